/*
 * Compares two snapshots of device rows for DiffUtil so the adapter can dispatch fine-grained
 * insert, remove, move and change updates. Rows are matched by serial number. A matched pair
 * counts as unchanged only when state category, icon, spinning flag, colour, text and
 * wrong-timezone flag all agree.
 */
package com.hp.printosmobile.presentation.modules.devices.latexdevices;

import android.text.TextUtils;

import androidx.recyclerview.widget.DiffUtil;

import com.hp.printosmobile.presentation.modules.shared.DeviceViewModel;
import com.hp.printosmobile.presentation.modules.shared.PrinterState;

import java.util.List;

public class DeviceDiffUtils extends DiffUtil.Callback {

    List<DeviceViewModel> oldList;
    List<DeviceViewModel> newList;

    public DeviceDiffUtils(List<DeviceViewModel> oldList, List<DeviceViewModel> newList) {
        this.oldList = oldList;
        this.newList = newList;
    }

    @Override
    public int getOldListSize() {
        // A null list reports size zero, so DiffUtil sees only insertions or removals and never
        // reads from it.
        return oldList == null ? 0 : oldList.size();
    }

    @Override
    public int getNewListSize() {
        return newList == null ? 0 : newList.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        final DeviceViewModel oldModel = oldList.get(oldItemPosition);
        final DeviceViewModel newModel = newList.get(newItemPosition);
        // A null or empty serial never matches, so such rows are always dispatched as a removal
        // plus an insertion rather than an update.
        return !TextUtils.isEmpty(oldModel.getSerialNumber()) && !TextUtils.isEmpty(newModel.getSerialNumber())
                && oldModel.getSerialNumber().equals(newModel.getSerialNumber());
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        final DeviceViewModel oldItem = oldList.get(oldItemPosition);
        final DeviceViewModel newItem = newList.get(newItemPosition);
        if (oldItem != null && newItem != null) {
            // An item flagged as updated is reported changed once and its flag is cleared, so the
            // next diff of the same object compares state instead.
            if (newItem.isUpdated()) {
                newItem.setUpdated(false);
                return false;
            }
            final PrinterState.DeviceStateViewModel oldState = oldItem.getDeviceStateViewModel();
            final PrinterState.DeviceStateViewModel newState = newItem.getDeviceStateViewModel();
            // A missing state on either side reports a change. A null old text also forces one, so
            // two rows that both have null text still rebind.
            if (oldState != null && newState != null) {
                return oldState.getCategory() == newState.getCategory() &&
                        oldState.getIcon() == newState.getIcon() &&
                        oldState.isSpinning() == newState.isSpinning() &&
                        oldState.getColor() == newState.getColor() &&
                        oldState.getText() != null && oldState.getText().equals(newState.getText()) &&
                        oldItem.isWrongTZ() == newItem.isWrongTZ();
            }
        }
        return false;
    }

    @Override
    public Object getChangePayload(int oldItemPosition, int newItemPosition) {
        // Keeps the default payload, so each changed row is rebound in full by onBindViewHolder.
        return super.getChangePayload(oldItemPosition, newItemPosition);
    }
}
