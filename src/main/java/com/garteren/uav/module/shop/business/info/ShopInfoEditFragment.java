/*
 * Collects a shop's company details for first entry (name, phone, city, address, an image and an
 * optional text) and uploads them. The city comes from a picker that fills cityId. The image comes
 * from a media picker whose result arrives in onActivityResult and is stored in media. Saving from
 * the navigation bar checks the required fields, copies the chosen image into a cache folder under
 * a new name and sends everything as one multipart upload; a 200 reply closes the screen.
 */
package com.garteren.uav.module.shop.business.info;

import static android.app.Activity.RESULT_OK;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cc.shinichi.library.tool.file.FileUtil;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.garteren.uav.R;
import com.garteren.uav.common.BaseFragment;
import com.garteren.uav.location.AddressPickTask;
import com.garteren.uav.module.mine.api.MineApiFactory;
import com.garteren.uav.util.GlideUtil;
import com.garteren.uav.util.LoginUtil;
import com.garteren.uav.util.UploadHelper;
import com.garteren.uav.util.Utils;
import com.garteren.uav.widget.flow.NavigationNoMargin;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.rayhahah.rbase.base.RBasePresenter;
import com.rayhahah.rbase.utils.base.ToastUtils;
import com.rayhahah.rbase.utils.useful.RLog;

import java.io.File;
import java.util.List;

/**
 * 企业信息（首次填写）
 */
public class ShopInfoEditFragment extends BaseFragment implements View.OnClickListener {
    private NavigationNoMargin mNavigation;
    private EditText mEtName;
    private EditText mEtTel;
    private TextView mTvCityChoose;
    private EditText mEtAddress;
    private ImageView mImgAdd;
    private EditText mEtInputContent;
    /**
     * First item from the media selector; null until a picture is chosen, and addInfo refuses to
     * save while it is null.
     */
    private LocalMedia media;
    /**
     * Area id of the picked city; it stays null until a city is chosen, and addInfo refuses to
     * save while it is null.
     */
    private String cityId;

    @Override
    public void initView(Bundle savedInstanceState) {
        mNavigation = mRootView.findViewById(R.id.navigation);
        mEtName = mRootView.findViewById(R.id.et_name);
        mEtTel = mRootView.findViewById(R.id.et_tel);
        mTvCityChoose = mRootView.findViewById(R.id.tv_city_choose);
        mEtAddress = mRootView.findViewById(R.id.et_address);
        mImgAdd = mRootView.findViewById(R.id.img_add);
        mEtInputContent = mRootView.findViewById(R.id.et_input_content);
        mImgAdd.setOnClickListener(this);
        mTvCityChoose.setOnClickListener(this);
        mNavigation.setTitle("企业信息");
        mNavigation.setRightText("保存");
        mNavigation.setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop();
            }
        });
        mNavigation.setRightClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addInfo();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_city_choose:
                showAddress();
                break;
            case R.id.img_add:
                choosePic();
                break;
        }
    }

    private void choosePic() {
        // On Android 11 and later, all-files access is needed before the picker opens. Without it,
        // the system settings page for that access is opened under request code 2, which
        // onActivityResult does not handle, so the user has to tap the image again after granting
        // it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (Environment.isExternalStorageManager()) {
                // With all-files access, the media read permissions are requested, and the picker
                // opens only when every one of them is granted; otherwise a toast points to the
                // phone settings.
                XXPermissions.with(this)
                        .permission(Permission.READ_MEDIA_IMAGES)
                        .permission(Permission.READ_MEDIA_VIDEO)
                        .permission(Permission.READ_MEDIA_AUDIO)
                        .permission(Permission.READ_MEDIA_VISUAL_USER_SELECTED)
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                if (all) {
                                    LoginUtil.picChoose(ShopInfoEditFragment.this, 1, null, 1);
                                } else {
                                    ToastUtils.showShort("请前往手机设置打开文件读取权限");
                                }
                            }
                        });
            } else {
                Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                intent.setData(Uri.parse("package:" + getActivity().getPackageName()));
                startActivityForResult(intent, 2);
            }
        } else {
            // Below Android 11, the manage-storage permission is requested through the same
            // callback pattern before the picker opens.
            XXPermissions.with(this)
                    .permission(Permission.MANAGE_EXTERNAL_STORAGE)
                    .request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            if (all) {
                                LoginUtil.picChoose(ShopInfoEditFragment.this, 1, null, 1);
                            } else {
                                ToastUtils.showShort("请前往手机设置打开文件读取权限");
                            }
                        }
                    });
        }
    }

    private void showAddress() {
        AddressPickTask task = new AddressPickTask(getActivity());
        // Only province and city are picked, so the county argument of the callback is ignored.
        task.setHideCounty(true);
        task.setCallback(new AddressPickTask.Callback() {
            @Override
            public void onAddressInitFailed() {
                ToastUtils.showShort("数据初始化失败");
            }

            @Override
            public void onAddressPicked(Province province, City city, County county) {
                mTvCityChoose.setText(province.getName() + "-" + city.getName());
                cityId = city.getAreaId();
            }
        });
        task.execute("江苏", "苏州市");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1, the code passed to the picker, is read here; a cancelled or empty
        // selection leaves the previous image in place.
        if (resultCode == RESULT_OK && requestCode == 1) {
            List<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
            if (selectList.size() > 0) {
                media = selectList.get(0);
                GlideUtil.load(getActivity(), media.getRealPath(), mImgAdd);
            }
        }
    }

    private void addInfo() {
        // Name, phone, city, address and image are required, while the introduction text may be
        // empty.
        if (Utils.isNullString(mEtName.getText().toString()) || Utils.isNullString(mEtTel.getText().toString())
                || Utils.isNullString(cityId) || Utils.isNullString(mEtAddress.getText().toString()) || media == null) {
            ToastUtils.showShort("请补充完整信息");
            return;
        }
        UploadHelper helper = UploadHelper.getInstance();
        // The helper comes from getInstance, so it is cleared first to keep parameters from an
        // earlier upload out of this request.
        helper.clear();
        helper.addParameter("sid", LoginUtil.getTid())
                .addParameter("full_name", mEtName.getText().toString())
                .addParameter("phone", mEtTel.getText().toString())
                .addParameter("city_id", cityId)
                .addParameter("address", mEtAddress.getText().toString())
                .addParameter("resume", mEtInputContent.getText().toString());
        // The image is copied into a folder named HpwCache at the root of external storage, which
        // is created here if missing.
        File file = new File(Environment.getExternalStorageDirectory(), "HpwCache");
        if (!file.exists()) {
            file.mkdir();
        }
        // The new name keeps only the text after the last dot. For "shop.logo.png" it is the
        // current time in milliseconds plus ".png", and a name without any dot is reused whole as
        // the extension.
        String[] nameParts = media.getFileName().split("\\.");
        String source = System.currentTimeMillis() + "." + nameParts[nameParts.length - 1];
        FileUtil.copyFile(media.getRealPath(), file.getPath() + "/" + source);
        File temp = new File(file.getPath() + "/" + source);
        // The key closes the quoted part name and appends a filename attribute holding the copy's
        // full path, so the file part carries that name when the key is placed inside a quoted
        // form-data name.
        helper.addParameter("file0\";filename=\"" + file.getPath() + "/" + source, temp);
        addSubscription(MineApiFactory.addShopInfo(helper.builder()).subscribe(response -> {
            // The server message is shown on success and failure alike; only a 200 code closes the
            // screen, and network errors are just logged.
            ToastUtils.showShort(response.msg);
            if (response.code == 200) {
                pop();
            }
        }, throwable -> RLog.e(throwable)));
    }

    @Override
    protected int setFragmentLayoutRes() {
        return R.layout.act_shop_info_manage_no_edit;
    }

    @Override
    protected RBasePresenter getPresenter() {
        return null;
    }
}
