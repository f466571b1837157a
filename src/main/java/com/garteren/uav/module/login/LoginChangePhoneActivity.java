/*
 * Lets the user pick a country dialling code and hands it back to the calling screen. On view
 * setup it requests the "country_code" wheel data. It turns each entry into a name and "+code"
 * pair and shows them in an indexed list, above which a header holds a grid of four fixed regions.
 * Tapping a list row or a header cell ends the activity with result code 1. The chosen code,
 * always starting with "+", goes in the "code" extra.
 */
package com.garteren.uav.module.login;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garteren.uav.R;
import com.garteren.uav.bean.WheelBean;
import com.garteren.uav.common.BaseActivity;
import com.garteren.uav.module.circletwo.api.CircleTwoApiFactory;
import com.garteren.uav.module.login.adapter.CYBChangeCityGridViewAdapter;
import com.garteren.uav.module.login.adapter.ContactAdapter;
import com.garteren.uav.widget.QGridView;
import com.rayhahah.rbase.base.RBasePresenter;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.indexablerv.IndexableAdapter;
import me.yokeyword.indexablerv.IndexableHeaderAdapter;
import me.yokeyword.indexablerv.IndexableLayout;

/**
 * Has no presenter and calls the API factory directly. State lives in fields filled by the
 * response and by the header's bind.
 */
public class LoginChangePhoneActivity extends BaseActivity {

    private IndexableLayout indexableLayout;
    private ContactAdapter mAdapter;
    List<WheelBean> mList;
    private Intent intent;
    private ImageView pic_contact_back, mImgLeft;
    private BannerHeaderAdapter mBannerHeaderAdapter;
    private CYBChangeCityGridViewAdapter cybChangeCityGridViewAdapter;
    /**
     * Rebuilt on every header bind and read by the grid's click listener, so a tap indexes the
     * labels from the latest bind.
     */
    private ArrayList<String> list;

    /**
     * Each label is a region name, two spaces, then the code. The header click splits on that
     * double space, so the spacing must stay.
     */
    private String[] city = new String[]{"中国大陆  +86", "中国香港  +852", "中国澳门  +853", "中国台湾  +886"};

    @Override
    protected int getLayoutID() {
        return R.layout.activity_login_change_phone;
    }

    /**
     * Does nothing; the data load starts from initView instead.
     */
    @Override
    protected void initEventAndData(Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {
        indexableLayout = (IndexableLayout) findViewById(R.id.indexableLayout);
        mImgLeft = findViewById(R.id.img_left);
        indexableLayout.setLayoutManager(new LinearLayoutManager(this));
        // The request starts before any adapter exists, so the list stays empty until a successful
        // response arrives.
        getDiverType();
        mImgLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Builds and attaches the whole list inside the success callback. Nothing is shown until this
     * request answers with code 200.
     */
    void getDiverType() {
        addSubscription(
                CircleTwoApiFactory.getWheelData("country_code")
                        .subscribe(been -> {
                            // A fresh list for each response, so a repeated call never appends to
                            // old entries.
                            mList = new ArrayList<>();
                            // On any other code no adapter or header is attached, and the layout
                            // stays blank.
                            if (been.getCode() == 200) {
                                for (int i = 0; i < been.getData().size(); i++) {
                                    // 去掉区号前两位，再加上“+”
                                    String areaCode = been.getData().get(i).area_code.substring(2);
                                    // For example, an area_code of 0044 gives 44 and is stored as
                                    // +44. An area_code shorter than two characters makes
                                    // substring throw inside the callback.
                                    mList.add(new WheelBean(been.getData().get(i).name, "+" + areaCode));
                                }
                                // A new adapter per response; setDatas and the click listener are
                                // applied to it after it is attached.
                                mAdapter = new ContactAdapter(this);
                                indexableLayout.setAdapter(mAdapter);
                                // 索引提示居中显示
                                indexableLayout.setOverlayStyle_Center();
                                mAdapter.setDatas(mList);
                                mAdapter.setOnItemContentClickListener(new IndexableAdapter.OnItemContentClickListener<WheelBean>() {
                                    @Override
                                    public void onItemClick(View v, int originalPosition, int currentPosition, WheelBean entity) {
                                        Intent intent = new Intent();
                                        // Returns the "+"-prefixed code built above, in the same
                                        // form the header grid returns.
                                        intent.putExtra("code", entity.area_code);
                                        setResult(1, intent);
                                        finish();
                                    }
                                });
                                // 设置排序模式
                                indexableLayout.setCompareMode(0);
                                // A single empty entry gives the header exactly one item, so the
                                // grid appears once under the index label "# ".
                                List indexBar = new ArrayList();
                                indexBar.add("");
                                mBannerHeaderAdapter = new BannerHeaderAdapter("# ", null, indexBar);
                                indexableLayout.addHeaderAdapter(mBannerHeaderAdapter);
                            }
                        }, e -> {
                            // Failures are only logged, and the list stays empty.
                            Log.i("TAG", "accept: " + e);
                        }));
    }

    @Override
    protected RBasePresenter getPresenter() {
        return null;
    }

    /**
     * Header section that shows the fixed regions in a grid rather than as rows. It reuses the
     * activity's result path, so its taps also finish with code 1.
     */
    class BannerHeaderAdapter extends IndexableHeaderAdapter {
        private static final int TYPE = 1;

        public BannerHeaderAdapter(String index, String title, List collection) {
            super(index, title, collection);
        }

        @Override
        public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
            View inflate = LayoutInflater.from(LoginChangePhoneActivity.this).inflate(R.layout.item_city_header, parent, false);
            return new BannerHeaderAdapter.VH(inflate);
        }

        @Override
        public void onBindContentViewHolder(RecyclerView.ViewHolder viewHolder, Object o) {
            BannerHeaderAdapter.VH holder = (BannerHeaderAdapter.VH) viewHolder;

            // Built from city on every bind, replacing the field the click listener reads.
            list = new ArrayList<String>();
            for (int i = 0; i < city.length; i++) {
                list.add(city[i]);
            }
            cybChangeCityGridViewAdapter = new CYBChangeCityGridViewAdapter(LoginChangePhoneActivity.this, list);
            holder.head_home_change_city_gridview.setAdapter(cybChangeCityGridViewAdapter);
            holder.head_home_change_city_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // The regex "  +" matches two or more spaces, so "中国香港  +852" splits into the
                    // name and "+852". The "+" in the regex is a quantifier, so the code keeps its
                    // plus sign.
                    Intent intent = new Intent();
                    // 取出空格后的区号部分
                    intent.putExtra("code", list.get(i).split("  +")[1]);
                    setResult(1, intent);
                    finish();
                }
            });
        }

        @Override
        public int getItemViewType() {
            // Constant view type reported for this header's rows.
            return TYPE;
        }

        private class VH extends RecyclerView.ViewHolder {
            ListView head_home_change_city_gridview;

            public VH(View itemView) {
                super(itemView);
                // Finds the grid in item_city_header and keeps it through its ListView type for
                // binding.
                head_home_change_city_gridview = (QGridView) itemView.findViewById(R.id.item_header_city_gridview);
            }
        }
    }
}
