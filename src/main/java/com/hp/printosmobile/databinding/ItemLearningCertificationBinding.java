/*
 * Binds the item_learning_certification layout, a CardView that holds six required children: three
 * text views, an icon, a separator view and a FlexboxLayout footer. Both inflate overloads route
 * into bind. bind resolves the children by id one by one and builds the binding only when all six
 * are present; otherwise it throws a NullPointerException naming the first missing id. The fields
 * are final and assigned once in the private constructor, so a binding stays tied to the one root
 * it was built from.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class ItemLearningCertificationBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final HPTextView certificationCode;

  @NonNull
  public final ImageView certificationIcon;

  @NonNull
  public final HPTextView certificationName;

  @NonNull
  public final HPTextView expirationLabel;

  /**
   * A FlexboxLayout from the Flexbox library. It is bound as a plain child and is not configured
   * here.
   */
  @NonNull
  public final FlexboxLayout footer;

  @NonNull
  public final View separator;

  private ItemLearningCertificationBinding(@NonNull CardView rootView,
      @NonNull HPTextView certificationCode, @NonNull ImageView certificationIcon,
      @NonNull HPTextView certificationName, @NonNull HPTextView expirationLabel,
      @NonNull FlexboxLayout footer, @NonNull View separator) {
    this.rootView = rootView;
    this.certificationCode = certificationCode;
    this.certificationIcon = certificationIcon;
    this.certificationName = certificationName;
    this.expirationLabel = expirationLabel;
    this.footer = footer;
    this.separator = separator;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLearningCertificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attachment; the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLearningCertificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the inflater returns the new root rather than the parent,
    // which is the view bind expects. Attachment, if asked for, happens on the next lines and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_learning_certification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLearningCertificationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.certification_code;
      HPTextView certificationCode = ViewBindings.findChildViewById(rootView, id);
      if (certificationCode == null) {
        break missingId;
      }

      id = R.id.certification_icon;
      ImageView certificationIcon = ViewBindings.findChildViewById(rootView, id);
      if (certificationIcon == null) {
        break missingId;
      }

      id = R.id.certification_name;
      HPTextView certificationName = ViewBindings.findChildViewById(rootView, id);
      if (certificationName == null) {
        break missingId;
      }

      id = R.id.expiration_label;
      HPTextView expirationLabel = ViewBindings.findChildViewById(rootView, id);
      if (expirationLabel == null) {
        break missingId;
      }

      // Other item layouts also use the id footer. That causes no clash, because the search is
      // limited to views below this root.
      id = R.id.footer;
      FlexboxLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // rootView is cast, not searched for. A root that is not a CardView fails here with
      // ClassCastException rather than with the missing-view message.
      return new ItemLearningCertificationBinding((CardView) rootView, certificationCode,
          certificationIcon, certificationName, expirationLabel, footer, separator);
    }
    // id still holds the value of the lookup that broke out, so the message names exactly that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
