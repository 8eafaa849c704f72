/*
 * View model for the second home page, typed to HomePageV2View. It adds nothing to the base.
 */
package com.jalvivan.module_home.model;

import com.jalvivan.module_home.view.HomePageV2View;
import com.wellemex.libcore.mvvm.viewmodel.BaseViewModel;

public class HomePageV2Model extends BaseViewModel<HomePageV2View> {
}
