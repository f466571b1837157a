/*
 * Gives an activity typed access to the views of the rental order details layout, so it does not
 * repeat id lookups. Callers either use inflate to build a new view tree or call bind on an
 * existing one; both paths end in bind. bind finds each required child by id and passes all of
 * them to the private constructor. The constructor is reached only after every lookup succeeds, so
 * each public field of a returned instance is non-null and stays fixed for the instance's
 * lifetime. getRoot exposes the root RelativeLayout under which all bound children were found.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garteren.uav.R;
import com.garteren.uav.widget.MultipleStatusView;

/**
 * 租赁订单详情
 */
public final class ActivityRentalOrderDetailsBinding implements ViewBinding {
    /**
     * Root of the view tree. bind casts the view it receives to RelativeLayout, so a layout whose
     * root is another type fails with ClassCastException at the constructor call, after every
     * child lookup has already passed.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Declared as AppCompatTextView rather than TextView, so the view with id actionbar_title must
     * be an AppCompatTextView or a subclass. The generic lookup in bind casts implicitly on
     * assignment, so a view of another type throws ClassCastException there instead of yielding
     * null.
     */
    @NonNull
    public final AppCompatTextView actionbarTitle;

    @NonNull
    public final TextView cashPledge;

    @NonNull
    public final TextView createTime;

    @NonNull
    public final TextView endData;

    @NonNull
    public final RelativeLayout endDataLayout;

    @NonNull
    public final LinearLayout leaseTypeLayout;

    @NonNull
    public final ImageView leftImage;

    @NonNull
    public final TextView liquidatedDamages;

    @NonNull
    public final RelativeLayout liquidatedDamagesLayout;

    @NonNull
    public final TextView maintenanceCost;

    @NonNull
    public final RelativeLayout maintenanceCostLayout;

    @NonNull
    public final TextView miniHireDays;

    @NonNull
    public final MultipleStatusView multipleStatusView;

    @NonNull
    public final TextView orderCode;

    @NonNull
    public final TextView orderMoney;

    @NonNull
    public final TextView payType;

    @NonNull
    public final TextView postageMoney;

    @NonNull
    public final RelativeLayout postageMoneyLayout;

    @NonNull
    public final TextView reassureStage;

    /**
     * The view with id refreshLayout must be a SwipeRefreshLayout or a subclass. Any other type
     * throws ClassCastException during bind.
     */
    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final TextView relationService;

    @NonNull
    public final ImageView rentalImage;

    @NonNull
    public final TextView rentalTitle;

    @NonNull
    public final RelativeLayout rentalTitleLayout;

    @NonNull
    public final ImageView rightImage;

    @NonNull
    public final ImageView stageImage;

    @NonNull
    public final RelativeLayout stageLayout;

    @NonNull
    public final TextView stageMessage;

    @NonNull
    public final TextView stageOne;

    @NonNull
    public final TextView stageSchedule;

    @NonNull
    public final TextView stageTitle;

    @NonNull
    public final TextView stageTwo;

    @NonNull
    public final TextView typeRental;

    @NonNull
    public final TextView userData;

    @NonNull
    public final RelativeLayout userDataLayout;

    /**
     * Typed as plain View, so callers get only View methods here, and a widget of any type with id
     * view_line satisfies the lookup.
     */
    @NonNull
    public final View viewLine;

    /**
     * Private, so instances come only from bind, which passes the root and thirty-six children in
     * field declaration order. Each argument is stored unchanged.
     */
    private ActivityRentalOrderDetailsBinding(@NonNull RelativeLayout rootView,
            @NonNull AppCompatTextView actionbarTitle, @NonNull TextView cashPledge,
            @NonNull TextView createTime, @NonNull TextView endData,
            @NonNull RelativeLayout endDataLayout, @NonNull LinearLayout leaseTypeLayout,
            @NonNull ImageView leftImage, @NonNull TextView liquidatedDamages,
            @NonNull RelativeLayout liquidatedDamagesLayout, @NonNull TextView maintenanceCost,
            @NonNull RelativeLayout maintenanceCostLayout, @NonNull TextView miniHireDays,
            @NonNull MultipleStatusView multipleStatusView, @NonNull TextView orderCode,
            @NonNull TextView orderMoney, @NonNull TextView payType,
            @NonNull TextView postageMoney, @NonNull RelativeLayout postageMoneyLayout,
            @NonNull TextView reassureStage, @NonNull SwipeRefreshLayout refreshLayout,
            @NonNull TextView relationService, @NonNull ImageView rentalImage,
            @NonNull TextView rentalTitle, @NonNull RelativeLayout rentalTitleLayout,
            @NonNull ImageView rightImage, @NonNull ImageView stageImage,
            @NonNull RelativeLayout stageLayout, @NonNull TextView stageMessage,
            @NonNull TextView stageOne, @NonNull TextView stageSchedule,
            @NonNull TextView stageTitle, @NonNull TextView stageTwo, @NonNull TextView typeRental,
            @NonNull TextView userData, @NonNull RelativeLayout userDataLayout,
            @NonNull View viewLine) {
        this.rootView = rootView;
        this.actionbarTitle = actionbarTitle;
        this.cashPledge = cashPledge;
        this.createTime = createTime;
        this.endData = endData;
        this.endDataLayout = endDataLayout;
        this.leaseTypeLayout = leaseTypeLayout;
        this.leftImage = leftImage;
        this.liquidatedDamages = liquidatedDamages;
        this.liquidatedDamagesLayout = liquidatedDamagesLayout;
        this.maintenanceCost = maintenanceCost;
        this.maintenanceCostLayout = maintenanceCostLayout;
        this.miniHireDays = miniHireDays;
        this.multipleStatusView = multipleStatusView;
        this.orderCode = orderCode;
        this.orderMoney = orderMoney;
        this.payType = payType;
        this.postageMoney = postageMoney;
        this.postageMoneyLayout = postageMoneyLayout;
        this.reassureStage = reassureStage;
        this.refreshLayout = refreshLayout;
        this.relationService = relationService;
        this.rentalImage = rentalImage;
        this.rentalTitle = rentalTitle;
        this.rentalTitleLayout = rentalTitleLayout;
        this.rightImage = rightImage;
        this.stageImage = stageImage;
        this.stageLayout = stageLayout;
        this.stageMessage = stageMessage;
        this.stageOne = stageOne;
        this.stageSchedule = stageSchedule;
        this.stageTitle = stageTitle;
        this.stageTwo = stageTwo;
        this.typeRental = typeRental;
        this.userData = userData;
        this.userDataLayout = userDataLayout;
        this.viewLine = viewLine;
    }

    /**
     * Returns the same RelativeLayout that bind received; this is the view to place on screen, and
     * every bound child lies beneath it.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment. The returned root is detached, and its XML layout
     * parameters are not resolved against any container, so the caller must add getRoot to a
     * window or view.
     */
    @NonNull
    public static ActivityRentalOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes parent to the inflater only so the root's layout parameters are built for that
     * container, and always passes false for attaching. With true, the inflater would return
     * parent instead of the new root, and bind would then search the parent. Attachment is done
     * afterwards with addView. If attachToParent is true, parent must be non-null, or addView
     * throws NullPointerException.
     */
    @NonNull
    public static ActivityRentalOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_rental_order_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Because this delegates to bind, a layout file missing any required id fails here with
        // the same NullPointerException as a direct bind call.
        return bind(root);
    }

    /**
     * Looks up child ids in alphabetical order of their names, from actionbar_title to view_line,
     * and stops at the first one that is absent. A tree missing several views therefore reports
     * only the earliest in that order; once that one is added, the next call reports the next. The
     * labeled block lets one throw statement at the end serve all thirty-six checks.
     */
    @NonNull
    public static ActivityRentalOrderDetailsBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // id is reassigned before each lookup, so on any break it still holds the id whose search
        // returned null.
        missingId: {
            id = R.id.actionbar_title;
            // findChildViewById searches the descendants of rootView and returns null when none
            // has this id. The result is cast to the declared variable type on assignment.
            AppCompatTextView actionbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (actionbarTitle == null) {
                break missingId;
            }

            id = R.id.cash_pledge;
            TextView cashPledge = ViewBindings.findChildViewById(rootView, id);
            // Example: if actionbar_title is found but cash_pledge is not, id equals
            // R.id.cash_pledge at this check. The break then skips every later lookup and the
            // constructor call, and the exception message names cash_pledge.
            if (cashPledge == null) {
                break missingId;
            }

            id = R.id.create_time;
            TextView createTime = ViewBindings.findChildViewById(rootView, id);
            if (createTime == null) {
                break missingId;
            }

            id = R.id.end_data;
            TextView endData = ViewBindings.findChildViewById(rootView, id);
            if (endData == null) {
                break missingId;
            }

            id = R.id.end_data_layout;
            RelativeLayout endDataLayout = ViewBindings.findChildViewById(rootView, id);
            if (endDataLayout == null) {
                break missingId;
            }

            id = R.id.lease_type_layout;
            LinearLayout leaseTypeLayout = ViewBindings.findChildViewById(rootView, id);
            if (leaseTypeLayout == null) {
                break missingId;
            }

            id = R.id.left_image;
            ImageView leftImage = ViewBindings.findChildViewById(rootView, id);
            if (leftImage == null) {
                break missingId;
            }

            id = R.id.liquidated_damages;
            TextView liquidatedDamages = ViewBindings.findChildViewById(rootView, id);
            if (liquidatedDamages == null) {
                break missingId;
            }

            id = R.id.liquidated_damages_layout;
            RelativeLayout liquidatedDamagesLayout = ViewBindings.findChildViewById(rootView, id);
            if (liquidatedDamagesLayout == null) {
                break missingId;
            }

            id = R.id.maintenance_cost;
            TextView maintenanceCost = ViewBindings.findChildViewById(rootView, id);
            if (maintenanceCost == null) {
                break missingId;
            }

            id = R.id.maintenance_cost_layout;
            RelativeLayout maintenanceCostLayout = ViewBindings.findChildViewById(rootView, id);
            if (maintenanceCostLayout == null) {
                break missingId;
            }

            id = R.id.mini_hire_days;
            TextView miniHireDays = ViewBindings.findChildViewById(rootView, id);
            if (miniHireDays == null) {
                break missingId;
            }

            // Referenced as R.id.multipleStatusView in camel case, unlike the underscore ids
            // around it. Renaming that id in the layout stops this line from compiling until it is
            // changed here too.
            id = R.id.multipleStatusView;
            MultipleStatusView multipleStatusView = ViewBindings.findChildViewById(rootView, id);
            if (multipleStatusView == null) {
                break missingId;
            }

            id = R.id.order_code;
            TextView orderCode = ViewBindings.findChildViewById(rootView, id);
            if (orderCode == null) {
                break missingId;
            }

            id = R.id.order_money;
            TextView orderMoney = ViewBindings.findChildViewById(rootView, id);
            if (orderMoney == null) {
                break missingId;
            }

            id = R.id.pay_type;
            TextView payType = ViewBindings.findChildViewById(rootView, id);
            if (payType == null) {
                break missingId;
            }

            id = R.id.postage_money;
            TextView postageMoney = ViewBindings.findChildViewById(rootView, id);
            if (postageMoney == null) {
                break missingId;
            }

            id = R.id.postage_money_layout;
            RelativeLayout postageMoneyLayout = ViewBindings.findChildViewById(rootView, id);
            if (postageMoneyLayout == null) {
                break missingId;
            }

            id = R.id.reassure_stage;
            TextView reassureStage = ViewBindings.findChildViewById(rootView, id);
            if (reassureStage == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.relation_service;
            TextView relationService = ViewBindings.findChildViewById(rootView, id);
            if (relationService == null) {
                break missingId;
            }

            id = R.id.rental_image;
            ImageView rentalImage = ViewBindings.findChildViewById(rootView, id);
            if (rentalImage == null) {
                break missingId;
            }

            id = R.id.rental_title;
            TextView rentalTitle = ViewBindings.findChildViewById(rootView, id);
            if (rentalTitle == null) {
                break missingId;
            }

            id = R.id.rental_title_layout;
            RelativeLayout rentalTitleLayout = ViewBindings.findChildViewById(rootView, id);
            if (rentalTitleLayout == null) {
                break missingId;
            }

            id = R.id.right_image;
            ImageView rightImage = ViewBindings.findChildViewById(rootView, id);
            if (rightImage == null) {
                break missingId;
            }

            id = R.id.stage_image;
            ImageView stageImage = ViewBindings.findChildViewById(rootView, id);
            if (stageImage == null) {
                break missingId;
            }

            id = R.id.stage_layout;
            RelativeLayout stageLayout = ViewBindings.findChildViewById(rootView, id);
            if (stageLayout == null) {
                break missingId;
            }

            id = R.id.stage_message;
            TextView stageMessage = ViewBindings.findChildViewById(rootView, id);
            if (stageMessage == null) {
                break missingId;
            }

            id = R.id.stage_one;
            TextView stageOne = ViewBindings.findChildViewById(rootView, id);
            if (stageOne == null) {
                break missingId;
            }

            id = R.id.stage_schedule;
            TextView stageSchedule = ViewBindings.findChildViewById(rootView, id);
            if (stageSchedule == null) {
                break missingId;
            }

            id = R.id.stage_title;
            TextView stageTitle = ViewBindings.findChildViewById(rootView, id);
            if (stageTitle == null) {
                break missingId;
            }

            id = R.id.stage_two;
            TextView stageTwo = ViewBindings.findChildViewById(rootView, id);
            if (stageTwo == null) {
                break missingId;
            }

            id = R.id.type_rental;
            TextView typeRental = ViewBindings.findChildViewById(rootView, id);
            if (typeRental == null) {
                break missingId;
            }

            id = R.id.user_data;
            TextView userData = ViewBindings.findChildViewById(rootView, id);
            if (userData == null) {
                break missingId;
            }

            id = R.id.user_data_layout;
            RelativeLayout userDataLayout = ViewBindings.findChildViewById(rootView, id);
            if (userDataLayout == null) {
                break missingId;
            }

            id = R.id.view_line;
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            // Reached only when every lookup has found a view. The argument order must match the
            // constructor's parameter list exactly, because many arguments are TextViews: two of
            // them swapped would still compile but would bind the wrong views to the fields.
            return new ActivityRentalOrderDetailsBinding((RelativeLayout) rootView, actionbarTitle,
                    cashPledge, createTime, endData, endDataLayout, leaseTypeLayout, leftImage,
                    liquidatedDamages, liquidatedDamagesLayout, maintenanceCost,
                    maintenanceCostLayout, miniHireDays, multipleStatusView, orderCode, orderMoney,
                    payType, postageMoney, postageMoneyLayout, reassureStage, refreshLayout,
                    relationService, rentalImage, rentalTitle, rentalTitleLayout, rightImage,
                    stageImage, stageLayout, stageMessage, stageOne, stageSchedule, stageTitle,
                    stageTwo, typeRental, userData, userDataLayout, viewLine);
        }
        // getResourceName turns the numeric id into a name in package:id/cash_pledge style, so the
        // message is readable. This line is reached only through a break.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing rather than returning null means callers of bind and both inflate methods
        // either get a fully populated binding or an exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
