/*
 * Shows the UAV list belonging to one user, whose id travels from newInstance through the fragment
 * arguments into initView. initView builds the adapter and calls search, which only resets page;
 * the request itself runs later, from onLazyInitView. getUavList fetches by that uid and either
 * fills the adapter or switches the status view to its empty state.
 */
package com.garteren.uav.module.work;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garteren.uav.R;
import com.garteren.uav.common.BaseFragment;
import com.garteren.uav.module.mine.adapter.UavListOtherAdapter;
import com.garteren.uav.module.mine.api.MineApiFactory;
import com.garteren.uav.util.IntentUtil;
import com.garteren.uav.util.LoginUtil;
import com.rayhahah.rbase.base.RBasePresenter;
import com.rayhahah.rbase.utils.useful.RLog;

import java.util.HashMap;
import java.util.Map;

public class AgencyFragment extends BaseFragment {
    private static final String TAG = "AgencyFragment";
    private UavListOtherAdapter flyListAdapter;
    private String mUserId;
    private RecyclerView rl_result;
    private int page = 1;


    /**
     * Puts the id under "uid", the same key initView reads, so the fragment needs this factory;
     * built any other way, getArguments() returns null and initView throws.
     */
    public static AgencyFragment newInstance(String userId) {
        Bundle bundle = new Bundle();
        bundle.putString("uid", userId);
        AgencyFragment secondFragment = new AgencyFragment();
        secondFragment.setArguments(bundle);
        return secondFragment;
    }

    @Override
    protected int setFragmentLayoutRes() {
        return R.layout.fragment_recycleview_notitle_noswip;
    }

    @Override
    protected RBasePresenter getPresenter() {
        return null;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mUserId = getArguments().getString("uid");
        mLayoutStatusView = mRootView.findViewById(R.id.multipleStatusView);
        rl_result = mRootView.findViewById(R.id.recyclerView);
        flyListAdapter = new UavListOtherAdapter();
        rl_result.setAdapter(flyListAdapter);
        flyListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Any child click by a logged-out user goes to the login screen and stops here.
                if (!LoginUtil.isLogin()) {
                    IntentUtil.goToLogin(getActivity());
                    return;
                }
                switch (view.getId()) {
                }
            }
        });
        search();
    }

    private void search() {
        page = 1;
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The list is requested here rather than in initView, so mUserId is already set.
        getUavList();
    }

    private void getUavList() {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", mUserId);
        MineApiFactory.getUavList(params)
                .subscribe(bean -> {
                    // showContent runs before the code check, so a non-200 reply briefly shows
                    // content and then ends on the empty state; replaceData swaps the whole list,
                    // so repeat loads never duplicate rows.
                    mLayoutStatusView.showContent();
                    if (bean.getCode() == 200) {
                        flyListAdapter.replaceData(bean.getData());
                    } else {
                        mLayoutStatusView.showEmpty();
                    }

                }, e -> {

                    // Errors are only logged and the status view is left as it was.
                    RLog.e(e);
                });
    }

}
