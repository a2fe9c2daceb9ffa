/*
 * Connects an OrganizationDialog to its layout. The pager and tab strip go into dialog fields, and
 * the cancel view is both assigned and given a click handler. The switch button and the dialog's
 * root layout only get handlers, which call onSwitchClicked and onClickOutside. Every click goes
 * through a debouncing listener, so repeated taps that arrive before the first one has been
 * handled are dropped. The view references kept here exist so unbind can detach those listeners;
 * unbind clears everything and refuses a second call.
 */
package com.hp.printosmobile.presentation.modules.organization;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.hp.printosmobile.R;

public class OrganizationDialog_ViewBinding implements Unbinder {
    private OrganizationDialog target;

    private View cancelButtonView;
    private View switchButtonView;
    private View dialogLayoutView;

    public OrganizationDialog_ViewBinding(final OrganizationDialog target, View source) {
        this.target = target;

        target.viewPager = Utils.findRequiredViewAsType(source, R.id.organization_pager, "field 'viewPager'", ViewPager2.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.organization_tab_layout, "field 'tabLayout'", TabLayout.class);
        // The description names both a field and a method because this one view serves as both; it
        // is the text shown in the exception if the id is missing.
        View view = Utils.findRequiredView(source, R.id.cancel_button, "field 'cancelButton' and method 'onCancelClicked'");
        target.cancelButton = view;
        this.cancelButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onCancelClicked();
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.switch_button, "method 'onSwitchClicked'");
        this.switchButtonView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onSwitchClicked();
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.dialog_layout, "method 'onClickOutside'");
        this.dialogLayoutView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClickOutside();
            }
        });
    }

    @Override
    public void unbind() {
        OrganizationDialog target = this.target;
        if (target != null) {
            // The stored target is cleared first, so any later unbind call finds it null and
            // throws instead of touching views that were already released.
            this.target = null;
            target.viewPager = null;
            target.tabLayout = null;
            target.cancelButton = null;
            this.cancelButtonView.setOnClickListener(null);
            this.cancelButtonView = null;
            this.switchButtonView.setOnClickListener(null);
            this.switchButtonView = null;
            this.dialogLayoutView.setOnClickListener(null);
            this.dialogLayoutView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
