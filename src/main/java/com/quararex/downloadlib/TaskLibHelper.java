package com.quararex.downloadlib;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.quararex.downloadlib.db.TaskDao;
import com.quararex.downloadlib.domain.DowningTaskInfo;

import java.io.File;

import torrentsdk.TorrentEngine;

/**
 * Adds download tasks: each is stored, handed to the torrent engine, and marked finished when the
 * engine reports it done. Every change is broadcast with ACTION_TASK_CHANGED.
 */
public class TaskLibHelper {
	public static final String ACTION_TASK_CHANGED = "com.quararex.downloadlib.TASK_CHANGED";
	public static final String EXTRA_FINISHED = "finished";

	/**
	 * @param saveDir folder under the app's files that the download goes into
	 */
	public static void addNewTask(String url, String saveDir, String name, Context context) {
		final Context appContext = context.getApplicationContext();
		final TaskDao taskDao = TaskDao.getInstance(appContext);
		final DowningTaskInfo task = new DowningTaskInfo();
		File dir = new File(appContext.getFilesDir(), saveDir);
		task.url = url;
		task.savePath = dir.getPath();
		task.name = name;
		taskDao.add(task);
		sendTaskChanged(appContext, false);
		TorrentEngine.start(url, dir, new TorrentEngine.Listener() {
			@Override
			public void onFinished(File file) {
				task.finished = true;
				taskDao.update(task);
				sendTaskChanged(appContext, true);
			}
		});
	}

	private static void sendTaskChanged(Context context, boolean finished) {
		LocalBroadcastManager.getInstance(context).sendBroadcast(
				new Intent(ACTION_TASK_CHANGED).putExtra(EXTRA_FINISHED, finished));
	}
}
