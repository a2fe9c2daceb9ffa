/*
 * Gives callers typed access to the twenty views of the
 * dialog_notification_destination_subscription layout, so they can reach each view without looking
 * it up again. Both inflate overloads lead to bind, and a caller that already has an inflated root
 * can call bind directly. bind looks up every child by id in a fixed order and creates an instance
 * only when all of them are found; otherwise it throws an exception naming the first missing id.
 * Email, phone and web each get the same five views: a container, an image, a label, a progress
 * bar and an indicator image.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

/**
 * Implementing ViewBinding lets generic code reach the root through getRoot without knowing this
 * class; every field is final and set once, so an instance stays tied to the single view tree it
 * was bound from.
 */
public final class DialogNotificationDestinationSubscriptionBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot; bind casts the view it is given to
   * RelativeLayout, so a root of another type fails with ClassCastException after every child
   * lookup has succeeded.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HPTextView dialogDescriptionMsg;

  @NonNull
  public final HPTextView dialogInstructionMsg;

  @NonNull
  public final HPTextView dialogTitle;

  /**
   * bind fills this from the view whose id is disalog_content, so the field and that layout id
   * have to keep matching.
   */
  @NonNull
  public final ConstraintLayout disalogContent;

  @NonNull
  public final HPTextView doneButton;

  /**
   * This field starts the email group; the phone and web groups that follow use the same five-view
   * pattern in the same order.
   */
  @NonNull
  public final ConstraintLayout emailDestination;

  @NonNull
  public final ImageView emailImage;

  @NonNull
  public final HPTextView emailLabel;

  @NonNull
  public final ProgressBar emailLoading;

  @NonNull
  public final ImageView emailSubscriptionIndicator;

  @NonNull
  public final ConstraintLayout phoneDestination;

  @NonNull
  public final ImageView phoneImage;

  @NonNull
  public final HPTextView phoneLabel;

  @NonNull
  public final ProgressBar phoneLoading;

  @NonNull
  public final ImageView phoneSubscriptionIndicator;

  @NonNull
  public final ConstraintLayout webDestination;

  @NonNull
  public final ImageView webImage;

  @NonNull
  public final HPTextView webLabel;

  @NonNull
  public final ProgressBar webLoading;

  @NonNull
  public final ImageView webSubscriptionIndicator;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * argument for null; the constructor only stores the references.
   */
  private DialogNotificationDestinationSubscriptionBinding(@NonNull RelativeLayout rootView,
      @NonNull HPTextView dialogDescriptionMsg, @NonNull HPTextView dialogInstructionMsg,
      @NonNull HPTextView dialogTitle, @NonNull ConstraintLayout disalogContent,
      @NonNull HPTextView doneButton, @NonNull ConstraintLayout emailDestination,
      @NonNull ImageView emailImage, @NonNull HPTextView emailLabel,
      @NonNull ProgressBar emailLoading, @NonNull ImageView emailSubscriptionIndicator,
      @NonNull ConstraintLayout phoneDestination, @NonNull ImageView phoneImage,
      @NonNull HPTextView phoneLabel, @NonNull ProgressBar phoneLoading,
      @NonNull ImageView phoneSubscriptionIndicator, @NonNull ConstraintLayout webDestination,
      @NonNull ImageView webImage, @NonNull HPTextView webLabel, @NonNull ProgressBar webLoading,
      @NonNull ImageView webSubscriptionIndicator) {
    this.rootView = rootView;
    this.dialogDescriptionMsg = dialogDescriptionMsg;
    this.dialogInstructionMsg = dialogInstructionMsg;
    this.dialogTitle = dialogTitle;
    this.disalogContent = disalogContent;
    this.doneButton = doneButton;
    this.emailDestination = emailDestination;
    this.emailImage = emailImage;
    this.emailLabel = emailLabel;
    this.emailLoading = emailLoading;
    this.emailSubscriptionIndicator = emailSubscriptionIndicator;
    this.phoneDestination = phoneDestination;
    this.phoneImage = phoneImage;
    this.phoneLabel = phoneLabel;
    this.phoneLoading = phoneLoading;
    this.phoneSubscriptionIndicator = phoneSubscriptionIndicator;
    this.webDestination = webDestination;
    this.webImage = webImage;
    this.webLabel = webLabel;
    this.webLoading = webLoading;
    this.webSubscriptionIndicator = webSubscriptionIndicator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root object that was passed to bind, so views added or changed through it
    // show up in the dialog.
    return rootView;
  }

  @NonNull
  public static DialogNotificationDestinationSubscriptionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build the root's layout params from; use
    // the three-argument overload when a parent exists.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNotificationDestinationSubscriptionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the inflater returns the layout root rather than the
    // parent; parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.dialog_notification_destination_subscription, parent, false);
    // parent must not be null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run after any attach, so when a view is missing the exception is thrown with root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static DialogNotificationDestinationSubscriptionBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing and reports its id.
    int id;
    // Each step stores its id before the lookup, so after a break id still names the failed view;
    // for example, if email_label is absent, id is R.id.email_label and the seven views found
    // before it are dropped.
    missingId: {
      id = R.id.dialog_description_msg;
      // A missing id gives null rather than an exception, and the null check below turns that into
      // a break out of the block.
      HPTextView dialogDescriptionMsg = ViewBindings.findChildViewById(rootView, id);
      if (dialogDescriptionMsg == null) {
        break missingId;
      }

      id = R.id.dialog_instruction_msg;
      HPTextView dialogInstructionMsg = ViewBindings.findChildViewById(rootView, id);
      if (dialogInstructionMsg == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      HPTextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.disalog_content;
      ConstraintLayout disalogContent = ViewBindings.findChildViewById(rootView, id);
      if (disalogContent == null) {
        break missingId;
      }

      id = R.id.done_button;
      HPTextView doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.email_destination;
      ConstraintLayout emailDestination = ViewBindings.findChildViewById(rootView, id);
      if (emailDestination == null) {
        break missingId;
      }

      id = R.id.email_image;
      ImageView emailImage = ViewBindings.findChildViewById(rootView, id);
      if (emailImage == null) {
        break missingId;
      }

      id = R.id.email_label;
      HPTextView emailLabel = ViewBindings.findChildViewById(rootView, id);
      if (emailLabel == null) {
        break missingId;
      }

      id = R.id.email_loading;
      ProgressBar emailLoading = ViewBindings.findChildViewById(rootView, id);
      if (emailLoading == null) {
        break missingId;
      }

      id = R.id.email_subscription_indicator;
      ImageView emailSubscriptionIndicator = ViewBindings.findChildViewById(rootView, id);
      if (emailSubscriptionIndicator == null) {
        break missingId;
      }

      id = R.id.phone_destination;
      ConstraintLayout phoneDestination = ViewBindings.findChildViewById(rootView, id);
      if (phoneDestination == null) {
        break missingId;
      }

      id = R.id.phone_image;
      ImageView phoneImage = ViewBindings.findChildViewById(rootView, id);
      if (phoneImage == null) {
        break missingId;
      }

      id = R.id.phone_label;
      HPTextView phoneLabel = ViewBindings.findChildViewById(rootView, id);
      if (phoneLabel == null) {
        break missingId;
      }

      id = R.id.phone_loading;
      ProgressBar phoneLoading = ViewBindings.findChildViewById(rootView, id);
      if (phoneLoading == null) {
        break missingId;
      }

      id = R.id.phone_subscription_indicator;
      ImageView phoneSubscriptionIndicator = ViewBindings.findChildViewById(rootView, id);
      if (phoneSubscriptionIndicator == null) {
        break missingId;
      }

      id = R.id.web_destination;
      ConstraintLayout webDestination = ViewBindings.findChildViewById(rootView, id);
      if (webDestination == null) {
        break missingId;
      }

      id = R.id.web_image;
      ImageView webImage = ViewBindings.findChildViewById(rootView, id);
      if (webImage == null) {
        break missingId;
      }

      id = R.id.web_label;
      HPTextView webLabel = ViewBindings.findChildViewById(rootView, id);
      if (webLabel == null) {
        break missingId;
      }

      id = R.id.web_loading;
      ProgressBar webLoading = ViewBindings.findChildViewById(rootView, id);
      if (webLoading == null) {
        break missingId;
      }

      id = R.id.web_subscription_indicator;
      ImageView webSubscriptionIndicator = ViewBindings.findChildViewById(rootView, id);
      if (webSubscriptionIndicator == null) {
        break missingId;
      }

      // Reached only when all twenty lookups have returned non-null views; from here on, each
      // field of the new instance is a live view.
      return new DialogNotificationDestinationSubscriptionBinding((RelativeLayout) rootView,
          dialogDescriptionMsg, dialogInstructionMsg, dialogTitle, disalogContent, doneButton,
          emailDestination, emailImage, emailLabel, emailLoading, emailSubscriptionIndicator,
          phoneDestination, phoneImage, phoneLabel, phoneLoading, phoneSubscriptionIndicator,
          webDestination, webImage, webLabel, webLoading, webSubscriptionIndicator);
    }
    // getResourceName turns the numeric id into its full resource name for the message; it throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means bind and both inflate overloads never hand out a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
