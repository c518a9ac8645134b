/*
 * Keeps the layout state of one SmartArt layout node (position, size, angle, ordering keys and
 * optional sizes) and the SmartArtShape that draws it. The position setters and translate push
 * their change into the stats of the source's child layout nodes, so a move travels down the
 * layout tree. Each change ends in updateShape, which sets the shape's offset and size from the
 * scaled bounds turned by the layout angle and, for a nonzero kind, rebuilds the text transform
 * and caches the text box size. applyLayout creates the shape, and until it runs, updateShape and
 * applyFormatting do nothing. compareTo orders nodes by level index plus depth.
 */
package com.aspose.slides;
import com.aspose.slides.ms.convert.drawing.Dimension2;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.odf.AdjustValue;
import com.aspose.slides.internal.odf.ShapeProperties2;
import com.aspose.slides.internal.odf.Transform2D2;
import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.internal.geometry3.ShapeSource;

/**
 * compareTo casts its argument to SmartArtNode, so sorting this class together with other types
 * throws ClassCastException.
 */
@SuppressWarnings({"unchecked"})
class SmartArtNode implements Comparable
{

	// The layout node these stats belong to; it is set once in the constructor, and every tree
	// walk and size lookup here goes through it.
	private LayoutNode source;
	public final LayoutNode getSource()
	{
		return source;
	}

	// Null until the first applyLayout call creates it; reset drops its text frame but keeps the
	// shape itself.
	private SmartArtShape shape;
	public final SmartArtShape getShape()
	{
		return shape;
	}

	// Layout angle in the range [0, 360), set by applyLayout; rotateBounds uses it to size the
	// shape's box.
	private double angle;
	public final double getAngle()
	{
		return angle;
	}

	private double x;
	public final double getX()
	{
		return x;
	}
	// Sets each direct child's x to the same absolute value rather than shifting it by a delta;
	// each child's setX repeats this down its own subtree before updating its shape.
	public final void setX(double value)
	{
		x = value;
		for (LayoutNode n : source.getChildren())
		{
			n.getStats().setX(value);
		}
		updateShape();
	}

	/**
	 * Sets the x and then the y coordinate, as setX and setY do.
	 */
	public final void setPosition(double x, double y)
	{
		setX(x);
		setY(y);
	}

	private double y;
	public final double getY()
	{
		return y;
	}
	public final void setY(double value)
	{
		y = value;
		for (LayoutNode n : source.getChildren())
		{
			n.getStats().setY(value);
		}
		updateShape();
	}

	// Position relative to the parent layout node's stats, or the absolute position for a root;
	// e.g. x=120 with parent x=100 gives dx=20.
	public final DoubleVector getOffsetFromParent()
	{
		LayoutNode parentNode = getSource().getParentNode();
		if (parentNode != null)
		{
			return new DoubleVector(x - parentNode.getStats().x, y - parentNode.getStats().y);
		}
		else
		{
			return new DoubleVector(x, y);
		}
	}

	// The target is an offset from the parent; e.g. with a current offset of (20,5) and a target
	// of (30,5), this node and its layout subtree are translated by (10,0).
	public final void moveTo(DoubleVector target)
	{
		DoubleVector offset = getOffsetFromParent().copy();
		translate(target.getDx() - offset.getDx(), target.getDy() - offset.getDy());
	}

	// The unscaled width times the source's default horizontal scale; getScaledBounds and
	// rotateBounds use it.
	public final double getScaledWidth()
	{
		return getWidth() * getSource().getDefaultScale().getDx();
	}

	private double width;
	public final double getWidth()
	{
		return width;
	}
	// Besides storing the width, it calls updateShape, which may replace the cached text box size
	// returned by getLayoutWidth and getLayoutHeight.
	public final void setWidth(double value)
	{
		width = value;
		getLayoutWidth();
		getLayoutHeight();
		updateShape();
	}

	// NaN means no explicit width was given; reset restores NaN.
	private double explicitWidth = Double.NaN;
	// A root node takes the engine context width. Any other node takes the larger of width and
	// explicit width, e.g. width 50 with explicit 80 gives 80, and it falls back to width when the
	// explicit value is NaN.
	public final double getEffectiveWidth()
	{
		if (source.getParentNode() == null)
		{
			return source.getContext().getEngine().getContext().getWidth();
		}

		return com.aspose.slides.ms.convert.DoubleHelper.isNaN(explicitWidth) ? getWidth() : com.aspose.slides.ms.System.MathUtils.max(getWidth(), explicitWidth);
	}
	public final void setExplicitWidth(double value)
	{
		explicitWidth = value;
	}

	private double explicitX = Double.NaN;
	// Returns explicitX when it is set and otherwise the width, not x; getMaxSize reads this value
	// as a width candidate.
	public final double getResolvedX()
	{
		return com.aspose.slides.ms.convert.DoubleHelper.isNaN(explicitX) ? getWidth() : explicitX;
	}
	public final void setExplicitX(double value)
	{
		explicitX = value;
	}

	public final double getScaledHeight()
	{
		return getHeight() * getSource().getDefaultScale().getDy();
	}

	private double height;
	public final double getHeight()
	{
		return height;
	}
	// Unlike setWidth, this stores the value and goes straight to updateShape.
	public final void setHeight(double value)
	{
		height = value;
		updateShape();
	}

	private double explicitHeight = Double.NaN;
	// Mirrors getEffectiveWidth on the vertical axis: a root takes the engine context height, and
	// other nodes take the larger of height and a set explicit height.
	public final double getEffectiveHeight()
	{
		if (source.getParentNode() == null)
		{
			return source.getContext().getEngine().getContext().getHeight();
		}

		return com.aspose.slides.ms.convert.DoubleHelper.isNaN(explicitHeight) ? getHeight() : com.aspose.slides.ms.System.MathUtils.max(getHeight(), explicitHeight);
	}
	public final void setExplicitHeight(double value)
	{
		explicitHeight = value;
	}

	private double explicitY = Double.NaN;
	// Returns explicitY when set, otherwise the height; getMaxSize reads it as a height candidate.
	public final double getResolvedY()
	{
		return com.aspose.slides.ms.convert.DoubleHelper.isNaN(explicitY) ? getHeight() : explicitY;
	}
	public final void setExplicitY(double value)
	{
		explicitY = value;
	}

	// Copied from the pattern in applyLayout; it is the second key in compareOrder when the
	// level-plus-depth sums tie.
	private int levelIndex;
	public final int getLevelIndex()
	{
		return levelIndex;
	}

	private int depth;
	public final int getDepth()
	{
		return depth;
	}
	public final void setDepth(int value)
	{
		depth = value;
	}

	// Taken from the pattern's hidden flag in applyLayout.
	private boolean autoLayout;
	public final boolean isAutoLayout()
	{
		return autoLayout;
	}

	// Taken from the pattern's solid flag in applyLayout.
	private boolean reversed;
	public final boolean isReversed()
	{
		return reversed;
	}

	// True only when the layout manager converts to a ConnectorRouter2 that is inactive; any other
	// manager gives false. compareOrder uses this to reverse the order of negative keys.
	public final boolean isDetached()
	{
		ConnectorRouter2 router = com.aspose.slides.internal.conversion.ValueConverter.castTo(source.getLayoutManager(), ConnectorRouter2.class);
		return router != null && !router.isActive();
	}

	// Requires at least one element and a shape with a text frame. Text then counts if it is
	// non-empty or spread over more than one paragraph, so empty text in two paragraphs counts as
	// content.
	public final boolean hasTextContent()
	{
		return source.getElements().size() > 0 && getShape() != null && getShape().getTextFrameImpl() != null && (!com.aspose.slides.ms.System.StringUtils.areEqual(getShape().getTextFrameImpl().getText(), com.aspose.slides.ms.System.StringUtils.EMPTY ) || getShape().getTextFrameImpl().getParagraphs().getCount() > 1);
	}

	// Selects the text handling: 0 makes updateShape skip the text transform, 2 makes
	// computeTextBounds only turn upside-down text, and other values pick the four-way
	// orientation. applyToShape overwrites it from the fitter's mode.
	private int kind;
	public final int getKind()
	{
		return kind;
	}
	public final void setKind(int value)
	{
		kind = value;
	}

	// Text box size computed by updateShape; zero means "not computed yet"
	private double layoutWidth;
	// A zero cache falls back to the scaled width, so a computed text width of exactly zero cannot
	// be told apart from "not computed".
	public final double getLayoutWidth()
	{
		return layoutWidth == 0 ? getScaledWidth() : layoutWidth;
	}
	public final double getLayoutHeight()
	{
		return layoutHeight == 0 ? getScaledHeight() : layoutHeight;
	}

	/**
	 * The width the laid-out text takes in the node's shape, with the left and right margins;
	 * zero without a shape or text frame.
	 */
	public final double getContentWidth()
	{
		// Adds the text layout's measured width to both horizontal margins of the frame format.
		if (shape == null || shape.getTextFrameImpl() == null)
			return 0;
		TextFrame frame = shape.getTextFrameImpl();
		return frame.layout.getTextSize().x + frame.textFrameFormat.getMarginLeft()
			+ frame.textFrameFormat.getMarginRight();
	}

	/**
	 * The height the laid-out text takes in the node's shape, with the top and bottom margins;
	 * zero without a shape or text frame.
	 */
	public final double getContentHeight()
	{
		// Adds the text layout's measured height to both vertical margins.
		if (shape == null || shape.getTextFrameImpl() == null)
			return 0;
		TextFrame frame = shape.getTextFrameImpl();
		return frame.layout.getTextSize().y + frame.textFrameFormat.getMarginTop()
			+ frame.textFrameFormat.getMarginBottom();
	}

	/**
	 * True once markDirty fixed the node's size (its text box then keeps the unscaled size).
	 */
	public final boolean isFixedSize()
	{
		// markDirty sets this flag and reset clears it; while it is set, updateShape places the
		// text box with the unscaled size.
		return scaled;
	}

	// Snapshots taken by cacheSizes; NaN means none, and reset restores NaN.
	private double cachedWidth = Double.NaN;
	private double cachedHeight = Double.NaN;
	public final double getScaleX()
	{
		return scaleX;
	}
	public final void setScaleX(double value)
	{
		scaleX = value;
	}

	private double scaleX = Double.NaN;
	public final double getScaleY()
	{
		return scaleY;
	}
	public final void setScaleY(double value)
	{
		scaleY = value;
	}

	private double scaleY = Double.NaN;
	// Returns the snapshot from cacheSizes when there is one, otherwise the live layout width, so
	// later shape updates do not change a cached value.
	public final double getResolvedWidth()
	{
		return com.aspose.slides.ms.convert.DoubleHelper.isNaN(cachedWidth) ? getLayoutWidth() : cachedWidth;
	}
	public final double getResolvedHeight()
	{
		return com.aspose.slides.ms.convert.DoubleHelper.isNaN(cachedHeight) ? getLayoutHeight() : cachedHeight;
	}

	private boolean mirrored;
	public final boolean isMirrored()
	{
		return mirrored;
	}
	public final void setMirrored(boolean value)
	{
		mirrored = value;
	}

	private boolean invalidated;
	public final boolean isInvalidated()
	{
		return invalidated;
	}
	public final void setInvalidated(boolean value)
	{
		invalidated = value;
	}

	// True when either the invalidated or the mirrored flag is set.
	public final boolean isDirty()
	{
		return invalidated || mirrored;
	}

	// Starts at -1 from the constructor, and only its setter changes it.
	private byte verticalAlign;
	public final byte getVerticalAlign()
	{
		return verticalAlign;
	}
	public final void setVerticalAlign(byte value)
	{
		verticalAlign = value;
	}

	private byte horizontalAlign;
	public final byte getHorizontalAlign()
	{
		return horizontalAlign;
	}
	public final void setHorizontalAlign(byte value)
	{
		horizontalAlign = value;
	}

	// The SmartArtNode tree, kept apart from the layout nodes' own children; addChild and
	// bindLayoutNodes fill it, translateChildren walks it, and reset empties it.
	private List<SmartArtNode> children;
	// Values keyed by integer; a missing key reads as 0.
	private Dictionary<Integer, Double> keyedValues;
	private SmartArtNode parent;
	public final SmartArtNode getParent()
	{
		return parent;
	}

	// The rotation that computeTextBounds reads to choose the text orientation. applyRotation
	// stores the requested angle here before any custom angle or flip is applied, and applyToShape
	// overwrites it with the shape's rotation.
	private double textRotation;

	// Kind starts at 0, so updateShape leaves the text transform alone until kind is changed.
	public SmartArtNode(LayoutNode source)
	{
		this.source = source;
		this.kind = 0;
		this.children = new List<SmartArtNode>();
		this.verticalAlign = (byte)-1;
		this.horizontalAlign = (byte)-1;
		this.keyedValues = new Dictionary<Integer, Double>();
	}

	// Does nothing without a shape. The text frame is copied whenever the source has one. Fill,
	// line and 3D formats are copied only where this shape's format is undefined and the source's
	// is defined, so formatting already set wins. Geometry, the text transform reference and the
	// shape transform are always taken from the source.
	public final void applyFormatting(AutoShape src)
	{
		if (shape != null)
		{
			if (src.getTextFrame() != null)
			{
				if (shape.getTextFrameImpl() == null)
				{
					TextFrame tf = new TextFrame(shape);
					shape.setTextFrameImpl(tf);
				}
				shape.getTextFrameImpl().copyFrom(src.getTextFrameInternal());
			}

			if (shape.getFillFormat().getFillType() == FillType.NotDefined && src.getFillFormat().getFillType() != FillType.NotDefined)
			{
				((FillFormat)shape.getFillFormat()).copyFrom(src.getFillFormat());
			}

			if (shape.getLineFormat().isFormatNotDefined() && !src.getLineFormat().isFormatNotDefined())
			{
				((LineFormat)shape.getLineFormat()).copyFrom(src.getLineFormat());
			}

			if (!((ThreeDFormat)shape.getThreeDFormat()).isDefined(true) && ((ThreeDFormat)src.getThreeDFormat()).isDefined(true))
			{
				((ThreeDFormat)shape.getThreeDFormat()).copyFrom(src.getThreeDFormat());
			}

			// Geometry is copied by writing the source into a property bag and applying that bag
			// to this shape.
			ShapeProperties2 p = new ShapeProperties2();
			GeometryShapeConverter.writeGeometry(src, p);
			GeometryShapeConverter.applyGeometry(shape, p);
			shape.getDrawingProperties().setTextTransform(src.getDrawingInfo().getTextTransform());
			shape.updateTransform(src.getTransform());
		}
	}

	/**
	 * The shape definition the node was last laid out with (see applyLayout); null before that.
	 */
	private ConnectorFormat shapeData;

	public final ConnectorFormat getShapeData()
	{
		return shapeData;
	}

	// Records the pattern on every call, but only the first call, while the shape is null, creates
	// the shape, sets its type and adjustments and rotates it. Later calls refresh the angle and
	// flags without turning the existing shape.
	public final void applyLayout(SmartArt owner, ConnectorFormat pattern)
	{
		shapeData = pattern;
		levelIndex = pattern.getPattern();
		// The angle is normalized into [0, 360); e.g. -90 % 360 is -90, and adding 360 gives 270.
		angle = pattern.getOpacity() % 360;
		if (angle < 0)
		{
			angle += 360;
		}
		autoLayout = pattern.isHidden();
		reversed = pattern.isSolid();

		if (shape == null)
		{
			shape = new SmartArtShape(owner, this);
			shape.getDrawingProperties().setModelId(source.getNodeText());

			// A shape type in the node's data (anything but -1) takes precedence over the
			// pattern's line style, and a connected pattern sets no type at all.
			if (source.getData().getShapeType() != -1)
			{
				shape.setShapeTypeInternal(source.getData().getShapeType());
				if (shape.getShapeType() == 8)
				{
					// Only the first geometry path loses its stroke, and only for shape type 8.
					shape.getGeometry().getPaths()[0].setStroked(false);
				}
			}
			else if (!pattern.isConnected())
			{
				shape.setShapeTypeInternal(pattern.getLineStyle());
				if (pattern.getGradientStops() != null)
				{
					ShapeGeometry2 geom = shape.getGeometry().getTemplate();
					// A preset whose template the preset table does not hold has no guide formulas.
					Dictionary<Integer, Boolean> map = buildAdjustmentMap(geom.getAdjustables() == null ? new GeometryFormula[0] : geom.getAdjustables(), geom.getGuides().length);
					// Adjustment indexes in the pattern start at 1, and any index past the shape's
					// adjustment count is ignored. Angle adjustments get degrees with negatives
					// wrapped, e.g. -30 becomes 330; the others are multiplied by 100000 and
					// converted with code 14.
					for (AdjustValue item : pattern.getGradientStops())
					{
						int i = (int)item.getIdx() - 1;
						if (shape.getAdjustments().size() > i)
						{
							if (map.containsKey(i) && map.get_Item(i))
							{
								shape.getAdjustments().get_Item(i).setAngleValue((float)(item.getVal() < 0 ? 360 + item.getVal() : item.getVal()));
							}
							else
							{
								shape.getAdjustments().get_Item(i).setRawValue(com.aspose.slides.internal.conversion.ValueConverter.convert(item.getVal() * 100000, 14));
							}
						}
					}
				}
			}

			applyRotation(angle);
		}
	}

	// Maps an adjustment index to whether its formula's lowercased name starts with "ang", looking
	// only at formulas with opcode 11. If the first derived index exceeds adjustmentCount, a
	// second derivation is tried, and it is followed through formulas[i] only when it is in range
	// and above zero.
	private static Dictionary<Integer, Boolean> buildAdjustmentMap(GeometryFormula[] formulas, int adjustmentCount)
	{
		Dictionary<Integer, Boolean> map = new Dictionary<Integer, Boolean>();
		for (GeometryFormula formula : formulas)
		{
			if (formula.getOpcode() == 11)
			{
				int i = (int)(formula.getArg2() - 27273042316901L);
				if (i > adjustmentCount)
				{
					i = (int)(-27273042329612L - formula.getArg2() - 1);
					if (formulas.length > i && i > 0)
					{
						i = (int)(formulas[i].getArg1() - 27273042316901L);
					}
				}
				boolean isAngle = com.aspose.slides.ms.System.StringUtils.startsWith(com.aspose.slides.ms.System.StringUtils.toLower(formula.getName()), "ang");
				map.addItem(i, isAngle);
			}
		}

		return map;
	}

	// The width and height maxima are found separately over the direct layout children, so they
	// may come from different children; no children, or only negative sizes, gives (0,0).
	public final Dimension2 getMaxSize(boolean useScaledSize)
	{
		double maxWidth = 0;
		double maxHeight = 0;

		for (LayoutNode child : source.getChildren())
		{
			double width = useScaledSize ? child.getStats().getScaledWidth() : child.getStats().getResolvedX();
			double height = useScaledSize ? child.getStats().getScaledHeight() : child.getStats().getResolvedY();
			if (maxWidth < width)
			{
				maxWidth = width;
			}
			if (maxHeight < height)
			{
				maxHeight = height;
			}
		}

		return new Dimension2(maxWidth, maxHeight);
	}

	// The union of the scaled bounds of the non-fixed children. If there are no such children, or
	// every one has zero width or height, the result is an empty rectangle.
	public final Rectangle2 computeBounds()
	{
		List<LayoutNode> nodes = source.getNonFixedChildren();
		if (nodes.size() > 0)
		{
			double right = -Double.MAX_VALUE;
			double bottom = -Double.MAX_VALUE;
			double left = Double.MAX_VALUE;
			double top = Double.MAX_VALUE;
			boolean found = false;
			for (LayoutNode node : nodes)
			{
				Rectangle2 bounds = node.getStats().getScaledBounds().copy();
				// Zero-size children are left out so they cannot pull the union toward their
				// position.
				if (bounds.getWidth() != 0 && bounds.getHeight() != 0)
				{
					left = com.aspose.slides.ms.System.MathUtils.min(left, bounds.getLeft());
					top = com.aspose.slides.ms.System.MathUtils.min(top, bounds.getTop());
					right = com.aspose.slides.ms.System.MathUtils.max(right, bounds.getRight());
					bottom = com.aspose.slides.ms.System.MathUtils.max(bottom, bounds.getBottom());
					found = true;
				}
			}

			if (found)
			{
				return new Rectangle2(left, top, right, bottom);
			}
		}

		return new Rectangle2();
	}

	// Collects the scaled bounds of resizable nodes in this subtree whose owner is the source's
	// owner or one of its descendants.
	public final Rectangle2[] getDescendantBounds()
	{
		List<Rectangle2> rects = new List<Rectangle2>();
		collectBoundsFrom(source.getOwner(), source, rects);

		return rects.toArray(new Rectangle2[0]);
	}

	// A null root disables the owner filter, so every resizable node in this subtree contributes.
	public final Rectangle2[] getAllBounds()
	{
		List<Rectangle2> rects = new List<Rectangle2>();
		collectBoundsByRoot(null, source, rects);

		return rects.toArray(new Rectangle2[0]);
	}

	// Keeps the top-left corner and scales only the size; e.g. x=10, width=40 and scale 0.5 give
	// left 10, right 30. A scale of exactly 1 on both axes returns the raw bounds.
	public final Rectangle2 getScaledBounds()
	{
		DoubleVector scale = getSource().getDefaultScale().copy();
		Rectangle2 bounds = new Rectangle2(getX(), getY(), getX() + getWidth(), getY() + getHeight());
		if (scale.getDx() == 1 && scale.getDy() == 1)
		{
			return bounds;
		}

		double width = getScaledWidth();
		double height = getScaledHeight();
		return new Rectangle2(bounds.getLeft(), bounds.getTop(), bounds.getLeft() + width, bounds.getTop() + height);
	}

	private static void collectBoundsFrom(TreeNode root, LayoutNode node, List<Rectangle2> rects)
	{
		// The check stops the recursion, so a whole subtree with an unrelated owner is skipped,
		// even if deeper nodes would match.
		if (root != node.getOwner() && !root.getDescendants().containsItem(node.getOwner()))
		{
			return;
		}

		if (node.isResizable())
		{
			rects.addItem(node.getStats().getScaledBounds().copy());
		}

		for (LayoutNode child : node.getChildren())
		{
			collectBoundsFrom(root, child, rects);
		}
	}

	private static void collectBoundsByRoot(ChartNode root, LayoutNode node, List<Rectangle2> rects)
	{
		// Unlike collectBoundsFrom, a non-matching node is only filtered out, and its children are
		// still visited.
		if (node.isResizable() && (root == null || node.getOwner() == root))
		{
			rects.addItem(node.getStats().getScaledBounds().copy());
		}

		for (LayoutNode child : node.getChildren())
		{
			collectBoundsByRoot(root, child, rects);
		}
	}

	// A zero move returns at once; otherwise the layout children's stats are translated
	// recursively, and each node updates its own shape.
	public final void translate(double dx, double dy)
	{
		if (dx != 0 || dy != 0)
		{
			x += dx;
			y += dy;
			for (LayoutNode n : source.getChildren())
			{
				n.getStats().translate(dx, dy);
			}
			updateShape();
		}
	}

	// Moves the nodes in the SmartArtNode children list, not the layout children, and leaves this
	// node where it is.
	public final void translateChildren(double dx, double dy)
	{
		if (dx != 0 || dy != 0)
		{
			for (SmartArtNode n : children)
			{
				n.translate(dx, dy);
			}
		}
	}

	// Unlike setX and setY, this leaves the layout children where they are.
	public final void resetPosition()
	{
		y = 0;
		x = 0;
		updateShape();
	}

	// Clears sizes, optional values, caches, flags, position, children and keyed values, and drops
	// the shape's text frame. The shape object, angle and kind are kept.
	public final void reset()
	{
		if (shape != null)
		{
			shape.setTextFrameImpl(null);
		}
		height = 0;
		width = 0;
		explicitWidth = Double.NaN;
		explicitHeight = Double.NaN;
		explicitX = Double.NaN;
		explicitY = Double.NaN;
		cachedHeight = Double.NaN;
		cachedWidth = Double.NaN;
		invalidated = false;
		mirrored = false;
		scaled = false;
		resetPosition();
		children.clear();
		keyedValues.clear();
	}

	// Rotates the shape without changing angle, so rotateBounds still sizes the box with the
	// layout angle.
	public final void setRotation(double degrees)
	{
		applyRotation(degrees);
		updateShape();
	}

	// Takes the union of the children's bounds as this node's box without moving the children;
	// with no usable children, position and size become zero.
	public final void resetToLayoutBounds()
	{
		Rectangle2 bounds = computeBounds().copy();
		width = bounds.getWidth();
		height = bounds.getHeight();
		x = bounds.getLeft();
		y = bounds.getTop();
		updateShape();
	}

	private boolean scaled = false;
	// Freezes the current layout sizes so getResolvedWidth and getResolvedHeight stop following
	// later updateShape calls.
	public final void cacheSizes()
	{
		cachedHeight = getLayoutHeight();
		cachedWidth = getLayoutWidth();
	}

	// Marks the whole layout subtree; no shape is updated here, so the change takes effect at each
	// node's next updateShape.
	public final void markDirty()
	{
		scaled = true;
		for (LayoutNode c : getSource().getChildren())
		{
			c.getStats().markDirty();
		}
	}

	private double layoutHeight;

	public final double getKeyedValue(int key)
	{
		return keyedValues.containsKey(key) ? keyedValues.get_Item(key).doubleValue() : 0;
	}

	// Inserts the key or overwrites its value, so each key holds one value.
	public final void setKeyedValue(int key, double value)
	{
		if (keyedValues.containsKey(key))
		{
			keyedValues.set_Item(key, value);
		}
		else
		{
			keyedValues.addItem(key, value);
		}
	}

	public final boolean containsChild(SmartArtNode other)
	{
		return children.containsItem(other);
	}

	/**
	 * Makes this node the parent of the statistics of each given layout node, except its own
	 * and those it already holds.
	 */
	public final void bindLayoutNodes(List<LayoutNode> nodes)
	{
		for (LayoutNode node : nodes)
		{
			SmartArtNode stats = node.getStats();
			if (stats != this && !containsChild(stats))
			{
				addChild(stats);
			}
		}
	}

	// There is no duplicate check here and no removal from a previous parent's list;
	// bindLayoutNodes does the duplicate check.
	public final void addChild(SmartArtNode smartArtNode)
	{
		children.addItem(smartArtNode);
		smartArtNode.parent = this;
	}

	// Needs the shape created by applyLayout. With a SmartArtTextFitter manager, the text box is
	// fitted from the shape's transform; otherwise unflipped text is turned back against the
	// shape's rotation.
	public final void applyToShape()
	{
		ShapeBounds2 sp = shape.getTransform();

		SmartArtTextFitter algorithm = com.aspose.slides.internal.conversion.ValueConverter.castTo(source.getLayoutManager(), SmartArtTextFitter.class);
		if (algorithm != null)
		{
			// Changing kind here also changes what later updateShape calls do with the text.
			kind = ((ShapeTextOptions)algorithm.getSettings()).getMode();

			PointD originalSize = new PointD(sp.getWidth(), sp.getHeight());
			Rectangle2 bounds = new Rectangle2(sp.getOffset().x, sp.getOffset().y, sp.getOffset().x + originalSize.x, sp.getOffset().y + originalSize.y);
			float angle = com.aspose.slides.ms.convert.DoubleHelper.isNaN(sp.getRotation()) ? 0 : sp.getRotation();
			float[] reference = new float[1];
			// The field must be set before computeTextBounds, which reads it; the local
			// textRotation declared below holds the orientation that method returns.
			textRotation = angle;
			Rectangle2 textBounds = computeTextBounds(bounds.copy(), angle, sp.getFlipV() == 1, reference).copy();
			float textRotation = reference[0];
			Transform2D2 transform = shape.getDrawingProperties().getTextTransform();
			if (transform != null)
			{
				transform.getExtent().setCy(textBounds.getHeight());
				transform.getExtent().setCx(textBounds.getWidth());
				// Adding min(extent, 0) moves the offset for a negative extent and leaves it
				// unchanged for a positive one.
				transform.getOffset().setX(textBounds.getLeft() + com.aspose.slides.ms.System.MathUtils.min(textBounds.getWidth(), 0.0));
				transform.getOffset().setY(textBounds.getTop() + com.aspose.slides.ms.System.MathUtils.min(textBounds.getHeight(), 0.0));
				// A text rotation set to some other value is kept; only zero or a copy of the
				// shape angle is replaced.
				if (transform.getRot() == 0 || transform.getRot() == angle)
				{
					transform.setRot(textRotation);
				}
			}
		}
		else
		{
			// Flip flags come from the existing text transform, and without one they stay at
			// FlipState.DEFAULT.
			FlipState flipState = FlipState.DEFAULT.copy();
			if (shape.getDrawingProperties().getTextTransform() != null)
			{
				PointD tmp1 = new PointD();
				PointD tmp2 = new PointD();
				PointD[] ref1 = new PointD[] { tmp1 };
				PointD[] ref2 = new PointD[] { tmp2 };
				FlipState[] refFlip = new FlipState[] { flipState };
				ShapeFrameHelper.extractTransform(shape.getDrawingProperties().getTextTransform(), ref1, ref2, refFlip);
				ref1[0].copyTo(tmp1);
				ref2[0].copyTo(tmp2);
				refFlip[0].copyTo(flipState);
			}

			// Text that is not flipped is counter-rotated against the shape; without a text
			// transform there is nothing to rotate.
			if (shape.getDrawingProperties().getTextTransform() != null && !flipState.flipH && !flipState.flipV)
			{
				shape.getDrawingProperties().getTextTransform().setRot(-sp.getRotation());
			}
		}
	}

	// Nodes are ordered by level index plus depth, ties by level index, then by depth. E.g. level
	// 1 depth 2 against level 2 depth 1 ties at 3 and returns -1. When both sums are negative and
	// both nodes are detached the order flips, so -1 sorts before -3.
	public final int compareOrder(SmartArtNode other)
	{
		int depth = getLevelIndex() + getDepth();
		int otherDepth = other.getLevelIndex() + other.getDepth();
		if (depth == otherDepth)
		{
			if (getLevelIndex() > other.getLevelIndex())
			{
				return 1;
			}
			else if (getLevelIndex() < other.getLevelIndex())
			{
				return -1;
			}
			if (getDepth() == other.getDepth())
			{
				return 0;
			}
			return getDepth() > other.getDepth() ? 1 : -1;
		}

		if (depth < 0 && otherDepth < 0 && isDetached() && other.isDetached())
		{
			return depth < otherDepth ? 1 : -1;
		}

		return depth > otherDepth ? 1 : -1;
	}

	// A zero angle returns the bounds unchanged. Otherwise the size is the rotated extent, and the
	// corner moves by half the gap between the scaled size and the returned rectangle, minus that
	// rectangle's origin.
	private Rectangle2 rotateBounds(Rectangle2 bounds)
	{
		if (angle != 0)
		{
			Rectangle2 temp = new Rectangle2();
			Rectangle2[] r0 = new Rectangle2[] { temp };
			Dimension2 size = ShapeGeometry.computeRotatedBounds(new Dimension2(bounds.getWidth(), bounds.getHeight()), angle, r0).copy();
			r0[0].copyTo(temp);
			double dx = (getScaledWidth() - temp.getWidth()) / 2 - temp.getLeft();
			double dy = (getScaledHeight() - temp.getHeight()) / 2 - temp.getTop();
			return new Rectangle2(bounds.getLeft() + dx, bounds.getTop() + dy, bounds.getLeft() + dx + size.getWidth(), bounds.getTop() + dy + size.getHeight());
		}
		return bounds;
	}

	// Rotates the centre of the geometry's text rectangle about outMost's centre by angle and
	// builds an axis-aligned box around it. The orientation comes from the textRotation field, not
	// the angle parameter; a negative field value matches none of the ranges and keeps 0.
	private Rectangle2 computeTextBounds(Rectangle2 outMost, double angle, boolean verticalFlip, float[] textRotation)
	{
		RectangleF textBounds = shape.getGeometry().getBounds(FloatPoint.ZERO.copy(), new FloatPoint((float)outMost.getWidth(), (float)outMost.getHeight())).copy();
		ShapeSource transformer = new ShapeSource();
		transformer.rotateAt((float)angle, PointD2.toFloatPoint(outMost.getCenter()).copy());

		double offsetY = 0;

		// With a vertical flip the text centre is moved down by the gap between the outer height
		// and the text height.
		if (verticalFlip)
		{
			offsetY = outMost.getHeight() - textBounds.getHeight();
		}

		PointF center = transformer.transform(new PointF((float)(outMost.getLeft() + textBounds.getX() + textBounds.getWidth() / 2), (float)(outMost.getTop() + textBounds.getY() + textBounds.getHeight() / 2 + (float)offsetY))).copy();
		double halfHeight = textBounds.getHeight() / 2;
		double halfWidth = textBounds.getWidth() / 2;
		double normalized = this.textRotation % 360;
		textRotation[0] = 0;

		if (getKind() == 2)
		{
			// Kind 2 only turns upside-down text, e.g. a field value of 200 gives 180 and 100
			// gives 0.
			if (normalized > 90 && normalized < 270)
			{
				textRotation[0] = 180;
			}
		}
		else
		{
			// Sideways text swaps the half extents
			if (normalized > 45 && normalized < 135)
			{
				// Between 45 and 135 degrees the text runs sideways, so the half extents swap;
				// e.g. 100 gives a rotation of 270.
				halfHeight = halfWidth;
				halfWidth = textBounds.getHeight() / 2;
				textRotation[0] = 270;
			}
			else if (normalized >= 135 && normalized <= 225)
			{
				textRotation[0] = 180;
			}
			else if (normalized > 225 && normalized < 315)
			{
				halfHeight = halfWidth;
				halfWidth = textBounds.getHeight() / 2;
				textRotation[0] = 90;
			}

			// Near upright (0 to 45, or 315 and up), a vertical flip adds 180 so the text reads
			// upright.
			if (verticalFlip && ((normalized >= 0 && normalized <= 45) || normalized >= 315))
			{
				textRotation[0] += 180;
			}
		}

		return new Rectangle2(center.getX() - halfWidth, center.getY() - halfHeight, center.getX() + halfWidth, center.getY() + halfHeight);
	}

	// Does nothing before applyLayout creates the shape. Otherwise the shape's offset and size are
	// set from the scaled bounds widened by rotateBounds.
	private void updateShape()
	{
		if (shape != null)
		{
			ShapeBounds2 shapeSource = shape.getTransform();
			Rectangle2 bounds = rotateBounds(getScaledBounds().copy()).copy();
			shapeSource.setOffset(new PointD(bounds.getLeft(), bounds.getTop()));
			shape.setSize(new PointD(bounds.getWidth(), bounds.getHeight()));

			// A custom flip of -1 leaves the shape's current flip as it is.
			if (source.getData().getTextBody().getCustFlipHor() != -1)
			{
				shapeSource.setFlipH(source.getData().getTextBody().getCustFlipHor());
			}

			if (source.getData().getTextBody().getCustFlipVert() != -1)
			{
				shapeSource.setFlipV(source.getData().getTextBody().getCustFlipVert());
			}

			if (shape.getTextFrameImpl() != null)
			{
				if (getKind() != 0)
				{
					// A NaN rotation counts as 0, and negative values are wrapped, e.g. -30
					// becomes 330.
					float sourceRotation = !com.aspose.slides.ms.convert.DoubleHelper.isNaN(shapeSource.getRotation()) ? shapeSource.getRotation() % 360 : 0;
					double rotation = sourceRotation;
					if (rotation < 0)
					{
						rotation += 360;
					}
					Rectangle2 textBounds = new Rectangle2();
					float textRotation = 0;
					// A fixed-size node places the unscaled box inside the scaled height: case 0
					// keeps it at the top, case 2 at the bottom, and other values center it. E.g.
					// scaled height 100 and height 60 centered give an offset of 20.
					if (scaled)
					{
						double scaledWidth = getWidth();
						double scaledHeight = getHeight();
						double offset;
						switch (shape.getTextFrameImpl().textFrameFormat.getAnchoringType())
						{
							case 0:
								offset = 0;
								break;
							case 2:
								offset = getScaledHeight() - scaledHeight;
								break;
							default:
								offset = (getScaledHeight() - scaledHeight) / 2;
								break;
						}

						float[] rotationRef = new float[1];
						computeTextBounds(rotateBounds(new Rectangle2(getX(), getY() + offset, getX() + scaledWidth, getY() + offset + scaledHeight)).copy(), rotation, shapeSource.getFlipV() == 1, rotationRef).copyTo(textBounds);
						textRotation = rotationRef[0];
					}
					else
					{
						float[] rotationRef = new float[1];
						computeTextBounds(bounds.copy(), rotation, shapeSource.getFlipV() == 1, rotationRef).copyTo(textBounds);
						textRotation = rotationRef[0];
					}

					// A missing text transform is created with an extent and an offset so the
					// writes below have targets.
					if (shape.getDrawingProperties().getTextTransform() == null)
					{
						shape.getDrawingProperties().setTextTransform(new Transform2D2());
						shape.getDrawingProperties().getTextTransform().createExtent();
						shape.getDrawingProperties().getTextTransform().createOffset();
					}

					Transform2D2 transform = shape.getDrawingProperties().getTextTransform();
					transform.getExtent().setCx(textBounds.getWidth());
					transform.getExtent().setCy(textBounds.getHeight());
					transform.getOffset().setX(textBounds.getLeft());
					transform.getOffset().setY(textBounds.getTop());
					transform.setRot(textRotation);

					// These become the layout sizes, replacing the fallback to the scaled size in
					// getLayoutWidth and getLayoutHeight.
					layoutWidth = textBounds.getWidth();
					layoutHeight = textBounds.getHeight();
				}
			}
		}
	}

	// The custom angle is divided by 60000 and added, and exactly one flip mirrors the result.
	// E.g. 30 plus a custom angle of 5400000 gives 120, and a single flip turns that into 240;
	// both flips together mirror nothing.
	private void applyRotation(double degrees)
	{
		if (shape != null)
		{
			textRotation = degrees;
			if (source.getData().getTextBody().getCustAng() != 0)
			{
				degrees = (degrees + source.getData().getTextBody().getCustAng() / 60000.0) % 360;
			}

			boolean flipH = source.getData().getTextBody().getCustFlipHor() == 1;
			boolean flipV = source.getData().getTextBody().getCustFlipVert() == 1;
			if (flipH ^ flipV)
			{
				degrees = (360 - degrees) % 360;
			}

			shape.setRotationInternal(degrees);
		}
	}

	@Override
	public final int compareTo(Object obj)
	{
		return compareOrder((SmartArtNode)obj);
	}
}
