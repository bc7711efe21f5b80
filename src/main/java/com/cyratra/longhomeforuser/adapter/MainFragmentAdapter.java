/*
 * Serves a fixed list of fragments and a parallel array of tab titles to a ViewPager.
 */
package com.cyratra.longhomeforuser.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 带标题的 Fragment 分页，标题供 TabLayout.setupWithViewPager 使用
 */
public class MainFragmentAdapter extends FragmentPagerAdapter {
    private final String[] titles;
    private final List<Fragment> fragments;

    /**
     * 使用 setUserVisibleHint 的行为：各页 Fragment 靠 setUserVisibleHint 得知自己被切到前台
     */
    @SuppressWarnings("deprecation")
    public MainFragmentAdapter(FragmentManager fm, String[] titles, List<Fragment> fragments) {
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the stored instance. FragmentPagerAdapter calls this only when the manager does
        // not already hold a fragment for the position.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // There may be fewer titles than fragments: with three fragments and two titles, page 2
        // gets a null title instead of an index error.
        return position < titles.length ? titles[position] : null;
    }
}
