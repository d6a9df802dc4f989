/*
 * Hosts three pages in a ViewPager linked to a TabLayout: installing apps for coins, opening apps,
 * and sharing. The order of addFragment calls fixes each page's position and tab title.
 */
package com.renvetra.core.getcoin;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.renvetra.R;
import com.renvetra.base.BaseFragment;

import java.util.ArrayList;

public class MainGetCoinFragment extends BaseFragment {
    @BindView(R.id.tab_main_get_coin)
    TabLayout tabMainGetCoin;
    @BindView(R.id.vp_main_get_coin)
    ViewPager vpMainGetCoin;
    private MainGetCoinAdapter adapter;

    @Override
    public int getLayoutView() {
        return R.layout.fragment_main_get_coin;
    }

    @Override
    public void initLayout() {
        initTabLayout();
    }

    private void initTabLayout() {
        // The child fragment manager is used because the pages are nested inside this fragment
        // rather than the activity.
        adapter = new MainGetCoinAdapter(getChildFragmentManager());
        adapter.addFragment(new GetCoinFragment(), getString(R.string.get_coin));
        adapter.addFragment(new OpenAppFragment(), getString(R.string.open_app));
        adapter.addFragment(new ShareAppFragment(), getString(R.string.share));
        vpMainGetCoin.setAdapter(adapter);
        // Runs after setAdapter so the tabs are built from the adapter's page titles.
        tabMainGetCoin.setupWithViewPager(vpMainGetCoin);
    }

    class MainGetCoinAdapter extends FragmentStatePagerAdapter {
        /**
         * listFragment and listTitle are parallel lists. addFragment appends to both, so index i
         * in one always matches index i in the other.
         */
        private ArrayList<BaseFragment> listFragment = new ArrayList<>();
        private ArrayList<String> listTitle = new ArrayList<>();

        public MainGetCoinAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the same instance added earlier each time, even when the adapter has
            // destroyed that page and asks for it again.
            return listFragment.get(position);
        }

        public void addFragment(BaseFragment fragment, String title) {
            listFragment.add(fragment);
            listTitle.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return listTitle.get(position);
        }

        @Override
        public int getCount() {
            return listFragment.size();
        }
    }
}
