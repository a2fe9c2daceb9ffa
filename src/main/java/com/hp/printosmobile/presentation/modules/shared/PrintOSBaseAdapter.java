/*
 * Keeps header, footer and item rows in one list, items, so adapter positions and list indices
 * match. RecyclerView asks getItemViewType for each position, and onCreateViewHolder and
 * onBindViewHolder split on the reserved types 0 and 1, sending every other type to the subclass's
 * item methods. The header and footer flags say whether the first and last entries of items are
 * those rows. removeHeaderView and removeFooterView trust the flags, so subclasses that add those
 * rows must set them. The click and reload listeners are only stored here for subclasses to use.
 */
package com.hp.printosmobile.presentation.modules.shared;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter with an optional header row (view type 0) and footer row (view type 1) around the
 * items. Subclasses place the header and footer in items and say which position they take through
 * getItemViewType; every other view type is an item row.
 */
public abstract class PrintOSBaseAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Item view types a subclass returns must differ from 0 and 1, or its item rows are built and
     * bound as a header or footer.
     */
    protected static final int HEADER_VIEW_TYPE = 0;
    protected static final int FOOTER_VIEW_TYPE = 1;

    protected List<T> items = new ArrayList<>();
    /**
     * True when items[0] is the header row; isFooterAdded likewise marks the last entry as the
     * footer.
     */
    protected boolean isHeaderAdded;
    protected boolean isFooterAdded;
    protected OnReloadClickListener onReloadClickListener;

    public enum FooterTypeEnum {
        LOAD_MORE, ERROR, NO_RESULTS
    }

    public interface OnReloadClickListener {
        void onReloadClick();
    }

    /**
     * Told of a tap on an item row.
     */
    public interface OnItemClickListener<T> {
        void onItemClick(T item);
    }

    protected OnItemClickListener<T> onItemClickListener;

    protected abstract RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType);

    protected abstract RecyclerView.ViewHolder createHeaderViewHolder(ViewGroup parent);

    protected abstract RecyclerView.ViewHolder createFooterViewHolder(ViewGroup parent);

    protected abstract void bindItemViewHolder(RecyclerView.ViewHolder holder, int position);

    protected abstract void bindHeaderViewHolder(RecyclerView.ViewHolder holder);

    protected abstract void bindFooterViewHolder(RecyclerView.ViewHolder holder);

    protected abstract void showLoadMoreHeader();

    protected abstract void showErrorHeader();

    protected abstract void showNoResultsHeader();

    protected abstract void showLoadMoreFooter();

    protected abstract void showErrorFooter();

    protected abstract void showNoResultsFooter();

    public abstract void addHeaderView();

    public abstract void addFooterView();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == HEADER_VIEW_TYPE) {
            return createHeaderViewHolder(parent);
        } else if (viewType == FOOTER_VIEW_TYPE) {
            return createFooterViewHolder(parent);
        }
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is asked again from the position rather than taken from the holder, so binding
        // follows the same getItemViewType rule as creation.
        int viewType = getItemViewType(position);
        if (viewType == HEADER_VIEW_TYPE) {
            bindHeaderViewHolder(holder);
        } else if (viewType == FOOTER_VIEW_TYPE) {
            bindFooterViewHolder(holder);
        } else {
            // position is the adapter position, which counts a header row; because the header sits
            // in items, items.get(position) is still the right entry.
            bindItemViewHolder(holder, position);
        }
    }

    @Override
    public int getItemCount() {
        // Header and footer are entries of items, so they are counted here too.
        return items == null ? 0 : items.size();
    }

    public T getItem(int position) {
        // Out of range, e.g. -1 or the count itself, gives null instead of throwing.
        return position >= 0 && position < getItemCount() ? items.get(position) : null;
    }

    public void add(T item) {
        items.add(item);
        notifyItemInserted(items.size() - 1);
    }

    public void addAll(List<T> collection) {
        if (collection == null) {
            return;
        }
        // Each item is inserted and announced one at a time through add; a null list does nothing.
        for (T item : collection) {
            add(item);
        }
    }

    public boolean isLastPosition(int position) {
        // With a footer added, the last position is the footer row; on an empty list the target is
        // -1, which no row has.
        return position == getItemCount() - 1;
    }

    public void removeHeaderView() {
        // Does nothing when no header is marked, so a second call in a row removes no further
        // entry.
        if (isHeaderAdded && !items.isEmpty()) {
            isHeaderAdded = false;
            items.remove(0);
            notifyItemRemoved(0);
        }
    }

    public void removeFooterView() {
        if (isFooterAdded && !items.isEmpty()) {
            isFooterAdded = false;
            // The footer is taken to be the last entry; e.g. with five rows, index 4 is removed
            // and notified.
            int position = items.size() - 1;
            items.remove(position);
            notifyItemRemoved(position);
        }
    }

    public void updateFooterView(FooterTypeEnum footerType) {
        if (footerType == null) {
            return;
        }
        // Only the footer's look changes here; no row is added or removed, so a footer row must
        // already be in place.
        switch (footerType) {
            case LOAD_MORE:
                showLoadMoreFooter();
                break;
            case ERROR:
                showErrorFooter();
                break;
            case NO_RESULTS:
                showNoResultsFooter();
                break;
        }
    }

    public void setOnReloadClickListener(OnReloadClickListener onReloadClickListener) {
        this.onReloadClickListener = onReloadClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Removes every row, header and footer included.
     */
    public void clearItems() {
        items.clear();
        isHeaderAdded = false;
        isFooterAdded = false;
        // The whole list changed at once, so a full refresh is used instead of per-row
        // notifications.
        notifyDataSetChanged();
    }
}
