/*
 * Collects a course-creator application: name, phone and WeChat id, the platforms ticked in a
 * three-column checkbox grid, and up to four screenshots. Tapping the add tile goes through
 * requestWritePermission, which can show an explanation dialog and then either opens the
 * all-files-access settings screen or requests media permissions before the picker opens. The
 * picker result comes back through onActivityResult and replaces selectList, which drives both the
 * counter label and the thumbnail grid. On submit, onClick validates the inputs and shows a
 * loading dialog. createTeam then copies each picked file into a cache folder and sends everything
 * as one request through the shared UploadHelper, and it dismisses the loading dialog on every
 * path that ends the attempt.
 */
package com.garteren.uav.module.mine.business.auth;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cc.shinichi.library.tool.file.FileUtil;

import com.allen.library.SuperButton;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.garteren.uav.R;
import com.garteren.uav.adapter.PicAddAdapter;
import com.garteren.uav.bean.SimpleResponse;
import com.garteren.uav.common.BaseActivity;
import com.garteren.uav.module.mine.adapter.CreateCheckAdapter;
import com.garteren.uav.module.mine.bean.CreateCheckBean;
import com.garteren.uav.module.publish.api.PublishApiFactory;
import com.garteren.uav.util.DialogUtil;
import com.garteren.uav.util.LoginUtil;
import com.garteren.uav.util.UploadHelper;
import com.garteren.uav.util.Utils;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.rayhahah.dialoglib.CustomDialog;
import com.rayhahah.rbase.base.RBasePresenter;
import com.rayhahah.rbase.utils.base.StatusBarUtil;
import com.rayhahah.rbase.utils.base.ToastUtils;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CreatorCourseActivity extends BaseActivity implements PicAddAdapter.OnItemClickListener, BaseQuickAdapter.OnItemClickListener, View.OnClickListener {

    private EditText mEtName;
    private EditText mEtPhone;
    private EditText mEtWeiXin;
    private RecyclerView mRlCheck;
    private SuperButton mBtnSubmit;
    private ImageView mLeft;
    private PicAddAdapter mTakePhotoAdapter;
    private CreateCheckAdapter createCheckAdapter;
    private List<CreateCheckBean> mdata = new ArrayList<>();
    /**
     * Platform labels, one checkbox each in this order; the label text itself is what createTeam
     * sends in the "text" parameter.
     */
    private String[] mTitle = {"暂无", "B站", "YouTube", "新片场", "西瓜视频", "腾讯课堂", "网易云课堂", "抖音", "视频号", "其他"};
    private RecyclerView recyclerView;
    private TextView changePicNum;
    /**
     * Passed to the picker in photoAndVideo and matched again in onActivityResult; the two must
     * stay the same.
     */
    private static final int REQUST_CODE_PICTURE = 1001;
    /**
     * Current picks: replaced wholesale by the picker result and shrunk by onItemRemoveClick. Its
     * size feeds the counter label and the submit check.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * The limit of 4 is also hard-coded in the adapter's setMaxSize(4) and in the "/4" counter
     * text, so all three change together.
     */
    private int setMaxSelectNum = 4;

    /**
     * Both outer branches run the same permission flow. The first is taken when READ_MEDIA_IMAGES
     * is marked do-not-ask-again, and it only wraps that flow in an explanation dialog whose
     * confirm button starts it. On Android R and newer without all-files access, the user is sent
     * to the settings screen with request code 2. onActivityResult does not act on that code, so
     * after granting, the user taps the add tile again to reach the picker.
     */
    private void requestWritePermission() {
        if (XXPermissions.isDoNotAskAgainPermissions(this, Permission.READ_MEDIA_IMAGES)) {
            View inflate = View.inflate(this, R.layout.dialog_apply_for_right_share, null);
            TextView textView = inflate.findViewById(R.id.dialog_adv_center_message);
            textView.setText("上传视频、图片功能，需要您同意相机及存储权限");

            final CustomDialog whatRUDialog = new CustomDialog.Builder(CreatorCourseActivity.this)
                    .setView(inflate)
                    .setTouchOutside(true)
                    .setItemWidth(0.8f)
                    .setDialogGravity(Gravity.CENTER)
                    .build();
            whatRUDialog.show();
            inflate.findViewById(R.id.dialog_dis).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    whatRUDialog.dismiss();
                }
            });
            inflate.findViewById(R.id.dialog_sure).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        if (!Environment.isExternalStorageManager()) {
                            Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                            intent.setData(Uri.parse("package:" + getPackageName()));
                            startActivityForResult(intent, 2);
                        } else {
                            // Once all-files access is held, the four media permissions are
                            // requested together; the picker opens only if every one is granted,
                            // otherwise a toast points to system settings.
                            XXPermissions.with(CreatorCourseActivity.this)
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
                        // Below Android R, only MANAGE_EXTERNAL_STORAGE is requested through
                        // XXPermissions, with the same all-or-toast handling.
                        XXPermissions.with(CreatorCourseActivity.this)
                                .permission(Permission.MANAGE_EXTERNAL_STORAGE)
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
                    // Runs right after the settings screen or the request has been started, so the
                    // dialog closes without waiting for the user's answer.
                    whatRUDialog.dismiss();
                }
            });
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (!Environment.isExternalStorageManager()) {
                    Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                    intent.setData(Uri.parse("package:" + getPackageName()));
                    startActivityForResult(intent, 2);
                } else {
                    XXPermissions.with(CreatorCourseActivity.this)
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
                XXPermissions.with(CreatorCourseActivity.this)
                        .permission(Permission.MANAGE_EXTERNAL_STORAGE)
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
        }
    }


    public void createTeam() {
        // Resets the shared helper first so this request starts from an empty parameter set.
        UploadHelper.getInstance()
                .clear();
        StringBuffer stringBuffer = new StringBuffer();
        // Joins the ticked labels, each followed by a comma. For example, ticking the second and
        // fourth boxes gives "X,Y,", and the substring below drops the last character to send
        // "X,Y".
        for (CreateCheckBean data : createCheckAdapter.getData()) {
            if (data.isCheck()) {
                stringBuffer.append(data.getText() + ",");
            }
        }

        // An empty buffer means no platform was ticked. onClick has already shown the loading
        // dialog, so this early exit has to dismiss it.
        if (Utils.isNullString(stringBuffer.toString())) {
            DialogUtil.dismissDialog(true);
            ToastUtils.showShort("请选择发布过课程的平台");
            return;
        }
        UploadHelper.getInstance()
                .addParameter("uid", LoginUtil.getUid())
                .addParameter("phone", mEtPhone.getText().toString())
                .addParameter("text", stringBuffer.substring(0, stringBuffer.length() - 1))
                .addParameter("name", mEtName.getText().toString())
                .addParameter("type", "1")
                .addParameter("state", "1")
                .addParameter("wechat", mEtWeiXin.getText().toString());
        // Copies go into a "HpwCache" folder at the external storage root; mkdir creates only that
        // one level.
        File file = new File(Environment.getExternalStorageDirectory(), "HpwCache");
        if (!file.exists()) {
            file.mkdir();
        }
        if (selectList.size() > 0) {
            for (int i = 0; i < selectList.size(); i++) {
                // Name is current millis, "_", the index, then whatever Utils.getExtension returns
                // for the original name. At 1700000000000 ms with index 1, that gives
                // "1700000000000_1" plus the extension; the index keeps names distinct when the
                // millisecond repeats inside the loop.
                String time = System.currentTimeMillis() + "_" + i + Utils.getExtension(selectList.get(i).getFileName());
                FileUtil.copyFile(selectList.get(i).getRealPath(), file.getPath() + "/" + time);
                File upertiseFile = new File(file.getPath() + "/" + time);
                // The key carries a closing quote and a filename attribute, so for i = 0 it reads
                // file0";filename="<cache path>/<copied name>, giving each part its own name and
                // file name.
                UploadHelper.getInstance().addParameter("file" + i + "\";filename=\"" + file.getPath() + "/" + time, upertiseFile);
            }
        }

        // On success the dialog is dismissed and the server message is shown; the screen finishes
        // only on code 200, so other codes leave the form filled for another try. Errors dismiss
        // the dialog and are only logged.
        addSubscription(PublishApiFactory.CollegeMemberApply(UploadHelper.getInstance().builder()).subscribe(new Consumer<SimpleResponse>() {
            @Override
            public void accept(SimpleResponse simpleResponse) throws Exception {
                DialogUtil.dismissDialog(true);
                ToastUtils.showShort(simpleResponse.msg);
                if (simpleResponse.code == 200) {
                    finish();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                DialogUtil.dismissDialog(true);
                Log.i("TAG", "accept: " + throwable);
            }
        }));
    }

    @Override
    public void onItemAddClick() {
        // The add tile always goes through the permission flow instead of opening the picker
        // directly.
        requestWritePermission();
    }

    @Override
    public void onItemRemoveClick(int position) {
        // Removes by adapter position, which assumes the adapter shows selectList in the same
        // order; the counter and grid are then refreshed.
        selectList.remove(position);
        changeState();
        mTakePhotoAdapter.notifyDataSetChanged();
    }

    private void changeState() {
        // Both branches produce the same text when the list is empty; the null check matters
        // because selectList is reassigned from the picker result.
        if (selectList != null && selectList.size() > 0) {
            changePicNum.setText("上传个人主页截图(航拍网或其他平台" + selectList.size() + "/4):");
        } else {
            changePicNum.setText("上传个人主页截图(航拍网或其他平台0/4):");
        }

    }

    private void photoAndVideo() {
        // Passes the limit, the current picks and REQUST_CODE_PICTURE; the chosen media comes back
        // in onActivityResult.
        LoginUtil.picChoose(CreatorCourseActivity.this, setMaxSelectNum, selectList, REQUST_CODE_PICTURE);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Reapplies the status bar drawable whenever the window gains or loses focus, alongside
        // the global focus listener registered in getLayoutID.
        StatusBarUtil.setStatusBarDrawable(this, R.drawable.create_course_bg);
    }

    @Override
    protected int getLayoutID() {
        // Reapplies the same status bar drawable whenever focus moves between views inside the
        // window, for example when an input field is tapped.
        getWindow().getDecorView().getViewTreeObserver().addOnGlobalFocusChangeListener(new ViewTreeObserver.OnGlobalFocusChangeListener() {
            @Override
            public void onGlobalFocusChanged(View oldFocus, View newFocus) {
                StatusBarUtil.setStatusBarDrawable(CreatorCourseActivity.this, R.drawable.create_course_bg);
            }
        });
        return R.layout.fragment_creator_course;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_submit:
                // Checks run in order: at least one picture, then all three text fields. Only
                // after both pass is the loading dialog shown; the platform check happens inside
                // createTeam.
                if (selectList.size() <= 0) {
                    ToastUtils.showShort("请上传图片");
                    return;
                }
                if (Utils.isNullString(mEtName.getText().toString()) || Utils.isNullString(mEtPhone.getText().toString()) || Utils.isNullString(mEtWeiXin.getText().toString())) {
                    ToastUtils.showShort("请输入您的姓名、电话、微信");
                    return;
                }
                DialogUtil.showLoadingDialog(mContext, "", mContext.getResources().getColor(R.color.theme));
                createTeam();
                break;
            case R.id.left:
                finish();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are ignored, and only the picker's request code is handled.
        // The list is replaced rather than appended to, so the picker returns the full selection.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUST_CODE_PICTURE:
                    selectList = PictureSelector.obtainSelectorList(data);
                    changeState();
                    mTakePhotoAdapter.setData(selectList);
                    break;
            }
        }
    }

    @Override
    protected void initView() {
        mEtName = findViewById(R.id.et_name);
        mEtPhone = findViewById(R.id.et_phone);
        mEtWeiXin = findViewById(R.id.et_wei_xin);
        mRlCheck = findViewById(R.id.rl_check);
        mBtnSubmit = findViewById(R.id.btn_submit);
        mLeft = findViewById(R.id.left);
        recyclerView = findViewById(R.id.rl_pic);
        changePicNum = findViewById(R.id.change_pic_num);
        mBtnSubmit.setOnClickListener(this);
        mLeft.setOnClickListener(this);

        mRlCheck.setLayoutManager(new GridLayoutManager(this, 3));
        createCheckAdapter = new CreateCheckAdapter();
        mRlCheck.setAdapter(createCheckAdapter);
        // Appends one unticked bean per label in mTitle order; mdata is never cleared, so the grid
        // holds exactly these entries only while initView runs once.
        for (int i = 0; i < mTitle.length; i++) {
            mdata.add(new CreateCheckBean(mTitle[i]));
        }
        createCheckAdapter.setNewData(mdata);

        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mTakePhotoAdapter = new PicAddAdapter(this);
        mTakePhotoAdapter.setMaxSize(4);
        recyclerView.setAdapter(mTakePhotoAdapter);

    }

    @Override
    protected RBasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {

    }

    /**
     * Required by BaseQuickAdapter.OnItemClickListener; tapping an item does nothing here.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }
}
