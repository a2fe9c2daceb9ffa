/*
 * Asks for the name of someone invited by typed e-mail before the invitation goes out. getInstance
 * stores the address in the arguments and keeps the callback in a field; the invite button checks
 * that a first name was given, dismisses the dialog, then passes the joined name to the callback.
 * Cancel only dismisses.
 */
package com.hp.printosmobile.presentation.modules.invites;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.hp.printosmobile.R;
import com.hp.printosmobile.databinding.InvitesInsertFullNamePopupBinding;

/**
 * Asks for the first and last name of a person invited by a typed e-mail address; the invitation
 * is sent once a name is given. Cancelling sends nothing.
 */
public class InvitesInputNamePopup extends DialogFragment {

    private static final String EMAIL_ARG = "EMAIL_ARG";

    public interface InputNameCallback {
        void onNameEntered(String name);
    }

    /**
     * Set by getInstance and not kept in the arguments, so a dialog rebuilt by the system has no
     * callback and sends nothing.
     */
    private InputNameCallback callback;

    public static InvitesInputNamePopup getInstance(String email, InputNameCallback callback) {
        InvitesInputNamePopup popup = new InvitesInputNamePopup();
        Bundle bundle = new Bundle();
        bundle.putString(EMAIL_ARG, email);
        popup.setArguments(bundle);
        popup.callback = callback;
        return popup;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        InvitesInsertFullNamePopupBinding binding = InvitesInsertFullNamePopupBinding.inflate(inflater, container, false);
        binding.tvInviteEmail.setText(getArguments() == null ? null : getArguments().getString(EMAIL_ARG));
        binding.btnCancel.setOnClickListener(v -> dismissAllowingStateLoss());
        binding.btnInvite.setOnClickListener(v -> {
            String firstName = text(binding.firstNameEditText.getText());
            String lastName = text(binding.lastNameEditText.getText());
            // The first name is required; an empty one marks the field and keeps the dialog open.
            // The last name is optional.
            if (TextUtils.isEmpty(firstName)) {
                binding.firstNameEditText.setError(getString(R.string.invites_name_required));
                return;
            }
            dismissAllowingStateLoss();
            if (callback != null) {
                // Example: "Ann" and "Lee" give "Ann Lee"; "Ann" with an empty last name gives
                // "Ann".
                callback.onNameEntered(TextUtils.isEmpty(lastName) ? firstName : firstName + " " + lastName);
            }
        });
        return binding.getRoot();
    }

    private static String text(CharSequence value) {
        // Null text counts as empty, and surrounding spaces are dropped before the empty check.
        return value == null ? "" : value.toString().trim();
    }
}
