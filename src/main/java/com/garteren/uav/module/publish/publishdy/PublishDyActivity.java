/*
 * Screen for composing a post with text plus up to nine pictures or a video, which it then sends
 * as a multipart form through the presenter. The grid's add button runs storage permission checks
 * and opens the media picker; onActivityResult stores the picks in selectList and, for a video,
 * sets videoPath and a cover image taken from its first frame. Tapping publish either fetches a
 * video id through PublishUtil.getSts first or goes straight to publishDy, which fills
 * UploadHelper and hands its map to mPresenter. setPublishCallBack closes the loading dialog and,
 * on code 200, posts an event and closes the screen after two seconds.
 */
package com.garteren.uav.module.publish.publishdy;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cc.shinichi.library.tool.file.FileUtil;

import com.alibaba.sdk.android.vod.upload.VODSVideoUploadClient;
import com.alibaba.sdk.android.vod.upload.VODSVideoUploadClientImpl;
import com.allen.library.SuperButton;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.garteren.uav.R;
import com.garteren.uav.bean.MessageEvent;
import com.garteren.uav.bean.STSTokenBean;
import com.garteren.uav.bean.SimpleResponse;
import com.garteren.uav.callback.GetStsCallBack;
import com.garteren.uav.common.BaseActivity;
import com.garteren.uav.module.AMapLocationActivity2D;
import com.garteren.uav.util.DialogUtil;
import com.garteren.uav.util.EventBusUtil;
import com.garteren.uav.util.GlideEngine;
import com.garteren.uav.util.LoginUtil;
import com.garteren.uav.util.PublishUtil;
import com.garteren.uav.util.SnackbarUtil;
import com.garteren.uav.util.UploadHelper;
import com.garteren.uav.util.Utils;
import com.garteren.uav.widget.exchange.BGASortableNinePhotoLayout;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.rayhahah.dialoglib.CustomDialog;
import com.rayhahah.rbase.utils.base.FileUtils;
import com.rayhahah.rbase.utils.base.ToastUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 动态发布界面
 */
public class PublishDyActivity extends BaseActivity<PublishPresenter> implements View.OnClickListener, BGASortableNinePhotoLayout.GridAdd, PublishDyContract.IPublishView {
    private SuperButton right_txt;
    private ImageView imgCancel;
    private BGASortableNinePhotoLayout mPhotosSnpl;
    private EditText et_content;
    private LayoutInflater mInflater;
    private Bitmap mBitmap;

    /**
     * Request codes that onActivityResult uses to tell results apart. Code 2, used for the
     * all-files settings page, matches none of them.
     */
    private static final int REQUST_CODE_PICTURE = 1001;
    private static final int REQUST_CODE_VIDEO = 1002;
    private static final int REQUST_CODE_ADDRESS = 1003;
    /**
     * imagePath holds the saved first-frame cover of a picked video and starts null. videoPath is
     * empty when no video is picked, and that emptiness decides whether publishing goes through
     * the video upload and type "1".
     */
    private String imagePath, videoPath = "";
    private VODSVideoUploadClient vodsVideoUploadClient;
    private LocalMedia media;
    /**
     * Video id delivered by the getSts callback; publishDy sends it as video_id.
     */
    private String mVideoId;

    private int themeId = R.style.pic_dialog_style;
    private int selectType = SelectMimeType.ofAll();    //全部
    private int setMaxSelectNum = 9;                    //最多选择数量
    /**
     * The media currently picked. Each picker result replaces it wholesale, and it is passed back
     * to the picker so earlier picks stay ticked.
     */
    private List<LocalMedia> selectList = new ArrayList<>();

    @Override
    protected PublishPresenter getPresenter() {
        return new PublishPresenter(this);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_publish_dy;
    }

    @Override
    protected void initView() {
        right_txt = findViewById(R.id.right_txt);
        imgCancel = findViewById(R.id.tv_cancel);
        mPhotosSnpl = findViewById(R.id.snpl_moment_add_photos);
        mInflater = LayoutInflater.from(this);
        et_content = findViewById(R.id.et_content);

        imgCancel.setOnClickListener(this);
        right_txt.setOnClickListener(this);

        mPhotosSnpl.setEditable(true);
        mPhotosSnpl.setPlusEnable(true);
        mPhotosSnpl.setSortable(true);
        // The grid reports add taps and item taps back to this activity through the GridAdd
        // callbacks set here.
        mPhotosSnpl.setGridAdd(this);
        //初始化点播上传客户端
        vodsVideoUploadClient = new VODSVideoUploadClientImpl(getApplicationContext());
        // init runs here, before onClick can hand this client to PublishUtil.getSts.
        vodsVideoUploadClient.init();
    }

    /**
     * Builds the form: uid and text, then a type that depends on the case. With videoPath set, the
     * type is "1" and video_id and the cover image are added; with pictures only, it is "0" and
     * every picture is added; otherwise it is "2" for text only. Files are first copied under new
     * timestamp names into the HpwCache folder on external storage, and the copies are attached.
     */
    private void publishDy() {
        UploadHelper instance = UploadHelper.getInstance();
        // The helper comes from getInstance, so it is cleared before this post's parameters go in.
        instance.clear();
        instance.addParameter("uid", LoginUtil.getUid());
        instance.addParameter("text", et_content.getText().toString());

        // This folder holds the renamed copies; mkdir creates only this one level.
        File file = new File(Environment.getExternalStorageDirectory(), "HpwCache");
        if (!file.exists()) {
            file.mkdir();
        }
        String type = "2";
        if (!Utils.isNullString(videoPath)) {
            type = "1";
            instance.addParameter("video_id", mVideoId);
            // The cover keeps its extension. For a cover path ending in cover.jpg, the last
            // dot-separated piece is jpg, so the copy is named <millis>.jpg.
            String[] split = imagePath.split("\\.");
            String name = System.currentTimeMillis() + "." + split[split.length - 1];

            FileUtil.copyFile(imagePath, file.getPath() + "/" + name);
            File video = new File(file.getPath() + "/" + name);
            // The part map key also serves as the Content-Disposition name. Writing
            // file0";filename="<path> into it yields name="file0";filename="<path>", so the server
            // receives a file part with a filename.
            instance.addParameter("file0\";filename=\"" + file.getPath() + "/" + name, video);
        } else if (selectList.size() > 0) {
            // The video branch already shows this dialog in onClick before fetching the id, so
            // only the picture and text branches show it here.
            DialogUtil.showLoadingDialog(this, "", getResources().getColor(R.color.theme));

            type = "0";
            for (int i = 0; i < selectList.size(); i++) {
                String[] split = selectList.get(i).getFileName().split("\\.");
                // Index i keeps names apart when copies are made within the same millisecond; two
                // pictures become <millis>_0.jpg and <millis>_1.png.
                String name = System.currentTimeMillis() + "_" + i + "." + split[split.length - 1];

                FileUtil.copyFile(selectList.get(i).getRealPath(), file.getPath() + "/" + name);
                File img = new File(file.getPath() + "/" + name);
                instance.addParameter("file" + i + "\";filename=\"" + file.getPath() + "/" + name, img);
            }
        } else {
            DialogUtil.showLoadingDialog(this, "", getResources().getColor(R.color.theme));
        }
        // type is added only after the branches above have settled it.
        instance.addParameter("type", type);
        mPresenter.publishDy(instance.builder());
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.right_txt:
                // A picked video needs an id before the post can be built, so publishDy runs
                // inside the getSts callback rather than directly.
                if (!Utils.isNullString(videoPath)) {
                    DialogUtil.showLoadingDialog(this, "", getResources().getColor(R.color.theme));
                    PublishUtil.getSts(imagePath, videoPath, vodsVideoUploadClient, new GetStsCallBack() {
                        @Override
                        public void getVideoId(String videoId) {
                            mVideoId = videoId;
                            publishDy();
                        }
                    });
                } else if (Utils.isNullString(videoPath) && selectList.size() == 0 && Utils.isNullString(et_content.getText().toString()))
                    ToastUtils.showShort("请输入正文");
                else {
                    publishDy();
                }
                break;
        }
    }

    /**
     * 选择照片和视频
     */
    private void photoAndVideo() {
        // 进入相册
        PictureSelector.create(PublishDyActivity.this)
                .openGallery(selectType)// 全部.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .setImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎
                .setMaxSelectNum(setMaxSelectNum)// 最大图片选择数量
                .setMinSelectNum(1)// 最小选择数量
                .setImageSpanCount(4)// 每行显示个数
                .setSelectionMode(SelectModeConfig.MULTIPLE)// 多选
                .isPreviewVideo(true)// 是否可预览视频
                .isPreviewVideo(true)// 是否可预览视频
                .isDisplayCamera(true)// 是否显示拍照按钮
                .isSelectZoomAnim(true)// 图片列表点击 缩放效果
                .setSelectedData(selectList)// 之前已选中的数据集合
                .forResult(REQUST_CODE_PICTURE);//结果回调onActivityResult code
    }

    /**
     * Asks for fine and coarse location together. The Boolean is true only when both are granted,
     * and then the map screen opens with type "dy" for a result under REQUST_CODE_ADDRESS.
     */
    private void requestLocationPermission() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            Intent intent = new Intent(PublishDyActivity.this, AMapLocationActivity2D.class);
                            intent.putExtra("type", "dy");
                            startActivityForResult(intent, REQUST_CODE_ADDRESS);
                        } else {
                            ToastUtils.showShort("该功能需要获取定位权限");
                        }
                    }
                });
    }

    /**
     * Gets media access before the picker opens. If READ_MEDIA_IMAGES was denied with
     * do-not-ask-again, an explanation dialog comes first, and its confirm button runs the same
     * checks as the direct path below.
     */
    private void requestWritePermission() {
        if (XXPermissions.isDoNotAskAgainPermissions(this, Permission.READ_MEDIA_IMAGES)) {
            View alertDialog = View.inflate(this, R.layout.dialog_apply_for_right_share, null);
            TextView message = alertDialog.findViewById(R.id.dialog_adv_center_message);
            message.setText("上传视频、图片功能，需要您同意相机及存储权限");
            CustomDialog.Builder builder = new CustomDialog.Builder(this);
            CustomDialog customDialog = builder.setView(alertDialog)
                    .setTouchOutside(true)
                    .setItemWidth(0.8f)
                    .setDialogGravity(Gravity.CENTER)
                    .build();
            customDialog.show();
            alertDialog.findViewById(R.id.dialog_dis).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    customDialog.dismiss();
                }
            });
            alertDialog.findViewById(R.id.dialog_sure).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // From Android 11 (API 30) on, all-files access comes first. Without it the
                    // system settings page opens under request code 2, so returning from that page
                    // does not open the picker by itself.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        //先判断有没有权限
                        if (!Environment.isExternalStorageManager()) {
                            Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                            Uri uri = Uri.parse("package:" + getPackageName());
                            intent.setData(uri);
                            startActivityForResult(intent, 2);
                        } else {
                            // With all-files access held, the media read permissions are
                            // requested, and the picker opens only when every one is granted.
                            XXPermissions.with(PublishDyActivity.this)
                                    .permission(Permission.READ_MEDIA_IMAGES)
                                    .permission(Permission.READ_MEDIA_VIDEO)
                                    .permission(Permission.READ_MEDIA_AUDIO)
                                    .permission(Permission.READ_MEDIA_VISUAL_USER_SELECTED)
                                    .request(new OnPermissionCallback() {

                                        @Override
                                        public void onGranted(List<String> permissions, boolean allGranted) {
                                            if (allGranted) {
                                                photoAndVideo();
                                            } else {
                                                ToastUtils.showShort("请前往手机设置打开文件读取权限");
                                            }
                                        }
                                    });
                        }
                    } else {
                        // Below Android 11, MANAGE_EXTERNAL_STORAGE alone is requested, and the
                        // permission library decides what that means on the device.
                        XXPermissions.with(PublishDyActivity.this)
                                // 申请单个权限
                                .permission(Permission.MANAGE_EXTERNAL_STORAGE)
                                .request(new OnPermissionCallback() {

                                    @Override
                                    public void onGranted(List<String> permissions, boolean allGranted) {
                                        if (allGranted) {
                                            photoAndVideo();
                                        } else {
                                            ToastUtils.showShort("请前往手机设置打开文件读取权限");
                                        }
                                    }
                                });
                    }
                    // The dialog closes right after the request starts; the permission callbacks
                    // run later.
                    customDialog.dismiss();
                }
            });
        } else {
            // These are the same checks as the dialog's confirm button, run at once when no
            // explanation is needed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                //先判断有没有权限
                if (!Environment.isExternalStorageManager()) {
                    Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                    Uri uri = Uri.parse("package:" + getPackageName());
                    intent.setData(uri);
                    startActivityForResult(intent, 2);
                } else {
                    XXPermissions.with(PublishDyActivity.this)
                            .permission(Permission.READ_MEDIA_IMAGES)
                            .permission(Permission.READ_MEDIA_VIDEO)
                            .permission(Permission.READ_MEDIA_AUDIO)
                            .permission(Permission.READ_MEDIA_VISUAL_USER_SELECTED)
                            .request(new OnPermissionCallback() {

                                @Override
                                public void onGranted(List<String> permissions, boolean allGranted) {
                                    if (allGranted) {
                                        photoAndVideo();
                                    } else {
                                        ToastUtils.showShort("请前往手机设置打开文件读取权限");
                                    }
                                }
                            });
                }
            } else {
                XXPermissions.with(PublishDyActivity.this)
                        // 申请单个权限
                        .permission(Permission.MANAGE_EXTERNAL_STORAGE)
                        .request(new OnPermissionCallback() {

                            @Override
                            public void onGranted(List<String> permissions, boolean allGranted) {
                                if (allGranted) {
                                    photoAndVideo();
                                } else {
                                    ToastUtils.showShort("请前往手机设置打开文件读取权限");
                                }
                            }
                        });
            }
        }
    }

    @Override
    public void gridAdd() {
        // Each add tap goes through the permission checks, which end in photoAndVideo when
        // granted.
        requestWritePermission();
    }

    /**
     * Empty, so any token result delivered here is ignored.
     */
    @Override
    public void getTokenResult(STSTokenBean tokenBean, String image_path) {
    }

    @Override
    public void gridClick(int position, View view) {
        // The guard keeps get(position) from running on an empty list; the tapped item is only
        // stored in media.
        if (selectList.size() > 0) {
            media = selectList.get(position);
            media.getMimeType();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result changes nothing, so the previous picks stay.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUST_CODE_PICTURE) {
                // The picker returns the full selection, which replaces the list. videoPath is
                // reset so that a pick without a video leaves video mode.
                selectList = PictureSelector.obtainSelectorList(data);
                videoPath = "";
                if (selectList.size() > 0) {
                    // media falls back to the first item and switches to the first video found, so
                    // one video anywhere among the picks makes this a video post. For example,
                    // picks [a.jpg, b.mp4] set videoPath to b.mp4's real path.
                    media = selectList.get(0);
                    for (LocalMedia item : selectList) {
                        if (item.getMimeType() != null && item.getMimeType().startsWith("video")) {
                            media = item;
                            break;
                        }
                    }
                    String mimeTypePath = media.getMimeType();
                    if (mimeTypePath != null && mimeTypePath.startsWith("video")) {
                        videoPath = media.getRealPath();
                        // A cover is made from the video's first frame and saved. publishDy later
                        // uploads its path as file0.
                        mBitmap = FileUtils.voidToFirstBitmap(videoPath);
                        imagePath = FileUtils.bitmapToStringPath(this, mBitmap);
                    }
                    mPhotosSnpl.setData(selectList);
                }
            } else if (requestCode == REQUST_CODE_VIDEO) {
                // A path extra means a video, whose cover is made as above, while imgpath means a
                // picture. Either one is appended to the current picks instead of replacing them.
                LocalMedia localMedia = new LocalMedia();
                if (data.getStringExtra("path") != null) {
                    videoPath = data.getStringExtra("path");
                    localMedia.setPath(data.getStringExtra("path"));
                    localMedia.setMimeType("video");
                    mBitmap = FileUtils.voidToFirstBitmap(videoPath);
                    imagePath = FileUtils.bitmapToStringPath(this, mBitmap);
                } else if (data.getStringExtra("imgpath") != null) {
                    localMedia.setPath(data.getStringExtra("imgpath"));
                    localMedia.setPath(data.getStringExtra("imgpath"));
                }
                selectList.add(localMedia);
                mPhotosSnpl.setData(selectList);
            }
        }
    }

    @Override
    public void setPublishCallBack(SimpleResponse simpleResponse) {
        // The loading dialog closes first, whatever the outcome.
        DialogUtil.dismissDialog(true);
        if (simpleResponse.code == 200) {
            // The points snackbar appears only when integral parses to a positive number. For
            // example, "5" shows points +5, while an empty value or "0" shows nothing.
            if (!Utils.isNullString(simpleResponse.integral) && Integer.valueOf(simpleResponse.integral) > 0) {
                SnackbarUtil.LongSnackbar(imgCancel, "发布成功，积分+" + simpleResponse.integral, getResources().getColor(R.color.white), getResources().getColor(R.color.theme)).show();
            }
            // Event code 20 is posted on the event bus before the screen closes.
            EventBusUtil.sendEvent(new MessageEvent(20));
            // finish waits 2000 ms, so the snackbar above stays visible for that long.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 2000);
        } else {
            ToastUtils.showShort("发布失败");
        }
    }
}
