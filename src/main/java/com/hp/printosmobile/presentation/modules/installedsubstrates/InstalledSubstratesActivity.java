/*
 * Shows a device's installed substrates as a vertical list of cards and lets the user share one
 * card as a screenshot. The static starter packs the list, serial number and view-only flag into
 * intent extras. onCreate reads them back, and init either shows an empty-state message or hands
 * the list to the inner adapter. The adapter formats each card's weight, thickness, width and
 * length with unit labels read once from the user's unit-system preference. A share tap first
 * checks storage permission, and the tapped holder and position are kept in activity fields so
 * onPermissionGranted can resume the share. Sharing captures the card with its button hidden,
 * stores the image and opens a chooser once a share body comes back through a callback.
 */
package com.hp.printosmobile.presentation.modules.installedsubstrates;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.R;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.data.remote.models.PreferencesData;
import com.hp.printosmobile.presentation.BaseActivity;
import com.hp.printosmobile.presentation.modules.devicedetails.IndigoDeviceDetailsActivity;
import com.hp.printosmobile.presentation.modules.shared.DeepLinkUtils;
import com.hp.printosmobile.presentation.modules.shared.DeviceViewModel;
import com.hp.printosmobile.presentation.modules.shared.Unit;
import com.hp.printosmobile.utils.AnalyticsUtils;
import com.hp.printosmobile.utils.FileUtils;
import com.hp.printosmobile.utils.HPLocaleUtils;
import com.hp.printosmobile.utils.HPUIUtils;
import com.hp.printosmobilelib.ui.utils.RuntimePermissionManager;
import com.hp.printosmobilelib.ui.utils.SpaceItemDecoration;
import com.hp.printosmobilelib.ui.widgets.panel.SharableObject;

import java.io.Serializable;
import java.util.List;

public class InstalledSubstratesActivity extends BaseActivity {

    /**
     * Extra key for the substrate list; it is written only for a non-empty list, so an absent key
     * means the empty state.
     */
    private static final String INSTALLED_SUBSTRATES = "INSTALLED_SUBSTRATES";
    private static final String DEVICE_SERIAL_NUMBER = "DEVICE_SERIAL_NUMBER";
    /**
     * Shown in place of any missing value, and in every field of a null list entry.
     */
    private static final String NULL_PLACE_HOLDER = "-";
    /**
     * Base name passed to FileUtils.store for the captured card image; every share uses this same
     * name.
     */
    private static final String INSTALLED_SUBSTRATES_SCREEN_SHOT_FILE_NAME = "installed_substrates_screenshot";
    /**
     * Request code that ties a storage-permission result back to a pending share in
     * onPermissionGranted.
     */
    private static final int READ_WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 1;
    /**
     * Passed as the third argument to HPLocaleUtils.getDecimalString for every measurement.
     */
    private static final int MAX_DECIMAL_LENGTH = 13;
    /**
     * Gap between cards in dp, converted to pixels for the item decoration.
     */
    private static final int SPACER_HEIGHT_DP = 15;

    /**
     * Root content view, used only as the anchor for the blocked-permission snackbar.
     */
    @BindView(R.id.content_layout)
    View contentLayout;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.toolbar_display_title)
    TextView toolbarTitle;

    /**
     * Empty-state message, shown instead of the list when there are no substrates.
     */
    @BindView(R.id.msg_text_view)
    TextView msgTextView;

    @BindView(R.id.substrates_list)
    RecyclerView substratesRecyclerView;

    private SubstratesAdapter substratesAdapter;
    /**
     * Stays null when the extra was absent, and init treats that like an empty list.
     */
    private List<DeviceViewModel.Substrates> substratesList;
    private String deviceSerialNumber;

    /**
     * Holder and position of the most recent share tap, kept so the share can resume after the
     * permission dialog; they are only overwritten, not reset.
     */
    private SubstratesAdapter.SubstrateViewHolder substrateViewHolderToShare;
    private int substrateToSharePosition;

    /**
     * Unit labels chosen in init from the user's unit system: grams for weight, millimeters for
     * width and length, and microns for thickness.
     */
    private String gramsShortName;
    private String millimeterShortName;
    private String micronShortName;

    /**
     * When true, every card's share button is hidden, including when it is restored after a
     * capture.
     */
    private boolean isViewOnly;

    @Override
    protected int getLayoutResource(){
        return R.layout.activity_installed_substrates;
    }

    /**
     * Empty lists and empty serial numbers are left out of the extras. The list is cast to
     * Serializable for the bundle, so a list type that does not implement it fails with
     * ClassCastException here.
     */
    public static void startInstalledSubstratesActivity(Context context, List<DeviceViewModel.Substrates> substratesList, String deviceSerialNumber, boolean isViewOnly){
        Bundle extras = new Bundle();
        if(substratesList != null && !substratesList.isEmpty()) {
            extras.putSerializable(INSTALLED_SUBSTRATES, (Serializable) substratesList);
        }
        if(!TextUtils.isEmpty(deviceSerialNumber)) {
            extras.putString(DEVICE_SERIAL_NUMBER, deviceSerialNumber);
        }
        // The view-only flag is always written, under a literal key that onCreate reads back.
        extras.putBoolean("is_view_only_arg", isViewOnly);
        Intent intent = new Intent(context, InstalledSubstratesActivity.class);
        intent.putExtras(extras);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each extra is read only if present, so missing keys keep the defaults: a null list, a
        // null serial and isViewOnly false.
        Bundle extras = getIntent().getExtras();
        if (extras != null){
            if (extras.containsKey(INSTALLED_SUBSTRATES)) {
                substratesList = (List<DeviceViewModel.Substrates>) extras.getSerializable(INSTALLED_SUBSTRATES);
            }
            if (extras.containsKey(DEVICE_SERIAL_NUMBER)) {
                deviceSerialNumber = extras.getString(DEVICE_SERIAL_NUMBER);
            }
            if(extras.containsKey("is_view_only_arg")){
                isViewOnly = extras.getBoolean("is_view_only_arg");
            }
        }
        // init comes after the extras are read because it branches on substratesList.
        init();
    }

    private void init() {
        // Null and empty lists both lead to the empty state with 0 in the title; no adapter is
        // created, so substratesAdapter stays null.
        if (substratesList == null || substratesList.isEmpty()) {
            substratesRecyclerView.setVisibility(View.GONE);
            msgTextView.setVisibility(View.VISIBLE);
            toolbarTitle.setText(getString(R.string.installed_substrates_title, String.valueOf(0)));
        } else {
            LinearLayoutManager substratesLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
            substratesRecyclerView.setLayoutManager(substratesLayoutManager);

            substratesAdapter = new SubstratesAdapter();
            substratesAdapter.setSubstratesViewModels(substratesList);
            substratesRecyclerView.setAdapter(substratesAdapter);

            // Converts the SPACER_HEIGHT_DP gap to pixels for the space between cards; init runs
            // once per onCreate, so the decoration is added once.
            substratesRecyclerView.addItemDecoration(new SpaceItemDecoration(HPUIUtils.convertToPixels(InstalledSubstratesActivity.this, SPACER_HEIGHT_DP)));

            substratesRecyclerView.setVisibility(View.VISIBLE);
            msgTextView.setVisibility(View.GONE);

            // Null entries count toward the total, so a list of three with one null entry still
            // shows 3.
            toolbarTitle.setText(getString(R.string.installed_substrates_title, String.valueOf(substratesList.size())));
        }

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeAsUpIndicator(ResourcesCompat.getDrawable(getResources(), R.drawable.back_button, null));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // The unit labels are read only here, so a later change of unit system shows up only when
        // the screen is created again.
        PreferencesData.UnitSystem unitSystem =  PrintOSPreferences.getInstance(this).getUnitSystem();
        gramsShortName = Unit.GRAMS_SQUARE.getShortName(unitSystem);
        millimeterShortName = Unit.MILLIMETER.getShortName(unitSystem);
        micronShortName = Unit.MICRON.getShortName(unitSystem);
    }

    @Override
    protected void onPermissionGranted(String[] permissions, int requestCode) {
        super.onPermissionGranted(permissions, requestCode);
        // Resumes only this screen's storage request, and only after a share tap; the adapter
        // exists then because share buttons exist only when the list was non-empty.
        if (requestCode == READ_WRITE_EXTERNAL_STORAGE_REQUEST_CODE && substrateViewHolderToShare != null) {
            substratesAdapter.onShareClicked(substrateViewHolderToShare, substrateToSharePosition);
        }
    }

    @Override
    protected void onPermissionDenied(String[] permissions, int requestCode) {
        super.onPermissionDenied(permissions, requestCode);
    }

    @Override
    protected void onPermissionBlocked(String[] permissions, int requestCode) {
        super.onPermissionBlocked(permissions, requestCode);
        // This shows the same snackbar as a BLOCKED status returned to a share tap.
        showBlockedPermissionSnackbar(contentLayout);
    }

    /**
     * Maps a substrate's gloss string to a type label and an icon, falling back to UNKNOWN for
     * empty or unmatched values.
     */
    public enum SubstrateType {
        GLOSS("GLOSS", R.string.installed_substrates_type_gloss, R.drawable.icon_32_substrates_installed_gloss),
        MATTE("MATTE", R.string.installed_substrates_type_matte, R.drawable.icon_32_substrates_installed_matte),
        /**
         * The type string has no underscore, so "semimatte" matches SEMI_MATTE but "SEMI_MATTE"
         * falls back to UNKNOWN.
         */
        SEMI_MATTE("SEMIMATTE", R.string.installed_substrates_type_semi_matte, R.drawable.icon_32_substrates_installed_semi_matte),
        UNKNOWN("UNKNOWN", R.string.installed_substrates_type_unkown, R.drawable.icon_32_substrates_installed_unknown);

        private final String type;
        private final int resourceId;
        private final int iconResourceId;


        SubstrateType(String type, int resourceId, int iconResourceId) {
            this.type = type;
            this.resourceId = resourceId;
            this.iconResourceId = iconResourceId;
        }

        public int getIconResourceId() {
            return iconResourceId;
        }

        public String getType() {
            return type;
        }

        public int getResourceId() {
            return resourceId;
        }

        /**
         * Matching ignores case, so "gloss" gives GLOSS, while null, empty or unlisted text gives
         * UNKNOWN; the method never returns null.
         */
        public static SubstrateType from(String type) {
            if (TextUtils.isEmpty(type)) {
                return UNKNOWN;
            }
            for (SubstrateType substrateType : values()) {
                if (substrateType.getType().equalsIgnoreCase(type)) {
                    return substrateType;
                }
            }
            return UNKNOWN;
        }
    }

    /**
     * This is an inner class so it can reach the activity's unit labels, isViewOnly, getString and
     * share-tap fields.
     */
    public class SubstratesAdapter extends RecyclerView.Adapter<SubstratesAdapter.SubstrateViewHolder> {

        private List<DeviceViewModel.Substrates> substratesList = null;

        /**
         * Keeps a reference to the caller's list rather than a copy, and redraws every card.
         */
        void setSubstratesViewModels(List<DeviceViewModel.Substrates> substratesList) {
            this.substratesList = substratesList;
            notifyDataSetChanged();
        }

        @Override
        public SubstrateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflating with attachToRoot false leaves attaching the card to the RecyclerView.
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.installed_substrate_item, parent, false);
            return new SubstrateViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(SubstrateViewHolder holder, int position) {
            // Null entries show placeholders, with no share button and no click listener.
            if (substratesList.get(position) == null) {
                holder.substrateTitle.setText(NULL_PLACE_HOLDER);
                holder.substrateType.setText(NULL_PLACE_HOLDER);
                holder.substrateWeight.setText(NULL_PLACE_HOLDER);
                holder.substrateThickness.setText(NULL_PLACE_HOLDER);
                holder.substrateWidth.setText(NULL_PLACE_HOLDER);
                holder.substrateLength.setText(NULL_PLACE_HOLDER);
                holder.substrateImage.setImageResource(SubstrateType.UNKNOWN.getIconResourceId());
                HPUIUtils.setVisibility(false, holder.shareButton);
                holder.shareButton.setOnClickListener(null);
                return;
            }
            // The type label and the icon both come from the gloss value, so "matte" shows the
            // matte label and the matte icon.
            SubstrateType substrateType = SubstrateType.from(substratesList.get(position).getGloss());
            holder.substrateTitle.setText(TextUtils.isEmpty(substratesList.get(position).getName()) ? "-" : substratesList.get(position).getName());
            holder.substrateType.setText(substrateType.getResourceId());
            // Each measurement shows the dash when it is null; otherwise the locale-formatted
            // number is joined to its unit label by the format string.
            holder.substrateWeight.setText(substratesList.get(position).getWeight() == null ?
                    NULL_PLACE_HOLDER : getString(R.string.installed_substrates_property_with_unit_format,
                    HPLocaleUtils.getDecimalString(substratesList.get(position).getWeight().doubleValue(), true, MAX_DECIMAL_LENGTH), gramsShortName));
            holder.substrateThickness.setText(substratesList.get(position).getThickness() == null ?
                    NULL_PLACE_HOLDER : getString(R.string.installed_substrates_property_with_unit_format,
                    HPLocaleUtils.getDecimalString(substratesList.get(position).getThickness().doubleValue(), true, MAX_DECIMAL_LENGTH), micronShortName));
            holder.substrateWidth.setText(substratesList.get(position).getWidth() == null ?
                    NULL_PLACE_HOLDER : getString(R.string.installed_substrates_property_with_unit_format,
                    HPLocaleUtils.getDecimalString(substratesList.get(position).getWidth().doubleValue(), true, MAX_DECIMAL_LENGTH), millimeterShortName));
            holder.substrateLength.setText(substratesList.get(position).getLength() == null ?
                    NULL_PLACE_HOLDER : getString(R.string.installed_substrates_property_with_unit_format,
                    HPLocaleUtils.getDecimalString(substratesList.get(position).getLength().doubleValue(), true, MAX_DECIMAL_LENGTH), millimeterShortName));
            holder.substrateImage.setImageResource(substrateType.getIconResourceId());

            // Cards are recycled, so visibility and the listener are set on every bind. Otherwise
            // a card last bound to a null entry would keep its hidden button and cleared listener.
            HPUIUtils.setVisibility(!isViewOnly, holder.shareButton);
            holder.shareButton.setOnClickListener(view -> {
                // The tap is recorded before the permission check so onPermissionGranted can
                // replay it if a dialog is shown.
                substrateViewHolderToShare = holder;
                substrateToSharePosition = position;
                RuntimePermissionManager.PermissionStatus permissionStatus =
                        RuntimePermissionManager.checkRequestReadWritePermission(InstalledSubstratesActivity.this, READ_WRITE_EXTERNAL_STORAGE_REQUEST_CODE);
                // GRANTED shares at once and BLOCKED shows the snackbar; any other status leaves
                // the share to the permission callback.
                if (permissionStatus == RuntimePermissionManager.PermissionStatus.GRANTED) {
                    onShareClicked(holder, position);
                }
                if(permissionStatus == RuntimePermissionManager.PermissionStatus.BLOCKED){
                    showBlockedPermissionSnackbar(contentLayout);
                }
            });
        }

        @Override
        public int getItemCount() {
            // A null list counts as zero items.
            return substratesList == null ? 0 : substratesList.size();
        }

        /**
         * The button is locked for the whole method so repeat taps are ignored. It is also hidden
         * just for the capture, so it doesn't appear in the image, then restored to match the
         * view-only flag.
         */
        public void onShareClicked(SubstrateViewHolder holder, int position) {
            lockShareButton(holder.shareButton, true);
            HPUIUtils.setVisibility(false, holder.shareButton);
            Bitmap bitmap = FileUtils.getScreenShot(holder.itemView);
            HPUIUtils.setVisibility(!isViewOnly, holder.shareButton);
            // With no screenshot there is nothing to share, so the button is unlocked and the
            // method ends.
            if (bitmap == null) {
                lockShareButton(holder.shareButton, false);
                return;
            }
            Uri bmpUri = FileUtils.store(
                    PrintOSApplication.getAppContext(),
                    bitmap,
                    INSTALLED_SUBSTRATES_SCREEN_SHOT_FILE_NAME);
            // The callback receives the share body and builds the chooser. It takes its title from
            // this entry's name and passes the installed-substrates panel's share action for
            // analytics.
            DeepLinkUtils.getShareBody(
                    InstalledSubstratesActivity.this,
                    16,
                    "InstalledSubstratesActivity",
                    null,
                    deviceSerialNumber,
                    false,
                    shareBody -> shareImage(
                            bmpUri,
                            getString(R.string.installed_substrates_item_share_title, substratesList.get(position).getName()),
                            shareBody,
                            IndigoDeviceDetailsActivity.IndigoPanel.INSTALLED_SUBSTRATES::getShareAction));
            // The button is unlocked as soon as getShareBody returns, whether or not the callback
            // has run by then.
            lockShareButton(holder.shareButton, false);
        }

        /**
         * Sends the share analytics event first when a sharable object is given, then builds an
         * ACTION_SEND intent carrying the image and the caption.
         */
        protected void shareImage(Uri uri, String title, String info, SharableObject sharableObject) {
            if (sharableObject != null) {
                AnalyticsUtils.sendShareEvents(PrintOSApplication.getAppContext(), sharableObject.getShareAction());
            }
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
            // Null title or info become empty strings, so "null" never appears in the text; a
            // title "Paper A" with null info gives "Paper A" followed by a newline.
            String mTitle = title != null ? title : "";
            String mInfo = info != null ? info : "";
            // add the caption to the intent.
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, mTitle);
            shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, mTitle + "\n" + mInfo);
            // add image uri
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            // The wildcard type keeps every share target eligible, and the read-grant flag lets
            // the chosen app open the image URI.
            shareIntent.setType("*/*");
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            try {
                startActivityForResult(Intent.createChooser(shareIntent, PrintOSApplication.getAppContext().getString(com.hp.printosmobile.R.string.share_with)),
                        1009);
            } catch (ActivityNotFoundException e) {
                HPUIUtils.displayToast(PrintOSApplication.getAppContext(), PrintOSApplication.getAppContext().getString(R.string.no_app_for_sharing));
            }
        }

        /**
         * Enables and clickable change together: true locks the button, false unlocks it.
         */
        public void lockShareButton(ImageView shareButton, boolean locked) {
            shareButton.setEnabled(!locked);
            shareButton.setClickable(!locked);
        }

        /**
         * Holds one card's views; ButterKnife fills the annotated fields from the item view in the
         * constructor.
         */
        class SubstrateViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.substrate_title_text_view)
            TextView substrateTitle;

            @BindView(R.id.substrate_type_value_text_view)
            TextView substrateType;

            @BindView(R.id.substrate_weight_value_text_view)
            TextView substrateWeight;

            @BindView(R.id.substrate_thickness_value_text_view)
            TextView substrateThickness;

            @BindView(R.id.substrate_width_value_text_view)
            TextView substrateWidth;

            @BindView(R.id.substrate_length_value_text_view)
            TextView substrateLength;

            @BindView(R.id.substrate_image)
            ImageView substrateImage;

            @BindView(R.id.share_button)
            ImageView shareButton;

            SubstrateViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

    }
}
