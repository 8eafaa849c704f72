/*
 * Maps layout resource ids and layout tags to the generated binding classes for this module's six
 * layouts, and lists the mappers of dependent modules so other layouts can be resolved by them.
 * getDataBinder turns the resource id into a small local number through INTERNAL_LAYOUT_ID_LOOKUP,
 * checks the root view's tag against the expected tag string, and builds the matching binding.
 * getLayoutId works in the opposite direction, from tag to resource id, and convertBrIdToString
 * turns a binding-variable id into its name. An unknown id gives null or 0, while a known layout
 * with a wrong or missing tag throws.
 */
package com.jalvivan.libbasecoreui;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalvivan.libbasecoreui.databinding.ActivityAboutUsBindingImpl;
import com.jalvivan.libbasecoreui.databinding.ActivityFeedBackBindingImpl;
import com.jalvivan.libbasecoreui.databinding.DialogFragmentCloseAccountBindingImpl;
import com.jalvivan.libbasecoreui.databinding.DialogFragmentPrivacyBindingImpl;
import com.jalvivan.libbasecoreui.databinding.DialogPicVerifycodeBindingImpl;
import com.jalvivan.libbasecoreui.databinding.TipsFragmentMessageBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
   * the layout does not belong to this module.
   */
  private static final int LAYOUT_ACTIVITYABOUTUS = 1;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 2;

  private static final int LAYOUT_DIALOGFRAGMENTCLOSEACCOUNT = 3;

  private static final int LAYOUT_DIALOGFRAGMENTPRIVACY = 4;

  private static final int LAYOUT_DIALOGPICVERIFYCODE = 5;

  private static final int LAYOUT_TIPSFRAGMENTMESSAGE = 6;

  /**
   * Keys are R.layout ids and values are the local numbers above; the capacity of 6 matches the
   * six entries added in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about_us, LAYOUT_ACTIVITYABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feed_back, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_close_account, LAYOUT_DIALOGFRAGMENTCLOSEACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_privacy, LAYOUT_DIALOGFRAGMENTPRIVACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_pic_verifycode, LAYOUT_DIALOGPICVERIFYCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tips_fragment_message, LAYOUT_TIPSFRAGMENTMESSAGE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.activity_feed_back gives 2, while an unknown id gives 0, which skips
    // straight to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A null tag throws instead of returning null, unlike an unknown layout id, because the
      // layout is known to this module but the view cannot be matched to it.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the _0 tag variant, such as layout/activity_about_us_0; any other
      // tag for a known layout throws IllegalArgumentException naming the tag received.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUTUS: {
          if ("layout/activity_about_us_0".equals(tag)) {
            return new ActivityAboutUsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if ("layout/activity_feed_back_0".equals(tag)) {
            return new ActivityFeedBackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feed_back is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTCLOSEACCOUNT: {
          if ("layout/dialog_fragment_close_account_0".equals(tag)) {
            return new DialogFragmentCloseAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_close_account is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTPRIVACY: {
          if ("layout/dialog_fragment_privacy_0".equals(tag)) {
            return new DialogFragmentPrivacyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_privacy is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPICVERIFYCODE: {
          if ("layout/dialog_pic_verifycode_0".equals(tag)) {
            return new DialogPicVerifycodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pic_verifycode is invalid. Received: " + tag);
        }
        case  LAYOUT_TIPSFRAGMENTMESSAGE: {
          if ("layout/tips_fragment_message_0".equals(tag)) {
            return new TipsFragmentMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tips_fragment_message is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    // No layout of this module is mapped in the multi-root case, so a known id still ends at null
    // once the first view's tag check passes.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag or an unknown tag both give 0, the same value used elsewhere in this class to
    // mean not found.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for ids outside 0 to 7; for example, 4 gives presenter.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Layouts from the androidx base adapters and the listed libraries are resolved by these seven
    // mappers; this mapper handles only its own six layouts.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.jalvivan.module_route.DataBinderMapperImpl());
    result.add(new com.wellemex.libcore.DataBinderMapperImpl());
    result.add(new com.wellemex.libdatarepository.DataBinderMapperImpl());
    result.add(new com.wellemex.libdialogfragment.DataBinderMapperImpl());
    result.add(new com.wellemex.libpagemanager.DataBinderMapperImpl());
    result.add(new com.wellemex.librecyclerview.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Index 0 is _all and the other indices are binding variable ids; the capacity of 8 matches
     * the eight entries.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(8);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "itemData");
      sKeys.put(2, "itemPosition");
      sKeys.put(3, "loadingText");
      sKeys.put(4, "presenter");
      sKeys.put(5, "status");
      sKeys.put(6, "text");
      sKeys.put(7, "view");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Reverse of INTERNAL_LAYOUT_ID_LOOKUP, keyed by tag string, and it yields the R.layout id
     * itself rather than the local number.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/activity_about_us_0", R.layout.activity_about_us);
      sKeys.put("layout/activity_feed_back_0", R.layout.activity_feed_back);
      sKeys.put("layout/dialog_fragment_close_account_0", R.layout.dialog_fragment_close_account);
      sKeys.put("layout/dialog_fragment_privacy_0", R.layout.dialog_fragment_privacy);
      sKeys.put("layout/dialog_pic_verifycode_0", R.layout.dialog_pic_verifycode);
      sKeys.put("layout/tips_fragment_message_0", R.layout.tips_fragment_message);
    }
  }
}
