/*
 * Drives the search screen: keywords go in through submit, the test waits for list rows or a
 * toast, and server.takeRequest yields requests in arrival order, so each check also shows that
 * nothing else was sent before it.
 */
package com.bt.modules.activity;

import static com.bt.TestSupport.awaitResults;
import static com.bt.TestSupport.idleUntil;
import static com.bt.TestSupport.submit;
import static com.bt.TestSupport.tab;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.bt.R;
import com.bt.TestSupport;


import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    private MockWebServer server;
    private ActivityController<SearchActivity> controller;
    private SearchActivity activity;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startSites();
        controller = Robolectric.buildActivity(SearchActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void searchListsResultsAppendsNextPageAndSearchesOtherTab() throws Exception {
        submit(activity, "ubuntu");
        RecyclerView list = awaitResults(activity, 0, 10);
        assertEquals("GET http://www.btrabbit.xyz/search/ubuntu/1.html HTTP/1.1", server.takeRequest().getRequestLine());
        assertEquals("Movie 1\n1 GB\n2024-01-11\n10\n", TestSupport.shownText(list.getChildAt(0)));

        // Setting failures to 1 is what makes this page-2 load end in the timeout toast; the retry
        // succeeds, so page 2 is asked for twice below.
        TestSupport.failures = 1;
        list.scrollBy(0, 100000);
        awaitToast("网络超时，请重试");
        // At the list's end, a further downward scroll cannot move it; stepping back 100 pixels
        // lets the next scroll move down to the end again, and that asks for the page once more.
        list.scrollBy(0, -100);
        list.scrollBy(0, 100000);
        // The expected rows rise from 10 to 13, so page 2 is added after page 1 and does not
        // replace it.
        awaitResults(activity, 0, 13);
        assertEquals("GET http://www.btrabbit.xyz/search/ubuntu/2.html HTTP/1.1", server.takeRequest().getRequestLine());
        assertEquals("GET http://www.btrabbit.xyz/search/ubuntu/2.html HTTP/1.1", server.takeRequest().getRequestLine());

        ((ViewGroup) activity.findViewById(R.id.stl)).getChildAt(1).performClick();
        awaitResults(activity, 1, 10);
        assertEquals("GET http://www.btwrapp.example/list/ubuntu/1 HTTP/1.1", server.takeRequest().getRequestLine());
    }

    @Test
    public void noKeywordSendsNothingRestoredScreenSearchesAndEmptyOrFailedPagesSayWhy() throws Exception {
        tab(activity, 0).startSearch();
        // recreate destroys the screen and builds a new one, so later steps must use the returned
        // instance.
        activity = controller.recreate().get();
        submit(activity, "none");
        awaitToast("没有更多了");
        // The first request taken is for none, which shows that the startSearch call with no
        // keyword sent nothing.
        assertEquals("GET http://www.btrabbit.xyz/search/none/1.html HTTP/1.1", server.takeRequest().getRequestLine());

        submit(activity, "fail");
        awaitToast("网络超时，请重试");
    }

    /**
     * Passes as soon as the latest toast has this text, even if that toast was shown before the
     * step being checked.
     */
    private static void awaitToast(final String text) throws Exception {
        idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }
}
