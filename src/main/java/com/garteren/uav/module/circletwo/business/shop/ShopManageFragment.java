/*
 * Builds a team's selling-management screen with a segmented tab bar and a ViewPager of three list
 * pages (products, services, materials), each given the team id from the arguments. If sales
 * counts are passed in, they are appended to the tab titles. Tab taps and page swipes are kept in
 * step through two listeners. The add buttons, the verify and order rows and the right navigation
 * action each open another screen, with the team id wherever the target takes one.
 */
package com.garteren.uav.module.circletwo.business.shop;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.garteren.uav.R;
import com.garteren.uav.adapter.MyFragmentPagerAdapter;
import com.garteren.uav.common.BaseFragment;
import com.garteren.uav.module.WebviewH5Activity;
import com.garteren.uav.module.circletwo.bean.ShopGoodsNumBean;
import com.garteren.uav.module.circletwo.business.shop.server.ServerOrderListFragment;
import com.garteren.uav.module.scan.VerifyFragment;
import com.garteren.uav.widget.NavigationLayout;
import com.rayhahah.rbase.base.RBasePresenter;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 出售管理
 */
public class ShopManageFragment extends BaseFragment implements View.OnClickListener {

    private NavigationLayout mNavigation;
    private String mTeamId;
    private ImageView mImgAddGood;
    private ImageView mImgAddService,mImgAddMaterial;
    private ViewPager viewPager;
    private MyFragmentPagerAdapter mAdapter;
    SegmentTabLayout tabLayout_1;
    /**
     * The three tab titles, indexed to match mFragments. initView may overwrite them with
     * count-suffixed versions, so the adapter and tab bar read the final text.
     */
    private String[] mTitles = {"在售商品", "在售服务", "在售素材"};
    /**
     * Insertion order in initView must match mTitles, because a tab position is used directly as
     * the page index.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<Fragment>();

    /**
     * Creates the fragment with its arguments. The bean may be null, which leaves the plain
     * titles; teamId is passed on to every page and add screen.
     */
    public static ShopManageFragment newInstance(String teamId, ShopGoodsNumBean.DataBean bean) {
        Bundle bundle = new Bundle();
        bundle.putString("teamId", teamId);
        bundle.putSerializable("bean",bean);
        ShopManageFragment fragment = new ShopManageFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
    private LinearLayout lay_verify,lay_order;
    /**
     * Stays null when no bean was passed to newInstance.
     */
    ShopGoodsNumBean.DataBean numBean = null;
    @Override
    protected RBasePresenter getPresenter() {
        // No presenter; this screen only wires views and navigation.
        return null;
    }

    @Override
    protected int setFragmentLayoutRes() {
        return R.layout.fragment_shop_manage;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Requires creation through newInstance, since getArguments() returns null for a fragment
        // built without arguments.
        mTeamId = getArguments().getString("teamId");
        mNavigation = mRootView.findViewById(R.id.navigation);
        numBean = (ShopGoodsNumBean.DataBean) getArguments().getSerializable("bean");
        mNavigation.setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop();
            }
        });
        mNavigation.setRightClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), WebviewH5Activity.class);
                // Opens an in-app web page whose query string carries the team id as tid, passed
                // under the "H5flag" extra.
                intent.putExtra("H5flag","https://m.shop.example/app/shop-more-manage.html?tid="+ mTeamId);
                startActivity(intent);
            }
        });
        mImgAddGood = (ImageView) mRootView.findViewById(R.id.img_add_good);
        lay_verify = (LinearLayout) mRootView.findViewById(R.id.lay_verify);
        lay_order = (LinearLayout) mRootView.findViewById(R.id.lay_order);
        mImgAddService = (ImageView) mRootView.findViewById(R.id.img_add_service);
        mImgAddMaterial = (ImageView) mRootView.findViewById(R.id.img_add_material);
        // All five clickable views share onClick, which dispatches on the view id.
        mImgAddGood.setOnClickListener(this::onClick);
        mImgAddMaterial.setOnClickListener(this::onClick);
        mImgAddService.setOnClickListener(this::onClick);
        lay_verify.setOnClickListener(this::onClick);
        lay_order.setOnClickListener(this::onClick);
        tabLayout_1 = (SegmentTabLayout) mRootView.findViewById(R.id.tl_1);
        // Example: goods = 5 makes the first title "在售商品 5". The titles are rebuilt from literals,
        // so a repeat call does not stack counts.
        if (numBean!=null){
            mTitles[0] = "在售商品 "+numBean.getGoods();
            mTitles[1] = "在售服务 "+numBean.getService();
            mTitles[2] = "在售素材 "+numBean.getMaterial();
        }
        tabLayout_1.setTabData(mTitles);
        mFragments.add(ProductManageFragment.newInstance(mTeamId));
        mFragments.add(ServiceManageFragment.newInstance(mTeamId));
        mFragments.add(MaterialManageFragment.newInstance(mTeamId));
        // Arrays.asList is backed by mTitles, so the adapter sees the titles as they are now,
        // counts included.
        mAdapter = new MyFragmentPagerAdapter(getChildFragmentManager(), Arrays.asList(mTitles), mFragments);
        viewPager = mRootView.findViewById(R.id.vp);
        viewPager.setAdapter(mAdapter);
        // With three pages, a limit of 3 keeps both other pages alive, so switching tabs does not
        // recreate their views.
        viewPager.setOffscreenPageLimit(3);
        // Tab to pager: selecting a segment moves the pager to the same index; reselecting does
        // nothing.
        tabLayout_1.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tabLayout_1.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Override
    public void onClick(View v) {
        // Each branch pushes a new screen; clicks from other view ids fall through and are
        // ignored.
        if (R.id.img_add_good == v.getId()) {
            start(AddGoodsFragment.newInstance(mTeamId));
        } else if (R.id.img_add_material == v.getId()) {
            start(AddMaterialFragment.newInstance(mTeamId));
        } else if (R.id.img_add_service == v.getId()) {
            start(AddServiceFragment.newInstance(mTeamId));
        } else if (R.id.lay_verify == v.getId()) {
            // VerifyFragment is the only target created without the team id.
            start(new VerifyFragment());
        } else if (R.id.lay_order == v.getId()) {
            start(ServerOrderListFragment.newInstance(mTeamId));
        }
    }
}
