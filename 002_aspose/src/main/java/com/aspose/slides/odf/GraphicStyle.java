/*
 * Holds the properties of one ODF graphic style element and reads them from an XML reader or
 * writes them back to an XML writer. readElement first calls parseAttributes, which finds each
 * attribute's position in attributeIndex and stores the value in a typed field. Its child loop
 * then keeps list-style, background-image and columns children in styles and puts every other
 * child element in groups. writeElement emits the same data in a fixed order, writing an attribute
 * only when its field differs from the unset marker that reset assigns. Outside code adds children
 * through the adapters built in initCallbacks, and three nested task classes run work through
 * AsyncInvoker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.Duration;
import com.aspose.slides.exceptions.FormatException;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.StringIndex;
import com.aspose.slides.ms.lang.TypeConverter;

import java.util.Iterator;
import com.aspose.slides.internal.odf.StrokeStyle;
import com.aspose.slides.internal.odf.StrokeLineJoin;
import com.aspose.slides.internal.odf.TextAnimation;
import com.aspose.slides.internal.odf.TextAnimationDirection;
import com.aspose.slides.internal.odf.TextAreaVerticalAlign;
import com.aspose.slides.internal.odf.TextAreaHorizontalAlign;
import com.aspose.slides.internal.odf.MeasurePlacing;
import com.aspose.slides.internal.odf.MeasureAlign;
import com.aspose.slides.internal.odf.MeasureVerticalAlign;
import com.aspose.slides.internal.odf.LengthUnits;
import com.aspose.slides.internal.odf.CaptionType;
import com.aspose.slides.internal.odf.CaptionAngleType;
import com.aspose.slides.internal.odf.CaptionEscapeDirection;
import com.aspose.slides.internal.odf.EdgeRoundingMode;
import com.aspose.slides.internal.odf.BackfaceCulling;
import com.aspose.slides.internal.odf.LightingMode;
import com.aspose.slides.internal.odf.NormalsKind;
import com.aspose.slides.internal.odf.NormalsDirection;
import com.aspose.slides.internal.odf.TextureGenerationModeX;
import com.aspose.slides.internal.odf.TextureGenerationModeY;
import com.aspose.slides.internal.odf.TextureKind;
import com.aspose.slides.internal.odf.TextureFilter;
import com.aspose.slides.internal.odf.TextureMode;
import com.aspose.slides.internal.odf.Shadow3d;
import com.aspose.slides.internal.odf.HorizontalPositionCodec;
import com.aspose.slides.internal.odf.ContentElementNames;
import com.aspose.slides.internal.odf.VerticalPositionCodec;
import com.aspose.slides.internal.odf.TextAnchorType;
import com.aspose.slides.internal.odf.AnchorTypeConverter;
import com.aspose.slides.internal.odf.WrapContourMode;
import com.aspose.slides.internal.odf.RunThrough;
import com.aspose.slides.internal.odf.OverflowBehavior;
import com.aspose.slides.internal.odf.WrapInfluenceOnPosition;
import com.aspose.slides.internal.odf.WrapOption;
import com.aspose.slides.internal.odf.ImageRepeat;
import com.aspose.slides.internal.odf.FillImageRefPoint;
import com.aspose.slides.internal.odf.FillRule;
import com.aspose.slides.internal.odf.ColorMode;
import com.aspose.slides.internal.odf.ShadowVisibility;
import com.aspose.slides.internal.odf.WrapMode;
import com.aspose.slides.internal.odf.WritingMode;
import com.aspose.slides.internal.odf.LegendLayout;

/**
 * The overrides readElement, reset, initCallbacks and finish fill in hooks of ElementBase2. All
 * parsing state lives in the fields declared near the end of the class, and every lookup by name
 * goes through the single attributeIndex table.
 */
public class GraphicStyle
	extends ElementBase2
{
	/**
	 * Reads the current element's attributes and then its children. It stops on the end element
	 * whose name matches the start element, or when the reader reports no more nodes.
	 */
	@Override
	protected void readElement(XmlReader reader)
	{
		// The name is taken before parseAttributes moves the reader onto attributes, because
		// getName on an attribute node returns the attribute's name. The loop below needs the
		// element's own name to recognise its closing tag.
		String styleName = reader.getName();
		parseAttributes(reader);

		// parseAttributes has already moved back to the element, so this test is made on the
		// element itself. A self-closing element has no children and no end tag to wait for, so
		// reading on would run into the nodes that follow it.
		if (reader.isEmptyElement())
		{
			return;
		}

		// reads the child elements up to the matching end element
		boolean gotEnd = false;
		// Each test advances the reader by one node. The loop ends when read returns false or when
		// the node is an end element named like styleName, so the end tags of children with other
		// names do not stop it.
		while ((gotEnd && !reader.isEof() || reader.read()) && (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.areEqual(reader.getName(), styleName)))
		{
			gotEnd = false;
			// Text, whitespace, comments and the end tags of children are skipped, and only start
			// elements are dispatched by name.
			if (reader.getNodeType() != XmlNodeType.Element)
			{
				continue;
			}
			// Child names are looked up in the same table as attributes, but only positions 0 to 2
			// are element names. Any other name falls to the default branch, including one that
			// happens to equal an attribute name at position 3 or later.
			switch (attributeIndex.indexOf(reader.getName()))
			{
				case 0: //  list-style:
					// Each recognised child is built from the reader and wrapped under its fixed
					// name. writeElement later picks the type to cast to by that same name.
					ListStyle2 vListStyle = new ListStyle2(reader);
					styles.addItem(StyleAttribute.ofElement("list-style", vListStyle));
					continue;
				case 1: //  background-image:
					BackgroundImageElement vBackgroundImage = new BackgroundImageElement(reader);
					styles.addItem(StyleAttribute.ofElement("background-image", vBackgroundImage));
					continue;
				case 2: //  columns:
					Columns vColumns = new Columns(reader);
					styles.addItem(StyleAttribute.ofElement("columns", vColumns));
					continue;
				default:
					// Unrecognised children are kept whole in groups in the order they appear, and
					// writeElement writes them after every entry in styles.
					ChildElement vChildElement = new ChildElement(reader);
					groups.addItem(vChildElement);
			}
		}
	}

	/**
	 * Copies every attribute of the current element into its field, converting enumerated, boolean
	 * and numeric values on the way. The method leaves the reader back on the element.
	 */
	private void parseAttributes(XmlReader reader)
	{
		// Each call moves to the next attribute of the same element, and the loop ends after the
		// last one.
		while (reader.moveToNextAttribute())
		{
			// Namespace declarations carry the xmlns prefix. Skipping them keeps them out of the
			// field mapping, and they are not stored anywhere.
			String vNamespace = reader.getPrefix();
			if ("xmlns".equals(vNamespace))
			{
				continue;
			}
			// Case numbers are positions in attributeIndex. Names at positions 0 to 2, and names
			// not in the table, have no case and are dropped without error. If two attributes map
			// to the same position, the later one overwrites the earlier one.
			switch (attributeIndex.indexOf(getAttributeName(reader)))
			{
				case 3: //	draw:stroke
					// Enumerated attributes go through their codec's parse into an int.
					// writeElement treats 0 as absent and formats any other code back with the
					// same codec, so a value that parses to 0 is not written back.
					this.stroke = StrokeStyle.parse(reader.getValue());
					continue;
				case 4: //	draw:stroke-dash
					// Most values are kept as the raw attribute text, without checking, and are
					// written back unchanged. In these String fields, null means absent.
					this.strokeDash = reader.getValue();
					continue;
				case 5: //	draw:stroke-dash-names
					this.strokeDashNames = reader.getValue();
					continue;
				case 6: //	svg:stroke-width
					this.strokeWidth = reader.getValue();
					continue;
				case 7: //	svg:stroke-color
					this.strokeColor = reader.getValue();
					continue;
				case 8: //	draw:marker-start
					this.markerStart = reader.getValue();
					continue;
				case 9: //	draw:marker-end
					this.markerEnd = reader.getValue();
					continue;
				case 10: //	draw:marker-start-width
					this.markerStartWidth = reader.getValue();
					continue;
				case 11: //	draw:marker-end-width
					this.markerEndWidth = reader.getValue();
					continue;
				case 12: //	draw:marker-start-center
					// Boolean attributes become 1 or 0, which leaves -1 free to mean absent. Any
					// exception that toBoolean raises is not caught here, unlike the handling of
					// draw:fit-to-size.
					this.markerStartCenter = NumberParser.toBoolean(reader.getValue()) ? (byte) 1 : (byte) 0;
					continue;
				case 13: //	draw:marker-end-center
					this.markerEndCenter = NumberParser.toBoolean(reader.getValue()) ? (byte) 1 : (byte) 0;
					continue;
				case 14: //	svg:stroke-opacity
					this.strokeOpacity = reader.getValue();
					continue;
				case 15: //	draw:stroke-linejoin
					// The linejoin code is paired with StrokeLineJoin.format in writeElement, so
					// parse and format must agree on every nonzero code.
					this.strokeLinejoin = StrokeLineJoin.parse(reader.getValue());
					continue;
				case 16: //	draw:symbol-color
					this.symbolColor = reader.getValue();
					continue;
				case 17: //	text:animation
					this.animation = TextAnimation.parse(reader.getValue());
					continue;
				case 18: //	text:animation-direction
					this.animationDirection = TextAnimationDirection.parse(reader.getValue());
					continue;
				case 19: //	text:animation-start-inside
					this.animationStartInside = NumberParser.toBoolean(reader.getValue()) ? (byte) 1 : (byte) 0;
					continue;
				case 20: //	text:animation-stop-inside
					this.animationStopInside = NumberParser.toBoolean(reader.getValue()) ? (byte) 1 : (byte) 0;
					continue;
				case 21: //	text:animation-repeat
					// Integer attributes are parsed by NumberParser and passed through
					// TypeConverter into a long field. writeElement compares that field against
					// 0xFFFFFFFFL, the unset marker that reset assigns.
					this.animationRepeat = TypeConverter.convert(NumberParser.parseNumber(reader.getValue()), 11);
					continue;
				case 22: //	text:animation-delay
					// copyTo is given the Duration already held in animationDelay as its target,
					// so the field is not reassigned here. The field therefore keeps referring to
					// the object that reset placed there.
					parseDuration(reader.getValue()).copyTo(this.animationDelay);
					continue;
				case 23: //	text:animation-steps
					this.animationSteps = reader.getValue();
					continue;
				case 24: //	draw:auto-grow-width
					this.autoGrowWidth = NumberParser.toBoolean(reader.getValue()) ? (byte) 1 : (byte) 0;
					continue;
				case 25: //	draw:auto-grow-height
					this.autoGrowHeight = NumberParser.toBoolean(reader.getValue()) ? (byte) 1 : (byte) 0;
					continue;
				case 26: //	draw:fit-to-size
					// This is the only flag read through parseBooleanFlag. If toBoolean rejects
					// the value with FormatException, the field stays -1 and the attribute is left
					// out of the output. For example, a draw:fit-to-size value that toBoolean
					// rejects is read without error but is not written back.
					this.fitToSize = parseBooleanFlag(reader.getValue());
					continue;
				case 27: //	draw:fit-to-contour
					this.fitToContour = NumberParser.toBoolean(reader.getValue()) ? (byte) 1 : (byte) 0;
					continue;
				case 28: //	draw:textarea-vertical-align
					this.textareaVerticalAlign = TextAreaVerticalAlign.parse(reader.getValue());
					continue;
				case 29: //	draw:textarea-horizontal-align
					this.textareaHorizontalAlign = TextAreaHorizontalAlign.parse(reader.getValue());
					continue;
				case 30: //	fo:wrap-option
					this.wrapOption = WrapOption.parse(reader.getValue());
					continue;
				case 31: //	draw:color-mode
					this.colorMode = ColorMode.parse(reader.getValue());
					continue;
				case 32: //	draw:color-inversion
					this.colorInversion = NumberParser.toBoolean(reader.getValue()) ? (byte) 1 : (byte) 0;
					continue;
				case 33: //	draw:luminance
					this.luminance = reader.getValue();
					continue;
				case 34: //	draw:contrast
					this.contrast = reader.getValue();
					continue;
				case 35: //	draw:gamma
					this.gamma = reader.getValue();
					continue;
				case 36: //	draw:red
					this.red = reader.getValue();
					continue;
				case 37: //	draw:green
					this.green = reader.getValue();
					continue;
				case 38: //	draw:blue
					this.blue = reader.getValue();
					continue;
				case 39: //	draw:image-opacity
					this.imageOpacity = reader.getValue();
					continue;
				case 40: //	draw:shadow
					this.shadow = ShadowVisibility.parse(reader.getValue());
					continue;
				case 41: //	draw:shadow-offset-x
					this.shadowOffsetX = reader.getValue();
					continue;
				case 42: //	draw:shadow-offset-y
					this.shadowOffsetY = reader.getValue();
					continue;
				case 43: //	draw:shadow-color
					this.shadowColor = reader.getValue();
					continue;
				case 44: //	draw:shadow-opacity
					this.shadowOpacity = reader.getValue();
					continue;
				case 45: //	draw:start-line-spacing-horizontal
					this.startLineSpacingHorizontal = reader.getValue();
					continue;
				case 46: //	draw:start-line-spacing-vertical
					this.startLineSpacingVertical = reader.getValue();
					continue;
				case 47: //	draw:end-line-spacing-horizontal
					this.endLineSpacingHorizontal = reader.getValue();
					continue;
				case 48: //	draw:end-line-spacing-vertical
					this.endLineSpacingVertical = reader.getValue();
					continue;
				case 49: //	draw:line-distance
					this.lineDistance = reader.getValue();
					continue;
				case 50: //	draw:guide-overhang
					this.guideOverhang = reader.getValue();
					continue;
				case 51: //	draw:guide-distance
					this.guideDistance = reader.getValue();
					continue;
				case 52: //	draw:start-guide
					this.startGuide = reader.getValue();
					continue;
				case 53: //	draw:end-guide
					this.endGuide = reader.getValue();
					continue;
				case 54: //	draw:placing
					this.placing = MeasurePlacing.parse(reader.getValue());
					continue;
				case 55: //	draw:parallel
					this.parallel = NumberParser.toBoolean(reader.getValue()) ? (byte) 1 : (byte) 0;
					continue;
				case 56: //	draw:measure-align
					this.measureAlign = MeasureAlign.parse(reader.getValue());
					continue;
				case 57: //	draw:measure-vertical-align
					this.measureVerticalAlign =MeasureVerticalAlign.parse(reader.getValue());
					continue;
				case 58: //	draw:unit
					// The unit uses parseUnit, and writeElement uses the matching formatUnit
					// rather than a parse and format pair.
					this.unit = LengthUnits.parseUnit(reader.getValue());
					continue;
				case 59: //	draw:show-unit
					this.showUnit = NumberParser.toBoolean(reader.getValue()) ? (byte) 1 : (byte) 0;
					continue;
				case 60: //	draw:decimal-places
					this.decimalPlaces = TypeConverter.convert(NumberParser.parseNumber(reader.getValue()), 11);
					continue;
				case 61: //	draw:caption-type
					this.captionType = CaptionType.parse(reader.getValue());
					continue;
				case 62: //	draw:caption-angle-type
					this.captionAngleType = CaptionAngleType.parse(reader.getValue());
					continue;
				case 63: //	draw:caption-angle
					this.captionAngle = TypeConverter.convert(NumberParser.parseNumber(reader.getValue()), 11);
					continue;
				case 64: //	draw:caption-gap
					this.captionGap = reader.getValue();
					continue;
				case 65: //	draw:caption-escape-direction
					this.captionEscapeDirection = CaptionEscapeDirection.parse(reader.getValue());
					continue;
				case 66: //	draw:caption-escape
					this.captionEscape = reader.getValue();
					continue;
				case 67: //	draw:caption-line-length
					this.captionLineLength = reader.getValue();
					continue;
				case 68: //	draw:caption-fit-line-length
					this.captionFitLineLength = NumberParser.toBoolean(reader.getValue()) ? (byte) 1 : (byte) 0;
					continue;
				case 69: //	dr3d:horizontal-segments
					// Segment counts take the same NumberParser and TypeConverter path as
					// text:animation-repeat and share its 0xFFFFFFFFL unset marker.
					this.dr3dHorizontalSegments = TypeConverter.convert(NumberParser.parseNumber(reader.getValue()), 11);
					continue;
				case 70: //	dr3d:vertical-segments
					this.dr3dVerticalSegments = TypeConverter.convert(NumberParser.parseNumber(reader.getValue()), 11);
					continue;
				case 71: //	dr3d:edge-rounding
					this.edgeRounding = reader.getValue();
					continue;
				case 72: //	dr3d:edge-rounding-mode
					this.edgeRoundingMode = EdgeRoundingMode.parse(reader.getValue());
					continue;
				case 73: //	dr3d:back-scale
					this.backScale = reader.getValue();
					continue;
				case 74: //	dr3d:depth
					this.depth = reader.getValue();
					continue;
				case 75: //	dr3d:backface-culling
					this.backfaceCulling = BackfaceCulling.parse(reader.getValue());
					continue;
				case 76: //	dr3d:end-angle
					this.endAngle = TypeConverter.convert(NumberParser.parseNumber(reader.getValue()), 11);
					continue;
				case 77: //	dr3d:close-front
					this.closeFront = NumberParser.toBoolean(reader.getValue()) ? (byte) 1 : (byte) 0;
					continue;
				case 78: //	dr3d:close-back
					this.closeBack = NumberParser.toBoolean(reader.getValue()) ? (byte) 1 : (byte) 0;
					continue;
				case 79: //	dr3d:lighting-mode
					this.lightingMode = LightingMode.parse(reader.getValue());
					continue;
				case 80: //	dr3d:normals-kind
					this.normalsKind = NormalsKind.parse(reader.getValue());
					continue;
				case 81: //	dr3d:normals-direction
					this.normalsDirection = NormalsDirection.parse(reader.getValue());
					continue;
				case 82: //	dr3d:texture-generation-mode-x
					this.textureGenerationModeX = TextureGenerationModeX.parse(reader.getValue());
					continue;
				case 83: //	dr3d:texture-generation-mode-y
					this.textureGenerationModeY = TextureGenerationModeY.parse(reader.getValue());
					continue;
				case 84: //	dr3d:texture-kind
					this.textureKind = TextureKind.parse(reader.getValue());
					continue;
				case 85: //	dr3d:texture-filter
					this.textureFilter = TextureFilter.parse(reader.getValue());
					continue;
				case 86: //	dr3d:texture-mode
					this.textureMode = TextureMode.parse(reader.getValue());
					continue;
				case 87: //	dr3d:ambient-color
					this.ambientColor = reader.getValue();
					continue;
				case 88: //	dr3d:emissive-color
					this.emissiveColor = reader.getValue();
					continue;
				case 89: //	dr3d:specular-color
					this.specularColor = reader.getValue();
					continue;
				case 90: //	dr3d:diffuse-color
					this.diffuseColor = reader.getValue();
					continue;
				case 91: //	dr3d:shininess
					this.shininess = reader.getValue();
					continue;
				case 92: //	dr3d:shadow
					this.dr3dShadow = Shadow3d.parse(reader.getValue());
					continue;
				case 93: //	svg:width
					this.svgWidth = reader.getValue();
					continue;
				case 94: //	svg:height
					this.svgHeight = reader.getValue();
					continue;
				case 95: //	style:rel-width
					this.styleRelWidth = reader.getValue();
					continue;
				case 96: //	style:rel-height
					this.styleRelHeight = reader.getValue();
					continue;
				case 97: //	fo:min-width
					this.foMinWidth = reader.getValue();
					continue;
				case 98: //	fo:min-height
					this.foMinHeight = reader.getValue();
					continue;
				case 99: //	fo:max-height
					this.foMaxHeight = reader.getValue();
					continue;
				case 100: //	fo:max-width
					this.foMaxWidth = reader.getValue();
					continue;
				case 101: //	fo:margin-left
					this.foMarginLeft = reader.getValue();
					continue;
				case 102: //	fo:margin-right
					this.foMarginRight = reader.getValue();
					continue;
				case 103: //	fo:margin-top
					this.foMarginTop = reader.getValue();
					continue;
				case 104: //	fo:margin-bottom
					this.foMarginBottom = reader.getValue();
					continue;
				case 105: //	fo:margin
					this.foMargin = reader.getValue();
					continue;
				case 106: //	style:print-content
					this.printContent = NumberParser.toBoolean(reader.getValue()) ? (byte) 1 : (byte) 0;
					continue;
				case 107: //	style:protect
					this.styleProtect = reader.getValue();
					continue;
				case 108: //	style:horizontal-pos
					// The horizontal position and the vertical position below each use their own
					// codec. Each codec's format is the one writeElement calls for the same field.
					this.horizontalPos = HorizontalPositionCodec.parse(reader.getValue());
					continue;
				case 109: //	svg:x
					this.svgX = reader.getValue();
					continue;
				case 110: //	style:horizontal-rel
					// The value is turned into an index with ContentElementNames.findIndex rather
					// than a codec call. writeElement turns any nonzero index back into a name
					// with ContentElementNames.getName, so index 0 is never written.
					this.horizontalRel = ContentElementNames.findIndex(reader.getValue());
					continue;
				case 111: //	style:vertical-pos
					this.verticalPos = VerticalPositionCodec.parse(reader.getValue());
					continue;
				case 112: //	svg:y
					this.svgY = reader.getValue();
					continue;
				case 113: //	style:vertical-rel
					// The vertical-rel value is decoded with TextAnchorType. writeElement encodes
					// it again with TextAnchorType.format, so these two calls must stay paired.
					this.verticalRel = TextAnchorType.parse(reader.getValue());
					continue;
				case 114: //	text:anchor-type
					this.anchorType = AnchorTypeConverter.parse(reader.getValue());
					continue;
				case 115: //	text:anchor-page-number
					// The anchor page number is stored as a long through the shared numeric path.
					// Its unset marker is the same 0xFFFFFFFFL as the other long fields.
					this.anchorPageNumber = TypeConverter.convert(NumberParser.parseNumber(reader.getValue()), 11);
					continue;
				case 116: //	fo:border
					this.foBorder = reader.getValue();
					continue;
				case 117: //	fo:border-top
					this.foBorderTop = reader.getValue();
					continue;
				case 118: //	fo:border-bottom
					this.foBorderBottom = reader.getValue();
					continue;
				case 119: //	fo:border-left
					this.foBorderLeft = reader.getValue();
					continue;
				case 120: //	fo:border-right
					this.foBorderRight = reader.getValue();
					continue;
				case 121: //	style:border-line-width
					this.styleBorderLineWidth = reader.getValue();
					continue;
				case 122: //	style:border-line-width-top
					this.styleBorderLineWidthTop = reader.getValue();
					continue;
				case 123: //	style:border-line-width-bottom
					this.styleBorderLineWidthBottom = reader.getValue();
					continue;
				case 124: //	style:border-line-width-left
					this.styleBorderLineWidthLeft = reader.getValue();
					continue;
				case 125: //	style:border-line-width-right
					this.styleBorderLineWidthRight = reader.getValue();
					continue;
				case 126: //	fo:padding
					this.foPadding = reader.getValue();
					continue;
				case 127: //	fo:padding-top
					this.foPaddingTop = reader.getValue();
					continue;
				case 128: //	fo:padding-bottom
					this.foPaddingBottom = reader.getValue();
					continue;
				case 129: //	fo:padding-left
					this.foPaddingLeft = reader.getValue();
					continue;
				case 130: //	fo:padding-right
					this.foPaddingRight = reader.getValue();
					continue;
				case 131: //	style:shadow
					this.styleShadow = reader.getValue();
					continue;
				case 132: //	fo:background-color
					this.foBackgroundColor = reader.getValue();
					continue;
				case 133: //	style:editable
					this.editable = NumberParser.toBoolean(reader.getValue()) ? (byte) 1 : (byte) 0;
					continue;
				case 134: //	style:wrap
					this.wrap = WrapMode.parse(reader.getValue());
					continue;
				case 135: //	style:wrap-dynamic-threshold
					this.wrapDynamicThreshold = reader.getValue();
					continue;
				case 136: //	style:number-wrapped-paragraphs
					this.numberWrappedParagraphs = reader.getValue();
					continue;
				case 137: //	style:wrap-contour
					this.wrapContour = NumberParser.toBoolean(reader.getValue()) ? (byte) 1 : (byte) 0;
					continue;
				case 138: //	style:wrap-contour-mode
					this.wrapContourMode = WrapContourMode.parse(reader.getValue());
					continue;
				case 139: //	style:run-through
					this.runThrough = RunThrough.parse(reader.getValue());
					continue;
				case 140: //	style:flow-with-text
					this.flowWithText = NumberParser.toBoolean(reader.getValue()) ? (byte) 1 : (byte) 0;
					continue;
				case 141: //	style:overflow-behavior
					this.overflowBehavior = OverflowBehavior.parse(reader.getValue());
					continue;
				case 142: //	style:mirror
					this.mirror = reader.getValue();
					continue;
				case 143: //	fo:clip
					this.foClip = reader.getValue();
					continue;
				case 144: //	draw:wrap-influence-on-position
					this.wrapInfluenceOnPosition = WrapInfluenceOnPosition.parse(reader.getValue());
					continue;
				case 145: //	style:writing-mode
					this.writingMode = WritingMode.parse(reader.getValue());
					continue;
				case 146: //	draw:frame-display-scrollbar
					this.frameDisplayScrollbar = NumberParser.toBoolean(reader.getValue()) ? (byte) 1 : (byte) 0;
					continue;
				case 147: //	draw:frame-display-border
					this.frameDisplayBorder = NumberParser.toBoolean(reader.getValue()) ? (byte) 1 : (byte) 0;
					continue;
				case 148: //	draw:frame-margin-horizontal
					this.frameMarginHorizontal = reader.getValue();
					continue;
				case 149: //	draw:frame-margin-vertical
					this.frameMarginVertical = reader.getValue();
					continue;
				case 150: //	draw:visible-area-left
					this.visibleAreaLeft = reader.getValue();
					continue;
				case 151: //	draw:visible-area-top
					this.visibleAreaTop = reader.getValue();
					continue;
				case 152: //	draw:visible-area-width
					this.visibleAreaWidth = reader.getValue();
					continue;
				case 153: //	draw:visible-area-height
					this.visibleAreaHeight = reader.getValue();
					continue;
				case 154: //	draw:ole-draw-aspect
					this.oleDrawAspect = TypeConverter.convert(NumberParser.parseNumber(reader.getValue()), 11);
					continue;
				case 155: //	draw:fill
					// draw:fill is decoded with LegendLayout.parse and encoded again with
					// LegendLayout.format in writeElement. The two calls must stay paired for the
					// value to round-trip.
					this.fill = LegendLayout.parse(reader.getValue());
					continue;
				case 156: //	draw:fill-color
					this.fillColor = reader.getValue();
					continue;
				case 157: //	draw:secondary-fill-color
					this.secondaryFillColor = reader.getValue();
					continue;
				case 158: //	draw:fill-gradient-name
					this.fillGradientName = reader.getValue();
					continue;
				case 159: //	draw:gradient-step-count
					this.gradientStepCount = TypeConverter.convert(NumberParser.parseNumber(reader.getValue()), 11);
					continue;
				case 160: //	draw:fill-hatch-name
					this.fillHatchName = reader.getValue();
					continue;
				case 161: //	draw:fill-hatch-solid
					this.fillHatchSolid = NumberParser.toBoolean(reader.getValue()) ? (byte) 1 : (byte) 0;
					continue;
				case 162: //	draw:fill-image-name
					this.fillImageName = reader.getValue();
					continue;
				case 163: //	style:repeat
					this.repeat = ImageRepeat.parse(reader.getValue());
					continue;
				case 164: //	draw:fill-image-width
					this.fillImageWidth = reader.getValue();
					continue;
				case 165: //	draw:fill-image-height
					this.fillImageHeight = reader.getValue();
					continue;
				case 166: //	draw:fill-image-ref-point-x
					this.fillImageRefPointX = reader.getValue();
					continue;
				case 167: //	draw:fill-image-ref-point-y
					this.fillImageRefPointY = reader.getValue();
					continue;
				case 168: //	draw:fill-image-ref-point
					this.fillImageRefPoint = FillImageRefPoint.parse(reader.getValue());
					continue;
				case 169: //	draw:tile-repeat-offset
					this.tileRepeatOffset = reader.getValue();
					continue;
				case 170: //	draw:opacity
					this.opacity = reader.getValue();
					continue;
				case 171: //	draw:opacity-name
					this.opacityName = reader.getValue();
					continue;
				case 172: //	svg:fill-rule
					// This is the last attribute case. It matches the final name in
					// attributeIndex, so the case numbers and the table end together.
					this.svgFillRule = FillRule.parse(reader.getValue());
					continue;
			}
		}
		// Returns the reader from the last attribute to the element node. isEmptyElement and the
		// child loop in readElement then work from the element and not from an attribute.
		reader.moveToElement();
	}

	// -1 when the value is not a valid boolean
	private byte parseBooleanFlag(String value)
	{
		// Only FormatException is caught. The method returns 1 for true, 0 for false, and -1,
		// which equals the tri-state unset marker, so a rejected value reads the same as a missing
		// one.
		try
		{
			return NumberParser.toBoolean(value) ? (byte) 1 : (byte) 0;
		}
		catch (FormatException exception)
		{
			return -1;
		}
	}


	/**
	 * Hands the reader to the ElementBase2 constructor. All parsing in this class happens in the
	 * overridden readElement and parseAttributes.
	 */
	public GraphicStyle(XmlReader reader)
	{
		super(reader);
	}


	/**
	 * Creates a style with no reader input. It is filled through the setters, addStyle and the
	 * callback adapters before writeElement is called.
	 */
	public GraphicStyle()
	{
	}

	/**
	 * Puts every non-String field back to its unset marker and replaces both child lists with new
	 * empty ones. String fields are not touched here, so a String value set earlier survives a
	 * reset. These literals must match the skip tests in writeElement, or a reset field would
	 * start being written out.
	 */
	@Override protected void reset()
	{
		// For enumerated int fields, 0 is the unset code, and writeElement tests for 0 in the same
		// way.
		this.stroke = 0;
		// For tri-state flag bytes, -1 means unset, and writeElement leaves the attribute out for
		// -1.
		this.markerStartCenter = -1;
		this.markerEndCenter = -1;
		this.strokeLinejoin = 0;
		this.animation = 0;
		this.animationDirection = 0;
		this.animationStartInside = -1;
		this.animationStopInside = -1;
		// For long numeric fields, 0xFFFFFFFFL means unset, and writeElement compares against the
		// same literal after the same conversion.
		this.animationRepeat = 0xFFFFFFFFL;
		// The field receives DEFAULT_ANIMATION_DELAY.copy() rather than the constant itself.
		// parseAttributes and setAnimationDelayValue later write into the field's object through
		// copyTo.
		this.animationDelay = DEFAULT_ANIMATION_DELAY.copy();
		this.autoGrowWidth = -1;
		this.autoGrowHeight = -1;
		this.fitToSize = -1;
		this.fitToContour = -1;
		this.textareaVerticalAlign = 0;
		this.textareaHorizontalAlign = 0;
		this.wrapOption = 0;
		this.colorMode = 0;
		this.colorInversion = -1;
		this.shadow = 0;
		this.placing = 0;
		this.parallel = -1;
		this.measureAlign = 0;
		this.measureVerticalAlign = 0;
		this.unit = 0;
		this.showUnit = -1;
		this.decimalPlaces = 0xFFFFFFFFL;
		this.captionType = 0;
		this.captionAngleType = 0;
		this.captionAngle = 0xFFFFFFFFL;
		this.captionEscapeDirection = 0;
		this.captionFitLineLength = -1;
		this.dr3dHorizontalSegments = 0xFFFFFFFFL;
		this.dr3dVerticalSegments = 0xFFFFFFFFL;
		this.edgeRoundingMode = 0;
		this.backfaceCulling = 0;
		this.endAngle = 0xFFFFFFFFL;
		this.closeFront = -1;
		this.closeBack = -1;
		this.lightingMode = 0;
		this.normalsKind = 0;
		this.normalsDirection = 0;
		this.textureGenerationModeX = 0;
		this.textureGenerationModeY = 0;
		this.textureKind = 0;
		this.textureFilter = 0;
		this.textureMode = 0;
		this.dr3dShadow = 0;
		this.printContent = -1;
		this.horizontalPos = 0;
		// horizontalRel is an index into ContentElementNames, and 0 is the index writeElement
		// skips.
		this.horizontalRel = 0;
		this.verticalPos = 0;
		this.verticalRel = 0;
		this.anchorType = 0;
		this.anchorPageNumber = 0xFFFFFFFFL;
		this.editable = -1;
		this.wrap = 0;
		this.wrapContour = -1;
		this.wrapContourMode = 0;
		this.runThrough = 0;
		this.flowWithText = -1;
		this.overflowBehavior = 0;
		// Unlike the other int fields, the unset value here is the code for "iterative" and not 0.
		// A style that explicitly states iterative therefore looks the same as one that says
		// nothing, and the attribute is not written.
		this.wrapInfluenceOnPosition = DEFAULT_WRAP_INFLUENCE_ON_POSITION;
		this.writingMode = 0;
		this.frameDisplayScrollbar = -1;
		this.frameDisplayBorder = -1;
		this.oleDrawAspect = 0xFFFFFFFFL;
		this.fill = 0;
		this.gradientStepCount = 0xFFFFFFFFL;
		this.fillHatchSolid = -1;
		this.repeat = 0;
		this.fillImageRefPoint = 0;
		this.svgFillRule = 0;
		// Fresh lists drop any children read or added before the reset. The callback adapters use
		// whichever lists are current when they run.
		this.styles = new List<StyleAttribute>();
		this.groups = new List<ChildElement>();
	}

	/**
	 * Builds the three adapter objects that outside code gets from getStyleFactory,
	 * getGroupCreator and getGroupRegistrar. Each one forwards to a private method of this
	 * instance through GraphicStyle.this, so it always works on the current styles and groups
	 * fields, including lists that a later reset has replaced.
	 */
	@Override protected void initCallbacks()
	{
		styleFactory = new StyleAttribute.StyleAttributeSource()
		{
			@Override
			public StyleAttribute createStyle(String elementName)
			{
				// Any exception from createStyle, such as ArgumentException for an unknown name,
				// passes through to the adapter's caller.
				return GraphicStyle.this.createStyle(elementName);
			}
		};
		groupCreator = new Cell3DBase.Cell3DFactory()
		{
			@Override
			public Cell3DBase create()
			{
				// The caller receives a group that createGroup has already added to groups.
				return GraphicStyle.this.createGroup();
			}
		};
		groupRegistrar = new ChildElement.ChildElementConsumer()
		{
			@Override
			public void accept(ChildElement target)
			{
				// The target is appended to groups without any check. Passing the same object
				// twice makes writeElement write it twice.
				GraphicStyle.this.addGroup(target);
			}
		};
	}

	/**
	 * Nothing is left to do after reading, because each field already holds its final value when
	 * readElement returns.
	 */
	@Override protected void finish()
	{
	}

	/**
	 * Writes one element under the given namespace and name: attributes in attributeIndex order,
	 * then styles, then groups, then the end tag. Each attribute is emitted only when its field
	 * differs from its unset marker, which is null for text, 0 for codes, -1 for flags and
	 * 0xFFFFFFFFL for longs. Two fields use their own defaults: the animation delay compares with
	 * DEFAULT_ANIMATION_DELAY, and the wrap influence compares with
	 * DEFAULT_WRAP_INFLUENCE_ON_POSITION.
	 */
	@Override public void writeElement(String namespaceURI,
		XmlWriter writer, String name)
	{
		// The start element is opened first, and every attribute below is written onto it before
		// the first child element is started.
		writer.writeStartElement(namespaceURI, name, null);
		if (stroke != 0)
		{
			// After reading draw:stroke, the stroke field holds StrokeStyle.parse's code, and that
			// code is written back through StrokeStyle.format. A style that never had the
			// attribute keeps the 0 from reset and writes nothing.
			writer.writeAttributeString("draw:stroke", StrokeStyle.format(stroke));
		}
		if (strokeDash != null)
		{
			// Text fields are written verbatim, and an empty string is still written, because only
			// null is skipped.
			writer.writeAttributeString("draw:stroke-dash", strokeDash);
		}
		if (strokeDashNames != null)
		{
			writer.writeAttributeString("draw:stroke-dash-names", strokeDashNames);
		}
		if (strokeWidth != null)
		{
			writer.writeAttributeString("svg:stroke-width", strokeWidth);
		}
		if (strokeColor != null)
		{
			writer.writeAttributeString("svg:stroke-color", strokeColor);
		}
		if (markerStart != null)
		{
			writer.writeAttributeString("draw:marker-start", markerStart);
		}
		if (markerEnd != null)
		{
			writer.writeAttributeString("draw:marker-end", markerEnd);
		}
		if (markerStartWidth != null)
		{
			writer.writeAttributeString("draw:marker-start-width", markerStartWidth);
		}
		if (markerEndWidth != null)
		{
			writer.writeAttributeString("draw:marker-end-width", markerEndWidth);
		}
		if (markerStartCenter != -1)
		{
			// A flag byte of 1 writes "true", and any value other than 1 or -1 writes "false". For
			// example, setMarkerStartCenter((byte) 5) produces "false".
			writer.writeAttributeString("draw:marker-start-center", markerStartCenter == 1 ? "true" : "false");
		}
		if (markerEndCenter != -1)
		{
			writer.writeAttributeString("draw:marker-end-center", markerEndCenter == 1 ? "true" : "false");
		}
		if (strokeOpacity != null)
		{
			writer.writeAttributeString("svg:stroke-opacity", strokeOpacity);
		}
		if (strokeLinejoin != 0)
		{
			writer.writeAttributeString("draw:stroke-linejoin", StrokeLineJoin.format(strokeLinejoin));
		}
		if (symbolColor != null)
		{
			writer.writeAttributeString("draw:symbol-color", symbolColor);
		}
		if (animation != 0)
		{
			writer.writeAttributeString("text:animation", TextAnimation.format(animation));
		}
		if (animationDirection != 0)
		{
			writer.writeAttributeString("text:animation-direction", TextAnimationDirection.format(animationDirection));
		}
		if (animationStartInside != -1)
		{
			writer.writeAttributeString("text:animation-start-inside", animationStartInside == 1 ? "true" : "false");
		}
		if (animationStopInside != -1)
		{
			writer.writeAttributeString("text:animation-stop-inside", animationStopInside == 1 ? "true" : "false");
		}
		// Both sides go through the same TypeConverter call before they are compared. A value that
		// equals the unset marker after conversion is therefore skipped, just like the value reset
		// assigns.
		if (TypeConverter.convert(animationRepeat, 10) != TypeConverter.convert(0xFFFFFFFFL, 10))
		{
			writer.writeAttributeString("text:animation-repeat", NumberParser.formatNumber(animationRepeat));
		}
		// A delay equal to DEFAULT_ANIMATION_DELAY is left out, whether it was read or set.
		// Writing an explicit zero delay therefore does not survive a round trip.
		if (Duration.notEquals(animationDelay, DEFAULT_ANIMATION_DELAY))
		{
			writer.writeAttributeString("text:animation-delay", formatDuration(animationDelay.copy()));
		}
		if (animationSteps != null)
		{
			writer.writeAttributeString("text:animation-steps", animationSteps);
		}
		if (autoGrowWidth != -1)
		{
			writer.writeAttributeString("draw:auto-grow-width", autoGrowWidth == 1 ? "true" : "false");
		}
		if (autoGrowHeight != -1)
		{
			writer.writeAttributeString("draw:auto-grow-height", autoGrowHeight == 1 ? "true" : "false");
		}
		if (fitToSize != -1)
		{
			// A -1 that parseBooleanFlag stored for a rejected input value lands here as unset.
			// That value is dropped from the output instead of being written as false.
			writer.writeAttributeString("draw:fit-to-size", fitToSize == 1 ? "true" : "false");
		}
		if (fitToContour != -1)
		{
			writer.writeAttributeString("draw:fit-to-contour", fitToContour == 1 ? "true" : "false");
		}
		if (textareaVerticalAlign != 0)
		{
			writer.writeAttributeString("draw:textarea-vertical-align", TextAreaVerticalAlign.format(textareaVerticalAlign));
		}
		if (textareaHorizontalAlign != 0)
		{
			writer.writeAttributeString("draw:textarea-horizontal-align", TextAreaHorizontalAlign.format(textareaHorizontalAlign));
		}
		if (wrapOption != 0)
		{
			writer.writeAttributeString("fo:wrap-option", WrapOption.format(wrapOption));
		}
		if (colorMode != 0)
		{
			writer.writeAttributeString("draw:color-mode", ColorMode.format(colorMode));
		}
		if (colorInversion != -1)
		{
			writer.writeAttributeString("draw:color-inversion", colorInversion == 1 ? "true" : "false");
		}
		if (luminance != null)
		{
			writer.writeAttributeString("draw:luminance", luminance);
		}
		if (contrast != null)
		{
			writer.writeAttributeString("draw:contrast", contrast);
		}
		if (gamma != null)
		{
			writer.writeAttributeString("draw:gamma", gamma);
		}
		if (red != null)
		{
			writer.writeAttributeString("draw:red", red);
		}
		if (green != null)
		{
			writer.writeAttributeString("draw:green", green);
		}
		if (blue != null)
		{
			writer.writeAttributeString("draw:blue", blue);
		}
		if (imageOpacity != null)
		{
			writer.writeAttributeString("draw:image-opacity", imageOpacity);
		}
		if (shadow != 0)
		{
			writer.writeAttributeString("draw:shadow", ShadowVisibility.format(shadow));
		}
		if (shadowOffsetX != null)
		{
			writer.writeAttributeString("draw:shadow-offset-x", shadowOffsetX);
		}
		if (shadowOffsetY != null)
		{
			writer.writeAttributeString("draw:shadow-offset-y", shadowOffsetY);
		}
		if (shadowColor != null)
		{
			writer.writeAttributeString("draw:shadow-color", shadowColor);
		}
		if (shadowOpacity != null)
		{
			writer.writeAttributeString("draw:shadow-opacity", shadowOpacity);
		}
		if (startLineSpacingHorizontal != null)
		{
			writer.writeAttributeString("draw:start-line-spacing-horizontal", startLineSpacingHorizontal);
		}
		if (startLineSpacingVertical != null)
		{
			writer.writeAttributeString("draw:start-line-spacing-vertical", startLineSpacingVertical);
		}
		if (endLineSpacingHorizontal != null)
		{
			writer.writeAttributeString("draw:end-line-spacing-horizontal", endLineSpacingHorizontal);
		}
		if (endLineSpacingVertical != null)
		{
			writer.writeAttributeString("draw:end-line-spacing-vertical", endLineSpacingVertical);
		}
		if (lineDistance != null)
		{
			writer.writeAttributeString("draw:line-distance", lineDistance);
		}
		if (guideOverhang != null)
		{
			writer.writeAttributeString("draw:guide-overhang", guideOverhang);
		}
		if (guideDistance != null)
		{
			writer.writeAttributeString("draw:guide-distance", guideDistance);
		}
		if (startGuide != null)
		{
			writer.writeAttributeString("draw:start-guide", startGuide);
		}
		if (endGuide != null)
		{
			writer.writeAttributeString("draw:end-guide", endGuide);
		}
		if (placing != 0)
		{
			writer.writeAttributeString("draw:placing", MeasurePlacing.format(placing));
		}
		if (parallel != -1)
		{
			writer.writeAttributeString("draw:parallel", parallel == 1 ? "true" : "false");
		}
		if (measureAlign != 0)
		{
			writer.writeAttributeString("draw:measure-align", MeasureAlign.format(measureAlign));
		}
		if (measureVerticalAlign != 0)
		{
			writer.writeAttributeString("draw:measure-vertical-align", MeasureVerticalAlign.format(measureVerticalAlign));
		}
		if (unit != 0)
		{
			// Uses formatUnit, the counterpart of the parseUnit call in parseAttributes.
			writer.writeAttributeString("draw:unit", LengthUnits.formatUnit(unit));
		}
		if (showUnit != -1)
		{
			writer.writeAttributeString("draw:show-unit", showUnit == 1 ? "true" : "false");
		}
		// The decimal place count is written as a number through NumberParser.formatNumber only
		// when it differs from the unset marker.
		if (TypeConverter.convert(decimalPlaces, 10) != TypeConverter.convert(0xFFFFFFFFL, 10))
		{
			writer.writeAttributeString("draw:decimal-places", NumberParser.formatNumber(decimalPlaces));
		}
		if (captionType != 0)
		{
			writer.writeAttributeString("draw:caption-type", CaptionType.format(captionType));
		}
		if (captionAngleType != 0)
		{
			writer.writeAttributeString("draw:caption-angle-type", CaptionAngleType.format(captionAngleType));
		}
		if (TypeConverter.convert(captionAngle, 10) != TypeConverter.convert(0xFFFFFFFFL, 10))
		{
			writer.writeAttributeString("draw:caption-angle", NumberParser.formatNumber(captionAngle));
		}
		if (captionGap != null)
		{
			writer.writeAttributeString("draw:caption-gap", captionGap);
		}
		if (captionEscapeDirection != 0)
		{
			writer.writeAttributeString("draw:caption-escape-direction", CaptionEscapeDirection.format(captionEscapeDirection));
		}
		if (captionEscape != null)
		{
			writer.writeAttributeString("draw:caption-escape", captionEscape);
		}
		if (captionLineLength != null)
		{
			writer.writeAttributeString("draw:caption-line-length", captionLineLength);
		}
		if (captionFitLineLength != -1)
		{
			writer.writeAttributeString("draw:caption-fit-line-length", captionFitLineLength == 1 ? "true" : "false");
		}
		if (TypeConverter.convert(dr3dHorizontalSegments, 10) != TypeConverter.convert(0xFFFFFFFFL, 10))
		{
			writer.writeAttributeString("dr3d:horizontal-segments", NumberParser.formatNumber(dr3dHorizontalSegments));
		}
		if (TypeConverter.convert(dr3dVerticalSegments, 10) != TypeConverter.convert(0xFFFFFFFFL, 10))
		{
			writer.writeAttributeString("dr3d:vertical-segments", NumberParser.formatNumber(dr3dVerticalSegments));
		}
		if (edgeRounding != null)
		{
			writer.writeAttributeString("dr3d:edge-rounding", edgeRounding);
		}
		if (edgeRoundingMode != 0)
		{
			writer.writeAttributeString("dr3d:edge-rounding-mode", EdgeRoundingMode.format(edgeRoundingMode));
		}
		if (backScale != null)
		{
			writer.writeAttributeString("dr3d:back-scale", backScale);
		}
		if (depth != null)
		{
			writer.writeAttributeString("dr3d:depth", depth);
		}
		if (backfaceCulling != 0)
		{
			writer.writeAttributeString("dr3d:backface-culling", BackfaceCulling.format(backfaceCulling));
		}
		if (TypeConverter.convert(endAngle, 10) != TypeConverter.convert(0xFFFFFFFFL, 10))
		{
			writer.writeAttributeString("dr3d:end-angle", NumberParser.formatNumber(endAngle));
		}
		if (closeFront != -1)
		{
			writer.writeAttributeString("dr3d:close-front", closeFront == 1 ? "true" : "false");
		}
		if (closeBack != -1)
		{
			writer.writeAttributeString("dr3d:close-back", closeBack == 1 ? "true" : "false");
		}
		if (lightingMode != 0)
		{
			writer.writeAttributeString("dr3d:lighting-mode", LightingMode.format(lightingMode));
		}
		if (normalsKind != 0)
		{
			writer.writeAttributeString("dr3d:normals-kind", NormalsKind.format(normalsKind));
		}
		if (normalsDirection != 0)
		{
			writer.writeAttributeString("dr3d:normals-direction", NormalsDirection.format(normalsDirection));
		}
		if (textureGenerationModeX != 0)
		{
			writer.writeAttributeString("dr3d:texture-generation-mode-x", TextureGenerationModeX.format(textureGenerationModeX));
		}
		if (textureGenerationModeY != 0)
		{
			writer.writeAttributeString("dr3d:texture-generation-mode-y", TextureGenerationModeY.format(textureGenerationModeY));
		}
		if (textureKind != 0)
		{
			writer.writeAttributeString("dr3d:texture-kind", TextureKind.format(textureKind));
		}
		if (textureFilter != 0)
		{
			writer.writeAttributeString("dr3d:texture-filter", TextureFilter.format(textureFilter));
		}
		if (textureMode != 0)
		{
			writer.writeAttributeString("dr3d:texture-mode", TextureMode.format(textureMode));
		}
		if (ambientColor != null)
		{
			writer.writeAttributeString("dr3d:ambient-color", ambientColor);
		}
		if (emissiveColor != null)
		{
			writer.writeAttributeString("dr3d:emissive-color", emissiveColor);
		}
		if (specularColor != null)
		{
			writer.writeAttributeString("dr3d:specular-color", specularColor);
		}
		if (diffuseColor != null)
		{
			writer.writeAttributeString("dr3d:diffuse-color", diffuseColor);
		}
		if (shininess != null)
		{
			writer.writeAttributeString("dr3d:shininess", shininess);
		}
		if (dr3dShadow != 0)
		{
			writer.writeAttributeString("dr3d:shadow", Shadow3d.format(dr3dShadow));
		}
		if (svgWidth != null)
		{
			writer.writeAttributeString("svg:width", svgWidth);
		}
		if (svgHeight != null)
		{
			writer.writeAttributeString("svg:height", svgHeight);
		}
		if (styleRelWidth != null)
		{
			writer.writeAttributeString("style:rel-width", styleRelWidth);
		}
		if (styleRelHeight != null)
		{
			writer.writeAttributeString("style:rel-height", styleRelHeight);
		}
		if (foMinWidth != null)
		{
			writer.writeAttributeString("fo:min-width", foMinWidth);
		}
		if (foMinHeight != null)
		{
			writer.writeAttributeString("fo:min-height", foMinHeight);
		}
		if (foMaxHeight != null)
		{
			writer.writeAttributeString("fo:max-height", foMaxHeight);
		}
		if (foMaxWidth != null)
		{
			writer.writeAttributeString("fo:max-width", foMaxWidth);
		}
		if (foMarginLeft != null)
		{
			writer.writeAttributeString("fo:margin-left", foMarginLeft);
		}
		if (foMarginRight != null)
		{
			writer.writeAttributeString("fo:margin-right", foMarginRight);
		}
		if (foMarginTop != null)
		{
			writer.writeAttributeString("fo:margin-top", foMarginTop);
		}
		if (foMarginBottom != null)
		{
			writer.writeAttributeString("fo:margin-bottom", foMarginBottom);
		}
		if (foMargin != null)
		{
			writer.writeAttributeString("fo:margin", foMargin);
		}
		if (printContent != -1)
		{
			writer.writeAttributeString("style:print-content", printContent == 1 ? "true" : "false");
		}
		if (styleProtect != null)
		{
			writer.writeAttributeString("style:protect", styleProtect);
		}
		// The horizontal position is formatted by the same codec that parsed it. An unset 0 and a
		// parsed 0 both stay out of the output.
		if (horizontalPos != 0)
		{
			writer.writeAttributeString("style:horizontal-pos", HorizontalPositionCodec.format(horizontalPos));
		}
		if (svgX != null)
		{
			writer.writeAttributeString("svg:x", svgX);
		}
		if (horizontalRel != 0)
		{
			// Any nonzero index goes to ContentElementNames.getName unchecked, so a value set
			// through setHorizontalRel must be an index that the table knows.
			writer.writeAttributeString("style:horizontal-rel", ContentElementNames.getName(horizontalRel));
		}
		if (verticalPos != 0)
		{
			writer.writeAttributeString("style:vertical-pos", VerticalPositionCodec.format(verticalPos));
		}
		if (svgY != null)
		{
			writer.writeAttributeString("svg:y", svgY);
		}
		if (verticalRel != 0)
		{
			writer.writeAttributeString("style:vertical-rel", TextAnchorType.format(verticalRel));
		}
		if (anchorType != 0)
		{
			writer.writeAttributeString("text:anchor-type", AnchorTypeConverter.format(anchorType));
		}
		// The anchor page number is written only when it differs from the 0xFFFFFFFFL marker, so a
		// document without text:anchor-page-number writes none back.
		if (TypeConverter.convert(anchorPageNumber, 10) != TypeConverter.convert(0xFFFFFFFFL, 10))
		{
			writer.writeAttributeString("text:anchor-page-number", NumberParser.formatNumber(anchorPageNumber));
		}
		if (foBorder != null)
		{
			writer.writeAttributeString("fo:border", foBorder);
		}
		if (foBorderTop != null)
		{
			writer.writeAttributeString("fo:border-top", foBorderTop);
		}
		if (foBorderBottom != null)
		{
			writer.writeAttributeString("fo:border-bottom", foBorderBottom);
		}
		if (foBorderLeft != null)
		{
			writer.writeAttributeString("fo:border-left", foBorderLeft);
		}
		if (foBorderRight != null)
		{
			writer.writeAttributeString("fo:border-right", foBorderRight);
		}
		if (styleBorderLineWidth != null)
		{
			writer.writeAttributeString("style:border-line-width", styleBorderLineWidth);
		}
		if (styleBorderLineWidthTop != null)
		{
			writer.writeAttributeString("style:border-line-width-top", styleBorderLineWidthTop);
		}
		if (styleBorderLineWidthBottom != null)
		{
			writer.writeAttributeString("style:border-line-width-bottom", styleBorderLineWidthBottom);
		}
		if (styleBorderLineWidthLeft != null)
		{
			writer.writeAttributeString("style:border-line-width-left", styleBorderLineWidthLeft);
		}
		if (styleBorderLineWidthRight != null)
		{
			writer.writeAttributeString("style:border-line-width-right", styleBorderLineWidthRight);
		}
		if (foPadding != null)
		{
			writer.writeAttributeString("fo:padding", foPadding);
		}
		if (foPaddingTop != null)
		{
			writer.writeAttributeString("fo:padding-top", foPaddingTop);
		}
		if (foPaddingBottom != null)
		{
			writer.writeAttributeString("fo:padding-bottom", foPaddingBottom);
		}
		if (foPaddingLeft != null)
		{
			writer.writeAttributeString("fo:padding-left", foPaddingLeft);
		}
		if (foPaddingRight != null)
		{
			writer.writeAttributeString("fo:padding-right", foPaddingRight);
		}
		if (styleShadow != null)
		{
			writer.writeAttributeString("style:shadow", styleShadow);
		}
		if (foBackgroundColor != null)
		{
			writer.writeAttributeString("fo:background-color", foBackgroundColor);
		}
		if (editable != -1)
		{
			writer.writeAttributeString("style:editable", editable == 1 ? "true" : "false");
		}
		if (wrap != 0)
		{
			writer.writeAttributeString("style:wrap", WrapMode.format(wrap));
		}
		if (wrapDynamicThreshold != null)
		{
			writer.writeAttributeString("style:wrap-dynamic-threshold", wrapDynamicThreshold);
		}
		if (numberWrappedParagraphs != null)
		{
			writer.writeAttributeString("style:number-wrapped-paragraphs", numberWrappedParagraphs);
		}
		if (wrapContour != -1)
		{
			writer.writeAttributeString("style:wrap-contour", wrapContour == 1 ? "true" : "false");
		}
		if (wrapContourMode != 0)
		{
			writer.writeAttributeString("style:wrap-contour-mode", WrapContourMode.format(wrapContourMode));
		}
		if (runThrough != 0)
		{
			writer.writeAttributeString("style:run-through", RunThrough.format(runThrough));
		}
		if (flowWithText != -1)
		{
			writer.writeAttributeString("style:flow-with-text", flowWithText == 1 ? "true" : "false");
		}
		if (overflowBehavior != 0)
		{
			writer.writeAttributeString("style:overflow-behavior", OverflowBehavior.format(overflowBehavior));
		}
		if (mirror != null)
		{
			writer.writeAttributeString("style:mirror", mirror);
		}
		if (foClip != null)
		{
			writer.writeAttributeString("fo:clip", foClip);
		}
		// The test compares against the default for "iterative" rather than 0. An explicit
		// iterative value is dropped, while a stored 0 is written whenever 0 is not that default
		// code.
		if (wrapInfluenceOnPosition != DEFAULT_WRAP_INFLUENCE_ON_POSITION)
		{
			writer.writeAttributeString("draw:wrap-influence-on-position", WrapInfluenceOnPosition.format(wrapInfluenceOnPosition));
		}
		if (writingMode != 0)
		{
			writer.writeAttributeString("style:writing-mode", WritingMode.format(writingMode));
		}
		if (frameDisplayScrollbar != -1)
		{
			writer.writeAttributeString("draw:frame-display-scrollbar", frameDisplayScrollbar == 1 ? "true" : "false");
		}
		if (frameDisplayBorder != -1)
		{
			writer.writeAttributeString("draw:frame-display-border", frameDisplayBorder == 1 ? "true" : "false");
		}
		if (frameMarginHorizontal != null)
		{
			writer.writeAttributeString("draw:frame-margin-horizontal", frameMarginHorizontal);
		}
		if (frameMarginVertical != null)
		{
			writer.writeAttributeString("draw:frame-margin-vertical", frameMarginVertical);
		}
		if (visibleAreaLeft != null)
		{
			writer.writeAttributeString("draw:visible-area-left", visibleAreaLeft);
		}
		if (visibleAreaTop != null)
		{
			writer.writeAttributeString("draw:visible-area-top", visibleAreaTop);
		}
		if (visibleAreaWidth != null)
		{
			writer.writeAttributeString("draw:visible-area-width", visibleAreaWidth);
		}
		if (visibleAreaHeight != null)
		{
			writer.writeAttributeString("draw:visible-area-height", visibleAreaHeight);
		}
		// The OLE draw aspect follows the long-field rule. It is written only when its converted
		// value differs from the converted 0xFFFFFFFFL.
		if (TypeConverter.convert(oleDrawAspect, 10) != TypeConverter.convert(0xFFFFFFFFL, 10))
		{
			writer.writeAttributeString("draw:ole-draw-aspect", NumberParser.formatNumber(oleDrawAspect));
		}
		if (fill != 0)
		{
			// draw:fill is formatted with LegendLayout.format, which mirrors the
			// LegendLayout.parse call in parseAttributes.
			writer.writeAttributeString("draw:fill", LegendLayout.format(fill));
		}
		if (fillColor != null)
		{
			writer.writeAttributeString("draw:fill-color", fillColor);
		}
		if (secondaryFillColor != null)
		{
			writer.writeAttributeString("draw:secondary-fill-color", secondaryFillColor);
		}
		if (fillGradientName != null)
		{
			writer.writeAttributeString("draw:fill-gradient-name", fillGradientName);
		}
		if (TypeConverter.convert(gradientStepCount, 10) != TypeConverter.convert(0xFFFFFFFFL, 10))
		{
			writer.writeAttributeString("draw:gradient-step-count", NumberParser.formatNumber(gradientStepCount));
		}
		if (fillHatchName != null)
		{
			writer.writeAttributeString("draw:fill-hatch-name", fillHatchName);
		}
		if (fillHatchSolid != -1)
		{
			writer.writeAttributeString("draw:fill-hatch-solid", fillHatchSolid == 1 ? "true" : "false");
		}
		if (fillImageName != null)
		{
			writer.writeAttributeString("draw:fill-image-name", fillImageName);
		}
		if (repeat != 0)
		{
			writer.writeAttributeString("style:repeat", ImageRepeat.format(repeat));
		}
		if (fillImageWidth != null)
		{
			writer.writeAttributeString("draw:fill-image-width", fillImageWidth);
		}
		if (fillImageHeight != null)
		{
			writer.writeAttributeString("draw:fill-image-height", fillImageHeight);
		}
		if (fillImageRefPointX != null)
		{
			writer.writeAttributeString("draw:fill-image-ref-point-x", fillImageRefPointX);
		}
		if (fillImageRefPointY != null)
		{
			writer.writeAttributeString("draw:fill-image-ref-point-y", fillImageRefPointY);
		}
		// The reference point code is written independently of the text fields for its x and y, so
		// all three can appear together.
		if (fillImageRefPoint != 0)
		{
			writer.writeAttributeString("draw:fill-image-ref-point", FillImageRefPoint.format(fillImageRefPoint));
		}
		if (tileRepeatOffset != null)
		{
			writer.writeAttributeString("draw:tile-repeat-offset", tileRepeatOffset);
		}
		if (opacity != null)
		{
			writer.writeAttributeString("draw:opacity", opacity);
		}
		if (opacityName != null)
		{
			writer.writeAttributeString("draw:opacity-name", opacityName);
		}
		// svg:fill-rule is the last attribute, matching the last name in attributeIndex. After it
		// only child elements follow.
		if (svgFillRule != 0)
		{
			writer.writeAttributeString("svg:fill-rule", FillRule.format(svgFillRule));
		}
		// Styles are written in list order, and each name picks both the type to cast to and the
		// namespace given to that child's writeElement. list-style gets text, while
		// background-image and columns get style. An entry whose name is none of the three matches
		// no case and is not written.
		for (Iterator styleIterator = styles.iterator(); styleIterator.hasNext();)
		{
			StyleAttribute cur = (StyleAttribute) styleIterator.next();
			switch (attributeIndex.indexOf(cur.getName()))
			{
				case 0:
					((ListStyle2) cur.readValue()).writeElement("text", writer, cur.getName());
					break;
				case 1:
					((BackgroundImageElement) cur.readValue()).writeElement("style", writer, cur.getName());
					break;
				case 2:
					((Columns) cur.readValue()).writeElement("style", writer, cur.getName());
					break;
			}
		}
		// Groups always come after styles. A document whose unknown children came before a
		// list-style child therefore comes back with the list-style child first. Each group
		// receives empty strings for namespace and name.
		for (Iterator groupIterator = groups.iterator(); groupIterator.hasNext();)
		{
			ChildElement cur = (ChildElement) groupIterator.next();
			cur.writeElement("", writer, "");
		}
		// Closes the element opened at the start, so every attribute and child written above sits
		// inside it.
		writer.writeEndElement();
	}

	/**
	 * Returns the adapter built in initCallbacks, which stays null until initCallbacks has run.
	 */
	public Cell3DBase.Cell3DFactory getGroupCreator()
	{
		return groupCreator;
	}

	/**
	 * Returns the consumer that appends to this style's groups. Like the other adapters, it is
	 * null before initCallbacks.
	 */
	public ChildElement.ChildElementConsumer getGroupRegistrar()
	{
		return groupRegistrar;
	}

	/**
	 * Adds the new empty ChildElement to groups before returning it. The caller therefore fills in
	 * an object that is already registered and will be written.
	 */
	private ChildElement createGroup()
	{
		ChildElement group = new ChildElement();
		groups.addItem(group);
		return group;
	}

	/**
	 * Appends without checking for duplicates or null. Whatever is added is written by
	 * writeElement in order.
	 */
	private void addGroup(ChildElement group)
	{
		groups.addItem(group);
	}

	/**
	 * Returns the adapter that forwards to createStyle, which is null until initCallbacks has run.
	 */
	public StyleAttribute.StyleAttributeSource getStyleFactory()
	{
		return styleFactory;
	}

	/**
	 * Builds an empty child object for one of the three child names and adds it to styles before
	 * returning it. For example, createStyle("columns") adds a new Columns wrapped under the name
	 * columns. Any other name, including attribute names from the same table, throws
	 * ArgumentException with the name in the message.
	 */
	private StyleAttribute createStyle(String elementName)
	{
		StyleAttribute style;
		switch (attributeIndex.indexOf(elementName))
		{
			case 0:
				style = StyleAttribute.ofElement("list-style", new ListStyle2());
				break;
			case 1:
				style = StyleAttribute.ofElement("background-image", new BackgroundImageElement());
				break;
			case 2:
				style = StyleAttribute.ofElement("columns", new Columns());
				break;
			default:
				throw new ArgumentException(StringHelper.concat("Wrong element: ", elementName));
		}
		styles.addItem(style);
		return style;
	}

	/**
	 * Accepts any StyleAttribute, but writeElement skips any entry whose name is not list-style,
	 * background-image or columns.
	 */
	public void addStyle(StyleAttribute style)
	{
		styles.addItem(style);
	}

	/**
	 * Returns the StrokeStyle code. A value of 0 means the attribute is absent and is not written.
	 */
	public int getStroke()
	{
		return stroke;
	}

	public void setStroke(int value)
	{
		this.stroke = value;
	}

	public String getStrokeDash()
	{
		return strokeDash;
	}

	/**
	 * Stores the text as given, and null removes the attribute from the output.
	 */
	public void setStrokeDash(String value)
	{
		this.strokeDash = value;
	}

	public String getStrokeDashNames()
	{
		return strokeDashNames;
	}

	public void setStrokeDashNames(String value)
	{
		this.strokeDashNames = value;
	}

	public String getStrokeWidth()
	{
		return strokeWidth;
	}

	public void setStrokeWidth(String value)
	{
		this.strokeWidth = value;
	}

	public String getStrokeColor()
	{
		return strokeColor;
	}

	public void setStrokeColor(String value)
	{
		this.strokeColor = value;
	}

	public String getMarkerStart()
	{
		return markerStart;
	}

	public void setMarkerStart(String value)
	{
		this.markerStart = value;
	}

	public String getMarkerEnd()
	{
		return markerEnd;
	}

	public void setMarkerEnd(String value)
	{
		this.markerEnd = value;
	}

	public String getMarkerStartWidth()
	{
		return markerStartWidth;
	}

	public void setMarkerStartWidth(String value)
	{
		this.markerStartWidth = value;
	}

	public String getMarkerEndWidth()
	{
		return markerEndWidth;
	}

	public void setMarkerEndWidth(String value)
	{
		this.markerEndWidth = value;
	}

	/**
	 * Flag getters like this one return -1 when unset, 1 for true and 0 for false.
	 */
	public byte getMarkerStartCenter()
	{
		return markerStartCenter;
	}

	/**
	 * Any byte is accepted. writeElement treats -1 as absent, 1 as true and every other value as
	 * false.
	 */
	public void setMarkerStartCenter(byte value)
	{
		this.markerStartCenter = value;
	}

	public byte getMarkerEndCenter()
	{
		return markerEndCenter;
	}

	public void setMarkerEndCenter(byte value)
	{
		this.markerEndCenter = value;
	}

	public String getStrokeOpacity()
	{
		return strokeOpacity;
	}

	public void setStrokeOpacity(String value)
	{
		this.strokeOpacity = value;
	}

	public int getStrokeLinejoin()
	{
		return strokeLinejoin;
	}

	public void setStrokeLinejoin(int value)
	{
		this.strokeLinejoin = value;
	}

	public String getSymbolColor()
	{
		return symbolColor;
	}

	public void setSymbolColor(String value)
	{
		this.symbolColor = value;
	}

	public int getAnimation()
	{
		return animation;
	}

	public void setAnimation(int value)
	{
		this.animation = value;
	}

	public int getAnimationDirection()
	{
		return animationDirection;
	}

	public void setAnimationDirection(int value)
	{
		this.animationDirection = value;
	}

	public byte getAnimationStartInside()
	{
		return animationStartInside;
	}

	public void setAnimationStartInside(byte value)
	{
		this.animationStartInside = value;
	}

	public byte getAnimationStopInside()
	{
		return animationStopInside;
	}

	public void setAnimationStopInside(byte value)
	{
		this.animationStopInside = value;
	}

	/**
	 * Returns 0xFFFFFFFFL when text:animation-repeat is unset.
	 */
	public long getAnimationRepeat()
	{
		return animationRepeat;
	}

	/**
	 * Setting 0xFFFFFFFFL removes the attribute from the output, because writeElement compares
	 * against that value.
	 */
	public void setAnimationRepeat(long value)
	{
		this.animationRepeat = value;
	}

	/**
	 * Returns the field's own Duration object rather than a copy, so the caller and this style
	 * share one object.
	 */
	Duration getAnimationDelayValue()
	{
		return animationDelay;
	}

	public double getAnimationDelay()
	{
		return Duration.toDouble(getAnimationDelayValue());
	}

	/**
	 * value.copyTo is given the current field as its target, so the field keeps referring to the
	 * same object and value is not assigned to it.
	 */
	void setAnimationDelayValue(Duration value)
	{
		value.copyTo(animationDelay);
	}

	/**
	 * Builds a Duration with Duration.fromDouble and copies it in through setAnimationDelayValue.
	 * Setting a value equal to the default makes writeElement omit the attribute.
	 */
	public void setAnimationDelay(double value)
	{
		setAnimationDelayValue(Duration.fromDouble(value));
	}

	public String getAnimationSteps()
	{
		return animationSteps;
	}

	public void setAnimationSteps(String value)
	{
		this.animationSteps = value;
	}

	public byte getAutoGrowWidth()
	{
		return autoGrowWidth;
	}

	public void setAutoGrowWidth(byte value)
	{
		this.autoGrowWidth = value;
	}

	public byte getAutoGrowHeight()
	{
		return autoGrowHeight;
	}

	public void setAutoGrowHeight(byte value)
	{
		this.autoGrowHeight = value;
	}

	/**
	 * Besides its normal values, this getter also returns -1 after parsing a value that
	 * parseBooleanFlag rejected.
	 */
	public byte getFitToSize()
	{
		return fitToSize;
	}

	public void setFitToSize(byte value)
	{
		this.fitToSize = value;
	}

	public byte getFitToContour()
	{
		return fitToContour;
	}

	public void setFitToContour(byte value)
	{
		this.fitToContour = value;
	}

	public int getTextareaVerticalAlign()
	{
		return textareaVerticalAlign;
	}

	public void setTextareaVerticalAlign(int value)
	{
		this.textareaVerticalAlign = value;
	}

	public int getTextareaHorizontalAlign()
	{
		return textareaHorizontalAlign;
	}

	public void setTextareaHorizontalAlign(int value)
	{
		this.textareaHorizontalAlign = value;
	}

	public int getWrapOption()
	{
		return wrapOption;
	}

	public void setWrapOption(int value)
	{
		this.wrapOption = value;
	}

	public int getColorMode()
	{
		return colorMode;
	}

	public void setColorMode(int value)
	{
		this.colorMode = value;
	}

	public byte getColorInversion()
	{
		return colorInversion;
	}

	public void setColorInversion(byte value)
	{
		this.colorInversion = value;
	}

	public String getLuminance()
	{
		return luminance;
	}

	public void setLuminance(String value)
	{
		this.luminance = value;
	}

	public String getContrast()
	{
		return contrast;
	}

	public void setContrast(String value)
	{
		this.contrast = value;
	}

	public String getGamma()
	{
		return gamma;
	}

	public void setGamma(String value)
	{
		this.gamma = value;
	}

	public String getRed()
	{
		return red;
	}

	public void setRed(String value)
	{
		this.red = value;
	}

	public String getGreen()
	{
		return green;
	}

	public void setGreen(String value)
	{
		this.green = value;
	}

	public String getBlue()
	{
		return blue;
	}

	public void setBlue(String value)
	{
		this.blue = value;
	}

	public String getImageOpacity()
	{
		return imageOpacity;
	}

	public void setImageOpacity(String value)
	{
		this.imageOpacity = value;
	}

	public int getShadow()
	{
		return shadow;
	}

	public void setShadow(int value)
	{
		this.shadow = value;
	}

	public String getShadowOffsetX()
	{
		return shadowOffsetX;
	}

	public void setShadowOffsetX(String value)
	{
		this.shadowOffsetX = value;
	}

	public String getShadowOffsetY()
	{
		return shadowOffsetY;
	}

	public void setShadowOffsetY(String value)
	{
		this.shadowOffsetY = value;
	}

	public String getShadowColor()
	{
		return shadowColor;
	}

	public void setShadowColor(String value)
	{
		this.shadowColor = value;
	}

	public String getShadowOpacity()
	{
		return shadowOpacity;
	}

	public void setShadowOpacity(String value)
	{
		this.shadowOpacity = value;
	}

	public String getStartLineSpacingHorizontal()
	{
		return startLineSpacingHorizontal;
	}

	public void setStartLineSpacingHorizontal(String value)
	{
		this.startLineSpacingHorizontal = value;
	}

	public String getStartLineSpacingVertical()
	{
		return startLineSpacingVertical;
	}

	public void setStartLineSpacingVertical(String value)
	{
		this.startLineSpacingVertical = value;
	}

	public String getEndLineSpacingHorizontal()
	{
		return endLineSpacingHorizontal;
	}

	public void setEndLineSpacingHorizontal(String value)
	{
		this.endLineSpacingHorizontal = value;
	}

	public String getEndLineSpacingVertical()
	{
		return endLineSpacingVertical;
	}

	public void setEndLineSpacingVertical(String value)
	{
		this.endLineSpacingVertical = value;
	}

	public String getLineDistance()
	{
		return lineDistance;
	}

	public void setLineDistance(String value)
	{
		this.lineDistance = value;
	}

	public String getGuideOverhang()
	{
		return guideOverhang;
	}

	public void setGuideOverhang(String value)
	{
		this.guideOverhang = value;
	}

	public String getGuideDistance()
	{
		return guideDistance;
	}

	public void setGuideDistance(String value)
	{
		this.guideDistance = value;
	}

	public String getStartGuide()
	{
		return startGuide;
	}

	public void setStartGuide(String value)
	{
		this.startGuide = value;
	}

	public String getEndGuide()
	{
		return endGuide;
	}

	public void setEndGuide(String value)
	{
		this.endGuide = value;
	}

	public int getPlacing()
	{
		return placing;
	}

	public void setPlacing(int value)
	{
		this.placing = value;
	}

	public byte getParallel()
	{
		return parallel;
	}

	public void setParallel(byte value)
	{
		this.parallel = value;
	}

	public int getMeasureAlign()
	{
		return measureAlign;
	}

	public void setMeasureAlign(int value)
	{
		this.measureAlign = value;
	}

	public int getMeasureVerticalAlign()
	{
		return measureVerticalAlign;
	}

	public void setMeasureVerticalAlign(int value)
	{
		this.measureVerticalAlign = value;
	}

	/**
	 * Returns the code from LengthUnits.parseUnit, where 0 means the unit is unset.
	 */
	public int getUnit()
	{
		return unit;
	}

	public void setUnit(int value)
	{
		this.unit = value;
	}

	public byte getShowUnit()
	{
		return showUnit;
	}

	public void setShowUnit(byte value)
	{
		this.showUnit = value;
	}

	/**
	 * Returns 0xFFFFFFFFL when draw:decimal-places is unset.
	 */
	public long getDecimalPlaces()
	{
		return decimalPlaces;
	}

	public void setDecimalPlaces(long value)
	{
		this.decimalPlaces = value;
	}

	public int getCaptionType()
	{
		return captionType;
	}

	public void setCaptionType(int value)
	{
		this.captionType = value;
	}

	public int getCaptionAngleType()
	{
		return captionAngleType;
	}

	public void setCaptionAngleType(int value)
	{
		this.captionAngleType = value;
	}

	public long getCaptionAngle()
	{
		return captionAngle;
	}

	public void setCaptionAngle(long value)
	{
		this.captionAngle = value;
	}

	public String getCaptionGap()
	{
		return captionGap;
	}

	public void setCaptionGap(String value)
	{
		this.captionGap = value;
	}

	public int getCaptionEscapeDirection()
	{
		return captionEscapeDirection;
	}

	public void setCaptionEscapeDirection(int value)
	{
		this.captionEscapeDirection = value;
	}

	public String getCaptionEscape()
	{
		return captionEscape;
	}

	public void setCaptionEscape(String value)
	{
		this.captionEscape = value;
	}

	public String getCaptionLineLength()
	{
		return captionLineLength;
	}

	public void setCaptionLineLength(String value)
	{
		this.captionLineLength = value;
	}

	public byte getCaptionFitLineLength()
	{
		return captionFitLineLength;
	}

	public void setCaptionFitLineLength(byte value)
	{
		this.captionFitLineLength = value;
	}

	public long getDr3dHorizontalSegments()
	{
		return dr3dHorizontalSegments;
	}

	public void setDr3dHorizontalSegments(long value)
	{
		this.dr3dHorizontalSegments = value;
	}

	public long getDr3dVerticalSegments()
	{
		return dr3dVerticalSegments;
	}

	public void setDr3dVerticalSegments(long value)
	{
		this.dr3dVerticalSegments = value;
	}

	public String getEdgeRounding()
	{
		return edgeRounding;
	}

	public void setEdgeRounding(String value)
	{
		this.edgeRounding = value;
	}

	public int getEdgeRoundingMode()
	{
		return edgeRoundingMode;
	}

	public void setEdgeRoundingMode(int value)
	{
		this.edgeRoundingMode = value;
	}

	public String getBackScale()
	{
		return backScale;
	}

	public void setBackScale(String value)
	{
		this.backScale = value;
	}

	public String getDepth()
	{
		return depth;
	}

	public void setDepth(String value)
	{
		this.depth = value;
	}

	public int getBackfaceCulling()
	{
		return backfaceCulling;
	}

	public void setBackfaceCulling(int value)
	{
		this.backfaceCulling = value;
	}

	public long getEndAngle()
	{
		return endAngle;
	}

	public void setEndAngle(long value)
	{
		this.endAngle = value;
	}

	public byte getCloseFront()
	{
		return closeFront;
	}

	public void setCloseFront(byte value)
	{
		this.closeFront = value;
	}

	public byte getCloseBack()
	{
		return closeBack;
	}

	public void setCloseBack(byte value)
	{
		this.closeBack = value;
	}

	public int getLightingMode()
	{
		return lightingMode;
	}

	public void setLightingMode(int value)
	{
		this.lightingMode = value;
	}

	public int getNormalsKind()
	{
		return normalsKind;
	}

	public void setNormalsKind(int value)
	{
		this.normalsKind = value;
	}

	public int getNormalsDirection()
	{
		return normalsDirection;
	}

	public void setNormalsDirection(int value)
	{
		this.normalsDirection = value;
	}

	public int getTextureGenerationModeX()
	{
		return textureGenerationModeX;
	}

	public void setTextureGenerationModeX(int value)
	{
		this.textureGenerationModeX = value;
	}

	public int getTextureGenerationModeY()
	{
		return textureGenerationModeY;
	}

	public void setTextureGenerationModeY(int value)
	{
		this.textureGenerationModeY = value;
	}

	public int getTextureKind()
	{
		return textureKind;
	}

	public void setTextureKind(int value)
	{
		this.textureKind = value;
	}

	public int getTextureFilter()
	{
		return textureFilter;
	}

	public void setTextureFilter(int value)
	{
		this.textureFilter = value;
	}

	public int getTextureMode()
	{
		return textureMode;
	}

	public void setTextureMode(int value)
	{
		this.textureMode = value;
	}

	public String getAmbientColor()
	{
		return ambientColor;
	}

	public void setAmbientColor(String value)
	{
		this.ambientColor = value;
	}

	public String getEmissiveColor()
	{
		return emissiveColor;
	}

	public void setEmissiveColor(String value)
	{
		this.emissiveColor = value;
	}

	public String getSpecularColor()
	{
		return specularColor;
	}

	public void setSpecularColor(String value)
	{
		this.specularColor = value;
	}

	public String getDiffuseColor()
	{
		return diffuseColor;
	}

	public void setDiffuseColor(String value)
	{
		this.diffuseColor = value;
	}

	public String getShininess()
	{
		return shininess;
	}

	public void setShininess(String value)
	{
		this.shininess = value;
	}

	public int getDr3dShadow()
	{
		return dr3dShadow;
	}

	public void setDr3dShadow(int value)
	{
		this.dr3dShadow = value;
	}

	public String getSvgWidth()
	{
		return svgWidth;
	}

	public void setSvgWidth(String value)
	{
		this.svgWidth = value;
	}

	public String getSvgHeight()
	{
		return svgHeight;
	}

	public void setSvgHeight(String value)
	{
		this.svgHeight = value;
	}

	public String getStyleRelWidth()
	{
		return styleRelWidth;
	}

	public void setStyleRelWidth(String value)
	{
		this.styleRelWidth = value;
	}

	public String getStyleRelHeight()
	{
		return styleRelHeight;
	}

	public void setStyleRelHeight(String value)
	{
		this.styleRelHeight = value;
	}

	public String getFoMinWidth()
	{
		return foMinWidth;
	}

	public void setFoMinWidth(String value)
	{
		this.foMinWidth = value;
	}

	public String getFoMinHeight()
	{
		return foMinHeight;
	}

	public void setFoMinHeight(String value)
	{
		this.foMinHeight = value;
	}

	public String getFoMaxHeight()
	{
		return foMaxHeight;
	}

	public void setFoMaxHeight(String value)
	{
		this.foMaxHeight = value;
	}

	public String getFoMaxWidth()
	{
		return foMaxWidth;
	}

	public void setFoMaxWidth(String value)
	{
		this.foMaxWidth = value;
	}

	public String getFoMarginLeft()
	{
		return foMarginLeft;
	}

	public void setFoMarginLeft(String value)
	{
		this.foMarginLeft = value;
	}

	public String getFoMarginRight()
	{
		return foMarginRight;
	}

	public void setFoMarginRight(String value)
	{
		this.foMarginRight = value;
	}

	public String getFoMarginTop()
	{
		return foMarginTop;
	}

	public void setFoMarginTop(String value)
	{
		this.foMarginTop = value;
	}

	public String getFoMarginBottom()
	{
		return foMarginBottom;
	}

	public void setFoMarginBottom(String value)
	{
		this.foMarginBottom = value;
	}

	public String getFoMargin()
	{
		return foMargin;
	}

	public void setFoMargin(String value)
	{
		this.foMargin = value;
	}

	public byte getPrintContent()
	{
		return printContent;
	}

	public void setPrintContent(byte value)
	{
		this.printContent = value;
	}

	public String getStyleProtect()
	{
		return styleProtect;
	}

	public void setStyleProtect(String value)
	{
		this.styleProtect = value;
	}

	public int getHorizontalPos()
	{
		return horizontalPos;
	}

	public void setHorizontalPos(int value)
	{
		this.horizontalPos = value;
	}

	public String getSvgX()
	{
		return svgX;
	}

	public void setSvgX(String value)
	{
		this.svgX = value;
	}

	/**
	 * Returns an index into ContentElementNames rather than a codec value. A value of 0 means
	 * unset.
	 */
	public int getHorizontalRel()
	{
		return horizontalRel;
	}

	/**
	 * writeElement passes any nonzero value to ContentElementNames.getName without a range check.
	 */
	public void setHorizontalRel(int value)
	{
		this.horizontalRel = value;
	}

	public int getVerticalPos()
	{
		return verticalPos;
	}

	public void setVerticalPos(int value)
	{
		this.verticalPos = value;
	}

	public String getSvgY()
	{
		return svgY;
	}

	public void setSvgY(String value)
	{
		this.svgY = value;
	}

	public int getVerticalRel()
	{
		return verticalRel;
	}

	public void setVerticalRel(int value)
	{
		this.verticalRel = value;
	}

	public int getAnchorType()
	{
		return anchorType;
	}

	public void setAnchorType(int value)
	{
		this.anchorType = value;
	}

	public long getAnchorPageNumber()
	{
		return anchorPageNumber;
	}

	public void setAnchorPageNumber(long value)
	{
		this.anchorPageNumber = value;
	}

	public String getFoBorder()
	{
		return foBorder;
	}

	public void setFoBorder(String value)
	{
		this.foBorder = value;
	}

	public String getFoBorderTop()
	{
		return foBorderTop;
	}

	public void setFoBorderTop(String value)
	{
		this.foBorderTop = value;
	}

	public String getFoBorderBottom()
	{
		return foBorderBottom;
	}

	public void setFoBorderBottom(String value)
	{
		this.foBorderBottom = value;
	}

	public String getFoBorderLeft()
	{
		return foBorderLeft;
	}

	public void setFoBorderLeft(String value)
	{
		this.foBorderLeft = value;
	}

	public String getFoBorderRight()
	{
		return foBorderRight;
	}

	public void setFoBorderRight(String value)
	{
		this.foBorderRight = value;
	}

	public String getStyleBorderLineWidth()
	{
		return styleBorderLineWidth;
	}

	public void setStyleBorderLineWidth(String value)
	{
		this.styleBorderLineWidth = value;
	}

	public String getStyleBorderLineWidthTop()
	{
		return styleBorderLineWidthTop;
	}

	public void setStyleBorderLineWidthTop(String value)
	{
		this.styleBorderLineWidthTop = value;
	}

	public String getStyleBorderLineWidthBottom()
	{
		return styleBorderLineWidthBottom;
	}

	public void setStyleBorderLineWidthBottom(String value)
	{
		this.styleBorderLineWidthBottom = value;
	}

	public String getStyleBorderLineWidthLeft()
	{
		return styleBorderLineWidthLeft;
	}

	public void setStyleBorderLineWidthLeft(String value)
	{
		this.styleBorderLineWidthLeft = value;
	}

	public String getStyleBorderLineWidthRight()
	{
		return styleBorderLineWidthRight;
	}

	public void setStyleBorderLineWidthRight(String value)
	{
		this.styleBorderLineWidthRight = value;
	}

	public String getFoPadding()
	{
		return foPadding;
	}

	public void setFoPadding(String value)
	{
		this.foPadding = value;
	}

	public String getFoPaddingTop()
	{
		return foPaddingTop;
	}

	public void setFoPaddingTop(String value)
	{
		this.foPaddingTop = value;
	}

	public String getFoPaddingBottom()
	{
		return foPaddingBottom;
	}

	public void setFoPaddingBottom(String value)
	{
		this.foPaddingBottom = value;
	}

	public String getFoPaddingLeft()
	{
		return foPaddingLeft;
	}

	public void setFoPaddingLeft(String value)
	{
		this.foPaddingLeft = value;
	}

	public String getFoPaddingRight()
	{
		return foPaddingRight;
	}

	public void setFoPaddingRight(String value)
	{
		this.foPaddingRight = value;
	}

	public String getStyleShadow()
	{
		return styleShadow;
	}

	public void setStyleShadow(String value)
	{
		this.styleShadow = value;
	}

	public String getFoBackgroundColor()
	{
		return foBackgroundColor;
	}

	public void setFoBackgroundColor(String value)
	{
		this.foBackgroundColor = value;
	}

	public byte getEditable()
	{
		return editable;
	}

	public void setEditable(byte value)
	{
		this.editable = value;
	}

	public int getWrap()
	{
		return wrap;
	}

	public void setWrap(int value)
	{
		this.wrap = value;
	}

	public String getWrapDynamicThreshold()
	{
		return wrapDynamicThreshold;
	}

	public void setWrapDynamicThreshold(String value)
	{
		this.wrapDynamicThreshold = value;
	}

	public String getNumberWrappedParagraphs()
	{
		return numberWrappedParagraphs;
	}

	public void setNumberWrappedParagraphs(String value)
	{
		this.numberWrappedParagraphs = value;
	}

	public byte getWrapContour()
	{
		return wrapContour;
	}

	public void setWrapContour(byte value)
	{
		this.wrapContour = value;
	}

	public int getWrapContourMode()
	{
		return wrapContourMode;
	}

	public void setWrapContourMode(int value)
	{
		this.wrapContourMode = value;
	}

	public int getRunThrough()
	{
		return runThrough;
	}

	public void setRunThrough(int value)
	{
		this.runThrough = value;
	}

	public byte getFlowWithText()
	{
		return flowWithText;
	}

	public void setFlowWithText(byte value)
	{
		this.flowWithText = value;
	}

	public int getOverflowBehavior()
	{
		return overflowBehavior;
	}

	public void setOverflowBehavior(int value)
	{
		this.overflowBehavior = value;
	}

	public String getMirror()
	{
		return mirror;
	}

	public void setMirror(String value)
	{
		this.mirror = value;
	}

	public String getFoClip()
	{
		return foClip;
	}

	public void setFoClip(String value)
	{
		this.foClip = value;
	}

	/**
	 * The unset value here is DEFAULT_WRAP_INFLUENCE_ON_POSITION rather than 0.
	 */
	public int getWrapInfluenceOnPosition()
	{
		return wrapInfluenceOnPosition;
	}

	/**
	 * Setting the code for iterative removes the attribute from the output, while 0 is not treated
	 * as unset here.
	 */
	public void setWrapInfluenceOnPosition(int value)
	{
		this.wrapInfluenceOnPosition = value;
	}

	public int getWritingMode()
	{
		return writingMode;
	}

	public void setWritingMode(int value)
	{
		this.writingMode = value;
	}

	public byte getFrameDisplayScrollbar()
	{
		return frameDisplayScrollbar;
	}

	public void setFrameDisplayScrollbar(byte value)
	{
		this.frameDisplayScrollbar = value;
	}

	public byte getFrameDisplayBorder()
	{
		return frameDisplayBorder;
	}

	public void setFrameDisplayBorder(byte value)
	{
		this.frameDisplayBorder = value;
	}

	public String getFrameMarginHorizontal()
	{
		return frameMarginHorizontal;
	}

	public void setFrameMarginHorizontal(String value)
	{
		this.frameMarginHorizontal = value;
	}

	public String getFrameMarginVertical()
	{
		return frameMarginVertical;
	}

	public void setFrameMarginVertical(String value)
	{
		this.frameMarginVertical = value;
	}

	public String getVisibleAreaLeft()
	{
		return visibleAreaLeft;
	}

	public void setVisibleAreaLeft(String value)
	{
		this.visibleAreaLeft = value;
	}

	public String getVisibleAreaTop()
	{
		return visibleAreaTop;
	}

	public void setVisibleAreaTop(String value)
	{
		this.visibleAreaTop = value;
	}

	public String getVisibleAreaWidth()
	{
		return visibleAreaWidth;
	}

	public void setVisibleAreaWidth(String value)
	{
		this.visibleAreaWidth = value;
	}

	public String getVisibleAreaHeight()
	{
		return visibleAreaHeight;
	}

	public void setVisibleAreaHeight(String value)
	{
		this.visibleAreaHeight = value;
	}

	public long getOleDrawAspect()
	{
		return oleDrawAspect;
	}

	public void setOleDrawAspect(long value)
	{
		this.oleDrawAspect = value;
	}

	/**
	 * Returns the code produced by LegendLayout.parse, where 0 means unset.
	 */
	public int getFill()
	{
		return fill;
	}

	public void setFill(int value)
	{
		this.fill = value;
	}

	public String getFillColor()
	{
		return fillColor;
	}

	public void setFillColor(String value)
	{
		this.fillColor = value;
	}

	public String getSecondaryFillColor()
	{
		return secondaryFillColor;
	}

	public void setSecondaryFillColor(String value)
	{
		this.secondaryFillColor = value;
	}

	public String getFillGradientName()
	{
		return fillGradientName;
	}

	public void setFillGradientName(String value)
	{
		this.fillGradientName = value;
	}

	public long getGradientStepCount()
	{
		return gradientStepCount;
	}

	public void setGradientStepCount(long value)
	{
		this.gradientStepCount = value;
	}

	public String getFillHatchName()
	{
		return fillHatchName;
	}

	public void setFillHatchName(String value)
	{
		this.fillHatchName = value;
	}

	public byte getFillHatchSolid()
	{
		return fillHatchSolid;
	}

	public void setFillHatchSolid(byte value)
	{
		this.fillHatchSolid = value;
	}

	public String getFillImageName()
	{
		return fillImageName;
	}

	public void setFillImageName(String value)
	{
		this.fillImageName = value;
	}

	public int getRepeat()
	{
		return repeat;
	}

	public void setRepeat(int value)
	{
		this.repeat = value;
	}

	public String getFillImageWidth()
	{
		return fillImageWidth;
	}

	public void setFillImageWidth(String value)
	{
		this.fillImageWidth = value;
	}

	public String getFillImageHeight()
	{
		return fillImageHeight;
	}

	public void setFillImageHeight(String value)
	{
		this.fillImageHeight = value;
	}

	public String getFillImageRefPointX()
	{
		return fillImageRefPointX;
	}

	public void setFillImageRefPointX(String value)
	{
		this.fillImageRefPointX = value;
	}

	public String getFillImageRefPointY()
	{
		return fillImageRefPointY;
	}

	public void setFillImageRefPointY(String value)
	{
		this.fillImageRefPointY = value;
	}

	/**
	 * Returns the reference point as an int code, while its x and y offsets are kept as separate
	 * text fields.
	 */
	public int getFillImageRefPoint()
	{
		return fillImageRefPoint;
	}

	public void setFillImageRefPoint(int value)
	{
		this.fillImageRefPoint = value;
	}

	public String getTileRepeatOffset()
	{
		return tileRepeatOffset;
	}

	public void setTileRepeatOffset(String value)
	{
		this.tileRepeatOffset = value;
	}

	public String getOpacity()
	{
		return opacity;
	}

	public void setOpacity(String value)
	{
		this.opacity = value;
	}

	public String getOpacityName()
	{
		return opacityName;
	}

	public void setOpacityName(String value)
	{
		this.opacityName = value;
	}

	public int getSvgFillRule()
	{
		return svgFillRule;
	}

	/**
	 * Setting 0 removes svg:fill-rule from the output.
	 */
	public void setSvgFillRule(int value)
	{
		this.svgFillRule = value;
	}
	/**
	 * Field kinds each have one unset marker: null for String fields, 0 for int codes, -1 for byte
	 * flags and 0xFFFFFFFFL for long numbers. reset and writeElement both rely on these markers.
	 */
	private int stroke;
	private String strokeDash;
	private String strokeDashNames;
	private String strokeWidth;
	private String strokeColor;
	private String markerStart;
	private String markerEnd;
	private String markerStartWidth;
	private String markerEndWidth;
	/**
	 * Tri-state flag: -1 means unset, 1 true and 0 false.
	 */
	private byte markerStartCenter;
	private byte markerEndCenter;
	private String strokeOpacity;
	private int strokeLinejoin;
	private String symbolColor;
	private int animation;
	private int animationDirection;
	private byte animationStartInside;
	private byte animationStopInside;
	/**
	 * Long numeric field that uses 0xFFFFFFFFL as unset.
	 */
	private long animationRepeat;
	/**
	 * After reset this field holds one Duration object. parseAttributes and setAnimationDelayValue
	 * copy into that object rather than assigning a new one.
	 */
	private Duration animationDelay;
	private String animationSteps;
	private byte autoGrowWidth;
	private byte autoGrowHeight;
	/**
	 * This is the only flag that can hold -1 after a value was present but rejected during
	 * parsing.
	 */
	private byte fitToSize;
	private byte fitToContour;
	private int textareaVerticalAlign;
	private int textareaHorizontalAlign;
	private int wrapOption;
	private int colorMode;
	private byte colorInversion;
	private String luminance;
	private String contrast;
	private String gamma;
	private String red;
	private String green;
	private String blue;
	private String imageOpacity;
	private int shadow;
	private String shadowOffsetX;
	private String shadowOffsetY;
	private String shadowColor;
	private String shadowOpacity;
	private String startLineSpacingHorizontal;
	private String startLineSpacingVertical;
	private String endLineSpacingHorizontal;
	private String endLineSpacingVertical;
	private String lineDistance;
	private String guideOverhang;
	private String guideDistance;
	private String startGuide;
	private String endGuide;
	private int placing;
	private byte parallel;
	private int measureAlign;
	private int measureVerticalAlign;
	private int unit;
	private byte showUnit;
	private long decimalPlaces;
	private int captionType;
	private int captionAngleType;
	private long captionAngle;
	private String captionGap;
	private int captionEscapeDirection;
	private String captionEscape;
	private String captionLineLength;
	private byte captionFitLineLength;
	private long dr3dHorizontalSegments;
	private long dr3dVerticalSegments;
	private String edgeRounding;
	private int edgeRoundingMode;
	private String backScale;
	private String depth;
	private int backfaceCulling;
	private long endAngle;
	private byte closeFront;
	private byte closeBack;
	private int lightingMode;
	private int normalsKind;
	private int normalsDirection;
	private int textureGenerationModeX;
	private int textureGenerationModeY;
	private int textureKind;
	private int textureFilter;
	private int textureMode;
	private String ambientColor;
	private String emissiveColor;
	private String specularColor;
	private String diffuseColor;
	private String shininess;
	private int dr3dShadow;
	private String svgWidth;
	private String svgHeight;
	private String styleRelWidth;
	private String styleRelHeight;
	private String foMinWidth;
	private String foMinHeight;
	private String foMaxHeight;
	private String foMaxWidth;
	private String foMarginLeft;
	private String foMarginRight;
	private String foMarginTop;
	private String foMarginBottom;
	private String foMargin;
	private byte printContent;
	private String styleProtect;
	private int horizontalPos;
	private String svgX;
	/**
	 * Holds an index from ContentElementNames.findIndex rather than a codec value.
	 */
	private int horizontalRel;
	private int verticalPos;
	private String svgY;
	private int verticalRel;
	private int anchorType;
	private long anchorPageNumber;
	private String foBorder;
	private String foBorderTop;
	private String foBorderBottom;
	private String foBorderLeft;
	private String foBorderRight;
	private String styleBorderLineWidth;
	private String styleBorderLineWidthTop;
	private String styleBorderLineWidthBottom;
	private String styleBorderLineWidthLeft;
	private String styleBorderLineWidthRight;
	private String foPadding;
	private String foPaddingTop;
	private String foPaddingBottom;
	private String foPaddingLeft;
	private String foPaddingRight;
	private String styleShadow;
	private String foBackgroundColor;
	private byte editable;
	private int wrap;
	private String wrapDynamicThreshold;
	private String numberWrappedParagraphs;
	private byte wrapContour;
	private int wrapContourMode;
	private int runThrough;
	private byte flowWithText;
	private int overflowBehavior;
	private String mirror;
	private String foClip;
	/**
	 * Its unset value is the iterative code held in DEFAULT_WRAP_INFLUENCE_ON_POSITION.
	 */
	private int wrapInfluenceOnPosition;
	private int writingMode;
	private byte frameDisplayScrollbar;
	private byte frameDisplayBorder;
	private String frameMarginHorizontal;
	private String frameMarginVertical;
	private String visibleAreaLeft;
	private String visibleAreaTop;
	private String visibleAreaWidth;
	private String visibleAreaHeight;
	private long oleDrawAspect;
	/**
	 * Holds a code handled by LegendLayout.parse and LegendLayout.format.
	 */
	private int fill;
	private String fillColor;
	private String secondaryFillColor;
	private String fillGradientName;
	private long gradientStepCount;
	private String fillHatchName;
	private byte fillHatchSolid;
	private String fillImageName;
	private int repeat;
	private String fillImageWidth;
	private String fillImageHeight;
	private String fillImageRefPointX;
	private String fillImageRefPointY;
	private int fillImageRefPoint;
	private String tileRepeatOffset;
	private String opacity;
	private String opacityName;
	private int svgFillRule;

	/**
	 * Holds list-style, background-image and columns children under their fixed names, in the
	 * order they were read or added. reset replaces this list.
	 */
	private List<StyleAttribute> styles;

	/**
	 * Holds every other child element in the order it was read or added. These children are
	 * written after the styles.
	 */
	private List<ChildElement> groups;

	/**
	 * Returns the entries through List.toArray, which is given a zero-length array to fix the
	 * element type.
	 */
	public StyleAttribute[] getStyles()
	{
		return styles.toArray(new StyleAttribute[0]);
	}

	/**
	 * Returns the group entries in the same way as getStyles does for styles.
	 */
	public ChildElement[] getGroups()
	{
		return groups.toArray(new ChildElement[0]);
	}

	/**
	 * Set by initCallbacks, so it is null until then.
	 */
	private StyleAttribute.StyleAttributeSource styleFactory;

	private Cell3DBase.Cell3DFactory groupCreator;

	private ChildElement.ChildElementConsumer groupRegistrar;

	/**
	 * The DEFAULT_ constants name the unset markers, but reset and writeElement mostly use
	 * literals directly. Changing a constant here therefore changes neither method, except for the
	 * animation delay and wrap influence defaults, which both methods read.
	 */
	public static final int DEFAULT_STROKE = 0;

	public static final byte DEFAULT_MARKER_START_CENTER = -1;

	public static final byte DEFAULT_MARKER_END_CENTER = -1;

	public static final int DEFAULT_STROKE_LINEJOIN = 0;

	public static final int DEFAULT_ANIMATION = 0;

	public static final int DEFAULT_ANIMATION_DIRECTION = 0;

	public static final byte DEFAULT_ANIMATION_START_INSIDE = -1;

	public static final byte DEFAULT_ANIMATION_STOP_INSIDE = -1;

	/**
	 * 0xFFFFFFFFL is the unset marker shared by all the long fields.
	 */
	public static final long DEFAULT_ANIMATION_REPEAT = 0xFFFFFFFFL;

	/**
	 * reset gives each instance a copy of this value, and writeElement compares against it with
	 * Duration.notEquals.
	 */
	public static final Duration DEFAULT_ANIMATION_DELAY = Duration.ZERO.copy();

	public static final byte DEFAULT_AUTO_GROW_WIDTH = -1;

	public static final byte DEFAULT_AUTO_GROW_HEIGHT = -1;

	public static final byte DEFAULT_FIT_TO_SIZE = -1;

	public static final byte DEFAULT_FIT_TO_CONTOUR = -1;

	public static final int DEFAULT_TEXTAREA_VERTICAL_ALIGN = 0;

	public static final int DEFAULT_TEXTAREA_HORIZONTAL_ALIGN = 0;

	public static final int DEFAULT_WRAP_OPTION = 0;

	public static final int DEFAULT_COLOR_MODE = 0;

	public static final byte DEFAULT_COLOR_INVERSION = -1;

	public static final int DEFAULT_SHADOW = 0;

	public static final int DEFAULT_PLACING = 0;

	public static final byte DEFAULT_PARALLEL = -1;

	public static final int DEFAULT_MEASURE_ALIGN = 0;

	public static final int DEFAULT_MEASURE_VERTICAL_ALIGN = 0;

	public static final int DEFAULT_UNIT = 0;

	public static final byte DEFAULT_SHOW_UNIT = -1;

	public static final long DEFAULT_DECIMAL_PLACES = 0xFFFFFFFFL;

	public static final int DEFAULT_CAPTION_TYPE = 0;

	public static final int DEFAULT_CAPTION_ANGLE_TYPE = 0;

	public static final long DEFAULT_CAPTION_ANGLE = 0xFFFFFFFFL;

	public static final int DEFAULT_CAPTION_ESCAPE_DIRECTION = 0;

	public static final byte DEFAULT_CAPTION_FIT_LINE_LENGTH = -1;

	public static final long DEFAULT_DR3D_HORIZONTAL_SEGMENTS = 0xFFFFFFFFL;

	public static final long DEFAULT_DR3D_VERTICAL_SEGMENTS = 0xFFFFFFFFL;

	public static final int DEFAULT_EDGE_ROUNDING_MODE = 0;

	public static final int DEFAULT_BACKFACE_CULLING = 0;

	public static final long DEFAULT_END_ANGLE = 0xFFFFFFFFL;

	public static final byte DEFAULT_CLOSE_FRONT = -1;

	public static final byte DEFAULT_CLOSE_BACK = -1;

	public static final int DEFAULT_LIGHTING_MODE = 0;

	public static final int DEFAULT_NORMALS_KIND = 0;

	public static final int DEFAULT_NORMALS_DIRECTION = 0;

	public static final int DEFAULT_TEXTURE_GENERATION_MODE_X = 0;

	public static final int DEFAULT_TEXTURE_GENERATION_MODE_Y = 0;

	public static final int DEFAULT_TEXTURE_KIND = 0;

	public static final int DEFAULT_TEXTURE_FILTER = 0;

	public static final int DEFAULT_TEXTURE_MODE = 0;

	public static final int DEFAULT_DR3D_SHADOW = 0;

	public static final byte DEFAULT_PRINT_CONTENT = -1;

	public static final int DEFAULT_HORIZONTAL_POS = 0;

	public static final int DEFAULT_HORIZONTAL_REL = 0;

	public static final int DEFAULT_VERTICAL_POS = 0;

	public static final int DEFAULT_VERTICAL_REL = 0;

	public static final int DEFAULT_ANCHOR_TYPE = 0;

	public static final long DEFAULT_ANCHOR_PAGE_NUMBER = 0xFFFFFFFFL;

	public static final byte DEFAULT_EDITABLE = -1;

	public static final int DEFAULT_WRAP = 0;

	public static final byte DEFAULT_WRAP_CONTOUR = -1;

	public static final int DEFAULT_WRAP_CONTOUR_MODE = 0;

	public static final int DEFAULT_RUN_THROUGH = 0;

	public static final byte DEFAULT_FLOW_WITH_TEXT = -1;

	public static final int DEFAULT_OVERFLOW_BEHAVIOR = 0;

	/**
	 * Computed once when the class loads, from the codec's parse of "iterative". Both reset and
	 * writeElement read this constant.
	 */
	public static final int DEFAULT_WRAP_INFLUENCE_ON_POSITION = WrapInfluenceOnPosition.parse("iterative");

	public static final int DEFAULT_WRITING_MODE = 0;

	public static final byte DEFAULT_FRAME_DISPLAY_SCROLLBAR = -1;

	public static final byte DEFAULT_FRAME_DISPLAY_BORDER = -1;

	public static final long DEFAULT_OLE_DRAW_ASPECT = 0xFFFFFFFFL;

	public static final int DEFAULT_FILL = 0;

	public static final long DEFAULT_GRADIENT_STEP_COUNT = 0xFFFFFFFFL;

	public static final byte DEFAULT_FILL_HATCH_SOLID = -1;

	public static final int DEFAULT_REPEAT = 0;

	public static final int DEFAULT_FILL_IMAGE_REF_POINT = 0;

	public static final int DEFAULT_SVG_FILL_RULE = 0;

	/**
	 * A name's position in this table is the case number used in readElement, parseAttributes, the
	 * style loop of writeElement and createStyle. Positions 0 to 2 are child element names, and
	 * positions 3 to 172 are attribute names in the order writeElement emits them. Inserting or
	 * removing a name shifts every later case number in all four switches.
	 */
	private static final StringIndex attributeIndex = new StringIndex("list-style",
		"background-image", "columns", "draw:stroke", "draw:stroke-dash", "draw:stroke-dash-names",
		"svg:stroke-width", "svg:stroke-color", "draw:marker-start", "draw:marker-end",
		"draw:marker-start-width", "draw:marker-end-width", "draw:marker-start-center",
		"draw:marker-end-center", "svg:stroke-opacity", "draw:stroke-linejoin", "draw:symbol-color",
		"text:animation", "text:animation-direction", "text:animation-start-inside",
		"text:animation-stop-inside", "text:animation-repeat", "text:animation-delay",
		"text:animation-steps", "draw:auto-grow-width", "draw:auto-grow-height", "draw:fit-to-size",
		"draw:fit-to-contour", "draw:textarea-vertical-align", "draw:textarea-horizontal-align",
		"fo:wrap-option", "draw:color-mode", "draw:color-inversion", "draw:luminance",
		"draw:contrast", "draw:gamma", "draw:red", "draw:green", "draw:blue", "draw:image-opacity",
		"draw:shadow", "draw:shadow-offset-x", "draw:shadow-offset-y", "draw:shadow-color",
		"draw:shadow-opacity", "draw:start-line-spacing-horizontal",
		"draw:start-line-spacing-vertical", "draw:end-line-spacing-horizontal",
		"draw:end-line-spacing-vertical", "draw:line-distance", "draw:guide-overhang",
		"draw:guide-distance", "draw:start-guide", "draw:end-guide", "draw:placing",
		"draw:parallel", "draw:measure-align", "draw:measure-vertical-align", "draw:unit",
		"draw:show-unit", "draw:decimal-places", "draw:caption-type", "draw:caption-angle-type",
		"draw:caption-angle", "draw:caption-gap", "draw:caption-escape-direction",
		"draw:caption-escape", "draw:caption-line-length", "draw:caption-fit-line-length",
		"dr3d:horizontal-segments", "dr3d:vertical-segments", "dr3d:edge-rounding",
		"dr3d:edge-rounding-mode", "dr3d:back-scale", "dr3d:depth", "dr3d:backface-culling",
		"dr3d:end-angle", "dr3d:close-front", "dr3d:close-back", "dr3d:lighting-mode",
		"dr3d:normals-kind", "dr3d:normals-direction", "dr3d:texture-generation-mode-x",
		"dr3d:texture-generation-mode-y", "dr3d:texture-kind", "dr3d:texture-filter",
		"dr3d:texture-mode", "dr3d:ambient-color", "dr3d:emissive-color", "dr3d:specular-color",
		"dr3d:diffuse-color", "dr3d:shininess", "dr3d:shadow", "svg:width", "svg:height",
		"style:rel-width", "style:rel-height", "fo:min-width", "fo:min-height", "fo:max-height",
		"fo:max-width", "fo:margin-left", "fo:margin-right", "fo:margin-top", "fo:margin-bottom",
		"fo:margin", "style:print-content", "style:protect", "style:horizontal-pos", "svg:x",
		"style:horizontal-rel", "style:vertical-pos", "svg:y", "style:vertical-rel",
		"text:anchor-type", "text:anchor-page-number", "fo:border", "fo:border-top",
		"fo:border-bottom", "fo:border-left", "fo:border-right", "style:border-line-width",
		"style:border-line-width-top", "style:border-line-width-bottom",
		"style:border-line-width-left", "style:border-line-width-right", "fo:padding",
		"fo:padding-top", "fo:padding-bottom", "fo:padding-left", "fo:padding-right", "style:shadow",
		"fo:background-color", "style:editable", "style:wrap", "style:wrap-dynamic-threshold",
		"style:number-wrapped-paragraphs", "style:wrap-contour", "style:wrap-contour-mode",
		"style:run-through", "style:flow-with-text", "style:overflow-behavior", "style:mirror",
		"fo:clip", "draw:wrap-influence-on-position", "style:writing-mode",
		"draw:frame-display-scrollbar", "draw:frame-display-border", "draw:frame-margin-horizontal",
		"draw:frame-margin-vertical", "draw:visible-area-left", "draw:visible-area-top",
		"draw:visible-area-width", "draw:visible-area-height", "draw:ole-draw-aspect", "draw:fill",
		"draw:fill-color", "draw:secondary-fill-color", "draw:fill-gradient-name",
		"draw:gradient-step-count", "draw:fill-hatch-name", "draw:fill-hatch-solid",
		"draw:fill-image-name", "style:repeat", "draw:fill-image-width", "draw:fill-image-height",
		"draw:fill-image-ref-point-x", "draw:fill-image-ref-point-y", "draw:fill-image-ref-point",
		"draw:tile-repeat-offset", "draw:opacity", "draw:opacity-name", "svg:fill-rule");

	/**
	 * Wraps applyTo in an AsyncCall and hands it to AsyncInvoker. start returns the AsyncResult
	 * that finish later passes to endInvoke.
	 */
	public static abstract class StyleTask
		extends MulticastDelegate
	{

		/**
		 * Subclasses implement this with the work to run on one style.
		 */
		public abstract void applyTo(GraphicStyle value);

		/**
		 * The style argument is captured by the anonymous AsyncCall and passed to applyTo when
		 * invoke runs. context and state go to the AsyncCall constructor.
		 */
		public final AsyncResult start(GraphicStyle value, StreamContext context, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override public void invoke()
				{
					StyleTask.this.applyTo(value);
				}
			});
		}

		/**
		 * Passes this task and the AsyncResult from start to AsyncInvoker.endInvoke. It returns
		 * nothing, because applyTo has no result.
		 */
		public final void finish(AsyncResult asyncResult)
		{
			AsyncInvoker.endInvoke(this, asyncResult);
		}
	}

	/**
	 * Has the same shape as StyleTask: start runs applyTo through AsyncInvoker and finish ends the
	 * call, with no result kept.
	 */
	public static abstract class VoidTask
		extends MulticastDelegate
	{

		public abstract void applyTo(GraphicStyle value);

		/**
		 * Captures the style in the anonymous AsyncCall so that invoke can pass it to applyTo.
		 */
		public final AsyncResult start(GraphicStyle value, StreamContext context, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override public void invoke()
				{
					VoidTask.this.applyTo(value);
				}
			});
		}

		/**
		 * Ends the call started by start, through AsyncInvoker.endInvoke, and returns nothing.
		 */
		public final void finish(AsyncResult asyncResult)
		{
			AsyncInvoker.endInvoke(this, asyncResult);
		}
	}

	/**
	 * Produces a GraphicStyle instead of taking one. The value computed during invoke is stored
	 * with pushResult and read back with peekResult in finish.
	 */
	public static abstract class ResultTask
		extends MulticastDelegate
	{

		/**
		 * Called inside invoke, and its return value is what finish later returns.
		 */
		public abstract GraphicStyle compute();

		public final AsyncResult start(StreamContext context, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override public void invoke()
				{
					// pushResult stores the computed style on this task object, where finish reads
					// it with peekResult.
					ResultTask.this.pushResult(ResultTask.this.compute());
				}
			});
		}

		/**
		 * endInvoke runs first, and only then is the stored result read with peekResult and cast
		 * to GraphicStyle.
		 */
		public final GraphicStyle finish(AsyncResult asyncResult)
		{
			AsyncInvoker.endInvoke(this, asyncResult);
			return (GraphicStyle) this.peekResult();
		}
	}

}
