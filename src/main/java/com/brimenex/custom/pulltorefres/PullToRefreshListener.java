/*
 * Implemented by owners that want separate callbacks for a refresh from the top and a load from
 * the bottom.
 */
package com.brimenex.custom.pulltorefres;

/**
 * Two-way pull listener: pulling down refreshes, pulling up loads the next page.
 */
public interface PullToRefreshListener {

	void onRefresh();

	void onLoadMore();
}
