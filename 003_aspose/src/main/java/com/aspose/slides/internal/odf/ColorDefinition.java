/*
 * Reads a diagram colour list's two attributes and its colour children, keeps each child together
 * with its element name, and writes them back. Both constructors call initDefaults first, and the
 * reading constructor then overwrites whatever the element carries. A single NameIndex serves the
 * attribute switch, the child switch and the write switch. writeTo uses the same index to cast
 * each stored element back to the class the reading switch built for it.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

/**
 * A colour list of a diagram colour style label (fillClrLst, linClrLst, txFillClrLst ...): how the
 * colours are applied across the shapes (meth: span 1, cycle 2, repeat 3; span when absent), the
 * hue direction (hueDir, "cw" when absent) and the colours in document order.
 */
public class ColorDefinition extends ElementReader
{
    /**
     * A code from METHODS; for example, meth="cycle" gives 2.
     */
    private int method;
    private String hueDirection;
    /**
     * Each entry pairs a child's local name with the object parsed from it. The name later selects
     * the cast used in writeTo.
     */
    private List<NamedElement> colorChoices;

    /**
     * This index starts at 1, so that span, cycle and repeat get the codes 1, 2 and 3.
     */
    private static final com.aspose.slides.internal.openxml.NameIndex METHODS =
            new com.aspose.slides.internal.openxml.NameIndex(1, "span", "cycle", "repeat");

    /**
     * 0 and 1 are the attributes, 2 to 7 the colour kinds.
     */
    private static final NameIndex names = new NameIndex("meth", "hueDir", "scrgbClr", "srgbClr", "hslClr",
            "sysClr", "schemeClr", "prstClr");

    public ColorDefinition(XmlReader reader)
    {
        // Defaults are set before the attributes are read, so an element without meth or hueDir
        // keeps span and "cw".
        initDefaults();
        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                // Only indexes 0 and 1 are handled here. An attribute named like a colour kind, or
                // not in the list at all, returns false.
                switch (names.indexOf(name)) {
                    case 0:
                        method = METHODS.getIndex(value);
                        return true;
                    case 1:
                        hueDirection = value;
                        return true;
                }
                return false;
            }
        });
        readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(XmlReader child) {
                // The name is stored with the element, because writeTo needs it both to pick the
                // cast and as the element name to write.
                String name = reader.getLocalName();
                switch (names.indexOf(name)) {
                    // The class built in each case must match the cast for the same index in
                    // writeTo. Changing one without the other makes writing throw
                    // ClassCastException.
                    case 2: colorChoices.addItem(new NamedElement(name, new SrgbColor(reader))); return true;
                    case 3: colorChoices.addItem(new NamedElement(name, new ColorTransforms(reader))); return true;
                    case 4: colorChoices.addItem(new NamedElement(name, new ColorTransform2(reader))); return true;
                    case 5: colorChoices.addItem(new NamedElement(name, new SysColor(reader))); return true;
                    case 6: colorChoices.addItem(new NamedElement(name, new ColorTransformList(reader))); return true;
                    case 7: colorChoices.addItem(new NamedElement(name, new PresetColor(reader))); return true;
                }
                // A child named meth or hueDir gives index 0 or 1, which has no case here, so it
                // is reported as not handled like any unknown element.
                return false;
            }
        });
    }

    public ColorDefinition()
    {
        initDefaults();
    }

    private void initDefaults()
    {
        // These are the same values writeTo compares against, so a default-constructed list writes
        // no attributes at all.
        method = 1;
        hueDirection = "cw";
        colorChoices = new List<NamedElement>();
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String localName)
    {
        writer.writeAttribute(prefix, localName, null);
        // Both attributes are left out while they keep their defaults.
        if (method != 1)
            writer.writeUriAttribute("meth", METHODS.getName(method));
        // The direction is compared and written as the raw string that was read. It is not checked
        // against a list of names.
        if (!"cw".equals(hueDirection))
            writer.writeUriAttribute("hueDir", hueDirection);
        // The finally block runs the dispose step whether or not a write throws partway through
        // the list.
        Iterator<NamedElement> iterator = colorChoices.iterator();
        try
        {
            while (iterator.hasNext())
            {
                NamedElement choice = iterator.next();
                // An entry whose name falls outside indexes 2 to 7 matches no case and is skipped
                // silently.
                switch (names.indexOf(choice.getName()))
                {
                    case 2: ((SrgbColor) choice.getElement()).writeTo("a", writer, choice.getName()); break;
                    case 3: ((ColorTransforms) choice.getElement()).writeTo("a", writer, choice.getName()); break;
                    case 4: ((ColorTransform2) choice.getElement()).writeTo("a", writer, choice.getName()); break;
                    case 5: ((SysColor) choice.getElement()).writeTo("a", writer, choice.getName()); break;
                    case 6: ((ColorTransformList) choice.getElement()).writeTo("a", writer, choice.getName()); break;
                    case 7: ((PresetColor) choice.getElement()).writeTo("a", writer, choice.getName()); break;
                }
            }
        }
        finally
        {
            if (ValueConverter.isDisposableIterator(iterator, IDisposable.class))
                ((IDisposable) iterator).dispose();
        }
        writer.writeEndElement();
    }

    /**
     * How the colours are applied: span 1, cycle 2, repeat 3.
     */
    public final int getMethod()
    {
        return method;
    }

    /**
     * The colours, each under its element name, in document order.
     */
    public final List<NamedElement> getColorChoices()
    {
        // Returns the live list, so changes show up in the next writeTo. An added entry needs a
        // name from indexes 2 to 7 and an element of the class that the reading switch uses for
        // that name.
        return colorChoices;
    }
}
