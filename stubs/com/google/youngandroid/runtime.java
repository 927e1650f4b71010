// Stand-in for the block language's runtime (com.google.youngandroid.runtime, served by no
// registry): the members the screen calls. It reaches the current form through the form's own
// procedures, its public ModuleMethod fields, so those calls run through its FormFrame.
package com.google.youngandroid;

import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import gnu.kawa.functions.GetNamedPart;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotGet;
import gnu.kawa.reflect.SlotSet;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.mapping.Procedure;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import java.util.ArrayList;
import kawa.standard.Scheme;

public class runtime {
    public static final runtime $instance = new runtime();
    /** FALSE unless the screen runs inside the companion (live-testing) app. */
    public static Object $Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;
    public static Object $Stthis$Mnform$St;

    /** (open-another-screen name) */
    public static final Procedure open$Mnanother$Mnscreen = new Procedure() {
        @Override
        public Object applyN(Object[] args) {
            ((Form) $Stthis$Mnform$St).switchForm(args[0].toString());
            return Values.empty;
        }
    };

    /** The module body: the runtime's definitions are its static fields, so nothing is left to run. */
    public void run() {
    }

    public static void initRuntime() {
        setThisForm();
    }

    public static void setThisForm() {
        $Stthis$Mnform$St = Form.getActiveForm();
    }

    /** Calls the setter named property on the component with the value coerced to type. */
    public static Object setAndCoerceProperty$Ex(Object component, Object property, Object value, Object type) {
        return callComponentMethod(component, property, LList.list1(value), LList.list1(type));
    }

    /** A component given by its symbol is looked up in the current form's environment. */
    public static Object callComponentMethod(Object component, Object method, Object args, Object types) {
        try {
            Object target = component instanceof Symbol ? formProcedure("lookup$Mnin$Mnform$Mnenvironment").apply1(component) : component;
            return ((Procedure) GetNamedPart.getNamedPart.apply2(target, method)).applyN(coerceArgs(args, types));
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public static Object callYailPrimitive(Object primitive, Object args, Object types, Object name) throws Throwable {
        return ((Procedure) primitive).applyN(coerceArgs(args, types));
    }

    public static void addToCurrentFormEnvironment(Symbol name, Object value) {
        try {
            formProcedure("add$Mnto$Mnform$Mnenvironment").apply2(name, value);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /** In the companion, a component is made, stored and initialized at once. */
    public static Object addComponentWithinRepl(Object containerName, Object type, Object componentName, Object initThunk) {
        try {
            Object component = Invoke.make.apply2(type, formProcedure("lookup$Mnin$Mnform$Mnenvironment").apply1(containerName));
            SlotSet.set$Mnfield$Ex.apply3($Stthis$Mnform$St, componentName, component);
            addToCurrentFormEnvironment((Symbol) componentName, component);
            return Scheme.applyToArgs.apply1(initThunk);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    private static Procedure formProcedure(String field) throws Throwable {
        return (Procedure) SlotGet.field.apply2($Stthis$Mnform$St, field);
    }

    /** The items of args, each coerced to the type at the same place in types. */
    private static Object[] coerceArgs(Object args, Object types) {
        ArrayList<Object> coerced = new ArrayList<>();
        for (; args != LList.Empty; args = ((Pair) args).getCdr(), types = ((Pair) types).getCdr()) {
            coerced.add(coerce(((Pair) args).getCar(), ((Pair) types).getCar()));
        }
        return coerced.toArray();
    }

    private static Object coerce(Object value, Object type) {
        switch (type.toString()) {
            case "text":
                return String.valueOf(value);
            case "number":
                // Only a Number passes here, so a numeric string such as "5" throws Wrong type.
                // App Inventor's runtime coerces such text to a number.
                if (value instanceof Number) {
                    return value;
                }
                break;
            case "boolean":
                if (value instanceof Boolean) {
                    return value;
                }
                break;
            default:
                return value;
        }
        throw new YailRuntimeError("Expected a " + type + " but got " + value, "Wrong type");
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
