/*
 * Builds a certification request from two dependent spinners and two picked images, then uploads
 * them as one multipart request. onLazyInitView starts getData1. Its response fills the type
 * spinner and calls getData2 for the first entry, and each later type selection calls getData2
 * again to refill the level spinner. Tapping an image slot requests storage or media permissions,
 * then opens the picker with a request code that onActivityResult uses to store the path for that
 * slot. The right navigation button runs createTeam, which needs licensePath to be set.
 */
package com.garteren.uav.module.mine.business.change;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import cc.shinichi.library.tool.file.FileUtil;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.garteren.uav.R;
import com.garteren.uav.bean.WheelBean;
import com.garteren.uav.common.BaseFragment;
import com.garteren.uav.module.circletwo.api.CircleTwoApiFactory;
import com.garteren.uav.module.circletwo.bean.TypeBean;
import com.garteren.uav.module.mine.api.MineApiFactory;
import com.garteren.uav.util.GlideUtil;
import com.garteren.uav.util.LoginUtil;
import com.garteren.uav.util.UploadHelper;
import com.garteren.uav.util.Utils;
import com.garteren.uav.widget.NavigationLayout;
import com.garteren.uav.widget.spinner.NiceSpinner;
import com.garteren.uav.widget.spinner.OnSpinnerItemSelectedListener;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.rayhahah.rbase.base.RBasePresenter;
import com.rayhahah.rbase.utils.base.FileUtils;
import com.rayhahah.rbase.utils.base.ToastUtils;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AsfcFragment extends BaseFragment implements OnSpinnerItemSelectedListener, View.OnClickListener {
    private static final String TAG = "AsfcFragment";
    private NavigationLayout mNavigation;
    private NiceSpinner mSpinnerType;
    private NiceSpinner mSpinnerLevel;
    private ImageView mImgLicense;
    private ImageView mImgLookLicense;
    private ImageView mImgCertification;
    private ImageView mImgLookCertification;
    /**
     * Display names for the type spinner (data1) and level spinner (data2), in the same order as
     * the response data; each list is cleared before it is refilled.
     */
    List<String> data1 = new ArrayList<>();
    List<String> data2 = new ArrayList<>();
    /**
     * Last type response from getData1; it stays null until that response arrives, so
     * onItemSelected checks it before indexing.
     */
    private TypeBean typeBean = null;
    /**
     * The two request codes tell onActivityResult which slot a picker result belongs to: the
     * required license or the optional certificate.
     */
    private static final int REQUST_CODE_LISENCE = 10000;
    private static final int REQUST_CODE_CIRTIFICATE = 10001;
    /**
     * Preview paths for the two look buttons; they are only assigned in onLazyInitView, from a
     * bundled drawable.
     */
    private String bigImgLi;
    private String bigImgCer;
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * licensePath must be set before createTeam will upload; cirtificatePath is added only when
     * present.
     */
    private String licensePath;
    private String cirtificatePath;
    private LocalMedia media;

    @Override
    protected int setFragmentLayoutRes() {
        return R.layout.fragment_asfc_auth;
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
        mImgLicense = mRootView.findViewById(R.id.img_license);
        mImgLookLicense = mRootView.findViewById(R.id.img_look_license);
        mImgCertification = mRootView.findViewById(R.id.img_certification);
        mImgLookCertification = mRootView.findViewById(R.id.img_look_certification);
        // Both spinners share this listener, but onItemSelected acts only on the type spinner.
        mSpinnerType.setOnSpinnerItemSelectedListener(this);
        mSpinnerLevel.setOnSpinnerItemSelectedListener(this);
        mImgLicense.setOnClickListener(this);
        mImgCertification.setOnClickListener(this);
        mImgLookCertification.setOnClickListener(this);
        mImgLookLicense.setOnClickListener(this);


        mNavigation.setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop();
            }
        });
        mNavigation.setRightClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createTeam();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Both image slots follow the same permission steps and differ only in the request code
        // passed to the picker.
        int id = v.getId();
        if (id == R.id.img_license) {
            // On Android 11 (API 30) and above, without all-files access the user is sent to the
            // system settings screen; request code 2 has no case in onActivityResult, so the user
            // taps the slot again after granting.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
                if (!Environment.isExternalStorageManager()) {
                    Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                    intent.setData(Uri.parse("package:" + getActivity().getPackageName()));
                    startActivityForResult(intent, 2);
                } else {
                    // With all-files access, the media read permissions are requested; the picker
                    // opens only when every one is granted, otherwise a toast asks the user to
                    // enable file access in settings.
                    XXPermissions.with(this)
                            .permission("android.permission.READ_MEDIA_IMAGES")
                            .permission("android.permission.READ_MEDIA_VIDEO")
                            .permission("android.permission.READ_MEDIA_AUDIO")
                            .permission("android.permission.READ_MEDIA_VISUAL_USER_SELECTED")
                            .request(new OnPermissionCallback() {
                                @Override
                                public void onGranted(List<String> permissions, boolean all) {
                                    if (all) {
                                        LoginUtil.picChoose(AsfcFragment.this, 1, null, REQUST_CODE_LISENCE);
                                    } else {
                                        ToastUtils.showShort("请前往手机设置打开文件读取权限");
                                    }
                                }
                            });
                }

            } else {
                // Below Android 11, only MANAGE_EXTERNAL_STORAGE is requested before the picker
                // opens for one image.
                XXPermissions.with(this)
                        .permission("android.permission.MANAGE_EXTERNAL_STORAGE")
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                if (all) {
                                    LoginUtil.picChoose(AsfcFragment.this, 1, null, REQUST_CODE_LISENCE);
                                } else {
                                    ToastUtils.showShort("请前往手机设置打开文件读取权限");
                                }
                            }
                        });
            }


        } else if (id == R.id.img_certification) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
                if (!Environment.isExternalStorageManager()) {
                    Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                    intent.setData(Uri.parse("package:" + getActivity().getPackageName()));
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
                                        LoginUtil.picChoose(AsfcFragment.this, 1, null, REQUST_CODE_CIRTIFICATE);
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
                                    LoginUtil.picChoose(AsfcFragment.this, 1, null, REQUST_CODE_CIRTIFICATE);
                                } else {
                                    ToastUtils.showShort("请前往手机设置打开文件读取权限");
                                }
                            }
                        });
            }

        } else if (id == R.id.img_look_certification || id == R.id.tv_look_certification) {
            LoginUtil.showBigpic(mContext, bigImgCer);
        } else if (id == R.id.tv_look_license || id == R.id.img_look_license) {
            LoginUtil.showBigpic(mContext, bigImgLi);
        }
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        getData1();
        // The drawable is decoded and written out through FileUtils so that showBigpic, which
        // takes a path, can display it.
        bigImgLi = FileUtils.bitmapToStringPath(mContext, BitmapFactory.decodeResource(mContext.getResources(), R.drawable.icon_afc));
        bigImgCer = FileUtils.bitmapToStringPath(mContext, BitmapFactory.decodeResource(mContext.getResources(), R.drawable.icon_afc));
    }

    @Override
    public void onItemSelected(NiceSpinner parent, View view, int position, long id) {
        // The position indexes typeBean's data directly because data1 was built in the same order;
        // for example, picking the third type (position 2) loads levels for getData().get(2).u_id.
        if (parent == mSpinnerType && typeBean != null && typeBean.getData().size() > 0) {
            getData2(typeBean.getData().get(position).u_id);

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick changes nothing, so any earlier path and preview remain.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUST_CODE_LISENCE:
                    // Only the first selected item is used, matching the single-image count passed
                    // to picChoose.
                    selectList = PictureSelector.obtainSelectorList(data);
                    if (selectList.size() > 0) {
                        media = selectList.get(0);
                        // The real file-system path is kept because createTeam copies the file
                        // from it.
                        licensePath = selectList.get(0).getRealPath();
                        GlideUtil.load(getActivity(), media.getRealPath(), mImgLicense);
                    }
                    break;
                case REQUST_CODE_CIRTIFICATE:
                    selectList = PictureSelector.obtainSelectorList(data);
                    if (selectList.size() > 0) {
                        media = selectList.get(0);
                        cirtificatePath = selectList.get(0).getRealPath();
                        GlideUtil.load(getActivity(), media.getRealPath(), mImgCertification);
                    }
                    break;
            }
        }
    }

    public void createTeam() {
        if (Utils.isNullString(licensePath)) {
            ToastUtils.showShort("请上传飞行执照");
            return;
        }

        // The helper is a shared instance, so clear() drops parameters left over from any earlier
        // build before new ones are added.
        UploadHelper helper = UploadHelper.getInstance();
        helper.clear();
        // type is fixed at "2"; model and grade are sent as the spinners' displayed text, not as
        // ids.
        helper.addParameter("uid", LoginUtil.getUid())
                .addParameter("type", "2")
                .addParameter("model", mSpinnerType.getSelectedItem())
                .addParameter("grade", mSpinnerLevel.getSelectedItem());
        // picked images are copied under a timestamped name into a cache folder, which is removed after upload
        File files = new File(Environment.getExternalStorageDirectory(), "HpwCache");
        if (!files.exists()) {
            files.mkdir();
        }
        // The extension is the text after the last dot; for example, "/sdcard/DCIM/a.b.jpg" gives
        // "jpg", and the copy is named "<current millis>.jpg".
        String[] results = licensePath.split("\\.");
        String fileName = System.currentTimeMillis() + "." + results[results.length - 1];
        FileUtil.copyFile(licensePath, files.getPath() + "/" + fileName);
        File f1 = new File(files.getPath() + "/" + fileName);
        // The key closes the part name file0 and appends a filename attribute in multipart header
        // syntax, carrying the copied file's path.
        helper.addParameter("file0\";filename=\"" + files.getPath() + "/" + fileName, f1);
        if (!Utils.isNullString(cirtificatePath)) {
            String[] results2 = cirtificatePath.split("\\.");
            String fileName2 = System.currentTimeMillis() + "." + results2[results2.length - 1];
            FileUtil.copyFile(cirtificatePath, files.getPath() + "/" + fileName2);
            File f2 = new File(files.getPath() + "/" + fileName2);
            helper.addParameter("file1\";filename=\"" + files.getPath() + "/" + fileName2, f2);
        }

        // The cache folder is deleted whenever a response arrives, whatever its code, but the
        // screen closes only on code 200; on an error the failure is only logged and the copies
        // stay in the folder.
        addSubscription(MineApiFactory.addAuth(helper.builder())
                .subscribe(response -> {
                    ToastUtils.showShort(response.msg);
                    FileUtils.deleteFileAndFoder(files.getPath());
                    if (response.code == 200)
                        pop();
                }, e -> Log.i(TAG, "accept: " + e)));
    }

    /**
     * Loads the "model" list that feeds the type spinner and, through its first entry, the level
     * spinner.
     */
    void getData1() {
        addSubscription(CircleTwoApiFactory.getWheelData("model").subscribe(new Consumer<TypeBean>() {
            @Override
            public void accept(TypeBean typeBean) throws Exception {
                // The response is stored before the code check, so onItemSelected sees it even
                // when the code is not 200.
                AsfcFragment.this.typeBean = typeBean;
                if (typeBean.getCode() == 200) {
                    // A successful load also deletes the upload cache folder, removing copies left
                    // behind by an earlier failed upload.
                    File files = new File(Environment.getExternalStorageDirectory(), "HpwCache");
                    FileUtils.deleteFileAndFoder(files.getPath());
                    data1.clear();
                    for (WheelBean bean : typeBean.getData()) {
                        data1.add(bean.name);
                    }
                    mSpinnerType.attachDataSource(data1);
                    // Loads the levels for the first type so the level spinner is filled for the
                    // default selection.
                    getData2(typeBean.getData().get(0).u_id);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        }));
    }

    /**
     * Requests the level list whose grade_two parent is the given type id; on a non-200 code the
     * level spinner keeps its previous items.
     */
    void getData2(int id) {
        Map<String, Object> params = new HashMap<>();
        params.put("type", "grade_two");
        params.put("grade_two", id);
        addSubscription(CircleTwoApiFactory.getAsfcData(params).subscribe(new Consumer<TypeBean>() {
            @Override
            public void accept(TypeBean typeBean) throws Exception {
                if (typeBean.getCode() == 200) {
                    data2.clear();
                    for (WheelBean bean : typeBean.getData()) {
                        data2.add(bean.name);
                    }
                    mSpinnerLevel.attachDataSource(data2);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        }));
    }
}
