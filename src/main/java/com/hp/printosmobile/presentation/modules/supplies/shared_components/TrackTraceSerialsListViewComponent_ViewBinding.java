/*
 * Binds and later clears the serials RecyclerView of the list component.
 */
package com.hp.printosmobile.presentation.modules.supplies.shared_components;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;

@SuppressWarnings("unused")
public class TrackTraceSerialsListViewComponent_ViewBinding implements Unbinder {

    private TrackTraceSerialsListViewComponent target;

    public TrackTraceSerialsListViewComponent_ViewBinding(TrackTraceSerialsListViewComponent target) {
        // The component itself serves as the source view, so serials_list is searched inside its
        // own hierarchy.
        this(target, target);
    }

    public TrackTraceSerialsListViewComponent_ViewBinding(TrackTraceSerialsListViewComponent target, View source) {
        this.target = target;

        target.serialsList = Utils.findRequiredViewAsType(source, R.id.serials_list, "field 'serialsList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        TrackTraceSerialsListViewComponent target = this.target;
        // Calling unbind twice throws, because target was cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.serialsList = null;
    }
}
