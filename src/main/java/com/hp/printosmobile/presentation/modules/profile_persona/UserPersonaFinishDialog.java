/*
 * Shows a dialog when the user finishes editing personas. The title depends on the counts: if
 * nothing is completed it shows a fixed text, otherwise it shows how many items remain, with that
 * number in bold. The total and completed counts travel in the fragment arguments, are read in
 * onCreate, and are applied to the views in onStart, after ButterKnife has bound them in
 * onViewCreated. Done posts ProfilePersonaDoneEditingEvent and then closes the dialog, while Keep
 * editing only closes it.
 */
package com.hp.printosmobile.presentation.modules.profile_persona;

import android.app.Dialog;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.CharacterStyle;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.modules.profile_persona.events.ProfilePersonaDoneEditingEvent;
import com.hp.printosmobilelib.ui.utils.CustomTypefaceSpan;
import com.hp.printosmobilelib.ui.widgets.HPButton;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public class UserPersonaFinishDialog extends DialogFragment {

    private static final String TAG = "UserPersonaFinishDialog";

    /**
     * Keys are built from TAG so they stay distinct inside the shared arguments bundle.
     */
    private static final String ARG_TOTAL_COUNT = TAG.concat("_KEY_TOTAL_COUNT");
    private static final String ARG_COMPLETED_COUNT = TAG.concat("_KEY_COMPLETED_COUNT");

    @BindView(R.id.tv_dialog_header)
    HPTextView headerLabel;

    @BindView(R.id.tv_dialog_title)
    HPTextView dialogTitleLabel;

    @BindView(R.id.tv_dialog_sub_title)
    HPTextView dialogSubTitleLabel;

    @BindView(R.id.btn_done)
    HPButton buttonDone;

    @BindView(R.id.btn_keep_editing)
    HPButton buttonKeepEditing;

    @BindString(R.string.persona_finish_dialog_no_state_title)
    String personaFinishTitleNoStateString;

    @BindString(R.string.persona_finish_popup_done)
    String personaDoneString;


    @BindString(R.string.persona_finish_popup_keep_editing)
    String personaKeepEditingString;

    @BindString(R.string.persona_finish_dialog_semi_state_title_plural)
    String subtitlePlural;

    @BindString(R.string.persona_finish_dialog_semi_state_title_singular)
    String subtitleSingular;

    private long totalCount;

    private long completedCount;

    /**
     * Puts the counts in the arguments rather than in fields, so a fragment that the system
     * recreates gets them back in onCreate.
     */
    public static UserPersonaFinishDialog instance(long totalCount, long completedCount) {
        Bundle bundle = getBundle(totalCount,completedCount);
        UserPersonaFinishDialog dialog = new UserPersonaFinishDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    private static Bundle getBundle(final long totalCount, final long completedCount) {
        Bundle bundle = new Bundle();
        bundle.putLong(ARG_TOTAL_COUNT, totalCount);
        bundle.putLong(ARG_COMPLETED_COUNT, completedCount);
        return bundle;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // The dialog window is set up before inflation because requestFeature must run before the
        // dialog's content is set, which DialogFragment does after this method returns.
        Dialog dialog = getDialog();

        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setGravity(Gravity.CENTER);
                window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                window.requestFeature(Window.FEATURE_NO_TITLE);
            }
        }

        return inflater.inflate(R.layout.profile_persona_finish_popup, container, false);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        Bundle arguments = getArguments();
        if(arguments!=null){
            // Missing arguments leave both counts at zero, which leads to the no-state title.
            completedCount = arguments.getLong(ARG_COMPLETED_COUNT,0);
            totalCount = arguments.getLong(ARG_TOTAL_COUNT,0);
        }
    }

    /**
     * The texts are filled here because the bound views and strings exist only after
     * onViewCreated; this runs again each time the dialog starts.
     */
    @Override
    public void onStart() {
        super.onStart();
        initView();
    }

    private void initView() {
        setupTitle();
        setupButtonsText();
    }

    private void setupButtonsText() {
        setupDoneButton();
        setupKeepEditingButton();
    }

    private void setupKeepEditingButton() {
        buttonKeepEditing.setText(personaKeepEditingString);

    }

    /**
     * The underline covers the whole Done text, from index 0 to its length.
     */
    private void setupDoneButton() {
        SpannableStringBuilder clickableString = new SpannableStringBuilder(personaDoneString);

        int begin = 0;
        int end = personaDoneString.length();

        CharacterStyle underlineSpan = new UnderlineSpan();
        clickableString.setSpan(underlineSpan, begin, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        buttonDone.setText(clickableString);
    }

    private void setupTitle() {
        // Only completedCount decides this, so a zero completed count gives the no-state title
        // whatever the total is.
        boolean isFullyEmpty = completedCount == 0;
        if(isFullyEmpty) {
            setupNoStateTitle();
        } else {
            setupSemiStateTitle();
        }
    }

    /**
     * Example: total 5 and completed 2 give remaining 3, which is more than 1, so the plural
     * template is formatted with "3" and that "3" is bolded. A remaining count of 1 or less uses
     * the singular template.
     */
    private void setupSemiStateTitle() {
        long remainingPersonaCount = totalCount - completedCount;
        String remainingCountText = String.valueOf(remainingPersonaCount);
        String subTitleToUse = remainingPersonaCount > 1 ? subtitlePlural : subtitleSingular;
        String semiEmptyEditCompleteTitle = String.format(subTitleToUse,remainingCountText);
        SpannableStringBuilder styledName = new SpannableStringBuilder(semiEmptyEditCompleteTitle);
        CharacterStyle typeFaceSpan = CustomTypefaceSpan.boldSpanInstance(getContext());
        int remainingCountStartIndex = 0;
        int remainingCountLastIndex = semiEmptyEditCompleteTitle.length();
        // Finds the first place the number's digits appear in the formatted title; if they are not
        // found, the bold span stays at its default and covers the whole title.
        int remainingCountIndex = semiEmptyEditCompleteTitle.indexOf(remainingCountText);
        if(remainingCountIndex >= 0 && remainingCountIndex <= remainingCountLastIndex) {
            int remainingCountLength = remainingCountText.length();
            int remainingCountEndIndex = remainingCountIndex + remainingCountLength;
            remainingCountStartIndex = remainingCountIndex;
            if(remainingCountEndIndex >= remainingCountIndex && remainingCountEndIndex <= remainingCountLastIndex) {
                remainingCountLastIndex = remainingCountEndIndex;
            }
        }

        styledName.setSpan(typeFaceSpan, remainingCountStartIndex, remainingCountLastIndex, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        dialogTitleLabel.setText(styledName);
    }

    private void setupNoStateTitle() {
        dialogTitleLabel.setText(personaFinishTitleNoStateString);
    }

    @OnClick(R.id.btn_keep_editing)
    public void onKeepEditingClicked() {
        dismiss();
    }

    /**
     * The event is posted before the dialog is dismissed, so listeners hear that editing finished
     * even as the dialog closes.
     */
    @OnClick(R.id.btn_done)
    public void onDoneClicked() {
        ProfilePersonaDoneEditingEvent doneEditingEvent = new ProfilePersonaDoneEditingEvent();
        doneEditingEvent.selfPost();
        dismiss();
    }
}
