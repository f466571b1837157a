/*
 * Shows a user's profile details from a DataBean passed in the arguments, and lets the user copy
 * the shown id.
 */
package com.garteren.uav.module.mine.business.other;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.garteren.uav.R;
import com.garteren.uav.common.BaseFragment;
import com.garteren.uav.module.mine.bean.HomepageTopBean;
import com.garteren.uav.util.Utils;
import com.rayhahah.rbase.base.RBasePresenter;
import com.rayhahah.rbase.utils.base.DateTimeUitl;

/**
 * 二级信息
 */

public class OtherTwoInfoFragment extends BaseFragment {
    private TextView mTvSign, mTvIntroduce, mTvId, mTvJob, mTvSex, mTvFlyAge;
    private HomepageTopBean.DataBean dataBean = null;


    @Override
    protected int setFragmentLayoutRes() {
        return R.layout.fragment_other_two;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // newInstance stores the bean under "data"; every setText below reads it, so the fragment
        // needs that argument.
        dataBean = (HomepageTopBean.DataBean) getArguments().getSerializable("data");
        mTvSign = (TextView) mRootView.findViewById(R.id.tv_sign);
        mTvIntroduce = (TextView) mRootView.findViewById(R.id.tv_introduce);
        mTvId = (TextView) mRootView.findViewById(R.id.tv_id);
        mTvJob = (TextView) mRootView.findViewById(R.id.tv_job);
        mTvSex = (TextView) mRootView.findViewById(R.id.tv_sex);
        mTvFlyAge = (TextView) mRootView.findViewById(R.id.tv_fly_age);
        // Sign, introduction, job and sex fall back to a fixed placeholder when Utils.isNullString
        // reports them empty.
        mTvSign.setText(Utils.isNullString(dataBean.getSig()) ? "未填写" : dataBean.getSig());
        mTvIntroduce.setText(Utils.isNullString(dataBean.getIntroduce()) ? "未填写" : dataBean.getIntroduce());
        // Concatenating with "" turns the uid into text, so this setText call takes a String.
        mTvId.setText(dataBean.getUid() + "");
        mTvJob.setText(Utils.isNullString(dataBean.getJob()) ? "未填写" : dataBean.getJob());
        mTvSex.setText(Utils.isNullString(dataBean.getSex()) ? "未填写" : dataBean.getSex());
        // The creation time is turned into a string and passed to DateTimeUitl.getAge, which
        // produces the text for the fly-age field.
        mTvFlyAge.setText(DateTimeUitl.getAge(dataBean.getCreate_time() + ""));
        // Copies the text now in the id field, which is the uid set above.
        mRootView.findViewById(R.id.tv_copy).setOnClickListener(v -> {
            Utils.copyText(getActivity(), mTvId.getText().toString());
        });
    }

    /**
     * Puts the bean in the arguments as a Serializable under "data", the key initView reads.
     */
    public static OtherTwoInfoFragment newInstance(HomepageTopBean.DataBean dataBean) {

        Bundle args = new Bundle();
        args.putSerializable("data", dataBean);
        OtherTwoInfoFragment fragment = new OtherTwoInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected RBasePresenter getPresenter() {
        return null;
    }
}
