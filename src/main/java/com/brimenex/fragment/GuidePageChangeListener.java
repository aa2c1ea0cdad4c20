package com.brimenex.fragment;

import android.support.v4.view.ViewPager;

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
    // The enter button is visible only on the page at index 2. 0 is VISIBLE and 8 is GONE.
    if (position == 2)
    {
      this.fragment.enterButton.setVisibility(0);
    }
    else
    {
      this.fragment.enterButton.setVisibility(8);
    }
  }
}
