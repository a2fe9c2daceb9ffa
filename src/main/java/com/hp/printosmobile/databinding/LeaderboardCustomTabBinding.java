/*
 * Wraps a custom tab layout whose root is a LinearLayout holding one title text view. inflate
 * inflates the layout and calls bind. bind fails with NullPointerException naming tab_title when
 * that view is absent.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class LeaderboardCustomTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HPTextView tabTitle;

  private LeaderboardCustomTabBinding(@NonNull LinearLayout rootView,
      @NonNull HPTextView tabTitle) {
    this.rootView = rootView;
    this.tabTitle = tabTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeaderboardCustomTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeaderboardCustomTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never lets the inflater attach; attaching goes through addView, so attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.leaderboard_custom_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeaderboardCustomTabBinding bind(@NonNull View rootView) {
    // id is set before the lookup so the code after the labeled block can report it when tabTitle
    // is null. A root other than LinearLayout throws ClassCastException only once the title has
    // been found.
    int id;
    missingId: {
      id = R.id.tab_title;
      HPTextView tabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tabTitle == null) {
        break missingId;
      }

      return new LeaderboardCustomTabBinding((LinearLayout) rootView, tabTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
