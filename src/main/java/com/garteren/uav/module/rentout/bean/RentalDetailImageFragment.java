/*
 * Shows a vertical list of rental detail images built from one comma-separated string. newInstance
 * stores that string in the fragment arguments, and initView reads it back, turns each piece into
 * a full image URL and hands the list to LeaseDetailImageAdapter.
 */
package com.garteren.uav.module.rentout.bean;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garteren.uav.R;
import com.garteren.uav.common.BaseFragment;
import com.garteren.uav.module.rentout.adapter.LeaseDetailImageAdapter;
import com.rayhahah.rbase.base.RBasePresenter;

import java.util.ArrayList;
import java.util.List;

public class RentalDetailImageFragment extends BaseFragment {
    private RecyclerView detailImageRecyclerview;
    private LeaseDetailImageAdapter leaseDetailImageAdapter;
    /**
     * Holds the built URLs as a field, so its entries stay for the fragment's lifetime and each
     * initView call adds to them.
     */
    List<String> showImage = new ArrayList<>();
    private String image;

    public static RentalDetailImageFragment newInstance(String url) {
        Bundle args = new Bundle();
        args.putString("image", url);
        RentalDetailImageFragment fragment = new RentalDetailImageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int setFragmentLayoutRes() {
        return R.layout.fragment_rental_detail_image;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Expects the fragment to come from newInstance so the image argument is present.
        image = getArguments().getString("image");
        detailImageRecyclerview = (RecyclerView) mRootView.findViewById(R.id.detail_recyclerview);
        detailImageRecyclerview.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        leaseDetailImageAdapter = new LeaseDetailImageAdapter();
        detailImageRecyclerview.setAdapter(leaseDetailImageAdapter);
        // An empty string skips the list setup entirely, and replaceData is never called.
        if (!image.isEmpty()) {
            // For example, "a,b" gives two pieces and two URLs. A string of only commas splits to
            // zero pieces, because split drops trailing empty strings.
            String[] images = image.split(",");
            if (images.length != 0) {
                for (int i = 0; i < images.length; i++) {
                    // Each piece is placed between a fixed image host prefix and a fixed suffix.
                    String url = "https://img.lease-app.example/" + images[i] + "!m";
                    showImage.add(url);
                }
            }
            leaseDetailImageAdapter.replaceData(showImage);
            leaseDetailImageAdapter.loadMoreComplete();
        }
    }

    @Override
    protected RBasePresenter getPresenter() {
        // Returns null because this fragment has no presenter, and all its work happens in
        // initView.
        return null;
    }
}
