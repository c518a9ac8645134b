/*
 * Seven integer constants, 0 to 6, declared out of numeric order and registered with EnumHelper
 * when the class initializes.
 */
package com.aspose.slides.internal.system.io;

import com.aspose.slides.runtime.system.EnumHelper;
import com.aspose.slides.runtime.system.TypeMarker;

@TypeMarker
public final class ItemKind extends EnumHelper
{

    public static final int SIXTH_VALUE = 5;

    public static final int FOURTH_VALUE = 3;

    public static final int FIFTH_VALUE = 4;

    public static final int SECOND_VALUE = 1;

    public static final int SEVENTH_VALUE = 6;

    public static final int THIRD_VALUE = 2;

    public static final int FIRST_VALUE = 0;

    /**
     * Reading a compile-time constant does not initialize the class, so it does not run this
     * registration.
     */
    static
    {
	    EnumHelper.register(new ItemKindDescriptor(ItemKind.class, Integer.class));
    }
}
