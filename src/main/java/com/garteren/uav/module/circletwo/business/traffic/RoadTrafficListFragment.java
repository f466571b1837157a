/*
 * Shows one road's traffic posts in a two-column staggered grid, with a header that carries the
 * road name and a follow button. The road id and name come from the fragment arguments that
 * newInstance sets. getFlyList pages through the road's posts: page 1 replaces the list and sets
 * isFollow from the first item, and later pages are appended. dyAttention sends a follow or
 * unfollow request and, on success, flips isFollow. follwChange then redraws the button from that
 * shared flag. A login event reloads page 1.
 */
package com.garteren.uav.module.circletwo.business.traffic;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.allen.library.SuperButton;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garteren.uav.R;
import com.garteren.uav.bean.MessageEvent;
import com.garteren.uav.bean.SimpleResponse;
import com.garteren.uav.common.BaseFragment;
import com.garteren.uav.module.circletwo.RoadDetailActivity;
import com.garteren.uav.module.circletwo.adapter.TrafficAdapter;
import com.garteren.uav.module.circletwo.api.CircleTwoApiFactory;
import com.garteren.uav.module.circletwo.bean.TrafficBean;
import com.garteren.uav.module.publish.publishtraffic.PublishTrafficActivity;
import com.garteren.uav.util.EventBusUtil;
import com.garteren.uav.util.IntentUtil;
import com.garteren.uav.util.LoginUtil;
import com.rayhahah.rbase.base.RBasePresenter;
import com.rayhahah.rbase.utils.base.ToastUtils;
import com.rayhahah.rbase.utils.useful.RLog;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registers on the event bus in initView and unregisters in onDestroyView, so the two calls must
 * stay paired across view re-creation.
 */
public class RoadTrafficListFragment extends BaseFragment implements View.OnClickListener {
    private TrafficAdapter mDynamicAdapter = null;
    private RecyclerView rl_content;
    // 分页
    private int page = 1;
    /**
     * Mirrors the server's follow state for this road and decides which request type the button
     * sends next.
     */
    private boolean isFollow = false;
    private View header;
    /**
     * Road id sent with every list request and every follow request.
     */
    private int mRid;
    private String name;
    private TextView mRoadTv;
    private SuperButton mAttentionBnt;
    private ImageView img_add;

    /**
     * The "rid" and "name" keys must match the ones initView reads back; creating the fragment any
     * other way leaves getArguments() null and initView fails.
     */
    public static RoadTrafficListFragment newInstance(int rid, String name) {
        Bundle args = new Bundle();
        args.putInt("rid", rid);
        args.putString("name", name);
        RoadTrafficListFragment fragment = new RoadTrafficListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        EventBusUtil.register(this);
        mRid = getArguments().getInt("rid");
        name = getArguments().getString("name");
        rl_content = mRootView.findViewById(R.id.rl_content);
        img_add = mRootView.findViewById(R.id.img_add);
        img_add.setOnClickListener(this::onClick);
        mRootView.findViewById(R.id.img_left).setOnClickListener(this::onClick);
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rl_content.setLayoutManager(staggeredGridLayoutManager);
        // GAP_HANDLING_NONE keeps the staggered layout from moving items between columns to fill
        // gaps after scrolling.
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        // Inflated without a parent and added as the adapter's header, so the road label and
        // follow button scroll with the list.
        header = LayoutInflater.from(getActivity()).inflate(R.layout.road_header, null);
        mRoadTv = header.findViewById(R.id.tv_road);
        mRoadTv.setText(name);
        mAttentionBnt = header.findViewById(R.id.btn_attention);
        mAttentionBnt.setOnClickListener(this::onClick);

        mDynamicAdapter = new TrafficAdapter();
        mDynamicAdapter.addHeaderView(header);
        rl_content.setAdapter(mDynamicAdapter);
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
                    // Tapping an item's btn_sign pushes another instance of this same fragment for
                    // that item's road, so these screens can stack.
                    RoadTrafficListFragment fragment = newInstance(mDynamicAdapter.getData().get(position).getRid(), mDynamicAdapter.getData().get(position).getName());
                    start(fragment);
                }
            }
        });
        //上拉加载
        mDynamicAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Asks for the next page without advancing page; page only moves forward when that
                // page returns data.
                getFlyList(page + 1);
            }
        }, rl_content);
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The first load waits for lazy init, so it runs only when the fragment first becomes
        // visible.
        getFlyList(page);
    }

    @Override
    public void onClick(View view) {
        if (R.id.img_left == view.getId()) {
            pop();
        } else if (R.id.btn_attention == view.getId()) {
            if (LoginUtil.isLogin()) {
                Map<String, Object> map = new HashMap<>();
                // Type 2 is sent when the road is already followed and 1 otherwise; dyAttention
                // reads the same value back to set the new state.
                int type = isFollow ? 2 : 1;
                map.put("rid", mRid);
                map.put("uid", LoginUtil.getUid());
                map.put("type", type);
                //调用关注方法
                dyAttention(map, type);
            } else {
                IntentUtil.goToLogin(getActivity());
            }
        } else if (R.id.img_add == view.getId()) {
            startActivity(new Intent(getActivity(), PublishTrafficActivity.class));
        }
    }

    /**
     * Builds the request from the page number, the road id and, when logged in, the user id. The
     * callbacks capture pageNum, so they can tell a first load from a load-more.
     */
    void getFlyList(int pageNum) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", pageNum);
        if (LoginUtil.isLogin()) {
            map.put("uid", LoginUtil.getUid());
        }
        map.put("rid", mRid);
        addSubscription(CircleTwoApiFactory.getRoadData(map).subscribe(new Consumer<TrafficBean>() {
            @Override
            public void accept(TrafficBean bean) throws Exception {
                if (bean.getCode() == 200) {
                    if (bean.getData() != null && bean.getData().size() > 0) {
                        // Example: page is 1, load-more requests 2, and a non-empty reply raises
                        // page to 2, so the next request asks for 3. A failed or empty reply
                        // leaves page unchanged.
                        if (pageNum > 1) {
                            page++;
                            mDynamicAdapter.addData(bean.getData());
                            mDynamicAdapter.loadMoreComplete();
                        } else {
                            // Follow state comes only from the first item of page 1. An empty page
                            // 1 leaves isFollow and the button as they were.
                            if (bean.getData().get(0).getIs_follow() == 1) {
                                isFollow = true;
                            } else {
                                isFollow = false;
                            }
                            follwChange();
                            mDynamicAdapter.replaceData(bean.getData());
                        }
                    } else {
                        // An empty result ends load-more at any page, including page 1.
                        mDynamicAdapter.loadMoreEnd();

                    }
                } else {
                    // A non-200 code on page 1 leaves the list and button untouched.
                    if (pageNum != 1) {
                        mDynamicAdapter.loadMoreEnd();
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Log.i("ImagePreview", "accept: " + throwable);
                // Errors on page 1 are only logged; the list keeps its previous content.
                if (pageNum > 1) {
                    mDynamicAdapter.loadMoreFail();
                }
            }
        }));
    }

    /**
     * type must be the same value that was put in params, because the success branch sets isFollow
     * from it rather than from the response.
     */
    public void dyAttention(Map<String, Object> params, int type) {
        addSubscription(CircleTwoApiFactory.roadAttention(params).subscribe(new Consumer<SimpleResponse>() {
            @Override
            public void accept(SimpleResponse response) throws Exception {
                if (response.code == 200) {
                    if (type == 1) {
                        isFollow = true;
                    } else {
                        isFollow = false;
                    }
                    follwChange();
                } else {
                    // On failure the server message is shown and isFollow keeps its old value, so
                    // the button does not change.
                    ToastUtils.showShort(response.msg);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                RLog.e(throwable);
            }
        }));
    }

    /**
     * Relies on mAttentionBnt from initView; it runs only from network callbacks, after the view
     * exists.
     */
    private void follwChange() {
        if (isFollow) {
            mAttentionBnt.setText("已关注");
            mAttentionBnt.setTextColor(getResources().getColor(R.color.grey_b5));
            mAttentionBnt.setShapeSolidColor(0XFFF2F3F5).setUseShape();
        } else {
            mAttentionBnt.setText("特别关注");
            mAttentionBnt.setTextColor(getResources().getColor(R.color.white));
            mAttentionBnt.setShapeSolidColor(0XFFA2C156).setUseShape();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusUtil.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void isLogin(MessageEvent event) {
        // Any other event code is ignored; code 21 resets paging and reloads page 1, which also
        // refreshes the follow state.
        if (21 == event.getCode()) {
            page = 1;
            getFlyList(page);
        }
    }

    @Override
    protected int setFragmentLayoutRes() {
        return R.layout.act_road_traffic;
    }

    @Override
    protected RBasePresenter getPresenter() {
        return null;
    }
}
