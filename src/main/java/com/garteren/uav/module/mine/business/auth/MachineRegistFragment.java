/*
 * Lists the logged-in user's registered drones and links to their detail and check screens.
 * initView wires the back arrow to pop, row taps to UavDetailFragment with the row's aid, and the
 * check button to UavCheckFragment. onLazyInitView then fetches the list by uid into the adapter.
 */
package com.garteren.uav.module.mine.business.auth;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.SuperButton;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garteren.uav.R;
import com.garteren.uav.common.BaseFragment;
import com.garteren.uav.module.mine.adapter.UavListAdapter;
import com.garteren.uav.module.mine.api.MineApiFactory;
import com.garteren.uav.module.mine.business.UavCheckFragment;
import com.garteren.uav.module.mine.business.UavDetailFragment;
import com.garteren.uav.util.LoginUtil;
import com.garteren.uav.widget.flow.NavigationNoMargin;
import com.rayhahah.rbase.base.RBasePresenter;
import com.rayhahah.rbase.utils.useful.RLog;

import java.util.HashMap;
import java.util.Map;

public class MachineRegistFragment extends BaseFragment implements View.OnClickListener {
    private NavigationNoMargin mNavigation;
    private SuperButton mBtnUavCheck;
    private RecyclerView mRlUav;
    private UavListAdapter uavListAdapter;


    @Override
    public void initView(Bundle savedInstanceState) {

        mNavigation = mRootView.findViewById(R.id.navigation);
        mBtnUavCheck = mRootView.findViewById(R.id.btn_uav_check);
        mRlUav = mRootView.findViewById(R.id.rl_uav);

        mNavigation.setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop();
            }
        });

        uavListAdapter = new UavListAdapter();
        mRlUav.setAdapter(uavListAdapter);
        uavListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the tapped row's aid, turned into a String, is passed on; position indexes
                // the adapter's current data.
                start(UavDetailFragment.newInstance(String.valueOf(uavListAdapter.getData().get(position).getAid())));
            }
        });

        mBtnUavCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                start(new UavCheckFragment());
            }
        });
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The fetch waits for lazy initialization rather than running in initView, so it starts
        // after the views and adapter exist.
        getUavList();
    }

    @Override
    protected RBasePresenter getPresenter() {
        return null;
    }

    @Override
    protected int setFragmentLayoutRes() {
        return R.layout.fragment_machine_regist;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    /**
     * CheckResult is suppressed because the Disposable returned by subscribe is neither kept nor
     * added to a subscription.
     */
    @SuppressLint("CheckResult")
    private void getUavList() {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", LoginUtil.getUid());
        MineApiFactory.getUavList(params)
                .subscribe(data -> {
                    // replaceData swaps the whole list for the response; on an error only a log
                    // entry is written, and the previous rows stay.
                    uavListAdapter.replaceData(data.getData());
                }, throwable -> {
                    RLog.e(throwable);
                });
    }
}
