/*
 * Wires the fragment's layout views into its fields and clears them again. The constructor looks
 * each view up by id inside the given root and assigns it. unbind() nulls those same fields and
 * refuses a second call, so it must follow exactly one binding.
 */
package com.hp.printosmobile.presentation.modules.latexanalyze;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPScrollView;

public class LFProAnalyzeFragment_ViewBinding implements Unbinder {

    private LFProAnalyzeFragment target;

    public LFProAnalyzeFragment_ViewBinding(LFProAnalyzeFragment target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the field when the id is absent from source
        // or the view has a different type, so the layout must contain all five views.
        target.panelsContainerView = Utils.findRequiredViewAsType(source, R.id.panels_container, "field 'panelsContainerView'", LinearLayout.class);
        target.errorLayout = Utils.findRequiredView(source, R.id.error_layout, "field 'errorLayout'");
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", HPScrollView.class);
        target.dateSegmentedControl = Utils.findRequiredViewAsType(source, R.id.date_segmented_control, "field 'dateSegmentedControl'", RadioGroup.class);
        target.warningLayout = Utils.findRequiredViewAsType(source, R.id.warning_layout, "field 'warningLayout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        LFProAnalyzeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind() call hit the check above.
        this.target = null;

        target.panelsContainerView = null;
        target.errorLayout = null;
        target.scrollView = null;
        target.dateSegmentedControl = null;
        target.warningLayout = null;
    }
}
