/*
 * Shows the user's score, a sign-in button and a list of tasks, and sends each task's go button to
 * a screen chosen by that task's jump code. Every resume calls getAllList, which fetches the task
 * data for the current uid and then fills the score, sets up the sign-in button, flags finished
 * tasks and hands the list to the adapter. Signing in and the three creator-status checks each
 * send one request through MineApiFactory, registered with addSubscription, and act only on the
 * success codes they test for.
 */
package com.garteren.uav.module.score;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.SuperButton;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garteren.uav.R;
import com.garteren.uav.bean.MessageEvent;
import com.garteren.uav.common.BaseActivity;
import com.garteren.uav.module.ARE_FullBottomActivity;
import com.garteren.uav.module.HomeActivity;
import com.garteren.uav.module.WebviewH5Activity;
import com.garteren.uav.module.circletwo.bean.CollegeMemberTypeEntity;
import com.garteren.uav.module.mine.MyAuthListActivity;
import com.garteren.uav.module.mine.api.MineApiFactory;
import com.garteren.uav.module.mine.business.auth.CreateAuthActivity;
import com.garteren.uav.module.mine.business.auth.CreateDetailActivity;
import com.garteren.uav.module.mine.business.auth.CreatorCourseActivity;
import com.garteren.uav.module.mine.business.auth.CreatorVideoImageActivity;
import com.garteren.uav.module.publish.publishdy.PublishDyActivity;
import com.garteren.uav.module.publish.publishvideo.PublishVideoActivity;
import com.garteren.uav.module.score.adapter.TaskAdapter;
import com.garteren.uav.module.score.bean.TaskBean;
import com.garteren.uav.util.EventBusUtil;
import com.garteren.uav.util.IntentUtil;
import com.garteren.uav.util.LoginUtil;
import com.rayhahah.rbase.base.RBasePresenter;
import com.rayhahah.rbase.utils.useful.RLog;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

/**
 * Uses no presenter: all network calls are made here directly and tracked through addSubscription
 * from BaseActivity.
 */
public class TaskCenterActivity extends BaseActivity {
    private static final String TAG = "TaskCenterActivity";
    private RecyclerView rl_task;
    private TaskAdapter taskAdapter;
    /**
     * Receives the integral value from the task-list response.
     */
    private SuperButton tv_score;
    /**
     * Either restyled as already signed in or given a click listener that calls sign, depending on
     * the task-list response.
     */
    private SuperButton btn_sign;

    /**
     * Reloading on every resume means that returning from a publish or auth screen started below
     * shows updated counts, completion flags and sign-in state.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getAllList();
    }

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_task_center;
    }


    /**
     * Returning null tells BaseActivity there is no presenter; requests go straight through
     * MineApiFactory.
     */
    @Override
    protected RBasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {

    }

    /**
     * The adapter is created before any data exists; rows appear only once getAllList calls
     * setNewData.
     */
    @Override
    protected void initView() {
        rl_task = findViewById(R.id.rl_task);
        taskAdapter = new TaskAdapter();
        tv_score = findViewById(R.id.tv_score);
        btn_sign = findViewById(R.id.btn_sign);
        findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rl_task.setAdapter(taskAdapter);
        // Child clicks are handled only for btn_go; other child views in a row fall through with
        // no action.
        taskAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (R.id.btn_go == view.getId()) {
                    // The jump value of the tapped row picks the target. Codes not listed here,
                    // such as 1, 12 or 14, make the button do nothing.
                    switch (taskAdapter.getData().get(position).getJump()) {
                        case 2:
                            Intent intent = new Intent(mContext, PublishVideoActivity.class);
                            startActivity(intent);
                            break;
                        case 3:
                            intent = new Intent(mContext, ARE_FullBottomActivity.class);
                            startActivity(intent);
                            break;
                        case 4:
                            intent = new Intent(mContext, PublishDyActivity.class);
                            startActivity(intent);
                            break;
                        // Codes 5, 6 and 7 share one path: they post a MessageEvent with code 36
                        // on the event bus before opening HomeActivity, so a subscriber to that
                        // event can react while the home screen comes forward.
                        case 5:
                        case 6:
                        case 7:
                            EventBusUtil.sendEvent(new MessageEvent<>(36));
                            intent = new Intent(mContext, HomeActivity.class);
                            startActivity(intent);
                            break;
                        // Codes 8 to 11 all open the same auth list screen.
                        case 8:
                        case 9:
                        case 10:
                        case 11:
                            intent = new Intent(mContext, MyAuthListActivity.class);
                            startActivity(intent);
                            break;
                        case 13:
                            // WebviewH5Activity reads the page address from the H5flag extra;
                            // codes 13 and 17 differ only in that address.
                            intent = new Intent(mContext, WebviewH5Activity.class);
                            intent.putExtra("H5flag", "https://m.site.example/tgzx/#/");
                            startActivity(intent);
                            break;
                        case 17:
                            intent = new Intent(mContext, WebviewH5Activity.class);
                            intent.putExtra("H5flag", "https://m.site.example/app/addVrproject.html");
                            startActivity(intent);
                            break;
                        // Codes 19 to 21 start no screen directly; each first asks the server for
                        // the user's creator status and chooses the screen from the reply.
                        case 19:
                            quitPush();
                            break;
                        case 20:
                            quitCourse();
                            break;
                        case 21:
                            quitVideoImage();
                            break;
                    }
                }
            }
        });
    }

    /**
     * The uid is read from LoginUtil when the request is built. Nothing happens unless the reply
     * code is 200, and errors are only logged.
     */
    void getAllList() {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", LoginUtil.getUid());
        addSubscription(MineApiFactory.getTaskList(params).subscribe(bean -> {
            if (bean.getCode() == 200) {
                tv_score.setText(bean.getData().getIntegral());
                // An is_signin of 1 means the user has already signed in today, so the button is
                // shown as a transparent outlined label and gets no click listener on this path.
                if (bean.getData().getIs_signin() == 1) {
                    btn_sign.setTextColor(0x80ffffff);
                    btn_sign.setText("已签到");
                    btn_sign.setShapeSolidColor(0x00000000).
                            setShapeStrokeWidth(1).
                            setShapeStrokeColor(0x4dffffff).
                            setUseShape();
                } else {
                    // On the not-signed-in path, tapping the button goes through sign, which
                    // checks login before making any request.
                    btn_sign.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View viewBtn) {
                            sign();
                        }
                    });
                }
                // A task counts as complete once its count reaches its limit, so a count of 3 with
                // a limit of 3 sets isComplete. The flag is set on the fetched beans before they
                // reach the adapter, so the rows can use it when they are drawn.
                for (TaskBean taskBean : bean.getData().getArr()) {
                    if (taskBean.getCount() >= taskBean.getLimit_times()) {
                        taskBean.isComplete = true;
                    }
                }

                // setNewData replaces the whole list each time, so repeated resumes do not pile up
                // duplicate rows.
                taskAdapter.setNewData(bean.getData().getArr());

            }
        }, e -> Log.i(TAG, "accept: " + e)));
    }

    /**
     * If the user is not logged in, it opens the login screen and sends no request.
     */
    void sign() {
        if (!LoginUtil.isLogin()) {
            IntentUtil.goToLogin(mContext);
            return;
        }
        // On code 200 it applies the same signed-in styling as getAllList. The score text is not
        // refreshed here; that happens on the next getAllList.
        addSubscription(MineApiFactory.sign(LoginUtil.getUid()).subscribe(simpleResponse -> {
            if (simpleResponse.code == 200) {
                btn_sign.setTextColor(0x80ffffff);
                btn_sign.setText("已签到");
                btn_sign.setShapeSolidColor(0x00000000).
                        setShapeStrokeWidth(1).
                        setShapeStrokeColor(0x4dffffff).
                        setUseShape();
            }
        }, e -> {

        }));
    }

    /**
     * Checks the user's settled creator record and opens the detail screen or the application
     * screen.
     */
    void quitPush(){
        Map<String, Object> params = new HashMap<>();
        params.put("uid", LoginUtil.getUid());
        addSubscription(MineApiFactory.createDetail(params).subscribe(bean -> {
            // Codes 200 and 201 both mean a record exists, either approved or under review, and
            // the code is passed along so CreateDetailActivity can tell them apart. Code 202 means
            // no record, so the application screen opens. Any other code does nothing.
            if (bean.getCode()==201||bean.getCode()==200){
                //已入住 包含通过和审核中
                Intent intent = new Intent(this, CreateDetailActivity.class);
                intent.putExtra("type", "quitPush");
                intent.putExtra("code", bean.getCode());
                startActivity(intent);
            }else if(bean.getCode()==202){
                //未入住
                startActivity(new Intent(this, CreateAuthActivity.class));
            }

        }, e -> {

        }));
    }

    /**
     * Uses the college member type to decide between the video/image detail screen and its
     * application screen.
     */
    void quitVideoImage() {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", LoginUtil.getUid());
        addSubscription(MineApiFactory.getCollegeMemberType(map)
                .subscribe(new Consumer<CollegeMemberTypeEntity>() {
                    @Override
                    public void accept(CollegeMemberTypeEntity entity) throws Exception {
                        if (entity.getCode()==200){
                            // An is_video_power of 1 or 2 opens the detail screen with that value
                            // as code. Any other value, including 0, opens the application screen,
                            // but only when the response code is 200.
                            if (1==entity.getData().getIs_video_power()||2==entity.getData().getIs_video_power()){
                                //已入住 包含通过和审核中
                                Intent intent = new Intent(TaskCenterActivity.this, CreateDetailActivity.class);
                                intent.putExtra("type", "quitVideoImage");
                                intent.putExtra("code", entity.getData().getIs_video_power());
                                startActivity(intent);
                            }else {
                                //未入住
                                startActivity(new Intent(TaskCenterActivity.this, CreatorVideoImageActivity.class));
                            }
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        RLog.e(e);
                    }
                }));
    }

    /**
     * Same flow as quitVideoImage, but driven by the is_course_power field and the course screens.
     */
    void quitCourse() {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", LoginUtil.getUid());
        addSubscription(MineApiFactory.getCollegeMemberType(map)
                .subscribe(new Consumer<CollegeMemberTypeEntity>() {
                    @Override
                    public void accept(CollegeMemberTypeEntity entity) throws Exception {
                        if (entity.getCode()==200){
                            // A value of 1 or 2 means under review or approved and goes to
                            // CreateDetailActivity tagged quitCourse. Any other value opens the
                            // course application screen.
                            if (1==entity.getData().getIs_course_power()||
                                    2==entity.getData().getIs_course_power()){
                                //审核中 或者 已通过
                                Intent intent = new Intent(TaskCenterActivity.this, CreateDetailActivity.class);
                                intent.putExtra("type", "quitCourse");
                                intent.putExtra("code", entity.getData().getIs_course_power());//课程是否审核了
                                startActivity(intent);
                            }else {
                                //未入住
                                startActivity(new Intent(TaskCenterActivity.this, CreatorCourseActivity.class));
                            }
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        RLog.e(e);
                    }
                }));
    }
}
