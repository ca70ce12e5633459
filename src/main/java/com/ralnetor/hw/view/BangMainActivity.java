package com.ralnetor.hw.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.widget.Toast;

import com.ralnetor.hw.R;
import com.ralnetor.hw.view.account.MyFragment;
import com.ralnetor.hw.view.backup.BackupFragment;
import com.ralnetor.hw.view.base.BaseFragment;
import com.ralnetor.hw.view.base.BaseFragmentActivity;
import com.ralnetor.hw.view.information.InformationFragment;
import com.ralnetor.hw.view.widgets.bottomtab.IconTabPageIndicator;
import com.umeng.update.UmengUpdateAgent;

import java.util.ArrayList;
import java.util.List;

public class BangMainActivity extends BaseFragmentActivity {

	private ViewPager viewPager;
	private IconTabPageIndicator tabIndicator;
	private long lastBackPressTime;
	/**
	 * Stays -1 because nothing in this class assigns it, so the tab-selection branch in onCreate
	 * never runs as written.
	 */
	private int initialTab = -1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.main);

		viewPager = (ViewPager) findViewById(R.id.vp_main);
		tabIndicator = (IconTabPageIndicator) findViewById(R.id.pi_mytabs);

		// The list order fixes the tab order and the adapter positions: 0 is discovery, 1 is
		// backup, 2 is the account tab.
		List<BaseFragment> fs = new ArrayList<BaseFragment>();
		BaseFragment fragment0 = new InformationFragment();
		fragment0.setTitle("发现");
		// setIndex holds a drawable selector id, not a position; the adapter hands it back as the
		// tab icon.
		fragment0.setIndex(R.drawable.tab_describe_selector);
		fs.add( fragment0 );
		BaseFragment fragment1 = new BackupFragment();
		fragment1.setTitle("报备");
		fragment1.setIndex(R.drawable.tab_business_selector);
		fs.add( fragment1 );
		BaseFragment fragment2 = new MyFragment();
		fragment2.setTitle("我的");
		fragment2.setIndex(R.drawable.tab_me_selector);
		fs.add(fragment2);

		MainPagerAdapter adapter = new MainPagerAdapter(this,fs, getSupportFragmentManager());
		viewPager.setAdapter(adapter);
		// The indicator reads titles and icons from the adapter, so it must be bound after
		// setAdapter.
		tabIndicator.setViewPager(viewPager);
		
		if (initialTab != -1) {
			tabIndicator.setCurrentTab(initialTab);
		}

		UmengUpdateAgent.update(this);
	}


	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = true;
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:

			
			// Two-press exit: the first back press only shows a toast and records the time, and a
			// second press within 2000 ms finishes the activity.
			if (System.currentTimeMillis() - lastBackPressTime > 2000) {
				Toast.makeText(this, "在按一次退出", Toast.LENGTH_SHORT).show();
				lastBackPressTime = System.currentTimeMillis();
			} else {
				finish();
			}

			break;
		// The menu key is consumed (result stays true) and does nothing.
		case KeyEvent.KEYCODE_MENU:
			
			break;
		default:
			result = super.onKeyDown(keyCode, event);
			break;
		}

		return result;
	}

	
}
