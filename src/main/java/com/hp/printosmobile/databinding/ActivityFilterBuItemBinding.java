/*
 * Binds the card layout for one bu item: an icon, a linear layout and a text name inside a root
 * card view. inflate builds the tree from activity_filter_bu_item and hands it to bind. bind
 * locates the three children by id and throws a NullPointerException naming the first one that is
 * absent. The cardView field is the root itself, so it and getRoot() return the same object.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class ActivityFilterBuItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView buIcon;

  @NonNull
  public final LinearLayout buLayout;

  @NonNull
  public final HPTextView buName;

  @NonNull
  public final CardView cardView;

  private ActivityFilterBuItemBinding(@NonNull CardView rootView, @NonNull ImageView buIcon,
      @NonNull LinearLayout buLayout, @NonNull HPTextView buName, @NonNull CardView cardView) {
    this.rootView = rootView;
    this.buIcon = buIcon;
    this.buLayout = buLayout;
    this.buName = buName;
    this.cardView = cardView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFilterBuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFilterBuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent only supplies layout params. Adding the view here keeps the
    // root, not the parent, as the view that bind receives.
    View root = inflater.inflate(R.layout.activity_filter_bu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFilterBuItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is not found.
    int id;
    missingId: {
      id = R.id.bu_icon;
      ImageView buIcon = ViewBindings.findChildViewById(rootView, id);
      if (buIcon == null) {
        break missingId;
      }

      id = R.id.bu_layout;
      LinearLayout buLayout = ViewBindings.findChildViewById(rootView, id);
      if (buLayout == null) {
        break missingId;
      }

      id = R.id.bu_name;
      HPTextView buName = ViewBindings.findChildViewById(rootView, id);
      if (buName == null) {
        break missingId;
      }

      // The card is the layout root, and findChildViewById searches only the root's descendants,
      // so the root is taken by cast rather than looked up. A root that is not a CardView throws
      // ClassCastException here.
      CardView cardView = (CardView) rootView;

      return new ActivityFilterBuItemBinding((CardView) rootView, buIcon, buLayout, buName,
          cardView);
    }
    // Reached only through a break. For example, if the icon was found but bu_layout was not, id
    // still holds R.id.bu_layout and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
