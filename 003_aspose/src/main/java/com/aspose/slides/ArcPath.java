package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.imaging3.Brush;
import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.internal.imaging3.SolidBrush;
import com.aspose.slides.internal.imaging3.StrokeStyle;
import com.aspose.slides.internal.drawing2d.ColorBlend;
import com.aspose.slides.internal.drawing2d.LinearGradientBrush;
import com.aspose.slides.internal.drawing2d.PathData;
import com.aspose.slides.ms.System.GC;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.MathUtils;

import java.util.Iterator;

class ArcPath implements IGenericCloneable, IDisposable {

	private float outlineWidth;

	boolean split = false;

	boolean closed = false;

	protected RectangleF bounds = new RectangleF();

	protected float thickness;

	protected float startAngle;

	protected float sweepAngle;

	private float rawStartAngle;

	private float rawSweepAngle;

	private CaseOption baseColor = CaseOption.EMPTY.copy();

	private int shadeMode = 0;

	private int alpha = 0;

	protected Brush shadeStart = null;
	protected Brush shadeEnd = null;
	protected Brush shadeLight = null;
	protected Brush shadeDark = null;
	protected Brush shadeEdge = null;
	protected StrokeStyle shadow = null;

	protected PointF center = new PointF();

	protected PointF innerTop = new PointF();

	protected PointF outerStart = new PointF();

	protected PointF innerStart = new PointF();

	protected PointF outerEnd = new PointF();

	protected PointF innerEnd = new PointF();

	protected ShapeFillRenderer startEdgeEffect = ShapeFillRenderer.EMPTY;

	protected ShapeFillRenderer endEdgeEffect = ShapeFillRenderer.EMPTY;

	private String tag;

	private boolean disposed = false;

	private DataPoint fill = null;

	protected ArcPath() {
	}

	/**
	 * Initializes a new instance of ArcPath.
	 * 
	 * @param left
	 *            The virtual left position of the ellipse bounding the arc.
	 * @param top
	 *            The virtual top position of the ellipse bounding the arc.
	 * @param width
	 *            The width of the ellipse bounding the arc.
	 * @param height
	 *            The height of the ellipse bounding the arc.
	 * @param thickness
	 *            The (constant) thickness of the arc in pixels.
	 * @param rawStartAngle
	 *            The (original) angle at which the arc starts on the ellipse.
	 * @param rawSweepAngle
	 *            The (original) angle through which the arc sweeps on the ellipse.
	 * @param baseColor
	 *            The base color from which to derive the shades for the
	 *            lighter, darker, edge, etc.
	 * @param style
	 *            The style of the shading.
	 * @param lineWidth
	 *            The width of the line.
	 */
	public ArcPath(float left, float top, float width, float height, float thickness, float rawStartAngle,
			float rawSweepAngle, CaseOption baseColor, int style, int alpha, float lineWidth, DataPoint fill) {
		initialize(left, top, width, height, thickness, rawStartAngle, rawSweepAngle, baseColor.copy(), style, alpha,
				lineWidth, fill);
	}

	public ArcPath(RectangleF bounds, float thickness, float rawStartAngle, float rawSweepAngle, CaseOption baseColor,
			int style, int alpha, float lineWidth, DataPoint fill) {
		initialize(bounds.getX(), bounds.getY(), bounds.getWidth(), bounds.getHeight(), thickness, rawStartAngle,
				rawSweepAngle, baseColor.copy(), style, alpha, lineWidth, fill);
	}

	public ArcPath(float left, float top, float width, float height, float thickness, float rawStartAngle,
			float rawSweepAngle, CaseOption baseColor, int style, int alpha, float lineWidth) {
		initialize(left, top, width, height, thickness, rawStartAngle, rawSweepAngle, baseColor.copy(), style, alpha,
				lineWidth, null);
	}

	@Override
	public final void dispose() {
		disposeResources(true);
		GC.suppressFinalize(this);
	}

	/**
	 * Disposes of the resources owned by this object.
	 * 
	 * @param disposing
	 *            true to dispose of the owned resources.
	 */
	protected void disposeResources(boolean disposing) {
		if (!disposed) {
			if (disposing) {
				// The brushes and renderers are expected to be non-null here. initialize always
				// creates them, but the protected no-arg constructor leaves shadow and the shade
				// brushes null.
				shadow.dispose();
				disposeShades();
				startEdgeEffect.dispose();
				endEdgeEffect.dispose();
			}
			// The flag makes repeated dispose calls do nothing.
			disposed = true;
		}
	}

	/**
	 * Creates a copy of this object.
	 * 
	 * @return The new ArcPath.
	 */
	public final ArcPath copy() {
		// The mapped angles are passed where the constructor expects raw angles, so the copy is
		// mapped again. For a circle the mapping returns the same angle, normalized into [0, 360).
		return new ArcPath(getBounds().copy(), getThickness(), getStartAngle(), getSweepAngle(), baseColor.copy(),
				shadeMode, alpha, shadow.getWidth(), fill);
	}

	/** Indicates the angle (in degrees) at which the arc begins. */
	public final float getStartAngle() {
		return startAngle;
	}

	/** Indicates the angle (in degrees) through which the arc sweeps. */
	public final float getSweepAngle() {
		return sweepAngle;
	}

	public final float getOutlineWidth() {
		return this.outlineWidth;
	}

	public final void setOutlineWidth(float value) {
		this.outlineWidth = value;
	}

	/** Indicates the angle (in degrees) at which the arc ends. */
	public final float getEndAngle() {
		// The result is wrapped into [0, 360) only for a non-negative sum; the Java % operator
		// keeps the sign of its left operand. A start of 300 and a sweep of 120 give 60, and a
		// full 360 sweep returns the start angle itself.
		return (startAngle + sweepAngle) % 360.0f;
	}

	/** Indicates the data tag of the arc path. */
	public final String getTag() {
		return tag;
	}

	/** Indicates the data tag of the arc path. */
	public final void setTag(String value) {
		tag = value;
	}

	/**
	 * Computes the position of the arc's label based on a relative scale.
	 * 
	 * @param radialScale
	 *            The scale relative to the size of the arc.
	 * @return The computed label position.
	 */
	public PointF computeLabelPosition(float radialScale, float[] phi) {
		PointF result = PointF.EMPTY.copy();
		// For sweeps of 180 or more, the midpoint of the outer chord can fall at or near the
		// center, so the label angle is taken as half the sweep from the start instead.
		if (getSweepAngle() >= 180) {
			// The sum is normalized below; it can exceed 360 when the start is large. phi is an
			// out parameter and must have at least one element.
			phi[0] = computeEllipseAngleInverse(getStartAngle()) + getSweepAngle() / 2;
			pointOnEllipse(center.getX(), center.getY(), bounds.getWidth() * radialScale, bounds.getHeight() * radialScale,
					phi[0]).copyTo(result);
		} else {
			// compute the angle of the midpoint between the outer start and end points
			float lowerBound = (float) (MathUtils.atan2(((outerStart.getY() + outerEnd.getY()) / 2 - center.getY()),
					((outerStart.getX() + outerEnd.getX()) / 2 - center.getX())) * 180.0 / Math.PI);
			// atan2 returns a value in (-180, 180]; computeEllipseAngleInverse brings it into [0,
			// 360).
			phi[0] = computeEllipseAngleInverse(lowerBound);
			pointOnEllipse(center.getX(), center.getY(), bounds.getWidth() * radialScale, bounds.getHeight() * radialScale,
					phi[0]).copyTo(result);
		}
		// Normalizes the label angle into [0, 360) in both branches.
		phi[0] %= 360;
		if (phi[0] < 0) {
			phi[0] += 360;
		}
		return result;
	}

	RectangleF getBounds() {
		return bounds;
	}

	float getThickness() {
		return thickness;
	}

	/** Draws the shaded segments and the edge effects of the arc. */
	final void applyEffects() {
		applyStartSegmentShading();

		// The drawing order of the two edge faces flips for arcs that start between 90 and 270.
		// The face drawn second is painted over the first.
		if (getStartAngle() > 90 && getStartAngle() < 270) {
			applyEndEdgeEffect();
			applyStartEdgeEffect();
		} else {
			applyStartEdgeEffect();
			applyEndEdgeEffect();
		}
		applyEndSegmentShading();
	}

	/**
	 * Creates two new ArcPath objects split at the given angle.
	 * 
	 * @param splitAngle
	 *            The angle at which to split the arc into two new paths.
	 * @return The pair of split paths.
	 */
	final ArcPath[] splitAt(float splitAngle) {
		// A split exactly on either end would give an empty part, so a single copy is returned
		// instead.
		if (getStartAngle() == splitAngle || getEndAngle() == splitAngle)
			return new ArcPath[] { copy() };
		else {
			// The stored startAngle is mapped back to raw form, because the constructor maps its
			// angle arguments again. This keeps the halves from being mapped twice.
			float rawSweepAngle1 = computeEllipseAngleInverse(getStartAngle());
			float diff = splitAngle - rawSweepAngle1;
			// Adding 360 before % keeps the first half's sweep non-negative when splitAngle is
			// below the raw start.
			ArcPath startPath = new ArcPath(getBounds().copy(), getThickness(), rawSweepAngle1, (diff + 360)
					% 360, baseColor.copy(), shadeMode, alpha, shadow.getWidth(), fill);
			// The outline-width field is reused to carry the sweep of the unsplit arc.
			// buildSegments and buildReverseSegment read it as an angle, and a value of 360 marks
			// a full ellipse.
			startPath.setOutlineWidth(getSweepAngle());
			startPath.split = true;
			// A full ellipse has no cut faces, so neither half gets edge effects. Otherwise each
			// half keeps only its own outer end face, and the split line gets none.
			if (getSweepAngle() == 360) {
				startPath.createEdgeEffects(false, false);
			} else {
				startPath.createEdgeEffects(true, false);
			}

			float endAngle1 = computeEllipseAngleInverse(getEndAngle());
			float diff2 = endAngle1 - splitAngle;
			// splitAngle is passed as a raw angle here, while the first half converted its start
			// from the mapped value.
			ArcPath endPath = new ArcPath(getBounds().copy(), getThickness(), splitAngle, diff2,
					baseColor.copy(), shadeMode, alpha, shadow.getWidth(), fill);
			endPath.setOutlineWidth(getSweepAngle());
			endPath.split = true;

			if (getSweepAngle() == 360) {
				endPath.createEdgeEffects(false, false);
			} else {
				endPath.createEdgeEffects(false, true);
			}

			return new ArcPath[] { startPath, endPath };
		}
	}

	/**
	 * Reinitializes the geometry and edge effects of this ArcPath.
	 * 
	 * @param left
	 *            The virtual left position of the ellipse bounding the arc.
	 * @param top
	 *            The virtual top position of the ellipse bounding the arc.
	 * @param width
	 *            The width of the ellipse bounding the arc.
	 * @param height
	 *            The height of the ellipse bounding the arc.
	 * @param thickness
	 *            The (constant) thickness of the arc in pixels.
	 */
	final void reset(float left, float top, float width, float height, float thickness) {
		initGeometry(left, top, width, height, thickness);
	}

	/**
	 * Bounds and thickness the slice was built with, before any scaling through reset.
	 */
	private RectangleF builtBounds;
	private float builtThickness;
	/**
	 * Offset by which the slice was moved out of the pie (its explosion fraction).
	 */
	private float fractionDx;
	private float fractionDy;

	/**
	 * Records the offset by which the slice was moved out of the pie centre when it was built.
	 */
	final void setFractionOffset(float dx, float dy) {
		fractionDx = dx;
		fractionDy = dy;
	}

	/**
	 * Drops any scaling applied through reset: the slice gets back the bounds and thickness it
	 * was built with (still moved out by its fraction).
	 */
	final void resetTransform() {
		if (builtBounds != null) {
			initGeometry(builtBounds.getX(), builtBounds.getY(), builtBounds.getWidth(), builtBounds.getHeight(),
					builtThickness);
		}
	}

	/**
	 * Moves the slice back into the pie by its fraction offset, which is then cleared.
	 */
	final void resetFraction() {
		initGeometry(bounds.getX() - fractionDx, bounds.getY() - fractionDy, bounds.getWidth(), bounds.getHeight(),
				thickness);
		if (builtBounds != null) {
			builtBounds = new RectangleF(builtBounds.getX() - fractionDx, builtBounds.getY() - fractionDy,
					builtBounds.getWidth(), builtBounds.getHeight());
		}
		fractionDx = 0;
		fractionDy = 0;
	}

	final void applyStartEdgeEffect() {
		// The EMPTY renderer is not null, so this check only skips a field that was set to null
		// elsewhere.
		if (startEdgeEffect != null) {
			if (getStartAngle() > 90 && getStartAngle() < 270) {
				// For arcs that start in the left half (between 90 and 270), the start face uses
				// the light shade instead of the start shade.
				startEdgeEffect.render(shadow, shadeLight, fill);
			} else {
				startEdgeEffect.render(shadow, shadeStart, fill);
			}
		}
	}

	final void applyEndEdgeEffect() {
		if (endEdgeEffect != null) {
			if (getEndAngle() > 90 && getEndAngle() < 270) {
				endEdgeEffect.render(shadow, shadeStart, fill);
			} else {
				endEdgeEffect.render(shadow, shadeDark, fill);
			}
		}
	}

	final void applyEndSegmentShading() {
		Segment[] segments = buildEndSegments();
		for (Segment segment : segments) {
			drawSegment(shadow, shadeEdge, segment.getStart(), segment.getEnd(), segment.getStartPoint().copy(), segment
					.getEndPoint().copy());
		}
	}

	final void applyStartSegmentShading() {
		Segment[] segments = buildStartSegments();
		for (Segment segment : segments) {
			drawSegment(shadow, shadeStart, segment.getStart(), segment.getEnd(), segment.getStartPoint().copy(), segment
					.getEndPoint().copy());
		}
	}

	final void fillSegments() {
		if (fill != null) {
			PathData outlinePath = new PathData();
			outlinePath.addArc(bounds.getX(), bounds.getY(), bounds.getWidth(), bounds.getHeight(), startAngle, sweepAngle);
			fill.drawSimpleStroke(outlinePath);
		}

		if (fill != null) {
			PathData fillPath = new PathData();
			if (sweepAngle == 360) {
				fillPath.addArc(bounds.getX(), bounds.getY(), bounds.getWidth(), bounds.getHeight(), startAngle,
						sweepAngle);
			} else {
				fillPath.addArc(bounds.getX(), bounds.getY(), bounds.getWidth(), bounds.getHeight(), startAngle, sweepAngle);
			}
			fill.drawOutline(fillPath);
		}
	}

	final void strokeSegments() {
		if (fill != null) {
			PathData outlinePath = new PathData();
			outlinePath.addArc(bounds.getX(), bounds.getY(), bounds.getWidth(), bounds.getHeight(), startAngle, sweepAngle);
			fill.drawSimpleStroke(outlinePath);
		}

		if (fill != null) {
			PathData fillPath = new PathData();
			if (sweepAngle == 360) {
				fillPath.addArc(bounds.getX(), bounds.getY(), bounds.getWidth(), bounds.getHeight(), startAngle,
						sweepAngle);
			} else {
				fillPath.addArc(bounds.getX(), bounds.getY(), bounds.getWidth(), bounds.getHeight(), startAngle, sweepAngle);
			}
			fill.drawOutline(fillPath);
		}
	}

	/**
	 * Computes a bounding rectangle for the entire ArcPath based on its shape
	 * and location.
	 * 
	 * @return The bounding rectangle.
	 */
	final RectangleF computeExtents() {
		RectangleF result = new RectangleF(outerStart.getX(), outerStart.getY(), 0, 0);

		// Each check tests whether the arc passes an extreme point of the ellipse, including after
		// wrapping past 360. If it does, the rectangle is widened to that side of the bounds.
		if (startAngle == 0 || startAngle + sweepAngle >= 360) {
			RectangleF[] temp = new RectangleF[] { result };
			RectangleUtils.clipVertical(temp, bounds.getLeft());
			temp[0].copyTo(result);
		}

		if ((startAngle <= 90 && startAngle + sweepAngle >= 90) || startAngle + sweepAngle >= 90 + 360) {
			RectangleF[] temp = new RectangleF[] { result };
			RectangleUtils.clipHorizontal(temp, bounds.getTop() + getThickness());
			temp[0].copyTo(result);
		}

		if ((startAngle <= 180 && startAngle + sweepAngle >= 180) || startAngle + sweepAngle >= 180 + 360) {
			RectangleF[] temp = new RectangleF[] { result };
			RectangleUtils.clipVertical(temp, bounds.getRight());
			temp[0].copyTo(result);
		}

		if ((startAngle <= 270 && startAngle + sweepAngle >= 270) || startAngle + sweepAngle >= 270 + 360) {
			RectangleF[] temp = new RectangleF[] { result };
			RectangleUtils.clipHorizontal(temp, bounds.getBottom());
			temp[0].copyTo(result);
		}

		// The temp array is reused by resetting its slot to the same result instance before each
		// corner is added.
		RectangleF[] temp = new RectangleF[] { result };
		RectangleUtils.clipCorner(temp, center.copy());
		temp[0].copyTo(result);

		temp[0] = result;
		RectangleUtils.clipCorner(temp, innerTop.copy());
		temp[0].copyTo(result);

		temp[0] = result;
		RectangleUtils.clipCorner(temp, outerStart.copy());
		temp[0].copyTo(result);

		temp[0] = result;
		RectangleUtils.clipCorner(temp, innerStart.copy());
		temp[0].copyTo(result);

		temp[0] = result;
		RectangleUtils.clipCorner(temp, outerEnd.copy());
		temp[0].copyTo(result);

		temp[0] = result;
		RectangleUtils.clipCorner(temp, innerEnd.copy());
		temp[0].copyTo(result);

		return result;
	}

	final DataPoint getFill() {
		return fill;
	}

	/**
	 * Called during geometry initialization to create the shades for each of
	 * the shading segments.
	 * 
	 * @param baseColor
	 *            The base color of the segments that all other shades will be
	 *            derived from.
	 */
	protected void initShading(CaseOption baseColor, int style) {
		shadeStart = new SolidBrush(baseColor.copy());
		shadeEnd = new SolidBrush(TintedColor.applyTint(baseColor.copy(), 0.3f).toNative());
		// Only styles 0 to 2 set the light, dark and edge shades. Any other value leaves them
		// null, and disposeShades then fails.
		switch (style) {
		// 0 - flat
		case 0: {
			// make the darker, edge, and lighter the same
			CaseOption darkColor = CaseOption.fromArgb((baseColor.getR() & 0xff) / 2, (baseColor.getG() & 0xff) / 2,
					(baseColor.getB() & 0xff) / 2).toNative();
			SolidBrush darkerBrush = new SolidBrush(darkColor.copy());
			shadeEdge = darkerBrush;
			shadeDark = darkerBrush;
			shadeLight = darkerBrush;
			break;
		}

		// 1 - angled
		case 1: {
			// make the darker, edge, and lighter the same
			SolidBrush darkerBrush = new SolidBrush(TintedColor.applyTint(baseColor.copy(), -0.3f).toNative());
			shadeDark = darkerBrush;
			shadeLight = darkerBrush;
			shadeEdge = darkerBrush;
			break;
		}

		// 2 - gradient
		case 2: {
			// The light streak is offset 200 degrees from the start. Only a single 360 is added,
			// so a start angle beyond 560 would still leave a negative value, which the cosine
			// handles anyway.
			double streakAngle = startAngle - 180 - 20;
			if (streakAngle < 0)
				streakAngle += 360;
			shadeLight = createShade(baseColor.copy(), streakAngle);

			streakAngle = startAngle + sweepAngle - 20;
			if (streakAngle < 0)
				streakAngle += 360;
			shadeDark = createShade(baseColor.copy(), streakAngle);

			shadeEdge = createGradientShade(baseColor.copy());
			break;
		}
		default:
			break;
		}
	}

	protected final void disposeShades() {
		shadeStart.dispose();
		shadeLight.dispose();
		shadeDark.dispose();
		shadeEdge.dispose();
		shadeEnd.dispose();
	}

	/**
	 * Creates a darker brush from the given color, depending on the angle.
	 * 
	 * @return A darker Brush.
	 */
	protected Brush createShade(CaseOption shade, double relativeAngle) {
		// The darkening factor ranges from 0.06 at a relative angle of 0 up to 0.54 at 180. For
		// example, at 90 the factor is 0.3.
		float factor = (float) (0.3f * (1 - 0.8 * MathUtils.cos(relativeAngle * Math.PI / 180)));
		return new SolidBrush(TintedColor.applyTint(shade.copy(), -factor).toNative());
	}

	/**
	 * Creates a gradient with different shades of the given base shade.
	 * 
	 * @return The new gradient shade.
	 */
	protected Brush createGradientShade(CaseOption shade) {
		ColorBlend blend = new ColorBlend();
		blend.setColors(new CaseOption[] { TintedColor.applyTint(shade.copy(), -0.15f), shade,
				TintedColor.applyTint(shade.copy(), -0.3f) });
		// The positions must match the three colors one for one: the darker tint at 0, the base
		// color at 0.1 and the darkest tint at 1.
		blend.setPositions(new float[] { 0, 0.1f, 1 });

		LinearGradientBrush gradientBrush = new LinearGradientBrush(bounds, CaseOption.getTransparent(), CaseOption.getBlack(), 0);
		gradientBrush.setInterpolationColors(blend);

		return gradientBrush;
	}

	protected final void drawSegment(StrokeStyle outlinePen, Brush fillBrush, float startAngle, float endAngle,
			PointF startPoint, PointF endPoint) {
		// The outline width carries the sweep angle of the original arc
		if (fill != null) {
			PathData forwardSegment = buildForwardSegment(startAngle, endAngle, startPoint.copy(), endPoint.copy());
			// Split halves draw a connector between the forward path and a reverse path based on
			// the original sweep, while unsplit arcs draw a single stroke.
			if (split) {
				PathData reverseSegment = buildReverseSegment(startAngle, endAngle, startPoint.copy(), endPoint.copy());
				fill.drawConnector(forwardSegment, reverseSegment, 0.5f);
			} else {
				fill.drawStroke(forwardSegment, 0.5f);
			}
		}
		if (fill != null) {
			Iterator iterator = buildSegments(startAngle, endAngle, startPoint.copy(), endPoint.copy(), getOutlineWidth())
					.iterator();
			try {
				while (iterator.hasNext()) {
					PathData outlinePath = (PathData) iterator.next();
					fill.drawOutline(outlinePath);
				}
			} finally {
				// The iterator is disposed in finally so that it is released even if drawing
				// throws.
				if (ValueConverter.isDisposableIterator(iterator, IDisposable.class)) {
					((IDisposable) iterator).dispose();
				}
			}
		}
	}

	/**
	 * Converts a rendered angle, e.g. on a elliptical arc, to a real angle in
	 * degrees.
	 * 
	 * @param value
	 *            The angle to compute.
	 * @return The angle.
	 */
	protected final float computeEllipseAngle(float value) {
		// Maps an angle as seen on the ellipse to a parametric angle by scaling the cosine by the
		// width and the sine by the height. The result is kept in [0, 360). With width 200, height
		// 100 and a value of 45, atan2(70.7, 141.4) gives about 26.6.
		double clientAngle = bounds.getWidth() * MathUtils.cos(value * Math.PI / 180.0);
		float virtualAngle = (float) (MathUtils.atan2(bounds.getHeight() * MathUtils.sin(value * Math.PI / 180.0), clientAngle) * 180.0 / Math.PI);
		if (virtualAngle < 0) {
			return virtualAngle + 360;
		}
		return virtualAngle;
	}

	/**
	 * Converts a real angle in degrees, to a rendered angle, e.g. on a
	 * elliptical arc.
	 * 
	 * @param value
	 *            The angle to compute.
	 * @return The angle.
	 */
	protected final float computeEllipseAngleInverse(float value) {
		// This is the inverse of computeEllipseAngle, with width and height swapped. With width
		// 200, height 100 and a value of 26.6, atan2(89.6, 89.4) gives back about 45. For a
		// circle, both mappings return the input, normalized into [0, 360).
		double clientAngle = bounds.getHeight() * MathUtils.cos(value * Math.PI / 180);
		float virtualAngle = (float) (MathUtils.atan2(bounds.getWidth() * MathUtils.sin(value * Math.PI / 180), clientAngle) * 180 / Math.PI);
		if (virtualAngle < 0) {
			return virtualAngle + 360;
		}
		return virtualAngle;
	}

	protected final PointF pointOnEllipse(float x, float y, float sx, float sy, float phi) {
		double value = phi * Math.PI / 180;
		return new PointF(x + (float) (sx * MathUtils.cos(value)), y + (float) (sy * MathUtils.sin(value)));
	}

	private void initialize(float left, float top, float width, float height, float thickness, float rawStartAngle,
			float rawSweepAngle, CaseOption baseColor, int style, int alpha, float lineWidth,
			DataPoint fill) {
		// virtual start angle
		this.rawStartAngle = rawStartAngle;
		this.rawSweepAngle = rawSweepAngle;
		baseColor.copyTo(this.baseColor);
		shadeMode = style;
		this.alpha = alpha;
		CaseOption shadedColor = CaseOption.fromArgb(alpha, baseColor.copy()).toNative();
		shadow = new StrokeStyle(shadedColor.copy(), lineWidth);
		shadow.setLineJoin(2);

		// initGeometry reads baseColor and shadeMode through initShading, so both are assigned
		// before it is called.
		initGeometry(left, top, width, height, thickness);
		builtBounds = new RectangleF(left, top, width, height);
		builtThickness = thickness;
		this.fill = fill;
		if (fill != null) {
			RectangleF boundsRect = new RectangleF(left, top, width, height);
			PathData strokePath = new PathData();
			strokePath.addRectangle(boundsRect.copy());
			// When a data point is given, the stroke style built from the alpha-shaded base color
			// is replaced by the data point's line format. The earlier line width is then not used
			// for drawing.
			shadow = ShapeStyleRenderer.createStrokeStyle(fill.getStyleColor().toNative(), (LineFormat) fill.getDataPoint()
					.getFormat().getLine(), fill.getOwner().getChartGroup(), 1.0f);
		}
	}

	/**
	 * Called to initialize all of the shapes for this arc path based on the
	 * given bounds, thickness, start angle, and sweep angle.
	 * 
	 * @param left
	 *            The virtual left position of the ellipse bounding the arc.
	 * @param top
	 *            The virtual top position of the ellipse bounding the arc.
	 * @param width
	 *            The width of the ellipse bounding the arc.
	 * @param height
	 *            The height of the ellipse bounding the arc.
	 * @param thickness
	 *            The (constant) thickness of the arc in pixels.
	 */
	private void initGeometry(float left, float top, float width, float height, float thickness) {
		bounds = new RectangleF(left, top, width, height);
		this.thickness = thickness;
		// startAngle and sweepAngle are derived from the raw angles and the bounds. Any change to
		// the bounds must go through initGeometry so that the derived angles, points and shades
		// stay in step with each other.
		startAngle = computeEllipseAngle(rawStartAngle);
		sweepAngle = rawSweepAngle;

		// Angles that are multiples of 180 lie on an axis, where the ellipse mapping leaves the
		// sweep unchanged, so a raw sweep of 0, 180 or 360 is kept as given. Any other sweep is
		// recomputed from the mapped end angle, so it can differ from the raw sweep when width and
		// height differ.
		if (sweepAngle % 180 != 0)
			sweepAngle = computeEllipseAngle(rawStartAngle + rawSweepAngle) - startAngle;

		// The mapped end can come out below the mapped start once the arc wraps past 0, so 360 is
		// added. For example, a mapped start of 300 and a mapped end of 30 give -270, which
		// becomes 90.
		if (sweepAngle < 0) {
			sweepAngle += 360;
		}
		// Shading runs after startAngle and sweepAngle are set, because the gradient style (2)
		// derives its light and dark shades from those angles.
		initShading(baseColor.copy(), shadeMode);
		float cx = left + width / 2;
		float cy = top + height / 2;
		center = new PointF(cx, cy);
		// The inner points sit straight below the outer ones, offset by thickness on y. The lower
		// rim of the arc is therefore the same ellipse moved down by thickness.
		innerTop = new PointF(cx, cy + thickness);

		// The outer points use the raw angles, because pointOnEllipse works in parametric angles,
		// while startAngle and sweepAngle hold the mapped values.
		pointOnEllipse(cx, cy, width / 2, height / 2, rawStartAngle).copyTo(outerStart);
		innerStart = new PointF(outerStart.getX(), outerStart.getY() + thickness);
		pointOnEllipse(cx, cy, width / 2, height / 2, rawStartAngle + rawSweepAngle).copyTo(outerEnd);
		innerEnd = new PointF(outerEnd.getX(), outerEnd.getY() + thickness);
		// Edge effects copy center and the other points, so they must be rebuilt after those
		// points change. reset relies on this.
		updateEdgeEffects();
	}

	/**
	 * Creates the edge effects at both ends of the arc.
	 */
	private void updateEdgeEffects() {
		createEdgeEffects(true, true);
	}

	private void createEdgeEffects(boolean start, boolean end) {
		if (start)
			startEdgeEffect = new ShapeFillRenderer(center.copy(), outerStart.copy(), innerStart.copy(), innerTop.copy(), sweepAngle != 180);
		else
			startEdgeEffect = ShapeFillRenderer.EMPTY;
		if (end)
			endEdgeEffect = new ShapeFillRenderer(center.copy(), outerEnd.copy(), innerEnd.copy(), innerTop.copy(), sweepAngle != 180);
		else
			endEdgeEffect = ShapeFillRenderer.EMPTY;
	}

	private PathData buildReverseSegment(float startAngle, float endAngle, PointF startPoint, PointF endPoint) {
		PathData path = new PathData();
		path.addArc(bounds.copy(), startAngle, getOutlineWidth());
		path.addArc(bounds.getX(), bounds.getY() + thickness, bounds.getWidth(), bounds.getHeight(), endAngle,
				-getOutlineWidth());
		return path;
	}

	private PathData buildForwardSegment(float startAngle, float endAngle, PointF startPoint, PointF endPoint) {
		PathData path = new PathData();
		path.addArc(bounds.copy(), startAngle, endAngle - startAngle);
		path.addLine(endPoint.getX(), endPoint.getY(), endPoint.getX(), endPoint.getY() + thickness);
		path.addArc(bounds.getX(), bounds.getY() + thickness, bounds.getWidth(), bounds.getHeight(), endAngle, startAngle
				- endAngle);
		path.addLine(startPoint.getX(), startPoint.getY() + thickness, startPoint.getX(), startPoint.getY());
		return path;
	}

	private List<PathData> buildSegments(float startAngle, float endAngle, PointF startPoint, PointF endPoint, float outlineWidth) {
		List<PathData> paths = new List<PathData>();
		// A full ellipse, marked by 360, is outlined as separate top and bottom rims. Vertical
		// edge lines are added only where the start or end falls on a multiple of 180.
		if (outlineWidth != 360) {
			PathData path = new PathData();
			path.addArc(bounds.copy(), startAngle, endAngle - startAngle);
			path.addLine(endPoint.getX(), endPoint.getY(), endPoint.getX(), endPoint.getY() + thickness);
			path.addArc(bounds.getX(), bounds.getY() + thickness, bounds.getWidth(), bounds.getHeight(), endAngle,
					startAngle - endAngle);
			path.addLine(startPoint.getX(), startPoint.getY() + thickness, startPoint.getX(), startPoint.getY());
			paths.addItem(path);
		} else {
			// Ellipse outline
			PathData path = new PathData();
			path.addArc(bounds.copy(), startAngle, endAngle - startAngle);
			paths.addItem(path);
			path = new PathData();
			path.addArc(bounds.getX(), bounds.getY() + thickness, bounds.getWidth(), bounds.getHeight(), endAngle,
					startAngle - endAngle);
			paths.addItem(path);

			if (ValueConverter.toInt32(Double.valueOf(com.aspose.slides.ms.System.MathUtils.round(startAngle, (short) 1)), 14) % 180 == 0) {
				// Start edge line
				path = new PathData();

				path.addLine(startPoint.getX(), startPoint.getY() + thickness, startPoint.getX(), startPoint.getY());
				paths.addItem(path);
			}

			if (ValueConverter.toInt32(Double.valueOf(com.aspose.slides.ms.System.MathUtils.round(endAngle, (short) 1)), 14) % 180 == 0) {
				// End edge line
				path = new PathData();
				path.addLine(endPoint.getX(), endPoint.getY(), endPoint.getX(), endPoint.getY() + thickness);
				paths.addItem(path);
			}
		}
		return paths;
	}

	/**
	 * Builds the shading segments that lie between 0 and 180 degrees.
	 * 
	 * @return An array of segments.
	 */

	private Segment[] buildEndSegments() {
		List<Segment> segments = new List<Segment>();
		// No end segments are built when the sweep is 0, or when the arc lies entirely within 180
		// to 360.
		if (sweepAngle != 0
				&& !(startAngle >= 180 && startAngle + sweepAngle <= 360)) // start
		// draw
		// from
		// 0-180
		{
			if (getStartAngle() < 180) {
				float startAngle = this.startAngle;
				PointF startPoint = new PointF(outerStart.getX(), outerStart.getY());
				float endAngle = getEndAngle();
				PointF endPoint = new PointF(outerEnd.getX(), outerEnd.getY());
				if (this.startAngle + sweepAngle > 180) {
					endAngle = 180;
					endPoint.setX(bounds.getX());
					endPoint.setY(center.getY());
				}
				segments.addItem(new Segment(startAngle, endAngle, startPoint.copy(), endPoint.copy()));
			} // wrapped part drawn from 0 up to 180
			// Handles the part of the sweep that wraps past 360, starting again from 0 and clipped
			// at 180.
			if (startAngle + sweepAngle > 360) {
				float startAngle = 0;
				PointF startPoint = new PointF(bounds.getLeft(), center.getY());
				float endAngle = getEndAngle();
				PointF endPoint = new PointF(outerEnd.getX(), outerEnd.getY());
				if (endAngle > 180) {
					endAngle = 180;
					endPoint.setX(bounds.getRight());
					endPoint.setY(center.getY());
				}
				segments.addItem(new Segment(startAngle, endAngle, startPoint.copy(), endPoint.copy()));
			}
		}
		return segments.toArray(new Segment[0]);
	}

	/**
	 * Builds a shading segment from 180 to either 360 or 540 degrees.
	 * 
	 * @return An array of segments.
	 */
	private Segment[] buildStartSegments() {
		List<Segment> segments = new List<Segment>();
		// No start segments are built for an empty sweep, or for an arc that lies entirely within
		// 0 to 180. The visible range runs from 180 to 360, with a second pass for sweeps that
		// reach past 540.
		if (sweepAngle == 0 || (startAngle >= 0 && startAngle + sweepAngle <= 180))
			return segments.toArray(new Segment[0]);

		if (startAngle + sweepAngle > 180)
		{
			float startAngle = this.startAngle;
			PointF startPoint = new PointF(outerStart.getX(), outerStart.getY());
			float endAngle = startAngle + sweepAngle;
			PointF endPoint = new PointF(outerEnd.getX(), outerEnd.getY());

			if (startAngle < 180) {
				startAngle = 180;
				startPoint.setX(bounds.getRight());
				startPoint.setY(center.getY());
			}

			// Clips the segment at 360 and moves its end point to the left edge at center height.
			if (endAngle > 360) {
				endAngle = 360;
				endPoint.setX(bounds.getLeft());
				endPoint.setY(center.getY());
			}
			segments.addItem(new Segment(startAngle, endAngle, startPoint.copy(), endPoint.copy()));
			if (this.startAngle < 360 && this.startAngle + sweepAngle > 360 + 180) {
				// 180 degrees to start + sweep angle

				startAngle = 180;
				startPoint = new PointF(bounds.getRight(), center.getY());

				endAngle = getEndAngle();
				endPoint = new PointF(outerEnd.getX(), outerEnd.getY());

				segments.addItem(new Segment(startAngle, endAngle, startPoint.copy(), endPoint.copy()));
			}
		}
		return segments.toArray(new Segment[0]);
	}

	@Override
	public Object cloneT() {
		return this.copy();
	}

	private static class Segment extends com.aspose.slides.internal.conversion.StructBase {

		private float start;

		private float end;

		private PointF startPoint = new PointF();

		private PointF endPoint = new PointF();

		public Segment() {
		}

		public Segment(float start, float end, PointF startPoint, PointF endPoint) {
			this.start = start;
			this.end = end;
			startPoint.copyTo(this.startPoint);
			endPoint.copyTo(this.endPoint);
		}

		public final float getStart() {
			return start;
		}

		public final float getEnd() {
			return end;
		}

		public final PointF getStartPoint() {
			return startPoint;
		}

		public final PointF getEndPoint() {
			return endPoint;
		}

		public void copyTo(Segment target) {
			target.start = start;
			target.end = end;
			startPoint.copyTo(target.startPoint);
			endPoint.copyTo(target.endPoint);
		}

		public Segment copy() {
			Segment result = new Segment();
			copyTo(result);
			return result;
		}

		@Override
		public Object clone() {
			return copy();
		}

		@Override
		public int hashCode() {
			return com.aspose.slides.internal.hashing.HashCodeHelper.combine(start, end, startPoint, endPoint);
		}

		private boolean isSameSegment(Segment other) {
			return other.start == start && other.end == end && com.aspose.slides.ms.System.ObjectUtils.equals(other.startPoint, startPoint)
					&& com.aspose.slides.ms.System.ObjectUtils.equals(other.endPoint, endPoint);
		}

		@Override
		public boolean equals(Object obj) {
			if (com.aspose.slides.ms.System.ObjectUtils.referenceEquals(null, obj))
				return false;
			if (com.aspose.slides.ms.System.ObjectUtils.referenceEquals(this, obj))
				return true;
			if (!(obj instanceof Segment))
				return false;
			return isSameSegment((Segment) obj);
		}

		@Override
		public Object Clone() {
			return copy();
		}

		@Override
		public void CloneTo(Object target) {
			copyTo((Segment) target);
		}
	}

}
