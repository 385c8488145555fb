/* Stand-in for the measurement SDK's internal flag type. */
package y4;

public class w1_2 {
}
