package com.hp.printosmobile.utils;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;
import com.hp.printosmobile.presentation.modules.shared.DeviceViewModel;

/**
 * Shows the operator signed in on a press: the operator's picture, or the initials when there is
 * no picture, and optionally the full name.
 */
public class OperatorInfoLoadingUtils {

    private OperatorInfoLoadingUtils() {
    }

    /**
     * True when the device reports an operator with a first or a last name.
     */
    public static boolean checkOperatorInfoAvailable(DeviceViewModel deviceViewModel) {
        DeviceViewModel.OperatorInfo info = deviceViewModel == null ? null : deviceViewModel.getOperatorInfo();
        return info != null && (!TextUtils.isEmpty(info.getOperatorFirstName()) || !TextUtils.isEmpty(info.getOperatorLastName()));
    }

    /**
     * The picture goes in image when the operator has one, otherwise the initials ("Dana Lee" gives
     * "DL") go in initials. nameView may be null.
     */
    public static void loadOperatorInfo(ImageView image, TextView initials, TextView nameView, DeviceViewModel deviceViewModel) {
        DeviceViewModel.OperatorInfo info = deviceViewModel.getOperatorInfo();
        String firstName = info.getOperatorFirstName() == null ? "" : info.getOperatorFirstName().trim();
        String lastName = info.getOperatorLastName() == null ? "" : info.getOperatorLastName().trim();
        if (nameView != null) {
            nameView.setText((firstName + " " + lastName).trim());
        }
        if (!TextUtils.isEmpty(info.getOperatorImgUrl())) {
            HPUIUtils.setVisibility(true, image);
            HPUIUtils.setVisibility(false, initials);
            GlideImageLoader.getInstance().load(info.getOperatorImgUrl(), new RequestOptions().circleCrop(), image, true);
        } else {
            HPUIUtils.setVisibility(false, image);
            initials.setVisibility(View.VISIBLE);
            initials.setText(initialOf(firstName) + initialOf(lastName));
        }
    }

    public static void hideOperatorInfo(ImageView image, TextView initials) {
        HPUIUtils.setVisibility(false, image, initials);
    }

    private static String initialOf(String name) {
        return name.isEmpty() ? "" : name.substring(0, 1).toUpperCase();
    }
}
