/*
 * Builds and parses the stored string for cached values. escapee joins the encryption flag, a
 * one-character shape code, up to two class names and the text with '|'. tinamou splits that
 * string back into an hormonal_2 entry and loads the class names by reflection. An empty or
 * all-null collection records an empty class name, and that name reads back as null.
 */
package ethamivan;

import android.text.TextUtils;

import com.bribeza.cache.storage.hormonal_2;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Keeps "flag|type|class|class|text": flag "0" for encrypted text, the shape of the value
 * ('0' object, '1' list, '2' map, '3' set) and the classes the parser needs to read it back
 * (the object's class, the element class, or the key and value classes of a map).
 */
public class tinamou_2 implements escapee_2 {

    private static final String SEPARATOR = "|";

    @Override
    public <T> String escapee(boolean encrypted, String text, T value) {
        if (text == null || value == null) {
            return null;
        }
        char type = hormonal_2.TYPE_0;
        // For a list, set or map this class is replaced by element classes, so the container's own
        // class is never recorded.
        Class first = value.getClass();
        Class second = null;
        if (value instanceof List) {
            type = hormonal_2.TYPE_1;
            first = elementClass((Collection) value);
        } else if (value instanceof Set) {
            type = hormonal_2.TYPE_3;
            first = elementClass((Collection) value);
        } else if (value instanceof Map) {
            type = hormonal_2.TYPE_2;
            Map map = (Map) value;
            first = elementClass(map.keySet());
            second = elementClass(map.values());
        }
        return (encrypted ? hormonal_2.FLAG_ENCRYPTED : hormonal_2.FLAG_PLAIN) + SEPARATOR + type + SEPARATOR
                + name(first) + SEPARATOR + name(second) + SEPARATOR + text;
    }

    @Override
    public hormonal_2 tinamou(String stored) {
        if (TextUtils.isEmpty(stored)) {
            return null;
        }
        // The limit of 5 keeps every '|' inside the text in the last part. Empty class names stay
        // as empty parts, so "x|0|||a|b" still gives five parts, ending in "a|b".
        String[] parts = stored.split("\\|", 5);
        if (parts.length != 5 || parts[1].length() != 1) {
            return null;
        }
        return new hormonal_2(parts[0], parts[1].charAt(0), parts[4], load(parts[2]), load(parts[3]));
    }

    /**
     * Only the first non-null item decides the class, so a list holding mixed types reads back
     * with that one class.
     */
    private static Class elementClass(Collection values) {
        for (Object item : values) {
            if (item != null) {
                return item.getClass();
            }
        }
        return null;
    }

    private static String name(Class clz) {
        return clz == null ? "" : clz.getName();
    }

    private static Class load(String name) {
        if (TextUtils.isEmpty(name)) {
            return null;
        }
        try {
            // A name that no longer resolves gives null rather than failing the whole parse.
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }
}
