/*
 * Shows a full-screen dialog that asks how many boxes and units of one part number to add to an
 * outbound shipment. getInstance packs the part, the counts and mps into the fragment arguments
 * and keeps the callback in a field. onCreate reads the arguments back and clamps the counts, and
 * onViewCreated binds the views before initView loads the counts into BoxesAndUnitsLayout. OK
 * sends the layout's current numbers to the callback, cancel only notifies it, and both then
 * dismiss.
 */
package com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.new_shipment

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import butterknife.BindString
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.hp.printosmobile.R
import com.hp.printosmobile.data.remote.models.trackandtrace.outbound.PartNumber
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.BoxesAndUnitsLayout
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.events.boxesandunitslayout.BoxesAndUnitsEventHandlerType
import com.hp.printosmobilelib.ui.widgets.HPTextView
import kotlin.math.max

class AddNonTTSerialsDialog : DialogFragment() {

    private var partNumber: PartNumber? = null
    private var boxesCount: Int = 0
    private var unitsCount: Int = 0
    /**
     * Only decides which count onCreate forces to at least 1; the layout itself is bound with the
     * part number's own mps in initView.
     */
    private var mps: Int = 1

    /**
     * Set only by getInstance and not kept in the arguments, so after the fragment is recreated it
     * stays uninitialized; the click handlers check isInitialized and then just dismiss.
     */
    private lateinit var callback: NonTTActionsCallback

    @BindView(R.id.boxes_units_layout)
    lateinit var boxesAndUnitsLayout: BoxesAndUnitsLayout

    @BindView(R.id.item_number_text_view)
    lateinit var titleLabel: TextView

    @BindView(R.id.item_name_text_view)
    lateinit var subTitleLabel: TextView

    @BindView(R.id.ok_button)
    lateinit var okButton: HPTextView

    @BindView(R.id.content_layout)
    lateinit var contentLayout: View

    @BindString(R.string.tt_outbound_how_many_will_you_send)
    lateinit var dialogQuestion: String

    @BindView(R.id.title)
    lateinit var dialogQuestionLabel: HPTextView

    @BindString(R.string.tt_outbound_add_to_shipment)
    lateinit var okButtonTextMsg: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.EditPodItemPopup)
        if (arguments != null) {
            if (arguments!!.containsKey(KEY_PART_NUMBER)) {
                // API 33 and above use the typed getSerializable overload; older versions use the
                // untyped call plus a cast.
                partNumber =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arguments!!.getSerializable(
                        KEY_PART_NUMBER,
                        PartNumber::class.java
                    ) else arguments!!.getSerializable(
                        KEY_PART_NUMBER
                    ) as PartNumber?
            }
        }
        if (arguments != null) {
            if (arguments!!.containsKey(KEY_BOXES_COUNT)) {
                boxesCount = arguments!!.getInt(KEY_BOXES_COUNT, 0)
            }
        }
        if (arguments != null) {
            if (arguments!!.containsKey(KEY_UNITS_COUNT)) {
                unitsCount = arguments!!.getInt(KEY_UNITS_COUNT, 0)
            }
        }
        if (arguments != null) {
            if (arguments!!.containsKey(KEY_PART_MPS)) {
                mps = arguments!!.getInt(KEY_PART_MPS, 1)
            }
        }
        // Keeps the relevant field from opening at zero: with mps 1 and boxesCount 0, boxes become
        // 1; with mps 6 and unitsCount 0, units become 1 and boxes stay as passed.
        if (mps == 1) {
            boxesCount = max(1, boxesCount)
        } else {
            unitsCount = max(1, unitsCount)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Changes the host activity's window, not the dialog's, so the keyboard neither resizes
        // nor pans the activity.
        requireActivity().window
            .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        return inflater.inflate(R.layout.add_non_tt_serials_dialog, container, false)
    }

    override fun onStart() {
        super.onStart()
        // The dialog window exists by onStart, so the size is set here rather than in
        // onCreateView.
        if (dialog != null && dialog!!.window != null) {
            //In order to set the dialog size.
            dialog!!.window!!.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before initView, because the lateinit views and strings are only filled by this
        // binding.
        ButterKnife.bind(this, view)
        if (dialog != null) {
            dialog!!.setCanceledOnTouchOutside(true)
        }
        initView()
    }

    private fun initView() {
        // Skips setup when the fragment is detached or the activity is finishing, leaving the
        // views empty.
        if (isAdded && activity != null && !requireActivity().isFinishing) {
            dialogQuestionLabel.text = dialogQuestion
            titleLabel.text = partNumber?.description ?: ""
            subTitleLabel.text = partNumber?.name ?: ""

            boxesAndUnitsLayout.boxesAndUnitsEventHandlerType =
                BoxesAndUnitsEventHandlerType.EDIT_POD_ITEM_POPUP
            // Falls back to 1 when no part number was passed.
            val mps = if (partNumber != null) partNumber!!.mps else 1
            boxesAndUnitsLayout.bind(mps, unitsCount, boxesCount)
            // Units may go above mps, but never below one.
            boxesAndUnitsLayout.setCanUnitExceedMPS(true)
            boxesAndUnitsLayout.setMinNumberOfUnits(1)

            okButton.text = okButtonTextMsg
        }
    }

    @OnClick(R.id.cancel_image_btn)
    fun onCancelClicked() {
        if (::callback.isInitialized) callback.onCancelClicked()
        // Avoids the exception dismiss would throw once the activity state has been saved.
        dismissAllowingStateLoss()
    }

    @OnClick(R.id.ok_button)
    fun onOkClicked() {
        // Read from the layout at click time, so the user's edits are sent, not the values from
        // the arguments.
        val boxes = boxesAndUnitsLayout.numberOfBoxes
        val units = boxesAndUnitsLayout.numberOfUnits
        // With no part number nothing is reported, yet the dialog is still dismissed.
        partNumber?.let {
            if (::callback.isInitialized) callback.onAddToShipmentClicked(it, boxes, units)
        }
        dismissAllowingStateLoss()
    }

    companion object {
        /**
         * Also serves as the prefix of every argument key, so keys stay distinct from other
         * fragments' keys.
         */
        val TAG: String = AddNonTTSerialsDialog::class.simpleName.toString()
        private val KEY_PART_NUMBER = TAG + "_PART_NUMBER"
        private val KEY_BOXES_COUNT = TAG + "_BOXES_COUNT"
        private val KEY_UNITS_COUNT = TAG + "_UNITS_COUNT"
        private val KEY_PART_MPS = TAG + "_PART_MPS"

        /**
         * Every argument is stored, so onCreate finds each key; the counts are clamped later, not
         * here.
         */
        fun getInstance(
            partNumber: PartNumber, boxesCount: Int,
            unitsCount: Int, mps: Int,
            callback: NonTTActionsCallback
        ): AddNonTTSerialsDialog {
            val args = Bundle()
            args.putSerializable(KEY_PART_NUMBER, partNumber)
            args.putInt(KEY_BOXES_COUNT, boxesCount)
            args.putInt(KEY_UNITS_COUNT, unitsCount)
            args.putInt(KEY_PART_MPS, mps)

            val fragment = AddNonTTSerialsDialog()
            fragment.arguments = args
            fragment.callback = callback
            return fragment
        }
    }
}
