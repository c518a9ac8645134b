/*
 * Models the XFA fill element, which holds a fill style plus color and extras children. During
 * load, a FallbackValue built from the five style tag names is applied before the base class loads
 * the children. applyFill turns the color child into a solid brush on the given directive and adds
 * that directive to the link; a fill with no color child gets a white brush.
 */
package com.aspose.p6a2feef8.pce5140df.controls;

import com.aspose.p6a2feef8.nodes2.FallbackValue;
import com.aspose.p6a2feef8.nodes2.GroupNode;
import com.aspose.p6a2feef8.nodes2.ParentNode;
import com.aspose.p6a2feef8.nodes2.TemplateVisitor;
import com.aspose.p6a2feef8.nodes2.XmlNodeReader;
import com.aspose.slides.drawing.graphics.Directive;
import com.aspose.slides.drawing.elements.Link;
import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.internal.geometry3.SolidBrush;
import com.aspose.slides.ms.convert.Int32Converter;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.drawing.Dimension2;
import com.aspose.slides.ms.convert.drawing.Point2;
import com.aspose.slides.ms.System.Xml.XmlNode;
import com.aspose.slides.ms.lang.TypeConverter;

/**
 * XFA fill element.
 * 
 */
public class FillElement extends ParentNode {

    /**
     * applyFill tests this field, which starts at DEFAULT; it is separate from the presence
     * attribute registered in the constructor.
     */
    private ElementType2.Presence presence = ElementType2.Presence.DEFAULT;

    @Override
    public void render(TemplateVisitor visitor) {
        visitor.beginFill(this);
        super.render(visitor);
        visitor.endFill(this);
    }

    public FillElement() {

        ElementFactory.addObjectAttribute(this, "presence",
                TypeConverter.toObject(ElementType2.Presence.DEFAULT));
        ElementFactory.addStringAttribute(this, "use", "");
        ElementFactory.addStringAttribute(this, "usehref", "");
    }

    @Override
    public void load(XmlNodeReader reader, XmlNode xmlreader) {
        // These are the style tags a fill may carry; fvalue.apply runs before super.load.
        FallbackValue fvalue = new FallbackValue(new String[] { Linear.getElementName(),
                Pattern2.tagName(), Radial.tagName(),
                SolidElement.solidTagName(), StippleElement.stippleTagName() }, this);
        fvalue.apply(reader, xmlreader, this);
        super.load(reader, xmlreader);
    }

    @Override
    public GroupNode createNode() {
        return new FillElement();
    }

    public static String getElementName() {
        return "fill";
    }

    @Override
    public String getName3() {
        return getElementName();
    }

    public void applyFill(Link link, Point2 pt, Dimension2 size, 
            Directive directive) {
        // Only DEFAULT or INACTIVE presence produces a fill; for any other value the directive is
        // neither filled nor added to the link.
        if (this.presence.equals(ElementType2.Presence.DEFAULT)
                || this.presence.equals(ElementType2.Presence.INACTIVE)) {
            ColorElement colorElement = TypeConverter.tryCast(getChild(ColorElement
                    .getTagName()), ColorElement.class);

            if (colorElement != null) {
                // When the color child is not sRGB or has no value, no brush is set, but the
                // directive is still added to the link.
                if (colorElement.isSrgb() && colorElement.getValue() != null) {

                    // The sRGB value is read as a comma-separated red, green, blue triple with
                    // spaces removed from each part before parsing. For example, "255, 0, 128"
                    // splits into "255", " 0" and " 128" and yields the color (255, 0, 128).
                    String[] color = StringHelper.split(colorElement.getValue(), ',');
                    directive.setFill(new SolidBrush(CaseOption.fromRgb(
                            Int32Converter.parse(StringHelper.removeChar(color[0], ' ')),
                            Int32Converter.parse(StringHelper.removeChar(color[1], ' ')),
                            Int32Converter.parse(StringHelper.removeChar(color[2], ' ')))));
                }
            } else {
                directive.setFill(new SolidBrush(CaseOption.getWhite()));
            }
            link.add(directive);
        }
    }

    @Override
    public String[] getChildNames() {
        return new String[] { ColorElement.getTagName(), ExtrasElement.getElementName() };
    }
}
