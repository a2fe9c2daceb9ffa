/*
 * Binds the countdown ticker layout: a ConstraintLayout root with a mascot image and a timer text
 * view. bind takes clRoot from the root itself, then looks up the two children by id and throws
 * naming the first one absent. The finished binding exposes the root both through getRoot() and as
 * clRoot.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class CountdownTickerViewLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same object as rootView and never looked up by id.
     */
    @NonNull
    public final ConstraintLayout clRoot;

    @NonNull
    public final ImageView ivMascotImage;

    @NonNull
    public final HPTextView tvCountdownTimer;

    private CountdownTickerViewLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clRoot, @NonNull ImageView ivMascotImage,
            @NonNull HPTextView tvCountdownTimer) {
        this.rootView = rootView;
        this.clRoot = clRoot;
        this.ivMascotImage = ivMascotImage;
        this.tvCountdownTimer = tvCountdownTimer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CountdownTickerViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CountdownTickerViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so this returns the ConstraintLayout root.
        // attachToParent true with a null parent throws on addView.
        View root = inflater.inflate(R.layout.countdown_ticker_view_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CountdownTickerViewLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The cast runs first, before id is assigned, so a wrong root type fails with
            // ClassCastException instead of the missing-view message.
            ConstraintLayout clRoot = (ConstraintLayout) rootView;

            // The image is checked before the timer text, so if both are missing the error names
            // iv_mascot_image.
            id = R.id.iv_mascot_image;
            ImageView ivMascotImage = ViewBindings.findChildViewById(rootView, id);
            if (ivMascotImage == null) {
                break missingId;
            }

            id = R.id.tv_countdown_timer;
            HPTextView tvCountdownTimer = ViewBindings.findChildViewById(rootView, id);
            if (tvCountdownTimer == null) {
                break missingId;
            }

            // rootView and clRoot are the same reference, passed twice.
            return new CountdownTickerViewLayoutBinding((ConstraintLayout) rootView, clRoot,
                    ivMascotImage, tvCountdownTimer);
        }
        // id can only be iv_mascot_image or tv_countdown_timer at this point.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
