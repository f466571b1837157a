/*
 * Collects a report: one reason from a fixed list, optional text and up to four photos, then sends
 * them with the target's module and p_id from the arguments. initView builds the reason list, the
 * photo grid and the text counter; onItemAddClick, onItemRemoveClick and onActivityResult manage
 * the selected photos. The commit button runs report, sending users who are not logged in to the
 * login page instead. report copies the photos into a cache folder, posts the form and finishes
 * the activity on code 200.
 */
package com.garteren.uav.module.mine.business.other;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cc.shinichi.library.tool.file.FileUtil;

import com.allen.library.SuperButton;
import com.allen.library.SuperTextView;
import com.garteren.uav.R;
import com.garteren.uav.adapter.PicAddAdapter;
import com.garteren.uav.common.BaseFragment;
import com.garteren.uav.module.mine.adapter.ReportAdapter;
import com.garteren.uav.module.mine.api.MineApiFactory;
import com.garteren.uav.module.mine.bean.ReportBean;
import com.garteren.uav.util.IntentUtil;
import com.garteren.uav.util.LoginUtil;
import com.garteren.uav.util.UploadHelper;
import com.garteren.uav.widget.NavigationLayout;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.rayhahah.rbase.base.RBasePresenter;
import com.rayhahah.rbase.utils.base.FileUtils;
import com.rayhahah.rbase.utils.base.ToastUtils;
import com.rayhahah.rbase.utils.useful.RLog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 举报
 */
public class ReportFragment extends BaseFragment implements PicAddAdapter.OnItemClickListener {
    private static final int REQUST_CODE_PICTURE = 1001;
    /**
     * Photo limit shared by the picker, the grid adapter and the count label.
     */
    private static final int MAX_PIC = 4;
    private static final String[] REASONS = {"色情低俗", "政治敏感", "违法犯罪", "垃圾广告", "侮辱谩骂", "侵犯隐私", "抄袭盗用", "其他"};
    private NavigationLayout mNavigation;
    private RecyclerView mReasonList;
    private RecyclerView mRlImg;
    private EditText mEtQuestionAnswer;
    private TextView mMonitorText;
    private SuperTextView mTvReasonImg;
    private SuperButton mBtnCommit;
    private ReportAdapter mReportAdapter;
    private PicAddAdapter mPicAddAdapter;
    /**
     * Reason rows built once from REASONS; at most one has its check flag set at a time.
     */
    private List<ReportBean> mReasons = new ArrayList<>();
    /**
     * Selected photos; onActivityResult replaces this list with the picker's result, and report
     * uploads each entry.
     */
    private List<LocalMedia> selectList = new ArrayList<>();

    /**
     * The arguments must carry module and p_id strings, which report reads when sending.
     */
    public static ReportFragment newInstance(Bundle args) {
        ReportFragment fragment = new ReportFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int setFragmentLayoutRes() {
        return R.layout.act_report;
    }

    @Override
    protected RBasePresenter getPresenter() {
        return null;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mNavigation = mRootView.findViewById(R.id.navigation);
        mReasonList = mRootView.findViewById(R.id.reason_list);
        mRlImg = mRootView.findViewById(R.id.rl_img);
        mEtQuestionAnswer = mRootView.findViewById(R.id.et_question_answer);
        mMonitorText = mRootView.findViewById(R.id.monitor_text);
        mTvReasonImg = mRootView.findViewById(R.id.tv_reason_img);
        mBtnCommit = mRootView.findViewById(R.id.btn_commit);
        mNavigation.setTitle("举报");
        mNavigation.setLeftClick(v -> getActivity().finish());

        for (String reason : REASONS) {
            mReasons.add(new ReportBean(reason));
        }
        mReportAdapter = new ReportAdapter(mReasons);
        mReasonList.setAdapter(mReportAdapter);
        // Single choice: clicking a row checks it and unchecks every other row, then the whole
        // list is redrawn.
        mReportAdapter.setOnItemClickListener((adapter, view, position) -> {
            for (int i = 0; i < mReasons.size(); i++) {
                mReasons.get(i).setCheck(i == position);
            }
            mReportAdapter.notifyDataSetChanged();
        });

        mRlImg.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        mPicAddAdapter = new PicAddAdapter(this);
        mPicAddAdapter.setMaxSize(MAX_PIC);
        mRlImg.setAdapter(mPicAddAdapter);
        changeState();

        mMonitorText.setText("0/200");
        mEtQuestionAnswer.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counter shows the current length over 200, e.g. 37 typed characters read 37/200.
                mMonitorText.setText(s.length() + "/200");
            }
        });
        mBtnCommit.setOnClickListener(v -> {
            if (!LoginUtil.isLogin()) {
                IntentUtil.goToLogin(getActivity());
                return;
            }
            report();
        });
    }

    @Override
    public void onItemAddClick() {
        // Passes the current selection and the limit of four to the picker.
        LoginUtil.picChoose(this, MAX_PIC, selectList, REQUST_CODE_PICTURE);
    }

    @Override
    public void onItemRemoveClick(int position) {
        // The count label is refreshed before the grid is redrawn so both reflect the shorter
        // list.
        selectList.remove(position);
        changeState();
        mPicAddAdapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == REQUST_CODE_PICTURE) {
            // The picker result replaces the whole selection rather than adding to it.
            selectList = PictureSelector.obtainSelectorList(data);
            changeState();
            mPicAddAdapter.setData(selectList);
        }
    }

    private void changeState() {
        mTvReasonImg.setLeftString("上传图片(选填" + selectList.size() + "/" + MAX_PIC + ")");
    }

    private void report() {
        String reason = null;
        // Takes the checked reason; with nothing checked no request is made, only a prompt is
        // shown.
        for (ReportBean bean : mReasons) {
            if (bean.isCheck()) {
                reason = bean.getReason();
            }
        }
        if (reason == null) {
            ToastUtils.showShort("请选择举报原因");
            return;
        }
        UploadHelper helper = UploadHelper.getInstance();
        // clear() empties the helper so only this report's parameters are sent.
        helper.clear();
        helper.addParameter("uid", LoginUtil.getUid())
                .addParameter("module", getArguments().getString("module"))
                .addParameter("p_id", getArguments().getString("p_id"))
                .addParameter("reason", reason)
                .addParameter("text", mEtQuestionAnswer.getText().toString());
        File dir = new File(Environment.getExternalStorageDirectory(), "HpwCache");
        if (!dir.exists()) {
            dir.mkdir();
        }
        for (int i = 0; i < selectList.size(); i++) {
            String[] split = selectList.get(i).getRealPath().split("\\.");
            // Each copy is named millisecond time, underscore, index and the source extension,
            // e.g. <millis>_2.png for the third photo, so copies made in the same millisecond stay
            // distinct.
            String name = dir.getPath() + "/" + System.currentTimeMillis() + "_" + i + "." + split[split.length - 1];
            FileUtil.copyFile(selectList.get(i).getRealPath(), name);
            // The key closes the quoted part name fileN and appends the copy's path as a filename
            // attribute; the File is the value.
            helper.addParameter("file" + i + "\";filename=\"" + name, new File(name));
        }
        // The button is disabled during the request and re-enabled on reply or error, so a second
        // tap cannot send again meanwhile.
        mBtnCommit.setEnabled(false);
        // The helper's map is copied into a new HashMap before it is handed to the request.
        addSubscription(MineApiFactory.report(new HashMap<>(helper.builder())).subscribe(response -> {
            // The cache folder is removed on any reply; only code 200 closes the activity.
            FileUtils.deleteFileAndFoder(dir.getPath());
            mBtnCommit.setEnabled(true);
            ToastUtils.showShort(response.msg);
            if (response.code == 200) {
                getActivity().finish();
            }
        }, e -> {
            mBtnCommit.setEnabled(true);
            RLog.e(e);
        }));
    }
}
