/*
 * Collects a drone registration form (brand, model, purpose, owner name, phone, body code and two
 * photos) and sends it as one multipart upload. Brand and purpose lists load when the fragment
 * first becomes visible, while the model list is fetched for each chosen brand; getBrand stores
 * each list and showBrandChoose writes the pick back into brand, childId or the purpose row. Photo
 * taps pass through storage permission checks before the picker opens, and onActivityResult stores
 * each chosen path in mPicUrl or mCodeUrl. The commit button checks every field in order and only
 * then calls flyAuth, which copies both photos into a cache folder, uploads them and closes the
 * page on success.
 */
package com.garteren.uav.module.mine.business;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import cc.shinichi.library.tool.file.FileUtil;

import cn.qqtheme.framework.picker.SinglePicker;

import com.allen.library.SuperButton;
import com.allen.library.SuperTextView;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.garteren.uav.R;
import com.garteren.uav.bean.WheelBean;
import com.garteren.uav.common.BaseFragment;
import com.garteren.uav.module.circletwo.api.CircleTwoApiFactory;
import com.garteren.uav.module.mine.api.MineApiFactory;
import com.garteren.uav.util.GlideUtil;
import com.garteren.uav.util.LoginUtil;
import com.garteren.uav.util.UploadHelper;
import com.garteren.uav.util.Utils;
import com.garteren.uav.widget.flow.NavigationNoMargin;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.rayhahah.rbase.base.RBasePresenter;
import com.rayhahah.rbase.utils.base.FileUtils;
import com.rayhahah.rbase.utils.base.ToastUtils;
import com.rayhahah.rbase.utils.useful.RLog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UavCheckFragment extends BaseFragment implements View.OnClickListener {
    private SuperTextView mTvBrand;
    private SuperTextView mTvVersion;
    private SuperTextView mTvUse;
    private NavigationNoMargin mNavigation;
    /**
     * Type keys sent as the "type" request parameter by getBrand and matched by showBrandChoose to
     * decide which field a pick updates.
     */
    private static final String TYPE_BRAND = "brand";
    private static final String TYPE_VERSION = "series";
    private static final String TYPE_USE = "purpose";
    /**
     * Picker sources, each replaced whole by getBrand on a 200 response; while a list is empty,
     * tapping its row opens no picker.
     */
    private List<WheelBean> mBrandLsit = new ArrayList<>();
    private List<WheelBean> mVersionLsit = new ArrayList<>();
    private List<WheelBean> mUseLsit = new ArrayList<>();
    private SuperButton mBtnCommit;
    private SuperButton mBtnUploadCode;
    private SuperButton mBtnUpload;
    private ImageView mImgPic;
    private EditText mEtName;
    private EditText mEtPhone;
    /**
     * u_id of the picked brand and model; -1 means nothing has been picked yet, which onClick
     * checks before opening the model picker and before committing.
     */
    private int brand = -1;
    private int childId = -1;
    private EditText mEtCode;
    /**
     * Latest picker result; onActivityResult keeps only the first selected item here.
     */
    private LocalMedia media;
    private static final String TAG = "UavCheckFragment";
    /**
     * Real file paths of the whole-machine photo and the body-code photo, set by onActivityResult
     * and copied by flyAuth; null until a photo is chosen.
     */
    private String mPicUrl, mCodeUrl;
    private ImageView mImgCode;
    private List<LocalMedia> selectList = new ArrayList<>();

    @Override
    protected RBasePresenter getPresenter() {
        return null;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mNavigation = mRootView.findViewById(R.id.navigation);
        mTvBrand = mRootView.findViewById(R.id.tv_brand);
        mTvVersion = mRootView.findViewById(R.id.tv_version);
        mEtCode = mRootView.findViewById(R.id.et_code);
        mTvUse = mRootView.findViewById(R.id.tv_use);
        mBtnUpload = mRootView.findViewById(R.id.btn_upload);
        mImgPic = mRootView.findViewById(R.id.img_pic);
        mBtnCommit = mRootView.findViewById(R.id.btn_commit);
        // All form rows, both image views and both upload buttons share onClick, which branches on
        // the view id.
        mBtnCommit.setOnClickListener(this::onClick);
        mNavigation.setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop();
            }
        });
        mTvBrand.setOnClickListener(this::onClick);
        mTvUse.setOnClickListener(this::onClick);
        mTvVersion.setOnClickListener(this::onClick);
        mImgPic.setOnClickListener(this::onClick);
        mBtnUpload.setOnClickListener(this::onClick);
        mEtName = mRootView.findViewById(R.id.et_name);
        mEtPhone = mRootView.findViewById(R.id.et_phone);
        mBtnUploadCode = mRootView.findViewById(R.id.btn_upload_code);
        mImgCode = mRootView.findViewById(R.id.img_code);
        mImgCode.setOnClickListener(this::onClick);
        mBtnUploadCode.setOnClickListener(this::onClick);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The brand picker opens only once the list requested in onLazyInitView has arrived; until
        // then the tap does nothing.
        if (id == R.id.tv_brand) {
            if (mBrandLsit.size() > 0) {
                showBrandChoose(TYPE_BRAND, mBrandLsit);
            }

        } else if (id == R.id.tv_version) {
            // Models are fetched per brand, so a brand must be picked first.
            if (brand == -1) {
                ToastUtils.showShort("请选择无人机品牌");
                return;
            }

            if (mVersionLsit.size() > 0) {
                showBrandChoose(TYPE_VERSION, mVersionLsit);
            } else {
                // If the model list for this brand has not arrived, it is fetched now and the
                // picker does not open; the user taps again once it is filled.
                getBrand(TYPE_VERSION, String.valueOf(brand));
            }


        } else if (id == R.id.tv_use) {
            if (mUseLsit.size() > 0) {
                showBrandChoose(TYPE_USE, mUseLsit);
            }

        } else if (id == R.id.img_pic || id == R.id.btn_upload) {
            // On API 30 and above all-files access is needed first; without it the system settings
            // page opens instead of the picker, so the user taps again after granting.
            if(Build.VERSION.SDK_INT >=30){
                if (!Environment.isExternalStorageManager()) {
                    Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                    intent.setData(Uri.parse("package:" + getActivity().getPackageName()));
                    // Request code 2 matches neither photo case in onActivityResult, so returning
                    // from settings stores no path.
                    startActivityForResult(intent, 2);
                }else {
                    // With all-files access held, the media read permissions are also requested,
                    // and the picker opens only when every one of them is granted.
                    XXPermissions.with(this)
                            .permission(Manifest.permission.READ_MEDIA_IMAGES)
                            .permission(Manifest.permission.READ_MEDIA_VIDEO)
                            .permission(Manifest.permission.READ_MEDIA_AUDIO)
                            .permission("android.permission.READ_MEDIA_VISUAL_USER_SELECTED")
                            .request(new OnPermissionCallback() {

                                @Override
                                public void onGranted(List<String> permissions, boolean all) {
                                    if (all) {
                                        // The last argument 0 lines up with the requestCode 0 case
                                        // in onActivityResult, which stores mPicUrl and shows the
                                        // preview in mImgPic.
                                        LoginUtil.picChoose(UavCheckFragment.this, 1, null, 0);
                                    } else {
                                        ToastUtils.showShort("请前往手机设置打开文件读取权限");
                                    }
                                }

                            });
                }

            }else {
                // Below API 30 the same flow runs with a single MANAGE_EXTERNAL_STORAGE request.
                XXPermissions.with(this)
                        .permission(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
                        .request(new OnPermissionCallback() {

                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                if (all) {
                                    LoginUtil.picChoose(UavCheckFragment.this, 1, null, 0);
                                } else {
                                    ToastUtils.showShort("请前往手机设置打开文件读取权限");
                                }
                            }

                        });
            }



        } else if (id == R.id.img_code || id == R.id.btn_upload_code) {
            // Same permission flow as the machine photo, but the picker is opened with 1, so the
            // result lands in mCodeUrl and mImgCode.
            if(Build.VERSION.SDK_INT >=30){
                if (!Environment.isExternalStorageManager()) {
                    Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                    intent.setData(Uri.parse("package:" + getActivity().getPackageName()));
                    startActivityForResult(intent, 2);
                }else {
                    XXPermissions.with(this)
                            .permission(Manifest.permission.READ_MEDIA_IMAGES)
                            .permission(Manifest.permission.READ_MEDIA_VIDEO)
                            .permission(Manifest.permission.READ_MEDIA_AUDIO)
                            .permission("android.permission.READ_MEDIA_VISUAL_USER_SELECTED")
                            .request(new OnPermissionCallback() {

                                @Override
                                public void onGranted(List<String> permissions, boolean all) {
                                    if (all) {
                                        LoginUtil.picChoose(UavCheckFragment.this, 1, null, 1);
                                    } else {
                                        ToastUtils.showShort("请前往手机设置打开文件读取权限");
                                    }
                                }

                            });
                }

            }else {
                XXPermissions.with(this)
                        .permission(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
                        .request(new OnPermissionCallback() {

                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                if (all) {
                                    LoginUtil.picChoose(UavCheckFragment.this, 1, null, 1);
                                } else {
                                    ToastUtils.showShort("请前往手机设置打开文件读取权限");
                                }
                            }

                        });
            }


        } else if (id == R.id.btn_commit) {
            // Checks run in form order and stop at the first gap with a toast naming it, so
            // flyAuth is reached only with every field and both photo paths set.
            if (brand == -1) {
                ToastUtils.showShort("请选择无人机品牌");
                return;
            }
            if (Utils.isNullString(mEtName.getText().toString())) {
                ToastUtils.showShort("请输入姓名");
                return;
            }
            if (Utils.isNullString(mEtPhone.getText().toString())) {
                ToastUtils.showShort("请输入手机号码");
                return;
            }
            if (childId == -1) {
                ToastUtils.showShort("请选择无人机型号");
                return;

            }
            if (Utils.isNullString(mEtCode.getText().toString())) {
                ToastUtils.showShort("请输入机身识别码");
                return;
            }
            // The purpose row still showing its placeholder text means no purpose was picked; this
            // row has no id field, so the displayed text is what gets checked and later sent.
            if ("请选择".equals(mTvUse.getRightString())) {
                ToastUtils.showShort("请选择无人机用途");
                return;
            }

            if (Utils.isNullString(mPicUrl)) {
                ToastUtils.showShort("请上传机器完整照片");
                return;
            }
            if (Utils.isNullString(mCodeUrl)) {
                ToastUtils.showShort("请上传机器识别码照片");
                return;
            }




            flyAuth();


        }
    }

    @Override
    protected int setFragmentLayoutRes() {
        // Locks the host activity to portrait as a side effect, because this runs when the base
        // fragment asks for the layout.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        return R.layout.fragment_uav_check;
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Brand and purpose lists need no parent id, so both load up front; the model list waits
        // for a brand.
        getBrand(TYPE_BRAND, "");
        getBrand(TYPE_USE, "");

    }

    /**
     * Shows one wheel picker for any of the three lists, and type decides what the pick updates.
     * Example: picking a brand with u_id 7 sets brand to 7, shows its name in the brand row and
     * calls getBrand("series", "7") so the model list follows that brand.
     */
    private void showBrandChoose(String type, List<WheelBean> list) {
        SinglePicker picker = new SinglePicker(getActivity(), list);
        picker.setCanceledOnTouchOutside(true);
        picker.setSelectedIndex(1);
        picker.setOffset(3);
        picker.setCycleDisable(true);
        picker.setCancelTextColor(0xff222222);
        picker.setSubmitTextColor(0xff222222);
        picker.setDividerColor(0xffd5d5d5);
        picker.setTopLineColor(0xffb5b5b5);
        picker.setTextSize(20);
        picker.setTextColor(0xff000000, 0xffb5b5b5);
        picker.setTextPadding(14);
        picker.setOnItemPickListener(new SinglePicker.OnItemPickListener<WheelBean>() {
            @Override
            public void onItemPicked(int index, WheelBean item) {
                // The display name and the u_id are both read from the picker's current selection.
                String str = ((WheelBean) picker.getSelectedItem()).name;
                if (TYPE_BRAND.equals(type)) {
                    brand = ((WheelBean) picker.getSelectedItem()).u_id;
                    mTvBrand.setRightString(str);
                    getBrand(TYPE_VERSION, String.valueOf(brand));
                } else if (TYPE_VERSION.equals(type)) {
                    childId = ((WheelBean) picker.getSelectedItem()).u_id;
                    mTvVersion.setRightString(str);
                } else if (TYPE_USE.equals(type)) {
                    mTvUse.setRightString(str);
                }

            }
        });
        picker.show();
    }

    /**
     * Fetches one option list. type selects brand, series or purpose, and u_id is added only when
     * id is non-empty, so the brand and purpose calls send type alone. On code 200 the list for
     * that type is replaced; any other code leaves the old list, and request errors are only
     * logged.
     */
    void getBrand(String type, String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        if (!Utils.isNullString(id))
            map.put("u_id", id);
        addSubscription(CircleTwoApiFactory.getAsfcData(map)
                .subscribe(bean -> {
                    if (bean.getCode() == 200) {
                        switch (type) {
                            case TYPE_BRAND:
                                mBrandLsit = bean.getData();
                                break;
                            case TYPE_VERSION:
                                mVersionLsit = bean.getData();
                                break;
                            case TYPE_USE:
                                mUseLsit = bean.getData();
                                break;
                        }
                    }
                }, e -> {
                    Log.i(TAG, "accept: " + e);
                }));

    }


    /**
     * Builds the multipart registration request: text fields first, then both photos copied into
     * the HpwCache folder on external storage under timestamped names.
     */
    private void flyAuth() {
        UploadHelper upLoader = UploadHelper.getInstance();
        // Empties the helper before adding, so only this request's parameters are built.
        upLoader.clear();

        upLoader.addParameter("uid", LoginUtil.getUid())
                .addParameter("sid", String.valueOf(childId))
                .addParameter("phone", mEtPhone.getText().toString())
                .addParameter("name", mEtName.getText().toString())
                .addParameter("purpose", mTvUse.getRightString())
                .addParameter("fuselage_code", mEtCode.getText().toString());


        if (TextUtils.isEmpty(mPicUrl)) {
            ToastUtils.showShort("请上传照片");
            return;
        }

        // The folder is created only if absent; the success callback below deletes it again.
        File dir = new File(Environment.getExternalStorageDirectory(), "HpwCache");
        if (!dir.exists()) {
            dir.mkdir();
        }
        // Keeps the original extension: for a path ending in "photo.jpg" the last piece of the
        // split is "jpg", giving a copy named like <millis>.jpg.
        String[] imgType = mPicUrl.split("\\.");
        String imgTime = System.currentTimeMillis() + "." + imgType[imgType.length - 1];
        FileUtil.copyFile(mPicUrl, dir.getPath() + "/" + imgTime);
        File pic1 = new File(dir.getPath() + "/" + imgTime);
        //文件字段名中带上文件名
        upLoader.addParameter("file0\";filename=\"" + dir.getPath() + "/" + imgTime, pic1);


        String[] imgTypeCode = mCodeUrl.split("\\.");
        // The _1 suffix keeps the code photo's name distinct even when both copies are made within
        // the same millisecond.
        String imgTimeCode = System.currentTimeMillis() + "_1." + imgTypeCode[imgTypeCode.length - 1];
        FileUtil.copyFile(mCodeUrl, dir.getPath() + "/" + imgTimeCode);
        File pic2 = new File(dir.getPath() + "/" + imgTimeCode);
        upLoader.addParameter("file1\";filename=\"" + dir.getPath() + "/" + imgTimeCode, pic2);

        // The cache folder is deleted on any response that reaches the success callback, whatever
        // its code; a request error only logs, leaving the copies in place. A 200 code closes the
        // page, and the server message is shown either way.
        addSubscription(MineApiFactory.addUavRegister(upLoader.builder())
                .subscribe(bean -> {
                    FileUtils.deleteFileAndFoder(dir.getPath());

                    if (bean.code == 200) {
                        pop();
                    }
                    ToastUtils.showShort(bean.msg);

                }, e -> RLog.e(e)));

    }


    /**
     * Handles picker returns: only RESULT_OK with at least one item counts, and only the first
     * selected item is kept. Request code 0 fills mPicUrl and the machine preview, 1 fills
     * mCodeUrl and the code preview, and any other code stores nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // 图片选择结果回调
            selectList = PictureSelector.obtainSelectorList(data);

            if (selectList.size() > 0) {
                media = selectList.get(0);
                switch (requestCode) {
                    case 0:
                        mPicUrl = media.getRealPath();
                        GlideUtil.load(mContext, this.media.getRealPath(), mImgPic);
                        break;
                    case 1:
                        mCodeUrl = media.getRealPath();
                        GlideUtil.load(mContext, this.media.getRealPath(), mImgCode);
                        break;
                }
            }
        }
    }
}
