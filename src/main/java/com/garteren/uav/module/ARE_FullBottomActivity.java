/*
 * Screen for writing an article with a title field and an AREditor. Intent extras can preload a
 * draft id, a title, HTML content and a flag that decides where to go after publishing. Drafts are
 * stored as HoleDraft records through save(), passing the current draftId and keeping the id the
 * saved draft reports. Publishing sends the uid, the title and the editor's HTML. On code 200 it
 * deletes the stored draft and closes the screen. Back, the draft list and save all check
 * hasContent first, so an empty article is never stored.
 */
package com.garteren.uav.module;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.allen.library.SuperButton;
import com.garteren.uav.R;
import com.garteren.uav.common.BaseActivity;
import com.garteren.uav.edit.chinalwb.are.AREditor;
import com.garteren.uav.module.circletwo.DraftActivity;
import com.garteren.uav.module.circletwo.bean.HoleDraft;
import com.garteren.uav.module.mine.MyCreationCenterActivity;
import com.garteren.uav.module.publish.api.PublishApiFactory;
import com.garteren.uav.util.DialogUtil;
import com.garteren.uav.util.IntentUtil;
import com.garteren.uav.util.LoginUtil;
import com.garteren.uav.util.UploadHelper;
import com.garteren.uav.util.Utils;
import com.garteren.uav.widget.AttachButton;
import com.rayhahah.dialoglib.CustomDialog;
import com.rayhahah.rbase.base.RBasePresenter;
import com.rayhahah.rbase.utils.base.ToastUtils;
import com.rayhahah.rbase.utils.useful.RLog;

import org.litepal.LitePal;

/**
 * 写文章（富文本编辑器）：保存草稿、草稿箱、发布
 */
public class ARE_FullBottomActivity extends BaseActivity implements View.OnClickListener {

    private ImageView mImgLeft;
    private TextView mTvDraft;
    private EditText mEtTitle;
    private AREditor mAREditor;
    private AttachButton mLaySave;
    private SuperButton mBtnPublish;

    /**
     * Stays 0 when the screen opens without a draft, and is set from each saved draft.
     */
    private long draftId;
    /**
     * Compared with the literal "IntentType" after a successful publish.
     */
    private String intentType;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_are__full_bottom;
    }

    @Override
    protected RBasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        draftId = getIntent().getLongExtra("id", 0);
        intentType = getIntent().getStringExtra("IntentType");

        mImgLeft = findViewById(R.id.img_left);
        mTvDraft = findViewById(R.id.tv_draft);
        mEtTitle = findViewById(R.id.edit);
        mAREditor = findViewById(R.id.areditor);
        mLaySave = findViewById(R.id.lay_save);
        mBtnPublish = findViewById(R.id.btn_publish);
        mImgLeft.setOnClickListener(this);
        mTvDraft.setOnClickListener(this);
        mLaySave.setOnClickListener(this);
        mBtnPublish.setOnClickListener(this);

        String title = getIntent().getStringExtra("title");
        if (!Utils.isNullString(title)) {
            mEtTitle.setText(title);
        }
        String content = getIntent().getStringExtra("content");
        if (!Utils.isNullString(content)) {
            mAREditor.fromHtml(content);
        }
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.img_left) {
            onBackPressed();
        } else if (id == R.id.tv_draft) {
            // Unsaved content is stored before the screen leaves for the draft list, and this
            // screen is then closed.
            if (hasContent()) {
                saveDraft();
            }
            startActivity(new Intent(this, DraftActivity.class));
            finish();
        } else if (id == R.id.lay_save) {
            if (hasContent()) {
                saveDraft();
                ToastUtils.showShort("已保存到草稿箱");
            } else {
                ToastUtils.showShort("请输入标题或正文");
            }
        } else if (id == R.id.btn_publish) {
            publish();
        }
    }

    @Override
    public void onBackPressed() {
        // With nothing typed, the screen closes at once. Otherwise a dialog offers cancel, leave
        // without saving (tv_finish) and save then leave.
        if (!hasContent()) {
            super.onBackPressed();
            return;
        }
        View view = View.inflate(this, R.layout.dialog_draft, null);
        CustomDialog dialog = new CustomDialog.Builder(this)
                .setView(view)
                .setTouchOutside(true)
                .setItemWidth(0.8f)
                .setDialogGravity(Gravity.CENTER)
                .build();
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dialog.dismiss());
        view.findViewById(R.id.tv_finish).setOnClickListener(v -> {
            dialog.dismiss();
            finish();
        });
        view.findViewById(R.id.tv_save).setOnClickListener(v -> {
            dialog.dismiss();
            saveDraft();
            finish();
        });
        dialog.show();
    }

    private boolean hasContent() {
        // Either a trimmed title or trimmed plain editor text counts as content, so whitespace
        // alone counts as empty.
        return !Utils.isNullString(mEtTitle.getText().toString().trim())
                || !Utils.isNullString(mAREditor.getARE().getText().toString().trim());
    }

    private void saveDraft() {
        HoleDraft draft = new HoleDraft();
        draft.setId(draftId);
        draft.setTitle(mEtTitle.getText().toString().trim());
        draft.setContent(mAREditor.getHtml());
        // The creation time is stored as seconds since the epoch, in text form.
        draft.setCreatTime(String.valueOf(System.currentTimeMillis() / 1000));
        draft.setUid(LoginUtil.getUid());
        draft.save();
        draftId = draft.getId();
    }

    private void publish() {
        // A user who isn't logged in is sent to login, and nothing is sent.
        if (!LoginUtil.isLogin()) {
            IntentUtil.goToLogin(this);
            return;
        }
        String title = mEtTitle.getText().toString().trim();
        if (Utils.isNullString(title)) {
            ToastUtils.showShort("请输入标题");
            return;
        }
        // The body is checked on the plain text, because getHtml returns "" only for a completely
        // empty editor.
        if (Utils.isNullString(mAREditor.getARE().getText().toString().trim())) {
            ToastUtils.showShort("请输入正文");
            return;
        }
        DialogUtil.showLoadingDialog(this, "", getResources().getColor(R.color.theme));
        UploadHelper helper = UploadHelper.getInstance();
        // The helper comes from getInstance, so it is cleared before this request's parameters are
        // added.
        helper.clear();
        helper.addParameter("uid", LoginUtil.getUid())
                .addParameter("title", title)
                .addParameter("content", mAREditor.getHtml());
        addSubscription(PublishApiFactory.publishVideo(helper.builder())
                .subscribe(bean -> {
                    DialogUtil.dismissDialog(true);
                    // Only code 200 counts as success. Any other code shows the server's message
                    // and keeps the screen open.
                    if (bean.code == 200) {
                        // draftId is above 0 only when the screen opened from a draft or saved
                        // one, so only then is a draft record removed.
                        if (draftId > 0) {
                            LitePal.delete(HoleDraft.class, draftId);
                        }
                        ToastUtils.showShort("发布成功");
                        if ("IntentType".equals(intentType)) {
                            startActivity(new Intent(this, MyCreationCenterActivity.class));
                        }
                        finish();
                    } else {
                        ToastUtils.showShort(bean.msg);
                    }
                }, throwable -> {
                    // A request error only dismisses the loading dialog and logs the error. The
                    // user sees no message.
                    DialogUtil.dismissDialog(true);
                    RLog.e(throwable);
                }));
    }
}
