/*
 * Data binding mapper for this module's layouts, turning an inflated root view into its generated
 * binding class. A layout resource id is first translated through INTERNAL_LAYOUT_ID_LOOKUP to a
 * small local constant. getDataBinder then switches on that constant and checks that the root
 * view's tag equals the expected "layout/<name>_0" string before constructing the binding.
 * getLayoutId goes the other way, from tag string to resource id, and convertBrIdToString turns BR
 * ids into variable names. collectDependencies returns the mappers of the library modules, which
 * the data binding runtime also consults for layouts and ids not listed here.
 */
package com.jalvivan.module_home;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalvivan.module_home.databinding.ActivityAddTextBindingImpl;
import com.jalvivan.module_home.databinding.ActivityCallFlashBindingImpl;
import com.jalvivan.module_home.databinding.ActivityFluorescentLampBindingImpl;
import com.jalvivan.module_home.databinding.ActivityHorseRaceLampBindingImpl;
import com.jalvivan.module_home.databinding.ActivityLightsBindingImpl;
import com.jalvivan.module_home.databinding.ActivityListDemoBindingImpl;
import com.jalvivan.module_home.databinding.ActivityMusicBindingImpl;
import com.jalvivan.module_home.databinding.ActivitySettingLampBindingImpl;
import com.jalvivan.module_home.databinding.ActivitySosBindingImpl;
import com.jalvivan.module_home.databinding.FragmentFlashlightPageBindingImpl;
import com.jalvivan.module_home.databinding.FragmentHomePage2BindingImpl;
import com.jalvivan.module_home.databinding.FragmentHomePageBindingImpl;
import com.jalvivan.module_home.databinding.FragmentMinePageBindingImpl;
import com.jalvivan.module_home.databinding.ItemChoiceBgBindingImpl;
import com.jalvivan.module_home.databinding.ItemFlashlightMoreBindingImpl;
import com.jalvivan.module_home.databinding.ItemFontChoiceBindingImpl;
import com.jalvivan.module_home.databinding.ItemListDemoBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 must
   * mean "not a layout of this module".
   */
  private static final int LAYOUT_ACTIVITYADDTEXT = 1;

  private static final int LAYOUT_ACTIVITYCALLFLASH = 2;

  private static final int LAYOUT_ACTIVITYFLUORESCENTLAMP = 3;

  private static final int LAYOUT_ACTIVITYHORSERACELAMP = 4;

  private static final int LAYOUT_ACTIVITYLIGHTS = 5;

  private static final int LAYOUT_ACTIVITYLISTDEMO = 6;

  private static final int LAYOUT_ACTIVITYMUSIC = 7;

  private static final int LAYOUT_ACTIVITYSETTINGLAMP = 8;

  private static final int LAYOUT_ACTIVITYSOS = 9;

  private static final int LAYOUT_FRAGMENTFLASHLIGHTPAGE = 10;

  private static final int LAYOUT_FRAGMENTHOMEPAGE = 11;

  private static final int LAYOUT_FRAGMENTHOMEPAGE2 = 12;

  private static final int LAYOUT_FRAGMENTMINEPAGE = 13;

  private static final int LAYOUT_ITEMCHOICEBG = 14;

  private static final int LAYOUT_ITEMFLASHLIGHTMORE = 15;

  private static final int LAYOUT_ITEMFONTCHOICE = 16;

  private static final int LAYOUT_ITEMLISTDEMO = 17;

  /**
   * Sized to the 17 layouts registered in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(17);

  static {
    // Keys are R.layout resource ids, which are large values that cannot serve as switch labels
    // here; values are the compact constants the switch in getDataBinder uses.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_text, LAYOUT_ACTIVITYADDTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_call_flash, LAYOUT_ACTIVITYCALLFLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fluorescent_lamp, LAYOUT_ACTIVITYFLUORESCENTLAMP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_horse_race_lamp, LAYOUT_ACTIVITYHORSERACELAMP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lights, LAYOUT_ACTIVITYLIGHTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_list_demo, LAYOUT_ACTIVITYLISTDEMO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_music, LAYOUT_ACTIVITYMUSIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting_lamp, LAYOUT_ACTIVITYSETTINGLAMP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sos, LAYOUT_ACTIVITYSOS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_flashlight_page, LAYOUT_FRAGMENTFLASHLIGHTPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_page, LAYOUT_FRAGMENTHOMEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_page2, LAYOUT_FRAGMENTHOMEPAGE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine_page, LAYOUT_FRAGMENTMINEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_choice_bg, LAYOUT_ITEMCHOICEBG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_flashlight_more, LAYOUT_ITEMFLASHLIGHTMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_font_choice, LAYOUT_ITEMFONTCHOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_demo, LAYOUT_ITEMLISTDEMO);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown resource id yields 0, skips the whole block and reaches the null return, leaving
    // the layout to other mappers.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is the string the framework checks to tell layout variants apart; a null tag on a
      // layout this module owns throws instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the "_0" tag of its own layout; any other tag throws
      // IllegalArgumentException with the received value.
      switch(localizedLayoutId) {
        // Worked case: R.layout.activity_add_text maps to 1, lands here, and with tag
        // "layout/activity_add_text_0" builds an ActivityAddTextBindingImpl.
        case  LAYOUT_ACTIVITYADDTEXT: {
          if ("layout/activity_add_text_0".equals(tag)) {
            return new ActivityAddTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_text is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCALLFLASH: {
          if ("layout/activity_call_flash_0".equals(tag)) {
            return new ActivityCallFlashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_call_flash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFLUORESCENTLAMP: {
          if ("layout/activity_fluorescent_lamp_0".equals(tag)) {
            return new ActivityFluorescentLampBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_fluorescent_lamp is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHORSERACELAMP: {
          if ("layout/activity_horse_race_lamp_0".equals(tag)) {
            return new ActivityHorseRaceLampBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_horse_race_lamp is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLIGHTS: {
          if ("layout/activity_lights_0".equals(tag)) {
            return new ActivityLightsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_lights is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLISTDEMO: {
          if ("layout/activity_list_demo_0".equals(tag)) {
            return new ActivityListDemoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_list_demo is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMUSIC: {
          if ("layout/activity_music_0".equals(tag)) {
            return new ActivityMusicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_music is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGLAMP: {
          if ("layout/activity_setting_lamp_0".equals(tag)) {
            return new ActivitySettingLampBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting_lamp is invalid. Received: " + tag);
        }
        // Worked case: R.layout.activity_sos maps to 9; a view tagged "layout/activity_sos_0"
        // yields ActivitySosBindingImpl, while any other tag throws naming activity_sos.
        case  LAYOUT_ACTIVITYSOS: {
          if ("layout/activity_sos_0".equals(tag)) {
            return new ActivitySosBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sos is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFLASHLIGHTPAGE: {
          if ("layout/fragment_flashlight_page_0".equals(tag)) {
            return new FragmentFlashlightPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_flashlight_page is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEPAGE: {
          if ("layout/fragment_home_page_0".equals(tag)) {
            return new FragmentHomePageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_page is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEPAGE2: {
          if ("layout/fragment_home_page2_0".equals(tag)) {
            return new FragmentHomePage2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_page2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINEPAGE: {
          if ("layout/fragment_mine_page_0".equals(tag)) {
            return new FragmentMinePageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine_page is invalid. Received: " + tag);
        }
        // The item_ layouts pass through the same tag check as activity and fragment layouts.
        case  LAYOUT_ITEMCHOICEBG: {
          if ("layout/item_choice_bg_0".equals(tag)) {
            return new ItemChoiceBgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_choice_bg is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFLASHLIGHTMORE: {
          if ("layout/item_flashlight_more_0".equals(tag)) {
            return new ItemFlashlightMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_flashlight_more is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFONTCHOICE: {
          if ("layout/item_font_choice_0".equals(tag)) {
            return new ItemFontChoiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_font_choice is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLISTDEMO: {
          if ("layout/item_list_demo_0".equals(tag)) {
            return new ItemListDemoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_list_demo is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids absent from this module's lookup, since every matched case either
    // returns a binding or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always in range.
    if(views == null || views.length == 0) {
      return null;
    }
    // No layout here has a case for several root views, so even a matched id with a tagged first
    // view ends at null; only the tag of views[0] is checked, and a null one throws.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null tags map to 0, the same value used for unknown tags.
    if (tag == null) {
      return 0;
    }
    // A tag missing from the map gives 0; getDataBinder's lookup treats a 0 id as unknown, since
    // no local constant is 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for ids outside 0 to 7, so callers get null for variables this
    // module does not declare.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 8 matches the eight mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    // The base adapters mapper comes first, followed by one mapper per library module this module
    // depends on.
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

  /**
   * Maps BR ids to variable names; id 0 is "_all", the data binding id for a change to every
   * property, and the rest are this module's variables in alphabetical order.
   */
  private static class InnerBrLookup {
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

  /**
   * Inverse of the tag checks in getDataBinder; each key must match its case string exactly, or
   * getLayoutId and getDataBinder will disagree about a layout.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(17);

    static {
      // For example, "layout/activity_add_text_0" gives R.layout.activity_add_text, which
      // INTERNAL_LAYOUT_ID_LOOKUP then maps to local constant 1.
      sKeys.put("layout/activity_add_text_0", com.jalvivan.module_home.R.layout.activity_add_text);
      sKeys.put("layout/activity_call_flash_0", com.jalvivan.module_home.R.layout.activity_call_flash);
      sKeys.put("layout/activity_fluorescent_lamp_0", com.jalvivan.module_home.R.layout.activity_fluorescent_lamp);
      sKeys.put("layout/activity_horse_race_lamp_0", com.jalvivan.module_home.R.layout.activity_horse_race_lamp);
      sKeys.put("layout/activity_lights_0", com.jalvivan.module_home.R.layout.activity_lights);
      sKeys.put("layout/activity_list_demo_0", com.jalvivan.module_home.R.layout.activity_list_demo);
      sKeys.put("layout/activity_music_0", com.jalvivan.module_home.R.layout.activity_music);
      sKeys.put("layout/activity_setting_lamp_0", com.jalvivan.module_home.R.layout.activity_setting_lamp);
      sKeys.put("layout/activity_sos_0", com.jalvivan.module_home.R.layout.activity_sos);
      sKeys.put("layout/fragment_flashlight_page_0", com.jalvivan.module_home.R.layout.fragment_flashlight_page);
      sKeys.put("layout/fragment_home_page_0", com.jalvivan.module_home.R.layout.fragment_home_page);
      sKeys.put("layout/fragment_home_page2_0", com.jalvivan.module_home.R.layout.fragment_home_page2);
      sKeys.put("layout/fragment_mine_page_0", com.jalvivan.module_home.R.layout.fragment_mine_page);
      sKeys.put("layout/item_choice_bg_0", com.jalvivan.module_home.R.layout.item_choice_bg);
      sKeys.put("layout/item_flashlight_more_0", com.jalvivan.module_home.R.layout.item_flashlight_more);
      sKeys.put("layout/item_font_choice_0", com.jalvivan.module_home.R.layout.item_font_choice);
      sKeys.put("layout/item_list_demo_0", com.jalvivan.module_home.R.layout.item_list_demo);
    }
  }
}
