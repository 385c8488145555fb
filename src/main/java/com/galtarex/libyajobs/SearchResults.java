/*
 * Shows job search results. The "searchArgs" intent extra is appended as a query string to a URL
 * from resources, Volley fetches it as JSON, and each entry becomes a JobItem in listItems. After
 * all jobs are parsed, insertAds puts g_2 items into listItems at every eighth position and a
 * JobsAdapter is attached to the RecyclerView. loadAdAt then requests those inline items one after
 * another, starting at index 8. The swipe spinner is switched on before the first request, and
 * only a successful response switches it off. Timeout and no-connection errors rerun loadResults
 * with the static requestUrl, counted in retries.
 */
package com.galtarex.libyajobs;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import jobs.JobItem;
import jobs.JobsAdapter;
import jobs.NoClickListener;
import jobs.YesClickListener;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import w2.c_2;
import w2.e_2;
import w2.g_2;
import w2.i_2;
import w2.j_2;

public class SearchResults extends Activity {

	public SwipeRefreshLayout refreshLayout;
	public RecyclerView resultsView;
	public String searchUrl;
	/**
	 * Static, so it is shared by every SearchResults instance; the error listener reads it instead
	 * of its own parameter, so the most recently created screen's URL is the one retried.
	 */
	public static String requestUrl;
	public g_2 topBannerAd;
	public g_2 inlineAd;

	/**
	 * Null until the first response with success equal to 1, then replaced by that response's
	 * array.
	 */
	public JSONArray searchedResults = null;
	/**
	 * Mixes JobItem and g_2 entries, and positions matter: loadAdAt expects a g_2 at index 8 and
	 * at every eighth index after it, which insertAds guarantees.
	 */
	public final ArrayList<Object> listItems = new ArrayList<>();
	/**
	 * Post-incremented in the error listener, so the values 0, 1 and 2 pass the check: at most
	 * three reloads per screen, and the count is never reset.
	 */
	public int retries;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.search_results);
		
		WebView myWebView = new WebView(this);
		// Base endpoint from resources; onCreate appends the query part below.
		searchUrl = getString(R.string.URL_GET_ALL_SEARCHED_JOBS);

		View gAdPlacement = this.findViewById(R.id.gAd_placement);
		topBannerAd = new g_2(this);
		// The top banner's size comes from the screen width in dp, as computed by
		// getScreenWidthDp.
		w2.f_2 adSize = w2.f_2.a(this,getScreenWidthDp());
		topBannerAd.setAdSize(adSize);
		topBannerAd.setAdUnitId(getString(R.string.ad_top_banner_searchResults));
		// Add the ad to the view.
		((RelativeLayout) gAdPlacement).addView(topBannerAd);
		// Start loading the ad.
		e_2 adRequest = new e_2(new e_2.a_2());
		topBannerAd.b(adRequest);

		resultsView = (RecyclerView) findViewById(R.id.recyclerView_Search_results);
		refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
		// The RecyclerView's own size is treated as independent of its content, so adapter changes
		// do not trigger a layout pass of the view itself.
		resultsView.setHasFixedSize(true);
		// use a linear layout manager
		resultsView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

		//Get search Key
		Bundle extras = getIntent().getExtras();
		//get search Key/args
		String searchArgs = extras.getString("searchArgs");

		// searchArgs is appended unchanged, so it must already be an encoded query such as
		// "a=1&b=2".
		searchUrl += "?"+searchArgs;
		requestUrl = searchUrl;
		Log.d("HttpSearch_URL",searchUrl);
		
		refreshLayout.setOnRefreshListener(
			new SwipeRefreshLayout.OnRefreshListener() {
				@Override
				public final void onRefresh() {
					// Pulling to refresh only hides the spinner again; it does not reload results.
					refreshLayout.setRefreshing(false);
				}
			}
		);
		//fill up the default screen initially
		refreshLayout.setRefreshing(true);
		// The spinner stays visible until a successful response clears it; errors, parse failures
		// and the no-results dialog leave it running.
		loadResults(searchUrl);

		Button jobInterViewTips = (Button)findViewById(R.id.jobInterviewTips);
		// Clearing the transformation drops any theme text styling such as all-caps, so the label
		// shows as written.
		jobInterViewTips.setTransformationMethod(null);
		// capture button click event
		jobInterViewTips.setOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(View view) {
				Intent tipsIntent = new Intent(SearchResults.this, Job_interview_tips.class);
				startActivity(tipsIntent);

			}
		});
	}

	/**
	 * Any active network counts as connected, even one without internet access. When there is one,
	 * a single JSON GET is queued on a new request queue; when there is none, a dialog is shown.
	 * Its results are added to listItems and are not cleared first.
	 */
	public final void loadResults(final String searchUrl){

		//check if the networks are available like WIFI, 3G, 4G
		ConnectivityManager cm =
			(ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);

		boolean isConnected = false;
		NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
		// getActiveNetworkInfo returns null when there is no default network; that is the only
		// case treated as offline.
		isConnected = activeNetwork != null;

		if(isConnected){
			Request<JSONObject> allSearchedItemsRequest = new JsonObjectRequest(searchUrl, new Response.Listener<JSONObject>() {

				@Override
				public final void onResponse(JSONObject response) {
					try {
						// A success value other than 1 shows the no-results dialog. A missing
						// "success" key throws and goes to the catch below.
						if (response.getInt("success") == 1) {
							searchedResults = response.getJSONArray("searchedresults");
							for (int i = 0; i < searchedResults.length(); i++) {

								//get the JSON object of each job
								JSONObject jobsInfo = searchedResults.getJSONObject(i);

								//get keys of mylist and assign values to the variables below
								String job_name = jobsInfo.getString("job_name").replace("^", "'");
								String job_link = jobsInfo.getString("apply_job_link");

								//create a variable and store a url link in it for displaying it on the screen
								//only the host part is kept, without the scheme and "www."
								int currentCharIndex;
								int domainStart;
								if ( job_link.startsWith("https://www.") ) {
									domainStart = 12;//https://www. = 12
									currentCharIndex = job_link.indexOf("/", domainStart);
									// With no "/" after the host, the cut runs to the end of the
									// string. Links with any other prefix are left unchanged.
									if (currentCharIndex < 0) currentCharIndex = job_link.length();
									job_link = job_link.substring(domainStart, currentCharIndex);
								} else if ( job_link.startsWith("http://www.") ) {
									domainStart = 11;//http://www. = 11
									currentCharIndex = job_link.indexOf("/", domainStart);
									if (currentCharIndex < 0) currentCharIndex = job_link.length();
									job_link = job_link.substring(domainStart, currentCharIndex);
								} else if ( job_link.startsWith("https://") ) {
									domainStart = 8;//https:// = 8
									currentCharIndex = job_link.indexOf("/", domainStart);
									if (currentCharIndex < 0) currentCharIndex = job_link.length();
									job_link = job_link.substring(domainStart, currentCharIndex);
								} else if ( job_link.startsWith("http://") ) {
									domainStart = 7;//http:// = 7
									currentCharIndex = job_link.indexOf("/", domainStart);
									if (currentCharIndex < 0) currentCharIndex = job_link.length();
									job_link = job_link.substring(domainStart, currentCharIndex);
								}

								// If this or any getter throws partway through, the jobs already
								// added stay in listItems, but no adapter is set and the spinner
								// keeps running.
								int _id = jobsInfo.getInt("_ID");
								String com_name = jobsInfo.getString("job_agency").replace("^", "'");
								String job_address = jobsInfo.getString("job_location").replace("^", "'");
								// The short description gets the trimmed read_more string appended
								// after a space.
								String job_short_info = jobsInfo.getString("job_short_description").replace("^", "'") + " " + getString(R.string.read_more).trim();
								String job_type = jobsInfo.getString("job_type").replace("^", "'");
								String job_salary = jobsInfo.getString("job_salary");
								String job_open_close = jobsInfo.getString("job_open_close");
								// JobItem receives only the display host, not the full apply link.
								JobItem job = new JobItem(job_name, _id, com_name, job_address, job_short_info, job_type, job_salary, job_open_close, job_link);

								//add the list of contents
								listItems.add(job);
							}
							// Must run before the adapter is built and before loadAdAt(8), which
							// expects a g_2 at index 8.
							insertAds(SearchResults.this);
							final JobsAdapter adapter = new JobsAdapter(SearchResults.this, listItems);
							resultsView.setAdapter(adapter);
							// The start index matches insertAds' first slot. With fewer than eight
							// jobs no g_2 is inserted, so this returns at once because 8 is at
							// least the list size.
							loadAdAt(8);
							refreshLayout.setRefreshing(false);
							// Returning here skips the no-results dialog, which is reached only
							// when success is not 1.
							return;
						}
						showNoResultsDialog();
					} catch (JSONException e) {
						// Parse failures are only logged; the user sees the spinner keep running.
						e.printStackTrace();
					}
				}
			}, new Response.ErrorListener() {
				@Override
				public final void onErrorResponse(VolleyError error) {
					// Only timeout and no-connection errors retry, three times at most; other errors leave
					// the spinner running.
					if ((error instanceof TimeoutError ||
						error instanceof NoConnectionError) && retries++ < 3) {
						// Each retry checks connectivity again and may show the offline dialog
						// instead of sending a request.
						loadResults(requestUrl);
					}
				}
			});

			// Each attempt waits 10 seconds, and Volley repeats it with its default retry count
			// and backoff before the error listener is ever called.
			allSearchedItemsRequest.setRetryPolicy(new DefaultRetryPolicy(10000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
			// Add the request to the request queue.
			Volley.newRequestQueue(this).add(allSearchedItemsRequest);
		}else{
			// Show Alert 
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("Connection Problem");
			builder.setMessage("Try Again!");
			builder.setPositiveButton("YES", new YesClickListener(this));
			builder.setNegativeButton("NO", new NoClickListener(this));
			builder.show();
		}
	}
	/**
	 * Requests inline items one at a time down listItems. Each listener's e callback starts the
	 * next request eight places further on, so at most one request from this chain is in flight at
	 * a time.
	 */
	public final void loadAdAt(final int index) {
		try{
			// If we ran out of ads to load, return.
			if (index >= listItems.size()) {
				return;
			}

			// A position that does not hold a g_2 throws here; the catch below swallows it, so the
			// chain stops at the first such position.
			Object item = listItems.get(index);
			if (!(item instanceof g_2)) {
				throw new ClassCastException(
					"Expected item at index " + index + " to be a banner ad."
				);
			}

			// adView is typed as i_2, and the listener and request calls below go through that
			// type.
			final i_2 adView = (g_2) item;

			// The listener chains the next inline ad, eight items further down.
			adView.setAdListener(new c_2() {
				@Override
				public final void O() {}

				@Override
				public final void b() {}

				@Override
				public final void c(j_2 error) {}

				@Override
				public final void e() {
					// This runs from the callback, not recursively on the stack, so long lists do
					// not deepen the call stack.
					loadAdAt(index + 8);
				}

				@Override
				public final void f() {}
			});

			// Request the banner ad.
			e_2 adRequest = new e_2(new e_2.a_2());
			adView.b(adRequest);
		} catch (RuntimeException e) {
			// a failing inline ad is ignored
		}
	}
	@Override
	public final void onBackPressed() {
		// Clears the static shared adapter so it does not outlive this screen.
		if(JobsAdapter.sharedAdapter != null)
		{
			JobsAdapter.sharedAdapter = null;
		}
		super.onBackPressed();
		onDestroy();
	}
	@Override
	public final void onDestroy() {
		topBannerAd.a();
		// Removes the RecyclerView's child views during teardown.
		resultsView.removeAllViewsInLayout();
		if(JobsAdapter.sharedAdapter !=null)
		{
			JobsAdapter.sharedAdapter = null;
		}
		super.onDestroy();
		// Runs after super.onDestroy; the process ends only when the screen is finishing.
		if (isFinishing()) System.exit(0);
	}
	//Method for inserting ads into the listview at qualified intervals
	public static void insertAds(SearchResults searchResultsPage) {

		// For example, with 15 jobs: at i = 8 a g_2 is inserted at index 8, making size 16; at i =
		// 16, 16 <= 16 holds, so one more is appended at the end, making size 17; then 24 > 17
		// stops the loop. The <= lets a g_2 follow the last job, so 8 jobs get one and 7 get none.
		for (int i = 8; i <= searchResultsPage.listItems.size(); i += 8) {
			//Set the Unit ID and ad size
			searchResultsPage.inlineAd = new g_2(searchResultsPage);

			//Add the ad to the item list at the appropriate position.
			w2.f_2 adSize = w2.f_2.b(searchResultsPage,searchResultsPage.getScreenWidthDp());
			// Inline items are sized with f_2.b, whereas the top banner uses f_2.a.
			searchResultsPage.inlineAd.setAdSize(adSize);
			searchResultsPage.inlineAd.setAdUnitId(searchResultsPage.getString(R.string.ad_recyclerview_large_banner_home_page));
			// inlineAd is overwritten on each pass, so afterwards it refers only to the last g_2
			// inserted; earlier ones are reachable only through listItems.
			searchResultsPage.listItems.add(i,searchResultsPage.inlineAd);

		}
		// Logs the list size after insertion, jobs plus inserted g_2 items.
		Log.d("MyActivity at Ads:", Integer.toString(searchResultsPage.listItems.size()));
	
	}
	public final int getScreenWidthDp() {
		Display display = getWindowManager().getDefaultDisplay();
		DisplayMetrics outMetrics = new DisplayMetrics();
		display.getMetrics(outMetrics);
		float density = outMetrics.density;
		float widthPixels = outMetrics.widthPixels;
		// Converts pixels to dp and truncates; for example, 1080 px at density 3.0 gives 360.
		return (int) (widthPixels / density);
	}
	public final void showNoResultsDialog() {
		// YES only finishes this screen; NO moves the task to the background and then ends the
		// whole process.
		new AlertDialog.Builder(this)
			.setTitle("Your Search Results: No Results for such Criteria") 
			.setMessage("Try Again!")
			.setPositiveButton("YES", new DialogInterface.OnClickListener() {
				@Override
				public final void onClick(DialogInterface dialog, int which) {
					finish();
				}
			})
			.setNegativeButton("NO", new DialogInterface.OnClickListener() {
				@Override
				public final void onClick(DialogInterface dialog, int which) {
					moveTaskToBack(true);
					android.os.Process.killProcess(android.os.Process.myPid());
					System.exit(1);
				}
			})
			.show();
	}
}
