/*
 * Lists the licence or authorization entries for the user id passed to newInstance. initView reads
 * the id and attaches LisenceListAdapter to the RecyclerView. The fetch waits for onLazyInitView,
 * then getUavList fills the adapter or shows the empty state.
 */
package com.garteren.uav.module.work;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.garteren.uav.R;
import com.garteren.uav.common.BaseFragment;
import com.garteren.uav.module.mine.adapter.LisenceListAdapter;
import com.garteren.uav.module.mine.api.MineApiFactory;
import com.garteren.uav.module.mine.bean.AuthListbean;
import com.garteren.uav.widget.MultipleStatusView;
import com.rayhahah.rbase.base.RBasePresenter;
import com.rayhahah.rbase.utils.useful.RLog;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

public class LisenceFragment extends BaseFragment {


    private static final String TAG = "LisenceFragment";
    private LisenceListAdapter flyListAdapter;
    private RecyclerView rl_result;
    private String mUserId;


    /**
     * Stores the id under "uid", the key initView reads back, so the fragment must be built
     * through this factory.
     */
    public static LisenceFragment newInstance(String userId) {
        Bundle bundle = new Bundle();
        bundle.putString("uid", userId);
        LisenceFragment simpleFragment = new LisenceFragment();
        simpleFragment.setArguments(bundle);
        return simpleFragment;
    }

    @Override
    protected int setFragmentLayoutRes() {
        return R.layout.fragment_recycleview_notitle_noswip;
    }


    @Override
    protected RBasePresenter getPresenter() {
        return null;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mUserId = getArguments().getString("uid");
        mLayoutStatusView = (MultipleStatusView) mRootView.findViewById(R.id.multipleStatusView);
        rl_result = mRootView.findViewById(R.id.recyclerView);
        flyListAdapter = new LisenceListAdapter();
        rl_result.setAdapter(flyListAdapter);

    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Loads on the lazy-init callback rather than in initView. It uses mUserId and
        // flyListAdapter, which initView sets.
        getUavList();
    }

    private void getUavList() {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", mUserId);
        MineApiFactory.getAuthList(map).subscribe(new Consumer<AuthListbean>() {
            @Override
            public void accept(AuthListbean listbean) throws Exception {
                // A 200 response replaces the whole list, even with an empty one. Other codes show
                // the empty view and leave the earlier rows in place.
                if (listbean.getCode() == 200) {
                    flyListAdapter.replaceData(listbean.getData());
                } else {
                    mLayoutStatusView.showEmpty();
                }
            }
        }, e -> {
            // Failures are only logged, and the list keeps whatever it showed before.
            RLog.e(e);
        });
    }

}
