/*
 * Builds the t_and_s screen through Robolectric inside a single test and prints its title and view
 * tree to standard output.
 */
package io.zaldatec.physothon_sk.lests_go_1_3e;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: opens the t_and_s screen as Android does and prints what it shows. Run it with
 * `mvn -q test -Dtest=ScreenLauncher`.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreenLauncher {
    @Test
    public void start() {
        // Sends Log output, such as the banner's LoadAd line, to the console along with the tree.
        ShadowLog.stream = System.out;
        t_and_s screen = Robolectric.buildActivity(t_and_s.class).setup().get();
        System.out.println("Title: " + screen.getTitle());
        // android.R.id.content is the frame that setContentView fills, so the printout starts one
        // level above the form's root LinearLayout.
        print(screen.findViewById(android.R.id.content), "");
    }

    /**
     * Prints one line per view, depth first, indenting each level by two more spaces. The width
     * and height come from layout params, where -1 is MATCH_PARENT and -2 is WRAP_CONTENT.
     */
    private static void print(View view, String indent) {
        String line = indent + view.getClass().getSimpleName();
        if (view instanceof LinearLayout) {
            LinearLayout layout = (LinearLayout) view;
            // For example, a root centred both ways prints gravity=0x11, which is
            // CENTER_HORIZONTAL 0x1 combined with CENTER_VERTICAL 0x10.
            line += (layout.getOrientation() == LinearLayout.VERTICAL ? " vertical" : " horizontal")
                    + " gravity=0x" + Integer.toHexString(layout.getGravity());
        }
        if (view instanceof ImageView) {
            line += " picture=" + ((ImageView) view).getDrawable();
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null) {
            line += " size=" + params.width + "x" + params.height;
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
