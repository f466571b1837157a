/*
 * Lets the user create a team or edit an existing one. A serialized team detail passed as the
 * "data" extra switches the screen into edit mode: initView fills the form from it, and createTeam
 * sends edit fields instead of create fields. The logo, background and extra picture slots each
 * pass through the same permission gate and open the picture picker with their own request code.
 * onActivityResult stores each picked file path in logoPath, bgPath or imgPath and previews it.
 * The address picker fills provinceId and cityId. createTeam checks the form, copies the picked
 * images into a cache folder, builds a multipart request with UploadHelper, and on code 200
 * deletes that folder and closes the screen.
 */
package com.garteren.uav.module.circletwo.business.team;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cc.shinichi.library.tool.file.FileUtil;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;

import com.allen.library.SuperButton;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.garteren.uav.R;
import com.garteren.uav.bean.SimpleResponse;
import com.garteren.uav.common.BaseActivity;
import com.garteren.uav.location.AddressPickTask;
import com.garteren.uav.module.circletwo.api.CircleTwoApiFactory;
import com.garteren.uav.module.mine.bean.TeamDetailBean;
import com.garteren.uav.util.GlideUtil;
import com.garteren.uav.util.LoginUtil;
import com.garteren.uav.util.UploadHelper;
import com.garteren.uav.util.Utils;
import com.garteren.uav.widget.MyEditWithText;
import com.garteren.uav.widget.NavigationLayout;
import com.garteren.uav.widget.NiceImageView;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.rayhahah.dialoglib.CustomDialog;
import com.rayhahah.rbase.base.RBasePresenter;
import com.rayhahah.rbase.utils.base.FileUtils;
import com.rayhahah.rbase.utils.base.ToastUtils;
import com.rayhahah.rbase.utils.useful.SPManager;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CreateTeamActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = "CreateTeamActivity";
    private NavigationLayout mNavigation;
    private ImageView mImgLogo;
    private ImageView mImgBg;
    private SuperButton mBtnProvince;
    private SuperButton mBtnCity;
    private SuperButton mBtnSure;
    private MyEditWithText mEtName;
    private TextView mTvNumName;
    private MyEditWithText mEtContent;
    private TextView mTvNumContent;
    private RelativeLayout mLayAddPic;
    private ImageView mImgAdd;
    private NiceImageView mImgPic;
    /**
     * Holds the most recently picked media item from any slot. Each picker result overwrites it,
     * and it is only read inside onActivityResult.
     */
    private LocalMedia media;
    /**
     * An empty path means no new image has been picked for that slot. createTeam copies and
     * uploads only the non-empty paths. In edit mode all three start empty because the existing
     * images are shown from URLs, not from paths.
     */
    private String logoPath = "";
    private String imgPath = "";
    private String bgPath = "";
    /**
     * These are the area ids that createTeam sends, not the names shown on the buttons. They stay
     * empty until the address picker returns or edit mode fills them, and createTeam refuses to
     * submit while either one is empty.
     */
    private String provinceId = "";
    private String cityId = "";


    /**
     * Each image slot has its own request code, and onActivityResult uses it to decide which path
     * field and preview to update. The all-files settings page is opened with request code 2,
     * which is separate from these codes.
     */
    private static final int REQUST_CODE_LOGO = 10000;
    private static final int REQUST_CODE_LICENCE = 10001;
    private static final int REQUST_CODE_BG = 10002;
    /**
     * This list is replaced by every picker result; only its first element is used.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private EditText mEtAddress;
    private EditText mEtTel;
    /**
     * Null means create mode. Non-null means edit mode: it prefills the form, makes the images
     * optional, and adds tid and the per-image change flags to the request.
     */
    private TeamDetailBean.DataBean dataBean = null;

    /**
     * Binds the views and sets this activity as the click listener for the image and button views.
     * When a team detail was passed in, it also copies that detail into the widgets and into the
     * province and city ids.
     */
    @Override
    protected void initView() {
        try {
            // Any exception from reading or casting the extra, such as a ClassCastException when
            // the extra is a different type, is swallowed. dataBean then stays null and the screen
            // opens in create mode.
            dataBean = (TeamDetailBean.DataBean) getIntent().getSerializableExtra("data");
        } catch (Exception e) {

        }
        mNavigation = findViewById(R.id.navigation);
        mNavigation.setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mImgLogo = findViewById(R.id.img_logo);
        mImgBg = findViewById(R.id.img_bg);
        mBtnProvince = findViewById(R.id.btn_province);
        mBtnCity = findViewById(R.id.btn_city);
        mEtName = findViewById(R.id.et_name);
        mTvNumName = findViewById(R.id.tv_num_name);
        mEtContent = findViewById(R.id.et_content);
        mTvNumContent = findViewById(R.id.tv_num_content);
        mEtName.setTextNum(mTvNumName, 50);
        mEtContent.setTextNum(mTvNumContent, 300);
        mEtAddress = (EditText) findViewById(R.id.et_address);
        mEtTel = (EditText) findViewById(R.id.et_tel);
        mLayAddPic = findViewById(R.id.lay_add_pic);
        mImgAdd = findViewById(R.id.img_add);
        mImgPic = findViewById(R.id.img_pic);
        mBtnSure = findViewById(R.id.btn_sure);
        mImgLogo.setOnClickListener(this);
        mImgBg.setOnClickListener(this);
        mBtnProvince.setOnClickListener(this);
        mBtnCity.setOnClickListener(this);
        mBtnSure.setOnClickListener(this);
        // The extra picture is chosen by tapping mImgPic itself. mLayAddPic and mImgAdd are looked
        // up, but no listener is attached to them here.
        mImgPic.setOnClickListener(this);
        if (dataBean != null) {
            // The ids are turned into strings so that createTeam's province and city check passes
            // in edit mode without the user picking an address again.
            cityId = String.valueOf(dataBean.getCity_id());
            provinceId = String.valueOf(dataBean.getProvince_id());
            // Only the previews are loaded here. logoPath and bgPath stay empty, so an edit submit
            // leaves the existing logo and background untouched unless the user picks new ones.
            GlideUtil.load(mContext, dataBean.getPic(), mImgLogo);
            GlideUtil.load(mContext, dataBean.getBack_img(), mImgBg);
            mBtnProvince.setText(dataBean.getProvince());
            mBtnCity.setText(dataBean.getCity());
            mEtName.setText(dataBean.getTitle());
            mEtContent.setText(dataBean.getInfo());
            // Only the first attachment is shown. The element is cast to String before it is
            // handed to Glide.
            if (dataBean.getAttach() != null && dataBean.getAttach().size() > 0) {
                GlideUtil.load(mContext, (String) dataBean.getAttach().get(0), mImgPic);
            }
            // Address and phone are filled only when Utils.isNullString reports them as non-empty.
            if (!Utils.isNullString(dataBean.getAddress())) {
                mEtAddress.setText(dataBean.getAddress());
            }
            if (!Utils.isNullString(dataBean.getTel())) {
                mEtTel.setText(dataBean.getTel());
            }
        }
    }

    @Override
    protected int getLayoutID() {
        return R.layout.act_creat_team;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {

    }

    @Override
    protected RBasePresenter getPresenter() {
        return null;
    }

    /**
     * Sends each click to a handler by view id. The logo, background and extra-picture branches
     * are the same except for the request code given to the picker, which decides where
     * onActivityResult puts the result.
     */
    @Override
    public void onClick(View v) {
        if (R.id.img_logo == v.getId()) {
            // XXPermissions reports READ_MEDIA_IMAGES as denied with "do not ask again". In that
            // case an explanation dialog is shown first, and only its confirm button starts the
            // request flow. Otherwise the else branch below runs the same flow at once.
            if (XXPermissions.isDoNotAskAgainPermissions(this, "android.permission.READ_MEDIA_IMAGES")) {
                View view = View.inflate(this, R.layout.dialog_apply_for_right_share, null);
                ((TextView) view.findViewById(R.id.dialog_adv_center_message)).setText("上传视频、图片功能，需要您同意相机及存储权限");
                // Builds the dialog around the inflated explanation view. The cancel button below
                // just dismisses it.
                CustomDialog dialog = new CustomDialog.Builder(this)
                        .setView(view)
                        .setTouchOutside(true)
                        .setItemWidth(0.8f)
                        .setDialogGravity(Gravity.CENTER)
                        .build();
                dialog.show();
                view.findViewById(R.id.dialog_dis).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });

                // The confirm handler starts the permission flow and then dismisses the dialog at
                // the end, whatever the flow's outcome.
                view.findViewById(R.id.dialog_sure).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // On API 30 and above the app must first hold all-files access, as
                        // reported by Environment.isExternalStorageManager. Without it, the system
                        // settings page for this package opens with request code 2. No case in
                        // onActivityResult handles that code, so after returning the user taps the
                        // image again to reach the picker.
                        if (Build.VERSION.SDK_INT >= 30) {
                            if (!Environment.isExternalStorageManager()) {
                                Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                                Uri uri = Uri.parse("package:" + getPackageName());
                                intent.setData(uri);
                                startActivityForResult(intent, 2);
                            } else {
                                // With all-files access held, the four media-read permissions are
                                // requested together. The picker opens only when all of them are
                                // granted. A partial grant shows a toast telling the user to
                                // enable file-read access in the phone's settings.
                                XXPermissions.with(CreateTeamActivity.this)
                                        .permission("android.permission.READ_MEDIA_IMAGES")
                                        .permission("android.permission.READ_MEDIA_VIDEO")
                                        .permission("android.permission.READ_MEDIA_AUDIO")
                                        .permission("android.permission.READ_MEDIA_VISUAL_USER_SELECTED")
                                        .request(new OnPermissionCallback() {
                                            @Override
                                            public void onGranted(List<String> permissions, boolean all) {
                                                if (all) {
                                                    LoginUtil.picChoose(CreateTeamActivity.this, 1, null, REQUST_CODE_LOGO);
                                                } else {
                                                    ToastUtils.showShort("请前往手机设置打开文件读取权限");
                                                }
                                            }
                                        });
                            }
                        } else {
                            // Below API 30 the flow asks for MANAGE_EXTERNAL_STORAGE through
                            // XXPermissions, and the all-granted rule is the same.
                            XXPermissions.with(CreateTeamActivity.this)
                                    .permission("android.permission.MANAGE_EXTERNAL_STORAGE")
                                    .request(new OnPermissionCallback() {
                                        @Override
                                        public void onGranted(List<String> permissions, boolean all) {
                                            if (all) {
                                                LoginUtil.picChoose(CreateTeamActivity.this, 1, null, REQUST_CODE_LOGO);
                                            } else {
                                                ToastUtils.showShort("请前往手机设置打开文件读取权限");
                                            }
                                        }
                                    });
                        }
                        dialog.dismiss();
                    }
                });
            } else {
                // Permission has not been permanently denied, so no explanation dialog appears and
                // the same version-dependent flow runs directly with this activity as the context.
                if (Build.VERSION.SDK_INT >= 30) {
                    if (!Environment.isExternalStorageManager()) {
                        Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                        Uri uri = Uri.parse("package:" + getPackageName());
                        intent.setData(uri);
                        startActivityForResult(intent, 2);
                    } else {
                        XXPermissions.with(this)
                                .permission("android.permission.READ_MEDIA_IMAGES")
                                .permission("android.permission.READ_MEDIA_VIDEO")
                                .permission("android.permission.READ_MEDIA_AUDIO")
                                .permission("android.permission.READ_MEDIA_VISUAL_USER_SELECTED")
                                .request(new OnPermissionCallback() {
                                    @Override
                                    public void onGranted(List<String> permissions, boolean all) {
                                        if (all) {
                                            LoginUtil.picChoose(CreateTeamActivity.this, 1, null, REQUST_CODE_LOGO);
                                        } else {
                                            ToastUtils.showShort("请前往手机设置打开文件读取权限");
                                        }
                                    }
                                });
                    }
                } else {
                    XXPermissions.with(this)
                            .permission("android.permission.MANAGE_EXTERNAL_STORAGE")
                            .request(new OnPermissionCallback() {
                                @Override
                                public void onGranted(List<String> permissions, boolean all) {
                                    if (all) {
                                        LoginUtil.picChoose(CreateTeamActivity.this, 1, null, REQUST_CODE_LOGO);
                                    } else {
                                        ToastUtils.showShort("请前往手机设置打开文件读取权限");
                                    }
                                }
                            });
                }
            }
        } else if (R.id.img_bg == v.getId()) {
            // The background slot follows the same flow as the logo, but with REQUST_CODE_BG, so
            // the picked file goes into bgPath and mImgBg.
            if (XXPermissions.isDoNotAskAgainPermissions(this, "android.permission.READ_MEDIA_IMAGES")) {
                View view = View.inflate(this, R.layout.dialog_apply_for_right_share, null);
                ((TextView) view.findViewById(R.id.dialog_adv_center_message)).setText("上传视频、图片功能，需要您同意相机及存储权限");
                CustomDialog dialog = new CustomDialog.Builder(this)
                        .setView(view)
                        .setTouchOutside(true)
                        .setItemWidth(0.8f)
                        .setDialogGravity(Gravity.CENTER)
                        .build();
                dialog.show();
                view.findViewById(R.id.dialog_dis).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });

                view.findViewById(R.id.dialog_sure).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (Build.VERSION.SDK_INT >= 30) {
                            if (!Environment.isExternalStorageManager()) {
                                Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                                Uri uri = Uri.parse("package:" + getPackageName());
                                intent.setData(uri);
                                startActivityForResult(intent, 2);
                            } else {
                                XXPermissions.with(CreateTeamActivity.this)
                                        .permission("android.permission.READ_MEDIA_IMAGES")
                                        .permission("android.permission.READ_MEDIA_VIDEO")
                                        .permission("android.permission.READ_MEDIA_AUDIO")
                                        .permission("android.permission.READ_MEDIA_VISUAL_USER_SELECTED")
                                        .request(new OnPermissionCallback() {
                                            @Override
                                            public void onGranted(List<String> permissions, boolean all) {
                                                if (all) {
                                                    LoginUtil.picChoose(CreateTeamActivity.this, 1, null, REQUST_CODE_BG);
                                                } else {
                                                    ToastUtils.showShort("请前往手机设置打开文件读取权限");
                                                }
                                            }
                                        });
                            }
                        } else {
                            XXPermissions.with(CreateTeamActivity.this)
                                    .permission("android.permission.MANAGE_EXTERNAL_STORAGE")
                                    .request(new OnPermissionCallback() {
                                        @Override
                                        public void onGranted(List<String> permissions, boolean all) {
                                            if (all) {
                                                LoginUtil.picChoose(CreateTeamActivity.this, 1, null, REQUST_CODE_BG);
                                            } else {
                                                ToastUtils.showShort("请前往手机设置打开文件读取权限");
                                            }
                                        }
                                    });
                        }
                        dialog.dismiss();
                    }
                });
            } else {
                if (Build.VERSION.SDK_INT >= 30) {
                    if (!Environment.isExternalStorageManager()) {
                        Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                        Uri uri = Uri.parse("package:" + getPackageName());
                        intent.setData(uri);
                        startActivityForResult(intent, 2);
                    } else {
                        XXPermissions.with(this)
                                .permission("android.permission.READ_MEDIA_IMAGES")
                                .permission("android.permission.READ_MEDIA_VIDEO")
                                .permission("android.permission.READ_MEDIA_AUDIO")
                                .permission("android.permission.READ_MEDIA_VISUAL_USER_SELECTED")
                                .request(new OnPermissionCallback() {
                                    @Override
                                    public void onGranted(List<String> permissions, boolean all) {
                                        if (all) {
                                            LoginUtil.picChoose(CreateTeamActivity.this, 1, null, REQUST_CODE_BG);
                                        } else {
                                            ToastUtils.showShort("请前往手机设置打开文件读取权限");
                                        }
                                    }
                                });
                    }
                } else {
                    XXPermissions.with(this)
                            .permission("android.permission.MANAGE_EXTERNAL_STORAGE")
                            .request(new OnPermissionCallback() {
                                @Override
                                public void onGranted(List<String> permissions, boolean all) {
                                    if (all) {
                                        LoginUtil.picChoose(CreateTeamActivity.this, 1, null, REQUST_CODE_BG);
                                    } else {
                                        ToastUtils.showShort("请前往手机设置打开文件读取权限");
                                    }
                                }
                            });
                }
            }

        } else if (R.id.btn_sure == v.getId()) {
            // Runs validation and the submit. Nothing is sent if a check fails.
            createTeam();
        } else if (R.id.btn_city == v.getId()) {
            // The province and city buttons both open one picker, which sets both names and both
            // ids in one pick.
            showAddress();
        } else if (R.id.img_pic == v.getId()) {
            // The extra-picture slot follows the same flow with REQUST_CODE_LICENCE, so the picked
            // file goes into imgPath and mImgPic.
            if (XXPermissions.isDoNotAskAgainPermissions(this, "android.permission.READ_MEDIA_IMAGES")) {
                View view = View.inflate(this, R.layout.dialog_apply_for_right_share, null);
                ((TextView) view.findViewById(R.id.dialog_adv_center_message)).setText("上传视频、图片功能，需要您同意相机及存储权限");
                CustomDialog dialog = new CustomDialog.Builder(this)
                        .setView(view)
                        .setTouchOutside(true)
                        .setItemWidth(0.8f)
                        .setDialogGravity(Gravity.CENTER)
                        .build();
                dialog.show();
                view.findViewById(R.id.dialog_dis).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });

                view.findViewById(R.id.dialog_sure).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (Build.VERSION.SDK_INT >= 30) {
                            if (!Environment.isExternalStorageManager()) {
                                Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                                Uri uri = Uri.parse("package:" + getPackageName());
                                intent.setData(uri);
                                startActivityForResult(intent, 2);
                            } else {
                                XXPermissions.with(CreateTeamActivity.this)
                                        .permission("android.permission.READ_MEDIA_IMAGES")
                                        .permission("android.permission.READ_MEDIA_VIDEO")
                                        .permission("android.permission.READ_MEDIA_AUDIO")
                                        .permission("android.permission.READ_MEDIA_VISUAL_USER_SELECTED")
                                        .request(new OnPermissionCallback() {
                                            @Override
                                            public void onGranted(List<String> permissions, boolean all) {
                                                if (all) {
                                                    LoginUtil.picChoose(CreateTeamActivity.this, 1, null, REQUST_CODE_LICENCE);
                                                } else {
                                                    ToastUtils.showShort("请前往手机设置打开文件读取权限");
                                                }
                                            }
                                        });
                            }
                        } else {
                            XXPermissions.with(CreateTeamActivity.this)
                                    .permission("android.permission.MANAGE_EXTERNAL_STORAGE")
                                    .request(new OnPermissionCallback() {
                                        @Override
                                        public void onGranted(List<String> permissions, boolean all) {
                                            if (all) {
                                                LoginUtil.picChoose(CreateTeamActivity.this, 1, null, REQUST_CODE_LICENCE);
                                            } else {
                                                ToastUtils.showShort("请前往手机设置打开文件读取权限");
                                            }
                                        }
                                    });
                        }
                        dialog.dismiss();
                    }
                });
            } else {
                if (Build.VERSION.SDK_INT >= 30) {
                    if (!Environment.isExternalStorageManager()) {
                        Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                        Uri uri = Uri.parse("package:" + getPackageName());
                        intent.setData(uri);
                        startActivityForResult(intent, 2);
                    } else {
                        XXPermissions.with(this)
                                .permission("android.permission.READ_MEDIA_IMAGES")
                                .permission("android.permission.READ_MEDIA_VIDEO")
                                .permission("android.permission.READ_MEDIA_AUDIO")
                                .permission("android.permission.READ_MEDIA_VISUAL_USER_SELECTED")
                                .request(new OnPermissionCallback() {
                                    @Override
                                    public void onGranted(List<String> permissions, boolean all) {
                                        if (all) {
                                            LoginUtil.picChoose(CreateTeamActivity.this, 1, null, REQUST_CODE_LICENCE);
                                        } else {
                                            ToastUtils.showShort("请前往手机设置打开文件读取权限");
                                        }
                                    }
                                });
                    }
                } else {
                    XXPermissions.with(this)
                            .permission("android.permission.MANAGE_EXTERNAL_STORAGE")
                            .request(new OnPermissionCallback() {
                                @Override
                                public void onGranted(List<String> permissions, boolean all) {
                                    if (all) {
                                        LoginUtil.picChoose(CreateTeamActivity.this, 1, null, REQUST_CODE_LICENCE);
                                    } else {
                                        ToastUtils.showShort("请前往手机设置打开文件读取权限");
                                    }
                                }
                            });
                }
            }
        } else if (R.id.btn_province == v.getId()) {
            showAddress();
        }
    }

    /**
     * Receives picker results and records each one in the field for its slot.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the previous path and preview as they were. A result with
        // request code 2 from the settings page has no matching case and is ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUST_CODE_LOGO:
                    // 图片选择
                    selectList = PictureSelector.obtainSelectorList(data);
                    // An empty selection changes nothing. With a multi-item selection, only the
                    // first item is used.
                    if (selectList.size() > 0) {
                        media = selectList.get(0);
                        // The real file-system path is kept because createTeam later copies the
                        // file from this path into the cache folder before uploading it.
                        logoPath = media.getRealPath();
                        GlideUtil.load(CreateTeamActivity.this, media.getRealPath(), mImgLogo);
                    }
                    break;
                // A pick for the extra picture goes into imgPath, which createTeam uploads as the
                // third file part with an attach flag in edit mode.
                case REQUST_CODE_LICENCE:
                    // 图片选择
                    selectList = PictureSelector.obtainSelectorList(data);
                    if (selectList.size() > 0) {
                        media = selectList.get(0);
                        imgPath = media.getRealPath();
                        GlideUtil.load(CreateTeamActivity.this, media.getRealPath(), mImgPic);
                    }
                    break;
                // A pick for the background goes into bgPath, which create mode requires along
                // with the logo.
                case REQUST_CODE_BG:
                    // 图片选择
                    selectList = PictureSelector.obtainSelectorList(data);
                    if (selectList.size() > 0) {
                        media = selectList.get(0);
                        bgPath = media.getRealPath();
                        GlideUtil.load(CreateTeamActivity.this, media.getRealPath(), mImgBg);
                    }
                    break;
            }
        }
    }

    /**
     * Opens the region picker and writes its result into both buttons and both id fields.
     */
    private void showAddress() {
        AddressPickTask task = new AddressPickTask(this);
        // The county level is hidden, so the callback's county argument is not used.
        task.setHideCounty(true);
        task.setCallback(new AddressPickTask.Callback() {
            @Override
            public void onAddressInitFailed() {
                // If the picker's data fails to load, a toast is shown and the province and city
                // state stays as it was.
                ToastUtils.showShort("数据初始化失败");
            }

            @Override
            public void onAddressPicked(Province province, City city, County county) {
                // Every 省 and 市 character is removed from the displayed names, because
                // String.replace replaces all matches; for example, "X市" is shown as "X". The
                // removal affects only the button labels and not the stored ids.
                mBtnProvince.setText(province.getName().replace("省", ""));
                mBtnCity.setText(city.getName().replace("市", ""));
                // The area ids, not the trimmed names, are what createTeam sends as province_id
                // and city_id.
                provinceId = province.getAreaId();
                cityId = city.getAreaId();
            }
        });
        // The task is started with two fixed place-name strings.
        task.execute("江苏", "苏州市");
    }

    /**
     * Checks run in this order: name and description must be non-empty, create mode needs both
     * logo and background, and both area ids must be set. A failed image or city check shows a
     * toast and returns before any request is built.
     */
    public void createTeam() {
        if (!Utils.isNullString(mEtName.getText().toString())
                && !Utils.isNullString(mEtContent.getText().toString())
        ) {
            // In edit mode no image is required, because the team already has images on record and
            // unchanged slots are simply not sent.
            if (dataBean == null) {
                if (Utils.isNullString(logoPath) || Utils.isNullString(bgPath)) {
                    ToastUtils.showShort("请上传LOGO与背景图");
                    return;
                }
            }
            if (Utils.isNullString(provinceId) || Utils.isNullString(cityId)) {
                ToastUtils.showShort("请选择城市");
                return;
            }

            // The helper is cleared before any parameter is added, so this request starts with
            // none left over from an earlier build on the same instance.
            UploadHelper uploadHelper = UploadHelper.getInstance();
            uploadHelper.clear();
            // The type field marks the mode: "1" for create, "2" for edit. The state is always
            // sent as "1".
            uploadHelper.addParameter("uid", LoginUtil.getUid())
                    .addParameter("province_id", provinceId)
                    .addParameter("city_id", cityId)
                    .addParameter("title", mEtName.getText().toString())
                    .addParameter("info", mEtContent.getText().toString())
                    .addParameter("state", "1")
                    .addParameter("type", dataBean == null ? "1" : "2");
            // Create mode adds a sort value read from SPManager under the key "zbj". Edit mode
            // adds the team's tid instead.
            if (dataBean == null) {
                uploadHelper.addParameter("sort", SPManager.get().getStringValue("zbj"));
            } else {
                uploadHelper.addParameter("tid", dataBean.getTid());
            }
            // Phone and address are sent only when they are non-empty. In edit mode, clearing
            // these fields omits the keys rather than sending empty values.
            if (!Utils.isNullString(mEtTel.getText().toString())) {
                uploadHelper.addParameter("tel", mEtTel.getText().toString());
            }
            if (!Utils.isNullString(mEtAddress.getText().toString())) {
                uploadHelper.addParameter("address", mEtAddress.getText().toString());
            }

            // The cache folder HpwCache is created under the external storage root when it is
            // missing. mkdir creates only this one level, and its result is not checked.
            File fileTry = new File(Environment.getExternalStorageDirectory(), "HpwCache");//内存卡根目录
            if (!fileTry.exists()) {
                fileTry.mkdir();
            }
            // Uploads a copy of the image, not the picked file itself, so the success handler can
            // delete all sent copies by removing the one folder.
            if (!Utils.isNullString(logoPath)) {
                // The copy's name is the current time in milliseconds, a dot, and the text after
                // the last dot in the source path. For example, a source "/a/b.png" at time 123456
                // becomes "123456.png" inside HpwCache.
                String newFileName = System.currentTimeMillis() + "." + logoPath.substring(logoPath.lastIndexOf('.') + 1);
                FileUtil.copyFile(logoPath, fileTry.getPath() + "/" + newFileName);
                File newFile = new File(fileTry.getPath() + "/" + newFileName);
                // The key is "file0" followed by a closing quote and a filename attribute holding
                // the copy's path. This puts the file name next to the part name when the key is
                // written into the part's header.
                uploadHelper.addParameter("file0\";filename=\"" + fileTry.getPath() + "/" + newFileName, newFile);
                // In edit mode the request also flags that the logo has changed. Create mode sends
                // no flag, because the logo is always present there.
                if (dataBean != null) {
                    uploadHelper.addParameter("pic", "1");
                }
            }

            // The background is copied the same way and sent as part "file1", with the back_img
            // flag in edit mode.
            if (!Utils.isNullString(bgPath)) {
                String newFileName = System.currentTimeMillis() + "." + bgPath.substring(bgPath.lastIndexOf('.') + 1);
                FileUtil.copyFile(bgPath, fileTry.getPath() + "/" + newFileName);
                File newFile = new File(fileTry.getPath() + "/" + newFileName);
                uploadHelper.addParameter("file1\";filename=\"" + fileTry.getPath() + "/" + newFileName, newFile);
                if (dataBean != null) {
                    uploadHelper.addParameter("back_img", "1");
                }
            }
            // The extra picture is optional in both modes. It is sent as part "file2", with the
            // attach flag in edit mode.
            if (!Utils.isNullString(imgPath)) {
                String newFileName = System.currentTimeMillis() + "." + imgPath.substring(imgPath.lastIndexOf('.') + 1);
                FileUtil.copyFile(imgPath, fileTry.getPath() + "/" + newFileName);
                File newFile = new File(fileTry.getPath() + "/" + newFileName);
                uploadHelper.addParameter("file2\";filename=\"" + fileTry.getPath() + "/" + newFileName, newFile);
                if (dataBean != null) {
                    uploadHelper.addParameter("attach", "1");
                }
            }
            // The built multipart request goes to the create-team endpoint, and the subscription
            // is passed to addSubscription.
            addSubscription(CircleTwoApiFactory.createTeam(uploadHelper.builder())
                    .subscribe(new Consumer<SimpleResponse>() {
                        @Override
                        public void accept(SimpleResponse response) throws Exception {
                            // Only code 200 counts as success. It deletes the whole cache folder
                            // with the copied images, shows the server message and closes the
                            // screen. Any other code shows the message and leaves both the copies
                            // and the form in place for another try.
                            if (response.code == 200) {
                                FileUtils.deleteFileAndFoder(new File(Environment.getExternalStorageDirectory(), "HpwCache").getPath());
                                ToastUtils.showShort(response.msg);
                                finish();
                            } else {
                                ToastUtils.showShort(response.msg);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        // A transport or parsing error is only logged under TAG. The user sees no
                        // message, and the cache copies stay on disk.
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            Log.i(TAG, "accept: " + throwable);
                        }
                    }));
        } else {
            // Shown when the name or description is empty. This check runs before the image and
            // city checks.
            ToastUtils.showShort("请补充完整资料");
        }
    }
}
