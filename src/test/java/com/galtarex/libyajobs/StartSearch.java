/*
 * Opens SearchResults with the searchArgs system property and waits until a list or a dialog
 * appears, then prints the bound rows or the dialog title. Calling SearchResultsTest's static
 * helpers also runs its static block, which starts the jobs server.
 */
package com.galtarex.libyajobs;

import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The README's start; surefire does not run it by default. */
@RunWith(RobolectricTestRunner.class)
public class StartSearch {

	@Test
	public void start() throws Exception {
		SearchResults page = SearchResultsTest.open(System.getProperty("searchArgs"));
		SearchResultsTest.await(() -> SearchResultsTest.listed(page) || ShadowAlertDialog.getLatestAlertDialog() != null);
		if (SearchResultsTest.listed(page)) {
			SearchResultsTest.rows(page).forEach(System.out::println);
		} else {
			System.out.println(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
		}
	}
}
