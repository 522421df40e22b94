/*
 * Dagger component that depends on AppComponent and injects the two activities and the results
 * fragment; each inject returns the object it was given.
 */
package com.bt.modules.component;

import com.bt.modules.activity.MainActivity;
import com.bt.modules.activity.SearchActivity;
import com.bt.modules.fragment.SearchResultFragment;

import dagger.Component;

@Component(dependencies = AppComponent.class)
public interface BTResourceDownloadComponent {

    SearchActivity inject (SearchActivity searchActivity);

    MainActivity inject (MainActivity mainActivity);

    SearchResultFragment inject (SearchResultFragment searchResultFragment);
}
