/*
 * Collects a creator application: name, phone, WeChat, an introduction, at least one of five
 * checkable categories, and up to four screenshots. Adding a picture first goes through a storage
 * permission request and then the picker. The picker's result arrives in onActivityResult, which
 * replaces selectList and refreshes the grid and the count label. On submit, the fields are
 * checked, each picked image is copied into an HpwCache folder on external storage, and the copies
 * are attached as file parts to a multipart request. The activity closes only when the server
 * answers 200. The status bar drawable is applied again whenever window or view focus changes.
 */
package com.garteren.uav.module.mine.business.auth;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cc.shinichi.library.tool.file.FileUtil;

import cn.qqtheme.framework.picker.DatePicker;

import com.allen.library.SuperTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.garteren.uav.R;
import com.garteren.uav.adapter.PicAddAdapter;
import com.garteren.uav.bean.SimpleResponse;
import com.garteren.uav.common.BaseActivity;
import com.garteren.uav.module.mine.adapter.CreateCheckAdapter;
import com.garteren.uav.module.mine.api.MineApiFactory;
import com.garteren.uav.module.mine.bean.CreateCheckBean;
import com.garteren.uav.module.shop.business.address.AddressListActivity;
import com.garteren.uav.util.LoginUtil;
import com.garteren.uav.util.UploadHelper;
import com.garteren.uav.util.Utils;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.rayhahah.dialoglib.CustomDialog;
import com.rayhahah.rbase.base.RBasePresenter;
import com.rayhahah.rbase.utils.base.DateTimeUitl;
import com.rayhahah.rbase.utils.base.StatusBarUtil;
import com.rayhahah.rbase.utils.base.ToastUtils;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Implements PicAddAdapter's add and remove callbacks for the picture grid; the BaseQuickAdapter
 * item callback is implemented but left empty.
 */
public class CreateAuthActivity extends BaseActivity implements PicAddAdapter.OnItemClickListener, BaseQuickAdapter.OnItemClickListener, View.OnClickListener {

    private ImageView mLeft;
    private EditText mEtName;
    private EditText mEtPhone;
    private EditText mEtWechat;
    private EditText mEtContent;
    private RecyclerView mRlCheck;
    private TextView mBtnApply;
    private CreateCheckAdapter createCheckAdapter;
    /**
     * Holds one CreateCheckBean per mTitle label, built in initView; at submit the check state is
     * read back through createCheckAdapter.getData().
     */
    private List<CreateCheckBean> mdata = new ArrayList<>();
    /**
     * The label text itself becomes the cat_text value sent to the server, so editing these labels
     * changes what is submitted.
     */
    private String[] mTitle = {"科技资讯", "技术交流", "我爱旅行", "玩机周边", "展会活动"};
    private RecyclerView mRlPic;
    private PicAddAdapter mTakePhotoAdapter;
    private Calendar calendar;
    private SuperTextView mTvBirth;
    private TextView mChangePicNum;
    /**
     * The picked media. It is passed to the picker as the current selection, replaced whole by
     * each picker result, and shortened by removals from the grid.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Must stay equal to the adapter's setMaxSize(4) and the "/4" in the count label, or the
     * picker, the grid and the label will disagree.
     */
    private int setMaxSelectNum = 4;
    /**
     * Lets onActivityResult recognise results coming back from the picker.
     */
    private final static int REQUST_CODE_PICTURE = 1001;

    private DatePicker datePicker = null;
    private File[] files;

    @Override
    protected int getLayoutID() {
        // Reapplies the status bar drawable each time focus moves between views, such as from one
        // EditText to another.
        getWindow().getDecorView().getViewTreeObserver().addOnGlobalFocusChangeListener(new ViewTreeObserver.OnGlobalFocusChangeListener() {
            @Override
            public void onGlobalFocusChanged(View oldFocus, View newFocus) {
                StatusBarUtil.setStatusBarDrawable(CreateAuthActivity.this, R.drawable.create_auth_bg);
            }
        });

        return R.layout.fragment_create;

    }

    @Override
    protected void initView() {
        mLeft = (ImageView) findViewById(R.id.left);

        mEtName = (EditText) findViewById(R.id.et_name);
        mEtPhone = (EditText) findViewById(R.id.et_phone);
        mEtWechat = (EditText) findViewById(R.id.et_wechat);
        mEtContent = (EditText) findViewById(R.id.et_content);
        mRlCheck = (RecyclerView) findViewById(R.id.rl_check);
        mBtnApply = (TextView) findViewById(R.id.btn_apply);
        mChangePicNum = (TextView) findViewById(R.id.change_pic_num);
        mRlPic = findViewById(R.id.rl_pic);
        // Only the apply button is wired to onClick here.
        mBtnApply.setOnClickListener(this::onClick);
        mRlPic.setLayoutManager(new GridLayoutManager(this, 3));

        mTakePhotoAdapter = new PicAddAdapter(this);
        mTakePhotoAdapter.setMaxSize(4);
        mRlPic.setAdapter(mTakePhotoAdapter);

        mLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The categories are laid out three per row, so the five labels take two rows.
        mRlCheck.setLayoutManager(new GridLayoutManager(this, 3));
        createCheckAdapter = new CreateCheckAdapter();
        mRlCheck.setAdapter(createCheckAdapter);
        for (int i = 0; i < mTitle.length; i++) {
            mdata.add(new CreateCheckBean(mTitle[i]));
        }
        createCheckAdapter.setNewData(mdata);


    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_address:
                Intent i = new Intent(CreateAuthActivity.this, AddressListActivity.class);
                startActivityForResult(i, 1);
                break;
            case R.id.btn_apply:

                quitPush();
                break;
        }
    }

    @Override
    protected RBasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }


    /**
     * If the media-image permission has been denied with "don't ask again", a dialog is shown
     * first, and its confirm button runs the same request as the first-time path below. On Android
     * R and later without all-files access, the system settings page for this app opens under
     * request code 2, and the picker is not opened during that call. Otherwise media read
     * permissions, or MANAGE_EXTERNAL_STORAGE below R, are requested, and the picker opens only
     * when all of them are granted.
     */
    private void requestWritePermission() {
        // 检查权限是否已被永久拒绝
        if (XXPermissions.isDoNotAskAgainPermissions(this, Permission.READ_MEDIA_IMAGES)) {
            //再次申请的时候不再询问，此时跳转到授权页面进行授权
            View dialogView = View.inflate(this, R.layout.dialog_apply_for_right_share, null);
            TextView mTv = (TextView) dialogView.findViewById(R.id.dialog_adv_center_message);
            mTv.setText("上传视频、图片功能，需要您同意相机及存储权限");
            CustomDialog.Builder builder = new CustomDialog.Builder(this)
                    .setView(dialogView)
                    .setTouchOutside(true)
                    .setItemWidth(0.8f)
                    .setDialogGravity(Gravity.CENTER);
            CustomDialog authorityDialog = builder.build();
            authorityDialog.show();
            dialogView.findViewById(R.id.dialog_dis).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    authorityDialog.dismiss();
                }
            });
            dialogView.findViewById(R.id.dialog_sure).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The branch here matches the first-time path below, but the calls go through
                    // CreateAuthActivity.this because this is an inner listener.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        //先判断有没有权限 ，没有就在这里进行权限的申请
                        if (!Environment
                                .isExternalStorageManager()) {
                            //申请权限
                            Intent intent = new Intent(Settings
                                    .ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                            // The "package:" URI points the settings page at this app's own entry.
                            intent.setData(Uri.parse("package:" + getPackageName()));
                            startActivityForResult(intent, 2);
                        } else {
                            //已有文件管理权限，继续申请媒体读取权限
                            XXPermissions.with(CreateAuthActivity.this)
                                    .permission(Permission.READ_MEDIA_IMAGES)
                                    .permission(Permission.READ_MEDIA_VIDEO)
                                    .permission(Permission.READ_MEDIA_AUDIO)
                                    .permission(Permission.READ_MEDIA_VISUAL_USER_SELECTED)
                                    .request(new OnPermissionCallback() {

                                        @Override
                                        public void onGranted(List<String> permissions, boolean all) {
                                            // A partial grant shows a toast instead of opening the
                                            // picker.
                                            if (all) {
                                                photoAndVideo();
                                            } else {
                                                ToastUtils.showShort("请前往手机设置打开文件读取权限");
                                            }
                                        }
                                    });
                        }

                    } else {
                        XXPermissions.with(CreateAuthActivity.this)
                                .permission(Permission.MANAGE_EXTERNAL_STORAGE)
                                .request(new OnPermissionCallback() {

                                    @Override
                                    public void onGranted(List<String> permissions, boolean all) {
                                        if (all) {
                                            photoAndVideo();
                                        } else {
                                            ToastUtils.showShort("请前往手机设置打开文件读取权限");
                                        }
                                    }
                                });
                    }

                    // Runs right after whichever request or settings page was started, so the
                    // dialog never stays open over it.
                    authorityDialog.dismiss();
                }
            });
        } else {
            //第一次申请，直接调用权限申请方法
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                //先判断有没有权限 ，没有就在这里进行权限的申请
                if (!Environment
                        .isExternalStorageManager()) {
                    //申请权限
                    Intent intent = new Intent(Settings
                            .ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                    intent.setData(Uri.parse("package:" + this.getPackageName()));
                    this.startActivityForResult(intent, 2);
                } else {
                    //已有文件管理权限，继续申请媒体读取权限
                    XXPermissions.with(this)
                            .permission(Permission.READ_MEDIA_IMAGES)
                            .permission(Permission.READ_MEDIA_VIDEO)
                            .permission(Permission.READ_MEDIA_AUDIO)
                            .permission(Permission.READ_MEDIA_VISUAL_USER_SELECTED)
                            .request(new OnPermissionCallback() {

                                @Override
                                public void onGranted(List<String> permissions, boolean all) {
                                    if (all) {
                                        photoAndVideo();
                                    } else {
                                        ToastUtils.showShort("请前往手机设置打开文件读取权限");
                                    }
                                }
                            });
                }

            } else {
                XXPermissions.with(this)
                        .permission(Permission.MANAGE_EXTERNAL_STORAGE)
                        .request(new OnPermissionCallback() {

                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                if (all) {
                                    photoAndVideo();
                                } else {
                                    ToastUtils.showShort("请前往手机设置打开文件读取权限");
                                }
                            }
                        });
            }
        }
    }

    @Override
    public void onItemAddClick() {
        // The grid's add tile starts the permission flow, which leads on to the picker.
        requestWritePermission();
    }

    @Override
    public void onItemRemoveClick(int position) {
        // Removing an item shifts every later item down by one place. The label and the grid are
        // then refreshed from the same list.
        selectList.remove(position);
        changeState();
        mTakePhotoAdapter.notifyDataSetChanged();
    }

    /**
     * Writes the picture count into the label; for example, three picks show "3/4". An empty or
     * null list shows 0.
     */
    private void changeState() {
        if (selectList != null && selectList.size() > 0) {
            mChangePicNum.setText("上传个人主页截图(航拍网或其他平台" + selectList.size() + "/4):");
        } else {
            mChangePicNum.setText("上传个人主页截图(航拍网或其他平台" + 0 + "/4):");
        }
    }

    private void photoAndVideo() {
        // Opens the picker allowing up to four items, with selectList as the current selection;
        // the result comes back under REQUST_CODE_PICTURE.
        LoginUtil.picChoose(CreateAuthActivity.this, setMaxSelectNum, selectList, REQUST_CODE_PICTURE);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        StatusBarUtil.setStatusBarDrawable(this, R.drawable.create_auth_bg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a missing intent is ignored, so the earlier selection stays.
        if (resultCode == RESULT_OK && data != null) {

            switch (requestCode) {

                case REQUST_CODE_PICTURE://选择相册
                    // 图片选择结果回调
                    selectList = PictureSelector.obtainSelectorList(data);
                    changeState();
                    mTakePhotoAdapter.setData(selectList);

                    break;
            }
        }
    }


    /**
     * Sets up a date picker limited to 1940-01-01 through 2022-12-31, starting at 1990-06-06. When
     * a date is picked, it builds "y-m-d" strings for today (taken from calendar) and for the
     * chosen date, and asks DateTimeUitl.getDisTimeDAY to compare them. The chosen date is written
     * into mEtContent only if that check passes; otherwise a toast is shown.
     */
    private void popCustom() {
        datePicker = new DatePicker(this, 0);
        datePicker.setOffset(2);//偏移量
        datePicker.setRangeEnd(2022, 12, 31);//结束年月日
        datePicker.setRangeStart(1940, 1, 1);//开始年月日
        datePicker.setSelectedItem(1990, 6, 6);
        datePicker.setCancelTextColor(getResources().getColor(R.color.grey_b5));//取消文字颜色
        datePicker.setSubmitTextColor(getResources().getColor(R.color.black));//确定文字颜色
        datePicker.setLabelTextColor(getResources().getColor(R.color.black));//文字标签颜色
        datePicker.setTopLineColor(0xffB5B5B5);//顶部线颜色
        datePicker.setDividerColor(0xffD5D5D5);//分割线颜色
        datePicker.setTextSize(20);//设置字体大小
        datePicker.setTextPadding(14);//两项间距
        datePicker.setTextColor(getResources().getColor(R.color.black), 0xffB5B5B5);

        datePicker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String s, String s1, String s2) {
                // Calendar months start at zero, hence the +1; for example, MONTH 5 becomes "6".
                String currentDay = calendar.get(Calendar.YEAR) + "-" + String.valueOf(calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DAY_OF_MONTH);
                String selectDay = datePicker.getSelectedYear() + "-" + datePicker.getSelectedMonth() + "-" + datePicker.getSelectedDay();

                if (DateTimeUitl.getDisTimeDAY(currentDay, selectDay)) {
                    mEtContent.setText(selectDay);
                } else {
                    ToastUtils.showShort("日期选择有误");
                }
            }
        });
        datePicker.show();
    }

    void quitPush() {
        // Checks run in a set order: the four text fields, then at least one picture, then at
        // least one category. Submission stops at the first check that fails.
        if (Utils.isNullString(mEtName.getText().toString()) || Utils.isNullString(mEtPhone.getText().toString()) || Utils.isNullString(mEtWechat.getText().toString()) || Utils.isNullString(mEtContent.getText().toString())) {
            ToastUtils.showShort("请补充完整上传信息");
            return;
        }
        if (selectList.size() <= 0) {
            ToastUtils.showShort("请上传图片");
            return;
        }
        // Checked labels are joined with a trailing comma, for example "A,B,", and the last
        // character is removed when the value is added as cat_text, leaving "A,B". The emptiness
        // check in between guarantees there is at least one character to remove.
        StringBuffer catId = new StringBuffer();
        for (CreateCheckBean bean : createCheckAdapter.getData()) {
            if (bean.isCheck()) {
                catId.append(bean.getText() + ",");
            }
        }
        if (Utils.isNullString(catId.toString())) {
            ToastUtils.showShort("请选择擅长板块");
            return;
        }
        UploadHelper instance = UploadHelper.getInstance();
        // The helper comes from getInstance, so it is cleared first to drop any parameters left
        // from an earlier build.
        instance.clear();
        instance.addParameter("uid", LoginUtil.getUid())
                .addParameter("phone", mEtPhone.getText().toString())
                .addParameter("introduce", mEtContent.getText().toString())
                .addParameter("name", mEtName.getText().toString())
                .addParameter("wechat", mEtWechat.getText().toString())
                .addParameter("cat_text", catId.substring(0, catId.length() - 1));

        // mkdir creates only this single folder directly under the external storage root.
        File externalStorageFile = new File(Environment.getExternalStorageDirectory(), "HpwCache");
        //判断文件是否存在 不存在则创建
        if (!externalStorageFile.exists()) {
            externalStorageFile.mkdir();
        }

        if (selectList.size() > 0) {
            for (int i = 0; i < selectList.size(); i++) {
                // Each name is the current millisecond time, then "_" and the index, then the
                // extension; for example, index 1 with a ".jpg" source gives "<millis>_1.jpg". The
                // index keeps names from clashing within one loop even if the clock reads the
                // same.
                String filename = System.currentTimeMillis() + "_" + i + Utils.getExtension(selectList.get(i).getFileName());
                FileUtil.copyFile(selectList.get(i).getRealPath(), externalStorageFile.getPath() + "/" + filename);
                File file = new File(externalStorageFile.getPath() + "/" + filename);
                // The key closes the name's quote and adds a filename attribute. Each part is
                // therefore named file0, file1 and so on, and carries the copied file's path as
                // its filename.
                instance.addParameter("file" + i + "\";filename=\"" + externalStorageFile.getPath() + "/" + filename, file);
            }
        }

        // The server's message is shown as a toast whatever the code. The form closes only on 200,
        // and a failed request is only logged.
        addSubscription(MineApiFactory.createApply(instance.builder())
                .subscribe(new Consumer<SimpleResponse>() {
                    @Override
                    public void accept(SimpleResponse simpleResponse) throws Exception {
                        ToastUtils.showShort(simpleResponse.msg);
                        if (simpleResponse.code == 200) {
                            finish();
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
