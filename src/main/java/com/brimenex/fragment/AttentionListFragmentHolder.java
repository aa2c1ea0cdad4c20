/*
 * Holds a final reference to an AttentionListFragment, set once at construction.
 */
package com.brimenex.fragment;

class AttentionListFragmentHolder {
    final AttentionListFragment fragment;

    AttentionListFragmentHolder(AttentionListFragment attentionlistfragment)
    {
        super();
        fragment = attentionlistfragment;
    }

}
