/*
 * Holds the style-like children of an ODF styles element as an ordered list of name/element pairs,
 * and writes them back out in that same order. The reader constructor fills the list by parsing
 * each child with the class that matches its local name, while the no-argument constructor starts
 * empty so callers can add entries through createStyle. All three dispatching switches (reading,
 * writing and creating) use positions in the shared nameIndex table as their case labels. Each
 * stored pair keeps the table spelling of its name, so writeTo can look the name up again and cast
 * the element back to the right class.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.lang.Operators;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

/**
 * The items list is the only per-instance state; entries keep insertion order, and that order is
 * the order writeTo emits them in.
 */
public class StyleContainer extends ElementReader {
    public StyleContainer(XmlReader reader) {
        // Must run before readChildren, because the handler appends to items while the children
        // are being read.
        initItems();

        // A final copy of the parameter, so that the anonymous handler can use the reader; the
        // handler reads the current child from this same reader.
        final XmlReader reader2 = reader;
        // Each child element is passed to this handler; returning true marks it as consumed, while
        // false reports it as not handled to readChildren.
        readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(XmlReader child) {
                // Only the local name is looked up, so the namespace prefix plays no part in the
                // match. For example, both draw:gradient and any other prefix on "gradient" map to
                // position 14 and are built as GradientElement.
                switch (nameIndex.indexOf(reader2.getLocalName())) {
                    case 0: {
                        // Each constructor is given the reader positioned on the child and parses
                        // that element's own content.
                        OdfStyle odfStyle = new OdfStyle(reader2);
                        // The stored name is the exact table entry, so writeTo and lookups through
                        // getItems can find this entry's position again.
                        items.addItem(new NamedElement("style", odfStyle));
                        break;
                    }
                    case 1: {
                        ListStyle listStyle = new ListStyle(reader2);
                        items.addItem(new NamedElement("list-style", listStyle));
                        break;
                    }
                    case 2: {
                        NumberStyle numberStyle = new NumberStyle(reader2);
                        items.addItem(new NamedElement("number-style", numberStyle));
                        break;
                    }
                    case 3: {
                        CurrencyStyle currencyStyle = new CurrencyStyle(reader2);
                        items.addItem(new NamedElement("currency-style", currencyStyle));
                        break;
                    }
                    case 4: {
                        PercentageStyle percentageStyle = new PercentageStyle(reader2);
                        items.addItem(new NamedElement("percentage-style", percentageStyle));
                        break;
                    }
                    case 5: {
                        DateStyle dateStyle = new DateStyle(reader2);
                        items.addItem(new NamedElement("date-style", dateStyle));
                        break;
                    }
                    case 6: {
                        TimeStyle timeStyle = new TimeStyle(reader2);
                        items.addItem(new NamedElement("time-style", timeStyle));
                        break;
                    }
                    case 7: {
                        BooleanStyle booleanStyle = new BooleanStyle(reader2);
                        items.addItem(new NamedElement("boolean-style", booleanStyle));
                        break;
                    }
                    case 8: {
                        TextStyle textStyle = new TextStyle(reader2);
                        items.addItem(new NamedElement("text-style", textStyle));
                        break;
                    }
                    case 9: {
                        DefaultStyle defaultStyle = new DefaultStyle(reader2);
                        items.addItem(new NamedElement("default-style", defaultStyle));
                        break;
                    }
                    case 10: {
                        OutlineStyle outlineStyle = new OutlineStyle(reader2);
                        items.addItem(new NamedElement("outline-style", outlineStyle));
                        break;
                    }
                    case 11: {
                        NotesConfiguration notes = new NotesConfiguration(reader2);
                        items.addItem(new NamedElement("notes-configuration", notes));
                        break;
                    }
                    case 12: {
                        BibliographyConfiguration bibliography = new BibliographyConfiguration(reader2);
                        items.addItem(new NamedElement("bibliography-configuration", bibliography));
                        break;
                    }
                    case 13: {
                        LineNumberingConfiguration lineNumbering = new LineNumberingConfiguration(reader2);
                        items.addItem(new NamedElement("linenumbering-configuration", lineNumbering));
                        break;
                    }
                    case 14: {
                        GradientElement gradient = new GradientElement(reader2);
                        items.addItem(new NamedElement("gradient", gradient));
                        break;
                    }
                    case 15: {
                        LinearGradient linearGradient = new LinearGradient(reader2);
                        // The camel-case spelling must match the table entry "linearGradient"
                        // exactly, or writeTo would find no case for it.
                        items.addItem(new NamedElement("linearGradient", linearGradient));
                        break;
                    }
                    case 16: {
                        RadialGradient radialGradient = new RadialGradient(reader2);
                        items.addItem(new NamedElement("radialGradient", radialGradient));
                        break;
                    }
                    case 17: {
                        Hatch hatch = new Hatch(reader2);
                        items.addItem(new NamedElement("hatch", hatch));
                        break;
                    }
                    case 18: {
                        FillImage fillImage = new FillImage(reader2);
                        items.addItem(new NamedElement("fill-image", fillImage));
                        break;
                    }
                    case 19: {
                        Marker marker = new Marker(reader2);
                        items.addItem(new NamedElement("marker", marker));
                        break;
                    }
                    case 20: {
                        StrokeDash strokeDash = new StrokeDash(reader2);
                        items.addItem(new NamedElement("stroke-dash", strokeDash));
                        break;
                    }
                    case 21: {
                        Opacity opacity = new Opacity(reader2);
                        items.addItem(new NamedElement("opacity", opacity));
                        break;
                    }
                    case 22: {
                        PresentationPageLayout pageLayout = new PresentationPageLayout(reader2);
                        items.addItem(new NamedElement("presentation-page-layout", pageLayout));
                        break;
                    }
                    case 23: {
                        TableTemplate tableTemplate = new TableTemplate(reader2);
                        items.addItem(new NamedElement("table-template", tableTemplate));
                        break;
                    }
                    // A child whose local name is not in the table is not stored, and false is
                    // returned for it.
                    default:
                        return false;
                }
                return true;
            }
        });
    }

    /**
     * Creates an empty container to be filled with createStyle before it is written.
     */
    public StyleContainer() {
        initItems();
    }

    /**
     * This field is returned as-is by getItems, so outside changes to the list directly affect
     * what writeTo emits.
     */
    private List<NamedElement> items;

    private void initItems() {
        items = new List<NamedElement>();
    }

    /**
     * Writes the container by passing ns and elementName to the writer first, then letting each
     * item write itself with the namespace prefix its kind belongs to, and finally calling
     * endElement. Items therefore appear between those two writer calls, in list order.
     */
    @Override
    public void writeTo(String ns, UriMappingXmlReader writer, String elementName) {
        // The container's own namespace and name are given here, and the items are written after
        // this call.
        writer.writeAttribute(ns, elementName, null);

        Iterator<NamedElement> iterator = items.iterator();
        try {
            while (iterator.hasNext()) {
                NamedElement item = iterator.next();
                // The name is looked up again to choose both the cast and the prefix. The switch
                // has no default, so an item whose name is not in the table matches no case and
                // produces no output.
                switch (nameIndex.indexOf(item.getName())) {
                    case 0: {
                        ((OdfStyle)item.getElement()).writeTo("style", writer, item.getName());
                        break;
                    }

                    case 1: {
                        ((ListStyle)item.getElement()).writeTo("text", writer, item.getName());
                        break;
                    }

                    case 2: {
                        ((NumberStyle)item.getElement()).writeTo("number", writer, item.getName());
                        break;
                    }

                    case 3: {
                        ((CurrencyStyle)item.getElement()).writeTo("number", writer, item.getName());
                        break;
                    }

                    case 4: {
                        ((PercentageStyle)item.getElement()).writeTo("number", writer, item.getName());
                        break;
                    }

                    case 5: {
                        ((DateStyle)item.getElement()).writeTo("number", writer, item.getName());
                        break;
                    }

                    case 6: {
                        ((TimeStyle)item.getElement()).writeTo("number", writer, item.getName());
                        break;
                    }

                    case 7: {
                        ((BooleanStyle)item.getElement()).writeTo("number", writer, item.getName());
                        break;
                    }

                    case 8: {
                        ((TextStyle)item.getElement()).writeTo("number", writer, item.getName());
                        break;
                    }

                    case 9: {
                        ((DefaultStyle)item.getElement()).writeTo("style", writer, item.getName());
                        break;
                    }

                    case 10: {
                        ((OutlineStyle)item.getElement()).writeTo("text", writer, item.getName());
                        break;
                    }

                    case 11: {
                        ((NotesConfiguration)item.getElement()).writeTo("text", writer, item.getName());
                        break;
                    }
                    case 12: {
                        ((BibliographyConfiguration)item.getElement()).writeTo("text", writer, item.getName());
                        break;
                    }
                    case 13: {
                        ((LineNumberingConfiguration)item.getElement()).writeTo("text", writer, item.getName());
                        break;
                    }

                    // Gradient, hatch, fill-image, marker, stroke-dash and opacity use "draw",
                    // while the two SVG-style gradients below use "svg".
                    case 14: {
                        ((GradientElement)item.getElement()).writeTo("draw", writer, item.getName());
                        break;
                    }

                    case 15: {
                        ((LinearGradient)item.getElement()).writeTo("svg", writer, item.getName());
                        break;
                    }

                    case 16: {
                        ((RadialGradient)item.getElement()).writeTo("svg", writer, item.getName());
                        break;
                    }

                    case 17: {
                        ((Hatch)item.getElement()).writeTo("draw", writer, item.getName());
                        break;
                    }

                    case 18: {
                        ((FillImage)item.getElement()).writeTo("draw", writer, item.getName());
                        break;
                    }

                    case 19: {
                        ((Marker)item.getElement()).writeTo("draw", writer, item.getName());
                        break;
                    }

                    case 20: {
                        ((StrokeDash)item.getElement()).writeTo("draw", writer, item.getName());
                        break;
                    }

                    case 21: {
                        ((Opacity)item.getElement()).writeTo("draw", writer, item.getName());
                        break;
                    }

                    // The page layout shares the "style" prefix with positions 0 and 9, and
                    // table-template alone uses "table".
                    case 22: {
                        ((PresentationPageLayout)item.getElement()).writeTo("style", writer, item.getName());
                        break;
                    }

                    case 23: {
                        ((TableTemplate)item.getElement()).writeTo("table", writer, item.getName());
                        break;
                    }
                }
            }
        } finally {
            // the collection's iterator may hold resources that must be released
            if (Operators.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        // This call runs only if every item was written without an exception; the finally block
        // above only disposes the iterator.
        writer.endElement();
    }

    /**
     * The position of each name here is its case label in all three switches. For example, "hatch"
     * is at index 17, so case 17 reads, writes and creates a Hatch. Inserting or reordering a name
     * shifts every later index, so all three switches must be changed to match.
     */
    private static final NameIndex nameIndex = new NameIndex(
            "style",
            "list-style",
            "number-style",
            "currency-style",
            "percentage-style",
            "date-style",
            "time-style",
            "boolean-style",
            "text-style",
            "default-style",
            "outline-style",
            "notes-configuration",
            "bibliography-configuration",
            "linenumbering-configuration",

            "gradient",
            "linearGradient",
            "radialGradient",
            "hatch",
            "fill-image",
            "marker",
            "stroke-dash",
            "opacity",

            "presentation-page-layout",

            "table-template"
    );

    /**
     * Builds an empty element of the kind named by tagName, appends it to the end of items, and
     * returns the pair so the caller can fill in the element. Calling it twice with the same name
     * adds two separate entries, because nothing checks for duplicates.
     */
    public final NamedElement createStyle(String tagName) {
        NamedElement namedElement;

        // The match is exact and uses the table spelling, so "linearGradient" matches position 15
        // while "lineargradient" falls to the default and throws.
        switch (nameIndex.indexOf(tagName)) {
            case 0: {
                namedElement = new NamedElement("style", new OdfStyle());
                break;
            }
            case 1: {
                namedElement = new NamedElement("list-style", new ListStyle());
                break;
            }
            case 2: {
                namedElement = new NamedElement("number-style", new NumberStyle());
                break;
            }
            case 3: {
                namedElement = new NamedElement("currency-style", new CurrencyStyle());
                break;
            }
            case 4: {
                namedElement = new NamedElement("percentage-style", new PercentageStyle());
                break;
            }
            case 5: {
                namedElement = new NamedElement("date-style", new DateStyle());
                break;
            }
            case 6: {
                namedElement = new NamedElement("time-style", new TimeStyle());
                break;
            }
            case 7: {
                namedElement = new NamedElement("boolean-style", new BooleanStyle());
                break;
            }
            case 8: {
                namedElement = new NamedElement("text-style", new TextStyle());
                break;
            }
            case 9: {
                namedElement = new NamedElement("default-style", new DefaultStyle());
                break;
            }
            case 10: {
                namedElement = new NamedElement("outline-style", new OutlineStyle());
                break;
            }
            case 11: {
                namedElement = new NamedElement("notes-configuration", new NotesConfiguration());
                break;
            }
            case 12: {
                namedElement = new NamedElement("bibliography-configuration", new BibliographyConfiguration());
                break;
            }
            case 13: {
                namedElement = new NamedElement("linenumbering-configuration", new LineNumberingConfiguration());
                break;
            }
            case 14: {
                namedElement = new NamedElement("gradient", new GradientElement());
                break;
            }
            case 15: {
                namedElement = new NamedElement("linearGradient", new LinearGradient());
                break;
            }
            case 16: {
                namedElement = new NamedElement("radialGradient", new RadialGradient());
                break;
            }
            case 17: {
                namedElement = new NamedElement("hatch", new Hatch());
                break;
            }
            case 18: {
                namedElement = new NamedElement("fill-image", new FillImage());
                break;
            }
            case 19: {
                namedElement = new NamedElement("marker", new Marker());
                break;
            }
            case 20: {
                namedElement = new NamedElement("stroke-dash", new StrokeDash());
                break;
            }
            case 21: {
                namedElement = new NamedElement("opacity", new Opacity());
                break;
            }
            case 22: {
                namedElement = new NamedElement("presentation-page-layout", new PresentationPageLayout());
                break;
            }


            case 23: {
                namedElement = new NamedElement("table-template", new TableTemplate());
                break;
            }

            // An unknown name adds nothing to items; the exception message is "Wrong element: "
            // followed by the name that was given.
            default: {
                throw new com.aspose.slides.exceptions.Exception(StringExtensions.concat("Wrong element: ", tagName));
            }
        }

        // The element is appended after any entries that were read or created earlier, so it is
        // written last unless more entries follow.
        items.addItem(namedElement);
        return namedElement;
    }

    /**
     * Returns the live list rather than a copy. Entries added here are written by writeTo only if
     * their name is in the table and their element is the matching class.
     */
    public final List<NamedElement> getItems() {
        return items;
    }
}
