/*
 * Binds the dialog_press_name_change layout: a FrameLayout root plus fourteen public references,
 * thirteen looked up by id under the root and one, mainContent, that is the root itself. The
 * inflate overloads build the view hierarchy, optionally add it to a parent and pass it to bind;
 * bind can also be called directly on a view inflated elsewhere. bind checks the ids one after
 * another and throws on the first that is absent, so any binding it returns has every field
 * non-null. Here dialogLayout is a CardView child found by id, while the root fills the
 * mainContent role.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPEditText;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class DialogPressNameChangeBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; the same object is also published as mainContent.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final HPTextView charCounter;

  @NonNull
  public final HPTextView dialogBodyTextView;

  @NonNull
  public final FrameLayout dialogContainerLayout;

  @NonNull
  public final CardView dialogLayout;

  @NonNull
  public final ScrollView dialogScrollLayout;

  @NonNull
  public final HPTextView dialogTitleTextView;

  @NonNull
  public final HPTextView invalidPrinterNameMsg;

  @NonNull
  public final FrameLayout loadingIndicator;

  /**
   * Same object as rootView; bind assigns the root to it directly rather than searching for a
   * child.
   */
  @NonNull
  public final FrameLayout mainContent;

  @NonNull
  public final HPTextView negativeButton;

  @NonNull
  public final CardView negativeButtonLayout;

  @NonNull
  public final HPTextView positiveButton;

  @NonNull
  public final CardView positiveButtonLayout;

  @NonNull
  public final HPEditText pressNameEditText;

  /**
   * Private so instances come only from bind after all lookups succeeded; it only stores the
   * references.
   */
  private DialogPressNameChangeBinding(@NonNull FrameLayout rootView,
      @NonNull HPTextView charCounter, @NonNull HPTextView dialogBodyTextView,
      @NonNull FrameLayout dialogContainerLayout, @NonNull CardView dialogLayout,
      @NonNull ScrollView dialogScrollLayout, @NonNull HPTextView dialogTitleTextView,
      @NonNull HPTextView invalidPrinterNameMsg, @NonNull FrameLayout loadingIndicator,
      @NonNull FrameLayout mainContent, @NonNull HPTextView negativeButton,
      @NonNull CardView negativeButtonLayout, @NonNull HPTextView positiveButton,
      @NonNull CardView positiveButtonLayout, @NonNull HPEditText pressNameEditText) {
    this.rootView = rootView;
    this.charCounter = charCounter;
    this.dialogBodyTextView = dialogBodyTextView;
    this.dialogContainerLayout = dialogContainerLayout;
    this.dialogLayout = dialogLayout;
    this.dialogScrollLayout = dialogScrollLayout;
    this.dialogTitleTextView = dialogTitleTextView;
    this.invalidPrinterNameMsg = invalidPrinterNameMsg;
    this.loadingIndicator = loadingIndicator;
    this.mainContent = mainContent;
    this.negativeButton = negativeButton;
    this.negativeButtonLayout = negativeButtonLayout;
    this.positiveButton = positiveButton;
    this.positiveButtonLayout = positiveButtonLayout;
    this.pressNameEditText = pressNameEditText;
  }

  /**
   * Returns the root typed as FrameLayout rather than View, so callers need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached and without a parent, so the root's layout attributes get no parent
   * LayoutParams.
   */
  @NonNull
  public static DialogPressNameChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPressNameChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies LayoutParams during inflation; adding to it happens
    // separately below.
    View root = inflater.inflate(R.layout.dialog_press_name_change, parent, false);
    // Attaching requires a non-null parent, and it happens before bind, so a failed lookup leaves
    // the view already added.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPressNameChangeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Before each search id is set to the id being looked up, and a null result jumps past the
    // return to the error code with that id still in place. For example, if the first seven
    // lookups succeed and loading_indicator is absent, the break leaves id =
    // R.id.loading_indicator and the message names that view. Only the first missing id in this
    // order is reported.
    missingId: {
      id = R.id.char_counter;
      HPTextView charCounter = ViewBindings.findChildViewById(rootView, id);
      if (charCounter == null) {
        break missingId;
      }

      id = R.id.dialog_body_text_view;
      HPTextView dialogBodyTextView = ViewBindings.findChildViewById(rootView, id);
      if (dialogBodyTextView == null) {
        break missingId;
      }

      id = R.id.dialog_container_layout;
      FrameLayout dialogContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogContainerLayout == null) {
        break missingId;
      }

      id = R.id.dialog_layout;
      CardView dialogLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogLayout == null) {
        break missingId;
      }

      id = R.id.dialog_scroll_layout;
      ScrollView dialogScrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogScrollLayout == null) {
        break missingId;
      }

      id = R.id.dialog_title_text_view;
      HPTextView dialogTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitleTextView == null) {
        break missingId;
      }

      id = R.id.invalid_printer_name_msg;
      HPTextView invalidPrinterNameMsg = ViewBindings.findChildViewById(rootView, id);
      if (invalidPrinterNameMsg == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      FrameLayout loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      // The root is used as mainContent without a lookup, so id keeps its previous value; a root
      // that is not a FrameLayout fails here with ClassCastException instead.
      FrameLayout mainContent = (FrameLayout) rootView;

      id = R.id.negative_button;
      HPTextView negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.negative_button_layout;
      CardView negativeButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (negativeButtonLayout == null) {
        break missingId;
      }

      id = R.id.positive_button;
      HPTextView positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.positive_button_layout;
      CardView positiveButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (positiveButtonLayout == null) {
        break missingId;
      }

      id = R.id.press_name_edit_text;
      HPEditText pressNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (pressNameEditText == null) {
        break missingId;
      }

      // The root is cast again for the private rootView field; both casts refer to the same
      // object.
      return new DialogPressNameChangeBinding((FrameLayout) rootView, charCounter,
          dialogBodyTextView, dialogContainerLayout, dialogLayout, dialogScrollLayout,
          dialogTitleTextView, invalidPrinterNameMsg, loadingIndicator, mainContent, negativeButton,
          negativeButtonLayout, positiveButton, positiveButtonLayout, pressNameEditText);
    }
    // Resolves the last id tried to its package:type/entry resource name so the
    // NullPointerException message identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
