/*
 * Lists the membership goods returned by memberLevel, keeps one of them selected and pays for it.
 * initData loads the list and preselects the first item, onItemClick moves the selection, and
 * onPay creates an order for the selected item and passes its order number to BillingStandIn.pay.
 * A paid result posts PAY_SUCCESS and reloads the profile, which is then saved and announced
 * before the page closes; an unpaid result posts PAY_ERROR and the page stays. The selection lives
 * in each GoodsBean's isSelect flag, which the adapter's list and these methods share.
 */
package com.galtalio.module_user.activity;

import android.graphics.Paint;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.common.flashlight.billing.BillingStandIn;
import com.jalvivan.lib_data.constants.EventBusConstants;
import com.jalvivan.lib_data.entity.eventbus.EventEntity;
import com.jalvivan.lib_net.observer.ProgressObserver;
import com.jalvivan.libbasecoreui.user.UserInfoUtils;
import com.galtalio.module_user.R;
import com.galtalio.module_user.databinding.ActivityVipBinding;
import com.galtalio.module_user.databinding.ItemGoodsBinding;
import com.wellemex.libcore.base.BaseCommonActivity;
import com.wellemex.libdatarepository.bean.GoodsBean;
import com.wellemex.libdatarepository.bean.OrderBean;
import com.wellemex.libdatarepository.bean.UserInfoBean;
import com.wellemex.libdatarepository.manager.RepositoryManager;
import com.wellemex.libdatarepository.repository.UserRepository;
import com.wellemex.librecyclerview.adapter.BaseBindingItemPresenter;
import com.wellemex.librecyclerview.adapter.BaseDataBindingDecorator;
import com.wellemex.librecyclerview.adapter.SingleTypeBindingAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 开通会员: goods from the server, one selected; pay makes an order and goes to the payment service.
 */
@Route(path = "/usermodule/route/USER_VIP_ACTIVITY")
public class VipActivity extends BaseCommonActivity<ActivityVipBinding> implements BaseBindingItemPresenter<GoodsBean> {
    private final UserRepository repository = RepositoryManager.getInstance().getUserRepository();
    /**
     * Created in initView with no data. initData fills it, and onItemClick and onPay read its
     * list.
     */
    private SingleTypeBindingAdapter<GoodsBean> adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_vip;
    }

    @Override
    public void initView() {
        setWindowStatus(R.color.user_vip_bg, false);
        mBinding.setView(this);
        adapter = new SingleTypeBindingAdapter<>(this, null, R.layout.item_goods);
        // This activity is the item presenter, so item taps come back to onItemClick.
        adapter.setItemPresenter(this);
        adapter.setItemDecorator(new BaseDataBindingDecorator<GoodsBean, ItemGoodsBinding>() {
            @Override
            public void decorator(ItemGoodsBinding binding, int position, int viewType, GoodsBean item) {
                // setFlags replaces every paint flag, so anti-aliasing is set again together with
                // the strike-through. Because this runs in the decorator, it applies to each row
                // as it is bound, recycled rows included.
                binding.tvOriginalPrice.setText("¥" + item.originalPrice / 100);
                binding.tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            }
        });
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mBinding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        repository.memberLevel(this).subscribe(new ProgressObserver<List<GoodsBean>>(this, true) {
            @Override
            public void _onNext(List<GoodsBean> goods) {
                // Preselecting the first item lets onPay work without a tap. An empty list is
                // shown as it is and leaves onPay with nothing selected.
                if (!goods.isEmpty()) {
                    goods.get(0).isSelect = true;
                }
                adapter.refresh(goods);
            }
        });
    }

    @Override
    public void initEvent() {
    }

    @Override
    public void onItemClick(int position, GoodsBean item) {
        // Selection is single and by identity: the tapped item is marked and every other item is
        // cleared. The whole list is then redrawn to show the change.
        for (GoodsBean goods : adapter.getListData()) {
            goods.isSelect = goods == item;
        }
        adapter.refresh();
    }

    public void onBack() {
        finish();
    }

    public void onPay() {
        GoodsBean selected = null;
        // Because the selection above is single, at most one item matches. If none is selected, as
        // with an empty list, the method returns without a request.
        for (GoodsBean goods : adapter.getListData()) {
            if (goods.isSelect) {
                selected = goods;
            }
        }
        if (selected == null) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("levelId", selected.id);
        // The order carries the chosen level id and payType 1.
        map.put("payType", 1);
        repository.addPayOrder(this, map).subscribe(new ProgressObserver<OrderBean>(this, true) {
            @Override
            public void _onNext(OrderBean order) {
                // The callback's flag decides the outcome. False shows a toast and posts
                // PAY_ERROR; true posts PAY_SUCCESS and reloads the profile.
                BillingStandIn.pay(order.orderNo, paid -> {
                    if (!paid) {
                        ToastUtils.showShort("支付未完成");
                        EventBus.getDefault().post(new EventEntity(EventBusConstants.PAY_ERROR));
                        return;
                    }
                    EventBus.getDefault().post(new EventEntity(EventBusConstants.PAY_SUCCESS));
                    refreshUser();
                });
            }
        });
    }

    private void refreshUser() {
        // The profile is fetched again after payment, set in memory and saved locally; then
        // UPDATE_USER_INFO is posted and the page closes. If this request fails, the page stays
        // open.
        repository.getUserInfo(this).subscribe(new ProgressObserver<UserInfoBean>(this, false) {
            @Override
            public void _onNext(UserInfoBean user) {
                UserInfoUtils.getInstance().setUserInfo(user);
                UserInfoUtils.getInstance().saveUserInfoToLocal(user);
                EventBus.getDefault().post(new EventEntity(EventBusConstants.UPDATE_USER_INFO));
                ToastUtils.showShort("开通成功");
                finish();
            }
        });
    }
}
