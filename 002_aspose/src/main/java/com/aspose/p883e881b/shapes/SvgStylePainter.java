/*
 * Converts an SVG element's presentation settings into fill and stroke on a Directive. applyStyles
 * reads the pairs in the style attribute first and then every attribute, and passes each
 * name/value pair to applyProperty. applyProperty either writes the fill or fill rule straight
 * onto the directive, or stores stroke and opacity values in a TransformSettings shared across the
 * calls. applyStyles then turns those settings into an alpha-scaled fill and a StrokeSpec. A paint
 * of the form url(#id) is looked up in the definitions dictionary, exposed through getDefinitions,
 * and becomes a linear gradient, a rasterized radial gradient picture, or pattern children
 * rendered under the given link. Runtime exceptions in applyStyles, applyProperty and parseColor
 * are swallowed, so a bad value leaves earlier results in place.
 */
package com.aspose.p883e881b.shapes;

import com.aspose.slides.Collections.DictionaryEntry;
import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.graphics.imaging.Bitmap;
import com.aspose.slides.graphics.imaging.Canvas;
import com.aspose.slides.graphics.imaging.ColorUtils;
import com.aspose.slides.graphics.imaging.MatrixUtils;
import com.aspose.slides.graphics.paint.Color;
import com.aspose.slides.graphics.paint.GradientStop;
import com.aspose.slides.graphics.paint.LinearGradientSpec;
import com.aspose.slides.graphics.paint.PictureFillSpec;
import com.aspose.slides.graphics.paint.SolidFillSpec;
import com.aspose.slides.graphics.paint.StrokeSpec;
import com.aspose.slides.graphics.scene.Directive;
import com.aspose.slides.graphics.scene.Link;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.convert.FloatUtils;
import com.aspose.slides.ms.convert.Int32Converter;
import com.aspose.slides.ms.convert.MathHelper;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.ValueConverter;
import com.aspose.slides.ms.pbdb106a0.fileio.ByteStream;
import com.aspose.slides.ms.globalization.CultureInfo;
import com.aspose.slides.ms.convert.drawing.Bounds;
import com.aspose.slides.ms.convert.drawing.ColorValue;
import com.aspose.slides.ms.convert.drawing.Dimension2;
import com.aspose.slides.ms.convert.drawing.Point2;
import com.aspose.slides.ms.convert.drawing.SpacedTextAttributes;
import com.aspose.slides.ms.convert.drawing.drawing2d.AffineMatrix;
import com.aspose.slides.ms.convert.graphics.paths.ColorBlend;
import com.aspose.slides.ms.convert.drawing.drawing2d.GraphicsPath;
import com.aspose.slides.ms.convert.graphics.paths.PathGradientBrush;
import com.aspose.slides.ms.lang.KeywordTable;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.svg.dom.SvgElement;

class SvgStylePainter {
	/**
	 * Tag names that applyStyles checks an element against when it has no fill attribute.
	 */
	private List<String> shapeTags = new List<String>(ArrayBase.asGenericList(new String[] { "path", "circle", "rect", "ellipse", "polygon" }));
	/**
	 * Paint servers keyed by the id that referenceResolver.extractId pulls out of a url(#id) or
	 * xlink:href value. applyPaint only reads entries, but it may append children to a stored
	 * element.
	 */
	private final Dictionary<String, SvgElement> definitions = new Dictionary<String, SvgElement>();

	public Dictionary<String, SvgElement> getDefinitions()
	{
		return definitions;
	}

	/**
	 * Parses lengths and percentages of the element's bounds for stroke values, dash lists and
	 * radial gradient geometry.
	 */
	private final TextLengthResolver renderer;
	/**
	 * Parses the element's transform attribute for scale factors, and a gradient's
	 * gradientTransform for its matrix.
	 */
	private final TransformParser transformParser;
	/**
	 * Supplies id extraction, directive bounds and child rendering for paint references.
	 */
	private SvgShapeConverter referenceResolver;

	/**
	 * applyProperty, parseLineCap and parseLineJoin switch on positions in this table. Indices 0
	 * to 10 are property names, 11 is the scale transform name, and 12 to 16 are cap and join
	 * keywords, so reordering entries breaks every switch. "opacity" at index 3 has no case and
	 * changes nothing.
	 */
	private static final KeywordTable propertyNames = new KeywordTable(
			"fill",
			"fill-opacity", "fill-rule", "opacity",
			"stroke", "stroke-dasharray", "stroke-dashoffset", "stroke-linecap", "stroke-linejoin", "stroke-opacity", "stroke-width",
			"scale", "butt", "round", "square", "miter", "bevel"
	);

	SvgStylePainter(SvgShapeConverter referenceResolver, TextLengthResolver renderer, TransformParser transformParser) {
		this.renderer = renderer;
		this.transformParser = transformParser;
		this.referenceResolver = referenceResolver;
	}

	/**
	 * Settings from later calls overwrite earlier ones, so a property given both in style and as
	 * an attribute takes the attribute's value. The exception is a fill of "none", which leaves
	 * the earlier fill in place.
	 */
	void applyStyles(Directive directive, SvgElement element, Dimension2 dimension, Link link) {
		try {
			TransformSettings ts = new TransformSettings();
			int i = 0;
			// Sets the rule applyProperty uses for "winding" before any fill-rule property can
			// replace it.
			directive.setFillRule(1);

			if (element.attributes.containsKey("style")) {
				// A part without ':' is skipped, and the remaining parts and attributes still apply.
				String[] parts = StringHelper.split(element.attributes.get_Item("style").toString(), new String[] { ";", "\r", "\n", "\t" }, 1);
				for(String part : parts) {
					String[] kvp = StringHelper.splitOn(part, ':');
					if (kvp.length < 2)
						continue;
					String directiveKey = StringHelper.trim(kvp[0]);
					String directiveValue = StringHelper.trim(kvp[1]);
					applyProperty(directiveKey, directiveValue, directive, element, dimension.copy(), ts, link);
				}
			}

			// Runs after the style pairs, which is what lets attributes override style values.
			for (DictionaryEntry de : (Iterable<DictionaryEntry>)element.attributes) {
				applyProperty(
						StringHelper.trim(de.getKey().toString()),
						StringHelper.trim(de.getValue().toString()),
						directive, element, dimension.copy(), ts, link);
			}

			// A scaleX of zero, for example from fill-opacity:0, removes the fill entirely. Any
			// other value multiplies the alpha of a solid fill, e.g. alpha 255 with fill-opacity
			// 0.5 gives 127.5 before conversion. Gradient and picture fills keep their own alpha.
			if (ts.scaleX != 0f) {
				if (directive.getFill() != null && TypeConverter.isInstanceOf(directive.getFill(), SolidFillSpec.class)) {
					SolidFillSpec fill = (SolidFillSpec)directive.getFill();
					fill.setColor(new Color(TypeConverter.changeType(Float.valueOf(fill.getColor().getAlpha() * ts.scaleX), 13), fill.getColor().getRed(), fill.getColor().getGreen(), fill.getColor().getBlue()));
				}
			} else
				directive.setFill(null);

			// ts.enabled is set only by a stroke value other than "none". An offsetY
			// (stroke-opacity) of zero leaves the stroke color's alpha unchanged rather than
			// making it transparent.
			if (ts.enabled) {
				Color strokeMainColor = ts.mode;
				if (ts.offsetY != 0f)
				{
					strokeMainColor = new Color(TypeConverter.changeType(Float.valueOf(ts.mode.getAlpha() * ts.offsetY), 13), ts.mode.getRed(), ts.mode.getGreen(), ts.mode.getBlue());
				}

				// The width is stroke-width times the absolute transform scale, e.g. stroke-width
				// 2 under scale(3,0.5) gives 2 × 0.5 = 1.
				StrokeSpec stroke = new StrokeSpec(strokeMainColor, ts.offsetX * MathHelper.abs(ts.scaleY));
				// A dash list with a single value is not applied.
				if(ts.values.length > 1)
					stroke.setDashArray(ts.values);
				// A value of -1 is treated as unset here and in the two checks below.
				if (ts.threshold != -1)
					stroke.setMiterLimit(ts.threshold);
				// Cap codes come from parseLineCap (butt 0, round 1, square 2). The line cap keeps
				// 2 and 3 and turns every other code, including round's 1, into 0. The start and
				// end caps receive the parsed code unchanged.
				if (ts.minIndex != -1) {
					switch (ts.minIndex) {
						case 2:
							stroke.setLineCap(2);
							break;
						case 3:
							stroke.setLineCap(3);
							break;
						default:
							stroke.setLineCap(0);
							break;
					}
					stroke.setStartCap(ts.minIndex);
					stroke.setEndCap(ts.minIndex);
				}
				// Join codes come from parseLineJoin (miter 0, round 1, bevel 2). Codes 1 and 2
				// are swapped when passed on, so round becomes 2 and bevel becomes 1.
				if (ts.maxIndex != -1) {
					switch (ts.maxIndex) {
						case 0:
							stroke.setLineJoin(0);
							break;
						case 1:
							stroke.setLineJoin(2);
							break;
						case 2:
							stroke.setLineJoin(1);
							break;
					}
				}
				directive.setStroke(stroke);
			}

			if (!element.attributes.containsKey("fill") && shapeTags.containsItem(element.tagName)) {
				Color defaultFill = Color.DEFAULT_FILL;
				int fillMode = 1;
			}
		} catch (RuntimeException ignored) {
		}
	}

	/**
	 * Names not in the table match no case and only trigger the transform step below. That step
	 * runs on every call whatever the name, so ts.scaleY is recomputed from the element's
	 * transform each time.
	 */
	void applyProperty(String name, String value, Directive directive, SvgElement element, Dimension2 dimension, TransformSettings ts, Link link) {
		try {
			switch (propertyNames.indexOf(name)) {
				case 0:
					if(!"none".equals(value))
						applyPaint(directive, element, value, dimension.copy(), link);
					break;
				// Parsed with the invariant culture, so "0.5" must use a dot as its decimal mark.
				case 1: ts.scaleX = TypeConverter.toFloat(ValueConverter.stringToDecimal(value, CultureInfo.invariant()), 15); break;
				case 2:
					if("winding".equals(value)) {
						directive.setFillRule(1);
					}
					else if("evenodd".equals(value)) {
						directive.setFillRule(0);
					}
					break;
				case 4:
					if (!"none".equals(value)) {
						ts.enabled = true;
						// parseColor turns an unparsable color into its transparent fallback, so a
						// bad stroke color still enables a stroke.
						ts.mode = ColorUtils.fromColorValue(parseColor(value).copy());
					}
					else
						ts.enabled = false;
					break;
				case 5:
					ts.values = parseNumberList(value, directive, dimension.copy());
					break;
				case 6:
					// The parsed length of stroke-dashoffset is kept in ts.threshold, which
					// applyStyles later passes to setMiterLimit.
					ts.threshold = TypeConverter.toFloat(MathHelper.toNumber(renderer.parseLength(value, StringHelper.DEFAULT_OPTIONS, element)), 14);
					break;
				case 7:
					ts.minIndex = parseLineCap(value);
					break;
				case 8:
					ts.maxIndex = parseLineJoin(value);
					break;
				case 9:
					// stroke-opacity goes through the length parser rather than plain decimal
					// parsing, unlike fill-opacity.
					ts.offsetY = renderer.parseLength(value, StringHelper.DEFAULT_OPTIONS, element);
					break;
				case 10:
					ts.offsetX = renderer.parseLength(value, "xy", element);
					break;
			}

			// The smaller factor of each scale() transform is accumulated for the stroke width.
			if (element.attributes.containsKey("transform") && StringHelper.contains(element.attributes.get_Item("transform").toString(), "scale")) {
				Dictionary transforms = this.transformParser.parseTransforms(element.attributes.get_Item("transform").toString(), dimension.copy());
				float num = 1f;
				// Walks the transforms from last to first. Each scale contributes the smaller of
				// its two factors, and non-scale transforms are ignored. For example, scale(2,3)
				// then scale(0.5,4) gives 0.5 from the last transform and then 0.5 × 2 = 1.
				for (int index = transforms.size() - 1; index >= 0; --index) {
					ShapePathStop stop = (ShapePathStop)transforms.get_Item(index);
					String name2 = stop.name;
					float[] values = stop.values;
					switch (propertyNames.indexOf(name2)) {
						case 11:
							float num2 = values[0];
							if (values[1] < num2)
								num2 = values[1];
							if (num == 1f) {
								num = num2;
								break;
							}
							num *= num2;
							break;
					}
				}
				// Left untouched when the element has no transform containing "scale".
				ts.scaleY = num;
			}
		} catch (RuntimeException ignored) {
		}
	}

	/**
	 * Maps butt to 0, round to 1 and square to 2. Any other keyword gives 0, the same as butt.
	 */
	int parseLineCap(String value) {
		switch (propertyNames.indexOf(value)) {
			case 12: return 0;
			case 13: return 1;
			case 14: return 2;
			default: return 0;
		}
	}

	/**
	 * Maps miter to 0, round to 1 and bevel to 2. Any other keyword gives 0, the same as miter.
	 */
	int parseLineJoin(String value) {
		switch (propertyNames.indexOf(value)) {
			case 13: return 1;
			case 15: return 0;
			case 16: return 2;
			default: return 0;
		}
	}

	/**
	 * Accepts rgb(r,g,b), six-digit and three-digit hex, and color names. Parsing starts from a
	 * transparent value, so a malformed string, such as rgb() with fewer than three parts, falls
	 * through the catch with that value.
	 */
	ColorValue parseColor(String colorValue) {
		ColorValue value = ColorValue.getTransparent().copy();
		// Only this path returns the transparent color itself. Every other path goes through the
		// rebuild at the end.
		if ("none".equals(StringHelper.normalize(colorValue)))
			return ColorValue.getTransparent();
		try {
			String str2;
			String[] strArray;
			if (StringHelper.startsWith(StringHelper.normalize(colorValue), "rgb(")) {
				str2 = StringHelper.replace(colorValue, "rgb(", StringHelper.DEFAULT_OPTIONS);
				if (StringHelper.endsWith(StringHelper.normalize(str2), ")"))
					str2 = StringHelper.replace(str2, ")", StringHelper.DEFAULT_OPTIONS);
				strArray = StringHelper.split(str2, new String[] { "," }, 1);
				value = ColorValue.fromArgb(255,
						ValueConverter.stringToInt32Default(strArray[0]),
						ValueConverter.stringToInt32Default(strArray[1]),
						ValueConverter.stringToInt32Default(strArray[2])).copy();
			} else if (StringHelper.startsWith(StringHelper.normalize(colorValue), "#") && colorValue.length() == 7) {
				str2 = StringHelper.replace(colorValue, "#", StringHelper.DEFAULT_OPTIONS);
				// Splits the six hex digits into red, green and blue pairs, e.g. "#1a2b3c" gives
				// "1a", "2b" and "3c".
				strArray = new String[] { StringHelper.substring(str2, 0, 2), StringHelper.substring(str2, 2, 2), StringHelper.substring(str2, 4, 2) };
				value = ColorValue.fromArgb(255,
						Int32Converter.parseWithStyle(strArray[0], 512),
						Int32Converter.parseWithStyle(strArray[1], 512),
						Int32Converter.parseWithStyle(strArray[2], 512)).copy();
			} else if (StringHelper.startsWith(StringHelper.normalize(colorValue), "#") && colorValue.length() == 4) {
				str2 = StringHelper.replace(colorValue, "#", StringHelper.DEFAULT_OPTIONS);
				strArray = new String[] { StringHelper.substring(str2, 0, 1), StringHelper.substring(str2, 1, 1), StringHelper.substring(str2, 2, 1) };

				// Each shorthand hex digit stands for the doubled digit (0xF -> 0xFF).
				ColorValue.fromArgb(255,
						17 * Int32Converter.parseWithStyle(strArray[0], 512),
						17 * Int32Converter.parseWithStyle(strArray[1], 512),
						17 * Int32Converter.parseWithStyle(strArray[2], 512)).copyTo(value);
			} else
				ColorValue.fromName(colorValue).copyTo(value);
		} catch (RuntimeException ignored) {
		}

		// The three-argument fromArgb is given only the red, green and blue bytes, each masked to
		// 0..255, so the alpha of the parsed value is not passed on.
		return ColorValue.fromArgb(value.getR() & 0xFF, value.getG() & 0xFF, value.getB() & 0xFF);
	}

	/**
	 * Splits on spaces and commas and parses each part as a length with no element context. A lone
	 * "null" gives an empty array.
	 */
	float[] parseNumberList(String value, Directive directive, Dimension2 dimension) {
		String[] valueParts = StringHelper.split(value, new String[] { " ", "," }, 1);
		if(valueParts.length == 1) {
			if("null".equals(valueParts[0]))
				return new float[0];
		}

		float[] result = new float[valueParts.length];
		for (int i = 0; i < valueParts.length; i++)
		{
			result[i] = TypeConverter.toFloat(ValueConverter.floatToDecimal(renderer.parseLength(valueParts[i], StringHelper.DEFAULT_OPTIONS, null)), 15);
		}

		return result;
	}

	/**
	 * Only values starting with url(#...) are looked up in definitions, and an unknown id leaves
	 * the directive unchanged. Any other value is parsed as a color and becomes a solid fill. The
	 * tag checks below are independent ifs, one per paint server type.
	 */
	void applyPaint(Directive directive, SvgElement element, String value, Dimension2 dimension, Link link) {
		if (StringHelper.startsWith(value, "url(#")) {
			String id = referenceResolver.extractId(value);
			if (definitions.containsKey(id)) {
				SvgElement definition = definitions.get_Item(id);
				if("linearGradient".equals(definition.tagName)) {
					String str3;
					// When this definition has no children yet, the referenced element's children
					// are added into it under keys 0..n-1. This alters the stored definition, so
					// every later use sees the change.
					if (definition.attributes.containsKey("xlink:href")) {
						str3 = referenceResolver.extractId(definition.attributes.get_Item("xlink:href").toString());
						if (definitions.containsKey(str3) && definition.children.size() == 0) {
							SvgElement element2 = definitions.get_Item(str3);
							for (int i = 0; i < element2.children.size(); i++)
								definition.children.addItem(TypeConverter.boxInt(i), (SvgElement)element2.children.get_Item(TypeConverter.boxInt(i)));
						}
					}

					// A stop's alpha is multiplied by its stop-opacity. Its stop-color and offset
					// are read without checks, and offset is parsed as a plain decimal.
					List stops = new List();
					for (int i = 0; i < definition.children.size(); i++)
					{
						if ("stop".equals(((SvgElement)definition.children.get_Item(TypeConverter.boxInt(i))).tagName)) {
							SvgElement child = (SvgElement)definition.children.get_Item(TypeConverter.boxInt(i));
							Color stopColor = Color.fromColorValue(parseColor(child.attributes.get_Item("stop-color").toString()).copy());
							if (child.attributes.containsKey("stop-opacity"))
								stopColor = new Color(TypeConverter.changeType(Float.valueOf(stopColor.getAlpha() * TypeConverter.toFloat(ValueConverter.stringToDecimal(child.attributes.get_Item("stop-opacity").toString(), CultureInfo.invariant()), 15)), 13), stopColor.getRed(), stopColor.getGreen(), stopColor.getBlue());
							stops.addItem(new GradientStop(stopColor, TypeConverter.toFloat(ValueConverter.stringToDecimal(child.attributes.get_Item("offset").toString(), CultureInfo.invariant()), 15)));
						}
					}

					// A gradient with no stop children leaves the directive's current fill in
					// place.
					if (stops.size() > 0) {
						Point2 start = new Point2();
						Point2 end = new Point2();
						Bounds textBounds = referenceResolver.computeBounds(directive).copy();
						// All four coordinates must be present, and they are read as plain
						// numbers. Otherwise the gradient runs horizontally across the directive's
						// bounds at y 0.
						if (definition.attributes.containsKey("x1") && definition.attributes.containsKey("x2") && definition.attributes.containsKey("y1") && definition.attributes.containsKey("y2")) {
							float x1 = TypeConverter.toFloat(ValueConverter.toDecimal(definition.attributes.get_Item("x1"), CultureInfo.invariant()), 15);
							float y1 = TypeConverter.toFloat(ValueConverter.toDecimal(definition.attributes.get_Item("y1"), CultureInfo.invariant()), 15);
							float x2 = TypeConverter.toFloat(ValueConverter.toDecimal(definition.attributes.get_Item("x2"), CultureInfo.invariant()), 15);
							float y2 = TypeConverter.toFloat(ValueConverter.toDecimal(definition.attributes.get_Item("y2"), CultureInfo.invariant()), 15);
							start = new Point2(x1, y1);
							end = new Point2(x2, y2);
						}
						else {
							start = new Point2(textBounds.getLeft(), 0f);
							end = new Point2(textBounds.getLeft() + textBounds.getWidth(), 0f);
						}
						Bounds bounds = textBounds.copy();
						// A zero-size side is widened by 0.01, e.g. a horizontal line's bounds of
						// height 0 become 0.01.
						if(FloatUtils.areEqual(bounds.getHeight(), 0f))
							bounds.setHeight(bounds.getHeight() + 0.01f);
						if(FloatUtils.areEqual(bounds.getWidth(), 0f))
							bounds.setWidth(bounds.getWidth() + 0.01f);
						// The first and last stops give the end colors. The full stop list is then
						// set on the gradient.
						LinearGradientSpec gradient = new LinearGradientSpec(start.copy(), end.copy(), ((GradientStop)stops.get_Item(0)).getColor(), ((GradientStop)stops.get_Item(stops.size() - 1)).getColor());
						gradient.setBounds(bounds.copy());
						gradient.setStops((GradientStop[])((List)stops).toArray(new GradientStop[0]));
						gradient.setWrapMode(1);
						if (definition.attributes.containsKey("gradientTransform"))
							gradient.setTransform(MatrixUtils.toMatrix(transformParser.parseMatrix(definition.attributes.get_Item("gradientTransform").toString(), dimension.copy())));
						directive.setFill(gradient);
					}
				}

				if ("radialGradient".equals(definition.tagName)) {
					String str3;
					// Unlike the linear case, the referenced children are copied even when the
					// definition already has children.
					if (definition.attributes.containsKey("xlink:href")) {
						str3 = referenceResolver.extractId(definition.attributes.get_Item("xlink:href").toString());
						if (definitions.containsKey(str3)) {
							SvgElement element2 = definitions.get_Item(str3);
							for (int i = 0; i < element2.children.size(); i++)
								definition.children.addItem(TypeConverter.boxInt(i), (SvgElement)element2.children.get_Item(TypeConverter.boxInt(i)));
						}
					}
					Bounds textBounds = referenceResolver.computeBounds(directive).copy();
					// Center and radius default to 50% of the bounds via computePercent. The focus
					// defaults to (0, 0).
					float x = renderer.computePercent(textBounds.copy(), 50f, false);
					float y = renderer.computePercent(textBounds.copy(), 50f, true);
					float r = renderer.computePercent(textBounds.copy(), 50f, false);
					float fx = 0f;
					float fy = 0f;
					if (definition.attributes.containsKey("cx"))
						x = renderer.parseLengthInContext(definition.attributes.get_Item("cx").toString(), "x", element, textBounds.getSize().copy());
					if (definition.attributes.containsKey("cy"))
						y = renderer.parseLengthInContext(definition.attributes.get_Item("cy").toString(), "y", element, textBounds.getSize().copy());
					if (definition.attributes.containsKey("fx"))
						fx = renderer.parseLengthInContext(definition.attributes.get_Item("fx").toString(), "x", element, textBounds.getSize().copy());
					if (definition.attributes.containsKey("fy"))
						fy = renderer.parseLengthInContext(definition.attributes.get_Item("fy").toString(), "y", element, textBounds.getSize().copy());
					if (definition.attributes.containsKey("r"))
						r = renderer.parseLengthInContext(definition.attributes.get_Item("r").toString(), "xy", element, textBounds.getSize().copy());

					// Each TextDefaults holds a stop's color in font and its opacity in scale. A
					// position is added only when the offset contains '%', so a stop without one
					// adds a color but no position.
					List<TextDefaults> stopColors = new List<TextDefaults>();
					List stopPositions = new List();

					for(int i = 0; i < definition.children.size(); ++i) {
						if("stop".equals(((SvgElement)definition.children.get_Item(TypeConverter.boxInt(i))).tagName)) {
							TextDefaults stop = new TextDefaults();
							SvgElement child = (SvgElement)definition.children.get_Item(TypeConverter.boxInt(i));
							if (child.attributes.containsKey("offset") && StringHelper.contains(child.attributes.get_Item("offset").toString(), "%"))
								stopPositions.addItem(renderer.computePercent(textBounds.copy(), TypeConverter.toFloat(ValueConverter.stringToDecimalDefault(StringHelper.replace(child.attributes.get_Item("offset").toString(), "%", StringHelper.DEFAULT_OPTIONS)), 15), false));
							if (child.attributes.containsKey("stop-color"))
								parseColor(child.attributes.get_Item("stop-color").toString()).copyTo(stop.font);
							if (child.attributes.containsKey("stop-opacity"))
								stop.scale = TypeConverter.toFloat(ValueConverter.stringToDecimalDefault(child.attributes.get_Item("stop-opacity").toString()), 15);
							stopColors.addItem(stop);
						}
					}

					// Only the colors are reversed; the positions keep document order.
					stopColors.reverse();

					// The bounds width is the divisor that createGradientStops applies to each
					// position.
					PathGradientBrush brush = createRadialBrush(x, y, r, fx, fy, 1f, stopColors.toArray(new TextDefaults[0]), (Float[]) stopPositions.toArray(new Float[0]), textBounds.getWidth());
					directive.setFill(rasterize(brush, textBounds.copy(), 1f));
				}
				if("pattern".equals(definition.tagName)) {
					if (definitions.containsKey(id)) {
						Link gradLink = new Link();
						for (DictionaryEntry de : (Iterable<DictionaryEntry>)definition.children)
							referenceResolver.getElementRenderer().renderChild((SvgElement)de.getValue(), gradLink, dimension.copy(), false, true);
						link.addChild(gradLink);
					}
				}
			}
		} else {
			Color mainColor = ColorUtils.fromColorValue(parseColor(value).copy());
			directive.setFill(new SolidFillSpec(mainColor));
		}
	}

	// Paints the brush onto a bitmap of the bounds' size and wraps the encoded image as a picture fill.
	static PictureFillSpec rasterize(PathGradientBrush brush, Bounds bounds, float opacity) {
		// Dimensions are rounded up, e.g. bounds of 10.2 × 5 give an 11 × 5 bitmap.
		Bitmap tempBitmap = new Bitmap((int)MathHelper.ceil(bounds.getWidth()), (int)MathHelper.ceil(bounds.getHeight()));
		try {
			Canvas tempCanvas = new Canvas(tempBitmap);
			try {
				ByteStream ms = new ByteStream();
				try {
					MatrixUtils.toMatrix(brush.getTransform());
					// Resets the brush to the identity matrix before drawing.
					brush.setTransform(new AffineMatrix());
					// Fills the whole bitmap with the blend's first color before the brush is
					// drawn over it, so the area outside the ellipse gets that color.
					tempCanvas.getGraphics().drawImage(new SpacedTextAttributes(brush.getColorBlend().getColors()[0].copy()), 0, 0, tempBitmap.getWidth(), tempBitmap.getHeight());
					tempCanvas.getGraphics().drawImage(brush, 0, 0, tempBitmap.getWidth(), tempBitmap.getHeight());
					tempBitmap.save(ms, 5);
					byte[] buffer = ms.toByteArray();

					PictureFillSpec pictureFill = new PictureFillSpec(buffer);
					pictureFill.setRenderMode(4);
					pictureFill.setOpacity(opacity);

					return pictureFill;
				} finally {
					// The stream, canvas and bitmap are disposed in reverse order of creation,
					// even when a step throws.
					ms.dispose();
				}
			} finally {
				tempCanvas.dispose();
			}
		} finally {
			tempBitmap.dispose();
		}
	}

	/**
	 * The ellipse is a circle of diameter 2r centred on (lx, ly), e.g. lx 50, ly 40 and r 30 give
	 * a 60 × 60 circle at (20, 10). The focus (fx, fy) is set as an absolute point. A radius of
	 * zero or less yields null.
	 */
	PathGradientBrush createRadialBrush(float lx, float ly, float r, float fx, float fy, float opacity, TextDefaults[] stopColors, Float[] stopPositions, float costylRadius) {
		GraphicsPath path = new GraphicsPath();
		if (r > 0f) {
			Bounds bounds = new Bounds(0f, 0f, r * 2f, r * 2f);
			path.addEllipse(bounds.getX() - ((bounds.getWidth() * 0.5f) - lx),
					bounds.getY() - ((bounds.getHeight() * 0.5f) - ly),
					bounds.getWidth(), bounds.getHeight());
			PathGradientBrush result = new PathGradientBrush(path);
			result.setCenter(new Point2(fx, fy));
			result.setColorBlend(createGradientStops(opacity, stopColors, stopPositions, costylRadius));
			return result;
		}

		return null;
	}

	// Builds the blend, adding extra stops at 0 and 1 when the given positions don't reach them.
	private ColorBlend createGradientStops(float opacity, TextDefaults[] stopColors, Float[] stopPositions, float costylRadius) {
		ColorBlend colorBlend = new ColorBlend();
		int stopCount = stopColors.length;
		boolean needZeroStop = false;
		boolean needOneStop = false;
		// A first position above 0 needs an extra stop at 0, which repeats the first color.
		if (stopPositions[0] > 0f) {
			stopCount++;
			needZeroStop = true;
		}
		// A last position under 100 needs an extra stop at 1, which repeats the last color.
		float lastStop = stopPositions[stopColors.length - 1];
		if (lastStop < 100f || lastStop < 1f) {
			stopCount++;
			needOneStop = true;
		}

		colorBlend.setPositions(new float[stopCount]);
		colorBlend.setColors(new ColorValue[stopCount]);
		int currentStop = 0;
		float offsetPercent = 0f;
		float globalOpacity = 0f;
		ColorValue color = ColorValue.getBlack().copy();

		// i can advance twice in one pass while currentStop advances once. For positions 20 and 80
		// with a divisor of 100, the blend becomes 0, 0.2, 0.8 and 1, with the first color twice
		// and then the last color twice.
		for (int i = 0; i < stopCount; ++i) {
			globalOpacity = opacity * stopColors[currentStop].scale;
			offsetPercent = stopPositions[currentStop] / costylRadius;
			TextDefaults currentStopColor = stopColors[currentStop];

			// The alpha is opacity times the stop's scale times 255, and the color comes from the
			// stop's font value.
			ColorValue.fromArgb(TypeConverter.changeType(globalOpacity * 255f, 13), currentStopColor.font.copy()).copyTo(color);

			if (needZeroStop && i == 0) {
				colorBlend.getPositions()[i] = 0f;
				colorBlend.getColors()[i++] = color.copy();
			}
			colorBlend.getPositions()[i] = offsetPercent;
			colorBlend.getColors()[i] = color.copy();

			if (needOneStop && i == stopCount - 2) {
				colorBlend.getPositions()[i + 1] = 1f;
				colorBlend.getColors()[++i] = color.copy();
			}
			currentStop++;
		}

		// When no closing stop was added, for example when the last position is 100 or more, the
		// final position is forced to 1.
		if (colorBlend.getPositions()[colorBlend.getPositions().length - 1] != 1f)
			colorBlend.getPositions()[colorBlend.getPositions().length - 1] = 1f;

		return colorBlend;
	}
}
