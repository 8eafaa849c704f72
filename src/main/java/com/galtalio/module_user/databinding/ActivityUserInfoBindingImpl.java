/*
 * Routes two clicks to UserInfoActivity: the view in slot 1 calls onLogout and the one in slot 2
 * calls onDeleteAccount. mapBindings fills five slots, with cardBind and recyclerView placed at 3
 * and 4 by their ids. The constructor then marks everything dirty and requests a rebind.
 * executeBindings gives each view an OnClickListener tagged with its slot number as source id, and
 * _internalCallbackOnClick switches on that id.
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
import com.galtalio.module_user.activity.UserInfoActivity;

public class ActivityUserInfoBindingImpl extends ActivityUserInfoBinding implements OnClickListener.Listener {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.cardBind, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
    }
    @NonNull
    private final View mboundView1;
    @NonNull
    private final View mboundView2;
    /**
     * Starts with every bit set; invalidateAll replaces that with 0x1, the only bit
     * executeBindings tests.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityUserInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ActivityUserInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.LinearLayout) bindings[3], (androidx.recyclerview.widget.RecyclerView) bindings[4]);
        root.setTag(null);
        mboundView1 = (View) bindings[1];
        mboundView1.setTag(null);
        mboundView2 = (View) bindings[2];
        mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Set under the lock that executeBindings uses to read and clear the flags, so an
        // invalidation is either consumed by that pass or left pending for the next.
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
            setView((UserInfoActivity) variable);
            return true;
        }
        return false;
    }

    /** Clicks read the view when they happen, so setting it needs no rebind. */
    @Override
    public void setView(@Nullable UserInfoActivity view) {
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
        if ((dirtyFlags & 0x1L) != 0) {
            // Source ids 1 and 2 must match the cases in _internalCallbackOnClick; a click with an
            // id that has no case is ignored.
            mboundView1.setOnClickListener(new OnClickListener(this, 1));
            mboundView2.setOnClickListener(new OnClickListener(this, 2));
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Copied to a local so the null check and the call use the same value.
        UserInfoActivity view = mView;
        if (view == null) {
            return;
        }
        switch (sourceId) {
            case 1:
                view.onLogout();
                break;
            case 2:
                view.onDeleteAccount();
                break;
        }
    }
}
