/*
 * Search screen for rental goods, shown as a two-column grid. The keyboard opens on entry.
 * Pressing the keyboard's search action with non-empty text loads page 1, and pull-to-refresh
 * reloads page 1 with the current text. The adapter's load-more callback asks for page + 1.
 * searchLeaseGoodsList fetches 10 rows per page: page 1 replaces the list and later pages are
 * appended. The page field is advanced only by a later page that returns rows, so a failed or
 * empty load-more asks for the same page next time. The item click handlers and the activity's own
 * onClick do nothing.
 */
package com.garteren.uav.module.rentout;

import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garteren.uav.R;
import com.garteren.uav.common.BaseActivity;
import com.garteren.uav.module.rentout.adapter.LeaseRentalAdapter;
import com.garteren.uav.module.rentout.api.RentOutApiFactory;
import com.garteren.uav.util.Utils;
import com.garteren.uav.widget.MultipleStatusView;
import com.garteren.uav.widget.MyEditText;
import com.rayhahah.rbase.base.RBasePresenter;
import com.rayhahah.rbase.fragmentmanage.SupportHelper;

import java.util.HashMap;
import java.util.Map;

public class SearchRentalActivity extends BaseActivity implements View.OnClickListener , BaseQuickAdapter.OnItemClickListener , BaseQuickAdapter.OnItemChildClickListener {

    private MyEditText etSearch;

    private TextView cancel;

    /**
     * Number of the last page shown. Search and refresh reset it to 1; it goes up only after a
     * page beyond 1 returns rows.
     */
    private int page = 1;

    private RecyclerView leastGoodsHotRecyclerview;

    private LeaseRentalAdapter leaseGoodsHotListAdapter;

    private SwipeRefreshLayout refreshLayout = null;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_search_rental;
    }

    @Override
    protected RBasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        etSearch = findViewById(R.id.et_search);
        cancel = findViewById(R.id.cancel);
        refreshLayout = findViewById(R.id.refreshLayout);
        // mLayoutStatusView is inherited from the base activity. It is assigned here so that
        // searchLeaseGoodsList can switch between the content and empty states.
        mLayoutStatusView = (MultipleStatusView) findViewById(R.id.multipleStatusView);
        leastGoodsHotRecyclerview = findViewById(R.id.rental_recycler_view);
        leastGoodsHotRecyclerview.setLayoutManager(new GridLayoutManager(this, 2));
        leaseGoodsHotListAdapter = new LeaseRentalAdapter();
        leastGoodsHotRecyclerview.setAdapter(leaseGoodsHotListAdapter);
        leaseGoodsHotListAdapter.setOnItemClickListener(this);
        leaseGoodsHotListAdapter.setOnItemChildClickListener(this);
        // The keyboard opens right away, so the user can type without tapping the field first.
        SupportHelper.showSoftInput(etSearch);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SupportHelper.hideSoftInput(etSearch);
                finish();
            }
        });
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh does not check the text, so an empty field is sent as an empty title.
                page = 1;
                searchLeaseGoodsList(etSearch.getText().toString(), page);
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // When Utils.isNullString reports the text as empty, nothing is searched. The
                    // search action is still consumed by returning true below.
                    if (!Utils.isNullString(etSearch.getText().toString())) {
                        page = 1;
                        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                                getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        searchLeaseGoodsList(etSearch.getText().toString(), page);
                    }
                    return true;
                }
                // Editor actions other than search are left to the default handling.
                return false;
            }
        });
        leaseGoodsHotListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Asks for the next page without changing page; the success callback does the
                // increment. Example: with page 1 shown this requests 2, and page becomes 2 only
                // if rows come back.
                searchLeaseGoodsList(etSearch.getText().toString(), page + 1);
            }
        }, leastGoodsHotRecyclerview);
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
    }

    /**
     * Sends title, page and a limit of 10. page_num then decides the outcome: greater than 1
     * appends the rows, anything else replaces the list.
     */
    public void searchLeaseGoodsList(String key, int page_num) {
        Map<String, Object> map = new HashMap<>();
        map.put("title", key);//        商品标题
        map.put("page", page_num);
        map.put("limit", 10);
        addSubscription(RentOutApiFactory.searchLeaseGoodsList(map)
                .subscribe(bean -> {
                    // Every response, whether successful or not, shows the content view and stops
                    // the refresh spinner first.
                    mLayoutStatusView.showContent();
                    refreshLayout.setRefreshing(false);
                    if (bean.getCode() == 200) {
                        if (bean.getData() != null && bean.getData().size() > 0) {
                            Log.i("TAGBean", bean.getData().toString());
                            if (page_num > 1) {
                                // Adding one to page gives the same result as setting it to
                                // page_num, because load-more always requests page + 1.
                                page++;
                                leaseGoodsHotListAdapter.addData(bean.getData());
                                leaseGoodsHotListAdapter.loadMoreComplete();
                            } else {
                                // Page 1 replaces the whole list, which drops earlier results.
                                leaseGoodsHotListAdapter.setNewData(bean.getData());
                            }
                        } else {
                            // An empty result ends loading on any page. On page 1 this leaves the
                            // previous list on screen.
                            leaseGoodsHotListAdapter.loadMoreEnd();
                        }
                    } else {
                        // A non-200 code shows the empty state on page 1; on later pages it only
                        // ends loading.
                        if (page_num == 1) {
                            mLayoutStatusView.showEmpty();
                        } else {
                            leaseGoodsHotListAdapter.loadMoreEnd();
                        }
                    }
                }, e -> {
                    Log.i("TAG", "accept: " + e);
                    refreshLayout.setRefreshing(false);
                    // An error on page 1 only stops the spinner. On later pages the load-more is
                    // marked as failed.
                    if (page_num > 1) {
                        leaseGoodsHotListAdapter.loadMoreFail();
                    }
                }));
    }

    /**
     * This is registered on the adapter in initView, but tapping a child view does nothing.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }
}
