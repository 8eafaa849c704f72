/*
 * Binding for the setting-lamp screen that locates its views, builds four click listeners and
 * sends each click to the bound SettingLampActivity. The constructor fills a 9-slot bindings array
 * through mapBindings, clears the binding tags on the root and the four clickable views, then
 * calls invalidateAll so executeBindings attaches the listeners on its first pass.
 * _internalCallbackOnClick picks the action by listener id and reads mView at that moment,
 * skipping the call when it is null. mDirtyFlags, read and written under synchronized(this), is
 * the only state shared between setView, invalidateAll and executeBindings.
 */
package com.jalvivan.module_home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalvivan.module_home.BR;
import com.jalvivan.module_home.R;
import com.jalvivan.module_home.generated.callback.OnClickListener;

public class ActivitySettingLampBindingImpl extends ActivitySettingLampBinding implements com.jalvivan.module_home.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The four id-only views sit in slots 5 to 8; slots 0 to 4 hold the NestedScrollView root
        // and the four tagged clickable views.
        sViewsWithIds.put(R.id.led_recycleView, 5);
        sViewsWithIds.put(R.id.seekBar, 6);
        sViewsWithIds.put(R.id.tvSize, 7);
        sViewsWithIds.put(R.id.recyclerView_bg, 8);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView4;
    // listeners
    private OnClickListener mCallback47;
    private OnClickListener mCallback45;
    private OnClickListener mCallback46;
    private OnClickListener mCallback44;

    public ActivitySettingLampBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivitySettingLampBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order fixes which view each field receives, e.g. imageReturn is slot 1,
        // imageTextColor slot 2 and backGroundColor slot 3; the two RecyclerViews are slots 5 and
        // 8.
        super(bindingComponent, root, 0
            , (com.jalvivan.libbasecoreui.widget.RoundImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (com.jalvivan.libbasecoreui.widget.RoundImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.backGroundColor.setTag(null);
        this.imageReturn.setTag(null);
        this.imageTextColor.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // The image at slot 4 has no field in the base class, so it is kept here for its confirm
        // listener.
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback47 = new OnClickListener(this, 4);
        mCallback45 = new OnClickListener(this, 2);
        mCallback46 = new OnClickListener(this, 3);
        mCallback44 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with just 0x2, the bit that makes
                // executeBindings attach listeners.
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
        // Unknown ids return false; a value that is not a SettingLampActivity fails the cast with
        // ClassCastException.
        if (BR.view == variableId) {
            setView((com.jalvivan.module_home.activity.SettingLampActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setView(@Nullable com.jalvivan.module_home.activity.SettingLampActivity View) {
        this.mView = View;
        synchronized(this) {
            // 0x1 is set so hasPendingBindings reports work, though executeBindings attaches
            // listeners only for 0x2.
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
            // Clearing under the same lock as setView means a flag raised during the pass survives
            // to the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalvivan.module_home.activity.SettingLampActivity View = mView;
        // With dirtyFlags 0x1 from setView alone nothing is reattached; with 0x2 or 0x3 all four
        // listeners are set.
        if ((dirtyFlags & 0x2L) != 0) {
            this.backGroundColor.setOnClickListener(mCallback46);
            this.imageReturn.setOnClickListener(mCallback44);
            this.imageTextColor.setOnClickListener(mCallback45);
            this.mboundView4.setOnClickListener(mCallback47);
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
                com.jalvivan.module_home.activity.SettingLampActivity View = mView;
                // View != null
                boolean ViewJavaLangObjectNull = false;

                // The activity is read once into a local so the null check and the finish call see
                // the same object.
                ViewJavaLangObjectNull = (View) != (null);
                if (ViewJavaLangObjectNull) {
                    View.finish();
                }
                break;
            }
            case 2:
                // Cases 2 and 3 reuse onClickTextColor with a different argument: imageTextColor
                // passes 0 and backGroundColor passes 1; case 4 from mboundView4 calls
                // onClickConfirm.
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
        com.jalvivan.module_home.activity.SettingLampActivity View = mView;

        ViewJavaLangObjectNull = (View) != (null);
        if (ViewJavaLangObjectNull) {
            View.onClickTextColor(0);
        }
    }
    private void _internalCallbackOnClick2(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // View != null
        boolean ViewJavaLangObjectNull = false;
        // View
        com.jalvivan.module_home.activity.SettingLampActivity View = mView;

        ViewJavaLangObjectNull = (View) != (null);
        if (ViewJavaLangObjectNull) {
            View.onClickTextColor(1);
        }
    }
    private void _internalCallbackOnClick3(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // View != null
        boolean ViewJavaLangObjectNull = false;
        // View
        com.jalvivan.module_home.activity.SettingLampActivity View = mView;

        ViewJavaLangObjectNull = (View) != (null);
        if (ViewJavaLangObjectNull) {
            // Reached for case 4 only; any id outside 1 to 4 falls to default and does nothing.
            View.onClickConfirm();
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): view
        flag 1 (0x2L): null
    flag mapping end*/
}
