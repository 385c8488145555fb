/*
 * Tests WebpageViewLoader through its WebView, whose Robolectric shadow records the last URL
 * loaded. An https link given as the webPageLink extra is loaded, while an ftp link loads nothing.
 * Of the links followed through the installed WebViewClient, an http link loads into the same view
 * and a mailto link is consumed without loading.
 */
package com.galtarex.libyajobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.Collections;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebpageViewLoaderTest {

	private static WebView open(String link) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebpageViewLoader.class).putExtra("webPageLink", link);
		return Robolectric.buildActivity(WebpageViewLoader.class, intent).setup().get().findViewById(R.id.webView);
	}

	private static WebResourceRequest request(String url) {
		// A hand-built main-frame GET request with a gesture, since shouldOverrideUrlLoading takes
		// a WebResourceRequest and the test has no real navigation to produce one.
		return new WebResourceRequest() {
			public Uri getUrl() { return Uri.parse(url); }
			public boolean isForMainFrame() { return true; }
			public boolean isRedirect() { return false; }
			public boolean hasGesture() { return true; }
			public String getMethod() { return "GET"; }
			public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
		};
	}

	@Test
	public void loadsWebLinksOnly() {
		assertEquals("https://example.com/job", shadowOf(open("https://example.com/job")).getLastLoadedUrl());
		assertNull(shadowOf(open("ftp://example.com/job")).getLastLoadedUrl());
	}

	@Test
	public void followedWebLinksStayInsideAndOthersAreDropped() {
		WebView view = open("https://example.com/");
		WebViewClient client = shadowOf(view).getWebViewClient();
		assertTrue(client.shouldOverrideUrlLoading(view, request("http://example.com/next")));
		assertEquals("http://example.com/next", shadowOf(view).getLastLoadedUrl());
		// A true result with the last URL unchanged means the mailto link was claimed but not
		// loaded in the view.
		assertTrue(client.shouldOverrideUrlLoading(view, request("mailto:jobs@example.com")));
		assertEquals("http://example.com/next", shadowOf(view).getLastLoadedUrl());
	}
}
