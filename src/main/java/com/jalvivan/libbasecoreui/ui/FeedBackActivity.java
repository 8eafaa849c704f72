/*
 * Collects feedback text and an optional contact, and rejects empty text locally. It then posts a
 * map with content, contact and the app id through the user repository, with a loading dialog. On
 * success it shows a toast and closes. On failure ProgressObserver's default toast runs and the
 * screen stays open for another try.
 */
package com.jalvivan.libbasecoreui.ui;

import com.blankj.utilcode.util.ToastUtils;
import com.jalvivan.lib_data.oss.AppConst;
import com.jalvivan.lib_net.observer.ProgressObserver;
import com.jalvivan.libbasecoreui.R;
import com.jalvivan.libbasecoreui.databinding.ActivityFeedBackBinding;
import com.wellemex.libcore.base.BaseCommonActivity;
import com.wellemex.libdatarepository.manager.RepositoryManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 意见反馈: sends the text and an optional contact to the server.
 */
public class FeedBackActivity extends BaseCommonActivity<ActivityFeedBackBinding> {
    @Override
    public int getLayoutId() {
        return R.layout.activity_feed_back;
    }

    @Override
    public void initView() {
        setWindowStatus(R.color.host_white, true);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initEvent() {
        mBinding.tvBack.setOnClickListener(v -> finish());
        mBinding.tvSubmit.setOnClickListener(v -> submit());
    }

    private void submit() {
        String content = mBinding.etContent.getText().toString().trim();
        // Checked after trimming, so input of only spaces counts as empty.
        if (content.isEmpty()) {
            ToastUtils.showShort("请输入反馈内容");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("content", content);
        // The contact is sent even when blank, as an empty string.
        map.put("contact", mBinding.etContact.getText().toString().trim());
        map.put("appId", AppConst.APP_ID);
        RepositoryManager.getInstance().getUserRepository().getFeedback(this, map)
                .subscribe(new ProgressObserver<Object>(this, true) {
                    @Override
                    public void _onNext(Object o) {
                        ToastUtils.showShort("提交成功，感谢您的反馈");
                        finish();
                    }
                });
    }
}
