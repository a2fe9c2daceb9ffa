/*
 * Holds typed references to the four child views of the fragment_scitex_yearly_trends layout,
 * under a ConstraintLayout root. inflate builds the tree and passes the root to bind. bind looks
 * up each child by id in order, then constructs the binding. If one is missing, it throws a
 * NullPointerException naming that resource instead.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPScrollView;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class FragmentScitexYearlyTrendsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout panelsContainer;

  @NonNull
  public final HPScrollView svPanelsContainerScroll;

  @NonNull
  public final HPTextView tvFilterButton;

  @NonNull
  public final HPTextView tvFilterLabel;

  /**
   * Private so instances come only from bind, after all four children were found.
   */
  private FragmentScitexYearlyTrendsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout panelsContainer, @NonNull HPScrollView svPanelsContainerScroll,
      @NonNull HPTextView tvFilterButton, @NonNull HPTextView tvFilterLabel) {
    this.rootView = rootView;
    this.panelsContainer = panelsContainer;
    this.svPanelsContainerScroll = svPanelsContainerScroll;
    this.tvFilterButton = tvFilterButton;
    this.tvFilterLabel = tvFilterLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScitexYearlyTrendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScitexYearlyTrendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false so the call returns the layout root rather than the parent; attachment,
    // if requested, happens just below.
    View root = inflater.inflate(R.layout.fragment_scitex_yearly_trends, parent, false);
    // attachToParent true requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already-inflated view, provided it is a ConstraintLayout and contains all four
   * ids.
   */
  @NonNull
  public static FragmentScitexYearlyTrendsBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds its resource id for the error below.
    int id;
    // The first failed lookup breaks out with id naming that view; the rest are skipped.
    missingId: {
      id = R.id.panels_container;
      LinearLayout panelsContainer = ViewBindings.findChildViewById(rootView, id);
      if (panelsContainer == null) {
        break missingId;
      }

      id = R.id.sv_panels_container_scroll;
      HPScrollView svPanelsContainerScroll = ViewBindings.findChildViewById(rootView, id);
      if (svPanelsContainerScroll == null) {
        break missingId;
      }

      id = R.id.tv_filter_button;
      HPTextView tvFilterButton = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterButton == null) {
        break missingId;
      }

      id = R.id.tv_filter_label;
      HPTextView tvFilterLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterLabel == null) {
        break missingId;
      }

      // All four lookups succeeded; a root of another class fails this cast with
      // ClassCastException.
      return new FragmentScitexYearlyTrendsBinding((ConstraintLayout) rootView, panelsContainer,
          svPanelsContainerScroll, tvFilterButton, tvFilterLabel);
    }
    // The full resource name of the missing id makes the error message identify the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
