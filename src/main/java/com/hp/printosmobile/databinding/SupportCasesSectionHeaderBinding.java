/*
 * Inflates the support_cases_section_header layout and exposes its one text view,
 * sectionNameTextView, beside the FrameLayout root. inflate builds the tree and passes it to bind,
 * which throws if that child is absent.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class SupportCasesSectionHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final HPTextView sectionNameTextView;

  private SupportCasesSectionHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull HPTextView sectionNameTextView) {
    this.rootView = rootView;
    this.sectionNameTextView = sectionNameTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SupportCasesSectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root keeps no container LayoutParams and is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SupportCasesSectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens after inflation, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.support_cases_section_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SupportCasesSectionHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.section_name_text_view;
      HPTextView sectionNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (sectionNameTextView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a FrameLayout.
      return new SupportCasesSectionHeaderBinding((FrameLayout) rootView, sectionNameTextView);
    }
    // With a single lookup, id here is always section_name_text_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
