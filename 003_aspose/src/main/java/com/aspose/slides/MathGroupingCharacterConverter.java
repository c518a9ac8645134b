/*
 * Converts a math grouping-character element between its element-data form and the
 * MathGroupingCharacter object. Reading fills in defaults for any missing properties, converts the
 * argument through MathElementConverter2 and applies the control portion format. Writing always
 * emits the position, vertical justification and character, sets the control properties up for
 * lazy creation, stores the properties, then appends the base element into the argument.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.delegates.Func;

class MathGroupingCharacterConverter
{
    /**
     * A null elementData throws ArgumentNullException, and any property that is absent keeps or
     * takes a default before the object is built.
     */
    public static MathGroupingCharacter readMathGroupingCharacter(com.aspose.slides.internal.odf.MathGroupChar elementData, com.aspose.slides.ResourceRegistry context)
    {
        if (elementData == null)
        {
            throw new ArgumentNullException("elementData");
        }

        char chr = '\u23df';
        int pos = 2;
        int vertJc = 1;

        if (elementData.getProperties() != null)
        {
            if (elementData.getProperties().getChr() != null)
            {
                chr = elementData.getProperties().getChr().getValue();
            }
            else
            {
                // Once a properties block exists, a missing chr becomes '\0' rather than the
                // default character.
                chr = '\0';
            }

            if (elementData.getProperties().getPos() != null)
            {
                // Both pos and vertJc go through UnitConverter.normalizeCategory, and the writer
                // maps them back with UnitConverter.normalizeAxis.
                pos = UnitConverter.normalizeCategory(elementData.getProperties().getPos().getValue());
            }

            if (elementData.getProperties().getVertJc() != null)
            {
                vertJc = UnitConverter.normalizeCategory(elementData.getProperties().getVertJc().getValue());
            }
            else
            {
                // When properties exist without vertJc the value becomes 2, not the no-properties
                // default of 1.
                vertJc = 2;
            }
        }

        IMathElement arg = MathElementConverter2.toElement(elementData.getArgument(), context);

        MathGroupingCharacter res = new MathGroupingCharacter(arg, chr, pos, vertJc);

        if (elementData.getProperties() != null)
        {
            // The control portion format is applied only when there is a properties block to read
            // ctrlPr from.
            PortionFormatApplier.applyPortionFormat(res.controlPortionFormat, elementData.getProperties().getCtrlPr(), context);
        }

        return res;
    }

    /**
     * Both arguments must be non-null, and the element's existing properties are replaced by a
     * freshly built block.
     */
    public static void writeMathGroupingCharacter(MathGroupingCharacter domObject, com.aspose.slides.internal.odf.MathGroupChar elementData, com.aspose.slides.ChartLoadContext context)
    {
        if (domObject == null)
        {
            throw new ArgumentNullException("domObject");
        }

        if (elementData == null)
        {
            throw new ArgumentNullException("elementData");
        }

        com.aspose.slides.internal.odf.MathGroupCharProperties props = new com.aspose.slides.internal.odf.MathGroupCharProperties();

        com.aspose.slides.internal.odf.MathPosition pos = new com.aspose.slides.internal.odf.MathPosition();
        pos.setValue(UnitConverter.normalizeAxis(domObject.getPosition()));
        props.setPos(pos);

        com.aspose.slides.internal.odf.MathPosition vertJc = new com.aspose.slides.internal.odf.MathPosition();
        vertJc.setValue(UnitConverter.normalizeAxis(domObject.getVerticalJustification()));
        props.setVertJc(vertJc);

        com.aspose.slides.internal.odf.MathCharValue chr = new com.aspose.slides.internal.odf.MathCharValue();
        chr.setValue(domObject.getCharacter());
        props.setChr(chr);

        // The Func is handed to applyPortionFormatLazy instead of a ready object, so
        // props.addCtrlPr() runs only when the delegate is invoked. Its id combines the identity
        // hash of props with a fixed name, which ties the delegate to this one properties
        // instance.
        PortionFormatApplier.applyPortionFormatLazy(domObject.controlPortionFormat, new Func()
        {
            @Override
            public String getDelegateId()
            {
                return System.identityHashCode(props) + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_GroupChrPrElementData.AddCtrlPr()";
            }

            public com.aspose.slides.internal.odf.MathControlProperties getControlProperties()
            {
                return props.addCtrlPr();
            }

            @Override
            public Object invoke()
            {
                return getControlProperties();
            }
        }, context);

        // The properties are attached before the base element is appended to the argument.
        elementData.setProperties(props);
        MathElementConverter2.appendElement(elementData.getArgument(), domObject.getBase(), context);
    }
}
