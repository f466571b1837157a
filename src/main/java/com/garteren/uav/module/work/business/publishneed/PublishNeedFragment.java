/*
 * Shows a form for publishing a need of the type passed to newInstance, then posts its fields with
 * the chosen pictures as one multipart request. initView binds the views and sends their clicks to
 * onClick, which flips the discuss and certification flags or opens the city and date pickers;
 * those pickers' callbacks set cityId and endTime. Pictures leave through LoginUtil.picChoose and
 * come back through onActivityResult into selectList, which the adapter shows. publish checks the
 * fields in order, fills the shared UploadHelper, copies each picture into a cache folder, and
 * deletes that folder whichever way the request ends.
 */
package com.garteren.uav.module.work.business.publishneed;

import android.os.Bundle;
import android.os.Environment;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cc.shinichi.library.tool.file.FileUtil;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;
import cn.qqtheme.framework.picker.DatePicker;

import com.garteren.uav.R;
import com.garteren.uav.adapter.PicAddAdapter;
import com.garteren.uav.common.BaseFragment;
import com.garteren.uav.location.AddressPickTask;
import com.garteren.uav.module.publish.api.PublishApiFactory;
import com.garteren.uav.util.DialogUtil;
import com.garteren.uav.util.LoginUtil;
import com.garteren.uav.util.UploadHelper;
import com.garteren.uav.util.Utils;
import com.garteren.uav.widget.MyEditWithText;
import com.garteren.uav.widget.flow.NavigationNoMargin;
import com.luck.picture.lib.basic.PictureSelector;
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
 * 发布需求
 */
public class PublishNeedFragment extends BaseFragment implements PicAddAdapter.OnItemClickListener, View.OnClickListener {
    /**
     * Passed to the picture chooser and matched in onActivityResult, so results for other requests
     * are ignored.
     */
    private static final int REQUST_CODE_PICTURE = 1001;
    /**
     * Read from the arguments in initView and sent as tid.
     */
    private String mTypeId;
    private MyEditWithText mEtTitle;
    private MyEditWithText mEtInputNeed;
    private MyEditWithText mEtBudget;
    private MyEditWithText mEtName;
    private MyEditWithText mEtPhone;
    private ImageView mImgDiscuss;
    private RadioGroup mRadioChoose;
    private RadioButton mRadioAuth;
    private Switch mSwitchPhoneOpen;
    private TextView mTvCity;
    private TextView mTvDate;
    private PicAddAdapter mTakePhotoAdapter;
    /**
     * Replaced as a whole by onActivityResult, shortened by onItemRemoveClick, and handed back to
     * the chooser on each add.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * While true, the budget field is disabled, its emptiness is not checked, and budget is sent
     * as 0.
     */
    private boolean discuss = false;
    private boolean needAuth = false;
    /**
     * Set only by the address picker callback; publish stops with a toast while Utils.isNullString
     * holds for it, as it does before any city is picked.
     */
    private String cityId;
    /**
     * Stays 0 until a date is picked, so end_time is sent as 0 in that case.
     */
    private long endTime = 0;

    /**
     * initView reads the id back under the same needTypeId key.
     */
    public static PublishNeedFragment newInstance(String needTypeId) {
        Bundle args = new Bundle();
        args.putString("needTypeId", needTypeId);
        PublishNeedFragment fragment = new PublishNeedFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int setFragmentLayoutRes() {
        return R.layout.act_publish_need;
    }

    @Override
    protected RBasePresenter getPresenter() {
        return null;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mTypeId = getArguments().getString("needTypeId");
        NavigationNoMargin navigation = mRootView.findViewById(R.id.navigation);
        navigation.setTitle("发布需求");
        navigation.setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop();
            }
        });
        mEtTitle = mRootView.findViewById(R.id.tv_title);
        mEtInputNeed = mRootView.findViewById(R.id.et_input_need);
        mEtInputNeed.setTextNum((TextView) mRootView.findViewById(R.id.tv_num_need), 500);
        mEtBudget = mRootView.findViewById(R.id.et_budget);
        mEtName = mRootView.findViewById(R.id.et_name);
        mEtPhone = mRootView.findViewById(R.id.et_phone);
        mImgDiscuss = mRootView.findViewById(R.id.img_discuss);
        mRadioChoose = mRootView.findViewById(R.id.radio_choose);
        mRadioAuth = mRootView.findViewById(R.id.radio_auth);
        mSwitchPhoneOpen = mRootView.findViewById(R.id.switch_phone_open);
        mTvCity = mRootView.findViewById(R.id.tv_city);
        mTvDate = mRootView.findViewById(R.id.tv_date);

        RecyclerView recyclerView = mRootView.findViewById(R.id.rl_pic);
        // The grid has three columns, and the adapter is capped at six, the same count passed to
        // picChoose.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        mTakePhotoAdapter = new PicAddAdapter(this);
        mTakePhotoAdapter.setMaxSize(6);
        recyclerView.setAdapter(mTakePhotoAdapter);

        // Every listener set here is this fragment, so onClick dispatches by view id.
        mImgDiscuss.setOnClickListener(this);
        mRadioAuth.setOnClickListener(this);
        mRootView.findViewById(R.id.tv_auth).setOnClickListener(this);
        mTvCity.setOnClickListener(this);
        mTvDate.setOnClickListener(this);
        mRootView.findViewById(R.id.tv_publish).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.img_discuss) {
            // Each tap flips discuss, and the budget field is enabled only while discuss is false.
            discuss = !discuss;
            mImgDiscuss.setImageResource(discuss ? R.drawable.video_icon_payment_select : R.drawable.video_icon_payment_unselect);
            mEtBudget.setEnabled(!discuss);
        } else if (id == R.id.radio_auth || id == R.id.tv_auth) {
            // The radio and its label share one flag. setChecked keeps the radio in step, because
            // publish reads the flag rather than the radio's own state.
            needAuth = !needAuth;
            mRadioAuth.setChecked(needAuth);
        } else if (id == R.id.tv_city) {
            showAddress();
        } else if (id == R.id.tv_date) {
            showDate();
        } else if (id == R.id.tv_publish) {
            publish();
        }
    }

    /**
     * Opens the picker with counties hidden, starting at the province and city passed to execute.
     * A pick shows province-city in the label and stores the city's area id in cityId.
     */
    private void showAddress() {
        AddressPickTask task = new AddressPickTask(getActivity());
        task.setHideCounty(true);
        task.setCallback(new AddressPickTask.Callback() {
            @Override
            public void onAddressInitFailed() {
                ToastUtils.showShort("数据初始化失败");
            }

            @Override
            public void onAddressPicked(Province province, City city, County county) {
                mTvCity.setText(province.getName() + "-" + city.getName());
                cityId = city.getAreaId();
            }
        });
        task.execute("江苏", "苏州市");
    }

    /**
     * Calendar months start at 0, so the +1 gives the 1 to 12 value the picker expects; for
     * example, a Calendar.MONTH of 2 is passed as 3. The range runs from today to 31 December of
     * next year, and today is preselected.
     */
    private void showDate() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        DatePicker datePicker = new DatePicker(getActivity(), 0);
        datePicker.setRangeStart(year, month, day);
        datePicker.setRangeEnd(year + 1, 12, 31);
        datePicker.setSelectedItem(year, month, day);
        datePicker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String y, String m, String d) {
                String date = y + "-" + m + "-" + d;
                mTvDate.setText(date);
                endTime = DateTimeUitl.toSystemTime(date);
            }
        });
        datePicker.show();
    }

    @Override
    public void onItemAddClick() {
        // Requests up to 6 pictures, passes the current list, and tags the request with
        // REQUST_CODE_PICTURE.
        LoginUtil.picChoose(this, 6, selectList, REQUST_CODE_PICTURE);
    }

    @Override
    public void onItemRemoveClick(int index) {
        // index is an adapter position used directly on selectList, so both must keep the same
        // order.
        selectList.remove(index);
        mTakePhotoAdapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK; a cancelled request leaves selectList unchanged.
        if (resultCode == -1 && requestCode == REQUST_CODE_PICTURE) {
            // The chooser result replaces the whole list rather than being added to it.
            selectList = PictureSelector.obtainSelectorList(data);
            mTakePhotoAdapter.setData(selectList);
        }
    }

    /**
     * Checks title, description, budget (unless discuss is set), name and phone, and city in that
     * order, and stops at the first one that is missing. The date, pictures and machine choice are
     * optional.
     */
    private void publish() {
        if (Utils.isNullString(mEtTitle.getText().toString())) {
            ToastUtils.showShort("请输入需求标题");
            return;
        }
        if (Utils.isNullString(mEtInputNeed.getText().toString())) {
            ToastUtils.showShort("请输入需求描述");
            return;
        }
        if (!discuss && Utils.isNullString(mEtBudget.getText().toString())) {
            ToastUtils.showShort("请输入预算");
            return;
        }
        if (Utils.isNullString(mEtName.getText().toString()) || Utils.isNullString(mEtPhone.getText().toString())) {
            ToastUtils.showShort("请输入联系人及联系电话");
            return;
        }
        if (Utils.isNullString(cityId)) {
            ToastUtils.showShort("请选择所在城市");
            return;
        }
        // machine is 1 for radio_self, 2 for radio_other, and 0 when neither is checked.
        int machine = 0;
        if (mRadioChoose.getCheckedRadioButtonId() == R.id.radio_self) {
            machine = 1;
        } else if (mRadioChoose.getCheckedRadioButtonId() == R.id.radio_other) {
            machine = 2;
        }
        DialogUtil.showLoadingDialog(getActivity(), "", getResources().getColor(R.color.theme));
        UploadHelper uploadHelper = UploadHelper.getInstance();
        // UploadHelper is a shared instance, so clear drops parameters left from an earlier
        // request before this one is built.
        uploadHelper.clear();
        // Every value is sent as a string: the flags become 1 or 0, and budget becomes 0 when
        // discuss is set.
        uploadHelper.addParameter("uid", LoginUtil.getUid())
                .addParameter("tid", mTypeId)
                .addParameter("title", mEtTitle.getText().toString())
                .addParameter("text", mEtInputNeed.getText().toString())
                .addParameter("budget", discuss ? "0" : mEtBudget.getText().toString())
                .addParameter("name", mEtName.getText().toString())
                .addParameter("phone", mEtPhone.getText().toString())
                .addParameter("is_open", mSwitchPhoneOpen.isChecked() ? "1" : "0")
                .addParameter("city_id", cityId)
                .addParameter("end_time", String.valueOf(endTime))
                .addParameter("is_machine", String.valueOf(machine))
                .addParameter("is_certificate", needAuth ? "1" : "0");
        // Pictures are uploaded from renamed copies in this folder, and the folder is deleted in
        // both the success and the error callback.
        File dir = new File(Environment.getExternalStorageDirectory(), "HpwCache");
        if (!dir.exists()) {
            dir.mkdir();
        }
        for (int i = 0; i < selectList.size(); i++) {
            // The extension is the text after the last dot; a name with no dot gives the whole
            // name as its extension.
            String[] nameParts = selectList.get(i).getFileName().split("\\.");
            // The millis and i are added as numbers before the text is joined, so a time of 1000
            // with i of 2 gives 1002.jpg. The +i keeps names apart within one loop even if the
            // clock has not moved.
            String fileName = System.currentTimeMillis() + i + "." + nameParts[nameParts.length - 1];
            FileUtil.copyFile(selectList.get(i).getRealPath(), dir.getPath() + "/" + fileName);
            // The part name carries a closing quote and a filename attribute, so the fields are
            // file0, file1 and so on, and each filename is the cached path.
            uploadHelper.addParameter("file" + i + "\";filename=\"" + dir.getPath() + "/" + fileName, new File(dir.getPath() + "/" + fileName));
        }
        // Code 200 finishes the host activity, any other code shows the server's msg, and errors
        // are only logged after cleanup.
        addSubscription(PublishApiFactory.addneed(uploadHelper.builder()).subscribe(response -> {
            DialogUtil.dismissDialog(true);
            FileUtils.deleteFileAndFoder(dir.getPath());
            if (response.code == 200) {
                ToastUtils.showShort("发布成功");
                getActivity().finish();
            } else {
                ToastUtils.showShort(response.msg);
            }
        }, throwable -> {
            DialogUtil.dismissDialog(true);
            FileUtils.deleteFileAndFoder(dir.getPath());
            RLog.e(throwable);
        }));
    }

    @Override
    public void onDestroyView() {
        // Closes a loading dialog that is still showing if the view goes away mid-request.
        DialogUtil.dismissDialog(true);
        super.onDestroyView();
    }
}
