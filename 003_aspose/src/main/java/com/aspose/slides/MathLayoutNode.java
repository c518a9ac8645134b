package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.Collections.ObjectModel.ReadOnlyCollection;
import com.aspose.slides.internal.imaging3.Brush;
import com.aspose.slides.internal.imaging3.Graphics;
import com.aspose.slides.internal.imaging3.SolidBrush;
import com.aspose.slides.internal.conversion.TypeCheck;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

/**
 * Base class for all layouted math elements.
 *
*/
abstract class MathLayoutNode implements FormatContext2
{
    /**
     * Read-only view over childList, so callers see children added later by attachToParent.
     */
    public final ReadOnlyCollection<MathLayoutNode> children;
    protected final MathLayoutNode parent;
    private final FormatContext layoutInfo;
    /**
     * Box metrics and offset are handed out and stored as copies, so callers cannot change a
     * node's state through a returned struct.
     */
    private LayoutBox boxMetrics = new LayoutBox();
    private FloatPoint offset = new FloatPoint();
    /**
     * Source element from data model.
     */
    public final IMathElement element;

    public final LayoutBox getBoxMetrics()
    {
        return boxMetrics.copy();
    }
    private void setBoxMetrics(LayoutBox value)
    {
        boxMetrics = value.copy();
    }

    /**
     * Gets the current offset from the component's left and top edges.
     *
     * @return the struct indicating component bounds offset from the left and top edges.
     */
    public final FloatPoint getOffset()
    {
        return offset.copy();
    }
    /**
     * Sets the current offset from the component's left and top edges.
     *
     * @param value the struct indicating component bounds offset from the left and top edges.
     */
    public final void setOffset(FloatPoint value)
    {
        offset = value.copy();
    }

    /**
     * Creates the specified element.
     *
     * @param element The element.
     * @param formatContext The format information.
     */
    protected MathLayoutNode(IMathElement element, FormatContext2 formatContext)
    {
    	childList = new List<MathLayoutNode>();
    	children = new ReadOnlyCollection<>(childList);
        layoutInfo = formatContext.asContext();
        // Parent is set only when the format context is itself a layout node; otherwise this node
        // is a root.
        parent = TypeCheck.tryCast(formatContext, MathLayoutNode.class);
        this.element = element;
    }
	private final List<MathLayoutNode> childList;

    /**
     * Attaches to parent.
     */
    final void attachToParent()
    {
        if (parent != null)
        {
            parent.childList.addItem(this);
        }
    }

    /**
     * Applies the layout to the target space.
     *
     * @param context The current state of the target graphics.
     */
    public void applyTo(TextStyleKey context)
    {
        // Children receive a copy of the context, so they cannot change the caller's key.
        applyToChildren(context.duplicate(), childList);
    }

    /**
     * Propagates changes to children.
     *
     * @param context The target graphics context.
     * @param children The children.
     */
    public static void applyToChildren(TextStyleKey context, IGenericList<MathLayoutNode> children)
    {
        Graphics graphics = context.first;
        for (int index = 0; index < children.size(); ++index)
        {
            MathLayoutNode child = children.get_Item(index);
            // scope the graphics state to this child
            IDisposable scope = new GraphicsScope(graphics);
            try
            {
                FloatPoint offset = child.getOffset().copy();
                graphics.translateTransform(offset.x, offset.y);
                child.applyTo(context.duplicate());
            }
            finally
            {
                if (scope != null)
                {
                    scope.dispose();
                }
            }
        }
    }

    /**
     * Layouts this instance in the specified available space.
     *
     * @param availableSize The size of the available space for layout.
     */
    public final void layoutChildren(FloatPoint availableSize)
    {
        Iterator iterator = childList.iterator();
        try
        {
            while (iterator.hasNext())
            {
                MathLayoutNode child = (MathLayoutNode) iterator.next();
                // Child offsets are reset to zero before layout; a parent's computeBoxMetrics is
                // expected to place them afterwards.
                child.setOffset(FloatPoint.ZERO.copy());
                child.layoutChildren(availableSize.copy());
            }
        }
        finally
        {
            if (TypeCheck.isInstance(iterator, IDisposable.class))
            {
                ((IDisposable) iterator).dispose();
            }
        }

        // This node's box is computed only after all children are laid out, so it can rely on
        // their sizes.
        setBoxMetrics(computeBoxMetrics(availableSize.copy()).copy());
    }

    /**
     * Computes the layout box for this element. Uses the available space and layout state as context.
     *
     * @param availableSize The size of the available space for layout.
     *
     * @return The computed layout box for this element.
     */
    protected abstract LayoutBox computeBoxMetrics(FloatPoint availableSize);


    final void setOffsetXY(float x, float y)
    {
        setOffset(new FloatPoint(x, y));
    }

    /**
     * Creates the child.
     *
     * @param element The element.
     * @param state The state.
     *
     * @return The laid out child.
     */
    protected final MathLayoutNode createChild(IMathElement element, LayoutState2 state)
    {
        return asContext().layoutElement(element, this, state.copy());
    }

    protected final Brush resolveFillColor(Brush defaultValue)
    {
        // Walks from this node up through its ancestors; the nearest control-character holder with
        // a solid fill wins, and otherwise the default is returned.
        for (MathLayoutNode node = this; node != null; node = node.parent)
        {
        	IMathElement element = node.element;
            if (TypeCheck.is(element, ControlCharacterHolder.class))
            {
                PortionData cp = TypeCheck.tryCast(element, ControlCharacterHolder.class).getControlCharacterProperties();
                IPortionFormat portionFormat = null;
                if (cp.getPortionFormat() != null)
                {
                    portionFormat = cp.getPortionFormat();
                }
                if (portionFormat != null)
                {
                    IFillFormat fillFormat = portionFormat.getFillFormat();
                    if (fillFormat != null && fillFormat.getFillType() == FillType.Solid)
                    {
                        return new SolidBrush(((ColorFormat) fillFormat.getSolidFillColor()).getColorData());
                    }
                }
            }
        }
        return defaultValue;
    }

    @Override
    public final FormatContext asContext()
    {
        return layoutInfo;
    }

    /**
     * The format context this node was built with; its script metrics scale with the font size.
     */
    protected final FormatContext getFormatContext()
    {
        return layoutInfo;
    }
}
