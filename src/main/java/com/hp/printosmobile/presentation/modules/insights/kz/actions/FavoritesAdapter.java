/*
 * Adapts a list of knowledge-zone items for a RecyclerView, with an optional footer row that
 * reports a loading, error or no-results state. The base adapter drives creation and binding
 * through the create and bind hooks overridden here. Item rows are KZDefaultView panels filled
 * from each KZItem. The footer is inflated from a layout whose retry button forwards to the
 * inherited reload listener. addFooterView appends a placeholder item so the last position becomes
 * the footer, and the show*Footer methods then switch the visible footer layout through the holder
 * saved at bind time. Header hooks do nothing.
 */
package com.hp.printosmobile.presentation.modules.insights.kz.actions;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hp.printosmobile.R;
import com.hp.printosmobile.data.remote.models.kz.KZItem;
import com.hp.printosmobile.presentation.PrintOSPanelView;
import com.hp.printosmobile.presentation.modules.insights.kz.KZDefaultView;
import com.hp.printosmobile.presentation.modules.main.BusinessUnitEnum;
import com.hp.printosmobile.presentation.modules.shared.PrintOSBaseAdapter;

public class FavoritesAdapter extends PrintOSBaseAdapter<KZItem> {

    /**
     * View type for ordinary item rows; it must differ from the footer type 1 returned by
     * getItemViewType.
     */
    private static final int ITEM_LAYOUT_ID = 2;
    private final BusinessUnitEnum selectedBu;
    private final Activity activity;
    private FooterViewHolder footerViewHolder;

    FavoritesAdapter(BusinessUnitEnum selectedBu, Activity activity) {
        this.selectedBu = selectedBu;
        this.activity = activity;
    }

    @Override
    public int getItemViewType(int position) {
        // 1 is the footer view type
        return isLastPosition(position) && isFooterAdded ? 1 : getFavoritesItemViewType();
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Item rows are built in code rather than inflated, so parent and viewType go unused; the
        // panel receives the business unit once, at creation.
        View v = new KZDefaultView(activity, selectedBu);
        return new BaseSearchItemViewHolder(v);
    }

    @Override
    protected RecyclerView.ViewHolder createHeaderViewHolder(ViewGroup parent) {
        return null;
    }

    @Override
    protected RecyclerView.ViewHolder createFooterViewHolder(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_view_footer, parent, false);
        FooterViewHolder footerViewHolder = new FooterViewHolder(v);
        // The listener field is read at click time, so a listener set after the footer was created
        // is still used.
        footerViewHolder.reloadButton.setOnClickListener(view -> {
            if (onReloadClickListener != null) {
                onReloadClickListener.onReloadClick();
            }
        });
        return footerViewHolder;
    }

    @Override
    protected void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        BaseSearchItemViewHolder viewHolder = (BaseSearchItemViewHolder) holder;
        KZItem item = getItem(position);
        // A position with no item is left unbound, so the recycled panel keeps whatever it last
        // showed.
        if (item != null) {
            PrintOSPanelView panel = (PrintOSPanelView) viewHolder.itemView;
            panel.updateViewModel(item);
        }
    }

    @Override
    protected void bindHeaderViewHolder(RecyclerView.ViewHolder holder) {
    }

    @Override
    protected void bindFooterViewHolder(RecyclerView.ViewHolder holder) {
        // Keeps the most recently bound footer holder; the show*Footer methods act on it and do
        // nothing until a footer has been bound.
        footerViewHolder = (FooterViewHolder) holder;
    }

    @Override
    protected void showLoadMoreFooter() {
        // Each state method hides the other two footer layouts before showing its own, so exactly
        // one of the three is visible after any call.
        if (footerViewHolder != null) {
            footerViewHolder.noResultsLayout.setVisibility(View.GONE);
            footerViewHolder.errorLayout.setVisibility(View.GONE);
            footerViewHolder.loadingLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void showLoadMoreHeader() {
    }

    @Override
    protected void showErrorFooter() {
        if (footerViewHolder != null) {
            footerViewHolder.noResultsLayout.setVisibility(View.GONE);
            footerViewHolder.loadingLayout.setVisibility(View.GONE);
            footerViewHolder.errorLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void showErrorHeader() {
    }

    @Override
    protected void showNoResultsFooter() {
        if (footerViewHolder != null) {
            footerViewHolder.loadingLayout.setVisibility(View.GONE);
            footerViewHolder.errorLayout.setVisibility(View.GONE);
            footerViewHolder.noResultsLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void showNoResultsHeader() {
    }

    private int getFavoritesItemViewType() {
        return ITEM_LAYOUT_ID;
    }

    @Override
    public void addHeaderView() { }

    @Override
    public void addFooterView() {
        isFooterAdded = true;
        // The empty KZItem only occupies the last position; getItemViewType maps that position to
        // the footer type while isFooterAdded is true.
        add(new KZItem());
    }

    public static class FooterViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.loading_layout)
        FrameLayout loadingLayout;
        @BindView(R.id.error_layout)
        RelativeLayout errorLayout;
        @BindView(R.id.no_results_layout)
        RelativeLayout noResultsLayout;
        @BindView(R.id.retry_btn)
        Button reloadButton;

        FooterViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    static class BaseSearchItemViewHolder extends RecyclerView.ViewHolder {

        BaseSearchItemViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
