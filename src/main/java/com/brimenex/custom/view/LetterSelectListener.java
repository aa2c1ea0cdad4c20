/*
 * Callback interface with one method that receives the selected letter as a String.
 */
package com.brimenex.custom.view;

/**
 * Told which index letter the finger is on in a CustomLetterListView.
 */
public interface LetterSelectListener {

	void onLetterSelected(String letter);
}
