/*
 * Binds the activity_create_edit_site layout, whose root is a LinearLayout, to 39 typed public
 * fields. inflate builds the tree and passes the root to bind. bind looks up each required view by
 * id, in alphabetical order of field names, and only when all are found hands them to the private
 * constructor, which stores them in final fields. The first view not found ends binding with a
 * NullPointerException naming its id, so a returned instance never holds a null field. content is
 * the one field that is not looked up: it is the root view itself.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;
import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.modules.contacthp.shared.ContactHpTextField;
import com.hp.printosmobilelib.ui.widgets.HPEditText;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

/**
 * Holds no logic beyond lookup and storage; the ViewBinding interface lets callers reach the root
 * through getRoot without knowing the concrete type.
 */
public final class ActivityCreateEditSiteBinding implements ViewBinding {
  /**
   * Same object that content refers to; both come from the single rootView passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final HPTextView cancelButton;

  /**
   * Not a child lookup. bind assigns the root view here, so content and getRoot() always return
   * the same LinearLayout.
   */
  @NonNull
  public final LinearLayout content;

  /**
   * The found view is cast to this field type on assignment, so the layout must declare
   * countries_spinner with this class or a subclass. timeZoneSpinner has the same rule.
   */
  @NonNull
  public final ContactHpTextField countriesSpinner;

  /**
   * Bound from country_code_picker and only stored; bind sets no listener, country or other state
   * on it.
   */
  @NonNull
  public final CountryCodePicker countryCodePicker;

  @NonNull
  public final CardView cvAddressLocation;

  /**
   * Bound from et_site_name. bind creates no link between it and tvSiteNameCharCounter or
   * tvSiteNameTextAlert; any such wiring has to be added by whoever uses the binding.
   */
  @NonNull
  public final HPEditText etSiteName;

  /**
   * bind sets no adapter on this RecyclerView, so it shows no items until one is attached.
   */
  @NonNull
  public final RecyclerView firstDayOfWeekRecycler;

  @NonNull
  public final LinearLayout formContainer;

  @NonNull
  public final LinearLayout formLayout;

  @NonNull
  public final ImageView ivSiteFirstDayInweek;

  @NonNull
  public final ImageView ivSiteLocation;

  @NonNull
  public final ImageView ivSiteName;

  @NonNull
  public final ImageView ivSitePhoneNumber;

  @NonNull
  public final LinearLayout llOpeningHourContainer;

  /**
   * Typed as a FrameLayout, so its id must belong to a FrameLayout or a subclass. bind leaves its
   * visibility as the layout declares it.
   */
  @NonNull
  public final FrameLayout loadingIndicator;

  @NonNull
  public final HPEditText locationTextView;

  @NonNull
  public final HPTextView manualEntryButton;

  @NonNull
  public final LinearLayout manualEntryForm;

  @NonNull
  public final HPTextView nextButton;

  @NonNull
  public final HPEditText phoneNumberEditText;

  @NonNull
  public final HPEditText siteAddressLine;

  @NonNull
  public final HPEditText siteCity;

  /**
   * Typed as RelativeLayout; the view with id site_location_button must be a RelativeLayout or a
   * subclass for the cast in bind to pass.
   */
  @NonNull
  public final RelativeLayout siteLocationButton;

  @NonNull
  public final HPEditText sitePostalCode;

  @NonNull
  public final HPEditText siteRegion;

  /**
   * The four TextInputLayout fields are looked up independently of siteAddressLine, siteCity,
   * sitePostalCode and siteRegion. bind does not check which view contains which, only that each
   * id exists somewhere under the root.
   */
  @NonNull
  public final TextInputLayout tilAddressLine;

  @NonNull
  public final TextInputLayout tilCity;

  @NonNull
  public final TextInputLayout tilPostalCode;

  @NonNull
  public final TextInputLayout tilRegion;

  @NonNull
  public final ContactHpTextField timeZoneSpinner;

  @NonNull
  public final HPTextView tvBackToMapView;

  @NonNull
  public final HPTextView tvSiteFirstDayInweekLabel;

  @NonNull
  public final HPTextView tvSiteLocationLabel;

  @NonNull
  public final HPTextView tvSiteNameCharCounter;

  @NonNull
  public final HPTextView tvSiteNameLabel;

  @NonNull
  public final HPTextView tvSiteNameTextAlert;

  /**
   * Typed as an edit-text type, unlike the other tv-prefixed fields, which are text views.
   * Changing its class in the layout means changing this field type as well, or the cast in bind
   * fails.
   */
  @NonNull
  public final HPEditText tvSiteOpeningHour;

  @NonNull
  public final HPTextView tvSitePhoneNumberLabel;

  /**
   * Parameters follow field order, and bind is the only caller. Many neighbouring parameters share
   * a type, such as the edit texts and text views, so swapping two of them would still compile
   * while silently binding the wrong views. Keep this list and the call in bind in the same order.
   */
  private ActivityCreateEditSiteBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout buttonLayout, @NonNull HPTextView cancelButton,
      @NonNull LinearLayout content, @NonNull ContactHpTextField countriesSpinner,
      @NonNull CountryCodePicker countryCodePicker, @NonNull CardView cvAddressLocation,
      @NonNull HPEditText etSiteName, @NonNull RecyclerView firstDayOfWeekRecycler,
      @NonNull LinearLayout formContainer, @NonNull LinearLayout formLayout,
      @NonNull ImageView ivSiteFirstDayInweek, @NonNull ImageView ivSiteLocation,
      @NonNull ImageView ivSiteName, @NonNull ImageView ivSitePhoneNumber,
      @NonNull LinearLayout llOpeningHourContainer, @NonNull FrameLayout loadingIndicator,
      @NonNull HPEditText locationTextView, @NonNull HPTextView manualEntryButton,
      @NonNull LinearLayout manualEntryForm, @NonNull HPTextView nextButton,
      @NonNull HPEditText phoneNumberEditText, @NonNull HPEditText siteAddressLine,
      @NonNull HPEditText siteCity, @NonNull RelativeLayout siteLocationButton,
      @NonNull HPEditText sitePostalCode, @NonNull HPEditText siteRegion,
      @NonNull TextInputLayout tilAddressLine, @NonNull TextInputLayout tilCity,
      @NonNull TextInputLayout tilPostalCode, @NonNull TextInputLayout tilRegion,
      @NonNull ContactHpTextField timeZoneSpinner, @NonNull HPTextView tvBackToMapView,
      @NonNull HPTextView tvSiteFirstDayInweekLabel, @NonNull HPTextView tvSiteLocationLabel,
      @NonNull HPTextView tvSiteNameCharCounter, @NonNull HPTextView tvSiteNameLabel,
      @NonNull HPTextView tvSiteNameTextAlert, @NonNull HPEditText tvSiteOpeningHour,
      @NonNull HPTextView tvSitePhoneNumberLabel) {
    this.rootView = rootView;
    this.buttonLayout = buttonLayout;
    this.cancelButton = cancelButton;
    this.content = content;
    this.countriesSpinner = countriesSpinner;
    this.countryCodePicker = countryCodePicker;
    this.cvAddressLocation = cvAddressLocation;
    this.etSiteName = etSiteName;
    this.firstDayOfWeekRecycler = firstDayOfWeekRecycler;
    this.formContainer = formContainer;
    this.formLayout = formLayout;
    this.ivSiteFirstDayInweek = ivSiteFirstDayInweek;
    this.ivSiteLocation = ivSiteLocation;
    this.ivSiteName = ivSiteName;
    this.ivSitePhoneNumber = ivSitePhoneNumber;
    this.llOpeningHourContainer = llOpeningHourContainer;
    this.loadingIndicator = loadingIndicator;
    this.locationTextView = locationTextView;
    this.manualEntryButton = manualEntryButton;
    this.manualEntryForm = manualEntryForm;
    this.nextButton = nextButton;
    this.phoneNumberEditText = phoneNumberEditText;
    this.siteAddressLine = siteAddressLine;
    this.siteCity = siteCity;
    this.siteLocationButton = siteLocationButton;
    this.sitePostalCode = sitePostalCode;
    this.siteRegion = siteRegion;
    this.tilAddressLine = tilAddressLine;
    this.tilCity = tilCity;
    this.tilPostalCode = tilPostalCode;
    this.tilRegion = tilRegion;
    this.timeZoneSpinner = timeZoneSpinner;
    this.tvBackToMapView = tvBackToMapView;
    this.tvSiteFirstDayInweekLabel = tvSiteFirstDayInweekLabel;
    this.tvSiteLocationLabel = tvSiteLocationLabel;
    this.tvSiteNameCharCounter = tvSiteNameCharCounter;
    this.tvSiteNameLabel = tvSiteNameLabel;
    this.tvSiteNameTextAlert = tvSiteNameTextAlert;
    this.tvSiteOpeningHour = tvSiteOpeningHour;
    this.tvSitePhoneNumberLabel = tvSitePhoneNumberLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters are not resolved against any
   * container.
   */
  @NonNull
  public static ActivityCreateEditSiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateEditSiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that the inflater returns the root itself. The parent, when given, still
    // shapes the root's layout parameters, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_create_edit_site, parent, false);
    // attachToParent true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works for a tree inflated elsewhere, as long as rootView is this layout's root; a
   * different root type fails on the LinearLayout cast.
   */
  @NonNull
  public static ActivityCreateEditSiteBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in alphabetical order of field names, so when several views are absent the
      // first in that order is reported. For example, with both cancel_button and site_city
      // missing, cancel_button is named.
      id = R.id.button_layout;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      HPTextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // The cast runs before the remaining lookups. A root that is not a LinearLayout therefore
      // fails here with a ClassCastException, even if later ids are also missing. No null check is
      // needed, because the root is the argument itself.
      LinearLayout content = (LinearLayout) rootView;

      id = R.id.countries_spinner;
      // The generic lookup is cast to the declared type on assignment. A view with this id but of
      // an unrelated class throws a ClassCastException instead of taking the break below.
      ContactHpTextField countriesSpinner = ViewBindings.findChildViewById(rootView, id);
      if (countriesSpinner == null) {
        break missingId;
      }

      id = R.id.country_code_picker;
      CountryCodePicker countryCodePicker = ViewBindings.findChildViewById(rootView, id);
      if (countryCodePicker == null) {
        break missingId;
      }

      id = R.id.cv_address_location;
      CardView cvAddressLocation = ViewBindings.findChildViewById(rootView, id);
      if (cvAddressLocation == null) {
        break missingId;
      }

      id = R.id.et_site_name;
      HPEditText etSiteName = ViewBindings.findChildViewById(rootView, id);
      if (etSiteName == null) {
        break missingId;
      }

      id = R.id.first_day_of_week_recycler;
      // Every lookup follows the same two steps: set id first, then break if the view is null.
      // Setting id before the search is what keeps the error message pointing at the right view.
      RecyclerView firstDayOfWeekRecycler = ViewBindings.findChildViewById(rootView, id);
      if (firstDayOfWeekRecycler == null) {
        break missingId;
      }

      id = R.id.form_container;
      LinearLayout formContainer = ViewBindings.findChildViewById(rootView, id);
      if (formContainer == null) {
        break missingId;
      }

      id = R.id.form_layout;
      LinearLayout formLayout = ViewBindings.findChildViewById(rootView, id);
      if (formLayout == null) {
        break missingId;
      }

      id = R.id.iv_site_first_day_inweek;
      ImageView ivSiteFirstDayInweek = ViewBindings.findChildViewById(rootView, id);
      if (ivSiteFirstDayInweek == null) {
        break missingId;
      }

      id = R.id.iv_site_location;
      ImageView ivSiteLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivSiteLocation == null) {
        break missingId;
      }

      id = R.id.iv_site_name;
      ImageView ivSiteName = ViewBindings.findChildViewById(rootView, id);
      if (ivSiteName == null) {
        break missingId;
      }

      id = R.id.iv_site_phone_number;
      ImageView ivSitePhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (ivSitePhoneNumber == null) {
        break missingId;
      }

      id = R.id.ll_opening_hour_container;
      LinearLayout llOpeningHourContainer = ViewBindings.findChildViewById(rootView, id);
      if (llOpeningHourContainer == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      FrameLayout loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.location_text_view;
      HPEditText locationTextView = ViewBindings.findChildViewById(rootView, id);
      if (locationTextView == null) {
        break missingId;
      }

      id = R.id.manual_entry_button;
      HPTextView manualEntryButton = ViewBindings.findChildViewById(rootView, id);
      if (manualEntryButton == null) {
        break missingId;
      }

      id = R.id.manual_entry_form;
      LinearLayout manualEntryForm = ViewBindings.findChildViewById(rootView, id);
      if (manualEntryForm == null) {
        break missingId;
      }

      id = R.id.next_button;
      HPTextView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.phone_number_edit_text;
      HPEditText phoneNumberEditText = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberEditText == null) {
        break missingId;
      }

      id = R.id.site_address_line;
      HPEditText siteAddressLine = ViewBindings.findChildViewById(rootView, id);
      if (siteAddressLine == null) {
        break missingId;
      }

      id = R.id.site_city;
      HPEditText siteCity = ViewBindings.findChildViewById(rootView, id);
      if (siteCity == null) {
        break missingId;
      }

      id = R.id.site_location_button;
      RelativeLayout siteLocationButton = ViewBindings.findChildViewById(rootView, id);
      if (siteLocationButton == null) {
        break missingId;
      }

      id = R.id.site_postal_code;
      HPEditText sitePostalCode = ViewBindings.findChildViewById(rootView, id);
      if (sitePostalCode == null) {
        break missingId;
      }

      id = R.id.site_region;
      HPEditText siteRegion = ViewBindings.findChildViewById(rootView, id);
      if (siteRegion == null) {
        break missingId;
      }

      id = R.id.til_address_line;
      TextInputLayout tilAddressLine = ViewBindings.findChildViewById(rootView, id);
      if (tilAddressLine == null) {
        break missingId;
      }

      id = R.id.til_city;
      TextInputLayout tilCity = ViewBindings.findChildViewById(rootView, id);
      if (tilCity == null) {
        break missingId;
      }

      id = R.id.til_postal_code;
      TextInputLayout tilPostalCode = ViewBindings.findChildViewById(rootView, id);
      if (tilPostalCode == null) {
        break missingId;
      }

      id = R.id.til_region;
      TextInputLayout tilRegion = ViewBindings.findChildViewById(rootView, id);
      if (tilRegion == null) {
        break missingId;
      }

      id = R.id.time_zone_spinner;
      ContactHpTextField timeZoneSpinner = ViewBindings.findChildViewById(rootView, id);
      if (timeZoneSpinner == null) {
        break missingId;
      }

      id = R.id.tv_back_to_map_view;
      HPTextView tvBackToMapView = ViewBindings.findChildViewById(rootView, id);
      if (tvBackToMapView == null) {
        break missingId;
      }

      id = R.id.tv_site_first_day_inweek_label;
      HPTextView tvSiteFirstDayInweekLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSiteFirstDayInweekLabel == null) {
        break missingId;
      }

      id = R.id.tv_site_location_label;
      HPTextView tvSiteLocationLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSiteLocationLabel == null) {
        break missingId;
      }

      id = R.id.tv_site_name_char_counter;
      HPTextView tvSiteNameCharCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvSiteNameCharCounter == null) {
        break missingId;
      }

      id = R.id.tv_site_name_label;
      HPTextView tvSiteNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSiteNameLabel == null) {
        break missingId;
      }

      id = R.id.tv_site_name_text_alert;
      HPTextView tvSiteNameTextAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvSiteNameTextAlert == null) {
        break missingId;
      }

      id = R.id.tv_site_opening_hour;
      HPEditText tvSiteOpeningHour = ViewBindings.findChildViewById(rootView, id);
      if (tvSiteOpeningHour == null) {
        break missingId;
      }

      id = R.id.tv_site_phone_number_label;
      HPTextView tvSitePhoneNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSitePhoneNumberLabel == null) {
        break missingId;
      }

      // The root is cast again here, though it is the same object already held as content. The
      // order of the arguments must match the constructor exactly.
      return new ActivityCreateEditSiteBinding((LinearLayout) rootView, buttonLayout, cancelButton,
          content, countriesSpinner, countryCodePicker, cvAddressLocation, etSiteName,
          firstDayOfWeekRecycler, formContainer, formLayout, ivSiteFirstDayInweek, ivSiteLocation,
          ivSiteName, ivSitePhoneNumber, llOpeningHourContainer, loadingIndicator, locationTextView,
          manualEntryButton, manualEntryForm, nextButton, phoneNumberEditText, siteAddressLine,
          siteCity, siteLocationButton, sitePostalCode, siteRegion, tilAddressLine, tilCity,
          tilPostalCode, tilRegion, timeZoneSpinner, tvBackToMapView, tvSiteFirstDayInweekLabel,
          tvSiteLocationLabel, tvSiteNameCharCounter, tvSiteNameLabel, tvSiteNameTextAlert,
          tvSiteOpeningHour, tvSitePhoneNumberLabel);
    }
    // Only reached through a break, with id still holding the id that was not found.
    // getResourceName gives its full name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
