package com.brimenex.fragment;

/**
 * The type of the keyword popup's adapter field in MyPillTicketFragment. Nothing in this program
 * builds one: the keyword request (code 3016) brings no suggestions here.
 */
public class SortAdapter {
}
