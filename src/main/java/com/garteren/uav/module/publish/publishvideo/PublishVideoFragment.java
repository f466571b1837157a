/*
 * Lets the user pick one MP4 video, optionally replace its cover image, enter a title, description
 * and tags, and publish it. initView wires the views and fetches temporary upload credentials
 * through getSts. Tapping publish validates the inputs, and uploadSetting then packs the
 * credentials and paths into a session that uploadListener sends through the VOD upload client. On
 * upload success, createTeam posts the video id, texts, tag ids and a copy of the cover to the
 * publish API. It then navigates away after a short delay. Picker results flow back through
 * onActivityResult into the shared videoPath, imagePath, mBitmap and list fields.
 */
package com.garteren.uav.module.publish.publishvideo;

import android.app.Activity;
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
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.garteren.uav.R;
import com.garteren.uav.bean.WheelBean;
import com.garteren.uav.common.BaseFragment;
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
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.rayhahah.dialoglib.CustomDialog;
import com.rayhahah.rbase.base.RBasePresenter;
import com.rayhahah.rbase.utils.base.FileUtils;
import com.rayhahah.rbase.utils.base.ToastUtils;
import com.umeng.socialize.utils.ContextUtil;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 *视频发布
 */
public class PublishVideoFragment extends BaseFragment implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener {
    /**
     * Horizontal list of share targets; onItemClick keeps at most one entry selected and mirrors
     * it into shareType.
     */
    private RecyclerView rl_platform;
    private PlatformAdapter platformAdapter;
    private RelativeLayout mLayAddVideo;
    private TextView mTvImport;
    private NiceImageView mImgVideo;
    /**
     * Last item picked in either picker; onActivityResult overwrites it on every non-empty result.
     */
    private LocalMedia media;
    private static final String TAG = "PublishVideoActivity";

    // STS临时账号鉴权的过期时间
    private String expriedTime;
    // STS临时账号
    private String accessKeyId;
    // STS临时账号
    private String accessKeySecret;
    // STS临时账号鉴权token
    private String securityToken;
    private VodSessionCreateInfo vodSessionCreateInfo;
    private VODSVideoUploadClient vodsVideoUploadClient;
    /**
     * videoPath and imagePath are filled by onActivityResult and checked by the publish click;
     * mVideoId is set by the upload success callback and sent by createTeam.
     */
    private String videoPath, imagePath, mVideoId;
    /**
     * First frame of the chosen video, used both as the preview and as the default cover.
     */
    private Bitmap mBitmap;
    /**
     * Created in initView on the calling thread, so SDK callbacks are posted back through it
     * before touching the dialog; onDestroyView clears its queue.
     */
    private Handler handler = null;
    /**
     * Type of the selected share target, or 0 when none is selected; it is copied into the
     * ShareBean after a successful publish.
     */
    private int shareType = 0;
    private RelativeLayout mLayCover;
    private TextView mTvNoCover;
    private NiceImageView mImgCover;
    private TextView mTipsTitle;
    private EditText mEtTitle;
    private TextView mTipsContent;
    private MyEditWithText mEtContent;
    private TextView mTvSign;
    private TextView mTvTips;
    /**
     * Optional title prefix from the arguments; initView appends two spaces, and the title watcher
     * keeps exactly that string at the start of the title.
     */
    private String topic = "";
    /**
     * When it equals "IntentType", a successful publish opens the creation center instead of the
     * home screen.
     */
    private String intentType="";
    private TextView mTvPublish;
    /**
     * Result list of the most recent picker call; only its first element is used.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Tags returned by the tag chooser; createTeam reads their u_id values when the tag view shows
     * a chosen label.
     */
    List<WheelBean> list = null;
    /**
     * Request codes that onActivityResult switches on; the all-files settings screen is started
     * with code 2, which none of them matches.
     */
    private static final int REQUST_CODE_VIDEO = 10000;
    private static final int REQUST_CODE_PIC = 10001;
    private static final int REQUST_CODE_SIGN = 10002;

    /**
     * Stores both strings in the arguments bundle under "topic" and "IntentType", the keys
     * initView reads back.
     */
    public static PublishVideoFragment newInstance(String topic, String intentType) {
        Bundle args = new Bundle();
        args.putString("topic", topic);
        args.putString("IntentType", intentType);
        PublishVideoFragment fragment = new PublishVideoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected RBasePresenter getPresenter() {
        return null;
    }

    @Override
    protected int setFragmentLayoutRes() {
        return R.layout.act_publish_video;
    }

    /**
     * Reads the arguments, binds views, fills the platform list, starts the upload client,
     * requests credentials and installs the title watcher that locks the topic prefix in place.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        // getArguments() is used without a null check, so this fragment expects to be created
        // through newInstance.
        topic = getArguments().getString("topic");
        intentType = getArguments().getString("IntentType");
        mLayAddVideo = mRootView.findViewById(R.id.lay_add_video);
        mTvImport = mRootView.findViewById(R.id.tv_import);
        mImgVideo = mRootView.findViewById(R.id.img_video);
        handler = new Handler();
        rl_platform = mRootView.findViewById(R.id.rl_platform);
        rl_platform.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        platformAdapter = new PlatformAdapter();
        // Three fixed targets with types 1, 2 and 3; the type becomes shareType when an entry is
        // selected.
        List<PlatformBean> data = new ArrayList<>();
        data.add(new PlatformBean(1, R.drawable.icon_wechat));
        data.add(new PlatformBean(2, R.drawable.icon_circle));
        data.add(new PlatformBean(3, R.drawable.icon_qq));

        rl_platform.setAdapter(platformAdapter);

        mLayCover = (RelativeLayout) mRootView.findViewById(R.id.lay_cover);
        mTvNoCover = (TextView) mRootView.findViewById(R.id.tv_no_cover);
        mImgCover = (NiceImageView) mRootView.findViewById(R.id.img_cover);
        mTipsTitle = (TextView) mRootView.findViewById(R.id.tips_title);
        mEtTitle = (EditText) mRootView.findViewById(R.id.et_title);
        // With a topic "Sky" the title starts as "Sky  " (five characters), and the whole prefix
        // is drawn in a fixed colour.
        if (!Utils.isNullString(topic)) {
            topic = topic + "  ";
            SpannableString msp = new SpannableString(topic);
            msp.setSpan(new ForegroundColorSpan(Color.parseColor("#A2C156")), 0, msp.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            mEtTitle.setText(msp);
        }
        mTipsContent = (TextView) mRootView.findViewById(R.id.tips_content);
        mEtContent = (MyEditWithText) mRootView.findViewById(R.id.et_content);
        // Passes the description counter view and the value 250 to the custom edit widget.
        mEtContent.setTextNum(mTipsContent, 250);
        mTvSign = (TextView) mRootView.findViewById(R.id.tv_sign);
        mTvTips = (TextView) mRootView.findViewById(R.id.tv_tips);
        mTvPublish = (TextView) mRootView.findViewById(R.id.tv_publish);

        // Uses the application context so the client does not hold the hosting activity; init()
        // must run before refreshSTSToken or an upload.
        vodsVideoUploadClient = new VODSVideoUploadClientImpl(getActivity().getApplicationContext());
        vodsVideoUploadClient.init();
        // Fills the tips view with the upload-length limit and the user agreement notice.
        Utils.callServiceMsg(getActivity(),"上传视频不得超过30分钟，一旦您发表作品到中国航拍网，即表示您同意中国航拍网《用户协议》和《内容指引》。",mRootView.findViewById(R.id.tv_tips));
        mLayCover.setOnClickListener(this);
        mTvPublish.setOnClickListener(this);
        mLayAddVideo.setOnClickListener(this);
        // The list is handed to the adapter only after the RecyclerView and listeners exist;
        // onItemClick later reads the same objects back through getData().
        platformAdapter.replaceData(data);

        mTvSign.setOnClickListener(this);
        platformAdapter.setOnItemClickListener(this);

        // The credentials come back asynchronously, so a publish tapped before onSuccess runs
        // builds its session with null credential fields.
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
                // The counter shows the raw length, for example "12/50", and does not cut the text
                // at 50.
                if (s.length() > 0) {
                    mTipsTitle.setText(s.length() + "/50");
                } else {
                    mTipsTitle.setText("0/50");
                }
                // Keeps the topic prefix fixed: any edit that shortens or changes it restores it,
                // and calling setText here runs this watcher again.
                if (!Utils.isNullString(topic)) {
                    int length = topic.length();
                    // Deleting into the prefix, for example "Sky " (4 chars) against "Sky  " (5
                    // chars), resets the title to the bare prefix.
                    if (s.length() < length) {
                        SpannableString msp = new SpannableString(topic);
                        msp.setSpan(new ForegroundColorSpan(Color.parseColor("#A2C156")), 0, msp.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        mEtTitle.setText(msp);
                    } else {
                        // For "xSky  hi", left is "xSky " and differs from the topic, and indexOf
                        // finds the topic at 1. So right is "hi", and the title becomes "Sky  hi"
                        // with only the prefix coloured.
                        String left = s.toString().substring(0, length);
                        int intdex = s.toString().indexOf(topic);
                        String right = s.toString().substring(intdex + length, s.length());
                        // When the prefix is already intact, nothing is rewritten, so the
                        // re-entrant call triggered by setText stops here.
                        if (!topic.equals(left)) {
                            SpannableString msp = new SpannableString(topic + right);
                            msp.setSpan(new ForegroundColorSpan(Color.parseColor("#A2C156")), 0, length, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                            mEtTitle.setText(msp);
                        }
                    }
                }
            }
        });
    }

    /**
     * Requests temporary credentials, stores them for the next session and pushes them into the
     * upload client. It is also called again when the client reports that the token has expired.
     */
    private void getSts() {
        VidStsUtil.getVidSts("", new VidStsUtil.OnStsResultListener() {
            @Override
            public void onSuccess(String requestId, String accessKeyId, String accessKeySecret, String securityToken) {
                PublishVideoFragment.this.accessKeyId = accessKeyId;
                PublishVideoFragment.this.accessKeySecret = accessKeySecret;
                PublishVideoFragment.this.securityToken = securityToken;
                // The first callback value is stored as the expiry time and passed as the fourth
                // argument of refreshSTSToken.
                PublishVideoFragment.this.expriedTime = requestId;
                vodsVideoUploadClient.refreshSTSToken(accessKeyId, accessKeySecret, securityToken, requestId);
            }

            @Override
            public void onFail() {

            }
        });
    }

    /**
     * Dispatches by view id: publish, cover picker, video picker and tag chooser.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_publish) {//发布

                // Checks run in order and stop at the first miss: video, then title and
                // description, then cover. Since a video pick also sets a cover, the cover check
                // fails only when no video frame was saved.
                if (Utils.isNullString(videoPath)) {
                    ToastUtils.showShort("请上传视频");
                    return;
                }
                if (Utils.isNullString(mEtTitle.getText().toString()) || Utils.isNullString(mEtContent.getText().toString())) {
                    ToastUtils.showShort("请输入视频的标题以及介绍");
                    return;
                }
                if (Utils.isNullString(imagePath)) {
                    ToastUtils.showShort("请上传视频封面");
                    return;
                }
                // The title is still not limited to 50 characters at this point; the upload starts
                // straight away.
                uploadSetting();
        } else if (id == R.id.lay_cover) {
                //图片选择
                if (XXPermissions.isDoNotAskAgainPermissions(requireActivity(), Permission.READ_MEDIA_IMAGES)){
                    // This branch runs when image access was refused with do-not-ask-again. A
                    // dialog explains the need, and its confirm button runs the same flow as the
                    // else branch below.
                    View layAutonym = View.inflate(requireActivity(), R.layout.dialog_apply_for_right_share, null);
                    TextView tvAuto = layAutonym.findViewById(R.id.dialog_adv_center_message);
                    tvAuto.setText("上传视频、图片功能，需要您同意相机及存储权限");
                    CustomDialog mDialog = new CustomDialog.Builder(requireActivity())
                            .setView(layAutonym)
                            .setTouchOutside(true)
                            .setItemWidth(0.8f)
                            .setDialogGravity(Gravity.CENTER)
                            .build();
                    mDialog.show();
                    layAutonym.findViewById(R.id.dialog_dis).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mDialog.dismiss();
                        }
                    });
                    layAutonym.findViewById(R.id.dialog_sure).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // On Android 11 and later, all-files access has to be granted on a
                            // system settings page first; code 2 matches no case in
                            // onActivityResult, so the user taps again after returning.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                if (!Environment.isExternalStorageManager()) {
                                    Intent intent = new Intent(
                                            Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                                    intent.setData(Uri.parse(
                                            "package:" + ContextUtil.getPackageName()));
                                    startActivityForResult(intent, 2);
                                } else {
                                    // Once all-files access exists, the media read permissions are
                                    // requested, and the picker opens only if every one of them
                                    // was granted.
                                    XXPermissions.with(requireActivity())
                                            .permission(Permission.READ_MEDIA_IMAGES)
                                            .permission(Permission.READ_MEDIA_VIDEO)
                                            .permission(Permission.READ_MEDIA_AUDIO)
                                            .permission(Permission.READ_MEDIA_VISUAL_USER_SELECTED)
                                            .request(new OnPermissionCallback() {
                                                @Override
                                                public void onGranted(List<String> permissions, boolean all) {
                                                    if (all) {
                                                        // Single image pick with request code
                                                        // REQUST_CODE_PIC; the result replaces imagePath in
                                                        // onActivityResult.
                                                        LoginUtil.picChoose(PublishVideoFragment.this, 1, null, REQUST_CODE_PIC);
                                                    } else {
                                                        ToastUtils.showShort("请前往手机设置打开文件读取权限");
                                                    }
                                                }
                                            });
                                }
                            } else {
                                // Below Android 11 the request goes through XXPermissions with
                                // MANAGE_EXTERNAL_STORAGE, with the same all-or-nothing rule
                                // before opening the picker.
                                XXPermissions.with(requireActivity())
                                        .permission(Permission.MANAGE_EXTERNAL_STORAGE)
                                        .request(new OnPermissionCallback() {
                                            @Override
                                            public void onGranted(List<String> permissions, boolean all) {
                                                if (all) {
                                                    LoginUtil.picChoose(PublishVideoFragment.this, 1, null, REQUST_CODE_PIC);
                                                } else {
                                                    ToastUtils.showShort("请前往手机设置打开文件读取权限");
                                                }
                                            }
                                        });
                            }
                            // The dialog closes right after the request starts, without waiting
                            // for its callbacks.
                            mDialog.dismiss();
                        }
                    });
                }else {
                    // Path taken when no do-not-ask-again state is recorded; it matches the
                    // dialog's confirm handler above.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        if (!Environment.isExternalStorageManager()) {
                            Intent intent = new Intent(
                                    Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                            intent.setData(Uri.parse(
                                    "package:" + ContextUtil.getPackageName()));
                            startActivityForResult(intent, 2);
                        } else {
                            XXPermissions.with(requireActivity())
                                    .permission(Permission.READ_MEDIA_IMAGES)
                                    .permission(Permission.READ_MEDIA_VIDEO)
                                    .permission(Permission.READ_MEDIA_AUDIO)
                                    .permission(Permission.READ_MEDIA_VISUAL_USER_SELECTED)
                                    .request(new OnPermissionCallback() {
                                        @Override
                                        public void onGranted(List<String> permissions, boolean all) {
                                            if (all) {
                                                LoginUtil.picChoose(PublishVideoFragment.this, 1, null, REQUST_CODE_PIC);
                                            } else {
                                                ToastUtils.showShort("请前往手机设置打开文件读取权限");
                                            }
                                        }
                                    });
                        }
                    } else {
                        XXPermissions.with(requireActivity())
                                .permission(Permission.MANAGE_EXTERNAL_STORAGE)
                                .request(new OnPermissionCallback() {
                                    @Override
                                    public void onGranted(List<String> permissions, boolean all) {
                                        if (all) {
                                            LoginUtil.picChoose(PublishVideoFragment.this, 1, null, REQUST_CODE_PIC);
                                        } else {
                                            ToastUtils.showShort("请前往手机设置打开文件读取权限");
                                        }
                                    }
                                });
                    }
                }
        } else if (id == R.id.lay_add_video) {
                    //视频选择
                    if (XXPermissions.isDoNotAskAgainPermissions(requireActivity(), Permission.READ_MEDIA_IMAGES)){
                        // Same permission flow as the cover branch, but a full grant opens the
                        // video picker through photoAndVideo.
                        View layAutonym = View.inflate(requireActivity(), R.layout.dialog_apply_for_right_share, null);
                        TextView tvAuto = layAutonym.findViewById(R.id.dialog_adv_center_message);
                        tvAuto.setText("上传视频、图片功能，需要您同意相机及存储权限");
                        CustomDialog mDialog = new CustomDialog.Builder(requireActivity())
                                .setView(layAutonym)
                                .setTouchOutside(true)
                                .setItemWidth(0.8f)
                                .setDialogGravity(Gravity.CENTER)
                                .build();
                        mDialog.show();
                        layAutonym.findViewById(R.id.dialog_dis).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mDialog.dismiss();
                            }
                        });
                        layAutonym.findViewById(R.id.dialog_sure).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                    if (!Environment.isExternalStorageManager()) {
                                        Intent intent = new Intent(
                                                Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                                        intent.setData(Uri.parse(
                                                "package:" + ContextUtil.getPackageName()));
                                        startActivityForResult(intent, 2);
                                    } else {
                                        // getActivity() is used here where the cover branch uses
                                        // requireActivity(); both resolve to the hosting activity
                                        // while the fragment is attached.
                                        XXPermissions.with(getActivity())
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
                                    XXPermissions.with(getActivity())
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
                                mDialog.dismiss();
                            }
                        });
                    }else {
                        // Direct path for the video picker when no do-not-ask-again state is
                        // recorded.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            if (!Environment.isExternalStorageManager()) {
                                Intent intent = new Intent(
                                        Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                                intent.setData(Uri.parse(
                                        "package:" + ContextUtil.getPackageName()));
                                startActivityForResult(intent, 2);
                            } else {
                                XXPermissions.with(getActivity())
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
                            XXPermissions.with(getActivity())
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
        } else if (id == R.id.tv_sign) {
                // The chooser's selected tags return under the "data" extra, which
                // REQUST_CODE_SIGN handles.
                startActivityForResult(new Intent(getActivity(), SignChooseActivity.class), REQUST_CODE_SIGN);
        }
    }

    /**
     * Opens the gallery for videos only, with exactly one selection, video preview enabled and no
     * camera tile; the result arrives as REQUST_CODE_VIDEO.
     */
    private void photoAndVideo() {
        PictureSelector.create(PublishVideoFragment.this)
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
     * Builds the upload session from the stored credentials, video and cover paths and fixed
     * metadata, then starts the upload.
     */
    private void uploadSetting() {
        // The client retries at most twice, with 15 s connect and 15 s socket timeouts (15 * 1000
        // ms).
        VodHttpClientConfig vodHttpClientConfig = new VodHttpClientConfig.Builder()
                .setMaxRetryCount(2)
                .setConnectionTimeout(15 * 1000)
                .setSocketTimeout(15 * 1000)
                .build();

        SvideoInfo svideoInfo = new SvideoInfo();
        svideoInfo.setTitle(mEtTitle.getText().toString());
        // The uploaded metadata carries the fixed description "video" and category 1; the user's
        // description is sent later by createTeam instead.
        svideoInfo.setDesc("video");  // 描述
        svideoInfo.setCateId(1);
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

    /**
     * Shows the progress dialog and uploads video and cover together. The callbacks drive the
     * dialog and hand the new video id to createTeam.
     */
    private void uploadListener() {
        DialogUtil.showProgressDialog(mContext, mContext.getResources().getColor(R.color.theme));
        try {
            // Checked exceptions from starting the upload are rethrown as RuntimeException.
            vodsVideoUploadClient.uploadWithVideoAndImg(vodSessionCreateInfo, new VODSVideoUploadCallback() {
                @Override
                public void onUploadSucceed(String videoId, String imageUrl) {
                    mVideoId = videoId;
                    createTeam();
                }

                @Override
                public void onUploadFailed(String code, String message) {
                    Log.d(TAG, "onUploadFailedcode" + code + "message" + message);
                    // The dialog is closed through the handler so the UI change runs on the thread
                    // that created the handler.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            DialogUtil.dismissDialog(true);
                            ToastUtils.showShort("视频上传失败，请重试");
                        }
                    });
                }

                @Override
                public void onUploadProgress(long current, long total) {
                    // Multiplying before dividing keeps whole percent precision: 5,000,000 of
                    // 20,000,000 bytes gives 500,000,000 / 20,000,000 = 25.
                    long progress = current * 100 / total;
                    Log.d(TAG, "onUploadProgress" + progress);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            DialogUtil.setProgress((int) progress);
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
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Ignores any result except RESULT_OK, then fills the video, cover or tag state depending on
     * the request code.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUST_CODE_VIDEO:
                    selectList = PictureSelector.obtainSelectorList(data);
                    if (selectList.size() > 0) {
                        media = selectList.get(0);
                        // Only an MP4 pick updates videoPath and extracts the first frame. The
                        // frame is saved to a file, and that file becomes the default cover path.
                        if ("video/mp4".equals(media.getMimeType())) {
                            videoPath = media.getRealPath();
                            mBitmap = FileUtils.voidToFirstBitmap(videoPath);
                            imagePath = FileUtils.bitmapToStringPath(getActivity(), mBitmap);
                        }
                        // Both previews show mBitmap, so after a non-MP4 pick they show the frame
                        // kept from before.
                        mImgCover.setImageBitmap(mBitmap);
                        mImgVideo.setImageBitmap(mBitmap);
                    }
                    break;
                case REQUST_CODE_PIC:
                    selectList = PictureSelector.obtainSelectorList(data);
                    if (selectList.size() > 0) {
                        media = selectList.get(0);
                        // A chosen picture replaces the frame-derived cover path but leaves
                        // mVideoId and videoPath alone.
                        imagePath = media.getRealPath();
                        GlideUtil.load(getActivity(), media.getRealPath(), mImgCover);
                    }
                    break;
                case REQUST_CODE_SIGN:
                    if (data != null) {
                        Bundle bunde = data.getExtras();
                        // The list is kept in a field because createTeam later reads the tag ids
                        // from it.
                        list = (List<WheelBean>) bunde.getSerializable("data");
                        StringBuffer sbLable = new StringBuffer();
                        for (WheelBean wheelBean : list) {
                            sbLable.append(wheelBean.name + ",");
                        }
                        // Joins names with commas and drops the trailing one: "A,B," becomes
                        // "A,B".
                        mTvSign.setText(sbLable.substring(0, sbLable.length() - 1));
                    }
                    break;
            }
        }
    }

    /**
     * Single-choice toggle: tapping the selected entry clears it and sets shareType to 0. Tapping
     * another clears all flags, selects it and copies its type.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        PlatformBean item = platformAdapter.getData().get(position);
        if (item.select) {
            item.select = false;
            shareType = 0;
        } else {
            for (PlatformBean platformBean : platformAdapter.getData()) {
                platformBean.select = false;
            }
            shareType = item.type;
            item.select = true;
        }
        // Every row is redrawn, since a new selection can clear a flag on any other row.
        platformAdapter.notifyDataSetChanged();
    }


    /**
     * Posts the uploaded video's id, texts, tag ids and a copy of the cover to the publish API. It
     * closes the dialog, removes the temporary copy and then reports or navigates.
     */
    public void createTeam() {
        UploadHelper uploadHelper = UploadHelper.getInstance();
        // The helper is a shared instance, so its parameters from an earlier request are cleared
        // before new ones are added.
        uploadHelper.clear();
        uploadHelper.addParameter("uid", LoginUtil.getUid())
                .addParameter("catid", "16")
                .addParameter("video_id", mVideoId)
                .addParameter("title", mEtTitle.getText().toString())
                .addParameter("summary", mEtContent.getText().toString());
        // Tags are sent only when the tag view shows something other than its empty text "选择标签",
        // which means a chooser result has filled list.
        if (!Utils.isNullString(mTvSign.getText().toString()) && !"选择标签".equals(mTvSign.getText().toString())) {
            StringBuffer sbLable = new StringBuffer();
            // Sends the tag ids rather than the displayed names, joined the same way: ids 3 and 7
            // become "3,7".
            for (WheelBean wheelBean : list) {
                sbLable.append(wheelBean.u_id + ",");
            }
            uploadHelper.addParameter("label", sbLable.substring(0, sbLable.length() - 1));
        }
        // The cover is copied into a cache folder in external storage, and that folder is deleted
        // on every outcome below.
        File file = new File(Environment.getExternalStorageDirectory(), "HpwCache");
        if (!file.exists()) {
            file.mkdir();
        }
        // Keeps the original extension and uses a millisecond timestamp as the name:
        // "/x/cover.jpg" becomes "<millis>.jpg".
        String[] imageNames = imagePath.split("\\.");
        String newLogoPath = System.currentTimeMillis() + "." + imageNames[imageNames.length - 1];
        FileUtil.copyFile(imagePath, file.getPath() + "/" + newLogoPath);
        File imageFile = new File(file.getPath() + "/" + newLogoPath);
        // The parameter key puts a quoted filename after the field name file0, so the file part is
        // sent with a name.
        uploadHelper.addParameter("file0\";filename=\"" + file.getPath() + "/" + newLogoPath, imageFile);
        addSubscription(PublishApiFactory.publishVideo(uploadHelper.builder()).subscribe(dyDetailBeanSimpleResponse -> {
                // The dialog closes before the response code is checked, so it closes on both
                // success and server-side refusal.
                DialogUtil.dismissDialog(true);
                FileUtils.deleteFileAndFoder(file.getPath());
                // On a code other than 200, the server's msg text is shown to the user; on
                // success, msg is used as the new article id.
                if (dyDetailBeanSimpleResponse.code == 200) {
                    // integral arrives as a string; the snackbar appears only when it parses to a
                    // number above zero.
                    if (!Utils.isNullString(dyDetailBeanSimpleResponse.integral) && Integer.valueOf(dyDetailBeanSimpleResponse.integral) > 0) {
                        SnackbarUtil.LongSnackbar(mEtContent, "发布成功，积分+" + dyDetailBeanSimpleResponse.integral, getResources().getColor(R.color.white), getResources().getColor(R.color.theme)).show();
                    }
                    // Navigation waits 2000 ms so the snackbar stays visible; onDestroyView
                    // removes this callback if the view goes away first.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The share data reuses the local cover path and the current title and
                            // description, and is passed to the home screen.
                            ShareBean bean = new ShareBean("http://m.videoshare.example/share/video-detail.html?artid=" + dyDetailBeanSimpleResponse.msg, dyDetailBeanSimpleResponse.msg, imagePath, mEtContent.getText().toString(), mEtTitle.getText().toString(), 1);
                            bean.setSmaUrl("pages/video/video-play/video-play?artid=" + dyDetailBeanSimpleResponse.msg);
                            bean.shareType = shareType;
                            // Opening from the creation center returns there without share data;
                            // any other caller goes to the home screen with the ShareBean, and
                            // both finish the activity.
                            if (intentType!=null&&intentType.equals("IntentType")){
                                Intent intent = new Intent(getActivity(), MyCreationCenterActivity.class);
                                startActivity(intent);
                                getActivity().finish();
                            }else{
                                Intent intent = new Intent(getActivity(), HomeActivity.class);
                                intent.putExtra("data", bean);
                                startActivity(intent);
                                getActivity().finish();
                            }
                        }
                    }, 2000);
                } else {
                    FileUtils.deleteFileAndFoder(file.getPath());
                    ToastUtils.showShort(dyDetailBeanSimpleResponse.msg);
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
     * Removes pending handler work, including the delayed navigation, so it cannot run after the
     * view is gone, and closes any open progress dialog.
     */
    @Override
    public void onDestroyView() {
        handler.removeCallbacksAndMessages(null);
        DialogUtil.dismissDialog(true);
        super.onDestroyView();
    }
}
