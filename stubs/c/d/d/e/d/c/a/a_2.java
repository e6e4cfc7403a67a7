// Stand-in for Firebase's class mapper: builds an object from a node's value by its public fields.
package c.d.d.e.d.c.a;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Map;

/**
 * Only public non-static, non-final fields are filled here and setters are ignored; Firebase's
 * mapper also uses public setters, and throws DatabaseException where this throws
 * IllegalArgumentException or RuntimeException.
 */
public class a_2 {

    /** A new T (no-argument constructor) whose public fields take the map entries of the same names. */
    public static <T> T a(Object value, Class<T> cls) {
        if (value == null) {
            return null;
        }
        if (cls == String.class) {
            return cls.cast(String.valueOf(value));
        }
        if (cls.isInstance(value)) {
            return cls.cast(value);
        }
        if (!(value instanceof Map)) {
            throw new IllegalArgumentException("Cannot convert " + value + " to " + cls.getName());
        }
        try {
            Constructor<T> constructor = cls.getDeclaredConstructor();
            constructor.setAccessible(true);
            T object = constructor.newInstance();
            Map<?, ?> map = (Map<?, ?>) value;
            for (Field f : cls.getFields()) {
                if (!Modifier.isStatic(f.getModifiers()) && !Modifier.isFinal(f.getModifiers()) && map.get(f.getName()) != null) {
                    f.set(object, fieldValue(map.get(f.getName()), f.getType()));
                }
            }
            return object;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot build " + cls.getName(), e);
        }
    }

    private static Object fieldValue(Object value, Class<?> type) {
        if ((type == int.class || type == Integer.class) && value instanceof Number) {
            return ((Number) value).intValue();
        }
        if ((type == long.class || type == Long.class) && value instanceof Number) {
            return ((Number) value).longValue();
        }
        if ((type == double.class || type == Double.class) && value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        return type.isPrimitive() ? value : a(value, type);
    }
}
