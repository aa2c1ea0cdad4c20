/*
 * Shows the GuideFragment's enter button only while the page at index 2 is selected. On any other
 * page the button is hidden with GONE, so it also takes no space. Scroll callbacks do nothing.
 */
package com.brimenex.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;

class GuidePageChangeListener implements ViewPager.OnPageChangeListener
{
  final GuideFragment fragment;

  GuidePageChangeListener(GuideFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void onPageScrollStateChanged(int state)
  {
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
  {
  }

  @Override
  public void onPageSelected(int position)
  {
    // The enter button is visible only on the page at index 2.
    if (position == 2)
    {
      this.fragment.enterButton.setVisibility(View.VISIBLE);
    }
    else
    {
      this.fragment.enterButton.setVisibility(View.GONE);
    }
  }
}
