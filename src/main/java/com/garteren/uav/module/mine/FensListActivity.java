/*
 * Hosts FensListFragment in a plain container layout and passes the launching intent's extras to
 * it as its arguments. The activity has no presenter and loads nothing itself; everything happens
 * in the fragment.
 */
package com.garteren.uav.module.mine;

import android.os.Bundle;

import com.garteren.uav.R;
import com.garteren.uav.common.BaseActivity;
import com.garteren.uav.module.mine.business.other.FensListFragment;
import com.rayhahah.rbase.base.RBasePresenter;

public class FensListActivity extends BaseActivity {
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
        loadRootFragment(R.id.container, FensListFragment.newInstance(getIntent().getExtras()), false, true);
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {

    }
}
