/*
 * Shows TrafficListFragment as the root fragment inside the shared container layout. It has no
 * presenter and does no setup of its own in initEventAndData.
 */
package com.garteren.uav.module.circletwo;

import android.os.Bundle;

import com.garteren.uav.R;
import com.garteren.uav.common.BaseActivity;
import com.garteren.uav.module.circletwo.business.traffic.TrafficListFragment;
import com.rayhahah.rbase.base.RBasePresenter;

public class RealTrafficActivity extends BaseActivity {



    @Override
    protected int getLayoutID() {
        // The shared container layout provides the container id that initView fills with the
        // fragment.
        return R.layout.layout_container;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {

    }

    @Override
    protected RBasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        loadRootFragment(R.id.container, new TrafficListFragment(), false, true);

    }


}
