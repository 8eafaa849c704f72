package com.jalvivan.module_home.view;

import com.wellemex.libcore.mvvm.view.BaseMVVMView;

/**
 * Click handlers of the mine page entries.
 */
public interface MinePageView extends BaseMVVMView {
    void onLogin();

    void onVip();

    void onFeedback();

    void onYszc();

    void onYhxy();

    void onAboutAs();

    void onLxkf();

    void onFAQ();
}
