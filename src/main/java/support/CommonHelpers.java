/*
 * Holds shared zero-length arrays and two instances of a stateless helper, plus small static
 * utilities. As a task continuation, it returns a finished Task that carries the Bundle through,
 * except that a Bundle containing "google.messenger" yields a null result. zza_3 returns the
 * result of a chained call on ha.r. addSuppressed attaches one throwable to another unless both
 * are the same object.
 */
package support;

import android.os.Bundle;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import kotlin.internal.PlatformImplementationsKt;
import kotlin.jvm.internal.Intrinsics;

import s4.ha;

import y4.v1_2;

public class CommonHelpers implements SuccessContinuation<Object, Bundle>, v1_2 {
	/**
	 * Zero-length arrays hold no elements to change, so a single instance of each can be shared.
	 */
	public static final int[] emptyIntArray = new int[0];
	public static final long[] emptyLongArray = new long[0];
	public static final String[] emptyStringArray = new String[0];
	public static final byte[][] emptyByteArrays = new byte[0][];
	public static final byte[] emptyByteArray = new byte[0];
	public static final CommonHelpers defaultInstance = new CommonHelpers();
	/**
	 * The class has no instance fields, so defaultInstance and fallbackInstance behave the same.
	 */
	public static final CommonHelpers fallbackInstance = new CommonHelpers();
	@Override
	public Task<Bundle> then(Object obj) {
		Bundle bundle = (Bundle) obj;
		// A null Bundle also passes through, producing a finished Task whose result is null.
		if (bundle == null || !bundle.containsKey("google.messenger")) {
			return Tasks.forResult(bundle);
		}
		return Tasks.forResult(null);
	}
	@Override
	public Object zza_3() {
		return ha.r.zza().c();
	}
	public static final void addSuppressed(Throwable throwable,Throwable exception){
		// Both arguments are checked, and null is rejected before any work is done.
		Intrinsics.checkNotNullParameter(throwable,"<this>");
		Intrinsics.checkNotNullParameter(exception,"exception");
		// Throwable.addSuppressed throws IllegalArgumentException when handed itself, so
		// self-suppression is skipped here instead.
		if(throwable != exception)PlatformImplementationsKt.IMPLEMENTATIONS.addSuppressed(throwable,exception);
	}
	public static final boolean isFirstOrSecond(int i){return i == 1 || i == 2;}
}
