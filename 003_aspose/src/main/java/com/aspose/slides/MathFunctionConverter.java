/*
 * Converts a math function between the model's MathFunction and the internal odf element. read
 * builds the model from the element's name and argument, and write builds an element from the
 * model. Control-property formatting is carried across in both directions through
 * PortionFormatApplier.
 */
package com.aspose.slides;

import com.aspose.slides.internal.delegates.Func;
import com.aspose.slides.internal.odf.MathControlProperties;
import com.aspose.slides.internal.odf.MathFunctionProperties;

class MathFunctionConverter
{
    public static MathFunction read(com.aspose.slides.internal.odf.MathFunction element, ResourceRegistry context)
    {
        IMathElement name = MathElementConverter2.toElement(element.getName(), context);
        IMathElement argument = MathElementConverter2.toElement(element.getArgument(), context);
        
        MathFunction function = new MathFunction(name, argument);
        
        // Formatting is applied only when the element carries properties. Otherwise the new
        // function keeps its initial properties.
        if (element.getProperties() != null)
        {
            PortionFormatApplier.applyPortionFormat(function.properties, element.getProperties().getCtrlPr(), context);
        }
        
        return function;
    }
    
    public static com.aspose.slides.internal.odf.MathFunction write(MathFunction function, 
            final ChartLoadContext context)
    {
        final com.aspose.slides.internal.odf.MathFunction element = new com.aspose.slides.internal.odf.MathFunction();
        
        MathElementConverter2.appendElement(element.getName(), function.getName(), context);
        MathElementConverter2.appendElement(element.getArgument(), function.getBase(), context);
        
        // A properties block is added to the element only when the function has non-empty
        // formatting, so plain functions write none.
        if (!function.properties.isEmpty())
        {
            final MathFunctionProperties props = element.addProperties();
            
            // The control-properties child is created through this delegate, and only when the
            // applier invokes it.
            PortionFormatApplier.applyPortionFormatLazy(function.properties, new Func()
            {
                @Override
                public String getDelegateId()
                {
                    // Joins the identity hash of props with a fixed suffix, so each properties
                    // instance yields its own delegate id.
                    return System.identityHashCode(props)
                            + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_FuncPrElementData.AddCtrlPr()";
                }
                
                public MathControlProperties createCtrlPr() { return props.addCtrlPr(); }
                
                @Override
                public Object invoke() { return createCtrlPr(); }
            }, context);
        }
        
        return element;
    }
}
