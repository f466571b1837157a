/*
 * Shows the shop's saved details from the bean passed to newInstance and lets the user switch
 * between a read-only view and editing with the navigation bar's right button. The `state` field
 * records the mode. The first tap enables the inputs; the next tap disables them and calls
 * changeInfo. changeInfo sends the text fields, the city id and any newly picked license image as
 * one upload request. Tapping the image checks storage permissions, then opens the picture
 * chooser, whose result comes back through onActivityResult into `media`. The city picker rewrites
 * both the city label and `cityId`.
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
import com.garteren.uav.bean.SimpleResponse;
import com.garteren.uav.common.BaseFragment;
import com.garteren.uav.location.AddressPickTask;
import com.garteren.uav.module.mine.api.MineApiFactory;
import com.garteren.uav.module.shop.bean.ShopInfoBean;
import com.garteren.uav.util.GlideUtil;
import com.garteren.uav.util.LoginUtil;
import com.garteren.uav.util.UploadHelper;
import com.garteren.uav.widget.flow.NavigationNoMargin;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.rayhahah.rbase.base.RBasePresenter;
import com.rayhahah.rbase.utils.base.ToastUtils;
import com.rayhahah.rbase.utils.useful.RLog;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 企业信息
 */
public class ShopInfoNoEditFragment extends BaseFragment implements View.OnClickListener {
    private NavigationNoMargin mNavigation;
    private EditText mEtName;
    private EditText mEtTel;
    private TextView mTvCityChoose;
    private EditText mEtAddress;
    private ImageView mImgAdd;
    /**
     * Stays null until the chooser returns at least one item; changeInfo attaches a file only when
     * it is set.
     */
    private LocalMedia media;
    private EditText mEtInputContent;
    /**
     * Read from the "data" argument in initView, so the fragment has to be built through
     * newInstance.
     */
    private ShopInfoBean.DataBean mDataBean = null;
    /**
     * 0 means read-only and 1 means editing. The right-button handler reads it to decide whether
     * to start editing or to save, and startEditing sets it to 1.
     */
    private int state = 0;
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Starts as the stored city id turned into a string, so a save without a new pick resends the
     * old id. A pick replaces it with the chosen city's area id.
     */
    private String cityId;

    public ShopInfoNoEditFragment() {
    }

    /**
     * Stores the bean under the "data" key that initView reads back with getArguments(), so a
     * fragment built with the bare constructor has no bean to show.
     */
    public static ShopInfoNoEditFragment newInstance(ShopInfoBean.DataBean mDataBean) {
        Bundle args = new Bundle();
        args.putSerializable("data", mDataBean);
        ShopInfoNoEditFragment fragment = new ShopInfoNoEditFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mDataBean = (ShopInfoBean.DataBean) getArguments().getSerializable("data");
        cityId = String.valueOf(mDataBean.getCity_id());
        mNavigation = (NavigationNoMargin) mRootView.findViewById(R.id.navigation);
        mNavigation.setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop();
            }
        });
        mEtName = (EditText) mRootView.findViewById(R.id.et_name);
        mEtTel = (EditText) mRootView.findViewById(R.id.et_tel);
        mTvCityChoose = (TextView) mRootView.findViewById(R.id.tv_city_choose);
        mEtAddress = (EditText) mRootView.findViewById(R.id.et_address);
        mImgAdd = (ImageView) mRootView.findViewById(R.id.img_add);
        // The method reference sends the tap to this class's onClick switch, which opens the
        // permission and chooser flow for the img_add id.
        mImgAdd.setOnClickListener(this::onClick);
        mEtInputContent = (EditText) mRootView.findViewById(R.id.et_input_content);

        mEtName.setText(mDataBean.getFull_name());
        mEtTel.setText(mDataBean.getPhone());
        mTvCityChoose.setText(mDataBean.getCity_name());
        mEtAddress.setText(mDataBean.getAddress());
        mEtInputContent.setText(mDataBean.getResume());
        // Shows the saved license image; a picked image later replaces it in onActivityResult.
        GlideUtil.loadSimple(mContext,mDataBean.getLicense(),mImgAdd);

        mTvCityChoose.setOnClickListener(this::onClick);
        mNavigation.setRightClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On the first tap state is 0, so editing starts. In edit mode the tap saves
                // instead, and the inputs are locked before the request goes out.
                if (state == 0) {
                    startEditing();

                } else {
                    mNavigation.setRightText("修改");
                    state = 0;
                    mEtName.setEnabled(false);
                    mEtInputContent.setEnabled(false);
                    mEtAddress.setEnabled(false);
                    mEtTel.setEnabled(false);
                    mTvCityChoose.setEnabled(false);
                    // If the request fails, its error handler calls startEditing again, so the
                    // typed values stay on screen and can be resubmitted.
                    changeInfo();

                }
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
                // On API 30 and up, the media permissions are requested only once all-files access
                // is already granted; otherwise the user is sent to the settings page for this
                // package. Below API 30, MANAGE_EXTERNAL_STORAGE is requested through
                // XXPermissions.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    if (Environment.isExternalStorageManager()) {
                        XXPermissions.with(this)
                                .permission(Permission.READ_MEDIA_IMAGES)
                                .permission(Permission.READ_MEDIA_VIDEO)
                                .permission(Permission.READ_MEDIA_AUDIO)
                                .permission(Permission.READ_MEDIA_VISUAL_USER_SELECTED)
                                .request(new OnPermissionCallback() {
                                    @Override
                                    public void onGranted(List<String> permissions, boolean all) {
                                        // `all` is true only when every requested permission was
                                        // granted. A partial grant shows a toast instead of
                                        // opening the chooser.
                                        if (all) {
                                            LoginUtil.picChoose(ShopInfoNoEditFragment.this, 1, null, 1);
                                        } else {
                                            ToastUtils.showShort("请前往手机设置打开文件读取权限");
                                        }
                                    }
                                });
                    } else {
                        Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                        Uri uri = Uri.parse("package:" + getActivity().getPackageName());
                        intent.setData(uri);
                        // Coming back from this settings screen does not open the chooser; the
                        // next tap on the image checks the access again.
                        startActivityForResult(intent, 2);
                    }
                } else {
                    XXPermissions.with(this)
                            .permission(Permission.MANAGE_EXTERNAL_STORAGE)
                            .request(new OnPermissionCallback() {
                                @Override
                                public void onGranted(List<String> permissions, boolean all) {
                                    if (all) {
                                        LoginUtil.picChoose(ShopInfoNoEditFragment.this, 1, null, 1);
                                    } else {
                                        ToastUtils.showShort("请前往手机设置打开文件读取权限");
                                    }
                                }
                            });
                }
                break;
        }
    }


    /**
     * The county column is hidden, so the label becomes "province-city" and only the city's area
     * id is kept for the save.
     */
    private void showAddress() {
        AddressPickTask task = new AddressPickTask(getActivity());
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
        // The task starts with two fixed names; the value that is saved comes only from the
        // onAddressPicked callback.
        task.execute("江苏", "苏州市");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK result is read as a chooser result, whatever the request code. Only the
        // first selected item is kept, and an empty list leaves the earlier `media` unchanged.
        if (resultCode == RESULT_OK) {
            selectList = PictureSelector.obtainSelectorList(data);
            if (selectList.size() > 0) {
                media = selectList.get(0);
                GlideUtil.load(getActivity(), media.getRealPath(), mImgAdd);
            }
        }
    }

    /**
     * Builds the upload from the current input text and the fragment's `cityId`, then subscribes
     * to changeShopMainInfo.
     */
    private void changeInfo() {
        //创建单例对象
        UploadHelper helper = UploadHelper.getInstance();
        // UploadHelper is a shared singleton also used by ZizhiAddFragment, so it is cleared first
        // to keep parameters from an earlier upload out of this request.
        helper.clear();  //清空所有数据
        helper.addParameter("sid", LoginUtil.getTid())
                .addParameter("full_name", mEtName.getText().toString())
                .addParameter("phone", mEtTel.getText().toString())
                .addParameter("city_id", cityId)
                .addParameter("address", mEtAddress.getText().toString())
                .addParameter("resume", mEtInputContent.getText().toString());
        // The picked file is copied into an HpwCache folder under the external storage root, which
        // is created here if it is missing.
        File file = new File(Environment.getExternalStorageDirectory(), "HpwCache");
        if (!file.exists()) {
            file.mkdir();
        }
        if(media!=null){
            // The extension is the text after the last dot. For example, "IMG_01.jpg" splits into
            // ["IMG_01", "jpg"], giving a name like 1234567890123.jpg. A name with no dot splits
            // into one element, so the whole name is used as the extension.
            String[] chinarr = media.getFileName().split("\\.");
            int chinalength = chinarr.length;
            String source = System.currentTimeMillis() + "." + chinarr[chinalength - 1];
            // The upload sends the renamed copy at the cache path, not the chooser's original
            // file.
            FileUtil.copyFile(media.getRealPath(), file.getPath() + "/" + source);
            File temp = new File(file.getPath() + "/" + source);
            // The part key has a filename segment spliced into it after "file0", so the copied
            // file's path travels in the key along with the File value.
            helper.addParameter("file" + 0 + "\";filename=\"" + file.getPath() + "/" + source, temp);
        }
        //执行请求
        addSubscription(MineApiFactory.changeShopMainInfo(helper.builder())
                .subscribe(new Consumer<SimpleResponse>() {
                    @Override
                    public void accept(SimpleResponse simpleResponse) throws Exception {
                        // Both branches show the server's message. On success the inputs stay
                        // locked and nothing is reloaded.
                        if (simpleResponse.code == 200) {
                            ToastUtils.showShort(simpleResponse.msg);
                        } else {
                            ToastUtils.showShort(simpleResponse.msg);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        RLog.e(throwable);
                        ToastUtils.showShort("保存失败，请重试");
                        // Returns to edit mode after a network or parsing error, so the user can
                        // retry without typing everything again.
                        startEditing();
                    }
                }));
    }

    /**
     * Unlocks the five inputs that the right-button handler locks and relabels the button so the
     * next tap saves. The image stays tappable in both modes.
     */
    private void startEditing() {
        state = 1;
        mNavigation.setRightText("保存");
        mEtName.setEnabled(true);
        mEtInputContent.setEnabled(true);
        mEtAddress.setEnabled(true);
        mTvCityChoose.setEnabled(true);
        mEtTel.setEnabled(true);
    }

    @Override
    protected int setFragmentLayoutRes() {
        return R.layout.act_shop_info_manage_no_edit;
    }

    @Override
    protected RBasePresenter getPresenter() {
        // No presenter is used; requests go straight through MineApiFactory and are registered
        // with addSubscription.
        return null;
    }
}
