/*
 * Binds the support-cases card layout: it inflates the layout or takes an existing one, finds each
 * named child once, and keeps the results in public final fields. Control always ends in bind,
 * which walks the ids in a fixed order and either builds a complete instance or throws naming the
 * first id it could not find. The root card is reached both through getRoot and through the
 * cvSupportCases field, since both hold the cast root. The fields are final and set once in the
 * private constructor, so a binding never changes which views it points at.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class ScitexDetailsSupportCasesCardBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind fills it with the same cast object as cvSupportCases.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout clContentContainer;

  @NonNull
  public final ConstraintLayout clLayoutContainer;

  @NonNull
  public final CardView cvSupportCases;

  /**
   * Typed as a ConstraintLayout Guideline, so the layout must declare gl_center as that class for
   * the cast in bind to succeed.
   */
  @NonNull
  public final Guideline glCenter;

  @NonNull
  public final ImageView ivHeaderLine;

  @NonNull
  public final ImageView ivLineVertical;

  @NonNull
  public final LinearLayout llClosed;

  @NonNull
  public final LinearLayout llOpened;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final HPTextView tvCloseCallsLabel;

  @NonNull
  public final HPTextView tvCloseCallsValue;

  @NonNull
  public final HPTextView tvNoInformation;

  @NonNull
  public final HPTextView tvOpenCallsLabel;

  @NonNull
  public final HPTextView tvOpenCallsValue;

  @NonNull
  public final HPTextView tvTitle;

  /**
   * Only bind calls this, after every argument has passed its null check.
   */
  private ScitexDetailsSupportCasesCardBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout clContentContainer, @NonNull ConstraintLayout clLayoutContainer,
      @NonNull CardView cvSupportCases, @NonNull Guideline glCenter,
      @NonNull ImageView ivHeaderLine, @NonNull ImageView ivLineVertical,
      @NonNull LinearLayout llClosed, @NonNull LinearLayout llOpened, @NonNull ProgressBar pbLoading,
      @NonNull HPTextView tvCloseCallsLabel, @NonNull HPTextView tvCloseCallsValue,
      @NonNull HPTextView tvNoInformation, @NonNull HPTextView tvOpenCallsLabel,
      @NonNull HPTextView tvOpenCallsValue, @NonNull HPTextView tvTitle) {
    this.rootView = rootView;
    this.clContentContainer = clContentContainer;
    this.clLayoutContainer = clLayoutContainer;
    this.cvSupportCases = cvSupportCases;
    this.glCenter = glCenter;
    this.ivHeaderLine = ivHeaderLine;
    this.ivLineVertical = ivLineVertical;
    this.llClosed = llClosed;
    this.llOpened = llOpened;
    this.pbLoading = pbLoading;
    this.tvCloseCallsLabel = tvCloseCallsLabel;
    this.tvCloseCallsValue = tvCloseCallsValue;
    this.tvNoInformation = tvNoInformation;
    this.tvOpenCallsLabel = tvOpenCallsLabel;
    this.tvOpenCallsValue = tvOpenCallsValue;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ScitexDetailsSupportCasesCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the card unattached and without container layout params; the caller is expected to
    // add getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScitexDetailsSupportCasesCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater. With attach set to true, LayoutInflater would
    // return the parent instead of the card, and bind needs the card as its root.
    View root = inflater.inflate(R.layout.scitex_details_support_cases_card, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true would reach this call, so callers must pair
      // true with a real parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScitexDetailsSupportCasesCardBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // Each step stores the id first and then looks it up. That way the shared id variable
      // identifies the failing view when the block is left early.
      id = R.id.cl_content_container;
      // The search covers descendants of the root. A view found under this id but of a different
      // class fails at the assignment with ClassCastException.
      ConstraintLayout clContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContentContainer == null) {
        break missingId;
      }

      id = R.id.cl_layout_container;
      ConstraintLayout clLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (clLayoutContainer == null) {
        break missingId;
      }

      // The support-cases card is the root itself, so it is cast rather than searched for. This
      // throws ClassCastException if bind is handed a root of any other class.
      CardView cvSupportCases = (CardView) rootView;

      id = R.id.gl_center;
      Guideline glCenter = ViewBindings.findChildViewById(rootView, id);
      if (glCenter == null) {
        break missingId;
      }

      id = R.id.iv_header_line;
      ImageView ivHeaderLine = ViewBindings.findChildViewById(rootView, id);
      if (ivHeaderLine == null) {
        break missingId;
      }

      id = R.id.iv_line_vertical;
      ImageView ivLineVertical = ViewBindings.findChildViewById(rootView, id);
      if (ivLineVertical == null) {
        break missingId;
      }

      id = R.id.ll_closed;
      LinearLayout llClosed = ViewBindings.findChildViewById(rootView, id);
      if (llClosed == null) {
        break missingId;
      }

      id = R.id.ll_opened;
      LinearLayout llOpened = ViewBindings.findChildViewById(rootView, id);
      if (llOpened == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.tv_close_calls_label;
      HPTextView tvCloseCallsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseCallsLabel == null) {
        break missingId;
      }

      // The id is written in camel case, unlike its neighbours. A layout that names this view
      // differently makes bind throw here.
      id = R.id.tvCloseCallsValue;
      HPTextView tvCloseCallsValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseCallsValue == null) {
        break missingId;
      }

      id = R.id.tv_no_information;
      HPTextView tvNoInformation = ViewBindings.findChildViewById(rootView, id);
      if (tvNoInformation == null) {
        break missingId;
      }

      id = R.id.tv_open_calls_label;
      HPTextView tvOpenCallsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenCallsLabel == null) {
        break missingId;
      }

      id = R.id.tv_open_calls_value;
      HPTextView tvOpenCallsValue = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenCallsValue == null) {
        break missingId;
      }

      id = R.id.tv_title;
      HPTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast a second time for the private field; rootView and cvSupportCases
      // therefore hold one object.
      return new ScitexDetailsSupportCasesCardBinding((CardView) rootView, clContentContainer,
          clLayoutContainer, cvSupportCases, glCenter, ivHeaderLine, ivLineVertical, llClosed,
          llOpened, pbLoading, tvCloseCallsLabel, tvCloseCallsValue, tvNoInformation,
          tvOpenCallsLabel, tvOpenCallsValue, tvTitle);
    }
    // The block's end is reached only through a break. The int id becomes a full resource name, so
    // a missing progress bar would be reported with a name ending in id/pb_loading.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception stops the bind entirely, so callers never receive an instance with some views
    // left null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
