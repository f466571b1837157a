/*
 * Binds the layout_weather layout to final fields for six views below a LinearLayout root. Both
 * inflate methods inflate without attaching, optionally add the root to the parent, and then call
 * bind. bind searches the six ids in a fixed order, so an error names only the first absent one,
 * and success needs all six. Every exposed view, layTop included, comes from a search below the
 * root, so none of them is the root itself.
 */
package com.garteren.uav.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garteren.uav.R;
import com.garteren.uav.widget.NiceImageView;

public final class LayoutWeatherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgWeather;

  @NonNull
  public final LinearLayout layTop;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final NiceImageView tvQuestion;

  @NonNull
  public final NiceImageView tvTraffic;

  @NonNull
  public final TextView tvWeather;

  private LayoutWeatherBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgWeather,
      @NonNull LinearLayout layTop, @NonNull TextView tvDate, @NonNull NiceImageView tvQuestion,
      @NonNull NiceImageView tvTraffic, @NonNull TextView tvWeather) {
    this.rootView = rootView;
    this.imgWeather = imgWeather;
    this.layTop = layTop;
    this.tvDate = tvDate;
    this.tvQuestion = tvQuestion;
    this.tvTraffic = tvTraffic;
    this.tvWeather = tvWeather;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view itself. When attachToParent is true, parent must be
    // non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.layout_weather, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWeatherBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.img_weather;
      ImageView imgWeather = ViewBindings.findChildViewById(rootView, id);
      if (imgWeather == null) {
        break missingId;
      }

      // layTop is found by searching below the root, so it is a separate view from getRoot(), even
      // though both are LinearLayouts.
      id = R.id.lay_top;
      LinearLayout layTop = ViewBindings.findChildViewById(rootView, id);
      if (layTop == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // The lookup's generic result is assigned to NiceImageView, so a view with this id of
      // another class throws a ClassCastException here rather than returning null.
      id = R.id.tv_question;
      NiceImageView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tv_traffic;
      NiceImageView tvTraffic = ViewBindings.findChildViewById(rootView, id);
      if (tvTraffic == null) {
        break missingId;
      }

      id = R.id.tv_weather;
      TextView tvWeather = ViewBindings.findChildViewById(rootView, id);
      if (tvWeather == null) {
        break missingId;
      }

      // The root is cast only here, after all six lookups. A root that is not a LinearLayout but
      // has every child still fails at this point.
      return new LayoutWeatherBinding((LinearLayout) rootView, imgWeather, layTop, tvDate,
          tvQuestion, tvTraffic, tvWeather);
    }
    // Example: if img_weather and tv_date are both missing, the first check breaks out. The
    // message then ends in com.garteren.uav:id/img_weather, and tv_date goes unreported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
