/*
 * Registers the EMF+ graphics object kinds as named constants, from invalid (0) through custom
 * line cap (9), when the class is first initialized.
 */
package com.aspose.slides.internal.emfplustypes;

import com.aspose.slides.ms.convert.EnumBase;

/**
 * The object types of EMF+ ([MS-EMFPLUS] ObjectType enumeration): the kind of graphics object an
 * EmfPlusObject record defines.
 */
public final class ObjectType extends EnumBase {

    /**
     * Private and empty, so no instance is ever made and the class only carries the registration.
     */
    private ObjectType() {
    }

    static {
        EnumBase.register(new EnumBase.PlainEnumInfo(ObjectType.class, Byte.class) {
            {
                // The values run without gaps from 0 to 9, so they all fit in a byte.
                addConstant("ObjectTypeInvalid", 0L);
                addConstant("ObjectTypeBrush", 1L);
                addConstant("ObjectTypePen", 2L);
                addConstant("ObjectTypePath", 3L);
                addConstant("ObjectTypeRegion", 4L);
                addConstant("ObjectTypeImage", 5L);
                addConstant("ObjectTypeFont", 6L);
                addConstant("ObjectTypeStringFormat", 7L);
                addConstant("ObjectTypeImageAttributes", 8L);
                addConstant("ObjectTypeCustomLineCap", 9L);
            }
        });
    }
}
