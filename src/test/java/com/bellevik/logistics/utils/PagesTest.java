package com.bellevik.logistics.utils;

import android.content.Intent;

import com.bellevik.logistics.activity.SettingActivity;
import com.bellevik.logistics.base.BaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PagesTest {

    @Test
    public void valueReachesNextPageAndCollectorTracksPages() {
        SettingActivity first = Robolectric.buildActivity(SettingActivity.class).setup().get();
        BaseActivity.putParmToNextPage("orderNo", "A42");
        BaseActivity.toNextActivity(first, SettingActivity.class, first);
        Intent i = shadowOf(first).getNextStartedActivity();
        SettingActivity second = Robolectric.buildActivity(SettingActivity.class, i).setup().get();
        assertEquals("A42", second.getValueFromPrePage("orderNo"));
        assertEquals(1, Collections.frequency(ActivityCollector.activities, first));
        assertTrue(ActivityCollector.activities.contains(second));
        second.finish();
        assertTrue(second.isFinishing());
        assertFalse(ActivityCollector.activities.contains(second));
        assertTrue(ActivityCollector.activities.contains(first));
    }
}
