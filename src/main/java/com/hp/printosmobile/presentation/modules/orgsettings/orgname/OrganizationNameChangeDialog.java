/*
 * Shows a full-screen dialog that lets the user rename the current organization. The current name
 * arrives in the fragment arguments. Every edit is validated to update the character counter, the
 * warning text and the confirm button. On confirm the trimmed name is checked again and sent
 * through AAAManager.updateOrganization on an io thread, with results on the main thread. A
 * one-time layout pass sizes the card and opens the keyboard, and a later layout listener resizes
 * the scroll area each time the keyboard opens or closes.
 */
package com.hp.printosmobile.presentation.modules.orgsettings.orgname;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.DialogFragment;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.hp.printosmobile.Analytics;
import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.R;
import com.hp.printosmobile.aaa.AAAManager;
import com.hp.printosmobile.data.remote.models.CurrentOrganizationData;
import com.hp.printosmobile.utils.HPUIUtils;
import com.hp.printosmobilelib.core.eventbus.IEventBusHandler;
import com.hp.printosmobilelib.ui.widgets.hpdialog.HPToast;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OrganizationNameChangeDialog extends DialogFragment implements IEventBusHandler {
    public static final String TAG = OrganizationNameChangeDialog.class.getName();
    /**
     * Allows letters and digits in any script, plus hyphen, space, ampersand, apostrophe, period,
     * comma and underscore, with at least one character: "R&D, Inc." matches, while "Team@Home"
     * fails on the @.
     */
    private static final String NAME_REGEX = "^[\\p{L}\\p{N}- &'.,_]+$";
    private static final String ORGANIZATION_NAME = "organization_name";
    private static final int MAX_ORGANIZATION_NAME_LENGTH = 100;

    @BindView(R.id.main_content)
    View mainContent;
    @BindView(R.id.dialog_scroll_layout)
    View scrollContainer;
    @BindView(R.id.dialog_container_layout)
    View dialogContainerLayout;
    @BindView(R.id.dialog_layout)
    View dialogCardLayout;
    @BindView(R.id.organization_name_edit_text)
    EditText organizationNameEditText;
    @BindView(R.id.invalid_organization_name_msg)
    TextView invalidOrganizationNameMsg;
    @BindView(R.id.char_counter)
    TextView charCounter;
    @BindView(R.id.negative_button)
    View negativeButton;
    @BindView(R.id.positive_button_layout)
    CardView positiveButtonLayout;
    @BindView(R.id.positive_button)
    View positiveButton;
    @BindView(R.id.loading_indicator)
    View loadingIndicator;

    private String organizationName;
    @BindColor(R.color.c62)
    int blue;
    @BindColor(R.color.dsb_disabled_color)
    int grey;

    /**
     * The keyboard state last seen by updateLayout; the layout changes only when this flips.
     */
    private boolean isKeyboardOpen = false;

    public OrganizationNameChangeDialog() {
    }

    /**
     * The name is passed in the argument bundle so it survives fragment re-creation; onCreate
     * reads it back through readArgs.
     */
    public static OrganizationNameChangeDialog getInstance(String organizationName) {
        final OrganizationNameChangeDialog fragment = new OrganizationNameChangeDialog();
        Bundle args = new Bundle();
        args.putString(ORGANIZATION_NAME, organizationName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.DialogAll);
        readArgs();
    }

    private void readArgs() {
        Bundle args = getArguments();
        if (args != null) {
            // A missing key gives an empty string. If there are no arguments at all, the field
            // stays null and setText shows an empty box.
            organizationName = args.getString(ORGANIZATION_NAME, "");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        if (getActivity() != null && getActivity().getWindow() != null) {
            // Stops the window from resizing for the keyboard; updateLayout measures the visible
            // frame and resizes the scroll container itself.
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        }

        return inflater.inflate(R.layout.dialog_organization_name_change, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        if (getDialog() != null) {
            // A tap outside the card does not close the dialog; only the negative button or the
            // end of a request does.
            getDialog().setCanceledOnTouchOutside(false);
        }

        setupUi();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            // Makes the dialog window full screen so the layout's own containers place the card.
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    private void setupUi() {
        // Set before setText, so the initial name also goes through the 100-character cap.
        organizationNameEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_ORGANIZATION_NAME_LENGTH)});

        organizationNameEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // For example, 37 characters shows "37/100".
                charCounter.setText(String.format("%d/%d", s.length(), MAX_ORGANIZATION_NAME_LENGTH));
                // Checked first because a name of only spaces matches NAME_REGEX, so only this
                // test rejects it, and it gets the empty warning.
                if (isEmptyEntry(s.toString())) {
                    invalidOrganizationNameMsg.setText(getString(R.string.change_press_name_dialog_empty_warn));
                    invalidOrganizationNameMsg.setVisibility(View.VISIBLE);
                    enablePositiveButton(false);
                } else if (isInvalidEntry(s.toString())) {
                    invalidOrganizationNameMsg.setText(getString(R.string.change_press_name_invalid_press_name_warn));
                    invalidOrganizationNameMsg.setVisibility(View.VISIBLE);
                    enablePositiveButton(false);
                } else {
                    // INVISIBLE keeps the message's space in the layout, so the dialog does not
                    // shift as the warning toggles.
                    invalidOrganizationNameMsg.setVisibility(View.INVISIBLE);
                    enablePositiveButton(true);
                }
            }

            @Override
           public void afterTextChanged(Editable s) {

            }
        });

        // Runs after the watcher is attached, so the counter, warning and button state are
        // computed for the starting name.
        organizationNameEditText.setText(organizationName);
        positiveButton.setOnClickListener(view -> onChangeNameClicked());
        negativeButton.setOnClickListener(view -> dismissAllowingStateLoss());

        // Force dialog to recalculate its height
        dialogContainerLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed at once so that sizing, focus and keyboard opening happen on the first
                // layout pass only.
                dialogContainerLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // The card container fills the scroll area inside its padding, for example 1800 -
                // 40 - 40 = 1720 px.
                dialogContainerLayout.setMinimumHeight(scrollContainer.getMeasuredHeight()
                        - scrollContainer.getPaddingTop()
                        - scrollContainer.getPaddingBottom());

                // The card stays hidden until its size is known.
                dialogCardLayout.setVisibility(View.VISIBLE);
                organizationNameEditText.requestFocus();
                // The 100 ms delay gives the focus request time to take effect. The null check
                // skips this if the dialog was detached in the meantime.
                new Handler().postDelayed(() -> {
                    if (getActivity() == null) {
                        return;
                    }
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(organizationNameEditText, 0);
                }, 100);
                observeKeyboard();
            }
        });
    }

    private static boolean isEmptyEntry(String newName) {
        return (newName == null || newName.trim().isEmpty());
    }

    private static boolean isInvalidEntry(String newName) {
        // True when any character falls outside NAME_REGEX or the text is longer than 100
        // characters.
        return !(newName.matches(NAME_REGEX) && newName.length() <= MAX_ORGANIZATION_NAME_LENGTH);
    }

    private void enablePositiveButton(boolean enable) {
        positiveButton.setEnabled(enable);
        positiveButtonLayout.setCardBackgroundColor(enable ? blue : grey);
    }

    private void onChangeNameClicked() {
        // Trimmed before validation and sending, so "  North  " is saved as "North".
        final String newName = organizationNameEditText.getText().toString().trim();

        // Repeats validation on the trimmed text and reports problems as a toast instead of the
        // inline warning.
        if (TextUtils.isEmpty(newName)) {
            displayToast(getString(R.string.change_press_name_dialog_empty_warn));
            return;
        } else if (isInvalidEntry(newName)) {
            displayToast(getString(R.string.change_press_name_invalid_press_name_warn));
            return;
        }

        // Hides the keyboard, shows the spinner and disables the inputs before the request, so a
        // second tap cannot start another update.
        hideKeyboard();
        setLoading();
        blockDialog();

        Analytics.sendEvent("organization settings - change name");

        // Subscribes on the io scheduler and delivers callbacks on the main thread, where views
        // can be touched.
        AAAManager.updateOrganization(newName).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Subscriber<CurrentOrganizationData>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Dismisses only while the fragment is still attached; the toast is shown in
                // either case.
                if (isAdded() && getActivity() != null) {
                    dismissAllowingStateLoss();
                }

                // Reads the string from the application context, so the lookup does not depend on
                // the fragment still being attached.
                displayToast(PrintOSApplication.getAppContext()
                        .getString(R.string.change_organization_name_dialog_error_msg));
            }

            @Override
            public void onNext(CurrentOrganizationData currentOrganizationData) {
                if (isAdded() && getActivity() != null) {
                    dismissAllowingStateLoss();
                }
                // Passes the trimmed name to listeners elsewhere, whether or not the dialog was
                // still attached.
                new OrganizationNameSuccessfulChangeEvent(newName).stickySelfPost();
                displayToast(PrintOSApplication.getAppContext()
                        .getString(R.string.change_organization_name_success));
            }
        });
    }

    private void hideKeyboard() {
        HPUIUtils.hideSoftKeyboard(getContext(), organizationNameEditText);
    }

    private void blockDialog() {
        // Also blocks cancelling with the back button while the request is running.
        setCancelable(false);
        organizationNameEditText.setEnabled(false);
        positiveButton.setEnabled(false);
        negativeButton.setEnabled(false);
    }

    private void setLoading() {
        HPUIUtils.setVisibility(true, loadingIndicator);

    }

    private void displayToast(String text) {
        HPToast.createWith(getContext())
                .setText(text)
                .show();
    }

    private void observeKeyboard() {
        // Stays registered, so updateLayout runs on every later layout pass of the main content.
        mainContent.getViewTreeObserver().addOnGlobalLayoutListener(this::updateLayout);
    }

    private void updateLayout() {
        Rect r = new Rect();
        // r.bottom is the lowest visible y; while the keyboard is up it is the keyboard's top
        // edge.
        mainContent.getWindowVisibleDisplayFrame(r);


        int screenHeight = mainContent.getRootView().getHeight();

        double keypadHeight = screenHeight - r.bottom;
        // Treated as open when the hidden strip is over 15% of the root height. With a 2000 px
        // root and r.bottom at 1200, 800 > 300 means open; a 100 px navigation gap means closed.
        boolean isOpen = keypadHeight > screenHeight * 0.15;
        // Acting only on a change matters because setLayoutParams triggers another layout pass and
        // this listener again; with the state unchanged, that pass does nothing.
        if (isKeyboardOpen != isOpen) {
            isKeyboardOpen = isOpen;

            ViewGroup.LayoutParams params = scrollContainer.getLayoutParams();
            // Ends the scroll container at the visible bottom so the card stays above the
            // keyboard.
            params.height = r.bottom;
            scrollContainer.setLayoutParams(params);

            dialogContainerLayout.setMinimumHeight(r.bottom - scrollContainer.getPaddingTop()
                    - scrollContainer.getPaddingBottom());
        }
    }
}
