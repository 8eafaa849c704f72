/*
 * Shows a ResourceBean's resourceId as the image inside a rounded container. mapBindings, with no
 * id map and an array of 2, finds the root in slot 0 and the image in slot 1 by their binding
 * tags. setItemData and invalidateAll both set the single dirty bit 0x1, and the next
 * executeBindings clears it and loads the image if an item is present.
 */
package com.jalvivan.module_home.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.jalvivan.libbasecoreui.round.RoundLinearLayout;
import com.jalvivan.libbasecoreui.utils.DataBindingUtils;
import com.jalvivan.module_home.BR;
import com.wellemex.libdatarepository.bean.ResourceBean;

public class ItemFontChoiceBindingImpl extends ItemFontChoiceBinding {
    @NonNull
    private final ImageView mboundView1;
    /**
     * Every bit is set at first, so hasPendingBindings is true before the constructor's
     * invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemFontChoiceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private ItemFontChoiceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RoundLinearLayout) bindings[0]);
        // Clearing the tags on the root and the image removes the layout's binding markers.
        // setRootTag then stores this binding on the root.
        this.root.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.itemData != variableId) {
            return false;
        }
        // null passes the cast and clears the item, and the previous image then stays.
        setItemData((ResourceBean) variable);
        return true;
    }

    @Override
    public void setItemData(@Nullable ResourceBean ItemData) {
        this.mItemData = ItemData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemData);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Cleared under the lock before the work, so a setItemData that arrives during the
            // pass sets the bit again and triggers another pass.
            mDirtyFlags = 0;
        }
        // Example: after setItemData the flags are 0x1, so with a non-null item onImageRes runs.
        // With a null item nothing is drawn.
        if ((dirtyFlags & 0x1L) != 0 && mItemData != null) {
            DataBindingUtils.onImageRes(this.mboundView1, mItemData.resourceId);
        }
    }
}
