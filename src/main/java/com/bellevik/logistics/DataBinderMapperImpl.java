/*
 * Creates the data binding object for a layout inflated by this module. getDataBinder turns an
 * R.layout id into a local code through INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag, and
 * builds the matching generated binding. getLayoutId works the other way, from tag string to
 * R.layout id, and convertBrIdToString turns a BR id into its property name. collectDependencies
 * returns the mappers of library modules so that their layouts can be resolved too. The lookup
 * tables are static and are filled once, when each class is initialised.
 */
package com.bellevik.logistics;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.bellevik.logistics.databinding.ActivityDeliverGoodsBindingImpl;
import com.bellevik.logistics.databinding.ActivityLoginBindingImpl;
import com.bellevik.logistics.databinding.ActivityMainBindingImpl;
import com.bellevik.logistics.databinding.ActivitySettingBindingImpl;
import com.bellevik.logistics.databinding.ActivityWelcomeBindingImpl;
import com.bellevik.logistics.databinding.FragmentHomeBindingImpl;
import com.bellevik.logistics.databinding.FragmentMineBindingImpl;
import com.bellevik.logistics.databinding.FragmentOrderBindingImpl;
import com.bellevik.logistics.databinding.ViewTitleBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for an unknown key, so 0 means the
   * layout does not belong to this mapper.
   */
  private static final int LAYOUT_ACTIVITYDELIVERGOODS = 1;

  private static final int LAYOUT_ACTIVITYLOGIN = 2;

  private static final int LAYOUT_ACTIVITYMAIN = 3;

  private static final int LAYOUT_ACTIVITYSETTING = 4;

  private static final int LAYOUT_ACTIVITYWELCOME = 5;

  private static final int LAYOUT_FRAGMENTHOME = 6;

  private static final int LAYOUT_FRAGMENTMINE = 7;

  private static final int LAYOUT_FRAGMENTORDER = 8;

  private static final int LAYOUT_VIEWTITLE = 9;

  /**
   * Maps each R.layout id to its local code; its nine entries must match the nine switch cases in
   * getDataBinder.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bellevik.logistics.R.layout.activity_deliver_goods, LAYOUT_ACTIVITYDELIVERGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bellevik.logistics.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bellevik.logistics.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bellevik.logistics.R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bellevik.logistics.R.layout.activity_welcome, LAYOUT_ACTIVITYWELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bellevik.logistics.R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bellevik.logistics.R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bellevik.logistics.R.layout.fragment_order, LAYOUT_FRAGMENTORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bellevik.logistics.R.layout.view_title, LAYOUT_VIEWTITLE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.activity_login gives 2 and selects the activity_login case, while a
    // layout from another module gives 0 and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A binding is only created for a root view that carries a layout tag; an untagged view
      // throws instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYDELIVERGOODS: {
          // The tag must name this same layout with the _0 suffix; a view inflated from any other
          // layout throws IllegalArgumentException rather than being bound with the wrong class.
          if ("layout/activity_deliver_goods_0".equals(tag)) {
            return new ActivityDeliverGoodsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_deliver_goods is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWELCOME: {
          if ("layout/activity_welcome_0".equals(tag)) {
            return new ActivityWelcomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_welcome is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTORDER: {
          if ("layout/fragment_order_0".equals(tag)) {
            return new FragmentOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWTITLE: {
          if ("layout/view_title_0".equals(tag)) {
            return new ViewTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_title is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the lookup, so views[0] below is never read from
    // an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and an untagged first view throws for a known
      // layout.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag, or a tag missing from the table, gives 0, the value that means no layout.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/view_title_0" returns R.layout.view_title.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id with no entry, so an unknown BR id gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Each returned mapper covers the layouts of one library module, and the list is built afresh
    // on every call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.androidlib.DataBinderMapperImpl());
    result.add(new jsc.kit.datetimepicker.DataBinderMapperImpl());
    return result;
  }

  /**
   * Keeps the BR id to name table in a nested class so that it is filled only when first used; its
   * keys 0 to 4 must stay in step with the constants in BR.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "red");
      sKeys.put(2, "isVariety");
      sKeys.put(3, "isLogin");
      sKeys.put(4, "titleModel");
    }
  }

  /**
   * Tag to R.layout id table for getLayoutId, holding the same nine layouts and tags that
   * getDataBinder accepts.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(9);

    static {
      sKeys.put("layout/activity_deliver_goods_0", com.bellevik.logistics.R.layout.activity_deliver_goods);
      sKeys.put("layout/activity_login_0", com.bellevik.logistics.R.layout.activity_login);
      sKeys.put("layout/activity_main_0", com.bellevik.logistics.R.layout.activity_main);
      sKeys.put("layout/activity_setting_0", com.bellevik.logistics.R.layout.activity_setting);
      sKeys.put("layout/activity_welcome_0", com.bellevik.logistics.R.layout.activity_welcome);
      sKeys.put("layout/fragment_home_0", com.bellevik.logistics.R.layout.fragment_home);
      sKeys.put("layout/fragment_mine_0", com.bellevik.logistics.R.layout.fragment_mine);
      sKeys.put("layout/fragment_order_0", com.bellevik.logistics.R.layout.fragment_order);
      sKeys.put("layout/view_title_0", com.bellevik.logistics.R.layout.view_title);
    }
  }
}
