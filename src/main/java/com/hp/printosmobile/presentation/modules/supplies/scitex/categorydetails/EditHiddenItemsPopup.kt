/*
 * Shows a full-screen dialog listing hidden Scitex parts, built from a serialized list and an
 * edit-permission flag passed in its arguments by getInstance. The flag controls whether each row
 * shows a hide button; tapping it posts a HideScitexPartEvent carrying the part code. The visible
 * list changes only when updateHiddenItemsList is called, which replaces the adapter's data or
 * dismisses the dialog when the new list is empty. showLoading and updateHiddenItemsList both use
 * the view binding, so they only work after onCreateView has run.
 */
package com.hp.printosmobile.presentation.modules.supplies.scitex.categorydetails

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.hp.printosmobile.R
import com.hp.printosmobile.data.remote.models.scitex_supplies.ScitexPartSummary
import com.hp.printosmobile.databinding.DialogScitexEditHiddenItemsBinding
import com.hp.printosmobile.databinding.ScitexHiddenItemLayoutBinding
import com.hp.printosmobilelib.core.eventbus.core.HPEvent
import com.hp.printosmobilelib.ui.utils.DividerItemDecoration
import java.io.Serializable

class EditHiddenItemsPopup : DialogFragment() {

    private lateinit var binding: DialogScitexEditHiddenItemsBinding

    /**
     * These keys are repeated as string literals in getInstance, so the two sets must stay equal
     * or the arguments are never found.
     */
    private val KEY_ITEMS_LIST = "EditHiddenItemsPopup_ITEMS_LIST"
    private val HAS_EDIT_PERMISSION_FLAG = "EditHiddenItemsPopup_HAS_EDIT_PERMISSION_FLAG"

    /**
     * API 33 and later use the typed getSerializable, while older versions cast the result.
     * Missing arguments or a value of another type both fall back to an empty list, so the dialog
     * then shows no rows.
     */
    private val dataBundle: DataBundle by lazy {
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> arguments?.getSerializable(
                KEY_ITEMS_LIST, DataBundle::class.java
            )
            else -> arguments?.getSerializable(KEY_ITEMS_LIST) as? DataBundle
        } ?: DataBundle(emptyList())
    }

    /**
     * With no arguments this is false, and every row's hide button is gone.
     */
    private val hasEditPermission: Boolean by lazy {
        arguments?.getBoolean(HAS_EDIT_PERMISSION_FLAG) ?: false
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
        return dialog
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            // A full-screen transparent window lets the layout's touchOutside view cover the area
            // around the content, so a tap there dismisses the dialog.
            dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.setCanceledOnTouchOutside(true)
            dialog.setCancelable(true)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogScitexEditHiddenItemsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUi()
    }

    private fun setupUi() {
        binding.touchOutside.setOnClickListener {
            dismissAllowingStateLoss()
        }

        binding.dialogTitleTextView.text = getString(R.string.supplies_hidden_items_popup_title)
        binding.doneButton.text = getString(R.string.done)
        binding.itemsRecycler.adapter = HiddenItemsAdapter(dataBundle.hiddenItemsList)
        // Skipping this when a decoration already exists stops dividers from stacking if setup
        // runs again. The divider gets the item count at setup time, and later list updates do not
        // change it.
        if (binding.itemsRecycler.itemDecorationCount == 0) {
            binding.itemsRecycler.addItemDecoration(
                DividerItemDecoration(binding.itemsRecycler.context, (binding.itemsRecycler.adapter as HiddenItemsAdapter).itemCount, false)
            )
        }

        binding.doneButton.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    /**
     * This shows a loading layer above the list; updateHiddenItemsList hides it again whatever
     * list it receives.
     */
    fun showLoading() {
        binding.loadingLayer.visibility = View.VISIBLE
        binding.loadingLayer.bringToFront()
    }

    /**
     * A null list keeps the current rows and only hides the loading layer. An empty list closes
     * the dialog. Any other list replaces the adapter's data and redraws every row.
     */
    fun updateHiddenItemsList(hiddenPartsList: List<ScitexPartSummary>?) {
        if (hiddenPartsList != null) {
            if (hiddenPartsList.isEmpty())
                dismissAllowingStateLoss()
            else {
                (binding.itemsRecycler.adapter as HiddenItemsAdapter).itemsList = hiddenPartsList
                binding.itemsRecycler.adapter?.notifyDataSetChanged()
            }
        }
        binding.loadingLayer.visibility = View.GONE
    }

    inner class HiddenItemsAdapter(var itemsList: List<ScitexPartSummary>) : RecyclerView.Adapter<HiddenItemViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HiddenItemViewHolder {
            return HiddenItemViewHolder(ScitexHiddenItemLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }

        override fun getItemCount() = itemsList.size

        override fun onBindViewHolder(holder: HiddenItemViewHolder, position: Int) {
            holder.bind(itemsList[position])
        }
    }

    inner class HiddenItemViewHolder(val binding: ScitexHiddenItemLayoutBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(model: ScitexPartSummary) {
            binding.partName.text = model.partCode
            binding.partDescription.text = model.partDataModel?.description.toString()
            binding.partTypeImageView.setImageResource(model.scitexCategoryEnum.iconResourceId)

            // Rows are rebound on every data change, so the button's visibility and listener are
            // set anew on each bind.
            binding.hideButton.visibility = if (hasEditPermission) View.VISIBLE else View.GONE
            binding.hideButton.setOnClickListener {
                // The event carries only the part code; this popup does not remove the row itself.
                HideScitexPartEvent(model.partCode).selfPost()
            }
        }
    }

    class HideScitexPartEvent(val partCode: String) : HPEvent()

    /**
     * This wraps the list so it can be stored as one Serializable value in the arguments Bundle.
     */
    class DataBundle(var hiddenItemsList: List<ScitexPartSummary>) : Serializable

    companion object {
        const val TAG = "EditHiddenItemsPopup"

        /**
         * Building the arguments here lets the system recreate the fragment with the same list and
         * flag.
         */
        fun getInstance(hiddenItemsList: List<ScitexPartSummary>, hasEditPermissionFlag: Boolean) = EditHiddenItemsPopup().apply {
            arguments = Bundle().apply {
                putSerializable("EditHiddenItemsPopup_ITEMS_LIST", DataBundle(hiddenItemsList))
                putBoolean("EditHiddenItemsPopup_HAS_EDIT_PERMISSION_FLAG", hasEditPermissionFlag)
            }
        }
    }
}
