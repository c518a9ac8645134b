/*
 * Models one shape on a slide. It keeps the shape's own frame (position, size, rotation and flips
 * in the coordinates of its parent group), its formats, placeholder link, ids, hyperlinks and the
 * link to its parent. Reading the frame runs refreshGeometry, then getGroupedFrame, which fills
 * undefined parts from matching placeholder shapes, then computeAbsoluteFrame, which maps the
 * result up through the enclosing groups to slide coordinates. Writing goes the other way:
 * frameToTransform maps an absolute frame back into group coordinates, and the enclosing groups
 * then refit. The presentation and slide are found through the parent chain and cached until
 * setParentInternal changes the parent. Frame changes raise a revision counter.
 */
package com.aspose.slides;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.convert.AsyncResult;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.drawing.drawing2d.AffineMatrix;
import com.aspose.slides.gradientfill.ImageUtils;
import com.aspose.slides.internal.openxml.License;
import com.aspose.slides.gradientfill.ProductInfo;
import com.aspose.slides.gradientfill.RenderCache;
import com.aspose.slides.ms.convert.Internal;
import com.aspose.slides.internal.conversion.Event;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.DoubleHelper;
import com.aspose.slides.ms.convert.FloatUtils;
import com.aspose.slides.ms.convert.Int32Converter;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.ms.convert.MathHelper;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.drawing.Bounds;
import com.aspose.slides.ms.convert.drawing.ColorValue;
import com.aspose.slides.ms.convert.drawing.DrawingFont;
import com.aspose.slides.internal.imaging3.Graphics;
import com.aspose.slides.internal.imaging3.Bitmap;
import com.aspose.slides.ms.convert.drawing.Point2;
import com.aspose.slides.internal.imaging3.SolidBrush;
import com.aspose.slides.internal.imaging3.CaseOption;

import java.awt.image.BufferedImage;

/**
 * Base for the shape kinds: renderTo, refreshGeometry, onAttached and setZOrderPosition do nothing
 * here, the effective-format getters return null, and the connection-site methods give four
 * default sites, so subclasses override what they need.
 */
public class Shape implements IShape, ParentComponent
{
	/**
	 * The owning component; changed only through setParentInternal, which also clears the cached
	 * presentation and slide lookups.
	 */
	private ParentComponent parent;

	/**
	 * Caches filled lazily from the parent chain by getPresentationComponent and
	 * getSlideComponent; null means not looked up yet, and setParentInternal clears both.
	 */
	private IPresentationComponent presentationComponent;
	private ISlideComponent slideComponent;
	/**
	 * The parent when it is a ShapeCollection, otherwise null; grouping, z-order, isInSlide and
	 * createAlternateShape all go through it.
	 */
	private ShapeCollection shapeCollection;

	/**
	 * Holds the drawing id on the slide; an id of 0 means none is set yet, which initShapeId and
	 * allocateShapeId check before setting one. The constructors replace this initial holder.
	 */
	private ShapeIdHolder shapeIds = new ShapeIdHolder();
	private com.aspose.slides.internal.encryption.ShapeProperties shapeRecord;
	private ShapeExtraData extraData = new ShapeExtraData();
	private IBaseShapeLock shapeLock;
	LineFormat lineFormat;
	ThreeDFormat threeDFormat;
	FillFormat fillFormat;
	EffectFormat effectFormat;
	/**
	 * The shape's own frame in parent-group coordinates. A NaN number or a flip of -1 marks a part
	 * left undefined, which getGroupedFrame takes from placeholder shapes.
	 */
	protected ShapeBounds2 m_transform2d;
	private Placeholder placeholder;
	private CustomData customData;

	/**
	 * Non-visual values read with the shape and written back when it is saved.
	 */
	private final ShapeNonVisualProps nonVisualProps = new ShapeNonVisualProps();
	private String tag;
	private String secondaryTag;

	private FrameRendererBase shapeRenderer;

	/**
	 * The frame renderer that draws this shape; shape kinds drawn by one set it when built.
	 */
	FrameRendererBase getShapeRenderer()
	{
		return shapeRenderer;
	}

	final void setRenderer(FrameRendererBase value)
	{
		shapeRenderer = value;
	}

	/**
	 * Created on first use by getRenderingData and kept for the life of the shape.
	 */
	private ShapeRenderingData renderingData;

	/**
	 * What the renderers work out from this shape beyond its frame (its painted bounds).
	 */
	final ShapeRenderingData getRenderingData()
	{
		if (renderingData == null)
		{
			renderingData = new ShapeRenderingData(this);
		}
		return renderingData;
	}

	private boolean exportable = true;

	/**
	 * Whether the binary writer writes the shape (off for shapes of layouts that are not
	 * exported).
	 */
	final boolean isExportable()
	{
		return exportable;
	}

	final void setExportable(boolean value)
	{
		exportable = value;
	}

	/**
	 * Whether the shape is still held by the shape collection it belongs to (a shape removed from
	 * its slide is not).
	 */
	final boolean isInSlide()
	{
		ShapeCollection shapes = getShapeCollection();
		// A collection link alone is not enough; the shape must also be found in the collection's
		// list.
		return shapes != null && shapes.indexOf(this) >= 0;
	}

	private Hyperlink clickHyperlink;
	private Hyperlink mouseOverHyperlink;
	private HyperlinkManager hyperlinkManager;

	private boolean hidden = false;
	private boolean excluded;
	private byte blackWhiteMode = -1;

	/**
	 * Never null, because setName rejects null; empty by default.
	 */
	String name = "";
	private String alternativeText = "";
	private String alternativeTextTitle = "";
	/**
	 * Raised by frame changes. finishLoading copies the current revision into noIndex, so the two
	 * differ only after a later change.
	 */
	long revision = 0;
	long noIndex = 4294967295L;

	/**
	 * Told first when the shape is removed from its parent, while the shape still has its parent
	 * and placeholder.
	 */
	ShapeListener removalListener;

	final Event<ShapeListener> listeners = new Event<ShapeListener>()
	{
	};

	/**
	 * Fallbacks for subclasses whose connection-site methods return null, so the resolve methods
	 * never hand back null.
	 */
	private static final Point2[] defaultConnectionPoints = new Point2[0];
	private static final float[] emptyDirections;
	static
	{
		emptyDirections = new float[0];
	}
	/**
	 * Four angles in the same order as the four sites built by createConnectionPoints (top, left,
	 * bottom, right); getConnectionSiteCount counts this array.
	 */
	private static final float[] defaultDirections = {270.0F, 180.0F, 90.0F, 0.0F};
	/**
	 * -1 means no unique id has been given yet; getUniqueId then takes the next one from the
	 * presentation.
	 */
	private int shapeId = -1;
	/**
	 * The id the shape was read with from its file, or 0 for a shape made in code. Text autofit
	 * shrinking is computed again only when the current id differs from it.
	 */
	long originalId;


	public boolean isTextHolder()
	{
		return placeholder != null;
	}

	public IPlaceholder getPlaceholder()
	{
		return placeholder;
	}

	/**
	 * Replaces any placeholder the shape has, then adds the shape to its slide's shapes, but only
	 * when the shape already belongs to a slide.
	 */
	void createPlaceholder(byte type, byte orientation, byte size, long index, boolean userDrawn)
	{
		placeholder = new Placeholder(type, orientation, size, index, userDrawn);
		if (getSlide() != null)
		{
			((BaseSlide)getSlide()).shapes.addShape(this);
		}
	}

	/**
	 * Takes the shape out of its slide's shapes only when it has a placeholder; this requires a
	 * slide, since getSlide is cast without a null check.
	 */
	public void removePlaceholder()
	{
		if (placeholder != null)
		{
			((BaseSlide)getSlide()).shapes.removeShape(this);
		}
		placeholder = null;
	}

	/**
	 * The first call makes an empty placeholder and registers the shape with its slide. Every call
	 * then merges the given values into the shape's own placeholder. The argument must be a
	 * Placeholder.
	 */
	public IPlaceholder addPlaceholder(IPlaceholder placeholder)
	{
		 if (isGrouped())
		 {
			throw new InvalidOperationException("Grouped shape cannot be a placeholder.");
		 }
		if (this.placeholder == null)
		{
			this.placeholder = new Placeholder();
			((BaseSlide)getSlide()).shapes.addShape(this);
		}

		this.placeholder.merge((Placeholder)placeholder);

		return this.placeholder;
	}

	@Deprecated
	public ITagCollection getTags()
	{
		return customData.getTags();
	}

	public ICustomData getCustomData()
	{
		return customData;
	}

	/**
	 * Unlike getFrame, gives the stored transform as it is, in parent-group coordinates and
	 * without placeholder fill-in, so parts may be NaN or -1.
	 */
	public IShapeFrame getRawFrame()
	{
		this.refreshGeometry();
		ShapeBounds2 transform = this.getTransform();
		return new ShapeFrame(transform.getX(), transform.getY(), transform.getWidth(), transform.getHeight(), transform.getFlipH(), transform.getFlipV(), transform.getRotation());
	}

	/**
	 * Stores the values as given, undefined ones included, and does not refit the enclosing
	 * groups; setFrame rejects undefined values and refits.
	 */
	public void setRawFrame(IShapeFrame frame)
	{
		m_transform2d.setAll(frame.getX(), frame.getY(), frame.getWidth(), frame.getHeight(), frame.getRotation(), frame.getFlipH(), frame.getFlipV());
		this.incrementRevision();
	}

	/**
	 * Makes every part of the frame undefined, so that a placeholder shape takes its place, size,
	 * flips and rotation from the placeholder it inherits from.
	 */
	final void resetPlaceholderFrame()
	{
		setRawFrame(new ShapeFrame(Float.NaN, Float.NaN, Float.NaN, Float.NaN, (byte) -1, (byte) -1, Float.NaN));
	}

	ShapeBounds2 getTransform()
	{
		return m_transform2d;
	}

	void updateTransform(ShapeBounds2 transform)
	{
		// Copies into the existing transform object and creates one only when none exists yet.
		if (m_transform2d == null)
			m_transform2d = new ShapeBounds2();
		m_transform2d.setAll(transform.getX(), transform.getY(), transform.getWidth(), transform.getHeight(), transform.getRotation(), transform.getFlipH(), transform.getFlipV());
	}

	/**
	 * The width and height of the shape's frame, in points.
	 */
	PointD getSize()
	{
		ShapeBounds2 transform = getTransform();
		return new PointD(transform.getWidth(), transform.getHeight());
	}

	ShapeBounds2 getTransformView()
	{
		return getTransform();
	}

	void applyTransform(ShapeBounds2 transform)
	{
		updateTransform(transform);
	}


	ShapeBounds2 getTransformField()
	{
		return m_transform2d;
	}

	/**
	 * Replaces the transform object itself, whereas updateTransform copies values into the one
	 * already held.
	 */
	void setTransform2D(ShapeBounds2 value)
	{
		m_transform2d = value;
	}

	/**
	 * Sets the frame from a position, a size (both in points) and the rotation and flips, as read
	 * from a file record.
	 */
	void setTransform(PointD offset, PointD extent, FlipState flip)
	{
		if (m_transform2d == null)
			m_transform2d = new ShapeBounds2();
		// Flips are stored as 1 or 0 here, so a frame set this way never has an undefined flip.
		m_transform2d.setAll(offset.x, offset.y, extent.x, extent.y, flip.rotation, flip.flipH ? (byte)1 : (byte)0, flip.flipV ? (byte)1 : (byte)0);
		this.incrementRevision();
	}

	public IShapeFrame getFrame()
	{
		// refreshGeometry runs first so that a subclass can bring its computed geometry up to date
		// before the frame is read.
		this.refreshGeometry();
		return this.getFrameInternal();
	}

	public void setFrame(IShapeFrame frame)
	{
		// Every part must be defined, because this frame is mapped through the groups and stored
		// as the shape's own transform.
		if (FloatUtils.isNaN(frame.getX()) || FloatUtils.isNaN(frame.getY()) || FloatUtils.isNaN(frame.getWidth()) || FloatUtils.isNaN(frame.getHeight()) || frame.getFlipH() == NullableBool.NotDefined || frame.getFlipV() == NullableBool.NotDefined || FloatUtils.isNaN(frame.getRotation()))
		{
			throw new ArgumentException(StringHelper.joinStrings("Value of each property of the assigned IShapeFrame instance must ", "be not undefined (must be not NaN or NotDefined)."));
		}

		// The cast means the caller must pass a ShapeFrame.
		this.setFrameInternal((ShapeFrame) frame);
		this.incrementRevision();
	}

	ShapeFrame getFrameInternal()
	{
		return getAbsoluteFrame();
	}

	void setFrameInternal(ShapeFrame frame)
	{
		applyFrame(frame);
	}

	ShapeFrame getGroupedFrame()
	{
		// Matching placeholder shapes are found before the frame is read; the result is empty when
		// the shape has no slide or no placeholder.
		Shape[] sameShapes = findMatchingShapes();

		this.refreshGeometry();

		ShapeBounds2 tr = getTransform();
		double mx = tr.getX(), my = tr.getY(), mw = tr.getWidth(), mh = tr.getHeight();
		float mr = tr.getRotation();
		byte mfh = tr.getFlipH(), mfv = tr.getFlipV();

		// Undefined values are taken from the matching placeholder shapes.
		if (DoubleHelper.isNaN(mx) || DoubleHelper.isNaN(my) || DoubleHelper.isNaN(mw) || DoubleHelper.isNaN(mh) || FloatUtils.isNaN(mr) || mfh == (byte)-1 || mfv == (byte)-1)
		{
			// Each part still undefined takes the value of the first matching shape that defines
			// it. Those shapes give their absolute frames through getFrame. Example: own x is NaN
			// and width is 100, and the first match has x 50, so the result has x 50 and width
			// 100.
			for (int i = 0; i < sameShapes.length; i++)
			{
				IShapeFrame t1 = sameShapes[i].getFrame();
				if (DoubleHelper.isNaN(mx))
					mx = t1.getX();
				if (DoubleHelper.isNaN(my))
					my = t1.getY();
				if (DoubleHelper.isNaN(mw))
					mw = t1.getWidth();
				if (DoubleHelper.isNaN(mh))
					mh = t1.getHeight();
				if (FloatUtils.isNaN(mr))
					mr = t1.getRotation();
				if (mfh == (byte)-1)
					mfh = t1.getFlipH();
				if (mfv == (byte)-1)
					mfv = t1.getFlipV();

				// Stops as soon as every part is defined, so later matches are not read.
				if (!(DoubleHelper.isNaN(mx) || DoubleHelper.isNaN(my) || DoubleHelper.isNaN(mw) || DoubleHelper.isNaN(mh) || FloatUtils.isNaN(mr) || mfh == (byte)-1 || mfv == (byte)-1))
				{
					break;
				}
			}
		}
		// Parts that no match defines, or every part when there are no matches, default to 0.
		if (DoubleHelper.isNaN(mx))
			mx = 0;
		if (DoubleHelper.isNaN(my))
			my = 0;
		if (DoubleHelper.isNaN(mw))
			mw = 0;
		if (DoubleHelper.isNaN(mh))
			mh = 0;
		if (FloatUtils.isNaN(mr))
			mr = 0;
		if (mfh == (byte)-1)
			mfh = 0;
		if (mfv == (byte)-1)
			mfv = 0;

		return new ShapeFrame(mx, my, mw, mh, mfh, mfv, mr);
	}

	Shape[] findMatchingShapes()
	{
		Shape[] sameShapes = null;
		BaseSlide parentSlide = getBaseSlide();
		if (parentSlide == null || placeholder == null)
		{
			sameShapes = BaseSlide.EMPTY_SHAPES;
		}
		else
		{
			sameShapes = parentSlide.findShapesForPlaceholder(placeholder);
		}
		return sameShapes;
	}

	/**
	 * Follows the placeholder chain. A slide looks in its layout, or in the master when the
	 * placeholder index is 0xFFFFFFFF; a layout looks in its master; a notes slide looks in the
	 * notes master. Any other case gives null.
	 */
	Shape findMasterShape()
	{
		BaseSlide parentSlide = getBaseSlide();
		if (parentSlide == null || placeholder == null)
		{
			return null;
		}

		if (parentSlide instanceof Slide)
		{
			LayoutSlide parentLayout = ((Slide)parentSlide).getLayoutSlideInternal();
			if (parentLayout == null)
			{
				return null;
			}

			MasterSlide parentMaster = (MasterSlide)parentLayout.getMasterSlide();

			// Only this index value sends the lookup from the slide straight to the master; every
			// other index is matched on the layout.
			if (TypeConverter.toInt64(Long.valueOf(placeholder.getIndex()), 10) == TypeConverter.toInt64(Long.valueOf(0x00000000FFFFFFFFL), 10))
			{
				Shape masterShape = null;

				if (parentMaster != null)
				{
					masterShape = parentMaster.shapes.findShapeByPlaceholder(placeholder, null);
				}

				return masterShape;
			}
			else
			{
				return parentLayout.shapes.findPlaceholderShape(placeholder);
			}
		}
		else if (parentSlide instanceof LayoutSlide)
		{
			MasterSlide masterSld = (MasterSlide)((LayoutSlide)parentSlide).getMasterSlide();

			if (masterSld == null)
			{
				return null;
			}

			return masterSld.shapes.findShapeByPlaceholder(placeholder, null);
		}
		else if (parentSlide instanceof NotesSlide)
		{
			if (getPresentation() != null && getPresentation().getMasterNotesSlideManager().getMasterNotesSlide() != null)
			{
				return ((BaseSlide)getPresentation().getMasterNotesSlideManager().getMasterNotesSlide()).shapes.findShapeByPlaceholder(placeholder, null);
			}
			return null;
		}

		return null;
	}

	/**
	 * The placeholder shape this shape inherits from (on the layout, master or notes master), or
	 * null when it is not a placeholder or the chain has no match.
	 */
	Shape getBasePlaceholder()
	{
		return findMasterShape();
	}

	ShapeFrame getAbsoluteFrame()
	{
		ShapeFrame initialFrame = getGroupedFrame();

		return computeAbsoluteFrame(initialFrame);
	}

	/**
	 * Works with the center point, the size, flips as 0 or 1, and rotation. It climbs from the
	 * parent group while that group is itself inside a collection or belongs to a parent entry
	 * that has a shape. The shape must be in a collection, because the walk starts from
	 * getGroupParent.
	 */
	ShapeFrame computeAbsoluteFrame(IShapeFrame initialFrame)
	{
		// isQuart tracks whether the turns met so far add up to a quarter turn. When it differs
		// from the shape's own state, the group's horizontal and vertical axes act on the shape's
		// vertical and horizontal ones.
		boolean isQuart = isRotatedQuarter(), originalIsQuart = isQuart;

		int flipH = initialFrame.getFlipH() == NullableBool.True ? 1 : 0;
		int flipV = initialFrame.getFlipV() == NullableBool.True ? 1 : 0;
		float rot = initialFrame.getRotation();
		Point2 point = new Point2(initialFrame.getCenterX(), initialFrame.getCenterY());
		Point2 fgCenter = point.copy();
		double sx = initialFrame.getWidth(), sy = initialFrame.getHeight();

		GroupShape gs = this.getGroupParent();
		while (gs.getShapeCollection() != null || gs.getParentEntry().getShape() != null)
		{
			if (gs.getShapeCollection() != null)
			{
				// The element is inside the group.
				GroupShape group = gs;
				ShapeBounds2 matrix2D = group.getTransformBounds();
				if (!isQuart)
				{
					// The size is scaled by the group's scale, with the axes swapped while the
					// accumulated turn is a quarter turn. Example: width 100 and group scaleX 2
					// give 200.
					sx *= group.getTransformBounds().getScaleX();
					sy *= group.getTransformBounds().getScaleY();
				}
				else
				{
					sx *= group.getTransformBounds().getScaleY();
					sy *= group.getTransformBounds().getScaleX();
				}

				if (!(isQuart ^ originalIsQuart))
				{
					flipH = flipH ^ (matrix2D.getFlipH() == (byte)1 ? 1 : 0);
					flipV = flipV ^ (matrix2D.getFlipV() == (byte)1 ? 1 : 0);
				}
				else
				{
					flipH = flipH ^ (matrix2D.getFlipV() == (byte)1 ? 1 : 0);
					flipV = flipV ^ (matrix2D.getFlipH() == (byte)1 ? 1 : 0);
				}

				// A group flipped on exactly one axis mirrors its content, so the child's rotation
				// changes sign before the group's rotation is added. Example: child 30 and group
				// with flipH and rotation 10 give -20, which is normalized to 340 at the end.
				if (((matrix2D.getFlipH() == (byte)1 ? 1 : 0) ^ (matrix2D.getFlipV() == (byte)1 ? 1 : 0)) != 0)
				{
					rot = -rot;
				}

				rot += matrix2D.getRotation();

				isQuart = isQuart ^ group.isRotatedQuarter();
				// The center is moved by the group's matrix around the previous frame center.
				// fgCenter then becomes this group's center for the next level up.
				AffineMatrix matrix = group.getMatrixFor(point.copy(), fgCenter.copy());
				matrix.transformPoints(new Point2[] { point });

				fgCenter = new Point2(TypeConverter.toFloat(Double.valueOf(group.getTransformBounds().getCenterX()), 14), TypeConverter.toFloat(Double.valueOf(group.getTransformBounds().getCenterY()), 14));

				gs = group.getGroupParent();
			}
			else
			{
				// The group is not in a collection: continue with the shape of its parent entry.
				ShapeBounds2 matrix2D = ((Shape)gs.getParentEntry().getShape()).getTransform();
				if (!(isQuart ^ originalIsQuart))
				{
					flipH = flipH ^ (matrix2D.getFlipH() == (byte)1 ? 1 : 0);
					flipV = flipV ^ (matrix2D.getFlipV() == (byte)1 ? 1 : 0);
				}
				else
				{
					flipH = flipH ^ (matrix2D.getFlipV() == (byte)1 ? 1 : 0);
					flipV = flipV ^ (matrix2D.getFlipH() == (byte)1 ? 1 : 0);
				}

				isQuart = isQuart ^ gs.isRotatedQuarter();

				point = new Point2(TypeConverter.toFloat(Double.valueOf(TypeConverter.toSingle(Float.valueOf(point.getX()), 13) + matrix2D.getX()), 14), TypeConverter.toFloat(Double.valueOf(TypeConverter.toSingle(Float.valueOf(point.getY()), 13) + matrix2D.getY()), 14));

				fgCenter = new Point2(TypeConverter.toFloat(Double.valueOf(matrix2D.getX()), 14), TypeConverter.toFloat(Double.valueOf(matrix2D.getY()), 14));
				gs = ((Shape)gs.getParentEntry().getShape()).getGroupParent();
			}
		}

		// A top-level group that belongs to a chart applies its own scale, flips and rotation once
		// more. When its scale is 1 on both axes, the point is only shifted by its offset instead
		// of going through the matrix.
		if (TypeConverter.isInstanceOf(gs.getSlideComponent(), Chart.class))
		{
			// The element is on a chart on the slide.
			if (!isQuart)
			{
				sx *= gs.getTransformBounds().getScaleX();
				sy *= gs.getTransformBounds().getScaleY();
			}
			else
			{
				sx *= gs.getTransformBounds().getScaleY();
				sy *= gs.getTransformBounds().getScaleX();
			}

			if (!(isQuart ^ originalIsQuart))
			{
				flipH = flipH ^ (gs.getTransformBounds().getFlipH() == (byte)1 ? 1 : 0);
				flipV = flipV ^ (gs.getTransformBounds().getFlipV() == (byte)1 ? 1 : 0);
			}
			else
			{
				flipH = flipH ^ (gs.getTransformBounds().getFlipV() == (byte)1 ? 1 : 0);
				flipV = flipV ^ (gs.getTransformBounds().getFlipH() == (byte)1 ? 1 : 0);
			}

			if (((gs.getTransformBounds().getFlipH() == (byte)1 ? 1 : 0) ^ (gs.getTransformBounds().getFlipV() == (byte)1 ? 1 : 0)) != 0)
			{
				rot = -rot;
			}

			rot += gs.getTransformBounds().getRotation();
			if (gs.getTransformBounds().getScaleX() == 1.0 && gs.getTransformBounds().getScaleY() == 1.0)
			{
				point = new Point2((float)(point.getX() + gs.m_transform2d.getX()), (float)(point.getY() + gs.m_transform2d.getY()));
			}
			else
			{
				AffineMatrix matrix = gs.getMatrixFor(point.copy(), fgCenter.copy());
				matrix.transformPoints(new Point2[] { point });
			}
		}

		// The result goes from the center back to the top-left corner. Example: center (150,100)
		// and size 100 by 40 give x 100 and y 80.
		return new ShapeFrame((float)(point.getX() - sx / 2.0), (float)(point.getY() - sy / 2.0), (float)sx, (float)sy, flipH != 0 ? (byte)1 : (byte)0, flipV != 0 ? (byte)1 : (byte)0, ShapeFrame.normalizeAngle(rot));
	}

	void applyFrame(ShapeFrame newShapeFrame)
	{
		// The absolute frame is first mapped into group coordinates and stored; only then do the
		// enclosing groups refit to it.
		ShapeBounds2 newTransform = this.frameToTransform(newShapeFrame);

		this.updateTransform(newTransform);

		this.updateGroupTransforms();
	}

	private void updateGroupTransforms()
	{
		// apply frame to element in group

		List<GroupShape> groups = new List<GroupShape>();

		// Groups are collected innermost first and refit in that order, so each group refits
		// before the group that holds it.
		for (GroupShape gs = this.getGroupParent(); gs.getShapeCollection() != null; gs = gs.getGroupParent())
		{
			groups.addItem(gs);
		}

		for (int i = 0; i < groups.size(); i++)
		{
			groups.get_Item(i).applyGroupTransform();
		}
	}

	/**
	 * Undoes computeAbsoluteFrame for groups nested in collections. The list is walked outermost
	 * first: each group's rotation and flips are removed, its scale is accumulated in asx and asy,
	 * and the center is mapped into that group's inner coordinates.
	 */
	ShapeBounds2 frameToTransform(ShapeFrame newShapeFrame)
	{
		ShapeBounds2 newTransform;

		double mw, mh;
		float rot = newShapeFrame.getRotation();
		double mx, my;
		int flipH = 0, flipV = 0;

		mx = newShapeFrame.getCenterX();
		my = newShapeFrame.getCenterY();
		mw = newShapeFrame.getWidth();
		mh = newShapeFrame.getHeight();

		boolean mr = false;


		double asx = 1, asy = 1;

		GroupShape gs = this.getGroupParent();

		List<GroupShape> groups = new List<GroupShape>();

		// The walk stops at the first group that is not in a collection, so only groups nested in
		// collections are undone here.
		for (; gs.getShapeCollection() != null; gs = gs.getGroupParent())
		{
			groups.addItem(gs);
		}

		for (int i = groups.size() - 1; i >= 0; i--)
		{
			GroupShape group = groups.get_Item(i);

			ShapeBounds2 matrix2D = group.getTransformBounds();

			// The group's rotation is taken off first; a mirror on exactly one axis then reverses
			// the sign, as in computeAbsoluteFrame.
			rot -= matrix2D.getRotation();

			if (((matrix2D.getFlipH() == (byte)1 ? 1 : 0) ^ (matrix2D.getFlipV() == (byte)1 ? 1 : 0)) != 0)
			{
				rot = -rot;
			}

			mr = mr ^ group.isRotatedQuarter();

			// A quarter-turned group swaps the accumulated scales and flips, so later steps apply
			// them to the right axes.
			if (group.isRotatedQuarter())
			{
				double ta = asx;
				asx = asy;
				asy = ta;
				int td = flipH;
				flipH = flipV;
				flipV = td;
			}
			flipH = flipH ^ (matrix2D.getFlipH() == (byte)1 ? 1 : 0);
			flipV = flipV ^ (matrix2D.getFlipV() == (byte)1 ? 1 : 0);

			asx *= group.getTransformBounds().getScaleX();
			asy *= group.getTransformBounds().getScaleY();

			// The negative of the group's rotation in radians, used to turn the center back about
			// the group's center.
			double angle = -matrix2D.getRotation() / 180F * 3.141592653589793;

			double sin = MathHelper.sin(angle);
			double cos = MathHelper.cos(angle);

			double dx = mx - group.getTransformBounds().getCenterX();
			double dy = my - group.getTransformBounds().getCenterY();
			// Inner levels place the turned offset relative to the next inner group's center. The
			// innermost level divides it by the accumulated scale and adds the group's getCenterX2
			// and getCenterY3 values.
			if (i > 0)
			{
				GroupShape group2 = groups.get_Item(i - 1);
				double cx = group2.getTransformBounds().getCenterX();
				double cy = group2.getTransformBounds().getCenterY();
				mx = (dx * cos - dy * sin) * TypeConverter.toSingle(((matrix2D.getFlipH() == (byte)1) ? -1 : 1), 9) - (cx - group.getTransformBounds().getCenterX2()) * asx + cx;
				my = (dx * sin + dy * cos) * TypeConverter.toSingle(((matrix2D.getFlipV() == (byte)1) ? -1 : 1), 9) - (cy - group.getTransformBounds().getCenterY3()) * asy + cy;
			}
			else
			{
				mx = (dx * cos - dy * sin) * TypeConverter.toSingle(((matrix2D.getFlipH() == (byte)1) ? -1 : 1), 9) / asx + group.getTransformBounds().getCenterX2();
				my = (dx * sin + dy * cos) * TypeConverter.toSingle(((matrix2D.getFlipV() == (byte)1) ? -1 : 1), 9) / asy + group.getTransformBounds().getCenterY3();
			}
		}

		rot = ShapeFrame.normalizeAngle(rot);

		// The size takes the scale of the other axis when the final rotation lies strictly between
		// 45 and 135 or between 225 and 315. Example: width 200, asx 2, asy 4 and rotation 90 give
		// a width of 200 / 4 = 50.
		boolean shouldSwap = (rot > 45 && rot < 135) || (rot > 225 && rot < 315);
		if (!shouldSwap)
		{
			mw /= asx;
			mh /= asy;
		}
		else
		{
			mw /= asy;
			mh /= asx;
			int td = flipH;
			flipH = flipV;
			flipV = td;
		}

		// The requested flips combine by exclusive or with the flips built up from the groups.
		flipH = flipH ^ (newShapeFrame.getFlipH() == NullableBool.True ? 1 : 0);
		flipV = flipV ^ (newShapeFrame.getFlipV() == NullableBool.True ? 1 : 0);

		newTransform = new ShapeBounds2((float)(mx - mw / 2), (float)(my - mh / 2), (float)mw, (float)mh, rot, flipH != 0 ? (byte)1 : (byte)0, flipV != 0 ? (byte)1 : (byte)0);


		return newTransform;
	}

	public ILineFormat getLineFormat()
	{
		return lineFormat;
	}

	public IThreeDFormat getThreeDFormat()
	{
		return threeDFormat;
	}

	public IEffectFormat getEffectFormat()
	{
		return effectFormat;
	}

	/**
	 * The line format of the shape as its own concrete object (the same one getLineFormat gives).
	 */
	LineFormat getLineFormatInternal()
	{
		return lineFormat;
	}

	/**
	 * Puts the given format in place of the shape's own line format, for example a shared
	 * instance from the format cache.
	 */
	void setLineFormatInternal(LineFormat value)
	{
		lineFormat = value;
	}

	/**
	 * The line format to change in place (the same one getLineFormat gives).
	 */
	LineFormat getEditableLineFormat()
	{
		return lineFormat;
	}

	ThreeDFormat getThreeDFormatInternal()
	{
		return threeDFormat;
	}

	EffectFormat getEffectFormatInternal()
	{
		return effectFormat;
	}

	public IFillFormat getFillFormat()
	{
		return fillFormat;
	}

	public ILineFormatEffectiveData createLineFormatEffective()
	{
		return getLineFormatEffective();
	}

	public IFillFormatEffectiveData createFillFormatEffective()
	{
		return getFillFormatEffective();
	}

	public IEffectFormatEffectiveData createEffectFormatEffective()
	{
		return getEffectFormatEffective();
	}

	public IThreeDFormatEffectiveData createThreeDFormatEffective()
	{
		return getThreeDFormatEffective();
	}

	/**
	 * Each of these four returns null here; the public create...Effective methods pass the result
	 * straight through.
	 */
	ILineFormatEffectiveData getLineFormatEffective()
	{
		return null;
	}

	IFillFormatEffectiveData getFillFormatEffective()
	{
		return null;
	}

	IEffectFormatEffectiveData getEffectFormatEffective()
	{
		return null;
	}

	IThreeDFormatEffectiveData getThreeDFormatEffective()
	{
		return null;
	}

	/**
	* Returns the shape rendered into an image at full scale.
	*/
	public BufferedImage getThumbnail()
	{
		// Mode 1 crops to the shape at scale 1 on both axes.
		return Bitmap.unwrapImage(renderDefault());
	}

	Bitmap renderDefault()
	{
		return renderToBitmap(1, 1.0f, 1.0f);
	}

	/**
	 * The shape's picture without its own text, for exporters that write the text themselves.
	 */
	Bitmap renderImage()
	{
		// The flag is cleared in finally, so an exception during rendering cannot leave text
		// switched off for later renders.
		withoutText = true;
		try
		{
			return renderDefault();
		}
		finally
		{
			withoutText = false;
		}
	}

	/**
	 * Set while {@link #renderImage()} draws the picture: an auto shape then leaves out its text.
	 */
	boolean withoutText;

	/**
	* Returns the shape rendered into an image with the given mode and scale.
	*/
	public BufferedImage getThumbnail(int mode, float scaleX, float scaleY)
	{
		return Bitmap.unwrapImage(renderToBitmap(mode, scaleX, scaleY));
	}

	/**
	 * Renders onto a canvas sized to the larger of the slide and the shape. Mode 1 first moves the
	 * shape to the origin without rotation and crops the result to it; mode 2 turns the result
	 * grayscale. The shape's rotation and position are put back in finally.
	 */
	Bitmap renderToBitmap(int mode, float scaleX, float scaleY)
	{
		// Example: a slide 720 wide and a shape 800 wide give a canvas 800 wide.
		float sw = (float)(getPresentation().getSlideSize().getSize().getWidth() > getWidth() ? getPresentation().getSlideSize().getSize().getWidth() : getWidth());
		float sh = (float)(getPresentation().getSlideSize().getSize().getHeight() > getHeight() ? getPresentation().getSlideSize().getSize().getHeight() : getHeight());
		// cx and cy keep the original position for the restore in finally; x and y become the crop
		// origin.
		float x = getX(), y = getY(), w = getWidth(), h = getHeight(), cx = getX(), cy = getY();
		float rot = m_transform2d.getRotation();
		if (mode == 1)
		{
			m_transform2d.setRotation(0);
			setX(0);
			setY(0);
			x = 0;
			y = 0;

			// Leave room for the line drawn around the shape.
			if (lineFormat != null)
			{
				// The margin applies only when the line alignment is 0 or -1, the line has a fill
				// other than NoFill, and its width is defined.
				if ((lineFormat.getAlignment() == 0 || lineFormat.getAlignment() == -1) && lineFormat.getFillFormat() != null && lineFormat.getFillFormat().getFillType() != FillType.NoFill)
				{
					if (!DoubleHelper.isNaN(lineFormat.getWidth()))
					{
						// The shape moves by half the line width, and the crop size and canvas
						// grow by the full width. Example: line width 4 moves the shape to (2,2)
						// and adds 4 to w and h.
						setX(getX() + ((float)lineFormat.getWidth() / (float)2));
						setY(getY() + ((float)lineFormat.getWidth() / (float)2));

						w += (float)lineFormat.getWidth();
						h += (float)lineFormat.getWidth();
						sw += (float)lineFormat.getWidth();
						sh += (float)lineFormat.getWidth();
					}
				}
			}
		}

		// Pixel size is the rounded canvas size times the scale. Example: sw 800 and scaleX 0.5
		// give 400 pixels.
		Bitmap bmp2 = new Bitmap(TypeConverter.toInt32(Double.valueOf(MathHelper.round(sw * scaleX)), 14), TypeConverter.toInt32(Double.valueOf(MathHelper.round(sh * scaleY)), 14), 2498570);

		// The bitmap is cleared to transparent, and this drawing context is released right after.
		Graphics canvas = Graphics.fromImage(bmp2);
		try
		{
			canvas.clear(CaseOption.getTransparent());
		}
		finally
		{
			if (canvas != null)
			{
				canvas.dispose();
			}
		}

		try
		{
			bmp2.makeColorTransparent(CaseOption.getTransparent());
			bmp2.setResolution(96, 96);

			// The drawing canvas gets the bitmap together with the unscaled, rounded canvas size.
			ShapeBitmapCanvas g = new ShapeBitmapCanvas(bmp2, TypeConverter.toInt32(Double.valueOf(MathHelper.round(sw)), 14), TypeConverter.toInt32(Double.valueOf(MathHelper.round(sh)), 14));
			try
			{
				RenderCache cache = new RenderCache();
				ShapeRenderState state = new ShapeRenderState();
				// Each call renders with a fresh cache and state, so nothing is shared between
				// thumbnails.
				renderTo(g, new ShapeRenderContext(getSlide(), cache, state));
			}
			finally
			{
				if (g != null)
				{
					g.dispose();
				}
			}

			// The crop copies the shape's area into a new bitmap of w * scaleX by h * scaleY. The
			// full canvas is then disposed and replaced by the crop.
			if (mode == 1)
			{
				// Crop the rendered image to the shape's bounds.
				Bitmap bitmapCopied = new Bitmap(TypeConverter.toInt32(Float.valueOf(w * scaleX), 13), TypeConverter.toInt32(Float.valueOf(h * scaleY), 13), 2498570);
				Graphics gro = Graphics.fromImage(bitmapCopied);
				try
				{
					Bounds src = new Bounds(x * scaleY, y * scaleY, w * scaleX, h * scaleY);
					gro.drawImage(bmp2, new Bounds(0, 0, bitmapCopied.getWidth(), bitmapCopied.getHeight()).copy(), src.copy(), 2);
				}
				finally
				{
					if (gro != null)
					{
						gro.dispose();
					}
				}

				bmp2.dispose();
				bmp2 = bitmapCopied;
			}

			if (mode == 2)
			{
				// The grayscale copy replaces the bitmap, and the color one is disposed.
				Bitmap bitmapMono = ImageUtils.toGrayscale(bmp2);
				bmp2.dispose();
				bmp2 = bitmapMono;
			}


			// Without a license, an evaluation notice is drawn over the whole image.
			if (License.isUnlicensed())
			{
				RenderingOptions options = new RenderingOptions((Presentation)getPresentation(), 72f);
				options.setAntiAlias(true);
				options.setBackgroundColor(CaseOption.fromArgb(192, 255, 216, 207));
				options.setTransparent(true);
				options.setFontName("Arial");
				options.setFontSize((short)26);


				String text = StringHelper.format("Evaluation only. Created with {0} {1}. Copyright 2004-{2} Example Corp.", ProductInfo.productName, "15.9.0.0", StringHelper.substring("2015.11.06", 0, 4));
				Graphics gfx = Graphics.fromImage(bmp2);
				try
				{
					gfx.drawString(text, new DrawingFont("Arial", 26.0F), new SolidBrush(CaseOption.fromArgb(192, 255, 216, 207)), new Bounds(0, 0, bmp2.getWidth(), bmp2.getHeight()));
				}
				finally
				{
					if (gfx != null)
					{
						gfx.dispose();
					}
				}
			}


			return bmp2;
		}
		catch (RuntimeException r)
		{
			bmp2.dispose();
			throw r;
		}
		finally
		{
			// setX and setY go through setFrame, so the enclosing groups refit again. Values that
			// come back within the 0.0001 tolerance leave the frame and revision as they are.
			m_transform2d.setRotation(rot);
			setX(cx);
			setY(cy);
		}
	}

	public IHyperlink getHyperlinkClick()
	{
		return clickHyperlink;
	}

	public void setHyperlinkClick(IHyperlink value)
	{
		// The value must be a Hyperlink, because of the cast.
		this.clickHyperlink = (Hyperlink)value;
	}

	@Deprecated
	public Hyperlink getHLinkClick()
	{
		return clickHyperlink;
	}

	@Deprecated
	public void setHLinkClick(Hyperlink value)
	{
		clickHyperlink = value;
	}

	public IHyperlink getHyperlinkMouseOver()
	{
		return mouseOverHyperlink;
	}

	public void setHyperlinkMouseOver(IHyperlink value)
	{
		mouseOverHyperlink = (Hyperlink)value;
	}

	@Deprecated
	public Hyperlink getHLinkMouseOver()
	{
		return mouseOverHyperlink;
	}

	@Deprecated
	public void setHLinkMouseOver(Hyperlink value)
	{
		mouseOverHyperlink = value;
	}

	public IHyperlinkManager getHyperlinkManager()
	{
		return hyperlinkManager;
	}

	/**
	 * Only this constructor makes a BaseShapeLock; the others leave the lock to be set through
	 * setShapeLock.
	 */
	Shape(ParentComponent parent)
	{
			this(parent, new ShapeIdHolder(), new ShapeExtraData());
			shapeLock = new BaseShapeLock();
	}

	Shape(ParentComponent parent, ShapeIdHolder shapeIdHolder)
	{
			// The parent is set first, so the parent-dependent lookups work for the parts built
			// next. The line, 3-D and effect formats are left null here.
			setParentInternal(parent);
			this.shapeIds = shapeIdHolder;
			this.fillFormat = new FillFormat(this);
			customData = new CustomData();
			hyperlinkManager = new HyperlinkManager(this);
	}

	Shape(ParentComponent parent, ShapeIdHolder shapeIdHolder, ShapeExtraData extraData)
	{
			this(parent, shapeIdHolder);
			// Replaces the extra data made by the field initializer with the one given.
			this.extraData = extraData;
	}

	ShapeIdHolder getShapeIdHolder()
	{
		return shapeIds;
	}

	/**
	 * The binary shape container record this shape keeps from the file it was read from, or null.
	 */
	com.aspose.slides.internal.encryption.ShapeProperties getShapeRecord()
	{
		return shapeRecord;
	}

	ShapeExtraData getExtraData()
	{
		return extraData;
	}

	ShapeNonVisualProps getNonVisualProps()
	{
		return nonVisualProps;
	}

	/**
	 * Records read with the shape that this model does not take apart, kept to be written back.
	 */
	private final ShapeStyleData unsupportedProps = new ShapeStyleData();

	ShapeStyleData getUnsupportedProps()
	{
		return unsupportedProps;
	}

	void renderTo(ShapeComponent renderer, ShapeRenderContext renderContext)
	{
	}

	static AffineMatrix buildFrameMatrix(IShapeFrame frame)
	{
		// A flip scales by -1 and shifts by twice the center, which mirrors about the center: x
		// becomes 2 * cx - x. Example: cx 100 maps x 80 to 120.
		AffineMatrix matrix = new AffineMatrix(frame.getFlipH() == NullableBool.True ? -1F : 1F, 0F, 0F, frame.getFlipV() == NullableBool.True ? -1F : 1F, frame.getFlipH() == NullableBool.True ? (frame.getCenterX() * 2F) : 0F, frame.getFlipV() == NullableBool.True ? (frame.getCenterY() * 2F) : 0F);
		if (!FloatUtils.isNaN(frame.getRotation()))
		{
			// Rotation turns about the center, with its sign reversed when exactly one axis is
			// flipped; a NaN rotation is skipped.
			matrix.rotateAt(((frame.getFlipH() == NullableBool.True ? 1 : 0) ^ (frame.getFlipV() == NullableBool.True ? 1 : 0)) != 0 ? -frame.getRotation() : frame.getRotation(), new Point2(frame.getCenterX(), frame.getCenterY()), 0);
		}
		return matrix;
	}

	public boolean getHidden()
	{
		return hidden;
	}

	public void setHidden(boolean value)
	{
		hidden = value;
	}

	/**
	 * True for a shape made only while saving (a SmartArt converted from a legacy diagram): the
	 * shape-tree writer writes it once where the diagram stood and skips it in the collection.
	 */
	final boolean isExcluded()
	{
		return excluded;
	}

	final void setExcluded(boolean value)
	{
		excluded = value;
	}

	/**
	 * Tests whether twice the signed area of the triangle is positive. Example: (0,0), (1,0),
	 * (0,1) give 0 * (0 - 1) + 1 * (1 - 0) + 0 * (0 - 0) = 1, which is greater than 0, so the
	 * result is true.
	 */
	static boolean isLeftTurn(float x1, float y1, float x2, float y2, float x3, float y3)
	{
		// Edges: (x1,y1)->(x2,y2) (x2,y2)->(x3,y3)	(x3,y3)->(x1,y1)
			return x1 * (y2 - y3) + x2 * (y3 - y1) + x3 * (y1 - y2) > (float)0;
	}

	Point2[] resolveConnectionPoints()
	{
		Point2[] points = createConnectionPoints();
		if (points == null)
			points = defaultConnectionPoints;
		if (points.length > 0)
		{
			// The sites are built on the unrotated absolute frame, so the frame's matrix applies
			// its flips and rotation to them in place.
			buildFrameMatrix(this.getFrameInternal()).transformPoints(points);
			return points;
		}

		return points;
	}

	float[] resolveConnectionDirections()
	{
		float[] directions = createConnectionDirections();
		return directions != null ? directions : emptyDirections;
	}

	/**
	 * Gives the middles of the top, left, bottom and right edges of the absolute frame, or null
	 * when any part is NaN. Example: x 10, y 20, w 100, h 40 give (60,20), (10,40), (60,60),
	 * (110,40).
	 */
	Point2[] createConnectionPoints()
	{
		ShapeFrame absoluteFrame = this.getAbsoluteFrame();
		float x = absoluteFrame.getX();
		float y = absoluteFrame.getY();
		float w = absoluteFrame.getWidth();
		float h = absoluteFrame.getHeight();
		if (FloatUtils.isNaN(x) || FloatUtils.isNaN(y) || FloatUtils.isNaN(w) || FloatUtils.isNaN(h))
		{
			return null;
		}
		return new Point2[]{new Point2(x + w / 2F, y), new Point2(x, y + h / 2F), new Point2(x + w / 2F, y + h), new Point2(x + w, y + h / 2F)};
	}

	float[] createConnectionDirections()
	{
		return defaultDirections;
	}

	/**
	 * The index in the collection; a shape outside any collection reports 0, the same as the first
	 * shape.
	 */
	public int getZOrderPosition()
	{
		int pos = 0;
		if (this.getShapeCollection() != null)
		{
			pos = this.getShapeCollection().indexOf(this);
		}
		return pos;
	}

	void setZOrderPosition(int value)
	{
	}

	public int getConnectionSiteCount()
	{
		return resolveConnectionDirections().length;
	}

	public float getRotation()
	{
		return this.getFrameInternal().getRotation();
	}

	/**
	 * The value is normalized and applied only when it differs from the current rotation by more
	 * than 0.0001. It goes through setFrame, so the groups refit and the revision rises once there
	 * and once more here.
	 */
	public void setRotation(float value)
	{
		IShapeFrame frame = this.getFrame();
		float val = ShapeFrame.normalizeAngle(value);
		if (MathHelper.abs(frame.getRotation() - val) > 0.0001)
		{
			this.setFrame(new ShapeFrame(frame.getX(), frame.getY(), frame.getWidth(), frame.getHeight(), frame.getFlipH(), frame.getFlipV(), val));
			this.incrementRevision();
		}
	}

	/**
	 * A rotation counts as a quarter turn in [45,135) or [225,315); with exactly one flip the
	 * bounds become (45,135] and (225,315]. Example: 45 with no flip gives true, and 45 with only
	 * flipH gives false.
	 */
	boolean isRotatedQuarter()
	{
		float absRotationNormalized = ShapeFrame.normalizeAngle(m_transform2d.getRotation());

		boolean isRotatedQuarter;
		if ((((m_transform2d.getFlipV() == (byte)1) ? 1 : 0) ^ ((m_transform2d.getFlipH() == (byte)1) ? 1 : 0)) != 0)
		{
			isRotatedQuarter = (absRotationNormalized > 45 && absRotationNormalized <= 135) || (absRotationNormalized > 225 && absRotationNormalized <= 315);
		}
		else
		{
			isRotatedQuarter = (absRotationNormalized >= 45 && absRotationNormalized < 135) || (absRotationNormalized >= 225 && absRotationNormalized < 315);
		}
		return isRotatedQuarter;
	}

	/**
	 * For a quarter-turned shape, width and height swap around the same center. Example: frame
	 * (0,0,100,40) has center (50,20) and gives bounds (30,-30,40,100).
	 */
	Bounds getBoundingBox()
	{
		ShapeFrame groupedFrame = getGroupedFrame();
		if (isRotatedQuarter())
		{
			float cx = groupedFrame.getX() + groupedFrame.getWidth() / 2F;
			float cy = groupedFrame.getY() + groupedFrame.getHeight() / 2F;
			return new Bounds(cx - groupedFrame.getHeight() / 2F, cy - groupedFrame.getWidth() / 2F, groupedFrame.getHeight(), groupedFrame.getWidth());
		}
		return groupedFrame.toBounds();
	}

	public float getX()
	{
		// Position and size read through getFrame, so they are absolute and any undefined parts
		// are already filled.
		return this.getFrame().getX();
	}

	public void setX(float value)
	{
		IShapeFrame frame = this.getFrame();
		// Changes below 0.0001 are ignored, so setting the current value does not refit groups or
		// raise the revision.
		if (MathHelper.abs(frame.getX() - value) > 0.0001)
		{
			this.setFrame(new ShapeFrame(value, frame.getY(), frame.getWidth(), frame.getHeight(), frame.getFlipH(), frame.getFlipV(), frame.getRotation()));
			this.incrementRevision();
		}
	}

	public float getY()
	{
		return this.getFrame().getY();
	}

	public void setY(float value)
	{
		IShapeFrame frame = this.getFrame();
		if (MathHelper.abs(frame.getY() - value) > 0.0001)
		{
			this.setFrame(new ShapeFrame(frame.getX(), value, frame.getWidth(), frame.getHeight(), frame.getFlipH(), frame.getFlipV(), frame.getRotation()));
			this.incrementRevision();
		}
	}

	public float getWidth()
	{
		return this.getFrame().getWidth();
	}

	/**
	 * Sets the width and height (points) of the shape's own transform, as getSize reads them;
	 * position, flips and rotation stay. Like the offset the reader sets beside it, the size is in
	 * the coordinates of the parent group, so nothing is taken from the group or a placeholder;
	 * the enclosing groups then refit to their children, as after any frame change.
	 */
	void setSize(double width, double height)
	{
		ShapeBounds2 transform = this.getTransform();
		transform.setBounds(transform.getX(), transform.getY(), width, height);
		this.updateGroupTransforms();
		this.incrementRevision();
	}

	/**
	 * Sets the width (x) and height (y) at once, as setSize(double, double) does.
	 */
	void setSize(PointD size)
	{
		setSize(size.x, size.y);
	}

	public void setWidth(float value)
	{
		IShapeFrame frame = this.getFrame();
		if (MathHelper.abs(frame.getWidth() - value) > 0.0001)
		{
			this.setFrame(new ShapeFrame(frame.getX(), frame.getY(), value, frame.getHeight(), frame.getFlipH(), frame.getFlipV(), frame.getRotation()));
			this.incrementRevision();
		}
	}

	public float getHeight()
	{
		return this.getFrame().getHeight();
	}

	public void setHeight(float value)
	{
		IShapeFrame frame = this.getFrame();
		if (MathHelper.abs(frame.getHeight() - value) > 0.0001)
		{
			this.setFrame(new ShapeFrame(frame.getX(), frame.getY(), frame.getWidth(), value, frame.getFlipH(), frame.getFlipV(), frame.getRotation()));
			this.incrementRevision();
		}
	}

	public byte getBlackWhiteMode()
	{
		return blackWhiteMode;
	}

	public void setBlackWhiteMode(byte value)
	{
		blackWhiteMode = value;
	}

	/**
	 * The shape's id on its slide, as held by its id holder.
	 */
	long getId()
	{
		return getShapeIdHolder().getId();
	}

	@Deprecated
	long getShapeIdRaw()
	{
		return getShapeIdHolder().getId();
	}

	/**
	 * Sets the shape's id on its slide directly, without the checks of initShapeId; a reader uses
	 * it to renumber shapes whose ids were read twice.
	 */
	void setDrawingShapeId(long id)
	{
		getShapeIdHolder().setId(id);
	}

	/**
	 * An id that does not parse, or parses as negative, is replaced by the presentation's next id.
	 * Otherwise the parsed id is passed to the presentation's findShapeById, and its result
	 * becomes the shape's id.
	 */
	void restoreUniqueId(String uniqueId)
	{
		int[] t = new int[] { shapeId };
		boolean error = !Int32Converter.tryParse(uniqueId, t) || t[0] < 0;
		shapeId = t[0];

		if (error)
		{
			shapeId = TypeConverter.toInt32(((Presentation)getPresentation()).nextShapeId(), 10);
		}
		else
		{
			shapeId = TypeConverter.toInt32(((Presentation)getPresentation()).findShapeById(TypeConverter.toInt64(shapeId, 9)), 10);
		}
	}

	public long getUniqueId()
	{
		// The id is given on first read and kept from then on.
		if (shapeId == -1)
		{
			shapeId = TypeConverter.toInt32(((Presentation)getPresentation()).nextShapeId(), 10);
		}

		return TypeConverter.toInt64(shapeId, 9);
	}

	void initShapeId(long id)
	{
		if (TypeConverter.toInt64(Long.valueOf(getShapeIdHolder().getId()), 10) != 0)
		{
			throw new InvalidOperationException("ShapeId had been initialized already.");
		}
		registerShapeId(id);
	}

	/**
	 * When the slide's counter is at or below the new id, it rises to id + 1, so the counter stays
	 * above the id. Example: counter 5 and id 7 give 8; counter 5 and id 3 leave 5. The shape must
	 * belong to a slide.
	 */
	void registerShapeId(long shapeId)
	{
		BaseSlide slide = getBaseSlide();

		if (TypeConverter.toInt64(Long.valueOf(getShapeIdHolder().getId()), 10) != 0)
		{
		}

		if (TypeConverter.toInt64(slide.getShapeIdCounter(), 10) <= TypeConverter.toInt64(shapeId, 10))
		{
			slide.setShapeIdCounter(TypeConverter.toInt64(TypeConverter.toInt64(shapeId, 10) + 1, 10), true);
		}

		this.getShapeIdHolder().setId(shapeId);
	}

	/**
	 * Takes the slide's next free id and registers it through initShapeId; throws when the shape
	 * already has an id.
	 */
	long allocateShapeId()
	{
		if (TypeConverter.toInt64(Long.valueOf(getShapeIdHolder().getId()), 10) != 0)
		{
			throw new InvalidOperationException("ShapeId had been created already.");
		}

		BaseSlide slide = getBaseSlide();

		long shapeId = slide.nextFreeShapeId();
		initShapeId(shapeId);
		return shapeId;
	}

	public String getAlternativeText()
	{
		return this.alternativeText;
	}

	public void setAlternativeText(String value)
	{
		this.alternativeText = value;
	}

	/**
	 * The title of the alternative text (the title attribute of the shape's non-visual drawing
	 * properties); empty by default.
	 */
	public String getAlternativeTextTitle()
	{
		return this.alternativeTextTitle;
	}

	public void setAlternativeTextTitle(String value)
	{
		this.alternativeTextTitle = value;
	}

	public String getName()
	{
		return this.name;
	}

	public void setName(String value)
	{
		if (value == null)
		{
			throw new ArgumentNullException("Must be not null. Use empty string value.");
		}

		this.name = value;
	}

	public IBaseShapeLock getShapeLock()
	{
		return shapeLock;
	}

	protected void setShapeLock(IBaseShapeLock value)
	{
		shapeLock = value;
	}

	/**
	 * Base does nothing. The frame readers call this first, so subclasses can update derived
	 * geometry before the transform is read.
	 */
	void refreshGeometry()
	{
	 // refresh calculated geometry data.
	}

	void incrementRevision()
	{
		revision++;
	}

	void onAttached()
	{
	}

	/**
	 * The order matters: the listener runs while the shape is still attached, and
	 * removePlaceholder needs the slide, which is found through the parent, so detaching comes
	 * last.
	 */
	void onRemoveFromParent()
	{
		if (removalListener != null)
		{
			removalListener.onShapeRemoved(this);
		}

		removePlaceholder();
		this.setParentInternal(null);
	}

	long getRevision()
	{
		return revision;
	}

	/**
	 * The drawing id the shape was read with, which its binary shape record is told about.
	 */
	final long getContainerInfo()
	{
		return getId();
	}

	/**
	 * Gives the shape the drawing id of the binary shape record it stands for, so that the
	 * records that refer to that id (connections, animations) find the shape.
	 */
	final void setOwnerInfo(long shapeId)
	{
		registerShapeId(shapeId);
	}

	/**
	 * Ends the loading of the shape: the state read from the file counts as already laid out, so
	 * no refit runs until the shape changes after loading.
	 */
	final void finishLoading()
	{
		noIndex = getRevision();
	}

	private Shape alternateShape;
	private AlternateShapeState alternateShapeState;

	/**
	 * The fallback shape written with the shape as alternate content (read from the file's
	 * fallback or made by createAlternateShape), or null.
	 */
	final Shape getAlternateShape()
	{
		return alternateShape;
	}

	/**
	 * Sets the fallback shape; it is taken to show the shape as it is now.
	 */
	final void setAlternateShape(Shape value)
	{
		// A non-null fallback records the shape's current state with it; clearing the fallback
		// clears that record too.
		alternateShape = value;
		alternateShapeState = value == null ? null : new AlternateShapeState(this);
	}

	/**
	 * What the fallback shape was made from, or null when the shape has none.
	 */
	final AlternateShapeState getAlternateShapeState()
	{
		return alternateShapeState;
	}

	/**
	 * Whether the shape is written as alternate content: a preferred form with a fallback shape.
	 */
	final boolean isAlternateContent()
	{
		return alternateShape != null;
	}

	/**
	 * Makes the fallback shape anew from the shape as it is now: a copy is added to the shape's
	 * collection and taken out again, so it is kept only as the alternate. The old fallback is
	 * dropped first, so the copy is made as a plain shape.
	 */
	final void createAlternateShape()
	{
		// The shape must be in a collection. addClone puts the copy in it and remove takes it out,
		// so the copy is kept only through this link.
		setAlternateShape(null);
		ShapeCollection shapes = getShapeCollection();
		Shape alternate = (Shape) shapes.addClone(this);
		shapes.remove(alternate);
		setAlternateShape(alternate);
	}

	void resetTransform()
	{
		m_transform2d.reset();
		this.incrementRevision();
	}

	public boolean isGrouped()
	{
		// The top-level collection's owner group is in no collection, so only shapes inside a real
		// group return true.
		return this.getShapeCollection() != null && this.getShapeCollection().getOwnerGroup().getShapeCollection() != null;
	}

	public IGroupShape getParentGroup()
	{
		return this.getGroupParent();
	}

	GroupShape getGroupParent()
	{
		// Null when the shape is in no collection.
		return this.getShapeCollection() != null ? this.getShapeCollection().getOwnerGroup() : null;
	}

	String getTag()
	{
		return this.tag;
	}

	void setTag(String value)
	{
		this.tag = value;
	}

	String getSecondaryTag()
	{
		return this.secondaryTag;
	}

	void setSecondaryTag(String value)
	{
		this.secondaryTag = value;
	}

	@Internal
	public ParentComponent getParent_Immediate()
	{
		return parent;
	}

	void setParentInternal(ParentComponent parent)
	{
		this.parent = parent;
		// The caches are cleared so the next lookup walks the new parent chain. shapeCollection is
		// the parent cast to ShapeCollection, or null when the parent is some other kind.
		this.presentationComponent = null;
		this.slideComponent = null;

		this.shapeCollection = TypeConverter.tryCast(parent, ShapeCollection.class);
	}

	IPresentationComponent getPresentationComponent()
	{
		if (this.presentationComponent == null)
		{
			// The lookup fills both caches in one walk through one-element arrays used as out
			// parameters. A lookup that finds nothing leaves them null, so it runs again on the
			// next call.
			IPresentationComponent[] presentationComponents = { this.presentationComponent };
			ISlideComponent[] slideComponents = { this.slideComponent };
			ComponentLookup.findPresentationAndSlideComponents(this.parent, presentationComponents, slideComponents);
			this.presentationComponent = presentationComponents[0];
			this.slideComponent = slideComponents[0];
		}

		return this.presentationComponent;
	}


	ISlideComponent getSlideComponent()
	{
		if (this.slideComponent == null)
		{
			IPresentationComponent[] presentationComponents = { this.presentationComponent };
			ISlideComponent[] slideComponents = { this.slideComponent };
			ComponentLookup.findPresentationAndSlideComponents(this.parent, presentationComponents, slideComponents);
			this.presentationComponent = presentationComponents[0];
			this.slideComponent = slideComponents[0];
		}

		return this.slideComponent;
	}

	ShapeCollection getShapeCollection()
	{
		return this.shapeCollection;
	}


	public IBaseSlide getSlide()
	{
		return getBaseSlide();
	}

	BaseSlide getBaseSlide()
	{
		return getSlideComponent() != null ? (BaseSlide)getSlideComponent().getSlide() : null;
	}


	public IPresentation getPresentation()
	{
		return getPresentationComponent() != null ? getPresentationComponent().getPresentation() : null;
	}

	/**
	 * Delegate told when a shape is removed from its parent. invokeLater starts onShapeRemoved
	 * through AsyncInvoker, and dispatch passes the returned result to endInvoke to finish the
	 * call.
	 */
	abstract static class ShapeListener extends MulticastDelegate
	{
		public abstract void onShapeRemoved(Shape shape);

		public final AsyncResult invokeLater(final Shape t, StreamContext context, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
			{
				@Override
				public void invoke()
				{
					ShapeListener.this.onShapeRemoved(t);
				}
			});
		}

		public final void dispatch(AsyncResult asyncResult)
		{
			AsyncInvoker.endInvoke(this, asyncResult);
		}
	}
}
