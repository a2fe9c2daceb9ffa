/*
 * Binds the app_bar_main layout, whose root is a CoordinatorLayout and whose descendants include
 * an AppBarLayout, a CollapsingToolbarLayout, a Toolbar, a CountdownTickerView and an HPTextView.
 * inflate builds the layout and passes the root to bind. bind looks up five descendants in a fixed
 * order and either returns a binding holding all of them or throws naming the first absent ID.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.modules.weekly_quest.ui.CountdownTickerView;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class AppBarMainBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final CountdownTickerView questMascotView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final HPTextView tvBetaBottomCornerLabel;

  private AppBarMainBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull CountdownTickerView questMascotView, @NonNull Toolbar toolbar,
      @NonNull HPTextView tvBetaBottomCornerLabel) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.questMascotView = questMascotView;
    this.toolbar = toolbar;
    this.tvBetaBottomCornerLabel = tvBetaBottomCornerLabel;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false makes inflate return the CoordinatorLayout root that bind casts. Attaching
    // happens just below and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.app_bar_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarMainBinding bind(@NonNull View rootView) {
    int id;
    // Lookups search the whole subtree under the root, not only its direct children, since
    // findViewById is applied to each child. Views nested several levels deep are therefore still
    // found.
    missingId: {
      id = R.id.appbar_layout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.quest_mascot_view;
      CountdownTickerView questMascotView = ViewBindings.findChildViewById(rootView, id);
      if (questMascotView == null) {
        break missingId;
      }

      // If toolbar is the only missing view, the three earlier lookups succeed and the exception
      // reports the toolbar ID.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_beta_bottom_corner_label;
      HPTextView tvBetaBottomCornerLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBetaBottomCornerLabel == null) {
        break missingId;
      }

      // The cast requires a CoordinatorLayout root; any other root type throws ClassCastException
      // even when all five views exist.
      return new AppBarMainBinding((CoordinatorLayout) rootView, appbarLayout, collapsingToolbar,
          questMascotView, toolbar, tvBetaBottomCornerLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
