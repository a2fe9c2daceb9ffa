/*
 * Binds the service cases layout: a LinearLayout root holding a ViewPager2, an HPTabLayout and a
 * FrameLayout. Both inflate overloads end in bind. bind searches the three children in order and
 * either returns a binding with all of them set or throws naming the first missing id.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTabLayout;

public final class ActivityServiceCasesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager2 casesPager;

  @NonNull
  public final HPTabLayout casesStateTabs;

  @NonNull
  public final FrameLayout loadingView;

  private ActivityServiceCasesBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager2 casesPager, @NonNull HPTabLayout casesStateTabs,
      @NonNull FrameLayout loadingView) {
    this.rootView = rootView;
    this.casesPager = casesPager;
    this.casesStateTabs = casesStateTabs;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServiceCasesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServiceCasesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater for layout params only; the false flag leaves attaching
    // to the addView call below.
    View root = inflater.inflate(R.layout.activity_service_cases, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServiceCasesBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; a missing one breaks out with its id.
    int id;
    // With cases_pager present and cases_state_tabs absent, the second check breaks with id equal
    // to R.id.cases_state_tabs, and loading_view is never searched.
    missingId: {
      id = R.id.cases_pager;
      ViewPager2 casesPager = ViewBindings.findChildViewById(rootView, id);
      if (casesPager == null) {
        break missingId;
      }

      id = R.id.cases_state_tabs;
      HPTabLayout casesStateTabs = ViewBindings.findChildViewById(rootView, id);
      if (casesStateTabs == null) {
        break missingId;
      }

      id = R.id.loading_view;
      FrameLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. The cast requires the layout root to be a
      // LinearLayout.
      return new ActivityServiceCasesBinding((LinearLayout) rootView, casesPager, casesStateTabs,
          loadingView);
    }
    // The id left by the failed step is converted to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
