/*
 * Shows one article's detail page: its body or a VR panorama in a web view, the article's
 * comments, like/collect/follow/share actions and a single native ad. initView reads the article
 * id, wires the views and starts the ad request, and onLazyInitView then fetches the detail. When
 * the detail returns, the matching web view is loaded, the header and counters are filled, and
 * page 1 of the comments is requested. Presenter callbacks update both the cached detail in
 * mVideoDetail and the views. Click handlers record state (isChild, selectBean, mPosition,
 * mChildPos) that the dialogs and response callbacks read later.
 */
package com.garteren.uav.module.infomation.business.infodetail;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.CircleImageView;
import com.allen.library.SuperButton;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garteren.uav.R;
import com.garteren.uav.bean.SimpleResponse;
import com.garteren.uav.callback.CommentDialogClick;
import com.garteren.uav.common.BaseFragment;
import com.garteren.uav.module.ReportActivity;
import com.garteren.uav.module.hometwo.adapter.VideoCommentAdapter;
import com.garteren.uav.module.hometwo.api.HomeTwoApiFactory;
import com.garteren.uav.module.hometwo.bean.CommentBeanZj;
import com.garteren.uav.module.hometwo.bean.VideoDetailBean;
import com.garteren.uav.module.hometwo.bean.WorkActBean;
import com.garteren.uav.module.hometwo.business.videodetail.VideoDetailContract;
import com.garteren.uav.module.hometwo.business.videodetail.VideoDetailPresenter;
import com.garteren.uav.module.infomation.bean.InfoDetailBean;
import com.garteren.uav.module.mine.bean.ShareBean;
import com.garteren.uav.util.DialogUtil;
import com.garteren.uav.util.GlideUtil;
import com.garteren.uav.util.IntentUtil;
import com.garteren.uav.util.LoginUtil;
import com.garteren.uav.util.ShareUtils;
import com.garteren.uav.util.SnackbarUtil;
import com.garteren.uav.util.Utils;
import com.garteren.uav.widget.MultipleStatusView;
import com.garteren.uav.widget.NavigationLayout;
import com.garteren.uav.widget.X5WebView;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.AdError;
import com.rayhahah.dialoglib.DialogInterface;
import com.rayhahah.dialoglib.NormalSelectionDialog;
import com.rayhahah.rbase.utils.base.DateTimeUitl;
import com.rayhahah.rbase.utils.base.ToastUtils;
import com.rayhahah.rbase.utils.useful.RLog;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * desc  : 资讯详情
 */
public class InfoDetailFragment extends BaseFragment<VideoDetailPresenter> implements VideoDetailContract.IDetailView, View.OnClickListener, NativeADUnifiedListener {
    private static final String TAG = "InfoDetailFragment";
    private MultipleStatusView lay_content;
    private NestedScrollView parent_lay;
    private NavigationLayout mNavigation;
    private TextView mDetailPageDoComment;
    private ImageView mImgZan, mImgCollect, mImgShare;
    private SuperButton mBtnAttention;
    private TextView mTvNumLike;
    private TextView tv_num_comment;
    private TextView mTvNumComment;
    private CircleImageView img_head;
    private TextView tv_nick;
    private RecyclerView rl_content;
    private TextView tv_time_vr;//时间
    private TextView tv_content;//简介
    private TextView tv_title;//标题
    private TextView tv_num_flower;//粉丝数
    private X5WebView webView, vrWebview;
    private LinearLayout mVrLay;
    /**
     * The comment picked by the last list item click. The reply, report and copy actions read it,
     * and replies take the target uid from it, so a reply needs an earlier item click to have set
     * it.
     */
    private CommentBeanZj.DataBean selectBean;
    /**
     * mChildPos is written by a like tap on a comment and read by commentLikeResponse. mPosition
     * is written by an item click and read by the delete request and deleteCommentRes. Each holds
     * only the latest tap, so a second tap before the response arrives replaces the index.
     */
    private int mChildPos, mPosition;
    private String artId;
    private VideoCommentAdapter commentAdapter = null;
    /**
     * True when the comment dialog is a reply to selectBean, false for a top-level comment;
     * showCommentDialog reads it when the text is submitted.
     */
    private boolean isChild = false;
    /**
     * The index of each entry must match cases 0 to 2 of the item dialog's switch.
     */
    private String[] arrList = {"回复", "举报", "复制"};
    /**
     * Adds delete at index 3, matching case 3; it is offered only when the comment's uid equals
     * the logged-in uid.
     */
    private String[] arrListDele = {"回复", "举报", "复制", "删除"};
    /**
     * Set in onPause so that onResume resumes the web views only after they were actually paused;
     * the very first onResume skips them.
     */
    boolean isOnPause;
    private ImageView mImagePoster;
    private MediaView mMediaView;
    /**
     * The two message codes handled by AdMessageHandler: render a loaded ad, or swap the poster
     * for the video view.
     */
    private static final int MSG_INIT_AD = 0;
    private static final int MSG_VIDEO_START = 1;
    private TextView mTextTitle;
    private NativeAdContainer mContainer;
    private NativeUnifiedAD mAdManager;
    private NativeUnifiedADData mAdData;
    /**
     * A no-argument Handler binds to the Looper of the thread that builds the fragment, so the ad
     * callbacks are replayed on that thread before any views are touched.
     */
    private AdMessageHandler mHandler = new AdMessageHandler();
    /**
     * Passed to loadData; onADLoaded uses only the first returned ad anyway.
     */
    private static final int AD_COUNT = 1;
    private LinearLayout mAdLayout;//广告
    private TextView mDeleteAd;//点击移除广告
    // 是否预加载视频广告
    private boolean mPreloadVideo = false;
    // 正在加载广告时避免重复请求
    private boolean mLoadingAd = false;

    /**
     * Stores the id under "id", which is the key initView reads into artId; the fragment must be
     * built this way or getArguments() is null.
     */
    public static InfoDetailFragment newInstance(String id) {
        Bundle args = new Bundle();
        args.putString("id", id);
        InfoDetailFragment fragment = new InfoDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * One client instance is shared by both the article web view and the VR web view.
     */
    WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
            // Cancels on any certificate error, so such a page does not load.
            sslErrorHandler.cancel();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // http and https links stay inside the same web view. Any other scheme goes to Android
            // as ACTION_VIEW. If no app can open it, startActivity throws, and returning false
            // lets the web view handle the URL itself.
            if (url == null) return false;
            try {
                if (url.startsWith("http:") || url.startsWith("https:")) {
                    view.loadUrl(url);
                    return true;
                }
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);
                return true;
            } catch (Exception e) {
                return false;
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Whichever web view finishes first reveals the content and the comment list; both
            // stay hidden until then.
            super.onPageFinished(view, url);
            mLayoutStatusView.showContent();
            rl_content.setVisibility(View.VISIBLE);
        }
    };

    @Override
    public void onClick(View v) {
        // Every action below requires login, including hiding the ad.
        if (!LoginUtil.isLogin()) {
            IntentUtil.goToLogin(getActivity());
            return;
        }
        switch (v.getId()) {
            case R.id.img_zan://点赞
                if (mVideoDetail == null) break;
                Map<String, Object> map = new HashMap<>();
                // A current is_good of 0 sends type 1 (like), anything else sends 2 (unlike). The
                // same type comes back in videoLikeResponse. For example, is_good 1 gives type 2,
                // and the response then sets is_good to 0 and lowers the count by one.
                int islike = mVideoDetail.getData().getIs_good() == 0 ? 1 : 2;
                map.put("artid", artId);
                map.put("uid", LoginUtil.getUid());
                map.put("type", islike);
                mPresenter.videoLike(map, islike);
                break;
            case R.id.detail_page_do_comment://评论
                // Top-level comment: clear reply mode and open an empty dialog.
                isChild = false;
                showCommentDialog("");
                break;
            case R.id.img_collect://收藏
                if (mVideoDetail == null) break;
                Map<String, Object> map2 = new HashMap<>();
                int iscollect = mVideoDetail.getData().getIs_collection() == 0 ? 1 : 2;
                map2.put("artid", artId);
                map2.put("uid", LoginUtil.getUid());
                map2.put("type", iscollect);
                mPresenter.videoCollect(map2, iscollect);
                break;
            case R.id.img_share://分享
                if (mVideoDetail != null) {
                    InfoDetailBean.DataBean bean = mVideoDetail.getData();
                    // The share text defaults to the summary. When attachments exist it becomes
                    // the plain text of the first attachment's HTML, and FROM_HTML_MODE_LEGACY is
                    // used on API 24 and above.
                    CharSequence content = bean.getSummary();
                    if (bean.getAttach() != null && bean.getAttach().size() > 0) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            content = Html.fromHtml(bean.getAttach().get(0), Html.FROM_HTML_MODE_LEGACY);
                        } else {
                            content = Html.fromHtml(bean.getAttach().get(0));
                        }
                    }
                    // Both the web share link and the mini-program path carry the same artid.
                    ShareBean shareBean = new ShareBean("http://m.app-host.example/share/article-detail.html?artid=" + bean.getArtid(), String.valueOf(bean.getArtid()), bean.getImg(), content.toString(), bean.getTitle(), 3);
                    shareBean.setSmaUrl("pages/article/article-detail/article-detail?artid=" + bean.getArtid());
                    ShareUtils.shareWithChat(mNavigation, getActivity(), shareBean);
                }
                break;
            case R.id.btn_attention://关注
                if (mVideoDetail == null) break;
                Map<String, Object> atmap = new HashMap<>();
                // Same toggle rule as the like: is_follow 0 sends 1 (follow), otherwise 2. The
                // target is the article author's uid.
                int isfllow = mVideoDetail.getData().getIs_follow() == 0 ? 1 : 2;
                atmap.put("other_uid", mVideoDetail.getData().getUid());
                atmap.put("uid", LoginUtil.getUid());
                atmap.put("type", isfllow);
                mPresenter.memFllower(atmap, isfllow);
                break;
            case R.id.img_comment://评论
                // Scrolls the outer scroll view to the bottom, where the comment list sits.
                parent_lay.fullScroll(NestedScrollView.FOCUS_DOWN);
                break;
            case R.id.delete_ad:
                // Only hides the ad area; the loaded ad data is kept and is still resumed and
                // destroyed.
                mAdLayout.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected int setFragmentLayoutRes() {
        return R.layout.fragment_info_detail;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Requires the arguments bundle set by newInstance.
        artId = getArguments().getString("id");
        mNavigation = (NavigationLayout) mRootView.findViewById(R.id.navigation);
        mNavigation.setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        mDetailPageDoComment = (TextView) mRootView.findViewById(R.id.detail_page_do_comment);
        mImgZan = (ImageView) mRootView.findViewById(R.id.img_zan);
        lay_content = (MultipleStatusView) mRootView.findViewById(R.id.lay_content);
        parent_lay = (NestedScrollView) mRootView.findViewById(R.id.parent_lay);
        mTvNumLike = (TextView) mRootView.findViewById(R.id.tv_num_like);
        mRootView.findViewById(R.id.img_comment).setOnClickListener(this::onClick);
        mVrLay = (LinearLayout) mRootView.findViewById(R.id.lay_vr);
        tv_num_comment = (TextView) mRootView.findViewById(R.id.tv_num_com);
        tv_nick = (TextView) mRootView.findViewById(R.id.tv_nick);
        img_head = (CircleImageView) mRootView.findViewById(R.id.img_head);
        tv_time_vr = (TextView) mRootView.findViewById(R.id.tv_time_vr);
        tv_content = (TextView) mRootView.findViewById(R.id.tv_content);
        mBtnAttention = (SuperButton) mRootView.findViewById(R.id.btn_attention);
        mBtnAttention.setOnClickListener(this::onClick);
        tv_title = (TextView) mRootView.findViewById(R.id.tv_title);
        mImgCollect = (ImageView) mRootView.findViewById(R.id.img_collect);
        tv_num_flower = (TextView) mRootView.findViewById(R.id.tv_num_flower);
        mImgShare = (ImageView) mRootView.findViewById(R.id.img_share);
        mTextTitle = (TextView) mRootView.findViewById(R.id.text_title);
        mTvNumComment = (TextView) mRootView.findViewById(R.id.tv_num_comment);
        mMediaView = (MediaView) mRootView.findViewById(R.id.gdt_media_view);
        mImagePoster = (ImageView) mRootView.findViewById(R.id.img_poster);
        mContainer = (NativeAdContainer) mRootView.findViewById(R.id.native_ad_container);
        mAdLayout = (LinearLayout) mRootView.findViewById(R.id.ad_layout);
        mDeleteAd = (TextView) mRootView.findViewById(R.id.delete_ad);
        mDeleteAd.setOnClickListener(this);
        mLayoutStatusView = (MultipleStatusView) mRootView.findViewById(R.id.multipleStatusView);
        // Stays on the loading state until a web view's onPageFinished calls showContent.
        mLayoutStatusView.showLoading();
        rl_content = (RecyclerView) mRootView.findViewById(R.id.rl_content);
        // Vertical scrolling is disabled on the list so that it scrolls together with the
        // enclosing NestedScrollView instead of on its own.
        rl_content.setLayoutManager(new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // Hidden until a page finishes loading (see onPageFinished).
        rl_content.setVisibility(View.GONE);
        commentAdapter = new VideoCommentAdapter();
        rl_content.setAdapter(commentAdapter);
        mTvNumComment = (TextView) mRootView.findViewById(R.id.tv_num_comment);
        webView = (X5WebView) mRootView.findViewById(R.id.h5_webview);
        vrWebview = (X5WebView) mRootView.findViewById(R.id.vr_webview);
        // Both web views expose this fragment as the JavaScript object "Android". Only the
        // @JavascriptInterface methods below can be called from page script.
        vrWebview.addJavascriptInterface(this, "Android");
        webView.addJavascriptInterface(this, "Android");
        mImgZan.setOnClickListener(this);
        mImgShare.setOnClickListener(this::onClick);
        mDetailPageDoComment.setOnClickListener(this);
        mImgCollect.setOnClickListener(this);
        // Stops the parent from intercepting touches so the panorama can be dragged without the
        // NestedScrollView taking the gesture. Returning false still lets the web view handle the
        // event.
        vrWebview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View return_false, MotionEvent event) {
                return_false.getParent().requestDisallowInterceptTouchEvent(true);
                Log.e(TAG, "onTouch: ");
                return false;
            }
        });
        webView.setWebViewClient(webViewClient);
        vrWebview.setWebViewClient(webViewClient);
        commentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                if (!LoginUtil.isLogin()) {
                    IntentUtil.goToLogin(getActivity());
                    return;
                }
                // The reply mode, position and bean are stored before the dialog opens because the
                // dialog's callbacks and deleteCommentRes read them later.
                InfoDetailFragment.this.isChild = true;
                mPosition = position;
                selectBean = commentAdapter.getData().get(position);
                NormalSelectionDialog dialog = new NormalSelectionDialog.Builder(mContext)
                        .setlTitleVisible(false)
                        .setItemHeight(44)
                        .setItemWidth(0.9f)
                        .setItemTextSize(14)
                        .setCancelTextColor(getResources().getColor(R.color.black_28))
                        .setCancleButtonText(getResources().getString(R.string.cancel))
                        .setOnItemListener(new DialogInterface.OnItemClickListener<NormalSelectionDialog>() {
                            @Override
                            public void onItemClick(NormalSelectionDialog dialog, View tv, int position) {
                                dialog.dismiss();
                                // This position indexes the array passed to setDatas below, not
                                // the list row.
                                switch (position) {
                                    case 0://回复
                                        showCommentDialog(selectBean.getNickname());
                                        break;
                                    case 1://举报
                                        Bundle bundle = new Bundle();
                                        bundle.putString("module", "8");
                                        bundle.putString("p_id", selectBean.getA_cid());
                                        Intent intent = new Intent(getActivity(), ReportActivity.class);
                                        intent.putExtras(bundle);
                                        startActivity(intent);
                                        break;
                                    case 2://复制
                                        Utils.copyText(getActivity(), selectBean.getText());
                                        break;
                                    case 3://删除
                                        Map<String, Object> map = new HashMap<>();
                                        // mPosition equals the row clicked to open this dialog, so
                                        // this deletes the same comment shown as selectBean.
                                        map.put("a_cid", commentAdapter.getData().get(mPosition).getA_cid());
                                        map.put("uid", LoginUtil.getUid());
                                        mPresenter.deleteComment(map);
                                        break;
                                }
                            }
                        })
                        .setCanceledOnTouchOutside(true)
                        .build();
                // Login was checked above, so getUid() is available for comparing ownership, which
                // decides whether the delete entry appears.
                dialog.setDatas(Arrays.asList(LoginUtil.getUid().equals(commentAdapter.getData().get(position).getUid()) ? arrListDele : arrList)).show();
            }
        });
        commentAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Asks for page + 1 without changing page. Only commentResponse increments page,
                // after a non-empty result. For example, page 1 requests page 2; if it succeeds
                // page becomes 2, and if it fails the next scroll asks for page 2 again.
                Map<String, Object> map = new HashMap<>();
                map.put("artid", artId);
                map.put("page", page + 1);
                if (LoginUtil.isLogin()) {
                    map.put("uid", LoginUtil.getUid());
                }

                mPresenter.getComment(map, page + 1);
            }
        }, rl_content);
        commentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (!LoginUtil.isLogin()) {
                    IntentUtil.goToLogin(getActivity());
                    return;
                }
                switch (view.getId()) {
                    case R.id.img_zan:
                    case R.id.tv_number:
                        mChildPos = position;
                        Map<String, Object> map = new HashMap<>();
                        // The same toggle as the article like, but per comment: whatgood 0 sends
                        // type 1, otherwise 2.
                        int type = commentAdapter.getData().get(position).getWhatgood() == 0 ? 1 : 2;
                        map.put("a_cid", commentAdapter.getData().get(position).getA_cid());
                        map.put("uid", LoginUtil.getUid());
                        map.put("type", type);

                        mPresenter.commentLike(map, type);
                        break;
                    case R.id.img_head:
                        IntentUtil.getOtherIntent(getActivity(), commentAdapter.getData().get(position).getUid());//跳转个人中心
                        break;
                }
            }
        });
        // 0.create NativeUnifiedAD
        mAdManager = new NativeUnifiedAD(getContext(), "YOUR_GDT_POS_ID", this);
        // Registers the adapter class name that the ad SDK uses for VAST-format creatives.
        mAdManager.setVastClassName("com.qq.e.union.demo.adapter.vast.unified.ImaNativeDataAdapter");
        // Sizes the ad container for the current orientation before any ad arrives.
        layoutWithOrientation();
        // Requests the ad right away. The preload flag is stored but does not change how initAd
        // shows the ad.
        loadAd(true);

    }


    @Override
    protected VideoDetailPresenter getPresenter() {
        return new VideoDetailPresenter(this);
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Called after initView, so artId and the views already exist when the detail request
        // starts.
        getTopData();
    }

    private int page = 1;
    private InfoDetailBean mVideoDetail = null;

    /**
     * Fetches the article detail directly from the API factory rather than through the presenter,
     * then fills the page and chains the first comment request. Results other than code 200 are
     * ignored, which leaves the loading view showing.
     */
    private void getTopData() {
        Map<String, Object> map = new HashMap<>();
        map.put("artid", artId);
        if (LoginUtil.isLogin()) {
            map.put("uid", LoginUtil.getUid());
        }
        Consumer<InfoDetailBean> consumer = new Consumer<InfoDetailBean>() {
            @Override
            public void accept(InfoDetailBean videoDetailBean) throws Exception {
                if (videoDetailBean.getCode() == 200) {
                    mVideoDetail = videoDetailBean;
                    InfoDetailBean.DataBean dataBean = videoDetailBean.getData();

                    // The category title "VR全景" selects the panorama layout; every other article
                    // is rendered by the article web view.
                    if ("VR全景".equals(dataBean.getTitle_name())) {
                        mVrLay.setVisibility(View.VISIBLE);
                        webView.setVisibility(View.GONE);
                        if (dataBean.getAttach() != null && dataBean.getAttach().size() > 0) {
                            String contentComplet = dataBean.getAttach().get(0);
                            // Pulls the URL out of the first attachment's markup by position.
                            // start skips the first '=' and the quote after it, and end stops one
                            // character before the first "><" to drop the closing quote. For an
                            // attachment like <iframe src="U"></iframe> the result is U. If '=' is
                            // missing, indexOf gives -1 and start becomes 1, so the start >= 2
                            // check skips loading.
                            int start = contentComplet.indexOf("=") + 2;
                            int end = contentComplet.indexOf("><") - 1;
                            if (start >= 2 && end >= start) {
                                String url = contentComplet.substring(start, end);
                                vrWebview.loadUrl(url);
                            }
                        }
                        tv_title.setText(dataBean.getTitle());
                        tv_content.setText(dataBean.getSummary());
                        tv_nick.setText(dataBean.getNickname());
                        tv_time_vr.setText(DateTimeUitl.getTime(String.valueOf(dataBean.getCreate_time())));
                        tv_num_flower.setText("粉丝数 " + dataBean.getFollowers());
                        GlideUtil.loadSimple(mContext, dataBean.getAvatar(), img_head);
                        // Reuses the hidden article web view's LayoutParams object for the VR
                        // view, sized to screen width by 1.2 times that width; a 1080 px wide
                        // screen gives 1080 by 1296.
                        ViewGroup.LayoutParams params = webView.getLayoutParams();
                        int defaultDisplay = Utils.getScreenWidth();
                        params.height = (int) (1.2f * defaultDisplay);
                        params.width = defaultDisplay;
                        vrWebview.setLayoutParams(params);
                    } else {
                        // The article body is a remote page that receives the article id plus the
                        // uid, app version and token as query parameters.
                        webView.loadUrl("https://m.app-host.example/app/article-content.html?artid=" + artId + "&uid=" + LoginUtil.getUid() + "&app_version=" + LoginUtil.getAppVersion() + "&usertoken=" + LoginUtil.getToken());
                    }
                    mTvNumComment.setText("" + dataBean.getComment());
                    mTvNumLike.setText("" + dataBean.getGood());
                    tv_num_comment.setText("" + dataBean.getComment());
                    // Red when the user has already liked the article, grey otherwise.
                    mTvNumLike.setTextColor(dataBean.getIs_good() == 1 ? 0xFFFF5B5B : 0xFFB5B5B5);
                    mImgZan.setImageResource(dataBean.getIs_good() == 1 ? R.drawable.works_icon_fabulous : R.drawable.works_icon_fabulous_nor);
                    mTvNumLike.setTextColor(dataBean.getIs_good() == 1 ? 0xFFFF5B5B : 0xFFB5B5B5);
                    mImgCollect.setImageResource(dataBean.getIs_collection() == 1 ? R.drawable.video_icon_collection : R.drawable.video_icon_collection_nor);
                    if (dataBean.getIs_follow() == 1) {
                        mBtnAttention.setTextColor(0xFFB5B5B5);
                        mBtnAttention.setText("已关注");
                        mBtnAttention.setShapeSolidColor(0xFFF2F3F5).setUseShape();
                    } else {
                        mBtnAttention.setTextColor(0xFFFFFFFF);
                        mBtnAttention.setText("关注");
                        mBtnAttention.setShapeSolidColor(0xFFA2C156).setUseShape();
                    }
                    // The first comment page is requested only after the detail succeeds, using
                    // the current page value (1 on first load).
                    Map<String, Object> commap = new HashMap<>();
                    commap.put("artid", artId);
                    commap.put("page", page);
                    if (LoginUtil.isLogin()) {
                        commap.put("uid", LoginUtil.getUid());
                    }

                    mPresenter.getComment(commap, page);

                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                        }
                    }, 1000);
                }
            }
        };

        Consumer<Throwable> errorConsumer = new Consumer<Throwable>() {

            @Override
            public void accept(Throwable throwable) throws Exception {
                RLog.e(throwable);
            }
        };
        // Request errors are only logged; the loading view remains.
        HomeTwoApiFactory.getInfoDetails(map).subscribe(consumer, errorConsumer);
    }

    /**
     * 底部评论
     *
     * @param commentBeanZj
     * @param requestPage
     */
    @Override
    public void commentResponse(CommentBeanZj commentBeanZj, int requestPage) {
        // For requestPage 1 or less, a non-empty result replaces the list and page is left
        // unchanged. For later pages, a non-empty result is appended, page is advanced and loading
        // is marked complete. An empty data list ends paging. A non-200 code shows the
        // empty-comment layout only for page 1; on later pages it ends paging.
        lay_content.showContent();
        if (commentBeanZj.getCode() == 200) {
            if (commentBeanZj.getData() != null && commentBeanZj.getData().size() > 0) {
                if (requestPage <= 1) {
                    commentAdapter.setNewData(commentBeanZj.getData());
                } else {
                    page++;
                    commentAdapter.addData(commentBeanZj.getData());
                    commentAdapter.loadMoreComplete();
                }
            } else {
                commentAdapter.loadMoreEnd();
            }
        } else {
            if (requestPage == 1) {
                lay_content.showEmpty(R.layout.empty_comment, null);
            } else {
                commentAdapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void actResponse(WorkActBean workActBean) {

    }

    @Override
    public void topDetailResponse(VideoDetailBean videoDetailBean) {

    }

    /**
     * 评论
     *
     * @param simpleResponse
     * @param id
     */
    @Override
    public void commentResponse(SimpleResponse simpleResponse, String id) {
        if (simpleResponse.code == 200) {
            // After a comment is posted, the list is reloaded from page 1 so the new comment
            // appears, and the cached comment count is raised by one.
            this.page = 1;
            Map<String, Object> map = new HashMap<>();
            map.put("artid", artId);
            map.put("page", page);
            if (LoginUtil.isLogin()) {
                map.put("uid", LoginUtil.getUid());
            }

            mPresenter.getComment(map, page);

            if (mVideoDetail != null) {
                mVideoDetail.getData().setComment(mVideoDetail.getData().getComment() + 1);
                mTvNumComment.setText("" + mVideoDetail.getData().getComment());
            }
            // integral is parsed as an int; the points snackbar appears only for a positive value.
            if (!Utils.isNullString(simpleResponse.integral) && Integer.valueOf(simpleResponse.integral) > 0) {
                SnackbarUtil.LongSnackbar(mImgShare, "评论成功，积分+" + simpleResponse.integral, getResources().getColor(R.color.white), getResources().getColor(R.color.theme)).show();
            }
        } else {
            ToastUtils.showShort(simpleResponse.msg);
        }
    }

    @Override
    public void voteResponse(SimpleResponse simpleResponse) {

    }

    @Override
    public void videoLikeResponse(SimpleResponse simpleResponse, int type) {
        if (simpleResponse.code == 200) {
            // mVideoDetail is non-null here because the like click is ignored until the detail has
            // loaded.
            InfoDetailBean.DataBean bean = mVideoDetail.getData();
            if (type == 1) {
                bean.setIs_good(1);
                bean.setGood(1 + bean.getGood());
                mTvNumLike.setText("" + bean.getGood());
                mImgZan.setImageResource(R.drawable.works_icon_fabulous);
                mTvNumLike.setTextColor(0xFFFF5B5B);
                if (!Utils.isNullString(simpleResponse.integral) && Integer.valueOf(simpleResponse.integral) > 0) {
                    SnackbarUtil.LongSnackbar(mImgShare, "点赞成功，积分+" + simpleResponse.integral, getResources().getColor(R.color.white), getResources().getColor(R.color.theme)).show();
                }
            } else {
                bean.setIs_good(0);
                bean.setGood(bean.getGood() - 1);
                mTvNumLike.setText("" + bean.getGood());
                mImgZan.setImageResource(R.drawable.works_icon_fabulous_nor);
                mTvNumLike.setTextColor(0xFFB5B5B5);
            }
        } else {
            ToastUtils.showShort(simpleResponse.msg);
        }
    }

    @Override
    public void commentLikeResponse(SimpleResponse simpleResponse, int type) {
        if (simpleResponse.code == 200) {
            CommentBeanZj.DataBean bean = commentAdapter.getData().get(mChildPos);
            // Flips the comment's like state based on its current whatgood rather than the
            // returned type, and adjusts the count by one either way.
            if (bean.getWhatgood() == 0) {
                bean.setWhatgood(1);
                bean.setGood(bean.getGood() + 1);
            } else {
                bean.setGood(bean.getGood() - 1);
                bean.setWhatgood(0);
            }
            // Rebinds only the affected row.
            commentAdapter.notifyItemChanged(mChildPos);
        } else {
            ToastUtils.showShort(simpleResponse.msg);
        }
    }

    @Override
    public void collectResponse(SimpleResponse simpleResponse, int type) {
        if (simpleResponse.code == 200) {
            if (type == 1) {//收藏成功
                mVideoDetail.getData().setIs_collection(1);
                mImgCollect.setImageResource(R.drawable.video_icon_collection);
            } else {
                mVideoDetail.getData().setIs_collection(0);
                mImgCollect.setImageResource(R.drawable.video_icon_collection_nor);
            }
        } else {
            ToastUtils.showShort(simpleResponse.msg);
        }
    }

    @Override
    public void fllowResponse(SimpleResponse simpleResponse, int type) {
        if (simpleResponse.code == 200) {
            if (type == 1) {
                mVideoDetail.getData().setIs_follow(1);
                mBtnAttention.setText("已关注");
                mBtnAttention.setTextColor(getResources().getColor(R.color.grey_b5));
                mBtnAttention.setShapeSolidColor(0xFFF2F3F5).setUseShape();
            } else {
                mVideoDetail.getData().setIs_follow(0);
                mBtnAttention.setText("关注");
                mBtnAttention.setTextColor(getResources().getColor(R.color.white));
                mBtnAttention.setShapeSolidColor(0xFFA2C156).setUseShape();
            }
        } else {
            ToastUtils.showShort(simpleResponse.msg);
        }
    }

    @Override
    public void onResume() {
        // Web views are resumed only after a matching pause; the ad is resumed every time.
        if (isOnPause) {
            if (webView != null) {
                webView.onResume();
            }
            if (vrWebview != null) {
                vrWebview.onResume();
            }
        }

        if (null != mAdData) {
            mAdData.resume(); // 恢复展示VideoView的广告
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        // vrWebview is paused only when webView exists, and isOnPause is set in the same case.
        if (webView != null) {
            webView.onPause();
            if (vrWebview != null) {
                vrWebview.onPause();
            }
            isOnPause = true;
        }
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // Each web view is destroyed and nulled so that later lifecycle calls skip it through
        // their null checks.
        if (webView != null) {
            webView.clearCache(true);
            webView.clearHistory();
            webView.removeAllViews();
            webView.setVisibility(View.GONE);
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
        if (vrWebview != null) {
            vrWebview.clearCache(true);
            vrWebview.clearHistory();
            vrWebview.removeAllViews();
            vrWebview.setVisibility(View.GONE);
            vrWebview.removeAllViews();
            vrWebview.destroy();
            vrWebview = null;
        }
        isOnPause = false;
        super.onDestroyView();
    }

    /**
     * 删除评论
     *
     * @param simpleResponse
     */
    @Override
    public void deleteCommentRes(SimpleResponse simpleResponse) {
        if (simpleResponse.code == 200) {
            // Removes the row recorded in mPosition when the delete was chosen.
            commentAdapter.remove(mPosition);
        } else {
            ToastUtils.showShort(simpleResponse.msg);
        }
    }

    /**
     * Called from page script. Type 1 opens a picture detail, 2 a video detail and 3 another
     * article, using pid as its string id; other values are ignored.
     */
    @JavascriptInterface
    public void viewPicOrVideo(int type, int pid) {
        switch (type) {
            case 1://图片新闻
                IntentUtil.goPicDetail(getActivity(), pid);
                break;
            case 2://视频教程
                IntentUtil.goVideoDetail(getActivity(), pid);
                break;
            case 3:// 资讯文章
                IntentUtil.goArticleDetail(getActivity(), String.valueOf(pid));
                break;
            default:
                break;
        }
    }

    @JavascriptInterface
    public void currencyPush(String nid, String type) {
        // Passes both values unchanged to the app's notice navigation.
        IntentUtil.noticeJump(nid, type, getActivity());
    }

    @JavascriptInterface
    public void viewuserpage(String uid) {
        IntentUtil.getOtherIntent(getActivity(), uid);
    }

    @JavascriptInterface
    public void picshow(int index, String[] photo) {
        // Opens the full-screen viewer over the page's photo list, starting at index.
        LoginUtil.showBigpicList(getActivity(), Arrays.asList(photo), index);
    }

    /**
     * The submit callback reads isChild when the text is sent, so it uses the mode set by
     * whichever click opened the dialog.
     */
    private void showCommentDialog(String content) {
        DialogUtil.showCommentDialog(getActivity(), isChild, content, new CommentDialogClick() {
            @Override
            public void onItemChildClick(String text) {
                if (isChild) {
                    addSecComment(text, selectBean.getUid());
                } else {
                    addSecComment(text, "");
                }
            }
        }).show();
    }

    /**
     * 评论
     *
     * @param text
     */
    private void addSecComment(String text, String otherId) {
        // other_uid is sent only for replies, when otherId is not empty. otherId is also passed to
        // the presenter, which hands it back to commentResponse(SimpleResponse, String).
        Map<String, Object> params = new HashMap();
        params.put("artid", artId);
        params.put("uid", LoginUtil.getUid());
        params.put("text", text);
        //如果是回复需要评论人的ID，other_uid
        if (!Utils.isNullString(otherId)) {
            params.put("other_uid", otherId);
        }

        mPresenter.addComment(params, otherId);
    }

    /************************广点通 VR******************************/
    /**
     * 回调失败
     */
    @Override
    public void onNoAD(AdError error) {
        // Clears the in-flight flag so loadAd can run again, and hides the ad area.
        Log.d(TAG, String.format("onNoAd error code: %d, error msg: %s", error.getErrorCode(), error.getErrorMsg()));
        mLoadingAd = false;
        mAdLayout.setVisibility(View.GONE);
    }

    @Override
    public void onADLoaded(List<NativeUnifiedADData> list) {
        //广告数据加载成功，交给Handler刷新UI
        Log.d(TAG, "onADLoaded");
        // The first ad is stored in mAdData for onResume and onDestroy, and is rendered through
        // the handler rather than directly in this callback.
        mLoadingAd = false;
        if (list != null && list.size() > 0) {
            Message msg = Message.obtain();
            msg.what = MSG_INIT_AD;
            msg.obj = mAdData = list.get(0); // 只获取第一条广告
            mHandler.sendMessage(msg);
        }
    }

    /**
     * 加载广告数据
     */
    private void loadAd(boolean preloadVideo) {
        // Ignores the call while a request is still in flight; onNoAD and onADLoaded clear the
        // flag.
        if (mLoadingAd) {
            return;
        }
        mLoadingAd = true;
        // Clearing the views must come before destroying mAdData, because resetAdViews picks what
        // to clear from that ad's pattern type.
        resetAdViews();
        if (mAdData != null) {
            mAdData.destroy();
            mAdData = null;
        }
        mPreloadVideo = preloadVideo;
        if (mAdManager != null) {
            // 3.1 single ad
            mAdManager.loadData(AD_COUNT);
        }
    }

    /**
     * 初始化广告
     *
     * @param ad
     */
    private void initAd(NativeUnifiedADData ad) {
        // Every branch calls showAd, so the pattern type and mPreloadVideo have no effect here.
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

    private void showAd(NativeUnifiedADData ad) {
        renderAdUi(ad);

        List<View> clickableViews = new ArrayList<>();
        List<View> creativeViews = new ArrayList<>();

        // Pattern types 1 and 4 are image ads, so the poster is registered as both clickable and
        // the creative image.
        if (ad.getAdPatternType() == 1 || ad.getAdPatternType() == 4) {
            clickableViews.add(mImagePoster);
            creativeViews.add(mImagePoster);
        }
        // Binds the ad to its container with the clickable views gathered above.
        ad.bindAdToView(getContext(), mContainer, null, clickableViews);

        if (!creativeViews.isEmpty()) {//图片类广告直接加载封面图
            String url = ad.getImgUrl();
            GlideUtil.loadSimple(mContext, url, mImagePoster);
        } else {
            //视频广告绑定MediaView
            if (ad.getAdPatternType() == 2) {
                // Posted to the handler, which hides the poster and shows the MediaView before the
                // video is bound to it.
                mHandler.sendEmptyMessage(MSG_VIDEO_START);
                ad.bindMediaView(mMediaView, null, new NativeADMediaListener() {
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
            } else if (ad.getAdPatternType() == 1
                    || ad.getAdPatternType() == 4) {

                clickableViews.add(mImagePoster);
            }
        }

        // The event listener only logs exposure, clicks, errors and status changes.
        ad.setNativeAdEventListener(new NativeADEventListener() {
            @Override
            public void onADExposed() {// 广告曝光回调
                Log.d(TAG, "onADExposed: ");
            }

            @Override
            public void onADClicked() {// 广告点击回调
                Log.d(TAG, "onADClicked: " + " clickUrl: " + (ad.getExtraInfo().get("clickUrl")));

            }

            @Override
            public void onADError(AdError error) {// 广告错误回调
                Log.d(TAG, "onADError error code :" + error.getErrorCode() + "  error msg: " + error.getErrorMsg());
            }

            @Override
            public void onADStatusChanged() {
                Log.d(TAG, "onADStatusChanged: ");
            }
        });

        // An empty list, so no extra views are bound as call-to-action targets.
        List<View> customClickableViews = new ArrayList<>();
        ad.bindCTAViews(customClickableViews);
        ad.getCTAText();
    }

    // 设置视频播放的一些参数，如 是否静音，是否显示视频播放进度条
    public static VideoOption getVideoOption(Intent intent) {
        // Returns null for a null intent or when the "none_option" extra is true. Otherwise it
        // builds options with muted autoplay, a cover image and a progress bar, and no user
        // controls.
        if (intent == null) {
            return null;
        }
        VideoOption option = null;
        if (!intent.getBooleanExtra("none_option", false)) {
            VideoOption.Builder builder = new VideoOption.Builder();
            builder.setAutoPlayPolicy(1);
            builder.setAutoPlayMuted(true);
            builder.setDetailPageMuted(true);
            builder.setNeedCoverImage(true);
            builder.setNeedProgressBar(true);
            builder.setEnableDetailPage(true);
            builder.setEnableUserControl(false);

            option = builder.build();
        }
        return option;
    }

    /**
     * Replays ad callbacks on the handler's looper. MSG_INIT_AD carries the ad in obj and renders
     * it; MSG_VIDEO_START swaps the poster for the video view.
     */
    private class AdMessageHandler extends Handler {
        public AdMessageHandler() {
        }

        @Override
        public void handleMessage(android.os.Message msg) {

            switch (msg.what) {
                case MSG_INIT_AD:
                    NativeUnifiedADData ad = (NativeUnifiedADData) msg.obj;
                    Log.d(TAG, String.format(Locale.getDefault(), "(pic_width,pic_height) = (%d , %d)", ad.getPictureWidth(), ad.getPictureHeight()));
                    initAd(ad);
                    Log.d(TAG, "eCPMLevel = " + ad.getECPMLevel() + " , videoDuration = " + ad.getVideoDuration());
                    break;
                case MSG_VIDEO_START:
                    mImagePoster.setVisibility(View.GONE);
                    mMediaView.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    private void renderAdUi(NativeUnifiedADData ad) {
        // Types 1 and 2 show the poster, and type 4 clears its image; all three set the ad title.
        // Other types leave the views unchanged.
        switch (ad.getAdPatternType()) {
            case 1:
            case 2:
                mImagePoster.setVisibility(View.VISIBLE);
                mTextTitle.setText(ad.getTitle());
                break;
            case 4:
                mImagePoster.setImageDrawable(null);
                mTextTitle.setText(ad.getTitle());
                break;
        }
    }

    private void resetAdViews() {
        // Uses the previous ad's pattern type; with no previous ad there is nothing to clear.
        if (mAdData == null) {
            return;
        }
        switch (mAdData.getAdPatternType()) {
            case 1:
            case 2:
                mImagePoster.setImageDrawable(null);
                mTextTitle.setText("");
                break;
            case 4:
                mImagePoster.setImageDrawable(null);
                mTextTitle.setText("");
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the current ad when the fragment is destroyed.
        if (mAdData != null) { //调用NativeUnifiedADData的destroy()方法
            mAdData.destroy();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        layoutWithOrientation();
    }

    /**
     * Landscape gives the ad container a fixed height equal to the screen's shorter side, and
     * portrait sets wrap_content; for a 1080 by 2340 display that height is 1080. The change is
     * posted to the container so it is applied on a later pass of its message queue, and the
     * orientation is read inside the posted runnable.
     */
    private void layoutWithOrientation() {
        final FrameLayout container = (FrameLayout) mRootView.findViewById(R.id.custom_container);
        final int height = Math.min(Resources.getSystem().getDisplayMetrics().widthPixels,
                Resources.getSystem().getDisplayMetrics().heightPixels);
        container.post(new Runnable() {
            @Override
            public void run() {
                Configuration config = getResources().getConfiguration();
                ViewGroup.LayoutParams params = container.getLayoutParams();
                if (config.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    params.height = height;
                } else if (config.orientation == Configuration.ORIENTATION_PORTRAIT) {
                    params.height = FrameLayout.LayoutParams.WRAP_CONTENT;
                }
                container.setLayoutParams(params);
            }
        });

    }
}
