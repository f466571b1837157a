/*
 * Edits a nickname or a signature, chosen by the type argument, and returns the text under "data"
 * with RESULT_OK. "name" sets a nickname hint and a 10-character counter; "sign" changes the
 * title, hides the tips text, adds a hard 25-character input filter and a 25-character counter.
 * Any other type keeps the layout's defaults. Empty input shows a toast and keeps the screen open.
 */
package com.garteren.uav.module.mine.business.change;

import android.app.Activity;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.TextView;

import com.garteren.uav.R;
import com.garteren.uav.common.BaseFragment;
import com.garteren.uav.util.Utils;
import com.garteren.uav.widget.MyEditWithText;
import com.garteren.uav.widget.NavigationLayout;
import com.rayhahah.rbase.base.RBasePresenter;
import com.rayhahah.rbase.utils.base.ToastUtils;

public class ChangeNickFragment extends BaseFragment {
    private MyEditWithText mEtContent;
    private NavigationLayout mNavigation;
    private TextView mTvTips;
    private TextView mTvNum;
    private String type ="";

    /**
     * initView reads type from the arguments, so the fragment must be created through this method.
     */
    public static ChangeNickFragment newInstance(String type) {
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        ChangeNickFragment f = new ChangeNickFragment();
        f.setArguments(bundle);
        return f;
    }

    @Override
    protected int setFragmentLayoutRes() {
        return R.layout.fragment_change_nick;
    }

    @Override
    protected RBasePresenter getPresenter() {
        return null;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        type = getArguments().getString("type");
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
        // The branch taken sets the hint and counter limit; an unmatched type leaves the layout's
        // hint, title and counter unchanged.
        switch (type) {
            case "name":
                mEtContent.setHint("给自己取一个好听的名字吧");
                mEtContent.setTextNum(mTvNum, 10);
                break;
            case "sign":
                mEtContent.setHint("输入你的个性签名");
                mNavigation.setTitle("修改签名");
                mTvTips.setVisibility(View.INVISIBLE);
                // In the "sign" branch, input longer than 25 characters is cut by the filter, not
                // only counted; the "name" branch adds no filter here.
                mEtContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(25)});
                // Seeds the counter text so it reads "0/25" before any input.
                mTvNum.setText("0/25");
                mEtContent.setTextNum(mTvNum, 25);
                break;
        }

        mNavigation.setRightClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same empty check and nickname toast apply in both modes, including "sign".
                if (!Utils.isNullString(mEtContent.getText().toString())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("data",mEtContent.getText().toString());
                    ChangeNickFragment.this.setFragmentResult(Activity.RESULT_OK, bundle);
                    pop();
                } else {
                    ToastUtils.showShort("请填写昵称");
                }
            }
        });
    }
}
