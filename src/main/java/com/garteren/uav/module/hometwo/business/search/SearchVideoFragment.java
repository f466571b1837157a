/*
 * Searches results of type "1" page by page and opens the video detail for a tapped row. A code-17
 * bus event sets the text, and the radio group sets order. Each of these calls search(), which
 * resets page to 1. Load-more asks for page + 1, and the field is bumped only after a non-empty
 * later page arrives. Like its sibling tabs it registers on EventBus in initView and unregisters
 * in onDestroyView.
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
import com.garteren.uav.module.hometwo.adapter.HomeSearchAdapter;
import com.garteren.uav.module.hometwo.api.HomeTwoApiFactory;
import com.garteren.uav.module.hometwo.bean.HomeListBean;
import com.garteren.uav.module.hometwo.bean.ImgListBean;
import com.garteren.uav.util.EventBusUtil;
import com.garteren.uav.util.IntentUtil;
import com.garteren.uav.util.Utils;
import com.rayhahah.rbase.base.RBasePresenter;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchVideoFragment extends BaseFragment {
    private RecyclerView rl_result;
    private HomeSearchAdapter flyListAdapter;
    /**
     * Count of pages shown; set back to 1 by search() before each fresh query.
     */
    private int page = 1;
    private RadioGroup rg_filter;
    private String text = "";
    /**
     * Values map as rb_rec 1, rb_time 2, rb_hot 3; the start value 2 is the rb_time choice.
     */
    private int order = 2;

    @Override
    public void initView(Bundle savedInstanceState) {
        EventBusUtil.register(this);
        mLayoutStatusView = mRootView.findViewById(R.id.multipleStatusView);
        rl_result = mRootView.findViewById(R.id.recyclerView);
        rg_filter = mRootView.findViewById(R.id.rg_filter);
        flyListAdapter = new HomeSearchAdapter();
        rl_result.setAdapter(flyListAdapter);
        rg_filter.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_time) {
                    order = 2;
                } else if (checkedId == R.id.rb_hot) {
                    order = 3;
                } else if (checkedId == R.id.rb_rec) {
                    order = 1;
                }
                search();
            }
        });
        flyListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Example: with page 1 shown this requests 2, and page becomes 2 only if rows come
                // back.
                search(text, page + 1);
            }
        }, rl_result);
        flyListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HomeListBean item = ((HomeSearchAdapter) adapter).getData().get(position);
                IntentUtil.goVideoDetail(getActivity(), item.getArtid());
            }
        });
    }

    private void search() {
        page = 1;
        search(text, page);
    }


    /**
     * The page argument shadows the field; the callbacks read the requested number, and
     * SearchVideoFragment.this.page the loaded one.
     */
    private void search(String s, int page) {
        if (Utils.isNullString(s))
            return;
        Map<String, Object> map = new HashMap<>();
        // Type "1" selects this tab's results.
        map.put("type", "1");
        map.put("page", page);
        map.put("search", s);
        map.put("order", order);
        addSubscription(HomeTwoApiFactory.searchVideo(map).subscribe(new Consumer<ImgListBean>() {
            @Override
            public void accept(ImgListBean imgListBean) throws Exception {
                mLayoutStatusView.showContent();
                if (imgListBean.getCode() == 200) {
                    if (imgListBean.getData() != null && imgListBean.getData().size() > 0) {
                        // A first page replaces the list through setNewData, while later pages are
                        // appended and confirm the load-more.
                        if (page > 1) {
                            SearchVideoFragment.this.page++;
                            flyListAdapter.addData(imgListBean.getData());
                            flyListAdapter.loadMoreComplete();
                        } else flyListAdapter.setNewData(imgListBean.getData());
                    } else {
                        if (page == 1) {
                            // Clears rows from a previous search so the empty view is not shown
                            // over stale items.
                            flyListAdapter.setNewData(null);
                            mLayoutStatusView.showEmpty();
                        } else flyListAdapter.loadMoreEnd();
                    }
                } else {
                    // Non-200 responses are treated like no data: the empty view on page 1,
                    // load-more ended otherwise.
                    if (page == 1) mLayoutStatusView.showEmpty();
                    else flyListAdapter.loadMoreEnd();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Log.i("RCrashHandler", "accept: " + throwable);
                // A failed first page changes neither the list nor the status view; only a failed
                // later page is reported to the adapter.
                if (page > 1) {
                    flyListAdapter.loadMoreFail();
                }
            }
        }));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusUtil.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void isLogin(MessageEvent event) {
        switch (event.getCode()) {
            case 17:
                // Replaces the text with the event's String data and reloads from page 1.
                text = (String) event.getData();
                search();
                break;
        }
    }

    @Override
    protected int setFragmentLayoutRes() {
        return R.layout.act_search_filter;
    }

    @Override
    protected RBasePresenter getPresenter() {
        return null;
    }
}
