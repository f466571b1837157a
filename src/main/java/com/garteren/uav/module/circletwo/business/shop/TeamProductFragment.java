/*
 * Team showcase screen: a header with the team's avatar, background, name and total item count,
 * above four tabs of the team's listings. initView registers with the event bus, reads the team id
 * and member state, and shows the manage entry only for state 3. It also installs the toolbar as
 * the host BaseActivity's action bar and builds the four child pages. getTeamGoodsCount fills the
 * header on lazy init, and again whenever an event with code 24 arrives. Its response is kept in
 * numBean and handed to ShopManageFragment when the manage entry is tapped. onDestroyView undoes
 * the bus registration.
 */
package com.garteren.uav.module.circletwo.business.shop;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.garteren.uav.R;
import com.garteren.uav.adapter.MyFragmentPagerAdapter;
import com.garteren.uav.bean.MessageEvent;
import com.garteren.uav.common.BaseActivity;
import com.garteren.uav.common.BaseFragment;
import com.garteren.uav.module.circletwo.bean.ShopGoodsNumBean;
import com.garteren.uav.module.mine.api.MineApiFactory;
import com.garteren.uav.util.EventBusUtil;
import com.garteren.uav.util.GlideUtil;
import com.garteren.uav.util.Utils;
import com.garteren.uav.widget.NiceImageView;
import com.rayhahah.rbase.base.RBasePresenter;
import com.rayhahah.rbase.utils.base.ToastUtils;
import com.rayhahah.rbase.utils.useful.RLog;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 团队商品橱窗
 */
public class TeamProductFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Matched by position to the four entries of fragment_list.
     */
    private String[] titles = {"全部", "商品", "服务", "素材"};
    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;
    private ArrayList<Fragment> fragment_list = new ArrayList<>();
    private MyFragmentPagerAdapter adapter;
    /**
     * Replaced in initView by the "id" argument; sent as tid in every count request and passed to
     * each child page.
     */
    private String teamId = "";
    private TextView tvManage;
    private Toolbar toolbar;
    private NiceImageView mImgHead;
    private TextView mTvTitle,mTvName,mTvInfo;
    private ImageView mImgLeft,mImgBg;
    /**
     * Member state from the "state" argument, defaulting to 0; only 3 shows the manage entry.
     */
    private int memState = 0;
    /**
     *
     * @param teamId 团队id
     * @param id     成员状态，为 3 时显示管理入口
     */
    public static TeamProductFragment newInstance(String teamId , int id) {
        Bundle bundle = new Bundle();
        bundle.putString("id", teamId);
        bundle.putInt("state",id);
        TeamProductFragment fragment = new TeamProductFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
    /**
     * The back image finishes the whole host activity instead of popping this fragment. The manage
     * entry passes the latest count bean, which is still null if it is tapped before the first
     * response, so the manage screen then shows titles without numbers.
     */
    @Override
    public void onClick(View v) {
        if(R.id.img_left==v.getId()){
            getActivity().finish();
        }else if (R.id.tv_manage==v.getId()){
            start(ShopManageFragment.newInstance(teamId,numBean));
        }
    }
    /**
     * Latest count data, assigned on every response before its code is checked.
     */
    private ShopGoodsNumBean.DataBean numBean = null;

    @Override
    protected RBasePresenter getPresenter() {
        return null;
    }

    @Override
    protected int setFragmentLayoutRes() {
        return R.layout.fragment_product_detail;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Paired with the unregister in onDestroyView, so isLogin receives events only while the
        // view exists.
        EventBusUtil.register(this);
        teamId =getArguments().getString("id");
        mImgBg=mRootView.findViewById(R.id.img_bg);
        memState=getArguments().getInt("state",0);
        mImgLeft = mRootView.findViewById(R.id.img_left);
        mImgLeft.setOnClickListener(this::onClick);
        tvManage = mRootView.findViewById(R.id.tv_manage);
        if (memState==3){
            tvManage.setVisibility(View.VISIBLE);
        }else {
            tvManage.setVisibility(View.GONE);
        }
        tvManage.setOnClickListener(this::onClick);
        toolbar = mRootView.findViewById(R.id.toolbar);
        // The cast needs the host to be a BaseActivity; the toolbar then serves as its action bar
        // with the up arrow shown.
        BaseActivity baseActivity = (BaseActivity) getActivity();
        baseActivity.setSupportActionBar(toolbar);
        baseActivity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        tabLayout = mRootView.findViewById(R.id.tableLayout);
        viewPager = mRootView.findViewById(R.id.vp);
        mTvTitle = mRootView.findViewById(R.id.tv_title);
        mImgHead = mRootView.findViewById(R.id.img_head);
        mTvName = mRootView.findViewById(R.id.tv_name);
        mTvInfo = mRootView.findViewById(R.id.tv_info);
        // Pages are ProductListFragment, ThirdListFragment and two MaterilListFragment pages that
        // differ only in their second argument, "1" or "2".
        fragment_list.add(ProductListFragment.newInstance(teamId));
        fragment_list.add(ThirdListFragment.newInstance(teamId));
        fragment_list.add(MaterilListFragment.newInstance(teamId, "1"));
        fragment_list.add(MaterilListFragment.newInstance(teamId, "2"));
        adapter = new MyFragmentPagerAdapter(getChildFragmentManager(), Arrays.asList(titles), fragment_list);
        viewPager.setAdapter(adapter);
        // A limit of 4 exceeds the largest distance between any two of the four pages, so none are
        // destroyed on tab changes.
        viewPager.setOffscreenPageLimit(4);
        tabLayout.setViewPager(viewPager);
        // Marks tab 0 as selected, matching the pager's starting page.
        tabLayout.onPageSelected(0);

    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        Map<String,Object> map = new HashMap<>();
        map.put("tid",teamId);
        getTeamGoodsCount(map);
    }
    /**
     * Shared by lazy init and the event handler; the subscription is handed to the base class
     * through addSubscription.
     */
    public void getTeamGoodsCount(Map<String,Object> map) {
        addSubscription(MineApiFactory.getTeamGoodsCount(map).subscribe(new Consumer<ShopGoodsNumBean>() {
            @Override
            public void accept(ShopGoodsNumBean marketBean) throws Exception {
                numBean = marketBean.getData();
                if (marketBean.getCode() == 200) {
                    // The total is the sum of the three counts: 3 goods, 2 materials and 1 service
                    // show "全部商品  6".
                    mTvInfo.setText("全部商品  "+(numBean.getGoods()+numBean.getMaterial()+numBean.getService()));
                    GlideUtil.loadSimple(mContext, numBean.getAvatar(), mImgHead);
                    // When Utils.isNullString reports no background URL, the bundled team_back
                    // drawable is used instead.
                    if (Utils.isNullString(numBean.getBack())){
                        mImgBg.setImageResource(R.drawable.team_back);
                    }else {
                        GlideUtil.loadSimple(mContext, numBean.getBack(), mImgBg);
                    }
                    mTvName.setText(numBean.getNickname()+"的商品橱窗");
                } else {
                    // A non-200 code only shows the server's message; the header keeps its
                    // previous content.
                    ToastUtils.showShort(marketBean.getMsg());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Failures are only logged, so the header and numBean stay as they were.
                RLog.e(throwable);
            }
        }));
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusUtil.unregister(this);
    }
    /**
     * Runs on the main thread, so header views can be updated directly; code 24 reloads the counts
     * and other codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void isLogin(MessageEvent messageEvent) {
        if (24==(messageEvent.getCode())){
            Map<String,Object> map = new HashMap<>();
            map.put("tid",teamId);
            getTeamGoodsCount(map);
        }
    }
}
