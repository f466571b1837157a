/*
 * Lists the demand types loaded from the server and opens the publish form for the one the user
 * taps. On lazy init it requests wheel data under the key "demand_type". A response with code 200
 * fills the adapter, and a tap starts PublishNeedFragment with that row's u_id as a string. The
 * left navigation button closes the hosting activity.
 */
package com.garteren.uav.module.work.business.publishneed;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garteren.uav.R;
import com.garteren.uav.bean.WheelBean;
import com.garteren.uav.common.BaseFragment;
import com.garteren.uav.module.circletwo.api.CircleTwoApiFactory;
import com.garteren.uav.module.work.adapter.NeedTypeAdapter;
import com.garteren.uav.widget.flow.NavigationNoMargin;
import com.rayhahah.rbase.base.RBasePresenter;

import java.util.ArrayList;
import java.util.List;

public class NeedTypeChooseFragment extends BaseFragment {
    private static final String TAG = "NeedTypeChooseFragment";
    private NavigationNoMargin navigationNoMargin;
    private RecyclerView recyclerView;
    private NeedTypeAdapter needTypeAdapter;
    /**
     * Holds the most recent list from the server; each successful response replaces it rather than
     * appending.
     */
    private List<WheelBean> mDriveLsit = new ArrayList<>();
    @Override
    protected int setFragmentLayoutRes() {
        return R.layout.fragment_need_type_choose;
    }

    @Override
    protected RBasePresenter getPresenter() {
        // No presenter is used; the request is made directly from the fragment.
        return null;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        navigationNoMargin=(NavigationNoMargin)mRootView.findViewById(R.id.navigation);
        recyclerView=mRootView.findViewById(R.id.rl_type);
        needTypeAdapter=new NeedTypeAdapter();
        // The adapter is attached empty, so the list shows nothing until the request in
        // getDiverType succeeds.
        recyclerView.setAdapter(needTypeAdapter);
        navigationNoMargin.setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes the whole activity rather than popping this fragment.
                getActivity().finish();
            }
        });
        needTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The id is read from the adapter's current data, so it matches the row shown at
                // the tapped position.
                start(PublishNeedFragment.newInstance(String.valueOf(needTypeAdapter.getData().get(position).u_id)));
            }
        });
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The request runs on lazy init, when the fragment is first shown, not in initView.
        getDiverType();
    }

    void getDiverType() {
        addSubscription(CircleTwoApiFactory.getWheelData("demand_type")
                .subscribe(bean -> {
                    // Any other code leaves the list unchanged, and a failed request is only
                    // logged.
                    if (bean.getCode() == 200) {
                        mDriveLsit = bean.getData();
                        needTypeAdapter.replaceData(mDriveLsit);
                    }
                }, e -> {
                    Log.i(TAG, "accept: " + e);
                }));
    }
}
