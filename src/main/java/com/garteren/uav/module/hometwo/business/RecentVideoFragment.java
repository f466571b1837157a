/*
 * Shows a paged, pull-to-refresh list of video items from HomeTwoApiFactory.getVideoList, filtered
 * by an integer type and an optional sign passed to newInstance. initView reads both from the
 * arguments and wires the adapter, load-more and refresh. onLazyInitView then issues the first
 * request. Every fetch runs through getFirstData, which shares the page counter with the callbacks
 * and tags every returned item with 16 before adding it. It also chooses between replacing,
 * appending, ending load-more or showing the empty state from the page number and response code.
 */
package com.garteren.uav.module.hometwo.business;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garteren.uav.R;
import com.garteren.uav.common.BaseFragment;
import com.garteren.uav.module.hometwo.adapter.HomeTwoAdapter;
import com.garteren.uav.module.hometwo.api.HomeTwoApiFactory;
import com.garteren.uav.module.hometwo.bean.HomeListBean;
import com.garteren.uav.module.hometwo.bean.ImgListBean;
import com.garteren.uav.util.IntentUtil;
import com.garteren.uav.util.Utils;
import com.garteren.uav.widget.MultipleStatusView;
import com.rayhahah.rbase.base.RBasePresenter;
import com.rayhahah.rbase.utils.useful.RLog;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecentVideoFragment extends BaseFragment {

    private RecyclerView recyclerView;
    private HomeTwoAdapter homeMoreAdapter;
    private int type;
    /**
     * Page most recently merged. It moves forward only after a later page returns rows, and a
     * pull-to-refresh puts it back to 1.
     */
    private int page = 1;
    private SwipeRefreshLayout refreshLayout = null;
    private String sign = "";

    public static RecentVideoFragment newInstance(int type, String sign) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("sign", sign);
        RecentVideoFragment fragment = new RecentVideoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected RBasePresenter getPresenter() {
        return null;
    }

    @Override
    protected int setFragmentLayoutRes() {
        return R.layout.fragment_recycleview_notitle;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Depends on newInstance having set the arguments; otherwise getArguments() returns null
        // and this throws.
        type = getArguments().getInt("type");
        sign = getArguments().getString("sign");
        recyclerView = mRootView.findViewById(R.id.recyclerView);
        refreshLayout = mRootView.findViewById(R.id.refreshLayout);
        mLayoutStatusView = mRootView.findViewById(R.id.multipleStatusView);

        homeMoreAdapter = new HomeTwoAdapter();
        recyclerView.setAdapter(homeMoreAdapter);

        homeMoreAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the video detail for the artid of the tapped row.
                IntentUtil.goVideoDetail(getActivity(), homeMoreAdapter.getData().get(position).getArtid());
            }
        });

        homeMoreAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The counter is not advanced here; if the request fails or returns nothing, the
                // following load-more asks for the same page again.
                getFirstData(page + 1);
            }
        }, recyclerView);

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Setting page to 1 first makes the reply replace the list instead of appending to
                // it.
                page = 1;
                getFirstData(page);
            }
        });
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The first request starts without switching the status view to loading; it changes once a
        // reply or error comes back.
        getFirstData(page);
    }

    /**
     * One fetch path for first load, refresh and load-more; pageNum above 1 means append, 1 means
     * replace.
     */
    private void getFirstData(final int pageNum) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", pageNum);
        map.put("type", type);
        // The l_id parameter is added only when Utils.isNullString returns false for sign.
        if (!Utils.isNullString(sign))
            map.put("l_id", sign);
        addSubscription(HomeTwoApiFactory.getVideoList(map)
                .subscribe(new Consumer<ImgListBean>() {
                               @Override
                               public void accept(ImgListBean bean) throws Exception {
                                   mLayoutStatusView.showContent();
                                   refreshLayout.setRefreshing(false);
                                   if (bean.getCode() == 200) {
                                      if (bean.getData() != null&& bean.getData().size()>0) {
                                           // Example: page is 3, load-more requests 4; a non-empty
                                           // reply makes page 4 and appends the rows, so the next
                                           // request is 5.
                                           if (pageNum > 1) {
                                               ++page;
                                               List<HomeListBean> list = new ArrayList<>();

                                               for (HomeListBean oneBean : bean.getData()) {
                                                   // Rows are tagged 16 here, while RecentPicFragment
                                                   // tags rows for the same adapter class with 17.
                                                   oneBean.setType(16);
                                                   list.add(oneBean);
                                               }
                                               homeMoreAdapter.addData(list);
                                               homeMoreAdapter.loadMoreComplete();
                                           } else {
                                               List<HomeListBean> list = new ArrayList<>();
                                               for (HomeListBean oneBean : bean.getData()) {
                                                   oneBean.setType(16);
                                                   list.add(oneBean);
                                               }
                                               // On page 1 setNewData replaces every row shown
                                               // before.
                                               homeMoreAdapter.setNewData(list);
                                           }
                                       } else {
                                           // A null or empty data list ends load-more whatever the
                                           // page; a page-1 reply like this leaves the status view
                                           // on content with the adapter unchanged.
                                           homeMoreAdapter.loadMoreEnd();
                                       }

                                   } else {
                                       // A non-200 code shows the empty state only for page 1; on
                                       // later pages existing rows remain and load-more is ended.
                                       if (pageNum == 1) {
                                           mLayoutStatusView.showEmpty();
                                       } else {
                                           homeMoreAdapter.loadMoreEnd();
                                       }
                                   }
                               }

                           }
                        , new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                RLog.e(throwable);
                                refreshLayout.setRefreshing(false);
                                // An error on page 1 always shows the empty state, hiding any rows
                                // from before; on later pages load-more is marked failed.
                                if (pageNum == 1) {
                                    mLayoutStatusView.showEmpty();
                                } else {
                                    homeMoreAdapter.loadMoreFail();
                                }
                            }
                        }));
    }


}
