/*
 * Plays one video by its id through an Aliyun player view, using STS credentials saved in shared
 * preferences. When the player reports the server error ERROR_SERVER_POP_UNKNOWN, the activity
 * asks VidStsUtil for fresh credentials. On success it writes them to the static PlayParameter
 * fields, gives the player a new VidSts, and saves them under the same preference keys that
 * initView reads. Both callbacks hold the activity only weakly, so once it is gone a late result
 * does nothing and nothing is saved. Tapping the player closes the screen, and onDestroy releases
 * the player.
 */
package com.garteren.uav.module;

import android.os.Bundle;
import android.view.View;

import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorCode;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.source.VidSts;
import com.aliyun.vodplayerview.utils.VidStsUtil;
import com.aliyun.vodplayerview.widget.AovPlayerView;
import com.aliyun.vodplayerview.widget.PlayParameter;
import com.garteren.uav.R;
import com.garteren.uav.bean.STSTokenBean;
import com.garteren.uav.common.BaseActivity;
import com.garteren.uav.util.Utils;
import com.rayhahah.rbase.base.RBasePresenter;
import com.rayhahah.rbase.utils.useful.SPManager;

import java.lang.ref.WeakReference;

public class FriendsVideoActivity extends BaseActivity {

    private VidSts vidSts;
    private String uri;
    private String vid;
    private static final String TAG = "FriendsVideoFragment";
    private STSTokenBean stsTokenBean;
    private AovPlayerView aovPlayerView;

    @Override
    protected int getLayoutID() {
        return R.layout.friends_video_fragment;
    }

    @Override
    protected RBasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {
        // Both values come from the intent extras "vid" and "imgurl"; an absent extra gives null.
        vid = getIntent().getStringExtra("vid");
        uri = getIntent().getStringExtra("imgurl");
        vidSts = new VidSts();
        vidSts.setVid(vid);
        // These keys are filled by RetryExpiredSts after a refresh; before any refresh the
        // empty-string defaults are used.
        vidSts.setAccessKeyId(SPManager.get().getStringValue("akId", ""));
        vidSts.setAccessKeySecret(SPManager.get().getStringValue("akSecret", ""));
        vidSts.setSecurityToken(SPManager.get().getStringValue("scuToken", ""));
        aovPlayerView = findViewById(R.id.ALP_test);
        // The cover image is set only when Utils.isNullString rejects the URI; otherwise the
        // player keeps its default.
        if (!Utils.isNullString(uri)) {
            aovPlayerView.setImg(uri);
        }
        aovPlayerView.setVidSts(vidSts);
        aovPlayerView.setOnErrorListener(new MyOnErrorListener(this));
        // Any tap on the player view ends the activity with the reverse of its entry transition.
        aovPlayerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishAfterTransition();
            }
        });
    }

    /**
     * Becomes true when a refresh starts and false only on success, so it stays true after a
     * failed refresh.
     */
    private boolean mIsTimeExpired = false;

    private void onError(ErrorInfo errorInfo) {
        // Only this one code starts a refresh, and codes are compared by their int values; every
        // other error is ignored here.
        if (errorInfo.getCode().getValue() == ErrorCode.ERROR_SERVER_POP_UNKNOWN.getValue()) {
            mIsTimeExpired = true;
            VidStsUtil.getVidSts(vid, new RetryExpiredSts(this));
        }
    }

    private static class MyOnErrorListener implements IPlayer.OnErrorListener {
        private WeakReference<FriendsVideoActivity> weakReference;

        public MyOnErrorListener(FriendsVideoActivity activity) {
            weakReference = new WeakReference<FriendsVideoActivity>(activity);
        }

        @Override
        public void onError(ErrorInfo errorInfo) {
            // If the activity has already been collected, the error is dropped.
            FriendsVideoActivity activity = weakReference.get();
            if (activity != null) {
                activity.onError(errorInfo);
            }
        }
    }

    private static class RetryExpiredSts implements VidStsUtil.OnStsResultListener {

        private WeakReference<FriendsVideoActivity> weakReference;

        public RetryExpiredSts(FriendsVideoActivity activity) {
            weakReference = new WeakReference<FriendsVideoActivity>(activity);
        }

        @Override
        public void onSuccess(String vid, String akid, String akSecret, String token) {
            FriendsVideoActivity activity = weakReference.get();
            if (activity != null) {
                // The player gets the new credentials before they are saved, so the next time this
                // screen opens it reads the refreshed values.
                activity.onStsRetrySuccess(vid, akid, akSecret, token);
                SPManager.get().putString("akId", akid);
                SPManager.get().putString("akSecret", akSecret);
                SPManager.get().putString("scuToken", token);
            }
        }

        @Override
        public void onFail() {
            //获取重试sts信息失败
        }
    }

    private void onStsRetrySuccess(String vid, String akid, String akSecret, String token) {
        // These are static fields, so every other reader of PlayParameter in the process sees the
        // new vid and credentials.
        PlayParameter.PLAY_PARAM_VID = vid;
        PlayParameter.PLAY_PARAM_AK_ID = akid;
        PlayParameter.PLAY_PARAM_AK_SECRE = akSecret;
        PlayParameter.PLAY_PARAM_SCU_TOKEN = token;
        mIsTimeExpired = false;

        VidSts vidSts = new VidSts();
        vidSts.setVid(PlayParameter.PLAY_PARAM_VID);
        // Unlike initView, this VidSts also gets a region, taken from
        // PlayParameter.PLAY_PARAM_REGION.
        vidSts.setRegion(PlayParameter.PLAY_PARAM_REGION);
        vidSts.setAccessKeyId(PlayParameter.PLAY_PARAM_AK_ID);
        vidSts.setAccessKeySecret(PlayParameter.PLAY_PARAM_AK_SECRE);
        vidSts.setSecurityToken(PlayParameter.PLAY_PARAM_SCU_TOKEN);
        aovPlayerView.setVidSts(vidSts);
    }

    @Override
    public void onDestroy() {
        // The player is destroyed before super.onDestroy so it is released while the activity is
        // still in place.
        vidSts = null;
        //页面销毁时释放播放器
        aovPlayerView.destroy();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
