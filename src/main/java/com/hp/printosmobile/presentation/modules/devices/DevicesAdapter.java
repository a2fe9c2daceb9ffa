/*
 * Feeds a segmented RecyclerView with device rows for one business unit, fixed at construction.
 * setDevices or setDevicesSegmentData copy the incoming list, and the latter also sorts it and
 * redraws. getItemViewType picks a row kind from the unit and, for Indigo, from the model's
 * message and real-time flag. onCreateViewHolder inflates the matching layout and onBindViewHolder
 * fills it. Name highlighting follows selectedIndex, and taps on real-time, single-press and
 * Scitex-style rows post a DeviceClickedEvent through the handler type given to
 * setDeviceClickedEventType.
 */
package com.hp.printosmobile.presentation.modules.devices;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.request.RequestOptions;
import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.R;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.data.remote.models.PreferencesData;
import com.hp.printosmobile.presentation.modules.devices.events.DeviceAvailableEvent;
import com.hp.printosmobile.presentation.modules.devices.events.DeviceClickedEvent;
import com.hp.printosmobile.presentation.modules.devices.events.SortChangedEvent;
import com.hp.printosmobile.presentation.modules.devices.events.UpdateCurrentStateEvent;
import com.hp.printosmobile.presentation.modules.main.BusinessUnitEnum;
import com.hp.printosmobile.presentation.modules.shared.BaseDeviceViewModel;
import com.hp.printosmobile.presentation.modules.shared.DeviceState;
import com.hp.printosmobile.presentation.modules.shared.DeviceViewModel;
import com.hp.printosmobile.presentation.modules.shared.DevicesUtils;
import com.hp.printosmobile.presentation.modules.shared.Unit;
import com.hp.printosmobile.utils.GlideImageLoader;
import com.hp.printosmobile.utils.HPLocaleUtils;
import com.hp.printosmobile.utils.HPUIUtils;
import com.hp.printosmobile.utils.OperatorInfoLoadingUtils;
import com.hp.printosmobilelib.ui.utils.SpannableStringUtils;
import com.hp.printosmobilelib.ui.widgets.HPSegmentedRecyclerView;
import com.hp.printosmobilelib.ui.widgets.TypefaceManager;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DevicesAdapter extends HPSegmentedRecyclerView.SegmentedRecyclerViewAdapter<DevicesAdapter.DeviceViewHolder> {

    private static final String STRING_FORMAT = "%s";

    /**
     * View-type ids returned by getItemViewType and switched on in onCreateViewHolder; the values
     * only need to be distinct from each other.
     */
    private static final int TYPE_INDIGO_RT_DEVICE = 1;
    private static final int TYPE_PWP_DEFAULT = 2;
    private static final int TYPE_SCITEX_DEFAULT = 3;
    private static final int TYPE_SCODIX_DEFAULT = 5;
    private static final int TYPE_INDIGO_NON_RT_DEVICE = 0;
    private static final int TYPE_INDIGO_LOCKED_DEVICE = 9;
    private static final int TYPE_SINGLE_PRESS = 10;
    private static final int TYPE_NON_RT_SUPPORTED_SINGLE = 11;

    /**
     * Maps a sort-name string resource id to its comparator. The two ordered lists hold the
     * default sort for each unit family, and setDevicesSegmentData uses only their first entry:
     * Indigo sorts by position, every other unit by name.
     */
    private static final Map<Integer, Comparator> comparatorList = new HashMap<>();
    private static final List<Integer> orderedComparatorNamesIndigo = new ArrayList<>();
    private static final List<Integer> orderedComparatorNamesPWP = new ArrayList<>();

    static {
        comparatorList.put(R.string.fragment_devices_position_comparator, BaseDeviceViewModel.SORT_POSITION_COMPARATOR);
        comparatorList.put(R.string.fragment_devices_status_comparator, DeviceViewModel.STATUS_COMPARATOR);
        comparatorList.put(R.string.fragment_devices_name_comparator, BaseDeviceViewModel.NAME_COMPARATOR);

        orderedComparatorNamesIndigo.add(R.string.fragment_devices_position_comparator);
        orderedComparatorNamesPWP.add(R.string.fragment_devices_name_comparator);
    }

    /**
     * Shared Glide options: a failed image load shows the default press drawable instead of
     * leaving the image empty.
     */
    private final RequestOptions glideLoadingOptions;
    private SortChangedEvent.SortChangedEventHandlerType sortChangedEventType;
    private DeviceAvailableEvent.DeviceAvailableEventHandlerType deviceAvailableEventType;
    private UpdateCurrentStateEvent.UpdateCurrentStateEventHandlerType updateCurrentStateEventType;
    private DeviceClickedEvent.DeviceClickedEventHandlerType onDeviceClickedEventType;

    /**
     * selectedDeviceViewModels is the list the rows are drawn from and indexed by position.
     * totalDeviceViewModels keeps the copy made in setDevices and is not replaced by
     * setDevicesSegmentData, so on non-today screens it stays in the caller's order while the
     * shown list is sorted.
     */
    private List<BaseDeviceViewModel> selectedDeviceViewModels;
    private List<? extends BaseDeviceViewModel> totalDeviceViewModels;
    private List<BaseDeviceViewModel> disconnectedDevicesList;

    private final BusinessUnitEnum businessUnitEnum;
    private final boolean isTodayDevices;
    private final PreferencesData.UnitSystem unitSystem;

    /**
     * Position of the highlighted row; -1 matches no position, since positions start at 0.
     */
    private int selectedIndex = -1;

    public DevicesAdapter(Context context, BusinessUnitEnum businessUnitEnum, Boolean isToday) {
        super(context);
        this.businessUnitEnum = businessUnitEnum;
        isTodayDevices = isToday;
        // The unit system is read once here into a final field, so a later preference change shows
        // only in a newly built adapter.
        unitSystem = PrintOSPreferences.getInstance(context).getUnitSystem();
        this.glideLoadingOptions = new RequestOptions()
                .error(R.drawable.press_default);
    }

    /**
     * Until this is set, taps still disable the row briefly but post no event.
     */
    public void setDeviceClickedEventType(DeviceClickedEvent.DeviceClickedEventHandlerType onDeviceClickedEventType) {
        this.onDeviceClickedEventType = onDeviceClickedEventType;
    }

    public void setSortChangedEventType(SortChangedEvent.SortChangedEventHandlerType sortChangedEventType) {
        this.sortChangedEventType = sortChangedEventType;
    }

    public void setDeviceAvailableEventType(DeviceAvailableEvent.DeviceAvailableEventHandlerType deviceAvailableEventType) {
        this.deviceAvailableEventType = deviceAvailableEventType;
    }

    public void setUpdateCurrentStateEventType(UpdateCurrentStateEvent.UpdateCurrentStateEventHandlerType updateCurrentStateEventType) {
        this.updateCurrentStateEventType = updateCurrentStateEventType;
    }

    /**
     * Copies the list so later changes by the caller do not alter the rows; null gives zero rows.
     * On the today screen the copy is shown unsorted and no redraw is requested here. Elsewhere,
     * setDevicesSegmentData makes a second, sorted copy and calls notifyDataSetChanged.
     */
    public void setDevices(List<? extends BaseDeviceViewModel> deviceViewModels) {
        this.selectedDeviceViewModels = (deviceViewModels == null) ? null : new ArrayList<>(deviceViewModels);
        this.totalDeviceViewModels = this.selectedDeviceViewModels;
        if (!isTodayDevices) {
            setDevicesSegmentData(selectedDeviceViewModels, false);
        }
    }

    /**
     * Copies, sorts with the unit's default comparator and redraws. A null list skips sorting and
     * shows no rows.
     */
    public void setDevicesSegmentData(List<? extends BaseDeviceViewModel> deviceViewModels, boolean hasPwpDevices) {
        this.selectedDeviceViewModels = (deviceViewModels == null) ? null : new ArrayList<>(deviceViewModels);
        List<Integer> selectedlist = (businessUnitEnum == BusinessUnitEnum.INDIGO_PRESS) ? orderedComparatorNamesIndigo : orderedComparatorNamesPWP;
        if (selectedDeviceViewModels != null) {
            // Both ordered lists hold exactly one id, added in the static block, so get(0) always
            // finds an entry and comparatorList maps it to a comparator.
            selectedDeviceViewModels.sort(comparatorList.get(selectedlist.get(0)));
        }

        // Full redraw, since sorting may have moved every row.
        notifyDataSetChanged();
    }

    /**
     * Each item is cast to DeviceViewModel, so the shown list must hold only that subclass or
     * binding throws ClassCastException. A unit not handled in the switch keeps -1, which
     * onCreateViewHolder sends to the default PWP row.
     */
    @Override
    public int getItemViewType(int position) {
        int viewType = -1;

        DeviceViewModel deviceViewModel = (DeviceViewModel) selectedDeviceViewModels.get(position);

        // Scodix presses use view type 3 and Scitex presses view type 5.
        switch (businessUnitEnum) {
            case INDIGO_PRESS:
                viewType = indigoPressBusinessUnit(deviceViewModel);
                break;
            case SCODIX:
                viewType = TYPE_SCITEX_DEFAULT;
                break;
            case SCITEX_PRESS:
                viewType = TYPE_SCODIX_DEFAULT;
                break;
            case IHPS_PRESS:
                viewType = TYPE_PWP_DEFAULT;
                break;
        }

        return viewType;
    }

    /**
     * A message takes precedence over real-time support. A model with a message and isRTSupported
     * true gives 9 (locked). No message and true gives 1, and no message with false gives 0.
     */
    private int indigoPressBusinessUnit(DeviceViewModel deviceViewModel) {
        int viewType = -1;
        if(deviceViewModel.getMessage() != null) {
            viewType = TYPE_INDIGO_LOCKED_DEVICE;
        }
        else if (deviceViewModel.isRTSupported()) {
            viewType = TYPE_INDIGO_RT_DEVICE;
        } else {
            viewType = TYPE_INDIGO_NON_RT_DEVICE;
        }
        return viewType;
    }

    /**
     * Redraws every row; the shown list itself is left unchanged.
     */
    void onSearchChanged() {
        notifyDataSetChanged();
    }

    /**
     * Each view type maps to one layout and one holder class; the holder constructor binds the
     * fields and, for real-time, single-press and Scitex-style holders, installs the click
     * listener.
     */
    @Override
    public DeviceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater vi = LayoutInflater.from(context);
        switch (viewType) {
            case TYPE_INDIGO_RT_DEVICE:
                return new IndigoDeviceRTViewHolder(vi.inflate(R.layout.devices_indigo_rt_device_layout, parent, false));
            case TYPE_PWP_DEFAULT:
                return new PWPDeviceViewHolder(vi.inflate(R.layout.devices_pwp_device_layout, parent, false));
            // The header-card layout goes with the Scitex holder and the device layout with the
            // Scodix holder, so both layouts must carry every id the Scitex holder binds.
            case TYPE_SCODIX_DEFAULT:
                return new ScitexDeviceRTViewHolder(vi.inflate(R.layout.scitex_details_header_card, parent, false));
            case TYPE_SCITEX_DEFAULT:
                return new ScodixDeviceRTViewHolder(vi.inflate(R.layout.devices_scitex_device_layout, parent, false));
            case TYPE_INDIGO_NON_RT_DEVICE:
                return new IndigoDeviceViewHolder(vi.inflate(R.layout.devices_indigo_non_rt_device_layout, parent, false));
            case TYPE_INDIGO_LOCKED_DEVICE:
                return new IndigoLockedDeviceViewHolder(vi.inflate(R.layout.devices_indigo_locked_layout, parent, false));
            case TYPE_SINGLE_PRESS:
                return new IndigoDeviceSingleViewHolder(LayoutInflater.from(context).inflate(R.layout.today_single_device_item, parent, false));
            case TYPE_NON_RT_SUPPORTED_SINGLE:
                return new IndigoDeviceViewHolder(LayoutInflater.from(context).inflate(R.layout.devices_indigo_non_rt_device_layout, parent, false));
            // Unknown types, including -1 from an unhandled unit, fall back to the PWP row.
            default:
                return new PWPDeviceViewHolder(vi.inflate(R.layout.devices_pwp_device_layout, parent, false));
        }
    }

    /**
     * The model is stored on the holder before filling it, because the click listeners read
     * holder.model at tap time, not at bind time.
     */
    @Override
    public void onBindViewHolder(DeviceViewHolder holder, int position) {
        DeviceViewModel deviceViewModel = (DeviceViewModel) selectedDeviceViewModels.get(position);
        holder.model = deviceViewModel;

        if (businessUnitEnum == BusinessUnitEnum.INDIGO_PRESS) {
            // Shared Indigo fields are filled first for every Indigo type, and the switch then
            // fills the type-specific fields. It switches on the holder's view type, fixed when
            // onCreateViewHolder created it, so each cast matches the holder class made for that
            // type.
            setIndigoViewHolder(holder, deviceViewModel, position);
            switch (holder.getItemViewType()) {

                case TYPE_INDIGO_LOCKED_DEVICE:
                    viewHolderTypeIndigoLockedDevice(holder, deviceViewModel);
                    break;
                case TYPE_INDIGO_RT_DEVICE:
                    viewHolderTypeIndigoRtDevice(holder, deviceViewModel);
                    break;
                default:
                    viewHolderTypeIndigoNonRtDevice(holder, deviceViewModel);
                    break;
            }
        } else if (businessUnitEnum == BusinessUnitEnum.SCITEX_PRESS) {
            viewHolderTypeScitex(holder, deviceViewModel, position);
        } else if (businessUnitEnum == BusinessUnitEnum.SCODIX){
            viewHolderTypeScodix(holder, deviceViewModel, position);
        } else if (businessUnitEnum == BusinessUnitEnum.IHPS_PRESS) {
            viewHolderTypePwpDefault(holder, deviceViewModel, position);
        }
    }

    /**
     * Builds the label as "name (type)" when an impression type exists, so name A with type B
     * gives "A (B)"; otherwise it uses the plain name. setNameTextViewBg reads the text back from
     * the view, so setText must run before it.
     */
    private void setIndigoViewHolder(DeviceViewHolder holder, DeviceViewModel deviceViewModel, int position) {
        IndigoDeviceBaseViewHolder indigoHolder = ((IndigoDeviceBaseViewHolder) holder);
        GlideImageLoader.getInstance().load(deviceViewModel.getDeviceImageUrl(), glideLoadingOptions, indigoHolder.deviceImageView, true);
        String secondName = deviceViewModel.getImpressionType();
        String name = deviceViewModel.getName();
        if (secondName != null) {
            name  = String.format("%s (%s)", deviceViewModel.getName(), secondName);
        }
        indigoHolder.deviceNameTextView.setText(name);
        setNameTextViewBg(indigoHolder.deviceNameTextView, deviceViewModel.isIncluded(), position);
        // The leaf icon is visible only when DevicesUtils.checkIsIndigo7EcoModel accepts the
        // model; otherwise it is GONE and takes no space.
        indigoHolder.leafIcon.setVisibility(DevicesUtils.checkIsIndigo7EcoModel(deviceViewModel.getModel()) ? View.VISIBLE: View.GONE);
    }

    /**
     * Falls back to an empty string when the message or its text is null; setText always runs, so
     * a recycled row never keeps the previous device's message.
     */
    private void viewHolderTypeIndigoLockedDevice(DeviceViewHolder holder, DeviceViewModel deviceViewModel) {
        IndigoLockedDeviceViewHolder indigoHolder = ((IndigoLockedDeviceViewHolder) holder);
        String msg = "";
        if (deviceViewModel.getMessage() != null && deviceViewModel.getMessage().getMsg() != null) {
            msg = deviceViewModel.getMessage().getMsg();
        }
        indigoHolder.messageTextView.setText(msg);
    }

    private void viewHolderTypeIndigoRtDevice(DeviceViewHolder holder, DeviceViewModel deviceViewModel) {
        IndigoDeviceRTViewHolder indigoHolder = ((IndigoDeviceRTViewHolder) holder);

        DevicesUtils.updateTimeInState(context, deviceViewModel, indigoHolder.deviceStateTextView, indigoHolder.deviceStateLayout);

        // A negative job count is shown as 0. Exactly one job uses a separate string without a
        // number, and any other count, 0 included, is formatted into the plural string.
        String value = String.valueOf(Math.max(deviceViewModel.getPrintedJobs(), 0));
        String fullText;
        if(deviceViewModel.getPrintedJobs() == 1) {
            fullText = context.getString(R.string.device_detail_completed_jobs_value_one_job);
        } else {
            fullText = context.getString(R.string.device_detail_completed_jobs_value_jobs, value);
        }
        // The first value.length() characters get the regular face and the rest the light face, so
        // the number is set apart only when the formatted string begins with it. For example,
        // value "12" gives regular on 0 to 2 and light from 2 to the end.
        SpannableStringUtils spannable = new SpannableStringUtils(fullText);
        spannable.setSpannable(TypefaceManager.getTypeface(context, TypefaceManager.HPTypeface.HP_REGULAR), (int) context.getResources().getDimension(R.dimen.devices_list_indigo_text_size), ResourcesCompat.getColor(context.getResources(), R.color.c222op, null), 0, value.length());
        spannable.setSpannable(TypefaceManager.getTypeface(PrintOSApplication.getAppContext(), TypefaceManager.HPTypeface.HP_LIGHT), (int) context.getResources().getDimension(R.dimen.devices_list_indigo_text_size), ResourcesCompat.getColor(context.getResources(), R.color.c222op, null), value.length(), fullText.length());
        indigoHolder.jobsInQueueTextView.setText(spannable.getSpannableString());

        // The volume is rounded before localising; for example, 1234.5 becomes 1235 through
        // Math.round and is then formatted by HPLocaleUtils.
        value = HPLocaleUtils.getLocalizedValue((int) Math.round(deviceViewModel.getPrintVolumeValue()));

        fullText = context.getString(R.string.imp_value, value);
        spannable = new SpannableStringUtils(fullText);
        spannable.setSpannable(TypefaceManager.getTypeface(context, TypefaceManager.HPTypeface.HP_REGULAR), (int) context.getResources().getDimension(R.dimen.devices_list_indigo_text_size), ResourcesCompat.getColor(context.getResources(), R.color.c222op, null), 0, value.length());
        spannable.setSpannable(TypefaceManager.getTypeface(PrintOSApplication.getAppContext(), TypefaceManager.HPTypeface.HP_LIGHT), (int) context.getResources().getDimension(R.dimen.devices_list_indigo_text_size), ResourcesCompat.getColor(context.getResources(), R.color.c222op, null), value.length(), fullText.length());
        indigoHolder.printingVolumeNominatorTextView.setText(spannable.getSpannableString());

        // Operator photo and initials load only when OperatorInfoLoadingUtils reports the info as
        // available; otherwise both are hidden, so a recycled row does not show another device's
        // operator.
        if (OperatorInfoLoadingUtils.checkOperatorInfoAvailable(deviceViewModel)) {
            OperatorInfoLoadingUtils.loadOperatorInfo(indigoHolder.pressOperatorImage, indigoHolder.operatorInitials, null, deviceViewModel);
        } else {
            OperatorInfoLoadingUtils.hideOperatorInfo(indigoHolder.pressOperatorImage, indigoHolder.operatorInitials);
        }
    }

    private void viewHolderTypeIndigoNonRtDevice(DeviceViewHolder holder, DeviceViewModel deviceViewModel) {

    }

    /**
     * Scodix rows are filled exactly like Scitex rows; the cast inside works because the Scodix
     * holder extends the Scitex holder.
     */
    private void viewHolderTypeScodix(DeviceViewHolder holder, DeviceViewModel deviceViewModel, int position){
        viewHolderTypeScitex(holder, deviceViewModel, position);
    }

    /**
     * Fills image, name, state, volume, sheets and operator for a Scitex-style row. Every branch
     * sets the visibility of the views it touches, so values from a recycled row do not linger.
     */
    private void viewHolderTypeScitex(DeviceViewHolder holder, DeviceViewModel deviceViewModel, int position) {
        ScitexDeviceRTViewHolder scitexHolder = ((ScitexDeviceRTViewHolder) holder);

        GlideImageLoader.getInstance().load(deviceViewModel.getDeviceImageUrl(), glideLoadingOptions, scitexHolder.deviceImageView, true);
        scitexHolder.deviceNameTextView.setText(deviceViewModel.getName());
        // An empty state name hides the state layout with INVISIBLE, which keeps its space so the
        // row does not shift.
        if (TextUtils.isEmpty(deviceViewModel.getDeviceStateDisplayName())) {
            scitexHolder.textPrintingStateLayout.setVisibility(View.INVISIBLE);
        } else {
            scitexHolder.textPrintingStateLayout.setVisibility(View.VISIBLE);
            // mutate() gives this row its own drawable state, so the colour filter does not tint
            // the same background used by other rows.
            Drawable taskDrawable = ResourcesCompat.getDrawable(context.getResources(), R.drawable.rounded_bg_with_frame, null).mutate();
            // A disconnected press overrides the reported state in both the label and the colour.
            if (deviceViewModel.isPressDisconnected()) {
                scitexHolder.deviceStateTextView.setText(context.getString(R.string.press_disconnected));
                taskDrawable.setColorFilter(new PorterDuffColorFilter(ResourcesCompat.getColor(context.getResources(), R.color.c58e, null), PorterDuff.Mode.SRC_IN));
            } else {
                scitexHolder.deviceStateTextView.setText(getDeviceStateString(context, deviceViewModel));
                taskDrawable.setColorFilter(new PorterDuffColorFilter(ResourcesCompat.getColor(context.getResources(), deviceViewModel.getDeviceStateColor(), null), PorterDuff.Mode.SRC_IN));
            }
            scitexHolder.textPrintingStateLayout.setBackground(taskDrawable);
        }
        // The unit follows the model's own business unit: SCITEX_PRESS models use Unit.SQM, and
        // any other uses Unit.SHEETS.
        Unit unit = (deviceViewModel.getBusinessUnitEnum() == BusinessUnitEnum.SCITEX_PRESS ? Unit.SQM: Unit.SHEETS);
        String printVolume = unit.getUnitTextWithValue(context, unitSystem, Unit.UnitStyle.VALUE, HPLocaleUtils.getLocalizedValue((int) Math.round(deviceViewModel.getPrintVolumeValue())));
        scitexHolder.printVolumeTextView.setText(printVolume);
        // The sheet count and its icon show only for a non-null count above zero; otherwise both
        // are hidden together.
        if(deviceViewModel.getSheets() != null && deviceViewModel.getSheets() > 0){
            String result = context.getResources().getString(R.string.scitex_device_details_header_sheets, HPLocaleUtils.getLocalizedValue(deviceViewModel.getSheets()));
            scitexHolder.sheetsPrintedTextView.setText(result);
            scitexHolder.sheetsPrintedTextView.setVisibility(View.VISIBLE);
            scitexHolder.imageSheets.setVisibility(View.VISIBLE);
        } else {
            scitexHolder.sheetsPrintedTextView.setVisibility(View.GONE);
            scitexHolder.imageSheets.setVisibility(View.GONE);
        }

        // Unlike the Indigo row, this row also sets the operator image's visibility explicitly
        // before loading or hiding the info.
        if(OperatorInfoLoadingUtils.checkOperatorInfoAvailable(deviceViewModel)){
            HPUIUtils.setVisibility(true, scitexHolder.imagePrinterOperator);
            OperatorInfoLoadingUtils.loadOperatorInfo(scitexHolder.imagePrinterOperator, scitexHolder.operatorInitials, null, deviceViewModel);
        } else {
            HPUIUtils.setVisibility(false, scitexHolder.imagePrinterOperator);
            OperatorInfoLoadingUtils.hideOperatorInfo(scitexHolder.imagePrinterOperator, scitexHolder.operatorInitials);
        }
    }
    /**
     * UNW uses the model's own display name; every other state is looked up through its string
     * resource.
     */
    private String getDeviceStateString(Context context,DeviceViewModel deviceViewModel){
        if (deviceViewModel.getDeviceState() == DeviceState.UNW) {
            return deviceViewModel.getDeviceStateDisplayName();
        }
         return context.getString(deviceViewModel.getDeviceState().getDisplayNameResourceId());
    }
    /**
     * PWP rows show only image and name, with the same included/selected highlight as Indigo
     * names.
     */
    private void viewHolderTypePwpDefault(DeviceViewHolder holder, DeviceViewModel deviceViewModel, int position) {
        PWPDeviceViewHolder pwpHolder = ((PWPDeviceViewHolder) holder);

        GlideImageLoader.getInstance().load(deviceViewModel.getDeviceImageUrl(), glideLoadingOptions, pwpHolder.printerImageView, true);
        pwpHolder.printerNameTextView.setText(deviceViewModel.getName());
        setNameTextViewBg(pwpHolder.printerNameTextView, deviceViewModel.isIncluded(), position);
    }

    /**
     * Re-styles the text already in the view, so callers set the text first. An included device
     * gets background c62 at selectedIndex and c62d elsewhere, with w_color text, while an
     * excluded one gets a transparent background and hp_default text. For example, included at
     * position 2 with selectedIndex 2 gives c62.
     */
    private void setNameTextViewBg(TextView textView, boolean isIncluded, int position) {
        // A null view is skipped rather than failing.
        if (textView == null) return;

        String text = textView.getText().toString();
        Spannable spannable = new SpannableString(text);

        int bgColor = android.R.color.transparent;

        if (isIncluded) {
            if (position == selectedIndex) {
                bgColor = R.color.c62;
            } else {
                bgColor = R.color.c62d;
            }
        }
        BackgroundColorSpan bgSpan = new BackgroundColorSpan(ResourcesCompat.getColor(context.getResources(), bgColor, null));
        // INCLUSIVE_INCLUSIVE spans also extend over text inserted at either end of the range.
        spannable.setSpan(bgSpan, 0, text.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        int fgColor = R.color.hp_default;
        if (isIncluded) {
            fgColor = R.color.w_color;
        }
        ForegroundColorSpan fgSpan = new ForegroundColorSpan(ResourcesCompat.getColor(context.getResources(), fgColor, null));
        spannable.setSpan(fgSpan, 0, text.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        textView.setText(spannable);
    }

    @Override
    public void onSegmentTabClicked(String segmentTabId) {
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, which is how setDevices(null) empties the view.
        return (selectedDeviceViewModels == null) ? 0 : selectedDeviceViewModels.size();
    }

    /**
     * Returns the shown list itself, not a copy, so a caller that changes it must also trigger a
     * redraw.
     */
    List<BaseDeviceViewModel> getSelectedDeviceViewModels() {
        return selectedDeviceViewModels;
    }

    List<? extends BaseDeviceViewModel> getTotalDeviceViewModels() {
        return totalDeviceViewModels;
    }

    private void sortChanged() {
        if (sortChangedEventType != null) {
            SortChangedEvent.getSpecificEvent(sortChangedEventType).selfPost();
        }
    }

    /**
     * Moves the highlight by redrawing every row, because the previously highlighted position is
     * not kept.
     */
    public void setSelectedIndex(int index) {
        selectedIndex = index;
        notifyDataSetChanged();
    }

    private void updateCurrentState(String currentState) {
        if (updateCurrentStateEventType != null) {
            UpdateCurrentStateEvent.getSpecificEvent(updateCurrentStateEventType, currentState).selfPost();
        }
    }

    private void deviceAvailable(boolean isAvailable) {
        if (deviceAvailableEventType != null) {
            DeviceAvailableEvent.getSpecificEvent(deviceAvailableEventType, isAvailable).selfPost();
        }
    }

    /**
     * Disables the tapped view for 1500 ms, so further taps in that window are ignored, then
     * re-enables it through a delayed post on the view. The event posts only when both the model
     * and the handler type are set, and fullDetails is passed through unchanged.
     */
    private void deviceClicked(final View view, DeviceViewModel deviceViewModel, boolean fullDetails) {
        view.setEnabled(false);
        view.postDelayed(() -> view.setEnabled(true), 1500);
        if ((deviceViewModel != null) & (onDeviceClickedEventType != null)) {
            DeviceClickedEvent.getSpecificEvent(onDeviceClickedEventType, deviceViewModel, fullDetails).selfPost();
        }
    }

    static class DeviceViewHolder extends RecyclerView.ViewHolder {
        DeviceViewModel model;

        DeviceViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class PWPDeviceViewHolder extends DeviceViewHolder {

        @BindView(R.id.text_printer_name)
        TextView printerNameTextView;
        @BindView(R.id.image_printer)
        ImageView printerImageView;

        PWPDeviceViewHolder(View view) {
            super(view);
        }
    }

    static class IndigoDeviceBaseViewHolder extends DeviceViewHolder {
        @BindView(R.id.image_printer)
        ImageView deviceImageView;
        @BindView(R.id.text_printer_name)
        TextView deviceNameTextView;
        @BindView(R.id.leaf_icon)
        ImageView leafIcon;

        IndigoDeviceBaseViewHolder(View view) {
            super(view);
        }
    }

    static class IndigoLockedDeviceViewHolder extends IndigoDeviceBaseViewHolder {
        @BindView(R.id.message_text_view)
        TextView messageTextView;

        IndigoLockedDeviceViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Used for non-real-time Indigo rows; it adds nothing to the base holder and is the parent of
     * the real-time holder.
     */
    static class IndigoDeviceViewHolder extends IndigoDeviceBaseViewHolder {

        IndigoDeviceViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Inner, not static, so its listener can call the adapter's deviceClicked. The three fields
     * below reuse names from IndigoDeviceRTViewHolder and hide them within this class.
     */
    class IndigoDeviceSingleViewHolder extends IndigoDeviceRTViewHolder {
        @BindView(R.id.time_container)
        View timeView;
        @BindView(R.id.text_time_to_done)
        TextView textTimeToDone;

        @BindView(R.id.print_queue_jobs_in_queue_text_view)
        TextView jobsInQueueTextView;
        @BindView(R.id.image_printer_operator)
        ImageView pressOperatorImage;
        @BindView(R.id.operator_initials)
        TextView operatorInitials;

        IndigoDeviceSingleViewHolder(View view) {
            super(view);
            // This listener replaces the one set by the IndigoDeviceRTViewHolder constructor,
            // since a view keeps only one click listener. It passes model without a null check,
            // and deviceClicked then skips the event when model is null.
            view.setOnClickListener(v -> deviceClicked(view, model, true));
        }
    }

    /**
     * Inner so its click listener can reach deviceClicked; taps before the first bind do nothing,
     * because model is still null.
     */
    class IndigoDeviceRTViewHolder extends IndigoDeviceViewHolder {

        @BindView(R.id.text_printing_state)
        TextView deviceStateTextView;
        @BindView(R.id.text_printing_state_layout)
        RelativeLayout deviceStateLayout;
        @BindView(R.id.impression_nominator_text_view)
        TextView printingVolumeNominatorTextView;
        @BindView(R.id.print_queue_jobs_in_queue_text_view)
        TextView jobsInQueueTextView;
        @BindView(R.id.image_printer_operator)
        ImageView pressOperatorImage;
        @BindView(R.id.operator_initials)
        TextView operatorInitials;

        IndigoDeviceRTViewHolder(View view) {
            super(view);
            view.setOnClickListener(v -> {
                if (model != null) {
                    deviceClicked(view, model, true);
                }
            });
        }
    }

    /**
     * Same fields and behaviour as the Scitex holder; onCreateViewHolder creates it for type 3.
     */
    public class ScodixDeviceRTViewHolder extends ScitexDeviceRTViewHolder {

        ScodixDeviceRTViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Shared by Scitex and Scodix rows, both of which are filled through viewHolderTypeScitex. Its
     * click listener passes model unchecked and leaves the null case to deviceClicked.
     */
    class ScitexDeviceRTViewHolder extends DeviceViewHolder {

        @BindView(R.id.iv_device)
        ImageView deviceImageView;
        @BindView(R.id.tv_device_name)
        TextView deviceNameTextView;
        @BindView(R.id.rl_printing_state)
        RelativeLayout textPrintingStateLayout;
        @BindView(R.id.tv_printing_state)
        TextView deviceStateTextView;
        @BindView(R.id.tv_volume)
        TextView printVolumeTextView;
        @BindView(R.id.tv_sheets_number)
        TextView sheetsPrintedTextView;
        @BindView(R.id.iv_sheets_number)
        ImageView imageSheets;
        @BindView(R.id.iv_volume)
        ImageView imageVolume;
        @BindView(R.id.iv_printer_operator)
        ImageView imagePrinterOperator;
        @BindView(R.id.operator_initials)
        TextView operatorInitials;

        ScitexDeviceRTViewHolder(View view) {
            super(view);
            view.setOnClickListener(v -> deviceClicked(view, model, true));
        }
    }
}
