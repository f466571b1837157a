/*
 * Hosts VideoListFragment in the container layout and hands it the launching intent's whole extras
 * bundle. Whatever keys the caller set, such as HomeSearchAdapter's type, id and sign, are passed
 * through. No presenter is used.
 */
package com.garteren.uav.module.hometwo;

import android.os.Bundle;

import com.garteren.uav.R;
import com.garteren.uav.common.BaseActivity;
import com.garteren.uav.module.hometwo.business.VideoListFragment;
import com.rayhahah.rbase.base.RBasePresenter;

public class VideoListActivity extends BaseActivity {


    @Override
    protected int getLayoutID() {
        return R.layout.layout_container;
    }


    @Override
    protected void initView() {

        loadRootFragment(R.id.container, VideoListFragment.newInstance(getIntent().getExtras()), false, true);
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {

    }

    @Override
    protected RBasePresenter getPresenter() {
        return null;
    }
}
