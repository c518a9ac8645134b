/*
 * Builds the slices of a pie chart as ArcPath objects inside a rectangle, then positions each
 * slice's data label and draws a leader line to it. The constructor stores the geometry, values,
 * brushes, label texts and data points. load reads rotation and explosion settings from a series
 * view, calls rebuildPoints to create the arcs, and may rescale them to fit the rectangle. layout
 * resets arc transforms, fills arc segments in a depth order when padding is positive, and resets
 * explosion offsets. The points array built by rebuildPoints is shared state: layout, placeLabels,
 * getTotalBounds and dispose all read it, so it must be built first.
 */
package com.aspose.slides;

class PieChartLayout implements com.aspose.slides.ms.System.IDisposable
{
	/**
	 * Together with top, width and height, this is the rectangle the pie is laid out in;
	 * applyScale fits the arcs into it and labelFits treats it as the chart region.
	 */
	protected float left;

	protected float top;

	protected float width;

	protected float height;

	/**
	 * Multiplies the radius that getRadius hands to each arc as its thickness, and shrinks the pie
	 * height by a factor of (1 - padding); layout runs separateLabels only when this is above
	 * zero.
	 */
	protected float padding = 0;

	/**
	 * Start angle of the first slice in degrees, kept in the range [0, 360) by setStartAngle.
	 */
	protected float startAngle = 0;

	/**
	 * Arcs produced by rebuildPoints, in the rotated order that sortedIndices records; null until
	 * rebuildPoints has run.
	 */
	protected ArcPath[] points;

	/**
	 * For each position in points, the index into values of the slice that position came from.
	 */
	protected com.aspose.slides.Collections.Generic.List<Integer> sortedIndices = new com.aspose.slides.Collections.Generic.List<Integer>();

	protected double[] values = new double[0];

	/**
	 * May be null or shorter than values; in that case rebuildPoints passes a null data point for
	 * the slices that have no entry.
	 */
	protected com.aspose.slides.Collections.Generic.List<DataPoint> dataPoints = null;

	/**
	 * Brushes used in turn: rebuildPoints gives slice i the entry at i modulo the array length.
	 */
	protected com.aspose.slides.internal.imaging3.CaseOption[] pointShapes;

	/**
	 * Needs an entry for every value, because rebuildPoints reads labels[i] for each slice;
	 * placeLabels skips any arc whose tag is empty.
	 */
	protected String[] labels;

	protected com.aspose.slides.internal.imaging3.LongOption chartArea;

	protected com.aspose.slides.internal.imaging3.CaseOption transform = com.aspose.slides.internal.imaging3.CaseOption.getDefault().cloneValue();

	/**
	 * Explosion offsets given as fractions of the pie size, read per slice by rebuildPoints;
	 * slices past the end of the array reuse the last entry, so the default single zero means no
	 * slice is pulled out.
	 */
	protected float[] fractions = new float[] { 0 };

	/**
	 * chartType, scale and innerGap are passed unchanged to every ArcPath that rebuildPoints
	 * creates.
	 */
	protected int chartType = 1;

	protected float scale = 1;

	protected int innerGap = 0;

	/**
	 * When true, load fits the combined bounds of the built arcs into the layout rectangle through
	 * applyScale.
	 */
	protected boolean autoRecenter = true;

	/**
	 * Index of the slice built with createCenterPoint and its tinted brush; the default of -1
	 * matches no slice, because loop indices start at 0.
	 */
	protected int centerIndex = -1;

	/**
	 * Leaves every field at its default for subclasses, which must set the geometry and data
	 * themselves before the arcs are built.
	 */
	protected PieChartLayout()
	{
	}

	public PieChartLayout(float left, float top, float width, float height, final double[] values, final com.aspose.slides.internal.imaging3.CaseOption[] pointShapes, float finalPadding, final String[] _labels, final com.aspose.slides.Collections.Generic.List<DataPoint> _dataPoints)
	{
		init(left, top, width, height, values, pointShapes, finalPadding, _labels, _dataPoints);
	}

	/**
	 * Keeps references to the given arrays and list, so any change the caller makes to them later
	 * shows up in the next rebuildPoints.
	 */
	private void init(float finalLeft, float finalTop, float finalWidth, float finalHeight, final double[] finalValues, final com.aspose.slides.internal.imaging3.CaseOption[] finalPointShapes, float finalPaddingParam, final String[] finalDataLabels, final com.aspose.slides.Collections.Generic.List<DataPoint> _dataPoints)
	{
		left = finalLeft;
		top = finalTop;
		width = finalWidth;
		height = finalHeight;
		values = finalValues;
		pointShapes = finalPointShapes;
		padding = finalPaddingParam;
		labels = finalDataLabels;
		dataPoints = _dataPoints;
	}

/**
 
 Closes the object freeing all used resources.
 
*/
	@Override
	public final void dispose()
	{
		// Releases the arcs through disposeItems(true) and then suppresses finalization, because
		// nothing is left for a finalizer to do.
		disposeItems(true);
		com.aspose.slides.ms.System.GarbageCollector.suppressFinalize(this);
	}

	/**
	 * Guards disposeItems, so a second dispose call does nothing.
	 */
	private boolean disposed = false;

	/**
	 * When disposing is true, disposes every arc in points, so points must already be built. In
	 * both cases the object is marked disposed.
	 */
	protected void disposeItems(boolean disposing)
	{
		if (!disposed)
		{
			if (disposing)
			{
				for (ArcPath point : points)
				{
					point.dispose();
				}
			}

			disposed = true;
		}
	}

	public final void setChartArea(com.aspose.slides.internal.imaging3.LongOption value)
	{
		chartArea = value;
	}

	public final void applyTransform(com.aspose.slides.internal.imaging3.CaseOption theTransform)
	{
		// Copies the values into the transform this object owns, instead of keeping a reference to
		// the caller's object.
		theTransform.copyTo(this.transform);
	}

	public final void setFractions(float[] value)
	{
		fractions = value;
	}

	public final void setStartAngle(float value)
	{
		// Java's % keeps the sign of the dividend, so a negative result is moved up by 360. For
		// example, -90 % 360 gives -90, which becomes 270, and 450 becomes 90.
		startAngle = value % 360;
		if (startAngle < 0)
			startAngle += 360;
	}

	final void load(ChartSeriesView s)
	{
		com.aspose.slides.Collections.Generic.List<DataPoint> datapoints = s.getPoints();
		// Uses the low 16 bits of the Y rotation minus 90, so a rotation of 0 gives -90, which
		// setStartAngle turns into 270.
		float rotateAngle = (float)((s.getChartGroup().getChart().getRotation3D().getRotationY() & 0xffff) - 90);
		setStartAngle(rotateAngle);


		{
			// Holds one explosion fraction per data point, taken from its percentage, so an
			// explosion of 25 becomes 0.25.
			float[] outfloats = new float[datapoints.size()];
			{
				for (int pi = 0; pi < datapoints.size(); ++pi)
				{
					float explosionNeed = (float)(datapoints.get_Item(pi)).getDataPoint().getExplosion() / 100;
					outfloats[pi] = explosionNeed;
				}
			}

			setFractions(outfloats);
		}



		// The label of the first point supplies the text style and color for the whole layout, so
		// the series must have at least one point.
		DataLabelWrapper dl1 = s.getPoints().get_Item(0).getDataLabel();

		setChartArea(dl1.getTextStyle());
		applyTransform(dl1.getColorBuffer().cloneValue());

		// Must run after setStartAngle and setFractions, because the start angle and the explosion
		// offsets both decide the arc geometry.
		rebuildPoints();
		if (autoRecenter)
		{
			// Fits the union of the new arcs' extents back into the layout rectangle by shifting
			// and scaling each arc.
			applyScale(getTotalBounds().copy().copy());
		}
	}

	public final void layout()
	{
		// Order matters: transforms are cleared first, segment filling follows only when padding
		// is positive, and explosion offsets are reset last.
		resetTransforms();
		
		if (padding > 0)
			separateLabels();

		resetFractions();
	}

	/**
	 * For every tagged arc whose label is visible or has text, measures the label, picks a spot
	 * from the label's effective position, clamps it to the chart, lays the label out, and, when
	 * the series has leader lines, draws one from the slice to the label.
	 */
	public void placeLabels(ChartContext ce)
	{
		com.aspose.slides.internal.imaging3.IntSize unitSize = new com.aspose.slides.internal.imaging3.IntSize();
		unitSize.setWidth(1);
		unitSize.setHeight(1);

		// The total of all values, used to give each label the share of its point.
		double sum = 0.0;
		for (double value : values)
		{
			sum += value;
		}

		for (ArcPath point : points)
		{
			// Skips arcs that have no label text.
			if (point == null || point.getTag().length() < 1)
			{
				continue;
			} 

			DataPoint dpoint = point.getFill();
			ChartSeriesView series = dpoint.getOwner();
			// Finds the point's index within its own series and reads the data label at that same
			// index from the first series of the context.
			int pointIndex = series.getPoints().indexOf(dpoint);
			DataLabelWrapper dlabel = ((ce.getAllSeries().get_Item(0)).getPoints().get_Item(pointIndex)).getDataLabel();


			if (dlabel.getLabel().isVisible() || !"".equals(dlabel.buildText().getText()))
			{
				double multiplier = 1.0;
				// With a zero total every label gets a share of 0.01; otherwise the share is |y| /
				// total, for example 30 of a total of 120 gives 0.25.
				if (sum == 0.0)
				{
					multiplier = 0.01;
				}
				else
				{
					multiplier = (com.aspose.slides.ms.convert.MathHelper.abs(dpoint.getYValue2()) / sum);
				}

				// Width budget for measuring the label: 20% of the chart width when the check on
				// the label line's fill type holds, otherwise 17.5%. For a chart 500 wide that is
				// 100 or 87.5.
				float labelPortion = 0.0F;
				if (dlabel.getLabel().getDataLabelFormat().getFormat().getLine().getFillFormat().getFillType() == FillType.NoFill && dlabel.getLabel().getDataLabelFormat().getFormat().getLine().getFillFormat().getFillType() == FillType.NotDefined)
				{
					labelPortion = ce.getChartWidth() * 0.2F;
				}
				else
				{
					labelPortion = ce.getChartWidth() * 0.175F;
				}
				float textH = ce.getChartHeight();
				com.aspose.slides.internal.imaging3.ShapeContext dll = DataLabelLayout.measureDataLabel(ce.getAllSeries(), series.getIndex(), dpoint.getIndex(), multiplier, labelPortion, textH, 0.0, ce);

				com.aspose.slides.internal.imaging3.ShapeContext lsize = dll.getSize();

				com.aspose.slides.internal.imaging3.RectangleF.EMPTY.copy();

				// Receives the angle computed for the label position.
				float ppx = 0.0F;
				// Top-left corner of the label, computed by the placement switch below.
				com.aspose.slides.internal.imaging3.PointF newLoc = com.aspose.slides.internal.imaging3.PointF.EMPTY.copy();
				float position = 0.0F;


				// The placement code picks the radial position: 2 uses 0.25 and centers the label,
				// 4 uses 0.485 with adjustLabelY, 6 uses 0.5 with adjustLabelX, and any other code
				// tries 0.47 before falling back. Every branch sets placed, so the loop body runs
				// once.
				int placement = dlabel.getEffectivePosition();
				boolean placed = false;
				while (!placed)
				{
					switch (placement)
					{
						case 2:
						{
							position = 0.25F;

							// A one-element array lets computeLabelPosition pass the angle of the
							// label position back out into ppx.
							float[] onclosing = new float[] { ppx };
							point.computeLabelPosition(position, onclosing).copyTo(newLoc);
							ppx = onclosing[0];

							// Subtracts half the label size so the label is centered on the
							// computed point.
							newLoc.setX(newLoc.getX() - lsize.getWidth() / 2.0F);
							newLoc.setY(newLoc.getY() - lsize.getHeight() / 2.0F);

							placed = true;
							continue;
						}
						case 4:
						{
							position = 0.485F;

							float[] onclosing = new float[] { ppx };
							point.computeLabelPosition(position, onclosing).copyTo(newLoc);
							ppx = onclosing[0];

							com.aspose.slides.internal.imaging3.PointF[] onclosingLoc = new com.aspose.slides.internal.imaging3.PointF[] { newLoc };
							adjustLabelY(point, onclosingLoc, ppx, lsize.copy());
							onclosingLoc[0].copyTo(newLoc);

							placed = true;
							continue;
						}
						case 6:
						{
							position = 0.5F;

							float[] onclosing = new float[] { ppx };
							point.computeLabelPosition(position, onclosing).copyTo(newLoc);
							ppx = onclosing[0];

							com.aspose.slides.internal.imaging3.PointF[] onclosingLoc = new com.aspose.slides.internal.imaging3.PointF[] { newLoc };
							adjustLabelX(point, onclosingLoc, ppx, lsize.copy());
							onclosingLoc[0].copyTo(newLoc);

							placed = true;
							continue;
						}
						default:
						{
							// Fallback: first tries a spot inside the slice at 0.47. If labelFits
							// rejects it, the label moves to the rim at 0.5, is rounded and
							// clamped, and sets the label's text origin.
							position = 0.47F;

							float[] onclosing = new float[] { ppx };
							point.computeLabelPosition(position, onclosing).copyTo(newLoc);
							ppx = onclosing[0];

							com.aspose.slides.internal.imaging3.PointF[] onclosing0 = new com.aspose.slides.internal.imaging3.PointF[] { newLoc };
							adjustLabelY(point, onclosing0, ppx, lsize.copy());
							onclosing0[0].copyTo(newLoc);

							// Keeps the inside spot only when no visible part of the label
							// rectangle lies within the chart area outside the slice.
							if (labelFits(point, new com.aspose.slides.internal.imaging3.RectangleF(newLoc.copy(), lsize.copy())))
							{
								placed = true;
								continue;
							}

							// Puts the angle from the first attempt back into the in/out array
							// before the second computeLabelPosition call.
							onclosing[0] = ppx;
							position = 0.5F;
							point.computeLabelPosition(position, onclosing).copyTo(newLoc);
							ppx = onclosing[0];

							onclosing0[0] = newLoc;
							adjustLabelX(point, onclosing0, ppx, lsize.copy());
							onclosing0[0].copyTo(newLoc);


							// Rounds the position and size to whole units, so 10.4 becomes 10,
							// before clamping.
							com.aspose.slides.internal.imaging3.RectangleF sizef = new com.aspose.slides.internal.imaging3.RectangleF(com.aspose.slides.ms.convert.MathHelper.round(newLoc.getX()), com.aspose.slides.ms.convert.MathHelper.round(newLoc.getY()), com.aspose.slides.ms.convert.MathHelper.round(lsize.getWidth()), com.aspose.slides.ms.convert.MathHelper.round(lsize.getHeight()));
							com.aspose.slides.internal.imaging3.RectangleF[] onclosing2 = new com.aspose.slides.internal.imaging3.RectangleF[] { sizef };
							// ce.clampBounds can replace the rectangle through the one-element
							// array, so the result is copied back into sizef.
							ce.clampBounds(onclosing2);
							onclosing2[0].copyTo(sizef);

							// The rounded, clamped corner becomes the label's text origin.
							com.aspose.slides.internal.imaging3.Rectangle2.roundOf(sizef.copy()).getLocation().toPointF().copyTo(dlabel.getTextOrigin());

							float x1 = 0.0F;
							float y1 = 0.0F;

							// With no manual X (NaN), the clamped corner is used. Otherwise the
							// manual X and Y are fractions of the chart size added to newLoc: X
							// 0.1 on a chart 500 wide with newLoc.x at 200 gives 250.
							x1 = (com.aspose.slides.ms.System.FloatHelper.isNaN(dlabel.getLabel().getX())) ? sizef.getX() : (dlabel.getLabel().getX() * ce.getChartWidth() + newLoc.getX());
							y1 = (com.aspose.slides.ms.System.FloatHelper.isNaN(dlabel.getLabel().getX())) ? sizef.getY() : (dlabel.getLabel().getY() * ce.getChartHeight() + newLoc.getY());

							newLoc = new com.aspose.slides.internal.imaging3.PointF(x1, y1);

							placed = true;
							continue;
						}
					}
				}


				// Final frame from the chosen corner and the measured size, clamped again in case
				// a manual offset pushed it out of bounds.
				com.aspose.slides.internal.imaging3.RectangleF fr = new com.aspose.slides.internal.imaging3.RectangleF(newLoc.copy(), lsize.copy());

				{
					com.aspose.slides.internal.imaging3.RectangleF[] onclosing2 = new com.aspose.slides.internal.imaging3.RectangleF[] { fr };
					ce.clampBounds(onclosing2);
					onclosing2[0].copyTo(fr);
				}



				DataLabelLayout.layoutDataLabel(series.getIndex(), dpoint.getIndex(), multiplier, fr.copy(), 0.0, ce);



				// Draws a leader line only when the series has leader lines enabled and this label
				// does not hide its own.
				if (dpoint.getOwner().hasLeaderLines() && dlabel.isLeaderLineHidden() == false)
				{
					com.aspose.slides.internal.imaging3.PointF newloc2 = null;
					float angle = 0.0F;

					{
						float[] onclosing = new float[] { ppx };
						// The line's anchor is the point at position 0.5 on the slice; the angle
						// returned with it decides the vertical shift below.
						newloc2 = point.computeLabelPosition(0.5F, onclosing).copy();
						angle = onclosing[0];
					}


					// For angles from 5 to 175 degrees, the anchor is moved down by the arc
					// thickness.
					if (angle >= 5 && angle <= 175)
					{
						com.aspose.slides.internal.imaging3.PointF onepoint = newloc2;
						onepoint.setY(onepoint.getY() + point.getThickness());
						newloc2 = onepoint;
					}

					// Copies are passed because placeLeaderLine moves its anchor argument.
					placeLeaderLine(point, dpoint.getOwner(), fr.copy(), newloc2.copy());
				}

			}

		}
	}

	/**
	 * Shifts the label corner so that the label sits beside the rim point rather than over it.
	 * Horizontally, angles from 112.5 to 247.5 shift it a full width to the left, and the bands
	 * next to that range ramp the shift: at 90 it is (90 - 67.5) * w / 45 = w / 2. Vertically, it
	 * is pushed down by a share of the thickness near 90 and raised for angles from 180 to 360.
	 */
	private void adjustLabelX(ArcPath point, com.aspose.slides.internal.imaging3.PointF[] newLoc, float angle, com.aspose.slides.internal.imaging3.ShapeContext lsize)
	{
		if (angle > 67.5 && angle < 112.5)
		{
			newLoc[0].setX((float)(newLoc[0].getX() - ((angle - 67.5) * lsize.getWidth() / 45.0)));
		}
		else if (angle >= 112.5 && angle <= 247.5)
		{
			newLoc[0].setX((newLoc[0].getX() - lsize.getWidth()));
		}
		else if (angle > 247.5 && angle < 270)
		{
			// Between 247.5 and 270 the shift ramps with the angle, as it does from 270 to 292.5.
			double ratio = (angle - 247.5) / 45.0;
			newLoc[0].setX((float)(newLoc[0].getX() - lsize.getWidth() + (lsize.getWidth() * ratio)));
		}
		else if (angle >= 270 && angle < 292.5)
		{
			newLoc[0].setX((float)(newLoc[0].getX() - lsize.getWidth() + ((angle - 247.5) * lsize.getWidth() / 45)));
		}


		if (angle >= 0 && angle <= 90)
		{
			// From 0 to 90 degrees the drop grows with the angle; at 45 it is half the thickness.
			newLoc[0].setY((newLoc[0].getY() + point.getThickness() * (angle / 90)));
		}
		else if (angle > 90 && angle < 180)
		{
			// From 90 to 180 degrees the drop shrinks back, since (180 - angle) / 90 goes from 1
			// to 0.
			newLoc[0].setY((newLoc[0].getY() + (point.getThickness() * ((angle - 180) * -1 / 90))));
		}
		else if (angle < 225 && angle > 180)
		{
			// From 180 to 225 degrees the label rises by (angle - 135) * h / 90; at 200 that is
			// 65h / 90.
			newLoc[0].setY((newLoc[0].getY() - (angle - 135) * lsize.getHeight() / 90));
		}
		else if (angle >= 225 && angle <= 315)
		{
			// From 225 to 315 degrees the label is raised by its full height, so it sits above the
			// point.
			newLoc[0].setY((newLoc[0].getY() - lsize.getHeight()));
		}
		else if (angle > 315 && angle <= 360)
		{
			// From 315 to 360 degrees the rise eases off, from a full height at 315 to none at
			// 360.
			newLoc[0].setY((newLoc[0].getY() - lsize.getHeight() + ((angle - 315) * lsize.getHeight() / 90)));
		}
	} 
	/**
	 * Places a label corner for a point near the rim, inside the slice. Horizontally, it is
	 * shifted left by a full width at angles up to 67.5 or from 292.5 on, by a ramped part of the
	 * width in the two 45-degree bands around 90 and 270 (at 90 by (112.5 - 90) * w / 45 = w / 2),
	 * and not at all from 112.5 to 247.5. Vertically it is shifted by angle bands as well.
	 */
	private void adjustLabelY(ArcPath point, com.aspose.slides.internal.imaging3.PointF[] newLoc, float angle, com.aspose.slides.internal.imaging3.ShapeContext lsize)
	{
		if (angle > 67.5 && angle < 112.5)
		{
			newLoc[0].setX((float)(newLoc[0].getX() - ((112.5 - angle) * lsize.getWidth()) / 45.0));
		}
		else if (angle > 247.5 && angle < 292.5)
		{
			newLoc[0].setX((float)(newLoc[0].getX() - (((angle - 247.5) * lsize.getWidth()) / 45.0)));
		}
		else if (angle <= 67.5 || angle >= 292.5)
		{
			newLoc[0].setX((newLoc[0].getX() - lsize.getWidth()));
		}


		if (angle < 22.5)
		{
			// Below 22.5 degrees the label is centered on the point and then raised by angle * h /
			// 45; at 0 the offset is exactly -h / 2.
			newLoc[0].setY((newLoc[0].getY() - (lsize.getHeight() / 2.0F) - ((angle * lsize.getHeight()) / 45)));
		}
		else if (angle > 337.5)
		{
			// Above 337.5 degrees the label starts half a height up and is lowered by (360 -
			// angle) * h / 45.
			newLoc[0].setY((newLoc[0].getY() - lsize.getHeight() / 2.0F + (((360 - angle) * lsize.getHeight()) / 45)));
		}
		else if (angle > 157.5 && angle < 202.5)
		{
			// From 157.5 to 202.5 degrees the rise shrinks from a full height to none; at 180 it
			// is h / 2.
			newLoc[0].setY((float)(newLoc[0].getY() - (((202.5 - angle) * lsize.getHeight()) / 45.0)));
		}
		else if (angle >= 22.5 && angle <= 157.5)
		{
			// From 22.5 to 157.5 degrees the label is raised by its full height. Angles from 202.5
			// to 337.5 leave Y unchanged.
			newLoc[0].setY((newLoc[0].getY() - lsize.getHeight()));
		}
	} 
	/**
	 * Builds the outline of every slice, picks the label side that faces the anchor using
	 * getQuadrant, and builds a candidate line from that side through a short elbow to the anchor.
	 * The candidate is stroked and clipped to the outline, and it is drawn with applyLayers only
	 * when StateHelper.matchesCatch reports true for the clipped region and the elbow lies on the
	 * label's side of the anchor. Some cases try a second side when the first fails.
	 */
	private void placeLeaderLine(ArcPath point, ChartSeriesView theSeries, com.aspose.slides.internal.imaging3.RectangleF segr, com.aspose.slides.internal.imaging3.PointF labRef)
	{
		com.aspose.slides.internal.drawing2d.PathData innerSegments = buildSegments();
		// Elbow length is 5% of half the arc width; an arc 200 wide gives 5.
		float averageThickness = point.getBounds().getWidth() / 2.0f;
		averageThickness = averageThickness * 0.05f;


		com.aspose.slides.internal.imaging3.RectangleF pathBounds = innerSegments.getBounds().copy();

		// Center of the bounds of all slice outlines, used to decide which way to nudge the
		// anchor.
		com.aspose.slides.internal.imaging3.PointF centerPointF = new com.aspose.slides.internal.imaging3.PointF(pathBounds.getX() + pathBounds.getWidth() / 2, pathBounds.getY() + pathBounds.getHeight() / 2);
		// labRefBackup keeps the original point; labRef is nudged away from the pie center by one unit.
		com.aspose.slides.internal.imaging3.PointF labRefBackup = labRef.copy();
		if (labRef.getX() < centerPointF.getX())
		{
			labRef.setX(labRef.getX() - 1);
		}
		else
		{
			labRef.setX(labRef.getX() + 1);
		}
		if (labRef.getY() < centerPointF.getY())
		{
			labRef.setY(labRef.getY() - 1);
		}
		else
		{
			labRef.setY(labRef.getY() + 1);
		}


		// Attachment points on the label frame: left and right sit one third of the way down, top
		// and bottom one third of the way across.
		com.aspose.slides.internal.imaging3.PointF left = new com.aspose.slides.internal.imaging3.PointF(segr.getLeft(), segr.getTop() + segr.getHeight() / 3);
		com.aspose.slides.internal.imaging3.PointF top = new com.aspose.slides.internal.imaging3.PointF(segr.getLeft() + segr.getWidth() / 3, segr.getTop());
		com.aspose.slides.internal.imaging3.PointF right = new com.aspose.slides.internal.imaging3.PointF(segr.getRight(), segr.getTop() + segr.getHeight() / 3);

		com.aspose.slides.internal.imaging3.PointF bottom = new com.aspose.slides.internal.imaging3.PointF(segr.getLeft() + segr.getWidth() / 3, segr.getBottom());

		// Classified with the anchor before the nudge, so a one-unit move cannot change the chosen
		// side.
		int quadrant = getQuadrant(labRefBackup.copy(), segr.copy());
		com.aspose.slides.internal.drawing2d.PathData segmax = null;
		com.aspose.slides.internal.drawing2d.PathData pd = new com.aspose.slides.internal.drawing2d.PathData();

		com.aspose.slides.internal.imaging3.PointF mallMid = com.aspose.slides.internal.imaging3.PointF.EMPTY.copy();

		LineFormat lrf = (LineFormat) com.aspose.slides.ms.lang.TypeCast.castTo(theSeries.getSeries().getLabels(), DataLabelCollection.class).getFormat().getLine();

		// Stroke color comes from the chart's automatic text color, with argument 1 when the chart
		// style plus one exceeds 40 and 0 otherwise.
		com.aspose.slides.internal.imaging3.CaseOption strokeclr = theSeries.getChartGroup().getChart().getAutoTextColor((byte)(theSeries.getChartGroup().getChart().getStyle() + 1 > 40 ? 1 : 0)).cloneValue();




		// A 1x1 bitmap gives the Graphics that the region tests need; nothing is drawn on it.
		com.aspose.slides.internal.imaging3.Graphics g = com.aspose.slides.internal.imaging3.Graphics.fromImage(new com.aspose.slides.internal.imaging3.Bitmap(1, 1));
		switch (quadrant)
		{
			// Anchor to the right of the frame, within its height: the line leaves the right side,
			// runs out by the elbow length, then goes to the anchor.
			case 1:
				mallMid = new com.aspose.slides.internal.imaging3.PointF(right.getX() + averageThickness, right.getY());
				pd.addLine(right.copy(), mallMid.copy());
				pd.addLine(mallMid.copy(), labRef.copy());

				com.aspose.slides.internal.util.StateHelper.applySuper(pd, ShapeStyleRenderer.createStrokeStyle(strokeclr.cloneValue(), lrf, theSeries.getChartGroup(), 1f));

				com.aspose.slides.internal.imaging3.Region gClip = new com.aspose.slides.internal.imaging3.Region(pd);
				gClip.intersect(innerSegments);
				boolean intersect1 = com.aspose.slides.internal.util.StateHelper.matchesCatch(gClip, g);
				if (intersect1 && mallMid.getX() <= labRefBackup.getX())
				{
					segmax = new com.aspose.slides.internal.drawing2d.PathData();
					segmax.addLine(right.copy(), mallMid.copy());
					segmax.addLine(mallMid.copy(), labRefBackup.copy());
					ShapeStyleRenderer.applyLayers(strokeclr.cloneValue(), com.aspose.slides.internal.imaging3.CaseOption.EMPTY.cloneValue(), theSeries.getChartGroup(), segmax, lrf, null, null);
				}

				break;
			// Anchor to the right of and below the frame: the right side is tried first, then the
			// bottom side, with the elbow dropping by the elbow length.
			case 2:
				mallMid = new com.aspose.slides.internal.imaging3.PointF(right.getX() + averageThickness, right.getY());
				pd.addLine(right.copy(), mallMid.copy());
				pd.addLine(mallMid.copy(), labRef.copy());
				com.aspose.slides.internal.util.StateHelper.applySuper(pd, ShapeStyleRenderer.createStrokeStyle(strokeclr.cloneValue(), lrf, theSeries.getChartGroup(), 1f));

				com.aspose.slides.internal.imaging3.Region gClip1 = new com.aspose.slides.internal.imaging3.Region(pd);
				gClip1.intersect(innerSegments);
				boolean intersectV1 = com.aspose.slides.internal.util.StateHelper.matchesCatch(gClip1, g);
				if (intersectV1 && mallMid.getX() <= labRefBackup.getX())
				{
					segmax = new com.aspose.slides.internal.drawing2d.PathData();
					segmax.addLine(right.copy(), mallMid.copy());
					segmax.addLine(mallMid.copy(), labRefBackup.copy());
					ShapeStyleRenderer.applyLayers(strokeclr.cloneValue(), com.aspose.slides.internal.imaging3.CaseOption.EMPTY.cloneValue(), theSeries.getChartGroup(), segmax, lrf, null, null);
				}
				else
				{
					com.aspose.slides.internal.drawing2d.PathData pdnext = new com.aspose.slides.internal.drawing2d.PathData();
					mallMid = new com.aspose.slides.internal.imaging3.PointF(bottom.getX(), bottom.getY() + averageThickness);
					pdnext.addLine(bottom.copy(), mallMid.copy());
					pdnext.addLine(mallMid.copy(), labRef.copy());
					com.aspose.slides.internal.util.StateHelper.applySuper(pdnext, ShapeStyleRenderer.createStrokeStyle(strokeclr.cloneValue(), lrf, theSeries.getChartGroup(), 1f));

					com.aspose.slides.internal.imaging3.Region clip1 = new com.aspose.slides.internal.imaging3.Region(pdnext);
					clip1.intersect(innerSegments);
					boolean intersectxvx2 = com.aspose.slides.internal.util.StateHelper.matchesCatch(clip1, g);
					if (intersectxvx2 && mallMid.getY() <= labRefBackup.getY())
					{
						segmax = new com.aspose.slides.internal.drawing2d.PathData();
						segmax.addLine(bottom.copy(), mallMid.copy());
						segmax.addLine(mallMid.copy(), labRefBackup.copy());
						ShapeStyleRenderer.applyLayers(strokeclr.cloneValue(), com.aspose.slides.internal.imaging3.CaseOption.EMPTY.cloneValue(), theSeries.getChartGroup(), segmax, lrf, null, null);
					}
				}

				break;
			// Anchor below the frame, within its width: a single vertical line runs from the
			// anchor up to the frame's bottom edge, with no elbow.
			case 3:

				segmax = new com.aspose.slides.internal.drawing2d.PathData();
				segmax.addLine(labRef.copy(), new com.aspose.slides.internal.imaging3.PointF(labRef.getX(), bottom.getY()));

				com.aspose.slides.internal.util.StateHelper.applySuper(segmax, ShapeStyleRenderer.createStrokeStyle(strokeclr.cloneValue(), lrf, theSeries.getChartGroup(), 1f));

				com.aspose.slides.internal.imaging3.Region clip1xx = new com.aspose.slides.internal.imaging3.Region(segmax);
				clip1xx.intersect(innerSegments);
				boolean intersectxx = com.aspose.slides.internal.util.StateHelper.matchesCatch(clip1xx, g);
				if (intersectxx && mallMid.getY() <= labRefBackup.getY())
				{
					segmax = new com.aspose.slides.internal.drawing2d.PathData();
					segmax.addLine(labRef.copy(), new com.aspose.slides.internal.imaging3.PointF(labRef.getX(), bottom.getY()));
					ShapeStyleRenderer.applyLayers(strokeclr.cloneValue(), com.aspose.slides.internal.imaging3.CaseOption.EMPTY.cloneValue(), theSeries.getChartGroup(), segmax, lrf, null, null);
				}

				break;
			// Anchor to the left of and below the frame: the left side is tried first, then the
			// bottom side.
			case 4:

				segmax = new com.aspose.slides.internal.drawing2d.PathData();

				mallMid = new com.aspose.slides.internal.imaging3.PointF(left.getX() - averageThickness, left.getY());
				segmax.addLine(left.copy(), mallMid.copy());
				segmax.addLine(mallMid.copy(), labRef.copy());
				com.aspose.slides.internal.util.StateHelper.applySuper(segmax, ShapeStyleRenderer.createStrokeStyle(strokeclr.cloneValue(), lrf, theSeries.getChartGroup(), 1f));

				com.aspose.slides.internal.imaging3.Region clip1x = new com.aspose.slides.internal.imaging3.Region(segmax);
				clip1x.intersect(innerSegments);
				boolean intersectx = com.aspose.slides.internal.util.StateHelper.matchesCatch(clip1x, g);
				if (intersectx && mallMid.getX() >= labRefBackup.getX())
				{
					segmax = new com.aspose.slides.internal.drawing2d.PathData();
					segmax.addLine(left.copy(), mallMid.copy());
					segmax.addLine(mallMid.copy(), labRefBackup.copy());
					ShapeStyleRenderer.applyLayers(strokeclr.cloneValue(), com.aspose.slides.internal.imaging3.CaseOption.EMPTY.cloneValue(), theSeries.getChartGroup(), segmax, lrf, null, null);
				}
				else
				{
					segmax = new com.aspose.slides.internal.drawing2d.PathData();
					mallMid = new com.aspose.slides.internal.imaging3.PointF(bottom.getX(), bottom.getY() + averageThickness);
					segmax.addLine(bottom.copy(), mallMid.copy());
					segmax.addLine(mallMid.copy(), labRef.copy());


					com.aspose.slides.internal.util.StateHelper.applySuper(segmax, ShapeStyleRenderer.createStrokeStyle(strokeclr.cloneValue(), lrf, theSeries.getChartGroup(), 1f));

					com.aspose.slides.internal.imaging3.Region clip12 = new com.aspose.slides.internal.imaging3.Region(segmax);
					clip12.intersect(innerSegments);
					boolean intersectx0 = com.aspose.slides.internal.util.StateHelper.matchesCatch(clip12, g);
					if (intersectx0 && mallMid.getY() <= labRefBackup.getY())
					{
						segmax = new com.aspose.slides.internal.drawing2d.PathData();
						segmax.addLine(bottom.copy(), mallMid.copy());
						segmax.addLine(mallMid.copy(), labRefBackup.copy());
						ShapeStyleRenderer.applyLayers(strokeclr.cloneValue(), com.aspose.slides.internal.imaging3.CaseOption.EMPTY.cloneValue(), theSeries.getChartGroup(), segmax, lrf, null, null);
					}

				}

				break;
			// Anchor to the left of the frame, within its height: only the left side is tried.
			case 5:
				segmax = new com.aspose.slides.internal.drawing2d.PathData();
				mallMid = new com.aspose.slides.internal.imaging3.PointF(left.getX() - averageThickness, left.getY());
				segmax.addLine(left.copy(), mallMid.copy());
				segmax.addLine(mallMid.copy(), labRef.copy());
				com.aspose.slides.internal.util.StateHelper.applySuper(segmax, ShapeStyleRenderer.createStrokeStyle(strokeclr.cloneValue(), lrf, theSeries.getChartGroup(), 1f));

				com.aspose.slides.internal.imaging3.Region clipx = new com.aspose.slides.internal.imaging3.Region(segmax);
				clipx.intersect(innerSegments);
				boolean intersectx1 = com.aspose.slides.internal.util.StateHelper.matchesCatch(clipx, g);
				if (intersectx1 && mallMid.getX() >= labRefBackup.getX())
				{
					segmax = new com.aspose.slides.internal.drawing2d.PathData();
					segmax.addLine(left.copy(), mallMid.copy());
					segmax.addLine(mallMid.copy(), labRefBackup.copy());
					ShapeStyleRenderer.applyLayers(strokeclr.cloneValue(), com.aspose.slides.internal.imaging3.CaseOption.EMPTY.cloneValue(), theSeries.getChartGroup(), segmax, lrf, null, null);
				}

				break;
			// Anchor to the left of and above the frame: the left side is tried first, then the
			// top side, with the elbow rising by the elbow length.
			case 6:
				segmax = new com.aspose.slides.internal.drawing2d.PathData();
				mallMid = new com.aspose.slides.internal.imaging3.PointF(left.getX() - averageThickness, left.getY());
				segmax.addLine(left.copy(), mallMid.copy());
				segmax.addLine(mallMid.copy(), labRef.copy());
				com.aspose.slides.internal.util.StateHelper.applySuper(segmax, ShapeStyleRenderer.createStrokeStyle(strokeclr.cloneValue(), lrf, theSeries.getChartGroup(), 1f));

				com.aspose.slides.internal.imaging3.Region clip6 = new com.aspose.slides.internal.imaging3.Region(segmax);
				clip6.intersect(innerSegments);
				boolean intersect6 = com.aspose.slides.internal.util.StateHelper.matchesCatch(clip6, g);
				if (intersect6 && mallMid.getX() >= labRefBackup.getX())
				{
					segmax = new com.aspose.slides.internal.drawing2d.PathData();
					segmax.addLine(left.copy(), mallMid.copy());
					segmax.addLine(mallMid.copy(), labRefBackup.copy());
					ShapeStyleRenderer.applyLayers(strokeclr.cloneValue(), com.aspose.slides.internal.imaging3.CaseOption.EMPTY.cloneValue(), theSeries.getChartGroup(), segmax, lrf, null, null);
				}
				else
				{
					com.aspose.slides.internal.drawing2d.PathData pdnext1 = new com.aspose.slides.internal.drawing2d.PathData();
					mallMid = new com.aspose.slides.internal.imaging3.PointF(top.getX(), top.getY() - averageThickness);
					pdnext1.addLine(top.copy(), mallMid.copy());
					pdnext1.addLine(mallMid.copy(), labRef.copy());
					com.aspose.slides.internal.util.StateHelper.applySuper(pdnext1, ShapeStyleRenderer.createStrokeStyle(strokeclr.cloneValue(), lrf, theSeries.getChartGroup(), 1f));

					com.aspose.slides.internal.imaging3.Region clip16 = new com.aspose.slides.internal.imaging3.Region(pdnext1);
					clip16.intersect(innerSegments);
					boolean intersect16 = com.aspose.slides.internal.util.StateHelper.matchesCatch(clip16, g);
					if (intersect16 && mallMid.getY() >= labRefBackup.getY())
					{
						segmax = new com.aspose.slides.internal.drawing2d.PathData();
						segmax.addLine(top.copy(), mallMid.copy());
						segmax.addLine(mallMid.copy(), labRefBackup.copy());
						ShapeStyleRenderer.applyLayers(strokeclr.cloneValue(), com.aspose.slides.internal.imaging3.CaseOption.EMPTY.cloneValue(), theSeries.getChartGroup(), segmax, lrf, null, null);
					}
				}
				break;
			// Anchor above the frame, within its width: a vertical line runs from the anchor down
			// to the frame's top edge.
			case 7:
				segmax = new com.aspose.slides.internal.drawing2d.PathData();
				mallMid = new com.aspose.slides.internal.imaging3.PointF(top.getX(), top.getY() - averageThickness);
				segmax.addLine(labRef.copy(), new com.aspose.slides.internal.imaging3.PointF(labRef.getX(), top.getY()));
				com.aspose.slides.internal.util.StateHelper.applySuper(segmax, ShapeStyleRenderer.createStrokeStyle(strokeclr.cloneValue(), lrf, theSeries.getChartGroup(), 1f));

				com.aspose.slides.internal.imaging3.Region clip7 = new com.aspose.slides.internal.imaging3.Region(segmax);
				clip7.intersect(innerSegments);
				boolean intersect7 = com.aspose.slides.internal.util.StateHelper.matchesCatch(clip7, g);
				if (intersect7 && mallMid.getY() >= labRefBackup.getY())
				{
					segmax = new com.aspose.slides.internal.drawing2d.PathData();
					segmax.addLine(labRef.copy(), new com.aspose.slides.internal.imaging3.PointF(labRef.getX(), top.getY()));
					ShapeStyleRenderer.applyLayers(strokeclr.cloneValue(), com.aspose.slides.internal.imaging3.CaseOption.EMPTY.cloneValue(), theSeries.getChartGroup(), segmax, lrf, null, null);
				}
				break;
			// Anchor to the right of and above the frame: the right side is tried first, then the
			// top side.
			case 8:

				segmax = new com.aspose.slides.internal.drawing2d.PathData();
				mallMid = new com.aspose.slides.internal.imaging3.PointF(right.getX() + averageThickness, right.getY());
				segmax.addLine(right.copy(), mallMid.copy());
				segmax.addLine(mallMid.copy(), labRef.copy());
				com.aspose.slides.internal.util.StateHelper.applySuper(segmax, ShapeStyleRenderer.createStrokeStyle(strokeclr.cloneValue(), lrf, theSeries.getChartGroup(), 1f));

				com.aspose.slides.internal.imaging3.Region clip18 = new com.aspose.slides.internal.imaging3.Region(segmax);
				clip18.intersect(innerSegments);
				boolean intersect18 = com.aspose.slides.internal.util.StateHelper.matchesCatch(clip18, g);
				if (intersect18 && mallMid.getX() <= labRefBackup.getX())
				{
					segmax = new com.aspose.slides.internal.drawing2d.PathData();
					segmax.addLine(right.copy(), mallMid.copy());
					segmax.addLine(mallMid.copy(), labRefBackup.copy());
					ShapeStyleRenderer.applyLayers(strokeclr.cloneValue(), com.aspose.slides.internal.imaging3.CaseOption.EMPTY.cloneValue(), theSeries.getChartGroup(), segmax, lrf, null, null);
				}
				else
				{
					com.aspose.slides.internal.drawing2d.PathData pdnext2 = new com.aspose.slides.internal.drawing2d.PathData();
					mallMid = new com.aspose.slides.internal.imaging3.PointF(top.getX(), top.getY() - averageThickness);
					pdnext2.addLine(top.copy(), mallMid.copy());
					pdnext2.addLine(mallMid.copy(), labRef.copy());
					com.aspose.slides.internal.util.StateHelper.applySuper(pdnext2, ShapeStyleRenderer.createStrokeStyle(strokeclr.cloneValue(), lrf, theSeries.getChartGroup(), 1f));

					com.aspose.slides.internal.imaging3.Region clip23 = new com.aspose.slides.internal.imaging3.Region(pdnext2);
					clip23.intersect(innerSegments);
					boolean intersect23 = com.aspose.slides.internal.util.StateHelper.matchesCatch(clip23, g);
					if (intersect23 && mallMid.getY() >= labRefBackup.getY())
					{
						segmax = new com.aspose.slides.internal.drawing2d.PathData();
						segmax.addLine(top.copy(), mallMid.copy());
						segmax.addLine(mallMid.copy(), labRefBackup.copy());
						ShapeStyleRenderer.applyLayers(strokeclr.cloneValue(), com.aspose.slides.internal.imaging3.CaseOption.EMPTY.cloneValue(), theSeries.getChartGroup(), segmax, lrf, null, null);
					}

				}
				break;
			// Quadrant 0 means the anchor lies inside the frame, so no line is drawn.
			default:
				break;
		}
	}

	/**
	 * Classifies where the label frame sits relative to the anchor and returns 1 to 8, or 0 when
	 * the anchor falls inside the frame. For a frame spanning x 100..200 and y 50..80 with the
	 * anchor at (250, 100), the frame is left of and above the anchor, so the result is 2.
	 */
	private int getQuadrant(com.aspose.slides.internal.imaging3.PointF labRef, com.aspose.slides.internal.imaging3.RectangleF segr)
	{
		int quadrant = 0;

		if (segr.getRight() < labRef.getX())
		{
			if (segr.getBottom() < labRef.getY())
			{
				//Top Left
				quadrant = 2;
			}
			else if (segr.getTop() > labRef.getY())
			{
				//Bottom Left
				quadrant = 8;
			}
			else
			{
				//Left
				quadrant = 1;
			}
		}
		else if( segr.getLeft() > labRef.getX())
		{
			if (segr.getBottom() < labRef.getY())
			{
				//Top Right
				quadrant = 4;
			}
			else if (segr.getTop() > labRef.getY())
			{
				//Bottom Right
				quadrant = 6;

			}
			else
			{
				//Right
				quadrant = 5;
			}
		}
		else
		{
			if (segr.getBottom() < labRef.getY())
			{
				//Top
				quadrant = 3;
			}
			else if (segr.getTop() > labRef.getY())
			{
				//Bottom
				quadrant = 7;
			}
		}

		return quadrant;
	}

	/**
	 * Outlines every slice with two arcs: the top edge and the same arc moved down by the slice
	 * thickness. Leader line candidates are clipped against this outline.
	 */
	private com.aspose.slides.internal.drawing2d.PathData buildSegments()
	{
		com.aspose.slides.internal.drawing2d.PathData pd = new com.aspose.slides.internal.drawing2d.PathData();
		for (ArcPath point : points)
		{
			pd.addArc(point.getBounds().getX(), point.getBounds().getY(), point.getBounds().getWidth(), point.getBounds().getHeight(), point.getStartAngle(), point.getSweepAngle());
			pd.addArc(point.getBounds().getX(), point.getBounds().getY() + point.getThickness(), point.getBounds().getWidth(), point.getBounds().getHeight(), point.getStartAngle(), point.getSweepAngle());
		}

		return pd;
	}

	// True when the label rectangle does not reach into the chart area outside the slice.
	private boolean labelFits(ArcPath point, com.aspose.slides.internal.imaging3.RectangleF rf)
	{
		com.aspose.slides.internal.imaging3.RectangleF inputf = new com.aspose.slides.internal.imaging3.RectangleF(rf.getX(), rf.getY(), rf.getWidth(), rf.getHeight());
		com.aspose.slides.internal.drawing2d.PathData chartregion = new com.aspose.slides.internal.drawing2d.PathData();
		chartregion.addRectangle(new com.aspose.slides.internal.imaging3.RectangleF(this.left, this.top, this.width, this.height));

		com.aspose.slides.internal.drawing2d.PathData sliceregion = new com.aspose.slides.internal.drawing2d.PathData();
		sliceregion.addArc(point.getBounds().getX(), point.getBounds().getY(), point.getBounds().getWidth(), point.getBounds().getHeight(), point.getStartAngle(), point.getSweepAngle());
		 
		// The chart rectangle minus the slice arc, intersected with the label rectangle, is what
		// the label would cover outside its slice. The label fits unless that leftover is
		// non-empty and at least one unit in both width and height.
		com.aspose.slides.internal.imaging3.Region path = new com.aspose.slides.internal.imaging3.Region(chartregion);

		path.exclude(sliceregion);

		com.aspose.slides.internal.imaging3.Graphics g = com.aspose.slides.internal.imaging3.Graphics.fromImage(new com.aspose.slides.internal.imaging3.Bitmap(1, 1));
		path.intersect(inputf.copy());

		if (!path.isEmpty(g) && !(path.getBounds(g).getWidth() < 1) && !(path.getBounds(g).getHeight() < 1))
		{
			return false;
		}
		return true;
	} 

	/**
	 * Union of the extents of all arcs; needs at least one arc, because it starts from points[0].
	 */
	protected final com.aspose.slides.internal.imaging3.RectangleF getTotalBounds()
	{
		com.aspose.slides.internal.imaging3.RectangleF outerBounds = points[0].computeExtents().copy();
		for (int i = 1; i < points.length; i++)
			com.aspose.slides.internal.imaging3.RectangleF.union(outerBounds.copy(), points[i].computeExtents().copy()).copyTo(outerBounds);
		return outerBounds;
	}

	/**
	 * Moves every arc by the gap between the bounds' corner and the layout corner, and scales its
	 * size by layout size over bounds size. For bounds at x 110, 250 wide, with left 100 and width
	 * 200, the offset is 10 and the scale 0.8: an arc at x 120, 250 wide becomes x 110, 200 wide.
	 * Positions are only shifted, and thickness scales with the Y factor.
	 */
	protected final void applyScale(com.aspose.slides.internal.imaging3.RectangleF outerBounds)
	{
		float xscale = width / outerBounds.getWidth();
		float yscale = height / outerBounds.getHeight();
		float xoffset = outerBounds.getX() - left;
		float yoffset = outerBounds.getY() - top;
		for (ArcPath point : points)
		{
			point.reset(point.getBounds().getX() - xoffset, point.getBounds().getY() - yoffset, point.getBounds().getWidth() * xscale, point.getBounds().getHeight() * yscale, point.getThickness() * yscale);
		}
	}

	/**
	 * Largest explosion fraction among the entries that have a matching value; 0 when none is
	 * positive.
	 */
	protected final float getMaxFraction()
	{
		float maxValue = 0;
		{
			for (int i = 0; i < fractions.length && i < values.length; ++i)
			{
				if (fractions[i] > maxValue)
					maxValue = fractions[i];
			}
		}

		return maxValue;
	}

	/**
	 * Size of the pie ellipse, shrunk so that exploded slices still fit: width / (1 + max) by
	 * height / (1 + max) * (1 - padding). A width of 300 with a maximum of 0.5 gives 200.
	 */
	protected final com.aspose.slides.internal.imaging3.ShapeContext getCenter()
	{
		float scaleFactor = 1.0f + getMaxFraction();
		float aWidth = width / scaleFactor;
		float bHeight = height / scaleFactor;
		return new com.aspose.slides.internal.imaging3.ShapeContext(aWidth, bHeight * (1 - padding));
	}

	/**
	 * The pie size times the largest fraction. rebuildPoints adds half of it to the layout corner,
	 * so with a pie 200 wide and a maximum of 0.5 the slices start 50 in from the left.
	 */
	protected final com.aspose.slides.internal.imaging3.ShapeContext getSize()
	{
		float maxFraction = getMaxFraction();
		float nWidth = getCenter().getWidth() * maxFraction;
		float bHeight = getCenter().getHeight() * maxFraction;
		return new com.aspose.slides.internal.imaging3.ShapeContext(nWidth, bHeight);
	}

	/**
	 * Thickness handed to every arc: height / (1 + max) * padding. A height of 300, a maximum of
	 * 0.5 and a padding of 0.1 give 20.
	 */
	protected final float getRadius()
	{
		return height / (1.0f + getMaxFraction()) * padding;
	}

	/**
	 * Recreates every arc from values. Each slice sweeps its share of 360 degrees starting where
	 * the previous one ended, is pushed outward along its middle angle by its explosion fraction,
	 * and gets its brush, tag and offset. The resulting order starts at the slice that crosses 270
	 * degrees.
	 */
	protected void rebuildPoints()
	{
		double sum = 0;
		for (double value : values)
		{
			sum += value;
		}

		com.aspose.slides.internal.imaging3.ShapeContext center = getCenter().copy();
		com.aspose.slides.internal.imaging3.ShapeContext size = getSize().copy();
		int lastFraction = fractions.length - 1;
		com.aspose.slides.Collections.Generic.List<ArcPath> pts = new com.aspose.slides.Collections.Generic.List<ArcPath>();
		sortedIndices.clear();
		int animationIndex = 0;
		int foundpoints = -1;
		int iFraction = 0;
		double anglesum = startAngle;
		for (int i = 0; i < values.length; i++)
		{
			// Sweep in proportion to the value: values 1, 1 and 2 give 90, 90 and 180 degrees.
			double sweepAngle = values[i] / sum * 360.0;
			float dx, dy;
			dx = fractions[iFraction];
			dy = fractions[iFraction];
			// Only a positive fraction moves a slice; the offset is taken at the middle of the
			// slice's sweep.
			if (dx > 0)
			{
				com.aspose.slides.internal.imaging3.ShapeContext offset = getPointOffset((float)(anglesum + sweepAngle / 2.0), fractions[iFraction]).copy();
				dx = offset.getWidth();
				dy = offset.getHeight();
			}
			ArcPath point = null;
			// The slice at centerIndex is built with the tinted center brush and no data point.
			if (i == centerIndex)
			{
				point =
					createCenterPoint(
						left + size.getWidth() / 2.0F + dx,
						top + size.getHeight() / 2.0F + dy,
						center.getWidth(),
						center.getHeight(),
						getRadius(),
						(float)(anglesum % 360.0),
						(float)sweepAngle,
						pointShapes[animationIndex].cloneValue(),
						innerGap,
						chartType,
						scale);
			}
			else
			{
				DataPoint datapoint = null;
				if (dataPoints != null && i < dataPoints.size())
					datapoint = dataPoints.get_Item(i);

				point =
					createPoint(
						left + size.getWidth() / 2.0F + dx,
						top + size.getHeight() / 2.0F + dy,
						center.getWidth(),
						center.getHeight(),
						getRadius(),
						(float)(anglesum % 360.0),
						(float)sweepAngle,
						pointShapes[animationIndex].cloneValue(),
						innerGap,
						chartType,
						scale,
						datapoint);
			}
			point.setTag(labels[i]);
			point.setFractionOffset(dx, dy);
			// The first slice that starts at or before 270 and ends after it, plus every later
			// slice, is inserted at the front in order. With start angle 0 and four equal values,
			// the slice from 270 to 360 is the first match, so points ends up as slices 3, 0, 1, 2
			// and sortedIndices as 3, 0, 1, 2.
			if (foundpoints > -1 || (anglesum <= 270 && anglesum + sweepAngle > 270) || (anglesum >= 270 && anglesum + sweepAngle > 630))
			{
				foundpoints++;				
				pts.insertItem(foundpoints, point);
				sortedIndices.insertItem(foundpoints, i);
			}
			else
			{
				pts.addItem(point);
				sortedIndices.addItem(i);
			}

			// Stays on the last fraction once the array runs out.
			if (iFraction < lastFraction)
				iFraction++;


			// Cycles through the brushes, wrapping back to the first.
			animationIndex++;
			if (animationIndex >= pointShapes.length)
				animationIndex = 0;

			// The running angle is pulled back by one turn once it passes 360.
			anglesum += sweepAngle;
			if (anglesum > 360)
				anglesum -= 360;
		}

		points = pts.toArray(new ArcPath[0]);
	}

	/**
	 * Overridable factory for ordinary slices; the start angle is reduced modulo 360 before the
	 * arc is built.
	 */
	protected ArcPath createPoint(float left, float top, float width, float height, float thickness, float startAngle, float sweepAngle, final com.aspose.slides.internal.imaging3.CaseOption brush, int recScale, int chartType, float scale, DataPoint datapoint)
	{
		return new ArcPath(left, top, width, height, thickness, startAngle % 360, sweepAngle, brush.cloneValue(), recScale, chartType, scale, datapoint);
	}

	/**
	 * Overridable factory for the center slice: its brush is tinted by 0.3 and it is built without
	 * a data point.
	 */
	protected ArcPath createCenterPoint(float left, float top, float width, float height, float thickness, float startAngle, float sweepAngle, final com.aspose.slides.internal.imaging3.CaseOption brush, int recScale, int chartType, float scale)
	{
		final com.aspose.slides.internal.imaging3.CaseOption cb = TintedColor.applyTint(brush.cloneValue(), 0.3f).cloneValue();
		return new ArcPath(left, top, width, height, thickness, startAngle % 360, sweepAngle, cb.cloneValue(), recScale, chartType, scale);
	}

	/**
	 * Offset of an exploded slice: half the pie size times the fraction, along the given angle. A
	 * pie 200 wide with fraction 0.2 at angle 0 gives (20, 0); at 90 degrees the offset is all in
	 * Y. A zero fraction returns EMPTY.
	 */
	protected final com.aspose.slides.internal.imaging3.ShapeContext getPointOffset(float endAngle, float fraction)
	{
		if (fraction == 0) return com.aspose.slides.internal.imaging3.ShapeContext.EMPTY;
		float width = (float)(((getCenter().getWidth() * fraction / 2.0f) * com.aspose.slides.ms.convert.MathHelper.cos(endAngle * Math.PI / 180)));
		float height = (float)(((getCenter().getHeight() * fraction / 2.0f) * com.aspose.slides.ms.convert.MathHelper.sin(endAngle * Math.PI / 180)));
		return new com.aspose.slides.internal.imaging3.ShapeContext(width, height);
	}

	/**
	 * Splits the first arc when it crosses the relevant angles, then calls fillSegments on each
	 * arc in order. The first arc comes first; after that, arcs are taken from both ends of the
	 * list, choosing by how close each one is to the back. i moves forward from 1 and j back from
	 * the end until they meet, and the meeting arc is filled last.
	 */
	protected final void separateLabels()
	{
		com.aspose.slides.Collections.Generic.List<ArcPath> list = new com.aspose.slides.Collections.Generic.List<ArcPath>();

		list.addRange(com.aspose.slides.ms.System.ArrayHelper.asGenericList(points));
		// A first slice starting in (90, 270] and ending past 450 is split at 0, and the second
		// piece, if it has any sweep, follows right after the first.
		if ((points[0].getStartAngle() > 90) && (points[0].getStartAngle() <= 270) && (((points[0].getStartAngle() + points[0].getSweepAngle()) > 450)))
		{
			ArcPath[] arcs = list.get_Item(0).splitAt(0f);
			list.set_Item(0, arcs[0]);
			if (arcs.length > 1 && arcs[1].getSweepAngle() > 0)
			{
				list.insertItem(1, arcs[1]);
			}
		}
		else if (points[0].getStartAngle() > 270 && (points[0].getStartAngle() + points[0].getSweepAngle()) > 450 || points[0].getStartAngle() < 90 && (points[0].getStartAngle() + points[0].getSweepAngle()) > 270)
		{
			// In the other crossing cases the first slice is split at 180 and, when the second
			// piece has any sweep, its pieces are swapped, so the first piece goes at the end.
			// A split on an end gives a single piece (ArcPath.splitAt), which is kept as is.
			ArcPath[] arcs = list.get_Item(0).splitAt(180f);
			boolean swap = arcs.length > 1 && arcs[1].getSweepAngle() > 0;
			list.set_Item(0, swap ? arcs[1] : arcs[0]);
			if (swap)
				list.addItem(arcs[0]);
		}
		list.get_Item(0).fillSegments();
		int i = 1, j = list.size() - 1;

		for (; i < j; )
		{
			// Both angles are forced to 0 outside [0, 180]. The front arc is filled when its (450
			// - end) % 360 is at least the back arc's start minus 90; otherwise the back arc is
			// filled.
			float angle = list.get_Item(j).getStartAngle() - 90;
			if ((angle > 180) || (angle < 0))
				angle = 0;
			float angle2 = (450 - list.get_Item(i).getEndAngle()) % 360;
			if ((angle2 > 180) || (angle2 < 0))
				angle2 = 0;
			if (angle2 >= angle)
				list.get_Item(i++).fillSegments();
			else
			{
				if (angle2 < angle)
					list.get_Item(j--).fillSegments();
			}
		}
		// When i and j meet, the arc left at j has not been filled yet.
		ArcPath arc5 = list.get_Item(j);
		arc5.fillSegments();
	}

	/**
	 * Clears each arc's transform before layout fills segments.
	 */
	protected final void resetTransforms()
	{
		for (ArcPath point : points)
		{
			point.resetTransform();
		}
	}

	/**
	 * Runs at the end of layout and clears each arc's explosion offset through resetFraction.
	 */
	protected final void resetFractions()
	{
		for (ArcPath point : points)
		{
			point.resetFraction();
		}
	}
}
