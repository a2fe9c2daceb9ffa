/*
 * Binds the contact_hp_base_contenct layout, a ScrollView root with case_layout and progress_arc
 * views beneath it. inflate builds the view tree and hands the root to bind. bind looks up both
 * views by id and throws a NullPointerException naming the first missing one, so both fields are
 * non-null in any instance.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;

public final class ContactHpBaseContenctBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout caseLayout;

  @NonNull
  public final ProgressBar progressArc;

  private ContactHpBaseContenctBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout caseLayout, @NonNull ProgressBar progressArc) {
    this.rootView = rootView;
    this.caseLayout = caseLayout;
    this.progressArc = progressArc;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactHpBaseContenctBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactHpBaseContenctBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent informs the layout params only. addView does the attaching and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.contact_hp_base_contenct, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactHpBaseContenctBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.case_layout;
      LinearLayout caseLayout = ViewBindings.findChildViewById(rootView, id);
      if (caseLayout == null) {
        break missingId;
      }

      id = R.id.progress_arc;
      ProgressBar progressArc = ViewBindings.findChildViewById(rootView, id);
      if (progressArc == null) {
        break missingId;
      }

      // Reached only after both lookups succeed. A root that is not a ScrollView throws
      // ClassCastException on this cast.
      return new ContactHpBaseContenctBinding((ScrollView) rootView, caseLayout, progressArc);
    }
    // Runs only after a break, when id names the lookup that returned null. case_layout is checked
    // first, so if both views are absent, only case_layout is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
