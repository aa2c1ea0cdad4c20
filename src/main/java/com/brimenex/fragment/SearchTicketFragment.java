/*
 * Shows the performances found by a project search, using the result model and project name passed
 * in the starting activity's intent. onCreateView looks up the views first. onActivityCreated then
 * parses the model's data into rows, fills the list and attaches the back and item click
 * listeners.
 */
package com.brimenex.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.brimenex.R;
import com.brimenex.activity.SearchTicketActivity;
import com.brimenex.model.ResultCodeModel;
import com.brimenex.model.SearchPerformModel;

import java.util.List;

public class SearchTicketFragment extends BaseFragment {

	private View rootView;
	SearchTicketActivity searchActivity;
	private TextView projectNameText;
	private TextView titleText;
	private ImageView backButton;
	private ListView resultListView;
	private ResultCodeModel resultModel;
	List performs;
	private String projectName;
	SearchResultAdapter resultAdapter;
	
	OnClickListener backClickListener = new OnClickListener(){

		@Override
		public void onClick(View v) {
			searchActivity.finish();
		}
		
	};

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Requires the intent to carry a ResultCodeModel stored under its class name as key, with
		// the project name under "project_name".
		resultModel = (ResultCodeModel) searchActivity.getIntent().getSerializableExtra(ResultCodeModel.class.getName());
		projectName = searchActivity.getIntent().getStringExtra("project_name");
		titleText.setText("搜索");
		projectNameText.setText(projectName);
		// The model's data must be a JSON array string, and each element becomes one
		// SearchPerformModel row.
		performs = JSONArray.parseArray(resultModel.getData(), SearchPerformModel.class);
		backButton.setOnClickListener(backClickListener);
		// The adapter is created only once. If it already exists, it gets the new list and is
		// notified, and no new adapter is built.
		if (resultAdapter == null){
			resultAdapter = new SearchResultAdapter(this, performs);
			resultListView.setAdapter(resultAdapter);
		} else {
			resultAdapter.setData(performs);
			resultAdapter.notifyDataSetChanged();
		}
		
		resultListView.setOnItemClickListener(new SearchResultItemClickListener(this));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_search_result, null);
		// The cast ties this fragment to a SearchTicketActivity host, which is kept to read the
		// intent and to close it on back.
		searchActivity = (SearchTicketActivity) getActivity();
		projectNameText = (TextView) rootView.findViewById(R.id.project_name_text);
		titleText = (TextView) rootView.findViewById(R.id.title_text);
		backButton = (ImageView) rootView.findViewById(R.id.back_button);
		resultListView = (ListView) rootView.findViewById(R.id.result_listview);
		return rootView;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		
	}

	@Override
	public void onResume() {
		super.onResume();
		
	}
	
}
