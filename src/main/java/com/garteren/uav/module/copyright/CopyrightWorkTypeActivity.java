package com.garteren.uav.module.copyright;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garteren.uav.R;
import com.garteren.uav.common.BaseActivity;
import com.garteren.uav.module.copyright.adapter.CopyrightWorkTypeAdapter;
import com.garteren.uav.module.copyright.api.CopyrightApiFactory;
import com.garteren.uav.module.copyright.bean.CopyrightWorkTypeEntity;
import com.rayhahah.rbase.base.RBasePresenter;
import com.rayhahah.rbase.utils.useful.RLog;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

public class CopyrightWorkTypeActivity extends BaseActivity implements View.OnClickListener {
    public static int COPYRIGHT_WORK_TYPE = 1002;
    public static int COPYRIGHT_WORK_NATURE = 1003;
    private ImageView mLeftBack;
    private RecyclerView mRecyclerView;
    private CopyrightWorkTypeAdapter workTypeAdapter;
    /**
     * Mode read from the launching Intent; only the exact string "type" selects the type list.
     */
    private String type;
    private TextView mTitleText;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_copyright_work_type;
    }

    @Override
    protected RBasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        // Relies on initView having already set type and workTypeAdapter, because the fetched data
        // goes into that adapter.
        if (type != null && type.equals("type")) {
            initDataType();
        } else {
            initDataNature();
        }
    }

    @Override
    protected void initView() {
        type = getIntent().getStringExtra("type");
        mLeftBack = findViewById(R.id.left_back);
        mRecyclerView = findViewById(R.id.recyclerView);
        mLayoutStatusView = findViewById(R.id.multipleStatusView);
        mTitleText = findViewById(R.id.title_text);

        mLeftBack.setOnClickListener(this);

        if (type != null && type.equals("type")) {
            mTitleText.setText("作品类型");
            // Type mode builds the adapter with 1 and returns the tapped entry's type name; the
            // nature branch below mirrors this with 2, its own name field, extra key and result
            // code.
            workTypeAdapter = new CopyrightWorkTypeAdapter(1);
            mRecyclerView.setAdapter(workTypeAdapter);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
            workTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent();
                    intent.putExtra("type_name", workTypeAdapter.getData().get(position).getType_name());
                    setResult(COPYRIGHT_WORK_TYPE, intent);
                    finish();
                }
            });
        } else {
            mTitleText.setText("作品性质");
            workTypeAdapter = new CopyrightWorkTypeAdapter(2);
            mRecyclerView.setAdapter(workTypeAdapter);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
            workTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent();
                    intent.putExtra("type_Nature", workTypeAdapter.getData().get(position).getNature_name());
                    setResult(COPYRIGHT_WORK_NATURE, intent);
                    finish();
                }
            });
        }
    }

    public void initDataType() {
        // Requests the type list with an empty parameter map. On code 200 the adapter's data is
        // replaced; any other code leaves it as it is, and errors are only logged.
        addSubscription(CopyrightApiFactory.getDynamicList(new HashMap<>())
                .subscribe(new Consumer<CopyrightWorkTypeEntity>() {
                    @Override
                    public void accept(CopyrightWorkTypeEntity copyrightWorkTypeEntity) throws Exception {
                        if (copyrightWorkTypeEntity.getCode() == 200) {
                            workTypeAdapter.replaceData(copyrightWorkTypeEntity.getData());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        RLog.e(throwable);
                    }
                }));
    }

    public void initDataNature() {
        // Same flow as initDataType, against the nature list endpoint.
        addSubscription(CopyrightApiFactory.getWorksNatureList(new HashMap<>())
                .subscribe(new Consumer<CopyrightWorkTypeEntity>() {
                    @Override
                    public void accept(CopyrightWorkTypeEntity copyrightWorkTypeEntity) throws Exception {
                        if (copyrightWorkTypeEntity.getCode() == 200) {
                            workTypeAdapter.replaceData(copyrightWorkTypeEntity.getData());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        RLog.e(throwable);
                    }
                }));
    }

    @Override
    public void onClick(View v) {
        // Back closes the screen without setting a result.
        if (R.id.left_back == v.getId()) {
            finish();
        }
    }
}
