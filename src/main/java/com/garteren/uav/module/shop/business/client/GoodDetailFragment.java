/*
 * Shows one goods item: the item id arrives through the arguments, and the lazy first display
 * fetches the detail. The response then fills the shop header, title, description, price, package
 * list, banner and an image/video list, or shows the owner a delete bar instead of the bottom bar.
 * The selected package (mGsid, selectName, selectPic, selectPrice) is first taken from package 0
 * and is then replaced on each package tap, and the buy action hands that selection to the order
 * screen. Every click action needs login and loaded data.
 */
package com.garteren.uav.module.shop.business.client;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.vodplayerview.utils.ScreenUtils;
import com.allen.library.SuperButton;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garteren.uav.R;
import com.garteren.uav.adapter.ImageAdapter;
import com.garteren.uav.bean.SimpleResponse;
import com.garteren.uav.common.BaseFragment;
import com.garteren.uav.module.hometwo.api.HomeTwoApiFactory;
import com.garteren.uav.module.mine.bean.ShareBean;
import com.garteren.uav.module.shop.adapter.PackageListAdapter;
import com.garteren.uav.module.shop.adapter.PicVideoAdapter;
import com.garteren.uav.module.shop.bean.PackageBean;
import com.garteren.uav.module.shop.business.good.ChangeGoodFragment;
import com.garteren.uav.module.shop.business.good.GoodDetailBean;
import com.garteren.uav.module.shop.business.good.ImageVideoBean;
import com.garteren.uav.module.shop.business.order.GoodOrderDetailFragment;
import com.garteren.uav.util.GlideUtil;
import com.garteren.uav.util.IntentUtil;
import com.garteren.uav.util.LoginUtil;
import com.garteren.uav.util.ShareUtils;
import com.garteren.uav.util.Utils;
import com.garteren.uav.widget.NiceImageView;
import com.garteren.uav.widget.flow.NavigationNoMargin;
import com.rayhahah.dialoglib.DialogInterface;
import com.rayhahah.dialoglib.NormalAlertDialog;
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

/**
 * Gets no presenter; it talks to HomeTwoApiFactory directly and keeps all screen state in its own
 * fields.
 */
public class GoodDetailFragment extends BaseFragment implements View.OnClickListener {

    private Banner mBanner;
    private NavigationNoMargin mNavigation;
    private LinearLayout mLayBottom;
    private TextView mTvTitle;
    private TextView mTvSumLeft;
    private TextView mTvSumRight;
    private TextView mTvDes;
    private TextView mTvDetailLeft;
    private TextView mTvDetailRight;
    private RecyclerView mRlVideo;
    private SuperButton mBtnChat;
    private SuperButton mBtnBuy;
    /**
     * Null until a detail response with code 200 arrives; the share and click handlers return
     * early while it is null.
     */
    private GoodDetailBean.DataBean mGoodDetailBean;
    private String mGid;
    /**
     * Package id sent to the order screen: set from package 0 on load and overwritten on every
     * package tap.
     */
    private String mGsid;
    private TextView tv_price_delete;
    private NiceImageView img_bg;
    private TextView tv_shop_center;
    private TextView tv_center_num;
    private NiceImageView img_shop_logo;
    private SuperButton btn_go_shop;
    private PackageListAdapter packageListAdapter;
    private RecyclerView rl_pac;
    private LinearLayout lay_delete;
    private TextView tv_delete;
    private String selectName;
    private String selectPic;
    private String selectPrice;
    private TextView mTvPrice;
    /**
     * Reused one-image list for the banner when a package other than the first is picked; it is
     * cleared before each use.
     */
    private List<String> mPicList = new ArrayList<>();
    private PicVideoAdapter picVideoAdapter;
    /**
     * Number of image loads that have finished, whether they succeeded or failed; the image/video
     * list is shown when this reaches picSize.
     */
    private int picSum = 0;
    /**
     * Number of image_video entries with no video id, which is how many bitmap callbacks must
     * arrive before the list is shown.
     */
    private int picSize = 0;

    @Override
    protected int setFragmentLayoutRes() {
        return R.layout.fragment_client_good_detail;
    }

    /**
     * Stores the id under "gid"; initView reads it back from the arguments, so the fragment has to
     * be built through this factory.
     */
    public static GoodDetailFragment newInstance(String gid) {
        Bundle args = new Bundle();
        args.putString("gid", gid);
        GoodDetailFragment fragment = new GoodDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Only finds views and wires listeners; the network load runs later in onLazyInitView, so
     * mGoodDetailBean is still null while any of these listeners could first fire.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        mGid = getArguments().getString("gid");
        mNavigation = (NavigationNoMargin) mRootView.findViewById(R.id.navigation);
        tv_price_delete = (TextView) mRootView.findViewById(R.id.tv_price_delete);
        img_bg = (NiceImageView) mRootView.findViewById(R.id.img_bg);
        tv_shop_center = (TextView) mRootView.findViewById(R.id.tv_shop_center);
        tv_center_num = (TextView) mRootView.findViewById(R.id.tv_center_num);
        img_shop_logo = (NiceImageView) mRootView.findViewById(R.id.img_shop_logo);
        btn_go_shop = (SuperButton) mRootView.findViewById(R.id.btn_go_shop);
        btn_go_shop.setOnClickListener(this::onClick);
        rl_pac = (RecyclerView) mRootView.findViewById(R.id.rl_pac);
        packageListAdapter = new PackageListAdapter();
        // Single-choice package selection: every row is unchecked, the tapped package's id, name,
        // image and price become the current selection, and the price labels and banner are
        // updated to match.
        packageListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                for (PackageBean pb : packageListAdapter.getData()) {
                    pb.isCheck = false;
                }
                PackageBean packageBean = packageListAdapter.getData().get(position);
                selectName = packageBean.getName();
                mGsid = String.valueOf(packageBean.getGsid());
                selectPic = packageBean.getImg();
                selectPrice = packageBean.getPrice();
                // The empty check runs first so parseDouble never sees empty text; a price of "0"
                // or below shows the negotiable label, the same rule used when the item loads.
                if (!Utils.isNullString(packageBean.getPrice()) && Double.parseDouble(packageBean.getPrice()) > 0) {
                    tv_price_delete.setText("价格：¥" + packageBean.getPrice());
                    mTvPrice.setText("价格：¥" + packageBean.getPrice());
                } else {
                    mTvPrice.setText("价格：面议");
                    tv_price_delete.setText("价格：面议");
                }
                // Row 0 brings back the item's full attach gallery; any other row shows just that
                // package's image. For example, tapping row 2 leaves the banner with one picture.
                if (position == 0) {
                    mBanner.setAdapter(new ImageAdapter(mGoodDetailBean.getAttach()));
                } else {
                    mPicList.clear();
                    mPicList.add(packageBean.getImg());
                    mBanner.setAdapter(new ImageAdapter(mPicList));
                }
                // Restarts the banner after its adapter has been swapped.
                mBanner.start();
                // The tapped row is marked only after the loop cleared all rows, and the full
                // refresh redraws both the old and the new checked row.
                packageListAdapter.getData().get(position).isCheck = true;
                packageListAdapter.notifyDataSetChanged();
            }
        });
        rl_pac.setAdapter(packageListAdapter);
        lay_delete = (LinearLayout) mRootView.findViewById(R.id.lay_delete);

        // The back arrow finishes the whole host activity rather than popping this fragment.
        mNavigation.setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        // Sharing needs login and loaded data. The link is built from the gid, and the first
        // attach image serves as the thumbnail.
        mNavigation.setRightClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!LoginUtil.isLogin()) {
                    IntentUtil.goToLogin(getActivity());
                    return;
                }
                if (mGoodDetailBean == null) {
                    return;
                }
                ShareBean shareBean = new ShareBean("http://m.share-site.example/share/shop/goods.html?gid=" + mGoodDetailBean.getGid(), String.valueOf(mGoodDetailBean.getGid()), mGoodDetailBean.getAttach().get(0), mGoodDetailBean.getDescribe(), mGoodDetailBean.getTitle(), 11);
                ShareUtils.shareWithChat(mBtnChat, mContext, shareBean);
            }
        });
        mBanner = (Banner) mRootView.findViewById(R.id.banner);
        mTvTitle = (TextView) mRootView.findViewById(R.id.tv_title);
        mLayBottom = (LinearLayout) mRootView.findViewById(R.id.lay_bottom);
        tv_delete = (TextView) mRootView.findViewById(R.id.tv_delete);
        mTvSumLeft = (TextView) mRootView.findViewById(R.id.tv_sum_left);
        mTvSumRight = (TextView) mRootView.findViewById(R.id.tv_sum_right);
        mTvDes = (TextView) mRootView.findViewById(R.id.tv_des);
        mTvDetailLeft = (TextView) mRootView.findViewById(R.id.tv_detail_left);
        mTvDetailRight = (TextView) mRootView.findViewById(R.id.tv_detail_right);
        mRlVideo = (RecyclerView) mRootView.findViewById(R.id.rl_video);
        mTvPrice = (TextView) mRootView.findViewById(R.id.tv_price);
        mBtnChat = (SuperButton) mRootView.findViewById(R.id.btn_chat);
        mBtnBuy = (SuperButton) mRootView.findViewById(R.id.btn_buy);
        // The buy, chat, delete and change views all route to onClick below, as btn_go_shop does
        // above.
        mBtnBuy.setOnClickListener(this);
        mBtnChat.setOnClickListener(this);
        picVideoAdapter = new PicVideoAdapter();
        mRlVideo.setAdapter(picVideoAdapter);
        tv_delete.setOnClickListener(this);
        mRootView.findViewById(R.id.tv_change).setOnClickListener(this);
        // Entries with no video id open the picture full-size; otherwise the video player gets the
        // video id and the image as its cover.
        picVideoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (Utils.isNullString(picVideoAdapter.getData().get(position).getVideo_id())) {

                    LoginUtil.showBigpic(getActivity(), picVideoAdapter.getData().get(position).getImg());
                } else {
                    IntentUtil.goVideoPlay(getActivity(), picVideoAdapter.getData().get(position).getVideo_id(),
                            picVideoAdapter.getData().get(position).getImg());
                }
            }
        });
    }

    @Override
    protected RBasePresenter getPresenter() {
        return null;
    }

    /**
     * Loads the detail on the lazy first display, after the base class has run its own lazy setup.
     */
    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        getTopData();
    }

    /**
     * Login is checked before the null data check, so a logged-out tap always goes to login, even
     * while data is still loading.
     */
    @Override
    public void onClick(View v) {
        if (!LoginUtil.isLogin()) {
            IntentUtil.goToLogin(getActivity());
            return;
        }
        if (mGoodDetailBean == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.btn_buy:
                // Sends the current selection, which is package 0 unless the user tapped another
                // row.
                start(GoodOrderDetailFragment.newInstance(mGid, mGsid, selectName, selectPic, selectPrice));
                break;
            case R.id.btn_go_shop:
                // Opens the shop that owns this item, using the sid from the loaded shop data.
                IntentUtil.goShopDetail(getActivity(), String.valueOf(mGoodDetailBean.getShops().getSid()));
                break;
            case R.id.tv_change:
                // Opens the change screen for this item's gid.
                start(ChangeGoodFragment.newInstance(String.valueOf(mGoodDetailBean.getGid())));
                break;
            case R.id.btn_chat:
                // Starts a chat with the item's owner, identified by uid and nickname.
                IntentUtil.goToChat(getActivity(), String.valueOf(mGoodDetailBean.getUid()), mGoodDetailBean.nickname);
                break;
            case R.id.tv_delete:
                // Deletes the item by gid; only the owner sees this view, since lay_delete is made
                // visible just for them.
                needDelete(mGoodDetailBean.getGid());
                break;
        }
    }

    /**
     * Requests the detail by gid and adds uid only for a logged-in user. Every view update happens
     * inside the success consumer.
     */
    private void getTopData() {
        Map<String, Object> params = new HashMap<>();
        params.put("gid", mGid);
        if (LoginUtil.isLogin()) {
            params.put("uid", LoginUtil.getUid());
        }
        HomeTwoApiFactory.getCientGoodDetail(params)
                .subscribe(new Consumer<GoodDetailBean>() {
                    @Override
                    public void accept(GoodDetailBean goodDetailBean) throws Exception {
                        if (goodDetailBean.getCode() == 200) {
                            // The counters are reset so that a new response starts the image count
                            // from zero.
                            picSize = 0;
                            picSum = 0;
                            mGoodDetailBean = goodDetailBean.getData();
                            // Package 0 becomes the default selection, so goods_set has to hold at
                            // least one package here.
                            mGsid = String.valueOf(mGoodDetailBean.getGoods_set().get(0).getGsid());
                            selectName = mGoodDetailBean.getGoods_set().get(0).getName();
                            selectPic = mGoodDetailBean.getGoods_set().get(0).getImg();
                            selectPrice = mGoodDetailBean.getGoods_set().get(0).getPrice();
                            // Status 0 marks a deleted item: a single-button dialog that cannot be
                            // dismissed by an outside touch closes the activity, and the return
                            // skips all view filling.
                            if (mGoodDetailBean.getStatus() == 0) {
                                NormalAlertDialog dialog = new NormalAlertDialog.Builder(mContext)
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
                                                getActivity().finish();
                                            }
                                        })
                                        .setCanceledOnTouchOutside(false)
                                        .build();
                                dialog.show();
                                return;
                            }

                            // When the logged-in user owns the item, the bottom buy/chat bar is
                            // swapped for the delete bar.
                            if (LoginUtil.getUid().equals(mGoodDetailBean.getUid())) {
                                mLayBottom.setVisibility(View.GONE);
                                lay_delete.setVisibility(View.VISIBLE);
                            }

                            GlideUtil.loadSimple(mContext, mGoodDetailBean.getShops().getBack_img(), img_bg);
                            GlideUtil.loadSimple(mContext, mGoodDetailBean.getShops().getLogo(), img_shop_logo);
                            tv_shop_center.setText(mGoodDetailBean.getShops().getName());
                            tv_center_num.setText("在售商品  " + mGoodDetailBean.getShops().getSum());
                            mNavigation.setTitle(mGoodDetailBean.getTitle());
                            mTvTitle.setText(mGoodDetailBean.getTitle());
                            mTvDes.setText(mGoodDetailBean.getDescribe());
                            // Both price labels get "¥" plus the price when it parses above zero;
                            // otherwise they show the negotiable text.
                            if (!Utils.isNullString(mGoodDetailBean.getPrice()) && Double.parseDouble(mGoodDetailBean.getPrice()) > 0) {
                                mTvPrice.setText("价格：¥" + mGoodDetailBean.getPrice());
                                tv_price_delete.setText("价格：¥" + mGoodDetailBean.getPrice());
                            } else {
                                mTvPrice.setText("价格：面议");
                                tv_price_delete.setText("价格：面议");
                            }
                            // The buy button is hidden when the item itself has no positive price;
                            // package taps later never show it again.
                            if (Utils.isNullString(mGoodDetailBean.getPrice()) || Double.parseDouble(mGoodDetailBean.getPrice()) <= 0) {
                                mBtnBuy.setVisibility(View.GONE);
                            }
                            // Every row shows a check mark slot and row 0 starts checked; this is
                            // set before replaceData, so the first draw already shows the default
                            // selection.
                            for (PackageBean pb : mGoodDetailBean.getGoods_set()) {
                                pb.showCheck = true;
                            }
                            mGoodDetailBean.getGoods_set().get(0).isCheck = true;
                            packageListAdapter.replaceData(mGoodDetailBean.getGoods_set());
                            // The banner starts with the item's attach gallery and a circle
                            // indicator; package taps replace only the adapter.
                            mBanner.setAdapter(new ImageAdapter(mGoodDetailBean.getAttach()));
                            mBanner.setIndicator(new CircleIndicator(mContext));
                            mBanner.start();
                            List<ImageVideoBean> image_video = mGoodDetailBean.getImage_video();
                            // Counts the picture entries. For example, 3 entries where one has a
                            // video id give picSize 2.
                            for (int i = 0; i < image_video.size(); i++) {
                                if (Utils.isNullString(image_video.get(i).getVideo_id())) {
                                    picSize += 1;
                                }
                            }
                            // With no pictures no bitmap callback will ever arrive, so the list is
                            // shown at once; otherwise it stays empty until the callbacks are
                            // done.
                            if (picSize == 0) {
                                picVideoAdapter.replaceData(image_video);
                            }
                            // Starts one bitmap load per picture entry; finalI keeps the index for
                            // the asynchronous callback.
                            for (int i = 0; i < mGoodDetailBean.getImage_video().size(); i++) {
                                if (Utils.isNullString(mGoodDetailBean.getImage_video().get(i).getVideo_id())) {
                                    final int finalI = i;
                                    Glide.with(mContext)
                                            .asBitmap()
                                            .load(mGoodDetailBean.getImage_video().get(i).getImg())
                                            .into(new SimpleTarget<Bitmap>() {
                                                @Override
                                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                                    int imgHeight = resource.getHeight();
                                                    int imgWidth = resource.getWidth();
                                                    int swidth = ScreenUtils.getWidth(mContext);
                                                    // Scales the height to keep the aspect ratio at full
                                                    // screen width. For example, an 800×600 bitmap on a
                                                    // 1080-wide screen gives 1080*600/800 = 810; the
                                                    // integer division drops any fraction.
                                                    int height = (swidth * imgHeight) / imgWidth;
                                                    mGoodDetailBean.getImage_video().get(finalI).setHeight(height);
                                                    mGoodDetailBean.getImage_video().get(finalI).setWidth(swidth);
                                                    picSum += 1;
                                                    // Show the list once every image's size is known
                                                    if (picSum == picSize) {
                                                        picVideoAdapter.replaceData(image_video);
                                                    }
                                                }

                                                @Override
                                                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                                    // A failed load still counts toward picSize, so one
                                                    // broken image cannot hold back the list; that entry
                                                    // keeps the size it already had.
                                                    picSum += 1;
                                                    if (picSum == picSize) {
                                                        picVideoAdapter.replaceData(image_video);
                                                    }
                                                }
                                            });
                                }
                            }
                        } else {
                            // Any code other than 200 only shows the server message, and the
                            // screen stays unfilled.
                            ToastUtils.showShort(goodDetailBean.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network or parsing errors are only logged, with nothing shown to the
                        // user.
                        RLog.e(throwable);
                    }
                });
    }

    /**
     * Sends the current user's uid and the gid as a string. On code 200 the host activity closes;
     * any other code shows the server message, and errors are only logged. The subscription is
     * passed to addSubscription.
     */
    public void needDelete(int gid) {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", LoginUtil.getUid());
        params.put("gid", String.valueOf(gid));
        addSubscription(HomeTwoApiFactory
                .goodDelete(params)
                .subscribe(new Consumer<SimpleResponse>() {
                    @Override
                    public void accept(final SimpleResponse response) throws Exception {
                        if (response.code == 200) {
                            getActivity().finish();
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
}
