/*
 * Runs the category screen against a MockWebServer. Each test enqueues JobList replies, opens the
 * screen with or without a "category" extra, and runs the main looper until OkHttp's callback has
 * updated the list, a dialog or the progress bar. The api.base.url system property is read at each
 * request: one test switches servers mid-run by resetting it. page() builds success replies with
 * numbered rows. The tests cover paging on scroll, error dialogs, and the intents for cards and
 * menu items.
 */
package com.nordato.luckbyspin.moneymanagerfree.dailycoinspinlink.freecoinmaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedLooper;
import org.robolectric.shadow.api.Shadow;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class DiffentCategoryOfCoinActivityTest
{
	/**
	 * JUnit makes a new test instance for each test, so every test gets its own server, and
	 * enqueued replies do not carry into other tests.
	 */
	private final MockWebServer server = new MockWebServer();

	@Before
	public void pointAppAtServer() throws IOException
	{
		server.start();
		// Requests then arrive under this root, at /LiveData.asmx/JobList, as the first test's
		// request line shows.
		System.setProperty("api.base.url", server.url("/").toString());
	}

	@After
	public void stopServer() throws IOException
	{
		System.clearProperty("api.base.url");
		server.shutdown();
	}

	@Test
	public void firstPageListsTitlesOfCategory() throws Exception
	{
		server.enqueue(page(1, 10));
		DiffentCategoryOfCoinActivity screen = open("Get Free Coins");
		RecyclerView list = screen.findViewById(R.id.rvCategoryDetails);
		// The count reaches 10 only after the reply has been parsed and handed to the adapter on
		// the main thread.
		idleMainUntil(() -> list.getAdapter().getItemCount() == 10);
		RecordedRequest request = server.takeRequest();
		assertEquals("POST /LiveData.asmx/JobList HTTP/1.1", request.getRequestLine());
		// The body is form-encoded. pageno starts at 1, and the space in the category is sent as
		// %20, not +.
		assertEquals("pageno=1&category=Get%20Free%20Coins", request.getBody().readUtf8());
		assertEquals("Get Free Coins", screen.getSupportActionBar().getTitle());
		assertEquals("click on below link to get coin", ((TextView) screen.findViewById(R.id.txt_header)).getText().toString());
		assertEquals("Link 1", ((TextView) list.getChildAt(0).findViewById(R.id.txt_cat_title)).getText().toString());
		// Here the banner is the first child of adViewContainer. On the dashboard, by contrast,
		// adView is the banner itself.
		TextView banner = (TextView) ((RelativeLayout) screen.findViewById(R.id.adViewContainer)).getChildAt(0);
		assertEquals("Ad", banner.getText().toString());
	}

	@Test
	public void statusOtherThanOneShowsMessageUntilTryAgain()
	{
		// Status "0" means failure. The screen shows Message in an AlertDialog and adds no rows.
		server.enqueue(new MockResponse().setBody("{\"Status\":\"0\",\"Message\":\"No links today\",\"JobA\":[]}"));
		DiffentCategoryOfCoinActivity screen = open("Weekly Bonus");
		idleMainUntil(() -> ShadowDialog.getLatestDialog() != null);
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("No links today", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
		// An unmatched category keeps the layout's header.
		assertEquals("click on below link", ((TextView) screen.findViewById(R.id.txt_header)).getText().toString());
		// Clicking the positive button and then idling closes the dialog.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void failedRequestShowsErrorInDialogAndFailedNextPageIsRequestedAgain() throws Exception
	{
		server.enqueue(page(1, 10));
		DiffentCategoryOfCoinActivity screen = open("Get Free Spin");
		RecyclerView list = screen.findViewById(R.id.rvCategoryDetails);
		View progress = screen.findViewById(R.id.progressBar);
		idleMainUntil(() -> list.getAdapter().getItemCount() == 10);
		// With the server down, the next connection fails with ConnectException, and the screen
		// puts that text in its dialog.
		server.shutdown();
		// 10000 px is far past ten rows, so the list reaches its end and asks for page 2, which
		// now fails.
		list.scrollBy(0, 10000);
		assertErrorDialog(1);
		// A second screen opened on the dead server fails on page 1 and shows its own error
		// dialog, making two shown in all.
		open("Get Free Coins");
		assertErrorDialog(2);
		// Once the server answers again, the next scrolls ask for page 2 again, past an HTTP error too.
		try (MockWebServer again = new MockWebServer())
		{
			// The first reply is a 500 and the second holds rows 11 to 20. Both requests must be
			// for page 2, so a failed page is not counted as loaded.
			again.enqueue(new MockResponse().setResponseCode(500));
			again.enqueue(page(11, 10));
			System.setProperty("api.base.url", again.url("/").toString());
			for (int scroll = 1; scroll <= 2; scroll++)
			{
				// Scrolling back up before scrolling down again reaches the end anew, so the
				// screen asks for the page again.
				list.scrollBy(0, -100);
				list.scrollBy(0, 10000);
				// The progress bar hides once a request is finished, whether it failed or added
				// rows.
				idleMainUntil(() -> progress.getVisibility() == View.GONE);
			}
			// 10 rows come from page 1 and 10 from the second page-2 reply; the 500 added none.
			assertEquals(20, list.getAdapter().getItemCount());
			assertEquals("pageno=2&category=Get%20Free%20Spin", again.takeRequest().getBody().readUtf8());
			assertEquals("pageno=2&category=Get%20Free%20Spin", again.takeRequest().getBody().readUtf8());
		}
	}

	@Test
	public void scrollingToEndAppendsNextPagesUntilStatusIsNotOne() throws Exception
	{
		server.enqueue(page(1, 10));
		server.enqueue(page(11, 10));
		// This reply has no JobA at all. Status alone must stop the paging.
		server.enqueue(new MockResponse().setBody("{\"Status\":\"0\",\"Message\":\"No more\"}"));
		DiffentCategoryOfCoinActivity screen = open("Get Free Spin");
		RecyclerView list = screen.findViewById(R.id.rvCategoryDetails);
		View progress = screen.findViewById(R.id.progressBar);
		idleMainUntil(() -> list.getAdapter().getItemCount() == 10);
		// Takes the page-1 request first, so the next takeRequest returns the page-2 request.
		server.takeRequest();
		list.scrollBy(0, 10000);
		idleMainUntil(() -> list.getAdapter().getItemCount() == 20);
		assertEquals("pageno=2&category=Get%20Free%20Spin", server.takeRequest().getBody().readUtf8());
		list.scrollBy(0, 10000);
		// Page 3 answers Status 0, so no rows arrive. The hidden progress bar is the only sign
		// that the reply was handled.
		idleMainUntil(() -> progress.getVisibility() == View.GONE);
		assertEquals("pageno=3&category=Get%20Free%20Spin", server.takeRequest().getBody().readUtf8());
		// Scrolling to the end again would show the progress bar as it requests page 4.
		list.scrollBy(0, -100);
		list.scrollBy(0, 10000);
		// Read straight after the scroll, with no idling, so a GONE bar means no page-4 request
		// was begun; the count stays 20.
		assertEquals(View.GONE, progress.getVisibility());
		assertEquals(20, list.getAdapter().getItemCount());
	}

	@Test
	public void tappingCardOpensItsUrl()
	{
		server.enqueue(page(1, 10));
		DiffentCategoryOfCoinActivity screen = open("Get Free Spin");
		RecyclerView list = screen.findViewById(R.id.rvCategoryDetails);
		idleMainUntil(() -> list.getAdapter().getItemCount() == 10);
		// Position 1 is the second row, built from n = 2, so its URL ends in /2.
		list.findViewHolderForAdapterPosition(1).itemView.performClick();
		Intent opened = shadowOf(screen).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, opened.getAction());
		assertEquals("https://links.example/2", opened.getDataString());
	}

	@Test
	public void menuItemsStartTheirIntentAndCloseScreen()
	{
		// No extra and no enqueued reply: the menu items need no list data.
		DiffentCategoryOfCoinActivity screen = open(null);
		shadowOf(screen).clickMenuItem(R.id.menu_privacy);
		// Each menu item starts an activity and finishes the screen, so a fresh screen is opened
		// for every item.
		assertEquals(AdsHelper.PRIVACY_POLICY_LINK, shadowOf(screen).getNextStartedActivity().getDataString());
		assertTrue(screen.isFinishing());

		screen = open(null);
		shadowOf(screen).clickMenuItem(R.id.menu_share);
		// The share item starts a chooser, and the ACTION_SEND intent travels inside it as
		// EXTRA_INTENT.
		Intent share = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("text/plain", share.getType());
		assertTrue(screen.isFinishing());

		screen = open(null);
		shadowOf(screen).clickMenuItem(R.id.menu_app_share);
		assertEquals("market://search?q=pub:Sample+Studio", shadowOf(screen).getNextStartedActivity().getDataString());
		assertTrue(screen.isFinishing());

		// With no app for the market link, the web link opens instead.
		Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/developer?id=Sample+Studio"));
		// checkActivities(true) makes startActivity throw for any intent that no activity
		// resolves. Only the web URL is registered, so the market intent throws and the screen
		// starts the web intent.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(web, new ResolveInfo());
		screen = open(null);
		shadowOf(screen).clickMenuItem(R.id.menu_app_share);
		assertEquals(web.getDataString(), shadowOf(screen).getNextStartedActivity().getDataString());
		assertTrue(screen.isFinishing());
		// Without a "category" extra nothing is requested.
		assertEquals(0, server.getRequestCount());
	}

	private static void assertErrorDialog(int shownDialogs)
	{
		// Waits on the number of shown dialogs, not on the latest one. An earlier error dialog
		// stays the latest until the new one appears.
		idleMainUntil(() -> ShadowDialog.getShownDialogs().size() == shownDialogs);
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		// The message begins with the exception's class name, so the dialog carries the
		// exception's text.
		assertTrue(((TextView) dialog.findViewById(android.R.id.message)).getText().toString().startsWith("java.net.ConnectException"));
		assertTrue(dialog.isShowing());
	}

	private static DiffentCategoryOfCoinActivity open(String category)
	{
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), DiffentCategoryOfCoinActivity.class);
		if (category != null)
		{
			intent.putExtra("category", category);
		}
		// setup() runs create through resume. Any list request has therefore already been handed
		// to OkHttp when this returns.
		return Robolectric.buildActivity(DiffentCategoryOfCoinActivity.class, intent).setup().get();
	}

	private static MockResponse page(int first, int rows)
	{
		StringBuilder items = new StringBuilder();
		for (int n = first; n < first + rows; n++)
		{
			items.append(n == first ? "" : ",").append("{\"SrNo\":\"").append(n).append("\",\"Title\":\"Link ").append(n)
					.append("\",\"Url\":\"https://links.example/").append(n).append("\"}");
		}
		// Status is the string "1", which the screen takes as success.
		return new MockResponse().setBody("{\"Status\":\"1\",\"Message\":\"Success\",\"JobA\":[" + items + "]}");
	}

	/** Runs the main looper until a callback that OkHttp's thread posts to it has done its work. */
	private static void idleMainUntil(BooleanSupplier done)
	{
		ShadowPausedLooper main = Shadow.extract(Looper.getMainLooper());
		// The deadline is five seconds of real time. The reply comes from another thread, and
		// advancing the looper clock alone cannot bring it.
		long deadline = System.currentTimeMillis() + 5000;
		main.idle();
		while (!done.getAsBoolean() && System.currentTimeMillis() < deadline)
		{
			// poll(50) waits up to 50 ms of real time for a message posted from another thread;
			// idle() then runs it.
			main.poll(50);
			main.idle();
		}
		// Asserted again after the loop, so a timeout fails the test instead of returning quietly.
		assertTrue(done.getAsBoolean());
	}
}
