/*
 * Concrete binding for printhead_item. The static table assigns each view ID a slot from 1 to 14.
 * mapBindings fills a 15-slot array with the root in slot 0 and the views in their assigned slots,
 * and the constructor passes those views up to PrintheadItemBinding. The binding has no variables
 * or observed fields, so a rebind only clears the dirty flag. Every read and write of the flag
 * happens under the instance lock.
 */
package com.hp.printosmobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hp.printosmobile.R;

public class PrintheadItemBindingImpl extends PrintheadItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers are indices into the array that mapBindings returns. Changing one here
        // requires the same change to the matching bindings[...] index in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.selection_bg, 1);
        sViewsWithIds.put(R.id.ph_top_guideline, 2);
        sViewsWithIds.put(R.id.ph_bottom_guideline, 3);
        sViewsWithIds.put(R.id.ph_start_guideline, 4);
        sViewsWithIds.put(R.id.ph_end_guideline, 5);
        sViewsWithIds.put(R.id.status_icon, 6);
        sViewsWithIds.put(R.id.number, 7);
        sViewsWithIds.put(R.id.outer_border, 8);
        sViewsWithIds.put(R.id.ph_bg, 9);
        sViewsWithIds.put(R.id.ph_pattern, 10);
        sViewsWithIds.put(R.id.inner_border, 11);
        sViewsWithIds.put(R.id.altered_icon, 12);
        sViewsWithIds.put(R.id.dummy_icon, 13);
        sViewsWithIds.put(R.id.colors, 14);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public PrintheadItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is one slot for the root layout plus the 14 IDs listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private PrintheadItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor order, not slot order. For example,
        // alteredIcon comes first and is read from bindings[12], the slot given to altered_icon.
        // The 0 passed in front of the views is the local field count, so no fields are observed.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.ImageView) bindings[13]
            , (android.view.View) bindings[11]
            , (com.hp.printosmobilelib.ui.widgets.HPTextView) bindings[7]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.view.View) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (android.view.View) bindings[1]
            , (android.widget.ImageView) bindings[6]
            );
        // Slot 0 is the layout root, so the printhead_item root element must be a ConstraintLayout
        // for this cast to succeed.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag, then setRootTag records this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The field starts with all bits set, but the constructor ends in this call, so
                // the value is replaced with the single bit 0x1 before the binding is used.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings through the data-binding runtime instead of running it
        // immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True after invalidateAll and until executeBindings resets the flag to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variableId and discards the value; no variable is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no observable is registered, so there is nothing to react
        // to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind. No view is updated here, so
            // hasPendingBindings returns false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
