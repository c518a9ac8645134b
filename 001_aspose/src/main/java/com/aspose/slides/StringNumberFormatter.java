package com.aspose.slides;

/**
 * Writes a number in a script's own digits or numerals, for date and time patterns and numbered
 * bullets; the format text is passed on for formatters that use it.
 */
interface StringNumberFormatter {
    String format(String format, int value);
}
