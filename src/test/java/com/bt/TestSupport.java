package com.bt;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.bt.modules.fragment.SearchResultFragment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import searchsite.SearchSite;

/**
 * What the tests and the launcher share: running the main thread until something holds, reading
 * what a screen shows, and search results to serve.
 */
public final class TestSupport {

    /** Runs the main thread, while background work goes on, until the condition holds. */
    public static void idleUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end);
        throw new AssertionError("timed out");
    }

    /** The texts of the TextViews on screen, one a line, in the order of the view tree. */
    public static String shownText(View view) {
        StringBuilder text = new StringBuilder();
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return "";
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                text.append(shownText(((ViewGroup) view).getChildAt(i)));
            }
        }
        return text.toString();
    }

    /** Results first to last as catalogue lines: name, hash, size, date, hot. */
    public static List<String[]> results(int first, int last) {
        List<String[]> results = new ArrayList<>();
        for (int i = first; i <= last; i++) {
            results.add(new String[]{"Movie " + i, String.format("%040X", i), i + " GB", "2024-01-" + (10 + i), String.valueOf(i * 10)});
        }
        return results;
    }

    /** How many of the next requests get a server error, whatever they ask. */
    public static int failures;

    /**
     * A proxy for the source sites, set as the JVM's, that serves page 1 with results 1 to 10,
     * page 2 with 11 to 13 and no results past that, in the site's layout. The keyword "none"
     * finds nothing, and "fail" gets a server error.
     */
    public static MockWebServer startSites() throws Exception {
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                Matcher matcher = Pattern.compile("GET http://www\\.(\\w+)\\.\\w+/\\w+/(\\w+)/(\\d+).*").matcher(request.getRequestLine());
                if (!matcher.matches() || matcher.group(2).equals("fail") || failures-- > 0) {
                    return new MockResponse().setResponseCode(500);
                }
                String site = matcher.group(1).equals("btrabbit") ? "BTRabbit" : "BTWrapp";
                int page = Integer.parseInt(matcher.group(3));
                List<String[]> found = matcher.group(2).equals("none") || page > 2 ? results(1, 0)
                        : page == 1 ? results(1, 10) : results(11, 13);
                return new MockResponse().setBody(SearchSite.page(site, found));
            }
        });
        server.start();
        System.setProperty("http.proxyHost", server.getHostName());
        System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
        return server;
    }

    /** Types the keyword into the search screen's search view and submits it. */
    public static void submit(Activity searchActivity, String keyword) {
        EditText searchText = (EditText) ((ViewGroup) searchActivity.findViewById(R.id.search_view)).getChildAt(0);
        searchText.setText(keyword);
        searchText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** The result page of the search screen's tab. */
    public static SearchResultFragment tab(Activity searchActivity, int position) {
        ViewPager viewPager = searchActivity.findViewById(R.id.viewpager);
        return (SearchResultFragment) ((FragmentPagerAdapter) viewPager.getAdapter()).getItem(position);
    }

    /** Waits until the tab lists that many results, and hands back its list. */
    public static RecyclerView awaitResults(Activity searchActivity, int position, final int count) throws Exception {
        final RecyclerView list = tab(searchActivity, position).getView().findViewById(R.id.recyclerview);
        idleUntil(() -> list.getAdapter().getItemCount() == count);
        return list;
    }
}
