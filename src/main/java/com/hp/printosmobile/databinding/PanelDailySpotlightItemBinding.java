/*
 * Binds the panel_daily_spotlight_item layout: a FrameLayout root whose subtree holds a
 * LinearLayout, an image, title, value and description text views, a ProgressBar and an error
 * TextView. Both inflate overloads end in bind. bind finds seven children by id in a fixed order
 * and takes the root itself as spotlightContent. It builds the binding only when every lookup
 * succeeds.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class PanelDailySpotlightItemBinding implements ViewBinding {
  /**
   * The FrameLayout root, returned by getRoot and also exposed as spotlightContent.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final HPTextView descriptionTextView;

  /**
   * Typed as a plain TextView, unlike the other text fields, which are HPTextView, so HPTextView
   * methods need a cast here.
   */
  @NonNull
  public final TextView errorMsgTextView;

  @NonNull
  public final LinearLayout itemContent;

  @NonNull
  public final ImageView kpiImageView;

  @NonNull
  public final ProgressBar loadingView;

  /**
   * Points at the same FrameLayout as the private root.
   */
  @NonNull
  public final FrameLayout spotlightContent;

  @NonNull
  public final HPTextView titleTextView;

  @NonNull
  public final HPTextView valueTextView;

  private PanelDailySpotlightItemBinding(@NonNull FrameLayout rootView,
      @NonNull HPTextView descriptionTextView, @NonNull TextView errorMsgTextView,
      @NonNull LinearLayout itemContent, @NonNull ImageView kpiImageView,
      @NonNull ProgressBar loadingView, @NonNull FrameLayout spotlightContent,
      @NonNull HPTextView titleTextView, @NonNull HPTextView valueTextView) {
    this.rootView = rootView;
    this.descriptionTextView = descriptionTextView;
    this.errorMsgTextView = errorMsgTextView;
    this.itemContent = itemContent;
    this.kpiImageView = kpiImageView;
    this.loadingView = loadingView;
    this.spotlightContent = spotlightContent;
    this.titleTextView = titleTextView;
    this.valueTextView = valueTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PanelDailySpotlightItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PanelDailySpotlightItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the item root; the parent, if any, only supplies its
    // layout params.
    View root = inflater.inflate(R.layout.panel_daily_spotlight_item, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a FrameLayout; it is cast at the spotlightContent step, so a wrong root fails
   * with ClassCastException after the first five lookups pass.
   */
  @NonNull
  public static PanelDailySpotlightItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.description_text_view;
      HPTextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.error_msg_text_view;
      TextView errorMsgTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorMsgTextView == null) {
        break missingId;
      }

      id = R.id.item_content;
      LinearLayout itemContent = ViewBindings.findChildViewById(rootView, id);
      if (itemContent == null) {
        break missingId;
      }

      id = R.id.kpi_image_view;
      ImageView kpiImageView = ViewBindings.findChildViewById(rootView, id);
      if (kpiImageView == null) {
        break missingId;
      }

      // The resource name is loading_View with a capital V; resource names are case-sensitive, so
      // a layout id spelled loading_view would not match this lookup.
      id = R.id.loading_View;
      ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // Taken by cast from the root, not looked up, so it can never be reported missing.
      FrameLayout spotlightContent = (FrameLayout) rootView;

      id = R.id.title_text_view;
      HPTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.value_text_view;
      HPTextView valueTextView = ViewBindings.findChildViewById(rootView, id);
      if (valueTextView == null) {
        break missingId;
      }

      // Both the root and spotlightContent receive the same FrameLayout.
      return new PanelDailySpotlightItemBinding((FrameLayout) rootView, descriptionTextView,
          errorMsgTextView, itemContent, kpiImageView, loadingView, spotlightContent, titleTextView,
          valueTextView);
    }
    // Example: if title_text_view is missing, the five earlier lookups and the root cast have
    // already passed, id is R.id.title_text_view, value_text_view is never checked, and the
    // message names id/title_text_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
