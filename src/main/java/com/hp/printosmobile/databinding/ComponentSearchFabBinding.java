/*
 * Wraps a layout holding a FloatingActionButton, a FooterLayout panel, an edit field and several
 * image and text views. inflate builds R.layout.component_search_fab, and bind resolves all seven
 * children by ID into public final fields, with the FrameLayout root behind getRoot. Lookups run
 * in field order, and the first null result ends binding with a NullPointerException naming that
 * view.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bowyer.app.fabtransitionlayout.FooterLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPEditText;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class ComponentSearchFabBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * FooterLayout comes from the fabtransitionlayout library; bind needs the view under
   * bottom_sheet to be of that type.
   */
  @NonNull
  public final FooterLayout bottomSheet;

  @NonNull
  public final HPTextView currentOutOfResultTextView;

  @NonNull
  public final HPEditText filterInputField;

  @NonNull
  public final ImageView nextButton;

  @NonNull
  public final ImageView previousButton;

  @NonNull
  public final FloatingActionButton searchActionButton;

  @NonNull
  public final ImageView searchBarCloseButton;

  private ComponentSearchFabBinding(@NonNull FrameLayout rootView,
      @NonNull FooterLayout bottomSheet, @NonNull HPTextView currentOutOfResultTextView,
      @NonNull HPEditText filterInputField, @NonNull ImageView nextButton,
      @NonNull ImageView previousButton, @NonNull FloatingActionButton searchActionButton,
      @NonNull ImageView searchBarCloseButton) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.currentOutOfResultTextView = currentOutOfResultTextView;
    this.filterInputField = filterInputField;
    this.nextButton = nextButton;
    this.previousButton = previousButton;
    this.searchActionButton = searchActionButton;
    this.searchBarCloseButton = searchBarCloseButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentSearchFabBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root's layout_ attributes are not
    // applied against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentSearchFabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root matching layout params. addView then
    // attaches it only when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.component_search_fab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentSearchFabBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the ID of the first missing view.
    int id;
    // id tracks the current lookup. If next_button is missing, the first three views are found,
    // the fourth lookup returns null, and id is left at R.id.next_button for the message.
    missingId: {
      id = R.id.bottom_sheet;
      FooterLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.current_out_of_result_text_view;
      HPTextView currentOutOfResultTextView = ViewBindings.findChildViewById(rootView, id);
      if (currentOutOfResultTextView == null) {
        break missingId;
      }

      id = R.id.filter_input_field;
      HPEditText filterInputField = ViewBindings.findChildViewById(rootView, id);
      if (filterInputField == null) {
        break missingId;
      }

      id = R.id.next_button;
      ImageView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.previous_button;
      ImageView previousButton = ViewBindings.findChildViewById(rootView, id);
      if (previousButton == null) {
        break missingId;
      }

      id = R.id.search_action_button;
      FloatingActionButton searchActionButton = ViewBindings.findChildViewById(rootView, id);
      if (searchActionButton == null) {
        break missingId;
      }

      id = R.id.search_bar_close_button;
      ImageView searchBarCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (searchBarCloseButton == null) {
        break missingId;
      }

      // All seven children are non-null here; the cast requires the root to be a FrameLayout.
      return new ComponentSearchFabBinding((FrameLayout) rootView, bottomSheet,
          currentOutOfResultTextView, filterInputField, nextButton, previousButton,
          searchActionButton, searchBarCloseButton);
    }
    // Converts the failed id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
