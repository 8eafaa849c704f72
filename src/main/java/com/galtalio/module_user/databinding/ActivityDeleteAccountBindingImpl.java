/*
 * Concrete binding for the delete-account layout. The constructor finds the views, fills the base
 * fields and schedules one binding pass. executeBindings gives the three clickable views listeners
 * tagged with source ids. Clicks return through _internalCallbackOnClick, which calls back,
 * send-code or delete on the current view variable. mDirtyFlags, guarded by this object's lock, is
 * the only mutable binding state.
 */
package com.galtalio.module_user.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.galtalio.module_user.BR;
import com.galtalio.module_user.R;
import com.galtalio.module_user.generated.callback.OnClickListener;
import com.galtalio.module_user.activity.DeleteAccountActivity;

public class ActivityDeleteAccountBindingImpl extends ActivityDeleteAccountBinding implements OnClickListener.Listener {

    /**
     * Views that have an id but no binding expression: tvPhone in slot 4 and etVerifyCode in slot
     * 5. Slots 1 to 3 hold the clickable views; slot 2 is tvVerifyCode.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.etVerifyCode, 5);
        sViewsWithIds.put(R.id.tvPhone, 4);
    }
    @NonNull
    private final View mboundView1;
    @NonNull
    private final View mboundView3;
    /**
     * 0x1 is the only flag bit. The constructor resets it through invalidateAll, and
     * executeBindings clears it.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityDeleteAccountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots hold the views found in the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ActivityDeleteAccountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.EditText) bindings[5], (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[2]);
        // Clears the tags the layout placed on bound views before the root gets the binding's own
        // tag.
        root.setTag(null);
        mboundView1 = (View) bindings[1];
        mboundView1.setTag(null);
        mboundView3 = (View) bindings[3];
        mboundView3.setTag(null);
        tvVerifyCode.setTag(null);
        setRootTag(root);
        // Marks the listeners as unset, so the first binding pass attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only BR.view (8) is accepted; any other id returns false.
        if (BR.view == variableId) {
            setView((DeleteAccountActivity) variable);
            return true;
        }
        return false;
    }

    /** Clicks read the view when they happen, so setting it needs no rebind. */
    @Override
    public void setView(@Nullable DeleteAccountActivity view) {
        mView = view;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so nothing here triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are read and cleared under the lock, so an invalidation during the pass is
            // kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // Source ids 1, 2 and 3 must match the cases in _internalCallbackOnClick.
            mboundView1.setOnClickListener(new OnClickListener(this, 1));
            tvVerifyCode.setOnClickListener(new OnClickListener(this, 2));
            mboundView3.setOnClickListener(new OnClickListener(this, 3));
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // The variable is read at click time. A null view or an unknown source id makes the click
        // do nothing.
        DeleteAccountActivity view = mView;
        if (view == null) {
            return;
        }
        switch (sourceId) {
            case 1:
                view.onBack();
                break;
            case 2:
                view.getVerCode();
                break;
            case 3:
                view.onDelete();
                break;
        }
    }
}
