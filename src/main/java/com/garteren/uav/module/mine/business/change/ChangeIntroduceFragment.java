/*
 * Collects a free-text introduction of up to 200 characters and returns it to the screen that
 * opened it. The right navigation button puts non-empty text in a result bundle under "data" with
 * RESULT_OK and closes the screen; empty text shows a toast and keeps the screen open. The left
 * button closes without a result.
 */
package com.garteren.uav.module.mine.business.change;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.garteren.uav.R;
import com.garteren.uav.common.BaseFragment;
import com.garteren.uav.util.Utils;
import com.garteren.uav.widget.MyEditWithText;
import com.garteren.uav.widget.NavigationLayout;
import com.rayhahah.rbase.base.RBasePresenter;
import com.rayhahah.rbase.utils.base.ToastUtils;

public class ChangeIntroduceFragment extends BaseFragment {
    private NavigationLayout mNavigation;
    private MyEditWithText mEtContent;
    private TextView mTvTips;
    private TextView mTvNum;
    private String type="";

    /**
     * The type value goes into the arguments, and initView reads it back from there, so the
     * fragment must be created through this method.
     */
    public static ChangeIntroduceFragment newInstance(String type) {
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        ChangeIntroduceFragment f = new ChangeIntroduceFragment();
        f.setArguments(bundle);
        return f;
    }

    @Override
    protected int setFragmentLayoutRes() {
        return R.layout.fragment_change_intro;
    }

    @Override
    protected RBasePresenter getPresenter() {
        return null;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        type=getArguments().getString("type");
        mNavigation = mRootView.findViewById(R.id.navigation);
        mNavigation.setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop();
            }
        });
        mEtContent = mRootView.findViewById(R.id.et_content);
        mTvTips = mRootView.findViewById(R.id.tv_tips);
        mTvNum = mRootView.findViewById(R.id.tv_num);
        // Links the editor to the tv_num counter with a limit of 200 characters.
        mEtContent.setTextNum(mTvNum, 200);
        mNavigation.setRightClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Utils.isNullString(mEtContent.getText().toString())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("data",mEtContent.getText().toString());
                    // The result is set before pop() so it is already attached when the fragment
                    // leaves the stack.
                    ChangeIntroduceFragment.this.setFragmentResult(Activity.RESULT_OK, bundle);
                    pop();
                } else {
                    ToastUtils.showShort("请填写简介");
                }
            }
        });
    }
}
