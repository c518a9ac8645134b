/*
 * Models the geometry of a custom shape. It reads one XML element's attributes into typed fields
 * and its equation and handle child elements into two lists, then writes them back as an element.
 * The reading constructor sets defaults first. readAttributes then passes each attribute to a
 * handler that finds its slot in ATTRIBUTE_NAMES, and readChildren builds an EnhancedEquation or
 * DrawHandle for each matching child. writeTo always emits the type and emits each other attribute
 * only when it differs from its default, then writes the equations before the handles. The
 * no-argument constructor, the setters and addEquation build the same state in code.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class EnhancedGeometry extends ElementReader
{
    private String drawType;
    private String viewBox;
    private boolean mirrorVertical;
    private boolean mirrorHorizontal;
    private String subViewSize;
    private String enhancedPathOoo;
    private double textRotateAngle;
    private boolean extrusionAllowed;
    private boolean textPathAllowed;
    private boolean concentricGradientFillAllowed;
    private boolean extrusion;
    private String extrusionBrightness;
    private String extrusionDepth;
    private String extrusionDiffusion;
    private int extrusionLineSegments;
    private boolean extrusionLightFace;
    private boolean extrusionFirstLightHarsh;
    private boolean extrusionSecondLightHarsh;
    private String extrusionFirstLightLevel;
    private String extrusionSecondLightLevel;
    private String extrusionFirstLightDirection;
    private String extrusionSecondLightDirection;
    private boolean extrusionMetal;
    private int shadeMode;
    private String extrusionRotationAngle;
    private String extrusionRotationCenter;
    private String extrusionShininess;
    private String extrusionSkew;
    private String extrusionSpecularity;
    private int projection;
    private String extrusionViewpoint;
    private String extrusionOrigin;
    private boolean extrusionColor;
    private String enhancedPath;
    private double pathStretchPointX;
    private double pathStretchPointY;
    private String textAreas;
    private String gluePoints;
    private int gluePointType;
    private String gluePointLeavingDirections;
    private boolean textPath;
    private int textPathMode;
    private int textPathScale;
    private boolean textPathSameLetterHeights;
    private String modifiers;
    private List<EnhancedEquation> equations;
    private List<DrawHandle> handles;
    /**
     * Each default is its converter's parse of a keyword, so it equals the int that a parsed
     * attribute with that keyword gets. writeTo compares against these, so a dr3d:shade-mode of
     * "flat" that is read in is not written back out.
     */
    public static final int SHADE_MODE_DEFAULT = ShadeModeConverter.parse("flat");
    public static final int PROJECTION_DEFAULT = ProjectionConverter.parse("parallel");
    public static final int GLUE_POINT_TYPE_DEFAULT = GluePointTypeConverter.parse("none");
    public static final int TEXT_PATH_MODE_DEFAULT = TextPathModeConverter.parse("normal");
    public static final int TEXT_PATH_SCALE_DEFAULT = TextPathScaleConverter.parse("path");
    /**
     * Positions 0 to 44 are attribute names and match the attribute switch cases. Positions 45 and
     * 46 are the child element local names "equation" and "handle", used by the child switch.
     * Inserting or reordering an entry shifts the meaning of every later case number.
     */
    private static final NameIndex ATTRIBUTE_NAMES = new NameIndex(new String[]{"draw:type", "svg:viewBox", "draw:mirror-vertical", "draw:mirror-horizontal", "drawooo:sub-view-size", "drawooo:enhanced-path", "draw:text-rotate-angle", "draw:extrusion-allowed", "draw:text-path-allowed", "draw:concentric-gradient-fill-allowed", "draw:extrusion", "draw:extrusion-brightness", "draw:extrusion-depth", "draw:extrusion-diffusion", "draw:extrusion-number-of-line-segments", "draw:extrusion-light-face", "draw:extrusion-first-light-harsh", "draw:extrusion-second-light-harsh", "draw:extrusion-first-light-level", "draw:extrusion-second-light-level", "draw:extrusion-first-light-direction", "draw:extrusion-second-light-direction", "draw:extrusion-metal", "dr3d:shade-mode", "draw:extrusion-rotation-angle", "draw:extrusion-rotation-center", "draw:extrusion-shininess", "draw:extrusion-skew", "draw:extrusion-specularity", "dr3d:projection", "draw:extrusion-viewpoint", "draw:extrusion-origin", "draw:extrusion-color", "draw:enhanced-path", "draw:path-stretchpoint-x", "draw:path-stretchpoint-y", "draw:text-areas", "draw:glue-points", "draw:glue-point-type", "draw:glue-point-leaving-directions", "draw:text-path", "draw:text-path-mode", "draw:text-path-scale", "draw:text-path-same-letter-heights", "draw:modifiers", "equation", "handle"});

    public EnhancedGeometry(final XmlReader reader)
    {
        // Defaults must come first. The attribute handler then overwrites only the fields it
        // meets, and the equations and handles lists that the child handler appends to are created
        // here.
        resetDefaults();
        readAttributes(reader, new ElementReader.AttributeHandler()
        {
            @Override
            public boolean handle(String name, String value)
            {
                // indexOf gives the name's position in ATTRIBUTE_NAMES. For example,
                // "dr3d:projection" is at 29, so its value goes through ProjectionConverter into
                // projection.
                switch(EnhancedGeometry.ATTRIBUTE_NAMES.indexOf(name))
                {
                    case 0: EnhancedGeometry.this.drawType = value; return true;
                    case 1: EnhancedGeometry.this.viewBox = value; return true;
                    // Boolean, int and double attributes are parsed when they are read. String
                    // attributes such as brightness, skew or viewpoint are kept as raw text, so
                    // writeTo compares them to their default text.
                    case 2: EnhancedGeometry.this.mirrorVertical = NumberParser.parseBoolean(value); return true;
                    case 3: EnhancedGeometry.this.mirrorHorizontal = NumberParser.parseBoolean(value); return true;
                    case 4: EnhancedGeometry.this.subViewSize = value; return true;
                    case 5: EnhancedGeometry.this.enhancedPathOoo = value; return true;
                    // The angle is parsed to a double here and formatted again with formatDouble
                    // on output.
                    case 6: EnhancedGeometry.this.textRotateAngle = ElementReader.parseDouble(value); return true;
                    case 7: EnhancedGeometry.this.extrusionAllowed = NumberParser.parseBoolean(value); return true;
                    case 8: EnhancedGeometry.this.textPathAllowed = NumberParser.parseBoolean(value); return true;
                    case 9: EnhancedGeometry.this.concentricGradientFillAllowed = NumberParser.parseBoolean(value); return true;
                    case 10: EnhancedGeometry.this.extrusion = NumberParser.parseBoolean(value); return true;
                    case 11: EnhancedGeometry.this.extrusionBrightness = value; return true;
                    case 12: EnhancedGeometry.this.extrusionDepth = value; return true;
                    case 13: EnhancedGeometry.this.extrusionDiffusion = value; return true;
                    case 14: EnhancedGeometry.this.extrusionLineSegments = NumberParser.parseInt(value); return true;
                    case 15: EnhancedGeometry.this.extrusionLightFace = NumberParser.parseBoolean(value); return true;
                    case 16: EnhancedGeometry.this.extrusionFirstLightHarsh = NumberParser.parseBoolean(value); return true;
                    case 17: EnhancedGeometry.this.extrusionSecondLightHarsh = NumberParser.parseBoolean(value); return true;
                    case 18: EnhancedGeometry.this.extrusionFirstLightLevel = value; return true;
                    case 19: EnhancedGeometry.this.extrusionSecondLightLevel = value; return true;
                    case 20: EnhancedGeometry.this.extrusionFirstLightDirection = value; return true;
                    case 21: EnhancedGeometry.this.extrusionSecondLightDirection = value; return true;
                    case 22: EnhancedGeometry.this.extrusionMetal = NumberParser.parseBoolean(value); return true;
                    // Shade mode, projection, glue point type and the two text path settings are
                    // stored as converter ints rather than keywords.
                    case 23: EnhancedGeometry.this.shadeMode = ShadeModeConverter.parse(value); return true;
                    case 24: EnhancedGeometry.this.extrusionRotationAngle = value; return true;
                    case 25: EnhancedGeometry.this.extrusionRotationCenter = value; return true;
                    case 26: EnhancedGeometry.this.extrusionShininess = value; return true;
                    case 27: EnhancedGeometry.this.extrusionSkew = value; return true;
                    case 28: EnhancedGeometry.this.extrusionSpecularity = value; return true;
                    case 29: EnhancedGeometry.this.projection = ProjectionConverter.parse(value); return true;
                    case 30: EnhancedGeometry.this.extrusionViewpoint = value; return true;
                    case 31: EnhancedGeometry.this.extrusionOrigin = value; return true;
                    case 32: EnhancedGeometry.this.extrusionColor = NumberParser.parseBoolean(value); return true;
                    case 33: EnhancedGeometry.this.enhancedPath = value; return true;
                    case 34: EnhancedGeometry.this.pathStretchPointX = ElementReader.parseDouble(value); return true;
                    case 35: EnhancedGeometry.this.pathStretchPointY = ElementReader.parseDouble(value); return true;
                    case 36: EnhancedGeometry.this.textAreas = value; return true;
                    case 37: EnhancedGeometry.this.gluePoints = value; return true;
                    case 38: EnhancedGeometry.this.gluePointType = GluePointTypeConverter.parse(value); return true;
                    case 39: EnhancedGeometry.this.gluePointLeavingDirections = value; return true;
                    case 40: EnhancedGeometry.this.textPath = NumberParser.parseBoolean(value); return true;
                    case 41: EnhancedGeometry.this.textPathMode = TextPathModeConverter.parse(value); return true;
                    case 42: EnhancedGeometry.this.textPathScale = TextPathScaleConverter.parse(value); return true;
                    case 43: EnhancedGeometry.this.textPathSameLetterHeights = NumberParser.parseBoolean(value); return true;
                    case 44: EnhancedGeometry.this.modifiers = value; return true;
                    // Any other name returns false. This includes "equation" and "handle", whose
                    // positions 45 and 46 have no attribute case.
                    default: return false;
                }
            }
        });
        readChildren(reader, new ElementReader.ChildHandler2()
        {
            @Override
            public boolean handle(XmlReader childReader)
            {
                // Children are matched by the current element's local name against the same table,
                // so only positions 45 and 46 create objects.
                switch(EnhancedGeometry.ATTRIBUTE_NAMES.indexOf(reader.getLocalName()))
                {
                    case 45:
                    {
                        // The equation reads its own attributes from the current element. Each
                        // child is appended as it is read, so repeated children are all kept.
                        EnhancedEquation equation = new EnhancedEquation(reader);
                        EnhancedGeometry.this.equations.addItem(equation);
                        break;
                    }
                    case 46:
                    {
                        DrawHandle handle = new DrawHandle(reader);
                        EnhancedGeometry.this.handles.addItem(handle);
                        break;
                    }
                    default:
                        // Returning false reports any other child as not handled by this class.
                        return false;
                }
                return true;
            }
        });
    }

    /**
     * The fields start the same as for a parsed element with no attributes; drawType, viewBox and
     * the path stay null.
     */
    public EnhancedGeometry()
    {
        resetDefaults();
    }

    /**
     * Gives each field the value that writeTo treats as its default and creates fresh equation and
     * handle lists. String fields not set here, such as viewBox, enhancedPath or
     * extrusionRotationCenter, stay null, and writeTo treats null as absent.
     */
    private void resetDefaults()
    {
        mirrorVertical = false;
        mirrorHorizontal = false;
        textRotateAngle = 0.0;
        extrusionAllowed = false;
        textPathAllowed = false;
        concentricGradientFillAllowed = false;
        extrusion = false;
        // These literals must match the ones writeTo compares against. If one changed only here,
        // the new default would be written out for every element.
        extrusionBrightness = "33%";
        extrusionDepth = "36pt 0";
        extrusionDiffusion = "0%";
        extrusionLineSegments = 30;
        extrusionLightFace = true;
        extrusionFirstLightHarsh = true;
        extrusionSecondLightHarsh = true;
        extrusionFirstLightLevel = "66%";
        extrusionSecondLightLevel = "66%";
        extrusionFirstLightDirection = "(5 0 1)";
        extrusionSecondLightDirection = "(-5 0 1)";
        extrusionMetal = false;
        shadeMode = SHADE_MODE_DEFAULT;
        extrusionRotationAngle = "0 0";
        extrusionShininess = "50%";
        extrusionSkew = "50 45";
        extrusionSpecularity = "0%";
        projection = PROJECTION_DEFAULT;
        extrusionViewpoint = "3.5cm -3.5cm 25cm";
        extrusionOrigin = "0.5 -0.5";
        extrusionColor = false;
        pathStretchPointX = 0.0;
        pathStretchPointY = 0.0;
        gluePointType = GLUE_POINT_TYPE_DEFAULT;
        textPath = false;
        textPathMode = TEXT_PATH_MODE_DEFAULT;
        textPathScale = TEXT_PATH_SCALE_DEFAULT;
        textPathSameLetterHeights = false;
        // Fresh lists mean each instance owns its own equations and handles.
        equations = new List();
        handles = new List();
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);
        // draw:type is written before any optional attribute, with no check on its value.
        writer.writeUriAttribute("draw:type", drawType);
        // Optional attributes are written only when they differ from their defaults.
        if(viewBox != null) writer.writeUriAttribute("svg:viewBox", viewBox);
        // Flags that default to false are written only when true, so the value written is always
        // "true".
        if(mirrorVertical) writer.writeUriAttribute("draw:mirror-vertical", mirrorVertical ? "true" : "false");
        if(mirrorHorizontal) writer.writeUriAttribute("draw:mirror-horizontal", mirrorHorizontal ? "true" : "false");
        if(subViewSize != null) writer.writeUriAttribute("drawooo:sub-view-size", subViewSize);
        if(enhancedPathOoo != null) writer.writeUriAttribute("drawooo:enhanced-path", enhancedPathOoo);
        // The comparison uses 0.0, and -0.0 compares equal to it, so both zeros count as the
        // default and are left out.
        if(textRotateAngle != 0.0) writer.writeUriAttribute("draw:text-rotate-angle", NumberParser.formatDouble(textRotateAngle));
        if(extrusionAllowed) writer.writeUriAttribute("draw:extrusion-allowed", extrusionAllowed ? "true" : "false");
        if(textPathAllowed) writer.writeUriAttribute("draw:text-path-allowed", textPathAllowed ? "true" : "false");
        if(concentricGradientFillAllowed) writer.writeUriAttribute("draw:concentric-gradient-fill-allowed", concentricGradientFillAllowed ? "true" : "false");
        if(extrusion) writer.writeUriAttribute("draw:extrusion", extrusion ? "true" : "false");
        // The literal is on the left, so a null field does not throw here. For example, a
        // brightness of "40%" is written, while "33%" is left out.
        if(!"33%".equals(extrusionBrightness)) writer.writeUriAttribute("draw:extrusion-brightness", extrusionBrightness);
        if(!"36pt 0".equals(extrusionDepth)) writer.writeUriAttribute("draw:extrusion-depth", extrusionDepth);
        if(!"0%".equals(extrusionDiffusion)) writer.writeUriAttribute("draw:extrusion-diffusion", extrusionDiffusion);
        // The default is 30, so a parsed 30 is dropped, while 24 is formatted with formatInt and
        // written.
        if(extrusionLineSegments != 30) writer.writeUriAttribute("draw:extrusion-number-of-line-segments", NumberParser.formatInt(extrusionLineSegments));
        // These three flags default to true, so only a false value is written.
        if(!extrusionLightFace) writer.writeUriAttribute("draw:extrusion-light-face", extrusionLightFace ? "true" : "false");
        if(!extrusionFirstLightHarsh) writer.writeUriAttribute("draw:extrusion-first-light-harsh", extrusionFirstLightHarsh ? "true" : "false");
        if(!extrusionSecondLightHarsh) writer.writeUriAttribute("draw:extrusion-second-light-harsh", extrusionSecondLightHarsh ? "true" : "false");
        if(!"66%".equals(extrusionFirstLightLevel)) writer.writeUriAttribute("draw:extrusion-first-light-level", extrusionFirstLightLevel);
        if(!"66%".equals(extrusionSecondLightLevel)) writer.writeUriAttribute("draw:extrusion-second-light-level", extrusionSecondLightLevel);
        if(!"(5 0 1)".equals(extrusionFirstLightDirection)) writer.writeUriAttribute("draw:extrusion-first-light-direction", extrusionFirstLightDirection);
        if(!"(-5 0 1)".equals(extrusionSecondLightDirection)) writer.writeUriAttribute("draw:extrusion-second-light-direction", extrusionSecondLightDirection);
        if(extrusionMetal) writer.writeUriAttribute("draw:extrusion-metal", extrusionMetal ? "true" : "false");
        // Int settings are compared with the same static defaults that resetDefaults assigns, then
        // turned back into text through their converter.
        if(shadeMode != SHADE_MODE_DEFAULT) writer.writeUriAttribute("dr3d:shade-mode", ShadeModeConverter.format(shadeMode));
        if(!"0 0".equals(extrusionRotationAngle)) writer.writeUriAttribute("draw:extrusion-rotation-angle", extrusionRotationAngle);
        // Rotation center has no default in resetDefaults, so it is written whenever it is
        // non-null.
        if(extrusionRotationCenter != null) writer.writeUriAttribute("draw:extrusion-rotation-center", extrusionRotationCenter);
        if(!"50%".equals(extrusionShininess)) writer.writeUriAttribute("draw:extrusion-shininess", extrusionShininess);
        if(!"50 45".equals(extrusionSkew)) writer.writeUriAttribute("draw:extrusion-skew", extrusionSkew);
        if(!"0%".equals(extrusionSpecularity)) writer.writeUriAttribute("draw:extrusion-specularity", extrusionSpecularity);
        // For example, a parsed "parallel" projection equals PROJECTION_DEFAULT and is not
        // written.
        if(projection != PROJECTION_DEFAULT) writer.writeUriAttribute("dr3d:projection", ProjectionConverter.format(projection));
        if(!"3.5cm -3.5cm 25cm".equals(extrusionViewpoint)) writer.writeUriAttribute("draw:extrusion-viewpoint", extrusionViewpoint);
        if(!"0.5 -0.5".equals(extrusionOrigin)) writer.writeUriAttribute("draw:extrusion-origin", extrusionOrigin);
        if(extrusionColor) writer.writeUriAttribute("draw:extrusion-color", extrusionColor ? "true" : "false");
        // draw:enhanced-path and drawooo:enhanced-path are separate fields, and each is written
        // independently when set.
        if(enhancedPath != null) writer.writeUriAttribute("draw:enhanced-path", enhancedPath);
        if(pathStretchPointX != 0.0) writer.writeUriAttribute("draw:path-stretchpoint-x", NumberParser.formatDouble(pathStretchPointX));
        if(pathStretchPointY != 0.0) writer.writeUriAttribute("draw:path-stretchpoint-y", NumberParser.formatDouble(pathStretchPointY));
        // Text areas, glue points and leaving directions are written back as the same raw text
        // that was read.
        if(textAreas != null) writer.writeUriAttribute("draw:text-areas", textAreas);
        if(gluePoints != null) writer.writeUriAttribute("draw:glue-points", gluePoints);
        if(gluePointType != GLUE_POINT_TYPE_DEFAULT) writer.writeUriAttribute("draw:glue-point-type", GluePointTypeConverter.toName(gluePointType));
        if(gluePointLeavingDirections != null) writer.writeUriAttribute("draw:glue-point-leaving-directions", gluePointLeavingDirections);
        if(textPath) writer.writeUriAttribute("draw:text-path", textPath ? "true" : "false");
        if(textPathMode != TEXT_PATH_MODE_DEFAULT) writer.writeUriAttribute("draw:text-path-mode", TextPathModeConverter.toName(textPathMode));
        if(textPathScale != TEXT_PATH_SCALE_DEFAULT) writer.writeUriAttribute("draw:text-path-scale", TextPathScaleConverter.toName(textPathScale));
        if(textPathSameLetterHeights) writer.writeUriAttribute("draw:text-path-same-letter-heights", textPathSameLetterHeights ? "true" : "false");
        if(modifiers != null) writer.writeUriAttribute("draw:modifiers", modifiers);
        EnhancedEquation enhancedEquation;
        // Equations go out before handles, each under the draw prefix with the local names that
        // the reading constructor accepts.
        java.util.Iterator iterator = equations.iterator();
        try
        {
            while(iterator.hasNext())
            {
                enhancedEquation = (EnhancedEquation)iterator.next();
                // Each equation writes its own start and end element, nested inside this one.
                enhancedEquation.writeTo("draw", writer, "equation");
            }
        }
        finally
        {
            // The finally block disposes the iterator when it is disposable, even if writing an
            // equation throws.
            if(ValueConverter.isDisposableIterator(iterator, IDisposable.class)) {
                ((IDisposable)iterator).dispose();
            }
        }
        DrawHandle drawHandle;
        // The same variable is reused for the handles, with the same disposal rule.
        iterator = handles.iterator();
        try
        {
            while(iterator.hasNext())
            {
                drawHandle = (DrawHandle)iterator.next();
                drawHandle.writeTo("draw", writer, "handle");
            }
        }
        finally
        {
            if(ValueConverter.isDisposableIterator(iterator, IDisposable.class)) {
                ((IDisposable)iterator).dispose();
            }
        }
        // The end element comes after all children, so they stay nested inside this element.
        writer.writeEndElement();
    }

    /**
     * Appends an equation whose name and formula are null and returns it for the caller to fill
     * through its setters. Until then it writes out as an element with no attributes.
     */
    public final EnhancedEquation addEquation()
    {
        EnhancedEquation enhancedequation = new EnhancedEquation();
        equations.addItem(enhancedequation);
        return enhancedequation;
    }

    /**
     * True for the text box shape type (draw:type "mso-spt202", shape type 202).
     */
    public final boolean isTextBox()
    {
        return "mso-spt202".equals(drawType);
    }

    public final String getType()
    {
        return drawType;
    }

    public final void setType(String isType)
    {
        drawType = isType;
    }

    public final String getViewBox()
    {
        return viewBox;
    }

    public final void setViewBox(String isViewBox)
    {
        viewBox = isViewBox;
    }

    public final boolean isFlipV()
    {
        return mirrorVertical;
    }

    public final boolean isFlipH()
    {
        return mirrorHorizontal;
    }

    /** Sets draw:mirror-vertical and draw:mirror-horizontal, the shape's flips. */
    public final void setFlips(boolean flipH, boolean flipV)
    {
        // flipH sets mirrorHorizontal and flipV sets mirrorVertical. The horizontal argument comes
        // first, so swapped arguments at a call site mirror the shape on the wrong axis.
        mirrorHorizontal = flipH;
        mirrorVertical = flipV;
    }

    /**
     * The value comes from drawooo:sub-view-size as raw text, and is null when absent.
     */
    public final String getSubViewSize()
    {
        return subViewSize;
    }

    /**
     * Returns only the draw:enhanced-path value. The drawooo:enhanced-path text is held in a
     * separate field.
     */
    public final String getEnhancedPath()
    {
        return enhancedPath;
    }

    public final void setEnhancedPath(String isEnhancedPath)
    {
        enhancedPath = isEnhancedPath;
    }

    /**
     * Stretch point coordinates are 0.0 when the attribute was absent, the same value a parsed
     * zero gives.
     */
    public final double getPathStretchPointX()
    {
        return pathStretchPointX;
    }

    public final double getPathStretchPointY()
    {
        return pathStretchPointY;
    }

    public final String getTextAreas()
    {
        return textAreas;
    }

    public final boolean isTextPath()
    {
        return textPath;
    }

    public final String getModifiers()
    {
        return modifiers;
    }

    public final void setModifiers(String isModifiers)
    {
        modifiers = isModifiers;
    }

    /**
     * Builds an array with toArray that holds both the equations read from child elements and
     * those added with addEquation.
     */
    public final EnhancedEquation[] getEquations()
    {
        return equations.toArray(new EnhancedEquation[0]);
    }
}
