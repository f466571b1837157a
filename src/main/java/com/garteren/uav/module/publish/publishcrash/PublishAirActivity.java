/*
 * Screen for publishing a video: the user picks one video and can replace its cover image, types a
 * title and description, picks a category label and a share platform, then publishes. initView
 * wires the views and calls getSts, which stores temporary upload credentials and hands them to
 * the VOD upload client. Tapping publish checks the inputs, then uploadSetting builds the upload
 * session from the stored paths and credentials, and uploadListener sends video and cover to VOD.
 * On success createTeam posts the returned video id, the form fields and a copy of the cover to
 * the app's server, then leaves for another screen. The credential fields, videoPath, imagePath,
 * mVideoId, lable and shareType are shared state set by earlier callbacks and read later in that
 * chain.
 */
package com.garteren.uav.module.publish.publishcrash;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.Settings;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cc.shinichi.library.tool.file.FileUtil;

import com.alibaba.sdk.android.vod.upload.VODSVideoUploadCallback;
import com.alibaba.sdk.android.vod.upload.VODSVideoUploadClient;
import com.alibaba.sdk.android.vod.upload.VODSVideoUploadClientImpl;
import com.alibaba.sdk.android.vod.upload.model.SvideoInfo;
import com.alibaba.sdk.android.vod.upload.session.VodHttpClientConfig;
import com.alibaba.sdk.android.vod.upload.session.VodSessionCreateInfo;
import com.aliyun.vodplayerview.utils.VidStsUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.garteren.uav.R;
import com.garteren.uav.bean.SimpleResponse;
import com.garteren.uav.common.BaseActivity;
import com.garteren.uav.module.HomeActivity;
import com.garteren.uav.module.mine.MyCreationCenterActivity;
import com.garteren.uav.module.mine.bean.ShareBean;
import com.garteren.uav.module.publish.adapter.PlatformAdapter;
import com.garteren.uav.module.publish.api.PublishApiFactory;
import com.garteren.uav.module.publish.bean.PlatformBean;
import com.garteren.uav.util.DialogUtil;
import com.garteren.uav.util.GlideEngine;
import com.garteren.uav.util.GlideUtil;
import com.garteren.uav.util.LoginUtil;
import com.garteren.uav.util.SnackbarUtil;
import com.garteren.uav.util.UploadHelper;
import com.garteren.uav.util.Utils;
import com.garteren.uav.widget.MyEditWithText;
import com.garteren.uav.widget.NiceImageView;
import com.garteren.uav.widget.flow.NavigationNoMargin;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.rayhahah.dialoglib.CustomDialog;
import com.rayhahah.rbase.base.RBasePresenter;
import com.rayhahah.rbase.utils.base.FileUtils;
import com.rayhahah.rbase.utils.base.ToastUtils;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Also acts as the click listener for the cover, video and publish views, and as the item listener
 * for the platform list.
 */
public class PublishAirActivity extends BaseActivity implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener {

    private static final String TAG = "PublishVideoActivity";
    /**
     * Request code for the video picker, matched in onActivityResult to fill videoPath and a
     * first-frame cover.
     */
    private static final int REQUST_CODE_VIDEO = 10000;
    /**
     * Request code for the cover-image picker, matched in onActivityResult to replace imagePath.
     */
    private static final int REQUST_CODE_PIC = 10001;
    private RecyclerView rl_platform;
    private PlatformAdapter platformAdapter;
    private RadioGroup group_theme;
    private RelativeLayout mLayCover, mLayAddVideo;
    private NiceImageView mImgCover, mImgVideo;
    private TextView mTvNoCover, mTvTips,
            mTvPublish, mTipsTitle, mTipsContent, mTvImport;
    private EditText mEtTitle;
    private MyEditWithText mEtContent;
    private NavigationNoMargin navigationNoMargin;
    private VODSVideoUploadClient vodsVideoUploadClient;
    /**
     * Created in initView, so posted runnables run on that thread's looper; upload callbacks use
     * it to touch the progress dialog and toasts.
     */
    private Handler handler = null;
    /**
     * 0 means no platform is chosen; otherwise it holds the chosen PlatformBean type (1, 2 or 3),
     * set by onItemClick and copied into the ShareBean after publishing.
     */
    private int shareType = 0;
    /**
     * Comes from the "topic" extra and may be null; when present it gets two trailing spaces and
     * is kept as a coloured, fixed prefix of the title.
     */
    private String topic = "";

    /**
     * Filled by getSts on success and read by uploadSetting; they stay null if no fetch has
     * succeeded yet.
     */
    private String accessKeyId, accessKeySecret, expriedTime, securityToken;
    private VodSessionCreateInfo vodSessionCreateInfo;
    /**
     * videoPath is set only when an mp4 is picked; imagePath comes from the cover picker or from
     * the video's first frame, whichever ran last.
     */
    private String videoPath, imagePath;

    private Bitmap mBitmap;
    /**
     * VOD video id from onUploadSucceed, sent to the server as "video_id".
     */
    private String mVideoId;
    private List<LocalMedia> selectList = new ArrayList<>();
    private LocalMedia media;
    private String intentType;
    /**
     * Category sent as "label": 12 for radio_play (the default), 11 for radio_test, 10 for
     * radio_crash.
     */
    private int lable=12;

    @Override
    protected int getLayoutID() {
        return R.layout.act_publish_airline;
    }

    @Override
    protected RBasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        // Either extra can be missing; both are null-checked before use.
        topic = getIntent().getStringExtra("topic");
        intentType = getIntent().getStringExtra("IntentType");
        mLayAddVideo = (RelativeLayout) findViewById(R.id.lay_add_video);
        mTvImport = findViewById(R.id.tv_import);
        navigationNoMargin =  findViewById(R.id.navigation);
        navigationNoMargin.setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mImgVideo = (NiceImageView) findViewById(R.id.img_video);
        group_theme = findViewById(R.id.group_theme);
        handler = new Handler();
        rl_platform = findViewById(R.id.rl_platform);
        // Horizontal list of share platforms.
        rl_platform.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        platformAdapter = new PlatformAdapter();
        // Three platforms with types 1 to 3; the list is handed to the adapter further down via
        // replaceData.
        List<PlatformBean> platformBeans = new ArrayList<>();
        platformBeans.add(new PlatformBean(1, R.drawable.icon_wechat));
        platformBeans.add(new PlatformBean(2, R.drawable.icon_circle));
        platformBeans.add(new PlatformBean(3, R.drawable.icon_qq));
        rl_platform.setAdapter(platformAdapter);
        mLayCover = (RelativeLayout) findViewById(R.id.lay_cover);
        mTvNoCover = findViewById(R.id.tv_no_cover);
        mImgCover = findViewById(R.id.img_cover);
        mTipsTitle = findViewById(R.id.tips_title);
        mEtTitle = findViewById(R.id.et_title);
        // Pre-fills the title with the topic and colours it; e.g. topic "abc" becomes "abc  " (5
        // chars) and the span covers all 5.
        if (!Utils.isNullString(topic)) { //话题名
            topic = topic + "  ";
            SpannableString ss = new SpannableString(topic);
            ss.setSpan(new ForegroundColorSpan(Color.parseColor("#A2C156")), 0, ss.length()
                    , Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            mEtTitle.setText(ss);
        }
        mTipsContent = findViewById(R.id.tips_content);
        mEtContent = findViewById(R.id.et_content);
        // Caps the description at 250 characters and shows the count in mTipsContent.
        mEtContent.setTextNum(mTipsContent, 250);
        mTvTips = (TextView) findViewById(R.id.tv_tips);
        mTvPublish = findViewById(R.id.tv_publish);
        // The client must be initialised before getSts pushes tokens into it with refreshSTSToken.
        vodsVideoUploadClient = new VODSVideoUploadClientImpl(getApplicationContext());
        vodsVideoUploadClient.init();
        Utils.callServiceMsg(mContext, "上传视频不得超过30分钟，一旦您发表作品到示例视频平台，即表示您同意示例视频平台《用户协议》和《内容指引》。", mTvTips);
        mLayCover.setOnClickListener(this);
        mTvPublish.setOnClickListener(this);
        mLayAddVideo.setOnClickListener(this);
        platformAdapter.replaceData(platformBeans);
        platformAdapter.setOnItemClickListener(this);
        // Maps the checked radio button to the label value; any other id leaves lable unchanged.
        group_theme.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.radio_play) {
                    lable=12;
                } else if (checkedId == R.id.radio_test) {
                    lable=11;
                }else if(checkedId == R.id.radio_crash){
                    lable=10;
                }
            }
        });
        // Fetches credentials asynchronously, so they may still be null if the user publishes
        // before the fetch returns.
        getSts();
        mEtTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Updates the "n/50" counter, e.g. a 7-character title shows "7/50".
                if (s.length() > 0) {
                    mTipsTitle.setText(s.length() + "/50");
                } else {
                    mTipsTitle.setText("0/50");
                }
                // Keeps the topic prefix fixed: setText here fires this watcher again, but the new
                // text starts with the topic, so the second pass changes nothing and the loop
                // stops.
                if (!Utils.isNullString(topic)) {
                    int maxtopic = topic.length();
                    // Deleting into the prefix restores it; e.g. with "abc  " (5 chars) trimmed to
                    // "abc " (4), the title is reset to "abc  " and any typed text is dropped.
                    if (s.length() < maxtopic) {
                        SpannableString ss = new SpannableString(topic);
                        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#A2C156")), 0, ss.length()
                                , Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        mEtTitle.setText(ss);
                    } else {
                        // Typing before or inside the prefix is undone; e.g. "xabc  hi" gives top
                        // "xabc " which differs from the topic, indexOf finds the topic at 1, the
                        // tail from 6 is "hi", and the title becomes "abc  hi". If the topic is no
                        // longer found, indexOf gives -1, so the tail starts at maxtopic - 1.
                        String top = s.toString().substring(0, maxtopic); //： 含有话题字段
                        int total = s.toString().indexOf(topic);// ：话题起始位置
                        String newtopic = s.toString().substring(total + maxtopic, s.length()); //： ：输入内容
                        if (!topic.equals(top)) {
                            SpannableString ss = new SpannableString(topic + newtopic);
                            ss.setSpan(new ForegroundColorSpan(Color.parseColor("#A2C156")), 0,
                                    maxtopic, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                            mEtTitle.setText(ss);
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {

    }

    /**
     * Asks for credentials with an empty vid; on success stores the four values for the next
     * upload session and refreshes the live client's token, while onFail leaves the fields as they
     * were. Also called when the upload reports an expired token.
     */
    private void getSts() {
        VidStsUtil.getVidSts("", new VidStsUtil.OnStsResultListener() {
            @Override
            public void onSuccess(String expriedTime, String ak, String sk, String token) {
                accessKeyId = ak;
                accessKeySecret = sk;
                securityToken = token;
                PublishAirActivity.this.expriedTime = expriedTime;
                vodsVideoUploadClient.refreshSTSToken(ak, sk, token, expriedTime);
            }

            @Override
            public void onFail() {

            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Checks run in order (video, then title and description, then cover), and the first
        // failure shows a toast and stops. Picking an mp4 also sets imagePath from its first
        // frame, so the cover check normally passes once a video is chosen.
        if (id == R.id.tv_publish) {
            if (Utils.isNullString(videoPath)) {
                ToastUtils.showShort("请上传视频");
                return;
            }
            if (Utils.isNullString(mEtTitle.getText().toString()) ||
                    Utils.isNullString(mEtContent.getText().toString())) {
                ToastUtils.showShort("请输入视频的标题以及介绍");
                return;
            }
            if (Utils.isNullString(imagePath)) {
                ToastUtils.showShort("请上传视频封面");
                return;
            }
            uploadSetting();
        } else if (id == R.id.lay_cover) {
            // If the image permission was refused with "do not ask again", an explanation dialog
            // comes first and its confirm button runs the same permission flow as the else branch.
            if (XXPermissions.isDoNotAskAgainPermissions(this, Permission.READ_MEDIA_IMAGES)) {
                View view = View.inflate(this, R.layout.dialog_apply_for_right_share, null);
                TextView textView = view.findViewById(R.id.dialog_adv_center_message);
                textView.setText("上传视频、图片功能，需要您同意相机及存储权限");
                CustomDialog authorityDialog = new CustomDialog.Builder(this)
                        .setView(view)
                        .setTouchOutside(true)
                        .setItemWidth(0.8f)
                        .setDialogGravity(Gravity.CENTER)
                        .build();
                authorityDialog.show();
                view.findViewById(R.id.dialog_dis).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        authorityDialog.dismiss();
                    }
                });
                view.findViewById(R.id.dialog_sure).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // On API 30 and up, all-files access is checked first; without it the
                        // settings page opens with request code 2, which onActivityResult has no
                        // case for, so the user taps again after granting.
                        if (Build.VERSION.SDK_INT >= 30) {
                            if (!Environment.isExternalStorageManager()) {
                                Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                                Uri uri = Uri.parse("package:" + getPackageName());
                                intent.setData(uri);
                                startActivityForResult(intent, 2);
                            } else {
                                // With all-files access, media permissions are requested, and the
                                // picker opens only when every one is granted; a partial grant
                                // just shows a toast.
                                XXPermissions.with(PublishAirActivity.this)
                                        .permission(Permission.READ_MEDIA_IMAGES)
                                        .permission(Permission.READ_MEDIA_VIDEO)
                                        .permission(Permission.READ_MEDIA_AUDIO)
                                        .permission(Permission.READ_MEDIA_VISUAL_USER_SELECTED)
                                        .request(new OnPermissionCallback() {
                                            @Override
                                            public void onGranted(List<String> permissions, boolean all) {
                                                if (all) {
                                                    LoginUtil.picChoose(PublishAirActivity.this, 1, null, REQUST_CODE_PIC);
                                                } else {
                                                    ToastUtils.showShort("请前往手机设置打开文件读取权限");
                                                }
                                            }
                                        });
                            }

                        } else {
                            // Below API 30 the request goes through MANAGE_EXTERNAL_STORAGE
                            // instead.
                            XXPermissions.with(PublishAirActivity.this)
                                    .permission(Permission.MANAGE_EXTERNAL_STORAGE)
                                    .request(new OnPermissionCallback() {
                                        @Override
                                        public void onGranted(List<String> permissions, boolean all) {
                                            if (all) {
                                                LoginUtil.picChoose(PublishAirActivity.this, 1, null, REQUST_CODE_PIC);
                                            } else {
                                                ToastUtils.showShort("请前往手机设置打开文件读取权限");
                                            }
                                        }
                                    });

                        }

                        // Dismissed right after the request or settings page is started, without
                        // waiting for the result.
                        authorityDialog.dismiss();
                    }
                });
            } else {
                if (Build.VERSION.SDK_INT >= 30) {
                    // Same flow as the dialog's confirm button, run directly when the permission
                    // has not been refused for good.
                    if (!Environment.isExternalStorageManager()) {
                        Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                        Uri uri = Uri.parse("package:" + getPackageName());
                        intent.setData(uri);
                        startActivityForResult(intent, 2);
                    } else {
                        XXPermissions.with(PublishAirActivity.this)
                                .permission(Permission.READ_MEDIA_IMAGES)
                                .permission(Permission.READ_MEDIA_VIDEO)
                                .permission(Permission.READ_MEDIA_AUDIO)
                                .permission(Permission.READ_MEDIA_VISUAL_USER_SELECTED)
                                .request(new OnPermissionCallback() {
                                    @Override
                                    public void onGranted(List<String> permissions, boolean all) {
                                        if (all) {
                                            LoginUtil.picChoose(PublishAirActivity.this, 1, null, REQUST_CODE_PIC);
                                        } else {
                                            ToastUtils.showShort("请前往手机设置打开文件读取权限");
                                        }
                                    }
                                });
                    }

                } else {
                    XXPermissions.with(PublishAirActivity.this)
                            .permission(Permission.MANAGE_EXTERNAL_STORAGE)
                            .request(new OnPermissionCallback() {
                                @Override
                                public void onGranted(List<String> permissions, boolean all) {
                                    if (all) {
                                        LoginUtil.picChoose(PublishAirActivity.this, 1, null, REQUST_CODE_PIC);
                                    } else {
                                        ToastUtils.showShort("请前往手机设置打开文件读取权限");
                                    }
                                }
                            });
                }

            }
        } else if (id == R.id.lay_add_video) {
            // Mirrors the cover branch, but a full grant opens the video picker through
            // photoAndVideo instead of the image picker.
            if (XXPermissions.isDoNotAskAgainPermissions(this, Permission.READ_MEDIA_IMAGES)) {
                View view = View.inflate(this, R.layout.dialog_apply_for_right_share, null);
                TextView textView = view.findViewById(R.id.dialog_adv_center_message);
                textView.setText("上传视频、图片功能，需要您同意相机及存储权限");
                CustomDialog authorityDialog = new CustomDialog.Builder(this)
                        .setView(view)
                        .setTouchOutside(true)
                        .setItemWidth(0.8f)
                        .setDialogGravity(Gravity.CENTER)
                        .build();
                authorityDialog.show();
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
                                XXPermissions.with(PublishAirActivity.this)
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

                            XXPermissions.with(PublishAirActivity.this)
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

                        authorityDialog.dismiss();
                    }
                });
            } else {
                // Same as the dialog's confirm path, run directly when no explanation is needed.
                if (Build.VERSION.SDK_INT >= 30) {
                    if (!Environment.isExternalStorageManager()) {
                        Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                        Uri uri = Uri.parse("package:" + getPackageName());
                        intent.setData(uri);
                        startActivityForResult(intent, 2);
                    } else {
                        XXPermissions.with(PublishAirActivity.this)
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
                    XXPermissions.with(PublishAirActivity.this)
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
    }

    /**
     * Video-only gallery with exactly one pick and no camera entry; the result comes back under
     * REQUST_CODE_VIDEO.
     */
    private void photoAndVideo() {
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofVideo())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setMaxSelectNum(1)// 最大选择数量
                .setMinSelectNum(1)// 最小选择数量
                .setImageSpanCount(4)// 每行显示个数
                .isPreviewVideo(true)// 是否可预览视频
                .isDisplayCamera(false)
                .forResult(REQUST_CODE_VIDEO);
    }

    private void uploadSetting() {
        // Up to 2 retries, with 15-second connect and socket timeouts (15 * 1000 ms).
        VodHttpClientConfig vodHttpClientConfig = new VodHttpClientConfig.Builder()
                .setMaxRetryCount(2)  // 最大上传重试次数
                .setConnectionTimeout(15 * 1000) // 网络连接超时时间
                .setSocketTimeout(15 * 1000) // 网络socket超时时间
                .build();
        SvideoInfo svideoInfo = new SvideoInfo();
        svideoInfo.setTitle(mEtTitle.getText().toString());
        // The VOD record gets a fixed description and category; the user's description and the
        // label go to the app's server in createTeam instead.
        svideoInfo.setDesc("video");
        svideoInfo.setCateId(1);
        // Takes paths and credentials as they are at this moment, so a later getSts only reaches
        // the upload through refreshSTSToken on the client.
        vodSessionCreateInfo = new VodSessionCreateInfo.Builder()
                .setImagePath(imagePath)
                .setVideoPath(videoPath)
                .setAccessKeyId(accessKeyId)
                .setAccessKeySecret(accessKeySecret)
                .setSecurityToken(securityToken)
                .setExpriedTime(expriedTime)
                .setIsTranscode(true)
                .setSvideoInfo(svideoInfo)
                .setVodHttpClientConfig(vodHttpClientConfig)
                .build();
        uploadListener();
    }

    private void uploadListener() {
        // Shown before the upload starts; it is closed only in onUploadFailed or in createTeam's
        // result and error callbacks.
        DialogUtil.showProgressDialog(mContext, mContext.getResources().getColor(R.color.theme));
        vodsVideoUploadClient.uploadWithVideoAndImg(vodSessionCreateInfo, new VODSVideoUploadCallback() {
            @Override
            public void onUploadSucceed(final String videoId, String imageUrl) {
                // The id must be stored before createTeam, which reads it as a request parameter.
                mVideoId = videoId;
                createTeam();
            }

            @Override
            public void onUploadFailed(String code, String message) {
                Log.d(TAG, "onUploadFailedcode" + code + "message" + message);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        DialogUtil.dismissDialog(true);
                        ToastUtils.showShort("视频上传失败，请重试");
                    }
                });
            }

            @Override
            public void onUploadProgress(long uploadedSize, long totalSize) {
                // Percentage as a whole number; e.g. 3,000,000 of 12,000,000 bytes gives
                // 300,000,000 / 12,000,000 = 25.
                long a = uploadedSize * 100 / totalSize;
                Log.d(TAG, "onUploadProgress" + a);
                final int dis = (int) a;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        DialogUtil.setProgress(dis);
                    }
                });

            }

            @Override
            public void onSTSTokenExpried() {
                Log.d(TAG, "onSTSTokenExpried");
                getSts();
            }

            @Override
            public void onUploadRetry(String code, String message) {
                Log.d(TAG, "onUploadRetrycode" + code + "message" + message);
            }

            @Override
            public void onUploadRetryResume() {
                Log.d(TAG, "onUploadRetryResume");
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers and the settings page (code 2) change nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUST_CODE_PIC:
                    // Only the first selected item is used; its real path becomes the cover and is
                    // shown in mImgCover.
                    selectList = PictureSelector.obtainSelectorList(data);
                    if (selectList.size() > 0) {
                        media = selectList.get(0);
                        imagePath = media.getRealPath();
                        GlideUtil.load(mContext, media.getRealPath(), mImgCover);
                    }
                    break;
                case REQUST_CODE_VIDEO:
                    // An mp4 sets videoPath, grabs its first frame and saves it to a file whose
                    // path replaces imagePath, so any cover chosen earlier is overwritten.
                    selectList = PictureSelector.obtainSelectorList(data);
                    if (selectList.size() > 0) {
                        media = selectList.get(0);
                        if ("video/mp4".equals(media.getMimeType())) {
                            videoPath = media.getRealPath();
                            mBitmap = FileUtils.voidToFirstBitmap(videoPath);
                            imagePath = FileUtils.bitmapToStringPath(mContext, mBitmap);
                        }
                        // Runs for any type; for a non-mp4 pick, mBitmap still holds the previous
                        // frame (or null) and videoPath is unchanged.
                        mImgCover.setImageBitmap(mBitmap);
                        mImgVideo.setImageBitmap(mBitmap);
                    }
                    break;

            }
        }


    }

    /**
     * Single-choice toggle: tapping the selected platform clears it and sets shareType to 0;
     * tapping another clears all, selects it and takes its type, e.g. tapping type 3 while type 1
     * is selected gives shareType 3.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        PlatformBean platformBean = (PlatformBean) platformAdapter.getData().get(position);
        if (platformBean.select) {
            platformBean.select = false;
            shareType = 0;
        } else {
            for (PlatformBean plat : platformAdapter.getData()) {
                plat.select = false;
            }

            shareType = platformBean.type;
            platformBean.select = true;
        }
        // Full refresh so every item redraws its selected state.
        platformAdapter.notifyDataSetChanged();
    }

    /**
     * Sends the post to the app's server after the VOD upload has succeeded; it depends on
     * mVideoId, imagePath, lable and the form fields already being set.
     */
    public void createTeam() {
        UploadHelper uploadHelper = UploadHelper.getInstance();
        // The helper is a shared instance, so it is cleared first to keep parameters from an
        // earlier request out of this one.
        uploadHelper.clear();
        uploadHelper.addParameter("uid", LoginUtil.getUid())
                .addParameter("catid", "24")
                .addParameter("video_id", mVideoId)
                .addParameter("label",String.valueOf(lable))
                .addParameter("title", mEtTitle.getText().toString())
                .addParameter("summary", mEtContent.getText().toString())
        ;
        String name;
        // Working folder for the cover copy; it is deleted on both the success and the error path
        // of the request.
        File file1 = new File(Environment.getExternalStorageDirectory(), "HpwCache");
        if (!file1.exists()) {
            file1.mkdir();
        }
        // Keeps the cover's extension under a timestamp name; e.g. ".../frame.jpg" splits to end
        // in "jpg", giving "<millis>.jpg". A path with no dot yields the whole path as the
        // "extension".
        String[] nn = imagePath.split("\\.");
        name = System.currentTimeMillis() + "." + nn[nn.length - 1];
        FileUtil.copyFile(imagePath, file1.getPath() + "/" + name);

        File file = new File(file1.getPath() + "/" + name);
        // The key puts a filename attribute after the part name file0, pointing at the copied
        // file.
        uploadHelper.addParameter("file0\";filename=\"" + file1.getPath() + "/" + name, file);
        addSubscription(PublishApiFactory.publishVideo(uploadHelper.builder()).subscribe(new Consumer<SimpleResponse>() {
            @Override
            public void accept(final SimpleResponse dyDetailBean) throws Exception {
                // Closes the progress dialog opened in uploadListener, whatever the server
                // answers.
                DialogUtil.dismissDialog(true);
                FileUtils.deleteFileAndFoder(file1.getPath());
                // Only code 200 counts as success; any other code shows the server's msg as a
                // toast and stays on the screen.
                if (dyDetailBean.code == 200) {
                    // Points are shown only when integral parses to a number above 0.
                    if (!Utils.isNullString(dyDetailBean.integral) && Integer.valueOf(dyDetailBean.integral) > 0) {
                        SnackbarUtil.LongSnackbar(mEtContent, "发布成功，积分+" + dyDetailBean.integral, getResources().getColor(R.color.white),
                                getResources().getColor(R.color.theme)).show();
                    }


                    // Waits 2 seconds so the snackbar can be seen before leaving the screen.
                    new android.os.Handler().postDelayed(new Runnable() {
                        public void run() {
                            // On success the server's msg holds the new article id, which goes
                            // into the share link, the mini-program path and the ShareBean.
                            ShareBean shareBean = new ShareBean("http://m.sample-site.example/share/video-detail.html?artid=" + dyDetailBean.msg
                                    , dyDetailBean.msg, imagePath, mEtContent.getText().toString(),
                                    mEtTitle.getText().toString(), 1);
                            shareBean.setSmaUrl("pages/video/video-play/video-play?artid=" + dyDetailBean.msg);
                            shareBean.shareType = shareType;
                            // Opened with IntentType "IntentType", the screen returns to the
                            // creation center without share data; otherwise it goes home with the
                            // ShareBean under "data".
                            if (intentType != null && intentType.equals("IntentType")) {
                                Intent intent = new Intent(PublishAirActivity.this, MyCreationCenterActivity.class);
                                startActivity(intent);
                                finish();
                            } else {
                                Intent intent = new Intent(mContext, HomeActivity.class);
                                intent.putExtra("data", shareBean);
                                startActivity(intent);
                                finish();
                            }

                        }
                    }, 2 * 1000);
                } else {
                    ToastUtils.showShort(dyDetailBean.msg);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // The request error is logged only, after the dialog is closed and the cache
                // folder is removed; the user sees no message.
                DialogUtil.dismissDialog(true);
                FileUtils.deleteFileAndFoder(file1.getPath());
                Log.i(TAG, "accept: " + throwable);
            }
        }));
    }
}
