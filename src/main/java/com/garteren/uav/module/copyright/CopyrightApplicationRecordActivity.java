package com.garteren.uav.module.copyright;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garteren.uav.R;
import com.garteren.uav.common.BaseActivity;
import com.garteren.uav.module.copyright.adapter.CopyrightApplicationRecordAdapter;
import com.garteren.uav.module.copyright.api.CopyrightApiFactory;
import com.garteren.uav.module.copyright.bean.CopyrightApplicationRecordEntity;
import com.garteren.uav.util.LoginUtil;
import com.garteren.uav.widget.MultipleStatusView;
import com.rayhahah.rbase.base.RBasePresenter;
import com.rayhahah.rbase.utils.useful.RLog;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

public class CopyrightApplicationRecordActivity extends BaseActivity {

    private ImageView mLeftBack;
    private MultipleStatusView mMultipleStatusView;
    private RecyclerView mRecyclerViewLayout;
    private CopyrightApplicationRecordAdapter recordAdapter;
    /**
     * Highest page that has been shown so far; it starts at 1 and only grows when a later page
     * returns items.
     */
    private int page = 1;

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        getFirstData(page);
    }

    @Override
    protected void initView() {
        mLeftBack = (ImageView) findViewById(R.id.left_back);
        // The view is stored in both fields because the response handler calls showEmpty through
        // mLayoutStatusView.
        mMultipleStatusView = mLayoutStatusView = (MultipleStatusView) findViewById(R.id.multipleStatusView);
        mRecyclerViewLayout = (RecyclerView) findViewById(R.id.recyclerView_layout);

        mLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        recordAdapter = new CopyrightApplicationRecordAdapter();
        mRecyclerViewLayout.setAdapter(recordAdapter);
        recordAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Asks for the page after the last one shown; page itself is not advanced until
                // that request returns items, so a failed or empty request leaves it unchanged.
                getFirstData(page + 1);
            }
        }, mRecyclerViewLayout);
        mRecyclerViewLayout.setLayoutManager(new LinearLayoutManager(CopyrightApplicationRecordActivity.this, RecyclerView.VERTICAL, false));
        recordAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(CopyrightApplicationRecordActivity.this, CopyrightRecordDetailsActivity.class);
                intent.putExtra("recordId", recordAdapter.getItem(position).getCaid());
                startActivity(intent);
            }
        });

    }

    /**
     * pageNum decides how the result is applied: 1 replaces the list, anything higher appends to
     * it. Each call adds a new request to the activity's subscriptions.
     */
    private void getFirstData(int pageNum) {
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("uid", LoginUtil.getUid());
        hashMap.put("page", pageNum);
        addSubscription(CopyrightApiFactory.getCopyrightList(hashMap).subscribe(new Consumer<CopyrightApplicationRecordEntity>() {
            @Override
            public void accept(CopyrightApplicationRecordEntity entity) throws Exception {
                if (entity.getCode() == 200) {
                    if (entity.getData() != null && entity.getData().size() > 0) {
                        // For example, with page at 1 a load-more sends 2; if items arrive, page
                        // becomes 2 and the next load-more sends 3.
                        if (pageNum > 1) {
                            page++;
                            recordAdapter.addData(entity.getData());
                            recordAdapter.loadMoreComplete();
                        } else {
                            recordAdapter.setNewData(entity.getData());
                        }
                    } else {
                        // An empty data list marks the end of loading, including on page 1, which
                        // leaves the list empty without showing the empty status view.
                        recordAdapter.loadMoreEnd();
                    }
                } else {
                    // A non-200 code shows the empty status view only on the first page; on later
                    // pages it just ends loading more.
                    if (pageNum == 1) {
                        mLayoutStatusView.showEmpty();
                    } else {
                        recordAdapter.loadMoreEnd();
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                RLog.e(throwable);
                // On failure page is untouched, so a retried load-more asks for the same page
                // again; a failed first load is only logged.
                if (pageNum > 1) {
                    recordAdapter.loadMoreFail();
                }
            }
        }));
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_copyright_application_record;
    }

    @Override
    protected RBasePresenter getPresenter() {
        return null;
    }
}
