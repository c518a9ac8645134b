/*
 * Base layout for container nodes. Before running the inherited child layout, layoutChildren
 * builds a ChildWrapper around the box that subclasses supply through createStyle and attaches it.
 * The wrapper's horizontal bounds are widened by the style's length values and border widths. It
 * also carries the node's flags, vertical extent and offset, followed by instructions written from
 * the style.
 */
package com.aspose.typesetting.formatting.layout2;

import com.aspose.p6a2feef8.pafdec700.Constraints;
import com.aspose.p6a2feef8.pafdec700.InstructionWriter;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.drawing.Bounds;
import com.aspose.slides.ms.convert.geometry.Extents;

abstract class ContentLayout extends AbstractLayout {
    public ContentLayout(com.aspose.typesetting.nodes.content.ContainerNode source) {
        super(source);
    }

    /**
     * The start bound gains the side-0 length and border width. The end gains side 2 when
     * extendsCode is -1 or has bit 0 clear, and side 3 otherwise; for example, extendsCode 3 picks
     * side 3 and extendsCode 2 picks side 2.
     */
    private com.aspose.typesetting.boxes.area.ChildWrapper buildResult() {
    	com.aspose.typesetting.nodes.content.ContainerNode source = (com.aspose.typesetting.nodes.content.ContainerNode)this.source;
        Extents extents = new Extents(source.getStartBound(), source.getEndBound());
        int extendsCode = source.getExtendsCode();
        ChildBuilder builder = new ChildBuilder(source, this, extents.getSize());
        Bounds bounds = builder.getContent().getBounds();
        com.aspose.drawing.nodes.style.CommonBordersAndPadding style = source.getStyle();
        attachStyle(style);
        int i = style.getLengthValue(0, false, this) + style.getStyleWidth(0, false);
        bounds.setStart(bounds.getStart() + i);
        if (extendsCode == -1 || (extendsCode & 1) == 0) {
            i = style.getLengthValue(2, false, this) + style.getStyleWidth(2, false);
            bounds.setEnd(bounds.getEnd() + i);
        } else {
            i = style.getLengthValue(3, false, this) + style.getStyleWidth(3, false);
            bounds.setEnd(bounds.getEnd() + i);
        }
        com.aspose.drawing.internal.Box box = createStyle();
        InstructionWriter.writeFlag(box, source.isFlagged());
        writeAbstract(box);
        com.aspose.typesetting.boxes.area.ChildWrapper wrapper = new com.aspose.typesetting.boxes.area.ChildWrapper(box, 
        		extendsCode);
        InstructionWriter.writeSwitch(wrapper, source.getFlags());
        InstructionWriter.writeFlag(wrapper, source.isFlagged());
        wrapper.setTop(builder.getVerticalExtent().getTop());
        wrapper.setBottom(builder.getVerticalExtent().getBottom());
        wrapper.setBounds(bounds.copy());
        wrapper.setOffset(builder.getOffset());
        wrapper.setPriority(0);
        InstructionWriter.writeReferencesUnless(wrapper, style, false, false, false, false, this);
        InstructionWriter.writeKeywordClasses(wrapper, style, false, false, false, false, this);        
        InstructionWriter.writeInstructionWithOffsets(wrapper, style, this);
        return wrapper;
    }

    /**
     * The wrapper is rebuilt and attached on each call, before the superclass lays out the
     * children.
     */
    @Override
	public List<com.aspose.typesetting.LayoutElement> layoutChildren(Constraints constraints, int position) {
        attachWrapper(buildResult());
        return super.layoutChildren(constraints, position);
    }

    /**
     * Combines the children of layoutWith(constraints) with four of the node's flags and the
     * constraints' imports.
     */
    @Override
	protected BaselineInfo createWrapper(Constraints constraints) {
    	com.aspose.typesetting.nodes.content.ContainerNode source = (com.aspose.typesetting.nodes.content.ContainerNode)this.source;
        return new BaselineInfo(this.layoutWith(constraints).getChildren(), source.isInterface(), 
        		source.isProtected(), source.isTransient(), source.isImplements(),
                constraints.getImports());
    }

    protected abstract com.aspose.drawing.internal.Box createStyle();

    /**
     * Codes 7 and 8 read the start and end bounds from the node argument, which must be a
     * ContainerNode, not from this layout's source. Code 12 lays out with null constraints to get
     * the leading size, and other codes go to the superclass.
     */
    @Override
	public int getProperty(int property, com.aspose.typesetting.nodes.Node node) {
        switch (property) {
            case 7:
                return ((com.aspose.typesetting.nodes.content.ContainerNode)node).getStartBound();
            case 8:
                return ((com.aspose.typesetting.nodes.content.ContainerNode)node).getEndBound();
            case 12:
                return this.layoutWith(null).getLeadingSize();
            default:
                return super.getProperty(property, node);
        }
    }
}
