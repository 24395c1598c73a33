/*
 * Keeps a ViewPager off locked pages. A page-change listener, added at construction, sends any
 * selection of a locked position back to lastAllowedPage, reselects that tab in the linked
 * TabLayout and notifies the listener. The setCurrentItem override records every unlocked target
 * as lastAllowedPage, so both code and swipes keep it current. setTotalTabs must come before
 * addUnAllowedTab, because it clears the locked set and sets the bound that positions are checked
 * against.
 */
package com.obtarix.android.manager.viewhelpers;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.HashSet;
import java.util.Set;

/**
 * A ViewPager in which some tabs can be locked: moving to a locked page (by swipe or by its tab)
 * goes back to the page shown before and tells the listener.
 */
public class CustomViewPager extends ViewPager {

    public interface OnDisabledTabClickListener {
        void onDisabledTabClick();
    }

    /**
     * Positions that cannot stay selected; only 0 to totalTabs-1 get in, so with totalTabs 3 a
     * call to addUnAllowedTab(5) is ignored.
     */
    private final Set<Integer> unAllowedTabs = new HashSet<>();
    private int totalTabs;
    /**
     * Starts at 0, so a locked page chosen before any other selection sends the pager back to page
     * 0.
     */
    private int lastAllowedPage;
    private TabLayout tabLayout;
    private OnDisabledTabClickListener onDisabledTabClickListener;

    public CustomViewPager(Context context) {
        super(context);
        init();
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (unAllowedTabs.contains(position)) {
                    // Going through the override keeps lastAllowedPage unchanged, and the jump
                    // selects an unlocked page, which the else branch simply stores again.
                    setCurrentItem(lastAllowedPage, true);
                    // The tab strip is set back by hand so that the selected tab matches the page
                    // shown again.
                    if (tabLayout != null) {
                        TabLayout.Tab tab = tabLayout.getTabAt(lastAllowedPage);
                        if (tab != null) {
                            tab.select();
                        }
                    }
                    if (onDisabledTabClickListener != null) {
                        onDisabledTabClickListener.onDisabledTabClick();
                    }
                } else {
                    lastAllowedPage = position;
                }
            }
        });
    }

    public void setOnDisabledTabClickListener(OnDisabledTabClickListener listener) {
        this.onDisabledTabClickListener = listener;
    }

    public void setTotalTabs(int totalTabs) {
        this.totalTabs = totalTabs;
        unAllowedTabs.clear();
    }

    public void addUnAllowedTab(int position) {
        if (position >= 0 && position < totalTabs) {
            unAllowedTabs.add(position);
        }
    }

    public void setTabLayout(TabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        // A locked target leaves lastAllowedPage as it was; the move still happens and the page
        // listener then sends it back.
        if (!unAllowedTabs.contains(item)) {
            lastAllowedPage = item;
        }
        super.setCurrentItem(item, smoothScroll);
    }
}
