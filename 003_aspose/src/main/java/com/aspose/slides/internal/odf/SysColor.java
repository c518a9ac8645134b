/*
 * Reads and writes a system-color element: a system color kept as an int code, an optional last
 * color value, and an ordered list of color transform children. Both constructors run init first,
 * so the defaults and an empty list exist before any parsing. The reading constructor maps val
 * through SystemColorTypes, parses lastClr, and then appends one NamedElement per recognised
 * transform child in document order. writeTo emits val, then lastClr when set, then replays the
 * list in the same order. createTransform builds the same list without a reader.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.lang.Operators;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.LongExtensions;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class SysColor extends ElementReader
{
    /**
     * System color code produced by SystemColorTypes.fromName; writeTo turns it back into text
     * with toName. init sets it to 0.
     */
    private int value;
    /**
     * Last color held in a long. init stores 4294967295 (0xFFFFFFFF), which writeTo treats as
     * absent, and only the low 24 bits are ever written.
     */
    private long lastColor;
    /**
     * Transforms in the order they were read or created. Duplicates are kept, because each child
     * or createTransform call appends a new entry.
     */
    private List<NamedElement> transforms;
    /**
     * Positions 0 and 1 are attribute names and 2 to 29 are transform element names. The read
     * switch, the write switch and createTransform all use these literal positions, so changing
     * the order means renumbering all three.
     */
    private static final NameIndex attributeNames = new NameIndex(
        "val",
        "lastClr",
        "tint",
        "shade",
        "comp",
        "inv",
        "gray",
        "alpha",
        "alphaOff",
        "alphaMod",
        "hue",
        "hueOff",
        "hueMod",
        "sat",
        "satOff",
        "satMod",
        "lum",
        "lumOff",
        "lumMod",
        "red",
        "redOff",
        "redMod",
        "green",
        "greenOff",
        "greenMod",
        "blue",
        "blueOff",
        "blueMod",
        "gamma",
        "invGamma"
    );

    public SysColor(final XmlReader input)
    {
        // init must run before readChildren, because the child handler appends to transforms and
        // would otherwise find a null list.
        this.init();
        // Final alias of the reader for the anonymous handlers, which read the current element's
        // local name through it.
        final XmlReader reader = input;
        this.readAttributes(input, new AttributeHandler()
            {
                @Override
                public boolean handle(String name, String value)
                {
                    switch (attributeNames.indexOf(name))
                    {
                        case 0:
                            // Qualified with SysColor.this because the handler's own value
                            // parameter shadows the field.
                            SysColor.this.value = SystemColorTypes.fromName(value);
                            return true;
                        case 1:
                            // Replaces the sentinel set by init, so a lastClr present in the input
                            // is written back unless it parses to 0xFFFFFFFF.
                            lastColor = ElementReader.parseHexColorValue(value);
                            return true;
                        default:
                            // Other attributes, including names at positions 2 and up, are not
                            // handled by this class.
                            return false;
                    }
                }
            });
        this.readChildren(input, new ChildHandler2()
            {
                @Override
                public boolean handle(XmlReader input)
                {
                    // Each recognised child is parsed by the reader type for its kind and appended
                    // under its own tag name. tint, shade, the alpha, sat, lum, red, green and
                    // blue families and hueMod all use ScaleValue.
                    switch (attributeNames.indexOf(reader.getLocalName()))
                    {
                        case 2:
                        {
                            ScaleValue scale = new ScaleValue(reader);
                            transforms.addItem(new NamedElement("tint", scale));
                        }
                        break;
                        case 3:
                        {
                            ScaleValue scale = new ScaleValue(reader);
                            transforms.addItem(new NamedElement("shade", scale));
                        }
                        break;
                        case 4:
                        {
                            // comp, inv and gray each have their own transform type. They are
                            // parsed from the child like the rest and kept in list order.
                            ComplementTransform complement = new ComplementTransform(reader);
                            transforms.addItem(new NamedElement("comp", complement));
                        }
                        break;
                        case 5:
                        {
                            InverseTransform inverse = new InverseTransform(reader);
                            transforms.addItem(new NamedElement("inv", inverse));
                        }
                        break;
                        case 6:
                        {
                            GrayscaleTransform grayscale = new GrayscaleTransform(reader);
                            transforms.addItem(new NamedElement("gray", grayscale));
                        }
                        break;
                        case 7:
                        {
                            ScaleValue scale = new ScaleValue(reader);
                            transforms.addItem(new NamedElement("alpha", scale));
                        }
                        break;
                        case 8:
                        {
                            ScaleValue scale = new ScaleValue(reader);
                            transforms.addItem(new NamedElement("alphaOff", scale));
                        }
                        break;
                        case 9:
                        {
                            ScaleValue scale = new ScaleValue(reader);
                            transforms.addItem(new NamedElement("alphaMod", scale));
                        }
                        break;
                        case 10:
                        {
                            // hue and hueOff are parsed as MinuteDuration rather than ScaleValue,
                            // so writeTo must cast these two entries to that type.
                            MinuteDuration minute = new MinuteDuration(reader);
                            transforms.addItem(new NamedElement("hue", minute));
                        }
                        break;
                        case 11:
                        {
                            MinuteDuration minute = new MinuteDuration(reader);
                            transforms.addItem(new NamedElement("hueOff", minute));
                        }
                        break;
                        case 12:
                        {
                            ScaleValue scale = new ScaleValue(reader);
                            transforms.addItem(new NamedElement("hueMod", scale));
                        }
                        break;
                        case 13:
                        {
                            ScaleValue scale = new ScaleValue(reader);
                            transforms.addItem(new NamedElement("sat", scale));
                        }
                        break;
                        case 14:
                        {
                            ScaleValue scale = new ScaleValue(reader);
                            transforms.addItem(new NamedElement("satOff", scale));
                        }
                        break;
                        case 15:
                        {
                            ScaleValue scale = new ScaleValue(reader);
                            transforms.addItem(new NamedElement("satMod", scale));
                        }
                        break;
                        case 16:
                        {
                            ScaleValue scale = new ScaleValue(reader);
                            transforms.addItem(new NamedElement("lum", scale));
                        }
                        break;
                        case 17:
                        {
                            ScaleValue scale = new ScaleValue(reader);
                            transforms.addItem(new NamedElement("lumOff", scale));
                        }
                        break;
                        case 18:
                        {
                            ScaleValue scale = new ScaleValue(reader);
                            transforms.addItem(new NamedElement("lumMod", scale));
                        }
                        break;
                        case 19:
                        {
                            ScaleValue scale = new ScaleValue(reader);
                            transforms.addItem(new NamedElement("red", scale));
                        }
                        break;
                        case 20:
                        {
                            ScaleValue scale = new ScaleValue(reader);
                            transforms.addItem(new NamedElement("redOff", scale));
                        }
                        break;
                        case 21:
                        {
                            ScaleValue scale = new ScaleValue(reader);
                            transforms.addItem(new NamedElement("redMod", scale));
                        }
                        break;
                        case 22:
                        {
                            ScaleValue scale = new ScaleValue(reader);
                            transforms.addItem(new NamedElement("green", scale));
                        }
                        break;
                        case 23:
                        {
                            ScaleValue scale = new ScaleValue(reader);
                            transforms.addItem(new NamedElement("greenOff", scale));
                        }
                        break;
                        case 24:
                        {
                            ScaleValue scale = new ScaleValue(reader);
                            transforms.addItem(new NamedElement("greenMod", scale));
                        }
                        break;
                        case 25:
                        {
                            ScaleValue scale = new ScaleValue(reader);
                            transforms.addItem(new NamedElement("blue", scale));
                        }
                        break;
                        case 26:
                        {
                            ScaleValue scale = new ScaleValue(reader);
                            transforms.addItem(new NamedElement("blueOff", scale));
                        }
                        break;
                        case 27:
                        {
                            ScaleValue scale = new ScaleValue(reader);
                            transforms.addItem(new NamedElement("blueMod", scale));
                        }
                        break;
                        case 28:
                        {
                            // gamma and invGamma take the last two positions, 28 and 29, each with
                            // a dedicated type.
                            GammaModifier gamma = new GammaModifier(reader);
                            transforms.addItem(new NamedElement("gamma", gamma));
                        }
                        break;
                        case 29:
                        {
                            InverseGammaTransform inverseGamma = new InverseGammaTransform(reader);
                            transforms.addItem(new NamedElement("invGamma", inverseGamma));
                        }
                        break;
                        default:
                            // Positions 0 and 1 and names outside the table are not transforms;
                            // they are reported as not handled and left to readChildren.
                            return false;
                    }
                    return true;
                }
            });
    }

    /**
     * Builds a system color in code with the init defaults: code 0, no last color and no
     * transforms.
     */
    public SysColor()
    {
        this.init();
    }

    private void init()
    {
        value = 0;
        // Sentinel meaning no last color; writeTo leaves out lastClr while this value is held.
        lastColor = 4294967295L;
        // A new list for each instance. getTransforms hands out this same list, so callers that
        // add to it change what writeTo emits.
        transforms = new List<NamedElement>();
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String tagName)
    {
        writer.writeAttribute(prefix, tagName, null);
        // val is always written, even for the default code 0. lastClr follows only when the value
        // is not the sentinel: it is masked to the low 24 bits and formatted as six zero-padded
        // hex digits. For example, 0xFF336699 writes 336699 and 0x00000A0B writes 000A0B.
        // 0x00FFFFFF is not the sentinel and writes FFFFFF, but 0xFFFFFFFF cannot be written at
        // all.
        writer.writeUriAttribute("val", SystemColorTypes.toName(value));
        // 0xFFFFFFFF marks an unset last color
        if ((lastColor & 4294967295L) != 4294967295L)
            writer.writeUriAttribute("lastClr", LongExtensions.format((lastColor & 4294967295L) & 16777215 & 4294967295L, "X6"));
        // The iterator is released in the finally block even when a transform's writeTo throws
        // partway through the list.
        Iterator<NamedElement> iterator = this.transforms.iterator();
        try
        {
            while (iterator.hasNext())
            {
                NamedElement transform = iterator.next();
                // Each entry is cast back to the type its name was parsed into. A name outside
                // positions 2 to 29 matches no case and is left out of the output without error.
                switch (attributeNames.indexOf(transform.getName()))
                {
                    case 2:
                        ((ScaleValue) transform.getElement()).writeTo("a", writer, transform.getName());
                        break;
                    case 3:
                        ((ScaleValue) transform.getElement()).writeTo("a", writer, transform.getName());
                        break;
                    case 4:
                        ((ComplementTransform) transform.getElement()).writeTo("a", writer, transform.getName());
                        break;
                    case 5:
                        ((InverseTransform) transform.getElement()).writeTo("a", writer, transform.getName());
                        break;
                    case 6:
                        ((GrayscaleTransform) transform.getElement()).writeTo("a", writer, transform.getName());
                        break;
                    case 7:
                        ((ScaleValue) transform.getElement()).writeTo("a", writer, transform.getName());
                        break;
                    case 8:
                        ((ScaleValue) transform.getElement()).writeTo("a", writer, transform.getName());
                        break;
                    case 9:
                        ((ScaleValue) transform.getElement()).writeTo("a", writer, transform.getName());
                        break;
                    case 10:
                        ((MinuteDuration) transform.getElement()).writeTo("a", writer, transform.getName());
                        break;
                    case 11:
                        ((MinuteDuration) transform.getElement()).writeTo("a", writer, transform.getName());
                        break;
                    case 12:
                        ((ScaleValue) transform.getElement()).writeTo("a", writer, transform.getName());
                        break;
                    case 13:
                        ((ScaleValue) transform.getElement()).writeTo("a", writer, transform.getName());
                        break;
                    case 14:
                        ((ScaleValue) transform.getElement()).writeTo("a", writer, transform.getName());
                        break;
                    case 15:
                        ((ScaleValue) transform.getElement()).writeTo("a", writer, transform.getName());
                        break;
                    case 16:
                        ((ScaleValue) transform.getElement()).writeTo("a", writer, transform.getName());
                        break;
                    case 17:
                        ((ScaleValue) transform.getElement()).writeTo("a", writer, transform.getName());
                        break;
                    case 18:
                        ((ScaleValue) transform.getElement()).writeTo("a", writer, transform.getName());
                        break;
                    case 19:
                        ((ScaleValue) transform.getElement()).writeTo("a", writer, transform.getName());
                        break;
                    case 20:
                        ((ScaleValue) transform.getElement()).writeTo("a", writer, transform.getName());
                        break;
                    case 21:
                        ((ScaleValue) transform.getElement()).writeTo("a", writer, transform.getName());
                        break;
                    case 22:
                        ((ScaleValue) transform.getElement()).writeTo("a", writer, transform.getName());
                        break;
                    case 23:
                        ((ScaleValue) transform.getElement()).writeTo("a", writer, transform.getName());
                        break;
                    case 24:
                        ((ScaleValue) transform.getElement()).writeTo("a", writer, transform.getName());
                        break;
                    case 25:
                        ((ScaleValue) transform.getElement()).writeTo("a", writer, transform.getName());
                        break;
                    case 26:
                        ((ScaleValue) transform.getElement()).writeTo("a", writer, transform.getName());
                        break;
                    case 27:
                        ((ScaleValue) transform.getElement()).writeTo("a", writer, transform.getName());
                        break;
                    case 28:
                        ((GammaModifier) transform.getElement()).writeTo("a", writer, transform.getName());
                        break;
                    case 29:
                        ((InverseGammaTransform) transform.getElement()).writeTo("a", writer, transform.getName());
                        break;
                }
            }
        }
        finally
        {
            // Only iterators that implement IDisposable are disposed; any other iterator is left
            // as is.
            if (Operators.is(iterator, IDisposable.class))
                ((IDisposable) iterator).dispose();
        }
        // Closes the element after val, lastClr and every transform child have been written inside
        // it.
        writer.endElement();
    }

    /**
     * Appends a new empty transform of the kind named by localName and returns it so the caller
     * can set its values. There is no single-slot guard, so repeated calls with the same name add
     * separate entries.
     */
    public final NamedElement createTransform(String localName)
    {
        NamedElement transform;
        switch (attributeNames.indexOf(localName))
        {
            case 2:
                transform = new NamedElement("tint", new ScaleValue());
                break;
            case 3:
                transform = new NamedElement("shade", new ScaleValue());
                break;
            case 4:
                transform = new NamedElement("comp", new ComplementTransform());
                break;
            case 5:
                transform = new NamedElement("inv", new InverseTransform());
                break;
            case 6:
                transform = new NamedElement("gray", new GrayscaleTransform());
                break;
            case 7:
                transform = new NamedElement("alpha", new ScaleValue());
                break;
            case 8:
                transform = new NamedElement("alphaOff", new ScaleValue());
                break;
            case 9:
                transform = new NamedElement("alphaMod", new ScaleValue());
                break;
            case 10:
                transform = new NamedElement("hue", new MinuteDuration());
                break;
            case 11:
                transform = new NamedElement("hueOff", new MinuteDuration());
                break;
            case 12:
                transform = new NamedElement("hueMod", new ScaleValue());
                break;
            case 13:
                transform = new NamedElement("sat", new ScaleValue());
                break;
            case 14:
                transform = new NamedElement("satOff", new ScaleValue());
                break;
            case 15:
                transform = new NamedElement("satMod", new ScaleValue());
                break;
            case 16:
                transform = new NamedElement("lum", new ScaleValue());
                break;
            case 17:
                transform = new NamedElement("lumOff", new ScaleValue());
                break;
            case 18:
                transform = new NamedElement("lumMod", new ScaleValue());
                break;
            case 19:
                transform = new NamedElement("red", new ScaleValue());
                break;
            case 20:
                transform = new NamedElement("redOff", new ScaleValue());
                break;
            case 21:
                transform = new NamedElement("redMod", new ScaleValue());
                break;
            case 22:
                transform = new NamedElement("green", new ScaleValue());
                break;
            case 23:
                transform = new NamedElement("greenOff", new ScaleValue());
                break;
            case 24:
                transform = new NamedElement("greenMod", new ScaleValue());
                break;
            case 25:
                transform = new NamedElement("blue", new ScaleValue());
                break;
            case 26:
                transform = new NamedElement("blueOff", new ScaleValue());
                break;
            case 27:
                transform = new NamedElement("blueMod", new ScaleValue());
                break;
            case 28:
                transform = new NamedElement("gamma", new GammaModifier());
                break;
            case 29:
                transform = new NamedElement("invGamma", new InverseGammaTransform());
                break;
            default:
                // val, lastClr and unknown names throw here, and nothing is appended.
                throw new Exception(StringExtensions.concat("Wrong element: ", localName));
        }
        // Added at the end of the list, so created transforms are written after any that were
        // read.
        this.transforms.addItem(transform);
        return transform;
    }

    /**
     * Returns the raw code, not its name. setValue stores any int, and writeTo passes it to
     * SystemColorTypes.toName.
     */
    public final int getValue()
    {
        return value;
    }

    public final void setValue( int value )
    {
        this.value = value;
    }

    public final long getLastColor()
    {
        return lastColor;
    }

    /**
     * Storing 4294967295 here suppresses lastClr on write; any other value is written masked to
     * its low 24 bits.
     */
    public final void setLastColor( long value )
    {
        this.lastColor = value;
    }

    /**
     * Returns the field itself rather than a copy, so edits through it change the list that
     * writeTo replays.
     */
    public final List<NamedElement> getTransforms()
    {
        return transforms;
    }
}
