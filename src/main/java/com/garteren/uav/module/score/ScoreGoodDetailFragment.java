/*
 * Shows one points-redeemable item fetched by its pid. One success callback fills the title,
 * description, points price, struck-through original price, banner images, and a mixed
 * picture/video list. Before the list is published, every picture in it is loaded as a bitmap
 * through Glide so its display height can be set from the screen width. Two counters track this:
 * picSize holds the number of pictures expected and picSum the number of loads finished. The buy
 * button needs a login and a loaded score, then opens ScoreOrderTakeFragment with the item's
 * fields.
 */
package com.garteren.uav.module.score;

import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.vodplayerview.utils.ScreenUtils;
import com.allen.library.SuperButton;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garteren.uav.R;
import com.garteren.uav.adapter.ImageAdapter;
import com.garteren.uav.common.BaseFragment;
import com.garteren.uav.module.hometwo.api.HomeTwoApiFactory;
import com.garteren.uav.module.score.bean.ScoreGoodDetailBean;
import com.garteren.uav.module.shop.adapter.PicVideoAdapter;
import com.garteren.uav.module.shop.business.good.ImageVideoBean;
import com.garteren.uav.util.IntentUtil;
import com.garteren.uav.util.LoginUtil;
import com.garteren.uav.util.Utils;
import com.garteren.uav.widget.flow.NavigationNoMargin;
import com.rayhahah.rbase.base.RBasePresenter;
import com.rayhahah.rbase.utils.base.ToastUtils;
import com.rayhahah.rbase.utils.useful.RLog;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ScoreGoodDetailFragment extends BaseFragment implements View.OnClickListener {


    private List<String> mPicList = new ArrayList<>();
    private TextView tv_title;
    private Banner mBanner;
    private TextView mTvDes;
    private TextView tv_pre;
    private RecyclerView mRlVideo;
    private TextView mTvPrice;
    private SuperButton mBtnBuy;
    private PicVideoAdapter picVideoAdapter;
    /**
     * Count of picture loads that have finished, whether they succeeded or failed. It is compared
     * with picSize to decide when to publish the list.
     */
    private int picSum = 0;
    /**
     * Count of image_video entries with no video id, meaning the pictures that must be measured.
     */
    private int picSize = 0;
    private String mGid;
    private NavigationNoMargin mNavigation;
    /**
     * Item data from the last reply with code 200. It is set in the same branch as score.
     */
    private ScoreGoodDetailBean.ArrBean mGoodDetailBean;
    /**
     * Integral from the reply's top-level data, not from the item. An empty value keeps the buy
     * button inert, and otherwise it is passed to the order screen.
     */
    private String score;

    public static ScoreGoodDetailFragment newInstance(final String gid) {
        final Bundle args = new Bundle();
        args.putString("gid", gid);
        final ScoreGoodDetailFragment fragment = new ScoreGoodDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected RBasePresenter getPresenter() {
        return null;
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        mGid = getArguments().getString("gid");
        mNavigation = (NavigationNoMargin) mRootView.findViewById(R.id.navigation);
        tv_title = (TextView) mRootView.findViewById(R.id.tv_title);
        mNavigation.setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pop();
            }
        });
        mBanner = (Banner) mRootView.findViewById(R.id.banner);
        mTvDes = (TextView) mRootView.findViewById(R.id.tv_des);
        tv_pre = (TextView) mRootView.findViewById(R.id.tv_pre);
        // setFlags replaces every paint flag with anti-aliasing plus strike-through, so the
        // original price is drawn crossed out.
        tv_pre.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
        mRlVideo = (RecyclerView) mRootView.findViewById(R.id.rl_video);
        mTvPrice = (TextView) mRootView.findViewById(R.id.tv_price);
        mBtnBuy = (SuperButton) mRootView.findViewById(R.id.btn_buy);
        mBtnBuy.setOnClickListener(this::onClick);


        picVideoAdapter = new PicVideoAdapter();
        mRlVideo.setAdapter(picVideoAdapter);
        picVideoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // An entry without a video id opens as a large picture. Otherwise the video player
                // starts with the entry's video id and image.
                if (Utils.isNullString(picVideoAdapter.getData().get(i).getVideo_id())) {
                    LoginUtil.showBigpic(getActivity(), picVideoAdapter.getData().get(i).getImg());
                } else {
                    IntentUtil.goVideoPlay(getActivity(), picVideoAdapter.getData().get(i).getVideo_id(), picVideoAdapter.getData().get(i).getImg());
                }
            }
        });


    }


    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        getTopData();
    }

    @Override
    public void onClick(final View view) {
        // Any click while logged out goes to login first, before the id is checked.
        if (!LoginUtil.isLogin()) {
            IntentUtil.goToLogin(getActivity());
            return;
        }
        switch (view.getId()) {
            case R.id.btn_buy:
                // score is filled only by a successful load, so a tap before the reply arrives
                // does nothing. The order screen gets the gid, title, original price, image, this
                // score and the item's own integral.
                if (!Utils.isNullString(score)) {
                    start(ScoreOrderTakeFragment.newInstance(mGid,
                            mGoodDetailBean.getTitle(),
                            mGoodDetailBean.getOriginal_price(),
                            mGoodDetailBean.getImg(), score, mGoodDetailBean.getIntegral()));
                }
                break;
        }
    }

    @Override
    protected int setFragmentLayoutRes() {
        // Locks the host activity to portrait as a side effect of supplying the layout.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        return R.layout.fragment_score_good_detail;
    }

    /**
     * 获取数据
     */
    private void getTopData() {

        // pid carries the id from the arguments. uid is added only for a logged-in user, so guests
        // request without it.
        final Map<String, Object> map = new HashMap<>();
        map.put("pid", mGid);
        if (LoginUtil.isLogin()) {

            map.put("uid", LoginUtil.getUid());
        }
        HomeTwoApiFactory.getScoreGoodDetail(map)
                .subscribe(new Consumer<ScoreGoodDetailBean>() {
                    @Override
                    public void accept(ScoreGoodDetailBean bean) throws Exception {
                        if (bean.getCode() == 200) {
                            // The counters reset so that a repeated load counts from zero again.
                            picSize = 0;
                            picSum = 0;
                            score = bean.getData().getIntegral();
                            mGoodDetailBean = bean.getData().getArr();
                            mNavigation.setTitle(mGoodDetailBean.getTitle());
                            tv_title.setText(mGoodDetailBean.getTitle());
                            mTvDes.setText(mGoodDetailBean.getDescribe());
                            mTvPrice.setText(mGoodDetailBean.getIntegral() + "积分");
                            tv_pre.setText("原价" + mGoodDetailBean.getOriginal_price());

                            // The banner cycles through the item's attach images, with a circle
                            // indicator.
                            mBanner.setAdapter(new ImageAdapter(mGoodDetailBean.getAttach()));
                            mBanner.setIndicator(new CircleIndicator(mContext));
                            mBanner.start();


                            final List<ImageVideoBean> image_video = mGoodDetailBean.getImage_video();
                            // Counts the entries to be measured. For example, three entries where
                            // one has a video id give picSize 2.
                            for (int i = 0; i < image_video.size(); i++) {
                                if (Utils.isNullString(image_video.get(i).getVideo_id())) {
                                    picSize++;
                                }
                            }
                            // With no pictures, whether the entries are all videos or the list is
                            // empty, no Glide callback will ever fire. The list is therefore
                            // published at once.
                            if (picSize == 0) {
                                picVideoAdapter.replaceData(image_video);
                            }

                            for (int i = 0; i < mGoodDetailBean.getImage_video().size(); i++) {
                                if (Utils.isNullString(mGoodDetailBean.getImage_video().get(i).getVideo_id())) {
                                    // Copies the loop index into a local variable so the Glide
                                    // callback can find its entry.
                                    int finalI = i;
                                    Glide.with(mContext)
                                            .asBitmap()
                                            .load(mGoodDetailBean.getImage_video().get(i).getImg())
                                            .into(new SimpleTarget<Bitmap>() {
                                                @Override
                                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                                    int width = resource.getWidth();
                                                    int height = resource.getHeight();
                                                    int screenWidth = ScreenUtils.getWidth(mContext);
                                                    // Scales the height so the picture fills the screen
                                                    // width with its aspect ratio kept. For example, an
                                                    // 800x600 bitmap on a 1080-px-wide screen gives
                                                    // 600*1080/800 = 810, and integer division drops any
                                                    // fraction.
                                                    int screenHeight1 = height * screenWidth / width;
                                                    mGoodDetailBean.getImage_video().get(finalI).setHeight(screenHeight1);
                                                    mGoodDetailBean.getImage_video().get(finalI).setWidth(screenWidth);

                                                    // The entry's size is set first, then the finish is
                                                    // counted. The list is published only when the last
                                                    // expected picture finishes, so it appears once with
                                                    // every measured size.
                                                    picSum++;
                                                    if (picSum == picSize) {
                                                        picVideoAdapter.replaceData(image_video);
                                                    }
                                                }

                                                @Override
                                                public void onLoadFailed(Drawable errorDrawable) {
                                                    // A failed load also counts toward picSum, so one
                                                    // broken picture does not hold back the list. That
                                                    // entry keeps whatever width and height it already
                                                    // had.
                                                    picSum++;
                                                    if (picSum == picSize) {
                                                        picVideoAdapter.replaceData(image_video);
                                                    }
                                                }
                                            });
                                }
                            }


                        } else {
                            // For a code other than 200, the server's message is shown as a toast
                            // and the views stay empty.
                            ToastUtils.showShort(bean.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // Request errors are only logged; nothing changes on screen.
                        RLog.e(e);
                    }
                });
    }
}
