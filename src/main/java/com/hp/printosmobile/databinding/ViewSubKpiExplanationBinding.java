/*
 * Binds the view_sub_kpi_explanation layout, a LinearLayout root with a KPI image, name,
 * description, progress bar, score numerator and denominator texts, and a RecyclerView of
 * properties. bind looks up each child by ID in alphabetical order and throws if one is absent.
 * The exception names the first missing ID. One field, kpiExplanationRoot, is not looked up at
 * all: it is the root view itself. After construction the fields give direct access for filling
 * the explanation. The RecyclerView still needs an adapter and layout manager set by the caller.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPDrawableBasedProgressBar;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class ViewSubKpiExplanationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HPTextView descriptionTextView;

  /**
   * Refers to the same object as rootView, so reading this field or calling getRoot yields one
   * view.
   */
  @NonNull
  public final LinearLayout kpiExplanationRoot;

  @NonNull
  public final ImageView kpiImageView;

  @NonNull
  public final HPTextView kpiNameTextView;

  @NonNull
  public final HPDrawableBasedProgressBar kpiProgressBar;

  @NonNull
  public final RecyclerView propertiesRecyclerViewSection1;

  @NonNull
  public final HPTextView scoreDenominatorTextView;

  @NonNull
  public final HPTextView scoreNominatorTextView;

  private ViewSubKpiExplanationBinding(@NonNull LinearLayout rootView,
      @NonNull HPTextView descriptionTextView, @NonNull LinearLayout kpiExplanationRoot,
      @NonNull ImageView kpiImageView, @NonNull HPTextView kpiNameTextView,
      @NonNull HPDrawableBasedProgressBar kpiProgressBar,
      @NonNull RecyclerView propertiesRecyclerViewSection1,
      @NonNull HPTextView scoreDenominatorTextView, @NonNull HPTextView scoreNominatorTextView) {
    this.rootView = rootView;
    this.descriptionTextView = descriptionTextView;
    this.kpiExplanationRoot = kpiExplanationRoot;
    this.kpiImageView = kpiImageView;
    this.kpiNameTextView = kpiNameTextView;
    this.kpiProgressBar = kpiProgressBar;
    this.propertiesRecyclerViewSection1 = propertiesRecyclerViewSection1;
    this.scoreDenominatorTextView = scoreDenominatorTextView;
    this.scoreNominatorTextView = scoreNominatorTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSubKpiExplanationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSubKpiExplanationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation makes the returned view the LinearLayout root, which bind and
    // kpiExplanationRoot both depend on. Attaching afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.view_sub_kpi_explanation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSubKpiExplanationBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block so its ID can be reported.
    int id;
    // The lookups follow alphabetical ID order, and id is updated before each one. After any
    // break, id identifies the first view that could not be found.
    missingId: {
      id = R.id.description_text_view;
      HPTextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      // Taken from the root by a cast, not from a lookup, so it has no missing-ID check. If the
      // root is not a LinearLayout, the cast throws ClassCastException before any later lookup
      // runs.
      LinearLayout kpiExplanationRoot = (LinearLayout) rootView;

      id = R.id.kpi_image_view;
      ImageView kpiImageView = ViewBindings.findChildViewById(rootView, id);
      if (kpiImageView == null) {
        break missingId;
      }

      id = R.id.kpi_name_text_view;
      HPTextView kpiNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (kpiNameTextView == null) {
        break missingId;
      }

      id = R.id.kpi_progress_bar;
      // The custom progress bar type is enforced by this assignment, so a plain ProgressBar under
      // this ID would throw ClassCastException.
      HPDrawableBasedProgressBar kpiProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (kpiProgressBar == null) {
        break missingId;
      }

      id = R.id.properties_recycler_view_section1;
      // Only the RecyclerView widget is bound here; its adapter and contents are not touched by
      // this method.
      RecyclerView propertiesRecyclerViewSection1 = ViewBindings.findChildViewById(rootView, id);
      if (propertiesRecyclerViewSection1 == null) {
        break missingId;
      }

      id = R.id.score_denominator_text_view;
      HPTextView scoreDenominatorTextView = ViewBindings.findChildViewById(rootView, id);
      if (scoreDenominatorTextView == null) {
        break missingId;
      }

      id = R.id.score_nominator_text_view;
      HPTextView scoreNominatorTextView = ViewBindings.findChildViewById(rootView, id);
      if (scoreNominatorTextView == null) {
        break missingId;
      }

      // kpiExplanationRoot and the cast root are the same view, passed twice so both the field and
      // getRoot can return it.
      return new ViewSubKpiExplanationBinding((LinearLayout) rootView, descriptionTextView,
          kpiExplanationRoot, kpiImageView, kpiNameTextView, kpiProgressBar,
          propertiesRecyclerViewSection1, scoreDenominatorTextView, scoreNominatorTextView);
    }
    // Only a break reaches this point. For example, if kpi_progress_bar is absent, the message
    // names kpi_progress_bar, and the later three lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
