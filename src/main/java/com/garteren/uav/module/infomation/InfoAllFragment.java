/*
 * Shows a paged news list in a swipe-to-refresh RecyclerView and mixes in native ads from the GDT
 * SDK. initView starts the SDK, and its success callback creates the ad manager later. Lazy init
 * then fetches page 1. Refresh and load-more use getDataList, which chooses the all-news or
 * per-type endpoint from the type argument. Loaded ads collect in mAds, and one is spliced into
 * each page longer than six items. The page field moves on only after a later page succeeds.
 */
package com.garteren.uav.module.infomation;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garteren.uav.R;
import com.garteren.uav.common.BaseFragment;
import com.garteren.uav.module.infomation.adapter.NewsAdapter;
import com.garteren.uav.module.infomation.api.InformationApiFactory;
import com.garteren.uav.module.infomation.bean.InfoListBean;
import com.garteren.uav.util.IntentUtil;
import com.garteren.uav.util.Utils;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;
import com.rayhahah.rbase.base.RBasePresenter;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InfoAllFragment extends BaseFragment implements NativeADUnifiedListener {
    private static final String TAG = "InfoAllFragment";
    /**
     * Number of ads asked for per loadData call. Each batch is added to mAds rather than replacing
     * it, so the pool grows with every refresh.
     */
    private static final int AD_COUNT = 5;
    private RecyclerView mRlFly;
    private NewsAdapter newsListAdapter;
    /**
     * An empty value selects the all-news feed. initView overwrites it from the arguments.
     */
    private String type = "";
    /**
     * Last page that loaded successfully. It starts at 1 and goes back to 1 on refresh.
     */
    private int page = 1;
    private SwipeRefreshLayout refreshLayout = null;

    /**
     * Pool of received ads that insertAd picks from at random. onDestroy sets it to null, which is
     * why every use checks for null.
     */
    private List<NativeUnifiedADData> mAds = new ArrayList<>();
    /**
     * Stays null until GDTAdSdk.start reports success, so every loadData call checks it first.
     */
    private NativeUnifiedAD mAdManager;

    /**
     * Stores type in the arguments bundle under "type", the same key initView reads it back with.
     */
    public static InfoAllFragment newInstance(String type) {
        Bundle bundle = new Bundle();
        bundle.putString("type", type);

        InfoAllFragment fragment = new InfoAllFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int setFragmentLayoutRes() {
        return R.layout.fragment_recycleview_notitle_with_margin;
    }

    @Override
    protected RBasePresenter getPresenter() {
        return null;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The SDK starts asynchronously. If onLazyInitView runs before success arrives, mAdManager
        // is still null and no ads are requested until the next refresh.
        GDTAdSdk.start(new GDTAdSdk.OnStartListener() {
            @Override
            public void onStartSuccess() {
                mAdManager = new NativeUnifiedAD(getContext(), "YOUR_GDT_POS_ID", InfoAllFragment.this);
                mAdManager.setVastClassName("com.qq.e.union.demo.adapter.vast.unified.ImaNativeDataAdapter");
            }

            @Override
            public void onStartFailed(Exception e) {
                Log.e("gdt onStartFailed:", e.toString());
            }
        });

        type = getArguments().getString("type");
        mRlFly = mRootView.findViewById(R.id.recyclerView);
        refreshLayout = mRootView.findViewById(R.id.refreshLayout);
        mLayoutStatusView = mRootView.findViewById(R.id.multipleStatusView);

        newsListAdapter = new NewsAdapter();
        mRlFly.setAdapter(newsListAdapter);

        newsListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows whose artid is 0 do not open an article detail screen.
                if (newsListAdapter.getData().get(position).getArtid() != 0)
                    IntentUtil.goArticleDetail(getActivity(), String.valueOf(newsListAdapter.getData().get(position).getArtid()));
            }
        });

        newsListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.img_head:
                        IntentUtil.getOtherIntent(getActivity(), String.valueOf(newsListAdapter.getData().get(position).getUid()));
                        break;
                    // Tapping the delete_ad child removes that row from the adapter.
                    case R.id.delete_ad:
                        newsListAdapter.remove(position);
                        newsListAdapter.notifyDataSetChanged();
                        break;
                }

            }
        });

        newsListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Asks for the next page without changing the field. The field only moves when
                // that request succeeds, so a failed load retries the same page.
                getDataList(page + 1);
            }
        }, mRlFly);

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resets paging and requests fresh ads before reloading page 1.
                page = 1;
                if (mAdManager != null)
                    mAdManager.loadData(AD_COUNT);

                getDataList(page);
            }
        });
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The loading view stays until the first reply or error replaces it with content or the
        // empty view.
        mLayoutStatusView.showLoading();
        getDataList(page);

        if (mAdManager != null)
            mAdManager.loadData(AD_COUNT);

    }

    /**
     * When Utils.isNullString reports type empty, the all-news endpoint is used; otherwise the
     * per-type one is used.
     */
    private void getDataList(int page) {
        if (Utils.isNullString(type)) {
            getAllList(page);
        } else {
            getOtherList(page);
        }
    }

    /**
     * The page argument shadows the field. The argument decides replace versus append, and the
     * field is bumped only on a successful later page. For example, with the field at 3, load more
     * calls with 4: success appends and sets the field to 4, while failure calls loadMoreFail and
     * leaves it at 3.
     */
    void getAllList(int page) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        addSubscription(InformationApiFactory.getInformationList(map)
                .subscribe(new Consumer<InfoListBean>() {
                    @Override
                    public void accept(InfoListBean bean) throws Exception {
                        // Any reply, including a non-200 one, hides the loader and stops the
                        // refresh spinner.
                        mLayoutStatusView.showContent();
                        refreshLayout.setRefreshing(false);
                        if (bean.getCode() == 200) {

                            if (bean.getData() != null && bean.getData().size() > 0) {
                                // Later pages append and re-arm load more; page 1 replaces the
                                // whole list.
                                if (page > 1) {
                                    InfoAllFragment.this.page++;
                                    insertAd(bean);
                                    newsListAdapter.addData(bean.getData());
                                    newsListAdapter.loadMoreComplete();
                                } else {
                                    insertAd(bean);
                                    newsListAdapter.setNewData(bean.getData());
                                }

                            } else {
                                // A missing or empty data list ends load more, on page 1 as well.
                                newsListAdapter.loadMoreEnd();
                            }
                        } else {
                            // Non-200 code: page 1 shows the empty view, while later pages just
                            // end paging.
                            if (page == 1) {
                                mLayoutStatusView.showEmpty();
                            } else {
                                newsListAdapter.loadMoreEnd();
                            }
                        }
                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        Log.i(TAG, "accept: " + e);
                        refreshLayout.setRefreshing(false);
                        // Request failure: page 1 shows the empty view, and later pages mark load
                        // more as failed so it can be tried again.
                        if (page == 1) {
                            mLayoutStatusView.showEmpty();
                        } else {
                            newsListAdapter.loadMoreFail();
                        }
                    }
                }));
    }

    /**
     * Splices one ad, chosen at random, in at index 6 when the pool has ads and the page holds
     * more than six items. For example, with 10 items and 5 ads, the index drawn is 0 to 4 and the
     * ad becomes the 7th of 11 rows. A page of exactly 6 items gets no ad. The bean's list is
     * changed in place before the adapter sees it.
     */
    private void insertAd(InfoListBean bean) {
        if (mAds != null && mAds.size() > 0 && bean.getData().size() > 6) {

            InfoListBean.DataBean dataBean = new InfoListBean.DataBean(true, mAds.get((int) (Math.random() * mAds.size())));
            bean.getData().add(6, dataBean);
        }
    }

    /**
     * Follows the same response handling as getAllList, with type added to the request map.
     */
    void getOtherList(int page) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("type", type);
        addSubscription(InformationApiFactory.getOtherInfoList(map)
                .subscribe(new Consumer<InfoListBean>() {
                    @Override
                    public void accept(InfoListBean bean) throws Exception {
                        mLayoutStatusView.showContent();
                        refreshLayout.setRefreshing(false);
                        if (bean.getCode() == 200) {

                            if (bean.getData() != null && bean.getData().size() > 0) {
                                if (page > 1) {
                                    InfoAllFragment.this.page++;
                                    insertAd(bean);
                                    newsListAdapter.addData(bean.getData());
                                    newsListAdapter.loadMoreComplete();
                                } else {
                                    insertAd(bean);
                                    newsListAdapter.setNewData(bean.getData());
                                }

                            } else {
                                newsListAdapter.loadMoreEnd();
                            }
                        } else {
                            if (page == 1) {
                                mLayoutStatusView.showEmpty();
                            } else {
                                newsListAdapter.loadMoreEnd();
                            }
                        }
                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        Log.i(TAG, "accept: " + e);
                        refreshLayout.setRefreshing(false);
                        if (page == 1) {
                            mLayoutStatusView.showEmpty();
                        } else {
                            newsListAdapter.loadMoreFail();
                        }
                    }
                }));
    }

    @Override
    public void onADLoaded(List<NativeUnifiedADData> list) {
        if (mAds != null)
            mAds.addAll(list);
    }

    @Override
    public void onNoAD(AdError adError) {
        Log.d("TAG", "onNoAd error code: " + adError.getErrorCode() + ", error msg: " + adError.getErrorMsg());
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mAds != null) {
            for (NativeUnifiedADData data : mAds) {
                data.resume();
            }
        }
    }

    @Override
    public void onDestroy() {
        // Destroys each ad, then drops the list, so a later onADLoaded or insertAd finds null and
        // skips its work.
        super.onDestroy();
        if (mAds != null) {
            for (NativeUnifiedADData ad : mAds) {
                ad.destroy();
            }
        }
        mAds = null;
    }
}
