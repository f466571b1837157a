/*
 * Lists points-shop goods page by page in a RecyclerView. Page 1 loads on lazy init, and later
 * pages load when the adapter asks for more. Each successful response also updates the points
 * label of the parent ScoreShopFragment. Tapping an item opens ScoreGoodDetailFragment through the
 * parent's navigation. page records the last page that was appended.
 */
package com.garteren.uav.module.score;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garteren.uav.R;
import com.garteren.uav.common.BaseFragment;
import com.garteren.uav.module.mine.api.MineApiFactory;
import com.garteren.uav.module.score.adapter.ShopGoodAdapter;
import com.garteren.uav.module.score.bean.ScoreGoodBean;
import com.garteren.uav.module.score.bean.ScoreGoodListBean;
import com.garteren.uav.util.LoginUtil;
import com.rayhahah.rbase.base.RBaseFragment;
import com.rayhahah.rbase.base.RBasePresenter;

import java.util.HashMap;
import java.util.Map;

public class ScoreShopChildFragment extends BaseFragment {
    private static final String TAG = "InfoAllFragment";
    private RecyclerView mRlFly;
    private ShopGoodAdapter newsListAdapter;
    /**
     * Last page loaded. It rises only after a non-empty page above 1 arrives, so a failed
     * load-more asks for the same page number again.
     */
    private int page = 1;

    @Override
    protected RBasePresenter getPresenter() {
        return null;
    }

    @Override
    protected int setFragmentLayoutRes() {
        return R.layout.fragment_score_shop_child;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mRlFly = mRootView.findViewById(R.id.rl_shop);
        newsListAdapter = new ShopGoodAdapter();
        mRlFly.setAdapter(newsListAdapter);
        newsListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Requests page + 1 without changing page; the success handler advances it.
                getAllList(page + 1);
            }
        }, mRlFly);
        // Reads pid from the tapped ScoreGoodBean and starts the detail screen from the parent,
        // which must be an RBaseFragment.
        newsListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ((RBaseFragment)getParentFragment()).start(ScoreGoodDetailFragment.newInstance(String.valueOf(((ScoreGoodBean) newsListAdapter.getData().get(position)).getPid())));
            }
        });
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Resets paging before the first load, so a later load-more asks for page 2.
        page = 1;
        getAllList(1);
    }


    void getAllList(int p) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", p);
        map.put("uid", LoginUtil.getUid());
        addSubscription(MineApiFactory.getScoreGoodList(map)
                .subscribe((ScoreGoodListBean bean) -> {
                    // On code 200 the parent must be a ScoreShopFragment. The integral string is
                    // parsed as a float and truncated, so "125.8" shows 125.
                    if (bean.getCode() == 200) {
                        ((ScoreShopFragment) getParentFragment()).tv_score.setText(""+(int)Float.parseFloat(bean.getData().getIntegral()));
                        if (bean.getData().getArr() != null && bean.getData().getArr().size() > 0) {
                            // Pages above 1 are appended and end the load-more spinner. Page 1
                            // replaces the whole list.
                            if (p > 1) {
                                page++;
                                newsListAdapter.addData(bean.getData().getArr());
                                newsListAdapter.loadMoreComplete();
                            } else {
                                newsListAdapter.setNewData(bean.getData().getArr());
                            }
                        } else {
                            // An empty or missing page, like a non-200 code below, tells the
                            // adapter there is nothing more to load.
                            newsListAdapter.loadMoreEnd();
                        }
                    } else {
                        newsListAdapter.loadMoreEnd();
                    }
                }, (Throwable e) -> {
                    Log.i(TAG, "accept: " + e);
                    // A failed first page only logs. A failed later page marks load-more as failed
                    // so the adapter can offer a retry.
                    if (p > 1) {
                        newsListAdapter.loadMoreFail();
                    }
                })
        );
    }

    /**
     * Takes no arguments; the list depends only on the logged-in uid and the page.
     */
    public static ScoreShopChildFragment newInstance() {
        Bundle args = new Bundle();
        ScoreShopChildFragment fragment = new ScoreShopChildFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
