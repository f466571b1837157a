/*
 * Collects one video, a cover image, a title, a description, optional tags and an optional share
 * platform, then publishes them in two stages. initView wires the views and starts an asynchronous
 * fetch of temporary STS credentials into the Alibaba VOD upload client. Picker and tag results
 * come back through onActivityResult and fill videoPath, imagePath and list. The publish button
 * validates those fields, then runs uploadSetting, uploadListener and, on upload success,
 * createTeam. createTeam sends the returned video id, the texts, the tag ids and a copy of the
 * cover to the app's publish API. After a successful publish the screen opens either the creation
 * center or the home screen with share data.
 */
package com.garteren.uav.module.publish.publishvideo;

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
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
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
import com.hjq.permissions.XXPermissions;
import com.garteren.uav.R;
import com.garteren.uav.bean.SimpleResponse;
import com.garteren.uav.bean.WheelBean;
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
 * 描述 上传家的视频
 */
public class PublishHomeVideoActivity extends BaseActivity implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener {
    private NavigationNoMargin mNavigation;
    private RelativeLayout mLayAddVideo;
    private TextView mTvImport;
    private NiceImageView mImgVideo;
    private RecyclerView rl_platform;
    /**
     * Holds the three share-platform items; onItemClick keeps at most one of them selected and
     * mirrors that choice into shareType.
     */
    private PlatformAdapter platformAdapter;
    private RelativeLayout mLayCover;
    private TextView mTvNoCover;
    private NiceImageView mImgCover;
    private TextView mTipsTitle;
    private EditText mEtTitle;
    private TextView mTipsContent;
    private MyEditWithText mEtContent;
    private TextView mTvSign;
    private TextView mTvTips;
    private TextView mTvPublish;
    private static final String TAG = "PublishVideoActivity";
    /**
     * Created and initialised in initView before getSts runs, because getSts's success callback
     * calls refreshSTSToken on it.
     */
    private VODSVideoUploadClient vodsVideoUploadClient;
    /**
     * Rebuilt by uploadSetting on every publish attempt and read by uploadListener right after, so
     * it always carries the current paths and credentials.
     */
    private VodSessionCreateInfo vodSessionCreateInfo;
    /**
     * The three request codes route picker and tag-chooser results in onActivityResult; the
     * all-files settings screen uses 2, which has no case there.
     */
    private static final int REQUST_CODE_VIDEO = 10000;
    private static final int REQUST_CODE_PIC = 10001;
    private static final int REQUST_CODE_SIGN = 10002;
    /**
     * The four credential fields are written only by getSts's success callback and copied into the
     * session by uploadSetting; until that callback fires they hold null.
     */
    private String accessKeyId;
    private String accessKeySecret;

    private String securityToken;
    /**
     * Set only when the picked video's MIME type is video/mp4; the publish check refuses to
     * continue while it is empty.
     */
    private String videoPath;
    /**
     * Cover path; set either to a file made from the video's first frame or to a picked image,
     * whichever result arrived last.
     */
    private String imagePath;
    private String expriedTime;
    /**
     * First frame of the chosen video, shown both as the video preview and as the default cover.
     */
    private Bitmap mBitmap;
    private LocalMedia media;
    /**
     * Written by the upload success callback and read by createTeam, which runs only after that
     * callback.
     */
    private String mVideoId;
    /**
     * 0 means no platform chosen; otherwise it is the type of the selected PlatformBean (1, 2 or 3
     * here).
     */
    private int shareType = 0;
    /**
     * Read from the intent and may be null; when present, initView appends two spaces and that
     * padded form becomes a locked, coloured prefix of the title.
     */
    private String topic = "";
    /**
     * Decides where the screen goes after a successful publish: only the exact value "IntentType"
     * leads to the creation center.
     */
    private String intentType = "";

    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Tags returned by SignChooseActivity; names are shown in mTvSign and their u_id values are
     * sent by createTeam.
     */
    List<WheelBean> list = null;

    /**
     * No presenter is used; all logic lives in this activity.
     */
    @Override
    protected RBasePresenter getPresenter() {
        return null;
    }


    @Override
    protected int getLayoutID() {
        return R.layout.activity_publish_home_video;
    }

    /**
     * Asks VidStsUtil for temporary credentials with an empty vid, stores them in the fields and
     * pushes them into the upload client. A failure is ignored, so the fields keep their earlier
     * values. It runs once at startup and again whenever the upload reports an expired token.
     */
    private void getSts() {
        VidStsUtil.getVidSts("", new VidStsUtil.OnStsResultListener() {
            @Override
            public void onSuccess(String expriedTime, String accessKeyId, String accessKeySecret, String securityToken) {
                PublishHomeVideoActivity.this.accessKeyId = accessKeyId;
                PublishHomeVideoActivity.this.accessKeySecret = accessKeySecret;
                PublishHomeVideoActivity.this.securityToken = securityToken;
                PublishHomeVideoActivity.this.expriedTime = expriedTime;
                // Refreshing the client lets an upload that stopped on token expiry continue with
                // the new credentials.
                vodsVideoUploadClient.refreshSTSToken(accessKeyId, accessKeySecret, securityToken, expriedTime);
            }

            @Override
            public void onFail() {

            }
        });
    }


    /**
     * Left empty; all setup happens in initView.
     */
    @Override
    protected void initEventAndData(Bundle savedInstanceState) {

    }

    /**
     * Created in initView on the thread that builds the views; the upload callbacks post dialog
     * and toast work through it so that work runs on that thread.
     */
    private Handler handler = null;

    @Override
    protected void initView() {
        // Both extras may be absent, which leaves topic or intentType null.
        topic = getIntent().getStringExtra("topic");
        intentType = getIntent().getStringExtra("IntentType");
        mNavigation = findViewById(R.id.navigation);
        mLayAddVideo = findViewById(R.id.lay_add_video);
        mTvImport = findViewById(R.id.tv_import);
        mImgVideo = findViewById(R.id.img_video);
        handler = new Handler();
        rl_platform = findViewById(R.id.rl_platform);
        // Platform icons scroll horizontally in a single row.
        rl_platform.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        platformAdapter = new PlatformAdapter();
        // Platform types 1 to 3 are what ends up in shareType; the list reaches the adapter only
        // after the click listener wiring below.
        List<PlatformBean> list = new ArrayList();
        list.add(new PlatformBean(1, R.drawable.icon_wechat));
        list.add(new PlatformBean(2, R.drawable.icon_circle));
        list.add(new PlatformBean(3, R.drawable.icon_qq));
        rl_platform.setAdapter(platformAdapter);
        mLayCover = findViewById(R.id.lay_cover);
        mTvNoCover = findViewById(R.id.tv_no_cover);
        mImgCover = findViewById(R.id.img_cover);
        mTipsTitle = findViewById(R.id.tips_title);
        mEtTitle = findViewById(R.id.et_title);
        mNavigation.setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // With topic "#Sky" the title starts as "#Sky  " (six characters), all coloured with the
        // topic colour.
        if (!Utils.isNullString(topic)) {
            topic = topic + "  ";
            SpannableString spannableString = new SpannableString(topic);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#A2C156"))
                    , 0, spannableString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            mEtTitle.setText(spannableString);
        }
        mTipsContent = findViewById(R.id.tips_content);
        mEtContent = findViewById(R.id.et_content);
        // The description counter in mTipsContent is set up for a 250-character limit.
        mEtContent.setTextNum(mTipsContent, 250);
        mTvSign = findViewById(R.id.tv_sign);
        mTvTips = findViewById(R.id.tv_tips);
        mTvPublish = findViewById(R.id.tv_publish);
        // The client must exist before getSts below, which calls refreshSTSToken on it.
        vodsVideoUploadClient = new VODSVideoUploadClientImpl(getApplicationContext());
        vodsVideoUploadClient.init();
        // Hands the publishing notice text to Utils.callServiceMsg for display in tv_tips.
        Utils.callServiceMsg(this, "上传视频不得超过30分钟，一旦您发表作品到中国航拍网，即表示您同意中国航拍网《用户协议》和《内容指引》。", findViewById(R.id.tv_tips));
        mLayCover.setOnClickListener(this);
        mTvPublish.setOnClickListener(this);
        mLayAddVideo.setOnClickListener(this);
        platformAdapter.replaceData(list);
        mTvSign.setOnClickListener(this);
        platformAdapter.setOnItemClickListener(this);
        // Fetching credentials now gives them time to arrive before the user taps publish.
        getSts();
        mEtTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Updates the "n/50" counter on every change; this code only displays the count and
            // does not cut the text.
            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    mTipsTitle.setText(s.length() + "/50");
                } else {
                    mTipsTitle.setText("0/50");
                }
                // Keeps the topic as an unremovable prefix. If the text became shorter than the
                // topic, the title is reset to the coloured topic alone and the rest is dropped.
                // If the first topicLength characters differ from the topic, the title is rebuilt
                // as topic plus whatever follows the first occurrence of the topic. setText
                // triggers this watcher again, but the rebuilt text starts with the topic, so that
                // second pass changes nothing and the recursion stops.
                if (!Utils.isNullString(topic)) {
                    int topicLength = topic.length();
                    if (s.length() < topicLength) {
                        SpannableString spannableString = new SpannableString(topic);
                        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#A2C156"))
                                , 0, spannableString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        mEtTitle.setText(spannableString);
                    } else {
                        // Example with topic "#A  " (length 4): text "x#A  hi" gives preText "x#A
                        // ", which is not the topic; index is 1, lastText is "hi", and the title
                        // becomes "#A  hi".
                        String preText = s.toString().substring(0, topicLength);
                        int index = s.toString().indexOf(topic);
                        String lastText = s.toString().substring(index + topicLength, s.length());
                        if (topic.equals(preText)==false) {
                            SpannableString spannableString = new SpannableString(topic + lastText);
                            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#A2C156"))
                                    , 0, topicLength, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                            mEtTitle.setText(spannableString);
                        }
                    }

                }
            }
        });

    }


    /**
     * Dispatches on the clicked view id: publish, cover picker, video picker or tag chooser.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The checks run in a fixed order: video, then both title and description, then cover. The
        // cover is normally filled automatically once an mp4 video has been picked.
        if (id == R.id.tv_publish) {
            if (Utils.isNullString(videoPath)) {
                ToastUtils.showShort("请上传视频");
                return;
            } else if (Utils.isNullString(mEtTitle.getText().toString()) || Utils.isNullString(mEtContent.getText().toString())) {
                ToastUtils.showShort("请输入视频的标题以及介绍");
                return;
            } else if (Utils.isNullString(imagePath)) {
                ToastUtils.showShort("请上传视频封面");
                return;
            }
            // Starts the two-stage publish: the VOD upload first, then the publish API call inside
            // createTeam.
            uploadSetting();

        } else if (id == R.id.lay_cover) {
            // If READ_MEDIA_IMAGES is marked "don't ask again", an explanation dialog appears
            // first. Its confirm button runs the same permission flow as the else branch.
            if (XXPermissions.isDoNotAskAgainPermissions(this, "android.permission.READ_MEDIA_IMAGES")) {
                // Permission has been permanently denied
                View view = View.inflate(this, R.layout.dialog_apply_for_right_share, null);
                TextView textView = view.findViewById(R.id.dialog_adv_center_message);
                textView.setText("上传视频、图片功能，需要您同意相机及存储权限");
                CustomDialog dialog = new CustomDialog.Builder(this)
                        .setView(view)
                        .setTouchOutside(true)
                        .setItemWidth(0.8f)
                        .setDialogGravity(Gravity.CENTER)
                        .build();
                dialog.show();
                view.findViewById(R.id.dialog_dis).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                view.findViewById(R.id.dialog_sure).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // On Android 11 (API 30) and above without all-files access, the system
                        // settings screen opens instead of the picker. Returning from it does not
                        // open the picker, so the user taps again.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            //判断是否有访问所有文件权限
                            if (!Environment.isExternalStorageManager()) {
                                Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                                intent.setData(Uri.parse("package:" + getPackageName()));
                                startActivityForResult(intent, 2); //请求所有MANAGE_EXTERNAL_STORAGE权限
                            } else {
                                // With all-files access granted, the four media permissions are
                                // requested; the picker opens only if every one is granted.
                                XXPermissions.with(PublishHomeVideoActivity.this)
                                        .permission("android.permission.READ_MEDIA_IMAGES")//照片权限
                                        .permission("android.permission.READ_MEDIA_VIDEO")//视频权限
                                        .permission("android.permission.READ_MEDIA_AUDIO")//音频权限
                                        .permission("android.permission.READ_MEDIA_VISUAL_USER_SELECTED")
                                        .request(new OnPermissionCallback() {
                                            @Override
                                            public void onGranted(List<String> permissions, boolean allGranted) {
                                                if (allGranted) {
                                                    // The picked image comes back in onActivityResult
                                                    // under REQUST_CODE_PIC.
                                                    LoginUtil.picChoose(PublishHomeVideoActivity.this, 1, null, REQUST_CODE_PIC);
                                                } else {
                                                    ToastUtils.showShort("请前往手机设置打开文件读取权限");
                                                }
                                            }
                                        });
                            }
                        } else {
                            // Below API 30 the request goes through XXPermissions for
                            // MANAGE_EXTERNAL_STORAGE, and again the picker opens only when
                            // everything is granted.
                            XXPermissions.with(PublishHomeVideoActivity.this)
                                    .permission("android.permission.MANAGE_EXTERNAL_STORAGE")//所有文件访问权限
                                    .request(new OnPermissionCallback() {
                                        @Override
                                        public void onGranted(List<String> permissions, boolean allGranted) {
                                            if (allGranted) {
                                                LoginUtil.picChoose(PublishHomeVideoActivity.this, 1, null, REQUST_CODE_PIC);
                                            } else {
                                                ToastUtils.showShort("请前往手机设置打开文件读取权限");
                                            }

                                        }
                                    });
                        }
                        // The dialog closes as soon as the request starts; the permission
                        // callbacks run later on their own.
                        dialog.dismiss();

                    }
                });
            } else {
                // The same permission flow as the dialog's confirm button, run directly when
                // nothing is permanently denied.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    //判断是否有访问所有文件权限
                    if (!Environment.isExternalStorageManager()) {
                        Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                        intent.setData(Uri.parse("package:" + getPackageName()));
                        startActivityForResult(intent, 2); //请求所有MANAGE_EXTERNAL_STORAGE权限
                    } else {
                        XXPermissions.with(this)
                                .permission("android.permission.READ_MEDIA_IMAGES")//照片权限
                                .permission("android.permission.READ_MEDIA_VIDEO")//视频权限
                                .permission("android.permission.READ_MEDIA_AUDIO")//音频权限
                                .permission("android.permission.READ_MEDIA_VISUAL_USER_SELECTED")
                                .request(new OnPermissionCallback() {
                                    @Override
                                    public void onGranted(List<String> permissions, boolean allGranted) {
                                        if (allGranted) {
                                            LoginUtil.picChoose(PublishHomeVideoActivity.this, 1, null, REQUST_CODE_PIC);
                                        } else {
                                            ToastUtils.showShort("请前往手机设置打开文件读取权限");
                                        }
                                    }
                                });
                    }
                } else {
                    XXPermissions.with(this)
                            .permission("android.permission.MANAGE_EXTERNAL_STORAGE")//所有文件访问权限
                            .request(new OnPermissionCallback() {
                                @Override
                                public void onGranted(List<String> permissions, boolean allGranted) {
                                    if (allGranted) {
                                        LoginUtil.picChoose(PublishHomeVideoActivity.this, 1, null, REQUST_CODE_PIC);
                                    } else {
                                        ToastUtils.showShort("请前往手机设置打开文件读取权限");
                                    }

                                }
                            });
                }
            }

        } else if (id == R.id.lay_add_video) {
            // The same permission gating as the cover branch, but it ends in photoAndVideo so a
            // video is picked.
            if (XXPermissions.isDoNotAskAgainPermissions(this, "android.permission.READ_MEDIA_IMAGES")) {
                // Permission has been permanently denied
                View view = View.inflate(this, R.layout.dialog_apply_for_right_share, null);
                TextView textView = view.findViewById(R.id.dialog_adv_center_message);
                textView.setText("上传视频、图片功能，需要您同意相机及存储权限");
                CustomDialog dialog = new CustomDialog.Builder(this)
                        .setView(view)
                        .setTouchOutside(true)
                        .setItemWidth(0.8f)
                        .setDialogGravity(Gravity.CENTER)
                        .build();
                dialog.show();
                view.findViewById(R.id.dialog_dis).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                view.findViewById(R.id.dialog_sure).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            //判断是否有访问所有文件权限
                            if (!Environment.isExternalStorageManager()) {
                                Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                                intent.setData(Uri.parse("package:" + getPackageName()));
                                startActivityForResult(intent, 2); //请求所有MANAGE_EXTERNAL_STORAGE权限
                            } else {
                                XXPermissions.with(PublishHomeVideoActivity.this)
                                        .permission("android.permission.READ_MEDIA_IMAGES")//照片权限
                                        .permission("android.permission.READ_MEDIA_VIDEO")//视频权限
                                        .permission("android.permission.READ_MEDIA_AUDIO")//音频权限
                                        .permission("android.permission.READ_MEDIA_VISUAL_USER_SELECTED")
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
                            XXPermissions.with(PublishHomeVideoActivity.this)
                                    .permission("android.permission.MANAGE_EXTERNAL_STORAGE")//所有文件访问权限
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
                        dialog.dismiss();

                    }
                });
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    //判断是否有访问所有文件权限
                    if (!Environment.isExternalStorageManager()) {
                        Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                        intent.setData(Uri.parse("package:" + getPackageName()));
                        startActivityForResult(intent, 2); //请求所有MANAGE_EXTERNAL_STORAGE权限
                    } else {
                        XXPermissions.with(this)
                                .permission("android.permission.READ_MEDIA_IMAGES")//照片权限
                                .permission("android.permission.READ_MEDIA_VIDEO")//视频权限
                                .permission("android.permission.READ_MEDIA_AUDIO")//音频权限
                                .permission("android.permission.READ_MEDIA_VISUAL_USER_SELECTED")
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
                    XXPermissions.with(this)
                            .permission("android.permission.MANAGE_EXTERNAL_STORAGE")//所有文件访问权限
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

        } else if (id == R.id.tv_sign) {
            // Opens the tag chooser; its selection returns under REQUST_CODE_SIGN.
            startActivityForResult(new Intent(this, SignChooseActivity.class), REQUST_CODE_SIGN);
        }

    }

    //上传视频 //
    private void photoAndVideo() {
        // Opens a gallery limited to videos with exactly one selection, four columns, video
        // preview on and no camera entry. The result returns under REQUST_CODE_VIDEO.
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofVideo())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setMaxSelectNum(1)
                .setMinSelectNum(1)
                .setImageSpanCount(4)
                .isPreviewVideo(true)
                .isDisplayCamera(false)
                .forResult(REQUST_CODE_VIDEO);
    }

    /**
     * Builds the VOD session from the current state: two retries and 15-second connect and socket
     * timeouts (15 * 1000 ms). The typed title, the cover and video paths and the stored STS
     * credentials go into the session with transcoding on, and then the upload starts.
     */
    private void uploadSetting() {
        /**
         * 连接和读取超时可以通过VodHttpClientConfig的builder方法进行设置
         */
        VodHttpClientConfig vodHttpClientConfig = new VodHttpClientConfig.Builder()
                .setMaxRetryCount(2)
                .setConnectionTimeout(15 * 1000)
                .setSocketTimeout(15 * 1000)
                .build();

        /**
         * 设置视频标题、描述和分类
         */
        SvideoInfo svideoInfo = new SvideoInfo();
        svideoInfo.setTitle(mEtTitle.getText().toString());
        // The VOD description and category are fixed; the typed description is sent only to the
        // publish API in createTeam.
        svideoInfo.setDesc("video");
        svideoInfo.setCateId(1);

        /**
         * 封装上传所需的文件路径和临时凭证
         */
        vodSessionCreateInfo = new VodSessionCreateInfo.Builder()
                .setImagePath(imagePath)                        // 必填 图片路径（绝对路径）
                .setVideoPath(videoPath)                        // 必填 视频路径（绝对路径）
                .setAccessKeyId(accessKeyId)                    // 必填 临时账号AccessKeyId
                .setAccessKeySecret(accessKeySecret)            // 必填 临时账号AccessKeySecret
                .setSecurityToken(securityToken)                // 必填 临时账号SecurityToken
                .setExpriedTime(expriedTime)
                .setIsTranscode(true)
                .setSvideoInfo(svideoInfo)                      // 可选 设置视频标题 视频描述 视频分类
                .setVodHttpClientConfig(vodHttpClientConfig)    // 可选 设置网络参数
                .build();

        /**
         * 调用uploadWithVideoAndImg开始上传
         */
        uploadListener();

    }

    /**
     * Shows the progress dialog and uploads the video and cover together. On success it keeps the
     * video id and calls createTeam at once, so the dialog stays open until the publish API
     * answers. Failure and progress updates are posted to the handler.
     */
    private void uploadListener() {
        DialogUtil.showProgressDialog(mContext, mContext.getResources().getColor(R.color.theme));
        try {
            vodsVideoUploadClient.uploadWithVideoAndImg(vodSessionCreateInfo, new VODSVideoUploadCallback() {
                @Override
                public void onUploadSucceed(String videoId, String imageUrl) {
                    mVideoId = videoId;
                    // The dialog is not dismissed here; createTeam's response handlers close it.
                    createTeam();
                }

                @Override
                public void onUploadFailed(String code, String message) {
                    Log.d(TAG, "onUploadFailedcode" + code + "message" + message);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            DialogUtil.dismissDialog(true);
                            ToastUtils.showShort("视频上传失败，请稍后重试");
                        }
                    });
                }

                @Override
                public void onUploadProgress(long uploadedSize, long totalSize) {
                    // Integer percentage: 3,000,000 of 12,000,000 bytes gives 300,000,000 /
                    // 12,000,000 = 25.
                    long ratio = (long) (uploadedSize * 100) / (long) totalSize;
                    Log.d(TAG, "onUploadProgress" + ratio);
                    int progress = (int) ratio;
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            DialogUtil.setProgress(progress);
                        }
                    });

                }

                @Override
                public void onSTSTokenExpried() {
                    Log.d(TAG, "onSTSTokenExpried");
                    // getSts fetches new credentials and feeds them to the client through
                    // refreshSTSToken so the upload can continue.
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
            }
            );
        } catch (Exception e) {
            // Any exception thrown while starting the upload is rethrown unchecked.
            throw new RuntimeException(e);
        }
    }


    /**
     * Only successful results are handled; a cancelled picker leaves every field unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUST_CODE_VIDEO:
                    // Only the first selected item is used. For an mp4, the first frame is
                    // extracted and saved to a file, and that file becomes imagePath, replacing
                    // any cover picked earlier. For another type the paths stay as they were, but
                    // the previews still show the current mBitmap.
                    selectList = PictureSelector.obtainSelectorList(data);
                    if (selectList.size() > 0) {
                        media = selectList.get(0);
                        if ("video/mp4".equals(media.getMimeType())) {
                            videoPath = media.getRealPath();
                            mBitmap = FileUtils.voidToFirstBitmap(videoPath);
                            imagePath = FileUtils.bitmapToStringPath(this, mBitmap);
                        }
                        mImgCover.setImageBitmap(mBitmap);
                        mImgVideo.setImageBitmap(mBitmap);
                    }

                    break;
                case REQUST_CODE_PIC:
                    // A picked image replaces the cover path and is shown with Glide; the video
                    // frame stays only in the video preview.
                    selectList = PictureSelector.obtainSelectorList(data);
                    if (selectList.size() > 0) {
                        media = selectList.get(0);
                        imagePath = media.getRealPath();
                        GlideUtil.load(this, media.getRealPath(), mImgCover);
                    }

                    break;
                case REQUST_CODE_SIGN:
                    // Tag names are joined with commas and the trailing comma is cut: ["A", "B"]
                    // gives "A,B," and then "A,B".
                    if (data != null) {
                        list = (List) data.getExtras().getSerializable("data");
                        StringBuffer stringBuffer = new StringBuffer();
                        for (WheelBean s : list) {
                            stringBuffer.append(s.name + ",");
                        }
                        mTvSign.setText(stringBuffer.substring(0, stringBuffer.length() - 1));
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Toggles a single choice. Tapping the selected platform clears it and resets shareType to 0.
     * Tapping another clears every item, selects the tapped one and copies its type.
     * notifyDataSetChanged redraws all items because several may have changed.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        PlatformBean bean = (PlatformBean) platformAdapter.getData().get(position);
        if (bean.select) {
            bean.select = false;
            shareType = 0;
        } else {
            for (PlatformBean platform : platformAdapter.getData()) {
                platform.select = false;
            }
            shareType = bean.type;
            bean.select = true;
        }
        platformAdapter.notifyDataSetChanged();
    }

    /**
     * Sends the publish request after the VOD upload has succeeded. UploadHelper is a shared
     * instance, so clear() drops parameters left from earlier requests before the new ones are
     * added. Tag ids are added only when mTvSign shows something other than empty text or its
     * placeholder.
     */
    public void createTeam() {
        UploadHelper helper = UploadHelper.getInstance();
        helper.clear();
        helper.addParameter("uid", LoginUtil.getUid())
                .addParameter("catid", "16")
                .addParameter("video_id", mVideoId)
                .addParameter("title", mEtTitle.getText().toString())
                .addParameter("summary", mEtContent.getText().toString());
        if (!Utils.isNullString(mTvSign.getText().toString()) && !"选择标签".equals(mTvSign.getText().toString())) {
            StringBuffer stringBuffer = new StringBuffer();
            for (WheelBean bean : list) {
                stringBuffer.append(bean.u_id + ",");
            }
            helper.addParameter("label", stringBuffer.substring(0, stringBuffer.length() - 1));
        }
        // The cover is copied into this folder under external storage, created on demand; the
        // folder is deleted again on both success and failure.
        File file = new File(Environment.getExternalStorageDirectory(), "HpwCache");
        if (!file.exists()) {
            file.mkdir();
        }
        //先将封面图片复制一份出来上传，不改变原图片
        String[] split = imagePath.split("\\.");
        String path = System.currentTimeMillis() + "." + split[split.length - 1];
        FileUtil.copyFile(imagePath, file.getPath() + "/" + path);
        File fileLogo = new File(file.getPath() + "/" + path);
        // The key string carries the copy's path after the field name file0; the value is the
        // copied file itself.
        helper.addParameter("file0\";filename=\"" + file.getPath() + "/" + path, fileLogo);
        // Both response handlers dismiss the progress dialog and remove the cache folder. On code
        // 200 it shows any positive points value from integral. After 2000 ms it builds a
        // ShareBean whose page address and mini-program path both use msg as the article id. It
        // then opens the creation center or home and finishes. Any other code shows msg as a
        // toast.
        addSubscription(PublishApiFactory.publishVideo(helper.builder())
                .subscribe(new Consumer<SimpleResponse<String>>() {
                    @Override
                    public void accept(SimpleResponse<String> dyDetailBean) throws Exception {
                        DialogUtil.dismissDialog(true);
                        FileUtils.deleteFileAndFoder(file.getPath());
                        if (dyDetailBean.code == 200) {
                            if (!Utils.isNullString(dyDetailBean.integral) && Integer.valueOf(dyDetailBean.integral) > 0) {
                                SnackbarUtil.LongSnackbar(mEtContent, "发布成功，积分+" + dyDetailBean.integral, getResources().getColor(R.color.white), getResources().getColor(R.color.theme)).show();
                            }
                            // The 2000 ms delay gives the success snackbar time to be seen before
                            // the screen closes.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    ShareBean shareBean = new ShareBean("http://m.aerial-share.example/share/video-detail.html?artid=" + dyDetailBean.msg, dyDetailBean.msg, imagePath, mEtContent.getText().toString(), mEtTitle.getText().toString(), 1);
                                    shareBean.setSmaUrl("pages/video/video-play/video-play?artid=" + dyDetailBean.msg);
                                    shareBean.shareType = shareType;
                                    // intentType may be null when the extra was not passed, so it
                                    // is checked before equals.
                                    if (intentType != null && intentType.equals("IntentType")) {
                                        Intent intent = new Intent(PublishHomeVideoActivity.this, MyCreationCenterActivity.class);
                                        startActivity(intent);
                                        finish();
                                    } else {
                                        Intent intent = new Intent(PublishHomeVideoActivity.this, HomeActivity.class);
                                        // Only the home route receives the ShareBean, so only that
                                        // path carries the chosen shareType on.
                                        intent.putExtra("data", shareBean);
                                        startActivity(intent);
                                        finish();
                                    }
                                }
                            }, 2000);

                        } else {
                            ToastUtils.showShort(dyDetailBean.msg);
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        DialogUtil.dismissDialog(true);
                        FileUtils.deleteFileAndFoder(file.getPath());
                        Log.i(TAG, "accept: " + throwable);
                        ToastUtils.showShort("发布失败，请稍后重试");
                    }
                }));

    }

    /**
     * Dismisses the progress dialog so it does not outlive the activity if the screen closes
     * mid-upload.
     */
    @Override
    protected void onDestroy() {
        DialogUtil.dismissDialog(true);
        super.onDestroy();
    }
}
