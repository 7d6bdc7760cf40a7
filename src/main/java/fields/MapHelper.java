/*
 * mapWith builds a mutable one-entry HashMap. unmodifiable returns a read-only view, so later
 * changes to the wrapped map still show through it.
 */
package fields;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class MapHelper {
    public static Map mapWith(Class key, Object value) {
        Map map = new HashMap();
        map.put(key, value);
        return map;
    }

    public static Map unmodifiable(Map map) {
        return Collections.unmodifiableMap(map);
    }
}
