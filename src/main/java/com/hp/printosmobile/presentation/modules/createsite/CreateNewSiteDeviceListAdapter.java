/*
 * Lists devices with a selection mark for building or editing a site. setDevices wraps each device
 * with a selection flag, preselects those whose site id equals siteID, counts them, and sorts the
 * list into three groups: that site's devices, unassigned ones, then the rest, each group by name.
 * onBindViewHolder fills a row and decides from the row's position and the previous row's site
 * whether to show a section header. A tap flips the flag on the shared SelectableModel and tells
 * the callback. getSelectedDevices and getDeselectedDevices read the flags back as raw device
 * data. siteID is shared by binding, sorting and the getters, so it has to be set before the list
 * is sorted.
 */
package com.hp.printosmobile.presentation.modules.createsite;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.request.RequestOptions;
import com.hp.printosmobile.R;
import com.hp.printosmobile.data.remote.models.SiteCreationDevicesListData;
import com.hp.printosmobile.utils.GlideImageLoader;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CreateNewSiteDeviceListAdapter extends RecyclerView.Adapter<CreateNewSiteDeviceListAdapter.DeviceViewHolder> {


    /**
     * Stays null until setDevices runs; getItemCount then reports 0.
     */
    private List<SelectableModel> selectableModels;
    private final RequestOptions glideLoadingOptions;
    /**
     * Count of devices whose site id matches siteID ignoring case; the row headers use it for
     * their counters.
     */
    private int alreadyInSiteCounter;
    /**
     * Id of the site being edited, "" from the constructor; binding, sorting and
     * getDeselectedDevices all compare device site ids against it.
     */
    private String siteID;
    private Context context;
    private CreateNewSiteDeviceListAdapterCallback callback;


    /**
     * Replaces the whole list and recounts it. It sends no change notification.
     */
    public void setDevices(List<CreateSiteDeviceViewModel> devices, String siteID) {
        this.siteID = siteID;
        alreadyInSiteCounter = 0;
        selectableModels = new ArrayList<>();
        if (devices != null) {
            for (CreateSiteDeviceViewModel model : devices) {
                // A device with no site, or a site without an id, is treated as having site id "",
                // so when siteID is "" every unassigned device starts selected.
                String currentSiteId = null;
                if (model.getSiteModel() != null) {
                    currentSiteId = model.getSiteModel().getSiteID();
                }

                if (currentSiteId == null) {
                    currentSiteId = "";
                }

                SelectableModel selectableModel = new SelectableModel();
                // This exact match picks the initial selection, while the counter below ignores
                // case, so ids "AB" and "ab" are counted but not preselected.
                selectableModel.isSelected = this.siteID.equals(currentSiteId);
                selectableModel.model = model;
                selectableModels.add(selectableModel);

                String modelSiteID = "";
                if (model.getSiteModel() != null && model.getSiteModel().getSiteID() != null) {
                    modelSiteID = model.getSiteModel().getSiteID();
                }


                if (this.siteID != null && this.siteID.equalsIgnoreCase(modelSiteID)) {
                    alreadyInSiteCounter++;
                }
            }

        }

        // Sorting has to come after siteID is stored, because compareTo reads it to group the
        // devices.
        Collections.sort(selectableModels, comparator);
    }

    /**
     * Shared comparator that only forwards to SelectableModel.compareTo.
     */
    static Comparator<SelectableModel> comparator = new Comparator<SelectableModel>() {
        @Override
        public int compare(SelectableModel o1, SelectableModel o2) {
            return o1.compareTo(o2);
        }
    };

    @NonNull
    @Override
    public DeviceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_create_new_site_device_list_item, parent, false);
        return new DeviceViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(@NonNull DeviceViewHolder holder, int position) {
        SelectableModel selectableModel = selectableModels.get(position);
        CreateSiteDeviceViewModel model = selectableModel.model;
        // The holder keeps the same SelectableModel instance that is in the list, so a tap changes
        // the list entry directly.
        holder.model = selectableModel;
        holder.nameTextView.setText(model.getDeviceName());
        holder.modelTextView.setText(model.getDeviceModel());
        // A checked box marks a selected device; a white circle marks an unselected one.
        holder.isSelectedIcon.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), selectableModel.isSelected ? R.drawable.checkbox_on_idle : R.drawable.white_circle, null));
        // Falls back to the press_default image set in the constructor when loading fails.
        GlideImageLoader.getInstance().load(model.getDeviceImageUrl(), glideLoadingOptions, holder.deviceImage, true);

        String currentSiteId = "";
        if (model != null && model.getSiteModel() != null && model.getSiteModel().getSiteID() != null) {
            currentSiteId = model.getSiteModel().getSiteID();
        }

        // Holders are reused, so all three optional sections are hidden first; otherwise a header
        // from an earlier row would show on this one.
        holder.orgDevsHeader.setVisibility(View.GONE);
        holder.otherDevsContainer.setVisibility(View.GONE);
        holder.assignedToSiteContainer.setVisibility(View.GONE);

        // The site name is shown only for a device that belongs to a different site with a
        // non-empty name; with siteID "", unassigned devices match and get no label.
        if (!siteID.equals(currentSiteId) && model.getSiteModel() != null && !TextUtils.isEmpty(model.getSiteModel().getSiteName())) {
            String siteName = model.getSiteModel().getSiteName();
            holder.siteNameTextView.setText(siteName);
            holder.assignedToSiteContainer.setVisibility(View.VISIBLE);
        }

        // The first row carries the header of whichever group it opens: the current site's
        // devices, or the other devices if that group is empty.
        if (position == 0) {
            Context context = holder.itemView.getContext();
            if (siteID.equals(currentSiteId)) {
                holder.orgDevsHeader.setVisibility(View.VISIBLE);
                // An empty siteID means the first group is the unassigned devices, so the title
                // has no counter.
                if (TextUtils.isEmpty(siteID)) {
                    holder.orgDevheaderTitle.setText(context.getString(R.string.create_site_unassigned_dev));
                } else {
                    holder.orgDevheaderTitle.setText(context.getString(R.string.create_site_org_dev_with_counter, alreadyInSiteCounter));
                }
            } else {
                holder.otherDevsContainer.setVisibility(View.VISIBLE);
                // Other devices = all rows minus the current site's, e.g. 10 rows with 3 in the
                // site gives 7; Math.abs keeps the figure non-negative.
                int nbOfOtherDevices = Math.abs(getItemCount() - alreadyInSiteCounter);
                holder.otherDevicesLabel.setText(context.getString(R.string.create_site_other_dev_with_counter, nbOfOtherDevices));
            }
        } else if (position > 0) {
            // The previous row's site id, with null as "", decides whether this row starts the
            // second group.
            SelectableModel pMod = selectableModels.get(position - 1);
            String previousModelSiteID = pMod.model.getSiteModel() == null ? null : pMod.model.getSiteModel().getSiteID();
            if (previousModelSiteID == null) {
                previousModelSiteID = "";
            }

            // The "other devices" header sits on the first device that follows the current site's devices
            boolean showOtherDevsHeader = !(currentSiteId.equals(siteID)) && previousModelSiteID.equals(siteID);

            // With siteID "S" and rows S, S, T, only the T row has an S row before it, so it alone
            // gets the header. The site's own header appears only at position 0.
            holder.otherDevsContainer.setVisibility(showOtherDevsHeader ? View.VISIBLE : View.GONE);
            if (showOtherDevsHeader) {
                int nbOfOtherDevices = Math.abs(getItemCount() - alreadyInSiteCounter);
                holder.otherDevicesLabel.setText(context.getString(R.string.create_site_other_dev_with_counter, nbOfOtherDevices));
            }

        }


    }

    @Override
    public int getItemCount() {
        return selectableModels == null ? 0 : selectableModels.size();
    }

    /**
     * Holds one row's views; they are bound in the constructor and filled in by onBindViewHolder.
     */
    class DeviceViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.org_devs_header)
        View orgDevsHeader;

        @BindView(R.id.org_devices_header_title)
        TextView orgDevheaderTitle;

        @BindView(R.id.other_devs_header)
        View otherDevsContainer;

        @BindView(R.id.tv_other_devices_label)
        HPTextView otherDevicesLabel;

        @BindView(R.id.is_selected_icon)
        ImageView isSelectedIcon;

        @BindView(R.id.device_image)
        ImageView deviceImage;

        @BindView(R.id.name_text_view)
        TextView nameTextView;

        @BindView(R.id.model_text_view)
        TextView modelTextView;

        @BindView(R.id.assigned_to_site_container)
        View assignedToSiteContainer;

        @BindView(R.id.site_name_text_Vew)
        TextView siteNameTextView;

        /**
         * The row's entry, set on each bind; null until the first bind, and the click handler does
         * nothing then.
         */
        SelectableModel model;

        DeviceViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the annotated fields and wires the device card click through the matching
            // binding class.
            ButterKnife.bind(this, itemView);
        }

        /**
         * Flips the shared selection flag and redraws only the icon, without rebinding the row,
         * then tells the callback so the screen can react. It uses the adapter's context for the
         * drawable.
         */
        @OnClick(R.id.device_card)
        public void onIsSelectecIconClicked() {
            if (model == null) {
                return;
            }
            model.isSelected = !model.isSelected;
            isSelectedIcon.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), model.isSelected ? R.drawable.checkbox_on_idle : R.drawable.white_circle, null));

            if (callback != null) {
                callback.onItemClicked();
            }
        }
    }

    /**
     * siteID starts as "" so binding and sorting have a value to compare against before setDevices
     * supplies one.
     */
    public CreateNewSiteDeviceListAdapter(Context context, CreateNewSiteDeviceListAdapterCallback callback) {
        this.context = context;
        this.siteID = "";
        this.callback = callback;
        this.glideLoadingOptions = new RequestOptions()
                .error(R.drawable.press_default);
    }


    /**
     * Stops at the first selected device; a null or empty list gives false.
     */
    public boolean hasSelectedDevices() {
        if (selectableModels != null && !selectableModels.isEmpty()) {
            for (SelectableModel model : selectableModels) {
                if (model.isSelected) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns a new list of the raw data of each selected device, in sorted order; it is empty
     * when nothing is selected.
     */
    public List<SiteCreationDevicesListData.DeviceData> getSelectedDevices() {
        List<SiteCreationDevicesListData.DeviceData> result = new ArrayList<>();
        if (selectableModels != null && !selectableModels.isEmpty()) {
            for (SelectableModel model : selectableModels) {
                if (model.isSelected) {
                    result.add(model.model.getRawResponse());
                }
            }
        }
        return result;
    }

    /**
     * Gives the devices that belonged to siteID, matched case-sensitively, and are now unticked.
     * With no siteID the result is always empty.
     */
    public List<SiteCreationDevicesListData.DeviceData> getDeselectedDevices() {
        List<SiteCreationDevicesListData.DeviceData> result = new ArrayList<>();
        if (selectableModels != null && !selectableModels.isEmpty() && !TextUtils.isEmpty(siteID)) {
            for (SelectableModel model : selectableModels) {
                if (!model.isSelected && model.model != null
                        && model.model.getSiteModel() != null
                        && model.model.getSiteModel().getSiteID() != null
                        && model.model.getSiteModel().getSiteID().equals(siteID)) {
                    result.add(model.model.getRawResponse());
                }
            }
        }
        return result;
    }

    /**
     * Pairs a device with its mutable selection flag; the holder and the getters all share this
     * flag.
     */
    class SelectableModel implements Comparable<SelectableModel> {
        boolean isSelected;
        CreateSiteDeviceViewModel model;

        // Devices of the current site first, then unassigned devices, then by device name
        @Override
        public int compareTo(SelectableModel o) {
            // Example with siteID "S" and devices A in site S, B with no site and C in site T: the
            // order is A, B, C, and names only decide order inside a group.
            CreateSiteDeviceViewModel.SiteModel curModelSite = model.getSiteModel();
            CreateSiteDeviceViewModel.SiteModel oModelSite = o.model.getSiteModel();
            String curDevSite = "";
            String otherDevSite = "";
            if (curModelSite != null && curModelSite.getSiteID() != null) {
                curDevSite = curModelSite.getSiteID();
            }

            if (oModelSite != null && oModelSite.getSiteID() != null) {
                otherDevSite = oModelSite.getSiteID();
            }
            String curModelName = model.getDeviceName();
            String otherModelName = o.model.getDeviceName();
            // First tier: a device in the current site sorts before any device that is not.
            if (siteID.equals(curDevSite) && !siteID.equals(otherDevSite)) {
                return -1;
            } else if (!siteID.equals(curDevSite) && siteID.equals(otherDevSite)) {
                return 1;
            }

            // Second tier, reached only when both or neither are in the current site: an
            // unassigned device sorts before an assigned one.
            if (TextUtils.isEmpty(curDevSite) && !TextUtils.isEmpty(otherDevSite)) {
                return -1;
            } else if (!TextUtils.isEmpty(curDevSite) && TextUtils.isEmpty(otherDevSite)) {
                return 1;
            }

            // Null names sort after named ones; two null names compare as equal.
            if (curModelName == null && otherModelName != null) {
                return 1;
            } else if (curModelName != null && otherModelName != null) {
                // String.compareTo is case-sensitive, so "Zeta" sorts before "alpha".
                return curModelName.compareTo(otherModelName);
            } else {
                return curModelName == null ? 0 : -1;
            }
        }
    }

    /**
     * Called after every selection toggle.
     */
    public interface CreateNewSiteDeviceListAdapterCallback {
        void onItemClicked();
    }

}
