// Part of the Firestore stand-in: turns the app's objects into the store's plain values (maps,
// lists, String, Boolean, Long, Double, Timestamp, GeoPoint) and back, with bean naming (getX/isX
// and setX, public fields, @Exclude, @ServerTimestamp, @PropertyName); reads and writes dotted
// field paths; orders values for queries.
package com.google.firebase.firestore;

import com.google.firebase.Timestamp;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Member;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

final class Mapper {
    private Mapper() {}

    /** A value the app hands in, as the store keeps it. FieldValue sentinels are kept as they are. */
    static Object encode(Object v) {
        if (v == null || v instanceof String || v instanceof Boolean || v instanceof Long || v instanceof Double
                || v instanceof Timestamp || v instanceof GeoPoint || v instanceof FieldValue) return v;
        // Short, Byte and, on the next line, any other Number are accepted; Firestore's mapper
        // takes only int, long, float and double and throws for the rest.
        if (v instanceof Integer || v instanceof Short || v instanceof Byte) return ((Number) v).longValue();
        if (v instanceof Number) return ((Number) v).doubleValue();
        // Characters become Strings here, where Firestore's mapper throws for them.
        if (v instanceof Character || v instanceof Enum) return v instanceof Enum ? ((Enum<?>) v).name() : v.toString();
        if (v instanceof Date) return new Timestamp((Date) v);
        if (v instanceof Map) {
            HashMap<String, Object> m = new HashMap<>();
            // Non-String keys are turned into Strings; Firestore's mapper throws for maps with
            // such keys.
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) m.put(String.valueOf(e.getKey()), encode(e.getValue()));
            return m;
        }
        // Arrays and every kind of Collection become lists here; Firestore's mapper throws for
        // arrays and for collections other than Lists.
        if (v instanceof Collection || v.getClass().isArray()) {
            ArrayList<Object> l = new ArrayList<>();
            if (v instanceof Collection) for (Object o : (Collection<?>) v) l.add(encode(o));
            else for (int i = 0; i < Array.getLength(v); i++) l.add(encode(Array.get(v, i)));
            return l;
        }
        HashMap<String, Object> m = new HashMap<>();
        for (Map.Entry<String, Prop> e : props(v.getClass()).entrySet()) {
            Prop p = e.getValue();
            if (p.excluded || !p.name.equals(e.getKey())) continue;
            Object value = p.get(v);
            m.put(p.name, value == null && p.serverTimestamp ? FieldValue.serverTimestamp() : encode(value));
        }
        return m;
    }

    /** A stored value as the given type, beans filled from maps. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static Object decode(Object v, Type type) {
        Class<?> raw = raw(type);
        if (v == null || raw == Object.class) return v;
        // Any non-String value is turned into text; Firestore's mapper throws instead.
        if (raw == String.class) return v instanceof String ? v : String.valueOf(v);
        // A stored value that is not a Boolean is returned as it is, where Firestore's mapper
        // throws.
        if (raw == boolean.class || raw == Boolean.class) return v;
        if (raw.isPrimitive() || Number.class.isAssignableFrom(raw)) {
            Number n = (Number) v;
            // No range check: a long beyond int range wraps, where Firestore's mapper throws.
            if (raw == int.class || raw == Integer.class) return n.intValue();
            if (raw == long.class || raw == Long.class) return n.longValue();
            if (raw == double.class || raw == Double.class) return n.doubleValue();
            if (raw == float.class || raw == Float.class) return n.floatValue();
            if (raw == short.class || raw == Short.class) return n.shortValue();
            if (raw == byte.class || raw == Byte.class) return n.byteValue();
            return n;
        }
        if (raw == Date.class) return v instanceof Timestamp ? ((Timestamp) v).toDate() : v;
        if (raw == Timestamp.class) return v instanceof Date ? new Timestamp((Date) v) : v;
        if (raw.isEnum()) return Enum.valueOf((Class<Enum>) raw, (String) v);
        if (Collection.class.isAssignableFrom(raw)) {
            Collection<Object> c = Set.class.isAssignableFrom(raw) ? new HashSet<>() : new ArrayList<>();
            for (Object o : (List<?>) v) c.add(decode(o, arg(type, 0)));
            return c;
        }
        if (Map.class.isAssignableFrom(raw)) {
            HashMap<String, Object> m = new HashMap<>();
            for (Map.Entry<String, Object> e : ((Map<String, Object>) v).entrySet()) m.put(e.getKey(), decode(e.getValue(), arg(type, 1)));
            return m;
        }
        if (raw.isInstance(v)) return v;
        if (v instanceof Map) return toBean((Map<String, Object>) v, raw);
        throw new RuntimeException("Could not deserialize " + v + " to " + type);
    }

    static <T> T toBean(Map<String, Object> data, Class<T> cls) {
        try {
            Constructor<T> c = cls.getDeclaredConstructor();
            c.setAccessible(true);
            T obj = c.newInstance();
            Map<String, Prop> props = props(cls);
            for (Map.Entry<String, Object> e : data.entrySet()) {
                Prop p = props.get(e.getKey());
                if (p == null) p = props.get(e.getKey().toLowerCase(Locale.ROOT));
                // Fields with no matching property are skipped silently; Firestore's mapper logs a
                // warning for each.
                if (p == null || p.excluded || (p.setter == null && p.field == null)) continue;
                Object value = decode(e.getValue(), p.setter != null ? p.setter.getGenericParameterTypes()[0] : p.field.getGenericType());
                if (value == null && raw(p.setter != null ? p.setter.getParameterTypes()[0] : p.field.getType()).isPrimitive()) continue;
                if (p.setter != null) p.setter.invoke(obj, value);
                else p.field.set(obj, value);
            }
            return obj;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Could not deserialize to " + cls.getName(), e);
        }
    }

    private static Class<?> raw(Type t) {
        if (t instanceof Class) return (Class<?>) t;
        if (t instanceof ParameterizedType) return raw(((ParameterizedType) t).getRawType());
        if (t instanceof WildcardType) return raw(((WildcardType) t).getUpperBounds()[0]);
        if (t instanceof GenericArrayType) return List.class;
        return Object.class;
    }

    private static Type arg(Type t, int i) {
        if (!(t instanceof ParameterizedType)) return Object.class;
        Type[] args = ((ParameterizedType) t).getActualTypeArguments();
        return i < args.length ? args[i] : Object.class;
    }

    /** A bean property: its getter or public field to read, and its setter or field to write. */
    private static final class Prop {
        final String name;
        Member getter;
        Method setter;
        Field field;
        boolean excluded, serverTimestamp;

        Prop(String name) {
            this.name = name;
        }

        Object get(Object obj) {
            try {
                return getter instanceof Method ? ((Method) getter).invoke(obj) : ((Field) getter).get(obj);
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Could not serialize " + name + " of " + obj.getClass().getName(), e);
            }
        }

        void annotations(AccessibleObject o) {
            excluded |= o.isAnnotationPresent(Exclude.class);
            serverTimestamp |= o.isAnnotationPresent(ServerTimestamp.class);
        }
    }

    private static final Map<Class<?>, Map<String, Prop>> PROPS = new ConcurrentHashMap<>();

    /** The class's properties by name, and by lower-case name as well. */
    private static Map<String, Prop> props(Class<?> cls) {
        return PROPS.computeIfAbsent(cls, c -> {
            Map<String, Prop> props = new LinkedHashMap<>();
            for (Method m : c.getMethods()) {
                String n = m.getName();
                boolean get = n.startsWith("get") && n.length() > 3 && !n.equals("getClass");
                boolean is = n.startsWith("is") && n.length() > 2 && (m.getReturnType() == boolean.class || m.getReturnType() == Boolean.class);
                if (Modifier.isStatic(m.getModifiers()) || m.getParameterCount() != 0 || m.isSynthetic() || n.contains("$") || !(get || is)) continue;
                PropertyName named = m.getAnnotation(PropertyName.class);
                Prop p = props.computeIfAbsent(named != null ? named.value() : decapitalize(n.substring(get ? 3 : 2)), Prop::new);
                p.getter = m;
                p.annotations(m);
            }
            for (Field f : c.getFields()) {
                if (Modifier.isStatic(f.getModifiers()) || Modifier.isTransient(f.getModifiers())) continue;
                Prop p = props.computeIfAbsent(f.getName(), Prop::new);
                if (p.getter == null) p.getter = f;
            }
            for (Class<?> k = c; k != null && k != Object.class; k = k.getSuperclass()) {
                for (Prop p : props.values()) {
                    String cap = Character.toUpperCase(p.name.charAt(0)) + p.name.substring(1);
                    for (Method m : k.getDeclaredMethods()) {
                        PropertyName named = m.getAnnotation(PropertyName.class);
                        boolean setter = named != null ? named.value().equals(p.name) : m.getName().equals("set" + cap);
                        if (p.setter == null && setter && m.getParameterCount() == 1 && !Modifier.isStatic(m.getModifiers())) {
                            m.setAccessible(true);
                            p.setter = m;
                            p.annotations(m);
                        }
                    }
                    for (Field f : k.getDeclaredFields()) {
                        if ((f.getName().equals(p.name) || f.getName().equals("is" + cap)) && !Modifier.isStatic(f.getModifiers())) {
                            p.annotations(f);
                            if (p.field == null) {
                                f.setAccessible(true);
                                p.field = f;
                            }
                        }
                    }
                }
            }
            // Names differing only by case are all kept, with no clash check; Firestore's mapper
            // throws for such a class.
            for (Prop p : new ArrayList<>(props.values())) props.putIfAbsent(p.name.toLowerCase(Locale.ROOT), p);
            return props;
        });
    }

    private static String decapitalize(String s) {
        if (s.length() > 1 && Character.isUpperCase(s.charAt(0)) && Character.isUpperCase(s.charAt(1))) return s;
        return Character.toLowerCase(s.charAt(0)) + s.substring(1);
    }

    /** The value at a dotted field path ("schedule.start"), or null. */
    @SuppressWarnings("unchecked")
    static Object get(Map<String, Object> data, String path) {
        Object v = data;
        for (String key : path.split("\\.")) {
            if (!(v instanceof Map)) return null;
            v = ((Map<String, Object>) v).get(key);
        }
        return v;
    }

    static boolean has(Map<String, Object> data, String path) {
        int dot = path.lastIndexOf('.');
        Object parent = dot < 0 ? data : get(data, path.substring(0, dot));
        return parent instanceof Map && ((Map<?, ?>) parent).containsKey(path.substring(dot + 1));
    }

    /** Sets the value at a dotted field path, making the maps on the way, resolving sentinels. */
    @SuppressWarnings("unchecked")
    static void put(Map<String, Object> data, String path, Object value) {
        String[] keys = path.split("\\.");
        Map<String, Object> m = data;
        for (int i = 0; i < keys.length - 1; i++) {
            Object next = m.get(keys[i]);
            if (!(next instanceof Map)) m.put(keys[i], next = new HashMap<String, Object>());
            m = (Map<String, Object>) next;
        }
        String last = keys[keys.length - 1];
        m.put(last, resolve(value, m.get(last)));
    }

    /** Copies the new fields into the old map; with deep, maps in both are merged field by field. */
    @SuppressWarnings("unchecked")
    static void merge(Map<String, Object> old, Map<String, Object> fields, boolean deep) {
        for (Map.Entry<String, Object> e : fields.entrySet()) {
            Object was = old.get(e.getKey());
            if (deep && e.getValue() instanceof Map && was instanceof Map) merge((Map<String, Object>) was, (Map<String, Object>) e.getValue(), true);
            else old.put(e.getKey(), resolve(e.getValue(), was));
        }
    }

    /** The value to store, given the one written and the one stored before. */
    @SuppressWarnings("unchecked")
    private static Object resolve(Object value, Object was) {
        if (value instanceof FieldValue) return ((FieldValue) value).apply(was);
        if (value instanceof Map) {
            HashMap<String, Object> m = new HashMap<>();
            merge(m, (Map<String, Object>) value, false);
            return m;
        }
        return value;
    }

    /** A deep copy of a stored value. */
    @SuppressWarnings("unchecked")
    static Object copy(Object v) {
        if (v instanceof Map) {
            HashMap<String, Object> m = new HashMap<>();
            for (Map.Entry<String, Object> e : ((Map<String, Object>) v).entrySet()) m.put(e.getKey(), copy(e.getValue()));
            return m;
        }
        if (v instanceof List) {
            ArrayList<Object> l = new ArrayList<>();
            for (Object o : (List<?>) v) l.add(copy(o));
            return l;
        }
        return v;
    }

    /** Firestore's order of types: null, booleans, numbers, timestamps, strings, geo points, arrays, maps. */
    private static int rank(Object v) {
        if (v == null) return 0;
        if (v instanceof Boolean) return 1;
        if (v instanceof Number) return 2;
        if (v instanceof Timestamp) return 3;
        if (v instanceof String) return 4;
        if (v instanceof GeoPoint) return 5;
        if (v instanceof List) return 6;
        return 7;
    }

    static boolean sameType(Object a, Object b) {
        return rank(a) == rank(b);
    }

    static boolean equal(Object a, Object b) {
        return rank(a) == 2 && rank(b) == 2 ? compare(a, b) == 0 : Objects.equals(a, b);
    }

    static int compare(Object a, Object b) {
        int ra = rank(a), rb = rank(b);
        if (ra != rb) return Integer.compare(ra, rb);
        switch (ra) {
            case 1: return Boolean.compare((Boolean) a, (Boolean) b);
            case 2: return a instanceof Long && b instanceof Long ? Long.compare((Long) a, (Long) b)
                    : Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
            case 3: return ((Timestamp) a).compareTo((Timestamp) b);
            // Orders by UTF-16 code units; Firestore orders strings by UTF-8 bytes, which can
            // differ for characters above U+FFFF.
            case 4: return ((String) a).compareTo((String) b);
            case 5: {
                GeoPoint ga = (GeoPoint) a, gb = (GeoPoint) b;
                int c = Double.compare(ga.getLatitude(), gb.getLatitude());
                return c != 0 ? c : Double.compare(ga.getLongitude(), gb.getLongitude());
            }
            case 6: {
                List<?> la = (List<?>) a, lb = (List<?>) b;
                for (int i = 0; i < Math.min(la.size(), lb.size()); i++) {
                    int c = compare(la.get(i), lb.get(i));
                    if (c != 0) return c;
                }
                return Integer.compare(la.size(), lb.size());
            }
            // Any two maps compare equal here; Firestore orders maps by their keys and values.
            default: return 0;
        }
    }
}
