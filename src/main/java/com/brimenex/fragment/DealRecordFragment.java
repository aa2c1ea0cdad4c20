/*
 * Shows a paged, pull-to-refresh list of records inside its host activity. onCreate stores the
 * activity and calls loadIfEmpty, which asks ApiManager's sender for the first page and passes a
 * DealRecordCallback built around this fragment. onCreateView then builds the list, adapter, empty
 * view and a loading helper in initViews. requestPage keeps pageNo in step with the load type, and
 * refreshList pushes the shared records list into the adapter. The back button closes the activity
 * with a slide animation, and the load-failure view retries only while no records are held.
 */
package com.brimenex.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brimenex.R;
import com.brimenex.activity.DealRecordActivity;
import com.brimenex.api.ApiManager;
import com.brimenex.custom.pulltorefres.PullToRefreshListView;
import com.brimenex.custom.view.EmptyViewHelper;
import com.brimenex.util.AppConstants;

import java.util.ArrayList;
import java.util.List;

public class DealRecordFragment extends BaseFragment implements
        View.OnClickListener {

    private ImageView backImage;

    private TextView titleText;

    PullToRefreshListView refreshListView;
    DealRecordActivity activity;

    private RelativeLayout tipLayout;

    /**
     * Handed to the adapter by setItems; its size decides both whether loadIfEmpty fetches and
     * whether requestPage treats the list as finished.
     */
    List records = new ArrayList();
    private DealRecordAdapter adapter;
    EmptyViewHelper loadingView;
    /**
     * Page number sent with the next request; it is set back to 1 on a reload and raised by one
     * before each further page.
     */
    private int pageNo = 1;
    float startX;
    float startY;

    private ListView listView;

    /**
     * Keeps a filled list as it is, so both onCreate and the retry click send a first-page request
     * only while records is empty.
     */
    private void loadIfEmpty() {
        if (records.size() > 0)
            return;
        requestPage(9889);
    }

    // 9889 reloads from the first page, 9893 loads the next page
    void requestPage(int loadType) {
        // a partly filled last page means there is nothing more to load
        if (loadType == 9893 && records.size() > 0 && records.size() % AppConstants.PAGE_SIZE != 0) {
            // Ends the pull indicator without sending a request. Example with a page size of 10:
            // 25 held records leave 25 % 10 = 5, so this branch runs; 20 records leave 0, so the
            // else branch asks for page pageNo + 1. An empty list skips the check and always sends
            // a request.
            refreshListView.onRefreshComplete();
        } else {
            // A load type other than the two handled values leaves pageNo unchanged and still
            // sends a request.
            if (loadType == 9893)
                pageNo = pageNo + 1;
            if (loadType == 9889)
                this.pageNo = 1;
            DealRecordCallback callback = new DealRecordCallback(
                    this);
            ApiManager.getInstance().requestContext.sender
                    .requestPageList(3010, true,
                            callback, pageNo,
                            AppConstants.PAGE_SIZE, loadType);
        }

    }

    /**
     * Rebinds the adapter to records before notifying, so the list redraws from the current
     * contents of the shared list.
     */
    final void refreshList() {
        this.adapter.setItems(records);
        this.adapter.notifyDataSetChanged();
    }

    public void initViews(View parent) {
        this.backImage = ((ImageView) parent.findViewById(R.id.btn_left));
        this.backImage.setImageResource(R.drawable.back_icon);
        this.backImage.setOnClickListener(this);
        ((ImageView) parent.findViewById(R.id.btn_right)).setVisibility(View.GONE);
        // Finds the title through rootView rather than parent, which works only because
        // onCreateView assigns rootView before it calls initViews.
        this.titleText = ((TextView) rootView.findViewById(R.id.tv_title));
        this.titleText.setText("提现记录");
        refreshListView = (PullToRefreshListView) parent.findViewById(R.id.sellpillrecord_list);
        refreshListView.setMode(3);
        refreshListView.setOnRefreshListener(new DealRecordRefreshListener(this));
        listView = (ListView) refreshListView.getRefreshableView();
        // Uses the inflater held by the host activity, so activity must already have been set by
        // onCreate.
        View empty = this.activity.inflater.inflate(R.layout.list_empty_view, null);
        this.refreshListView.setEmptyView(empty);
        this.adapter = new DealRecordAdapter(this);
        this.adapter.setItems(this.records);
        listView.setAdapter(this.adapter);
        tipLayout = (RelativeLayout) parent.findViewById(R.id.rl_dealrecord_layout);
        // The fragment is passed to attach, and onClick handles the custom_load_fail_iv id by
        // retrying through loadIfEmpty.
        loadingView = new EmptyViewHelper(this.activity);
        loadingView.attach(tipLayout, this);
        loadingView.setState(0);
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
        switch (v.getId()) {
            // 返回
            case R.id.btn_left:
                // finish comes first so that the transition override that follows applies to this
                // activity's exit.
                this.activity.finish();
                this.activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_right_out);
                break;
            case R.id.custom_load_fail_iv:
                loadIfEmpty();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast assumes a DealRecordActivity host. The first-page request starts here, before
        // any view exists, so the list is later built around whatever records holds by then.
        activity = (DealRecordActivity) getActivity();
        loadIfEmpty();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_deal_record, container, false);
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
}
