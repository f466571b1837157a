/*
 * Hosts RewardListFragment as the only root fragment in the container layout. The fragment is
 * built from the launching intent's "id" string extra. No presenter is supplied, and
 * initEventAndData does nothing.
 */
package com.garteren.uav.module.hometwo;

import android.os.Bundle;

import com.garteren.uav.R;
import com.garteren.uav.common.BaseActivity;
import com.garteren.uav.module.hometwo.business.RewardListFragment;
import com.rayhahah.rbase.base.RBasePresenter;

public class RewardListActivity extends BaseActivity{


    @Override
    protected int getLayoutID() {
        return R.layout.layout_container;
    }


    @Override
    protected void initView() {

        loadRootFragment(R.id.container, RewardListFragment.newInstance(getIntent().getStringExtra("id")), false, true);
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {

    }

    @Override
    protected RBasePresenter getPresenter() {
        return null;
    }
}
