/*
 * Lets the user pick at most two labels from a server-supplied list and hands the picks back to
 * the calling screen. getJob fetches the "label" wheel data and binds it as tags in a
 * TagFlowLayout. The navigation bar's right button then turns the selected tag positions into
 * WheelBean items and returns them as a serializable list under "data" with RESULT_OK. The load
 * callback relies on mTagMean and mInflater having been set in initView.
 */
package com.garteren.uav.module.publish.publishvideo;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.garteren.uav.R;
import com.garteren.uav.bean.WheelBean;
import com.garteren.uav.common.BaseActivity;
import com.garteren.uav.module.circletwo.api.CircleTwoApiFactory;
import com.garteren.uav.module.circletwo.bean.TypeBean;
import com.garteren.uav.widget.NavigationLayout;
import com.rayhahah.rbase.base.RBasePresenter;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.reactivex.functions.Consumer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class SignChooseActivity extends BaseActivity implements View.OnClickListener {


    private NavigationLayout mNavigation;
    private LayoutInflater mInflater;

    private TagFlowLayout mTagMean;
    private TagAdapter tagMeanAdapter;
    /**
     * Holds the tags in adapter order; it is replaced wholesale by the server list, so the
     * selected positions reported by the flow layout index straight into it.
     */
    private List<WheelBean> mJobLsit = new ArrayList<>();
    /**
     * Collects the chosen items for the result; it is only filled on the confirming click, just
     * before the screen closes.
     */
    private List<WheelBean> finalList = new ArrayList<>();

    @Override
    public void onClick(View v) {
        int id = v.getId();
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        getJob();
    }

    @Override
    protected void initView() {
        mNavigation = findViewById(R.id.navigation);
        // Closing here never calls setResult, so the caller receives Android's default
        // RESULT_CANCELED and no data.
        mNavigation.setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mNavigation.setRightClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flow layout reports selections as adapter positions, not items; with nothing
                // selected the click is ignored and the screen stays open.
                Set<Integer> selectedList = mTagMean.getSelectedList();
                if (selectedList.isEmpty()) {
                    return;
                }
                // For example, selecting positions 0 and 3 appends mJobLsit items 0 and 3, in the
                // set's iteration order.
                for (Integer integer : selectedList) {
                    finalList.add(mJobLsit.get(integer));
                }
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // The cast holds because finalList is an ArrayList, which is Serializable.
                bundle.putSerializable("data", (Serializable) finalList);
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        mTagMean = findViewById(R.id.tag_mean);
        mInflater = LayoutInflater.from(this);

        // The flow layout will not allow a third tag to be selected.
        mTagMean.setMaxSelectCount(2);
    }

    void getJob() {
        // Only a response with code 200 builds the adapter; any other code or an error leaves the
        // layout with no tags, and errors are only logged.
        addSubscription(CircleTwoApiFactory.getWheelData("label").subscribe(new Consumer<TypeBean>() {
            @Override
            public void accept(TypeBean typeBean) throws Exception {
                if (typeBean.getCode() == 200) {
                    mJobLsit = typeBean.getData();
                    tagMeanAdapter = new TagAdapter<WheelBean>(mJobLsit) {

                        @Override
                        public View getView(FlowLayout parent, int position, WheelBean s) {
                            // Inflating with attachToRoot false lets the flow layout add each tag
                            // view itself.
                            TextView tv = (TextView) mInflater.inflate(R.layout.item_flow_sign,
                                    mTagMean, false);
                            tv.setText(s.name);
                            return tv;
                        }
                    };
                    mTagMean.setAdapter(tagMeanAdapter);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Log.i("", "accept: " + throwable);

            }
        }));
    }

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_sign_choose;
    }

    @Override
    protected RBasePresenter getPresenter() {
        return null;
    }
}
