/*
 * Binds the serial-scanner confirmation popup: it finds three buttons and two text views by id,
 * treats the root RelativeLayout itself as contentLayout, and exposes all of them as final fields.
 * Both inflate overloads end in bind, which checks each lookup in a fixed order and throws on the
 * first missing one, so a returned binding holds every view.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPButton;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

/**
 * Generated class from viewBinding to R.layout.serial_scanner_confirm_popup_layout
 */
public final class SerialScannerConfirmPopupLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HPButton btnCancel;

  @NonNull
  public final HPButton btnDiscardChanges;

  @NonNull
  public final HPButton btnSaveChanges;

  /**
   * Same object as rootView; bind takes it from the root instead of searching for a child.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final HPTextView itemNumberTextView;

  @NonNull
  public final HPTextView tvInvalidSerialsAlertLabel;

  private SerialScannerConfirmPopupLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull HPButton btnCancel, @NonNull HPButton btnDiscardChanges,
      @NonNull HPButton btnSaveChanges, @NonNull RelativeLayout contentLayout,
      @NonNull HPTextView itemNumberTextView, @NonNull HPTextView tvInvalidSerialsAlertLabel) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDiscardChanges = btnDiscardChanges;
    this.btnSaveChanges = btnSaveChanges;
    this.contentLayout = contentLayout;
    this.itemNumberTextView = itemNumberTextView;
    this.tvInvalidSerialsAlertLabel = tvInvalidSerialsAlertLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SerialScannerConfirmPopupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated without attaching, so the return value is the popup root and parent, if
   * any, is used only for layout parameters; attaching follows through addView when attachToParent
   * is true.
   */
  @NonNull
  public static SerialScannerConfirmPopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.serial_scanner_confirm_popup_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SerialScannerConfirmPopupLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is btn_cancel, btn_discard_changes, btn_save_changes, item_number_text_view,
    // tv_invalid_serials_alert_label; id tracks the current one, so the break below reports the
    // first absent view.
    missingId: {
      id = R.id.btn_cancel;
      HPButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_discard_changes;
      HPButton btnDiscardChanges = ViewBindings.findChildViewById(rootView, id);
      if (btnDiscardChanges == null) {
        break missingId;
      }

      id = R.id.btn_save_changes;
      HPButton btnSaveChanges = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveChanges == null) {
        break missingId;
      }

      // No lookup here, because the child search skips the root itself, so the root is cast
      // directly; this step leaves id unchanged and cannot fail with the missing-view error.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.item_number_text_view;
      HPTextView itemNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemNumberTextView == null) {
        break missingId;
      }

      id = R.id.tv_invalid_serials_alert_label;
      HPTextView tvInvalidSerialsAlertLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvInvalidSerialsAlertLabel == null) {
        break missingId;
      }

      return new SerialScannerConfirmPopupLayoutBinding((RelativeLayout) rootView, btnCancel,
          btnDiscardChanges, btnSaveChanges, contentLayout, itemNumberTextView,
          tvInvalidSerialsAlertLabel);
    }
    // Converts the numeric id into its resource name so the message identifies the view, for
    // example a missing item_number_text_view after all three buttons were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
