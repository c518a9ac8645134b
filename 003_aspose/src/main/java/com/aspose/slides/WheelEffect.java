/*
 * Draws the mask for a wheel-style reveal. The constructor fixes the frame centre, a radius and a
 * six-point buffer. Each calculatePoints call then fills a black polygon from the centre along an
 * arc whose sweep grows with the progress value.
 */
package com.aspose.slides;

import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.System.IndexMath;

final class WheelEffect implements IFrameFilter
{
	public static final class Mode extends com.aspose.slides.ms.System.EnumBase
	{
		public static final int Normal = 0;
		public static final int Reverse = 1;
		public static final int Symetric = 2;
	
		static 
		{
			com.aspose.slides.ms.System.EnumBase.register(new com.aspose.slides.ms.System.EnumBase.PlainEnumInfo(Mode.class, Integer.class) {
				{
					addConstant("Normal", Normal);
					addConstant("Reverse", Reverse);
					addConstant("Symetric", Symetric);
				}} );
		}
	
		private Mode() {}
	}
	
	private com.aspose.slides.internal.imaging3.PointF point1 = new com.aspose.slides.internal.imaging3.PointF();
	private final float radius;
	private final com.aspose.slides.internal.imaging3.PointF[] points;
	private final int mode;

	public WheelEffect(com.aspose.slides.internal.imaging3.ShapeContext frameSize, int effectMode)
	{
		mode = effectMode;
		point1 = new com.aspose.slides.internal.imaging3.PointF(0.5f * frameSize.getWidth(), 0.5f * frameSize.getHeight());
		// Because the radius is max(width, height), even at a full sweep the chords between arc
		// points stay at least 0.707·max from the centre, which reaches the frame's half-diagonal,
		// so the polygon covers the whole frame.
		radius = IndexMath.max(frameSize.getWidth(), frameSize.getHeight());
		
		points = (com.aspose.slides.internal.imaging3.PointF[]) ArrayBase.unwrap(ArrayBase.createArray(ValueConverter.typeOf(com.aspose.slides.internal.imaging3.PointF.class), 6));

		point1.copyTo(points[0]);
	}

	public final void dispose()
	{
		
	}

	public final void calculatePoints(float position, com.aspose.slides.internal.imaging3.Graphics edge)
	{
		// Position 0.25 gives a rotation of π/2. The −π/2 offset starts the sweep straight up,
		// Reverse mirrors its direction, and Symetric pulls the start back by half the sweep so
		// the wedge is centred on the top.
		double rotation = 2 * Math.PI * position;
		double rotationOffset = -Math.PI * 0.5;
		if (mode == Mode.Reverse)
			rotation = -rotation;
		else if (mode == Mode.Symetric)
			rotationOffset -= rotation / 2;

		// Slots 1–5 take the arc at 0, ¼, ½, ¾ and all of the sweep, with the centre in slot 0;
		// for Normal at 0.25 they run from the top to the right of the centre.
		pointAt(0 + rotationOffset).copyTo(points[1]);
		pointAt(rotation / 4 + rotationOffset).copyTo(points[2]);
		pointAt(rotation / 2 + rotationOffset).copyTo(points[3]);
		pointAt((3 * rotation) / 4 + rotationOffset).copyTo(points[4]);
		pointAt(rotation + rotationOffset).copyTo(points[5]);

		edge.fillPolygon(com.aspose.slides.internal.imaging3.Brushes.getBlack(), points);
	}

	private com.aspose.slides.internal.imaging3.PointF pointAt(double rotation)
	{
		return new com.aspose.slides.internal.imaging3.PointF(radius * (float)IndexMath.cos(rotation) + point1.getX(), radius * (float)IndexMath.sin(rotation) + point1.getY());
	}
}
