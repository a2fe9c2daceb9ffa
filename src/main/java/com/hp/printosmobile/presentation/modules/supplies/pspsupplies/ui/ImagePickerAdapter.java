/*
 * Shows up to five picked images as tiles, together with action tiles whose presence depends on
 * how many images are attached. imageItems is the only data. getItemCount and getItemViewType
 * derive the tile layout from its size, and onBindViewHolder maps an adapter position back to a
 * list index for image tiles. A camera-tile tap goes to the callback, whose owner answers with
 * addImage; a delete tap removes the entry by the index stored on its holder. Every change calls
 * notifyDataSetChanged, so counts and positions are recomputed.
 */
package com.hp.printosmobile.presentation.modules.supplies.pspsupplies.ui;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.request.RequestOptions;
import com.hp.printosmobile.R;
import com.hp.printosmobile.utils.GlideImageLoader;

import java.util.ArrayList;
import java.util.List;

public class ImagePickerAdapter extends RecyclerView.Adapter<ImagePickerAdapter.ImageViewHolder> {

    /**
     * Once this many images are attached, the camera tile is dropped and every position shows an
     * image.
     */
    private static final int MAX_NUMBER_OF_ATTACHED_IMAGES = 5;
    private static final int TYPE_CAMERA = 0;
    private static final int TYPE_ADD = 1;
    private static final int TYPE_IMAGE = 2;

    private Context context;
    private List<ImageItem> imageItems;
    private ImagePickerAdapter.ImagePickerAdapterCallback listener;

    ImagePickerAdapter(Context context, ImagePickerAdapter.ImagePickerAdapterCallback listener) {
        this.context = context;
        this.listener = listener;
        imageItems = new ArrayList<>();
    }

    /**
     * With no images, position 0 is the camera tile and position 1 the add tile. With one to four
     * images, position 0 is the camera tile and the rest are images. With five or more, every
     * position is an image.
     */
    @Override
    public int getItemViewType(int position) {
        if (hasImages()) {
            if (maxReached()) {
                return TYPE_IMAGE;
            } else {
                if (position!=0){
                    return TYPE_IMAGE;
                } else {
                    return TYPE_CAMERA;
                }
            }

        } else {
            if (position!=0) {
                return TYPE_ADD;
            } else {
                return TYPE_CAMERA;
            }

        }
    }

    @Override
    public int getItemCount() {
        // Matches getItemViewType: an empty list gives 2 (camera and add tiles), 3 images give 4,
        // and 5 images give 5.
        int count;
        if (hasImages()) {
            if (maxReached()) {
                count = imageItems.size();
            } else {
                count = imageItems.size() + 1;
            }
        } else {
            count = 2;
        }
        return count;
    }

    private boolean hasImages() {
        return imageItems != null && (imageItems.size() != 0);
    }
    
    private boolean maxReached() {
        return imageItems != null && (imageItems.size() >= MAX_NUMBER_OF_ATTACHED_IMAGES);
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // One item layout serves all three view types; onBindViewHolder toggles which parts are
        // visible.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.image_picker_view_item, parent, false);
        return new ImageViewHolder(view);
    }


    @Override
    public void onBindViewHolder(ImagePickerAdapter.ImageViewHolder holder, int position) {
        // Set on every bind, and it checks the holder's type at click time, so only the camera
        // tile reaches the callback; a tap on the add tile does nothing here.
        holder.imageView.setOnClickListener(v -> {
            if (listener != null && holder.getItemViewType() == TYPE_CAMERA) {
                listener.onAddImageClicked();
            }
        });

        switch (holder.getItemViewType()) {
            case TYPE_CAMERA:
                holder.addImageViewButton.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.icon_camera_blue, null));
                break;
            case TYPE_ADD:
                holder.addImageViewButton.setImageDrawable(
                        ResourcesCompat.getDrawable(context.getResources(), R.drawable.gallery_icon, null));
                break;
            case TYPE_IMAGE:
                // Example: with 3 images, position 2 maps to index 1 because position 0 is the
                // camera tile; with 5 images there is no camera tile, so position 2 maps to index
                // 2.
                int picturePosition;
                if (maxReached()){
                    picturePosition = position ;
                }
                else {
                    picturePosition = position -1;
                }
                // Lets the holder's delete handler know which list entry to remove.
                holder.index = picturePosition;
                // A failed load leaves the tile without its picture and does not stop binding.
                try {
                    GlideImageLoader.getInstance().load(imageItems.get(picturePosition).getUri(), new RequestOptions(), holder.attachedImage, false);
                } catch (Exception e){
                	// ignore attached image if we got an exception
                }
                break;
        }

        // Set after the switch for every type because a recycled holder may still show the views
        // of its previous type.
        holder.imageView.setBackgroundResource(holder.getItemViewType() == TYPE_ADD ? R.drawable.cornered_dashed_blue_frame : R.drawable.cornered_blue_frame);
        boolean isPicture = holder.getItemViewType() == TYPE_IMAGE;
        holder.deleteButton.setVisibility(isPicture ? View.VISIBLE : View.GONE);
        holder.attachedImage.setVisibility(isPicture ? View.VISIBLE : View.GONE);
        holder.addImageViewButton.setVisibility(isPicture ? View.GONE : View.VISIBLE);

    }

    /**
     * Duplicates are appended like any other entry; once five or more are stored, every position
     * becomes an image tile.
     */
    void addImage(Uri uri, String uuid) {
        ImageItem imageItem = new ImageItem();
        imageItem.setUri(uri);
        imageItem.setUuid(uuid);
        imageItems.add(imageItem);
        notifyDataSetChanged();
    }

    public void clear() {
        imageItems.clear();
        notifyDataSetChanged();
    }

    /**
     * Returns null only if imageItems is null; otherwise one uuid per image in list order.
     */
    ArrayList<String> getUuids() {
        if (imageItems == null) {
            return null;
        }

        ArrayList<String> uuids = new ArrayList<>();
        for (ImageItem imageItem : imageItems) {
            uuids.add(imageItem.getUuid());
        }

        return uuids;
    }

    class ImageViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image_view)
        View imageView;

        @BindView(R.id.add_image_view_button)
        ImageView addImageViewButton;

        @BindView(R.id.attached_image)
        ImageView attachedImage;

        @BindView(R.id.delete_button)
        View deleteButton;

        /**
         * Set only when an image tile is bound; the delete button, visible only on image tiles,
         * reads it.
         */
        int index;

        ImageViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.delete_button)
        public void setRemoveButtonClicked() {
            // The range check drops taps whose index no longer fits the list, for example after an
            // earlier removal shortened it.
            if (imageItems != null && index>=0 && index<imageItems.size()){
                imageItems.remove(index);
                notifyDataSetChanged();
            }
        }
    }

    public interface ImagePickerAdapterCallback {
        void onAddImageClicked();
    }

    /**
     * Pairs the Uri used to load the thumbnail with the uuid that getUuids reports.
     */
    public class ImageItem {

        private Uri uri;
        private String uuid;

        public Uri getUri() {
            return uri;
        }

        public void setUri(Uri uri) {
            this.uri = uri;
        }

        String getUuid() {
            return uuid;
        }

        void setUuid(String uuid) {
            this.uuid = uuid;
        }
    }
}
