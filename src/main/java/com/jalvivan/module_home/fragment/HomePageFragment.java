/*
 * Shows the battery charge as a percentage and turns the camera torch on or off with a single
 * button. The torch state is kept in mIsOpen and applied through the shared FlashUtils instance.
 * Each press is gated by PublicFunction.checkCanNext and a camera permission request. onDestroy
 * closes the torch so it is not left lit after the screen goes away.
 */
package com.jalvivan.module_home.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;

import androidx.annotation.NonNull;

import com.jalvivan.libbasecoreui.baseswitch.PublicFunction;
import com.jalvivan.libbasecoreui.utils.PermissionUtil;
import com.jalvivan.module_home.R;
import com.jalvivan.module_home.databinding.FragmentHomePageBinding;
import com.jalvivan.module_home.model.HomePageModel;
import com.jalvivan.module_home.utils.FlashUtils;
import com.jalvivan.module_home.view.HomePageView;
import com.permissionx.guolindev.callback.RequestCallback;
import com.wellemex.libcore.mvvm.factory.CreateViewModel;
import com.wellemex.libcore.mvvm.view.BaseMVVMFragment;

import java.util.List;

@CreateViewModel(HomePageModel.class)
@Deprecated
public class HomePageFragment extends BaseMVVMFragment<HomePageModel, FragmentHomePageBinding>
        implements HomePageView {

    /**
     * Tracks whether this screen last opened the torch; it starts false, so the first granted
     * press opens it.
     */
    private boolean mIsOpen = false;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_page;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // Read once when data is initialised, so the shown percentage does not update while the
        // screen stays open.
        mBinding.textNumber.setText(getSystemBattery(mActivity) + "%");
    }

    @Override
    public void initEvent() {
        mBinding.imageBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A failed checkCanNext skips the permission request, so the torch state is left
                // unchanged.
                if (PublicFunction.checkCanNext()){
                    PermissionUtil.requestPermissions(getFragmentActivity(), new String[]{Manifest.permission.CAMERA}, new RequestCallback() {
                        @Override
                        public void onResult(boolean allGranted, @NonNull List<String> grantedList, @NonNull List<String> deniedList) {
                            // Each press flips mIsOpen and drives the torch to match it; a refused
                            // camera changes nothing.
                            if (!allGranted) {
                                return;
                            }
                            if (mIsOpen == false) {
                                mIsOpen = true;
                                FlashUtils.getInstance(mActivity).open();
                            } else {
                                mIsOpen = false;
                                FlashUtils.getInstance(mActivity).close();
                            }
                        }
                    });
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after the superclass teardown and closes the torch whatever mIsOpen says.
        FlashUtils.getInstance(mActivity).close();
    }

    /***
     * 获取系统电池电量
     * @param con
     * @return
     */
    private int getSystemBattery(Context con){
        // Registering a null receiver for the sticky ACTION_BATTERY_CHANGED broadcast just returns
        // its last intent, so the level can be read without listening for updates.
        Intent intent = con.getApplicationContext().
                registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        int level = intent.getIntExtra("level", 0);
        int scale = intent.getIntExtra("scale", 100);
        // Multiplying before dividing keeps integer precision: level 90 and scale 200 give 9000 /
        // 200 = 45, while 90 / 200 first would give 0.
        return 100 * level / scale;
    }

}
