/*
 * SearchSite.start returns the port that the proxy properties then point at. launch turns an
 * intent into a fully set-up activity, and print dumps the visible text plus the latest toast.
 * With a keyword, each ViewPager tab is selected in turn, and the main looper runs until that
 * tab's RecyclerView has rows or a toast shows; then the whole screen is printed.
 */
package com.bt;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import searchsite.SearchSite;

/**
 * Starts the app as its host would, with the proxy set to the stand-in search site, and prints the
 * screen; with -Dkeyword=WORD it also searches WORD as a user would. `mvn test` does not run it.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void start() throws Exception {
        int port = SearchSite.start(new File("src/main/assets/magnet_rule.tsv"), new File("stubs/searchsite/catalogue.tsv"));
        // Set before any activity starts, so every HTTP request the app makes goes through the
        // local site.
        System.setProperty("http.proxyHost", "localhost");
        System.setProperty("http.proxyPort", String.valueOf(port));

        Context context = RuntimeEnvironment.getApplication();
        Activity main = launch(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
        print(main);

        String keyword = System.getProperty("keyword");
        if (keyword == null) {
            return;
        }
        shadowOf(main).clickMenuItem(R.id.action_search);
        // The menu click only records the started intent; launch builds the search activity from
        // it.
        Activity search = launch(shadowOf(main).getNextStartedActivity());
        TestSupport.submit(search, keyword);
        ViewPager viewPager = search.findViewById(R.id.viewpager);
        for (int tab = 0; tab < viewPager.getAdapter().getCount(); tab++) {
            viewPager.setCurrentItem(tab);
            final RecyclerView list = TestSupport.tab(search, tab).getView().findViewById(R.id.recyclerview);
            // A toast also ends the wait, so a failing search still prints rather than timing out.
            TestSupport.idleUntil(() -> list.getAdapter().getItemCount() > 0 || ShadowToast.getLatestToast() != null);
            print(search);
        }
    }

    private static Activity launch(Intent intent) throws ClassNotFoundException {
        // Resolves the intent's target class by name, so this works for whichever activity the
        // manifest marks as the launcher.
        Class<? extends Activity> activity = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(activity, intent).setup().get();
    }

    private static void print(Activity activity) {
        System.out.println("---- " + activity.getClass().getSimpleName() + " ----");
        System.out.print(TestSupport.shownText(activity.getWindow().getDecorView()));
        if (ShadowToast.getLatestToast() != null) {
            System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
        }
    }
}
