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
import com.garteren.uav.module.copyright.adapter.CopyrightWorkPrintAdapter;
import com.garteren.uav.module.copyright.api.CopyrightApiFactory;
import com.garteren.uav.module.copyright.bean.CopyrightWorkPrintEntity;
import com.garteren.uav.util.IntentUtil;
import com.garteren.uav.util.LoginUtil;
import com.rayhahah.rbase.base.RBasePresenter;
import com.rayhahah.rbase.utils.useful.RLog;

import io.reactivex.functions.Consumer;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class CopyrightMyWorkActivity extends BaseActivity {

    /**
     * Passed as the result code, not a request code, so the caller must check resultCode against
     * this value to get the chosen work.
     */
    public static int COPYRIGHT_WORK_PRINT = 1004;
    private ImageView mLeftBack;
    private RecyclerView mRecyclerViewLayout;
    private CopyrightWorkPrintAdapter workPrintAdapter;
    /**
     * Last page whose items were added; a load-more requests page + 1 and only advances this when
     * that page returns items.
     */
    private int page = 1;

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        getFirstData(page);
    }

    @Override
    protected void initView() {
        mLeftBack = (ImageView) findViewById(R.id.left_back);
        mRecyclerViewLayout = (RecyclerView) findViewById(R.id.recyclerView_layout);
        mLayoutStatusView = findViewById(R.id.multipleStatusView);

        mLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        workPrintAdapter = new CopyrightWorkPrintAdapter();
        mRecyclerViewLayout.setAdapter(workPrintAdapter);
        workPrintAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getFirstData(page + 1);
            }
        }, mRecyclerViewLayout);

        mRecyclerViewLayout.setLayoutManager(new LinearLayoutManager(CopyrightMyWorkActivity.this, RecyclerView.VERTICAL, false));

        workPrintAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (R.id.btn_submit == view.getId()) {
                    Intent intent = new Intent();
                    // The item is cast to Serializable for the extra, so the entity type has to
                    // implement it or the tap throws.
                    intent.putExtra("data", (Serializable) workPrintAdapter.getData().get(position));
                    setResult(COPYRIGHT_WORK_PRINT, intent);
                    finish();
                } else if (R.id.relative_layout == view.getId()) {
                    // Category ids 24 and 16 open the video detail and 17 the picture detail; any
                    // other id does nothing.
                    switch (workPrintAdapter.getData().get(position).getCatid()) {
                        case 24: //视频
                        case 16:
                            IntentUtil.goVideoDetail(CopyrightMyWorkActivity.this, workPrintAdapter.getData().get(position).getArtid());
                            break;
                        case 17: //图片
                            IntentUtil.goPicDetail(CopyrightMyWorkActivity.this, workPrintAdapter.getData().get(position).getArtid());
                            break;

                    }
                }
            }
        });
    }

    /**
     * Page 1 replaces the adapter data and later pages are appended. A non-200 code shows the
     * empty view only for page 1, while an empty list ends load-more on any page.
     */
    private void getFirstData(int pageNum) {
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("uid", LoginUtil.getUid());
        hashMap.put("page", pageNum);
        // The page size of 10 and the type value 4 are sent to the server unchanged on every
        // request.
        hashMap.put("limit", 10);
        hashMap.put("type", 4);
        addSubscription(CopyrightApiFactory.getMemberArticlesListTwoB(hashMap).subscribe(new Consumer<CopyrightWorkPrintEntity>() {
            @Override
            public void accept(CopyrightWorkPrintEntity entity) throws Exception {
                if (entity.getCode() == 200) {
                    if (entity.getData() != null && entity.getData().size() > 0) {
                        if (pageNum > 1) {
                            page++;
                            workPrintAdapter.addData(entity.getData());
                            workPrintAdapter.loadMoreComplete();
                        } else {
                            workPrintAdapter.setNewData(entity.getData());
                        }
                    } else {
                        workPrintAdapter.loadMoreEnd();
                    }
                } else {
                    if (pageNum == 1) {
                        mLayoutStatusView.showEmpty();
                    } else {
                        workPrintAdapter.loadMoreEnd();
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                RLog.e(throwable);
                // A failed first page is only logged; on later pages the load-more footer shows a
                // failure and page stays the same, so a retry asks for the same page.
                if (pageNum > 1) {
                    workPrintAdapter.loadMoreFail();
                }
            }
        }));
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_copyright_my_work;
    }

    @Override
    protected RBasePresenter getPresenter() {
        return null;
    }
}
