/*
 * Extends the card binding for KZVideoView: the parent binds all the shared card views, then this
 * class binds the info layout's click again. Its unbind releases that listener before handing the
 * rest to the parent.
 */
package com.hp.printosmobile.presentation.modules.insights.kz;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;

public class KZVideoView_ViewBinding extends KZBaseCardView_ViewBinding {
    private KZVideoView target;

    private View infoLayout;

    public KZVideoView_ViewBinding(KZVideoView target) {
        this(target, target);
    }

    public KZVideoView_ViewBinding(final KZVideoView target, View source) {
        super(target, source);

        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.info_ll, "method 'onItemClicked'");
        infoLayout = view;
        // Setting a listener replaces the one the parent installed on the same view, so this
        // handler is the one taps reach.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onItemClicked();
            }
        });
    }

    @Override
    public void unbind() {
        KZVideoView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        infoLayout.setOnClickListener(null);
        infoLayout = null;

        super.unbind();
    }
}
