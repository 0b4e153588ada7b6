/*
 * Supplies a ViewPager with fixed fragments and their tab titles, both given as parallel lists
 * indexed by page position.
 */
package com.calmevex.training.module.socialCircle.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyPagerAdapter extends FragmentPagerAdapter {
    List<String> list;
    /**
     * The empty list created here is replaced by the constructor argument.
     */
    List<Fragment> fragments=new ArrayList<>();

    public MyPagerAdapter(FragmentManager fm, List<String> list, List<Fragment> fragments) {
        super(fm);
        this.list = list;

        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position)  {//方法需要返回显示fragment
        return fragments.get(position);
    }

    /*
        适配器自动调用此方法，获取to设置title
    */
    @Override
    public CharSequence getPageTitle(int position) {
        // Titles share the fragment index, so the title list needs at least as many entries as
        // there are fragments.
        return list.get(position);
    }

    @Override
    public int getCount() {

        return fragments != null ? fragments.size() : 0;
    }
}
