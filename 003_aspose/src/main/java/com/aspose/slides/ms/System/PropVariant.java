package com.aspose.slides.ms.System;

/**
 * A date and time value of a document property (the runtime's DateTime struct) under the name
 * the summary property writer uses: everything of {@link DateTime}, with the ticks read as the
 * value's id, construction from ticks, and struct assignment into another value.
 */
public class PropVariant extends DateTime {

    /** The largest value, 9999-12-31 23:59:59.9999999. */
    public static final PropVariant MAX_TYPE = new PropVariant(MAX_TICKS);

    /** The default value (0001-01-01 00:00:00), given when a property is not set; copy before changing. */
    public static final PropVariant NULL_VALUE = new PropVariant();

    /** The default value, 0001-01-01 00:00:00 of unspecified kind. */
    public PropVariant() {
    }

    /** The value of the given ticks (100-nanosecond units since 0001-01-01). */
    public PropVariant(long ticks) {
        super(ticks);
    }

    /** A new default value (DateTime.MinValue). */
    public static PropVariant getEmpty() {
        return new PropVariant();
    }

    /** new DateTime(ticks). */
    public static PropVariant fromLong(long ticks) {
        return new PropVariant(ticks);
    }

    /** The ticks of the value. */
    public long getId() {
        return getTicks();
    }

    /** A copy of this value. */
    @Override
    public PropVariant copy() {
        PropVariant result = new PropVariant();
        copyTo(result);
        return result;
    }

    /** Copies this value into the target, as struct assignment target = this does. */
    public void copyFrom(DateTime target) {
        copyTo(target);
    }
}
