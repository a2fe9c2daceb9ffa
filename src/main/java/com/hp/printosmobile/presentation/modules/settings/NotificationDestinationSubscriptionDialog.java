/*
 * Shows one notification event's destinations and lets the user switch each of them on or off.
 * getInstance stores the arguments in a Bundle, and a null Boolean leaves its key out.
 * onCreateView uses the presence of each key both to show the row and to seed the view model. Each
 * row observes its view model's subscribed and loading LiveData. When a request ends, the state
 * goes to the hosting activity if it implements the listener, and onDismiss sends every offered
 * destination's final state to it once more.
 */
package com.hp.printosmobile.presentation.modules.settings;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.databinding.DialogNotificationDestinationSubscriptionBinding;
import com.hp.printosmobile.presentation.modules.settings.NotificationDestinationSubscriptionViewModel.NotificationDestination;
import com.hp.printosmobile.utils.HPUIUtils;

/**
 * One notification event's destinations (phone, web, e-mail): each offered destination can be
 * turned on or off; each finished change, and every state on closing, is reported to the hosting
 * screen.
 * A destination passed as null is not offered for this event and is hidden.
 */
public class NotificationDestinationSubscriptionDialog extends DialogFragment {

    public static final String TAG = NotificationDestinationSubscriptionDialog.class.getSimpleName();

    /**
     * Keys of the argument Bundle. The three destination keys are present only for offered
     * destinations.
     */
    private static final String NAME_ARG = "NAME_ARG";
    private static final String DESCRIPTION_ARG = "DESCRIPTION_ARG";
    private static final String SUBSCRIPTION_ID_ARG = "SUBSCRIPTION_ID_ARG";
    private static final String DESCRIPTION_KEY_ARG = "DESCRIPTION_KEY_ARG";
    private static final String PHONE_ARG = "PHONE_ARG";
    private static final String WEB_ARG = "WEB_ARG";
    private static final String EMAIL_ARG = "EMAIL_ARG";

    /**
     * Implemented by the hosting activity. The description key and subscription id are read from
     * the view model when each call is made, not from the original arguments.
     */
    public interface NotificationDestinationSubscriptionListener {
        void onDestinationSubscription(String descriptionKey, String subscriptionID,
                                       NotificationDestination destination, boolean subscribed);
    }

    private NotificationDestinationSubscriptionViewModel viewModel;

    public static NotificationDestinationSubscriptionDialog getInstance(String name, String description,
                                                                        String subscriptionID, String descriptionKey,
                                                                        Boolean phoneSubscribed, Boolean webSubscribed,
                                                                        Boolean emailSubscribed) {
        NotificationDestinationSubscriptionDialog dialog = new NotificationDestinationSubscriptionDialog();
        Bundle bundle = new Bundle();
        bundle.putString(NAME_ARG, name);
        bundle.putString(DESCRIPTION_ARG, description);
        bundle.putString(SUBSCRIPTION_ID_ARG, subscriptionID);
        bundle.putString(DESCRIPTION_KEY_ARG, descriptionKey);
        // Leaving the key out, rather than storing false, is what marks the destination as not
        // offered; onCreateView and onDismiss both test it with containsKey.
        if (phoneSubscribed != null) {
            bundle.putBoolean(PHONE_ARG, phoneSubscribed);
        }
        if (webSubscribed != null) {
            bundle.putBoolean(WEB_ARG, webSubscribed);
        }
        if (emailSubscribed != null) {
            bundle.putBoolean(EMAIL_ARG, emailSubscribed);
        }
        dialog.setArguments(bundle);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        DialogNotificationDestinationSubscriptionBinding binding =
                DialogNotificationDestinationSubscriptionBinding.inflate(inflater, container, false);
        // With no arguments all three rows are hidden, and the view model is given null for every
        // destination and for both ids.
        Bundle arguments = getArguments() == null ? new Bundle() : getArguments();
        binding.dialogTitle.setText(arguments.getString(NAME_ARG));
        binding.dialogDescriptionMsg.setText(arguments.getString(DESCRIPTION_ARG));
        HPUIUtils.setVisibility(arguments.containsKey(PHONE_ARG), binding.phoneDestination);
        HPUIUtils.setVisibility(arguments.containsKey(WEB_ARG), binding.webDestination);
        HPUIUtils.setVisibility(arguments.containsKey(EMAIL_ARG), binding.emailDestination);

        // The view model is scoped to this fragment, so it survives a configuration change. It is
        // seeded only on first creation, so a recreated dialog keeps its current states instead of
        // falling back to the original arguments.
        viewModel = new ViewModelProvider(this, PrintOSApplication.getViewModelFactory())
                .get(NotificationDestinationSubscriptionViewModel.class);
        if (savedInstanceState == null) {
            // The ternaries keep null for an absent key, because getBoolean would return false and
            // make the destination look offered but off.
            viewModel.initWith(arguments.getString(SUBSCRIPTION_ID_ARG), arguments.getString(DESCRIPTION_KEY_ARG),
                    arguments.containsKey(PHONE_ARG) ? arguments.getBoolean(PHONE_ARG) : null,
                    arguments.containsKey(WEB_ARG) ? arguments.getBoolean(WEB_ARG) : null,
                    arguments.containsKey(EMAIL_ARG) ? arguments.getBoolean(EMAIL_ARG) : null);
        }

        bindDestination(NotificationDestination.PHONE, binding.phoneDestination, binding.phoneSubscriptionIndicator,
                binding.phoneLoading, viewModel.isPhoneSubscribed(), viewModel.isPhoneLoading());
        bindDestination(NotificationDestination.WEB, binding.webDestination, binding.webSubscriptionIndicator,
                binding.webLoading, viewModel.isWebSubscribed(), viewModel.isWebLoading());
        bindDestination(NotificationDestination.EMAIL, binding.emailDestination, binding.emailSubscriptionIndicator,
                binding.emailLoading, viewModel.isEmailSubscribed(), viewModel.isEmailLoading());
        // Allowing state loss lets Done close the dialog even after the activity has saved its
        // state. onDismiss then reports the final states.
        binding.doneButton.setOnClickListener(v -> dismissAllowingStateLoss());
        return binding.getRoot();
    }

    /**
     * A tap switches the destination; its indicator follows the subscribed state, its spinner the
     * request, and when the request ends the new state goes to the listener.
     */
    private void bindDestination(NotificationDestination destination, View destinationView, ImageView indicator,
                                 ProgressBar loading, MutableLiveData<Boolean> subscribed,
                                 MutableLiveData<Boolean> isLoading) {
        destinationView.setOnClickListener(v -> viewModel.subscribeTo(destination));
        // Only TRUE selects the indicator, so a null or false value shows the destination as off.
        subscribed.observe(getViewLifecycleOwner(), value -> indicator.setSelected(Boolean.TRUE.equals(value)));
        isLoading.observe(getViewLifecycleOwner(), value -> {
            // The spinner and the indicator take turns: exactly one of them is visible at any
            // time.
            boolean isLoadingNow = Boolean.TRUE.equals(value);
            HPUIUtils.setVisibility(isLoadingNow, loading);
            HPUIUtils.setVisibility(!isLoadingNow, indicator);
            // A null loading value means no value has been set, so nothing is reported. Any false
            // value reports the current subscribed state, and that includes the latest value
            // LiveData delivers as the observer becomes active.
            if (value != null && !isLoadingNow) {
                notifyListener(destination, Boolean.TRUE.equals(subscribed.getValue()));
            }
        });
    }

    /**
     * On closing, every offered destination's final state (with the subscription's id as it ended)
     * goes to the listener again.
     */
    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        Bundle arguments = getArguments();
        // The view model is null when the dialog is dismissed before its view was created, and
        // then nothing is reported.
        if (viewModel == null || arguments == null) {
            return;
        }
        // Only destinations that have an argument key are reported, which matches the rows that
        // onCreateView showed.
        if (arguments.containsKey(PHONE_ARG)) {
            notifyListener(NotificationDestination.PHONE, Boolean.TRUE.equals(viewModel.isPhoneSubscribed().getValue()));
        }
        if (arguments.containsKey(WEB_ARG)) {
            notifyListener(NotificationDestination.WEB, Boolean.TRUE.equals(viewModel.isWebSubscribed().getValue()));
        }
        if (arguments.containsKey(EMAIL_ARG)) {
            notifyListener(NotificationDestination.EMAIL, Boolean.TRUE.equals(viewModel.isEmailSubscribed().getValue()));
        }
    }

    private void notifyListener(NotificationDestination destination, boolean subscribed) {
        // Nothing is reported when there is no activity or the activity does not implement the
        // listener. The subscription id is read from LiveData, so it reflects any change the view
        // model has made.
        if (getActivity() instanceof NotificationDestinationSubscriptionListener) {
            ((NotificationDestinationSubscriptionListener) getActivity()).onDestinationSubscription(
                    viewModel.getDescriptionKey(), viewModel.getSubscriptionID().getValue(), destination, subscribed);
        }
    }
}
