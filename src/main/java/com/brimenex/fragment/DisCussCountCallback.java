/*
 * Copies the good, middle and bad review counts from a DisCussModel result into MyFragment's
 * userModel, turning each string count into an int. Nothing changes when userModel or the result
 * is null.
 */
package com.brimenex.fragment;

import com.brimenex.model.DisCussModel;
import com.brimenex.callback.DiscussCallback;

class DisCussCountCallback extends DiscussCallback {

	final MyFragment fragment;

	DisCussCountCallback(MyFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onDiscussResult(int requestCode, DisCussModel model, String errMsg) {
		// The counts are written into fragment.userModel, which MyInfoCallback fills in, so both
		// it and the incoming model must be present.
		if (fragment.userModel != null && model != null) {
			// A null, blank or non-numeric count becomes 0. Digits are trimmed and go through new
			// Integer.
			if (model.getGood_comment_num() != null
					&& model.getGood_comment_num().trim().matches("\\d+")) {
				// Example: " 12 " trims to "12", matches, and stores 12; "1.5" or "" fails the
				// match and stores 0.
				fragment.userModel
						.setGood_reputation_count(new Integer(model.getGood_comment_num().trim()));
			} else {
				fragment.userModel.setGood_reputation_count(0);
			}
			if (model.getMid_comment_num() != null
					&& model.getMid_comment_num().trim().matches("\\d+")) {
				fragment.userModel
						.setMiddle_reputation_count(new Integer(model.getMid_comment_num().trim()));
			} else {
				fragment.userModel.setMiddle_reputation_count(0);
			}
			if (model.getBad_comment_num() != null
					&& model.getBad_comment_num().trim().matches("\\d+")) {
				fragment.userModel
						.setBad_reputation_count(new Integer(model.getBad_comment_num().trim()));
			} else {
				fragment.userModel.setBad_reputation_count(0);
			}
		}
	}
}
