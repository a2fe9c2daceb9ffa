/*
 * Binds the sim_search_item_suggestion_layout layout: inflate builds the tree, and bind finds its
 * two required children by id and wraps them with the root. The root itself doubles as
 * simSuggestionLayout. A missing child gives a NullPointerException naming its id, while a root
 * that is not a RelativeLayout fails on a cast.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class SimSearchItemSuggestionLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  /**
   * Same object as rootView; bind assigns it from the root, not from an id lookup.
   */
  @NonNull
  public final RelativeLayout simSuggestionLayout;

  @NonNull
  public final HPTextView suggestionTitle;

  private SimSearchItemSuggestionLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivArrow, @NonNull RelativeLayout simSuggestionLayout,
      @NonNull HPTextView suggestionTitle) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.simSuggestionLayout = simSuggestionLayout;
    this.suggestionTitle = suggestionTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimSearchItemSuggestionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attaching forced off so bind runs on the new root, then adds it to parent when
   * asked; parent must be non-null in that case.
   */
  @NonNull
  public static SimSearchItemSuggestionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sim_search_item_suggestion_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimSearchItemSuggestionLayoutBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      // Sits between the two lookups because the cast needs no id; id keeps iv_arrow's value until
      // the next assignment.
      RelativeLayout simSuggestionLayout = (RelativeLayout) rootView;

      id = R.id.suggestion_title;
      HPTextView suggestionTitle = ViewBindings.findChildViewById(rootView, id);
      if (suggestionTitle == null) {
        break missingId;
      }

      return new SimSearchItemSuggestionLayoutBinding((RelativeLayout) rootView, ivArrow,
          simSuggestionLayout, suggestionTitle);
    }
    // Resolves the id of the lookup that failed into its resource name for the message. For
    // example, it names suggestion_title when iv_arrow was found but suggestion_title was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
