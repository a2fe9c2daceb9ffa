/*
 * Binds the kz_item_card layout, which has a LinearLayout root, to typed fields so a card can be
 * filled without repeated id lookups. The inflate overloads create the tree and pass it to bind.
 * bind resolves six children by id, reuses the root itself as panelContent, and throws a
 * NullPointerException naming the first child not found. Once built, the binding only holds these
 * references.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.modules.insights.kz.actions.KZActionsCell;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class KzItemCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HPTextView descriptionTv;

  @NonNull
  public final ConstraintLayout infoLl;

  @NonNull
  public final KZActionsCell kzActionsCell;

  @NonNull
  public final LinearLayout kzDescription;

  @NonNull
  public final ImageView kzItemImage;

  /**
   * Same object as the root view: bind assigns the cast root here rather than looking it up.
   */
  @NonNull
  public final LinearLayout panelContent;

  @NonNull
  public final HPTextView titleTv;

  private KzItemCardBinding(@NonNull LinearLayout rootView, @NonNull HPTextView descriptionTv,
      @NonNull ConstraintLayout infoLl, @NonNull KZActionsCell kzActionsCell,
      @NonNull LinearLayout kzDescription, @NonNull ImageView kzItemImage,
      @NonNull LinearLayout panelContent, @NonNull HPTextView titleTv) {
    this.rootView = rootView;
    this.descriptionTv = descriptionTv;
    this.infoLl = infoLl;
    this.kzActionsCell = kzActionsCell;
    this.kzDescription = kzDescription;
    this.kzItemImage = kzItemImage;
    this.panelContent = panelContent;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KzItemCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KzItemCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false in this call, so a given parent only shapes the root's layout params.
    // addView below does the attaching and fails on a null parent.
    View root = inflater.inflate(R.layout.kz_item_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KzItemCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is reassigned before every lookup, so a break leaves the last id tried, the missing one,
    // for the error message.
    missingId: {
      id = R.id.description_tv;
      HPTextView descriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTv == null) {
        break missingId;
      }

      id = R.id.info_ll;
      ConstraintLayout infoLl = ViewBindings.findChildViewById(rootView, id);
      if (infoLl == null) {
        break missingId;
      }

      id = R.id.kz_actions_cell;
      KZActionsCell kzActionsCell = ViewBindings.findChildViewById(rootView, id);
      if (kzActionsCell == null) {
        break missingId;
      }

      id = R.id.kz_description;
      LinearLayout kzDescription = ViewBindings.findChildViewById(rootView, id);
      if (kzDescription == null) {
        break missingId;
      }

      id = R.id.kz_item_image;
      ImageView kzItemImage = ViewBindings.findChildViewById(rootView, id);
      if (kzItemImage == null) {
        break missingId;
      }

      // There is no lookup for panelContent because the root itself fills that role. A root that
      // is not a LinearLayout therefore throws ClassCastException here, after the first five
      // children were found.
      LinearLayout panelContent = (LinearLayout) rootView;

      id = R.id.title_tv;
      HPTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new KzItemCardBinding((LinearLayout) rootView, descriptionTv, infoLl, kzActionsCell,
          kzDescription, kzItemImage, panelContent, titleTv);
    }
    // Example: if only title_tv is absent, id still holds R.id.title_tv and the message ends with
    // that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
