/*
 * Shows a full-screen, no-title dialog about a weekly score, in one of two variants chosen by an
 * enum. getInstance packs the variant ordinal, score, week number and claim URL into the fragment
 * arguments, and onCreate reads them back into fields. onCreateView inflates the binding, and
 * onViewCreated binds the ok_button click and fills the title, message and button text for the
 * chosen variant. Only the collect variant greets the user by first name and fills the message
 * with the week number and score. The ok button opens the claim URL only in that variant, and
 * dismisses the dialog in both.
 */
package com.hp.printosmobile.presentation.modules.week.weekpanel

import android.app.Dialog
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams
import android.view.WindowManager
import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment
import butterknife.ButterKnife
import butterknife.OnClick
import com.hp.printosmobile.PrintOSApplication
import com.hp.printosmobile.R
import com.hp.printosmobile.data.local.PrintOSPreferences
import com.hp.printosmobile.databinding.DialogPbWeeklyNavigationBinding
import com.hp.printosmobile.utils.AppUtils
import com.hp.printosmobilelib.ui.utils.SpannableStringUtils
import com.hp.printosmobilelib.ui.widgets.TypefaceManager

class WeeklyPbNavigationDialog : DialogFragment() {

    companion object {
        val TAG: String = WeeklyPbNavigationDialog::class.simpleName.toString()
        private val KEY_DIALOG_TYPE: String = TAG + "_DIALOG_TYPE "
        private val KEY_WEEKLY_PB_SCORE: String = TAG + "_WEEKLY_PB_SCORE"
        private val KEY_WEEKLY_PB_SELECTED_WEEK_NUMBER: String =
            TAG + "_WEEKLY_PB_SELECTED_WEEK_NUMBER"
        private val KEY_CLAIM_URL: String = TAG + "_CLAIM_URL"

        /**
         * The values go into the arguments Bundle, which the framework restores when it recreates
         * the fragment, so they survive a configuration change.
         */
        fun getInstance(
            dialogType: WeeklyPbNavigationDialogEnum,
            pbWeeklyScore: String,
            pbWeekNumber: String,
            claimUrl: String
        ): WeeklyPbNavigationDialog {
            val args = Bundle()
            // The type is stored as an ordinal and mapped back with entries[index], so reordering
            // the enum constants changes which variant a stored index selects.
            args.putInt(KEY_DIALOG_TYPE, dialogType.ordinal)
            args.putString(KEY_WEEKLY_PB_SCORE, pbWeeklyScore)
            args.putString(KEY_WEEKLY_PB_SELECTED_WEEK_NUMBER, pbWeekNumber)
            args.putString(KEY_CLAIM_URL, claimUrl)
            val fragment = WeeklyPbNavigationDialog()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Each variant binds its title, message and button string resources. Only
     * COLLECT_BEAT_COINS_DIALOG passes format arguments to its title and message.
     */
    enum class WeeklyPbNavigationDialogEnum(
        @StringRes val titleResId: Int,
        @StringRes val msgResId: Int,
        @StringRes val buttonTextResId: Int
    ) {
        COLLECT_BEAT_COINS_DIALOG(
            R.string.pb_weekly_collect_beat_coins_dialog_title,
            R.string.pb_weekly_collect_beat_coins_dialog_msg,
            R.string.pb_weekly_collect_beat_coins_dialog_button_text
        ),
        BETTER_WEEKS_AHEAD_DIALOG(
            R.string.pb_weekly_better_weeks_ahead_dialog_title,
            R.string.pb_weekly_better_weeks_ahead_dialog_msg,
            R.string.dialog_got_it
        )
    }

    /**
     * This is assigned only when the arguments hold the type key, so the dialog must be built
     * through getInstance. initView and onCancelClicked read it, and reading it unassigned throws.
     */
    private lateinit var dialogType: WeeklyPbNavigationDialogEnum
    private var pbWeeklyScore: String? = null
    private var pbWeekNumber: String? = null
    private var claimUrl: String? = null
    private lateinit var binding: DialogPbWeeklyNavigationBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // A touch outside does not close the dialog, but the back key still cancels it.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(true)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // This sets the soft input mode on the host activity's window, not on the dialog's window.
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DialogPbWeeklyNavigationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        // The dialog window exists by onStart, so the full-screen layout is applied here.
        window?.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is created, and onCreate runs before onCreateDialog.
        setStyle(STYLE_NO_TITLE, R.style.EditPodItemPopup)
        val bundle = arguments
        if (bundle != null) {
            if (bundle.containsKey(KEY_DIALOG_TYPE)) {
                val index: Int = bundle.getInt(KEY_DIALOG_TYPE)
                dialogType = WeeklyPbNavigationDialogEnum.entries[index]
            }
        }

        if (bundle != null) {
            if (bundle.containsKey(KEY_WEEKLY_PB_SCORE)) {
                pbWeeklyScore = bundle.getString(KEY_WEEKLY_PB_SCORE)
            }
        }

        if (bundle != null) {
            if (bundle.containsKey(KEY_WEEKLY_PB_SELECTED_WEEK_NUMBER)) {
                pbWeekNumber = bundle.getString(KEY_WEEKLY_PB_SELECTED_WEEK_NUMBER)
            }
        }

        if (bundle != null) {
            if (bundle.containsKey(KEY_CLAIM_URL)) {
                claimUrl = bundle.getString(KEY_CLAIM_URL)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This binding connects the @OnClick handler for ok_button.
        ButterKnife.bind(this, view)
        initView()
    }

    private fun initView() {
        // initView only runs while the fragment is attached and the activity is not finishing.
        if (isAdded && activity != null && !requireActivity().isFinishing) {
            val spannableStringUtils: SpannableStringUtils

            if (dialogType == WeeklyPbNavigationDialogEnum.COLLECT_BEAT_COINS_DIALOG) {
                var pbUserFirstName: String? = PrintOSPreferences.getInstance(
                    PrintOSApplication.getAppContext()
                ).userInfo.firstName
                if (pbUserFirstName == null) {
                    pbUserFirstName = ""
                }

                // With no first name, the raw template is loaded and " %s" is removed, so the
                // space before the placeholder goes with it. For example, "Well done %s" becomes
                // "Well done".
                if (pbUserFirstName.isEmpty()) {
                    binding.dialogTitle.text =
                        getString(dialogType.titleResId).replace(" %s", "")
                } else {
                    binding.dialogTitle.text = getString(dialogType.titleResId, pbUserFirstName)
                }
                // The format arguments go in order: week number first, then score.
                spannableStringUtils = SpannableStringUtils(
                    getString(
                        dialogType.msgResId,
                        pbWeekNumber,
                        pbWeeklyScore
                    )
                )
            } else {
                binding.dialogTitle.text = getString(dialogType.titleResId)
                spannableStringUtils = SpannableStringUtils(getString(dialogType.msgResId))
            }


            // The HP regular typeface, the font20sp dimension and the hp_black_70 colour are
            // passed here for the tagged substrings of the message.
            spannableStringUtils.setSpannableForSubstringsUsingTags(
                PrintOSApplication.getAppContext(),
                TypefaceManager.HPTypeface.HP_REGULAR,
                R.dimen.font20sp,
                R.color.hp_black_70, false
            )
            binding.dialogMsg.text = spannableStringUtils.spannableString
            binding.okButton.text = getString(dialogType.buttonTextResId)
            // A tap on the content area dismisses the dialog without opening the claim URL.
            binding.contentLayout.setOnClickListener { dismissAllowingStateLoss() }
        }
    }

    @OnClick(R.id.ok_button)
    fun onCancelClicked() {
        // Only the collect variant opens the claim URL before dismissing; the other variant just
        // closes.
        if (dialogType == WeeklyPbNavigationDialogEnum.COLLECT_BEAT_COINS_DIALOG) {
            AppUtils.startApplication(activity, Uri.parse(claimUrl))
        }
        // dismissAllowingStateLoss lets the dismiss go ahead even after the fragment state has
        // been saved.
        dismissAllowingStateLoss()
    }
}
