/*
 * Binds the main layout, a RelativeLayout root with one required ImageView child, and exposes the
 * root both through getRoot and as mainContainerLayout. inflate creates the tree and passes it to
 * bind, which throws naming intercepting_layout if that view is absent.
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

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView interceptingLayout;

  /**
   * The same object as rootView, not a child; bind assigns the root to both.
   */
  @NonNull
  public final RelativeLayout mainContainerLayout;

  private ActivityMainBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView interceptingLayout, @NonNull RelativeLayout mainContainerLayout) {
    this.rootView = rootView;
    this.interceptingLayout = interceptingLayout;
    this.mainContainerLayout = mainContainerLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView runs only when attachToParent is true and throws a
    // NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The only lookup; if it returns null, id still holds R.id.intercepting_layout and the
      // method throws naming it.
      id = R.id.intercepting_layout;
      ImageView interceptingLayout = ViewBindings.findChildViewById(rootView, id);
      if (interceptingLayout == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException once the
      // lookup has succeeded.
      RelativeLayout mainContainerLayout = (RelativeLayout) rootView;

      return new ActivityMainBinding((RelativeLayout) rootView, interceptingLayout,
          mainContainerLayout);
    }
    // Reached only by the break above, so the message always names intercepting_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
