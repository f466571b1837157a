/*
 * Shows one label's feed of picture items in a swipe-to-refresh list that pages through
 * VideoHomePresenter. initView reads the label argument, builds the adapter and wires refresh,
 * load-more and item taps. onLazyInitView attaches the adapter and requests the first page through
 * getAd. Results come back through the VideoHomeView callbacks: dataResponse fills or extends the
 * list and advances the page counter, while videoLikeResult and attentionResult change the row at
 * mPosition, which the tap handlers set before each request. The fragment joins the event bus in
 * initView and leaves it in onDestroyView.
 */
package com.garteren.uav.module.work;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garteren.uav.R;
import com.garteren.uav.bean.MessageEvent;
import com.garteren.uav.bean.SimpleResponse;
import com.garteren.uav.common.BaseFragment;
import com.garteren.uav.module.work.adapter.CrashAdapter;
import com.garteren.uav.module.work.adapter.PictureAdapter;
import com.garteren.uav.module.work.bean.HomeNewBean;
import com.garteren.uav.module.work.bean.VideoBannerbean;
import com.garteren.uav.module.work.business.home.VideoHomeContract;
import com.garteren.uav.module.work.business.home.VideoHomePresenter;
import com.garteren.uav.util.EventBusUtil;
import com.garteren.uav.util.IntentUtil;
import com.garteren.uav.util.LoginUtil;
import com.garteren.uav.util.SnackbarUtil;
import com.garteren.uav.util.Utils;
import com.garteren.uav.widget.MultipleStatusView;
import com.rayhahah.rbase.utils.base.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoCrashFragment extends BaseFragment<VideoHomePresenter> implements BaseQuickAdapter.OnItemChildClickListener, VideoHomeContract.VideoHomeView {
    private static final String TAG = "VideoHomeFragment";
    private RecyclerView mRlMain;
    private SwipeRefreshLayout refreshLayout;
    /**
     * Highest page shown so far. It starts at 1, goes back to 1 on pull-to-refresh, and is raised
     * only in dataResponse once a later page has arrived with items.
     */
    private int page = 1;
    private PictureAdapter homeMoreAdapter;
    /**
     * Index of the last tapped row. The like and follow result callbacks use it to find the item
     * to update, so it must be set before the matching request is sent.
     */
    private int mPosition;
    /**
     * Label name, sent as lable_name with every page request and passed on to the detail screen.
     */
    private String mRecommend;


    /**
     * Stores the label under the "recommend" key that initView reads back. Creating the fragment
     * another way leaves getArguments() null, and initView would then fail.
     */
    public static VideoCrashFragment newInstance(String mRecommend) {
        Bundle mBundle = new Bundle();
        mBundle.putString("recommend", mRecommend);
        VideoCrashFragment mFragment = new VideoCrashFragment();
        mFragment.setArguments(mBundle);
        return mFragment;
    }

    @Override
    protected int setFragmentLayoutRes() {
        return R.layout.fragment_recycleview_notitle;
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Needs mRlMain and homeMoreAdapter to have been set in initView already.
        mRlMain.setLayoutManager(new LinearLayoutManager(mContext));
        mRlMain.setAdapter(homeMoreAdapter);

        // The loading view stays up until dataResponse calls showContent.
        mLayoutStatusView.showLoading();

        getAd();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Paired with the unregister call in onDestroyView.
        EventBusUtil.register(this);
        Bundle mBundle = getArguments();
        mRecommend = mBundle.getString("recommend", "");
        mRlMain = mRootView.findViewById(R.id.recyclerView);
        mLayoutStatusView = mRootView.findViewById(R.id.multipleStatusView);
        refreshLayout = mRootView.findViewById(R.id.refreshLayout);
        homeMoreAdapter = new PictureAdapter();
        homeMoreAdapter.setOnItemChildClickListener(this);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting the counter makes dataResponse take its page-1 branch, which replaces
                // the list instead of appending to it.
                page = 1;
                getAd();
            }
        });
        homeMoreAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // page is advanced in dataResponse once the next page has arrived
                getData(page + 1);
            }
        }, mRlMain);
        // Hands the detail screen the clicked item's id, the whole loaded list, the current page
        // count and the label.
        homeMoreAdapter.setOnItemClickListener((adapter, view, position) -> {
            mPosition = position;
            IntentUtil.goHomePicDetail(mContext, homeMoreAdapter.getData().get(position).getArtid(), homeMoreAdapter.getData(), page, mRecommend);
        });
    }

    @Override
    protected VideoHomePresenter getPresenter() {
        return new VideoHomePresenter(this);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Records the row so videoLikeResult or attentionResult can update it when the server
        // answers.
        mPosition = position;
        if (adapter instanceof CrashAdapter) {
                switch (view.getId()) {
                    case R.id.tv_num_like:
                    case R.id.img_like:
                        if (LoginUtil.isLogin()) {
                            // Type 1 when the item is not yet liked (is_good 0) and 2 otherwise.
                            // The same type is also passed to the presenter.
                            int type = ((HomeNewBean.DataBean) ((CrashAdapter) adapter).getData().get(position)).getIs_good() == 0 ? 1 : 2;
                            Map<String, Object> param = new HashMap<>();
                            param.put("artid", ((CrashAdapter) adapter).getData().get(position).getArtid());
                            param.put("uid", LoginUtil.getUid());
                            param.put("type", type);
                            mPresenter.videoLike(param, type);
                        } else {
                            IntentUtil.goToLogin(getActivity());
                        }
                        break;
                    case R.id.img_head:
                    case R.id.tv_nick:
                        IntentUtil.getOtherIntent(getActivity(), "" + ((CrashAdapter) adapter).getData().get(position).getUid());
                        break;
                    case R.id.btn_attention:
                        if (LoginUtil.isLogin()) {
                            // Same rule for following: is_follow 0 gives type 1, anything else
                            // gives 2.
                            int type1 = ((CrashAdapter) adapter).getData().get(position).getIs_follow() == 0 ? 1 : 2;
                            Map<String, Object> param = new HashMap<>();
                            param.put("other_uid", ((CrashAdapter) adapter).getData().get(position).getUid());
                            param.put("uid", LoginUtil.getUid());
                            param.put("type", type1);
                            mPresenter.attention(param, type1);
                        } else {
                            IntentUtil.goToLogin(mContext);
                        }
                        break;
                }
        }
    }

    /**
     * The parameter shadows the field, so the page counter itself is not changed here. uid is
     * added only for a logged-in user.
     */
    private void getData(int page) {
        Map<String, Object> param = new HashMap<>();
        if (LoginUtil.isLogin()) {
            param.put("uid", LoginUtil.getUid());//  用户id
        }
        param.put("page", page);//  page :   页码
        param.put("lable_name", mRecommend);
        mPresenter.requestHomePicData(param, page);
    }

    /**
     * page is the page number this response belongs to. The code compares it with 1 to decide
     * whether to append or to replace.
     */
    @Override
    public void dataResponse(HomeNewBean data, int page) {
        mLayoutStatusView.showContent();
        refreshLayout.setRefreshing(false);
        if (data.getCode() == 200) {
            if (data.getData() != null && data.getData().size() > 0) {
                // Example: the field is 1, page 2 arrives with 10 items, so the field becomes 2
                // and the 10 items are appended after the current ones.
                if (page > 1) {
                    this.page += 1;
                    insertAd(data);
                    homeMoreAdapter.addData(data.getData());
                    homeMoreAdapter.loadMoreComplete();
                } else {
                    insertAd(data);
                    homeMoreAdapter.setNewData(data.getData());
                }
            } else {
                // A null or empty list stops load-more. On page 1 this leaves the current rows as
                // they are.
                homeMoreAdapter.loadMoreEnd();
            }
        } else {
            // A non-200 code shows the empty state only for the first page. A later page just ends
            // load-more and keeps the rows already shown.
            if (page == 1) {
                mLayoutStatusView.showEmpty();
            } else {
                homeMoreAdapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void dataPlayVideoResponse(HomeNewBean data, int page) {

    }

    @Override
    public void bannerResult(VideoBannerbean bannerbean) {

    }

    @Override
    public void videoLikeResult(SimpleResponse data, int type) {
        if (data.code == 200) {
            // The item is located through mPosition, as set by the last tap.
            HomeNewBean.DataBean mItem = homeMoreAdapter.getData().get(mPosition);
            if (mItem.getIs_good() == 0) {
                mItem.setIs_good(1);
                mItem.setGood(mItem.getGood() + 1);
                // The points snackbar appears only when integral is present and parses to a number
                // above zero.
                if (!Utils.isNullString(data.integral) && Integer.valueOf(data.integral) > 0) {
                    SnackbarUtil.LongSnackbar(mRlMain, "点赞成功，积分+" + data.integral, getResources().getColor(R.color.white), getResources().getColor(R.color.theme)).show();
                }
            } else {
                mItem.setGood(mItem.getGood() - 1);
                mItem.setIs_good(0);
            }
            homeMoreAdapter.notifyDataSetChanged();
        } else {
            ToastUtils.showShort(data.msg);
        }
    }

    @Override
    public void attentionResult(SimpleResponse data, int type) {
        if (data.code == 200) {
            HomeNewBean.DataBean mItem = homeMoreAdapter.getData().get(mPosition);
            if (mItem.getIs_follow() == 0) {
                mItem.setIs_follow(1);
            } else {
                mItem.setIs_follow(0);
            }
            homeMoreAdapter.notifyDataSetChanged();
        } else {
            ToastUtils.showShort(data.msg);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusUtil.unregister(this);
    }

    /**
     * Requests whatever page the counter holds: 1 on first load and after a refresh.
     */
    private void getAd() {
        getData(page);
    }

    private void insertAd(HomeNewBean homeData) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void isLogin(MessageEvent event) {

    }
}
