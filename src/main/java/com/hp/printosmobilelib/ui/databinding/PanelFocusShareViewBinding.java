/*
 * Binds the panel_focus_share_view tree: a LinearLayout root holding an ImageView, two
 * LinearLayout footer areas and two HPTextView labels. Views come either from inflate, which
 * creates the tree and hands it to bind, or from bind on a tree inflated elsewhere. bind resolves
 * the five children in a fixed order. Any missing one ends the search with a NullPointerException
 * that names it.
 */
package com.hp.printosmobilelib.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobilelib.ui.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class PanelFocusShareViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout llFooterPanelDiscussion;

  @NonNull
  public final LinearLayout llFooterPanelShare;

  @NonNull
  public final HPTextView tvPanelFooterPostToFocus;

  @NonNull
  public final HPTextView tvPanelFooterShareExternal;

  /**
   * The constructor is private, so every instance passes through the null checks in bind.
   */
  private PanelFocusShareViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
      @NonNull LinearLayout llFooterPanelDiscussion, @NonNull LinearLayout llFooterPanelShare,
      @NonNull HPTextView tvPanelFooterPostToFocus,
      @NonNull HPTextView tvPanelFooterShareExternal) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.llFooterPanelDiscussion = llFooterPanelDiscussion;
    this.llFooterPanelShare = llFooterPanelShare;
    this.tvPanelFooterPostToFocus = tvPanelFooterPostToFocus;
    this.tvPanelFooterShareExternal = tvPanelFooterShareExternal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PanelFocusShareViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PanelFocusShareViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the tree, though parent still shapes the
    // root's layout params. When attachToParent is true, the addView below runs and parent must be
    // non-null.
    View root = inflater.inflate(R.layout.panel_focus_share_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PanelFocusShareViewBinding bind(@NonNull View rootView) {
    int id;
    // If imageView is present but ll_footer_panel_discussion is missing, the second lookup breaks
    // out with id equal to R.id.ll_footer_panel_discussion. The three later lookups then never
    // run.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.ll_footer_panel_discussion;
      LinearLayout llFooterPanelDiscussion = ViewBindings.findChildViewById(rootView, id);
      if (llFooterPanelDiscussion == null) {
        break missingId;
      }

      id = R.id.ll_footer_panel_share;
      LinearLayout llFooterPanelShare = ViewBindings.findChildViewById(rootView, id);
      if (llFooterPanelShare == null) {
        break missingId;
      }

      id = R.id.tv_panel_footer_post_to_focus;
      HPTextView tvPanelFooterPostToFocus = ViewBindings.findChildViewById(rootView, id);
      if (tvPanelFooterPostToFocus == null) {
        break missingId;
      }

      id = R.id.tv_panel_footer_share_external;
      HPTextView tvPanelFooterShareExternal = ViewBindings.findChildViewById(rootView, id);
      if (tvPanelFooterShareExternal == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new PanelFocusShareViewBinding((LinearLayout) rootView, imageView,
          llFooterPanelDiscussion, llFooterPanelShare, tvPanelFooterPostToFocus,
          tvPanelFooterShareExternal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
