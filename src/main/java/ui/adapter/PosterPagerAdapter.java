/*
 * Serves a fixed list of poster-list fragments to a ViewPager by position, with the list size as
 * the page count.
 */
package ui.adapter;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.valvovo.app.life.ui.fragment.PosterListFragment;

import java.util.ArrayList;
import java.util.List;

public class PosterPagerAdapter extends FragmentPagerAdapter {
    /**
     * The initial empty list is replaced by the constructor's argument.
     */
    private List<PosterListFragment> fragments = new ArrayList<>();

    public PosterPagerAdapter(FragmentManager fm, List<PosterListFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public PosterListFragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
