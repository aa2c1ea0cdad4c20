/*
 * Shows a fixed help page in a WebView under the shared title bar, titled 上票攻略. onCreateView
 * inflates the layout, turns on JavaScript and sets the title. onActivityCreated then loads the
 * page and shows and wires the back button, and onDestroy destroys the WebView.
 */
package com.brimenex.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.brimenex.R;
import com.brimenex.activity.WebTicketActivity;

public class WebTicketFragment extends BaseFragment{

    private WebView webView;
    WebTicketActivity hostActivity;
    private ImageView backButton;
    private TextView titleText;
    private View rootView;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Loads only here, after onCreateView has bound webView and backButton.
        webView.loadUrl("http://m.seller-help.example/views/help/seller_walkthrough/index.html");
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(new BackClickListener(this));
        
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        hostActivity= (WebTicketActivity) getActivity();
        // Inflated with a null parent, so no layout params from a container are applied to the
        // root.
        rootView = inflater.inflate(R.layout.webticket_layout, null);
        
        webView = (WebView) rootView.findViewById(R.id.webView);
        //设置支持javascript脚本
        webView.getSettings().setJavaScriptEnabled(true); 
        
        backButton=(ImageView) rootView.findViewById(R.id.image_title_back);
        rootView.findViewById(R.id.button_reset_session).setVisibility(View.GONE);
        titleText = (TextView) rootView.findViewById(R.id.text_title_name);
        
        titleText.setText("上票攻略");
        
        
        return rootView;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the WebView's resources; the null check covers a fragment destroyed before its
        // view was created.
        if (webView!=null) {
            webView.destroy();
        }
        
    }
}
