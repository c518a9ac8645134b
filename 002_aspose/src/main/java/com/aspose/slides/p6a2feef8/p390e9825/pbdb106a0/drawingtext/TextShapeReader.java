/*
 * Builds an ax text-shape object from a "txSp" element by walking a pull-style reader
 * (com.aspose.slides.p6a2feef8.b). Each read method loops over one element, looks the current name
 * up in tagNames, and sends its index to a switch. Enumeration attributes become small ints the
 * same way. do__2 is the only entry point: it stores the reader and a new ax in fields that every
 * private method then uses, so none of them can run before it. Fills, lines and highlights go to
 * the helpers returned by getDefaults, getColors and getListStyles, which are created on first use
 * and kept for later calls.
 */
package com.aspose.slides.p6a2feef8.p390e9825.pbdb106a0.drawingtext;

import com.aspose.slides.ms.convert.bz;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.drawing.model.shapes.text.ab;
import com.aspose.slides.drawing.model.shapes.text.ac;
import com.aspose.slides.drawing.model.shapes.text.ah;
import com.aspose.slides.drawing.model.shapes.text.an;
import com.aspose.slides.drawing.model.shapes.text.ao;
import com.aspose.slides.drawing.model.shapes.text.ar;
import com.aspose.slides.drawing.model.shapes.text.av;
import com.aspose.slides.drawing.model.shapes.text.aw;
import com.aspose.slides.drawing.model.shapes.text.ax;
import com.aspose.slides.drawing.model.shapes.text.bl;
import com.aspose.slides.drawing.model.shapes.text.y;
import com.aspose.slides.drawing.model.shapes.text.z;

/**
 * Reads one text shape per do__2 call. The reader and shape fields are reset on each call, so one
 * instance should not serve two reads at the same time.
 */
public class TextShapeReader implements v
{

    private n listStyles;
    private p defaults;
    private r colors;
    /**
     * Set at the start of each do__2 call and read by every private method, so they all advance
     * the same input.
     */
    private com.aspose.slides.p6a2feef8.b reader;
    /**
     * The object that do__2 is filling. readTextBody writes paragraphs, list styles and body
     * properties into it through shape.for_().
     */
    private ax shape;
    /**
     * Stays null until getFactory or setFactory fills it. getFactory puts a default e here when it
     * is still null.
     */
    private com.aspose.slides.p6a2feef8.p390e9825.pbdb106a0.pd8700cbd.i factory;

    // Element, attribute and value names; the switch cases below use their indexes in this table.
    private static final com.aspose.slides.ms.lang.StringSwitchMap tagNames = new com.aspose.slides.ms.lang.StringSwitchMap( "txBody", "useSpRect", "xfrm", "p", "lstStyle", "bodyPr",

        "anchor", "anchorCtr", "bIns", "lIns", "tIns", "rIns", "forceAA", "fromWordArt", "rot", "numCol", "rtlCol", "spcCol",

        "compatLnSpc", "spcFirstLastPara", "horzOverflow", "upright", "vert", "vertOverflow", "wrap",

        "extLst", "flatTx", "noAutofit", "normAutofit", "prstTxWarp", "scene3d", "sp3d", "spAutoFit",

        "none", "square", "overflow", "clip", "ellipsis", "horz", "vert270", "wordArtVert", "eaVert", "mongolianVert", "wordArtVertRtl",

        "t", "ctr", "b", "just", "dist",

        "defPPr", "lvl1pPr", "lvl2pPr", "lvl3pPr", "lvl4pPr", "lvl5pPr", "lvl6pPr", "lvl7pPr", "lvl8pPr", "lvl9pPr",

        "br", "fld", "r", "m", "pPr", "endParaRPr",

        "rPr", "altLang", "baseline", "bmk", "cap", "dirty", "err", "i", "kern", "kumimoji", "lang", "noProof", "normalizeH", "smtClean", "smtId", "spc", "strike", "sz", "u",

        "blipFill", "gradFill", "grpFill", "noFill", "pattFill", "solidFill",

        "ln", "highlight", "cs", "ea", "sym", "latin", "rtl",

        "uFill", "uFillTx", "uLn", "uLnTx", "effectDag", "effectLst", "hlinkClick", "hlinkMouseOver",

        "words", "sng", "dbl", "heavy", "dotted", "dottedHeavy", "dash", "dashHeavy", "dashLong", "dashLongHeavy", "dotDash", "dotDashHeavy", "dotDotDash", "dotDotDashHeavy", "wavy", "wavyHeavy", "wavyDbl",

        "charset", "panose", "pitchFamily", "typeface",

        "noStrike", "sngStrike", "dblStrike",

        "small", "all",

        "algn", "defTabSz", "eaLnBrk", "hangingPunct", "fontAlgn", "indent", "latinLnBrk", "lvl", "marL", "marR",

        "defRPr", "lnSpc", "spcAft", "spcBef",

        "buAutoNum", "buBlip", "buChar", "buClr", "buClrTx", "buFont", "buFontTx", "buNone", "buSzPct", "buSzPts", "buSzTx", "tabLst",

        "spcPct", "spcPts",

        "auto", "base", "l", "justLow", "thaiDist" );

    /**
     * Returns null, with no shape built, when the name from reader.char_() is not "txSp".
     * Otherwise it builds a fresh ax from the children and returns it.
     */
    @Override
    public ax do__2( com.aspose.slides.p6a2feef8.b reader )
    {
        // Stored before the name check, so the field points at this reader even when null is
        // returned.
        this.reader = reader;
        if ( !"txSp".equals( reader.char_() ) )
            return null;

        shape = new ax();

        // One pass per child of "txSp". Only txBody, useSpRect and xfrm are stored; every other
        // child goes to reader.do__4().
        while ( reader.do__2( "txSp" ) )
        {
            switch ( tagNames.indexOf( reader.char_() ) )
            {
                case 0:
                    readTextBody();
                    break;
                case 1:
                    // A useSpRect child only switches the flag on; none of its content is read.
                    shape.do__5( true );
                    break;
                case 2:
                    // The xfrm child is read by the factory rather than by this class, so a
                    // factory given through setFactory changes how it is parsed.
                    shape.do__4( getFactory().if__2( this.reader ) );
                    break;
                default:
                    reader.do__4();
            }
        }
        return shape;
    }

    private void readTextBody()
    {
        // Each "p" child adds one paragraph, so the paragraph order follows the document. lstStyle
        // and bodyPr fill objects the text body already holds instead of replacing them.
        while ( reader.do__2( "txBody" ) )
        {
            switch ( tagNames.indexOf( reader.char_() ) )
            {
                case 3:
                    shape.for_().do__2( readParagraph() );
                    break;
                case 4:
                    readListStyle( shape.for_().do__3() );
                    break;
                case 5:
                    readBodyPr( shape.for_().if__2() );
                    break;
                default:
                    reader.do__4();
            }
        }
    }

    /**
     * Indexes 6 to 24 are the bodyPr attributes. Names the switch does not match are ignored,
     * since the attribute loop has no default branch.
     */
    private void readBodyPr( an bodyProperties )
    {
        // Attributes first, then the child elements up to the closing tag.
        while ( reader.for__2() )
        {
            switch ( tagNames.indexOf( reader.char_() ) )
            {
                case 6:
                    // The anchor value is turned into an int by readAnchor before it is stored.
                    bodyProperties.do__8( readAnchor() );
                    break;
                case 7:
                    bodyProperties.do__9( reader.this_() );
                    break;
                case 8:
                    bodyProperties.case_().if__3( reader.goto_() );
                    break;
                case 9:
                    bodyProperties.case_().for__2( reader.goto_() );
                    break;
                case 10:
                    bodyProperties.case_().do__5( reader.goto_() );
                    break;
                case 11:
                    bodyProperties.case_().int__2( reader.goto_() );
                    break;
                case 12:
                    bodyProperties.for__2( reader.this_() );
                    break;
                case 13:
                    bodyProperties.int__2( reader.this_() );
                    break;
                case 14:
                    // The rot value from reader.long_() is wrapped in pa2137a2a.a rather than
                    // stored as a raw number.
                    bodyProperties.do__11( new com.aspose.slides.p6a2feef8.p390e9825.pbdb106a0.pa2137a2a.a( reader.long_() ) );
                    break;
                case 15:
                    bodyProperties.for__3( reader.goto_() );
                    break;
                case 16:
                    // rtlCol is stored as an int: 1 when reader.this_() is true, 0 when it is
                    // false.
                    bodyProperties.int__3( reader.this_() ? 1 : 0 );
                    break;
                case 17:
                    bodyProperties.new__2( reader.goto_() );
                    break;
                case 18:
                    bodyProperties.if__3( reader.this_() );
                    break;
                case 19:
                    bodyProperties.new__3( reader.this_() );
                    break;
                case 20:
                    bodyProperties.if__4( readHorizontalOverflow() );
                    break;
                case 21:
                    bodyProperties.try__2( reader.this_() );
                    break;
                case 22:
                    bodyProperties.try__3( readVerticalType() );
                    break;
                case 23:
                    bodyProperties.byte__2( readVerticalOverflow() );
                    break;
                case 24:
                    bodyProperties.case__2( readWrapMode() );
                    break;
            }
        }

        // No child of bodyPr is kept. Every one of them, for example extLst, prstTxWarp or an
        // autofit element, is handed to reader.do__4().
        while ( reader.do__2( "bodyPr" ) )
        {
            switch ( tagNames.indexOf( reader.char_() ) )
            {
                default:
                    reader.do__4();
            }
        }
    }

    /**
     * none gives 0 and square gives 1. Any other or unknown value also gives 1, the same as
     * square.
     */
    private int readWrapMode()
    {
        switch ( tagNames.indexOf( reader.else_() ) )
        {
            case 33:
                return 0;
            case 34:
                return 1;
            default:
                return 1;
        }
    }

    /**
     * overflow gives 0, ellipsis gives 1 and clip gives 2. Unknown values fall back to 0. The
     * numbering differs from readHorizontalOverflow, where clip is 1.
     */
    private int readVerticalOverflow()
    {
        switch ( tagNames.indexOf( reader.else_() ) )
        {
            case 35:
                return 0;
            case 36:
                return 2;
            case 37:
                return 1;
            default:
                return 0;
        }
    }

    /**
     * Index 22 ("vert") is both an attribute name and one of the values here, so one table entry
     * serves both uses. horz and unknown values give 0, vert gives 1, and vert270 through
     * wordArtVertRtl give 2 through 6.
     */
    private int readVerticalType()
    {
        switch ( tagNames.indexOf( reader.else_() ) )
        {
            case 22:
                return 1;
            case 38:
                return 0;
            case 39:
                return 2;
            case 40:
                return 3;
            case 41:
                return 4;
            case 42:
                return 5;
            case 43:
                return 6;
            default:
                return 0;
        }
    }

    /**
     * Only overflow (0) and clip (1) are told apart. ellipsis, which readVerticalOverflow accepts,
     * falls to the default 0 here.
     */
    private int readHorizontalOverflow()
    {
        switch ( tagNames.indexOf( reader.else_() ) )
        {
            case 35:
                return 0;
            case 36:
                return 1;
            default:
                return 0;
        }
    }

    /**
     * Maps t, ctr, b, just and dist to 0 through 4 in table order. An unknown value gives 0, the
     * same as t.
     */
    private int readAnchor()
    {
        switch ( tagNames.indexOf( reader.else_() ) )
        {
            case 44:
                return 0;
            case 45:
                return 1;
            case 46:
                return 2;
            case 47:
                return 3;
            case 48:
                return 4;
            default:
                return 0;
        }
    }

    /**
     * defPPr and lvl1pPr through lvl9pPr each go to their own slot on levels. All ten are parsed
     * by readParagraphProperties, which stops at whatever name is current when it is called.
     */
    private void readListStyle( av levels )
    {
        while ( reader.do__2( "lstStyle" ) )
        {
            switch ( tagNames.indexOf( reader.char_() ) )
            {
                case 49:
                    readParagraphProperties( levels.do__3() );
                    break;
                case 50:
                    readParagraphProperties( levels.if__2() );
                    break;
                case 51:
                    readParagraphProperties( levels.for_() );
                    break;
                case 52:
                    readParagraphProperties( levels.int_() );
                    break;
                case 53:
                    readParagraphProperties( levels.new_() );
                    break;
                case 54:
                    readParagraphProperties( levels.try_() );
                    break;
                case 55:
                    readParagraphProperties( levels.byte_() );
                    break;
                case 56:
                    readParagraphProperties( levels.case_() );
                    break;
                case 57:
                    readParagraphProperties( levels.char_() );
                    break;
                case 58:
                    readParagraphProperties( levels.else_() );
                    break;
                default:
                    reader.do__4();
            }
        }
    }

    /**
     * Runs, line breaks, fields and math placeholders go into the paragraph through
     * paragraph.do__2, in document order. pPr fills the paragraph's own property object.
     */
    private com.aspose.slides.p6a2feef8.p390e9825.pbdb106a0.p9f36407e.s readParagraph()
    {
        com.aspose.slides.p6a2feef8.p390e9825.pbdb106a0.p9f36407e.s paragraph = new com.aspose.slides.p6a2feef8.p390e9825.pbdb106a0.p9f36407e.s();

        while ( reader.do__2( "p" ) )
        {
            switch ( tagNames.indexOf( reader.char_() ) )
            {
                case 59:
                    paragraph.do__2( readLineBreak() );
                    break;
                case 60:
                    paragraph.do__2( readTextField() );
                    break;
                case 61:
                    paragraph.do__2( readRun() );
                    break;
                case 62:
                    paragraph.do__2( readMath() );
                    break;
                case 63:
                    readParagraphProperties( paragraph.if__2() );
                    break;
                // endParaRPr (index 64) is not in the switch, so it goes to reader.do__4() and its
                // properties are not kept.
                default:
                    reader.do__4();
            }
        }
        return paragraph;
    }

    // The "m" element is skipped; only an empty placeholder is added.
    private aw readMath()
    {
        aw math = new aw();
        // Passes the whole "m" element to reader.do__4(), so none of its content reaches aw.
        reader.do__4();
        return math;
    }

    /**
     * Builds one run from its "t" and "rPr" children. Other children go to reader.do__4().
     */
    private ab readRun()
    {
        ab run = new ab();

        while ( reader.do__2( "r" ) )
        {
            switch ( tagNames.indexOf( reader.char_() ) )
            {
                case 44:
                    // Combines the current run.for_() value with reader.int_() using + instead of
                    // replacing it, so two "t" children in one run are both kept.
                    run.do__4( run.for_() + reader.int_() );
                    break;
                case 65:
                    readRunProperties( run.if__2() );
                    break;
                default:
                    reader.do__4();
            }
        }
        return run;
    }


    /**
     * Also serves defRPr, reached through readParagraphProperties, so the end name is not fixed.
     */
    private void readRunProperties( ac runProperties )
    {
        // Saved before the attribute loop, because reader.char_() names each attribute during that
        // loop. The second loop needs the element's own name to know where to stop.
        String endTag = reader.char_();

        while ( reader.for__2() )
        {
            switch ( tagNames.indexOf( reader.char_() ) )
            {
                // Index 46 ("b") is also the bottom value in readAnchor. Here it is a run
                // attribute, stored through do__9 from reader.this_().
                case 46:
                    runProperties.do__9( reader.this_() );
                    break;
                case 66:
                    runProperties.do__8( reader.else_() );
                    break;
                case 67:
                    runProperties.do__10( new com.aspose.slides.p6a2feef8.p390e9825.pbdb106a0.pa2137a2a.f( reader.long_() ) );
                    break;
                case 68:
                    runProperties.if__3( reader.else_() );
                    break;
                case 69:
                    runProperties.if__4( readCapType() );
                    break;
                case 70:
                    runProperties.if__5( reader.this_() );
                    break;
                case 71:
                    runProperties.for__2( reader.this_() );
                    break;
                case 72:
                    runProperties.int__2( reader.this_() );
                    break;
                case 73:
                    // kern, spc and sz are all wrapped in pa2137a2a.h built from reader.goto_().
                    // baseline uses pa2137a2a.f from reader.long_() instead.
                    runProperties.do__11( new com.aspose.slides.p6a2feef8.p390e9825.pbdb106a0.pa2137a2a.h( reader.goto_() ) );
                    break;
                case 74:
                    runProperties.new__2( reader.this_() );
                    break;
                case 75:
                    runProperties.for__3( reader.else_() );
                    break;
                case 76:
                    runProperties.try__3( reader.this_() );
                    break;
                case 77:
                    runProperties.byte__2( reader.this_() );
                    break;
                case 78:
                    runProperties.case__2( reader.this_() );
                    break;
                case 79:
                    runProperties.for__4( reader.goto_() );
                    break;
                case 80:
                    runProperties.if__6( new com.aspose.slides.p6a2feef8.p390e9825.pbdb106a0.pa2137a2a.h( reader.goto_() ) );
                    break;
                case 81:
                    runProperties.int__3( readStrikeType() );
                    break;
                case 82:
                    runProperties.for__5( new com.aspose.slides.p6a2feef8.p390e9825.pbdb106a0.pa2137a2a.h( reader.goto_() ) );
                    break;
                case 83:
                    runProperties.new__3( readUnderlineType() );
                    break;
            }
        }

        // The child loop ends at the element name saved in endTag. Its names are looked up in the
        // same table as the attributes, so the child cases use a different index range.
        while ( reader.do__2( endTag ) )
        {
            switch ( tagNames.indexOf( reader.char_() ) )
            {
                // All six fill kinds (blipFill through solidFill) go to the same
                // getDefaults().do__2 call, which reads the fill from the reader itself.
                case 84:
                case 85:
                case 86:
                case 87:
                case 88:
                case 89:
                    runProperties.do__12( getDefaults().do__2( reader ) );
                    break;
                case 90:
                    runProperties.do__13( getColors().do__2( reader ) );
                    break;
                case 91:
                    // highlight gets its own inner loop. Each pass hands the reader to
                    // getListStyles().if__2 and passes the result to do__14, once per pass.
                    while ( reader.do__2( "highlight" ) )
                    {
                        runProperties.do__14( getListStyles().if__2( reader ) );
                    }
                    break;
                case 92:
                    // readFont returns the same object it was given, so the cast back to the type
                    // created on this line holds. The same is true for the ea, sym and latin cases
                    // below.
                    runProperties.do__18( (com.aspose.slides.p6a2feef8.p390e9825.pbdb106a0.p9f36407e.h) readFont( new com.aspose.slides.p6a2feef8.p390e9825.pbdb106a0.p9f36407e.h() ) );
                    break;
                case 93:
                    runProperties.do__16( (com.aspose.slides.p6a2feef8.p390e9825.pbdb106a0.p9f36407e.i) readFont( new com.aspose.slides.p6a2feef8.p390e9825.pbdb106a0.p9f36407e.i() ) );
                    break;
                case 94:
                    runProperties.do__17( (ah) readFont( new ah() ) );
                    break;
                case 95:
                    runProperties.do__15( (com.aspose.slides.p6a2feef8.p390e9825.pbdb106a0.p9f36407e.p) readFont( new com.aspose.slides.p6a2feef8.p390e9825.pbdb106a0.p9f36407e.p() ) );
                    break;
                default:
                    reader.do__4();
            }
        }
    }

    /**
     * none gives 0. words through wavyDbl (indexes 105 to 121) give 1 to 17, each index minus 104:
     * for example dash, index 111, gives 7. Unknown values give 0.
     */
    private int readUnderlineType()
    {
        switch ( tagNames.indexOf( reader.else_() ) )
        {
            case 33:
                return 0;
            case 105:
                return 1;
            case 106:
                return 2;
            case 107:
                return 3;
            case 108:
                return 4;
            case 109:
                return 5;
            case 110:
                return 6;
            case 111:
                return 7;
            case 112:
                return 8;
            case 113:
                return 9;
            case 114:
                return 10;
            case 115:
                return 11;
            case 116:
                return 12;
            case 117:
                return 13;
            case 118:
                return 14;
            case 119:
                return 15;
            case 120:
                return 16;
            case 121:
                return 17;
            default:
                return 0;
        }
    }

    /**
     * Only charset, panose, pitchFamily and typeface are read. It loops over attributes only, and
     * unmatched names are ignored.
     */
    private com.aspose.slides.p6a2feef8.p390e9825.pbdb106a0.p9f36407e.k readFont( com.aspose.slides.p6a2feef8.p390e9825.pbdb106a0.p9f36407e.k font )
    {
        while ( reader.for__2() )
        {
            switch ( tagNames.indexOf( reader.char_() ) )
            {
                case 122:
                    font.if__4( reader.goto_() );
                    break;
                case 123:
                    font.if__3( reader.else_() );
                    break;
                case 124:
                    font.do__4( reader.goto_() );
                    break;
                case 125:
                    font.do__3( reader.else_() );
                    break;
            }
        }
        return font;
    }

    /**
     * noStrike, sngStrike and dblStrike give 0, 1 and 2. Anything else gives 0.
     */
    private int readStrikeType()
    {
        switch ( tagNames.indexOf( reader.else_() ) )
        {
            case 126:
                return 0;
            case 127:
                return 1;
            case 128:
                return 2;
            default:
                return 0;
        }
    }

    /**
     * none, small and all give 0, 1 and 2. An unknown value gives 0, the same as none.
     */
    private int readCapType()
    {
        switch ( tagNames.indexOf( reader.else_() ) )
        {
            case 33:
                return 0;
            case 129:
                return 1;
            case 130:
                return 2;
            default:
                return 0;
        }
    }

    /**
     * id and type are read before the child loop, using the defaults given to do__8 and do__5 when
     * an attribute is missing.
     */
    private ar readTextField()
    {
        ar textField = new ar();
        textField.do__4( reader.do__8( "id", bz.do__2.for__2() ).for__2() );
        textField.do__5( reader.do__5( "type", StringHelper.EMPTY ) );

        while ( reader.do__2( "fld" ) )
        {

            switch ( tagNames.indexOf( reader.char_() ) )
            {
                // Like readRun, "t" text is combined with the existing textField.try_() value
                // rather than replacing it. pPr and rPr fill the field's own property objects.
                case 44:
                    textField.if__3( textField.try_() + reader.int_() );
                    break;
                case 63:
                    readParagraphProperties( textField.for_() );
                    break;
                case 65:
                    readRunProperties( textField.if__2() );
                    break;
                default:
                    reader.do__4();
            }
        }
        return textField;
    }

    /**
     * Used for pPr and for defPPr and the nine lvlNpPr levels, so the end name is captured at call
     * time.
     */
    private void readParagraphProperties( com.aspose.slides.p6a2feef8.p390e9825.pbdb106a0.p9f36407e.t props )
    {
        // Captured before the attributes are read, for the same reason as in readRunProperties.
        String endTag = reader.char_();

        while ( reader.for__2() )
        {
            switch ( tagNames.indexOf( reader.char_() ) )
            {
                // rtl (index 96) is handled here as a paragraph attribute. In readRunProperties
                // the same index is not matched.
                case 96:
                    props.int__3( reader.this_() );
                    break;
                case 131:
                    props.if__3( readAlignment() );
                    break;
                case 132:
                    props.for__2( reader.goto_() );
                    break;
                case 133:
                    props.do__9( reader.this_() );
                    break;
                case 134:
                    props.if__4( reader.this_() );
                    break;
                case 135:
                    props.int__2( readFontAlign() );
                    break;
                case 136:
                    props.new__2( reader.goto_() );
                    break;
                case 137:
                    props.for__3( reader.this_() );
                    break;
                case 138:
                    props.do__8( reader.goto_() );
                    break;
                case 139:
                    props.try__2( reader.goto_() );
                    break;
                case 140:
                    props.byte__2( reader.goto_() );
                    break;
            }
        }

        // Only defRPr and the three spacing children are stored. The bullet and tab children
        // (buAutoNum through tabLst) go to reader.do__4().
        while ( reader.do__2( endTag ) )
        {
            switch ( tagNames.indexOf( reader.char_() ) )
            {
                case 141:
                    readRunProperties( props.this_() );
                    break;
                case 142:
                    // lnSpc, spcAft and spcBef each take their own readSpacing result. That result
                    // may be null when no usable spcPct or spcPts child is present.
                    props.do__10( readSpacing() );
                    break;
                case 143:
                    props.if__5( readSpacing() );
                    break;
                case 144:
                    props.for__4( readSpacing() );
                    break;
                default:
                    reader.do__4();
            }
        }
    }

    /**
     * Returns y for a percentage, z for a point value, or null when neither is found. When several
     * children appear, the last usable one wins because spacing is overwritten.
     */
    private bl readSpacing()
    {
        bl spacing = null;
        String endTag = reader.char_();

        while ( reader.do__2( endTag ) )
        {
            switch ( tagNames.indexOf( reader.char_() ) )
            {

                case 157:
                    
                    // When val is missing the percentage falls back to 100000.0 before it is
                    // wrapped in pa2137a2a.f.
                    double doubleVal = reader.do__6( "val", 100000.0 );
                    y percentSpacing = new y();
                    percentSpacing.do__5(new com.aspose.slides.p6a2feef8.p390e9825.pbdb106a0.pa2137a2a.f( doubleVal ) );
                    spacing = percentSpacing;
                    break;

                case 158:
                    
                    // -1 marks a missing val. Only a positive value makes a z, so spcPts of 0 or
                    // below leaves spacing as it was. For example, val 1200 gives a z, while a
                    // missing val leaves null.
                    int intVal = reader.if__3( "val", -1 );
                    if ( intVal > 0 )
                    {
                        z pointSpacing = new z();
                        pointSpacing.do__5( new com.aspose.slides.p6a2feef8.p390e9825.pbdb106a0.pa2137a2a.h( intVal ) );
                        spacing = pointSpacing;
                    }
                    break;
                default:
                    reader.do__4();
            }
        }
        return spacing;
    }

    /**
     * t, ctr and b give 1, 2 and 4, and auto gives 0. base and any unknown value both give 3.
     */
    private int readFontAlign()
    {
        switch ( tagNames.indexOf( reader.else_() ) )
        {
            case 44:
                return 1;
            case 45:
                return 2;
            case 46:
                return 4;
            case 159:
                return 0;
            case 160:
                return 3;
            default:
                return 3;
        }
    }

    /**
     * Maps l to 0, ctr to 1, r to 2, just to 3, justLow to 4, dist to 5 and thaiDist to 6. Unknown
     * values give 0, the same as l. Index 61 ("r") is shared with the run element name.
     */
    private int readAlignment()
    {
        switch ( tagNames.indexOf( reader.else_() ) )
        {
            case 45:
                return 1;
            case 47:
                return 3;
            case 48:
                return 5;
            case 61:
                return 2;
            case 161:
                return 0;
            case 162:
                return 4;
            case 163:
                return 6;
            default:
                return 0;
        }
    }

    /**
     * A line break keeps only its rPr. Any other child goes to reader.do__4().
     */
    private ao readLineBreak()
    {
        ao lineBreak = new ao();

        while ( reader.do__2( "br" ) )
        {

            switch ( tagNames.indexOf( reader.char_() ) )
            {
                case 65:
                    readRunProperties( lineBreak.if__2() );
                    break;
                default:
                    reader.do__4();
            }
        }
        return lineBreak;
    }

    /**
     * Creates the default e factory the first time it is needed and reuses it after that.
     */
    public com.aspose.slides.p6a2feef8.p390e9825.pbdb106a0.pd8700cbd.i getFactory()
    {
        if (factory == null )
            factory = new com.aspose.slides.p6a2feef8.p390e9825.pbdb106a0.pd8700cbd.e();
        return factory;
    }

    /**
     * Accepts null, in which case the next getFactory call makes a new default e.
     */
    public void setFactory( com.aspose.slides.p6a2feef8.p390e9825.pbdb106a0.pd8700cbd.i factory )
    {
        this.factory = factory;
    }

    /**
     * Created on first use as d and reused. readRunProperties uses it for every fill child.
     */
    public p getDefaults()
    {
        if ( defaults == null )
            defaults = new d();
        
        return defaults;
    }

    /**
     * Created on first use as h and reused. It reads ln children in readRunProperties.
     */
    public r getColors()
    {
        if ( colors == null )
            colors = new h();
        
        return colors;
    }

    /**
     * Created on first use as a and reused. In the shown code it is only called for highlight
     * children.
     */
    public n getListStyles()
    {
        if ( listStyles == null )
            listStyles = new a();
        
        return listStyles;
    }

}
