/*
 * Collects fifteen views of the fragment_client_order_detail layout, which has a LinearLayout
 * root, into final public fields. Callers obtain an instance through inflate, which builds the
 * tree and forwards its root, or through bind on an existing root. bind searches for each view by
 * id in a fixed order and constructs the object only if all are present; otherwise it throws,
 * naming the first id it could not find. The object keeps no other state, and each child field
 * refers to a view found under the root returned by getRoot.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.SuperTextView;
import com.garteren.uav.R;
import com.garteren.uav.widget.NavigationLayout;
import com.garteren.uav.widget.NiceImageView;

public final class FragmentClientOrderDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * bgView is typed as plain View, so the lookup accepts any view class with that id and no
     * ClassCastException can arise for it.
     */
    @NonNull
    public final View bgView;

    @NonNull
    public final NiceImageView imgPro;

    /**
     * imgQr and imgRefund are platform ImageViews, while imgPro uses the app's NiceImageView; each
     * declared type must be the XML view's class or a superclass of it.
     */
    @NonNull
    public final ImageView imgQr;

    @NonNull
    public final ImageView imgRefund;

    @NonNull
    public final RelativeLayout layTop;

    /**
     * This binding uses NavigationLayout, not the NavigationNoMargin used by the order and cloud
     * bindings, so navigation code written for one type does not carry over unchanged.
     */
    @NonNull
    public final NavigationLayout navigation;

    @NonNull
    public final SuperTextView tvContact;

    @NonNull
    public final TextView tvCopyOrderNum;

    @NonNull
    public final TextView tvInfo;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvOrderNum;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvServiceCode;

    @NonNull
    public final TextView tvTeam;

    @NonNull
    public final TextView tvTime;

    /**
     * Every argument is stored unchanged; callers cannot reach this constructor, so the non-null
     * guarantee depends entirely on the checks in bind.
     */
    private FragmentClientOrderDetailBinding(@NonNull LinearLayout rootView, @NonNull View bgView,
                                             @NonNull NiceImageView imgPro, @NonNull ImageView imgQr, @NonNull ImageView imgRefund,
                                             @NonNull RelativeLayout layTop, @NonNull NavigationLayout navigation,
                                             @NonNull SuperTextView tvContact, @NonNull TextView tvCopyOrderNum, @NonNull TextView tvInfo,
                                             @NonNull TextView tvName, @NonNull TextView tvOrderNum, @NonNull TextView tvPrice,
                                             @NonNull TextView tvServiceCode, @NonNull TextView tvTeam, @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.bgView = bgView;
        this.imgPro = imgPro;
        this.imgQr = imgQr;
        this.imgRefund = imgRefund;
        this.layTop = layTop;
        this.navigation = navigation;
        this.tvContact = tvContact;
        this.tvCopyOrderNum = tvCopyOrderNum;
        this.tvInfo = tvInfo;
        this.tvName = tvName;
        this.tvOrderNum = tvOrderNum;
        this.tvPrice = tvPrice;
        this.tvServiceCode = tvServiceCode;
        this.tvTeam = tvTeam;
        this.tvTime = tvTime;
    }

    /**
     * Returns the LinearLayout passed to bind, the same instance each time.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attach, so the root's layout_ attributes are not applied
     * until it is added to a container.
     */
    @NonNull
    public static FragmentClientOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent set to true with a null parent is not allowed, because parent.addView would
     * then be called on null.
     */
    @NonNull
    public static FragmentClientOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false to the inflater so that root is the new layout's top view rather
        // than the parent, which is what bind expects.
        View root = inflater.inflate(R.layout.fragment_client_order_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the optional addView, so on failure the view is already attached to
        // parent.
        return bind(root);
    }

    @NonNull
    public static FragmentClientOrderDetailBinding bind(@NonNull View rootView) {
        // Holds the id whose lookup is under way; because each assignment comes before its search,
        // a failure leaves id pointing at the missing view.
        int id;
        missingId:
        {
            // The chain starts at bg_view and ends at tv_time; for example, if img_refund is
            // missing, bg_view, img_pro and img_qr are found, id becomes R.id.img_refund, the
            // lookup returns null, and the eleven later views are never searched.
            id = R.id.bg_view;
            View bgView = ViewBindings.findChildViewById(rootView, R.id.bg_view);
            if (bgView != null) {
                id = R.id.img_pro;
                NiceImageView imgPro = ViewBindings.findChildViewById(rootView, R.id.img_pro);
                if (imgPro != null) {
                    id = R.id.img_qr;
                    ImageView imgQr = ViewBindings.findChildViewById(rootView, R.id.img_qr);
                    if (imgQr != null) {
                        id = R.id.img_refund;
                        ImageView imgRefund = ViewBindings.findChildViewById(rootView, R.id.img_refund);
                        if (imgRefund != null) {
                            id = R.id.lay_top;
                            RelativeLayout layTop = ViewBindings.findChildViewById(rootView, R.id.lay_top);
                            if (layTop != null) {
                                id = R.id.navigation;
                                NavigationLayout navigation = ViewBindings.findChildViewById(rootView, R.id.navigation);
                                if (navigation != null) {
                                    id = R.id.tv_contact;
                                    SuperTextView tvContact = ViewBindings.findChildViewById(rootView, R.id.tv_contact);
                                    if (tvContact != null) {
                                        id = R.id.tv_copy_order_num;
                                        TextView tvCopyOrderNum = ViewBindings.findChildViewById(rootView, R.id.tv_copy_order_num);
                                        if (tvCopyOrderNum != null) {
                                            id = R.id.tv_info;
                                            TextView tvInfo = ViewBindings.findChildViewById(rootView, R.id.tv_info);
                                            if (tvInfo != null) {
                                                id = R.id.tv_name;
                                                TextView tvName = ViewBindings.findChildViewById(rootView, R.id.tv_name);
                                                if (tvName != null) {
                                                    id = R.id.tv_order_num;
                                                    TextView tvOrderNum = ViewBindings.findChildViewById(rootView, R.id.tv_order_num);
                                                    if (tvOrderNum != null) {
                                                        id = R.id.tv_price;
                                                        TextView tvPrice = ViewBindings.findChildViewById(rootView, R.id.tv_price);
                                                        if (tvPrice != null) {
                                                            id = R.id.tv_service_code;
                                                            TextView tvServiceCode = ViewBindings.findChildViewById(rootView, R.id.tv_service_code);
                                                            if (tvServiceCode != null) {
                                                                id = R.id.tv_team;
                                                                TextView tvTeam = ViewBindings.findChildViewById(rootView, R.id.tv_team);
                                                                if (tvTeam != null) {
                                                                    id = R.id.tv_time;
                                                                    TextView tvTime = ViewBindings.findChildViewById(rootView, R.id.tv_time);
                                                                    if (tvTime != null) {
                                                                        // Argument order mirrors the constructor; several
                                                                        // TextView parameters sit side by side, so
                                                                        // reordering them would still compile yet bind
                                                                        // fields to the wrong views.
                                                                        return new FragmentClientOrderDetailBinding((LinearLayout) rootView,
                                                                                bgView, imgPro, imgQr, imgRefund, layTop, navigation, tvContact,
                                                                                tvCopyOrderNum, tvInfo, tvName, tvOrderNum, tvPrice, tvServiceCode,
                                                                                tvTeam, tvTime);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName converts the integer id to its package:type/entry name, giving a
        // readable message such as one ending in id/img_refund.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as an unchecked NullPointerException; nothing is returned on this path.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
