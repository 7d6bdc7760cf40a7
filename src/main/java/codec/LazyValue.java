/*
 * Creates its value on the first get. The lock makes concurrent first calls run the factory once,
 * but a null result makes the factory run again on the next get.
 */
package codec;

import java.util.function.Supplier;

public final class LazyValue {
    private final Supplier factory;
    private Object value;

    public LazyValue(Supplier factory) {
        this.factory = factory;
    }

    public synchronized Object get() {
        if (value == null) {
            value = factory.get();
        }
        return value;
    }
}
