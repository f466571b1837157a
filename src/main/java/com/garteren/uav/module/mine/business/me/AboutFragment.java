/*
 * Shows an about screen. initView finds a back image, three link labels and a version label in the
 * inflated layout, fills in the version text, and sends taps on the four clickable views to
 * onClick. onClick then either pops this fragment or opens WebviewH5Activity with a fixed page
 * address.
 */
package com.garteren.uav.module.mine.business.me;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garteren.uav.R;
import com.garteren.uav.common.BaseFragment;
import com.garteren.uav.module.WebviewH5Activity;
import com.garteren.uav.util.Utils;
import com.rayhahah.rbase.base.RBasePresenter;

public class AboutFragment extends BaseFragment implements View.OnClickListener {

    private ImageView mImgLeft;
    private TextView mTvAgree;
    private TextView mTvContent;
    private TextView mTvReport,tv_version;


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.img_left) {
            pop();
        } else if (id == R.id.tv_agree) {
            // All three link branches use the same H5flag extra key, and only the address they
            // pass differs.
            Intent intent = new Intent(getActivity(), WebviewH5Activity.class);
            intent.putExtra("H5flag", "https://m.portal.example/app/user-agreement.html");
            startActivity(intent);
        } else if (id == R.id.tv_content) {
            Intent intent = new Intent(getActivity(), WebviewH5Activity.class);
            intent.putExtra("H5flag", "https://m.portal.example/app/content-guide.html");
            startActivity(intent);
        } else if (id == R.id.tv_report) {
            Intent intent = new Intent(getActivity(), WebviewH5Activity.class);
            intent.putExtra("H5flag", "http://www.12377.cn/");
            startActivity(intent);
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mImgLeft = (ImageView) mRootView.findViewById(R.id.img_left);
        mTvAgree = (TextView) mRootView.findViewById(R.id.tv_agree);
        mTvContent = (TextView) mRootView.findViewById(R.id.tv_content);
        mTvReport = (TextView) mRootView.findViewById(R.id.tv_report);
        tv_version = (TextView) mRootView.findViewById(R.id.tv_version);
        // The version name gets a V prefix, so a name of 1.2.0 shows as V1.2.0.
        tv_version.setText("V"+ Utils.getVerName());
        // setFlags replaces every paint flag, including anti-aliasing, which is why the next line
        // turns anti-aliasing back on.
        mTvReport.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        mTvReport.getPaint().setAntiAlias(true);//抗锯齿

        // The version label gets no listener, and any view added here needs a matching branch in
        // onClick.
        mImgLeft.setOnClickListener(this::onClick);
        mTvAgree.setOnClickListener(this::onClick);
        mTvContent.setOnClickListener(this::onClick);
        mTvReport.setOnClickListener(this::onClick);
    }

    @Override
    protected RBasePresenter getPresenter() {
        return null;
    }

    @Override
    protected int setFragmentLayoutRes() {
        return R.layout.act_about_us;
    }
}
