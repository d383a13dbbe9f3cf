/*
 * Builds one screen that pages status texts from two spreadsheets into twenty cards. The
 * constructor only queues work: it binds names to procedures and lists the events, components,
 * global thunks and property thunks. $define then makes the components by reflection in list
 * order, computes the globals and runs the thunks. Events come back through dispatchEvent and
 * dispatchGenericEvent, which find handlers by name in formEnvironment. The handlers share state
 * only through globalVarEnvironment: the card and label lists, the counts of filled labels and
 * shown cards, and the page size. Initialize starts the chain: all rows of Spreadsheet1, then its
 * Status column, then Spreadsheet2's column, with a further page of cards shown each time the
 * scroll area reaches its bottom.
 */
package io.zaldatec.ndp_hateri.GadariyaStatus;

import android.util.Log;
import android.widget.Toast;
import com.google.appinventor.components.runtime.*;
import java.util.*;
import java.util.stream.*;

import gnu.expr.ModuleMethod;
import gnu.mapping.*;

/** The screen Test. Test$frame routes the selector of each ModuleMethod here to its method. */
public class Test extends Form {
    /**
     * Set by $define to the screen being defined. The static lambdas reach components and globals
     * only through it, so they must not run before $define, and they act on the most recently
     * defined screen.
     */
    public static Test Test;

    /**
     * Keys of globalVarEnvironment. The handlers and lambdas read and replace values under these
     * same symbols.
     */
    static final Symbol g$cards = Symbol.valueOf("g$cards"), g$labels = Symbol.valueOf("g$labels"),
        g$filled = Symbol.valueOf("g$filled"), g$shown = Symbol.valueOf("g$shown"), g$pageSize = Symbol.valueOf("g$pageSize");

    /**
     * Names given to the ModuleMethods by selector. Selectors from 17 up, and selector 5, get a
     * null name from here.
     */
    static final String[] NAMES = {null, "get-simple-name", "android-log-form", "add-to-form-environment",
        "lookup-in-form-environment", null, "is-bound-in-form-environment", "add-to-global-var-environment",
        "add-to-events", "add-to-components", "add-to-global-vars", "add-to-form-do-after-creation", "send-error",
        "process-exception", "dispatchEvent", "dispatchGenericEvent", "lookup-handler"};

    /** The property thunks of each card and its label. */
    static final int[] CARD_THUNKS = {32, 33, 34, 35, 36, 38, 40, 41, 42, 43, 44, 45, 46, 47, 48, 49, 50, 51, 52,
        53, 54, 55, 56, 57, 58, 59, 60, 61, 62, 63, 64, 65, 66, 67, 71, 72, 75, 76, 78, 79};

    /**
     * Indexed by selector, 1 to 80. Entries 0 and 5 stay null.
     */
    final ModuleMethod[] procedures = new ModuleMethod[81];
    /**
     * formEnvironment binds names to the form, to each component and to each handler.
     * globalVarEnvironment holds the current value of each global symbol.
     */
    final HashMap<Symbol, Object> formEnvironment = new HashMap<>(), globalVarEnvironment = new HashMap<>();
    /**
     * Queues filled by the constructor and drained by $define. The order of components matters,
     * since each entry's container is looked up by name at the moment that entry is made.
     */
    final List<Object[]> events = new ArrayList<>(), components = new ArrayList<>(), globalVars = new ArrayList<>();
    final List<Object> formDoAfterCreation = new ArrayList<>();

    /**
     * $define fills each public component field through getField with the component's name, so
     * every component queued in the constructor needs a public field of exactly that name.
     */
    public VerticalScrollArrangement VerticalScrollArrangement1;
    public VerticalScrollHandler VerticalScrollHandler1;
    public Spreadsheet Spreadsheet1, Spreadsheet2;
    public Facebook_Interstitial Facebook_Interstitial1;
    public Sharing Sharing1;
    public Clipboard Clipboard1;
    public MakeroidCardView MakeroidCardView1, MakeroidCardView2, MakeroidCardView3, MakeroidCardView4,
        MakeroidCardView5, MakeroidCardView6, MakeroidCardView7, MakeroidCardView8, MakeroidCardView9,
        MakeroidCardView10, MakeroidCardView11, MakeroidCardView12, MakeroidCardView13, MakeroidCardView14,
        MakeroidCardView15, MakeroidCardView16, MakeroidCardView17, MakeroidCardView18, MakeroidCardView19,
        MakeroidCardView20;
    public Label Label1, Label2, Label3, Label4, Label5, Label6, Label7, Label8, Label9, Label10, Label11, Label12,
        Label13, Label14, Label15, Label16, Label17, Label18, Label19, Label20, Label21;

    /**
     * Only registers names and thunks; nothing is created until $define runs, so the component
     * fields are still null after construction.
     */
    public Test() {
        Test$frame frame = new Test$frame();
        frame.$main = this;
        // Makes one ModuleMethod per selector on the shared frame. Selector 5 gets none, and
        // selectors past the end of NAMES get a null name.
        for (int selector = 1; selector <= 80; selector++) {
            if (selector != 5) {
                procedures[selector] = new ModuleMethod(frame, selector, selector < NAMES.length ? NAMES[selector] : null);
            }
        }
        // Binding the form under "Test" lets the top-level components, whose container name is
        // "Test", find it in $define.
        addToFormEnvironment(Symbol.valueOf("Test"), this);
        // Global thunks are kept, and later evaluated, in this order: cards, labels, filled,
        // shown, page size.
        addToGlobalVars(g$cards, procedures[17]);
        addToGlobalVars(g$labels, procedures[19]);
        addToGlobalVars(g$filled, procedures[20]);
        addToGlobalVars(g$shown, procedures[21]);
        addToGlobalVars(g$pageSize, procedures[23]);
        addToFormDoAfterCreation(procedures[24]);
        // Label21 is queued before the scroll arrangement, so it is made, and added to the form's
        // layout, first.
        addToComponents("Test", "Label", "Label21", procedures[26]);
        addToComponents("Test", "VerticalScrollArrangement", "VerticalScrollArrangement1", procedures[25]);
        for (int card = 1; card <= 20; card++) {
            // Each card is queued before its own label, so the label's container is already bound
            // when the label is made. For card 3 the thunks are CARD_THUNKS[4] and CARD_THUNKS[5],
            // that is, selectors 36 and 38.
            addToComponents("VerticalScrollArrangement1", "MakeroidCardView", "MakeroidCardView" + card, procedures[CARD_THUNKS[2 * card - 2]]);
            addToComponents("MakeroidCardView" + card, "Label", "Label" + card, procedures[CARD_THUNKS[2 * card - 1]]);
        }
        addToComponents("Test", "VerticalScrollHandler", "VerticalScrollHandler1", procedures[27]);
        addToComponents("Test", "Spreadsheet", "Spreadsheet1", procedures[30]);
        addToComponents("Test", "Spreadsheet", "Spreadsheet2", procedures[31]);
        // These three have no property thunk; $define skips the null when it runs component
        // thunks.
        addToComponents("Test", "Facebook_Interstitial", "Facebook_Interstitial1", null);
        addToComponents("Test", "Sharing", "Sharing1", null);
        addToComponents("Test", "Clipboard", "Clipboard1", null);
        // Handler names have the form component$event. The two any$ entries are generic handlers
        // for every MakeroidCardView.
        String[] handlers = {"any$MakeroidCardView$Click", "any$MakeroidCardView$LongClick", "Test$Initialize",
            "Spreadsheet1$GotAllRows", "Spreadsheet1$GotColumn", "Spreadsheet2$GotColumn",
            "VerticalScrollHandler1$ReachBottom", "Facebook_Interstitial1$AdClosed"};
        // Parallel to handlers: the selector bound under each name.
        int[] handlerSelectors = {22, 37, 39, 68, 70, 74, 77, 80};
        for (int handler = 0; handler < handlers.length; handler++) {
            addToFormEnvironment(Symbol.valueOf(handlers[handler]), procedures[handlerSelectors[handler]]);
            // Only entries from index 2 on are registered for delegation; the any$ handlers are
            // reached through dispatchGenericEvent instead. Splitting "Spreadsheet1$GotAllRows" on
            // $ gives the component name and the event name.
            if (handler >= 2) {
                addToEvents(handlers[handler].split("\\$")[0], handlers[handler].split("\\$")[1]);
            }
        }
    }

    @Override
    public void $define() {
        // Must come first, because the global and property thunks run below and read components
        // through this static field.
        Test = this;
        try {
            for (Object[] event : events) {
                EventDispatcher.registerEventForDelegation(this, (String) event[0], (String) event[1]);
            }
            for (Object[] component : components) {
                // The runtime class is named after the type string, and its container is whatever
                // is bound under the container name. An unbound name gives Boolean.FALSE, and
                // newInstance then throws, ending $define.
                Object made = Class.forName("com.google.appinventor.components.runtime." + component[1])
                        .getConstructor(ComponentContainer.class)
                        .newInstance(lookupInFormEnvironment(Symbol.valueOf((String) component[0])));
                addToFormEnvironment(Symbol.valueOf((String) component[2]), made);
                // Sets the public field of the same name, so the handlers can use Label21 and the
                // other components directly.
                getClass().getField((String) component[2]).set(this, made);
            }
            for (Object[] var : globalVars) {
                // Globals are computed only after every component exists, since the card and label
                // lists look components up by name.
                addToGlobalVarEnvironment((Symbol) var[0], ((ModuleMethod) var[1]).applyN());
            }
            for (Object thunk : formDoAfterCreation) {
                ((ModuleMethod) thunk).applyN();
            }
            // Property thunks run last, after the globals and the after-creation thunk.
            for (Object[] component : components) {
                if (component[3] != null) {
                    ((ModuleMethod) component[3]).applyN();
                }
            }
        } catch (Throwable e) {
            // Any failure stops the remaining steps and is shown as a toast through
            // processException.
            processException(e);
        }
    }

    /**
     * Gives the class's simple name; dispatchGenericEvent uses it to build names such as
     * any$MakeroidCardView$Click.
     */
    public Object getSimpleName(Object object) { return object.getClass().getSimpleName(); }
    public void androidLogForm(Object message) { Log.i("Test", String.valueOf(message)); }
    public void addToFormEnvironment(Symbol name, Object object) { formEnvironment.put(name, object); }
    /**
     * An unbound name gives Boolean.FALSE rather than null.
     */
    public Object lookupInFormEnvironment(Symbol name) { return lookupInFormEnvironment(name, Boolean.FALSE); }
    public Object lookupInFormEnvironment(Symbol name, Object defaultValue) { return formEnvironment.getOrDefault(name, defaultValue); }
    public boolean isBoundInFormEnvironment(Symbol name) { return formEnvironment.containsKey(name); }
    public void addToGlobalVarEnvironment(Symbol name, Object object) { globalVarEnvironment.put(name, object); }
    public void addToEvents(Object componentName, Object eventName) { events.add(new Object[] {componentName, eventName}); }
    public void addToGlobalVars(Object name, Object thunk) { globalVars.add(new Object[] {name, thunk}); }
    public void addToFormDoAfterCreation(Object thunk) { formDoAfterCreation.add(thunk); }

    public void addToComponents(Object containerName, Object type, Object componentName, Object thunk) {
        components.add(new Object[] {containerName, type, componentName, thunk});
    }

    public void sendError(Object error) {
        // Logs the error, then shows it as a long toast on this screen.
        androidLogForm(error);
        Toast.makeText(this, String.valueOf(error), Toast.LENGTH_LONG).show();
    }

    /**
     * Only the throwable's message is shown, not its type.
     */
    public void processException(Object exception) { sendError(((Throwable) exception).getMessage()); }
    /**
     * Finds the handler bound as componentName$eventName, or Boolean.FALSE if there is none.
     */
    public Object lookupHandler(Object componentName, Object eventName) { return lookupInFormEnvironment(Symbol.valueOf(componentName + "$" + eventName)); }

    /** Handled only by a handler of the component bound to componentName that does not throw. */
    @Override
    public boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args) {
        // The bound component must be the very object that fired. A call that names Spreadsheet1
        // but carries Spreadsheet2 therefore returns false without running any handler.
        if (lookupInFormEnvironment(Symbol.valueOf(componentName)) != component) {
            return false;
        }
        try {
            ((ModuleMethod) lookupHandler(componentName, eventName)).applyN(args);
            return true;
        } catch (Throwable e) {
            processException(e);
            return false;
        }
    }

    @Override
    public void dispatchGenericEvent(Component component, String eventName, boolean notAlreadyHandled, Object[] args) {
        // For a card click this is any$MakeroidCardView$Click. Events with no such binding do
        // nothing.
        Symbol name = Symbol.valueOf("any$" + getSimpleName(component) + "$" + eventName);
        try {
            // The handler gets the component and notAlreadyHandled ahead of the event's own
            // arguments.
            if (isBoundInFormEnvironment(name)) {
                ((ModuleMethod) lookupInFormEnvironment(name)).applyN(Stream.concat(Stream.of(component, notAlreadyHandled), Stream.of(args)).toArray());
            }
        } catch (Throwable e) {
            processException(e);
        }
    }

    public Object Test$Initialize() throws Throwable {
        // Starts the data chain; GotAllRows then asks for the Status column.
        Spreadsheet1.GetAllRows();
        Facebook_Interstitial1.LoadAd();
        return Values.empty;
    }

    public Object Spreadsheet1$GotAllRows(Object responseCode, Object responseContent, Object totalRows) {
        // Only an Integer 200 counts as success. Any other code is toasted and stops the chain,
        // leaving every card hidden.
        if (responseCode.equals(200)) {
            // The count shown here is Spreadsheet1's total rows only.
            Label21.Text(totalRows + " statuses");
            Spreadsheet1.GetColumn("Status");
        } else {
            sendError("Spreadsheet1 could not get its rows: " + responseCode);
        }
        return Values.empty;
    }

    public Object Spreadsheet1$GotColumn(Object responseCode, Object values, Object rowIds, Object createdTimes) throws Throwable {
        if (!responseCode.equals(200)) {
            sendError("Spreadsheet1 could not get its Status column: " + responseCode);
            return Values.empty;
        }
        for (Object status : (List<?>) values) {
            procedures[69].applyN(status);
        }
        // The first page is the page size or the number of filled labels, whichever is smaller.
        // With 7 statuses and a page size of 5, cards 1 to 5 are shown and shown becomes 5; with 3
        // statuses, page is 3.
        int page = Math.min((Integer) globalVarEnvironment.get(g$pageSize), (Integer) globalVarEnvironment.get(g$filled));
        for (Object card : ((List<?>) globalVarEnvironment.get(g$cards)).subList(0, page)) {
            procedures[29].applyN(card);
        }
        addToGlobalVarEnvironment(g$shown, page);
        // Spreadsheet2 is asked only after Spreadsheet1's page is shown, so its statuses land in
        // the labels after Spreadsheet1's.
        Spreadsheet2.GetColumn("Status");
        return Values.empty;
    }

    public Object Spreadsheet2$GotColumn(Object responseCode, Object values, Object rowIds, Object createdTimes) throws Throwable {
        // Fills further labels but shows no cards and leaves g$shown unchanged, so these statuses
        // appear only on later ReachBottom events.
        for (Object status : (List<?>) values) {
            procedures[73].applyN(status);
        }
        return Values.empty;
    }

    public Object VerticalScrollHandler1$ReachBottom() throws Throwable {
        int shown = (Integer) globalVarEnvironment.get(g$shown);
        // Extends the shown cards by one page, capped at filled. With shown 5, page size 5 and
        // filled 9, next is 9, so cards 6 to 9 appear. Once shown equals filled, the subList is
        // empty and nothing changes.
        int next = Math.min(shown + (Integer) globalVarEnvironment.get(g$pageSize), (Integer) globalVarEnvironment.get(g$filled));
        for (Object card : ((List<?>) globalVarEnvironment.get(g$cards)).subList(shown, next)) {
            procedures[28].applyN(card);
        }
        addToGlobalVarEnvironment(g$shown, next);
        return Values.empty;
    }

    public Object any$MakeroidCardView$Click(Object component, Object notAlreadyHandled) {
        // The card's position in g$cards picks the label at the same position, since both lists
        // are built in number order.
        int card = ((List<?>) globalVarEnvironment.get(g$cards)).indexOf(component);
        Sharing1.ShareMessage(((Label) ((List<?>) globalVarEnvironment.get(g$labels)).get(card)).Text());
        // The ad is shown after the share; the AdClosed handler then loads the next one.
        Facebook_Interstitial1.ShowAd();
        return Values.empty;
    }

    public Object any$MakeroidCardView$LongClick(Object component, Object notAlreadyHandled) {
        int card = ((List<?>) globalVarEnvironment.get(g$cards)).indexOf(component);
        Clipboard1.Copy(((Label) ((List<?>) globalVarEnvironment.get(g$labels)).get(card)).Text());
        return Values.empty;
    }

    public Object Facebook_Interstitial1$AdClosed() {
        // Loads a fresh ad so the next click has one to show.
        Facebook_Interstitial1.LoadAd();
        return Values.empty;
    }

    /** The globals: cards, labels, how many cards are filled and shown, the page size. */
    static Object lambda2() { return IntStream.rangeClosed(1, 20).mapToObj(card -> Test.lookupInFormEnvironment(Symbol.valueOf("MakeroidCardView" + card))).collect(Collectors.toList()); }
    /**
     * Like the card list before it, this list holds its twenty components in number order, so
     * index i is card i+1 and label i+1. Both lists must be built after the components are bound.
     */
    static Object lambda3() { return IntStream.rangeClosed(1, 20).mapToObj(card -> Test.lookupInFormEnvironment(Symbol.valueOf("Label" + card))).collect(Collectors.toList()); }
    /**
     * Count of labels filled so far, starting at 0.
     */
    static Object lambda4() { return 0; }
    /**
     * Count of cards shown so far.
     */
    static Object lambda5() { return 0; }
    /**
     * Page size: five cards appear at first, and five more on each ReachBottom.
     */
    static Object lambda6() { return 5; }

    /** The designer properties. */
    static Object lambda7() { Test.Title("Gadariya Status"); return null; }
    static Object lambda8() { Test.VerticalScrollArrangement1.BackgroundColor(0xFFDDDDDD); return null; }
    static Object lambda9() { Test.Label21.Text("Loading statuses"); return null; }
    static Object lambda10() { Test.VerticalScrollHandler1.VerticalScrollArrangement(Test.VerticalScrollArrangement1); return null; }
    static Object lambda12() { Test.Spreadsheet1.TableName("Statuses1"); return null; }
    static Object lambda14() { Test.Spreadsheet2.TableName("Statuses2"); return null; }
    /**
     * Each card thunk hides its card and each label thunk sets font size 16. The cards become
     * visible only when a page loop shows them.
     */
    static Object lambda15() { Test.MakeroidCardView1.Visible(false); return null; }
    static Object lambda16() { Test.Label1.FontSize(16); return null; }
    static Object lambda17() { Test.MakeroidCardView2.Visible(false); return null; }
    static Object lambda18() { Test.Label2.FontSize(16); return null; }
    static Object lambda19() { Test.MakeroidCardView3.Visible(false); return null; }
    static Object lambda20() { Test.Label3.FontSize(16); return null; }
    static Object lambda21() { Test.MakeroidCardView4.Visible(false); return null; }
    static Object lambda22() { Test.Label4.FontSize(16); return null; }
    static Object lambda23() { Test.MakeroidCardView5.Visible(false); return null; }
    static Object lambda24() { Test.Label5.FontSize(16); return null; }
    static Object lambda25() { Test.MakeroidCardView6.Visible(false); return null; }
    static Object lambda26() { Test.Label6.FontSize(16); return null; }
    static Object lambda27() { Test.MakeroidCardView7.Visible(false); return null; }
    static Object lambda28() { Test.Label7.FontSize(16); return null; }
    static Object lambda29() { Test.MakeroidCardView8.Visible(false); return null; }
    static Object lambda30() { Test.Label8.FontSize(16); return null; }
    static Object lambda31() { Test.MakeroidCardView9.Visible(false); return null; }
    static Object lambda32() { Test.Label9.FontSize(16); return null; }
    static Object lambda33() { Test.MakeroidCardView10.Visible(false); return null; }
    static Object lambda34() { Test.Label10.FontSize(16); return null; }
    static Object lambda35() { Test.MakeroidCardView11.Visible(false); return null; }
    static Object lambda36() { Test.Label11.FontSize(16); return null; }
    static Object lambda37() { Test.MakeroidCardView12.Visible(false); return null; }
    static Object lambda38() { Test.Label12.FontSize(16); return null; }
    static Object lambda39() { Test.MakeroidCardView13.Visible(false); return null; }
    static Object lambda40() { Test.Label13.FontSize(16); return null; }
    static Object lambda41() { Test.MakeroidCardView14.Visible(false); return null; }
    static Object lambda42() { Test.Label14.FontSize(16); return null; }
    static Object lambda43() { Test.MakeroidCardView15.Visible(false); return null; }
    static Object lambda44() { Test.Label15.FontSize(16); return null; }
    static Object lambda45() { Test.MakeroidCardView16.Visible(false); return null; }
    static Object lambda46() { Test.Label16.FontSize(16); return null; }
    static Object lambda47() { Test.MakeroidCardView17.Visible(false); return null; }
    static Object lambda48() { Test.Label17.FontSize(16); return null; }
    static Object lambda50() { Test.MakeroidCardView18.Visible(false); return null; }
    static Object lambda51() { Test.Label18.FontSize(16); return null; }
    static Object lambda53() { Test.MakeroidCardView19.Visible(false); return null; }
    static Object lambda54() { Test.Label19.FontSize(16); return null; }
    static Object lambda55() { Test.MakeroidCardView20.Visible(false); return null; }
    static Object lambda56() { Test.Label20.FontSize(16); return null; }

    /**
     * Makes one card visible. Its argument must be a MakeroidCardView, or the cast fails.
     */
    static Object lambda11(Object card) { ((MakeroidCardView) card).Visible(true); return null; }
    static Object lambda13(Object card) { ((MakeroidCardView) card).Visible(true); return null; }

    /** The bodies of the handlers' loops. */
    static Object lambda49(Object status) {
        // Reads g$filled and then raises it by one, so labels fill strictly in order across both
        // spreadsheets: 7 statuses and then 2 fill labels 1 to 7, then labels 8 and 9.
        int filled = (Integer) Test.globalVarEnvironment.get(g$filled);
        List<?> labels = (List<?>) Test.globalVarEnvironment.get(g$labels);
        // Once all twenty labels are filled, further statuses are dropped without changing the
        // count.
        if (filled < labels.size()) {
            ((Label) labels.get(filled)).Text(String.valueOf(status));
            Test.addToGlobalVarEnvironment(g$filled, filled + 1);
        }
        return Values.empty;
    }

    /**
     * Same body as lambda49, so both tables fill labels the same way.
     */
    static Object lambda52(Object status) { return lambda49(status); }
}
