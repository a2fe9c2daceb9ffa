/*
 * Feeds a RecyclerView of supply items in which each row is a swipeable cell. Its title, stock
 * text, icons and tap behaviour depend on whether the list is the cycle count screen. On that
 * screen, any model with an empty item number is drawn as a header row that reports
 * cycledItemsCount, so setCycledItemsCount should be called before those rows bind. Row taps and
 * edit taps go out through SuppliesListAdapterCallbacks. mItemsManager closes other rows when one
 * opens. swipeFirstItem briefly opens and closes one row as a hint.
 */
package com.hp.printosmobile.presentation.modules.supplies;

import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daimajia.swipe.SimpleSwipeListener;
import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;
import com.daimajia.swipe.implments.SwipeItemRecyclerMangerImpl;
import com.daimajia.swipe.util.Attributes;
import com.hp.printosmobile.Analytics;
import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.R;
import com.hp.printosmobile.utils.CustomTypefaceSpan;
import com.hp.printosmobile.utils.HPUIUtils;
import com.hp.printosmobilelib.ui.widgets.TypefaceManager;

import java.util.List;

/**
 * Extends RecyclerSwipeAdapter so the swipe library can find each row's SwipeLayout through
 * getSwipeLayoutResourceId.
 */
public class SuppliesListAdapter extends RecyclerSwipeAdapter<RecyclerView.ViewHolder> {

    /**
     * Delays in milliseconds for the swipe hint: the row opens 600 ms after the call and closes
     * 3000 ms after opening.
     */
    private static final long ANIMATION_SLIDE_IN_DELAY = 600;
    private static final long ANIMATION_SLIDE_OUT_DELAY = 3000;
    /**
     * The first format gives "item number - description"; the second gives the item number alone.
     */
    public static final String SUPPLY_ITEM_TITLE_FORMAT = "%s - %s";
    public static final String SUPPLY_ITEM_TITLE_FORMAT_NO_DESCRIPTION = "%s";

    /**
     * Rows registered with bindView here are the only ones that closeAllExcept and closeAllItems
     * can close.
     */
    private SwipeItemRecyclerMangerImpl mItemsManager = new SwipeItemRecyclerMangerImpl(this);

    private List<SuppliesItemViewModel> models;
    private final SuppliesListAdapterCallbacks callbacks;
    private final boolean isCycleCountScreen;
    private boolean isHeaderAdded;
    /**
     * Shown in the header row; it stays 0 until setCycledItemsCount is called.
     */
    private int cycledItemsCount;

    /**
     * View types returned by getItemViewType and checked in onCreateViewHolder.
     */
    private static final int MODEL_TYPE = 0;
    private static final int HEADER_TYPE = 1;

    public SuppliesListAdapter(List<SuppliesItemViewModel> models, final SuppliesListAdapterCallbacks callbacks,
            boolean isCycleCountScreen) {
        this.models = models;
        this.callbacks = callbacks;
        this.isCycleCountScreen = isCycleCountScreen;
        // Single mode lets only one swipe row be open at a time.
        setMode(Attributes.Mode.Single);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before data arrives.
        return models == null ? 0 : models.size();
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // Any type other than HEADER_TYPE inflates a supply row.
        return viewType == HEADER_TYPE ?
                new HeaderViewHolder(layoutInflater.inflate(R.layout.full_cycle_count_header, parent, false)) :
                new SupplyItemViewHolder(layoutInflater.inflate(R.layout.supply_item_layout, parent, false));
    }

    @Override
    public int getItemViewType(final int position) {
        SuppliesItemViewModel supplyItemViewModel = models.get(position);
        // Outside the cycle count screen every position is a supply row; on it, an empty or null
        // item number marks a header.
        return (isCycleCountScreen && TextUtils.isEmpty(supplyItemViewModel.getItemNumber())) ? HEADER_TYPE : MODEL_TYPE;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        final SuppliesItemViewModel suppliesItemViewModel = models.get(position);
        // Returns before any view is touched, so the holder keeps whatever it showed last.
        if (suppliesItemViewModel == null) {
            return;
        }

        if(viewHolder instanceof HeaderViewHolder) {
            ((HeaderViewHolder) viewHolder).updatedItems.setText(String.format(PrintOSApplication.getAppContext()
                    .getString(R.string.supplies_full_cycle_count_Inventory_updated), cycledItemsCount));

        } else if(viewHolder instanceof SupplyItemViewHolder) {
            final SupplyItemViewHolder supplyItemViewHolder = (SupplyItemViewHolder) viewHolder;

            // Stored so onActionLayoutClicked can pass this row's model to the edit callback.
            supplyItemViewHolder.viewModel = suppliesItemViewModel;

            String titleDes;
            // The description is added off the cycle count screen, or on it only once the item is
            // edited. For example, item "A12" with description "Ink" gives "A12 - Ink", while an
            // unedited cycle count row gives "A12".
            if (!TextUtils.isEmpty(suppliesItemViewModel.getDescription()) &&
                    (!isCycleCountScreen || suppliesItemViewModel.isEdited())) {
                titleDes = String.format(SUPPLY_ITEM_TITLE_FORMAT,
                        suppliesItemViewModel.getItemNumber(),
                        suppliesItemViewModel.getDescription());
            } else {
                titleDes = String.format(SUPPLY_ITEM_TITLE_FORMAT_NO_DESCRIPTION,
                        suppliesItemViewModel.getItemNumber());
            }

            // Offset just past the item number, passed to getCanOrderTitle. For "A12 - Ink" it is
            // 0 + 3 = 3.
            int boxesAndItemsAdditionStartIndex =
                    titleDes.indexOf(suppliesItemViewModel.getItemNumber()) + suppliesItemViewModel.getItemNumber().length();

            CharSequence itemTitleString =
                    SuppliesUtils.getCanOrderTitle(titleDes, suppliesItemViewModel.canOrder(),
                            boxesAndItemsAdditionStartIndex);
            supplyItemViewHolder.supplyItemDescriptionTitle.setText(itemTitleString);

            int numberOfBoxes = 0;
            int unitsCount = 0;
            // A zero MPS leaves both the box and unit counts at 0.
            if (suppliesItemViewModel.getMPS() != 0) {
                numberOfBoxes = SuppliesDataManager.getNumberOfBoxes(
                        suppliesItemViewModel.getMPS(), suppliesItemViewModel.getQuantityInStock());
                unitsCount = SuppliesDataManager.getNumberOfUnits(
                        suppliesItemViewModel.getMPS(), suppliesItemViewModel.getQuantityInStock());
            }
            final String boxesUnitsText = SuppliesUtils.getBoxesAndUnitsText(numberOfBoxes, unitsCount, false);

            // The listener is set again on every bind so it captures this bind's model and holder.
            supplyItemViewHolder.supplyItemContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A tap on a closed row opens the item, and a tap on an open row only closes
                    // it; any other swipe state ignores the tap.
                    if (supplyItemViewHolder.swipeRevealLayout.getOpenStatus() == SwipeLayout.Status.Close) {
                        onCellClicked(suppliesItemViewModel);
                        if (isCycleCountScreen) {
                            // On the cycle count screen the row stays disabled for 1000 ms after a
                            // tap, so repeat taps in that window don't call onSupplyItemClicked
                            // again.
                            supplyItemViewHolder.supplyItemContainer.setEnabled(false);
                            supplyItemViewHolder.supplyItemContainer.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    supplyItemViewHolder.supplyItemContainer.setEnabled(true);
                                }
                            }, 1000);
                        }
                    } else if (supplyItemViewHolder.swipeRevealLayout.getOpenStatus() == SwipeLayout.Status.Open) { //close swiped item
                        supplyItemViewHolder.swipeRevealLayout.close();
                    }
                }
            });

            // The background icon comes from the model's category.
            supplyItemViewHolder.categoryImageView.setBackground(
                    ResourcesCompat.getDrawable(
                            PrintOSApplication.getAppContext().getResources(), SuppliesItemViewModel
                                    .Category.getCategoryIcon(suppliesItemViewModel.getCategory())
                                    .getIconResourceId(),
                            null));

            SpannableString itemsInStockString = new SpannableString(boxesUnitsText);

            // Edited items show the whole stock text in colour c62 and in bold.
            if(suppliesItemViewModel.isEdited()) {
                itemsInStockString.setSpan(new ForegroundColorSpan(ResourcesCompat
                                .getColor(PrintOSApplication.getAppContext()
                                .getResources(), R.color.c62, null)),
                        0, boxesUnitsText.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                itemsInStockString.setSpan(new CustomTypefaceSpan("", TypefaceManager
                                .getTypeface(PrintOSApplication.getAppContext(), TypefaceManager.HPTypeface.HP_BOLD)),
                        0, boxesUnitsText.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }

            // Don't have to let the user swipe items in cycle count preview screen
            if (isCycleCountScreen) {
                // On this screen the status icon is always shown: a green check for edited items
                // and an orange warning otherwise.
                HPUIUtils.setVisibility(true, supplyItemViewHolder.approvedImageView);
                if (suppliesItemViewModel.isEdited()) {
                    HPUIUtils.setVisibility(true, supplyItemViewHolder.inStockTextView);
                    supplyItemViewHolder.supplyItemInStockQuantityTextView.setText(itemsInStockString);
                    supplyItemViewHolder.approvedImageView.setBackground(ResourcesCompat
                            .getDrawable(PrintOSApplication.getAppContext().getResources(),
                                    R.drawable.icon_status_ok_round_green, null));
                } else {
                    supplyItemViewHolder.inStockTextView.setVisibility(View.GONE);
                    // An unedited row shows its description in the quantity field instead of
                    // counts.
                    supplyItemViewHolder.supplyItemInStockQuantityTextView.setText(suppliesItemViewModel.getDescription());
                    supplyItemViewHolder.approvedImageView.setBackground(ResourcesCompat
                            .getDrawable(PrintOSApplication.getAppContext().getResources(),
                                    R.drawable.icon_status_warning_round_orange, null));
                }
                // No row on this screen can be swiped, and the edit icon takes the place of the
                // ordered and truck icons.
                disableSwipeOnItem(supplyItemViewHolder);
                supplyItemViewHolder.iconEdit.setVisibility(View.VISIBLE);
                HPUIUtils.setVisibility(false, supplyItemViewHolder.iconOrdered, supplyItemViewHolder.iconTruck);

            } else {
                supplyItemViewHolder.supplyItemInStockQuantityTextView.setText(itemsInStockString);

                // The ordered and in-transit icons show only for positive quantities.
                supplyItemViewHolder.iconOrdered.setVisibility(suppliesItemViewModel.getOrderedQuantity() > 0 ? View.VISIBLE : View.GONE);
                supplyItemViewHolder.iconTruck.setVisibility(suppliesItemViewModel.getQuantityInTransit() > 0 ? View.VISIBLE : View.GONE);
                supplyItemViewHolder.iconEdit.setVisibility(View.GONE);

                // Without a last cycle count date, the row can't be swiped. It shows a prompt to
                // do a count in bold, larger text, with an orange warning icon.
                if (TextUtils.isEmpty(suppliesItemViewModel.getLastCycleCountDate())) {
                    disableSwipeOnItem(supplyItemViewHolder);
                    supplyItemViewHolder.inStockTextView.setVisibility(View.GONE);
                    supplyItemViewHolder.supplyItemInStockQuantityTextView.
                            setText(PrintOSApplication.getAppContext().getString(R.string.supplies_do_cycle_count_message));
                    supplyItemViewHolder.supplyItemInStockQuantityTextView.setTypeface(
                            TypefaceManager.getTypeface(PrintOSApplication.getAppContext(), TypefaceManager.HPTypeface.HP_BOLD));
                    supplyItemViewHolder.supplyItemInStockQuantityTextView
                            .setTextSize(TypedValue.COMPLEX_UNIT_PX,
                                    PrintOSApplication.getAppContext().getResources().getDimension(R.dimen.do_cycle_count_text_size_in_sp));
                    supplyItemViewHolder.approvedImageView.setVisibility(View.VISIBLE);
                    supplyItemViewHolder.approvedImageView.setBackground(ResourcesCompat
                            .getDrawable(PrintOSApplication.getAppContext().getResources(),
                                    R.drawable.icon_status_warning_round_orange, null));
                } else {
                    supplyItemViewHolder.approvedImageView.setVisibility(View.GONE);
                    supplyItemViewHolder.inStockTextView.setVisibility(View.VISIBLE);
                    // Typeface and size are reset here because a recycled holder may still carry
                    // the bold prompt style from the branch above.
                    supplyItemViewHolder.supplyItemInStockQuantityTextView.setTypeface(
                            TypefaceManager.getTypeface(PrintOSApplication.getAppContext(), TypefaceManager.HPTypeface.HP_REGULAR));
                    supplyItemViewHolder.supplyItemInStockQuantityTextView
                            .setTextSize(TypedValue.COMPLEX_UNIT_PX,
                                    PrintOSApplication.getAppContext().getResources().getDimension(R.dimen.in_stock_text_size_in_sp));
                    // Swiping is turned back on at each bind because a recycled holder may have
                    // had it turned off by disableSwipeOnItem.
                    supplyItemViewHolder.swipeRevealLayout.setSwipeEnabled(true);
                    supplyItemViewHolder.swipeRevealLayout.setShowMode(SwipeLayout.ShowMode.LayDown);
                    // The flag stops a recycled holder from gaining one more listener on each
                    // bind, which would send the analytics event several times for a single open.
                    if (!supplyItemViewHolder.swipeListenerAdded) {
                        supplyItemViewHolder.swipeListenerAdded = true;
                        supplyItemViewHolder.swipeRevealLayout.addSwipeListener(new SimpleSwipeListener(){
                            @Override
                            public void onOpen(SwipeLayout layout) {
                                Analytics.sendEvent("user slide inventory item");
                                // Opening this row closes every other row registered with
                                // mItemsManager.
                                mItemsManager.closeAllExcept(layout);
                            }
                        });
                    }
                    // Registers the layout at this position so closeAllExcept and closeAllItems
                    // can reach it.
                    mItemsManager.bindView(supplyItemViewHolder.swipeRevealLayout, position);
                }
            }
        }
    }

    /**
     * Turns off both the layout's enabled state and its swiping.
     */
    private void disableSwipeOnItem(SupplyItemViewHolder supplyItemViewHolder) {
        supplyItemViewHolder.swipeRevealLayout.setEnabled(false);
        supplyItemViewHolder.swipeRevealLayout.setSwipeEnabled(false);
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        // Every row uses the same SwipeLayout id, whatever the position.
        return R.id.swipe_reveal_layout;
    }

    private void onCellClicked(SuppliesItemViewModel suppliesItemViewModel) {
        // With no callbacks set, a tap does nothing.
        if (callbacks != null) {
            callbacks.onSupplyItemClicked(suppliesItemViewModel);
        }
    }

    public void setModels(List<SuppliesItemViewModel> models) {
        // Only the list reference is swapped and no notify call is made, so the caller must
        // refresh the view.
        this.models = models;
    }

    /**
     * Opens the given row 600 ms after the call and shows a toast hint, then closes the row 3000
     * ms after that, so the whole hint takes about 3.6 s. It does nothing if the holder or its
     * layout is null.
     */
    void swipeFirstItem(final SupplyItemViewHolder view) {
        if (view != null && view.swipeRevealLayout != null) {
            // new Handler() uses the calling thread's Looper, so this must be called from the main
            // thread or another thread with a Looper.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The toast sits at the bottom of the screen with a vertical offset of 100.
                    HPUIUtils.displayToast(PrintOSApplication.getAppContext(),
                            Gravity.BOTTOM, 0, 100,
                            PrintOSApplication.getAppContext().getString(R.string.supplies_fragment_item_swipe_text));
                    view.swipeRevealLayout.open();
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            view.swipeRevealLayout.close();
                        }
                    }, ANIMATION_SLIDE_OUT_DELAY);
                }
            }, ANIMATION_SLIDE_IN_DELAY);
        }
    }

    /**
     * Sets the number of counted items that the header shows.
     */
    public void setCycledItemsCount(int cycledItemsCount) {
        // Takes effect the next time the header binds; no refresh is triggered here.
        this.cycledItemsCount = cycledItemsCount;
    }

    /**
     * Holds one supply row's views plus the model and swipe-listener state that onBindViewHolder
     * manages.
     */
    class SupplyItemViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.swipe_reveal_layout)
        SwipeLayout swipeRevealLayout;
        @Bind(R.id.supply_item_description_title)
        TextView supplyItemDescriptionTitle;
        @Bind(R.id.supply_item_in_stock_quantity_text_view)
        TextView supplyItemInStockQuantityTextView;
        @Bind(R.id.icon_ordered)
        ImageView iconOrdered;
        @Bind(R.id.icon_truck)
        ImageView iconTruck;
        @Bind(R.id.supply_item_cell_container)
        View supplyItemCellContainer;
        @Bind(R.id.category_image_view)
        ImageView categoryImageView;
        @Bind(R.id.supply_item_container)
        LinearLayout supplyItemContainer;
        @Bind(R.id.icon_edit)
        ImageView iconEdit;
        @Bind(R.id.approved_image_view)
        ImageView approvedImageView;
        @Bind(R.id.supply_item_in_stock_text_view)
        TextView inStockTextView;

        /**
         * Set on every bind and read by onActionLayoutClicked.
         */
        SuppliesItemViewModel viewModel;

        /**
         * Becomes true once a swipe listener is attached and is never reset, because the layout
         * keeps that listener across rebinds.
         */
        boolean swipeListenerAdded;

        SupplyItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

        /**
         * Closes all open rows before handing the model to the edit callback; with no callbacks
         * set, nothing happens, not even the closing.
         */
        @OnClick(R.id.action_layout)
        public void onActionLayoutClicked() {
            if (callbacks != null) {
                mItemsManager.closeAllItems();
                callbacks.onEditSupplyItemClicked(viewModel);
                Analytics.sendEvent(String.format("user click the edit button (%s)", viewModel.getItemNumber()));
            }
        }
    }

    /**
     * Holds the header row's single text view, which onBindViewHolder fills with the count of
     * cycled items.
     */
    class HeaderViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.updated_items)
        TextView updatedItems;

        HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Implemented by the hosting screen; the adapter accepts a null instance and then ignores
     * taps.
     */
    public interface SuppliesListAdapterCallbacks {
        void onEditSupplyItemClicked(SuppliesItemViewModel supplyItemViewModel);

        void onSupplyItemClicked(SuppliesItemViewModel supplyItemViewModel);
    }
}
