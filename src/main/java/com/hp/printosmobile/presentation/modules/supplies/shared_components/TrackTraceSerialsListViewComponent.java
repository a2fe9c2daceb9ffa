/*
 * Shows scan results for a shipment as one sticky-header list with three sections: serials still
 * being checked, serials rejected as invalid, and valid serials grouped into one card per part
 * number. setItems copies the caller's lists into the component's own fields, configures a
 * two-column grid, and either creates the sectioning adapter or tells it to rebind. The section
 * adapter and the part card holders are inner classes that read those fields directly at bind
 * time. Each part card drives its own nested grid of individual serials through
 * ScannedSerialBreakdownAdapter. Taps are not handled here but posted as HPEvent subclasses for
 * other code to receive.
 */
package com.hp.printosmobile.presentation.modules.supplies.shared_components;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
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
import com.hp.printosmobile.data.remote.models.trackandtrace.outbound.PartNumber;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.SuppliesDataManager;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.SuppliesUtils;
import com.hp.printosmobile.presentation.modules.supplies.shared_components.ShipmentPartSerialsViewModel.GhostSerialSingleViewModel;
import com.hp.printosmobile.presentation.modules.supplies.shared_components.ShipmentPartSerialsViewModel.NonTTSerialSingleViewModel;
import com.hp.printosmobile.presentation.modules.supplies.shared_components.ShipmentPartSerialsViewModel.SerialType;
import com.hp.printosmobile.presentation.modules.supplies.shared_components.ShipmentPartSerialsViewModel.SingleSerialViewModel;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.outboundscanning.SerialsScanningManager;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.outboundscanning.scanner.ScanningCustomersCollection.InvalidSerialWrapper;
import com.hp.printosmobile.utils.HPLocaleUtils;
import com.hp.printosmobile.utils.HPUIUtils;
import com.hp.printosmobilelib.core.eventbus.core.HPEvent;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import org.zakariya.stickyheaders.SectioningAdapter;

public class TrackTraceSerialsListViewComponent extends FrameLayout {

    /**
     * Part cards keyed by part number; each value pairs the part's view model with whether its
     * card is expanded. Being a HashMap, the card order on screen follows the map's iteration
     * order, not the order of the list passed to setItems.
     */
    private final Map<String, UIModel<ShipmentPartSerialsViewModel, Boolean>> mSerialItems = new HashMap<>();
    /**
     * Serial strings still being processed; replaced wholesale by setItems and never null, since
     * it is final and only cleared and refilled.
     */
    private final List<String> inProgressItems = new ArrayList<>();
    /**
     * Rejected serials, kept under the same replacement rule as inProgressItems.
     */
    private final List<InvalidSerialWrapper> invalidItems = new ArrayList<>();
    @BindView(R.id.serials_list)
    public RecyclerView serialsList;
    /**
     * Created on the first setItems call and reused by every later call.
     */
    private SerialSectioningAdapter serialAdapter;
    /**
     * Chooses whether cards list pallets as they are or with their contents unwrapped; read each
     * time a card binds.
     */
    private boolean hasPalletSupport;
    /**
     * This flag and pendingSingleShipmentRequestedQty are read only when a card binds, so changing
     * them takes effect at the next rebind, such as the next setItems.
     */
    private boolean isTTPendingShipmentListing;
    /**
     * May be null; non-TT part cards then fall back to the scanned quantity text.
     */
    private SerialsScanningManager serialsScanningManager;
    private String pendingSingleShipmentRequestedQty;

    /**
     * Every constructor ends in inti, so the layout and the serialsList binding exist whichever
     * way the view is created.
     */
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

    public void setSerialsScanningManager(SerialsScanningManager serialsScanningManager) {
        this.serialsScanningManager = serialsScanningManager;
    }

    public void setTTPendingSingleShipmentListing(boolean isTTListing) {
        this.isTTPendingShipmentListing = isTTListing;
    }

    public void setTTPendingSingleShipmentRequestedQty(String pendingSingleShipmentRequestedQty) {
        this.pendingSingleShipmentRequestedQty = pendingSingleShipmentRequestedQty;
    }

    /**
     * Inflates the layout with this view as parent, then binds serialsList; setItems dereferences
     * serialsList, so it relies on this having run.
     */
    private void inti() {
        inflate(getContext(), R.layout.track_trace_serials_list, this);
        ButterKnife.bind(this, this);
    }

    /**
     * Replaces the list contents and refreshes the list; null lists become empty sections. The
     * data fields are updated before the adapter is created or notified, so the rebind already
     * sees the new data.
     */
    public void setItems(List<String> inProgressItems,
                         List<InvalidSerialWrapper> invalidItems,
                         List<ShipmentPartSerialsViewModel> mSerialItems,
                         boolean hasPalletSupport) {
        setInProgressItems(inProgressItems);
        setInvalidItems(invalidItems);
        setmSerialItems(mSerialItems);
        setHasPalletSupport(hasPalletSupport);
        // A GridLayoutManager already on the list is kept; any other manager, or none, is replaced
        // with a new two-column grid.
        RecyclerView.LayoutManager layoutManager = serialsList.getLayoutManager();
        if (!(layoutManager instanceof GridLayoutManager)) {
            layoutManager = new GridLayoutManager(getContext(), 2);
        }
        // Rows are two spans wide, so a span size of 2 fills a row and 1 puts two items side by
        // side.
        final GridLayoutManager.SpanSizeLookup spanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                final int viewType = serialAdapter.getItemViewType(position);

                final int baseType = SerialSectioningAdapter.unmaskBaseViewType(viewType);
                final int userType = SerialSectioningAdapter.unmaskUserViewType(viewType);

                // itemIndex counts within the section, and sectionSize is filled only for the
                // in-progress and invalid sections; for the serials section it stays 0, which is
                // harmless because part cards take the full row anyway.
                final int sectionIndex = serialAdapter.getSectionForAdapterPosition(position);
                final int itemIndex = serialAdapter.getPositionOfItemInSection(sectionIndex, position);
                int sectionSize = 0;

                if (sectionIndex == SerialSectionType.IN_PROGRESS_SECTION.adapterSectionIndex && inProgressItems != null) {
                    sectionSize = inProgressItems.size();
                }
                if (sectionIndex == SerialSectionType.INVALID_SECTION.adapterSectionIndex && invalidItems != null) {
                    sectionSize = invalidItems.size();
                }

                final boolean isLastItemInSection = (sectionSize != 0 && itemIndex == sectionSize - 1);
                // Example: three invalid items have indexes 0, 1 and 2; index 2 is last and even,
                // so it has no partner and spans the whole row. With four items the last index is
                // 3, odd, so it stays one span beside index 2.
                boolean isThereNoPairForLastItem = isLastItemInSection && (itemIndex % 2 == 0);

                // base types 0 and 1 are headers, 2 is an item: headers, part cards and an unpaired
                // last non-serial item take the full row
                if (baseType == 0 || baseType == 1
                        || baseType == 2 && (userType == SerialSectioningAdapter.ITEM_TYPE_SHIPMENT_PART_SERIAL
                        || userType == SerialSectioningAdapter.ITEM_TYPE_NON_SERIAL && isThereNoPairForLastItem)) {
                    return 2;
                }
                return 1;
            }
        };
        ((GridLayoutManager) layoutManager).setSpanSizeLookup(spanSizeLookup);

        serialsList.setLayoutManager(layoutManager);

        // The spacing decoration is added only together with the adapter, so repeated setItems
        // calls don't stack spacing.
        if (serialAdapter == null) {
            serialAdapter = new SerialSectioningAdapter();
            serialsList.setAdapter(serialAdapter);
            serialsList.addItemDecoration(new ComponentSpacesItemDecoration(HPUIUtils.dpToPx(getContext(), 1)));
        } else {
            // Rebinding all sections lets headers appear or vanish as sections become filled or
            // empty.
            serialAdapter.notifyAllSectionsDataSetChanged();
        }
    }


    public void setHasPalletSupport(boolean hasPalletSupport) {
        this.hasPalletSupport = hasPalletSupport;
    }

    private void setInProgressItems(List<String> inProgressItems) {
        // Copying the elements keeps this list independent of the caller's list after the call.
        this.inProgressItems.clear();
        if (inProgressItems != null) {
            this.inProgressItems.addAll(inProgressItems);
        }
    }

    private void setInvalidItems(List<InvalidSerialWrapper> invalidItems) {
        this.invalidItems.clear();
        if (invalidItems != null) {
            this.invalidItems.addAll(invalidItems);
        }
    }

    // update serialItems in place so parts that are still present keep their local UI state
    private void setmSerialItems(List<ShipmentPartSerialsViewModel> items) {
        // Example: cards for parts A and B exist and the new list holds B and C; retainAll drops
        // A, B keeps its UIModel with the new payload and its expanded flag, and C gets a new
        // collapsed UIModel.
        if (items != null) {
            final Set<String> partsNumbers = items.stream().map(ShipmentPartSerialsViewModel::getPartNumber).collect(Collectors.toSet());

            // clean up removed elements
            mSerialItems.keySet().retainAll(partsNumbers);

            // add or merge elements that got updated such as update serials under the same part
            for (ShipmentPartSerialsViewModel item : items) {
                final String currentKey = item.getPartNumber();
                // getOrDefault returns the existing UIModel when the part is known, otherwise a
                // fresh one with state false, so the result is never null. If the list repeats a
                // part number, the later entry's payload wins.
                final UIModel<ShipmentPartSerialsViewModel, Boolean> uiModel = mSerialItems.getOrDefault(currentKey, new UIModel<>(item, false));
                if (uiModel != null) {
                    uiModel.setPayload(item);
                }
                mSerialItems.put(currentKey, uiModel);
            }
        } else {
            // A null list clears all cards, the same result an empty list reaches through
            // retainAll.
            mSerialItems.clear();
        }
    }

    /**
     * Each constant's adapterSectionIndex is the section number used throughout the adapter and
     * the span lookup, and getNumberOfSections counts the constants, so a new constant adds a
     * section that every section check must then handle.
     */
    enum SerialSectionType {
        IN_PROGRESS_SECTION(0),
        INVALID_SECTION(1),
        SERIALS_SECTION(2);

        private final int adapterSectionIndex;

        SerialSectionType(int adapterSectionIndex) {
            this.adapterSectionIndex = adapterSectionIndex;
        }
    }

    /**
     * Maps the three sections onto the sticky-header adapter. Counts, headers and bound data all
     * read the component's fields, so callers change those fields first and then notify.
     */
    public class SerialSectioningAdapter extends SectioningAdapter {

        /**
         * Item user types: non-serial rows for the in-progress and invalid sections, and part
         * cards for the serials section.
         */
        private final static int ITEM_TYPE_NON_SERIAL = 100;
        private final static int ITEM_TYPE_SHIPMENT_PART_SERIAL = 200;

        @Override
        public int getNumberOfSections() {
            return SerialSectionType.values().length;
        }

        @Override
        public int getNumberOfItemsInSection(int section) {
            if (section == SerialSectionType.IN_PROGRESS_SECTION.adapterSectionIndex) {
                return inProgressItems.size();
            }
            if (section == SerialSectionType.INVALID_SECTION.adapterSectionIndex) {
                return invalidItems.size();
            }
            if (section == SerialSectionType.SERIALS_SECTION.adapterSectionIndex) {
                return mSerialItems.size();
            }
            // A section index outside the enum reports no items.
            return 0;
        }

        @Override
        public boolean doesSectionHaveHeader(int section) {
            // A section shows its header only when it has items, so an empty section takes no
            // space at all.
            if (section == SerialSectionType.IN_PROGRESS_SECTION.adapterSectionIndex) {
                return inProgressItems.size() > 0;
            }
            if (section == SerialSectionType.INVALID_SECTION.adapterSectionIndex) {
                return invalidItems.size() > 0;
            }
            if (section == SerialSectionType.SERIALS_SECTION.adapterSectionIndex) {
                return mSerialItems.size() > 0;
            }
            return false;
        }

        @Override
        public boolean doesSectionHaveFooter(int sectionIndex) {
            return false;
        }

        @Override
        public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerUserType) {
            final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.track_trace_serials_header_layout, parent, false);
            return new SectionHeaderViewHolder(view);
        }

        @Override
        public void onBindHeaderViewHolder(HeaderViewHolder viewHolder, int sectionIndex, int headerUserType) {
            if (sectionIndex == SerialSectionType.IN_PROGRESS_SECTION.adapterSectionIndex) {
                ((SectionHeaderViewHolder) viewHolder).bindInProgressHeader();
            }
            if (sectionIndex == SerialSectionType.INVALID_SECTION.adapterSectionIndex) {
                ((SectionHeaderViewHolder) viewHolder).bindInvalidHeader();
            }
            if (sectionIndex == SerialSectionType.SERIALS_SECTION.adapterSectionIndex) {
                ((SectionHeaderViewHolder) viewHolder).bindSerialsHeader();
            }
        }

        @Override
        public int getSectionItemUserType(int sectionIndex, int itemIndex) {
            if (sectionIndex == SerialSectionType.IN_PROGRESS_SECTION.adapterSectionIndex) {
                return ITEM_TYPE_NON_SERIAL;
            }
            if (sectionIndex == SerialSectionType.INVALID_SECTION.adapterSectionIndex) {
                return ITEM_TYPE_NON_SERIAL;
            }
            if (sectionIndex == SerialSectionType.SERIALS_SECTION.adapterSectionIndex) {
                return ITEM_TYPE_SHIPMENT_PART_SERIAL;
            }
            // Falls back to the library default for a section outside the enum.
            return super.getSectionItemUserType(sectionIndex, itemIndex);
        }

        @Override
        public ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int itemUserType) {
            final LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            // Any user type other than ITEM_TYPE_NON_SERIAL gets a part card.
            if (itemUserType == ITEM_TYPE_NON_SERIAL) {
                final View view = layoutInflater.inflate(R.layout.track_trace_single_non_serial_item_view, parent, false);
                return new NonSerialItemViewHolder(view);
            } else {
                final View view = layoutInflater.inflate(R.layout.track_trace_serials_card, parent, false);
                return new ShipmentSerialItemViewHolder(view);
            }
        }

        @Override
        public void onBindItemViewHolder(ItemViewHolder viewHolder, int sectionIndex, int itemIndex, int itemUserType) {
            // The holder's type picks the path: non-serial holders take their data by section,
            // part cards take theirs from the map.
            if (viewHolder instanceof NonSerialItemViewHolder) {
                if (sectionIndex == SerialSectionType.IN_PROGRESS_SECTION.adapterSectionIndex) {
                    final String item = inProgressItems.get(itemIndex);
                    ((NonSerialItemViewHolder) viewHolder).bindInProgressSerial(item);
                }
                if (sectionIndex == SerialSectionType.INVALID_SECTION.adapterSectionIndex) {
                    final InvalidSerialWrapper item = invalidItems.get(itemIndex);
                    ((NonSerialItemViewHolder) viewHolder).bindInvalidSerial(item);
                }
            }

            if (viewHolder instanceof ShipmentSerialItemViewHolder) {
                // The itemIndex-th key is found by copying the key set into an array on each bind;
                // HashMap iteration order stays the same while the map is unchanged, so positions
                // match between binds.
                final String mapKey = mSerialItems.keySet().toArray(new String[0])[itemIndex];
                final UIModel<ShipmentPartSerialsViewModel, Boolean> uiModel = mSerialItems.get(mapKey);
                final ShipmentPartSerialsViewModel shipmentPartSerialsViewModel = uiModel.getPayload();
                // A null state counts as collapsed.
                final boolean isSelected = Optional.ofNullable(uiModel.getState()).isPresent() ? Optional.of(uiModel.getState()).get() : false;
                final ShipmentSerialItemViewHolder serialViewHolder = ((ShipmentSerialItemViewHolder) viewHolder);
                // The card count is passed so that a lone card can force itself expanded.
                serialViewHolder.bind(shipmentPartSerialsViewModel, isSelected, hasPalletSupport, mSerialItems.size());
                // with several parts, tapping a header expands it alone and collapses the others
                if (mSerialItems.size() > 1) {
                    // wasSelected fixes the state at bind time; the click clears every card, then
                    // sets this card to the opposite. Example: A expanded, tap B: both go false,
                    // then B becomes true, so A collapses and B expands; tapping B again leaves
                    // every card collapsed.
                    final boolean wasSelected = isSelected;
                    serialViewHolder.partInfoHeader.setOnClickListener(v -> {
                        mSerialItems.values().forEach(stateChoice -> stateChoice.setState(false));
                        uiModel.setState(!wasSelected);
                        // Only the serials section is rebound, so in-progress and invalid rows are
                        // untouched.
                        notifySectionDataSetChanged(SerialSectionType.SERIALS_SECTION.adapterSectionIndex);
                    });
                }
            }
        }

    }

    /**
     * Binds one part card: image, description, unit total, scanned or added quantity, and a nested
     * grid of its serials that shows while the card is expanded. It is an inner class so it can
     * read the component's listing flags, card map and scanning manager.
     */
    public class ShipmentSerialItemViewHolder extends SectioningAdapter.ItemViewHolder {
        @BindView(R.id.ll_part_info_header)
        ViewGroup partInfoHeader;
        @BindView(R.id.part_image_view)
        ImageView partImageView;
        @BindView(R.id.number_description_text_view)
        TextView numberDescriptionTextView;
        @BindView(R.id.units_number_text_view)
        TextView unitsNumberTextView;
        @BindView(R.id.arrow_image_view)
        ImageView arrow;
        @BindView(R.id.tv_scanned_qty)
        HPTextView tvScannedQty;
        @BindView(R.id.serials_break_down_grid_view)
        RecyclerView serialsBreakDownGrid;
        /**
         * Created once per holder on its first bind and reused when the holder is recycled.
         */
        ScannedSerialBreakdownAdapter adapter;

        public ShipmentSerialItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bind(ShipmentPartSerialsViewModel shipmentPartSerialsViewModel,
                  boolean isExpanded,
                  boolean hasPalletSupport,
                  int itemCount) {

            // With pallet support the serial list is used as it is; otherwise the view model's
            // unwrapped list is shown.
            final List<ShipmentPartSerialsViewModel.SingleSerialViewModel> serialsCollection =
                    hasPalletSupport ? shipmentPartSerialsViewModel.getSerials() : shipmentPartSerialsViewModel.getSerialsWithPalletsUnwrapped();
            Context context = itemView.getContext();
            Resources resources = context.getResources();
            // If the drawable lookup throws, the image is left as it was and binding continues.
            try {
                partImageView.setImageDrawable(ResourcesCompat.getDrawable(resources, shipmentPartSerialsViewModel.getDrawableID(), null));
            } catch (Exception e) {
            }
            numberDescriptionTextView.setText(shipmentPartSerialsViewModel.getDescription());
            // The requested quantity replaces the unit total only for a pending single-shipment
            // listing with exactly one card and a non-empty requested quantity. Otherwise the
            // total uses the one-unit string for exactly 1 and the plural string for any other
            // count, including 0.
            if (isTTPendingShipmentListing && !TextUtils.isEmpty(pendingSingleShipmentRequestedQty) && mSerialItems.size() == 1) {
                unitsNumberTextView.setText(pendingSingleShipmentRequestedQty);
            } else {
                unitsNumberTextView.setText(context.getString(shipmentPartSerialsViewModel.getTotalUnits() == 1 ?
                                R.string.track_tracke_total_one_unit : R.string.track_trace_total_units,
                        HPLocaleUtils.getLocalizedValue(shipmentPartSerialsViewModel.getTotalUnits())));
            }
            // The item decoration is added with the adapter, so a recycled holder doesn't add
            // spacing again.
            if (adapter == null) {
                adapter = new ScannedSerialBreakdownAdapter();
                serialsBreakDownGrid.setAdapter(adapter);
                serialsBreakDownGrid.addItemDecoration(new ComponentSpacesItemDecoration(HPUIUtils.dpToPx(context, 1)));
            }
            // A new layout manager is built on every bind because its span lookup captures this
            // bind's serial list.
            final GridLayoutManager layoutManager = new GridLayoutManager(context, 2);
            final List<ShipmentPartSerialsViewModel.SingleSerialViewModel> finalSerialsCollection = serialsCollection;
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Example: with five serials, position 4 is last and even, so it spans both
                    // columns; with four serials, position 3 is odd and stays one column.
                    final boolean isLastItemInList = position == finalSerialsCollection.size() - 1;
                    if (isLastItemInList && position % 2 == 0) {
                        return 2;
                    } else return 1;
                }
            });
            // This visibility is provisional: expand or collapse below sets tvScannedQty again and
            // hides it whenever the card is collapsed.
            HPUIUtils.setVisibility(isTTPendingShipmentListing || shipmentPartSerialsViewModel.isNonTTShipmentPart(), tvScannedQty);
            final int allScannedInUnits = shipmentPartSerialsViewModel.getNumberOfScannedUnits();
            PartNumber partNumber = SIMPartNumberManager.getPartNumberByName(context, shipmentPartSerialsViewModel.getPartNumber());
            // The box/unit split needs the units per box from the part number lookup. Without a
            // match, tvScannedQty is left empty.
            tvScannedQty.setText("");
            if (partNumber != null) {
                final int unitsPerBox = partNumber.getMPS();
                // The scanned unit count is split into boxes and loose units by
                // SuppliesDataManager, then formatted into the scanned text.
                final int noOfBoxes = SuppliesDataManager.getNumberOfBoxes(unitsPerBox, allScannedInUnits);
                final int noOfUnits = SuppliesDataManager.getNumberOfUnits(unitsPerBox, allScannedInUnits);
                String boxesAndUnitsText = SuppliesUtils.getBoxesAndUnitsText(noOfBoxes, noOfUnits, false);
                String scannedText = String.format(resources.getString(R.string.scanned_with_text), boxesAndUnitsText);
                tvScannedQty.setText(scannedText);

                // For a non-TT part the scanned text is replaced by the added text. Its counts
                // come from the scanning manager's standalone boxes and units when a manager is
                // set, otherwise from the same boxes and units as the scanned text.
                if (shipmentPartSerialsViewModel.isNonTTShipmentPart()) {
                    String noNtShipmentQuantity = serialsScanningManager != null
                            ? SuppliesUtils.getBoxesAndUnitsText(
                                    serialsScanningManager.getStandaloneBoxesCount(partNumber, hasPalletSupport),
                                    serialsScanningManager.getStandAloneUnitsCount(partNumber, hasPalletSupport),
                                    false)
                            : boxesAndUnitsText;
                    noNtShipmentQuantity = String.format(resources.getString(R.string.added_with_text), noNtShipmentQuantity);
                    tvScannedQty.setText(noNtShipmentQuantity);
                }
            }
            serialsBreakDownGrid.setLayoutManager(layoutManager);
            adapter.setSerials(serialsCollection, shipmentPartSerialsViewModel.getDrawableID());
            // A single card is always expanded and hides its arrow; the adapter attaches no header
            // click listener in that case.
            final boolean isSingleItemInListing = itemCount == 1;
            if (isSingleItemInListing) {
                expand(shipmentPartSerialsViewModel.isNonTTShipmentPart());
            } else if (isExpanded) {
                expand(shipmentPartSerialsViewModel.isNonTTShipmentPart());
            } else {
                collapse(shipmentPartSerialsViewModel.isNonTTShipmentPart());
            }
            HPUIUtils.setVisibility(!isSingleItemInListing, arrow);
        }


        /**
         * expand and collapse change only visibility and the arrow; the stored expanded state
         * lives in the card's UIModel.
         */
        public void expand(boolean isNonTTShipmentPart) {
            setSerialsBreakDownGridVisibility(isNonTTShipmentPart, true);
            setArrowImage(arrow, true);
        }

        public void collapse(boolean isNonTTShipmentPart) {
            setSerialsBreakDownGridVisibility(isNonTTShipmentPart, false);
            setArrowImage(arrow, false);
        }

        private void setSerialsBreakDownGridVisibility(boolean isNonTTShipmentPart, boolean isVisible) {
            HPUIUtils.setVisibility(isVisible, serialsBreakDownGrid);
            // tvScannedQty shows only while the grid is visible and the card is either in a
            // pending listing or is a non-TT part.
            HPUIUtils.setVisibility(isVisible && (isTTPendingShipmentListing || isNonTTShipmentPart), tvScannedQty);
        }

        private void setArrowImage(ImageView arrow, boolean isExpanded) {
            arrow.setImageDrawable(ResourcesCompat.getDrawable(itemView.getContext().getResources(), isExpanded ? R.drawable.arrow_up_blue : R.drawable.arrow_down_blue, null));
        }

    }

    /**
     * Nested adapter for one part's serials. Being static, it gets its data only through
     * setSerials; the drawable id given there is used for unit rows and for click events.
     */
    public static class ScannedSerialBreakdownAdapter extends RecyclerView.Adapter<ScannedSerialBreakdownAdapter.SerialBreakdownViewHolder> {
        private List<ShipmentPartSerialsViewModel.SingleSerialViewModel> serials;
        private int unitDrawableID;

        /**
         * Keeps the given list reference and rebinds all rows; a null list shows no rows because
         * getItemCount returns 0.
         */
        public void setSerials(List<ShipmentPartSerialsViewModel.SingleSerialViewModel> serials, int unitDrawableID) {
            this.serials = serials;
            this.unitDrawableID = unitDrawableID;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public SerialBreakdownViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            final View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.track_trace_single_serial_item_view, parent, false);
            return new SerialBreakdownViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull SerialBreakdownViewHolder holder, int position) {
            // Positions past the end of the list are skipped, so a bind that arrives for a shorter
            // list does nothing.
            if (position > serials.size() - 1) {
                return;
            }
            final Context context = holder.itemView.getContext();
            holder.singleSerialViewModel = serials.get(position);
            // Pallets and boxes get fixed icons, and any other type, including null, uses the
            // part's unit drawable. A lookup that throws leaves the icon unchanged.
            try {
                holder.partImageView.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(),
                        holder.singleSerialViewModel.getSerialType() == SerialType.PALLET ? R.drawable.box_icon_container_icon_set_softiconsm_39
                                : holder.singleSerialViewModel.getSerialType() == SerialType.BOX ? R.drawable.box : unitDrawableID, null));
            } catch (Exception e) {
            }

            // Ghost and non-TT entries have no serial to show, so they get a fixed label in black;
            // non-TT units and boxes use their own unit or box label instead of the generic one.
            if (holder.singleSerialViewModel instanceof GhostSerialSingleViewModel
                    || holder.singleSerialViewModel instanceof NonTTSerialSingleViewModel) {
                String serialDescription = context.getString(R.string.tt_mixed_part_no_serial_item_name);
                if (holder.singleSerialViewModel instanceof NonTTSerialSingleViewModel) {
                    if (holder.singleSerialViewModel.getSerialType() == SerialType.UNIT) {
                        serialDescription = context.getString(R.string.non_tt_single_unit);
                    }
                    if (holder.singleSerialViewModel.getSerialType() == SerialType.BOX) {
                        serialDescription = context.getString(R.string.non_tt_single_box);
                    }
                }
                final SpannableStringBuilder sb = new SpannableStringBuilder(serialDescription);
                final int black = context.getResources().getColor(R.color.black);
                final ForegroundColorSpan fcs = new ForegroundColorSpan(black);
                sb.setSpan(fcs, 0, sb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.serialNumberTextView.setText(sb);
            } else {
                // Real serials are formatted with their type's format string, or a default one
                // when the type is null; a null serial is passed as an empty string, and the text
                // is tinted grey.
                String serialNumberDescription = context.getString(holder.singleSerialViewModel.getSerialType() == null
                        ? R.string.track_trace_default_number : holder.singleSerialViewModel.getSerialType().getNumberFormatStirngID(),
                        holder.singleSerialViewModel.getSerial() == null ? "" : holder.singleSerialViewModel.getSerial());
                final SpannableStringBuilder sb = new SpannableStringBuilder(serialNumberDescription);
                final int darkGrey224op = context.getResources().getColor(R.color.c224op);
                final ForegroundColorSpan fcs = new ForegroundColorSpan(darkGrey224op);
                sb.setSpan(fcs, 0, sb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.serialNumberTextView.setText(sb);
            }

            // The unit count is hidden for single units, and the unit marker shows only for them;
            // INVISIBLE, unlike GONE, keeps the marker's space in the layout.
            holder.numberOfUnitsTextView.setVisibility(holder.singleSerialViewModel.getSerialType() == SerialType.UNIT ? View.GONE : View.VISIBLE);
            // A count of exactly 1 selects the singular string, any other count the plural.
            holder.numberOfUnitsTextView.setText(context.getResources().getString(
                    holder.singleSerialViewModel.getNumberOfUnits() == 1 ? R.string.track_trace_one_unit : R.string.track_trace_units,
                    HPLocaleUtils.getLocalizedValue(holder.singleSerialViewModel.getNumberOfUnits())));
            holder.unitX1.setVisibility(holder.singleSerialViewModel.getSerialType() != SerialType.UNIT ? View.INVISIBLE : View.VISIBLE);
        }


        @Override
        public int getItemCount() {
            return serials == null ? 0 : serials.size();
        }

        /**
         * Inner class of the adapter, so a click reads the adapter's current unitDrawableID.
         */
        public class SerialBreakdownViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.unit_x_1)
            View unitX1;
            @BindView(R.id.part_image_view)
            ImageView partImageView;
            @BindView(R.id.serial_number_text_view)
            TextView serialNumberTextView;
            @BindView(R.id.number_of_units_text_view)
            TextView numberOfUnitsTextView;
            SingleSerialViewModel singleSerialViewModel;

            public SerialBreakdownViewHolder(@NonNull View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                // The listener is set once per holder and reads singleSerialViewModel at click
                // time, so it reports the row bound most recently and does nothing before the
                // first bind. Clicks pass through HPUIUtils.debounce.
                itemView.setOnClickListener(v -> HPUIUtils.debounce(v, () -> {
                    if (singleSerialViewModel == null) {
                        return;
                    }
                    final SerialType serialType = singleSerialViewModel.getSerialType();
                    new TTSerialsComponentScannedItemClickedEvent(serialType, singleSerialViewModel, unitDrawableID).selfPost();
                }));
            }

        }
    }

    /**
     * Header for any of the three sections; the adapter calls one bind method per section to set
     * the title and decide whether the note and the discard icon show.
     */
    public static class SectionHeaderViewHolder extends SectioningAdapter.HeaderViewHolder {
        @BindView(R.id.tv_title)
        HPTextView tvTitle;
        @BindView(R.id.tv_title_note)
        HPTextView tvTitleNote;
        @BindView(R.id.iv_header_icon)
        ImageView ivHeaderIcon;

        public SectionHeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindInProgressHeader() {
            tvTitle.setText(itemView.getContext().getString(R.string.tt_section_title_in_progress));
            HPUIUtils.setVisibility(false, tvTitleNote, ivHeaderIcon);
        }

        public void bindInvalidHeader() {
            tvTitle.setText(itemView.getContext().getString(R.string.tt_section_title_invalid));
            HPUIUtils.setVisibility(true, tvTitleNote, ivHeaderIcon);
            tvTitleNote.setText(itemView.getContext().getString(R.string.tt_section_title_invalid_note));
            // The discard icon is visible only for the invalid section; its tap posts an event
            // without any items, leaving the discarding to whoever receives it.
            ivHeaderIcon.setOnClickListener(v -> HPUIUtils.debounce(v, () -> {
                new TTSerialsComponentDiscardAllInvalidItemClickedEvent().selfPost();
            }));
        }

        public void bindSerialsHeader() {
            tvTitle.setText(itemView.getContext().getString(R.string.tt_section_title_valid_serials));
            HPUIUtils.setVisibility(false, tvTitleNote, ivHeaderIcon);
        }

        @Override
        public boolean isHeader() {
            return true;
        }
    }

    /**
     * Row for a serial outside any card: an in-progress serial shows a loading indicator, and an
     * invalid one shows an icon and reacts to taps.
     */
    public static class NonSerialItemViewHolder extends SectioningAdapter.ItemViewHolder {
        @BindView(R.id.pb_loading)
        View pbLoading;
        @BindView(R.id.iv_invalid_icon)
        View ivInvalidIcon;
        @BindView(R.id.tv_serial_number)
        HPTextView tvSerialNumber;

        public NonSerialItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bindInProgressSerial(String inProgressItem) {
            HPUIUtils.setVisibility(true, pbLoading);
            HPUIUtils.setVisibility(false, ivInvalidIcon);
            tvSerialNumber.setText(inProgressItem);
        }

        public void bindInvalidSerial(InvalidSerialWrapper invalidItem) {
            HPUIUtils.setVisibility(false, pbLoading);
            HPUIUtils.setVisibility(true, ivInvalidIcon);
            tvSerialNumber.setText(invalidItem.getSerial());
            // Tapping an invalid row posts an event carrying that row's wrapper, passed through
            // HPUIUtils.debounce.
            itemView.setOnClickListener(v -> {
                HPUIUtils.debounce(v, () -> new TTSerialsComponentInvalidItemClickedEvent(invalidItem).selfPost());
            });
        }
    }

    /**
     * Adds offsets only on the top and left of each item; the outer list and each card's grid both
     * use it with 1 dp.
     */
    static class ComponentSpacesItemDecoration extends RecyclerView.ItemDecoration {
        private final int space;

        public ComponentSpacesItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(final Rect outRect, final View view,
                                   final RecyclerView parent, final RecyclerView.State state) {
            outRect.top = space;
            outRect.left = space;
        }
    }

    // pairs a payload with its local UI state, such as whether a part is expanded
    public static class UIModel<T, K> {
        T payload;
        K state;

        public UIModel(T payload, K state) {
            this.payload = payload;
            this.state = state;
        }

        public T getPayload() {
            return payload;
        }

        public void setPayload(T payload) {
            this.payload = payload;
        }

        public K getState() {
            return state;
        }

        public void setState(K state) {
            this.state = state;
        }
    }

    /**
     * Posted when an invalid row is tapped; carries that row's wrapper.
     */
    public static class TTSerialsComponentInvalidItemClickedEvent extends HPEvent {
        private final InvalidSerialWrapper serialWrapper;

        public TTSerialsComponentInvalidItemClickedEvent(InvalidSerialWrapper serialWrapper) {
            this.serialWrapper = serialWrapper;
        }

        public InvalidSerialWrapper getSerialWrapper() {
            return serialWrapper;
        }
    }

    /**
     * Posted by the invalid section's header icon; carries no data.
     */
    public static class TTSerialsComponentDiscardAllInvalidItemClickedEvent extends HPEvent {
    }

    /**
     * Posted when a serial in a card's grid is tapped; carries the serial's type, its view model
     * and the part's unit drawable id.
     */
    public static class TTSerialsComponentScannedItemClickedEvent extends HPEvent {
        private final SerialType serialType;
        private final SingleSerialViewModel viewModel;
        private final int drawableID;

        public TTSerialsComponentScannedItemClickedEvent(SerialType serialType, SingleSerialViewModel viewModel, int drawableID) {
            this.serialType = serialType;
            this.viewModel = viewModel;
            this.drawableID = drawableID;
        }

        public SerialType getSerialType() {
            return serialType;
        }

        public int getDrawableID() {
            return drawableID;
        }

        public SingleSerialViewModel getViewModel() {
            return viewModel;
        }
    }

}
