/*
 * Binds the widgets of the activity_dev_tools layout to typed final fields, so callers reach its
 * spinners, edit texts, check boxes and buttons without looking them up. The call path is
 * inflate(inflater), then inflate(inflater, parent, attachToParent), then bind(root), then the
 * private constructor; bind can also be called on a view that is already inflated. bind looks up
 * each required id in turn and builds the binding only when every lookup succeeds. Otherwise it
 * throws, naming the first id it could not find, so a returned binding has no null field. The root
 * FrameLayout is stored twice: getRoot returns rootView_, and the public rootView field holds the
 * same object.
 */
package com.hp.printosmobilelib.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobilelib.ui.R;

/**
 * Instances come only from bind, since the constructor is private. All fields are final and set at
 * construction, so they keep pointing at the views found at bind time.
 */
public final class ActivityDevToolsBinding implements ViewBinding {
  /**
   * Backs getRoot. bind passes the cast root for both this and the public rootView argument, so
   * the two fields hold the same FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView_;

  /**
   * The body-prefixed fields come from the ids bodyBackgroundColor, bodyColor, bodySize, body_text
   * and bodyTypeFace. The negative, positive and title groups each follow the same pattern of four
   * Spinners and one EditText.
   */
  @NonNull
  public final Spinner bodyBackgroundColor;

  @NonNull
  public final Spinner bodyColor;

  @NonNull
  public final Spinner bodySize;

  @NonNull
  public final EditText bodyText;

  @NonNull
  public final Spinner bodyTypeFace;

  /**
   * The four check boxes are required like every other child, so bind throws if one is absent even
   * when a caller never reads it.
   */
  @NonNull
  public final CheckBox cancelable;

  @NonNull
  public final CheckBox cancelableOnTouchOutSide;

  @NonNull
  public final CheckBox hasNegativeButton;

  @NonNull
  public final CheckBox hasTitle;

  @NonNull
  public final Spinner negativeBackgroundColor;

  @NonNull
  public final Spinner negativeColor;

  @NonNull
  public final Spinner negativeSize;

  @NonNull
  public final EditText negativeText;

  @NonNull
  public final Spinner negativeTypeFace;

  @NonNull
  public final Spinner positiveBackgroundColor;

  @NonNull
  public final Spinner positiveColor;

  @NonNull
  public final Spinner positiveSize;

  @NonNull
  public final EditText positiveText;

  @NonNull
  public final Spinner positiveTypeFace;

  /**
   * This field is not found by id: bind fills it with the root view itself cast to FrameLayout, so
   * it is the same object getRoot returns.
   */
  @NonNull
  public final FrameLayout rootView;

  /**
   * show, the four simple_dialog buttons and the three toast buttons are all required children;
   * bind fails on the first one absent in its lookup order.
   */
  @NonNull
  public final Button show;

  @NonNull
  public final Button simpleDialog;

  @NonNull
  public final Button simpleDialog2button;

  @NonNull
  public final Button simpleDialog2buttonTitle;

  @NonNull
  public final Button simpleDialogTitle;

  @NonNull
  public final Spinner titleBackgroundColor;

  @NonNull
  public final Spinner titleColor;

  @NonNull
  public final Spinner titleSize;

  @NonNull
  public final EditText titleText;

  @NonNull
  public final Spinner titleTypeFace;

  @NonNull
  public final Button toastBottom;

  @NonNull
  public final Button toastCenter;

  @NonNull
  public final Button toastTop;

  /**
   * Only bind calls this, after every lookup has succeeded. Many parameters share a type, such as
   * the twenty Spinners, so two swapped arguments in bind's call would still compile but bind the
   * wrong widgets to the wrong fields.
   */
  private ActivityDevToolsBinding(@NonNull FrameLayout rootView_,
      @NonNull Spinner bodyBackgroundColor, @NonNull Spinner bodyColor, @NonNull Spinner bodySize,
      @NonNull EditText bodyText, @NonNull Spinner bodyTypeFace, @NonNull CheckBox cancelable,
      @NonNull CheckBox cancelableOnTouchOutSide, @NonNull CheckBox hasNegativeButton,
      @NonNull CheckBox hasTitle, @NonNull Spinner negativeBackgroundColor,
      @NonNull Spinner negativeColor, @NonNull Spinner negativeSize, @NonNull EditText negativeText,
      @NonNull Spinner negativeTypeFace, @NonNull Spinner positiveBackgroundColor,
      @NonNull Spinner positiveColor, @NonNull Spinner positiveSize, @NonNull EditText positiveText,
      @NonNull Spinner positiveTypeFace, @NonNull FrameLayout rootView, @NonNull Button show,
      @NonNull Button simpleDialog, @NonNull Button simpleDialog2button,
      @NonNull Button simpleDialog2buttonTitle, @NonNull Button simpleDialogTitle,
      @NonNull Spinner titleBackgroundColor, @NonNull Spinner titleColor, @NonNull Spinner titleSize,
      @NonNull EditText titleText, @NonNull Spinner titleTypeFace, @NonNull Button toastBottom,
      @NonNull Button toastCenter, @NonNull Button toastTop) {
    this.rootView_ = rootView_;
    this.bodyBackgroundColor = bodyBackgroundColor;
    this.bodyColor = bodyColor;
    this.bodySize = bodySize;
    this.bodyText = bodyText;
    this.bodyTypeFace = bodyTypeFace;
    this.cancelable = cancelable;
    this.cancelableOnTouchOutSide = cancelableOnTouchOutSide;
    this.hasNegativeButton = hasNegativeButton;
    this.hasTitle = hasTitle;
    this.negativeBackgroundColor = negativeBackgroundColor;
    this.negativeColor = negativeColor;
    this.negativeSize = negativeSize;
    this.negativeText = negativeText;
    this.negativeTypeFace = negativeTypeFace;
    this.positiveBackgroundColor = positiveBackgroundColor;
    this.positiveColor = positiveColor;
    this.positiveSize = positiveSize;
    this.positiveText = positiveText;
    this.positiveTypeFace = positiveTypeFace;
    this.rootView = rootView;
    this.show = show;
    this.simpleDialog = simpleDialog;
    this.simpleDialog2button = simpleDialog2button;
    this.simpleDialog2buttonTitle = simpleDialog2buttonTitle;
    this.simpleDialogTitle = simpleDialogTitle;
    this.titleBackgroundColor = titleBackgroundColor;
    this.titleColor = titleColor;
    this.titleSize = titleSize;
    this.titleText = titleText;
    this.titleTypeFace = titleTypeFace;
    this.toastBottom = toastBottom;
    this.toastCenter = toastCenter;
    this.toastTop = toastTop;
  }

  /**
   * Returns the FrameLayout that bind received, as ViewBinding requires.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView_;
  }

  /**
   * Passes no parent, so the inflated root gets no layout params generated from a parent and is
   * not attached anywhere.
   */
  @NonNull
  public static ActivityDevToolsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDevToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true, so inflate returns the
    // layout's own root rather than parent. A non-null parent still supplies layout params for
    // that root.
    View root = inflater.inflate(R.layout.activity_dev_tools, parent, false);
    // Attaching is done by hand. If attachToParent is true and parent is null, this call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing id is reported only after the view has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Works on any view whose tree holds the required ids. Each step assigns id before searching, so
   * after a break the variable names exactly the view that was missing.
   */
  @NonNull
  public static ActivityDevToolsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A labelled block: each null lookup breaks out to the code after it, which turns id into an
    // exception. Reaching the return means all 32 lookups found their view.
    missingId: {
      // Lookups run in field-name order, so when several views are absent only the first is
      // reported. For example, if bodyColor and titleColor are both missing, bodyBackgroundColor
      // is found, id becomes R.id.bodyColor, that lookup returns null, and the message names
      // bodyColor.
      id = R.id.bodyBackgroundColor;
      Spinner bodyBackgroundColor = ViewBindings.findChildViewById(rootView, id);
      if (bodyBackgroundColor == null) {
        break missingId;
      }

      id = R.id.bodyColor;
      Spinner bodyColor = ViewBindings.findChildViewById(rootView, id);
      if (bodyColor == null) {
        break missingId;
      }

      id = R.id.bodySize;
      Spinner bodySize = ViewBindings.findChildViewById(rootView, id);
      if (bodySize == null) {
        break missingId;
      }

      // Ids and field names differ in form: body_text maps to bodyText. Renaming an id in the
      // layout needs the matching change here.
      id = R.id.body_text;
      EditText bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = R.id.bodyTypeFace;
      Spinner bodyTypeFace = ViewBindings.findChildViewById(rootView, id);
      if (bodyTypeFace == null) {
        break missingId;
      }

      id = R.id.cancelable;
      CheckBox cancelable = ViewBindings.findChildViewById(rootView, id);
      if (cancelable == null) {
        break missingId;
      }

      id = R.id.cancelable_on_touch_out_side;
      CheckBox cancelableOnTouchOutSide = ViewBindings.findChildViewById(rootView, id);
      if (cancelableOnTouchOutSide == null) {
        break missingId;
      }

      id = R.id.has_negative_button;
      CheckBox hasNegativeButton = ViewBindings.findChildViewById(rootView, id);
      if (hasNegativeButton == null) {
        break missingId;
      }

      id = R.id.has_title;
      CheckBox hasTitle = ViewBindings.findChildViewById(rootView, id);
      if (hasTitle == null) {
        break missingId;
      }

      id = R.id.negativeBackgroundColor;
      Spinner negativeBackgroundColor = ViewBindings.findChildViewById(rootView, id);
      if (negativeBackgroundColor == null) {
        break missingId;
      }

      id = R.id.negativeColor;
      Spinner negativeColor = ViewBindings.findChildViewById(rootView, id);
      if (negativeColor == null) {
        break missingId;
      }

      id = R.id.negativeSize;
      Spinner negativeSize = ViewBindings.findChildViewById(rootView, id);
      if (negativeSize == null) {
        break missingId;
      }

      id = R.id.negative_text;
      EditText negativeText = ViewBindings.findChildViewById(rootView, id);
      if (negativeText == null) {
        break missingId;
      }

      id = R.id.negativeTypeFace;
      Spinner negativeTypeFace = ViewBindings.findChildViewById(rootView, id);
      if (negativeTypeFace == null) {
        break missingId;
      }

      id = R.id.positiveBackgroundColor;
      Spinner positiveBackgroundColor = ViewBindings.findChildViewById(rootView, id);
      if (positiveBackgroundColor == null) {
        break missingId;
      }

      id = R.id.positiveColor;
      Spinner positiveColor = ViewBindings.findChildViewById(rootView, id);
      if (positiveColor == null) {
        break missingId;
      }

      id = R.id.positiveSize;
      Spinner positiveSize = ViewBindings.findChildViewById(rootView, id);
      if (positiveSize == null) {
        break missingId;
      }

      id = R.id.positive_text;
      EditText positiveText = ViewBindings.findChildViewById(rootView, id);
      if (positiveText == null) {
        break missingId;
      }

      id = R.id.positiveTypeFace;
      Spinner positiveTypeFace = ViewBindings.findChildViewById(rootView, id);
      if (positiveTypeFace == null) {
        break missingId;
      }

      // The root itself serves as rootView, with no lookup. The cast throws ClassCastException if
      // the root is not a FrameLayout, and it runs only after the first 19 lookups pass.
      FrameLayout rootView_ = (FrameLayout) rootView;

      id = R.id.show;
      Button show = ViewBindings.findChildViewById(rootView, id);
      if (show == null) {
        break missingId;
      }

      id = R.id.simple_dialog;
      Button simpleDialog = ViewBindings.findChildViewById(rootView, id);
      if (simpleDialog == null) {
        break missingId;
      }

      id = R.id.simple_dialog_2button;
      Button simpleDialog2button = ViewBindings.findChildViewById(rootView, id);
      if (simpleDialog2button == null) {
        break missingId;
      }

      id = R.id.simple_dialog_2button_title;
      Button simpleDialog2buttonTitle = ViewBindings.findChildViewById(rootView, id);
      if (simpleDialog2buttonTitle == null) {
        break missingId;
      }

      id = R.id.simple_dialog_title;
      Button simpleDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (simpleDialogTitle == null) {
        break missingId;
      }

      id = R.id.titleBackgroundColor;
      Spinner titleBackgroundColor = ViewBindings.findChildViewById(rootView, id);
      if (titleBackgroundColor == null) {
        break missingId;
      }

      id = R.id.titleColor;
      Spinner titleColor = ViewBindings.findChildViewById(rootView, id);
      if (titleColor == null) {
        break missingId;
      }

      id = R.id.titleSize;
      Spinner titleSize = ViewBindings.findChildViewById(rootView, id);
      if (titleSize == null) {
        break missingId;
      }

      id = R.id.title_text;
      EditText titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.titleTypeFace;
      Spinner titleTypeFace = ViewBindings.findChildViewById(rootView, id);
      if (titleTypeFace == null) {
        break missingId;
      }

      id = R.id.toast_bottom;
      Button toastBottom = ViewBindings.findChildViewById(rootView, id);
      if (toastBottom == null) {
        break missingId;
      }

      id = R.id.toast_center;
      Button toastCenter = ViewBindings.findChildViewById(rootView, id);
      if (toastCenter == null) {
        break missingId;
      }

      id = R.id.toast_top;
      Button toastTop = ViewBindings.findChildViewById(rootView, id);
      if (toastTop == null) {
        break missingId;
      }

      // The first argument and rootView_ are the same object; they fill the private getRoot field
      // and the public rootView field.
      return new ActivityDevToolsBinding((FrameLayout) rootView, bodyBackgroundColor, bodyColor,
          bodySize, bodyText, bodyTypeFace, cancelable, cancelableOnTouchOutSide,
          hasNegativeButton, hasTitle, negativeBackgroundColor, negativeColor, negativeSize,
          negativeText, negativeTypeFace, positiveBackgroundColor, positiveColor, positiveSize,
          positiveText, positiveTypeFace, rootView_, show, simpleDialog, simpleDialog2button,
          simpleDialog2buttonTitle, simpleDialogTitle, titleBackgroundColor, titleColor, titleSize,
          titleText, titleTypeFace, toastBottom, toastCenter, toastTop);
    }
    // getResourceName returns the full package:type/entry form, so a missing toast_top gives a
    // message ending in id/toast_top.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing here catches this exception, so it also propagates out of both inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
