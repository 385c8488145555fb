/* Stand-in for the ad SDK's banner size; only its height, in dp, is used. */
package w2;

import android.content.Context;

public final class f_2 {

	public final int height;

	private f_2(int height) {
		this.height = height;
	}

	/** The top banner. */
	public static f_2 a(Context context, int widthDp) {
		return new f_2(50);
	}

	/** The larger inline banner. */
	public static f_2 b(Context context, int widthDp) {
		return new f_2(100);
	}
}
