/*
 * Declares an empty class that has no fields or methods and extends nothing.
 */
package com.brimenex.model;

public class TicketPriceMode {
	}
