/*
 * Feeds a RecyclerView from one list that mixes JobItem objects with ready-made View objects such
 * as banner ads. getItemViewType picks the row kind by class, and creation and binding follow it:
 * a job gets an inflated job_row filled with its texts, and any other item is placed in an empty
 * FrameLayout.
 */
package jobs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galtarex.libyajobs.R;

import java.util.ArrayList;

/**
 * Shows the search results: a row for each JobItem and a row holding each banner ad view.
 */
public class JobsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	private static final int JOB_ROW = 0;
	private static final int AD_ROW = 1;

	public static JobsAdapter sharedAdapter;

	private final Context context;
	private final ArrayList<Object> items;

	public JobsAdapter(Context context, ArrayList<Object> items) {
		this.context = context;
		this.items = items;
		// Every new adapter replaces the static sharedAdapter, which therefore refers to the last
		// one built.
		sharedAdapter = this;
	}

	@Override
	public final int getItemCount() {
		return items.size();
	}

	@Override
	public final int getItemViewType(int position) {
		// Anything that is not a JobItem counts as an ad row, and onBindViewHolder will cast it to
		// View.
		return items.get(position) instanceof JobItem ? JOB_ROW : AD_ROW;
	}

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View row = viewType == JOB_ROW
			? LayoutInflater.from(context).inflate(R.layout.job_row, parent, false)
			: new FrameLayout(context);
		return new RecyclerView.ViewHolder(row) {};
	}

	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		ViewGroup row = (ViewGroup) holder.itemView;
		Object item = items.get(position);
		if (item instanceof JobItem) {
			JobItem job = (JobItem) item;
			String[] values = {job.jobName, job.companyName, job.jobAddress, job.jobShortInfo,
				job.jobType, job.jobSalary, job.jobOpenClose, job.jobLink};
			// Text view i receives value i, so job_row needs at least eight TextView children, in
			// this order, before any other child.
			for (int i = 0; i < values.length; i++) {
				((TextView) row.getChildAt(i)).setText(values[i]);
			}
		} else {
			// The ad view can sit in one row at a time.
			View adView = (View) item;
			if (adView.getParent() != null) {
				((ViewGroup) adView.getParent()).removeView(adView);
			}
			row.removeAllViews();
			row.addView(adView);
		}
	}
}
