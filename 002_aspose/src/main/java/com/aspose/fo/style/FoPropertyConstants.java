/*
 * Supplies formatting-property names, mostly the hyphenated attribute names of XSL-FO, as Java
 * string constants so other code can name a property through a field instead of repeating a
 * literal. The outer class only wraps the nested Names class, and every field there is public,
 * static and final, so no instance, setup or call order is needed. Each field name is its value in
 * camelCase, with a few exceptions noted below. The fields are listed roughly alphabetically, but
 * the order is loose, so search by value before adding a name to avoid declaring the same property
 * twice.
 */
package com.aspose.fo.style;

/**
 * The outer class is package-private, so only code in com.aspose.fo.style can reach Names even
 * though Names is public; it declares no constructor and no fields of its own, so an instance
 * would carry no state.
 */
class FoPropertyConstants {
	/**
	 * Names is a static nested class, so a field is read as FoPropertyConstants.Names.fontSize
	 * with no outer instance. Each field is a final String set from a literal, which makes it a
	 * constant variable under Java rules: its value is copied into every class that reads it when
	 * that class is compiled, so after changing a value, rebuild all readers. Literals are
	 * interned, but names built at runtime are separate objects, so compare them with equals
	 * rather than ==.
	 */
	public static class Names {

		/**
		 * Naming rule, traced: take the value absolute-position, drop each hyphen and uppercase
		 * the letter after it, giving absolutePosition. Keeping to this rule lets a maintainer
		 * find the field for any property name without searching.
		 */
		public final static String absolutePosition = "absolute-position";
		public final static String activeState = "active-state";
		public final static String alignmentAdjust = "alignment-adjust";
		public final static String alignmentBaseline = "alignment-baseline";
		public final static String allowedHeightScale = "allowed-height-scale";
		public final static String allowedWidthScale = "allowed-width-scale";
		public final static String autoRestore = "auto-restore";
		public final static String azimuth = "azimuth";

		/**
		 * background is the shorthand; the longhands for attachment, color, image, position and
		 * repeat follow, and background-position is further split into separate horizontal and
		 * vertical names, as XSL-FO does.
		 */
		public final static String background = "background";

		public final static String backgroundAttachment = "background-attachment";

		public final static String backgroundColor = "background-color";

		public final static String backgroundImage = "background-image";

		public final static String backgroundPosition = "background-position";

		public final static String backgroundPositionHorizontal = "background-position-horizontal";
		public final static String backgroundPositionVertical = "background-position-vertical";
		public final static String backgroundRepeat = "background-repeat";

		public final static String baselineShift = "baseline-shift";
		public final static String blankOrNotBlank = "blank-or-not-blank";
		public final static String blockProgressionDimension = "block-progression-dimension";

		/**
		 * border is the widest shorthand; border-color, border-style and border-width below are
		 * narrower shorthands, and the per-side names fill in each side's color, style and width
		 * one by one.
		 */
		public final static String border = "border";

		/**
		 * In XSL-FO the before, after, start and end sides are relative to the writing mode, while
		 * top, bottom, left and right below are absolute sides. Each relative side also has a
		 * precedence name, which XSL-FO uses to pick the winning border where two borders meet in
		 * a collapsed table.
		 */
		public final static String borderAfterColor = "border-after-color";
		public final static String borderAfterPrecedence = "border-after-precedence";
		public final static String borderAfterStyle = "border-after-style";
		public final static String borderAfterWidth = "border-after-width";

		public final static String borderBeforeColor = "border-before-color";
		public final static String borderBeforePrecedence = "border-before-precedence";
		public final static String borderBeforeStyle = "border-before-style";
		public final static String borderBeforeWidth = "border-before-width";
		public final static String borderBottom = "border-bottom";

		public final static String borderBottomColor = "border-bottom-color";
		public final static String borderBottomStyle = "border-bottom-style";
		public final static String borderBottomWidth = "border-bottom-width";

		/**
		 * border-collapse selects the collapsing or separated table border model;
		 * border-separation and border-spacing below give the gap used in the separated model.
		 */
		public final static String borderCollapse = "border-collapse";
		public final static String borderColor = "border-color";
		public final static String borderEndColor = "border-end-color";
		public final static String borderEndPrecedence = "border-end-precedence";
		public final static String borderEndStyle = "border-end-style";
		public final static String borderEndWidth = "border-end-width";
		public final static String borderLeft = "border-left";
		public final static String borderLeftColor = "border-left-color";
		public final static String borderLeftStyle = "border-left-style";
		public final static String borderLeftWidth = "border-left-width";
		public final static String borderRight = "border-right";
		public final static String borderRightColor = "border-right-color";
		public final static String borderRightStyle = "border-right-style";
		public final static String borderRightWidth = "border-right-width";
		public final static String borderSeparation = "border-separation";
		public final static String borderSpacing = "border-spacing";
		public final static String borderStartColor = "border-start-color";
		public final static String borderStartPrecedence = "border-start-precedence";
		public final static String borderStartStyle = "border-start-style";
		public final static String borderStartWidth = "border-start-width";
		public final static String borderStyle = "border-style";
		public final static String borderTop = "border-top";
		public final static String borderTopColor = "border-top-color";
		public final static String borderTopStyle = "border-top-style";
		public final static String borderTopWidth = "border-top-width";

		public final static String borderWidth = "border-width";
		/**
		 * Each of the four corners has a -w and a -h name, eight in all. The value ends in a
		 * lowercase suffix that matches the field's trailing capital, so borderTopLeftRadiusW
		 * holds border-top-left-radius-w.
		 */
		public final static String borderTopLeftRadiusW = "border-top-left-radius-w";
		public final static String borderTopLeftRadiusH = "border-top-left-radius-h";
		public final static String borderTopRightRadiusW = "border-top-right-radius-w";
		public final static String borderTopRightRadiusH = "border-top-right-radius-h";
		public final static String borderBottomRightRadiusW = "border-bottom-right-radius-w";
		public final static String borderBottomRightRadiusH = "border-bottom-right-radius-h";
		public final static String borderBottomLeftRadiusW = "border-bottom-left-radius-w";
		public final static String borderBottomLeftRadiusH = "border-bottom-left-radius-h";

		public final static String bottom = "bottom";

		// b
		public final static String breakAfter = "break-after";

		/**
		 * break-before and break-after are the XSL-FO break properties; the page-break-* names
		 * further down are their older shorthand forms.
		 */
		public final static String breakBefore = "break-before";

		// c
		public final static String captionSide = "caption-side";

		/**
		 * The field is caseName rather than a bare word because case is a reserved word in Java;
		 * the value still follows the normal hyphen rule.
		 */
		public final static String caseName = "case-name";

		public final static String caseTitle = "case-title";
		public final static String changeBarClass = "change-bar-class";
		public final static String changeBarColor = "change-bar-color";
		public final static String changeBarOffset = "change-bar-offset";
		public final static String changeBarPlacement = "change-bar-placement";
		public final static String changeBarStyle = "change-bar-style";
		public final static String changeBarWidth = "change-bar-width";

		/**
		 * character is the property that carries the single character of an XSL-FO character
		 * object.
		 */
		public final static String character = "character";
		public final static String clear = "clear";
		public final static String clip = "clip";
		public final static String color = "color";

		public final static String colorProfileName = "color-profile-name";

		/**
		 * column-count and column-gap describe columns in a page region, while column-number and
		 * column-width below apply to table columns, so the similar names are not interchangeable.
		 */
		public final static String columnCount = "column-count";

		public final static String columnGap = "column-gap";
		public final static String columnNumber = "column-number";
		public final static String columnWidth = "column-width";
		/**
		 * content-height and content-width size the content of a graphic, apart from the height
		 * and width of the area that holds it.
		 */
		public final static String contentHeight = "content-height";
		public final static String contentType = "content-type";

		public final static String contentWidth = "content-width";
		/**
		 * The control-* names do not follow the alphabetical run, since controlContent comes after
		 * controlType; scan the whole group when looking for one.
		 */
		public final static String controlType = "control-type";
		public final static String controlContent = "control-content";
		public final static String controlHeight = "control-height";
		public final static String controlValue = "control-value";
		public final static String controlSelected = "control-selected";
		public final static String controlWidth = "control-width";
		public final static String country = "country";
		public final static String cue = "cue";
		public final static String cueAfter = "cue-after";
		public final static String cueBefore = "cue-before";

		// d
		public final static String destinationPlacementOffset = "destination-placement-offset";

		/**
		 * direction and writing-mode together decide which absolute side each relative before,
		 * after, start or end name maps to.
		 */
		public final static String direction = "direction";
		public final static String displayAlign = "display-align";
		public final static String dominantBaseline = "dominant-baseline";

		// e
		public final static String elevation = "elevation";

		public final static String emptyCells = "empty-cells";
		public final static String endIndent = "end-indent";
		public final static String endsRow = "ends-row";
		public final static String extent = "extent";
		public final static String externalDestination = "external-destination";

		// f
		public final static String floatProperty = "float";

		/**
		 * The field just above is named floatProperty because float is a reserved word in Java, so
		 * it breaks the camelCase rule while its value is plain float.
		 */
		public final static String flowMapName = "flow-map-name";
		public final static String flowMapReference = "flow-map-reference";
		public final static String flowName = "flow-name";
		public final static String flowNameReference = "flow-name-reference";
		public final static String font = "font";
		public final static String fontFamily = "font-family";
		public final static String fontSelectionStrategy = "font-selection-strategy";
		public final static String fontSize = "font-size";
		public final static String fontSizeAdjust = "font-size-adjust";
		public final static String fontStretch = "font-stretch";
		public final static String fontStyle = "font-style";
		public final static String fontVariant = "font-variant";
		public final static String fontWeight = "font-weight";
		public final static String forcePageCount = "force-page-count";
		public final static String format = "format";

		// g
		public final static String glyphOrientationHorizontal = "glyph-orientation-horizontal";

		public final static String glyphOrientationVertical = "glyph-orientation-vertical";
		public final static String groupingSeparator = "grouping-separator";
		public final static String groupingSize = "grouping-size";

		// h
		public final static String height = "height";

		/**
		 * hyphenate switches hyphenation on, and the hyphenation-* names that follow tune it, for
		 * example how many characters must stay on each side of a break.
		 */
		public final static String hyphenate = "hyphenate";
		public final static String hyphenationCharacter = "hyphenation-character";
		public final static String hyphenationKeep = "hyphenation-keep";
		public final static String hyphenationLadderCount = "hyphenation-ladder-count";
		public final static String hyphenationPushCharacterCount = "hyphenation-push-character-count";
		public final static String hyphenationRemainCharacterCount = "hyphenation-remain-character-count";

		// i
		public final static String id = "id";

		/**
		 * The index-* and ref-index-key names, with the merge-* names further down, belong to the
		 * XSL-FO index properties and are used together.
		 */
		public final static String indexClass = "index-class";
		public final static String indexKey = "index-key";
		public final static String indicateDestination = "indicate-destination";
		public final static String initialPageNumber = "initial-page-number";
		public final static String inlineProgressionDimension = "inline-progression-dimension";
		public final static String internalDestination = "internal-destination";
		public final static String intrinsicScaleValue = "intrinsic-scale-value";
		public final static String intrusionDisplace = "intrusion-displace";

		// k
		public final static String keepTogether = "keep-together";

		public final static String keepWithNext = "keep-with-next";
		public final static String keepWithPrevious = "keep-with-previous";

		// l
		public final static String language = "language";

		/**
		 * last-line-end-indent adjusts only the final line of a block, on top of the block's end
		 * indent.
		 */
		public final static String lastLineEndIndent = "last-line-end-indent";
		public final static String leaderAlignment = "leader-alignment";
		public final static String leaderLength = "leader-length";
		public final static String leaderPattern = "leader-pattern";
		public final static String leaderPatternWidth = "leader-pattern-width";
		public final static String left = "left";
		public final static String letterSpacing = "letter-spacing";
		public final static String letterValue = "letter-value";
		public final static String linefeedTreatment = "linefeed-treatment";
		/**
		 * line-height sits among the l names; line-height-shift-adjustment and
		 * line-stacking-strategy refine how lines are stacked.
		 */
		public final static String lineHeight = "line-height";
		public final static String lineHeightShiftAdjustment = "line-height-shift-adjustment";
		public final static String lineStackingStrategy = "line-stacking-strategy";

		// m
		public final static String margin = "margin";

		/**
		 * margin is the shorthand; the four absolute-side margin names follow, while XSL-FO's
		 * relative forms appear separately as start-indent, end-indent, space-before and
		 * space-after.
		 */
		public final static String marginBottom = "margin-bottom";
		public final static String marginLeft = "margin-left";
		public final static String marginRight = "margin-right";
		public final static String marginTop = "margin-top";
		public final static String markerClassName = "marker-class-name";
		public final static String masterName = "master-name";
		public final static String masterReference = "master-reference";
		public final static String maxHeight = "max-height";
		public final static String maximumRepeats = "maximum-repeats";
		public final static String maxWidth = "max-width";
		public final static String mediaUsage = "media-usage";

		/**
		 * These three merge-* names are much longer than the rest; keep the exact hyphenated
		 * spelling, since a value that differs by one character will not match.
		 */
		public final static String mergePagesAcrossIndexKeyReferences = "merge-pages-across-index-key-references";
		public final static String mergeRangesAcrossIndexKeyReferences = "merge-ranges-across-index-key-references";
		public final static String mergeSequentialPageNumbers = "merge-sequential-page-numbers";

		public final static String minHeight = "min-height";
		public final static String minWidth = "min-width";

		// n
		public final static String numberColumnsRepeated = "number-columns-repeated";

		public final static String numberColumnsSpanned = "number-columns-spanned";
		public final static String numberRowsSpanned = "number-rows-spanned";

		// o
		public final static String oddOrEven = "odd-or-even";

		public final static String orphans = "orphans";
		public final static String overflow = "overflow";

		/**
		 * outline is declared after overflow, outside alphabetical order, with its width, style
		 * and color longhands grouped just below it.
		 */
		public final static String outline = "outline";

		public final static String outlineWidth = "outline-width";
		public final static String outlineStyle = "outline-style";
		public final static String outlineColor = "outline-color";

		/**
		 * padding is the shorthand; both the relative side names (after, before, end, start) and
		 * the absolute ones (bottom, left, right, top) follow in one alphabetical run.
		 */
		public final static String padding = "padding";
		public final static String paddingAfter = "padding-after";
		public final static String paddingBefore = "padding-before";
		public final static String paddingBottom = "padding-bottom";
		public final static String paddingEnd = "padding-end";
		public final static String paddingLeft = "padding-left";
		public final static String paddingRight = "padding-right";
		public final static String paddingStart = "padding-start";
		public final static String paddingTop = "padding-top";

		/**
		 * The page-break-* names are XSL-FO shorthands that correspond to the break and keep
		 * properties, so both sets can describe the same request.
		 */
		public final static String pageBreakAfter = "page-break-after";
		public final static String pageBreakBefore = "page-break-before";
		public final static String pageBreakInside = "page-break-inside";

		public final static String pageCitationStrategy = "page-citation-strategy";
		public final static String pageHeight = "page-height";
		public final static String pageNumberTreatment = "page-number-treatment";
		public final static String pagePosition = "page-position";
		public final static String pageWidth = "page-width";
		public final static String pause = "pause";
		public final static String pauseAfter = "pause-after";
		public final static String pauseBefore = "pause-before";
		public final static String pitch = "pitch";
		public final static String pitchRange = "pitch-range";
		public final static String playDuring = "play-during";
		public final static String position = "position";

		/**
		 * precedence here is the single property, separate from the per-side border precedence
		 * names declared earlier.
		 */
		public final static String precedence = "precedence";
		public final static String provisionalDistanceBetweenStarts = "provisional-distance-between-starts";
		public final static String provisionalLabelSeparation = "provisional-label-separation";

		// r
		public final static String referenceOrientation = "reference-orientation";

		/**
		 * ref-id keeps a hyphen between ref and id, so the field is refId, not refID.
		 */
		public final static String refId = "ref-id";
		public final static String refIndexKey = "ref-index-key";
		public final static String regionName = "region-name";
		public final static String regionNameReference = "region-name-reference";
		public final static String relativeAlign = "relative-align";
		public final static String relativePosition = "relative-position";
		public final static String renderingIntent = "rendering-intent";
		public final static String retrieveBoundary = "retrieve-boundary";
		public final static String retrieveBoundaryWithinTable = "retrieve-boundary-within-table";
		public final static String retrieveClassName = "retrieve-class-name";
		public final static String retrievePosition = "retrieve-position";
		public final static String retrievePositionWithinTable = "retrieve-position-within-table";
		public final static String richness = "richness";
		public final static String right = "right";
		public final static String role = "role";
		public final static String ruleStyle = "rule-style";
		public final static String ruleThickness = "rule-thickness";

		public final static String scaleOption = "scale-option";
		public final static String scaling = "scaling";
		public final static String scalingMethod = "scaling-method";
		public final static String scoreSpaces = "score-spaces";
		public final static String script = "script";
		public final static String showDestination = "show-destination";
		public final static String size = "size";
		public final static String sourceDocument = "source-document";
		public final static String spaceAfter = "space-after";
		public final static String spaceBefore = "space-before";
		public final static String spaceEnd = "space-end";
		public final static String spaceStart = "space-start";
		public final static String span = "span";
		public final static String speak = "speak";
		public final static String speakHeader = "speak-header";

		public final static String speakNumeral = "speak-numeral";
		public final static String speakPunctuation = "speak-punctuation";
		public final static String speechRate = "speech-rate";
		public final static String src = "src";
		public final static String startIndent = "start-indent";
		public final static String startingState = "starting-state";
		public final static String startsRow = "starts-row";
		public final static String stress = "stress";
		public final static String suppressAtLineBreak = "suppress-at-line-break";
		/**
		 * switchTo follows the usual rule; its value is switch-to.
		 */
		public final static String switchTo = "switch-to";

		// t
		public final static String tableLayout = "table-layout";

		public final static String tableOmitFooterAtBreak = "table-omit-footer-at-break";
		public final static String tableOmitHeaderAtBreak = "table-omit-header-at-break";
		public final static String targetPresentationContext = "target-presentation-context";
		public final static String targetProcessingContext = "target-processing-context";
		public final static String targetStylesheet = "target-stylesheet";
		/**
		 * text-align applies to all lines of a block except the last, and text-align-last below
		 * covers that final line.
		 */
		public final static String textAlign = "text-align";
		public final static String textAlignLast = "text-align-last";
		public final static String textAltitude = "text-altitude";
		public final static String textDecoration = "text-decoration";
		public final static String textDepth = "text-depth";
		public final static String textIndent = "text-indent";
		public final static String textShadow = "text-shadow";
		public final static String textTransform = "text-transform";
		public final static String top = "top";
		public final static String treatAsWordSpace = "treat-as-word-space";

		// u
		public final static String unicodeBidi = "unicode-bidi";

		// v
		public final static String verticalAlign = "vertical-align";

		/**
		 * visibility hides an area without removing it, unlike names that change layout.
		 */
		public final static String visibility = "visibility";
		public final static String voiceFamily = "voice-family";
		public final static String volume = "volume";

		// w
		public final static String whiteSpace = "white-space";

		public final static String whiteSpaceCollapse = "white-space-collapse";
		public final static String whiteSpaceTreatment = "white-space-treatment";
		public final static String widows = "widows";
		public final static String width = "width";
		public final static String wordBreak = "word-break";
		public final static String wordSpacing = "word-spacing";
		public final static String wrapOption = "wrap-option";
		/**
		 * writing-mode sets the direction that the relative side names are measured against, so it
		 * affects how every before, after, start and end name above is read.
		 */
		public final static String writingMode = "writing-mode";

		// x
		public final static String xmlLang = "xml:lang";

		// z
		public final static String zIndex = "z-index";

		/**
		 * These last names keep the hyphenated value form but sit after z-index, outside the
		 * alphabetical run, so look here as well when checking whether a name exists.
		 */
		public final static String backgroundAllPage = "background-all-page";
		public final static String htmlBody = "html-body";

		/**
		 * isLegend breaks the hyphen pattern: its value is itself camelCase and equals the field
		 * name exactly, so converting a hyphenated name will never produce it.
		 */
		public final static String isLegend = "isLegend";
	}
}
