package com.garteren.uav.module.copyright;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.garteren.uav.R;
import com.garteren.uav.common.BaseFragment;
import com.garteren.uav.util.IntentUtil;
import com.garteren.uav.util.LoginUtil;
import com.rayhahah.rbase.base.RBasePresenter;

public class CopyrightHomeFragment extends BaseFragment implements View.OnClickListener{

    private ImageView mLeftBack;
    private TextView mApplicationRecord;
    private Button mCopyrightApplication;

    @Override
    protected int setFragmentLayoutRes() {
        return R.layout.fragment_copyright_home;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mLeftBack = (ImageView) mRootView.findViewById(R.id.left_back);
        mApplicationRecord = (TextView) mRootView.findViewById(R.id.application_record);
        mCopyrightApplication = (Button) mRootView.findViewById(R.id.copyright_application);

        mApplicationRecord.setOnClickListener(this);
        mCopyrightApplication.setOnClickListener(this);
        mLeftBack.setOnClickListener(this);

        // The flag call replaces all existing paint flags with underline only, so anti-aliasing is
        // turned back on in the next line.
        mApplicationRecord.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mApplicationRecord.getPaint().setAntiAlias(true);
    }

    @Override
    public void onClick(View view) {
        if (R.id.left_back == view.getId()) {
            getActivity().finish();
        } else if (R.id.application_record == view.getId()) {
            // With no user signed in, the login screen opens and the records screen is not
            // started; the application button below uses the same check.
            if (!LoginUtil.isLogin()){
                IntentUtil.goToLogin(getContext());
                return;
            }
            startActivity(new Intent(getContext(),CopyrightApplicationRecordActivity.class));
        } else if (R.id.copyright_application == view.getId()) {
            if (!LoginUtil.isLogin()){
                IntentUtil.goToLogin(getContext());
                return;
            }
            startActivity(new Intent(getContext(),CopyrightApplicationActivity.class));
        }
    }

    @Override
    protected RBasePresenter getPresenter() {
        return null;
    }
}
