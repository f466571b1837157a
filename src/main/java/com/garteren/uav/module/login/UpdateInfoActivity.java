/*
 * Lets a newly registered user set an avatar, nickname, job and region, then sends them and opens
 * the home screen. On start it fetches the job options once. The job dialog, address picker and
 * image picker each save the user's choice into a field, and commit reads those fields to build an
 * upload request. A successful reply is saved as login data before home opens; the back arrow
 * skips the form and goes home directly.
 */
package com.garteren.uav.module.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.allen.library.CircleImageView;
import com.allen.library.SuperButton;
import com.garteren.uav.R;
import com.garteren.uav.bean.WheelBean;
import com.garteren.uav.common.BaseActivity;
import com.garteren.uav.module.HomeActivity;
import com.garteren.uav.module.circletwo.api.CircleTwoApiFactory;
import com.garteren.uav.module.mine.api.MineApiFactory;
import com.garteren.uav.util.GlideUtil;
import com.garteren.uav.util.LoginUtil;
import com.garteren.uav.util.SPUtils;
import com.garteren.uav.util.UploadHelper;
import com.garteren.uav.util.Utils;
import com.garteren.uav.widget.MyEditWithText;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.rayhahah.dialoglib.DialogInterface;
import com.rayhahah.dialoglib.NormalSelectionDialog;
import com.rayhahah.rbase.base.RBasePresenter;
import com.rayhahah.rbase.utils.base.ToastUtils;
import com.rayhahah.rbase.utils.useful.RLog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 注册后完善资料：头像、昵称、职业、地区
 */
public class UpdateInfoActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Request code for the avatar picker, matched in onActivityResult to recognise its result.
     */
    private static final int CODE_HEAD = 10000;

    private ImageView mImgLeft;
    private CircleImageView mImgHead;
    private MyEditWithText mEtName;
    private TextView mTvNumName;
    private SuperButton mBtnJob;
    private SuperButton mBtnProvince;
    private SuperButton mBtnCommit;

    /**
     * Starts empty and is replaced when the job list loads; until then the job dialog has no
     * items.
     */
    private List<WheelBean> mJobList = new ArrayList<>();
    /**
     * Empty means not chosen: commit leaves out the avatar, job or region parameters while these
     * fields are still empty.
     */
    private String headPath = "";
    private String jobId = "";
    private String province = "";
    private String city = "";

    @Override
    protected int getLayoutID() {
        return R.layout.act_update_info;
    }

    @Override
    protected RBasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        mImgLeft = findViewById(R.id.img_left);
        mImgHead = findViewById(R.id.img_head);
        mEtName = findViewById(R.id.et_name);
        mTvNumName = findViewById(R.id.tv_num_name);
        mBtnJob = findViewById(R.id.btn_job);
        mBtnProvince = findViewById(R.id.btn_province);
        mBtnCommit = findViewById(R.id.btn_commit);
        mEtName.setTextNum(mTvNumName, 10);
        mImgLeft.setOnClickListener(this);
        mImgHead.setOnClickListener(this);
        mBtnJob.setOnClickListener(this);
        mBtnProvince.setOnClickListener(this);
        mBtnCommit.setOnClickListener(this);
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        // A non-200 code shows the server message and keeps the job list empty. A request error is
        // only logged, so the job dialog then opens with no items.
        addSubscription(CircleTwoApiFactory.getWheelData("job")
                .subscribe(bean -> {
                    if (bean.getCode() == 200) {
                        mJobList = bean.getData();
                    } else {
                        ToastUtils.showShort(bean.getMsg());
                    }
                }, throwable -> RLog.e(throwable)));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.img_left) {
            gotoHome();
        } else if (id == R.id.img_head) {
            // Opens the image picker under CODE_HEAD; the chosen file comes back through
            // onActivityResult.
            LoginUtil.picChoose(this, 1, null, CODE_HEAD);
        } else if (id == R.id.btn_job) {
            showJobDialog();
        } else if (id == R.id.btn_province) {
            // The county value is not used; province and city are kept and shown together,
            // separated by one space.
            LoginUtil.showAddress(this, (p, c, county) -> {
                province = p.getName();
                city = c.getName();
                mBtnProvince.setText(province + " " + city);
            });
        } else if (id == R.id.btn_commit) {
            commit();
        }
    }

    private void showJobDialog() {
        // Names are added in list order, so a dialog position maps straight back to the same index
        // in mJobList.
        List<String> names = new ArrayList<>();
        for (WheelBean bean : mJobList) {
            names.add(bean.name);
        }
        new NormalSelectionDialog.Builder(mContext)
                .setlTitleVisible(false)
                .setItemHeight(44)
                .setItemWidth(0.9f)
                .setItemTextSize(14)
                .setCancelTextColor(getResources().getColor(R.color.black_28))
                .setCancleButtonText(getResources().getString(R.string.cancel))
                .setOnItemListener(new DialogInterface.OnItemClickListener<NormalSelectionDialog>() {
                    @Override
                    public void onItemClick(NormalSelectionDialog dialog, View button, int position) {
                        // Assumes mJobList was not replaced between building the dialog and this
                        // click, since position indexes the list the names came from.
                        WheelBean job = mJobList.get(position);
                        jobId = String.valueOf(job.u_id);
                        mBtnJob.setText(job.name);
                        dialog.dismiss();
                    }
                })
                .setCanceledOnTouchOutside(true)
                .build()
                .setDatas(names)
                .show();
    }

    private void commit() {
        // The nickname is the one required field. Trimming first means a name of only spaces is
        // tested as an empty string.
        String name = mEtName.getText().toString().trim();
        if (Utils.isNullString(name)) {
            ToastUtils.showShort("请填写昵称");
            return;
        }
        UploadHelper helper = UploadHelper.getInstance();
        // Cleared before adding anything, so this request starts from an empty parameter set.
        helper.clear();
        helper.addParameter("uid", LoginUtil.getUid())
                .addParameter("nickname", name);
        if (!Utils.isNullString(jobId)) {
            helper.addParameter("job", jobId);
        }
        // City is only sent along with province; both are set by the same address pick.
        if (!Utils.isNullString(province)) {
            helper.addParameter("province", province)
                    .addParameter("city", city);
        }
        if (!Utils.isNullString(headPath)) {
            // The key closes the part name after file0 and appends a filename. When it is placed
            // inside a quoted form-data name, the part carries headPath as its file name.
            helper.addParameter("file0\";filename=\"" + headPath, new File(headPath));
        }
        // On code 200 the reply is saved as login data and the screen goes home. Otherwise the
        // message is shown and the user stays on the form, and request errors are only logged.
        addSubscription(MineApiFactory.updateInfo(helper.builder())
                .subscribe(bean -> {
                    if (bean.getCode() == 200) {
                        SPUtils.savaLogin(bean);
                        gotoHome();
                    } else {
                        ToastUtils.showShort(bean.getMsg());
                    }
                }, throwable -> RLog.e(throwable)));
    }

    /**
     * Finishes this activity after starting home, so back does not reopen the form.
     */
    private void gotoHome() {
        startActivity(new Intent(this, HomeActivity.class));
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and a cancelled picker are ignored, leaving any earlier avatar
        // choice in place.
        if (resultCode == Activity.RESULT_OK && requestCode == CODE_HEAD) {
            List<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
            // Only the first selected item is used; an empty selection leaves headPath and the
            // shown avatar unchanged.
            if (selectList.size() > 0) {
                headPath = selectList.get(0).getRealPath();
                GlideUtil.loadhead(this, headPath, mImgHead);
            }
        }
    }
}
