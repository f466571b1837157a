/*
 * Collects a UTC pilot certificate form: number, name, sex, birth date, grade, issue and expiry
 * dates, plus a head photo and a certificate photo, and submits it as a multipart upload. Grade
 * options are fetched at start. Pickers fill the right-hand text of the SuperTextViews, and
 * gallery results store local paths in mHeadPic and mPicUrl. On submit every field is checked in
 * turn, then flyAuth copies both images into a cache folder, posts them with the text fields, and
 * deletes the folder once a response arrives.
 */
package com.garteren.uav.module.mine;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;

import cc.shinichi.library.tool.file.FileUtil;

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.picker.SinglePicker;

import com.allen.library.SuperButton;
import com.allen.library.SuperTextView;
import com.garteren.uav.R;
import com.garteren.uav.bean.WheelBean;
import com.garteren.uav.common.BaseActivity;
import com.garteren.uav.module.circletwo.api.CircleTwoApiFactory;
import com.garteren.uav.module.mine.api.MineApiFactory;
import com.garteren.uav.util.GlideEngine;
import com.garteren.uav.util.GlideUtil;
import com.garteren.uav.util.LoginUtil;
import com.garteren.uav.util.UploadHelper;
import com.garteren.uav.util.Utils;
import com.garteren.uav.widget.flow.NavigationNoMargin;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.rayhahah.rbase.base.RBasePresenter;
import com.rayhahah.rbase.utils.base.DateTimeUitl;
import com.rayhahah.rbase.utils.base.FileUtils;
import com.rayhahah.rbase.utils.base.ToastUtils;
import com.rayhahah.rbase.utils.useful.RLog;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * UTC 执照认证
 */
public class UtcAuthActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "UtcAuthActivity";
    /**
     * The request codes tell onActivityResult which image slot a gallery pick belongs to.
     */
    private static final int CODE_HEAD = 10004, CODE_PIC = 10005;
    private NavigationNoMargin mNavigation;
    private EditText mEtNo;
    private EditText mEtName;
    private RadioGroup mRgSex;
    private SuperTextView mTvBirth;
    private SuperTextView mTvDriveLevel;
    private SuperTextView mTvDateSend;
    private SuperTextView mTvDateLimit;
    private ImageView mImgHead, mImgPic;
    private SuperButton mBtnSubmit;
    /**
     * Sent as-is; it changes only when the radio group's checked button changes, so it stays 男 if
     * the user never touches the group.
     */
    private String sex = "男";
    /**
     * Both hold local file paths from the gallery result, and flyAuth reads them as source paths
     * for the copies.
     */
    private String mHeadPic, mPicUrl;
    /**
     * Captured once in initView, so "today" in the date pickers means the moment the screen
     * opened.
     */
    private Calendar calendar;
    /**
     * Stays empty until the grade request succeeds, and showLevelChoose does nothing while it is
     * empty.
     */
    private List<WheelBean> mDriveList = new ArrayList<>();

    @Override
    protected int getLayoutID() {
        return R.layout.act_utc;
    }

    @Override
    protected RBasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        calendar = Calendar.getInstance();
        mNavigation = findViewById(R.id.navigation);
        mNavigation.setLeftClick(view -> finish());
        mNavigation.setTitle("认证UTC");
        mEtNo = findViewById(R.id.et_no);
        mEtName = findViewById(R.id.et_name);
        mRgSex = findViewById(R.id.rg_sex);
        mTvBirth = findViewById(R.id.tv_birth);
        mTvDriveLevel = findViewById(R.id.tv_drive_level);
        mTvDateSend = findViewById(R.id.tv_date_send);
        mTvDateLimit = findViewById(R.id.tv_date_limit);
        mImgHead = findViewById(R.id.img_head);
        mImgPic = findViewById(R.id.img_pic);
        mBtnSubmit = findViewById(R.id.btn_submit);
        mTvBirth.setOnClickListener(this);
        mTvDriveLevel.setOnClickListener(this);
        mTvDateSend.setOnClickListener(this);
        mTvDateLimit.setOnClickListener(this);
        mImgHead.setOnClickListener(this);
        mImgPic.setOnClickListener(this);
        mBtnSubmit.setOnClickListener(this);
        mRgSex.setOnCheckedChangeListener((group, checkedId) -> sex = checkedId == R.id.rb_woman ? "女" : "男");
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        // A failed load is only logged, which leaves the grade picker unavailable for this screen.
        addSubscription(CircleTwoApiFactory.getWheelData("grade").subscribe(bean -> {
            if (bean.getCode() == 200) {
                mDriveList = bean.getData();
            }
        }, e -> Log.i(TAG, "accept: " + e)));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.img_head) {
            picChoose(CODE_HEAD);
        } else if (id == R.id.img_pic) {
            picChoose(CODE_PIC);
        } else if (id == R.id.tv_birth) {
            popDate(mTvBirth, false);
        } else if (id == R.id.tv_date_send) {
            popDate(mTvDateSend, false);
        } else if (id == R.id.tv_date_limit) {
            popDate(mTvDateLimit, true);
        } else if (id == R.id.tv_drive_level) {
            showLevelChoose();
        } else if (id == R.id.btn_submit) {
            // The checks run in form order and stop at the first gap: for example, with number and
            // name filled but no birth date, only the birth-date toast appears.
            if (Utils.isNullString(mEtNo.getText().toString())) {
                ToastUtils.showShort("请输入编号");
                return;
            }
            if (Utils.isNullString(mEtName.getText().toString())) {
                ToastUtils.showShort("请输入姓名");
                return;
            }
            if (Utils.isNullString(mTvBirth.getRightString())) {
                ToastUtils.showShort("请选择出生日期");
                return;
            }
            if (Utils.isNullString(mTvDriveLevel.getRightString())) {
                ToastUtils.showShort("请选择类别等级");
                return;
            }
            if (Utils.isNullString(mTvDateSend.getRightString()) || Utils.isNullString(mTvDateLimit.getRightString())) {
                ToastUtils.showShort("请选择签发日期和有效期");
                return;
            }
            if (Utils.isNullString(mHeadPic)) {
                ToastUtils.showShort("请上传头像");
                return;
            }
            if (Utils.isNullString(mPicUrl)) {
                ToastUtils.showShort("请上传执照");
                return;
            }
            flyAuth();
        }
    }

    private void picChoose(int code) {
        // One image only, with no camera entry; the chosen code comes back as requestCode in
        // onActivityResult.
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .isDisplayCamera(false)
                .setMaxSelectNum(1)
                .forResult(code);
    }

    private void popDate(SuperTextView textView, boolean future) {
        DatePicker datePicker = new DatePicker(this, 0);
        datePicker.setOffset(2);
        if (future) {
            // The expiry picker spans January 1 of the current year through 30 years ahead and
            // starts one year from today. The birth and issue pickers span 1940-01-01 through the
            // end of the current year and start at 1990-06-06.
            datePicker.setRangeStart(calendar.get(Calendar.YEAR), 1, 1);
            datePicker.setRangeEnd(calendar.get(Calendar.YEAR) + 30, 12, 31);
            datePicker.setSelectedItem(calendar.get(Calendar.YEAR) + 1, calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
        } else {
            datePicker.setRangeStart(1940, 1, 1);
            datePicker.setRangeEnd(calendar.get(Calendar.YEAR), 12, 31);
            datePicker.setSelectedItem(1990, 6, 6);
        }
        datePicker.setCancelTextColor(getResources().getColor(R.color.grey_b5));
        datePicker.setSubmitTextColor(getResources().getColor(R.color.black));
        datePicker.setLabelTextColor(getResources().getColor(R.color.black));
        datePicker.setTopLineColor(0xffB5B5B5);
        datePicker.setDividerColor(0xffD5D5D5);
        datePicker.setTextSize(20);
        datePicker.setTextPadding(14);
        datePicker.setTextColor(getResources().getColor(R.color.black), 0xffB5B5B5);
        datePicker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                // Calendar months start at 0, hence the plus 1. Both strings are built without
                // zero padding, so they compare in the same format.
                String today = calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DAY_OF_MONTH);
                String date = year + "-" + month + "-" + day;
                // A pick is kept only when DateTimeUitl.getDisTimeDAY(today, date) differs from
                // future, so expiry and the other dates accept opposite outcomes; otherwise a
                // toast appears and the field keeps its old value.
                if (DateTimeUitl.getDisTimeDAY(today, date) != future) {
                    textView.setRightString(date);
                } else {
                    ToastUtils.showShort("日期选择有误");
                }
            }
        });
        datePicker.show();
    }

    private void showLevelChoose() {
        if (mDriveList.size() == 0) {
            return;
        }
        SinglePicker<WheelBean> picker = new SinglePicker<>(this, mDriveList);
        picker.setCanceledOnTouchOutside(true);
        picker.setOffset(3);
        picker.setCycleDisable(true);
        picker.setCancelTextColor(0xff222222);
        picker.setSubmitTextColor(0xff222222);
        picker.setDividerColor(0xffD5D5D5);
        picker.setTopLineColor(0xffB5B5B5);
        picker.setTextSize(20);
        picker.setTextColor(0xFF000000, 0xffB5B5B5);
        picker.setTextPadding(14);
        // Only the item's name is kept and later sent as the grade parameter.
        picker.setOnItemPickListener((index, item) -> mTvDriveLevel.setRightString(item.name));
        picker.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or an empty selection leaves both image slots unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        List<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
        if (selectList.size() == 0) {
            return;
        }
        // The first item's real path is stored as-is; the head slot loads through loadhead and the
        // certificate slot through load.
        String path = selectList.get(0).getRealPath();
        if (requestCode == CODE_HEAD) {
            mHeadPic = path;
            GlideUtil.loadhead(mContext, path, mImgHead);
        } else if (requestCode == CODE_PIC) {
            mPicUrl = path;
            GlideUtil.load(mContext, path, mImgPic);
        }
    }

    private void flyAuth() {
        UploadHelper uploadHelper = UploadHelper.getInstance();
        // The helper comes from getInstance, so clearing first drops any parameters left by an
        // earlier upload through the same instance.
        uploadHelper.clear();
        uploadHelper.addParameter("uid", LoginUtil.getUid())
                .addParameter("type", "3")
                .addParameter("name", mEtName.getText().toString())
                .addParameter("sex", sex)
                .addParameter("birthday", mTvBirth.getRightString())
                .addParameter("idcard", mEtNo.getText().toString())
                .addParameter("grade", mTvDriveLevel.getRightString())
                .addParameter("send_time", mTvDateSend.getRightString())
                .addParameter("limit_time", mTvDateLimit.getRightString());
        // The cache folder sits in external storage root; the mkdir result is not checked.
        File saveFile = new File(Environment.getExternalStorageDirectory(), "HpwCache");
        if (!saveFile.exists()) {
            saveFile.mkdir();
        }
        // The copy is named from the current millis, the slot number and the source suffix: a head
        // picked as a.jpg becomes millis_0.jpg.
        String headName = saveFile.getPath() + "/" + System.currentTimeMillis() + "_0." + suffix(mHeadPic);
        FileUtil.copyFile(mHeadPic, headName);
        // The key embeds ";filename=" after file0, so when it is placed into a quoted form-data
        // name the part is named file0 and carries the copied path as its filename.
        uploadHelper.addParameter("file0\";filename=\"" + headName, new File(headName));
        String picName = saveFile.getPath() + "/" + System.currentTimeMillis() + "_1." + suffix(mPicUrl);
        FileUtil.copyFile(mPicUrl, picName);
        uploadHelper.addParameter("file1\";filename=\"" + picName, new File(picName));
        addSubscription(MineApiFactory.flyAuth(uploadHelper.builder()).subscribe(response -> {
            // The folder is removed whenever a response arrives, whatever its code; the error
            // branch only logs, so the copies remain in that case.
            FileUtils.deleteFileAndFoder(saveFile.getPath());
            ToastUtils.showShort(response.msg);
            if (response.code == 200) {
                finish();
            }
        }, e -> RLog.e(e)));
    }

    private static String suffix(String path) {
        // Returns the text after the last dot: "a.b.png" gives "png", and a path with no dot
        // returns the whole path.
        String[] split = path.split("\\.");
        return split[split.length - 1];
    }
}
