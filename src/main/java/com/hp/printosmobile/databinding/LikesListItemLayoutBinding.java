/*
 * Wraps the likes_list_item_layout layout, whose root is a RelativeLayout, and exposes three child
 * views found by ID plus one field that is the root itself. inflate creates the hierarchy and
 * passes it to bind. bind resolves the children in order, reuses the root for simSuggestionLayout,
 * and either constructs the object or throws an exception naming the missing view.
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

public final class LikesListItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivFlag;

  @NonNull
  public final View separatorView;

  /**
   * This holds the same object as rootView, because bind assigns the root view itself rather than
   * searching for a child.
   */
  @NonNull
  public final RelativeLayout simSuggestionLayout;

  @NonNull
  public final HPTextView tvUsername;

  private LikesListItemLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivFlag,
      @NonNull View separatorView, @NonNull RelativeLayout simSuggestionLayout,
      @NonNull HPTextView tvUsername) {
    this.rootView = rootView;
    this.ivFlag = ivFlag;
    this.separatorView = separatorView;
    this.simSuggestionLayout = simSuggestionLayout;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LikesListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LikesListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only contributes layout params, because attachToRoot is false.
    // Attachment is done afterwards with addView.
    View root = inflater.inflate(R.layout.likes_list_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LikesListItemLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_flag;
      ImageView ivFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivFlag == null) {
        break missingId;
      }

      id = R.id.separator_view;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      // No search happens here, so there is no null check, and id keeps R.id.separator_view until
      // the next lookup assigns R.id.tv_username.
      RelativeLayout simSuggestionLayout = (RelativeLayout) rootView;

      id = R.id.tv_username;
      HPTextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      // The root is cast twice to RelativeLayout, once for rootView and once above for
      // simSuggestionLayout. Both refer to the same view.
      return new LikesListItemLayoutBinding((RelativeLayout) rootView, ivFlag, separatorView,
          simSuggestionLayout, tvUsername);
    }
    // The reported name comes from whichever ID was last assigned before the break. For example, a
    // missing tv_username produces a message ending in id/tv_username.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
