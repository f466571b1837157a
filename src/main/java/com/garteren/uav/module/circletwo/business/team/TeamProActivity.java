/*
 * Hosts a TeamProductFragment in a plain container layout, built from the launching intent's "id"
 * string and "state" int extras, with state falling back to 0 when absent.
 */
package com.garteren.uav.module.circletwo.business.team;

import android.os.Bundle;

import com.garteren.uav.R;
import com.garteren.uav.common.BaseActivity;
import com.garteren.uav.module.circletwo.business.shop.TeamProductFragment;
import com.rayhahah.rbase.base.RBasePresenter;

public class TeamProActivity extends BaseActivity {

    @Override
    protected int getLayoutID() {
        return R.layout.layout_container;
    }

    @Override
    protected RBasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        loadRootFragment(R.id.container, TeamProductFragment.newInstance(getIntent().getStringExtra("id"), getIntent().getIntExtra("state", 0)), false, true);
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {

    }
}
