/*
 * Binds an ink item layout whose views are all fixed. The static table gives each view id a slot
 * in the array that mapBindings fills. The private constructor passes those slots, cast to their
 * view types, to the superclass, and wraps the two container slots with InkContainerBinding.bind
 * when they are present. There are no variables or observed fields, so the dirty-flag cycle only
 * marks a pass as pending in invalidateAll and clears it in executeBindings.
 */
package com.hp.printosmobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hp.printosmobile.R;

public class InkItemBindingImpl extends InkItemBinding {

    /**
     * Null because no include tags are declared here; the two container views at slots 1 and 2 are
     * bound by hand in the constructor instead.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the
     * slots run from 1 to 18 and mapBindings must be given a size of at least 19.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ink_container, 1);
        sViewsWithIds.put(R.id.intermediate_container, 2);
        sViewsWithIds.put(R.id.ink_top_guideline, 3);
        sViewsWithIds.put(R.id.ink_start_guideline, 4);
        sViewsWithIds.put(R.id.ink_end_guideline, 5);
        sViewsWithIds.put(R.id.ink_selection_bg, 6);
        sViewsWithIds.put(R.id.status_icon, 7);
        sViewsWithIds.put(R.id.ink_icon, 8);
        sViewsWithIds.put(R.id.text_icon, 9);
        sViewsWithIds.put(R.id.image_icon, 10);
        sViewsWithIds.put(R.id.ink_percentage, 11);
        sViewsWithIds.put(R.id.middle_spacer, 12);
        sViewsWithIds.put(R.id.intermediate_selection_bg, 13);
        sViewsWithIds.put(R.id.intermediate_percentage, 14);
        sViewsWithIds.put(R.id.bottom_spacer, 15);
        sViewsWithIds.put(R.id.ink_on_click, 16);
        sViewsWithIds.put(R.id.intermediate_on_click, 17);
        sViewsWithIds.put(R.id.intermediate_inks, 18);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public InkItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 19 covers the root at slot 0 plus the 18 slots in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private InkItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 and the casts are positional and must follow the superclass constructor's
        // parameter order. A slot the walk left empty becomes a null view, and an empty slot 1 or
        // 2 becomes a null container binding.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[15]
            , (android.widget.ImageView) bindings[10]
            , bindings[1] != null ? InkContainerBinding.bind((android.view.View) bindings[1]) : null
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (android.view.View) bindings[16]
            , (com.hp.printosmobilelib.ui.widgets.HPTextView) bindings[11]
            , (android.view.View) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , bindings[2] != null ? InkContainerBinding.bind((android.view.View) bindings[2]) : null
            , (androidx.constraintlayout.widget.Group) bindings[18]
            , (android.view.View) bindings[17]
            , (com.hp.printosmobilelib.ui.widgets.HPTextView) bindings[14]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[12]
            , (android.widget.ImageView) bindings[7]
            , (com.hp.printosmobilelib.ui.widgets.HPTextView) bindings[9]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag once the walk is done; setRootTag then ties this binding to the
        // root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locked because hasPendingBindings and executeBindings read and write mDirtyFlags on the
        // same monitor.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No layout variables exist, so every id is reported as set and the value is dropped.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so the pass only clears the flags, after which hasPendingBindings
            // returns false.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set, so a pass counts as pending from creation; invalidateAll in the
     * constructor then sets it to 1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
