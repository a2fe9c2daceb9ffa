/*
 * The view keeps the attached Uris in a list that also backs the adapter. The adapter shows them
 * in that order, followed by an add cell while fewer than limit are attached. A tap on the add
 * cell asks every registered listener for an image through an ImageFetchListener callback. The
 * callback adds the Uri only if there is still room. A remove tap confirms through a dialog when
 * that is enabled and the context is a FragmentActivity. Both taps are ignored while the view is
 * disabled.
 */
package com.hp.printosmobile.presentation.modules.contacthp.shared;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hp.printosmobile.R;
import com.hp.printosmobile.databinding.ContactHpAttachImageViewItemBinding;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * A row of attached images with an add cell, up to a limit. Tapping the add cell asks the
 * listener for an image; tapping an image's remove button drops it (after a confirmation when
 * that is enabled).
 */
public class AttachImageView extends FrameLayout {

    /**
     * The listener opens an image source and later passes the chosen Uri to the given callback.
     */
    public interface AttachImageClickListener {
        void onAttachImageClicked(ImageFetchListener imageFetchListener);
    }

    @BindView(R.id.attachment_limit_text_view)
    TextView attachLimitTextView;
    @BindView(R.id.image_attachment_list)
    RecyclerView imageList;

    /**
     * Order of attachment is the order of display and of the list getAttachedImagesUri returns.
     */
    private final List<Uri> attachedImages = new ArrayList<>();
    /**
     * Null and already-registered listeners are not added again.
     */
    private final List<AttachImageClickListener> listeners = new ArrayList<>();
    /**
     * Allows one image until setLimit is called.
     */
    private int limit = 1;
    private boolean removeAttachmentConfirmationDialogEnabled = true;
    private final ImagesAdapter adapter = new ImagesAdapter();

    public AttachImageView(Context context) {
        this(context, null);
    }

    public AttachImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.contact_hp_attach_image_view, this, true);
        ButterKnife.bind(this);
        imageList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        imageList.setAdapter(adapter);
    }

    public void addAttachImageClickListener(AttachImageClickListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public List<Uri> getAttachedImagesUri() {
        return new ArrayList<>(attachedImages);
    }

    /**
     * Sets how many images may be attached, with the hint shown under the row. Images beyond a
     * lower new limit are dropped.
     */
    public void setLimit(int limit, String hint) {
        this.limit = limit;
        // Drops from the end; for example, with three images and a new limit of 1, the last two
        // are removed.
        while (attachedImages.size() > limit) {
            attachedImages.remove(attachedImages.size() - 1);
        }
        attachLimitTextView.setText(hint);
        adapter.notifyDataSetChanged();
    }

    public void setRemoveAttachmentConfirmationDialogEnabled(boolean enabled) {
        removeAttachmentConfirmationDialogEnabled = enabled;
    }

    private void onAddClicked() {
        // A full or disabled view ignores the tap.
        if (!isEnabled() || attachedImages.size() >= limit) {
            return;
        }
        // Every listener is asked for an image. Each callback rechecks the room left, so extra
        // results beyond the limit are dropped.
        for (AttachImageClickListener listener : listeners) {
            listener.onAttachImageClicked(uri -> {
                // Checked again because the image arrives later, after the list or the limit may
                // have changed.
                if (uri != null && attachedImages.size() < limit) {
                    attachedImages.add(uri);
                    adapter.notifyDataSetChanged();
                }
            });
        }
    }

    private void onRemoveClicked(Uri uri) {
        if (!isEnabled()) {
            return;
        }
        // Without the confirmation, or outside a FragmentActivity, the image is removed at once.
        if (removeAttachmentConfirmationDialogEnabled && getContext() instanceof FragmentActivity) {
            HPContactAlertDialog.getInstance(getContext().getString(R.string.contact_hp_remove_attachment_msg),
                    getContext().getString(R.string.contact_hp_remove_attachment_action), () -> remove(uri))
                    .show(((FragmentActivity) getContext()).getSupportFragmentManager(), HPContactAlertDialog.TAG);
        } else {
            remove(uri);
        }
    }

    private void remove(Uri uri) {
        // Removes the first equal Uri only, so a Uri attached twice loses one copy.
        attachedImages.remove(uri);
        adapter.notifyDataSetChanged();
    }

    private class ImagesAdapter extends RecyclerView.Adapter<ImageViewHolder> {

        @NonNull
        @Override
        public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ImageViewHolder(ContactHpAttachImageViewItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ImageViewHolder holder, int position) {
            // Only the trailing extra position equals the list size. For example, with two images
            // and a limit of 3, position 2 is the add cell.
            boolean isAddCell = position == attachedImages.size();
            holder.binding.addSign.setVisibility(isAddCell ? View.VISIBLE : View.GONE);
            holder.binding.attachedImageContainer.setVisibility(isAddCell ? View.GONE : View.VISIBLE);
            if (isAddCell) {
                holder.binding.getRoot().setOnClickListener(v -> onAddClicked());
            } else {
                Uri uri = attachedImages.get(position);
                // Clears the add-cell click listener this recycled holder may still carry.
                holder.binding.getRoot().setOnClickListener(null);
                holder.binding.attachedImage.setImageURI(uri);
                holder.binding.attachedImageRemoveButton.setOnClickListener(v -> onRemoveClicked(uri));
            }
        }

        /**
         * The images, then the add cell while more may be attached.
         */
        @Override
        public int getItemCount() {
            // For example, with limit 3: two images give a count of 3 with an add cell, and three
            // images give a count of 3 with none.
            return attachedImages.size() + (attachedImages.size() < limit ? 1 : 0);
        }
    }

    private static class ImageViewHolder extends RecyclerView.ViewHolder {
        final ContactHpAttachImageViewItemBinding binding;

        ImageViewHolder(ContactHpAttachImageViewItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
