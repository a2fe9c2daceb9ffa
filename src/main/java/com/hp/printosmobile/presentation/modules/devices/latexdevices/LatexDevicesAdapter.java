/*
 * Shows latex printers in a segmented list, each row with a coloured state bar, image, highlighted
 * name, state text and icon, plus quality and timezone warnings. setDevices copies the full list
 * and a per-state grouping, and displaySegment picks either all devices or one state group.
 * setDevicesSegmentData then copies that choice into the displayed list, re-sorts it and
 * dispatches a DiffUtil result computed against a snapshot of the previous list. Event posts
 * report the current tab, sort changes, whether a list is available and row clicks. Each attached
 * row subscribes to the shared animation timer to replay its spinning-bar animation and
 * unsubscribes when detached.
 */
package com.hp.printosmobile.presentation.modules.devices.latexdevices;

import android.content.Context;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.request.RequestOptions;
import com.hp.printosmobile.Analytics;
import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.modules.devices.events.DeviceAvailableEvent;
import com.hp.printosmobile.presentation.modules.devices.events.DeviceClickedEvent;
import com.hp.printosmobile.presentation.modules.devices.events.LatexSegmentTabClickedEvent;
import com.hp.printosmobile.presentation.modules.devices.events.SortChangedEvent;
import com.hp.printosmobile.presentation.modules.devices.events.UpdateCurrentStateEvent;
import com.hp.printosmobile.presentation.modules.shared.BaseDeviceViewModel;
import com.hp.printosmobile.presentation.modules.shared.DeviceExtraData;
import com.hp.printosmobile.presentation.modules.shared.DeviceViewModel;
import com.hp.printosmobile.presentation.modules.shared.PrinterState;
import com.hp.printosmobile.utils.GlideImageLoader;
import com.hp.printosmobile.utils.HPUIUtils;
import com.hp.printosmobilelib.ui.widgets.HPSegmentedRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.subjects.PublishSubject;

/**
 * Adapter that binds latex printer data to views
 */
public class LatexDevicesAdapter extends HPSegmentedRecyclerView.SegmentedRecyclerViewAdapter<LatexDevicesAdapter.LatexDeviceViewHolder> {

    /**
     * Shared tick source. Every attached row holds its own subscription, and each tick restarts
     * that row's spinning-bar animation.
     */
    private final PublishSubject<Long> animationTimer;
    boolean freezeClicks = false;
    private List<DeviceViewModel> selectedDeviceViewModels; // The list of the items with the applied search & tab
    /**
     * Also a private copy. sortData sorts it together with the displayed list, so switching tabs
     * keeps the current order.
     */
    private List<DeviceViewModel> totalDeviceViewModels;    // The list of all items
    private DeviceAvailableEvent.DeviceAvailableEventHandlerType deviceAvailableEventType;
    private UpdateCurrentStateEvent.UpdateCurrentStateEventHandlerType updateCurrentStateEventType;
    private DeviceClickedEvent.DeviceClickedEventHandlerType onDeviceClickedEventType;
    private SortChangedEvent.SortChangedEventHandlerType sortChangedEventType;
    /**
     * Remembers the last sort so a newly chosen segment is sorted the same way: true maps to
     * sortType 1, false to 0.
     */
    private boolean sortByName;
    /**
     * Per-state groups read by displaySegment. This must be non-null whenever a non-empty tab key
     * resolves to a state.
     */
    private HashMap<PrinterState.PrintBeatDeviceStateDistribution, List<DeviceViewModel>> latexDevicesStates;
    /**
     * Adapter position whose name gets the stronger highlight. The default -1 matches no row.
     */
    private int selectedIndex = -1;
    /**
     * Falls back to the default press drawable when an image fails to load.
     */
    private final RequestOptions glideLoadingOptions = new RequestOptions()
            .error(R.drawable.press_default);


    public LatexDevicesAdapter(Context c, PublishSubject<Long> animationTimer) {
        super(c);
        this.animationTimer = animationTimer;
    }


    /**
     * Each event-type setter chooses which variant of an event to post. While a type is unset, the
     * matching notify method posts nothing.
     */
    public void setDeviceClickedEventType(DeviceClickedEvent.DeviceClickedEventHandlerType eventType) {
        this.onDeviceClickedEventType = eventType;
    }

    public void setSortChangedEventType(SortChangedEvent.SortChangedEventHandlerType eventType) {
        this.sortChangedEventType = eventType;
    }

    public void setDeviceAvailableEventType(DeviceAvailableEvent.DeviceAvailableEventHandlerType eventType) {
        this.deviceAvailableEventType = eventType;
    }

    public void setUpdateCurrentStateEventType(UpdateCurrentStateEvent.UpdateCurrentStateEventHandlerType eventType) {
        this.updateCurrentStateEventType = eventType;
    }

    @Override
    public int getItemCount() {
        // A null displayed list shows as an empty list.
        return selectedDeviceViewModels == null ? 0 : selectedDeviceViewModels.size();
    }

    @Override
    public LatexDeviceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_latex_device_v2, parent, false);
        return new LatexDeviceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(LatexDeviceViewHolder holder, int position) {
        // Stores the model on the holder so its click listener posts the device currently bound,
        // not the one the holder was created for.
        DeviceViewModel model = selectedDeviceViewModels.get(position);
        holder.model = model;
        bindPrinterProgress(holder, model);
        bindPrinterImage(holder, model);
        bindNameTextView(holder, model, position);
        bindStateTextView(holder, model);
        bindStateIcon(holder, model);
        checkPrintQualityRisk(holder, model);
        checkDateTimezoneMismatch(holder, model);
    }

    @Override
    public void onViewAttachedToWindow(LatexDeviceViewHolder viewHolder) {
        super.onViewAttachedToWindow(viewHolder);
        // Drops any subscription left from an earlier attach, so a holder never reacts twice to
        // one tick.
        if (viewHolder.subscription != null) {
            viewHolder.subscription.unsubscribe();
        }
        // The spinning bar stays hidden until the first tick starts its animation.
        viewHolder.spinningStateColor.setVisibility(View.GONE);
        viewHolder.subscription = animationTimer.subscribe(new Subscriber<Long>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Long aLong) {
                // The bar is shown on every tick, including for static states. For those,
                // bindPrinterProgress has painted it transparent, so nothing visible moves.
                viewHolder.spinningStateColor.setVisibility(View.VISIBLE);
                viewHolder.spinningStateColor.clearAnimation();
                // Cancels and resets the previous run before loading a fresh top_bottom animation,
                // so each tick restarts the sweep instead of stacking animations.
                if (viewHolder.animation != null) {
                    viewHolder.animation.cancel();
                    viewHolder.animation.reset();
                    viewHolder.animation = null;
                }
                viewHolder.animation = AnimationUtils.loadAnimation(context, R.anim.top_bottom);
                viewHolder.animation.setInterpolator(new LinearInterpolator());
                viewHolder.spinningStateColor.startAnimation(viewHolder.animation);
            }
        });
    }

    @Override
    public void onViewDetachedFromWindow(LatexDeviceViewHolder viewHolder) {
        super.onViewDetachedFromWindow(viewHolder);
        // Releasing the subscription stops the timer from animating off-screen rows. It also lets
        // the next attach start from a clean holder.
        if (viewHolder.subscription != null) {
            viewHolder.subscription.unsubscribe();
            viewHolder.subscription = null;
        }
        viewHolder.spinningStateColor.clearAnimation();
        if (viewHolder.animation != null) {
            viewHolder.animation.cancel();
            viewHolder.animation = null;
        }
    }

    /**
     * device state - colors the spinning or the static state bar depending on whether the state is spinning
     *
     * @param holder: device view holder
     * @param model:  device model
     */
    private void bindPrinterProgress(LatexDeviceViewHolder holder, DeviceViewModel model) {
        // At most one of the two bars carries the state colour; for example, a spinning state
        // colours the animated bar and clears the static one. Without a state both are cleared,
        // which also wipes colours left over from a recycled row.
        if (model.getDeviceStateViewModel() != null) {
            if (model.getDeviceStateViewModel().isSpinning()) {
                holder.spinningStateColor.setBackgroundColor(ContextCompat.getColor(context, model.getDeviceStateViewModel().getColor()));
                holder.staticStateColor.setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent));
            } else {
                holder.spinningStateColor.setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent));
                holder.staticStateColor.setBackgroundColor(ContextCompat.getColor(context, model.getDeviceStateViewModel().getColor()));
            }
        } else {
            holder.spinningStateColor.setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent));
            holder.staticStateColor.setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent));
        }
    }

    /**
     * binding device image (url or default image) to the device image view
     *
     * @param holder: device view holder
     * @param model:  device model
     */
    private void bindPrinterImage(LatexDeviceViewHolder holder, DeviceViewModel model) {
        GlideImageLoader.getInstance().load(model.getDeviceImageUrl(), glideLoadingOptions,
                holder.printerImageView, true);
        // Disconnected printers are dimmed to 30% opacity. Every other case resets to full
        // opacity, which recycled holders need.
        if (model.getDeviceStateViewModel() != null &&
                model.getDeviceStateViewModel().getCategory() == PrinterState.PrintBeatDeviceStateDistribution.DISCONNECTED) {
            holder.printerImageView.setAlpha(0.3f);
        } else {
            holder.printerImageView.setAlpha(1f);
        }
    }

    /**
     * binding device name to the device name text view
     *
     * @param holder: device view holder
     * @param model:  device model
     */
    private void bindNameTextView(LatexDeviceViewHolder holder, DeviceViewModel model, int position) {
        // The name must not be null, since its length sets the span range below.
        String deviceName = model.getName();
        boolean isIncluded = model.isIncluded();
        Spannable spannable = new SpannableString(deviceName);
        // Included rows get a background: c62 at the selected position and c62d elsewhere, while
        // excluded rows stay transparent. For example, with selectedIndex 2, an included row at
        // position 2 gets c62 and one at position 3 gets c62d.
        int backgroundColor = isIncluded ? (position == selectedIndex ? R.color.c62 : R.color.c62d) : android.R.color.transparent;
        spannable.setSpan(new BackgroundColorSpan(
                ResourcesCompat.getColor(context.getResources(), backgroundColor, null)),
                0, deviceName.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        // Text is w_color on the coloured background of included rows and c62 on the transparent
        // background of excluded ones.
        int textColor = isIncluded ? R.color.w_color : R.color.c62;
        spannable.setSpan(new ForegroundColorSpan(ResourcesCompat.getColor(context.getResources(), textColor, null)),
                0, deviceName.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        holder.printerNameTextView.setText(spannable);
    }

    /**
     * binding device state to the device state text view
     *
     * @param holder: device view holder
     * @param model:  device model
     */
    private void bindStateTextView(LatexDeviceViewHolder holder, DeviceViewModel model) {
        // A missing state or null text becomes an empty string, and the text view is then hidden.
        String displayedState = model.getDeviceStateViewModel() != null && model.getDeviceStateViewModel().getText() != null
                ? model.getDeviceStateViewModel().getText() : "";
        holder.stateTextView.setText(displayedState);
        HPUIUtils.setVisibility(!TextUtils.isEmpty(displayedState), holder.stateTextView);
    }

    /**
     * binding device state icon to the device state icon image view
     *
     * @param holder: device view holder
     * @param model:  device model
     */
    private void bindStateIcon(LatexDeviceViewHolder holder, DeviceViewModel model) {
        // An icon id of -1 means no icon, so the view is hidden instead of loading a drawable.
        if (model.getDeviceStateViewModel() != null && model.getDeviceStateViewModel().getIcon() != -1) {
            HPUIUtils.setVisibility(true, holder.stateIcon);
            holder.stateIcon.setImageDrawable(ContextCompat.getDrawable(context, model.getDeviceStateViewModel().getIcon()));
        } else {
            HPUIUtils.setVisibility(false, holder.stateIcon);
        }
    }

    /**
     * shows the timezone warning when the device timezone is wrong
     *
     * @param holder: device view holder
     * @param model:  device model
     */
    private void checkDateTimezoneMismatch(LatexDeviceViewHolder holder, DeviceViewModel model) {
        // Shown only when extra data exists and the model reports a wrong timezone. Otherwise it
        // is hidden, which resets recycled rows.
        HPUIUtils.setVisibility(model.getExtraData() != null && model.isWrongTZ(), holder.timezoneWarning);
    }

    /**
     * check/alert for printing quality problems by showing an alignment / calibration message
     *
     * @param holder: device view holder
     * @param model:  device model
     */
    private void checkPrintQualityRisk(LatexDeviceViewHolder holder, DeviceViewModel model) {
        // Hidden first so a recycled row never keeps an earlier warning.
        holder.printQualityRiskWarn.setVisibility(View.GONE);
        if (model.getExtraData() != null) {
            // Relies on getCalibrationsAtRisks returning a list, not null, whenever extra data
            // exists.
            List<DeviceExtraData.CalibrationType> risks = model.getExtraData().getCalibrationsAtRisks();
            if (!risks.isEmpty()) {
                holder.printQualityRiskWarn.setVisibility(View.VISIBLE);
                // Message choice: CLC plus ALIGNMENT gives the combined alignment-and-calibration
                // text, CLC alone gives the calibration text, and ALIGNMENT alone gives the
                // alignment text.
                if (risks.contains(DeviceExtraData.CalibrationType.CLC)) {
                    if (risks.contains(DeviceExtraData.CalibrationType.ALIGNMENT)) {
                        holder.printQualityRiskMsg.setText(R.string.latex_device_risk_quality_alignment_and_calibration_msg);
                    } else {
                        holder.printQualityRiskMsg.setText(R.string.latex_device_risk_quality_calibration_msg);
                    }
                } else {
                    if (risks.contains(DeviceExtraData.CalibrationType.ALIGNMENT)) {
                        holder.printQualityRiskMsg.setText(R.string.latex_device_risk_quality_alignment_msg);
                    } else {
                        // A non-empty list holding neither type hides the warning again, so only
                        // those two types raise it.
                        holder.printQualityRiskWarn.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    @Override
    public void onSegmentTabClicked(String state) {
        // Passes sortChange true, so a tab tap also posts a sort-changed event once the segment is
        // sorted.
        Analytics.sendEvent("category selected from printer list");
        displaySegment(state, true);
    }

    void onSearchChanged() {
        // Rebinds every row instead of computing a diff.
        notifyDataSetChanged();
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        // A full rebind is needed because the highlight depends on position, which the diff
        // callback does not compare.
        notifyDataSetChanged();
    }

    /**
     * sets the devices without a state distribution or a selected tab
     *
     * @param devices: list of all devices
     */
    public void setDevices(List<DeviceViewModel> devices) {
        // With no grouping and no tab key, displaySegment shows the full list.
        setDevices(devices, null, null);
    }

    /**
     * use DiffUtil to update the UI with new data
     *
     * @param deviceViewModels:  the new list of devices
     * @param latexDevicesStates: the devices grouped by state
     * @param state:             tab title which the user clicked
     */
    public void setDevices(List<DeviceViewModel> deviceViewModels,
                           HashMap<PrinterState.PrintBeatDeviceStateDistribution, List<DeviceViewModel>> latexDevicesStates, String state) {
        // Copies the caller's list, so in-place sorting never reorders it and later changes to it
        // do not reach the adapter.
        this.totalDeviceViewModels = deviceViewModels == null ? null : new ArrayList<>(deviceViewModels);
        this.latexDevicesStates = latexDevicesStates;
        // Passes sortChange false, so loading data posts no sort-changed event.
        displaySegment(state, false);
    }

    public void setDevicesSegmentData(List<DeviceViewModel> deviceViewModels, boolean reportSortChanged) {
        // The snapshot is taken before the displayed list is replaced. Diffing the live list
        // against itself would find no changes.
        List<DeviceViewModel> oldList = getCopyOfOldSelection();
        this.selectedDeviceViewModels = deviceViewModels == null ? null : new ArrayList<>(deviceViewModels);
        if (selectedDeviceViewModels != null) {
            // Re-applies the remembered sort without its own diff (updateUI false), so the single
            // diff below covers both the replacement and the reordering.
            sortData(sortByName ? 1 : 0, false, reportSortChanged);
        }
        diffUtilNotifyChange(oldList);
    }

    /**
     * sort the devices list
     *
     * @param sortType:   0 = by status, otherwise by name
     * @param updateUI:    true = force DiffUtils
     * @param sortChanged: true = post a sort changed event
     */
    void sortData(int sortType, boolean updateUI, boolean sortChanged) {
        // Snapshot for the optional diff below. The full list must be non-null whenever the
        // displayed list is, because both are sorted.
        List<DeviceViewModel> oldList = getCopyOfOldSelection();
        if (selectedDeviceViewModels != null) {
            // Type 0 sorts by status and any other value sorts by name. sortByName records the
            // choice for the next setDevicesSegmentData.
            if (sortType == 0) {
                selectedDeviceViewModels.sort(LatexDevicesUtils.LATEX_STATUS_COMPARATOR);
                totalDeviceViewModels.sort(LatexDevicesUtils.LATEX_STATUS_COMPARATOR);
                sortByName = false;
            } else {
                selectedDeviceViewModels.sort(DeviceViewModel.NAME_COMPARATOR);
                totalDeviceViewModels.sort(DeviceViewModel.NAME_COMPARATOR);
                sortByName = true;
            }
            if (updateUI) {
                // Only when updateUI is true. Callers that diff afterwards pass false so updates
                // are not dispatched twice.
                diffUtilNotifyChange(oldList);
            }
            if (sortChanged) {
                notifyContentChanged();
            }
        }
    }

    /**
     * filter the devices list according to selected tab
     *
     * @param segment:    selected tab key, or empty for all devices
     * @param sortChange: true = post a sort changed event after sorting
     */
    private void displaySegment(String segment, boolean sortChange) {
        // A null or empty key leaves deviceState null, which selects all devices and posts an
        // empty current state.
        PrinterState.PrintBeatDeviceStateDistribution deviceState = null;
        if (!TextUtils.isEmpty(segment)) {
            deviceState = PrinterState.PrintBeatDeviceStateDistribution.getEnum(segment);
        }
        List<DeviceViewModel> selectedDeviceViewModels = totalDeviceViewModels; // default = all devices
        if (deviceState != null) {
            // A resolved state shows its group. If the group is missing, the list is null: the
            // adapter shows nothing and reports availability false below.
            selectedDeviceViewModels = latexDevicesStates.get(deviceState);
            notifyStateChanged(segment);
            notifySegmentTabClicked();
        } else {
            notifyStateChanged("");
        }
        setDevicesSegmentData(selectedDeviceViewModels, sortChange);
        // Availability is true whenever a list was chosen, even an empty one.
        notifyDeviceAvailability(selectedDeviceViewModels != null);
    }

    /**
     * update UI with the difference between old list and new list.
     *
     * @param oldList: old list
     */
    private void diffUtilNotifyChange(List<DeviceViewModel> oldList) {
        // calculateDiff runs on the calling thread over both lists. dispatchUpdatesTo then sends
        // the resulting insert, remove, move and change notifications to this adapter.
        DeviceDiffUtils diffCallback = new DeviceDiffUtils(oldList, selectedDeviceViewModels);
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(diffCallback);
        diffResult.dispatchUpdatesTo(this);
    }

    private void notifySegmentTabClicked() {
        new LatexSegmentTabClickedEvent().selfPost();
    }

    /**
     * notify that selected tab has changed
     */
    private void notifyStateChanged(String currentState) {
        if (updateCurrentStateEventType != null) {
            UpdateCurrentStateEvent.getSpecificEvent(updateCurrentStateEventType, currentState).selfPost();
        }
    }

    /**
     * notify that sort has changed
     */
    private void notifyContentChanged() {
        if (sortChangedEventType != null) {
            SortChangedEvent.getSpecificEvent(sortChangedEventType).selfPost();
        }
    }

    /**
     * notify whether the latex devices list is available
     *
     * @param isEnabled: true = a devices list is available
     */
    private void notifyDeviceAvailability(boolean isEnabled) {
        if (deviceAvailableEventType != null) {
            DeviceAvailableEvent.getSpecificEvent(deviceAvailableEventType, isEnabled).selfPost();
        }
    }

    /**
     * post an event that a specific device was clicked
     *
     * @param transitions: transitions
     * @param deviceViewModel: device view model
     * @param shouldSelect: indication of whether the item should be select or not
     */
    private void onDeviceClicked(List<Pair<View, String>> transitions, DeviceViewModel deviceViewModel, boolean shouldSelect) {
        // Posts nothing when no model is bound or no click event type was set.
        if ((deviceViewModel != null) & (onDeviceClickedEventType != null)) {
            DeviceClickedEvent event = DeviceClickedEvent.getSpecificEvent(onDeviceClickedEventType, deviceViewModel, shouldSelect);
            event.setTransitions(transitions);
            event.selfPost();
        }
    }

    /**
     * The first call sets the lock and schedules its release after 1500 ms on the calling thread's
     * looper; calls made while the lock is held return false. For example, taps at 0 ms and 800 ms
     * post one click, and a tap at 1600 ms posts again.
     */
    private synchronized boolean consumeClicks() {
        if (!freezeClicks) {
            freezeClicks = true;
            new Handler().postDelayed(() -> freezeClicks = false, 1500);
            return true;
        }
        return false;
    }

    /**
     * Returns the live list, not a copy, so changes made through it bypass DiffUtil.
     */
    List<DeviceViewModel> getSelectedDeviceViewModels() {
        return selectedDeviceViewModels;
    }

    List<? extends BaseDeviceViewModel> getTotalDeviceViewModels() {
        return totalDeviceViewModels;
    }

    /**
     * A copy of the old list used in the DiffUtils operation
     */
    private List<DeviceViewModel> getCopyOfOldSelection() {
        // A null list stays null, which DeviceDiffUtils treats as an empty old list.
        return selectedDeviceViewModels != null ? new ArrayList<>(selectedDeviceViewModels) : null;
    }

    /**
     * device view holder class
     */
    class LatexDeviceViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.spinning_state_color)
        View spinningStateColor;
        @BindView(R.id.static_state_color)
        View staticStateColor;
        @BindView(R.id.image_printer)
        ImageView printerImageView;
        @BindView(R.id.state_icon)
        ImageView stateIcon;
        @BindView(R.id.press_name_text_view)
        TextView printerNameTextView;
        @BindView(R.id.state_text_view)
        TextView stateTextView;
        @BindView(R.id.timezone_warning)
        Group timezoneWarning;
        @BindView(R.id.print_quality_risk_msg)
        TextView printQualityRiskMsg;
        @BindView(R.id.print_quality_risk_warn)
        Group printQualityRiskWarn;
        /**
         * Set on each bind and read by the click listener.
         */
        DeviceViewModel model;
        /**
         * Owned by this holder between attach and detach. Null while detached.
         */
        Subscription subscription;
        /**
         * Current run of the spinning-bar animation, replaced on each tick.
         */
        Animation animation;

        LatexDeviceViewHolder(View view) {
            super(view);
            // Binds the annotated fields before the click listener can read printerImageView and
            // stateIcon.
            ButterKnife.bind(this, view);
            view.setOnClickListener(v -> {
                // Only the first click in a 1500 ms window is posted. The lock lives on the
                // adapter, so it applies across all rows.
                if (consumeClicks()) {
                    List<Pair<View, String>> transitions = new ArrayList<>();
                    // Pairs the image and the state icon with their transition names, and the
                    // pairs travel with the click event.
                    transitions.add(new Pair<>(printerImageView, context.getString(R.string.device_image_transition_key)));
                    transitions.add(new Pair<>(stateIcon, context.getString(R.string.device_status_transition_key)));
                    onDeviceClicked(transitions, model, true);
                }
            });
        }
    }
}
