package com.bellevik.logistics.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 打开中的 Activity 列表
 */
public class ActivityCollector {
    static final List<Activity> activities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        activities.add(activity);
    }

    // 只移除：由 BaseActivity.finish() 在 super.finish() 之后及 onDestroy() 中调用
    public static void finishActivity(Activity activity) {
        activities.remove(activity);
    }
}
