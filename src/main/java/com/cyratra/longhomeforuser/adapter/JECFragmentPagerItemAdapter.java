/*
 * Passes the fragment manager and the page list straight to the tab library's
 * FragmentPagerItemAdapter and adds no behaviour of its own.
 */
package com.cyratra.longhomeforuser.adapter;

import androidx.fragment.app.FragmentManager;

import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

/**
 * 工作台底部标签的分页，getPage(position) 取已创建的页面 Fragment（未创建时为 null）
 */
public class JECFragmentPagerItemAdapter extends FragmentPagerItemAdapter {

    public JECFragmentPagerItemAdapter(FragmentManager fm, FragmentPagerItems pages) {
        super(fm, pages);
    }
}
