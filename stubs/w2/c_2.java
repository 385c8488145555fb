/* Stand-in for the ad SDK's ad listener; e() reports a loaded ad. */
package w2;

public abstract class c_2 {

	public void O() {
	}

	public void b() {
	}

	public void c(j_2 error) {
	}

	public void e() {
	}

	public void f() {
	}
}
