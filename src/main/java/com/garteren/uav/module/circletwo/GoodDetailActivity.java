/*
 * Shows the detail page for a paid item, either a video in the Aliyun VOD player view or an image
 * banner, and lets the user pay for it, report or delete it, or download it after purchase.
 * initView picks one of two modes from the intent. A serialized order bean under "data" gives the
 * purchased view with a download button. Without it, the detail is fetched by the "id" extra and
 * payment options are shown. Video playback fetches STS credentials through requestVidSts, stores
 * them in the static PlayParameter fields and hands them to the player in setPlaySource. Player
 * and download events arrive through small listener classes that hold a WeakReference to the
 * activity and forward to private methods here.
 */
package com.garteren.uav.module.circletwo;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cc.shinichi.library.tool.image.DownloadPictureUtil;

import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorCode;
import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.source.VidSts;
import com.aliyun.private_service.PrivateService;
import com.aliyun.vodplayerview.listener.OnChangeQualityListener;
import com.aliyun.vodplayerview.listener.OnOrientationChangeListener;
import com.aliyun.vodplayerview.listener.OnScreenBrightnessListener;
import com.aliyun.vodplayerview.listener.OnStoppedListener;
import com.aliyun.vodplayerview.listener.OnTimeExpiredErrorListener;
import com.aliyun.vodplayerview.listener.RefreshStsCallback;
import com.aliyun.vodplayerview.utils.Common;
import com.aliyun.vodplayerview.utils.FixedToastUtils;
import com.aliyun.vodplayerview.utils.ScreenUtils;
import com.aliyun.vodplayerview.utils.VidStsUtil;
import com.aliyun.vodplayerview.utils.download.AliyunDownloadInfoListener;
import com.aliyun.vodplayerview.utils.download.AliyunDownloadManager;
import com.aliyun.vodplayerview.utils.download.AliyunDownloadMediaInfo;
import com.aliyun.vodplayerview.view.choice.AlivcShowMoreDialog;
import com.aliyun.vodplayerview.view.control.ControlView;
import com.aliyun.vodplayerview.view.gesturedialog.BrightnessDialog;
import com.aliyun.vodplayerview.view.tipsview.ErrorInfo;
import com.aliyun.vodplayerview.widget.AliyunScreenMode;
import com.aliyun.vodplayerview.widget.AliyunVodPlayerView;
import com.aliyun.vodplayerview.widget.PlayParameter;
import com.allen.library.SuperButton;
import com.garteren.uav.R;
import com.garteren.uav.adapter.ImageAdapter;
import com.garteren.uav.bean.AlipayBean;
import com.garteren.uav.bean.MessageEvent;
import com.garteren.uav.bean.SimpleResponse;
import com.garteren.uav.bean.WxPayBean;
import com.garteren.uav.common.BaseActivity;
import com.garteren.uav.module.ReportActivity;
import com.garteren.uav.module.circletwo.bean.ClientOrderBean;
import com.garteren.uav.module.circletwo.bean.ServiceDetailBean;
import com.garteren.uav.module.hometwo.api.HomeTwoApiFactory;
import com.garteren.uav.module.hometwo.bean.CommentBeanZj;
import com.garteren.uav.module.mine.api.MineApiFactory;
import com.garteren.uav.util.DialogUtil;
import com.garteren.uav.util.EventBusUtil;
import com.garteren.uav.util.GlideUtil;
import com.garteren.uav.util.IntentUtil;
import com.garteren.uav.util.LoginUtil;
import com.garteren.uav.util.PayUtils;
import com.garteren.uav.util.Utils;
import com.garteren.uav.widget.NiceImageView;
import com.rayhahah.dialoglib.DialogInterface;
import com.rayhahah.dialoglib.NormalAlertDialog;
import com.rayhahah.dialoglib.NormalSelectionDialog;
import com.rayhahah.rbase.base.RBasePresenter;
import com.rayhahah.rbase.utils.base.ToastUtils;
import com.rayhahah.rbase.utils.useful.RLog;
import com.rayhahah.rbase.utils.useful.SPManager;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.UMShareAPI;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements View.OnClickListener so that one onClick method can switch on the view id for every
 * button registered in initView.
 */
public class GoodDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Fallback vid that requestVidSts uses only when PlayParameter.PLAY_PARAM_VID is empty.
     * onStsSuccess then overwrites PLAY_PARAM_VID with the item's own video id.
     */
    private static final String DEFAULT_VID = "8bb9b7d5c7c64cf49d51fa808b1f0957";
    /**
     * Written into PlayParameter.PLAY_PARAM_URL by initAliyunPlayerView. The sources this class
     * itself passes to the player are VidSts objects.
     */
    private static final String DEFAULT_URL = "http://player.alicdn.com/video/aliyunmedia.mp4";

    /**
     * Created and configured only in order mode, which is also the only mode where the download
     * button that uses it is visible.
     */
    private AliyunDownloadManager downloadManager;
    /**
     * True while a requestVidSts fetch is in flight. A second call returns at once, and
     * setPlaySource skips while it is set. onStsSuccess, onStsFail and onStsRetrySuccess clear it.
     */
    private boolean inRequest;

    /**
     * oldTime holds the last accepted click from the player view and from the show-more button.
     * Both listeners share it, so a click on either within 1000 ms blocks the other too.
     */
    private long oldTime, downloadOldTime;
    /**
     * Dismissed by hideShowMoreDialog when the player returns to small mode, and only if it is
     * non-null.
     */
    private AlivcShowMoreDialog showMoreDialog;
    /**
     * Dismissed by hideDownloadDialog when the screen mode changes, and only if it is non-null.
     */
    private Dialog downloadDialog;
    /**
     * Released and cleared in onDestroy when non-null.
     */
    private Common commenUtils;
    private AliyunScreenMode mCurrentDownloadScreenMode;

    /**
     * Request code that onRequestPermissionsResult matches for the storage permission result.
     */
    private final static int REQUEST_EXTERNAL_STORAGE = 1;
    private ImageView alivc_title_zan;
    private ImageView alivc_title_collect;
    private ImageView alivc_title_share;
    private ImageView img_pic_share;
    private RelativeLayout lay_pic;

    private TextView tv_writer;

    private SuperButton btn_buy;

    /**
     * Looks up the same R.id.video_view as mAliyunVodPlayerView. Only mAliyunVodPlayerView is
     * cleared in onDestroy.
     */
    private AliyunVodPlayerView mVideoView;
    private TextView mTvPlayAgain;
    private TextView mTvTitle;
    private TextView mTvPrice;
    /**
     * The "id" intent extra. It is sent as "gid" for the detail request, for the order requests
     * and for deletion.
     */
    private String artId;

    private RelativeLayout mLayTopShare;
    /**
     * Timestamp prefix for the entries in logStrs and tvLogs. "SS" keeps at least two millisecond
     * digits: 5 ms formats as "14:03:07.05" and 250 ms as "14:03:07.250".
     */
    private SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss.SS");
    /**
     * Gets a timestamped entry when the player is prepared and when a quality change succeeds or
     * fails.
     */
    private List<String> logStrs = new ArrayList<>();
    /**
     * Starts as Small. hideShowMoreDialog and hideDownloadDialog update it when they dismiss a
     * dialog.
     */
    private AliyunScreenMode currentScreenMode = AliyunScreenMode.Small;
    /**
     * Static, so it outlives this activity instance. MyDownloadInfoListener.onPrepared sets it to
     * the vid of the first prepared download.
     */
    private static String preparedVid;

    AliyunVodPlayerView mAliyunVodPlayerView = null;
    /**
     * Switched between UnConnectInternet and Normal by the network listener callbacks.
     */
    private ErrorInfo currentError = ErrorInfo.Normal;
    /**
     * True from onStop until the next onResume.
     */
    private boolean mIsInBackground = false;

    private int page = 1;

    private Banner mBanner;

    private LinearLayout lay_bottom;
    private CommentBeanZj.DataBean selectBean = null;
    private TextView tv_price_bottom;
    private TextView tv_tips;

    /**
     * Built in initView around the registered WeChat API. Its result listener reports only Alipay
     * success and cancel.
     */
    private PayUtils payUtils;
    /**
     * Rebuilt on every showReport call as a one-item menu, either delete or report.
     */
    private String[] reportString = null;

    /**
     * Applies NoActionTheme after the window attaches, except on devices that isStrangePhone
     * matches.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!isStrangePhone()) {
            setTheme(R.style.NoActionTheme);
        }
    }

    /**
     * STS 过期标志
     */
    private boolean mIsTimeExpired = false;

    /**
     * Collects timestamped pause and start entries from onPlayStateSwitch.
     */
    private StringBuffer tvLogs = new StringBuffer();

    /**
     * Payment method chooser. It is visible only in product mode.
     */
    private LinearLayout lay_pay;
    private TextView tv_num_service;

    /**
     * Binds views, then chooses a layout from the intent. The order-mode branch configures
     * downloads from the order bean, and the product-mode branch requests the item detail from the
     * server.
     */
    @Override
    protected void initView() {
        // Pairs with the unregister call in onDestroy. Registration is needed for isLogin to
        // receive the WeChat payment result.
        EventBusUtil.register(this);
        mAliyunVodPlayerView = findViewById(R.id.video_view);
        lay_pic = findViewById(R.id.lay_pic);
        mBanner = findViewById(R.id.banner);
        lay_bottom = findViewById(R.id.lay_bottom);
        tv_price_bottom = findViewById(R.id.tv_price_bottom);
        tv_tips = findViewById(R.id.tv_tips);
        lay_pay = findViewById(R.id.lay_pay);
        img_pic_share = findViewById(R.id.img_pic_share);
        tv_num_service = findViewById(R.id.tv_num_service);
        img_pic_share.setOnClickListener(this);
        tv_contact = findViewById(R.id.tv_contact);
        tv_contact.setOnClickListener(this);
        tv_writer = findViewById(R.id.tv_writer);
        btn_download = findViewById(R.id.btn_download);
        btn_download.setOnClickListener(this);
        // A null order bean means the page was opened as a product page rather than from an order.
        orderBean = (ClientOrderBean.DataBean) this.getIntent().getSerializableExtra("data");
        // In product mode the player shows only when the "video_id" extra is non-empty. In order
        // mode it depends on the order's own video id. The other case shows the picture layout
        // instead.
        if (orderBean == null) {
            btn_download.setVisibility(View.GONE);
            lay_bottom.setVisibility(View.VISIBLE);
            lay_pay.setVisibility(View.VISIBLE);
            if (Utils.isNullString(getIntent().getStringExtra("video_id"))) {
                mAliyunVodPlayerView.setVisibility(View.GONE);
                lay_pic.setVisibility(View.VISIBLE);
            } else {
                mAliyunVodPlayerView.setVisibility(View.VISIBLE);
                lay_pic.setVisibility(View.GONE);
                // Listeners are attached only when the player is visible. mAliyunVodPlayerView is
                // still non-null in picture mode, so the lifecycle calls below still reach it.
                initAliyunPlayerView();
            }
        } else {
            btn_download.setVisibility(View.VISIBLE);
            lay_pay.setVisibility(View.GONE);
            lay_bottom.setVisibility(View.GONE);
            if (Utils.isNullString(orderBean.getVideo_id())) {
                // In order mode this attachment list is what the download button saves. In product
                // mode getTopDetail fills it later.
                mAttachList = orderBean.getAttach();
                mAliyunVodPlayerView.setVisibility(View.GONE);
                lay_pic.setVisibility(View.VISIBLE);
            } else {
                mAliyunVodPlayerView.setVisibility(View.VISIBLE);
                lay_pic.setVisibility(View.GONE);
                initAliyunPlayerView();
            }
        }

        // Alipay results come back through this listener. A WeChat success comes back as the
        // EventBus event with code 23 handled in isLogin, and both routes end in showPaySucc.
        IWXAPI wxapi = WXAPIFactory.createWXAPI(GoodDetailActivity.this, null);
        wxapi.registerApp("YOUR_WECHAT_APP_ID");
        payUtils = new PayUtils(wxapi, this);
        payUtils.setResultListener(new PayUtils.PayResultListener() {
            @Override
            public void aliPayCallBack() {
                showPaySucc();
            }

            @Override
            public void aliPayCancle() {
                ToastUtils.showShort("支付取消");
            }
        });
        alivc_title_zan = findViewById(R.id.alivc_title_zan);
        View imgBack = findViewById(R.id.img_back);
        // this::onClick behaves the same as passing this, since the activity is the listener.
        imgBack.setOnClickListener(this::onClick);
        findViewById(R.id.alivc_title_download).setOnClickListener(this::onClick);
        alivc_title_collect = findViewById(R.id.alivc_title_collect);
        alivc_title_share = findViewById(R.id.alivc_title_share);
        // The like, collect and share icons in the top bar are always hidden on this page.
        alivc_title_zan.setVisibility(View.GONE);
        alivc_title_collect.setVisibility(View.GONE);
        alivc_title_share.setVisibility(View.GONE);
        mVideoView = findViewById(R.id.video_view);//视频播放区域
        mLayTopShare = findViewById(R.id.lay_top_share);
        btn_buy = findViewById(R.id.btn_buy);
        btn_buy.setOnClickListener(this::onClick);
        mTvPlayAgain = findViewById(R.id.tv_play_again);
        mTvTitle = findViewById(R.id.tv_title);
        mTvPrice = findViewById(R.id.tv_price);
        artId = getIntent().getStringExtra("id");
        // Registered with this while most other buttons use this::onClick. Both routes go through
        // the same onClick.
        findViewById(R.id.tv_play_again).setOnClickListener(this);

        mAliLay = findViewById(R.id.lay_ali);
        mWechatLay = findViewById(R.id.lay_wechat);
        imgAli = findViewById(R.id.img_ali);
        imgWechat = findViewById(R.id.img_chat);
        mAliLay.setOnClickListener(this::onClick);
        mWechatLay.setOnClickListener(this::onClick);
        //判断是否是从订单页面跳过来
        if (orderBean != null) {
            img_pic_share.setVisibility(View.GONE);
            mTvTitle.setText(orderBean.getTitle());
            mTvPrice.setText("¥" + orderBean.getPrice());
            tv_price_bottom.setText(orderBean.getPrice() + "元");
            // A video id starts the credential fetch, whose success sets the play source. Without
            // one, the banner shows the order's attachment images with a circle indicator.
            if (!Utils.isNullString(orderBean.getVideo_id())) {
                requestVidSts();
            } else {
                mBanner.setAdapter(new ImageAdapter(orderBean.getAttach()));
                CircleIndicator indicator = new CircleIndicator(mContext);
                mBanner.setIndicator(indicator);
                mBanner.start();
            }
            // Downloads go into DCIM/Camera on external storage. File.mkdir creates only the last
            // path segment, so the folder is created only if its parent already exists.
            File saveDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/DCIM/Camera");
            if (!saveDir.exists()) {
                saveDir.mkdir();
            }
            //下载管理
            downloadManager = AliyunDownloadManager.getInstance(getApplicationContext());
            // The download manager and PrivateService are given the same encryption file path.
            downloadManager.setEncryptFilePath(Environment.getExternalStorageDirectory().getAbsolutePath() + "/aliyun/encryptedApp.dat");
            PrivateService.initService(getApplicationContext(), Environment.getExternalStorageDirectory().getAbsolutePath() + "/aliyun/encryptedApp.dat");
            downloadManager.setDownloadDir(saveDir.getAbsolutePath());
            // At most three downloads run at once. The refresh callback supplies new credentials
            // when the download manager needs them.
            downloadManager.setMaxNum(3);
            downloadManager.setRefreshStsCallback(new MyRefreshStsCallback());
            downloadManager.setDownloadInfoListener(new MyDownloadInfoListener(this));
        } else {
            // Product mode: uid is added only when logged in, and the detail response drives the
            // rest of the page setup.
            img_pic_share.setVisibility(View.VISIBLE);
            Map<String, Object> params = new HashMap<>();
            params.put("gid", artId);
            if (LoginUtil.isLogin()) {
                params.put("uid", LoginUtil.getUid());
            }
            getTopDetail(params);
        }
    }

    /**
     * Confirms a purchase. The button opens the order list with index "2" for type 2 items and "1"
     * otherwise, including in order mode where mVideoDetail is null, then closes this page.
     */
    private void showPaySucc() {
        new NormalAlertDialog.Builder(mContext)
                .setTitleText("购买成功！")
                .setContentText("您可以至“我的-我的订单”中查看或下载使用。")
                .setHeight(0.16f)
                .setSingleMode(true)
                .setWidth(0.6f)
                .setSingleListener(new DialogInterface.OnSingleClickListener<NormalAlertDialog>() {
                    @Override
                    public void clickSingleButton(NormalAlertDialog dialog, View view) {
                        dialog.dismiss();
                        if (mVideoDetail != null && mVideoDetail.getType() == 2) {
                            Intent intent = new Intent(mContext, ClientOrderActivity.class);
                            intent.putExtra("index", "2");
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(mContext, ClientOrderActivity.class);
                            intent.putExtra("index", "1");
                            startActivity(intent);
                        }
                        finish();
                    }
                })
                .setCanceledOnTouchOutside(true)
                .build()
                .show();
    }

    /**
     * Results are first passed to the UMeng share API. For CODE_REQUEST_SETTING only RESULT_OK
     * re-applies the play source, and other request codes need nothing more here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (requestCode == CODE_REQUEST_SETTING && resultCode == RESULT_CANCELED) {
            return;
        }
        if (requestCode == CODE_REQUEST_SETTING && resultCode == RESULT_OK) {
            setPlaySource();
        }
    }

    /**
     * 改变播放相关信息
     */
    private void setPlaySource() {
        // Runs only once an STS fetch has set the type to "vidsts" and no fetch is in flight. The
        // VidSts is built entirely from the static PlayParameter fields, including whatever region
        // they hold.
        if ("vidsts".equals(PlayParameter.PLAY_PARAM_TYPE) && !inRequest) {
            VidSts vidSts = new VidSts();
            vidSts.setVid(PlayParameter.PLAY_PARAM_VID);
            vidSts.setRegion(PlayParameter.PLAY_PARAM_REGION);
            vidSts.setAccessKeyId(PlayParameter.PLAY_PARAM_AK_ID);
            vidSts.setAccessKeySecret(PlayParameter.PLAY_PARAM_AK_SECRE);
            vidSts.setSecurityToken(PlayParameter.PLAY_PARAM_SCU_TOKEN);
            if (mAliyunVodPlayerView != null) {
                mAliyunVodPlayerView.setVidSts(vidSts);
            }
        }
    }

    /**
     * Matches Build.DEVICE against a fixed list, and two entries also require a matching
     * manufacturer. A match skips the theme change in onAttachedToWindow and the landscape
     * fullscreen flags.
     */
    protected boolean isStrangePhone() {
        return "mx5".equalsIgnoreCase(Build.DEVICE)
                || "Redmi Note2".equalsIgnoreCase(Build.DEVICE)
                || ("Z00A_1".equalsIgnoreCase(Build.DEVICE))
                || ("hwH60-L02".equalsIgnoreCase(Build.DEVICE))
                || ("hermes".equalsIgnoreCase(Build.DEVICE))
                || ("V4".equalsIgnoreCase(Build.DEVICE) && "Meitu".equalsIgnoreCase(Build.MANUFACTURER))
                || ("m1metal".equalsIgnoreCase(Build.DEVICE) && "Meizu".equalsIgnoreCase(Build.MANUFACTURER));
    }

    /**
     * 当前的Activity是否在前台
     */
    @Override
    protected void onResume() {
        // Clears the background flag and re-applies the size for the current orientation before
        // resuming the player with autoplay on.
        super.onResume();
        mIsInBackground = false;
        updatePlayerViewMode();
        if (mAliyunVodPlayerView != null) {
            mAliyunVodPlayerView.setAutoPlay(true);
            mAliyunVodPlayerView.onResume();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        mIsInBackground = true;
        if (mAliyunVodPlayerView != null) {
            mAliyunVodPlayerView.setAutoPlay(false);
            mAliyunVodPlayerView.onStop();
        }
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updatePlayerViewMode();
    }

    /**
     * 设置播放模式-小屏/全屏
     */
    private void updatePlayerViewMode() {
        if (mAliyunVodPlayerView != null) {
            int orientation = getResources().getConfiguration().orientation;
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                mAliyunVodPlayerView.getPlayerState();
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                mAliyunVodPlayerView.setSystemUiVisibility(View.VISIBLE);
                //设置view的布局，宽高
                LinearLayout.LayoutParams aliVcVideoViewLayoutParams = (LinearLayout.LayoutParams) mAliyunVodPlayerView.getLayoutParams();
                // The params object is changed in place and not set again. Callers run this from
                // onResume, configuration changes and focus changes.
                aliVcVideoViewLayoutParams.height = (int) (ScreenUtils.getWidth(this) * 9.0f / 16);
                aliVcVideoViewLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                if (!isStrangePhone()) {
                    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                            WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    mAliyunVodPlayerView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                            View.SYSTEM_UI_FLAG_FULLSCREEN |
                            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    );
                }
                //设置view的布局，宽高
                LinearLayout.LayoutParams aliVcVideoViewLayoutParams = (LinearLayout.LayoutParams) mAliyunVodPlayerView.getLayoutParams();
                aliVcVideoViewLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                aliVcVideoViewLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            }
        }
    }

    @Override
    protected void onDestroy() {
        EventBusUtil.unregister(this);
        DialogUtil.dismissDialog(true);
        if (mAliyunVodPlayerView != null) {
            mAliyunVodPlayerView.onDestroy();
            mAliyunVodPlayerView = null;
        }
        if (commenUtils != null) {
            commenUtils.onDestroy();
            commenUtils = null;
        }
        super.onDestroy();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        updatePlayerViewMode();
    }

    /**
     * 请求vidsts
     */
    private void requestVidSts() {
        if (inRequest) {
            return;
        }
        inRequest = true;
        if (TextUtils.isEmpty(PlayParameter.PLAY_PARAM_VID)) {
            PlayParameter.PLAY_PARAM_VID = DEFAULT_VID;
        }
        Log.e("scar", "requestVidSts:xx ");
        VidStsUtil.getVidSts(PlayParameter.PLAY_PARAM_VID, new MyStsListener(this));

    }

    /**
     * Stores the credentials, then sets the vid to the item's video id: from orderBean in order
     * mode, otherwise from mVideoDetail. mVideoDetail is always set first in product mode because
     * getTopDetail assigns it before calling requestVidSts.
     */
    private void onStsSuccess(String vid, String akid, String akSecret, String token) {
        PlayParameter.PLAY_PARAM_VID = vid;
        PlayParameter.PLAY_PARAM_AK_ID = akid;
        PlayParameter.PLAY_PARAM_AK_SECRE = akSecret;
        PlayParameter.PLAY_PARAM_SCU_TOKEN = token;
        mIsTimeExpired = false;
        // inRequest has to be cleared before setPlaySource below, because that method does nothing
        // while a request is marked in flight.
        inRequest = false;
        PlayParameter.PLAY_PARAM_VID = orderBean == null ? mVideoDetail.getVideo_id() : orderBean.getVideo_id();
        PlayParameter.PLAY_PARAM_TYPE = "vidsts";
        setPlaySource();
    }

    /**
     * Clears the in-flight flag so that a later call to requestVidSts can try again.
     */
    private void onStsFail() {
        FixedToastUtils.show(getApplicationContext(), R.string.request_vidsts_fail);
        inRequest = false;
    }

    /**
     * Non-static inner class that forwards STS results to the activity. On success it also saves
     * the key id, secret and token in SPManager, but only if the activity is still reachable.
     */
    private class MyStsListener implements VidStsUtil.OnStsResultListener {

        private WeakReference<GoodDetailActivity> weakActivity;

        MyStsListener(GoodDetailActivity activity) {
            weakActivity = new WeakReference<>(activity);
        }

        @Override
        public void onSuccess(String vid, String akid, String akSecret, String token) {
            GoodDetailActivity activity = weakActivity.get();
            if (activity != null) {
                activity.onStsSuccess(vid, akid, akSecret, token);
                SPManager.get().putString("akId", akid);
                SPManager.get().putString("akSecret", akSecret);
                SPManager.get().putString("scuToken", token);
            }
        }

        @Override
        public void onFail() {
            GoodDetailActivity activity = weakActivity.get();
            if (activity != null) {
                activity.onStsFail();
            }
        }
    }

    /**
     * 下载时，sts 可能过期
     */
    private static class MyRefreshStsCallback implements RefreshStsCallback {

        @Override
        public VidSts refreshSts(String vid, String quality, String format, String title, boolean encript) {
            VidSts vidSts = VidStsUtil.getVidSts(vid);
            if (vidSts == null) {
                return null;
            } else {
                vidSts.setVid(vid);
                vidSts.setQuality(quality, true);
                vidSts.setTitle(title);
                return vidSts;
            }
        }
    }

    /**
     * 下载监听
     */
    private class MyDownloadInfoListener implements AliyunDownloadInfoListener {
        private WeakReference<GoodDetailActivity> weakReference;

        public MyDownloadInfoListener(GoodDetailActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void onPrepared(List<AliyunDownloadMediaInfo> infos) {
            //准备完成
            preparedVid = infos.get(0).getVid();
            GoodDetailActivity activity = weakReference.get();
            if (activity != null) {
                // Uses the outer downloadManager field, which exists because the download button
                // only appears in order mode.
                downloadManager.startDownload(infos.get(0));
            }
        }

        @Override
        public void onAdd(AliyunDownloadMediaInfo aliyunDownloadMediaInfo) {
            GoodDetailActivity activity = weakReference.get();
        }

        @Override
        public void onStart(AliyunDownloadMediaInfo aliyunDownloadMediaInfo) {
            GoodDetailActivity activity = weakReference.get();
        }

        @Override
        public void onProgress(AliyunDownloadMediaInfo aliyunDownloadMediaInfo, int i) {
            GoodDetailActivity activity = weakReference.get();
        }

        @Override
        public void onFileProgress(AliyunDownloadMediaInfo mediaInfo) {
        }

        @Override
        public void onStop(AliyunDownloadMediaInfo aliyunDownloadMediaInfo) {
            GoodDetailActivity activity = weakReference.get();
        }

        @Override
        public void onCompletion(AliyunDownloadMediaInfo aliyunDownloadMediaInfo) {
            GoodDetailActivity activity = weakReference.get();
            if (activity != null) {
                synchronized (activity) {
                    DialogUtil.dismissDialog(true);
                    // 通知媒体库扫描下载好的文件
                    sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(aliyunDownloadMediaInfo.getSavePath()))));
                    ToastUtils.showShort("下载完成,可前往相册查看");
                }
            }
        }

        @Override
        public void onError(AliyunDownloadMediaInfo aliyunDownloadMediaInfo, ErrorCode errorCode, String s, String requestId) {
            GoodDetailActivity activity = weakReference.get();
            if (activity != null) {
                DialogUtil.dismissDialog(true);
                ToastUtils.showShort("下载失败");
            }
        }

        @Override
        public void onWait(AliyunDownloadMediaInfo aliyunDownloadMediaInfo) {
            //等待下载
        }

        @Override
        public void onDelete(AliyunDownloadMediaInfo aliyunDownloadMediaInfo) {
            //删除成功
        }

        @Override
        public void onDeleteAll() {

        }

    }

    /**
     * Adds a timestamped prepare-success entry to logStrs.
     */
    private void onPrepared() {
        logStrs.add(format.format(new Date()) + getString(R.string.log_prepare_success));
    }

    /**
     * Static listener with a WeakReference that forwards to the activity only while it is still
     * reachable. The other player listener classes below follow the same pattern.
     */
    private static class MyPrepareListener implements IPlayer.OnPreparedListener {

        private WeakReference<GoodDetailActivity> activityWeakReference;

        public MyPrepareListener(GoodDetailActivity activity) {
            activityWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void onPrepared() {
            GoodDetailActivity activity = activityWeakReference.get();
            if (activity != null) {
                activity.onPrepared();
            }
        }
    }

    private static class MyFrameInfoListener implements IPlayer.OnRenderingStartListener {

        private WeakReference<GoodDetailActivity> activityWeakReference;

        public MyFrameInfoListener(GoodDetailActivity activity) {
            activityWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void onRenderingStart() {
            GoodDetailActivity activity = activityWeakReference.get();
            if (activity != null) {
                activity.onFirstFrameStart();
            }
        }
    }

    private void onFirstFrameStart() {
    }


    private static class MyChangeQualityListener implements OnChangeQualityListener {

        private WeakReference<GoodDetailActivity> activityWeakReference;

        public MyChangeQualityListener(GoodDetailActivity activity) {
            activityWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void onChangeQualitySuccess(String s) {
            GoodDetailActivity activity = activityWeakReference.get();
            if (activity != null) {
                activity.onChangeQualitySuccess(s);
            }
        }

        @Override
        public void onChangeQualityFail(int i, String s) {
            GoodDetailActivity activity = activityWeakReference.get();
            if (activity != null) {
                activity.onChangeQualityFail(i, s);
            }
        }
    }

    /**
     * Logs the success and shows the same text as a toast. The quality name passed in is not used.
     */
    private void onChangeQualitySuccess(String finalQuality) {
        logStrs.add(format.format(new Date()) + getString(R.string.log_change_quality_success));
        FixedToastUtils.show(getApplicationContext(), getString(R.string.log_change_quality_success));
    }

    /**
     * Logs the failure together with the player's message, but the toast shows only the generic
     * failure text.
     */
    void onChangeQualityFail(int code, String msg) {
        logStrs.add(format.format(new Date()) + getString(R.string.log_change_quality_fail) + " : " + msg);
        FixedToastUtils.show(getApplicationContext(), getString(R.string.log_change_quality_fail));
    }

    private void onCompletion() {
        // no-op
    }

    /**
     * Handles player-view clicks. Clicks are throttled against the shared oldTime, and a download
     * click records the screen mode in mCurrentDownloadScreenMode.
     */
    private class MyPlayViewClickListener implements AliyunVodPlayerView.OnPlayerViewClickListener {
        private WeakReference<GoodDetailActivity> weakReference;

        public MyPlayViewClickListener(GoodDetailActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void onClick(AliyunScreenMode screenMode, AliyunVodPlayerView.PlayViewType viewType) {
            // A click within 1000 ms of the last accepted one returns early. With oldTime at 5000,
            // a click at 5800 is dropped, while one at 6001 passes and becomes the new oldTime.
            long tc = System.currentTimeMillis();
            if (tc - oldTime <= 1000) {
                return;
            }
            oldTime = tc;
            if (viewType == AliyunVodPlayerView.PlayViewType.Download) {
                //下载点击
                mCurrentDownloadScreenMode = screenMode;
                GoodDetailActivity activity = weakReference.get();
                if (mAliyunVodPlayerView != null) {
                    MediaInfo mediaInfo = mAliyunVodPlayerView.getCurrentMediaInfo();
                    if (mediaInfo != null && mediaInfo.getVideoId().equals(PlayParameter.PLAY_PARAM_VID)) {
                        VidSts vidSts = new VidSts();
                        vidSts.setVid(PlayParameter.PLAY_PARAM_VID);
                        vidSts.setRegion(PlayParameter.PLAY_PARAM_REGION);
                        vidSts.setAccessKeyId(PlayParameter.PLAY_PARAM_AK_ID);
                        vidSts.setAccessKeySecret(PlayParameter.PLAY_PARAM_AK_SECRE);
                        vidSts.setSecurityToken(PlayParameter.PLAY_PARAM_SCU_TOKEN);
                    }
                }

            }
        }
    }

    /**
     * Called only when the player is visible. It keeps the screen on, registers every player
     * callback, and starts the player's brightness at the window's current value.
     */
    private void initAliyunPlayerView() {
        mAliyunVodPlayerView.setKeepScreenOn(true);
        PlayParameter.PLAY_PARAM_URL = DEFAULT_URL;
        mAliyunVodPlayerView.setTheme(AliyunVodPlayerView.Theme.Blue);
        mAliyunVodPlayerView.setAutoPlay(true);
        mAliyunVodPlayerView.setOnPreparedListener(new MyPrepareListener(this));
        mAliyunVodPlayerView.setNetConnectedListener(new MyNetConnectedListener(this));
        mAliyunVodPlayerView.setOnCompletionListener(new MyCompletionListener(this));
        mAliyunVodPlayerView.setOnFirstFrameStartListener(new MyFrameInfoListener(this));
        mAliyunVodPlayerView.setOnChangeQualityListener(new MyChangeQualityListener(this));
        mAliyunVodPlayerView.setOnStoppedListener(new MyStoppedListener(this));
        mAliyunVodPlayerView.setmOnPlayerViewClickListener(new MyPlayViewClickListener(this));
        mAliyunVodPlayerView.setOrientationChangeListener(new MyOrientationChangeListener(this));
        mAliyunVodPlayerView.setOnTimeExpiredErrorListener(new MyOnTimeExpiredErrorListener(this));
        mAliyunVodPlayerView.setOnShowMoreClickListener(new MyShowMoreClickLisener(this));
        mAliyunVodPlayerView.setOnPlayStateBtnClickListener(new MyPlayStateBtnClickListener(this));
        mAliyunVodPlayerView.setOnSeekCompleteListener(new MySeekCompleteListener(this));
        mAliyunVodPlayerView.setOnSeekStartListener(new MySeekStartListener(this));
        // 设置亮度回调
        mAliyunVodPlayerView.setOnScreenBrightness(new MyOnScreenBrightnessListener(this));
        mAliyunVodPlayerView.setOnErrorListener(new MyOnErrorListener(this));
        mAliyunVodPlayerView.setScreenBrightness(BrightnessDialog.getActivityBrightness(this));

        mAliyunVodPlayerView.setSeiDataListener(new MyOnSeiDataListener(this));

        mAliyunVodPlayerView.enableNativeLog();
    }

    /**
     * Records whether the network is available in currentError.
     */
    private class MyNetConnectedListener implements AliyunVodPlayerView.NetConnectedListener {
        WeakReference<GoodDetailActivity> weakReference = null;

        public MyNetConnectedListener(GoodDetailActivity activity) {
            weakReference = new WeakReference<>(activity);
        }


        @Override
        public void onReNetConnected(boolean isReconnect) {
            GoodDetailActivity activity = weakReference.get();
            if (activity != null) {
                activity.onReNetConnected(isReconnect);
            }
        }

        @Override
        public void onNetUnConnected() {
            GoodDetailActivity activity = weakReference.get();
            if (activity != null) {
                activity.onNetUnConnected();
            }
        }

    }

    private void onNetUnConnected() {
        currentError = ErrorInfo.UnConnectInternet;

    }

    private void onReNetConnected(boolean isReconnect) {
        currentError = ErrorInfo.Normal;
    }

    private static class MyCompletionListener implements IPlayer.OnCompletionListener {

        private WeakReference<GoodDetailActivity> activityWeakReference;

        public MyCompletionListener(GoodDetailActivity activity) {
            activityWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void onCompletion() {
            GoodDetailActivity activity = activityWeakReference.get();
            if (activity != null) {
                activity.onCompletion();
            }
        }
    }


    private static class MyPlayStateBtnClickListener implements AliyunVodPlayerView.OnPlayStateBtnClickListener {
        WeakReference<GoodDetailActivity> weakReference;

        MyPlayStateBtnClickListener(GoodDetailActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void onPlayBtnClick(int playerState) {
            GoodDetailActivity activity = weakReference.get();
            if (activity != null) {
                activity.onPlayStateSwitch(playerState);
            }
        }

    }

    /**
     * State 3 appends a "暂停" entry and state 4 a "开始" entry to tvLogs. Any other state adds
     * nothing.
     */
    private void onPlayStateSwitch(int playerState) {
        if (playerState == 3) {
            tvLogs.append(format.format(new Date()) + " 暂停 \n");
        } else if (playerState == 4) {
            tvLogs.append(format.format(new Date()) + " 开始 \n");
        }
    }

    private static class MySeekCompleteListener implements IPlayer.OnSeekCompleteListener {
        WeakReference<GoodDetailActivity> weakReference;

        MySeekCompleteListener(GoodDetailActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void onSeekComplete() {
            GoodDetailActivity activity = weakReference.get();
            if (activity != null) {
                activity.onSeekComplete();
            }
        }

    }

    private void onSeekComplete() {
    }


    private static class MySeekStartListener implements AliyunVodPlayerView.OnSeekStartListener {
        WeakReference<GoodDetailActivity> weakReference;

        MySeekStartListener(GoodDetailActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void onSeekStart(int position) {
            GoodDetailActivity activity = weakReference.get();
            if (activity != null) {
                activity.onSeekStart(position);
            }
        }

    }

    private void onSeekStart(int position) {
    }

    /**
     * Forwards the player's expired-credential event to onTimExpiredError.
     */
    public static class MyOnTimeExpiredErrorListener implements OnTimeExpiredErrorListener {

        WeakReference<GoodDetailActivity> weakReference;

        public MyOnTimeExpiredErrorListener(GoodDetailActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void onTimeExpiredError() {
            GoodDetailActivity activity = weakReference.get();
            if (activity != null) {
                activity.onTimExpiredError();
            }
        }
    }

    /**
     * Requests new credentials for the current PLAY_PARAM_VID. This path does not check or set
     * inRequest.
     */
    private void onTimExpiredError() {
        VidStsUtil.getVidSts(PlayParameter.PLAY_PARAM_VID, new RetryExpiredSts(this));
    }

    /**
     * On success it forwards the new credentials and saves them to SPManager under the same keys
     * as MyStsListener.
     */
    private static class RetryExpiredSts implements VidStsUtil.OnStsResultListener {
        private WeakReference<GoodDetailActivity> weakReference;

        public RetryExpiredSts(GoodDetailActivity activity) {
            this.weakReference = new WeakReference<>(activity);
        }

        @Override
        public void onSuccess(String vid, String akid, String akSecret, String token) {
            GoodDetailActivity activity = weakReference.get();
            if (activity != null) {
                activity.onStsRetrySuccess(vid, akid, akSecret, token);
                SPManager.get().putString("akId", akid);
                SPManager.get().putString("akSecret", akSecret);
                SPManager.get().putString("scuToken", token);
            }
        }

        @Override
        public void onFail() {

        }
    }

    /**
     * Unlike onStsSuccess, this keeps the vid returned with the credentials. It builds the VidSts
     * directly, so the type and in-flight checks in setPlaySource are not applied.
     */
    private void onStsRetrySuccess(String vid, String akid, String akSecret, String token) {
        PlayParameter.PLAY_PARAM_VID = vid;
        PlayParameter.PLAY_PARAM_AK_ID = akid;
        PlayParameter.PLAY_PARAM_AK_SECRE = akSecret;
        PlayParameter.PLAY_PARAM_SCU_TOKEN = token;
        inRequest = false;
        mIsTimeExpired = false;
        VidSts vidSts = new VidSts();
        vidSts.setVid(PlayParameter.PLAY_PARAM_VID);
        vidSts.setRegion(PlayParameter.PLAY_PARAM_REGION);
        vidSts.setAccessKeyId(PlayParameter.PLAY_PARAM_AK_ID);
        vidSts.setAccessKeySecret(PlayParameter.PLAY_PARAM_AK_SECRE);
        vidSts.setSecurityToken(PlayParameter.PLAY_PARAM_SCU_TOKEN);
        mAliyunVodPlayerView.setVidSts(vidSts);


    }

    LinearLayout mAliLay = null, mWechatLay = null;
    ImageView imgAli = null;
    NiceImageView imgWechat = null;
    /**
     * Set by tapping the Alipay or WeChat rows, and read when the buy button picks an endpoint.
     */
    private int payType = 1;//1是ali，2是微信
    private LinearLayout btn_download;
    private TextView tv_contact;
    /**
     * Taken from the "data" extra in initView, and non-null only when the page was opened from an
     * order.
     */
    private ClientOrderBean.DataBean orderBean = null;
    /**
     * Attachment image URLs that the download button saves. They come from the order bean or from
     * the fetched detail.
     */
    private List<String> mAttachList = null;

    /**
     * Dispatches on the clicked view id. The contact and buy actions need mVideoDetail, so they
     * return early in order mode or before the detail request succeeds.
     */
    @Override
    public void onClick(View view) {
        if (R.id.tv_contact == view.getId()) {
            //联系咨询师
            if (mVideoDetail == null) {
                return;
            }
            IntentUtil.goToChat(mContext, mVideoDetail.getUid(), mVideoDetail.getNickname());
        } else if (R.id.btn_download == view.getId()) {
            //下载图片
            if (mAttachList != null && mAttachList.size() > 0) {
                for (int i = 0; i < mAttachList.size(); i++) {
                    DownloadPictureUtil.downloadPicture(mContext, mAttachList.get(i), i + 1, mAttachList.size());
                }
            } else {
                // Video download proceeds only when the player's current media is this item's vid,
                // which means the credentials in PlayParameter match it. The flow is loading
                // dialog, then prepareDownload, then onPrepared starts the download. If the media
                // does not match, nothing happens.
                if (mAliyunVodPlayerView != null) {
                    MediaInfo mediaInfo = mAliyunVodPlayerView.getCurrentMediaInfo();
                    if (mediaInfo != null && mediaInfo.getVideoId().equals(PlayParameter.PLAY_PARAM_VID)) {
                        DialogUtil.showLoadingDialog(mContext, "", mContext.getResources().getColor(R.color.theme));
                        VidSts vidSts = new VidSts();
                        vidSts.setVid(PlayParameter.PLAY_PARAM_VID);
                        vidSts.setRegion(PlayParameter.PLAY_PARAM_REGION);
                        vidSts.setAccessKeyId(PlayParameter.PLAY_PARAM_AK_ID);
                        vidSts.setAccessKeySecret(PlayParameter.PLAY_PARAM_AK_SECRE);
                        vidSts.setSecurityToken(PlayParameter.PLAY_PARAM_SCU_TOKEN);
                        downloadManager.prepareDownload(vidSts);
                    }
                }
            }
        } else if (R.id.lay_wechat == view.getId()) {
            // The WeChat icon is a NiceImageView loaded through GlideUtil, and the Alipay icon is
            // set directly. Only one option appears selected at a time.
            payType = 2;
            GlideUtil.load(mContext, R.drawable.video_icon_payment_select, imgWechat);
            imgAli.setImageResource(R.drawable.video_icon_payment_unselect);
        } else if (R.id.alivc_title_download == view.getId()) {
            showReport();
        } else if (R.id.lay_ali == view.getId()) {
            payType = 1;
            imgAli.setImageResource(R.drawable.video_icon_payment_select);
            imgWechat.setImageResource(R.drawable.video_icon_payment_unselect);
        } else if (R.id.img_back == view.getId()) {
            finish();
        } else if (R.id.img_pic_share == view.getId()) {
            showReport();
        } else if (R.id.btn_buy == view.getId()) {
            //点击购买
            if (mVideoDetail == null) {
                return;
            }
            // Chooses one of four endpoints: payType 2 selects WeChat and any other value Alipay.
            // Type 1 selects the service order, and any other type the material order.
            Map<String, Object> orderParams = new HashMap<>();
            orderParams.put("uid", LoginUtil.getUid());
            orderParams.put("gid", artId);
            if (payType == 2) {
                if (mVideoDetail.getType() == 1) {
                    payWxofService(orderParams);//支付服务的微信
                } else {
                    payWxofMaterial(orderParams);//支付资料包的微信
                }
            } else {
                if (mVideoDetail.getType() == 1) {
                    payAliofService(orderParams);//支付服务的支付宝
                } else {
                    payAliofMaterial(orderParams);//支付资料包的支付宝
                }
            }
        }
    }

    /**
     * On code 200 the order data goes to PayUtils to open Alipay. Unlike the WeChat variants, a
     * non-200 code shows nothing, and network errors are only logged.
     */
    private void payAliofService(Map<String, Object> params) {
        addSubscription(HomeTwoApiFactory.payGoods(params).subscribe(new Consumer<AlipayBean>() {
            @Override
            public void accept(AlipayBean bean) throws Exception {
                if (bean.getCode() == 200) {
                    payUtils.payByAliPay(bean.getData());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                RLog.e(throwable);
            }
        }));
    }

    /**
     * Same flow as payAliofService, against the material order endpoint.
     */
    private void payAliofMaterial(Map<String, Object> params) {
        addSubscription(HomeTwoApiFactory.payMaterial(params).subscribe(new Consumer<AlipayBean>() {
            @Override
            public void accept(AlipayBean bean) throws Exception {
                if (bean.getCode() == 200) {
                    payUtils.payByAliPay(bean.getData());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                RLog.e(throwable);
            }
        }));
    }

    /**
     * On code 200 PayUtils opens WeChat pay, and the outcome arrives later as the EventBus event
     * that isLogin handles. Any other code shows the server's message.
     */
    private void payWxofService(Map<String, Object> params) {
        addSubscription(HomeTwoApiFactory.payServiceByWx(params).subscribe(new Consumer<WxPayBean>() {
            @Override
            public void accept(WxPayBean bean) throws Exception {
                if (bean.getCode() == 200) {
                    payUtils.payByWechat(bean.getData());
                } else {
                    ToastUtils.showShort(bean.getMsg());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                RLog.e(throwable);
            }
        }));
    }

    /**
     * Same flow as payWxofService, against the material order endpoint, and it also logs the
     * returned data.
     */
    private void payWxofMaterial(Map<String, Object> params) {
        addSubscription(HomeTwoApiFactory.payMaterialByWx(params).subscribe(new Consumer<WxPayBean>() {
            @Override
            public void accept(WxPayBean bean) throws Exception {
                if (bean.getCode() == 200) {
                    Log.e("wechat_______", bean.getData().toString());
                    payUtils.payByWechat(bean.getData());
                } else {
                    ToastUtils.showShort(bean.getMsg());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                RLog.e(throwable);
            }
        }));
    }

    /**
     * The detail from getTopDetail. It stays null in order mode and until the request succeeds,
     * and the contact, buy, report and menu actions return early while it is null.
     */
    private ServiceDetailBean.DataBean mVideoDetail = null;


    /**
     * Opens ReportActivity with module "12" for type 1 items and "13" for all others, passing the
     * item's gid as a string.
     */
    private void report() {
        if (mVideoDetail == null) {
            return;
        }
        if (mVideoDetail.getType() == 1) {
            Bundle mBundle = new Bundle();
            mBundle.putString("module", "12");
            mBundle.putString("p_id", String.valueOf(mVideoDetail.getGid()));
            Intent intent = new Intent(GoodDetailActivity.this, ReportActivity.class);
            intent.putExtras(mBundle);
            startActivity(intent);
        } else {
            Bundle mBundle = new Bundle();
            mBundle.putString("module", "13");
            mBundle.putString("p_id", String.valueOf(mVideoDetail.getGid()));
            Intent intent = new Intent(GoodDetailActivity.this, ReportActivity.class);
            intent.putExtras(mBundle);
            startActivity(intent);
        }
    }

    /**
     * Loads the item detail. A non-200 code shows a non-cancelable dialog whose button closes the
     * page, plus a toast, and returns before any field is set. On success the detail fills the
     * page and starts either the video credential fetch or the banner.
     */
    public void getTopDetail(Map<String, Object> params) {
        addSubscription(HomeTwoApiFactory.getServiceDetail(params).subscribe(new Consumer<ServiceDetailBean>() {
            @Override
            public void accept(ServiceDetailBean bean) throws Exception {
                if (bean.getCode() != 200) {
                    new NormalAlertDialog.Builder(mContext)
                            .setTitleVisible(false)
                            .setContentText("宝贝已删除！")
                            .setHeight(0.16f)
                            .setContentTextSize(16)
                            .setSingleMode(true)
                            .setWidth(0.6f)
                            .setSingleListener(new DialogInterface.OnSingleClickListener<NormalAlertDialog>() {
                                @Override
                                public void clickSingleButton(NormalAlertDialog dialog, View view) {
                                    dialog.dismiss();
                                    finish();
                                }
                            })
                            .setCanceledOnTouchOutside(false)
                            .build()
                            .show();
                    ToastUtils.showShort(bean.getMsg());
                    return;
                }
                mVideoDetail = bean.getData();
                mAttachList = mVideoDetail.getAttach();
                mTvTitle.setText(mVideoDetail.getTitle());
                //已购买时禁用购买按钮
                if (bean.getData().getIs_pay() == 1) {
                    btn_buy.setEnabled(false);
                    btn_buy.setTextColor(0xFFB5B5B5);
                    btn_buy.setText("已购买");
                    btn_buy.setShapeSolidColor(0xFFF2F3F5).setUseShape();
                }
                tv_writer.setText("创作者：" + mVideoDetail.getNickname());
                // Type 1 items show the info text, the contact button and the paid count, so a
                // count of 5 reads "5人已付款". For these items the creator line just set above is
                // cleared again.
                if (mVideoDetail.getType() == 1) {
                    tv_tips.setText(mVideoDetail.getInfo());
                    tv_contact.setVisibility(View.VISIBLE);
                    tv_writer.setText("");
                    tv_num_service.setText(mVideoDetail.getInOrderCount() + "人已付款");
                } else {
                    tv_contact.setVisibility(View.GONE);
                }
                mTvPrice.setText("¥" + mVideoDetail.getPrice());
                tv_price_bottom.setText(mVideoDetail.getPrice() + "元");
                // mVideoDetail is assigned before requestVidSts runs, which onStsSuccess relies on
                // in product mode.
                if (!Utils.isNullString(getIntent().getStringExtra("video_id"))) {
                    requestVidSts();
                } else {
                    mBanner.setAdapter(new ImageAdapter(mVideoDetail.getAttach()));
                    mBanner.setIndicator(new CircleIndicator(mContext));
                    mBanner.start();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                RLog.e(throwable);
            }
        }));
    }

    /**
     * Receives EventBus events on the main thread. Code 23 marks a WeChat payment success and
     * shows the same dialog as an Alipay success, and other codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void isLogin(MessageEvent event) {
        //微信支付成功
        if (23 == event.getCode()) {
            showPaySucc();
        }
    }

    /**
     * The owner, whose uid equals the item's uid, gets a delete option and everyone else gets
     * report. equals is called on LoginUtil.getUid(), so it must not return null here.
     */
    private void showReport() {
        //自己发布的显示删除，否则显示举报
        if (mVideoDetail == null) {
            return;
        }
        if (LoginUtil.getUid().equals(mVideoDetail.getUid())) {
            reportString = new String[]{"删除"};
        } else {
            reportString = new String[]{"举报"};
        }
        new NormalSelectionDialog.Builder(mContext)
                .setlTitleVisible(false)
                .setItemHeight(44)
                .setItemWidth(0.9f)
                .setItemTextSize(14)
                .setCancelTextColor(getResources().getColor(R.color.black_28))
                .setCancleButtonText(getResources().getString(R.string.cancel))
                .setOnItemListener(new DialogInterface.OnItemClickListener<NormalSelectionDialog>() {
                    @Override
                    public void onItemClick(NormalSelectionDialog dialog, View button, int position) {
                        // The choice is decided by the item text, so any item other than "举报"
                        // takes the delete path.
                        if ("举报".equals(dialog.getDatas().get(position))) {
                            report();
                        } else {
                            Map<String, Object> params = new HashMap<>();
                            params.put("uid", LoginUtil.getUid());
                            params.put("tid", LoginUtil.getTid());
                            params.put("gid", artId);
                            dyDelete(params);
                        }
                        dialog.dismiss();
                    }
                })
                .setCanceledOnTouchOutside(true)
                .build()
                .setDatas(Arrays.asList(reportString))
                .show();
    }

    /**
     * A code of 200 closes the page after deletion. Any other code shows the server's message, and
     * errors are only logged.
     */
    public void dyDelete(Map<String, Object> params) {
        addSubscription(MineApiFactory.deleteService(params).subscribe(new Consumer<SimpleResponse>() {
            @Override
            public void accept(SimpleResponse response) throws Exception {
                if (response.code == 200) {
                    finish();
                } else {
                    ToastUtils.showShort(response.msg);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                RLog.e(throwable);
            }
        }));
    }


    /**
     * Handles the storage permission result and assumes at least one result, because
     * grantResults[0] is read directly. Other request codes go to the superclass.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        //动态申请读写权限回调接口
        switch (requestCode) {
            case REQUEST_EXTERNAL_STORAGE:
                if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    FixedToastUtils.show(GoodDetailActivity.this, "没有sd卡读写权限, 无法下载");
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    private static class MyOnSeiDataListener implements IPlayer.OnSeiDataListener {

        private WeakReference<GoodDetailActivity> weakReference;

        public MyOnSeiDataListener(GoodDetailActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void onSeiData(int i, byte[] bytes) {
            GoodDetailActivity activity = weakReference.get();
            new String(bytes);
        }
    }

    /**
     * Request code under which onActivityResult re-applies the play source on RESULT_OK.
     */
    private static final int CODE_REQUEST_SETTING = 1000;

    private static class MyOnErrorListener implements IPlayer.OnErrorListener {

        private WeakReference<GoodDetailActivity> weakReference;

        public MyOnErrorListener(GoodDetailActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void onError(com.aliyun.player.bean.ErrorInfo errorInfo) {
            GoodDetailActivity activity = weakReference.get();
            if (activity != null) {
                activity.onError(errorInfo);
            }
        }
    }

    /**
     * Compares the int values of the error codes. Only ERROR_SERVER_POP_UNKNOWN sets the expired
     * flag, and other errors change nothing here.
     */
    private void onError(com.aliyun.player.bean.ErrorInfo errorInfo) {
        if (errorInfo.getCode().getValue() == ErrorCode.ERROR_SERVER_POP_UNKNOWN.getValue()) {
            mIsTimeExpired = true;
        }
    }

    /**
     * Applies a brightness gesture both to the window and to the player's own value, so the two
     * stay in step.
     */
    private static class MyOnScreenBrightnessListener implements OnScreenBrightnessListener {
        private WeakReference<GoodDetailActivity> weakReference;

        public MyOnScreenBrightnessListener(GoodDetailActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void onScreenBrightness(int brightness) {
            GoodDetailActivity activity = weakReference.get();
            if (activity != null) {
                activity.setWindowBrightness(brightness);
                if (activity.mAliyunVodPlayerView != null) {
                    activity.mAliyunVodPlayerView.setScreenBrightness(brightness);
                }
            }
        }
    }

    /**
     * Maps a 0–255 level to the window's 0.0–1.0 scale, so 128 gives about 0.502 and 255 gives
     * 1.0.
     */
    private void setWindowBrightness(int brightness) {
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        float f = brightness / 255.0f;
        lp.screenBrightness = f;
        window.setAttributes(lp);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.act_good_detail;
    }

    @Override
    protected RBasePresenter getPresenter() {
        // No presenter is used, because network calls are made directly through the API factories
        // and addSubscription.
        return null;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {

    }

    /**
     * Both parameters are ignored, and the call just opens the delete-or-report menu.
     */
    private void showMore(final GoodDetailActivity context, final String type) {
        showReport();
    }

    /**
     * While the player exists, the delete key is consumed by returning false without being passed
     * on to the superclass.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        //播放器存在时不分发删除键
        if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_DEL
                && mAliyunVodPlayerView != null) {
            return false;
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * When the player exists and its onKeyDown returns false, the activity also returns false and
     * skips super.onKeyDown. Otherwise normal handling continues.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (mAliyunVodPlayerView != null && !mAliyunVodPlayerView.onKeyDown(keyCode, event)) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * On each orientation change it asks both dialogs to hide if the new mode calls for it.
     */
    private static class MyOrientationChangeListener implements OnOrientationChangeListener {

        private final WeakReference<GoodDetailActivity> weakReference;

        public MyOrientationChangeListener(GoodDetailActivity activity) {
            weakReference = new WeakReference<>(activity);
        }


        @Override
        public void orientationChange(boolean from, AliyunScreenMode currentMode) {
            GoodDetailActivity activity = weakReference.get();
            if (activity != null) {
                activity.hideDownloadDialog(from, currentMode);
                activity.hideShowMoreDialog(from, currentMode);
            }
        }
    }

    /**
     * Dismisses the more-options dialog only when the player goes back to Small mode, and records
     * that mode.
     */
    private void hideShowMoreDialog(boolean from, AliyunScreenMode currentMode) {
        if (showMoreDialog != null) {
            if (currentMode == AliyunScreenMode.Small) {
                showMoreDialog.dismiss();
                currentScreenMode = currentMode;
                return;
            }
        }
    }

    /**
     * Dismisses the download dialog when the mode differs from the recorded one, then records it.
     * With Small recorded, a switch to Full dismisses the dialog and records Full, and a second
     * Full event does nothing.
     */
    private void hideDownloadDialog(boolean from, AliyunScreenMode currentMode) {
        if (downloadDialog != null) {
            if (currentScreenMode != currentMode) {
                downloadDialog.dismiss();
                currentScreenMode = currentMode;
                return;
            }
        }

    }

    /**
     * Uses the same 1000 ms throttle and shared oldTime as the player-view click listener, then
     * opens the menu. The "speed" argument is not used by showMore.
     */
    private static class MyShowMoreClickLisener implements ControlView.OnShowMoreClickListener {
        WeakReference<GoodDetailActivity> weakReference;

        MyShowMoreClickLisener(GoodDetailActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void showMore() {
            GoodDetailActivity activity = weakReference.get();
            if (activity != null) {
                long tc = System.currentTimeMillis();
                if (tc - activity.oldTime <= 1000) {
                    return;
                }
                activity.oldTime = tc;
                activity.showMore(activity, "speed");
            }
        }
    }

    /**
     * Forwards the player's stop event to onStopped.
     */
    private static class MyStoppedListener implements OnStoppedListener {
        private WeakReference<GoodDetailActivity> activityWeakReference;

        public MyStoppedListener(GoodDetailActivity activity) {
            activityWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void onStop() {
            GoodDetailActivity activity = activityWeakReference.get();
            if (activity != null) {
                activity.onStopped();
            }
        }
    }

    private void onStopped() {
    }


}
