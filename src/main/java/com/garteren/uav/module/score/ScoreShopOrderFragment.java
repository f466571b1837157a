/*
 * Shows the current user's exchange orders as a paged list with load more. The first page loads on
 * lazy init, each load more asks for the page after page, and tapping an order pushes
 * ChangeOrderDetailFragment through the parent fragment's start.
 */
package com.garteren.uav.module.score;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garteren.uav.R;
import com.garteren.uav.common.BaseFragment;
import com.garteren.uav.module.mine.api.MineApiFactory;
import com.garteren.uav.module.score.adapter.ShopGoodChangeAdapter;
import com.garteren.uav.module.score.bean.ScoreOrderListBean;
import com.garteren.uav.util.LoginUtil;
import com.garteren.uav.util.Utils;
import com.garteren.uav.widget.MultipleStatusView;
import com.garteren.uav.widget.MyRecycleViewDivider;
import com.rayhahah.rbase.base.RBaseFragment;
import com.rayhahah.rbase.base.RBasePresenter;

import java.util.HashMap;
import java.util.Map;

public class ScoreShopOrderFragment extends BaseFragment {
    private static final String TAG = "InfoAllFragment";
    private RecyclerView mRlFly;
    private TextView tv_top;
    private ShopGoodChangeAdapter newsListAdapter;
    /**
     * Highest page loaded so far; it grows only when a later page returns items, so a failed or
     * empty load more asks for the same page next time.
     */
    private int page = 1;
    public static ScoreShopOrderFragment newInstance() {
        Bundle args = new Bundle();
        ScoreShopOrderFragment fragment = new ScoreShopOrderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected RBasePresenter getPresenter() {
        return null;
    }

    @Override
    protected int setFragmentLayoutRes() {
        return R.layout.fragment_score_order_child;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mRlFly = mRootView.findViewById(R.id.rl_shop);
        // mLayoutStatusView is an inherited field that switches between the content view and the
        // empty view.
        mLayoutStatusView = (MultipleStatusView) mRootView.findViewById(R.id.multipleStatusView);
        tv_top = mRootView.findViewById(R.id.tv_top);
        mRootView.findViewById(R.id.light).setVisibility(View.VISIBLE);
        tv_top.setText("兑换记录");
        newsListAdapter = new ShopGoodChangeAdapter();
        mRlFly.setAdapter(newsListAdapter);
        // Draws an 8 dp divider in line_color between rows.
        mRlFly.addItemDecoration(new MyRecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, Utils.dp2px(8), R.color.line_color));
        mRlFly.setLayoutManager(new LinearLayoutManager(getActivity()));
        newsListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Requests page+1; page itself is advanced in the reply, not here.
                getAllList(page+1);
            }
        }, mRlFly);
        newsListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            // The cast requires the parent fragment to be an RBaseFragment, and the detail screen
            // is opened with the tapped order's order_num.
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ((RBaseFragment)getParentFragment()).start(ChangeOrderDetailFragment.newInstance(((ScoreOrderListBean.DataBean)newsListAdapter.getData().get(position)).getOrder_num()));
            }
        });
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Resets paging so a lazy init always starts again from page 1.
        page = 1;
        getAllList(1);
    }

    void getAllList(int pageS) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", pageS);
        map.put("uid", LoginUtil.getUid());
        addSubscription(MineApiFactory.getScoreOrderList(map)
                .subscribe(bean -> {
                    // Shows content before checking the code; a non-200 reply on page 1 then
                    // switches to the empty view.
                    mLayoutStatusView.showContent();
                    if (bean.getCode() == 200) {
                        // An empty or null list ends load more on any page; on page 1 the adapter
                        // keeps whatever it already holds.
                        if (bean.getData() != null && bean.getData().size() > 0) {
                            // Example: with page 1, load more asks for 2; a non-empty reply sets
                            // page to 2 and appends; page 1 replaces the whole list instead.
                            if (pageS > 1) {
                                page++;
                                newsListAdapter.addData(bean.getData());
                                newsListAdapter.loadMoreComplete();
                            } else {
                                newsListAdapter.setNewData(bean.getData());
                            }
                        } else {
                            newsListAdapter.loadMoreEnd();
                        }
                    } else {
                        // A non-200 reply shows the empty view on page 1 and ends load more on
                        // later pages.
                        if (pageS == 1) {
                            mLayoutStatusView.showEmpty();
                        } else {
                            newsListAdapter.loadMoreEnd();
                        }
                    }
                }, error -> {
                   Log.i(TAG, "accept: " + error);
                    // A failed later page marks load more as failed so it can be retried; a failed
                    // page 1 is only logged.
                    if (pageS > 1) {
                        newsListAdapter.loadMoreFail();
                    }
                }));
    }
}
