/*
 * Starts SearchTicketActivity with a prepared ResultCodeModel whose data is a JSON array holding
 * one performance. It checks that the title and the row's venue and date come from that JSON, and
 * that tapping the row opens MyDetailActivity with a ShowModel built from the same entry.
 */
package com.brimenex.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.brimenex.R;
import com.brimenex.activity.MyDetailActivity;
import com.brimenex.activity.SearchTicketActivity;
import com.brimenex.model.ResultCodeModel;
import com.brimenex.model.ShowModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchTicketFragmentTest {

	@Test
	public void searchResultListsPerformancesAndOpensTheShowDetail() {
		ResultCodeModel result = new ResultCodeModel();
		// The activity parses this string itself, so the field names here must match the keys it
		// reads: perform_id, project_name, perform_start_time, venue_name and category_name.
		result.setData("[{\"perform_id\":\"1001\",\"project_name\":\"雷雨\",\"perform_start_time\":"
				+ "\"2026-12-31 19:30:00\",\"venue_name\":\"文化中心\",\"category_name\":\"话剧\"}]");
		Intent intent = new Intent().putExtra(ResultCodeModel.class.getName(), result)
				.putExtra("project_name", "雷雨");
		SearchTicketActivity search = Robolectric.buildActivity(SearchTicketActivity.class, intent).setup().get();
		assertEquals("雷雨", ((TextView) search.findViewById(R.id.project_name_text)).getText().toString());
		ListView list = search.findViewById(R.id.result_listview);
		assertEquals("文化中心", ((TextView) list.getChildAt(0).findViewById(R.id.search_venue_name)).getText().toString());
		// The row shows only the date part of perform_start_time; the time of day is dropped.
		assertEquals("2026-12-31", ((TextView) list.getChildAt(0).findViewById(R.id.search_perform_time)).getText().toString());

		// The item click maps perform_id to the ShowModel id and category_name to its type name,
		// which the assertions below check.
		list.performItemClick(list.getChildAt(0), 0, 0);
		Intent detail = shadowOf(search).getNextStartedActivity();
		assertEquals(MyDetailActivity.class.getName(), detail.getComponent().getClassName());
		ShowModel show = (ShowModel) detail.getSerializableExtra(ShowModel.class.getName());
		assertEquals("1001", show.getId());
		assertEquals("话剧", show.getShowTypeName());
	}
}
