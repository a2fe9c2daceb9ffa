/*
 * Binds the panel_share_view tree: its LinearLayout root and an ImageView share button inside it.
 * inflate creates the tree and passes it to bind, which needs only the share button to be found.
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

public final class PanelShareViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView shareButton;

  @NonNull
  public final LinearLayout weekContent;

  private PanelShareViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView shareButton,
      @NonNull LinearLayout weekContent) {
    this.rootView = rootView;
    this.shareButton = shareButton;
    this.weekContent = weekContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PanelShareViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PanelShareViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the tree; addView below does so on request, and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.panel_share_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PanelShareViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.share_button;
      ImageView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      // weekContent is the root itself, so it is cast rather than looked up. weekContent and
      // getRoot therefore return the same LinearLayout.
      LinearLayout weekContent = (LinearLayout) rootView;

      return new PanelShareViewBinding((LinearLayout) rootView, shareButton, weekContent);
    }
    // Only the share_button lookup can break out, so this message names share_button each time it
    // is reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
