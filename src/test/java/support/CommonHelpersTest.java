/*
 * Unit tests for CommonHelpers through its defaultInstance and static methods. then wraps a Bundle
 * in an already successful Task, giving null instead when the bundle has a google.messenger entry.
 * zza_3 returns the value held in the shared instance r of the ha stub, and isFirstOrSecond holds
 * for 1 and 2 only.
 */
package support;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.google.android.gms.tasks.Task;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import s4.ha;

@RunWith(RobolectricTestRunner.class)
public class CommonHelpersTest {

	@Test
	public void thenPassesOnABundleUnlessItHoldsAMessenger() throws Exception {
		Bundle plain = new Bundle();
		Task<Bundle> task = CommonHelpers.defaultInstance.then(plain);
		assertTrue(task.isSuccessful());
		assertSame(plain, task.getResult());

		Bundle withMessenger = new Bundle();
		withMessenger.putString("google.messenger", "m");
		task = CommonHelpers.defaultInstance.then(withMessenger);
		assertTrue(task.isSuccessful());
		assertNull(task.getResult());
	}

	@Test
	public void zza_3GivesTheFlagValue() {
		Object value = new Object();
		// Setting the stub's shared field decides what the lookup returns, so assertSame can check
		// that the very same object comes back.
		ha.r.value = value;
		assertSame(value, CommonHelpers.defaultInstance.zza_3());
	}

	@Test
	public void addSuppressedAddsAnotherThrowableOnly() {
		Throwable th = new Exception("main");
		Throwable other = new Exception("other");
		CommonHelpers.addSuppressed(th, other);
		// Adding th to itself must not throw, although Throwable.addSuppressed rejects
		// self-suppression, and it must leave only other recorded.
		CommonHelpers.addSuppressed(th, th);
		assertArrayEquals(new Throwable[] {other}, th.getSuppressed());
		// A null throwable must still throw NullPointerException rather than be skipped.
		assertThrows(NullPointerException.class, () -> CommonHelpers.addSuppressed(th, null));
	}

	@Test
	public void isFirstOrSecondForOneAndTwoOnly() {
		assertFalse(CommonHelpers.isFirstOrSecond(0));
		assertTrue(CommonHelpers.isFirstOrSecond(1));
		assertTrue(CommonHelpers.isFirstOrSecond(2));
		assertFalse(CommonHelpers.isFirstOrSecond(3));
	}
}
