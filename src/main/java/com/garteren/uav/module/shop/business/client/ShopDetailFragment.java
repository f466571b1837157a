/*
 * Shows one shop's detail screen, keyed by a shop id passed in the fragment arguments. initView
 * finds the views, sets up three non-scrolling lists and their click handlers, and onLazyInitView
 * starts the detail request. A successful detail response fills the header, media list and
 * qualification list, stores the shop in the data field, and only then requests the shop's goods.
 * The chat and share buttons read that data field and do nothing while it is still null.
 */
package com.garteren.uav.module.shop.business.client;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garteren.uav.R;
import com.garteren.uav.callback.GoodAddCallBack;
import com.garteren.uav.common.BaseFragment;
import com.garteren.uav.module.hometwo.api.HomeTwoApiFactory;
import com.garteren.uav.module.mine.bean.ShareBean;
import com.garteren.uav.module.shop.adapter.ShopDetailVideoPicAdapter;
import com.garteren.uav.module.shop.adapter.ShopGoodsAdapter;
import com.garteren.uav.module.shop.adapter.ZizhiAdapter;
import com.garteren.uav.module.shop.bean.ShopDetailBean;
import com.garteren.uav.module.shop.bean.ShopGoodsBean;
import com.garteren.uav.module.shop.bean.ZizhiBean;
import com.garteren.uav.module.shop.business.good.ImageVideoBean;
import com.garteren.uav.util.GlideUtil;
import com.garteren.uav.util.IntentUtil;
import com.garteren.uav.util.LoginUtil;
import com.garteren.uav.util.ShareUtils;
import com.garteren.uav.util.Utils;
import com.garteren.uav.widget.NiceImageView;
import com.rayhahah.rbase.base.RBasePresenter;
import com.rayhahah.rbase.utils.base.ToastUtils;
import com.rayhahah.rbase.utils.useful.RLog;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopDetailFragment extends BaseFragment implements View.OnClickListener {

    private RecyclerView rl_zizhi;
    private RecyclerView rl_pic_video;
    private RecyclerView rl_good;
    private TextView tv_title;
    private ImageView img_left;
    private ImageView mImgBg;
    private NiceImageView mImgLogo;
    private TextView mTvName;
    private TextView mTvNumGood;
    private ImageView mTvGo;
    private LinearLayout mLayDes;
    private TextView mDesTv;
    private LinearLayout mLayGood;
    private LinearLayout mLayZizhi;

    /**
     * Read from the arguments in initView, sent as "sid" in both requests, and passed on to
     * AllGoodsFragment.
     */
    private String shopId;

    private ZizhiAdapter zizhiAdapter;
    private ShopDetailVideoPicAdapter videoPicAdapter;
    private ShopGoodsAdapter goodsAdapter;

    /**
     * Rows for the qualification list, built in getShopDetail by pairing each describe entry with
     * its describe_img entry.
     */
    private List<ZizhiBean> mDataList = new ArrayList<>();
    /**
     * Null until a detail response with code 200 arrives, so every click handler that reads it
     * checks for null first.
     */
    ShopDetailBean.DataBean data = null;

    /**
     * Stores the id under "shopid", the same key initView reads back; creating the fragment
     * another way leaves getArguments() null and initView throws.
     */
    public static ShopDetailFragment newInstance(String shopid) {
        Bundle args = new Bundle();
        args.putString("shopid", shopid);
        ShopDetailFragment fragment = new ShopDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        shopId = getArguments().getString("shopid");
        rl_pic_video = mRootView.findViewById(R.id.rl_pic_video);
        rl_good = mRootView.findViewById(R.id.rl_good);
        tv_title = mRootView.findViewById(R.id.tv_title);
        img_left = mRootView.findViewById(R.id.img_left);
        mLayGood = mRootView.findViewById(R.id.lay_good);
        mLayZizhi = mRootView.findViewById(R.id.lay_zizhi);
        mImgBg = mRootView.findViewById(R.id.img_bg);
        mImgLogo = mRootView.findViewById(R.id.img_logo);
        mTvName = mRootView.findViewById(R.id.tv_name);
        mTvNumGood = mRootView.findViewById(R.id.tv_num_good);
        mTvGo = mRootView.findViewById(R.id.tv_go);
        // The method reference and the plain listener on img_left both route clicks to the same
        // onClick switch.
        mTvGo.setOnClickListener(this::onClick);
        mLayDes = mRootView.findViewById(R.id.lay_des);
        img_left.setOnClickListener(this);
        mRootView.findViewById(R.id.img_right).setOnClickListener(this::onClick);
        rl_zizhi = mRootView.findViewById(R.id.rl_zizhi);
        mDesTv = mRootView.findViewById(R.id.tv_des);

        // Vertical scrolling is disabled on each of the three lists, so none of them scrolls its
        // rows by itself.
        rl_pic_video.setLayoutManager(new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        rl_zizhi.setLayoutManager(new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        rl_good.setLayoutManager(new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        goodsAdapter = new ShopGoodsAdapter();
        // A type of 3 opens the goods detail page and any other type opens the material detail
        // page with the name; for example gid 57 with type 3 passes "57" to goGoodDetail.
        goodsAdapter.setGoodCallBack(new GoodAddCallBack() {
            @Override
            public void addGood(int gid, int type, String g_name) {
                if (type == 3) {
                    IntentUtil.goGoodDetail(getActivity(), String.valueOf(gid));
                } else {
                    IntentUtil.goMaterialDetail(getActivity(), String.valueOf(gid), g_name);
                }
            }
        });
        goodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // The title text is the shop name only after the detail response has set it;
                    // before that the layout's initial text is passed.
                    case R.id.tv_all:
                        start(AllGoodsFragment.newInstance(shopId, tv_title.getText().toString()));
                        break;
                    default:
                        break;
                }
            }
        });
        rl_good.setAdapter(goodsAdapter);

        zizhiAdapter = new ZizhiAdapter();
        rl_zizhi.setAdapter(zizhiAdapter);

        videoPicAdapter = new ShopDetailVideoPicAdapter();
        rl_pic_video.setAdapter(videoPicAdapter);

        // An item whose video id is empty opens its image full size; otherwise the video player
        // gets both the video id and the image.
        videoPicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (Utils.isNullString(videoPicAdapter.getData().get(position).getVideo_id())) {
                    LoginUtil.showBigpic(getActivity(), videoPicAdapter.getData().get(position).getImg());
                } else {
                    IntentUtil.goVideoPlay(getActivity(), videoPicAdapter.getData().get(position).getVideo_id(), videoPicAdapter.getData().get(position).getImg());
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_left:
                // Closes the whole host activity rather than popping this fragment.
                getActivity().finish();
                break;
            case R.id.tv_go:
                if (data == null) {
                    return;
                }
                IntentUtil.goToChat(getActivity(), data.getUid(), data.getName());
                break;
            case R.id.img_right:
                // The login check runs before the data check, so a logged-out user is sent to
                // login even while the shop is still loading.
                if (!LoginUtil.isLogin()) {
                    IntentUtil.goToLogin(getActivity());
                    return;
                }
                if (data == null) {
                    return;
                }
                // The share link carries the shop's sid, with the background image, resume and
                // name as share content and 10 as the last constructor argument.
                ShareBean shareBean = new ShareBean("http://m.shop-share.example/share/shop/shop.html?sid=" + data.getSid(), String.valueOf(data.getSid()), data.getBack_img(), data.getResume(), data.getName(), 10);
                ShareUtils.shareWithChat(mLayGood, mContext, shareBean);
                break;
        }
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The detail request starts on lazy init rather than in initView, so views and adapters
        // already exist when the response arrives.
        getShopDetail();
    }

    @Override
    protected RBasePresenter getPresenter() {
        // No presenter is used; requests go straight through HomeTwoApiFactory and are registered
        // with addSubscription.
        return null;
    }

    @Override
    protected int setFragmentLayoutRes() {
        return R.layout.fragement_brand_detail;
    }

    public void getShopDetail() {
        Map<String, Object> map = new HashMap<>();
        map.put("sid", shopId);
        // The lambda parameter named data hides the field, so the field is written and read
        // through ShopDetailFragment.this.data.
        addSubscription(HomeTwoApiFactory.getShopDetail(map).subscribe(new Consumer<ShopDetailBean>() {
            @Override
            public void accept(ShopDetailBean data) throws Exception {
                // Code 200 fills the screen, code 400 is ignored silently, and any other code
                // shows the server message as a toast.
                if (data.getCode() == 200) {
                    ShopDetailFragment.this.data = data.getData();
                    GlideUtil.loadSimple(mContext, ShopDetailFragment.this.data.getBack_img(), mImgBg);
                    GlideUtil.loadSimple(mContext, ShopDetailFragment.this.data.getLogo(), mImgLogo);
                    mTvName.setText(ShopDetailFragment.this.data.getName());
                    mTvNumGood.setText("在售商品  " + ShopDetailFragment.this.data.getSum());
                    // An empty resume hides the whole description block instead of showing an
                    // empty text.
                    if (Utils.isNullString(ShopDetailFragment.this.data.getResume())) {
                        mLayDes.setVisibility(View.GONE);
                    } else {
                        mDesTv.setText(ShopDetailFragment.this.data.getResume());
                    }
                    tv_title.setText(ShopDetailFragment.this.data.getName());
                    // replaceData sets the server's media items, then the background image is
                    // inserted in front; three items from the server display as four, with the
                    // background at index 0.
                    videoPicAdapter.replaceData(data.getData().getImage_video());
                    videoPicAdapter.addData(0, new ImageVideoBean(ShopDetailFragment.this.data.getBack_img(), ""));
                    // Index i is used on both lists, so describe_img must hold at least as many
                    // entries as describe or get(i) throws IndexOutOfBoundsException.
                    for (int i = 0; i < ShopDetailFragment.this.data.getDescribe().size(); i++) {
                        mDataList.add(new ZizhiBean(ShopDetailFragment.this.data.getDescribe().get(i), ShopDetailFragment.this.data.getDescribe_img().get(i), false));
                    }
                    // With no qualification rows the section is hidden and the adapter is left
                    // untouched.
                    if (mDataList.size() > 0) {
                        zizhiAdapter.replaceData(mDataList);
                    } else {
                        mLayZizhi.setVisibility(View.GONE);
                    }
                    // The goods request runs only after a successful detail response, so a failed
                    // detail load leaves the goods section as the layout defines it.
                    getShopGoods();
                } else if (data.getCode() != 400) {
                    ToastUtils.showShort(data.getMsg());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                RLog.e(throwable);
            }
        }));
    }

    public void getShopGoods() {
        Map<String, Object> map = new HashMap<>();
        map.put("sid", shopId);
        addSubscription(HomeTwoApiFactory.getShopGoods(map).subscribe(new Consumer<ShopGoodsBean>() {
            @Override
            public void accept(ShopGoodsBean data) throws Exception {
                // A 200 response with a null or empty list hides the goods section just as an
                // error code does.
                if (data.getCode() == 200) {
                    if (data.getData() != null && data.getData().size() > 0) {
                        goodsAdapter.replaceData(data.getData());
                    } else {
                        mLayGood.setVisibility(View.GONE);
                    }
                } else if (data.getCode() == 400) {
                    mLayGood.setVisibility(View.GONE);
                } else {
                    mLayGood.setVisibility(View.GONE);
                    ToastUtils.showShort(data.getMsg());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // A failed request is only logged; the goods section stays visible with an empty
                // adapter.
                RLog.e(throwable);
            }
        }));
    }
}
