/*
 * One row of the downing_task table: a download's source URL, target folder, display name, and
 * whether it finished.
 */
package com.quararex.downloadlib.domain;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "downing_task")
public class DowningTaskInfo {
	@DatabaseField(generatedId = true)
	public Integer id;
	@DatabaseField
	public String url;
	@DatabaseField
	public String savePath;
	@DatabaseField
	public String name;
	@DatabaseField
	public boolean finished;
}
