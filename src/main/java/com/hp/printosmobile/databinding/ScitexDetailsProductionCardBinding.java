/*
 * Inflates or wraps the production card layout, looks up each named child view once, and exposes
 * the results as final fields so callers need no further findViewById calls. Both inflate
 * overloads build the view tree and then hand it to bind, which is also the entry point when the
 * view tree already exists. bind either returns an instance with every field filled or throws, so
 * any field a caller reads is non-null. The card root is held twice: once as the private root
 * returned by getRoot and once as the public production-data card field.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class ScitexDetailsProductionCardBinding implements ViewBinding {
  /**
   * Outermost view of the layout; after bind this is the same object as cvProductionData, because
   * both come from casting the root.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout clContentContainer;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final CardView cvProductionData;

  @NonNull
  public final ImageView ivConsumed;

  @NonNull
  public final ImageView ivCurrentlyPrinting;

  @NonNull
  public final ImageView ivHeaderLine;

  @NonNull
  public final ImageView ivSpeed;

  @NonNull
  public final HPTextView tvConsumedLabel;

  @NonNull
  public final HPTextView tvConsumedValue;

  @NonNull
  public final HPTextView tvCurrentlyPrinting;

  @NonNull
  public final HPTextView tvNoInformation;

  @NonNull
  public final HPTextView tvSheetsPerHour;

  @NonNull
  public final HPTextView tvSquareMeterPerHour;

  @NonNull
  public final HPTextView tvTitle;

  /**
   * Private so that instances come only from bind, which has already checked every view for null
   * before calling this.
   */
  private ScitexDetailsProductionCardBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout clContentContainer, @NonNull ConstraintLayout clMain,
      @NonNull CardView cvProductionData, @NonNull ImageView ivConsumed,
      @NonNull ImageView ivCurrentlyPrinting, @NonNull ImageView ivHeaderLine,
      @NonNull ImageView ivSpeed, @NonNull HPTextView tvConsumedLabel,
      @NonNull HPTextView tvConsumedValue, @NonNull HPTextView tvCurrentlyPrinting,
      @NonNull HPTextView tvNoInformation, @NonNull HPTextView tvSheetsPerHour,
      @NonNull HPTextView tvSquareMeterPerHour, @NonNull HPTextView tvTitle) {
    this.rootView = rootView;
    this.clContentContainer = clContentContainer;
    this.clMain = clMain;
    this.cvProductionData = cvProductionData;
    this.ivConsumed = ivConsumed;
    this.ivCurrentlyPrinting = ivCurrentlyPrinting;
    this.ivHeaderLine = ivHeaderLine;
    this.ivSpeed = ivSpeed;
    this.tvConsumedLabel = tvConsumedLabel;
    this.tvConsumedValue = tvConsumedValue;
    this.tvCurrentlyPrinting = tvCurrentlyPrinting;
    this.tvNoInformation = tvNoInformation;
    this.tvSheetsPerHour = tvSheetsPerHour;
    this.tvSquareMeterPerHour = tvSquareMeterPerHour;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ScitexDetailsProductionCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left unattached, so
    // the caller must add getRoot() to a view group itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScitexDetailsProductionCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. Passing parent only lets it build layout params
    // suited to that container. Attaching by hand below keeps the returned view as the card
    // itself, not the parent that LayoutInflater returns when it attaches.
    View root = inflater.inflate(R.layout.scitex_details_production_card, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so a parent must be supplied in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScitexDetailsProductionCardBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it still names the view that was not found.
      id = R.id.cl_content_container;
      // The lookup searches below the root. Its result type comes from the declared local, so a
      // view of another class under this id fails with ClassCastException rather than giving null.
      ConstraintLayout clContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContentContainer == null) {
        break missingId;
      }

      id = R.id.cl_main;
      ConstraintLayout clMain = ViewBindings.findChildViewById(rootView, id);
      if (clMain == null) {
        break missingId;
      }

      // The root is this card, so it is taken by casting instead of a child lookup. A root that is
      // not a CardView throws ClassCastException here, after the two container lookups above.
      CardView cvProductionData = (CardView) rootView;

      id = R.id.iv_consumed;
      ImageView ivConsumed = ViewBindings.findChildViewById(rootView, id);
      if (ivConsumed == null) {
        break missingId;
      }

      id = R.id.iv_currently_printing;
      ImageView ivCurrentlyPrinting = ViewBindings.findChildViewById(rootView, id);
      if (ivCurrentlyPrinting == null) {
        break missingId;
      }

      id = R.id.iv_header_line;
      ImageView ivHeaderLine = ViewBindings.findChildViewById(rootView, id);
      if (ivHeaderLine == null) {
        break missingId;
      }

      id = R.id.iv_speed;
      ImageView ivSpeed = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeed == null) {
        break missingId;
      }

      id = R.id.tv_consumed_label;
      HPTextView tvConsumedLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvConsumedLabel == null) {
        break missingId;
      }

      id = R.id.tv_consumed_value;
      HPTextView tvConsumedValue = ViewBindings.findChildViewById(rootView, id);
      if (tvConsumedValue == null) {
        break missingId;
      }

      id = R.id.tv_currently_printing;
      HPTextView tvCurrentlyPrinting = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentlyPrinting == null) {
        break missingId;
      }

      id = R.id.tv_no_information;
      HPTextView tvNoInformation = ViewBindings.findChildViewById(rootView, id);
      if (tvNoInformation == null) {
        break missingId;
      }

      id = R.id.tv_sheets_per_hour;
      HPTextView tvSheetsPerHour = ViewBindings.findChildViewById(rootView, id);
      if (tvSheetsPerHour == null) {
        break missingId;
      }

      id = R.id.tv_square_meter_per_hour;
      HPTextView tvSquareMeterPerHour = ViewBindings.findChildViewById(rootView, id);
      if (tvSquareMeterPerHour == null) {
        break missingId;
      }

      id = R.id.tv_title;
      HPTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast again for the private field, which leaves getRoot() and cvProductionData
      // pointing at one object.
      return new ScitexDetailsProductionCardBinding((CardView) rootView, clContentContainer, clMain,
          cvProductionData, ivConsumed, ivCurrentlyPrinting, ivHeaderLine, ivSpeed, tvConsumedLabel,
          tvConsumedValue, tvCurrentlyPrinting, tvNoInformation, tvSheetsPerHour,
          tvSquareMeterPerHour, tvTitle);
    }
    // Reached only by a break. getResourceName turns the int id into its full resource name; for
    // example, a layout missing the title text would report a name ending in id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    // No partly filled binding ever escapes. One absent view aborts the whole bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
