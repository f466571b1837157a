/*
 * Runs a quiz over one question bank: it loads the bank's questions, builds option rows for each,
 * shows one question at a time in a list, and grades the current question when an option is
 * tapped. The question list, curIndex, point and resultSize are shared by the tap handler, the
 * Previous/Next buttons and the loader. changeUi redraws the current question and, for an
 * unanswered one, reports the position and progress to the server. Next stays disabled until the
 * shown question is graded, and grading the last question swaps the bottom bar for a score panel;
 * retrying reloads the bank and resets everything.
 */
package com.garteren.uav.module.course;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.SuperButton;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garteren.uav.R;
import com.garteren.uav.bean.SimpleResponse;
import com.garteren.uav.common.BaseFragment;
import com.garteren.uav.module.circletwo.api.CircleTwoApiFactory;
import com.garteren.uav.module.course.adapter.OptionAdapter;
import com.garteren.uav.module.course.bean.QuestionBean;
import com.garteren.uav.module.hometwo.api.HomeTwoApiFactory;
import com.garteren.uav.util.LoginUtil;
import com.garteren.uav.widget.flow.NavigationNoMargin;
import com.rayhahah.rbase.base.RBasePresenter;
import com.rayhahah.rbase.utils.base.ToastUtils;
import com.rayhahah.rbase.utils.useful.RLog;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExamDetailFragment extends BaseFragment implements View.OnClickListener {
    private final static String TAG = "ExamDetailFragment";

    private NavigationNoMargin mNavigation;
    private ProgressBar mProgressBar;
    private SuperButton mBtnType, mBtnPre, mBtnNext;
    private TextView mTvCurNum,mTvAllNum,mTvTitle,mTvPointTitle,mTvPoint;
    private RecyclerView mRlOption;
    private LinearLayout mLayBottom, mLayPoint,mLayAgain,mLayMore;
    /**
     * Null until the first successful load; each entry carries its own option rows and an answered
     * flag, so marks survive moving back and forth between questions.
     */
    private List<QuestionBean.DataBean> mQuestionList = null;
    private OptionAdapter optionAdapter = null;

    private String tid;
    /**
     * Zero-based position of the shown question; the buttons move it by one and each load resets
     * it to 0.
     */
    private int curIndex = 0;
    /**
     * Running score, reset to 0 on each load and shown in the score panel after the last question
     * is graded.
     */
    private int point = 0;

    /*每题所占分数*/
    private int unitPoint = 1;

    /**
     * Number of correct options tapped so far on the current multiple-choice question; reset to 0
     * when that question completes or a wrong option is tapped.
     */
    int resultSize = 0;

    /**
     * Both values travel in the arguments bundle; initView reads them back for the request id and
     * the navigation title.
     */
    public static ExamDetailFragment newInstance(String tid, String title) {
        Bundle bundle = new Bundle();
        bundle.putString("tid", tid);
        bundle.putString("title", title);
        ExamDetailFragment fragment = new ExamDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView(Bundle bundle) {
        tid = getArguments().getString("tid");
        mNavigation = (NavigationNoMargin) mRootView.findViewById(R.id.navigation);
        mNavigation.setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pop();
            }
        });
        mNavigation.setTitle(getArguments().getString("title"));
        mLayBottom = (LinearLayout) mRootView.findViewById(R.id.lay_bottom);
        mLayPoint = (LinearLayout) mRootView.findViewById(R.id.lay_point);
        mProgressBar = (ProgressBar) mRootView.findViewById(R.id.progress_bar);
        mBtnType = (SuperButton) mRootView.findViewById(R.id.btn_type);
        mTvCurNum = (TextView) mRootView.findViewById(R.id.tv_cur_num);
        mTvAllNum = (TextView) mRootView.findViewById(R.id.tv_all_num);
        mTvTitle = (TextView) mRootView.findViewById(R.id.tv_title);
        mRlOption = (RecyclerView) mRootView.findViewById(R.id.rl_option);
        mBtnPre = (SuperButton) mRootView.findViewById(R.id.btn_pre);
        mBtnNext = (SuperButton) mRootView.findViewById(R.id.btn_next);
        mTvPointTitle = (TextView) mRootView.findViewById(R.id.tv_point_title);
        mTvPoint = (TextView) mRootView.findViewById(R.id.tv_point);
        mLayAgain = (LinearLayout) mRootView.findViewById(R.id.lay_again);
        mLayMore = (LinearLayout) mRootView.findViewById(R.id.lay_more);

        // The adapter's rows are swapped per question by changeUi through replaceData.
        optionAdapter = new OptionAdapter();
        mRlOption.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRlOption.setAdapter(optionAdapter);
        mBtnPre.setOnClickListener(this);
        mLayAgain.setOnClickListener(this);
        mLayMore.setOnClickListener(this);
        mBtnNext.setOnClickListener(this);

        // Grades the current question on each tap; in the single- and multiple-choice branches,
        // state 1 marks a correct row and state 2 a wrongly chosen one, set on both the adapter
        // rows and the question's stored rows.
        optionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Returning early lets each question be graded once; the flag is set in
                // changeCurrentState.
                if (mQuestionList.get(curIndex).isAnswered()) {
                    return;
                }

                switch (mQuestionList.get(curIndex).getType()) {
                    // True/false: the stored answer is compared with the zero-based row position
                    // as a string, and the question closes after one tap.
                    case 1:
                        String isAnswer = mQuestionList.get(curIndex).getAnswer();
                        if (String.valueOf(position).equals(isAnswer)) {
                            optionAdapter.getData().get(position).setState(2);
                            mQuestionList.get(curIndex).getOptionBeans().get(position).setState(2);
                            for (int i = 0; i < optionAdapter.getData().size(); i++) {
                                if (!String.valueOf(i).equals(isAnswer)) {
                                    optionAdapter.getData().get(i).setState(1);
                                    mQuestionList.get(curIndex).getOptionBeans().get(i).setState(1);
                                }
                            }
                        } else {
                            point = point + unitPoint;
                            optionAdapter.getData().get(position).setState(1);
                            mQuestionList.get(curIndex).getOptionBeans().get(position).setState(1);
                        }
                        changeCurrentState();
                        break;

                    // Single choice: the stored answer is one-based, so it is lowered by one to
                    // match the row position; e.g. answer "3" becomes "2" and matches the third
                    // row.
                    case 2:
                        String isAnswer1;
                        if (mQuestionList.get(curIndex).getType() == 1) {
                            isAnswer1 = mQuestionList.get(curIndex).getAnswer();
                        } else {
                            isAnswer1 = String.valueOf(Integer.valueOf(mQuestionList.get(curIndex).getAnswer()) - 1);
                        }

                        // A match adds unitPoint and marks the row 1; a miss marks the tapped row
                        // 2 and reveals the correct row as 1. Either way the question closes.
                        if (String.valueOf(position).equals(isAnswer1)) {
                            point = point + unitPoint;
                            optionAdapter.getData().get(position).setState(1);
                            mQuestionList.get(curIndex).getOptionBeans().get(position).setState(1);
                        } else {
                            optionAdapter.getData().get(position).setState(2);
                            mQuestionList.get(curIndex).getOptionBeans().get(position).setState(2);
                            for (int i = 0; i < optionAdapter.getData().size(); i++) {
                                if (String.valueOf(i).equals(isAnswer1)) {
                                    optionAdapter.getData().get(i).setState(1);
                                    mQuestionList.get(curIndex).getOptionBeans().get(i).setState(1);
                                }
                            }
                        }
                        changeCurrentState();
                        break;

                    // Multiple choice: the answer is a comma list of one-based numbers, e.g.
                    // "1,3". Tapping rows 0 and 2 raises resultSize to 2, equal to the list
                    // length, so unitPoint is added and the question closes.
                    case 3:
                        String[] answer = mQuestionList.get(curIndex).getAnswer().split(",");
                        if (Arrays.asList(answer).contains(String.valueOf(position + 1))) {
                            // A correct row already marked 1 is skipped, so tapping it again does
                            // not count twice.
                            if (optionAdapter.getData().get(position).getState() == 1) {
                                break;
                            }
                            resultSize++;
                            optionAdapter.getData().get(position).setState(1);
                            mQuestionList.get(curIndex).getOptionBeans().get(position).setState(1);
                            if (resultSize == answer.length) {
                                resultSize = 0;
                                point = point + unitPoint;
                                changeCurrentState();
                            }

                        } else {
                            // A wrong tap ends the question at once with no points: the tapped row
                            // is marked 2 and every correct row is revealed as 1.
                            resultSize = 0;
                            optionAdapter.getData().get(position).setState(2);
                            mQuestionList.get(curIndex).getOptionBeans().get(position).setState(2);
                            for (int i = 0; i < optionAdapter.getData().size(); i++) {
                                if (Arrays.asList(answer).contains(String.valueOf(i + 1))) {
                                    optionAdapter.getData().get(i).setState(1);
                                    mQuestionList.get(curIndex).getOptionBeans().get(i).setState(1);
                                }
                            }
                            changeCurrentState();
                        }
                        break;
                }
                // Redraws all rows, since one tap can change the state of several.
                optionAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Runs once per graded question: enables Next, and on the last question replaces the bottom
     * bar with the score panel.
     */
    private void changeCurrentState() {
        mBtnNext.setEnabled(true);
        mQuestionList.get(curIndex).setAnswered(true);
        if (curIndex == mQuestionList.size() - 1) {
            mLayBottom.setVisibility(View.GONE);
            mLayPoint.setVisibility(View.VISIBLE);
            mTvPointTitle.setText("恭喜你已完成题库一的学习！");
            mTvPoint.setText("得分："+point+"分");
        }
    }

    @Override
    public void onClick(View view) {
        // Retry reloads the bank, and the loader resets index, score, buttons and panels.
        if (R.id.lay_again == view.getId()) {
            getDetail();
        } else if (R.id.lay_more == view.getId()) {
            pop();
        } else if (R.id.btn_pre == view.getId()) {
            // Going back shows Next again, since the question left behind was reachable; Previous
            // hides at index 0 so curIndex cannot go below 0.
            mBtnNext.setVisibility(View.VISIBLE);
            mBtnNext.setEnabled(true);
            curIndex--;
            if (curIndex == 0) {
                mBtnPre.setVisibility(View.GONE);
            }
            changeUi(mQuestionList.get(curIndex));
        } else if (R.id.btn_next == view.getId()) {
            // Next is disabled before moving and changeUi re-enables it if the target was already
            // answered; it hides on the last index so curIndex stays inside the list.
            mBtnNext.setEnabled(false);
            mBtnPre.setVisibility(View.VISIBLE);
            curIndex++;
            if (curIndex == mQuestionList.size() - 1) {
                mBtnNext.setVisibility(View.GONE);
            }
            changeUi(mQuestionList.get(curIndex));
        }
    }


    @Override
    protected RBasePresenter getPresenter() {
        return null;
    }

    @Override
    protected int setFragmentLayoutRes() {
        return R.layout.fragment_exam_detail;
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        getDetail();
    }

    /**
     * Requests the questions for tid and the current user; on code 200 it rebuilds every
     * question's option rows and resets the quiz, any other code shows the server message as a
     * toast, and errors are only logged.
     */
    public void getDetail() {
        Map<String, Object> map = new HashMap<>();
        map.put("tid", tid);
        map.put("uid", LoginUtil.getUid());
        addSubscription(HomeTwoApiFactory.getQuestion(map)
                .subscribe(new Consumer<QuestionBean>() {
                    @Override
                    public void accept(QuestionBean questionBean) throws Exception {

                        if (questionBean.getCode() == 200) {
                            mQuestionList = questionBean.getData();

                            try {
                                // Points per question by integer division, e.g. 30 questions give
                                // 3 each and top out at 90; an empty list throws
                                // ArithmeticException, which leaves unitPoint at 1.
                                unitPoint = 100 / mQuestionList.size();
                            } catch (Exception e) {
                                unitPoint = 1;
                            }

                            for (QuestionBean.DataBean dataBean : mQuestionList) {

                                List<QuestionBean.OptionBean> optionBeans = new ArrayList<>();

                                int type = dataBean.getType();

                                // Types 2 and 3 split the comma-separated option string into rows,
                                // type 1 gets two fixed rows, and any other type gets an empty
                                // list.
                                if (type == 2 || type == 3) {

                                    String[] option = dataBean.getOption().split(",");

                                    for (int i = 0; i < option.length; i++) {
                                        QuestionBean.OptionBean optionBean = new QuestionBean.OptionBean(option[i]);
                                        optionBeans.add(optionBean);
                                    }
                                } else if (type == 1) {

                                    QuestionBean.OptionBean optionBean1 = new QuestionBean.OptionBean("A、正确");
                                    QuestionBean.OptionBean optionBean2 = new QuestionBean.OptionBean("B、错误");

                                    optionBeans.add(optionBean1);
                                    optionBeans.add(optionBean2);
                                }
                                dataBean.setOptionBeans(optionBeans);
                            }

                            // The quiz is reset only when at least one question came back;
                            // otherwise the screen keeps its earlier state.
                            if (mQuestionList != null && mQuestionList.size() > 0) {
                                curIndex = 0;
                                point = 0;
                                mBtnNext.setEnabled(false);
                                mBtnPre.setVisibility(View.GONE);
                                mBtnNext.setVisibility(View.VISIBLE);
                                mLayPoint.setVisibility(View.GONE);
                                mLayBottom.setVisibility(View.VISIBLE);
                                mTvAllNum.setText(mQuestionList.size() + "");
                                changeUi(mQuestionList.get(0));
                            }

                        } else {
                            ToastUtils.showShort(questionBean.getMsg());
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
     * Sets the bar first because updateProgress reads its value.
     */
    private void changeUi(QuestionBean.DataBean dataBean) {
        // Percentage through the bank, e.g. the third of eight questions gives 100 * 3 / 8 = 37.
        mProgressBar.setProgress(100 * (curIndex + 1) / mQuestionList.size());
        // Revisiting an answered question only re-enables Next and sends nothing; an unanswered
        // one reports progress.
        if (dataBean.isAnswered()) {
            mBtnNext.setEnabled(true);
        } else {
            updateProgress();
        }
        switch (dataBean.getType()){
            case 2:
                mBtnType.setText("单选题");
                break;

            case 1:
                mBtnType.setText("是非题");
                break;

            case 3:
                mBtnType.setText("多选题");
                break;
        }
        mTvCurNum.setText((curIndex + 1) + "");
        mTvTitle.setText(dataBean.getTitle());
        // Without rows the adapter keeps the previous question's options.
        if (dataBean.getOptionBeans() == null) {
            return;
        }
        optionAdapter.replaceData(dataBean.getOptionBeans());
    }


    /**
     * Reports the shown position and bar percentage for tid, adding uid only when logged in; the
     * response and any error are only logged.
     */
    void updateProgress(){
        Map<String, Object> map = new HashMap<>();
        if (LoginUtil.isLogin()) {
            map.put("uid", LoginUtil.getUid());
        }
        map.put("tid",tid);
        /**
         *   刷题传:  sort ,当前页码，schedule：进度条
         */
        map.put("sort", curIndex + 1);
        // Read from the bar, so the value is the one changeUi set just before this call.
        map.put("schedule", mProgressBar.getProgress());
        addSubscription(CircleTwoApiFactory.updateCourse(map).subscribe(new Consumer<SimpleResponse>() {
            @Override
            public void accept(SimpleResponse simpleResponse) throws Exception {
                if (simpleResponse.code == 200) {
                    Log.i(TAG,"当前进度: "+mProgressBar.getProgress());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Log.i(TAG,"accept: "+throwable);
            }
        }));
    }
}
