/*
 * Binds a SiteEntityViewHolder to its row view. It looks up three views under the given source,
 * resolves two colours with ContextCompat and loads the end user id template. unbind clears only
 * the view fields, leaves the colours and string in place, and throws if called twice.
 */
package com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.new_shipment;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public class SiteEntityViewHolder_ViewBinding implements Unbinder {
    private SiteEntityViewHolder target;

    @UiThread
    public SiteEntityViewHolder_ViewBinding(SiteEntityViewHolder target, View source) {
        this.target = target;

        target.userNameLabel = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'userNameLabel'", HPTextView.class);
        target.endUserId = Utils.findRequiredViewAsType(source, R.id.tv_end_user_id, "field 'endUserId'", HPTextView.class);
        target.managedByHpView = Utils.findRequiredView(source, R.id.iv_managed_by_hp_view, "field 'managedByHpView'");

        Context context = source.getContext();
        Resources res = context.getResources();
        // ContextCompat.getColor resolves each colour through the row's context, including its
        // theme where the platform supports that.
        target.lightGrey = ContextCompat.getColor(context, R.color.c302);
        target.black = ContextCompat.getColor(context, R.color.black);
        target.endUserIDStringTemplate = res.getString(R.string.outbound_end_user_id);
    }

    @Override
    @CallSuper
    public void unbind() {
        SiteEntityViewHolder target = this.target;
        // The target is nulled first, so a second unbind throws rather than clearing the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.userNameLabel = null;
        target.endUserId = null;
        target.managedByHpView = null;
    }
}
