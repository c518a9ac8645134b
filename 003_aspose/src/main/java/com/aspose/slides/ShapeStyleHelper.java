/*
 * Copies shape style references between a parsed ShapeStyle element and a geometry shape's
 * IShapeStyle, in both directions. applyShapeStyleReferences reads the line, fill, effect and font
 * references, each of them optional, into the shape's style colours and indexes. writeShapeStyle
 * goes the other way and writes all four references, with colours added through
 * ColorTransformHelper and element factories bound to each sub-reference.
 */
package com.aspose.slides;

import com.aspose.slides.internal.delegates.Func;
import com.aspose.slides.internal.odf.ShapeStyle;
import com.aspose.slides.internal.odf.NamedElement;
import com.aspose.slides.internal.odf.NamedElement.XmlElementFactory;

class ShapeStyleHelper {
    /**
     * A null reference leaves the shape untouched. ensureShapeStyle runs before getShapeStyle so
     * that there is a style object to fill in. Each missing sub-reference leaves the matching
     * colour and index as they were.
     */
    public static void applyShapeStyleReferences(IGeometryShape targetShape, final ShapeStyle shapeStyleRef)
    {
        if (shapeStyleRef != null)
        {
            ((GeometryShape)targetShape).ensureShapeStyle();
            IShapeStyle style = targetShape.getShapeStyle();
            if (null != shapeStyleRef.getLnRef())
            {
                ColorTransformHelper.applyColorNode(style.getLineColor(), shapeStyleRef.getLnRef().getColor());
                // Only the low 16 bits of the line index are kept, e.g. 0x10002 becomes 2. The
                // fill index is narrowed to short, while the effect and font indexes are passed on
                // unchanged.
                style.setLineStyleIndex((int)(shapeStyleRef.getLnRef().getIndex() & 0xFFFF));
            }
            if (null != shapeStyleRef.getFillRef())
            {
                ColorTransformHelper.applyColorNode(style.getFillColor(), shapeStyleRef.getFillRef().getColor());
                style.setFillStyleIndex((short)(int)shapeStyleRef.getFillRef().getIndex());
            }

            if (null != shapeStyleRef.getEffectRef())
            {
                ColorTransformHelper.applyColorNode(style.getEffectColor(), shapeStyleRef.getEffectRef().getColor());
                style.setEffectStyleIndex(shapeStyleRef.getEffectRef().getIndex());
            }

            if (null != shapeStyleRef.getFontRef())
            {
                // The font reference supplies its colour through getColorChoice, unlike the other
                // three references.
                ColorTransformHelper.applyColorNode(style.getFontColor(), shapeStyleRef.getFontRef().getColorChoice());
                style.setFontCollectionIndex(shapeStyleRef.getFontRef().getIndex());
            }
        }
    }

    /**
     * A null style returns before getRef is invoked, so no reference element is requested.
     * Otherwise getRef is invoked once, and all four of its sub-references are dereferenced
     * without null checks.
     */
    public static void writeShapeStyle(IShapeStyle style, final Func<ShapeStyle> getRef) {
        if (style == null) return;

        final ShapeStyle styleRef = getRef.invoke();

        // The factory's id joins the identity hash of the line reference with a fixed string, so
        // each sub-reference gets its own id. The colour element is created on that same
        // sub-reference.
        ColorTransformHelper.applyColorDelegate(style.getLineColor(), new XmlElementFactory() {
            @Override
            public String getDelegateId() {
                return System.identityHashCode(styleRef.getLnRef())  + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_StyleMatrixReferenceElementData.AddColor(System.String)";
            }

            @Override
            public NamedElement createElement(String namespaceURI) {
                return styleRef.getLnRef().createColor(namespaceURI);
            }
        });
        // Masked to 16 bits, e.g. an index of -1 is written as 65535.
        styleRef.getLnRef().setIndex(style.getLineStyleIndex() & 0xFFFF);

        ColorTransformHelper.applyColorDelegate(style.getFillColor(), new XmlElementFactory() {
            @Override
            public String getDelegateId() {
                return System.identityHashCode(styleRef.getFillRef())  + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_StyleMatrixReferenceElementData.AddColor(System.String)";
            }

            @Override
            public NamedElement createElement(String namespaceURI) {
                return styleRef.getFillRef().createColor(namespaceURI);
            }
        });
        // The mask yields an unsigned 32-bit long, so a negative index such as -1 is written as
        // 4294967295.
        styleRef.getFillRef().setIndex(style.getFillStyleIndex() & 0xFFFFFFFFL);

        ColorTransformHelper.applyColorDelegate(style.getEffectColor(), new XmlElementFactory() {
            @Override
            public String getDelegateId() {
                return System.identityHashCode(styleRef.getEffectRef())  + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_StyleMatrixReferenceElementData.AddColor(System.String)";
            }

            @Override
            public NamedElement createElement(String namespaceURI) {
                return styleRef.getEffectRef().createColor(namespaceURI);
            }
        });
        styleRef.getEffectRef().setIndex(style.getEffectStyleIndex());
        ColorTransformHelper.applyColorDelegate(style.getFontColor(), new XmlElementFactory() {
            @Override
            public String getDelegateId() {
                return System.identityHashCode(styleRef.getFontRef())  + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_FontReferenceElementData.AddColor(System.String)";
            }

            @Override
            public NamedElement createElement(String namespaceURI) {
                return styleRef.getFontRef().createColor(namespaceURI);
            }
        });
        styleRef.getFontRef().setIndex(style.getFontCollectionIndex());
    }
}
