/*
 * Turns a list of floater entries into RecyclerView rows, one label per entry, and forwards row
 * taps to a listener. For each row the adapter checks whether the entry equals the selected entry,
 * which Entry.equals decides by the wrapped item alone, and the view holder resolves the matching
 * colour resources and paints the label. When the floater has no title, the first row gets a
 * rounded-top background tinted with the row colour instead of a flat fill.
 */
package com.hp.printosmobilelib.ui.widgets.floater;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.hp.printosmobilelib.ui.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

import java.util.List;

class FloaterAdapter<T> extends RecyclerView.Adapter<FloaterAdapter.FloaterViewHolder<T>> {
    public static final int ADAPTER_FIRST_POSITION = 0;
    private final List<HPFloater.Entry<T>> itemsList;
    private final HPFloater.Entry<T> selectedItem;
    private final FloaterAdapterListener<T> listener;
    private final boolean hasTitle;

    @NonNull
    @Override
    public FloaterViewHolder<T> onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        Context context = viewGroup.getContext();
        final LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.floater_item_viewholder, viewGroup, false);
        return new FloaterViewHolder<>(view);
    }


    /**
     * Each bind sets the row's colours and a fresh click listener, and a tap reports the bound
     * entry together with the position captured at bind time.
     */
    @Override
    public void onBindViewHolder(@NonNull FloaterViewHolder floaterViewHolder, int position) {
        HPFloater.Entry entry = itemsList.get(position);
        // A null selectedItem never matches, because Entry.equals returns false for null, so with
        // no selection every row uses its normal colours.
        boolean isCheckedItem = entry.equals(selectedItem);
        //noinspection unchecked
        floaterViewHolder.bindView(hasTitle, isCheckedItem, entry, position);
        //noinspection unchecked
        floaterViewHolder
                .itemView.setOnClickListener(v -> onItemClicked(entry, position));
    }

    /**
     * The list and the selected entry are kept by reference, not copied.
     */
    public FloaterAdapter(boolean hasTitle, List<HPFloater.Entry<T>> itemsList, HPFloater.Entry<T> selectedItem, FloaterAdapterListener<T> listener) {
        this.hasTitle = hasTitle;
        this.itemsList = itemsList;
        this.selectedItem = selectedItem;
        this.listener = listener;
    }

    private void onItemClicked(HPFloater.Entry<T> entry, int position) {
        listener.onItemClicked(entry, position);
    }

    @Override
    public int getItemCount() {
        return itemsList.size();
    }

    public interface FloaterAdapterListener<T> {
        void onItemClicked(HPFloater.Entry<T> selectedEntry, int position);
    }

    /************************** ViewHolder Internal Class ***********************************/
    static class FloaterViewHolder<T> extends RecyclerView.ViewHolder {
        private final HPTextView label;
        private final Context context;

        FloaterViewHolder(@NonNull View itemView) {
            super(itemView);
            context = itemView.getContext();
            label = itemView.findViewById(R.id.tv_floater_action_label);
        }

        void bindView(boolean hasTitle, boolean isCheckedItem, HPFloater.Entry<T> entry, int position) {
            Drawable startDrawable = entry.getStartDrawable();
            label.setCompoundDrawablesRelativeWithIntrinsicBounds(startDrawable, null, null, null);
            label.setText(entry.getDisplayName());
            // Entry colours are resource ids, resolved here with no theme; a checked row swaps in
            // its selected text colour and, below, its selected background colour.
            int primaryColor = context.getResources().getColor(entry.getTextColor(), null);
            int textColor = isCheckedItem
                    ? context.getResources().getColor(entry.getSelectedTextColor(), null)
                    : primaryColor;

            label.setTextColor(textColor);

            int itemBgColor = context.getResources().getColor(entry.getBgColor(), null);
            if (isCheckedItem) {
                itemBgColor = context.getResources().getColor(entry.getSelectedBgColor(), null);
            }
            // Without a title the first row forms the top edge of the sheet, so it gets rounded
            // upper corners.
            if (!hasTitle && position == FloaterAdapter.ADAPTER_FIRST_POSITION) {
                Drawable tintedDrawable;
                Drawable drawable = ResourcesCompat.getDrawable(context.getResources(), R.drawable.floater_upper_corners_rounded, null);
                if (drawable == null) {
                    // If the drawable cannot be loaded the method returns early, leaving the
                    // label's current background unchanged.
                    return;
                }
                // mutate() gives this row its own drawable state, so the colour filter does not
                // tint other drawables loaded from the same resource.
                tintedDrawable = drawable.mutate();
                // SRC_IN keeps the shape's alpha mask and fills it with the row background colour.
                tintedDrawable.setColorFilter(new PorterDuffColorFilter(itemBgColor, PorterDuff.Mode.SRC_IN));
                label.setBackground(tintedDrawable);
            } else {
                label.setBackgroundColor(itemBgColor);
            }

        }

    }

}
