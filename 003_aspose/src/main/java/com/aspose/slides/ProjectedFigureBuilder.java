/*
 * Builds one closed outline into the shared renderer path per buildFigure call: mode 0 an ellipse,
 * 1 a four-point diamond, 2 a rectangle and 3 a twelve-point cross. buildVertices must run first,
 * since it stores the size and centre that buildFigure scales; until then both are zero. The path
 * is reset on every call, so callers must use it before the next one.
 */
package com.aspose.slides;

final class ProjectedFigureBuilder
{
	private com.aspose.slides.internal.imaging3.PointF[] vertices;
	private FloatPoint pointA = new FloatPoint();
	private FloatPoint pointB = new FloatPoint();
	private FloatPoint pointC = new FloatPoint();

	public final com.aspose.slides.internal.drawing2d.PathData renderer = new com.aspose.slides.internal.drawing2d.PathData();

	public final int mode;

	/**
	 * Only modes 1 and 3 need the vertex array, sized 4 and 12; other modes leave it null and
	 * never touch it.
	 */
	public ProjectedFigureBuilder(int mode)
	{
		this.mode = mode;
		if (this.mode == 3)
		{
			vertices = (com.aspose.slides.internal.imaging3.PointF[])com.aspose.slides.ms.System.ArrayBase.unwrap(com.aspose.slides.ms.System.ArrayBase.createArray(com.aspose.slides.internal.conversion.ValueConverter.getTypeInfo(com.aspose.slides.internal.imaging3.PointF.class), 12));
		}
		else if (this.mode == 1)
		{
			vertices = (com.aspose.slides.internal.imaging3.PointF[])com.aspose.slides.ms.System.ArrayBase.unwrap(com.aspose.slides.ms.System.ArrayBase.createArray(com.aspose.slides.internal.conversion.ValueConverter.getTypeInfo(com.aspose.slides.internal.imaging3.PointF.class), 4));
		}
	}

	public final void buildVertices(FloatPoint p1, FloatPoint p2)
	{
		// pointA is the base size, widened by sqrt(2) for mode 0 and by 2 for mode 1. pointB is
		// the centre, and pointC is the unscaled top-left corner, the centre minus half the size.
		if (this.mode == 0)
		{
			FloatPoint.multiply(p2, (float)com.aspose.slides.ms.System.IndexMath.sqrt(2.0)).copyTo(this.pointA);
		}
		else if (this.mode == 1)
		{
			FloatPoint.multiply(p2, 2f).copyTo(this.pointA);
		}
		else
		{
			p2.copyTo(this.pointA);
		}

		p1.copyTo(this.pointB);
		FloatPoint.subtract(
			this.pointB,
			FloatPoint.divide(this.pointA, 2)).copyTo(this.pointC);
	}

	public final void buildFigure(float factor)
	{
		// This local pointA is the size scaled by factor and shadows the field; the cross below
		// still reads the unscaled field.
		FloatPoint pointA = FloatPoint.multiply(this.pointA, factor).copy();
		FloatPoint half = FloatPoint.divide(pointA, 2).copy();
		this.renderer.reset();
		FloatPoint pointBOffset = FloatPoint.subtract(this.pointB, half).copy();

		// A mode outside 0 to 3 adds nothing, leaving the path empty after the reset.
		if (this.mode == 0)
		{
			this.renderer.addEllipse(pointBOffset.x, pointBOffset.y, pointA.x, pointA.y);
		}
		else if (this.mode == 1)
		{
			FloatPoint pointBAdjusted = FloatPoint.add(this.pointB, half).copy();

			this.vertices[0] = new com.aspose.slides.internal.imaging3.PointF(this.pointB.x, pointBOffset.y);
			this.vertices[1] = new com.aspose.slides.internal.imaging3.PointF(pointBAdjusted.x, this.pointB.y);
			this.vertices[2] = new com.aspose.slides.internal.imaging3.PointF(this.pointB.x, pointBAdjusted.y);
			this.vertices[3] = new com.aspose.slides.internal.imaging3.PointF(pointBOffset.x, this.pointB.y);

			this.renderer.addPolygon(this.vertices);
		}
		else if (this.mode == 2)
		{
			this.renderer.addRectangle(
				new com.aspose.slides.internal.imaging3.RectangleF(
					pointBOffset.x, pointBOffset.y, pointA.x, pointA.y));
		}
		else if (this.mode == 3)
		{
			// The cross's outer ends come from the unscaled size via pointC, while its arm width
			// comes from the scaled size. With centre (10,10), size (4,4) and factor 0.5, the arms
			// span 9 to 11 and reach out to 8 and 12, giving points (8,9), (9,9), (9,8), (11,8)
			// and so on round the outline.
			FloatPoint pointBAdjusted = FloatPoint.add(this.pointB, half).copy();

			this.vertices[0] = new com.aspose.slides.internal.imaging3.PointF(this.pointC.x, pointBOffset.y);
			this.vertices[1] = new com.aspose.slides.internal.imaging3.PointF(pointBOffset.x, pointBOffset.y);
			this.vertices[2] = new com.aspose.slides.internal.imaging3.PointF(pointBOffset.x, this.pointC.y);
			this.vertices[3] = new com.aspose.slides.internal.imaging3.PointF(pointBAdjusted.x, this.pointC.y);
			this.vertices[4] = new com.aspose.slides.internal.imaging3.PointF(pointBAdjusted.x, pointBOffset.y);
			this.vertices[5] = new com.aspose.slides.internal.imaging3.PointF(this.pointC.x + this.pointA.x, pointBOffset.y);
			this.vertices[6] = new com.aspose.slides.internal.imaging3.PointF(this.pointC.x + this.pointA.x, pointBAdjusted.y);
			this.vertices[7] = new com.aspose.slides.internal.imaging3.PointF(pointBAdjusted.x, pointBAdjusted.y);
			this.vertices[8] = new com.aspose.slides.internal.imaging3.PointF(pointBAdjusted.x, this.pointC.y + this.pointA.y);
			this.vertices[9] = new com.aspose.slides.internal.imaging3.PointF(pointBOffset.x, this.pointC.y + this.pointA.y);
			this.vertices[10] = new com.aspose.slides.internal.imaging3.PointF(pointBOffset.x, pointBAdjusted.y);
			this.vertices[11] = new com.aspose.slides.internal.imaging3.PointF(this.pointC.x, pointBAdjusted.y);

			this.renderer.addPolygon(this.vertices);
		}
	}
}
