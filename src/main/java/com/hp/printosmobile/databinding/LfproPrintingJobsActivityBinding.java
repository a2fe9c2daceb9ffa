/*
 * Binds the lfpro_printing_jobs_activity layout, whose LinearLayout root must contain a text view
 * with id no_data_text_view and a RecyclerView with id printing_jobs_list. inflate creates the
 * view tree and passes it to bind. bind finds both children and throws, naming the first one
 * missing, if either is absent.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class LfproPrintingJobsActivityBinding implements ViewBinding {
  /**
   * The top view. bind casts its argument to LinearLayout, so the layout's root element must be
   * one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HPTextView noDataTextView;

  @NonNull
  public final RecyclerView printingJobsList;

  private LfproPrintingJobsActivityBinding(@NonNull LinearLayout rootView,
      @NonNull HPTextView noDataTextView, @NonNull RecyclerView printingJobsList) {
    this.rootView = rootView;
    this.noDataTextView = noDataTextView;
    this.printingJobsList = printingJobsList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LfproPrintingJobsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LfproPrintingJobsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens below through addView, and
    // only when requested.
    View root = inflater.inflate(R.layout.lfpro_printing_jobs_activity, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LfproPrintingJobsActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // no_data_text_view is checked first, so if both views are missing the error names it.
    missingId: {
      id = R.id.no_data_text_view;
      HPTextView noDataTextView = ViewBindings.findChildViewById(rootView, id);
      if (noDataTextView == null) {
        break missingId;
      }

      id = R.id.printing_jobs_list;
      RecyclerView printingJobsList = ViewBindings.findChildViewById(rootView, id);
      if (printingJobsList == null) {
        break missingId;
      }

      return new LfproPrintingJobsActivityBinding((LinearLayout) rootView, noDataTextView,
          printingJobsList);
    }
    // Resolves the id of the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
