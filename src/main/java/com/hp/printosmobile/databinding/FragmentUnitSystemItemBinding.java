/*
 * Binds the unit-system list item layout, a LinearLayout root with a check image and a text view,
 * to typed fields. inflate builds the tree and passes it to bind, which resolves the image first
 * and the text view second. If both are missing, the error therefore names checked_image.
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

public final class FragmentUnitSystemItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView checkedImage;

  @NonNull
  public final HPTextView unitSystemTextView;

  private FragmentUnitSystemItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView checkedImage, @NonNull HPTextView unitSystemTextView) {
    this.rootView = rootView;
    this.checkedImage = checkedImage;
    this.unitSystemTextView = unitSystemTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUnitSystemItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row gets no container layout params and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUnitSystemItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated unattached and added to parent only when attachToParent is true; that
    // case needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_unit_system_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUnitSystemItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any null lookup breaks out to the throw below, with id set to the view that was just
    // searched for.
    missingId: {
      id = R.id.checked_image;
      ImageView checkedImage = ViewBindings.findChildViewById(rootView, id);
      if (checkedImage == null) {
        break missingId;
      }

      id = R.id.unit_system_text_view;
      HPTextView unitSystemTextView = ViewBindings.findChildViewById(rootView, id);
      if (unitSystemTextView == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; a layout with another root type fails here with
      // ClassCastException.
      return new FragmentUnitSystemItemBinding((LinearLayout) rootView, checkedImage,
          unitSystemTextView);
    }
    // getResourceName turns the int id into a readable name, e.g.
    // package:id/unit_system_text_view, so the exception shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
