/*
 * Prepares and paints SVG content on a canvas. applyStyles walks an element tree and pushes
 * presentation attributes down from each parent to its children. renderPath applies matching CSS
 * class rules, then fills the path, strokes it and places any start, mid and end markers. Fill and
 * stroke paints come either from a parsed colour or from a linear gradient, radial gradient or
 * pattern paint server found through a url(#...) reference. buildClipPath turns clip-path and clip
 * attributes into a Region that is given back to the caller.
 */
package com.aspose.slides.internal.svg3;

import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.clipping.ClipPathElement;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.css.CssRule;
import com.aspose.slides.internal.css.MatchedRule;
import com.aspose.slides.internal.css.StyleRule;
import com.aspose.slides.internal.svg.StyleNode;
import com.aspose.slides.internal.svgdom.BoundsProvider;
import com.aspose.slides.internal.svgdom.SvgNode;
import com.aspose.slides.internal.svgdom.XmlElement;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.drawing2d.PathData;
import com.aspose.slides.internal.fill.FillRuleParser;
import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.internal.imaging3.Region;
import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.internal.imaging3.ShapeContext;
import com.aspose.slides.internal.svgelements.LinearGradient;
import com.aspose.slides.internal.svgelements.ShapeElement;
import com.aspose.slides.internal.svgelements.ShapeNode;
import com.aspose.slides.internal.painting.RadialGradient;
import com.aspose.slides.internal.rendering.RenderContext;
import com.aspose.slides.internal.structure.DefsElement;
import com.aspose.slides.internal.structure.SymbolElement;
import com.aspose.slides.internal.svg.StyleNode;
import com.aspose.slides.internal.svg.SvgProcessor;
import com.aspose.slides.internal.regex.Regex;
import com.aspose.slides.internal.util.BinaryUtils;
import com.aspose.slides.internal.values.ColorParser;
import com.aspose.slides.internal.values.DashArray;
import com.aspose.slides.internal.svgtypes.SvgLength;
import com.aspose.slides.internal.values.ValueParser;
import com.aspose.slides.internal.imaging3.StrokeStyle;
import com.aspose.slides.internal.imaging3.Brush;
import com.aspose.slides.internal.imaging3.SolidBrush;
import com.aspose.slides.internal.wrappers.XmlSource;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.IndexMath;
import com.aspose.slides.ms.System.StringExtensions;

import java.util.Iterator;

public class SvgRenderer
{
	/**
	 * Comma-delimited list of attribute names that are pushed down to children. A lookup wraps the
	 * lowercased name in commas, so "stroke" matches ",stroke," but never the inside of
	 * ",stroke-width,"; the doubled commas between pieces do no harm.
	 */
	private static final String presentationAttributes =
			StringExtensions.concat(",width,height,opacity,cap-height,rotate,text-anchor,view-clip-id,color,visibility,display,xml:base,",
							"font-family,font-style,font-size,font-weight,font-variant,glyph-orientation-horizontal,glyph-orientation-vertical,", ",fill,fill-rule,fill-opacity,",
							",stroke,stroke-width,stroke-opacity,stroke-linejoin,stroke-miterlimit,stroke-dasharray,stroke-dashoffset,stroke-linecap,",
							",marker-start,marker-mid,marker-end,");

	/**
	 * Index 0 is bevel and index 1 is round; any other stroke-linejoin value, including the
	 * default "miter", falls to the default branch of the switch in applyStrokeStyle.
	 */
	private static final NameIndex lineJoinValues = new NameIndex("bevel", "round");

	/// <summary>
	/// Converts style values from css into presentation attributes
	/// </summary>
	public static void applyStyles(XmlElement element)
	{
		applyStyles(element, false);
	}

	/**
	 * With inherit false, a defs, clipPath or symbol element returns before its children are
	 * visited, so its whole subtree is left as it is; the same flag is passed down through the
	 * recursion.
	 */
	public static void applyStyles(XmlElement element, boolean inherit)
	{
		if (!inherit && (ValueConverter.isInstanceOf(element,
				DefsElement.class) ||
				ValueConverter.isInstanceOf(element,
						ClipPathElement.class) ||
				ValueConverter.isInstanceOf(element,
						SymbolElement.class)))
			return;

		// replace 'current color'
		for (String attrName :
				new String[] { "fill", "stroke", "stop-color", "flood-color", "lighting-color" })
		{
			if (element.attributes.containsKey(attrName))
			{
				// The "color" read here may already have been copied in from an ancestor, because
				// each parent pushes its attributes to its children before those children are
				// visited; if there is no color at all, black is used.
				if ("currentColor".equals(element.attributes.get(attrName)))
				{
					element.attributes.set(attrName,
							element.attributes.containsKey("color")
									? element.attributes.get("color")
									: "black");
				}
			}
		}

		// Each attribute named in presentationAttributes is copied onto the direct children
		// through setInheritedAttribute; other attributes are left alone.
		Iterator iterator = element.attributes.iterator();
		try
		{
			while (iterator.hasNext())
			{
				KeyValuePair attr = (KeyValuePair)iterator.next();
				String currentName = (String)attr.getKey();
				String currentValue = (String)attr.getValue();

				if (StringExtensions.contains(presentationAttributes,
						StringExtensions.concat(",", StringExtensions.toLowerCase(currentName), ",")))
				{
					if ("style".equals(attr.getKey()) ||
							"class".equals(attr.getKey()))
					{
						String declarations;
						declarations = StringExtensions.EMPTY;
						if ("style".equals(attr.getKey()))
							declarations = (String)attr.getValue();
						else if ("class".equals(attr.getKey()))
							declarations = new StyleNode().classToStyle((String)attr.getValue());

						for (String declaration :
								StringExtensions.split(declarations, new String[] { ";" }, 1))
						{
							String[] cssPrp = StringExtensions.split(declaration, new String[] { ":" }, 1);
							if (cssPrp.length >= 2)
								setInheritedAttribute(element, StringExtensions.trim(cssPrp[0]),
										StringExtensions.trim(cssPrp[1]));
						}

					}
					else
						setInheritedAttribute(element, currentName, currentValue);

				}
			}
		}
		finally
		{
			if (ValueConverter.isInstanceOf(iterator, IDisposable.class))
				((IDisposable)iterator).dispose();
		}

		// apply styles recursively
		Iterator childIterator = element.getChildren().iterator();
		try
		{
			// Recursion runs after this element has pushed its values, so each level passes the
			// merged result one level further down the tree.
			while (childIterator.hasNext())
			{
				applyStyles((XmlElement)((KeyValuePair)childIterator.next()).getValue(), inherit);
			}
		}
		finally
		{
			if (ValueConverter.isInstanceOf(childIterator, IDisposable.class))
				((IDisposable)childIterator).dispose();
		}
	}

	// sets the attribute on children that do not have it or have it as "inherit"
	public static void setInheritedAttribute(XmlElement element, String name, String value)
	{
		Iterator iterator = element.getChildren().iterator();
		try
		{
			while (iterator.hasNext())
			{
				KeyValuePair child = (KeyValuePair)iterator.next();
				if (!((XmlElement)child.getValue()).attributes.containsKey(name) ||
						StringExtensions.equalsByMode("inherit",
								((XmlElement)child.getValue()).attributes.get(name), (short)3))
				{
					((XmlElement)child.getValue()).attributes.set(name, value);
				}
			}
		}
		finally
		{
			if (ValueConverter.isInstanceOf(iterator, IDisposable.class))
				((IDisposable)iterator).dispose();
		}
	}


	/**
	 * An empty path leaves the region unchanged. Otherwise the element's transform is applied to
	 * the path in place before the path is unioned into the clip region, so the caller's path
	 * object is modified.
	 */
	public static void drawShape(Region clipPath, PathData path, RenderContext context,
			XmlElement element, ShapeContext viewBox)
	{
		if (path.getPointCount() <= 0)
			return;

		if (element.hasTransform())
			path.transform(context.getTransformParser().parse(element.getTransform(), viewBox.clone()));

		clipPath.union(path);
	}

	/**
	 * Returns an empty list unless a class is given, no selector path is given and a stylesheet
	 * exists.
	 */
	public static List<MatchedRule> findMatchingRules(StyleNode stylesheet, String clazz,
			String path)
	{
		List<MatchedRule> selected = new List<MatchedRule>();

		if (!StringExtensions.isNullOrEmpty(clazz) &&
				StringExtensions.isNullOrEmpty(path) && stylesheet != null)
		{
			// split the class list
			String[] items = StringExtensions.splitChar(StringExtensions.trim(clazz), ' ');

			Iterator iterator = stylesheet.getRules().iterator();
			try
			{
				while (iterator.hasNext())
				{
					// Rules that do not cast to StyleRule come back null and are skipped, as are
					// style rules without a style.
					StyleRule rule = ValueConverter.castTo((CssRule)iterator.next(), StyleRule.class);
					if (rule != null && rule.getStyle() != null)
					{
						String[] selectors = StringExtensions.splitChar(StringExtensions.trim(
								rule.getSelectorText()), ',');
						for (String item : items)
						{
							for (String selector : selectors)
							{
								// A rule is added once for every matching class and selector pair,
								// so the same style can appear more than once in the list.
								if (StringExtensions.matches(StringExtensions.concat(".", item),
										StringExtensions.trim(selector)))
									selected.addItem(new MatchedRule(rule.getStyle()));
							}
						}
					}
				}
			}
			finally
			{
				if (ValueConverter.isInstanceOf(iterator, IDisposable.class))
					((IDisposable)iterator).dispose();
			}
		}

		return selected;
	}

	public static void renderPath(RenderContext context, PathData path, XmlElement element,
			ShapeContext viewBox)
	{
		SvgNode svgElement = ValueConverter.castTo(element, SvgNode.class);

		// apply css .class properties; hidden or undisplayed rules stop rendering
		Iterator iterator = findMatchingRules(context.getStyles(),
				svgElement.getClassName(), svgElement.getSelectorPath()).iterator();
		try
		{
			// Rules are applied in order, so a later fill or stroke overrides an earlier one. A
			// hidden, collapsed or display:none rule returns before anything is drawn, including
			// fill, stroke and markers.
			while (iterator.hasNext())
			{
				MatchedRule rule = (MatchedRule)iterator.next();
				if (StringExtensions.equalsByMode("hidden", rule.getVisibility(), (short)3) ||
						StringExtensions.equalsByMode("collapse", rule.getVisibility(), (short)3))
					return;
				if (StringExtensions.equalsByMode("none", rule.getDisplay(), (short)3))
					return;

				if (!StringExtensions.isNullOrEmpty(rule.getFill()))
					svgElement.setFill(rule.getFill());
				if (!StringExtensions.isNullOrEmpty(rule.getStroke()))
					svgElement.setStroke(rule.getStroke());
			}
		}
		finally
		{
			if (ValueConverter.isInstanceOf(iterator, IDisposable.class))
				((IDisposable)iterator).dispose();
		}

		// Fill is painted first, then stroke on top of it, and markers are drawn last over both.
		applyFill(context, path, viewBox.clone(), element);
		applyStrokeColor(context, path, viewBox.clone(), element);

		// draw markers
		int pointsCount = path.getPointCount();
		if (svgElement != null && pointsCount > 0)
		{
			byte[] pointTypes = path.getPathTypes();
			PointF[] points = path.getPathPoints();

			ShapeElement markerStart = ValueConverter.castTo(context.getDocument()
					.findElement(SvgProcessor.extractUrlReference(svgElement.getMarkerStart()), false), ShapeElement.class);
			ShapeElement markerMid = ValueConverter.castTo(context.getDocument()
					.findElement(SvgProcessor.extractUrlReference(svgElement.getMarkerMid()), false), ShapeElement.class);
			ShapeElement markerEnd = ValueConverter.castTo(context.getDocument()
					.findElement(SvgProcessor.extractUrlReference(svgElement.getMarkerEnd()), false), ShapeElement.class);

			if (markerStart != null)
			{
				PointF first = points[0].clone();
				double angle = 0.0;
				if (pointsCount >= 2)
				{
					PointF second = points[1].clone();
					angle = computeAngle(first.clone(), second.clone());
				}
				ShapeRenderer.renderShape(context, viewBox.clone(), svgElement, markerStart, points[0].clone(), angle);
			}

			if (markerMid != null)
			{
				int bezierCount = 0;
				// The loop skips the first and last points, which carry the start and end markers
				// instead.
				for (int index = 1; index < pointsCount - 1; index++)
				{
					// bezier control points (type 3) get a marker only on every third point
					if ((pointTypes[index] & 0xff) != 3 || ++bezierCount >= 3)
					{
						bezierCount = 0;
						PointF previous = points[index - 1].clone();
						PointF next = points[index + 1].clone();
						PointF current = points[index].clone();
						// The mid-marker angle is the mean of the incoming and outgoing segment
						// angles, in degrees; for example 0 and 90 give 45. Angles on either side
						// of the wrap such as 170 and -170 give 180.
						double angleIn = computeAngle(previous.clone(), current.clone());
						double delta = computeAngle(current.clone(), next.clone()) - angleIn;
						if (delta > 180.0)
							delta -= 360.0;
						else if (delta < -180.0)
							delta += 360.0;
						double angle = angleIn + delta / 2.0;
						ShapeRenderer.renderShape(context, viewBox.clone(), svgElement, markerMid, current.clone(), angle);
					}
				}
			}

			if (markerEnd != null)
			{
				PointF last = points[pointsCount - 1].clone();
				double angle = 0.0;
				if (path.getPointCount() >= 2)
				{
					// The end angle follows the direction of the last segment, from the
					// second-to-last point to the last one. A single-point path keeps an angle of
					// 0.
					angle = computeAngle(points[pointsCount - 2].clone(), last.clone());
				}
				ShapeRenderer.renderShape(context, viewBox.clone(), svgElement, markerEnd, last.clone(), angle);
			}
		}
	}

	/**
	 * Returns the direction from pi to pi1 in degrees, in the range from -180 to 180. For example,
	 * from (0,0) to (1,1) gives 45, and from (0,0) to (0,2) gives 90.
	 */
	public static double computeAngle(PointF pi, PointF pi1)
	{
		float width = (pi1.getX() - pi.getX());
		float height = (pi1.getY() - pi.getY());

		return IndexMath.atan2(height, width) * 180.0 / Math.PI;
	}

	private static void applyStrokeColor(RenderContext context,
			PathData path, ShapeContext viewbox, XmlElement element)
	{
		SvgNode svgElement = (SvgNode)element;
		float strokeWidth = context
				.getLengthResolver()
				.resolve(svgElement.getStrokeWidth(), "xy", element, viewbox.clone());

		// No stroke is drawn when the stroke value is empty or the resolved width is zero or
		// negative.
		if (SvgProcessor.hasValue(svgElement.getStroke()) && !(strokeWidth <= 0))
		{
			String strokeColor = svgElement.getStroke();
			float strokeOpacity = svgElement.getOpacity();

			StrokeStyle strokePen = null;
			// When a paint server cannot be resolved, parseColor tries a fallback colour written
			// after the url(...), such as "url(#g) red". If no fallback is present either, the pen
			// stays null and applyStrokeStyle returns without drawing.
			if (StringExtensions.startsWith(strokeColor, "url(#"))
			{
				Brush p = resolvePaintServer(context, path, viewbox.clone(), svgElement,
						strokeOpacity, strokeColor, true);
				if (p == null)
					p = parseColor(strokeColor, strokeOpacity);
				if (p != null)
					strokePen = new StrokeStyle(p);
			}
			else
			{
				CaseOption parsed = ColorParser.parse(strokeColor);

				// Alpha is 255 times the element opacity, so an opacity of 0.5 gives 127.5 before
				// the integer conversion.
				strokePen = new StrokeStyle(CaseOption.fromArgb(
						ValueConverter.toInt32(Float.valueOf(255 * strokeOpacity), 13), parsed.copy()));
			}

			applyStrokeStyle(context, strokePen, path, viewbox.clone(), svgElement);
		}
	}

	private static void applyStrokeStyle(RenderContext context, StrokeStyle pen,
			PathData path, ShapeContext viewbox, SvgNode element)
	{
		if (pen == null)
			return;

		// The width is resolved again here, so a width that is not greater than zero stops the
		// drawing even when this method is reached straight from resolvePaintServer.
		float strokeWidth = context
				.getLengthResolver()
				.resolve(element.getStrokeWidth(), "xy", element, viewbox.clone());

		if (!(strokeWidth > 0))
			return;

		pen.setWidth(strokeWidth);

		DashArray dashes = element.getDashArray();
		if (!DashArray.isEmpty(dashes))
		{
			// Dash lengths are divided by the stroke width, so the pattern is stored in multiples
			// of the width. For example, "5,10" with width 2 becomes [2.5, 5], and an odd list
			// such as "5" becomes [5, 5] divided by the width.
			List<Float> dashPattern = new List<Float>();
			for (SvgLength length : dashes)
			{
				dashPattern.addItem(
						context.getLengthResolver().resolve(length, "xy", element, viewbox.clone()) /
								strokeWidth);
			}

			// If any dash length is zero, neither the dash pattern nor the offset is set, and the
			// line is drawn solid.
			if (!dashPattern.containsItem(0f))
			{
				if (dashPattern.size() % 2 != 0) // odd-length dash arrays are repeated
				{
					dashPattern.addRange(dashPattern.asReadOnly());
				}
				{
					float[] tempVar = new float[dashPattern.size()];
					dashPattern.copyTo(ArrayBase.wrap(tempVar), 0);
					pen.setDashPattern(tempVar);
				}

				// The dash offset is divided by the stroke width in the same way as the dash
				// lengths.
				pen.setDashOffset(
						context.getLengthResolver().resolve(element.getDashOffset(), "xy", element,
								viewbox.clone()) / strokeWidth);
			}
		}


		switch (lineJoinValues.indexOf(
				StringExtensions.toLowerCase(element.attributes.getOrDefault("stroke-linejoin",
						"miter"))))
			{
			case 0: // bevel
				pen.setLineJoin(1);
				break;
			case 1: // round
				pen.setLineJoin(2);
				break;
			default:
				pen.setLineJoin(3);

				// The miter limit is read only for miter joins; a missing or unparsable value
				// falls back to 4.
				pen.setMiterLimit(ValueParser.parseFloatOrDefault(
						element.attributes.getOrDefault("stroke-miterlimit", "4"), 4f));
				break;
		}

		// a path that collapses to a single point is drawn as a dot of the cap shape
		boolean isOnePointPath = path.getBounds().getWidth() <= 0 &&
				path.getBounds().getHeight() <= 0 && path.getPointCount() > 0;

		// For a one-point path with round or square caps, only a dot is filled and the method
		// returns without stroking. A butt cap, the default case, goes on to drawPath.
		switch (element.getLineCap())
		{
			case 1: // round

				pen.setCap(2);
				pen.setDashCap(2);

				if (isOnePointPath)
				{
					PathData onePoint = new PathData();
					try
					{
						PointF[] points = path.getPathPoints();
						// The circle is centred on the point with a diameter equal to the stroke
						// width; width 4 at (10,10) gives a 4×4 ellipse starting at (8,8).
						onePoint.addEllipse(
								points[0].getX() - strokeWidth / 2f, points[0].getY() - strokeWidth / 2f,
								strokeWidth, strokeWidth);
						context.getCanvas().fillPath(pen.getBrush(), onePoint);
					}
					finally
					{
						if (onePoint != null) onePoint.dispose();
					}
					return;
				}
				break;
			case 2: // square

				pen.setCap(1);
				pen.setDashCap(1);

				if (isOnePointPath)
				{
					PathData onePoint = new PathData();
					try
					{
						PointF[] points = path.getPathPoints();
						// The square is centred on the point in the same way, with sides equal to
						// the stroke width.
						onePoint.addRectangle(new RectangleF(
								points[0].getX() - strokeWidth / 2f, points[0].getY() - strokeWidth / 2f,
								strokeWidth, strokeWidth));

						context.getCanvas().fillPath(pen.getBrush(), onePoint);
					}
					finally
					{
						if (onePoint != null) onePoint.dispose();
					}
					return;
				}
				break;
			default:
				break;
		}

		// draw path
		Matrix transform = context.getCanvas().getTransform();
		// The transform read before drawing is set back in the finally block, so the canvas
		// transform after this method matches the one before it, even if drawing fails.
		try
		{
			// get scale factor:
			float[] res = com.aspose.slides.internal.svg.TransformParser
					.getScale(transform);
			float scaleX = res[0];
			float scaleY = res[1];

			// increase the width when path scale is not accurate
			if (pen.getWidth() <= 1 && (scaleX > 1 || scaleY > 1))
				pen.setWidth(pen.getWidth() + 0.01f);

			// fade the color of strokes thinner than one device pixel
			if (pen.getWidth() * scaleX < 1 && pen.getWidth() * scaleY < 1 &&
					ValueConverter.isInstanceOf(pen.getBrush(), SolidBrush.class))
			{
				// Alpha is scaled by the device width of the line. For example, alpha 255, width
				// 0.5 and scale 1 give 127.5 before the integer conversion, so thin lines are
				// drawn fainter in place of thinner.
				CaseOption colorVal = pen.getColor();
				pen.setColor(CaseOption.fromArgb(
						ValueConverter
								.toInt32(((colorVal.getAlpha() & 0xff) * pen.getWidth() * scaleX), 13),
						colorVal.copy()).copy());
			}

			context.getCanvas().drawPath(pen, path);
		}
		finally
		{
			context.getCanvas().setTransform(transform);
		}
	}

	/// <summary>
	/// Fills path using fill brush
	/// </summary>
	private static void applyFill(RenderContext context,
			PathData render, ShapeContext viewbox, XmlElement element)
	{
		// Nothing is painted unless a fill is set on the element. The fill rule is set on the path
		// before painting so it governs which areas count as inside.
		SvgNode svgElement = (SvgNode)element;

		if (!svgElement.isFillSet())
			return;

		render.setFillMode(FillRuleParser.parse(element.getFillRule()));

		String fillColor = svgElement.getFill();
		float fillOpacity = svgElement.getFillOpacity();
		Brush fillBrush = null;
		// This follows the same fallback as the stroke: a paint server first, then a colour
		// written after the url(...), and otherwise no fill at all.
		if (StringExtensions.startsWith(fillColor, "url(#"))
		{
			fillBrush = resolvePaintServer(context, render, viewbox.clone(),
					(SvgNode)element, fillOpacity, fillColor, false);
			if (fillBrush == null)
				fillBrush = parseColor(fillColor, fillOpacity);
		}
		else
		{
			CaseOption parsed = ColorParser.parse(fillColor);

			// Alpha is 255 times the fill opacity, not the general element opacity used for
			// strokes.
			fillBrush = new SolidBrush(CaseOption.fromArgb(
					ValueConverter.toInt32(255 * fillOpacity, 13), parsed.copy()).copy());
		}

		if (fillBrush != null)
			context.getCanvas().fillPath(fillBrush, render);
	}

	private static Brush parseColor(String colorVal, float fillOpacity)
	{
		// Removes every url(...) reference, matching each one up to its nearest closing bracket.
		// "url(#g) red" leaves " red" to parse, while "url(#g)" alone leaves only blank text, so
		// null is returned.
		String color = Regex.replace(colorVal, "url\\(.*?\\)", "");
		if (StringExtensions.isNullOrEmpty(StringExtensions.trim(color)))
			return null;

		CaseOption parsed = ColorParser.parse(color);

		return new SolidBrush(CaseOption.fromArgb(
				ValueConverter.toInt32(255 * fillOpacity, 13), parsed.copy()).copy());
	}

	private static Brush resolvePaintServer(RenderContext context,
			PathData render, ShapeContext viewbox,
			SvgNode element, float opacity, String fillColor, boolean isStroke)
	{
		Brush brush = null;
		String href = SvgProcessor.extractUrlReference(fillColor);

		XmlElement paintServer = context.getDocument().getElementById(href);
		// The path bounds and a viewport rectangle at the origin with the viewBox size are passed
		// to each paint server, so it can lay out its units against either one.
		RectangleF bounds = render.getBounds().clone();
		if (ValueConverter.isInstanceOf(paintServer, LinearGradient.class))
		{
			LinearGradient brushLinear = (LinearGradient)paintServer;
			brush = brushLinear.createBrush(element, context.getDocument(), context.getLengthResolver(),
					bounds.clone(), new RectangleF(new PointF(0, 0), viewbox.clone()),
					opacity);
		}
		else if (ValueConverter.isInstanceOf(paintServer, RadialGradient.class))
		{
			PathData mask = null;
			RadialGradient brushRadial = (RadialGradient)paintServer;
			// A one-slot array acts as an out parameter, so createBrush can hand back the mask
			// path along with the brush.
			PathData[] tempclip = { mask };
			brush = brushRadial.createBrush(element, context.getDocument(), context.getLengthResolver(),
					bounds.clone(), new RectangleF(new PointF(0, 0), viewbox.clone()),
					opacity, tempclip);
			mask = tempclip[0];
			// When a brush was made and the gradient status is 0, this branch paints at once: it
			// takes the first colour of the brush result and draws the path with it as a solid
			// fill or stroke, clipped to the current clip intersected with the mask. The brush is
			// still returned afterwards.
			if (brush != null && brushRadial.getStatus() == 0)
			{
				// clip path
				Region oldClip = context.getCanvas().getClip();
				try
				{
					CaseOption fillConvertedColor = ((XmlSource)brush).getResult()
							.toArray()[0].getValue();

					SolidBrush result = new SolidBrush(
							fillConvertedColor.copy());
					try
					{
						// The old clip is deep-cloned before it is intersected with the mask, so
						// the region saved in oldClip is left unchanged and can be restored in the
						// finally block.
						Region clip = oldClip.deepClone();
						clip.intersect(mask);

						context.getCanvas().setClip(clip);
						if (isStroke)
							applyStrokeStyle(context, new StrokeStyle(result), render,
									viewbox.clone(), element);
						else
							context.getCanvas().fillPath(result, render);
					}
					finally
					{
						if (result != null) result.dispose();
					}
				}
				finally
				{
					context.getCanvas().setClip(oldClip);
				}
			}
		}
		else if (ValueConverter.isInstanceOf(paintServer, ShapeNode.class))
		{
			ShapeNode pattern = (ShapeNode)paintServer;
			brush = ShapeGeometry.buildGeometry(pattern, context, element,
					bounds.clone(), new RectangleF(new PointF(0, 0), viewbox.clone()), opacity);

		}

		return brush;
	}

	public static Region buildClipPath(RenderContext context,
			BoundsProvider provider, ShapeContext viewbox, XmlElement element)
	{
		Region mask = null;

		// Returns null when the element has neither a clip-path nor a clip attribute. A non-null
		// result starts from the clip-path and is then narrowed by a clip rect if one is present.
		if (!(element.attributes.containsKey("clip-path") ||
				element.attributes.containsKey("clip")))
			return mask;

		String clipPathLink = element.attributes.get("clip-path");
		if (!StringExtensions.isNullOrEmpty(clipPathLink) &&
				StringExtensions.startsWith(clipPathLink, "url(#"))
		{
			ClipPathElement clipPath = ValueConverter.castTo(
					context.getDocument().getElementById(clipPathLink),
					ClipPathElement.class);
			if (clipPath != null)
			{
				ShapeContext tempViewBox = viewbox.clone();

				RectangleF shapeRect = RectangleF.EMPTY.clone();
				// For objectBoundingBox units, the shape's bounds become both the frame the mask
				// is later moved to and the viewBox size used to resolve the clip children.
				if (clipPath.isObjectBoundingBox())
				{
					provider.getBounds(context.getLengthResolver(), viewbox.clone()).copyTo(shapeRect);
					tempViewBox = shapeRect.getSize();
				}

				mask = new Region();
				mask.makeEmpty();

				// The fractionMode of the length resolver is saved and restored in finally, so a
				// failure while rendering the children cannot leave the resolver in the wrong mode
				// for later lengths.
				int oldCliping = context.getLengthResolver().fractionMode;
				try
				{
					// The clipPath element's own clip is built before the mode changes, so it is
					// resolved in the caller's units.
					Region childClip = buildClipPath(context, provider, viewbox.clone(), clipPath);

					context.getLengthResolver().fractionMode = clipPath.isObjectBoundingBox() ? 1 : 0;


					// Children are rendered into the mask first, then the clipPath transform is
					// applied, then the bounding-box translation; this order keeps the
					// object-space transform inside the shape's frame.
					context.renderClipChildren(clipPath, tempViewBox.clone(), mask);
					if (clipPath.hasTransform())
						mask.transform(
								context.getTransformParser().parse(clipPath.getTransform(),
										tempViewBox.clone()));
					if (clipPath.isObjectBoundingBox())
					{
						Matrix t = new Matrix();
						t.translate(shapeRect.getX(), shapeRect.getY());
						mask.transform(t);
					}
					// A nested clip narrows the mask by intersection.
					if (childClip != null)
						mask.intersect(childClip);
				}
				finally
				{
					context.getLengthResolver().fractionMode = oldCliping;
				}

			}
		}
		String clipValue = element.attributes.get("clip");
		if (!StringExtensions.isNullOrEmpty(clipValue) &&
				StringExtensions.startsWith(clipValue, "rect("))
		{
			// Takes the text between the first "(" and the first ")" and splits it on spaces and
			// commas; the four values are read in top, right, bottom, left order.
			int left = StringExtensions.indexOf(clipValue, '(');
			String[] items = StringExtensions.split(
					StringExtensions.substring(clipValue, left + 1,
							StringExtensions.indexOf(clipValue, ')') - left - 1),
					new String[] { " ", "," }, 1);

			List<Float> pack = new List<Float>();
			for (String item : items)
				pack.addItem(ValueParser.parseFloat(item));

			// Only exactly four values are used; any other count leaves the mask as it was.
			if (pack.size() == 4)
			{
				RectangleF frame = provider.getBounds(context.getLengthResolver(), viewbox.clone()).clone();
				// Each edge is inset from the shape bounds. For example, bounds (0,0,100,50) with
				// rect(5,10,15,20) give x=20, y=5, width 70 and height 30.
				RectangleF clipframe = new RectangleF(frame.getX() + pack.get_Item(3),
						frame.getY() + pack.get_Item(0),
						frame.getWidth() - (pack.get_Item(3) + pack.get_Item(1)),
						frame.getHeight() - (pack.get_Item(2) + pack.get_Item(0)));

				// When a clip-path mask already exists, the clip rect narrows it; otherwise the
				// clip rect becomes the whole mask.
				if (mask != null)
					mask.intersect(clipframe.clone());
				else
					mask = new Region(clipframe.clone());
			}
		}

		return mask;
	}
}
