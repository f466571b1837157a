/*
 * Runs a step-by-step login and sign-up flow inside one activity. Several layouts are shown and
 * hidden in turn; currentPage records which step is visible, and preType remembers which
 * set-password flow led to the referral step. Every click goes through onClick, which either
 * switches layouts itself or builds a request map and hands it to LoginPresenter. The presenter
 * answers through judgeResponse, codeResponse, loginResult, registResponse and resetResponse,
 * which move to the next step or leave for the home or success screen. QQ, WeChat and Weibo
 * sign-in use the UMeng share SDK and authListener, and the hardware back key and all back buttons
 * share backPress.
 */
package com.garteren.uav.module.login;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.hjq.permissions.XXPermissions;
import com.garteren.uav.R;
import com.garteren.uav.bean.SimpleResponse;
import com.garteren.uav.common.BaseActivity;
import com.garteren.uav.module.HomeActivity;
import com.garteren.uav.module.login.bean.CodeResponseBean;
import com.garteren.uav.module.login.bean.LoginBean;
import com.garteren.uav.util.DialogUtil;
import com.garteren.uav.util.MapHelper;
import com.garteren.uav.util.SPUtils;
import com.garteren.uav.util.Utils;
import com.garteren.uav.widget.CountDownTextView;
import com.garteren.uav.widget.CustomerVideoView;
import com.garteren.uav.widget.MyEditText;
import com.rayhahah.dialoglib.CustomDialog;
import com.rayhahah.rbase.utils.base.ConvertUtils;
import com.rayhahah.rbase.utils.base.StatusBarUtil;
import com.rayhahah.rbase.utils.base.StringUtils;
import com.rayhahah.rbase.utils.base.ToastUtils;
import com.rayhahah.rbase.utils.useful.SPManager;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

import static com.umeng.socialize.bean.SHARE_MEDIA.QQ;
import static com.umeng.socialize.bean.SHARE_MEDIA.SINA;
import static com.umeng.socialize.bean.SHARE_MEDIA.WEIXIN;

/**
 * des:登录页
 */
public class LoginActivity extends BaseActivity<LoginPresenter> implements View.OnClickListener, LoginContract.ILoginView {
    /**
     * Step ids stored in currentPage and preType, each naming which layout is showing. The
     * code-entry layout lay_code serves five of them (login, register, third-party, third-party
     * bind, reset) and lay_set_pass serves two, so onClick and backPress branch on these values
     * rather than on which layout is visible.
     */
    private static final int VISIBLE_PHONE = 0x01;
    private static final int VISIBLE_PASSWORD = 0x02;
    private static final int VISIBLE_CODE_LOGIN = 0x03;
    private static final int VISIBLE_PHONE_BIND = 0x04;
    private static final int VISIBLE_CODE_REGIST = 0x05;
    private static final int VISIBLE_CODE_THIRD = 0x06;
    private static final int VISIBLE_CODE_RESET = 0x07;
    private static final int VISIBLE_SET_PASS = 0x08;
    private static final int VISIBLE_SET_PASS_FORGET = 0x09;
    private static final int VISIBLE_SET_PASS_THIRD = 0x0A;
    private static final int VISIBLE_CODE_THIRD_BIND = 0x0B;
    private static final int VISIBLE_REFER = 0x0C;
    /**
     * Background video view, started in initView and muted once it is prepared.
     */
    private CustomerVideoView mVideoView = null;

    private RelativeLayout mLayCode;
    private ImageView imgClose;
    private RelativeLayout mLayPassWord;
    private RelativeLayout mLayPhone;
    private RelativeLayout mLaySetPass;
    private RelativeLayout mLaySetPassForget;
    private TextView mTvQq;
    private TextView mTvWeChat;
    private TextView mTvSina;
    private TextView mTvNextPass;
    private TextView mTvNextPhone;
    private MyEditText mEtPass;
    private TextView mTvTel;
    private MyEditText mEtTel;
    private TextView mTvBackPass;
    private TextView mTvForget;
    private TextView mTvCodeLogin;
    private TextView mTvNextCode;
    private TextView mTvBackCode;
    private MyEditText mEtCode;
    private CountDownTextView mTvGetCode;
    private CheckBox mTvCheck;
    private TextView mTvNextSetpass;
    private MyEditText mEtSetPass;
    private TextView mTvBackSetpass;
    /**
     * Current step, one of the VISIBLE_* constants, starting at the phone-entry step. Every layout
     * switch must update it together with the visibility changes, because the count-down,
     * next-code and back handlers read it to decide which request to send and where to return.
     */
    private int currentPage = VISIBLE_PHONE;
    private TextView mTvNextSetpassForget;
    private MyEditText mEtSetPassForget;
    private TextView mTvBackSetpassForget;
    private RelativeLayout mLayBind;
    private TextView mTvBackBind;
    private TextView mTvNextBindPhone;
    private MyEditText mEtBindPhone;
    /**
     * Area-code prefix joined to phone numbers. Every request uses replace.equals("86-") ? "86-" :
     * replace + "-". So the default "86-" and the value "86" set after picking +86 both give
     * "86-", while picking +852 sets "00852" and gives "00852-13812345678".
     */
    private String replace = "86-";
    private TextView etAreaCode;
    private RelativeLayout mLayRefer;
    private MyEditText mEtRefer;
    private TextView infoInvitation;
    /**
     * Which set-password flow the referral step came from: VISIBLE_SET_PASS for plain phone
     * registration or VISIBLE_SET_PASS_THIRD for a third-party account. The shared set-password
     * and referral submit buttons pick request fields from it, and backPress uses it to leave the
     * referral step.
     */
    private int preType = VISIBLE_SET_PASS;

    /**
     * Handles every click registered in initView. A fresh map is built on each click, so no keys
     * from an earlier request carry over; the RxPermissions instance is used only by the
     * third-party branches.
     */
    @Override
    public void onClick(View v) {
        Map<String, Object> map = new HashMap<>();
        RxPermissions rxPermissions = new RxPermissions(this);
        switch (v.getId()) {
            // QQ sign-in. The agreement checkbox must be ticked first. If READ_PHONE_STATE was
            // denied with do-not-ask-again, an explanation dialog is shown and the permission is
            // requested only when its confirm button is pressed; otherwise it is requested at
            // once.
            case R.id.tv_qq:
                if (!mTvCheck.isChecked()) {
                    ToastUtils.showShort("请勾选同意协议");
                    return;
                }
                // The dialog path here and the direct path in the else branch run the same
                // callback body, so both must be changed together.
                if (XXPermissions.isDoNotAskAgainPermissions(LoginActivity.this, Manifest.permission.READ_PHONE_STATE)) {
                    View customizeView = View.inflate(LoginActivity.this, R.layout.dialog_apply_for_right_share, null);
                    ((TextView) customizeView.findViewById(R.id.dialog_adv_center_message)).setText("使用登录功能，需要您同意电话状态权限");
                    CustomDialog authorityDialog = new CustomDialog.Builder(LoginActivity.this)
                            .setView(customizeView)
                            .setTouchOutside(true)
                            .setItemWidth(0.8f)
                            .setDialogGravity(Gravity.CENTER)
                            .build();
                    authorityDialog.show();
                    //取消申请
                    customizeView.findViewById(R.id.dialog_dis).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            authorityDialog.dismiss();
                        }
                    });
                    //申请对话框
                    customizeView.findViewById(R.id.dialog_sure).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            rxPermissions.request(Manifest.permission.READ_PHONE_STATE).subscribe(new Consumer<Boolean>() {
                                @Override
                                public void accept(Boolean aBoolean) throws Exception {
                                    if (aBoolean) {
                                        //请求获取 用户信息接口
                                        try {
                                            // Any stored QQ authorization is deleted before user
                                            // info is requested, with a 200 ms pause between the
                                            // two. The following getPlatformInfo call therefore
                                            // starts from no stored authorization, and its result
                                            // arrives in authListener.onComplete or onError.
                                            UMShareAPI.get(mContext).deleteOauth(mContext, QQ, null);

                                            Thread.sleep(200);
                                            UMShareAPI.get(mContext).getPlatformInfo(mContext, QQ, authListener);
                                        } catch (InterruptedException e) {
                                            e.printStackTrace();
                                        }
                                    } else {
                                        // Permission refused: only a toast is shown and no sign-in
                                        // starts.
                                        ToastUtils.showShort("请开启读取电话状态权限");
                                    }
                                }
                            });
                            authorityDialog.dismiss();
                        }
                    });
                } else {
                    rxPermissions.request(Manifest.permission.READ_PHONE_STATE).subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean aBoolean) throws Exception {
                            if (aBoolean) {
                                //请求获取 用户信息接口
                                try {
                                    UMShareAPI.get(mContext).deleteOauth(mContext, QQ, null);

                                    Thread.sleep(200);
                                    UMShareAPI.get(mContext).getPlatformInfo(mContext, QQ, authListener);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                ToastUtils.showShort("请开启读取电话状态权限");
                            }
                        }
                    });
                }
                break;
            // WeChat sign-in, with the same checkbox, permission and dialog steps as QQ but using
            // the WEIXIN platform.
            case R.id.tv_weChat:
                if (!mTvCheck.isChecked()) {
                    ToastUtils.showShort("请勾选同意协议");
                    return;
                }
                if (XXPermissions.isDoNotAskAgainPermissions(LoginActivity.this, Manifest.permission.READ_PHONE_STATE)) {
                    View customizeView = View.inflate(LoginActivity.this, R.layout.dialog_apply_for_right_share, null);
                    ((TextView) customizeView.findViewById(R.id.dialog_adv_center_message)).setText("使用登录功能，需要您同意电话状态权限");
                    CustomDialog authorityDialog = new CustomDialog.Builder(LoginActivity.this)
                            .setView(customizeView)
                            .setTouchOutside(true)
                            .setItemWidth(0.8f)
                            .setDialogGravity(Gravity.CENTER)
                            .build();
                    authorityDialog.show();
                    //取消申请
                    customizeView.findViewById(R.id.dialog_dis).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            authorityDialog.dismiss();
                        }
                    });
                    //申请对话框
                    customizeView.findViewById(R.id.dialog_sure).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            rxPermissions.request(Manifest.permission.READ_PHONE_STATE).subscribe(new Consumer<Boolean>() {
                                @Override
                                public void accept(Boolean aBoolean) throws Exception {
                                    if (aBoolean) {
                                        //请求获取 用户信息接口
                                        try {
                                            UMShareAPI.get(mContext).deleteOauth(mContext, WEIXIN, null);

                                            Thread.sleep(200);
                                            UMShareAPI.get(mContext).getPlatformInfo(mContext, WEIXIN, authListener);
                                        } catch (InterruptedException e) {
                                            e.printStackTrace();
                                        }
                                    } else {
                                        ToastUtils.showShort("请开启读取电话状态权限");
                                    }
                                }
                            });
                            authorityDialog.dismiss();
                        }
                    });
                } else {
                    rxPermissions.request(Manifest.permission.READ_PHONE_STATE).subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean aBoolean) throws Exception {
                            if (aBoolean) {
                                //请求获取 用户信息接口
                                try {

                                    UMShareAPI.get(mContext).deleteOauth(mContext, WEIXIN, null);

                                    Thread.sleep(200);
                                    UMShareAPI.get(mContext).getPlatformInfo(mContext, WEIXIN, authListener);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                ToastUtils.showShort("请开启读取电话状态权限");
                            }
                        }
                    });
                }
                break;
            // Weibo sign-in. Unlike QQ and WeChat, no authorization is deleted first; instead each
            // getPlatformInfo call is skipped with a toast when MapHelper.isInstalled reports the
            // Weibo package missing.
            case R.id.tv_sina:
                if (!mTvCheck.isChecked()) {
                    ToastUtils.showShort("请勾选同意协议");
                    return;
                }
                if (XXPermissions.isDoNotAskAgainPermissions(LoginActivity.this, Manifest.permission.READ_PHONE_STATE)) {
                    View customizeView = View.inflate(LoginActivity.this, R.layout.dialog_apply_for_right_share, null);
                    ((TextView) customizeView.findViewById(R.id.dialog_adv_center_message)).setText("使用登录功能，需要您同意电话状态权限");
                    CustomDialog authorityDialog = new CustomDialog.Builder(LoginActivity.this)
                            .setView(customizeView)
                            .setTouchOutside(true)
                            .setItemWidth(0.8f)
                            .setDialogGravity(Gravity.CENTER)
                            .build();
                    authorityDialog.show();
                    //取消申请
                    customizeView.findViewById(R.id.dialog_dis).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            authorityDialog.dismiss();
                        }
                    });
                    //申请对话框
                    customizeView.findViewById(R.id.dialog_sure).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            rxPermissions.request(Manifest.permission.READ_PHONE_STATE).subscribe(new Consumer<Boolean>() {
                                @Override
                                public void accept(Boolean aBoolean) throws Exception {
                                    if (aBoolean) {
                                        //请求获取 用户信息接口
                                        try {
                                            if (MapHelper.isInstalled("com.sina.weibo", LoginActivity.this)) {
                                                UMShareAPI.get(mContext).getPlatformInfo(mContext, SINA, null);
                                            } else {
                                                ToastUtils.showShort("手机未安装微博");
                                            }
                                            // Only this call passes authListener, so this is the
                                            // one whose result reaches onComplete and the login
                                            // request.
                                            if (MapHelper.isInstalled("com.sina.weibo", LoginActivity.this)) {
                                                UMShareAPI.get(mContext).getPlatformInfo(mContext, SINA, authListener);
                                            } else {
                                                ToastUtils.showShort("手机未安装微博");
                                            }
                                            Thread.sleep(200);
                                        } catch (InterruptedException e) {
                                            e.printStackTrace();
                                        }
                                    } else {
                                        ToastUtils.showShort("请开启读取电话状态权限");
                                    }
                                }
                            });
                            authorityDialog.dismiss();
                        }
                    });
                } else {
                    rxPermissions.request(Manifest.permission.READ_PHONE_STATE).subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean aBoolean) throws Exception {
                            if (aBoolean) {
                                //请求获取 用户信息接口
                                try {
                                    if (MapHelper.isInstalled("com.sina.weibo", LoginActivity.this)) {
                                        UMShareAPI.get(mContext).getPlatformInfo(mContext, SINA, null);
                                    } else {
                                        ToastUtils.showShort("手机未安装微博");
                                    }
                                    if (MapHelper.isInstalled("com.sina.weibo", LoginActivity.this)) {
                                        UMShareAPI.get(mContext).getPlatformInfo(mContext, SINA, authListener);
                                    } else {
                                        ToastUtils.showShort("手机未安装微博");
                                    }
                                    Thread.sleep(200);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                ToastUtils.showShort("请开启读取电话状态权限");
                            }
                        }
                    });
                }
                break;
            // Phone step. With the agreement ticked and a non-empty number, the prefixed number
            // goes to registJudge. Because currentPage is still VISIBLE_PHONE, judgeResponse then
            // opens the password step on 200 or the registration code step on 400.
            case R.id.tv_next_phone:
                if (!mTvCheck.isChecked()) {
                    ToastUtils.showShort("请勾选同意协议");
                    return;
                }
                if (!TextUtils.isEmpty(mEtTel.getText().toString())) {
                    mPresenter.registJudge((replace.equals("86-") ? "86-" : replace + "-") + mEtTel.getText().toString());
                } else {
                    ToastUtils.showShort("请输入正确的手机号");
                }
                break;
            // Password login. The password goes through Utils.encrypt32 before sending, and the
            // empty from argument marks this as a phone login in loginResult, which then stores
            // the encrypted password under "password_".
            case R.id.tv_next_pass:
                map.put("type", "phone");
                map.put("phone", (replace.equals("86-") ? "86-" : replace + "-") + mEtTel.getText().toString());
                map.put("password", Utils.encrypt32(mEtPass.getText().toString()));
                map.put("login_type", "1");
                map.put("app_version", ConvertUtils.getVersion());
                mPresenter.login(map, "");
                break;
            // Submits or advances the shared code layout according to which flow opened it. Only
            // the login and third-party-bind steps send a request here; registration, third-party
            // and reset just move to a password layout, and the code typed now is read again later
            // from mEtCode as check_code.
            case R.id.tv_next_code:
                if (!mEtCode.getText().toString().equals("")) {
                    switch (currentPage) {
                        case VISIBLE_CODE_LOGIN:
                            map.put("type", "code");
                            map.put("phone", (replace.equals("86-") ? "86-" : replace + "-") + mEtTel.getText().toString());
                            map.put("check_code", mEtCode.getText().toString());
                            map.put("login_type", "1");
                            map.put("app_version", ConvertUtils.getVersion());

                            mPresenter.login(map, "");
                            break;
                        // Registration code step: moves to the set-password layout and records
                        // plain registration in preType.
                        case VISIBLE_CODE_REGIST:
                            currentPage = VISIBLE_SET_PASS;
                            preType = VISIBLE_SET_PASS;
                            mLaySetPass.setVisibility(View.VISIBLE);
                            mLayCode.setVisibility(View.GONE);
                            break;
                        // currentPage has just been set to VISIBLE_SET_PASS_THIRD, so the check
                        // below always sets preType to VISIBLE_SET_PASS_THIRD. The same
                        // lay_set_pass layout is reused for this flow.
                        case VISIBLE_CODE_THIRD:
                            currentPage = VISIBLE_SET_PASS_THIRD;
                            mLaySetPass.setVisibility(View.VISIBLE);
                            mLayCode.setVisibility(View.GONE);
                            if (currentPage == VISIBLE_SET_PASS) {
                                preType = VISIBLE_SET_PASS;
                            } else if (currentPage == VISIBLE_SET_PASS_THIRD) {
                                preType = VISIBLE_SET_PASS_THIRD;
                            }
                            break;
                        // Binds a phone to the third-party account. "sanfang" holds the platform
                        // key saved by loginResult (for example "qq_id"); it is used both as the
                        // type value and as the field name carrying the user id stored under
                        // "sanfangId".
                        case VISIBLE_CODE_THIRD_BIND:
                            map.put("type", SPManager.get().getStringValue("sanfang"));
                            map.put(SPManager.get().getStringValue("sanfang"), SPManager.get().getStringValue("sanfangId"));
                            map.put("phone", mEtBindPhone.getText().toString());
                            map.put("check_code", mEtCode.getText().toString());
                            mPresenter.regist(map);
                            break;
                        // Reset flow: shows the forgotten-password layout; the actual request is
                        // sent from tv_next_setpass_forget.
                        case VISIBLE_CODE_RESET:
                            currentPage = VISIBLE_SET_PASS_FORGET;
                            mLaySetPassForget.setVisibility(View.VISIBLE);
                            mLayCode.setVisibility(View.GONE);

                            break;
                    }
                } else {
                    // Reached only when the code field equals the empty string; the message shown
                    // depends on Utils.isNullString.
                    if (Utils.isNullString(mEtCode.getText().toString())) {
                        ToastUtils.showShort("请输入验证码");
                    } else {
                        ToastUtils.showShort("验证码错误");
                    }
                }
                break;
            // Switches from password entry to the code layout in login mode; backPress returns to
            // the password step.
            case R.id.tv_code_login:
                mLayCode.setVisibility(View.VISIBLE);
                mLayPassWord.setVisibility(View.GONE);
                currentPage = VISIBLE_CODE_LOGIN;
                break;
            // Forgot-password needs the phone number already typed, because both the code request
            // and the reset request read it from mEtTel.
            case R.id.tv_forget:
                if (TextUtils.isEmpty(mEtTel.getText().toString())) {
                    ToastUtils.showShort("请输入正确的手机号码");
                    return;
                }
                mLayCode.setVisibility(View.VISIBLE);
                mLayPassWord.setVisibility(View.GONE);
                currentPage = VISIBLE_CODE_RESET;
                break;
            // All back buttons fall through to backPress, matching the hardware back key.
            case R.id.tv_back_pass:

            case R.id.tv_back_code:

            case R.id.tv_back_setpass:

            case R.id.tv_back_setpass_forget:

            case R.id.tv_back_bind:

            case R.id.tv_back_refer:
                backPress();
                break;
            // Bind step: the same registJudge call as the phone step, but with the bind field.
            // currentPage is VISIBLE_PHONE_BIND here, so judgeResponse takes its non-phone
            // branches: 200 goes to the third-party bind code step and 400 to the third-party
            // registration code step.
            case R.id.tv_next_bind_phone:
                if (!TextUtils.isEmpty(mEtBindPhone.getText().toString())) {
                    mPresenter.registJudge((replace.equals("86-") ? "86-" : replace + "-") + mEtBindPhone.getText().toString());
                } else {
                    ToastUtils.showShort("请输入正确的手机号");
                }
                break;
            // The referral submit and the set-password submit both register the account with the
            // same map. It holds the password from mEtSetPass, the code still held in mEtCode, and
            // fields chosen by preType; a referral value is added only when the referral field is
            // not empty.
            case R.id.tv_next_refer:
            case R.id.tv_next_setpass:
                map.put("password", Utils.encrypt32(mEtSetPass.getText().toString()));
                map.put("check_code", mEtCode.getText().toString());
                map.put("login_type", "1");
                switch (preType) {
                    case VISIBLE_SET_PASS:
                        map.put("type", "phone");
                        map.put("phone", (replace.equals("86-") ? "86-" : replace + "-") + mEtTel.getText().toString());
                        break;
                    // Third-party registration uses the bind-field phone and adds the platform
                    // user id under the platform key, as in the bind branch of tv_next_code.
                    case VISIBLE_SET_PASS_THIRD:
                        map.put("type", SPManager.get().getStringValue("sanfang"));
                        map.put("phone", (replace.equals("86-") ? "86-" : replace + "-") + mEtBindPhone.getText().toString());
                        map.put(SPManager.get().getStringValue("sanfang"), SPManager.get().getStringValue("sanfangId"));
                        break;
                }
                if (!Utils.isNullString(mEtRefer.getText().toString())) {
                    map.put("reference", mEtRefer.getText().toString());
                }
                mPresenter.regist(map);
                break;

            // Sends the reset request with the tel-field phone, the new encrypted password and the
            // code typed on the reset code step; resetResponse handles the reply.
            case R.id.tv_next_setpass_forget:
                map.put("phone", (replace.equals("86-") ? "86-" : replace + "-") + mEtTel.getText().toString());
                map.put("password", Utils.encrypt32(mEtSetPassForget.getText().toString()));
                map.put("check_code", mEtCode.getText().toString());
                mPresenter.resetPassword(map);
                break;
            // Opens the area-code picker with request code 1; onActivityResult reads the chosen
            // code back.
            case R.id.et_area_code:
                startActivityForResult(new Intent(this, LoginChangePhoneActivity.class), 1);
                break;
            // Requests a verification code. The number comes from the bind field in the two
            // third-party code steps and from the tel field otherwise; an empty number returns
            // with no message.
            case R.id.tv_count_down:
                String phoneCount = currentPage == VISIBLE_CODE_THIRD || currentPage == VISIBLE_CODE_THIRD_BIND ?
                        mEtBindPhone.getText().toString() : mEtTel.getText().toString();

                if (!StringUtils.isNotEmpty(phoneCount)) {
                    return;
                }
                map.put("phone", (replace.equals("86-") ? "86-" : replace + "-") + phoneCount);
                String fullPhone = (replace.equals("86-") ? "86-" : replace + "-") + phoneCount;
                // The prefixed number needs at least 10 characters because the key below reads
                // from the tenth-last character. With the default "86-" prefix, fewer than 7 typed
                // digits are rejected.
                if (fullPhone.length() < 10) {
                    ToastUtils.showShort("请输入正确的手机号");
                    return;
                }
                // key is encrypt32 of a fixed prefix plus nine characters of fullPhone, from index
                // length-10 up to but not including the last character. For "86-13812345678"
                // (length 14) that is substring(4, 13), which gives "381234567".
                map.put("key", Utils.encrypt32("chinahpay2020" + fullPhone.substring(fullPhone.length() - 10, fullPhone.length() - 1)));
                // The type letter tells the presenter which flow asked for the code, and both
                // third-party steps send F. Any other currentPage value adds no type.
                switch (currentPage) {
                    case VISIBLE_CODE_LOGIN:
                        map.put("type", "B");
                        break;
                    case VISIBLE_CODE_RESET:
                        map.put("type", "C");
                        break;
                    case VISIBLE_CODE_REGIST:
                        map.put("type", "A");
                        break;
                    case VISIBLE_CODE_THIRD:
                        map.put("type", "F");
                        break;
                    case VISIBLE_CODE_THIRD_BIND:
                        map.put("type", "F");
                        break;
                }
                // On success, codeResponse starts the button's count-down.
                mPresenter.getCode(map);
                break;
            // The close button leaves the screen directly, skipping the step-by-step back
            // handling.
            case R.id.img_close:
                finish();
                break;
            // Moves from set-password to the referral step only for a password of 6 to 12
            // characters inclusive; 5 or 13 characters, for example, shows the length toast.
            // preType is set from the current set-password step so the referral submit and
            // backPress know which flow they belong to.
            case R.id.info_invitation:
                if (mEtSetPass.getText().toString().length() <= 12 && mEtSetPass.getText().toString().length() >= 6) {
                    switch (currentPage) {
                        case VISIBLE_SET_PASS:
                            preType = VISIBLE_SET_PASS;
                            break;
                        case VISIBLE_SET_PASS_THIRD:
                            preType = VISIBLE_SET_PASS_THIRD;
                            break;
                    }
                    mLayRefer.setVisibility(View.VISIBLE);
                    mLaySetPass.setVisibility(View.GONE);
                    currentPage = VISIBLE_REFER;
                } else {
                    ToastUtils.showShort("请输入6-12位密码");
                }
                break;
        }
    }

    /**
     * Nothing is set up here; views and listeners are prepared in initView.
     */
    @Override
    protected void initEventAndData(Bundle savedInstanceState) {


    }

    /**
     * Binds every view, registers this activity as the click listener for each button and starts
     * the background video.
     */
    @Override
    protected void initView() {
        StatusBarUtil.setDarkMode(this);

        mVideoView = (CustomerVideoView) findViewById(R.id.video_view);
        mLayCode = this.findViewById(R.id.lay_code);
        imgClose = findViewById(R.id.img_close);
        imgClose.setOnClickListener(this);
        mLayPassWord = this.findViewById(R.id.lay_password);
        mLayPhone = this.findViewById(R.id.lay_phone);
        mLaySetPass = this.findViewById(R.id.lay_set_pass);
        mEtRefer = this.findViewById(R.id.et_refer);
        mLaySetPassForget = this.findViewById(R.id.lay_set_pass_forget);
        mLayRefer = this.findViewById(R.id.lay_refer);
        mLayBind = this.findViewById(R.id.lay_bind);
        mTvBackBind = this.findViewById(R.id.tv_back_bind);
        mTvNextBindPhone = this.findViewById(R.id.tv_next_bind_phone);
        mEtBindPhone = this.findViewById(R.id.et_bind_phone);
        findViewById(R.id.tv_next_refer).setOnClickListener(this);
        mTvBackSetpassForget = this.findViewById(R.id.tv_back_setpass_forget);
        mTvNextSetpassForget = this.findViewById(R.id.tv_next_setpass_forget);
        mEtSetPassForget = this.findViewById(R.id.et_set_pass_forget);
        infoInvitation = findViewById(R.id.info_invitation);
        mTvNextPhone = this.findViewById(R.id.tv_next_phone);
        mEtTel = this.findViewById(R.id.et_tel);
        mTvQq = this.findViewById(R.id.tv_qq);
        mTvWeChat = this.findViewById(R.id.tv_weChat);
        mTvSina = this.findViewById(R.id.tv_sina);
        mTvNextPass = this.findViewById(R.id.tv_next_pass);
        mEtPass = this.findViewById(R.id.et_pass);
        mTvTel = this.findViewById(R.id.tv_tel);
        mTvBackPass = this.findViewById(R.id.tv_back_pass);
        mTvForget = this.findViewById(R.id.tv_forget);
        mTvCodeLogin = this.findViewById(R.id.tv_code_login);
        mTvBackCode = this.findViewById(R.id.tv_back_code);
        mTvNextCode = this.findViewById(R.id.tv_next_code);
        mEtCode = this.findViewById(R.id.et_code);
        mTvGetCode = this.findViewById(R.id.tv_count_down);
        mTvCheck = this.findViewById(R.id.tv_check);
        mTvNextSetpass = this.findViewById(R.id.tv_next_setpass);
        mEtSetPass = this.findViewById(R.id.et_set_pass);
        mTvBackSetpass = this.findViewById(R.id.tv_back_setpass);
        etAreaCode = this.findViewById(R.id.et_area_code);

        Utils.callService(LoginActivity.this, "同意中国航拍网《用户协议》和《隐私政策》", (TextView) findViewById(R.id.tv_tips));

        mTvNextPhone.setOnClickListener(LoginActivity.this);
        mTvNextPass.setOnClickListener(LoginActivity.this);
        mTvBackCode.setOnClickListener(LoginActivity.this);
        mTvBackPass.setOnClickListener(LoginActivity.this);
        findViewById(R.id.tv_back_refer).setOnClickListener(this);
        mTvForget.setOnClickListener(LoginActivity.this);
        mTvBackSetpassForget.setOnClickListener(LoginActivity.this);
        mTvNextSetpassForget.setOnClickListener(LoginActivity.this);
        mTvNextCode.setOnClickListener(LoginActivity.this);
        mTvCodeLogin.setOnClickListener(LoginActivity.this);
        mTvGetCode.setOnClickListener(this);
        mTvNextSetpass.setOnClickListener(LoginActivity.this);
        mTvBackSetpass.setOnClickListener(LoginActivity.this);
        mTvQq.setOnClickListener(this);
        mTvSina.setOnClickListener(LoginActivity.this);
        mTvWeChat.setOnClickListener(LoginActivity.this);
        mTvBackBind.setOnClickListener(LoginActivity.this);
        mTvNextBindPhone.setOnClickListener(LoginActivity.this);
        etAreaCode.setOnClickListener(LoginActivity.this);
        infoInvitation.setOnClickListener(this);


        // The video source is an android.resource URI built from the package name and a fixed
        // numeric resource id. Failures here are only logged under "video_error", so the login
        // forms still work without the video.
        try {
            Uri uri = Uri.parse("android.resource://" + getPackageName() + "/2131689472");
            mVideoView.setVideoURI(uri);
            //开始播放视频
            mVideoView.start();
            //循环播放
            mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    // Muted so the background video plays without sound.
                    mp.setVolume(0f, 0f);

                    mp.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                        @Override
                        public boolean onInfo(MediaPlayer mp, int what, int extra) {
                            // The view's background is cleared only once the first video frame is
                            // rendered, so whatever background it had stays visible until then.
                            if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                                mVideoView.setBackgroundColor(Color.TRANSPARENT);
                            }
                            return true;
                        }
                    });
                    // Playback is started and set to loop inside onPrepared, once the player is
                    // ready.
                    mp.start();
                    mp.setLooping(true);
                }
            });
        } catch (Exception e) {
            Log.e("video_error", String.valueOf(e));
        }

    }


    /**
     * Receives the results of the third-party user-info requests started in onClick. onComplete
     * turns the platform uid into a login request, onError clears or retries and shows the error,
     * and onStart and onCancel do nothing.
     */
    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            // A loading dialog is shown here and dismissed in loginResult when the presenter
            // replies.
            DialogUtil.showLoadingDialog(mContext, "", getResources().getColor(R.color.theme));
            HashMap<String, Object> entity = new HashMap<>();
            String type = "";
            // The uid is saved under "sanfangId" because a 202 reply leads to the bind and
            // set-password steps, which read it back when registering.
            SPManager.get().putString("sanfangId", map.get("uid"));
            // type is both the request's type value and the field name for the uid, and it is
            // passed as from so loginResult can store it under "sanfang". A platform matching none
            // of the three branches leaves type empty.
            if (QQ.equals(share_media)) {
                type = "qq_id";
                entity.put("type", "qq_id");
                entity.put("qq_id", map.get("uid"));
            } else if (SINA.equals(share_media)) {
                type = "weibo_id";
                entity.put("type", "weibo_id");
                entity.put("weibo_id", map.get("uid"));
            } else if (WEIXIN.equals(share_media)) {
                type = "wechat_id";
                entity.put("type", "wechat_id");
                entity.put("wechat_id", map.get("uid"));
            }
            entity.put("login_type", "1");
            entity.put("app_version", ConvertUtils.getVersion());
            mPresenter.login(entity, type);
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            if (QQ.equals(share_media)) {
                UMShareAPI.get(mContext).deleteOauth(mContext, QQ, null);
            } else if (SINA.equals(share_media)) {
                if (MapHelper.isInstalled("com.sina.weibo", LoginActivity.this)) {
                    UMShareAPI.get(mContext).getPlatformInfo(mContext, SINA, null);
                } else {
                    ToastUtils.showShort("手机未安装微博");
                }
            } else if (WEIXIN.equals(share_media)) {
                UMShareAPI.get(mContext).deleteOauth(mContext, WEIXIN, null);
            }
            Toast.makeText(mContext, throwable.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
        }
    };

    /**
     * Creates the presenter that receives requests from onClick and calls back into the ILoginView
     * methods below.
     */
    @Override
    protected LoginPresenter getPresenter() {
        return new LoginPresenter(this);
    }

    /**
     * Besides returning the layout, sets a transparent status bar in light mode.
     */
    @Override
    protected int getLayoutID() {
        StatusBarUtil.setColor(LoginActivity.this, getResources().getColor(R.color.transparent), 0);
        StatusBarUtil.setLightMode((Activity) LoginActivity.this);
        return R.layout.act_login_tel;
    }

    /**
     * The back key goes through backPress, so it steps back through the flow instead of closing
     * the screen; only the phone step finishes the activity.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            backPress();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }

    }

    /**
     * Reverses one step: hides the current layout, shows the one that led to it and resets
     * currentPage. The referral step returns to set-password and uses preType to restore
     * VISIBLE_SET_PASS or VISIBLE_SET_PASS_THIRD; both third-party code steps return to the bind
     * step.
     */
    private void backPress() {
        switch (currentPage) {
            case VISIBLE_PHONE:
                finish();
                break;
            case VISIBLE_PASSWORD:
                mLayPassWord.setVisibility(View.GONE);
                mLayPhone.setVisibility(View.VISIBLE);
                currentPage = VISIBLE_PHONE;
                break;
            case VISIBLE_CODE_LOGIN:
                mLayCode.setVisibility(View.GONE);
                mLayPassWord.setVisibility(View.VISIBLE);
                currentPage = VISIBLE_PASSWORD;
                break;
            case VISIBLE_PHONE_BIND:
                mLayBind.setVisibility(View.GONE);
                mLayPhone.setVisibility(View.VISIBLE);
                currentPage = VISIBLE_PHONE;
                break;
            case VISIBLE_CODE_REGIST:
                mLayCode.setVisibility(View.GONE);
                mLayPhone.setVisibility(View.VISIBLE);
                currentPage = VISIBLE_PHONE;
                break;
            case VISIBLE_CODE_THIRD:
                mLayBind.setVisibility(View.VISIBLE);
                mLayCode.setVisibility(View.GONE);
                currentPage = VISIBLE_PHONE_BIND;
                break;
            case VISIBLE_CODE_RESET:
                mLayCode.setVisibility(View.GONE);
                mLayPassWord.setVisibility(View.VISIBLE);
                currentPage = VISIBLE_PASSWORD;
                break;
            // Set-password after registration returns to the code layout as the registration code
            // step; mEtCode is not cleared, so the typed code is kept.
            case VISIBLE_SET_PASS:
                mLayCode.setVisibility(View.VISIBLE);
                mLaySetPass.setVisibility(View.GONE);
                currentPage = VISIBLE_CODE_REGIST;
                break;
            case VISIBLE_SET_PASS_FORGET:
                mLayCode.setVisibility(View.VISIBLE);
                mLaySetPassForget.setVisibility(View.GONE);
                currentPage = VISIBLE_CODE_RESET;
                break;
            case VISIBLE_SET_PASS_THIRD:
                mLayCode.setVisibility(View.VISIBLE);
                mLaySetPass.setVisibility(View.GONE);
                currentPage = VISIBLE_CODE_THIRD;
                break;
            case VISIBLE_CODE_THIRD_BIND:
                mLayBind.setVisibility(View.VISIBLE);
                mLayCode.setVisibility(View.GONE);
                currentPage = VISIBLE_PHONE_BIND;
                break;
            case VISIBLE_REFER:
                mLayRefer.setVisibility(View.GONE);
                mLaySetPass.setVisibility(View.VISIBLE);
                if (VISIBLE_SET_PASS == preType) {
                    currentPage = VISIBLE_SET_PASS;
                } else {
                    currentPage = VISIBLE_SET_PASS_THIRD;
                }
                break;
        }
    }

    /**
     * Reply to registJudge. The branch depends on both the response code and which step asked.
     * Code 200 from the phone step opens password login, and from the bind step opens the
     * third-party bind code step; code 400 opens the registration code step or the third-party
     * registration code step. Any other code only shows the message.
     */
    @Override
    public void judgeResponse(SimpleResponse response) {
        if (response.code == 200) {
            if (currentPage == VISIBLE_PHONE) {
                // Focus and the soft keyboard move to the field the next step needs.
                mEtPass.setFocusable(true);
                mEtPass.setFocusableInTouchMode(true);
                mEtPass.requestFocus();
                Utils.showInput(mContext, mEtPass);
                mLayPhone.setVisibility(View.GONE);
                mLayPassWord.setVisibility(View.VISIBLE);
                currentPage = VISIBLE_PASSWORD;
            } else {
                mEtCode.setFocusable(true);
                mEtCode.setFocusableInTouchMode(true);
                mEtCode.requestFocus();
                Utils.showInput(mContext, mEtCode);
                mLayCode.setVisibility(View.VISIBLE);
                mLayBind.setVisibility(View.GONE);
                currentPage = VISIBLE_CODE_THIRD_BIND;
            }
        } else if (response.code == 400) {
            mEtCode.setFocusable(true);
            mEtCode.setFocusableInTouchMode(true);
            mEtCode.requestFocus();
            Utils.showInput(mContext, mEtCode);
            if (currentPage == VISIBLE_PHONE) {
                mLayCode.setVisibility(View.VISIBLE);
                mLayPhone.setVisibility(View.GONE);
                currentPage = VISIBLE_CODE_REGIST;
            } else {
                mLayCode.setVisibility(View.VISIBLE);
                mLayBind.setVisibility(View.GONE);
                currentPage = VISIBLE_CODE_THIRD;
            }
        } else {
            ToastUtils.showShort(response.msg);
        }
    }

    /**
     * Opens HomeActivity and finishes this screen so back does not return to it; Utils.showOrHide
     * is called on the tel field first.
     */
    private void gotoHome() {
        Utils.showOrHide(this, mEtTel);
        startActivity(new Intent(this, HomeActivity.class));
        finish();
    }

    /**
     * Reply to getCode: on 200 the code button starts its count-down, otherwise the server message
     * is shown.
     */
    @Override
    public void codeResponse(CodeResponseBean response) {
        if (response.getCode() == 200) {
            mTvGetCode.start();
        } else {

            ToastUtils.showShort(response.getMsg());
        }
    }

    /**
     * Reply to regist. On 200 the login data is saved first. A third-party bind goes straight
     * home, while a new registration stores the encrypted set-password value under "password_" and
     * opens RegistSuccessActivity.
     */
    @Override
    public void registResponse(LoginBean bean) {
        if (bean.getCode() == 200) {
            SPUtils.savaLogin(bean);
            Log.e("TAGtoken", "===home3");
            if (currentPage == VISIBLE_CODE_THIRD_BIND) {
                gotoHome();
            } else {
                SPManager.get().putString("password_", Utils.encrypt32(mEtSetPass.getText().toString()));
                startActivity(new Intent(LoginActivity.this, RegistSuccessActivity.class));
                finish();
            }

        } else {
            ToastUtils.showShort(bean.getMsg());
        }
    }

    /**
     * Reply to login for phone, code and third-party attempts. The loading dialog is dismissed and
     * from is saved under "sanfang" on every reply, so a later bind or third-party registration
     * reads the platform key that was last tried.
     */
    @Override
    public void loginResult(LoginBean bean, String from) {
        DialogUtil.dismissDialog(true);
        SPManager.get().putString("sanfang", from);
        if (bean.getCode() == 200) {
            SPUtils.savaLogin(bean);
            Log.e("TAGtoken", "===home2");
            // A third-party login stores an empty "password_"; a phone login stores the encrypted
            // text of the password field.
            if (!Utils.isNullString(from)) {
                SPManager.get().putString("password_", "");
            } else {
                SPManager.get().putString("password_", Utils.encrypt32(mEtPass.getText().toString()));
            }
            gotoHome();
        } else if (bean.getCode() == 202) {
            mLayPhone.setVisibility(View.GONE);
            mLayBind.setVisibility(View.VISIBLE);
            currentPage = VISIBLE_PHONE_BIND;
        } else {
            ToastUtils.showShort(bean.getMsg());
        }
    }

    /**
     * Reply to resetPassword: on 200 it saves the login data and the new encrypted password under
     * "password_", then goes home.
     */
    @Override
    public void resetResponse(LoginBean bean) {
        if (bean.getCode() == 200) {
            SPUtils.savaLogin(bean);
            Log.e("TAGtoken", "===home1");
            SPManager.get().putString("password_", Utils.encrypt32(mEtSetPassForget.getText().toString()));
            gotoHome();
        } else {
            ToastUtils.showShort(bean.getMsg());
        }
    }

    /**
     * Forwards every result to UMShareAPI so the SDK can finish third-party authorizations, then
     * handles the area-code picker reply (request code 1).
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(LoginActivity.this).onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && data != null) {
            String code = data.getStringExtra("code");
            etAreaCode.setText(code);
            // +86 becomes "86", and any other code has "+" replaced by "00", so "+852" gives
            // "00852". The prefix expression used in onClick turns these into "86-" and "00852-".
            if (code.equals("+86")) {
                replace = code.replace("+", "");
            } else {
                replace = code.replace("+", "00");
            }
        }

    }
}
