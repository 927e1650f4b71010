package io.zaldatec.physothon_sk.lests_go_1_3e;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScreenTest {
    private final t_and_s screen = Robolectric.buildActivity(t_and_s.class).setup().get();

    private LinearLayout root() {
        return (LinearLayout) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    public void openingTheScreenBuildsItsComponentsAndAppliesTheFormProperties() {
        LinearLayout root = root();
        LinearLayout vertical = (LinearLayout) root.getChildAt(0);
        LinearLayout horizontal = (LinearLayout) root.getChildAt(1);
        assertEquals(2, root.getChildCount());
        assertEquals(LinearLayout.VERTICAL, vertical.getOrientation());
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, vertical.getLayoutParams().height);
        ImageView image = (ImageView) vertical.getChildAt(0);
        assertNotNull(image.getDrawable());
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, image.getLayoutParams().width);
        assertEquals(LinearLayout.HORIZONTAL, horizontal.getOrientation());
        assertEquals(FrameLayout.class, horizontal.getChildAt(0).getClass());
        assertNotNull(screen.Vertical_Arrangement1);
        assertNotNull(screen.Image1);
        assertNotNull(screen.Horizontal_Arrangement1);
        assertNotNull(screen.Facebook_Banner1);

        assertEquals("Teacher and Student Card List", screen.getTitle().toString());
        assertEquals(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, root.getGravity());
        assertEquals(-769226, screen.getWindow().getStatusBarColor());
        assertEquals(-769226, screen.getWindow().getNavigationBarColor());
        assertEquals(-769226, screen.primaryColor);
        assertEquals(-769226, screen.accentColor);
        assertEquals("lests_go_1_3e", screen.appName);
        assertEquals("YOUR_APP_ID", screen.appId);
        assertEquals("none", screen.receiveSharedText);
        assertEquals(6, screen.titleBarFontTypeface);
    }
}
