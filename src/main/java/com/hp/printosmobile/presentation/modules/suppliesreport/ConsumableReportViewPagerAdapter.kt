/*
 * Supplies one ConsumablesReportFragment page per month entry, in the map's insertion order, with
 * the page count tied to the map's size.
 */
package com.hp.printosmobile.presentation.modules.suppliesreport

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import java.util.LinkedHashMap

class ConsumableReportViewPagerAdapter(
    fragmentActivity: FragmentActivity,
    private val monthsMap: LinkedHashMap<String, ConsumablesReportDataModel.SuppliesReport>
) : FragmentStateAdapter(fragmentActivity) {

    override fun getItemCount(): Int = monthsMap.size

    /**
     * Copies the keys into a new list on each call to find the key at this position.
     */
    override fun createFragment(position: Int): Fragment =
        ConsumablesReportFragment.newInstance(monthsMap[ArrayList(monthsMap.keys)[position]]!!)
}
