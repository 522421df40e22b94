/*
 * Takes the task store through add, lookup by id, full query, update, query by the finished field
 * and both deletes; each count depends on the steps before it, so their order matters.
 */
package com.quararex.downloadlib.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.quararex.downloadlib.domain.DowningTaskInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TaskDaoTest {

    @Test
    public void addQueryUpdateAndDeleteTasks() {
        TaskDao dao = TaskDao.getInstance(RuntimeEnvironment.getApplication());
        DowningTaskInfo first = task("magnet:?xt=urn:btih:1");
        DowningTaskInfo second = task("magnet:?xt=urn:btih:2");
        // Each add reports one row written; the query by second.id below needs add to have set the
        // id.
        assertEquals(1, dao.add(first));
        assertEquals(1, dao.add(second));
        assertEquals("magnet:?xt=urn:btih:2", dao.query(second.id).url);
        assertEquals(2, dao.queryAll().size());

        first.finished = true;
        assertEquals(1, dao.update(first));
        assertEquals(first.id, dao.queryForFields("finished", true).get(0).id);
        // Only the first task was marked finished, so one task stays unfinished.
        assertEquals(1, dao.queryForFields("finished", false).size());

        assertEquals(1, dao.delete(first.id));
        assertNull(dao.query(first.id));
        // Only the second task is left, so deleteAll reports 1.
        assertEquals(1, dao.deleteAll());
        assertTrue(dao.queryAll().isEmpty());
    }

    private static DowningTaskInfo task(String url) {
        DowningTaskInfo task = new DowningTaskInfo();
        task.url = url;
        return task;
    }
}
