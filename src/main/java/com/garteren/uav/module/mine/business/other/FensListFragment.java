/*
 * Shows a paged list of users linked to the user whose id arrives in the fragment arguments, and
 * lets the viewer follow or unfollow each one. The arguments carry id, type and num: type selects
 * which list the server returns and, when it is "2", sets the fans title and count text, while num
 * only feeds the header text. getFirstData loads pages into FensAdapter, with onLazyInitView
 * asking for page 1 and load-more for page + 1. A tap on the follow button goes to memFllower,
 * which on success flips that row's is_follow flag and redraws only that row.
 */
package com.garteren.uav.module.mine.business.other;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garteren.uav.R;
import com.garteren.uav.bean.SimpleResponse;
import com.garteren.uav.common.BaseFragment;
import com.garteren.uav.module.hometwo.api.HomeTwoApiFactory;
import com.garteren.uav.module.mine.adapter.FensAdapter;
import com.garteren.uav.module.mine.api.MineApiFactory;
import com.garteren.uav.util.IntentUtil;
import com.garteren.uav.util.LoginUtil;
import com.garteren.uav.util.Utils;
import com.garteren.uav.widget.MyRecycleViewDivider;
import com.garteren.uav.widget.NavigationLayout;
import com.rayhahah.rbase.base.RBasePresenter;
import com.rayhahah.rbase.utils.base.ToastUtils;
import com.rayhahah.rbase.utils.useful.RLog;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

/**
 * 粉丝列表
 */


public class FensListFragment extends BaseFragment {

    private RecyclerView mRlFens;

    private FensAdapter homeFirstAdapter;
    /**
     * Last page loaded; incremented only in getFirstData when a page above 1 returns rows.
     */
    private int page = 1;

    private TextView mTvNum;
    private NavigationLayout mNavigation;

    public FensListFragment() {
    }

    /**
     * Callers must pass a bundle holding id, type and num, because initView and getFirstData read
     * getArguments() directly.
     */
    public static FensListFragment newInstance(Bundle args) {
        FensListFragment fragment = new FensListFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int setFragmentLayoutRes() {
        return R.layout.fragment_fens;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mNavigation = mRootView.findViewById(R.id.navigation);

        // The back button finishes the hosting activity instead of popping the fragment.
        mNavigation.setLeftClick(view -> getActivity().finish());
        mTvNum = mRootView.findViewById(R.id.tv_num);
        mLayoutStatusView = mRootView.findViewById(R.id.multipleStatusView);
        mRlFens = mRootView.findViewById(R.id.rl_fens);
        mRlFens.addItemDecoration(new MyRecycleViewDivider(mContext, 1, Utils.dp2px(1), R.color.line_color));
        homeFirstAdapter = new FensAdapter();
        // Default header for the following list; it is overwritten below when type is "2".
        mTvNum.setText("共关注" + getArguments().getString("num") + "位飞手");
        if ("2".equals(getArguments().getString("type"))) {
            mNavigation.setTitle("粉丝");
            mTvNum.setText("共有" + getArguments().getString("num") + "位粉丝");
        }
        mRlFens.setAdapter(homeFirstAdapter);
        homeFirstAdapter.setOnLoadMoreListener(() -> getFirstData(page + 1), mRlFens);
        homeFirstAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                switch (view.getId()) {
                    // The avatar opens the tapped user's profile, passing the uid as a string.
                    case R.id.img_head:
                        IntentUtil.getOtherIntent(getActivity(), String.valueOf(homeFirstAdapter.getData().get(position).getUid()));
                        break;
                    case R.id.btn_attention:
                        int type;
                        Map<String, Object> params = new HashMap<>();
                        // An is_follow of 0 means not followed, so the request uses type 1 to
                        // follow, and any other value sends type 2 to unfollow. The same type is
                        // passed on so that the reply handler knows which state to store.
                        if (homeFirstAdapter.getData().get(position).getIs_follow() == 0) {
                            type = 1;
                        } else {
                            type = 2;
                        }
                        params.put("other_uid", homeFirstAdapter.getData().get(position).getUid());
                        params.put("uid", LoginUtil.getUid());
                        params.put("type", type);
                        memFllower(params, type, position);
                        break;
                }
            }
        });
    }


    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {

        super.onLazyInitView(savedInstanceState);
        // On first load the field is still 1, so this requests the first page.
        getFirstData(page);
    }

    @Override
    protected RBasePresenter getPresenter() {
        return null;
    }


    /**
     * 获得列表数据
     */
    private void getFirstData(final int page) {
        Map<String, Object> params = new HashMap<>();
        // uid is the user whose list is shown. my_uid, the viewer, is added only when someone is
        // logged in.
        params.put("uid", getArguments().getString("id"));
        params.put("page", page);
        params.put("type", getArguments().getString("type"));
        if (LoginUtil.isLogin()) {
            params.put("my_uid", LoginUtil.getUid());
        }

        // Page 1 replaces the rows, a later non-empty page appends and advances page, and an empty
        // page ends load-more. A non-200 code shows the empty view only on page 1.
        MineApiFactory.getFensList(params).subscribe(bean -> {
            mLayoutStatusView.showContent();

            if (bean.getCode() == 200) {
                if (bean.getData() != null && bean.getData().size() > 0) {
                    if (page > 1) {
                        this.page++;
                        homeFirstAdapter.addData(bean.getData());
                        homeFirstAdapter.loadMoreComplete();
                    } else {
                        homeFirstAdapter.setNewData(bean.getData());

                    }
                } else {
                    homeFirstAdapter.loadMoreEnd();
                }
            } else {
                if (page == 1)
                    mLayoutStatusView.showEmpty();
                else
                    homeFirstAdapter.loadMoreEnd();
            }


        }, e -> {

            // Errors are only logged, which leaves the list and the load-more state unchanged.
            RLog.e(e);

        });
    }

    /**
     * 关注
     */
    void memFllower(Map<String, Object> params, int type, int pos) {
        addSubscription(HomeTwoApiFactory.memFollower(params).subscribe(new Consumer<SimpleResponse>() {
            @Override
            public void accept(SimpleResponse simpleResponse) throws Exception {
                // On success the local flag is set to the requested state: type 1 stores 1 and
                // type 2 stores 0. For example, following a row with is_follow 0 makes it 1, and
                // notifyItemChanged then redraws only that row so its button matches.
                if (simpleResponse.code == 200) {
                    if (type == 1) {
                        //关注成功
                        homeFirstAdapter.getData().get(pos).setIs_follow(1);
                    } else {
                        homeFirstAdapter.getData().get(pos).setIs_follow(0);
                    }
                    homeFirstAdapter.notifyItemChanged(pos);
                } else {
                    // A non-200 reply leaves the flag unchanged and shows the server's message.
                    ToastUtils.showShort(simpleResponse.msg);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                RLog.e(throwable);
            }
        }));
    }
}
