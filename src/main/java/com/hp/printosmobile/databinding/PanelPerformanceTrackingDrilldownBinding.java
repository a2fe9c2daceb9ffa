/*
 * Binds the panel_performance_tracking_drilldown layout, a LinearLayout root holding an icon and a
 * title. inflate creates the tree and calls bind. bind resolves the two children by id, reuses the
 * root as the content container and passes everything to the private constructor.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class PanelPerformanceTrackingDrilldownBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPanelIcon;

  /**
   * Same object as rootView. bind assigns it from the root cast, not from a lookup.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final HPTextView panelTitle;

  private PanelPerformanceTrackingDrilldownBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPanelIcon, @NonNull LinearLayout llContent,
      @NonNull HPTextView panelTitle) {
    this.rootView = rootView;
    this.ivPanelIcon = ivPanelIcon;
    this.llContent = llContent;
    this.panelTitle = panelTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PanelPerformanceTrackingDrilldownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PanelPerformanceTrackingDrilldownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. The root is attached below only when
    // attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.panel_performance_tracking_drilldown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PanelPerformanceTrackingDrilldownBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With only two lookups, a break leaves id as iv_panel_icon or panel_title, whichever was
    // searched last and not found.
    missingId: {
      id = R.id.iv_panel_icon;
      ImageView ivPanelIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPanelIcon == null) {
        break missingId;
      }

      // A cast of the root; a root of another class throws ClassCastException.
      LinearLayout llContent = (LinearLayout) rootView;

      id = R.id.panel_title;
      HPTextView panelTitle = ViewBindings.findChildViewById(rootView, id);
      if (panelTitle == null) {
        break missingId;
      }

      return new PanelPerformanceTrackingDrilldownBinding((LinearLayout) rootView, ivPanelIcon,
          llContent, panelTitle);
    }
    // Turns the missing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
