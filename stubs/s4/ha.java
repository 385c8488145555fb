/* Stand-in for the measurement SDK's internal flags: r.zza() gives the flags, c() the flag's value held here. */
package s4;

public class ha {

	public static final ha r = new ha();

	public Object value = Boolean.FALSE;

	public ha zza() {
		return this;
	}

	public Object c() {
		return value;
	}
}
