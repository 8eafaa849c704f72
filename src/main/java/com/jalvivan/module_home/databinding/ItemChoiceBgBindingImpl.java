/*
 * Binds one ResExtBean to a tile. executeBindings loads the image named by the item's content into
 * the image view and shows the text view only when isVip equals 1. mapBindings gets no id map, so
 * all three views, the root and two children, are found by their binding tags in slots 0 to 2.
 * setItemData and invalidateAll both set the single dirty bit 0x1, and the next rebind pass
 * refreshes both views.
 */
package com.jalvivan.module_home.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.jalvivan.libbasecoreui.utils.DataBindingUtils;
import com.jalvivan.module_home.BR;
import com.wellemex.libdatarepository.bean.ResExtBean;

public class ItemChoiceBgBindingImpl extends ItemChoiceBgBinding {
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView2;
    /**
     * Starts fully set, so the binding is pending until its first executeBindings.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemChoiceBgBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 3 covers slots 0 to 2: the root, the image and the text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private ItemChoiceBgBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (FrameLayout) bindings[0]);
        this.root.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // There is only one bit, so invalidateAll and setItemData have the same effect on
            // executeBindings.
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
        // A value that is not a ResExtBean fails the cast. null is accepted.
        setItemData((ResExtBean) variable);
        return true;
    }

    @Override
    public void setItemData(@Nullable ResExtBean ItemData) {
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
            // pass sets the bit again and schedules another pass.
            mDirtyFlags = 0;
        }
        // With a null item the flag is still cleared and both views keep what they showed before.
        if ((dirtyFlags & 0x1L) != 0 && mItemData != null) {
            DataBindingUtils.onDisplayImage(this.mboundView1, mItemData.getContent());
            // Example: isVip 1 gives VISIBLE. 0 or any other value gives GONE, which also removes
            // the text from the layout.
            this.mboundView2.setVisibility(mItemData.isVip == 1 ? View.VISIBLE : View.GONE);
        }
    }
}
