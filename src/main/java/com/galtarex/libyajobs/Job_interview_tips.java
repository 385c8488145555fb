/*
 * Shows the job interview tips screen. Its only work is to inflate R.layout.job_interview_tips
 * when the activity is created.
 */
package com.galtarex.libyajobs;

import android.app.Activity;
import android.os.Bundle;

/**
 * The job interview tips page, opened from the search results.
 */
public class Job_interview_tips extends Activity {

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.job_interview_tips);
	}
}
