/*
 * Dialog button handler that ends the given activity whichever dialog or button fired it, ignoring
 * both arguments.
 */
package jobs;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * NO of the Connection Problem dialog: closes the screen.
 */
public class NoClickListener implements DialogInterface.OnClickListener {

	private final Activity activity;

	public NoClickListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		activity.finish();
	}
}
