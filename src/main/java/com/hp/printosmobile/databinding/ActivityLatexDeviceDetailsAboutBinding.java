/*
 * Binds a CardView-rooted layout of printer details to an object holding non-null typed references
 * to its header, overlay, separator, share button and the label and value text views for firmware,
 * installation report, model, number and serial number. The inflate overloads inflate the layout
 * detached, optionally add it to a parent, then pass it to bind. bind looks up each child by ID in
 * a fixed order and either builds the complete binding or throws. Because of this, no field of a
 * returned instance is null. The field printerInfoLayout is not a child: it is the root card
 * itself.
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

public final class ActivityLatexDeviceDetailsAboutBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. printerInfoLayout holds this same object, so the two are
   * interchangeable.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout aboutCardHeader;

  @NonNull
  public final View aboutCardOverlay;

  @NonNull
  public final View aboutCardSeparator;

  @NonNull
  public final ImageView aboutShareButton;

  @NonNull
  public final HPTextView printerFirmwareTextView;

  @NonNull
  public final HPTextView printerFirmwareValueTextView;

  /**
   * bind sets this to the root rather than to a looked-up child, so it always equals getRoot().
   */
  @NonNull
  public final CardView printerInfoLayout;

  @NonNull
  public final HPTextView printerInfoTitleTextView;

  @NonNull
  public final HPTextView printerInstallationReportTextView;

  @NonNull
  public final HPTextView printerInstallationReportValueTextView;

  @NonNull
  public final HPTextView printerModelTextView;

  @NonNull
  public final HPTextView printerModelValueTextView;

  @NonNull
  public final HPTextView printerNumberTextView;

  @NonNull
  public final HPTextView printerNumberValueTextView;

  @NonNull
  public final HPTextView printerSerialNumberTextView;

  @NonNull
  public final HPTextView printerSerialNumberValueTextView;

  private ActivityLatexDeviceDetailsAboutBinding(@NonNull CardView rootView,
      @NonNull LinearLayout aboutCardHeader, @NonNull View aboutCardOverlay,
      @NonNull View aboutCardSeparator, @NonNull ImageView aboutShareButton,
      @NonNull HPTextView printerFirmwareTextView, @NonNull HPTextView printerFirmwareValueTextView,
      @NonNull CardView printerInfoLayout, @NonNull HPTextView printerInfoTitleTextView,
      @NonNull HPTextView printerInstallationReportTextView,
      @NonNull HPTextView printerInstallationReportValueTextView,
      @NonNull HPTextView printerModelTextView, @NonNull HPTextView printerModelValueTextView,
      @NonNull HPTextView printerNumberTextView, @NonNull HPTextView printerNumberValueTextView,
      @NonNull HPTextView printerSerialNumberTextView,
      @NonNull HPTextView printerSerialNumberValueTextView) {
    this.rootView = rootView;
    this.aboutCardHeader = aboutCardHeader;
    this.aboutCardOverlay = aboutCardOverlay;
    this.aboutCardSeparator = aboutCardSeparator;
    this.aboutShareButton = aboutShareButton;
    this.printerFirmwareTextView = printerFirmwareTextView;
    this.printerFirmwareValueTextView = printerFirmwareValueTextView;
    this.printerInfoLayout = printerInfoLayout;
    this.printerInfoTitleTextView = printerInfoTitleTextView;
    this.printerInstallationReportTextView = printerInstallationReportTextView;
    this.printerInstallationReportValueTextView = printerInstallationReportValueTextView;
    this.printerModelTextView = printerModelTextView;
    this.printerModelValueTextView = printerModelValueTextView;
    this.printerNumberTextView = printerNumberTextView;
    this.printerNumberValueTextView = printerNumberValueTextView;
    this.printerSerialNumberTextView = printerSerialNumberTextView;
    this.printerSerialNumberValueTextView = printerSerialNumberValueTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLatexDeviceDetailsAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLatexDeviceDetailsAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching. parent still decides the layout
    // params, and the addView below is the only attach step. When attachToParent is true, parent
    // must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_latex_device_details_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLatexDeviceDetailsAboutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Lookups run top to bottom, and the first that returns null breaks out to the throw below.
    // For example, if both the share button and the model value view are absent, only
    // about_share_button is named, since it is checked first.
    missingId: {
      id = R.id.about_card_header;
      LinearLayout aboutCardHeader = ViewBindings.findChildViewById(rootView, id);
      if (aboutCardHeader == null) {
        break missingId;
      }

      id = R.id.about_card_overlay;
      View aboutCardOverlay = ViewBindings.findChildViewById(rootView, id);
      if (aboutCardOverlay == null) {
        break missingId;
      }

      id = R.id.about_card_separator;
      View aboutCardSeparator = ViewBindings.findChildViewById(rootView, id);
      if (aboutCardSeparator == null) {
        break missingId;
      }

      id = R.id.about_share_button;
      ImageView aboutShareButton = ViewBindings.findChildViewById(rootView, id);
      if (aboutShareButton == null) {
        break missingId;
      }

      id = R.id.printer_firmware_text_view;
      HPTextView printerFirmwareTextView = ViewBindings.findChildViewById(rootView, id);
      if (printerFirmwareTextView == null) {
        break missingId;
      }

      id = R.id.printer_firmware_value_text_view;
      HPTextView printerFirmwareValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (printerFirmwareValueTextView == null) {
        break missingId;
      }

      // No lookup happens here, so id keeps the previous ID. A root that is not a CardView throws
      // ClassCastException at this cast, before any of the later lookups run.
      CardView printerInfoLayout = (CardView) rootView;

      id = R.id.printer_info_title_text_view;
      HPTextView printerInfoTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (printerInfoTitleTextView == null) {
        break missingId;
      }

      id = R.id.printer_installation_report_text_view;
      HPTextView printerInstallationReportTextView = ViewBindings.findChildViewById(rootView, id);
      if (printerInstallationReportTextView == null) {
        break missingId;
      }

      id = R.id.printer_installation_report_value_text_view;
      HPTextView printerInstallationReportValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (printerInstallationReportValueTextView == null) {
        break missingId;
      }

      id = R.id.printer_model_text_view;
      HPTextView printerModelTextView = ViewBindings.findChildViewById(rootView, id);
      if (printerModelTextView == null) {
        break missingId;
      }

      id = R.id.printer_model_value_text_view;
      HPTextView printerModelValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (printerModelValueTextView == null) {
        break missingId;
      }

      id = R.id.printer_number_text_view;
      HPTextView printerNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (printerNumberTextView == null) {
        break missingId;
      }

      id = R.id.printer_number_value_text_view;
      HPTextView printerNumberValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (printerNumberValueTextView == null) {
        break missingId;
      }

      id = R.id.printer_serial_number_text_view;
      HPTextView printerSerialNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (printerSerialNumberTextView == null) {
        break missingId;
      }

      id = R.id.printer_serial_number_value_text_view;
      HPTextView printerSerialNumberValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (printerSerialNumberValueTextView == null) {
        break missingId;
      }

      // This repeats the cast already made for printerInfoLayout, so it cannot fail once execution
      // reaches here.
      return new ActivityLatexDeviceDetailsAboutBinding((CardView) rootView, aboutCardHeader,
          aboutCardOverlay, aboutCardSeparator, aboutShareButton, printerFirmwareTextView,
          printerFirmwareValueTextView, printerInfoLayout, printerInfoTitleTextView,
          printerInstallationReportTextView, printerInstallationReportValueTextView,
          printerModelTextView, printerModelValueTextView, printerNumberTextView,
          printerNumberValueTextView, printerSerialNumberTextView,
          printerSerialNumberValueTextView);
    }
    // id holds the ID whose lookup failed. getResourceName converts it to package:id/name form for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
