/*
 * Binds one search suggestion row: it finds the text and icon children by id and uses the root
 * LinearLayout itself for both getRoot and the suggestionLayout field. Lookups run in a fixed
 * order, and the first missing child stops binding with a NullPointerException naming that id.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

/**
 * Generated class from viewBinding to R.layout.search_suggestions_row
 */
public final class SearchSuggestionsRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HPTextView autoCompleteRowText;

  @NonNull
  public final ImageView suggestionIcon;

  /**
   * Same object as rootView; bind assigns it from the root instead of looking it up.
   */
  @NonNull
  public final LinearLayout suggestionLayout;

  private SearchSuggestionsRowBinding(@NonNull LinearLayout rootView,
      @NonNull HPTextView autoCompleteRowText, @NonNull ImageView suggestionIcon,
      @NonNull LinearLayout suggestionLayout) {
    this.rootView = rootView;
    this.autoCompleteRowText = autoCompleteRowText;
    this.suggestionIcon = suggestionIcon;
    this.suggestionLayout = suggestionLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchSuggestionsRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Parent, when non-null, only supplies layout parameters during inflation; attaching happens
   * afterwards through addView, and only when attachToParent is true.
   */
  @NonNull
  public static SearchSuggestionsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_suggestions_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchSuggestionsRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.auto_complete_row_text;
      HPTextView autoCompleteRowText = ViewBindings.findChildViewById(rootView, id);
      if (autoCompleteRowText == null) {
        break missingId;
      }

      id = R.id.suggestion_icon;
      ImageView suggestionIcon = ViewBindings.findChildViewById(rootView, id);
      if (suggestionIcon == null) {
        break missingId;
      }

      // The root is used directly instead of searched for, because the child lookup covers the
      // root's descendants, not the root itself; this field therefore needs no missing-view check.
      LinearLayout suggestionLayout = (LinearLayout) rootView;

      return new SearchSuggestionsRowBinding((LinearLayout) rootView, autoCompleteRowText,
          suggestionIcon, suggestionLayout);
    }
    // Reached only through a break, with id still holding the suggestion lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
