/*
 * Shows a stock breakdown list for one supply item: the item itself in the first row, then one row
 * per substitute item, each with its stock as boxes and units. The item number comes in through
 * the arguments bundle built by getInstance and is kept across recreation through the saved
 * instance state. onViewCreated reads it before setUpData builds the rows. setUpData turns models
 * from SuppliesObservableUtils into PartBreakDownData rows for the nested adapter, and can be
 * called again later to refresh that same adapter. Each row's edit icon opens
 * EditInventoryItemPopup for that row's part.
 */
package com.hp.printosmobile.presentation.modules.supplies.pspsupplies.suppliesitemdetails

import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import com.hp.printosmobile.Analytics
import com.hp.printosmobile.PrintOSApplication
import com.hp.printosmobile.R
import com.hp.printosmobile.databinding.SimPartBreakdownItemBinding
import com.hp.printosmobile.presentation.BaseFragment
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.SuppliesDataManager
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.SuppliesObservableUtils
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.SuppliesUtils
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.editinventorypopup.EditInventoryItemPopup
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.editinventorypopup.events.EditInventoryItemPopupClickEvent
import com.hp.printosmobilelib.ui.utils.CustomTypefaceSpan
import com.hp.printosmobilelib.ui.utils.DividerItemDecoration
import com.hp.printosmobilelib.ui.widgets.TypefaceManager
import java.io.Serializable

class SupplyItemDetailsBreakdownFragment : BaseFragment() {

    @JvmField
    @BindView(R.id.part_and_substitutes_recycler_view)
    var recyclerView: RecyclerView? = null

    /**
     * Typed Serializable because it is stored with putSerializable and read back with
     * getSerializable. Only readIntent sets it, and setUpData casts it to String.
     */
    private var supplyItemNumber: Serializable? = null

    /**
     * Created on the first call to setUpData that has an item number, then reused, so later calls
     * only swap its data.
     */
    private var partAndSubstitutesAdapter: PartAndSubstitutesAdapter? = null

    companion object {
        const val EDIT_INVENTORY_POPUP_TAG = "edit_inventory_popup_tag"

        /**
         * Use this instead of the constructor: when there is no saved state, onViewCreated reads
         * the item number from the arguments set here.
         */
        fun getInstance(supplyItemNumber: String): SupplyItemDetailsBreakdownFragment {
            val fragment = SupplyItemDetailsBreakdownFragment()
            fragment.arguments = getBundle(supplyItemNumber)
            return fragment
        }

        private fun getBundle(supplyItemNumber: String): Bundle {
            val bundle = Bundle()
            bundle.putSerializable("KEY_SUPPLY_ITEM_NUMBER", supplyItemNumber)
            return bundle
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saving under the same key as the arguments lets readIntent read either bundle; after
        // recreation, onViewCreated prefers this saved copy.
        outState.putSerializable("KEY_SUPPLY_ITEM_NUMBER", supplyItemNumber)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState != null) readIntent(savedInstanceState)
        else readIntent(arguments)
        setUpData()
    }

    /**
     * Public so the pager adapter's updateAdapter can reload the rows after the underlying models
     * change.
     */
    fun setUpData() {
        // With no number or an empty one nothing happens, and any rows already shown stay as they
        // are.
        if(supplyItemNumber!=null && supplyItemNumber !="") {
            val baseSuppliesModel = SuppliesObservableUtils.getModel(supplyItemNumber as String)
            val itemData = mutableListOf<PartBreakDownData>()
            // The base item is always row 0 and is never marked as a substitute; edit permission
            // is read once per row but comes from the same global check.
            itemData.add(0,PartBreakDownData(baseSuppliesModel.itemNumber,false,SuppliesDataManager.hasEditPermission(),baseSuppliesModel.isEdited,boxesUnitsString(baseSuppliesModel.mps,baseSuppliesModel.quantityInStock)))
            for (item in baseSuppliesModel.substituteItems){
                val substituteModel = SuppliesObservableUtils.getModel(item)
                // Substitute quantities are split into boxes and units with the base item's mps,
                // not the substitute's own.
                itemData.add(PartBreakDownData(substituteModel.itemNumber,true,SuppliesDataManager.hasEditPermission(),substituteModel.isEdited,boxesUnitsString(baseSuppliesModel.mps,substituteModel.quantityInStock)))
            }

            if(partAndSubstitutesAdapter == null){
                partAndSubstitutesAdapter = PartAndSubstitutesAdapter(itemData)
                recyclerView?.adapter = partAndSubstitutesAdapter
            } else {
                // The whole list is replaced and fully rebound, so rows added or removed by a
                // model change show up too.
                partAndSubstitutesAdapter!!.dataSet = itemData
                partAndSubstitutesAdapter!!.notifyDataSetChanged()
            }

            recyclerView?.let { recyclerView ->
                if (recyclerView.itemDecorationCount == 0) {
                    recyclerView.addItemDecoration(
                        DividerItemDecoration(
                            recyclerView.context,
                            itemData.size + 1,
                            false
                        )
                    )
                }
            }
        }
    }

    /**
     * Gets the box count and the unit count from SuppliesDataManager using MPS, then lets
     * SuppliesUtils format both into one display string.
     */
    private fun boxesUnitsString(MPS:Int, quantityInStock:Int): String? {
        return SuppliesUtils.getBoxesAndUnitsText(SuppliesDataManager.getNumberOfBoxes(MPS, quantityInStock),
            SuppliesDataManager.getNumberOfUnits(MPS, quantityInStock), false)
    }

    /**
     * Reading bundle in instance state or arguments
     */
    private fun readIntent(bundle: Bundle?) {
        bundle?.let(fun Bundle.() {
            // A bundle without the key leaves supplyItemNumber unchanged.
            if (!containsKey("KEY_SUPPLY_ITEM_NUMBER")) return
            // API 33 and up use the typed getSerializable overload. Older versions use the
            // deprecated untyped call with a nullable cast, so a missing value becomes null.
            supplyItemNumber = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getSerializable("KEY_SUPPLY_ITEM_NUMBER", String::class.java)
            } else {
                @Suppress("DEPRECATION")
                getSerializable("KEY_SUPPLY_ITEM_NUMBER") as String?
            }
        })
    }

    class PartAndSubstitutesAdapter(
        var dataSet: List<PartBreakDownData>
    ) : RecyclerView.Adapter<PartAndSubstitutesAdapter.ViewHolder>() {
        /**
         * Provide a reference to the type of views that you are using
         * (custom ViewHolder)
         */
        class ViewHolder(private val binding: SimPartBreakdownItemBinding) :
            RecyclerView.ViewHolder(binding.root) {

            /**
             * Binds one row: part number, quantity text, substitute marker and edit icon, with the
             * click handler reinstalled on every bind.
             */
            fun setData(itemData: PartBreakDownData) {
                binding.tvPartNumber.text = itemData.partNumber
                val quantityStringText= itemData.quantityInStock.toString()
                val spannableStringText = SpannableString(quantityStringText)
                // Edited quantities get colour c62 and the bold typeface. Both spans cover the
                // whole text, from index 0 to its length.
                if (itemData.isEdited) {
                    spannableStringText.setSpan(
                        ForegroundColorSpan(
                            ResourcesCompat.getColor(
                                PrintOSApplication.getAppContext().resources,
                                R.color.c62,
                                null
                            )
                        ), 0, quantityStringText.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE
                    )
                    spannableStringText.setSpan(
                        CustomTypefaceSpan(
                            "",
                            TypefaceManager.getTypeface(
                                PrintOSApplication.getAppContext(),
                                TypefaceManager.HPTypeface.HP_BOLD
                            )
                        ), 0, quantityStringText.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE
                    )
                }
                binding.supplyItemInStockQuantityTextView.text = spannableStringText

                // GONE rather than INVISIBLE, so hidden icons take no space in the row.
                binding.ivSubstitution.visibility = if(itemData.isSubstitute) View.VISIBLE else View.GONE
                binding.editIcon.visibility = if(itemData.canEdit) View.VISIBLE else View.GONE
                binding.editIcon.setOnClickListener {
                    // The model is looked up again by part number at click time, so the popup gets
                    // the current model; if the lookup returns null, the tap does nothing.
                    val baseSuppliesModel = SuppliesObservableUtils.getModel(itemData.partNumber)
                    if(baseSuppliesModel != null){
                        Analytics.sendEvent("stock breakdown edit button clicked", itemData.partNumber)
                        // A disabled view ignores taps, so further taps in the next 1000 ms cannot
                        // open a second popup before the icon is re-enabled.
                        binding.editIcon.isEnabled = false
                        binding.editIcon.postDelayed(object : Runnable {
                            override fun run() {
                                binding.editIcon.isEnabled = true
                            }
                        }, 1000)

                        // The handler type tells the popup which click event handling to use. It
                        // is shown through the host activity's support fragment manager, so the
                        // icon's context must be an AppCompatActivity or the cast throws.
                        EditInventoryItemPopup.getInstance(baseSuppliesModel).also {
                            it.setPopupClickEventHandlerType(
                                EditInventoryItemPopupClickEvent.EditInventoryItemPopupEventHandlerType.SUPPLY_ITEM_DETAIL_ACTIVITY
                            )
                        }.show((binding.editIcon.context as AppCompatActivity).supportFragmentManager, EDIT_INVENTORY_POPUP_TAG)
                    }
                }
            }
        }

        // Create new views (invoked by the layout manager)
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

            val binding = SimPartBreakdownItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ViewHolder(binding)
        }

        // Replace the contents of a view (invoked by the layout manager)
        override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
            // Positions map one to one onto dataSet, so row 0 is always the base item.
            viewHolder.setData(dataSet[position])
        }

        // Return the size of your dataset (invoked by the layout manager)
        override fun getItemCount() = dataSet.size
    }

    override fun getLayoutResource(): Int = R.layout.fragment_sim_part_breakdown

    /**
     * Returns 0 instead of a string resource, as this page shows no toolbar name of its own.
     */
    override fun getToolbarDisplayName(): Int = 0

    override fun isFilteringAvailable() = false

    override fun isFragmentNameToBeDisplayed() = false
}
