/*
 * Hosts a new CourseRecordFragment as the root fragment of the container in
 * layout_container_nomargin; the activity has no presenter and does no data setup of its own.
 */
package com.garteren.uav.module.course;

import android.os.Bundle;

import com.garteren.uav.R;
import com.garteren.uav.common.BaseActivity;
import com.rayhahah.rbase.base.RBasePresenter;

public class CourseRecordActivity extends BaseActivity {

    @Override
    protected void initView() {
        loadRootFragment(R.id.container, new CourseRecordFragment(), false, true);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.layout_container_nomargin;
    }

    @Override
    protected RBasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {

    }
}
