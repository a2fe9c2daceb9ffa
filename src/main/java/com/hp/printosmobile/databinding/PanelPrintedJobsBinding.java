/*
 * Binds the panel_printed_jobs layout, a LinearLayout root with an image and two text views, so
 * callers get typed fields. inflate creates the views and calls bind. bind looks up the three
 * children and uses the root itself as the panel container, and the constructor stores them.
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

public final class PanelPrintedJobsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView allJobImage;

  /**
   * Same object as rootView. It comes from casting the root, not from a lookup.
   */
  @NonNull
  public final LinearLayout panelContainer;

  @NonNull
  public final HPTextView printedJobsTextView;

  @NonNull
  public final HPTextView seeBreakdownTextView;

  private PanelPrintedJobsBinding(@NonNull LinearLayout rootView, @NonNull ImageView allJobImage,
      @NonNull LinearLayout panelContainer, @NonNull HPTextView printedJobsTextView,
      @NonNull HPTextView seeBreakdownTextView) {
    this.rootView = rootView;
    this.allJobImage = allJobImage;
    this.panelContainer = panelContainer;
    this.printedJobsTextView = printedJobsTextView;
    this.seeBreakdownTextView = seeBreakdownTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PanelPrintedJobsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PanelPrintedJobsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent informs layout params only. Attaching is done below under attachToParent, which
    // must not be true with a null parent.
    View root = inflater.inflate(R.layout.panel_printed_jobs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PanelPrintedJobsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id assignment comes before its search, so a break leaves id on the missing view.
    missingId: {
      id = R.id.all_job_image;
      ImageView allJobImage = ViewBindings.findChildViewById(rootView, id);
      if (allJobImage == null) {
        break missingId;
      }

      // The root cast; a root that is not a LinearLayout fails here with ClassCastException.
      LinearLayout panelContainer = (LinearLayout) rootView;

      id = R.id.printed_jobs_text_view;
      HPTextView printedJobsTextView = ViewBindings.findChildViewById(rootView, id);
      if (printedJobsTextView == null) {
        break missingId;
      }

      // If see_breakdown_text_View is missing, the block ends with id holding it, after the image
      // and the printed-jobs text were already found.
      id = R.id.see_breakdown_text_View;
      HPTextView seeBreakdownTextView = ViewBindings.findChildViewById(rootView, id);
      if (seeBreakdownTextView == null) {
        break missingId;
      }

      return new PanelPrintedJobsBinding((LinearLayout) rootView, allJobImage, panelContainer,
          printedJobsTextView, seeBreakdownTextView);
    }
    // Builds the exception message from that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
