package com.aspose.p6a2feef8.pce5140df.controls;

import com.aspose.slides.runtime.system.ArgumentException;

/**
 * The enumerated attribute values of the form template elements. Each value prints as the text it
 * has in the template and getValue gives its position in the list: the default value comes first,
 * the others follow in alphabetical order. DEFAULT is the value an attribute takes when the
 * template leaves it out, and each parseX method turns template text back into the value.
 */
public final class ElementType2
{
    private ElementType2()
    {
    }

    /**
     * Returns the value whose text equals the given text exactly; throws ArgumentException for any
     * other text.
     */
    private static <T extends Enum<T>> T parse(T[] values, String text)
    {
        for (T value : values)
        {
            if (value.toString().equals(text))
            {
                return value;
            }
        }
        throw new ArgumentException("Requested value '" + text + "' was not found.");
    }

    /** Values of the access attribute of fields, exclusion groups and subforms. */
    public enum Access
    {
        OPEN("open"), NON_INTERACTIVE("nonInteractive"), PROTECTED("protected"),
        READ_ONLY("readOnly");

        public static final Access DEFAULT = OPEN;
        private final String text;
        Access(String text) { this.text = text; }
        public int getValue() { return ordinal(); }
        @Override
        public String toString() { return text; }
    }

    public static Access parseAccess(String text) { return parse(Access.values(), text); }

    /** Values of the action attribute of a manifest. */
    public enum Action
    {
        INCLUDE("include"), ALL("all"), EXCLUDE("exclude");

        public static final Action DEFAULT = INCLUDE;
        private final String text;
        Action(String text) { this.text = text; }
        public int getValue() { return ordinal(); }
        @Override
        public String toString() { return text; }
    }

    /** Values of the activity attribute of an event. */
    public enum Activity
    {
        CLICK("click"), CHANGE("change"), DOC_CLOSE("docClose"), DOC_READY("docReady"),
        ENTER("enter"), EXIT("exit"), FULL("full"), INDEX_CHANGE("indexChange"),
        INITIALIZE("initialize"), MOUSE_DOWN("mouseDown"), MOUSE_ENTER("mouseEnter"),
        MOUSE_EXIT("mouseExit"), MOUSE_UP("mouseUp"), POST_EXECUTE("postExecute"),
        POST_OPEN("postOpen"), POST_PRINT("postPrint"), POST_SAVE("postSave"), POST_SIGN("postSign"),
        POST_SUBMIT("postSubmit"), PRE_EXECUTE("preExecute"), PRE_OPEN("preOpen"),
        PRE_PRINT("prePrint"), PRE_SAVE("preSave"), PRE_SIGN("preSign"), PRE_SUBMIT("preSubmit"),
        READY("ready"), VALIDATION_STATE("validationState");

        public static final Activity DEFAULT = CLICK;
        private final String text;
        Activity(String text) { this.text = text; }
        public int getValue() { return ordinal(); }
        @Override
        public String toString() { return text; }
    }

    public static Activity parseActivity(String text) { return parse(Activity.values(), text); }

    /** Values of the aspect attribute of an image. */
    public enum Aspect
    {
        FIT("fit"), ACTUAL("actual"), HEIGHT("height"), NONE("none"), WIDTH("width");

        public static final Aspect DEFAULT = FIT;
        private final String text;
        Aspect(String text) { this.text = text; }
        public int getValue() { return ordinal(); }
        @Override
        public String toString() { return text; }
    }

    public static Aspect parseAspect(String text) { return parse(Aspect.values(), text); }

    /** Values of the blankOrNotBlank attribute of a page area. */
    public enum BlankOrNotBlank
    {
        ANY("any"), BLANK("blank"), NOT_BLANK("notBlank");

        public static final BlankOrNotBlank DEFAULT = ANY;
        private final String text;
        BlankOrNotBlank(String text) { this.text = text; }
        public int getValue() { return ordinal(); }
        @Override
        public String toString() { return text; }
    }

    public static BlankOrNotBlank parseBlankOrNotBlank(String text) { return parse(BlankOrNotBlank.values(), text); }

    /** Values of the weight attribute of a font. */
    public enum BreakMode
    {
        NORMAL("normal"), BOLD("bold");

        public static final BreakMode DEFAULT = NORMAL;
        private final String text;
        BreakMode(String text) { this.text = text; }
        public int getValue() { return ordinal(); }
        @Override
        public String toString() { return text; }
    }

    /** Values of the break attribute of a border. */
    public enum BreakType
    {
        CLOSE("close"), OPEN("open");

        public static final BreakType DEFAULT = CLOSE;
        private final String text;
        BreakType(String text) { this.text = text; }
        public int getValue() { return ordinal(); }
        @Override
        public String toString() { return text; }
    }

    public static BreakType parseBreakType(String text) { return parse(BreakType.values(), text); }

    /** Values of the cap attribute of an edge. */
    public enum Cap
    {
        SQUARE("square"), BUTT("butt"), ROUND("round");

        public static final Cap DEFAULT = SQUARE;
        private final String text;
        Cap(String text) { this.text = text; }
        public int getValue() { return ordinal(); }
        @Override
        public String toString() { return text; }
    }

    public static Cap parseCap(String text) { return parse(Cap.values(), text); }

    /** Values of the checksum attribute of a barcode. */
    public enum Checksum
    {
        NONE("none"), ONE_MOD10("1mod10"), ONE_MOD10_ONE_MOD11("1mod10_1mod11"), TWO_MOD10("2mod10"),
        AUTO("auto");

        public static final Checksum DEFAULT = NONE;
        private final String text;
        Checksum(String text) { this.text = text; }
        public int getValue() { return ordinal(); }
        @Override
        public String toString() { return text; }
    }

    public static Checksum parseChecksum(String text) { return parse(Checksum.values(), text); }

    /** Values of the commitOn attribute of a choice list. */
    public enum CommitOn
    {
        SELECT("select"), EXIT("exit");

        public static final CommitOn DEFAULT = SELECT;
        private final String text;
        CommitOn(String text) { this.text = text; }
        public int getValue() { return ordinal(); }
        @Override
        public String toString() { return text; }
    }

    public static CommitOn parseCommitOn(String text) { return parse(CommitOn.values(), text); }

    /** Values of the dataMode attribute. */
    public enum DataMode
    {
        APPEND("append"), OVERWRITE("overwrite");

        public static final DataMode DEFAULT = APPEND;
        private final String text;
        DataMode(String text) { this.text = text; }
        public int getValue() { return ordinal(); }
        @Override
        public String toString() { return text; }
    }

    public static DataMode parseDataMode(String text) { return parse(DataMode.values(), text); }

    /** Values of the dataPrep attribute of a barcode. */
    public enum DataPrep
    {
        NONE("none"), FLATE_COMPRESS("flateCompress");

        public static final DataPrep DEFAULT = NONE;
        private final String text;
        DataPrep(String text) { this.text = text; }
        public int getValue() { return ordinal(); }
        @Override
        public String toString() { return text; }
    }

    public static DataPrep parseDataPrep(String text) { return parse(DataPrep.values(), text); }

    /** Values of the data attribute of an image edit. */
    public enum DataType
    {
        LINK("link"), EMBED("embed");

        public static final DataType DEFAULT = LINK;
        private final String text;
        DataType(String text) { this.text = text; }
        public int getValue() { return ordinal(); }
        @Override
        public String toString() { return text; }
    }

    /** Values of the duplexImposition attribute of a page set. */
    public enum DuplexImposition
    {
        LONG_EDGE("longEdge"), SHORT_EDGE("shortEdge");

        public static final DuplexImposition DEFAULT = LONG_EDGE;
        private final String text;
        DuplexImposition(String text) { this.text = text; }
        public int getValue() { return ordinal(); }
        @Override
        public String toString() { return text; }
    }

    public static DuplexImposition parseDuplexImposition(String text) { return parse(DuplexImposition.values(), text); }

    /** Values of the executeType attribute of an execute element. */
    public enum ExecuteType
    {
        IMPORT("import"), REMERGE("remerge");

        public static final ExecuteType DEFAULT = IMPORT;
        private final String text;
        ExecuteType(String text) { this.text = text; }
        public int getValue() { return ordinal(); }
        @Override
        public String toString() { return text; }
    }

    public static ExecuteType parseExecuteType(String text) { return parse(ExecuteType.values(), text); }

    /** Values of the posture attribute of a font. */
    public enum FontStyleValue
    {
        NORMAL("normal"), ITALIC("italic");

        public static final FontStyleValue DEFAULT = NORMAL;
        private final String text;
        FontStyleValue(String text) { this.text = text; }
        public int getValue() { return ordinal(); }
        @Override
        public String toString() { return text; }
    }

    public static FontStyleValue parseFontStyleValue(String text) { return parse(FontStyleValue.values(), text); }

    /** Values of the format attribute of a submit element. */
    public enum FormatType
    {
        XDP("xdp"), FORMDATA("formdata"), PDF("pdf"), URLENCODED("urlencoded"), XFD("xfd"),
        XML("xml");

        public static final FormatType DEFAULT = XDP;
        private final String text;
        FormatType(String text) { this.text = text; }
        public int getValue() { return ordinal(); }
        @Override
        public String toString() { return text; }
    }

    public static FormatType parseFormatType(String text) { return parse(FormatType.values(), text); }

    /** Values of the hand attribute of borders, edges and lines. */
    public enum Hand
    {
        EVEN("even"), LEFT("left"), RIGHT("right");

        public static final Hand DEFAULT = EVEN;
        private final String text;
        Hand(String text) { this.text = text; }
        public int getValue() { return ordinal(); }
        @Override
        public String toString() { return text; }
    }

    public static Hand parseHand(String text) { return parse(Hand.values(), text); }

    /** Values of the highlight attribute of a button. */
    public enum Highlight
    {
        INVERTED("inverted"), NONE("none"), OUTLINE("outline"), PUSH("push");

        public static final Highlight DEFAULT = INVERTED;
        private final String text;
        Highlight(String text) { this.text = text; }
        public int getValue() { return ordinal(); }
        @Override
        public String toString() { return text; }
    }

    public static Highlight parseHighlight(String text) { return parse(Highlight.values(), text); }

    /** Values of the hAlign attribute of a paragraph. */
    public enum HorizontalAlignment
    {
        LEFT("left"), CENTER("center"), JUSTIFY("justify"), JUSTIFY_ALL("justifyAll"),
        RADIX("radix"), RIGHT("right");

        public static final HorizontalAlignment DEFAULT = LEFT;
        private final String text;
        HorizontalAlignment(String text) { this.text = text; }
        public int getValue() { return ordinal(); }
        @Override
        public String toString() { return text; }
    }

    public static HorizontalAlignment parseHorizontalAlignment(String text) { return parse(HorizontalAlignment.values(), text); }

    /** Values of the join attribute of a corner. */
    public enum Join
    {
        SQUARE("square"), ROUND("round");

        public static final Join DEFAULT = SQUARE;
        private final String text;
        Join(String text) { this.text = text; }
        public int getValue() { return ordinal(); }
        @Override
        public String toString() { return text; }
    }

    public static Join parseJoin(String text) { return parse(Join.values(), text); }

    /** Values of the kerningMode attribute of a font. */
    public enum KerningMode
    {
        NONE("none"), PAIR("pair");

        public static final KerningMode DEFAULT = NONE;
        private final String text;
        KerningMode(String text) { this.text = text; }
        public int getValue() { return ordinal(); }
        @Override
        public String toString() { return text; }
    }

    public static KerningMode parseKerningMode(String text) { return parse(KerningMode.values(), text); }

    /** Values of the layout attribute of containers. */
    public enum Layout
    {
        POSITION("position", 2), LR_TB("lr-tb", 0), RL_ROW("rl-row", 3), RL_TB("rl-tb", 1),
        ROW("row", 3), TABLE("table", 4), TB("tb", 5);

        public static final Layout DEFAULT = POSITION;
        private final String text;
        private final int kind;
        Layout(String text, int kind) { this.text = text; this.kind = kind; }
        public int getValue() { return ordinal(); }
        /**
         * The layout engine's code for the value: 0 rows left to right, 1 rows right to left,
         * 2 positioned by anchor, 3 the cells of a row, 4 a table, 5 top to bottom.
         */
        public int getKind() { return kind; }
        @Override
        public String toString() { return text; }
    }

    public static Layout parseLayout(String text) { return parse(Layout.values(), text); }

    /** Values of the lineThrough attribute of a font: no, one or two lines. */
    public enum LineThrough
    {
        NONE("0"), SINGLE("1"), DOUBLE("2");

        public static final LineThrough DEFAULT = NONE;
        private final String text;
        LineThrough(String text) { this.text = text; }
        public int getValue() { return ordinal(); }
        @Override
        public String toString() { return text; }
    }

    public static LineThrough parseLineThrough(String text) { return parse(LineThrough.values(), text); }

    /** Values of the type attribute of a linear fill. */
    public enum LinearType
    {
        TO_RIGHT("toRight"), TO_BOTTOM("toBottom"), TO_LEFT("toLeft"), TO_TOP("toTop");

        public static final LinearType DEFAULT = TO_RIGHT;
        private final String text;
        LinearType(String text) { this.text = text; }
        public int getValue() { return ordinal(); }
        @Override
        public String toString() { return text; }
    }

    /** Values of the listen attribute of an event. */
    public enum Listen
    {
        REF_ONLY("refOnly"), REF_AND_DESCENDENTS("refAndDescendents");

        public static final Listen DEFAULT = REF_ONLY;
        private final String text;
        Listen(String text) { this.text = text; }
        public int getValue() { return ordinal(); }
        @Override
        public String toString() { return text; }
    }

    public static Listen parseListen(String text) { return parse(Listen.values(), text); }

    /** Values of the mark attribute of a check button; DEFAULT is the value named default. */
    public enum Mark
    {
        DEFAULT("default"), CHECK("check"), CIRCLE("circle"), CROSS("cross"), DIAMOND("diamond"),
        SQUARE("square"), STAR("star");

        private final String text;
        Mark(String text) { this.text = text; }
        public int getValue() { return ordinal(); }
        @Override
        public String toString() { return text; }
    }

    public static Mark parseMark(String text) { return parse(Mark.values(), text); }

    /** Values of the match attribute of a bind element. */
    public enum MatchType
    {
        ONCE("once"), DATA_REF("dataRef"), GLOBAL("global"), NONE("none");

        public static final MatchType DEFAULT = ONCE;
        private final String text;
        MatchType(String text) { this.text = text; }
        public int getValue() { return ordinal(); }
        @Override
        public String toString() { return text; }
    }

    public static MatchType parseMatchType(String text) { return parse(MatchType.values(), text); }

    /** Values of the mergeMode attribute of a subform. */
    public enum MergeMode
    {
        CONSUME_DATA("consumeData"), MATCH_TEMPLATE("matchTemplate");

        public static final MergeMode DEFAULT = CONSUME_DATA;
        private final String text;
        MergeMode(String text) { this.text = text; }
        public int getValue() { return ordinal(); }
        @Override
        public String toString() { return text; }
    }

    public static MergeMode parseMergeMode(String text) { return parse(MergeMode.values(), text); }

    /** Values of the multiLine attribute of a text edit: 0 or 1. */
    public enum MultiLine
    {
        NO("0"), YES("1");

        public static final MultiLine DEFAULT = NO;
        private final String text;
        MultiLine(String text) { this.text = text; }
        public int getValue() { return ordinal(); }
        @Override
        public String toString() { return text; }
    }

    public static MultiLine parseMultiLine(String text) { return parse(MultiLine.values(), text); }

    /** Values of the oddOrEven attribute of a page area. */
    public enum OddOrEven
    {
        ANY("any"), EVEN("even"), ODD("odd");

        public static final OddOrEven DEFAULT = ANY;
        private final String text;
        OddOrEven(String text) { this.text = text; }
        public int getValue() { return ordinal(); }
        @Override
        public String toString() { return text; }
    }

    /** Values of the open attribute of a choice list. */
    public enum OpenMode
    {
        USER_CONTROL("userControl"), ALWAYS("always"), MULTI_SELECT("multiSelect"),
        ON_ENTRY("onEntry");

        public static final OpenMode DEFAULT = USER_CONTROL;
        private final String text;
        OpenMode(String text) { this.text = text; }
        public int getValue() { return ordinal(); }
        @Override
        public String toString() { return text; }
    }

    public static OpenMode parseOpenMode(String text) { return parse(OpenMode.values(), text); }

    /** Values of the operation attribute of traversal and signing elements. */
    public enum Operation
    {
        NEXT("next"), BACK("back"), DOWN("down"), FIRST("first"), LEFT("left"), RIGHT("right"),
        UP("up"), SIGN("sign"), CLEAR("clear"), VERIFY("verify");

        public static final Operation DEFAULT = NEXT;
        private final String text;
        Operation(String text) { this.text = text; }
        public int getValue() { return ordinal(); }
        @Override
        public String toString() { return text; }
    }

    public static Operation parseOperation(String text) { return parse(Operation.values(), text); }

    /** Values of the order attribute. */
    public enum Order
    {
        ASCENDING("ascending"), DESCENDING("descending");

        public static final Order DEFAULT = ASCENDING;
        private final String text;
        Order(String text) { this.text = text; }
        public int getValue() { return ordinal(); }
        @Override
        public String toString() { return text; }
    }

    public static Order parseOrder(String text) { return parse(Order.values(), text); }

    /** Values of the orientation attribute of a medium. */
    public enum Orientation
    {
        PORTRAIT("portrait"), LANDSCAPE("landscape");

        public static final Orientation DEFAULT = PORTRAIT;
        private final String text;
        Orientation(String text) { this.text = text; }
        public int getValue() { return ordinal(); }
        @Override
        public String toString() { return text; }
    }

    public static Orientation parseOrientation(String text) { return parse(Orientation.values(), text); }

    /** Values of the output attribute. */
    public enum Output
    {
        XML("xml"), TEXT("text");

        public static final Output DEFAULT = XML;
        private final String text;
        Output(String text) { this.text = text; }
        public int getValue() { return ordinal(); }
        @Override
        public String toString() { return text; }
    }

    public static Output parseOutput(String text) { return parse(Output.values(), text); }

    /** Values of the overline attribute of a font: no, one or two lines. */
    public enum Overline
    {
        NONE("0"), SINGLE("1"), DOUBLE("2");

        public static final Overline DEFAULT = NONE;
        private final String text;
        Overline(String text) { this.text = text; }
        public int getValue() { return ordinal(); }
        @Override
        public String toString() { return text; }
    }

    public static Overline parseOverline(String text) { return parse(Overline.values(), text); }

    /** Values of the override attribute of a calculate element. */
    public enum OverrideMode
    {
        ERROR("error"), DISABLED("disabled"), IGNORE("ignore"), WARNING("warning");

        public static final OverrideMode DEFAULT = ERROR;
        private final String text;
        OverrideMode(String text) { this.text = text; }
        public int getValue() { return ordinal(); }
        @Override
        public String toString() { return text; }
    }

    public static OverrideMode parseOverrideMode(String text) { return parse(OverrideMode.values(), text); }

    /** Values of the pagePosition attribute of a page area. */
    public enum PagePosition
    {
        ANY("any"), FIRST("first"), LAST("last"), ONLY("only"), REST("rest");

        public static final PagePosition DEFAULT = ANY;
        private final String text;
        PagePosition(String text) { this.text = text; }
        public int getValue() { return ordinal(); }
        @Override
        public String toString() { return text; }
    }

    public static PagePosition parsePagePosition(String text) { return parse(PagePosition.values(), text); }

    /** Values of the type attribute of a pattern fill. */
    public enum PatternType
    {
        CROSS_HATCH("crossHatch"), CROSS_DIAGONAL("crossDiagonal"), DIAGONAL_LEFT("diagonalLeft"),
        DIAGONAL_RIGHT("diagonalRight"), HORIZONTAL("horizontal"), VERTICAL("vertical");

        public static final PatternType DEFAULT = CROSS_HATCH;
        private final String text;
        PatternType(String text) { this.text = text; }
        public int getValue() { return ordinal(); }
        @Override
        public String toString() { return text; }
    }

    public static PatternType parsePatternType(String text) { return parse(PatternType.values(), text); }

    /** Values of the underlinePeriod, overlinePeriod and lineThroughPeriod attributes of a font. */
    public enum PeriodValue
    {
        ALL("all"), WORD("word");

        public static final PeriodValue DEFAULT = ALL;
        private final String text;
        PeriodValue(String text) { this.text = text; }
        public int getValue() { return ordinal(); }
        @Override
        public String toString() { return text; }
    }

    public static PeriodValue parsePeriodValue(String text) { return parse(PeriodValue.values(), text); }

    /** Values of the permissions attribute of an mdp element. */
    public enum Permissions
    {
        TWO("2"), ONE("1"), THREE("3");

        public static final Permissions DEFAULT = TWO;
        private final String text;
        Permissions(String text) { this.text = text; }
        public int getValue() { return ordinal(); }
        @Override
        public String toString() { return text; }
    }

    public static Permissions parsePermissions(String text) { return parse(Permissions.values(), text); }

    /** Values of the picker attribute of a date-time edit. */
    public enum Picker
    {
        HOST("host"), NONE("none");

        public static final Picker DEFAULT = HOST;
        private final String text;
        Picker(String text) { this.text = text; }
        public int getValue() { return ordinal(); }
        @Override
        public String toString() { return text; }
    }

    public static Picker parsePicker(String text) { return parse(Picker.values(), text); }

    /** Values of the placement attribute of a caption. */
    public enum PlacementType
    {
        LEFT("left"), BOTTOM("bottom"), INLINE("inline"), RIGHT("right"), TOP("top");

        public static final PlacementType DEFAULT = LEFT;
        private final String text;
        PlacementType(String text) { this.text = text; }
        public int getValue() { return ordinal(); }
        @Override
        public String toString() { return text; }
    }

    public static PlacementType parsePlacementType(String text) { return parse(PlacementType.values(), text); }

    /** Values of the presence attribute. */
    public enum Presence
    {
        VISIBLE("visible"), HIDDEN("hidden"), INACTIVE("inactive"), INVISIBLE("invisible");

        public static final Presence DEFAULT = VISIBLE;
        private final String text;
        Presence(String text) { this.text = text; }
        public int getValue() { return ordinal(); }
        @Override
        public String toString() { return text; }
    }

    public static Presence parsePresence(String text) { return parse(Presence.values(), text); }

    /** Values of the priority attribute of a speak element. */
    public enum Priority
    {
        CUSTOM("custom"), CAPTION("caption"), NAME("name"), TOOL_TIP("toolTip");

        public static final Priority DEFAULT = CUSTOM;
        private final String text;
        Priority(String text) { this.text = text; }
        public int getValue() { return ordinal(); }
        @Override
        public String toString() { return text; }
    }

    public static Priority parsePriority(String text) { return parse(Priority.values(), text); }

    /** Values of the type attribute of a radial fill. */
    public enum RadialType
    {
        TO_EDGE("toEdge"), TO_CENTER("toCenter");

        public static final RadialType DEFAULT = TO_EDGE;
        private final String text;
        RadialType(String text) { this.text = text; }
        public int getValue() { return ordinal(); }
        @Override
        public String toString() { return text; }
    }

    /** Values of the relation attribute of page sets and subform sets. */
    public enum Relation
    {
        ORDERED("ordered"), CHOICE("choice"), UNORDERED("unordered");

        public static final Relation DEFAULT = ORDERED;
        private final String text;
        Relation(String text) { this.text = text; }
        public int getValue() { return ordinal(); }
        @Override
        public String toString() { return text; }
    }

    public static Relation parseRelation(String text) { return parse(Relation.values(), text); }

    /** Values of the restoreState attribute of a subform. */
    public enum RestoreState
    {
        MANUAL("manual"), AUTO("auto");

        public static final RestoreState DEFAULT = MANUAL;
        private final String text;
        RestoreState(String text) { this.text = text; }
        public int getValue() { return ordinal(); }
        @Override
        public String toString() { return text; }
    }

    public static RestoreState parseRestoreState(String text) { return parse(RestoreState.values(), text); }

    /** Values of the runAt attribute of scripts and execute elements. */
    public enum RunAt
    {
        CLIENT("client"), BOTH("both"), SERVER("server");

        public static final RunAt DEFAULT = CLIENT;
        private final String text;
        RunAt(String text) { this.text = text; }
        public int getValue() { return ordinal(); }
        @Override
        public String toString() { return text; }
    }

    public static RunAt parseRunAt(String text) { return parse(RunAt.values(), text); }

    /** Values of the scope attribute of a subform. */
    public enum Scope
    {
        NAME("name"), NONE("none");

        public static final Scope DEFAULT = NAME;
        private final String text;
        Scope(String text) { this.text = text; }
        public int getValue() { return ordinal(); }
        @Override
        public String toString() { return text; }
    }

    public static Scope parseScope(String text) { return parse(Scope.values(), text); }

    /** Values of the hScrollPolicy and vScrollPolicy attributes of edit widgets. */
    public enum ScrollPolicy
    {
        AUTO("auto"), OFF("off"), ON("on");

        public static final ScrollPolicy DEFAULT = AUTO;
        private final String text;
        ScrollPolicy(String text) { this.text = text; }
        public int getValue() { return ordinal(); }
        @Override
        public String toString() { return text; }
    }

    /** Values of the shape attribute of a check button. */
    public enum Shape
    {
        SQUARE("square"), ROUND("round");

        public static final Shape DEFAULT = SQUARE;
        private final String text;
        Shape(String text) { this.text = text; }
        public int getValue() { return ordinal(); }
        @Override
        public String toString() { return text; }
    }

    public static Shape parseShape(String text) { return parse(Shape.values(), text); }

    /** Values of the signatureType attribute of an mdp element. */
    public enum SignatureType
    {
        FILLER("filler"), AUTHOR("author");

        public static final SignatureType DEFAULT = FILLER;
        private final String text;
        SignatureType(String text) { this.text = text; }
        public int getValue() { return ordinal(); }
        @Override
        public String toString() { return text; }
    }

    public static SignatureType parseSignatureType(String text) { return parse(SignatureType.values(), text); }

    /** Values of the slope attribute of a line. */
    public enum Slope
    {
        BACKSLASH("\\"), SLASH("/");

        public static final Slope DEFAULT = BACKSLASH;
        private final String text;
        Slope(String text) { this.text = text; }
        public int getValue() { return ordinal(); }
        @Override
        public String toString() { return text; }
    }

    public static Slope parseSlope(String text) { return parse(Slope.values(), text); }

    /** Values of the intact, next and previous attributes of a keep element. */
    public enum Status
    {
        NONE("none"), CONTENT_AREA("contentArea"), PAGE_AREA("pageArea");

        public static final Status DEFAULT = NONE;
        private final String text;
        Status(String text) { this.text = text; }
        public int getValue() { return ordinal(); }
        @Override
        public String toString() { return text; }
    }

    public static Status parseStatus(String text) { return parse(Status.values(), text); }

    /** Values of the stroke attribute of edges and corners. */
    public enum Stroke
    {
        SOLID("solid"), DASH_DOT("dashDot"), DASH_DOT_DOT("dashDotDot"), DASHED("dashed"),
        DOTTED("dotted"), EMBOSSED("embossed"), ETCHED("etched"), LOWERED("lowered"),
        RAISED("raised");

        public static final Stroke DEFAULT = SOLID;
        private final String text;
        Stroke(String text) { this.text = text; }
        public int getValue() { return ordinal(); }
        @Override
        public String toString() { return text; }
    }

    public static Stroke parseStroke(String text) { return parse(Stroke.values(), text); }

    /** Values of the before, after and targetType attributes of breaks. */
    public enum TargetType
    {
        AUTO("auto"), CONTENT_AREA("contentArea"), PAGE_AREA("pageArea"), PAGE_EVEN("pageEven"),
        PAGE_ODD("pageOdd");

        public static final TargetType DEFAULT = AUTO;
        private final String text;
        TargetType(String text) { this.text = text; }
        public int getValue() { return ordinal(); }
        @Override
        public String toString() { return text; }
    }

    public static TargetType parseTargetType(String text) { return parse(TargetType.values(), text); }

    /** Values of the formatTest, nullTest and scriptTest attributes of a validate element; FORMAT, NULL and SCRIPT are their defaults. */
    public enum TestLevel
    {
        DISABLED("disabled"), ERROR("error"), WARNING("warning");

        public static final TestLevel FORMAT = WARNING;
        public static final TestLevel NULL = DISABLED;
        public static final TestLevel SCRIPT = ERROR;
        private final String text;
        TestLevel(String text) { this.text = text; }
        public int getValue() { return ordinal(); }
        @Override
        public String toString() { return text; }
    }

    public static TestLevel parseTestLevel(String text) { return parse(TestLevel.values(), text); }

    /** Values of the anchorType attribute of positioned containers. */
    public enum TextAlignValue
    {
        TOP_LEFT("topLeft"), BOTTOM_CENTER("bottomCenter"), BOTTOM_LEFT("bottomLeft"),
        BOTTOM_RIGHT("bottomRight"), MIDDLE_CENTER("middleCenter"), MIDDLE_LEFT("middleLeft"),
        MIDDLE_RIGHT("middleRight"), TOP_CENTER("topCenter"), TOP_RIGHT("topRight");

        public static final TextAlignValue DEFAULT = TOP_LEFT;
        private final String text;
        TextAlignValue(String text) { this.text = text; }
        public int getValue() { return ordinal(); }
        @Override
        public String toString() { return text; }
    }

    public static TextAlignValue parseTextAlignValue(String text) { return parse(TextAlignValue.values(), text); }

    /** Values of the textEntry attribute of a choice list: 0 or 1. */
    public enum TextEntry
    {
        NO("0"), YES("1");

        public static final TextEntry DEFAULT = NO;
        private final String text;
        TextEntry(String text) { this.text = text; }
        public int getValue() { return ordinal(); }
        @Override
        public String toString() { return text; }
    }

    public static TextEntry parseTextEntry(String text) { return parse(TextEntry.values(), text); }

    /** Values of the textLocation attribute of a barcode. */
    public enum TextLocation
    {
        BELOW("below"), ABOVE("above"), ABOVE_EMBEDDED("aboveEmbedded"),
        BELOW_EMBEDDED("belowEmbedded"), NONE("none");

        public static final TextLocation DEFAULT = BELOW;
        private final String text;
        TextLocation(String text) { this.text = text; }
        public int getValue() { return ordinal(); }
        @Override
        public String toString() { return text; }
    }

    /** Values of the transferEncoding attribute of images and external data. */
    public enum TransferEncoding
    {
        NONE("none"), BASE64("base64"), PACKAGE("package");

        public static final TransferEncoding DEFAULT = NONE;
        private final String text;
        TransferEncoding(String text) { this.text = text; }
        public int getValue() { return ordinal(); }
        @Override
        public String toString() { return text; }
    }

    public static TransferEncoding parseTransferEncoding(String text) { return parse(TransferEncoding.values(), text); }

    /** Values of the type attribute (optional or required) of the signing and filter elements. */
    public enum TypeKind
    {
        OPTIONAL("optional"), REQUIRED("required");

        public static final TypeKind DEFAULT = OPTIONAL;
        private final String text;
        TypeKind(String text) { this.text = text; }
        public int getValue() { return ordinal(); }
        @Override
        public String toString() { return text; }
    }

    public static TypeKind parseTypeKind(String text) { return parse(TypeKind.values(), text); }

    /** Values of the underline attribute of a font: no, one or two lines. */
    public enum Underline
    {
        NONE("0"), SINGLE("1"), DOUBLE("2");

        public static final Underline DEFAULT = NONE;
        private final String text;
        Underline(String text) { this.text = text; }
        public int getValue() { return ordinal(); }
        @Override
        public String toString() { return text; }
    }

    public static Underline parseUnderline(String text) { return parse(Underline.values(), text); }

    /** Values of the upsMode attribute of a barcode. */
    public enum UpsMode
    {
        US_CARRIER("usCarrier"), INTERNATIONAL_CARRIER("internationalCarrier"),
        SECURE_SYMBOL("secureSymbol"), STANDARD_SYMBOL("standardSymbol");

        public static final UpsMode DEFAULT = US_CARRIER;
        private final String text;
        UpsMode(String text) { this.text = text; }
        public int getValue() { return ordinal(); }
        @Override
        public String toString() { return text; }
    }

    public static UpsMode parseUpsMode(String text) { return parse(UpsMode.values(), text); }

    /** Values of the vAlign attribute of a paragraph. */
    public enum VerticalAlignment
    {
        TOP("top"), BOTTOM("bottom"), MIDDLE("middle");

        public static final VerticalAlignment DEFAULT = TOP;
        private final String text;
        VerticalAlignment(String text) { this.text = text; }
        public int getValue() { return ordinal(); }
        @Override
        public String toString() { return text; }
    }

    public static VerticalAlignment parseVerticalAlignment(String text) { return parse(VerticalAlignment.values(), text); }

}
