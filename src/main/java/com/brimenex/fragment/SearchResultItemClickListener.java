/*
 * Turns a tapped search result into a ShowModel and starts MyDetailActivity with it, using the
 * fragment's searchActivity as the context.
 */
package com.brimenex.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.brimenex.activity.MyDetailActivity;
import com.brimenex.model.SearchPerformModel;
import com.brimenex.model.ShowModel;

/**
 * Opens the show detail of the chosen performance, as a show row of the home list does.
 */
class SearchResultItemClickListener implements AdapterView.OnItemClickListener {
	final SearchTicketFragment fragment;

	SearchResultItemClickListener(SearchTicketFragment searchTicketFragment) {
		fragment = searchTicketFragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Reads fragment.performs rather than the adapter's list, so the position matches only
		// while both hold the same items in the same order.
		SearchPerformModel perform = (SearchPerformModel) fragment.performs.get(position);
		ShowModel show = new ShowModel();
		show.setId(perform.getPerform_id());
		show.setTitle(perform.getProject_name());
		show.setPubtime(perform.getPerform_start_time());
		show.setVenueName(perform.getVenue_name());
		show.setShowTypeName(perform.getCategory_name());
		Intent intent = new Intent();
		// The extra's key is ShowModel's class name, so the receiving activity has to read it with
		// that key; the perform id goes in as the show id.
		intent.putExtra(ShowModel.class.getName(), show);
		intent.setClass(fragment.searchActivity, MyDetailActivity.class);
		fragment.startActivity(intent);
	}
}
