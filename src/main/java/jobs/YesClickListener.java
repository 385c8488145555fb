/*
 * Dialog button handler that reruns the search on the given page with whatever URL the static
 * SearchResults.requestUrl holds at click time.
 */
package jobs;

import android.content.DialogInterface;

import com.galtarex.libyajobs.SearchResults;

/**
 * YES of the Connection Problem dialog: runs the last search again.
 */
public class YesClickListener implements DialogInterface.OnClickListener {

	private final SearchResults searchResultsPage;

	public YesClickListener(SearchResults searchResultsPage) {
		this.searchResultsPage = searchResultsPage;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		searchResultsPage.loadResults(SearchResults.requestUrl);
	}
}
