/*
 * Lists traffic posts for a chosen city in a two-column staggered grid. A header above the list
 * shows a tag row of roads for the same city. The city and province are loaded from saved
 * preferences and can be changed through an address picker. Pull-to-refresh, lazy init and a new
 * city pick each reset page and call both getSignList and getFlyList. A login event reloads only
 * the post list. Tapping a tag or an item's btn_sign pushes a RoadTrafficListFragment for that
 * road, and tapping an item opens RoadDetailActivity for that post.
 */
package com.garteren.uav.module.circletwo.business.traffic;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;

import com.allen.library.SuperButton;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garteren.uav.R;
import com.garteren.uav.bean.MessageEvent;
import com.garteren.uav.common.BaseFragment;
import com.garteren.uav.location.AddressPickTask;
import com.garteren.uav.module.circletwo.RoadDetailActivity;
import com.garteren.uav.module.circletwo.adapter.TrafficAdapter;
import com.garteren.uav.module.circletwo.api.CircleTwoApiFactory;
import com.garteren.uav.module.circletwo.bean.TrafficBean;
import com.garteren.uav.module.circletwo.bean.TrafficSignBean;
import com.garteren.uav.module.publish.publishtraffic.PublishTrafficActivity;
import com.garteren.uav.util.EventBusUtil;
import com.garteren.uav.util.LoginUtil;
import com.garteren.uav.util.Utils;
import com.garteren.uav.widget.flow.MyFlowLayout;
import com.garteren.uav.widget.flow.MyTagFlowLayout;
import com.garteren.uav.widget.flow.TagAdapter;
import com.rayhahah.rbase.base.RBasePresenter;
import com.rayhahah.rbase.utils.base.ToastUtils;
import com.rayhahah.rbase.utils.useful.SPManager;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TrafficListFragment extends BaseFragment implements View.OnClickListener {
    private TrafficAdapter mDynamicAdapter = null;
    private RecyclerView rl_content;
    // 分页
    private int page = 1;
    private View header;
    private ImageView img_add;
    private TextView tv_city;
    private SwipeRefreshLayout refreshLayout;

    /**
     * Replaced by each successful tag response; the tag click handler indexes this list by
     * position, so it must match the adapter built from it.
     */
    private List<TrafficSignBean.DataBean> mJobLsit = new ArrayList<>();
    private TagAdapter tagMeanAdapter;
    private MyTagFlowLayout mTagMean;
    private LayoutInflater mInflater;
    private TextView tv_more;
    SwipeRefreshLayout.OnRefreshListener listener = null;
    /**
     * City and province names sent with list requests and passed to TrafficTagFragment; initView
     * overwrites both from preferences.
     */
    private String mCity = "";
    private String mProvince = "";

    @Override
    public void initView(Bundle savedInstanceState) {
        EventBusUtil.register(this);
        rl_content = mRootView.findViewById(R.id.rl_content);
        img_add = mRootView.findViewById(R.id.img_add);
        tv_city = mRootView.findViewById(R.id.tv_city);
        refreshLayout = mRootView.findViewById(R.id.refreshLayout);
        img_add.setOnClickListener(this::onClick);
        // Inherited status view assigned here; onLazyInitView calls showLoading on it, so initView
        // must run first.
        mLayoutStatusView = mRootView.findViewById(R.id.multipleStatusView);
        mRootView.findViewById(R.id.img_left).setOnClickListener(this::onClick);
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rl_content.setLayoutManager(staggeredGridLayoutManager);
        header = LayoutInflater.from(getActivity()).inflate(R.layout.traffic_header, null);

        mTagMean = header.findViewById(R.id.tag_traffic);
        // Caps the tag row at two lines; tv_more opens the full tag list for the current province
        // and city.
        mTagMean.setMaxLine(2);
        tv_more = header.findViewById(R.id.tv_more);

        mDynamicAdapter = new TrafficAdapter();
        mDynamicAdapter.addHeaderView(header);
        rl_content.setAdapter(mDynamicAdapter);
        mInflater = LayoutInflater.from(getActivity());
        tv_more.setOnClickListener(this::onClick);
        mDynamicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), RoadDetailActivity.class);
                intent.putExtra("did", mDynamicAdapter.getData().get(position).getTid());
                startActivity(intent);
            }
        });
        mDynamicAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (R.id.btn_sign == view.getId()) {
                    RoadTrafficListFragment fragment = RoadTrafficListFragment.newInstance(mDynamicAdapter.getData().get(position).getRid(), mDynamicAdapter.getData().get(position).getName());
                    start(fragment);
                }
            }
        });
        //上拉加载
        mDynamicAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getFlyList(page + 1);
            }
        }, rl_content);

        //下拉刷新
        listener = new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                getSignList();
                getFlyList(page);
            }
        };
        refreshLayout.setOnRefreshListener(listener);

        // City and province are read from preferences saved under these keys. The label falls back
        // to a fixed prompt when no city is stored.
        mCity = SPManager.get().getStringValue("hpw_city");
        mProvince = SPManager.get().getStringValue("hpw_province");
        if (!Utils.isNullString(mCity)) {
            tv_city.setText(mCity);
        } else {
            tv_city.setText("选择城市");
        }
        tv_city.setOnClickListener(this::onClick);
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The loading state is cleared by showContent in both callbacks of getFlyList.
        mLayoutStatusView.showLoading();
        getSignList();
        getFlyList(page);
    }

    @Override
    public void onClick(View view) {
        if (R.id.img_left == view.getId()) {
            // Finishes the host activity instead of popping, unlike the road list's back button.
            getActivity().finish();
        } else if (R.id.tv_more == view.getId()) {
            start(TrafficTagFragment.newInstance(mProvince, mCity));
        } else if (R.id.img_add == view.getId()) {
            startActivity(new Intent(getActivity(), PublishTrafficActivity.class));
        } else if (R.id.btn_add == view.getId()) {
            startActivity(new Intent(getActivity(), PublishTrafficActivity.class));
        } else if (R.id.tv_city == view.getId()) {
            showAddress();
        }
    }

    private void showAddress() {
        AddressPickTask task = new AddressPickTask(getActivity());
        // With the county column hidden, onAddressPicked ignores its county argument.
        task.setHideCounty(true);
        task.setCallback(new AddressPickTask.Callback() {
            @Override
            public void onAddressInitFailed() {
                ToastUtils.showShort("数据初始化失败");
            }

            @Override
            public void onAddressPicked(Province province, City city, County county) {
                // Full names are kept for requests, while the label drops the "市" character.
                mCity = city.getName();
                mProvince = province.getName();
                tv_city.setText(city.getName().replace("市", ""));
                page = 1;
                getSignList();
                getFlyList(page);
            }
        });
        task.execute("江苏", "苏州市");
    }

    /**
     * Unlike the road list, this request filters by city name rather than road id, and it adds the
     * user id only when logged in.
     */
    void getFlyList(int pageNum) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", pageNum);
        map.put("city", mCity);
        if (LoginUtil.isLogin()) {
            map.put("uid", LoginUtil.getUid());
        }
        addSubscription(CircleTwoApiFactory.getTrafficList(map).subscribe(new Consumer<TrafficBean>() {
            @Override
            public void accept(TrafficBean bean) throws Exception {
                // The spinner and loading state are cleared before the code is checked, so every
                // reply ends the refresh.
                refreshLayout.setRefreshing(false);
                mLayoutStatusView.showContent();
                if (bean.getCode() == 200) {
                    if (bean.getData() != null && bean.getData().size() > 0) {
                        if (pageNum > 1) {
                            page++;
                            mDynamicAdapter.addData(bean.getData());
                            mDynamicAdapter.loadMoreComplete();
                        } else {
                            // Page 1 replaces the whole list, so results from a previous city do
                            // not remain.
                            mDynamicAdapter.setNewData(bean.getData());
                        }
                    } else {
                        // An empty page 1 clears the list explicitly before ending load-more;
                        // otherwise posts from the previous city would stay visible.
                        if (pageNum == 1) {
                            mDynamicAdapter.setNewData(new ArrayList<>());
                        }
                        mDynamicAdapter.loadMoreEnd();

                    }
                } else {
                    // A non-200 code on page 1 switches to the empty view and wires its add button
                    // to onClick; on later pages it only stops load-more.
                    if (pageNum == 1) {
                        mLayoutStatusView.showEmpty();
                        mLayoutStatusView.mEmptyView.findViewById(R.id.btn_add).setOnClickListener(TrafficListFragment.this);
                    } else {
                        mDynamicAdapter.loadMoreEnd();
                    }

                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                refreshLayout.setRefreshing(false);
                mLayoutStatusView.showContent();
                // Any failure shows a toast; on page 1 the previous list stays, and on later pages
                // load-more is marked failed so it can be retried at the same page.
                if (pageNum > 1) {
                    mDynamicAdapter.loadMoreFail();
                }
                ToastUtils.showShort("加载失败");
            }
        }));
    }

    /**
     * Always asks for page 1 of the city's tags, so only the first batch is shown in the header.
     */
    void getSignList() {
        Map<String, Object> map = new HashMap<>();
        map.put("page", 1);
        map.put("city", mCity);
        addSubscription(CircleTwoApiFactory.getTrafficSign(map).subscribe(new Consumer<TrafficSignBean>() {
            @Override
            public void accept(TrafficSignBean bean) throws Exception {
                if (bean.getCode() == 200) {
                    if (bean.getData() != null && bean.getData().size() > 0) {
                        mJobLsit = bean.getData();
                        // A new adapter is built on every success, so the tag row is fully redrawn
                        // from mJobLsit.
                        tagMeanAdapter = new TagAdapter<TrafficSignBean.DataBean>(mJobLsit) {
                            @Override
                            public View getView(MyFlowLayout parent, int position, TrafficSignBean.DataBean mbean) {
                                SuperButton tv = (SuperButton) mInflater.inflate(R.layout.item_traffic_tag, mTagMean, false);
                                tv.setText(mbean.getName());
                                return tv;
                            }
                        };

                        mTagMean.setOnTagClickListener(new MyTagFlowLayout.OnTagClickListener() {
                            @Override
                            public boolean onTagClick(View view, int position, MyFlowLayout parent) {
                                // Uses mJobLsit, which this same callback set, so the position
                                // matches the tags shown.
                                RoadTrafficListFragment fragment = RoadTrafficListFragment.newInstance(mJobLsit.get(position).getRid(), mJobLsit.get(position).getName());
                                start(fragment);
                                return false;
                            }
                        });

                        mTagMean.setAdapter(tagMeanAdapter);
                    }
                }
            }
        }, new Consumer<Throwable>() {
            // Errors are ignored, so the previous tags stay on screen.
            @Override
            public void accept(Throwable throwable) throws Exception {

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
        // Reloads only the post list; the tag row keeps its current content.
        if (21 == event.getCode()) {
            page = 1;
            getFlyList(page);
        }
    }

    @Override
    protected int setFragmentLayoutRes() {
        return R.layout.act_real_traffic;
    }

    @Override
    protected RBasePresenter getPresenter() {
        return null;
    }
}
