// Stand-in for Kawa's gnu.kawa.reflect.Invoke: make builds an object of a named class from the
// public constructor that accepts the arguments.
package gnu.kawa.reflect;

import gnu.mapping.Procedure;
import java.lang.reflect.Constructor;
import java.lang.reflect.Executable;
import java.lang.reflect.InvocationTargetException;

public class Invoke extends Procedure {
    public static final Invoke make = new Invoke();

    @Override
    public Object applyN(Object[] args) throws Throwable {
        Object[] constructorArgs = java.util.Arrays.copyOfRange(args, 1, args.length);
        // Only a class name that Class.forName resolves works here, unlike Kawa's make, which also
        // takes a class object; the first public constructor whose arguments convert is used, not
        // the most specific one.
        for (Constructor<?> constructor : Class.forName(args[0].toString()).getConstructors()) {
            Object[] converted = convertArgs(constructor, constructorArgs);
            if (converted != null) {
                try {
                    return constructor.newInstance(converted);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            }
        }
        throw new RuntimeException("no public constructor of " + args[0] + " accepts " + java.util.Arrays.toString(constructorArgs));
    }

    /**
     * The arguments as the method or constructor takes them, numbers converted to its primitive
     * parameter types, or null when they don't fit it.
     */
    public static Object[] convertArgs(Executable executable, Object[] args) {
        Class<?>[] types = executable.getParameterTypes();
        if (types.length != args.length) {
            return null;
        }
        Object[] converted = new Object[args.length];
        for (int i = 0; i < args.length; i++) {
            Object arg = args[i];
            Class<?> type = types[i];
            if (type == int.class && arg instanceof Number) {
                converted[i] = ((Number) arg).intValue();
            } else if (type == long.class && arg instanceof Number) {
                converted[i] = ((Number) arg).longValue();
            } else if (type == float.class && arg instanceof Number) {
                converted[i] = ((Number) arg).floatValue();
            } else if (type == double.class && arg instanceof Number) {
                converted[i] = ((Number) arg).doubleValue();
            } else if (type == boolean.class && arg instanceof Boolean || !type.isPrimitive() && (arg == null || type.isInstance(arg))) {
                converted[i] = arg;
            } else {
                return null;
            }
        }
        return converted;
    }
}
