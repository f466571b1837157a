/*
 * Shows one picture post chosen by the intent's "id" extra: its images, author, counters, reward
 * avatars, an optional vote banner, recommended posts, a paged comment list and one native ad.
 * getTopData fetches the detail through its own subscription and caches it in mVideoDetail, and
 * most click handlers do nothing until that cache is set. Comments, likes, follows, collects,
 * votes and deletes go through VideoDetailPresenter, which answers through the IDetailView
 * callbacks here. Each toggle sends type 1 to switch a flag on and type 2 to switch it off, and
 * most callbacks apply that type to the cached bean and the views. Rewards are paid by Alipay or
 * WeChat after an amount is picked in a bottom dialog. The ad is requested once from initView and
 * drawn on the main thread through MessageHandler.
 */
package com.garteren.uav.module.hometwo.business;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.vodplayerview.utils.DensityUtil;
import com.aliyun.vodplayerview.utils.ScreenUtils;
import com.aliyun.vodplayerview.widget.AliyunVodPlayerView;
import com.allen.library.CircleImageView;
import com.allen.library.SuperButton;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garteren.uav.R;
import com.garteren.uav.bean.AlipayBean;
import com.garteren.uav.bean.SimpleResponse;
import com.garteren.uav.bean.WxPayBean;
import com.garteren.uav.callback.CommentDialogClick;
import com.garteren.uav.common.BaseActivity;
import com.garteren.uav.module.ReportActivity;
import com.garteren.uav.module.hometwo.RewardListActivity;
import com.garteren.uav.module.hometwo.adapter.RewardTopAdapter;
import com.garteren.uav.module.hometwo.adapter.VideoAdapter;
import com.garteren.uav.module.hometwo.adapter.VideoCommentAdapter;
import com.garteren.uav.module.hometwo.api.HomeTwoApiFactory;
import com.garteren.uav.module.hometwo.bean.CommentBeanZj;
import com.garteren.uav.module.hometwo.bean.ImgWithsizeBean;
import com.garteren.uav.module.hometwo.bean.RewardBean;
import com.garteren.uav.module.hometwo.bean.RewardDialogBean;
import com.garteren.uav.module.hometwo.bean.VideoDetailBean;
import com.garteren.uav.module.hometwo.bean.VideoRecommendParent;
import com.garteren.uav.module.hometwo.bean.WorkActBean;
import com.garteren.uav.module.hometwo.business.videodetail.VideoDetailContract;
import com.garteren.uav.module.hometwo.business.videodetail.VideoDetailPresenter;
import com.garteren.uav.module.mine.bean.ShareBean;
import com.garteren.uav.module.work.adapter.PicDeAdapter;
import com.garteren.uav.util.DialogUtil;
import com.garteren.uav.util.GlideUtil;
import com.garteren.uav.util.IntentUtil;
import com.garteren.uav.util.LoginUtil;
import com.garteren.uav.util.PayUtils;
import com.garteren.uav.util.ShareUtils;
import com.garteren.uav.util.SnackbarUtil;
import com.garteren.uav.util.Utils;
import com.garteren.uav.widget.MultipleStatusView;
import com.garteren.uav.widget.PileLayout;
import com.garteren.uav.widget.flow.NavigationNoMargin;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.AdError;
import com.rayhahah.dialoglib.CustomDialog;
import com.rayhahah.dialoglib.DialogInterface;
import com.rayhahah.dialoglib.NormalSelectionDialog;
import com.rayhahah.rbase.utils.base.DateTimeUitl;
import com.rayhahah.rbase.utils.base.FastClickUtil;
import com.rayhahah.rbase.utils.base.ToastUtils;
import com.rayhahah.rbase.utils.useful.RLog;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.UMShareAPI;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Serves as the presenter's view and as the native ad load listener. One instance shows one post,
 * and opening a recommended post starts a new instance and finishes this one.
 */
public class PicDetailActivity extends BaseActivity<VideoDetailPresenter> implements View.OnClickListener, VideoDetailContract.IDetailView, NativeADUnifiedListener {
    private RecyclerView rl_pic;
    /**
     * Post id from the intent extra "id", read in initView, or 0 when the extra is missing. Nearly
     * every request here sends it as artid.
     */
    private int artId = 0;
    private TextView mTvType;
    private TextView mTvSign;
    private RelativeLayout lay_act;
    private ImageView btn_vote;
    /**
     * 作品id
     */
    private TextView tv_id_copy;
    /**
     * Tapping this view or tv_id_copy copies the numeric artid, but only after the detail has
     * loaded.
     */
    private TextView tv_id;
    private ImageView img_center;
    private ImageView img_close_act;
    private NavigationNoMargin navigationNoMargin;
    private TextView tv_vote;
    private ImageView imgAct;

    /**
     * Starts the detail request and the first comment page. artId must already have been read by
     * initView, or both requests carry 0. page is 1 at this point, so the presenter's flag of 1
     * makes commentResponse replace the comment list rather than append to it.
     */
    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        getTopData();
        Map<String, Object> map = new HashMap<>();
        map.put("artid", artId);
        map.put("page", page);
        if (LoginUtil.isLogin()) {
            map.put("uid", LoginUtil.getUid());
        }
        mPresenter.getComment(map, page);
    }

    @Override
    protected void initView() {
        // Registers the app with the WeChat API. PayUtils keeps this instance so payWx can hand
        // WeChat orders to it later.
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(this, null);
        iwxapi.registerApp("YOUR_WX_APP_ID");
        payUtils = new PayUtils(iwxapi, this);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        rl_pic = (RecyclerView) findViewById(R.id.rl_pic);
        tv_vote = (TextView) findViewById(R.id.tv_vote);
        mAdLayout = (LinearLayout) findViewById(R.id.ad_layout);
        mDeleteAd = (TextView) findViewById(R.id.delete_ad);
        // The layout manager turns off vertical scrolling inside the picture list, so the list
        // does not consume vertical scroll gestures itself. The recommend and comment lists below
        // are set up the same way.
        LinearLayoutManager picManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rl_pic.setLayoutManager(picManager);
        mLayoutStatusView = (MultipleStatusView) findViewById(R.id.multipleStatusView);
        navigationNoMargin = (NavigationNoMargin) findViewById(R.id.navigation);
        // This only hides the ad row. The loaded ad data stays alive until the next loadAd or
        // onDestroy releases it.
        mDeleteAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAdLayout.setVisibility(View.GONE);
            }
        });
        navigationNoMargin.setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The title bar's right button runs the same share flow as img_share.
        navigationNoMargin.setRightClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharePop();
            }
        });
        picDeAdapter = new PicDeAdapter();
        rl_pic.setAdapter(picDeAdapter);
        // Read here, after the adapters exist and before any request uses it. The requests
        // themselves start in initEventAndData.
        artId = getIntent().getIntExtra("id", 0);
        // The loading state stays until getTopData's callback calls showContent. It does so on
        // success, on an error code and on a failed request.
        mLayoutStatusView.showLoading();

        mTvType = (TextView) findViewById(R.id.tv_type);
        mTvSign = (TextView) findViewById(R.id.tv_sign);
        lay_act = (RelativeLayout) findViewById(R.id.lay_act);
        btn_vote = (ImageView) findViewById(R.id.btn_vote);
        tv_id_copy = (TextView) findViewById(R.id.tv_id_copy);
        tv_id = (TextView) findViewById(R.id.tv_id);
        tv_id_copy.setOnClickListener(this);
        tv_id.setOnClickListener(this);
        img_center = (ImageView) findViewById(R.id.img_center);
        img_close_act = (ImageView) findViewById(R.id.img_close_act);
        imgAct = (ImageView) findViewById(R.id.img_act);
        // The method references and the plain 'this' listeners both end up in the onClick switch
        // below.
        img_close_act.setOnClickListener(this::onClick);
        btn_vote.setOnClickListener(this::onClick);
        lay_reward = (LinearLayout) findViewById(R.id.lay_reward);
        lay_reward.setOnClickListener(this::onClick);
        tv_num_reward = (TextView) findViewById(R.id.tv_num_reward);
        flowLayout = (PileLayout) findViewById(R.id.round_head);
        mTvTime = (TextView) findViewById(R.id.tv_time);
        mTvNumPlay = (TextView) findViewById(R.id.tv_num_play);
        tv_shop = (SuperButton) findViewById(R.id.tv_shop);
        mTvContent = (TextView) findViewById(R.id.tv_content);
        mBtnReward = (SuperButton) findViewById(R.id.btn_reward);
        mImgHead = (CircleImageView) findViewById(R.id.img_head);
        mImgHead.setOnClickListener(this::onClick);
        mTvNick = (TextView) findViewById(R.id.tv_nick);
        mBtnAttention = (SuperButton) findViewById(R.id.btn_attention);
        lay_content = (MultipleStatusView) findViewById(R.id.lay_content);
        mRlVideo = (RecyclerView) findViewById(R.id.rl_video);
        mTvNumComment = (TextView) findViewById(R.id.tv_num_comment);
        mRlComment = (RecyclerView) findViewById(R.id.rl_comment);
        mDetailPageDoComment = (ImageView) findViewById(R.id.detail_page_do_comment);
        mImgZan = (ImageView) findViewById(R.id.img_zan);
        mTvNumLike = (SuperButton) findViewById(R.id.tv_num_like);
        mImgCollect = (ImageView) findViewById(R.id.img_collect);
        mImgShare = (ImageView) findViewById(R.id.img_share);
        mImgShare.setOnClickListener(this);
        tv_shop.setOnClickListener(this::onClick);

        mTextTitle = (TextView) findViewById(R.id.text_title);
        mTvNumComment = (TextView) findViewById(R.id.tv_num_comment);
        mMediaView = (MediaView) findViewById(R.id.gdt_media_view);
        mImagePoster = (ImageView) findViewById(R.id.img_poster);
        mContainer = (NativeAdContainer) findViewById(R.id.native_ad_container);
        LinearLayoutManager recommendManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mRlVideo.setLayoutManager(recommendManager);
        LinearLayoutManager commentManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mRlComment.setLayoutManager(commentManager);
        commentAdapter = new VideoCommentAdapter();
        mRlComment.setAdapter(commentAdapter);
        mVideoAdapter = new VideoAdapter();
        mRlVideo.setAdapter(mVideoAdapter);
        // This is the same view as mBtnReward. Its click reaches the btn_reward case, which needs
        // both the loaded detail and a login.
        findViewById(R.id.btn_reward).setOnClickListener(this);
        mImgZan.setOnClickListener(this);
        findViewById(R.id.detail_page_do_comment).setOnClickListener(this);
        mImgCollect.setOnClickListener(this);
        mBtnAttention.setOnClickListener(this);
        // This listener replaces the this::onClick listener set on lay_reward earlier. Both open
        // the reward list with artId as a string extra.
        lay_reward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PicDetailActivity.this, RewardListActivity.class);
                intent.putExtra("id", String.valueOf(artId));
                startActivity(intent);
            }
        });
        mVideoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // FastClickUtil drops a rapid second tap. Otherwise the tapped post opens in a new
                // detail screen and this one finishes, so it is not left behind the new one.
                if (FastClickUtil.isFastClick()) {
                    return;
                }
                IntentUtil.goPicDetail(mContext, mVideoAdapter.getData().get(position).getArtid());
                finish();
            }
        });

        commentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the action dialog for a comment, for logged-in users only. isChild = true
                // makes a reply go to the selected comment's author. mPosition and selectBean
                // remember the row so the dialog's actions, including delete, act on it.
                if (LoginUtil.isLogin()) {
                    isChild = true;
                    mPosition = position;
                    selectBean = (CommentBeanZj.DataBean) commentAdapter.getData().get(position);
                    // The entries come from arrListDele when the logged-in uid equals the
                    // comment's uid, and from arrList otherwise. Only the comment's author gets
                    // the fourth entry, which case 3 handles.
                    NormalSelectionDialog dialog = new NormalSelectionDialog.Builder(mContext)
                            .setlTitleVisible(false)
                            .setItemHeight(44)
                            .setItemWidth(0.9f)
                            .setItemTextSize(14)
                            .setCancelTextColor(getResources().getColor(R.color.black_28))
                            .setCancleButtonText(getResources().getString(R.string.cancel))
                            .setOnItemListener(new DialogInterface.OnItemClickListener<NormalSelectionDialog>() {
                                @Override
                                public void onItemClick(NormalSelectionDialog dialog, View view, int position) {
                                    dialog.dismiss();
                                    // Cases follow the entry indices: 0 opens the reply dialog
                                    // hinted with the author's nickname, 1 opens the report screen
                                    // with this comment's id as p_id, 2 copies the text and 3 asks
                                    // the presenter to delete.
                                    switch (position) {
                                        case 0:
                                            showCommentDialog(selectBean.getNickname());
                                            break;
                                        case 1:
                                            Bundle bundle = new Bundle();
                                            bundle.putString("module", "8");
                                            bundle.putString("p_id", selectBean.getA_cid());
                                            Intent intent = new Intent(PicDetailActivity.this, ReportActivity.class);
                                            intent.putExtras(bundle);
                                            startActivity(intent);
                                            break;
                                        case 2:
                                            Utils.copyText(PicDetailActivity.this, selectBean.getText());
                                            break;
                                        case 3:
                                            // Only reachable from the four-entry list. The comment
                                            // id is read again through mPosition, and
                                            // deleteCommentRes removes that same row on success.
                                            Map<String, Object> map = new HashMap<>();
                                            map.put("a_cid", commentAdapter.getData().get(mPosition).getA_cid());
                                            map.put("uid", LoginUtil.getUid());
                                            mPresenter.deleteComment(map);
                                            break;
                                    }
                                }
                            }).setCanceledOnTouchOutside(true)
                            .build().setDatas(Arrays.asList(LoginUtil.getUid().equals(commentAdapter.getData().get(position).getUid()) ? arrListDele : arrList));
                    dialog.show();
                } else {
                    goToLogin();
                }
            }
        });
        // Asks for page + 1 but leaves page unchanged. commentResponse advances page only when
        // that page returns rows. Example: page 1 asks for page 2, and if rows come back page
        // becomes 2 and the next request is for 3.
        commentAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                Map<String, Object> map = new HashMap<>();
                map.put("artid", artId);
                map.put("page", page + 1);
                if (LoginUtil.isLogin()) {
                    map.put("uid", LoginUtil.getUid());
                }
                mPresenter.getComment(map, page + 1);
            }
        }, mRlComment);
        // Avatar taps open the commenter's profile. Taps on the like icon or the count toggle the
        // like for logged-in users.
        commentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.img_head:
                        IntentUtil.getOtherIntent(mContext, commentAdapter.getData().get(position).getUid());
                        break;
                    case R.id.img_zan:
                    case R.id.tv_number:
                        if (LoginUtil.isLogin()) {
                            // mChildPos tells commentLikeResponse which row to update. type is 1
                            // (like) when whatgood is 0, otherwise 2 (unlike).
                            mChildPos = position;
                            int type;
                            Map<String, Object> map = new HashMap<>();
                            if (commentAdapter.getData().get(position).getWhatgood() == 0) {
                                type = 1;
                            } else {
                                type = 2;
                            }
                            map.put("a_cid", commentAdapter.getData().get(position).getA_cid());
                            map.put("uid", LoginUtil.getUid());
                            map.put("type", type);
                            mPresenter.commentLike(map, type);
                        } else {
                            goToLogin();
                        }
                        break;
                }
            }
        });
        // Passing this as the listener means onADLoaded and onNoAD arrive in this activity.
        mAdManager = new NativeUnifiedAD(this, "YOUR_GDT_POS_ID", this);
        mAdManager.setVastClassName("com.qq.e.union.demo.adapter.vast.unified.ImaNativeDataAdapter");
        // Applies the orientation rule for the ad container once at start. onConfigurationChanged
        // applies it again after rotation.
        layoutWithOrientation();
        // Records true in mPreloadVideo. initAd calls showAd on every branch, so the flag does not
        // change what is shown.
        loadAd(true);
    }

    /**
     * Handles each view registered with this activity as its listener. Actions that need the
     * cached detail stop without feedback until getTopData has stored it.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_id_copy:
            case R.id.tv_id:
                // Copies the artid from the loaded detail, not from the intent extra.
                if (mVideoDetail != null) {
                    Utils.copyText(mContext, String.valueOf(mVideoDetail.getData().getArr().getArtid()));
                }
                break;
            case R.id.img_head:
                if (mVideoDetail == null) {
                    break;
                }
                // Opens the author's profile using the uid from the cached detail.
                IntentUtil.getOtherIntent(mContext, String.valueOf(mVideoDetail.getData().getArr().getUid()));
                break;
            case R.id.lay_reward:
                Intent intent = new Intent(this, RewardListActivity.class);
                intent.putExtra("id", String.valueOf(artId));
                startActivity(intent);
                break;
            case R.id.img_close_act:
                lay_act.setVisibility(View.GONE);
                break;

            // Sends the vote for this post. voteResponse adds one to the shown total when the
            // server returns 200.
            case R.id.btn_vote: {
                Map<String, Object> map = new HashMap<>();
                map.put("uid", LoginUtil.getUid());
                map.put("artid", artId);
                mPresenter.vote(map);
                break;
            }
            // Opens the shop linked by the detail's tid. getTopData hides this button when tid is
            // empty or "0".
            case R.id.tv_shop:
                if (mVideoDetail == null) {
                    return;
                }
                IntentUtil.goShopDetail(this, mVideoDetail.getData().getArr().getTid());
                break;
            case R.id.img_share:
                sharePop();
                break;
            // Needs both the loaded detail and a login. The reward dialog later reads the author
            // uid from mVideoDetail when it builds the pay request.
            case R.id.btn_reward:
                if (mVideoDetail == null) {
                    break;
                }
                if (LoginUtil.isLogin()) {
                    showPhotoPop();
                } else {
                    goToLogin();
                }
                break;
            // type 1 follows the author when is_follow is 0, and type 2 unfollows. fllowResponse
            // applies the same type to the bean and the button.
            case R.id.btn_attention:
                if (LoginUtil.isLogin()) {
                    int type;
                    Map<String, Object> map = new HashMap<>();
                    if (mVideoDetail == null) {
                        break;
                    }
                    if (mVideoDetail.getData().getArr().getIs_follow() == 0) {
                        type = 1;
                    } else {
                        type = 2;
                    }
                    map.put("other_uid", mVideoDetail.getData().getArr().getUid());
                    map.put("uid", LoginUtil.getUid());
                    map.put("type", type);
                    mPresenter.memFllower(map, type);
                } else {
                    goToLogin();
                }
                break;
            // Same toggle rule, using is_collection. collectResponse updates the icon from the
            // returned type.
            case R.id.img_collect:
                if (LoginUtil.isLogin()) {
                    int type;
                    Map<String, Object> map = new HashMap<>();
                    if (mVideoDetail == null) {
                        break;
                    }
                    if (mVideoDetail.getData().getArr().getIs_collection() == 0) {
                        type = 1;
                    } else {
                        type = 2;
                    }
                    map.put("artid", artId);
                    map.put("uid", LoginUtil.getUid());
                    map.put("type", type);
                    mPresenter.videoCollect(map, type);
                } else {
                    goToLogin();
                }
                break;
            // Same toggle rule, using is_good. videoLikeResponse changes the count by one in the
            // matching direction.
            case R.id.img_zan:
                if (LoginUtil.isLogin()) {
                    int type;
                    Map<String, Object> map = new HashMap<>();
                    if (mVideoDetail == null) {
                        break;
                    }
                    if (mVideoDetail.getData().getArr().getIs_good() == 0) {
                        type = 1;
                    } else {
                        type = 2;
                    }
                    map.put("artid", artId);
                    map.put("uid", LoginUtil.getUid());
                    map.put("type", type);
                    mPresenter.videoLike(map, type);
                } else {
                    goToLogin();
                }
                break;
            case R.id.detail_page_do_comment:
                if (LoginUtil.isLogin()) {
                    // false makes the comment a top-level one, so no other_uid is sent.
                    isChild = false;
                    showCommentDialog("");
                } else {
                    goToLogin();
                }
                break;
        }
    }

    /**
     * Dialog entries for someone else's comment. Their positions are the switch cases 0 to 2 in
     * the comment item dialog.
     */
    private String[] arrList = {"回复", "举报", "复制"};
    /**
     * The author's entries: the same three plus a fourth that case 3 handles as delete.
     */
    private String[] arrListDele = {"回复", "举报", "复制", "删除"};

    /**
     * Needs a login and the cached detail, and otherwise does nothing. The ShareBean carries a
     * share page address and a mini-program page path, both ending in the artid, plus the cover
     * image, summary and title. mImgHead is passed to ShareUtils as its view argument.
     */
    private void sharePop() {
        if (LoginUtil.isLogin()) {
            if (mVideoDetail != null) {
                VideoDetailBean.DataBean.ArrBean bean = mVideoDetail.getData().getArr();
                ShareBean shareBean = new ShareBean("http://m.share-site.example/share/album-detail.html?artid=" + bean.getArtid(), bean.getArtid() + "", bean.getImg(), bean.getSummary(), bean.getTitle(), 2);
                shareBean.setSmaUrl("pages/album/album-view/album-view?artid=" + bean.getArtid());
                ShareUtils.shareWithChat(mImgHead, this, shareBean);
            }
        } else {
            goToLogin();
        }
    }

    /**
     * Left empty. The detail here arrives through getTopData's own subscription.
     */
    @Override
    public void topDetailResponse(VideoDetailBean bean) {

    }

    private void goToLogin() {
        IntentUtil.goToLogin(mContext);
    }


    /**
     * Builds and shows the bottom reward dialog: a payment method toggle, four preset amounts and
     * a commit button. The commit path reads amount and payType, which this dialog's listeners
     * set.
     */
    private void showPhotoPop() {
        View view = View.inflate(this, R.layout.dialog_reward, null);
        LinearLayout layAli = (LinearLayout) view.findViewById(R.id.lay_ali);
        LinearLayout layWechat = (LinearLayout) view.findViewById(R.id.lay_wechat);
        ImageView imgAli = (ImageView) view.findViewById(R.id.img_ali);
        ImageView imgWechat = (ImageView) view.findViewById(R.id.img_wechat);
        // Reset on each opening, so each dialog starts with Alipay as the method.
        payType = 1;
        layAli.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payType = 1;
                imgAli.setImageResource(R.drawable.video_icon_payment_select);
                imgWechat.setImageResource(R.drawable.video_icon_payment_unselect);
            }
        });
        layWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payType = 2;
                imgAli.setImageResource(R.drawable.video_icon_payment_unselect);
                imgWechat.setImageResource(R.drawable.video_icon_payment_select);
            }
        });

        RecyclerView rlReward = (RecyclerView) view.findViewById(R.id.rl_reward);
        // A four-column grid, so the four presets fit in one row.
        rlReward.setLayoutManager(new GridLayoutManager(this, 4));
        RewardTopAdapter rewardTopAdapter = new RewardTopAdapter();
        List<RewardDialogBean> mdata = new ArrayList<>();
        // The first preset is marked selected when the list is built.
        mdata.add(new RewardDialogBean("￥1", true, 1));
        mdata.add(new RewardDialogBean("￥2", false, 2));
        mdata.add(new RewardDialogBean("￥3", false, 3));
        mdata.add(new RewardDialogBean("￥5", false, 5));
        rlReward.setAdapter(rewardTopAdapter);
        rewardTopAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View v, int position) {
                // Clears every flag, then selects the tapped preset and copies its amount.
                // Example: tapping the third cell sets amount to 3, and notifyDataSetChanged
                // redraws all four cells.
                for (RewardDialogBean rewardDialogBean : mdata) {
                    rewardDialogBean.setSelect(false);
                }
                amount = mdata.get(position).getAmount();
                mdata.get(position).setSelect(true);
                rewardTopAdapter.notifyDataSetChanged();
            }
        });
        rewardTopAdapter.replaceData(mdata);

        // Dismisses the dialog, then builds the order with the payer uid, amount, artid and the
        // author as other_uid.
        view.findViewById(R.id.tv_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rewardDialog.dismiss();
                Map<String, Object> map = new HashMap<>();
                map.put("uid", LoginUtil.getUid());
                map.put("amount", amount);
                map.put("artid", artId);
                map.put("other_uid", mVideoDetail.getData().getArr().getUid());
                // payType 2 means WeChat, and any other value goes to Alipay.
                if (payType == 2) {
                    payWx(map);
                } else {
                    payAli(map);
                }
            }
        });
        rewardDialog = new CustomDialog.Builder(this)
                .setView(view)
                .setTouchOutside(true)
                .setItemWidth(1f)
                .setDialogGravity(Gravity.BOTTOM)
                .build();
        rewardDialog.show();
    }

    /**
     * Registered through addSubscription. A response with code 200 passes its order data to
     * PayUtils for Alipay. Other codes produce no message, and errors are only logged.
     */
    private void payAli(Map<String, Object> map) {
        addSubscription(HomeTwoApiFactory.payByAli(map)
                .subscribe(new Consumer<AlipayBean>() {
                    @Override
                    public void accept(AlipayBean alipayBean) throws Exception {
                        if (alipayBean.getCode() == 200) {
                            payUtils.payByAliPay(alipayBean.getData());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        RLog.e(throwable);
                    }
                })
        );
    }

    /**
     * Same flow as payAli, except that a non-200 response shows its msg in a toast.
     */
    private void payWx(Map<String, Object> map) {
        addSubscription(HomeTwoApiFactory.payByWx(map)
                .subscribe(new Consumer<WxPayBean>() {
                    @Override
                    public void accept(WxPayBean wxPayBean) throws Exception {
                        if (wxPayBean.getCode() == 200) {
                            payUtils.payByWechat(wxPayBean.getData());
                        } else {
                            ToastUtils.showShort(wxPayBean.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        RLog.e(throwable);
                    }
                })
        );
    }

    @Override
    protected int getLayoutID() {
        return R.layout.act_layout_pic;
    }

    @NonNull
    @Override
    protected VideoDetailPresenter getPresenter() {
        // The presenter gets this activity as its IDetailView, so its results come back to the
        // callbacks below.
        return new VideoDetailPresenter(this);
    }

    private List<String> mData = new ArrayList<>();
    private PayUtils payUtils;
    private VideoAdapter mVideoAdapter = null;
    private VideoCommentAdapter commentAdapter = null;
    private RecyclerView mRlVideo;
    private RecyclerView mRlComment;
    private CircleImageView mImgHead;
    private TextView mTvNick;
    private SuperButton mBtnReward;
    private TextView mTvTitle;
    private SuperButton tv_shop;
    private TextView mTvContent;
    private TextView mTvTime;
    PileLayout flowLayout = null;
    private TextView mTvNumFlower;
    private TextView mTvNumPlay;
    private SuperButton mBtnAttention;
    private TextView mTvNumComment;
    private ImageView mImgZan;
    private SuperButton mTvNumLike;
    private ImageView mImgCollect;
    private ImageView mDetailPageDoComment, mImgShare;
    private MultipleStatusView lay_content;
    /**
     * The comment whose action dialog was opened last. Its uid and nickname drive the reply.
     */
    private CommentBeanZj.DataBean selectBean = null;
    /**
     * Kept in a field so the commit listener can dismiss the dialog it belongs to.
     */
    private CustomDialog rewardDialog = null;
    /**
     * true when replying to a selected comment, false for a top-level comment. showCommentDialog's
     * callback reads it when the text is submitted.
     */
    private boolean isChild = false;
    /**
     * The last comment page that was loaded. It starts at 1, grows in commentResponse when a later
     * page returns rows, and goes back to 1 after a new comment is posted.
     */
    private int page = 1;
    /**
     * Row index of the comment whose dialog was opened last. Both the delete request and
     * deleteCommentRes use it.
     */
    private int mPosition;
    private TextView mTextTitle;
    private TextView tv_num_reward;
    private LinearLayout lay_reward;
    private AliyunVodPlayerView mVideoView;


    /**
     * hit is the text passed to the dialog: the target's nickname for a reply, or empty for a new
     * comment. On submit, a reply sends the selected comment's author uid and a new comment sends
     * an empty uid.
     */
    private void showCommentDialog(String hit) {
        DialogUtil.showCommentDialog(this, isChild, hit, new CommentDialogClick() {
            @Override
            public void onItemChildClick(String content) {
                if (isChild) {
                    addSecComment(content, selectBean.getUid());
                } else {
                    addSecComment(content, "");
                }
            }
        }).show();
    }

    /**
     * other_uid is added only when uid is not empty, so top-level comments omit it. The same uid
     * goes to the presenter and comes back to commentResponse(SimpleResponse, String).
     */
    private void addSecComment(String s, String uid) {
        Map<String, Object> map = new HashMap<>();
        map.put("artid", artId);
        map.put("uid", LoginUtil.getUid());
        map.put("text", s);
        if (!Utils.isNullString(uid)) {
            map.put("other_uid", uid);
        }
        mPresenter.addComment(map, uid);
    }

    private PicDeAdapter picDeAdapter;

    /**
     * Copies the non-null slots into mPicList in index order, so failed loads drop out and the
     * rest keep their attachment order. Example: slots [a, null, c] add a then c. getTopData
     * clears mPicList before it starts the loads.
     */
    private void showPics(ImgWithsizeBean[] slots) {
        for (ImgWithsizeBean pic : slots) {
            if (pic != null) {
                mPicList.add(pic);
            }
        }
        picDeAdapter.replaceData(mPicList);
    }

    /**
     * Fetches the post detail directly from the API factory, not through the presenter. The
     * success callback drives most of the screen's first render, and it also starts the recommend
     * and activity requests.
     */
    private void getTopData() {
        Map<String, Object> map = new HashMap<>();
        map.put("artid", artId);
        if (LoginUtil.isLogin()) {
            map.put("uid", LoginUtil.getUid());
        }
        HomeTwoApiFactory.getImgDetails(map)
                .subscribe(new Consumer<VideoDetailBean>() {
                    @Override
                    public void accept(VideoDetailBean bean) throws Exception {
                        // Runs before the code check, so recommendations load even when the detail
                        // response reports an error.
                        getRecommend();
                        if (bean.getCode() == 200) {
                            // Caching the bean here enables the click handlers and the reward,
                            // share and toggle flows that check mVideoDetail.
                            mVideoDetail = bean;
                            mPicList.clear();
                            VideoDetailBean.DataBean.ArrBean item = bean.getData().getArr();
                            tv_id.setText("作品ID:" + item.getArtid());
                            // Uses shops_img when it is present and falls back to create_img for
                            // the same image view.
                            if (!Utils.isNullString(item.shops_img)) {
                                GlideUtil.loadSimpleNoCrop(mContext,item.shops_img,findViewById(R.id.img_shop_auth));
                            } else {
                                GlideUtil.loadSimpleNoCrop(mContext,item.create_img,findViewById(R.id.img_shop_auth));
                            }
                            // slots has one entry per attachment, and each Glide callback writes
                            // only its own index, so the final order follows the attachments even
                            // when downloads finish out of order. picSum counts finished loads,
                            // both successes and failures, and showPics runs once when the count
                            // matches the number of attachments. With no attachments no callback
                            // fires and showPics is not called.
                            ImgWithsizeBean[] slots = new ImgWithsizeBean[item.getAttach().size()];
                            for (int a = 0; a < item.getAttach().size(); a++) {
                                int finalA = a;
                                Glide.with((Activity) mContext)
                                        .asBitmap()
                                        .load(item.getAttach().get(a))
                                        .into(new SimpleTarget<Bitmap>() {
                                            @Override
                                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                                int width = resource.getWidth(); //获取资源图片宽度
                                                int height = resource.getHeight(); //获取资源图片高度
                                                int swidth = ScreenUtils.getWidth(mContext);
                                                // Scales the height to the screen width while
                                                // keeping the bitmap's aspect ratio. Multiplying
                                                // before dividing keeps the integer result exact.
                                                // Example: a 540x720 bitmap on a 1080-wide screen
                                                // gives 720*1080/540 = 1440. The result is then
                                                // clamped to the range dip2px(200)..dip2px(500).
                                                int real_height = (height * swidth) / width;
                                                if (real_height > DensityUtil.dip2px(mContext, 500)) {
                                                    real_height = DensityUtil.dip2px(mContext, 500);
                                                } else if (real_height < DensityUtil.dip2px(mContext, 200)) {
                                                    real_height = DensityUtil.dip2px(mContext, 200);
                                                }
                                                slots[finalA] = new ImgWithsizeBean(item.getAttach().get(finalA), swidth, real_height);
                                                picSum += 1;
                                                if (picSum == item.getAttach().size()) {
                                                    showPics(slots);
                                                }
                                            }

                                            @Override
                                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                                // A failed load still counts toward picSum, so one
                                                // broken image does not stop the rest from showing.
                                                // Its slot stays null, and showPics skips it.
                                                picSum += 1;
                                                if (picSum == item.getAttach().size()) {
                                                    showPics(slots);
                                                }
                                            }
                                        });
                            }
                            // Asks for the vote activity tied to this post. actResponse shows the
                            // banner only when the server returns 200.
                            mPresenter.getActDetail(item.getTitle(), artId);
                            navigationNoMargin.setTitle(item.getTitle());
                            mTvTitle.setText(item.getTitle());
                            mTvType.setText(item.getTitle_name());
                            // Reward avatars show only when the list has entries. setPicCount gets
                            // the total reward_count, while setUrls gets only the avatars returned
                            // in the list.
                            List<RewardBean> reward = mVideoDetail.getData().getReward();
                            if (reward != null && reward.size() > 0) {
                                lay_reward.setVisibility(View.VISIBLE);
                                tv_num_reward.setText("已收到" + mVideoDetail.getData().getReward_count() + "份打赏>");
                                flowLayout.setPicWidth(18);
                                flowLayout.setSpWidth(12);
                                flowLayout.setPicCount(mVideoDetail.getData().getReward_count());
                                List<String> urls = new ArrayList<>();
                                for (RewardBean rewardBean : reward) {
                                    urls.add(rewardBean.getAvatar());
                                }
                                flowLayout.setUrls(urls);
                            } else {
                                lay_reward.setVisibility(View.GONE);
                            }
                            // The shop button is hidden when tid is empty or "0", so the tv_shop
                            // click always has a tid to open.
                            if (Utils.isNullString(item.getTid())||"0".equals(item.getTid())) {
                                tv_shop.setVisibility(View.GONE);
                            } else {
                                tv_shop.setVisibility(View.VISIBLE);
                            }
                            mTvSign.setText(item.getLables());
                            mTvTime.setText(DateTimeUitl.getTime(String.valueOf(item.getCreate_time())));
                            mTvNumPlay.setText(item.getViews() + "次播放");
                            mTvContent.setVisibility(Utils.isNullString(item.getSummary()) ? View.GONE : View.VISIBLE);
                            mTvContent.setText(item.getSummary());
                            mTvNick.setText(item.getNickname());
                            GlideUtil.loadhead(PicDetailActivity.this, item.getAvatar(), mImgHead);
                            mTvNumComment.setText("" + item.getComment());
                            mTvNumLike.setText("" + item.getGood());
                            // The same red and dark pair that videoLikeResponse uses, so the
                            // colours match after a toggle.
                            mTvNumLike.setTextColor(item.getIs_good() == 1 ? Color.parseColor("#FF5B5B") : Color.parseColor("#222222"));
                            mImgZan.setImageResource(item.getIs_good() == 1 ? R.drawable.photo_details_icon_zan : R.drawable.photo_details_icon_zan_nor);
                            mImgCollect.setImageResource(item.getIs_collection() == 1 ? R.drawable.photo_details_icon_collection : R.drawable.photo_details_icon_collection_nor);
                            // Follow state styling: a grey "followed" look when is_follow is 1,
                            // and a green button otherwise. fllowResponse later switches between
                            // the same two looks.
                            if (item.getIs_follow() == 1) {
                                mBtnAttention.setTextColor(Color.parseColor("#B5B5B5"));
                                mBtnAttention.setText("已关注");
                                mBtnAttention.setShapeSolidColor(Color.parseColor("#F2F3F5")).setUseShape();
                            } else {
                                mBtnAttention.setTextColor(Color.parseColor("#FFFFFF"));
                                mBtnAttention.setText("关注");
                                mBtnAttention.setShapeSolidColor(Color.parseColor("#A2C156")).setUseShape();
                            }

                            if (item.getIs_reward() == 1) {
                                mBtnReward.setTextColor(Color.parseColor("#B5B5B5"));
                                mBtnReward.setText("已打赏");
                                mBtnReward.setShapeSolidColor(Color.parseColor("#F2F3F5")).setUseShape();
                            } else {
                                mBtnReward.setTextColor(Color.parseColor("#FFFFFF"));
                                mBtnReward.setText("打赏");
                                mBtnReward.setShapeSolidColor(Color.parseColor("#A2C156")).setUseShape();
                            }
                        } else {
                            ToastUtils.showShort(bean.getMsg());
                        }
                        // Reached both on success and on an error code, so the loading view never
                        // stays after a response.
                        mLayoutStatusView.showContent();
                    }
                }, new Consumer<Throwable>() {
                    // On a failed request the error is logged and the content is shown anyway. The
                    // cached detail stays null, so the detail-dependent actions do nothing.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        RLog.e(throwable);
                        mLayoutStatusView.showContent();
                    }
                });
    }

    private VideoDetailBean mVideoDetail = null;

    /**
     * Requests posts related to this artid with type 2. On code 200 the recommend list is
     * replaced, and failures are only logged.
     */
    private void getRecommend() {
        Map<String, Object> map = new HashMap<>();
        map.put("artid", artId);
        map.put("type", 2);
        HomeTwoApiFactory.getRecommentParent(map)
                .subscribe(new Consumer<VideoRecommendParent>() {
                    @Override
                    public void accept(VideoRecommendParent parent) throws Exception {
                        if (parent.getCode() == 200) {
                            mVideoAdapter.replaceData(parent.getData());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        RLog.e(throwable);
                    }
                });
    }


    /**
     * flag is the page that was requested. A later page (flag > 1) with rows advances page and
     * appends, while page 1 replaces the list. An empty result ends load-more on any page. A
     * non-200 code shows the empty layout on page 1 and ends load-more on later pages.
     */
    @Override
    public void commentResponse(CommentBeanZj bean, int flag) {
        lay_content.showContent();
        if (bean.getCode() == 200) {
            if (bean.getData() != null && bean.getData().size() > 0) {
                if (flag > 1) {
                    page++;
                    commentAdapter.addData(bean.getData());
                    commentAdapter.loadMoreComplete();
                } else {
                    commentAdapter.replaceData(bean.getData());
                }
            } else {
                commentAdapter.loadMoreEnd();
            }
        } else {
            if (flag == 1) {
                lay_content.showEmpty(R.layout.empty_comment, null);
            } else {
                commentAdapter.loadMoreEnd();
            }
        }
    }

    /**
     * After a comment is posted, page goes back to 1 and the first page is fetched again, and its
     * flag of 1 makes the list replace itself. The shown comment count is raised locally by one
     * instead of reloading the detail. The snackbar appears only when integral is a positive
     * number.
     */
    @Override
    public void commentResponse(SimpleResponse response, String uid) {
        if (response.code == 200) {
            page = 1;
            Map<String, Object> map = new HashMap<>();
            map.put("artid", artId);
            map.put("page", page);
            if (LoginUtil.isLogin()) {
                map.put("uid", LoginUtil.getUid());
            }
            mPresenter.getComment(map, page);
            if (mVideoDetail != null) {
                mVideoDetail.getData().getArr().setComment(mVideoDetail.getData().getArr().getComment() + 1);
                mTvNumComment.setText("" + mVideoDetail.getData().getArr().getComment());
            }

            if (!Utils.isNullString(response.integral) && Integer.valueOf(response.integral) > 0) {
                SnackbarUtil.LongSnackbar(mImgHead, "评论成功，积分+" + response.integral, getResources().getColor(R.color.white), getResources().getColor(R.color.theme)).show();
            }
        } else {
            ToastUtils.showShort(response.msg);
        }
    }

    /**
     * Applies the toggle that was sent. Example: with good at 10, type 1 sets is_good to 1, shows
     * 11 and turns the count red, and type 2 sets it back to 0 and shows one fewer.
     */
    @Override
    public void videoLikeResponse(SimpleResponse response, int type) {
        if (response.code == 200) {
            VideoDetailBean.DataBean.ArrBean item = mVideoDetail.getData().getArr();
            if (type == 1) {
                item.setIs_good(1);
                item.setGood(item.getGood() + 1);
                mTvNumLike.setText("" + item.getGood());
                mImgZan.setImageResource(R.drawable.photo_details_icon_zan);
                mTvNumLike.setTextColor(Color.parseColor("#FF5B5B"));
                if (!Utils.isNullString(response.integral) && Integer.valueOf(response.integral) > 0) {
                    SnackbarUtil.LongSnackbar(mImgHead, "点赞成功，积分+" + response.integral, getResources().getColor(R.color.white), getResources().getColor(R.color.theme)).show();
                }
            } else {
                item.setIs_good(0);
                item.setGood(item.getGood() - 1);
                mTvNumLike.setText("" + item.getGood());
                mImgZan.setImageResource(R.drawable.photo_details_icon_zan_nor);
                mTvNumLike.setTextColor(Color.parseColor("#222222"));
            }
        } else {
            ToastUtils.showShort(response.msg);
        }
    }

    private int mChildPos;

    /**
     * Flips the row recorded in mChildPos based on its current whatgood, not on type. Example:
     * whatgood 0 with good 4 becomes whatgood 1 with good 5. notifyItemChanged then redraws only
     * that row.
     */
    @Override
    public void commentLikeResponse(SimpleResponse response, int type) {
        if (response.code == 200) {
            CommentBeanZj.DataBean item = commentAdapter.getData().get(mChildPos);
            if (item.getWhatgood() == 0) {
                item.setWhatgood(1);
                item.setGood(item.getGood() + 1);
            } else {
                item.setGood(item.getGood() - 1);
                item.setWhatgood(0);
            }
            commentAdapter.notifyItemChanged(mChildPos);
        } else {
            ToastUtils.showShort(response.msg);
        }
    }

    /**
     * On success, stores the collection flag that matches type and swaps the icon. Any other code
     * shows the server message.
     */
    @Override
    public void collectResponse(SimpleResponse response, int type) {
        if (response.code == 200) {
            if (type == 1) {
                mVideoDetail.getData().getArr().setIs_collection(1);
                mImgCollect.setImageResource(R.drawable.photo_details_icon_collection);
            } else {
                mVideoDetail.getData().getArr().setIs_collection(0);
                mImgCollect.setImageResource(R.drawable.photo_details_icon_collection_nor);
            }
        } else {
            ToastUtils.showShort(response.msg);
        }
    }

    /**
     * On success, stores the follow flag and restyles the button to match type. The text colours
     * here come from resources, while getTopData parses them from strings.
     */
    @Override
    public void fllowResponse(SimpleResponse response, int type) {
        if (response.code == 200) {
            if (type == 1) {
                mVideoDetail.getData().getArr().setIs_follow(1);
                mBtnAttention.setText("已关注");
                mBtnAttention.setTextColor(getResources().getColor(R.color.grey_b5));
                mBtnAttention.setShapeSolidColor(Color.parseColor("#F2F3F5")).setUseShape();
            } else {
                mVideoDetail.getData().getArr().setIs_follow(0);
                mBtnAttention.setText("关注");
                mBtnAttention.setTextColor(getResources().getColor(R.color.white));
                mBtnAttention.setShapeSolidColor(Color.parseColor("#A2C156")).setUseShape();
            }
        } else {
            ToastUtils.showShort(response.msg);
        }
    }

    /**
     * Activity data from actResponse. voteResponse adds to its vote_sum so the banner can show the
     * new total without another request.
     */
    private WorkActBean.DataBean voteBean = null;

    /**
     * Only a 200 response shows the activity layout and loads its background, vote button and
     * activity images. Other codes leave it hidden.
     */
    @Override
    public void actResponse(WorkActBean actBean) {
        if (actBean.getCode() == 200) {
            voteBean = actBean.getData();
            lay_act.setVisibility(View.VISIBLE);
            GlideUtil.loadSimpleNoCrop(mContext, actBean.getData().app_back, img_center);
            GlideUtil.loadSimpleNoCrop(mContext, actBean.getData().app_button, btn_vote);
            GlideUtil.loadSimple(mContext, actBean.getData().getApp_img(), imgAct);
            tv_vote.setText("已获得" + actBean.getData().getVote_sum() + "票");
        }
    }

    /**
     * A successful vote adds one to the cached total and updates the label. The server message is
     * shown either way.
     */
    @Override
    public void voteResponse(SimpleResponse response) {
        if (response.code == 200) {
            voteBean.setVote_sum(voteBean.getVote_sum() + 1);
            tv_vote.setText("已获得" + voteBean.getVote_sum() + "票");
        }
        ToastUtils.showShort(response.msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result on to UMShareAPI so the share SDK gets the outcome of the activity it
        // started.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Removes row mPosition from the list without reloading the comments. The comment count text
     * is left as it is.
     */
    @Override
    public void deleteCommentRes(SimpleResponse response) {
        if (response.code == 200) {
            commentAdapter.remove(mPosition);
        } else {
            ToastUtils.showShort(response.msg);
        }
    }

    /**
     * Sized pictures shown by picDeAdapter. getTopData clears it, and showPics fills it.
     */
    private List<ImgWithsizeBean> mPicList = new ArrayList<>();
    /**
     * Finished image loads, successful or failed, counted against the number of attachments.
     */
    private int picSum = 0;

    private static final String TAG = PicDetailActivity.class.getSimpleName();

    /**
     * Built with the no-argument Handler constructor while the activity's fields are set up, so it
     * is bound to the looper of the thread creating the activity, which is the main thread.
     */
    private MessageHandler mHandler = new MessageHandler();

    private class MessageHandler extends Handler {

        public MessageHandler() {
        }

        @Override
        public void handleMessage(Message msg) {
            // MSG_VIDEO_START swaps the poster for the media view. MSG_INIT_AD carries the ad data
            // in obj and draws it.
            switch (msg.what) {
                case MSG_VIDEO_START:
                    mImagePoster.setVisibility(View.GONE);
                    mMediaView.setVisibility(View.VISIBLE);
                    break;
                case MSG_INIT_AD:
                    // Logs the ad picture size and eCPM level before and after initAd. The drawing
                    // itself runs on the main thread because of this handler.
                    final NativeUnifiedADData ad = (NativeUnifiedADData) msg.obj;
                    Log.d(TAG, String.format(Locale.getDefault(), "(pic_width,pic_height) = (%d , %d)",
                            ad.getPictureWidth(), ad.getPictureHeight()));
                    initAd(ad);
                    Log.d(TAG, "eCPMLevel = " + ad.getECPMLevel() + " , videoDuration = " + ad.getVideoDuration());
                    break;

            }
        }
    }

    /**
     * what code for an ad loaded in onADLoaded.
     */
    private static final int MSG_INIT_AD = 0;
    /**
     * 更新view的消息
     */
    private static final int MSG_VIDEO_START = 1;

    private NativeUnifiedAD mAdManager;
    private NativeUnifiedADData mAdData;

    private TextView mDeleteAd;
    private MediaView mMediaView;
    private ImageView mImagePoster;
    private NativeAdContainer mContainer;
    /**
     * Set by loadAd. initAd reads it, but both of its branches end in showAd.
     */
    private boolean mPreloadVideo = false;
    /**
     * Guard against overlapping requests. It is true from loadAd until onADLoaded or onNoAD clears
     * it.
     */
    private boolean mLoadingAd = false;
    /**
     * Only one ad is requested, and onADLoaded uses only the first element of the list.
     */
    private static final int AD_COUNT = 1;
    private LinearLayout mAdLayout;
    /**
     * 1 selects Alipay and 2 selects WeChat in the reward commit path.
     */
    int payType = 1;

    /**
     * Clears the loading guard, keeps the first ad and posts it to mHandler, so the drawing
     * happens on the main thread. An empty or null list still clears the guard but shows nothing.
     */
    @Override
    public void onADLoaded(List<NativeUnifiedADData> adList) {
        Log.d(TAG, "onADLoaded");
        mLoadingAd = false;
        if (adList != null && adList.size() > 0) {
            mAdData = adList.get(0);
            Message msg = Message.obtain();
            msg.what = MSG_INIT_AD;
            msg.obj = mAdData;
            mHandler.sendMessage(msg);
        }
    }

    /**
     * Returns at once while a request is pending. The old views are reset before the old ad is
     * destroyed, because resetAdViews reads the old ad's pattern type. Then the flag is stored and
     * one ad is requested.
     */
    private void loadAd(boolean preLoadVideo) {
        if (mLoadingAd) {
            return;
        }
        mLoadingAd = true;
        resetAdViews();
        if (mAdData != null) {
            mAdData.destroy();
            mAdData = null;
        }
        mPreloadVideo = preLoadVideo;
        if (mAdManager != null) {
            mAdManager.loadData(AD_COUNT);
        }
    }

    /**
     * Reward amount put in the pay request. It starts at 1, the value of the first preset, and a
     * preset tap changes it.
     */
    private int amount = 1;

    /**
     * Every pattern-type branch ends in showAd with the same ad.
     */
    private void initAd(NativeUnifiedADData ad) {
        if (ad.getAdPatternType() == 2) {
            if (mPreloadVideo) {
                showAd(ad);
            } else {
                showAd(ad);
            }
        } else {
            showAd(ad);
        }
    }


    /**
     * Fills the title and poster, registers clickable views with the ad, then loads the poster
     * image or binds the video view depending on the pattern type. The event listener only logs.
     */
    private void showAd(NativeUnifiedADData ad) {
        renderAdUi(ad);
        List<View> clickableViews = new ArrayList<>();
        List<View> customClickableViews = new ArrayList<>();
        // Pattern types 1 and 4 use the poster as the clickable view. The list must be filled
        // before bindAdToView, which receives it.
        if (ad.getAdPatternType() == 1
                || ad.getAdPatternType() == 4) {
            clickableViews.add(mImagePoster);
            customClickableViews.add(mImagePoster);
        }
        ad.bindAdToView(this, mContainer, null, clickableViews);
        // customClickableViews is non-empty exactly for types 1 and 4, so those load the ad's
        // image into the poster. Every other type takes the else path.
        if (!customClickableViews.isEmpty()) {
            String picUrl = ad.getImgUrl();
            GlideUtil.loadSimple(mContext, picUrl, mImagePoster);
        } else {
            if (ad.getAdPatternType() == 2) {
                // For video ads, the handler message hides the poster and shows the media view.
                // The video is bound with the options from getVideoOption, which are null when the
                // intent sets none_option.
                mHandler.sendEmptyMessage(MSG_VIDEO_START);
                VideoOption videoOption = getVideoOption(getIntent());
                ad.bindMediaView(mMediaView, videoOption, new NativeADMediaListener() {

                    @Override
                    public void onVideoInit() {
                        Log.d(TAG, "onVideoInit: ");
                    }

                    @Override
                    public void onVideoLoading() {
                        Log.d(TAG, "onVideoLoading: ");
                    }

                    @Override
                    public void onVideoReady() {
                        Log.d(TAG, "onVideoReady");
                    }

                    @Override
                    public void onVideoLoaded(int i) {
                        Log.d(TAG, "onVideoLoaded: ");
                    }

                    @Override
                    public void onVideoStart() {
                        Log.d(TAG, "onVideoStart");
                    }

                    @Override
                    public void onVideoPause() {
                        Log.d(TAG, "onVideoPause: ");
                    }

                    @Override
                    public void onVideoResume() {
                        Log.d(TAG, "onVideoResume: ");
                    }

                    @Override
                    public void onVideoCompleted() {
                        Log.d(TAG, "onVideoCompleted: ");
                    }

                    @Override
                    public void onVideoError(AdError adError) {
                        Log.d(TAG, "onVideoError: ");
                    }

                    @Override
                    public void onVideoStop() {
                        Log.d(TAG, "onVideoStop");
                    }

                    @Override
                    public void onVideoClicked() {
                        Log.d(TAG, "onVideoClicked");
                    }
                });
            } else {
                if (ad.getAdPatternType() == 1
                        || ad.getAdPatternType() == 4) {
                    clickableViews.add(mImagePoster);

                }
            }
        }
        // Each ad event is only logged. A click logs the clickUrl value from the ad's extra info.
        ad.setNativeAdEventListener(new NativeADEventListener() {
            @Override
            public void onADExposed() {
                Log.d(TAG, "onADExposed: ");
            }

            @Override
            public void onADClicked() {
                Log.d(TAG, "onADClicked:  clickUrl: " + ad.getExtraInfo().get("clickUrl"));
            }

            @Override
            public void onADError(AdError error) {
                Log.d(TAG, "onADError error code :" + error.getErrorCode()
                        + "  error msg: " + error.getErrorMsg());
            }

            @Override
            public void onADStatusChanged() {
                Log.d(TAG, "onADStatusChanged: ");
            }
        });
        List<View> clickViews = new ArrayList<>();
        ad.bindCTAViews(clickViews);
        ad.getCTAText();
    }

    /**
     * Intent 中 none_option 为 true 时不使用视频选项
     *
     * @return
     */
    public static VideoOption getVideoOption(Intent intent) {
        // Also returns null when there is no intent. Otherwise it builds options with autoplay
        // policy 1, muted autoplay and muted detail page, a cover image and progress bar, the
        // detail page enabled and user controls off.
        if (intent == null) {
            return null;
        }
        if (intent.getBooleanExtra("none_option", false)) {
            return null;
        }
        VideoOption.Builder builder = new VideoOption.Builder();
        builder.setAutoPlayPolicy(1);
        builder.setAutoPlayMuted(true);
        builder.setDetailPageMuted(true);
        builder.setNeedCoverImage(true);
        builder.setNeedProgressBar(true);
        builder.setEnableDetailPage(true);
        builder.setEnableUserControl(false);
        return builder.build();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes the ad when the screen comes back, if an ad is held.
        if (mAdData != null) {
            mAdData.resume();
        }
    }

    /**
     * Types 1 and 2 make the poster visible and set the title. Type 4 clears the poster image and
     * sets the title. Any other type leaves the views untouched.
     */
    private void renderAdUi(NativeUnifiedADData ad) {
        int patternType = ad.getAdPatternType();
        if (patternType == 1
                || patternType == 2) {
            mImagePoster.setVisibility(View.VISIBLE);
            mTextTitle.setText(ad.getTitle());
        } else if (patternType == 4) {
            mImagePoster.setImageDrawable(null);
            mTextTitle.setText(ad.getTitle());
        }
    }

    /**
     * Returns when no ad was held before. For types 1, 2 and 4 the poster image and title are
     * cleared, and other types leave them as they are.
     */
    private void resetAdViews() {
        if (mAdData == null) {
            return;
        }
        int patternType = mAdData.getAdPatternType();
        if (patternType == 1
                || patternType == 2) {
            mImagePoster.setImageDrawable(null);
            mTextTitle.setText("");
        } else if (patternType == 4) {
            mImagePoster.setImageDrawable(null);
            mTextTitle.setText("");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ad held in mAdData.
        if (mAdData != null) {
            mAdData.destroy();
        }
    }

    @Override
    public void onNoAD(AdError error) {
        Log.d(TAG, "onNoAd error code: " + error.getErrorCode() + ", error msg: "
                + error.getErrorMsg());
        // Clearing the guard lets a later loadAd request again after a failed fill.
        mLoadingAd = false;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Recomputes the ad container height for the new orientation.
        layoutWithOrientation();
    }
    /**
     * size is the shorter side of the system display. Example: a 1080x2340 display gives 1080,
     * which is the container height in landscape, while portrait uses WRAP_CONTENT. The posted
     * Runnable reads the orientation when it runs, and any other orientation value leaves the
     * height unchanged.
     */
    private void layoutWithOrientation() {
        final FrameLayout container = findViewById(R.id.custom_container);
        int size = Math.min(Resources.getSystem().getDisplayMetrics().widthPixels,
                Resources.getSystem().getDisplayMetrics().heightPixels);
        final int height = size;
        container.post(new Runnable() {
            @Override
            public void run() {
                Configuration configuration = getResources().getConfiguration();
                ViewGroup.LayoutParams params = container.getLayoutParams();
                if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    params.height = height;
                } else if (configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                    params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                }
                container.setLayoutParams(params);
            }
        });

    }


}
