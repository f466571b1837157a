/*
 * Shows a paged list of video and picture posts for one label and lets the user open details, play
 * videos, follow authors and like posts. The fragment builds request maps and hands them to
 * VideoHomePresenter, which calls back dataPlayVideoResponse, videoLikeResult and attentionResult.
 * Paging state lives in page, and mPosition records the last tapped row so that the like, follow
 * and EventBus results know which item to update. initView reads arguments, wires listeners and
 * registers with EventBus; onLazyInitView attaches the adapter and starts the first load;
 * onDestroyView unregisters.
 */
package com.garteren.uav.module.work.business.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garteren.uav.R;
import com.garteren.uav.bean.MessageEvent;
import com.garteren.uav.bean.SimpleResponse;
import com.garteren.uav.common.BaseFragment;
import com.garteren.uav.module.hometwo.AliyunPlayerWebActivity;
import com.garteren.uav.module.work.adapter.AutoWorkAdapter;
import com.garteren.uav.module.work.bean.HomeNewBean;
import com.garteren.uav.module.work.bean.RefreshBean;
import com.garteren.uav.module.work.bean.VideoBannerbean;
import com.garteren.uav.util.EventBusUtil;
import com.garteren.uav.util.IntentUtil;
import com.garteren.uav.util.LoginUtil;
import com.garteren.uav.util.SnackbarUtil;
import com.garteren.uav.util.Utils;
import com.garteren.uav.widget.MultipleStatusView;
import com.garteren.uav.widget.MyRecycleViewDivider;
import com.rayhahah.rbase.utils.base.ToastUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoHomePlayVideoFragment extends BaseFragment<VideoHomePresenter> implements

        BaseQuickAdapter.OnItemChildClickListener,

        VideoHomeContract.VideoHomeView {

    private static final String TAG = "VideoHomeFragment";

    /**
     * The adapter holds the list data; every handler reads rows from its getData() by position.
     */
    private AutoWorkAdapter homeMoreAdapter;

    private RecyclerView mRlMain;
    private SwipeRefreshLayout refreshLayout;

    /**
     * Highest page loaded with rows so far: reset to 1 on pull-to-refresh and advanced only in
     * dataPlayVideoResponse.
     */
    private int page = 1;
    private int mType;
    /**
     * Sent as lable_id with every list request; it is 0 when the argument is absent.
     */
    private int lableId;
    private String mRecommend;
    /**
     * Row of the last item or child click; the asynchronous like and follow results and the
     * EventBus updates act on whatever row this holds when they arrive.
     */
    private int mPosition;

    /**
     * initView reads these three keys back through getArguments(), which returns null for a
     * fragment built with the bare constructor.
     */
    public static VideoHomePlayVideoFragment newInstance(int type, String recommend, int lableId) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("recommend",recommend);
        bundle.putInt("lableId", lableId);
        VideoHomePlayVideoFragment homeFragment = new VideoHomePlayVideoFragment();
        homeFragment.setArguments(bundle);
        return homeFragment;
    }

    @Override
    protected int setFragmentLayoutRes() {
        return R.layout.fragment_recycleview_notitle;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        EventBusUtil.register(this);
        // type defaults to 1, and with 1 every list response also triggers a banner request.
        mType = getArguments().getInt("type", 1);
        lableId = getArguments().getInt("lableId");
        mRecommend = getArguments().getString("recommend","");

        mRlMain = mRootView.findViewById(R.id.recyclerView);
        mLayoutStatusView = mRootView.findViewById(R.id.multipleStatusView);
        refreshLayout = mRootView.findViewById(R.id.refreshLayout);
        // mRecommend is passed straight to the adapter and is not read anywhere else here.
        homeMoreAdapter = new AutoWorkAdapter(mRecommend);
        homeMoreAdapter.setOnItemChildClickListener(this);

        // Pull-to-refresh asks for page 1, and the response for page 1 replaces the list instead
        // of appending to it.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                getData(page);
            }
        });

        // Load more requests the next page without touching page; the field advances only when
        // that page returns rows, so an empty or failed load is retried with the same number.
        // Example: page is 3, load more requests 4, and a reply with rows sets page to 4.
        homeMoreAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getData(page + 1);
            }
        }, mRlMain);

        // A row tap opens the detail screen by artid; item types other than 16 and 17 do nothing.
        homeMoreAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mPosition = position;
                // item type 16: video, 17: picture
                switch (homeMoreAdapter.getData().get(position).getItemType()){
                    case 16:
                        IntentUtil.goVideoDetail(mContext,homeMoreAdapter.getData().get(position).getArtid());
                        break;
                    case 17:
                        IntentUtil.goPicDetail(mContext,homeMoreAdapter.getData().get(position).getArtid());
                        break;
                }
            }
        });
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Decoration and adapter are attached here instead of in initView, so the first network
        // load waits for the lazy-init callback.
        mRlMain.addItemDecoration(new MyRecycleViewDivider(mContext, 1, Utils.dp2px(8), R.color.line_color));
        mRlMain.setAdapter(homeMoreAdapter);
        // The loading view stays until dataPlayVideoResponse calls showContent; the presenter only
        // logs request failures and makes no view callback for them.
        mLayoutStatusView.showLoading();
        getData(page);
    }

    @Override
    protected VideoHomePresenter getPresenter() {
        return new VideoHomePresenter(this);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        mPosition = position;
        if (adapter instanceof AutoWorkAdapter) {
            int i = view.getId();
            if (i == R.id.img_pic){
                // The cast to Serializable requires the row bean to implement it, otherwise it
                // throws ClassCastException.
                if (homeMoreAdapter.getData().get(position).getItemType() == 16) {
                    Intent intent = new Intent(getActivity(),AliyunPlayerWebActivity.class);
                    intent.putExtra("data",(Serializable)homeMoreAdapter.getData().get(position));
                    startActivity(intent);
                } else {
                    IntentUtil.goPicDetail(getActivity(),homeMoreAdapter.getData().get(position).getArtid());
                }
            } else if (i == R.id.img_head || i == R.id.tv_name) {
                // The avatar or the name opens that author's profile, with the uid passed as a
                // string.
                IntentUtil.getOtherIntent(getActivity(), String.valueOf(((AutoWorkAdapter) adapter).getData().get(position).getUid()));
            } else if (i == R.id.btn_attention) {
                // Logged-out users are sent to login and no request is made; the local follow flag
                // changes only in attentionResult after a 200 reply.
                if (LoginUtil.isLogin()) {
                    Map<String, Object> map = new HashMap<>();

                    int type = 1;
                    // is_follow 0 sends type 1, and any other value sends type 2.
                    if (((AutoWorkAdapter) adapter).getData().get(position).getIs_follow() == 0) {
                        type = 1;
                    } else {
                        type = 2;
                    }
                    map.put("other_uid", ((AutoWorkAdapter) adapter).getData().get(position).getUid());
                    map.put("uid", LoginUtil.getUid());
                    map.put("type", type);
                    mPresenter.attention(map, type);
                } else {
                    IntentUtil.goToLogin(mContext);
                }
            } else if (i == R.id.tv_num_like || i == R.id.img_like) {
                if (LoginUtil.isLogin()) {
                    Map<String, Object> map = new HashMap<>();
                    int type = 1;
                    // Same toggle as follow, but keyed on is_good and sending the post's artid: 0
                    // sends type 1, anything else type 2.
                    if (((AutoWorkAdapter) adapter).getData().get(position).getIs_good() == 0) {
                        type = 1;
                    } else {
                        type = 2;
                    }
                    map.put("artid", ((AutoWorkAdapter) adapter).getData().get(position).getArtid());
                    map.put("uid", LoginUtil.getUid());
                    map.put("type", type);
                    mPresenter.videoLike(map, type);
                } else {
                    IntentUtil.goToLogin(getActivity());
                }
            } else if (i == R.id.img_comment) {
                // The comment icon opens the same detail screens as a row tap, the video screen
                // with an extra "type" argument.
                switch (homeMoreAdapter.getData().get(position).getItemType()){
                    case 16:
                        IntentUtil.goVideoDetail(mContext,homeMoreAdapter.getData().get(position).getArtid(),"type");
                        break;
                    case 17:
                        IntentUtil.goPicDetail(mContext,homeMoreAdapter.getData().get(position).getArtid());
                        break;
                }



            }
        }
    }

    /**
     * The parameter shadows the page field; callers pass either page or page + 1.
     */
    private void getData(int page) {
        Map<String, Object> map = new HashMap<>();
        // uid is added only for logged-in users, so anonymous requests omit it.
        if (LoginUtil.isLogin()) {
            map.put("uid", LoginUtil.getUid());
        }
        map.put("page", page);
        map.put("catid", 24);
        map.put("lable_id", lableId);

        mPresenter.requestPlayVideoData(map, page);
    }

    @Override
    public void dataPlayVideoResponse(HomeNewBean homeNewBean, int page) {
        // Any reply, successful or not, hides the loading view and stops the refresh spinner
        // before the code is checked.
        mLayoutStatusView.showContent();
        refreshLayout.setRefreshing(false);

        // With mType 1, each list reply, including every load-more page, triggers another banner
        // request.
        if (1 == mType) {
            mPresenter.getBanner();
        }

        if (homeNewBean.getCode() == 200) {
            if (homeNewBean.getData() != null && homeNewBean.getData().size() > 0) {
                // A page above 1 is a load more: rows are appended and this.page is incremented,
                // which makes it equal to the page just requested (e.g. field 2, request 3, field
                // becomes 3).
                if (page > 1) {
                    this.page++;
                    homeMoreAdapter.addData(homeNewBean.getData());
                    homeMoreAdapter.loadMoreComplete();
                } else {
                    // Page 1 replaces all rows, so a refresh discards pages loaded earlier.
                    homeMoreAdapter.setNewData(homeNewBean.getData());
                    homeMoreAdapter.loadMoreComplete();
                }
            } else {
                // An empty page ends load more; on page 1 this leaves an empty list with the
                // content view shown, not the empty view.
                homeMoreAdapter.loadMoreEnd();
            }
        } else {
            // A non-200 code shows the empty view on page 1 and only ends load more on later
            // pages.
            if (page == 1) {
                mLayoutStatusView.showEmpty();
            } else {
                homeMoreAdapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void dataResponse(HomeNewBean homeNewBean, int page) {

    }

    @Override
    public void videoLikeResult(SimpleResponse simpleResponse, int mType) {
        if (simpleResponse.code == 200) {
            // The reply carries no row, so the row at mPosition is the one updated.
            HomeNewBean.DataBean item = homeMoreAdapter.getData().get(mPosition);
            // The local like state is flipped instead of reloading: good 5 with is_good 0 becomes
            // 6 and 1; otherwise the count drops by one and is_good goes to 0.
            if (item.getIs_good() == 0) {
                item.setIs_good(1);
                item.setGood(item.getGood() + 1);
                // The snackbar appears only when integral is non-empty and parses to a positive
                // number; Integer.valueOf throws NumberFormatException on non-numeric text.
                if (!Utils.isNullString(simpleResponse.integral) && Integer.valueOf(simpleResponse.integral) > 0) {
                    SnackbarUtil.LongSnackbar(mRlMain, "点赞成功，积分+" + simpleResponse.integral, getResources().getColor(R.color.white), getResources().getColor(R.color.theme)).show();
                }
            } else {
                item.setGood(item.getGood() - 1);
                item.setIs_good(0);
            }
            // notifyDataSetChanged redraws every row, not only the changed one.
            homeMoreAdapter.notifyDataSetChanged();;
        } else {
            // On a non-200 code the server message is shown and the row stays as it was.
            ToastUtils.showShort(simpleResponse.msg);
        }
    }

    @Override
    public void bannerResult(VideoBannerbean videoBannerbean) {

    }

    @Override
    public void attentionResult(SimpleResponse simpleResponse, int mType) {
        if (simpleResponse.code == 200) {
            // Follow state is toggled between 0 and 1 on the row at mPosition, with no reload.
            HomeNewBean.DataBean item = homeMoreAdapter.getData().get(mPosition);
            if (item.getIs_follow() == 0) {
                item.setIs_follow(1);
            } else {
                item.setIs_follow(0);
            }
            homeMoreAdapter.notifyDataSetChanged();;
        } else {
            ToastUtils.showShort(simpleResponse.msg);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This pairs with the register in initView, so no events reach the fragment after its view
        // is gone.
        EventBusUtil.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void isLogin(MessageEvent messageEvent) {
        // Code 33 copies RefreshBean.good into is_good and RefreshBean.collect into the like
        // count; code 34 copies the same two fields into is_collection and collection_sum. Both
        // act on the row at mPosition, and other codes are ignored.
        if (messageEvent.getCode() == 33) {
            RefreshBean refreshBean = (RefreshBean) messageEvent.getData();
            homeMoreAdapter.getData().get(mPosition).setIs_good(refreshBean.good);
            homeMoreAdapter.getData().get(mPosition).setGood(refreshBean.collect);
            homeMoreAdapter.notifyDataSetChanged();
        } else  if (messageEvent.getCode() == 34) {
            RefreshBean refreshBean = (RefreshBean) messageEvent.getData();
            homeMoreAdapter.getData().get(mPosition).setIs_collection(refreshBean.good);
            homeMoreAdapter.getData().get(mPosition).setCollection_sum(refreshBean.collect);
            homeMoreAdapter.notifyDataSetChanged();
        }
    }

}
