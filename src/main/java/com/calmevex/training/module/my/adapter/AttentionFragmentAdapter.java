/*
 * ViewPager adapter that serves fragments from a list supplied through setList and labels pages
 * from a fixed two-entry title array. It reports zero pages until setList is called.
 */
package com.calmevex.training.module.my.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class AttentionFragmentAdapter extends FragmentStatePagerAdapter {

    List<Fragment> list;
    String[] title = {"推荐", "关注的人"};

    public void setList(List<Fragment> list) {
        this.list = list;
    }

    public AttentionFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    // Fragment填充到ViewPager的实现
    @Override
    public Fragment getItem(int position) {
        return list.get(position);
    }


    @Override
    public int getCount() {
        // A null list gives zero pages, so the pager stays empty until setList is called.
        return list == null ? 0 : list.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Only positions 0 and 1 have titles, so a list longer than two would throw here for later
        // pages.
        return title[position];
    }

}
