/*
 * A text element that writes its string with its style attributes, wrapped in beginHyperlink and
 * endHyperlink when a hyperlink is given.
 */
package com.aspose.document.nodes;

import com.aspose.pa2137a2a.xmlexport.ContentWriter;
import com.aspose.slides.drawing.shapes.ShapeAdjustValue;

public class Text extends Element2 {
    private String text;
    private AttributeMap styleAttributes;
    private ShapeAdjustValue hyperlink;

    public Text(String text, AttributeMap attrib, ShapeAdjustValue hyperlink) {
        super(attrib);
        this.text = text;
        this.styleAttributes = attrib;
        this.hyperlink = hyperlink;
    }

    public void write(ContentWriter writer) {
        // A null hyperlink means plain text, with no hyperlink calls around it.
        if (hyperlink != null)
            writer.beginHyperlink(hyperlink);
        writer.writeText(text, styleAttributes);
        if (hyperlink != null) {
            writer.endHyperlink();
        }
    }

    public String getText()
    {
        return text;
    }
}
