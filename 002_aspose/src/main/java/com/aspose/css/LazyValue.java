/*
 * Calls the supplier's compute synchronously on the first getValue and caches the result, null
 * included, because the computed flag marks completion rather than a null check.
 */
package com.aspose.css;

public class LazyValue<T> {
    private ComputedValue<T> supplier;
    private T value;
    private boolean computed;

    public LazyValue(ComputedValue<T> supplier) {
        this.supplier = supplier;
    }

    public T getValue() {
        if (!computed) {
            value = supplier.compute();
            computed = true;
        }
        return value;
    }
}
