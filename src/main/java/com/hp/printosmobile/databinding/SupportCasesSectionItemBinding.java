/*
 * Inflates the support_cases_section_item card and binds the case name, press name, status and
 * updated text views. The card root serves both as getRoot() and as caseCell. bind casts the root
 * first, then resolves the four text views in order and throws naming the first one not found.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class SupportCasesSectionItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The same CardView as rootView, taken from the root cast in bind, not from a child lookup.
   */
  @NonNull
  public final CardView caseCell;

  @NonNull
  public final HPTextView caseNameTextView;

  @NonNull
  public final HPTextView pressNameTextView;

  @NonNull
  public final HPTextView statusTextView;

  @NonNull
  public final HPTextView updatedTextView;

  private SupportCasesSectionItemBinding(@NonNull CardView rootView,
      @NonNull CardView caseCell, @NonNull HPTextView caseNameTextView,
      @NonNull HPTextView pressNameTextView, @NonNull HPTextView statusTextView,
      @NonNull HPTextView updatedTextView) {
    this.rootView = rootView;
    this.caseCell = caseCell;
    this.caseNameTextView = caseNameTextView;
    this.pressNameTextView = pressNameTextView;
    this.statusTextView = statusTextView;
    this.updatedTextView = updatedTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SupportCasesSectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SupportCasesSectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for LayoutParams. Adding to it is done below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.support_cases_section_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SupportCasesSectionItemBinding bind(@NonNull View rootView) {
    // A root that is not a CardView fails here with ClassCastException before any id is checked.
    CardView caseCell = (CardView) rootView;

    int id;
    // id is set before each search so that, after a break, it names the child that was missing.
    missingId: {
      id = R.id.case_name_text_view;
      HPTextView caseNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (caseNameTextView == null) {
        break missingId;
      }

      id = R.id.press_name_text_view;
      HPTextView pressNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (pressNameTextView == null) {
        break missingId;
      }

      id = R.id.status_text_view;
      HPTextView statusTextView = ViewBindings.findChildViewById(rootView, id);
      if (statusTextView == null) {
        break missingId;
      }

      id = R.id.updated_text_view;
      HPTextView updatedTextView = ViewBindings.findChildViewById(rootView, id);
      if (updatedTextView == null) {
        break missingId;
      }

      return new SupportCasesSectionItemBinding((CardView) rootView, caseCell, caseNameTextView,
          pressNameTextView, statusTextView, updatedTextView);
    }
    // For example, a layout without status_text_view stops at that check, so the message names
    // status_text_view even if updated_text_view is also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
