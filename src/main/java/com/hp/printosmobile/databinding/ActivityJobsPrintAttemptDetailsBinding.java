/*
 * Gives typed, final handles to the views of the print-attempt details layout, so callers need no
 * id lookups or casts of their own. A caller either hands a LayoutInflater to inflate, which
 * builds the layout and passes its root on to bind, or hands an already built root straight to
 * bind. bind finds the twenty-four child views by id under that root and passes them with the root
 * to the private constructor. An instance exists only once every child has been found. A missing
 * child ends in a NullPointerException naming its resource, and a root that is not a LinearLayout
 * fails at the cast.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;
import com.hp.printosmobilelib.ui.widgets.ResizeTextView;

/**
 * Each public field is final and set once in the constructor, so a binding keeps pointing at the
 * same view objects for its whole life; views from a fresh inflation need a new binding.
 */
public final class ActivityJobsPrintAttemptDetailsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; typed LinearLayout because bind casts the root to
   * that type before construction.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout copiesCard;

  @NonNull
  public final HPTextView copiesLabelTextView;

  @NonNull
  public final ResizeTextView copiesValueTextView;

  @NonNull
  public final HPTextView endTimeTextView;

  @NonNull
  public final LinearLayout headerCard;

  @NonNull
  public final ConstraintLayout impressionsCard;

  @NonNull
  public final HPTextView impressionsLabelTextView;

  @NonNull
  public final HPTextView impressionsValueTextView;

  @NonNull
  public final HPTextView jobsNameTextView;

  @NonNull
  public final HPTextView labelTextView;

  /**
   * Guideline is a ConstraintLayout helper that positions sibling views and draws nothing, yet
   * bind requires it like any visible child.
   */
  @NonNull
  public final Guideline mainCenterGuideline;

  @NonNull
  public final HPTextView printedOnTextView;

  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final HPTextView startTimeTextView;

  /**
   * A RecyclerView shows no rows until it is given an adapter, and nothing in this class sets one.
   */
  @NonNull
  public final RecyclerView substrateList;

  @NonNull
  public final ConstraintLayout substrateListCard;

  @NonNull
  public final ConstraintLayout substrateUnitCard;

  @NonNull
  public final HPTextView substrateUnitLabelTextView;

  @NonNull
  public final ResizeTextView substrateUnitValueTextView;

  @NonNull
  public final ImageView timeArrow;

  @NonNull
  public final ConstraintLayout timeCard;

  @NonNull
  public final ConstraintLayout widthCard;

  @NonNull
  public final HPTextView widthLabelTextView;

  @NonNull
  public final ResizeTextView widthValueTextView;

  /**
   * Private, so the only path to an instance is bind, which has null-checked every argument except
   * the root before calling here.
   */
  private ActivityJobsPrintAttemptDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout copiesCard, @NonNull HPTextView copiesLabelTextView,
      @NonNull ResizeTextView copiesValueTextView, @NonNull HPTextView endTimeTextView,
      @NonNull LinearLayout headerCard, @NonNull ConstraintLayout impressionsCard,
      @NonNull HPTextView impressionsLabelTextView, @NonNull HPTextView impressionsValueTextView,
      @NonNull HPTextView jobsNameTextView, @NonNull HPTextView labelTextView,
      @NonNull Guideline mainCenterGuideline, @NonNull HPTextView printedOnTextView,
      @NonNull NestedScrollView scrollContainer, @NonNull HPTextView startTimeTextView,
      @NonNull RecyclerView substrateList, @NonNull ConstraintLayout substrateListCard,
      @NonNull ConstraintLayout substrateUnitCard,
      @NonNull HPTextView substrateUnitLabelTextView,
      @NonNull ResizeTextView substrateUnitValueTextView, @NonNull ImageView timeArrow,
      @NonNull ConstraintLayout timeCard, @NonNull ConstraintLayout widthCard,
      @NonNull HPTextView widthLabelTextView, @NonNull ResizeTextView widthValueTextView) {
    this.rootView = rootView;
    this.copiesCard = copiesCard;
    this.copiesLabelTextView = copiesLabelTextView;
    this.copiesValueTextView = copiesValueTextView;
    this.endTimeTextView = endTimeTextView;
    this.headerCard = headerCard;
    this.impressionsCard = impressionsCard;
    this.impressionsLabelTextView = impressionsLabelTextView;
    this.impressionsValueTextView = impressionsValueTextView;
    this.jobsNameTextView = jobsNameTextView;
    this.labelTextView = labelTextView;
    this.mainCenterGuideline = mainCenterGuideline;
    this.printedOnTextView = printedOnTextView;
    this.scrollContainer = scrollContainer;
    this.startTimeTextView = startTimeTextView;
    this.substrateList = substrateList;
    this.substrateListCard = substrateListCard;
    this.substrateUnitCard = substrateUnitCard;
    this.substrateUnitLabelTextView = substrateUnitLabelTextView;
    this.substrateUnitValueTextView = substrateUnitValueTextView;
    this.timeArrow = timeArrow;
    this.timeCard = timeCard;
    this.widthCard = widthCard;
    this.widthLabelTextView = widthLabelTextView;
    this.widthValueTextView = widthValueTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view bind was given; every field points at a descendant of it, so this is the
    // one view to place on screen to show them all.
    return rootView;
  }

  @NonNull
  public static ActivityJobsPrintAttemptDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent with false means the root is inflated without LayoutParams from any parent and
    // stays detached until the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJobsPrintAttemptDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so that inflate returns the layout's own root
    // rather than the parent; the parent is still passed so the root's layout attributes become
    // LayoutParams of the parent's type.
    View root = inflater.inflate(R.layout.activity_jobs_print_attempt_details, parent, false);
    // A true flag requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind searches under the inflated root, so whether it was attached does not change which
    // views are found.
    return bind(root);
  }

  /**
   * Each id is stored before its lookup, so after a break it still names the child that failed:
   * with copies_card found but copies_label_text_view absent, id holds R.id.copies_label_text_view
   * and the message carries that name. ViewBindings.findChildViewById searches the root's
   * descendants, not the root itself, and returns the view or null.
   */
  @NonNull
  public static ActivityJobsPrintAttemptDetailsBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    // The labeled block ends either with the return once all views are found or with a break that
    // skips to the throw below.
    missingId: {
      id = R.id.copies_card;
      ConstraintLayout copiesCard = ViewBindings.findChildViewById(rootView, id);
      if (copiesCard == null) {
        break missingId;
      }

      id = R.id.copies_label_text_view;
      HPTextView copiesLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (copiesLabelTextView == null) {
        break missingId;
      }

      id = R.id.copies_value_text_view;
      ResizeTextView copiesValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (copiesValueTextView == null) {
        break missingId;
      }

      id = R.id.end_time_text_view;
      HPTextView endTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (endTimeTextView == null) {
        break missingId;
      }

      id = R.id.header_card;
      LinearLayout headerCard = ViewBindings.findChildViewById(rootView, id);
      if (headerCard == null) {
        break missingId;
      }

      id = R.id.impressions_card;
      ConstraintLayout impressionsCard = ViewBindings.findChildViewById(rootView, id);
      if (impressionsCard == null) {
        break missingId;
      }

      id = R.id.impressions_label_text_view;
      HPTextView impressionsLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (impressionsLabelTextView == null) {
        break missingId;
      }

      id = R.id.impressions_value_text_view;
      HPTextView impressionsValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (impressionsValueTextView == null) {
        break missingId;
      }

      id = R.id.jobs_name_text_view;
      HPTextView jobsNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (jobsNameTextView == null) {
        break missingId;
      }

      id = R.id.label_text_view;
      HPTextView labelTextView = ViewBindings.findChildViewById(rootView, id);
      if (labelTextView == null) {
        break missingId;
      }

      id = R.id.main_center_guideline;
      Guideline mainCenterGuideline = ViewBindings.findChildViewById(rootView, id);
      if (mainCenterGuideline == null) {
        break missingId;
      }

      id = R.id.printed_on_text_view;
      HPTextView printedOnTextView = ViewBindings.findChildViewById(rootView, id);
      if (printedOnTextView == null) {
        break missingId;
      }

      id = R.id.scroll_container;
      NestedScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.start_time_text_view;
      HPTextView startTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (startTimeTextView == null) {
        break missingId;
      }

      id = R.id.substrate_list;
      RecyclerView substrateList = ViewBindings.findChildViewById(rootView, id);
      if (substrateList == null) {
        break missingId;
      }

      id = R.id.substrate_list_card;
      ConstraintLayout substrateListCard = ViewBindings.findChildViewById(rootView, id);
      if (substrateListCard == null) {
        break missingId;
      }

      id = R.id.substrate_unit_card;
      ConstraintLayout substrateUnitCard = ViewBindings.findChildViewById(rootView, id);
      if (substrateUnitCard == null) {
        break missingId;
      }

      id = R.id.substrate_unit_label_text_view;
      HPTextView substrateUnitLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (substrateUnitLabelTextView == null) {
        break missingId;
      }

      id = R.id.substrate_unit_value_text_view;
      ResizeTextView substrateUnitValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (substrateUnitValueTextView == null) {
        break missingId;
      }

      id = R.id.time_arrow;
      ImageView timeArrow = ViewBindings.findChildViewById(rootView, id);
      if (timeArrow == null) {
        break missingId;
      }

      id = R.id.time_card;
      ConstraintLayout timeCard = ViewBindings.findChildViewById(rootView, id);
      if (timeCard == null) {
        break missingId;
      }

      id = R.id.width_card;
      ConstraintLayout widthCard = ViewBindings.findChildViewById(rootView, id);
      if (widthCard == null) {
        break missingId;
      }

      id = R.id.width_label_text_view;
      HPTextView widthLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (widthLabelTextView == null) {
        break missingId;
      }

      id = R.id.width_value_text_view;
      ResizeTextView widthValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (widthValueTextView == null) {
        break missingId;
      }

      // Reached only after all twenty-four lookups succeeded; the cast throws ClassCastException
      // if the root passed to bind is not a LinearLayout.
      return new ActivityJobsPrintAttemptDetailsBinding((LinearLayout) rootView, copiesCard,
          copiesLabelTextView, copiesValueTextView, endTimeTextView, headerCard, impressionsCard,
          impressionsLabelTextView, impressionsValueTextView, jobsNameTextView, labelTextView,
          mainCenterGuideline, printedOnTextView, scrollContainer, startTimeTextView,
          substrateList, substrateListCard, substrateUnitCard, substrateUnitLabelTextView,
          substrateUnitValueTextView, timeArrow, timeCard, widthCard, widthLabelTextView,
          widthValueTextView);
    }
    // getResourceName turns the int id into a readable name of the form package:id/entry; an id
    // unknown to the resources would make it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller never receives a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
