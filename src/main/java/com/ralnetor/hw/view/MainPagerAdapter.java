/*
 * Pager adapter that serves a fixed list of BaseFragment pages and, as a PageIconProvider, gives
 * the tab indicator each page's title and icon by position.
 */
package com.ralnetor.hw.view;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.ralnetor.hw.view.base.BaseFragment;
import com.ralnetor.hw.view.widgets.bottomtab.PageIconProvider;

import java.util.List;

final class MainPagerAdapter extends FragmentPagerAdapter implements PageIconProvider {

	final BangMainActivity	owner;
    private List<BaseFragment> fragments;

	/**
	 * The list is kept as passed, not copied, so later changes to it show in the pager; its items
	 * must be BaseFragment for the getters to work.
	 */
	public MainPagerAdapter(BangMainActivity owner,List fragments, FragmentManager fm) {
		super(fm);

		this.owner = owner;
		this.fragments = fragments;
	}

	@Override
	public final Fragment getItem(int position) {
		// Returns the same instance on each call; position must be within 0 to getCount() - 1.
		return fragments.get(position);
	}

	@Override
	public final int getIconRes(int position) {
		// Returns the drawable selector id that was stored through setTabIcon.
		return fragments.get(position).getTabIcon();
	}

	@Override
	public final int getCount() {
		return fragments.size();
	}

	@Override
	public final CharSequence getPageTitle(int position) {
		return fragments.get(position).getTitle();
	}
}
