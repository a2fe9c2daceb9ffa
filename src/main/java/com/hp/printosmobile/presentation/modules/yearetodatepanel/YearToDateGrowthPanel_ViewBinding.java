/*
 * Connects a YearToDateGrowthPanel to the views of its layout and later undoes that link. The
 * constructor looks up each required view in source, casts it to the field's type and stores it on
 * the target, and gives the panel root a debounced click listener that calls onPanelClicked.
 * unbind clears every bound field and that listener, and may run only once.
 */
package com.hp.printosmobile.presentation.modules.yearetodatepanel;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;

public class YearToDateGrowthPanel_ViewBinding implements Unbinder {
    private YearToDateGrowthPanel target;
    /**
     * Kept so unbind can still remove the click listener after the target's own field has been
     * cleared.
     */
    private View ytdGrowthPanelView;

    public YearToDateGrowthPanel_ViewBinding(YearToDateGrowthPanel target) {
        // Uses the panel itself as the view tree to search.
        this(target, target);
    }

    public YearToDateGrowthPanel_ViewBinding(final YearToDateGrowthPanel target, View source) {
        this.target = target;

        // findRequiredView throws when the id is missing; the message names the field and method
        // that needed it.
        View view = Utils.findRequiredView(source, R.id.ytd_growth_panel, "field 'ytdGrowthPanel' and method 'onPanelClicked'");
        target.ytdGrowthPanel = Utils.castView(view, R.id.ytd_growth_panel, "field 'ytdGrowthPanel'", LinearLayout.class);
        ytdGrowthPanelView = view;
        // DebouncingOnClickListener drops a click that comes too soon after one it already
        // handled, on top of the panel's own 1500 ms disable.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPanelClicked();
            }
        });
        target.yearImpressionsTextView = Utils.findRequiredViewAsType(source, R.id.tv_year_impressions, "field 'yearImpressionsTextView'", TextView.class);
        target.percentageTextView = Utils.findRequiredViewAsType(source, R.id.tv_percentage, "field 'percentageTextView'", TextView.class);
        target.percentageLayout = Utils.findRequiredViewAsType(source, R.id.percentage_layout, "field 'percentageLayout'", LinearLayout.class);
        target.impressionsLayout = Utils.findRequiredViewAsType(source, R.id.impressions_layout, "field 'impressionsLayout'", LinearLayout.class);
        target.viewSeparator = Utils.findRequiredView(source, R.id.view_separator, "field 'viewSeparator'");
        target.impressionsTextView = Utils.findRequiredViewAsType(source, R.id.tv_impressions, "field 'impressionsTextView'", TextView.class);
        target.ivPrintVolume = Utils.findRequiredViewAsType(source, R.id.iv_print_volume, "field 'ivPrintVolume'", ImageView.class);
        target.ivYTD = Utils.findRequiredViewAsType(source, R.id.iv_ytd, "field 'ivYTD'", ImageView.class);
    }

    @Override
    public void unbind() {
        YearToDateGrowthPanel target = this.target;
        // A second call throws, because target is set to null on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ytdGrowthPanel = null;
        target.yearImpressionsTextView = null;
        target.percentageTextView = null;
        target.percentageLayout = null;
        target.impressionsLayout = null;
        target.viewSeparator = null;
        target.impressionsTextView = null;
        target.ivPrintVolume = null;
        target.ivYTD = null;

        // Removes the listener so the view no longer calls back into the unbound panel.
        ytdGrowthPanelView.setOnClickListener(null);
        ytdGrowthPanelView = null;
    }
}
