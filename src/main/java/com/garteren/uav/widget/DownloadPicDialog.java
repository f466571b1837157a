/*
 * Bottom-anchored dialog for a picture download that shows either a notice panel or a reward
 * panel, chosen by the download entity's nodown flag. The reward panel shows the author's avatar,
 * nickname, price and two payment options. Tapping an option records payType "1" or "2" and swaps
 * the two selection icons. Both the reward button and the chat-letter text pass payType and the
 * entity's money to the OnSureLisener, which handles payment. Those taps leave the dialog open;
 * only the cancel icon dismisses it.
 */
package com.garteren.uav.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garteren.uav.R;
import com.garteren.uav.module.hometwo.bean.PicDetailDownloadEntity;
import com.garteren.uav.module.hometwo.bean.VideoDetailBean;
import com.garteren.uav.util.GlideUtil;
import com.garteren.uav.widget.selectiontime.OnChangeLisener;
import com.garteren.uav.widget.selectiontime.OnSureLisener;

public class DownloadPicDialog extends Dialog {


    /**
     * Chosen payment option: "1" for the lay_ali row, which is the default, and "2" for the
     * lay_wechat row; passed as-is to onSure.
     */
    private String payType = "1";
    private Context context;
    private String title;
    private PicDetailDownloadEntity downloadEntity;
    private VideoDetailBean.DataBean videoDetailBean;
    private LinearLayout mNoLoadLayout;
    private TextView mNoUserNickName;
    private TextView mChatLetter;
    private LinearLayout mRewardLayout;
    private ImageView mUserAvatar;
    private TextView mUserNickName;
    private TextView mRewardMoney;
    private LinearLayout mLayAli;
    private ImageView mImgAli;
    private LinearLayout mLayWechat;
    private ImageView mImgWechat;
    private TextView mGiveReward;
    private ImageView mCancel;
    private OnSureLisener onSureLisener;
    private OnChangeLisener onChangeLisener;


    /**
     * initView reads downloadEntity.getData() without checks, so it must be non-null.
     * videoDetailBean may be null, in which case avatar, names and price keep their layout values.
     */
    public DownloadPicDialog(Context context, PicDetailDownloadEntity downloadEntity, VideoDetailBean.DataBean videoDetailBean) {
        super(context, R.style.pic_dialog_style);
        this.context = context;
        this.downloadEntity = downloadEntity;
        this.videoDetailBean = videoDetailBean;
    }


    public void setTitle(String title) {
        this.title = title;
    }


    public void setOnChangeLisener(OnChangeLisener onChangeLisener) {
        this.onChangeLisener = onChangeLisener;
    }

    public void setOnSureLisener(OnSureLisener onSureLisener) {
        this.onSureLisener = onSureLisener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_download_pic);
        initView();
        initParas();
    }

    private void initView() {
        mCancel = findViewById(R.id.cancel);
        mNoLoadLayout = findViewById(R.id.no_load_layout);
        mNoUserNickName = findViewById(R.id.no_user_nick_name);
        mChatLetter = findViewById(R.id.chat_letter);
        mRewardLayout = findViewById(R.id.reward_layout);
        mUserNickName = findViewById(R.id.user_nick_name);
        mRewardMoney = findViewById(R.id.reward_money);
        mLayAli = findViewById(R.id.lay_ali);
        mImgAli = findViewById(R.id.img_ali);
        mLayWechat = findViewById(R.id.lay_wechat);
        mImgWechat = findViewById(R.id.img_wechat);
        mUserAvatar = findViewById(R.id.user_avatar);
        mGiveReward = findViewById(R.id.give_reward);

        // getNodown() equal to 1 shows the no-download panel and hides the reward panel; any other
        // value, e.g. 0, does the reverse.
        if (downloadEntity.getData().getNodown() == 1) {
            mNoLoadLayout.setVisibility(View.VISIBLE);
            mRewardLayout.setVisibility(View.GONE);
        } else {
            mNoLoadLayout.setVisibility(View.GONE);
            mRewardLayout.setVisibility(View.VISIBLE);
        }

        if(videoDetailBean != null){
            GlideUtil.loadSimple(context, videoDetailBean.getArr().getAvatar(), mUserAvatar);
            mNoUserNickName.setText(videoDetailBean.getArr().getNickname());
            mUserNickName.setText(videoDetailBean.getArr().getNickname());
            // Price gets a ￥ prefix, e.g. money 5 shows ￥5.
            mRewardMoney.setText("￥"+ downloadEntity.getData().getMoney());
        }

        mLayAli.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Choosing option 1 marks its icon selected and the other unselected, so exactly
                // one icon shows as selected after any tap.
                payType = "1";
                mImgAli.setImageResource(R.drawable.video_icon_payment_select);
                mImgWechat.setImageResource(R.drawable.video_icon_payment_unselect);
            }
        });

        mLayWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payType = "2";
                mImgAli.setImageResource(R.drawable.video_icon_payment_unselect);
                mImgWechat.setImageResource(R.drawable.video_icon_payment_select);
            }
        });

        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        mGiveReward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing when no listener is set; the dialog stays open, so closing it is up
                // to the listener.
                if(onSureLisener != null)
                onSureLisener.onSure(payType, downloadEntity.getData().getMoney());
            }
        });

        mChatLetter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same callback and arguments as the reward button, reached from the no-download
                // panel.
                if(onSureLisener != null)
                onSureLisener.onSure(payType, downloadEntity.getData().getMoney());
            }
        });

    }

    /**
     * Anchors the window to the bottom edge with the width from DateUtils.getScreenWidth.
     */
    private void initParas() {
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = DateUtils.getScreenWidth(getContext());
        getWindow().setAttributes(layoutParams);
    }
}
