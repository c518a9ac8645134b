/*
 * Reads a preset color element: a val attribute converted by ColorValueConverter, plus an ordered
 * list of modifier children such as tint, shade, alpha or gamma. Each modifier is wrapped in a
 * NamedElement that pairs its tag name with the parsed object. The static names table ties three
 * switches together: reading, writeTo and createModifier all map a tag name to the same index, and
 * each index always means the same element type. writeTo walks modifiers in list order, so
 * children are written back in the order they were read or created, and both constructors call
 * init first so modifiers is never null.
 */
package com.aspose.slides.internal.odf;

public class PresetColor extends ElementReader
{
    /**
     * Attributes are read before children. Each recognised child is parsed on the spot and
     * appended to modifiers in document order, and repeated tags are all kept.
     */
    public PresetColor(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        // init must run before readChildren, because the child handler appends to modifiers and
        // would fail on a null list.
        init();
        this.readAttributes
            (
                reader,
                new AttributeHandler()
                {
                    @Override
                    public final boolean handle(String name, String attrValue)
                    {
                        // Only index 0, val, is accepted as an attribute; any other attribute name
                        // returns false to report it unhandled.
                        switch (PresetColor.names.indexOf(name))
                        {
                            case 0:
                                // A val that converts to 0 cannot be told apart from no val at
                                // all, since writeTo omits val when value is 0.
                                value = ColorValueConverter.parse(attrValue);
                                return true;

                            default:
                                return false;
                        }
                    }
                }
            );
        this.readChildren
            (
                reader,
                new ChildHandler2()
                {
                    @Override
                    public final boolean handle(com.aspose.slides.ms.System.Xml.XmlReader childReader)
                    {
                        // Indexes 1 to 28 are child tags and 0 is the val attribute, so a child
                        // named val reaches default and returns false, like any unknown tag.
                        switch (PresetColor.names.indexOf(reader.getLocalName()))
                        {
                            // Each case stores the tag name exactly as it appears in names, so
                            // writeTo can find the same index again from NamedElement.getName;
                            // changing a literal here without changing names breaks the write
                            // path.
                            case 1:
                            {
                                ScaleValue _e = new ScaleValue(reader);
                                modifiers.addItem(new NamedElement("tint", _e));
                                break;
                            }
                            // Example: <a:shade> gives index 2, a ScaleValue is parsed from the
                            // child, and the pair (shade, ScaleValue) is appended after any
                            // modifiers already read.
                            case 2:
                            {
                                ScaleValue _e = new ScaleValue(reader);
                                modifiers.addItem(new NamedElement("shade", _e));
                                break;
                            }
                            // Indexes 3, 4 and 5 (comp, inv, gray) each have their own element
                            // type, and writeTo and createModifier must cast to or construct that
                            // same type.
                            case 3:
                            {
                                ComplementTransform _e = new ComplementTransform(reader);
                                modifiers.addItem(new NamedElement("comp", _e));
                                break;
                            }
                            case 4:
                            {
                                InverseTransform _e = new InverseTransform(reader);
                                modifiers.addItem(new NamedElement("inv", _e));
                                break;
                            }
                            case 5:
                            {
                                GrayscaleTransform _e = new GrayscaleTransform(reader);
                                modifiers.addItem(new NamedElement("gray", _e));
                                break;
                            }
                            // Indexes 6 to 8 form the alpha group and, like tint and shade, are
                            // parsed as ScaleValue.
                            case 6:
                            {
                                ScaleValue _e = new ScaleValue(reader);
                                modifiers.addItem(new NamedElement("alpha", _e));
                                break;
                            }
                            case 7:
                            {
                                ScaleValue _e = new ScaleValue(reader);
                                modifiers.addItem(new NamedElement("alphaOff", _e));
                                break;
                            }
                            case 8:
                            {
                                ScaleValue _e = new ScaleValue(reader);
                                modifiers.addItem(new NamedElement("alphaMod", _e));
                                break;
                            }
                            // hue and hueOff (9 and 10) are parsed as MinuteDuration, not
                            // ScaleValue. writeTo casts them back to MinuteDuration, so changing
                            // the type here needs the same change there and in createModifier.
                            case 9:
                            {
                                MinuteDuration _e = new MinuteDuration(reader);
                                modifiers.addItem(new NamedElement("hue", _e));
                                break;
                            }
                            case 10:
                            {
                                MinuteDuration _e = new MinuteDuration(reader);
                                modifiers.addItem(new NamedElement("hueOff", _e));
                                break;
                            }
                            // hueMod at 11 goes back to ScaleValue, even though its two neighbours
                            // use MinuteDuration.
                            case 11:
                            {
                                ScaleValue _e = new ScaleValue(reader);
                                modifiers.addItem(new NamedElement("hueMod", _e));
                                break;
                            }
                            case 12:
                            {
                                ScaleValue _e = new ScaleValue(reader);
                                modifiers.addItem(new NamedElement("sat", _e));
                                break;
                            }
                            // Indexes 12 to 17 cover the sat and lum groups, each with a plain, an
                            // Off and a Mod variant, all parsed as ScaleValue.
                            case 13:
                            {
                                ScaleValue _e = new ScaleValue(reader);
                                modifiers.addItem(new NamedElement("satOff", _e));
                                break;
                            }
                            case 14:
                            {
                                ScaleValue _e = new ScaleValue(reader);
                                modifiers.addItem(new NamedElement("satMod", _e));
                                break;
                            }
                            case 15:
                            {
                                ScaleValue _e = new ScaleValue(reader);
                                modifiers.addItem(new NamedElement("lum", _e));
                                break;
                            }
                            case 16:
                            {
                                ScaleValue _e = new ScaleValue(reader);
                                modifiers.addItem(new NamedElement("lumOff", _e));
                                break;
                            }
                            case 17:
                            {
                                ScaleValue _e = new ScaleValue(reader);
                                modifiers.addItem(new NamedElement("lumMod", _e));
                                break;
                            }
                            // Indexes 18 to 26 are the red, green and blue groups in that order,
                            // three entries each, all ScaleValue.
                            case 18:
                            {
                                ScaleValue _e = new ScaleValue(reader);
                                modifiers.addItem(new NamedElement("red", _e));
                                break;
                            }
                            case 19:
                            {
                                ScaleValue _e = new ScaleValue(reader);
                                modifiers.addItem(new NamedElement("redOff", _e));
                                break;
                            }
                            case 20:
                            {
                                ScaleValue _e = new ScaleValue(reader);
                                modifiers.addItem(new NamedElement("redMod", _e));
                                break;
                            }
                            case 21:
                            {
                                ScaleValue _e = new ScaleValue(reader);
                                modifiers.addItem(new NamedElement("green", _e));
                                break;
                            }
                            case 22:
                            {
                                ScaleValue _e = new ScaleValue(reader);
                                modifiers.addItem(new NamedElement("greenOff", _e));
                                break;
                            }
                            case 23:
                            {
                                ScaleValue _e = new ScaleValue(reader);
                                modifiers.addItem(new NamedElement("greenMod", _e));
                                break;
                            }
                            case 24:
                            {
                                ScaleValue _e = new ScaleValue(reader);
                                modifiers.addItem(new NamedElement("blue", _e));
                                break;
                            }
                            case 25:
                            {
                                ScaleValue _e = new ScaleValue(reader);
                                modifiers.addItem(new NamedElement("blueOff", _e));
                                break;
                            }
                            case 26:
                            {
                                ScaleValue _e = new ScaleValue(reader);
                                modifiers.addItem(new NamedElement("blueMod", _e));
                                break;
                            }
                            // gamma (27) and invGamma (28) end the table with their own types. A
                            // new modifier would need a new names entry after them and a matching
                            // case in all three switches.
                            case 27:
                            {
                                GammaModifier _e = new GammaModifier(reader);
                                modifiers.addItem(new NamedElement("gamma", _e));
                                break;
                            }
                            case 28:
                            {
                                InverseGammaTransform _e = new InverseGammaTransform(reader);
                                modifiers.addItem(new NamedElement("invGamma", _e));
                                break;
                            }
                            // Unknown child tags return false and are left to readChildren;
                            // nothing is added to modifiers for them.
                            default:
                                return false;
                        }
                        // Every matched case breaks to here, so all 28 recognised tags report the
                        // child as handled.
                        return true;
                    }
                }
    );
    }

    /**
     * Builds an empty color for use from code: value 0, so no val is written, and an empty
     * modifier list to fill through createModifier.
     */
    public PresetColor()
    {
        init();
    }

    /**
     * Shared by both constructors, so the list exists before any reading or createModifier call.
     */
    private void init()
    {
        value = 0;
        modifiers = new com.aspose.slides.Collections.Generic.List<NamedElement>();
    }

    @Override
    public void writeTo(String namespaceURI, com.aspose.slides.internal.openxml.UriMappingXmlReader writer, String name)
    {
        // The opening writeAttribute call is matched by the endElement at the end, and val and all
        // modifier children are written between them.
        writer.writeAttribute(namespaceURI, name, null);
        // 0 acts as the unset marker: a value of 0 writes the element without val.
        if (this.value != 0)
        {
            writer.writeUriAttribute("val", ColorValueConverter.format(this.value));
        }
    	// An explicit iterator is used so the finally block can dispose of it even if a modifier's
    	// writeTo throws.
    	java.util.Iterator<NamedElement> iterator = modifiers.iterator();
        try
        {
            while (iterator.hasNext())
            {
                NamedElement modifier = iterator.next();
                // Modifier children are always written with the a prefix, whatever namespaceURI
                // this element itself was written with.
                String _subElementNS = "a";
                // The index comes from the stored tag name. For example, lumMod gives 17 and the
                // element is cast to ScaleValue. A name outside 1 to 28 matches no case, and the
                // entry is skipped with no output. A NamedElement whose object does not match the
                // type for its name fails the cast with a ClassCastException.
                switch (names.indexOf(modifier.getName()))
                {
                    // tint and shade repeat the ScaleValue cast used by most entries; the cases
                    // follow the read switch index for index.
                    case 1:
                        ((ScaleValue)modifier.getElement()).writeTo(_subElementNS, writer, modifier.getName());
                        break;
                    case 2:
                        ((ScaleValue)modifier.getElement()).writeTo(_subElementNS, writer, modifier.getName());
                        break;
                    // comp, inv and gray at 3 to 5 must be cast to the same types the read switch
                    // creates for them.
                    case 3:
                        ((ComplementTransform)modifier.getElement()).writeTo(_subElementNS, writer, modifier.getName());
                        break;
                    case 4:
                        ((InverseTransform)modifier.getElement()).writeTo(_subElementNS, writer, modifier.getName());
                        break;
                    case 5:
                        ((GrayscaleTransform)modifier.getElement()).writeTo(_subElementNS, writer, modifier.getName());
                        break;
                    case 6:
                        ((ScaleValue)modifier.getElement()).writeTo(_subElementNS, writer, modifier.getName());
                        break;
                    case 7:
                        ((ScaleValue)modifier.getElement()).writeTo(_subElementNS, writer, modifier.getName());
                        break;
                    case 8:
                        ((ScaleValue)modifier.getElement()).writeTo(_subElementNS, writer, modifier.getName());
                        break;
                    // hue and hueOff write through MinuteDuration, matching how they were parsed.
                    case 9:
                        ((MinuteDuration)modifier.getElement()).writeTo(_subElementNS, writer, modifier.getName());
                        break;
                    case 10:
                        ((MinuteDuration)modifier.getElement()).writeTo(_subElementNS, writer, modifier.getName());
                        break;
                    // From hueMod at 11 through blueMod at 26, every entry writes through
                    // ScaleValue.
                    case 11:
                        ((ScaleValue)modifier.getElement()).writeTo(_subElementNS, writer, modifier.getName());
                        break;
                    case 12:
                        ((ScaleValue)modifier.getElement()).writeTo(_subElementNS, writer, modifier.getName());
                        break;
                    case 13:
                        ((ScaleValue)modifier.getElement()).writeTo(_subElementNS, writer, modifier.getName());
                        break;
                    case 14:
                        ((ScaleValue)modifier.getElement()).writeTo(_subElementNS, writer, modifier.getName());
                        break;
                    case 15:
                        ((ScaleValue)modifier.getElement()).writeTo(_subElementNS, writer, modifier.getName());
                        break;
                    case 16:
                        ((ScaleValue)modifier.getElement()).writeTo(_subElementNS, writer, modifier.getName());
                        break;
                    case 17:
                        ((ScaleValue)modifier.getElement()).writeTo(_subElementNS, writer, modifier.getName());
                        break;
                    case 18:
                        ((ScaleValue)modifier.getElement()).writeTo(_subElementNS, writer, modifier.getName());
                        break;
                    case 19:
                        ((ScaleValue)modifier.getElement()).writeTo(_subElementNS, writer, modifier.getName());
                        break;
                    case 20:
                        ((ScaleValue)modifier.getElement()).writeTo(_subElementNS, writer, modifier.getName());
                        break;
                    case 21:
                        ((ScaleValue)modifier.getElement()).writeTo(_subElementNS, writer, modifier.getName());
                        break;
                    case 22:
                        ((ScaleValue)modifier.getElement()).writeTo(_subElementNS, writer, modifier.getName());
                        break;
                    case 23:
                        ((ScaleValue)modifier.getElement()).writeTo(_subElementNS, writer, modifier.getName());
                        break;
                    case 24:
                        ((ScaleValue)modifier.getElement()).writeTo(_subElementNS, writer, modifier.getName());
                        break;
                    case 25:
                        ((ScaleValue)modifier.getElement()).writeTo(_subElementNS, writer, modifier.getName());
                        break;
                    case 26:
                        ((ScaleValue)modifier.getElement()).writeTo(_subElementNS, writer, modifier.getName());
                        break;
                    // gamma and invGamma close the list with their own types.
                    case 27:
                        ((GammaModifier)modifier.getElement()).writeTo(_subElementNS, writer, modifier.getName());
                        break;
                    case 28:
                        ((InverseGammaTransform)modifier.getElement()).writeTo(_subElementNS, writer, modifier.getName());
                        break;
                }
            }
        }
        finally
        {
            // release the iterator if the collection hands out a disposable one
            if (com.aspose.slides.internal.conversion.ValueConverter.isDisposableIterator(iterator, com.aspose.slides.ms.System.IDisposable.class))
            {
                ((com.aspose.slides.ms.System.IDisposable)iterator).dispose();
            }
        }

        // Closes the element opened at the top of writeTo, after the last modifier child.
        writer.endElement();
    }

    /**
     * Appends a new empty modifier for the given tag name and returns it so the caller can set its
     * values; the name must be one of names entries 1 to 28. Each call adds another entry, so
     * calling twice with the same name gives two modifiers, written in call order.
     */
    public final NamedElement createModifier(String name)
    {
        NamedElement _result;
        // Example: createModifier("alphaMod") maps to 8 and appends (alphaMod, new ScaleValue());
        // createModifier("val") maps to 0 and throws, as does any name not in the list.
        switch (names.indexOf(name))
        {
            case 1:
                _result = new NamedElement("tint", new ScaleValue());
                break;
            case 2:
                _result = new NamedElement("shade", new ScaleValue());
                break;
            case 3:
                _result = new NamedElement("comp", new ComplementTransform());
                break;
            case 4:
                _result = new NamedElement("inv", new InverseTransform());
                break;
            case 5:
                _result = new NamedElement("gray", new GrayscaleTransform());
                break;
            case 6:
                _result = new NamedElement("alpha", new ScaleValue());
                break;
            case 7:
                _result = new NamedElement("alphaOff", new ScaleValue());
                break;
            case 8:
                _result = new NamedElement("alphaMod", new ScaleValue());
                break;
            case 9:
                _result = new NamedElement("hue", new MinuteDuration());
                break;
            case 10:
                _result = new NamedElement("hueOff", new MinuteDuration());
                break;
            case 11:
                _result = new NamedElement("hueMod", new ScaleValue());
                break;
            case 12:
                _result = new NamedElement("sat", new ScaleValue());
                break;
            case 13:
                _result = new NamedElement("satOff", new ScaleValue());
                break;
            case 14:
                _result = new NamedElement("satMod", new ScaleValue());
                break;
            case 15:
                _result = new NamedElement("lum", new ScaleValue());
                break;
            case 16:
                _result = new NamedElement("lumOff", new ScaleValue());
                break;
            case 17:
                _result = new NamedElement("lumMod", new ScaleValue());
                break;
            case 18:
                _result = new NamedElement("red", new ScaleValue());
                break;
            case 19:
                _result = new NamedElement("redOff", new ScaleValue());
                break;
            case 20:
                _result = new NamedElement("redMod", new ScaleValue());
                break;
            case 21:
                _result = new NamedElement("green", new ScaleValue());
                break;
            case 22:
                _result = new NamedElement("greenOff", new ScaleValue());
                break;
            case 23:
                _result = new NamedElement("greenMod", new ScaleValue());
                break;
            case 24:
                _result = new NamedElement("blue", new ScaleValue());
                break;
            case 25:
                _result = new NamedElement("blueOff", new ScaleValue());
                break;
            case 26:
                _result = new NamedElement("blueMod", new ScaleValue());
                break;
            case 27:
                _result = new NamedElement("gamma", new GammaModifier());
                break;
            case 28:
                _result = new NamedElement("invGamma", new InverseGammaTransform());
                break;
            default:
                throw new com.aspose.slides.exceptions.Exception(com.aspose.slides.ms.System.StringExtensions.concat("Wrong element: ", name));
        }
        // The entry is added to the list before it is returned, so the object the caller fills is
        // the same one writeTo will output.
        this.modifiers.addItem(_result);
        return _result;
    }

    /**
     * Returns the raw int held for val; 0 means no val attribute will be written.
     */
    public final int getValue()
    {
        return value;
    }
    public final void setValue(int value)
    {
        this.value = value;
    }

    /**
     * Returns the list field itself, so entries that callers add or remove change what writeTo
     * outputs. Added entries need a name from names and the matching element type.
     */
    public final com.aspose.slides.Collections.Generic.List<NamedElement> getModifiers()
    {
        return modifiers;
    }

    /**
     * A name's position in this list is the index every switch in this class uses: 0 is the val
     * attribute and 1 to 28 are the modifier tags. Inserting or reordering entries shifts all
     * later indexes, and the change must be mirrored in the read handler, writeTo and
     * createModifier.
     */
    private static final com.aspose.slides.internal.conversion.NameIndex names = new com.aspose.slides.internal.conversion.NameIndex
            (
                "val",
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

    private int value;
    /**
     * Ordered modifier children, created in init and filled by the child handler or by
     * createModifier.
     */
    private com.aspose.slides.Collections.Generic.List<NamedElement> modifiers;
}
