/* Stand-in for the ad SDK's load error. */
package w2;

public class j_2 {
}
