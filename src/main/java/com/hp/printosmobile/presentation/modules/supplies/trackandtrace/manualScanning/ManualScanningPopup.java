/*
 * Shows a small popup near the top of the screen, at a y offset chosen by the caller, with a No
 * button. getInstance stores the callback and puts the offset in the arguments, and onCreate reads
 * the offset back. onCreateView, onStart and onResume make the window full-width, transparent and
 * undimmed. onViewCreated binds the views, lets touches outside the popup reach the screen behind
 * it, and starts the dismissal timer. The timer, onPause and the No button all close the popup
 * through dismissPopup, and its dismissed flag keeps the cleanup to a single run.
 */
package com.hp.printosmobile.presentation.modules.supplies.trackandtrace.manualScanning;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hp.printosmobile.Analytics;
import com.hp.printosmobile.R;

/**
 * Frameless, non-cancelable popup placed near the top at a given y offset. It closes after a
 * delay, when paused, or when No is tapped, and it reports onPopupDismissed once.
 */
public class ManualScanningPopup extends DialogFragment {


    public static final String TAG = ManualScanningPopup.class.getSimpleName();

    /**
     * Delay in milliseconds, so the popup closes by itself after five seconds.
     */
    private static final long POPUP_DISMISS_DELAY = 5000;
    private static final String POPUP_Y_LOCATION_ARG = "popup_y_location_arg";
    /**
     * Stays 0, meaning flush with the top edge, when the arguments lack the key.
     */
    private int popupYLocation = 0;
    private Handler timerHandler;
    /**
     * One Runnable instance is used so removeCallbacks can find and cancel the exact job that was
     * posted.
     */
    private final Runnable dismissRunnable = this::dismissPopup;
    /**
     * Shared by the timer, onPause and the No button so the cleanup in dismissPopup runs at most
     * once per instance.
     */
    private boolean dismissed = false;


	@BindView(R.id.no_button)
    TextView noButton;

    /**
     * Held only on this instance and not in the arguments Bundle, so a fragment recreated by the
     * system has null here and the callback calls are skipped.
     */
    private ManualScanningPopupCallback callbacks;
    public static ManualScanningPopup getInstance(int popupYLocation, ManualScanningPopupCallback callback) {
        ManualScanningPopup fragmentDialog = new ManualScanningPopup();
        fragmentDialog.callbacks = callback;
        // Not cancelable, so the back key and outside taps do not close the dialog.
        fragmentDialog.setCancelable(false);

        Bundle bundle = new Bundle();
        bundle.putInt(POPUP_Y_LOCATION_ARG, popupYLocation);
        fragmentDialog.setArguments(bundle);

        return fragmentDialog;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, 0);
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey(POPUP_Y_LOCATION_ARG)) {
                popupYLocation = bundle.getInt(POPUP_Y_LOCATION_ARG);
            }
        }
        // Sent on each onCreate, including when the fragment is recreated.
        Analytics.sendEvent("suggested manual scanning");

    }
	  @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.popup_is_scanned_serial_correct, container, false);

        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            if (window != null) {
                // The title feature is removed here because window features must be requested
                // before the dialog's content is set.
                window.requestFeature(Window.FEATURE_NO_TITLE);
                // With TOP | START gravity, params.y counts down from the top, so an offset of 200
                // places the popup 200 pixels below the top edge.
                window.setGravity(Gravity.TOP | Gravity.START);
                WindowManager.LayoutParams params = window.getAttributes();
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                // Asks for the soft keyboard to stay visible while the popup is shown.
                params.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE;
                params.y = popupYLocation;
                window.setAttributes(params);

            }
        }
        return view;
    }
 @Override
    public void onResume() {
        super.onResume();
        Dialog dialog = getDialog();
        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.WRAP_CONTENT;
            // Applies the same full-width, wrap-content size as onStart on each resume.
            dialog.getWindow().setLayout(width, height);
        }
    }
   @Override
    public void onStart() {
        super.onStart();
       if (getDialog() != null) {
            Window window = getDialog().getWindow();
            if (window != null) {
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                window.setBackgroundDrawableResource(android.R.color.transparent);
                WindowManager.LayoutParams wlmp = window.getAttributes();
                // A dim amount of 0 leaves the screen behind the popup undimmed.
                wlmp.dimAmount = 0F; // 0.0 - 1.0
                window.setAttributes(wlmp);
            }
        }

    }

	 @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        final View contentView = getView();
        if (contentView != null) {
            // Posted so it runs after the view is attached and the dialog window exists; it
            // returns early if the dialog is already gone.
            view.post(() -> {
                Dialog dialog = getDialog();
                if (dialog == null) {
                    return;
                }

                Window window = dialog.getWindow();
                // NOT_TOUCH_MODAL lets touches outside the popup reach the activity behind it
                // while it is shown.
                window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                contentView.invalidate();
            });
        }
        initView();
    }

   private void initView() {

        Spannable clickableUnderlinedNoStr = new SpannableString(getString(R.string.no));
        // The whole "No" string is underlined so it looks like a link.
        clickableUnderlinedNoStr.setSpan(new UnderlineSpan(), 0, clickableUnderlinedNoStr.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        noButton.setText(clickableUnderlinedNoStr);
      	// The timer starts once the view is ready; after 5000 ms it calls dismissPopup, which does
      	// nothing if the popup has already been closed.
      	dismissPopupAfterTimer();
    }
     private void dismissPopupAfterTimer() {
        timerHandler = new Handler();
        timerHandler.postDelayed(dismissRunnable, POPUP_DISMISS_DELAY);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen closes the popup at once, so it does not come back when the user
        // returns.
        dismissPopup();
    }

   @OnClick(R.id.no_button)
    public void onNoButtonClicked() {
        if(callbacks != null ) {
            // The host hears about the No choice before it gets onPopupDismissed from
            // dismissPopup.
            callbacks.onManualScanningNoPresses();
        }
        Analytics.sendEvent("manual scanning selected");
        dismissPopup();
      }
private void dismissPopup() {
        if (dismissed) {
            return;
        }
        dismissed = true;
        if (timerHandler != null) {
            timerHandler.removeCallbacks(dismissRunnable);
        }
        if(callbacks != null) {
            callbacks.onPopupDismissed();
        }
        // dismissAllowingStateLoss can run from onPause or the timer even after state has been
        // saved, where plain dismiss would throw.
        dismissAllowingStateLoss();
    }
    /**
     * Implemented by the host: onManualScanningNoPresses is called only on a No tap, and
     * onPopupDismissed is called on the first close of any kind.
     */
    public interface ManualScanningPopupCallback {
        void onManualScanningNoPresses();
        void onPopupDismissed();
    }
}
