/* Stand-in for the ad SDK's banner size, in dp. */
package w2;

import android.content.Context;

public final class f_2 {

	public final int width;
	public final int height;

	private f_2(int width, int height) {
		this.width = width;
		this.height = height;
	}

	/** The top banner. */
	public static f_2 a(Context context, int widthDp) {
		return new f_2(widthDp, 50);
	}

	/** The larger inline banner. */
	public static f_2 b(Context context, int widthDp) {
		return new f_2(widthDp, 100);
	}
}
