/*
 * Exposes the views of the lfpro_job_ink_cost_card layout, a CardView holding a cost setup section
 * and a cost breakdown with ink, substrate, other and total values, as typed fields. Both inflate
 * overloads create the layout and end in bind, which can also wrap a root inflated elsewhere. bind
 * resolves sixteen child ids one after another and throws a NullPointerException naming the first
 * missing one; costCard is not looked up because it is the CardView root itself. A binding object
 * is created only after every lookup succeeds.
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
import com.hp.printosmobilelib.ui.widgets.ResizeTextView;

public final class LfproJobInkCostCardBinding implements ViewBinding {
  /**
   * Root of the tree returned by getRoot; costCard holds the same reference.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView coinGroupImage;

  /**
   * Alias of the root CardView rather than a nested card, so changes made through it apply to the
   * whole tree getRoot returns.
   */
  @NonNull
  public final CardView costCard;

  @NonNull
  public final ConstraintLayout costDescriptionCard;

  @NonNull
  public final HPTextView costEditButton;

  @NonNull
  public final HPTextView costSetupMsg;

  @NonNull
  public final HPTextView inkCostLabel;

  @NonNull
  public final HPTextView inkCostValue;

  @NonNull
  public final ImageView inkCostWarningIcon;

  @NonNull
  public final HPTextView otherCostLabel;

  @NonNull
  public final HPTextView otherCostValue;

  @NonNull
  public final HPTextView setItUpLabel;

  @NonNull
  public final ConstraintLayout setupCard;

  @NonNull
  public final ImageView setupCardButton;

  @NonNull
  public final HPTextView substrateCostLabel;

  @NonNull
  public final HPTextView substrateCostValue;

  @NonNull
  public final HPTextView totalLabel;

  /**
   * Typed as ResizeTextView, unlike the HPTextView value fields, so a view of another class under
   * total_value_text_view would fail with ClassCastException when bind assigns it.
   */
  @NonNull
  public final ResizeTextView totalValueTextView;

  private LfproJobInkCostCardBinding(@NonNull CardView rootView, @NonNull ImageView coinGroupImage,
      @NonNull CardView costCard, @NonNull ConstraintLayout costDescriptionCard,
      @NonNull HPTextView costEditButton, @NonNull HPTextView costSetupMsg,
      @NonNull HPTextView inkCostLabel, @NonNull HPTextView inkCostValue,
      @NonNull ImageView inkCostWarningIcon, @NonNull HPTextView otherCostLabel,
      @NonNull HPTextView otherCostValue, @NonNull HPTextView setItUpLabel,
      @NonNull ConstraintLayout setupCard, @NonNull ImageView setupCardButton,
      @NonNull HPTextView substrateCostLabel, @NonNull HPTextView substrateCostValue,
      @NonNull HPTextView totalLabel, @NonNull ResizeTextView totalValueTextView) {
    this.rootView = rootView;
    this.coinGroupImage = coinGroupImage;
    this.costCard = costCard;
    this.costDescriptionCard = costDescriptionCard;
    this.costEditButton = costEditButton;
    this.costSetupMsg = costSetupMsg;
    this.inkCostLabel = inkCostLabel;
    this.inkCostValue = inkCostValue;
    this.inkCostWarningIcon = inkCostWarningIcon;
    this.otherCostLabel = otherCostLabel;
    this.otherCostValue = otherCostValue;
    this.setItUpLabel = setItUpLabel;
    this.setupCard = setupCard;
    this.setupCardButton = setupCardButton;
    this.substrateCostLabel = substrateCostLabel;
    this.substrateCostValue = substrateCostValue;
    this.totalLabel = totalLabel;
    this.totalValueTextView = totalValueTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes get no container params until it is
   * added somewhere.
   */
  @NonNull
  public static LfproJobInkCostCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LfproJobInkCostCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so the layout root, not parent, reaches bind; addView
    // attaches afterwards and throws NullPointerException when attachToParent is true and parent
    // is null.
    View root = inflater.inflate(R.layout.lfpro_job_ink_cost_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a new binding over the given root on each call; it only reads the tree by id and does
   * not cache or change the views.
   */
  @NonNull
  public static LfproJobInkCostCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // With sixteen lookups, a layout lacking both cost_setup_msg and total_label reports only
    // cost_setup_msg, since the block is left at the first failure and later ids are not checked.
    missingId: {
      id = R.id.coin_group_image;
      ImageView coinGroupImage = ViewBindings.findChildViewById(rootView, id);
      if (coinGroupImage == null) {
        break missingId;
      }

      // Taking the root instead of a child means no lookup can fail here; a root that is not a
      // CardView throws ClassCastException instead.
      CardView costCard = (CardView) rootView;

      id = R.id.cost_description_card;
      ConstraintLayout costDescriptionCard = ViewBindings.findChildViewById(rootView, id);
      if (costDescriptionCard == null) {
        break missingId;
      }

      id = R.id.cost_edit_button;
      HPTextView costEditButton = ViewBindings.findChildViewById(rootView, id);
      if (costEditButton == null) {
        break missingId;
      }

      id = R.id.cost_setup_msg;
      HPTextView costSetupMsg = ViewBindings.findChildViewById(rootView, id);
      if (costSetupMsg == null) {
        break missingId;
      }

      id = R.id.ink_cost_label;
      HPTextView inkCostLabel = ViewBindings.findChildViewById(rootView, id);
      if (inkCostLabel == null) {
        break missingId;
      }

      id = R.id.ink_cost_value;
      HPTextView inkCostValue = ViewBindings.findChildViewById(rootView, id);
      if (inkCostValue == null) {
        break missingId;
      }

      id = R.id.ink_cost_warning_icon;
      ImageView inkCostWarningIcon = ViewBindings.findChildViewById(rootView, id);
      if (inkCostWarningIcon == null) {
        break missingId;
      }

      id = R.id.other_cost_label;
      HPTextView otherCostLabel = ViewBindings.findChildViewById(rootView, id);
      if (otherCostLabel == null) {
        break missingId;
      }

      id = R.id.other_cost_value;
      HPTextView otherCostValue = ViewBindings.findChildViewById(rootView, id);
      if (otherCostValue == null) {
        break missingId;
      }

      id = R.id.set_it_up_label;
      HPTextView setItUpLabel = ViewBindings.findChildViewById(rootView, id);
      if (setItUpLabel == null) {
        break missingId;
      }

      id = R.id.setup_card;
      ConstraintLayout setupCard = ViewBindings.findChildViewById(rootView, id);
      if (setupCard == null) {
        break missingId;
      }

      id = R.id.setup_card_button;
      ImageView setupCardButton = ViewBindings.findChildViewById(rootView, id);
      if (setupCardButton == null) {
        break missingId;
      }

      id = R.id.substrate_cost_label;
      HPTextView substrateCostLabel = ViewBindings.findChildViewById(rootView, id);
      if (substrateCostLabel == null) {
        break missingId;
      }

      id = R.id.substrate_cost_value;
      HPTextView substrateCostValue = ViewBindings.findChildViewById(rootView, id);
      if (substrateCostValue == null) {
        break missingId;
      }

      id = R.id.total_label;
      HPTextView totalLabel = ViewBindings.findChildViewById(rootView, id);
      if (totalLabel == null) {
        break missingId;
      }

      id = R.id.total_value_text_view;
      ResizeTextView totalValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalValueTextView == null) {
        break missingId;
      }

      // The constructor receives the root twice, as rootView and as costCard, matching the alias
      // set up above.
      return new LfproJobInkCostCardBinding((CardView) rootView, coinGroupImage, costCard,
          costDescriptionCard, costEditButton, costSetupMsg, inkCostLabel, inkCostValue,
          inkCostWarningIcon, otherCostLabel, otherCostValue, setItUpLabel, setupCard,
          setupCardButton, substrateCostLabel, substrateCostValue, totalLabel, totalValueTextView);
    }
    // getResourceName maps the id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
