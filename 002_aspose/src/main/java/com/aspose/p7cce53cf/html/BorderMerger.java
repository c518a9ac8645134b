/*
 * Reads the top, left, right and bottom margin declarations for the VOID, CATCH and CONST
 * page-selector kinds from the document's keyword styles, and turns each into a converted Length
 * held in a per-call BorderAccumulator. It then compares the collected kinds and writes them into
 * the layouts of the given PageSettings. If the CATCH and CONST values agree, they go to the
 * any-page layout, with VOID possibly getting the first-page layout. Otherwise each kind gets its
 * own first-page, odd-page or even-page layout. Unset first-page sides are finally taken from the
 * odd-page layout. The settings object is the only state changed outside the call.
 */
package com.aspose.p7cce53cf.html;

import com.aspose.html.elements.HtmlDocument;
import com.aspose.pagesetup.Length;
import com.aspose.pagesetup.PageLayout;
import com.aspose.pagesetup.PageMargins;
import com.aspose.pagesetup.PageSettings;
import com.aspose.pagesetup.PageSize;
import com.aspose.pagesetup.UnitConverter;
import com.aspose.style.css.values.DeclarationList;
import com.aspose.css.KeywordToken;
import com.aspose.css.Token;
import com.aspose.css.prefix.JavaKeyword;
import com.aspose.css.prefix.PropertyId;
import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.FloatUtils;
import com.aspose.slides.ms.lang.TypeConverter;

/**
 * Merges the margin declarations of the page selectors of a document into the page layouts.
 */
public class BorderMerger {

    /**
     * Applies the margins declared for each page selector in the document's styles to the page layouts of the
     * settings.
     *
     * @param document The document whose declarations are read.
     * @param settings The settings whose page layouts are updated.
     */
    public static void mergeBorders(HtmlDocument document, PageSettings settings) {
        // Keys are page-selector keywords; each value is cast to DeclarationList when read below.
        Dictionary map = document.getValues2().getKeywordStyles();
        List<JavaKeyword> types = getEdgeTypes();
        List<PropertyId> borderTypes = getBorderTypes();

        BorderAccumulator borders = new BorderAccumulator();
        for (JavaKeyword type : types) {
            for (PropertyId borderType : borderTypes) {
                // A kind with no style entry is skipped for all four sides, so it contributes
                // nothing to the accumulator.
                if (!map.containsKey(type)) {
                    continue;
                }

                int index = document.getValues2().lookupPropertyIndex(borderType);
                Token declaration = ((DeclarationList) map.get_Item(type)).getDeclaration(index);

                // An undeclared side stays null in the accumulator; hasBorderSides and the merge
                // steps treat null as "not set".
                if (declaration == null) {
                    continue;
                }

                // Declarations are read in order VOID, CATCH, CONST and top, left, right, bottom;
                // percentages are resolved against the any-page layout.
                borders.addBorder(type, borderType, declaration, settings.getSettings().getAnyPage());
            }
        }

        // Reached when no declaration became a Length, for example when every token was a
        // non-keyword token; the layouts are then left untouched.
        if (!borders.hasEntries()) {
            return;
        }

        // When the CATCH and CONST borders agree, they become the any-page layout's margins; VOID
        // borders get a first-page layout of their own only if some are declared and they differ
        // from those.
        if (borders.isTableConsistent()) {
            // Either map would do here: a consistent table means CATCH and CONST hold equal values
            // on every side.
            Dictionary<PropertyId, Length> value = borders.getEdgeBorders(JavaKeyword.CATCH);
            BorderMerger.applyBorderEdges(settings.getSettings().getAnyPage(), value);
            // Stops when VOID matches both other kinds on all four sides, or declares no side at
            // all, since the any-page margins already cover it.
            if (borders.isEdgeConsistent() || !borders.hasBorderSides(JavaKeyword.VOID)) {
                return;
            }

            BorderMerger.ensureBorder(settings);
            value = borders.getEdgeBorders(JavaKeyword.VOID);
            BorderMerger.applyBorderEdges(settings.getSettings().getDefaultLayout(), value);
            return;
        }

        boolean isBorderInit = false;
        for (JavaKeyword type : types) {
            if (!borders.hasBorderSides(type)) {
                continue;
            }

            Dictionary<PropertyId, Length> edgeBorders = borders.getEdgeBorders(type);
            // Only the codes 6, 7 and 8 are handled; a kind whose value is anything else is
            // ignored.
            switch (type.getValue()) {
                case 6:

                    BorderMerger.ensureBorder(settings);
                    BorderMerger.applyBorderEdges(settings.getSettings().getDefaultLayout(), edgeBorders);
                    break;
                case 7:
                case 8:

                    // The flag limits pair setup to the first kind reaching this case; the second
                    // kind writes into the layouts already stored.
                    if (!isBorderInit) {
                        BorderMerger.ensureBorderPair(settings);
                        isBorderInit = true;
                    }

                    // CATCH (left) borders go to the even-page layout, CONST (right) ones to the odd-page one.
                    BorderMerger.applyBorderEdges(
                            type.equals(JavaKeyword.CATCH)
                                    ? settings.getSettings().getEvenPage()
                                    : settings.getSettings().getOddPage(),
                            edgeBorders);
                    break;
                default:
            }
        }

        // Margins can only be filled in when the first-page and odd-page layouts both exist;
        // otherwise they stay as written above.
        if (settings.getSettings().getDefaultLayout() == null || settings.getSettings().getOddPage() == null) {
            return;
        }

        // Without a VOID kind in the document, the odd-page layout also serves as the first-page one.
        if (!document.getValues2().matchesKeyword(JavaKeyword.VOID)) {
            settings.getSettings().setDefaultLayout(settings.getSettings().getOddPage());
            return;
        }

        // Sides left unset on the first-page layout borrow the odd-page layout's margins.
        BorderMerger.fillMissingBorder(settings.getSettings().getDefaultLayout().getMargins().getLeft(),
                settings.getSettings().getOddPage().getMargins().getLeft());
        BorderMerger.fillMissingBorder(settings.getSettings().getDefaultLayout().getMargins().getTop(),
                settings.getSettings().getOddPage().getMargins().getTop());
        BorderMerger.fillMissingBorder(settings.getSettings().getDefaultLayout().getMargins().getRight(),
                settings.getSettings().getOddPage().getMargins().getRight());
        BorderMerger.fillMissingBorder(settings.getSettings().getDefaultLayout().getMargins().getBottom(),
                settings.getSettings().getOddPage().getMargins().getBottom());
    }

    /**
     * Keeps any positive target value and otherwise copies the source value, so a zero or negative
     * side is replaced: target 0 with source 12 becomes 12.
     */
    private static void fillMissingBorder(Length target, Length source) {
        if (target.getValue() > 0) {
            return;
        }

        target.setValue(source.getValue());
    }

    /**
     * Normalises the layout's margins and size through a UnitConverter first, then overwrites only
     * the sides whose accumulated Length is non-null.
     */
    private static void applyBorderEdges(PageLayout layout, Dictionary<PropertyId, Length> edgeValues) {
        BorderMerger.identityTransform(layout.getMargins());
        BorderMerger.identityOffset(layout.getSize());

        for (KeyValuePair<PropertyId, Length> edgeValue : edgeValues) {
            if (edgeValue.getValue() == null) {
                continue;
            }

            // property codes of the four margin sides
            switch (edgeValue.getKey().getId()) {
                case 164:
                    // Only the numeric value is copied, so the margin keeps the unit it got from
                    // the conversion above.
                    layout.getMargins().getLeft().setValue(edgeValue.getValue().getValue());
                    break;
                case 165:
                    layout.getMargins().getRight().setValue(edgeValue.getValue().getValue());
                    break;
                case 163:
                    layout.getMargins().getBottom().setValue(edgeValue.getValue().getValue());
                    break;
                case 166:
                    layout.getMargins().getTop().setValue(edgeValue.getValue().getValue());
                    break;
                default:
            }
        }
    }

    /**
     * Leaves an existing first-page layout in place; only a missing one is created, sized like the
     * any-page layout.
     */
    private static void ensureBorder(PageSettings settings) {
        PageLayout layout = settings.getSettings().getDefaultLayout();
        // An existing first-page layout is reused; a new one takes the any-page layout's size.
        if (layout == null) {
            layout = new PageLayout(settings.getSettings().getAnyPage().getSize());
        }

        settings.getSettings().setDefaultLayout(layout);
    }

    /**
     * The odd-page layout is passed first and the even-page one second to setOddEvenPages.
     */
    private static void ensureBorderPair(PageSettings settings) {
        PageLayout firstLayout = settings.getSettings().getOddPage();
        if (firstLayout == null) {
            firstLayout = new PageLayout(settings.getSettings().getAnyPage().getSize());
        }

        PageLayout secondLayout = settings.getSettings().getEvenPage();
        if (secondLayout == null) {
            secondLayout = new PageLayout(settings.getSettings().getAnyPage().getSize());
        }

        // Missing layouts of the pair are created from the any-page layout's size before both are
        // stored.
        settings.getSettings().setOddEvenPages(firstLayout, secondLayout);
    }

    /**
     * The order here is also the order of the per-kind loop in mergeBorders, so a first-page
     * layout is set up before the odd/even pair.
     */
    private static List<JavaKeyword> getEdgeTypes() {
        List<JavaKeyword> types = new List<JavaKeyword>();
        types.addItem(JavaKeyword.VOID);
        types.addItem(JavaKeyword.CATCH);
        types.addItem(JavaKeyword.CONST);
        return types;
    }

    /**
     * These four ids must match the keys created by newSideMap, so every lookup and set_Item in
     * the accumulator hits an existing key.
     */
    private static List<PropertyId> getBorderTypes() {
        List<PropertyId> borderTypes = new List<PropertyId>();
        borderTypes.addItem(PropertyId.MARGIN_TOP);
        borderTypes.addItem(PropertyId.MARGIN_LEFT);
        borderTypes.addItem(PropertyId.MARGIN_RIGHT);
        borderTypes.addItem(PropertyId.MARGIN_BOTTOM);
        return borderTypes;
    }

    private static void identityTransform(PageMargins values) {
        UnitConverter converter = new UnitConverter();

        values.setLeft(converter.convert(values.getLeft()));
        values.setRight(converter.convert(values.getRight()));
        values.setTop(converter.convert(values.getTop()));
        values.setBottom(converter.convert(values.getBottom()));
    }

    private static void identityOffset(PageSize values) {
        UnitConverter converter = new UnitConverter();

        values.setHeight(converter.convert(values.getHeight()));
        values.setWidth(converter.convert(values.getWidth()));
    }

    /**
     * Collects one Length per margin side for each of the three kinds. Every kind starts with all
     * four sides present and set to null.
     */
    private static class BorderAccumulator {
        private final Dictionary<JavaKeyword, Dictionary<PropertyId, Length>> borders;

        private final UnitConverter transformer;
        /**
         * Counts successful addBorder calls, including repeated calls for the same side; it is
         * used only to tell whether anything was collected.
         */
        private int count;

        public boolean hasEntries() {
            return this.count > 0;
        }

        /**
         * True when, for every side, the VOID, CATCH and CONST Lengths are pairwise equal under
         * bordersEqual. For example, VOID top 10 with CATCH top 10 and CONST top null gives false.
         * With no entries it is true.
         */
        public boolean isEdgeConsistent() {
            if (!this.hasEntries()) {
                return true;
            }

            Dictionary<PropertyId, Length> normalBorders = this.borders.get_Item(JavaKeyword.VOID);
            for (KeyValuePair<PropertyId, Length> borderPair : normalBorders) {
                Length firstBorder = this.borders.get_Item(JavaKeyword.CATCH).get_Item(borderPair.getKey());
                Length secondBorder = this.borders.get_Item(JavaKeyword.CONST).get_Item(borderPair.getKey());
                if (!this.bordersEqual(borderPair.getValue(), firstBorder)
                        || !this.bordersEqual(borderPair.getValue(), secondBorder)) {
                    return false;
                }
            }

            return true;
        }

        /**
         * True if all three kinds agree, or if CATCH and CONST alone agree on every side. The
         * CATCH map holds all four side keys, so every side is compared.
         */
        public boolean isTableConsistent() {
            if (this.isEdgeConsistent()) {
                return true;
            }

            Dictionary<PropertyId, Length> firstBorders = this.borders.get_Item(JavaKeyword.CATCH);
            for (KeyValuePair<PropertyId, Length> borderPair : firstBorders) {
                Length secondBorder = this.borders.get_Item(JavaKeyword.CONST).get_Item(borderPair.getKey());
                if (!this.bordersEqual(borderPair.getValue(), secondBorder)) {
                    return false;
                }
            }

            return true;
        }

        public BorderAccumulator() {
            this.borders = new Dictionary<JavaKeyword, Dictionary<PropertyId, Length>>();
            this.borders.addItem(JavaKeyword.VOID, BorderAccumulator.newSideMap());
            this.borders.addItem(JavaKeyword.CATCH, BorderAccumulator.newSideMap());
            this.borders.addItem(JavaKeyword.CONST, BorderAccumulator.newSideMap());
            this.transformer = new UnitConverter();
        }

        /**
         * A token that yields no Length is ignored and not counted. A side that already has a
         * value is summed: 10 then 5 gives 15. In mergeBorders each kind and side pair is visited
         * once, so this sum arises only through repeated calls.
         */
        public void addBorder(JavaKeyword edge, PropertyId propertyId, Token value, PageLayout defaultLayout) {
            Length newBorder = this.createBorder(propertyId, value, defaultLayout);
            if (newBorder == null) {
                return;
            }

            if (this.borders.get_Item(edge).get_Item(propertyId) == null) {
                this.borders.get_Item(edge).set_Item(propertyId, newBorder);
            } else {
                // The addition is done in place on the stored Length rather than by replacing the
                // map entry.
                this.borders.get_Item(edge).get_Item(propertyId).setValue(this.borders.get_Item(edge)
                        .get_Item(propertyId).getValue() + newBorder.getValue());
            }

            this.count++;
        }

        public Dictionary<PropertyId, Length> getEdgeBorders(JavaKeyword edge) {
            return this.borders.get_Item(edge);
        }

        /**
         * A kind counts as declared when at least one of its four sides holds a non-null Length.
         */
        public boolean hasBorderSides(JavaKeyword edge) {
            return this.borders.get_Item(edge).get_Item(PropertyId.MARGIN_TOP) != null
                    || this.borders.get_Item(edge).get_Item(PropertyId.MARGIN_LEFT) != null
                    || this.borders.get_Item(edge).get_Item(PropertyId.MARGIN_RIGHT) != null
                    || this.borders.get_Item(edge).get_Item(PropertyId.MARGIN_BOTTOM) != null;
        }

        /**
         * Pre-populating the keys lets the consistency checks and addBorder use get_Item and
         * set_Item without first checking for the key.
         */
        private static Dictionary<PropertyId, Length> newSideMap() {
            Dictionary<PropertyId, Length> sideMap =
                    new Dictionary<PropertyId, Length>();
            sideMap.addItem(PropertyId.MARGIN_TOP, null);
            sideMap.addItem(PropertyId.MARGIN_LEFT, null);
            sideMap.addItem(PropertyId.MARGIN_RIGHT, null);
            sideMap.addItem(PropertyId.MARGIN_BOTTOM, null);
            return sideMap;
        }

        /**
         * Returns null for any token that is not a KeywordToken. Otherwise it builds a Length and
         * passes it through the shared converter.
         */
        private Length createBorder(PropertyId propertyId, Token token, PageLayout pageLayout) {
            KeywordToken keywordToken = TypeConverter.castTo(token, KeywordToken.class);
            if (keywordToken == null) {
                return null;
            }

            Length length;
            // Code 2 marks a percentage. The percent is read from slot 3 and resolved against the
            // given layout: left and right use the width, top and bottom use the height. With a
            // width of 800, 10% on margin-left gives 80. The result always takes the width's unit.
            if (keywordToken.getExtends() == 2) {
                // percentage of the default page size
                float percent = keywordToken.getFloat((short) 3);
                float value = propertyId.equals(PropertyId.MARGIN_LEFT) || propertyId.equals(PropertyId.MARGIN_RIGHT)
                        ? pageLayout.getSize().getWidth().getValue() * percent / 100
                        : pageLayout.getSize().getHeight().getValue() * percent / 100;
                length = new Length(value, pageLayout.getSize().getWidth().getUnit());
            } else {
                // For other codes, the number is read from the slot named by the code itself, and
                // the code is mapped to a unit index.
                int borderValueIndex = this.toBorderIndex(keywordToken.getExtends());
                length = new Length(keywordToken.getFloat(keywordToken.getExtends()), borderValueIndex);
            }

            return this.transformer.convert(length);
        }

        /**
         * Two nulls are equal and a single null is unequal. Otherwise both the unit and the value
         * must match, with the values compared through FloatUtils.areEqual rather than exact float
         * equality.
         */
        private boolean bordersEqual(Length value1, Length value2) {
            if (value1 == null && value2 == null) {
                return true;
            }

            if (value1 == null && value2 != null || value1 != null && value2 == null) {
                return false;
            }

            return value1.getUnit() == value2.getUnit() && FloatUtils.areEqual(value1.getValue(), value2.getValue());
        }

        /**
         * Maps codes 5 to 9 onto indices 0 to 4 in order, for example 7 becomes 2. Any other code
         * falls back to 0, the same index as code 5.
         */
        private int toBorderIndex(short position) {
            switch (position) {
                case 5:
                    return 0;
                case 6:
                    return 1;
                case 7:
                    return 2;
                case 8:
                    return 3;
                case 9:
                    return 4;
                default:
            }

            return 0;
        }
    }
}
