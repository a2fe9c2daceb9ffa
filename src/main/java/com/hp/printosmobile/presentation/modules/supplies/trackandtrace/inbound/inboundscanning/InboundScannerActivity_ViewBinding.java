/*
 * Binds the inbound scanner screen's views, click handlers and permission strings into an
 * InboundScannerActivity, and releases them again on unbind. The constructor looks up each view by
 * resource id inside a root view, which by default is the window's decor view. It checks each
 * view's type and assigns it directly to the matching activity field. Three clickable views get
 * debouncing listeners that forward taps to the activity's onDoneClicked, onSearchButtonClicked
 * and onShowSerialsClicked handlers. Those views are also kept here so that unbind can detach
 * their listeners. unbind works once per binding; a second call throws.
 */
package com.hp.printosmobile.presentation.modules.supplies.trackandtrace.inbound.inboundscanning;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.modules.supplies.shared_components.ScannedSerialsGallery;
import com.hp.printosmobile.presentation.modules.supplies.shared_components.mlkit.camera.CameraSourcePreview;
import com.hp.printosmobile.presentation.modules.supplies.shared_components.mlkit.graphics.GraphicOverlay;
import com.hp.printosmobilelib.ui.widgets.HPEditText;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

import io.github.kobakei.materialfabspeeddial.FabSpeedDial;

/**
 * Holds the bound activity and the three views that carry listeners; target becomes null after
 * unbind, which is how a repeated unbind is detected.
 */
public class InboundScannerActivity_ViewBinding implements Unbinder {
    private InboundScannerActivity target;
    /**
     * These view references are kept separately from the activity's fields because unbind nulls
     * the activity's fields before it removes the listeners from these views.
     */
    private View doneButtonView;
    private View scanSearchView;
    private View showSerialButtonView;

    public InboundScannerActivity_ViewBinding(InboundScannerActivity inboundScannerActivity) {
        // Binds against the activity's whole decor view, so each required id may sit anywhere in
        // the window hierarchy; the content view must already be set for the lookups to succeed.
        this(inboundScannerActivity, inboundScannerActivity.getWindow().getDecorView());
    }

    /**
     * Each Butterknife findRequired or castView call throws if the id is absent under view or the
     * view is not of the requested class, and the quoted text names the field in that error; a
     * failure partway leaves earlier fields assigned.
     */
    public InboundScannerActivity_ViewBinding(final InboundScannerActivity inboundScannerActivity, View view) {
        this.target = inboundScannerActivity;
        inboundScannerActivity.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        inboundScannerActivity.toolbarDisplayName = Utils.findRequiredViewAsType(view, R.id.toolbar_display_title, "field 'toolbarDisplayName'", TextView.class);
        // The view is found once as a plain View and then cast, so the typed field and the click
        // listener share the same instance.
        View findRequiredView = Utils.findRequiredView(view, R.id.done_button, "field 'doneButton' and method 'onDoneClicked'");
        inboundScannerActivity.doneButton = Utils.castView(findRequiredView, R.id.done_button, "field 'doneButton'", TextView.class);
        this.doneButtonView = findRequiredView;
        // Butterknife's debouncing listener drops clicks that arrive again before the next frame,
        // so rapid double taps do not call onDoneClicked twice.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view2) {
                inboundScannerActivity.onDoneClicked();
            }
        });
        // partHeader is stored as a plain View with no cast, so any view type with this id is
        // accepted.
        inboundScannerActivity.partHeader = Utils.findRequiredView(view, R.id.part_header, "field 'partHeader'");
        inboundScannerActivity.partImageView = Utils.findRequiredViewAsType(view, R.id.part_image_view, "field 'partImageView'", ImageView.class);
        inboundScannerActivity.partNumberAndDescription = Utils.findRequiredViewAsType(view, R.id.part_number_and_description, "field 'partNumberAndDescription'", TextView.class);
        View findRequiredView2 = Utils.findRequiredView(view, R.id.scan_search, "field 'scanSearch' and method 'onSearchButtonClicked'");
        inboundScannerActivity.scanSearch = Utils.castView(findRequiredView2, R.id.scan_search, "field 'scanSearch'", ImageView.class);
        this.scanSearchView = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view2) {
                inboundScannerActivity.onSearchButtonClicked();
            }
        });
        inboundScannerActivity.scanSearchEditText = Utils.findRequiredViewAsType(view, R.id.scan_search_edit_text, "field 'scanSearchEditText'", HPEditText.class);
        inboundScannerActivity.suggestionsListView = Utils.findRequiredViewAsType(view, R.id.suggestions_list_view, "field 'suggestionsListView'", ListView.class);
        inboundScannerActivity.scanned_serials_gallery = Utils.findRequiredViewAsType(view, R.id.scanned_serials_gallery, "field 'scanned_serials_gallery'", ScannedSerialsGallery.class);
        inboundScannerActivity.scanningBanner = Utils.findRequiredViewAsType(view, R.id.tv_scanning_banner, "field 'scanningBanner'", HPTextView.class);
        View findRequiredView3 = Utils.findRequiredView(view, R.id.show_serials_button, "field 'showSerialButton' and method 'onShowSerialsClicked'");
        // Unlike the other two clickable views, showSerialButton is assigned uncast, as a View.
        inboundScannerActivity.showSerialButton = findRequiredView3;
        this.showSerialButtonView = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view2) {
                inboundScannerActivity.onShowSerialsClicked();
            }
        });
        inboundScannerActivity.loadingBar = Utils.findRequiredViewAsType(view, R.id.loading_bar, "field 'loadingBar'", ProgressBar.class);
        inboundScannerActivity.cameraRelatedContainer = Utils.findRequiredViewAsType(view, R.id.fl_camera_related_layout, "field 'cameraRelatedContainer'", ViewGroup.class);
        inboundScannerActivity.scannerContainer = Utils.findRequiredViewAsType(view, R.id.rl_scanner_container, "field 'scannerContainer'", ViewGroup.class);
        inboundScannerActivity.cameraSourcePreview = Utils.findRequiredViewAsType(view, R.id.camera_preview, "field 'cameraSourcePreview'", CameraSourcePreview.class);
        inboundScannerActivity.cameraOverlay = Utils.findRequiredViewAsType(view, R.id.camera_overlay, "field 'cameraOverlay'", GraphicOverlay.class);
        inboundScannerActivity.errorLayout = Utils.findRequiredView(view, R.id.error_layout, "field 'errorLayout'");
        inboundScannerActivity.turnOnTextView = Utils.findRequiredViewAsType(view, R.id.button_turn_on, "field 'turnOnTextView'", TextView.class);
        inboundScannerActivity.externalScannerContainer = Utils.findRequiredViewAsType(view, R.id.rl_external_scanner_container, "field 'externalScannerContainer'", ViewGroup.class);
        inboundScannerActivity.externalScannerImage = Utils.findRequiredViewAsType(view, R.id.iv_external_barcode, "field 'externalScannerImage'", ImageView.class);
        inboundScannerActivity.actionsFab = Utils.findRequiredViewAsType(view, R.id.actions_fab, "field 'actionsFab'", FabSpeedDial.class);
        // Both strings are resolved once through the root view's context at bind time and are not
        // reloaded if the configuration later changes.
        Resources resources = view.getContext().getResources();
        inboundScannerActivity.turnOn = resources.getString(R.string.turn_on_required_permission);
        inboundScannerActivity.goToAppSettings = resources.getString(R.string.turn_on_permission_by_settings);
    }

    @Override
    public void unbind() {
        // Reads the target into a local so the null check and the field clearing operate on the
        // same instance.
        InboundScannerActivity inboundScannerActivity = this.target;
        if (inboundScannerActivity != null) {
            // target is cleared before anything else, so any later unbind call falls through to
            // the exception below.
            this.target = null;
            inboundScannerActivity.toolbar = null;
            inboundScannerActivity.toolbarDisplayName = null;
            inboundScannerActivity.doneButton = null;
            inboundScannerActivity.partHeader = null;
            inboundScannerActivity.partImageView = null;
            inboundScannerActivity.partNumberAndDescription = null;
            inboundScannerActivity.scanSearch = null;
            inboundScannerActivity.scanSearchEditText = null;
            inboundScannerActivity.suggestionsListView = null;
            inboundScannerActivity.scanned_serials_gallery = null;
            inboundScannerActivity.scanningBanner = null;
            inboundScannerActivity.showSerialButton = null;
            inboundScannerActivity.loadingBar = null;
            inboundScannerActivity.cameraRelatedContainer = null;
            inboundScannerActivity.scannerContainer = null;
            inboundScannerActivity.cameraSourcePreview = null;
            inboundScannerActivity.cameraOverlay = null;
            inboundScannerActivity.errorLayout = null;
            inboundScannerActivity.turnOnTextView = null;
            inboundScannerActivity.externalScannerContainer = null;
            inboundScannerActivity.externalScannerImage = null;
            inboundScannerActivity.actionsFab = null;
            // The anonymous listeners capture the activity; detaching them and dropping the held
            // views removes the last references this binding keeps to the activity.
            this.doneButtonView.setOnClickListener(null);
            this.doneButtonView = null;
            this.scanSearchView.setOnClickListener(null);
            this.scanSearchView = null;
            this.showSerialButtonView.setOnClickListener(null);
            this.showSerialButtonView = null;
            return;
        }
        // Reached only when target is already null, that is, on a second call to unbind after a
        // successful one.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
