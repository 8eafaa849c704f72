/*
 * Binds one goods card in a list to its views: a GoodsBean supplies the name, price, image and
 * selection state, and a VipActivity receives clicks on the card. Each setter records a dirty bit
 * (0x1 item data, 0x2 presenter, 0x4 position) and asks for a rebind; 0x8 means refresh
 * everything. executeBindings later takes and clears these bits under the lock and redraws the
 * views only when item data or a full refresh is pending. Presenter and position are never drawn.
 * They are read at click time and handed to the presenter's onItemClick.
 */
package com.galtalio.module_user.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.blankj.utilcode.util.StringUtils;
import com.jalvivan.libbasecoreui.utils.DataBindingUtils;
import com.jalvivan.libbasecoreui.widget.SelfAdaptionImageView;
import com.galtalio.module_user.BR;
import com.galtalio.module_user.R;
import com.galtalio.module_user.activity.VipActivity;
import com.galtalio.module_user.generated.callback.OnClickListener;
import com.wellemex.libdatarepository.bean.GoodsBean;

/**
 * Implementing the Listener lets the shared OnClickListener send clicks back into
 * _internalCallbackOnClick, tagged with a source id.
 */
public class ItemGoodsBindingImpl extends ItemGoodsBinding implements com.galtalio.module_user.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The tagged views fill slots 0 to 5 of the bindings array. Views that have an id but no
        // binding expression get the fixed slots 6 and 7.
        sViewsWithIds.put(R.id.tvRmb, 6);
        sViewsWithIds.put(R.id.tvOriginalPrice, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final com.jalvivan.libbasecoreui.widget.SelfAdaptionImageView mboundView5;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback19;
    // dirty flags: all bits set so the first pass binds everything
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemGoodsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills an array of 8 slots. The private constructor
        // then unpacks that array by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemGoodsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched. The three views passed
        // up become public fields of the base class, and tvPrice comes from tagged slot 3.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        // Each setTag(null) clears the marker that the layout placed so mapBindings could locate
        // the view.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.jalvivan.libbasecoreui.widget.SelfAdaptionImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.tvPrice.setTag(null);
        setRootTag(root);
        // listeners
        mCallback19 = new com.galtalio.module_user.generated.callback.OnClickListener(this, 1);
        // This replaces the all-ones starting flags with 0x8. The first executeBindings then
        // attaches the click listener and fills the views from whatever item data is set by then.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit. The item-data branch tests the mask 0x9, so it runs
                // for a full refresh as well as for a setItemData change.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the 0x8 left by the constructor until the
            // first pass runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false so the caller can try another binding. A value of the wrong
        // type for a known id fails the cast with a ClassCastException.
        if (BR.itemData == variableId) {
            setItemData((com.wellemex.libdatarepository.bean.GoodsBean) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((com.galtalio.module_user.activity.VipActivity) variable);
        }
        else if (BR.itemPosition == variableId) {
            setItemPosition((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemData(@Nullable com.wellemex.libdatarepository.bean.GoodsBean ItemData) {
        this.mItemData = ItemData;
        synchronized(this) {
            // Bit 0x1 is the only setter bit that executeBindings redraws from.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemData);
        super.requestRebind();
    }
    public void setPresenter(@Nullable com.galtalio.module_user.activity.VipActivity Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x2 is not tested by any view update. A new presenter simply takes effect on the
            // next click.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    public void setItemPosition(@Nullable java.lang.Integer ItemPosition) {
        this.mItemPosition = ItemPosition;
        synchronized(this) {
            // Bit 0x4 also updates no view; the position is only read when the card is clicked.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.itemPosition);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and reset happen under the lock. A setter that runs during this pass sets
        // fresh bits and schedules another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.wellemex.libdatarepository.bean.GoodsBean itemData = mItemData;
        com.galtalio.module_user.activity.VipActivity presenter = mPresenter;
        java.lang.Integer itemPosition = mItemPosition;
        java.lang.String itemDataImgUrl = null;
        boolean itemDataIsSelect = false;
        double itemDataPrice = 0;
        int itemDataCode = 0;
        double priceDouble = 0;
        double itemDataHeavenPrice = 0;
        android.graphics.drawable.Drawable itemDataIsSelectBgSelMboundView1AndroidDrawableShapeVipGoodsBgSelMboundView1AndroidDrawableShapeVipGoodsBgNor = null;
        int itemDataIsSelectHostWhiteTvMboundView4AndroidColorWhite99 = 0;
        int itemDataIsSelectHostWhiteMboundView2AndroidColorWhite99 = 0;
        java.lang.String stringGetPrice = null;
        java.lang.String stringItemDataHeavenPrice = null;
        boolean stringIsEmptyItemDataImgUrlItemDataImgUrlNull = false;
        java.lang.String itemDataName = null;
        boolean itemDataCode9 = false;
        java.lang.String itemDataCode9Text = null;

        // With item data changed or a full refresh, the bean is read and every display value is
        // derived. The price is stored in hundredths: 1990 becomes 19.9 and shows as "19.9", while
        // 1000 shows as "10.0" because String.valueOf on a double keeps a decimal.
        if ((dirtyFlags & 0x9L) != 0) {



                // With null item data the defaults stay: not selected, price 0, no image, code 0
                // and no name. The card then shows the normal background, "0.0" as the price, a
                // hidden image and "0.0元/天".
                if (itemData != null) {
                    // read itemData.isSelect
                    itemDataIsSelect = itemData.isSelect;
                    // read itemData.price
                    itemDataPrice = itemData.price;
                    // read itemData.imgUrl
                    itemDataImgUrl = itemData.imgUrl;
                    // read itemData.code
                    itemDataCode = itemData.code;
                    // read itemData.name
                    itemDataName = itemData.name;
                }
                if ((dirtyFlags & 0x9L) != 0) {
                    // Selection chooses between the selected and normal background drawables, and
                    // between host_white and white_99 for both text colours, computed just below.
                    if(itemDataIsSelect) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x1000L;
                    }
                }


                // read itemData.isSelect ? @drawable/shape_vip_goods_bg_sel : @drawable/shape_vip_goods_bg_nor
                itemDataIsSelectBgSelMboundView1AndroidDrawableShapeVipGoodsBgSelMboundView1AndroidDrawableShapeVipGoodsBgNor = AppCompatResources.getDrawable(mboundView1.getContext(), itemDataIsSelect ? R.drawable.shape_vip_goods_bg_sel : R.drawable.shape_vip_goods_bg_nor);
                // read itemData.isSelect ? @color/host_white : @color/white_99
                itemDataIsSelectHostWhiteTvMboundView4AndroidColorWhite99 = itemDataIsSelect ? getColorFromResource(mboundView4, R.color.host_white) : getColorFromResource(mboundView4, R.color.white_99);
                // read itemData.isSelect ? @color/host_white : @color/white_99
                itemDataIsSelectHostWhiteMboundView2AndroidColorWhite99 = getColorFromResource(mboundView2, itemDataIsSelect ? R.color.host_white : R.color.white_99);


                // read itemData.price / 100
                priceDouble = (itemDataPrice) / (100.0);
                // read StringUtils.isEmpty(itemData.imgUrl)
                stringIsEmptyItemDataImgUrlItemDataImgUrlNull = StringUtils.isEmpty(itemDataImgUrl);
                // read itemData.code == (9)
                itemDataCode9 = (itemDataCode) == ((9));
            // An empty or null imgUrl makes the image view GONE further down.
            if((dirtyFlags & 0x9L) != 0) {
                if(stringIsEmptyItemDataImgUrlItemDataImgUrlNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            // Code 9 shows a fixed per-day text. Any other code sets 0x400, which is the only path
            // that reads heavenPrice.
            if((dirtyFlags & 0x9L) != 0) {
                if(itemDataCode9) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


                // read String.valueOf(itemData.price / 100)
                stringGetPrice = String.valueOf(priceDouble);
        }

        // 0x400 is only set earlier in this same pass. So heavenPrice is re-read only when item
        // data was refreshed and its code is not 9; for example, heavenPrice 0.5 gives "0.5元/天".
        if ((dirtyFlags & 0x400L) != 0) {

                if (itemData != null) {
                    // read itemData.heavenPrice
                    itemDataHeavenPrice = itemData.heavenPrice;
                }


                // read itemData.heavenPrice + "元/天"
                stringItemDataHeavenPrice = (itemDataHeavenPrice) + ("元/天");
        }

        if ((dirtyFlags & 0x9L) != 0) {

                // read itemData.code == (9) ? "每天不到1分钱" : (itemData.heavenPrice + "元/天")
                itemDataCode9Text = ((itemDataCode9) ? ("每天不到1分钱") : (stringItemDataHeavenPrice));
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The listener is attached only on a full refresh, either at construction or through
            // invalidateAll. It then stays in place across item-data rebinds.
            this.mboundView1.setOnClickListener(mCallback19);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // All view writes share the 0x9 condition, so they are applied together from the
            // values derived above.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, itemDataIsSelectBgSelMboundView1AndroidDrawableShapeVipGoodsBgSelMboundView1AndroidDrawableShapeVipGoodsBgNor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemDataName);
            this.mboundView2.setTextColor(itemDataIsSelectHostWhiteMboundView2AndroidColorWhite99);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, itemDataCode9Text);
            this.mboundView4.setTextColor(itemDataIsSelectHostWhiteTvMboundView4AndroidColorWhite99);
            // The image loader is still called with a null or empty url. The visibility set on the
            // next line hides the view in that case.
            com.jalvivan.libbasecoreui.utils.DataBindingUtils.onDisplayImage4(this.mboundView5, itemDataImgUrl);
            this.mboundView5.setVisibility(stringIsEmptyItemDataImgUrlItemDataImgUrlNull ? android.view.View.GONE : android.view.View.VISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, stringGetPrice);
        }
    }
    /**
     * This is the only clickable view, so sourceId is not examined. A null presenter makes the
     * click do nothing, and itemData and itemPosition are passed on as they are, even if null.
     */
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
            // itemData
            com.wellemex.libdatarepository.bean.GoodsBean itemData = mItemData;
            // itemPosition
            java.lang.Integer itemPosition = mItemPosition;
            // presenter != null
            boolean presenterNull = false;
            // presenter
            com.galtalio.module_user.activity.VipActivity presenter = mPresenter;



        presenterNull = (presenter) != (null);
        if (presenterNull) {
            // presenter.onItemClick(itemPosition, itemData)
            presenter.onItemClick(itemPosition, itemData);
        }
    }
}
