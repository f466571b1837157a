/*
 * Hosts the search box and a ViewPager of five result tabs whose titles come from titles in the
 * same order as fragment_list. Pressing the keyboard's search action broadcasts the typed text as
 * a code-17 MessageEvent, which each tab uses to restart its own search. The cancel button
 * finishes the host activity.
 */
package com.garteren.uav.module.hometwo.business.search;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.garteren.uav.R;
import com.garteren.uav.adapter.MyFragmentPagerAdapter;
import com.garteren.uav.bean.MessageEvent;
import com.garteren.uav.common.BaseFragment;
import com.garteren.uav.util.EventBusUtil;
import com.garteren.uav.util.Utils;
import com.garteren.uav.widget.MyEditText;
import com.rayhahah.rbase.base.RBasePresenter;

import java.util.ArrayList;
import java.util.Arrays;

public class WorkSearchFragment extends BaseFragment {



    private MyEditText et_search;
    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;
    private MyFragmentPagerAdapter adapter;
    /**
     * Index i here must match titles[i], since the pager adapter receives both lists side by side.
     */
    private ArrayList<Fragment> fragment_list = new ArrayList<>();
    private String[] titles = {"视频","玩机","图片","文章","飞手"};


    @Override
    public void initView(Bundle savedInstanceState) {
        tabLayout = mRootView.findViewById(R.id.tableLayout);
        viewPager = mRootView.findViewById(R.id.viewPager);
        et_search = mRootView.findViewById(R.id.et_search);
        et_search.requestFocus();
        fragment_list.add(new SearchVideoFragment());
        fragment_list.add(new SearchPlayFlyFragment());
        fragment_list.add(new SearchPicFragment());
        fragment_list.add(new SearchInfoFragment());
        fragment_list.add(new SearchFlyFragment());
        adapter = new MyFragmentPagerAdapter(getChildFragmentManager(),Arrays.asList(titles),fragment_list);
        viewPager.setAdapter(adapter);
        // With five pages, a limit of 4 keeps every page created around the current one, so all
        // tabs can receive the search event, not just the visible one.
        viewPager.setOffscreenPageLimit(4);
        tabLayout.setViewPager(viewPager);
        // Marks the first tab as selected at start.
        tabLayout.onPageSelected(0);
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Consumes the search action even when nothing is sent; any other action returns
                // false so the default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //点击搜索要想做的操作
                    if (!Utils.isNullString(et_search.getText().toString())){
                        //发送刷新列表事件
                        EventBusUtil.sendEvent(new MessageEvent<>(17, et_search.getText().toString()));
                        //收起键盘
                        ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE))
                                .hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                    return true;
                }
                return false;
            }
        });
        mRootView.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calls Utils.showOrHide on the search box before the activity is closed.
                Utils.showOrHide(getActivity(),et_search);
                // Finishes the whole host activity, not only this fragment.
                getActivity().finish();
            }
        });
    }


    @Override
    protected RBasePresenter getPresenter() {
        return null;
    }

    @Override
    protected int setFragmentLayoutRes() {
        return R.layout.fragment_work_search;
    }
}
