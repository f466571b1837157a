/*
 * Lists the goods of one category for one store in a two-column grid, with pull-to-refresh and
 * load-more paging. The category id and store sid come from the arguments, and getFirstData sends
 * both with each page request. The page field is shared by the refresh, load-more and response
 * handlers. Tapping an item's content view opens a detail screen chosen by the item's type.
 */
package com.garteren.uav.module.shop.business.client;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garteren.uav.R;
import com.garteren.uav.common.BaseFragment;
import com.garteren.uav.module.circletwo.adapter.ProductListAdapter;
import com.garteren.uav.module.circletwo.bean.ServiceListBean;
import com.garteren.uav.module.hometwo.api.HomeTwoApiFactory;
import com.garteren.uav.util.IntentUtil;
import com.rayhahah.rbase.base.RBasePresenter;
import com.rayhahah.rbase.utils.useful.RLog;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

public class CilentGoodListFragment extends BaseFragment {
	private RecyclerView mRlProduction;
	private ProductListAdapter homeFirstAdapter;
	private SwipeRefreshLayout refreshLayout;
	/**
	 * Number of the last page taken into the list. It starts at 1 and is raised only when a later
	 * page arrives with data.
	 */
	private int page = 1;

	private String mTeamId, sid;

	/**
	 * tid is stored under "id" and later sent as gt_id, and id is stored under "sid".
	 */
	public static CilentGoodListFragment newInstance(String tid,String id) {
		Bundle intent = new Bundle();
		intent.putString("id", tid);
		intent.putString("sid", id);
		CilentGoodListFragment fragment = new CilentGoodListFragment();
		fragment.setArguments(intent);
		return fragment;
	}

	@Override
	protected int setFragmentLayoutRes() {
		return R.layout.fragment_recycleview_notitle_with_margin_top_left;
	}

	@Override
	protected RBasePresenter getPresenter() {
		return null;
	}

	@Override
	public void initView(Bundle savedInstanceState) {
		mTeamId = getArguments().getString("id");
		sid = getArguments().getString("sid");
		mRlProduction = mRootView.findViewById(R.id.recyclerView);
		homeFirstAdapter = new ProductListAdapter();
		// mLayoutStatusView is not declared in this class. It must be assigned here because the
		// responses call showContent and showEmpty on it.
		mLayoutStatusView = mRootView.findViewById(R.id.multipleStatusView);
		mRlProduction.setAdapter(homeFirstAdapter);
		refreshLayout = mRootView.findViewById(R.id.refreshLayout);
		mRlProduction.setLayoutManager(new GridLayoutManager(getActivity(), 2));
		// The listener only asks for page + 1 and does not move page. A failed request therefore
		// repeats the same page number on the next try.
		homeFirstAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
			@Override
			public void onLoadMoreRequested() {
				getFirstData(page + 1);
			}
		}, mRlProduction);
		refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// Resetting page before reloading means the next load-more asks for page 2 again,
				// and the page-1 reply replaces the list.
				page = 1;
				getFirstData(page);
			}
		});
		homeFirstAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
			@Override
			public void onItemChildClick(BaseQuickAdapter adapter1, View view, int i) {

				ServiceListBean.DataBean bean = homeFirstAdapter.getData().get(i);
				switch (view.getId()) {
					case R.id.content:

						// Type 3 opens the goods detail by gid. Any other type opens the material
						// detail with gid and video_id.
						if (homeFirstAdapter.getData().get(i).getType() == 3)
							IntentUtil.goGoodDetail(getActivity(), String.valueOf(homeFirstAdapter.getData().get(i).getGid()));
						else
							IntentUtil.goMaterialDetail(getActivity(), String.valueOf(homeFirstAdapter.getData().get(i).getGid()), homeFirstAdapter.getData().get(i).getVideo_id());
						break;

					default:
						break;
				}
			}
		});
	}


	@Override
	public void onLazyInitView(Bundle savedInstanceState) {
		super.onLazyInitView(savedInstanceState);
		// page is still 1 on the first lazy load, so this fills the list rather than appending.
		getFirstData(page);
	}

	/**
	 * A pageNum of 1 replaces the adapter data, and anything higher appends to it.
	 */
	private void getFirstData(int pageNum) {
		Map<String, Object> map = new HashMap<>();
		map.put("page", pageNum);
		map.put("gt_id", mTeamId);
		map.put("sid",sid);
		HomeTwoApiFactory.getCientGoods(map).subscribe(new Consumer<ServiceListBean>() {
			@Override
			public void accept(ServiceListBean data) throws Exception {
				// The content view is shown and the refresh spinner stopped before the code is
				// checked, so both happen for every reply.
				mLayoutStatusView.showContent();
				refreshLayout.setRefreshing(false);
				if (data.getCode() == 200) {
					if (data.getData() != null) {
						// Example: with page at 2, load-more asks for 3. A 200 reply with data
						// sets page to 3, appends the items and ends the loading footer.
						if (pageNum > 1) {
							page += 1;
							homeFirstAdapter.addData(data.getData());
							homeFirstAdapter.loadMoreComplete();
						} else {
							homeFirstAdapter.setNewData(data.getData());
						}
					} else {
						// A null data list ends load-more, whatever page was asked for.
						homeFirstAdapter.loadMoreEnd();
					}
				} else {
					// A code other than 200 shows the empty view on page 1, but on later pages it
					// only ends load-more and keeps the items already loaded.
					if (pageNum == 1) {
						mLayoutStatusView.showEmpty();
					} else {
						homeFirstAdapter.loadMoreEnd();
					}
				}
			}
		}, new Consumer<Throwable>() {
			@Override
			public void accept(Throwable throwable) throws Exception {
				RLog.e(throwable);
				refreshLayout.setRefreshing(false);
				// For page 1 a failure only stops the spinner. For later pages it marks the footer
				// as failed, so the user can retry the same page.
				if (pageNum > 1) {
					homeFirstAdapter.loadMoreFail();
				}
			}
		});
	}


}
