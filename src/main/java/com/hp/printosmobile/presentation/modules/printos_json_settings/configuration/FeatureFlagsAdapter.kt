/*
 * Lists feature-flag entries by name in a RecyclerView and lets the list be narrowed by a text
 * search. The list passed in stays fixed, while filtered holds the rows actually shown;
 * onBindViewHolder and getItemCount read filtered. filter and clearFilter rebuild filtered and
 * then refresh the whole list. Tapping a row's name raises a FeatureFlagClickedEvent carrying that
 * row's name and value pair.
 */
package com.hp.printosmobile.presentation.modules.printos_json_settings.configuration

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.hp.printosmobile.R
import com.hp.printosmobile.databinding.FeatureFlagRowBinding
import com.hp.printosmobilelib.core.eventbus.core.HPEvent

import java.io.Serializable
import java.util.Locale

class FeatureFlagsAdapter(
    private val _items: List<Pair<String, Serializable>>
) : RecyclerView.Adapter<FeatureFlagsAdapter.FeatureFlagViewHolder>() {

    /**
     * Starts as a copy of every item, so the list shows everything before any search.
     */
    var filtered = arrayListOf<Pair<String, Serializable>>().apply { addAll(_items) }

    inner class FeatureFlagViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var binding = FeatureFlagRowBinding.bind(itemView)

        fun bind(entry: Pair<String, Serializable>) {
            binding.run {
                tvName.text = entry.first
                tvName.setOnClickListener {
                    FeatureFlagClickedEvent(entry).selfPost()
                }
            }
        }
    }

    /**
     * Carries the whole pair, so whoever receives it gets both the flag name and its value.
     */
    inner class FeatureFlagClickedEvent(var entry: Pair<String, Serializable>): HPEvent()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeatureFlagViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.feature_flag_row, parent, false)
        return FeatureFlagViewHolder(view)
    }

    override fun onBindViewHolder(holder: FeatureFlagViewHolder, position: Int) {
        holder.bind(filtered[position])
    }

    override fun getItemCount(): Int {
        return filtered.size
    }

    /**
     * The match is a case-insensitive substring test on the name. For example, the query "Dark"
     * keeps an entry named "enableDarkMode". A null, empty or whitespace-only query restores the
     * full list.
     */
    fun filter(query: String?) {
        val searchQuery = query ?: ""
        filtered.clear()
        if (searchQuery.isEmpty() || searchQuery.isBlank()) {
            clearFilter()
        } else {
            val lowerCaseQuery = searchQuery.lowercase(Locale.ROOT).trim()
            filtered.addAll(_items.filter {
                it.first.lowercase().trim().contains(lowerCaseQuery)
            })
        }
        notifyDataSetChanged()
    }

    fun clearFilter() {
        filtered.clear()
        filtered.addAll(_items)
        notifyDataSetChanged()
    }
}
