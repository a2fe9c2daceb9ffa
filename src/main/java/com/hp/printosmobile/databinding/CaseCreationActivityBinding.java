/*
 * Holds typed references to the views of the case_creation_activity layout, so callers reach each
 * one without doing their own lookups. Either inflate overload reads the layout and hands its root
 * to bind, and bind can also be called on a root that was inflated elsewhere. bind looks up each
 * required child id in a fixed order, then passes all found views plus the root to the private
 * constructor, which only stores them. The instance keeps no other state. A layout that lacks any
 * listed id, or whose root is not a CoordinatorLayout, fails inside bind instead of yielding a
 * partly filled object.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hbb20.CountryCodePicker;
import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.modules.contacthp.shared.AttachImageView;
import com.hp.printosmobile.presentation.modules.contacthp.shared.ContactHpTextField;
import com.hp.printosmobilelib.ui.widgets.HPEditText;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class CaseCreationActivityBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. It is the same object as rootFrame, since
   * bind casts the one root for both.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Like every public field below, this is set once by the constructor and is non-null whenever
   * the instance came from bind, because bind throws before construction if any lookup fails.
   */
  @NonNull
  public final AttachImageView attachImageView;

  @NonNull
  public final LinearLayout caseLayout;

  @NonNull
  public final ConstraintLayout contactDetailsCard;

  @NonNull
  public final ImageView contactDetailsIcon;

  @NonNull
  public final HPTextView contactDetailsSubtitle;

  @NonNull
  public final HPTextView contactDetailsTittle;

  @NonNull
  public final CountryCodePicker countryCodePicker;

  @NonNull
  public final ContactHpTextField descriptionTextField;

  @NonNull
  public final ConstraintLayout deviceCard;

  @NonNull
  public final CardView deviceCardContainer;

  @NonNull
  public final ImageView deviceImage;

  @NonNull
  public final HPTextView deviceModelTextView;

  @NonNull
  public final HPTextView deviceNameTextView;

  @NonNull
  public final HPTextView deviceSerialTextView;

  @NonNull
  public final LinearLayout formDescription;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final CheckBox hololensCheckbox;

  @NonNull
  public final CheckBox keepMeUpdated;

  @NonNull
  public final ConstraintLayout mainContainerLayout;

  @NonNull
  public final CheckBox myPressIsDown;

  @NonNull
  public final HPTextView nameCounterTextField;

  @NonNull
  public final ContactHpTextField nameTextField;

  @NonNull
  public final HPTextView phoneLabel;

  /**
   * Typed as plain EditText, unlike the HPEditText and ContactHpTextField fields, so the lookup in
   * bind accepts any EditText subclass carrying this id.
   */
  @NonNull
  public final EditText phoneTextField;

  @NonNull
  public final HPEditText preferredContactMethodsTextField;

  @NonNull
  public final HPTextView pressErrorCodeCounterTextField;

  @NonNull
  public final ContactHpTextField pressErrorCodeTextField;

  @NonNull
  public final ProgressBar progressArc;

  @NonNull
  public final ImageView providerIcon;

  @NonNull
  public final ConstraintLayout providerSelectCard;

  @NonNull
  public final HPTextView providerSelectCardLabel;

  @NonNull
  public final ContactHpTextField providerTextFiled;

  @NonNull
  public final HPTextView providerTextView;

  @NonNull
  public final ImageView questionIcon;

  /**
   * Not looked up by id: bind casts the root itself into this field, so rootFrame and getRoot()
   * refer to the same outermost CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout rootFrame;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final HPTextView sendButton;

  @NonNull
  public final ContactHpTextField subjectTextField;

  @NonNull
  public final RelativeLayout submitButtonLayout;

  /**
   * Private, so instances come only from bind. It stores each argument without checks and relies
   * on bind to pass non-null views in the same order as the fields.
   */
  private CaseCreationActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AttachImageView attachImageView, @NonNull LinearLayout caseLayout,
      @NonNull ConstraintLayout contactDetailsCard, @NonNull ImageView contactDetailsIcon,
      @NonNull HPTextView contactDetailsSubtitle, @NonNull HPTextView contactDetailsTittle,
      @NonNull CountryCodePicker countryCodePicker,
      @NonNull ContactHpTextField descriptionTextField, @NonNull ConstraintLayout deviceCard,
      @NonNull CardView deviceCardContainer, @NonNull ImageView deviceImage,
      @NonNull HPTextView deviceModelTextView, @NonNull HPTextView deviceNameTextView,
      @NonNull HPTextView deviceSerialTextView, @NonNull LinearLayout formDescription,
      @NonNull Guideline guideline, @NonNull CheckBox hololensCheckbox,
      @NonNull CheckBox keepMeUpdated, @NonNull ConstraintLayout mainContainerLayout,
      @NonNull CheckBox myPressIsDown, @NonNull HPTextView nameCounterTextField,
      @NonNull ContactHpTextField nameTextField, @NonNull HPTextView phoneLabel,
      @NonNull EditText phoneTextField, @NonNull HPEditText preferredContactMethodsTextField,
      @NonNull HPTextView pressErrorCodeCounterTextField,
      @NonNull ContactHpTextField pressErrorCodeTextField, @NonNull ProgressBar progressArc,
      @NonNull ImageView providerIcon, @NonNull ConstraintLayout providerSelectCard,
      @NonNull HPTextView providerSelectCardLabel, @NonNull ContactHpTextField providerTextFiled,
      @NonNull HPTextView providerTextView, @NonNull ImageView questionIcon,
      @NonNull CoordinatorLayout rootFrame, @NonNull NestedScrollView scrollView,
      @NonNull HPTextView sendButton, @NonNull ContactHpTextField subjectTextField,
      @NonNull RelativeLayout submitButtonLayout) {
    // Plain assignments only; no view is touched here, so all the cost of building a binding lies
    // in the lookups already done by bind.
    this.rootView = rootView;
    this.attachImageView = attachImageView;
    this.caseLayout = caseLayout;
    this.contactDetailsCard = contactDetailsCard;
    this.contactDetailsIcon = contactDetailsIcon;
    this.contactDetailsSubtitle = contactDetailsSubtitle;
    this.contactDetailsTittle = contactDetailsTittle;
    this.countryCodePicker = countryCodePicker;
    this.descriptionTextField = descriptionTextField;
    this.deviceCard = deviceCard;
    this.deviceCardContainer = deviceCardContainer;
    this.deviceImage = deviceImage;
    this.deviceModelTextView = deviceModelTextView;
    this.deviceNameTextView = deviceNameTextView;
    this.deviceSerialTextView = deviceSerialTextView;
    this.formDescription = formDescription;
    this.guideline = guideline;
    this.hololensCheckbox = hololensCheckbox;
    this.keepMeUpdated = keepMeUpdated;
    this.mainContainerLayout = mainContainerLayout;
    this.myPressIsDown = myPressIsDown;
    this.nameCounterTextField = nameCounterTextField;
    this.nameTextField = nameTextField;
    this.phoneLabel = phoneLabel;
    this.phoneTextField = phoneTextField;
    this.preferredContactMethodsTextField = preferredContactMethodsTextField;
    this.pressErrorCodeCounterTextField = pressErrorCodeCounterTextField;
    this.pressErrorCodeTextField = pressErrorCodeTextField;
    this.progressArc = progressArc;
    this.providerIcon = providerIcon;
    this.providerSelectCard = providerSelectCard;
    this.providerSelectCardLabel = providerSelectCardLabel;
    this.providerTextFiled = providerTextFiled;
    this.providerTextView = providerTextView;
    this.questionIcon = questionIcon;
    this.rootFrame = rootFrame;
    this.scrollView = scrollView;
    this.sendButton = sendButton;
    this.subjectTextField = subjectTextField;
    this.submitButtonLayout = submitButtonLayout;
  }

  /**
   * Meets the ViewBinding contract by returning the view bind received, narrowed to
   * CoordinatorLayout so callers need no cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * parent, and the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static CaseCreationActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent supplies layout params for the root even when attachToParent is false.
   * attachToParent true with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static CaseCreationActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches by hand afterwards. With true, the inflater
    // would return the parent rather than the inflated root, and bind would then search the wrong
    // view.
    View root = inflater.inflate(R.layout.case_creation_activity, parent, false);
    // Checked only after inflation, so parent gains the view exactly once, through this addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // Throws if the inflated layout lacks any required id. When attachToParent was true, the root
    // has already been added to parent by that point.
    return bind(root);
  }

  /**
   * Works on any root inflated from this layout. A root that is not a CoordinatorLayout fails with
   * ClassCastException at the rootFrame cast, unless an earlier child lookup has already failed
   * with the NullPointerException below.
   */
  @NonNull
  public static CaseCreationActivityBinding bind(@NonNull View rootView) {
    // Looks up every required child view; on the first missing one, breaks out with its id.
    int id;
    // Labeled block used as a jump target. A full pass returns from inside it, so the code after
    // the block runs only after a break, and at that point id still holds the id that was not
    // found.
    missingId: {
      // Each id is assigned before its lookup so the error names exactly the missing view. If only
      // case_layout is absent, attach_image_view is found, id becomes R.id.case_layout, the lookup
      // returns null, and the break skips every later lookup.
      id = R.id.attach_image_view;
      // The result type is inferred from the variable, so a view with this id but of an unrelated
      // class fails with ClassCastException here instead of returning null.
      AttachImageView attachImageView = ViewBindings.findChildViewById(rootView, id);
      if (attachImageView == null) {
        break missingId;
      }

      id = R.id.case_layout;
      LinearLayout caseLayout = ViewBindings.findChildViewById(rootView, id);
      if (caseLayout == null) {
        break missingId;
      }

      id = R.id.contact_details_card;
      ConstraintLayout contactDetailsCard = ViewBindings.findChildViewById(rootView, id);
      if (contactDetailsCard == null) {
        break missingId;
      }

      id = R.id.contact_details_icon;
      ImageView contactDetailsIcon = ViewBindings.findChildViewById(rootView, id);
      if (contactDetailsIcon == null) {
        break missingId;
      }

      id = R.id.contact_details_subtitle;
      HPTextView contactDetailsSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (contactDetailsSubtitle == null) {
        break missingId;
      }

      id = R.id.contact_details_tittle;
      HPTextView contactDetailsTittle = ViewBindings.findChildViewById(rootView, id);
      if (contactDetailsTittle == null) {
        break missingId;
      }

      id = R.id.country_code_picker;
      CountryCodePicker countryCodePicker = ViewBindings.findChildViewById(rootView, id);
      if (countryCodePicker == null) {
        break missingId;
      }

      id = R.id.description_text_field;
      ContactHpTextField descriptionTextField = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextField == null) {
        break missingId;
      }

      id = R.id.device_card;
      ConstraintLayout deviceCard = ViewBindings.findChildViewById(rootView, id);
      if (deviceCard == null) {
        break missingId;
      }

      id = R.id.device_card_container;
      CardView deviceCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (deviceCardContainer == null) {
        break missingId;
      }

      id = R.id.device_image;
      ImageView deviceImage = ViewBindings.findChildViewById(rootView, id);
      if (deviceImage == null) {
        break missingId;
      }

      id = R.id.device_model_text_view;
      HPTextView deviceModelTextView = ViewBindings.findChildViewById(rootView, id);
      if (deviceModelTextView == null) {
        break missingId;
      }

      id = R.id.device_name_text_view;
      HPTextView deviceNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (deviceNameTextView == null) {
        break missingId;
      }

      id = R.id.device_serial_text_view;
      HPTextView deviceSerialTextView = ViewBindings.findChildViewById(rootView, id);
      if (deviceSerialTextView == null) {
        break missingId;
      }

      id = R.id.form_description;
      LinearLayout formDescription = ViewBindings.findChildViewById(rootView, id);
      if (formDescription == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.hololens_checkbox;
      CheckBox hololensCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (hololensCheckbox == null) {
        break missingId;
      }

      id = R.id.keep_me_updated;
      CheckBox keepMeUpdated = ViewBindings.findChildViewById(rootView, id);
      if (keepMeUpdated == null) {
        break missingId;
      }

      id = R.id.main_container_layout;
      ConstraintLayout mainContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainContainerLayout == null) {
        break missingId;
      }

      id = R.id.my_press_is_down;
      CheckBox myPressIsDown = ViewBindings.findChildViewById(rootView, id);
      if (myPressIsDown == null) {
        break missingId;
      }

      id = R.id.name_counter_text_field;
      HPTextView nameCounterTextField = ViewBindings.findChildViewById(rootView, id);
      if (nameCounterTextField == null) {
        break missingId;
      }

      id = R.id.name_text_field;
      ContactHpTextField nameTextField = ViewBindings.findChildViewById(rootView, id);
      if (nameTextField == null) {
        break missingId;
      }

      id = R.id.phone_label;
      HPTextView phoneLabel = ViewBindings.findChildViewById(rootView, id);
      if (phoneLabel == null) {
        break missingId;
      }

      id = R.id.phone_text_field;
      EditText phoneTextField = ViewBindings.findChildViewById(rootView, id);
      if (phoneTextField == null) {
        break missingId;
      }

      id = R.id.preferred_contact_methods_text_field;
      HPEditText preferredContactMethodsTextField = ViewBindings.findChildViewById(rootView, id);
      if (preferredContactMethodsTextField == null) {
        break missingId;
      }

      id = R.id.press_error_code_counter_text_field;
      HPTextView pressErrorCodeCounterTextField = ViewBindings.findChildViewById(rootView, id);
      if (pressErrorCodeCounterTextField == null) {
        break missingId;
      }

      id = R.id.press_error_code_text_field;
      ContactHpTextField pressErrorCodeTextField = ViewBindings.findChildViewById(rootView, id);
      if (pressErrorCodeTextField == null) {
        break missingId;
      }

      id = R.id.progress_arc;
      ProgressBar progressArc = ViewBindings.findChildViewById(rootView, id);
      if (progressArc == null) {
        break missingId;
      }

      id = R.id.provider_icon;
      ImageView providerIcon = ViewBindings.findChildViewById(rootView, id);
      if (providerIcon == null) {
        break missingId;
      }

      id = R.id.provider_select_card;
      ConstraintLayout providerSelectCard = ViewBindings.findChildViewById(rootView, id);
      if (providerSelectCard == null) {
        break missingId;
      }

      id = R.id.provider_select_card_label;
      HPTextView providerSelectCardLabel = ViewBindings.findChildViewById(rootView, id);
      if (providerSelectCardLabel == null) {
        break missingId;
      }

      id = R.id.provider_text_filed;
      ContactHpTextField providerTextFiled = ViewBindings.findChildViewById(rootView, id);
      if (providerTextFiled == null) {
        break missingId;
      }

      id = R.id.provider_text_view;
      HPTextView providerTextView = ViewBindings.findChildViewById(rootView, id);
      if (providerTextView == null) {
        break missingId;
      }

      id = R.id.question_icon;
      ImageView questionIcon = ViewBindings.findChildViewById(rootView, id);
      if (questionIcon == null) {
        break missingId;
      }

      // The root is reused rather than searched for, and this cast requires the layout's outermost
      // view to be a CoordinatorLayout.
      CoordinatorLayout rootFrame = (CoordinatorLayout) rootView;

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.send_button;
      HPTextView sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.subject_text_field;
      ContactHpTextField subjectTextField = ViewBindings.findChildViewById(rootView, id);
      if (subjectTextField == null) {
        break missingId;
      }

      id = R.id.submit_button_layout;
      RelativeLayout submitButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (submitButtonLayout == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The arguments follow the constructor's parameter
      // order, which matches the field declarations, so adding a view means extending the fields,
      // the constructor and this call together.
      return new CaseCreationActivityBinding((CoordinatorLayout) rootView, attachImageView,
          caseLayout, contactDetailsCard, contactDetailsIcon, contactDetailsSubtitle,
          contactDetailsTittle, countryCodePicker, descriptionTextField, deviceCard,
          deviceCardContainer, deviceImage, deviceModelTextView, deviceNameTextView,
          deviceSerialTextView, formDescription, guideline, hololensCheckbox, keepMeUpdated,
          mainContainerLayout, myPressIsDown, nameCounterTextField, nameTextField, phoneLabel,
          phoneTextField, preferredContactMethodsTextField, pressErrorCodeCounterTextField,
          pressErrorCodeTextField, progressArc, providerIcon, providerSelectCard,
          providerSelectCardLabel, providerTextFiled, providerTextView, questionIcon, rootFrame,
          scrollView, sendButton, subjectTextField, submitButtonLayout);
    }
    // Converts the numeric id into its resource name, of the form package:id/entry, so the message
    // is readable. In the example above it would end in id/case_layout.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view raises NullPointerException instead of producing a null result, so callers
    // never receive a binding with absent fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
