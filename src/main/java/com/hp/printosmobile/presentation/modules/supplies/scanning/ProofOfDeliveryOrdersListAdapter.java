/*
 * Shows one row per SuppliesItemViewModel, with the item number and description, the quantity as
 * boxes and units, and a category icon. The edit icon forwards its row's item to
 * ProofOfDeliveryAdapterCallbacks. The adapter keeps the caller's list by reference, so changes
 * made in that list appear on the next refresh. setOrders only swaps the list and does not notify,
 * so the caller must call notifyDataSetChanged.
 */
package com.hp.printosmobile.presentation.modules.supplies.scanning;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.modules.supplies.SuppliesItemViewModel;
import com.hp.printosmobile.presentation.modules.supplies.SuppliesUtils;
import com.hp.printosmobile.utils.CustomTypefaceSpan;
import com.hp.printosmobilelib.ui.widgets.TypefaceManager;

import java.util.List;

public class ProofOfDeliveryOrdersListAdapter extends RecyclerView.Adapter<ProofOfDeliveryOrdersListAdapter.OrderDataViewHolder> {

    private final ProofOfDeliveryAdapterCallbacks callbacks;
    private List<SuppliesItemViewModel> ordersList;
    private Context context;

    public ProofOfDeliveryOrdersListAdapter(List<SuppliesItemViewModel> ordersData, ProofOfDeliveryAdapterCallbacks callbacks) {
        this.ordersList = ordersData;
        this.callbacks = callbacks;
    }

    @Override
    @NonNull
    public OrderDataViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.shipper_order_data_item, parent, false);
        return new OrderDataViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final OrderDataViewHolder orderDataViewHolder, final int position) {

        // An empty description shows only the item number, with no trailing " - ".
        final SuppliesItemViewModel order = ordersList.get(position);
        if (TextUtils.isEmpty(order.getDescription())) {
            orderDataViewHolder.orderDescriptionTV.setText(String.format("%s", order.getItemNumber()));
        } else {
            orderDataViewHolder.orderDescriptionTV.setText(String.format("%s - %s", order.getItemNumber(), order.getDescription()));
        }

        // Splits the stock quantity into whole boxes of MPS units plus the rest. For example, 25
        // with MPS 12 gives 2 boxes and 1 unit. An MPS of 0 skips the division and shows 0 and 0.
        int boxes = 0;
        int units = 0;
        if(order.getMPS() != 0) {
            boxes = order.getQuantityInStock() / order.getMPS();
            units = order.getQuantityInStock() % order.getMPS();
        }
        final String boxesUnitsString = SuppliesUtils.getBoxesAndUnitsText(boxes, units, false);

        // Set to the application context on every bind; it is used only for the resources below.
        context = PrintOSApplication.getAppContext();
        SpannableString spannableString = new SpannableString(boxesUnitsString);
        // Edited quantities are highlighted
        if(order.isEdited()){
            // Blue and bold spans cover the whole quantity text.
            Resources res = context.getResources();
            spannableString.setSpan(new ForegroundColorSpan(ResourcesCompat.getColor(res, R.color.supplies_main_blue_color, null)), 0, boxesUnitsString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            spannableString.setSpan(new CustomTypefaceSpan("", TypefaceManager.getTypeface(context, TypefaceManager.HPTypeface.HP_BOLD)), 0, boxesUnitsString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }

        orderDataViewHolder.orderQuantityTextView.setText(spannableString);

        // The listener is replaced on every bind and holds this position's order, so a recycled
        // row reports its current item.
        orderDataViewHolder.editOrderImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callbacks != null) {
                    // Briefly disable the button to avoid repeated clicks
                    orderDataViewHolder.editOrderImageView.setEnabled(false);
                    // The icon is enabled again after 1000 ms through the view's own message
                    // queue.
                    orderDataViewHolder.editOrderImageView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            orderDataViewHolder.editOrderImageView.setEnabled(true);
                        }
                    }, 1000L);
                    // Runs right after the icon is disabled, so a second tap within that second
                    // cannot open another popup.
                    callbacks.onEditProofPfDeliveryOrderClicked(order);
                }
            }
        });

        // The icon resource comes from the category lookup for this item's category.
        orderDataViewHolder.categoryImageView.setBackground(ResourcesCompat.getDrawable(
                PrintOSApplication.getAppContext().getResources(),
                SuppliesItemViewModel.Category.getCategoryIcon(order.getCategory()).getIconResourceId(), null));

    }


    /**
     * Only swaps the list and does not notify the RecyclerView; the caller has to refresh.
     */
    public void setOrders(List<SuppliesItemViewModel> datesList) {
        ordersList = datesList;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the RecyclerView shows nothing and never calls get
        // on it.
        return (ordersList == null) ? 0 : ordersList.size();
    }

    /**
     * The activity implements this and opens the edit popup for the item it receives.
     */
    interface ProofOfDeliveryAdapterCallbacks {
        void onEditProofPfDeliveryOrderClicked(SuppliesItemViewModel itemViewModel);
    }

    /**
     * The row fields are filled once in the constructor by ButterKnife and reused across rebinds.
     */
    static class OrderDataViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.order_description_text_view)
        TextView orderDescriptionTV;
        @Bind(R.id.order_quantity_text_view)
        TextView orderQuantityTextView;
        @Bind(R.id.edit_order_image_view)
        ImageView editOrderImageView;
        @Bind(R.id.category_image_view) ImageView categoryImageView;

        OrderDataViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
