/*
 * Binds the ink_container layout, a FrameLayout root holding the pieces of one ink tile. These are
 * a card view; colour, gradient and pattern layers; inner and outer borders; status, locked and
 * checking icons; and a ConstraintLayout Group. inflate creates the tree and calls bind, which
 * looks up eleven children by id in a fixed order and throws on the first absent one. Because
 * every lookup must succeed, a returned binding has no null fields. InkItemBinding holds two of
 * these bindings.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;

public final class InkContainerBinding implements ViewBinding {
  /**
   * The layout's top-level FrameLayout, returned by getRoot. It is a different object from the
   * icon child, even though both are FrameLayouts.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout checkingIcon;

  @NonNull
  public final FrameLayout icon;

  @NonNull
  public final CardView inkCardView;

  @NonNull
  public final View inkColor;

  @NonNull
  public final View inkGradient;

  /**
   * A ConstraintLayout Group holds references to other views rather than containing them, and is
   * used to change their visibility together.
   */
  @NonNull
  public final Group inkLevelGroup;

  @NonNull
  public final View inkPattern;

  @NonNull
  public final View innerBorder;

  @NonNull
  public final ImageView innerStatusIcon;

  @NonNull
  public final ImageView lockedIcon;

  @NonNull
  public final View outerBorder;

  private InkContainerBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout checkingIcon, @NonNull FrameLayout icon,
      @NonNull CardView inkCardView, @NonNull View inkColor, @NonNull View inkGradient,
      @NonNull Group inkLevelGroup, @NonNull View inkPattern, @NonNull View innerBorder,
      @NonNull ImageView innerStatusIcon, @NonNull ImageView lockedIcon,
      @NonNull View outerBorder) {
    this.rootView = rootView;
    this.checkingIcon = checkingIcon;
    this.icon = icon;
    this.inkCardView = inkCardView;
    this.inkColor = inkColor;
    this.inkGradient = inkGradient;
    this.inkLevelGroup = inkLevelGroup;
    this.inkPattern = inkPattern;
    this.innerBorder = innerBorder;
    this.innerStatusIcon = innerStatusIcon;
    this.lockedIcon = lockedIcon;
    this.outerBorder = outerBorder;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InkContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InkContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. The view is added to it below, only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.ink_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InkContainerBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id, which is reported below.
    int id;
    // The lookup order is checking_icon, icon, ink_card_view, ink_color, ink_gradient,
    // ink_level_group, ink_pattern, inner_border, inner_status_icon, locked_icon, outer_border. If
    // ink_color and locked_icon are both missing, only ink_color is reported.
    missingId: {
      id = R.id.checking_icon;
      ConstraintLayout checkingIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkingIcon == null) {
        break missingId;
      }

      id = R.id.icon;
      FrameLayout icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.ink_card_view;
      CardView inkCardView = ViewBindings.findChildViewById(rootView, id);
      if (inkCardView == null) {
        break missingId;
      }

      id = R.id.ink_color;
      // inkColor, inkGradient, inkPattern, innerBorder and outerBorder are typed as plain View, so
      // any widget under these ids is accepted.
      View inkColor = ViewBindings.findChildViewById(rootView, id);
      if (inkColor == null) {
        break missingId;
      }

      id = R.id.ink_gradient;
      View inkGradient = ViewBindings.findChildViewById(rootView, id);
      if (inkGradient == null) {
        break missingId;
      }

      id = R.id.ink_level_group;
      Group inkLevelGroup = ViewBindings.findChildViewById(rootView, id);
      if (inkLevelGroup == null) {
        break missingId;
      }

      id = R.id.ink_pattern;
      View inkPattern = ViewBindings.findChildViewById(rootView, id);
      if (inkPattern == null) {
        break missingId;
      }

      id = R.id.inner_border;
      View innerBorder = ViewBindings.findChildViewById(rootView, id);
      if (innerBorder == null) {
        break missingId;
      }

      id = R.id.inner_status_icon;
      ImageView innerStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (innerStatusIcon == null) {
        break missingId;
      }

      id = R.id.locked_icon;
      ImageView lockedIcon = ViewBindings.findChildViewById(rootView, id);
      if (lockedIcon == null) {
        break missingId;
      }

      id = R.id.outer_border;
      View outerBorder = ViewBindings.findChildViewById(rootView, id);
      if (outerBorder == null) {
        break missingId;
      }

      // Only reached after all eleven lookups are non-null. The root cast throws
      // ClassCastException if the top element is not a FrameLayout.
      return new InkContainerBinding((FrameLayout) rootView, checkingIcon, icon, inkCardView,
          inkColor, inkGradient, inkLevelGroup, inkPattern, innerBorder, innerStatusIcon,
          lockedIcon, outerBorder);
    }
    // id still holds the id of the lookup that failed, and its resource name is put into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
