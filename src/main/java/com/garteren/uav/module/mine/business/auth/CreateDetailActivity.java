/*
 * Shows the approval screen for a creator certification. initView reads the "type" and "code"
 * extras, sets the title and the congratulation text for one of three creator kinds, then asks the
 * server for the matching customer-service image and loads it into an ImageView. The "type" string
 * is mapped twice: once for the text here, and once to a numeric request type in
 * getcreatorCustomerServiceList. Both if-chains must therefore keep the same cases. The publish
 * button opens the creation center, and the navigation's left action closes the screen.
 */
package com.garteren.uav.module.mine.business.auth;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allen.library.SuperButton;
import com.garteren.uav.R;
import com.garteren.uav.common.BaseActivity;
import com.garteren.uav.module.mine.MyCreationCenterActivity;
import com.garteren.uav.module.mine.api.MineApiFactory;
import com.garteren.uav.module.mine.bean.ServiceRelationEntity;
import com.garteren.uav.util.GlideUtil;
import com.garteren.uav.widget.flow.NavigationNoMargin;
import com.rayhahah.rbase.base.RBasePresenter;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

public class CreateDetailActivity extends BaseActivity {

    private LinearLayout lay_apply;
    private TextView mChangeText;
    private ImageView mRelationService;
    private NavigationNoMargin mNavigation;
    private SuperButton mTvPublish;
    /**
     * Read from the "code" extra, defaulting to 0 when the extra is absent; only 200 or 1 hide the
     * apply row.
     */
    private int authCode;
    private String type;

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_create_detail;
    }

    @Override
    protected RBasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {
        lay_apply = findViewById(R.id.lay_apply);
        mChangeText = findViewById(R.id.change_text);
        mRelationService = findViewById(R.id.relation_service);
        mTvPublish = findViewById(R.id.tv_publish);
        mTvPublish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(CreateDetailActivity.this, MyCreationCenterActivity.class));
            }
        });
        mNavigation = findViewById(R.id.navigation);
        mNavigation.setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Any value other than "quitPush" or "quitVideoImage" falls through to the course-creator
        // branch, both here and in the request mapping.
        type = getIntent().getStringExtra("type");
        authCode = getIntent().getIntExtra("code", 0);
        if (type.equals("quitPush")) {
            mNavigation.setTitle("资讯创作者");
            mChangeText.setText("恭喜！\n您的资讯创作者认证已审核通过～");
        } else if (type.equals("quitVideoImage")) {
            mNavigation.setTitle("视频/图片创作者");
            mChangeText.setText("恭喜！\n您的视频/图片创作者认证已审核通过～");
        } else {
            mNavigation.setTitle("课程创作者");
            mChangeText.setText("恭喜！\n您的课程创作者认证已审核通过～");
        }
        // Called only after type has been assigned, because the request parameter is chosen from
        // it.
        getcreatorCustomerServiceList();

        // With no "code" extra, authCode is 0, so the apply row stays visible.
        if (authCode == 200 || authCode == 1){
            lay_apply.setVisibility(View.GONE);
        }
    }

    /**
     * Maps type to the request's "type" value: "quitPush" gives 2, "quitVideoImage" gives 3, and
     * anything else gives 1. The subscription is handed to addSubscription from the base activity.
     */
    void getcreatorCustomerServiceList() {
        Map<String, Object> map = new HashMap<>();
        if (type.equals("quitPush")) {
            map.put("type", 2);
        } else if (type.equals("quitVideoImage")) {
            map.put("type", 3);
        } else {
            map.put("type", 1);
        }
        addSubscription(MineApiFactory.getcreatorCustomerServiceList(map)
                .subscribe(new Consumer<ServiceRelationEntity>() {
                    @Override
                    public void accept(ServiceRelationEntity entity) throws Exception {
                        // The image is loaded only when the response code is 200; otherwise, and
                        // on any error, the ImageView keeps what the layout gives it and the error
                        // is just logged.
                        if (entity.getCode() == 200) {
                            GlideUtil.loadSimpleNoCrop(mContext, entity.getData().getImg(), mRelationService);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.i("TAG", "accept: " + throwable);
                    }
                }));
    }
}
