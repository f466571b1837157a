package com.garteren.uav.chat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.SuperButton;
import com.garteren.uav.R;
import com.garteren.uav.adapter.OnItemClickListener;
import com.garteren.uav.adapter.UsefulExpressionAdapter;
import com.garteren.uav.bean.SimpleResponse;
import com.garteren.uav.bean.UsefulEntity;
import com.garteren.uav.common.BaseActivity;
import com.garteren.uav.module.mine.api.MineApiFactory;
import com.garteren.uav.util.LoginUtil;
import com.garteren.uav.widget.flow.NavigationNoMargin;
import com.rayhahah.rbase.base.RBasePresenter;
import com.rayhahah.rbase.utils.useful.RLog;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 管理常用语
 */

public class AdministrationUsefulActivity extends BaseActivity {

    private Context       mContext = this;
    private RecyclerView  mRecyclerView;
    private SuperButton   mBtnSubmit;
    private NavigationNoMargin   mNavigation;
    private UsefulExpressionAdapter mMyAdapter;
    private List<UsefulEntity.DataBean> mStrList;

    private OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(int position, View view, String useful, int useful_id, int up_type_id, int down_type_id) {
            if (R.id.compile == view.getId()) {
                Intent intent = new Intent(AdministrationUsefulActivity.this, AddUsefulActivity.class);
                intent.putExtra("useful", useful);
                intent.putExtra("id", useful_id);
                startActivity(intent);
            } else if (R.id.del == view.getId()) {
                delCommonWords(useful_id);
                mStrList.remove(position);
                mMyAdapter.notifyDataSetChanged();
            } else if (R.id.up == view.getId()) {
                if (position == 0) {
                    Toast.makeText(AdministrationUsefulActivity.this, "已在第一条", Toast.LENGTH_SHORT).show();

                } else if (position > 0 && position <= mStrList.size() - 1) {
                    swap(mStrList, position, position - 1);
                    mMyAdapter.notifyDataSetChanged();
                    getCommonWordsSort(useful_id, 1, up_type_id);
                }

            } else if (R.id.down == view.getId()) {
                if (position == mStrList.size() - 1) {
                    Toast.makeText(AdministrationUsefulActivity.this, "已在最后一条", Toast.LENGTH_SHORT).show();
                } else if (position >= 0 && position < mStrList.size() - 1) {
                    swap(mStrList, position, position + 1);
                    mMyAdapter.notifyDataSetChanged();
                    getCommonWordsSort(useful_id, 2, down_type_id);
                }
            }
        }
    };

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        getAdministrationCommonWords();
    }

    @Override
    protected void initView() {
        mNavigation = findViewById(R.id.navigation);
        mRecyclerView = findViewById(R.id.recyclerView);
        mBtnSubmit = findViewById(R.id.btn_submit);

        //返回
        mNavigation.setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //完成
        mNavigation.setRightClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //新建常用语
        mBtnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AdministrationUsefulActivity.this, AddUsefulActivity.class);
                startActivity(intent);
            }
        });


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_administration_useful;
    }

    @Override
    protected RBasePresenter getPresenter() {
        return null;
    }

    public void initData() {
        mStrList = new ArrayList<>();
        Map<String, Object> map = new HashMap<>();
        map.put("uid", LoginUtil.getUid());
        addSubscription(MineApiFactory.getAdministrationCommonWords(map).subscribe(new Consumer<UsefulEntity>() {
            @Override
            public void accept(UsefulEntity usefulEntity) throws Exception {
                mNavigation.setTitle("管理常用语" + usefulEntity.getData().size() + "/15");

                mStrList = usefulEntity.getData();
                mMyAdapter = new UsefulExpressionAdapter(mStrList);
                mRecyclerView.setAdapter(mMyAdapter);
                mMyAdapter.setOnItemClickListener(onItemClickListener);
                mMyAdapter.notifyDataSetChanged();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                RLog.e(throwable);
            }
        }));
    }

    public void delCommonWords(int id) {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", LoginUtil.getUid());
        map.put("id", id);
        addSubscription(MineApiFactory.delCommonWords(map).subscribe(new Consumer<SimpleResponse>() {
            @Override
            public void accept(SimpleResponse data) throws Exception {
                if (data.code == 200) {
                    Toast.makeText(AdministrationUsefulActivity.this, data.msg, Toast.LENGTH_SHORT).show();
                    Map<String, Object> map1 = new HashMap<>();
                    map1.put("uid", LoginUtil.getUid());
                    addSubscription(MineApiFactory.getAdministrationCommonWords(map1).subscribe(new Consumer<UsefulEntity>() {
                        @Override
                        public void accept(UsefulEntity usefulEntity) throws Exception {
                            if (usefulEntity.getCode() == 200) {
                                mNavigation.setTitle("管理常用语" + usefulEntity.getData().size() + "/15");
                            } else {
                                mNavigation.setTitle("管理常用语");
                            }

                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            RLog.e(throwable);
                        }
                    }));
                } else {
                    Toast.makeText(AdministrationUsefulActivity.this, data.msg, Toast.LENGTH_SHORT).show();
                }

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                RLog.e(throwable);
            }
        }));
    }

    public void getCommonWordsSort(int id, int type, int type_id) {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", LoginUtil.getUid());
        map.put("id", id);
        map.put("type", type);
        map.put("type_id", type_id);
        addSubscription(MineApiFactory.getCommonWordsSort(map).subscribe(new Consumer<SimpleResponse>() {
            @Override
            public void accept(SimpleResponse simpleResponse) throws Exception {
                if (simpleResponse.code == 200) {
                    Toast.makeText(AdministrationUsefulActivity.this, simpleResponse.msg, Toast.LENGTH_SHORT).show();

                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                RLog.e(throwable);
            }
        }));
    }

    public static <T> void swap(List<T> list, int i, int j) {
        if (list == null) {
            throw new IllegalStateException("The list can not be empty...");
        }
        T temp = list.get(i);
        //向右移动
        if (i < j) {
            for (int k = i; k < j; k++) {
                list.set(k, list.get(k + 1));
            }
            list.set(j, temp);
        }
        //向左移动
        if (i > j) {
            for (int k = i; k > j; k--) {
                list.set(k, list.get(k - 1));
            }
            list.set(j, temp);
        }
    }

    private void getAdministrationCommonWords() {

    }

}
