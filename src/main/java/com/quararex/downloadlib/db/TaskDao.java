/*
 * Wraps an ORMLite DAO for DowningTaskInfo rows behind a lazily created shared instance. The
 * constructor takes the DAO from DatabaseHelper and stores it in a static field that every method
 * uses. Each method catches SQLException and prints it, then returns -1 for counts or null for
 * lookups.
 */
package com.quararex.downloadlib.db;

import android.content.Context;

import com.quararex.downloadlib.domain.DowningTaskInfo;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.List;

public class TaskDao {

	/**
	 * This field is static, so constructing another TaskDao replaces the DAO used by all
	 * instances.
	 */
	private static Dao<DowningTaskInfo, Integer> dao = null;  
	private static TaskDao instance = null;
	
	/**
	 * Not synchronized. The context from the first call is the one that builds the DAO.
	 */
	public static TaskDao getInstance(Context context) {

		if (instance == null) {
			instance = new TaskDao(context);
		}
		return instance;
	}
	
	public TaskDao(Context context) {
		try {
			dao = DatabaseHelper.getInstance(context).getDao(DowningTaskInfo.class);
		} catch (SQLException e) {
			e.printStackTrace();
		}   
	}   
	
	/** 
	 * @param t 任务信息
	 * @return 成功添加记录数 
	 */  
	public int add(DowningTaskInfo t) {
		int add = -1;
		try {
			add = dao.create(t); 
		} catch (SQLException e) {
			e.printStackTrace();
		}   
		return add;
	}
	
	public DowningTaskInfo query(int id) {
		DowningTaskInfo message = null;
		try {
			message = dao.queryForId(id);
		} catch (SQLException e) {
			e.printStackTrace();
		}  
		return message;
	}
	
	public List<DowningTaskInfo> queryAll() {
		
		List<DowningTaskInfo> messages = null;
		try {
			messages = dao.queryForAll();
		} catch (SQLException e) {
			e.printStackTrace();
		}  
		return messages;
	}
	
	public List<DowningTaskInfo> queryForFields(String fieldName,Object value) {
		
		List<DowningTaskInfo> messages = null;
		try {
			// Returns the rows whose column fieldName equals value.
			messages = dao.queryForEq(fieldName, value);
		} catch (SQLException e) {
			e.printStackTrace();
		}  
		return messages;
	}
	
	public int update(DowningTaskInfo message) {
		
		int update = -1;
		try {
			update = dao.update(message);
		} catch (SQLException e) {
			e.printStackTrace();
		}  
		return update;
	}
	
	public int delete(int id) {
		
		int delete = -1;
		try {
			delete = dao.deleteById(id);
		} catch (SQLException e) {
			e.printStackTrace();
		}  
		return delete;
	}
	
	public int deleteAll() {
		int delete = -1;
		try {
			// Loads every row first and deletes them as one collection, returning the count
			// ORMLite reports.
			delete = dao.delete(queryAll());
		} catch (SQLException e) {
			e.printStackTrace();
		}  
		return delete;
	}
	
	

}
