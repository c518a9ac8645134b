/*
 * Reads a run-properties XML element into one list per known child name, and writes those lists
 * back out. The reading constructor calls initFields first. It then gives readChildren a handler
 * that looks up each local name in the static nameIndex table, builds the matching child type from
 * the reader and appends it to one of 39 lists. writeTo later walks the same 39 lists in the
 * table's order, and each stored child writes itself with the prefix w and its fixed name. The
 * lists are the only state shared between reading and writing.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.TypeChecker;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

/**
 * Every field is a list rather than a single value, so a name that appears several times keeps all
 * its occurrences and none overwrites another. For example, two b children give bList two entries,
 * and writeTo then writes b twice.
 */
public class RunPropertiesElement extends ElementReader {
    /**
     * Holds rStyle children as StringValueElement objects; case 0 of the reading handler fills it,
     * and writeTo walks it before every other list.
     */
    private List<StringValueElement> rStyleList;
    /**
     * Holds rFonts children, filled by case 1 and written second, right after the rStyle entries.
     */
    private List<RunFonts> rFontsList;
    /**
     * The names b through webHidden (cases 2 to 17) and rtl, cs, specVanish and oMath (cases 32,
     * 33, 37 and 38) all use IntValueElement2. Each name still has its own list, because the list
     * a child lands in is what decides the name writeTo gives it.
     */
    private List<IntValueElement2> bList;
    private List<IntValueElement2> bCsList;
    private List<IntValueElement2> iList;
    private List<IntValueElement2> iCsList;
    private List<IntValueElement2> capsList;
    private List<IntValueElement2> smallCapsList;
    private List<IntValueElement2> strikeList;
    private List<IntValueElement2> dstrikeList;
    private List<IntValueElement2> outlineList;
    private List<IntValueElement2> shadowList;
    private List<IntValueElement2> embossList;
    private List<IntValueElement2> imprintList;
    private List<IntValueElement2> noProofList;
    private List<IntValueElement2> snapToGridList;
    private List<IntValueElement2> vanishList;
    private List<IntValueElement2> webHiddenList;
    /**
     * Filled by case 18 with ColorElement2; uList below uses ColorElement instead, so the two
     * lists hold different types.
     */
    private List<ColorElement2> colorList;
    private List<SpacingElement> spacingList;
    /**
     * Unlike the many IntValueElement2 lists, the w name stores IntValueElement objects, filled by
     * case 20.
     */
    private List<IntValueElement> wList;
    /**
     * kern, sz and szCs (cases 21, 23 and 24) all store LongValue objects, each in its own list.
     */
    private List<LongValue> kernList;
    private List<PositionElement> positionList;
    private List<LongValue> szList;
    private List<LongValue> szCsList;
    /**
     * Filled by case 25 with ValueElement3, a type no other name uses.
     */
    private List<ValueElement3> highlightList;
    /**
     * Filled by case 26 with ColorElement, not the ColorElement2 that color uses.
     */
    private List<ColorElement> uList;
    /**
     * effect stores IntegerValueElement, a third integer-like type distinct from both
     * IntValueElement and IntValueElement2.
     */
    private List<IntegerValueElement> effectList;
    private List<BorderElement> bdrList;
    private List<ShadingElement> shdList;
    /**
     * Filled by case 30 with ValueWithId objects.
     */
    private List<ValueWithId> fitTextList;
    /**
     * vertAlign stores EnumValueElement while em, case 34, stores EnumValue; the two are separate
     * types.
     */
    private List<EnumValueElement> vertAlignList;
    private List<IntValueElement2> rtlList;
    private List<IntValueElement2> csList;
    private List<EnumValue> emList;
    private List<LanguageElement2> langList;
    private List<EastAsianLayout> eastAsianLayoutList;
    /**
     * Filled by case 37; with oMathList it is one of the last two IntValueElement2 lists written.
     */
    private List<IntValueElement2> specVanishList;
    private List<IntValueElement2> oMathList;

    /**
     * Builds the object by reading child elements from the given reader; the lists start empty and
     * grow only through the handler below.
     */
    public RunPropertiesElement(XmlReader reader) {
        // Must come before readChildren because the handler appends to these lists; a field not
        // yet assigned would be null at the first recognised name and throw.
        this.initFields();
        // The anonymous ChildHandler2 decides, on each call, whether the current name is one of
        // the 39 known ones. It returns true when an object was built and stored, false when
        // nothing was.
        readChildren(reader, new ElementReader.ChildHandler2() {
            @Override
            public boolean handle(XmlReader child) {
                // The local name is taken from the constructor's captured reader and looked up in
                // nameIndex; only the local name is matched, so any namespace prefix plays no
                // part. For example, "sz" is at position 23 of the table, so it lands in case 23,
                // which builds a LongValue.
                switch (nameIndex.indexOf(reader.getLocalName())) {
                    case 0:
                    {
                        // Each case passes the reader to the child type's constructor and appends
                        // the result with addItem, so repeated names accumulate in order instead
                        // of replacing earlier ones.
                        final StringValueElement element = new StringValueElement(reader);
                        rStyleList.addItem(element);
                        break;
                    }
                    case 1:
                    {
                        // rFonts is the only name built as RunFonts.
                        final RunFonts element = new RunFonts(reader);
                        rFontsList.addItem(element);
                        break;
                    }
                    case 2:
                    {
                        // Cases 2 to 17 build the same IntValueElement2 type and differ only in
                        // the target list. For example, case 8 (strike) and case 9 (dstrike) make
                        // identical kinds of object, told apart later only by the list they sit
                        // in.
                        final IntValueElement2 element = new IntValueElement2(reader);
                        bList.addItem(element);
                        break;
                    }
                    case 3:
                    {
                        final IntValueElement2 element = new IntValueElement2(reader);
                        bCsList.addItem(element);
                        break;
                    }
                    case 4:
                    {
                        final IntValueElement2 element = new IntValueElement2(reader);
                        iList.addItem(element);
                        break;
                    }
                    case 5:
                    {
                        final IntValueElement2 element = new IntValueElement2(reader);
                        iCsList.addItem(element);
                        break;
                    }
                    case 6:
                    {
                        final IntValueElement2 element = new IntValueElement2(reader);
                        capsList.addItem(element);
                        break;
                    }
                    case 7:
                    {
                        final IntValueElement2 element = new IntValueElement2(reader);
                        smallCapsList.addItem(element);
                        break;
                    }
                    case 8:
                    {
                        final IntValueElement2 element = new IntValueElement2(reader);
                        strikeList.addItem(element);
                        break;
                    }
                    case 9:
                    {
                        final IntValueElement2 element = new IntValueElement2(reader);
                        dstrikeList.addItem(element);
                        break;
                    }
                    case 10:
                    {
                        final IntValueElement2 element = new IntValueElement2(reader);
                        outlineList.addItem(element);
                        break;
                    }
                    case 11:
                    {
                        final IntValueElement2 element = new IntValueElement2(reader);
                        shadowList.addItem(element);
                        break;
                    }
                    case 12:
                    {
                        final IntValueElement2 element = new IntValueElement2(reader);
                        embossList.addItem(element);
                        break;
                    }
                    case 13:
                    {
                        final IntValueElement2 element = new IntValueElement2(reader);
                        imprintList.addItem(element);
                        break;
                    }
                    case 14:
                    {
                        final IntValueElement2 element = new IntValueElement2(reader);
                        noProofList.addItem(element);
                        break;
                    }
                    case 15:
                    {
                        final IntValueElement2 element = new IntValueElement2(reader);
                        snapToGridList.addItem(element);
                        break;
                    }
                    case 16:
                    {
                        final IntValueElement2 element = new IntValueElement2(reader);
                        vanishList.addItem(element);
                        break;
                    }
                    case 17:
                    {
                        final IntValueElement2 element = new IntValueElement2(reader);
                        webHiddenList.addItem(element);
                        break;
                    }
                    case 18:
                    {
                        // color builds ColorElement2, whereas case 26 for u builds ColorElement.
                        final ColorElement2 element = new ColorElement2(reader);
                        colorList.addItem(element);
                        break;
                    }
                    case 19:
                    {
                        // spacing builds a SpacingElement, a type used by no other case.
                        final SpacingElement element = new SpacingElement(reader);
                        spacingList.addItem(element);
                        break;
                    }
                    case 20:
                    {
                        // w is the only name built as IntValueElement.
                        final IntValueElement element = new IntValueElement(reader);
                        wList.addItem(element);
                        break;
                    }
                    case 21:
                    {
                        // Cases 21, 23 and 24 all build LongValue; the case number alone sends the
                        // object to kernList, szList or szCsList.
                        final LongValue element = new LongValue(reader);
                        kernList.addItem(element);
                        break;
                    }
                    case 22:
                    {
                        // position builds a PositionElement, stored in positionList, which writeTo
                        // walks between kern and sz.
                        final PositionElement element = new PositionElement(reader);
                        positionList.addItem(element);
                        break;
                    }
                    case 23:
                    {
                        final LongValue element = new LongValue(reader);
                        szList.addItem(element);
                        break;
                    }
                    case 24:
                    {
                        final LongValue element = new LongValue(reader);
                        szCsList.addItem(element);
                        break;
                    }
                    case 25:
                    {
                        // highlight is the only case that builds a ValueElement3.
                        final ValueElement3 element = new ValueElement3(reader);
                        highlightList.addItem(element);
                        break;
                    }
                    case 26:
                    {
                        final ColorElement element = new ColorElement(reader);
                        uList.addItem(element);
                        break;
                    }
                    case 27:
                    {
                        // effect builds IntegerValueElement, not IntValueElement or
                        // IntValueElement2.
                        final IntegerValueElement element = new IntegerValueElement(reader);
                        effectList.addItem(element);
                        break;
                    }
                    case 28:
                    {
                        // bdr builds a BorderElement and shd, the next case, a ShadingElement;
                        // each has its own list.
                        final BorderElement element = new BorderElement(reader);
                        bdrList.addItem(element);
                        break;
                    }
                    case 29:
                    {
                        final ShadingElement element = new ShadingElement(reader);
                        shdList.addItem(element);
                        break;
                    }
                    case 30:
                    {
                        // fitText builds a ValueWithId, stored in fitTextList.
                        final ValueWithId element = new ValueWithId(reader);
                        fitTextList.addItem(element);
                        break;
                    }
                    case 31:
                    {
                        // vertAlign builds EnumValueElement, unlike em in case 34, which builds
                        // EnumValue.
                        final EnumValueElement element = new EnumValueElement(reader);
                        vertAlignList.addItem(element);
                        break;
                    }
                    case 32:
                    {
                        // After the run of distinct types from case 18 to 31, rtl and cs return to
                        // IntValueElement2.
                        final IntValueElement2 element = new IntValueElement2(reader);
                        rtlList.addItem(element);
                        break;
                    }
                    case 33:
                    {
                        final IntValueElement2 element = new IntValueElement2(reader);
                        csList.addItem(element);
                        break;
                    }
                    case 34:
                    {
                        final EnumValue element = new EnumValue(reader);
                        emList.addItem(element);
                        break;
                    }
                    case 35:
                    {
                        // lang builds a LanguageElement2, stored in langList.
                        final LanguageElement2 element = new LanguageElement2(reader);
                        langList.addItem(element);
                        break;
                    }
                    case 36:
                    {
                        // eastAsianLayout builds its own EastAsianLayout type.
                        final EastAsianLayout element = new EastAsianLayout(reader);
                        eastAsianLayoutList.addItem(element);
                        break;
                    }
                    case 37:
                    {
                        // specVanish and oMath, cases 37 and 38, are the last two table entries
                        // and both build IntValueElement2.
                        final IntValueElement2 element = new IntValueElement2(reader);
                        specVanishList.addItem(element);
                        break;
                    }
                    case 38:
                    {
                        final IntValueElement2 element = new IntValueElement2(reader);
                        oMathList.addItem(element);
                        break;
                    }
                    // Any index outside 0 to 38 reaches this branch; no object is built, no list
                    // changes, and the handler returns false.
                    default:
                        return false;
                }
                // Every matched case breaks to this line, so true is returned exactly when one
                // object was appended to one list.
                return true;
            }
        });
    }

    /**
     * Leaves all 39 lists empty, so writeTo on this instance produces no child output, only the
     * call before the lists and writeEndElement.
     */
    public RunPropertiesElement() {
        this.initFields();
    }

    /**
     * Assigns a fresh empty list to every field. Both constructors call it first, and nothing else
     * assigns these private fields, so no list is null when handle or writeTo runs.
     */
    private void initFields() {
        this.rStyleList = new List<StringValueElement>();
        this.rFontsList = new List<RunFonts>();
        this.bList = new List<IntValueElement2>();
        this.bCsList = new List<IntValueElement2>();
        this.iList = new List<IntValueElement2>();
        this.iCsList = new List<IntValueElement2>();
        this.capsList = new List<IntValueElement2>();
        this.smallCapsList = new List<IntValueElement2>();
        this.strikeList = new List<IntValueElement2>();
        this.dstrikeList = new List<IntValueElement2>();
        this.outlineList = new List<IntValueElement2>();
        this.shadowList = new List<IntValueElement2>();
        this.embossList = new List<IntValueElement2>();
        this.imprintList = new List<IntValueElement2>();
        this.noProofList = new List<IntValueElement2>();
        this.snapToGridList = new List<IntValueElement2>();
        this.vanishList = new List<IntValueElement2>();
        this.webHiddenList = new List<IntValueElement2>();
        this.colorList = new List<ColorElement2>();
        this.spacingList = new List<SpacingElement>();
        this.wList = new List<IntValueElement>();
        this.kernList = new List<LongValue>();
        this.positionList = new List<PositionElement>();
        this.szList = new List<LongValue>();
        this.szCsList = new List<LongValue>();
        this.highlightList = new List<ValueElement3>();
        this.uList = new List<ColorElement>();
        this.effectList = new List<IntegerValueElement>();
        this.bdrList = new List<BorderElement>();
        this.shdList = new List<ShadingElement>();
        this.fitTextList = new List<ValueWithId>();
        this.vertAlignList = new List<EnumValueElement>();
        this.rtlList = new List<IntValueElement2>();
        this.csList = new List<IntValueElement2>();
        this.emList = new List<EnumValue>();
        this.langList = new List<LanguageElement2>();
        this.eastAsianLayoutList = new List<EastAsianLayout>();
        this.specVanishList = new List<IntValueElement2>();
        this.oMathList = new List<IntValueElement2>();
    }

    // Each child list is written in schema order; iterators are disposed when they support it.
    @Override
    public void writeTo(String prefix, UriMappingXmlReader xmlWriter, String localName) {
        // Called with the caller's prefix and localName and a null third argument before any list
        // is walked, with writeEndElement after the last list, so all child output falls between
        // the two calls. The prefix argument is used only here; every child below is written with
        // the literal prefix w.
        xmlWriter.writeAttribute(prefix, localName, null);
        // Output follows list order, not reading order. Input with b followed by rStyle comes out
        // as rStyle then b, because the rStyle loop runs before the b loop.
        Iterator<StringValueElement> rStyleIterator = rStyleList.iterator();
        // The try/finally around each loop runs the dispose check even when a child's writeTo
        // throws. The exception then propagates, and the lists after it and writeEndElement are
        // not written.
        try {
            while (rStyleIterator.hasNext()) {
                rStyleIterator.next().writeTo("w", xmlWriter, "rStyle");
            }
        } finally {
            if (TypeChecker.isInstanceOf(rStyleIterator, IDisposable.class)) {
                ((IDisposable) rStyleIterator).dispose();
            }
        }
        Iterator<RunFonts> rFontsIterator = rFontsList.iterator();
        try {
            while (rFontsIterator.hasNext()) {
                rFontsIterator.next().writeTo("w", xmlWriter, "rFonts");
            }
        } finally {
            if (TypeChecker.isInstanceOf(rFontsIterator, IDisposable.class)) {
                ((IDisposable) rFontsIterator).dispose();
            }
        }
        // Every entry in bList is written under the name b. If bList holds three entries, b is
        // written three times in a row before any bCs entry.
        Iterator<IntValueElement2> bIterator = bList.iterator();
        try {
            while (bIterator.hasNext()) {
                bIterator.next().writeTo("w", xmlWriter, "b");
            }
        } finally {
            if (TypeChecker.isInstanceOf(bIterator, IDisposable.class)) {
                ((IDisposable) bIterator).dispose();
            }
        }
        Iterator<IntValueElement2> bCsIterator = bCsList.iterator();
        try {
            while (bCsIterator.hasNext()) {
                bCsIterator.next().writeTo("w", xmlWriter, "bCs");
            }
        } finally {
            if (TypeChecker.isInstanceOf(bCsIterator, IDisposable.class)) {
                ((IDisposable) bCsIterator).dispose();
            }
        }
        Iterator<IntValueElement2> iIterator = iList.iterator();
        try {
            while (iIterator.hasNext()) {
                iIterator.next().writeTo("w", xmlWriter, "i");
            }
        } finally {
            if (TypeChecker.isInstanceOf(iIterator, IDisposable.class)) {
                ((IDisposable) iIterator).dispose();
            }
        }
        Iterator<IntValueElement2> iCsIterator = iCsList.iterator();
        try {
            while (iCsIterator.hasNext()) {
                iCsIterator.next().writeTo("w", xmlWriter, "iCs");
            }
        } finally {
            if (TypeChecker.isInstanceOf(iCsIterator, IDisposable.class)) {
                ((IDisposable) iCsIterator).dispose();
            }
        }
        // caps and smallCaps are adjacent here, matching their adjacent positions 6 and 7 in
        // nameIndex.
        Iterator<IntValueElement2> capsIterator = capsList.iterator();
        try {
            while (capsIterator.hasNext()) {
                capsIterator.next().writeTo("w", xmlWriter, "caps");
            }
        } finally {
            if (TypeChecker.isInstanceOf(capsIterator, IDisposable.class)) {
                ((IDisposable) capsIterator).dispose();
            }
        }
        Iterator<IntValueElement2> smallCapsIterator = smallCapsList.iterator();
        try {
            while (smallCapsIterator.hasNext()) {
                smallCapsIterator.next().writeTo("w", xmlWriter, "smallCaps");
            }
        } finally {
            if (TypeChecker.isInstanceOf(smallCapsIterator, IDisposable.class)) {
                ((IDisposable) smallCapsIterator).dispose();
            }
        }
        Iterator<IntValueElement2> strikeIterator = strikeList.iterator();
        try {
            while (strikeIterator.hasNext()) {
                strikeIterator.next().writeTo("w", xmlWriter, "strike");
            }
        } finally {
            if (TypeChecker.isInstanceOf(strikeIterator, IDisposable.class)) {
                ((IDisposable) strikeIterator).dispose();
            }
        }
        Iterator<IntValueElement2> dstrikeIterator = dstrikeList.iterator();
        try {
            while (dstrikeIterator.hasNext()) {
                dstrikeIterator.next().writeTo("w", xmlWriter, "dstrike");
            }
        } finally {
            if (TypeChecker.isInstanceOf(dstrikeIterator, IDisposable.class)) {
                ((IDisposable) dstrikeIterator).dispose();
            }
        }
        Iterator<IntValueElement2> outlineIterator = outlineList.iterator();
        try {
            while (outlineIterator.hasNext()) {
                outlineIterator.next().writeTo("w", xmlWriter, "outline");
            }
        } finally {
            if (TypeChecker.isInstanceOf(outlineIterator, IDisposable.class)) {
                ((IDisposable) outlineIterator).dispose();
            }
        }
        Iterator<IntValueElement2> shadowIterator = shadowList.iterator();
        try {
            while (shadowIterator.hasNext()) {
                shadowIterator.next().writeTo("w", xmlWriter, "shadow");
            }
        } finally {
            if (TypeChecker.isInstanceOf(shadowIterator, IDisposable.class)) {
                ((IDisposable) shadowIterator).dispose();
            }
        }
        Iterator<IntValueElement2> embossIterator = embossList.iterator();
        try {
            while (embossIterator.hasNext()) {
                embossIterator.next().writeTo("w", xmlWriter, "emboss");
            }
        } finally {
            if (TypeChecker.isInstanceOf(embossIterator, IDisposable.class)) {
                ((IDisposable) embossIterator).dispose();
            }
        }
        Iterator<IntValueElement2> imprintIterator = imprintList.iterator();
        try {
            while (imprintIterator.hasNext()) {
                imprintIterator.next().writeTo("w", xmlWriter, "imprint");
            }
        } finally {
            if (TypeChecker.isInstanceOf(imprintIterator, IDisposable.class)) {
                ((IDisposable) imprintIterator).dispose();
            }
        }
        // noProof entries are written after imprint and before snapToGrid, as in the table.
        Iterator<IntValueElement2> noProofIterator = noProofList.iterator();
        try {
            while (noProofIterator.hasNext()) {
                noProofIterator.next().writeTo("w", xmlWriter, "noProof");
            }
        } finally {
            if (TypeChecker.isInstanceOf(noProofIterator, IDisposable.class)) {
                ((IDisposable) noProofIterator).dispose();
            }
        }
        Iterator<IntValueElement2> snapToGridIterator = snapToGridList.iterator();
        try {
            while (snapToGridIterator.hasNext()) {
                snapToGridIterator.next().writeTo("w", xmlWriter, "snapToGrid");
            }
        } finally {
            if (TypeChecker.isInstanceOf(snapToGridIterator, IDisposable.class)) {
                ((IDisposable) snapToGridIterator).dispose();
            }
        }
        Iterator<IntValueElement2> vanishIterator = vanishList.iterator();
        try {
            while (vanishIterator.hasNext()) {
                vanishIterator.next().writeTo("w", xmlWriter, "vanish");
            }
        } finally {
            if (TypeChecker.isInstanceOf(vanishIterator, IDisposable.class)) {
                ((IDisposable) vanishIterator).dispose();
            }
        }
        Iterator<IntValueElement2> webHiddenIterator = webHiddenList.iterator();
        try {
            while (webHiddenIterator.hasNext()) {
                webHiddenIterator.next().writeTo("w", xmlWriter, "webHidden");
            }
        } finally {
            if (TypeChecker.isInstanceOf(webHiddenIterator, IDisposable.class)) {
                ((IDisposable) webHiddenIterator).dispose();
            }
        }
        // color entries are the first non-IntValueElement2 list after the run from b to webHidden.
        Iterator<ColorElement2> colorIterator = colorList.iterator();
        try {
            while (colorIterator.hasNext()) {
                colorIterator.next().writeTo("w", xmlWriter, "color");
            }
        } finally {
            if (TypeChecker.isInstanceOf(colorIterator, IDisposable.class)) {
                ((IDisposable) colorIterator).dispose();
            }
        }
        Iterator<SpacingElement> spacingIterator = spacingList.iterator();
        try {
            while (spacingIterator.hasNext()) {
                spacingIterator.next().writeTo("w", xmlWriter, "spacing");
            }
        } finally {
            if (TypeChecker.isInstanceOf(spacingIterator, IDisposable.class)) {
                ((IDisposable) spacingIterator).dispose();
            }
        }
        // The w list is written with both the prefix and the local name set to w; these are
        // separate arguments to writeTo.
        Iterator<IntValueElement> wIterator = wList.iterator();
        try {
            while (wIterator.hasNext()) {
                wIterator.next().writeTo("w", xmlWriter, "w");
            }
        } finally {
            if (TypeChecker.isInstanceOf(wIterator, IDisposable.class)) {
                ((IDisposable) wIterator).dispose();
            }
        }
        Iterator<LongValue> kernIterator = kernList.iterator();
        try {
            while (kernIterator.hasNext()) {
                kernIterator.next().writeTo("w", xmlWriter, "kern");
            }
        } finally {
            if (TypeChecker.isInstanceOf(kernIterator, IDisposable.class)) {
                ((IDisposable) kernIterator).dispose();
            }
        }
        Iterator<PositionElement> positionIterator = positionList.iterator();
        try {
            while (positionIterator.hasNext()) {
                positionIterator.next().writeTo("w", xmlWriter, "position");
            }
        } finally {
            if (TypeChecker.isInstanceOf(positionIterator, IDisposable.class)) {
                ((IDisposable) positionIterator).dispose();
            }
        }
        // sz and szCs share the LongValue type but are written under different names, sz first.
        Iterator<LongValue> szIterator = szList.iterator();
        try {
            while (szIterator.hasNext()) {
                szIterator.next().writeTo("w", xmlWriter, "sz");
            }
        } finally {
            if (TypeChecker.isInstanceOf(szIterator, IDisposable.class)) {
                ((IDisposable) szIterator).dispose();
            }
        }
        Iterator<LongValue> szCsIterator = szCsList.iterator();
        try {
            while (szCsIterator.hasNext()) {
                szCsIterator.next().writeTo("w", xmlWriter, "szCs");
            }
        } finally {
            if (TypeChecker.isInstanceOf(szCsIterator, IDisposable.class)) {
                ((IDisposable) szCsIterator).dispose();
            }
        }
        Iterator<ValueElement3> highlightIterator = highlightList.iterator();
        try {
            while (highlightIterator.hasNext()) {
                highlightIterator.next().writeTo("w", xmlWriter, "highlight");
            }
        } finally {
            if (TypeChecker.isInstanceOf(highlightIterator, IDisposable.class)) {
                ((IDisposable) highlightIterator).dispose();
            }
        }
        // u entries are written through ColorElement, whose type differs from the color list's.
        Iterator<ColorElement> uIterator = uList.iterator();
        try {
            while (uIterator.hasNext()) {
                uIterator.next().writeTo("w", xmlWriter, "u");
            }
        } finally {
            if (TypeChecker.isInstanceOf(uIterator, IDisposable.class)) {
                ((IDisposable) uIterator).dispose();
            }
        }
        // effect is written after u and before bdr, following table positions 27 and 28.
        Iterator<IntegerValueElement> effectIterator = effectList.iterator();
        try {
            while (effectIterator.hasNext()) {
                effectIterator.next().writeTo("w", xmlWriter, "effect");
            }
        } finally {
            if (TypeChecker.isInstanceOf(effectIterator, IDisposable.class)) {
                ((IDisposable) effectIterator).dispose();
            }
        }
        Iterator<BorderElement> bdrIterator = bdrList.iterator();
        try {
            while (bdrIterator.hasNext()) {
                bdrIterator.next().writeTo("w", xmlWriter, "bdr");
            }
        } finally {
            if (TypeChecker.isInstanceOf(bdrIterator, IDisposable.class)) {
                ((IDisposable) bdrIterator).dispose();
            }
        }
        Iterator<ShadingElement> shdIterator = shdList.iterator();
        try {
            while (shdIterator.hasNext()) {
                shdIterator.next().writeTo("w", xmlWriter, "shd");
            }
        } finally {
            if (TypeChecker.isInstanceOf(shdIterator, IDisposable.class)) {
                ((IDisposable) shdIterator).dispose();
            }
        }
        // fitText entries come after shd and before vertAlign.
        Iterator<ValueWithId> fitTextIterator = fitTextList.iterator();
        try {
            while (fitTextIterator.hasNext()) {
                fitTextIterator.next().writeTo("w", xmlWriter, "fitText");
            }
        } finally {
            if (TypeChecker.isInstanceOf(fitTextIterator, IDisposable.class)) {
                ((IDisposable) fitTextIterator).dispose();
            }
        }
        Iterator<EnumValueElement> vertAlignIterator = vertAlignList.iterator();
        try {
            while (vertAlignIterator.hasNext()) {
                vertAlignIterator.next().writeTo("w", xmlWriter, "vertAlign");
            }
        } finally {
            if (TypeChecker.isInstanceOf(vertAlignIterator, IDisposable.class)) {
                ((IDisposable) vertAlignIterator).dispose();
            }
        }
        Iterator<IntValueElement2> rtlIterator = rtlList.iterator();
        try {
            while (rtlIterator.hasNext()) {
                rtlIterator.next().writeTo("w", xmlWriter, "rtl");
            }
        } finally {
            if (TypeChecker.isInstanceOf(rtlIterator, IDisposable.class)) {
                ((IDisposable) rtlIterator).dispose();
            }
        }
        Iterator<IntValueElement2> csIterator = csList.iterator();
        try {
            while (csIterator.hasNext()) {
                csIterator.next().writeTo("w", xmlWriter, "cs");
            }
        } finally {
            if (TypeChecker.isInstanceOf(csIterator, IDisposable.class)) {
                ((IDisposable) csIterator).dispose();
            }
        }
        // em entries are written through EnumValue, after cs and before lang.
        Iterator<EnumValue> emIterator = emList.iterator();
        try {
            while (emIterator.hasNext()) {
                emIterator.next().writeTo("w", xmlWriter, "em");
            }
        } finally {
            if (TypeChecker.isInstanceOf(emIterator, IDisposable.class)) {
                ((IDisposable) emIterator).dispose();
            }
        }
        // lang is written after em, following table position 35.
        Iterator<LanguageElement2> langIterator = langList.iterator();
        try {
            while (langIterator.hasNext()) {
                langIterator.next().writeTo("w", xmlWriter, "lang");
            }
        } finally {
            if (TypeChecker.isInstanceOf(langIterator, IDisposable.class)) {
                ((IDisposable) langIterator).dispose();
            }
        }
        Iterator<EastAsianLayout> eastAsianLayoutIterator = eastAsianLayoutList.iterator();
        try {
            while (eastAsianLayoutIterator.hasNext()) {
                eastAsianLayoutIterator.next().writeTo("w", xmlWriter, "eastAsianLayout");
            }
        } finally {
            if (TypeChecker.isInstanceOf(eastAsianLayoutIterator, IDisposable.class)) {
                ((IDisposable) eastAsianLayoutIterator).dispose();
            }
        }
        // specVanish comes second to last, just before oMath.
        Iterator<IntValueElement2> specVanishIterator = specVanishList.iterator();
        try {
            while (specVanishIterator.hasNext()) {
                specVanishIterator.next().writeTo("w", xmlWriter, "specVanish");
            }
        } finally {
            if (TypeChecker.isInstanceOf(specVanishIterator, IDisposable.class)) {
                ((IDisposable) specVanishIterator).dispose();
            }
        }
        // oMath is the last list, matching the last table entry at position 38.
        Iterator<IntValueElement2> oMathIterator = oMathList.iterator();
        try {
            while (oMathIterator.hasNext()) {
                oMathIterator.next().writeTo("w", xmlWriter, "oMath");
            }
        } finally {
            if (TypeChecker.isInstanceOf(oMathIterator, IDisposable.class)) {
                ((IDisposable) oMathIterator).dispose();
            }
        }
        // Reached only after all 39 loops finish without an exception; with every list empty it
        // directly follows the call at the top.
        xmlWriter.writeEndElement();
    }

    // Child element names; the index of each name is the case number used when reading.
    private static final NameIndex nameIndex = new NameIndex(
            "rStyle",
            "rFonts",
            "b",
            "bCs",
            "i",
            "iCs",
            "caps",
            "smallCaps",
            "strike",
            "dstrike",
            "outline",
            "shadow",
            "emboss",
            "imprint",
            "noProof",
            "snapToGrid",
            "vanish",
            "webHidden",
            "color",
            "spacing",
            "w",
            "kern",
            "position",
            "sz",
            "szCs",
            "highlight",
            "u",
            "effect",
            "bdr",
            "shd",
            "fitText",
            "vertAlign",
            "rtl",
            "cs",
            "em",
            "lang",
            "eastAsianLayout",
            "specVanish",
            "oMath"
    );
}
