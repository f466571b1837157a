/*
 * Gives an activity typed access to the views of the activity_rental_relet layout, built through
 * inflate or bind the same way as ActivityRentalOrderDetailsBinding. bind resolves each child id
 * in turn and constructs the instance only when every lookup finds a view; otherwise it throws
 * with the resource name of the first missing id. The root is also exposed as the public field
 * main, so rootView, main and getRoot all refer to one RelativeLayout object.
 */
package com.garteren.uav.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garteren.uav.R;

/**
 * 租赁续租
 */
public final class ActivityRentalReletBinding implements ViewBinding {
    /**
     * Holds the same object as main.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatTextView actionbarTitle;

    @NonNull
    public final TextView allMoney;

    @NonNull
    public final TextView createOrder;

    @NonNull
    public final TextView customDayText;

    @NonNull
    public final TextView dayNumber;

    /**
     * Like every field here, this is only a view reference. The binding keeps no selection, count
     * or price state; values such as the text of dayNumber or allMoney live in the views
     * themselves or with the caller.
     */
    @NonNull
    public final ImageView isSelectSafeguard;

    @NonNull
    public final ImageView leftImage;

    /**
     * Not found by an id search: bind assigns the root view itself here, so main never differs
     * from getRoot.
     */
    @NonNull
    public final RelativeLayout main;

    @NonNull
    public final LinearLayout moneyLayout;

    @NonNull
    public final TextView moneyPay;

    @NonNull
    public final RelativeLayout payLayout;

    @NonNull
    public final TextView price;

    @NonNull
    public final RelativeLayout rentalCountLayout;

    @NonNull
    public final ImageView rentalImage;

    @NonNull
    public final RelativeLayout rentalOrderTitleLayout;

    @NonNull
    public final TextView rentalTitle;

    @NonNull
    public final RelativeLayout safeguardLayout;

    @NonNull
    public final TextView safeguardText;

    @NonNull
    public final TextView safeguardTextView;

    @NonNull
    public final TextView selectDayFifteen;

    @NonNull
    public final LinearLayout selectDayLayout;

    @NonNull
    public final TextView selectDaySeven;

    @NonNull
    public final TextView selectDayThirty;

    @NonNull
    public final TextView selectDayThree;

    @NonNull
    public final TextView subtractCount;

    @NonNull
    public final TextView textInsurePrice;

    /**
     * Private, and reached only from bind with the root followed by twenty-six views, where main
     * and rootView receive the same reference.
     */
    private ActivityRentalReletBinding(@NonNull RelativeLayout rootView,
            @NonNull AppCompatTextView actionbarTitle, @NonNull TextView allMoney,
            @NonNull TextView createOrder, @NonNull TextView customDayText,
            @NonNull TextView dayNumber, @NonNull ImageView isSelectSafeguard,
            @NonNull ImageView leftImage, @NonNull RelativeLayout main,
            @NonNull LinearLayout moneyLayout, @NonNull TextView moneyPay,
            @NonNull RelativeLayout payLayout, @NonNull TextView price,
            @NonNull RelativeLayout rentalCountLayout, @NonNull ImageView rentalImage,
            @NonNull RelativeLayout rentalOrderTitleLayout, @NonNull TextView rentalTitle,
            @NonNull RelativeLayout safeguardLayout, @NonNull TextView safeguardText,
            @NonNull TextView safeguardTextView, @NonNull TextView selectDayFifteen,
            @NonNull LinearLayout selectDayLayout, @NonNull TextView selectDaySeven,
            @NonNull TextView selectDayThirty, @NonNull TextView selectDayThree,
            @NonNull TextView subtractCount, @NonNull TextView textInsurePrice) {
        this.rootView = rootView;
        this.actionbarTitle = actionbarTitle;
        this.allMoney = allMoney;
        this.createOrder = createOrder;
        this.customDayText = customDayText;
        this.dayNumber = dayNumber;
        this.isSelectSafeguard = isSelectSafeguard;
        this.leftImage = leftImage;
        this.main = main;
        this.moneyLayout = moneyLayout;
        this.moneyPay = moneyPay;
        this.payLayout = payLayout;
        this.price = price;
        this.rentalCountLayout = rentalCountLayout;
        this.rentalImage = rentalImage;
        this.rentalOrderTitleLayout = rentalOrderTitleLayout;
        this.rentalTitle = rentalTitle;
        this.safeguardLayout = safeguardLayout;
        this.safeguardText = safeguardText;
        this.safeguardTextView = safeguardTextView;
        this.selectDayFifteen = selectDayFifteen;
        this.selectDayLayout = selectDayLayout;
        this.selectDaySeven = selectDaySeven;
        this.selectDayThirty = selectDayThirty;
        this.selectDayThree = selectDayThree;
        this.subtractCount = subtractCount;
        this.textInsurePrice = textInsurePrice;
    }

    /**
     * Returns the root that bind cast to RelativeLayout; it is the same object as main.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates detached with no parent, so the root's layout parameters are not resolved, and the
     * caller must add getRoot to a window or view.
     */
    @NonNull
    public static ActivityRentalReletBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater always gets false for attaching, so it returns the new root rather than parent,
     * and bind searches that root. Attachment happens afterwards through addView, which needs a
     * non-null parent whenever attachToParent is true, or it throws NullPointerException.
     */
    @NonNull
    public static ActivityRentalReletBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_rental_relet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in alphabetical order of id names, but main is taken from rootView between
     * left_image and money_layout. A root that is not a RelativeLayout therefore throws
     * ClassCastException at that point before later ids are checked, while a missing earlier id
     * still ends in the NullPointerException.
     */
    @NonNull
    public static ActivityRentalReletBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // id is set before each search, so after any break it names the view that was not found.
        missingId: {
            id = R.id.actionbar_title;
            AppCompatTextView actionbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (actionbarTitle == null) {
                break missingId;
            }

            // Example: if every view except subtract_count is present, all lookups through
            // select_day_three succeed. id then becomes R.id.subtract_count, the break fires, and
            // the message ends with id/subtract_count.
            id = R.id.all_money;
            TextView allMoney = ViewBindings.findChildViewById(rootView, id);
            if (allMoney == null) {
                break missingId;
            }

            id = R.id.create_order;
            TextView createOrder = ViewBindings.findChildViewById(rootView, id);
            if (createOrder == null) {
                break missingId;
            }

            id = R.id.custom_day_text;
            TextView customDayText = ViewBindings.findChildViewById(rootView, id);
            if (customDayText == null) {
                break missingId;
            }

            id = R.id.day_number;
            TextView dayNumber = ViewBindings.findChildViewById(rootView, id);
            if (dayNumber == null) {
                break missingId;
            }

            id = R.id.is_select_safeguard;
            ImageView isSelectSafeguard = ViewBindings.findChildViewById(rootView, id);
            if (isSelectSafeguard == null) {
                break missingId;
            }

            id = R.id.left_image;
            ImageView leftImage = ViewBindings.findChildViewById(rootView, id);
            if (leftImage == null) {
                break missingId;
            }

            // No id is searched for main. The constructor call casts rootView again, so both of
            // its first two arguments are the same object.
            RelativeLayout main = (RelativeLayout) rootView;

            id = R.id.money_layout;
            LinearLayout moneyLayout = ViewBindings.findChildViewById(rootView, id);
            if (moneyLayout == null) {
                break missingId;
            }

            id = R.id.money_pay;
            TextView moneyPay = ViewBindings.findChildViewById(rootView, id);
            if (moneyPay == null) {
                break missingId;
            }

            id = R.id.pay_layout;
            RelativeLayout payLayout = ViewBindings.findChildViewById(rootView, id);
            if (payLayout == null) {
                break missingId;
            }

            id = R.id.price;
            TextView price = ViewBindings.findChildViewById(rootView, id);
            if (price == null) {
                break missingId;
            }

            id = R.id.rental_count_layout;
            RelativeLayout rentalCountLayout = ViewBindings.findChildViewById(rootView, id);
            if (rentalCountLayout == null) {
                break missingId;
            }

            id = R.id.rental_image;
            ImageView rentalImage = ViewBindings.findChildViewById(rootView, id);
            if (rentalImage == null) {
                break missingId;
            }

            id = R.id.rental_order_title_layout;
            RelativeLayout rentalOrderTitleLayout = ViewBindings.findChildViewById(rootView, id);
            if (rentalOrderTitleLayout == null) {
                break missingId;
            }

            id = R.id.rental_title;
            TextView rentalTitle = ViewBindings.findChildViewById(rootView, id);
            if (rentalTitle == null) {
                break missingId;
            }

            id = R.id.safeguard_layout;
            RelativeLayout safeguardLayout = ViewBindings.findChildViewById(rootView, id);
            if (safeguardLayout == null) {
                break missingId;
            }

            id = R.id.safeguard_text;
            TextView safeguardText = ViewBindings.findChildViewById(rootView, id);
            if (safeguardText == null) {
                break missingId;
            }

            id = R.id.safeguard_text_view;
            TextView safeguardTextView = ViewBindings.findChildViewById(rootView, id);
            if (safeguardTextView == null) {
                break missingId;
            }

            id = R.id.select_day_fifteen;
            TextView selectDayFifteen = ViewBindings.findChildViewById(rootView, id);
            if (selectDayFifteen == null) {
                break missingId;
            }

            id = R.id.select_day_layout;
            LinearLayout selectDayLayout = ViewBindings.findChildViewById(rootView, id);
            if (selectDayLayout == null) {
                break missingId;
            }

            id = R.id.select_day_seven;
            TextView selectDaySeven = ViewBindings.findChildViewById(rootView, id);
            if (selectDaySeven == null) {
                break missingId;
            }

            id = R.id.select_day_thirty;
            TextView selectDayThirty = ViewBindings.findChildViewById(rootView, id);
            if (selectDayThirty == null) {
                break missingId;
            }

            id = R.id.select_day_three;
            TextView selectDayThree = ViewBindings.findChildViewById(rootView, id);
            if (selectDayThree == null) {
                break missingId;
            }

            id = R.id.subtract_count;
            TextView subtractCount = ViewBindings.findChildViewById(rootView, id);
            if (subtractCount == null) {
                break missingId;
            }

            id = R.id.text_insure_price;
            TextView textInsurePrice = ViewBindings.findChildViewById(rootView, id);
            if (textInsurePrice == null) {
                break missingId;
            }

            // Arguments must follow the constructor's parameter order exactly: several are
            // TextViews or RelativeLayouts, and swapping two of the same type would compile but
            // bind the wrong views.
            return new ActivityRentalReletBinding((RelativeLayout) rootView, actionbarTitle,
                    allMoney, createOrder, customDayText, dayNumber, isSelectSafeguard, leftImage,
                    main, moneyLayout, moneyPay, payLayout, price, rentalCountLayout, rentalImage,
                    rentalOrderTitleLayout, rentalTitle, safeguardLayout, safeguardText,
                    safeguardTextView, selectDayFifteen, selectDayLayout, selectDaySeven,
                    selectDayThirty, selectDayThree, subtractCount, textInsurePrice);
        }
        // Converts the failing numeric id into its resource name for the message; this line is
        // reached only through a break.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null guarantees that bind and both inflate methods never
        // hand back a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
