/*
 * Shows case-creation devices as a RecyclerView list with one card per device: image, name,
 * serial, model, and a warranty or warning line chosen from the device's flags. The activity
 * supplies the list through setDevices. Each bound holder keeps its current device, so a card tap
 * can post a CaseCreationDeviceSelectionEvent carrying it. A flag shared by all holders blocks
 * further taps for one second after each accepted tap.
 */
package com.hp.printosmobile.presentation.modules.supportcases.casecreation;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.request.RequestOptions;
import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.modules.supportcases.casecreation.events.CaseCreationDeviceSelectionEvent;
import com.hp.printosmobile.utils.GlideImageLoader;
import com.hp.printosmobile.utils.ImageLoadingUtils;
import com.hp.printosmobilelib.core.utils.HPDateUtils;

import java.util.List;

public class CaseCreationDeviceListAdapter extends RecyclerView.Adapter<CaseCreationDeviceListAdapter.CaseCreationDeviceViewHolder> {

    private static final String TAG = CaseCreationDeviceListAdapter.class.getSimpleName();
    private static final String DATE_FORMAT = "dd/MM/yyyy";

    /**
     * Stored as given. It is null until setDevices is first called, and getItemCount treats null
     * as an empty list.
     */
    private List<CaseCreationDeviceDataModel> deviceDateModels;
    /**
     * Lives on the adapter, not the holder, so a tap on any card freezes taps on every card.
     */
    private boolean areClicksFrozen = false;

    CaseCreationDeviceListAdapter() {
    }

    void setDevices(List<CaseCreationDeviceDataModel> devices) {
        this.deviceDateModels = devices;
        // Rebinds every row, since the whole list may have changed.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CaseCreationDeviceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new CaseCreationDeviceViewHolder(inflater.inflate(R.layout.case_creation_device_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CaseCreationDeviceViewHolder holder, int position) {
        CaseCreationDeviceDataModel deviceDateModel = deviceDateModels.get(position);
        holder.deviceNameTextView.setText(deviceDateModel.name);
        String url = deviceDateModel.image;

        // The image is requested only when the application context is valid for Glide.
        // press_default serves as both the placeholder and the fallback on a failed load.
        if (ImageLoadingUtils.isValidContextForGlide(PrintOSApplication.getAppContext())) {
            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(R.drawable.press_default)
                    .error(R.drawable.press_default);

            GlideImageLoader glideImageLoader = GlideImageLoader.getInstance();
            glideImageLoader.load(url, requestOptions, holder.deviceImage, false);
        }

        holder.deviceSerialNumber.setText(PrintOSApplication.getAppContext().getString(R.string.create_case_device_serial, deviceDateModel.serialNumber));
        holder.deviceModelNumber.setText(PrintOSApplication.getAppContext().getString(R.string.create_case_device_model, deviceDateModel.model));

        // Branch order picks one message: expired warranty first, then unassigned site, then
        // cannot-open, and otherwise the under-warranty date. For example, a device that is
        // expired but still allowed to open a case shows the expiry in the plain warranty line,
        // while one that is expired and blocked shows it in the warning group instead.
        if (deviceDateModel.warrantyExpired) {
            if (deviceDateModel.canOpenACase) {
                holder.warnMsg.setVisibility(View.GONE);
                holder.warrantyTextView.setVisibility(View.VISIBLE);
                holder.warrantyTextView.setText(PrintOSApplication.getAppContext().getString(R.string.create_case_warranty_expired));
            } else {
                holder.warnMsg.setVisibility(View.VISIBLE);
                holder.warrantyTextView.setVisibility(View.GONE);
                holder.warnMsgTextView.setText(PrintOSApplication.getAppContext().getString(R.string.create_case_warranty_expired));
            }

        } else if (deviceDateModel.unassignedToSite) {
            holder.warnMsg.setVisibility(View.VISIBLE);
            holder.warrantyTextView.setVisibility(View.GONE);
            holder.warnMsgTextView.setText(PrintOSApplication.getAppContext().getString(R.string.create_case_no_site_assigned));
        } else if (!deviceDateModel.canOpenACase) {
            holder.warnMsg.setVisibility(View.VISIBLE);
            holder.warrantyTextView.setVisibility(View.GONE);
            holder.warnMsgTextView.setText(PrintOSApplication.getAppContext().getString(R.string.create_case_cant_open_case));
        } else {
            holder.warnMsg.setVisibility(View.GONE);
            // Without an expiry date the warranty line is hidden, though its text is still set
            // from the formatted date.
            holder.warrantyTextView.setVisibility(deviceDateModel.warrantyExpiryDate != null ? View.VISIBLE : View.GONE);
            holder.warrantyTextView.setText(PrintOSApplication.getAppContext().getString(R.string.create_case_under_warranty_until,
                    HPDateUtils.formatDate(deviceDateModel.warrantyExpiryDate, PrintOSApplication.getAppContext().getString(R.string.date_range_different_year))));

        }

        // Set last so a recycled holder taps through to the device it now shows, not a previous
        // one.
        holder.deviceDateModel = deviceDateModel;
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so no bind runs before data arrives.
        return deviceDateModels == null ? 0 : deviceDateModels.size();
    }

    public class CaseCreationDeviceViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.device_image)
        ImageView deviceImage;
        @BindView(R.id.device_name_text_view)
        TextView deviceNameTextView;
        @BindView(R.id.warning)
        Group warnMsg;
        @BindView(R.id.warn_msg_text_view)
        TextView warnMsgTextView;
        @BindView(R.id.device_serial_text_view)
        TextView deviceSerialNumber;
        @BindView(R.id.device_model_text_view)
        TextView deviceModelNumber;
        @BindView(R.id.warranty_text_view)
        TextView warrantyTextView;
        /**
         * Null until the first bind; onCaseSelected ignores taps while it is null.
         */
        CaseCreationDeviceDataModel deviceDateModel;

        CaseCreationDeviceViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @OnClick(R.id.device_card)
        public void onCaseSelected() {
            // Freezing before posting ensures a second tap within the next second posts no
            // duplicate event.
            if (deviceDateModel != null && !areClicksFrozen) {
                freezeClicks();
                new CaseCreationDeviceSelectionEvent(deviceDateModel).selfPost();
            }
        }

        private void freezeClicks() {
            areClicksFrozen = true;
            // A Handler built with no arguments uses the calling thread's looper, here the main
            // thread, and releases the freeze after 1000 ms.
            new Handler().postDelayed(() -> areClicksFrozen = false, 1000);
        }
    }
}
