/*
 * Runs keyword searches through HomeTwoApiFactory.searchInfo and shows paged results in a
 * NewsAdapter; tapping a row opens that article's detail. Query text arrives in an EventBus event
 * with code 17. The radio group picks the order value (rb_time 2, rb_hot 3, rb_rec 1), and each
 * change reruns the search from page 1. Load-more requests page + 1 with the same text and order,
 * and page advances only on a non-empty later page. The EventBus registration in initView is
 * removed in onDestroyView.
 */
package com.garteren.uav.module.hometwo.business.search;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garteren.uav.R;
import com.garteren.uav.bean.MessageEvent;
import com.garteren.uav.common.BaseFragment;
import com.garteren.uav.module.hometwo.api.HomeTwoApiFactory;
import com.garteren.uav.module.infomation.adapter.NewsAdapter;
import com.garteren.uav.module.infomation.bean.InfoListBean;
import com.garteren.uav.util.EventBusUtil;
import com.garteren.uav.util.IntentUtil;
import com.garteren.uav.util.Utils;
import com.garteren.uav.widget.MultipleStatusView;
import com.rayhahah.rbase.base.RBasePresenter;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchInfoFragment extends BaseFragment {
    private RecyclerView rl_result;
    /**
     * Holds a NewsAdapter; each row's getArtid value is passed to the detail screen.
     */
    private NewsAdapter flyListAdapter;

    private int page = 1;
    private String text = "";
    private RadioGroup rg_filter;
    /**
     * Sent as "order". It starts at 2, the rb_time value, and the current value is used for every
     * later page.
     */
    private int order = 2;

    /**
     * 获取要绑定的Presenter
     *
     * @return RBasePresenter
     */
    @Override
    protected RBasePresenter getPresenter() {
        return null;
    }

    /**
     * 获取要绑定的布局Id
     *
     * @return layoutId
     */
    @Override
    protected int setFragmentLayoutRes() {
        return R.layout.act_search_filter;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        EventBusUtil.register(this);
        mLayoutStatusView = (MultipleStatusView) mRootView.findViewById(R.id.multipleStatusView);
        rl_result = mRootView.findViewById(R.id.recyclerView);
        rg_filter = mRootView.findViewById(R.id.rg_filter);

        flyListAdapter = new NewsAdapter();
        rl_result.setAdapter(flyListAdapter);
        rg_filter.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // An id matching none of the three buttons leaves order unchanged but still reruns
                // the search.
                if (i == R.id.rb_time) {//最新
                    order = 2;
                } else if (i == R.id.rb_hot) {//热榜
                    order = 3;

                } else if (i == R.id.rb_rec) {//推荐
                    order = 1;
                }
                // Any filter change restarts from page 1 with the current text; with no text yet,
                // nothing is sent.
                search();

            }
        });
        flyListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                search(text, page + 1);
            }
        }, rl_result);

        flyListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                IntentUtil.goArticleDetail(getActivity(), String.valueOf(flyListAdapter.getData().get(position).getArtid()));
            }
        });
    }

    private void search() {
        page = 1;
        search(text, 1);
    }

    private void search(String s, final int pageNum) {
        Map<String, Object> map = new HashMap<>();
        if (Utils.isNullString(s)) {
            return;
        }
        // No uid is sent here; the request carries only the page, the search text and the current
        // order.
        map.put("page", pageNum);
        map.put("search", s);
        map.put("order", order);
        addSubscription(HomeTwoApiFactory.searchInfo(map).subscribe(new Consumer<InfoListBean>() {
            @Override
            public void accept(InfoListBean communityDetailBean) throws Exception {
                mLayoutStatusView.showContent();
                if (communityDetailBean.getCode() == 200) {
                    if (communityDetailBean.getData() != null && communityDetailBean.getData().size() > 0) {
                        if (pageNum > 1) {
                            page++;
                            flyListAdapter.addData(communityDetailBean.getData());
                            flyListAdapter.loadMoreComplete();
                        } else {
                            flyListAdapter.setNewData(communityDetailBean.getData());
                        }
                    } else {
                        // Example: a query with no hits clears the old rows on page 1, shows the
                        // empty state and ends load-more.
                        if (pageNum == 1) {
                            flyListAdapter.setNewData(null);
                            mLayoutStatusView.showEmpty();
                        }
                        flyListAdapter.loadMoreEnd();
                    }
                } else {
                    if (pageNum == 1) {
                        mLayoutStatusView.showEmpty();
                    } else {
                        flyListAdapter.loadMoreEnd();
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Log.i("RCrashHandler", "accept: " + throwable);
                // A failed first page shows the error state; a failed later page only marks
                // load-more as failed so it can be retried.
                if (pageNum > 1) {
                    flyListAdapter.loadMoreFail();
                } else {
                    mLayoutStatusView.showError();
                }
            }
        }));

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusUtil.unregister(this);
    }

    /**
     * Only code 17 is handled, and its data must be the query String because it is cast without a
     * check.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void isLogin(MessageEvent bean) {
        switch (bean.getCode()) {
            case 17:
                text = (String) bean.getData();
                search();
                break;

        }
    }

}
