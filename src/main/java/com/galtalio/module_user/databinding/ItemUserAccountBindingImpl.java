/*
 * Implements the account row binding so that only the row position affects the views: position 0
 * hides the divider view line, and every other position shows it. setItemPosition sets bit 0x1 and
 * requests a rebind, while invalidateAll sets 0x8. executeBindings takes and clears the bits under
 * the lock and updates the divider when either one is set. Item data and presenter are only stored
 * for reading through the getters and never cause a rebind.
 */
package com.galtalio.module_user.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galtalio.module_user.BR;
import com.galtalio.module_user.R;
import com.galtalio.module_user.activity.UserInfoActivity;
import com.wellemex.libdatarepository.bean.BindUserBean;

public class ItemUserAccountBindingImpl extends ItemUserAccountBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // ll1, tv_name and tv_status are found by id into slots 2 to 4. The root (slot 0) and line
        // (slot 1) are the tagged views.
        sViewsWithIds.put(R.id.ll1, 2);
        sViewsWithIds.put(R.id.tv_name, 3);
        sViewsWithIds.put(R.id.tv_status, 4);
    }
    // dirty flags: all bits set so the first pass binds everything
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemUserAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemUserAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the layout markers that mapBindings used to find the root and the divider.
        this.clclick.setTag(null);
        this.line.setTag(null);
        setRootTag(root);
        // Resets the all-ones starting value to 0x8, so the first pass sets the divider even if no
        // position has been given.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the 0x8 from construction until the first
            // pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for ids this layout does not declare. A value of the wrong type for a
        // known id throws a ClassCastException on the cast.
        if (BR.itemPosition == variableId) {
            setItemPosition((java.lang.Integer) variable);
        }
        else if (BR.itemData == variableId) {
            setItemData((com.wellemex.libdatarepository.bean.BindUserBean) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((com.galtalio.module_user.activity.UserInfoActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemPosition(@Nullable java.lang.Integer ItemPosition) {
        this.mItemPosition = ItemPosition;
        synchronized(this) {
            // 0x1 is the only setter bit that executeBindings checks, through the mask 0x9.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemPosition);
        super.requestRebind();
    }
    public void setItemData(@Nullable com.wellemex.libdatarepository.bean.BindUserBean ItemData) {
        // Stored without a dirty bit, notification or rebind, so assigning it changes no view.
        this.mItemData = ItemData;
    }
    public void setPresenter(@Nullable com.galtalio.module_user.activity.UserInfoActivity Presenter) {
        // Also stored only; no view depends on it here.
        this.mPresenter = Presenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and reset happen under the lock. A position set during this pass marks new
        // bits and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer itemPosition = mItemPosition;
        int itemPosition0GONEVISIBLE = 0;
        boolean itemPositionAdapterPosition0 = false;

        // safeUnbox turns a null position into 0, so a row without a position is treated like the
        // first row and loses its divider. For example, position 0 gives GONE and position 3 gives
        // VISIBLE.
        if ((dirtyFlags & 0x9L) != 0) {


                // read (androidx.databinding.ViewDataBinding.safeUnbox(itemPosition)) == (0)
                itemPositionAdapterPosition0 = (androidx.databinding.ViewDataBinding.safeUnbox(itemPosition)) == (0);
            if((dirtyFlags & 0x9L) != 0) {
                if(itemPositionAdapterPosition0) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read (androidx.databinding.ViewDataBinding.safeUnbox(itemPosition)) == (0) ? View.GONE : View.VISIBLE
                itemPosition0GONEVISIBLE = (itemPositionAdapterPosition0) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // The divider's visibility is the only view property this binding writes.
            this.line.setVisibility(itemPosition0GONEVISIBLE);
        }
    }
}
