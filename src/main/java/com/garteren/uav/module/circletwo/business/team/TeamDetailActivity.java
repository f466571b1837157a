/*
 * Full-screen host for a TeamDetailFragment: inflates a bare container layout and loads the
 * fragment as its root, passing along the launching intent's "id" string extra, which is null if
 * the caller did not set it.
 */
package com.garteren.uav.module.circletwo.business.team;

import android.os.Bundle;

import com.garteren.uav.R;
import com.garteren.uav.common.BaseActivity;
import com.rayhahah.rbase.base.RBasePresenter;

public class TeamDetailActivity extends BaseActivity {

    @Override
    protected RBasePresenter getPresenter() {
        return null;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.layout_container;
    }

    @Override
    protected void initView() {
        loadRootFragment(R.id.container, TeamDetailFragment.newInstance(getIntent().getStringExtra("id")), false, true);
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {

    }

}
