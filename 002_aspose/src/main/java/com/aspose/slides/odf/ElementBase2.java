package com.aspose.slides.odf;

import com.aspose.slides.exceptions.FormatException;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.convert.Duration;

/**
 * Base of the document elements that read themselves from an XmlReader and write themselves to an
 * XmlWriter. Building an element runs three hooks in this order: reset puts the attribute fields
 * to their defaults and makes the empty lists, initCallbacks makes the factory and setter
 * delegates, and finish makes the child elements that must always be there. The constructor that
 * takes a reader then calls readElement with the reader on the element's start tag; it reads the
 * attributes and the content up to the matching end tag, so a child that is read replaces a
 * default one. writeElement writes the element back under the prefix and name it is given.
 */
public abstract class ElementBase2
{
    /**
     * Namespace URIs with the prefix that the name tables of the elements use for them.
     */
    private static final String[][] KNOWN_PREFIXES = {
            {"urn:oasis:names:tc:opendocument:xmlns:office:1.0", "office"},
            {"urn:oasis:names:tc:opendocument:xmlns:style:1.0", "style"},
            {"urn:oasis:names:tc:opendocument:xmlns:text:1.0", "text"},
            {"urn:oasis:names:tc:opendocument:xmlns:table:1.0", "table"},
            {"urn:oasis:names:tc:opendocument:xmlns:drawing:1.0", "draw"},
            {"urn:oasis:names:tc:opendocument:xmlns:xsl-fo-compatible:1.0", "fo"},
            {"urn:oasis:names:tc:opendocument:xmlns:svg-compatible:1.0", "svg"},
            {"urn:oasis:names:tc:opendocument:xmlns:presentation:1.0", "presentation"},
            {"urn:oasis:names:tc:opendocument:xmlns:smil-compatible:1.0", "smil"},
            {"urn:oasis:names:tc:opendocument:xmlns:animation:1.0", "anim"},
            {"urn:oasis:names:tc:opendocument:xmlns:chart:1.0", "chart"},
            {"urn:oasis:names:tc:opendocument:xmlns:dr3d:1.0", "dr3d"},
            {"urn:oasis:names:tc:opendocument:xmlns:form:1.0", "form"},
            {"urn:oasis:names:tc:opendocument:xmlns:datastyle:1.0", "number"},
            {"urn:oasis:names:tc:opendocument:xmlns:meta:1.0", "meta"},
            {"urn:oasis:names:tc:opendocument:xmlns:config:1.0", "config"},
            {"urn:oasis:names:tc:opendocument:xmlns:script:1.0", "script"},
            {"urn:oasis:names:tc:opendocument:xmlns:manifest:1.0", "manifest"},
            {"http://www.w3.org/1999/xlink", "xlink"},
            {"http://www.w3.org/2002/xforms", "xforms"},
            {"http://purl.org/dc/elements/1.1/", "dc"},
            {"http://www.w3.org/XML/1998/namespace", "xml"},
            {"http://schemas.openxmlformats.org/officeDocument/2006/relationships", "r"},
            {"urn:schemas-microsoft-com:vml", "v"},
            {"urn:schemas-microsoft-com:office:office", "o"},
            {"http://schemas.microsoft.com/office/powerpoint/2010/main", "p14"},
            {"http://schemas.openxmlformats.org/officeDocument/2006/math", "m"}
    };

    /**
     * Builds an element with its defaults, delegates and required children.
     */
    protected ElementBase2()
    {
        reset();
        initCallbacks();
        finish();
    }

    /**
     * Builds an element as the no-argument constructor does, then reads it from the reader, which
     * must be on the element's start tag. The reader is left on the element's last node.
     */
    protected ElementBase2(XmlReader reader)
    {
        this();
        readElement(reader);
    }

    /**
     * Puts the attribute fields to their defaults and makes the empty child lists.
     */
    protected abstract void reset();

    /**
     * Makes the factory and setter delegates through which children are created and set.
     */
    protected abstract void initCallbacks();

    /**
     * Makes the child elements that are always present; a child read afterwards replaces them.
     */
    protected abstract void finish();

    /**
     * Reads the attributes and the content of the element the reader is on, up to its end tag.
     */
    protected abstract void readElement(XmlReader reader);

    /**
     * Writes the element with the given prefix and local name.
     */
    public abstract void writeElement(String prefix, XmlWriter writer, String name);

    /**
     * The same as writeElement, under the name many callers use.
     */
    public final void writeTo(String prefix, XmlWriter writer, String name)
    {
        writeElement(prefix, writer, name);
    }

    /**
     * The same as writeElement, under the name many callers use.
     */
    public final void write(String prefix, XmlWriter writer, String name)
    {
        writeElement(prefix, writer, name);
    }

    /**
     * The same as writeElement, under the name many callers use.
     */
    public final void writeXml(String prefix, XmlWriter writer, String name)
    {
        writeElement(prefix, writer, name);
    }

    /**
     * The same as writeElement, under the name many callers use.
     */
    public final void writeContent(String prefix, XmlWriter writer, String name)
    {
        writeElement(prefix, writer, name);
    }

    /**
     * The qualified name of the attribute the reader is on, with the usual prefix of its
     * namespace whatever prefix the document chose, so "r:id" for a relationship id. An attribute
     * without a namespace, or in a namespace not known here, keeps the name as written.
     */
    public static String getAttributeName(XmlReader reader)
    {
        String namespaceUri = reader.getNamespaceURI();
        if (namespaceUri == null || namespaceUri.length() == 0)
            return reader.getName();
        for (String[] known : KNOWN_PREFIXES)
        {
            if (known[0].equals(namespaceUri))
                return known[1] + ":" + reader.getLocalName();
        }
        return reader.getName();
    }

    /**
     * Writes a child element holding only text. A value that starts or ends with a space is
     * written with xml:space="preserve" when preserveSpace is set, so the spaces survive.
     */
    protected final void writeTextElement(String prefix, XmlWriter writer, String name, String value,
                                          boolean preserveSpace)
    {
        writer.writeStartElement(prefix, name, null);
        if (preserveSpace && value != null && value.length() > 0
                && (value.charAt(0) == ' ' || value.charAt(value.length() - 1) == ' '))
            writer.writeAttributeString("xml", "space", null, "preserve");
        if (value != null)
            writer.writeString(value);
        writer.writeEndElement();
    }

    /**
     * Parses a number in the invariant form. "INF" and "Infinity" give positive infinity, "-INF"
     * and "-Infinity" negative infinity, and a lone "-" gives negative zero.
     */
    protected static double parseDouble(String value)
    {
        String text = value.trim();
        switch (text)
        {
            case "INF":
            case "Infinity":
                return Double.POSITIVE_INFINITY;
            case "-INF":
            case "-Infinity":
                return Double.NEGATIVE_INFINITY;
            case "-":
                return -0.0;
            default:
                return NumberParser.parseDouble(text);
        }
    }

    /**
     * Parses an XML schema duration such as "PT1H2M3.5S" or "-P1DT12H". A year counts as 365
     * days and a month as 30 days.
     */
    protected static Duration parseDuration(String value)
    {
        String text = value.trim();
        int pos = 0;
        boolean negative = false;
        if (pos < text.length() && text.charAt(pos) == '-')
        {
            negative = true;
            pos++;
        }
        if (pos >= text.length() || text.charAt(pos) != 'P')
            throw badDuration(value);
        pos++;
        boolean inTime = false;
        boolean anyPart = false;
        double days = 0;
        double seconds = 0;
        while (pos < text.length())
        {
            char c = text.charAt(pos);
            if (c == 'T')
            {
                if (inTime)
                    throw badDuration(value);
                inTime = true;
                pos++;
                continue;
            }
            int start = pos;
            while (pos < text.length() && (Character.isDigit(text.charAt(pos)) || text.charAt(pos) == '.'))
                pos++;
            if (pos == start || pos >= text.length())
                throw badDuration(value);
            double number;
            try
            {
                number = Double.parseDouble(text.substring(start, pos));
            }
            catch (NumberFormatException e)
            {
                throw badDuration(value);
            }
            char unit = text.charAt(pos++);
            if (!inTime && unit == 'Y')
                days += number * 365;
            else if (!inTime && unit == 'M')
                days += number * 30;
            else if (!inTime && unit == 'D')
                days += number;
            else if (inTime && unit == 'H')
                seconds += number * 3600;
            else if (inTime && unit == 'M')
                seconds += number * 60;
            else if (inTime && unit == 'S')
                seconds += number;
            else
                throw badDuration(value);
            anyPart = true;
        }
        if (!anyPart)
            throw badDuration(value);
        long ticks = Math.round(days * Duration.TICKS_PER_DAY + seconds * Duration.TICKS_PER_SECOND);
        return new Duration(negative ? -ticks : ticks);
    }

    /**
     * Writes a duration in the XML schema form, for example "PT1H2M3S", "P1DT2H" or "PT0.5S";
     * a zero duration is "PT0S".
     */
    protected static String formatDuration(Duration value)
    {
        long ticks = value.getTicks();
        StringBuilder text = new StringBuilder();
        if (ticks < 0)
        {
            text.append('-');
            ticks = -ticks;
        }
        text.append('P');
        long days = ticks / Duration.TICKS_PER_DAY;
        ticks %= Duration.TICKS_PER_DAY;
        long hours = ticks / Duration.TICKS_PER_HOUR;
        ticks %= Duration.TICKS_PER_HOUR;
        long minutes = ticks / Duration.TICKS_PER_MINUTE;
        ticks %= Duration.TICKS_PER_MINUTE;
        long seconds = ticks / Duration.TICKS_PER_SECOND;
        long fraction = ticks % Duration.TICKS_PER_SECOND;
        if (days != 0)
            text.append(days).append('D');
        if (hours != 0 || minutes != 0 || seconds != 0 || fraction != 0 || days == 0)
        {
            text.append('T');
            if (hours != 0)
                text.append(hours).append('H');
            if (minutes != 0)
                text.append(minutes).append('M');
            if (seconds != 0 || fraction != 0 || (hours == 0 && minutes == 0))
            {
                text.append(seconds);
                if (fraction != 0)
                {
                    String digits = String.format("%07d", fraction);
                    int end = digits.length();
                    while (digits.charAt(end - 1) == '0')
                        end--;
                    text.append('.').append(digits, 0, end);
                }
                text.append('S');
            }
        }
        return text.toString();
    }

    private static FormatException badDuration(String value)
    {
        return new FormatException("The string '" + value + "' is not a valid duration value.");
    }
}
