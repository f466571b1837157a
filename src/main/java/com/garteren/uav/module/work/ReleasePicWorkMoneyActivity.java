/*
 * Lets the user pick a download price for a picture work: a preset amount, a custom amount, or no
 * download. Two modes come from the "artId" extra. With an id, confirming sends the new price to
 * the server through userEditPrice and closes on success. Without one, confirming returns moneyPic
 * and nodown to the caller as a result. The radio listener keeps both fields in step with the
 * checked option, and the confirm button checks the custom amount first.
 */
package com.garteren.uav.module.work;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.garteren.uav.R;
import com.garteren.uav.bean.SimpleResponse;
import com.garteren.uav.common.BaseActivity;
import com.garteren.uav.module.hometwo.api.HomeTwoApiFactory;
import com.garteren.uav.widget.MultiRadioGroup;
import com.garteren.uav.widget.MyRadioGroup;
import com.garteren.uav.widget.flow.NavigationNoMargin;
import com.rayhahah.rbase.base.RBasePresenter;
import com.rayhahah.rbase.utils.base.ToastUtils;
import com.rayhahah.rbase.utils.useful.RLog;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

public class ReleasePicWorkMoneyActivity extends BaseActivity {

    private NavigationNoMargin mNavigation;
    private MyRadioGroup mRadioMy;
    private RadioButton mTvMoneyOne;
    private RadioButton mTvMoneyTwo;
    private RadioButton mTvMoneyFive;
    private RadioButton mTvMoneyTen;
    private RadioButton mTvMoneyTwenty;
    private RadioButton mTvMoneyFifty;
    private EditText mSetCustomMoney;
    private RadioButton mTvMoneyCustomAmount;
    private RadioButton mTvNoDownload;
    private TextView mSureButton;

    /**
     * Sent as the result code itself, so the caller must match 10003 rather than RESULT_OK.
     */
    private static final int SELECT_MONEY = 10003;
    /**
     * nodown encodes the choice: "0" for a preset amount, "2" for a custom amount, "1" for no
     * download. The defaults equal the first preset, so confirming without touching the radios
     * gives price "1" with nodown "0".
     */
    private String moneyPic = "1",nodown = "0";
    private int artId;
    private TextView mNowMoney;
    private MultiRadioGroup mRadioDown;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_release_pic_work_money;
    }

    @Override
    protected RBasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void initView() {

        // -1 means no article id was passed, which selects the return-a-result mode.
        artId = getIntent().getIntExtra("artId",-1);
        String money = getIntent().getStringExtra("changeMoney");

        mNavigation = (NavigationNoMargin) findViewById(R.id.navigation);
        mRadioMy = (MyRadioGroup) findViewById(R.id.radio_my);
        mTvMoneyOne = (RadioButton) findViewById(R.id.tv_money_one);
        mTvMoneyTwo = (RadioButton) findViewById(R.id.tv_money_two);
        mTvMoneyFive = (RadioButton) findViewById(R.id.tv_money_five);
        mTvMoneyTen = (RadioButton) findViewById(R.id.tv_money_ten);
        mTvMoneyTwenty = (RadioButton) findViewById(R.id.tv_money_twenty);
        mTvMoneyFifty = (RadioButton) findViewById(R.id.tv_money_fifty);
        mSetCustomMoney = (EditText) findViewById(R.id.set_custom_money);
        mTvMoneyCustomAmount = (RadioButton) findViewById(R.id.tv_money_custom_amount);
        mTvNoDownload = (RadioButton) findViewById(R.id.tv_no_download);
        mSureButton = (TextView) findViewById(R.id.sure_button);
        mNowMoney = (TextView) findViewById(R.id.now_money);

        // The current price shows only in edit mode and only when the caller sent "changeMoney";
        // otherwise the layout text stays.
        if(artId != -1 && money != null){
            mNowMoney.setText("当前价格："+money);
        }
        mNavigation.setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        mRadioMy.setOnCheckedChangeListener(new MyRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(MyRadioGroup group, int checkedId) {
                // Each preset sets its amount and resets nodown to "0". Switching from "no
                // download" back to the 10 preset gives moneyPic "10" and nodown "0".
                if(checkedId == R.id.tv_money_one){
                    moneyPic = "1";
                    nodown = "0";
                }else if(checkedId == R.id.tv_money_two){
                    moneyPic = "2";
                    nodown = "0";
                }else if(checkedId == R.id.tv_money_five){
                    moneyPic = "5";
                    nodown = "0";
                }else if(checkedId == R.id.tv_money_ten){
                    moneyPic = "10";
                    nodown = "0";
                }else if(checkedId == R.id.tv_money_twenty){
                    moneyPic = "20";
                    nodown = "0";
                }else if(checkedId == R.id.tv_money_fifty){
                    moneyPic = "50";
                    nodown = "0";
                }else if(checkedId == R.id.tv_money_custom_amount){
                    // Captures the field text at the moment the option is checked; the confirm
                    // button reads it again later.
                    moneyPic = mSetCustomMoney.getText().toString();
                    nodown = "2";
                }else if(checkedId == R.id.tv_no_download){
                    // No download clears the price, so userEditPrice sends nodown without money in
                    // this case.
                    moneyPic = "";
                    nodown = "1";
                }
            }
        });

        mSureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both branches apply the same custom-amount check; they differ only in where the
                // price goes afterwards.
                if(artId != -1) {

                    if (nodown.equals("2")) {
                        // Rejects only the exact text "0" or an empty field; any other text passes
                        // unchanged.
                        if (mSetCustomMoney.getText().toString().equals("0") || mSetCustomMoney.getText().toString().equals("")) {
                            ToastUtils.showShort("请输入正确的下载价格，范围￥1~￥9999");
                            return;
                        } else {
                            // Re-reads the field because the user may type after checking the
                            // option. With the field empty at check time and "30" typed before
                            // confirming, "30" is sent.
                            moneyPic = mSetCustomMoney.getText().toString();
                        }
                    }

                    userEditPrice();

                }else{

                    if (nodown.equals("2")) {
                        if (mSetCustomMoney.getText().toString().equals("0") || mSetCustomMoney.getText().toString().equals("")) {
                            ToastUtils.showShort("请输入正确的下载价格，范围￥1~￥9999");
                            return;
                        } else {
                            moneyPic = mSetCustomMoney.getText().toString();
                        }

                    }

                    // Reuses the launching intent, so the result carries its original extras plus
                    // the two new ones.
                    Intent intent = getIntent();
                    intent.putExtra("moneyPic", moneyPic);
                    intent.putExtra("nodown",nodown);
                    setResult(SELECT_MONEY, intent);
                    finish();
                }
            }
        });
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {

    }

    /**
     * Sends the price edit for artId. On a 200 response it toasts and closes; any other code
     * leaves the screen open without a message.
     */
    private void userEditPrice() {
        Map<String,Object> map = new HashMap<>();
        map.put("artid",artId);
        // Sends nodown only for "1" and money only for "0" or "2". A no-download edit sends artid
        // and nodown; a custom 30 sends artid and money "30".
        if(nodown.equals("1"))
            map.put("nodown",nodown);
        if(nodown.equals("0") || nodown.equals("2"))
            map.put("money",moneyPic);

        addSubscription(HomeTwoApiFactory.editPrice(map).subscribe(new Consumer<SimpleResponse>() {
            @Override
            public void accept(SimpleResponse response) throws Exception {
                if(response.code == 200){
                    ToastUtils.showShort("价格修改成功");
                    finish();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Errors are only logged, and the screen stays open for another try.
                RLog.e(throwable);
            }
        }));
    }
}
