/*
 * Shows another user's VR works in a two-column grid and pages through a remote list for the user
 * id given at creation. Lazy init fetches page 1, and the adapter's load-more callback asks for
 * the page after the last one loaded. The response handler either replaces or appends items and
 * sets the load-more state. A tap routes by the length of the item's art id, either to an H5 web
 * view or to article detail.
 */
package com.garteren.uav.module.mine.business.other;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garteren.uav.R;
import com.garteren.uav.common.BaseFragment;
import com.garteren.uav.module.WebviewH5Activity;
import com.garteren.uav.module.hometwo.adapter.OtherVrWorkAdapter;
import com.garteren.uav.module.mine.api.MineApiFactory;
import com.garteren.uav.module.mine.bean.OtherVrWorkEntity;
import com.garteren.uav.util.IntentUtil;
import com.garteren.uav.widget.MultipleStatusView;
import com.rayhahah.rbase.base.RBasePresenter;
import com.rayhahah.rbase.utils.base.StatusBarUtil;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

public class OtherVrWorkFragment extends BaseFragment {
    private OtherVrWorkAdapter newsListAdapter;
    private RecyclerView mRlProduction;
    /**
     * Number of the last page loaded; it starts at 1 and rises only when a later page returns
     * items.
     */
    private int page = 1;
    private static final String TAG = "MyAllVrWorkFragment";
    private String mUserId;
    /**
     * initView reads the uid back from these arguments, so the fragment needs to be built here for
     * getArguments() to be non-null.
     */
    public static OtherVrWorkFragment newInstance(String uid) {
        Bundle args = new Bundle();
        args.putString("uid", uid);
        OtherVrWorkFragment fragment = new OtherVrWorkFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int setFragmentLayoutRes() {
        return R.layout.fragment_other_vr_work;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mUserId = getArguments().getString("uid");
        mLayoutStatusView = (MultipleStatusView) mRootView.findViewById(R.id.multipleStatusView);
        mRlProduction = mRootView.findViewById(R.id.rl_production);
        mRlProduction.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        newsListAdapter = new OtherVrWorkAdapter();

        mRlProduction.setAdapter(newsListAdapter);
        newsListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // An id longer than 8 characters, for example a 10-character one, opens the VR
                // result page in WebviewH5Activity with the status bar height appended. A shorter
                // one, such as "12345", goes to article detail.
                if (newsListAdapter.getData().get(position).getArt_id().length() > 8) {
                    int statusBarHeight = StatusBarUtil.getStatusBarHeight(getContext());
                    Intent intent = new Intent(getContext(), WebviewH5Activity.class);
                    intent.putExtra("H5flag", "https://m.dronehub.example/app/vr-result-show.html?vvid=" + newsListAdapter.getData().get(position).getArt_id() + "&statush" + statusBarHeight);
                    startActivity(intent);
                } else {
                    IntentUtil.goArticleDetail(getContext(), String.valueOf(newsListAdapter.getData().get(position).getArt_id()));
                }
            }
        });
        newsListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Asks for page + 1 without changing page; the success handler advances it, so a
                // failed request leaves the counter where it was.
                getFlyList(page + 1);
            }
        }, mRlProduction);
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The first page loads here rather than in initView, after the base class's lazy-init
        // step.
        getFlyList(page);
    }

    void getFlyList(int pageNum) {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", mUserId);
        map.put("page", pageNum);
        // Both callbacks capture pageNum to tell the first load from a load-more request.
        addSubscription(MineApiFactory.getUserPanoramaList(map)
                .subscribe(new Consumer<OtherVrWorkEntity>() {
                    @Override
                    public void accept(OtherVrWorkEntity vrProductionEntity) throws Exception {
                        // Content is shown on any reply, before the response code is checked.
                        mLayoutStatusView.showContent();
                        if (vrProductionEntity.getCode() == 200) {
                            if (vrProductionEntity.getData() != null && vrProductionEntity.getData().size() > 0) {
                                // A later page appends and advances page; page 1 replaces the
                                // list, so a reload does not duplicate items.
                                if (pageNum > 1) {
                                    page++;
                                    newsListAdapter.addData(vrProductionEntity.getData());
                                    newsListAdapter.loadMoreComplete();
                                } else {
                                    newsListAdapter.replaceData(vrProductionEntity.getData());
                                }
                            } else {
                                // A null or empty list with code 200 ends load-more on any page.
                                newsListAdapter.loadMoreEnd();
                            }
                        } else {
                            // A non-200 code on the first page shows the empty layout; on later
                            // pages it ends load-more.
                            if (pageNum == 1) {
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
                        // First-page errors are only logged; a load-more error marks the adapter's
                        // loading as failed.
                        if (pageNum > 1) {
                            newsListAdapter.loadMoreFail();
                        }
                    }
                }));
    }

    @Override
    protected RBasePresenter getPresenter() {
        // No presenter is used; this fragment makes its requests itself.
        return null;
    }

}
