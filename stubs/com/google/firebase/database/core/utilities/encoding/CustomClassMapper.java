package com.google.firebase.database.core.utilities.encoding;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.google.firebase.database.Exclude;

/**
 * Stand-in for the database's CustomClassMapper: beans to plain maps and back, through their
 * getters, setters and public fields. A property whose getter, setter or field is marked with
 * the Exclude annotation is left out both ways.
 */
public final class CustomClassMapper {

    /** A value as the database stores it: maps, lists and leaves (a). */
    public static Object convertToPlainJavaTypes(Object value) {
        if (value == null || value instanceof String || value instanceof Number || value instanceof Boolean) return value;
        if (value instanceof Character || value instanceof Enum) return value.toString();
        if (value instanceof Map) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) map.put(String.valueOf(entry.getKey()), convertToPlainJavaTypes(entry.getValue()));
            return map;
        }
        // Any collection becomes a map keyed by index here. Firebase keeps a List as a list and
        // rejects other collections.
        if (value instanceof Collection) {
            Map<String, Object> map = new LinkedHashMap<>();
            int index = 0;
            for (Object item : (Collection<?>) value) map.put(String.valueOf(index++), convertToPlainJavaTypes(item));
            return map;
        }
        Map<String, Object> map = new LinkedHashMap<>();
        Set<String> excluded = excluded(value.getClass());
        for (Method method : value.getClass().getMethods()) {
            String property = property(method, "get", 0);
            if (property == null) property = property(method, "is", 0);
            if (property == null || property.equals("class") || excluded.contains(property)) continue;
            map.put(property, convertToPlainJavaTypes(invoke(method, value)));
        }
        for (Field field : value.getClass().getFields()) {
            if (Modifier.isStatic(field.getModifiers()) || excluded.contains(field.getName()) || map.containsKey(field.getName())) continue;
            try {
                map.put(field.getName(), convertToPlainJavaTypes(field.get(value)));
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return map;
    }

    /** The stored value as an instance of the class; null stays null. */
    @SuppressWarnings("unchecked")
    public static <T> T convertToCustomClass(Object value, Class<T> type) {
        if (value == null) return null;
        Object simple = convert(value, type);
        if (simple != null || !(value instanceof Map)) return (T) simple;
        try {
            T bean = type.getDeclaredConstructor().newInstance();
            Set<String> excluded = excluded(type);
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                String property = (String) entry.getKey();
                if (excluded.contains(property)) continue;
                Method setter = setter(type, property);
                if (setter != null) {
                    setter.invoke(bean, convertToCustomClass(entry.getValue(), setter.getParameterTypes()[0]));
                    continue;
                }
                try {
                    Field field = type.getField(property);
                    if (!Modifier.isStatic(field.getModifiers())) field.set(bean, convertToCustomClass(entry.getValue(), field.getType()));
                } catch (NoSuchFieldException ignored) {
                    // the class has no such property: the value is skipped
                }
            }
            return bean;
        } catch (ReflectiveOperationException e) {
            // Firebase throws DatabaseException here, where this stub throws
            // IllegalStateException.
            throw new IllegalStateException("Cannot map to " + type.getName(), e);
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object convert(Object value, Class<?> type) {
        if (type == Object.class || type.isInstance(value) && !(value instanceof Map)) return value;
        if (value instanceof Number) {
            Number number = (Number) value;
            if (type == long.class || type == Long.class) return number.longValue();
            if (type == int.class || type == Integer.class) return number.intValue();
            if (type == double.class || type == Double.class) return number.doubleValue();
            if (type == float.class || type == Float.class) return number.floatValue();
            if (type == short.class || type == Short.class) return number.shortValue();
        }
        if ((type == boolean.class || type == Boolean.class) && value instanceof Boolean) return value;
        // Any leaf becomes its text here. Firebase throws when the stored value is not a string.
        if (type == String.class && !(value instanceof Map)) return String.valueOf(value);
        if (type.isEnum() && value instanceof String) return Enum.valueOf((Class) type, (String) value);
        if (Map.class.isAssignableFrom(type) || List.class.isAssignableFrom(type)) return value;
        return null;
    }

    private static Set<String> excluded(Class<?> type) {
        Set<String> excluded = new HashSet<>();
        for (Method method : type.getMethods()) {
            if (!method.isAnnotationPresent(Exclude.class)) continue;
            for (String prefix : new String[]{"get", "is", "set"}) {
                String property = property(method, prefix, prefix.equals("set") ? 1 : 0);
                if (property != null) excluded.add(property);
            }
        }
        for (Field field : type.getFields()) if (field.isAnnotationPresent(Exclude.class)) excluded.add(field.getName());
        return excluded;
    }

    private static String property(Method method, String prefix, int parameters) {
        String name = method.getName();
        if (!name.startsWith(prefix) || name.length() == prefix.length() || method.getParameterCount() != parameters
                || Modifier.isStatic(method.getModifiers())) return null;
        return Character.toLowerCase(name.charAt(prefix.length())) + name.substring(prefix.length() + 1);
    }

    private static Method setter(Class<?> type, String property) {
        for (Method method : type.getMethods()) if (property.equals(property(method, "set", 1))) return method;
        return null;
    }

    private static Object invoke(Method method, Object target) {
        try {
            return method.invoke(target);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
