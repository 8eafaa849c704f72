/*
 * Shows a full-screen scrolling text display whose text, font, size and colors are set by two
 * child screens. Touching the screen while the top and bottom bars are hidden brings them back.
 * Finishing text input, or getting a settings result, hides them again. The style fields hold the
 * last values returned by the settings screen and are handed back to it on each visit, so it opens
 * showing the current state. Both child screens are started with request code 100, and
 * onActivityResult tells their replies apart by result code.
 */
package com.jalvivan.module_home.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.jalvivan.module_home.R;
import com.jalvivan.module_home.databinding.ActivityHorseRaceLampBinding;
import com.jalvivan.module_home.utils.StringUtil;
import com.wellemex.libcore.base.BaseCommonActivity;

public class HorseRaceLampActivity extends BaseCommonActivity<ActivityHorseRaceLampBinding> {

    /**
     * Both fonts are loaded once in initView and reused on each settings result; status chooses
     * between them.
     */
    private Typeface xinxing, yuanquan;
    private int textColor = Color.WHITE;
    /**
     * Starting size, matching the value applied in initView and the fallback used when a settings
     * result lacks textSize.
     */
    private int textSize = 300;
    /**
     * Font index from the settings screen: 1 selects yuanquan, 2 selects xinxing, and any other
     * value selects the default typeface.
     */
    private int status = 0;
    private int backGroundColor = Color.parseColor("#000000");
    /**
     * Stays null until a settings result supplies one, and is passed unchanged to the settings
     * screen.
     */
    private String backGroundUrl;

    @Override
    public int getLayoutId() {
        return R.layout.activity_horse_race_lamp;
    }

    @Override
    public void initView() {
        mBinding.setView(this);
        // Gives the status and navigation bars transparent colors and hides them, so the display
        // fills the screen.
        ImmersionBar.with(this)
                .statusBarColor(R.color.transparent)//状态栏背景颜色
                .navigationBarColor(R.color.transparent)
                .fitsSystemWindows(false)
                .statusBarDarkFont(true, 0.2f)
                .hideBar(BarHide.FLAG_HIDE_BAR)
                .init();
        mBinding.textContent.setTextSize(300);
        mBinding.textContent.setSpeed(10);
        xinxing = Typeface.createFromAsset(getAssets(), "fonts/xinxing.ttf");
        yuanquan = Typeface.createFromAsset(getAssets(), "fonts/yuanquan.ttf");
        // 保持屏幕常亮，在 onDestroy 中取消
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }


    @Override
    public void initEvent() {
        // Tapping the text opens the text entry screen, whose reply arrives in onActivityResult
        // with result code 120.
        mBinding.textContent.setOnClickListener(v -> onClickText());
        mBinding.edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The delete icon is shown only while the field holds text. onClickDelete hides it
                // directly as well.
                if (StringUtil.isEmpty(editable.toString())) {
                    mBinding.ivDelete.setVisibility(View.GONE);
                } else {
                    mBinding.ivDelete.setVisibility(View.VISIBLE);
                }
            }
        });
        mBinding.edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Done hides the keyboard and the control bars. Blank or whitespace-only input
                // leaves the current text unchanged, and other input is trimmed, so "  hi "
                // becomes "hi". Returning true marks the action as handled; other actions fall
                // through to the default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    KeyboardUtils.hideSoftInput(HorseRaceLampActivity.this);
                    mBinding.rlBack.setVisibility(View.GONE);
                    mBinding.rlBottom.setVisibility(View.GONE);
                    String content = mBinding.edit.getText().toString().trim();
                    if (!StringUtil.isEmpty(content)) {
                        mBinding.textContent.setText(content);
                    }
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // While the controls are hidden, the first finger-down only reveals them and is consumed,
        // so it does not reach the text's click listener. Other events, and any touch while the
        // controls are visible, go through normal dispatch.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (mBinding.rlBottom.getVisibility() == View.GONE) {
                mBinding.rlBack.setVisibility(View.VISIBLE);
                mBinding.rlBottom.setVisibility(View.VISIBLE);
                return true;
            }
        }
        return super.dispatchTouchEvent(event);
    }

    public void onClickSetting() {
        // textSize is passed in the settings screen's progress slot. The settings screen starts
        // itself with request code 100 on this activity.
        SettingLampActivity.getInstance(this, status, textSize, textColor, backGroundColor, backGroundUrl);
    }

    public void onClickDelete() {
        // Clearing the text also fires afterTextChanged, which hides the icon a second time.
        mBinding.edit.setText("");
        mBinding.ivDelete.setVisibility(View.GONE);
    }

    public void toVisiable() {
        mBinding.rlBack.setVisibility(View.GONE);
        mBinding.rlBottom.setVisibility(View.GONE);
    }

    public void onClickText() {
        // Request code 100 is shared with the settings screen; only the result code separates the
        // replies.
        startActivityForResult(new Intent(this, AddTextActivity.class), 100);
    }

    public void onClickPlay() {

    }

    public void onClickReturn() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 110: 设置页返回的样式；120: 添加文字页返回的内容
        if (requestCode == 100 && resultCode == 110) {
            if (data != null) {
                mBinding.rlBack.setVisibility(View.GONE);
                mBinding.rlBottom.setVisibility(View.GONE);
                // Each missing extra falls back to the same default as the field, so a partial
                // result resets that value rather than keeping the previous one.
                textColor = data.getIntExtra("textColor", Color.WHITE);
                backGroundColor = data.getIntExtra("backGroundColor", Color.parseColor("#000000"));
                textSize = data.getIntExtra("textSize", 300);
                status = data.getIntExtra("status", 0);
                backGroundUrl = data.getStringExtra("backGroundUrl");
                if (status == 1) {
                    mBinding.textContent.setTypeface(yuanquan);
                } else if (status == 2) {
                    mBinding.textContent.setTypeface(xinxing);
                } else {
                    mBinding.textContent.setTypeface(null);
                }
                mBinding.textContent.setTextSize(textSize);
                mBinding.root.setBackgroundColor(backGroundColor);
                mBinding.textContent.setTextColor(textColor);

                // The image is loaded only for a non-empty URL. An empty one leaves any earlier
                // image in place, while the root color is applied either way.
                if (!StringUtils.isEmpty(backGroundUrl)) {
                    Glide.with(this).load(backGroundUrl).into(mBinding.ivBackGround);
                }
            }
        } else if (requestCode == 100 && resultCode == 120) {
            if (data == null) {
                return;
            }
            // A reply without data or without content leaves the displayed text as it was.
            String content = data.getStringExtra("content");
            if (content == null) {
                return;
            }
            mBinding.textContent.setText(content);
        }
    }
}
