/*
 * Reaches a result's actions the way a user would: setUp opens search through the main screen's
 * menu, searches ubuntu and taps the first row, which opens a bottom sheet. Each test picks one
 * entry with chooseFromSheet. Download must leave one stored task that the main screen's list then
 * shows as finished, with its file written. Copy must put the first row's magnet on the clipboard.
 * The search screen is built from main's recorded intent, so main stays alive to show the task
 * list.
 */
package com.bt.modules.fragment;

import static com.bt.TestSupport.awaitResults;
import static com.bt.TestSupport.idleUntil;
import static com.bt.TestSupport.submit;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.MenuItem;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.bt.R;
import com.bt.TestSupport;
import com.bt.modules.activity.MainActivity;
import com.bt.modules.activity.SearchActivity;
import com.quararex.downloadlib.db.TaskDao;
import com.quararex.downloadlib.domain.DowningTaskInfo;

import java.io.File;
import java.util.List;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The actions a tapped search result offers, reached from the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ResultActionsTest {
    /**
     * "%040X" pads 1 to forty upper-case hex digits, 39 zeros then 1; this is the hash the first
     * row is expected to carry.
     */
    private static final String MAGNET_1 = "magnet:?xt=urn:btih:" + String.format("%040X", 1);

    private MockWebServer server;
    private MainActivity main;
    private SearchActivity search;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startSites();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main).clickMenuItem(R.id.action_search);
        search = Robolectric.buildActivity(SearchActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        submit(search, "ubuntu");
        awaitResults(search, 0, 10).getChildAt(0).performClick();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void downloadStoresTaskThatMainScreenListsUntilFinished() throws Exception {
        chooseFromSheet("下载");
        idleUntil(() -> {
            // The snackbar view may not exist yet, so a null lookup just means keep polling.
            TextView snackbar = search.findViewById(android.support.design.R.id.snackbar_text);
            return snackbar != null && snackbar.getText().toString().equals("下载任务已添加");
        });
        List<DowningTaskInfo> tasks = TaskDao.getInstance(main).queryAll();
        assertEquals(1, tasks.size());
        assertEquals(MAGNET_1, tasks.get(0).url);

        final ListView taskList = main.findViewById(R.id.task_list);
        // The row text is the magnet, two spaces and the finished label; polling gives the
        // download time to finish and report back.
        idleUntil(() -> (MAGNET_1 + "  已完成").equals(taskList.getAdapter().getItem(0)));
        // The file is named by the bare hash, without the magnet prefix, under MovieDownload in
        // the app's files folder.
        assertTrue(new File(main.getFilesDir(), "MovieDownload/" + String.format("%040X", 1)).isFile());
        // Re-reading by id checks that finished was written to the store, not only shown in the
        // list.
        assertTrue(TaskDao.getInstance(main).query(tasks.get(0).id).finished);
    }

    @Test
    public void copyPutsMagnetOnClipboard() throws Exception {
        chooseFromSheet("复制磁力链接");
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(MAGNET_1, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
    }

    /** Checks the sheet's title and actions, and taps the one with that title. */
    private void chooseFromSheet(String action) {
        Dialog sheet = ShadowDialog.getLatestDialog();
        TextView title = sheet.findViewById(com.cocosw.bottomsheet.R.id.bottom_sheet_title);
        assertEquals("请选择操作", title.getText().toString());
        GridView actions = sheet.findViewById(com.cocosw.bottomsheet.R.id.bottom_sheet_gridview);
        assertEquals(2, actions.getAdapter().getCount());
        // Each item whose title matches is clicked; if none matches, nothing happens here and the
        // caller's later assertions fail instead.
        for (int i = 0; i < actions.getAdapter().getCount(); i++) {
            if (action.equals(((MenuItem) actions.getAdapter().getItem(i)).getTitle().toString())) {
                // The view, position and id are the ones an adapter view passes to its click
                // listener; a null convertView makes getView build a fresh item view.
                actions.performItemClick(actions.getAdapter().getView(i, null, actions), i, actions.getAdapter().getItemId(i));
            }
        }
    }
}
