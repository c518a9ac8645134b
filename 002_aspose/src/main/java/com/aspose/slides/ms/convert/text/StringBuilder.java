package com.aspose.slides.ms.convert.text;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.ms.convert.IFormatProvider;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.core.System.NumberFormatter;
import com.aspose.slides.runtime.system.ArgumentOutOfRangeException;

/**
 * A mutable string of characters with the behaviour of the runtime's StringBuilder: Append of
 * values as the runtime writes them (booleans as "True"/"False", numbers in the current culture),
 * AppendFormat with composite formats, AppendLine, Insert, Remove, Replace, a settable Length and
 * indexed characters, and ToString of the whole or of a range.
 */
public class StringBuilder implements CharSequence {

    /** The line terminator AppendLine writes. */
    private static final String NEW_LINE = System.lineSeparator();

    private final java.lang.StringBuilder text;

    /** An empty builder. */
    public StringBuilder() {
        text = new java.lang.StringBuilder(16);
    }

    /** An empty builder with room for the given number of characters. */
    public StringBuilder(int capacity) {
        if (capacity < 0) {
            throw new ArgumentOutOfRangeException("capacity", "Capacity must be positive.");
        }
        text = new java.lang.StringBuilder(capacity);
    }

    /** A builder holding the text (null gives an empty builder). */
    public StringBuilder(String value) {
        text = new java.lang.StringBuilder(value == null ? "" : value);
    }

    /** A builder holding the text, with room for at least the given number of characters. */
    public StringBuilder(String value, int capacity) {
        this(capacity);
        if (value != null) {
            text.append(value);
        }
    }

    /** A builder holding count characters of the text from startIndex. */
    public StringBuilder(String value, int startIndex, int length, int capacity) {
        this(capacity);
        if (value == null) {
            value = "";
        }
        checkRange(value.length(), startIndex, length);
        text.append(value, startIndex, startIndex + length);
    }

    // ------------------------------------------------------------------ length and characters

    /** The number of characters. */
    @Override
    public int length() {
        return text.length();
    }

    /** The number of characters (the Length property). */
    public int getLength() {
        return text.length();
    }

    /** Cuts the text to the length, or pads it with '\0' characters up to it. */
    public void setLength(int value) {
        if (value < 0) {
            throw new ArgumentOutOfRangeException("value", "Length cannot be less than zero.");
        }
        text.setLength(value);
    }

    /** The room for characters before the buffer grows. */
    public int getCapacity() {
        return text.capacity();
    }

    /** Sets the room for characters; it cannot be less than the current length. */
    public void setCapacity(int value) {
        if (value < text.length()) {
            throw new ArgumentOutOfRangeException("value", "Capacity cannot be less than the current length.");
        }
        if (value > text.capacity()) {
            text.ensureCapacity(value);
        } else {
            text.trimToSize();
        }
    }

    /** Makes room for at least the given number of characters and returns the capacity. */
    public int ensureCapacity(int capacity) {
        if (capacity < 0) {
            throw new ArgumentOutOfRangeException("capacity", "Capacity must be positive.");
        }
        text.ensureCapacity(capacity);
        return text.capacity();
    }

    /** The character at the index. */
    @Override
    public char charAt(int index) {
        checkIndex(index);
        return text.charAt(index);
    }

    /** Sets the character at the index. */
    public void setCharAt(int index, char value) {
        checkIndex(index);
        text.setCharAt(index, value);
    }

    @Override
    public CharSequence subSequence(int start, int end) {
        return text.subSequence(start, end);
    }

    /** Removes all characters. */
    public StringBuilder clear() {
        text.setLength(0);
        return this;
    }

    // ------------------------------------------------------------------ append

    /** Appends the text; null appends nothing. */
    public StringBuilder append(String value) {
        if (value != null) {
            text.append(value);
        }
        return this;
    }

    /** Appends count characters of the text from startIndex. */
    public StringBuilder append(String value, int startIndex, int count) {
        if (value == null) {
            if (startIndex == 0 && count == 0) {
                return this;
            }
            throw new ArgumentNullException("value");
        }
        checkRange(value.length(), startIndex, count);
        text.append(value, startIndex, startIndex + count);
        return this;
    }

    /** Appends the character. */
    public StringBuilder append(char value) {
        text.append(value);
        return this;
    }

    /** Appends the character repeatCount times. */
    public StringBuilder append(char value, int repeatCount) {
        if (repeatCount < 0) {
            throw new ArgumentOutOfRangeException("repeatCount", "Count cannot be less than zero.");
        }
        for (int i = 0; i < repeatCount; i++) {
            text.append(value);
        }
        return this;
    }

    /** Appends the characters; null appends nothing. */
    public StringBuilder append(char[] value) {
        if (value != null) {
            text.append(value);
        }
        return this;
    }

    /** Appends charCount characters of the array from startIndex. */
    public StringBuilder append(char[] value, int startIndex, int charCount) {
        if (value == null) {
            if (startIndex == 0 && charCount == 0) {
                return this;
            }
            throw new ArgumentNullException("value");
        }
        checkRange(value.length, startIndex, charCount);
        text.append(value, startIndex, charCount);
        return this;
    }

    /** Appends the integer in the current culture. */
    public StringBuilder append(int value) {
        text.append(NumberFormatter.formatInt32(null, value, null));
        return this;
    }

    /** Appends the integer in the current culture. */
    public StringBuilder append(long value) {
        text.append(NumberFormatter.formatInt64(null, value, null));
        return this;
    }

    /** Appends the number as its shortest round-trip text in the current culture. */
    public StringBuilder append(double value) {
        text.append(NumberFormatter.formatDouble(null, value, null));
        return this;
    }

    /** Appends the number as its shortest round-trip text in the current culture. */
    public StringBuilder append(float value) {
        text.append(NumberFormatter.formatSingle(null, value, null));
        return this;
    }

    /** Appends "True" or "False". */
    public StringBuilder append(boolean value) {
        text.append(value ? "True" : "False");
        return this;
    }

    /** Appends the contents of another builder; null appends nothing. */
    public StringBuilder append(StringBuilder value) {
        if (value != null) {
            text.append(value.text);
        }
        return this;
    }

    /** Appends count characters of another builder from startIndex. */
    public StringBuilder append(StringBuilder value, int startIndex, int count) {
        if (value == null) {
            if (startIndex == 0 && count == 0) {
                return this;
            }
            throw new ArgumentNullException("value");
        }
        checkRange(value.length(), startIndex, count);
        text.append(value.text, startIndex, startIndex + count);
        return this;
    }

    /** Appends the text of the value as the runtime writes it; null appends nothing. */
    public StringBuilder append(Object value) {
        text.append(StringHelper.toDisplayString(value));
        return this;
    }

    /** Appends the character. */
    public StringBuilder appendChar(char value) {
        return append(value);
    }

    /** Appends the text; null appends nothing. */
    public StringBuilder appendString(String value) {
        return append(value);
    }

    /** Appends the integer in the current culture. */
    public StringBuilder appendInt(int value) {
        return append(value);
    }

    /** Appends the character repeatCount times. */
    public StringBuilder appendRepeated(char value, int repeatCount) {
        return append(value, repeatCount);
    }

    /** Appends the line terminator. */
    public StringBuilder appendLine() {
        text.append(NEW_LINE);
        return this;
    }

    /** Appends the text and the line terminator. */
    public StringBuilder appendLine(String value) {
        if (value != null) {
            text.append(value);
        }
        text.append(NEW_LINE);
        return this;
    }

    /** Appends the composite format ("{0}", "{1,-8}", "{0:F2}") filled with the arguments. */
    public StringBuilder appendFormat(String format, Object... args) {
        text.append(StringHelper.format(format, args));
        return this;
    }

    /** Appends the composite format filled with the arguments, formatted by the provider. */
    public StringBuilder appendFormat(IFormatProvider provider, String format, Object... args) {
        text.append(StringHelper.format(provider, format, args));
        return this;
    }

    // ------------------------------------------------------------------ insert, remove, replace

    /** Inserts the text at the index; null inserts nothing. */
    public StringBuilder insert(int index, String value) {
        checkInsert(index);
        if (value != null) {
            text.insert(index, value);
        }
        return this;
    }

    /** Inserts count copies of the text at the index. */
    public StringBuilder insert(int index, String value, int count) {
        checkInsert(index);
        if (count < 0) {
            throw new ArgumentOutOfRangeException("count", "Count cannot be less than zero.");
        }
        if (value != null) {
            for (int i = 0; i < count; i++) {
                text.insert(index, value);
            }
        }
        return this;
    }

    /** Inserts the character at the index. */
    public StringBuilder insert(int index, char value) {
        checkInsert(index);
        text.insert(index, value);
        return this;
    }

    /** Inserts the characters at the index; null inserts nothing. */
    public StringBuilder insert(int index, char[] value) {
        checkInsert(index);
        if (value != null) {
            text.insert(index, value);
        }
        return this;
    }

    /** Inserts the integer in the current culture at the index. */
    public StringBuilder insert(int index, int value) {
        return insert(index, NumberFormatter.formatInt32(null, value, null));
    }

    /** Inserts the integer in the current culture at the index. */
    public StringBuilder insert(int index, long value) {
        return insert(index, NumberFormatter.formatInt64(null, value, null));
    }

    /** Inserts the number in the current culture at the index. */
    public StringBuilder insert(int index, double value) {
        return insert(index, NumberFormatter.formatDouble(null, value, null));
    }

    /** Inserts "True" or "False" at the index. */
    public StringBuilder insert(int index, boolean value) {
        return insert(index, value ? "True" : "False");
    }

    /** Inserts the text of the value as the runtime writes it at the index. */
    public StringBuilder insert(int index, Object value) {
        return insert(index, StringHelper.toDisplayString(value));
    }

    /** Removes length characters from startIndex. */
    public StringBuilder remove(int startIndex, int length) {
        if (length < 0) {
            throw new ArgumentOutOfRangeException("length", "Length cannot be less than zero.");
        }
        if (startIndex < 0) {
            throw new ArgumentOutOfRangeException("startIndex", "StartIndex cannot be less than zero.");
        }
        if (length > text.length() - startIndex) {
            throw new ArgumentOutOfRangeException("index", "Index was out of range. Must be non-negative and less than the size of the collection.");
        }
        text.delete(startIndex, startIndex + length);
        return this;
    }

    /** Replaces every occurrence of the text; a null or empty new value removes them. */
    public StringBuilder replace(String oldValue, String newValue) {
        return replace(oldValue, newValue, 0, text.length());
    }

    /** Replaces the occurrences of the text that lie wholly within count characters from startIndex. */
    public StringBuilder replace(String oldValue, String newValue, int startIndex, int count) {
        checkRange(text.length(), startIndex, count);
        if (oldValue == null) {
            throw new ArgumentNullException("oldValue");
        }
        if (oldValue.length() == 0) {
            throw new com.aspose.slides.runtime.system.ArgumentException("String cannot be of zero length.", "oldValue");
        }
        if (newValue == null) {
            newValue = "";
        }
        int end = startIndex + count;
        int at = text.indexOf(oldValue, startIndex);
        while (at >= 0 && at + oldValue.length() <= end) {
            text.replace(at, at + oldValue.length(), newValue);
            end += newValue.length() - oldValue.length();
            at = text.indexOf(oldValue, at + newValue.length());
        }
        return this;
    }

    /** Replaces every occurrence of the character. */
    public StringBuilder replace(char oldChar, char newChar) {
        return replace(oldChar, newChar, 0, text.length());
    }

    /** Replaces the occurrences of the character within count characters from startIndex. */
    public StringBuilder replace(char oldChar, char newChar, int startIndex, int count) {
        checkRange(text.length(), startIndex, count);
        for (int i = startIndex; i < startIndex + count; i++) {
            if (text.charAt(i) == oldChar) {
                text.setCharAt(i, newChar);
            }
        }
        return this;
    }

    // ------------------------------------------------------------------ text

    /** The whole text. */
    @Override
    public String toString() {
        return text.toString();
    }

    /** The length characters from startIndex. */
    public String toString(int startIndex, int length) {
        checkRange(text.length(), startIndex, length);
        return text.substring(startIndex, startIndex + length);
    }

    /** Whether the other builder holds the same characters. */
    public boolean equals(StringBuilder other) {
        return other != null && (other == this || other.text.toString().contentEquals(text));
    }

    private void checkIndex(int index) {
        if (index < 0 || index >= text.length()) {
            throw new com.aspose.slides.exceptions.IndexOutOfRangeException("Index was outside the bounds of the array.");
        }
    }

    private void checkInsert(int index) {
        if (index < 0 || index > text.length()) {
            throw new ArgumentOutOfRangeException("index", "Index was out of range. Must be non-negative and less than or equal to the size of the collection.");
        }
    }

    private static void checkRange(int size, int startIndex, int count) {
        if (startIndex < 0) {
            throw new ArgumentOutOfRangeException("startIndex", "StartIndex cannot be less than zero.");
        }
        if (count < 0) {
            throw new ArgumentOutOfRangeException("count", "Count cannot be less than zero.");
        }
        if (startIndex > size - count) {
            throw new ArgumentOutOfRangeException("count", "Index and count must refer to a location within the buffer.");
        }
    }
}
