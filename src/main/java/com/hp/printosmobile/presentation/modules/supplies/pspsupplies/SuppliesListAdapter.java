/*
 * Shows supply inventory rows in a RecyclerView with swipe-to-reveal actions, turning each
 * SuppliesItemViewModel into one of three row kinds: a cycle-count header, a supply row, or a
 * trailing "view hidden items" row. getItemViewType picks the kind from the model and the
 * hasHiddenItems flag. onCreateViewHolder inflates the matching layout, and onBindViewHolder fills
 * it from the model, permissions and preferences. User actions never edit the list here; they post
 * events built from eventHandlerType and suppliesCategory, and the hide action also calls
 * SuppliesObservableUtils.hidePart after a delay. The single clickable flag, cleared for 300 ms by
 * freezeClicks, is shared by all rows and both buttons.
 */
package com.hp.printosmobile.presentation.modules.supplies.pspsupplies;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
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
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.presentation.PermissionsManager;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.events.supplieslistadapter.EditSupplyItemButtonClickedEvent;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.events.supplieslistadapter.SuppliesFragmentLoadingEvent;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.events.supplieslistadapter.SuppliesListAdapterEventHandlerType;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.events.supplieslistadapter.SupplyItemClickedEvent;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.events.supplieslistadapter.ViewHiddenItemClickedEvent;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.inventorysitedialog.InventoryStatusCategories;
import com.hp.printosmobile.utils.HPLocaleUtils;
import com.hp.printosmobile.utils.HPUIUtils;
import com.hp.printosmobilelib.ui.utils.CustomTypefaceSpan;
import com.hp.printosmobilelib.ui.widgets.TypefaceManager;

import java.util.ArrayList;
import java.util.List;

public class SuppliesListAdapter extends RecyclerSwipeAdapter<RecyclerView.ViewHolder> {

    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder.
     */
    private static final int MODEL_TYPE = 0;
    private static final int HEADER_TYPE = 1;
    private static final int HIDDEN_ITEM_TYPE = 2;

    /**
     * The title is "itemNumber - description" when a description is shown, otherwise only the item
     * number.
     */
    public static final String SUPPLY_ITEM_TITLE_FORMAT = "%s - %s";
    public static final String SUPPLY_ITEM_TITLE_FORMAT_NO_DESCRIPTION = "%s";

    /**
     * The backing list, which may be null; getItemCount then reports zero rows. While
     * hasHiddenItems is set, the last entry is the empty model appended by setHasHiddenItems.
     */
    private List<SuppliesItemViewModel> models;
    /**
     * Sent along with every posted event. It stays null when the two-argument constructor is used.
     */
    private InventoryStatusCategories suppliesCategory;

    private SuppliesListAdapterEventHandlerType eventHandlerType;
    /**
     * On the cycle-count screen, models with an empty item number become headers. Supply rows
     * there lose swipe and show the edit and approval icons instead of order, transit and currency
     * icons.
     */
    private final boolean isCycleCountScreen;
    /**
     * Formatted into the header text. Set through setCycledItemsCount, which does not redraw.
     */
    private int cycledItemsCount;

    /**
     * Tracks the open or closed state of each row's swipe layout. Used by bind, the click handlers
     * and the swipe-open listener to close rows.
     */
    private SwipeItemRecyclerMangerImpl mItemsManager = new SwipeItemRecyclerMangerImpl(this);
    private boolean hasHiddenItems = false;
    /**
     * A position to highlight once, on its next bind. onBindViewHolder clears it after use.
     */
    private Integer searchedPosition;
    /**
     * False for 300 ms after any row, edit or hide tap (see freezeClicks). While false, those taps
     * are ignored.
     */
    private boolean clickable = true;

    /**
     * Delay before the hide request is sent. It is also the length of the click freeze.
     */
    private static final long HIDE_PART_API_REQUEST_DELAY = 300;
    /**
     * The demo swipe opens 600 ms after the row is bound and closes 3000 ms after opening.
     */
    private static final long ANIMATION_SLIDE_IN_DELAY = 600;
    private static final long ANIMATION_SLIDE_OUT_DELAY = 3000;

    public SuppliesListAdapter(List<SuppliesItemViewModel> models, InventoryStatusCategories suppliesCategory, boolean isCycleCountScreen) {
        this.models = models;
        this.isCycleCountScreen = isCycleCountScreen;
        this.suppliesCategory = suppliesCategory;
        // Single mode lets at most one row stay swiped open.
        setMode(Attributes.Mode.Single);
    }

    public SuppliesListAdapter(List<SuppliesItemViewModel> models, boolean isCycleCountScreen) {
        this.models = models;
        this.isCycleCountScreen = isCycleCountScreen;
        setMode(Attributes.Mode.Single);
    }

    public void setSuppliesListAdapterEventHandlerType(SuppliesListAdapterEventHandlerType eventHandlerType) {
        this.eventHandlerType = eventHandlerType;
    }

    /**
     * Adds or removes the trailing placeholder model. The early return keeps repeat calls from
     * adding a second placeholder. On removal, the last model is dropped only if its item number
     * is null, so a real last row stays.
     */
    public void setHasHiddenItems(boolean hasHiddenItems) {
        if (this.hasHiddenItems == hasHiddenItems) {
            return;
        }

        this.hasHiddenItems = hasHiddenItems;
        if (hasHiddenItems) {
            if (models == null) {
                // A new list is created when none exists, so the adapter then holds its own list
                // rather than the caller's.
                models = new ArrayList<>();
            }
            models.add(new SuppliesItemViewModel());
        } else if (models.get(getItemCount() - 1).getItemNumber() == null) {
            models.remove(getItemCount() - 1);
        }
        // A full redraw, since both the row count and the last row's type change.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return models == null ? 0 : models.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == HEADER_TYPE) {
            return new HeaderViewHolder(inflater.inflate(R.layout.full_cycle_count_header, parent, false));
        }
        else if (viewType == HIDDEN_ITEM_TYPE) {
            return new ViewHiddenItemViewHolder(inflater.inflate(R.layout.supply_view_hidden_items_layout, parent, false));
        }
        // Every other type, MODEL_TYPE included, gets a supply row.
        return new SupplyItemViewHolder(inflater.inflate(R.layout.supply_item_layout, parent, false));
    }

    @Override
    public int getItemViewType(int position) {
        SuppliesItemViewModel model = null;
        if (models != null && !models.isEmpty()) {
            model = models.get(position);
            if (isCycleCountScreen && model != null && TextUtils.isEmpty(model.getItemNumber())) {
                return HEADER_TYPE;
            }
        }

        if (position == getItemCount() - 1 && hasHiddenItems) {
            return HIDDEN_ITEM_TYPE;
        }

        return MODEL_TYPE;
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        SuppliesItemViewModel tmpModel = null;
        if (models != null && !models.isEmpty()) {
            tmpModel = models.get(position);
        }
        final SuppliesItemViewModel model = tmpModel;

        // A missing model leaves the row as it was. The hidden-items row passes this check but has
        // nothing to bind.
        if (model == null) {
            return;
        }

        if (holder instanceof HeaderViewHolder) {
            ((HeaderViewHolder)holder).updatedItems.setText(String.format(PrintOSApplication.getAppContext().getString(R.string.supplies_full_cycle_count_Inventory_updated), cycledItemsCount));
        }
        else if (holder instanceof SupplyItemViewHolder) {
            final SupplyItemViewHolder supplyItemHolder = (SupplyItemViewHolder)holder;
            Context context = supplyItemHolder.itemView.getContext();

            // Stored so that the edit and hide handlers act on the model this row currently shows.
            supplyItemHolder.viewModel = model;

            PrintOSPreferences preferences = PrintOSPreferences.getInstance(context);

            String selectedWarehouseEuid = preferences.getSelectedWarehouseEuid();
            boolean viewsCustomerInv = preferences.getChannelViewingCustomerInventory(selectedWarehouseEuid);

            // Swipe is allowed in PSP mode with SIM permissions, or in channel mode with channel
            // permissions while not viewing customer inventory. swipeFirstItem repeats the same
            // test.
            boolean isChannelPermission = ((isPSPMode() && SuppliesDataManager.hasSIMPermissions())
                    || (isChannelMode() && SuppliesDataManager.hasChannelPermissions() && !viewsCustomerInv));

            supplyItemHolder.swipeRevealLayout.setSwipeEnabled(isChannelPermission);

            // The hide button appears only for items with zero stock.
            supplyItemHolder.itemHideButton.setVisibility(model.getQuantityInStock() == 0 ? View.VISIBLE : View.GONE);

            // A recycled holder may still carry a highlight, so every other row is reset to white.
            // The searched position is highlighted once and then forgotten.
            if (searchedPosition != null && position == searchedPosition) {
                highlightItem(supplyItemHolder);
                searchedPosition = null;
            } else {
                supplyItemHolder.supplyItemContainer.setBackgroundColor(Color.WHITE);
            }

            // trigger swipe on first run
            if (preferences != null
                    && !preferences.wasSIMDashboardOpened()
                    && !isCycleCountScreen && !TextUtils.isEmpty(model.getLastCycleCountDate())) {
                // Runs once per install. The flag is saved right away, so only the first swipeable
                // supply row bound ever plays the demo swipe.
                swipeFirstItem(supplyItemHolder);
                preferences.setSIMDashboardWasOpened(true);
            }

            // The description is added only when it is non-empty, and on the cycle-count screen
            // only after the item is edited. Example: item "A1" with description "Ink" gives "A1 -
            // Ink" on the main screen, but only "A1" on cycle count while unedited.
            String title = !TextUtils.isEmpty(model.getDescription()) && (!isCycleCountScreen || model.isEdited()) ?
                    String.format(SUPPLY_ITEM_TITLE_FORMAT, model.getItemNumber(), model.getDescription()) :
                    String.format(SUPPLY_ITEM_TITLE_FORMAT_NO_DESCRIPTION, model.getItemNumber());
            
            // The third argument is the offset just past the item number in the title. For "A1 -
            // Ink" it is 0 + 2 = 2.
            supplyItemHolder.supplyItemDescriptionTitle.setText(SuppliesUtils.getCanOrderTitle(title, model.canOrder(),title.indexOf(model.getItemNumber()) + model.getItemNumber().length()));

            int numberOfBoxes = 0, numberOfUnits = 0;
            // With MPS 0, both box and unit counts stay 0 and the split helpers are not called.
            if (model.getMPS() != 0) {
                numberOfBoxes = SuppliesDataManager.getNumberOfBoxes(model.getMPS(), model.getQuantityInStock());
                numberOfUnits = SuppliesDataManager.getNumberOfUnits(model.getMPS(), model.getQuantityInStock());
            }
            String stockLabelText = SuppliesUtils.getBoxesAndUnitsText(numberOfBoxes, numberOfUnits, false);

            // The listener is replaced on every bind so that it captures this row's model. A tap
            // is dropped while frozen. Otherwise it freezes clicks and closes all swipes, then
            // posts the click event if this row was closed, or closes the row if it was open.
            supplyItemHolder.supplyItemContainer.setOnClickListener(view -> {
                if (!clickable) {
                    return;
                }
                freezeClicks();
                mItemsManager.closeAllItems();
                if (supplyItemHolder.swipeRevealLayout.getOpenStatus() == SwipeLayout.Status.Close) {
                    onCellClicked(model);
                    if (isCycleCountScreen) {
                        // On cycle count, the container is also disabled for 1 s after a click, as
                        // a second guard against repeated opens.
                        supplyItemHolder.supplyItemContainer.setEnabled(false);
                        supplyItemHolder.supplyItemContainer.postDelayed(() -> supplyItemHolder.supplyItemContainer.setEnabled(true), 1000);
                    }
                } else if (supplyItemHolder.swipeRevealLayout.getOpenStatus() == SwipeLayout.Status.Open) {
                    supplyItemHolder.swipeRevealLayout.close();
                }
            });

            supplyItemHolder.categoryImageView.setBackground(ResourcesCompat.getDrawable(PrintOSApplication.getAppContext().getResources(), SuppliesItemViewModel.Category.getCategory(model.getCategory()).getIconResourceId(), null));

            SpannableString spannableString = new SpannableString(stockLabelText);
            // An edited model's whole stock text is drawn bold in color c62. Otherwise the plain
            // text is used.
            if (model.isEdited()){
                spannableString.setSpan(new ForegroundColorSpan(ResourcesCompat.getColor(PrintOSApplication.getAppContext().getResources(), R.color.c62, null)), 0, stockLabelText.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                spannableString.setSpan(new CustomTypefaceSpan("", TypefaceManager.getTypeface(PrintOSApplication.getAppContext(), TypefaceManager.HPTypeface.HP_BOLD)), 0, stockLabelText.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            }

            // The cycle-count branch. An approval icon is always shown: green once edited, orange
            // otherwise.
            if (isCycleCountScreen) {
                HPUIUtils.setVisibility(true, supplyItemHolder.approvedImageView);

                if (model.isEdited()) {
                    HPUIUtils.setVisibility(true, supplyItemHolder.inStockTextView);
                    HPUIUtils.setVisibility(model.isTrackAndTrace(), supplyItemHolder.addScanOnPressImage);
                    supplyItemHolder.supplyItemInStockQuantityTextView.setText(spannableString);

                    supplyItemHolder.approvedImageView.setBackground(ResourcesCompat.getDrawable(PrintOSApplication.getAppContext().getResources(), R.drawable.icon_status_ok_round_green, null));
                } else {
                    supplyItemHolder.inStockTextView.setVisibility(View.GONE);
                    supplyItemHolder.addScanOnPressImage.setVisibility(View.GONE);
                    // Unedited rows show the description in the stock line, since the title left
                    // it out.
                    supplyItemHolder.supplyItemInStockQuantityTextView.setText(model.getDescription());

                    supplyItemHolder.approvedImageView.setBackground(ResourcesCompat.getDrawable(PrintOSApplication.getAppContext().getResources(), R.drawable.icon_status_warning_round_orange, null));
                }

                // Turns swipe off for cycle-count rows, overriding the setSwipeEnabled call above.
                disableSwipeOnItem(supplyItemHolder);
                supplyItemHolder.iconEdit.setVisibility(View.VISIBLE);
                HPUIUtils.setVisibility(false, supplyItemHolder.iconOrdered, supplyItemHolder.iconTruck, supplyItemHolder.currencyTextView);

            } else {
                supplyItemHolder.supplyItemInStockQuantityTextView.setText(spannableString);
                supplyItemHolder.iconOrdered.setVisibility(isPSPMode() && model.getOrderedQuantity() > 0 ? View.VISIBLE : View.GONE);
                supplyItemHolder.iconTruck.setVisibility(isPSPMode() && model.getQuantityInTransit() > 0 ? View.VISIBLE : View.GONE);
                supplyItemHolder.iconEdit.setVisibility(View.GONE);
                // Applied again before the swipe setup. The no-cycle-count case below may still
                // disable swipe for this row.
                supplyItemHolder.swipeRevealLayout.setSwipeEnabled(isChannelPermission);

                supplyItemHolder.swipeRevealLayout.setShowMode(SwipeLayout.ShowMode.LayDown);
                // Holders are recycled, so the listener is added only once per holder; adding it
                // on each bind would stack duplicates. Opening a row logs an analytics event and
                // closes every other open row.
                if (supplyItemHolder.openListener == null) {
                    supplyItemHolder.swipeRevealLayout.addSwipeListener(supplyItemHolder.openListener = new SimpleSwipeListener() {
                        @Override
                        public void onOpen(SwipeLayout layout) {
                            Analytics.sendEvent("user slide inventory item");
                            mItemsManager.closeAllExcept(layout);
                        }
                    });
                }

                // Registers this swipe layout under its position, so that closeAllItems and
                // closeAllExcept can reach it.
                mItemsManager.bindView(supplyItemHolder.swipeRevealLayout, position);

                // display don't cycle count yet message
                if (TextUtils.isEmpty(model.getLastCycleCountDate())) {
                    // disable swipe
                    disableSwipeOnItem(supplyItemHolder);

                    // hide the currency icon
                    setCurrencyIconVisibility(supplyItemHolder.currencyTextView, false);

                    // hide labels shown for last cycled count items
                    supplyItemHolder.inStockTextView.setVisibility(View.GONE);
                    supplyItemHolder.addScanOnPressImage.setVisibility(View.GONE);

                    // The prompt is shown bold at its own text size. The else branch sets regular
                    // type and the in-stock size again, since a recycled view may still have the
                    // prompt's style.
                    supplyItemHolder.supplyItemInStockQuantityTextView.setText(PrintOSApplication.getAppContext().getString(R.string.supplies_do_cycle_count_message));
                    supplyItemHolder.supplyItemInStockQuantityTextView.setTypeface(TypefaceManager.getTypeface(PrintOSApplication.getAppContext(), TypefaceManager.HPTypeface.HP_BOLD));
                    supplyItemHolder.supplyItemInStockQuantityTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, PrintOSApplication.getAppContext().getResources().getDimension(R.dimen.do_cycle_count_text_size_in_sp));

                    supplyItemHolder.approvedImageView.setVisibility(View.VISIBLE);
                    supplyItemHolder.approvedImageView.setBackground(ResourcesCompat.getDrawable(PrintOSApplication.getAppContext().getResources(), R.drawable.icon_status_warning_round_orange, null));

                } else {
                    supplyItemHolder.approvedImageView.setVisibility(View.GONE);
                    supplyItemHolder.inStockTextView.setVisibility(View.VISIBLE);
                    HPUIUtils.setVisibility(model.isTrackAndTrace(), supplyItemHolder.addScanOnPressImage);
                    supplyItemHolder.supplyItemInStockQuantityTextView.setTypeface(TypefaceManager.getTypeface(PrintOSApplication.getAppContext(), TypefaceManager.HPTypeface.HP_REGULAR));
                    supplyItemHolder.supplyItemInStockQuantityTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, PrintOSApplication.getAppContext().getResources().getDimension(R.dimen.in_stock_text_size_in_sp));

                    // set currency if exists
                    if (model.getNetPrice() > 0d && !TextUtils.isEmpty(model.getCurrency())) {
                        // The currency code is turned into the symbol shown next to the price.
                        String currencyIcon = HPLocaleUtils.getCurrencyUnit(model.getCurrency());
                        supplyItemHolder.currencyTextView.setText(currencyIcon);
                        setCurrencyIconVisibility(supplyItemHolder.currencyTextView, true);
                    } else {
                        setCurrencyIconVisibility(supplyItemHolder.currencyTextView, false);
                    }
                }

            }
        }
    }

    /**
     * Channel mode and PSP mode are exact opposites of the track-and-trace flag.
     */
    private boolean isChannelMode() {
        return PermissionsManager.getInstance().isTrackAndTraceEnabled();
    }

    private boolean isPSPMode() {
        return !PermissionsManager.getInstance().isTrackAndTraceEnabled();
    }

    private void setCurrencyIconVisibility(final TextView currencyTextView, boolean visible) {
        currencyTextView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Turns off both the view's enabled state and its swipe. A null holder is ignored.
     */
    private void disableSwipeOnItem(SupplyItemViewHolder supplyItemHolder) {
        if (supplyItemHolder != null) {
            supplyItemHolder.swipeRevealLayout.setEnabled(false);
            supplyItemHolder.swipeRevealLayout.setSwipeEnabled(false);
        }
    }

    /**
     * Without an event handler type, the click posts nothing.
     */
    private void onCellClicked(SuppliesItemViewModel model) {
        if (eventHandlerType != null) {
            SupplyItemClickedEvent.getSpecificSourceEvent(model, eventHandlerType, suppliesCategory).selfPost();
        }
    }

    /**
     * Swaps the list and resets hasHiddenItems without adding a placeholder, so a later
     * setHasHiddenItems(true) appends one. It does not notify the RecyclerView.
     */
    public void setModels(List<SuppliesItemViewModel> models) {
        this.models = models;
        hasHiddenItems = false;
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        // Every row uses the same swipe layout id, whatever its position.
        return R.id.swipe_reveal_layout;
    }

   /**
    * Plays the one-time demo swipe. It first re-checks the swipe permission with the same test as
    * bind and returns if the row cannot swipe. After 600 ms it shows a hint toast and opens the
    * row, then posts a close 3000 ms later. The row therefore closes about 3.6 s after the call.
    */
   void swipeFirstItem(final SupplyItemViewHolder supplyItemHolderToSwipe) {

        String selectedWarehouseEuid = PrintOSPreferences.getInstance().getSelectedWarehouseEuid();
        boolean viewsCustomerInv =
                PrintOSPreferences.getInstance().getChannelViewingCustomerInventory(selectedWarehouseEuid);

        boolean isChannelPermission = ((isPSPMode() && SuppliesDataManager.hasSIMPermissions())
                || (isChannelMode() && SuppliesDataManager.hasChannelPermissions() && !viewsCustomerInv));

        if (supplyItemHolderToSwipe == null || supplyItemHolderToSwipe.swipeRevealLayout == null || !isChannelPermission) {
            return;
        }

        final View itemView = supplyItemHolderToSwipe.itemView;
        final SwipeLayout swipeRevealLayout = supplyItemHolderToSwipe.swipeRevealLayout;

        final Context context = itemView.getContext();
        itemView.postDelayed(() -> {
            HPUIUtils.displayToast(context, Gravity.BOTTOM, context.getString(R.string.supplies_fragment_item_swipe_text));
            itemView.post(swipeRevealLayout::open);
            itemView.postDelayed(swipeRevealLayout::close, ANIMATION_SLIDE_OUT_DELAY);
        }, ANIMATION_SLIDE_IN_DELAY);
    }

    /**
     * Does not redraw; the header shows the new count on its next bind.
     */
    public void setCycledItemsCount(int cycledItemsCount) {
        this.cycledItemsCount = cycledItemsCount;
    }

    /**
     * Holds only the header's count text.
     */
    class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.updated_items)
        TextView updatedItems;

        HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Has no bound views. Its click posts a ViewHiddenItemClickedEvent for the current handler
     * type and category.
     */
    class ViewHiddenItemViewHolder extends RecyclerView.ViewHolder {
        ViewHiddenItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.view_hidden_items)
        public void onViewHiddenItemsClicked() {
            ViewHiddenItemClickedEvent.getSpecificEvent(eventHandlerType, suppliesCategory).selfPost();
        }
    }

    /**
     * Holds the supply row's views. viewModel is replaced on every bind. openListener keeps the
     * single swipe listener added to this holder.
     */
    class SupplyItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.swipe_reveal_layout)
        SwipeLayout swipeRevealLayout;
        @BindView(R.id.supply_item_description_title)
        TextView supplyItemDescriptionTitle;
        @BindView(R.id.supply_item_in_stock_quantity_text_view)
        TextView supplyItemInStockQuantityTextView;
        @BindView(R.id.iv_add_scan_on_press)
        View addScanOnPressImage;
        @BindView(R.id.icon_ordered)
        ImageView iconOrdered;
        @BindView(R.id.icon_truck)
        ImageView iconTruck;
        @BindView(R.id.supply_item_cell_container)
        View supplyItemCellContainer;
        @BindView(R.id.category_image_view)
        ImageView categoryImageView;
        @BindView(R.id.supply_item_container)
        LinearLayout supplyItemContainer;
        @BindView(R.id.icon_edit)
        ImageView iconEdit;
        @BindView(R.id.approved_image_view)
        ImageView approvedImageView;
        @BindView(R.id.supply_item_in_stock_text_view)
        TextView inStockTextView;
        @BindView(R.id.item_hide_button)
        View itemHideButton;
        @BindView(R.id.currency_text_view)
        TextView currencyTextView;
        SuppliesItemViewModel viewModel;
        SimpleSwipeListener openListener;

        SupplyItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.item_edit_button)
        void onItemEditClicked() {
            if (!clickable) {
                return;
            }
            freezeClicks();
            mItemsManager.closeAllItems();
            EditSupplyItemButtonClickedEvent.getSpecificEvent(viewModel, eventHandlerType, suppliesCategory).selfPost();
        }

        @OnClick(R.id.item_hide_button)
        void onItemHideClicked() {
            if (!clickable) {
                return;
            }
            freezeClicks();
            mItemsManager.closeAllItems();
            postLoadingEvent(true);
            // new Handler() uses the looper of the calling thread, here the one running the click.
            new Handler().postDelayed(() -> SuppliesObservableUtils.hidePart(viewModel, true), HIDE_PART_API_REQUEST_DELAY);
        }
    }

    /**
     * Shades the row light grey, then fades it out. The end listener sets the background back to
     * white so that the shade does not stay.
     */
    private void highlightItem(SupplyItemViewHolder viewHolder) {
        if (viewHolder == null) {
            return;
        }
        viewHolder.supplyItemContainer.setBackgroundColor(ResourcesCompat.getColor(PrintOSApplication.getAppContext().getResources(), R.color.supplies_tab_light_grey_color, null));
        Animation anim = AnimationUtils.loadAnimation(PrintOSApplication.getAppContext(), R.anim.fade_out);
        viewHolder.supplyItemContainer.startAnimation(anim);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) { }

            @Override
            public void onAnimationEnd(Animation animation) { viewHolder.supplyItemContainer.setBackgroundColor(Color.WHITE); }

            @Override
            public void onAnimationRepeat(Animation animation) { }
        });
    }

    /**
     * Does not redraw; the highlight appears when that position is next bound.
     */
    void setSearchedItem(int searchedPosition) {
        this.searchedPosition = searchedPosition;
    }

    /**
     * Posts a loading state event for this adapter's handler type and category.
     */
    private void postLoadingEvent(boolean isLoading){
        SuppliesFragmentLoadingEvent.getSpecificEvent(eventHandlerType, isLoading, suppliesCategory).selfPost();
    }

    /**
     * One flag for every row and button. Example: a row tap followed by an edit tap within 300 ms
     * drops the edit tap.
     */
    private void freezeClicks() {
        clickable = false;
        new Handler().postDelayed(() -> clickable = true, HIDE_PART_API_REQUEST_DELAY);
    }
}
