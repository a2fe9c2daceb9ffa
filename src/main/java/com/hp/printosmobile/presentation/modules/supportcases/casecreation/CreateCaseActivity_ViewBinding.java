/*
 * Connects CreateCaseActivity's view fields to views in its layout by resource id, and clears them
 * again on unbind. The one-argument constructor uses the activity window's decor view as the
 * lookup root. The base binding's constructor runs first, so its fields are set before these. Each
 * required lookup throws if the id is missing from the layout or the view has the wrong type, and
 * the field name passed with it appears in the error message.
 */
package com.hp.printosmobile.presentation.modules.supportcases.casecreation;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.internal.Utils;

import com.hbb20.CountryCodePicker;
import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.modules.contacthp.ContactHPBaseActivity_ViewBinding;
import com.hp.printosmobile.presentation.modules.contacthp.shared.AttachImageView;
import com.hp.printosmobile.presentation.modules.contacthp.shared.ContactHpTextField;
import com.hp.printosmobilelib.ui.widgets.HPEditText;

public class CreateCaseActivity_ViewBinding extends ContactHPBaseActivity_ViewBinding {
    /**
     * Holds the bound activity until unbind. A null value marks bindings that have already been
     * cleared.
     */
    private CreateCaseActivity target;

    /**
     * Looks up views from the whole window, so the content view must be set before this runs.
     */
    public CreateCaseActivity_ViewBinding(CreateCaseActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The source view is the root searched for every id, and its context is also used to resolve
     * the color resource.
     */
    public CreateCaseActivity_ViewBinding(CreateCaseActivity target, View source) {
        super(target, source);

        this.target = target;

        // Fields such as this one and the two other plain View fields use findRequiredView without
        // a type check. The other fields are cast to the class given.
        target.toolbarUnderline = Utils.findRequiredView(source, R.id.toolbar_underline, "field 'toolbarUnderline'");
        target.mainContainerLayout = Utils.findRequiredViewAsType(source, R.id.main_container_layout, "field 'mainContainerLayout'", ViewGroup.class);
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'nestedScrollView'", NestedScrollView.class);
        target.deviceNameTextView = Utils.findRequiredViewAsType(source, R.id.device_name_text_view, "field 'deviceNameTextView'", TextView.class);
        target.deviceImageView = Utils.findRequiredViewAsType(source, R.id.device_image, "field 'deviceImageView'", ImageView.class);
        target.serialTextView = Utils.findRequiredViewAsType(source, R.id.device_serial_text_view, "field 'serialTextView'", TextView.class);
        target.modelTextView = Utils.findRequiredViewAsType(source, R.id.device_model_text_view, "field 'modelTextView'", TextView.class);
        target.providerSelectCard = Utils.findRequiredView(source, R.id.provider_select_card, "field 'providerSelectCard'");
        target.providerSelectCardLabel = Utils.findRequiredViewAsType(source, R.id.provider_select_card_label, "field 'providerSelectCardLabel'", TextView.class);
        target.providerTextField = Utils.findRequiredViewAsType(source, R.id.provider_text_filed, "field 'providerTextField'", ContactHpTextField.class);
        target.providerTextView = Utils.findRequiredViewAsType(source, R.id.provider_text_view, "field 'providerTextView'", TextView.class);
        target.subjectTextFiled = Utils.findRequiredViewAsType(source, R.id.subject_text_field, "field 'subjectTextFiled'", ContactHpTextField.class);
        target.descriptionTextField = Utils.findRequiredViewAsType(source, R.id.description_text_field, "field 'descriptionTextField'", ContactHpTextField.class);
        target.pressErrorCodeTextField = Utils.findRequiredViewAsType(source, R.id.press_error_code_text_field, "field 'pressErrorCodeTextField'", ContactHpTextField.class);
        target.pressErrorCodeCounter = Utils.findRequiredViewAsType(source, R.id.press_error_code_counter_text_field, "field 'pressErrorCodeCounter'", TextView.class);
        target.countryCodePicker = Utils.findRequiredViewAsType(source, R.id.country_code_picker, "field 'countryCodePicker'", CountryCodePicker.class);
        target.myPressIsDown = Utils.findRequiredViewAsType(source, R.id.my_press_is_down, "field 'myPressIsDown'", CheckBox.class);
        target.hololensCheckbox = Utils.findRequiredViewAsType(source, R.id.hololens_checkbox, "field 'hololensCheckbox'", CheckBox.class);
        target.contactDetailsCard = Utils.findRequiredViewAsType(source, R.id.contact_details_card, "field 'contactDetailsCard'", ConstraintLayout.class);
        target.nameTextField = Utils.findRequiredViewAsType(source, R.id.name_text_field, "field 'nameTextField'", ContactHpTextField.class);
        target.nameCounter = Utils.findRequiredViewAsType(source, R.id.name_counter_text_field, "field 'nameCounter'", TextView.class);
        target.phoneTextField = Utils.findRequiredViewAsType(source, R.id.phone_text_field, "field 'phoneTextField'", EditText.class);
        target.preferredContactMethodTextField = Utils.findRequiredViewAsType(source, R.id.preferred_contact_methods_text_field, "field 'preferredContactMethodTextField'", HPEditText.class);
        target.attachImageView = Utils.findRequiredViewAsType(source, R.id.attach_image_view, "field 'attachImageView'", AttachImageView.class);
        target.keepMeUpdated = Utils.findRequiredViewAsType(source, R.id.keep_me_updated, "field 'keepMeUpdated'", CheckBox.class);
        target.submitButtonLayout = Utils.findRequiredView(source, R.id.submit_button_layout, "field 'submitButtonLayout'");
        // Resolves the color resource to an int once, using the source view's context, so this
        // field holds a value rather than a view and is not cleared in unbind.
        target.hpBlack = ContextCompat.getColor(source.getContext(), R.color.hp_black);
    }

    /**
     * Clears the subclass fields and then lets the base class clear its own. It may run only once
     * per binding.
     */
    @Override
    public void unbind() {
        CreateCaseActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before the fields, so a second call hits the null check above and
        // throws IllegalStateException.
        this.target = null;

        target.toolbarUnderline = null;
        target.mainContainerLayout = null;
        target.nestedScrollView = null;
        target.deviceNameTextView = null;
        target.deviceImageView = null;
        target.serialTextView = null;
        target.modelTextView = null;
        target.providerSelectCard = null;
        target.providerSelectCardLabel = null;
        target.providerTextField = null;
        target.providerTextView = null;
        target.subjectTextFiled = null;
        target.descriptionTextField = null;
        target.pressErrorCodeTextField = null;
        target.pressErrorCodeCounter = null;
        target.countryCodePicker = null;
        target.myPressIsDown = null;
        target.hololensCheckbox = null;
        target.contactDetailsCard = null;
        target.nameTextField = null;
        target.nameCounter = null;
        target.phoneTextField = null;
        target.preferredContactMethodTextField = null;
        target.attachImageView = null;
        target.keepMeUpdated = null;
        target.submitButtonLayout = null;

        // The base class unbinds after this class has cleared its own fields.
        super.unbind();
    }
}
