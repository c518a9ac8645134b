/*
 * Defines the shape-kind codes as plain int constants numbered 1 through 187. When the class is
 * first initialized, it also registers the same 187 names with the same numbers with EnumBase, in
 * the same order. Callers pass and store these values as bare ints, so the type system does not
 * stop an out-of-range number. Only the values listed here have a name. The field list and the
 * registration list are separate and must be changed together, or a name and its number fall out
 * of step.
 */
package com.aspose.slides.presetgeometry;

/**
 * Final, and never instantiated because of the private constructor; the class exists for its
 * compile-time constants and for the registration in its static block.
 */
public final class AutoShapeType extends com.aspose.slides.ms.convert.EnumBase {
    /**
     * Numbering starts at 1, so the value 0, which an unassigned int field holds, matches none of
     * these constants.
     */
    public static final int Line = 1;
    /**
     * The codes are sequential values, not bit flags, so they must not be combined with bitwise
     * OR; for example, Line | LineInv gives 3, which is Triangle.
     */
    public static final int LineInv = 2;
    public static final int Triangle = 3;
    public static final int RightTriangle = 4;
    public static final int Rect = 5;
    /**
     * The names from Pentagon to Dodecagon take 10 to 15, so the value does not encode the side
     * count implied by the name; Hexagon is 11, not 6.
     */
    public static final int Diamond = 6;
    public static final int Parallelogram = 7;
    public static final int Trapezoid = 8;
    public static final int NonIsoscelesTrapezoid = 9;
    public static final int Pentagon = 10;
    public static final int Hexagon = 11;
    public static final int Heptagon = 12;
    public static final int Octagon = 13;
    public static final int Decagon = 14;
    public static final int Dodecagon = 15;
    /**
     * Star4 to Star32 take the block 16 to 25, and the digits in a name are not the value: Star4
     * is 16 and Star32 is 25, so no point count can be worked out from the code arithmetically.
     */
    public static final int Star4 = 16;
    public static final int Star5 = 17;
    public static final int Star6 = 18;
    public static final int Star7 = 19;
    public static final int Star8 = 20;
    public static final int Star10 = 21;
    public static final int Star12 = 22;
    public static final int Star16 = 23;
    public static final int Star24 = 24;
    public static final int Star32 = 25;
    /**
     * The rectangle variants from RoundRect to Snip2DiagRect fill 26 to 33, while plain Rect sits
     * apart at 5, so a test for every name ending in Rect cannot use a single range.
     */
    public static final int RoundRect = 26;
    public static final int Round1Rect = 27;
    public static final int Round2SameRect = 28;
    public static final int Round2DiagRect = 29;
    public static final int SnipRoundRect = 30;
    public static final int Snip1Rect = 31;
    public static final int Snip2SameRect = 32;
    public static final int Snip2DiagRect = 33;
    public static final int Plaque = 34;
    public static final int Ellipse = 35;
    public static final int Teardrop = 36;
    public static final int HomePlate = 37;
    public static final int Chevron = 38;
    public static final int PieWedge = 39;
    public static final int Pie = 40;
    public static final int BlockArc = 41;
    public static final int Donut = 42;
    public static final int NoSmoking = 43;
    /**
     * From RightArrow at 44 through SwooshArrow at 72, the names are arrow kinds, including the
     * ArrowCallout names at 56 to 62; these are separate from the plain Callout names, which start
     * at 105.
     */
    public static final int RightArrow = 44;
    public static final int LeftArrow = 45;
    public static final int UpArrow = 46;
    public static final int DownArrow = 47;
    public static final int StripedRightArrow = 48;
    public static final int NotchedRightArrow = 49;
    public static final int BentUpArrow = 50;
    public static final int LeftRightArrow = 51;
    public static final int UpDownArrow = 52;
    public static final int LeftUpArrow = 53;
    public static final int LeftRightUpArrow = 54;
    public static final int QuadArrow = 55;
    public static final int LeftArrowCallout = 56;
    public static final int RightArrowCallout = 57;
    public static final int UpArrowCallout = 58;
    public static final int DownArrowCallout = 59;
    public static final int LeftRightArrowCallout = 60;
    public static final int UpDownArrowCallout = 61;
    public static final int QuadArrowCallout = 62;
    public static final int BentArrow = 63;
    public static final int UturnArrow = 64;
    public static final int CircularArrow = 65;
    public static final int LeftCircularArrow = 66;
    public static final int LeftRightCircularArrow = 67;
    public static final int CurvedRightArrow = 68;
    public static final int CurvedLeftArrow = 69;
    public static final int CurvedUpArrow = 70;
    public static final int CurvedDownArrow = 71;
    public static final int SwooshArrow = 72;
    /**
     * Values are explicit literals, so inserting a name in the middle would mean renumbering every
     * later field and its registration entry by hand; appending after 187 changes no existing
     * value.
     */
    public static final int Cube = 73;
    public static final int Can = 74;
    public static final int LightningBolt = 75;
    public static final int Heart = 76;
    public static final int Sun = 77;
    public static final int Moon = 78;
    public static final int SmileyFace = 79;
    public static final int IrregularSeal1 = 80;
    public static final int IrregularSeal2 = 81;
    public static final int FoldedCorner = 82;
    public static final int Bevel = 83;
    public static final int Frame = 84;
    public static final int HalfFrame = 85;
    public static final int Corner = 86;
    public static final int DiagStripe = 87;
    public static final int Chord = 88;
    public static final int Arc = 89;
    public static final int LeftBracket = 90;
    public static final int RightBracket = 91;
    public static final int LeftBrace = 92;
    public static final int RightBrace = 93;
    public static final int BracketPair = 94;
    public static final int BracePair = 95;
    /**
     * Connector codes run from 96 to 104, and as with the stars the trailing digit is not the
     * value: BentConnector3 is 98 and CurvedConnector3 is 102.
     */
    public static final int StraightConnector1 = 96;
    public static final int BentConnector2 = 97;
    public static final int BentConnector3 = 98;
    public static final int BentConnector4 = 99;
    public static final int BentConnector5 = 100;
    public static final int CurvedConnector2 = 101;
    public static final int CurvedConnector3 = 102;
    public static final int CurvedConnector4 = 103;
    public static final int CurvedConnector5 = 104;
    /**
     * Callout codes run from 105 to 120 as four groups of three (the plain, Accent, Border and
     * AccentBorder names, each suffixed 1 to 3), followed by the three Wedge callouts and
     * CloudCallout.
     */
    public static final int Callout1 = 105;
    public static final int Callout2 = 106;
    public static final int Callout3 = 107;
    public static final int AccentCallout1 = 108;
    public static final int AccentCallout2 = 109;
    public static final int AccentCallout3 = 110;
    public static final int BorderCallout1 = 111;
    public static final int BorderCallout2 = 112;
    public static final int BorderCallout3 = 113;
    public static final int AccentBorderCallout1 = 114;
    public static final int AccentBorderCallout2 = 115;
    public static final int AccentBorderCallout3 = 116;
    public static final int WedgeRectCallout = 117;
    public static final int WedgeRoundRectCallout = 118;
    public static final int WedgeEllipseCallout = 119;
    public static final int CloudCallout = 120;
    /**
     * Cloud at 121 and CloudCallout at 120 are adjacent but distinct codes.
     */
    public static final int Cloud = 121;
    public static final int Ribbon = 122;
    public static final int Ribbon2 = 123;
    public static final int EllipseRibbon = 124;
    public static final int EllipseRibbon2 = 125;
    public static final int LeftRightRibbon = 126;
    public static final int VerticalScroll = 127;
    public static final int HorizontalScroll = 128;
    public static final int Wave = 129;
    public static final int DoubleWave = 130;
    /**
     * Plus, MathPlus (176) and ChartPlus (187) are three distinct codes despite the shared word,
     * so matching on one does not match the others.
     */
    public static final int Plus = 131;
    /**
     * The 29 FlowChart names occupy 132 to 160 with no gaps, so membership in that family can be
     * tested as the range 132 <= value <= 160.
     */
    public static final int FlowChartProcess = 132;
    public static final int FlowChartDecision = 133;
    public static final int FlowChartInputOutput = 134;
    public static final int FlowChartPredefinedProcess = 135;
    public static final int FlowChartInternalStorage = 136;
    public static final int FlowChartDocument = 137;
    public static final int FlowChartMultidocument = 138;
    public static final int FlowChartTerminator = 139;
    public static final int FlowChartPreparation = 140;
    public static final int FlowChartManualInput = 141;
    public static final int FlowChartManualOperation = 142;
    public static final int FlowChartConnector = 143;
    public static final int FlowChartPunchedCard = 144;
    public static final int FlowChartPunchedTape = 145;
    public static final int FlowChartSummingJunction = 146;
    public static final int FlowChartOr = 147;
    public static final int FlowChartCollate = 148;
    public static final int FlowChartSort = 149;
    public static final int FlowChartExtract = 150;
    public static final int FlowChartMerge = 151;
    public static final int FlowChartOfflineStorage = 152;
    public static final int FlowChartOnlineStorage = 153;
    public static final int FlowChartMagneticTape = 154;
    public static final int FlowChartMagneticDisk = 155;
    public static final int FlowChartMagneticDrum = 156;
    public static final int FlowChartDisplay = 157;
    public static final int FlowChartDelay = 158;
    public static final int FlowChartAlternateProcess = 159;
    public static final int FlowChartOffpageConnector = 160;
    /**
     * The 12 ActionButton names fill 161 to 172 contiguously.
     */
    public static final int ActionButtonBlank = 161;
    public static final int ActionButtonHome = 162;
    public static final int ActionButtonHelp = 163;
    public static final int ActionButtonInformation = 164;
    public static final int ActionButtonForwardNext = 165;
    public static final int ActionButtonBackPrevious = 166;
    public static final int ActionButtonEnd = 167;
    public static final int ActionButtonBeginning = 168;
    public static final int ActionButtonReturn = 169;
    public static final int ActionButtonDocument = 170;
    public static final int ActionButtonSound = 171;
    public static final int ActionButtonMovie = 172;
    /**
     * Gear6 is 173 and Gear9 is 174; here too the digit in the name is not the value.
     */
    public static final int Gear6 = 173;
    public static final int Gear9 = 174;
    public static final int Funnel = 175;
    /**
     * The six Math names run from 176 to 181.
     */
    public static final int MathPlus = 176;
    public static final int MathMinus = 177;
    public static final int MathMultiply = 178;
    public static final int MathDivide = 179;
    public static final int MathEqual = 180;
    public static final int MathNotEqual = 181;
    public static final int CornerTabs = 182;
    public static final int SquareTabs = 183;
    public static final int PlaqueTabs = 184;
    /**
     * ChartPlus at 187 is the highest code, so any int above 187 or below 1 has no constant in
     * this class.
     */
    public static final int ChartX = 185;
    public static final int ChartStar = 186;
    public static final int ChartPlus = 187;

    static {
        // Runs once, when the JVM initializes this class. Reading a constant such as
        // AutoShapeType.Rect is a compile-time constant access that does not by itself trigger
        // initialization, so using the constants alone does not ensure this registration has run.
        // It hands EnumBase a PlainEnumInfo for this class with Integer as the value type.
        com.aspose.slides.ms.convert.EnumBase.register(new com.aspose.slides.ms.convert.EnumBase.PlainEnumInfo(AutoShapeType.class, Integer.class) {
            {
                // Each entry repeats a field name as a string and its value as a long, and both
                // must match the field exactly; for example, "Line" with 1 mirrors Line = 1. The
                // compiler cannot catch a typo in the string.
                this.addConstant("Line", (long)1);
                this.addConstant("LineInv", (long)2);
                this.addConstant("Triangle", (long)3);
                this.addConstant("RightTriangle", (long)4);
                this.addConstant("Rect", (long)5);
                this.addConstant("Diamond", (long)6);
                this.addConstant("Parallelogram", (long)7);
                this.addConstant("Trapezoid", (long)8);
                this.addConstant("NonIsoscelesTrapezoid", (long)9);
                this.addConstant("Pentagon", (long)10);
                this.addConstant("Hexagon", (long)11);
                this.addConstant("Heptagon", (long)12);
                this.addConstant("Octagon", (long)13);
                this.addConstant("Decagon", (long)14);
                this.addConstant("Dodecagon", (long)15);
                this.addConstant("Star4", (long)16);
                this.addConstant("Star5", (long)17);
                this.addConstant("Star6", (long)18);
                this.addConstant("Star7", (long)19);
                this.addConstant("Star8", (long)20);
                this.addConstant("Star10", (long)21);
                this.addConstant("Star12", (long)22);
                this.addConstant("Star16", (long)23);
                this.addConstant("Star24", (long)24);
                this.addConstant("Star32", (long)25);
                this.addConstant("RoundRect", (long)26);
                this.addConstant("Round1Rect", (long)27);
                this.addConstant("Round2SameRect", (long)28);
                this.addConstant("Round2DiagRect", (long)29);
                this.addConstant("SnipRoundRect", (long)30);
                this.addConstant("Snip1Rect", (long)31);
                this.addConstant("Snip2SameRect", (long)32);
                this.addConstant("Snip2DiagRect", (long)33);
                this.addConstant("Plaque", (long)34);
                this.addConstant("Ellipse", (long)35);
                this.addConstant("Teardrop", (long)36);
                this.addConstant("HomePlate", (long)37);
                this.addConstant("Chevron", (long)38);
                this.addConstant("PieWedge", (long)39);
                this.addConstant("Pie", (long)40);
                this.addConstant("BlockArc", (long)41);
                this.addConstant("Donut", (long)42);
                this.addConstant("NoSmoking", (long)43);
                this.addConstant("RightArrow", (long)44);
                this.addConstant("LeftArrow", (long)45);
                this.addConstant("UpArrow", (long)46);
                this.addConstant("DownArrow", (long)47);
                this.addConstant("StripedRightArrow", (long)48);
                this.addConstant("NotchedRightArrow", (long)49);
                this.addConstant("BentUpArrow", (long)50);
                this.addConstant("LeftRightArrow", (long)51);
                this.addConstant("UpDownArrow", (long)52);
                this.addConstant("LeftUpArrow", (long)53);
                this.addConstant("LeftRightUpArrow", (long)54);
                this.addConstant("QuadArrow", (long)55);
                this.addConstant("LeftArrowCallout", (long)56);
                this.addConstant("RightArrowCallout", (long)57);
                this.addConstant("UpArrowCallout", (long)58);
                this.addConstant("DownArrowCallout", (long)59);
                this.addConstant("LeftRightArrowCallout", (long)60);
                this.addConstant("UpDownArrowCallout", (long)61);
                this.addConstant("QuadArrowCallout", (long)62);
                this.addConstant("BentArrow", (long)63);
                this.addConstant("UturnArrow", (long)64);
                this.addConstant("CircularArrow", (long)65);
                this.addConstant("LeftCircularArrow", (long)66);
                this.addConstant("LeftRightCircularArrow", (long)67);
                this.addConstant("CurvedRightArrow", (long)68);
                this.addConstant("CurvedLeftArrow", (long)69);
                this.addConstant("CurvedUpArrow", (long)70);
                this.addConstant("CurvedDownArrow", (long)71);
                this.addConstant("SwooshArrow", (long)72);
                this.addConstant("Cube", (long)73);
                this.addConstant("Can", (long)74);
                this.addConstant("LightningBolt", (long)75);
                this.addConstant("Heart", (long)76);
                this.addConstant("Sun", (long)77);
                this.addConstant("Moon", (long)78);
                this.addConstant("SmileyFace", (long)79);
                this.addConstant("IrregularSeal1", (long)80);
                this.addConstant("IrregularSeal2", (long)81);
                this.addConstant("FoldedCorner", (long)82);
                this.addConstant("Bevel", (long)83);
                this.addConstant("Frame", (long)84);
                this.addConstant("HalfFrame", (long)85);
                this.addConstant("Corner", (long)86);
                this.addConstant("DiagStripe", (long)87);
                this.addConstant("Chord", (long)88);
                this.addConstant("Arc", (long)89);
                this.addConstant("LeftBracket", (long)90);
                this.addConstant("RightBracket", (long)91);
                this.addConstant("LeftBrace", (long)92);
                this.addConstant("RightBrace", (long)93);
                this.addConstant("BracketPair", (long)94);
                this.addConstant("BracePair", (long)95);
                this.addConstant("StraightConnector1", (long)96);
                this.addConstant("BentConnector2", (long)97);
                this.addConstant("BentConnector3", (long)98);
                this.addConstant("BentConnector4", (long)99);
                this.addConstant("BentConnector5", (long)100);
                this.addConstant("CurvedConnector2", (long)101);
                this.addConstant("CurvedConnector3", (long)102);
                this.addConstant("CurvedConnector4", (long)103);
                this.addConstant("CurvedConnector5", (long)104);
                this.addConstant("Callout1", (long)105);
                this.addConstant("Callout2", (long)106);
                this.addConstant("Callout3", (long)107);
                this.addConstant("AccentCallout1", (long)108);
                this.addConstant("AccentCallout2", (long)109);
                this.addConstant("AccentCallout3", (long)110);
                this.addConstant("BorderCallout1", (long)111);
                this.addConstant("BorderCallout2", (long)112);
                this.addConstant("BorderCallout3", (long)113);
                this.addConstant("AccentBorderCallout1", (long)114);
                this.addConstant("AccentBorderCallout2", (long)115);
                this.addConstant("AccentBorderCallout3", (long)116);
                this.addConstant("WedgeRectCallout", (long)117);
                this.addConstant("WedgeRoundRectCallout", (long)118);
                this.addConstant("WedgeEllipseCallout", (long)119);
                this.addConstant("CloudCallout", (long)120);
                this.addConstant("Cloud", (long)121);
                this.addConstant("Ribbon", (long)122);
                this.addConstant("Ribbon2", (long)123);
                this.addConstant("EllipseRibbon", (long)124);
                this.addConstant("EllipseRibbon2", (long)125);
                this.addConstant("LeftRightRibbon", (long)126);
                this.addConstant("VerticalScroll", (long)127);
                this.addConstant("HorizontalScroll", (long)128);
                this.addConstant("Wave", (long)129);
                this.addConstant("DoubleWave", (long)130);
                this.addConstant("Plus", (long)131);
                // The FlowChart entries 132 to 160 must stay in step with the fields; if a field
                // is renamed without updating its string here, the registration keeps the old
                // name.
                this.addConstant("FlowChartProcess", (long)132);
                this.addConstant("FlowChartDecision", (long)133);
                this.addConstant("FlowChartInputOutput", (long)134);
                this.addConstant("FlowChartPredefinedProcess", (long)135);
                this.addConstant("FlowChartInternalStorage", (long)136);
                this.addConstant("FlowChartDocument", (long)137);
                this.addConstant("FlowChartMultidocument", (long)138);
                this.addConstant("FlowChartTerminator", (long)139);
                this.addConstant("FlowChartPreparation", (long)140);
                this.addConstant("FlowChartManualInput", (long)141);
                this.addConstant("FlowChartManualOperation", (long)142);
                this.addConstant("FlowChartConnector", (long)143);
                this.addConstant("FlowChartPunchedCard", (long)144);
                this.addConstant("FlowChartPunchedTape", (long)145);
                this.addConstant("FlowChartSummingJunction", (long)146);
                this.addConstant("FlowChartOr", (long)147);
                this.addConstant("FlowChartCollate", (long)148);
                this.addConstant("FlowChartSort", (long)149);
                this.addConstant("FlowChartExtract", (long)150);
                this.addConstant("FlowChartMerge", (long)151);
                this.addConstant("FlowChartOfflineStorage", (long)152);
                this.addConstant("FlowChartOnlineStorage", (long)153);
                this.addConstant("FlowChartMagneticTape", (long)154);
                this.addConstant("FlowChartMagneticDisk", (long)155);
                this.addConstant("FlowChartMagneticDrum", (long)156);
                this.addConstant("FlowChartDisplay", (long)157);
                this.addConstant("FlowChartDelay", (long)158);
                this.addConstant("FlowChartAlternateProcess", (long)159);
                this.addConstant("FlowChartOffpageConnector", (long)160);
                this.addConstant("ActionButtonBlank", (long)161);
                this.addConstant("ActionButtonHome", (long)162);
                this.addConstant("ActionButtonHelp", (long)163);
                this.addConstant("ActionButtonInformation", (long)164);
                this.addConstant("ActionButtonForwardNext", (long)165);
                this.addConstant("ActionButtonBackPrevious", (long)166);
                this.addConstant("ActionButtonEnd", (long)167);
                this.addConstant("ActionButtonBeginning", (long)168);
                this.addConstant("ActionButtonReturn", (long)169);
                this.addConstant("ActionButtonDocument", (long)170);
                this.addConstant("ActionButtonSound", (long)171);
                this.addConstant("ActionButtonMovie", (long)172);
                this.addConstant("Gear6", (long)173);
                this.addConstant("Gear9", (long)174);
                this.addConstant("Funnel", (long)175);
                this.addConstant("MathPlus", (long)176);
                this.addConstant("MathMinus", (long)177);
                this.addConstant("MathMultiply", (long)178);
                this.addConstant("MathDivide", (long)179);
                this.addConstant("MathEqual", (long)180);
                this.addConstant("MathNotEqual", (long)181);
                this.addConstant("CornerTabs", (long)182);
                this.addConstant("SquareTabs", (long)183);
                this.addConstant("PlaqueTabs", (long)184);
                this.addConstant("ChartX", (long)185);
                this.addConstant("ChartStar", (long)186);
                // The last entry, 187, matches ChartPlus; a new shape appended to the fields needs
                // a matching entry after this one.
                this.addConstant("ChartPlus", (long)187);
            }
        });
    }

    /**
     * Private, so no instance is ever created; only the static constants and the registration are
     * used.
     */
    private AutoShapeType() {
    }
}
