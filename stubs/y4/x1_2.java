/* Stand-in for the measurement SDK's internal flag list. */
package y4;

public class x1_2 {

	public static final w1_2 b = new w1_2();
}
