/*
 * Base type for a goods item binding: it exposes three TextViews and holds the item's GoodsBean, a
 * VipActivity presenter and the item's position as bindable variables, each set through its
 * abstract setter.
 */
package com.galtalio.module_user.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galtalio.module_user.activity.VipActivity;
import com.wellemex.libdatarepository.bean.GoodsBean;

public abstract class ItemGoodsBinding extends ViewDataBinding {
  public final TextView tvOriginalPrice;

  public final TextView tvPrice;

  public final TextView tvRmb;

  @Bindable
  protected GoodsBean mItemData;

  /**
   * Typed as VipActivity, so only that activity can serve as the presenter.
   */
  @Bindable
  protected VipActivity mPresenter;

  /**
   * An Integer rather than an int, so the position may be null while unset.
   */
  @Bindable
  protected Integer mItemPosition;

  protected ItemGoodsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvOriginalPrice, TextView tvPrice, TextView tvRmb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPrice = tvPrice;
    this.tvRmb = tvRmb;
  }

  public abstract void setItemData(@Nullable GoodsBean itemData);

  public abstract void setPresenter(@Nullable VipActivity presenter);

  public abstract void setItemPosition(@Nullable Integer itemPosition);
}
