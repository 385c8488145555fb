/*
 * Robolectric tests that run the SearchResults screen against the local JobsServer, which the
 * static block starts when the class loads. open builds the activity from an Intent with the
 * searchArgs extra, and await polls a condition. listed treats a set adapter as a finished load,
 * and rows binds each adapter position in order to flatten it to text.
 */
package com.galtarex.libyajobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import jobsserver.JobsServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import w2.i_2;

@RunWith(RobolectricTestRunner.class)
public class SearchResultsTest {

	static {
		// Any IOException is swallowed here, such as the bind failure when a server from an
		// earlier start in this JVM already holds the port.
		try {
			JobsServer.start();
		} catch (IOException alreadyRunning) {
			// one started before answers
		}
	}

	static Intent intent(String searchArgs) {
		return new Intent(RuntimeEnvironment.getApplication(), SearchResults.class).putExtra("searchArgs", searchArgs);
	}

	static SearchResults open(String searchArgs) {
		return Robolectric.buildActivity(SearchResults.class, intent(searchArgs)).setup().get();
	}

	/** Idles the main looper, where Volley delivers its answer, until done or 10 s have passed. */
	static void await(BooleanSupplier done) throws InterruptedException {
		// Timing out does not fail the test: await simply returns, and the caller's next assertion
		// reports the missed condition.
		long deadline = System.currentTimeMillis() + 10000;
		while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
	}

	static boolean listed(SearchResults page) {
		return page.resultsView.getAdapter() != null;
	}

	/** The rows that the list shows, bound by its adapter: a job's texts joined by " | ", or "[ad]". */
	static List<String> rows(SearchResults page) {
		RecyclerView.Adapter adapter = page.resultsView.getAdapter();
		List<String> rows = new ArrayList<>();
		for (int i = 0; i < adapter.getItemCount(); i++) {
			// Each position is bound into a new holder of its own view type, so the adapter is
			// checked without RecyclerView layout or view recycling.
			RecyclerView.ViewHolder holder = adapter.createViewHolder(page.resultsView, adapter.getItemViewType(i));
			adapter.bindViewHolder(holder, i);
			ViewGroup row = (ViewGroup) holder.itemView;
			StringBuilder text = new StringBuilder();
			for (int c = 0; c < row.getChildCount(); c++) {
				View view = row.getChildAt(c);
				text.append(c == 0 ? "" : " | ").append(view instanceof TextView ? ((TextView) view).getText() : "[ad]");
			}
			rows.add(text.toString());
		}
		return rows;
	}

	@Test
	public void listsMatchingJobsAsShown() throws Exception {
		SearchResults page = open("job_location=benghazi");
		await(() -> listed(page));
		assertEquals(Arrays.asList(
			"Cook | O'Neil Kitchen | Benghazi | Cook lunches Read more | Full time | 1100 | open | alpha.example",
			"Web Designer | Beta Studio | Benghazi | Design pages Read more | Contract | 2200 | open | beta.example",
			"Pharmacist | Gamma Pharmacy | Benghazi | Fill prescriptions Read more | Full time | 2500 | closed | gamma.example",
			"Cashier | Delta Market | Benghazi | Take payments Read more | Part time | 700 | open | delta.example"),
			rows(page));
		assertFalse(page.refreshLayout.isRefreshing());
	}

	@Test
	public void bannersTopAndAtEveryEighthRowLoadInChain() throws Exception {
		// JobsServer keeps every job whose job_salary text contains 0, which gives a list long
		// enough for two inline ads.
		SearchResults page = open("job_salary=0");
		await(() -> listed(page));
		assertSame(page.findViewById(R.id.gAd_placement), page.topBannerAd.getParent());
		assertTrue(page.topBannerAd.loaded);
		List<String> rows = rows(page);
		// Eighteen rows with ads at indexes 8 and 16 means sixteen jobs: eight before the first
		// ad, seven between the ads and one after.
		assertEquals(18, rows.size());
		for (int i = 0; i < rows.size(); i++) {
			assertEquals("row " + i, i == 8 || i == 16, rows.get(i).equals("[ad]"));
		}
		// In the banner stub only b() sets loaded, so both inline ads must have had their load
		// request made.
		assertTrue(((i_2) page.listItems.get(8)).loaded);
		assertTrue(((i_2) page.listItems.get(16)).loaded);
	}

	@Test
	public void noMatchShowsNoResultsDialog() throws Exception {
		open("job_location=nowhere");
		await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertEquals("Your Search Results: No Results for such Criteria",
			shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
	}

	@Test
	public void noNetworkShowsConnectionProblemAndYesSearchesAgain() throws Exception {
		ActivityController<SearchResults> controller = Robolectric.buildActivity(SearchResults.class, intent("job_location=sabha"));
		ConnectivityManager connectivity = (ConnectivityManager) controller.get().getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo network = connectivity.getActiveNetworkInfo();
		// The network is cleared after the activity object exists but before setup runs onCreate.
		// The first load therefore already sees no connection, and the dialog is up without any
		// waiting.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		SearchResults page = controller.setup().get();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Connection Problem", shadowOf(dialog).getTitle());

		// The saved network is restored before YES is clicked, so the retry through
		// YesClickListener can reach the server.
		shadowOf(connectivity).setActiveNetworkInfo(network);
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		await(() -> listed(page));
		assertEquals(3, page.listItems.size());
	}

	@Test
	public void interviewTipsButtonOpensTipsScreen() throws Exception {
		SearchResults page = open("job_location=misrata");
		await(() -> listed(page));
		page.findViewById(R.id.jobInterviewTips).performClick();
		assertEquals(Job_interview_tips.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void rotationRecreatesTheScreen() throws Exception {
		// recreate() destroys the activity and builds a new one, as a rotation does. get() then
		// returns that new instance, which must load again on its own.
		SearchResults page = Robolectric.buildActivity(SearchResults.class, intent("job_location=sabha")).setup().recreate().get();
		await(() -> listed(page));
		assertEquals(3, page.listItems.size());
	}

	@Test
	public void unreachableServerIsRetriedAFewTimesOnly() throws Exception {
		SearchResults page = open("job_location=sabha");
		page.loadResults(SearchResults.requestUrl = "http://localhost:1/");
		await(() -> Thread.activeCount() > 200);
		// await stops once more than 200 threads are alive, or at its deadline. The assertion
		// passes only if the retries never pushed the thread count that high.
		assertTrue(Thread.activeCount() < 200);
	}
}
