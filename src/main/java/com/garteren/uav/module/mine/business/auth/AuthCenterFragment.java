/*
 * Shows an authentication centre of six image tiles and sends the user to the flow each tile
 * stands for. Drone registration and the licence list open directly as fragments. The shop tile
 * branches on whether the logged-in user has a tid. The three creator tiles first ask the server
 * about the current uid, then pick the next activity from the reply. The back arrow closes the
 * host activity, and no presenter is used because each request is subscribed here through
 * addSubscription.
 */
package com.garteren.uav.module.mine.business.auth;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.garteren.uav.R;
import com.garteren.uav.common.BaseFragment;
import com.garteren.uav.module.circletwo.bean.CollegeMemberTypeEntity;
import com.garteren.uav.module.mine.api.MineApiFactory;
import com.garteren.uav.module.mine.business.other.FlyAuthListFragment;
import com.garteren.uav.util.IntentUtil;
import com.garteren.uav.util.LoginUtil;
import com.garteren.uav.widget.flow.NavigationNoMargin;
import com.rayhahah.rbase.base.RBasePresenter;
import com.rayhahah.rbase.utils.useful.RLog;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

/**
 * The fragment is the click listener for all six tiles, so one onClick handles every tile by
 * switching on the view id.
 */
public class AuthCenterFragment extends BaseFragment implements View.OnClickListener {
    private NavigationNoMargin mNavigation;
    private ImageView mImgFly;
    private ImageView mImgZhizhao;
    private ImageView mImgShop;
    private ImageView mImgCreate;
    private ImageView mImgVideoImage;
    private ImageView mImgCourse;

    @Override
    public void initView(Bundle savedInstanceState) {
        mNavigation = (NavigationNoMargin) mRootView.findViewById(R.id.navigation);
        mImgFly = (ImageView) mRootView.findViewById(R.id.img_fly);
        mImgZhizhao = (ImageView) mRootView.findViewById(R.id.img_zhizhao);
        mImgShop = (ImageView) mRootView.findViewById(R.id.img_shop);
        mImgCreate = (ImageView) mRootView.findViewById(R.id.img_create);
        mImgVideoImage = (ImageView) mRootView.findViewById(R.id.img_video_image);
        mImgCourse = (ImageView) mRootView.findViewById(R.id.img_course);
        mImgVideoImage.setOnClickListener(this);
        mImgCourse.setOnClickListener(this);
        mImgCreate.setOnClickListener(this);
        mImgFly.setOnClickListener(this);
        mImgShop.setOnClickListener(this);
        mImgZhizhao.setOnClickListener(this);
        mNavigation.setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finishes the whole host activity rather than leaving only this fragment.
                getActivity().finish();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_fly:
                // These two tiles make no server call, unlike the three creator tiles below.
                start(new MachineRegistFragment());
                break;
            case R.id.img_zhizhao:
                start(new FlyAuthListFragment());
                break;
            case R.id.img_shop:
                // Users with a tid go to shop management; everyone else goes to the open-shop
                // flow.
                if (LoginUtil.hasTid()) {
                    IntentUtil.goShopManage(getActivity());
                } else {
                    IntentUtil.goOpenShop(getActivity());
                }

                break;
            case R.id.img_create:
                quitPush();
                break;
            case R.id.img_video_image:
                quitVideoImage();
                break;
            case R.id.img_course:
                quitCourse();
                break;
            default:
                break;
        }
    }


    @Override
    protected RBasePresenter getPresenter() {
        // There is no presenter; the requests below are made and subscribed directly from the
        // fragment.
        return null;
    }


    @Override
    protected int setFragmentLayoutRes() {
        return R.layout.fragment_auth_center;
    }

    /**
     * Asks the create-detail endpoint about the current uid. A code of 200 or 201 opens
     * CreateDetailActivity with type "quitPush" and that code passed on. A code of 202 opens the
     * CreateAuthActivity application form. Any other code, or a failed request, leaves the screen
     * as it is.
     */
    void quitPush() {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", LoginUtil.getUid());
        addSubscription(MineApiFactory.createDetail(map)
                .subscribe(createDetailBean -> {
                    if (createDetailBean.getCode() == 201 || createDetailBean.getCode() == 200) {
                        Intent intent = new Intent(getContext(), CreateDetailActivity.class);
                        intent.putExtra("type", "quitPush");
                        intent.putExtra("code", createDetailBean.getCode());
                        startActivity(intent);
                    } else if (createDetailBean.getCode() == 202) {
                        startActivity(new Intent(getContext(), CreateAuthActivity.class));
                    }
                }, throwable -> {
                }));

    }

    /**
     * Reads the member type for the current uid and acts only on code 200. An is_video_power of 1
     * or 2 opens CreateDetailActivity with type "quitVideoImage" and that power value as "code".
     * Any other value opens CreatorVideoImageActivity; for example, a power of 0 opens the creator
     * page. Other response codes do nothing, and errors are only logged.
     */
    void quitVideoImage() {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", LoginUtil.getUid());
        addSubscription(MineApiFactory.getCollegeMemberType(map)
                .subscribe(new Consumer<CollegeMemberTypeEntity>() {
                    @Override
                    public void accept(CollegeMemberTypeEntity collegeMemberTypeEntity) throws Exception {
                        if (collegeMemberTypeEntity.getCode() == 200) {
                            if (1 == collegeMemberTypeEntity.getData().getIs_video_power() || 2 == collegeMemberTypeEntity.getData().getIs_video_power()) {
                                Intent intent = new Intent(getContext(), CreateDetailActivity.class);
                                intent.putExtra("type", "quitVideoImage");
                                intent.putExtra("code", collegeMemberTypeEntity.getData().getIs_video_power());
                                startActivity(intent);
                            } else {
                                startActivity(new Intent(getContext(), CreatorVideoImageActivity.class));
                            }

                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        RLog.e(throwable);
                    }
                }));

    }

    /**
     * Works the same way as quitVideoImage but checks is_course_power. A value of 1 or 2 opens
     * CreateDetailActivity with type "quitCourse"; any other value opens CreatorCourseActivity.
     */
    void quitCourse() {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", LoginUtil.getUid());
        addSubscription(MineApiFactory.getCollegeMemberType(map)
                .subscribe(new Consumer<CollegeMemberTypeEntity>() {
                    @Override
                    public void accept(CollegeMemberTypeEntity collegeMemberTypeEntity) throws Exception {
                        if (collegeMemberTypeEntity.getCode() == 200) {
                            if (1 == collegeMemberTypeEntity.getData().getIs_course_power() || 2 == collegeMemberTypeEntity.getData().getIs_course_power()) {
                                Intent intent = new Intent(getContext(), CreateDetailActivity.class);
                                intent.putExtra("type", "quitCourse");
                                intent.putExtra("code", collegeMemberTypeEntity.getData().getIs_course_power());
                                startActivity(intent);
                            } else {
                                startActivity(new Intent(getContext(), CreatorCourseActivity.class));
                            }

                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        RLog.e(throwable);
                    }
                }));


    }
}
