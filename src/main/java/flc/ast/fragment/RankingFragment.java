/*
 * Fetches child tags with their resources once, from initData. When the fragment is still added,
 * it builds five tabs with fixed string titles over a ViewPager of TabFragment pages, each page
 * given one tag's hashid. The TabTitle and fragments lists are shared with RankingPagerAdapter,
 * which serves pages and titles from them by index. Each tab gets a custom view whose text style
 * and dot mark the selected tab.
 */
package flc.ast.fragment;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.google.android.material.tabs.TabLayout;

import flc.ast.databinding.FragmentRankingBinding;
import flc.ast.tab.TabFragment;

import hfbs.ujhs.snhfc.R;

import java.util.ArrayList;
import java.util.List;

import callback.ResultCallback;
import stark.common.api.StkResApi;
import stark.common.basic.base.BaseNoModelFragment;
import stark.common.bean.StkTagResBean;

public class RankingFragment extends BaseNoModelFragment<FragmentRankingBinding> {

    /**
     * Parallel lists: index i holds the title and the page of tab i. setTabData only appends to
     * them.
     */
    private List<String> TabTitle = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();

    private void getClassData() {
        StkResApi.getChildTagAndResource(null, "http://media.example/api/tag/getChildTagAndResource/pHaHM8UiwMm?", StkResApi.createParamMap(0, 4), new ResultCallback<List<StkTagResBean>>() {
            @Override
            public void onResult(boolean isSuc, String msg, @Nullable List<StkTagResBean> list) {
                // isAdded guards the getString and getChildFragmentManager calls in setTabData
                // against a reply that arrives after the fragment is detached.
                if (isSuc && list != null && list.size() > 0 && isAdded()) {
                    setTabData(list);
                }
            }
        });
    }

    private View getTabView(int current) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_tab_str, null);
        TextView tvStrWZ = view.findViewById(R.id.tvStrWZ);
        tvStrWZ.setText(TabTitle.get(current));
        return view;
    }

    // Clamps the index to the last valid position of a list of the given size
    private int clampIndex(int i, int size) {
        if (i < size) {
            return i;
        }
        return size - 1;
    }


    private void setTabData(List<StkTagResBean> data) {
        TabTitle.add(getString(R.string.kinds1));
        TabTitle.add(getString(R.string.kinds2));
        TabTitle.add(getString(R.string.kinds3));
        TabTitle.add(getString(R.string.kinds4));
        TabTitle.add(getString(R.string.kinds5));
        // The first two tabs share tag 0, and the later three take tags 1 to 3, clamped to the end
        // of the list. With two tags the indices are 0, 0, 1, 1, 1. The response guard keeps the
        // size above zero, so clampIndex never yields -1 here.
        fragments.add(TabFragment.newInstance(data.get(clampIndex(0, data.size())).getHashid(), getString(R.string.kinds1)));
        fragments.add(TabFragment.newInstance(data.get(clampIndex(0, data.size())).getHashid(), getString(R.string.kinds2)));
        fragments.add(TabFragment.newInstance(data.get(clampIndex(1, data.size())).getHashid(), getString(R.string.kinds3)));
        fragments.add(TabFragment.newInstance(data.get(clampIndex(2, data.size())).getHashid(), getString(R.string.kinds4)));
        fragments.add(TabFragment.newInstance(data.get(clampIndex(3, data.size())).getHashid(), getString(R.string.kinds5)));
        for (String title : TabTitle) {
            mDataBinding.tlStrTab.addTab(mDataBinding.tlStrTab.newTab().setText(title));
        }
        // setupWithViewPager rebuilds the tab row from the adapter's getPageTitle, so the custom
        // views are attached only after it.
        mDataBinding.vpStrContent.setAdapter(new RankingPagerAdapter(getChildFragmentManager()));
        mDataBinding.tlStrTab.setupWithViewPager(mDataBinding.vpStrContent);

        for (int i = 0; i < mDataBinding.tlStrTab.getTabCount(); i++) {
            TabLayout.Tab tabAt = mDataBinding.tlStrTab.getTabAt(i);
            if (tabAt != null) {
                tabAt.setCustomView(getTabView(i));
            }
        }
        // Tab 0 is styled as selected by hand because the listener below is registered afterwards
        // and does not receive the initial selection.
        View tabAt = mDataBinding.tlStrTab.getTabAt(0).getCustomView();
        TextView tvStrWZ = tabAt.findViewById(R.id.tvStrWZ);
        TextView ivStrDot = tabAt.findViewById(R.id.ivStrDot);
        ivStrDot.setVisibility(View.VISIBLE);
        tvStrWZ.setTextColor(Color.parseColor("#131313"));
        tvStrWZ.setTextSize(16);
        // Selected tabs get #131313 text at size 16 with the dot visible. Unselected tabs get the
        // same color at 0x80 alpha, size 14, with the dot invisible.
        mDataBinding.tlStrTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View view = tab.getCustomView();
                TextView tvStrWZ = view.findViewById(R.id.tvStrWZ);
                TextView ivStrDot = view.findViewById(R.id.ivStrDot);
                tvStrWZ.setTextColor(Color.parseColor("#131313"));
                tvStrWZ.setTextSize(16);
                ivStrDot.setVisibility(View.VISIBLE);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View view = tab.getCustomView();
                TextView tvStrWZ = view.findViewById(R.id.tvStrWZ);
                TextView ivStrDot = view.findViewById(R.id.ivStrDot);
                tvStrWZ.setTextColor(Color.parseColor("#80131313"));
                tvStrWZ.setTextSize(14);
                ivStrDot.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * Serves pages and titles from the fragments and TabTitle lists, so its page count and order
     * follow them.
     */
    public class RankingPagerAdapter extends FragmentStatePagerAdapter {

        public RankingPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return TabTitle.get(position);
        }

    }

    @Override
    public int onCreate() {
        return R.layout.fragment_ranking;
    }

    @Override
    public int getPageType() {
        return 2;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
       // Loading the tabs starts here, and nowhere else.
       getClassData();
    }
}
