/*
 * The loop in start treats each recorded intent as the next screen to run. It builds and sets up
 * that activity, runs its looper, prints it, scrolls its list, taps a matching entry, and then
 * takes the intent the shadow application recorded. It stops once nothing was started or the
 * intent names no component. dialogsPrinted carries over from one screen to the next because
 * ShadowDialog's list of shown dialogs keeps growing for the whole run.
 */
package com.nordato.luckbyspin.moneymanagerfree.dailycoinspinlink.freecoinmaster;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's start under Robolectric, its host here; not a test (README's start command runs it).
 * Launches the manifest's launcher activity, lets each screen run, prints it and each dialog it shows,
 * scrolls its list down to the end, taps the entry named by -Dtap once it shows, and follows each
 * activity that the app starts, as the launcher would.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart
{
	/**
	 * Index into ShadowDialog.getShownDialogs() of the first dialog not yet printed. settle
	 * advances it, so a dialog shown on one screen is not printed again on the next.
	 */
	private int dialogsPrinted = 0;

	@Test
	public void start() throws Exception
	{
		Application app = RuntimeEnvironment.getApplication();
		// This is null when -Dtap is not given, and then equals(tap) never matches and nothing is
		// tapped. It is set to null after the first tap, so only one entry is tapped across all
		// screens.
		String tap = System.getProperty("tap");
		Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		while (next != null && next.getComponent() != null)
		{
			// setup() runs create through resume and makes the activity visible. Work queued in
			// onCreate, such as ad loads and requests, then waits for settle to run it.
			Activity activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
			System.out.println("== " + activity.getClass().getSimpleName() + " | title: " + ((AppCompatActivity) activity).getSupportActionBar().getTitle());
			settle();
			print(activity.findViewById(android.R.id.content));
			RecyclerView list = first(activity.findViewById(android.R.id.content), RecyclerView.class);
			// Scrolling to the end can make the screen fetch and append rows. So
			// canScrollVertically is asked again after each settle, and the loop ends only once
			// the last row is fully in view.
			while (list != null && list.canScrollVertically(1))
			{
				list.scrollBy(0, list.getHeight());
				settle();
				System.out.println("-- scrolled down: " + list.getAdapter().getItemCount() + " rows");
				print(list);
			}
			for (TextView text : all(activity.findViewById(android.R.id.content), TextView.class))
			{
				if (text.isShown() && text.getText().toString().equals(tap))
				{
					System.out.println("-- tap: " + tap);
					View row = text;
					// Climbs from the matching text to the first ancestor that is clickable or
					// sits directly in an AdapterView. A ListView row then goes through
					// performItemClick, which fires the OnItemClickListener; performClick on the
					// row would not.
					while (!(row.getParent() instanceof AdapterView) && !row.isClickable())
					{
						row = (View) row.getParent();
					}
					if (row.getParent() instanceof AdapterView)
					{
						AdapterView<?> adapterView = (AdapterView<?>) row.getParent();
						// The id argument is 0; the dashboard's listener reads only the position.
						adapterView.performItemClick(row, adapterView.getPositionForView(row), 0);
					}
					else
					{
						row.performClick();
					}
					tap = null;
					settle();
					break;
				}
			}
			if (activity.isFinishing())
			{
				System.out.println("-- finishes");
			}
			// An intent for a URL, such as a tapped card's ACTION_VIEW, has no component, so the
			// while check ends the run there.
			next = shadowOf(app).getNextStartedActivity();
			if (next != null)
			{
				System.out.println("-- starts " + next);
			}
		}
	}

	/** Runs the main looper for two seconds of its clock, giving network replies time to arrive. */
	private void settle() throws InterruptedException
	{
		// 20 steps of 100 ms on the looper clock make the two seconds. The 50 ms real sleep in
		// each step lets OkHttp's thread post its reply before the next idle. Dialogs are printed
		// inside the loop, so an overlay shown and dismissed within the window is still printed.
		for (int step = 0; step < 20; step++)
		{
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			Thread.sleep(50);
			List<Dialog> shown = ShadowDialog.getShownDialogs();
			for (; dialogsPrinted < shown.size(); dialogsPrinted++)
			{
				System.out.println("-- dialog:");
				print(shown.get(dialogsPrinted).getWindow().getDecorView());
			}
		}
	}

	/**
	 * Prints only visible TextViews that have text, in tree order, indented under the "==" or "--"
	 * header line.
	 */
	private static void print(View root)
	{
		for (TextView text : all(root, TextView.class))
		{
			if (text.isShown() && text.getText().length() > 0)
			{
				System.out.println("   " + text.getText());
			}
		}
	}

	private static <T extends View> T first(View root, Class<T> type)
	{
		List<T> views = all(root, type);
		return views.isEmpty() ? null : views.get(0);
	}

	/**
	 * Depth-first with the parent before its children, so first returns the outermost match in
	 * layout order.
	 */
	private static <T extends View> List<T> all(View root, Class<T> type)
	{
		List<T> views = new ArrayList<>();
		if (type.isInstance(root))
		{
			views.add(type.cast(root));
		}
		if (root instanceof ViewGroup)
		{
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++)
			{
				views.addAll(all(((ViewGroup) root).getChildAt(i), type));
			}
		}
		return views;
	}
}
