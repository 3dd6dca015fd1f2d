/*
 * Serves a caller-supplied fragment list through FragmentStatePagerAdapter, one page per list
 * entry in list order.
 */
package app.ui.binding;

import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

public class PagerFragmentAdapter extends androidx.fragment.app.FragmentStatePagerAdapter {
    public List<Fragment> fragments;

    public PagerFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments != null ? fragments.size() : 0;
    }

    /**
     * No saved state is returned, so the pager has nothing from this adapter to restore later.
     */
    @Override
    public Parcelable saveState() {
        return null;
    }
}
