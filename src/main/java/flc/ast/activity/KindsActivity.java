/*
 * Shows a tab strip and pager of KindsFragment pages for the category named by the static
 * DramaTitle, with child tags fetched from the static DramaUrl. Only a successful, non-empty fetch
 * reaches setTabData, which picks tab titles by matching DramaTitle against three string
 * resources. It then pairs each title with a child tag hashid, creates the fragments and binds the
 * tabs to the pager. TabTitle and fragments are filled together and read by TabPagerAdapter, so
 * one index refers to the same tab in both.
 */
package flc.ast.activity;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.google.android.material.tabs.TabLayout;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityKindsBinding;
import flc.ast.tab.KindsFragment;

import hfbs.ujhs.snhfc.R;

import java.util.ArrayList;
import java.util.List;

import callback.ResultCallback;

import stark.common.api.StkResApi;
import stark.common.bean.StkTagResBean;

public class KindsActivity extends BaseAc<ActivityKindsBinding> {
    private List<String> TabTitle = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Set by the caller before launch; initData does nothing while either is empty.
     */
    public static String DramaUrl = "", DramaTitle = "";

    private void getClassData() {
        StkResApi.getChildTagAndResource(null, DramaUrl, StkResApi.createParamMap(0, 4), new ResultCallback<List<StkTagResBean>>() {
            @Override
            public void onResult(boolean success, String msg, @Nullable List<StkTagResBean> beans) {
                // A failed or empty result leaves the screen with its title and no tabs.
                if (success && beans != null && beans.size() > 0) {
                    setTabData(beans);
                }
            }
        });
    }

    /**
     * Inflates the custom tab layout with the title at index i; the dot keeps the visibility the
     * layout gives it until a selection changes it.
     */
    private View getTabView(int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_tab_kins, null);
        TextView tvStrWZ = view.findViewById(R.id.tvStrWZ);
        tvStrWZ.setText(TabTitle.get(i));
        return view;
    }

    // clamps the tab index to the last available child tag
    private int clampIndex(int position, int size) {
        // For example, with 3 titles and 2 child tags, tab 2 reuses tag 1. size must be at
        // least 1; setTabData is only reached with a non-empty list.
        if (position < size) {
            return position;
        } else {
            return size - 1;
        }
    }

    /**
     * Appends three, two or three titles depending on which resource string DramaTitle equals
     * exactly; a title matching none leaves the list as it was.
     */
    private void setKindsTab() {
        if (DramaTitle.equals(getString(R.string.FemaleFrequency))) {
            TabTitle.add(getString(R.string.kinds2));
            TabTitle.add(getString(R.string.kinds6));
            TabTitle.add(getString(R.string.kinds4));
        }
        if (DramaTitle.equals(getString(R.string.PublicPraise))) {
            TabTitle.add(getString(R.string.kinds7));
            TabTitle.add(getString(R.string.kinds8));
        }
        if (DramaTitle.equals(getString(R.string.MaleFrequency))) {
            TabTitle.add(getString(R.string.kinds9));
            TabTitle.add(getString(R.string.kinds0));
            TabTitle.add(getString(R.string.kinds5));
        }
    }

    private void setTabData(List<StkTagResBean> beans) {
        setKindsTab();
        for (int i = 0; i < TabTitle.size(); i++) {
            // Pairs tab i with child tag i, reusing the last tag when there are fewer tags than
            // titles.
            fragments.add(KindsFragment.newInstance(beans.get(clampIndex(i, beans.size())).getHashid(), TabTitle.get(i)));
        }
        for (String str : TabTitle) {
            mDataBinding.tabLayout.addTab(mDataBinding.tabLayout.newTab().setText(str));
        }
        mDataBinding.contentPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager()));
        mDataBinding.tabLayout.setupWithViewPager(mDataBinding.contentPager);
        // Custom views are set after setupWithViewPager so they go on the tabs that exist once the
        // pager is attached.
        for (int i = 0; i < mDataBinding.tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = mDataBinding.tabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(getTabView(i));
            }
        }
        // The first tab gets the selected look by hand, since the listener added below does not
        // fire for the tab already selected.
        View view = mDataBinding.tabLayout.getTabAt(0).getCustomView();
        TextView tvStrWZ = view.findViewById(R.id.tvStrWZ);
        ImageView ivStrDot = view.findViewById(R.id.ivStrDot);
        ivStrDot.setVisibility(View.VISIBLE);
        tvStrWZ.setTextColor(Color.parseColor("#131313"));
        tvStrWZ.setTextSize(16);
        // A selected tab gets the selected text colour, 16sp text and a visible dot; an unselected
        // tab gets 14sp text and an invisible dot that still takes up its space.
        mDataBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View view = tab.getCustomView();
                TextView tvStrWZ = view.findViewById(R.id.tvStrWZ);
                ImageView ivStrDot = view.findViewById(R.id.ivStrDot);
                tvStrWZ.setTextColor(Color.parseColor("#131313"));
                tvStrWZ.setTextSize(16);
                ivStrDot.setVisibility(View.VISIBLE);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View view = tab.getCustomView();
                TextView tvStrWZ = view.findViewById(R.id.tvStrWZ);
                ImageView ivStrDot = view.findViewById(R.id.ivStrDot);
                tvStrWZ.setTextColor(Color.parseColor("#80131313"));
                tvStrWZ.setTextSize(14);
                ivStrDot.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void initData() {
        if (DramaUrl.isEmpty() || DramaTitle.isEmpty()) return;
        mDataBinding.titleText.setText(DramaTitle);
        getClassData();
    }

    @Override
    public void initView() {
        mDataBinding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public class TabPagerAdapter extends FragmentStatePagerAdapter {
        /**
         * Reads the activity's fragments and TabTitle lists, so pages and titles share indexes.
         */
        public TabPagerAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return TabTitle.get(position);
        }
    }

    @Override
    public int onCreate() {
        return R.layout.activity_kinds;
    }
}
