/*
 * Shows one picture album full screen in a swipeable gallery, with its author, counters and action
 * buttons, and lets the viewer follow, like, collect, comment, share, report, pay for and download
 * it. getTopData loads an album by id into videoDetailBean, which every click handler then reads,
 * so all buttons except close do nothing until the first load succeeds. After payment, either the
 * PayUtils Alipay callback or an EventBus event with code 23 runs the same steps, which call
 * downloadPicture once per attachment to save JPEGs to external storage. The next-group button
 * walks the dataBean list passed in by the caller and fetches the following page when it runs off
 * the end.
 */
package com.garteren.uav.module.hometwo.business;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cc.shinichi.library.glide.FileTarget;
import cc.shinichi.library.tool.ui.PhoneUtil;
import cc.shinichi.library.tool.ui.ToastUtil;

import cn.qqtheme.framework.util.LogUtils;

import com.allen.library.CircleImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.transition.Transition;
import com.garteren.uav.R;
import com.garteren.uav.app.MyApp;
import com.garteren.uav.bean.AlipayBean;
import com.garteren.uav.bean.MessageEvent;
import com.garteren.uav.bean.SimpleResponse;
import com.garteren.uav.bean.WxPayBean;
import com.garteren.uav.common.BaseActivity;
import com.garteren.uav.module.ReportActivity;
import com.garteren.uav.module.circletwo.api.CircleTwoApiFactory;
import com.garteren.uav.module.hometwo.adapter.PicShareAdapter;
import com.garteren.uav.module.hometwo.api.HomeTwoApiFactory;
import com.garteren.uav.module.hometwo.bean.ImgWithsizeBean;
import com.garteren.uav.module.hometwo.bean.PicDetailDownloadEntity;
import com.garteren.uav.module.hometwo.bean.PicDetailShareBean;
import com.garteren.uav.module.hometwo.bean.VideoDetailBean;
import com.garteren.uav.module.mine.api.MineApiFactory;
import com.garteren.uav.module.mine.bean.ShareBean;
import com.garteren.uav.module.work.ReleasePicWorkMoneyActivity;
import com.garteren.uav.module.work.bean.HomeNewBean;
import com.garteren.uav.util.ButtonUtil;
import com.garteren.uav.util.EventBusUtil;
import com.garteren.uav.util.GlideUtil;
import com.garteren.uav.util.IntentUtil;
import com.garteren.uav.util.LoginUtil;
import com.garteren.uav.util.MapHelper;
import com.garteren.uav.util.PayUtils;
import com.garteren.uav.util.SnackbarUtil;
import com.garteren.uav.util.Utils;
import com.garteren.uav.widget.DownloadCommentPicDialog;
import com.garteren.uav.widget.DownloadPicDialog;
import com.garteren.uav.widget.DownloadPicSuccessDialog;
import com.garteren.uav.widget.MarqueeTextView;
import com.garteren.uav.widget.picdetail.GalleryViewPager;
import com.garteren.uav.widget.selectiontime.OnSureLisener;
import com.rayhahah.dialoglib.CustomDialog;
import com.rayhahah.rbase.base.RBasePresenter;
import com.rayhahah.rbase.utils.base.ToastUtils;
import com.rayhahah.rbase.utils.useful.RLog;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the click listener for every button wired in initView; onClick picks the action by view
 * id.
 */
public class SeePicDetailActivity extends BaseActivity implements View.OnClickListener {

    private GalleryViewPager galleryViewPager;
    private RelativeLayout mUserTopLayout;
    private ImageView mClearBlack;
    private CircleImageView mUserAvatar;
    private TextView mUserNickName;
    private ImageView mIsShop;
    private ImageView mMoveIcon;
    private RelativeLayout mBottomLayout;
    private TextView mPicCount;
    private View mLineView;
    private TextView mLikeCount;
    private TextView mCommentCount;
    private TextView mCollectCount;
    private TextView mLikeText;
    private TextView mCommentText;
    private TextView mShareText;
    private TextView mCollectText;
    private TextView mDownloadText;
    private TextView mDownloadCount;
    private TextView mUserFollow;
    private TextView mNextGroupText;
    private MarqueeTextView mTvMarqueeOne;
    /**
     * Cleared on each album load but never filled here; the gallery gets its URLs straight from
     * the loaded attachment list instead.
     */
    private List<ImgWithsizeBean> mPicList = new ArrayList<>();
    /**
     * Attachment count of the album on screen, set by getTopData and used as the denominator of
     * the page indicator.
     */
    private int countPic;
    /**
     * Id of the album on screen. It starts from the "id" extra and is replaced when next-group
     * moves on, and the like, collect, download and payment requests all send it.
     */
    private int artId;
    /**
     * Page of the caller's list that dataBean came from; next-group adds one before fetching the
     * following page.
     */
    private int page;
    /**
     * Label name sent as "lable_name" when fetching the next page, so that page comes from the
     * same list the caller showed.
     */
    private String mRecommend;
    /**
     * Stays null until the first successful getTopData response; onClick returns early while it is
     * null.
     */
    private VideoDetailBean.DataBean videoDetailBean;
    private PayUtils payUtils;
    /**
     * The bottom sheet built by showMore; its item and row listeners dismiss it, and they only run
     * after it has been assigned and shown.
     */
    private CustomDialog customDialog;

    /**
     * Rebuilt from shareNameArr and shareIconArr each time showMore runs, so entries never pile up
     * across openings.
     */
    private List<PicDetailShareBean> shareBeanList = new ArrayList<>();
    /**
     * Parallel to shareNameArr: entry i of each forms sheet item i, and showMore's click handler
     * maps positions 0 to 6 to actions in this same order. Both arrays must keep the same length
     * and order.
     */
    int[] shareIconArr = new int[]{R.drawable.wechat_icon, R.drawable.wechat_home, R.drawable.qq_icon, R.drawable.qq_home, R.drawable.webo_iocn
            , R.drawable.forward_icon_lianjie, R.drawable.forward_icon_jvbao};
    String[] shareNameArr = new String[]{"微信", "朋友圈", "QQ", "QQ空间", "新浪微博", "复制连接", "举报"};
    /**
     * Neighbouring albums from the caller's list; next-group finds the current artid here to pick
     * the next one. It is replaced by the "dataBean" extra in initView and by each page getData
     * fetches.
     */
    private List<HomeNewBean.DataBean> dataBean = new ArrayList<>();

    /**
     * Hides the action bar and makes the window full screen before handing back the layout id.
     */
    @Override
    protected int getLayoutID() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        Window window = getWindow();
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams
                .FLAG_FULLSCREEN);
        return R.layout.activity_see_pic_detail;
    }

    /**
     * No presenter; all network calls are made directly from this activity through
     * addSubscription.
     */
    @Override
    protected RBasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {

    }

    /**
     * Reads the launch extras, sets up payment, binds views and listeners, then starts the first
     * album load.
     */
    @Override
    protected void initView() {
        EventBusUtil.register(this);
        // With no "id" extra, artId is 0 and that is what the first request sends.
        artId = getIntent().getIntExtra("id", 0);
        page = getIntent().getIntExtra("page", -1);
        mRecommend = getIntent().getStringExtra("mRecommend");
        // If the caller passes no "dataBean" extra, this sets the field to null, and next-group
        // then only shows the no-more toast.
        dataBean = (List<HomeNewBean.DataBean>) getIntent().getSerializableExtra("dataBean");
        // The WeChat API handle is registered here and handed to PayUtils, which uses it for
        // payByWechat.
        IWXAPI api = WXAPIFactory.createWXAPI(this, null);
        api.registerApp("YOUR_WECHAT_APP_ID");
        payUtils = new PayUtils(api, this);
        // Runs after a successful Alipay payment: bumps the local download counter, marks the
        // album as collected and downloads every attachment. isLogin repeats the same steps for
        // event code 23.
        payUtils.setResultListener(new PayUtils.PayResultListener() {
            @Override
            public void aliPayCallBack() {
                ToastUtils.showShort("已付费，正在下载");
                videoDetailBean.getArr().setDownloads(videoDetailBean.getArr().getDownloads() + 1);
                if (videoDetailBean.getArr().getDownloads() >= 99) {
                    mDownloadCount.setText("99+");
                } else {
                    mDownloadCount.setText("" + videoDetailBean.getArr().getDownloads());
                }
                videoDetailBean.getArr().setIs_collection(1);
                Drawable drawable = getResources().getDrawable(R.drawable.is_comment_icon);
                mCollectText.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                // Each attachment gets its 1-based position and the total, so downloadPicture
                // knows when to show the success dialog and whether to add the watermark.
                for (int i = 0; i < videoDetailBean.getArr().getAttach().size(); i++) {
                    downloadPicture(mContext, videoDetailBean.getArr().getAttach().get(i), i + 1, videoDetailBean.getArr().getAttach().size());
                }
            }

            @Override
            public void aliPayCancle() {
                ToastUtils.showShort("支付取消");
            }
        });
        // The view casts must match the widget types in activity_see_pic_detail.
        galleryViewPager = (GalleryViewPager) findViewById(R.id.gallery_view_pager);
        mUserTopLayout = (RelativeLayout) findViewById(R.id.user_top_layout);
        mClearBlack = (ImageView) findViewById(R.id.clear_black);
        mUserAvatar = (CircleImageView) findViewById(R.id.user_avuat);
        mUserNickName = (TextView) findViewById(R.id.user_nick_name);
        mIsShop = (ImageView) findViewById(R.id.is_shop);
        mMoveIcon = (ImageView) findViewById(R.id.move_icon);
        mBottomLayout = (RelativeLayout) findViewById(R.id.bottom_layout);
        mPicCount = (TextView) findViewById(R.id.pic_count);
        mLineView = (View) findViewById(R.id.line_view);
        mLikeText = (TextView) findViewById(R.id.like_text);
        mLikeCount = (TextView) findViewById(R.id.like_count);
        mCommentText = (TextView) findViewById(R.id.comment_text);
        mCommentCount = (TextView) findViewById(R.id.comment_count);
        mShareText = (TextView) findViewById(R.id.share_text);
        mCollectCount = (TextView) findViewById(R.id.collect_count);
        mCollectText = (TextView) findViewById(R.id.collect_text);
        mNextGroupText = (TextView) findViewById(R.id.next_group_text);
        mDownloadText = (TextView) findViewById(R.id.download_text);
        mUserFollow = (TextView) findViewById(R.id.user_follow);
        mDownloadCount = (TextView) findViewById(R.id.download_count);
        mTvMarqueeOne = (MarqueeTextView) findViewById(R.id.tvMarqueeOne);

        // Only clear_black works before videoDetailBean is loaded; onClick ignores every other id
        // until then.
        mClearBlack.setOnClickListener(this);
        mUserAvatar.setOnClickListener(this);
        mUserNickName.setOnClickListener(this);
        mUserFollow.setOnClickListener(this);
        mCollectText.setOnClickListener(this);
        mLikeText.setOnClickListener(this);
        mMoveIcon.setOnClickListener(this);
        mShareText.setOnClickListener(this);
        mDownloadText.setOnClickListener(this);
        mCommentText.setOnClickListener(this);
        mNextGroupText.setOnClickListener(this);

        // Starts the async album load; UI fields are filled in its success callback.
        getTopData(artId);

        // Keeps the "(current/total)" indicator in step with swiping.
        galleryViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // position is 0-based, so with 5 pictures the first page shows "(1/5)" and the
                // last "(5/5)".
                mPicCount.setText("(" + (position + 1) + "/" + countPic + ")");
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * Unregisters from EventBus, balancing the register call at the start of initView.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    /**
     * Delivered on the main thread because it updates views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void isLogin(MessageEvent event) {
        // Only code 23 is handled here: it runs the same post-payment steps as the Alipay callback
        // in initView and ignores every other code.
        if (23 == event.getCode()) {
            ToastUtils.showShort("已付费，正在下载");
            videoDetailBean.getArr().setDownloads(videoDetailBean.getArr().getDownloads() + 1);
            if (videoDetailBean.getArr().getDownloads() >= 99) {
                mDownloadCount.setText("99+");
            } else {
                mDownloadCount.setText("" + videoDetailBean.getArr().getDownloads());
            }
            videoDetailBean.getArr().setIs_collection(1);
            Drawable drawable = getResources().getDrawable(R.drawable.is_comment_icon);
            mCollectText.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
            for (int i = 0; i < videoDetailBean.getArr().getAttach().size(); i++) {
                downloadPicture(mContext, videoDetailBean.getArr().getAttach().get(i), i + 1, videoDetailBean.getArr().getAttach().size());
            }
        }
    }


    /**
     * Loads one album and fills the header, counters, gallery and button states from it. Calling
     * it again, as next-group does, replaces videoDetailBean and redraws everything for the new
     * album.
     */
    private void getTopData(int artid) {
        Map<String, Object> params = new HashMap<>();
        params.put("artid", artid);
        // uid is sent only when logged in, presumably so the is_follow, is_collection and is_good
        // flags can be returned for that user.
        if (LoginUtil.isLogin()) {
            params.put("uid", LoginUtil.getUid());
        }
        addSubscription(HomeTwoApiFactory.getImgDetails(params)
                .subscribe(new Consumer<VideoDetailBean>() {
                    @Override
                    public void accept(VideoDetailBean videoDetailBean1) throws Exception {
                        // Only code 200 replaces videoDetailBean; any other code shows the server
                        // message and leaves the previous album in place.
                        if (videoDetailBean1.getCode() == 200) {
                            mPicList.clear();
                            videoDetailBean = videoDetailBean1.getData();
                            GlideUtil.loadhead(SeePicDetailActivity.this, videoDetailBean.getArr().getAvatar(), mUserAvatar);
                            mUserNickName.setText(videoDetailBean.getArr().getNickname());

                            // The badge shows shops_img when it is non-empty and falls back to
                            // create_img otherwise.
                            if (!Utils.isNullString(videoDetailBean.getArr().shops_img)) {
                                GlideUtil.loadSimpleNoCrop(mContext, videoDetailBean.getArr().shops_img, mIsShop);
                            }else {
                                GlideUtil.loadSimpleNoCrop(mContext, videoDetailBean.getArr().create_img, mIsShop);
                            }

                            // The indicator resets to page 1 because setUrlList loads a new list
                            // into the gallery.
                            countPic = videoDetailBean.getArr().getAttach().size();
                            mPicCount.setText("(" + 1 + "/" + countPic + ")");

                            mTvMarqueeOne.setText(videoDetailBean.getArr().getTitle());
                            galleryViewPager.setUrlList(videoDetailBean.getArr().getAttach());

                            if (videoDetailBean.getArr().getIs_follow() == 0) {
                                mUserFollow.setText("关注");
                                mUserFollow.setBackgroundResource(R.drawable.pic_detail_fallow);
                            } else {
                                mUserFollow.setText("已关注");
                                mUserFollow.setBackgroundResource(R.drawable.pic_is_detail_fallow);
                            }

                            // Counters are capped for display: 98 shows "98", while 99 or more
                            // shows "99+". The same rule applies to comments and downloads below.
                            if (videoDetailBean.getArr().getGood() >= 99) {
                                mLikeCount.setText("99+");
                            } else {
                                mLikeCount.setText("" + videoDetailBean.getArr().getGood());
                            }

                            if (videoDetailBean.getArr().getComment() >= 99) {
                                mCommentCount.setText("99+");
                            } else {
                                mCommentCount.setText("" + videoDetailBean.getArr().getComment());
                            }

                            if (videoDetailBean.getArr().getDownloads() >= 99) {
                                mDownloadCount.setText("99+");
                            } else {
                                mDownloadCount.setText("" + videoDetailBean.getArr().getDownloads());
                            }

                            // Icon state comes from the server flags: 1 means collected or liked,
                            // and anything else shows the unfilled icon.
                            if (videoDetailBean.getArr().getIs_collection() == 1) {
                                Drawable drawable = getResources().getDrawable(R.drawable.is_comment_icon);
                                mCollectText.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                            } else {
                                Drawable drawable = getResources().getDrawable(R.drawable.collect_icon);
                                mCollectText.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                            }

                            if (videoDetailBean.getArr().getIs_good() == 1) {
                                Drawable drawable = getResources().getDrawable(R.drawable.is_give_like_icon);
                                mLikeText.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                            } else {
                                Drawable drawable = getResources().getDrawable(R.drawable.give_like_icon);
                                mLikeText.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                            }

                        } else {
                            ToastUtils.showShort(videoDetailBean1.getMsg());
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
     * Dispatches by view id. Each action, except close, is first debounced by
     * ButtonUtil.isFastDoubleClick. Follow, collect, like, more, share and download send a
     * logged-out user to login instead.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Guard so that taps made before the album loads cannot dereference a null
        // videoDetailBean; close is exempt so the screen can always be left.
        if (id != R.id.clear_black && videoDetailBean == null) {
            return;
        }
        if (id == R.id.clear_black) {
            finish();
        } else if (id == R.id.user_avuat) {
            // Both the avatar and the nickname open the author's profile by uid.
            if (ButtonUtil.isFastDoubleClick()) {
                return;
            }
            IntentUtil.getOtherIntent(this, videoDetailBean.getArr().getUid() + "");
        } else if (id == R.id.user_nick_name) {
            if (ButtonUtil.isFastDoubleClick()) {
                return;
            }
            IntentUtil.getOtherIntent(this, videoDetailBean.getArr().getUid() + "");
        } else if (id == R.id.user_follow) {
            if (ButtonUtil.isFastDoubleClick()) {
                return;
            }
            if (LoginUtil.isLogin()) {
                userFollow();
            } else {
                goToLogin();
            }
        } else if (id == R.id.collect_text) {
            if (ButtonUtil.isFastDoubleClick()) {
                return;
            }
            if (LoginUtil.isLogin()) {
                userCollect();
            } else {
                goToLogin();
            }
        } else if (id == R.id.like_text) {
            if (ButtonUtil.isFastDoubleClick()) {
                return;
            }
            if (LoginUtil.isLogin()) {
                userLike();
            } else {
                goToLogin();
            }
        } else if (id == R.id.comment_text) {
            if (ButtonUtil.isFastDoubleClick()) {
                return;
            }
            new DownloadCommentPicDialog(this, mUserAvatar, videoDetailBean).show();
        } else if (id == R.id.move_icon) {
            if (ButtonUtil.isFastDoubleClick()) {
                return;
            }
            // Builds the share payload from the loaded album: web URL with the artid, artid as a
            // string, cover image, summary (a single space when empty), title, and type 2. "more"
            // mode also shows the top row of the sheet.
            if (LoginUtil.isLogin()) {
                VideoDetailBean.DataBean.ArrBean areaBean = videoDetailBean.getArr();
                ShareBean shareBean;
                String summary = " ";
                // A blank summary is swapped for " " before it becomes the share description.
                shareBean = new ShareBean("http://m.photo-share.example/share/album-detail.html?artid=" + areaBean.getArtid(),
                        String.valueOf(areaBean.getArtid()), areaBean.getImg(), (areaBean.getSummary().equals("") ? summary : areaBean.getSummary()), areaBean.getTitle(), 2);
                shareBean.setSmaUrl("pages/album/album-view/album-view?artid=" + areaBean.getArtid());
                showMore(mUserAvatar, this, shareBean, "more");
            } else {
                goToLogin();
            }
        } else if (id == R.id.share_text) {
            if (ButtonUtil.isFastDoubleClick()) {
                return;
            }
            if (LoginUtil.isLogin()) {
                VideoDetailBean.DataBean.ArrBean areaBean = videoDetailBean.getArr();
                ShareBean shareBean;
                String summary = " ";
                shareBean = new ShareBean("http://m.photo-share.example/share/album-detail.html?artid=" + areaBean.getArtid(),
                        String.valueOf(areaBean.getArtid()), areaBean.getImg(), (areaBean.getSummary().equals("") ? summary : areaBean.getSummary()), areaBean.getTitle(), 2);
                shareBean.setSmaUrl("pages/album/album-view/album-view?artid=" + areaBean.getArtid());
                showMore(mUserAvatar, this, shareBean, "share");
            } else {
                goToLogin();
            }
        } else if (id == R.id.download_text) {
            if (ButtonUtil.isFastDoubleClick()) {
                return;
            }
            if (!LoginUtil.isLogin()) {
                goToLogin();
                return;
            }
            // The owner of the album gets the "more" sheet, whose top row lets them re-edit the
            // download price. Everyone else goes to userDownLoad, which checks whether they have
            // already paid.
            if (LoginUtil.getUid().equals(videoDetailBean.getArr().getUid() + "")) {
                if (LoginUtil.isLogin()) {
                    VideoDetailBean.DataBean.ArrBean areaBean = videoDetailBean.getArr();
                    ShareBean shareBean;
                    String summary = " ";
                    shareBean = new ShareBean("http://m.photo-share.example/share/album-detail.html?artid=" + areaBean.getArtid(),
                            String.valueOf(areaBean.getArtid()), areaBean.getImg(), (areaBean.getSummary().equals("") ? summary : areaBean.getSummary()), areaBean.getTitle(), 2);
                    shareBean.setSmaUrl("pages/album/album-view/album-view?artid=" + areaBean.getArtid());
                    showMore(mUserAvatar, this, shareBean, "more");
                } else {
                    goToLogin();
                }
            } else {
                // Non-owners get the download check: it either opens the price dialog or downloads
                // at once if already bought.
                userDownLoad();
            }
        } else if (id == R.id.next_group_text) {
            if (ButtonUtil.isFastDoubleClick()) {
                return;
            }
            // Finds the current album in the neighbour list and advances artId. For example, with
            // artids [11, 12, 13] and 12 on screen, artId becomes 13. If 13 is on screen, page is
            // incremented and getData loads the next page instead.
            if (this.dataBean != null) {
                if (this.dataBean.size() == 0) {
                    ToastUtils.showShort("已没有更多图片");
                    return;
                }
                // If the current artid is not in the list, the loop finds no match, artId stays as
                // it is, and getTopData reloads the same album.
                for (int i = 0; i < this.dataBean.size(); i++) {
                    if (videoDetailBean.getArr().getArtid() == this.dataBean.get(i).getArtid()) {
                        // Moves to the next item while one remains in the list; the last item
                        // falls through to a page fetch.
                        if ((i + 1) < this.dataBean.size()) {
                            artId = this.dataBean.get(i + 1).getArtid();
                        } else {
                            // With no "page" extra the page starts at -1, so the first fetch from
                            // here asks for page 0.
                            page = page + 1;
                            getData(page);
                            return;
                        }
                        break;
                    }
                }
                // Reached only when a following item was found in the current list, or no entry
                // matched.
                getTopData(artId);
            } else {
                ToastUtils.showShort("已没有更多图片");
            }
        }
    }

    /**
     * Fetches one page of the caller's list and, if it is non-empty, jumps straight to its first
     * album.
     */
    private void getData(int page) {
        Map<String, Object> params = new HashMap<>();
        if (LoginUtil.isLogin()) {
            params.put("uid", LoginUtil.getUid());
        }
        params.put("page", page);
        // Sends the same label the caller's list was filtered by, so the page continues that list.
        params.put("lable_name", mRecommend);

        addSubscription(CircleTwoApiFactory.getVideoAndImgLists(params)
                .subscribe(new Consumer<HomeNewBean>() {
                    @Override
                    public void accept(HomeNewBean homeNewBean) throws Exception {
                        // A successful page replaces dataBean entirely, so its first item becomes
                        // the anchor for the next tap.
                        if (homeNewBean.getCode() == 200) {
                            dataBean.clear();
                            dataBean.addAll(homeNewBean.getData());
                            // An empty page leaves dataBean empty, and the next tap then shows the
                            // no-more toast through the size-zero check.
                            if (dataBean.size() != 0) {
                                artId = dataBean.get(0).getArtid();
                                getTopData(artId);
                            }
                        } else {
                            // On a non-200 code the list is cleared, which also makes later taps
                            // show the no-more toast.
                            dataBean.clear();
                            ToastUtils.showShort("已没有更多图片");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.i("TAG", "accept: " + throwable);
                    }
                }));
    }

    /**
     * Toggles following the author: type 1 follows when is_follow is 0, and type 2 unfollows
     * otherwise. The local flag, label and background change only after the server returns 200.
     */
    private void userFollow() {
        int type;
        Map<String, Object> params = new HashMap<>();
        // type is chosen from the state before the request and read again in the callback to
        // decide which way to update the UI.
        if (videoDetailBean.getArr().getIs_follow() == 0) {
            type = 1;
        } else {
            type = 2;
        }
        params.put("other_uid", videoDetailBean.getArr().getUid());
        params.put("uid", LoginUtil.getUid());
        params.put("type", type);
        addSubscription(HomeTwoApiFactory.memFollower(params)
                .subscribe(new Consumer<SimpleResponse>() {
                    @Override
                    public void accept(SimpleResponse simpleResponse) throws Exception {
                        if (simpleResponse.code == 200) {
                            if (type == 1) {
                                videoDetailBean.getArr().setIs_follow(1);
                                mUserFollow.setText("已关注");
                                ToastUtils.showShort("关注成功");
                                mUserFollow.setBackgroundResource(R.drawable.pic_is_detail_fallow);
                            } else {
                                videoDetailBean.getArr().setIs_follow(0);
                                mUserFollow.setText("关注");
                                ToastUtils.showShort("已取消关注");
                                mUserFollow.setBackgroundResource(R.drawable.pic_detail_fallow);
                            }
                        } else {
                            ToastUtils.showShort(simpleResponse.msg);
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
     * Toggles the collection: type 1 collects when is_collection is 0, and type 2 removes it
     * otherwise. The UI changes only on code 200; other codes are ignored silently.
     */
    private void userCollect() {
        int type;
        Map<String, Object> params = new HashMap<>();
        // The collect flag is also set to 1 after a paid download, so a later tap here sends type
        // 2.
        if (videoDetailBean.getArr().getIs_collection() == 0) {
            type = 1;
        } else {
            type = 2;
        }
        // Sends the artId field, which tracks the album loaded by the last getTopData call.
        params.put("artid", artId);
        params.put("uid", LoginUtil.getUid());
        params.put("type", type);
        addSubscription(HomeTwoApiFactory.videoCollect(params)
                .subscribe(new Consumer<SimpleResponse>() {
                    @Override
                    public void accept(SimpleResponse simpleResponse) throws Exception {
                        if (simpleResponse.code == 200) {
                            if (type == 1) {
                                videoDetailBean.getArr().setIs_collection(1);
                                ToastUtils.showShort("收藏成功");
                                Drawable drawable = getResources().getDrawable(R.drawable.is_comment_icon);
                                mCollectText.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                            } else {
                                videoDetailBean.getArr().setIs_collection(0);
                                ToastUtils.showShort("取消收藏成功");
                                Drawable drawable = getResources().getDrawable(R.drawable.collect_icon);
                                mCollectText.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                            }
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
     * Toggles the like: type 1 likes when is_good is 0, and type 2 unlikes otherwise. In the
     * callback the local good counter moves by one in the matching direction.
     */
    private void userLike() {
        int type;
        Map<String, Object> params = new HashMap<>();
        // The chosen type drives the callback: type 1 adds one to good and type 2 subtracts one.
        if (videoDetailBean.getArr().getIs_good() == 0) {
            type = 1;
        } else {
            type = 2;
        }
        params.put("artid", artId);
        params.put("uid", LoginUtil.getUid());
        params.put("type", type);
        addSubscription(HomeTwoApiFactory.videoLike(params)
                .subscribe(new Consumer<SimpleResponse>() {
                    @Override
                    public void accept(SimpleResponse simpleResponse) throws Exception {
                        // The callback updates the like state without checking the response code.
                        if (type == 1) {
                            videoDetailBean.getArr().setIs_good(1);
                            videoDetailBean.getArr().setGood(videoDetailBean.getArr().getGood() + 1);
                            Drawable drawable = getResources().getDrawable(R.drawable.is_give_like_icon);
                            mLikeText.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                            if (videoDetailBean.getArr().getGood() >= 99) {
                                mLikeCount.setText("99+");
                            } else {
                                mLikeCount.setText("" + videoDetailBean.getArr().getGood());
                            }
                            // A points bonus is shown only when integral is non-empty and parses
                            // to a positive number, for example "5" shows a snackbar with +5 and
                            // "0" shows nothing.
                            if (!Utils.isNullString(simpleResponse.integral)) {
                                if (Integer.valueOf(simpleResponse.integral) > 0) {
                                    SnackbarUtil.LongSnackbar(mUserAvatar, "点赞成功，积分+" + simpleResponse.integral, getResources().getColor(R.color.white), getResources().getColor(R.color.theme)).show();
                                }
                            }
                        } else {
                            videoDetailBean.getArr().setIs_good(0);
                            // Unlike from 99 to 98 switches the counter text from "99+" back to
                            // "98".
                            videoDetailBean.getArr().setGood(videoDetailBean.getArr().getGood() - 1);
                            Drawable drawable = getResources().getDrawable(R.drawable.give_like_icon);
                            mLikeText.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                            if (videoDetailBean.getArr().getGood() >= 99) {
                                mLikeCount.setText("99+");
                            } else {
                                mLikeCount.setText("" + videoDetailBean.getArr().getGood());
                            }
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
     * Asks the server whether this user has already bought the album. Not bought opens the price
     * and payment dialog; any other buy value downloads every attachment at once.
     */
    private void userDownLoad() {
        Map<String, Object> params = new HashMap<>();
        params.put("artid", artId);
        params.put("uid", LoginUtil.getUid());
        addSubscription(HomeTwoApiFactory.downloadCheck(params)
                .subscribe(new Consumer<PicDetailDownloadEntity>() {
                    @Override
                    public void accept(PicDetailDownloadEntity picDetailDownloadEntity) throws Exception {
                        if (picDetailDownloadEntity.getCode() == 200) {
                            // buy 0 means not yet paid, so the dialog is shown and the actual
                            // download waits for the payment callbacks.
                            if (picDetailDownloadEntity.getData().getBuy() == 0) {
                                showDownloadDialog(picDetailDownloadEntity);
                            } else {
                                // Already paid: one downloadPicture call per attachment, with
                                // 1-based positions and the total.
                                for (int i = 0; i < videoDetailBean.getArr().getAttach().size(); i++) {
                                    downloadPicture(mContext, videoDetailBean.getArr().getAttach().get(i), i + 1, videoDetailBean.getArr().getAttach().size());
                                }
                            }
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
     * Used by the owner's re-edit price row: fetches the current price through the same download
     * check and opens ReleasePicWorkMoneyActivity with artId and that money as "changeMoney".
     */
    private void userChangeDownLoad() {
        Map<String, Object> params = new HashMap<>();
        params.put("artid", artId);
        params.put("uid", LoginUtil.getUid());
        addSubscription(HomeTwoApiFactory.downloadCheck(params)
                .subscribe(new Consumer<PicDetailDownloadEntity>() {
                    @Override
                    public void accept(PicDetailDownloadEntity picDetailDownloadEntity) throws Exception {
                        if (picDetailDownloadEntity.getCode() == 200) {
                            // Starts the edit screen only on code 200; other codes and errors do
                            // nothing visible.
                            Intent intent = new Intent(SeePicDetailActivity.this, ReleasePicWorkMoneyActivity.class);
                            intent.putExtra("artId", artId);
                            intent.putExtra("changeMoney", picDetailDownloadEntity.getData().getMoney());
                            startActivity(intent);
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
     * Held in a field so the confirm listener can dismiss the dialog it belongs to.
     */
    private DownloadPicDialog downLoadDialog;
    final int RIGHT = 0;
    final int LEFT = 1;


    /**
     * Opens the price dialog. On confirm, a price of exactly "0.00" opens a chat with the author
     * instead of paying; any other amount starts Alipay when payType is "1" and WeChat Pay
     * otherwise.
     */
    private void showDownloadDialog(PicDetailDownloadEntity picDetail) {
        downLoadDialog = new DownloadPicDialog(SeePicDetailActivity.this, picDetail, videoDetailBean);
        downLoadDialog.setOnSureLisener(new OnSureLisener() {
            @Override
            public void onSure(String payType, String money) {
                // Compared as text, so only the exact string "0.00" takes the chat branch; "0" or
                // "0.0" would go to payment.
                if (money.equals("0.00")) {
                    if (LoginUtil.isLogin()) {
                        IntentUtil.goToChat(SeePicDetailActivity.this, videoDetailBean.getArr().getUid() + "", videoDetailBean.getArr().getNickname());
                    } else {
                        goToLogin();
                    }
                } else {
                    Map<String, Object> params = new HashMap<>();
                    params.put("uid", LoginUtil.getUid());
                    params.put("amount", money);
                    params.put("artid", artId);
                    params.put("other_uid", videoDetailBean.getArr().getUid());
                    // The order carries uid, amount, artid and the author's uid as other_uid; both
                    // payment paths send the same map.
                    if (payType.equals("1")) {
                        payAli(params);
                    } else {
                        payWx(params);
                    }
                }
                // The dialog closes on every confirm, whichever branch ran.
                downLoadDialog.dismiss();
            }
        });

        downLoadDialog.show();
    }

    private void goToLogin() {
        IntentUtil.goToLogin(mContext);
    }


    /**
     * Creates an Alipay order on the server and, on code 200, hands its data to PayUtils; success
     * later arrives in the aliPayCallBack set up in initView.
     */
    private void payAli(Map<String, Object> params) {
        addSubscription(HomeTwoApiFactory.payByAli(params)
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
     * Creates a WeChat Pay order and, on code 200, passes it to PayUtils; any other code shows the
     * server message.
     */
    private void payWx(Map<String, Object> params) {
        addSubscription(HomeTwoApiFactory.payByWx(params)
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

    /**
     * Builds and shows the bottom sheet with the share targets, copy-link and report. type "share"
     * hides the top row. Any other type shows it, labelled either as edit-price for the album
     * owner or as download for others.
     */
    private void showMore(View clickView, final Activity context, final ShareBean shareBean, String type) {
        UMWeb web;
        UMImage image;
        // Uses the album cover as the share thumbnail, and the launcher icon when the image URL is
        // empty.
        if (!Utils.isNullString(shareBean.getImgUrl())) {
            image = new UMImage(context, shareBean.getImgUrl());
        } else {
            image = new UMImage(context, R.drawable.ic_launcher);
        }
        web = new UMWeb(shareBean.getUrl());
        web.setTitle(shareBean.getTitle());
        web.setThumb(image);
        web.setDescription(shareBean.getContent());


        // The sheet is inflated fresh on each call, so its listeners capture this call's web,
        // shareBean and text view.
        View contentView = View.inflate(SeePicDetailActivity.this, R.layout.pic_deatil_more_select, null);

        LinearLayout topLayout = (LinearLayout) contentView.findViewById(R.id.top_layout);
        TextView textView = (TextView) contentView.findViewById(R.id.text_select);
        // This local artId shadows the artId field, but only inside this method.
        TextView artId = (TextView) contentView.findViewById(R.id.art_id);
        artId.setText("ID:" + videoDetailBean.getArr().getArtid());

        RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.share_recycler_view);
        PicShareAdapter adapter = new PicShareAdapter(SeePicDetailActivity.this);
        // Clearing before refilling keeps the list at exactly seven entries no matter how often
        // the sheet opens.
        shareBeanList.clear();
        for (int i = 0; i < shareIconArr.length; i++) {
            shareBeanList.add(new PicDetailShareBean(shareNameArr[i], shareIconArr[i]));
        }
        adapter.setList(shareBeanList);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(SeePicDetailActivity.this, RecyclerView.HORIZONTAL, false));
        adapter.setOnClickItemListener(new PicShareAdapter.OnClickItemListener() {
            @Override
            public void onClickItem(int position) {
                // Positions follow shareNameArr: 0 to 4 are social targets, 5 copies the link and
                // 6 opens the report screen.
                if (position == 0) {
                    shareWithPlatform(clickView, context, web, shareBean, SHARE_MEDIA.WEIXIN);
                } else if (position == 1) {
                    shareWithPlatform(clickView, context, web, shareBean, SHARE_MEDIA.WEIXIN_CIRCLE);
                } else if (position == 2) {
                    shareWithPlatform(clickView, context, web, shareBean, SHARE_MEDIA.QQ);
                } else if (position == 3) {
                    shareWithPlatform(clickView, context, web, shareBean, SHARE_MEDIA.QZONE);
                } else if (position == 4) {
                    // Weibo sharing is attempted only when the Weibo package is installed;
                    // otherwise a toast is shown and nothing is sent.
                    boolean isInstal = MapHelper.isInstalled("com.sina.weibo", SeePicDetailActivity.this);
                    if (isInstal) {
                        shareWithPlatform(clickView, context, web, shareBean, SHARE_MEDIA.SINA);
                    } else {
                        ToastUtils.showShort("手机未安装微博，分享失败");
                    }


                } else if (position == 5) {
                    // Copies the plain web URL, not the mini-program path set with setSmaUrl.
                    ClipboardManager clipboard = (ClipboardManager) context.getSystemService(CLIPBOARD_SERVICE);
                    clipboard.setText(shareBean.getUrl());
                    ToastUtils.showShort("复制成功");
                } else if (position == 6) {
                    // The report screen gets module "4" and the album's artid as p_id.
                    Bundle bundle = new Bundle();
                    bundle.putString("module", "4");
                    bundle.putString("p_id", shareBean.getArtid());
                    Intent intent = new Intent(context, ReportActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }

                // Every item tap closes the sheet, including the Weibo-not-installed case.
                customDialog.dismiss();
            }
        });
        // "share" mode hides the top row, so only the share and report list is offered.
        if (type.equals("share")) {
            topLayout.setVisibility(View.GONE);
        } else {
            topLayout.setVisibility(View.VISIBLE);
            // Ownership is decided by comparing the logged-in uid string with the author's uid
            // turned into a string.
            if (LoginUtil.getUid().equals(videoDetailBean.getArr().getUid() + "")) {
                Drawable drawable = getResources().getDrawable(R.drawable.pic_edit_money);
                textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                textView.setText("重新编辑下载价格");
            } else {
                Drawable drawable = getResources().getDrawable(R.drawable.download_more);
                textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                textView.setText("下载原图");
            }
        }
        contentView.findViewById(R.id.delete_layout).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        customDialog.dismiss();
                    }
                });
        // The row's action is chosen by its current label: the download label runs userDownLoad,
        // and any other label runs the price-edit flow.
        contentView.findViewById(R.id.top_layout).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // This comparison must use exactly the same literal that was set for
                        // non-owners above, or owners and others would get swapped actions.
                        if (textView.getText().toString().equals("下载原图")) {
                            userDownLoad();
                        } else {
                            userChangeDownLoad();
                        }
                        customDialog.dismiss();
                    }
                });

        // Anchored at the bottom, 90 percent of the width and 30 percent of the height, and closes
        // on an outside tap or back.
        customDialog = new CustomDialog.Builder(this)
                .setView(contentView)
                .setTouchOutside(true)
                .setCancel(true)
                .setItemWidth(0.9f)
                .setItemHeight(0.3f)
                .setDialogGravity(Gravity.BOTTOM)
                .build();
        customDialog.show();
    }

    /**
     * Starts a Umeng share of the web page to one platform. A finished or cancelled share both
     * award points through addScore, and an error only shows a toast.
     */
    private static void shareWithPlatform(View clickView, Activity context, UMWeb web, ShareBean
            shareBean, SHARE_MEDIA shareMedia) {
        new ShareAction(context).setPlatform(shareMedia).withMedia(web).setCallback(new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA shareMedia) {

            }

            @Override
            public void onResult(SHARE_MEDIA shareMedia) {
                // Points are requested on both result and cancel, so backing out of the share
                // sheet still calls the share endpoint.
                addScore(shareBean, clickView, context);
            }

            @Override
            public void onError(SHARE_MEDIA shareMedia, Throwable throwable) {
                Toast.makeText(MyApp.getAppContext(), "分享失败", Toast.LENGTH_LONG).show();
            }

            // Treated the same as onResult.
            @Override
            public void onCancel(SHARE_MEDIA shareMedia) {
                addScore(shareBean, clickView, context);
            }
        }).share();
    }


    /**
     * Reports a share to the server and shows a snackbar when points are awarded. It is subscribed
     * directly rather than through addSubscription, so it is not tied to this activity's
     * subscriptions.
     */
    private static void addScore(ShareBean shareBean, View clickView, Activity context) {
        int type = 0;
        Map<String, Object> params = new HashMap<>();
        // Share type 4 maps to 2 and every other type to 1; the ShareBeans built in onClick pass 2
        // as the last constructor argument, so they send type 1.
        if (4 == shareBean.getType()) {
            type = 2;
        } else {
            type = 1;
        }
        params.put("type", type);
        params.put("uid", LoginUtil.getUid());
        params.put("artid", shareBean.getArtid());
        // The response message is only logged; the snackbar appears just when integral parses to a
        // positive number.
        MineApiFactory.share(params).subscribe(new Consumer<SimpleResponse>() {
            @Override
            public void accept(SimpleResponse simpleResponse) throws Exception {
                LogUtils.error(simpleResponse.msg);
                if (!Utils.isNullString(simpleResponse.integral)) {
                    if (Integer.valueOf(simpleResponse.integral) > 0) {

                        SnackbarUtil.LongSnackbar(clickView, "分享成功，积分+" + simpleResponse.integral, context.getResources().getColor(R.color.white), context.getResources().getColor(R.color.theme)).show();

                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

                LogUtils.error(throwable.getMessage());

            }
        });
    }

    /**
     * Downloads one image to Glide's cache, then writes it as a JPEG under a folder on external
     * storage and asks the media scanner to index it. imagePicPosition is 1-based and picSize is
     * the album's attachment count.
     */
    public void downloadPicture(Context context, String url, int imagePicPosition, int picSize) {
        Glide.with(context)
                .downloadOnly()
                .load(url)
                .into(new FileTarget() {
                    @Override
                    public void onLoadStarted(@Nullable Drawable placeholder) {
                        super.onLoadStarted(placeholder);
                        super.onLoadStarted(placeholder);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                    }

                    @Override
                    public void onResourceReady(final File resource, Transition<? super File> transition) {
                        super.onResourceReady(resource, transition);
                        // Decodes the full cached file; the options object created next is not
                        // passed to any decode call.
                        Bitmap bitmap = BitmapFactory.decodeFile(resource.getAbsolutePath());
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        Bitmap waterMaskBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.watermark_logo);
                        int mMarginRight = 10;
                        int mMarginBottom = 10;
                        // The watermark goes 10 units in from the right and bottom edges after
                        // dp2px. For a 1080×720 photo, a 200×80 logo and 30 px margins, it lands
                        // at x = 1080−200−30 = 850, y = 720−80−30 = 610.
                        Bitmap newBitmap = createWaterMaskRightBottom(context, bitmap, waterMaskBitmap, mMarginRight, mMarginBottom);
                        // Files go into a folder named "Hpw" at the root of external storage,
                        // which mkdir creates on first use.
                        File appDir = new File(Environment.getExternalStorageDirectory(), "Hpw");
                        if (!appDir.exists()) {
                            appDir.mkdir();
                        }
                        // Names come from the current time in milliseconds, so each save gets a
                        // new file rather than overwriting an earlier one with another name.
                        String fileName = System.currentTimeMillis() + ".jpg";
                        File dest = new File(appDir, fileName);
                        FileOutputStream out = null;  //用FileOutputStream将压缩后的图片保存进指定的磁盘中
                        try {
                            out = new FileOutputStream(dest);
                            // Only a single-picture album is saved with the watermark; for larger
                            // albums the unmarked decoded bitmap is written.
                            if (picSize == 1) {
                                newBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                            } else {
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                            }
                            out.flush();
                            out.close();
                            // The success dialog is tied to the call for the last position (for
                            // example 3 of 3), not to whichever download finishes last.
                            if (picSize == imagePicPosition) {
                                DownloadPicSuccessDialog downloadPicSuccessDialog = new DownloadPicSuccessDialog(SeePicDetailActivity.this);
                                downloadPicSuccessDialog.show();
                            }
                        } catch (Exception e) {
                            ToastUtil.getInstance()._short(context, "保存失败");
                            e.printStackTrace();
                        }
                        // Asks the system media scanner to index the new file so it appears in the
                        // gallery.
                        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(dest.getPath()))));
                    }
                });
    }

    /**
     * Treats a null bitmap or one with zero width or height as empty.
     */
    private static boolean isEmptyBitmap(@Nullable Bitmap src) {
        return src == null || src.getWidth() == 0 || src.getHeight() == 0;
    }

    /**
     * Places the watermark so its right and bottom edges sit offsetX and offsetY (passed through
     * dp2px) inside the source's right and bottom edges. Returns null for an empty source.
     */
    public static Bitmap createWaterMaskRightBottom(final Context context, @Nullable final Bitmap src, @Nullable final Bitmap watermark, final int offsetX, final int
            offsetY) {
        if (isEmptyBitmap(src)) {
            return null;
        }
        // Left = src width − watermark width − x margin, and top = src height − watermark height −
        // y margin; these become the paddings of createWaterMaskBitmap.
        return createWaterMaskBitmap(src, watermark, src.getWidth() - watermark.getWidth() - PhoneUtil.dp2px(context, offsetX), src.getHeight() - watermark.getHeight() - PhoneUtil.dp2px(context, offsetY));
    }

    /**
     * Returns a new ARGB_8888 bitmap the size of src, with src drawn at the origin and the
     * watermark drawn at (paddingLeft, paddingTop) on top of it.
     */
    private static Bitmap createWaterMaskBitmap(Bitmap src, Bitmap watermark, final int paddingLeft, final int paddingTop) {
        if (src == null) {
            return null;
        }
        // Drawing onto a fresh bitmap leaves the decoded source unchanged, so the caller can still
        // save the unmarked version.
        Bitmap newBitmap = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(newBitmap);
        //draw src into
        canvas.drawBitmap(src, 0, 0, null);//在 0，0坐标开始画入原图片
        //draw watermark into
        canvas.drawBitmap(watermark, paddingLeft, paddingTop, null);
        //save all clip
        canvas.save();//保存
        // Pairs with the save above and leaves the canvas state as it was; the drawn pixels stay
        // in newBitmap.
        canvas.restore();
        return newBitmap;
    }


}
