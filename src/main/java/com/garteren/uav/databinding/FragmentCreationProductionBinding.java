/*
 * Holds typed references to the views of the fragment_creation_production layout, a
 * NestedScrollView root containing text views, image views, three LineChartInViewPager charts,
 * LinearLayout and RelativeLayout containers and a NiceImageView. Both inflate methods create the
 * tree and pass it to bind. bind searches for each required child by id in a fixed order and stops
 * at the first one it cannot find; otherwise it hands every view to the private constructor. The
 * root is stored twice, once privately for getRoot and once as the public flTabContainer field.
 * After construction every field is final and non-null, so no further lookups are needed.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garteren.uav.R;
import com.garteren.uav.widget.LineChartInViewPager;
import com.garteren.uav.widget.NiceImageView;

public final class FragmentCreationProductionBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the very object also exposed as flTabContainer, since bind passes
   * rootView for both.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView aboutCreation;

  @NonNull
  public final TextView allProduction;

  @NonNull
  public final TextView browseCount;

  @NonNull
  public final TextView commentCount;

  @NonNull
  public final ImageView courseImage;

  @NonNull
  public final TextView earningsCount;

  @NonNull
  public final LinearLayout earningsLayout;

  /**
   * Declared as LineChartInViewPager, so the layout must place that class or a subclass at
   * earnings_line_chart. A view of another type with that id makes the assignment in bind throw a
   * ClassCastException, and the same holds for the fans and production charts.
   */
  @NonNull
  public final LineChartInViewPager earningsLineChart;

  @NonNull
  public final TextView earningsLineTime;

  @NonNull
  public final TextView fansCount;

  @NonNull
  public final LinearLayout fansLayout;

  @NonNull
  public final LineChartInViewPager fansLineChart;

  @NonNull
  public final TextView fansLineTime;

  /**
   * Unlike the other fields, this one is not searched for. bind takes it by casting rootView, so
   * it refers to the root of the inflated tree rather than to a descendant.
   */
  @NonNull
  public final NestedScrollView flTabContainer;

  @NonNull
  public final TextView giveLikeCount;

  @NonNull
  public final NiceImageView imgBg;

  @NonNull
  public final TextView infoCertification;

  @NonNull
  public final ImageView informationIamge;

  @NonNull
  public final TextView pageViewCount;

  @NonNull
  public final TextView productionCity;

  @NonNull
  public final TextView productionCount;

  @NonNull
  public final TextView productionEarningsCount;

  @NonNull
  public final LinearLayout productionLayout;

  /**
   * Both this container and productionLayoutNull are required by bind. Neither is optional, so the
   * layout must contain both for binding to succeed.
   */
  @NonNull
  public final RelativeLayout productionLayoutHave;

  @NonNull
  public final LinearLayout productionLayoutNull;

  @NonNull
  public final LineChartInViewPager productionLineChart;

  @NonNull
  public final TextView productionLineTime;

  @NonNull
  public final TextView productionTime;

  @NonNull
  public final TextView productionTitle;

  @NonNull
  public final TextView productionType;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView tvCourse;

  @NonNull
  public final TextView tvMyInformation;

  @NonNull
  public final TextView tvMyVideoImage;

  @NonNull
  public final ImageView videoImage;

  @NonNull
  public final TextView yesterdayBrowseChange;

  @NonNull
  public final TextView yesterdayEarningsChange;

  @NonNull
  public final TextView yesterdayFansChange;

  @NonNull
  public final TextView yesterdayProductionChange;

  /**
   * Called only from bind, once all lookups have returned views. Most parameters are TextViews, so
   * the argument order in bind must follow this parameter list exactly; swapping two of them
   * compiles but wires fields to the wrong views.
   */
  private FragmentCreationProductionBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView aboutCreation, @NonNull TextView allProduction,
      @NonNull TextView browseCount, @NonNull TextView commentCount,
      @NonNull ImageView courseImage, @NonNull TextView earningsCount,
      @NonNull LinearLayout earningsLayout, @NonNull LineChartInViewPager earningsLineChart,
      @NonNull TextView earningsLineTime, @NonNull TextView fansCount,
      @NonNull LinearLayout fansLayout, @NonNull LineChartInViewPager fansLineChart,
      @NonNull TextView fansLineTime, @NonNull NestedScrollView flTabContainer,
      @NonNull TextView giveLikeCount, @NonNull NiceImageView imgBg,
      @NonNull TextView infoCertification, @NonNull ImageView informationIamge,
      @NonNull TextView pageViewCount, @NonNull TextView productionCity,
      @NonNull TextView productionCount, @NonNull TextView productionEarningsCount,
      @NonNull LinearLayout productionLayout, @NonNull RelativeLayout productionLayoutHave,
      @NonNull LinearLayout productionLayoutNull, @NonNull LineChartInViewPager productionLineChart,
      @NonNull TextView productionLineTime, @NonNull TextView productionTime,
      @NonNull TextView productionTitle, @NonNull TextView productionType,
      @NonNull RelativeLayout relativeLayout, @NonNull TextView tvCourse,
      @NonNull TextView tvMyInformation, @NonNull TextView tvMyVideoImage,
      @NonNull ImageView videoImage, @NonNull TextView yesterdayBrowseChange,
      @NonNull TextView yesterdayEarningsChange, @NonNull TextView yesterdayFansChange,
      @NonNull TextView yesterdayProductionChange) {
    this.rootView = rootView;
    this.aboutCreation = aboutCreation;
    this.allProduction = allProduction;
    this.browseCount = browseCount;
    this.commentCount = commentCount;
    this.courseImage = courseImage;
    this.earningsCount = earningsCount;
    this.earningsLayout = earningsLayout;
    this.earningsLineChart = earningsLineChart;
    this.earningsLineTime = earningsLineTime;
    this.fansCount = fansCount;
    this.fansLayout = fansLayout;
    this.fansLineChart = fansLineChart;
    this.fansLineTime = fansLineTime;
    this.flTabContainer = flTabContainer;
    this.giveLikeCount = giveLikeCount;
    this.imgBg = imgBg;
    this.infoCertification = infoCertification;
    this.informationIamge = informationIamge;
    this.pageViewCount = pageViewCount;
    this.productionCity = productionCity;
    this.productionCount = productionCount;
    this.productionEarningsCount = productionEarningsCount;
    this.productionLayout = productionLayout;
    this.productionLayoutHave = productionLayoutHave;
    this.productionLayoutNull = productionLayoutNull;
    this.productionLineChart = productionLineChart;
    this.productionLineTime = productionLineTime;
    this.productionTime = productionTime;
    this.productionTitle = productionTitle;
    this.productionType = productionType;
    this.relativeLayout = relativeLayout;
    this.tvCourse = tvCourse;
    this.tvMyInformation = tvMyInformation;
    this.tvMyVideoImage = tvMyVideoImage;
    this.videoImage = videoImage;
    this.yesterdayBrowseChange = yesterdayBrowseChange;
    this.yesterdayEarningsChange = yesterdayEarningsChange;
    this.yesterdayFansChange = yesterdayFansChange;
    this.yesterdayProductionChange = yesterdayProductionChange;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // The return type narrows View to NestedScrollView, which Java allows as a covariant override
    // of ViewBinding.getRoot. Callers can therefore use scroll-view methods without a cast.
    return rootView;
  }

  /**
   * Shortcut for inflating without a container. The root gets no parent-derived layout parameters
   * and stays detached until the caller adds it.
   */
  @NonNull
  public static FragmentCreationProductionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreationProductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater. Passing parent with attachToRoot false still lets
    // the inflater build layout parameters that fit the parent, and the optional attach happens in
    // the next step.
    View root = inflater.inflate(R.layout.fragment_creation_production, parent, false);
    // parent may be null only when attachToParent is false; otherwise addView is called on null
    // and throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if an id is missing the exception is thrown while the new
    // tree is already inside parent.
    return bind(root);
  }

  @NonNull
  public static FragmentCreationProductionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets each failed lookup jump straight to the error code after it. id
    // always holds the id of the lookup in progress, so at the jump it names the first missing
    // view in this order.
    missingId: {
      // Each lookup goes through ViewBindings.findChildViewById on rootView, which returns null
      // when no matching view exists; each null is turned into the break below.
      id = R.id.about_creation;
      TextView aboutCreation = ViewBindings.findChildViewById(rootView, id);
      if (aboutCreation == null) {
        break missingId;
      }

      id = R.id.all_production;
      TextView allProduction = ViewBindings.findChildViewById(rootView, id);
      if (allProduction == null) {
        break missingId;
      }

      id = R.id.browse_count;
      TextView browseCount = ViewBindings.findChildViewById(rootView, id);
      if (browseCount == null) {
        break missingId;
      }

      id = R.id.comment_count;
      TextView commentCount = ViewBindings.findChildViewById(rootView, id);
      if (commentCount == null) {
        break missingId;
      }

      id = R.id.course_image;
      ImageView courseImage = ViewBindings.findChildViewById(rootView, id);
      if (courseImage == null) {
        break missingId;
      }

      id = R.id.earnings_count;
      TextView earningsCount = ViewBindings.findChildViewById(rootView, id);
      if (earningsCount == null) {
        break missingId;
      }

      id = R.id.earnings_layout;
      LinearLayout earningsLayout = ViewBindings.findChildViewById(rootView, id);
      if (earningsLayout == null) {
        break missingId;
      }

      id = R.id.earnings_line_chart;
      LineChartInViewPager earningsLineChart = ViewBindings.findChildViewById(rootView, id);
      if (earningsLineChart == null) {
        break missingId;
      }

      id = R.id.earnings_line_time;
      TextView earningsLineTime = ViewBindings.findChildViewById(rootView, id);
      if (earningsLineTime == null) {
        break missingId;
      }

      id = R.id.fans_count;
      TextView fansCount = ViewBindings.findChildViewById(rootView, id);
      if (fansCount == null) {
        break missingId;
      }

      id = R.id.fans_layout;
      LinearLayout fansLayout = ViewBindings.findChildViewById(rootView, id);
      if (fansLayout == null) {
        break missingId;
      }

      id = R.id.fans_line_chart;
      LineChartInViewPager fansLineChart = ViewBindings.findChildViewById(rootView, id);
      if (fansLineChart == null) {
        break missingId;
      }

      id = R.id.fans_line_time;
      TextView fansLineTime = ViewBindings.findChildViewById(rootView, id);
      if (fansLineTime == null) {
        break missingId;
      }

      // The root is cast and stored without any id check, so this step cannot break out of the
      // block. If rootView is not a NestedScrollView, a ClassCastException is thrown here, before
      // the remaining lookups run.
      NestedScrollView flTabContainer = (NestedScrollView) rootView;

      id = R.id.give_like_count;
      TextView giveLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (giveLikeCount == null) {
        break missingId;
      }

      // As with the charts, the view found at img_bg must be a NiceImageView for the assignment to
      // succeed.
      id = R.id.img_bg;
      NiceImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.info_certification;
      TextView infoCertification = ViewBindings.findChildViewById(rootView, id);
      if (infoCertification == null) {
        break missingId;
      }

      id = R.id.information_iamge;
      ImageView informationIamge = ViewBindings.findChildViewById(rootView, id);
      if (informationIamge == null) {
        break missingId;
      }

      id = R.id.page_view_count;
      TextView pageViewCount = ViewBindings.findChildViewById(rootView, id);
      if (pageViewCount == null) {
        break missingId;
      }

      id = R.id.production_city;
      TextView productionCity = ViewBindings.findChildViewById(rootView, id);
      if (productionCity == null) {
        break missingId;
      }

      id = R.id.production_count;
      TextView productionCount = ViewBindings.findChildViewById(rootView, id);
      if (productionCount == null) {
        break missingId;
      }

      id = R.id.production_earnings_count;
      TextView productionEarningsCount = ViewBindings.findChildViewById(rootView, id);
      if (productionEarningsCount == null) {
        break missingId;
      }

      id = R.id.production_layout;
      LinearLayout productionLayout = ViewBindings.findChildViewById(rootView, id);
      if (productionLayout == null) {
        break missingId;
      }

      id = R.id.production_layout_have;
      RelativeLayout productionLayoutHave = ViewBindings.findChildViewById(rootView, id);
      if (productionLayoutHave == null) {
        break missingId;
      }

      // Resource ids must match character for character. This id and production__title contain a
      // double underscore, which the layout must use as well.
      id = R.id.production__layout_null;
      LinearLayout productionLayoutNull = ViewBindings.findChildViewById(rootView, id);
      if (productionLayoutNull == null) {
        break missingId;
      }

      id = R.id.production_line_chart;
      LineChartInViewPager productionLineChart = ViewBindings.findChildViewById(rootView, id);
      if (productionLineChart == null) {
        break missingId;
      }

      id = R.id.production_line_time;
      TextView productionLineTime = ViewBindings.findChildViewById(rootView, id);
      if (productionLineTime == null) {
        break missingId;
      }

      id = R.id.production_time;
      TextView productionTime = ViewBindings.findChildViewById(rootView, id);
      if (productionTime == null) {
        break missingId;
      }

      id = R.id.production__title;
      TextView productionTitle = ViewBindings.findChildViewById(rootView, id);
      if (productionTitle == null) {
        break missingId;
      }

      id = R.id.production_type;
      TextView productionType = ViewBindings.findChildViewById(rootView, id);
      if (productionType == null) {
        break missingId;
      }

      id = R.id.relative_layout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.tv_course;
      TextView tvCourse = ViewBindings.findChildViewById(rootView, id);
      if (tvCourse == null) {
        break missingId;
      }

      id = R.id.tv_my_information;
      TextView tvMyInformation = ViewBindings.findChildViewById(rootView, id);
      if (tvMyInformation == null) {
        break missingId;
      }

      id = R.id.tv_my_video_image;
      TextView tvMyVideoImage = ViewBindings.findChildViewById(rootView, id);
      if (tvMyVideoImage == null) {
        break missingId;
      }

      id = R.id.video_image;
      ImageView videoImage = ViewBindings.findChildViewById(rootView, id);
      if (videoImage == null) {
        break missingId;
      }

      // The four yesterday_* lookups close the sequence. Since the search stops at the first
      // absence, a missing one is reported only when every earlier view was found.
      id = R.id.yesterday_browse_change;
      TextView yesterdayBrowseChange = ViewBindings.findChildViewById(rootView, id);
      if (yesterdayBrowseChange == null) {
        break missingId;
      }

      id = R.id.yesterday_earnings_change;
      TextView yesterdayEarningsChange = ViewBindings.findChildViewById(rootView, id);
      if (yesterdayEarningsChange == null) {
        break missingId;
      }

      id = R.id.yesterday_fans_change;
      TextView yesterdayFansChange = ViewBindings.findChildViewById(rootView, id);
      if (yesterdayFansChange == null) {
        break missingId;
      }

      id = R.id.yesterday_production_change;
      TextView yesterdayProductionChange = ViewBindings.findChildViewById(rootView, id);
      if (yesterdayProductionChange == null) {
        break missingId;
      }

      // Reached only when no lookup broke out. rootView is passed twice, once as the root and once
      // as flTabContainer, so getRoot and flTabContainer return the same object.
      return new FragmentCreationProductionBinding((NestedScrollView) rootView, aboutCreation,
          allProduction, browseCount, commentCount, courseImage, earningsCount, earningsLayout,
          earningsLineChart, earningsLineTime, fansCount, fansLayout, fansLineChart, fansLineTime,
          flTabContainer, giveLikeCount, imgBg, infoCertification, informationIamge, pageViewCount,
          productionCity, productionCount, productionEarningsCount, productionLayout,
          productionLayoutHave, productionLayoutNull, productionLineChart, productionLineTime,
          productionTime, productionTitle, productionType, relativeLayout, tvCourse,
          tvMyInformation, tvMyVideoImage, videoImage, yesterdayBrowseChange,
          yesterdayEarningsChange, yesterdayFansChange, yesterdayProductionChange);
    }
    // Resolves the saved id to its full resource name for the message. For example, if every
    // lookup up to fans_line_time succeeds but give_like_count is absent, id still equals
    // R.id.give_like_count, and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is signalled with a NullPointerException. Nothing is retried and no partial
    // binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
