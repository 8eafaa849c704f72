/*
 * Resolves the user module's fourteen layouts to their binding classes for the data binding
 * library. getDataBinder turns a layout resource id into a small local index through
 * INTERNAL_LAYOUT_ID_LOOKUP, checks that the root view's tag is the matching "layout/<name>_0"
 * string, and then builds that layout's binding. getLayoutId goes the other way, from a tag string
 * to a resource id. convertBrIdToString turns numeric binding ids into property names, and
 * collectDependencies hands back one fresh mapper for each of eight other libraries.
 */
package com.galtalio.module_user;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galtalio.module_user.databinding.ActivityBindPhoneBindingImpl;
import com.galtalio.module_user.databinding.ActivityDeleteAccountBindingImpl;
import com.galtalio.module_user.databinding.ActivityLoginBindingImpl;
import com.galtalio.module_user.databinding.ActivityPhoneLoginBindingImpl;
import com.galtalio.module_user.databinding.ActivityPwdBindingImpl;
import com.galtalio.module_user.databinding.ActivityRegisterBindingImpl;
import com.galtalio.module_user.databinding.ActivityUnbindFailedBindingImpl;
import com.galtalio.module_user.databinding.ActivityUserInfoBindingImpl;
import com.galtalio.module_user.databinding.ActivityVipBindingImpl;
import com.galtalio.module_user.databinding.DialogBindPhoneBindingImpl;
import com.galtalio.module_user.databinding.DialogSureChangeBindBindingImpl;
import com.galtalio.module_user.databinding.ItemGoodsBindingImpl;
import com.galtalio.module_user.databinding.ItemUserAccountBindingImpl;
import com.galtalio.module_user.databinding.LayoutOneKeyLoginBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Adding a layout needs four matching edits: a LAYOUT_ constant, an INTERNAL_LAYOUT_ID_LOOKUP
 * entry, a switch case in getDataBinder and an InnerLayoutIdLookup entry.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * The local indexes start at 1 because SparseIntArray.get returns 0 for a missing key. The ">
     * 0" test in getDataBinder treats 0 as a layout that does not belong to this module.
     */
    private static final int LAYOUT_ACTIVITYBINDPHONE = 1;

    private static final int LAYOUT_ACTIVITYDELETEACCOUNT = 2;

    private static final int LAYOUT_ACTIVITYLOGIN = 3;

    private static final int LAYOUT_ACTIVITYPHONELOGIN = 4;

    private static final int LAYOUT_ACTIVITYPWD = 5;

    private static final int LAYOUT_ACTIVITYREGISTER = 6;

    private static final int LAYOUT_ACTIVITYUNBINDFAILED = 7;

    private static final int LAYOUT_ACTIVITYUSERINFO = 8;

    private static final int LAYOUT_ACTIVITYVIP = 9;

    private static final int LAYOUT_DIALOGBINDPHONE = 10;

    private static final int LAYOUT_DIALOGSURECHANGEBIND = 11;

    private static final int LAYOUT_ITEMGOODS = 12;

    private static final int LAYOUT_ITEMUSERACCOUNT = 13;

    private static final int LAYOUT_LAYOUTONEKEYLOGIN = 14;

    /**
     * Keys are the module's R.layout ids and values are the local indexes 1 to 14. The initial
     * capacity matches the fourteen entries put below.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(14);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_phone, LAYOUT_ACTIVITYBINDPHONE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_delete_account, LAYOUT_ACTIVITYDELETEACCOUNT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_phone_login, LAYOUT_ACTIVITYPHONELOGIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pwd, LAYOUT_ACTIVITYPWD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_unbind_failed, LAYOUT_ACTIVITYUNBINDFAILED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_info, LAYOUT_ACTIVITYUSERINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vip, LAYOUT_ACTIVITYVIP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bind_phone, LAYOUT_DIALOGBINDPHONE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sure_change_bind, LAYOUT_DIALOGSURECHANGEBIND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_goods, LAYOUT_ITEMGOODS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_user_account, LAYOUT_ITEMUSERACCOUNT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_one_key_login, LAYOUT_LAYOUTONEKEYLOGIN);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For example, R.layout.activity_login gives 3. A layout id from any other module gives 0,
        // skips the block and reaches the final null return.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // A known layout with an untagged root view throws instead of returning null, so a
            // view without binding markup fails straight away.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case tests the tag with String.equals against one literal. A different string,
            // or a tag that is not a String at all, throws IllegalArgumentException naming the
            // layout and the tag it received.
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYBINDPHONE: {
                    if("layout/activity_bind_phone_0".equals(tag)) {
                        return new ActivityBindPhoneBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_bind_phone is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYDELETEACCOUNT: {
                    if("layout/activity_delete_account_0".equals(tag)) {
                        return new ActivityDeleteAccountBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_delete_account is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYLOGIN: {
                    if("layout/activity_login_0".equals(tag)) {
                        return new ActivityLoginBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYPHONELOGIN: {
                    if("layout/activity_phone_login_0".equals(tag)) {
                        return new ActivityPhoneLoginBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_phone_login is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYPWD: {
                    if("layout/activity_pwd_0".equals(tag)) {
                        return new ActivityPwdBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_pwd is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYREGISTER: {
                    if("layout/activity_register_0".equals(tag)) {
                        return new ActivityRegisterBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYUNBINDFAILED: {
                    if("layout/activity_unbind_failed_0".equals(tag)) {
                        return new ActivityUnbindFailedBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_unbind_failed is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYUSERINFO: {
                    if("layout/activity_user_info_0".equals(tag)) {
                        return new ActivityUserInfoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_user_info is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYVIP: {
                    if("layout/activity_vip_0".equals(tag)) {
                        return new ActivityVipBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_vip is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGBINDPHONE: {
                    if("layout/dialog_bind_phone_0".equals(tag)) {
                        return new DialogBindPhoneBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_bind_phone is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGSURECHANGEBIND: {
                    if("layout/dialog_sure_change_bind_0".equals(tag)) {
                        return new DialogSureChangeBindBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_sure_change_bind is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMGOODS: {
                    if("layout/item_goods_0".equals(tag)) {
                        return new ItemGoodsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_goods is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMUSERACCOUNT: {
                    if("layout/item_user_account_0".equals(tag)) {
                        return new ItemUserAccountBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_user_account is invalid. Received: " + tag);
                }
                // Last case. Any local index outside 1 to 14 matches no case and falls through to
                // the null return.
                case  LAYOUT_LAYOUTONEKEYLOGIN: {
                    if("layout/layout_one_key_login_0".equals(tag)) {
                        return new LayoutOneKeyLoginBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_one_key_login is invalid. Received: " + tag);
                }
            }
        }
        // Null here means only that layoutId is not one of the fourteen layouts listed above.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Returning early for a null or empty array ensures that views[0] exists below.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is checked. No branch builds a binding, so every call that
            // does not throw returns null.
            if(views[0].getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag returns 0, the same result as an unknown tag.
        if (tag == null) {
            return 0;
        }
        // The holder class is initialized on first use, so its map is filled the first time a tag
        // is looked up. For example, "layout/item_goods_0" gives R.layout.item_goods; a tag that
        // is not in the map gives null, which becomes 0.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for a missing key, so any id outside 0 to 8 gives null.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity matches the eight adds below. Each call builds new mapper instances and
        // does not reuse earlier ones.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.jalvivan.libbasecoreui.DataBinderMapperImpl());
        result.add(new com.jalvivan.module_route.DataBinderMapperImpl());
        result.add(new com.wellemex.libcore.DataBinderMapperImpl());
        result.add(new com.wellemex.libdatarepository.DataBinderMapperImpl());
        result.add(new com.wellemex.libdialogfragment.DataBinderMapperImpl());
        result.add(new com.wellemex.libpagemanager.DataBinderMapperImpl());
        result.add(new com.wellemex.librecyclerview.DataBinderMapperImpl());
        return result;
    }

    private static class InnerLayoutIdLookup {
        /**
         * The keys must match, character for character, the tag literals that getDataBinder
         * compares against.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(14);

        static {
            sKeys.put("layout/activity_bind_phone_0", R.layout.activity_bind_phone);
            sKeys.put("layout/activity_delete_account_0", R.layout.activity_delete_account);
            sKeys.put("layout/activity_login_0", R.layout.activity_login);
            sKeys.put("layout/activity_phone_login_0", R.layout.activity_phone_login);
            sKeys.put("layout/activity_pwd_0", R.layout.activity_pwd);
            sKeys.put("layout/activity_register_0", R.layout.activity_register);
            sKeys.put("layout/activity_unbind_failed_0", R.layout.activity_unbind_failed);
            sKeys.put("layout/activity_user_info_0", R.layout.activity_user_info);
            sKeys.put("layout/activity_vip_0", R.layout.activity_vip);
            sKeys.put("layout/dialog_bind_phone_0", R.layout.dialog_bind_phone);
            sKeys.put("layout/dialog_sure_change_bind_0", R.layout.dialog_sure_change_bind);
            sKeys.put("layout/item_goods_0", R.layout.item_goods);
            sKeys.put("layout/item_user_account_0", R.layout.item_user_account);
            sKeys.put("layout/layout_one_key_login_0", R.layout.layout_one_key_login);
        }
    }

    private static class InnerBrLookup {
        /**
         * Binding ids 0 to 8 map to property names. Id 0 is the "_all" entry, which is separate
         * from the eight named properties.
         */
        static final SparseArray<String> sKeys = new SparseArray<String>(9);

        static {
            sKeys.put(0, "_all");
            sKeys.put(1, "data");
            sKeys.put(2, "itemData");
            sKeys.put(3, "itemPosition");
            sKeys.put(4, "loadingText");
            sKeys.put(5, "presenter");
            sKeys.put(6, "status");
            sKeys.put(7, "text");
            sKeys.put(8, "view");
        }
    }
}
