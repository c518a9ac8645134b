/*
 * Holds one graphic style's properties. The XmlReader constructor fills them from a style element,
 * and writeTo writes them back out. Attribute and child names are matched by their position in one
 * shared name table. Each attribute is kept either as the raw string or as a code from a
 * per-attribute parse function, and it is written only when it differs from its unset marker or
 * default. Child elements named list-style, background-image and columns become typed objects in
 * one list, and every other child element is kept as an AnyElement. writeTo emits the named
 * children before the others, and the accessors expose a subset of the fields.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.convert.Duration;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

/**
 * Extends ElementReader, which supplies readAttributes, the parseBoolean, parseUnsignedInt and
 * parseIsoDuration helpers, and the inherited formatIsoDuration used when writing. Instances come
 * either from the reading constructor or blank from the no-argument one and are then filled
 * through setters.
 */
public class GraphicStyle extends ElementReader
{
	/**
	 * Enum-like attributes are held as int codes returned by each attribute's own parse function
	 * and turned back into text by the matching format function. 0 is the unset code that
	 * initDefaults assigns, and writeTo skips any code equal to 0, so 0 itself can never appear in
	 * the output.
	 */
	private int stroke;
	/**
	 * String-valued attributes keep the attribute text exactly as read, with no parsing or
	 * validation. null means absent, and writeTo writes any non-null value verbatim. A string set
	 * through a setter is therefore emitted unchanged, whatever its form.
	 */
	private String strokeDash;
	private String strokeDashNames;
	private String strokeWidth;
	private String strokeColor;
	private String markerStart;
	private String markerEnd;
	private String markerStartWidth;
	private String markerEndWidth;
	/**
	 * Boolean attributes are tri-state bytes. -1 means absent. On output, 1 is written as "true"
	 * and any other value other than -1 as "false". For example, a byte of 2 would be written as
	 * "false", not skipped.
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
	 * Unsigned counts and angles are held in a long, so values up to 4294967295 fit without going
	 * negative. 4294967295 is reserved as the not-set marker, so writeTo cannot emit that exact
	 * value.
	 */
	private long animationRepeat;
	/**
	 * Gets its own Duration object when the instance is created. Reading and initDefaults both
	 * pass this object as the copyTo target instead of reassigning the field, so the reference
	 * stays the same for the life of the instance.
	 */
	private Duration animationDelay = new Duration();
	private String animationSteps;
	private byte autoGrowWidth;
	private byte autoGrowHeight;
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
	/**
	 * draw:shadow code. It is separate from dr3dShadow (dr3d:shadow) and from the string
	 * styleShadow (style:shadow). Each of the three maps to its own attribute name, and they never
	 * share a value.
	 */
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
	private long horizontalSegments;
	private long verticalSegments;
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
	/**
	 * dr3d:shadow, parsed and formatted with Shadow3d rather than the ShadowVisibility codec used
	 * for draw:shadow.
	 */
	private int dr3dShadow;
	private String width;
	private String height;
	private String relWidth;
	private String relHeight;
	private String minWidth;
	private String minHeight;
	private String maxHeight;
	private String maxWidth;
	private String marginLeft;
	private String marginRight;
	private String marginTop;
	private String marginBottom;
	private String margin;
	private byte printContent;
	private String protect;
	private int horizontalPos;
	private String svgX;
	/**
	 * Holds the index that ContentElementNames.findIndex returns for the style:horizontal-rel
	 * text, not a code from a dedicated parser. writeTo turns it back with
	 * ContentElementNames.getName, and index 0 is treated as absent.
	 */
	private int horizontalRel;
	private int verticalPos;
	private String svgY;
	/**
	 * Holds the code from TextAnchorType.parse for style:vertical-rel. The same codec formats it
	 * on output, and 0 means absent.
	 */
	private int verticalRel;
	private int anchorType;
	private long anchorPageNumber;
	private String border;
	private String borderTop;
	private String borderBottom;
	private String borderLeft;
	private String borderRight;
	private String borderLineWidth;
	private String borderLineWidthTop;
	private String borderLineWidthBottom;
	private String borderLineWidthLeft;
	private String borderLineWidthRight;
	private String padding;
	private String paddingTop;
	private String paddingBottom;
	private String paddingLeft;
	private String paddingRight;
	private String styleShadow;
	private String backgroundColor;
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
	private String clip;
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
	 * Holds the code from LegendLayout.parse for draw:fill. LegendLayout.format writes it back, so
	 * any change to that codec changes how draw:fill round-trips.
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
	private int fillRule;
	/**
	 * Child styles recognised by name, each wrapped in a NamedElement whose name is "list-style",
	 * "background-image" or "columns". writeTo dispatches on that name to choose the concrete type
	 * and the prefix.
	 */
	private List<NamedElement> styles;
	/**
	 * Child elements that matched no known name, kept in reading order. They are written after
	 * every entry of styles, whatever their original position among the children.
	 */
	private List<AnyElement> anyElements;
	/**
	 * Zero-length animation delay. It serves both as the value initDefaults copies into
	 * animationDelay and as the reference writeTo compares against. Any delay equal to it is
	 * omitted from the output.
	 */
	public static final Duration DEFAULT_ANIMATION_DELAY = Duration.ZERO.copy();
	/**
	 * Default for wrapInfluenceOnPosition, obtained by parsing "iterative" once when the class
	 * loads. Unlike the other codes, this field's unset value is this code rather than 0.
	 */
	public static final int DEFAULT_WRAP_INFLUENCE = WrapInfluenceOnPosition.parse("iterative");
	/**
	 * Shared lookup from qualified name to position. Positions 0 to 169 are attribute names and
	 * must line up exactly with the case numbers in the constructor's attribute switch. Positions
	 * 170 to 172 are child element names used by both the child loop and writeTo. Inserting or
	 * removing a name shifts every later index and silently remaps attributes. For example,
	 * "draw:fill" sits at 152, which selects the LegendLayout branch.
	 */
	private static final com.aspose.slides.internal.conversion.NameIndex styleAttributeNames = new com.aspose.slides.internal.conversion.NameIndex(
		"draw:stroke",
		"draw:stroke-dash",
		"draw:stroke-dash-names",
		"svg:stroke-width",
		"svg:stroke-color",
		"draw:marker-start",
		"draw:marker-end",
		"draw:marker-start-width",
		"draw:marker-end-width",
		"draw:marker-start-center",
		"draw:marker-end-center",
		"svg:stroke-opacity",
		"draw:stroke-linejoin",
		"draw:symbol-color",
		"text:animation",
		"text:animation-direction",
		"text:animation-start-inside",
		"text:animation-stop-inside",
		"text:animation-repeat",
		"text:animation-delay",
		"text:animation-steps",
		"draw:auto-grow-width",
		"draw:auto-grow-height",
		"draw:fit-to-size",
		"draw:fit-to-contour",
		"draw:textarea-vertical-align",
		"draw:textarea-horizontal-align",
		"fo:wrap-option",
		"draw:color-mode",
		"draw:color-inversion",
		"draw:luminance",
		"draw:contrast",
		"draw:gamma",
		"draw:red",
		"draw:green",
		"draw:blue",
		"draw:image-opacity",
		"draw:shadow",
		"draw:shadow-offset-x",
		"draw:shadow-offset-y",
		"draw:shadow-color",
		"draw:shadow-opacity",
		"draw:start-line-spacing-horizontal",
		"draw:start-line-spacing-vertical",
		"draw:end-line-spacing-horizontal",
		"draw:end-line-spacing-vertical",
		"draw:line-distance",
		"draw:guide-overhang",
		"draw:guide-distance",
		"draw:start-guide",
		"draw:end-guide",
		"draw:placing",
		"draw:parallel",
		"draw:measure-align",
		"draw:measure-vertical-align",
		"draw:unit",
		"draw:show-unit",
		"draw:decimal-places",
		"draw:caption-type",
		"draw:caption-angle-type",
		"draw:caption-angle",
		"draw:caption-gap",
		"draw:caption-escape-direction",
		"draw:caption-escape",
		"draw:caption-line-length",
		"draw:caption-fit-line-length",
		"dr3d:horizontal-segments",
		"dr3d:vertical-segments",
		"dr3d:edge-rounding",
		"dr3d:edge-rounding-mode",
		"dr3d:back-scale",
		"dr3d:depth",
		"dr3d:backface-culling",
		"dr3d:end-angle",
		"dr3d:close-front",
		"dr3d:close-back",
		"dr3d:lighting-mode",
		"dr3d:normals-kind",
		"dr3d:normals-direction",
		"dr3d:texture-generation-mode-x",
		"dr3d:texture-generation-mode-y",
		"dr3d:texture-kind",
		"dr3d:texture-filter",
		"dr3d:texture-mode",
		"dr3d:ambient-color",
		"dr3d:emissive-color",
		"dr3d:specular-color",
		"dr3d:diffuse-color",
		"dr3d:shininess",
		"dr3d:shadow",
		"svg:width",
		"svg:height",
		"style:rel-width",
		"style:rel-height",
		"fo:min-width",
		"fo:min-height",
		"fo:max-height",
		"fo:max-width",
		"fo:margin-left",
		"fo:margin-right",
		"fo:margin-top",
		"fo:margin-bottom",
		"fo:margin",
		"style:print-content",
		"style:protect",
		"style:horizontal-pos",
		"svg:x",
		"style:horizontal-rel",
		"style:vertical-pos",
		"svg:y",
		"style:vertical-rel",
		"text:anchor-type",
		"text:anchor-page-number",
		"fo:border",
		"fo:border-top",
		"fo:border-bottom",
		"fo:border-left",
		"fo:border-right",
		"style:border-line-width",
		"style:border-line-width-top",
		"style:border-line-width-bottom",
		"style:border-line-width-left",
		"style:border-line-width-right",
		"fo:padding",
		"fo:padding-top",
		"fo:padding-bottom",
		"fo:padding-left",
		"fo:padding-right",
		"style:shadow",
		"fo:background-color",
		"style:editable",
		"style:wrap",
		"style:wrap-dynamic-threshold",
		"style:number-wrapped-paragraphs",
		"style:wrap-contour",
		"style:wrap-contour-mode",
		"style:run-through",
		"style:flow-with-text",
		"style:overflow-behavior",
		"style:mirror",
		"fo:clip",
		"draw:wrap-influence-on-position",
		"style:writing-mode",
		"draw:frame-display-scrollbar",
		"draw:frame-display-border",
		"draw:frame-margin-horizontal",
		"draw:frame-margin-vertical",
		"draw:visible-area-left",
		"draw:visible-area-top",
		"draw:visible-area-width",
		"draw:visible-area-height",
		"draw:ole-draw-aspect",
		"draw:fill",
		"draw:fill-color",
		"draw:secondary-fill-color",
		"draw:fill-gradient-name",
		"draw:gradient-step-count",
		"draw:fill-hatch-name",
		"draw:fill-hatch-solid",
		"draw:fill-image-name",
		"style:repeat",
		"draw:fill-image-width",
		"draw:fill-image-height",
		"draw:fill-image-ref-point-x",
		"draw:fill-image-ref-point-y",
		"draw:fill-image-ref-point",
		"draw:tile-repeat-offset",
		"draw:opacity",
		"draw:opacity-name",
		"svg:fill-rule",
		"list-style",
		"background-image",
		"columns"
	);

	/**
	 * Reads the attributes of the element the reader is positioned on, then consumes its children
	 * up to the matching end tag. On return the reader has passed the content of the style
	 * element.
	 */
	public GraphicStyle(XmlReader reader) {
		// Must run before readAttributes. Parsed values then overwrite the defaults rather than
		// being overwritten by them, and both lists exist before the child loop adds to them.
		initDefaults();
		// readAttributes calls this handler with each attribute's name and value. The handler
		// returns true when it stored the value and false when the name is not one of the 170
		// attribute entries.
		readAttributes(reader, new ElementReader.AttributeHandler() {
			@Override
			public boolean handle(String name, String value) {
				// Looks the name up in styleAttributeNames, so the case number is the name's
				// position in that table. If an attribute appears twice, the later assignment
				// simply overwrites the earlier one.
				switch (styleAttributeNames.indexOf(name)) {
				case 0:
					// Enumerated attributes go through their codec's parse and are stored as an
					// int code. The same codec's format is used in writeTo, so reading and writing
					// stay symmetric for each attribute.
					GraphicStyle.this.stroke = StrokeStyle.parse(value);
					return true;
				case 1:
					GraphicStyle.this.strokeDash = value;
					return true;
				case 2:
					GraphicStyle.this.strokeDashNames = value;
					return true;
				case 3:
					GraphicStyle.this.strokeWidth = value;
					return true;
				case 4:
					GraphicStyle.this.strokeColor = value;
					return true;
				case 5:
					GraphicStyle.this.markerStart = value;
					return true;
				case 6:
					GraphicStyle.this.markerEnd = value;
					return true;
				case 7:
					GraphicStyle.this.markerStartWidth = value;
					return true;
				case 8:
					GraphicStyle.this.markerEndWidth = value;
					return true;
				case 9:
					// Booleans become the tri-state byte returned by ElementReader.parseBoolean,
					// which writeTo later compares against -1 and 1.
					GraphicStyle.this.markerStartCenter = ElementReader.parseBoolean(value);
					return true;
				case 10:
					GraphicStyle.this.markerEndCenter = ElementReader.parseBoolean(value);
					return true;
				case 11:
					GraphicStyle.this.strokeOpacity = value;
					return true;
				case 12:
					GraphicStyle.this.strokeLinejoin = StrokeLineJoin.parse(value);
					return true;
				case 13:
					GraphicStyle.this.symbolColor = value;
					return true;
				case 14:
					GraphicStyle.this.animation = TextAnimation.parse(value);
					return true;
				case 15:
					GraphicStyle.this.animationDirection = TextAnimationDirection.parse(value);
					return true;
				case 16:
					GraphicStyle.this.animationStartInside = ElementReader.parseBoolean(value);
					return true;
				case 17:
					GraphicStyle.this.animationStopInside = ElementReader.parseBoolean(value);
					return true;
				case 18:
					// Counts go through ElementReader.parseUnsignedInt into a long field whose
					// not-set marker is 4294967295.
					GraphicStyle.this.animationRepeat = ElementReader.parseUnsignedInt(value);
					return true;
				case 19:
					// The parsed ISO duration is passed to copyTo with the existing animationDelay
					// object as target, so the field keeps the same Duration reference.
					ElementReader.parseIsoDuration(value).copyTo(GraphicStyle.this.animationDelay);
					return true;
				case 20:
					GraphicStyle.this.animationSteps = value;
					return true;
				case 21:
					GraphicStyle.this.autoGrowWidth = ElementReader.parseBoolean(value);
					return true;
				case 22:
					GraphicStyle.this.autoGrowHeight = ElementReader.parseBoolean(value);
					return true;
				case 23:
					GraphicStyle.this.fitToSize = ElementReader.parseBoolean(value);
					return true;
				case 24:
					GraphicStyle.this.fitToContour = ElementReader.parseBoolean(value);
					return true;
				case 25:
					GraphicStyle.this.textareaVerticalAlign = TextAreaVerticalAlign.parse(value);
					return true;
				case 26:
					GraphicStyle.this.textareaHorizontalAlign = TextAreaHorizontalAlign.parse(value);
					return true;
				case 27:
					GraphicStyle.this.wrapOption = WrapOption.parse(value);
					return true;
				case 28:
					GraphicStyle.this.colorMode = ColorMode.parse(value);
					return true;
				case 29:
					GraphicStyle.this.colorInversion = ElementReader.parseBoolean(value);
					return true;
				case 30:
					GraphicStyle.this.luminance = value;
					return true;
				case 31:
					GraphicStyle.this.contrast = value;
					return true;
				case 32:
					GraphicStyle.this.gamma = value;
					return true;
				case 33:
					GraphicStyle.this.red = value;
					return true;
				case 34:
					GraphicStyle.this.green = value;
					return true;
				case 35:
					GraphicStyle.this.blue = value;
					return true;
				case 36:
					GraphicStyle.this.imageOpacity = value;
					return true;
				case 37:
					GraphicStyle.this.shadow = ShadowVisibility.parse(value);
					return true;
				case 38:
					GraphicStyle.this.shadowOffsetX = value;
					return true;
				case 39:
					GraphicStyle.this.shadowOffsetY = value;
					return true;
				case 40:
					GraphicStyle.this.shadowColor = value;
					return true;
				case 41:
					GraphicStyle.this.shadowOpacity = value;
					return true;
				case 42:
					GraphicStyle.this.startLineSpacingHorizontal = value;
					return true;
				case 43:
					GraphicStyle.this.startLineSpacingVertical = value;
					return true;
				case 44:
					GraphicStyle.this.endLineSpacingHorizontal = value;
					return true;
				case 45:
					GraphicStyle.this.endLineSpacingVertical = value;
					return true;
				case 46:
					GraphicStyle.this.lineDistance = value;
					return true;
				case 47:
					GraphicStyle.this.guideOverhang = value;
					return true;
				case 48:
					GraphicStyle.this.guideDistance = value;
					return true;
				case 49:
					GraphicStyle.this.startGuide = value;
					return true;
				case 50:
					GraphicStyle.this.endGuide = value;
					return true;
				case 51:
					GraphicStyle.this.placing = MeasurePlacing.parse(value);
					return true;
				case 52:
					GraphicStyle.this.parallel = ElementReader.parseBoolean(value);
					return true;
				case 53:
					GraphicStyle.this.measureAlign = MeasureAlign.parse(value);
					return true;
				case 54:
					GraphicStyle.this.measureVerticalAlign = MeasureVerticalAlign.parse(value);
					return true;
				case 55:
					GraphicStyle.this.unit = LengthUnits.parseUnit(value);
					return true;
				case 56:
					GraphicStyle.this.showUnit = ElementReader.parseBoolean(value);
					return true;
				case 57:
					GraphicStyle.this.decimalPlaces = ElementReader.parseUnsignedInt(value);
					return true;
				case 58:
					GraphicStyle.this.captionType = CaptionType.parse(value);
					return true;
				case 59:
					GraphicStyle.this.captionAngleType = CaptionAngleType.parse(value);
					return true;
				case 60:
					GraphicStyle.this.captionAngle = ElementReader.parseUnsignedInt(value);
					return true;
				case 61:
					GraphicStyle.this.captionGap = value;
					return true;
				case 62:
					GraphicStyle.this.captionEscapeDirection = CaptionEscapeDirection.parse(value);
					return true;
				case 63:
					GraphicStyle.this.captionEscape = value;
					return true;
				case 64:
					GraphicStyle.this.captionLineLength = value;
					return true;
				case 65:
					GraphicStyle.this.captionFitLineLength = ElementReader.parseBoolean(value);
					return true;
				case 66:
					GraphicStyle.this.horizontalSegments = ElementReader.parseUnsignedInt(value);
					return true;
				case 67:
					GraphicStyle.this.verticalSegments = ElementReader.parseUnsignedInt(value);
					return true;
				case 68:
					GraphicStyle.this.edgeRounding = value;
					return true;
				case 69:
					GraphicStyle.this.edgeRoundingMode = EdgeRoundingMode.parse(value);
					return true;
				case 70:
					GraphicStyle.this.backScale = value;
					return true;
				case 71:
					GraphicStyle.this.depth = value;
					return true;
				case 72:
					GraphicStyle.this.backfaceCulling = BackfaceCulling.parse(value);
					return true;
				case 73:
					GraphicStyle.this.endAngle = ElementReader.parseUnsignedInt(value);
					return true;
				case 74:
					GraphicStyle.this.closeFront = ElementReader.parseBoolean(value);
					return true;
				case 75:
					GraphicStyle.this.closeBack = ElementReader.parseBoolean(value);
					return true;
				case 76:
					GraphicStyle.this.lightingMode = LightingMode.parse(value);
					return true;
				case 77:
					GraphicStyle.this.normalsKind = NormalsKind.parse(value);
					return true;
				case 78:
					GraphicStyle.this.normalsDirection = NormalsDirection.parse(value);
					return true;
				case 79:
					GraphicStyle.this.textureGenerationModeX = TextureGenerationModeX.parse(value);
					return true;
				case 80:
					GraphicStyle.this.textureGenerationModeY = TextureGenerationModeY.parse(value);
					return true;
				case 81:
					GraphicStyle.this.textureKind = TextureKind.parse(value);
					return true;
				case 82:
					GraphicStyle.this.textureFilter = TextureFilter.parse(value);
					return true;
				case 83:
					GraphicStyle.this.textureMode = TextureMode.parse(value);
					return true;
				case 84:
					GraphicStyle.this.ambientColor = value;
					return true;
				case 85:
					GraphicStyle.this.emissiveColor = value;
					return true;
				case 86:
					GraphicStyle.this.specularColor = value;
					return true;
				case 87:
					GraphicStyle.this.diffuseColor = value;
					return true;
				case 88:
					GraphicStyle.this.shininess = value;
					return true;
				case 89:
					GraphicStyle.this.dr3dShadow = Shadow3d.parse(value);
					return true;
				case 90:
					GraphicStyle.this.width = value;
					return true;
				case 91:
					GraphicStyle.this.height = value;
					return true;
				case 92:
					GraphicStyle.this.relWidth = value;
					return true;
				case 93:
					GraphicStyle.this.relHeight = value;
					return true;
				case 94:
					GraphicStyle.this.minWidth = value;
					return true;
				case 95:
					GraphicStyle.this.minHeight = value;
					return true;
				case 96:
					GraphicStyle.this.maxHeight = value;
					return true;
				case 97:
					GraphicStyle.this.maxWidth = value;
					return true;
				case 98:
					GraphicStyle.this.marginLeft = value;
					return true;
				case 99:
					GraphicStyle.this.marginRight = value;
					return true;
				case 100:
					GraphicStyle.this.marginTop = value;
					return true;
				case 101:
					GraphicStyle.this.marginBottom = value;
					return true;
				case 102:
					GraphicStyle.this.margin = value;
					return true;
				case 103:
					GraphicStyle.this.printContent = ElementReader.parseBoolean(value);
					return true;
				case 104:
					GraphicStyle.this.protect = value;
					return true;
				case 105:
					GraphicStyle.this.horizontalPos = HorizontalPositionCodec.parse(value);
					return true;
				case 106:
					GraphicStyle.this.svgX = value;
					return true;
				case 107:
					// style:horizontal-rel is looked up as an index in ContentElementNames rather
					// than through a dedicated codec. writeTo maps it back with getName.
					GraphicStyle.this.horizontalRel = ContentElementNames.findIndex(value);
					return true;
				case 108:
					GraphicStyle.this.verticalPos = VerticalPositionCodec.parse(value);
					return true;
				case 109:
					GraphicStyle.this.svgY = value;
					return true;
				case 110:
					// style:vertical-rel goes through TextAnchorType.parse. writeTo uses
					// TextAnchorType.format, so the two must stay paired.
					GraphicStyle.this.verticalRel = TextAnchorType.parse(value);
					return true;
				case 111:
					GraphicStyle.this.anchorType = AnchorTypeConverter.parse(value);
					return true;
				case 112:
					GraphicStyle.this.anchorPageNumber = ElementReader.parseUnsignedInt(value);
					return true;
				case 113:
					GraphicStyle.this.border = value;
					return true;
				case 114:
					GraphicStyle.this.borderTop = value;
					return true;
				case 115:
					GraphicStyle.this.borderBottom = value;
					return true;
				case 116:
					GraphicStyle.this.borderLeft = value;
					return true;
				case 117:
					GraphicStyle.this.borderRight = value;
					return true;
				case 118:
					GraphicStyle.this.borderLineWidth = value;
					return true;
				case 119:
					GraphicStyle.this.borderLineWidthTop = value;
					return true;
				case 120:
					GraphicStyle.this.borderLineWidthBottom = value;
					return true;
				case 121:
					GraphicStyle.this.borderLineWidthLeft = value;
					return true;
				case 122:
					GraphicStyle.this.borderLineWidthRight = value;
					return true;
				case 123:
					GraphicStyle.this.padding = value;
					return true;
				case 124:
					GraphicStyle.this.paddingTop = value;
					return true;
				case 125:
					GraphicStyle.this.paddingBottom = value;
					return true;
				case 126:
					GraphicStyle.this.paddingLeft = value;
					return true;
				case 127:
					GraphicStyle.this.paddingRight = value;
					return true;
				case 128:
					GraphicStyle.this.styleShadow = value;
					return true;
				case 129:
					GraphicStyle.this.backgroundColor = value;
					return true;
				case 130:
					GraphicStyle.this.editable = ElementReader.parseBoolean(value);
					return true;
				case 131:
					GraphicStyle.this.wrap = WrapMode.parse(value);
					return true;
				case 132:
					GraphicStyle.this.wrapDynamicThreshold = value;
					return true;
				case 133:
					GraphicStyle.this.numberWrappedParagraphs = value;
					return true;
				case 134:
					GraphicStyle.this.wrapContour = ElementReader.parseBoolean(value);
					return true;
				case 135:
					GraphicStyle.this.wrapContourMode = WrapContourMode.parse(value);
					return true;
				case 136:
					GraphicStyle.this.runThrough = RunThrough.parse(value);
					return true;
				case 137:
					GraphicStyle.this.flowWithText = ElementReader.parseBoolean(value);
					return true;
				case 138:
					GraphicStyle.this.overflowBehavior = OverflowBehavior.parse(value);
					return true;
				case 139:
					GraphicStyle.this.mirror = value;
					return true;
				case 140:
					GraphicStyle.this.clip = value;
					return true;
				case 141:
					GraphicStyle.this.wrapInfluenceOnPosition = WrapInfluenceOnPosition.parse(value);
					return true;
				case 142:
					GraphicStyle.this.writingMode = WritingMode.parse(value);
					return true;
				case 143:
					GraphicStyle.this.frameDisplayScrollbar = ElementReader.parseBoolean(value);
					return true;
				case 144:
					GraphicStyle.this.frameDisplayBorder = ElementReader.parseBoolean(value);
					return true;
				case 145:
					GraphicStyle.this.frameMarginHorizontal = value;
					return true;
				case 146:
					GraphicStyle.this.frameMarginVertical = value;
					return true;
				case 147:
					GraphicStyle.this.visibleAreaLeft = value;
					return true;
				case 148:
					GraphicStyle.this.visibleAreaTop = value;
					return true;
				case 149:
					GraphicStyle.this.visibleAreaWidth = value;
					return true;
				case 150:
					GraphicStyle.this.visibleAreaHeight = value;
					return true;
				case 151:
					GraphicStyle.this.oleDrawAspect = ElementReader.parseUnsignedInt(value);
					return true;
				case 152:
					// draw:fill is parsed by LegendLayout, and writeTo formats it with the same
					// class.
					GraphicStyle.this.fill = LegendLayout.parse(value);
					return true;
				case 153:
					GraphicStyle.this.fillColor = value;
					return true;
				case 154:
					GraphicStyle.this.secondaryFillColor = value;
					return true;
				case 155:
					GraphicStyle.this.fillGradientName = value;
					return true;
				case 156:
					GraphicStyle.this.gradientStepCount = ElementReader.parseUnsignedInt(value);
					return true;
				case 157:
					GraphicStyle.this.fillHatchName = value;
					return true;
				case 158:
					GraphicStyle.this.fillHatchSolid = ElementReader.parseBoolean(value);
					return true;
				case 159:
					GraphicStyle.this.fillImageName = value;
					return true;
				case 160:
					GraphicStyle.this.repeat = ImageRepeat.parse(value);
					return true;
				case 161:
					GraphicStyle.this.fillImageWidth = value;
					return true;
				case 162:
					GraphicStyle.this.fillImageHeight = value;
					return true;
				case 163:
					GraphicStyle.this.fillImageRefPointX = value;
					return true;
				case 164:
					GraphicStyle.this.fillImageRefPointY = value;
					return true;
				case 165:
					GraphicStyle.this.fillImageRefPoint = FillImageRefPoint.parse(value);
					return true;
				case 166:
					GraphicStyle.this.tileRepeatOffset = value;
					return true;
				case 167:
					GraphicStyle.this.opacity = value;
					return true;
				case 168:
					GraphicStyle.this.opacityName = value;
					return true;
				case 169:
					GraphicStyle.this.fillRule = FillRule.parse(value);
					return true;
				// Any other name, including the three child names at indexes 170 to 172, reports
				// false. For example, an attribute named "columns" is not stored.
				default:
					return false;
				}
			}
		});
		// A self-closing style element has no children to read. The child lists stay as
		// initDefaults created them, and the reader is left on the element itself.
		if (reader.isEmptyElement())
			return;
		// The element's own name is kept so the loop can stop at the end tag with that name.
		String startName = reader.getName();
		// set when a child element has already moved the reader past itself
		boolean flag = false;
		// && binds tighter than ||. When flag is set and the reader is not at EOF, read() is
		// skipped, and the node the previous AnyElement left the reader on is examined as is.
		// Otherwise read() advances one node, and a false result from it ends the loop. The loop
		// also stops on an EndElement whose name equals startName.
		while ((flag && !reader.isEof() || reader.read())
				&& (reader.getNodeType() != XmlNodeType.EndElement || !StringExtensions.areEqual(reader.getName(), startName)))
		{
			// Cleared on every pass so that only the iteration right after an AnyElement skips
			// read(). Text, whitespace and other non-element nodes still reset it before being
			// skipped.
			flag = false;
			// Only element nodes are dispatched. Text, comments and end tags of nested children
			// are stepped over.
			if (reader.getNodeType() != XmlNodeType.Element)
				continue;
			// Child names use the same table, so only the unprefixed names at positions 170 to 172
			// select a typed reader. The name is compared exactly as reader.getName() returns it.
			// A child whose name happens to equal an attribute name, such as "draw:stroke", falls
			// to the default branch.
			switch (styleAttributeNames.indexOf(reader.getName())) {
			// list-style child: it is read into a ListStyle and recorded under that name. The loop
			// then calls read() again on the next pass.
			case 170:
				ListStyle listStyle = new ListStyle(reader);
				styles.addItem(new NamedElement("list-style", listStyle));
				break;
			// background-image child becomes a BackgroundImage under that name in styles.
			case 171:
				BackgroundImage background = new BackgroundImage(reader);
				styles.addItem(new NamedElement("background-image", background));
				break;
			// columns child becomes a ColumnsProperties under that name in styles. Children are
			// appended in reading order, so for example columns followed by list-style is written
			// back in that same order.
			case 172:
				ColumnsProperties columns = new ColumnsProperties(reader);
				styles.addItem(new NamedElement("columns", columns));
				break;
			default:
				// Any unrecognised child is captured whole as an AnyElement and kept for output
				// after the named styles.
				AnyElement anyElement = new AnyElement(reader);
				anyElements.addItem(anyElement);
				// Tells the loop condition not to call read() before the next check, so the node
				// the AnyElement constructor left the reader on is examined directly.
				flag = true;
				break;
			}
		}
	}

	/**
	 * Creates a style with every attribute unset and no children. Written immediately, it produces
	 * the element with no attributes and no child content, because wrapInfluenceOnPosition and
	 * animationDelay both equal their defaults.
	 */
	public GraphicStyle() {
		initDefaults();
	}

	// -1 and 4294967295 mark attributes that are not set
	private void initDefaults() {
		// Enum codes start at 0, the value writeTo treats as absent. String fields are not touched
		// here; in a new object they are already null, which is their absent marker.
		stroke = 0;
		// Tri-state booleans start at -1 so that writeTo omits them until a value is read or set.
		markerStartCenter = -1;
		markerEndCenter = -1;
		strokeLinejoin = 0;
		animation = 0;
		animationDirection = 0;
		animationStartInside = -1;
		animationStopInside = -1;
		// Unsigned counts start at 4294967295. writeTo masks the field with 0xFFFFFFFF before
		// comparing, so this value, or -1L after masking, is skipped.
		animationRepeat = 4294967295L;
		// Copies the zero delay into the instance's own Duration object rather than sharing the
		// static one.
		DEFAULT_ANIMATION_DELAY.copyTo(animationDelay);
		autoGrowWidth = -1;
		autoGrowHeight = -1;
		fitToSize = -1;
		fitToContour = -1;
		textareaVerticalAlign = 0;
		textareaHorizontalAlign = 0;
		wrapOption = 0;
		colorMode = 0;
		colorInversion = -1;
		shadow = 0;
		placing = 0;
		parallel = -1;
		measureAlign = 0;
		measureVerticalAlign = 0;
		unit = 0;
		showUnit = -1;
		decimalPlaces = 4294967295L;
		captionType = 0;
		captionAngleType = 0;
		captionAngle = 4294967295L;
		captionEscapeDirection = 0;
		captionFitLineLength = -1;
		horizontalSegments = 4294967295L;
		verticalSegments = 4294967295L;
		edgeRoundingMode = 0;
		backfaceCulling = 0;
		endAngle = 4294967295L;
		closeFront = -1;
		closeBack = -1;
		lightingMode = 0;
		normalsKind = 0;
		normalsDirection = 0;
		textureGenerationModeX = 0;
		textureGenerationModeY = 0;
		textureKind = 0;
		textureFilter = 0;
		textureMode = 0;
		dr3dShadow = 0;
		printContent = -1;
		horizontalPos = 0;
		horizontalRel = 0;
		verticalPos = 0;
		verticalRel = 0;
		anchorType = 0;
		anchorPageNumber = 4294967295L;
		editable = -1;
		wrap = 0;
		wrapContour = -1;
		wrapContourMode = 0;
		runThrough = 0;
		flowWithText = -1;
		overflowBehavior = 0;
		// The only enum field whose starting value is not 0. It matches the comparison in writeTo,
		// so an unchanged value is not emitted.
		wrapInfluenceOnPosition = DEFAULT_WRAP_INFLUENCE;
		writingMode = 0;
		frameDisplayScrollbar = -1;
		frameDisplayBorder = -1;
		oleDrawAspect = 4294967295L;
		fill = 0;
		gradientStepCount = 4294967295L;
		fillHatchSolid = -1;
		repeat = 0;
		fillImageRefPoint = 0;
		fillRule = 0;
		// Both lists are created here, so the child loop and writeTo can use them without null
		// checks.
		styles = new List<NamedElement>();
		anyElements = new List<AnyElement>();
	}

	/**
	 * Writes the style as one element: first the call with prefix and elementName, then every set
	 * attribute in table order, then the named child styles, then the unrecognised children, and
	 * finally writeEndElement. Each attribute is emitted only when it differs from its unset
	 * marker or default.
	 */
	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String elementName) {
		// Comes before any writeUriAttribute call, and writeEndElement at the end closes what it
		// begins. Both calls must stay at the two ends of the method.
		writer.writeAttribute(prefix, elementName, null);
		// The enum pattern: skip when the code is 0, otherwise write the text from the matching
		// format function. For example, a stroke code produced by StrokeStyle.parse while reading
		// is formatted back by StrokeStyle.format.
		if (stroke != 0)
			writer.writeUriAttribute("draw:stroke", StrokeStyle.format(stroke));
		// The string pattern: the stored text is written unchanged when the field is not null.
		if (strokeDash != null)
			writer.writeUriAttribute("draw:stroke-dash", strokeDash);
		if (strokeDashNames != null)
			writer.writeUriAttribute("draw:stroke-dash-names", strokeDashNames);
		if (strokeWidth != null)
			writer.writeUriAttribute("svg:stroke-width", strokeWidth);
		if (strokeColor != null)
			writer.writeUriAttribute("svg:stroke-color", strokeColor);
		if (markerStart != null)
			writer.writeUriAttribute("draw:marker-start", markerStart);
		if (markerEnd != null)
			writer.writeUriAttribute("draw:marker-end", markerEnd);
		if (markerStartWidth != null)
			writer.writeUriAttribute("draw:marker-start-width", markerStartWidth);
		if (markerEndWidth != null)
			writer.writeUriAttribute("draw:marker-end-width", markerEndWidth);
		// The tri-state pattern: -1 is skipped, 1 becomes "true" and every other byte becomes
		// "false".
		if (markerStartCenter != -1)
			writer.writeUriAttribute("draw:marker-start-center", markerStartCenter == 1 ? "true" : "false");
		if (markerEndCenter != -1)
			writer.writeUriAttribute("draw:marker-end-center", markerEndCenter == 1 ? "true" : "false");
		if (strokeOpacity != null)
			writer.writeUriAttribute("svg:stroke-opacity", strokeOpacity);
		if (strokeLinejoin != 0)
			writer.writeUriAttribute("draw:stroke-linejoin", StrokeLineJoin.format(strokeLinejoin));
		if (symbolColor != null)
			writer.writeUriAttribute("draw:symbol-color", symbolColor);
		if (animation != 0)
			writer.writeUriAttribute("text:animation", TextAnimation.format(animation));
		if (animationDirection != 0)
			writer.writeUriAttribute("text:animation-direction", TextAnimationDirection.format(animationDirection));
		if (animationStartInside != -1)
			writer.writeUriAttribute("text:animation-start-inside", animationStartInside == 1 ? "true" : "false");
		if (animationStopInside != -1)
			writer.writeUriAttribute("text:animation-stop-inside", animationStopInside == 1 ? "true" : "false");
		// Masking keeps only the low 32 bits before the comparison, so a stored -1L counts as
		// unset just like 4294967295. For example, a repeat of 3 gives 3, which differs from the
		// marker, and "3" is written.
		if ((animationRepeat & 0xFFFFFFFFL) != 4294967295L)
			writer.writeUriAttribute("text:animation-repeat", NumberParser.format(animationRepeat));
		// Compares by value against the zero delay, so a parsed "PT0S"-style zero duration is
		// treated as unset and left out. A copy of the field is passed to formatIsoDuration.
		if (Duration.notEquals(animationDelay, DEFAULT_ANIMATION_DELAY))
			writer.writeUriAttribute("text:animation-delay", formatIsoDuration(animationDelay.copy()));
		if (animationSteps != null)
			writer.writeUriAttribute("text:animation-steps", animationSteps);
		if (autoGrowWidth != -1)
			writer.writeUriAttribute("draw:auto-grow-width", autoGrowWidth == 1 ? "true" : "false");
		if (autoGrowHeight != -1)
			writer.writeUriAttribute("draw:auto-grow-height", autoGrowHeight == 1 ? "true" : "false");
		if (fitToSize != -1)
			writer.writeUriAttribute("draw:fit-to-size", fitToSize == 1 ? "true" : "false");
		if (fitToContour != -1)
			writer.writeUriAttribute("draw:fit-to-contour", fitToContour == 1 ? "true" : "false");
		if (textareaVerticalAlign != 0)
			writer.writeUriAttribute("draw:textarea-vertical-align", TextAreaVerticalAlign.format(textareaVerticalAlign));
		if (textareaHorizontalAlign != 0)
			writer.writeUriAttribute("draw:textarea-horizontal-align", TextAreaHorizontalAlign.format(textareaHorizontalAlign));
		if (wrapOption != 0)
			writer.writeUriAttribute("fo:wrap-option", WrapOption.format(wrapOption));
		if (colorMode != 0)
			writer.writeUriAttribute("draw:color-mode", ColorMode.format(colorMode));
		if (colorInversion != -1)
			writer.writeUriAttribute("draw:color-inversion", colorInversion == 1 ? "true" : "false");
		if (luminance != null)
			writer.writeUriAttribute("draw:luminance", luminance);
		if (contrast != null)
			writer.writeUriAttribute("draw:contrast", contrast);
		if (gamma != null)
			writer.writeUriAttribute("draw:gamma", gamma);
		if (red != null)
			writer.writeUriAttribute("draw:red", red);
		if (green != null)
			writer.writeUriAttribute("draw:green", green);
		if (blue != null)
			writer.writeUriAttribute("draw:blue", blue);
		if (imageOpacity != null)
			writer.writeUriAttribute("draw:image-opacity", imageOpacity);
		if (shadow != 0)
			writer.writeUriAttribute("draw:shadow", ShadowVisibility.format(shadow));
		if (shadowOffsetX != null)
			writer.writeUriAttribute("draw:shadow-offset-x", shadowOffsetX);
		if (shadowOffsetY != null)
			writer.writeUriAttribute("draw:shadow-offset-y", shadowOffsetY);
		if (shadowColor != null)
			writer.writeUriAttribute("draw:shadow-color", shadowColor);
		if (shadowOpacity != null)
			writer.writeUriAttribute("draw:shadow-opacity", shadowOpacity);
		if (startLineSpacingHorizontal != null)
			writer.writeUriAttribute("draw:start-line-spacing-horizontal", startLineSpacingHorizontal);
		if (startLineSpacingVertical != null)
			writer.writeUriAttribute("draw:start-line-spacing-vertical", startLineSpacingVertical);
		if (endLineSpacingHorizontal != null)
			writer.writeUriAttribute("draw:end-line-spacing-horizontal", endLineSpacingHorizontal);
		if (endLineSpacingVertical != null)
			writer.writeUriAttribute("draw:end-line-spacing-vertical", endLineSpacingVertical);
		if (lineDistance != null)
			writer.writeUriAttribute("draw:line-distance", lineDistance);
		if (guideOverhang != null)
			writer.writeUriAttribute("draw:guide-overhang", guideOverhang);
		if (guideDistance != null)
			writer.writeUriAttribute("draw:guide-distance", guideDistance);
		if (startGuide != null)
			writer.writeUriAttribute("draw:start-guide", startGuide);
		if (endGuide != null)
			writer.writeUriAttribute("draw:end-guide", endGuide);
		if (placing != 0)
			writer.writeUriAttribute("draw:placing", MeasurePlacing.format(placing));
		if (parallel != -1)
			writer.writeUriAttribute("draw:parallel", parallel == 1 ? "true" : "false");
		if (measureAlign != 0)
			writer.writeUriAttribute("draw:measure-align", MeasureAlign.format(measureAlign));
		if (measureVerticalAlign != 0)
			writer.writeUriAttribute("draw:measure-vertical-align", MeasureVerticalAlign.format(measureVerticalAlign));
		if (unit != 0)
			writer.writeUriAttribute("draw:unit", LengthUnits.formatUnit(unit));
		if (showUnit != -1)
			writer.writeUriAttribute("draw:show-unit", showUnit == 1 ? "true" : "false");
		if ((decimalPlaces & 0xFFFFFFFFL) != 4294967295L)
			writer.writeUriAttribute("draw:decimal-places", NumberParser.format(decimalPlaces));
		if (captionType != 0)
			writer.writeUriAttribute("draw:caption-type", CaptionType.format(captionType));
		if (captionAngleType != 0)
			writer.writeUriAttribute("draw:caption-angle-type", CaptionAngleType.format(captionAngleType));
		if ((captionAngle & 0xFFFFFFFFL) != 4294967295L)
			writer.writeUriAttribute("draw:caption-angle", NumberParser.format(captionAngle));
		if (captionGap != null)
			writer.writeUriAttribute("draw:caption-gap", captionGap);
		if (captionEscapeDirection != 0)
			writer.writeUriAttribute("draw:caption-escape-direction", CaptionEscapeDirection.format(captionEscapeDirection));
		if (captionEscape != null)
			writer.writeUriAttribute("draw:caption-escape", captionEscape);
		if (captionLineLength != null)
			writer.writeUriAttribute("draw:caption-line-length", captionLineLength);
		if (captionFitLineLength != -1)
			writer.writeUriAttribute("draw:caption-fit-line-length", captionFitLineLength == 1 ? "true" : "false");
		if ((horizontalSegments & 0xFFFFFFFFL) != 4294967295L)
			writer.writeUriAttribute("dr3d:horizontal-segments", NumberParser.format(horizontalSegments));
		if ((verticalSegments & 0xFFFFFFFFL) != 4294967295L)
			writer.writeUriAttribute("dr3d:vertical-segments", NumberParser.format(verticalSegments));
		if (edgeRounding != null)
			writer.writeUriAttribute("dr3d:edge-rounding", edgeRounding);
		if (edgeRoundingMode != 0)
			writer.writeUriAttribute("dr3d:edge-rounding-mode", EdgeRoundingMode.format(edgeRoundingMode));
		if (backScale != null)
			writer.writeUriAttribute("dr3d:back-scale", backScale);
		if (depth != null)
			writer.writeUriAttribute("dr3d:depth", depth);
		if (backfaceCulling != 0)
			writer.writeUriAttribute("dr3d:backface-culling", BackfaceCulling.format(backfaceCulling));
		if ((endAngle & 0xFFFFFFFFL) != 4294967295L)
			writer.writeUriAttribute("dr3d:end-angle", NumberParser.format(endAngle));
		if (closeFront != -1)
			writer.writeUriAttribute("dr3d:close-front", closeFront == 1 ? "true" : "false");
		if (closeBack != -1)
			writer.writeUriAttribute("dr3d:close-back", closeBack == 1 ? "true" : "false");
		if (lightingMode != 0)
			writer.writeUriAttribute("dr3d:lighting-mode", LightingMode.format(lightingMode));
		if (normalsKind != 0)
			writer.writeUriAttribute("dr3d:normals-kind", NormalsKind.format(normalsKind));
		if (normalsDirection != 0)
			writer.writeUriAttribute("dr3d:normals-direction", NormalsDirection.format(normalsDirection));
		if (textureGenerationModeX != 0)
			writer.writeUriAttribute("dr3d:texture-generation-mode-x", TextureGenerationModeX.format(textureGenerationModeX));
		if (textureGenerationModeY != 0)
			writer.writeUriAttribute("dr3d:texture-generation-mode-y", TextureGenerationModeY.format(textureGenerationModeY));
		if (textureKind != 0)
			writer.writeUriAttribute("dr3d:texture-kind", TextureKind.format(textureKind));
		if (textureFilter != 0)
			writer.writeUriAttribute("dr3d:texture-filter", TextureFilter.format(textureFilter));
		if (textureMode != 0)
			writer.writeUriAttribute("dr3d:texture-mode", TextureMode.format(textureMode));
		if (ambientColor != null)
			writer.writeUriAttribute("dr3d:ambient-color", ambientColor);
		if (emissiveColor != null)
			writer.writeUriAttribute("dr3d:emissive-color", emissiveColor);
		if (specularColor != null)
			writer.writeUriAttribute("dr3d:specular-color", specularColor);
		if (diffuseColor != null)
			writer.writeUriAttribute("dr3d:diffuse-color", diffuseColor);
		if (shininess != null)
			writer.writeUriAttribute("dr3d:shininess", shininess);
		if (dr3dShadow != 0)
			writer.writeUriAttribute("dr3d:shadow", Shadow3d.format(dr3dShadow));
		if (width != null)
			writer.writeUriAttribute("svg:width", width);
		if (height != null)
			writer.writeUriAttribute("svg:height", height);
		if (relWidth != null)
			writer.writeUriAttribute("style:rel-width", relWidth);
		if (relHeight != null)
			writer.writeUriAttribute("style:rel-height", relHeight);
		if (minWidth != null)
			writer.writeUriAttribute("fo:min-width", minWidth);
		if (minHeight != null)
			writer.writeUriAttribute("fo:min-height", minHeight);
		if (maxHeight != null)
			writer.writeUriAttribute("fo:max-height", maxHeight);
		if (maxWidth != null)
			writer.writeUriAttribute("fo:max-width", maxWidth);
		if (marginLeft != null)
			writer.writeUriAttribute("fo:margin-left", marginLeft);
		if (marginRight != null)
			writer.writeUriAttribute("fo:margin-right", marginRight);
		if (marginTop != null)
			writer.writeUriAttribute("fo:margin-top", marginTop);
		if (marginBottom != null)
			writer.writeUriAttribute("fo:margin-bottom", marginBottom);
		if (margin != null)
			writer.writeUriAttribute("fo:margin", margin);
		if (printContent != -1)
			writer.writeUriAttribute("style:print-content", printContent == 1 ? "true" : "false");
		if (protect != null)
			writer.writeUriAttribute("style:protect", protect);
		if (horizontalPos != 0)
			writer.writeUriAttribute("style:horizontal-pos", HorizontalPositionCodec.format(horizontalPos));
		if (svgX != null)
			writer.writeUriAttribute("svg:x", svgX);
		// Turns the stored index back into a name through ContentElementNames.getName, the inverse
		// of the findIndex lookup used while reading.
		if (horizontalRel != 0)
			writer.writeUriAttribute("style:horizontal-rel", ContentElementNames.getName(horizontalRel));
		if (verticalPos != 0)
			writer.writeUriAttribute("style:vertical-pos", VerticalPositionCodec.format(verticalPos));
		if (svgY != null)
			writer.writeUriAttribute("svg:y", svgY);
		// Uses TextAnchorType.format, mirroring the TextAnchorType.parse used for this attribute
		// while reading.
		if (verticalRel != 0)
			writer.writeUriAttribute("style:vertical-rel", TextAnchorType.format(verticalRel));
		if (anchorType != 0)
			writer.writeUriAttribute("text:anchor-type", AnchorTypeConverter.format(anchorType));
		if ((anchorPageNumber & 0xFFFFFFFFL) != 4294967295L)
			writer.writeUriAttribute("text:anchor-page-number", NumberParser.format(anchorPageNumber));
		if (border != null)
			writer.writeUriAttribute("fo:border", border);
		if (borderTop != null)
			writer.writeUriAttribute("fo:border-top", borderTop);
		if (borderBottom != null)
			writer.writeUriAttribute("fo:border-bottom", borderBottom);
		if (borderLeft != null)
			writer.writeUriAttribute("fo:border-left", borderLeft);
		if (borderRight != null)
			writer.writeUriAttribute("fo:border-right", borderRight);
		if (borderLineWidth != null)
			writer.writeUriAttribute("style:border-line-width", borderLineWidth);
		if (borderLineWidthTop != null)
			writer.writeUriAttribute("style:border-line-width-top", borderLineWidthTop);
		if (borderLineWidthBottom != null)
			writer.writeUriAttribute("style:border-line-width-bottom", borderLineWidthBottom);
		if (borderLineWidthLeft != null)
			writer.writeUriAttribute("style:border-line-width-left", borderLineWidthLeft);
		if (borderLineWidthRight != null)
			writer.writeUriAttribute("style:border-line-width-right", borderLineWidthRight);
		if (padding != null)
			writer.writeUriAttribute("fo:padding", padding);
		if (paddingTop != null)
			writer.writeUriAttribute("fo:padding-top", paddingTop);
		if (paddingBottom != null)
			writer.writeUriAttribute("fo:padding-bottom", paddingBottom);
		if (paddingLeft != null)
			writer.writeUriAttribute("fo:padding-left", paddingLeft);
		if (paddingRight != null)
			writer.writeUriAttribute("fo:padding-right", paddingRight);
		if (styleShadow != null)
			writer.writeUriAttribute("style:shadow", styleShadow);
		if (backgroundColor != null)
			writer.writeUriAttribute("fo:background-color", backgroundColor);
		if (editable != -1)
			writer.writeUriAttribute("style:editable", editable == 1 ? "true" : "false");
		if (wrap != 0)
			writer.writeUriAttribute("style:wrap", WrapMode.format(wrap));
		if (wrapDynamicThreshold != null)
			writer.writeUriAttribute("style:wrap-dynamic-threshold", wrapDynamicThreshold);
		if (numberWrappedParagraphs != null)
			writer.writeUriAttribute("style:number-wrapped-paragraphs", numberWrappedParagraphs);
		if (wrapContour != -1)
			writer.writeUriAttribute("style:wrap-contour", wrapContour == 1 ? "true" : "false");
		if (wrapContourMode != 0)
			writer.writeUriAttribute("style:wrap-contour-mode", WrapContourMode.format(wrapContourMode));
		if (runThrough != 0)
			writer.writeUriAttribute("style:run-through", RunThrough.format(runThrough));
		if (flowWithText != -1)
			writer.writeUriAttribute("style:flow-with-text", flowWithText == 1 ? "true" : "false");
		if (overflowBehavior != 0)
			writer.writeUriAttribute("style:overflow-behavior", OverflowBehavior.format(overflowBehavior));
		if (mirror != null)
			writer.writeUriAttribute("style:mirror", mirror);
		if (clip != null)
			writer.writeUriAttribute("fo:clip", clip);
		// Compared against DEFAULT_WRAP_INFLUENCE rather than 0. A value equal to the parsed
		// "iterative" code is therefore omitted even if it was read explicitly.
		if (wrapInfluenceOnPosition != DEFAULT_WRAP_INFLUENCE)
			writer.writeUriAttribute("draw:wrap-influence-on-position", WrapInfluenceOnPosition.format(wrapInfluenceOnPosition));
		if (writingMode != 0)
			writer.writeUriAttribute("style:writing-mode", WritingMode.format(writingMode));
		if (frameDisplayScrollbar != -1)
			writer.writeUriAttribute("draw:frame-display-scrollbar", frameDisplayScrollbar == 1 ? "true" : "false");
		if (frameDisplayBorder != -1)
			writer.writeUriAttribute("draw:frame-display-border", frameDisplayBorder == 1 ? "true" : "false");
		if (frameMarginHorizontal != null)
			writer.writeUriAttribute("draw:frame-margin-horizontal", frameMarginHorizontal);
		if (frameMarginVertical != null)
			writer.writeUriAttribute("draw:frame-margin-vertical", frameMarginVertical);
		if (visibleAreaLeft != null)
			writer.writeUriAttribute("draw:visible-area-left", visibleAreaLeft);
		if (visibleAreaTop != null)
			writer.writeUriAttribute("draw:visible-area-top", visibleAreaTop);
		if (visibleAreaWidth != null)
			writer.writeUriAttribute("draw:visible-area-width", visibleAreaWidth);
		if (visibleAreaHeight != null)
			writer.writeUriAttribute("draw:visible-area-height", visibleAreaHeight);
		if ((oleDrawAspect & 0xFFFFFFFFL) != 4294967295L)
			writer.writeUriAttribute("draw:ole-draw-aspect", NumberParser.format(oleDrawAspect));
		// draw:fill text comes from LegendLayout.format, matching the parser used when reading.
		if (fill != 0)
			writer.writeUriAttribute("draw:fill", LegendLayout.format(fill));
		if (fillColor != null)
			writer.writeUriAttribute("draw:fill-color", fillColor);
		if (secondaryFillColor != null)
			writer.writeUriAttribute("draw:secondary-fill-color", secondaryFillColor);
		if (fillGradientName != null)
			writer.writeUriAttribute("draw:fill-gradient-name", fillGradientName);
		if ((gradientStepCount & 0xFFFFFFFFL) != 4294967295L)
			writer.writeUriAttribute("draw:gradient-step-count", NumberParser.format(gradientStepCount));
		if (fillHatchName != null)
			writer.writeUriAttribute("draw:fill-hatch-name", fillHatchName);
		if (fillHatchSolid != -1)
			writer.writeUriAttribute("draw:fill-hatch-solid", fillHatchSolid == 1 ? "true" : "false");
		if (fillImageName != null)
			writer.writeUriAttribute("draw:fill-image-name", fillImageName);
		if (repeat != 0)
			writer.writeUriAttribute("style:repeat", ImageRepeat.format(repeat));
		if (fillImageWidth != null)
			writer.writeUriAttribute("draw:fill-image-width", fillImageWidth);
		if (fillImageHeight != null)
			writer.writeUriAttribute("draw:fill-image-height", fillImageHeight);
		if (fillImageRefPointX != null)
			writer.writeUriAttribute("draw:fill-image-ref-point-x", fillImageRefPointX);
		if (fillImageRefPointY != null)
			writer.writeUriAttribute("draw:fill-image-ref-point-y", fillImageRefPointY);
		if (fillImageRefPoint != 0)
			writer.writeUriAttribute("draw:fill-image-ref-point", FillImageRefPoint.format(fillImageRefPoint));
		if (tileRepeatOffset != null)
			writer.writeUriAttribute("draw:tile-repeat-offset", tileRepeatOffset);
		if (opacity != null)
			writer.writeUriAttribute("draw:opacity", opacity);
		if (opacityName != null)
			writer.writeUriAttribute("draw:opacity-name", opacityName);
		if (fillRule != 0)
			writer.writeUriAttribute("svg:fill-rule", FillRule.format(fillRule));
		// Named child styles are written after every attribute, in the order they were added to
		// styles.
		Iterator<NamedElement> iterator = styles.iterator();
		// The finally block disposes the iterator even if a child's writeTo throws, but only when
		// ValueConverter reports that it implements IDisposable.
		try {
			while (iterator.hasNext()) {
				NamedElement style = iterator.next();
				// The name stored in each NamedElement selects the concrete type to cast to. An
				// entry whose name maps to any other index matches no case and is skipped without
				// output.
				switch (styleAttributeNames.indexOf(style.getName())) {
				// ListStyle is written with the "text" prefix, while the other two types use
				// "style". In each case the stored name is passed as the element name.
				case 170:
					((ListStyle) style.getValue()).writeTo("text", writer, style.getName());
					break;
				case 171:
					((BackgroundImage) style.getValue()).writeTo("style", writer,
							style.getName());
					break;
				case 172:
					((ColumnsProperties) style.getValue()).writeTo("style", writer,
							style.getName());
					break;
				}
			}
		} finally {
			// Disposal applies only to iterators that implement IDisposable. Others are simply
			// dropped.
			if (ValueConverter.isDisposableIterator(iterator, IDisposable.class))
				((IDisposable) iterator).dispose();
		}
		// Unrecognised children come last, in reading order, each writing itself. For example,
		// reading columns, an unknown child and then list-style gives columns, list-style, then
		// the unknown child on output.
		Iterator<AnyElement> iterator1 = anyElements.iterator();
		try {
			while (iterator1.hasNext())
				iterator1.next().writeTo("", writer, "");
		} finally {
			if (ValueConverter.isDisposableIterator(iterator1, IDisposable.class))
				((IDisposable) iterator1).dispose();
		}
		// Closes the element begun at the top of the method, after all attributes and children.
		writer.writeEndElement();
	}

	/**
	 * Returns the int code from StrokeStyle.parse, or 0 when draw:stroke is absent.
	 */
	public final int getStroke() {
		return stroke;
	}

	/**
	 * Takes a StrokeStyle code. Setting 0 removes draw:stroke from the output.
	 */
	public final void setStroke(int value) {
		stroke = value;
	}

	/**
	 * style:flow-with-text: 1 true, 0 false, -1 leaves it out.
	 */
	public final void setFlowWithText(byte value) {
		// Stored without checking. Any byte other than -1 and 1 is written as "false".
		flowWithText = value;
	}

	public final String getStrokeDash() {
		return strokeDash;
	}

	/**
	 * null removes draw:stroke-dash from the output. Any other text is written verbatim.
	 */
	public final void setStrokeDash(String value) {
		strokeDash = value;
	}

	public final String getStrokeWidth() {
		return strokeWidth;
	}

	public final void setStrokeWidth(String value) {
		// Stored as given. writeTo emits it as svg:stroke-width whenever it is not null.
		strokeWidth = value;
	}

	public final String getStrokeColor() {
		return strokeColor;
	}

	public final void setStrokeColor(String value) {
		strokeColor = value;
	}

	public final String getMarkerStart() {
		return markerStart;
	}

	public final void setMarkerStart(String value) {
		markerStart = value;
	}

	public final String getMarkerEnd() {
		return markerEnd;
	}

	public final void setMarkerEnd(String value) {
		markerEnd = value;
	}

	public final String getMarkerStartWidth() {
		return markerStartWidth;
	}

	public final void setMarkerStartWidth(String value) {
		markerStartWidth = value;
	}

	public final String getMarkerEndWidth() {
		return markerEndWidth;
	}

	public final void setMarkerEndWidth(String value) {
		markerEndWidth = value;
	}

	public final String getStrokeOpacity() {
		return strokeOpacity;
	}

	public final void setStrokeOpacity(String value) {
		strokeOpacity = value;
	}

	/**
	 * Returns the StrokeLineJoin code, 0 when the attribute is absent. No setter exists, so it
	 * changes only through reading.
	 */
	public final int getStrokeLinejoin() {
		return strokeLinejoin;
	}

	/**
	 * -1 when draw:auto-grow-width is absent. Otherwise it holds the byte that parseBoolean
	 * produced or a setter stored.
	 */
	public final byte getAutoGrowWidth() {
		return autoGrowWidth;
	}

	/**
	 * -1 removes the attribute, 1 writes "true" and any other value writes "false".
	 */
	public final void setAutoGrowWidth(byte value) {
		autoGrowWidth = value;
	}

	/**
	 * draw:auto-grow-height as a tri-state byte: -1 for unset, 1 for true, 0 for false.
	 */
	public final byte getAutoGrowHeight() {
		return autoGrowHeight;
	}

	public final void setAutoGrowHeight(byte value) {
		autoGrowHeight = value;
	}

	/**
	 * Returns the TextAreaVerticalAlign code, or 0 when the attribute is absent.
	 */
	public final int getTextareaVerticalAlign() {
		return textareaVerticalAlign;
	}

	public final void setTextareaVerticalAlign(int value) {
		textareaVerticalAlign = value;
	}

	/**
	 * Only a setter exists for the horizontal alignment. Storing 0 makes writeTo omit it.
	 */
	public final void setTextareaHorizontalAlign(int value) {
		textareaHorizontalAlign = value;
	}

	/**
	 * Returns the WrapOption code for fo:wrap-option, or 0 when it is absent.
	 */
	public final int getWrapOption() {
		return wrapOption;
	}

	public final void setWrapOption(int value) {
		wrapOption = value;
	}

	public final String getImageOpacity() {
		return imageOpacity;
	}

	public final void setImageOpacity(String value) {
		imageOpacity = value;
	}

	/**
	 * Returns the ShadowVisibility code for draw:shadow. It does not reflect dr3d:shadow or
	 * style:shadow.
	 */
	public final int getShadow() {
		return shadow;
	}

	public final void setShadow(int value) {
		shadow = value;
	}

	public final String getShadowOffsetX() {
		return shadowOffsetX;
	}

	/**
	 * Sets shadowOffsetX, written as draw:shadow-offset-x. The setter's name lacks "Shadow", but
	 * it pairs with getShadowOffsetX.
	 */
	public final void setOffsetX(String value) {
		shadowOffsetX = value;
	}

	public final String getShadowOffsetY() {
		return shadowOffsetY;
	}

	/**
	 * Sets shadowOffsetY, written as draw:shadow-offset-y, and pairs with getShadowOffsetY.
	 */
	public final void setOffsetY(String value) {
		shadowOffsetY = value;
	}

	public final String getShadowColor() {
		return shadowColor;
	}

	public final void setShadowColor(String value) {
		shadowColor = value;
	}

	public final String getShadowOpacity() {
		return shadowOpacity;
	}

	/**
	 * Sets shadowOpacity, read back with getShadowOpacity and written as draw:shadow-opacity.
	 */
	public final void setShadowAlpha(String value) {
		shadowOpacity = value;
	}

	/**
	 * Returns only fo:margin-left. The shorthand fo:margin is kept in its own field and not merged
	 * here.
	 */
	public final String getMarginLeft() {
		return marginLeft;
	}

	public final String getMarginRight() {
		return marginRight;
	}

	public final String getMarginTop() {
		return marginTop;
	}

	public final String getMarginBottom() {
		return marginBottom;
	}

	/**
	 * Stored as raw text for style:protect. null removes it from the output.
	 */
	public final void setProtect(String value) {
		protect = value;
	}

	/**
	 * Returns only fo:padding-top. The fo:padding shorthand sits in a separate field and is not
	 * consulted.
	 */
	public final String getPaddingTop() {
		return paddingTop;
	}

	public final void setPaddingTop(String value) {
		paddingTop = value;
	}

	public final String getPaddingBottom() {
		return paddingBottom;
	}

	public final void setPaddingBottom(String value) {
		paddingBottom = value;
	}

	public final String getPaddingLeft() {
		return paddingLeft;
	}

	public final void setPaddingLeft(String value) {
		paddingLeft = value;
	}

	public final String getPaddingRight() {
		return paddingRight;
	}

	public final void setPaddingRight(String value) {
		paddingRight = value;
	}

	/**
	 * Tri-state for style:editable: -1 omits it, 1 writes "true", anything else writes "false".
	 */
	public final void setEditable(byte value) {
		editable = value;
	}

	public final String getMirror() {
		return mirror;
	}

	public final void setMirror(String value) {
		mirror = value;
	}

	public final String getClip() {
		return clip;
	}

	public final void setClip(String value) {
		clip = value;
	}

	/**
	 * Returns the draw:fill code from LegendLayout.parse, or 0 when the attribute is absent.
	 */
	public final int getFill() {
		return fill;
	}

	/**
	 * Takes a LegendLayout code. Setting 0 removes draw:fill from the output.
	 */
	public final void setFill(int value) {
		fill = value;
	}

	/**
	 * Returns the draw:fill-color text as read or set, or null when absent.
	 */
	public final String getFillColor() {
		return fillColor;
	}

	public final void setFillColor(String value) {
		fillColor = value;
	}

	public final String getFillGradientName() {
		return fillGradientName;
	}

	public final void setFillGradientName(String value) {
		fillGradientName = value;
	}

	public final String getFillHatchName() {
		return fillHatchName;
	}

	/**
	 * draw:fill-hatch-solid: 1 when the area under the hatch is filled with the fill color, 0
	 * when it is left clear, -1 when the attribute is absent.
	 */
	public final byte getFillHatchSolid() {
		return fillHatchSolid;
	}

	public final String getFillImageName() {
		return fillImageName;
	}

	public final void setFillImageName(String value) {
		fillImageName = value;
	}

	/**
	 * Returns the ImageRepeat code for style:repeat, or 0 when absent.
	 */
	public final int getRepeat() {
		return repeat;
	}

	public final void setRepeat(int value) {
		repeat = value;
	}

	public final String getFillImageWidth() {
		return fillImageWidth;
	}

	public final void setFillImageWidth(String value) {
		fillImageWidth = value;
	}

	public final String getFillImageHeight() {
		return fillImageHeight;
	}

	public final void setFillImageHeight(String value) {
		fillImageHeight = value;
	}

	public final String getFillImageRefPointX() {
		return fillImageRefPointX;
	}

	public final void setFillImageRefPointX(String value) {
		fillImageRefPointX = value;
	}

	public final String getFillImageRefPointY() {
		return fillImageRefPointY;
	}

	public final void setFillImageRefPointY(String value) {
		fillImageRefPointY = value;
	}

	/**
	 * Returns the FillImageRefPoint code. The separate x and y strings are independent fields.
	 */
	public final int getFillImageRefPoint() {
		return fillImageRefPoint;
	}

	/**
	 * Setting 0 omits draw:fill-image-ref-point. The x and y attributes are unaffected.
	 */
	public final void setFillImageRefPoint(int value) {
		fillImageRefPoint = value;
	}

	/**
	 * Returns draw:opacity as raw text. It is not combined with opacityName or imageOpacity.
	 */
	public final String getOpacity() {
		return opacity;
	}

	public final void setOpacity(String value) {
		opacity = value;
	}

	public final String getOpacityName() {
		return opacityName;
	}

	/**
	 * Stored as given for draw:opacity-name. null removes it from the output.
	 */
	public final void setOpacityName(String value) {
		opacityName = value;
	}
}
