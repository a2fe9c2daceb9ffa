/*
 * Gives typed access to the views of the beat_coin_popup layout, whose root is a RelativeLayout.
 * The inflate methods build the tree and pass the root to bind. bind finds five required children
 * and returns a binding whose final fields stay fixed for that tree. A missing child makes bind
 * throw a NullPointerException naming its ID.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class BeatCoinPopupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HPTextView cancelButton;

  @NonNull
  public final HPTextView collectButton;

  /**
   * A plain TextView, unlike the four HPTextView fields, so the view with this ID needs only to be
   * some TextView.
   */
  @NonNull
  public final TextView expiryTextView;

  @NonNull
  public final HPTextView msgView;

  @NonNull
  public final HPTextView title;

  /**
   * Private, so bindings are only made by bind after every child is checked.
   */
  private BeatCoinPopupBinding(@NonNull RelativeLayout rootView, @NonNull HPTextView cancelButton,
      @NonNull HPTextView collectButton, @NonNull TextView expiryTextView,
      @NonNull HPTextView msgView, @NonNull HPTextView title) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.collectButton = collectButton;
    this.expiryTextView = expiryTextView;
    this.msgView = msgView;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BeatCoinPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BeatCoinPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root. The parent is used only for
    // layout parameters, and attaching happens separately.
    View root = inflater.inflate(R.layout.beat_coin_popup, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BeatCoinPopupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order cancel_button, collect_button, expiry_text_view, msg_view, title.
    // The first one that returns null ends the block with id still set to its ID.
    missingId: {
      id = R.id.cancel_button;
      HPTextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.collect_button;
      HPTextView collectButton = ViewBindings.findChildViewById(rootView, id);
      if (collectButton == null) {
        break missingId;
      }

      id = R.id.expiry_text_view;
      TextView expiryTextView = ViewBindings.findChildViewById(rootView, id);
      if (expiryTextView == null) {
        break missingId;
      }

      id = R.id.msg_view;
      HPTextView msgView = ViewBindings.findChildViewById(rootView, id);
      if (msgView == null) {
        break missingId;
      }

      id = R.id.title;
      HPTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout here, after all five lookups have succeeded.
      return new BeatCoinPopupBinding((RelativeLayout) rootView, cancelButton, collectButton,
          expiryTextView, msgView, title);
    }
    // Builds the exception message from the readable resource name of the first missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
