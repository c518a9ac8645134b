/*
 * Keeps an ordered list of color elements, each drawn from the same six names as the single-color
 * holder, and reads or writes them as XML children. The reader constructor appends one
 * NamedElement per matching child, in document order. writeTo walks the list in that same order
 * and dispatches on each stored name to cast the object back to the type it was parsed as. Both
 * constructors call initList first, so the list exists even when no child matched.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class ColorChoiceList extends ElementReader {
    /**
     * Never null after construction but may be empty, in which case writeTo emits only the
     * wrapper.
     */
    private List<NamedElement> choices;

    public ColorChoiceList() {
        initList();
    }

    public ColorChoiceList(XmlReader reader) {
        initList();

        // Unlike the single-choice holder, repeated and mixed children are all kept. For example,
        // two srgbClr children followed by a prstClr give a three-entry list in that order.
        readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(XmlReader child) {
                switch (choiceNames.indexOf(reader.getLocalName())) {
                    case 0: {
                        SrgbColor srgbColor = new SrgbColor(reader);
                        choices.addItem(new NamedElement("scrgbClr", srgbColor));
                        break;
                    }
                    case 1: {
                        ColorTransforms colorTransforms = new ColorTransforms(reader);
                        choices.addItem(new NamedElement("srgbClr", colorTransforms));
                        break;
                    }
                    case 2: {
                        ColorTransform2 colorTransform2 = new ColorTransform2(reader);
                        choices.addItem(new NamedElement("hslClr", colorTransform2));
                        break;
                    }
                    case 3: {
                        SysColor sysColor = new SysColor(reader);
                        choices.addItem(new NamedElement("sysClr", sysColor));
                        break;
                    }
                    case 4: {
                        ColorTransformList colorTrans = new ColorTransformList(reader);
                        choices.addItem(new NamedElement("schemeClr", colorTrans));
                        break;
                    }
                    case 5: {
                        PresetColor presetColor = new PresetColor(reader);
                        choices.addItem(new NamedElement("prstClr", presetColor));
                        break;
                    }
                    default:
                        // Children with other names are not stored, and the handler reports false
                        // for them.
                        return false;
                }

                return true;
            }
        });
    }

    private void initList() {
        choices = new List<NamedElement>();
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String elementName) {
        // Paired with endElement at the end, with every list entry written between the two calls.
        writer.writeAttribute(prefix, elementName, null);

        Iterator<NamedElement> namedElementIterator = choices.iterator();
        try{
            while (namedElementIterator.hasNext()) {
                NamedElement choice = namedElementIterator.next();

                // Entries are added only by the reader constructor using these six literals, so
                // each one lands in a case here. Each entry is written with the "a" prefix under
                // its own name.
                switch (choiceNames.indexOf(choice.getName())) {
                    case 0:
                        ((SrgbColor) choice.getElement()).writeTo("a", writer, choice.getName());
                        break;
                    case 1:
                        ((ColorTransforms) choice.getElement()).writeTo("a", writer, choice.getName());
                        break;
                    case 2:
                        ((ColorTransform2) choice.getElement()).writeTo("a", writer, choice.getName());
                        break;
                    case 3:
                        ((SysColor) choice.getElement()).writeTo("a", writer, choice.getName());
                        break;
                    case 4:
                        ((ColorTransformList) choice.getElement()).writeTo("a", writer, choice.getName());
                        break;
                    case 5:
                        ((PresetColor) choice.getElement()).writeTo("a", writer, choice.getName());
                        break;
                }
            }
        }
        finally
        {
            // release the iterator if it holds resources
            if (ValueConverter.isDisposableIterator(namedElementIterator, IDisposable.class))
                ((IDisposable)namedElementIterator).dispose();
        }

        // If a child's writeTo throws, the finally block still disposes the iterator, but this
        // call is skipped.
        writer.endElement();
    }

    /**
     * The case numbers in both switches depend on this order.
     */
    private static final NameIndex choiceNames = new NameIndex("scrgbClr", "srgbClr", "hslClr", "sysClr",
        "schemeClr", "prstClr");
}
