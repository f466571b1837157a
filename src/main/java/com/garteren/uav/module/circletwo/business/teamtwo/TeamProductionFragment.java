/*
 * Lists a team's works as pages of cards. The first page loads lazily, and the adapter's load-more
 * callback extends the list. newInstance stores the id that getFirstData sends as tid, together
 * with a page number. changeData marks each returned item and sets its view type from catid before
 * it reaches the adapter. A tap opens a video, picture or article detail screen, chosen by the
 * item's catid.
 */
package com.garteren.uav.module.circletwo.business.teamtwo;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garteren.uav.R;
import com.garteren.uav.common.BaseFragment;
import com.garteren.uav.module.hometwo.adapter.HomeTwoAdapter;
import com.garteren.uav.module.hometwo.bean.HomeListBean;
import com.garteren.uav.module.mine.api.MineApiFactory;
import com.garteren.uav.module.mine.bean.ProductionBean;
import com.garteren.uav.util.IntentUtil;
import com.rayhahah.rbase.base.RBasePresenter;
import com.rayhahah.rbase.utils.useful.RLog;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TeamProductionFragment extends BaseFragment{
    /**
     * Team id read from the arguments and sent as tid on every page request.
     */
    private String otherId = "";

    public static TeamProductionFragment newInstance(String uid) {
        Bundle args = new Bundle();
        args.putString("id", uid);

        TeamProductionFragment fragment = new TeamProductionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int setFragmentLayoutRes() {
        return R.layout.fragment_recycleview_notitle_noswip_withmargin;
    }

    @Override
    protected RBasePresenter getPresenter() {
        return null;
    }

    private RecyclerView mRlProduction;

    private HomeTwoAdapter homeFirstAdapter;

    /**
     * Last page loaded with data. It starts at 1 and is only raised inside getFirstData.
     */
    private int page = 1;

    @Override
    public void initView(Bundle savedInstanceState) {
        otherId = getArguments().getString("id");


        mRlProduction = mRootView.findViewById(R.id.recyclerView);

        homeFirstAdapter = new HomeTwoAdapter();
        mRlProduction.setAdapter(homeFirstAdapter);

        homeFirstAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Asks for the page after the last loaded one. For example, with page at 2 this
                // requests 3, and if that call fails page stays at 2, so the next attempt asks for
                // 3 again.
                getFirstData(page + 1);
            }
        }, mRlProduction);
        homeFirstAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HomeListBean item = (HomeListBean) ((HomeTwoAdapter) adapter).getData().get(position);
                // catid 16 and 24 open the video screen, 17 opens the picture screen, and any
                // other value opens the article screen, which takes the id as a string.
                switch (item.catid) {
                    case 16:
                    case 24:
                        IntentUtil.goVideoDetail(getActivity(), ((HomeListBean) ((HomeTwoAdapter) adapter).getData().get(position)).getArtid());
                        break;
                    case 17:
                        IntentUtil.goPicDetail(getActivity(), ((HomeListBean) ((HomeTwoAdapter) adapter).getData().get(position)).getArtid());
                        break;
                    default:
                        IntentUtil.goArticleDetail(getActivity(), String.valueOf(((HomeListBean) ((HomeTwoAdapter) adapter).getData().get(position)).getArtid()));
                        break;
                }
            }
        });
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        getFirstData(page);
    }

    private void getFirstData(int pageNum) {
        Map<String, Object> params = new HashMap<>();
        params.put("tid", otherId);
        params.put("page", pageNum);

        MineApiFactory.getTeamWorks(params).subscribe(new Consumer<ProductionBean>() {
            @Override
            public void accept(ProductionBean productionBean) throws Exception {
                if (productionBean.getCode() == 200) {
                    if (productionBean.getData() != null && productionBean.getData().size() > 0) {
                        // Later pages append their items and advance page. Page 1 replaces the
                        // list and leaves page at 1, so the next load-more asks for 2.
                        if (pageNum > 1) {
                            List<HomeListBean> list = changeData(productionBean);
                            page++;
                            homeFirstAdapter.addData(list);
                            homeFirstAdapter.loadMoreComplete();
                        } else {
                            List<HomeListBean> list = changeData(productionBean);
                            homeFirstAdapter.setNewData(list);
                        }

                    } else {
                        // An empty or missing data list ends loading, on the first page as well as
                        // later ones.
                        homeFirstAdapter.loadMoreEnd();
                    }

                } else {
                    // A non-200 first page shows the empty view. On later pages, the same response
                    // only ends loading.
                    if (pageNum == 1) {
                        homeFirstAdapter.setEmptyView(getLayoutInflater().inflate(R.layout.empty_view, null));
                    } else {
                        homeFirstAdapter.loadMoreEnd();
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                RLog.e(throwable);
                // Only load-more requests are told of a failure, so the adapter can offer a retry.
                // A failed first load is only logged.
                if (pageNum > 1) {
                    homeFirstAdapter.loadMoreFail();
                }
            }
        });
    }

    /**
     * Changes each item in place and collects it into a new list. showGood is set to true, and the
     * view type becomes 17 or 16 for those catids and 3 for any other catid, so an item with catid
     * 24 gets type 3.
     */
    private List<HomeListBean> changeData(ProductionBean productionBean) {
        List<HomeListBean> listBeans = new ArrayList<>();
        for (HomeListBean item : productionBean.getData()) {
            item.showGood = true;
            if (item.catid == 17) {
                item.setType(17);
            } else if (item.catid == 16) {
                item.setType(16);
            } else {
                item.setType(3);
            }
            listBeans.add(item);
        }
        return listBeans;
    }


}
