/*
 * Converts a chart's user-shape drawing between its XML form and the shapes in the chart's
 * user-shape group. Reading walks the reader to each "userShapes" element, turns every anchor into
 * a box in anchor-size units and creates the matching shape. Writing stores every shape as a
 * relative-size anchor whose corners are fractions of the chart width and height. Both directions
 * turn a quarter-rotated shape's box by 90 degrees, in opposite senses, before using it, and each
 * method brackets its work with beginRead/endRead or beginWrite/endWrite itself.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.internal.odf.AbsoluteSizeAnchor;
import com.aspose.slides.internal.odf.ConnectorShape2;
import com.aspose.slides.internal.odf.ChartDrawing;
import com.aspose.slides.internal.odf.NamedElement;
import com.aspose.slides.internal.odf.GroupShape4;
import com.aspose.slides.internal.odf.Picture;
import com.aspose.slides.internal.odf.RelativeSizeAnchor;
import com.aspose.slides.internal.odf.ShapeElement2;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlNodeType;

import java.util.Iterator;

class ChartUserShapesSerializer extends ChartElementBase
{
	/**
	 * indexOf returns a position in this list, so 0 and 1 are the anchor kinds and 2 to 6 are the
	 * shape kinds that the switches below test by number; reordering the names changes what every
	 * case means.
	 */
	private static final com.aspose.slides.internal.conversion.NameIndex userShapeElementNames =
			new com.aspose.slides.internal.conversion.NameIndex(
					"relSizeAnchor",
					"absSizeAnchor",
					"sp",
					"grpSp",
					"cxnSp",
					"pic",
					"graphicFrame");

	final void readUserShapes(IChart chart, ControlContext2 context)
	{
		this.beginRead();

		// Every element named userShapes is handled, all other elements are passed over, and the
		// loop ends when the reader has no more nodes.
		while (this.getReader().read())
		{
			if (this.getReader().getNodeType() == XmlNodeType.Element)
			{
				String elementName = this.getReader().getLocalName();

				if ("userShapes".equals(elementName))
				{
					ChartDrawing userShapes = new ChartDrawing(this.getReader());

					ShapeBounds2 chartTransform = ((Chart) chart).getTransform();
					// Relative anchors are measured against this anchor size, and the same size
					// later becomes the group's size and child extents, so copies keep those
					// values apart from the chart's own.
					PointD chartAnchoringSize = ((Chart) chart).getAnchorSize().copy();

					GroupShape chartUserShapes = (GroupShape) chart.getUserShapes();
					ShapeCollection shapes = (ShapeCollection) chartUserShapes.getShapes();

					Iterator iterator = userShapes.getAnchors().iterator();
					try
					{
						while (iterator.hasNext())
						{
							NamedElement anchorElement = (NamedElement) iterator.next();
							float shapeX, shapeY, shapeWidth, shapeHeight;
							NamedElement shapeElement;

							// Only the two anchor names are accepted here; any other name, a shape
							// name included, throws before a shape is created.
							switch (userShapeElementNames.indexOf(anchorElement.getName()))
							{
								case 0: // "relSizeAnchor"
									RelativeSizeAnchor anchor = (RelativeSizeAnchor) anchorElement.getContent();

									shapeElement = anchor.getShapeElement();

									// Fractions times the anchor size give positions rounded to
									// two decimals. With anchor size 400 by 300, from (0.25, 0.1)
									// and to (0.75, 0.5): x = 100, y = 30, width = 300 - 100 =
									// 200, height = 150 - 30 = 120.
									shapeX = (float) com.aspose.slides.ms.System.IndexMath.round(chartAnchoringSize.x * anchor.getFrom().getX(), 2);
									shapeY = (float) com.aspose.slides.ms.System.IndexMath.round(chartAnchoringSize.y * anchor.getFrom().getY(), 2);

									shapeWidth = (float) com.aspose.slides.ms.System.IndexMath.round(chartAnchoringSize.x * anchor.getTo().getX() - shapeX, 2);
									shapeHeight = (float) com.aspose.slides.ms.System.IndexMath.round(chartAnchoringSize.y * anchor.getTo().getY() - shapeY, 2);

									// A to corner left of or above the from corner would give a
									// negative size, so the size is clamped to zero instead of
									// flipping the box.
									if (shapeHeight < 0)
									{
										shapeHeight = 0;
									}
									if (shapeWidth < 0)
									{
										shapeWidth = 0;
									}
									break;
								case 1: // "absSizeAnchor"
									shapeElement = ((AbsoluteSizeAnchor) anchorElement.getContent()).getShapeElement();
									shapeX = (float) (chart.getWidth() * .7);
									shapeY = (float) (chart.getHeight() * .5);
									shapeWidth = (float) (chart.getWidth() * .1);
									shapeHeight = (float) (chart.getHeight() * .5);

									context.getContext().warn(
											com.aspose.slides.ms.System.StringExtensions.concat(
													"Chart UserShapes shapeX, shapeY, shapeWidth, shapeHeight loading is ",
													"not implemented yet for absSizeAnchor case."
											),
											2);
									break;
								default:
									throw new com.aspose.slides.exceptions.Exception(
											com.aspose.slides.ms.System.StringExtensions.concat(
													"Unknown element \"", anchorElement.getName(), "\"")
									);
							}

							// An anchor with no shape in it adds nothing to the group.
							if (shapeElement == null)
							{
								continue;
							}

							// Only the five shape names are valid inside an anchor; an anchor name
							// found here reaches the default and throws.
							switch (userShapeElementNames.indexOf(shapeElement.getName()))
							{
								case 2: // "sp"
								{
									ShapeElement2 sp = (ShapeElement2) shapeElement.getContent();
									AutoShape autoShape = shapes.createAutoShape();
									// Bounds are applied after the properties because
									// applyShapeBounds tests isRotatedQuarter on the shape as it
									// then stands, and its offset and size are set last.
									com.aspose.slides.AutoShapeFormatter.applyShapeProperties(autoShape, sp, context);
									ChartUserShapesSerializer.applyShapeBounds(
											autoShape,
											shapeX,
											shapeY,
											shapeWidth,
											shapeHeight);
									break;
								}
								case 3: // "grpSp"
								{
									GroupShape4 grpSp = (GroupShape4) shapeElement.getContent();
									// Unlike the other kinds, a group gets no anchor bounds here;
									// its placement is whatever fillGroupShape sets.
									ShapeTreeParser.fillGroupShape(shapes.createGroupShape(),
											grpSp,
											context);
									break;
								}
								case 4: // "cxnSp"
								{
									ConnectorShape2 cxnSp = (ConnectorShape2) shapeElement.getContent();
									Connector connector = shapes.createConnector();
									ConnectorSerializer.saveConnector(connector, cxnSp, context);
									com.aspose.slides.ChartUserShapesSerializer.applyShapeBounds(
											connector,
											shapeX,
											shapeY,
											shapeWidth,
											shapeHeight);
									break;
								}
								case 5: // "pic"
								{
									Picture pic = (Picture) shapeElement.getContent();
									PictureFrame picture = shapes.createPictureFrame();
									VideoFrameUtil.applyProperties(picture, pic, context);
									ChartUserShapesSerializer.applyShapeBounds(
											picture,
											shapeX,
											shapeY,
											shapeWidth,
											shapeHeight);
									break;
								}
								case 6: // "graphicFrame"
								{
									context.getContext().warn(
											"graphicFrame Chart UserShapes loading is not implemented yet.",
											1);
									break;
								}
								default:
									throw new com.aspose.slides.exceptions.Exception(
											com.aspose.slides.ms.System.StringExtensions.concat(
													"Unknown element \"", shapeElement.getName(), "\"")
									);
							}
						}
					}
					finally
					{
						// When the iterator supports disposal, it is disposed even if a case
						// throws.
						if (com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(iterator, IDisposable.class))
						{
							((IDisposable) iterator).dispose();
						}
					}

					// Once all children exist, the group takes the chart's offset, rotation and
					// flips. Its size and child extents both equal the anchor size, with a child
					// offset of zero, so the anchor-unit boxes given to the children map one to
					// one onto the group.
					ShapeBounds2 userShapesTransform = chartUserShapes.getTransform();
					userShapesTransform.setOffset(chartTransform.getOffset().copy());

					chartUserShapes.setGroupSize(chartAnchoringSize.copy());

					userShapesTransform.setRotationAndFlip(
							chartTransform.getRotation(),
							chartTransform.getFlipH(),
							chartTransform.getFlipV());

					chartUserShapes.setChildOffset(PointD.Zero.copy());

					chartUserShapes.setChildExtents(chartAnchoringSize.copy());
				}
			}
		}

		this.endRead();
	}

	final void writeUserShapes(IChart chart, ChartWriteContext writerContext)
	{
		this.beginWrite();

		ChartDrawing userShapes = new ChartDrawing();
		IGroupShape chartUserShapes = chart.getUserShapes();

		ChartLoadContext loadContext = writerContext.getContext().getWriteContext();

		// Every shape becomes one relative-size anchor, and its bounds are computed before the
		// shape's content is written.
		Iterator iterator = chartUserShapes.getShapes().iterator();
		try
		{
			while (iterator.hasNext())
			{
				Shape shape = (Shape) iterator.next();
				NamedElement anchorElement = userShapes.addAnchor("relSizeAnchor");
				RelativeSizeAnchor anchor = (RelativeSizeAnchor) anchorElement.getContent();

				ChartUserShapesSerializer.computeRelativeAnchor(
						anchor,
						shape,
						chart.getWidth(),
						chart.getHeight());

				// The type tests run in this order and the first match wins, so a shape that is an
				// auto shape and also another kind is written as sp. A shape of none of the four
				// kinds throws after its anchor has already been added.
				if (
						com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(
								shape,
								IAutoShape.class))
				{
					NamedElement shapeElement = anchor.createShape("sp");

					ShapeElement2 shapeProperties = (ShapeElement2) shapeElement.getContent();

					IAutoShape autoShape = (IAutoShape) shape;
					// Paragraph 0 is read, so the text frame needs at least one paragraph. A
					// default portion height of exactly 11 is replaced with NaN on the shape
					// itself before its properties are read, and the shape keeps NaN after
					// writing.
					if(autoShape.getTextFrame().getParagraphs().get_Item(0).getParagraphFormat().getDefaultPortionFormat().getFontHeight() == 11){
						autoShape.getTextFrame().getParagraphs().get_Item(0).getParagraphFormat().getDefaultPortionFormat().setFontHeight(Float.NaN);
					}
					AutoShapeFormatter.readShapeProperties(autoShape, shapeProperties, writerContext.getContext() , writerContext);
				}
				else if (
						com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(
								shape,
								IGroupShape.class))
				{
					NamedElement shapeElement = anchor.createShape("grpSp");
					GroupShape4 groupShape = (GroupShape4) shapeElement.getContent();
					ShapeTreeParser.parseGroupShape((IGroupShape) shape, groupShape, writerContext.getContext(), writerContext);
				}
				else if (
						com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(
								shape,
								IConnector.class))
				{
					NamedElement shapeElement = anchor.createShape("cxnSp");
					ConnectorShape2 connectorShapeControlElement = (ConnectorShape2) shapeElement.getContent();

					ConnectorSerializer.loadConnector((IConnector) shape, connectorShapeControlElement, loadContext);
				}
				else if (
						com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(
								shape,
								IPictureFrame.class))
				{
					NamedElement shapeElement = anchor.createShape("pic");
					Picture picture = (Picture) shapeElement.getContent();

					VideoFrameUtil.applyStyleProperties((IPictureFrame) shape, picture, loadContext);
				}
				else
				{
					throw new NotImplementedException();
				}
			}
		}
		finally
		{
			if (com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(iterator, IDisposable.class))
			{
				((IDisposable) iterator).dispose();
			}
		}

		// The drawing is written once, after every anchor has been filled.
		userShapes.writeTo(null, this.getWriter(), "userShapes");

		this.endWrite();
	}

	public ChartUserShapesSerializer(com.aspose.slides.internal.packaging2.Part part, ResourceRegistry context)
	{
		super(part, context);
	}

	public ChartUserShapesSerializer(com.aspose.slides.internal.packaging2.Part part, ChartLoadContext context)
	{
		super(part, context);
	}


	private static void applyShapeBounds(Shape shape, float shapeX, float shapeY,
			float shapeWidth, float shapeHeight)
	{
		ShapeBounds2 shapeTransform = shape.getTransform();
		// A sideways-rotated shape keeps its frame turned by 90 degrees, so the anchor box is rotated back.
		if (shape.isRotatedQuarter())
		{
			// These are the top-left, top-right and bottom-right corners. Turning them by -90
			// degrees about the box centre swaps width and height and keeps the centre, so a 200
			// by 100 box at (0, 0) becomes 100 by 200 around (100, 50). The offset comes from the
			// turned top-right corner.
			com.aspose.slides.internal.imaging3.PointF[] points =
					new com.aspose.slides.internal.imaging3.PointF[] {
							new com.aspose.slides.internal.imaging3.PointF(shapeX, shapeY),
							new com.aspose.slides.internal.imaging3.PointF(shapeX + shapeWidth, shapeY),
							new com.aspose.slides.internal.imaging3.PointF(shapeX + shapeWidth, shapeY + shapeHeight)
					};

			com.aspose.slides.internal.geometry3.ShapeSource source = new com.aspose.slides.internal.geometry3.ShapeSource();
			source.rotateAt(
					-90,
					new com.aspose.slides.internal.imaging3.PointF(
							shapeX + shapeWidth / 2,
							shapeY + shapeHeight / 2));

			source.transformPoints(points);

			shapeWidth = com.aspose.slides.ms.System.IndexMath.abs(points[2].getX() - points[1].getX());
			shapeHeight = com.aspose.slides.ms.System.IndexMath.abs(points[0].getY() - points[1].getY());
			shapeX = points[1].getX();
			shapeY = points[1].getY();
		}

		shapeTransform.setOffset(new PointD(shapeX, shapeY));
		shape.setSize(shapeWidth, shapeHeight);
	}

	/**
	 * Reverses the read path: the shape's offset and size are taken, a quarter-rotated box is
	 * turned by +90 degrees back to its anchor box, and each edge is divided by the chart size and
	 * rounded to five decimals.
	 */
	private static void computeRelativeAnchor(
			RelativeSizeAnchor anchor, Shape autoShape,
			float chartWidth, float chartHeight)
	{
		PointD anchorOffset = autoShape.getTransform().getOffset().copy();
		PointD anchorSize = autoShape.getSize().copy();
		// The corners used are top-left, top-right and bottom-left; after the turn the bottom-left
		// corner gives the offset and the differences give the swapped width and height.
		if (autoShape.isRotatedQuarter())
		{
			com.aspose.slides.internal.imaging3.PointF[] points =
					new com.aspose.slides.internal.imaging3.PointF[] {
							new com.aspose.slides.internal.imaging3.PointF(
									(float) anchorOffset.x,
									(float) anchorOffset.y),

							new com.aspose.slides.internal.imaging3.PointF(
									(float) (anchorOffset.x + anchorSize.x),
									(float) anchorOffset.y),
							new com.aspose.slides.internal.imaging3.PointF(
									(float) anchorOffset.x, 
									(float) (anchorOffset.y + anchorSize.y))
					};

			com.aspose.slides.internal.geometry3.ShapeSource source = new com.aspose.slides.internal.geometry3.ShapeSource();
			source.rotateAt(
					90,
					new com.aspose.slides.internal.imaging3.PointF(
							(float) (anchorOffset.x + anchorSize.x / 2),
							(float) (anchorOffset.y + anchorSize.y / 2)));

			source.transformPoints(points);

			anchorOffset.x = points[2].getX();
			anchorOffset.y = points[2].getY();
			anchorSize.x = com.aspose.slides.ms.System.IndexMath.abs(points[2].getX() - points[0].getX());
			anchorSize.y = com.aspose.slides.ms.System.IndexMath.abs(points[1].getY() - points[0].getY());
		}

		// An offset of (100, 30) and a size of 200 by 120 on a 400 by 300 chart give from (0.25,
		// 0.1) and to (0.75, 0.5). A zero chart width or height gives infinite or NaN fractions,
		// not an exception, because the division is done in floating point.
		anchor.getFrom().setX(
				com.aspose.slides.ms.System.IndexMath.round(anchorOffset.x / chartWidth, 5));

		anchor.getFrom().setY(
				com.aspose.slides.ms.System.IndexMath.round(anchorOffset.y / chartHeight, 5));

		anchor.getTo().setX(
				com.aspose.slides.ms.System.IndexMath.round((anchorOffset.x + anchorSize.x) / chartWidth, 5));

		anchor.getTo().setY(
				com.aspose.slides.ms.System.IndexMath.round((anchorOffset.y + anchorSize.y) / chartHeight, 5));
	}
}
