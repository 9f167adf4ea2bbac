/*
 * Shows the viewing-history screen: a tab strip over a pager of three HistoryFragment pages (all,
 * seven days, month), a switch between a list view and a no-data view, and a clear-all dialog.
 * TabTitle and fragments are filled in the same order by setTabData before the pager adapter is
 * attached, and the adapter reads both by position. Whether the list or the empty view shows
 * depends only on whether the JSON list stored under "HISTORY" in SPUtil is non-empty. Confirming
 * the dialog writes an empty string under that key and re-runs the check, which switches the
 * screen to the empty state.
 */
package flc.ast.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import bean.HistoryItem;

import com.google.android.material.tabs.TabLayout;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityViewingHistoryBinding;
import flc.ast.tab.HistoryFragment;

import hfbs.ujhs.snhfc.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import com.blankj.utilcode.util.GsonUtils;

import stark.common.basic.utils.SPUtil;

import com.google.gson.reflect.TypeToken;

public class ViewingHistoryActivity extends BaseAc<ActivityViewingHistoryBinding> {
    /**
     * Built once in delAllDialog and then reused: onClick only shows and dismisses it, so the
     * dialog must exist before the delete icon is tapped.
     */
    private Dialog mydelAllDialog;

    /**
     * Parallel to fragments: entry i is the title of page i, so the two lists must stay the same
     * length and order.
     */
    private List<String> TabTitle = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();

    /**
     * Serves pages straight from the activity's lists, so the page count comes from fragments and
     * each title from TabTitle at the same index.
     */
    public class ViewingHistoryPagerAdapter extends FragmentStatePagerAdapter {
        public ViewingHistoryPagerAdapter(FragmentManager fm) {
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

    /**
     * Because the dialog is not cancelable, back and outside taps do nothing and only its two
     * buttons close it. Its width is 90% of the screen, so a 1080 px wide display gives 972 px.
     * With bottom gravity, y = 80 lifts it 80 px off the bottom edge.
     */
    private void delAllDialog() {
        mydelAllDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_empty_all, null);
        mydelAllDialog.setContentView(inflate);
        mydelAllDialog.setCancelable(false);
        Window window = mydelAllDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics d = getResources().getDisplayMetrics();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = (int) (d.widthPixels * 0.9);
        attributes.y = 80;
        window.setAttributes(attributes);
        // Both buttons send their clicks to this activity's onClick, which tells them apart by
        // view id.
        inflate.findViewById(R.id.ivEmptyCancel).setOnClickListener(this);
        inflate.findViewById(R.id.ivEmptyConfirm).setOnClickListener(this);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_viewing_history;
    }

    @Override
    public void initView() {
        mDataBinding.ivHisBack.setOnClickListener(this);
        mDataBinding.ivHisAllDel.setOnClickListener(this);
        delAllDialog();
    }

    @Override
    public void initData() {
        setTabData();
        getClassData();
    }

    /**
     * Only toggles visibility; it never fills the list itself.
     */
    private void getClassData() {
        String json = SPUtil.getString(mContext, "HISTORY", "");
        // Starts from the empty state so that the early return for a missing or empty string
        // leaves the no-data view showing.
        mDataBinding.sllList.setVisibility(View.GONE);
        mDataBinding.srlNoData.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(json)) return;
        // The TypeToken keeps the element type HistoryItem, so the JSON array is read as that
        // type.
        List<HistoryItem> historyList = GsonUtils.fromJson(json, new TypeToken<List<HistoryItem>>() {
        }.getType());
        if (historyList.size() > 0) {
            mDataBinding.sllList.setVisibility(View.VISIBLE);
            mDataBinding.srlNoData.setVisibility(View.GONE);
        } else {
            mDataBinding.sllList.setVisibility(View.GONE);
            mDataBinding.srlNoData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivHisBack:
                finish();
                break;
            case R.id.ivHisAllDel:
                mydelAllDialog.show();
                break;
            // This case has no break and falls into the cancel case, so a confirm also dismisses
            // the dialog after the history is cleared.
            case R.id.ivEmptyConfirm:
                // The empty string makes getClassData return early, which leaves the no-data view
                // showing.
                SPUtil.putString(mContext, "HISTORY", "");
                getClassData();
            case R.id.ivEmptyCancel:
                mydelAllDialog.dismiss();
                break;
        }
    }

    /**
     * Inflates a tab view whose label is the title at the same index in TabTitle.
     */
    private View getTabView(int position) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.layout_tab_kins, null);
        TextView textView = inflate.findViewById(R.id.tvStrWZ);
        textView.setText(TabTitle.get(position));
        return inflate;
    }

    private void setTabData() {
        TabTitle.add(getString(R.string.all));
        TabTitle.add(getString(R.string.seven_days));
        TabTitle.add(getString(R.string.month_ago));

        // last day of the current month, i.e. the number of days in it
        Calendar c = Calendar.getInstance();
        // Month + 1 with day 1 gives the first day of the next month. For the last month of the
        // year, the lenient Calendar rolls over into the next year. Going back one day then gives
        // the count, so a 30-day month yields 30.
        c.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, 1);
        c.add(Calendar.DATE, -1);
        int daysInMonth = c.get(Calendar.DATE);

        // The order must match TabTitle: 0 for the all tab, 7 for seven days, and the length of
        // this month for the month tab.
        fragments.add(HistoryFragment.newInstance(0));
        fragments.add(HistoryFragment.newInstance(7));
        fragments.add(HistoryFragment.newInstance(daysInMonth));

        for (String s : TabTitle) {
            mDataBinding.tlKindsTab.addTab(mDataBinding.tlKindsTab.newTab().setText(s));
        }
        mDataBinding.vpKindsContent.setAdapter(new ViewingHistoryPagerAdapter(getSupportFragmentManager()));
        mDataBinding.tlKindsTab.setupWithViewPager(mDataBinding.vpKindsContent);

        // Custom views are set only after setupWithViewPager, because that call rebuilds the tabs
        // from the adapter's titles.
        for (int i = 0; i < mDataBinding.tlKindsTab.getTabCount(); i++) {
            TabLayout.Tab tab = mDataBinding.tlKindsTab.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(getTabView(i));
            }
        }

        // The first tab is styled by hand because the listener below is added later and is not
        // called for the tab that starts out selected.
        View customView = mDataBinding.tlKindsTab.getTabAt(0).getCustomView();
        TextView tabText = customView.findViewById(R.id.tvStrWZ);
        ImageView tabDot = customView.findViewById(R.id.ivStrDot);
        tabDot.setVisibility(View.VISIBLE);
        tabText.setTextColor(Color.parseColor("#131313"));
        tabText.setTextSize(16);

        // Gives the selected tab dark 16 sp text with its dot shown. Unselected tabs get 14 sp
        // text at 0x80 alpha (about half opacity) with the dot invisible but still taking space.
        // getCustomView is non-null here because every tab received one above.
        mDataBinding.tlKindsTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                TextView tabText = customView.findViewById(R.id.tvStrWZ);
                ImageView tabDot = customView.findViewById(R.id.ivStrDot);
                tabText.setTextColor(Color.parseColor("#131313"));
                tabText.setTextSize(16);
                tabDot.setVisibility(View.VISIBLE);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                TextView tabText = customView.findViewById(R.id.tvStrWZ);
                ImageView tabDot = customView.findViewById(R.id.ivStrDot);
                tabText.setTextColor(Color.parseColor("#80131313"));
                tabText.setTextSize(14);
                tabDot.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }
}
