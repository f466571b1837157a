/*
 * Hosts a single VrFragment in the container view of a bare container layout, with no presenter
 * and no extra setup in initEventAndData.
 */
package com.garteren.uav.module.work;

import android.os.Bundle;

import com.garteren.uav.R;
import com.garteren.uav.common.BaseActivity;
import com.garteren.uav.module.work.business.VrFragment;
import com.rayhahah.rbase.base.RBasePresenter;

public class VrActivity extends BaseActivity {
    @Override
    protected void initView() {
        loadRootFragment(R.id.container, new VrFragment(),false,true);
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutID() {
        return R.layout.layout_container;
    }

    @Override
    protected RBasePresenter getPresenter() {
        return null;
    }
}
