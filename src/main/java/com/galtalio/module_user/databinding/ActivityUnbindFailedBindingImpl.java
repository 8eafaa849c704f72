/*
 * Binds the layout's one clickable view to UnbindFailedActivity.onBack. Construction maps the
 * views into slots, and then invalidateAll marks the click wiring dirty and requests a rebind.
 * Later, executeBindings takes and clears the dirty flags under the lock and, when bit 0x1 is set,
 * installs an OnClickListener with source id 1. A click comes back through
 * _internalCallbackOnClick, which reads mView at that moment.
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
import com.galtalio.module_user.activity.UnbindFailedActivity;

public class ActivityUnbindFailedBindingImpl extends ActivityUnbindFailedBinding implements OnClickListener.Listener {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // tvContent is found by its id and placed in slot 2, the index the constructor casts to
        // TextView.
        sViewsWithIds.put(R.id.tvContent, 2);
    }
    @NonNull
    private final View mboundView1;
    /**
     * All bits are set until the constructor's invalidateAll narrows this to 0x1; any nonzero
     * value means a rebind is pending.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityUnbindFailedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ActivityUnbindFailedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[2]);
        root.setTag(null);
        mboundView1 = (View) bindings[1];
        mboundView1.setTag(null);
        setRootTag(root);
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
        if (BR.view == variableId) {
            setView((UnbindFailedActivity) variable);
            return true;
        }
        return false;
    }

    /** Clicks read the view when they happen, so setting it needs no rebind. */
    @Override
    public void setView(@Nullable UnbindFailedActivity view) {
        mView = view;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only bit 0x1 is used: invalidateAll sets it and this pass clears it, so the listener is
        // made again only after another invalidateAll.
        if ((dirtyFlags & 0x1L) != 0) {
            mboundView1.setOnClickListener(new OnClickListener(this, 1));
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        UnbindFailedActivity view = mView;
        // A click before setView, or after setView(null), is dropped.
        if (view == null) {
            return;
        }
        view.onBack();
    }
}
