/*
 * Writes a GeometryDefinition into ODF enhanced-geometry attributes and equations, and loads
 * predefined enhanced geometries from a bundled XML resource. populateGeometry builds the
 * modifiers from adjust points that are neither null nor copied. It then joins the path strings of
 * all PathData entries, sets the viewBox from the first path's size and marks the type
 * "non-primitive". Finally populateGeometryGuides adds one equation per unflagged guide, plus the
 * FunctionTable formulas. The guide-name array built in populateGeometry is passed to both path
 * and formula conversion, and its order matches the modifiers order. loadEnhancedGeometry maps a
 * type code through OdpShapeCatalog to a path name and parses the matching element from the
 * resource.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.DOMResourcesUtils;
import com.aspose.slides.internal.conversion.TypeCheck;
import com.aspose.slides.internal.odf.EnhancedEquation;
import com.aspose.slides.internal.odf.EnhancedGeometry;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.ElementReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlDocument;
import com.aspose.slides.ms.System.Xml.XmlElement;

import java.util.Iterator;

class CustomGeometryBuilder
{
    public static void populateGeometry(GeometryDefinition geometry, EnhancedGeometry enhancedGeometryElement, ImportOptions options /*add geometry in EnhancedGeometry*/)
    {
        if (geometry == null)
            throw new ArgumentNullException("geometry");
        if (enhancedGeometryElement == null)
            throw new ArgumentNullException("enhancedGeometryElement");

        // With no paths, nothing is written to the element. This early return also guarantees that
        // getPaths()[0], used for the viewBox, exists.
        if(geometry.getPaths() == null || geometry.getPaths().length == 0)   return;

        String modifiers = StringExtensions.EMPTY;
        String[] guides = new String[0];
        if (geometry.getPoints() != null)
        {
            // The array is sized for every point but filled from index 0 only with names of points
            // that are not null and not copied, so trailing slots stay null. For example, points
            // [A copied, B] give ["B", null].
            guides = new String[geometry.getPoints().length];
            int index = 0;
            for (AdjustValue guide : geometry.getPoints())
            {
                if(guide != null && !guide.isCopied())
                {
                    // Each value is prefixed with a space, and the trim below removes the leading
                    // one. For example, 5400 and 10800 give " 5400 10800", which becomes "5400
                    // 10800".
                    modifiers = StringExtensions.concat(modifiers, StringExtensions.concat(" ", NumberParser.formatLong( guide.getMilliseconds())));
                    guides[index++] = guide.getName();
                }
            }
        }
        
        modifiers = StringExtensions.trim(modifiers);
        // When no point qualifies, modifiers is set to null rather than to an empty string.
        enhancedGeometryElement.setModifiers(StringExtensions.isNullOrEmpty(modifiers) ? null : modifiers);

        if (geometry.getPaths() != null)
        {
            String path = "";
            for (PathData data : geometry.getPaths())
            {
                // Every path, including the last, is followed by " N ", so two paths give "p1 N p2
                // N ".
                path = StringExtensions.concat(path, StringExtensions.concat(data.toPathString(geometry.getGuides(), geometry.getPoints(), guides), " N "));
            }
            enhancedGeometryElement.setEnhancedPath(path);
        }

        // Only the first path's size is used, and a zero width or height becomes 21600. For
        // example, width 0 and height 500 give "0 0 21600 500".
        enhancedGeometryElement.setViewBox(StringExtensions.format("0 0 {0} {1}", (geometry.getPaths()[0].getWidth() == 0 ? 21600L : geometry.getPaths()[0].getWidth()) * 1L, (geometry.getPaths()[0].getHeight() == 0 ? 21600L : geometry.getPaths()[0].getHeight()) * 1L));
        enhancedGeometryElement.setType("non-primitive");

        // This must run after setEnhancedPath, because populateGeometryGuides checks the enhanced
        // path when it decides whether to add the built-in formulas.
        populateGeometryGuides(geometry, guides, enhancedGeometryElement);
    }

    /**
     * The loop scans every index whose typeCodes entry equals typeCode. For each one it reloads
     * the resource and looks for an enhanced-geometry element whose enhanced-path attribute equals
     * pathNames at that index. It returns the first match, or null when no index and element
     * match.
     */
    public static EnhancedGeometry loadEnhancedGeometry(int typeCode)
    {
        final String enhancedGeometryNamespace = "urn:oasis:names:tc:opendocument:xmlns:drawing:1.0";


        for (int i = 0; i < OdpShapeCatalog.typeCodes.length; i++)
        {
            if (OdpShapeCatalog.typeCodes[i] != typeCode)
                continue;

            XmlDocument doc = new XmlDocument();
            doc.setXmlResolver(null);
            doc.load(DOMResourcesUtils.getResourceStream("OdpCustomShapes.xml"));

            Iterator iterator = doc.getElementsByTagName("enhanced-geometry", enhancedGeometryNamespace).iterator();
            try
            {
                while (iterator.hasNext())
                {
                    XmlElement element = (XmlElement)iterator.next();
                    if (StringExtensions.areEqual(element.getAttribute("enhanced-path", enhancedGeometryNamespace), OdpShapeCatalog.pathNames[i]))
                    {
                        ElementReader reader = new ElementReader(element);

                        try
                        {
                            reader.open();

                            // The reader is disposed in the finally block right after the
                            // constructor returns, so EnhancedGeometry must take everything it
                            // needs while it is being constructed.
                            return new EnhancedGeometry(reader);
                        }
                        finally
                        {
                            if (reader != null)
                                reader.dispose();
                        }
                    }
                }
            }
            finally
            {
                // The element iterator is disposed when it implements IDisposable, including on
                // the early return of a match.
                if (TypeCheck.isInstanceOf(iterator, IDisposable.class))
                    ((IDisposable)iterator).dispose();
            }
        }

        return null;
    }

    private static void populateGeometryGuides(GeometryDefinition geometry, String[] guides, EnhancedGeometry enhancedGeometry)
    {
        if (geometry.getGuides() != null)
        {
            for (int i = 0; i < geometry.getGuides().length; i++)
            {
                FunctionEntry entry = geometry.getGuides()[i];
                // Guides whose flag is set produce no equation.
                if (entry.getFlag())
                    continue;
                EnhancedEquation equation = enhancedGeometry.addEquation();
                equation.setName(entry.getName());
                equation.setFormula(entry.toFormulaString(geometry.getGuides(), geometry.getPoints(), guides));
            }
        }

        // the built-in guide formulas are only added when the shape has equations or a path
        if (enhancedGeometry.getEquations().length > 0 || !StringExtensions.isNullOrEmpty(enhancedGeometry.getEnhancedPath()))
        {
            // index follows the position in formulaTexts, so guideNames stays aligned even when
            // "0" formulas are skipped. For example, formulas ["0", "a"] add only "a", under
            // guideNames[1].
            int index = 0;
            for (String formula : FunctionTable.formulaTexts)
            {
                if (!StringExtensions.areEqual(formula, "0"))
                {
                    EnhancedEquation equation = enhancedGeometry.addEquation();
                    equation.setName(FunctionTable.guideNames[index]);
                    equation.setFormula(formula);
                }
                index++;
            }
        }
    }
}
