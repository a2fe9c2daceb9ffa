/*
 * Wraps a horizontal list of image tiles into one reusable view and passes events between the host
 * and the tile adapter. A camera-tile tap from the adapter is forwarded to the registered
 * ImagePickerClickListener along with this view. The host then hands the picked image back through
 * onImageFetched, which adds it to the adapter. getUuids and clearImages read or empty what was
 * attached. Until a click listener is registered, camera taps do nothing.
 */
package com.hp.printosmobile.presentation.modules.supplies.pspsupplies.ui;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hp.printosmobile.R;

import java.util.ArrayList;

public class ImagePicker extends FrameLayout implements ImagePickerAdapter.ImagePickerAdapterCallback, com.hp.printosmobile.presentation.modules.supplies.pspsupplies.ui.ImagePickerListener {
    @BindView(R.id.image_attachment_list)
    RecyclerView imageList;

    private com.hp.printosmobile.presentation.modules.supplies.pspsupplies.ui.ImagePicker.ImagePickerClickListener listener;
    private ImagePickerAdapter attachImageAdapter;


    public interface ImagePickerClickListener {
        void onAttachImageClicked(ImagePickerListener imagePickerListener);
    }

    public ImagePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ImagePicker(Context context, AttributeSet attrs, int defaultInteger) {
        super(context, attrs, defaultInteger);
        init();
    }

    public ImagePicker(Context context) {
        this(context, null);
    }

    /**
     * Inflation must come before ButterKnife.bind, because imageList exists only once
     * image_picker_view is attached to this frame. Every constructor reaches this method.
     */
    public void init() {
        View rootView = inflate(getContext(), R.layout.image_picker_view, this);
        ButterKnife.bind(this, rootView);
        attachImageAdapter = new ImagePickerAdapter(getContext(), ImagePicker.this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        imageList.setAdapter(attachImageAdapter);
        imageList.setLayoutManager(layoutManager);
    }

    /**
     * Replaces any earlier listener; passing null turns camera taps into no-ops.
     */
    public void addImageImageClickListener(com.hp.printosmobile.presentation.modules.supplies.pspsupplies.ui.ImagePicker.ImagePickerClickListener clickListener) {
        this.listener = clickListener;
    }

    @Override
    public void onAddImageClicked() {
        if (listener != null) {
            // Passes this view rather than the adapter, so the host's result returns through
            // onImageFetched below.
            listener.onAttachImageClicked(this);
        }
    }

    @Override
    public void onImageFetched(Uri uri, String uuid) {
        // A call with either value null is dropped and the tiles stay unchanged.
        if (uri != null && uuid != null) {
            attachImageAdapter.addImage(uri, uuid);
        }
    }

    public void clearImages() {
        if (attachImageAdapter != null) {
            attachImageAdapter.clear();
        }
    }

    /**
     * Returns null only if the adapter was never created; otherwise it returns the uuids in
     * insertion order, an empty list when nothing is attached.
     */
    public ArrayList<String> getUuids() {
        if (attachImageAdapter != null) {
            ArrayList<String> result = attachImageAdapter.getUuids();
            return result;
        } else {
            return null;
        }
    }
}
