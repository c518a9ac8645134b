package com.aspose.css.prefix;

import com.aspose.slides.ms.enums.BitState;

/**
 * The ime-mode keywords, numbered as KeywordValueConverter writes them: auto 0, normal 1,
 * active 2, inactive 3, disabled 4.
 */
public final class ImeMode extends BitState<ImeMode> {
    public static final ImeMode AUTO = new ImeMode(0);
    public static final ImeMode NORMAL = new ImeMode(1);
    public static final ImeMode ACTIVE = new ImeMode(2);
    public static final ImeMode INACTIVE = new ImeMode(3);
    public static final ImeMode DISABLED = new ImeMode(4);

    static {
        // Static initializers run in textual order, so all five constants exist when the class is
        // registered.
        register(ImeMode.class);
    }

    public ImeMode() {
    }

    private ImeMode(int value) {
        super(value);
    }
}
