/*
 * Opens the dashboard and checks that its list holds five categories. It then checks that a tap
 * sends the tapped name as the "category" extra to DiffentCategoryOfCoinActivity.
 */
package com.nordato.luckbyspin.moneymanagerfree.dailycoinspinlink.freecoinmaster;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DashBoradActivityTest
{
	@Test
	public void tappingCategoryOpensCategoryScreenWithItsName()
	{
		DashBoradActivity dashboard = Robolectric.buildActivity(DashBoradActivity.class).setup().get();
		ListView categories = dashboard.findViewById(R.id.lvCategory);
		assertEquals(5, categories.getCount());
		// Position 2 is zero-based, so this taps the third entry, whose text is "Get Free Spin
		// India".
		shadowOf(categories).performItemClick(2);
		Intent opened = shadowOf(dashboard).getNextStartedActivity();
		assertEquals(DiffentCategoryOfCoinActivity.class.getName(), opened.getComponent().getClassName());
		assertEquals("Get Free Spin India", opened.getStringExtra("category"));
	}
}
