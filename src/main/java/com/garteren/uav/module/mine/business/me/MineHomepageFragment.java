/*
 * Shows and edits the signed-in user's profile page. When the fragment is first shown lazily,
 * getTopData fetches the profile and fills the views. Every edit path updates its view on screen
 * first and then saves. Text and choice edits open child fragments or dialogs, whose results reach
 * changeInfo as a field map. Avatar and cover changes first pass a storage-permission check, then
 * the picker, and then onActivityResult hands the chosen file to changePic for upload. Each save
 * that returns code 200 posts the same EventBus message, and any other code shows the server's
 * message as a toast.
 */
package com.garteren.uav.module.mine.business.me;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import cc.shinichi.library.tool.file.FileUtil;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;

import com.allen.library.CircleImageView;
import com.allen.library.SuperButton;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.garteren.uav.R;
import com.garteren.uav.bean.MessageEvent;
import com.garteren.uav.common.BaseFragment;
import com.garteren.uav.location.AddressPickTask;
import com.garteren.uav.module.mine.api.MineApiFactory;
import com.garteren.uav.module.mine.bean.FlyingBean;
import com.garteren.uav.module.mine.bean.HomepageTopBean;
import com.garteren.uav.module.mine.business.change.AOPAAuthFragment;
import com.garteren.uav.module.mine.business.change.AsfcFragment;
import com.garteren.uav.module.mine.business.change.ChangeIntroduceFragment;
import com.garteren.uav.module.mine.business.change.ChangeNickFragment;
import com.garteren.uav.module.mine.business.change.JobChooseFragment;
import com.garteren.uav.module.mine.business.change.UtcFragment;
import com.garteren.uav.util.EventBusUtil;
import com.garteren.uav.util.GlideUtil;
import com.garteren.uav.util.LoginUtil;
import com.garteren.uav.util.UploadHelper;
import com.garteren.uav.util.Utils;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.rayhahah.dialoglib.CustomDialog;
import com.rayhahah.dialoglib.DialogInterface;
import com.rayhahah.dialoglib.NormalSelectionDialog;
import com.rayhahah.rbase.base.RBasePresenter;
import com.rayhahah.rbase.utils.base.FileUtils;
import com.rayhahah.rbase.utils.base.ToastUtils;
import com.rayhahah.rbase.utils.useful.RLog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 个人主页
 */
public class MineHomepageFragment extends BaseFragment implements View.OnClickListener {

    /**
     * View references are bound once in initView from mRootView and reused by the result handlers
     * and network callbacks.
     */
    private ImageView mImgBg;
    private ImageView  mImgLeft;
    private CircleImageView mImgHead;
    private TextView mTvNick;
    private ImageView mImgEdit;
    private ImageView mImgAopa;
    private TextView mTvAopa;
    private SuperButton mBtnAopa;
    private ImageView mImgAsfc;
    private TextView mTvAsfc;
    private SuperButton mBtnAsfc;
    private ImageView mImgUtc;
    private TextView mTvUtc;
    private SuperButton mBtnUtc;
    private SuperButton mBtnChangeCover;
    private LinearLayout mLayId;
    private TextView mTvId;
    private LinearLayout mLaySign;
    private TextView mTvSign;
    private LinearLayout mLayIntroduce;
    private TextView mTvIntroduce;
    private LinearLayout mLayJob;
    private TextView mTvJob;
    private LinearLayout mLaySex;
    private TextView mTvSex;
    private LinearLayout mLayCity;
    /**
     * Shows the city name with its trailing 市 removed when picked locally, or the server's city
     * value when loaded.
     */
    private TextView tv_city;
    /**
     * Looked up in initView but given no adapter or data anywhere in this class.
     */
    private RecyclerView mRlDevice;
    /**
     * Registered for clicks, but onClick has no branch for its id, so a tap does nothing.
     */
    private SuperButton mBtnAdd;

    /**
     * Request codes must be distinct. CODE_NICK through CODE_JOB return through onFragmentResult,
     * and CODE_HEAD and CODE_BG return through onActivityResult.
     */
    private static final int CODE_NICK = 10000;
    private static final int CODE_SIGN = 10001;
    private static final int CODE_INTRODUCE = 10002;
    private static final int CODE_JOB = 10003;
    private static final int CODE_HEAD = 10004;
    private static final int CODE_BG = 10005;

    /**
     * Items of the sex picker. The chosen string is both shown and sent unchanged as the "sex"
     * field.
     */
    private String[] sexList = new String[]{"男","女"};
    /**
     * Replaced by the picker's result list on each image pick. Only its first element is used.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * The last picked image. It is overwritten on every avatar or cover selection.
     */
    private LocalMedia media;





    /**
     * Binds every view and points the editable rows and buttons at this fragment's onClick. A view
     * with no listener set here, such as mLayId, is not editable.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        mImgBg = (ImageView) mRootView.findViewById(R.id.img_bg);
        mImgLeft = (ImageView) mRootView.findViewById(R.id.img_left);
        // The back arrow finishes the whole host activity instead of popping only this fragment.
        mImgLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });
        mImgHead = (CircleImageView) mRootView.findViewById(R.id.img_head);
        mTvNick = (TextView) mRootView.findViewById(R.id.tv_nick);
        mImgEdit = (ImageView) mRootView.findViewById(R.id.img_edit);
        mTvAopa = (TextView) mRootView.findViewById(R.id.tv_aopa);
        mTvAsfc = (TextView) mRootView.findViewById(R.id.tv_asfc);
        mTvUtc = (TextView) mRootView.findViewById(R.id.tv_utc);
        tv_city = (TextView) mRootView.findViewById(R.id.tv_city);
        mLayCity = (LinearLayout) mRootView.findViewById(R.id.lay_city);
        mImgAopa = (ImageView) mRootView.findViewById(R.id.img_aopa);
        mBtnAopa = (SuperButton) mRootView.findViewById(R.id.btn_aopa);
        mImgAsfc = (ImageView) mRootView.findViewById(R.id.img_asfc);
        mBtnAsfc = (SuperButton) mRootView.findViewById(R.id.btn_asfc);
        mImgUtc = (ImageView) mRootView.findViewById(R.id.img_utc);
        mBtnUtc = (SuperButton) mRootView.findViewById(R.id.btn_utc);
        mBtnChangeCover = (SuperButton) mRootView.findViewById(R.id.btn_change_cover);
        mLayId = (LinearLayout) mRootView.findViewById(R.id.lay_id);
        mTvId = (TextView) mRootView.findViewById(R.id.tv_id);
        mLaySign = (LinearLayout) mRootView.findViewById(R.id.lay_sign);
        mTvSign = (TextView) mRootView.findViewById(R.id.tv_sign);
        mLayIntroduce = (LinearLayout) mRootView.findViewById(R.id.lay_introduce);
        mTvIntroduce = (TextView) mRootView.findViewById(R.id.tv_introduce);
        mLayJob = (LinearLayout) mRootView.findViewById(R.id.lay_job);
        mTvJob = (TextView) mRootView.findViewById(R.id.tv_job);
        mLaySex = (LinearLayout) mRootView.findViewById(R.id.lay_sex);
        mTvSex = (TextView) mRootView.findViewById(R.id.tv_sex);
        mRlDevice = (RecyclerView) mRootView.findViewById(R.id.rl_device);
        mBtnAdd = (SuperButton) mRootView.findViewById(R.id.btn_add);

        mImgEdit.setOnClickListener(this);
        mBtnAdd.setOnClickListener(this);
        mLaySign.setOnClickListener(this);
        mLayIntroduce.setOnClickListener(this);
        mLayCity.setOnClickListener(this);
        mLaySex.setOnClickListener(this);
        mBtnAopa.setOnClickListener(this);
        mBtnAsfc.setOnClickListener(this);
        mBtnUtc.setOnClickListener(this);
        mLayJob.setOnClickListener(this);
        mBtnChangeCover.setOnClickListener(this);
        mImgHead.setOnClickListener(this);

    }

    /**
     * Returns no presenter. Network calls are made here directly through addSubscription.
     */
    @Override
    protected RBasePresenter getPresenter() {
        return null;
    }

    @Override
    protected int setFragmentLayoutRes() {
        return R.layout.act_homepage_mine;
    }


    /**
     * Dispatches on view id. Edits whose value comes back from another screen use startForResult
     * with a request code. The three certification buttons use plain start, because nothing is
     * read back from them.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.lay_job) {
            startForResult(JobChooseFragment.newInstance(),CODE_JOB);
        } else if (id == R.id.lay_sex) {
            // Builds a fresh dialog on each tap and fills it with both sexList entries. The save
            // happens in the dialog's item listener.
            createSelectDialog().setDatas(Arrays.asList(sexList)).show();
        } else if (id == R.id.lay_city) {
            showAddress();
        } else if (id == R.id.img_edit) {
            // The name and signature edits share ChangeNickFragment with a different argument.
            // Only the request code tells onFragmentResult which field the returned text belongs
            // to.
            startForResult(ChangeNickFragment.newInstance("name"),CODE_NICK);
        } else if (id == R.id.lay_sign) {
            startForResult(ChangeNickFragment.newInstance("sign"),CODE_SIGN);
        } else if (id == R.id.lay_introduce) {
            // The argument string is passed exactly as written.
            startForResult(ChangeIntroduceFragment.newInstance("introdude"),CODE_INTRODUCE);
        } else if (id == R.id.btn_aopa) {
            start(new AOPAAuthFragment());
        } else if (id == R.id.btn_asfc) {
            start(new AsfcFragment());
        } else if (id == R.id.btn_utc) {
            start(new UtcFragment());
        } else if (id == R.id.img_head) {
                // If the image-media permission was permanently denied, an explanation dialog is
                // shown first. Its confirm button then runs the same request flow as the else
                // branch below, and its cancel button only closes it.
                if (XXPermissions.isDoNotAskAgainPermissions(requireActivity(), Permission.READ_MEDIA_IMAGES)) {
                    View view1 = View.inflate(requireActivity(), R.layout.dialog_apply_for_right_share, null);
                    TextView textView = view1.findViewById(R.id.dialog_adv_center_message);
                    textView.setText("更换头像功能，需要您同意相机及存储权限");
                    // Tapping outside the dialog also dismisses it, with the same effect as the
                    // cancel button.
                    CustomDialog authorityDialog = new CustomDialog.Builder(requireActivity())
                            .setView(view1)
                            .setTouchOutside(true)
                            .setItemWidth(.8f)
                            .setDialogGravity(Gravity.CENTER)
                            .build();
                    authorityDialog.show();
                    view1.findViewById(R.id.dialog_dis).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            authorityDialog.dismiss();
                        }
                    });
                    view1.findViewById(R.id.dialog_sure).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // On Android 11 and later, the all-files-access setting is checked
                            // before the runtime media permissions are requested.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                // Without that access, the system settings page for this package
                                // opens with request code 2. onActivityResult has no case for that
                                // code, so the picker opens only on a later tap.
                                if (!Environment.isExternalStorageManager()) {
                                    Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                                    intent.setData(Uri.parse("package:" + getActivity().getPackageName()));
                                    startActivityForResult(intent, 2);
                                } else {
                                    // All four media permissions are requested together. The
                                    // picker opens only when the callback reports that every one
                                    // was granted; a partial grant shows a toast asking the user
                                    // to enable file access in settings.
                                    XXPermissions.with(MineHomepageFragment.this).permission(Permission.READ_MEDIA_IMAGES).permission(Permission.READ_MEDIA_VIDEO).permission(Permission.READ_MEDIA_AUDIO).permission(Permission.READ_MEDIA_VISUAL_USER_SELECTED).request(new OnPermissionCallback() {
                                        @Override
                                        public void onGranted(List<String> permissions, boolean all) {
                                            if (all) {
                                                LoginUtil.picChooseWithCrop(MineHomepageFragment.this, CODE_HEAD);
                                            } else {
                                                ToastUtils.showShort("请前往手机设置打开文件读取权限");
                                            }
                                        }
                                    });
                                }
                            } else {
                                // On versions below Android 11, the request goes through
                                // XXPermissions with MANAGE_EXTERNAL_STORAGE instead of the media
                                // permissions.
                                XXPermissions.with(MineHomepageFragment.this).permission(Permission.MANAGE_EXTERNAL_STORAGE).request(new OnPermissionCallback() {
                                    @Override
                                    public void onGranted(List<String> permissions, boolean all) {
                                        if (all) {
                                            LoginUtil.picChooseWithCrop(MineHomepageFragment.this, CODE_HEAD);
                                        } else {
                                            ToastUtils.showShort("请前往手机设置打开文件读取权限");
                                        }
                                    }
                                });
                            }
                            // The explanation dialog closes right after the request starts,
                            // without waiting for the permission result.
                            authorityDialog.dismiss();
                        }
                    });
                } else {
                    // Same decision tree as in the dialog's confirm handler, but run directly.
                    // Here this refers to the fragment itself rather than the anonymous listener.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        if (!Environment.isExternalStorageManager()) {
                            Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                            intent.setData(Uri.parse("package:" + getActivity().getPackageName()));
                            startActivityForResult(intent, 2);
                        } else {
                            XXPermissions.with(this).permission(Permission.READ_MEDIA_IMAGES).permission(Permission.READ_MEDIA_VIDEO).permission(Permission.READ_MEDIA_AUDIO).permission(Permission.READ_MEDIA_VISUAL_USER_SELECTED).request(new OnPermissionCallback() {
                                @Override
                                public void onGranted(List<String> permissions, boolean all) {
                                    if (all) {
                                        LoginUtil.picChooseWithCrop(MineHomepageFragment.this, CODE_HEAD);
                                    } else {
                                        ToastUtils.showShort("请前往手机设置打开文件读取权限");
                                    }
                                }
                            });
                        }
                    } else {
                        XXPermissions.with(this).permission(Permission.MANAGE_EXTERNAL_STORAGE).request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                if (all) {
                                    LoginUtil.picChooseWithCrop(MineHomepageFragment.this, CODE_HEAD);
                                } else {
                                    ToastUtils.showShort("请前往手机设置打开文件读取权限");
                                }
                            }
                        });
                    }
                }
        } else if (id == R.id.btn_change_cover) {
                // The cover flow repeats the avatar flow exactly, except for the message text and
                // the picker call.
                if (XXPermissions.isDoNotAskAgainPermissions(requireActivity(), Permission.READ_MEDIA_IMAGES)) {
                    View view1 = View.inflate(requireActivity(), R.layout.dialog_apply_for_right_share, null);
                    TextView textView = view1.findViewById(R.id.dialog_adv_center_message);
                    textView.setText("更换封面功能，需要您同意相机及存储权限");
                    CustomDialog authorityDialog = new CustomDialog.Builder(requireActivity())
                            .setView(view1)
                            .setTouchOutside(true)
                            .setItemWidth(.8f)
                            .setDialogGravity(Gravity.CENTER)
                            .build();
                    authorityDialog.show();
                    view1.findViewById(R.id.dialog_dis).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            authorityDialog.dismiss();
                        }
                    });
                    view1.findViewById(R.id.dialog_sure).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                if (!Environment.isExternalStorageManager()) {
                                    Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                                    intent.setData(Uri.parse("package:" + getActivity().getPackageName()));
                                    startActivityForResult(intent, 2);
                                } else {
                                    XXPermissions.with(MineHomepageFragment.this).permission(Permission.READ_MEDIA_IMAGES).permission(Permission.READ_MEDIA_VIDEO).permission(Permission.READ_MEDIA_AUDIO).permission(Permission.READ_MEDIA_VISUAL_USER_SELECTED).request(new OnPermissionCallback() {
                                        @Override
                                        public void onGranted(List<String> permissions, boolean all) {
                                            if (all) {
                                                // The cover uses picChoose with CODE_BG instead of
                                                // the cropping variant used for the avatar, so the
                                                // image is uploaded as picked.
                                                LoginUtil.picChoose(MineHomepageFragment.this, 1, null, CODE_BG);
                                            } else {
                                                ToastUtils.showShort("请前往手机设置打开文件读取权限");
                                            }
                                        }
                                    });
                                }
                            } else {
                                XXPermissions.with(MineHomepageFragment.this).permission(Permission.MANAGE_EXTERNAL_STORAGE).request(new OnPermissionCallback() {
                                    @Override
                                    public void onGranted(List<String> permissions, boolean all) {
                                        if (all) {
                                            LoginUtil.picChoose(MineHomepageFragment.this, 1, null, CODE_BG);
                                        } else {
                                            ToastUtils.showShort("请前往手机设置打开文件读取权限");
                                        }
                                    }
                                });
                            }
                            authorityDialog.dismiss();
                        }
                    });
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        if (!Environment.isExternalStorageManager()) {
                            Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                            intent.setData(Uri.parse("package:" + getActivity().getPackageName()));
                            startActivityForResult(intent, 2);
                        } else {
                            XXPermissions.with(this).permission(Permission.READ_MEDIA_IMAGES).permission(Permission.READ_MEDIA_VIDEO).permission(Permission.READ_MEDIA_AUDIO).permission(Permission.READ_MEDIA_VISUAL_USER_SELECTED).request(new OnPermissionCallback() {
                                @Override
                                public void onGranted(List<String> permissions, boolean all) {
                                    if (all) {
                                        LoginUtil.picChoose(MineHomepageFragment.this, 1, null, CODE_BG);
                                    } else {
                                        ToastUtils.showShort("请前往手机设置打开文件读取权限");
                                    }
                                }
                            });
                        }
                    } else {
                        XXPermissions.with(this).permission(Permission.MANAGE_EXTERNAL_STORAGE).request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                if (all) {
                                    LoginUtil.picChoose(MineHomepageFragment.this, 1, null, CODE_BG);
                                } else {
                                    ToastUtils.showShort("请前往手机设置打开文件读取权限");
                                }
                            }
                        });
                    }
                }
        }
    }

    /**
     * Builds the sex selection dialog. The title is hidden and there is a cancel button.
     */
    private NormalSelectionDialog createSelectDialog() {

        NormalSelectionDialog dialog = new NormalSelectionDialog.Builder(mContext)
                .setlTitleVisible(false)
                .setItemHeight(44)
                .setItemWidth(0.9f)
                .setItemTextSize(14)
                .setCancelTextColor(getResources().getColor(R.color.black_28))
                .setCancleButtonText(getResources().getString(R.string.cancel))
                .setOnItemListener(new DialogInterface.OnItemClickListener<NormalSelectionDialog>() {
                    @Override
                    public void onItemClick(NormalSelectionDialog dialog, View button, int position) {
                        // Reads the item from the dialog's own data list, so the saved value is
                        // always the same text that was displayed.
                        String sex = dialog.getDatas().get(position);
                        // The label is updated before the save. If the server rejects it, a toast
                        // shows but the new text stays on screen.
                        mTvSex.setText(sex);
                        Map<String,Object> map = new HashMap<>();
                        map.put("sex",sex);
                        changeInfo(map);
                        dialog.dismiss();
                    }
                })
                .setCanceledOnTouchOutside(true)
                .build();
        return dialog;
    }

    /**
     * Opens the province/city picker with the county level hidden. The picked county is ignored.
     */
    private void showAddress() {
        AddressPickTask task = new AddressPickTask(getActivity());
        task.setHideCounty(true);

        task.setCallback(new AddressPickTask.Callback() {
            @Override
            public void onAddressInitFailed() {
                // Only a toast is shown if the picker's address data fails to load. No field is
                // changed.
                ToastUtils.showShort("数据初始化失败");
            }

            @Override
            public void onAddressPicked(Province province, City city, County county) {
                // Only the display drops 市 (for example 苏州市 shows as 苏州). The server receives the
                // full city name together with the province name.
                tv_city.setText(city.getName().replace("市", ""));
                Map<String,Object> map = new HashMap<>();
                map.put("province",province.getName());
                map.put("city",city.getName());
                changeInfo(map);
            }
        });
        // A fixed province and city pair is passed to execute on every open.
        task.execute("江苏", "苏州市");
    }


    /**
     * The profile is fetched when the fragment is first lazily shown, so the views are blank until
     * the response arrives.
     */
    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        getTopData();

    }

    /**
     * Receives text edits started with startForResult. It acts only on a result code of -1, which
     * is Activity.RESULT_OK, and only when data is present.
     */
    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);


        if (resultCode == -1 && data != null) {
            // Every child screen returns its text under the "data" key.
            String DATA = data.getString("data");
            Map<String,Object> map = new HashMap<>();

            switch (requestCode){
                case CODE_NICK:
                    mTvNick.setText(DATA);
                    map.put("nickname",DATA);
                    break;
                case CODE_SIGN:
                    mTvSign.setText(DATA);
                    // The signature is stored under the server key "sig". The same key is read
                    // back in getTopData.
                    map.put("sig",DATA);
                    break;
                case CODE_INTRODUCE:
                    mTvIntroduce.setText(DATA);
                    map.put("introduce",DATA);
                    break;
                case CODE_JOB:
                    mTvJob.setText(DATA);
                    // The job row shows the returned display text, but the save sends the separate
                    // "id" extra.
                    map.put("job",data.getString("id"));
                    break;
            }
            // Called after the switch for every OK result. For a request code with no matching
            // case the map stays empty, so only the uid is sent.
            changeInfo(map);

        }

    }

    /**
     * Loads the profile for the logged-in uid. Any response code other than 200 shows the server
     * message, and network errors are only logged.
     */
    private void getTopData(){
        Map<String,Object> map = new HashMap<>();
        map.put("uid", LoginUtil.getUid());
        addSubscription(MineApiFactory.getMineTop(map)
                .subscribe(bean -> {
                            if (bean.getCode() == 200) {
                                HomepageTopBean.DataBean data = bean.getData();
                                GlideUtil.load(mContext,data.getBack(),mImgBg);
                                GlideUtil.loadhead(mContext,data.getAvatar(),mImgHead);
                                mTvNick.setText(data.getNickname());
                                mTvSign.setText(data.getSig());
                                // Concatenating with "" turns the uid into a String, so setText
                                // cannot treat it as a resource id.
                                mTvId.setText(data.getUid()+"");
                                mTvJob.setText(data.getJob());
                                // An empty or null sex value is shown as 未知 instead of a blank
                                // field.
                                mTvSex.setText(Utils.isNullString(data.getSex())?"未知":data.getSex());
                                mTvIntroduce.setText(data.getIntroduce());
                                tv_city.setText(data.getCity());
                                // Each flying entry of type 1, 2 or 3 swaps in the matching badge
                                // icon, hides that type's certify button and sets the same fixed
                                // label. Other types are ignored, and a type listed twice just
                                // repeats the same updates.
                                for (FlyingBean flying : data.getFlying()) {
                                    if (flying.getType() ==1){
                                        mImgAopa.setImageResource(R.drawable.icon_auth_aopa);
                                        mBtnAopa.setVisibility(View.GONE);
                                        mTvAopa.setText("ASFC.A类.III类.七级");
                                    }else if (flying.getType()==2){
                                        mImgAsfc.setImageResource(R.drawable.icon_auth_asfc);
                                        mBtnAsfc.setVisibility(View.GONE);
                                        mTvAsfc.setText("ASFC.A类.III类.七级");
                                    }else if (flying.getType()==3){
                                        mImgUtc.setImageResource(R.drawable.icon_auth_utc);
                                        mBtnUtc.setVisibility(View.GONE);
                                        mTvUtc.setText("ASFC.A类.III类.七级");
                                    }
                                }
                            } else {
                                ToastUtils.showShort(bean.getMsg());
                            }
                        }
                        , throwable -> RLog.e(throwable)));
    }

    /**
     * Adds the current uid to the caller's map, overwriting any earlier uid, and posts it as a
     * profile update. On code 200 it sends MessageEvent(18) through EventBusUtil; otherwise it
     * shows the server message.
     */
    private  void changeInfo(Map<String,Object> map){
        map.put("uid", LoginUtil.getUid());
        addSubscription(MineApiFactory.changeInfo(map)
                .subscribe(bean -> {
                            if (bean.code == 200) {
                                EventBusUtil.sendEvent(new MessageEvent(18));

                            } else {
                                ToastUtils.showShort(bean.msg);
                            }
                        }
                        , throwable -> RLog.e(throwable)));
    }


    /**
     * Uploads a local image; the callers pass type "1" for the avatar and "2" for the cover. The
     * file is first copied into an HpwCache folder under external storage with a timestamped name.
     */
    private void changePic(String type,String path){
        UploadHelper helper = UploadHelper.getInstance();
        // UploadHelper is a shared instance, so clearing it first keeps parameters from an earlier
        // upload out of this request.
        helper.clear();
        helper.addParameter("uid", LoginUtil.getUid()).
                addParameter("type", type);
        // mkdir creates only this last folder level. Its result is not checked, so a failed create
        // shows up only when the copy fails.
        File file = new File(Environment.getExternalStorageDirectory(), "HpwCache");
        if (!file.exists())
            file.mkdir();
        // The extension is the text after the last dot. For example, /x/a.b.jpg splits into three
        // parts and keeps jpg, giving a name like <millis>.jpg. A path with no dot keeps the whole
        // path as the suffix.
        String[] split = path.split("\\.");
        String name = System.currentTimeMillis() + "." + split[split.length - 1];
        FileUtil.copyFile(path, file.getPath() + "/" + name);
        File compressedImgFile = new File(file.getPath() + "/" + name);

        // The field key itself carries a filename clause in form-data header syntax, so the part
        // is sent as file0 with the cached copy's path as its filename.
        helper.addParameter("file0\";filename=\"" + file.getPath() + "/" + name, compressedImgFile);

        addSubscription(MineApiFactory.changeHead(helper.builder())
                .subscribe(bean -> {
                    // The whole cache folder is deleted when any response arrives, whatever the
                    // code. After a network error the copy is left in place.
                    FileUtils.deleteFileAndFoder(file.getPath());
                    if (bean.code == 200) {
                        EventBusUtil.sendEvent(new MessageEvent(18));
                    } else {
                        ToastUtils.showShort(bean.msg);
                    }
                                                    }
                        , throwable -> RLog.e(throwable)));
    }




    /**
     * Handles the picker results for the avatar and cover. Like onFragmentResult, it acts only on
     * RESULT_OK (-1), and a pick with no items changes nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == -1) {
            switch (requestCode) {
                case CODE_HEAD:
                    // PictureSelector extracts the chosen media from the result intent. Only the
                    // first entry is used.
                    selectList = PictureSelector.obtainSelectorList(data);
                    if (selectList.size() > 0) {
                        media = selectList.get(0);
                        // The local file is shown at once as a preview, before the upload's result
                        // is known.
                        GlideUtil.loadhead(getActivity(), media.getRealPath(), mImgHead);
                        // The picker's real path is both the preview source and the file changePic
                        // copies and uploads.
                        changePic("1",media.getRealPath());
                    }
                    break;
                case CODE_BG:
                    selectList = PictureSelector.obtainSelectorList(data);
                    if (selectList.size() > 0) {
                        media = selectList.get(0);
                        // The cover preview uses the plain loader instead of the head loader used
                        // for the avatar, then uploads with type "2".
                        GlideUtil.load(getActivity(), media.getRealPath(), mImgBg);
                        changePic("2",media.getRealPath());
                    }
                    break;
            }
        }
    }
}
