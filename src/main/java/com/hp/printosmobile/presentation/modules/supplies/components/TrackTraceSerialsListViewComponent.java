/*
 * Shows a vertical list of shipment parts, each a card with an image, description and unit total
 * that can open a two-column grid of the part's individual serials. setSerials stores the list and
 * the pallet flag in the outer view; SerialAdapter reads them through the enclosing instance on
 * every bind, and each card owns a SerialBreakdownAdapter that gets that part's serials. At most
 * one card is open at a time: expandedPosition and expandedView track it, and opening a card
 * collapses the previous grid before scrolling to the new one. Long presses and pallet clicks are
 * posted as events rather than handled here.
 */
package com.hp.printosmobile.presentation.modules.supplies.components;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.modules.channel.SpeedControlledRecyclerViewLayoutManager;
import com.hp.printosmobile.presentation.modules.supplies.shared.outboundscanning.itemsList.events.SerialViewLongClickEvent;
import com.hp.printosmobile.presentation.modules.supplies.shared.outboundscanning.itemsList.events.SingleSerialViewLongCLickEvent;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.events.SerialBreakdownShowDialogEvent;
import com.hp.printosmobile.utils.HPLocaleUtils;
import com.hp.printosmobile.utils.HPUIUtils;

import java.util.List;

public class TrackTraceSerialsListViewComponent extends FrameLayout {
    private SerialAdapter serialAdapter;
    /**
     * Adapter position of the open card, or -1 when none is open; every setSerials call resets it
     * to -1.
     */
    private int expandedPosition;
    /**
     * Created once together with the adapter; later setSerials calls keep the same manager.
     */
    RecyclerView.LayoutManager layoutManager;
    @BindView(R.id.serials_list)
    public RecyclerView serialsList;
    /**
     * Stored as given by setSerials and read by SerialAdapter on each bind; a null list shows as
     * an empty list.
     */
    private List<ShipmentPartSerialsViewModel> serialItems;
    /**
     * When true, cards show their serials as given, so a pallet stays a single tile; when false,
     * they show the list with pallets unwrapped.
     */
    private boolean hasPalletSupport;

    public TrackTraceSerialsListViewComponent(@NonNull Context context) {
        super(context);
        inti();
    }

    public TrackTraceSerialsListViewComponent(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inti();
    }

    public TrackTraceSerialsListViewComponent(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inti();
    }

    public TrackTraceSerialsListViewComponent(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        inti();
    }

    /**
     * Inflates the list layout into this frame and binds serialsList; every constructor calls it,
     * so serialsList exists before setSerials is used.
     */
    private void inti() {
        inflate(getContext(), R.layout.track_trace_serials_list, this);
        ButterKnife.bind(this, this);
    }

    public void setSerials(List<ShipmentPartSerialsViewModel> serialItems, boolean hasPalletSupport) {
        this.serialItems = serialItems;
        this.hasPalletSupport = hasPalletSupport;
        expandedPosition = -1;
        // The first call creates the adapter and layout manager and attaches them, which causes
        // the first layout. Later calls only notify, because the adapter reads the new list and
        // flag straight from the outer fields.
        if (serialAdapter == null) {
            serialAdapter = new SerialAdapter();
            layoutManager = new SpeedControlledRecyclerViewLayoutManager(getContext(), RecyclerView.VERTICAL, false);
            serialsList.setAdapter(serialAdapter);
            serialsList.setLayoutManager(layoutManager);
        } else {
            serialAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Non-static so it can read serialItems, hasPalletSupport, expandedPosition and serialsList of
     * the enclosing view.
     */
    public class SerialAdapter extends RecyclerView.Adapter<SerialAdapter.SerialViewHolder> {
        /**
         * Column count of every breakdown grid, also used by the span lookup that widens the last
         * tile.
         */
        private final static int NUMBER_OF_COLUMNS = 2;

        /**
         * Grid of the card that is currently open, kept so opening another card can collapse it.
         */
        private View expandedView = null;

        @Override
        public SerialViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.track_trace_serials_card, parent, false);
            return new SerialViewHolder(view);
        }

        /**
         * Card holder; its breakdown adapter is made on the first bind and reused when the holder
         * is recycled for another part. view holds the same object as itemView.
         */
        public class SerialViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.part_image_view)
            ImageView partImageView;
            @BindView(R.id.number_description_text_view)
            TextView numberDescriptionTextView;
            @BindView(R.id.units_number_text_view)
            TextView unitsNumberTextView;
            @BindView(R.id.arrow_image_view)
            ImageView arrow;
            @BindView(R.id.serials_break_down_grid_view)
            RecyclerView serialsBreakDownGrid;
            SerialBreakdownAdapter adapter;
            View view;

            public SerialViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                view = itemView;
            }
        }

        @Override
        public void onBindViewHolder(SerialViewHolder holder, int position) {
            ShipmentPartSerialsViewModel shipmentPartSerialsModel = serialItems.get(position);
            // The same list feeds the grid adapter and the span lookup below, so both see the same
            // tile count.
            final List<ShipmentPartSerialsViewModel.SingleSerialViewModel> serialsCollection =
                    hasPalletSupport ?
                            shipmentPartSerialsModel.getSerials() :
                            shipmentPartSerialsModel.getSerialsWithPalletsUnwrapped();
            // A long press anywhere on the card posts an event carrying this part's model and
            // consumes the press.
            holder.itemView.setOnLongClickListener(v -> {
                new SerialViewLongClickEvent(shipmentPartSerialsModel).selfPost();
                return true;
            });

            // Any failure loading the part drawable is swallowed, and the image view keeps
            // whatever it showed before.
            try {
                holder.partImageView.setImageDrawable(ResourcesCompat.getDrawable(getResources(), shipmentPartSerialsModel.getDrawableID(), null));
            } catch (Exception ignored) {
            }
            holder.numberDescriptionTextView.setText(shipmentPartSerialsModel.getDescription());
            // Uses the singular string only when the total is exactly 1, otherwise the plural one,
            // both formatted with the localized number.
            holder.unitsNumberTextView.setText(getContext().getString(shipmentPartSerialsModel.getTotalUnits() == 1 ?
                            R.string.track_tracke_total_one_unit : R.string.track_trace_total_units,
                    HPLocaleUtils.getLocalizedValue(shipmentPartSerialsModel.getTotalUnits())));
            // This count is the number of parts in the list, not serials: with a single part the
            // arrow is hidden and its grid is always shown.
            final int serialsCount = getItemCount();
            holder.arrow.setVisibility(serialsCount > 1 ? View.VISIBLE : View.GONE);
            holder.serialsBreakDownGrid.setVisibility(View.VISIBLE);
            // The adapter and the 1 dp spacing decoration are attached once per holder; adding the
            // decoration on every bind would stack the offsets.
            if (holder.adapter == null) {
                holder.adapter = new SerialBreakdownAdapter();
                holder.serialsBreakDownGrid.setAdapter(holder.adapter);
                holder.serialsBreakDownGrid.addItemDecoration(new SpacesItemDecoration(HPUIUtils.dpToPx(getContext(), 1)));
            }
            // A fresh manager on every bind, so its span lookup captures this card's current
            // serials list.
            final GridLayoutManager manager = new GridLayoutManager(getContext(), NUMBER_OF_COLUMNS);
            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                // With 5 serials, positions 0 to 3 take one column each and position 4, last and
                // even, spans both, leaving no empty half-row; with 4 serials the last position 3
                // is odd and takes one column. A null list makes the last position -1, so no tile
                // spans.
                @Override
                public int getSpanSize(int position) {
                    //Last position and even number then make the grid item span over both columns (full width)
                    if (position == (serialsCollection == null ? 0 : serialsCollection.size()) - 1 && position % NUMBER_OF_COLUMNS == 0) {
                        return NUMBER_OF_COLUMNS;
                    }
                    return 1;
                }
            });

            holder.serialsBreakDownGrid.setLayoutManager(manager);
            // If a recycled holder that held the open grid is bound to another position,
            // expandedView is cleared, so a later click does not collapse a grid now showing a
            // different part.
            final boolean isExpanded = position == expandedPosition;
            if (isExpanded) {
                expandedView = holder.serialsBreakDownGrid;
            } else if (expandedView == holder.serialsBreakDownGrid) {
                expandedView = null;
            }
            holder.adapter.setSerials(serialsCollection, shipmentPartSerialsModel.getDrawableID());
            // The grid is shown only for the open card, or always when the list has a single part.
            holder.serialsBreakDownGrid.setVisibility(isExpanded || serialsCount == 1 ? View.VISIBLE : View.GONE);
            setArrowImage(holder.arrow, isExpanded);
            // The toggle listener is set only when there are several parts; otherwise it is
            // removed, so a recycled holder does not keep an older toggle.
            if (getItemCount() > 1) {
                holder.view.setOnClickListener(v -> {
                    // Clicking the open card closes it (-1); clicking any other card makes it the
                    // open one. position is the value captured when this holder was bound.
                    expandedPosition = position == expandedPosition ? -1 : position;
                    boolean expanded = position == expandedPosition;

                    setArrowImage(holder.arrow, expanded);
                    if (expanded) {
                        if (manager != null) {

                            // The new grid is expanded first, then the previously open grid, if
                            // any, is collapsed, and the new grid is recorded as open.
                            HPUIUtils.expand(holder.serialsBreakDownGrid);

                            if (expandedView != null) {
                                HPUIUtils.collapse(expandedView);
                            }
                            expandedView = holder.serialsBreakDownGrid;

                            // The scroll to this card is posted to run 450 ms later on the current
                            // thread's looper, after the expand has begun changing the card's
                            // height.
                            new Handler().postDelayed(() -> serialsList.smoothScrollToPosition(position), 450);

                        }
                    } else {
                        // Closing the open card leaves no card open, so nothing is recorded.
                        HPUIUtils.collapse(holder.serialsBreakDownGrid);
                        expandedView = null;
                    }
                });
            } else {
                holder.view.setOnClickListener(null);
            }
        }

        /**
         * Arrow points up for the open card and down for every other card.
         */
        private void setArrowImage(ImageView arrow, boolean expanded) {
            arrow.setImageDrawable(ResourcesCompat.getDrawable(getResources(), expanded ? R.drawable.arrow_up_blue : R.drawable.arrow_down_blue, null));
        }

        @Override
        public int getItemCount() {
            return serialItems == null ? 0 : serialItems.size();
        }
    }


    /**
     * Static, so it gets all its data through setSerials; unitDrawableID is the part's own image,
     * used for unit tiles and passed on in pallet dialog events.
     */
    public static class SerialBreakdownAdapter extends RecyclerView.Adapter<SerialBreakdownAdapter.SerialBreakdownViewHolder> {
        private List<ShipmentPartSerialsViewModel.SingleSerialViewModel> serials;
        private int unitDrawableID;

        /**
         * Replaces the list and redraws every tile; the owning card calls this on each of its
         * binds.
         */
        public void setSerials(List<ShipmentPartSerialsViewModel.SingleSerialViewModel> serials, int unitDrawableID) {
            this.serials = serials;
            this.unitDrawableID = unitDrawableID;
            notifyDataSetChanged();
        }

        @Override
        public SerialBreakdownViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.track_trace_single_serial_item_view, parent, false);
            return new SerialBreakdownViewHolder(view);
        }

        @Override
        public void onBindViewHolder(SerialBreakdownViewHolder holder, int position) {
            // Positions past the end of the list are left unbound.
            if (position > serials.size() - 1) {
                return;
            }
            Context context = holder.itemView.getContext();
            ShipmentPartSerialsViewModel.SingleSerialViewModel serialModel = serials.get(position);
            holder.singleSerialViewModel = serialModel;

            try {
                // Pallets get the pallet icon, boxes the box icon, and units or untyped serials
                // the part's own drawable; a failed load is ignored.
                holder.partImageView.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), serialModel.getSerialType() == ShipmentPartSerialsViewModel.SerialType.PALLET ?
                        R.drawable.box_icon_container_icon_set_softiconsm_39 : serialModel.getSerialType() == ShipmentPartSerialsViewModel.SerialType.BOX ?
                        R.drawable.box : unitDrawableID, null));
            } catch (Exception ignored) {
            }
            // A tile with no serial shows a fixed mixed-parts label, coloured over its full
            // length, instead of a number.
            if (serialModel instanceof ShipmentPartSerialsViewModel.NoSerialSingleViewModel) {
                final String mixedParts = context.getString(R.string.tt_mixed_part_no_serial_item_name);
                final SpannableStringBuilder spannableContent = new SpannableStringBuilder(mixedParts);
                int color = context.getResources().getColor(R.color.c224op);
                spannableContent.setSpan(new ForegroundColorSpan(color), 0, spannableContent.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                holder.serialNumberTextView.setText(spannableContent);
            } else {
                // Otherwise the serial is formatted with its type's own format string, or a
                // default one when the type is null; a null serial is formatted as empty text.
                final String serial = context.getString(
                        serialModel.getSerialType() == null ? R.string.track_trace_default_number : serialModel.getSerialType().getNumberFormatStirngID(),
                        serialModel.getSerial() == null ? "" : serialModel.getSerial());

                holder.serialNumberTextView.setText(serial);
            }

            // The units count is hidden on UNIT tiles and shown on pallets, boxes and untyped
            // tiles; unitX1 is the reverse and uses INVISIBLE so it keeps its space.
            holder.numberOfUnitsTextView.setVisibility(serialModel.getSerialType() == ShipmentPartSerialsViewModel.SerialType.UNIT ? View.GONE : View.VISIBLE);
            int numberOfUnits = serialModel.getNumberOfUnits();
            // Singular string only for exactly one unit, plural otherwise.
            holder.numberOfUnitsTextView.setText(context.getResources().getString(numberOfUnits == 1 ? R.string.track_trace_one_unit : R.string.track_trace_units, HPLocaleUtils.getLocalizedValue(numberOfUnits)));
            holder.unitX1.setVisibility(serialModel.getSerialType() == ShipmentPartSerialsViewModel.SerialType.UNIT ? View.VISIBLE : View.INVISIBLE);
        }

        @Override
        public int getItemCount() {
            return serials == null ? 0 : serials.size();
        }

        /**
         * Inner and non-static so its click path can read the adapter's unitDrawableID.
         */
        public class SerialBreakdownViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.part_image_view)
            ImageView partImageView;
            @BindView(R.id.serial_number_text_view)
            TextView serialNumberTextView;
            @BindView(R.id.number_of_units_text_view)
            TextView numberOfUnitsTextView;
            @BindView(R.id.unit_x_1)
            View unitX1;
            /**
             * Model last bound into this holder, read by the click listeners that are set once in
             * the constructor.
             */
            ShipmentPartSerialsViewModel.SingleSerialViewModel singleSerialViewModel;

            public SerialBreakdownViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                // Unbound and no-serial tiles ignore clicks; a pallet posts a dialog event, and
                // any other tile shows its serial in a toast.
                itemView.setOnClickListener(v -> {
                    if (singleSerialViewModel != null) {
                        ShipmentPartSerialsViewModel.SerialType type = singleSerialViewModel.getSerialType();
                        if(singleSerialViewModel instanceof ShipmentPartSerialsViewModel.NoSerialSingleViewModel) {
                            return;
                        }
                        if (type == ShipmentPartSerialsViewModel.SerialType.PALLET) {
                            publishSingleClickEvent();
                        } else {
                            HPUIUtils.displayToast(v.getContext(), singleSerialViewModel.getSerial());
                        }
                    }
                });

                // A long press posts the currently bound model and consumes the press.
                itemView.setOnLongClickListener(v -> {
                    new SingleSerialViewLongCLickEvent(singleSerialViewModel).selfPost();
                    return true;
                });
            }

            private void publishSingleClickEvent() {
                new SerialBreakdownShowDialogEvent(singleSerialViewModel, unitDrawableID).selfPost();
            }

        }
    }


    /**
     * Spaces the breakdown tiles: each tile gets the space above and below, a left-column tile
     * gets it on its right, and a right-column tile on its left. With the 1 dp value used here,
     * two tiles side by side are 2 dp apart, as are two stacked rows, with no extra inset at the
     * outer sides.
     */
    public static class SpacesItemDecoration extends RecyclerView.ItemDecoration {
        private int space;

        public SpacesItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.top = space;
            outRect.bottom = space;


            // Even layout positions are taken as the left column, which fits the two-column grid;
            // a full-width last tile is even, so it gets the right inset only.
            if (parent.getChildLayoutPosition(view) % 2 == 0) {//left column
                outRect.right = space;
                outRect.left = 0;
            } else {//right column
                outRect.right = 0;
                outRect.left = space;
            }
        }
    }


}
