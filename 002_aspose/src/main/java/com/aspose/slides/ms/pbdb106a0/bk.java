package com.aspose.slides.ms.pbdb106a0;

import com.aspose.slides.ms.convert.EnumBase;

/**
 * The enum base under the short name some classes of named constants extend; its registry and
 * static members are those of {@link EnumBase}, and e is the plain enum descriptor.
 */
public abstract class bk extends EnumBase {

    protected bk() {
    }

    public static abstract class e extends PlainEnumInfo {
        protected e(Class<?> enClass, Class<? extends Number> underlineClass) {
            super(enClass, underlineClass);
        }
    }
}
