/*
 * Main screen that holds three fragment pages in a ViewPager with a bottom icon tab indicator, and
 * leaves only on a second Back press within two seconds. onCreate gives each fragment a title and
 * a tab icon and puts it in a list whose order sets the page and tab order. It hands that list to
 * MainPagerAdapter, sets the adapter on the pager and then binds the indicator to the pager. It
 * also starts an update check through UmengUpdateAgent.
 */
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
	/**
	 * Time in ms of the last Back press that showed the exit toast; it starts at 0, so the first
	 * press always shows the toast.
	 */
	private long lastBackPressTime;
	/**
	 * -1 keeps the pager's default first page; any other value is passed to setCurrentTab at the
	 * end of onCreate.
	 */
	private int initialTab = -1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.main);

		viewPager = (ViewPager) findViewById(R.id.vp_main);
		tabIndicator = (IconTabPageIndicator) findViewById(R.id.pi_mytabs);

		List<BaseFragment> fragments = new ArrayList<BaseFragment>();
		BaseFragment informationFragment = new InformationFragment();
		informationFragment.setTitle("发现");
		// The tab icon is a drawable selector id; the adapter hands it back to the indicator.
		informationFragment.setTabIcon(R.drawable.tab_describe_selector);
		fragments.add( informationFragment );
		BaseFragment backupFragment = new BackupFragment();
		backupFragment.setTitle("报备");
		backupFragment.setTabIcon(R.drawable.tab_business_selector);
		fragments.add( backupFragment );
		BaseFragment myFragment = new MyFragment();
		myFragment.setTitle("我的");
		myFragment.setTabIcon(R.drawable.tab_me_selector);
		fragments.add(myFragment);

		MainPagerAdapter adapter = new MainPagerAdapter(this,fragments, getSupportFragmentManager());
		viewPager.setAdapter(adapter);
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

			
			// Example: a first press at 10000 ms (last is 0) shows the toast and stores 10000; a
			// press at 11500 is 1500 ms later, not over 2000, so finish runs; a press at 12500
			// instead would show the toast again.
			if (System.currentTimeMillis() - lastBackPressTime > 2000) {
				Toast.makeText(this, "在按一次退出", Toast.LENGTH_SHORT).show();
				lastBackPressTime = System.currentTimeMillis();
			} else {
				finish();
			}

			break;
		// The Menu key is consumed: result stays true and nothing else happens.
		case KeyEvent.KEYCODE_MENU:
			
			break;
		default:
			// Every other key gets the default handling and its result.
			result = super.onKeyDown(keyCode, event);
			break;
		}

		return result;
	}

	
}
