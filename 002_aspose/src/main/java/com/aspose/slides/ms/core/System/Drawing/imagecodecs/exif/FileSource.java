/*
 * Holds the file source codes 0 to 3 as byte fields and registers each one by name, using Byte as
 * the value type to match the fields.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.exif;

import com.aspose.slides.ms.convert.EnumBase;

/**
 * Represents file source property.
 */
public final class FileSource extends EnumBase {
    /**
     * Private, so the class is never instantiated.
     */
    private FileSource() {
    }

    /**
     * Others
     */
    public static final byte OTHERS = 0;

    /**
     * Film scanner.
     */
    public static final byte FILM_SCANNER = 1;

    /**
     * Reflexion print scanner
     */
    public static final byte REFLEXION_PRINT_SCANNER = 2;

    /**
     * Digital still camera.
     */
    public static final byte DIGITAL_STILL_CAMERA = 3;

    static {
        // Byte.class pairs with the byte fields, while the sibling classes in this package
        // register Integer.
        register(new PlainEnumInfo(FileSource.class, Byte.class) {
            {
                addConstant("Others", OTHERS);
                addConstant("FilmScanner", FILM_SCANNER);
                addConstant("ReflexionPrintScanner", REFLEXION_PRINT_SCANNER);
                addConstant("DigitalStillCamera", DIGITAL_STILL_CAMERA);
            }
        });
    }
}
