/*
 * Gives typed access to the views of the view_historical_job_card layout, whose root is a
 * CardView. The inflate overloads inflate the layout and pass the root to bind. bind finds eight
 * required children by id, in order, and builds the binding from them. The first absent id stops
 * the search and is reported in a NullPointerException.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobile.utils.VerticalProgressBar;
import com.hp.printosmobilelib.ui.widgets.HPProgressArc;
import com.hp.printosmobilelib.ui.widgets.HPTextView;
import com.hp.printosmobilelib.ui.widgets.ResizeTextView;

public final class ViewHistoricalJobCardBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the inflated layout's top view, not one of the looked-up children.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Each public field below is the view bind found under the matching id, set once in the
   * constructor.
   */
  @NonNull
  public final ImageView allJobImage;

  @NonNull
  public final HPTextView cardLabelTextView;

  @NonNull
  public final HPTextView jobTextView;

  @NonNull
  public final VerticalProgressBar loadingView;

  @NonNull
  public final HPProgressArc progressArc;

  @NonNull
  public final FrameLayout valueLayout;

  @NonNull
  public final ResizeTextView valueTextView;

  @NonNull
  public final ImageView warningView;

  /**
   * Private, so the only way to get an instance is through bind, after all eight lookups have
   * returned non-null views.
   */
  private ViewHistoricalJobCardBinding(@NonNull CardView rootView, @NonNull ImageView allJobImage,
      @NonNull HPTextView cardLabelTextView, @NonNull HPTextView jobTextView,
      @NonNull VerticalProgressBar loadingView, @NonNull HPProgressArc progressArc,
      @NonNull FrameLayout valueLayout, @NonNull ResizeTextView valueTextView,
      @NonNull ImageView warningView) {
    this.rootView = rootView;
    this.allJobImage = allJobImage;
    this.cardLabelTextView = cardLabelTextView;
    this.jobTextView = jobTextView;
    this.loadingView = loadingView;
    this.progressArc = progressArc;
    this.valueLayout = valueLayout;
    this.valueTextView = valueTextView;
    this.warningView = warningView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHistoricalJobCardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params are built for the root and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHistoricalJobCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, so the returned view is always the card
    // root; attaching happens separately below.
    View root = inflater.inflate(R.layout.view_historical_job_card, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHistoricalJobCardBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    missingId: {
      // id is reassigned before each lookup so that, after a break, it names exactly the view that
      // was absent. For example, if card_label_text_View is missing, all_job_image was found, id
      // equals R.id.card_label_text_View, and that name ends up in the exception message.
      id = R.id.all_job_image;
      // Assigning the generic result casts it, so a view of a different type under this id throws
      // ClassCastException instead of being reported as missing.
      ImageView allJobImage = ViewBindings.findChildViewById(rootView, id);
      if (allJobImage == null) {
        break missingId;
      }

      id = R.id.card_label_text_View;
      HPTextView cardLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (cardLabelTextView == null) {
        break missingId;
      }

      id = R.id.job_text_view;
      HPTextView jobTextView = ViewBindings.findChildViewById(rootView, id);
      if (jobTextView == null) {
        break missingId;
      }

      id = R.id.loading_view;
      VerticalProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.progress_arc;
      HPProgressArc progressArc = ViewBindings.findChildViewById(rootView, id);
      if (progressArc == null) {
        break missingId;
      }

      id = R.id.value_layout;
      FrameLayout valueLayout = ViewBindings.findChildViewById(rootView, id);
      if (valueLayout == null) {
        break missingId;
      }

      id = R.id.value_text_view;
      ResizeTextView valueTextView = ViewBindings.findChildViewById(rootView, id);
      if (valueTextView == null) {
        break missingId;
      }

      id = R.id.warning_view;
      ImageView warningView = ViewBindings.findChildViewById(rootView, id);
      if (warningView == null) {
        break missingId;
      }

      // The root is cast to CardView only here, after all lookups succeed, so a root of another
      // type surfaces as ClassCastException only when every child exists.
      return new ViewHistoricalJobCardBinding((CardView) rootView, allJobImage, cardLabelTextView,
          jobTextView, loadingView, progressArc, valueLayout, valueTextView, warningView);
    }
    // The message carries the resource name of the last id tried, which is the first one not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
