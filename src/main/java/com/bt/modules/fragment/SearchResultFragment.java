/*
 * Shows magnet search results for one source site as a paged list with pull-to-refresh and
 * load-more. A keyword arrives through an EventBus SearchKeyMsg and is only stored. A search
 * starts when the fragment becomes visible or when startSearch is called; both go through the
 * refresh header, whose listener resets or advances nSearchPage and asks the injected presenter
 * for that page. The presenter answers through showDataList, which appends to the list the adapter
 * shares. Tapping an item opens a bottom sheet that queues a download of its magnet link or copies
 * the link.
 */
package com.bt.modules.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.bt.R;
import com.bt.base.BaseFragment;
import com.bt.bean.MagnetInfo;
import com.bt.bean.SearchKeyMsg;
import com.bt.callback.OnClickListener;
import com.bt.modules.adapter.MagnetSearchListAdapter;
import com.bt.modules.component.AppComponent;
import com.bt.modules.component.DaggerBTResourceDownloadComponent;
import com.bt.modules.contract.SearchResultFragmentContract;
import com.bt.modules.presenter.SearchResultFragmentPresenter;
import com.bt.utils.AlertUtil;
import com.bt.utils.AppUtil;
import com.cocosw.bottomsheet.BottomSheet;
import com.quararex.downloadlib.TaskLibHelper;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchResultFragment extends BaseFragment<SearchResultFragmentPresenter> implements SearchResultFragmentContract.View, OnClickListener {
    @BindView(R.id.refresh)
    TwinklingRefreshLayout mTwinklingRefreshLayout;
    @BindView(R.id.root)
    LinearLayout mRootLayout;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    /**
     * Page being requested: it starts at 1, is reset to 1 on refresh, is raised on load-more and
     * is lowered again when a request fails.
     */
    private int nSearchPage = 1;
    private String mSearchKeyWord;
    private String mSourceSite;
    /**
     * Set from a SearchKeyMsg to force a new search the next time the fragment becomes visible,
     * and cleared once that search starts.
     */
    private boolean bRefresh;
    /**
     * The adapter renders this same instance, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private List<MagnetInfo> list = new ArrayList<>();
    private MagnetSearchListAdapter searchListAdapter;

    /**
     * Stores the site tag under the SourceSite argument key that initDatas reads back, so the two
     * keys must match.
     */
    public static SearchResultFragment getInstance(String sTag) {
        SearchResultFragment searchResultFragment = new SearchResultFragment();
        Bundle bundle = new Bundle();
        bundle.putString("SourceSite", sTag);
        searchResultFragment.setArguments(bundle);
        return searchResultFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the whole fragment lifetime, so a keyword sent while this page is off
        // screen is still stored.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        // Unregisters before the superclass teardown so the bus keeps no reference to a destroyed
        // fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Builds the component on top of the app component and injects this fragment, which
        // supplies the presenter used as IPresenter.
        DaggerBTResourceDownloadComponent
                .builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_search_result;
    }

    @Override
    protected void initDatas() {
        mSourceSite = getArguments().getString("SourceSite");
    }

    @Override
    protected void configViews() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        searchListAdapter = new MagnetSearchListAdapter(getActivity(), this, list);
        mRecyclerView.setAdapter(searchListAdapter);

        ProgressLayout header = new ProgressLayout(getActivity());
        header.setProgressBackgroundColorSchemeColor(getResources().getColor(R.color.colorPrimary));
        header.setColorSchemeResources(R.color.white);
        mTwinklingRefreshLayout.setHeaderView(header);
        mTwinklingRefreshLayout.setFloatRefresh(true);
        mTwinklingRefreshLayout.setOverScrollRefreshShow(false);
        mTwinklingRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // A refresh starts over with page 1 and an emptied list, so old results don't mix
                // with new ones.
                nSearchPage = 1;
                list.clear();
                searchListAdapter.notifyDataSetChanged();
                searchBTResources();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Requests the next page; if that request fails, showDataList steps the counter
                // back so the same page is asked for again.
                ++nSearchPage;
                searchBTResources();
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The refresh layout is null if visibility is reported before the views are bound, which a
        // ViewPager can do; in that case no search starts in this call.
        if (isVisibleToUser) {
            // Search on first display with a keyword, or when a new search was requested
            if (mTwinklingRefreshLayout != null && ((list.isEmpty() && !TextUtils.isEmpty(mSearchKeyWord)) || bRefresh)) {
                // Cleared before startRefresh so the same request doesn't start another search on
                // the next visibility change.
                bRefresh = false;
                mTwinklingRefreshLayout.startRefresh();
            }
        }
    }

    @Override
    public void onClick(final MagnetInfo magnetInfo) {
        new BottomSheet.Builder(getActivity())
                .title(R.string.slest_option)
                .sheet(R.menu.magnet_option)
                .listener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the id of the chosen magnet_option menu item: xl queues a
                        // download task for the magnet link, copy puts the link on the clipboard,
                        // and any other id does nothing.
                        switch (which) {
                            case R.id.xl:
                                Log.d("#DEBUG", String.format("MagnetLink %s", magnetInfo.getMagnet()));
                                TaskLibHelper.addNewTask(magnetInfo.getMagnet(), "MovieDownload", "", getApplicationContext());
                                Snackbar.make(mRootLayout, "下载任务已添加", Snackbar.LENGTH_LONG).show();
                                break;
                            case R.id.copy:
                                AppUtil.putTextIntoClip(getActivity(), magnetInfo.getMagnet());
                                AlertUtil.successToast("复制成功");
                                break;
                            default:
                                break;
                        }
                    }
                })
                .show();
    }

    private void searchBTResources() {
        // With no keyword, no request is sent, so a refresh before the first SearchKeyMsg fetches
        // nothing.
        if (!TextUtils.isEmpty(mSearchKeyWord)) {
            IPresenter.requestDataList(mSourceSite, mSearchKeyWord, nSearchPage);
        }
    }

    /**
     * Lets the host start a search directly; the views must already be bound, because the refresh
     * layout is used without a null check.
     */
    public void startSearch() {
        mTwinklingRefreshLayout.startRefresh();
    }

    @Override
    public void showDataList(List<MagnetInfo> info) {
        // Both indicators are stopped because this one callback answers refreshes and load-mores
        // alike.
        mTwinklingRefreshLayout.finishRefreshing();
        mTwinklingRefreshLayout.finishLoadmore();
        // null means the request failed, and the page is asked for again next time. An empty list
        // means the site returned no further results.
        if (info == null) {
            // Example: load-more raised the page from 2 to 3; on failure it goes back to 2, so the
            // next load-more asks for page 3 again.
            --nSearchPage;
            AlertUtil.errorToast("网络超时，请重试");
        } else {
            // The counter is left as it is, so another load-more asks for the page after this one.
            if (info.size() == 0) {
                AlertUtil.errorToast("没有更多了");
            } else {
                list.addAll(info);
                searchListAdapter.notifyDataSetChanged();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void searchKeyWord(SearchKeyMsg event) {
        bRefresh = event.bRefresh;
        mSearchKeyWord = event.searchKeyWord;
    }
}
