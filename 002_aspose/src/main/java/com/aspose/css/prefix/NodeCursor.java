/*
 * Reads style values for one document node under an optional keyword, using a style resolver taken
 * from the node's owner document. The constructor first settles the key: null for KEYWORD_0,
 * otherwise the keyword's text. It then reuses or computes the node's declaration list for that
 * key and stores it back on the node, so cursors for the same node and key share one list. Value
 * getters map a PropertyId to a resolver index, ask the resolver for the token, and wrap it in a
 * typed value or accessor. Derived cursors reuse the same node with another keyword, and the
 * nested Snapshot and TokenSequence types report which properties that cached list declares.
 */
package com.aspose.css.prefix;

import com.aspose.css.CssContext;
import com.aspose.css.CssScope;
import com.aspose.css.Token;
import com.aspose.pf4dd765c.css.StyleResolver;
import com.aspose.style.css.values.DeclarationList;
import com.aspose.css.converters.HandlerRegistry;
import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.Collections.IEnumerator;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.p7cce53cf.dom2.NodeEditor;

/**
 * Property cursor for querying style values on a node.
 * <p>
 * The declaration list for a keyword is read from the node's context. When none is stored yet,
 * it is computed by the style resolver and stored back on the node.
 * A {@code null} key is used for {@link JavaKeyword#NONE}.
 */
public class NodeCursor extends StyleRegistry {
    // Underlying node and style state for this cursor
    private NodeEditor source;
    /**
     * The declaration list for this cursor's key, as stored on the node. Only isSpecified,
     * getSnapshot and createIterable read it; value lookups go through the resolver instead.
     */
    private DeclarationList cache;
    /**
     * The owner document seen as a CssScope, kept so getSnapshot can hand it to the Snapshot it
     * builds.
     */
    private CssScope factoryHolder;
    /**
     * Maps a PropertyId to an index and computes values. The constructor must set it before the
     * cascade is computed.
     */
    private StyleResolver factory;
    /**
     * Null for KEYWORD_0, otherwise the keyword's formatted text. It is the storage key on the
     * node and is passed to every resolver call made by lookupEntry.
     */
    private String key;

    // Cached derived cursors keyed off this node
    private NodeCursor newCursor = null;
    /**
     * The AFTER cursor, built by the first getAfter call and returned by each later one.
     */
    private NodeCursor tryCursor = null;
    /**
     * The content list, built by the first getContent call and returned unchanged by each later
     * one.
     */
    private com.aspose.css.prefix.values.css.ContentList2 throwsNode = null;

    /**
     * Static, so a single value is shared by every NodeCursor instance; in this class it is only
     * read and written through getCounter and setCounter.
     */
    @com.aspose.slides.ms.convert.StaticField
    public static int counter = 0;

    /**
     * Constructs a NodeCursor with the keyword JavaKeyword.NONE.
     *
     * @param nodeEditor The source NodeEditor to compute styles from
     */
    public NodeCursor(NodeEditor nodeEditor) {
        // Delegates with KEYWORD_0, which the two-argument constructor turns into a null key.
        this(nodeEditor, JavaKeyword.KEYWORD_0);
    }

    /**
     * Constructs a NodeCursor with a specific keyword.
     *
     * @param nodeEditor The source NodeEditor to compute styles from
     * @param javaKeyword   The JavaKeyword for cascading, or JavaKeyword.NONE
     */
    public NodeCursor(NodeEditor nodeEditor, JavaKeyword javaKeyword) {
        this.source = nodeEditor;

        // The style resolver comes from the node's scope
        factoryHolder = TypeConverter.castAs(nodeEditor.getOwnerDocument(), CssScope.class);
        // The scope's getValues2 result is cast directly to StyleResolver. Any other type throws
        // ClassCastException before anything is stored on the node.
        factory = (StyleResolver) factoryHolder.getValues2();

        // The default keyword is matched with equals and gives a null key. Any other keyword is
        // formatted to a string by the handler registered for JavaKeyword. Example: new
        // NodeCursor(node) gets key null, while derive(JavaKeyword.AFTER) gets the formatter's
        // text for AFTER.
        if (javaKeyword.equals(JavaKeyword.KEYWORD_0)) {
            key = null;
        } else {
            key = HandlerRegistry.getHandler(JavaKeyword.class).format(javaKeyword);
        }
        // Reuse the declaration list stored on the node, or compute and store it
        cache = ((CssContext) nodeEditor).getPropertyValue(key);
        // The list is stored per key, so the KEYWORD_0 list and each other keyword's list live
        // side by side on the node. The casts to CssContext throw ClassCastException for a node
        // that does not implement it. computeCascade runs only while the stored value for this key
        // is still null.
        if (cache == null) {
            cache = factory.computeCascade(nodeEditor, key);
            ((CssContext) nodeEditor).setPropertyValue(key, cache);
        }
    }

    /**
     * Factory method to create a simple cursor.
     *
     * @param doc The source node
     * @return New NodeCursor instance
     */
    public static NodeCursor of(NodeEditor doc) {
        // Same as the one-argument constructor, so the cursor uses the null key.
        return new NodeCursor(doc);
    }

    public TextReader getTextReader() {
        // Accessor getters like this one pass the cursor itself and build a new accessor on every
        // call. The accessor therefore sees this cursor's node and key.
        return new TextReader(this);
    }

    public com.aspose.css.prefix.values.css.SimpleValue getFloatValue() {
        // Getters of this form look the property up under this cursor's key through lookupEntry
        // and wrap the returned token. A new wrapper is built on every call, and nothing is
        // cached.
        return new com.aspose.css.prefix.values.css.SimpleValue(this.lookupEntry(PropertyId.FLOAT_VALUE));
    }

    public com.aspose.css.prefix.values.css.TokenValue getAzimuth() {
        return new com.aspose.css.prefix.values.css.TokenValue(this.lookupEntry(PropertyId.AZIMUTH));
    }

    /**
     * Like getTextReader, this builds a new reader over this cursor on each call.
     */
    public TableReader getBackground() {
        return new TableReader(this);
    }

    /**
     * Iterates the PropertyIds that have a declaration in one list, in ascending resolver index
     * order. hasNext both finds and consumes the next declared index, and next only returns what
     * hasNext found. Callers must therefore call hasNext exactly once before each next.
     */
    private static class TokenIterator implements IGenericEnumerator {
        private DeclarationList declarationList;
        private StyleResolver styleResolver;
        /**
         * The next index to examine, moving from 0 up to propertyCount.
         */
        private int currentIndex = 0;
        /**
         * Read once from the resolver when the iterator is built, and used as the upper bound of
         * every scan.
         */
        private int propertyCount;
        /**
         * Holds the id found by the last successful hasNext. It starts as a fresh PropertyId
         * before any is found.
         */
        private PropertyId currentPropertyId = new PropertyId();

        public TokenIterator(DeclarationList declarationList, StyleResolver styleResolver) {
            this.declarationList = declarationList;
            this.styleResolver = styleResolver;
            propertyCount = styleResolver.getPropertyCount();
        }

        @Override
        public void dispose() {
            // After dispose both references are null. A later hasNext then throws
            // NullPointerException unless the scan had already reached propertyCount.
            this.declarationList = null;
            this.styleResolver = null;
        }

        // Advances to the next property index that has a declaration
        @Override
        public boolean hasNext() {
            // Example with propertyCount 5 and declarations at indices 1 and 3. The first call
            // skips 0, finds 1 and leaves the index at 2. The second call skips 2, finds 3 and
            // leaves it at 4. The third call skips 4, reaches 5 and returns false.
            while (currentIndex < propertyCount) {
                if (declarationList.getDeclaration(currentIndex) != null) {
                    currentPropertyId = styleResolver.getPropertyIdAt(currentIndex);
                    currentIndex++;
                    return true;
                }
                currentIndex++;
            }
            return false;
        }

        @Override
        public void reset() {
            // Only rewinds the index. currentPropertyId keeps the last found id until the next
            // successful hasNext.
            currentIndex = 0;
        }

        public PropertyId currentNode() {
            if (currentIndex == -1) return PropertyId.NONE;
            return currentPropertyId;
        }

        @Override
        public void remove() {
            // The declaration list cannot be changed through this iterator.
            throw new UnsupportedOperationException();
        }

        @Override
        public Object next() {
            // Does not advance: two calls to next without hasNext between them return the same id.
            return currentNode();
        }
    }


    public com.aspose.css.prefix.values.css.ContentList2 getContent() {
        if (this.throwsNode == null) {
            // CONTENT is read under this cursor's key, while THROWS_ITEMS is read under the
            // null key. The two parts come from different cascades unless this cursor was made
            // with NONE. The list is built once and kept, so later changes to the node are not
            // reflected.
            this.throwsNode = new com.aspose.css.prefix.values.css.ContentList2(lookupEntry(PropertyId.CONTENT),lookupNamedEntry(PropertyId.THROWS_ITEMS,null));
            return this.throwsNode;
        }
        else {
            return this.throwsNode;
        }
    }

    /**
     * Like the other accessor getters, this builds a new reader bound to this cursor on each call.
     */
    public FontReader getColumns() {
        return new FontReader(this);
    }

    public static int getCounter() {
        return counter;
    }

    public com.aspose.css.prefix.values.css.ToggleValue getLineHeight() {
        return new com.aspose.css.prefix.values.css.ToggleValue(this.lookupEntry(PropertyId.LINE_HEIGHT));
    }

    public static void setCounter(int value) {

        counter = value;
    }

    public NodeCursor getBefore() {
        if (this.newCursor == null) {
            // Made on first request and kept for the life of this cursor. Its declaration list is
            // the one stored on the node for BEFORE.
            this.newCursor = this.derive(JavaKeyword.BEFORE);
            return this.newCursor;
        } else {
            return this.newCursor;
        }
    }

    public NodeCursor getAfter() {
        if (this.tryCursor == null) {
            // Cached like getBefore, but derived with AFTER. getTryCursor derives with TARGET and
            // builds a new cursor on every call.
            this.tryCursor = this.derive(JavaKeyword.AFTER);
            return this.tryCursor;
        } else {
            return this.tryCursor;
        }
    }

    public com.aspose.css.prefix.values.css.KeywordList getDefaultValue() {
        return new com.aspose.css.prefix.values.css.KeywordList(this.lookupEntry(PropertyId.DEFAULT_VALUE));
    }

    public com.aspose.css.prefix.values.css.KeywordList getExtendsValue() {
        return new com.aspose.css.prefix.values.css.KeywordList(this.lookupEntry(PropertyId.EXTENDS_VALUE));
    }

    public com.aspose.css.prefix.values.css.KeywordList getImplementsValue() {
        return new com.aspose.css.prefix.values.css.KeywordList(this.lookupEntry(PropertyId.IMPLEMENTS_VALUE));
    }

    public com.aspose.css.prefix.values.css.TokenValue getElevation() {
        return new com.aspose.css.prefix.values.css.TokenValue(this.lookupEntry(PropertyId.ELEVATION));
    }

    public com.aspose.css.prefix.values.css.SegmentList getPackageList() {
        return new com.aspose.css.prefix.values.css.SegmentList(this.lookupEntry(PropertyId.PACKAGE_LIST));
    }

    /**
     * Typed getters pass the PropertyId together with the class the value is expected as. The
     * conversion itself is done by getTypedValue, which this class does not override.
     */
    public AlignmentBaseline getAlignmentBaseline() {
        return getTypedValue(PropertyId.ALIGNMENT_BASELINE, AlignmentBaseline.class);
    }

    /**
     * PAGE_BREAK_AFTER, PAGE_BREAK_BEFORE and PAGE_BREAK_INSIDE are all read as KeywordSet6.
     */
    public KeywordSet6 getPageBreakAfter() {
        return getTypedValue(PropertyId.PAGE_BREAK_AFTER, KeywordSet6.class);
    }

    public KeywordSet6 getPageBreakBefore() {
        return getTypedValue(PropertyId.PAGE_BREAK_BEFORE, KeywordSet6.class);
    }

    public KeywordSet6 getPageBreakInside() {
        return getTypedValue(PropertyId.PAGE_BREAK_INSIDE, KeywordSet6.class);
    }

    public Clear getClear() {
        return getTypedValue(PropertyId.CLEAR, Clear.class);
    }

    public ReferenceOrientation getDominantBaseline() {
        return getTypedValue(PropertyId.DOMINANT_BASELINE, ReferenceOrientation.class);
    }

    public TextAlign getTextAlign() {
        return getTypedValue(PropertyId.TEXT_ALIGN, TextAlign.class);
    }

    public TextAlignLast getTextAlignLast() {
        return getTypedValue(PropertyId.TEXT_ALIGN_LAST, TextAlignLast.class);
    }

    public KeywordSet12 getPosition() {
        return getTypedValue(PropertyId.POSITION, KeywordSet12.class);
    }

    public DisplayRole getDisplayRole() {
        return getTypedValue(PropertyId.DISPLAY_ROLE, DisplayRole.class);
    }

    public Float getFloat() {
        return getTypedValue(PropertyId.FLOAT, Float.class);
    }

    /**
     * Builds the same accessor type as getShapeAccessor, bound to this cursor.
     */
    public ShapeAccessor getFrameAccessor() {
        return new ShapeAccessor(this);
    }

    public com.aspose.css.prefix.values.css.KeywordValue getEnumValue() {
        return new com.aspose.css.prefix.values.css.KeywordValue(this.lookupEntry(PropertyId.ENUM_VALUE));
    }

    public JustifyContentValue getJustifyContent() {
        return getTypedValue(PropertyId.JUSTIFY_CONTENT, JustifyContentValue.class);
    }

    public ParagraphAccessor getParagraphAccessor() {
        return new ParagraphAccessor(this);
    }

    public BreakOverflowValue getBreakOverflow() {
        return getTypedValue(PropertyId.BREAK_OVERFLOW, BreakOverflowValue.class);
    }

    public TextAccessor getFont() {
        return new TextAccessor(this);
    }

    public AutoFitValue getAutoFit() {
        return getTypedValue(PropertyId.AUTO_FIT, AutoFitValue.class);
    }

    public ListAccessor getListStyle() {
        return new ListAccessor(this);
    }

    public WordBreak getWordBreak() {
        return getTypedValue(PropertyId.WORD_BREAK, WordBreak.class);
    }

    public com.aspose.css.prefix.values.css.ColorValue getColorValue() {
        return new com.aspose.css.prefix.values.css.ColorValue(this.lookupEntry(PropertyId.COLOR_VALUE));
    }

    /**
     * Getters built on derive return a new cursor on every call, unlike getBefore and getAfter.
     * The declaration list is still computed only once per node and keyword, because the
     * constructor stores it on the node.
     */
    public NodeCursor getFloatCursor() {
        return this.derive(JavaKeyword.LINK);
    }

    public NodeCursor getStaticCursor() {
        return this.derive(JavaKeyword.VISITED);
    }


    public com.aspose.css.prefix.values.css.TokenValue getPitch() {
        return new com.aspose.css.prefix.values.css.TokenValue(this.lookupEntry(PropertyId.PITCH));
    }

    public CellAccessor getLineStacking() {
        return new CellAccessor(this);
    }

    public NodeCursor getSuperCursor() {
        return this.derive(JavaKeyword.FOCUS);
    }

    public NodeCursor getImportCursor() {
        return this.derive(JavaKeyword.ACTIVE);
    }

    public NodeCursor getThrowsCursor() {
        return this.derive(JavaKeyword.HOVER);
    }

    public NodeCursor getDefaultCursor() {
        return this.derive(JavaKeyword.DEFAULT);
    }

    public NodeCursor getLongCursor() {
        return this.derive(JavaKeyword.SELECTION);
    }

    public UnicodeBidi getUnicodeBidi() {
        return getTypedValue(PropertyId.UNICODE_BIDI, UnicodeBidi.class);
    }

    public com.aspose.css.prefix.values.css.TokenValue getPitchRange() {
        return new com.aspose.css.prefix.values.css.TokenValue(this.lookupEntry(PropertyId.PITCH_RANGE));
    }

    public com.aspose.css.prefix.values.css.StringListValue getPlayDuring() {
        return new com.aspose.css.prefix.values.css.StringListValue(this.lookupEntry(PropertyId.PLAY_DURING));
    }

    public com.aspose.css.prefix.values.css.ToggleValue getLetterSpacing() {
        return new com.aspose.css.prefix.values.css.ToggleValue(this.lookupEntry(PropertyId.LETTER_SPACING));
    }

    public com.aspose.css.prefix.values.css.TokenValue getRichness() {
        return new com.aspose.css.prefix.values.css.TokenValue(this.lookupEntry(PropertyId.RICHNESS));
    }

    /**
     * Reads HYPHENS with the same AutoFitValue type that getAutoFit uses.
     */
    public AutoFitValue getHyphens() {
        return getTypedValue(PropertyId.HYPHENS, AutoFitValue.class);
    }

    public com.aspose.css.values.CursorType getCursor() {
        return getTypedValue(PropertyId.CURSOR, com.aspose.css.values.CursorType.class);
    }

    public int getWordCount() {
        // The value returned by getKeyName is converted to int by TypeConverter.convertTo with the
        // code 13. getColumnCount, getWidows, getOrphans and getTabSize make the same call.
        return TypeConverter.convertTo(this.getKeyName(PropertyId.WORD_COUNT).getValue(), 13);
    }

    public int getColumnCount() {
        return TypeConverter.convertTo(this.getKeyName(PropertyId.COLUMN_COUNT).getValue(), 13);
    }

    public ShapeAccessor getShapeAccessor() {
        return new ShapeAccessor(this);
    }

    public com.aspose.css.prefix.values.css.BoxValue getBoxValue() {
        return new com.aspose.css.prefix.values.css.BoxValue(this.lookupEntry(PropertyId.BOX_VALUE));
    }

    public NodeCursor getTryCursor() {
        return this.derive(JavaKeyword.TARGET);
    }

    public com.aspose.css.prefix.values.css.PairedValues getPairedValues() {
        return new com.aspose.css.prefix.values.css.PairedValues(this.lookupEntry(PropertyId.PAIRED_VALUES));
    }

    public NodeCursor getIntCursor() {
        return this.derive(JavaKeyword.FIRST_LINE);
    }

    public com.aspose.slides.ms.convert.drawing.ColorValue getSwitchValues() {
        // Reads through getNumber, which yields a drawing ColorValue rather than a css value
        // wrapper.
        return (getNumber(PropertyId.SWITCH_NODES));
    }

    public TokenKind getThrowNode() {
        return getTypedValue(PropertyId.THROW_NODE, TokenKind.class);
    }

    public Visibility getVisibility() {
        return getTypedValue(PropertyId.VISIBILITY, Visibility.class);
    }

    public com.aspose.css.prefix.values.css.TokenValue getSuperValue() {
        return new com.aspose.css.prefix.values.css.TokenValue(this.lookupEntry(PropertyId.SUPER_VALUE));
    }

    public ListStyleType getListStyleType() {
        return getTypedValue(PropertyId.LIST_STYLE_TYPE, ListStyleType.class);
    }

    public CmapReader getBorder() {
        return new CmapReader(this);
    }

    public PostReader getPostReader() {
        return new PostReader(this);
    }

    public com.aspose.css.prefix.values.css.StrokeValue getStrokeValue() {
        return new com.aspose.css.prefix.values.css.StrokeValue(this.lookupEntry(PropertyId.STROKE_VALUE));
    }

    public com.aspose.css.prefix.values.css.StrokeValue getImportValue() {
        return new com.aspose.css.prefix.values.css.StrokeValue(this.lookupEntry(PropertyId.IMPORT_VALUE));
    }

    public TableAccessor getOutline() {
        return new TableAccessor(this);
    }

    /**
     * Builds the same accessor type as getViewAccessor.
     */
    public ChartAccessor getOverflow() {
        return new ChartAccessor(this);
    }

    public OptionAccessor getPadding() {
        return new OptionAccessor(this);
    }

    public com.aspose.css.prefix.values.css.ToggleValue getWordSpacing() {
        return new com.aspose.css.prefix.values.css.ToggleValue(this.lookupEntry(PropertyId.WORD_SPACING));
    }

    public BorderStyle getBorderStyle() {
        return getTypedValue(PropertyId.BORDER_STYLE, BorderStyle.class);
    }

    public com.aspose.css.prefix.values.css.StrokeValue getOutlineValue() {
        return new com.aspose.css.prefix.values.css.StrokeValue(this.lookupEntry(PropertyId.OUTLINE_VALUE));
    }

    public BorderStyle getOutlineStyle() {
        return getTypedValue(PropertyId.OUTLINE_STYLE, BorderStyle.class);
    }

    public BorderStyle getColumnRuleStyle() {
        return getTypedValue(PropertyId.COLUMN_RULE_STYLE, BorderStyle.class);
    }

    public FontStyle getFontStyle() {
        return getTypedValue(PropertyId.FONT_STYLE, FontStyle.class);
    }

    public ChartAccessor getViewAccessor() {
        return new ChartAccessor(this);
    }

    /**
     * The font-family value as CSS text (a family list or a keyword such as inherit); empty when
     * the property has no value.
     */
    public String getFontName() {
        com.aspose.css.Token entry = lookupEntry(PropertyId.FONT_FAMILY);
        return entry == null ? "" : entry.toCss();
    }

    public com.aspose.css.prefix.values.css.CssLength getFontFamily() {
        // Returns FONT_FAMILY through getKeyName, while getFontName renders the raw token as CSS
        // text.
        return this.getKeyName(PropertyId.FONT_FAMILY);
    }

    public com.aspose.css.prefix.values.css.TransformValue getTransformValue() {
        return new com.aspose.css.prefix.values.css.TransformValue(this.lookupEntry(PropertyId.TRANSFORM_VALUE));
    }

    public TextTransform getTextTransform() {
        return getTypedValue(PropertyId.TEXT_TRANSFORM, TextTransform.class);
    }

    public com.aspose.css.prefix.values.css.CssLength getCssLength() {
        // Reads BOX_VALUE through getKeyName, the same property that getBoxValue wraps as a
        // BoxValue.
        return this.getKeyName(PropertyId.BOX_VALUE);
    }

    public com.aspose.css.prefix.values.css.BoxValues getShadowValue() {
        return new com.aspose.css.prefix.values.css.BoxValues(this.lookupEntry(PropertyId.SHADOW_VALUE));
    }

    public ParagraphAccessor getTextFrameAccessor() {
        return new ParagraphAccessor(this);
    }

    public com.aspose.css.prefix.values.css.CssLength getCounterReset() {
        return this.getKeyName(PropertyId.COUNTER_RESET);
    }

    public RunStyleAccessor getStyleAccessor() {
        return new RunStyleAccessor(this);
    }

    public com.aspose.css.prefix.values.css.CssLength getCounterIncrement() {
        return this.getKeyName(PropertyId.COUNTER_INCREMENT);
    }

    public AlignSelfValue getAlignSelf() {
        return getTypedValue(PropertyId.ALIGN_SELF, AlignSelfValue.class);
    }

    public AlignItems getAlignItems() {
        return getTypedValue(PropertyId.ALIGN_ITEMS, AlignItems.class);
    }

    public FlexDirection getFlexDirection() {
        return getTypedValue(PropertyId.FLEX_DIRECTION, FlexDirection.class);
    }

    public FlexWrap getFlexWrap() {
        return getTypedValue(PropertyId.FLEX_WRAP, FlexWrap.class);
    }

    public AlignContentValue getAlignContent() {
        return getTypedValue(PropertyId.ALIGN_CONTENT, AlignContentValue.class);
    }

    public com.aspose.css.prefix.values.css.CssLength getQuotes() {
        return this.getKeyName(PropertyId.QUOTES);
    }

    public com.aspose.css.prefix.values.css.AutoLengthValue getFlexBasis() {
        return new com.aspose.css.prefix.values.css.AutoLengthValue(this.lookupEntry(PropertyId.FLEX_BASIS));
    }

    public AnimationDirectionKeyword getAnimationDirection() {
        return getTypedValue(PropertyId.ANIMATION_DIRECTION, AnimationDirectionKeyword.class);
    }

    public AnimationFillModeKeyword getAnimationFillMode() {
        return getTypedValue(PropertyId.ANIMATION_FILL_MODE, AnimationFillModeKeyword.class);
    }

    public AnimationPlayStateKeyword getAnimationPlayState() {
        return getTypedValue(PropertyId.ANIMATION_PLAY_STATE, AnimationPlayStateKeyword.class);
    }

    public com.aspose.css.prefix.values.css.IntegerValue getIntegerValue() {
        return new com.aspose.css.prefix.values.css.IntegerValue(this.lookupEntry(PropertyId.INTEGER_VALUE));
    }

    public CellAccessor getLayoutAccessor() {
        return new CellAccessor(this);
    }

    public GeometryAccessor getTransitionAccessor() {
        return new GeometryAccessor(this);
    }

    public com.aspose.css.prefix.values.css.CssLength getTransitionProperty() {
        return this.getKeyName(PropertyId.TRANSITION_PROPERTY);
    }

    public FillAccessor getBrushAccessor() {
        return new FillAccessor(this);
    }


    public com.aspose.css.prefix.values.css.QuadBlocks getPaddingValue() {
        return new com.aspose.css.prefix.values.css.QuadBlocks(this.lookupEntry(PropertyId.PADDING_VALUE));
    }

    /**
     * Builds the same accessor type as getMargin.
     */
    public MarginAccessor getRegionAccessor() {
        return new MarginAccessor(this);
    }

    public com.aspose.css.prefix.values.css.ImageValue getImageValue() {
        return new com.aspose.css.prefix.values.css.ImageValue(this.lookupEntry(PropertyId.IMAGE_VALUE));
    }

    public VisibilityKeyword getBackfaceVisibility() {
        return getTypedValue(PropertyId.BACKFACE_VISIBILITY, VisibilityKeyword.class);
    }


    public com.aspose.css.prefix.values.css.QuadBlocks getBorderWidth() {
        return new com.aspose.css.prefix.values.css.QuadBlocks(this.lookupEntry(PropertyId.BORDER_WIDTH));
    }

    public com.aspose.css.prefix.values.css.CssLength getAnimationName() {
        return this.getKeyName(PropertyId.ANIMATION_NAME);
    }

    public TransformStyle getTransformStyle() {
        return getTypedValue(PropertyId.TRANSFORM_STYLE, TransformStyle.class);
    }

    public BoxSizingValue getBoxSizing() {
        return getTypedValue(PropertyId.BOX_SIZING, BoxSizingValue.class);
    }

    public com.aspose.css.prefix.values.css.NumberValue getOrder() {
        return new com.aspose.css.prefix.values.css.NumberValue(this.lookupEntry(PropertyId.ORDER));
    }

    public com.aspose.css.prefix.values.css.AutoLengthValue getZoom() {
        return new com.aspose.css.prefix.values.css.AutoLengthValue(this.lookupEntry(PropertyId.ZOOM));
    }

    public com.aspose.css.prefix.values.css.QuadBlocks getMarginValue() {
        return new com.aspose.css.prefix.values.css.QuadBlocks(this.lookupEntry(PropertyId.MARGIN_VALUE));
    }

    public com.aspose.css.prefix.values.css.Operand getLineWidth() {
        return new com.aspose.css.prefix.values.css.Operand(this.lookupEntry(PropertyId.LINE_WIDTH));
    }

    public com.aspose.css.prefix.values.css.StrokeValue getLineValue() {
        return new com.aspose.css.prefix.values.css.StrokeValue(this.lookupEntry(PropertyId.LINE_VALUE));
    }

    public com.aspose.css.prefix.values.css.FunctionValue getVerticalAlign() {
        return new com.aspose.css.prefix.values.css.FunctionValue(this.lookupEntry(PropertyId.VERTICAL_ALIGN));
    }

    public com.aspose.css.prefix.values.css.CornerValue getCornerValue() {
        return new com.aspose.css.prefix.values.css.CornerValue(this.lookupEntry(PropertyId.CORNER_VALUE));
    }

    public com.aspose.css.prefix.values.css.KindValue getKindValue() {
        return new com.aspose.css.prefix.values.css.KindValue(this.lookupEntry(PropertyId.KIND_VALUE));
    }

    public com.aspose.css.prefix.values.css.AttributeValue getBaselineShift() {
        return new com.aspose.css.prefix.values.css.AttributeValue(this.lookupEntry(PropertyId.BASELINE_SHIFT));
    }

    public com.aspose.css.prefix.values.css.AutoLengthValue getWidth() {
        return new com.aspose.css.prefix.values.css.AutoLengthValue(this.lookupEntry(PropertyId.WIDTH));
    }

    public com.aspose.css.prefix.values.css.AutoLengthValue getHeight() {
        return new com.aspose.css.prefix.values.css.AutoLengthValue(this.lookupEntry(PropertyId.HEIGHT));
    }

    public com.aspose.css.prefix.values.css.AutoLengthValue getMinWidth() {
        return new com.aspose.css.prefix.values.css.AutoLengthValue(this.lookupEntry(PropertyId.MIN_WIDTH));
    }

    public com.aspose.css.prefix.values.css.AutoLengthValue getMinHeight() {
        return new com.aspose.css.prefix.values.css.AutoLengthValue(this.lookupEntry(PropertyId.MIN_HEIGHT));
    }

    public com.aspose.css.prefix.values.css.AutoLengthValue getMaxWidth() {
        return new com.aspose.css.prefix.values.css.AutoLengthValue(this.lookupEntry(PropertyId.MAX_WIDTH));
    }

    public com.aspose.css.prefix.values.css.AutoLengthValue getMaxHeight() {
        return new com.aspose.css.prefix.values.css.AutoLengthValue(this.lookupEntry(PropertyId.MAX_HEIGHT));
    }

    public com.aspose.css.prefix.values.css.AutoLengthValue getTop() {
        return new com.aspose.css.prefix.values.css.AutoLengthValue(this.lookupEntry(PropertyId.TOP));
    }

    public com.aspose.css.prefix.values.css.AutoLengthValue getRight() {
        return new com.aspose.css.prefix.values.css.AutoLengthValue(this.lookupEntry(PropertyId.RIGHT));
    }

    public com.aspose.css.prefix.values.css.AutoLengthValue getBottom() {
        return new com.aspose.css.prefix.values.css.AutoLengthValue(this.lookupEntry(PropertyId.BOTTOM));
    }

    public com.aspose.css.prefix.values.css.AutoLengthValue getLeft() {
        return new com.aspose.css.prefix.values.css.AutoLengthValue(this.lookupEntry(PropertyId.LEFT));
    }

    public com.aspose.css.prefix.values.css.AutoLengthValue getZIndex() {
        return new com.aspose.css.prefix.values.css.AutoLengthValue(this.lookupEntry(PropertyId.Z_INDEX));
    }

    public DisplayValue getDisplay() {
        // The DISPLAY value is read as DisplayType and wrapped in a new DisplayValue on every
        // call.
        return new DisplayValue(getTypedValue(PropertyId.DISPLAY, DisplayType.class));
    }

    public MarginAccessor getMargin() {
        return new MarginAccessor(this);
    }

    public TextDecorationAccessor getTextDecoration() {
        return new TextDecorationAccessor(this);
    }

    public int getWidows() {
        return TypeConverter.convertTo(this.getKeyName(PropertyId.WIDOWS).getValue(), 13);
    }

    public int getOrphans() {
        return TypeConverter.convertTo(this.getKeyName(PropertyId.ORPHANS).getValue(), 13);
    }

    public GeometryAccessor getGeometryAccessor() {
        return new GeometryAccessor(this);
    }

    public KeywordSet16 getResize() {
        return getTypedValue(PropertyId.RESIZE, KeywordSet16.class);
    }

    public com.aspose.css.prefix.values.css.StrokeValue getOutlineStroke() {
        return new com.aspose.css.prefix.values.css.StrokeValue(this.lookupEntry(PropertyId.OUTLINE_STROKE));
    }


    public UserSelect getUserSelect() {
        return getTypedValue(PropertyId.USER_SELECT, UserSelect.class);
    }

    public PointerEventsValue getPointerEvents() {
        return getTypedValue(PropertyId.POINTER_EVENTS, PointerEventsValue.class);
    }

    public NamedCounterSet createDefaults() {
        // Builds a new NamedCounterSet with no arguments; nothing from this cursor or its node is
        // passed to it.
        return new NamedCounterSet();
    }

    public com.aspose.css.prefix.values.css.BoxValues getTextShadow() {
        return new com.aspose.css.prefix.values.css.BoxValues(this.lookupEntry(PropertyId.TEXT_SHADOW));
    }

    public ColorAccessor getThemeAccessor() {
        return new ColorAccessor(this);
    }

    public TextOverflowValue getTextOverflow() {
        return getTypedValue(PropertyId.TEXT_OVERFLOW, TextOverflowValue.class);
    }

    public com.aspose.css.prefix.values.css.QuadLeaves getClip() {
        // CLIP is wrapped as QuadLeaves, while padding, margin and border width use QuadBlocks.
        return new com.aspose.css.prefix.values.css.QuadLeaves(this.lookupEntry(PropertyId.CLIP));
    }

    public com.aspose.css.prefix.values.css.MixedValue getAlignmentAdjust() {
        return new com.aspose.css.prefix.values.css.MixedValue(this.lookupEntry(PropertyId.ALIGNMENT_ADJUST));
    }

    public com.aspose.css.prefix.values.css.CssLength getTextIndent() {
        return this.getKeyName(PropertyId.TEXT_INDENT);
    }

    public WritingModeKeyword getWritingMode() {
        return getTypedValue(PropertyId.WRITING_MODE, WritingModeKeyword.class);
    }

    /**
     * DIRECTION is read as WritingModeType, while WRITING_MODE uses WritingModeKeyword.
     */
    public WritingModeType getDirection() {
        return getTypedValue(PropertyId.DIRECTION, WritingModeType.class);
    }

    public TableLayout getTableLayout() {
        return getTypedValue(PropertyId.TABLE_LAYOUT, TableLayout.class);
    }

    public int getTabSize() {
        return TypeConverter.convertTo(this.getKeyName(PropertyId.TAB_SIZE).getValue(), 13);
    }

    public com.aspose.css.prefix.values.css.StrokeValue getColumnRuleStroke() {
        return new com.aspose.css.prefix.values.css.StrokeValue(this.lookupEntry(PropertyId.COLUMN_RULE_STROKE));
    }

    public CaptionSide getCaptionSide() {
        return getTypedValue(PropertyId.CAPTION_SIDE, CaptionSide.class);
    }

    /**
     * EMPTY_CELLS is read with the same DisplayRole type that getDisplayRole uses.
     */
    public DisplayRole getEmptyCells() {
        return getTypedValue(PropertyId.EMPTY_CELLS, DisplayRole.class);
    }

    public BorderCollapseKeyword getBorderCollapse() {
        return getTypedValue(PropertyId.BORDER_COLLAPSE, BorderCollapseKeyword.class);
    }

    public com.aspose.css.prefix.values.css.StrokeValue getTextStroke() {
        return new com.aspose.css.prefix.values.css.StrokeValue(this.lookupEntry(PropertyId.TEXT_STROKE));
    }

    public com.aspose.slides.ms.convert.drawing.ColorValue getColor() {
        // Reads the color property the same way getSwitchValues reads SWITCH_NODES.
        return getNumber(PropertyId.COLOR);
    }

    public IGenericList<com.aspose.css.prefix.values.css.PropertyListValue.PropertyPair> getPropertyPairs() {
        // Unlike getContent, this reads THROWS_ITEMS under this cursor's own key and builds a
        // new list on every call.
        return (new com.aspose.css.prefix.values.css.PropertyListValue(lookupEntry(PropertyId.THROWS_ITEMS))).getProperties();
    }

    public com.aspose.css.prefix.values.css.DynamicValue getDynamicValue() {
        return new com.aspose.css.prefix.values.css.DynamicValue(this.lookupEntry(PropertyId.DYNAMIC_VALUE));
    }

    private NodeCursor derive(JavaKeyword javaKeyword) {
        // Builds a cursor on the same node with another keyword. Its constructor reuses or stores
        // that keyword's list on the node, and this cursor's own cache is left untouched.
        return new NodeCursor(source, javaKeyword);
    }

    public com.aspose.css.prefix.values.css.StrokeValue getBorderStroke() {
        return new com.aspose.css.prefix.values.css.StrokeValue(this.lookupEntry(PropertyId.BORDER_STROKE));
    }

    public Snapshot getSnapshot() {
        // The snapshot stores this same list object and gets the resolver again from the scope.
        return new Snapshot(this.cache, this.factoryHolder);
    }

    public IGenericList<com.aspose.css.prefix.values.css.KeywordList.KeywordItem> getKeywordItems() {
        // Builds a KeywordList from KEYWORD_ITEMS and returns only its item list.
        return new com.aspose.css.prefix.values.css.KeywordList(this.lookupEntry(PropertyId.KEYWORD_ITEMS)).getItems();
    }

    @Override
    public Token lookupEntry(PropertyId propertyId) {
        // Maps the id to the resolver's index, then asks the resolver for the value at that index
        // under this cursor's key. The cached declaration list is not read here.
        int index = factory.getPropertyIndex(propertyId);
        return factory.computeValue(TypeConverter.castAs(source, CssContext.class), key, index);
    }

    public WhiteSpace getWhiteSpace() {
        return getTypedValue(PropertyId.WHITE_SPACE, WhiteSpace.class);
    }

    public BreakType getBreakBefore() {
        return getTypedValue(PropertyId.BREAK_BEFORE, BreakType.class);
    }

    public BreakType getBreakAfter() {
        return getTypedValue(PropertyId.BREAK_AFTER, BreakType.class);
    }

    public com.aspose.css.prefix.values.css.CssLength getInstanceofName() {
        return this.getKeyName(PropertyId.INSTANCEOF_NAME);
    }

    public boolean isSpecified(PropertyId propertyId) {
        // Answers from the cached list only: it returns true when that list has a declaration at
        // the property's index. Example: a cursor made with AFTER checks the AFTER list, so a
        // declaration present only in the KEYWORD_0 list gives false.
        int index = factory.getPropertyIndex(propertyId);

        return cache.getDeclaration(index) != null;
    }

    @Override
    public Token lookupNamedEntry(PropertyId propertyId, String keywordName) {

        // Works like lookupEntry, but the caller chooses the key. A null name reads the KEYWORD_0
        // cascade, as getContent does for THROWS_ITEMS.
        int index = factory.getPropertyIndex(propertyId);
        return factory.computeValue(TypeConverter.castAs(source, CssContext.class), keywordName, index);

    }


    /**
     * Holds a declaration list and its scope, so declared-property checks can be made without
     * keeping the cursor.
     */
    public static class Snapshot {
        private DeclarationList declarationList;
        private CssScope factoryHolder;
        private StyleResolver styleResolver;

        public Snapshot(DeclarationList declarationList, CssScope factoryHolder) {
            this.declarationList = declarationList;
            // The resolver is recovered from the scope with castAs rather than passed in, so it
            // must come from the same scope the list was computed under.
            this.styleResolver = TypeConverter.castAs(factoryHolder.getValues2(), StyleResolver.class);
            this.factoryHolder = factoryHolder;
        }

        public boolean hasDeclaration(PropertyId propertyId) {
            // Answers the same question as isSpecified on the cursor that made it.
            return declarationList.getDeclaration(styleResolver.getPropertyIndex(propertyId)) != null;
        }

    }

    public TokenSequence createIterable() {
        // The sequence receives the cached list and the resolver, so every iteration reports the
        // properties this cursor's key declares.
        return new TokenSequence(cache, factory);
    }



    /**
     * Enumerable over declared PropertyIds. Each iterator taken from one sequence has its own
     * position, starting at index 0.
     */
    public static class TokenSequence implements IGenericEnumerable<PropertyId> {
        private DeclarationList declarationList;
        private StyleResolver styleResolver;

        public TokenSequence(DeclarationList declarationList, StyleResolver styleResolver) {
            this.declarationList = declarationList;
            this.styleResolver = styleResolver;
        }

        @Override
        public IGenericEnumerator<PropertyId> iterator() {
            return new TokenIterator(declarationList, styleResolver);
        }

        @com.aspose.slides.ms.lang.EnumeratorMethod
        public IEnumerator toEnumerator() {
            // Returns the same kind of iterator as iterator(), so it also starts a fresh scan.
            return iterator();
        }
    }

}
