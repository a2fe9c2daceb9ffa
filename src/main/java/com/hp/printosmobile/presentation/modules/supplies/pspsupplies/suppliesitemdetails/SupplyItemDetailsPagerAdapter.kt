/*
 * Supplies the pages of the supply item details pager: an overview page always, and a stock
 * breakdown page only when the item has substitutes. It keeps the most recently created instance
 * of each page so updateAdapter can ask both to reload; a page not yet created is skipped.
 */
package com.hp.printosmobile.presentation.modules.supplies.pspsupplies.suppliesitemdetails

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.hp.printosmobile.R

class SupplyItemDetailsPagerAdapter(
    fragmentActivity: FragmentActivity,
    private val partName : String,
    private val selectedPspType : String,
    private val hasSubstitutes : Boolean
) :
    FragmentStateAdapter(fragmentActivity) {

    private var supplyItemDetailsOverviewFragment: SupplyItemDetailsOverviewFragment? = null
    private var supplyItemDetailsBreakdownFragment: SupplyItemDetailsBreakdownFragment? = null

    enum class PartDetailsPagesKeys(val displayNameResId: Int) {
        OVERVIEW(R.string.activity_supplies_item_details_overview_tab_title),
        STOCK_BREAKDOWN(R.string.activity_supplies_item_details_stock_breakdown_tab_title)
    }

    override fun createFragment(position: Int): Fragment {
        // Position 0 maps to OVERVIEW and every other position to the stock breakdown page.
        return when(PartDetailsPagesKeys.entries[position]) {
            PartDetailsPagesKeys.OVERVIEW -> {
                supplyItemDetailsOverviewFragment = SupplyItemDetailsOverviewFragment.getInstance(partName,selectedPspType)
                return supplyItemDetailsOverviewFragment!!
            }
            else -> {
                supplyItemDetailsBreakdownFragment = SupplyItemDetailsBreakdownFragment.getInstance(partName)
                supplyItemDetailsBreakdownFragment!!
            }
        }
    }

    /**
     * With substitutes this is 2, the number of enum entries; without, only the overview page at
     * position 0 is offered.
     */
    override fun getItemCount() = when(hasSubstitutes) {
        true -> PartDetailsPagesKeys.entries.size
        else -> 1
    }

    /**
     * Only the latest instance of each page is refreshed, so an older instance the pager recreated
     * is not updated.
     */
    fun updateAdapter(){
        supplyItemDetailsOverviewFragment?.setUpScreen()
        supplyItemDetailsBreakdownFragment?.setUpData()
    }
}
