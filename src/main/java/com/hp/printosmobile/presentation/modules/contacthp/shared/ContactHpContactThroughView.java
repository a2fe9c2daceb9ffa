/*
 * A check box decides whether support may contact the user at all, and two radio buttons choose
 * e-mail or phone. getContactMethodType reads these views directly: NONE while the box is
 * unchecked, otherwise the profile phone or the profile e-mail. E-mail is checked from the start,
 * and setHasPhone switches back to it when it hides the phone option.
 */
package com.hp.printosmobile.presentation.modules.contacthp.shared;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.hp.printosmobile.R;
import com.hp.printosmobile.data.remote.models.ContactHpCase.ContactHpPreferredContactMethod.ContactMethodType;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * Whether and how support may contact the user: a check box, then e-mail or phone. Phone is
 * offered only when the user's profile has a phone number.
 */
public class ContactHpContactThroughView extends FrameLayout {

    @BindView(R.id.enable_contact_check_box)
    CheckBox enableContactCheckBox;
    @BindView(R.id.contact_through_options)
    View optionsView;
    @BindView(R.id.instruction_text_view)
    TextView instructionTextView;
    @BindView(R.id.phone_label)
    View phoneLabel;
    @BindView(R.id.phone_radio_button)
    RadioButton phoneRadioButton;
    @BindView(R.id.email_label)
    View emailLabel;
    @BindView(R.id.email_radio_button)
    RadioButton emailRadioButton;

    public ContactHpContactThroughView(Context context) {
        this(context, null);
    }

    public ContactHpContactThroughView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.contact_hp_contact_through_view, this, true);
        ButterKnife.bind(this);
        // E-mail is the default choice, so getContactMethodType returns PROFILE_EMAIL unless phone
        // is checked.
        emailRadioButton.setChecked(true);
        enableContactCheckBox.setOnCheckedChangeListener((button, checked) -> optionsView.setVisibility(checked ? VISIBLE : GONE));
        // Applied once here, because the listener only reacts to later changes.
        optionsView.setVisibility(enableContactCheckBox.isChecked() ? VISIBLE : GONE);
    }

    public void setHasPhone(boolean hasPhone) {
        phoneLabel.setVisibility(hasPhone ? VISIBLE : GONE);
        phoneRadioButton.setVisibility(hasPhone ? VISIBLE : GONE);
        // Moves the choice back to e-mail when the phone option is hidden.
        if (!hasPhone) {
            emailRadioButton.setChecked(true);
        }
    }

    public ContactMethodType getContactMethodType() {
        if (!enableContactCheckBox.isChecked()) {
            return ContactMethodType.NONE;
        }
        // Phone wins only when its radio button is checked; otherwise e-mail is returned.
        return phoneRadioButton.isChecked() ? ContactMethodType.PROFILE_PHONE : ContactMethodType.PROFILE_EMAIL;
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Enables or disables the check box and both radio buttons; the visibility of the options
        // is left as it is.
        super.setEnabled(enabled);
        enableContactCheckBox.setEnabled(enabled);
        phoneRadioButton.setEnabled(enabled);
        emailRadioButton.setEnabled(enabled);
    }
}
