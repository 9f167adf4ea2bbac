/*
 * Robolectric tests for the browsing screens: each test writes a JSON catalog to a temporary file
 * and points the "catalog" system property at it before launching through the HomeStartTest
 * helpers. The tests then click rows, tabs and collect icons and check the texts shown, the icon
 * resources and the COLLECTION and HISTORY arrays in shared preferences. The catalog must be
 * written before the launch, and a test may rewrite it midway so that later requests find a tag
 * gone; tearDown puts the previous property value back. The tagOffset field, read by catalog, sets
 * how many tag names each resource gets. openTwice and pages hold the checks shared by every list:
 * one history entry per item opened twice, and page-by-page loading and refreshing.
 */
package flc.ast;

import static flc.ast.HomeStartTest.launch;
import static flc.ast.HomeStartTest.next;
import static flc.ast.HomeStartTest.settle;
import static flc.ast.HomeStartTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import bean.CollectionItem;
import bean.HistoryItem;
import flc.ast.activity.MyCollectionActivity;
import flc.ast.activity.ViewingHistoryActivity;
import hfbs.ujhs.snhfc.R;
import stark.common.basic.utils.SPUtil;

/**
 * The drama tab, category screens, "more" lists and ranking tab run from the
 * launcher against a catalog written here (a tall screen, so that every row is laid out).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class BrowseTest {
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();
    /**
     * Read once per test instance so that tearDown can restore whatever value the property had
     * before the test.
     */
    private final String saved = System.getProperty("catalog");
    /**
     * Added to the resource index to get its tag count; itemsWithFewTagsShowAndOpen lowers it to
     * -1 so that the first resources carry zero or one tag.
     */
    private int tagOffset = 1;

    /**
     * The tags the app asks for, less the dropped names: resource i of tag N is "N i" at
     * https://m.test/N/i with the tags [N, Ai, B, C] cut to i + tagOffset of them.
     */
    private void catalog(String... drop) throws Exception {
        // Each line reads "key name count children...": the key becomes the tag's map key, the
        // count gives resources 1 to count, and any further words list child keys, as for the
        // category and ranking tags whose own count is zero.
        String[] spec = {"hI6MhyeNIUL Banner 5", "2nWfEEkQUSo Hot 20", "b4nNIGsF0Wx New 4", "EcuhTKUg1nL Like 4",
                "eZ0hITJShI3 Female 0 F1 F2", "F1 Sweet 12", "F2 Palace 3", "g6n6pySyPac Praise 0 P1 P2", "P1 Family 2",
                "P2 Crime 2", "v5kiTLMVvON Male 0 M1 M2 M3", "M1 Urban 2", "M2 War 2", "M3 Xian 2",
                "pHaHM8UiwMm Rank 0 R1 R2", "R1 Top 12", "R2 Rise 6"};
        Map<String, Object> tags = new HashMap<>();
        for (String line : spec) {
            String[] w = line.split(" ");
            List<Object> res = new ArrayList<>();
            // Example with tagOffset 1: Hot 1 gets min(4, 2) = 2 tags, [Hot, A1], and Hot 3 gets
            // all four, [Hot, A3, B, C]. With -1, Hot 1 gets max(0, 0) = none.
            for (int i = 1; i <= Integer.parseInt(w[2]); i++) {
                res.add(Map.of("id", i, "name", w[1] + " " + i, "url", "https://m.test/" + w[1] + "/" + i, "thumbUrl", "",
                        "desc", "About " + w[1] + " " + i, "tagNameList", Arrays.asList(w[1], "A" + i, "B", "C").subList(0, Math.max(0, Math.min(4, i + tagOffset)))));
            }
            // A dropped name is left out of the map entirely, so a later request for that tag
            // finds nothing instead of an empty resource list.
            if (!Arrays.asList(drop).contains(w[1])) {
                tags.put(w[0], Map.of("name", w[1], "resources", res, "children", Arrays.asList(w).subList(3, w.length)));
            }
        }
        File file = dir.newFile();
        // The file holds one JSON object whose "tags" field maps each key to its name, resources
        // and child keys.
        Files.write(file.toPath(), new Gson().toJson(Map.of("tags", tags)).getBytes());
        System.setProperty("catalog", file.getPath());
    }

    @After
    public void tearDown() {
        System.setProperty("catalog", saved);
    }

    private static View child(RecyclerView list, int position, int id) {
        // A row outside the laid-out area has no view holder, so this lookup throws a
        // NullPointerException for it.
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private static int icon(View view) {
        // Compares by the drawable resource id that Robolectric records when a drawable is loaded,
        // which tells the two collect icons apart.
        return shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
    }

    private static <T> T[] stored(String key, Class<T[]> type) {
        // A missing key reads as "[]", which gives an empty array.
        return new Gson().fromJson(SPUtil.getString(RuntimeEnvironment.getApplication(), key, "[]"), type);
    }

    /** Opens the first item twice: one history entry, and its page shows its name. */
    private static void openTwice(Activity screen, RecyclerView list, int id, String name) throws Exception {
        // Counted first, because history from earlier clicks in the same test is kept.
        int before = stored("HISTORY", HistoryItem[].class).length;
        child(list, 0, id).performClick();
        // next consumes the first started intent and launches it, so the later
        // getNextStartedActivity sees only the second click's intent.
        assertEquals(Arrays.asList(name), texts(next(screen).getWindow().getDecorView()));
        child(list, 0, id).performClick();
        assertTrue(shadowOf(screen).getNextStartedActivity().getComponent().getClassName().endsWith("BaseWebviewActivity"));
        HistoryItem[] history = stored("HISTORY", HistoryItem[].class);
        // Two openings of one item must add exactly one entry, appended at the end, so index
        // before holds it.
        assertEquals(before + 1, history.length);
        assertEquals(name, history[before].name);
    }

    /** Load-more appends the next page, refresh replaces the list with the first. */
    private static void pages(SmartRefreshLayout refresh, RecyclerView list, int first, int two) throws Exception {
        assertEquals(first, list.getAdapter().getItemCount());
        refresh.autoLoadMore();
        // settle lets the triggered load finish before the item count is read; the same holds
        // after the refresh below.
        settle();
        assertEquals(two, list.getAdapter().getItemCount());
        refresh.autoRefresh();
        settle();
        assertEquals(first, list.getAdapter().getItemCount());
    }

    private static View page(Activity screen, int pagerId, int tab) {
        ViewPager pager = screen.findViewById(pagerId);
        // Reads the view of the fragment that the adapter gives for the tab, so callers select the
        // tab and settle before reading it.
        return ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(tab).getView();
    }

    @Test
    public void dramaTab() throws Exception {
        catalog();
        // Pre-stores one collected url, New 2, so the new list's second row starts with the
        // collected icon and its first row without it, and the collection array starts with one
        // entry.
        SPUtil.putString(RuntimeEnvironment.getApplication(), "COLLECTION", "[{\"url\":\"https://m.test/New/2\"}]");
        Activity home = launch();
        RecyclerView hot = home.findViewById(R.id.svComHotDramaList);
        RecyclerView fresh = home.findViewById(R.id.svComNewDramaList);
        // Only the first three resources appear, and each row shows its name and then its tag
        // names after the first: Hot 3 with [Hot, A3, B, C] shows "A3 B C".
        assertEquals("[Hot 1, A1, Hot 2, A2 B, Hot 3, A3 B C]", texts(hot).toString());
        assertEquals("[New 1, A1, New 2, A2 B, New 3, A3 B C]", texts(fresh).toString());
        assertEquals("[Like 1, A1, Like 2, A2 B, Like 3, A3 B C]", texts(home.findViewById(R.id.svComYouLikeList)).toString());
        assertEquals(R.drawable.icon_sc1a, icon(child(fresh, 1, R.id.ivPlayLetBot)));
        assertEquals(R.drawable.icon_sc1, icon(child(fresh, 0, R.id.ivPlayLetBot)));

        Banner banner = home.findViewById(R.id.myBannerStrategy);
        assertEquals(4, banner.getRealCount());
        // The shown banner item is found through ViewPager2's inner RecyclerView at the current
        // item.
        View shown = ((RecyclerView) banner.getViewPager2().getChildAt(0)).getLayoutManager()
                .findViewByPosition(banner.getViewPager2().getCurrentItem());
        String name = texts(shown).get(0);
        shown.performClick();
        // The started url comes from the shown name: "Banner 2" gives the path Banner/2, the same
        // scheme that catalog writes.
        assertEquals("https://m.test/" + name.replace(' ', '/'), shadowOf(home).getNextStartedActivity().getStringExtra("url"));
        // History was empty before this, so the banner click's entry is the first.
        assertEquals(name, stored("HISTORY", HistoryItem[].class)[0].name);

        child(hot, 2, R.id.ivPlayLetBot).performClick();
        settle();
        assertEquals(R.drawable.icon_sc1a, icon(child(hot, 2, R.id.ivPlayLetBot)));
        // Index 1, because the pre-stored New 2 entry is at 0; kinds holds the tag text the row
        // shows, "A3 B C".
        CollectionItem c = stored("COLLECTION", CollectionItem[].class)[1];
        assertEquals("Hot 3|A3 B C|https://m.test/Hot/3", c.title + "|" + c.kinds + "|" + c.url);
        child(hot, 2, R.id.sllPlayLet).performClick();
        HistoryItem h = stored("HISTORY", HistoryItem[].class)[1];
        // Opening a collected item stores collected as true, along with a timestamp in
        // year-month-day hour:minute:second form.
        assertEquals("Hot 3|A3 B C|true|https://m.test/Hot/3", h.name + "|" + h.kinds + "|" + h.collected + "|" + h.url);
        assertTrue(h.date.matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        child(hot, 2, R.id.ivPlayLetBot).performClick();
        settle();
        assertEquals(R.drawable.icon_sc1, icon(child(hot, 2, R.id.ivPlayLetBot)));
        // Tapping the icon again removes the entry and leaves only the pre-stored one.
        assertEquals(1, stored("COLLECTION", CollectionItem[].class).length);
        openTwice(home, fresh, R.id.sllPlayLet, "New 1");

        home.findViewById(R.id.tvComViewingHistory).performClick();
        assertEquals(ViewingHistoryActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.findViewById(R.id.tvComMyCollection).performClick();
        assertEquals(MyCollectionActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void categoryScreens() throws Exception {
        catalog();
        Activity home = launch();
        int[] buttons = {R.id.tvComFemaleFrequency, R.id.tvComPublicPraise, R.id.tvComMaleFrequency};
        String[] shown = {"[Back, Female Channel, Romance, Sweet Love, Costume, Sweet 1",
                "[Back, Top Rated, Classics, Trending, Family 1", "[Back, Male Channel, Action, Urban, Fantasy, Urban 1"};
        String[] last = {"Palace 1", "Crime 1", "Xian 1"};
        // Runs the male screen, then praise, then female; only the female screen, opened last,
        // gets the paging and collection checks.
        for (int i = 2; i >= 0; i--) {
            home.findViewById(buttons[i]).performClick();
            Activity kinds = next(home);
            // The prefix covers the back button, the title and the labels before the first item;
            // those labels come from the app, not from the catalog, and the rest of the screen is
            // not checked.
            assertTrue(texts(kinds.getWindow().getDecorView()).toString().startsWith(shown[i]));
            TabLayout tabs = kinds.findViewById(R.id.tabLayout);
            tabs.getTabAt(tabs.getTabCount() - 1).view.performClick();
            settle();
            // The last tab shows the first item of its child tag, for example Palace 1 for the
            // female screen's second child.
            assertEquals(last[i], texts(page(kinds, R.id.contentPager, tabs.getTabCount() - 1)).get(0));
            if (i == 0) {
                View page = page(kinds, R.id.contentPager, 0);
                RecyclerView list = page.findViewById(R.id.rlvTabItem);
                // Sweet has 12 resources and is paged by ten: 10 at first, 12 after load-more.
                pages(page.findViewById(R.id.refreshTabItem), list, 10, 12);
                child(list, 0, R.id.ivPlayLetBot).performClick();
                settle();
                assertEquals(R.drawable.icon_sc1a, icon(child(list, 0, R.id.ivPlayLetBot)));
                // Index 0, because this test pre-stores no collection.
                assertEquals("Sweet 1", stored("COLLECTION", CollectionItem[].class)[0].title);
                openTwice(kinds, list, R.id.sllPlayLet, "Sweet 1");
            }
        }
    }

    @Test
    public void moreLists() throws Exception {
        catalog();
        Activity home = launch();
        int[] buttons = {R.id.tvComNewMore, R.id.tvComLikeMore, R.id.tvComHotMore};
        String[] shown = {"[Back, New Dramas, New 1]", "[Back, Guess You Like, Like 1]", "[Back, Hot Dramas, Hot 1]"};
        Activity drama = null;
        // Each pass leaves its list screen open; after the loop, drama is the Hot list, opened by
        // the last button.
        for (int i = 0; i < 3; i++) {
            home.findViewById(buttons[i]).performClick();
            drama = next(home);
            assertEquals(shown[i], texts(drama.getWindow().getDecorView()).subList(0, 3).toString());
        }
        RecyclerView list = drama.findViewById(R.id.recyclerView);
        SmartRefreshLayout refresh = drama.findViewById(R.id.refreshLayout);
        // Pages of fifteen: Hot's 20 resources fill one page and then five more.
        pages(refresh, list, 15, 20);
        // A page past the end, and a failed request (the tag gone), leave the list as it was.
        refresh.autoLoadMore();
        settle();
        refresh.autoLoadMore();
        settle();
        // Rewriting the catalog points the property at a new file without Hot, so the refresh that
        // follows asks for a tag that is gone.
        catalog("Hot");
        refresh.autoRefresh();
        settle();
        assertEquals(20, list.getAdapter().getItemCount());
        child(list, 0, R.id.ivPlayLetBot).performClick();
        assertEquals("Hot 1", stored("COLLECTION", CollectionItem[].class)[0].title);
        openTwice(drama, list, R.id.sllPlayLet, "Hot 1");
    }

    @Test
    public void rankingTab() throws Exception {
        catalog();
        Activity home = launch();
        home.findViewById(R.id.tvHomeRanking).performClick();
        settle();
        TabLayout tabs = home.findViewById(R.id.tlStrTab);
        // Five tabs, although the ranking tag has only two child keys.
        assertEquals("[All, Romance, Revenge, Costume, Fantasy]", texts(tabs).toString());
        // "All": the first four of each child tag; rows show the tags after the second, joined by '·'.
        RecyclerView all = page(home, R.id.vpStrContent, 0).findViewById(R.id.recyclerView);
        // Four items from each child tag: Top 1 to 4 at positions 0 to 3 and Rise 1 to 4 at
        // positions 4 to 7.
        assertEquals(8, all.getAdapter().getItemCount());
        String[] row = texts(child(all, 6, R.id.sllRankAll)).toArray(new String[0]);
        // Row 6 is Rise 3, whose tags [Rise, A3, B, C] without the first two give B·C; its
        // view-count text reads "3 views", and row[3] is not checked.
        assertEquals("Rise 3|B·C|About Rise 3|3 views", row[0] + "|" + row[1] + "|" + row[2] + "|" + row[4]);
        // Top 2 has the tags [Top, A2, B], so only B follows the name.
        assertEquals("[Top 2, B, About Top 2]", texts(child(all, 1, R.id.sllRankAll)).subList(0, 3).toString());
        // The first five positions carry these badges in order; position 5 has none, and its badge
        // view is hidden.
        int[] badges = {R.drawable.icon_bd1, R.drawable.icon_bd2, R.drawable.icon_bd22, R.drawable.icon_bd0, R.drawable.icon_bd5};
        for (int i = 0; i < 5; i++) {
            assertEquals(badges[i], icon(child(all, i, R.id.ivRankBot)));
        }
        assertEquals(View.GONE, child(all, 5, R.id.ivRankBot).getVisibility());
        openTwice(home, all, R.id.sllRankAll, "Top 1");

        // Tab two pages its tag by ten; the tabs past the last child tag use the last one.
        tabs.getTabAt(1).view.performClick();
        settle();
        View page = page(home, R.id.vpStrContent, 1);
        // Tab index 1 is the first child tag, Top, with 12 resources: 10 at first, then 12.
        pages(page.findViewById(R.id.refreshLayout), page.findViewById(R.id.recyclerView), 10, 12);
        tabs.getTabAt(4).view.performClick();
        settle();
        // Index 4 lies past the two child tags, so its first item is Rise 1.
        assertEquals("Rise 1", texts(page(home, R.id.vpStrContent, 4)).get(0));

        // Back to the drama tab and again to the ranking: the same five tabs and their pages.
        home.findViewById(R.id.tvHomeDrama).performClick();
        home.findViewById(R.id.tvHomeRanking).performClick();
        settle();
        View ranking = home.findViewById(R.id.tlStrTab);
        assertEquals("[All, Romance, Revenge, Costume, Fantasy]", texts(ranking).toString());
        assertTrue(texts((View) ranking.getParent()).contains("Rise 1"));
    }

    /** Items with no tags, or one, show and open on every screen that lists them. */
    @Test
    public void itemsWithFewTagsShowAndOpen() throws Exception {
        // Set before catalog so that resource 1 gets no tags, resource 2 only its own name and
        // resource 3 [Hot, A3].
        tagOffset = -1;
        catalog();
        Activity home = launch();
        RecyclerView hot = home.findViewById(R.id.svComHotDramaList);
        // Rows skip the first tag, so only Hot 3 shows any tag text.
        assertEquals("[Hot 1, Hot 2, Hot 3, A3]", texts(hot).toString());
        openTwice(home, hot, R.id.sllPlayLet, "Hot 1");
        // With no tags, the stored kinds is an empty string.
        assertEquals("", stored("HISTORY", HistoryItem[].class)[0].kinds);
        home.findViewById(R.id.tvComNewMore).performClick();
        Activity drama = next(home);
        openTwice(drama, drama.findViewById(R.id.recyclerView), R.id.sllPlayLet, "New 1");
        home.findViewById(R.id.tvComFemaleFrequency).performClick();
        Activity kinds = next(home);
        openTwice(kinds, page(kinds, R.id.contentPager, 0).findViewById(R.id.rlvTabItem), R.id.sllPlayLet, "Sweet 1");
        home.findViewById(R.id.tvHomeRanking).performClick();
        settle();
        RecyclerView all = page(home, R.id.vpStrContent, 0).findViewById(R.id.recyclerView);
        // Top 1 has no tag past the second, so its row shows only the name and the description.
        assertEquals("[Top 1, About Top 1]", texts(child(all, 0, R.id.sllRankAll)).subList(0, 2).toString());
        openTwice(home, all, R.id.sllRankAll, "Top 1");
    }

    /** The ranking tab builds its pages again after a recreation, and leaving before it answers is safe. */
    @Test
    public void rankingTabAfterRecreationAndLeaving() throws Exception {
        catalog();
        // Built through a controller rather than launch, so that the same activity can be
        // recreated and later driven through pause, stop and destroy.
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        List<List<String>> shown = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            if (i == 1) {
                home.recreate();
                settle();
            }
            home.get().findViewById(R.id.tvHomeRanking).performClick();
            settle();
            List<String> texts = texts(home.get().findViewById(R.id.flHomeContainer));
            // Texts made only of digits and dots and ending in w, and texts starting with Last
            // Update, are dropped, so that only the other texts must match between the two passes.
            texts.removeIf(text -> text.matches("[\\d.]+w|Last Update.*"));
            shown.add(texts);
        }
        assertTrue(shown.get(0).toString(), shown.get(0).contains("Top 1"));
        assertEquals(shown.get(0), shown.get(1));
        home.get().findViewById(R.id.tvHomeRanking).performClick();
        // The click starts the ranking load and the activity is destroyed before settle lets it
        // finish; the test only requires that finishing it afterwards throws nothing.
        home.pause().stop().destroy();
        settle();
    }

    @Test
    public void rankingRequestFailingBuildsNoTabs() throws Exception {
        // Only the ranking tag is dropped, so the drama lists still load and the launch itself
        // succeeds.
        catalog("Rank");
        Activity home = launch();
        home.findViewById(R.id.tvHomeRanking).performClick();
        settle();
        assertEquals(0, ((TabLayout) home.findViewById(R.id.tlStrTab)).getTabCount());
    }
}
