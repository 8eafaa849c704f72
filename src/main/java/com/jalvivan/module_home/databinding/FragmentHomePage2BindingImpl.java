/*
 * Binding for the second home page layout that finds its views, attaches eight click listeners and
 * forwards each click to a method on the bound HomePageV2Fragment. The constructor maps the view
 * tree into a 13-slot bindings array, clears binding tags, creates listeners with ids 1 to 8 and
 * calls invalidateAll so the first executeBindings pass sets them on the views. On a click,
 * _internalCallbackOnClick switches on the listener id, reads mView and calls the fragment only
 * when it is non-null. The state shared between these steps is mDirtyFlags, guarded by
 * synchronized(this), and the mView field.
 */
package com.jalvivan.module_home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalvivan.module_home.BR;
import com.jalvivan.module_home.R;
import com.jalvivan.module_home.generated.callback.OnClickListener;

public class FragmentHomePage2BindingImpl extends FragmentHomePage2Binding implements com.jalvivan.module_home.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The four views referenced only by id take slots 9 to 12: tvTitle, containerFlash,
        // containerSgd and ruleView; slots 0 to 8 are the root and the eight clickable views found
        // through binding tags.
        sViewsWithIds.put(R.id.tvTitle, 9);
        sViewsWithIds.put(R.id.containerFlash, 10);
        sViewsWithIds.put(R.id.containerSgd, 11);
        sViewsWithIds.put(R.id.ruleView, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView7;
    @NonNull
    private final android.widget.ImageView mboundView8;
    // listeners
    private OnClickListener mCallback16;
    private OnClickListener mCallback14;
    private OnClickListener mCallback15;
    private OnClickListener mCallback12;
    private OnClickListener mCallback13;
    private OnClickListener mCallback10;
    private OnClickListener mCallback11;
    private OnClickListener mCallback9;

    public FragmentHomePage2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the slot count, one more than the highest index 12 used by ruleView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentHomePage2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type at its slot, e.g. slot 10 is the ConstraintLayout
        // containerFlash and slot 11 the LinearLayout containerSgd; slots 1 to 6 are the six
        // ImageView fields.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (com.jalvivan.libbasecoreui.widget.SpeedRuleView2) bindings[12]
            , (android.widget.TextView) bindings[9]
            );
        // Binding tags on the eight clickable views and the root are cleared once mapBindings has
        // used them.
        this.ivSdt.setTag(null);
        this.ivSgd.setTag(null);
        this.ivSos.setTag(null);
        this.ivSwitch.setTag(null);
        this.ivSy.setTag(null);
        this.ivVip.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // mboundView7 and mboundView8 are kept privately so executeBindings can attach the
        // onReduce and onAppend listeners to them.
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        // listeners
        mCallback16 = new OnClickListener(this, 8);
        mCallback14 = new OnClickListener(this, 6);
        mCallback15 = new OnClickListener(this, 7);
        mCallback12 = new OnClickListener(this, 4);
        mCallback13 = new OnClickListener(this, 5);
        mCallback10 = new OnClickListener(this, 2);
        mCallback11 = new OnClickListener(this, 3);
        mCallback9 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces whatever flags were set with 0x2, the bit executeBindings tests, and
                // requestRebind schedules a pass for it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work whenever any flag bit remains, even a 0x1 left by setView that
            // executeBindings has yet to clear.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.view is the only variable this layout accepts; any other id returns false and leaves
        // the binding unchanged.
        if (BR.view == variableId) {
            setView((com.jalvivan.module_home.fragment.HomePageV2Fragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setView(@Nullable com.jalvivan.module_home.fragment.HomePageV2Fragment View) {
        this.mView = View;
        synchronized(this) {
            // Flag 0x1 marks the view as changed, yet listeners are not rebound for it; they pick
            // up the new mView on the next click.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags together under the lock keeps a flag raised mid-pass
            // for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalvivan.module_home.fragment.HomePageV2Fragment View = mView;
        // Listener wiring happens only when 0x2 is set, so after the first pass a plain setView
        // leaves it as it is.
        if ((dirtyFlags & 0x2L) != 0) {
            this.ivSdt.setOnClickListener(mCallback13);
            this.ivSgd.setOnClickListener(mCallback12);
            this.ivSos.setOnClickListener(mCallback14);
            this.ivSwitch.setOnClickListener(mCallback11);
            this.ivSy.setOnClickListener(mCallback10);
            this.ivVip.setOnClickListener(mCallback9);
            this.mboundView7.setOnClickListener(mCallback15);
            this.mboundView8.setOnClickListener(mCallback16);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // dispatch by callback id
        switch (sourceId) {
            // Case ids map to fragment calls as 1 onVip, 2 onSy, 3 onSwitch(true), 4
            // toSwitchType(1), 5 toSwitchType(0), 6 toSwitchType(2), 7 onReduce, 8 onAppend; the
            // helper numbers do not follow the case numbers, for example case 1 goes to
            // _internalCallbackOnClick7.
            case 1:
                _internalCallbackOnClick7(sourceId, callbackArg_0);
                break;
            case 2:
                _internalCallbackOnClick6(sourceId, callbackArg_0);
                break;
            case 3:
                _internalCallbackOnClick3(sourceId, callbackArg_0);
                break;
            case 4:
                _internalCallbackOnClick4(sourceId, callbackArg_0);
                break;
            case 5:
                _internalCallbackOnClick5(sourceId, callbackArg_0);
                break;
            case 6:
                _internalCallbackOnClick2(sourceId, callbackArg_0);
                break;
            case 7:
                _internalCallbackOnClick1(sourceId, callbackArg_0);
                break;
            case 8: {
                // localize variables for thread safety
                // View != null
                boolean ViewJavaLangObjectNull = false;
                // View
                com.jalvivan.module_home.fragment.HomePageV2Fragment View = mView;

                // A click arriving while no fragment is bound, or after it was set to null, is
                // dropped silently.
                ViewJavaLangObjectNull = (View) != (null);
                if (ViewJavaLangObjectNull) {
                    View.onAppend();
                }
                break;
            }
            default:
                break;
        }
    }
    private void _internalCallbackOnClick1(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // View
        com.jalvivan.module_home.fragment.HomePageV2Fragment View = mView;
        // View != null
        boolean ViewJavaLangObjectNull = false;

        // Reached from mboundView7's listener, id 7.
        ViewJavaLangObjectNull = (View) != (null);
        if (ViewJavaLangObjectNull) {
            View.onReduce();
        }
    }
    private void _internalCallbackOnClick2(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // View != null
        boolean ViewJavaLangObjectNull = false;
        // View
        com.jalvivan.module_home.fragment.HomePageV2Fragment View = mView;

        ViewJavaLangObjectNull = (View) != (null);
        if (ViewJavaLangObjectNull) {
            // ivSos, listener id 6, passes type 2 to toSwitchType.
            View.toSwitchType(2);
        }
    }
    private void _internalCallbackOnClick3(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // View != null
        boolean ViewJavaLangObjectNull = false;
        // View
        com.jalvivan.module_home.fragment.HomePageV2Fragment View = mView;

        ViewJavaLangObjectNull = (View) != (null);
        if (ViewJavaLangObjectNull) {
            // ivSwitch, id 3, always passes true; no click in this class passes false.
            View.onSwitch(true);
        }
    }
    private void _internalCallbackOnClick4(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // View != null
        boolean ViewJavaLangObjectNull = false;
        // View
        com.jalvivan.module_home.fragment.HomePageV2Fragment View = mView;

        ViewJavaLangObjectNull = (View) != (null);
        if (ViewJavaLangObjectNull) {
            // ivSgd, id 4, passes 1.
            View.toSwitchType(1);
        }
    }
    private void _internalCallbackOnClick5(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // View != null
        boolean ViewJavaLangObjectNull = false;
        // View
        com.jalvivan.module_home.fragment.HomePageV2Fragment View = mView;

        ViewJavaLangObjectNull = (View) != (null);
        if (ViewJavaLangObjectNull) {
            // ivSdt, id 5, passes 0, so ivSdt, ivSgd and ivSos select 0, 1 and 2.
            View.toSwitchType(0);
        }
    }
    private void _internalCallbackOnClick6(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // View != null
        boolean ViewJavaLangObjectNull = false;
        // View
        com.jalvivan.module_home.fragment.HomePageV2Fragment View = mView;

        ViewJavaLangObjectNull = (View) != (null);
        if (ViewJavaLangObjectNull) {
            // Reached from ivSy's listener, id 2, with no argument.
            View.onSy();
        }
    }
    private void _internalCallbackOnClick7(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // View != null
        boolean ViewJavaLangObjectNull = false;
        // View
        com.jalvivan.module_home.fragment.HomePageV2Fragment View = mView;

        ViewJavaLangObjectNull = (View) != (null);
        if (ViewJavaLangObjectNull) {
            // Reached from ivVip's listener, id 1; the clicked view argument is ignored by every
            // handler in this class.
            View.onVip();
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): view
        flag 1 (0x2L): null
    flag mapping end*/
}
