/*
 * Shows a member's pilot certificates one at a time, loaded for the logged-in user with the aid
 * and type passed in the "auth" bundle, with back and next arrows to page through them. initView
 * reads the extras and wires the clicks, initEventAndData fetches the list and picks the starting
 * position, and show redraws the title, images and arrow visibility for the current index. Tapping
 * the image opens it enlarged, and the delete action asks for confirmation before removing the
 * shown entry on the server and then locally. mList and index are the state that every handler
 * reads.
 */
package com.garteren.uav.module.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.allen.library.CircleImageView;
import com.garteren.uav.R;
import com.garteren.uav.common.BaseActivity;
import com.garteren.uav.module.mine.api.MineApiFactory;
import com.garteren.uav.module.mine.bean.AuthListbean;
import com.garteren.uav.util.GlideUtil;
import com.garteren.uav.util.LoginUtil;
import com.rayhahah.dialoglib.DialogInterface;
import com.rayhahah.dialoglib.MDAlertDialog;
import com.rayhahah.rbase.base.RBasePresenter;
import com.rayhahah.rbase.utils.base.ToastUtils;
import com.rayhahah.rbase.utils.useful.RLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 查看飞手执照
 */
public class AuthImgActivity extends BaseActivity implements View.OnClickListener {
    private ImageView mImgAuth;
    private ImageView mBrack;
    private ImageView mNext;
    private TextView mTvTitle;
    private CircleImageView mUserIcons;
    /**
     * aid is both sent in the request and used to find which entry opens first; it stays 0 when no
     * bundle was passed.
     */
    private int aid;
    private String type;
    private List<AuthListbean.DataBean> mList = new ArrayList<>();
    /**
     * Position in mList of the entry on screen; the onClick guards and the clamp in delete keep it
     * between 0 and size minus 1 once data is loaded.
     */
    private int index;

    @Override
    protected int getLayoutID() {
        return R.layout.act_img;
    }

    @Override
    protected RBasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        // Without the bundle aid stays 0 and type null, and both are still put into the request
        // map.
        Bundle auth = getIntent().getBundleExtra("auth");
        if (auth != null) {
            aid = auth.getInt("auth_aid");
            type = auth.getString("type");
        }
        mImgAuth = findViewById(R.id.img_auth);
        mBrack = findViewById(R.id.brack);
        mNext = findViewById(R.id.next);
        mTvTitle = findViewById(R.id.tv_title);
        mUserIcons = findViewById(R.id.user_icons);
        findViewById(R.id.left_back).setOnClickListener(this);
        findViewById(R.id.move).setOnClickListener(this);
        mBrack.setOnClickListener(this);
        mNext.setOnClickListener(this);
        mImgAuth.setOnClickListener(this);
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", LoginUtil.getUid());
        map.put("aid", aid);
        map.put("type", type);
        addSubscription(MineApiFactory.getMemberCertificateTypeDetails(map).subscribe(bean -> {
            if (bean.getCode() == 200 && bean.getData() != null && bean.getData().size() > 0) {
                mList = bean.getData();
                index = 0;
                // The loop never breaks, so when several entries share the aid the last one wins,
                // and when none match index stays 0. Example: aids [5, 9, 12] with aid 9 give
                // index 1, so both arrows show.
                for (int i = 0; i < mList.size(); i++) {
                    if (mList.get(i).getAid() == aid) {
                        index = i;
                    }
                }
                show();
            } else {
                ToastUtils.showShort(bean.getMsg());
            }
        }, e -> RLog.e(e)));
    }

    private void show() {
        AuthListbean.DataBean data = mList.get(index);
        mTvTitle.setText(data.getTitle() + "  " + (data.getName() == null ? "" : data.getName()));
        GlideUtil.loadSimpleNoCrop(mContext, data.getImg(), mImgAuth);
        GlideUtil.loadhead(mContext, data.getHead(), mUserIcons);
        // INVISIBLE rather than GONE keeps each arrow's space in the layout. One entry hides both
        // arrows; the first entry hides only back.
        mBrack.setVisibility(index > 0 ? View.VISIBLE : View.INVISIBLE);
        mNext.setVisibility(index < mList.size() - 1 ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.left_back) {
            finish();
        } else if (id == R.id.brack && index > 0) {
            index--;
            show();
        } else if (id == R.id.next && index < mList.size() - 1) {
            index++;
            show();
        } else if (id == R.id.img_auth && mList.size() > 0) {
            LoginUtil.showBigpic(mContext, mList.get(index).getImg());
        } else if (id == R.id.move && mList.size() > 0) {
            deleteConfirm();
        }
    }

    /**
     * Only the right button deletes; the left button and a touch outside just close the dialog.
     */
    private void deleteConfirm() {
        new MDAlertDialog.Builder(this)
                .setTitleVisible(false)
                .setContentText("确认删除该执照？")
                .setHeight(0.16f)
                .setOnclickListener(new DialogInterface.OnLeftAndRightClickListener<MDAlertDialog>() {
                    @Override
                    public void clickLeftButton(MDAlertDialog dialog, View view) {
                        dialog.dismiss();
                    }

                    @Override
                    public void clickRightButton(MDAlertDialog dialog, View view) {
                        dialog.dismiss();
                        delete();
                    }
                })
                .setCanceledOnTouchOutside(true)
                .build()
                .show();
    }

    private void delete() {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", LoginUtil.getUid());
        // Deletion targets the aid of the entry currently on screen, not the aid the screen was
        // opened with.
        map.put("aid", mList.get(index).getAid());
        addSubscription(MineApiFactory.DelFlyingExam(map).subscribe(response -> {
            // The server message is shown for every response, success or not; the list changes
            // only on code 200.
            ToastUtils.showShort(response.msg);
            if (response.code == 200) {
                mList.remove(index);
                if (mList.size() == 0) {
                    finish();
                } else {
                    // The clamp matters only when the last entry was removed: with three entries
                    // at index 2, the size drops to 2 and index becomes 1. Removing the middle
                    // entry keeps index 1, which now shows the entry that followed it.
                    index = Math.min(index, mList.size() - 1);
                    show();
                }
            }
        }, e -> RLog.e(e)));
    }
}
