/*
 * Opens the page named by the "webPageLink" intent extra inside a WebView. JavaScript and zoom
 * controls are on, and file and content access are off. Both the first page and every followed
 * link are loaded only when the scheme is http or https; other links are silently dropped.
 */
package com.galtarex.libyajobs;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class WebpageViewLoader extends Activity {

	@Override
	@SuppressLint("SetJavaScriptEnabled")
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.webpageview);
		
		// The client must be set before any load so that navigation from the first page goes
		// through LinkLoadingClient.
		WebView webView = (WebView) findViewById(R.id.webView);
		webView.setWebViewClient(new LinkLoadingClient());

		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setDisplayZoomControls(true);
		webSettings.setAllowFileAccess(false);
		webSettings.setAllowContentAccess(false);

		Bundle extras = getIntent().getExtras();
		// The intent must carry extras, since getExtras returns null when it has none. A missing
		// key yields null, which isWebLink rejects, leaving the page blank.
		String webPageLink = extras.getString("webPageLink");
		if (isWebLink(webPageLink)) {
			webView.loadUrl(webPageLink);
		}
	}

	private static boolean isWebLink(String link) {
		if (link == null) {
			return false;
		}
		// The scheme is compared case-insensitively, so "HTTPS:" passes, while "file:",
		// "javascript:" and links with no scheme (a null scheme) all fail.
		String scheme = Uri.parse(link).getScheme();
		return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
	}

	// Keeps followed links inside this WebView.
	public static final class LinkLoadingClient extends WebViewClient {
			
		@Override
		public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
			String url = request.getUrl().toString();
			if (isWebLink(url)) {
				view.loadUrl(url);
			}
			// Returning true means the WebView never navigates on its own: web links are reloaded
			// here, and all other links go nowhere.
			return true;
		}
	}
}
