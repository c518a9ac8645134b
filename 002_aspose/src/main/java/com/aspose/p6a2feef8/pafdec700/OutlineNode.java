package com.aspose.p6a2feef8.pafdec700;

import com.aspose.engine.attributes.Extent;
import com.aspose.render.layout.LengthContext;
import com.aspose.drawing.nodes.style.BorderLength;
import com.aspose.slides.ms.convert.text.TextBuilder;
import com.aspose.slides.ms.lang.TypeConverter;

/**
 * A layout node for boxes.
**/
public class OutlineNode extends OperandNode
{
    /**
     * Initializes a new instance of the Outline node.
     * 
     * @param context the overall layout context
     * @param target the outline whose path is converted to an extent
     * @param box the box to be drawn about the target
     * @param isStart true if the node falls at the starting point of a box
     * @param isFinal true if the node falls at the end point of a box
     * @param filter the coordinate system
    **/
    public OutlineNode(LayoutContext context,
        BorderLength target, Edge box,
        boolean isStart, boolean isFinal, LengthContext filter)
    {
        // The target's path is converted into an extent in the filter's coordinate system before
        // the base node is built.
        super(context,
            Extent.of(target.getLength().getValue(filter)), box,
            target.isAuto(), isStart, isFinal);

    }

    /**
     * Updates the owner with information about the current box.
     * 
     * @param outline the line segments that box the frame
    **/
    @Override
    public void accept(Extent outline)
    {
        // The outline is only forwarded when the outer node is a Layoutable. Otherwise this call
        // has no effect.
        Layoutable outerNode = TypeConverter.tryCast(getOuterNode(),
            Layoutable.class);
        if (outerNode != null)
        {
            outerNode.setOutline(getTarget(), outline);
        }
    }

    @Override
    public String toString()
    {
        TextBuilder result = new TextBuilder("Outline[");
        result.append(super.toString());
        result.append("]");
        return result.toString();

    }
}
