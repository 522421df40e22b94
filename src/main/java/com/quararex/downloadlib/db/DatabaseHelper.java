/*
 * OrmLite SQLite helper for the download tasks: one process-wide instance, opened on the
 * application context, that creates the downing_task table when the database is first created.
 */
package com.quararex.downloadlib.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.quararex.downloadlib.domain.DowningTaskInfo;

import java.sql.SQLException;

public class DatabaseHelper extends OrmLiteSqliteOpenHelper {

	private static final String DATABASE_NAME = "downloadlib.db";
	private static final int DATABASE_VERSION = 1;
	private static DatabaseHelper instance;

	public static synchronized DatabaseHelper getInstance(Context context) {
		if (instance == null) {
			// The application context is kept so the singleton does not hold on to whichever
			// Activity asked first.
			instance = new DatabaseHelper(context.getApplicationContext());
		}
		return instance;
	}

	private DatabaseHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
		try {
			TableUtils.createTable(connectionSource, DowningTaskInfo.class);
		} catch (SQLException e) {
			// onCreate cannot declare SQLException, so a failed table creation surfaces as an
			// unchecked error.
			throw new IllegalStateException(e);
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
		// There is only the first version so far.
	}
}
