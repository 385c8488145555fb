/*
 * Immutable record of one job. Every field is final and set once by the constructor. JobsAdapter
 * binds eight of the fields, all but id, to a row's text views in declaration order.
 */
package jobs;

/**
 * One job of the search results, with its values as SearchResults reads them from the jobs server.
 */
public class JobItem {

	public final String jobName;
	public final int id;
	public final String companyName;
	public final String jobAddress;
	public final String jobShortInfo;
	public final String jobType;
	public final String jobSalary;
	public final String jobOpenClose;
	public final String jobLink;

	public JobItem(String jobName, int id, String companyName, String jobAddress, String jobShortInfo,
			String jobType, String jobSalary, String jobOpenClose, String jobLink) {
		this.jobName = jobName;
		this.id = id;
		this.companyName = companyName;
		this.jobAddress = jobAddress;
		this.jobShortInfo = jobShortInfo;
		this.jobType = jobType;
		this.jobSalary = jobSalary;
		this.jobOpenClose = jobOpenClose;
		this.jobLink = jobLink;
	}
}
