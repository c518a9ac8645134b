/*
 * Converts math accents in both directions between the internal.odf data objects and the
 * MathAccent model. Reading converts the base element first, builds the accent around it, and
 * copies the accent character and control formatting only when the data carries accent properties.
 * Writing always creates new accent properties holding the character, registers a delegate that
 * adds control properties only on demand, attaches the properties and then appends the base
 * element.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.delegates.Func;
import com.aspose.slides.internal.odf.MathAccentProperties;
import com.aspose.slides.internal.odf.MathCharValue;
import com.aspose.slides.internal.odf.MathControlProperties;

class MathAccentConverter {
    /// <summary>
    /// Creates a math Accent object and fills it from data reader.
    /// </summary>
    /// <param name="accElementData">Data reader to fill the object.</param>
    /// <param name="context">Converting context.</param>
    /// <returns>Filled math Accent object.</returns>
    public static MathAccent createMathAccent(com.aspose.slides.internal.odf.MathAccent accElementData, ResourceRegistry context)
    {
        if (accElementData == null)
        {
        	throw new ArgumentNullException("accElementData");
        }
        IMathElement baseele = MathElementConverter2.toElement(accElementData.getBase(), context);
            
        MathAccent mathAccent = new MathAccent(baseele);
        // Without accent properties the accent keeps whatever character and control formatting
        // MathAccent starts with.
        if (accElementData.getAccentProperties() != null)
        {
            // A missing character element leaves the default character, while control formatting
            // below is still applied.
            if (accElementData.getAccentProperties().getCharacter() != null)
            {
                mathAccent.setCharacter(accElementData.getAccentProperties().getCharacter().getValue());
            }
            PortionFormatApplier.applyPortionFormat(mathAccent.controlProperties,
                accElementData.getAccentProperties().getControlProperties(), context);
        }
        return mathAccent;
    }

    /// <summary>
    /// Writes the math Accent object to data writer.
    /// </summary>
    /// <param name="domObject">Math Accent object to write into data.</param>
    /// <param name="accentData">Data writer.</param>
    /// <param name="context">Converting context.</param>
    public static void writeMathAccent(MathAccent domObject, com.aspose.slides.internal.odf.MathAccent accentData, ChartLoadContext context)
    {
        if (domObject == null)
        {
        	throw new ArgumentNullException("domObject");
        }
        if (accentData == null)
        {
            throw new ArgumentNullException("accElementData");
        }
        // Declared final so the anonymous delegate below can capture it.
        final MathAccentProperties props = new MathAccentProperties();
        MathCharValue _char = new MathCharValue();
        _char.setValue(domObject.getCharacter());
        props.setCharacter(_char);
        PortionFormatApplier.applyPortionFormatLazy(domObject.controlProperties,
            new Func() {
        		@Override
        		public String getDelegateId() {
        			// Prefixing the identity hash of props ties the id to this one properties
        			// object, so delegates from separate writes get different ids in practice.
        			return System.identityHashCode(props)
        					+ "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_AccPrElementData.AddCtrlPr()";
        		}
        		public MathControlProperties getCtrlPrData() {
        			return props.addControlProperties();
        		}
        		@Override
        		public Object invoke() {
        			return getCtrlPrData();
        		}
        	},
            context);
        // The delegate still refers to props, so control properties it adds later appear in the
        // attached object.
        accentData.setAccentProperties(props);
        // The base element is written last, after the accent properties.
        MathElementConverter2.appendElement(accentData.getBase(), domObject.getBase(), context);
    }
}
