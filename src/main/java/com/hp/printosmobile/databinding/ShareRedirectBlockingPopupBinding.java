/*
 * Binds the share-redirect blocking popup: the RelativeLayout root plus one descriptive text view,
 * which bind finds by id and which both inflate overloads reach after inflating.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

/**
 * Generated class from viewBinding to R.layout.share_redirect_blocking_popup
 */
public final class ShareRedirectBlockingPopupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HPTextView descriptiveTextView;

  private ShareRedirectBlockingPopupBinding(@NonNull RelativeLayout rootView,
      @NonNull HPTextView descriptiveTextView) {
    this.rootView = rootView;
    this.descriptiveTextView = descriptiveTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareRedirectBlockingPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so the popup root, not parent, is returned; parent, if any,
   * supplies layout parameters, and addView attaches the root only when attachToParent is true.
   */
  @NonNull
  public static ShareRedirectBlockingPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.share_redirect_blocking_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareRedirectBlockingPopupBinding bind(@NonNull View rootView) {
    // With a single required child there is no labeled block: a failed lookup throws right away,
    // naming descriptive_text_view by its full resource name.
    int id = R.id.descriptive_text_view;
    HPTextView descriptiveTextView = ViewBindings.findChildViewById(rootView, id);
    if (descriptiveTextView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast throws ClassCastException if rootView is not a RelativeLayout.
    return new ShareRedirectBlockingPopupBinding((RelativeLayout) rootView, descriptiveTextView);
  }
}
