/*
 * Adds one qualification entry: the user picks a single image and types a description, and the add
 * button uploads both through addZizhi. Image picking uses the same permission check and chooser
 * as the shop info screen, and its result arrives in onActivityResult as `media`. On a 200 reply
 * the fragment pops back, and ZizhiManageFragment reloads its list when it becomes visible again.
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

import com.allen.library.SuperButton;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.garteren.uav.R;
import com.garteren.uav.bean.SimpleResponse;
import com.garteren.uav.common.BaseFragment;
import com.garteren.uav.module.mine.api.MineApiFactory;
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
 * 添加资质
 */
public class ZizhiAddFragment extends BaseFragment implements View.OnClickListener {
    private NavigationNoMargin mNavigation;
    private TextView mTvTitle;
    private ImageView mImgAdd;
    private SuperButton mBtnAdd;
    private EditText mEtInput;
    /**
     * Must be set before changeInfo will build a request, because the upload always carries a file
     * part.
     */
    private LocalMedia media;
    private List<LocalMedia> selectList = new ArrayList<>();

    public ZizhiAddFragment(){}
    @Override
    public void initView(Bundle savedInstanceState) {
        mNavigation = (NavigationNoMargin) mRootView.findViewById(R.id.navigation);
        mNavigation.setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop();
            }
        });
        mTvTitle = (TextView) mRootView.findViewById(R.id.tv_title);
        mImgAdd = (ImageView) mRootView.findViewById(R.id.img_add);
        mBtnAdd = (SuperButton) mRootView.findViewById(R.id.btn_add);
        mImgAdd.setOnClickListener(this::onClick);
        // Both the image and the button are routed to the shared onClick switch by view id.
        mBtnAdd.setOnClickListener(this::onClick);
        mEtInput = (EditText) mRootView.findViewById(R.id.et_input);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_add:
                changeInfo();
                break;
            case R.id.img_add:
                // On API 30 and up, the media permissions are requested only when all-files access
                // is already granted; otherwise the app's settings page is opened. Older versions
                // request MANAGE_EXTERNAL_STORAGE instead.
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
                                        // Opens the chooser only when every requested permission
                                        // was granted; a partial grant shows a toast.
                                        if (all) {
                                            LoginUtil.picChoose(ZizhiAddFragment.this, 1, null, 1);
                                        } else {
                                            ToastUtils.showShort("请前往手机设置打开文件读取权限");
                                        }
                                    }
                                });
                    } else {
                        Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                        Uri uri = Uri.parse("package:" + getActivity().getPackageName());
                        intent.setData(uri);
                        startActivityForResult(intent, 2);
                    }
                } else {
                    XXPermissions.with(this)
                            .permission(Permission.MANAGE_EXTERNAL_STORAGE)
                            .request(new OnPermissionCallback() {
                                @Override
                                public void onGranted(List<String> permissions, boolean all) {
                                    if (all) {
                                        LoginUtil.picChoose(ZizhiAddFragment.this, 1, null, 1);
                                    } else {
                                        ToastUtils.showShort("请前往手机设置打开文件读取权限");
                                    }
                                }
                            });
                }
                break;
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK result is parsed as a chooser selection. Only the first item is kept and
        // previewed, and an empty selection keeps the previous image.
        if (resultCode == RESULT_OK) {
            selectList = PictureSelector.obtainSelectorList(data);
            if (selectList.size() > 0) {
                media = selectList.get(0);
                GlideUtil.load(getActivity(), media.getRealPath(), mImgAdd);
            }
        }
    }

    private void changeInfo() {
        // Stops with a toast when no image is picked, so no request goes out and the helper is
        // left untouched.
        if (media == null) {
            ToastUtils.showShort("请先选择图片");
            return;
        }
        //创建单例对象
        UploadHelper helper = UploadHelper.getInstance();
        // The shared UploadHelper singleton still holds the last request's parameters, so it is
        // cleared before this request is built.
        helper.clear();  //清空所有数据
        helper.addParameter("sid", LoginUtil.getTid())
                .addParameter("describe", mEtInput.getText().toString())
        ;
        // The picked image is copied into HpwCache under the external storage root, and the folder
        // is created when it is absent.
        File file = new File(Environment.getExternalStorageDirectory(), "HpwCache");
        if (!file.exists()) {
            file.mkdir();
        }
        // The new name keeps the text after the last dot as the extension. For example, "a.b.png"
        // splits into ["a", "b", "png"] and becomes <millis>.png.
        String[] chinarr = media.getFileName().split("\\.");
        int chinalength = chinarr.length;
        String source = System.currentTimeMillis() + "." + chinarr[chinalength - 1];
        FileUtil.copyFile(media.getRealPath(), file.getPath() + "/" + source);
        File temp = new File(file.getPath() + "/" + source);
        // A single file part with index 0. The key carries a filename segment built from the
        // copied file's path, and the value is that copy.
        helper.addParameter("file" + 0 + "\";filename=\"" + file.getPath() + "/" + source, temp);
        //执行请求
        addSubscription(MineApiFactory.addZizhi(helper.builder())
                .subscribe(new Consumer<SimpleResponse>() {
                    @Override
                    public void accept(SimpleResponse simpleResponse) throws Exception {
                        // Only a 200 code pops this screen. Any other code shows the server
                        // message and keeps the picked image and text for another attempt.
                        if (simpleResponse.code == 200) {
                            ToastUtils.showShort(simpleResponse.msg);
                            pop();
                        } else {
                            ToastUtils.showShort(simpleResponse.msg);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors are only logged; the user stays on the screen with the inputs
                        // intact.
                        RLog.e(throwable);
                    }
                }));
    }

    @Override
    protected int setFragmentLayoutRes() {
        return R.layout.fragment_zizhi_add;
    }

    @Override
    protected RBasePresenter getPresenter() {
        return null;
    }
}
