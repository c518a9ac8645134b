package com.aspose.slides.ms.lang;

/**
 * The C# type operators and numeric casts (is, as, casts by type code) under the name some
 * SmartArt classes use; every member is the one of {@link TypeConverter}.
 */
public class Lang extends TypeConverter {

    protected Lang() {
    }
}
