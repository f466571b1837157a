/*
 * Lets the user submit a certificate authentication with two photos and three selected values.
 * initView wires the views and fills the weight spinner from the local numeral array, while
 * onLazyInitView prepares two sample images and loads the type and level spinners from the server.
 * Tapping a photo view opens the picker, and onActivityResult stores the chosen path for that
 * slot. The right navigation button runs submit, which needs both paths, copies the photos into a
 * cache folder, posts everything and closes the page on code 200.
 */
package com.garteren.uav.module.mine.business.change;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import cc.shinichi.library.tool.file.FileUtil;

import com.garteren.uav.R;
import com.garteren.uav.bean.WheelBean;
import com.garteren.uav.common.BaseFragment;
import com.garteren.uav.module.circletwo.api.CircleTwoApiFactory;
import com.garteren.uav.module.mine.api.MineApiFactory;
import com.garteren.uav.util.GlideUtil;
import com.garteren.uav.util.LoginUtil;
import com.garteren.uav.util.UploadHelper;
import com.garteren.uav.util.Utils;
import com.garteren.uav.widget.NavigationLayout;
import com.garteren.uav.widget.spinner.NiceSpinner;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.rayhahah.rbase.base.RBasePresenter;
import com.rayhahah.rbase.utils.base.FileUtils;
import com.rayhahah.rbase.utils.base.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * AOPA 执照认证
 */
public class AOPAAuthFragment extends BaseFragment implements View.OnClickListener {
    private static final String TAG = "AOPAAuthFragment";
    /**
     * Request codes tell onActivityResult which of the two photo slots a picker result belongs to.
     */
    private static final int REQUST_CODE_LISENCE = 10000;
    private static final int REQUST_CODE_CIRTIFICATE = 10001;
    private NavigationLayout mNavigation;
    private NiceSpinner mSpinnerType;
    private NiceSpinner mSpinnerLevel;
    private NiceSpinner mSpinnerWeight;
    private ImageView mImgLicense;
    private ImageView mImgCertification;
    /**
     * Paths of the sample images that the look buttons show enlarged; both are built in
     * onLazyInitView.
     */
    private String bigImgLi;
    private String bigImgCer;
    /**
     * Real paths of the user's chosen photos; submit refuses to send while either fails the
     * Utils.isNullString check.
     */
    private String licensePath;
    private String cirtificatePath;
    /**
     * Twelve fixed weight classes, Ⅰ to Ⅻ; the selected one is sent unchanged as the weight
     * parameter.
     */
    private String[] mWeight = {"Ⅰ", "Ⅱ", "Ⅲ", "Ⅳ", "Ⅴ", "Ⅵ", "Ⅶ", "Ⅷ", "Ⅸ", "Ⅹ", "Ⅺ", "Ⅻ"};

    @Override
    protected int setFragmentLayoutRes() {
        return R.layout.fragment_aopa_auth;
    }

    @Override
    protected RBasePresenter getPresenter() {
        return null;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mNavigation = mRootView.findViewById(R.id.navigation);
        mSpinnerType = mRootView.findViewById(R.id.spinner_type);
        mSpinnerLevel = mRootView.findViewById(R.id.spinner_level);
        mSpinnerWeight = mRootView.findViewById(R.id.spinner_weight);
        mImgLicense = mRootView.findViewById(R.id.img_license);
        mImgCertification = mRootView.findViewById(R.id.img_certification);
        mImgLicense.setOnClickListener(this);
        mImgCertification.setOnClickListener(this);
        mRootView.findViewById(R.id.img_look_license).setOnClickListener(this);
        mRootView.findViewById(R.id.tv_look_license).setOnClickListener(this);
        mRootView.findViewById(R.id.img_look_certification).setOnClickListener(this);
        mRootView.findViewById(R.id.tv_look_certification).setOnClickListener(this);
        mSpinnerWeight.attachDataSource(Arrays.asList(mWeight));
        mNavigation.setLeftClick(v -> pop());
        mNavigation.setRightClick(v -> submit());
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Each sample drawable is decoded to a bitmap and turned into a path string so showBigpic
        // can display it by path.
        bigImgLi = FileUtils.bitmapToStringPath(mContext, BitmapFactory.decodeResource(mContext.getResources(), R.drawable.icon_afc));
        bigImgCer = FileUtils.bitmapToStringPath(mContext, BitmapFactory.decodeResource(mContext.getResources(), R.drawable.icon_hege_mem));
        // Type and level choices come only from the server; this class attaches nothing to these
        // spinners before the replies arrive.
        getWheelData("aircraft_type", mSpinnerType);
        getWheelData("grade", mSpinnerLevel);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.img_license) {
            LoginUtil.picChoose(this, 1, null, REQUST_CODE_LISENCE);
        } else if (id == R.id.img_certification) {
            LoginUtil.picChoose(this, 1, null, REQUST_CODE_CIRTIFICATE);
        } else if (id == R.id.img_look_license || id == R.id.tv_look_license) {
            LoginUtil.showBigpic(mContext, bigImgLi);
        } else if (id == R.id.img_look_certification || id == R.id.tv_look_certification) {
            LoginUtil.showBigpic(mContext, bigImgCer);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or an empty selection leaves the stored paths and previews unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        List<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
        if (selectList.size() == 0) {
            return;
        }
        // Only the first item is used, matching the limit of one passed to picChoose.
        String path = selectList.get(0).getRealPath();
        if (requestCode == REQUST_CODE_LISENCE) {
            licensePath = path;
            GlideUtil.load(getActivity(), path, mImgLicense);
        } else if (requestCode == REQUST_CODE_CIRTIFICATE) {
            cirtificatePath = path;
            GlideUtil.load(getActivity(), path, mImgCertification);
        }
    }

    private void getWheelData(String type, NiceSpinner spinner) {
        addSubscription(CircleTwoApiFactory.getWheelData(type).subscribe(bean -> {
            // Only a 200 reply replaces the spinner data, mapping each WheelBean to its name;
            // other codes and errors keep the old items, and errors are only logged.
            if (bean.getCode() == 200) {
                List<String> list = new ArrayList<>();
                for (WheelBean wheelBean : bean.getData()) {
                    list.add(wheelBean.name);
                }
                spinner.attachDataSource(list);
            }
        }, e -> Log.i(TAG, "accept: " + e)));
    }

    private void submit() {
        if (Utils.isNullString(licensePath) || Utils.isNullString(cirtificatePath)) {
            ToastUtils.showShort("请上传齐全证书信息");
            return;
        }
        UploadHelper helper = UploadHelper.getInstance();
        // clear() empties the helper first so only this submission's parameters are sent.
        helper.clear();
        helper.addParameter("uid", LoginUtil.getUid())
                .addParameter("type", "1")
                .addParameter("model", mSpinnerType.getSelectedItem())
                .addParameter("grade", mSpinnerLevel.getSelectedItem())
                .addParameter("weight", mSpinnerWeight.getSelectedItem());
        // Photos are copied into a HpwCache folder under external storage; mkdir creates only that
        // last directory level.
        File dir = new File(Environment.getExternalStorageDirectory(), "HpwCache");
        if (!dir.exists()) {
            dir.mkdir();
        }
        // Names are millisecond time, _0 or _1, and the source extension, e.g. <millis>_0.jpg; the
        // suffix keeps the two copies apart when both calls read the same millisecond.
        String licenseName = dir.getPath() + "/" + System.currentTimeMillis() + "_0." + suffix(licensePath);
        FileUtil.copyFile(licensePath, licenseName);
        // The key closes the quoted part name and appends a filename attribute holding the copy's
        // path, and the File itself is the value.
        helper.addParameter("file0\";filename=\"" + licenseName, new File(licenseName));
        String certificateName = dir.getPath() + "/" + System.currentTimeMillis() + "_1." + suffix(cirtificatePath);
        FileUtil.copyFile(cirtificatePath, certificateName);
        helper.addParameter("file1\";filename=\"" + certificateName, new File(certificateName));
        addSubscription(MineApiFactory.addAuth(helper.builder())
                .subscribe(response -> {
                    ToastUtils.showShort(response.msg);
                    // The cache folder is removed as soon as any reply arrives; only code 200 also
                    // closes the page, while other codes just show the message.
                    FileUtils.deleteFileAndFoder(dir.getPath());
                    if (response.code == 200) {
                        pop();
                    }
                }, e -> Log.i(TAG, "accept: " + e)));
    }

    /**
     * Returns the text after the last dot, e.g. a/b/photo.jpg gives jpg; a path with no dot comes
     * back whole.
     */
    private static String suffix(String path) {
        String[] split = path.split("\\.");
        return split[split.length - 1];
    }
}
