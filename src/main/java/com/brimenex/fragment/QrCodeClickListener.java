/*
 * Opens ImgCodeActivity for a row's QR thumbnail. It passes the ticket's QR image address in the
 * "qrcodeimg" extra and starts from the detail fragment's activity; the ticket is fixed when the
 * row is bound.
 */
package com.brimenex.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.brimenex.activity.ImgCodeActivity;
import com.brimenex.model.TicketModel;

class QrCodeClickListener implements View.OnClickListener {
	final TicketListAdapter adapter;

	QrCodeClickListener(TicketListAdapter ticketlistadapter, TicketModel ticketModel) {
		adapter = ticketlistadapter;
		ticket = ticketModel;
	}

	private final TicketModel ticket;

	public void onClick(View view) {
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		bundle.putString("qrcodeimg", ticket.getQr_code_img());
		intent.putExtras(bundle);
		intent.setClass(adapter.fragment.activity, ImgCodeActivity.class);
		adapter.fragment.activity.startActivity(intent);
	}
}
