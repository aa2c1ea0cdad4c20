/*
 * Supplies the pages of a comment ViewPager for a CommentFragment from a list given to setItems,
 * with tab titles read from the owner's tabTitles. When a list entry is null, getItem builds a
 * CommentItemFragment whose type is the position plus one, using the owner's userModel.
 */
package com.brimenex.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import java.util.List;

class CommentPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * The page list may hold Fragment instances or nulls, and a null list counts as zero pages.
     */
    private List items;
    final  CommentFragment owner;
    FragmentManager fragmentManager;

    public CommentPagerAdapter(CommentFragment commentfragment, FragmentManager fragmentmanager)
    {
        super(fragmentmanager);
        owner = commentfragment;
        fragmentManager = fragmentmanager;
    }
    /**
     * Replaces the list by reference; the pager picks up the new count only after
     * notifyDataSetChanged is called.
     */
    public void setItems(List items)
    {
        this.items = items;
    }

    @Override
    public int getCount()
    {
        int i;
        if(items == null)
            i = 0;
        else
            i = items.size();
        return i;
    }

    @Override
    public Fragment getItem(int i)
    {
        Fragment fragment = (Fragment)items.get(i);
        if(fragment ==null)
        {
            // Position 0 gives type 1, position 1 gives type 2 and position 2 gives type 3; any
            // other position with a null entry returns null.
            switch(i)
            {
                default:
                    break;
                case 0:
                    fragment= (new CommentItemFragment()).setParams(1, owner.userModel);
                    break;
                case 1:
                    fragment= (new CommentItemFragment()).setParams(2, owner.userModel);
                    break;
                case 2:
                    fragment= (new CommentItemFragment()).setParams(3, owner.userModel);
                    break;
            }
        }
        return fragment;
    }

    @Override
    public int getItemPosition(Object object)
    {
        // With POSITION_NONE every notifyDataSetChanged recreates all pages.
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int i)
    {
        // A position past the end of tabTitles gets an empty title instead of an exception.
        if(owner.tabTitles.size() > i)
            return (String)owner.tabTitles.get(i);
        else
            return "";
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position)
    {
        // Only passes the call to FragmentStatePagerAdapter, which creates or restores the page's
        // fragment.
        return (Fragment)super.instantiateItem(container, position);
    }
}
