/*
 * Shows the CV tips layout with one g_2 banner at its top. The banner width is the screen width in
 * dp. onResume calls the banner's d before super.onResume, onPause calls c before super.onPause,
 * and onDestroy calls a before super.onDestroy.
 */
package com.galtarex.libyajobs;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import w2.e_2;
import w2.f_2;
import w2.g_2;

public class Tips_to_write_cv extends Activity {

	public g_2 bannerAd;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.tips_to_write_cv);

		WebView myWebView = new WebView(this);

		View gAdPlacement = this.findViewById(R.id.gAd_placement_banner_cv);
		bannerAd = new g_2(this);
		// ad width in dp
		Display display = getWindowManager().getDefaultDisplay();
		DisplayMetrics outMetrics = new DisplayMetrics();
		display.getMetrics(outMetrics);
		// Width in dp is pixels divided by density, truncated; for example, 1440 px at density 4.0
		// gives 360.
		f_2 adSize = f_2.a(this,(int) (outMetrics.widthPixels / outMetrics.density));
		bannerAd.setAdSize(adSize);
		bannerAd.setAdUnitId(getString(R.string.ad_top_banner_cv_tips));
		// Add the ad to the view.
		((RelativeLayout) gAdPlacement).addView(bannerAd);
		// The banner's b is called once, with a new e_2 request, when the screen is created.
		e_2 adRequest = new e_2(new e_2.a_2());
		bannerAd.b(adRequest);

	}
	
	@Override
	public final void onResume() {
		bannerAd.d();
		super.onResume();
	}

	@Override
	public final void onPause() {
		bannerAd.c();
		super.onPause();
	}
	@Override
	public final void onDestroy() {
		bannerAd.a();
		super.onDestroy();
	}
}
