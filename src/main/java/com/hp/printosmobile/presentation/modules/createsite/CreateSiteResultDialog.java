/*
 * Shows one of three outcomes picked from three boolean flags and ends the site flow through a
 * callback. getInstance puts the flags into the fragment arguments and assigns the callback
 * straight to the field. onCreateView reads the flags back, sets the title and message, and wires
 * the finish button to dismiss the dialog and then notify the callback.
 */
package com.hp.printosmobile.presentation.modules.createsite;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.hp.printosmobile.R;
import com.hp.printosmobile.databinding.CreateSiteResultDialogBinding;

/**
 * The outcome of creating or editing a site: done, failed while saving the site, or saved but
 * failed while assigning its devices. Its button ends the site flow.
 */
public class CreateSiteResultDialog extends DialogFragment {

    private static final String SUCCESS_ARG = "success";
    private static final String IS_EDIT_ARG = "is_edit";
    private static final String FAILED_WHILE_CREATING_ARG = "failed_while_creating";

    public interface CreateSiteDialogCallback {
        void onSiteCreationFlowEnded();
    }

    /**
     * Optional: when it is null the finish button still dismisses the dialog but notifies no one.
     */
    private CreateSiteDialogCallback callback;

    public static CreateSiteResultDialog getInstance(boolean success, boolean isEdit, boolean failedWhileCreating,
                                                     CreateSiteDialogCallback callback) {
        Bundle args = new Bundle();
        args.putBoolean(SUCCESS_ARG, success);
        args.putBoolean(IS_EDIT_ARG, isEdit);
        args.putBoolean(FAILED_WHILE_CREATING_ARG, failedWhileCreating);
        CreateSiteResultDialog dialog = new CreateSiteResultDialog();
        dialog.setArguments(args);
        dialog.callback = callback;
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        CreateSiteResultDialogBinding binding = CreateSiteResultDialogBinding.inflate(inflater, container, false);
        Bundle args = requireArguments();
        boolean success = args.getBoolean(SUCCESS_ARG);
        boolean isEdit = args.getBoolean(IS_EDIT_ARG);
        boolean failedWhileCreating = args.getBoolean(FAILED_WHILE_CREATING_ARG);

        // The title depends on success and isEdit. On failure the message depends only on
        // failedWhileCreating, and on success that flag is ignored. For example, success=false,
        // isEdit=true, failedWhileCreating=false gives the edit-failure title with the
        // devices-failure message.
        if (success) {
            binding.resultTitleTextView.setText(isEdit ? R.string.create_site_result_edit_success_title : R.string.create_site_result_success_title);
            binding.resultDescriptionTextView.setText(isEdit ? R.string.create_site_result_edit_success_msg : R.string.create_site_result_success_msg);
        } else {
            binding.resultTitleTextView.setText(isEdit ? R.string.create_site_result_edit_failure_title : R.string.create_site_result_failure_title);
            binding.resultDescriptionTextView.setText(failedWhileCreating ? R.string.create_site_result_failure_site_msg
                    : R.string.create_site_result_failure_devices_msg);
        }
        // Back presses and outside taps can't close the dialog, so the finish button is how it
        // closes and reaches the callback.
        setCancelable(false);
        binding.finishButton.setOnClickListener(v -> {
            // dismissAllowingStateLoss still dismisses after the host's state has been saved,
            // where a plain dismiss would throw.
            dismissAllowingStateLoss();
            if (callback != null) {
                callback.onSiteCreationFlowEnded();
            }
        });
        return binding.getRoot();
    }
}
