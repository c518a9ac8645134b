package com.aspose.slides.internal.pdfwriter;

import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.internal.io.SeekableStream;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;

/**
 * Writes PDF syntax as text to a stream: raw text, whole lines and "{0}"-style formatted lines,
 * each character as one byte. Also formats numbers and colors the way PDF expects them.
 */
public class ResultInfo
{
    private final SeekableStream stream;

    public ResultInfo(SeekableStream stream)
    {
        this.stream = stream;
    }

    public final SeekableStream getStream()
    {
        return stream;
    }

    /**
     * Writes the text as it is, one byte per character.
     */
    public final void writeRaw(String text)
    {
        byte[] bytes = text.getBytes(StandardCharsets.ISO_8859_1);
        stream.write(bytes, 0, bytes.length);
    }

    /**
     * Ends a line with CR LF, so that each cross-reference entry line is exactly 20 bytes long.
     */
    public final void writeNewLine()
    {
        stream.writeByte((byte) '\r');
        stream.writeByte((byte) '\n');
    }

    public final void writeLine(String text)
    {
        writeRaw(text);
        writeNewLine();
    }

    /**
     * Writes the format with "{0}" replaced by the argument, as one line.
     */
    public final void writeFormatted(String format, String arg0)
    {
        writeLine(format.replace("{0}", arg0));
    }

    /**
     * Writes the format with "{0}" and "{1}" replaced by the arguments, as one line.
     */
    public final void writeFormattedArgs(String format, String arg0, String arg1)
    {
        writeLine(format.replace("{0}", arg0).replace("{1}", arg1));
    }

    /**
     * Opens a dictionary: writes "<<" as one line.
     */
    public final void beginDictionary()
    {
        writeLine("<<");
    }

    /**
     * Closes the dictionary that beginDictionary opened: writes ">>" as one line.
     */
    public final void endDictionary()
    {
        writeLine(">>");
    }

    /**
     * Writes one dictionary entry, the key (a name such as "/Type") and its value as PDF text,
     * e.g. "/Type /Font", as one line.
     */
    public final void writeEntry(String key, String value)
    {
        writeLine(key + " " + value);
    }

    /**
     * Writes one dictionary entry whose value is a whole number, e.g. "/Length 128", as one line.
     */
    public final void writeIntEntry(String key, int value)
    {
        writeEntry(key, Integer.toString(value));
    }

    /**
     * Writes one dictionary entry whose value is a real number, e.g. "/ItalicAngle -12.5".
     */
    public final void writeFloatEntry(String key, float value)
    {
        writeEntry(key, formatNumber(value));
    }

    /**
     * Writes the text as it is, like writeRaw, with no line end.
     */
    public final void writeString(String text)
    {
        writeRaw(text);
    }

    /**
     * Writes a two-byte glyph code, high byte first, as the content of a literal string (the
     * string's parentheses are written apart): bytes that a literal string must escape or that
     * are not printable are written as octal escapes, e.g. code 0x0028 gives "\000\050".
     */
    public final void writeCode(int code)
    {
        writeRaw(escapeByte((code >> 8) & 0xFF) + escapeByte(code & 0xFF));
    }

    /**
     * Writes the characters as the content of a literal string, one byte each (characters past
     * 255 keep their low byte): parentheses and backslashes are escaped, and bytes that are not
     * printable are written as octal escapes.
     */
    public final void appendText(String text)
    {
        StringBuilder escaped = new StringBuilder();
        for (int i = 0; i < text.length(); i++)
        {
            escaped.append(escapeByte(text.charAt(i) & 0xFF));
        }
        writeRaw(escaped.toString());
    }

    private static String escapeByte(int value)
    {
        if (value == '(' || value == ')' || value == '\\' || value < 32 || value > 126)
        {
            return "\\" + (char) ('0' + (value >> 6)) + (char) ('0' + ((value >> 3) & 7)) + (char) ('0' + (value & 7));
        }
        return String.valueOf((char) value);
    }

    /**
     * A PDF real number: at most four decimals, no exponent and no trailing zeros, so 1.50 gives
     * "1.5" and 2 gives "2". Values that are not finite are written as 0.
     */
    public static String formatNumber(float value)
    {
        if (Float.isNaN(value) || Float.isInfinite(value))
        {
            return "0";
        }
        BigDecimal rounded = new BigDecimal(value).setScale(4, RoundingMode.HALF_UP);
        if (rounded.signum() == 0)
        {
            return "0";
        }
        return rounded.stripTrailingZeros().toPlainString();
    }

    /**
     * The red, green and blue parts of the color as three numbers from 0 to 1, e.g. "1 0.5 0".
     */
    public static String formatColor(CaseOption color)
    {
        return formatNumber((color.getR() & 0xFF) / 255f) + " " + formatNumber((color.getG() & 0xFF) / 255f) + " "
                + formatNumber((color.getB() & 0xFF) / 255f);
    }

}
