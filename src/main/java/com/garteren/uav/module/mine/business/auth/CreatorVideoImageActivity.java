/*
 * Collects a creator application (name, phone, WeChat ID, introduction and up to four screenshots)
 * and posts it as one multipart request. Tapping the grid's add cell runs the storage-permission
 * flow. On success, photoAndVideo opens the picker, whose result comes back through
 * onActivityResult under REQUST_CODE_PICTURE and replaces selectList. Tapping submit checks
 * selectList and the four fields, and then createTeam copies each picked file into a cache folder
 * and uploads the copies. selectList is the shared state: the picker fills it, a removal shrinks
 * it, changeState shows its size, and createTeam reads it.
 */
package com.garteren.uav.module.mine.business.auth;

import android.Manifest;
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
import com.hjq.permissions.XXPermissions;
import com.garteren.uav.R;
import com.garteren.uav.adapter.PicAddAdapter;
import com.garteren.uav.bean.SimpleResponse;
import com.garteren.uav.common.BaseActivity;
import com.garteren.uav.module.publish.api.PublishApiFactory;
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

public class CreatorVideoImageActivity extends BaseActivity implements PicAddAdapter.OnItemClickListener, BaseQuickAdapter.OnItemClickListener, View.OnClickListener {
    /**
     * Ties the picker launch in photoAndVideo to its branch in onActivityResult; the settings
     * screen is opened with request code 2, which no branch handles.
     */
    private static final int REQUST_CODE_PICTURE = 1001;
    private SuperButton mBtnSubmit;
    private PicAddAdapter mTakePhotoAdapter;
    private EditText mEtName;
    private EditText mEtPhone;
    private EditText mEtWeiXin;
    private EditText mEtContent;
    private ImageView mLeft;
    private RecyclerView recyclerView;
    private TextView changePicNum;
    /**
     * Holds the current picks in display order; its indices are the positions onItemRemoveClick
     * receives and the i used in the upload part names.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Picker limit; it matches setMaxSize(4) on the adapter and the /4 in changeState's label, so
     * all three must change together.
     */
    private int setMaxSelectNum = 4;

    /**
     * Gets storage access before the picker opens. If READ_MEDIA_IMAGES has not been marked
     * do-not-ask-again, the method asks at once. Otherwise it first shows a dialog explaining why,
     * and that dialog's confirm button runs the same branches.
     */
    private void requestWritePermission() {
        if (!XXPermissions.isDoNotAskAgainPermissions(this, Manifest.permission.READ_MEDIA_IMAGES)) {
            // On API 30 and later, all-files access is a separate settings switch, so a user
            // without it is sent to that screen, and the media permissions are requested only once
            // it is on.
            if (Build.VERSION.SDK_INT >= 30) {
                if (!Environment.isExternalStorageManager()) {
                    Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                    Uri uri = Uri.parse("package:" + this.getPackageName());
                    intent.setData(uri);
                    // No case in onActivityResult handles request 2, so after coming back from
                    // settings the user must tap add again to reach the picker.
                    startActivityForResult(intent, 2);
                } else {
                    XXPermissions.with(CreatorVideoImageActivity.this)
                            .permission(Manifest.permission.READ_MEDIA_IMAGES)
                            .permission(Manifest.permission.READ_MEDIA_VIDEO)
                            .permission(Manifest.permission.READ_MEDIA_AUDIO)
                            .permission(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)
                            .request(new OnPermissionCallback() {
                                @Override
                                public void onGranted(List<String> permissions, boolean all) {
                                    // Only a full grant opens the picker; a partial grant shows a
                                    // toast asking the user to enable file read access in the
                                    // phone settings.
                                    if (all) {
                                        photoAndVideo();
                                    } else {
                                        ToastUtils.showShort("请前往手机设置打开文件读取权限");
                                    }
                                }
                            });
                }
            }else{
                // Below API 30, a single MANAGE_EXTERNAL_STORAGE request through XXPermissions
                // decides whether the picker opens.
                XXPermissions.with(CreatorVideoImageActivity.this).
                        permission(Manifest.permission.MANAGE_EXTERNAL_STORAGE).
                        request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                if (all){
                                    photoAndVideo();
                                }else{
                                    ToastUtils.showShort("请前往手机设置打开文件读取权限");
                                }
                            }
                        });
            }
        }else{
            // The dialog message says that uploading videos and pictures needs camera and storage
            // permission.
            View view = View.inflate(this, R.layout.dialog_apply_for_right_share, null);
            TextView textView = view.findViewById(R.id.dialog_adv_center_message);
            textView.setText("上传视频、图片功能，需要您同意相机及存储权限");
            CustomDialog authorityDialog = new CustomDialog.Builder(this)
                    .setView(view)
                    .setTouchOutside(true)
                    .setItemWidth(0.6f)
                    .setDialogGravity(Gravity.CENTER)
                    .build();
            authorityDialog.show();

            // Cancel only closes the dialog; no permission is requested.
            view.findViewById(R.id.dialog_dis).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    authorityDialog.dismiss();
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
                            XXPermissions.with(CreatorVideoImageActivity.this)
                                    .permission(Manifest.permission.READ_MEDIA_IMAGES)
                                    .permission(Manifest.permission.READ_MEDIA_VIDEO)
                                    .permission(Manifest.permission.READ_MEDIA_AUDIO)
                                    .permission(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)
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
                    }else{
                        XXPermissions.with(CreatorVideoImageActivity.this).
                                permission(Manifest.permission.MANAGE_EXTERNAL_STORAGE).
                                request(new OnPermissionCallback() {
                                    @Override
                                    public void onGranted(List<String> permissions, boolean all) {
                                        if (all){
                                            photoAndVideo();
                                        }else{
                                            ToastUtils.showShort("请前往手机设置打开文件读取权限");
                                        }
                                    }
                                });
                    }
                    // The dialog closes right after the request or settings screen is started,
                    // whatever the outcome.
                    authorityDialog.dismiss();
                }
            });
        }
    }

    @Override
    protected void initView() {
        recyclerView = (RecyclerView) findViewById(R.id.rl_pic);
        changePicNum = findViewById(R.id.change_pic_num);
        mEtName = (EditText) findViewById(R.id.et_name);
        mEtPhone = (EditText) findViewById(R.id.et_phone);
        mEtWeiXin = (EditText) findViewById(R.id.et_wei_xin);
        mEtContent = (EditText) findViewById(R.id.et_content);
        mBtnSubmit = (SuperButton) findViewById(R.id.btn_submit);
        mLeft = findViewById(R.id.left);
        mBtnSubmit.setOnClickListener(this);
        mLeft.setOnClickListener(this);
        // Three-column grid. The adapter shows at most 4 items and is given this activity, which
        // handles its add and remove taps as a PicAddAdapter.OnItemClickListener.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mTakePhotoAdapter = new PicAddAdapter(this);
        mTakePhotoAdapter.setMaxSize(4);
        recyclerView.setAdapter(mTakePhotoAdapter);
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {

    }

    @Override
    protected RBasePresenter getPresenter() {
        return null;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onItemAddClick() {
        requestWritePermission();
    }

    @Override
    public void onItemRemoveClick(int position) {
        // Assumes the adapter position indexes selectList directly; the label is updated before
        // the grid redraws.
        selectList.remove(position);
        changeState();
        mTakePhotoAdapter.notifyDataSetChanged();
    }

    /**
     * Shows the pick count out of 4 in the screenshot prompt, so two picks end the text with
     * 2/4):, and a null or empty list gives 0/4.
     */
    private void changeState() {
        if (selectList != null && selectList.size() > 0) {
            changePicNum.setText("上传个人主页截图(航拍网或其他平台" + selectList.size() + "/4):");
        } else {
            changePicNum.setText("上传个人主页截图(航拍网或其他平台0/4):");
        }
    }

    private void photoAndVideo() {
        // Passes the limit of 4, the current selection and REQUST_CODE_PICTURE, so the chosen
        // items arrive in onActivityResult.
        LoginUtil.picChoose(this, setMaxSelectNum, selectList, REQUST_CODE_PICTURE);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Reapplies the status bar background each time the window gains or loses focus.
        StatusBarUtil.setStatusBarDrawable(this, R.drawable.create_image_video_bg);
    }

    @Override
    protected int getLayoutID() {
        // Registers a global focus listener on the decor view, so the status bar background is
        // also reset whenever focus moves between views inside the window.
        ViewTreeObserver.OnGlobalFocusChangeListener globalFocusChangeListene = new ViewTreeObserver.OnGlobalFocusChangeListener() {
            @Override
            public void onGlobalFocusChanged(View oldFocus, View newFocus) {
                StatusBarUtil.setStatusBarDrawable(CreatorVideoImageActivity.this, R.drawable.create_image_video_bg);
            }
        };
        getWindow().getDecorView().getViewTreeObserver().addOnGlobalFocusChangeListener(globalFocusChangeListene);
        return R.layout.fragment_creator_video_image;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_submit) {
            // A picture is checked first and then all four text fields (via Utils.isNullString);
            // each failure shows a toast and returns before anything is uploaded.
            if (selectList.size() <= 0) {
                ToastUtils.showShort("请上传图片");
                return;
            }
            if (Utils.isNullString(mEtName.getText().toString()) || Utils.isNullString(mEtPhone.getText().toString()) || Utils.isNullString(mEtWeiXin.getText().toString()) || Utils.isNullString(mEtContent.getText().toString())) {
                ToastUtils.showShort("请输入姓名、电话、微信以及介绍");
                return;
            }
            createTeam();
        } else if (id == R.id.left) {
            finish();
        }
    }

    /**
     * Builds the multipart form on UploadHelper and sends it with
     * PublishApiFactory.CollegeMemberApply; the subscription is registered through
     * addSubscription.
     */
    public void createTeam() {
        UploadHelper uploadHelper = UploadHelper.getInstance();
        // Clears the instance first so that parameters left on it from an earlier use are not sent
        // with this form.
        uploadHelper.clear();
        // type and state are fixed at 2 and 1 for this form, text carries the introduction, and
        // uid comes from LoginUtil.
        uploadHelper.addParameter("uid", LoginUtil.getUid()).
                addParameter("phone", mEtPhone.getText().toString()).
                addParameter("text", mEtContent.getText().toString()).
                addParameter("name", mEtName.getText().toString()).
                addParameter("type", "2").
                addParameter("state", "1").
                addParameter("wechat", mEtWeiXin.getText().toString());
        // Copies go into an HpwCache folder at the external storage root, which is created if it
        // does not exist.
        File futureStudioIconFile = new File(Environment.getExternalStorageDirectory(), "HpwCache");
        if (!futureStudioIconFile.exists()) {
            futureStudioIconFile.mkdir();
        }
        if (selectList.size() > 0) {
            for (int i = 0; i < selectList.size(); i++) {
                String fileName = selectList.get(i).getFileName();
                // Keeps only the extension and renames by the current time. For example, photo.jpg
                // gives lastIndexOf 5 and so <millis>.jpg, while a name without a dot gives
                // lastIndexOf -1, so the whole name becomes the suffix.
                String originalPic = System.currentTimeMillis() + "." + fileName.substring(fileName.lastIndexOf('.') + 1);
                // Each upload reads this copy, not the picker's real path.
                FileUtil.copyFile(selectList.get(i).getRealPath(), futureStudioIconFile.getPath() + "/" + originalPic);
                // For i = 0 the key becomes file0";filename="<HpwCache path>/<millis>.jpg, and the
                // value is the copied File.
                File uploadFile = new File(futureStudioIconFile.getPath() + "/" + originalPic);
                // the part name also carries the filename for the multipart header
                uploadHelper.addParameter("file" + i + "\";filename=\"" + futureStudioIconFile.getPath() + "/" + originalPic, uploadFile);
            }
        }
        // The server's msg is always toasted. Only code 200 closes the screen, so any other code
        // leaves the form filled for another try, and errors are only logged.
        addSubscription(PublishApiFactory.CollegeMemberApply(uploadHelper.builder()).subscribe(new Consumer<SimpleResponse>() {
            @Override
            public void accept(SimpleResponse data) throws Exception {
                ToastUtils.showShort(data.msg);
                if (data.code == 200) {
                    finish();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Log.i("TAG", "accept: " + throwable);
            }
        }));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUST_CODE_PICTURE:
                if (resultCode == RESULT_OK) {
                    // Replaces the list with the picker's result rather than appending to it, then
                    // refreshes the label and the grid from that list.
                    selectList = PictureSelector.obtainSelectorList(data);
                    changeState();
                    mTakePhotoAdapter.setData(selectList);
                }
                break;
        }
    }
}
