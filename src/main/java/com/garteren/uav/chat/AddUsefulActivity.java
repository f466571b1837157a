/*
 * Lets the user add a new common phrase or edit an existing one. An "id" extra that is 0 or absent
 * means add, and any other value means edit; the title, the request sent and whether the id is
 * included all follow from it. An optional "useful" extra prefills the text box. Save posts the
 * trimmed text and closes the screen only when the server answers 200.
 */
package com.garteren.uav.chat;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.garteren.uav.R;
import com.garteren.uav.common.BaseActivity;
import com.garteren.uav.module.mine.api.MineApiFactory;
import com.garteren.uav.util.LoginUtil;
import com.garteren.uav.util.Utils;
import com.garteren.uav.widget.flow.NavigationNoMargin;
import com.rayhahah.rbase.base.RBasePresenter;
import com.rayhahah.rbase.utils.base.ToastUtils;
import com.rayhahah.rbase.utils.useful.RLog;

import java.util.HashMap;
import java.util.Map;

/**
 * 添加/编辑常用语
 */
public class AddUsefulActivity extends BaseActivity {

    private NavigationNoMargin mNavigation;
    private EditText mEditUseful;
    private int usefulId;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_add_useful;
    }

    @Override
    protected RBasePresenter getPresenter() {
        // No presenter is used; the network call is made directly in save.
        return null;
    }

    @Override
    protected void initView() {
        usefulId = getIntent().getIntExtra("id", 0);
        mNavigation = findViewById(R.id.navigation);
        mEditUseful = findViewById(R.id.edit_useful);
        mNavigation.setTitle(usefulId == 0 ? "添加常用语" : "编辑常用语");
        mNavigation.setRightText("保存");
        mNavigation.showRightText(true);
        mNavigation.setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mNavigation.setRightClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
        String useful = getIntent().getStringExtra("useful");
        if (!Utils.isNullString(useful)) {
            mEditUseful.setText(useful);
            // Puts the cursor after the prefilled text.
            mEditUseful.setSelection(useful.length());
        }
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {

    }

    private void save() {
        String words = mEditUseful.getText().toString().trim();
        // Blank or all-space input is refused before any request is sent.
        if (Utils.isNullString(words)) {
            ToastUtils.showShort("请输入常用语");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("uid", LoginUtil.getUid());
        map.put("common_words", words);
        // The id is sent only in edit mode; add requests carry just uid and the phrase.
        if (usefulId != 0) {
            map.put("id", usefulId);
        }
        addSubscription((usefulId == 0 ? MineApiFactory.addCommonWords(map) : MineApiFactory.updCommonWords(map))
                .subscribe(bean -> {
                    // The server message is shown either way; on any other code, or on a network
                    // error that is only logged, the screen stays open for another try.
                    ToastUtils.showShort(bean.msg);
                    if (bean.code == 200) {
                        finish();
                    }
                }, throwable -> RLog.e(throwable)));
    }
}
