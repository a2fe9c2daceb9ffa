/*
 * Gives typed access to the views of the app_widget_page layout, so callers need not look each one
 * up by ID. Both inflate methods build the view tree and pass its root to bind. Callers that
 * already hold an inflated tree can call bind directly. bind finds all fourteen required child
 * views, checks each for null, and only then calls the private constructor. All fields are final
 * and set once, so a binding always describes one view tree, and a tree missing any of these
 * children makes bind throw rather than return a partial binding.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;

public final class AppWidgetPageBinding implements ViewBinding {
  /**
   * The top of the tree. bind casts the given view to LinearLayout only after every child lookup
   * has succeeded, so a root of another class fails with ClassCastException at that point.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout goalLayout;

  @NonNull
  public final ImageView imageGoal;

  @NonNull
  public final ImageView imageImpressions;

  @NonNull
  public final ImageView imageSiteName;

  @NonNull
  public final ImageView imageTotalPrintVolumeValue;

  @NonNull
  public final ImageView imageTotalShiftValue;

  @NonNull
  public final LinearLayout listView;

  @NonNull
  public final FrameLayout progressArcContainer;

  @NonNull
  public final ImageView progressArcImage;

  @NonNull
  public final LinearLayout todayInfoList;

  @NonNull
  public final ImageView widgetAppIcon;

  @NonNull
  public final LinearLayout widgetLayout;

  @NonNull
  public final ImageView widgetNextSiteButton;

  @NonNull
  public final ImageView widgetPreviousSiteButton;

  /**
   * Private, so instances come only from bind, and each field has already passed its null check
   * before it is stored.
   */
  private AppWidgetPageBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout goalLayout,
      @NonNull ImageView imageGoal, @NonNull ImageView imageImpressions,
      @NonNull ImageView imageSiteName, @NonNull ImageView imageTotalPrintVolumeValue,
      @NonNull ImageView imageTotalShiftValue, @NonNull LinearLayout listView,
      @NonNull FrameLayout progressArcContainer, @NonNull ImageView progressArcImage,
      @NonNull LinearLayout todayInfoList, @NonNull ImageView widgetAppIcon,
      @NonNull LinearLayout widgetLayout, @NonNull ImageView widgetNextSiteButton,
      @NonNull ImageView widgetPreviousSiteButton) {
    this.rootView = rootView;
    this.goalLayout = goalLayout;
    this.imageGoal = imageGoal;
    this.imageImpressions = imageImpressions;
    this.imageSiteName = imageSiteName;
    this.imageTotalPrintVolumeValue = imageTotalPrintVolumeValue;
    this.imageTotalShiftValue = imageTotalShiftValue;
    this.listView = listView;
    this.progressArcContainer = progressArcContainer;
    this.progressArcImage = progressArcImage;
    this.todayInfoList = todayInfoList;
    this.widgetAppIcon = widgetAppIcon;
    this.widgetLayout = widgetLayout;
    this.widgetNextSiteButton = widgetNextSiteButton;
    this.widgetPreviousSiteButton = widgetPreviousSiteButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root object that was given to bind, which a caller adds to a hierarchy
    // itself when it inflated without attaching.
    return rootView;
  }

  @NonNull
  public static AppWidgetPageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppWidgetPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. Passing the parent only
    // lets the inflater build the root's layout parameters for it. Attaching separately means the
    // inflater returns the layout root rather than the parent, and bind needs that root.
    View root = inflater.inflate(R.layout.app_widget_page, parent, false);
    if (attachToParent) {
      // The parent must be non-null whenever attachToParent is true, because addView is called on
      // it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppWidgetPageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path. Because id is written
    // before every lookup, it still holds the ID of the view that was not found when the break
    // happens.
    missingId: {
      id = R.id.goal_layout;
      // Lookups run in a fixed order and stop at the first null. If both image_goal and listView
      // were absent, only image_goal would be reported.
      LinearLayout goalLayout = ViewBindings.findChildViewById(rootView, id);
      if (goalLayout == null) {
        break missingId;
      }

      id = R.id.image_goal;
      ImageView imageGoal = ViewBindings.findChildViewById(rootView, id);
      if (imageGoal == null) {
        break missingId;
      }

      id = R.id.image_impressions;
      ImageView imageImpressions = ViewBindings.findChildViewById(rootView, id);
      if (imageImpressions == null) {
        break missingId;
      }

      id = R.id.image_site_name;
      ImageView imageSiteName = ViewBindings.findChildViewById(rootView, id);
      if (imageSiteName == null) {
        break missingId;
      }

      id = R.id.image_total_print_volume_value;
      ImageView imageTotalPrintVolumeValue = ViewBindings.findChildViewById(rootView, id);
      if (imageTotalPrintVolumeValue == null) {
        break missingId;
      }

      id = R.id.image_total_shift_value;
      ImageView imageTotalShiftValue = ViewBindings.findChildViewById(rootView, id);
      if (imageTotalShiftValue == null) {
        break missingId;
      }

      id = R.id.listView;
      LinearLayout listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.progress_arc_container;
      FrameLayout progressArcContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressArcContainer == null) {
        break missingId;
      }

      id = R.id.progress_arc_image;
      ImageView progressArcImage = ViewBindings.findChildViewById(rootView, id);
      if (progressArcImage == null) {
        break missingId;
      }

      id = R.id.today_info_list;
      LinearLayout todayInfoList = ViewBindings.findChildViewById(rootView, id);
      if (todayInfoList == null) {
        break missingId;
      }

      id = R.id.widget_app_icon;
      ImageView widgetAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (widgetAppIcon == null) {
        break missingId;
      }

      id = R.id.widget_layout;
      LinearLayout widgetLayout = ViewBindings.findChildViewById(rootView, id);
      if (widgetLayout == null) {
        break missingId;
      }

      id = R.id.widget_next_site_button;
      ImageView widgetNextSiteButton = ViewBindings.findChildViewById(rootView, id);
      if (widgetNextSiteButton == null) {
        break missingId;
      }

      id = R.id.widget_previous_site_button;
      ImageView widgetPreviousSiteButton = ViewBindings.findChildViewById(rootView, id);
      if (widgetPreviousSiteButton == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned views, so no null ever reaches the
      // constructor.
      return new AppWidgetPageBinding((LinearLayout) rootView, goalLayout, imageGoal,
          imageImpressions, imageSiteName, imageTotalPrintVolumeValue, imageTotalShiftValue,
          listView, progressArcContainer, progressArcImage, todayInfoList, widgetAppIcon,
          widgetLayout, widgetNextSiteButton, widgetPreviousSiteButton);
    }
    // Turns the int ID into its full resource name, of the form package:id/entry, so the message
    // names the missing view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, so a caller never receives a binding with an empty field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
