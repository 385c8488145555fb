/*
 * Stand-in for the ad SDK's banner view (no ad service is rebuilt): loading calls no network and
 * shows the ad's place as a plain grey box at the size's height.
 */
package w2;

import android.content.Context;
import android.widget.FrameLayout;

public class i_2 extends FrameLayout {

	public f_2 adSize;
	public String adUnitId;
	public c_2 adListener;
	public boolean loaded;
	public boolean paused;
	public boolean destroyed;

	public i_2(Context context) {
		super(context);
	}

	public void setAdSize(f_2 size) {
		adSize = size;
	}

	public void setAdUnitId(String unitId) {
		adUnitId = unitId;
	}

	public void setAdListener(c_2 listener) {
		adListener = listener;
	}

	/** Loads the ad and reports the load to the listener. */
	public void b(e_2 request) {
		if (destroyed) {
			return;
		}
		setMinimumHeight((int) (adSize.height * getResources().getDisplayMetrics().density));
		setBackgroundColor(0xFF9E9E9E);
		loaded = true;
		if (adListener != null) {
			adListener.e();
		}
	}

	/** Destroys the ad. */
	public void a() {
		destroyed = true;
	}

	/** Pauses the ad. */
	public void c() {
		paused = true;
	}

	/** Resumes the ad. */
	public void d() {
		paused = false;
	}
}
