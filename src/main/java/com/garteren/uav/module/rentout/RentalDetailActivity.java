/*
 * Shows the details of one rental product and links to customer service, the home screen and order
 * confirmation. The product id arrives in the intent as "id". getLeaseGoodsDetails sends it as
 * goods_id, then fills the image banner, title, price, sales count, shipping note and three tabs.
 * Each tab is a RentalDetailImageFragment built from the content, rule and problem texts. The
 * loaded data bean is kept in data and forwarded when the user starts an order. The ViewPager and
 * SlidingTabLayout are wired both ways in initView so swiping and tapping tabs stay in step.
 */
package com.garteren.uav.module.rentout;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.garteren.uav.R;
import com.garteren.uav.adapter.ImageAdapter;
import com.garteren.uav.adapter.MyFragmentPagerAdapter;
import com.garteren.uav.common.BaseActivity;
import com.garteren.uav.module.HomeActivity;
import com.garteren.uav.module.WebviewH5Activity;
import com.garteren.uav.module.rentout.adapter.LeaseDetailImageAdapter;
import com.garteren.uav.module.rentout.api.RentOutApiFactory;
import com.garteren.uav.module.rentout.bean.LeaseDetailsBean;
import com.garteren.uav.module.rentout.bean.LeaseServiceBean;
import com.garteren.uav.module.rentout.bean.RentalDetailImageFragment;
import com.garteren.uav.util.IntentUtil;
import com.rayhahah.dialoglib.CustomDialog;
import com.rayhahah.rbase.base.RBasePresenter;
import com.rayhahah.rbase.utils.useful.RLog;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/****
 *
 *  租赁商品详情
 */

public class RentalDetailActivity extends BaseActivity {

    private Banner mBanner;
    private TextView rentalTitle;
    private TextView moneyRental;
    private TextView salesNumber;
    /**
     * Gathers full URLs for the comma-separated content images; it is appended to and never
     * cleared.
     */
    List<String> showImage = new ArrayList<>();
    private TextView isExemption;
    private ImageView left_image;
    private RelativeLayout rentalInfoLayout;
    private CustomDialog customDialog;
    private LinearLayout rentalInfoHome;
    private LinearLayout rentalInfoService;
    private TextView detailsRentInfo;
    /**
     * Receives the content image URLs once details load.
     */
    private LeaseDetailImageAdapter leaseDetailImageAdapter;
    /**
     * The product id from the intent, 0 if the extra is missing, sent as goods_id.
     */
    private int id;
    private MyFragmentPagerAdapter mAdapter;
    private ViewPager viewPager;
    private SlidingTabLayout tabLayout;
    private ArrayList<Fragment> mFragments = new ArrayList<Fragment>();
    /**
     * The titles' order must match the order fragments are added in the load callback: content,
     * then rule, then problem.
     */
    private String[] titles = {"商品详情", "租赁说明", "常见问题"};
    /**
     * Null until the details load; it is what the order confirmation screen receives.
     */
    private LeaseDetailsBean.DataBean data;

    @Override
    protected void initView() {
        id = getIntent().getIntExtra("id", 0);
        rentalTitle = findViewById(R.id.rental_name);
        left_image = findViewById(R.id.left_image);
        mBanner = findViewById(R.id.banner);
        moneyRental = findViewById(R.id.money_rental);
        salesNumber = findViewById(R.id.sales_number);
        detailsRentInfo = findViewById(R.id.details_rent_info);
        isExemption = findViewById(R.id.is_exemption);
        rentalInfoLayout = findViewById(R.id.rental_info_layout);
        rentalInfoHome = findViewById(R.id.rental_info_home);
        rentalInfoService = findViewById(R.id.rental_info_service);
        leaseDetailImageAdapter = new LeaseDetailImageAdapter();
        viewPager = (ViewPager) findViewById(R.id.vp);
        tabLayout = (SlidingTabLayout) findViewById(R.id.tableLayout);

        left_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        rentalInfoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new dialog is inflated and built on each tap; customDialog keeps the latest
                // one so the close icon dismisses the dialog now shown.
                View dialogView = View.inflate(RentalDetailActivity.this, R.layout.dialog_rental_info, null);
                ImageView clearBlack = dialogView.findViewById(R.id.clear_black);
                // Full width, pinned to the bottom, and closed by a touch outside as well as by
                // the close icon.
                customDialog = new CustomDialog.Builder(RentalDetailActivity.this)
                        .setView(dialogView)
                        .setTouchOutside(true)
                        .setItemWidth(1.0f)
                        .setDialogGravity(Gravity.BOTTOM)
                        .build();
                customDialog.show();
                clearBlack.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        customDialog.dismiss();
                    }
                });
            }
        });



        rentalInfoHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Home is started as a new screen and this one is finished.
                startActivity(new Intent(RentalDetailActivity.this, HomeActivity.class));
                finish();
            }
        });

        rentalInfoService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The server decides the service channel. An empty service_id opens service_url in
                // WebviewH5Activity through the "H5flag" extra; otherwise a chat opens with that
                // id under the title 客服. Non-200 responses do nothing.
                addSubscription(RentOutApiFactory.getOrderArtificial().subscribe(new Consumer<LeaseServiceBean>() {
                    @Override
                    public void accept(LeaseServiceBean leaseFilterSecondBean) throws Exception {
                        if (leaseFilterSecondBean.getCode() == 200) {
                            if (leaseFilterSecondBean.getData().getService_id().isEmpty()){
                                Intent intent1 = new Intent(RentalDetailActivity.this, WebviewH5Activity.class);
                                intent1.putExtra("H5flag", leaseFilterSecondBean.getData().getService_url());
                                startActivity(intent1);
                            }else {
                                IntentUtil.goToChat(RentalDetailActivity.this, leaseFilterSecondBean.getData().getService_id(), "客服");
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        RLog.e(throwable);
                    }
                }));

            }
        });

        detailsRentInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The bean is put in a Bundle, and the Bundle itself is stored under "data", so
                // the receiver must read the Bundle first and then "data" inside it. A tap before
                // the details load passes null.
                Intent intent = new Intent(RentalDetailActivity.this, RentalConfirmAnOrderActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", data);
                intent.putExtra("data", bundle);
                startActivity(intent);
            }
        });

        //监听ViewPager的滚动事件
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }
            @Override
            public void onPageSelected(int i) {
                // Swiping the pager moves the tab indicator.
                tabLayout.setCurrentTab(i);
            }
            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        //联动slidingTab
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int i) {
                // Tapping a tab moves the pager; together with the page listener this keeps both
                // in step.
                viewPager.setCurrentItem(i);
            }
            @Override
            public void onTabReselect(int i) {
            }
        });
    }


    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        getLeaseGoodsDetails();
    }

    /**
     * Loads the product and builds every part of the screen from one response; only code 200 is
     * handled, and errors are only logged.
     */
    private void getLeaseGoodsDetails() {

        Map<String, Object> params = new HashMap<>();
        params.put("goods_id", id);
        addSubscription(RentOutApiFactory.getLeaseGoodsDetails(params).subscribe(new Consumer<LeaseDetailsBean>() {
            @Override
            public void accept(LeaseDetailsBean leaseDetailsBean) throws Exception {
                if (leaseDetailsBean.getCode() == 200) {

                    List<String> images = new ArrayList<>();
                    data = leaseDetailsBean.getData();

                    // image_list is a comma-separated list of image names; for example "a,b" gives
                    // two banner URLs, each with the CDN prefix and the "!m" suffix.
                    if (!leaseDetailsBean.getData().getImage_list().isEmpty()) {
                        String[] split = leaseDetailsBean.getData().getImage_list().split(",");
                        // The check matters because String.split drops trailing empty strings, so
                        // a value like "," yields an empty array and adds no images.
                        if (split.length != 0) {
                            for (int i = 0; i < split.length; i++) {
                                images.add("https://img.cdn.example/" + split[i] + "!m");
                            }
                        }
                    }
                    // content_text is checked for null here, while image_list above is used
                    // without that check.
                    if (leaseDetailsBean.getData().getContent_text() != null && !leaseDetailsBean.getData().getContent_text().isEmpty()) {
                        String[] split = leaseDetailsBean.getData().getContent_text().split(",");
                        if (split.length != 0) {
                            for (int i = 0; i < split.length; i++) {
                                showImage.add("https://img.cdn.example/" + split[i] + "!m");
                            }
                        }
                        // The URLs are handed to the adapter, and then its load-more state is
                        // marked complete.
                        leaseDetailImageAdapter.addData(showImage);
                        leaseDetailImageAdapter.loadMoreComplete();
                    }

                    // The banner is set up even when images is empty.
                    mBanner.setAdapter(new ImageAdapter(images));
                    mBanner.setIndicator(new CircleIndicator(mContext));
                    mBanner.start();

                    rentalTitle.setText(leaseDetailsBean.getData().getTitle());
                    // The 30-day price field is the one displayed as the price.
                    moneyRental.setText(leaseDetailsBean.getData().getThirty_price());
                    salesNumber.setText("销量:" + leaseDetailsBean.getData().getSales_number());
                    // Only 0 changes the note; any other value keeps whatever text the layout
                    // defines.
                    if (leaseDetailsBean.getData().getIs_free_shipping() == 0) {
                        isExemption.setText("发货快递自付");
                    }

                    // A null text becomes "", so exactly three fragments are added to match the
                    // three titles.
                    if (leaseDetailsBean.getData().getContent_text() != null) {
                        mFragments.add(RentalDetailImageFragment.newInstance(leaseDetailsBean.getData().getContent_text()));
                    }else {
                        mFragments.add(RentalDetailImageFragment.newInstance(""));
                    }
                    if (leaseDetailsBean.getData().getRule_text() != null) {
                        mFragments.add(RentalDetailImageFragment.newInstance(leaseDetailsBean.getData().getRule_text()));
                    }else {
                        mFragments.add(RentalDetailImageFragment.newInstance(""));
                    }
                    if (leaseDetailsBean.getData().getProblem_text() != null) {
                        mFragments.add(RentalDetailImageFragment.newInstance(leaseDetailsBean.getData().getProblem_text()));
                    }else {
                        mFragments.add(RentalDetailImageFragment.newInstance(""));
                    }

                        mAdapter = new MyFragmentPagerAdapter
                                (getSupportFragmentManager(), Arrays.asList(titles), mFragments);

                        viewPager.setAdapter(mAdapter);
                        // The limit equals the fragment count (3), so every tab stays alive when
                        // the user switches tabs.
                        viewPager.setOffscreenPageLimit(mFragments.size());
                        // The tab layout is bound after the pager has its adapter, because it
                        // builds its tabs from that adapter.
                        tabLayout.setViewPager(viewPager);

                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Log.i("TAGImageList", throwable.toString());
                RLog.e(throwable);
            }
        }));
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_rental_detail;
    }

    @Override
    protected RBasePresenter getPresenter() {
        return null;
    }
}
