/*
 * Wraps the contact_hp_fragment layout, whose root FrameLayout is itself the content frame, so
 * binding needs no child lookups. The two inflate overloads end in bind, which casts the root once
 * and stores it in both fields.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hp.printosmobile.R;

public final class ContactHpFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout contactHpContentFrame;

  private ContactHpFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout contactHpContentFrame) {
    this.rootView = rootView;
    this.contactHpContentFrame = contactHpContentFrame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactHpFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactHpFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.contact_hp_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactHpFragmentBinding bind(@NonNull View rootView) {
    // With no child lookup to fail, this null check is the only way bind reports a bad argument,
    // and the message is the parameter name rather than a resource name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The content frame is the root view itself, so this field and getRoot() return the same
    // object; the cast throws ClassCastException if the root is not a FrameLayout.
    FrameLayout contactHpContentFrame = (FrameLayout) rootView;

    return new ContactHpFragmentBinding((FrameLayout) rootView, contactHpContentFrame);
  }
}
