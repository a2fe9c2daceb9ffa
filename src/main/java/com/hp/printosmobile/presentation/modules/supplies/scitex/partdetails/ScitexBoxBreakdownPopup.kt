/*
 * Full-screen dialog that lists a box followed by its units, using PartDetailsAdapter with
 * indentation on. getInstance packs the model, the category ordinal and the preview flag into the
 * fragment arguments, and lazy properties read them back on first access. Because the values live
 * in the arguments, they survive the fragment being recreated. onCreateView inflates the binding,
 * then onViewCreated calls setupUi, which builds the list, wires the button and attaches the
 * adapter; "Got it" dismisses.
 */
package com.hp.printosmobile.presentation.modules.supplies.scitex.partdetails

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import com.hp.printosmobile.R
import com.hp.printosmobile.databinding.DialogScitexBoxBreakdownBinding
import com.hp.printosmobile.presentation.modules.supplies.scitex.dashboard.ScitexCategoryTypesEnum
import com.hp.printosmobilelib.ui.utils.DividerItemDecoration

class ScitexBoxBreakdownPopup : DialogFragment() {

    val category by lazy {
        // The category is stored as an enum ordinal, so the lookup depends on declaration order; a
        // missing key gives 0, the first value.
        ScitexCategoryTypesEnum.values()[arguments?.getInt(KEY_CATEGORY_ENUM_ORDINAL, 0) ?: 0]
    }

    private val boxModel by lazy {
        // On API 33 and up the typed getSerializable is used; older versions use a safe cast, so a
        // value of any other type yields null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arguments?.getSerializable(KEY_MODEL, ScitexSerialDataModel.BoxModel::class.java)
        else arguments?.getSerializable(KEY_MODEL) as? ScitexSerialDataModel.BoxModel
    }

    private val isInPreviewScreen by lazy {
        arguments?.getBoolean(KEY_IS_IN_PREVIEW_SCREEN, false) ?: false
    }

    private lateinit var binding: DialogScitexBoxBreakdownBinding
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Touching outside does not close the dialog, but back does.
            setCanceledOnTouchOutside(false)
            setCancelable(true)
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.apply {
            // The window is made full screen with a transparent background, so only the inflated
            // layout is drawn; the cancel settings are applied again here.
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setCanceledOnTouchOutside(false)
            setCancelable(true)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // binding is assigned here, before setupUi uses it from onViewCreated.
        binding = DialogScitexBoxBreakdownBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUi()
    }

    private fun setupUi() {
        // This only requests dismissal; the method goes on and builds an empty list.
        if (boxModel == null) {
            dismissAllowingStateLoss()
        }

        // The box goes first, then its units, so that the adapter indents every unit under it.
        val itemsList = mutableListOf<ScitexSerialDataModel>().apply {
            boxModel?.run {
                add(this)
                addAll(unitsList)
            }
        }

        // The preview flag hides scan dates in every row.
        val adapter = PartDetailsAdapter(
                _items = itemsList,
                category = category,
                showBreakdownArrow = false,
                shouldAddIndentation = true,
                shouldHideScanDate = isInPreviewScreen
        )

        binding.dialogTitleTextView.text = getString(R.string.track_trace_box_content)

        binding.gotItButton.text = getString(R.string.dialog_got_it)
        binding.gotItButton.setOnClickListener { dismissAllowingStateLoss() }

        val listSize = itemsList.size
        binding.itemsRecycler.apply {
            // The decoration is added only when none exists, so dividers never stack on the
            // recycler; a box with 3 units gives a list size of 4 and passes 5.
            if (itemDecorationCount == 0) addItemDecoration(DividerItemDecoration(context, listSize + 1, false))
        }.adapter = adapter
    }

    companion object {
        /**
         * The argument keys are prefixed with the class's simple name.
         */
        val TAG = ScitexBoxBreakdownPopup::class.java.simpleName
        val KEY_MODEL = "${TAG}_MODEL"
        val KEY_CATEGORY_ENUM_ORDINAL = "${TAG}_CATEGORY_ENUM_ORDINAL"
        val KEY_IS_IN_PREVIEW_SCREEN = "${TAG}_IS_IN_PREVIEW_SCREEN"

        fun getInstance(model: ScitexSerialDataModel.BoxModel, category: ScitexCategoryTypesEnum, isInPreviewScreen: Boolean): ScitexBoxBreakdownPopup = ScitexBoxBreakdownPopup().apply {
            val bundle = Bundle()
            bundle.putSerializable(KEY_MODEL, model)
            bundle.putBoolean(KEY_IS_IN_PREVIEW_SCREEN, isInPreviewScreen)
            // The ordinal is stored here and turned back into the enum by category.
            bundle.putInt(KEY_CATEGORY_ENUM_ORDINAL, category.ordinal)
            arguments = bundle
        }
    }
}
