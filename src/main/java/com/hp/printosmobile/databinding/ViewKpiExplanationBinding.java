/*
 * Gives typed access to the views of the view_kpi_explanation layout, the largest set in these
 * bindings. The inflate overloads inflate the layout and pass its root to bind. bind checks
 * eighteen child ids in sequence and treats the root itself as kpiExplanationRoot. It stops at the
 * first absent id and throws a NullPointerException naming it. Only when all views resolve does
 * the private constructor store them as final fields, so a binding that exists always has every
 * view present.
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

public final class ViewKpiExplanationBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same object as kpiExplanationRoot, so both fields always
   * refer to one view.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is the view bind found under the matching id, or the root itself in
   * the case of kpiExplanationRoot.
   */
  @NonNull
  public final HPTextView descriptionTextView;

  @NonNull
  public final HPTextView descriptionTextViewSection3;

  @NonNull
  public final LinearLayout drillDownButtons;

  @NonNull
  public final LinearLayout explanationButton;

  @NonNull
  public final ImageView explanationButtonImage;

  @NonNull
  public final HPTextView explanationButtonLabel;

  @NonNull
  public final HPTextView hyperLinkTextView;

  @NonNull
  public final LinearLayout kpiExplanationRoot;

  @NonNull
  public final HPTextView kpiNameTextView;

  /**
   * R.id values are shared across the app's layouts, and ViewKpiBinding reads this same
   * kpi_progress_bar id as an HPProgressBar; each binding casts only within its own layout, so the
   * two types do not conflict.
   */
  @NonNull
  public final HPDrawableBasedProgressBar kpiProgressBar;

  @NonNull
  public final HPTextView noInformationText;

  @NonNull
  public final ImageView propertiesExplanationButton;

  /**
   * The three RecyclerView fields are separate views under their own ids; the binding only finds
   * them and sets no adapter or layout manager.
   */
  @NonNull
  public final RecyclerView propertiesRecyclerViewSection1;

  @NonNull
  public final RecyclerView propertiesRecyclerViewSection2;

  @NonNull
  public final RecyclerView propertiesRecyclerViewSection3;

  @NonNull
  public final HPTextView scoreDenominatorTextView;

  @NonNull
  public final HPTextView scoreNominatorTextView;

  @NonNull
  public final HPTextView subKpiDrillDown;

  @NonNull
  public final ImageView tooltipButton;

  /**
   * Private, so an instance exists only after bind has found every one of these views.
   */
  private ViewKpiExplanationBinding(@NonNull LinearLayout rootView,
      @NonNull HPTextView descriptionTextView, @NonNull HPTextView descriptionTextViewSection3,
      @NonNull LinearLayout drillDownButtons, @NonNull LinearLayout explanationButton,
      @NonNull ImageView explanationButtonImage, @NonNull HPTextView explanationButtonLabel,
      @NonNull HPTextView hyperLinkTextView, @NonNull LinearLayout kpiExplanationRoot,
      @NonNull HPTextView kpiNameTextView, @NonNull HPDrawableBasedProgressBar kpiProgressBar,
      @NonNull HPTextView noInformationText, @NonNull ImageView propertiesExplanationButton,
      @NonNull RecyclerView propertiesRecyclerViewSection1,
      @NonNull RecyclerView propertiesRecyclerViewSection2,
      @NonNull RecyclerView propertiesRecyclerViewSection3,
      @NonNull HPTextView scoreDenominatorTextView, @NonNull HPTextView scoreNominatorTextView,
      @NonNull HPTextView subKpiDrillDown, @NonNull ImageView tooltipButton) {
    this.rootView = rootView;
    this.descriptionTextView = descriptionTextView;
    this.descriptionTextViewSection3 = descriptionTextViewSection3;
    this.drillDownButtons = drillDownButtons;
    this.explanationButton = explanationButton;
    this.explanationButtonImage = explanationButtonImage;
    this.explanationButtonLabel = explanationButtonLabel;
    this.hyperLinkTextView = hyperLinkTextView;
    this.kpiExplanationRoot = kpiExplanationRoot;
    this.kpiNameTextView = kpiNameTextView;
    this.kpiProgressBar = kpiProgressBar;
    this.noInformationText = noInformationText;
    this.propertiesExplanationButton = propertiesExplanationButton;
    this.propertiesRecyclerViewSection1 = propertiesRecyclerViewSection1;
    this.propertiesRecyclerViewSection2 = propertiesRecyclerViewSection2;
    this.propertiesRecyclerViewSection3 = propertiesRecyclerViewSection3;
    this.scoreDenominatorTextView = scoreDenominatorTextView;
    this.scoreNominatorTextView = scoreNominatorTextView;
    this.subKpiDrillDown = subKpiDrillDown;
    this.tooltipButton = tooltipButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewKpiExplanationBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, no layout params are created for the root and it is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewKpiExplanationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so root is always the layout's top view; the parent only shapes
    // its layout params.
    View root = inflater.inflate(R.layout.view_kpi_explanation, parent, false);
    if (attachToParent) {
      // If attachToParent is true but parent is null, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewKpiExplanationBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    missingId: {
      // id is set before every lookup so that, after a break, it still names the view that was not
      // found. The sequence is fixed, so with several views absent only the earliest is reported.
      id = R.id.description_text_view;
      // The generic result is cast to the declared type on assignment; a view of another type
      // under this id throws ClassCastException rather than breaking out.
      HPTextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.description_text_view_section3;
      HPTextView descriptionTextViewSection3 = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextViewSection3 == null) {
        break missingId;
      }

      id = R.id.drill_down_buttons;
      LinearLayout drillDownButtons = ViewBindings.findChildViewById(rootView, id);
      if (drillDownButtons == null) {
        break missingId;
      }

      id = R.id.explanation_button;
      LinearLayout explanationButton = ViewBindings.findChildViewById(rootView, id);
      if (explanationButton == null) {
        break missingId;
      }

      id = R.id.explanation_button_image;
      ImageView explanationButtonImage = ViewBindings.findChildViewById(rootView, id);
      if (explanationButtonImage == null) {
        break missingId;
      }

      id = R.id.explanation_button_label;
      HPTextView explanationButtonLabel = ViewBindings.findChildViewById(rootView, id);
      if (explanationButtonLabel == null) {
        break missingId;
      }

      id = R.id.hyper_link_text_view;
      HPTextView hyperLinkTextView = ViewBindings.findChildViewById(rootView, id);
      if (hyperLinkTextView == null) {
        break missingId;
      }

      // This cast sits between lookups, so a root that is not a LinearLayout passes the first
      // seven checks and then throws ClassCastException here, before kpi_name_text_view is looked
      // up.
      LinearLayout kpiExplanationRoot = (LinearLayout) rootView;

      id = R.id.kpi_name_text_view;
      HPTextView kpiNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (kpiNameTextView == null) {
        break missingId;
      }

      id = R.id.kpi_progress_bar;
      HPDrawableBasedProgressBar kpiProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (kpiProgressBar == null) {
        break missingId;
      }

      // For example, if no_information_text is missing, the nine lookups before it succeed, id is
      // left at R.id.no_information_text, and the remaining seven ids are never checked.
      id = R.id.no_information_text;
      HPTextView noInformationText = ViewBindings.findChildViewById(rootView, id);
      if (noInformationText == null) {
        break missingId;
      }

      id = R.id.properties_explanation_button;
      ImageView propertiesExplanationButton = ViewBindings.findChildViewById(rootView, id);
      if (propertiesExplanationButton == null) {
        break missingId;
      }

      id = R.id.properties_recycler_view_section1;
      RecyclerView propertiesRecyclerViewSection1 = ViewBindings.findChildViewById(rootView, id);
      if (propertiesRecyclerViewSection1 == null) {
        break missingId;
      }

      id = R.id.properties_recycler_view_section2;
      RecyclerView propertiesRecyclerViewSection2 = ViewBindings.findChildViewById(rootView, id);
      if (propertiesRecyclerViewSection2 == null) {
        break missingId;
      }

      id = R.id.properties_recycler_view_section3;
      RecyclerView propertiesRecyclerViewSection3 = ViewBindings.findChildViewById(rootView, id);
      if (propertiesRecyclerViewSection3 == null) {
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

      id = R.id.sub_kpi_drill_down;
      HPTextView subKpiDrillDown = ViewBindings.findChildViewById(rootView, id);
      if (subKpiDrillDown == null) {
        break missingId;
      }

      id = R.id.tooltip_button;
      ImageView tooltipButton = ViewBindings.findChildViewById(rootView, id);
      if (tooltipButton == null) {
        break missingId;
      }

      // The same cast LinearLayout root goes in twice, once as rootView and once as
      // kpiExplanationRoot.
      return new ViewKpiExplanationBinding((LinearLayout) rootView, descriptionTextView,
          descriptionTextViewSection3, drillDownButtons, explanationButton, explanationButtonImage,
          explanationButtonLabel, hyperLinkTextView, kpiExplanationRoot, kpiNameTextView,
          kpiProgressBar, noInformationText, propertiesExplanationButton,
          propertiesRecyclerViewSection1, propertiesRecyclerViewSection2,
          propertiesRecyclerViewSection3, scoreDenominatorTextView, scoreNominatorTextView,
          subKpiDrillDown, tooltipButton);
    }
    // getResourceName turns the numeric id of the first absent view into its package:type/entry
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
