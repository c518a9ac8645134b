/*
 * Converts SVG shape elements into vector Directive trees and adds them to a Link container. Path
 * data, rect, circle, ellipse, polygon/polyline and line elements each have a render method, and
 * clip-path references are resolved into further Directives. Path data goes through buildPath in
 * two passes. First the "d" string is split into tokens and grouped into PathState segments, with
 * normalizeSegments splitting off implicit repeats. Then the segments are walked while a current
 * point and a pending coordinate list are kept and flushed into PathFigure objects. Shapes and
 * curve segments come from ShapeConverter, styling from SvgStylePainter and transforms from
 * SvgTransformer, all sharing one TextLengthResolver; a referenced Gaussian blur is rasterised to
 * a PNG ImageElement that replaces the path, and every render method catches RuntimeException so
 * conversion errors do not reach the caller.
 */
package com.aspose.p883e881b.shapes;

import com.aspose.svg.dom.SvgElement;
import com.aspose.filter.pixel.ConvolutionFilters;
import com.aspose.slides.Collections.DictionaryEntry;
import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.Collections.Hashtable;
import com.aspose.slides.drawing.conversion.BrushConverter;
import com.aspose.slides.drawing.conversion.MatrixConverter;
import com.aspose.slides.drawing.fill.ArgbColor;
import com.aspose.slides.drawing.fill.GradientFillSpec;
import com.aspose.slides.drawing.fill.GradientStop;
import com.aspose.slides.drawing.fill.SolidFillSpec;
import com.aspose.slides.drawing.vector.BoundsCalculator;
import com.aspose.slides.drawing.vector.Directive;
import com.aspose.slides.drawing.vector.HtmlNode;
import com.aspose.slides.drawing.vector.ImageElement;
import com.aspose.slides.drawing.vector.LineSegment;
import com.aspose.slides.drawing.vector.Link;
import com.aspose.slides.drawing.vector.PathFigure;
import com.aspose.slides.drawing.vector.PathSegment;
import com.aspose.slides.drawing.vector.effects.BlurEffect;
import com.aspose.slides.drawing.vector.effects.EffectRenderer;
import com.aspose.slides.ms.System.ArrayExtensions;
import com.aspose.slides.ms.System.CharUtils;
import com.aspose.slides.ms.convert.DoubleHelper;
import com.aspose.slides.ms.convert.FloatUtils;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.convert.ValueConverter;
import com.aspose.slides.ms.convert.drawing.Bounds;
import com.aspose.slides.ms.convert.drawing.ColorValue;
import com.aspose.slides.ms.convert.drawing.Dimension2;
import com.aspose.slides.internal.imaging3.Graphics;
import com.aspose.slides.internal.imaging3.Bitmap;
import com.aspose.slides.ms.convert.drawing.Point2;
import com.aspose.slides.ms.convert.drawing.SpacedTextAttributes;
import com.aspose.slides.internal.imaging3.Brush;
import com.aspose.slides.ms.convert.drawing.drawing2d.AffineMatrix;
import com.aspose.slides.ms.convert.drawing.drawing2d.GradientBrush;
import com.aspose.slides.internal.imaging.ImageFormat;
import com.aspose.slides.ms.pbdb106a0.fileio.ByteStream;
import com.aspose.slides.ms.globalization.CultureInfo;
import com.aspose.slides.ms.lang.Operators;
import com.aspose.slides.ms.lang.StringSwitchMap;

class SvgShapeConverter {
	/**
	 * Built in the constructor from the same length resolver and transformer; supplies point
	 * lists, curve segments and the basic shape figures used by every render method.
	 */
	private ShapeConverter primitiveBuilder;

	public ShapeConverter getPrimitiveBuilder() {
		return primitiveBuilder;
	}

	/**
	 * Turns a token or attribute string into a float; used for each number in path data and for x,
	 * y, x1..y2 attributes.
	 */
	private TextLengthResolver lengthParser;
	private final SvgTransformer transformer;
	/**
	 * Cleared at the start of every segment in the second pass of buildPath.
	 */
	private final Dictionary<Integer, Float> tempValues = new Dictionary<Integer, Float>();
	/**
	 * Created with this converter as its owner; its definitions map is where renderElement
	 * resolves filter ids.
	 */
	private SvgStylePainter styleApplier;

	public SvgStylePainter getStyleApplier() {
		return styleApplier;
	}

	private SvgConverter owner;

	public SvgConverter getOwner() {
		return owner;
	}

	/**
	 * The twenty path command letters; buildPath surrounds any of them with spaces before
	 * splitting. Each constructor call rebuilds this static list with the same content.
	 */
	private static List<Character> pathCommands;

	/**
	 * Create SvgShapeConverter
	 */
	SvgShapeConverter(SvgConverter owner, TextLengthResolver lengthParser, SvgTransformer ownerConverter) {
		curveTypes = new List<Integer>();
		curveTypes.addRange(new Integer[] { 10, 18, 6, 4, 1, 14, 12, 16, 8 });

		pathCommands = new List<Character>();
		pathCommands.addRange(new Character[] { 'M', 'm', 'Z', 'z', 'L', 'l', 'H', 'h', 'V', 'v', 'C', 'c', 'S', 's',
				'Q', 'q', 'T', 't', 'A', 'a' });

		// Command types 9 to 16 from commandIndex (C, c, S, s, Q, q, T, t); buildPath hands each
		// such segment whole to convertSegment.
		shapeTypes = new List<Integer>();
		shapeTypes.addRange(new Integer[] { 9, 10, 11, 12, 13, 14, 15, 16 });

		// Types 0 and 1 (M and m); a curve segment followed by one of these closes its figure and
		// starts a new one.
		moveTypes = new List<Integer>();
		moveTypes.addRange(new Integer[] { 0, 1 });

		this.owner = owner;
		this.lengthParser = lengthParser;
		// The fields above must be assigned first, because the builder and the style painter are
		// given the same resolver and transformer, and the painter also receives this converter.
		primitiveBuilder = new ShapeConverter(lengthParser, ownerConverter);
		transformer = ownerConverter;
		styleApplier = new SvgStylePainter(this, this.lengthParser, this.transformer);

	}

	/**
	 * Pending polyline as a flat run x0, y0, x1, y1 keyed 0..n-1; it takes at least four entries
	 * (two points) before it is flushed into a figure. buildPath clears and reuses this field, so
	 * two buildPath runs on one instance must not overlap.
	 */
	private Dictionary<Integer, Float> coords = new Dictionary<Integer, Float>();

	private final List<Integer> shapeTypes;
	private final List<Integer> moveTypes;
	private final List<Integer> curveTypes;

	/**
	 * Clip-path definitions keyed by id, read by buildClipPath; the getter returns this same map,
	 * so entries added through it are seen here.
	 */
	private final Dictionary<String, SvgElement> clipPaths = new Dictionary<String, SvgElement>();

	public Dictionary<String, SvgElement> getClipPaths() {
		return clipPaths;
	}

	private static int instanceCount = 0;

	/**
	 * Builds a vector path from the element's "d" attribute.
	 */
	Directive buildPath(SvgElement element, Dimension2 bounds) {
		Directive createdPath = new Directive();
		// Type of the segment currently receiving numbers; 19 means no command yet.
		// normalizeSegments reads and updates it after each token.
		int widthHint = 19;
		// Tracks whether the next number is the first or second of a pair; both branches below
		// store the value the same way.
		int coordRotate = 0;
		String pathStr = element.attributes.get_Item("d").toString();
		String norPath = StringExtensions.Empty;

		for (int j = 0; j < pathStr.length(); j++) {

			char curChar = pathStr.charAt(j);

			String validatedCurChar = CharUtils.charToString(curChar);

			// A minus sign starts a new number unless it follows an exponent marker, so "10-5"
			// becomes "10 -5" while "2e-3" stays whole.
			if ("-".equals(validatedCurChar)
					&& !StringExtensions.endsWithCulture(norPath, "e", true, CultureInfo.getInvariantCulture())) {
				validatedCurChar = " -";
			}

			// Command letters get spaces on both sides, so "M10-5L3,4" becomes " M 10 -5 L 3,4"
			// and splits into M, 10, -5, L, 3, 4.
			if (pathCommands.indexOf(curChar) > -1) {
				norPath = StringExtensions.concat(norPath,
						StringExtensions.concatAll(" ", validatedCurChar, " "));
			} else {
				norPath = StringExtensions.concat(norPath, validatedCurChar);
			}

		}

		String[] pathData = StringExtensions.split(norPath,
				new String[] { " ", ",", "\r", "\n", "\t" }, 1);

		// Segments in order keyed 0..n-1; each holds its command type, its raw numbers in widths
		// and, after the second pass, the absolute values it produced in heights. For example "M 0
		// 0 L 10 0 L 10 10 Z" yields M(0,0), L(10,0), L(10,10), Z.
		Dictionary<Integer, PathState> pr = new Dictionary<Integer, PathState>();
		int closeIdx = 0;
		int idx = 0;
		// Set when the path opens with m; that first m is stored as an absolute M and its third
		// number starts a relative line segment.
		boolean h = false;

		for (String path : pathData) {
			int curType = commandIndex(path);

			// For "m 10 20 5 5", token 3 is the first "5", so a type 4 (l) segment is opened and
			// it receives 5 and 5 as a relative line after the move.
			if (h && idx == 3 && curType == 19) {
				pr.addItem(pr.size(), new PathState(4, new Dictionary<Integer, Float>()));
				widthHint = 4;
				h = false;
			}

			if (curType != 19) {
				// A leading m has no current point to be relative to, so it is stored as type 0.
				if (pr.size() == 0 && curType == 1) {
					curType = 0;
					h = true;
				}

				pr.addItem(pr.size(), new PathState(curType, new Dictionary<Integer, Float>()));
				widthHint = curType;
				coordRotate = 0;
			} else {
				// A number joins the most recent segment, as a new key after its existing values.
				int idxx = pr.get_Item(pr.size() - 1).widths.size();
				if (coordRotate != 0) {
					pr.get_Item(pr.size() - 1).widths.addItem(idxx,
							lengthParser.parseLength(path, StringExtensions.Empty, element));
					coordRotate = 0;
				} else {
					pr.get_Item(pr.size() - 1).widths.addItem(idxx,
							lengthParser.parseLength(path, StringExtensions.Empty, element));

					// Arc segments (17, 18) take seven numbers per group, so the pairing flag is
					// not set for them.
					if (widthHint != 17 && widthHint != 18) {
						coordRotate = 1;
					}
				}
			}

			{
				// normalizeSegments takes its arguments wrapped in a list and a one-element array
				// so it can hand back the segment map and the updated hint.
				List<Dictionary<Integer, PathState>> argOut_4 = new List<Dictionary<Integer, PathState>>();
				argOut_4.addItem(pr);
				int argOut_5[] = new int[1];
				argOut_5[0] = widthHint;
				normalizeSegments(argOut_4, argOut_5);
				pr = argOut_4.get_Item(0);
				widthHint = argOut_5[0];
			}

			idx++;
		}

		// The second pass starts with no pending points and the current point at the origin.
		coords.clear();
		float prevX = 0;
		float prevY = 0;

		// Index of the segment whose first two recorded values mark the start of the current
		// subpath; a close command returns there.
		int state = 0;

		// The first figure is added before any segment, so even an empty path yields one figure.
		PathFigure currentPath = new PathFigure();
		createdPath.add(currentPath);

		for (int i = 0; i < pr.size(); i++) {
			tempValues.clear();
			PathState curPath = null;
			// A segment that throws, for example one with too few numbers, is skipped and the
			// remaining segments are still processed.
			try {
				curPath = pr.get_Item(i);

				PathState nextPath = null;
				PathState prevPath = null;

				if (i < pr.size() - 1) {
					nextPath = pr.get_Item(i + 1);
				}

				if (i > 0) {
					prevPath = pr.get_Item(i - 1);
				}

				if (curPath.type == 0) {
					// Before a move, two or more pending points are flushed as a polyline, the
					// figure is marked closed and a new figure is started.
					if (coords.size() >= 4) {
						currentPath.add(primitiveBuilder.buildPointList(element, coords, false));

						currentPath.setClosed(true);
						coords = new Dictionary<Integer, Float>();
						currentPath = new PathFigure();
						createdPath.add(currentPath);
					}

					for (int j = 0; j < curPath.widths.size(); j++) {
						coords.addItem(coords.size(), curPath.widths.get_Item(j));
						curPath.heights.addItem(curPath.heights.size(),
								coords.get_Item(coords.size() - 1));
					}

					// The current point becomes the last pair of the move.
					prevX = coords.get_Item(coords.size() - 2).floatValue();
					prevY = coords.get_Item(coords.size() - 1).floatValue();
					state = i;

				} else if (curPath.type == 1) {
					if (coords.size() >= 4) {
						currentPath.add(primitiveBuilder.buildPointList(element, coords, false));

						currentPath.setClosed(true);
						coords = new Dictionary<Integer, Float>();
						currentPath = new PathFigure();
						createdPath.add(currentPath);
					}

					// Every pair in a relative move is offset from the same current point, not
					// from the previous pair.
					for (int j = 0; j < curPath.widths.size(); j += 2) {
						coords.addItem(coords.size(),
								prevX + curPath.widths.get_Item(j).floatValue());
						curPath.heights.addItem(curPath.heights.size(),
								coords.get_Item(coords.size() - 1));

						coords.addItem(coords.size(),
								prevY + curPath.widths.get_Item(j + 1).floatValue());
						curPath.heights.addItem(curPath.heights.size(),
								coords.get_Item(coords.size() - 1));
					}

					prevX = coords.get_Item(coords.size() - 2).floatValue();
					prevY = coords.get_Item(coords.size() - 1).floatValue();
					state = i;
				} else if (curPath.type == 3) {
					// Lines after another segment start their polyline from the current point.
					if (prevPath != null) {
						coords.addItem(coords.size(), prevX);
						coords.addItem(coords.size(), prevY);
					}

					for (int j = 0; j < curPath.widths.size(); j++) {
						coords.addItem(coords.size(), curPath.widths.get_Item(j));
						curPath.heights.addItem(coords.size() - 1,
								coords.get_Item(coords.size() - 1));
					}

					prevX = coords.get_Item(coords.size() - 2).floatValue();
					prevY = coords.get_Item(coords.size() - 1).floatValue();
				} else if (curPath.type == 4) {
					// Relative lines accumulate: from (10,10), "l 5 0 5 0" gives (15,10) then
					// (20,10).
					float x1 = prevX;
					float y1 = prevY;

					if (prevPath != null) {
						coords.addItem(coords.size(), prevX);
						coords.addItem(coords.size(), prevY);
					}

					for (int j = 0; j < curPath.widths.size(); j += 2) {
						coords.addItem(coords.size(), x1 + curPath.widths.get_Item(j).floatValue());
						curPath.heights.addItem(curPath.heights.size(),
								coords.get_Item(coords.size() - 1));

						coords.addItem(coords.size(), y1 + curPath.widths.get_Item(j + 1).floatValue());
						curPath.heights.addItem(curPath.heights.size(),
								coords.get_Item(coords.size() - 1));

						x1 = coords.get_Item(coords.size() - 2).floatValue();
						y1 = coords.get_Item(coords.size() - 1).floatValue();
					}

					prevX = coords.get_Item(coords.size() - 2).floatValue();
					prevY = coords.get_Item(coords.size() - 1).floatValue();
				} else if (curPath.type == 5) {
					// Each horizontal value becomes an x paired with the current y.
					if (prevPath != null) {
						coords.addItem(coords.size(), prevX);
						coords.addItem(coords.size(), prevY);
					}

					for (int j = 0; j < curPath.widths.size(); j++) {
						coords.addItem(coords.size(), curPath.widths.get_Item(j));
						curPath.heights.addItem(curPath.heights.size(),
								coords.get_Item(coords.size() - 1));

						coords.addItem(coords.size(), prevY);
						curPath.heights.addItem(curPath.heights.size(),
								coords.get_Item(coords.size() - 1));
					}

					prevX = coords.get_Item(coords.size() - 2).floatValue();
					prevY = coords.get_Item(coords.size() - 1).floatValue();
				} else if (curPath.type == 6) {
					// Here the local named y holds the x coordinate and x holds the y coordinate.
					// From (10,5), "h 3" gives (13,5), and each further value builds on the
					// previous point.
					if (prevPath != null) {
						float x = prevY;
						float y = prevX;

						coords.addItem(coords.size(), y);
						coords.addItem(coords.size(), x);

						for (int j = 0; j < curPath.widths.size(); j++) {
							float tmp = y + curPath.widths.get_Item(j).floatValue();
							coords.addItem(coords.size(), tmp);
							curPath.heights.addItem(curPath.heights.size(),
									coords.get_Item(coords.size() - 1));

							coords.addItem(coords.size(), x);
							curPath.heights.addItem(curPath.heights.size(),
									coords.get_Item(coords.size() - 1));

							y = coords.get_Item(coords.size() - 2).floatValue();
							x = coords.get_Item(coords.size() - 1).floatValue();
						}

						prevX = coords.get_Item(coords.size() - 2).floatValue();
						prevY = coords.get_Item(coords.size() - 1).floatValue();
					}
				} else if (curPath.type == 7) {
					// Each vertical value becomes a y paired with the current x.
					if (prevPath != null) {
						coords.addItem(coords.size(), prevX);
						coords.addItem(coords.size(), prevY);

						for (int j = 0; j < curPath.widths.size(); j++) {
							coords.addItem(coords.size(), prevX);
							curPath.heights.addItem(curPath.heights.size(),
									coords.get_Item(coords.size() - 1));
							coords.addItem(coords.size(), curPath.widths.get_Item(j));
							curPath.heights.addItem(curPath.heights.size(),
									coords.get_Item(coords.size() - 1));
						}

						prevX = coords.get_Item(coords.size() - 2).floatValue();
						prevY = coords.get_Item(coords.size() - 1).floatValue();
					}
				} else if (curPath.type == 8) {
					if (prevPath != null) {
						// As with h, the names are swapped: y carries the x coordinate and x the y
						// coordinate, and each new point starts from the previous one.
						float x = prevY;
						float y = prevX;

						coords.addItem(coords.size(), y);
						coords.addItem(coords.size(), x);

						for (int j = 0; j < curPath.widths.size(); j++) {
							float tmp = x - curPath.widths.get_Item(j).floatValue();
							coords.addItem(coords.size(), y);
							curPath.heights.addItem(curPath.heights.size(),
									coords.get_Item(coords.size() - 1));

							coords.addItem(coords.size(), tmp);
							curPath.heights.addItem(curPath.heights.size(),
									coords.get_Item(coords.size() - 1));

							y = coords.get_Item(coords.size() - 2).floatValue();
							x = coords.get_Item(coords.size() - 1).floatValue();
						}

						prevX = coords.get_Item(coords.size() - 2).floatValue();
						prevY = coords.get_Item(coords.size() - 1).floatValue();
					}
				} else if (curPath.type == 17 || curPath.type == 18) {
					// Pending points are flushed into the current figure before the arc, without
					// closing it.
					if (coords.size() >= 4) {
						currentPath.add(primitiveBuilder.buildPointList(element, coords, false));
					}

					// Arc numbers come in groups of seven: rx, ry, rotation, large-arc flag, sweep
					// flag, end x, end y; the flags count as set when non-zero.
					for (int j = 0; j < curPath.widths.size(); j += 7) {
						float prevX2 = 0, prevY2 = 0;

						// For a relative arc the end point is offset by the current point, which
						// is updated per group. From (10,10), "a 5 5 0 0 1 10 0" ends at (20,10).
						if (curPath.type == 18) {
							prevX2 = prevX;
							prevY2 = prevY;
						}

						ArcGeometry.emitArcSegments(new Point2(prevX, prevY),
								new Point2(curPath.widths.get_Item(j + 5).floatValue() + prevX2,
										curPath.widths.get_Item(j + 6).floatValue() + prevY2),
								new Dimension2(curPath.widths.get_Item(j + 0).floatValue(),
										curPath.widths.get_Item(j + 1).floatValue()),
								curPath.widths.get_Item(j + 2).floatValue(),
								curPath.widths.get_Item(j + 3).floatValue() != 0,
								curPath.widths.get_Item(j + 4).floatValue() != 0, currentPath);

						prevX = curPath.widths.get_Item(j + 5).floatValue() + prevX2;
						prevY = curPath.widths.get_Item(j + 6).floatValue() + prevY2;
					}

					// Arc output goes straight into the figure, so the pending list is reset.
					coords = new Dictionary<Integer, Float>();
				} else if (shapeTypes.containsItem(curPath.type)) {
					if (coords.size() >= 4) {
						currentPath.add(primitiveBuilder.buildPointList(element, coords, false));
					}

					// convertSegment takes the segment through a one-element array and may replace
					// it; the previous segment and current point are passed with it.
					PathState[] refOut_6 = new PathState[1];
					refOut_6[0] = curPath;
					PathSegment tmp = primitiveBuilder.convertSegment(element, refOut_6, prevPath, true,
							prevX, prevY);
					curPath = refOut_6[0];
					currentPath.add(tmp);

					// A curve directly followed by a move closes its figure, and the move then
					// continues in a fresh figure.
					if (nextPath != null && moveTypes.containsItem(nextPath.type)) {
						currentPath.setClosed(true);
						currentPath = new PathFigure();
						createdPath.add(currentPath);
					}

					coords = new Dictionary<Integer, Float>();
					// The curve's end point becomes the current point for the next segment.
					prevX = tmp.getCurve().getEndPoint().getX();
					prevY = tmp.getCurve().getEndPoint().getY();

				} else if (curPath.type == 2) {
					// A close segment adds a line from the current point back to the subpath start
					// recorded in the heights of the segment at index state (or segment 0).
					coords.addItem(coords.size(), prevX);
					coords.addItem(coords.size(), prevY);

					if (state > 0) {
						coords.addItem(coords.size(), pr.get_Item(state).heights.get_Item(0));
						curPath.heights.addItem(curPath.heights.size(), coords.get_Item(coords.size() - 1));

						coords.addItem(coords.size(), pr.get_Item(state).heights.get_Item(1));
						curPath.heights.addItem(curPath.heights.size(), coords.get_Item(coords.size() - 1));
					} else {
						coords.addItem(coords.size(), pr.get_Item(0).heights.get_Item(0));
						curPath.heights.addItem(curPath.heights.size(), coords.get_Item(coords.size() - 1));

						coords.addItem(coords.size(), pr.get_Item(0).heights.get_Item(1));
						curPath.heights.addItem(curPath.heights.size(), coords.get_Item(coords.size() - 1));
					}

					// Four values have just been added, so the closing line is always flushed and
					// the figure closed.
					if (coords.size() >= 4) {
						currentPath.add(primitiveBuilder.buildPointList(element, coords, false));

						currentPath.setClosed(true);
						currentPath = new PathFigure();
						createdPath.add(currentPath);
					}

					prevX = coords.get_Item(coords.size() - 2).floatValue();
					prevY = coords.get_Item(coords.size() - 1).floatValue();

					coords = new Dictionary<Integer, Float>();

					// After a close, the next segment is taken as the start of the following
					// subpath.
					if (i < pr.size() - 1) {
						state = i + 1;
					}
				}
			} catch (RuntimeException ignored) {
			}

		}

		// Points still pending after the last segment are flushed into the open figure without
		// closing it.
		if (coords.size() >= 4) {
			currentPath.add(primitiveBuilder.buildPointList(element, coords, false));
		}

		// The element's transform, if any, is applied to the whole path once all figures are
		// built.
		if (element.attributes.containsKey("transform")) {
			transformer.applyTransform(element, createdPath, bounds.copy());
		}

		return createdPath;
	}

	/**
	 * Renders an element drawn from path data, applying its x/y offset and a
	 * Gaussian blur filter when one is referenced.
	 */
	void renderElement(SvgElement element, Link slide, Dimension2 bounds) {
		try {
			String transformValue = StringExtensions.Empty;
			// x and y become a translate appended after any existing transform, so
			// transform="scale(2)" with x="5" y="7" ends with a translate by 5 and 7. The
			// element's attribute map is changed in place.
			if (element.attributes.containsKey("x") || element.attributes.containsKey("y")) {
				float x = 0, y = 0;

				if (element.attributes.containsKey("x")) {
					x = lengthParser.parseLength(element.attributes.get_Item("x").toString(), "x", element);
				}

				if (element.attributes.containsKey("y")) {
					y = lengthParser.parseLength(element.attributes.get_Item("y").toString(), "y", element);
				}

				transformValue = StringExtensions.concatAll(" translate(", FloatUtils.toStr(x),
						", ", FloatUtils.toStr(y), ")");

				if (element.attributes.containsKey("transform")) {
					element.attributes.set_Item("transform", element.attributes.get_Item("transform") + transformValue);
				} else {
					element.attributes.addItem("transform", transformValue);
				}

			}

			Directive createdPath = buildPath(element, bounds.copy());

			// Either attribute triggers a clip lookup; buildClipPath returns null when nothing was
			// built.
			if (element.attributes.containsKey("clip-path") || element.attributes.containsKey("view-clip-id")) {
				createdPath.setClipPath(buildClipPath(bounds.copy(), element));
			}

			styleApplier.applyStyles(createdPath, element, bounds.copy(), slide);

			// Only filter values of the form url(#id) that name a known definition are considered.
			if (element.attributes.contains("filter")) {
				String value = (String) element.attributes.get_Item("filter");

				if (StringExtensions.startsWith(value, "url(#")) {
					String identifier = extractId(value);
					if (styleApplier.getDefinitions().containsKey(identifier)) {
						for (DictionaryEntry c : (Iterable<DictionaryEntry>) ((SvgElement) styleApplier
								.getDefinitions().get_Item(identifier)).children) {
							// Children other than feGaussianBlur are skipped; the first blur child
							// ends the method once its image is added.
							if (!"feGaussianBlur".equals(((SvgElement) c.getValue()).tagName)) {
								continue;
							}

							// The effect is attached before the size checks, so a path that is too
							// large keeps it and is still added as a vector.
							BlurEffect _blur = new BlurEffect();
							createdPath.addEffect(_blur);

							// The blur area is measured with the path's own transform applied.
							Bounds dimension = _blur.getBlurArea()
									.getBounds(MatrixConverter.toMatrix(createdPath.getTransform())).copy();

							Bounds scaledSize = dimension.copy();

							// diff is the unblurred area in the same units; above 4,000,000 the
							// loop ends and the vector path is added instead of an image.
							float diff = dimension.getWidth()
									* dimension.getHeight();

							if (diff > 4000000) {
								break;
							}

							EffectRenderer brush = new EffectRenderer();

							float param1 = 1.25f;
							float param2 = 1.25f;

							// Without stdDeviation the blur radius defaults to 1.
							float sigma = 1;

							if (((SvgElement) c.getValue()).attributes.contains("stdDeviation")) {
								sigma = Operators.castToFloat(
										DoubleHelper.parse(
												(String) ((SvgElement) c.getValue()).attributes.get_Item("stdDeviation"),
												CultureInfo.getInvariantCulture()),
										15);
							}

							// The area grows by sigma on each side: 100x50 at (10,10) with sigma 4
							// becomes 108x58 at (6,6), and it must still fit within 4,000,000.
							scaledSize.inflate(sigma, sigma);

							if (!(scaledSize.getWidth() * scaledSize.getHeight() <= 4000000)) {
								break;
							}

							// The bitmap is 1.25 times the inflated size, truncated to whole
							// pixels: 108x58 gives 135x72.
							Bitmap bw = new Bitmap((int) (scaledSize.getWidth() * param1),
									(int) (scaledSize.getHeight() * param2), 2498570);

							try {
								bw.setResolution(120, 120);

								Graphics g = Graphics.fromImage(bw);

								try {
									// By default the whole bitmap is filled with white at alpha 1
									// out of 255.
									Brush fill = new SpacedTextAttributes(
											ColorValue.fromArgb(1, 255, 255, 255).copy());

									// A solid fill replaces that background with the path's own
									// colour at alpha 1.
									SolidFillSpec fillSpec = Operators.asType(createdPath.getFill(), SolidFillSpec.class);

									if (fillSpec != null) {
										SpacedTextAttributes textFill = (SpacedTextAttributes) BrushConverter.toBrush(fillSpec);
										textFill.setColor(ColorValue
												.fromArgb(1, textFill.getColor().getR() & 0xFF,
														textFill.getColor().getG() & 0xFF,
														textFill.getColor().getB() & 0xFF)
												.copy());
										fill = textFill;
									} else {
										GradientFillSpec gFill = Operators.asType(createdPath.getFill(),
												GradientFillSpec.class);
										if (gFill != null) {
											// Make the stops transparent while converting, then restore their alpha
											int[] sigs = new int[gFill.getStops().length];
											for (int i = 0; i < gFill.getStops().length; i++) {
												GradientStop grad = gFill.getStops()[i];
												sigs[i] = grad.getColor().getA();
												grad.setColor(ArgbColor.fromArgb(0,
														grad.getColor().getR() & 0xFF,
														grad.getColor().getG() & 0xFF,
														grad.getColor().getB() & 0xFF));
											}
											GradientBrush gradFill = (GradientBrush) BrushConverter.toBrush(gFill);
											// Each stop gets back the alpha saved in sigs at the
											// same index, so the GradientFillSpec on the path
											// keeps its alphas after the brush is built.
											for (int i = 0; i < gFill.getStops().length; i++) {
												GradientStop grad = gFill.getStops()[i];
												grad.setColor(ArgbColor.fromArgb(sigs[i],
														grad.getColor().getR() & 0xFF,
														grad.getColor().getG() & 0xFF,
														grad.getColor().getB() & 0xFF));
											}
											fill = gradFill;
										}
									}

									// The background covers every pixel before the path is drawn
									// on top of it.
									g.fillRectangle(fill,
											new Bounds(0, 0, bw.getWidth(), bw.getHeight()));

									// Scales by 0.75 and shifts by the scaled origin, so the
									// inflated area's top-left corner lands on pixel (0,0): (6,6)
									// maps to 4.5 - 4.5 = 0.
									g.setTransform(new AffineMatrix(0.75f, 0, 0, 0.75f,
											-scaledSize.getX() * 0.75f, -scaledSize.getY() * 0.75f));

									brush.render(createdPath, g);
								} finally {
									if (g != null) {
										g.dispose();
									}
								}

								// The element's opacity attribute, default 1, is passed to the
								// filter together with the kernel.
								float opacity = 1;

								if (element.attributes.contains("opacity")) {
									opacity = Operators.castToFloat(
											DoubleHelper.parse((String) element.attributes.get_Item("opacity"),
													CultureInfo.getInvariantCulture()),
											15);
								}

								int kernelSize = 17;

								// Narrow shapes (under 10 in either direction) and areas over
								// 1,000,000 get a 3-wide kernel; 200x300 = 60,000 keeps 17.
								if (dimension.getWidth() < 10
										|| dimension.getHeight() < 10) {
									kernelSize = 3;
								} else if (diff > 1000000) {
									kernelSize = 3;
								} else if (diff > 5000000) {
									kernelSize = 15;
								} else {
									kernelSize = 17;
								}

								// The kernel is built from the chosen size and the parsed sigma.
								Bitmap rs = ConvolutionFilters.applyKernel(bw,
										ConvolutionFilters.gaussianKernel(kernelSize, sigma), opacity, 1.0, 0);

								try {
									// The filtered bitmap is encoded as PNG and placed at the
									// inflated area's location and size.
									ByteStream str = new ByteStream();
									rs.save(str, ImageFormat.getPng());

									byte[] rsArray = str.toArray();
									slide.add(new ImageElement(
											scaledSize.getLocation().copy(),
											scaledSize.getSize().copy(), rsArray));
								} finally {
									if (rs != null) {
										rs.dispose();
									}
								}
							} finally {
								if (bw != null) {
									bw.dispose();
								}
							}
							// The image stands in for the path, so createdPath is not added to the
							// slide.
							return;
						}
					}
				}
			}

			// Reached when there is no filter, no blur child, or a size check ended the loop.
			slide.add(createdPath);
		} catch (RuntimeException ignored) {
		}
	}

	/**
	 * Maps a path token to its command type; 19 means the token is not a command.
	 */
	private int commandIndex(String token) {
		int commandNumber = 0;

		// The commandNames index is remapped: M is 0, m 1, Z and z both 2, then L..a are 3..18, so
		// each case value is the index minus one from L onward.
		switch (commandNames.indexOf(token)) {
			case 0:
				commandNumber = 0;
				break;
			case 1:
				commandNumber = 1;
				break;
			case 2:
			case 3:
				commandNumber = 2;
				break;
			case 4:
				commandNumber = 3;
				break;
			case 5:
				commandNumber = 4;
				break;
			case 6:
				commandNumber = 5;
				break;
			case 7:
				commandNumber = 6;
				break;
			case 8:
				commandNumber = 7;
				break;
			case 9:
				commandNumber = 8;
				break;
			case 10:
				commandNumber = 9;
				break;
			case 11:
				commandNumber = 10;
				break;
			case 12:
				commandNumber = 11;
				break;
			case 13:
				commandNumber = 12;
				break;
			case 14:
				commandNumber = 13;
				break;
			case 15:
				commandNumber = 14;
				break;
			case 16:
				commandNumber = 15;
				break;
			case 17:
				commandNumber = 16;
				break;
			case 18:
				commandNumber = 17;
				break;
			case 19:
				commandNumber = 18;
				break;
			// Numbers, empty tokens and names such as "x1" or "circle" (index 20 and above) all
			// become 19.
			default:
				commandNumber = 19;
		}

		return commandNumber;

	}

	static void normalizeSegments(List<Dictionary<Integer, PathState>> paths, int[] widthHint) {
		try {
			// Only the newest segment is inspected, once per token, so at most one value moves per
			// call.
			PathState curPath = paths.get_Item(0).get_Item(paths.get_Item(0).size() - 1);

			// A move with a third number splits it off into a line segment: M gives L (3) and m
			// gives l (4). "M 1 2 3 4" ends as M(1,2) and L(3,4).
			if ((widthHint[0] == 1 || widthHint[0] == 0) && curPath.widths.size() > 2) {
				PathState path = new PathState(widthHint[0], new Dictionary<Integer, Float>());
				if (widthHint[0] == 1) {
					path.type = 4;
				}

				if (widthHint[0] == 0) {
					path.type = 3;
				}

				// The hint follows the new segment so later numbers go to it.
				widthHint[0] = (int) path.type;

				path.widths.addItem(path.widths.size(),
						curPath.widths.get_Item(curPath.widths.size() - 1));
				// The last key is removed, so the remaining keys stay 0..n-1.
				curPath.widths
						.removeItemByKey(curPath.widths.size() - 1);

				paths.get_Item(0).addItem(paths.get_Item(0).size(), path);
			}

			// A C or c with a seventh number starts another segment of the same type holding that
			// number.
			if ((widthHint[0] == 10 || widthHint[0] == 9) && curPath.widths.size() > 6) {
				PathState path = new PathState(widthHint[0], new Dictionary<Integer, Float>());

				if (widthHint[0] == 10) {
					path.type = 10;
				}
				if (widthHint[0] == 9) {
					path.type = 9;
				}

				widthHint[0] = (int) path.type;

				path.widths.addItem(path.widths.size(),
						curPath.widths.get_Item(curPath.widths.size() - 1));
				curPath.widths
						.removeItemByKey(curPath.widths.size() - 1);

				paths.get_Item(0).addItem(paths.get_Item(0).size(), path);
			}

		} catch (RuntimeException ignored) {
		}
	}

	/**
	 * Renders a circle element.
	 */
	void renderGroup(SvgElement element, Link slide, Dimension2 bounds, boolean isMask) {
		try {
			// The group is added to the slide before its figures, clip, transform and styles are
			// set, so a later exception leaves it there partly built.
			Directive group = new Directive();

			slide.add(group);

			group.add(primitiveBuilder.circleToPaths(element, isMask, bounds.copy()));

			if (element.attributes.containsKey("clip-path") || element.attributes.containsKey("view-clip-id")) {
				group.setClipPath(buildClipPath(bounds.copy(), element));
			}

			if (element.attributes.containsKey("transform")) {
				transformer.applyTransform(element, group, bounds.copy());
			}

			styleApplier.applyStyles(group, element, bounds.copy(), slide);
		} catch (RuntimeException ignored) {
		}
	}

	/**
	 * Renders a rect element.
	 */
	void renderPrimitive(SvgElement element, Link slide, Dimension2 bounds, boolean isMask) {
		try {
			// Styles are applied before the path is added, and the clip is set after it is added;
			// no transform is applied in this method.
			PathFigure shape = primitiveBuilder.rectToPaths(element, bounds.copy(), isMask);

			Directive path = new Directive();
			path.add(shape);

			styleApplier.applyStyles(path, element, bounds.copy(), slide);
			slide.add(path);

			if (element.attributes.containsKey("clip-path") || element.attributes.containsKey("view-clip-id")) {
				path.setClipPath(buildClipPath(bounds.copy(), element));
			}
		} catch (RuntimeException ignored) {
		}
	}

	/**
	 * Renders an ellipse element.
	 */
	void renderPolyline(SvgElement element, Link slide, Dimension2 bounds) {
		try {
			Directive ellipse = new Directive();

			ellipse.add(primitiveBuilder.ellipseToPaths(element, bounds.copy()));
			if (element.attributes.containsKey("clip-path") || element.attributes.containsKey("view-clip-id")) {
				ellipse.setClipPath(buildClipPath(bounds.copy(), element));
			}

			if (element.attributes.containsKey("transform")) {
				transformer.applyTransform(element, ellipse, bounds.copy());
			}
			styleApplier.applyStyles(ellipse, element, bounds.copy(), slide);
			slide.add(ellipse);
		} catch (RuntimeException ignored) {
		}
	}

	/**
	 * Renders a polygon or polyline element.
	 */
	void renderEllipse(SvgElement element, Link slide, Dimension2 bounds, boolean isMask) {
		try {
			Directive path = primitiveBuilder.polylineToPaths(element, bounds.copy(), isMask);

			if (element.attributes.containsKey("clip-path") || element.attributes.containsKey("view-clip-id")) {
				path.setClipPath(buildClipPath(bounds.copy(), element));
			}

			styleApplier.applyStyles(path, element, bounds.copy(), slide);
			slide.add(path);
		} catch (RuntimeException ignored) {
		}
	}

	/**
	 * Renders a line element.
	 */
	void renderLine(SvgElement element, Link slide, Dimension2 bounds) {
		try {
			Directive line = new Directive();

			float[] pointCoords = new float[4];

			// Every attribute is checked against the commandNames indexes 20 to 23 (x1, y1, x2,
			// y2); any missing end stays 0.
			for (DictionaryEntry c : (Iterable<DictionaryEntry>) element.attributes) {
				switch (commandNames.indexOf(c.getKey().toString())) {
					case 20:
						pointCoords[0] = lengthParser.parseLength(
								element.attributes.get_Item("x1").toString(), "x1", element);
						break;
					case 21:
						pointCoords[1] = lengthParser.parseLength(
								element.attributes.get_Item("y1").toString(), "y1", element);
						break;
					case 22:
						pointCoords[2] = lengthParser.parseLength(
								element.attributes.get_Item("x2").toString(), "x2", element);
						break;
					case 23:
						pointCoords[3] = lengthParser.parseLength(
								element.attributes.get_Item("y2").toString(), "y2", element);
						break;
				}
			}

			// The four values are taken in the order x1, y1, x2, y2.
			LineSegment newPolyline = new LineSegment(pointCoords);
			PathFigure shape = new PathFigure();
			shape.add(newPolyline);

			line.add(shape);

			if (element.attributes.containsKey("transform")) {
				transformer.applyTransform(element, line, bounds.copy());
			}

			if (element.attributes.containsKey("clip-path") || element.attributes.containsKey("view-clip-id")) {
				line.setClipPath(buildClipPath(bounds.copy(), element));
			}

			styleApplier.applyStyles(line, element, bounds.copy(), slide);
			slide.add(line);
		} catch (RuntimeException ignored) {
		}
	}

	String extractId(String input) {
		String id = StringExtensions.Empty;
		// Every "url(" is removed, then a leading '#' and a trailing ')', so "url(#clip1)" gives
		// "clip1" and a bare "#clip1" gives "clip1". The remaining string must not be empty, as
		// charAt(0) is read next.
		id = StringExtensions.replace(input, "url(", StringExtensions.Empty);

		if (id.charAt(0) == '#') {
			id = StringExtensions.remove(id, 0, 1);
		}

		if (StringExtensions.endsWith(id, ")")) {
			id = StringExtensions.substring(id, 0, id.length() - 1);
		}

		return id;
	}

	Directive buildClipPath(Dimension2 bounds, SvgElement element) {
		Directive path = null;
		// Only these tags have their attributes rescaled for objectBoundingBox units.
		List<String> shapesList = new List<String>(
				ArrayExtensions.asEnumerable(new String[] { "circle", "ellipse", "path", "polygon", "rect" }));

		if (element.attributes.containsKey("clip-path")) {
			// The attribute may list several references separated by ';', and each one is looked
			// up in clipPaths.
			String[] quote = StringExtensions.split(element.attributes.get_Item("clip-path").toString(),
					new String[] { ";" }, 1);

			for (String q : quote) {
				String id = extractId(q);

				if (clipPaths.containsKey(id)) {
					SvgElement clip = clipPaths.get_Item(id);
					boolean bbox = false;

					// With objectBoundingBox units the child coordinates are fractions of the
					// clipped element's size.
					if (clip.attributes.containsKey("clipPathUnits") && "objectBoundingBox"
							.equals(clip.attributes.get_Item("clipPathUnits").toString())) {
						bbox = true;
					}

					// Left empty for user-space units, where no scaling is done.
					Bounds objectBoundingBox = new Bounds();

					if (bbox) {
						measureBounds(element, bounds.copy()).copyTo(objectBoundingBox);
					}

					path = new Directive();

					// Each child of the clip definition is drawn through the same shape builders;
					// circle and rect are built with the mask flag set.
					for (DictionaryEntry cc : (Iterable<DictionaryEntry>) clip.children) {
						SvgElement current = (SvgElement) cc.getValue();

						if (bbox && shapesList.containsItem(current.tagName)) {
							{
								SvgElement[] refOut_0 = new SvgElement[1];
								refOut_0[0] = current;
								scaleAttributes(refOut_0, objectBoundingBox.copy());
								current = refOut_0[0];
							}
						}

						// Case values are commandNames indexes: 24 circle, 25 ellipse, 26 path, 27
						// polygon, 28 rect; polyline (29) and other tags add nothing.
						switch (commandNames.indexOf(current.tagName)) {
							case 24:
								path.add(
										getPrimitiveBuilder().circleToPaths(current, true, bounds.copy()));
								break;
							case 25:
								path.add(getPrimitiveBuilder().ellipseToPaths(current, bounds.copy()));
								break;
							case 26:
								path = buildPath(current, bounds.copy());
								break;
							case 27:
								path = getPrimitiveBuilder().polylineToPaths(current, bounds.copy(), true);
								break;
							case 28:
								path.add(
										getPrimitiveBuilder().rectToPaths(current, bounds.copy(), true));
								break;
							default:
								break;
						}
					}
				}
			}
		}

		if (element.attributes.containsKey("view-clip-id")) {
		}

		// A clip with no figures returns null, the same as having no clip.
		if (path != null && path.getCount() != 0) {
			return path;
		}

		return null;
	}

	/**
	 * Scales the position and size attributes of a clip shape by the bounding box
	 * and writes them back in points.
	 */
	private void scaleAttributes(SvgElement[] element, Bounds objectBoundingBox) {
		// Horizontal attributes, including r, scale by the box width; vertical ones scale by its
		// height.
		List<String> scaleWidth = new List<String>(
				ArrayExtensions.asEnumerable(new String[] { "x", "cx", "r", "width" }));
		List<String> scaleHeight = new List<String>(
				ArrayExtensions.asEnumerable(new String[] { "y", "cy", "height" }));
		Dictionary<String, String> values = new Dictionary<String, String>();

		for (DictionaryEntry entry : (Iterable<DictionaryEntry>) element[0].attributes) {
			if (scaleWidth.containsItem(entry.getKey().toString())
					|| scaleHeight.containsItem(entry.getKey().toString())) {
				// Each value is parsed as a plain invariant-culture decimal, so a value carrying a
				// unit suffix throws here.
				float value = Operators.castToFloat(
						ValueConverter.stringToDecimal(entry.getValue().toString(),
								CultureInfo.getInvariantCulture()),
						15);

				if (scaleWidth.containsItem(entry.getKey().toString())) {
					value = value * objectBoundingBox.getWidth();
				}

				if (scaleHeight.containsItem(entry.getKey().toString())) {
					value = value * objectBoundingBox.getHeight();
				}

				// With a box 200 wide and 100 high, cx="0.5" is written back as 100 followed by
				// "pt" and cy="0.5" as 50 followed by "pt".
				values.addItem(entry.getKey().toString(),
						StringExtensions.concatAll(FloatUtils.toStr(value), "pt"));
			}
		}

		// The new map holds only the rescaled attributes; any other attribute of the element is
		// dropped.
		Hashtable clone = new Hashtable();

		IGenericEnumerator<KeyValuePair<String, String>> v = values.iterator();
		while (v.hasNext()) {
			KeyValuePair<String, String> vi = v.next();
			clone.addItem(vi.getKey(), vi.getValue());
		}

		// The element object itself receives the new map, so the clip child held in clipPaths is
		// changed as well.
		element[0].attributes = clone;
	}

	Bounds measureBounds(SvgElement element, Dimension2 bounds) {
		// Only the size is set, and the location stays at its default.
		Bounds objectBoundingBox = new Bounds();

		// Tags are matched by commandNames index; polygon and polyline both go through
		// polylineToPaths, and any other tag returns an empty box.
		switch (commandNames.indexOf(element.tagName)) {
			case 24:
				Directive path = new Directive();
				path.add(primitiveBuilder.circleToPaths(element, true, bounds.copy()));

				objectBoundingBox.setSize(computeBounds(path).getSize().copy());
				break;
			case 25:
				Directive ellipsePath = new Directive();
				ellipsePath.add(primitiveBuilder.ellipseToPaths(element, bounds.copy()));

				objectBoundingBox.setSize(computeBounds(ellipsePath).getSize().copy());
				break;
			case 26:
				objectBoundingBox.setSize(computeBounds(buildPath(element, bounds.copy())).getSize()
						.copy());
				break;
			case 27:
				objectBoundingBox.setSize(computeBounds(
						primitiveBuilder.polylineToPaths(element, bounds.copy(), true)).getSize()
						.copy());
				break;
			case 28:
				objectBoundingBox
						.setSize(computeBounds(
								primitiveBuilder.rectToPaths(element, bounds.copy(), true))
								.getSize().copy());
				break;
			case 29:
				objectBoundingBox.setSize(computeBounds(
						primitiveBuilder.polylineToPaths(element, bounds.copy(), true)).getSize()
						.copy());
				break;
		}

		return objectBoundingBox;
	}

	Bounds computeBounds(HtmlNode value) {
		// A new calculator is created for each call and no state is kept between calls.
		return new BoundsCalculator().calculate(value);
	}

	// Lookup indexes for path commands (0-19), line attributes (20-23) and shape names (24-29)
	private static final StringSwitchMap commandNames = new StringSwitchMap("M", "m",
			"Z", "z", "L", "l", "H", "h", "V", "v", "C", "c", "S", "s", "Q", "q", "T", "t", "A", "a", "x1", "y1", "x2",
			"y2", "circle", "ellipse", "path", "polygon", "rect", "polyline");
}
