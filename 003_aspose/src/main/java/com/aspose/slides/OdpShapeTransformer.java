package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.ms.globalization.CultureInfo;
import com.aspose.slides.ms.System.FloatUtil;
import com.aspose.slides.ms.System.IndexMath;

class OdpShapeTransformer {
	private final TokenParser parser;
	private final Shape shape;
	private final SlideStyleCache context;

	public OdpShapeTransformer(TokenParser parser, Shape shape, SlideStyleCache context) {
		if (parser == null) {
			throw new ArgumentNullException("parser");
		}
		if (shape == null) {
			throw new ArgumentNullException("shape");
		}

		this.parser = parser;
		this.shape = shape;
		this.context = context;
	}

	/**
	 * The input is in radians. Its sign is flipped, and it is stored as degrees rounded to two
	 * places. For example, 0.5 becomes -28.65.
	 */
	public final void rotate(String degreeStr) {
		// Transforms are applied only at nesting level 0. Nested output ignores every transform.
		if (parser.output.level > 0) {
			return;
			// ! not our case
		}
		float degree = (float) radiansToDegrees(FloatUtil.parse(degreeStr, CultureInfo.invariant()) * -1.0);
		shape.setRotation(degree);
	}

	public final void scale(String x, String y) {
		if (parser.output.level > 0) {
			return;
			// ! not our case
		}
		context.getHost().addWarning("ODP scale transform is not implemented", 3);
	}

	public final void skewX(String angle) {
		if (parser.output.level > 0) {
			return;
			// ! not our case
		}
		context.getHost().addWarning("ODP scewX transform is not implemented", 3);
	}

	public final void skewY(String angle) {
		if (parser.output.level > 0) {
			return;
			// ! not our case
		}
		context.getHost().addWarning("ODP scewY transform is not implemented", 3);
	}

	public final void translate(String x, String y) {
		if (parser.output.level > 0) {
			return;
			// ! not our case
		}
		// The original position is kept to detect shapes that were placed at the origin before the
		// translate.
		float originalX = shape.getX();
		float originalY = shape.getY();

		shape.setX(shape.getX() + (float) CssValues.parseNumber(x));
		shape.setY(shape.getY() + (float) CssValues.parseNumber(y));

		if (shape.getRotation() != 0 && originalX == 0 && originalY == 0) {
			// a rotated shape that started at the origin gets its position recomputed around the frame center
			adjustRotatedPosition();
		}
	}

	/**
	 * Rotates the current position about the frame center by rotation minus 180 degrees. It then
	 * subtracts half the size when the rotation is exactly 180, and the full size otherwise.
	 */
	private void adjustRotatedPosition() {
		PointF pptCenter = rotatePoint(new PointF(shape.getFrame().getCenterX(), shape.getFrame().getCenterY()),
				new PointF(shape.getX(), shape.getY()),
				shape.getRotation() - 180).copy();
		shape.setX(pptCenter.getX() - (shape.getRotation() == 180 ? shape.getWidth() / 2 : shape.getWidth()));
		shape.setY(pptCenter.getY() - (shape.getRotation() == 180 ? shape.getHeight() / 2 : shape.getHeight()));
	}

	private static PointF rotatePoint(PointF rotationCenter, PointF point, float rotationAngle) {
		float alpha = degreesToRadians(rotationAngle);
		// precalculate cos and sin
		double cosAlpha = IndexMath.cos(alpha);
		double sinAlpha = IndexMath.sin(alpha);
		// move origin to rotational center and rotate
		float xr = point.getX() - rotationCenter.getX();
		float yr = point.getY() - rotationCenter.getY();
		double xx = xr * cosAlpha - yr * sinAlpha;
		double yy = xr * sinAlpha + yr * cosAlpha;

		// move origin back to left top
		double x = xx + rotationCenter.getX();
		double y = yy + rotationCenter.getY();
		return new PointF((float) x, (float) y);
	}

	/**
	 Convert radians to degrees rounded to two decimal places
	 @param angle Angle value in radians
	 @return Angle value in degrees
	 */
	private static double radiansToDegrees(double angle) {
		// 57.29577951308232 is 180/π, the number of degrees in one radian.
		return IndexMath.round(angle * 57.29577951308232, 2);
	}

	private static float degreesToRadians(float angle) {
		// 0.017453292 is π/180, the number of radians in one degree.
		return 0.017453292F * angle;
	}
}
