/*
 * Starts the main screen under Robolectric, checks the toolbar's title and taps the search action,
 * expecting the tap to ask for the search screen.
 */
package com.bt.modules.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.Toolbar;

import com.bt.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startShowsToolbarWhoseSearchActionOpensSearchScreen() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Toolbar toolbar = activity.findViewById(R.id.common_toolbar);
        assertEquals("BT搜索", toolbar.getTitle().toString());

        shadowOf(activity).clickMenuItem(R.id.action_search);
        // getNextStartedActivity gives the intent the tap recorded, and only its class name is
        // compared; SearchActivity itself never runs here.
        assertEquals(SearchActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
