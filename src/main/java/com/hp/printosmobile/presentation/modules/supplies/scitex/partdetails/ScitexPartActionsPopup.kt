/*
 * Shows a full-screen dialog with a transparent background that lists the part actions from
 * ScitexSuppliesActionsEnum, with CYCLE_COUNT optionally left out, and reports the chosen action
 * as an event. getInstance stores the hide flag in the arguments, and setupUi reads it back when
 * it builds the list. The inner adapter creates view holders that bind each action's icon and
 * title. Tapping a row posts ScitexPartActionClickedEvent and then dismisses the popup, while
 * tapping the touchOutside view only dismisses it.
 */
package com.hp.printosmobile.presentation.modules.supplies.scitex.partdetails

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT

import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView

import com.hp.printosmobile.R
import com.hp.printosmobile.databinding.DialogScitexPartActionsBinding
import com.hp.printosmobile.databinding.ScitexPartActionViewholderLayoutBinding
import com.hp.printosmobile.presentation.modules.supplies.scitex.dashboard.ScitexSuppliesActionsEnum
import com.hp.printosmobilelib.core.eventbus.core.HPEvent
import com.hp.printosmobilelib.ui.utils.DividerItemDecoration

/**
 * Keeps the flag in the fragment arguments, so it survives when the system re-creates the popup.
 */
class ScitexPartActionsPopup : DialogFragment() {
    companion object {
        const val TAG = "ScitexPartActionsPopup"
        private const val KEY_SHOULD_HIDE_CYCLE_COUNT_OPTION = "${TAG}_SHOULD_HIDE_CYCLE_COUNT_OPTION"
        /**
         * Callers should create the popup here rather than with the constructor, because only this
         * path writes the hide flag into the arguments.
         */
        fun getInstance(shouldHideCycleCountOption: Boolean): ScitexPartActionsPopup {
            return ScitexPartActionsPopup().apply {
                arguments = Bundle().apply {
                    putBoolean(KEY_SHOULD_HIDE_CYCLE_COUNT_OPTION, shouldHideCycleCountOption)
                }
            }
        }

    }

    /**
     * This is read from the arguments on each access and falls back to false when they are absent,
     * so a popup built without getInstance shows every action.
     */
    private val shouldHideCycleCountOption: Boolean
        get() = arguments?.getBoolean(KEY_SHOULD_HIDE_CYCLE_COUNT_OPTION) ?: false

    /**
     * Carries the tapped action to whoever receives posted HPEvents, and is posted just before the
     * popup closes.
     */
    class ScitexPartActionClickedEvent(val actionEnum: ScitexSuppliesActionsEnum) : HPEvent()

    lateinit var binding: DialogScitexPartActionsBinding

    /**
     * Cancel-on-touch-outside is set here on the new dialog and set again in onStart.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = super.onCreateDialog(savedInstanceState).also {
        it.setCanceledOnTouchOutside(true)
        it.setCancelable(true)
    }

    override fun onStart() {
        super.onStart()
        dialog?.apply {
            // The window is sized in onStart because it exists only after the dialog is created. A
            // dialog without a window would throw here because of the non-null assertion.
            window!!.setLayout(MATCH_PARENT, MATCH_PARENT)
            // A transparent background lets the full-screen layout, including its touchOutside
            // area, draw the visible surface itself.
            window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setCanceledOnTouchOutside(true)
            setCancelable(true)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DialogScitexPartActionsBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupUi()
    }

    private fun setupUi() {
        binding.touchOutside.setOnClickListener {
            // Dismissing with state loss allowed avoids an exception if the tap arrives after the
            // fragment state has been saved.
            this.dismissAllowingStateLoss()
        }

        // The list is copied into a mutable list so that removing CYCLE_COUNT does not change the
        // list returned by the enum.
        val actionsList = ScitexSuppliesActionsEnum.getPartActionsList().toMutableList()

        if (shouldHideCycleCountOption) {
            actionsList.remove(ScitexSuppliesActionsEnum.CYCLE_COUNT)
        }

        binding.itemsRecycler.adapter = ScitexPartActionsAdapter(actionsList)
        binding.itemsRecycler.apply {
            // The divider is added only when the recycler has no decoration, so running setup
            // again does not stack dividers.
            if (itemDecorationCount == 0) {
                addItemDecoration(
                    DividerItemDecoration(
                        context,
                        actionsList.size,
                        false
                    )
                )
            }

        }
    }

    inner class ScitexPartActionViewHolder(val binding: ScitexPartActionViewholderLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(scitexSuppliesActionsEnum: ScitexSuppliesActionsEnum) {
            binding.actionIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    binding.root.context,
                    scitexSuppliesActionsEnum.iconResIDBlue
                )
            )

            // This one action is titled with a separate string resource instead of its own
            // titleResID.
            if (scitexSuppliesActionsEnum == ScitexSuppliesActionsEnum.ADD_ITEMS_TO_INVENTORY) {
                binding.actionTitle.text =
                    binding.root.context.getString(R.string.scitex_supplies_add_quantity_action)

            } else {
                binding.actionTitle.text =
                    binding.root.context.getString(scitexSuppliesActionsEnum.titleResID)

            }
            binding.root.setOnClickListener {

                // The event is posted before dismissing, so it goes out even though the popup then
                // closes.
                ScitexPartActionClickedEvent(scitexSuppliesActionsEnum).selfPost()
                this@ScitexPartActionsPopup.dismissAllowingStateLoss()
            }
        }
    }

    /**
     * This is an inner class, like the view holder, so each row can dismiss the enclosing popup.
     */
    inner class ScitexPartActionsAdapter(private val partActionsList: List<ScitexSuppliesActionsEnum>) :
        RecyclerView.Adapter<ScitexPartActionViewHolder>() {
        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ) = ScitexPartActionViewHolder(
            ScitexPartActionViewholderLayoutBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

        override fun getItemCount() = partActionsList.size

        override fun onBindViewHolder(
            holder: ScitexPartActionViewHolder,
            position: Int
        ) {
            holder.bind(partActionsList[position])
        }
    }
}
