/*
 * Shows one course: an Aliyun VOD player at the top and three tabbed panes for introduction,
 * catalogue and reviews. On start, initEventAndData fires four independent requests (introduction,
 * catalogue, comment page 1, grade), and each response fills only its own views, so they may
 * arrive in any order. The catalogue response picks the first playable lesson, fetches STS
 * credentials for it and hands them to the player. Reviews are paged through the refresh layout;
 * tapping a review opens an overlay thread where replies are posted, and the reply target is kept
 * in allCccid, replyCccid and replyUid between calls.
 */
package com.garteren.uav.module.hometwo;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.player.source.VidSts;
import com.aliyun.vodplayerview.utils.FixedToastUtils;
import com.aliyun.vodplayerview.utils.VidStsUtil;
import com.aliyun.vodplayerview.widget.AliyunVodPlayerView;
import com.aliyun.vodplayerview.widget.PlayParameter;
import com.allen.library.CircleImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garteren.uav.R;
import com.garteren.uav.bean.MessageEvent;
import com.garteren.uav.bean.SimpleResponse;
import com.garteren.uav.callback.CourseCommentDialogClick;
import com.garteren.uav.common.BaseActivity;
import com.garteren.uav.module.course.adapter.CourseAllCommentAdapter;
import com.garteren.uav.module.course.adapter.CourseCommentAdapter;
import com.garteren.uav.module.course.adapter.ImgLongAdapter;
import com.garteren.uav.module.course.adapter.RecommendAdapter;
import com.garteren.uav.module.hometwo.api.HomeTwoApiFactory;
import com.garteren.uav.module.hometwo.bean.CourseAllCommentEntity;
import com.garteren.uav.module.hometwo.bean.CourseCatalogueEntity;
import com.garteren.uav.module.hometwo.bean.CourseCommentListEntity;
import com.garteren.uav.module.hometwo.bean.CourseGradeEntity;
import com.garteren.uav.module.hometwo.bean.CourseIntroductionEntity;
import com.garteren.uav.module.hometwo.bean.ImgWithsizeBean;
import com.garteren.uav.module.hometwo.bean.ReplyCourseCommentEntity;
import com.garteren.uav.module.mine.bean.ShareBean;
import com.garteren.uav.util.DialogUtilCourse;
import com.garteren.uav.util.EventBusUtil;
import com.garteren.uav.util.GlideUtil;
import com.garteren.uav.util.IntentUtil;
import com.garteren.uav.util.LoginUtil;
import com.garteren.uav.util.ShareUtils;
import com.garteren.uav.util.Utils;
import com.garteren.uav.widget.MultipleStatusView;
import com.google.android.material.tabs.TabLayout;
import com.rayhahah.rbase.base.RBasePresenter;
import com.rayhahah.rbase.utils.base.ToastUtils;
import com.rayhahah.rbase.utils.useful.RLog;
import com.rayhahah.rbase.utils.useful.SPManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class AliyunCourseActivity extends BaseActivity<RBasePresenter> implements View.OnClickListener {

    /**
     * Course id from the intent extra "aid", or 0 if absent; sent as ccid or course_id in the
     * course requests.
     */
    private int aid;
    /**
     * Intent extra "type", default 1; it is only handed to RecommendAdapter.
     */
    private int type;
    /**
     * Vid of the lesson last passed to play(), 0 until then; a catalogue tap on the lesson with
     * this vid does nothing.
     */
    private int vid;
    /**
     * Last comment page that returned rows. Load-more asks for page + 1, so an empty page leaves
     * this unchanged and the same page is requested again next time.
     */
    private int page = 1;
    /**
     * Top-level comment whose thread the overlay shows; sent as cccid when listing the thread and
     * as pl_id when replying.
     */
    private int allCccid;
    /**
     * Comment that a reply answers: either the thread root or a tapped sub-comment.
     */
    private int replyCccid;
    /**
     * Uid of the tapped sub-comment's author, or empty when replying to the root; when empty, no
     * other_uid is sent.
     */
    private String replyUid = "";
    /**
     * Introduction data, null until that request succeeds; the avatar, share and want-to-learn
     * clicks do nothing while it is null.
     */
    private CourseIntroductionEntity.DataBean mCourse;
    /**
     * Catalogue rows from the last successful response; positions in the catalogue list index
     * directly into this list.
     */
    private List<CourseCatalogueEntity.DataBean> mCatalogue = new ArrayList<>();

    private AliyunVodPlayerView mVideoView;
    private TabLayout tableLayout;
    private MultipleStatusView layContent;
    private MultipleStatusView layCourseCatalogue;
    private MultipleStatusView layAllContent;
    private TextView tvName;
    private TextView courseDescribe;
    private TextView tvNumMem;
    private TextView tvPrice;
    private TextView tvHaveBuy;
    private View buyCourseLayout;
    private TextView wantStudy;
    private CircleImageView imgHead;
    private TextView tvNick;
    private TextView averageScore;
    private TextView avgScore;
    private RatingBar ratingScore;
    /**
     * Rating distribution bars, from index 0 for one star up to index 4 for five stars, matching
     * the order of counts in getGrade.
     */
    private ProgressBar[] progressBars;
    private SmartRefreshLayout mRefreshLayout;
    private View allCommentLayout;
    private RecyclerView rlAllComment;
    private EditText commentEt;
    private TextView editCount;
    private RecyclerView rlRecommend;
    private ImgLongAdapter imgLongAdapter;
    private CourseCommentAdapter commentAdapter;

    @Override
    protected int getLayoutID() {
        return R.layout.alivc_player_course;
    }

    @Override
    protected RBasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        // Registered here and unregistered in onDestroy; between the two, onEvent receives
        // messages.
        EventBusUtil.register(this);
        aid = getIntent().getIntExtra("aid", 0);
        type = getIntent().getIntExtra("type", 1);
        mVideoView = findViewById(R.id.video_view);
        mVideoView.setTheme(AliyunVodPlayerView.Theme.Blue);
        mVideoView.setAutoPlay(true);
        tableLayout = findViewById(R.id.tableLayout);
        layContent = findViewById(R.id.lay_content);
        layCourseCatalogue = findViewById(R.id.lay_course_catalogue);
        layAllContent = findViewById(R.id.lay_all_content);
        tvName = findViewById(R.id.tv_name);
        courseDescribe = findViewById(R.id.course_describe);
        tvNumMem = findViewById(R.id.tv_num_mem);
        tvPrice = findViewById(R.id.tv_price);
        tvHaveBuy = findViewById(R.id.tv_have_buy);
        buyCourseLayout = findViewById(R.id.buy_course_layout);
        wantStudy = findViewById(R.id.want_study);
        imgHead = findViewById(R.id.img_head);
        tvNick = findViewById(R.id.tv_nick);
        averageScore = findViewById(R.id.average_score);
        avgScore = findViewById(R.id.avg_score);
        ratingScore = findViewById(R.id.rating_score);
        progressBars = new ProgressBar[]{findViewById(R.id.progress_one), findViewById(R.id.progress_two),
                findViewById(R.id.progress_three), findViewById(R.id.progress_four), findViewById(R.id.progress_five)};
        mRefreshLayout = findViewById(R.id.mRefreshLayout);
        allCommentLayout = findViewById(R.id.all_comment_layout);
        rlAllComment = findViewById(R.id.rl_all_comment);
        commentEt = findViewById(R.id.comment_et);
        editCount = findViewById(R.id.edit_count);
        rlRecommend = findViewById(R.id.rl_recommend);

        wantStudy.setOnClickListener(this);
        imgHead.setOnClickListener(this);
        findViewById(R.id.img_share).setOnClickListener(this);
        findViewById(R.id.btn_publish_comment).setOnClickListener(this);
        findViewById(R.id.close_view).setOnClickListener(this);
        findViewById(R.id.comment_bt).setOnClickListener(this);
        // The comment-thread overlay starts hidden; showAllComment opens it and close_view hides
        // it.
        allCommentLayout.setVisibility(View.GONE);

        // Tab positions 0, 1 and 2 map to layContent, layCourseCatalogue and layAllContent in
        // showTab.
        tableLayout.addTab(tableLayout.newTab().setText("简介"));
        tableLayout.addTab(tableLayout.newTab().setText("目录"));
        tableLayout.addTab(tableLayout.newTab().setText("评价"));
        tableLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showTab(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Shows the first pane up front, because the listener is added after the tabs and no
        // select callback has run for them.
        showTab(0);

        RecyclerView rlPic = findViewById(R.id.rl_pic);
        // Vertical scrolling is turned off for this list, so it never scrolls by itself.
        rlPic.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        imgLongAdapter = new ImgLongAdapter();
        rlPic.setAdapter(imgLongAdapter);
        rlRecommend.setLayoutManager(new LinearLayoutManager(this));
        rlAllComment.setLayoutManager(new LinearLayoutManager(this));

        RecyclerView rlComment = findViewById(R.id.rl_comment);
        rlComment.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        commentAdapter = new CourseCommentAdapter();
        rlComment.setAdapter(commentAdapter);
        commentAdapter.setOnItemClickListener(new CourseCommentAdapter.onItemClickListener() {
            @Override
            public void onItemClick(View view, int cccid, CourseCommentListEntity.DataBean dataBean) {
                showAllComment(cccid, dataBean.getUid_nickname());
            }
        });
        // A row tap opens the thread overlay for that top-level comment and aims replies at it.
        commentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CourseCommentListEntity.DataBean item = commentAdapter.getData().get(position);
                showAllComment(item.getCccid(), item.getUid_nickname());
            }
        });
        // Pull-to-refresh reloads page 1 and the grade summary; load-more asks for the page after
        // the last one that returned rows.
        mRefreshLayout.setEnableLoadmore(true);
        mRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getComment(1);
                getGrade();
            }

            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                getComment(page + 1);
            }
        });
        commentEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the typed length against 150, for example "12/150"; the count is only
                // displayed here.
                editCount.setText(s.length() + "/" + 150);
            }
        });
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        // The four requests are independent; none waits for another before starting.
        getIntroduction();
        getCatalogue();
        getComment(1);
        getGrade();
    }

    private void showTab(int position) {
        // Exactly one pane is visible for positions 0 to 2; any other position hides all three.
        layContent.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        layCourseCatalogue.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
        layAllContent.setVisibility(position == 2 ? View.VISIBLE : View.GONE);
    }

    /**
     * Builds the shared ccid parameter map. The uid is added only for a logged-in user, so
     * anonymous requests carry ccid alone.
     */
    private Map<String, Object> courseMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("ccid", aid);
        if (LoginUtil.isLogin()) {
            map.put("uid", LoginUtil.getUid());
        }
        return map;
    }

    private void getIntroduction() {
        layContent.showLoading();
        addSubscription(HomeTwoApiFactory.getCollegeIntroductionDetail(courseMap())
                .subscribe(new Consumer<CourseIntroductionEntity>() {
                    @Override
                    public void accept(CourseIntroductionEntity bean) throws Exception {
                        // The pane leaves loading on any parsed response, even one with an error
                        // code, whose msg is then toasted; only a request failure shows the empty
                        // state.
                        layContent.showContent();
                        if (bean.getCode() == 200 && bean.getData() != null) {
                            showIntroduction(bean.getData());
                        } else {
                            ToastUtils.showShort(bean.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        layContent.showEmpty();
                        ToastUtils.showShort("网络请求失败");
                        RLog.e(throwable);
                    }
                }));
    }

    private void showIntroduction(CourseIntroductionEntity.DataBean data) {
        // Kept for later clicks and for the author uid used by the thread adapter.
        mCourse = data;
        tvName.setText(data.getTitle());
        courseDescribe.setText(data.getText());
        tvNumMem.setText(data.getSum() + "人学习");
        tvPrice.setText("￥" + data.getMoney());
        // An is_buy of 1 hides the buy bar and shows the bought label; any other value does the
        // reverse.
        buyCourseLayout.setVisibility(data.getIs_buy() == 1 ? View.GONE : View.VISIBLE);
        tvHaveBuy.setVisibility(data.getIs_buy() == 1 ? View.VISIBLE : View.GONE);
        wantStudy.setText(data.getIs_want() == 1 ? "已想学" : "想学");
        tvNick.setText(data.getNickname());
        GlideUtil.loadhead(mContext, data.getAvatar(), imgHead);
        // Passes the course author's uid to the comment adapter.
        commentAdapter.setAuthorUid(String.valueOf(data.getUid()));
        List<ImgWithsizeBean> pics = new ArrayList<>();
        if (data.getAttach() != null) {
            for (String pic : data.getAttach()) {
                // Each attached image is laid out at full width, with its height taken from the
                // content.
                pics.add(new ImgWithsizeBean(pic, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }
        imgLongAdapter.replaceData(pics);
    }

    private void getCatalogue() {
        layCourseCatalogue.showLoading();
        addSubscription(HomeTwoApiFactory.getCollegeCatalogueList(courseMap())
                .subscribe(new Consumer<CourseCatalogueEntity>() {
                    @Override
                    public void accept(CourseCatalogueEntity bean) throws Exception {
                        // An empty or failed list shows the empty pane, and nothing is played.
                        if (bean.getCode() == 200 && bean.getData() != null && bean.getData().size() > 0) {
                            layCourseCatalogue.showContent();
                            mCatalogue = bean.getData();
                            // Auto-plays the first row that canPlay accepts. Since play() rebuilds
                            // the list itself, showCatalogue is called here only when no row is
                            // playable. For example, rows [locked, trial, bought] play the trial
                            // row.
                            for (CourseCatalogueEntity.DataBean item : mCatalogue) {
                                if (canPlay(item)) {
                                    play(item);
                                    return;
                                }
                            }
                            showCatalogue();
                        } else {
                            layCourseCatalogue.showEmpty();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        layCourseCatalogue.showEmpty();
                        ToastUtils.showShort("网络请求失败");
                        RLog.e(throwable);
                    }
                }));
    }

    private void showCatalogue() {
        // A fresh adapter is made on every call with the current vid and type, so this must run
        // again whenever vid changes, as play() does.
        RecommendAdapter recommendAdapter = new RecommendAdapter(vid, type);
        rlRecommend.setAdapter(recommendAdapter);
        recommendAdapter.setNewData(mCatalogue);
        recommendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CourseCatalogueEntity.DataBean item = mCatalogue.get(position);
                // Checks run in order: login first, then access, then skip re-playing the current
                // lesson.
                if (!LoginUtil.isLogin()) {
                    IntentUtil.goToLogin(mContext);
                } else if (!canPlay(item)) {
                    ToastUtils.showShort("请先购买课程");
                } else if (item.getVid() != vid) {
                    play(item);
                }
            }
        });
    }

    private boolean canPlay(CourseCatalogueEntity.DataBean item) {
        // A row is playable when try_code is nonzero or the row is bought. For example, try_code 0
        // with is_buy 1 plays, while try_code 0 with is_buy 0 does not.
        return item.getTry_code() != 0 || item.getIs_buy() == 1;
    }

    private void play(CourseCatalogueEntity.DataBean item) {
        // vid is updated and the list redrawn before the video_id check, so a row with no video_id
        // is marked current but nothing is loaded.
        vid = item.getVid();
        showCatalogue();
        if (Utils.isNullString(item.getVideo_id())) {
            return;
        }
        // Asynchronous: fetches STS credentials for the video id, and the callback then feeds them
        // to the player.
        VidStsUtil.getVidSts(item.getVideo_id(), new VidStsUtil.OnStsResultListener() {
            @Override
            public void onSuccess(String vid, String akid, String akSecret, String token) {
                // The returned credentials are written to SPManager and to PlayParameter's static
                // fields, then used to build the VidSts source.
                SPManager.get().putString("akId", akid);
                SPManager.get().putString("akSecret", akSecret);
                SPManager.get().putString("scuToken", token);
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
                vidSts.setTitle(item.getTitle());
                // Guards the player call inside the asynchronous callback.
                if (mVideoView != null) {
                    mVideoView.setVidSts(vidSts);
                }
            }

            @Override
            public void onFail() {
                FixedToastUtils.show(getApplicationContext(), R.string.request_vidsts_fail);
            }
        });
    }

    private void getComment(int pageNum) {
        Map<String, Object> map = new HashMap<>();
        map.put("course_id", aid);
        map.put("page", pageNum);
        if (LoginUtil.isLogin()) {
            map.put("uid", LoginUtil.getUid());
        }
        addSubscription(HomeTwoApiFactory.getCommentListz(map)
                .subscribe(new Consumer<CourseCommentListEntity>() {
                    @Override
                    public void accept(CourseCommentListEntity bean) throws Exception {
                        // Both the refresh and load-more indicators are finished, whichever one
                        // started the call.
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadmore(true);
                        if (bean.getCode() == 200 && bean.getData() != null && bean.getData().size() > 0) {
                            // page advances only when rows arrive; a page above 1 appends, and
                            // page 1 replaces the list.
                            page = pageNum;
                            if (pageNum > 1) {
                                commentAdapter.addData(bean.getData());
                            } else {
                                commentAdapter.setNewData(bean.getData());
                            }
                        } else if (pageNum == 1) {
                            commentAdapter.setNewData(null);
                            commentAdapter.setEmptyView(View.inflate(mContext, R.layout.empty_comment, null));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadmore(false);
                        RLog.e(throwable);
                    }
                }));
    }

    private void getGrade() {
        Map<String, Object> map = new HashMap<>();
        map.put("course_id", aid);
        addSubscription(HomeTwoApiFactory.getCommentScoreList(map)
                .subscribe(new Consumer<CourseGradeEntity>() {
                    @Override
                    public void accept(CourseGradeEntity bean) throws Exception {
                        if (bean.getCode() == 200 && bean.getData() != null) {
                            CourseGradeEntity.DataBean data = bean.getData();
                            // The score is formatted with one decimal in the default locale, so
                            // 4.26 shows as 4.3, and the same text fills both score labels.
                            String score = String.format(Locale.getDefault(), "%.1f", data.getScore());
                            averageScore.setText(score);
                            avgScore.setText(score);
                            ratingScore.setRating(data.getScore());
                            int[] counts = {data.getOne(), data.getTwo(), data.getThree(), data.getFour(), data.getFive()};
                            for (int i = 0; i < counts.length; i++) {
                                // Each bar shows that star count as an integer percentage of the
                                // total. A total of 8 with 3 four-star ratings gives 3 * 100 / 8 =
                                // 37. A total of 0 sets every bar to 0 instead of dividing by
                                // zero.
                                progressBars[i].setProgress(data.getCount() > 0 ? counts[i] * 100 / data.getCount() : 0);
                            }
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
     * Posts a new top-level review with its star score; on code 200, page 1 and the grade summary
     * are reloaded because both change.
     */
    private void addComment(String comment, float score) {
        Map<String, Object> map = new HashMap<>();
        map.put("course_id", aid);
        // onClick reaches this only after its login check, so a uid is present.
        map.put("uid", LoginUtil.getUid());
        map.put("comment", comment);
        map.put("score", score);
        addSubscription(HomeTwoApiFactory.addOneCourseComment(map)
                .subscribe(new Consumer<SimpleResponse>() {
                    @Override
                    public void accept(SimpleResponse response) throws Exception {
                        ToastUtils.showShort(response.msg);
                        if (response.code == 200) {
                            getComment(1);
                            getGrade();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        RLog.e(throwable);
                    }
                }));
    }

    private void showAllComment(int cccid, String nickname) {
        allCccid = cccid;
        // Replies start aimed at the tapped root comment, with no other_uid.
        setReplyTarget(cccid, "", nickname);
        allCommentLayout.setVisibility(View.VISIBLE);
        getAllComment();
    }

    private void setReplyTarget(int cccid, String uid, String nickname) {
        replyCccid = cccid;
        replyUid = uid;
        // The hint names whose comment the next reply answers.
        commentEt.setHint("回复 " + nickname + " 的评论:");
    }

    private void getAllComment() {
        Map<String, Object> map = new HashMap<>();
        map.put("cccid", allCccid);
        if (LoginUtil.isLogin()) {
            map.put("uid", LoginUtil.getUid());
        }
        addSubscription(HomeTwoApiFactory.getSubsetCommentList(map)
                .subscribe(new Consumer<CourseAllCommentEntity>() {
                    @Override
                    public void accept(CourseAllCommentEntity bean) throws Exception {
                        // A non-200 code or missing data gives an empty list, so the previous
                        // thread does not stay on screen.
                        List<CourseAllCommentEntity.DataBean> list = bean.getCode() == 200 && bean.getData() != null
                                ? bean.getData() : new ArrayList<>();
                        // A new adapter is built on every load; the author uid is set only once
                        // the introduction has arrived.
                        CourseAllCommentAdapter adapter = new CourseAllCommentAdapter(mContext, list);
                        if (mCourse != null) {
                            adapter.setAuthorUid(String.valueOf(mCourse.getUid()));
                        }
                        adapter.setOnItemClickListener(new CourseAllCommentAdapter.onItemClickListener() {
                            @Override
                            public void onItemClick(View view, CourseAllCommentEntity.DataBean dataBean, int position) {
                                // Tapping a row retargets the reply to that sub-comment and its
                                // author.
                                setReplyTarget(dataBean.getCccid(), String.valueOf(dataBean.getUid()), dataBean.getUid_nickname());
                            }
                        });
                        rlAllComment.setAdapter(adapter);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        RLog.e(throwable);
                    }
                }));
    }

    private void replyComment() {
        String comment = commentEt.getText().toString().trim();
        // The text is trimmed first, so input of only spaces counts as empty and nothing is sent.
        if (Utils.isNullString(comment)) {
            ToastUtils.showShort("评论内容不能为空");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("course_id", aid);
        map.put("comment", comment);
        // cccid is the comment being answered and pl_id is the thread root; the two are equal when
        // answering the root.
        map.put("cccid", replyCccid);
        map.put("pl_id", allCccid);
        map.put("uid", LoginUtil.getUid());
        if (!Utils.isNullString(replyUid)) {
            map.put("other_uid", replyUid);
        }
        addSubscription(HomeTwoApiFactory.addCourseComment(map)
                .subscribe(new Consumer<ReplyCourseCommentEntity>() {
                    @Override
                    public void accept(ReplyCourseCommentEntity bean) throws Exception {
                        ToastUtils.showShort(bean.getMsg());
                        if (bean.getCode() == 200) {
                            // On success, the input is cleared, the keyboard is toggled through
                            // showOrHide, and both the thread and page 1 of the main list are
                            // reloaded.
                            commentEt.setText("");
                            Utils.showOrHide(mContext, commentEt);
                            getAllComment();
                            getComment(1);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        RLog.e(throwable);
                    }
                }));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Close, avatar and share work without login. Every branch after the login check needs a
        // logged-in user, and a guest who taps one of them is sent to login.
        if (id == R.id.close_view) {
            allCommentLayout.setVisibility(View.GONE);
        } else if (id == R.id.img_head) {
            if (mCourse != null) {
                IntentUtil.getOtherIntent(mContext, String.valueOf(mCourse.getUid()));
            }
        } else if (id == R.id.img_share) {
            if (mCourse != null) {
                ShareBean shareBean = new ShareBean("http://m.share-site.example/share/course-detail.html?ccid=" + aid,
                        String.valueOf(aid), mCourse.getImg(), mCourse.getText(), mCourse.getTitle(), 3);
                ShareUtils.shareUrl(this, shareBean);
            }
        } else if (!LoginUtil.isLogin()) {
            IntentUtil.goToLogin(mContext);
        } else if (id == R.id.want_study) {
            // The request is sent only while is_want is 0; once it is 1, the button does nothing.
            if (mCourse != null && mCourse.getIs_want() == 0) {
                addWantLearn();
            }
        } else if (id == R.id.btn_publish_comment) {
            DialogUtilCourse.showCommentDialog(this, false, "", new CourseCommentDialogClick() {
                @Override
                public void onItemChildClick(String content, float score) {
                    addComment(content, score);
                }
            }).show();
        } else if (id == R.id.comment_bt) {
            replyComment();
        }
    }

    private void addWantLearn() {
        addSubscription(HomeTwoApiFactory.addCourseWantLearn(courseMap())
                .subscribe(new Consumer<SimpleResponse>() {
                    @Override
                    public void accept(SimpleResponse response) throws Exception {
                        ToastUtils.showShort(response.msg);
                        if (response.code == 200) {
                            // mCourse is non-null here because onClick checks it before calling;
                            // the flag is updated locally instead of reloading the introduction.
                            mCourse.setIs_want(1);
                            wantStudy.setText("已想学");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        RLog.e(throwable);
                    }
                }));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        // Code 39 reloads page 1 of the comments, and also the open thread if its overlay is
        // visible.
        if (event.getCode() == 39) {
            getComment(1);
            if (allCommentLayout.getVisibility() == View.VISIBLE) {
                getAllComment();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwards the lifecycle to the player view; onStop and onDestroy below do the same.
        mVideoView.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mVideoView.onStop();
    }

    @Override
    protected void onDestroy() {
        // Unregisters first, so onEvent stops receiving messages before the player is torn down.
        EventBusUtil.unregister(this);
        mVideoView.onDestroy();
        super.onDestroy();
    }
}
