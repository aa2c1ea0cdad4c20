package com.brimenex.fragment;

import android.view.View;

import com.brimenex.custom.view.LetterSelectListener;

/**
 * Jumps the city list to a tapped index letter.
 */
class AreaLetterListener implements LetterSelectListener {
	final AreaSearchFragment fragment;

	AreaLetterListener(AreaSearchFragment areasearchfragment) {
		fragment = areasearchfragment;
	}

	@Override
	public void onLetterSelected(String letter) {
		// Letters with no city are ignored.
		if (fragment.indexMap.get(letter) == null) {
			return;
		}
		int position = ((Integer) fragment.indexMap.get(letter)).intValue();
		fragment.cityListView.setSelection(position);
		fragment.floatingLetterText.setText(fragment.letters[position]);
		fragment.floatingLetterText.setVisibility(View.VISIBLE);
		// The pending hideLetterTask is removed before posting, so repeated taps restart the 1500 ms
		// delay instead of stacking callbacks.
		fragment.handler.removeCallbacks(fragment.hideLetterTask);
		fragment.handler.postDelayed(fragment.hideLetterTask, 1500L);
	}
}
