package com.garteren.uav.module.copyright;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garteren.uav.R;
import com.garteren.uav.common.BaseActivity;
import com.garteren.uav.module.copyright.api.CopyrightApiFactory;
import com.garteren.uav.module.copyright.bean.CopyrightApplicationDetailsEntity;
import com.garteren.uav.util.GlideUtil;
import com.garteren.uav.util.IntentUtil;
import com.garteren.uav.util.Utils;
import com.garteren.uav.widget.NiceImageView;
import com.rayhahah.rbase.base.RBasePresenter;
import com.rayhahah.rbase.utils.base.DateTimeUitl;
import com.rayhahah.rbase.utils.useful.RLog;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

public class CopyrightRecordDetailsActivity extends BaseActivity {

    /**
     * Record id from the intent; it is 0 if the extra is missing, and that 0 is sent as caid
     * unchanged.
     */
    private int recordId;
    private ImageView mLeftBack;
    private TextView mContactService;
    private TextView mRecordDetailState;
    private TextView mRecordDetailTime;
    private TextView mCopyrightName;
    private TextView mCopyrightPhone;
    private TextView mCopyrightType;
    private TextView mCopyrightNature;
    private RelativeLayout mRelativeLayout;
    private TextView mProductionTitle;
    private NiceImageView mImgBg;
    private TextView mProductionType;
    private TextView mProductionCity;
    private TextView mProductionTime;
    private TextView mOrderText;
    private TextView mCopyOrder;
    private TextView mRecordDetailStateText;

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {

        getFirstData();
    }

    @Override
    protected void initView() {
        recordId = getIntent().getIntExtra("recordId", 0);

        mLeftBack = (ImageView) findViewById(R.id.left_back);
        mContactService = (TextView) findViewById(R.id.contact_service);
        mRecordDetailState = (TextView) findViewById(R.id.record_detail_state);
        mRecordDetailTime = (TextView) findViewById(R.id.record_detail_time);
        mCopyrightName = (TextView) findViewById(R.id.copyright_name);
        mCopyrightPhone = (TextView) findViewById(R.id.copyright_phone);
        mCopyrightType = (TextView) findViewById(R.id.copyright_type);
        mCopyrightNature = (TextView) findViewById(R.id.copyright_nature);
        mRelativeLayout = (RelativeLayout) findViewById(R.id.relative_layout);
        mProductionTitle = (TextView) findViewById(R.id.production__title);
        mImgBg = (NiceImageView) findViewById(R.id.img_bg);
        mProductionType = (TextView) findViewById(R.id.production_type);
        mProductionCity = (TextView) findViewById(R.id.production_city);
        mProductionTime = (TextView) findViewById(R.id.production_time);
        mOrderText = (TextView) findViewById(R.id.order_text);
        mCopyOrder = (TextView) findViewById(R.id.copy_order);
        mRecordDetailStateText = (TextView) findViewById(R.id.record_detail_state_text);

        mLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mContactService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a chat with fixed arguments, the same on every record.
                IntentUtil.goToChat(CopyrightRecordDetailsActivity.this, "1", "客服");
            }
        });
    }

    private void getFirstData() {
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("caid", recordId);
        addSubscription(CopyrightApiFactory.getCopyrightDetail(hashMap).subscribe(new Consumer<CopyrightApplicationDetailsEntity>() {
            @Override
            public void accept(CopyrightApplicationDetailsEntity detailsEntity) throws Exception {
                // With any other code nothing is filled in and the copy and sample-work views get
                // no click handlers.
                if (detailsEntity.getCode() == 200) {
                    mRecordDetailState.setText("当前状态：" + detailsEntity.getData().getState_name());
                    mRecordDetailStateText.setText("(" + detailsEntity.getData().getText() + ")");
                    // Appending "" turns the creation time into the string that
                    // DateTimeUitl.getTime takes; the sample work's time below is converted the
                    // same way.
                    mRecordDetailTime.setText("申请时间：" + DateTimeUitl.getTime(detailsEntity.getData().getCreate_time() + ""));
                    // The order number is turned into text the same way; this view is what the
                    // copy button reads.
                    mOrderText.setText(detailsEntity.getData().getOrder_num() + "");
                    mCopyrightName.setText(detailsEntity.getData().getFull_name());
                    mCopyrightPhone.setText(detailsEntity.getData().getPhone());
                    mCopyrightType.setText(detailsEntity.getData().getType_works());
                    mCopyrightNature.setText(detailsEntity.getData().getNature_works());
                    // These lines read sample_works1 and its label list without null checks, so
                    // the response must always include both.
                    mProductionTitle.setText(detailsEntity.getData().getSample_works1().getTitle());
                    mProductionType.setText(detailsEntity.getData().getSample_works1().getTitle_name());
                    mProductionTime.setText(DateTimeUitl.getTime(detailsEntity.getData().getSample_works1().getCreate_time() + ""));
                    GlideUtil.loadSimple(mContext, detailsEntity.getData().getSample_works1().getImg(), mImgBg);

                    // The label names are joined, each followed by a space; for example, labels
                    // "A" and "B" give "A B ", and an empty list gives "".
                    String labelStr = "";
                    if (detailsEntity.getData().getSample_works1().getLabel().size() == 0) {
                        mProductionCity.setText(labelStr);
                    } else {
                        for (int i = 0; i < detailsEntity.getData().getSample_works1().getLabel().size(); i++) {
                            labelStr = labelStr + detailsEntity.getData().getSample_works1().getLabel().get(i).getName() + " ";
                        }
                        mProductionCity.setText(labelStr);
                    }

                    // This handler is attached only after a successful load, so tapping copy
                    // before the data arrives does nothing.
                    mCopyOrder.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Utils.copyText(CopyrightRecordDetailsActivity.this, mOrderText.getText().toString());
                        }
                    });

                    mRelativeLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Uses the same mapping as the work picker: category 24 or 16 opens
                            // the video detail, 17 the picture detail, and any other id is
                            // ignored.
                            switch (detailsEntity.getData().getSample_works1().getCatid()) {
                                case 24: //视频
                                case 16:
                                    IntentUtil.goVideoDetail(CopyrightRecordDetailsActivity.this, detailsEntity.getData().getSample_works1().getArtid());
                                    break;
                                case 17: //图片
                                    IntentUtil.goPicDetail(CopyrightRecordDetailsActivity.this, detailsEntity.getData().getSample_works1().getArtid());
                                    break;
                            }
                        }
                    });
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // A failed request is only logged, so the screen keeps its layout defaults with no
                // message to the user.
                RLog.e(throwable);
            }
        }));
    }

    @Override
    protected RBasePresenter getPresenter() {
        return null;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_copyright_record_details;
    }
}
