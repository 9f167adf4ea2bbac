/*
 * Robolectric tests for the viewing-history and collection screens, run without setting the
 * catalog property, against the stub catalog whose first hot item opens URL5. Each test clicks
 * collect icons or rows on the home screen's hot list, opens a screen through HomeStartTest.next
 * and checks the rows and icons shown, along with the HISTORY and COLLECTION JSON in shared
 * preferences. child settles before each lookup, tab selects a history tab and reads its
 * fragment's list, and clearAll drives the delete-all dialog. stored turns an absent or empty key
 * into an empty list.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import bean.CollectionItem;
import bean.HistoryItem;
import flc.ast.adapter.HistoryAdapter;
import hfbs.ujhs.snhfc.R;
import stark.common.basic.utils.SPUtil;

/** Viewing history and my collection, opened from the drama tab of the launcher. */
@RunWith(RobolectricTestRunner.class)
public class HistoryTest {
    /**
     * Url of the first item in the stub catalog's hot list, as opened in viewingHistory and
     * myCollection.
     */
    private static final String URL5 = "https://media.example/drama/5";

    private static View child(RecyclerView rv, int pos, int id) throws Exception {
        // Settling first lets pending list updates bind before the row is looked up, so callers
        // can click and then read a row without their own settle.
        HomeStartTest.settle();
        return rv.findViewHolderForAdapterPosition(pos).itemView.findViewById(id);
    }

    private static int icon(View view) {
        return shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
    }

    /** The url of the page the activity opened last. */
    private static String opened(Activity from) {
        return shadowOf(from).getNextStartedActivity().getStringExtra("url");
    }

    private static <T> List<T> stored(Activity a, String key, TypeToken<List<T>> type) {
        String json = SPUtil.getString(a, key, "");
        // An absent key and a list cleared to "" both give an empty list instead of a parse.
        return json.isEmpty() ? new ArrayList<>() : GsonUtils.fromJson(json, type.getType());
    }

    /** Selects the history tab at the position and returns its list. */
    private static RecyclerView tab(Activity his, int position) throws Exception {
        ((TabLayout) his.findViewById(R.id.tlKindsTab)).getTabAt(position).select();
        HomeStartTest.settle();
        ViewPager pager = his.findViewById(R.id.vpKindsContent);
        return ((Fragment) pager.getAdapter().instantiateItem(pager, position)).getView().findViewById(R.id.rlvTabItem);
    }

    private static List<String> names(RecyclerView rv) {
        List<String> out = new ArrayList<>();
        // Reads the adapter's data rather than the views, so rows outside the screen count too.
        for (HistoryItem item : ((HistoryAdapter) rv.getAdapter()).getData()) {
            out.add(item.name);
        }
        return out;
    }

    private static Activity open(Activity home, int button) throws Exception {
        home.findViewById(button).performClick();
        return HomeStartTest.next(home);
    }

    private static void clearAll(Activity screen, int button, int choice) throws Exception {
        screen.findViewById(button).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(choice).performClick();
        HomeStartTest.settle();
        // Whichever choice is clicked, the dialog must be closed afterwards.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void viewingHistory() throws Exception {
        Activity home = HomeStartTest.launch();
        RecyclerView hot = home.findViewById(R.id.svComHotDramaList);
        child(hot, 0, R.id.sllPlayLet).performClick();
        // Opening from the home list adds the history entry that the all tab shows below.
        assertEquals(URL5, opened(home));
        Activity his = open(home, R.id.tvComViewingHistory);
        assertTrue(HomeStartTest.texts(his.findViewById(R.id.tlKindsTab)).containsAll(Arrays.asList(
                his.getString(R.string.all), his.getString(R.string.seven_days), his.getString(R.string.month_ago))));
        RecyclerView all = tab(his, 0);
        assertEquals(Arrays.asList("The CEO's Secret Twin"), names(all));

        child(all, 0, R.id.ivPlayLetBot).performClick();
        List<CollectionItem> coll = stored(his, "COLLECTION", new TypeToken<List<CollectionItem>>() {});
        assertEquals("The CEO's Secret Twin", coll.get(0).title);
        assertEquals(URL5, coll.get(0).url);
        // The child helper's settle lets the icon rebind before it is read.
        assertEquals(R.drawable.icon_sc1a, icon(child(all, 0, R.id.ivPlayLetBot)));
        child(all, 0, R.id.ivPlayLetBot).performClick();
        assertTrue(stored(his, "COLLECTION", new TypeToken<List<CollectionItem>>() {}).isEmpty());
        assertEquals(R.drawable.icon_sc1, icon(child(all, 0, R.id.ivPlayLetBot)));
        child(all, 0, R.id.sllPlayLet).performClick();
        assertEquals(URL5, opened(his));

        clearAll(his, R.id.ivHisAllDel, R.id.ivEmptyCancel);
        assertEquals(1, stored(his, "HISTORY", new TypeToken<List<HistoryItem>>() {}).size());
        assertEquals(View.VISIBLE, his.findViewById(R.id.sllList).getVisibility());
        clearAll(his, R.id.ivHisAllDel, R.id.ivEmptyConfirm);
        // Confirming stores an empty string under HISTORY rather than removing the key; stored
        // reads that as an empty list.
        assertEquals("", SPUtil.getString(his, "HISTORY", null));
        assertEquals(View.GONE, his.findViewById(R.id.sllList).getVisibility());
        assertEquals(View.VISIBLE, his.findViewById(R.id.srlNoData).getVisibility());
    }

    @Test
    public void myCollection() throws Exception {
        Activity home = HomeStartTest.launch();
        RecyclerView hot = home.findViewById(R.id.svComHotDramaList);
        child(hot, 0, R.id.ivPlayLetBot).performClick();
        child(hot, 1, R.id.ivPlayLetBot).performClick();
        Activity coll = open(home, R.id.tvComMyCollection);
        RecyclerView list = coll.findViewById(R.id.rvCollection);
        List<String> shown = HomeStartTest.texts(list);
        // Checked with contains, because the rows show more texts than the names.
        assertTrue(shown.toString(), shown.contains("The CEO's Secret Twin") && shown.contains("Midnight Inheritance"));

        child(list, 0, R.id.sllPlayLet).performClick();
        assertEquals(URL5, opened(coll));
        // The second opening of the same item must not add another history entry.
        child(list, 0, R.id.sllPlayLet).performClick();
        List<HistoryItem> history = stored(coll, "HISTORY", new TypeToken<List<HistoryItem>>() {});
        assertEquals(1, history.size());
        assertEquals("The CEO's Secret Twin", history.get(0).name);

        child(list, 0, R.id.ivPlayLetBot).performClick();
        HomeStartTest.settle();
        // After the first item is removed, the list's texts are only those of the remaining row.
        assertEquals(Arrays.asList("Midnight Inheritance", "Mystery Family"), HomeStartTest.texts(list));
        clearAll(coll, R.id.ivCollDelAll, R.id.ivEmptyConfirm);
        assertEquals("", SPUtil.getString(coll, "COLLECTION", null));
        assertEquals(View.VISIBLE, coll.findViewById(R.id.llCollEmpty).getVisibility());
        assertEquals(View.GONE, coll.findViewById(R.id.llCollContent).getVisibility());
    }

    /** Dated n days before today, at noon. */
    private static HistoryItem entry(int daysAgo, String name) {
        Calendar c = Calendar.getInstance();
        // Adding a negative day count moves the date forward, so entry(-1, ...) is dated tomorrow.
        c.add(Calendar.DATE, -daysAgo);
        c.set(Calendar.HOUR_OF_DAY, 12);
        // date2String with no pattern uses year-month-day hour:minute:second, the same form the
        // app stores when an item is opened.
        return new HistoryItem(TimeUtils.date2String(c.getTime()), "", name, "", false, "u" + name);
    }

    @Test
    public void dateFiltersKeepTheirEdges() throws Exception {
        // Days in the current month; in a 30-day month the last three entries are dated 29, 30 and
        // 31 days ago.
        int month = Calendar.getInstance().getActualMaximum(Calendar.DAY_OF_MONTH);
        Activity home = HomeStartTest.launch();
        // Written straight into shared preferences after the launch and before the history screen
        // opens, so the screen finds them when it is created.
        SPUtil.putString(home, "HISTORY", GsonUtils.toJson(Arrays.asList(entry(-1, "tomorrow"), entry(0, "today"),
                entry(7, "week"), entry(8, "week+1"), entry(month - 1, "month-1"), entry(month, "month"),
                entry(month + 1, "month+1"))));
        Activity his = open(home, R.id.tvComViewingHistory);
        assertEquals(7, names(tab(his, 0)).size());
        // The seven-day tab keeps today through exactly seven days back and leaves out tomorrow
        // and eight days.
        assertEquals(Arrays.asList("today", "week"), names(tab(his, 1)));
        // The month-ago tab starts at a full month's days: with 30 days, 30 and 31 are in and 29
        // is out.
        assertEquals(Arrays.asList("month", "month+1"), names(tab(his, 2)));
    }

    @Test
    public void historyMarksFollowRemovalInCollection() throws Exception {
        Activity home = HomeStartTest.launch();
        RecyclerView hot = home.findViewById(R.id.svComHotDramaList);
        for (int i = 0; i < 2; i++) {
            child(hot, i, R.id.ivPlayLetBot).performClick();
            // Each item is collected before it is opened, so both history entries are made while
            // collected.
            child(hot, i, R.id.sllPlayLet).performClick();
        }
        Activity coll = open(home, R.id.tvComMyCollection);
        // Removing the first collected item must clear the mark on the first history row, while
        // the second row keeps its mark.
        child(coll.findViewById(R.id.rvCollection), 0, R.id.ivPlayLetBot).performClick();
        Activity his = open(home, R.id.tvComViewingHistory);
        RecyclerView all = tab(his, 0);
        assertEquals(R.drawable.icon_sc1, icon(child(all, 0, R.id.ivPlayLetBot)));
        assertEquals(R.drawable.icon_sc1a, icon(child(all, 1, R.id.ivPlayLetBot)));
    }
}
