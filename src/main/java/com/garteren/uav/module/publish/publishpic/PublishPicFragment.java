/*
 * Lets the user publish picked images with a title, optional labels, a download-money setting and
 * one share platform. initView wires the views and the title watcher. Tapping add runs
 * requestWritePermission and then the picker. Results from the picker, the label screen and the
 * money screen come back through onActivityResult and fill selectList, list, moneyPic and nodown.
 * Publishing checks those fields, then createTeam copies each image into a cache folder and posts
 * everything through UploadHelper and PublishApiFactory. On success it opens either the creation
 * center or the home screen with a ShareBean.
 */
package com.garteren.uav.module.publish.publishpic;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.Settings;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cc.shinichi.library.tool.file.FileUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.garteren.uav.R;
import com.garteren.uav.adapter.PicAddAdapter;
import com.garteren.uav.bean.SimpleResponse;
import com.garteren.uav.bean.WheelBean;
import com.garteren.uav.common.BaseFragment;
import com.garteren.uav.module.HomeActivity;
import com.garteren.uav.module.mine.MyCreationCenterActivity;
import com.garteren.uav.module.mine.bean.ShareBean;
import com.garteren.uav.module.publish.adapter.PlatformAdapter;
import com.garteren.uav.module.publish.api.PublishApiFactory;
import com.garteren.uav.module.publish.bean.PlatformBean;
import com.garteren.uav.module.publish.publishvideo.SignChooseActivity;
import com.garteren.uav.module.work.ReleasePicWorkMoneyActivity;
import com.garteren.uav.util.DialogUtil;
import com.garteren.uav.util.LoginUtil;
import com.garteren.uav.util.SnackbarUtil;
import com.garteren.uav.util.UploadHelper;
import com.garteren.uav.util.Utils;
import com.garteren.uav.widget.MyEditWithText;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.rayhahah.dialoglib.CustomDialog;
import com.rayhahah.rbase.base.RBasePresenter;
import com.rayhahah.rbase.utils.base.FileUtils;
import com.rayhahah.rbase.utils.base.ToastUtils;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 *  发布视频-图片类
 */
public class PublishPicFragment extends BaseFragment implements PicAddAdapter.OnItemClickListener, BaseQuickAdapter.OnItemClickListener, View.OnClickListener {
    private TextView mTvPublish, mTvSign, mTipsTitle, mTipsContent,mTvMoney;
    private RelativeLayout mInfoSetMoney;
    private PlatformAdapter platformAdapter;
    private RecyclerView mRlPlatform, recyclerView;
    private String intentType;
    private MyEditWithText mEtTitle;
    /**
     * Type of the selected share platform (1, 2 or 3 from the platform list), or 0 when none is
     * selected; it is copied into the ShareBean after a successful publish.
     */
    private int shareType = 0;
    /**
     * Optional title prefix from the arguments; initView appends two spaces, and the title watcher
     * keeps that padded string at the start of the title.
     */
    private String topic = "";
    private PicAddAdapter mTakePhotoAdapter;
    private static final String TAG = "PublishPicFragment";
    /**
     * moneyPic and nodown both start at "-1" until the money screen returns; onClick refuses to
     * publish while both still hold "-1".
     */
    private String moneyPic = "-1";
    private String nodown = "-1";

    /**
     * 构造参数
     */
    public static PublishPicFragment newInstance(String byWhat, String IntentType) {
        Bundle args = new Bundle();
        args.putString("topic", byWhat);
        args.putString("IntentType", IntentType);
        PublishPicFragment fragment = new PublishPicFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int setFragmentLayoutRes() {
        return R.layout.act_publish_pic;

    }

    @Override
    protected RBasePresenter getPresenter() {
        return null;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        topic = getArguments().getString("topic");
        intentType = getArguments().getString("IntentType");
        recyclerView = mRootView.findViewById(R.id.rl_pic);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        mTakePhotoAdapter = new PicAddAdapter(this);
        recyclerView.setAdapter(mTakePhotoAdapter);
        mTipsTitle = mRootView.findViewById(R.id.tips_title);
        mEtTitle = mRootView.findViewById(R.id.et_title);
        mTipsContent = mRootView.findViewById(R.id.tips_content);
        mInfoSetMoney = mRootView.findViewById(R.id.info_set_money);
        mTvMoney = mRootView.findViewById(R.id.tv_money);
        mEtTitle.setTextNum(mTipsTitle, 50);
        // With a topic such as "#A", the title is prefilled with "#A  " (two spaces added) and
        // coloured over its whole length.
        if (!Utils.isNullString(topic)){
            topic += "  ";
            SpannableString spannableString = new SpannableString(topic);
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#A2C156"));
            spannableString.setSpan(foregroundColorSpan, 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            mEtTitle.setText(spannableString);
        }
        mTvSign = mRootView.findViewById(R.id.tv_sign);
        mRlPlatform = mRootView.findViewById(R.id.rl_platform);
        mTvPublish = mRootView.findViewById(R.id.tv_publish);
        mRlPlatform.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        // Three platforms with types 1, 2 and 3 are shown in one horizontal row; onItemClick turns
        // taps into a single selection.
        platformAdapter = new PlatformAdapter();
        List<PlatformBean> platformBeans = new ArrayList<>();
        platformBeans.add(new PlatformBean(1, R.drawable.icon_wechat));
        platformBeans.add(new PlatformBean(2, R.drawable.icon_circle));
        platformBeans.add(new PlatformBean(3, R.drawable.icon_qq));
        mRlPlatform.setAdapter(platformAdapter);
        platformAdapter.replaceData(platformBeans);
        platformAdapter.setOnItemClickListener(this);
        mTvSign.setOnClickListener(this);
        mTvPublish.setOnClickListener(this);
        mInfoSetMoney.setOnClickListener(this);
        mEtTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the length against the limit of 50, for example "12/50".
                if (s.length() > 0) {
                    mTipsTitle.setText(s.length() + "/50");
                } else {
                    mTipsTitle.setText("0/50");
                }

                // Keep the topic prefix highlighted and at the start of the title
                if (!Utils.isNullString(topic)) {
                    int length = topic.length();
                    // If an edit leaves the text shorter than the padded topic, the whole title is
                    // reset to the coloured topic alone. For example, with topic "#A  " (length
                    // 4), deleting one character leaves 3 characters, so the title becomes "#A  "
                    // again and the rest is dropped. Calling setText from here fires this watcher
                    // again, and the early return ends the current pass.
                    if (s.length() < length) {
                        SpannableString spannableString = new SpannableString(topic);
                        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#A2C156"));
                        spannableString.setSpan(foregroundColorSpan, 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        mEtTitle.setText(spannableString);
                        return;
                    }
                    // When the first topic.length() characters no longer equal the topic, the
                    // title is rebuilt as the topic followed by the text after the found topic.
                    // Only the prefix is coloured here, so typed text after it keeps the default
                    // colour.
                    String substring = s.toString().substring(0, length);
                    int indexOf = s.toString().indexOf(topic);
                    String substring1 = s.toString().substring(indexOf + length, s.length());
                    if (!topic.equals(substring)) {
                        SpannableString spannableString = new SpannableString(topic+substring1);
                        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#A2C156"));
                        spannableString.setSpan(foregroundColorSpan, 0, length, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        mEtTitle.setText(spannableString);
                        return;
                    }

                }
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_publish:
                // Checks run in order: at least one picked image, then a non-empty title, then a
                // money setting. Only the first failing check shows a toast. The loading dialog
                // opened next is closed in both createTeam callbacks and in onDestroyView.
                if(selectList.size()<=0){
                    ToastUtils.showShort("请上传图片");
                    return;
                }else if(Utils.isNullString(mEtTitle.getText().toString())){
                    ToastUtils.showShort("请输入图片的标题");
                    return;
                }else if(moneyPic.equals("-1") && nodown.equals("-1")){
                    ToastUtils.showShort("请设置打赏下载金额");
                    return;
                }
                DialogUtil.showLoadingDialog(mContext, "", mContext.getResources().getColor(R.color.theme));
                createTeam();
                break;
            case R.id.tv_sign:
                Intent intent = new Intent(getActivity(), SignChooseActivity.class);
                // The chosen labels come back as REQUST_CODE_SIGN in onActivityResult.
                startActivityForResult(intent, REQUST_CODE_SIGN);
                break;
            case R.id.info_set_money:
                // The money screen's answer is matched in onActivityResult by its result code, not
                // by this request code.
                startActivityForResult(new Intent(getActivity(), ReleasePicWorkMoneyActivity.class), SELECT_MONEY);
                break;
            default:
                break;
        }
    }


    /**
     * Request codes are told apart in onActivityResult; SELECT_MONEY is compared against the
     * result code there.
     */
    private static final int REQUST_CODE_PICTURE = 1001;
    private static final int REQUST_CODE_SIGN = 10002;
    private static final int SELECT_MONEY = 10003;
    /**
     * Images currently chosen. Picking replaces the list with the picker's result, removal deletes
     * by adapter position, and createTeam uploads every entry in order.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Limit passed to the picker through LoginUtil.picChoose.
     */
    private int setMaxSelectNum = 9;

    /**
     * Gets storage and media access before opening the picker. If READ_MEDIA_IMAGES was denied
     * with "don't ask again", an explanation dialog comes first, and its confirm button runs the
     * same steps as the else branch. On API 30 and above without all-files access, the system
     * all-files-access settings page for this package is opened with request code 2. With that
     * access, the four media permissions are requested. Below API 30, MANAGE_EXTERNAL_STORAGE is
     * requested. In every path the picker opens only when onGranted reports all requested
     * permissions granted.
     */
    private void requestWritePermission() {
                if (XXPermissions.isDoNotAskAgainPermissions(requireActivity(), Permission.READ_MEDIA_IMAGES)) {// 检查权限是否被拒绝过并且不再更新，是就弹出弹窗提示用户到权限设置中打开
                    View dialogView = View.inflate(requireActivity(), R.layout.dialog_apply_for_right_share, null);
                    ((TextView) dialogView.findViewById(R.id.dialog_adv_center_message)).setText("上传视频、图片功能，需要您同意相机及存储权限");
                    CustomDialog authorityDialog = new CustomDialog.Builder(requireActivity())
                            .setView(dialogView)
                            .setTouchOutside(true)
                            .setItemWidth(0.8f)
                            .setDialogGravity(Gravity.CENTER)
                            .build();
                    authorityDialog.show();
                    dialogView.findViewById(R.id.dialog_dis).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            authorityDialog.dismiss();
                        }
                    });
                    dialogView.findViewById(R.id.dialog_sure).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (android.os.Build.VERSION.SDK_INT >= 30) {
                                if (!Environment.isExternalStorageManager()) {//判断是否已经赋予权限
                                    Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                                    intent.setData(Uri.parse("package:" + getActivity().getPackageName()));
                                    startActivityForResult(intent, 2);
                                } else {
                                    XXPermissions.with(getActivity())
                                            .permission(Permission.READ_MEDIA_IMAGES)
                                            .permission(Permission.READ_MEDIA_VIDEO)
                                            .permission(Permission.READ_MEDIA_AUDIO)
                                            .permission(Permission.READ_MEDIA_VISUAL_USER_SELECTED)
                                            .request(new OnPermissionCallback() {
                                                @Override
                                                public void onGranted(List<String> permissions, boolean all) {
                                                    if (all) {
                                                        photoAndVideo();
                                                    } else {
                                                        ToastUtils.showShort("请前往手机设置打开文件读取权限");
                                                    }
                                                }
                                            });
                                }
                            } else {
                                XXPermissions.with(getActivity()).permission(Permission.MANAGE_EXTERNAL_STORAGE).request(new OnPermissionCallback() {
                                    @Override
                                    public void onGranted(List<String> permissions, boolean all) {
                                        if (all) {
                                            photoAndVideo();
                                        } else {
                                            ToastUtils.showShort("请前往手机设置打开文件读取权限");
                                        }
                                    }
                                });
                            }
                            // The dialog is dismissed right after the settings page or the
                            // permission request is started, whichever branch ran.
                            authorityDialog.dismiss();
                        }
                    });
                }else {
                    if (android.os.Build.VERSION.SDK_INT >= 30) {
                        if (!Environment.isExternalStorageManager()) {//判断是否已经赋予权限
                            Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                            intent.setData(Uri.parse("package:" + getActivity().getPackageName()));
                            startActivityForResult(intent, 2);
                        } else {
                            XXPermissions.with(getActivity())
                                    .permission(Permission.READ_MEDIA_IMAGES)
                                    .permission(Permission.READ_MEDIA_VIDEO)
                                    .permission(Permission.READ_MEDIA_AUDIO)
                                    .permission(Permission.READ_MEDIA_VISUAL_USER_SELECTED)
                                    .request(new OnPermissionCallback() {
                                        @Override
                                        public void onGranted(List<String> permissions, boolean all) {
                                            if (all) {
                                                photoAndVideo();
                                            } else {
                                                ToastUtils.showShort("请前往手机设置打开文件读取权限");
                                            }
                                        }
                                    });
                        }
                    } else {
                        XXPermissions.with(getActivity()).permission(Permission.MANAGE_EXTERNAL_STORAGE).request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                if (all) {
                                    photoAndVideo();
                                } else {
                                    ToastUtils.showShort("请前往手机设置打开文件读取权限");
                                }
                            }
                        });
                    }
                }
    }

    private void photoAndVideo() {
        // Hands the current selection and the limit to the shared picker helper; the result
        // arrives as REQUST_CODE_PICTURE.
        LoginUtil.picChoose(this, setMaxSelectNum, selectList, REQUST_CODE_PICTURE);
    }

    @Override
    public void onItemAddClick() {
        requestWritePermission();
    }

    @Override
    public void onItemRemoveClick(int position) {
        // Removes by the adapter's position and redraws the whole grid.
        selectList.remove(position);
        mTakePhotoAdapter.notifyDataSetChanged();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A RESULT_OK result is matched by request code. Any other result is checked only for the
        // money screen, which is recognised by a result code equal to SELECT_MONEY (10003)
        // together with non-null data.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUST_CODE_PICTURE:
                    List<LocalMedia> notify = PictureSelector.obtainSelectorList(data);
                    // The picker's list replaces the selection instead of being appended to it, so
                    // it must hold every image the user wants to keep.
                    selectList = (ArrayList<LocalMedia>) notify;
                    mTakePhotoAdapter.setData((ArrayList<LocalMedia>) notify);
                    break;
                case REQUST_CODE_SIGN:
                    if (data != null) {
                        // The labels are kept in the list field, because createTeam later reads
                        // their u_id values. Their names are joined with commas and the trailing
                        // comma is cut: ["A","B"] gives "A,B," and then "A,B".
                        list = (List<WheelBean>) data.getExtras().getSerializable("data");
                        StringBuffer sb = new StringBuffer();
                        for (WheelBean bean : list) {
                            sb.append(bean.name + ",");
                        }
                        mTvSign.setText(sb.substring(0, sb.length() - 1));
                    }
                    break;
            }
        } else {
            if (SELECT_MONEY == resultCode && data != null) {
                // An empty moneyPic clears the price text; otherwise it is shown with a yen sign,
                // so "5" becomes "￥5". nodown is kept as returned and read by createTeam.
                moneyPic = data.getStringExtra("moneyPic");
                nodown = data.getStringExtra("nodown");
                if (!moneyPic.equals("")) {
                    mTvMoney.setText("￥" + moneyPic);
                } else {
                    mTvMoney.setText("");
                }
            }
        }

    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Single selection: tapping the selected platform clears it and sets shareType to 0.
        // Tapping another one clears all the others first and takes its type. For example, with
        // type 3 selected, tapping type 1 leaves only type 1 selected and sets shareType to 1.
        PlatformBean platformBean = (PlatformBean) platformAdapter.getData().get(position);
        if (platformBean.select) {
            platformBean.select = false;
            shareType = 0;
        } else {
            for (PlatformBean bean : platformAdapter.getData()) {
                bean.select = false;
            }
            shareType = platformBean.type;
            platformBean.select = true;
        }
        platformAdapter.notifyDataSetChanged();
    }

    /**
     * Labels returned from the label screen; null until that screen has returned data.
     */
    List<WheelBean> list = null;

    /**
     * Builds and sends the publish request. UploadHelper is a shared singleton: it is cleared,
     * filled by the addParameter calls below, and its builder() result is passed to publishVideo.
     */
    public void createTeam() {
        UploadHelper.getInstance().clear();

        UploadHelper.getInstance()
                .addParameter("uid", LoginUtil.getUid())//用户id
                .addParameter("catid", "17")//栏目id
                .addParameter("title", mEtTitle.getText().toString());//标题

        // Only three money combinations add a field. With moneyPic empty and nodown "1", nodown is
        // sent. With moneyPic non-empty and nodown "0" or "2", money is sent. Any other
        // combination sends neither.
        if(moneyPic.equals("") && nodown.equals("1")){
            UploadHelper.getInstance().addParameter("nodown", nodown);//是否免费下载
        }
        if(!moneyPic.equals("") && nodown.equals("0")){
            UploadHelper.getInstance().addParameter("money", moneyPic);//金额
        }
        if(!moneyPic.equals("") && nodown.equals("2")){
            UploadHelper.getInstance().addParameter("money", moneyPic);//金额
        }

        // Labels are sent only when the label text is non-empty and differs from "选择标签". The ids
        // are joined like the names in onActivityResult, for example u_ids 4 and 9 give "4,9".
        if (!Utils.isNullString(mTvSign.getText().toString()) && !"选择标签".equals(mTvSign.getText().toString())) {
            StringBuffer sb = new StringBuffer();
            for (WheelBean bean : list) {
                sb.append(bean.u_id + ",");
            }
            UploadHelper.getInstance().addParameter("label", sb.substring(0, sb.length() - 1));//标签
        }
        // Each image is first copied into the HpwCache folder at the external storage root; the
        // whole folder is deleted only after a response with code 200.
        File file = new File(Environment.getExternalStorageDirectory(), "HpwCache");
        if (!file.exists())
            file.mkdir();
        String fileName;
        if (selectList.size() > 0) {
            for (int i = 0; i < selectList.size(); i++) {
                String srcName = selectList.get(i).getFileName();
                // The copy's name is the current millisecond time, an underscore and the index,
                // followed by whatever Utils.getExtension returns for the source name, or nothing
                // when the source name is null. For example, time 123456 and index 0 give
                // "123456_0" plus that extension. The index keeps names distinct within one call.
                fileName = System.currentTimeMillis() + "_" + i + (srcName != null ? Utils.getExtension(srcName) : "");
                FileUtil.copyFile(selectList.get(i).getRealPath(), file.getPath() + "/" + fileName);
                File f = new File(file.getPath() + "/" + fileName);
                // The key is "file" plus the index, followed by a quoted filename segment that
                // holds the cached copy's full path; the copied File is the value.
                UploadHelper.getInstance().addParameter("file" + i + "\";filename=\"" + file.getPath() + "/" + fileName, f);
            }
        }
        addSubscription(PublishApiFactory.publishVideo(UploadHelper.getInstance().builder())
                .subscribe(new Consumer<SimpleResponse>() {
                    @Override
                    public void accept(SimpleResponse simpleResponse) throws Exception {
                        DialogUtil.dismissDialog(true);
                        // Code 200 counts as success. Any other code shows the server's msg, which
                        // on success is used as the new album id.
                        if (simpleResponse.code == 200) {
                            FileUtils.deleteFileAndFoder(new File(Environment.getExternalStorageDirectory(), "HpwCache").getPath());
                            // integral is parsed as an integer and a snackbar is shown only when
                            // the value is above zero.
                            if (!Utils.isNullString(simpleResponse.integral) && Integer.valueOf(simpleResponse.integral) > 0) {
                                SnackbarUtil.LongSnackbar(mEtTitle,"发布成功，积分+" + simpleResponse.integral, getResources().getColor(R.color.white),getResources().getColor(R.color.theme)).show();
                            }
                            // The share link and the mini-program path both end with msg as the
                            // artid. The image is the first selected image's real path, which
                            // onClick's check keeps non-empty when it calls createTeam.
                            ShareBean shareBean = new ShareBean("http://m.album-share.example/share/album-detail.html?artid="+simpleResponse.msg, simpleResponse.msg, selectList.get(0).getRealPath(), "", mEtTitle.getText().toString(), 2);
                            shareBean.setSmaUrl("pages/album/album-view/album-view?artid="+simpleResponse.msg);
                            shareBean.shareType = shareType;
                            // Navigation waits 2000 ms. The null check returns early when the
                            // fragment no longer has an activity by then.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (getActivity() == null) {
                                        return;
                                    }
                                    // Only the literal "IntentType" opens the creation center; any
                                    // other value, including null, opens HomeActivity with the
                                    // ShareBean under "data". Both branches finish the host
                                    // activity.
                                    if (intentType != null && intentType.equals("IntentType")) {
                                        Intent intent = new Intent(getActivity(), MyCreationCenterActivity.class);
                                        startActivity(intent);
                                        getActivity().finish();
                                    } else {
                                        Intent intent = new Intent(getActivity(), HomeActivity.class);
                                        intent.putExtra("data", shareBean);
                                        startActivity(intent);
                                        getActivity().finish();
                                    }
                                }
                            }, 2000);
                        } else {
                            ToastUtils.showShort(simpleResponse.msg);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On a failed request the error is logged, the loading dialog is closed
                        // and a retry toast is shown. The cache folder is left in place in this
                        // case.
                        Log.i(TAG, "accept: " + throwable);
                        DialogUtil.dismissDialog(true);
                        ToastUtils.showShort("发布失败，请稍后重试");
                    }
                }));
    }

    @Override
    public void onDestroyView() {
        // Closes a loading dialog that may still be open when the view goes away before the
        // request returns.
        DialogUtil.dismissDialog(true);
        super.onDestroyView();
    }

}
