package com.ralnetor.hw.view.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ralnetor.hw.R;
import com.ralnetor.hw.TestSupport;
import com.ralnetor.hw.module.url.UrlHelper;
import com.ralnetor.hw.module.util.UserPrefs;
import com.ralnetor.hw.view.widgets.photo.PhotoAlbumActivity;
import com.ralnetor.hw.view.widgets.photo.PhotoCache;
import com.ralnetor.hw.view.widgets.photo.PhotoSelectActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Editing the profile, and a new avatar from the album or the camera. */
@RunWith(RobolectricTestRunner.class)
public class AccountProfileTest {

	/** The device's picture store (MediaStore's images): the rows the album screen reads. */
	public static class Pictures extends ContentProvider {
		/**
		 * Static, so the rows outlive a test; a test must clear them before adding its own.
		 */
		static final List<Object[]> rows = new ArrayList<Object[]>();

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			// The columns are the projection the album screen asks for; each row must have exactly
			// that many values in that order, or addRow throws IllegalArgumentException.
			MatrixCursor cursor = new MatrixCursor(projection);
			for (Object[] row : rows) {
				cursor.addRow(row);
			}
			return cursor;
		}

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public String getType(Uri uri) {
			return "image/png";
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			// Writes are ignored: the tests only read pictures.
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	/**
	 * A black size x size PNG. The parent folders are made first because ImageIO cannot write into
	 * a folder that does not exist.
	 */
	private static File picture(File file, int size) throws Exception {
		file.getParentFile().mkdirs();
		ImageIO.write(new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB), "png", file);
		return file;
	}

	private static void type(Activity screen, int id, String text) {
		((EditText) screen.findViewById(id)).setText(text);
	}

	/** Opens the profile screen of a new logged-in user and taps its avatar: the camera / album choice. */
	private static ActivityController<UpdateUserActivity> openAvatarChoice() throws Exception {
		AccountFixture.loggedIn(TestSupport.newMobile(), "secret1");
		// Set before the screen is built, so the screen sees storage as mounted from the start.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		ActivityController<UpdateUserActivity> controller = Robolectric.buildActivity(UpdateUserActivity.class).setup();
		// The tap opens the camera / album dialog; callers get it through
		// ShadowAlertDialog.getLatestAlertDialog.
		controller.get().findViewById(R.id.ac_me_info_setting_head).performClick();
		return controller;
	}

	/** The uploaded avatar is stored and the round image loads it from the server. */
	private static void assertNewAvatarShown(UpdateUserActivity screen) throws Exception {
		// The avatar becomes a URL under /avatar/ only once the upload answer has replaced the
		// stored value.
		TestSupport.idleUntil(() -> UserPrefs.getAvatar(screen).startsWith(UrlHelper.buildUrl("/avatar/")));
		String avatar = UserPrefs.getAvatar(screen);
		TestSupport.idleUntil(() -> ImageLoader.getInstance().getMemoryCache().keys().stream()
				.anyMatch(key -> key.startsWith(avatar)));
		// 200 shows the server serves the uploaded file at the stored URL.
		assertEquals(200, AccountFixture.get(avatar));
	}

	@Test
	public void editProfileRefusesBadPhonesAndSaves() throws Exception {
		String mobile = TestSupport.newMobile();
		AccountFixture.loggedIn(mobile, "secret1");
		// Set on the device only: the screen fills its fields from the preferences.
		UserPrefs.setNickname(AccountFixture.context(), "小林");
		UserPrefs.setContactPhone(AccountFixture.context(), "13911112222");
		UserPrefs.setInterest(AccountFixture.context(), "徒步");
		UpdateUserActivity screen = Robolectric.buildActivity(UpdateUserActivity.class).setup().get();
		assertEquals("小林", ((TextView) screen.findViewById(R.id.ac_me_info_setting_name)).getText().toString());
		assertEquals("13911112222", ((TextView) screen.findViewById(R.id.ac_me_info_setting_phone)).getText().toString());
		assertEquals("徒步", ((TextView) screen.findViewById(R.id.ac_me_info_setting_inter)).getText().toString());

		// Ten digits, one short of a mobile number, so it is refused before any request.
		type(screen, R.id.ac_me_info_setting_phone, "1391111222");
		screen.findViewById(R.id.ac_me_info_setting_save).performClick();
		assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
		// The login mobile itself is refused as a contact phone.
		type(screen, R.id.ac_me_info_setting_phone, mobile);
		screen.findViewById(R.id.ac_me_info_setting_save).performClick();
		assertEquals("联系电话不能与登录手机号相同", ShadowToast.getTextOfLatestToast());
		assertFalse(screen.isFinishing());

		type(screen, R.id.ac_me_info_setting_name, "小海");
		type(screen, R.id.ac_me_info_setting_phone, "13933334444");
		type(screen, R.id.ac_me_info_setting_inter, "海边");
		screen.findViewById(R.id.ac_me_info_setting_save).performClick();
		TestSupport.idleUntil(screen::isFinishing);
		assertEquals("小海", UserPrefs.getNickname(screen));
		assertEquals("13933334444", UserPrefs.getContactPhone(screen));
		assertEquals("海边", screen.getSharedPreferences("userinfo", Context.MODE_PRIVATE).getString("interest", ""));
	}

	@Test
	public void avatarFromTheAlbumIsUploadedAndShown() throws Exception {
		File dir = new File(AccountFixture.context().getCacheDir(), "DCIM");
		Pictures.rows.clear();
		// Values follow the album screen's projection. Both rows share bucket "7" / "Camera", so
		// the album list has one entry. The 300 px picture is large enough; the 100 px one is
		// refused below.
		Pictures.rows.add(new Object[] { "big.png", picture(new File(dir, "big.png"), 300).getPath(), null, 2, "7", "Camera", 200 });
		Pictures.rows.add(new Object[] { "small.png", picture(new File(dir, "small.png"), 100).getPath(), null, 1, "7", "Camera", 100 });
		// "media" is MediaStore's authority, so the album screen's MediaStore queries reach
		// Pictures.
		Robolectric.setupContentProvider(Pictures.class, "media");
		ActivityController<UpdateUserActivity> controller = openAvatarChoice();
		UpdateUserActivity screen = controller.get();
		AlertDialog choice = ShadowAlertDialog.getLatestAlertDialog();
		// Item 1 is the album; item 0, used in the camera test, is the camera.
		shadowOf(choice).clickOnItem(1);

		Intent albumIntent = shadowOf(screen).getNextStartedActivity();
		PhotoAlbumActivity album = Robolectric.buildActivity(PhotoAlbumActivity.class, albumIntent).setup().get();
		ListView albums = (ListView) album.findViewById(R.id.photoAlbumList);
		assertEquals(1, albums.getAdapter().getCount());
		albums.performItemClick(null, 0, 0);

		Intent selectIntent = shadowOf(album).getNextStartedActivity();
		PhotoSelectActivity select = Robolectric.buildActivity(PhotoSelectActivity.class, selectIntent).setup().get();
		assertEquals("Camera", ((TextView) select.findViewById(R.id.title)).getText().toString());
		GridView grid = (GridView) select.findViewById(R.id.photoSelectGrid);
		// Relies on the grid keeping the provider's row order: position 1 is the 100 px picture
		// and position 0 the 300 px one.
		grid.performItemClick(null, 1, 1);
		assertEquals("图片尺寸太小，请重新选择", ShadowToast.getTextOfLatestToast());
		// After a refusal the select button stays disabled until a large enough picture is picked.
		assertFalse(select.findViewById(R.id.btSelect).isEnabled());
		grid.performItemClick(null, 0, 0);
		assertTrue(select.findViewById(R.id.btSelect).isEnabled());
		select.findViewById(R.id.btSelect).performClick();

		Intent back = shadowOf(select).getNextStartedActivity();
		assertEquals(UpdateUserActivity.class.getName(), back.getComponent().getClassName());
		// Handing the intent to the existing controller sends it to the same profile screen
		// through onNewIntent, not to a new one.
		controller.newIntent(back);
		assertNewAvatarShown(screen);
	}

	@Test
	public void avatarFromTheCameraIsUploadedAndShown() throws Exception {
		UpdateUserActivity screen = openAvatarChoice().get();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		Intent capture = shadowOf(screen).getNextStartedActivityForResult().intent;
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
		// The screen kept the photo's target path under "user_camera_url"; the test writes the
		// picture there itself.
		File photo = new File((String) PhotoCache.get("user_camera_url"));
		// Remembers whether "sdcard" existed, so cleanup removes only folders this test made.
		// delete leaves a folder that is not empty in place.
		boolean madeCard = !new File("sdcard").exists();
		try {
			picture(photo, 200);
			// No result data: the photo is read from the path, not from the intent.
			shadowOf(screen).receiveResult(capture, Activity.RESULT_OK, null);
			// The screen removes the cache entry once it has used it.
			assertNull(PhotoCache.get("user_camera_url"));
			assertNewAvatarShown(screen);
		} finally {
			photo.delete();
			if (madeCard) {
				photo.getParentFile().delete();
				new File("sdcard").delete();
			}
		}
	}
}
