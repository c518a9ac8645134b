package com.aspose.slides.ms.support;

import com.aspose.slides.ms.lang.Ref;

/**
 * A mutable box for one value (the runtime's by-reference slot) under the name some callers use;
 * every member is the one of {@link Ref}.
 */
public class Holder<T> extends Ref<T> {

    public Holder() {
    }

    public Holder(T value) {
        super(value);
    }
}
