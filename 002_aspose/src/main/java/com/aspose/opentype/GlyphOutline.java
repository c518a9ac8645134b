/*
 * Stores a glyph outline as parallel point arrays plus contour end indices, and turns it into
 * drawing segments. buildContext walks each contour from the previous end plus one to its own end,
 * treating flag bit 0 as on-curve. It opens with a MoveToSegment, emits a LineToSegment toward
 * each on-curve point, turns each run of off-curve points into cubic Matrix segments, and closes
 * with a DoublePoint at the start. deepClone gives the clone its own arrays. The constructor is
 * private, so instances come from create, createEmpty or deepClone.
 */
package com.aspose.opentype;

import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.convert.Buffer;
import com.aspose.slides.ms.convert.IDeepCloneable;

class GlyphOutline extends GraphicsObject implements IDeepCloneable {	
	public int pointCount;	
	/**
	 * Index of the last point of each contour. Entries are read as unsigned 16-bit and must not
	 * decrease for buildContext to draw every contour.
	 */
	public int[] contourEnds;	
	/**
	 * buildContext tests only bit 0 of each entry, and a set bit means the point lies on the
	 * curve.
	 */
	public byte[] flags;	
	public int contourCount;	
	public double[] xCoords;	
	public double[] yCoords;	
	public boolean[] onCurve;	
	public boolean[] endsContour;	
	public byte[] rawFlags;

	private GlyphOutline() {
	}
	
	/**
	 * Every array has length zero and both counts are zero, so buildContext adds no segments.
	 */
	public static GlyphOutline createEmpty() {
		GlyphOutline data = new com.aspose.opentype.GlyphOutline();
		
		data.pointCount = 0;
		data.contourEnds = new int[data.pointCount];
		data.flags = new byte[data.pointCount];
		data.contourCount = 0;
		data.xCoords = new double[data.pointCount];
		data.yCoords = new double[data.pointCount];
		data.onCurve = new boolean[data.pointCount];
		data.endsContour = new boolean[data.pointCount];
		data.rawFlags = new byte[data.pointCount];
		return data;
	}
	
	/**
	 * Leaves every array null, so the caller must assign them before calling deepClone or
	 * buildContext.
	 */
	public static GlyphOutline create() {
		return new GlyphOutline();
	}
	
	/**
	 * Allocates arrays of the same lengths, then Buffer.blockCopy copies them by byte count:
	 * length times 4 for int arrays, times 8 for double arrays, and one per element for byte and
	 * boolean arrays.
	 */
	@Override
	public Object deepClone() {
		GlyphOutline clone = new com.aspose.opentype.GlyphOutline();
		
		clone.contourEnds = new int[ArrayBase.wrap(contourEnds).getLength()];
		clone.flags = new byte[ArrayBase.wrap(flags).getLength()];
		clone.xCoords = new double[ArrayBase.wrap(xCoords).getLength()];
		clone.yCoords = new double[ArrayBase.wrap(yCoords).getLength()];
		clone.rawFlags = new byte[ArrayBase.wrap(rawFlags).getLength()];
		clone.onCurve = new boolean[ArrayBase.wrap(onCurve).getLength()];
		clone.endsContour = new boolean[ArrayBase.wrap(endsContour).getLength()];
		Buffer.blockCopy(ArrayBase.wrap(contourEnds), 0, ArrayBase.wrap(clone.contourEnds), 0, ArrayBase.wrap(contourEnds).getLength() * 4);
		Buffer.blockCopy(ArrayBase.wrap(flags), 0, ArrayBase.wrap(clone.flags), 0, ArrayBase.wrap(flags).getLength());
		Buffer.blockCopy(ArrayBase.wrap(rawFlags), 0, ArrayBase.wrap(clone.rawFlags), 0, ArrayBase.wrap(rawFlags).getLength());
		Buffer.blockCopy(ArrayBase.wrap(xCoords), 0, ArrayBase.wrap(clone.xCoords), 0, ArrayBase.wrap(xCoords).getLength() * 8);
		Buffer.blockCopy(ArrayBase.wrap(yCoords), 0, ArrayBase.wrap(clone.yCoords), 0, ArrayBase.wrap(yCoords).getLength() * 8);
		Buffer.blockCopy(ArrayBase.wrap(onCurve), 0, ArrayBase.wrap(clone.onCurve), 0, ArrayBase.wrap(onCurve).getLength());
		Buffer.blockCopy(ArrayBase.wrap(endsContour), 0, ArrayBase.wrap(clone.endsContour), 0, ArrayBase.wrap(endsContour).getLength());
		clone.contourCount = contourCount;
		clone.pointCount = pointCount;
		return clone;
	}
	
	@Override
	public ContextHolder buildContext() {
		ContextHolder result = super.buildContext();
		double nextX = 0;
		double nextY = 0;
		int i;
		
		// Each contour starts at lastEndPt + 1, so the starting value of -1 makes the first
		// contour begin at index 0.
		int lastEndPt = -1;
		// The shortest of the three arrays bounds which contour end indices are accepted.
		int pointLimit = Math.min(flags.length, Math.min(xCoords.length, yCoords.length));
		
		// In the first contourCount entries, clears every flag bit except bit 0.
		for (i = 0; i < contourCount && i < flags.length; i++) {
			flags[i] &= 0x01;
		}
		
		for (i = 0; i < ArrayBase.wrap(contourEnds).getLength(); i++) {
			double startX = 0;
			double startY = 0;
			boolean jumpedToEnd = false;
			// Masking to 16 bits turns a stored -1 into 65535, which then fails the bound test
			// below.
			int contourEnd = 0xffff & contourEnds[i];
			
			// Stops at the first end that lies past the point arrays or before the previous end.
			// Contours already drawn stay in the result.
			if (contourEnd >= pointLimit || contourEnd < lastEndPt) {
				break;
			}
			
			for (int j = lastEndPt + 1; j <= (0x00000000ffff & contourEnds[i]); j++) {
				// First point of the contour. If it is off-curve and the last point is on-curve,
				// the path starts at the last point and j is decremented, so the first point is
				// visited again as an off-curve point. jumpedToEnd keeps that second visit out of
				// this branch.
				if ((j == lastEndPt + 1) && !jumpedToEnd) {
					if (((0xff & flags[j]) & 0x01) == 0 &&
						((0xff & flags[contourEnds[i] & 0x0000ffff]) & 0x01) != 0) {
						nextX = xCoords[contourEnds[i] & 0x0000ffff];
						nextY = yCoords[contourEnds[i] & 0x0000ffff];
						startX = nextX;
						startY = nextY;
						result.getContext().add(new MoveToSegment(startX, startY));
						j--;
					} else {
						nextX = xCoords[j];
						nextY = yCoords[j];
						startX = nextX;
						startY = nextY;
						result.getContext().add(new MoveToSegment(startX, startY));
					}
					jumpedToEnd = true;
				} else if (((0xff & flags[j]) & 0x01) == 0) {
					int prevPoint = j - 1;
					// When the run of off-curve points begins the contour, the curve starts from
					// the contour's last point, which closes the loop.
					int startNum = prevPoint == lastEndPt ? 0xffff & contourEnds[i] : prevPoint;
					int startNumPrev = 0;
					int offCurve = 0;
					
					// Skip the run of off-curve points, then emit cubic segments through them
					while (true) {
						int lnPoint;
						
						// Running past the contour end wraps to the contour's first point; j is
						// then end + 1, so the outer loop stops. Otherwise j stops on the on-curve
						// point, and the outer loop's increment skips that point because this
						// segment already ends there.
						if (j == (0xffff & contourEnds[i]) + 1) {
							lnPoint = lastEndPt + 1;
						} else if (((0xff & flags[j]) & 0x01) != 0) {
							lnPoint = j;
						} else {
							j++;
							offCurve++;
							continue;
						}
						
						switch (offCurve) {
							case 0: {
								nextX = xCoords[lnPoint];
								nextY = yCoords[lnPoint];
								result.getContext().add(new LineToSegment(nextX, nextY));
								break;
							}
							
							// One off-curve point becomes a cubic with controls (start + 2·ctrl)/3
							// and (2·ctrl + end)/3. Example: start (0,0), control (3,3), end (6,0)
							// gives controls (2,2) and (4,2), ending at (6,0).
							case 1: {
								nextX = xCoords[lnPoint];
								nextY = yCoords[lnPoint];
								result.getContext().add(new Matrix(
										(xCoords[startNum] + 2.0 * xCoords[prevPoint + 1]) / 3.0,
										(yCoords[startNum] + 2.0 * yCoords[prevPoint + 1]) / 3.0,
										(2.0 * xCoords[prevPoint + 1] + xCoords[lnPoint]) / 3.0,
										(2.0 * yCoords[prevPoint + 1] + yCoords[lnPoint]) / 3.0,
										nextX,
										nextY));
								break;
							}
							
							// Two off-curve points become one cubic with controls (4·first −
							// start)/3 and (4·second − end)/3. Example: start (0,0), points (3,3)
							// and (6,3), end (9,0) give controls (4,4) and (5,4).
							case 2: {
								nextX = xCoords[lnPoint];
								nextY = yCoords[lnPoint];
								result.getContext().add(new Matrix(
										(-xCoords[startNum] + 4.0 * xCoords[prevPoint + 1]) / 3.0,
										(-yCoords[startNum] + 4.0 * yCoords[prevPoint + 1]) / 3.0,
										(4.0 * xCoords[prevPoint + 2] - xCoords[lnPoint]) / 3.0,
										(4.0 * yCoords[prevPoint + 2] - yCoords[lnPoint]) / 3.0,
										xCoords[lnPoint],
										yCoords[lnPoint]));
								break;
							}
							
							// Takes the midpoint between neighbouring off-curve points as an
							// on-curve point, which gives three quadratics, each raised to a
							// cubic. A (5a + b)/6 term is two thirds of a control plus one third
							// of a midpoint.
							case 3: {
								result.getContext().add(new Matrix(
										(xCoords[startNum] + 2.0 * xCoords[prevPoint + 1]) / 3.0,
										(yCoords[startNum] + 2.0 * yCoords[prevPoint + 1]) / 3.0,
										(5.0 * xCoords[prevPoint + 1] + xCoords[prevPoint + 2]) / 6.0,
										(5.0 * yCoords[prevPoint + 1] + yCoords[prevPoint + 2]) / 6.0,
										(xCoords[prevPoint + 1] + xCoords[prevPoint + 2]) / 2.0,
										(yCoords[prevPoint + 1] + yCoords[prevPoint + 2]) / 2.0));
								result.getContext().add(new Matrix(
										(xCoords[prevPoint + 1] + 5.0 * xCoords[prevPoint + 2]) / 6.0,
										(yCoords[prevPoint + 1] + 5.0 * yCoords[prevPoint + 2]) / 6.0,
										(5.0 * xCoords[prevPoint + 2] + xCoords[prevPoint + 3]) / 6.0,
										(5.0 * yCoords[prevPoint + 2] + yCoords[prevPoint + 3]) / 6.0,
										(xCoords[prevPoint + 3] + xCoords[prevPoint + 2]) / 2.0,
										(yCoords[prevPoint + 3] + yCoords[prevPoint + 2]) / 2.0));
								nextX = xCoords[lnPoint];
								nextY = yCoords[lnPoint];
								result.getContext().add(new Matrix(
										(xCoords[prevPoint + 2] + 5.0 * xCoords[prevPoint + 3]) / 6.0,
										(yCoords[prevPoint + 2] + 5.0 * yCoords[prevPoint + 3]) / 6.0,
										(2.0 * xCoords[prevPoint + 3] + xCoords[lnPoint]) / 3.0,
										(2.0 * yCoords[prevPoint + 3] + yCoords[lnPoint]) / 3.0,
										nextX,
										nextY));
								break;
							}
							
							// Uses the same midpoint scheme for four or more points: a first
							// piece, one piece for each inner point from prevPoint + 2 to endPoint
							// − 1, and a last piece, so offCurve cubics in all. For example,
							// offCurve 4 gives 1 + 2 + 1.
							default: {
								int endPoint = prevPoint + offCurve;
								result.getContext().add(new Matrix(
										(xCoords[startNum] + 2.0 * xCoords[prevPoint + 1]) / 3.0,
										(yCoords[startNum] + 2.0 * yCoords[prevPoint + 1]) / 3.0,
										(5.0 * xCoords[prevPoint + 1] + xCoords[prevPoint + 2]) / 6.0,
										(5.0 * yCoords[prevPoint + 1] + yCoords[prevPoint + 2]) / 6.0,
										(xCoords[prevPoint + 1] + xCoords[prevPoint + 2]) / 2.0,
										(yCoords[prevPoint + 1] + yCoords[prevPoint + 2]) / 2.0));
								
								for (int k = prevPoint + 2; k <= endPoint - 1; k++) {
									result.getContext().add(new Matrix(
											(xCoords[k - 1] + 5.0 * xCoords[k]) / 6.0,
											(yCoords[k - 1] + 5.0 * yCoords[k]) / 6.0,
											(5.0 * xCoords[k] + xCoords[k + 1]) / 6.0,
											(5.0 * yCoords[k] + yCoords[k + 1]) / 6.0,
											(xCoords[k] + xCoords[k + 1]) / 2.0,
											(yCoords[k] + yCoords[k + 1]) / 2.0));
								}
								
								nextX = xCoords[lnPoint];
								nextY = yCoords[lnPoint];
								result.getContext().add(new Matrix(
										(xCoords[endPoint - 1] + 5.0 * xCoords[endPoint]) / 6.0,
										(yCoords[endPoint - 1] + 5.0 * yCoords[endPoint]) / 6.0,
										(2.0 * xCoords[endPoint] + xCoords[lnPoint]) / 3.0,
										(2.0 * yCoords[endPoint] + yCoords[lnPoint]) / 3.0,
										nextX,
										nextY));
								break;
							}
						}
						
						break;
					}
				} else {
					nextX = xCoords[j];
					nextY = yCoords[j];
					result.getContext().add(new LineToSegment(nextX, nextY));
				}
			}
			
			// After the contour's segments, appends a DoublePoint at the contour's starting
			// coordinates.
			lastEndPt = 0xffff & contourEnds[i];
			result.getContext().add(new DoublePoint(startX, startY));
		}
		return result;
	}
}
