/*
 * Shows a ticket's detail screen with a seat list, an expand toggle and links to ordering and
 * commenting. initViews fills seatContainer with five inflated seat rows and hides all but the
 * first two. Clicking expand calls toggleSeats, which shows every row or hides rows from index 2
 * onward, then flips expanded. onCreate must store the TicketDetailActivity before onCreateView
 * runs, because initViews inflates the rows with that activity's inflater.
 */
package com.brimenex.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brimenex.R;
import com.brimenex.activity.CommentActivity;
import com.brimenex.activity.CreateOrderActivity;
import com.brimenex.activity.TicketDetailActivity;

public class TicketDetailFragment extends BaseFragment implements
		View.OnClickListener {
	 private TicketDetailActivity activity;
	 LinearLayout seatContainer;
	 private TextView expandText;
	 /**
	  * True means the next toggle expands. It starts true because rows from index 2 onward begin
	  * hidden.
	  */
	 Boolean expanded = true;
	 private RelativeLayout commentLayout;
	 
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
		// One Intent per click; the expand case leaves it unused.
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.expand:
			toggleSeats(expanded,seatContainer);
			break;
		case R.id.create_order:
			intent.setClass(activity, CreateOrderActivity.class);
			startActivity(intent);
			break;
		case R.id.user_comment:
			intent.setClass(activity, CommentActivity.class);
			startActivity(intent);
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = (TicketDetailActivity) this.getActivity();
		activity.overridePendingTransition(R.anim.no_change,
				R.anim.scale_out_ticket_detail);
		init();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflated without attaching to container: the fragment manager adds the returned layout
		// root itself.
		rootView = inflater.inflate(R.layout.fragments_ticket_detail,
				container, false);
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

	private void init() {

	}

	private void initViews(View view) {
		seatContainer = (LinearLayout) view.findViewById(R.id.seat_container);
		RelativeLayout expand = (RelativeLayout) view
				.findViewById(R.id.expand);
		expandText = (TextView) view.findViewById(R.id.expand_seat_text);
		Button createOrder = (Button) view.findViewById(R.id.create_order);
		commentLayout = (RelativeLayout) view.findViewById(R.id.user_comment);
		
		createOrder.setOnClickListener(this);
		expand.setOnClickListener(this);
		commentLayout.setOnClickListener(this);
		// Each row's id is its index, 0 to 4, and its label is built from i+1, so i=0 gives
		// "1排A座". Rows with i of 2 or more start GONE.
		for (int i = 0; i < 5; i++) {
			// Inflated with a null parent; the row joins seatContainer through addView below.
			View childView = activity.inflater.inflate(R.layout.include_seat_item2,
					null);
			TextView seatNumber = (TextView) childView
					.findViewById(R.id.seat_number);
			seatNumber.setText((i + 1) + "排A座");
			childView.setId(i);
			seatContainer.addView(childView);
			childView.setOnClickListener(new TicketDetailClickListener(this));
			if (i > 1) {
				childView.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Branches on the expand argument, not the field, but always flips the field afterwards.
	 * onClick passes the field, so the two stay in step. Collapsing leaves indexes 0 and 1 alone;
	 * with five rows it hides 2, 3 and 4.
	 */
	final void toggleSeats(Boolean expand, LinearLayout container) {
		int howMuch = container.getChildCount();
		if (expand) {
			for (int i = 0; i < howMuch; i++) {
				container.getChildAt(i).setVisibility(View.VISIBLE);
			}
			expandText.setText("收起");
		} else {
			for (int i = 2; i < howMuch; i++) {
				container.getChildAt(i).setVisibility(View.GONE);
			}
			expandText.setText("展开更多");
		}
		expanded = !expanded;
	}
}
