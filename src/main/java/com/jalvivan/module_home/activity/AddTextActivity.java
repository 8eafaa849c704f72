/*
 * A data-binding page with one text field. The layout's confirm action calls onClickConfirm, which
 * rejects blank input with a toast and otherwise hands the text back and closes.
 */
package com.jalvivan.module_home.activity;

import android.content.Intent;

import com.blankj.utilcode.util.ToastUtils;
import com.jalvivan.module_home.R;
import com.jalvivan.module_home.databinding.ActivityAddTextBinding;
import com.jalvivan.module_home.utils.StringUtil;
import com.wellemex.libcore.base.BaseCommonActivity;

/**
 * Text entry for the scrolling text page: confirm returns result code 120 with the text as "content".
 */
public class AddTextActivity extends BaseCommonActivity<ActivityAddTextBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_text;
    }

    @Override
    public void initView() {
        // Binds this activity as the layout's view variable, so layout click handlers can call its
        // public methods.
        mBinding.setView(this);
        setWindowStatus(R.color.host_black, false);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initEvent() {
    }

    public void onClickConfirm() {
        // Trimming first means input of only spaces counts as empty.
        String content = mBinding.edit.getText().toString().trim();
        if (StringUtil.isEmpty(content)) {
            ToastUtils.showShort("请输入文字");
            return;
        }
        // The caller must check for 120 in its result handling, since this is not RESULT_OK.
        setResult(120, new Intent().putExtra("content", content));
        finish();
    }
}
