package com.aspose.p6a2feef8.pafdec700;

import com.aspose.engine.attributes.Extent;
import com.aspose.render.layout.LengthContext;
import com.aspose.drawing.nodes.style.BorderLength;
import com.aspose.slides.ms.convert.text.TextBuilder;
import com.aspose.slides.ms.lang.TypeConverter;

/**
 * Describes a padding Edge.
**/
public class PaddingNode extends AbstractBorderBlock
{
    /**
     * Initializes a new instance of the Padding node.
     * 
     * @param context the overall layout context
     * @param target the frame to be padded
     * @param padding the inset for this node
     * @param isLeft true if the node is at the left margin
     * @param isRight true if the node is at the right margin
     * @param filter the coordinate system
    **/
    public PaddingNode(LayoutContext context,
        BorderLength target, Edge padding,
        boolean isLeft, boolean isRight,
        LengthContext filter)
    {
        // All arguments pass straight to the base block, and this class keeps no state of its own.
        super(context, target, padding, isLeft, isRight, filter);

    }

    /**
     * Constrains the owner with the specified padding.
     * 
     * @param padding the new padding
    **/
    @Override
    public void accept(Extent padding)
    {
        // The padding is only forwarded when the outer node is a Layoutable. Otherwise this call
        // has no effect.
        Layoutable outerNode = TypeConverter.tryCast(getOuterNode(),
            Layoutable.class);
        if (outerNode != null)
        {
            outerNode.setPadding(getTarget(), padding);
        }
    }

    @Override
    public String toString()
    {
        TextBuilder result = new TextBuilder("Padding[");
        result.append(super.toString());
        result.append("]");
        return result.toString();

    }
}
