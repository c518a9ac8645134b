/*
 * Gives each style property, and each other inner value the style code names, a fixed integer
 * wrapped in a small immutable object, so ids can be passed, compared and hashed without handling
 * raw ints. Everything depends on the single final id field: the private constructor sets it,
 * getId exposes it, and equals, hashCode and toString read only it, so two instances holding the
 * same number act as one id. The public static constants are the named ids. Their declaration
 * order does not follow their numbers, so code must go by getId or equals, never by position in
 * the file.
 */
package com.aspose.css.prefix;

/**
 * Identifies a style property (or an inner part of a style read through the accessors) by a
 * number. The CSS properties take the numbers of the (mostly alphabetical) property table that the
 * formatting-object writer switches on (alignment-adjust is 3, border-bottom-style 37,
 * font-variant-caps 121, z-index 289, break-after 291) and that the other version of the property
 * descriptors in com.aspose.slides.internal.css2 returns (cursor 90, word-wrap 290, break-inside
 * 293, zoom 299); the other properties take free numbers, in the same order where the table
 * leaves a gap, and ids that no table fixes take numbers from 297 up. Every id has its own
 * number. A new PropertyId holds 0, the same as {@link #NONE}. Two ids are equal when their
 * numbers are.
 */
public final class PropertyId
{
    /**
     * The only state an instance has. Because it is final and assigned once in the constructor, it
     * cannot change after construction, which keeps equals and hashCode stable while an id is held
     * in a hash set or used as a map key.
     */
    private final int id;

    /**
     * The public no-argument constructor yields an id numbered 0. Such an instance equals NONE and
     * hashes to 0, but it is a different object, so id == PropertyId.NONE is false for it while
     * id.equals(PropertyId.NONE) is true. Compare ids with equals.
     */
    public PropertyId()
    {
        // Chains to the private constructor, so the field is assigned in exactly one place.
        this(0);
    }

    /**
     * Private, so code outside the class cannot create ids with arbitrary numbers. Apart from the
     * zero id of the public constructor, only the constants declared below carry numbers. No range
     * check is made, so any int passed here, negative ones included, would be stored as given.
     */
    private PropertyId(int id)
    {
        this.id = id;
    }

    /**
     * The number of this property id.
     */
    public int getId()
    {
        // Returns the raw number, for example 37 for BORDER_BOTTOM_STYLE and 289 for Z_INDEX. Use
        // it wherever a plain int is needed, such as a switch over numbers.
        return id;
    }

    /**
     * Overridden together with hashCode so that ids work as keys in hash-based collections. Both
     * methods depend on the id field and nothing else.
     */
    @Override
    public boolean equals(Object obj)
    {
        // Equality goes by number alone. instanceof rejects null and every other type, returning
        // false instead of throwing, and then the two id fields are compared. So FONT_SIZE equals
        // any PropertyId holding 116, but not the Integer 116, even though toString gives the same
        // text for both.
        return obj instanceof PropertyId && ((PropertyId) obj).id == id;
    }

    @Override
    public int hashCode()
    {
        // The number itself is the hash, which agrees with equals: equal ids have equal numbers
        // and therefore equal hashes. For example, TEXT_ALIGN hashes to 240, and NONE, like any
        // default-constructed id, hashes to 0.
        return id;
    }

    @Override
    public String toString()
    {
        // Prints only the decimal number, not the constant name, so WORD_WRAP shows as 290 in logs
        // or string concatenation. To find the name, match the number against the constants below.
        return Integer.toString(id);
    }

    /**
     * The zero id, the same number a default-constructed PropertyId gets. No other constant here
     * uses 0, so an id that equals NONE never matches any named property below.
     */
    public static final PropertyId NONE = new PropertyId(0);
    /**
     * Most constants from here through Z_INDEX take the table number given in their trailing
     * comment. The table has holes that no constant here fills: nothing takes 5 through 14 between
     * ALIGNMENT_BASELINE and AZIMUTH, or 16 between AZIMUTH and BACKGROUND.
     */
    public static final PropertyId ALIGNMENT_ADJUST = new PropertyId(3); // alignment-adjust
    public static final PropertyId ALIGNMENT_BASELINE = new PropertyId(4); // alignment-baseline
    public static final PropertyId AZIMUTH = new PropertyId(15); // azimuth
    public static final PropertyId BACKGROUND = new PropertyId(17); // background
    public static final PropertyId BACKGROUND_ATTACHMENT = new PropertyId(18); // background-attachment
    /**
     * The number 19 is skipped between BACKGROUND_ATTACHMENT and BACKGROUND_COLOR, so a number
     * cannot be found by counting declarations from a known one.
     */
    public static final PropertyId BACKGROUND_COLOR = new PropertyId(20); // background-color
    public static final PropertyId BACKGROUND_IMAGE = new PropertyId(21); // background-image
    public static final PropertyId BACKGROUND_ORIGIN = new PropertyId(22); // background-origin
    public static final PropertyId BACKGROUND_POSITION = new PropertyId(23); // background-position
    public static final PropertyId BACKGROUND_REPEAT = new PropertyId(24); // background-repeat
    public static final PropertyId BACKGROUND_SIZE = new PropertyId(25); // background-size
    public static final PropertyId BASELINE_SHIFT = new PropertyId(26); // baseline-shift
    /**
     * No constant takes 27 through 31, so BORDER follows BASELINE_SHIFT with a jump from 26 to 32.
     * Between here and BOTTOM the border ids run without a gap from 32 to 65.
     */
    public static final PropertyId BORDER = new PropertyId(32); // border
    public static final PropertyId BORDER_BOTTOM = new PropertyId(33); // border-bottom
    public static final PropertyId BORDER_BOTTOM_COLOR = new PropertyId(34); // border-bottom-color
    public static final PropertyId BORDER_BOTTOM_LEFT_RADIUS = new PropertyId(35); // border-bottom-left-radius
    public static final PropertyId BORDER_BOTTOM_RIGHT_RADIUS = new PropertyId(36); // border-bottom-right-radius
    public static final PropertyId BORDER_BOTTOM_STYLE = new PropertyId(37); // border-bottom-style
    public static final PropertyId BORDER_BOTTOM_WIDTH = new PropertyId(38); // border-bottom-width
    public static final PropertyId BORDER_COLLAPSE = new PropertyId(39); // border-collapse
    public static final PropertyId BORDER_COLOR = new PropertyId(40); // border-color
    public static final PropertyId BORDER_IMAGE = new PropertyId(41); // border-image
    public static final PropertyId BORDER_IMAGE_OUTSET = new PropertyId(42); // border-image-outset
    public static final PropertyId BORDER_IMAGE_REPEAT = new PropertyId(43); // border-image-repeat
    public static final PropertyId BORDER_IMAGE_SLICE = new PropertyId(44); // border-image-slice
    public static final PropertyId BORDER_IMAGE_SOURCE = new PropertyId(45); // border-image-source
    public static final PropertyId BORDER_IMAGE_WIDTH = new PropertyId(46); // border-image-width
    public static final PropertyId BORDER_LEFT = new PropertyId(47); // border-left
    public static final PropertyId BORDER_LEFT_COLOR = new PropertyId(48); // border-left-color
    public static final PropertyId BORDER_LEFT_STYLE = new PropertyId(49); // border-left-style
    public static final PropertyId BORDER_LEFT_WIDTH = new PropertyId(50); // border-left-width
    public static final PropertyId BORDER_RADIUS = new PropertyId(51); // border-radius
    public static final PropertyId BORDER_RIGHT = new PropertyId(52); // border-right
    public static final PropertyId BORDER_RIGHT_COLOR = new PropertyId(53); // border-right-color
    public static final PropertyId BORDER_RIGHT_STYLE = new PropertyId(54); // border-right-style
    public static final PropertyId BORDER_RIGHT_WIDTH = new PropertyId(55); // border-right-width
    public static final PropertyId BORDER_SPACING = new PropertyId(56); // border-spacing
    public static final PropertyId BORDER_STYLE = new PropertyId(57); // border-style
    public static final PropertyId BORDER_TOP = new PropertyId(58); // border-top
    public static final PropertyId BORDER_TOP_COLOR = new PropertyId(59); // border-top-color
    public static final PropertyId BORDER_TOP_LEFT_RADIUS = new PropertyId(60); // border-top-left-radius
    public static final PropertyId BORDER_TOP_RIGHT_RADIUS = new PropertyId(61); // border-top-right-radius
    public static final PropertyId BORDER_TOP_STYLE = new PropertyId(62); // border-top-style
    public static final PropertyId BORDER_TOP_WIDTH = new PropertyId(63); // border-top-width
    public static final PropertyId BORDER_WIDTH = new PropertyId(64); // border-width
    public static final PropertyId BOTTOM = new PropertyId(65); // bottom
    /**
     * No constant takes 66, and none takes 68 between BOX_SHADOW and CAPTION_SIDE.
     */
    public static final PropertyId BOX_SHADOW = new PropertyId(67); // box-shadow
    /**
     * Declared in name order among the B entries, but numbered 293, far from its neighbours 67 and
     * 69. Its place in the file says nothing about its number.
     */
    public static final PropertyId BREAK_INSIDE = new PropertyId(293); // break-inside
    public static final PropertyId CAPTION_SIDE = new PropertyId(69); // caption-side
    public static final PropertyId CLEAR = new PropertyId(70); // clear
    public static final PropertyId CLIP = new PropertyId(71); // clip
    public static final PropertyId COLOR = new PropertyId(72); // color
    public static final PropertyId COLUMN_COUNT = new PropertyId(73); // column-count
    public static final PropertyId COLUMN_FILL = new PropertyId(74); // column-fill
    public static final PropertyId COLUMN_GAP = new PropertyId(75); // column-gap
    public static final PropertyId COLUMN_RULE = new PropertyId(76); // column-rule
    public static final PropertyId COLUMN_RULE_COLOR = new PropertyId(77); // column-rule-color
    public static final PropertyId COLUMN_RULE_STYLE = new PropertyId(78); // column-rule-style
    public static final PropertyId COLUMN_RULE_WIDTH = new PropertyId(79); // column-rule-width
    public static final PropertyId COLUMN_SPAN = new PropertyId(81); // column-span
    public static final PropertyId COLUMN_WIDTH = new PropertyId(82); // column-width
    /**
     * COLUMN_SPAN and COLUMN_WIDTH come before COLUMNS in the file but carry 81 and 82, while
     * COLUMNS takes 80. The numbers here follow the table order, not the order of the
     * declarations.
     */
    public static final PropertyId COLUMNS = new PropertyId(80); // columns
    public static final PropertyId CONTENT = new PropertyId(83); // content
    public static final PropertyId COUNTER_INCREMENT = new PropertyId(84); // counter-increment
    public static final PropertyId COUNTER_RESET = new PropertyId(85); // counter-reset
    public static final PropertyId CROP = new PropertyId(86); // crop
    public static final PropertyId CUE = new PropertyId(87); // cue
    public static final PropertyId CUE_AFTER = new PropertyId(88); // cue-after
    public static final PropertyId CUE_BEFORE = new PropertyId(89); // cue-before
    /**
     * The number 90 is skipped here between CUE_BEFORE and DIRECTION. It belongs to CURSOR, which
     * is declared much further down.
     */
    public static final PropertyId DIRECTION = new PropertyId(91); // direction
    public static final PropertyId DISPLAY = new PropertyId(92); // display
    public static final PropertyId DOMINANT_BASELINE = new PropertyId(93); // dominant-baseline
    public static final PropertyId DROP_INITIAL_AFTER_ADJUST = new PropertyId(94); // drop-initial-after-adjust
    public static final PropertyId DROP_INITIAL_AFTER_ALIGN = new PropertyId(95); // drop-initial-after-align
    public static final PropertyId DROP_INITIAL_BEFORE_ADJUST = new PropertyId(96); // drop-initial-before-adjust
    public static final PropertyId DROP_INITIAL_BEFORE_ALIGN = new PropertyId(97); // drop-initial-before-align
    public static final PropertyId DROP_INITIAL_SIZE = new PropertyId(98); // drop-initial-size
    public static final PropertyId DROP_INITIAL_VALUE = new PropertyId(99); // drop-initial-value
    public static final PropertyId ELEVATION = new PropertyId(100); // elevation
    public static final PropertyId EMPTY_CELLS = new PropertyId(101); // empty-cells
    public static final PropertyId FIT = new PropertyId(102); // fit
    public static final PropertyId FIT_POSITION = new PropertyId(103); // fit-position
    /**
     * Nothing takes 104 through 110 before FLOAT, and 112 is unused between FLOAT and FONT.
     */
    public static final PropertyId FLOAT = new PropertyId(111); // float
    public static final PropertyId FONT = new PropertyId(113); // font
    public static final PropertyId FONT_FAMILY = new PropertyId(114); // font-family
    public static final PropertyId FONT_LANGUAGE_OVERRIDE = new PropertyId(115); // font-language-override
    public static final PropertyId FONT_SIZE = new PropertyId(116); // font-size
    public static final PropertyId FONT_SIZE_ADJUST = new PropertyId(117); // font-size-adjust
    public static final PropertyId FONT_STRETCH = new PropertyId(118); // font-stretch
    public static final PropertyId FONT_STYLE = new PropertyId(119); // font-style
    public static final PropertyId FONT_VARIANT = new PropertyId(120); // font-variant
    /**
     * The numbers 121 through 126 belong to the six font-variant sub-ids, but two sit out of line:
     * ALTERNATES here with 126, declared before CAPS with 121, and POSITION near the end with 125.
     */
    public static final PropertyId FONT_VARIANT_ALTERNATES = new PropertyId(126); // font-variant-alternates
    public static final PropertyId FONT_VARIANT_CAPS = new PropertyId(121); // font-variant-caps
    public static final PropertyId FONT_VARIANT_EAST_ASIAN = new PropertyId(122); // font-variant-east-asian
    public static final PropertyId FONT_VARIANT_LIGATURES = new PropertyId(123); // font-variant-ligatures
    public static final PropertyId FONT_VARIANT_NUMERIC = new PropertyId(124); // font-variant-numeric
    public static final PropertyId FONT_WEIGHT = new PropertyId(127); // font-weight
    public static final PropertyId HANGING_PUNCTUATION = new PropertyId(128); // hanging-punctuation
    /**
     * No constant takes 129 through 141, so HEIGHT jumps from HANGING_PUNCTUATION's 128 to 142.
     */
    public static final PropertyId HEIGHT = new PropertyId(142); // height
    public static final PropertyId HYPHENS = new PropertyId(143); // hyphens
    public static final PropertyId IMAGE_ORIENTATION = new PropertyId(144); // image-orientation
    public static final PropertyId IMAGE_RESOLUTION = new PropertyId(145); // image-resolution
    public static final PropertyId INLINE_BOX_ALIGN = new PropertyId(146); // inline-box-align
    /**
     * Numbers 147 to 149 are unused before LEFT, and 154 is unused between LINE_HEIGHT and
     * LINE_STACKING_RUBY.
     */
    public static final PropertyId LEFT = new PropertyId(150); // left
    public static final PropertyId LETTER_SPACING = new PropertyId(151); // letter-spacing
    public static final PropertyId LINE_BREAK = new PropertyId(152); // line-break
    public static final PropertyId LINE_HEIGHT = new PropertyId(153); // line-height
    public static final PropertyId LINE_STACKING_RUBY = new PropertyId(155); // line-stacking-ruby
    public static final PropertyId LINE_STACKING_SHIFT = new PropertyId(156); // line-stacking-shift
    public static final PropertyId LINE_STACKING_STRATEGY = new PropertyId(157); // line-stacking-strategy
    public static final PropertyId LIST_STYLE = new PropertyId(158); // list-style
    public static final PropertyId LIST_STYLE_IMAGE = new PropertyId(159); // list-style-image
    public static final PropertyId LIST_STYLE_POSITION = new PropertyId(160); // list-style-position
    public static final PropertyId LIST_STYLE_TYPE = new PropertyId(161); // list-style-type
    public static final PropertyId MARGIN = new PropertyId(162); // margin
    public static final PropertyId MARGIN_BOTTOM = new PropertyId(163); // margin-bottom
    public static final PropertyId MARGIN_LEFT = new PropertyId(164); // margin-left
    public static final PropertyId MARGIN_RIGHT = new PropertyId(165); // margin-right
    public static final PropertyId MARGIN_TOP = new PropertyId(166); // margin-top
    /**
     * 167 and 169 are skipped around MARQUEE_DIRECTION, so the marquee ids are 168, 170, 171 and
     * 172.
     */
    public static final PropertyId MARQUEE_DIRECTION = new PropertyId(168); // marquee-direction
    public static final PropertyId MARQUEE_PLAY_COUNT = new PropertyId(170); // marquee-play-count
    public static final PropertyId MARQUEE_SPEED = new PropertyId(171); // marquee-speed
    public static final PropertyId MARQUEE_STYLE = new PropertyId(172); // marquee-style
    public static final PropertyId MAX_HEIGHT = new PropertyId(173); // max-height
    public static final PropertyId MAX_WIDTH = new PropertyId(174); // max-width
    public static final PropertyId MIN_HEIGHT = new PropertyId(175); // min-height
    public static final PropertyId MIN_WIDTH = new PropertyId(176); // min-width
    /**
     * ORPHANS jumps from MIN_WIDTH's 176 to 187, leaving 177 through 186 unused. 188 and 190 are
     * also skipped around OUTLINE_COLOR.
     */
    public static final PropertyId ORPHANS = new PropertyId(187); // orphans
    public static final PropertyId OUTLINE_COLOR = new PropertyId(189); // outline-color
    public static final PropertyId OUTLINE_STYLE = new PropertyId(191); // outline-style
    public static final PropertyId OUTLINE_WIDTH = new PropertyId(192); // outline-width
    public static final PropertyId OVERFLOW = new PropertyId(193); // overflow
    /**
     * 194 is skipped between OVERFLOW and OVERFLOW_WRAP. This id and the OverflowWrapKeyword
     * values are different types, so equals returns false when a keyword is passed in, even if the
     * numbers match.
     */
    public static final PropertyId OVERFLOW_WRAP = new PropertyId(195); // overflow-wrap
    public static final PropertyId OVERFLOW_X = new PropertyId(196); // overflow-x
    public static final PropertyId OVERFLOW_Y = new PropertyId(197); // overflow-y
    public static final PropertyId PADDING = new PropertyId(198); // padding
    public static final PropertyId PADDING_BOTTOM = new PropertyId(199); // padding-bottom
    public static final PropertyId PADDING_LEFT = new PropertyId(200); // padding-left
    public static final PropertyId PADDING_RIGHT = new PropertyId(201); // padding-right
    public static final PropertyId PADDING_TOP = new PropertyId(202); // padding-top
    public static final PropertyId PAGE_BREAK_AFTER = new PropertyId(203); // page-break-after
    public static final PropertyId PAGE_BREAK_BEFORE = new PropertyId(204); // page-break-before
    public static final PropertyId PAGE_BREAK_INSIDE = new PropertyId(205); // page-break-inside
    /**
     * The page-break ids end at 205, and PITCH resumes at 212, so 206 through 211 are unused.
     */
    public static final PropertyId PITCH = new PropertyId(212); // pitch
    public static final PropertyId PITCH_RANGE = new PropertyId(213); // pitch-range
    public static final PropertyId PLAY_DURING = new PropertyId(214); // play-during
    public static final PropertyId POSITION = new PropertyId(215); // position
    public static final PropertyId RICHNESS = new PropertyId(221); // richness
    public static final PropertyId RIGHT = new PropertyId(222); // right
    public static final PropertyId RUBY_ALIGN = new PropertyId(225); // ruby-align
    public static final PropertyId RUBY_OVERHANG = new PropertyId(226); // ruby-overhang
    public static final PropertyId RUBY_POSITION = new PropertyId(227); // ruby-position
    public static final PropertyId SIZE = new PropertyId(229); // size
    public static final PropertyId SPEAK = new PropertyId(230); // speak
    public static final PropertyId SPEAK_AS = new PropertyId(231); // speak-as
    public static final PropertyId SPEAK_HEADER = new PropertyId(232); // speak-header
    public static final PropertyId SPEAK_NUMERAL = new PropertyId(233); // speak-numeral
    public static final PropertyId SPEAK_PUNCTUATION = new PropertyId(234); // speak-punctuation
    public static final PropertyId SPEECH_RATE = new PropertyId(235); // speech-rate
    public static final PropertyId SRC = new PropertyId(236); // src
    public static final PropertyId STRESS = new PropertyId(237); // stress
    /**
     * Sits in name order between STRESS (237) and TABLE_LAYOUT (238) but takes 297, outside the
     * run of numbers around it. A lookup that assumes neighbouring constants have neighbouring
     * numbers would miss it.
     */
    public static final PropertyId TAB_SIZE = new PropertyId(297); // tab-size
    public static final PropertyId TABLE_LAYOUT = new PropertyId(238); // table-layout
    public static final PropertyId TARGET = new PropertyId(239); // target
    public static final PropertyId TEXT_ALIGN = new PropertyId(240); // text-align
    public static final PropertyId TEXT_ALIGN_LAST = new PropertyId(241); // text-align-last
    public static final PropertyId TEXT_COMBINE_UPRIGHT = new PropertyId(242); // text-combine-upright
    public static final PropertyId TEXT_DECORATION = new PropertyId(244); // text-decoration
    public static final PropertyId TEXT_DECORATION_COLOR = new PropertyId(245); // text-decoration-color
    public static final PropertyId TEXT_DECORATION_LINE = new PropertyId(246); // text-decoration-line
    public static final PropertyId TEXT_DECORATION_SKIP = new PropertyId(247); // text-decoration-skip
    public static final PropertyId TEXT_DECORATION_STYLE = new PropertyId(248); // text-decoration-style
    public static final PropertyId TEXT_EMPHASIS = new PropertyId(249); // text-emphasis
    public static final PropertyId TEXT_EMPHASIS_COLOR = new PropertyId(250); // text-emphasis-color
    public static final PropertyId TEXT_EMPHASIS_POSITION = new PropertyId(251); // text-emphasis-position
    public static final PropertyId TEXT_INDENT = new PropertyId(254); // text-indent
    public static final PropertyId TEXT_JUSTIFY = new PropertyId(255); // text-justify
    public static final PropertyId TEXT_ORIENTATION = new PropertyId(256); // text-orientation
    public static final PropertyId TEXT_SHADOW = new PropertyId(258); // text-shadow
    public static final PropertyId TEXT_SPACE_COLLAPSE = new PropertyId(259); // text-space-collapse
    public static final PropertyId TEXT_TRANSFORM = new PropertyId(260); // text-transform
    public static final PropertyId TEXT_UNDERLINE_POSITION = new PropertyId(261); // text-underline-position
    /**
     * 263 through 270 are unused between TOP and UNICODE_BIDI.
     */
    public static final PropertyId TOP = new PropertyId(262); // top
    public static final PropertyId UNICODE_BIDI = new PropertyId(271); // unicode-bidi
    public static final PropertyId VERTICAL_ALIGN = new PropertyId(272); // vertical-align
    public static final PropertyId VISIBILITY = new PropertyId(273); // visibility
    public static final PropertyId VOICE_BALANCE = new PropertyId(274); // voice-balance
    public static final PropertyId VOICE_DURATION = new PropertyId(275); // voice-duration
    public static final PropertyId VOICE_FAMILY = new PropertyId(276); // voice-family
    /**
     * VOLUME jumps from VOICE_FAMILY's 276 to 282, so 277 through 281 are unused.
     */
    public static final PropertyId VOLUME = new PropertyId(282); // volume
    public static final PropertyId WHITE_SPACE = new PropertyId(283); // white-space
    public static final PropertyId WIDOWS = new PropertyId(284); // widows
    public static final PropertyId WIDTH = new PropertyId(285); // width
    public static final PropertyId WORD_BREAK = new PropertyId(286); // word-break
    public static final PropertyId WORD_SPACING = new PropertyId(287); // word-spacing
    public static final PropertyId WRITING_MODE = new PropertyId(288); // writing-mode
    public static final PropertyId Z_INDEX = new PropertyId(289); // z-index
    /**
     * From here to ZOOM the constants are not in name order. The two break ids resume after
     * Z_INDEX at 291 and 292, and the entries that follow take numbers left open in the runs
     * above.
     */
    public static final PropertyId BREAK_AFTER = new PropertyId(291); // break-after
    public static final PropertyId BREAK_BEFORE = new PropertyId(292); // break-before
    /**
     * Fills the 90 left open between CUE_BEFORE (89) and DIRECTION (91).
     */
    public static final PropertyId CURSOR = new PropertyId(90); // cursor
    /**
     * Fills the 125 left between FONT_VARIANT_NUMERIC (124) and FONT_VARIANT_ALTERNATES (126).
     */
    public static final PropertyId FONT_VARIANT_POSITION = new PropertyId(125); // font-variant-position
    /**
     * The three target ids count down from 296 to 294 in declaration order, the reverse of their
     * numbers. Together with BREAK_INSIDE at 293, they fill 293 through 296.
     */
    public static final PropertyId TARGET_NAME = new PropertyId(296); // target-name
    public static final PropertyId TARGET_NEW = new PropertyId(295); // target-new
    public static final PropertyId TARGET_POSITION = new PropertyId(294); // target-position
    /**
     * These two fill 252 and 253, the gap between TEXT_EMPHASIS_POSITION (251) and TEXT_INDENT
     * (254).
     */
    public static final PropertyId TEXT_EMPHASIS_STYLE = new PropertyId(252); // text-emphasis-style
    public static final PropertyId TEXT_HEIGHT = new PropertyId(253); // text-height
    /**
     * Fills 290, between Z_INDEX (289) and BREAK_AFTER (291).
     */
    public static final PropertyId WORD_WRAP = new PropertyId(290); // word-wrap
    /**
     * The highest of the ids that carry a property-name comment. No constant here uses 298, 300 or
     * 301, and the next block starts at 302.
     */
    public static final PropertyId ZOOM = new PropertyId(299); // zoom
    /**
     * From here to the end, each constant takes the number after the one before it, from 302 up to
     * 524, with names in ascending character order. An underscore sorts after capital letters,
     * which is why BACKFACE_VISIBILITY comes before BACK_COLOR and FINALLY_VALUE before
     * FINAL_NODE.
     */
    public static final PropertyId ABSTRACT_NODE = new PropertyId(302);
    public static final PropertyId ALIGN_CONTENT = new PropertyId(303);
    public static final PropertyId ALIGN_ITEMS = new PropertyId(304);
    public static final PropertyId ALIGN_SELF = new PropertyId(305);
    public static final PropertyId ANIMATION_DIRECTION = new PropertyId(306);
    public static final PropertyId ANIMATION_FILL_MODE = new PropertyId(307);
    public static final PropertyId ANIMATION_NAME = new PropertyId(308);
    public static final PropertyId ANIMATION_PLAY_STATE = new PropertyId(309);
    public static final PropertyId ATTRIBUTE_VALUE = new PropertyId(310);
    public static final PropertyId AUTO_FIT = new PropertyId(311);
    public static final PropertyId AUTO_LENGTH_VALUE = new PropertyId(312);
    public static final PropertyId BACKFACE_VISIBILITY = new PropertyId(313);
    /**
     * BACK_COLOR and FORE_COLOR further down are separate ids from COLOR (72). Equality compares
     * only numbers, so none of these names match each other.
     */
    public static final PropertyId BACK_COLOR = new PropertyId(314);
    public static final PropertyId BLOCK_LEVEL_END = new PropertyId(315);
    public static final PropertyId BLOCK_LEVEL_RULE = new PropertyId(316);
    public static final PropertyId BLOCK_LEVEL_START = new PropertyId(317);
    public static final PropertyId BLOCK_VALUE = new PropertyId(318);
    public static final PropertyId BODY_STYLE = new PropertyId(319);
    public static final PropertyId BORDER_STROKE = new PropertyId(320);
    public static final PropertyId BOTTOM_METRIC = new PropertyId(321);
    public static final PropertyId BOTTOM_TABLE = new PropertyId(322);
    public static final PropertyId BOTTOM_VALUE = new PropertyId(323);
    public static final PropertyId BOX_SIZING = new PropertyId(324);
    public static final PropertyId BOX_VALUE = new PropertyId(325);
    public static final PropertyId BREAK_NODE = new PropertyId(326);
    public static final PropertyId BREAK_OVERFLOW = new PropertyId(327);
    public static final PropertyId CATCH_VALUE = new PropertyId(328);
    public static final PropertyId CELL_BORDER = new PropertyId(329);
    public static final PropertyId CELL_FORMAT = new PropertyId(330);
    public static final PropertyId CELL_VALUE = new PropertyId(331);
    public static final PropertyId CHART_AXES = new PropertyId(332);
    public static final PropertyId CHART_SERIES = new PropertyId(333);
    public static final PropertyId CLASS_NODE = new PropertyId(334);
    public static final PropertyId CMAP_FORMAT = new PropertyId(335);
    public static final PropertyId CMAP_SUBTABLE = new PropertyId(336);
    public static final PropertyId COLOR_KEYWORDS = new PropertyId(337);
    public static final PropertyId COLOR_VALUE = new PropertyId(338);
    public static final PropertyId COLUMN_RULE_STROKE = new PropertyId(339);
    public static final PropertyId CONST_NODE = new PropertyId(340);
    public static final PropertyId CONTENT_VALUE = new PropertyId(341);
    public static final PropertyId CONTINUE_NODE = new PropertyId(342);
    public static final PropertyId CORNER_VALUE = new PropertyId(343);
    public static final PropertyId DEFAULT_VALUE = new PropertyId(344);
    public static final PropertyId DISPLAY_ROLE = new PropertyId(345);
    public static final PropertyId DYNAMIC_VALUE = new PropertyId(346);
    public static final PropertyId EMPHASIS_ABOVE = new PropertyId(347);
    public static final PropertyId EMPHASIS_LEFT = new PropertyId(348);
    public static final PropertyId EMPHASIS_RIGHT = new PropertyId(349);
    public static final PropertyId EMPHASIS_UNDER = new PropertyId(350);
    public static final PropertyId ENUM_VALUE = new PropertyId(351);
    public static final PropertyId EXTENDS_VALUE = new PropertyId(352);
    public static final PropertyId FILL_COLOR = new PropertyId(353);
    public static final PropertyId FILL_GRADIENT = new PropertyId(354);
    public static final PropertyId FILL_OPACITY = new PropertyId(355);
    public static final PropertyId FILL_PATTERN = new PropertyId(356);
    public static final PropertyId FILL_SCALE = new PropertyId(357);
    public static final PropertyId FINALLY_VALUE = new PropertyId(358);
    public static final PropertyId FINAL_NODE = new PropertyId(359);
    public static final PropertyId FLEX_BASIS = new PropertyId(360);
    public static final PropertyId FLEX_DIRECTION = new PropertyId(361);
    public static final PropertyId FLEX_WRAP = new PropertyId(362);
    public static final PropertyId FLOAT_VALUE = new PropertyId(363);
    public static final PropertyId FLOW_ROOT_RULE = new PropertyId(364);
    public static final PropertyId FONT_CHARSET = new PropertyId(365);
    public static final PropertyId FONT_EM_SIZE = new PropertyId(366);
    public static final PropertyId FONT_FEATURE_SETTINGS = new PropertyId(367);
    public static final PropertyId FONT_FORMAT_TABLE = new PropertyId(368);
    public static final PropertyId FONT_GLYPH_TABLE = new PropertyId(369);
    public static final PropertyId FONT_KERNING = new PropertyId(370);
    public static final PropertyId FONT_NAME_TABLE = new PropertyId(371);
    public static final PropertyId FONT_SIZE_ADJUST_KEYWORDS = new PropertyId(372);
    public static final PropertyId FONT_SIZE_LENGTH = new PropertyId(373);
    public static final PropertyId FOOTER_RANGE = new PropertyId(374);
    public static final PropertyId FORE_COLOR = new PropertyId(375);
    public static final PropertyId FRAME_STYLE = new PropertyId(376);
    public static final PropertyId FUNCTION_VALUE = new PropertyId(377);
    public static final PropertyId GEOMETRY_GUIDES = new PropertyId(378);
    public static final PropertyId GEOMETRY_HANDLES = new PropertyId(379);
    public static final PropertyId GEOMETRY_PATH = new PropertyId(380);
    public static final PropertyId GEOMETRY_SCALE = new PropertyId(381);
    public static final PropertyId GEOMETRY_TYPE = new PropertyId(382);
    public static final PropertyId GRID_RULE = new PropertyId(383);
    public static final PropertyId HEADER_FLAGS = new PropertyId(384);
    public static final PropertyId HEADER_MAGIC = new PropertyId(385);
    public static final PropertyId HEADER_STYLE = new PropertyId(386);
    public static final PropertyId HEADER_VERSION_TABLE = new PropertyId(387);
    public static final PropertyId IMAGE_VALUE = new PropertyId(388);
    public static final PropertyId IMPLEMENTS_VALUE = new PropertyId(389);
    public static final PropertyId IMPORT_VALUE = new PropertyId(390);
    public static final PropertyId INLINE_ENTRY_RULE = new PropertyId(391);
    public static final PropertyId INLINE_LEVEL_RULE = new PropertyId(392);
    public static final PropertyId INSTANCEOF_NAME = new PropertyId(393);
    public static final PropertyId INTEGER_VALUE = new PropertyId(394);
    public static final PropertyId INTERFACE_VALUE = new PropertyId(395);
    public static final PropertyId JUSTIFY_CONTENT = new PropertyId(396);
    public static final PropertyId KEYWORD_ENTRY_RULE = new PropertyId(397);
    public static final PropertyId KEYWORD_ITEMS = new PropertyId(398);
    public static final PropertyId KEYWORD_PAIR_RULE = new PropertyId(399);
    public static final PropertyId KEYWORD_SINGLE_RULE = new PropertyId(400);
    public static final PropertyId KEYWORD_TIER_RULE = new PropertyId(401);
    public static final PropertyId KIND_VALUE = new PropertyId(402);
    /**
     * LEFT_METRIC, LEFT_TABLE and LEFT_VALUE are distinct from LEFT (150). Sharing a name prefix
     * links nothing: equals and hashCode see only 403, 404 and 405 against 150.
     */
    public static final PropertyId LEFT_METRIC = new PropertyId(403);
    public static final PropertyId LEFT_TABLE = new PropertyId(404);
    public static final PropertyId LEFT_VALUE = new PropertyId(405);
    public static final PropertyId LINE_ARROW = new PropertyId(406);
    public static final PropertyId LINE_CAP = new PropertyId(407);
    public static final PropertyId LINE_DASH = new PropertyId(408);
    public static final PropertyId LINE_JOIN = new PropertyId(409);
    public static final PropertyId LINE_STYLE = new PropertyId(410);
    public static final PropertyId LINE_VALUE = new PropertyId(411);
    public static final PropertyId LINE_WIDTH = new PropertyId(412);
    public static final PropertyId MARGIN_VALUE = new PropertyId(413);
    public static final PropertyId METRIC_ASCENT = new PropertyId(414);
    public static final PropertyId METRIC_DESCENT = new PropertyId(415);
    public static final PropertyId METRIC_HEIGHT = new PropertyId(416);
    public static final PropertyId METRIC_WIDTH = new PropertyId(417);
    public static final PropertyId NAME_ENCODING_RECORD = new PropertyId(418);
    public static final PropertyId NAME_LANGUAGE = new PropertyId(419);
    public static final PropertyId NAME_MAPPING = new PropertyId(420);
    public static final PropertyId NAME_PLATFORM = new PropertyId(421);
    public static final PropertyId NAME_STRING = new PropertyId(422);
    public static final PropertyId NATIVE_NODE = new PropertyId(423);
    public static final PropertyId OPTION_DEFAULT = new PropertyId(424);
    public static final PropertyId OPTION_FIRST = new PropertyId(425);
    public static final PropertyId OPTION_FOURTH = new PropertyId(426);
    public static final PropertyId OPTION_SECOND = new PropertyId(427);
    public static final PropertyId OPTION_THIRD = new PropertyId(428);
    public static final PropertyId ORDER = new PropertyId(429);
    public static final PropertyId OUTLINE_STROKE = new PropertyId(430);
    public static final PropertyId OUTLINE_VALUE = new PropertyId(431);
    public static final PropertyId PACKAGE_LIST = new PropertyId(432);
    public static final PropertyId PADDING_VALUE = new PropertyId(433);
    public static final PropertyId PAIRED_VALUES = new PropertyId(434);
    public static final PropertyId PARAGRAPH_ALIGNMENT = new PropertyId(435);
    public static final PropertyId PARAGRAPH_BORDERS = new PropertyId(436);
    public static final PropertyId PARAGRAPH_BULLETS = new PropertyId(437);
    public static final PropertyId PARAGRAPH_FORMAT = new PropertyId(438);
    public static final PropertyId PARAGRAPH_INDENT = new PropertyId(439);
    public static final PropertyId PARAGRAPH_SPACING = new PropertyId(440);
    public static final PropertyId PARAGRAPH_TABS = new PropertyId(441);
    /**
     * Only a number. Nothing in this class ties it to the PointerEventsValue keywords, whose
     * values live in a separate type and never compare equal to a PropertyId.
     */
    public static final PropertyId POINTER_EVENTS = new PropertyId(442);
    public static final PropertyId POST_ANGLES = new PropertyId(443);
    public static final PropertyId POST_NAMES = new PropertyId(444);
    public static final PropertyId POST_SIZE = new PropertyId(445);
    public static final PropertyId POST_VERSION = new PropertyId(446);
    public static final PropertyId PRIVATE_NODE = new PropertyId(447);
    public static final PropertyId PROTECTED_NODE = new PropertyId(448);
    public static final PropertyId PUBLIC_NODE = new PropertyId(449);
    public static final PropertyId QUOTES = new PropertyId(450);
    public static final PropertyId RESIZE = new PropertyId(451);
    public static final PropertyId RETURN_VALUE = new PropertyId(452);
    public static final PropertyId RIGHT_METRIC = new PropertyId(453);
    public static final PropertyId RIGHT_TABLE = new PropertyId(454);
    /**
     * RIGHT_METRIC, RIGHT_TABLE and RIGHT_VALUE follow the same pattern as the LEFT and TOP
     * groups, but each has its own number, unequal to RIGHT (222).
     */
    public static final PropertyId RIGHT_VALUE = new PropertyId(455);
    public static final PropertyId RUN_COUNT = new PropertyId(456);
    public static final PropertyId RUN_FONT = new PropertyId(457);
    public static final PropertyId RUN_LENGTH = new PropertyId(458);
    public static final PropertyId RUN_RANGE = new PropertyId(459);
    public static final PropertyId RUN_STYLE = new PropertyId(460);
    public static final PropertyId RUN_TEXT = new PropertyId(461);
    public static final PropertyId SHADOW_COLOR = new PropertyId(462);
    public static final PropertyId SHADOW_STYLE = new PropertyId(463);
    public static final PropertyId SHADOW_VALUE = new PropertyId(464);
    public static final PropertyId SHAPE_MARGIN = new PropertyId(465);
    public static final PropertyId SHAPE_RULE = new PropertyId(466);
    public static final PropertyId STATIC_VALUE = new PropertyId(467);
    public static final PropertyId STRICTFP_NODE = new PropertyId(468);
    public static final PropertyId STROKE_VALUE = new PropertyId(469);
    public static final PropertyId STYLE_KEYWORDS = new PropertyId(470);
    public static final PropertyId SUPER_VALUE = new PropertyId(471);
    public static final PropertyId SWITCH_NODES = new PropertyId(472);
    public static final PropertyId SYNCHRONIZED_VALUE = new PropertyId(473);
    public static final PropertyId TABLE_BODY = new PropertyId(474);
    public static final PropertyId TABLE_CELL_RULE = new PropertyId(475);
    public static final PropertyId TABLE_CMAP = new PropertyId(476);
    public static final PropertyId TABLE_COLUMNS = new PropertyId(477);
    public static final PropertyId TABLE_GLYPHS = new PropertyId(478);
    public static final PropertyId TABLE_HEADER = new PropertyId(479);
    public static final PropertyId TABLE_INDEX = new PropertyId(480);
    public static final PropertyId TABLE_LOCA = new PropertyId(481);
    public static final PropertyId TABLE_NAME = new PropertyId(482);
    public static final PropertyId TABLE_OFFSETS = new PropertyId(483);
    public static final PropertyId TABLE_PART_BOTTOM = new PropertyId(484);
    public static final PropertyId TABLE_PART_LEFT = new PropertyId(485);
    public static final PropertyId TABLE_PART_RIGHT = new PropertyId(486);
    public static final PropertyId TABLE_PART_TOP = new PropertyId(487);
    public static final PropertyId TABLE_RANGE = new PropertyId(488);
    public static final PropertyId TABLE_ROWS = new PropertyId(489);
    public static final PropertyId TABLE_STYLE = new PropertyId(490);
    public static final PropertyId TEXT_ALIGNMENT = new PropertyId(491);
    public static final PropertyId TEXT_COLOR = new PropertyId(492);
    public static final PropertyId TEXT_EFFECTS = new PropertyId(493);
    public static final PropertyId TEXT_ENCODING = new PropertyId(494);
    public static final PropertyId TEXT_FACE = new PropertyId(495);
    public static final PropertyId TEXT_FAMILY = new PropertyId(496);
    public static final PropertyId TEXT_FONT = new PropertyId(497);
    public static final PropertyId TEXT_LINES = new PropertyId(498);
    public static final PropertyId TEXT_MARGINS = new PropertyId(499);
    public static final PropertyId TEXT_METRICS = new PropertyId(500);
    public static final PropertyId TEXT_NAMES = new PropertyId(501);
    /**
     * Numbered 502, unrelated to OVERFLOW (193) or its x and y ids. A switch on getId must list it
     * separately.
     */
    public static final PropertyId TEXT_OVERFLOW = new PropertyId(502);
    public static final PropertyId TEXT_RANGE = new PropertyId(503);
    public static final PropertyId TEXT_SCALE = new PropertyId(504);
    public static final PropertyId TEXT_SETTINGS = new PropertyId(505);
    public static final PropertyId TEXT_SPACING = new PropertyId(506);
    public static final PropertyId TEXT_STROKE = new PropertyId(507);
    public static final PropertyId TEXT_STYLE = new PropertyId(508);
    public static final PropertyId THROWS_ITEMS = new PropertyId(509);
    public static final PropertyId THROWS_LIST = new PropertyId(510);
    public static final PropertyId THROW_NODE = new PropertyId(511);
    public static final PropertyId TOGGLE_PAIR = new PropertyId(512);
    public static final PropertyId TOGGLE_VALUE = new PropertyId(513);
    public static final PropertyId TOP_METRIC = new PropertyId(514);
    public static final PropertyId TOP_TABLE = new PropertyId(515);
    public static final PropertyId TOP_VALUE = new PropertyId(516);
    public static final PropertyId TRANSFORM_STYLE = new PropertyId(517);
    public static final PropertyId TRANSFORM_VALUE = new PropertyId(518);
    public static final PropertyId TRANSITION_PROPERTY = new PropertyId(519);
    public static final PropertyId USER_SELECT = new PropertyId(520);
    public static final PropertyId VOLATILE_NODE = new PropertyId(521);
    public static final PropertyId WIDTH_REFERENCE = new PropertyId(522);
    public static final PropertyId WORD_COUNT = new PropertyId(523);
    /**
     * The highest number here is 524. Every number above is used once, so each name maps to a
     * unique id. A new constant needs an unused number: reusing one would make two names equal
     * under equals and collide under hashCode.
     */
    public static final PropertyId ZONE_ENTRY_RULE = new PropertyId(524);
}
