package com.brimenex.fragment;

import com.brimenex.custom.pulltorefres.PullToRefreshListener;

/**
 * Both pull directions reload the summary first, then request comments. They differ only in the
 * code they pass.
 */
class CommentRefreshListener
    implements PullToRefreshListener
{

    final  CommentItemFragment fragment;

    CommentRefreshListener(CommentItemFragment commentitemfragment)
    {
        super();
        fragment = commentitemfragment;
    }

    @Override
    public void onLoadMore()
    {
        fragment.loadSummary();
        // 9893 marks a load-more request and 9889 marks a refresh. loadData tells the two
        // apart by this code.
        fragment.loadData(9893);
    }

    @Override
    public void onRefresh()
    {
        fragment.loadSummary();
        fragment.loadData(9889);
    }
}
