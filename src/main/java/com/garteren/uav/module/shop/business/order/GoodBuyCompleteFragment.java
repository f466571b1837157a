/*
 * Offers two ways on: one button opens CloudActivity, the other ClientOrderActivity. Each one
 * starts its activity and then finishes the host, so going back from either never returns to this
 * screen.
 */
package com.garteren.uav.module.shop.business.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.garteren.uav.R;
import com.garteren.uav.common.BaseFragment;
import com.garteren.uav.module.circletwo.ClientOrderActivity;
import com.garteren.uav.module.shop.CloudActivity;
import com.rayhahah.rbase.base.RBasePresenter;

public class GoodBuyCompleteFragment extends BaseFragment {


    @Override
    protected RBasePresenter getPresenter() {
        return null;
    }

    @Override
    protected int setFragmentLayoutRes() {
        return R.layout.fragment_buy_complete;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mRootView.findViewById(R.id.btn_look).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), CloudActivity.class));
                // Finishing the host after starting the next activity drops this screen from the
                // back stack.
                getActivity().finish();
            }
        });

        mRootView.findViewById(R.id.btn_go).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), ClientOrderActivity.class));
                getActivity().finish();
            }
        });
    }
}
