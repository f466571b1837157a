/*
 * Hosts the question-posting screen: it loads an InfoQuestionFragment as the root fragment of the
 * container layout and sets up no data or events of its own.
 */
package com.garteren.uav.module.infomation;

import android.os.Bundle;

import com.garteren.uav.R;
import com.garteren.uav.common.BaseActivity;
import com.garteren.uav.module.infomation.business.InfoQuestionFragment;
import com.rayhahah.rbase.base.RBasePresenter;

/**
 * 提问
 */
public class QuestionActivity extends BaseActivity {
    @Override
    protected void initView() {
        loadRootFragment(R.id.container, new InfoQuestionFragment(), false, true);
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
