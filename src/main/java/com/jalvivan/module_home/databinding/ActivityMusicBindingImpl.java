/*
 * Concrete binding for activity_music that sends two clicks to the MusicActivity in mView: the
 * ImageView in slot 1 finishes the activity and tvPlay in slot 2 calls onPlay. The constructor
 * maps the views, then invalidateAll sets dirty bit 0x2 and requests a rebind, and executeBindings
 * attaches both listeners on that full pass. setView stores the activity and sets bit 0x1 only,
 * since clicks read mView at click time.
 */
package com.jalvivan.module_home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.jalvivan.module_home.BR;
import com.jalvivan.module_home.generated.callback.OnClickListener;

public class ActivityMusicBindingImpl extends ActivityMusicBinding implements OnClickListener.Listener {
    @NonNull
    private final android.widget.ImageView mboundView1;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityMusicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // No id map is passed; slots 1 and 2 hold the ImageView and tvPlay.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private ActivityMusicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            );
        root.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        // tvPlay was already assigned by the superclass constructor, so its tag is cleared through
        // the field.
        this.tvPlay.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns the full-rebind bit, dropping any pending 0x1.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ids other than BR.view return false; a wrong type for BR.view throws ClassCastException.
        if (BR.view != variableId) {
            return false;
        }
        setView((com.jalvivan.module_home.activity.MusicActivity) variable);
        return true;
    }

    @Override
    public void setView(@Nullable com.jalvivan.module_home.activity.MusicActivity View) {
        this.mView = View;
        synchronized(this) {
            // OR keeps a queued 0x2 so a full rebind is not lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.view);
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
            // Copy and clear under the lock so bits set meanwhile wait for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the full-rebind bit recreates listeners; a lone setView skips this.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(new OnClickListener(this, 1));
            this.tvPlay.setOnClickListener(new OnClickListener(this, 2));
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        com.jalvivan.module_home.activity.MusicActivity View = mView;
        // A click before setView, or after setView(null), is dropped.
        if (View == null) {
            return;
        }
        switch (sourceId) {
            case 1:
                View.finish();
                break;
            case 2:
                View.onPlay();
                break;
            default:
                break;
        }
    }
}
