package fragment;

import androidx.fragment.app.Fragment;

/**
 * A page of ui.adapter.PosterPagerAdapter. Nothing builds that pager, so no page shows anything.
 */
public class PageFragment extends Fragment {
}
