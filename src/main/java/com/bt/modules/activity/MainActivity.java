/*
 * Home screen listing every stored download task with its state. configViews sets the adapter,
 * registers a local broadcast receiver and fills the list once. After that, each
 * ACTION_TASK_CHANGED broadcast rebuilds the whole list from the task table. The receiver is
 * unregistered in onDestroy, and the search menu item starts SearchActivity.
 */
package com.bt.modules.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import butterknife.BindView;

import com.bt.R;
import com.bt.base.BaseActivity;
import com.bt.modules.component.AppComponent;
import com.bt.modules.component.DaggerBTResourceDownloadComponent;
import com.bt.modules.contract.MainActivityContract;
import com.bt.modules.presenter.MainActivityPresenter;
import com.quararex.downloadlib.TaskLibHelper;
import com.quararex.downloadlib.db.TaskDao;
import com.quararex.downloadlib.domain.DowningTaskInfo;

/**
 * The launcher: lists the download tasks, and its search action opens the search screen.
 */
public class MainActivity extends BaseActivity<MainActivityPresenter> implements MainActivityContract.View {
    @BindView(R.id.task_list)
    ListView mTaskListView;

    private ArrayAdapter<String> mTaskAdapter;
    private BroadcastReceiver mTaskReceiver;

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Builds a download component on top of the application's component; inject(this) is what
        // the base class relies on to set IPresenter before it attaches the view.
        DaggerBTResourceDownloadComponent.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initToolBar() {
        mCommonToolbar.setTitle(R.string.app_name);
    }

    @Override
    protected void initDatas() {
        // Created here, ahead of configViews, because configViews both attaches it to the list and
        // fills it.
        mTaskAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
    }

    @Override
    protected void configViews() {
        mTaskListView.setAdapter(mTaskAdapter);
        initReceiver();
        updateDownloadResourcesInfo(false);
    }

    @Override
    public void initReceiver() {
        mTaskReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                updateDownloadResourcesInfo(intent.getBooleanExtra(TaskLibHelper.EXTRA_FINISHED, false));
            }
        };
        // LocalBroadcastManager delivers only broadcasts sent within this process, such as those
        // TaskLibHelper sends when a task is added or finished.
        LocalBroadcastManager.getInstance(this).registerReceiver(mTaskReceiver, new IntentFilter(TaskLibHelper.ACTION_TASK_CHANGED));
    }

    @Override
    public void updateDownloadResourcesInfo(boolean finished) {
        // Clears the list and rereads every task on each call rather than patching single rows, so
        // the list mirrors the table; for example, a task with an empty name shows its url
        // followed by the in-progress label.
        mTaskAdapter.clear();
        for (DowningTaskInfo task : TaskDao.getInstance(this).queryAll()) {
            // A task added from a magnet link has no name until the link is resolved.
            mTaskAdapter.add(String.format("%s  %s", TextUtils.isEmpty(task.name) ? task.url : task.name,
                    task.finished ? "已完成" : "下载中"));
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy so no broadcast reaches the list after the screen is
        // gone; the base class then detaches the presenter.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mTaskReceiver);
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any other item falls through to the default handling.
        if (item.getItemId() == R.id.action_search) {
            SearchActivity.startActivity(this);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
