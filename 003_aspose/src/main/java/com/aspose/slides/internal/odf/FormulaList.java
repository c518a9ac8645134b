/*
 * Keeps an ordered list of Equation objects, filled either from child f elements while reading or
 * by addFormula calls. writeTo emits them in that same order as v:f children inside the element
 * named by the caller. Both constructors run initialize, so the list exists before any read, add
 * or write.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class FormulaList extends ElementReader {
    public FormulaList(XmlReader reader) {
        initialize();

        // Each child whose local name is f becomes one Equation parsed from the current reader
        // position. Any other name returns false, which reports it as not handled.
        readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(XmlReader childReader) {
                switch (attributeNames.indexOf(reader.getLocalName())) {
                    case 0:
                        Equation equation = new Equation(reader);
                        formulas.addItem(equation);
                        return true;
                    default:
                        return false;
                }
            }
        });
    }

    public FormulaList() {
        initialize();

    }

    private void initialize() {
        formulas = new com.aspose.slides.Collections.Generic.List<Equation>();
    }

    private static final NameIndex attributeNames =
            new NameIndex
                    (
                            "f"
                    );

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String elementName) {
        writer.writeAttribute(prefix, elementName, null);

        // The finally block disposes the iterator when it implements IDisposable, even if writing
        // one Equation throws.
        Iterator iterator = formulas.iterator();
        try {
            while (iterator.hasNext())
                ((Equation) iterator.next()).writeTo("v", writer, "f");
        } finally {
            if (ValueConverter.isInstanceOf(iterator, IDisposable.class))
                ((IDisposable) iterator).dispose();
        }
        writer.writeEndElement();
    }

    /**
     * Appends an empty Equation and returns it so the caller can set its formula. It is written
     * after every entry added before it.
     */
    public final Equation addFormula() {
        Equation equation = new Equation();
        formulas.addItem(equation);
        return equation;
    }

    private com.aspose.slides.Collections.Generic.List<Equation> formulas;

    /**
     * Returns the entries as an array in list order, the same order writeTo uses.
     */
    public final Equation[] getFormulas() {
        return formulas.toArray(new Equation[0]);
    }
}
