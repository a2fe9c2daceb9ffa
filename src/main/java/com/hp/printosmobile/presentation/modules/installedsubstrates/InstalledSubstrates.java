/*
 * Shows a device's installed substrates as a scrolling list of cards, each giving the substrate's
 * name, its gloss type with an icon, and its weight, thickness, width and length labelled with
 * units from the user's unit-system preference. Callers open it through
 * startInstalledSubstratesActivity, which packs the list, the serial number and a view-only flag
 * into Intent extras; onCreate unpacks them and init builds either the list or an empty message.
 * Unless the screen is view-only, each card has a share button that screenshots the card and hands
 * it to a share chooser. When storage permission is missing, the clicked holder and position are
 * kept in activity fields so onRequestPermissionsResult can resume the share after the user
 * answers.
 */
package com.hp.printosmobile.presentation.modules.installedsubstrates;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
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
import com.hp.printosmobilelib.ui.utils.SpaceItemDecoration;
import com.hp.printosmobilelib.ui.widgets.panel.SharableObject;

import java.io.Serializable;
import java.util.List;

public class InstalledSubstrates extends BaseActivity {

    private static final String INSTALLED_SUBSTRATES = "INSTALLED_SUBSTRATES";
    private static final String DEVICE_SERIAL_NUMBER = "DEVICE_SERIAL_NUMBER";
    private static final String IS_VIEW_ONLY_ARG = "is_view_only_arg";
    private static final String INSTALLED_SUBSTRATES_SCREEN_SHOT_FILE_NAME = "installed_substrates_screenshot";
    /**
     * Gap between list cards in dp; init converts it to pixels for SpaceItemDecoration.
     */
    private static final int SPACER_HEIGHT_DP = 15;
    /**
     * Passed as the last argument of HPLocaleUtils.getDecimalString for every measurement shown on
     * a card.
     */
    private static final int MAX_DECIMAL_LENGTH = 13;
    /**
     * Request code used when starting the share chooser for a result.
     */
    private static final int SHARE_IMAGE_RESULT_CODE = 1009;

    private List<DeviceViewModel.Substrates> substratesList;
    private SubstratesAdapter substratesAdapter;
    private boolean isViewOnly;
    private String deviceSerialNumber;
    private String gramsShortName;
    private String millimeterShortName;
    private String micronShortName;
    /**
     * Request code of the storage permission request; onRequestPermissionsResult acts only on this
     * code.
     */
    private static final int READ_WRITE_EXTERNAL_STORAGE_PERMISSION = 1;
    /**
     * Set by the share button's click before the permission check, so a share delayed by a
     * permission prompt can be replayed for the same row.
     */
    private int substrateToSharePosition;
    private SubstratesAdapter.SubstrateViewHolder substrateViewHolderToShare;

    @BindView(R.id.msg_text_view)
    TextView msgTextView;

    @BindView(R.id.substrates_list)
    RecyclerView substratesRecyclerView;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.toolbar_display_title)
    TextView toolbarTitle;

    @Override
    protected int getLayoutResource() {
        return R.layout.installed_substrates;
    }

    /**
     * Entry point for opening the screen. A null or empty list and an empty serial number are left
     * out of the extras, so onCreate keeps those fields null, while the flag is always written.
     * The list is stored as Serializable, so its implementation must be serializable or the cast
     * throws.
     */
    public static void startInstalledSubstratesActivity(Context context, List<DeviceViewModel.Substrates> substratesList, String deviceSerialNumber, boolean isViewOnly) {
        Bundle arg = new Bundle();
        if (substratesList != null && !substratesList.isEmpty()) {
            arg.putSerializable(INSTALLED_SUBSTRATES, (Serializable) substratesList);
        }
        if (!TextUtils.isEmpty(deviceSerialNumber)) {
            arg.putString(DEVICE_SERIAL_NUMBER, deviceSerialNumber);
        }
        arg.putBoolean(IS_VIEW_ONLY_ARG, isViewOnly);
        Intent i = new Intent(context, InstalledSubstrates.class);
        i.putExtras(arg);
        context.startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With no extras at all, the list and the serial number stay null and isViewOnly stays
        // false, so init shows the empty message.
        Bundle arg = getIntent().getExtras();
        if (arg != null) {
            if (arg.containsKey(INSTALLED_SUBSTRATES)) {
                // Unchecked cast back to the list type written by
                // startInstalledSubstratesActivity.
                substratesList = (List<DeviceViewModel.Substrates>) arg.getSerializable(INSTALLED_SUBSTRATES);
            }

            if (arg.containsKey(DEVICE_SERIAL_NUMBER)) {
                deviceSerialNumber = arg.getString(DEVICE_SERIAL_NUMBER);
            }

            if (arg.containsKey(IS_VIEW_ONLY_ARG)) {
                isViewOnly = arg.getBoolean(IS_VIEW_ONLY_ARG);
            }
        }

        init();
    }

    private void init() {
        // A list of three entries shows the list, hides the message and passes 3 to the title
        // format; a null or empty list hides the list and passes 0.
        if (substratesList != null && !substratesList.isEmpty()) {
            LinearLayoutManager layout = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
            substratesRecyclerView.setLayoutManager(layout);
            substratesAdapter = new SubstratesAdapter();
            substratesAdapter.setSubstratesViewModels(substratesList);
            substratesRecyclerView.setAdapter(substratesAdapter);

            // Adds a 15 dp gap between cards, converted to pixels for the current screen density.
            SpaceItemDecoration itemDecoration = new SpaceItemDecoration(
                    HPUIUtils.convertToPixels(this, SPACER_HEIGHT_DP));
            substratesRecyclerView.addItemDecoration(itemDecoration);

            substratesRecyclerView.setVisibility(View.VISIBLE);
            msgTextView.setVisibility(View.GONE);
            toolbarTitle.setText(getString(R.string.installed_substrates_title, String.valueOf(substratesList.size())));
        } else {
            substratesRecyclerView.setVisibility(View.GONE);
            msgTextView.setVisibility(View.VISIBLE);
            toolbarTitle.setText(getString(R.string.installed_substrates_title, String.valueOf(0)));
        }

        setSupportActionBar(toolbar);

        // The action bar may be null, so the back arrow is set up only when one exists.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeAsUpIndicator(ResourcesCompat.getDrawable(getResources(), R.drawable.back_button, null));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // The unit labels read here are used by onBindViewHolder; they are set before the adapter
        // binds its rows during layout.
        PrintOSPreferences preferences = PrintOSPreferences.getInstance(this);
        PreferencesData.UnitSystem unitSystem = preferences.getUnitSystem();
        gramsShortName = Unit.GRAMS_SQUARE.getShortName(unitSystem);
        millimeterShortName = Unit.MILLIMETER.getShortName(unitSystem);
        micronShortName = Unit.MICRON.getShortName(unitSystem);
    }

    /**
     * Returns true when sharing may go ahead at once. From Android M on, if either storage
     * permission is missing, both are requested and false is returned; the share then resumes only
     * through onRequestPermissionsResult. Below M these permissions need no runtime grant, so it
     * returns true.
     */
    private boolean permissionsRequested() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int writePermissionResult = ContextCompat.checkSelfPermission(PrintOSApplication.getAppContext(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int readPermissionResult = ContextCompat.checkSelfPermission(PrintOSApplication.getAppContext(),
                    Manifest.permission.READ_EXTERNAL_STORAGE);
            if (readPermissionResult != PackageManager.PERMISSION_GRANTED ||
                    writePermissionResult != PackageManager.PERMISSION_GRANTED) {

                requestPermissions(new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                }, READ_WRITE_EXTERNAL_STORAGE_PERMISSION);
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case READ_WRITE_EXTERNAL_STORAGE_PERMISSION:
                // An empty result array leaves the share undone.
                if (grantResults.length > 0) {
                    boolean allGranted = true;
                    // Once any result is not granted the flag stays false; for example, granted
                    // followed by denied gives false.
                    for (int grantResult : grantResults) {
                        if (!allGranted || grantResult != PackageManager.PERMISSION_GRANTED) {
                            allGranted = false;
                        }
                    }

                    // Replays the share for the row clicked before the prompt, using the holder
                    // and position saved by the click listener.
                    if (allGranted && substrateViewHolderToShare != null) {
                        substratesAdapter.onShareClicked(substrateViewHolderToShare, substrateToSharePosition);
                    }
                }
                break;
            default:
                break;
        }
    }

    public class SubstratesAdapter extends RecyclerView.Adapter<SubstratesAdapter.SubstrateViewHolder> {
        /**
         * Holds the same list object the activity passed in, not a copy; while it is null,
         * getItemCount reports zero items.
         */
        private List<DeviceViewModel.Substrates> substratesList = null;

        void setSubstratesViewModels(List<DeviceViewModel.Substrates> substratesList) {
            this.substratesList = substratesList;
            notifyDataSetChanged();
        }

        @Override
        public SubstrateViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.installed_substrate_item, viewGroup, false);
            SubstrateViewHolder holder = new SubstrateViewHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(SubstrateViewHolder holder, int position) {
            // A null entry returns before any view is set.
            if (substratesList.get(position) == null) return;
            // The gloss string picks both the type label and the icon; an unrecognised or empty
            // value maps to UNKNOWN.
            SubstrateType type = SubstrateType.from(substratesList.get(position).getGloss());

            holder.substrateTitle.setText(TextUtils.isEmpty(substratesList.get(position).getName()) ? "" : substratesList.get(position).getName());
            holder.substrateType.setText(type.getResourceId());
            // Each measurement is blank when null. Otherwise the number goes through
            // getDecimalString and is joined with a unit label by one format string: weight uses
            // the grams label, thickness the micron label, and width and length the millimeter
            // label.
            holder.substrateWeight.setText(substratesList.get(position).getWeight() == null ? "" :
                    getString(R.string.installed_substrates_property_with_unit_format,
                            HPLocaleUtils.getDecimalString(substratesList.get(position).getWeight().doubleValue(), true, MAX_DECIMAL_LENGTH),
                            gramsShortName));
            holder.substrateThickness.setText(substratesList.get(position).getThickness() == null ? "" : getString(R.string.installed_substrates_property_with_unit_format,
                    HPLocaleUtils.getDecimalString(substratesList.get(position).getThickness().doubleValue(), true, MAX_DECIMAL_LENGTH),
                    micronShortName));
            holder.substrateWidth.setText(substratesList.get(position).getWidth() == null ? "" : getString(R.string.installed_substrates_property_with_unit_format,
                    HPLocaleUtils.getDecimalString(substratesList.get(position).getWidth().doubleValue(), true, MAX_DECIMAL_LENGTH),
                    millimeterShortName));
            holder.substrateLength.setText(substratesList.get(position).getLength() == null ? "" : getString(R.string.installed_substrates_property_with_unit_format,
                    HPLocaleUtils.getDecimalString(substratesList.get(position).getLength().doubleValue(), true, MAX_DECIMAL_LENGTH),
                    millimeterShortName));
            holder.substrateImage.setImageResource(type.getIconResourceId());
            // View-only screens hide the share button; all others show it.
            HPUIUtils.setVisibility(!isViewOnly, holder.shareButton);
            // The holder and the bind-time position are saved before the permission check, so the
            // permission callback can repeat this share.
            holder.shareButton.setOnClickListener(view -> {
                    substrateViewHolderToShare = holder;
                    substrateToSharePosition = position;
                    if (permissionsRequested()) {
                        onShareClicked(holder, position);
                    }
            });
        }

        @Override
        public int getItemCount() {
            return substratesList == null ? 0 : substratesList.size();
        }

        /**
         * Locks the button, then hides it only while the card is captured so the screenshot does
         * not show it, and restores its visibility right after.
         */
        public void onShareClicked(SubstrateViewHolder holder, int position) {
            lockShareButton(holder.shareButton, true);

            HPUIUtils.setVisibility(false, holder.shareButton);
            Bitmap bitmap = FileUtils.getScreenShot(holder.itemView);
            HPUIUtils.setVisibility(!isViewOnly, holder.shareButton);

            // With no screenshot, nothing is stored or shared.
            if (bitmap == null) return;

            Uri uri = FileUtils.store(PrintOSApplication.getAppContext(), bitmap, INSTALLED_SUBSTRATES_SCREEN_SHOT_FILE_NAME);
            // shareImage runs from the callback given to getShareBody, with the item name in the
            // subject and the panel's getShareAction passed as the SharableObject for the
            // analytics event.
            DeepLinkUtils.getShareBody(InstalledSubstrates.this, 16, InstalledSubstrates.class.getSimpleName(),
                    null, deviceSerialNumber, false, (shareBody) -> shareImage(uri,
                            getString(R.string.installed_substrates_item_share_title, substratesList.get(position).getName()),
                            shareBody, IndigoDeviceDetailsActivity.IndigoPanel.INSTALLED_SUBSTRATES::getShareAction));

            // Unlocks the button once the share body request has been made.
            lockShareButton(holder.shareButton, false);
        }

        /**
         * Builds an ACTION_SEND intent for the stored image and opens a chooser for it. A null
         * subject or text becomes empty, and the text extra is the subject, a newline, then the
         * body. If no app can handle the chooser, a toast is shown instead.
         */
        protected void shareImage(Uri imageUri, String subject, String defaultText, SharableObject sharableObject) {
            Intent shareIntent;

            if(sharableObject != null) {
                // The analytics event is sent before the intent is built, whether or not the user
                // finishes sharing.
                AnalyticsUtils.sendShareEvents(PrintOSApplication.getAppContext(), sharableObject.getShareAction());
            }
            // From KitKat on, the intent also carries the persistable URI permission flag.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
            } else {
                shareIntent = new Intent(Intent.ACTION_SEND);
            }
            if(subject == null) {
                subject = "";
            }
            if(defaultText == null) {
                defaultText = "";
            }
            shareIntent.putExtra("android.intent.extra.SUBJECT", subject);
            shareIntent.putExtra("android.intent.extra.TEXT", subject + "\n" + defaultText);
            shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);

            // The broad type lets any target app be offered, and the read grant lets the chosen
            // app open the image URI.
            shareIntent.setType("*/*");
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            try {
                startActivityForResult(Intent.createChooser(shareIntent, PrintOSApplication.getAppContext().getString(R.string.share_with)), SHARE_IMAGE_RESULT_CODE);

            } catch(ActivityNotFoundException e) {
                HPUIUtils.displayToast(PrintOSApplication.getAppContext(), PrintOSApplication.getAppContext().getString(R.string.no_app_for_sharing));
            }
        }

        /**
         * Locking both disables the button and makes it unclickable; unlocking reverses both.
         */
        public void lockShareButton(ImageView shareButton, boolean lock) {
            shareButton.setEnabled(!lock);
            shareButton.setClickable(!lock);
        }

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

            SubstrateViewHolder(View substrateView) {
                super(substrateView);

                // Binding in the constructor fills the fields below from the row view, through the
                // matching ViewBinding class.
                ButterKnife.bind(this, substrateView);
            }
        }
    }

    /**
     * Maps a substrate's gloss string to a label resource and an icon resource.
     */
    public enum SubstrateType {
        GLOSS("GLOSS", R.string.installed_substrates_type_gloss, R.drawable.icon_32_substrates_installed_gloss),
        MATTE("MATTE", R.string.installed_substrates_type_matte, R.drawable.icon_32_substrates_installed_matte),
        /**
         * The match string has no underscore, so SEMIMATTE and semimatte map here, but SEMI_MATTE
         * maps to UNKNOWN.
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
         * Null or empty input gives UNKNOWN. Otherwise values are compared case-insensitively in
         * declaration order, so gloss returns GLOSS, and a value matching none, such as SATIN,
         * returns UNKNOWN.
         */
        public static SubstrateType from(String substrateType) {
            if (TextUtils.isEmpty(substrateType)) {
                return SubstrateType.UNKNOWN;
            }

            for (SubstrateType item : SubstrateType.values()) {
                if (item.getType().equalsIgnoreCase(substrateType)) {
                    return item;
                }
            }

            return SubstrateType.UNKNOWN;
        }
    }
}
