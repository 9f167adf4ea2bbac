package flc.ast;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ImageView;

import com.stark.more.MoreUiUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import hfbs.ujhs.snhfc.R;

/** The settings screen, opened from the launcher's settings button. */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {

    /** Opens the settings from the launcher, taps the switch; gives its icon before and after. */
    private static int[] switchIcons(Activity home) throws Exception {
        home.findViewById(R.id.tvHomeSetting).performClick();
        Activity setting = HomeStartTest.next(home);
        ImageView toggle = setting.findViewById(R.id.ivSetIndividuation);
        int before = shadowOf(toggle.getDrawable()).getCreatedFromResId();
        toggle.performClick();
        setting.finish();
        return new int[] {before, shadowOf(toggle.getDrawable()).getCreatedFromResId()};
    }

    @Test
    public void switchFlipsAndIsKept() throws Exception {
        Activity home = HomeStartTest.launch();
        assertArrayEquals(new int[] {R.drawable.icon_kg1, R.drawable.icon_kg2}, switchIcons(home));
        assertFalse(MoreUiUtil.isPersonalRecommendOpened());
        // Opened again, the screen shows the kept value and flips it back.
        assertArrayEquals(new int[] {R.drawable.icon_kg2, R.drawable.icon_kg1}, switchIcons(home));
    }
}
