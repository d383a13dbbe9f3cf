/*
 * Drives the Test screen under Robolectric on temporary TSV tables and asserts what a user would
 * see: card visibility, label texts, toasts, share intents, clipboard contents and ad state. start
 * writes both tables and sets spreadsheet.folder before setupActivity, which runs $define and
 * Initialize, so the assertions after it expect the data chain to have run. Status cells are a1,
 * a2 and so on for the first table and b1, b2 and so on for the second, so each test can tell
 * which table filled a label.
 */
package io.zaldatec.ndp_hateri.GadariyaStatus;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

import android.content.*;
import android.os.Looper;
import android.widget.ScrollView;
import com.google.appinventor.components.runtime.MakeroidCardView;
import gnu.mapping.WrongType;
import java.nio.file.Files;
import java.util.List;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.*;

/** The screen's jobs, done as a user would, on tables of statuses a1.., b1... */
@RunWith(RobolectricTestRunner.class)
public class TestScreenTest {
    @Rule
    public TemporaryFolder tables = new TemporaryFolder();

    /** Starts the screen on tables of these sizes; one of -1 rows is left out. */
    private Test start(int... rows) throws Exception {
        for (int table = 0; table < 2; table++) {
            String tsv = "id\tcreatedTime\tStatus";
            // Each row is recN, a fixed created time and the status; with 2 rows in the second
            // table the file ends in b1 and b2.
            for (int row = 1; row <= rows[table]; row++) {
                tsv += "\nrec" + row + "\t2026-01-01T00:00:00Z\t" + "ab".charAt(table) + row;
            }
            // Zero rows still writes a header-only file, giving an empty table, while -1 writes
            // nothing, so that table is unknown.
            if (rows[table] >= 0) {
                Files.writeString(tables.newFile("Statuses" + (table + 1) + ".tsv").toPath(), tsv);
            }
        }
        System.setProperty("spreadsheet.folder", tables.getRoot().getPath());
        return Robolectric.setupActivity(Test.class);
    }

    private static boolean shown(Object card) {
        // isShown is false if the card or any of its parents is not visible, so a hidden card
        // reads false even when its label is filled.
        return ((MakeroidCardView) card).getView().isShown();
    }

    @org.junit.Test
    public void startShowsTheTitleAndNoEmptyCardThenInitializeAsksForTheRowsAndAnAd() throws Exception {
        Test screen = start(0, 0);
        assertEquals("Gadariya Status", screen.getTitle());
        for (Object card : (List<?>) screen.globalVarEnvironment.get(Test.g$cards)) {
            assertFalse(shown(card));
        }
        // With no rows GotAllRows reports 0, and no card is shown.
        assertEquals("0 statuses", screen.Label21.Text());
        assertTrue(screen.Facebook_Interstitial1.IsAdLoaded());
    }

    @org.junit.Test
    public void anUnknownTableOrColumnIsReported() throws Exception {
        // Without Statuses1 the row request is expected to fail with 404, leaving every card
        // hidden.
        assertFalse(shown(start(-1, 2).MakeroidCardView1));
        assertEquals("Spreadsheet1 could not get its rows: 404", getTextOfLatestToast());
        // The second screen finds Statuses1, along with the Statuses2 written by the first start,
        // but Statuses1 has no Status column.
        Files.writeString(tables.newFile("Statuses1.tsv").toPath(), "id\tcreatedTime\tText\nrec1\t2026-01-01T00:00:00Z\tx");
        Robolectric.setupActivity(Test.class);
        assertEquals("Spreadsheet1 could not get its Status column: 404", getTextOfLatestToast());
    }

    @org.junit.Test
    public void theStatusesOfBothTablesFillTheCardsAndTheFirstPageShows() throws Exception {
        Test screen = start(7, 2);
        assertEquals("7 statuses", screen.Label21.Text());
        // A page size of 5 out of 7 filled: cards 1 to 5 show, and card 6 stays hidden though
        // Label7 already holds a7. Table 2's b1 and b2 follow in labels 8 and 9.
        assertTrue(shown(screen.MakeroidCardView5));
        assertFalse(shown(screen.MakeroidCardView6));
        assertEquals("a7", screen.Label7.Text());
        assertEquals("b2", screen.Label9.Text());
    }

    @org.junit.Test
    public void theBottomShowsTheNextPageUntilTheLast() throws Exception {
        Test screen = start(7, 2);
        ScrollView scroll = screen.VerticalScrollArrangement1.getView();
        // The first bottom shows cards 6 to 9, since shown moves from 5 to min(10, 9). The second
        // finds shown equal to filled, so nothing changes and card 10 stays hidden.
        for (int scrolls = 0; scrolls < 2; scrolls++) {
            shadowOf(Looper.getMainLooper()).idle();
            scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
            assertTrue(shown(screen.MakeroidCardView9));
            assertFalse(shown(screen.MakeroidCardView10));
        }
    }

    @org.junit.Test
    public void aClickSharesTheStatusAndShowsTheAdWhoseClosingLoadsTheNext() throws Exception {
        Test screen = start(3, -1);
        // Clicking card 2 shares Label2's a2 through an ACTION_SEND intent and uses up the ad.
        // Idling the main looper then delivers the posted AdClosed, whose handler loads a new ad.
        screen.MakeroidCardView2.getView().performClick();
        Intent shared = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, shared.getAction());
        assertEquals("a2", shared.getStringExtra(Intent.EXTRA_TEXT));
        assertFalse(screen.Facebook_Interstitial1.IsAdLoaded());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.Facebook_Interstitial1.IsAdLoaded());
    }

    @org.junit.Test
    public void aLongClickCopiesTheStatus() throws Exception {
        Test screen = start(3, -1);
        screen.MakeroidCardView3.getView().performLongClick();
        assertEquals("a3", screen.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText());
    }

    @org.junit.Test
    public void anEventOfAnotherComponentOrWhoseHandlerThrowsIsNotHandled() throws Exception {
        Test screen = start(3, -1);
        // Spreadsheet2 is not the object bound as Spreadsheet1, so the handler is skipped and the
        // label keeps 3 rather than 9.
        assertFalse(screen.dispatchEvent(screen.Spreadsheet2, "Spreadsheet1", "GotAllRows", new Object[] {200, "[]", 9}));
        assertEquals("3 statuses", screen.Label21.Text());
        // A String where a list is expected fails the cast inside the handler; the failure is
        // toasted, and the event counts as not handled.
        assertFalse(screen.dispatchEvent(screen.Spreadsheet1, "Spreadsheet1", "GotColumn", new Object[] {200, "x", null, null}));
        assertTrue(getTextOfLatestToast().contains("cannot be cast"));
    }

    @org.junit.Test
    public void aWrongArgumentTypeNamesTheProcedureAndPosition() throws Exception {
        Test screen = start(0, 0);
        // Selector 15 is named dispatchGenericEvent in NAMES, and the expected WrongType message
        // carries that name and the rejected value.
        WrongType e = assertThrows(WrongType.class, () -> screen.procedures[15].applyN(screen, "Label21", "Click", new Object[0]));
        assertEquals("argument 2 of dispatchGenericEvent has the wrong type: Label21", e.getMessage());
    }
}
