package support;

import android.os.Bundle;

import d5.h_2;
import d5.i_2;
import d5.l_2;

import f3.g0_2;

import s4.ha;

import y4.v1_2;
import y4.w1_2;
import y4.x1_2;

/**
 * The zero-length arrays cannot be changed, so one shared instance of each serves every caller.
 */
public class CommonHelpers implements h_2, v1_2 {
	public static final int[] emptyIntArray = new int[0];
	public static final long[] emptyLongArray = new long[0];
	public static final String[] emptyStringArray = new String[0];
	public static final byte[][] emptyByteArrays = new byte[0][];
	public static final byte[] emptyByteArray = new byte[0];
	public static final CommonHelpers defaultInstance = new CommonHelpers();
	public static final CommonHelpers fallbackInstance = new CommonHelpers();
	@Override
	public i_2 a(Object obj) {
		Bundle bundle = (Bundle) obj;
		int i = u3.c_2.h;
		// A null bundle, or one without "google.messenger", is passed on as is; otherwise null is
		// passed.
		if (bundle == null || !bundle.containsKey("google.messenger")) {
			return l_2.e(bundle);
		}
		return l_2.e(null);
	}
	@Override
	public Object zza_3() {
		w1_2 flags = x1_2.b;
		return ha.r.zza().c();
	}
	public static final void addSuppressed(Throwable th,Throwable th2){
		g0_2.f(th,"<this>");
		g0_2.f(th2,"exception");
		// Skipped for the same throwable, since Throwable.addSuppressed rejects self-suppression.
		if(th != th2)l7.b_2.a.a(th,th2);
	}
	public static final boolean isFirstOrSecond(int i){return i == 1 || i == 2;}
}
