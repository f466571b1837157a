/*
 * Shows a store's goods split into category tabs, using the id and title passed through
 * newInstance. initView reads the arguments, sets the title bar and finds the tab strip and
 * ViewPager. onLazyInitView then requests the category list for sid, so initView must run first.
 * The reply builds one CilentGoodListFragment page per tab, plus a leading "全部商品" page, and binds
 * the pager to the tab strip.
 */
package com.garteren.uav.module.shop.business.client;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.garteren.uav.R;
import com.garteren.uav.adapter.MyFragmentPagerAdapter;
import com.garteren.uav.common.BaseFragment;
import com.garteren.uav.module.mine.api.MineApiFactory;
import com.garteren.uav.module.shop.bean.CilentTypeBean;
import com.garteren.uav.widget.flow.NavigationNoMargin;
import com.rayhahah.rbase.base.RBasePresenter;
import com.rayhahah.rbase.utils.base.ToastUtils;
import com.rayhahah.rbase.utils.useful.RLog;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AllGoodsFragment extends BaseFragment implements View.OnClickListener {
	private ViewPager viewPager;
	private ArrayList<Fragment> fragment_list = new ArrayList<>();
	private List<String> titles = new ArrayList<>();
	private SlidingTabLayout tabLayout;
	private MyFragmentPagerAdapter adapter;
	private NavigationNoMargin navigationNoMargin;

	private String sid;

	/**
	 * initView reads the arguments back under the keys "id" and "title", so the keys here must
	 * match those reads.
	 */
	public static AllGoodsFragment newInstance(String id, String title) {
		Bundle intent = new Bundle();
		intent.putString("id", id);
		intent.putString("title", title);
		AllGoodsFragment fragment = new AllGoodsFragment();
		fragment.setArguments(intent);
		return fragment;
	}

	@Override
	protected int setFragmentLayoutRes() {
		return R.layout.fragment_product_detail;
	}

	@Override
	protected RBasePresenter getPresenter() {
		return null;
	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.img_left:
				getActivity().finish();
				break;
		}
	}

	@Override
	public void initView(Bundle savedInstanceState) {
		// sid is kept in a field because onLazyInitView sends it as the category request's "sid"
		// and every child page is built with it.
		sid = getArguments().getString("id");
		navigationNoMargin = mRootView.findViewById(R.id.navigation);
		navigationNoMargin.setTitle(getArguments().getString("title"));
		// The title bar's left button calls pop() rather than going through this class's onClick.
		navigationNoMargin.setLeftClick(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				pop();
			}
		});
		tabLayout = (SlidingTabLayout) mRootView.findViewById(R.id.tableLayout);
		viewPager = (ViewPager)mRootView.findViewById(R.id.vp);
	}

	@Override
	public void onLazyInitView(Bundle savedInstanceState) {
		super.onLazyInitView(savedInstanceState);


		Map<String, Object> map = new HashMap<>();
		map.put("sid",sid);
		getTeamGoodsCount(map);
	}

	public void getTeamGoodsCount(Map<String, Object> map) {
		// The request is registered through addSubscription. A code other than 200 only shows the
		// server message as a toast, and a thrown error is only logged, so in both cases no pages
		// are built.
		addSubscription(MineApiFactory.getClientType(map).subscribe(new Consumer<CilentTypeBean>() {
			@Override
			public void accept(CilentTypeBean cilentTypeBean) throws Exception {
				if (cilentTypeBean.getCode() == 200) {
					titles.clear();
					titles.add("全部商品");
					// 创建Fragment并且给它的viewPager配适配器
					fragment_list.add(CilentGoodListFragment.newInstance("0",sid));
					for (int i = 0; i < cilentTypeBean.getData().size(); i++) {
						titles.add(cilentTypeBean.getData().get(i).getName());
						fragment_list.add(CilentGoodListFragment.newInstance(String
								.valueOf(cilentTypeBean.getData().get(i).getGt_id()),sid));
					}
					adapter = new MyFragmentPagerAdapter(getChildFragmentManager(), titles, fragment_list);
					viewPager.setAdapter(adapter);
					// The limit is the category count, one less than the page count. With 3
					// categories there are 4 pages, and a limit of 3 keeps pages 1 to 3 alive
					// beside page 0.
					viewPager.setOffscreenPageLimit(cilentTypeBean.getData().size());
					tabLayout.setViewPager(viewPager);//与ViewPager绑定
					// Marks the first tab as selected to match the pager's starting page.
					tabLayout.onPageSelected(0);
				} else {
					ToastUtils.showShort(cilentTypeBean.getMsg());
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
