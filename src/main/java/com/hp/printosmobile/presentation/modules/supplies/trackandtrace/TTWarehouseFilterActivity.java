/*
 * Lets the user pick one warehouse from a list handed over by the caller, and on save stores its
 * euid and name in PrintOSPreferences and returns RESULT_OK. onCreate reads the list and an
 * optional flag from the intent, preselecting the entry whose euid matches the stored one. onStart
 * then sets up the toolbar, auto-selects a lone warehouse and wires the label that opens a floater
 * picker. Every selection path goes through onWarehouseSelected, which updates the shared
 * selectedWarehouseModel and makes the save menu item appear. When the flag is false, back and up
 * navigation are disabled and the picker opens by itself, so the user is held on the screen until
 * saving.
 */
package com.hp.printosmobile.presentation.modules.supplies.trackandtrace;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindView;

import com.hp.printosmobile.R;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.presentation.BaseActivity;
import com.hp.printosmobile.utils.HPUIUtils;
import com.hp.printosmobilelib.core.logging.HPLogger;
import com.hp.printosmobilelib.ui.widgets.HPTextView;
import com.hp.printosmobilelib.ui.widgets.floater.HPFloater;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class TTWarehouseFilterActivity extends BaseActivity {

    /**
     * Besides tagging log lines, this prefixes the intent extra keys below.
     */
    public static final String TAG = "TTWarehouseFilterActivity";
    private static final String KEY_WAREHOUSES_LIST = TAG + "_WAREHOUSES_LIST";
    private static final String KEY_IS_OPTIONAL = TAG + "_IS_OPTIONAL";
    public  static final boolean INITIAL_OPTIONAL_VALUE = true;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.toolbar_display_title)
    HPTextView toolbarDisplayLabel;

    @BindView(R.id.tv_warehouse_name)
    HPTextView warehouseNameLabel;

    @BindDrawable(R.drawable.arrow_bold)
    Drawable dopDownArrowDrawable;

    @BindDrawable(R.drawable.site_icon)
    Drawable siteIconDrawable;

    @BindColor(R.color.w_color)
    int whiteColor;

    /**
     * True lets the user leave without choosing; it stays at this default unless the intent
     * carries the flag.
     */
    private final AtomicBoolean isOptional = new AtomicBoolean(INITIAL_OPTIONAL_VALUE);
    /**
     * Controls whether onCreateOptionsMenu inflates the save item; it is set on the first
     * selection and never cleared.
     */
    private final AtomicBoolean isWarehouseSelected = new AtomicBoolean(false);
    private final List<WarehouseViewModel.PlainModel> warehousesList = new ArrayList<>();
    /**
     * Stays null until a warehouse is chosen; applySelection dereferences it, so it must only run
     * once a selection exists.
     */
    private WarehouseViewModel.PlainModel selectedWarehouseModel;

    /**
     * Returns without starting anything on a null or empty list. The result arrives in the
     * caller's onActivityResult under requestCode. The list is cast to Serializable, so a list
     * implementation that is not serializable fails here with a ClassCastException.
     */
    public static void startActivity(Activity activity, int requestCode, List<WarehouseViewModel.PlainModel> warehousesList , boolean isOptional) {
        if (warehousesList == null || warehousesList.isEmpty()) {
            HPLogger.logD(TAG, "unable to start TT filters screen with empty/null warehouses list");
            return;
        }
        Intent intent = new Intent(activity, TTWarehouseFilterActivity.class);
        intent.putExtra(KEY_WAREHOUSES_LIST, (Serializable) warehousesList);
        intent.putExtra(KEY_IS_OPTIONAL , isOptional);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_tt_warehouse_filter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before onStart, so the list and any restored selection are in place before the
        // views are set up there.
        readIntent();
    }

    private void readIntent() {
        Intent intent = getIntent();
        if (intent == null) {
            HPLogger.logD(TAG, "opening TT filters screen with null intent . No data found");
            finish();
            return;
        }

        readWarehousesList(intent);
        readOptionalFlag(intent);
    }

    private void readOptionalFlag(Intent intent) {
        if(intent.hasExtra(KEY_IS_OPTIONAL)){
            // The default here never applies because hasExtra was checked first; it only restates
            // the type's fallback.
            boolean isOptionalValue = intent.getBooleanExtra(KEY_IS_OPTIONAL , INITIAL_OPTIONAL_VALUE);
            isOptional.set(isOptionalValue);
        }
    }

    private void readWarehousesList(Intent intent) {
        if (!intent.hasExtra(KEY_WAREHOUSES_LIST)) {
            HPLogger.d(TAG, "TT filters screen is started with empty intent . must have list fo warehouses ");
            return;
        }

        Object oList = intent.getSerializableExtra(KEY_WAREHOUSES_LIST); // expected to contain List<WarehouseViewModel.PlainModel>
        PrintOSPreferences oPrefs = PrintOSPreferences.getInstance(this);
        String activeEuid = oPrefs.getSelectedWarehouseEuid();
        // Clearing keeps a repeated read from duplicating entries.
        warehousesList.clear();

        // Elements that are not PlainModel are skipped without a log. On a null or wrongly typed
        // extra the list stays empty, and setupWarehouseList then finishes the screen.
        if (oList instanceof List) {
            ((List<?>) oList).forEach(object -> {
                if (object instanceof WarehouseViewModel.PlainModel) {
                    WarehouseViewModel.PlainModel plainModel = (WarehouseViewModel.PlainModel) object;
                    // restore the previously selected warehouse; a single warehouse is selected later in setupWarehouseList
                    if(activeEuid != null && activeEuid.equalsIgnoreCase(plainModel.getEuid())){
                        onWarehouseSelected(plainModel);
                    }
                    warehousesList.add(plainModel);
                }
            });
        } else {
            if (oList == null) {
                HPLogger.d(TAG, "null found for warehouse list mapping");
            } else {
                HPLogger.d(TAG, "mismatched type . expected List<WarehouseViewModel.LightVM> , found " + oList.getClass());
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);

        // Returning false shows no menu. invalidateOptionsMenu in onWarehouseSelected re-runs this
        // method, so save appears only after the first selection.
        if(isWarehouseSelected.get()) {
            getMenuInflater().inflate(R.menu.save_menu, menu);
            return true;
        }

        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_item_save) {
            onApplyChangesClicked();
        }
        // The item is still passed to super so other items, such as home, keep their handling.
        return super.onOptionsItemSelected(item);
    }

    private void onApplyChangesClicked() {
        // Preferences are written before the result is set, so a caller reading them in
        // onActivityResult sees the new warehouse.
        applySelection();
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    protected void onStart() {
        // onStart runs each time the screen becomes visible, so this setup repeats; with the
        // optional flag false, the picker reopens on every return to the screen.
        super.onStart();
        setupToolbar();
        setupWarehouseList();
        updateWarehouseDropDown();
        updateSelectedWarehouseLabel();
    }

    private void updateSelectedWarehouseLabel() {
        if (selectedWarehouseModel != null) {
            warehouseNameLabel.setText(selectedWarehouseModel.getName());
        } else {
            warehouseNameLabel.setText(R.string.tt_select_your_warehouse);
        }
    }

    private void updateWarehouseDropDown() {
        // With two warehouses the arrow is shown and the label is clickable; with one, it has no
        // arrow, is disabled, and was already auto-selected by setupWarehouseList.
        boolean isMultiSites = warehousesList.size() > 1;
        warehouseNameLabel.setCompoundDrawablesWithIntrinsicBounds(siteIconDrawable, null, (isMultiSites ? dopDownArrowDrawable : null), null);
        warehouseNameLabel.setEnabled(isMultiSites);
        warehouseNameLabel.setClickable(isMultiSites);
        if (isMultiSites) {
            warehouseNameLabel.setOnClickListener(v -> HPUIUtils.debounce(v, this::showWarehousesFloater));
        }

        if (!isOptional.get()) { // autoclick
            // Opens the picker straight away. With a single warehouse no listener was attached
            // here, so nothing opens.
            warehouseNameLabel.performClick();
        }
    }

    private void showWarehousesFloater() {
        final HPFloater.Builder builder = HPFloater.Builder.create();
        for (WarehouseViewModel.PlainModel model : warehousesList) {
            // Each warehouse becomes its own one-entry action list. The entry carries the model so
            // the callback receives it back.
            builder.addActionList(new HPFloater.Entry[]{new HPFloater.Entry(model, model.getName())});
        }
        if (selectedWarehouseModel != null) {
            builder.setSelectedItem(selectedWarehouseModel);
        }
        // Picking only changes local state; nothing is stored until save is pressed.
        HPFloater.FloaterActionCallback<WarehouseViewModel.PlainModel> callback = (item, label, position) -> onWarehouseSelected(item);

        builder.setCancelableOnTouchOutSide(true)
                .setCancelMessage(getString(R.string.profile_cancel))
                .setFloaterCallback(callback).show(getSupportFragmentManager());
    }

    private void setupToolbar() {
        Drawable arrowDrawable = ResourcesCompat.getDrawable(getResources(), R.drawable.previous, null);
        if (arrowDrawable != null) {
            Drawable wrappedDrawable = DrawableCompat.wrap(arrowDrawable);
            // Mutating keeps the tint from spreading to other users of the shared drawable
            // resource.
            arrowDrawable.mutate();
            DrawableCompat.setTint(wrappedDrawable, whiteColor);
            setupToolbar(toolbar, wrappedDrawable);
        } else {
            setupToolbar(toolbar, null);
        }

        // With a required choice, up navigation is removed so the toolbar offers no way out before
        // saving.
        if (!isOptional.get() && getSupportActionBar() != null) {
            getSupportActionBar().setHomeButtonEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            getSupportActionBar().setDisplayShowHomeEnabled(false);
            toolbar.setNavigationOnClickListener(null);
        }
        toolbarDisplayLabel.setText(R.string.filter);
    }

    @Override
    public void onBackPressed() {
        // Back presses are ignored when a choice is required.
        if(isOptional.get()){
            super.onBackPressed();
        }
    }

    private void setupWarehouseList() {
        if (warehousesList.isEmpty()) {
            HPLogger.logD(TAG, "empty list of warehouses . finishing screen ...");
            // No result is set here, so the caller receives RESULT_CANCELED.
            finish();
        } else if (warehousesList.size() == 1) {
            // A single warehouse is chosen automatically, which also makes save appear.
            onWarehouseSelected(warehousesList.get(0));
        }
    }

    private void onWarehouseSelected(WarehouseViewModel.PlainModel item) {
        selectedWarehouseModel = item;
        isWarehouseSelected.set(true);
        invalidateOptionsMenu();
        updateSelectedWarehouseLabel();
    }

    private void applySelection() {
        PrintOSPreferences oPrefs = PrintOSPreferences.getInstance(this);
        // Reached only through the save item, which exists only after a selection, so
        // selectedWarehouseModel is non-null here.
        oPrefs.setSelectedWarehouseEuid(selectedWarehouseModel.getEuid());
        oPrefs.setSelectedWarehouseName(selectedWarehouseModel.getName());
    }
}
