/*
 * Shows three full-screen intro images in a ViewPager, or goes straight to LaunchActivity when
 * stored flags say the guide should be skipped. onCreate reads an optional "ishelp" extra and
 * calls checkGuide, which uses PrefsUtil under "guide_file" to track the first run, the version
 * code last stored and a guide_flag. GuideAdapter serves the fixed list of pages, while page
 * changes and the enter button go to GuidePageChangeListener and GuideClickListener, which are
 * both given this fragment.
 */
package com.brimenex.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.brimenex.R;
import com.brimenex.activity.GuideActivity;
import com.brimenex.activity.LaunchActivity;
import com.brimenex.applcation.MyApplication;
import com.brimenex.util.PrefsUtil;

import java.util.ArrayList;
import java.util.List;

public class GuideFragment extends BaseFragment {

	GuideActivity activity;
	private ViewPager viewPager;
	ImageButton enterButton;
	/**
	 * Null until checkGuide reads guide_flag; it stays null on a first run, after a version change
	 * and when opened as help.
	 */
	Boolean showGuide;
	/**
	 * Null when the intent carries no extras; when true, checkGuide skips all stored-flag logic
	 * and the guide is shown.
	 */
	Boolean isHelp;

	private void checkGuide(){
		// Cases: opened as help shows the guide; a first run stores isfirst as false plus the
		// current version and shows it; a matching stored version jumps to LaunchActivity when
		// guide_flag is false; a different version shows the guide without updating the stored
		// version.
		if(isHelp==null||!isHelp.booleanValue()){
			if(PrefsUtil.getBoolean(activity, "guide_file", "isfirst", true)){
				PrefsUtil.putBoolean(activity, "guide_file", "isfirst", false);
				PrefsUtil.putString(activity, "guide_file", "versioncode",MyApplication.versionCode);
			}else{
				String lastVersionCode=PrefsUtil.getString(activity, "guide_file", "versioncode","");	
				if(MyApplication.versionCode.equals(lastVersionCode)){
					showGuide=PrefsUtil.getBoolean(activity, "guide_file", "guide_flag", true);
					if(!showGuide){
						goToLaunch();
					}
				}
			}

		}
	}

	/**
	 * Starts LaunchActivity and finishes the guide activity, so going back does not return to it.
	 */
	public void goToLaunch(){
		Intent intent =new Intent(activity, LaunchActivity.class);
		activity.startActivity(intent);
		activity.finish();	
	}

	public void initViews(View parent){
		this.enterButton=(ImageButton)parent.findViewById(R.id.guide_button);
		this.viewPager=(ViewPager)parent.findViewById(R.id.guide_viewpage);
		// The pages are built once here, so GuideAdapter's count is fixed at three.
		List<View> views=new ArrayList<View>();
		ImageView page1=new ImageView(this.activity);
		page1.setBackgroundResource(R.drawable.introduce_01);
		views.add(page1);
		ImageView page2=new ImageView(this.activity);
		page2.setBackgroundResource(R.drawable.introduce_02);
		views.add(page2);
		ImageView page3=new ImageView(this.activity);
		page3.setBackgroundResource(R.drawable.introduce_03);
		views.add(page3);
		GuideAdapter adapter=new GuideAdapter(views);
		this.viewPager.setAdapter(adapter);
		this.viewPager.setOnPageChangeListener(new GuidePageChangeListener(this));
		this.enterButton.setOnClickListener(new GuideClickListener(this));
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
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity=(GuideActivity)getActivity();
		Bundle bundle=activity.getIntent().getExtras();
		if(bundle!=null){
			// Bundle.getBoolean returns false for a missing key, so isHelp is non-null whenever
			// the intent has any extras.
			this.isHelp=bundle.getBoolean("ishelp");
		}
		checkGuide();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		rootView=inflater.inflate(R.layout.fragment_guide, container,false);
		initViews(rootView);
		return rootView;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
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

	/**
	 * Each page object is the stored view itself, which is why isViewFromObject compares by
	 * identity.
	 */
	public class GuideAdapter extends PagerAdapter{

		private List views;
		
		public GuideAdapter(List views){
			this.views=views;
		}

		@Override
		public void destroyItem(ViewGroup container, int position,
				Object object) {
			// Removing the view lets instantiateItem add the same instance again when the user
			// pages back; the views list keeps it alive in between.
			container.removeView((View) object);

		}

		@Override
		public int getCount() {
			return this.views.size();
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// Re-adds the stored instance, which depends on destroyItem having detached it first,
			// because a view can have only one parent.
			container.addView((View)this.views.get(position));
			return this.views.get(position);
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view==object;
		}

	}

}
