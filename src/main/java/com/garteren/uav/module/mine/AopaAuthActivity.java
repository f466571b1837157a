/*
 * Collects a pilot certification form in one of two modes, chosen by the "type" intent extra:
 * "aopa", or any other value, which relabels the screen for ASFC and shows the card layout. Three
 * wheel-data requests fill the nationality, grade and aircraft-type lists behind the pickers, and
 * the single and double pickers do not open while their list is empty. Two gallery picks store the
 * real paths of a head photo and a licence image through onActivityResult. On submit, required
 * fields are checked in order, and then flyAuth copies both images into a cache folder, uploads
 * them with the form fields and deletes the folder when the response arrives.
 */
package com.garteren.uav.module.mine;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import cc.shinichi.library.tool.file.FileUtil;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;
import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.picker.DoublePicker;
import cn.qqtheme.framework.picker.SinglePicker;

import com.allen.library.SuperButton;
import com.allen.library.SuperTextView;
import com.garteren.uav.R;
import com.garteren.uav.bean.WheelBean;
import com.garteren.uav.common.BaseActivity;
import com.garteren.uav.location.AddressPickTask;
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

public class AopaAuthActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "AopaAuthActivity";
    private NavigationNoMargin mNavigation;
    /**
     * Holds the "type" extra read in initView. Only the exact value "aopa" selects AOPA mode; null
     * or any other value gives ASFC mode, both in the layout and in the type field flyAuth sends.
     */
    private String authType = "";
    private LinearLayout mLayCard;
    private TextView tv_left;
    private SuperButton btn_submit;
    private ImageView mImgHead, mImgPic;
    /**
     * Request codes for the two gallery picks; onActivityResult uses them to tell whether the
     * chosen image is the head photo or the licence image.
     */
    private static final int CODE_HEAD = 10004, CODE_BG = 10005;
    /**
     * Set once in initView, so the "today" that popCustom compares a birth date against is the
     * moment the view was set up, not the moment of picking.
     */
    private Calendar calendar = null;
    private SuperTextView mTvBirth;
    private SuperTextView mTvCountry;
    private SuperTextView mTvDriveLevel;
    private SuperTextView mTvTypeLevel;
    private EditText mEtNo;
    private EditText mEtName;
    private RadioGroup mRgSex;
    private RadioButton mRbMan;
    private RadioButton mRbWoman;
    private EditText mTvAddress;
    /**
     * Sent verbatim as the sex field. It only changes when the radio group reports one of the two
     * known button ids, so it keeps its initial label until the woman button is checked.
     */
    private String sex = "男";
    private LocalMedia media;
    /**
     * Tags passed to showCountryChoose; they decide which text view receives the picked name and
     * whether the country default is preselected.
     */
    private static final String TYPE_DRIVE = "drive";
    private static final String TYPE_COUNTRY = "country";
    /**
     * Local file paths, not URLs, of the picked head photo and licence image, set in
     * onActivityResult. Submit stops while either is empty, and flyAuth copies from them.
     */
    private String mHeadPic, mPicUrl;
    /**
     * Twelve Roman numeral labels that getFlyType copies into mRightList as the right column of
     * the type picker.
     */
    private String[] mArray = {"Ⅰ", "Ⅱ", "Ⅲ", "Ⅳ", "Ⅴ", "Ⅵ", "Ⅶ", "Ⅷ", "Ⅸ", "Ⅹ", "Ⅺ", "Ⅻ"};

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        // All three requests start together and fill their lists asynchronously; a picker tapped
        // before its list arrives returns without showing.
        getCountry();
        getDiverType();
        getFlyType();
    }

    @Override
    protected int getLayoutID() {
        return R.layout.act_aopa;
    }

    @Override
    protected RBasePresenter getPresenter() {
        return null;
    }


    @Override
    protected void initView() {
        authType = getIntent().getStringExtra("type");
        mNavigation = findViewById(R.id.navigation);
        calendar = Calendar.getInstance();//获取日期对象
        mNavigation.setLeftClick(view -> finish());
        mTvDriveLevel = findViewById(R.id.tv_drive_level);
        mEtNo = findViewById(R.id.et_no);
        mEtName = findViewById(R.id.et_name);
        tv_left = findViewById(R.id.tv_left);
        et_card_no = findViewById(R.id.et_card_no);
        et_email = findViewById(R.id.et_email);
        mLayCard = findViewById(R.id.lay_card);
        mTvTypeLevel = findViewById(R.id.tv_type_level);
        // Non-aopa mode reuses the same views. mEtNo becomes the licence-number field and
        // mTvTypeLevel the issuing-unit row, whose click then opens the province picker instead of
        // the type picker.
        if (!"aopa".equals(authType)) {
            mLayCard.setVisibility(View.VISIBLE);
            mTvDriveLevel.setVisibility(View.GONE);
            tv_left.setText("执照编号");
            mTvTypeLevel.setLeftString("签发单位");
            mNavigation.setTitle("认证ASFC");
        }
        mRgSex = findViewById(R.id.rg_sex);
        mRbMan = findViewById(R.id.rb_man);
        mRbWoman = findViewById(R.id.rb_woman);
        mTvAddress = findViewById(R.id.tv_address);
        mTvBirth = findViewById(R.id.tv_birth);
        mTvCountry = findViewById(R.id.tv_country);
        mImgHead = findViewById(R.id.img_head);
        mImgPic = findViewById(R.id.img_pic);
        btn_submit = findViewById(R.id.btn_submit);
        mImgHead.setOnClickListener(this::onClick);
        mTvBirth.setOnClickListener(this::onClick);
        mTvCountry.setOnClickListener(this::onClick);
        mTvTypeLevel.setOnClickListener(this::onClick);
        mTvDriveLevel.setOnClickListener(this::onClick);
        btn_submit.setOnClickListener(this::onClick);
        mImgPic.setOnClickListener(this::onClick);
        mRgSex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_man) {
                    sex = "男";
                } else if (checkedId == R.id.rb_woman) {
                    sex = "女";
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.img_head) {
            headChoose(CODE_HEAD);
        } else if (id == R.id.img_pic) {
            headChoose(CODE_BG);
        } else if (id == R.id.btn_submit) {
            // Checks run in this order and stop at the first empty value with its own toast, so
            // only one message shows per tap; flyAuth runs only when all seven pass.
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
            if (Utils.isNullString(mTvAddress.getText().toString())) {
                ToastUtils.showShort("请输入地址");
                return;
            }
            if (Utils.isNullString(mTvTypeLevel.getRightString())) {
                ToastUtils.showShort("请选择类别等级");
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
        } else if (id == R.id.tv_drive_level) {
            showCountryChoose(TYPE_DRIVE, mDriveLsit);
        } else if (id == R.id.tv_type_level) {
            // The same row serves both modes: in aopa mode it opens the aircraft-type and level
            // double picker, otherwise the province picker that writes an association name.
            if ("aopa".equals(authType)) {
                showTypeChoose();
            } else showAddress();
        } else if (id == R.id.tv_birth) {
            popCustom();
        } else if (id == R.id.tv_country) {
            showCountryChoose(TYPE_COUNTRY, mJobLsit);
        }
    }

    /**
     * Opens the gallery limited to one image with the camera entry hidden; the result comes back
     * to onActivityResult under the given request code.
     */
    private void headChoose(int code) {
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .isDisplayCamera(false)
                .setMaxSelectNum(1)
                .forResult(code);
    }

    private DatePicker datePicker = null;

    /**
     * Builds a new DatePicker on each tap with a fixed year range and default selection; it is
     * kept in a field so the pick listener can read the chosen values back.
     */
    private void popCustom() {
        datePicker = new DatePicker(this, 0);
        datePicker.setOffset(2);
        datePicker.setRangeEnd(2021, 12, 31);
        datePicker.setRangeStart(1940, 1, 1);
        datePicker.setSelectedItem(1990, 6, 6);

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
                // Calendar.MONTH counts from zero, hence the + 1: in March it returns 2 and
                // startDate gets month 3. Both strings use year-month-day order, and the pick is
                // shown only when DateTimeUitl.getDisTimeDAY returns true for them.
                String startDate = calendar.get(Calendar.YEAR) + "-" + String.valueOf(calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DAY_OF_MONTH);
                String endDate = datePicker.getSelectedYear() + "-" + datePicker.getSelectedMonth() + "-" + datePicker.getSelectedDay();
                if (DateTimeUitl.getDisTimeDAY(startDate, endDate)) {
                    mTvBirth.setRightString(endDate);
                } else ToastUtils.showShort("日期选择有误");

            }
        });
        datePicker.show();
    }

    private List<LocalMedia> selectList = new ArrayList<>();

    /**
     * Cancelled picks are ignored. For a successful one only the first selected item is used, and
     * an empty selection leaves the earlier path and image untouched.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {

            switch (requestCode) {
                case CODE_HEAD:
                    selectList = PictureSelector.obtainSelectorList(data);
                    if (selectList.size() > 0) {
                        media = selectList.get(0);
                        mHeadPic = media.getRealPath();
                        GlideUtil.loadhead(mContext, media.getRealPath(), mImgHead);
                    }
                    break;
                case CODE_BG:
                    selectList = PictureSelector.obtainSelectorList(data);
                    if (selectList.size() > 0) {
                        media = selectList.get(0);
                        mPicUrl = media.getRealPath();
                        GlideUtil.load(mContext, media.getRealPath(), mImgPic);
                    }
                    break;
            }
        }
    }


    /**
     * Shows one wheel over the given list and writes the picked item's name into the country row
     * or the grade row, depending on type. An empty list returns before any picker is built.
     */
    private void showCountryChoose(String type, List<WheelBean> list) {
        if (list.isEmpty()) {
            return;
        }
        SinglePicker<WheelBean> picker = new SinglePicker(this, list);
        picker.setCanceledOnTouchOutside(true);
        picker.setSelectedIndex(1);

        picker.setOffset(3);
        picker.setCycleDisable(true);

        picker.setCancelTextColor(0xff222222);
        picker.setSubmitTextColor(0xff222222);
        picker.setDividerColor(0xffD5D5D5);
        picker.setTopLineColor(0xffB5B5B5);
        picker.setTextSize(20);
        picker.setTextColor(0xFF000000, 0xffB5B5B5);
        picker.setTextPadding(14);
        if (TYPE_COUNTRY.equals(type)) {
            picker.setSelectedItem(new WheelBean("中国"));
        }

        picker.setOnItemPickListener(new SinglePicker.OnItemPickListener<WheelBean>() {
            @Override
            public void onItemPicked(int index, WheelBean item) {
                if (TYPE_COUNTRY.equals(type)) {
                    mTvCountry.setRightString(picker.getSelectedItem().name);
                } else mTvDriveLevel.setRightString(picker.getSelectedItem().name);
            }
        });
        picker.show();

    }

    /**
     * Filled by getCountry from the nationality wheel data and shown by the country row;
     * mDriveLsit holds the grade data, and only the names of mLevelLsit reach a picker.
     */
    private List<WheelBean> mJobLsit = new ArrayList<>();
    private List<WheelBean> mDriveLsit = new ArrayList<>();
    private List<WheelBean> mLevelLsit = new ArrayList<>();

    void getCountry() {
        addSubscription(CircleTwoApiFactory.getWheelData("nationality").subscribe(bean -> {
            // The list is replaced only on code 200; other codes and errors leave it as it was,
            // which at first is empty and keeps the row from opening a picker.
            if (bean.getCode() == 200) {
                mJobLsit = bean.getData();
            }
        }, e -> Log.i(TAG, "accept: " + e)));
    }


    /**
     * Shows aircraft types on the left wheel and Roman levels on the right, joined as left(right):
     * leftIndex 0 named A with rightIndex 2 gives A(Ⅲ).
     */
    private void showTypeChoose() {
        if (mLeftList.isEmpty()) {
            return;
        }
        DoublePicker picker = new DoublePicker(this, mLeftList, mRightList);
        picker.setCanceledOnTouchOutside(true);

        picker.setOffset(3);
        picker.setSelectedIndex(1, 2);
        picker.setCycleDisable(true);

        picker.setCancelTextColor(0xff222222);
        picker.setSubmitTextColor(0xff222222);
        picker.setDividerColor(0xffD5D5D5);
        picker.setTopLineColor(0xffB5B5B5);
        picker.setTextSize(20);
        picker.setTextColor(0xFF000000, 0xffB5B5B5);
        picker.setTextPadding(14);

        picker.setOnPickListener(new DoublePicker.OnPickListener() {
            @Override
            public void onPicked(int leftIndex, int rightIndex) {
                mTvTypeLevel.setRightString(mLeftList.get(leftIndex) + "(" + mRightList.get(rightIndex) + ")");
            }
        });
        picker.show();
    }

    /**
     * mLeftList grows from the aircraft_type response, while mRightList is filled before that
     * request is sent, so only the left list decides whether the type picker opens.
     */
    private List<String> mLeftList = new ArrayList<>();
    private List<String> mRightList = new ArrayList<>();

    /**
     * The picked province name plus 航协 becomes the issuing unit in non-aopa mode; a failed data
     * load only shows a toast.
     */
    private void showAddress() {
        AddressPickTask task = new AddressPickTask(AopaAuthActivity.this);
        task.setHideCounty(true);
        task.setCallback(new AddressPickTask.Callback() {
            @Override
            public void onAddressInitFailed() {
                ToastUtils.showShort("数据初始化失败");
            }

            @Override
            public void onAddressPicked(Province province, City city, County county) {
                mTvTypeLevel.setRightString(province.getName() + "航协");
            }
        });
        task.execute("江苏", "苏州市");
    }

    void getDiverType() {
        addSubscription(CircleTwoApiFactory.getWheelData("grade").subscribe(bean -> {
            if (bean.getCode() == 200) {
                mDriveLsit = bean.getData();

            }
        }, e -> Log.i(TAG, "accept: " + e)));
    }

    void getFlyType() {
        // Each call appends another twelve entries; initEventAndData calls it once.
        for (String s : mArray) {
            mRightList.add(s);
        }
        addSubscription(CircleTwoApiFactory.getWheelData("aircraft_type").subscribe(bean -> {
            if (bean.getCode() == 200) {
                mLevelLsit = bean.getData();
                for (WheelBean s : mLevelLsit) {
                    mLeftList.add(s.name);
                }
            }
        }, e -> Log.i(TAG, "accept: " + e)));
    }

    private EditText et_card_no;
    private EditText et_email;

    private void flyAuth() {
        UploadHelper uploadHelper = UploadHelper.getInstance();
        // clear() comes first, so no parameter left on the instance from an earlier build is sent
        // with this request.
        uploadHelper.clear();
        uploadHelper
                .addParameter("uid", LoginUtil.getUid())
                .addParameter("name", mEtName.getText().toString())
                .addParameter("sex", sex)
                .addParameter("birthday", mTvBirth.getRightString())
                .addParameter("idcard", mEtNo.getText().toString())
                .addParameter("nationality", mTvCountry.getRightString())
                .addParameter("address", mTvAddress.getText().toString())
                .addParameter("type", "aopa".equals(authType) ? "2" : "1");
        // aopa sends grade and category. The other mode sends number, zip_code and province, the
        // last taken from the same row that holds category in aopa mode.
        if ("aopa".equals(authType)) {
            uploadHelper.addParameter("grade", mTvDriveLevel.getRightString())
                    .addParameter("category", mTvTypeLevel.getRightString());
        } else {
            uploadHelper.addParameter("number", et_card_no.getText().toString())
                    .addParameter("zip_code", et_email.getText().toString())
                    .addParameter("province", mTvTypeLevel.getRightString());
        }
        // Both images are copied into one HpwCache folder on external storage, which is created if
        // missing and deleted as a whole once a response arrives.
        File saveFile = new File(Environment.getExternalStorageDirectory(), "HpwCache");
        if (!saveFile.exists()) {
            saveFile.mkdir();
        }
        String[] split = mHeadPic.split("\\.");
        // The copy gets a millisecond timestamp name with the original's last dot-separated part
        // as extension: for /a/b/pic.photo.jpg, split gives [/a/b/pic, photo, jpg] and the name
        // becomes <millis>.jpg.
        String fileName = System.currentTimeMillis() + "." + split[split.length - 1];
        FileUtil.copyFile(mHeadPic, saveFile.getPath() + "/" + fileName);
        File file = new File(saveFile.getPath() + "/" + fileName);

        // The key closes the field name early and adds a filename attribute, so a part header
        // written as name="key" reads name="file0";filename="<copy path>". file1 below follows the
        // same pattern for the licence image.
        uploadHelper.addParameter("file0\";filename=\"" + saveFile.getPath() + "/" + fileName, file);

        String[] split1 = mPicUrl.split("\\.");
        String fileName1 = System.currentTimeMillis() + "." + split1[split1.length - 1];
        FileUtil.copyFile(mPicUrl, saveFile.getPath() + "/" + fileName1);
        File file1 = new File(saveFile.getPath() + "/" + fileName1);
        uploadHelper.addParameter("file1\";filename=\"" + saveFile.getPath() + "/" + fileName1, file1);
        // On any response the cache folder is removed and the server message is toasted, but the
        // screen closes only on code 200; the error branch just logs.
        addSubscription(MineApiFactory.flyAuth(uploadHelper.builder()).subscribe(response -> {
            FileUtils.deleteFileAndFoder(saveFile.getPath());
            if (response.code == 200) {
                finish();
            }
            ToastUtils.showShort(response.msg);
        }, e -> RLog.e(e))
        );


    }
}
