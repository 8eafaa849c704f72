/*
 * Supplies a fixed set of selectable icon entries, each pairing a mipmap resource id with a
 * checked flag.
 */
package com.wellemex.libdatarepository.bean;

import com.jalvivan.lib_res.R;

import java.util.ArrayList;
import java.util.List;

public class ResourceBean {
    public int resourceId;
    public boolean isChecked = false;
    /**
     * Builds fresh objects on every call, so a checked flag set in one list never carries over to
     * the next. The result is three unchecked entries in the order 01, 02, 03.
     */
    public static List<ResourceBean> getResourceList() {
        List<ResourceBean> list = new ArrayList<>();
        ResourceBean resourceBean = new ResourceBean();
        resourceBean.resourceId = R.mipmap.icon_font_01;
        resourceBean.isChecked = false;
        list.add(resourceBean);

        ResourceBean resourceBean1 = new ResourceBean();
        resourceBean1.resourceId = R.mipmap.icon_font_02;
        list.add(resourceBean1);

        ResourceBean resourceBean2 = new ResourceBean();
        resourceBean2.resourceId = R.mipmap.icon_font_03;
        list.add(resourceBean2);
        return list;
    }
}
