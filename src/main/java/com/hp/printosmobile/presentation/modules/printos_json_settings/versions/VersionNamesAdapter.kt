/*
 * Shows a list of version names as single-choice rows with a checkbox. Each row keeps its own
 * selected flag. A tap clears every flag, sets the tapped one and redraws the whole list.
 * selectedItem is filled in during binding, from whichever selected row was bound last.
 */
package com.hp.printosmobile.presentation.modules.printos_json_settings.versions

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.hp.printosmobile.R
import com.hp.printosmobile.databinding.SelectableRowItemBinding

/**
 * Rows are built once from list, so later changes to that list do not show. If selected appears
 * twice in it, both rows start checked.
 */
class VersionNamesAdapter(list: ArrayList<String>, selected: String) :
    RecyclerView.Adapter<VersionNamesAdapter.VersionNameViewHolder>() {
    var selectedItem: String? = null

    inner class VersionNameViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var binding: SelectableRowItemBinding = SelectableRowItemBinding.bind(itemView)
        fun bind(uiItem: UIItem) {
            binding.tvName.text = uiItem.item
            binding.ivCheckbox.isSelected = uiItem.selected
        }
    }

    inner class UIItem(var item: String, var selected: Boolean)

    private val _items: MutableList<UIItem> = ArrayList()

    init {
        for (item in list) {
            _items.add(UIItem(item, (selected == item)))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VersionNameViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.selectable_row_item, parent, false)
        return VersionNameViewHolder(view)
    }

    override fun onBindViewHolder(holder: VersionNameViewHolder, position: Int) {
        holder.bind(_items[position])
        // selectedItem changes only when a selected row is bound, so it stays null until that row
        // has been shown. Example: if the selected name is in row 30 and only rows 0–10 are on
        // screen, selectedItem is still null.
        if (_items[position].selected) {
            selectedItem = _items[position].item
        }
        holder.binding.llPositionContainer.setOnClickListener {
            for (item in _items) {
                item.selected = false
            }
            _items[position].selected = true
            // A full redraw rebinds the visible rows, which unchecks the old row and sets
            // selectedItem to the tapped name.
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return _items.size
    }

}
