/*
 * Lets the user pick the font, text size, text color, background color and a background image for
 * the scrolling text display, then returns them as a result. getInstance starts it with the
 * current values as extras. initView copies them into the fields and the controls, and each
 * control's listener overwrites the matching field. The image list is fetched from the user
 * repository, and the entry matching the incoming URL is marked selected. onClickConfirm packs the
 * fields into an intent with result code 110, while onClickReturn finishes without calling
 * setResult.
 */
package com.jalvivan.module_home.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.widget.SeekBar;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jalvivan.lib_net.observer.ProgressObserver;
import com.jalvivan.libbasecoreui.baseswitch.PublicFunction;
import com.jalvivan.libbasecoreui.user.UserInfoUtils;
import com.jalvivan.module_home.R;
import com.jalvivan.module_home.databinding.ActivitySettingLampBinding;
import com.jalvivan.module_home.databinding.ItemChoiceBgBinding;
import com.jalvivan.module_home.databinding.ItemFontChoiceBinding;
import com.skydoves.colorpickerview.ColorEnvelope;
import com.skydoves.colorpickerview.ColorPickerDialog;
import com.skydoves.colorpickerview.listeners.ColorEnvelopeListener;
import com.wellemex.libcore.base.BaseCommonActivity;
import com.wellemex.libdatarepository.bean.ResExtBean;
import com.wellemex.libdatarepository.bean.ResourceBean;
import com.wellemex.libdatarepository.manager.RepositoryManager;
import com.wellemex.librecyclerview.adapter.BaseDataBindingDecorator;
import com.wellemex.librecyclerview.adapter.SingleTypeBindingAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SettingLampActivity extends BaseCommonActivity<ActivitySettingLampBinding> {

    /**
     * The color fields hold the current selection, and setBgColor keeps them and their swatches in
     * step.
     */
    int mTextColor = Color.WHITE;
    int mBackGroundColor = Color.parseColor("#000000");
    /**
     * Text size from the seek bar, returned to the caller under the textSize extra.
     */
    int progress = 300;
    /**
     * Position of the selected font row. The caller maps 1 and 2 to its two bundled fonts and
     * anything else to the default typeface.
     */
    int status = 0;
    /**
     * initView replaces this with the incoming extra, which is null when the caller had no URL.
     * The isEmpty checks that read it accept null.
     */
    private String backGroundUrl = "";
    private SingleTypeBindingAdapter<ResExtBean> mChoiceBgAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting_lamp;
    }

    /**
     * Starts the screen from the caller with request code 100, so the reply reaches the caller's
     * onActivityResult. The size goes out as progress but comes back as textSize.
     */
    public static void getInstance(FragmentActivity fragmentActivity, int status, int progress, int textColor, int backGroundColor, String backGroundUrl) {
        Intent intent = new Intent(fragmentActivity, SettingLampActivity.class);
        intent.putExtra("status", status);
        intent.putExtra("progress", progress);
        intent.putExtra("textColor", textColor);
        intent.putExtra("backGroundUrl", backGroundUrl);
        intent.putExtra("backGroundColor", backGroundColor);
        fragmentActivity.startActivityForResult(intent, 100);
    }

    @Override
    public void initView() {
        mBinding.setView(this);
        setWindowStatus(R.color.host_black, true);

        Intent intent = getIntent();
        // Each fallback mirrors the field's initial value.
        if (intent != null) {
            status = intent.getIntExtra("status", 0);
            mTextColor = intent.getIntExtra("textColor", Color.WHITE);
            progress = intent.getIntExtra("progress", 300);
            backGroundUrl = intent.getStringExtra("backGroundUrl");
            mBackGroundColor = intent.getIntExtra("backGroundColor", Color.parseColor("#000000"));
        }
        // The listener is not attached yet, so the initial value is written to tvSize here rather
        // than through onProgressChanged.
        mBinding.seekBar.setProgress(progress);
        mBinding.tvSize.setText(String.valueOf(progress));
        mBinding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                mBinding.tvSize.setText(String.valueOf(i));
                progress = i;

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // Both lists read fields already taken from the intent. getChoiceBgList runs after its
        // adapter exists because _onNext refreshes mChoiceBgAdapter.
        initFontRecycleView();
        initChoiceBgRecycleView();
        getChoiceBgList();
        // Draws both swatches from the incoming colors: type 0 is text, 1 is background.
        setBgColor(0, mTextColor);
        setBgColor(1, mBackGroundColor);
    }

    private void initChoiceBgRecycleView() {
        mChoiceBgAdapter = new SingleTypeBindingAdapter<>(this, null, R.layout.item_choice_bg);
        mChoiceBgAdapter.setItemDecorator(new BaseDataBindingDecorator<ResExtBean, ItemChoiceBgBinding>() {
            @Override
            public void decorator(ItemChoiceBgBinding binding, int position, int type, ResExtBean info) {
                // A selected entry gets the highlight color; all others get black.
                binding.root.setBackgroundColor(Color.parseColor(info.isSelect ? "#01CBFE" : "#000000"));
                binding.root.setOnClickListener(v -> {
                    // Nothing changes unless checkLogin passes. VIP users can pick any image.
                    // Other users are sent to toVip for entries with isVip equal to 1 and can pick
                    // the rest. Every entry is cleared before the tapped one is marked, so at most
                    // one stays selected, and then the grid is redrawn.
                    if (PublicFunction.checkLogin()) {
                        if (UserInfoUtils.getInstance().isVip()) {
                            for (ResExtBean data : mChoiceBgAdapter.getListData()) {
                                data.isSelect = false;
                            }
                            backGroundUrl = info.getContent();
                            info.isSelect = true;
                            mChoiceBgAdapter.refresh();
                        } else {
                            if (info.isVip == 1) {
                                PublicFunction.toVip();
                            } else {
                                for (ResExtBean data : mChoiceBgAdapter.getListData()) {
                                    data.isSelect = false;
                                }
                                info.isSelect = true;
                                backGroundUrl = info.getContent();
                                mChoiceBgAdapter.refresh();
                            }
                        }
                    }
                });
            }
        });
        // Six thumbnails per row.
        mBinding.recyclerViewBg.setLayoutManager(new GridLayoutManager(this, 6));
        mBinding.recyclerViewBg.setAdapter(mChoiceBgAdapter);
    }

    private void initFontRecycleView() {
        SingleTypeBindingAdapter<ResourceBean> fontTypeAdapter = new SingleTypeBindingAdapter<>(this, null, R.layout.item_font_choice);
        fontTypeAdapter.setItemDecorator(new BaseDataBindingDecorator<ResourceBean, ItemFontChoiceBinding>() {
            @Override
            public void decorator(ItemFontChoiceBinding binding, int position, int type, ResourceBean info) {
                // The checked row gets the highlight stroke; the rest get grey.
                binding.root.setStrokeColors(Color.parseColor(info.isChecked ? "#01CBFE" : "#373737"));
                binding.root.setOnClickListener(v -> {
                    for (ResourceBean data : fontTypeAdapter.getListData()) {
                        data.isChecked = false;
                    }
                    // The row position becomes the font index returned to the caller.
                    status = position;
                    info.isChecked = true;
                    fontTypeAdapter.refresh();
                });
            }
        });

        mBinding.ledRecycleView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mBinding.ledRecycleView.setAdapter(fontTypeAdapter);

        // Marks the row whose index equals the incoming status. A status outside the list leaves
        // no row checked.
        List<ResourceBean> font = ResourceBean.getResourceList();
        for (int i = 0; i < font.size(); i++) {
            if (status == i) {
                font.get(i).isChecked = true;
                break;
            }
        }
        fontTypeAdapter.refresh(font);
    }

    public void getChoiceBgList() {
        Map<String, Object> parms = new HashMap<>();
        parms.put("type", "38481");
        // The request shows a progress indicator while it runs.
        RepositoryManager.getInstance().getUserRepository().getResExtList(this, parms).subscribe(new ProgressObserver<List<ResExtBean>>(this, true) {
            @Override
            public void _onNext(List<ResExtBean> resources) {
                // An empty reply leaves the grid unrefreshed. Only the first entry whose content
                // equals the current URL is marked, so duplicate URLs are not both highlighted.
                if (!resources.isEmpty()) {
                    if (!StringUtils.isEmpty(backGroundUrl)) {
                        for (int i = 0; i < resources.size(); i++) {
                            ResExtBean resource = resources.get(i);
                            if (backGroundUrl.equals(resource.getContent())) {
                                resource.isSelect = true;
                                break;
                            }
                        }
                    }
                    mChoiceBgAdapter.refresh(resources);
                }

            }
        });
    }

    public void onClickTextColor(int type) {
        // type comes from the layout binding and is passed unchanged to setBgColor.
        selectColor(type);
    }

    public void onClickBgColor() {
        // setBgColor treats any type other than 0 as background, so 2 lands in the background
        // branch.
        selectColor(2);
    }

    private void selectColor(int type) {
        ColorPickerDialog.Builder builder = new ColorPickerDialog.Builder(this)
                .setTitle("ColorPicker Dialog")
                .setPreferenceName("MyColorPickerDialog")
                .setPositiveButton(getString(R.string.confirm), new ColorEnvelopeListener() {
                    @Override
                    public void onColorSelected(ColorEnvelope envelope, boolean fromUser) {
                        // Only the positive button applies a color; the negative one dismisses and
                        // leaves the fields as they were.
                        setBgColor(type, envelope.getColor());
                    }
                })
                .setNegativeButton(getString(R.string.cancel),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        })
                .attachAlphaSlideBar(true)
                .attachBrightnessSlideBar(true)
                .setBottomSpace(12); // set a bottom space between the last slidebar and buttons.
        builder.show();
    }

    /**
     * Type 0 updates the text color and its swatch; any other type updates the background color
     * and its swatch.
     */
    private void setBgColor(int type, int color) {
        if (type == 0) {
            mTextColor = color;
            // The swatch image is cleared for any color except the default white. The background
            // branch does the same against black.
            if (color != Color.WHITE) {
                mBinding.imageTextColor.setImageResource(0);
            }
            mBinding.imageTextColor.setBackgroundColor(color);
        } else {
            mBackGroundColor = color;
            if (color != Color.parseColor("#000000")) {
                mBinding.backGroundColor.setImageResource(0);
            }
            mBinding.backGroundColor.setBackgroundColor(mBackGroundColor);
        }

    }


    public void onClickConfirm() {
        // A text color of 0, fully transparent black, stops confirmation with a short toast and
        // returns no result.
        if (mTextColor == 0) {
            ToastUtils.showShort("请选择字体颜色");
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("textColor", mTextColor);
        intent.putExtra("textSize", progress);
        intent.putExtra("status", status);
        intent.putExtra("backGroundUrl", backGroundUrl);
        intent.putExtra("backGroundColor", mBackGroundColor);
        // The caller applies these values only for result code 110, reading the same extra keys.
        setResult(110, intent);
        finish();
    }

    public void onClickReturn() {
        finish();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {

    }

}
