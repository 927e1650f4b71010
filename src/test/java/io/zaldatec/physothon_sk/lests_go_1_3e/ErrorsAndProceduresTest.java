/*
 * Checks how the t_and_s screen turns failures into alerts or events, and how its Kawa procedure
 * fields behave when they are called directly. Each test builds its own screen, binds handler
 * procedures into the form environment under Component$Event symbols, and raises events through
 * the screen's dispatchEvent. It then checks the latest AlertDialog, the next started activity or
 * the log. The throwing helper makes a handler that fails, and ScreenTest.recorder captures the
 * arguments an event receives.
 */
package io.zaldatec.physothon_sk.lests_go_1_3e;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.errors.PermissionException;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import gnu.mapping.CallContext;
import gnu.mapping.Procedure;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.WrongType;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ErrorsAndProceduresTest {
    /**
     * Built up to the resumed state, so Form.onCreate has already run $define and raised
     * Initialize before any test body starts.
     */
    private final t_and_s screen = Robolectric.buildActivity(t_and_s.class).setup().get();

    /**
     * Returns a procedure that ignores its arguments and throws the given exception, so any
     * handler bound to it fails.
     */
    private static Procedure throwing(RuntimeException error) {
        return new Procedure() {
            @Override
            public Object applyN(Object[] args) {
                throw error;
            }
        };
    }

    private static void assertAlert(String title, String message) {
        AlertDialog alert = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(title, shadowOf(alert).getTitle().toString());
        assertEquals(message, shadowOf(alert).getMessage().toString());
    }

    @Test
    public void aFailingHandlerEndsInTheErrorAlertWhoseButtonClosesTheScreen() {
        // The symbol has the componentName$eventName shape that makeFullEventName builds, so
        // dispatching Click for Image1 finds this failing procedure.
        screen.addToFormEnvironment(SimpleSymbol.valueOf("Image1$Click"), throwing(new IllegalStateException("boom")));
        screen.dispatchEvent(screen.Image1, "Image1", "Click", new Object[0]);
        // A plain Java exception gets the generic title and its own message as the alert text.
        assertAlert("Runtime Error", "boom");
        AlertDialog alert = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("End Application", alert.getButton(DialogInterface.BUTTON_NEUTRAL).getText().toString());
        // The button's listener calls finish, and idling the main looper lets the queued click
        // work run before isFinishing is checked.
        alert.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aYailRuntimeErrorIsTitledWithItsErrorType() throws Throwable {
        // For a YailRuntimeError, the expected title is its errorType rather than the generic one
        // used above.
        screen.process$Mnexception.apply1(new YailRuntimeError("Select list item: index 3 too large", "Bad list index"));
        assertAlert("Bad list index", "Select list item: index 3 too large");
    }

    @Test
    public void aPermissionFailureRaisesPermissionDeniedButInsidePermissionNeededEndsInTheAlert() {
        // Has one slot: recorder stores the raw argument array of the PermissionDenied call at
        // index 0.
        Object[][] received = new Object[1][];
        screen.addToFormEnvironment(SimpleSymbol.valueOf("t_and_s$PermissionDenied"), ScreenTest.recorder(received, 0));
        // Registers the screen as the delegate for its own PermissionDenied, so the dispatch
        // inside Form.PermissionDenied reaches the recorder.
        EventDispatcher.registerEventForDelegation(screen, "t_and_s", "PermissionDenied");
        PermissionException denied = new PermissionException("CAMERA");
        screen.addToFormEnvironment(SimpleSymbol.valueOf("Image1$Click"), throwing(denied));
        // The PermissionNeeded handler throws the same exception, to show that a failure there
        // does not loop back into PermissionDenied.
        screen.addToFormEnvironment(SimpleSymbol.valueOf("t_and_s$PermissionNeeded"), throwing(denied));

        screen.dispatchEvent(screen.Image1, "Image1", "Click", new Object[0]);
        // The expected arguments are the failing component, the event name and the permission
        // name, and no alert is shown.
        assertEquals(Arrays.asList(screen.Image1, "Click", "CAMERA"), Arrays.asList(received[0]));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // Cleared so that a second PermissionDenied call would show up as a non-null value.
        received[0] = null;
        screen.dispatchEvent(screen, "t_and_s", "PermissionNeeded", new Object[0]);
        assertNull(received[0]);
        // The alert text is PermissionException's message, here Permission needed: CAMERA.
        assertAlert("Runtime Error", denied.getMessage());
    }

    @Test
    public void theScreensProceduresRunTheirMethodsThroughFormFrame() throws Throwable {
        SimpleSymbol name = SimpleSymbol.valueOf("answer");
        // These ModuleMethod fields run through the screen's module by selector, so apply2 and
        // apply1 here reach the form's environment map.
        screen.add$Mnto$Mnform$Mnenvironment.apply2(name, 42);
        assertEquals(42, screen.lookup$Mnin$Mnform$Mnenvironment.apply1(name));
        // When given a second argument, lookup returns it for an unbound symbol instead of
        // failing.
        assertEquals("none", screen.lookup$Mnin$Mnform$Mnenvironment.apply2(SimpleSymbol.valueOf("unbound"), "none"));
        // BackPressed raised through the procedure returns TRUE and opens the Menu screen, just as
        // the key press does in ScreenTest.
        assertEquals(Boolean.TRUE, screen.dispatchEvent.apply4(screen, "t_and_s", "BackPressed", new Object[0]));
        assertEquals("io.zaldatec.physothon_sk.lests_go_1_3e.Menu", shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // send-error goes to RetValManager.sendError, which logs under that tag with the
        // sendError: prefix.
        screen.send$Mnerror.apply1("oops");
        assertEquals("sendError: oops", ShadowLog.getLogsForTag("RetValManager").get(0).msg);
        // assertSame passes because SimpleSymbol.valueOf interns, so symbolAppend must return the
        // interned symbol for the joined name.
        assertSame(SimpleSymbol.valueOf("ab"), t_and_s.symbolAppend(new Object[]{SimpleSymbol.valueOf("a"), SimpleSymbol.valueOf("b")}));
        CallContext context = CallContext.getInstance();
        // A result of 0 means the module accepts these arguments for that selector, whereas a
        // ModuleBody that does not override matchK returns NO_MATCH (-1).
        assertEquals(0, screen.dispatchEvent.module.match4(screen.dispatchEvent, screen.Image1, "Image1", "Click", new Object[0], context));
        assertEquals(0, screen.dispatchGenericEvent.module.match4(screen.dispatchGenericEvent, screen.Image1, "Click", Boolean.TRUE, new Object[0], context));
        assertEquals(0, screen.process$Mnexception.module.match1(screen.process$Mnexception, new IllegalStateException("boom"), context));
    }

    @Test
    public void anArgumentOfTheWrongTypeNamesTheProcedureAndItsPosition() {
        // A string where a symbol is expected fails with WrongType, which names argument 1 and the
        // procedure's Scheme name.
        WrongType lookup = assertThrows(WrongType.class, () -> screen.lookup$Mnin$Mnform$Mnenvironment.apply1("Image1"));
        assertTrue(lookup.getMessage(), lookup.getMessage().contains("#1 (Image1) to 'lookup-in-form-environment'"));
        // An int given as the component name fails as argument 2.
        WrongType dispatch = assertThrows(WrongType.class, () -> screen.dispatchEvent.apply4(screen, 5, "Click", new Object[0]));
        assertTrue(dispatch.getMessage(), dispatch.getMessage().contains("#2 (5) to 'dispatchEvent'"));
        // match4 reports the same mismatch as a negative code instead of throwing, and the test
        // pins that exact value.
        assertEquals(-786430, screen.dispatchEvent.module.match4(screen.dispatchEvent, screen.Image1, 5, "Click", new Object[0], CallContext.getInstance()));
    }
}
