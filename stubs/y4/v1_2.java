/* Stand-in for the measurement SDK's internal supplier interface. */
package y4;

public interface v1_2 {

	Object zza_3();
}
