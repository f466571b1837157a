/*
 * Shows a two-column grid of VR search results that the user fills by typing a query and pressing
 * the keyboard's search action. That action resets the page counter to 1 and calls getFlyList,
 * which sends the page number and the query through InformationApiFactory.getVrInfoList. The
 * VrAdapter shows the results: the first page replaces the grid and later pages append. Pulling up
 * in the refresh layout raises the shared page counter and fetches the next page for whatever text
 * is in the box at that moment. Tapping a result picks the web page or the native article screen
 * by the length of its art_id.
 */
package com.garteren.uav.module.work.business;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garteren.uav.R;
import com.garteren.uav.common.BaseActivity;
import com.garteren.uav.module.WebviewH5Activity;
import com.garteren.uav.module.infomation.api.InformationApiFactory;
import com.garteren.uav.module.infomation.bean.VrListBeanEntity;
import com.garteren.uav.module.shop.adapter.VrAdapter;
import com.garteren.uav.util.IntentUtil;
import com.garteren.uav.util.Utils;
import com.garteren.uav.widget.MyEditText;
import com.rayhahah.rbase.base.RBasePresenter;
import com.rayhahah.rbase.utils.base.StatusBarUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchVRWorkTwoActivity extends BaseActivity {

    private VrAdapter newsListAdapter;
    private static final String TAG = "SearchVRWorkTwoActivity";
    private MyEditText mEtSearch;
    private SmartRefreshLayout mRefreshLayout;
    private RecyclerView mDongtaiList;
    private TextView mCancel;
    /**
     * Current 1-based page. A new search sets it back to 1, and the load-more handler increments
     * it before sending its request.
     */
    private int page = 1;
    private List<VrListBeanEntity.DataBean> list;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_search_vr_work;
    }

    @Override
    protected RBasePresenter getPresenter() {
        // No presenter, so requests run straight through addSubscription in getFlyList.
        return null;
    }

    @Override
    protected void initView() {
        mEtSearch = (MyEditText) findViewById(R.id.et_search);
        mRefreshLayout = (SmartRefreshLayout) findViewById(R.id.mRefreshLayout);
        mDongtaiList = (RecyclerView) findViewById(R.id.recyclerView);
        mCancel = (TextView) findViewById(R.id.cancel);
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        list = new ArrayList<>();
        mDongtaiList.setLayoutManager(new GridLayoutManager(this, 2));
        newsListAdapter = new VrAdapter();
        mDongtaiList.setAdapter(newsListAdapter);
        // Pull-down refresh is off, so onRefresh below never runs; only the pull-up load-more
        // gesture is active.
        mRefreshLayout.setEnableRefresh(false);
        newsListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Long ids open the H5 VR page, short ones the native article detail
                if (newsListAdapter.getData().get(position).getArt_id().length() > 8){
                    int statusBarHeight = StatusBarUtil.getStatusBarHeight(SearchVRWorkTwoActivity.this);
                    Intent intent = new Intent(SearchVRWorkTwoActivity.this, WebviewH5Activity.class);
                    // The H5flag extra carries the page address with the art_id as vvid and the
                    // status bar height appended, so the web page can lay itself out below the
                    // bar.
                    intent.putExtra("H5flag", "https://m.app-host.example/app/vr-result-show.html?vvid=" + newsListAdapter.getData().get(position).getArt_id() + "&statush" + statusBarHeight);
                    startActivity(intent);
                }else {
                    IntentUtil.goArticleDetail(SearchVRWorkTwoActivity.this, String.valueOf(newsListAdapter.getData().get(position).getArt_id()));
                }
            }
        });

        mRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {

            }

            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // `page += 1` stores the new value before passing it, so going from 1 to 2
                // requests page 2. getFlyList then appends those rows or ends load-more.
                getFlyList(page += 1, mEtSearch.getText().toString());
                // The footer is closed on a timer and marked successful without waiting for the
                // response; the adapter's own load-more state is set in getFlyList.
                mRefreshLayout.finishLoadmore(2000);
                mRefreshLayout.finishLoadmore(true);
            }
        });
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled. Returning true consumes it even for a blank
                // query, and other actions fall through to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // A blank query is ignored, so the current results stay on screen.
                    if (!Utils.isNullString(mEtSearch.getText().toString())) {
                        list.clear();
                        page = 1;
                        getFlyList(page, mEtSearch.getText().toString());
                        mRefreshLayout.autoLoadmore();
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        // Hides the soft keyboard using the token of the currently focused view's
                        // window.
                        imm.hideSoftInputFromWindow(SearchVRWorkTwoActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                    return true;
                }
                return false;
            }
        });

        findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.showOrHide(SearchVRWorkTwoActivity.this, mEtSearch);
                finish();
            }
        });
    }

    /**
     * Builds the request from the page and search values. Page 1 with data replaces the grid and
     * later pages append. An empty result ends load-more and, on page 1, clears rows left from an
     * earlier query. A non-200 code shows the empty status on page 1 and ends load-more on later
     * pages. Errors are only logged.
     */
    void getFlyList(int pageNum, String search) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", pageNum);
        map.put("search", search);
        addSubscription(InformationApiFactory.getVrInfoList(map).subscribe(new Consumer<VrListBeanEntity>() {
            @Override
            public void accept(VrListBeanEntity listBeanEntity) throws Exception {
                if (listBeanEntity.getCode() == 200) {
                    if (listBeanEntity.getData() != null && listBeanEntity.getData().size() > 0) {
                        if (pageNum > 1) {
                            newsListAdapter.addData(listBeanEntity.getData());
                            newsListAdapter.loadMoreComplete();
                        } else {
                            newsListAdapter.replaceData(listBeanEntity.getData());
                        }
                    } else {
                        if (pageNum == 1) {
                            // Passing null clears the rows left from the previous query, so a
                            // query with no matches does not show stale results.
                            newsListAdapter.setNewData(null);
                        }
                        newsListAdapter.loadMoreEnd();
                    }
                } else {
                    if (pageNum == 1) {
                        // A failed first page swaps the whole screen to the empty status view
                        // instead of leaving an empty grid.
                        mLayoutStatusView.showEmpty();
                    } else {
                        newsListAdapter.loadMoreEnd();
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Log.i(TAG, "accept: " + throwable);
            }
        }));
    }

    /**
     * Nothing to load up front; results appear only after a search.
     */
    @Override
    protected void initEventAndData(Bundle savedInstanceState) {

    }
}
