/*
 * Routes calls on the form's Kawa ModuleMethod objects to the t_and_s form held in mainForm, and
 * picks the target by each method's selector number. The matchN methods handle calls with N
 * arguments: they check argument types, store the arguments and the method in the CallContext, and
 * return 0 to accept. The applyN methods then cast the arguments and call the form method for the
 * same selector. The selectors here must equal those the t_and_s constructor gives its
 * ModuleMethod objects, and mainForm must be set before any instance method is called. Selectors
 * not listed fall through to the ModuleBody defaults.
 */
package io.zaldatec.physothon_sk.lests_go_1_3e;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

/**
 * Holds no state besides mainForm. The t_and_s constructor makes one frame for each form instance
 * and shares it among all of that form's ModuleMethods.
 */
public class FormFrame extends ModuleBody {
    /**
     * Set by the t_and_s constructor right after the frame is created. Every case that calls an
     * instance method dereferences it, so such a call before it is set throws
     * NullPointerException. The static cases in apply0 do not use it.
     */
    t_and_s mainForm;

    /**
     * Handles the thirteen no-argument selectors, 17 to 29: the null-value thunk, $define, the
     * deferred form-property setter, the BackPressed and Initialize handlers, and a REPL and a
     * non-REPL property thunk for each of the four components. The method declares Throwable, so
     * the BackPressed handler's exceptions pass through without rethrow.
     */
    public Object apply0(ModuleMethod moduleMethod) throws Throwable {
        switch (moduleMethod.selector) {
            case 17:
                return t_and_s.nullThunk();
            case 18:
                // $define produces no value, so the Scheme caller gets Values.empty.
                this.mainForm.$define();
                return Values.empty;
            case 19:
                return t_and_s.setFormProperties();
            case 20:
                return this.mainForm.t_and_s$BackPressed();
            case 21:
                return this.mainForm.t_and_s$Initialize();
            case 22:
                return t_and_s.initVerticalArrangementForRepl();
            case 23:
                return t_and_s.initVerticalArrangement();
            case 24:
                return t_and_s.initImage1ForRepl();
            case 25:
                return t_and_s.initImage1();
            case 26:
                return t_and_s.initHorizontalArrangementForRepl();
            case 27:
                return t_and_s.initHorizontalArrangement();
            case 28:
                return t_and_s.initFacebookBanner1ForRepl();
            case 29:
                return t_and_s.initFacebookBanner1();
            default:
                return super.apply0(moduleMethod);
        }
    }

    /**
     * One-argument dispatch. The Symbol casts happen here, so a wrong type surfaces as a WrongType
     * that names the Scheme procedure, not as a bare ClassCastException. Void form methods return
     * Values.empty as their Scheme result. Selector 4 appears here and in apply2 because
     * lookup-in-form-environment is called with or without a default.
     */
    public Object apply1(ModuleMethod moduleMethod, Object value) {
        try {
            switch (moduleMethod.selector) {
                case 1:
                    return this.mainForm.getSimpleName(value);
                case 2:
                    this.mainForm.androidLogForm(value);
                    return Values.empty;
                // The one-argument lookup goes through the overload that defaults to
                // Boolean.FALSE. For example, an unbound name gives Boolean.FALSE.
                case 4: {
                    Symbol symbol;
                    try {
                        symbol = (Symbol) value;
                    } catch (ClassCastException e) {
                        // The position given, 1, is the argument's place in the Scheme call,
                        // counted from 1.
                        throw new WrongType(e, "lookup-in-form-environment", 1, value);
                    }
                    return this.mainForm.lookupInFormEnvironment(symbol);
                }
                case 6: {
                    Symbol symbol;
                    try {
                        symbol = (Symbol) value;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "is-bound-in-form-environment", 1, value);
                    }
                    // Converts the Java boolean into the Boolean constants that Scheme code
                    // compares against.
                    return this.mainForm.isBoundInFormEnvironment(symbol) ? Boolean.TRUE : Boolean.FALSE;
                }
                case 11:
                    this.mainForm.addToFormDoAfterCreation(value);
                    return Values.empty;
                case 12:
                    this.mainForm.sendError(value);
                    return Values.empty;
                case 13:
                    this.mainForm.processException(value);
                    return Values.empty;
                default:
                    return super.apply1(moduleMethod, value);
            }
        } catch (Throwable th) {
            // rethrow passes any failure on unchanged, checked exceptions included. This is needed
            // because apply1 declares no checked exceptions and the form methods may throw them.
            throw rethrow(th);
        }
    }

    /**
     * Accepts a one-argument call by storing the argument, the method and pc = 1 in the
     * CallContext and returning 0. Selectors 4, 6 and 13 first test the argument's type and return
     * a nonzero code on a mismatch. After a successful match, the casts in apply1 for these
     * selectors succeed.
     */
    public int match1(ModuleMethod moduleMethod, Object value, CallContext callContext) {
        switch (moduleMethod.selector) {
            // get-simple-name and android-log-form take any value, so nothing is checked.
            case 1:
            case 2:
                callContext.value1 = value;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            case 4:
                // Both lookup and is-bound need a Symbol because the environments are keyed by
                // symbols.
                if (!(value instanceof Symbol)) {
                    return -786431;
                }
                callContext.value1 = value;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            case 6:
                if (!(value instanceof Symbol)) {
                    return -786431;
                }
                callContext.value1 = value;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            // Queued thunks and error values are untyped, so any argument is accepted.
            case 11:
            case 12:
                callContext.value1 = value;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            case 13:
                // The check requires the caught exception that processException reports.
                if (!(value instanceof Throwable)) {
                    return -786431;
                }
                callContext.value1 = value;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            default:
                return super.match1(moduleMethod, value, callContext);
        }
    }

    /**
     * Two-argument dispatch for adding bindings, queuing events and globals, and looking up
     * handlers. Only the first argument of selectors 3, 4 and 7 is typed, and the value or default
     * is passed on as it is. For example, add-to-global-var-environment called with symbol x and 5
     * binds x to 5 in the global variable environment.
     */
    public Object apply2(ModuleMethod moduleMethod, Object value1, Object value2) {
        try {
            switch (moduleMethod.selector) {
                case 3: {
                    Symbol symbol;
                    try {
                        symbol = (Symbol) value1;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "add-to-form-environment", 1, value1);
                    }
                    this.mainForm.addToFormEnvironment(symbol, value2);
                    return Values.empty;
                }
                case 4: {
                    Symbol symbol;
                    try {
                        symbol = (Symbol) value1;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "lookup-in-form-environment", 1, value1);
                    }
                    // The two-argument lookup returns value2 instead of Boolean.FALSE when the
                    // name is unbound or the environment is null.
                    return this.mainForm.lookupInFormEnvironment(symbol, value2);
                }
                case 7: {
                    Symbol symbol;
                    try {
                        symbol = (Symbol) value1;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "add-to-global-var-environment", 1, value1);
                    }
                    this.mainForm.addToGlobalVarEnvironment(symbol, value2);
                    return Values.empty;
                }
                case 8:
                    // Queues a (component . event) pair. Registration happens later, in $define.
                    this.mainForm.addToEvents(value1, value2);
                    return Values.empty;
                case 10:
                    this.mainForm.addToGlobalVars(value1, value2);
                    return Values.empty;
                case 16:
                    // Returns the handler bound under the full event name, or Boolean.FALSE when
                    // none is bound.
                    return this.mainForm.lookupHandler(value1, value2);
                default:
                    return super.apply2(moduleMethod, value1, value2);
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Selectors 3, 4 and 7 require a Symbol as the first argument and accept at once. Selectors 8,
     * 10 and 16 accept anything and break out to the shared tail below. The tail stores both
     * arguments with pc = 2.
     */
    public int match2(ModuleMethod moduleMethod, Object value1, Object value2, CallContext callContext) {
        switch (moduleMethod.selector) {
            case 3:
                if (!(value1 instanceof Symbol)) {
                    return -786431;
                }
                callContext.value1 = value1;
                callContext.value2 = value2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                return 0;
            case 4:
                if (!(value1 instanceof Symbol)) {
                    return -786431;
                }
                callContext.value1 = value1;
                callContext.value2 = value2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                return 0;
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
                break;
            case 16:
                break;
            default:
                return super.match2(moduleMethod, value1, value2, callContext);
        }
        // This tail is reached only by the untyped selectors 8, 10 and 16 that broke out of the
        // switch.
        callContext.value1 = value1;
        callContext.value2 = value2;
        callContext.proc = moduleMethod;
        callContext.pc = 2;
        return 0;
    }

    /**
     * Four-argument dispatch for queuing components and for the two event entry points. Each
     * argument of dispatchEvent and dispatchGenericEvent is cast on its own, so WrongType reports
     * the exact position, from 1 to 4.
     */
    public Object apply4(ModuleMethod moduleMethod, Object value1, Object value2, Object value3, Object value4) {
        try {
            switch (moduleMethod.selector) {
                case 9:
                    // Queued entries are not checked here. A malformed entry fails only when
                    // $define walks the component list.
                    this.mainForm.addToComponents(value1, value2, value3, value4);
                    return Values.empty;
                case 14: {
                    Component component;
                    try {
                        component = (Component) value1;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "dispatchEvent", 1, value1);
                    }
                    String componentName;
                    try {
                        componentName = (String) value2;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "dispatchEvent", 2, value2);
                    }
                    String eventName;
                    try {
                        eventName = (String) value3;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "dispatchEvent", 3, value3);
                    }
                    Object[] args;
                    try {
                        // Event arguments must arrive as a Java Object array, not a Scheme list.
                        // dispatchEvent converts the array itself.
                        args = (Object[]) value4;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "dispatchEvent", 4, value4);
                    }
                    return this.mainForm.dispatchEvent(component, componentName, eventName, args) ? Boolean.TRUE : Boolean.FALSE;
                }
                case 15: {
                    Component component;
                    try {
                        component = (Component) value1;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "dispatchGenericEvent", 1, value1);
                    }
                    String eventName;
                    try {
                        eventName = (String) value2;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "dispatchGenericEvent", 2, value2);
                    }
                    // Any value other than Boolean.FALSE counts as true, including null and
                    // Boolean objects made elsewhere. This follows Scheme, where only #f is false.
                    boolean notAlreadyHandled = value3 != Boolean.FALSE;
                    Object[] args;
                    try {
                        args = (Object[]) value4;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "dispatchGenericEvent", 4, value4);
                    }
                    this.mainForm.dispatchGenericEvent(component, eventName, notAlreadyHandled, args);
                    return Values.empty;
                }
                default:
                    return super.apply4(moduleMethod, value1, value2, value3, value4);
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Checks arguments left to right and returns at the first one with the wrong type, with a
     * separate code for each position. On an early return, the CallContext may already hold some
     * earlier arguments, but proc and pc are set only once every check has passed.
     */
    public int match4(ModuleMethod moduleMethod, Object value1, Object value2, Object value3, Object value4, CallContext callContext) {
        switch (moduleMethod.selector) {
            // The four parts of a queued component are untyped, so any values match.
            case 9:
                callContext.value1 = value1;
                callContext.value2 = value2;
                callContext.value3 = value3;
                callContext.value4 = value4;
                callContext.proc = moduleMethod;
                callContext.pc = 4;
                return 0;
            case 14:
                // These checks follow the argument order apply4 expects, which starts with the
                // Component.
                if (!(value1 instanceof Component)) {
                    return -786431;
                }
                callContext.value1 = value1;
                if (!(value2 instanceof String)) {
                    return -786430;
                }
                callContext.value2 = value2;
                if (!(value3 instanceof String)) {
                    return -786429;
                }
                callContext.value3 = value3;
                // A Scheme list here is rejected, because apply4 casts this argument to Object[].
                if (!(value4 instanceof Object[])) {
                    return -786428;
                }
                callContext.value4 = value4;
                callContext.proc = moduleMethod;
                callContext.pc = 4;
                return 0;
            case 15:
                if (!(value1 instanceof Component)) {
                    return -786431;
                }
                callContext.value1 = value1;
                if (!(value2 instanceof String)) {
                    return -786430;
                }
                callContext.value2 = value2;
                // The third argument, the flag, is never rejected here.
                callContext.value3 = value3;
                if (!(value4 instanceof Object[])) {
                    return -786428;
                }
                callContext.value4 = value4;
                callContext.proc = moduleMethod;
                callContext.pc = 4;
                return 0;
            default:
                return super.match4(moduleMethod, value1, value2, value3, value4, callContext);
        }
    }

    /**
     * Each no-argument selector, 17 to 29, is accepted with no checks. pc = 0 records that no
     * argument slots are used.
     */
    public int match0(ModuleMethod moduleMethod, CallContext callContext) {
        switch (moduleMethod.selector) {
            case 17:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 18:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 19:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 20:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 21:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 22:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 23:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 24:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 25:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 26:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 27:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 28:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 29:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            default:
                // A selector with no case here is left to ModuleBody to match or reject.
                return super.match0(moduleMethod, callContext);
        }
    }

    /**
     * Throws its argument with an unchecked cast to T. Because generics are erased, the original
     * Throwable propagates unchanged, even when it is a checked exception. The RuntimeException
     * return type only lets callers write throw rethrow(th), so the compiler treats that branch as
     * ending.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
