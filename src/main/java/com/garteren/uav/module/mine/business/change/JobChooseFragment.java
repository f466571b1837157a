/*
 * Shows a pull-to-refresh list of jobs fetched from the wheel-data API with type "job", and hands
 * the tapped job back to the fragment that opened it. Loading runs once on lazy init and again on
 * each pull-down; both go through getJob. getJob ends the refresh indicator on success and failure
 * alike, and replaces the adapter's whole data set on a 200 reply. A tap packs the item's name and
 * id into a RESULT_OK bundle and pops back.
 */
package com.garteren.uav.module.mine.business.change;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garteren.uav.R;
import com.garteren.uav.bean.WheelBean;
import com.garteren.uav.common.BaseFragment;
import com.garteren.uav.module.circletwo.api.CircleTwoApiFactory;
import com.garteren.uav.module.circletwo.bean.TypeBean;
import com.garteren.uav.module.mine.adapter.JobAdapter;
import com.garteren.uav.util.Utils;
import com.garteren.uav.widget.MyRecycleViewDivider;
import com.garteren.uav.widget.NavigationLayout;
import com.rayhahah.rbase.base.RBasePresenter;
import com.rayhahah.rbase.utils.base.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.functions.Consumer;

public class JobChooseFragment extends BaseFragment implements View.OnClickListener {


    private NavigationLayout mNavigation;
    private RecyclerView mDongtaiList;
    private SmartRefreshLayout mRefreshLayout;
    private JobAdapter mDateAdapter;

    /**
     * Takes no arguments; the empty Bundle just gives the fragment non-null arguments.
     */
    public static JobChooseFragment newInstance() {
        Bundle args = new Bundle();
        JobChooseFragment fragment = new JobChooseFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int setFragmentLayoutRes() {
        return R.layout.msg_recyclerview;
    }

    @Override
    protected RBasePresenter getPresenter() {
        return null;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mRefreshLayout = mRootView.findViewById(R.id.mRefreshLayout);
        mLayoutStatusView = mRootView.findViewById(R.id.multipleStatusView);
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        // Only pull-down refresh is used: the job list arrives in one request with no paging, so
        // load-more is turned off.
        mRefreshLayout.setEnableLoadmore(false);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getJob();
            }
        });
        mDongtaiList = mRootView.findViewById(R.id.recyclerView);
        // The divider height is 0.5dp converted to pixels through Utils.dip2px, drawn in the line
        // colour.
        mDongtaiList.addItemDecoration(new MyRecycleViewDivider(getActivity(), LinearLayoutManager.VERTICAL, Utils.dip2px(getActivity(), 0.5f), R.color.line_color));
        mDateAdapter = new JobAdapter();
        mDongtaiList.setAdapter(mDateAdapter);
        mNavigation = mRootView.findViewById(R.id.navigation);
        mNavigation.setTitle("职业");
        mNavigation.setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pop();
            }
        });
        mDateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // Items are cast to WheelBean. The name goes under "data", and u_id, converted
                // with String.valueOf, goes under "id".
                bundle.putString("data", ((WheelBean) mDateAdapter.getData().get(position)).name);
                bundle.putString("id", String.valueOf(((WheelBean) mDateAdapter.getData().get(position)).u_id));
                // The result is set before pop(), so it is already attached when this fragment
                // leaves the stack.
                setFragmentResult(RESULT_OK, bundle);
                pop();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // getJob's callbacks touch mRefreshLayout and mDateAdapter, so those must already be set
        // up when this first load runs.
        getJob();
    }

    void getJob() {
        addSubscription(CircleTwoApiFactory.getWheelData("job").subscribe(new Consumer<TypeBean>() {
            @Override
            public void accept(TypeBean typeBean) throws Exception {
                // finishRefresh runs on both the success and error paths, including the lazy-init
                // load where no pull was made, so the header never stays in its refreshing state
                // after a reply.
                mRefreshLayout.finishRefresh();
                if (typeBean.getCode() == 200) {
                    // replaceData swaps the entire list, so repeated refreshes do not append
                    // duplicate jobs.
                    mDateAdapter.replaceData(typeBean.getData());
                } else {
                    // Any non-200 code gets the same generic failure toast; the server message is
                    // not shown.
                    ToastUtils.showShort("加载失败");
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                mRefreshLayout.finishRefresh();
                ToastUtils.showShort("加载失败");
            }
        }));
    }
}
