/*
 * Concrete binding for the horse-race-lamp screen: it finds the layout's views, creates four click
 * listeners and routes each click to a method on the bound HorseRaceLampActivity. Construction
 * maps the view tree into a bindings array, clears the binding tags, then calls invalidateAll so
 * the first executeBindings pass attaches the listeners. Each listener carries an id;
 * _internalCallbackOnClick switches on that id and reads mView at click time, doing nothing while
 * it is null. mDirtyFlags, guarded by synchronized(this), records which of the two flags need work
 * before the next executeBindings.
 */
package com.jalvivan.module_home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalvivan.module_home.BR;
import com.jalvivan.module_home.R;
import com.jalvivan.module_home.generated.callback.OnClickListener;

public class ActivityHorseRaceLampBindingImpl extends ActivityHorseRaceLampBinding implements com.jalvivan.module_home.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views reached only by id take slots 5 to 9; slots 0 to 4 are the FrameLayout root and
        // the four tagged clickable views, which is why mapBindings is asked for 10 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_backGround, 5);
        sViewsWithIds.put(R.id.textContent, 6);
        sViewsWithIds.put(R.id.rl_bottom, 7);
        sViewsWithIds.put(R.id.edit, 8);
        sViewsWithIds.put(R.id.rl_back, 9);
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    // listeners
    private OnClickListener mCallback38;
    private OnClickListener mCallback39;
    private OnClickListener mCallback37;
    private OnClickListener mCallback40;

    public ActivityHorseRaceLampBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityHorseRaceLampBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order picks each field's view: root is slot 0, ivDelete 1, imageReturn 4,
        // ivBackGround 5, textContent 6, rlBottom 7, edit 8 and rlBack 9.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[9]
            , (com.jalvivan.libbasecoreui.round.RoundLinearLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[0]
            , (com.jalvivan.module_home.utils.ScrollTextView) bindings[6]
            );
        this.imageReturn.setTag(null);
        this.ivDelete.setTag(null);
        // Slots 2 and 3 are clickable images with no field in the base class, so they are held
        // privately here.
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.root.setTag(null);
        setRootTag(root);
        // listeners
        mCallback38 = new OnClickListener(this, 2);
        mCallback39 = new OnClickListener(this, 3);
        mCallback37 = new OnClickListener(this, 1);
        mCallback40 = new OnClickListener(this, 4);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones initial value with only 0x2, the bit that
                // executeBindings uses to attach listeners.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only BR.view and returns false for other ids; a value of another type fails the
        // cast.
        if (BR.view == variableId) {
            setView((com.jalvivan.module_home.activity.HorseRaceLampActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setView(@Nullable com.jalvivan.module_home.activity.HorseRaceLampActivity View) {
        this.mView = View;
        synchronized(this) {
            // 0x1 only marks the change for hasPendingBindings; listeners are not reattached,
            // since they read mView at click time.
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
            // Swapping the flags out under the lock keeps any flag set during this pass for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalvivan.module_home.activity.HorseRaceLampActivity View = mView;
        // Runs on the first pass and after invalidateAll: dirtyFlags 0x2 or 0x3 attach all four
        // listeners, 0x1 alone attaches none.
        if ((dirtyFlags & 0x2L) != 0) {
            this.imageReturn.setOnClickListener(mCallback40);
            this.ivDelete.setOnClickListener(mCallback37);
            this.mboundView2.setOnClickListener(mCallback38);
            this.mboundView3.setOnClickListener(mCallback39);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // dispatch by callback id
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                // View
                com.jalvivan.module_home.activity.HorseRaceLampActivity View = mView;
                // View != null
                boolean ViewJavaLangObjectNull = false;

                // Reading mView into a local once means the null check and the onClickDelete call
                // use the same object even if setView runs meanwhile.
                ViewJavaLangObjectNull = (View) != (null);
                if (ViewJavaLangObjectNull) {
                    View.onClickDelete();
                }
                break;
            }
            case 2:
                // Case 2 ends in onClickSetting, case 3 in toVisiable and case 4 in onClickReturn;
                // unknown ids hit default and are ignored.
                _internalCallbackOnClick1(sourceId, callbackArg_0);
                break;
            case 3:
                _internalCallbackOnClick2(sourceId, callbackArg_0);
                break;
            case 4:
                _internalCallbackOnClick3(sourceId, callbackArg_0);
                break;
            default:
                break;
        }
    }
    private void _internalCallbackOnClick1(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // View != null
        boolean ViewJavaLangObjectNull = false;
        // View
        com.jalvivan.module_home.activity.HorseRaceLampActivity View = mView;

        ViewJavaLangObjectNull = (View) != (null);
        if (ViewJavaLangObjectNull) {
            View.onClickSetting();
        }
    }
    private void _internalCallbackOnClick2(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // View != null
        boolean ViewJavaLangObjectNull = false;
        // View
        com.jalvivan.module_home.activity.HorseRaceLampActivity View = mView;

        ViewJavaLangObjectNull = (View) != (null);
        if (ViewJavaLangObjectNull) {
            View.toVisiable();
        }
    }
    private void _internalCallbackOnClick3(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // View != null
        boolean ViewJavaLangObjectNull = false;
        // View
        com.jalvivan.module_home.activity.HorseRaceLampActivity View = mView;

        ViewJavaLangObjectNull = (View) != (null);
        if (ViewJavaLangObjectNull) {
            View.onClickReturn();
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): view
        flag 1 (0x2L): null
    flag mapping end*/
}
