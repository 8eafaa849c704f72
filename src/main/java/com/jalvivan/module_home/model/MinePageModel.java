/*
 * View model for the mine page, typed to MinePageView, adding nothing to BaseViewModel.
 */
package com.jalvivan.module_home.model;

import com.jalvivan.module_home.view.MinePageView;
import com.wellemex.libcore.mvvm.viewmodel.BaseViewModel;

public class MinePageModel extends BaseViewModel<MinePageView> {
}
