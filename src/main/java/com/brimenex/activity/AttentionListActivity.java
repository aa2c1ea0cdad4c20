/*
 * Inflates activity_attention_list, then on a fresh start adds one AttentionListFragment into
 * attentionlist_content; the layout is set first so that container exists when the transaction
 * runs.
 */
package com.brimenex.activity;

import android.os.Bundle;

import com.brimenex.R;
import com.brimenex.fragment.AttentionListFragment;

/**
 * Hosts AttentionListFragment in attentionlist_content.
 */
public class AttentionListActivity extends BaseFragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_attention_list);
		// A restored activity has its fragment back already.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction().add(R.id.attentionlist_content, new AttentionListFragment()).commit();
		}
	}
}
