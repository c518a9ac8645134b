/*
 * Turns parsed SVG elements into TextPath shapes and hands them to a ShapeSink, with one entry
 * method per element kind. convertToPath walks a path's segments and gathers plain points in the
 * shared pathPoints dictionary. Each time a move, arc, curve or close ends a run, those points go
 * into the current GraphicsPath as a polyline piece; curves and arcs are added to it directly. The
 * render methods build the path through SvgShapeConverter, attach an optional clip from
 * buildClipPath, apply any transform and pass the result through ElementRenderer before the sink
 * gets it. The render methods and each segment of convertToPath either swallow runtime errors or
 * rethrow them, depending on ErrorPolicy.ignoreErrors.
 */
package com.aspose.slides.internal.svg2;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.compression.BrushConverter;
import com.aspose.slides.internal.brushconversion.ShapeSourceConverter;
import com.aspose.slides.internal.colors.ColorFactory;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.imaging3.Bitmap;
import com.aspose.slides.internal.imaging3.Brush;
import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.internal.imaging3.Graphics;
import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.internal.imaging3.ShapeContext;
import com.aspose.slides.internal.imaging3.SolidBrush;
import com.aspose.slides.internal.drawing2d.GradientBrush;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.effects.ImageFilters;
import com.aspose.slides.internal.filters.FilterRenderer;
import com.aspose.slides.internal.render4.NodeRenderer;
import com.aspose.slides.internal.geometry3.GradientStop;
import com.aspose.slides.internal.geometry3.ShapeSource;
import com.aspose.slides.ms.globalization.CultureInfo;
import com.aspose.slides.internal.imaging.ImageFormat;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.path2.CurveShape;
import com.aspose.slides.internal.shapes.GeometryBuilder;
import com.aspose.slides.internal.path2.GraphicsPath;
import com.aspose.slides.internal.shapes.ImageData;
import com.aspose.slides.internal.path2.PointPath;
import com.aspose.slides.internal.shapes.ShapeBase;
import com.aspose.slides.internal.shapes.ShapeSink;
import com.aspose.slides.internal.path2.TextPath;
import com.aspose.slides.internal.svg.DefinitionCollector;
import com.aspose.slides.internal.svg.LengthParser;
import com.aspose.slides.internal.svg.PathSegment;
import com.aspose.slides.internal.svg.RenderContext;
import com.aspose.slides.internal.svg.StyleSink;
import com.aspose.slides.internal.svg.SvgProcessor;
import com.aspose.slides.internal.svgclip.ClipDefinition;
import com.aspose.slides.internal.svgelements.PathElement;
import com.aspose.slides.internal.svgparse.ErrorPolicy;
import com.aspose.slides.internal.svgdom.StringDictionary;
import com.aspose.slides.internal.svgdom.XmlElement;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.System.Convert;
import com.aspose.slides.ms.System.FloatChecker;
import com.aspose.slides.ms.System.ConvertHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;

import java.util.Iterator;

/**
 * Instances keep per-call state in pathPoints, so one converter must not convert two paths at the
 * same time.
 */
public class SvgConverter
{
	private LengthParser unitConverter;
	private DefinitionCollector definitions;
	private SvgShapeConverter pathBuilder;
	private final RenderContext renderContext;
	private final ShapeTransformer transformer;
	private final Dictionary<Integer, Float> pointMap = new Dictionary<Integer, Float>();
	private ElementRenderer elementRenderer;
	private StyleSheet styleSheet;
	/**
	 * Flat run of coordinates for the figure being built. Keys 0, 1, 2… are consecutive, even keys
	 * hold x and odd keys y, so size() > 3 means at least two points. It is replaced with a new
	 * dictionary each time a run is flushed.
	 */
	private Dictionary<Integer, Float> pathPoints = new Dictionary<Integer, Float>();
	/**
	 * Segment commands passed whole to pathBuilder.appendSegment instead of being collected as
	 * points.
	 */
	private final List<Integer> curveCommands = new List<Integer>(ArrayBase.toGenericList(ArrayBase.wrap(new int[] { 9, 10, 11, 12, 13, 14, 15, 16 })));
	/**
	 * When one of these follows a curve, the curve segment is swapped for new PathSegment(2)
	 * before the command-2 check.
	 */
	private final List<Integer> moveCommands = new List<Integer>(ArrayBase.toGenericList(ArrayBase.wrap(new int[] { 0, 1 })));
	private final List<Integer> strokeCommands = new List<Integer>(ArrayBase.toGenericList(ArrayBase.wrap(new int[] { 10, 18, 6, 4, 1, 14, 12, 16, 8 })));

	public final SvgShapeConverter getPathBuilder()
	{
		return pathBuilder;
	}

	public final StyleSheet getStyleSheet()
	{
		return styleSheet;
	}

	/**
	 * The SvgShapeConverter and ElementRenderer are built here from the same unit converter and
	 * transformer, and renderContext comes from that transformer, so all of them share one
	 * rendering setup.
	 */
	public SvgConverter(StyleSheet styleSheet, DefinitionCollector definitions, LengthParser unitConverter, StyleSink styleSink, ShapeTransformer transformer)
	{
		this.styleSheet = styleSheet;
		this.unitConverter = unitConverter;
		this.definitions = definitions;
		this.pathBuilder = new SvgShapeConverter(unitConverter, transformer);
		this.transformer = transformer;
		this.renderContext = transformer.getRenderContext();
		this.elementRenderer = new ElementRenderer(this, this.definitions, this.unitConverter, this.renderContext, styleSink, this.transformer);
	}

	/**
	 * The element must be a PathElement, because the cast runs outside the per-segment try. With
	 * no segments an empty TextPath is returned. xpos and ypos track the current point, and
	 * lastMoveIndex marks the segment whose first indexes pair a close returns to. Each
	 * point-collecting command also records its appended values in seg.indexes, keyed by that
	 * dictionary's size, so later segments can read them back. Points left after the loop are
	 * flushed unclosed, and the transform attribute is applied last, to the whole shape.
	 */
	public final TextPath convertToPath(XmlElement element, ShapeContext context)
	{
		TextPath shape = new TextPath();
		List<PathSegment> segments = ((PathElement)element).parseSegments(unitConverter, context.getContext());
		if (segments == null || segments.size() == 0)
			return shape;


		// pathPoints is instance state, so it is reset at the start of every call.
		pathPoints.clear();
		float xpos = 0, ypos = 0;
		int lastMoveIndex = 0;
		PathSegment last = null;
		GraphicsPath figure = new GraphicsPath();
		shape.setPath(figure);


		for (int i = 0; i < segments.size(); i++)
		{
			pointMap.clear();
			last = null;

			// When ignoreErrors is set, a failing segment is skipped; points already collected
			// stay in pathPoints and the loop goes on.
			try
			{
				PathSegment seg = segments.get_Item(i);
				PathSegment next = null;
				if (i < segments.size() - 1)
					next = segments.get_Item(i + 1);
				if (i > 0)
					last = segments.get_Item(i - 1);

				// Commands 0 and 1 both add their pairs to the current point, but 0 first resets
				// it to 0,0, so its values are absolute. For example, at current point 5,5,
				// command 1 with 10,20 records 15,25, while command 0 records 10,20. Every pair in
				// one move is offset from the same start; pairs are not chained.
				if (seg.command == 0 || seg.command == 1)
				{
					lastMoveIndex = i;
					// A move starts a new figure; the collected points close the previous one
					if (pathPoints.size() > 3)
					{
						figure.add(pathBuilder.convertPoints(element, pathPoints, false));
						figure.setClosed(true);
						pathPoints = new Dictionary<Integer, Float>();
						figure = new GraphicsPath();
						shape.setPath(figure);
					}

					if (seg.command == 0)
					{
						xpos = 0;
						ypos = 0;
					}

					for (int c = 0; c < seg.values.size(); c = c + 2)
					{
						pathPoints.addItem(pathPoints.size(), xpos + seg.values.get_Item(c));
						seg.indexes.addItem(seg.indexes.size(), pathPoints.get_Item(pathPoints.size() - 1));
						pathPoints.addItem(pathPoints.size(), ypos + seg.values.get_Item(c + 1));
						seg.indexes.addItem(seg.indexes.size(), pathPoints.get_Item(pathPoints.size() - 1));
					}
					// The last recorded pair becomes the current point, which assumes the move had
					// at least one pair.
					xpos = pathPoints.get_Item(pathPoints.size() - 2);
					ypos = pathPoints.get_Item(pathPoints.size() - 1);
				}
				else
					if (seg.command == 3)
					{
						// Command 3 appends its values unchanged, as absolute x,y pairs. If
						// earlier segments exist but the run is empty, for example after a flush,
						// the current point is pushed first so the line starts from it.
						if (last != null && pathPoints.size() == 0)
						{
							pathPoints.addItem(pathPoints.size(), xpos);
							pathPoints.addItem(pathPoints.size(), ypos);
						}

						for (int c = 0; c < seg.values.size(); c++)
						{
							pathPoints.addItem(pathPoints.size(), seg.values.get_Item(c));
							// As in the other branches, the key is the next indexes slot.
							seg.indexes.addItem(seg.indexes.size(), pathPoints.get_Item(pathPoints.size() - 1));
						}
						xpos = pathPoints.get_Item(pathPoints.size() - 2);
						ypos = pathPoints.get_Item(pathPoints.size() - 1);
					}
					else
						if (seg.command == 4)
						{
							// Relative pairs are chained: each pair is added to the previous
							// resulting point, so from 0,0 the values 1,1,2,2 give 1,1 and then
							// 3,3.
							float xpos2 = xpos, ypos2 = ypos;
							if (last != null && pathPoints.size() == 0)
							{
								pathPoints.addItem(pathPoints.size(), xpos);
								pathPoints.addItem(pathPoints.size(), ypos);
							}

							for (int c = 0; c < seg.values.size(); c = c + 2)
							{
								pathPoints.addItem(pathPoints.size(), xpos2 + seg.values.get_Item(c));
								seg.indexes.addItem(seg.indexes.size(), pathPoints.get_Item(pathPoints.size() - 1));
								pathPoints.addItem(pathPoints.size(), ypos2 + seg.values.get_Item(c + 1));
								seg.indexes.addItem(seg.indexes.size(), pathPoints.get_Item(pathPoints.size() - 1));
								xpos2 = pathPoints.get_Item(pathPoints.size() - 2);
								ypos2 = pathPoints.get_Item(pathPoints.size() - 1);
							}
							xpos = pathPoints.get_Item(pathPoints.size() - 2);
							ypos = pathPoints.get_Item(pathPoints.size() - 1);
						}
						else
							if (seg.command == 5)
							{
								// Each value becomes an x paired with the current y; at y=7 the
								// values 3,9 give the points 3,7 and 9,7.
								if (last != null && pathPoints.size() == 0)
								{
									pathPoints.addItem(pathPoints.size(), xpos);
									pathPoints.addItem(pathPoints.size(), ypos);
								}

								for (int c = 0; c < seg.values.size(); c++)
								{
									pathPoints.addItem(pathPoints.size(), seg.values.get_Item(c));
									seg.indexes.addItem(seg.indexes.size(), pathPoints.get_Item(pathPoints.size() - 1));
									pathPoints.addItem(pathPoints.size(), ypos);
									seg.indexes.addItem(seg.indexes.size(), pathPoints.get_Item(pathPoints.size() - 1));
								}
								xpos = pathPoints.get_Item(pathPoints.size() - 2);
								ypos = pathPoints.get_Item(pathPoints.size() - 1);
							}
							else
								if (seg.command == 6)
								{
									// Runs only when a previous segment exists. The current point
									// is pushed even if the run already holds points, and each
									// value is added to x cumulatively while y stays; from 2,4 the
									// values 1,3 give 3,4 and then 6,4.
									if (last != null)
									{
										float xpos2 = xpos, ypos2 = ypos;
										pathPoints.addItem(pathPoints.size(), xpos2);
										pathPoints.addItem(pathPoints.size(), ypos2);
										for (int c = 0; c < seg.values.size(); c++)
										{
											xpos2 += seg.values.get_Item(c);
											pathPoints.addItem(pathPoints.size(), xpos2);
											seg.indexes.addItem(seg.indexes.size(), pathPoints.get_Item(pathPoints.size() - 1));
											pathPoints.addItem(pathPoints.size(), ypos2);
											seg.indexes.addItem(seg.indexes.size(), pathPoints.get_Item(pathPoints.size() - 1));
											xpos2 = pathPoints.get_Item(pathPoints.size() - 2);
											ypos2 = pathPoints.get_Item(pathPoints.size() - 1);
										}
										xpos = pathPoints.get_Item(pathPoints.size() - 2);
										ypos = pathPoints.get_Item(pathPoints.size() - 1);
									}
								}
								else
									if (seg.command == 7)
									{
										// Each value is an absolute y paired with the unchanged
										// current x, and the current point is pushed first.
										if (last != null)
										{
											pathPoints.addItem(pathPoints.size(), xpos);
											pathPoints.addItem(pathPoints.size(), ypos);
											for (int c = 0; c < seg.values.size(); c++)
											{
												pathPoints.addItem(pathPoints.size(), xpos);
												seg.indexes.addItem(seg.indexes.size(), pathPoints.get_Item(pathPoints.size() - 1));
												pathPoints.addItem(pathPoints.size(), seg.values.get_Item(c));
												seg.indexes.addItem(seg.indexes.size(), pathPoints.get_Item(pathPoints.size() - 1));
											}
											xpos = pathPoints.get_Item(pathPoints.size() - 2);
											ypos = pathPoints.get_Item(pathPoints.size() - 1);
										}
									}
									else
										if (seg.command == 8)
										{
											// Relative y steps are added cumulatively with x
											// fixed; from 2,4 the values 1,3 give 2,5 and then
											// 2,8.
											if (last != null)
											{
												float xpos2 = xpos, ypos2 = ypos;
												pathPoints.addItem(pathPoints.size(), xpos2);
												pathPoints.addItem(pathPoints.size(), ypos2);
												for (int c = 0; c < seg.values.size(); c++)
												{
													ypos2 += seg.values.get_Item(c);
													pathPoints.addItem(pathPoints.size(), xpos2);
													seg.indexes.addItem(seg.indexes.size(), pathPoints.get_Item(pathPoints.size() - 1));
													pathPoints.addItem(pathPoints.size(), ypos2);
													seg.indexes.addItem(seg.indexes.size(), pathPoints.get_Item(pathPoints.size() - 1));
													xpos2 = pathPoints.get_Item(pathPoints.size() - 2);
													ypos2 = pathPoints.get_Item(pathPoints.size() - 1);
												}
												xpos = pathPoints.get_Item(pathPoints.size() - 2);
												ypos = pathPoints.get_Item(pathPoints.size() - 1);
											}
										}
										else
											if (seg.command == 17 || seg.command == 18)
											{
												// Points collected so far are flushed as a polyline
												// before the arcs are appended directly to figure,
												// and the run is dropped once the arcs are done.
												if (pathPoints.size() > 3)
													figure.add(pathBuilder.convertPoints(element, pathPoints, false));
												// Each arc takes seven values; command 18 uses coordinates relative to the current point
												for (int c = 0; c < seg.values.size(); c = c + 7)
												{
													// x and y stay 0 for command 17, so its end point is
													// absolute.
													float x = 0, y = 0;
													if (seg.command == 18)
													{
														x = xpos;
														y = ypos;
													}
													// Per arc, c+0 and c+1 become the ShapeContext, c+2
													// is passed as a float, and c+3 and c+4 become
													// booleans (nonzero is true). c+5 and c+6 are the
													// end point, which also becomes the start of the
													// next arc.
													SvgShapeConverter.appendArc(new PointF(xpos, ypos), new PointF(seg.values.get_Item(c + 5) + x, seg.values.get_Item(c + 6) + y), new ShapeContext(seg.values.get_Item(c + 0), seg.values.get_Item(c + 1)), seg.values.get_Item(c + 2), seg.values.get_Item(c + 3) != 0, seg.values.get_Item(c + 4) != 0, figure);
													xpos = seg.values.get_Item(c + 5) + x;
													ypos = seg.values.get_Item(c + 6) + y;
												}
												pathPoints = new Dictionary<Integer, Float>();
											}
											else
												if (curveCommands.containsItem(seg.command))
												{
													// Pending points are flushed first so the polyline
													// and the curve keep their order inside figure.
													if (pathPoints.size() > 3)
														figure.add(pathBuilder.convertPoints(element, pathPoints, false));

													PathSegment[] arrSeg = new PathSegment[1];
													arrSeg[0] = seg;
													// appendSegment gets the segment in a one-element
													// array and may replace it, so seg is read back. The
													// curve's end, taken from the X and Y of its text
													// style, becomes the current point.
													CurveShape curve = pathBuilder.appendSegment(element, arrSeg, last, true, xpos, ypos);
													seg = arrSeg[0];
													figure.add(curve);
													xpos = curve.getCurve().getTextStyle().getX();
													ypos = curve.getCurve().getTextStyle().getY();
													if (next != null && moveCommands.containsItem(next.command))
														seg = new PathSegment(2);
													pathPoints = new Dictionary<Integer, Float>();
												}

				// A close pushes the current point and then the first x and y recorded in the last
				// move's indexes, so the run ends where the figure began. For example, at 9,9
				// after a move to 1,1 it appends 9,9,1,1.
				if (seg.command == 2)
				{
					// Close the figure back to the first point of the last move
					pathPoints.addItem(pathPoints.size(), xpos);
					pathPoints.addItem(pathPoints.size(), ypos);
					pathPoints.addItem(pathPoints.size(), segments.get_Item(lastMoveIndex).indexes.get_Item(0));
					seg.indexes.addItem(seg.indexes.size(), pathPoints.get_Item(pathPoints.size() - 1));
					pathPoints.addItem(pathPoints.size(), segments.get_Item(lastMoveIndex).indexes.get_Item(1));
					seg.indexes.addItem(seg.indexes.size(), pathPoints.get_Item(pathPoints.size() - 1));

					// Only a run of at least two points is flushed, closed and followed by a fresh
					// figure; the run itself is reset in either case.
					if (pathPoints.size() > 3)
					{
						figure.add(pathBuilder.convertPoints(element, pathPoints, false));
						figure.setClosed(true);
						figure = new GraphicsPath();
						shape.setPath(figure);
					}
					xpos = pathPoints.get_Item(pathPoints.size() - 2);
					ypos = pathPoints.get_Item(pathPoints.size() - 1);
					pathPoints = new Dictionary<Integer, Float>();

					// The segment after a close is taken as the start for any later close, unless
					// another move updates it.
					if (i < segments.size() - 1)
						lastMoveIndex = i + 1;
				}
			}
			catch (RuntimeException e)
			{
				if (ErrorPolicy.ignoreErrors)
				{
					continue;
				}
				else
				{
					throw e;
				}
			}
		}

		// Points left after the final segment form an open polyline in the current figure.
		if (pathPoints.size() > 3)
			figure.add(pathBuilder.convertPoints(element, pathPoints, false));

		if (element.attributes.hasKey("transform"))
			transformer.transform(element, shape, context.getContext());
		return shape;
	}

	/**
	 * Converts the element through convertToPath, so it must be a PathElement. x and y attributes
	 * become a translate appended to the element's own transform and written back into its
	 * attributes, so the element keeps that change after the call. When a filter refers to a
	 * definition with a feGaussianBlur child, the shape is rasterized, blurred and sent as an
	 * image in place of the path. Otherwise, or when a size limit is hit, the path itself goes to
	 * the sink.
	 */
	public final void renderElement(XmlElement element, ShapeSink sink, ShapeContext context)
	{
		try
		{
			String transform = StringExtensions.empty;
			if (element.attributes.hasKey("x") || element.attributes.hasKey("y"))
			{
				float x = 0, y = 0;
				if (element.attributes.hasKey("x"))
				{
					x = unitConverter.parseLength(element.attributes.getValue("x").toString(), "x", element);
				}
				if (element.attributes.hasKey("y"))
				{
					y = unitConverter.parseLength(element.attributes.getValue("y").toString(), "y", element);
				}
				// For example, x=10 and y=5 produce a translate of 10 and 5, placed after any
				// existing transform text, so it is applied in addition to it.
				transform = StringExtensions.concat(" translate(", FloatChecker.format(x), ", " , FloatChecker.format(y) , ")");

				if (element.attributes.hasKey("transform"))
				{
					element.attributes.setValue("transform", element.attributes.getValue("transform") + transform);
				}
				else
				{
					element.attributes.add("transform", transform);
				}
			}
			TextPath textPath = convertToPath(element, context.getContext());
			if (element.attributes.hasKey("clip-path") || element.attributes.hasKey("view-clip-id"))
			{
				textPath.setNext(buildClipPath(context.getContext(), element));
			}

			// Rendering runs before the filter check, so styling is on the path in both outcomes,
			// and the bitmap below is drawn from the styled path.
			elementRenderer.render(textPath, element, context.getContext(), sink);
			if (element.attributes.hasKey("filter"))
			{
				String filter = element.attributes.getValue("filter");
				// Only url(#id) references are handled; any other filter value falls through to
				// the plain path.
				if (StringExtensions.startsWith(filter, "url(#"))
				{
					String filterId = SvgProcessor.extractUrlReference(filter);
					if (definitions.getDefinitions().containsKey(filterId))
					{
						// Children are read as key/value pairs; the first feGaussianBlur child
						// that is handled ends the method.
						Iterator iterator = ((XmlElement)definitions.getDefinitions().get_Item(filterId)).getChildren().iterator();
						try
						{
							while (iterator.hasNext())
							{
								XmlElement node = (XmlElement)((KeyValuePair)iterator.next()).getValue();
								if (!"feGaussianBlur".equals(node.name))
								{
									continue;
								}

								// Draw the shape into a bitmap, blur it and emit the result as an image
								FilterRenderer filterRenderrer = new FilterRenderer();
								filterRenderrer.setInput(textPath);
								// b holds the bounds of the path's output, scaled by its text
								// style, or by a default ShapeSource when the path has none.
								RectangleF b = filterRenderrer.getOutput().createScaledCopy(ShapeSourceConverter.convert(textPath.getTextStyle() == null ? new ShapeSource() : textPath.getTextStyle())).getBounds();
								RectangleF size = b.copy();
								float area = b.getWidth() * b.getHeight();
								// Shapes whose unblurred bounds exceed 4,000,000 square units skip
								// the blur; leaving the loop sends the plain path to the sink
								// after it.
								if (area > 4000000)
								{
									break;
								}

								NodeRenderer filterRenderer = new NodeRenderer();
								float scale = 1.25f;
								float scale2 = 1.25f;
								float blur = 1;
								XmlElement blurXml = node;
								if (blurXml.attributes.hasKey("stdDeviation"))
								{
									// stdDeviation defaults to 1 and is parsed with the invariant
									// culture, so a decimal point is expected.
									blur = ValueConverter.toFloat(ConvertHelper.parseFloat(blurXml.attributes.getValue("stdDeviation"), CultureInfo.getInvariant()), 15);
								}
								size.scale(blur, blur);
								// The bitmap is 1.25 times size in each direction, so the check
								// applies to 1.5625 times size's area; a 1600 by 1600 size gives
								// exactly 4,000,000 and still passes.
								float scaledArea = (scale * size.getWidth()) * (scale2 * size.getHeight());
								if (!(scaledArea <= 4000000))
								{
									break;
								}
								Bitmap b2 = new Bitmap(ValueConverter.toInt32(scale * size.getWidth(), 13), ValueConverter.toInt32(scale2 * size.getHeight(), 13), 2498570);
								try
								{
									b2.setResolution(120, 120);
									Graphics g = Graphics.fromImage(b2);
									try
									{
										// Background brush, replaced by the path's fill when that
										// fill is a solid or a gradient brush.
										Brush brush = new SolidBrush(CaseOption.fromArgb(1, 255, 255, 255).toColor());

										com.aspose.slides.internal.geometry3.SolidBrush sbs = ValueConverter.castTo(textPath.getFontFace(), com.aspose.slides.internal.geometry3.SolidBrush.class);
										if (sbs != null)
										{
											SolidBrush sb = (SolidBrush)BrushConverter.convertBrush(sbs);
											// The converted colour is rebuilt from its red, green
											// and blue bytes, with 1 as the first fromArgb
											// argument.
											sb.setColor(CaseOption.fromArgb(1, sb.getColor().getR() & 255, sb.getColor().getG() & 255, sb.getColor().getB() & 255).toColor());
											brush = sb;
										}
										else
										{
											com.aspose.slides.internal.geometry3.GradientBrush b3 = ValueConverter.castTo(textPath.getFontFace(), com.aspose.slides.internal.geometry3.GradientBrush.class);
											if (b3 != null)
											{
												// Stop alphas are cleared for the conversion and restored afterwards
												int[] alpha = new int[b3.getColorStops().length];
												for (int i = 0; i < b3.getColorStops().length; i++)
												{
													GradientStop stop = b3.getColorStops()[i];
													alpha[i] = stop.getColor().getA();
													stop.setColor(ColorFactory.fromArgb(0, stop.getColor().getR(), stop.getColor().getG(), stop.getColor().getB()));
												}
												GradientBrush gb = (GradientBrush)BrushConverter.convertBrush(b3);
												for (int i = 0; i < b3.getColorStops().length; i++)
												{
													GradientStop stop = b3.getColorStops()[i];
													stop.setColor(ColorFactory.fromArgb(alpha[i], stop.getColor().getR(), stop.getColor().getG(), stop.getColor().getB()));
												}

												brush = gb;
											}
										}
										// The whole bitmap is filled first. The path is then drawn
										// at three quarters scale, shifted so that size's top-left
										// corner lands at the origin.
										g.fillRectangle(brush, new RectangleF(0, 0, b2.getWidth(), b2.getHeight()));
										g.setTransform(new Matrix(0.75f, 0f, 0f, 0.75f, -size.getX() * 0.75f, -size.getY() * 0.75f));
										filterRenderer.render(textPath, g);
									}
									finally
									{
										if (g != null)
										{
											g.dispose();
										}
									}
									// opacity takes precedence over fill-opacity; when neither is
									// present the image keeps opacity 1.
									float opacity = 1f;
									if (element.attributes.hasKey("opacity"))
									{
										opacity = ValueConverter.toFloat(ConvertHelper.parseFloat(element.attributes.getValue("opacity"), CultureInfo.getInvariant()), 15);
									}
									else
										if (element.attributes.hasKey("fill-opacity"))
										{
											opacity = ValueConverter.toFloat(ConvertHelper.parseFloat(element.attributes.getValue("fill-opacity"), CultureInfo.getInvariant()), 15);
										}
									float[][] kernel;
									// Kernel size depends on the unblurred bounds. Shapes narrower
									// or shorter than 10 units, and areas over 1,000,000, get size
									// 3, while for example a 200 by 300 shape (area 60,000) gets
									// 17.
									if (b.getWidth() < 10 || b.getHeight() < 10)
									{
										kernel = ImageFilters.createKernel(3, blur);
									}
									else
										if (area > 1000000)
										{
											kernel = ImageFilters.createKernel(3, blur);
										}
										else
											if (area > 5000000)
											{
												kernel = ImageFilters.createKernel(15, blur);
											}
											else
											{
												kernel = ImageFilters.createKernel(17, blur);
											}

									// applyKernel returns a new bitmap. It and b2 are each
									// disposed in their own finally block after the PNG bytes have
									// been copied out.
									Bitmap toShow = ImageFilters.applyKernel(b2, kernel, opacity);
									try
									{
										MemoryStream stream = new MemoryStream();
										toShow.save(stream, ImageFormat.getPng());
										byte[] arr = stream.toArray();
										// The image is placed by size, the blur-scaled bounds, not
										// by the path's own geometry.
										sink.accept(new ImageData(size.getFormat().getCode(), size.getSize().toRectangle(), arr));
									}
									finally
									{
										if (toShow != null)
										{
											toShow.dispose();
										}
									}
								}
								finally
								{
									if (b2 != null)
									{
										b2.dispose();
									}
								}
								// Returning here means the path itself is not also sent to the
								// sink.
								return;
							}
						}
						finally
						{
							if (ValueConverter.isInstance(iterator, IDisposable.class))
							{
								((IDisposable)iterator).dispose();
							}
						}
					}
				}
			}
			// Reached when there is no usable filter, no blur child, or a size limit was hit.
			sink.accept(textPath);
		}
		catch (RuntimeException e)
		{
			// With ignoreErrors set, a failure drops the element without further output.
			if (ErrorPolicy.ignoreErrors)
			{
				return;
			}
			else
			{
				throw e;
			}
		}
	}

	/**
	 * Builds the path with pathBuilder.convertCircle after element.prepare(). The sink receives
	 * the TextPath before anything is set on it, and the path, clip, transform and rendering are
	 * then applied to that same object. If a later step throws and errors are ignored, the sink
	 * keeps a partly built entry.
	 */
	public final void renderContainer(XmlElement element, ShapeSink sink, ShapeContext context)
	{
		try
		{
			element.prepare();
			TextPath textPath = new TextPath();
			sink.accept(textPath);
			textPath.setPath(pathBuilder.convertCircle(element, context.getContext()));
			if (element.attributes.hasKey("clip-path") || element.attributes.hasKey("view-clip-id"))
			{
				textPath.setNext(buildClipPath(context.getContext(), element));
			}

			if (element.attributes.hasKey("transform"))
			{
				transformer.transform(element, textPath, context.getContext());
			}

			elementRenderer.render(textPath, element, context.getContext(), sink);
		}

		catch (RuntimeException e)
		{
			if (ErrorPolicy.ignoreErrors)
			{
				return;
			}
			else
			{
				throw e;
			}
		}
	}

	public final void renderShape(XmlElement element, ShapeSink sink, ShapeContext context, boolean isPolygon)
	{
		try
		{
			// The path comes from convertRect with isPolygon passed through. Rendering and
			// delivery to the sink come before the clip is attached, so the clip is set on the
			// object the sink already holds; no transform attribute is applied here.
			GraphicsPath path = pathBuilder.convertRect(element, context.getContext(), isPolygon);
			TextPath textPath = new TextPath();
			textPath.setPath(path);
			elementRenderer.render(textPath, element, context.getContext(), sink);
			sink.accept(textPath);
			if (element.attributes.hasKey("clip-path") || element.attributes.hasKey("view-clip-id"))
			{
				textPath.setNext(buildClipPath(context.getContext(), element));
			}
		}

		catch (RuntimeException e)
		{
			if (ErrorPolicy.ignoreErrors)
			{
				return;
			}
			else
			{
				throw e;
			}
		}
	}

	public final void renderBlock(XmlElement element, ShapeSink sink, ShapeContext context, boolean isPolygon)
	{
		try
		{
			// convertPolyline returns a complete TextPath, with isPolygon passed through. The clip
			// is attached before rendering, and no transform attribute is applied here.
			TextPath path = pathBuilder.convertPolyline(element, context.getContext(), isPolygon);
			if (element.attributes.hasKey("clip-path") || element.attributes.hasKey("view-clip-id"))
			{
				path.setNext(buildClipPath(context.getContext(), element));
			}

			elementRenderer.render(path, element, context.getContext(), sink);
			sink.accept(path);
		}

		catch (RuntimeException e)
		{
			if (ErrorPolicy.ignoreErrors)
			{
				return;
			}
			else
			{
				throw e;
			}
		}
	}
	/**
	 * Builds the path with convertEllipse, then attaches the clip, applies the transform, renders
	 * and delivers, in that order.
	 */
	public final void renderGeometry(XmlElement element, ShapeSink sink, ShapeContext context)
	{
		try
		{
			TextPath path = new TextPath();
			path.setPath(pathBuilder.convertEllipse(element, context.getContext()));
			if (element.attributes.hasKey("clip-path") || element.attributes.hasKey("view-clip-id"))
			{
				path.setNext(buildClipPath(context.getContext(), element));
			}

			if (element.attributes.hasKey("transform"))
			{
				transformer.transform(element, path, context.getContext());
			}

			elementRenderer.render(path, element, context.getContext(), sink);
			sink.accept(path);
		}

		catch (RuntimeException e)
		{
			if (ErrorPolicy.ignoreErrors)
			{
				return;
			}
			else
			{
				throw e;
			}
		}
	}

	/**
	 * The switches below test these positions: 0 to 3 are the line coordinate names, 4 circle, 5
	 * ellipse, 6 path, 7 polygon, 8 rect and 9 polyline.
	 */
	private static final NameIndex shapeTypeIndex = new NameIndex("x1", "y1", "x2", "y2", "circle", "ellipse", "path", "polygon", "rect", "polyline");
	/**
	 * Reads x1, y1, x2 and y2 into coords by scanning the attributes, and names that are absent
	 * keep 0; with only x2 set to 5 the values are 0,0,5,0 before units are applied. The four
	 * values form one PointPath, and the transform is applied before the clip is attached.
	 */
	public final void renderLine(XmlElement element, ShapeSink sink, ShapeContext context)
	{
		try
		{
			TextPath path = new TextPath();
			float[] coords = new float[4];
			Iterator iterator = element.attributes.iterator();
			try
			{
				while (iterator.hasNext())
				{
					KeyValuePair item = (KeyValuePair)iterator.next();
					// Keys that match another index entry, or none, fall through the switch.
					switch (shapeTypeIndex.indexOf((String)item.getKey()))
					{
						case 0:
							coords[0] = unitConverter.parseLength(element.attributes.getValue("x1"), "x1", element);
							break;
						case 1:
							coords[1] = unitConverter.parseLength(element.attributes.getValue("y1"), "y1", element);
							break;
						case 2:
							coords[2] = unitConverter.parseLength(element.attributes.getValue("x2"), "x2", element);
							break;
						case 3:
							coords[3] = unitConverter.parseLength(element.attributes.getValue("y2"), "y2", element);
							break;
					}
				}
			}
			finally
			{
				if (ValueConverter.isInstance(iterator, IDisposable.class))
				{
					((IDisposable)iterator).dispose();
				}
			}

			PointPath pp = new PointPath(coords);
			GraphicsPath result = new GraphicsPath();
			result.add(pp);
			path.setPath(result);

			if (element.attributes.hasKey("transform"))
				transformer.transform(element, path, context.getContext());
			if (element.attributes.hasKey("clip-path") || element.attributes.hasKey("view-clip-id"))
			{
				path.setNext(buildClipPath(context.getContext(), element));
			}
			elementRenderer.render(path, element, context.getContext(), sink);
			sink.accept(path);
		}
		catch (RuntimeException e)
		{
			if (ErrorPolicy.ignoreErrors)
			{
				return;
			}
			else
			{
				throw e;
			}
		}
	}

	/**
	 * Resolves each semicolon-separated clip-path reference and skips any that does not name a
	 * ClipDefinition. Each child of a clip is converted by its name: path and polygon children
	 * replace clipTextPath, while circle, ellipse and rect children set the path on the current
	 * object, so the last child processed decides the result. Returns null when nothing with
	 * segments was built; view-clip-id on its own adds nothing here.
	 */
	public final TextPath buildClipPath(ShapeContext context, XmlElement element)
	{
		TextPath clipTextPath = null;
		List<String> basicShapes = new List<String>(ArrayBase.asGenericList(new String[] { "circle", "ellipse", "path", "polygon", "rect" }));
		if (element.attributes.hasKey("clip-path"))
		{
			String[] list = StringExtensions.split(element.attributes.getValue("clip-path").toString(), new String[] {";"}, 1);
			String[] tempArray1 = list;
			for (String refItem : tempArray1)
			{
				String shapeId = SvgProcessor.extractUrlReference(refItem);
				ClipDefinition clip = ValueConverter.castTo(definitions.getDefinition(shapeId), ClipDefinition.class);
				if (clip != null)
				{
					// In bounding-box units, the clipped element's bounds are measured once per
					// clip and used to scale every basic child shape.
					boolean boundingBoxUnits = clip.isBoundingBoxUnits();
					RectangleF b = new RectangleF();
					if (boundingBoxUnits)
						getShapeBounds(element, context.getContext()).copyTo(b);
					// A fresh TextPath is made for each clip, so a later clip reference replaces
					// the result of an earlier one.
					clipTextPath = new TextPath();
					Iterator iterator = clip.getChildren().iterator();
					try
					{
						while (iterator.hasNext())
						{
							XmlElement shape = (XmlElement)((KeyValuePair)iterator.next()).getValue();

							// Bounding-box units are scaled to the bounds of the clipped element
							StringDictionary savedAttributes = shape.attributes;
							// convertUnitsToPoints swaps in a new attribute dictionary on the
							// shared definition element; the one saved above is put back after the
							// switch has read the scaled values.
							if (boundingBoxUnits && basicShapes.containsItem(shape.name))
							{
								XmlElement[] shapes = { shape };
								convertUnitsToPoints(shapes, b.copy());
								shape = shapes[0];
							}
							// Names outside 4 to 8, such as polyline or line, leave clipTextPath
							// as it was.
							switch (shapeTypeIndex.indexOf(shape.name))
							{
								case 4:
									clipTextPath.setPath(getPathBuilder().convertCircle(shape, context.getContext()));
									break;
								case 5:
									clipTextPath.setPath(getPathBuilder().convertEllipse(shape, context.getContext()));
									break;
								case 6:
									clipTextPath = convertToPath(shape, context.getContext());
									break;
								case 7:
									clipTextPath = getPathBuilder().convertPolyline(shape, context.getContext(), true);
									break;
								case 8:
									clipTextPath.setPath(getPathBuilder().convertRect(shape, context.getContext(), true));
									break;
							}
							shape.attributes = savedAttributes;

							if (clipTextPath != null)
							{
								if (clip.hasTransform())
								{
									// The clip's own transform is applied to each converted
									// result.
									transformer.transform(clip, clipTextPath, context.getContext());
								}
								if (clipTextPath.getTextStyle() != null)
								{
									// A text style left on the result is folded into the path by
									// applyStyle and then cleared.
									clipTextPath.applyStyle(clipTextPath.getTextStyle());
									clipTextPath.setTextStyle(null);
								}
							}
						}
					}
					finally
					{
						if (ValueConverter.isInstance(iterator, IDisposable.class))
						{
							((IDisposable)iterator).dispose();
						}
					}
				}
			}
		}
		if (element.attributes.hasKey("view-clip-id"))
		{
		}


		if (clipTextPath == null || clipTextPath.getSegmentCount() == 0)
		{
			return null;
		}
		return clipTextPath;
	}

	/**
	 * Rewrites the first element's positional attributes from fractions of the bounds into point
	 * lengths. x, cx, r and width are multiplied by the bounds width, and y, cy and height by its
	 * height; for example cx 0.5 with width 200 becomes 100 with a pt suffix. The new dictionary
	 * holds only these converted attributes, so all others, such as fill, are missing from the
	 * element until the caller restores them.
	 */
	private void convertUnitsToPoints(XmlElement[] element, RectangleF bounds)
	{

		List<String> xAttributes = new List<String>(ArrayBase.asGenericList(new String[] { "x", "cx", "r", "width" }));
		List<String> yAttributes = new List<String>(ArrayBase.asGenericList(new String[] { "y", "cy", "height" }));
		Dictionary<String, String> attributes = new Dictionary<String, String>();
		Iterator iterator = element[0].attributes.iterator();
		try
		{
			while (iterator.hasNext())
			{
				KeyValuePair<String, String> attr = (KeyValuePair<String, String>)iterator.next();
				if (xAttributes.containsItem(attr.getKey()) || yAttributes.containsItem(attr.getKey()))
				{
					float value = ValueConverter.toFloat(Convert.toSingle(attr.getValue(), CultureInfo.getInvariant()), 15);
					if (xAttributes.containsItem(attr.getKey()))
						value = value * bounds.getWidth();
					if (yAttributes.containsItem(attr.getKey()))
					{
						value = value * bounds.getHeight();
					}
					attributes.addItem(attr.getKey(), StringExtensions.concat(FloatChecker.format(value) , "pt"));
				}
			}
		}
		finally
		{
			if (ValueConverter.isInstance(iterator, IDisposable.class))
			{
				((IDisposable)iterator).dispose();
			}
		}

		element[0].attributes = new StringDictionary((Dictionary)attributes);
	}

	/**
	 * Converts the element by name and measures it with createGeometry; polygon and polyline both
	 * go through convertPolyline with true. Names outside 4 to 9 return a new RectangleF with no
	 * bounds set. For a path element, convertToPath runs again and so resets pathPoints.
	 */
	public final RectangleF getShapeBounds(XmlElement element, ShapeContext context)
	{
		RectangleF result = new RectangleF();
		switch (shapeTypeIndex.indexOf(element.name))
		{
			case 4:
				TextPath textPath = new TextPath();
				textPath.setPath(getPathBuilder().convertCircle(element, context.getContext()));
				result.setBounds(createGeometry(textPath).getSize().toRectangle());
				break;
			case 5:
				TextPath textPath2 = new TextPath();
				textPath2.setPath(getPathBuilder().convertEllipse(element, context.getContext()));
				result.setBounds(createGeometry(textPath2).getSize().toRectangle());
				break;
			case 6:
				result.setBounds(createGeometry(convertToPath(element, context.getContext())).getSize().toRectangle());
				break;
			case 7:
				result.setBounds(createGeometry(getPathBuilder().convertPolyline(element, context.getContext(), true)).getSize().toRectangle());
				break;
			case 8:
				result.setBounds(createGeometry(getPathBuilder().convertRect(element, context.getContext(), true)).getSize().toRectangle());
				break;
			case 9:
				result.setBounds(createGeometry(getPathBuilder().convertPolyline(element, context.getContext(), true)).getSize().toRectangle());
				break;
		}
		return result;
	}

	/**
	 * A new GeometryBuilder is made on every call, so no geometry state carries over from one
	 * shape to the next.
	 */
	public final RectangleF createGeometry(ShapeBase shape)
	{
		return new GeometryBuilder().build(shape);
	}
}
