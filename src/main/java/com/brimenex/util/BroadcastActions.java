package com.brimenex.util;

/**
 * Broadcast actions the screens send and listen for.
 */
public class BroadcastActions {
	/** The seller's ticket lists reload (sent when the home tab's ticket mode changes). */
	public static final String ACTION_REFRESH_SELL_TICKETS = "com.notifaction.ticket.refresh";
}
