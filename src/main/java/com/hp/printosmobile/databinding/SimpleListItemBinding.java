/*
 * Binds the simple_list_item layout, whose LinearLayout root is exposed both through getRoot and
 * as itemview. inflate creates the tree and delegates to bind. bind requires imageView and
 * textView children and throws a NullPointerException naming the first one it cannot find.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class SimpleListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView imageView;

  /**
   * Same instance as rootView, taken from the root by a cast in bind.
   */
  @NonNull
  public final LinearLayout itemview;

  @NonNull
  public final HPTextView textView;

  private SimpleListItemBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView imageView,
      @NonNull LinearLayout itemview, @NonNull HPTextView textView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.itemview = itemview;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is left
   * unattached.
   */
  @NonNull
  public static SimpleListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.simple_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleListItemBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.imageView;
      CircleImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, before textView is
      // looked up.
      LinearLayout itemview = (LinearLayout) rootView;

      id = R.id.textView;
      HPTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new SimpleListItemBinding((LinearLayout) rootView, imageView, itemview, textView);
    }
    // If imageView is present but textView is not, id is R.id.textView at this point and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
