/*
 * Wraps the likes_list_popup layout and exposes a RelativeLayout root, a close image, a
 * RecyclerView, a separator view and a title text view. contentLayout is not a separate child:
 * bind sets it to the root itself. As in the other bindings, inflate leads into bind, which
 * resolves each child by ID and constructs the object only when all of them are present.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class LikesListPopupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the same object as rootView, assigned from the root in bind rather than found by ID.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final ImageView icClose;

  /**
   * Only the reference is held here. This class sets no adapter or layout manager on the list.
   */
  @NonNull
  public final RecyclerView likesList;

  @NonNull
  public final View separator;

  @NonNull
  public final HPTextView tvTitle;

  private LikesListPopupBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentLayout, @NonNull ImageView icClose,
      @NonNull RecyclerView likesList, @NonNull View separator, @NonNull HPTextView tvTitle) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.icClose = icClose;
    this.likesList = likesList;
    this.separator = separator;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LikesListPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root receives no container layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LikesListPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so a given parent only shapes the layout params. addView below
    // performs the actual attachment.
    View root = inflater.inflate(R.layout.likes_list_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LikesListPopupBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // This line runs before id is first assigned. The code still compiles because every break
      // below follows an assignment to id, so id is definitely assigned on the error path.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.ic_close;
      ImageView icClose = ViewBindings.findChildViewById(rootView, id);
      if (icClose == null) {
        break missingId;
      }

      id = R.id.likes_list;
      RecyclerView likesList = ViewBindings.findChildViewById(rootView, id);
      if (likesList == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.tv_title;
      HPTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The RelativeLayout cast appears both here and for contentLayout, and both casts act on the
      // same root view.
      return new LikesListPopupBinding((RelativeLayout) rootView, contentLayout, icClose,
          likesList, separator, tvTitle);
    }
    // For example, a popup layout without a separator yields a message ending in id/separator, and
    // the tv_title lookup is never attempted.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
