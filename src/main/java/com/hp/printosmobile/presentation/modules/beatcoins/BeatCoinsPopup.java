/*
 * A dialog fragment that reads a BeatCoinsViewModel from its arguments and shows the coin count
 * and, if any days remain, the days until expiry, using plural strings. Both buttons dismiss the
 * dialog; "collect" first tries to open the model's URL. Any dismissal goes through onDismiss,
 * which notifies the callback passed to getInstance.
 */
package com.hp.printosmobile.presentation.modules.beatcoins;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.hp.printosmobile.R;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

/**
 * Tells the user about beat coins waiting to be collected (e.g. for an accepted invitation) and how
 * many days are left; "collect" opens the collection link.
 */
public class BeatCoinsPopup extends DialogFragment {

    public static final String TAG = BeatCoinsPopup.class.getSimpleName();
    /**
     * The arguments key for the serialized view model, written by getInstance and read in
     * onCreateView.
     */
    private static final String VIEW_MODEL_ARG = "beat_coins_view_model";

    public interface BeatCoinsPopupCallback {
        void onBeatCoinsPopupDismissed();
    }

    @BindView(R.id.msg_view)
    View msgView;
    @BindView(R.id.title)
    TextView titleTextView;
    @BindView(R.id.cancel_button)
    TextView cancelButton;
    @BindView(R.id.expiry_text_view)
    TextView expiryTextView;

    private BeatCoinsPopupCallback callback;
    private BeatCoinsViewModel viewModel;
    private Unbinder unbinder;

    /**
     * The view model travels in the arguments, but the callback is kept only in a field. A popup
     * that the system recreates through the no-argument constructor therefore has no callback, and
     * its dismissal is not reported.
     */
    public static BeatCoinsPopup getInstance(BeatCoinsPopupCallback callback, BeatCoinsViewModel viewModel) {
        BeatCoinsPopup popup = new BeatCoinsPopup();
        Bundle args = new Bundle();
        args.putSerializable(VIEW_MODEL_ARG, viewModel);
        popup.setArguments(args);
        popup.callback = callback;
        return popup;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.beat_coins_popup, container, false);
        unbinder = ButterKnife.bind(this, view);
        // requireArguments throws if no arguments were set; getInstance always sets them. A null
        // model leaves the layout's default texts in place.
        viewModel = (BeatCoinsViewModel) requireArguments().getSerializable(VIEW_MODEL_ARG);
        if (viewModel != null) {
            // The count picks the plural form and is also the format argument. For example, a
            // count of 1 uses the "one" form with 1 filled in.
            titleTextView.setText(getResources().getQuantityString(R.plurals.beat_coins_popup_title,
                    viewModel.getNumberOfBeatCoins(), viewModel.getNumberOfBeatCoins()));
            // When the days left are zero or fewer, the expiry line is hidden, though its text is
            // still set.
            expiryTextView.setVisibility(viewModel.getNumberOfDaysTillExpiry() > 0 ? View.VISIBLE : View.GONE);
            expiryTextView.setText(getResources().getQuantityString(R.plurals.beat_coins_popup_expiry,
                    viewModel.getNumberOfDaysTillExpiry(), viewModel.getNumberOfDaysTillExpiry()));
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is null if the view was never created, for example when onCreateView threw
        // first.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // onDismiss runs for every way the dialog closes (cancel, collect, back, outside touch),
        // so the callback hears about each one exactly once.
        super.onDismiss(dialog);
        if (callback != null) {
            callback.onBeatCoinsPopupDismissed();
        }
    }

    @OnClick(R.id.cancel_button)
    void notSureClicked() {
        dismissAllowingStateLoss();
    }

    @OnClick(R.id.collect_button)
    void collectClicked() {
        // With no model or no URL, "collect" only closes the popup.
        if (viewModel != null && viewModel.getUrl() != null) {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(viewModel.getUrl())));
            } catch (ActivityNotFoundException e) {
                // No browser on the device; the popup just closes.
            }
        }
        // The popup closes whether or not the link could be opened.
        dismissAllowingStateLoss();
    }
}
