/*
 * Checks what opening the t_and_s screen builds and how its events are routed. Tests read the view
 * tree under android.R.id.content, the form's public property fields, the window colours and the
 * log. They drive BackPressed and Click through key events, the screen's own dispatchEvent and the
 * EventDispatcher registry. The recorder helper, which ErrorsAndProceduresTest also uses, makes a
 * procedure that stores the argument array it is called with.
 */
package io.zaldatec.physothon_sk.lests_go_1_3e;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import com.google.appinventor.components.runtime.EventDispatcher;
import gnu.mapping.Procedure;
import gnu.mapping.SimpleSymbol;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ScreenTest {
    private final t_and_s screen = Robolectric.buildActivity(t_and_s.class).setup().get();

    /**
     * The form's root is the single child that setContentView placed in the content frame, and the
     * casts fail if that layout changes.
     */
    private LinearLayout root() {
        return (LinearLayout) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    public void openingTheScreenBuildsItsComponentsAndAppliesTheFormProperties() {
        LinearLayout root = root();
        // The children's order is their creation order, because each component adds its view to
        // its container's layout when it is made.
        LinearLayout vertical = (LinearLayout) root.getChildAt(0);
        LinearLayout horizontal = (LinearLayout) root.getChildAt(1);
        assertEquals(2, root.getChildCount());
        assertEquals(LinearLayout.VERTICAL, vertical.getOrientation());
        // Components start at WRAP_CONTENT, so MATCH_PARENT here shows that a Height setter ran
        // with the fill-parent value.
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, vertical.getLayoutParams().height);
        ImageView image = (ImageView) vertical.getChildAt(0);
        // The drawable is non-null only if Picture opened the asset and decoded it.
        assertNotNull(image.getDrawable());
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, image.getLayoutParams().width);
        assertEquals(LinearLayout.HORIZONTAL, horizontal.getOrientation());
        // The banner ad is an empty FrameLayout placed first inside the horizontal arrangement.
        assertEquals(FrameLayout.class, horizontal.getChildAt(0).getClass());
        assertNotNull(screen.Vertical_Arrangement1);
        assertNotNull(screen.Image1);
        assertNotNull(screen.Horizontal_Arrangement1);
        assertNotNull(screen.Facebook_Banner1);

        assertEquals("Teacher and Student Card List", screen.getTitle().toString());
        // Form's gravity tables give this value only from AlignHorizontal 3 and AlignVertical 2.
        assertEquals(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, root.getGravity());
        // PrimaryColorDark sets the status bar and NavigationBarColor sets the navigation bar,
        // while the other colours are only stored in fields.
        assertEquals(-769226, screen.getWindow().getStatusBarColor());
        assertEquals(-769226, screen.getWindow().getNavigationBarColor());
        assertEquals(-769226, screen.primaryColor);
        assertEquals(-769226, screen.accentColor);
        assertEquals("lests_go_1_3e", screen.appName);
        assertEquals("YOUR_APP_ID", screen.appId);
        assertEquals("none", screen.receiveSharedText);
        assertEquals(6, screen.titleBarFontTypeface);
    }

    @Test
    public void initializeLoadsTheBannerAdWithItsPlacementId() {
        // Exactly one line under this tag, so LoadAd ran once, during Initialize, after the
        // placement id was set.
        assertEquals(Arrays.asList("LoadAd for placement YOUR_PLACEMENT_ID (stand-in: no ad is fetched)"),
                ShadowLog.getLogsForTag("MakeroidFBBannerAd").stream().map(log -> log.msg).toList());
    }

    @Test
    public void backOpensTheMenuScreenAndKeepsThisOneOpen() {
        // Both key down and key up are sent, because Activity calls onBackPressed only on the
        // key-up of a tracked BACK press.
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals("io.zaldatec.physothon_sk.lests_go_1_3e.Menu", started.getComponent().getClassName());
        // A handled BackPressed skips super.onBackPressed in Form, so the screen stays open.
        assertFalse(screen.isFinishing());
    }

    @Test
    public void aHandlerRunsOnlyForTheComponentBoundUnderItsName() {
        // Image1 is not the component bound under t_and_s, so the handler is skipped and false is
        // returned with no activity started.
        assertFalse(screen.dispatchEvent(screen.Image1, "t_and_s", "BackPressed", new Object[0]));
        assertNull(shadowOf(screen).getNextStartedActivity());
        // Through the registry, the screen itself is the component, so the handler runs.
        assertTrue(EventDispatcher.dispatchEvent(screen, "BackPressed"));
        assertNotNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void anUnboundComponentNameUnregistersItsDelegation() {
        // Ghost has no component in the environment when the event is raised, so the dispatch
        // returns false and the registration is dropped.
        EventDispatcher.registerEventForDelegation(screen, "Ghost", "Click");
        assertFalse(EventDispatcher.dispatchEvent(screen.Image1, "Click"));
        // Binding Ghost and a handler afterwards changes nothing: the dispatch still returns false
        // and no Menu activity starts, because the delegation is gone.
        screen.addToFormEnvironment(SimpleSymbol.valueOf("Ghost"), screen.Image1);
        screen.addToFormEnvironment(SimpleSymbol.valueOf("Ghost$Click"), screen.t_and_s$BackPressed);
        assertFalse(EventDispatcher.dispatchEvent(screen.Image1, "Click"));
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void genericHandlersGetTheComponentWhetherTheEventIsUnhandledAndItsArguments() {
        // Slot 0 is for the generic Image Click and slot 1 for the generic t_and_s BackPressed.
        Object[][] received = new Object[2][];
        // Generic handlers are bound as any$Type$Event, keyed by component type rather than by
        // component name.
        screen.addToFormEnvironment(SimpleSymbol.valueOf("any$Image$Click"), recorder(received, 0));
        screen.addToFormEnvironment(SimpleSymbol.valueOf("any$t_and_s$BackPressed"), recorder(received, 1));
        EventDispatcher.dispatchEvent(screen.Image1, "Click", "x");
        screen.onBackPressed();
        // TRUE because no delegate handled Image1's Click, so notAlreadyHandled is true, and the
        // event's own arguments follow it.
        assertEquals(Arrays.asList(screen.Image1, Boolean.TRUE, "x"), Arrays.asList(received[0]));
        // FALSE because the screen's BackPressed handler took the event first, and BackPressed
        // carries no further arguments.
        assertEquals(Arrays.asList(screen, Boolean.FALSE), Arrays.asList(received[1]));
    }

    /**
     * Package-private so ErrorsAndProceduresTest can reuse it. The slot receives the very array
     * passed to applyN, and the handler's result is null.
     */
    static Procedure recorder(Object[][] received, int index) {
        return new Procedure() {
            @Override
            public Object applyN(Object[] args) {
                received[index] = args;
                return null;
            }
        };
    }
}
