/*
 * Serves the order info pager's pages from a fragment list set by the owner, with tab titles taken
 * from the owning fragment's titles list. A null slot at positions 0 to 2 is filled with a new
 * OrderinfoItemFragment whose type equals its position. Because getItemPosition returns
 * POSITION_NONE, each notifyDataSetChanged rebuilds every page.
 */
package com.brimenex.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import java.util.List;

class OrderinfoPagerAdapter extends FragmentStatePagerAdapter {
    private List fragments;
    final OrderinfoManageFragment fragment;
    FragmentManager fragmentManager;

    public OrderinfoPagerAdapter(OrderinfoManageFragment orderinfomanagefragment, FragmentManager fragmentmanager) {
        super(fragmentmanager);
        fragment = orderinfomanagefragment;
        fragmentManager = fragmentmanager;
    }

    public void setFragments(List list) {
        fragments = list;
    }

    @Override
    public int getCount() {
        int i;
        // Until setFragments is called the pager has no pages.
        if (fragments == null)
            i = 0;
        else
            i = fragments.size();
        return i;
    }

    @Override
    public Fragment getItem(int i) {
        Fragment page = (Fragment) fragments.get(i);
        Fragment orderinfoitemfragment;
        // The new fragment is returned but not written back to the list, so the slot stays null
        // and each later call for it builds another one.
        if (page == null) {
            switch (i) {
                case 0:
                    orderinfoitemfragment = (new OrderinfoItemFragment()).setType(0);
                    break;

                case 1:
                    orderinfoitemfragment = (new OrderinfoItemFragment()).setType(1);
                    break;

                case 2:
                    orderinfoitemfragment = (new OrderinfoItemFragment()).setType(2);
                    break;

                // Past position 2 the null slot is returned as is.
                default:
                    orderinfoitemfragment = page;
                    break;
            }
        } else {
            orderinfoitemfragment = page;
        }
        return orderinfoitemfragment;
    }

    @Override
    public int getItemPosition(Object obj) {
        // With POSITION_NONE every page is recreated whenever notifyDataSetChanged is called.
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int i) {
        String title;
        // A missing title shows as an empty string; for example, three pages with two titles give
        // "" for position 2.
        if (fragment.titles.size() > i)
            title = (String) fragment.titles.get(i);
        else
            title = "";
        return title;
    }

    @Override
    public Object instantiateItem(ViewGroup viewgroup, int i) {
        return super.instantiateItem(viewgroup, i);
    }
}
