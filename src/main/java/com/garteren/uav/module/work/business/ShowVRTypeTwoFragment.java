/*
 * Lists VR items for one category, which newInstance stores as the "type" argument, in a vertical
 * list with swipe-to-refresh, adapter-driven load-more and a button that opens the web page for
 * adding a VR project. initView binds views and listeners, and onLazyInitView attaches the
 * adapter, shows the loading state and fetches page 1. getFlyList sends the page and the category
 * tag. The page field advances only when a later page comes back with data, so a failed load-more
 * asks for the same page again. Child clicks on the picture open the VR page or the article, and
 * clicks on the avatar or name open the author's profile.
 */
package com.garteren.uav.module.work.business;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garteren.uav.R;
import com.garteren.uav.common.BaseFragment;
import com.garteren.uav.module.WebviewH5Activity;
import com.garteren.uav.module.infomation.api.InformationApiFactory;
import com.garteren.uav.module.infomation.bean.VrListBeanEntity;
import com.garteren.uav.module.work.adapter.HomeVrAdapter;
import com.garteren.uav.util.IntentUtil;
import com.garteren.uav.widget.MultipleStatusView;
import com.rayhahah.rbase.base.RBasePresenter;
import com.rayhahah.rbase.utils.base.StatusBarUtil;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

public class ShowVRTypeTwoFragment extends BaseFragment implements BaseQuickAdapter.OnItemChildClickListener {

    private SwipeRefreshLayout refreshLayout;
    private int page = 1;
    private ImageView mReleaseVr;
    private HomeVrAdapter mDateAdapter;
    private RecyclerView mDongtaiList;
    private static final String TAG = "SearchVRWorkTwoActivity";

    /**
     * Replaced in initView by the fragment argument; it can become null if the argument is absent,
     * and getFlyList handles that case.
     */
    private String type = "";

    /**
     * Use this to create the fragment: initView reads getArguments() without a null check, so a
     * fragment built any other way has no arguments to read.
     */
    public static ShowVRTypeTwoFragment newInstance(String type) {
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        ShowVRTypeTwoFragment fragment = new ShowVRTypeTwoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int setFragmentLayoutRes() {
        return R.layout.fragment_show_vr_type;
    }

    @Override
    protected RBasePresenter getPresenter() {
        return null;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        type = getArguments().getString("type");
        Log.e("TAG", type + "====");
        mLayoutStatusView = (MultipleStatusView) mRootView.findViewById(R.id.multipleStatusView);
        refreshLayout = (SwipeRefreshLayout) mRootView.findViewById(R.id.refreshLayout);
        mDongtaiList = (RecyclerView) mRootView.findViewById(R.id.recyclerView);
        mReleaseVr = (ImageView) mRootView.findViewById(R.id.release_vr);
        mDateAdapter = new HomeVrAdapter();
        mDateAdapter.setOnItemChildClickListener(this);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh starts again from page 1, and the success handler replaces the list with
                // the reply.
                page = 1;
                getFlyList(page);
            }
        });
        mDateAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Asks for the next page without changing the field. For example, with page 1
                // shown this requests 2, and page becomes 2 only if rows arrive (see the success
                // handler). After an error it stays 1, so the retry asks for 2 again.
                getFlyList(page + 1);
            }
        }, mDongtaiList);
        mReleaseVr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), WebviewH5Activity.class);
                intent.putExtra("H5flag", "https://m.app-host.example/app/addVrproject.html");
                startActivity(intent);
            }
        });
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The adapter is attached only here, on lazy init, so the list stays empty and makes no
        // request until then.
        mDongtaiList.setLayoutManager(new LinearLayoutManager(mContext));
        mDongtaiList.setAdapter(mDateAdapter);
        mLayoutStatusView.showLoading();
        getFlyList(page);
    }

    void getFlyList(final int pageNum) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", pageNum);
        // Every branch sends the type string itself as the tag, and only null becomes an empty
        // tag. For example, "7" sends "7" and an unlisted "99" also sends "99".
        if (type == null) {
            map.put("tag", "");
        } else {
            if (type.equals("3")) {
                map.put("tag", "3");
            } else if (type.equals("4")) {
                map.put("tag", "4");
            } else if (type.equals("7")) {
                map.put("tag", "7");
            } else if (type.equals("8")) {
                map.put("tag", "8");
            } else if (type.equals("12")) {
                map.put("tag", "12");
            } else if (type.equals("13")) {
                map.put("tag", "13");
            } else if (type.equals("14")) {
                map.put("tag", "14");
            } else if (type.equals("15")) {
                map.put("tag", "15");
            } else if (type.equals("16")) {
                map.put("tag", "16");
            } else if (type.equals("17")) {
                map.put("tag", "17");
            } else if (type.equals("18")) {
                map.put("tag", "18");
            } else if (type.equals("19")) {
                map.put("tag", "19");
            } else if (type.equals("21")) {
                map.put("tag", "21");
            } else {
                map.put("tag", type);
            }

        }
        addSubscription(InformationApiFactory.getVrInfoList(map).subscribe(new Consumer<VrListBeanEntity>() {
            @Override
            public void accept(VrListBeanEntity listBeanEntity) throws Exception {
                // Any reply, whatever its code, hides the loading view and stops the refresh
                // spinner.
                mLayoutStatusView.showContent();
                refreshLayout.setRefreshing(false);
                if (listBeanEntity.getCode() == 200) {
                    if (listBeanEntity.getData() != null && listBeanEntity.getData().size() > 0) {
                        if (pageNum > 1) {
                            // Advances the counter only after a later page actually delivered
                            // rows, keeping it equal to the last page shown.
                            page++;
                            mDateAdapter.addData(listBeanEntity.getData());
                            mDateAdapter.loadMoreComplete();
                        } else {
                            mDateAdapter.replaceData(listBeanEntity.getData());
                        }
                    } else {
                        // An empty reply ends load-more on any page. On a refresh of page 1 the
                        // old rows are kept, because replaceData is not called.
                        mDateAdapter.loadMoreEnd();
                    }
                } else {
                    if (pageNum == 1) {
                        // A non-200 first page switches the screen to the empty status, and a
                        // later page just stops load-more.
                        mLayoutStatusView.showEmpty();
                    } else {
                        mDateAdapter.loadMoreEnd();
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Stops the spinner so a failed refresh does not hang.
                Log.i(TAG, "accept: " + throwable);
                refreshLayout.setRefreshing(false);
                if (pageNum == 1) {
                    mLayoutStatusView.showEmpty();
                } else {
                    // Marks the load-more as failed so the adapter can offer another attempt,
                    // which asks for page + 1 again because page was not advanced.
                    mDateAdapter.loadMoreFail();
                }
            }
        }));
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only reacts to clicks from a HomeVrAdapter; the position indexes that adapter's data.
        if (adapter instanceof HomeVrAdapter) {
            switch (view.getId()) {
                case R.id.width_img_pic:
                    // Long ids open the H5 VR page, short ones the native article detail
                    if (mDateAdapter.getData().get(position).getArt_id().length() > 8){
                        int statusBarHeight = StatusBarUtil.getStatusBarHeight(getContext());
                        Intent intent = new Intent(getContext(), WebviewH5Activity.class);
                        intent.putExtra("H5flag", "https://m.app-host.example/app/vr-result-show.html?vvid=" + mDateAdapter.getData().get(position).getArt_id() + "&statush" + statusBarHeight);
                        startActivity(intent);
                    }else {
                        IntentUtil.goArticleDetail(getContext(), String.valueOf(mDateAdapter.getData().get(position).getArt_id()));
                    }
                    break;
                // The avatar and the name both open the author's page, keyed by the row's uid as a
                // string.
                case R.id.img_head:
                case R.id.tv_name:
                    IntentUtil.getOtherIntent(getActivity(), String.valueOf(((HomeVrAdapter) adapter).getData().get(position).getUid()));
                    break;
            }
        }
    }
}
