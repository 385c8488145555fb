/*
 * Checks that Tips_to_write_cv places its banner in the gAd_placement_banner_cv container with the
 * cv-tips ad unit and loads it. The test then checks that pause and resume toggle the banner's
 * paused flag and that destroy marks it destroyed; these are flags the banner stub records.
 */
package com.galtarex.libyajobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class TipsToWriteCvTest {

	@Test
	public void bannerIsPlacedLoadedAndFollowsTheScreen() {
		ActivityController<Tips_to_write_cv> controller = Robolectric.buildActivity(Tips_to_write_cv.class).setup();
		Tips_to_write_cv page = controller.get();
		assertSame(page.findViewById(R.id.gAd_placement_banner_cv), page.bannerAd.getParent());
		assertEquals(page.getString(R.string.ad_top_banner_cv_tips), page.bannerAd.adUnitId);
		assertTrue(page.bannerAd.loaded);

		controller.pause();
		assertTrue(page.bannerAd.paused);
		controller.resume();
		assertFalse(page.bannerAd.paused);
		controller.pause().stop().destroy();
		assertTrue(page.bannerAd.destroyed);
	}
}
