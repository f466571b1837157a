/*
 * Screen for posting a traffic report. The user writes a description, picks a type from a radio
 * group, adds up to nine pictures through the grid and submits. Submission checks login, text and
 * pictures in that order. Each picture is then copied into a cache folder under a new name, and a
 * multipart request is built with UploadHelper and sent through CircleTwoApiFactory. A 200 reply
 * posts an event and closes the screen two seconds later; other replies show the server message.
 */
package com.garteren.uav.module.publish.publishtraffic;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import cc.shinichi.library.tool.file.FileUtil;

import com.allen.library.SuperButton;
import com.garteren.uav.R;
import com.garteren.uav.bean.MessageEvent;
import com.garteren.uav.common.BaseActivity;
import com.garteren.uav.module.circletwo.api.CircleTwoApiFactory;
import com.garteren.uav.util.DialogUtil;
import com.garteren.uav.util.EventBusUtil;
import com.garteren.uav.util.IntentUtil;
import com.garteren.uav.util.LoginUtil;
import com.garteren.uav.util.SnackbarUtil;
import com.garteren.uav.util.UploadHelper;
import com.garteren.uav.util.Utils;
import com.garteren.uav.widget.exchange.BGASortableNinePhotoLayout;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.rayhahah.rbase.base.RBasePresenter;
import com.rayhahah.rbase.utils.base.ToastUtils;
import com.rayhahah.rbase.utils.useful.RLog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 发布路况
 */
public class PublishTrafficActivity extends BaseActivity implements View.OnClickListener, BGASortableNinePhotoLayout.GridAdd {
    /**
     * Request code that ties the picker opened from gridAdd to the result handled in
     * onActivityResult.
     */
    private static final int REQUST_CODE_PICTURE = 1001;

    private ImageView imgCancel;
    private SuperButton right_txt;
    private EditText et_content;
    private RadioGroup radioType;
    private BGASortableNinePhotoLayout mPhotosSnpl;
    /**
     * Current picture selection. It starts empty, so the submit check sees size 0 before any pick,
     * and each picker result replaces it.
     */
    private List<LocalMedia> selectList = new ArrayList<>();

    @Override
    protected int getLayoutID() {
        return R.layout.activity_publish_traffic;
    }

    @Override
    protected RBasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        imgCancel = findViewById(R.id.tv_cancel);
        right_txt = findViewById(R.id.right_txt);
        et_content = findViewById(R.id.et_content);
        radioType = findViewById(R.id.radio_type);
        mPhotosSnpl = findViewById(R.id.snpl_moment_add_photos);

        imgCancel.setOnClickListener(this);
        right_txt.setOnClickListener(this);
        // A type is checked from the start, so publishTraffic can look up the checked button.
        radioType.check(R.id.btn_uav);

        mPhotosSnpl.setEditable(true);
        mPhotosSnpl.setPlusEnable(true);
        mPhotosSnpl.setSortable(true);
        // Tapping the grid's add cell calls gridAdd below.
        mPhotosSnpl.setGridAdd(this);
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
    }

    @Override
    public void onClick(View v) {
        if (R.id.tv_cancel == v.getId()) {
            finish();
        } else if (R.id.right_txt == v.getId()) {
            // Checks run in order and stop at the first failure: login, then non-blank text, then
            // at least one picture.
            if (!LoginUtil.isLogin()) {
                IntentUtil.goToLogin(this);
            } else if (Utils.isNullString(et_content.getText().toString())) {
                ToastUtils.showShort("请输入路况描述");
            } else if (selectList.size() == 0) {
                ToastUtils.showShort("请上传图片");
            } else {
                publishTraffic();
            }
        }
    }

    private void publishTraffic() {
        DialogUtil.showLoadingDialog(this, "", getResources().getColor(R.color.theme));
        UploadHelper instance = UploadHelper.getInstance();
        // UploadHelper is a shared instance, so clearing it first drops parameters left from an
        // earlier request.
        instance.clear();
        instance.addParameter("uid", LoginUtil.getUid());
        instance.addParameter("text", et_content.getText().toString());
        // The shot value is the label text of the checked radio button, not its id.
        instance.addParameter("shot", ((RadioButton) findViewById(radioType.getCheckedRadioButtonId())).getText().toString());
        // city is sent only when the stored city is neither blank nor the literal text "null".
        if (!Utils.isNullString(LoginUtil.getCity())) {
            instance.addParameter("city", LoginUtil.getCity());
        }
        File file = new File(Environment.getExternalStorageDirectory(), "HpwCache");
        if (!file.exists()) {
            file.mkdir();
        }
        for (int i = 0; i < selectList.size(); i++) {
            String[] split = selectList.get(i).getFileName().split("\\.");
            // The new name is the current time in milliseconds, the index and the text after the
            // last dot of the original name. For example, picture 2 named a.png becomes
            // <millis>_2.png, so copies made in one call cannot collide.
            String name = System.currentTimeMillis() + "_" + i + "." + split[split.length - 1];
            FileUtil.copyFile(selectList.get(i).getRealPath(), file.getPath() + "/" + name);
            File img = new File(file.getPath() + "/" + name);
            // The part key embeds a quoted filename clause, so the part header carries the copied
            // file's path as its file name. Keys differ by index: file0, file1 and so on.
            instance.addParameter("file" + i + "\";filename=\"" + file.getPath() + "/" + name, img);
        }
        addSubscription(CircleTwoApiFactory.publishTraffic(instance.builder()).subscribe(response -> {
            DialogUtil.dismissDialog(true);
            // The points snackbar appears only when integral is non-blank and its value is above
            // zero; the event and the delayed close follow on any 200 reply.
            if (response.code == 200) {
                if (!Utils.isNullString(response.integral) && Integer.valueOf(response.integral) > 0) {
                    SnackbarUtil.LongSnackbar(imgCancel, "发布成功，积分+" + response.integral, getResources().getColor(R.color.white), getResources().getColor(R.color.theme)).show();
                }
                EventBusUtil.sendEvent(new MessageEvent(21));
                // Closing waits two seconds, so the snackbar stays visible for that time before
                // the screen goes.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 2000);
            } else {
                ToastUtils.showShort(response.msg);
            }
        }, throwable -> {
            // On failure the dialog closes and the error is only logged; the screen stays open
            // with the input kept.
            DialogUtil.dismissDialog(true);
            RLog.e(throwable);
        }));
    }

    @Override
    public void gridAdd() {
        // Opens the picker with a limit of 9 and the current selection, with the result returned
        // under REQUST_CODE_PICTURE.
        LoginUtil.picChoose(this, 9, selectList, REQUST_CODE_PICTURE);
    }

    @Override
    public void gridClick(int position, View view) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for this request code replaces the selection; a cancelled
        // picker keeps the old list.
        if (resultCode == RESULT_OK && requestCode == REQUST_CODE_PICTURE) {
            selectList = PictureSelector.obtainSelectorList(data);
            mPhotosSnpl.setData(selectList);
        }
    }

    @Override
    protected void onDestroy() {
        // Closes any loading dialog still showing, for example when the screen is left before the
        // upload replies.
        DialogUtil.dismissDialog(true);
        super.onDestroy();
    }
}
