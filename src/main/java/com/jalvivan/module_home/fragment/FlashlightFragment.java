/*
 * Shows a three-column grid of flash features and opens the matching activity when a tile or a
 * bound click handler is used. The fragment is both the binding's view and the grid's item
 * presenter, so grid taps arrive in onItemClick by position. Most launches first pass
 * PublicFunction.checkCanNext; onClickHorseRaceLamp uses PublicFunction.checkLogin instead.
 * Features that need the camera, or the camera plus SMS, go through PermissionUtil, and their
 * activity starts only when every requested permission is granted.
 */
package com.jalvivan.module_home.fragment;

import android.Manifest;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jalvivan.libbasecoreui.baseswitch.PublicFunction;
import com.jalvivan.libbasecoreui.utils.GridSpacingItemDecoration;
import com.jalvivan.libbasecoreui.utils.PermissionUtil;
import com.jalvivan.module_home.R;
import com.jalvivan.module_home.activity.CallFlashActivity;
import com.jalvivan.module_home.activity.FluorescentLampActivity;
import com.jalvivan.module_home.activity.HorseRaceLampActivity;
import com.jalvivan.module_home.activity.LightsActivity;
import com.jalvivan.module_home.activity.MusicActivity;
import com.jalvivan.module_home.activity.SOSActivity;
import com.jalvivan.module_home.bean.FlashlightBean;
import com.jalvivan.module_home.databinding.FragmentFlashlightPageBinding;
import com.jalvivan.module_home.model.HomePageModel;
import com.jalvivan.module_home.view.HomePageView;
import com.permissionx.guolindev.callback.RequestCallback;
import com.wellemex.libcore.mvvm.factory.CreateViewModel;
import com.wellemex.libcore.mvvm.view.BaseMVVMFragment;
import com.wellemex.librecyclerview.adapter.BaseBindingItemPresenter;
import com.wellemex.librecyclerview.adapter.SingleTypeBindingAdapter;

import java.util.List;

/**
 * 手电首页更多
 */

@CreateViewModel(HomePageModel.class)
public class FlashlightFragment extends BaseMVVMFragment<HomePageModel, FragmentFlashlightPageBinding>
        implements HomePageView , BaseBindingItemPresenter<FlashlightBean> {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_flashlight_page;
    }

    @Override
    public void initView() {
        // Hands this fragment to the data binding, so the bound layout can reach the public
        // onClick* handlers below.
        mBinding.setView(this);
        //宫格布局
        mBinding.recyclerView.setLayoutManager(new GridLayoutManager(mActivity, 3));
        // The span count of 3 must match the GridLayoutManager above, and ConvertUtils turns 14 dp
        // into pixels for the current screen density.
        GridSpacingItemDecoration decoration = new GridSpacingItemDecoration(3, ConvertUtils.dp2px(14), true);
        mBinding.recyclerView.addItemDecoration(decoration);
        //适配器
        SingleTypeBindingAdapter<FlashlightBean> adapter = new SingleTypeBindingAdapter<>(mActivity, FlashlightBean.getFlashlightData(), R.layout.item_flashlight_more);
        // Routes tile taps to onItemClick with the tapped position and its FlashlightBean.
        adapter.setItemPresenter(this);
        mBinding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initEvent() {

    }

    //霓灯闪烁
    public void onClickHorseRaceLamp(){
        // This is the only handler gated by checkLogin; the others use checkCanNext.
        if (PublicFunction.checkLogin()){
            startActivity(new Intent(mActivity, HorseRaceLampActivity.class));
        }
    }

    //来电闪
    public void onClickLights(){
        if (PublicFunction.checkCanNext()){
            startActivity(new Intent(mActivity, LightsActivity.class));
        }
    }

    /**
     * 音乐闪
     */
    public void onClickMusic(){
        if (PublicFunction.checkCanNext()){
            startActivity(new Intent(mActivity, MusicActivity.class));
        }
    }

    /**
     * SOS闪
     */
    public void onClickSos(){
        if (PublicFunction.checkCanNext()){

            // SOS needs the camera, so the activity starts only after the permission callback
            // reports everything granted; a denial does nothing.
            PermissionUtil.requestPermissions(getFragmentActivity(), new String[]{Manifest.permission.CAMERA}, new RequestCallback() {
                @Override
                public void onResult(boolean allGranted, @NonNull List<String> grantedList, @NonNull List<String> deniedList) {
                    if (allGranted) {
                        startActivity(new Intent(mActivity, SOSActivity.class));
                    }
                }
            });

        }
    }

    /**
     *荧光闪
     */
    public void onClickFluorescentLamp(){

        if (PublicFunction.checkCanNext()) {

            startActivity(new Intent(mActivity, FluorescentLampActivity.class));
        }
    }

    @Override
    public void onItemClick(int position, FlashlightBean obj) {
        // The position is an index into the list from FlashlightBean.getFlashlightData(), so
        // reordering that list changes which activity each tile opens: 0 fluorescent, 1 music, 2
        // incoming-call lights, 3 SMS flash.
        if (position==0){
            if (PublicFunction.checkCanNext()){
                startActivity(new Intent(mActivity, FluorescentLampActivity.class));
            }
        }else if (position==1){
            if (PublicFunction.checkCanNext()){
                startActivity(new Intent(mActivity, MusicActivity.class));
            }
        }else if (position==2){
            if (PublicFunction.checkCanNext()){
                startActivity(new Intent(mActivity, LightsActivity.class));
            }
        } else if (position==3){
            // Position 3 skips the checkCanNext gate and asks for both camera and RECEIVE_SMS,
            // passing a rationale text; CallFlashActivity receives its screen title through the
            // "title" extra.
            PermissionUtil.requestPermissionsBy(getFragmentActivity(), new String[]{Manifest.permission.CAMERA, Manifest.permission.RECEIVE_SMS}, new RequestCallback() {
                @Override
                public void onResult(boolean allGranted, @NonNull List<String> grantedList, @NonNull List<String> deniedList) {
                    if (allGranted){
                        Intent intent = new Intent(mActivity, CallFlashActivity.class);
                        intent.putExtra("title", "短信闪光");
                        startActivity(intent);
                    }
                }
            }, "为了使用短信闪光功能,我们需要您的相机/短信状态信息权限");
        }else {
            // Any position from 4 up has no screen yet and only shows a short toast.
            ToastUtils.showShort("敬请期待");
        }
    }
}
