/*
 * Declares a map-location screen that registers as a location-change listener and as a click
 * listener, but both callbacks have empty bodies, so neither location updates nor clicks change
 * any state. The fields hold the nearby-places list views, a chosen result point with its place
 * name and city, the user's own position, paging settings, an animator with its marker image, and
 * values for tracking vertical touch movement.
 */
package com.garteren.uav.module;

import android.animation.ValueAnimator;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.garteren.uav.location.AMapLocationInfo;
import com.garteren.uav.location.IMyLocationChangedListener;
import com.garteren.uav.location.RongBaseActivity;

public class AMapLocationActivity2D extends RongBaseActivity implements IMyLocationChangedListener, View.OnClickListener {

    private final static String TAG = "AMapLocationActivity";
    private static final int REQUEST_SEARCH_LOCATION = 1;
    private static final int REQUEST_CODE_ASK_PERMISSIONS = 100;
    private ListView listViewNearby;
    private ProgressBar listLoadingView;
    private TextView mLocationTip;
    private Handler mHandler;
    /**
     * The chosen result's coordinates are kept apart from the user's own position in mMyLat and
     * mMyLng, so both can be held at once.
     */
    private double mLngResult, mLatResult;
    private String mPoiResult, mPoiCity;
    private int currentPage = 1;
    private static final int PAGE_COUNT = 20;

    private double mMyLat;
    private double mMyLng;
    private String mMyPoi;
    ValueAnimator animator;
    private ImageView myLocationView;
    private int flag = 0;
    private String cityCode = "";
    private float Y;
    private float downY;
    private float lastY;
    private int mTouchSlop;
    private boolean isDy = false;
    /**
     * A single pipe-separated string of category codes, kept as one value rather than a list.
     */
    private String traffic = "150100|150200|150300|150400|150500|150600|151000|180200|180300|190300";

    /**
     * The body is empty, so location fixes delivered here are dropped.
     */
    @Override
    public void onMyLocationChanged(AMapLocationInfo amapLocation) {

    }

    /**
     * The body is empty, so a click on any view using this listener does nothing.
     */
    @Override
    public void onClick(View view) {

    }
}
