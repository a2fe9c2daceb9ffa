/*
 * Binds the fragment_language_item row, a LinearLayout holding an ImageView and a text view, and
 * exposes both as final fields. inflate creates the tree and passes it to bind. bind checks
 * checked_image and then language_name_text_view, and it constructs the binding only when both are
 * found.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class FragmentLanguageItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView checkedImage;

  @NonNull
  public final HPTextView languageNameTextView;

  private FragmentLanguageItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView checkedImage, @NonNull HPTextView languageNameTextView) {
    this.rootView = rootView;
    this.checkedImage = checkedImage;
    this.languageNameTextView = languageNameTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLanguageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done with addView after inflation, so parent must be non-null when attachToParent
   * is true.
   */
  @NonNull
  public static FragmentLanguageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_language_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLanguageItemBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.checked_image;
      ImageView checkedImage = ViewBindings.findChildViewById(rootView, id);
      if (checkedImage == null) {
        break missingId;
      }

      id = R.id.language_name_text_view;
      HPTextView languageNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (languageNameTextView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new FragmentLanguageItemBinding((LinearLayout) rootView, checkedImage,
          languageNameTextView);
    }
    // If both children are missing, checked_image is reported, because the first break skips the
    // second lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
