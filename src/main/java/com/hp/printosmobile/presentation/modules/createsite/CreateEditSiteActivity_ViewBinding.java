/*
 * Connects a CreateEditSiteActivity to the views in its layout and sends six click targets to its
 * handler methods. The constructor looks up each view by resource id, casts it where a type is
 * needed, and stores it in the activity's fields. For each clickable view it keeps the View in a
 * private field and attaches a listener that calls one activity method. Call unbind at most once,
 * after construction: it nulls the activity's view fields and detaches every stored listener, and
 * a second call throws IllegalStateException.
 */
package com.hp.printosmobile.presentation.modules.createsite;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;
import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.modules.contacthp.shared.ContactHpTextField;
import com.hp.printosmobilelib.ui.widgets.HPEditText;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

/**
 * Holds the activity plus one View per click target, so unbind can find every listener it
 * attached.
 */
public class CreateEditSiteActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  private CreateEditSiteActivity target;

  private View backToMapClickView;

  private View manualEntryClickView;

  private View nextClickView;

  private View retryClickView;

  /**
   * The retry, opening-hour and cancel targets have no field in the activity, so these private
   * references are the only handle unbind has on their listeners.
   */
  private View openingHourClickView;

  private View cancelClickView;

  /**
   * Searches the whole window hierarchy from the decor view, so the activity's content view must
   * already be set before this runs.
   */
  @UiThread
  public CreateEditSiteActivity_ViewBinding(CreateEditSiteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateEditSiteActivity_ViewBinding(final CreateEditSiteActivity target, View source) {
    this.target = target;

    View view;
    target.rootContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'rootContent'", ViewGroup.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarDisplayName = Utils.findRequiredViewAsType(source, R.id.toolbar_display_title, "field 'toolbarDisplayName'", TextView.class);
    // loadingIndicator, formContainer and later manualEntryForm and buttonLayout are stored as
    // plain View with no cast, so any view type in the layout is accepted.
    target.loadingIndicator = Utils.findRequiredView(source, R.id.loading_indicator, "field 'loadingIndicator'");
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", RelativeLayout.class);
    target.addressLocationCard = Utils.findRequiredViewAsType(source, R.id.cv_address_location, "field 'addressLocationCard'", CardView.class);
    target.formContainer = Utils.findRequiredView(source, R.id.form_container, "field 'formContainer'");
    target.siteNameEditText = Utils.findRequiredViewAsType(source, R.id.et_site_name, "field 'siteNameEditText'", EditText.class);
    target.siteNameAlertLabel = Utils.findRequiredViewAsType(source, R.id.tv_site_name_text_alert, "field 'siteNameAlertLabel'", HPTextView.class);
    target.siteNameCharCounterLabel = Utils.findRequiredViewAsType(source, R.id.tv_site_name_char_counter, "field 'siteNameCharCounterLabel'", HPTextView.class);
    target.locationTextView = Utils.findRequiredViewAsType(source, R.id.location_text_view, "field 'locationTextView'", TextView.class);
    // One lookup serves both the field and the click handler: the view is found once, cast for the
    // field, then reused as the listener target.
    view = Utils.findRequiredView(source, R.id.tv_back_to_map_view, "field 'backToMapView' and method 'onBackToMapViewClicked'");
    target.backToMapView = Utils.castView(view, R.id.tv_back_to_map_view, "field 'backToMapView'", HPTextView.class);
    backToMapClickView = view;
    // A debouncing listener ignores a second click that arrives before the first has been handled,
    // so a fast double tap calls the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackToMapViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.manual_entry_button, "field 'manualEntryButton' and method 'onManualEntryClicked'");
    target.manualEntryButton = Utils.castView(view, R.id.manual_entry_button, "field 'manualEntryButton'", TextView.class);
    manualEntryClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onManualEntryClicked();
      }
    });
    target.manualEntryForm = Utils.findRequiredView(source, R.id.manual_entry_form, "field 'manualEntryForm'");
    target.addressLineInputLayout = Utils.findRequiredViewAsType(source, R.id.til_address_line, "field 'addressLineInputLayout'", TextInputLayout.class);
    target.addressLineEditText = Utils.findRequiredViewAsType(source, R.id.site_address_line, "field 'addressLineEditText'", EditText.class);
    target.cityInputLayout = Utils.findRequiredViewAsType(source, R.id.til_city, "field 'cityInputLayout'", TextInputLayout.class);
    target.cityEditText = Utils.findRequiredViewAsType(source, R.id.site_city, "field 'cityEditText'", EditText.class);
    target.regionInputLayout = Utils.findRequiredViewAsType(source, R.id.til_region, "field 'regionInputLayout'", TextInputLayout.class);
    target.regionEditText = Utils.findRequiredViewAsType(source, R.id.site_region, "field 'regionEditText'", EditText.class);
    target.postalCodeInputLayout = Utils.findRequiredViewAsType(source, R.id.til_postal_code, "field 'postalCodeInputLayout'", TextInputLayout.class);
    target.postalCodeEditText = Utils.findRequiredViewAsType(source, R.id.site_postal_code, "field 'postalCodeEditText'", EditText.class);
    // The country and time zone pickers are bound as ContactHpTextField rather than a platform
    // Spinner, so the layout must use that widget under these ids.
    target.countriesSpinner = Utils.findRequiredViewAsType(source, R.id.countries_spinner, "field 'countriesSpinner'", ContactHpTextField.class);
    target.timeZoneSpinner = Utils.findRequiredViewAsType(source, R.id.time_zone_spinner, "field 'timeZoneSpinner'", ContactHpTextField.class);
    target.firstDayOfWeekRecycler = Utils.findRequiredViewAsType(source, R.id.first_day_of_week_recycler, "field 'firstDayOfWeekRecycler'", RecyclerView.class);
    target.siteOpeningHour = Utils.findRequiredViewAsType(source, R.id.tv_site_opening_hour, "field 'siteOpeningHour'", HPEditText.class);
    target.countryCodePicker = Utils.findRequiredViewAsType(source, R.id.country_code_picker, "field 'countryCodePicker'", CountryCodePicker.class);
    target.phoneEditText = Utils.findRequiredViewAsType(source, R.id.phone_number_edit_text, "field 'phoneEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.next_button, "field 'nextButton' and method 'onNextClicked'");
    target.nextButton = Utils.castView(view, R.id.next_button, "field 'nextButton'", TextView.class);
    nextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClicked();
      }
    });
    target.buttonLayout = Utils.findRequiredView(source, R.id.button_layout, "field 'buttonLayout'");
    // The retry button is bound only for its click, so no activity field is set and only the
    // listener reference is kept.
    view = Utils.findRequiredView(source, R.id.retry_button, "method 'onRetryClicked'");
    retryClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRetryClicked();
      }
    });
    // The click is taken on the container ll_opening_hour_container, not on the siteOpeningHour
    // text field, so a tap anywhere in that row opens the opening-hour handler.
    view = Utils.findRequiredView(source, R.id.ll_opening_hour_container, "method 'onSiteOpeningHourButtonClicked'");
    openingHourClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSiteOpeningHourButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_button, "method 'onCancelClicked'");
    cancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClicked();
      }
    });
  }

  /**
   * Releases everything the constructor set up. The activity is read into a local and the field
   * cleared first, so a second call fails fast instead of touching already-nulled fields.
   */
  @Override
  @CallSuper
  public void unbind() {
    CreateEditSiteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to its views after the window is
    // gone; the list matches the fields assigned in the constructor.
    target.rootContent = null;
    target.toolbar = null;
    target.toolbarDisplayName = null;
    target.loadingIndicator = null;
    target.errorLayout = null;
    target.addressLocationCard = null;
    target.formContainer = null;
    target.siteNameEditText = null;
    target.siteNameAlertLabel = null;
    target.siteNameCharCounterLabel = null;
    target.locationTextView = null;
    target.backToMapView = null;
    target.manualEntryButton = null;
    target.manualEntryForm = null;
    target.addressLineInputLayout = null;
    target.addressLineEditText = null;
    target.cityInputLayout = null;
    target.cityEditText = null;
    target.regionInputLayout = null;
    target.regionEditText = null;
    target.postalCodeInputLayout = null;
    target.postalCodeEditText = null;
    target.countriesSpinner = null;
    target.timeZoneSpinner = null;
    target.firstDayOfWeekRecycler = null;
    target.siteOpeningHour = null;
    target.countryCodePicker = null;
    target.phoneEditText = null;
    target.nextButton = null;
    target.buttonLayout = null;

    // Each anonymous listener captures target, so clearing the listeners stops later clicks from
    // reaching the activity once it is unbound.
    backToMapClickView.setOnClickListener(null);
    backToMapClickView = null;
    manualEntryClickView.setOnClickListener(null);
    manualEntryClickView = null;
    nextClickView.setOnClickListener(null);
    nextClickView = null;
    retryClickView.setOnClickListener(null);
    retryClickView = null;
    openingHourClickView.setOnClickListener(null);
    openingHourClickView = null;
    cancelClickView.setOnClickListener(null);
    cancelClickView = null;
  }
}
