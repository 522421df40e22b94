/*
 * Shows a search screen with one result page per magnet source site: each page is a
 * SearchResultFragment in a ViewPager, and the tabs carry the site names. initDatas builds the
 * site list, the fragments and the adapter. configViews then wires these to the pager, the tabs
 * and the search view, so it relies on initDatas having run first. Submitting a query posts a
 * SearchKeyMsg on the default EventBus and starts the search on the page the pager is showing. The
 * search view opens itself after the first layout pass.
 */
package com.bt.modules.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.bt.R;
import com.bt.base.BaseActivity;
import com.bt.bean.SearchKeyMsg;
import com.bt.modules.component.AppComponent;
import com.bt.modules.component.DaggerBTResourceDownloadComponent;
import com.bt.modules.contract.SearchActivityContract;
import com.bt.modules.fragment.SearchResultFragment;
import com.bt.modules.presenter.SearchActivityPresenter;
import com.bt.parseHTML.MagnetInfoXPathParse;
import com.flyco.tablayout.SlidingTabLayout;
import com.miguelcatalan.materialsearchview.MaterialSearchView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SearchActivity extends BaseActivity<SearchActivityPresenter> implements SearchActivityContract.View{

    @BindView(R.id.search_view)
    MaterialSearchView mMaterialSearchView;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.stl)
    SlidingTabLayout mSlidingTabLayout;
    @BindView(R.id.root)
    LinearLayout mRootLayout;

    /**
     * Source site names; entry i is both the title of tab i and the value passed to fragment i.
     */
    private List<String> mTabDatas;
    private List<SearchResultFragment> mFragmentList;
    /**
     * Last submitted query, set in onQueryTextSubmit.
     */
    private String mSearchKeyWord;
    private FragmentPagerAdapter mPagerAdapter;
    private int nPagePosition = 0;

    /**
     * Launches the screen from any Context; no extras are put on the Intent.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, SearchActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Builds a component on top of the app-wide one and injects this activity, which sets the
        // presenter through SearchActivity_MembersInjector.
        DaggerBTResourceDownloadComponent.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initToolBar() {
        mCommonToolbar.setTitle("");
        mCommonToolbar.setNavigationIcon(R.drawable.vector_img_back);
    }

    @Override
    protected void initDatas() {
        // One fragment is created per site, in list order, so an empty site list gives a pager
        // with no pages.
        mTabDatas = MagnetInfoXPathParse.getInstance().getMagnetSourceSiteList();
        mFragmentList = new ArrayList<>();
        for (String tabValue: mTabDatas) {
            mFragmentList.add(SearchResultFragment.getInstance(tabValue));
        }
        // The adapter reads mFragmentList on every call, so its count and items always follow that
        // list.
        mPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return mFragmentList.size();
            }

            @Override
            public Fragment getItem(int position) {
                return mFragmentList.get(position);
            }
        };
    }

    @Override
    protected void configViews() {
        mViewPager.setAdapter(mPagerAdapter);
        // Keeps up to seven pages on each side of the current one alive, so moving between nearby
        // tabs does not rebuild their result pages.
        mViewPager.setOffscreenPageLimit(7);
        // Titles are passed as an array in the same order as mFragmentList, so tab i labels page
        // i.
        mSlidingTabLayout.setViewPager(mViewPager, mTabDatas.toArray(new String[mTabDatas.size()]));
        mMaterialSearchView.setVoiceSearch(false);
        mMaterialSearchView.setCursorDrawable(R.drawable.color_cursor_white);
        mMaterialSearchView.setOnQueryTextListener(new MaterialSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                mSearchKeyWord = query;
                // The keyword goes out on the default EventBus before startSearch is called on the
                // visible page.
                EventBus.getDefault().post(new SearchKeyMsg(mSearchKeyWord, true));
                // instantiateItem hands back the fragment the pager shows, which after a restore is
                // not the one in mFragmentList.
                SearchResultFragment fragment = (SearchResultFragment) mPagerAdapter.instantiateItem(mViewPager, mViewPager.getCurrentItem());
                fragment.startSearch();
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {

                return false;
            }
        });

        // 当布局结束后记得把监听移除了
        mMaterialSearchView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // The listener removes itself on the first layout, so showSearch runs only
                        // once. removeOnGlobalLayoutListener exists only from Jelly Bean on, so
                        // older releases use the older-named method.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                            mMaterialSearchView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        } else {
                            mMaterialSearchView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }
                        mMaterialSearchView.showSearch();
                    }
                });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search, menu);
        MenuItem item = menu.findItem(R.id.action_search);
        // Links the menu's search action item to the search view.
        mMaterialSearchView.setMenuItem(item);
        return true;
    }
}
