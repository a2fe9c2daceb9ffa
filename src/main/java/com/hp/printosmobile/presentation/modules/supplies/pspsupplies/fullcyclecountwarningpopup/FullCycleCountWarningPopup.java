/*
 * Full-screen dialog that warns about a number of uncycled supply items and asks the user to
 * confirm or cancel. getInstance stores that count as a string along with the callback, and
 * onViewCreated binds the views and chooses singular or plural text from the count. The OK and
 * cancel handlers report to the callback and dismiss the dialog. A confirmed flag, set only on OK,
 * lets onPause treat leaving the dialog any other way as a cancel.
 */
package com.hp.printosmobile.presentation.modules.supplies.pspsupplies.fullcyclecountwarningpopup;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.R;
import com.hp.printosmobile.utils.HPUIUtils;

public class FullCycleCountWarningPopup extends DialogFragment {
    private FullCycleCountPopupCallbacks callback;

    @BindView(R.id.cancel_button)
    View cancelButton;

    @BindView(R.id.ok_button)
    View okButton;

    @BindView(R.id.tv_msg)
    TextView msg;

    private String numberOfUncycledItems;

    /**
     * Set only by the OK handler; onPause reads it to decide whether to report a cancel.
     */
    private boolean confirmed = false;

    public static final String TAG = FullCycleCountWarningPopup.class.getName();

    /**
     * uncycledItems must be a decimal integer string because onViewCreated parses it, while
     * callback may be null since both handlers check it.
     */
    public static FullCycleCountWarningPopup getInstance(String uncycledItems , FullCycleCountPopupCallbacks callback) {
        FullCycleCountWarningPopup popup = new FullCycleCountWarningPopup();
        popup.callback = callback;
        popup.numberOfUncycledItems = uncycledItems;
        return popup;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.EditPodItemPopup);
    }


    @Override
    public void onPause() {
        super.onPause();

        // Leaving without OK, for example when the app goes to the background, still sends
        // onCancelClicked through the same debounced cancel path.
        if(!confirmed) {
            onCancelButtonClicked();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.full_cycle_count_dialog, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ButterKnife.bind(this, view);
        getDialog().setCanceledOnTouchOutside(true);

        // A count of "1" uses the singular string, while any other value, such as "3", is
        // formatted into the plural message. A non-numeric string throws NumberFormatException.
        if(Integer.parseInt(numberOfUncycledItems) == 1) {
            msg.setText(PrintOSApplication.getAppContext().getString(R.string.supplies_full_cycle_count_dialog_message_one_item));
        } else {
            msg.setText(String.format(PrintOSApplication.getAppContext().getString(R.string.supplies_full_cycle_count_dialog_message), numberOfUncycledItems));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();

        if (dialog != null && dialog.getWindow() != null) {
            // Stretches the dialog window to fill the screen; the null checks skip this when no
            // dialog or window exists.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public void onStop() {
        super.onStop();

    }


    @OnClick(R.id.cancel_button)
    public void onCancelButtonClicked() {
        HPUIUtils.debounce(cancelButton, () -> {
            if(callback != null)
                callback.onCancelClicked();
            dismissAllowingStateLoss();
        });
    }

    @OnClick(R.id.ok_button)
    public void onOkButtonClicked() {
        HPUIUtils.debounce(okButton, () -> {
            if(callback != null)
                callback.onOkClicked();

            // Set before dismissal so the onPause that follows skips the cancel path.
            confirmed = true;
            dismissAllowingStateLoss();
        });
    }

    public interface FullCycleCountPopupCallbacks {
        void onCancelClicked();
        void onOkClicked();
    }
}
