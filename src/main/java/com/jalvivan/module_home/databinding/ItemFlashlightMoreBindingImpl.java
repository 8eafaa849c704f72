/*
 * The root view itself is the only bound view, an ImageView, so the constructor makes no
 * mapBindings call. Two dirty bits drive executeBindings: 0x2, set by invalidateAll, installs the
 * single click listener, and either 0x1 (a new item) or 0x2 reloads the image. Position and
 * presenter are stored without a rebind, because only the click callback reads them.
 */
package com.jalvivan.module_home.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.jalvivan.libbasecoreui.utils.DataBindingUtils;
import com.jalvivan.module_home.BR;
import com.jalvivan.module_home.bean.FlashlightBean;
import com.jalvivan.module_home.generated.callback.OnClickListener;
import com.wellemex.librecyclerview.adapter.BaseBindingItemPresenter;

/**
 * A tile: the image from itemData.res; a click goes to the presenter with the row position.
 */
public class ItemFlashlightMoreBindingImpl extends ItemFlashlightMoreBinding implements OnClickListener.Listener {
    @NonNull
    private final ImageView mboundView0;
    /**
     * Starts fully set. The constructor's invalidateAll then narrows it to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemFlashlightMoreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // This cast holds only if the layout's root is an ImageView.
        this.mboundView0 = (ImageView) root;
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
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
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for itemData, itemPosition and presenter. Any other id returns false,
        // telling callers it is not a variable here.
        if (BR.itemData == variableId) {
            setItemData((FlashlightBean) variable);
        } else if (BR.itemPosition == variableId) {
            setItemPosition((Integer) variable);
        } else if (BR.presenter == variableId) {
            // The generic type is erased, so this cast checks only for BaseBindingItemPresenter.
            setPresenter((BaseBindingItemPresenter<FlashlightBean>) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setItemData(@Nullable FlashlightBean ItemData) {
        this.mItemData = ItemData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemData);
        super.requestRebind();
    }

    @Override
    public void setItemPosition(@Nullable Integer ItemPosition) {
        // No dirty bit and no notification: a new position takes effect at the next click without
        // a rebind.
        this.mItemPosition = ItemPosition;
    }

    @Override
    public void setPresenter(@Nullable BaseBindingItemPresenter<FlashlightBean> Presenter) {
        // Like the position, it is read only when a click arrives.
        this.mPresenter = Presenter;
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
            mDirtyFlags = 0;
        }
        // Only a full invalidation installs the listener, so a new item keeps the listener made on
        // the first pass.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView0.setOnClickListener(new OnClickListener(this, 1));
        }
        // 0x3 tests both bits. Example: flags 0x1 after setItemData give 0x1 & 0x3 = 1, so the
        // image reloads. Flags 0x2 after construction also reload it, provided an item is set.
        if ((dirtyFlags & 0x3L) != 0 && mItemData != null) {
            DataBindingUtils.onImageRes(this.mboundView0, mItemData.res);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Copied to a local so the null check and the call use the same presenter.
        BaseBindingItemPresenter<FlashlightBean> presenter = mPresenter;
        // Both the presenter and the position must be set, or the click is ignored. mItemData may
        // still be null and is passed as it is.
        if (presenter != null && mItemPosition != null) {
            presenter.onItemClick(mItemPosition, mItemData);
        }
    }
}
