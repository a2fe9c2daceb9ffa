/*
 * Binds the oee_card_layout layout, whose root is a MaterialCardView, to an icon and a text view.
 * inflate creates the view tree and calls bind. bind casts the root first, then looks up the two
 * children and throws if either is absent. The root is exposed both through getRoot and as
 * oeeBannerView.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class OeeCardLayoutBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Holds the same object as rootView, not a separate child card.
   */
  @NonNull
  public final MaterialCardView oeeBannerView;

  @NonNull
  public final ImageView oeeCardIcon;

  @NonNull
  public final HPTextView oeeCardText;

  private OeeCardLayoutBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView oeeBannerView, @NonNull ImageView oeeCardIcon,
      @NonNull HPTextView oeeCardText) {
    this.rootView = rootView;
    this.oeeBannerView = oeeBannerView;
    this.oeeCardIcon = oeeCardIcon;
    this.oeeCardText = oeeCardText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static OeeCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OeeCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params here; the addView below attaches the root and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.oee_card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OeeCardLayoutBinding bind(@NonNull View rootView) {
    // The root card doubles as the banner view.
    MaterialCardView oeeBannerView = (MaterialCardView) rootView;

    // A missing child view breaks out with its id, which is reported below.
    int id;
    // The root cast above runs before any lookup, so a root that is not a MaterialCardView throws
    // ClassCastException even when children are also missing.
    missingId: {
      id = R.id.oee_card_icon;
      // Checked before oee_card_text, so when both are absent the error names oee_card_icon.
      ImageView oeeCardIcon = ViewBindings.findChildViewById(rootView, id);
      if (oeeCardIcon == null) {
        break missingId;
      }

      id = R.id.oee_card_text;
      HPTextView oeeCardText = ViewBindings.findChildViewById(rootView, id);
      if (oeeCardText == null) {
        break missingId;
      }

      // rootView and oeeBannerView are passed as the same object, which keeps getRoot and the
      // banner field in step.
      return new OeeCardLayoutBinding((MaterialCardView) rootView, oeeBannerView, oeeCardIcon,
          oeeCardText);
    }
    // Only oee_card_icon or oee_card_text can be named here, in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
