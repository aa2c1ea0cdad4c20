/*
 * Lets the user pick a city and publishes the choice to the whole app. onCreate loads the city
 * list from the local database through netHelper; onCreateView builds the views, adds a floating
 * letter overlay to the window and sets a sectioned adapter over that list. Two tabs switch
 * between a fixed grid of twelve hot-city labels and the full list with a letter index; the list's
 * item listener and letter listener are separate classes given this fragment. selectCity looks the
 * name up, writes the city id, name and changed flag into MyApplication's static fields, sends a
 * "com.notifaction.refresh" broadcast and closes the screen; onDestroyView removes the overlay.
 */
package com.brimenex.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.brimenex.R;
import com.brimenex.activity.AreaSearchActivity;
import com.brimenex.api.ApiManager;
import com.brimenex.applcation.MyApplication;
import com.brimenex.custom.view.CustomLetterListView;
import com.brimenex.model.CityModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 位置搜索页
 * 
 */
public class AreaSearchFragment extends BaseFragment implements View.OnClickListener {
	/**
	 * Set in onCreate by casting, so the host must be AreaSearchActivity.
	 */
	private AreaSearchActivity activity;

	// buttons
	private ImageView backImage;

	// title
	private TextView titleText;

	/**
	 * A view added straight to the window, not to this fragment's layout, so it must be removed by
	 * hand in onDestroyView.
	 */
	TextView floatingLetterText;
	/**
	 * Created in onCreate together with hideLetterTask, which is given this fragment, before any
	 * view exists.
	 */
	Handler handler;
	HideLetterTask hideLetterTask;

	TextView currentCityText;
	TextView hotCityTab;
	TextView allCityTab;
	ScrollView hotCityScroll;
	ListView cityListView;
	CustomLetterListView letterListView;
	RelativeLayout cityListLayout;
	/**
	 * Each label's text is used as the lookup name in selectCity, so it must match a city name in
	 * the database to change the city.
	 */
	TextView hotCity1Text;
	TextView hotCity2Text;
	TextView hotCity3Text;
	TextView hotCity4Text;
	TextView hotCity5Text;
	TextView hotCity6Text;
	TextView hotCity7Text;
	TextView hotCity8Text;
	TextView hotCity9Text;
	TextView hotCity10Text;
	TextView hotCity11Text;
	TextView hotCity12Text;
	private BaseAdapter adapter;
	String[] letters;
	HashMap indexMap;

	/**
	 * Raw list from netHelper; it may be null, in which case setCityAdapter leaves the list view
	 * without an adapter.
	 */
	private ArrayList cityList;

	/**
	 * The database is opened before the read and closed right after, so the connection is not held
	 * while the screen is open; this runs in onCreate, so cityList is ready before initViews hands
	 * it to the adapter.
	 */
	private void initCityData() {
		ApiManager.getInstance().netHelper.openDatabase();
		cityList = ApiManager.getInstance().netHelper.getCityList();
		ApiManager.getInstance().netHelper.closeDatabase();
		handler = new Handler();
		hideLetterTask = new HideLetterTask(this);
	}

	/**
	 * A null list sets no adapter, while an empty list still gets one and shows no rows.
	 */
	private void setCityAdapter(List items) {
		if (items != null) {
			adapter = new CitySectionAdapter(this, activity, items);
			cityListView.setAdapter(adapter);
		}
	}

	/**
	 * The overlay is inflated with no parent because it lives in its own window. It starts
	 * invisible, and the two flags keep that window from taking focus or touches, so it never
	 * steals input from the list under it. Each call adds another view, and onDestroyView removes
	 * only the one held in floatingLetterText, so this must run once per view creation.
	 */
	private void showLetterOverlay() {
		floatingLetterText = (TextView) LayoutInflater.from(activity).inflate(R.layout.overlay, null);
		floatingLetterText.setVisibility(View.INVISIBLE);
		WindowManager.LayoutParams lp = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
				WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_APPLICATION,
				WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
				PixelFormat.TRANSLUCENT);
		WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
		windowManager.addView(floatingLetterText, lp);
	}

	/**
	 * The overlay and adapter come last, after the list and letter views are found; cityList must
	 * already be loaded by onCreate.
	 */
	public void initViews(View view) {
		// 返回按钮
		backImage = (ImageView) view.findViewById(R.id.id_back_image);
		backImage.setImageResource(R.drawable.back);
		backImage.setOnClickListener(this);

		// 标题
		titleText = (TextView) view.findViewById(R.id.id_title_text);
		titleText.setText("位置");

		view.findViewById(R.id.id_scan_image).setVisibility(View.GONE);

		currentCityText = (TextView) view.findViewById(R.id.id_current_city_text);
		// Shows the city held in MyApplication's static field at the time the view is built, not
		// the database.
		currentCityText.setText(MyApplication.cityName);
		hotCityTab = (TextView) view.findViewById(R.id.id_hot_city_text);
		allCityTab = (TextView) view.findViewById(R.id.id_all_city_text);
		hotCityScroll = (ScrollView) view.findViewById(R.id.id_hot_city_scroll);
		cityListLayout = (RelativeLayout) view.findViewById(R.id.id_city_list_group);

		hotCityTab.setOnClickListener(this);
		allCityTab.setOnClickListener(this);

		hotCity1Text = (TextView) view.findViewById(R.id.id_hot_city1_text);
		hotCity2Text = (TextView) view.findViewById(R.id.id_hot_city2_text);
		hotCity3Text = (TextView) view.findViewById(R.id.id_hot_city3_text);
		hotCity4Text = (TextView) view.findViewById(R.id.id_hot_city4_text);
		hotCity5Text = (TextView) view.findViewById(R.id.id_hot_city5_text);
		hotCity6Text = (TextView) view.findViewById(R.id.id_hot_city6_text);
		hotCity7Text = (TextView) view.findViewById(R.id.id_hot_city7_text);
		hotCity8Text = (TextView) view.findViewById(R.id.id_hot_city8_text);
		hotCity9Text = (TextView) view.findViewById(R.id.id_hot_city9_text);
		hotCity10Text = (TextView) view.findViewById(R.id.id_hot_city10_text);
		hotCity11Text = (TextView) view.findViewById(R.id.id_hot_city11_text);
		hotCity12Text = (TextView) view.findViewById(R.id.id_hot_city12_text);
		hotCity1Text.setOnClickListener(this);
		hotCity2Text.setOnClickListener(this);
		hotCity3Text.setOnClickListener(this);
		hotCity4Text.setOnClickListener(this);
		hotCity5Text.setOnClickListener(this);
		hotCity6Text.setOnClickListener(this);
		hotCity7Text.setOnClickListener(this);
		hotCity8Text.setOnClickListener(this);
		hotCity9Text.setOnClickListener(this);
		hotCity10Text.setOnClickListener(this);
		hotCity11Text.setOnClickListener(this);
		hotCity12Text.setOnClickListener(this);

		cityListView = (ListView) view.findViewById(R.id.id_city_list);

		letterListView = (CustomLetterListView) view.findViewById(R.id.id_letterListView);
		letterListView.setOnTouchingLetterChangedListener(new AreaLetterListener(this));

		cityListView.setOnItemClickListener(new AreaItemClickListener(this));
		this.showLetterOverlay();
		this.setCityAdapter(cityList);
	}

	/**
	 * Precondition: getCity returns an object, since its name is read without a null check. A
	 * returned city whose name is null counts as no match: the global fields stay as they were and
	 * no broadcast is sent, yet the screen still closes.
	 */
	public void selectCity(String cityName) {
		ApiManager.getInstance().netHelper.openDatabase();
		CityModel city = ApiManager.getInstance().netHelper.getCity(cityName);
		ApiManager.getInstance().netHelper.closeDatabase();
		if (city.getCityName() != null) {
			MyApplication.cityId = city.getCityId();
			MyApplication.cityName = city.getCityName();
			MyApplication.cityChanged = true;

			// The city travels under its class name as the extra key, so receivers must read it
			// with that same key.
			Intent intent = new Intent("com.notifaction.refresh");
			intent.putExtra(CityModel.class.getName(), city);
			getActivity().sendBroadcast(intent);
		}
		// Runs on both paths, so picking an unknown name also ends the screen.
		getActivity().finish();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public void onClick(View v) {
		// The two tab cases each show one pane and hide the other, so exactly one of them is
		// visible after a tab click.
		switch (v.getId()) {
		case R.id.id_back_image:
			activity.finish();
			break;

		case R.id.id_hot_city_text:
			hotCityScroll.setVisibility(View.VISIBLE);
			cityListLayout.setVisibility(View.GONE);
			break;

		case R.id.id_all_city_text:
			hotCityScroll.setVisibility(View.GONE);
			cityListLayout.setVisibility(View.VISIBLE);
			break;

		case R.id.id_hot_city1_text:
			// getText returns a CharSequence; this cast only works while the label holds a plain
			// String, and styled text would throw ClassCastException. The same holds for each
			// hot-city case below.
			selectCity((String) hotCity1Text.getText());
			break;

		case R.id.id_hot_city2_text:
			selectCity((String) hotCity2Text.getText());
			break;

		case R.id.id_hot_city3_text:
			selectCity((String) hotCity3Text.getText());
			break;

		case R.id.id_hot_city4_text:
			selectCity((String) hotCity4Text.getText());
			break;

		case R.id.id_hot_city5_text:
			selectCity((String) hotCity5Text.getText());
			break;

		case R.id.id_hot_city6_text:
			selectCity((String) hotCity6Text.getText());
			break;

		case R.id.id_hot_city7_text:
			selectCity((String) hotCity7Text.getText());
			break;

		case R.id.id_hot_city8_text:
			selectCity((String) hotCity8Text.getText());
			break;

		case R.id.id_hot_city9_text:
			selectCity((String) hotCity9Text.getText());
			break;

		case R.id.id_hot_city10_text:
			selectCity((String) hotCity10Text.getText());
			break;

		case R.id.id_hot_city11_text:
			selectCity((String) hotCity11Text.getText());
			break;

		case R.id.id_hot_city12_text:
			selectCity((String) hotCity12Text.getText());
			break;

		default:
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Stored before initCityData so later view code has the host activity.
		activity = (AreaSearchActivity) getActivity();
		this.initCityData();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		// onCreate has already loaded cityList, which initViews passes to the adapter.
		rootView = inflater.inflate(R.layout.ticket_area_search_layout, container, false);
		this.initViews(rootView);
		return rootView;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// The letter overlay that initViews added to the window goes with the view.
		((WindowManager) activity.getSystemService(Context.WINDOW_SERVICE)).removeView(floatingLetterText);
	}

	@Override
	public void onDetach() {
		super.onDetach();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
	}
}
