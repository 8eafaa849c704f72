/*
 * Concrete binding for fragment_mine_page that connects eight clickable views to MinePageView
 * handler methods. mapBindings fills an 11-slot array: slots 1 to 8 hold the views that carry
 * binding tags, and slots 9 and 10 hold the name and level texts, found by id. The first
 * executeBindings after construction installs one OnClickListener per clickable view, each with a
 * source id from 1 to 8. A click comes back through _internalCallbackOnClick, which reads the
 * current view variable and dispatches on that id, so setView changes which object handles clicks
 * without reinstalling the listeners.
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

public class FragmentMinePageBindingImpl extends FragmentMinePageBinding implements OnClickListener.Listener {
    /**
     * Views found by resource id rather than binding tag. They take slots 9 and 10, after the
     * eight tagged views.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tvName, 9);
        sViewsWithIds.put(R.id.tvLevel, 10);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    /**
     * Bit 0x1 marks a new view variable and bit 0x2 a full refresh. It starts with every bit set,
     * so the binding counts as pending until the constructor's invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentMinePageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 11 covers indices 0 to 10. The highest slot used is 10, for tvLevel.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private FragmentMinePageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, ivVip, tvLevel, tvName, which is slots 2,
        // 10 and 9, matching the id map above.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            );
        // Tags are cleared on the root and on each tagged view so the layout's binding markers do
        // not remain. setRootTag then attaches this binding to the root.
        root.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.ivVip.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        // Schedules the first executeBindings, which installs the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning replaces any other pending bits with 0x2. executeBindings acts only on
            // 0x2, so no work from an earlier setView is lost.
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
        if (BR.view != variableId) {
            return false;
        }
        // A value of another type fails this cast with ClassCastException. null passes.
        setView((com.jalvivan.module_home.view.MinePageView) variable);
        return true;
    }

    @Override
    public void setView(@Nullable com.jalvivan.module_home.view.MinePageView View) {
        this.mView = View;
        synchronized(this) {
            // executeBindings acts only on 0x2, so this bit alone leads to a pass that touches no
            // views. Clicks still see the new value because the callback reads mView.
            mDirtyFlags |= 0x1L;
        }
        // Lets property-change callbacks registered on this binding observe the BR.view change.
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
            // The flags are copied and cleared under the lock, so a flag set by another thread
            // during the pass is kept for the next rebind instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after construction the flags are 0x2, and 0x2 & 0x2 is nonzero, so the
        // listeners are installed. After a later setView alone the flags are 0x1, 0x1 & 0x2 is 0,
        // and the existing listeners stay.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(new OnClickListener(this, 1));
            this.ivVip.setOnClickListener(new OnClickListener(this, 2));
            this.mboundView3.setOnClickListener(new OnClickListener(this, 3));
            this.mboundView4.setOnClickListener(new OnClickListener(this, 4));
            this.mboundView5.setOnClickListener(new OnClickListener(this, 5));
            this.mboundView6.setOnClickListener(new OnClickListener(this, 6));
            this.mboundView7.setOnClickListener(new OnClickListener(this, 7));
            this.mboundView8.setOnClickListener(new OnClickListener(this, 8));
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Read once into a local so that a setView(null) made between the check and the call
        // cannot lead to a null dereference.
        com.jalvivan.module_home.view.MinePageView View = mView;
        if (View == null) {
            // No view has been set yet, so the click is dropped.
            return;
        }
        // These values match the ids given to each OnClickListener in executeBindings: 1 is the
        // container in slot 1, 2 is ivVip, and 3 to 8 are the text views in slots 3 to 8.
        switch (sourceId) {
            case 1:
                View.onLogin();
                break;
            case 2:
                View.onVip();
                break;
            case 3:
                View.onFeedback();
                break;
            case 4:
                View.onYszc();
                break;
            case 5:
                View.onYhxy();
                break;
            case 6:
                View.onAboutAs();
                break;
            case 7:
                View.onLxkf();
                break;
            case 8:
                View.onFAQ();
                break;
            // Ids other than 1 to 8 are ignored.
            default:
                break;
        }
    }
}
