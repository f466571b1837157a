/*
 * Lets a user paste a product link, pick one of two shop types, look the product up, preview it,
 * and add it to the team given by the teamId argument. Every click goes through onClick, which
 * dispatches by view id. The fetch button calls getFirstData, the add button calls insertGood, and
 * the four type views set goodType and swap the two check images. getFirstData keeps the lookup
 * result in dataBean. insertGood reads every product field from dataBean, so it only sends after a
 * successful lookup, and on success it posts an event and pops back.
 */
package com.garteren.uav.module.circletwo.business.shop;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.allen.library.SuperButton;
import com.garteren.uav.R;
import com.garteren.uav.bean.MessageEvent;
import com.garteren.uav.bean.SimpleResponse;
import com.garteren.uav.common.BaseFragment;
import com.garteren.uav.module.circletwo.bean.ThirdPartBean;
import com.garteren.uav.module.hometwo.api.HomeTwoApiFactory;
import com.garteren.uav.util.EventBusUtil;
import com.garteren.uav.util.GlideUtil;
import com.garteren.uav.util.LoginUtil;
import com.garteren.uav.util.Utils;
import com.garteren.uav.widget.NavigationLayout;
import com.garteren.uav.widget.NiceImageView;
import com.rayhahah.rbase.base.RBasePresenter;
import com.rayhahah.rbase.utils.base.ToastUtils;
import com.rayhahah.rbase.utils.useful.RLog;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

public class AddGoodsFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Team id from the arguments. It is sent as "tid" when the product is added.
     */
    private String mTeamId;

    private SuperButton mGeturlBtn;
    private EditText et_url;
    private NavigationLayout mNavigation;

    private ImageView mImgTao, mSelectTao, mImgJd, mSelectJd;
    private RelativeLayout lay_good;
    private NiceImageView mImgGood;
    private TextView mTvName, mTvInfo, mTvPrice, mTvNumPay, tv_title_good;
    private SuperButton mBtnType;

    /**
     * Shop type sent as "type" in both the lookup and the add request. It also picks the label on
     * the preview's shop button.
     */
    private int goodType = 1;//1 tao 2 jd
    /**
     * Product from the last successful lookup. It stays null until a lookup succeeds, which
     * insertGood checks before sending. A later failed lookup hides the preview but leaves this
     * value set.
     */
    private ThirdPartBean.DataBean dataBean = null;

    public static AddGoodsFragment newInstance(String teamId) {
        Bundle bundle = new Bundle();
        bundle.putString("teamId", teamId);
        AddGoodsFragment f = new AddGoodsFragment();
        f.setArguments(bundle);
        return f;
    }

    @Override
    public void initView(Bundle bundle) {
        mTeamId = getArguments().getString("teamId");

        mGeturlBtn = mRootView.findViewById(R.id.btn_get_pre);
        et_url = mRootView.findViewById(R.id.et_url);
        tv_title_good = mRootView.findViewById(R.id.tv_title_good);
        // this::onClick routes the button through the fragment's own onClick, the same dispatcher
        // used by the add button and the type selectors.
        mGeturlBtn.setOnClickListener(this::onClick);

        mNavigation = mRootView.findViewById(R.id.navigation);
        mNavigation.setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop();
            }
        });

        mImgTao = mRootView.findViewById(R.id.img_tao);
        mSelectTao = mRootView.findViewById(R.id.select_tao);
        mImgJd = mRootView.findViewById(R.id.img_jd);
        mSelectJd = mRootView.findViewById(R.id.select_jd);

        mImgGood = mRootView.findViewById(R.id.img_good);
        lay_good = mRootView.findViewById(R.id.lay_good);
        mTvName = mRootView.findViewById(R.id.tv_name);
        mTvInfo = mRootView.findViewById(R.id.tv_info);
        mTvPrice = mRootView.findViewById(R.id.tv_price);
        mTvNumPay = mRootView.findViewById(R.id.tv_num_pay);

        mBtnType = mRootView.findViewById(R.id.btn_type);
        mRootView.findViewById(R.id.btn_add).setOnClickListener(this::onClick);
        mImgJd.setOnClickListener(this::onClick);
        mImgTao.setOnClickListener(this::onClick);
        mSelectJd.setOnClickListener(this::onClick);
        mSelectTao.setOnClickListener(this::onClick);

    }

    @Override
    protected RBasePresenter getPresenter() {
        return null;
    }

    @Override
    protected int setFragmentLayoutRes() {
        return R.layout.fragment_add_goods;
    }

    @Override
    public void onClick(View v) {
        if (R.id.btn_get_pre == v.getId()) {
            getFirstData();
        } else if (R.id.btn_add == v.getId()) {
            insertGood();
        } else if (R.id.select_tao == v.getId()) {
            goodType =1;
            mSelectTao.setImageResource(R.drawable.release_icon_xuanzhong);
            mSelectJd.setImageResource(R.drawable.release_icon_xuanzhong_nor);
        } else if (R.id.img_tao == v.getId()) {
            goodType =1;
            mSelectTao.setImageResource(R.drawable.release_icon_xuanzhong);
            mSelectJd.setImageResource(R.drawable.release_icon_xuanzhong_nor);
        } else if (R.id.select_jd == v.getId()) {
            goodType =2;
            mSelectJd.setImageResource(R.drawable.release_icon_xuanzhong);
            mSelectTao.setImageResource(R.drawable.release_icon_xuanzhong_nor);
        } else if (R.id.img_jd == v.getId()) {
            goodType =2;
            mSelectJd.setImageResource(R.drawable.release_icon_xuanzhong);
            mSelectTao.setImageResource(R.drawable.release_icon_xuanzhong_nor);
        }

    }

    /**
     * Looks the product up by the entered link, uid and current goodType. If the field is empty,
     * it shows a toast and sends nothing. A 200 response shows the preview title and card and
     * fills in the image, name, price and paid-order count. Any other code hides both and shows
     * the server's msg. Errors are only logged, so the preview keeps its previous state.
     */
    private void getFirstData() {
        Map<String, Object> map = new HashMap<>();
        if (Utils.isNullString(et_url.getText().toString())) {
            ToastUtils.showShort("请输入商品链接");
            return;
        }
        map.put("url", et_url.getText().toString());
        map.put("uid", LoginUtil.getUid());
        map.put("type", goodType);

        HomeTwoApiFactory.searchGoodsInfo(map)
                .subscribe(new Consumer<ThirdPartBean>() {
                    @Override
                    public void accept(ThirdPartBean bean) throws Exception {
                        if (bean.getCode() == 200) {
                            tv_title_good.setVisibility(View.VISIBLE);
                            lay_good.setVisibility(View.VISIBLE);
                            dataBean = bean.getData();
                            GlideUtil.load(mContext, dataBean.getImgUrl(), mImgGood);
                            mTvName.setText(dataBean.getGoodsName());
                            mTvPrice.setText("¥" + dataBean.getPrice());
                            mTvNumPay.setText(dataBean.getInOrderCount() + "人付款");
                            mBtnType.setText(goodType == 1 ? "淘宝店铺>" : "京东店铺>");

                        } else {
                            lay_good.setVisibility(View.GONE);
                            tv_title_good.setVisibility(View.GONE);
                            ToastUtils.showShort(bean.getMsg());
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
     * Sends the previewed product to the team, copying each field from dataBean and adding
     * mTeamId, uid and goodType. goodType is read at tap time, so switching the type after the
     * lookup sends the new type with the old product data. A 200 reply posts a MessageEvent with
     * code 24 through EventBusUtil, shows a success toast and pops this fragment. Any other code
     * shows the server's msg and stays on this screen.
     */
    private void insertGood() {
        Map<String, Object> map = new HashMap<>();
        if (dataBean == null) {
            ToastUtils.showShort("商品信息为空");
            return;
        }
        map.put("tid", mTeamId);
        map.put("uid", LoginUtil.getUid());
        map.put("type", goodType);
        map.put("goodsId", dataBean.getGoodsId());
        map.put("goodsName", dataBean.getGoodsName());
        map.put("imgUrl", dataBean.getImgUrl());
        map.put("link", dataBean.getLink());
        map.put("inOrderCount", dataBean.getInOrderCount());
        map.put("price", dataBean.getPrice());

        HomeTwoApiFactory.addGood(map).subscribe(
                new Consumer<SimpleResponse>() {
                    @Override
                    public void accept(SimpleResponse bean) throws Exception {
                        if (bean.code == 200) {
                            EventBusUtil.sendEvent(new MessageEvent(24));
                            ToastUtils.showShort("添加成功");
                            pop();
                        } else {
                            ToastUtils.showShort(bean.msg);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors are only logged: the user sees no message and the fragment stays
                        // open for another attempt.
                        RLog.e(throwable);
                    }
                });
    }

}
