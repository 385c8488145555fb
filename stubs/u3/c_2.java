/* Stand-in for a measurement SDK internal constant. */
package u3;

public class c_2 {

	public static final int h = 0;
}
