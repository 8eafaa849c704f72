/*
 * Wraps one mipmap resource id per flashlight choice and builds the fixed choice list, ordered 01,
 * 03, 05, 04 rather than by number.
 */
package com.jalvivan.module_home.bean;

import com.jalvivan.module_home.R;

import java.util.ArrayList;
import java.util.List;

public class FlashlightBean {

    public int res;

    public FlashlightBean(int res) {
        this.res = res;
    }

    /**
     * Builds a new ArrayList on each call, so a caller may reorder or trim its copy without
     * changing what later calls return.
     */
    public static List<FlashlightBean> getFlashlightData() {
        List<FlashlightBean> data = new ArrayList<>();
        data.add(new FlashlightBean(R.mipmap.ic_flashlight_01));
        data.add(new FlashlightBean(R.mipmap.ic_flashlight_03));
        data.add(new FlashlightBean(R.mipmap.ic_flashlight_05));
        data.add(new FlashlightBean(R.mipmap.ic_flashlight_04));
        return data;
    }
}
