package com.galtarex.libyajobs;

import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Starts the app as its host does: opens SearchResults with the searchArgs given, against the stub
 * jobs server, and prints the rows that its list shows, or the title of the dialog shown. Surefire
 * does not run it by default: mvn -B -q test -Dtest=StartSearch -DsearchArgs=job_location=tripoli
 */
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
