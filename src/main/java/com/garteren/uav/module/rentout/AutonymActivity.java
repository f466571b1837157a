/*
 * Runs real-name verification: it checks a name and ID number on the server and then confirms the
 * person with a face scan. On the confirm button it installs the ZIM face SDK, reads its device
 * meta info and sends name, number and meta info to realNameAuth, which answers with a certify id.
 * That id starts the SDK's face verification; only if the scan reports success is
 * getRealNameAuthDetails called with the logged-in user id and the same certify id. The screen
 * closes only when that final call returns code 200. Every other outcome shows a toast or is just
 * logged.
 */
package com.garteren.uav.module.rentout;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.face.api.ZIMCallback;
import com.alipay.face.api.ZIMFacade;
import com.alipay.face.api.ZIMFacadeBuilder;
import com.alipay.face.api.ZIMResponse;
import com.garteren.uav.R;
import com.garteren.uav.app.MyApp;
import com.garteren.uav.bean.SimpleResponse;
import com.garteren.uav.common.BaseActivity;
import com.garteren.uav.module.rentout.api.RentOutApiFactory;
import com.garteren.uav.module.rentout.bean.AutonymBean;
import com.garteren.uav.util.LoginUtil;
import com.rayhahah.rbase.base.RBasePresenter;
import com.rayhahah.rbase.utils.useful.RLog;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

/****
 *
 *  实名认证
 */

public class AutonymActivity extends BaseActivity {

    /**
     * Holds the name sent as CertName.
     */
    private EditText userName;
    /**
     * Holds the ID number sent as CertNo.
     */
    private EditText userCode;
    private TextView sureUser;
    private ImageView left_image;

    @Override
    protected void initView() {
        userName = findViewById(R.id.user_name);
        userCode = findViewById(R.id.user_code);
        sureUser = findViewById(R.id.sure_user);
        left_image = findViewById(R.id.left_image);
        left_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        sureUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both fields must be non-empty or the tap does nothing; the text is not trimmed,
                // so a field of spaces still passes.
                if (!userName.getText().toString().isEmpty() && !userCode.getText().toString().isEmpty()){
                    // The SDK is installed before getMetaInfos is called, and this happens again
                    // on every tap.
                    ZIMFacade.install(MyApp.getAppContext());
                    // The meta info string comes from the SDK and is passed to the server
                    // unchanged.
                    String metaInfo = ZIMFacade.getMetaInfos(MyApp.getAppContext());
                    // The keys CertName, CertNo and MetaInfo are the parameter names realNameAuth
                    // sends.
                    Map<String, Object> params = new HashMap<>();
                    params.put("CertName",userName.getText().toString());
                    params.put("CertNo",userCode.getText().toString());
                    params.put("MetaInfo",metaInfo);
                    addSubscription(RentOutApiFactory.realNameAuth(params).subscribe(new Consumer<AutonymBean>() {
                        @Override
                        public void accept(AutonymBean homeTwoBean) throws Exception {
                            // Anything but 200 stops the flow with a toast that appends the
                            // server's message.
                            if (homeTwoBean.getCode() == 200){
                                // The certify id from the server links this face scan to the
                                // earlier name-and-number request and is reused for the final
                                // check.
                                ZIMFacadeBuilder.create(AutonymActivity.this).verify(homeTwoBean.getData().getCertifyId(), true, new ZIMCallback() {
                                    @Override
                                    public boolean response(ZIMResponse zimResponse) {
                                        // Each SDK result code gets its own log line and toast;
                                        // codes not listed fall to the default branch with a
                                        // generic failure toast.
                                        switch (zimResponse.code) {
                                            case 1000://刷脸成功
                                                // A successful scan is not final: the server is
                                                // asked for the result of this certify id for the
                                                // current user, and only its code 200 counts as
                                                // verified.
                                                Map<String, Object> params1 = new HashMap<>();
                                                params1.put("user_id", LoginUtil.getUid());
                                                params1.put("CertifyId",homeTwoBean.getData().getCertifyId());
                                                addSubscription(RentOutApiFactory.getRealNameAuthDetails(params1)
                                                        .subscribe(new Consumer<SimpleResponse>() {
                                                            @Override
                                                            public void accept(SimpleResponse homeBannerBean) throws Exception {
                                                                // A 200 closes the screen after the success toast;
                                                                // any other code keeps the screen open so the user
                                                                // can try again.
                                                                if (homeBannerBean.code == 200){
                                                                    Toast.makeText(AutonymActivity.this,"实名认证成功",Toast.LENGTH_SHORT).show();
                                                                    finish();
                                                                }else {
                                                                    Toast.makeText(AutonymActivity.this,"实名认证失败",Toast.LENGTH_SHORT).show();
                                                                }
                                                            }
                                                        }, new Consumer<Throwable>() {
                                                            // A network failure on the final check is only
                                                            // logged, so the user sees no toast.
                                                            @Override
                                                            public void accept(Throwable throwable) throws Exception {
                                                                Log.i("TAGImageList", throwable.toString());
                                                                RLog.e(throwable);
                                                            }
                                                        }));
                                                break;
                                            case 1001://系统错误
                                                Log.e("AliyunFace", "系统错误");
                                                Toast.makeText(AutonymActivity.this,"系统错误，实名认证失败",Toast.LENGTH_SHORT).show();
                                                break;
                                            case 1003://验证中断
                                                Log.e("AliyunFace", "验证中断");
                                                Toast.makeText(AutonymActivity.this,"验证中断，实名认证失败",Toast.LENGTH_SHORT).show();
                                                break;
                                            case 2002://网络错误
                                                Log.e("AliyunFace", "网络错误");
                                                Toast.makeText(AutonymActivity.this,"网络错误，实名认证失败",Toast.LENGTH_SHORT).show();
                                                break;
                                            case 2003://客户端设备时间错误
                                                Log.e("AliyunFace", "客户端设备时间错误");
                                                Toast.makeText(AutonymActivity.this,"实名认证失败",Toast.LENGTH_SHORT).show();
                                                break;
                                            case 2006://刷脸失败
                                                Log.e("AliyunFace", "刷脸失败");
                                                Toast.makeText(AutonymActivity.this,"刷脸失败，实名认证失败",Toast.LENGTH_SHORT).show();
                                                break;
                                            default:
                                                Log.e("AliyunFace", "未知错误");
                                                Toast.makeText(AutonymActivity.this,"实名认证失败",Toast.LENGTH_SHORT).show();
                                                break;

                                        }
                                        // The callback returns true for every result code.
                                        return true;
                                    }
                                });
                            }else {
                                Toast.makeText(AutonymActivity.this,"实名认证失败，"+homeTwoBean.getMsg(),Toast.LENGTH_SHORT).show();
                            }
                        }
                    }, new Consumer<Throwable>() {
                        // A failure of the first request is only logged; the user gets no
                        // feedback.
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            Log.i("TAGImageList", throwable.toString());
                            RLog.e(throwable);
                        }
                    }));
                }
            }
        });
    }

    /**
     * Nothing is loaded on start; all work begins from the confirm button.
     */
    @Override
    protected void initEventAndData(Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_autonym;
    }

    @Override
    protected RBasePresenter getPresenter() {
        return null;
    }
}
