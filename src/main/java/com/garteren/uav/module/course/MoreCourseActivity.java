/*
 * Hosts MoreCourseFragment as its root fragment and passes on the "type" string extra from the
 * launching intent, so the fragment can pick its title, share link and course list.
 */
package com.garteren.uav.module.course;

import android.os.Bundle;

import com.garteren.uav.R;
import com.garteren.uav.common.BaseActivity;
import com.rayhahah.rbase.base.RBasePresenter;

public class MoreCourseActivity extends BaseActivity {


    @Override
    protected void initView() {
        loadRootFragment(R.id.container,MoreCourseFragment.newInstance(getIntent().getStringExtra("type")),false,true);
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutID() {
        return R.layout.layout_container_nomargin;
    }

    @Override
    protected RBasePresenter getPresenter() {
        return null;
    }
}
