/*
 * Shows one image full size in a dialog. The getInstance factory stores the link in the fragment's
 * arguments bundle, and onCreateView reads it back, builds an ImageView filling the dialog, and
 * loads the link into it through GlideImageLoader; tapping the image dismisses the dialog.
 */
package com.hp.printosmobile.presentation.modules.shared;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.request.RequestOptions;
import com.hp.printosmobile.utils.GlideImageLoader;

/**
 * Shows one image (a link or a local file path) full size; tapping it closes the dialog.
 */
public class ImageDialogFragment extends DialogFragment {

    private static final String LINK_ARG = "link";

    /**
     * The link goes into the arguments bundle rather than a field so that it survives the
     * framework recreating the fragment.
     */
    public static ImageDialogFragment getInstance(String link) {
        Bundle args = new Bundle();
        args.putString(LINK_ARG, link);
        ImageDialogFragment fragment = new ImageDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull android.view.LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ImageView imageView = new ImageView(requireContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setAdjustViewBounds(true);
        // dismissAllowingStateLoss does not throw if the tap arrives after the host's state has
        // been saved, which dismiss would.
        imageView.setOnClickListener(v -> dismissAllowingStateLoss());
        // A fragment created without getInstance has no arguments, so link is null and null is
        // what gets passed to load.
        String link = getArguments() == null ? null : getArguments().getString(LINK_ARG);
        GlideImageLoader.getInstance().load(link, new RequestOptions(), imageView, false);
        return imageView;
    }
}
