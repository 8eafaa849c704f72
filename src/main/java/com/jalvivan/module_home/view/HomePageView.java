/*
 * An empty view contract that adds nothing beyond BaseMVVMView's lifecycle owner and activity.
 */
package com.jalvivan.module_home.view;

import com.wellemex.libcore.mvvm.view.BaseMVVMView;

public interface HomePageView extends BaseMVVMView {
}
