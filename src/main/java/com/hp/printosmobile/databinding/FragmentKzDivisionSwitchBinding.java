/*
 * Binds the fragment_kz_division_switch layout, a FrameLayout root with a tab layout, an included
 * search card, a LinearLayout and a progress bar. inflate creates the tree and calls bind. bind
 * resolves four IDs in order and wraps the included search card in its own SearchBoxCardBinding
 * before it continues. A missing ID stops the lookups at that point.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTabLayout;

public final class FragmentKzDivisionSwitchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final HPTabLayout divisionsSelector;

  /**
   * This is a nested binding for the included search card rather than a View; the card's widgets
   * are reached through its fields.
   */
  @NonNull
  public final SearchBoxCardBinding kzSearch;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final ProgressBar loadingView;

  private FragmentKzDivisionSwitchBinding(@NonNull FrameLayout rootView,
      @NonNull HPTabLayout divisionsSelector, @NonNull SearchBoxCardBinding kzSearch,
      @NonNull LinearLayout layout, @NonNull ProgressBar loadingView) {
    this.rootView = rootView;
    this.divisionsSelector = divisionsSelector;
    this.kzSearch = kzSearch;
    this.layout = layout;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKzDivisionSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches on its own; when attachToParent is true, the root is added
   * afterwards through addView, which needs a non-null parent.
   */
  @NonNull
  public static FragmentKzDivisionSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_kz_division_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKzDivisionSwitchBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.divisions_selector;
      HPTabLayout divisionsSelector = ViewBindings.findChildViewById(rootView, id);
      if (divisionsSelector == null) {
        break missingId;
      }

      id = R.id.kz_search;
      // The include is first found as a plain View and null-checked, so that a missing include is
      // reported as kz_search.
      View kzSearch = ViewBindings.findChildViewById(rootView, id);
      if (kzSearch == null) {
        break missingId;
      }
      // The nested bind runs before layout and loading_view are searched, so whatever it does on
      // the card's own children happens first.
      SearchBoxCardBinding binding_kzSearch = SearchBoxCardBinding.bind(kzSearch);

      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.loading_view;
      ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new FragmentKzDivisionSwitchBinding((FrameLayout) rootView, divisionsSelector,
          binding_kzSearch, layout, loadingView);
    }
    // For example, if kz_search is present but layout is missing, the card has already been bound,
    // loading_view is not searched, and the message names layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
