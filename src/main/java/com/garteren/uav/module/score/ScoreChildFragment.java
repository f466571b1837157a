/*
 * Lists score records in a RecyclerView with pull-to-refresh and load-more. The first lazy load, a
 * refresh and a load-more request all call getAllList. Each call replaces the adapter's contents
 * with six default ImgArrBean items, so the list shown does not depend on the page number passed
 * in.
 */
package com.garteren.uav.module.score;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garteren.uav.R;
import com.garteren.uav.common.BaseFragment;
import com.garteren.uav.module.hometwo.bean.ImgArrBean;
import com.garteren.uav.module.score.adapter.ScoreRecordAdapter;
import com.garteren.uav.util.Utils;
import com.garteren.uav.widget.MultipleStatusView;
import com.garteren.uav.widget.MyRecycleViewDivider;
import com.rayhahah.rbase.base.RBasePresenter;

import java.util.ArrayList;
import java.util.List;

public class ScoreChildFragment extends BaseFragment {
    private static final String TAG = "InfoAllFragment";
    private SwipeRefreshLayout refreshLayout = null;
    private RecyclerView mRlFly;
    private ScoreRecordAdapter newsListAdapter;
    /**
     * Page counter. It is reset to 1 on the first load and on refresh; load-more passes page + 1
     * without storing it.
     */
    private int page = 1;

    @Override
    protected RBasePresenter getPresenter() {
        return null;
    }

    public static ScoreChildFragment newInstance() {

        Bundle args = new Bundle();

        ScoreChildFragment fragment = new ScoreChildFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int setFragmentLayoutRes() {
        return R.layout.fragment_recycleview_notitle;
    }


    @Override
    public void initView(final Bundle savedInstanceState) {

        mRlFly = (RecyclerView) mRootView.findViewById(R.id.recyclerView);
        refreshLayout = (SwipeRefreshLayout) mRootView.findViewById(R.id.refreshLayout);
        // Assigns the status view field that the base class declares.
        mLayoutStatusView = (MultipleStatusView) mRootView.findViewById(R.id.multipleStatusView);

        newsListAdapter = new ScoreRecordAdapter();
        mRlFly.setAdapter(newsListAdapter);
        // A divider one dp thick, in line_color, is drawn between rows of the vertical list.
        mRlFly.addItemDecoration(new MyRecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, Utils.dp2px(1), R.color.line_color));
        // Load-more is attached to mRlFly. Its callback requests the page after the current one.
        newsListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getAllList(page + 1);
            }
        }, mRlFly);

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts from page 1 before reloading.
                page = 1;
                getAllList(page);
            }
        });

    }

    @Override
    public void onLazyInitView(final Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        page = 1;
        getAllList(page);
    }

    /**
     * Builds six new ImgArrBean objects and swaps them in with replaceData, dropping any rows
     * already shown. The page argument is not read.
     */
    void getAllList(int page) {
        List<ImgArrBean> list = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            list.add(new ImgArrBean());
        }
        newsListAdapter.replaceData(list);
    }


}
