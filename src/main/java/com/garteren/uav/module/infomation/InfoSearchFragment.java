/*
 * Search screen for news articles: submitting a query with the keyboard's search action, or
 * changing the sort radio button, requests page 1 from the search API and replaces the list, and
 * scrolling to the end requests the next page and appends it. The `page` and `order` fields are
 * shared between the listeners and the response callback, so the last loaded page and the chosen
 * sort code carry into every later request. Tapping a result opens its article detail.
 */
package com.garteren.uav.module.infomation;

import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garteren.uav.R;
import com.garteren.uav.common.BaseFragment;
import com.garteren.uav.module.hometwo.api.HomeTwoApiFactory;
import com.garteren.uav.module.infomation.adapter.NewsAdapter;
import com.garteren.uav.module.infomation.bean.InfoListBean;
import com.garteren.uav.util.IntentUtil;
import com.garteren.uav.util.LoginUtil;
import com.garteren.uav.util.Utils;
import com.garteren.uav.widget.MultipleStatusView;
import com.garteren.uav.widget.MyEditText;
import com.rayhahah.rbase.base.RBasePresenter;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

/**
 * 搜索
 */

public class InfoSearchFragment extends BaseFragment {
    /**
     * The query text is read again on every request, including load-more, so text edited but not
     * submitted is used for the next page.
     */
    MyEditText mSearchText;
    private TextView mCancel;
    private NewsAdapter flyListAdapter;
    private RecyclerView rl_result;
    private RadioGroup rg_filter;

    /**
     * Last page number loaded for the current query; searchInfo resets it to 1, and it advances
     * only when a later page returns data.
     */
    private int page = 1;
    /**
     * Sort code sent as "order"; it starts at 2, the same value the rb_time button selects.
     */
    private int order = 2;

    @Override
    public void initView(Bundle savedInstanceState) {

        mSearchText = (MyEditText) mRootView.findViewById(R.id.et_search);
        mCancel = (TextView) mRootView.findViewById(R.id.cancel);
        mLayoutStatusView = (MultipleStatusView) mRootView.findViewById(R.id.multipleStatusView);
        rl_result = (RecyclerView) mRootView.findViewById(R.id.rl_result);
        rg_filter = (RadioGroup) mRootView.findViewById(R.id.rg_filter);

        mRootView.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.showOrHide(getActivity(), mSearchText);
                getActivity().finish();
            }
        });

        mSearchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true consumes the search action even when the text is blank, so a
                // blank query does nothing.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (!Utils.isNullString(mSearchText.getText().toString())) {
                        searchInfo();
                    }
                    return true;
                }
                return false;
            }
        });

        flyListAdapter = new NewsAdapter();
        rl_result.setAdapter(flyListAdapter);

        rg_filter.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each filter maps to an order code (rb_time 2, rb_hot 3, rb_rec 1), and an
                // unknown id keeps the previous code; any change searches again from page 1, which
                // searchInfo skips if the box is empty.
                if (checkedId == R.id.rb_time) {
                    order = 2;
                } else if (checkedId == R.id.rb_hot) {
                    order = 3;
                } else if (checkedId == R.id.rb_rec) {
                    order = 1;
                }
                searchInfo();
            }
        });

        flyListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's whole data list, which holds page 1 plus every
                // appended page.
                IntentUtil.goArticleDetail(getActivity(), String.valueOf(flyListAdapter.getData().get(position).getArtid()));
            }
        });

        flyListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Asks for one page past the last loaded one: after pages 1 and 2 have loaded,
                // page is 2, so this requests 3.
                search(mSearchText.getText().toString(), page + 1);
            }
        }, rl_result);
    }

    /**
     * Blank text returns early; otherwise page goes back to 1 so the response replaces the list
     * instead of appending.
     */
    private void searchInfo() {
        if (Utils.isNullString(mSearchText.getText().toString())) {
            return;
        }
        page = 1;
        Utils.showOrHide(getActivity(), mSearchText);
        search(mSearchText.getText().toString(), page);
    }

    /**
     * Adds uid only for a logged-in user, then routes the response by pageNum: page 1 replaces the
     * list and later pages append.
     */
    private void search(String search, final int pageNum) {
        Map<String, Object> parameter = new HashMap<>();
        if (LoginUtil.isLogin()) {
            parameter.put("uid", LoginUtil.getUid());
        }
        parameter.put("page", pageNum);
        parameter.put("search", search);
        parameter.put("order", order);
        addSubscription(HomeTwoApiFactory.searchInfo(parameter).subscribe(new Consumer<InfoListBean>() {
            @Override
            public void accept(InfoListBean bean) throws Exception {
                mLayoutStatusView.showContent();
                if (bean.getCode() == 200) {
                    if (bean.getData() != null && bean.getData().size() > 0) {
                        // A successful pageNum of 2 moves page from 1 to 2, keeping the counter in
                        // step with what the list holds.
                        if (pageNum > 1) {
                            page++;
                            flyListAdapter.addData(bean.getData());
                            flyListAdapter.loadMoreComplete();
                        } else {
                            flyListAdapter.setNewData(bean.getData());
                        }
                    } else {
                        // An empty result clears the list only when it is the first page; in both
                        // cases loadMoreEnd stops further load-more requests.
                        if (pageNum == 1) {
                            flyListAdapter.setNewData(null);
                        }
                        flyListAdapter.loadMoreEnd();
                    }
                } else {
                    // A non-200 code on the first page shows the empty state; on later pages it
                    // only ends load-more.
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
                // A failed first page is only logged and the list keeps its previous content; a
                // failed later page marks load-more as failed in the adapter.
                if (pageNum > 1) {
                    flyListAdapter.loadMoreFail();
                }
            }
        }));
    }

    @Override
    protected RBasePresenter getPresenter() {
        return null;
    }

    @Override
    protected int setFragmentLayoutRes() {
        return R.layout.fragment_search_info;
    }
}
