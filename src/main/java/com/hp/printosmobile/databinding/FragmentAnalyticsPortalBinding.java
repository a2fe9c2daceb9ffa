/*
 * Holds references to the views of the fragment_analytics_portal layout under a RelativeLayout
 * root: a radio group with three radio buttons, a loading indicator, a scroll view, a panels
 * container, a separator, a dots text and a tabs layout. inflate creates the tree and delegates to
 * bind. bind finds each of the ten children by ID in a fixed order and throws on the first missing
 * one, so a returned binding never has a null field. Fields are final, so a binding stays tied to
 * one view tree.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPScrollView;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class FragmentAnalyticsPortalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up separately from buttonAll, buttonIndigo and buttonLatex; bind checks each by ID but
   * does not check that the buttons sit inside this group.
   */
  @NonNull
  public final RadioGroup buSegmentedControl;

  @NonNull
  public final RadioButton buttonAll;

  @NonNull
  public final RadioButton buttonIndigo;

  @NonNull
  public final RadioButton buttonLatex;

  @NonNull
  public final ProgressBar loadingIndicator;

  @NonNull
  public final LinearLayout panelsContainer;

  @NonNull
  public final HPScrollView scrollView;

  /**
   * Typed as plain View, so any view class carrying the separator ID satisfies bind.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final HPTextView tabDots;

  @NonNull
  public final LinearLayout tabsLayout;

  private FragmentAnalyticsPortalBinding(@NonNull RelativeLayout rootView,
      @NonNull RadioGroup buSegmentedControl, @NonNull RadioButton buttonAll,
      @NonNull RadioButton buttonIndigo, @NonNull RadioButton buttonLatex,
      @NonNull ProgressBar loadingIndicator, @NonNull LinearLayout panelsContainer,
      @NonNull HPScrollView scrollView, @NonNull View separator, @NonNull HPTextView tabDots,
      @NonNull LinearLayout tabsLayout) {
    this.rootView = rootView;
    this.buSegmentedControl = buSegmentedControl;
    this.buttonAll = buttonAll;
    this.buttonIndigo = buttonIndigo;
    this.buttonLatex = buttonLatex;
    this.loadingIndicator = loadingIndicator;
    this.panelsContainer = panelsContainer;
    this.scrollView = scrollView;
    this.separator = separator;
    this.tabDots = tabDots;
    this.tabsLayout = tabsLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnalyticsPortalBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent layout params and not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnalyticsPortalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the view afterwards lets a given parent still
    // shape layout params while attachment follows the flag; a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_analytics_portal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnalyticsPortalBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // On the first null the block is left with id still set to that view's ID; a layout lacking
    // button_indigo fails after bu_segmented_control and button_all are found, and the message
    // names button_indigo even if later views are also missing.
    missingId: {
      id = R.id.bu_segmented_control;
      RadioGroup buSegmentedControl = ViewBindings.findChildViewById(rootView, id);
      if (buSegmentedControl == null) {
        break missingId;
      }

      id = R.id.button_all;
      RadioButton buttonAll = ViewBindings.findChildViewById(rootView, id);
      if (buttonAll == null) {
        break missingId;
      }

      id = R.id.button_indigo;
      RadioButton buttonIndigo = ViewBindings.findChildViewById(rootView, id);
      if (buttonIndigo == null) {
        break missingId;
      }

      id = R.id.button_latex;
      RadioButton buttonLatex = ViewBindings.findChildViewById(rootView, id);
      if (buttonLatex == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      ProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.panels_container;
      LinearLayout panelsContainer = ViewBindings.findChildViewById(rootView, id);
      if (panelsContainer == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      HPScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.tab_dots;
      HPTextView tabDots = ViewBindings.findChildViewById(rootView, id);
      if (tabDots == null) {
        break missingId;
      }

      id = R.id.tabs_layout;
      LinearLayout tabsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabsLayout == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the cast throws ClassCastException if the root
      // is not a RelativeLayout.
      return new FragmentAnalyticsPortalBinding((RelativeLayout) rootView, buSegmentedControl,
          buttonAll, buttonIndigo, buttonLatex, loadingIndicator, panelsContainer, scrollView,
          separator, tabDots, tabsLayout);
    }
    // getResourceName gives the package:id/entry form, which is appended to a fixed prefix in the
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
