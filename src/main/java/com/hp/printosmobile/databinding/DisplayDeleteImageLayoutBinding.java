/*
 * Exposes the three child views of the display_delete_image_layout, plus its RelativeLayout root
 * as cvScreenshotContainer, as typed fields. inflate creates the views and passes the root to
 * bind. bind casts the root, then finds each child by id and throws on the first missing one, so a
 * constructed instance has no null fields.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;

public final class DisplayDeleteImageLayoutBinding implements ViewBinding {
    /**
     * Returned by getRoot. It holds the same object as cvScreenshotContainer.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * cvScreenshotContainer is the root itself, cast rather than looked up by id.
     */
    @NonNull
    public final RelativeLayout cvScreenshotContainer;

    @NonNull
    public final ImageView ivDiscardImage;

    @NonNull
    public final ImageView ivScreenshotHolder;

    /**
     * A CardView found by its own id, separate from ivScreenshotHolder. bind does not check
     * whether one view contains the other.
     */
    @NonNull
    public final CardView ivScreenshotHolderCard;

    private DisplayDeleteImageLayoutBinding(@NonNull RelativeLayout rootView,
                                            @NonNull RelativeLayout cvScreenshotContainer,
                                            @NonNull ImageView ivDiscardImage,
                                            @NonNull ImageView ivScreenshotHolder,
                                            @NonNull CardView ivScreenshotHolderCard) {
        this.rootView = rootView;
        this.cvScreenshotContainer = cvScreenshotContainer;
        this.ivDiscardImage = ivDiscardImage;
        this.ivScreenshotHolder = ivScreenshotHolder;
        this.ivScreenshotHolderCard = ivScreenshotHolderCard;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DisplayDeleteImageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DisplayDeleteImageLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated without attaching, so bind gets the layout root rather than the
        // parent that an attaching inflate returns.
        View root = inflater.inflate(R.layout.display_delete_image_layout, parent, false);
        // Attaching with a null parent throws a NullPointerException here, so a parent is required
        // whenever the flag is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DisplayDeleteImageLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Because this cast comes first, a root that is not a RelativeLayout throws
            // ClassCastException before any child is looked up.
            RelativeLayout cvScreenshotContainer = (RelativeLayout) rootView;

            // id is set before each lookup, so a break leaves it naming the view that was not
            // found.
            id = R.id.iv_discard_image;
            ImageView ivDiscardImage = ViewBindings.findChildViewById(rootView, id);
            if (ivDiscardImage == null) {
                break missingId;
            }

            id = R.id.iv_screenshot_holder;
            ImageView ivScreenshotHolder = ViewBindings.findChildViewById(rootView, id);
            if (ivScreenshotHolder == null) {
                break missingId;
            }

            id = R.id.iv_screenshot_holder_card;
            CardView ivScreenshotHolderCard = ViewBindings.findChildViewById(rootView, id);
            if (ivScreenshotHolderCard == null) {
                break missingId;
            }

            // The root is cast again for the root field. It is the same reference as
            // cvScreenshotContainer.
            return new DisplayDeleteImageLayoutBinding((RelativeLayout) rootView,
                    cvScreenshotContainer, ivDiscardImage, ivScreenshotHolder, ivScreenshotHolderCard);
        }
        // For example, if iv_screenshot_holder is absent, the message names iv_screenshot_holder
        // and the card lookup is never made.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
