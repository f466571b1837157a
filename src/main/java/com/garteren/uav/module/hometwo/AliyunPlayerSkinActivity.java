/*
 * Shows one video work. It plays the video, fills a detail panel with author, counters, rewards
 * and an optional activity vote box, lists paged comments and recommendations, and lets a
 * logged-in user like, collect, follow, vote, share, report and comment. initEventAndData starts
 * three independent loads for the id from the intent; the presenter answers through the
 * IDetailView methods, and topDetailResponse in turn starts playback and the activity lookup.
 * Button handlers build parameter maps, and the matching response method updates the cached flags
 * and counts in mVideoDetail and redraws. mPosition, mChildPos, selectBean and isChild carry the
 * chosen comment from a tap to its later callback.
 */
package com.garteren.uav.module.hometwo;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.player.source.VidSts;
import com.aliyun.vodplayerview.utils.FixedToastUtils;
import com.aliyun.vodplayerview.utils.VidStsUtil;
import com.aliyun.vodplayerview.widget.AliyunVodPlayerView;
import com.aliyun.vodplayerview.widget.PlayParameter;
import com.allen.library.CircleImageView;
import com.allen.library.SuperButton;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garteren.uav.R;
import com.garteren.uav.bean.MessageEvent;
import com.garteren.uav.bean.SimpleResponse;
import com.garteren.uav.callback.CommentDialogClick;
import com.garteren.uav.common.BaseActivity;
import com.garteren.uav.module.ReportActivity;
import com.garteren.uav.module.hometwo.adapter.VideoAdapter;
import com.garteren.uav.module.hometwo.adapter.VideoCommentAdapter;
import com.garteren.uav.module.hometwo.api.HomeTwoApiFactory;
import com.garteren.uav.module.hometwo.bean.CommentBeanZj;
import com.garteren.uav.module.hometwo.bean.RewardBean;
import com.garteren.uav.module.hometwo.bean.VideoDetailBean;
import com.garteren.uav.module.hometwo.bean.VideoRecommendParent;
import com.garteren.uav.module.hometwo.bean.WorkActBean;
import com.garteren.uav.module.hometwo.business.videodetail.VideoDetailContract;
import com.garteren.uav.module.hometwo.business.videodetail.VideoDetailPresenter;
import com.garteren.uav.module.mine.bean.ShareBean;
import com.garteren.uav.module.work.bean.RefreshBean;
import com.garteren.uav.util.DialogUtil;
import com.garteren.uav.util.EventBusUtil;
import com.garteren.uav.util.GlideUtil;
import com.garteren.uav.util.IntentUtil;
import com.garteren.uav.util.LoginUtil;
import com.garteren.uav.util.ShareUtils;
import com.garteren.uav.util.Utils;
import com.garteren.uav.widget.MultipleStatusView;
import com.garteren.uav.widget.PileLayout;
import com.rayhahah.dialoglib.DialogInterface;
import com.rayhahah.dialoglib.NormalSelectionDialog;
import com.rayhahah.rbase.utils.base.DateTimeUitl;
import com.rayhahah.rbase.utils.base.FastClickUtil;
import com.rayhahah.rbase.utils.base.ToastUtils;
import com.rayhahah.rbase.utils.useful.RLog;
import com.rayhahah.rbase.utils.useful.SPManager;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AliyunPlayerSkinActivity extends BaseActivity<VideoDetailPresenter> implements View.OnClickListener, VideoDetailContract.IDetailView {

    private int artId;
    /**
     * Last comment page loaded; commentResponse sets it, and load-more asks for page + 1.
     */
    private int page = 1;
    /**
     * Adapter index of the comment whose menu was opened; deleteCommentRes removes this row.
     */
    private int mPosition;
    /**
     * Adapter index of the comment whose like was tapped; commentLikeResponse updates this row.
     */
    private int mChildPos;
    /**
     * True when the comment dialog replies to selectBean, which adds other_uid to the request;
     * false for a top-level comment.
     */
    private boolean isChild = false;
    /**
     * Cached detail response; null until topDetailResponse accepts one, and onClick ignores most
     * taps until then.
     */
    private VideoDetailBean mVideoDetail = null;
    private CommentBeanZj.DataBean selectBean = null;
    private WorkActBean.DataBean voteBean = null;
    /**
     * Menu items for another user's comment; indexes 0 to 2 match the first three cases of the
     * menu handler.
     */
    private String[] arrList = {"回复", "举报", "复制"};
    /**
     * The same menu plus a fourth item, index 3, which deletes; it is offered only when the
     * logged-in uid equals the comment's uid.
     */
    private String[] arrListDele = {"回复", "举报", "复制", "删除"};

    private AliyunVodPlayerView mVideoView;
    private MultipleStatusView lay_content;
    private NestedScrollView lay_sc;
    private TextView mTvTitle;
    private TextView mTvType;
    private TextView mTvSign;
    private TextView mTvTime;
    private TextView mTvNumPlay;
    private TextView mTvContent;
    private TextView tv_id;
    private CircleImageView mImgHead;
    private TextView mTvNick;
    private SuperButton mBtnAttention;
    private SuperButton tv_shop;
    private ImageView img_shop_auth;
    private LinearLayout lay_reward;
    private TextView tv_num_reward;
    private PileLayout flowLayout;
    private RelativeLayout lay_act;
    private ImageView img_center;
    private ImageView btn_vote;
    private ImageView imgAct;
    private TextView tv_vote;
    private TextView mTvNumComment;
    private ImageView mImgZan;
    private SuperButton mTvNumLike;
    private ImageView mImgCollect;
    private RecyclerView mRlComment;
    private VideoCommentAdapter commentAdapter;
    private VideoAdapter mVideoAdapter;

    @Override
    protected int getLayoutID() {
        return R.layout.alivc_player_layout_skin;
    }

    @NonNull
    @Override
    protected VideoDetailPresenter getPresenter() {
        return new VideoDetailPresenter(this);
    }

    /**
     * Reads the work's id from the intent extra "id" and returns 0 when it is absent; being
     * protected, a subclass can override it.
     */
    protected int getArtId() {
        return getIntent().getIntExtra("id", 0);
    }

    @Override
    protected void initView() {
        // artId is read once here and reused by every request map below.
        artId = getArtId();
        mVideoView = findViewById(R.id.video_view);
        // Autoplay is set before any source exists; play() later only hands over the source.
        mVideoView.setTheme(AliyunVodPlayerView.Theme.Blue);
        mVideoView.setAutoPlay(true);
        lay_content = findViewById(R.id.lay_content);
        lay_sc = findViewById(R.id.lay_sc);
        mTvTitle = findViewById(R.id.tv_title);
        mTvType = findViewById(R.id.tv_type);
        mTvSign = findViewById(R.id.tv_sign);
        mTvTime = findViewById(R.id.tv_time);
        mTvNumPlay = findViewById(R.id.tv_num_play);
        mTvContent = findViewById(R.id.tv_content);
        tv_id = findViewById(R.id.tv_id);
        mImgHead = findViewById(R.id.img_head);
        mTvNick = findViewById(R.id.tv_nick);
        mBtnAttention = findViewById(R.id.btn_attention);
        tv_shop = findViewById(R.id.tv_shop);
        img_shop_auth = findViewById(R.id.img_shop_auth);
        lay_reward = findViewById(R.id.lay_reward);
        tv_num_reward = findViewById(R.id.tv_num_reward);
        flowLayout = findViewById(R.id.round_head);
        lay_act = findViewById(R.id.lay_act);
        // The activity panel starts hidden and becomes visible only when actResponse gets a valid
        // result.
        lay_act.setVisibility(View.GONE);
        img_center = findViewById(R.id.img_center);
        btn_vote = findViewById(R.id.btn_vote);
        imgAct = findViewById(R.id.img_act);
        tv_vote = findViewById(R.id.tv_vote);
        mTvNumComment = findViewById(R.id.tv_num_comment);
        mImgZan = findViewById(R.id.img_zan);
        mTvNumLike = findViewById(R.id.tv_num_like);
        mImgCollect = findViewById(R.id.img_collect);
        mRlComment = findViewById(R.id.rl_comment);
        // The recommendation list is a local because only its adapter is needed afterwards.
        RecyclerView mRlVideo = findViewById(R.id.rl_video);

        // All of these route to onClick, which dispatches on the view id.
        tv_id.setOnClickListener(this);
        findViewById(R.id.tv_id_copy).setOnClickListener(this);
        mImgHead.setOnClickListener(this);
        mBtnAttention.setOnClickListener(this);
        tv_shop.setOnClickListener(this);
        lay_reward.setOnClickListener(this);
        btn_vote.setOnClickListener(this);
        findViewById(R.id.img_close_act).setOnClickListener(this);
        findViewById(R.id.detail_page_do_comment).setOnClickListener(this);
        mImgZan.setOnClickListener(this);
        mTvNumLike.setOnClickListener(this);
        mImgCollect.setOnClickListener(this);
        findViewById(R.id.img_share).setOnClickListener(this);
        findViewById(R.id.tv_report_top).setOnClickListener(this);

        // Vertical scrolling is turned off in both lists so the outer NestedScrollView scrolls the
        // whole page instead.
        mRlVideo.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mVideoAdapter = new VideoAdapter();
        mRlVideo.setAdapter(mVideoAdapter);
        mVideoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Ignores a tap that arrives too soon after the previous one.
                if (FastClickUtil.isFastClick()) {
                    return;
                }
                // Opening the chosen recommendation finishes this screen, so the new detail
                // replaces this one rather than stacking on top of it.
                IntentUtil.goVideoDetail(mContext, mVideoAdapter.getData().get(position).getArtid());
                finish();
            }
        });

        mRlComment.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        commentAdapter = new VideoCommentAdapter();
        mRlComment.setAdapter(commentAdapter);
        // Load-more asks for the page after the last one loaded; page advances only when that page
        // returns items.
        commentAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getComment(page + 1);
            }
        }, mRlComment);
        commentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The menu is shown only to logged-in users; guests are sent to login.
                if (!LoginUtil.isLogin()) {
                    IntentUtil.goToLogin(mContext);
                    return;
                }
                // Position and item are saved now because the dialog callbacks run later and read
                // them.
                mPosition = position;
                selectBean = commentAdapter.getData().get(position);
                new NormalSelectionDialog.Builder(mContext)
                        .setlTitleVisible(false)
                        .setItemHeight(44)
                        .setItemWidth(0.9f)
                        .setItemTextSize(14)
                        .setCancelTextColor(getResources().getColor(R.color.black_28))
                        .setCancleButtonText(getResources().getString(R.string.cancel))
                        .setOnItemListener(new DialogInterface.OnItemClickListener<NormalSelectionDialog>() {
                            @Override
                            public void onItemClick(NormalSelectionDialog dialog, View button, int which) {
                                dialog.dismiss();
                                switch (which) {
                                    case 0:
                                        // Reply marks the dialog as a child comment and uses the
                                        // target's nickname as the hint.
                                        isChild = true;
                                        showCommentDialog(selectBean.getNickname());
                                        break;
                                    case 1:
                                        // Report opens the report screen with module "8" and the
                                        // comment's a_cid as p_id.
                                        Bundle bundle = new Bundle();
                                        bundle.putString("module", "8");
                                        bundle.putString("p_id", selectBean.getA_cid());
                                        Intent intent = new Intent(mContext, ReportActivity.class);
                                        intent.putExtras(bundle);
                                        startActivity(intent);
                                        break;
                                    case 2:
                                        // Copy passes the comment text to Utils.copyText.
                                        Utils.copyText(mContext, selectBean.getText());
                                        break;
                                    case 3:
                                        // Delete sends a_cid and uid; the row at mPosition is
                                        // removed only when deleteCommentRes sees code 200.
                                        Map<String, Object> map = new HashMap<>();
                                        map.put("a_cid", selectBean.getA_cid());
                                        map.put("uid", LoginUtil.getUid());
                                        mPresenter.deleteComment(map);
                                        break;
                                }
                            }
                        })
                        .setCanceledOnTouchOutside(true)
                        .build()
                        .setDatas(Arrays.asList(LoginUtil.getUid().equals(selectBean.getUid()) ? arrListDele : arrList))
                        .show();
            }
        });
        commentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                // An avatar tap calls IntentUtil.getOtherIntent with the commenter's uid and needs
                // no login.
                if (id == R.id.img_head) {
                    IntentUtil.getOtherIntent(mContext, commentAdapter.getData().get(position).getUid());
                } else if (id == R.id.img_zan || id == R.id.tv_number) {
                    if (!LoginUtil.isLogin()) {
                        IntentUtil.goToLogin(mContext);
                        return;
                    }
                    mChildPos = position;
                    // type is 1 when whatgood is 0 and 2 otherwise; for example whatgood 0 sends
                    // type 1.
                    int type = commentAdapter.getData().get(position).getWhatgood() == 0 ? 1 : 2;
                    Map<String, Object> map = new HashMap<>();
                    map.put("a_cid", commentAdapter.getData().get(position).getA_cid());
                    map.put("uid", LoginUtil.getUid());
                    map.put("type", type);
                    mPresenter.commentLike(map, type);
                }
            }
        });
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        // The loading state covers the page until topDetailResponse switches to content on
        // whatever result it receives.
        lay_content.showLoading();
        Map<String, Object> map = new HashMap<>();
        map.put("artid", artId);
        // uid is sent only when logged in, so guests request the same detail without one.
        if (LoginUtil.isLogin()) {
            map.put("uid", LoginUtil.getUid());
        }
        // Detail, first comment page and recommendations are requested together and may arrive in
        // any order.
        mPresenter.getTopDetail(map);
        getComment(1);
        getRecommend();
    }

    /**
     * Builds the comment query for pageNum and passes the number along so commentResponse knows
     * whether to replace or append.
     */
    private void getComment(int pageNum) {
        Map<String, Object> map = new HashMap<>();
        map.put("artid", artId);
        map.put("page", pageNum);
        if (LoginUtil.isLogin()) {
            map.put("uid", LoginUtil.getUid());
        }
        mPresenter.getComment(map, pageNum);
    }

    /**
     * Loads recommendations straight from the API factory, not the presenter; the subscription is
     * handed to addSubscription, and errors are only logged.
     */
    private void getRecommend() {
        Map<String, Object> map = new HashMap<>();
        map.put("artid", artId);
        map.put("type", 1);
        addSubscription(HomeTwoApiFactory.getRecommentParent(map)
                .subscribe(new Consumer<VideoRecommendParent>() {
                    @Override
                    public void accept(VideoRecommendParent parent) throws Exception {
                        // Only code 200 with non-null data replaces the list; any other result
                        // leaves it as it was.
                        if (parent.getCode() == 200 && parent.getData() != null) {
                            mVideoAdapter.replaceData(parent.getData());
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
     * Fetches credentials for vid through VidStsUtil, stores them in shared preferences and the
     * static PlayParameter fields, then gives the player a VidSts source built from them.
     */
    private void play(String vid) {
        // An empty vid means no request is made and nothing plays.
        if (Utils.isNullString(vid)) {
            return;
        }
        VidStsUtil.getVidSts(vid, new VidStsUtil.OnStsResultListener() {
            @Override
            public void onSuccess(String vid, String akid, String akSecret, String token) {
                SPManager.get().putString("akId", akid);
                SPManager.get().putString("akSecret", akSecret);
                SPManager.get().putString("scuToken", token);
                // These PlayParameter fields are static, so each successful fetch overwrites the
                // values left by the previous one.
                PlayParameter.PLAY_PARAM_VID = vid;
                PlayParameter.PLAY_PARAM_AK_ID = akid;
                PlayParameter.PLAY_PARAM_AK_SECRE = akSecret;
                PlayParameter.PLAY_PARAM_SCU_TOKEN = token;
                VidSts vidSts = new VidSts();
                vidSts.setVid(vid);
                vidSts.setRegion(PlayParameter.PLAY_PARAM_REGION);
                vidSts.setAccessKeyId(akid);
                vidSts.setAccessKeySecret(akSecret);
                vidSts.setSecurityToken(token);
                if (mVideoView != null) {
                    mVideoView.setVidSts(vidSts);
                }
            }

            @Override
            public void onFail() {
                // On failure only a message is shown and nothing plays; there is no retry.
                FixedToastUtils.show(getApplicationContext(), R.string.request_vidsts_fail);
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Closing the activity panel works even before the detail has loaded.
        if (id == R.id.img_close_act) {
            lay_act.setVisibility(View.GONE);
            return;
        }
        // Every other button needs the loaded detail, whose arr item supplies the ids and flags.
        if (mVideoDetail == null) {
            return;
        }
        VideoDetailBean.DataBean.ArrBean item = mVideoDetail.getData().getArr();
        // Copy ID, avatar, shop, reward list and share are handled before the login test, so
        // guests can use the first four, while share checks login itself.
        if (id == R.id.tv_id || id == R.id.tv_id_copy) {
            Utils.copyText(mContext, String.valueOf(item.getArtid()));
        } else if (id == R.id.img_head) {
            IntentUtil.getOtherIntent(mContext, String.valueOf(item.getUid()));
        } else if (id == R.id.tv_shop) {
            IntentUtil.goShopDetail(mContext, item.getTid());
        } else if (id == R.id.lay_reward) {
            Intent intent = new Intent(mContext, RewardListActivity.class);
            intent.putExtra("id", String.valueOf(artId));
            startActivity(intent);
        } else if (id == R.id.img_share) {
            if (LoginUtil.isLogin()) {
                // The share card is built from the item's artid, image, summary and title.
                ShareBean shareBean = new ShareBean("http://m.videoshare.example/share/video-detail.html?artid=" + item.getArtid(),
                        String.valueOf(item.getArtid()), item.getImg(), item.getSummary(), item.getTitle(), 1);
                ShareUtils.shareWithChat(mImgHead, this, shareBean);
            } else {
                IntentUtil.goToLogin(mContext);
            }
        } else if (!LoginUtil.isLogin()) {
            IntentUtil.goToLogin(mContext);
        } else if (id == R.id.tv_report_top) {
            Bundle bundle = new Bundle();
            bundle.putString("module", "4");
            bundle.putString("p_id", String.valueOf(artId));
            Intent intent = new Intent(mContext, ReportActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        } else if (id == R.id.btn_vote) {
            Map<String, Object> map = new HashMap<>();
            map.put("uid", LoginUtil.getUid());
            map.put("artid", artId);
            mPresenter.vote(map);
        } else if (id == R.id.btn_attention) {
            // Follow sends type 1 when is_follow is 0 and type 2 otherwise; fllowResponse then
            // sets is_follow to 1 for type 1 and to 0 for type 2.
            int type = item.getIs_follow() == 0 ? 1 : 2;
            Map<String, Object> map = new HashMap<>();
            map.put("other_uid", item.getUid());
            map.put("uid", LoginUtil.getUid());
            map.put("type", type);
            mPresenter.memFllower(map, type);
        } else if (id == R.id.img_zan || id == R.id.tv_num_like) {
            // Like uses the same toggle on is_good; for example is_good 1 sends type 2 and, on
            // success, videoLikeResponse lowers good by one.
            int type = item.getIs_good() == 0 ? 1 : 2;
            Map<String, Object> map = new HashMap<>();
            map.put("artid", artId);
            map.put("uid", LoginUtil.getUid());
            map.put("type", type);
            mPresenter.videoLike(map, type);
        } else if (id == R.id.img_collect) {
            // Collect toggles is_collection the same way, and collectResponse moves collection_sum
            // by one.
            int type = item.getIs_collection() == 0 ? 1 : 2;
            Map<String, Object> map = new HashMap<>();
            map.put("artid", artId);
            map.put("uid", LoginUtil.getUid());
            map.put("type", type);
            mPresenter.videoCollect(map, type);
        } else if (id == R.id.detail_page_do_comment) {
            // A top-level comment clears isChild so the dialog sends no other_uid.
            isChild = false;
            showCommentDialog("");
        }
    }

    /**
     * Opens the comment input; the hint is the target's nickname for a reply or empty for a new
     * comment.
     */
    private void showCommentDialog(String hint) {
        DialogUtil.showCommentDialog(this, isChild, hint, new CommentDialogClick() {
            @Override
            public void onItemChildClick(String content) {
                Map<String, Object> map = new HashMap<>();
                map.put("artid", artId);
                map.put("uid", LoginUtil.getUid());
                map.put("text", content);
                // otherId stays "" for a top-level comment and is passed to the presenter either
                // way.
                String otherId = "";
                // isChild and selectBean are read when the user submits, not when the dialog
                // opens, so they must not change in between.
                if (isChild) {
                    otherId = selectBean.getUid();
                    map.put("other_uid", otherId);
                }
                mPresenter.addComment(map, otherId);
            }
        }).show();
    }

    @Override
    public void topDetailResponse(VideoDetailBean bean) {
        // Content is shown before the code is checked, so a failed load leaves the unfilled
        // content views with a toast instead of a spinner.
        lay_content.showContent();
        if (bean.getCode() != 200 || bean.getData() == null) {
            ToastUtils.showShort(bean.getMsg());
            return;
        }
        // Caching the bean here enables onClick and the response handlers that edit its counters.
        mVideoDetail = bean;
        VideoDetailBean.DataBean.ArrBean item = bean.getData().getArr();
        // Playback and the activity lookup start only after a successful detail; the lookup uses
        // the title and artId.
        play(item.getVideo_id());
        mPresenter.getActDetail(item.getTitle(), artId);
        tv_id.setText("作品ID:" + item.getArtid());
        mTvTitle.setText(item.getTitle());
        mTvType.setText(item.getTitle_name());
        mTvSign.setText(item.getLables());
        mTvTime.setText(DateTimeUitl.getTime(item.getCreate_time()));
        mTvNumPlay.setText(item.getViews() + "次播放");
        mTvContent.setVisibility(Utils.isNullString(item.getSummary()) ? View.GONE : View.VISIBLE);
        mTvContent.setText(item.getSummary());
        mTvNick.setText(item.getNickname());
        GlideUtil.loadhead(mContext, item.getAvatar(), mImgHead);
        // The badge image prefers shops_img and falls back to create_img when shops_img is empty.
        GlideUtil.loadSimpleNoCrop(mContext, Utils.isNullString(item.shops_img) ? item.create_img : item.shops_img, img_shop_auth);
        // The shop button hides when tid is empty or "0"; for example tid "15" shows it.
        tv_shop.setVisibility(Utils.isNullString(item.getTid()) || "0".equals(item.getTid()) ? View.GONE : View.VISIBLE);
        mTvNumComment.setText("" + item.getComment());
        showLike(item);
        mImgCollect.setImageResource(item.getIs_collection() == 1 ? R.drawable.photo_details_icon_collection : R.drawable.photo_details_icon_collection_nor);
        showFollow(item.getIs_follow());
        List<RewardBean> reward = bean.getData().getReward();
        // The reward row appears only with at least one reward; the pile count uses reward_count
        // while the avatars come from the reward list, so the two can differ.
        if (reward != null && reward.size() > 0) {
            lay_reward.setVisibility(View.VISIBLE);
            tv_num_reward.setText("已收到" + bean.getData().getReward_count() + "份打赏>");
            flowLayout.setPicCount(bean.getData().getReward_count());
            List<String> urls = new ArrayList<>();
            for (RewardBean rewardBean : reward) {
                urls.add(rewardBean.getAvatar());
            }
            flowLayout.setUrls(urls);
        } else {
            lay_reward.setVisibility(View.GONE);
        }
        // Any non-null "type" extra scrolls the page to the comment list; post defers the scroll
        // until after layout so getTop returns the laid-out offset.
        if (getIntent().getStringExtra("type") != null) {
            lay_sc.post(new Runnable() {
                @Override
                public void run() {
                    lay_sc.smoothScrollTo(0, mRlComment.getTop());
                }
            });
        }
    }

    /**
     * Redraws the like count, text color and icon from good and is_good; is_good 1 gives the
     * highlighted color and icon.
     */
    private void showLike(VideoDetailBean.DataBean.ArrBean item) {
        mTvNumLike.setText("" + item.getGood());
        mTvNumLike.setTextColor(item.getIs_good() == 1 ? Color.parseColor("#FF5B5B") : Color.parseColor("#222222"));
        mImgZan.setImageResource(item.getIs_good() == 1 ? R.drawable.photo_details_icon_zan : R.drawable.photo_details_icon_zan_nor);
    }

    /**
     * isFollow 1 draws the followed style, grey text on a light fill; any other value draws the
     * follow style, white text on a green fill.
     */
    private void showFollow(int isFollow) {
        if (isFollow == 1) {
            mBtnAttention.setText("已关注");
            mBtnAttention.setTextColor(Color.parseColor("#B5B5B5"));
            mBtnAttention.setShapeSolidColor(Color.parseColor("#F2F3F5")).setUseShape();
        } else {
            mBtnAttention.setText("关注");
            mBtnAttention.setTextColor(Color.parseColor("#FFFFFF"));
            mBtnAttention.setShapeSolidColor(Color.parseColor("#A2C156")).setUseShape();
        }
    }

    /**
     * Applies one comment page: page 1 replaces the list, and later pages append and finish the
     * load-more state.
     */
    @Override
    public void commentResponse(CommentBeanZj bean, int pageNum) {
        // Only a non-empty page updates page to pageNum, so a failed or empty request never
        // advances the counter.
        if (bean.getCode() == 200 && bean.getData() != null && bean.getData().size() > 0) {
            if (pageNum > 1) {
                page = pageNum;
                commentAdapter.addData(bean.getData());
                commentAdapter.loadMoreComplete();
            } else {
                page = 1;
                commentAdapter.setNewData(bean.getData());
            }
        } else if (pageNum == 1) {
            commentAdapter.setNewData(null);
            commentAdapter.setEmptyView(View.inflate(mContext, R.layout.empty_comment, null));
        } else {
            commentAdapter.loadMoreEnd();
        }
    }

    /**
     * On success the comments reload from page 1 and the cached comment count rises by one, for
     * example from 12 to 13, without refetching the detail.
     */
    @Override
    public void commentResponse(SimpleResponse response, String otherId) {
        if (response.code == 200) {
            getComment(1);
            if (mVideoDetail != null) {
                VideoDetailBean.DataBean.ArrBean item = mVideoDetail.getData().getArr();
                item.setComment(item.getComment() + 1);
                mTvNumComment.setText("" + item.getComment());
            }
            // The points toast appears only for a non-empty integral above zero.
            if (!Utils.isNullString(response.integral) && Integer.valueOf(response.integral) > 0) {
                ToastUtils.showShort("评论成功，积分+" + response.integral);
            }
        } else {
            ToastUtils.showShort(response.msg);
        }
    }

    /**
     * type 1 sets is_good to 1 and adds one to good, and type 2 sets it to 0 and subtracts one;
     * for example good 7 with type 2 gives 6.
     */
    @Override
    public void videoLikeResponse(SimpleResponse response, int type) {
        if (response.code == 200) {
            VideoDetailBean.DataBean.ArrBean item = mVideoDetail.getData().getArr();
            item.setIs_good(type == 1 ? 1 : 0);
            item.setGood(type == 1 ? item.getGood() + 1 : item.getGood() - 1);
            showLike(item);
            // Event code 33 posts the new is_good and good through EventBusUtil.
            EventBusUtil.sendEvent(new MessageEvent<>(33, new RefreshBean(item.getIs_good(), item.getGood())));
            // The points toast appears only for a like, never for an unlike.
            if (type == 1 && !Utils.isNullString(response.integral) && Integer.valueOf(response.integral) > 0) {
                ToastUtils.showShort("点赞成功，积分+" + response.integral);
            }
        } else {
            ToastUtils.showShort(response.msg);
        }
    }

    /**
     * Toggles the row at mChildPos from its current whatgood rather than from type: 0 becomes 1
     * with good plus one, and 1 becomes 0 with good minus one.
     */
    @Override
    public void commentLikeResponse(SimpleResponse response, int type) {
        if (response.code == 200) {
            CommentBeanZj.DataBean item = commentAdapter.getData().get(mChildPos);
            if (item.getWhatgood() == 0) {
                item.setWhatgood(1);
                item.setGood(item.getGood() + 1);
            } else {
                item.setWhatgood(0);
                item.setGood(item.getGood() - 1);
            }
            // Only the changed row is redrawn.
            commentAdapter.notifyItemChanged(mChildPos);
        } else {
            ToastUtils.showShort(response.msg);
        }
    }

    /**
     * Mirrors videoLikeResponse for collection: the flag and collection_sum follow type, and event
     * code 34 carries the new pair.
     */
    @Override
    public void collectResponse(SimpleResponse response, int type) {
        if (response.code == 200) {
            VideoDetailBean.DataBean.ArrBean item = mVideoDetail.getData().getArr();
            item.setIs_collection(type == 1 ? 1 : 0);
            item.setCollection_sum(type == 1 ? item.getCollection_sum() + 1 : item.getCollection_sum() - 1);
            mImgCollect.setImageResource(type == 1 ? R.drawable.photo_details_icon_collection : R.drawable.photo_details_icon_collection_nor);
            EventBusUtil.sendEvent(new MessageEvent<>(34, new RefreshBean(item.getIs_collection(), item.getCollection_sum())));
        } else {
            ToastUtils.showShort(response.msg);
        }
    }

    /**
     * Sets is_follow to 1 for type 1 and to 0 otherwise, then redraws the button; no count
     * changes.
     */
    @Override
    public void fllowResponse(SimpleResponse response, int type) {
        if (response.code == 200) {
            mVideoDetail.getData().getArr().setIs_follow(type == 1 ? 1 : 0);
            showFollow(type == 1 ? 1 : 0);
        } else {
            ToastUtils.showShort(response.msg);
        }
    }

    /**
     * A valid activity result shows the panel, loads its background, button and image, and shows
     * the vote total; any other result hides the panel.
     */
    @Override
    public void actResponse(WorkActBean bean) {
        if (bean.getCode() == 200 && bean.getData() != null) {
            // voteBean is kept so voteResponse can raise the total locally.
            voteBean = bean.getData();
            lay_act.setVisibility(View.VISIBLE);
            GlideUtil.loadSimpleNoCrop(mContext, voteBean.app_back, img_center);
            GlideUtil.loadSimpleNoCrop(mContext, voteBean.app_button, btn_vote);
            GlideUtil.loadSimple(mContext, voteBean.getApp_img(), imgAct);
            tv_vote.setText("已获得" + voteBean.getVote_sum() + "票");
        } else {
            lay_act.setVisibility(View.GONE);
        }
    }

    /**
     * A successful vote adds one to the cached total without refetching; the server message is
     * shown in every case.
     */
    @Override
    public void voteResponse(SimpleResponse response) {
        if (response.code == 200 && voteBean != null) {
            voteBean.setVote_sum(voteBean.getVote_sum() + 1);
            tv_vote.setText("已获得" + voteBean.getVote_sum() + "票");
        }
        ToastUtils.showShort(response.msg);
    }

    /**
     * On success removes the row saved in mPosition and lowers the shown comment count by one.
     */
    @Override
    public void deleteCommentRes(SimpleResponse response) {
        if (response.code == 200) {
            commentAdapter.remove(mPosition);
            VideoDetailBean.DataBean.ArrBean item = mVideoDetail.getData().getArr();
            item.setComment(item.getComment() - 1);
            mTvNumComment.setText("" + item.getComment());
        } else {
            ToastUtils.showShort(response.msg);
        }
    }

    /**
     * Resume, stop and destroy are forwarded to the player view so playback follows the screen's
     * lifecycle.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mVideoView.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mVideoView.onStop();
    }

    @Override
    protected void onDestroy() {
        // The player is destroyed before super.onDestroy runs.
        mVideoView.onDestroy();
        super.onDestroy();
    }
}
