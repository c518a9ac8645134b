/*
 * Lays out a box of child elements around a Positioned form element and splits it across pages.
 * The constructor reads sizing, margins, layout kind and break and keep settings from the element.
 * Subclasses implement layout, which fills offsetX and offsetY, and getTransform turns those
 * offsets into the box size until the box is marked laid out. split cuts the children at a height
 * into two new boxes. render writes the tree into a ContentBuilder as nested, translated Link
 * containers.
 */
package com.aspose.p6a2feef8.nodes2;

import com.aspose.p6a2feef8.pce5140df.controls.Break;
import com.aspose.p6a2feef8.pce5140df.controls.BreakBefore;
import com.aspose.p6a2feef8.pce5140df.controls.ExclGroupElement;
import com.aspose.p6a2feef8.pce5140df.controls.Keep;
import com.aspose.p6a2feef8.pce5140df.controls.ElementType2.Status;
import com.aspose.p6a2feef8.pce5140df.controls.ElementType2.Layout;
import com.aspose.p6a2feef8.pce5140df.controls.ElementType2.TargetType;
import com.aspose.p6a2feef8.pce5140df.controls.Margin;
import com.aspose.p6a2feef8.pce5140df.controls.PageArea;
import com.aspose.p6a2feef8.pce5140df.controls.Subform;
import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.Collections.Generic.Stack;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.ms.convert.Console;
import com.aspose.slides.ms.convert.MathHelper;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.TypeUtil;
import com.aspose.slides.ms.convert.drawing.Bounds;
import com.aspose.slides.ms.convert.drawing.Dimension2;
import com.aspose.slides.ms.convert.drawing.Point2;
import com.aspose.slides.drawing.elements.Link;
import com.aspose.slides.ms.convert.drawing.drawing2d.AffineMatrix;

public abstract class FlowBox extends Element2
{
	private Layout kind = Layout.DEFAULT;
	/**
	 * Set when the style height is zero, which makes height follow content in getTransform and
	 * availableHeight; autoTop does the same for width, keyed on a zero style width.
	 */
	protected boolean autoLeft;
	protected boolean autoTop;
	public List<Element2> children = new List<Element2>();
	
    protected Margin spec;
	protected float offsetX;
	protected float offsetY;
	protected StyleSource styleSource;
	
    /**
     * Set only on boxes produced by split, so getTransform returns their applied size instead of
     * recomputing it from offsets.
     */
    private boolean laidOut = false;

    
	private Break breakTarget;    
    /**
     * Filled from the element's keep settings. breakBeforeType also decides isLocked, and a
     * breakAfterType of PAGE_AREA forces a cut in split.
     */
    private Status breakBeforeType = Status.NONE;
    private Status breakAfterType = Status.NONE;
        
    private static Stack ancestors = new Stack();

        /**
         * Adds both horizontal and both vertical insets, so it belongs once after layout sets the
         * offsets; a second call adds the margins again. Example: insets 5 and 5 on content width
         * 90 give 100.
         */
        protected void updateOffsets()
	{
		if (spec != null)
		{
			offsetX += (spec.getLeftInset() + spec.getRightInset());
			offsetY += (spec.getTopInset() + spec.getBottomInset());
		}
	}

        /**
         * Throws ArgumentException unless g is both a StyleSource and a Positioned. For a Subform,
         * POSITION or TB layout sets breakBeforeType to PAGE_AREA, and a Keep child can then
         * overwrite both statuses. A breakBefore child replaces any Break child with a new Break
         * built from its targetType and target values.
         */
        public FlowBox(Positioned g)
	{
            super((Nameable) g);
            styleSource = TypeConverter.as(g, StyleSource.class);
            if (styleSource == null)
            {
                throw new ArgumentException();
            }
            this.autoLeft = (styleSource.getHeight() == 0);
            this.autoTop = (styleSource.getWidth() == 0);
            this.spec = styleSource.getMargin();
            
            Positioned c = TypeConverter.as(g, Positioned.class);
            if (c == null)
            {
                throw new ArgumentException();
            }
            this.kind = c.getLayout();
            Subform sf = TypeConverter.as(g, Subform.class);
            if (sf != null)
            {
                if (this.kind.equals(Layout.POSITION) || this.kind.equals(Layout.TB))
                {
                    breakBeforeType = Status.PAGE_AREA;
                }
                breakTarget = TypeConverter.as(sf.getChild(Break.elementName()), Break.class);
                // DEV: checking for break***
                BreakBefore breakBefore = TypeConverter.as(sf.getChildren().findByName("breakBefore"), BreakBefore.class);
                if (breakBefore != null)
                {
                    breakTarget = new Break();
            		breakTarget.setBefore((TargetType)breakBefore.addMethod("targetType").getValue());
            		breakTarget.setBeforeTarget((String)breakBefore.addMethod("target").getValue());
                }
                Keep keep = TypeConverter.as(sf.getChild(Keep.getElementName()), Keep.class);
                if (keep != null)
                {
                    breakBeforeType = keep.getIntact();
                    breakAfterType = keep.getNext();
                }
            }     
	}

        /**
         * Inner width for children is the fixed style width, or, when width is auto, the max
         * width, falling back to a fixed large bound when max width is zero; the left and right
         * insets are then subtracted. Example: width 200 with insets 10 and 10 gives 180.
         */
        protected float availableWidth()
	{
		float horizontalInset = spec.getLeftInset() + spec.getRightInset();

                float cageWidth = (this.autoTop) 
                    ? (styleSource.getMaxWidth() == 0) ? TypeConverter.toFloat(Long.valueOf(4294967295L), 10) : styleSource.getMaxWidth()
                    : styleSource.getWidth();
                return cageWidth - horizontalInset;
	}

	protected float availableHeight()
	{
		float verticalInset = spec.getTopInset() + spec.getBottomInset();

                float cageHeight = (this.autoLeft) 
                    ? (styleSource.getMaxHeight() == 0) ? TypeConverter.toFloat(Long.valueOf(4294967295L), 10) : styleSource.getMaxHeight()
                    : styleSource.getHeight();
                return cageHeight - verticalInset;
	}

    /**
     * For an auto-height box, min height 50 with offsetY 80 gives height 80; with offsetY 30 the
     * minimum 50 wins.
     */
    @Override
    protected Dimension2 getTransform()
    {
        if (this.laidOut)
	{
		return super.getTransform();
	}
	else
	{    
		float baseHeight= 0;
		float baseWidth = 0;

		if (this.autoLeft)
		{
			// The height is the larger of the laid-out content height and the minimum
			// height.
			baseHeight = MathHelper.max(this.styleSource.getMinHeight(), this.offsetY);
		}
		else
		{
			baseHeight = this.styleSource.getHeight();
		}
		
		if (this.autoTop)
		{
			baseWidth = MathHelper.max(this.styleSource.getMinWidth(), this.offsetX);
		}
		else
		{
			baseWidth = this.styleSource.getWidth();
		}
	
		return new Dimension2(baseWidth, baseHeight);
	}  
    }

    public abstract void layout();

        public void addChild(Element2 child)
	{
		children.addItem(child);
	}
        
        public Layout getStyle2()
	{
		return kind;
	}
        
        public Break getBreakTarget()
	{
		return breakTarget;
	}
        public void setBreakTarget(Break value)
	{
		breakTarget = value;
	}      

    /**
     * Returns null when the box fits within 1.5 units of the available height, or when no cut
     * above zero is found. Otherwise it returns two new boxes for the same element: the part above
     * the cut, and the remainder moved to start at zero.
     */
    @Override
    public Element2[] split(float avaiableHeight, PageArea pageInfo)
    {
        float tolerance = 1.5f;

        float dw = this.getCurrentTransform().getHeight();

        if ((dw - avaiableHeight) <= 1.5)
        {
            return null;
        }

        boolean enough = false;
        Break targetBreak = null;

        this.getElement();
        // Maps a child's index to its pieces from a nested split or a forced break.
        Dictionary splits = new Dictionary();

        // Each pass tries the current cut height. A straddling child that can't be split lowers
        // the cut to its top and starts another pass.
        while (avaiableHeight > 0 && !enough)
        {
            enough = true;
            for (Element2 child : children)
            {
                if (child.isPresent()) continue;
                Bounds bnd = new Bounds(child.getState().copy(), child.getCurrentTransform().copy());
                FlowBox fb = TypeConverter.as(child, FlowBox.class);

                // A child box starting above the cut whose break-before targets a page area other
                // than this one, named with or without a leading '#', ends the first part at its
                // top. That break is carried to the remainder, and the scan stops with enough
                // still true.
                if (bnd.getTop() < avaiableHeight && fb != null && fb.getBreakTarget() != null && !fb.getBreakTarget().isStartNew()
                    && fb.getBreakTarget().getBefore().equals(TargetType.PAGE_AREA)
                    && (!StringHelper.areEqual(fb.getBreakTarget().getBeforeTarget(), StringHelper.concat("#", pageInfo.getName2()))
                    && !StringHelper.areEqual(fb.getBreakTarget().getBeforeTarget(), pageInfo.getName2())
                    ))
                {
                    avaiableHeight = bnd.getTop();
                    targetBreak = fb.getBreakTarget();
                    break;
                }
                // A keep status of PAGE_AREA drops the cut to zero, so the distribution pass puts
                // children in the remainder box. The status is cleared so the remainder does not
                // break again on the same child.
                if (fb != null && fb.breakAfterType.equals(Status.PAGE_AREA))
                {
                    Element2[] split = new Element2[2];
                    split[1] = child;
                    splits.set_Item(children.indexOf(child), split);
                    avaiableHeight = 0;
                    fb.breakAfterType = Status.NONE;
                }
                else if (bnd.getTop() < avaiableHeight && bnd.getBottom() > (avaiableHeight + 1.5f))
                {
                    if (child.isLocked())
                    {
                        float remaining = avaiableHeight - child.getState().getY();
                        Element2[] split = child.split(remaining, pageInfo);
                        if (split != null)
                        {
                            splits.set_Item(children.indexOf(child), split);
                            float rqHeight = child.getState().getY() + split[0].getCurrentTransform().getHeight();
                            avaiableHeight = rqHeight;
                            continue;
                        }
                    }
                    // Otherwise the whole child moves to the next part: the cut becomes its top
                    // and another pass runs.
                    avaiableHeight = bnd.getTop();
                    enough = false;
                    break;
                }
            }
        }

        if (!enough)
        {
            return null;
        }

        // Two new adapters for the same element: state takes the content above the cut with the
        // original break-before status, and left takes the rest with both statuses.
        FlowBox state = NodeFactory.getInstance().createAdapter((Positioned) this.getElement());
        state.breakBeforeType = this.breakBeforeType;

        FlowBox left = NodeFactory.getInstance().createAdapter((Positioned) this.getElement());
        left.breakBeforeType = this.breakBeforeType;
        left.breakAfterType = this.breakAfterType;

        for (Element2 child : children)
        {
            if (child.isPresent()) continue;
            Bounds bnd = new Bounds(child.getState().copy(), child.getCurrentTransform().copy());
            // Straddling children contribute their recorded pieces, the first to state and the
            // second to left.
            if (bnd.getTop() < avaiableHeight && bnd.getBottom() > (avaiableHeight + 1.5f))
            {
                Element2[] split = TypeConverter.castTo(splits.get_Item(children.indexOf(child)), Element2[].class);
                if (split != null && split.length > 0)
                {
                    state.addChild(split[0]);
                    if (split.length > 1)
                    {
                        left.addChild(split[1]);
                    }
                }
            }
            else if (bnd.getTop() < avaiableHeight)
            {
                if (splits.containsKey(children.indexOf(child)))
                {
                    Element2[] split = TypeConverter.castTo(splits.get_Item(children.indexOf(child)), Element2[].class);
                    if (split != null && split.length > 0)
                    {
                        if (split[0] != null)
                        {
                            state.addChild(split[0]);
                        }

                        if (split.length > 1)
                        {
                            left.addChild(split[1]);
                        }
                    }
                }
                else
                {
                    state.addChild(child);
                }
            }
            else
            {
                // Children below the cut move up by the cut height, so a child at y 260 with cut
                // 200 sits at y 60 in the remainder.
                child.applyState(new Point2(child.getState().getX(), child.getState().getY() - avaiableHeight));
                left.addChild(child);
            }
        }

        // Sizes are applied directly and laidOut is set so getTransform returns them. Example:
        // height 300 cut at 150 gives state 150 and left 150.
        state.applyState(this.getState().copy());
        state.applyTransform(new Dimension2(this.getCurrentTransform().getWidth(), avaiableHeight));
        state.laidOut = true;

        left.applyState(new Point2(this.getState().getX(), 0));
        left.applyTransform(new Dimension2(this.getCurrentTransform().getWidth(), this.getCurrentTransform().getHeight() - avaiableHeight));
        left.laidOut = true;
        left.setBreakTarget(targetBreak);

        return new Element2[] { state, left };
    }

   public void accept(Visitor visitor)
    {
        visitor.visit(this);
    }

        /**
         * Writes the box tree to console output. A header is printed only for Subform or
         * exclusion-group elements, then the children appear between rule lines, recursing into
         * nested boxes.
         */
        public void dump()
	{
		if (TypeConverter.is(this.getElement(), Subform.class))
		{
			Console.getOut().writeLine(StringHelper.format("subform name:{0}, layoutType:{3}, size:{1}; pos:{2}",
				((Subform)this.getElement()).getName(), this.getCurrentTransform().toString(), this.getState().toString(), TypeConverter.box(this.getStyle2())));
		}
		else if (TypeConverter.is(this.getElement(), ExclGroupElement.class))
		{
			Console.getOut().writeLine(StringHelper.format("exclGroup name:{0}, layoutType:{3} size:{1}; pos:{2}",
				((ExclGroupElement)this.getElement()).getName(), this.getCurrentTransform().toString(), this.getState().toString(), TypeConverter.box(this.getStyle2())));
		}

		Console.getOut().writeLine("\\----------------------------------------");
		for (Element2 child : children)
		{
			if (TypeConverter.is(child, FlowBox.class))
			{
				((FlowBox)child).dump();
			}
			else
			{
				Console.getOut().writeLine(StringHelper.format("type {0}, size {1}; pos {2}", TypeUtil.getType(child), child.getCurrentTransform().toString(), child.getState().toString()));
			}
		}

        Console.getOut().writeLine("/----------------------------------------");
	}

    /**
     * A box is locked when its breakBeforeType is NONE or any child reports locked; split tries to
     * split only locked children.
     */
    @Override
    public boolean isLocked()
    {
        if (this.breakBeforeType.equals(Status.NONE))
        {
            return true;
        }
        for (Element2 child : this.children)
        {
            if (child.isLocked())
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Joins the entries of the static ancestors stack in iteration order with a dot after each, so
     * entries a and b give "a.b.".
     */
    private static String getPath()
    {
        String path = "";
        for (String node : (Iterable<String>) ancestors)
        {
            path = StringHelper.concatStrings(path, StringHelper.concat(node, "."));
        }
        return path;
    }

    /**
     * Opens a Link translated to this box's position so children render relative to it, then
     * closes it at the end. Each nested openContainer below is matched by a closeContainer, which
     * keeps the builder's stack balanced.
     */
    public void render(ContentBuilder builder)
    {
        Link wrapper = new Link();
        AffineMatrix tf = new AffineMatrix(1, 0, 0, 1, this.getState().getX(), this.getState().getY());
        wrapper.setTransform(tf);
        builder.openContainer(wrapper);
        for (Element2 item : children)
        {
            if (item.isPresent()) continue;
			// A BlockBox's element is first rendered with zero point and size, then its content is
			// drawn in its own translated container below.
			BlockBox bitems = TypeConverter.as(item, BlockBox.class);
			if(bitems != null)
				bitems.getElement().render(builder, new Point2(0,0), new Dimension2(0,0));

            // Nested boxes render recursively, and their element then also renders in the else
            // branch with its position and size.
            FlowBox fb = TypeConverter.as(item, FlowBox.class);
            if (fb != null)
            {
                fb.render(builder);
            }

            if (TypeConverter.is(item, BlockBox.class))
            {
                wrapper = new Link();

                 tf = new AffineMatrix(1, 0, 0, 1, item.getState().getX(), item.getState().getY());
                wrapper.setTransform(tf);
                builder.openContainer(wrapper);
                ((BlockBox)item).getContent().render(builder);
                builder.closeContainer();
            }
            else
            {
                item.getElement().render(builder, item.getState().copy(), item.getCurrentTransform().copy());
            }
        }

        builder.closeContainer();
    }
}
