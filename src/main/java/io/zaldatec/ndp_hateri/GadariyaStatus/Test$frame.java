/*
 * Routes calls on the Test screen's procedures to the Java code behind them. Each ModuleMethod
 * carries a selector number, and the applyN method for the call's argument count switches on it.
 * The case then runs either a static lambda on Test or an instance method on the Test object held
 * in $main. The matchN methods pre-check the same selectors: they store the arguments, the method
 * and the argument count in a CallContext and return 0, or return a negative code when an argument
 * has the wrong type. Selectors not handled at a given argument count fall through to the
 * ModuleBody versions.
 */
package io.zaldatec.ndp_hateri.GadariyaStatus;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

/**
 * Its only state is $main; everything else is selector switches.
 */
public class Test$frame extends ModuleBody {
    /**
     * The screen instance that the non-static cases call through, including selectors 18, 39, 77
     * and 80 and most one-, two- and four-argument cases. It must be set before those selectors
     * run, or the call fails with a NullPointerException. The static lambda cases never touch it.
     */
    Test $main;

    /**
     * Handles zero-argument calls. It is declared to throw Throwable, so unlike apply1, apply2 and
     * apply4 it needs no catch-and-rethrow wrapper.
     */
    @Override
    public Object apply0(ModuleMethod moduleMethod) throws Throwable {
        // Numbers missing from this switch, such as 22 or 28, are not zero-argument selectors here
        // and reach the default.
        switch (moduleMethod.selector) {
            case 17:
                return Test.lambda2();
            case 18:
                // Runs the screen's definitions only for their effect, so the case returns
                // Values.empty, the no-values result, rather than null.
                this.$main.$define();
                return Values.empty;
            case 19:
                return Test.lambda3();
            case 20:
                return Test.lambda4();
            case 21:
                return Test.lambda5();
            case 23:
                return Test.lambda6();
            case 24:
                return Test.lambda7();
            case 25:
                return Test.lambda8();
            case 26:
                return Test.lambda9();
            case 27:
                return Test.lambda10();
            case 30:
                return Test.lambda12();
            case 31:
                return Test.lambda14();
            case 32:
                return Test.lambda15();
            case 33:
                return Test.lambda16();
            case 34:
                return Test.lambda17();
            case 35:
                return Test.lambda18();
            case 36:
                return Test.lambda19();
            case 38:
                return Test.lambda20();
            case 39:
                // One of the four zero-argument cases, with 18, 77 and 80, that needs $main; all
                // other cases here call static lambdas.
                return this.$main.Test$Initialize();
            case 40:
                return Test.lambda21();
            case 41:
                return Test.lambda22();
            case 42:
                return Test.lambda23();
            case 43:
                return Test.lambda24();
            case 44:
                return Test.lambda25();
            case 45:
                return Test.lambda26();
            case 46:
                return Test.lambda27();
            case 47:
                return Test.lambda28();
            case 48:
                return Test.lambda29();
            case 49:
                return Test.lambda30();
            case 50:
                return Test.lambda31();
            case 51:
                return Test.lambda32();
            case 52:
                return Test.lambda33();
            case 53:
                return Test.lambda34();
            case 54:
                return Test.lambda35();
            case 55:
                return Test.lambda36();
            case 56:
                return Test.lambda37();
            case 57:
                return Test.lambda38();
            case 58:
                return Test.lambda39();
            case 59:
                return Test.lambda40();
            case 60:
                return Test.lambda41();
            case 61:
                return Test.lambda42();
            case 62:
                return Test.lambda43();
            case 63:
                return Test.lambda44();
            case 64:
                return Test.lambda45();
            case 65:
                return Test.lambda46();
            case 66:
                return Test.lambda47();
            case 67:
                return Test.lambda48();
            case 71:
                return Test.lambda50();
            case 72:
                return Test.lambda51();
            case 75:
                return Test.lambda53();
            case 76:
                return Test.lambda54();
            case 77:
                return this.$main.VerticalScrollHandler1$ReachBottom();
            case 78:
                return Test.lambda55();
            case 79:
                return Test.lambda56();
            case 80:
                return this.$main.Facebook_Interstitial1$AdClosed();
            default:
                // Any selector not listed is passed to ModuleBody unchanged.
                return super.apply0(moduleMethod);
        }
    }

    /**
     * Handles one-argument calls. This signature declares no checked exceptions, so everything
     * thrown inside is caught at the end and passed on through rethrow$ as the same object.
     */
    @Override
    public Object apply1(ModuleMethod moduleMethod, Object obj) {
        try {
            switch (moduleMethod.selector) {
                case 1:
                    return this.$main.getSimpleName(obj);
                case 2:
                    this.$main.androidLogForm(obj);
                    return Values.empty;
                // Selector 4 also appears in apply2; with one argument it calls the one-argument
                // lookupInFormEnvironment overload.
                case 4: {
                    Symbol symbol;
                    try {
                        // A non-Symbol argument becomes a WrongType naming the procedure and
                        // argument position 1, instead of a bare ClassCastException.
                        symbol = (Symbol) obj;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "lookup-in-form-environment", 1, obj);
                    }
                    return this.$main.lookupInFormEnvironment(symbol);
                }
                case 6: {
                    Symbol symbol;
                    try {
                        symbol = (Symbol) obj;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "is-bound-in-form-environment", 1, obj);
                    }
                    // Maps the primitive boolean to the shared Boolean constants so the result is
                    // an Object.
                    return this.$main.isBoundInFormEnvironment(symbol) ? Boolean.TRUE : Boolean.FALSE;
                }
                case 11:
                    this.$main.addToFormDoAfterCreation(obj);
                    return Values.empty;
                case 12:
                    this.$main.sendError(obj);
                    return Values.empty;
                case 13:
                    this.$main.processException(obj);
                    return Values.empty;
                case 28:
                    return Test.lambda11(obj);
                case 29:
                    return Test.lambda13(obj);
                case 69:
                    return Test.lambda49(obj);
                case 73:
                    return Test.lambda52(obj);
                default:
                    return super.apply1(moduleMethod, obj);
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Pre-check for one-argument calls. When it accepts, it stores the argument, the method and pc
     * = 1, the argument count, in the call context and returns 0.
     */
    @Override
    public int match1(ModuleMethod moduleMethod, Object obj, CallContext callContext) {
        switch (moduleMethod.selector) {
            // These selectors accept any object; a bad value can only fail later, inside apply1 or
            // its target.
            case 1:
            case 2:
            case 11:
            case 12:
            case 28:
            case 29:
            case 69:
            case 73:
                callContext.value1 = obj;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            case 4:
            case 6:
                // The same Symbol test that apply1 enforces by cast, so a mismatch is rejected
                // here without running the target.
                if (!(obj instanceof Symbol)) {
                    return -786431;
                }
                callContext.value1 = obj;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            case 13:
                // Selector 13 is accepted only when the argument is a Test instance.
                if (!(obj instanceof Test)) {
                    return -786431;
                }
                callContext.value1 = obj;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            // Selectors not listed here are left to ModuleBody.
            default:
                return super.match1(moduleMethod, obj, callContext);
        }
    }

    /**
     * Handles two-argument calls, with the same catch-and-rethrow wrapper as apply1.
     */
    @Override
    public Object apply2(ModuleMethod moduleMethod, Object obj, Object obj2) {
        try {
            switch (moduleMethod.selector) {
                case 3: {
                    Symbol symbol;
                    try {
                        symbol = (Symbol) obj;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "add-to-form-environment", 1, obj);
                    }
                    this.$main.addToFormEnvironment(symbol, obj2);
                    return Values.empty;
                }
                // Two-argument form of selector 4; the second value goes to the two-argument
                // lookupInFormEnvironment overload.
                case 4: {
                    Symbol symbol;
                    try {
                        symbol = (Symbol) obj;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "lookup-in-form-environment", 1, obj);
                    }
                    return this.$main.lookupInFormEnvironment(symbol, obj2);
                }
                case 7: {
                    Symbol symbol;
                    try {
                        symbol = (Symbol) obj;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "add-to-global-var-environment", 1, obj);
                    }
                    this.$main.addToGlobalVarEnvironment(symbol, obj2);
                    return Values.empty;
                }
                case 8:
                    this.$main.addToEvents(obj, obj2);
                    return Values.empty;
                case 10:
                    this.$main.addToGlobalVars(obj, obj2);
                    return Values.empty;
                case 16:
                    return this.$main.lookupHandler(obj, obj2);
                case 22:
                    // Selectors 22 and 37 route click and long-click events for MakeroidCardView
                    // components, each taking two values.
                    return this.$main.any$MakeroidCardView$Click(obj, obj2);
                case 37:
                    return this.$main.any$MakeroidCardView$LongClick(obj, obj2);
                default:
                    return super.apply2(moduleMethod, obj, obj2);
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Only the first argument is type-checked, and only for selectors 3, 4 and 7; value2 is stored
     * whatever it is. pc = 2 records two arguments.
     */
    @Override
    public int match2(ModuleMethod moduleMethod, Object value1, Object value2, CallContext callContext) {
        switch (moduleMethod.selector) {
            case 3:
            case 4:
            case 7:
                if (!(value1 instanceof Symbol)) {
                    return -786431;
                }
                callContext.value1 = value1;
                callContext.value2 = value2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                return 0;
            case 8:
            case 10:
            case 16:
            case 22:
            case 37:
                callContext.value1 = value1;
                callContext.value2 = value2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                return 0;
            default:
                return super.match2(moduleMethod, value1, value2, callContext);
        }
    }

    /**
     * Handles three-argument calls. Only selector 68 is handled; every other selector goes to
     * ModuleBody. It declares Throwable, so it has no wrapper.
     */
    @Override
    public Object apply3(ModuleMethod moduleMethod, Object obj, Object obj2, Object obj3) throws Throwable {
        if (moduleMethod.selector != 68) {
            return super.apply3(moduleMethod, obj, obj2, obj3);
        }
        return this.$main.Spreadsheet1$GotAllRows(obj, obj2, obj3);
    }

    /**
     * Mirrors apply3: selector 68 is accepted with any three values and pc = 3.
     */
    @Override
    public int match3(ModuleMethod moduleMethod, Object value1, Object value2, Object value3, CallContext callContext) {
        if (moduleMethod.selector != 68) {
            return super.match3(moduleMethod, value1, value2, value3, callContext);
        }
        callContext.value1 = value1;
        callContext.value2 = value2;
        callContext.value3 = value3;
        callContext.proc = moduleMethod;
        callContext.pc = 3;
        return 0;
    }

    /**
     * Handles four-argument calls, with the same catch-and-rethrow wrapper as apply1.
     */
    @Override
    public Object apply4(ModuleMethod moduleMethod, Object obj, Object obj2, Object obj3, Object obj4) {
        try {
            switch (moduleMethod.selector) {
                case 9:
                    this.$main.addToComponents(obj, obj2, obj3, obj4);
                    return Values.empty;
                // Each cast has its own WrongType with positions 1 to 4, so an error names the
                // failing argument. For example, a non-String event name in obj3 reports position
                // 3.
                case 14: {
                    Component component;
                    try {
                        component = (Component) obj;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "dispatchEvent", 1, obj);
                    }
                    String componentName;
                    try {
                        componentName = (String) obj2;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "dispatchEvent", 2, obj2);
                    }
                    String eventName;
                    try {
                        eventName = (String) obj3;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "dispatchEvent", 3, obj3);
                    }
                    Object[] args;
                    try {
                        // args must already be an Object[]; any other container type is rejected
                        // here.
                        args = (Object[]) obj4;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "dispatchEvent", 4, obj4);
                    }
                    // Boxes dispatchEvent's boolean into the shared Boolean constants.
                    return this.$main.dispatchEvent(component, componentName, eventName, args) ? Boolean.TRUE : Boolean.FALSE;
                }
                case 15: {
                    Component component;
                    try {
                        component = (Component) obj;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "dispatchGenericEvent", 1, obj);
                    }
                    String eventName;
                    try {
                        eventName = (String) obj2;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "dispatchGenericEvent", 2, obj2);
                    }
                    // Any value other than the Boolean.FALSE constant counts as true, including
                    // null, Boolean.TRUE or a string. Because no cast is made, position 3 never
                    // raises WrongType in this case.
                    boolean notAlreadyHandled = obj3 != Boolean.FALSE;
                    Object[] args;
                    try {
                        args = (Object[]) obj4;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "dispatchGenericEvent", 4, obj4);
                    }
                    this.$main.dispatchGenericEvent(component, eventName, notAlreadyHandled, args);
                    return Values.empty;
                }
                // Selectors 70 and 74 take the same four values but go to the column handlers of
                // two different spreadsheet components.
                case 70:
                    return this.$main.Spreadsheet1$GotColumn(obj, obj2, obj3, obj4);
                case 74:
                    return this.$main.Spreadsheet2$GotColumn(obj, obj2, obj3, obj4);
                default:
                    return super.apply4(moduleMethod, obj, obj2, obj3, obj4);
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Four-argument pre-check. The checks run in order and stop at the first failure. Each
     * position returns its own code, counting up by one: -786431 for the first, -786430 for the
     * second, and so on. Values stored before the failure stay in the context.
     */
    @Override
    public int match4(ModuleMethod moduleMethod, Object value1, Object value2, Object value3, Object value4, CallContext callContext) {
        switch (moduleMethod.selector) {
            // These selectors are accepted with no type checks.
            case 9:
            case 70:
            case 74:
                callContext.value1 = value1;
                callContext.value2 = value2;
                callContext.value3 = value3;
                callContext.value4 = value4;
                callContext.proc = moduleMethod;
                callContext.pc = 4;
                return 0;
            case 14:
                // Checks value1, value2 and value3 by type here, then value4 as a String.
                if (!(value1 instanceof Test)) {
                    return -786431;
                }
                callContext.value1 = value1;
                if (!(value2 instanceof Component)) {
                    return -786430;
                }
                callContext.value2 = value2;
                if (!(value3 instanceof String)) {
                    return -786429;
                }
                callContext.value3 = value3;
                if (!(value4 instanceof String)) {
                    return -786428;
                }
                callContext.value4 = value4;
                callContext.proc = moduleMethod;
                callContext.pc = 4;
                return 0;
            // Same sequence as selector 14, except value4 is stored without a check.
            case 15:
                if (!(value1 instanceof Test)) {
                    return -786431;
                }
                callContext.value1 = value1;
                if (!(value2 instanceof Component)) {
                    return -786430;
                }
                callContext.value2 = value2;
                if (!(value3 instanceof String)) {
                    return -786429;
                }
                callContext.value3 = value3;
                callContext.value4 = value4;
                callContext.proc = moduleMethod;
                callContext.pc = 4;
                return 0;
            default:
                return super.match4(moduleMethod, value1, value2, value3, value4, callContext);
        }
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked Throwable leave methods that declare none. The
        // RuntimeException return type exists only so callers can write throw rethrow$(...), which
        // needs no return statement after it. The method never returns normally.
        throw (T) thrown;
    }
}
