/*
 * Concrete binding for fragment_flashlight_page that turns five TextViews into calls on the
 * FlashlightFragment in mView. The constructor maps seven slots, keeps the five clickable
 * TextViews in slots 1 to 5, passes the RecyclerView from slot 6 to the superclass, and calls
 * invalidateAll, which sets dirty bit 0x2 and requests a rebind. executeBindings then attaches one
 * OnClickListener per TextView with source ids 1 to 5, and _internalCallbackOnClick maps each id
 * to one fragment method. setView stores the fragment and sets bit 0x1 only, since listeners read
 * mView when clicked.
 */
package com.jalvivan.module_home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.jalvivan.module_home.BR;
import com.jalvivan.module_home.R;
import com.jalvivan.module_home.generated.callback.OnClickListener;

public class FragmentFlashlightPageBindingImpl extends FragmentFlashlightPageBinding implements OnClickListener.Listener {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The RecyclerView has no binding expression, so it gets slot 6, after the five clickable
        // TextViews.
        sViewsWithIds.put(R.id.recyclerView, 6);
    }
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentFlashlightPageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: slot 0 is not read here, 1 to 5 are the TextViews, and 6 is the
        // RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private FragmentFlashlightPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            );
        root.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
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
        // Any set bit counts as pending work.
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ids other than BR.view return false; a BR.view value that is not a FlashlightFragment
        // throws ClassCastException.
        if (BR.view != variableId) {
            return false;
        }
        setView((com.jalvivan.module_home.fragment.FlashlightFragment) variable);
        return true;
    }

    @Override
    public void setView(@Nullable com.jalvivan.module_home.fragment.FlashlightFragment View) {
        this.mView = View;
        synchronized(this) {
            // OR keeps a queued 0x2, so a pending full rebind still runs.
            mDirtyFlags |= 0x1L;
        }
        // Observers hear about the view change before the rebind is requested.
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
            // Snapshot and reset under the lock, so bits set during this pass wait for the next.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // After only setView the flags are 0x1, 0x1 & 0x2 is 0, and no listeners are recreated.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(new OnClickListener(this, 1));
            this.mboundView2.setOnClickListener(new OnClickListener(this, 2));
            this.mboundView3.setOnClickListener(new OnClickListener(this, 3));
            this.mboundView4.setOnClickListener(new OnClickListener(this, 4));
            this.mboundView5.setOnClickListener(new OnClickListener(this, 5));
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        com.jalvivan.module_home.fragment.FlashlightFragment View = mView;
        // A click before setView, or after setView(null), does nothing.
        if (View == null) {
            return;
        }
        switch (sourceId) {
            // Each source id reaches exactly one method; for example the TextView in slot 3 calls
            // onClickMusic and the one in slot 5 calls onClickFluorescentLamp.
            case 1:
                View.onClickHorseRaceLamp();
                break;
            case 2:
                View.onClickLights();
                break;
            case 3:
                View.onClickMusic();
                break;
            case 4:
                View.onClickSos();
                break;
            case 5:
                View.onClickFluorescentLamp();
                break;
            default:
                break;
        }
    }
}
