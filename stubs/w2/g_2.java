/* Stand-in for the ad SDK's banner ad view (see i_2). */
package w2;

import android.content.Context;

public class g_2 extends i_2 {

	public g_2(Context context) {
		super(context);
	}
}
