/*
 * Content layout whose createStyle supplies a StyleBox for styled nodes.
 */
package com.aspose.typesetting.formatting.layout2;

import com.aspose.typesetting.nodes.NamedStyle;
import com.aspose.slides.ms.convert.formula.StyleDescriptor;

/**
 * 
 *         Stylized span
 * 
 */
public class ByteSource extends ContentLayout {

    public ByteSource(com.aspose.typesetting.nodes.content.StyledNode source) {
        super(source);
    }

    /**
     * Builds the box from the node's named style: its descriptor, its name and the style itself;
     * source must be a StyledNode.
     */
    @Override
	protected com.aspose.drawing.internal.Box createStyle() {
		NamedStyle namedStyle = ((com.aspose.typesetting.nodes.content.StyledNode) source).getNamedStyle();
		StyleDescriptor descriptor = namedStyle.getDescriptor();
		String byteName = namedStyle.getName();
		com.aspose.drawing.internal.Box box = new com.aspose.typesetting.boxes.area.StyleBox(descriptor, byteName, namedStyle);
		return box;
	}
}
