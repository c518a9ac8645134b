/*
 * Maps keyword value classes to the converter that formats and parses them, building the map once
 * on first use and sharing it for the life of the class. getHandler turns the requested class into
 * a ParameterType key through TypeConverter.typeOf and looks that key up in the map that
 * getHandlers fills lazily. getHandlers uses double-checked locking on a volatile field: the map
 * is filled in a local table, one converter instance per key, and assigned to the field only once
 * complete. Concurrent callers therefore either wait on the lock while one thread builds the map,
 * or read the finished map without locking, and all of them get the same converter objects.
 */
package com.aspose.css.converters;

import com.aspose.css.KeywordValueConverter;
import com.aspose.css.Toggle;
import com.aspose.css.prefix.AlignContentValue;
import com.aspose.css.prefix.AlignItems;
import com.aspose.css.prefix.AlignItemsValue;
import com.aspose.css.prefix.AlignmentBaseline;
import com.aspose.css.prefix.AutoFitValue;
import com.aspose.css.prefix.BaselineShift;
import com.aspose.css.prefix.Behavior;
import com.aspose.css.prefix.BreakOverflowValue;
import com.aspose.css.values.CursorType;
import com.aspose.css.prefix.DisplayRole;
import com.aspose.css.prefix.DisplayType;
import com.aspose.css.prefix.OverflowWrapKeyword;
import com.aspose.css.prefix.DominantBaseline;
import com.aspose.css.prefix.FlexDirection;
import com.aspose.css.prefix.FlexWrap;
import com.aspose.css.prefix.Float;
import com.aspose.css.prefix.FaceInfo.FaceStyle;
import com.aspose.css.prefix.FontStretch;
import com.aspose.css.prefix.FontStyle;
import com.aspose.css.prefix.FontVariantAlternates;
import com.aspose.css.prefix.FontVariantCaps;
import com.aspose.css.prefix.FontVariantEastAsian;
import com.aspose.css.prefix.FontVariantLigatures;
import com.aspose.css.prefix.FontVariantNumeric;
import com.aspose.css.prefix.FontVariantSmallCaps;
import com.aspose.css.prefix.FontWeightValue;
import com.aspose.css.prefix.GridAutoFlowValue;
import com.aspose.css.prefix.JavaKeyword;
import com.aspose.css.prefix.JustifyContentValue;
import com.aspose.css.prefix.KeywordSet1;
import com.aspose.css.prefix.KeywordSet2;
import com.aspose.css.prefix.KeywordSet3;
import com.aspose.css.prefix.KeywordSet4;
import com.aspose.css.prefix.KeywordSet5;
import com.aspose.css.prefix.KeywordSet6;
import com.aspose.css.prefix.KeywordSet7;
import com.aspose.css.prefix.KeywordSet8;
import com.aspose.css.prefix.KeywordSet9;
import com.aspose.css.prefix.KeywordSet10;
import com.aspose.css.prefix.KeywordSet11;
import com.aspose.css.prefix.KeywordSet12;
import com.aspose.css.prefix.KeywordSet13;
import com.aspose.css.prefix.KeywordSet14;
import com.aspose.css.prefix.KeywordSet15;
import com.aspose.css.prefix.KeywordSet16;
import com.aspose.css.prefix.KeywordSet17;
import com.aspose.css.prefix.KeywordSet18;
import com.aspose.css.prefix.KeywordSet19;
import com.aspose.css.prefix.KeywordSet20;
import com.aspose.css.prefix.KeywordSet21;
import com.aspose.css.prefix.KeywordSet22;
import com.aspose.css.prefix.KeywordSet23;
import com.aspose.css.prefix.KeywordSet24;
import com.aspose.css.prefix.KeywordSet25;
import com.aspose.css.prefix.KeywordSet26;
import com.aspose.css.prefix.KeywordSet27;
import com.aspose.css.prefix.KeywordSet28;
import com.aspose.css.prefix.KeywordSet29;
import com.aspose.css.prefix.ImeMode;
import com.aspose.css.prefix.LengthUnit;
import com.aspose.css.prefix.LineHeightBoxValue;
import com.aspose.css.prefix.ListPositionValue;
import com.aspose.css.prefix.ListStyleType;
import com.aspose.css.prefix.PageMarginBox;
import com.aspose.css.prefix.PageMarks;
import com.aspose.css.prefix.PlaybackDirection;
import com.aspose.css.prefix.PropertyKeywordA;
import com.aspose.css.prefix.PropertyKeywordB;
import com.aspose.css.prefix.PropertyKeywordC;
import com.aspose.css.prefix.PropertyKeywordD;
import com.aspose.css.prefix.PropertyKeywordE;
import com.aspose.css.prefix.PropertyKeywordF;
import com.aspose.css.prefix.PropertyKeywordG;
import com.aspose.css.prefix.PropertyKeywordH;
import com.aspose.css.prefix.PropertyKeywordI;
import com.aspose.css.prefix.PropertyKeywordJ;
import com.aspose.css.prefix.PropertyKeywordK;
import com.aspose.css.prefix.PropertyKeywordL;
import com.aspose.css.prefix.PropertyKeywordM;
import com.aspose.css.prefix.PropertyKeywordN;
import com.aspose.css.prefix.PropertyKeywordO;
import com.aspose.css.prefix.PropertyKeywordP;
import com.aspose.css.prefix.PropertyKeywordQ;
import com.aspose.css.prefix.PropertyKeywordR;
import com.aspose.css.prefix.PropertyKeywordS;
import com.aspose.css.prefix.PropertyKeywordT;
import com.aspose.css.prefix.PropertyKeywordU;
import com.aspose.css.prefix.PropertyKeywordV;
import com.aspose.css.prefix.PropertyKeywordW;
import com.aspose.css.prefix.PropertyKeywordX;
import com.aspose.css.prefix.PropertyKeywordY;
import com.aspose.css.prefix.PropertyKeywordZ;
import com.aspose.css.prefix.ReferenceOrientation;
import com.aspose.css.prefix.RubyPositionValue;
import com.aspose.css.prefix.ShiftConsiderationValue;
import com.aspose.css.prefix.Speed;
import com.aspose.css.prefix.TokenKind;
import com.aspose.css.prefix.TokenKindA;
import com.aspose.css.prefix.TokenKindB;
import com.aspose.css.prefix.TokenKindC;
import com.aspose.css.prefix.TokenKindD;
import com.aspose.css.prefix.TokenKindE;
import com.aspose.css.prefix.TokenKindF;
import com.aspose.css.prefix.TokenKindG;
import com.aspose.css.prefix.TokenKindH;
import com.aspose.css.prefix.TokenKindI;
import com.aspose.css.prefix.TokenKindJ;
import com.aspose.css.prefix.TokenKindK;
import com.aspose.css.prefix.TokenKindL;
import com.aspose.css.prefix.TokenKindM;
import com.aspose.css.prefix.TokenKindN;
import com.aspose.css.prefix.TokenKindO;
import com.aspose.css.prefix.TokenKindP;
import com.aspose.css.prefix.TokenKindQ;
import com.aspose.css.prefix.TokenKindR;
import com.aspose.css.prefix.TokenKindS;
import com.aspose.css.prefix.TypeKindA;
import com.aspose.css.prefix.TypeKindB;
import com.aspose.css.prefix.ValueKind;
import com.aspose.css.prefix.VariantPositionValue;
import com.aspose.css.prefix.ViewportFit;
import com.aspose.css.prefix.VoiceGender;
import com.aspose.css.prefix.WordBreakValue;
import com.aspose.css.prefix.WritingModeType;
import com.aspose.css.prefix.converters.css.Compositing.BlendMode;
import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.ms.convert.ParameterType;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.ms.enums.BitState;

/** 
 Holds converters, allows to get converter by value type.
*/
public final class HandlerRegistry
{
    /**
     * Stays null until the first getHandler call finishes building the map, and is assigned only
     * once, inside getHandlers. The volatile modifier is what makes the unsynchronized null check
     * safe: under the Java memory model, a thread that reads a non-null value also sees every
     * addItem made before the assignment. The values use the raw Converter type, so the compiler
     * does not check that a converter matches the class of its key; each pairing is kept correct
     * only by the registration lines below.
     */
    private static volatile Dictionary<ParameterType, Converter> handlers;
    /**
     * Guards only the one-time build in getHandlers. It has no access modifier, so it is
     * package-private, and other classes in com.aspose.css.converters can synchronize on the same
     * object; holding it there would delay the first build.
     */
    static final Object lock = new Object();

    /** 
     Returns converter for specified value type.
     @param valueType value type.
     @return Converter for value type.
    */
    public static <T extends BitState> Converter<T> getHandler(Class<T> valueType) {
        // The key must be computed the same way it is computed during registration, through
        // TypeConverter.typeOf on the class object, or lookups would not match the stored entries.
        // The bound T extends BitState limits callers to the value classes this converter family
        // works with.
        ParameterType type = TypeConverter.typeOf(valueType);
        // The first call triggers the whole build, so its cost, and any exception thrown by a
        // converter constructor, shows up here. The returned Converter<T> comes from a raw map
        // value through an unchecked conversion. Its generic type is only as correct as the
        // registration for that key.
        return getHandlers().get_Item(type);
    }

    /** 
     Lazily builds the map from value types to their converters.
    */
    private static Dictionary<ParameterType, Converter> getHandlers() {
        // This is the fast path. Once the map is published, every call returns after this single
        // volatile read, with no locking.
        if (handlers == null) {
            // Only one thread at a time can build the map. Others that also saw null wait here
            // until that thread leaves the block.
            synchronized (lock) {
                // This re-check is required. A thread that waited on the lock may find the map
                // already published by the thread ahead of it. Without this check, it would build
                // a second map and replace the first, and callers could then hold converters from
                // two different instances.
                if (handlers == null) {
                    // The table lives in a local variable, so no other thread can reach it while
                    // entries are still being added. ConverterTable is used through the Dictionary
                    // type, and the field is assigned that same object.
                    Dictionary<ParameterType, Converter> registry = new ConverterTable();
                    // Every converter is created eagerly while the lock is held. If any
                    // constructor throws, the exception leaves the block before the assignment,
                    // handlers stays null, and the next getHandler call tries the whole build
                    // again.
                    registry.addItem(TypeConverter.typeOf(TokenKind.class), new FontSizeConverter());

                    registry.addItem(TypeConverter.typeOf(com.aspose.css.prefix.AzimuthKeyword.class), new AzimuthConverter());

                    registry.addItem(TypeConverter.typeOf(com.aspose.css.prefix.BackgroundAttachmentKeyword.class), new BackgroundAttachmentConverter());

                    registry.addItem(TypeConverter.typeOf(com.aspose.css.prefix.OriginPositionKeyword.class), new OriginPositionConverter());

                    registry.addItem(TypeConverter.typeOf(com.aspose.css.prefix.BorderCollapseKeyword.class), new BorderCollapseConverter());

                    // The key on this line and the key for TextDecorationStyle further down are
                    // paired with two different converter classes whose names differ only in the
                    // numeric suffix. Each key gets its own instance.
                    registry.addItem(TypeConverter.typeOf(com.aspose.css.prefix.BorderStyle.class), new BorderStyleConverter2());

                    registry.addItem(TypeConverter.typeOf(com.aspose.css.prefix.CaptionSide.class), new CaptionSideConverter());

                    registry.addItem(TypeConverter.typeOf(com.aspose.css.prefix.Clear.class), new ClearConverter());

                    registry.addItem(TypeConverter.typeOf(WritingModeType.class), new DirectionConverter());

                    registry.addItem(TypeConverter.typeOf(DisplayRole.class), new VisibilityConverter());

                    // Float here is the imported com.aspose.css.prefix.Float, not java.lang.Float.
                    // A single-type import takes precedence over the implicit java.lang import, so
                    // removing that import would silently change the key.
                    registry.addItem(TypeConverter.typeOf(Float.class), new FloatConverter());

                    registry.addItem(TypeConverter.typeOf(FontStyle.class), new FontStyleConverter());

                    registry.addItem(TypeConverter.typeOf(ListPositionValue.class), new ListPositionConverter());

                    registry.addItem(TypeConverter.typeOf(com.aspose.css.prefix.Overflow.class), new OverflowConverter());

                    registry.addItem(TypeConverter.typeOf(KeywordSet6.class), new PageBreakConverter());

                    registry.addItem(TypeConverter.typeOf(KeywordSet12.class), new PositionConverter2());

                    registry.addItem(TypeConverter.typeOf(com.aspose.css.prefix.TableLayout.class), new TableLayoutConverter());

                    registry.addItem(TypeConverter.typeOf(PropertyKeywordB.class), new TextAlignConverter2());

                    registry.addItem(TypeConverter.typeOf(com.aspose.css.prefix.TextTransform.class), new TextTransformConverter());

                    registry.addItem(TypeConverter.typeOf(com.aspose.css.prefix.Visibility.class), new VisibilityConverter2());

                    registry.addItem(TypeConverter.typeOf(LengthUnit.class), new LengthUnitConverter());

                    registry.addItem(TypeConverter.typeOf(KeywordSet15.class), new BackgroundRepeatConverter());

                    // CursorType comes from the com.aspose.css.values package rather than the
                    // prefix package the other keys use. The lookup still depends only on what
                    // typeOf returns for the class.
                    registry.addItem(TypeConverter.typeOf(CursorType.class), new CursorConverter());

                    registry.addItem(TypeConverter.typeOf(DisplayType.class), new DisplayConverter());

                    registry.addItem(TypeConverter.typeOf(KeywordSet14.class), new RelativeSizeConverter());

                    registry.addItem(TypeConverter.typeOf(FontVariantSmallCaps.class), new FontVariantSmallCapsConverter());

                    registry.addItem(TypeConverter.typeOf(FontWeightValue.class), new FontWeightConverter());

                    registry.addItem(TypeConverter.typeOf(KeywordSet13.class), new SystemFontConverter());

                    registry.addItem(TypeConverter.typeOf(ListStyleType.class), new ListStyleTypeConverter());

                    registry.addItem(TypeConverter.typeOf(com.aspose.css.prefix.TextDecoration.class), new TextDecorationConverter());

                    registry.addItem(TypeConverter.typeOf(com.aspose.css.prefix.UnicodeBidi.class), new UnicodeBidiConverter());

                    registry.addItem(TypeConverter.typeOf(com.aspose.css.prefix.VerticalAlign.class), new VerticalAlignConverter());

                    registry.addItem(TypeConverter.typeOf(com.aspose.css.prefix.WhiteSpace.class), new WhiteSpaceConverter());

                    registry.addItem(TypeConverter.typeOf(com.aspose.css.prefix.MediaType.class), new MediaTypeConverter());

                    registry.addItem(TypeConverter.typeOf(BaselineShift.class), new BaselineShiftConverter());

                    registry.addItem(TypeConverter.typeOf(KeywordSet10.class), new LevelConverter());

                    // BlendMode is a nested type imported from converters.css.Compositing. The key
                    // is the nested class itself, so callers must pass BlendMode.class for
                    // getHandler to find this entry.
                    registry.addItem(TypeConverter.typeOf(BlendMode.class), new BlendModeConverter());

                    registry.addItem(TypeConverter.typeOf(com.aspose.css.prefix.SpeakHeader.class), new SpeakHeaderConverter());

                    registry.addItem(TypeConverter.typeOf(com.aspose.css.prefix.SpeakNumeral.class), new SpeakNumeralConverter());

                    registry.addItem(TypeConverter.typeOf(com.aspose.css.prefix.SpeakPunctuation.class), new SpeakMathConverter());

                    registry.addItem(TypeConverter.typeOf(com.aspose.css.prefix.Speak.class), new SpeakSpellConverter());

                    // The speech-related keys on the lines around this one each get their own
                    // converter instance. They share nothing except the common map.
                    registry.addItem(TypeConverter.typeOf(com.aspose.css.prefix.SpeechRate.class), new SpeechRateConverter());

                    registry.addItem(TypeConverter.typeOf(com.aspose.css.prefix.Volume.class), new VolumeConverter());

                    registry.addItem(TypeConverter.typeOf(VoiceGender.class), new VoiceGenderConverter());

                    registry.addItem(TypeConverter.typeOf(com.aspose.css.prefix.BorderWidth.class), new BorderWidthConverter());

                    registry.addItem(TypeConverter.typeOf(JavaKeyword.class), new PseudoSelectorConverter());

                    registry.addItem(TypeConverter.typeOf(com.aspose.css.prefix.TextDecorationStyle.class), new BorderStyleConverter());

                    registry.addItem(TypeConverter.typeOf(com.aspose.css.prefix.TextDecorationSkip.class), new LineBreakConverter());

                    registry.addItem(TypeConverter.typeOf(com.aspose.css.prefix.TextUnderlinePosition.class), new TextUnderlinePositionConverter());

                    registry.addItem(TypeConverter.typeOf(com.aspose.css.prefix.TextEmphasisStyle.class), new LineEndConverter());

                    registry.addItem(TypeConverter.typeOf(BreakOverflowValue.class), new BreakOverflowConverter());

                    registry.addItem(TypeConverter.typeOf(KeywordSet5.class), new WordBreakConverter2());

                    registry.addItem(TypeConverter.typeOf(AutoFitValue.class), new AutoFitConverter());

                    registry.addItem(TypeConverter.typeOf(WordBreakValue.class), new WordBreakConverter());

                    registry.addItem(TypeConverter.typeOf(com.aspose.css.prefix.TextAlignLast.class), new TextAlignLastConverter());

                    registry.addItem(TypeConverter.typeOf(com.aspose.css.prefix.TextJustify.class), new TextJustifyConverter());

                    registry.addItem(TypeConverter.typeOf(com.aspose.css.prefix.WhiteSpaceCollapse.class), new WhiteSpaceCollapseConverter());

                    registry.addItem(TypeConverter.typeOf(com.aspose.css.prefix.RubyPosition.class), new RubyPositionConverter3());

                    registry.addItem(TypeConverter.typeOf(com.aspose.css.prefix.WordBreak.class), new WordBreakConverter3());

                    registry.addItem(TypeConverter.typeOf(com.aspose.css.prefix.WritingModeKeyword.class), new WritingModeConverter2());

                    registry.addItem(TypeConverter.typeOf(com.aspose.css.prefix.TextOrientation.class), new WritingModeConverter());

                    registry.addItem(TypeConverter.typeOf(com.aspose.css.prefix.Numbering.class), new NumberingConverter());

                    registry.addItem(TypeConverter.typeOf(com.aspose.css.prefix.TextCompression.class), new TextCompressionConverter());

                    registry.addItem(TypeConverter.typeOf(com.aspose.css.prefix.BackgroundClip.class), new BackgroundClipConverter());

                    registry.addItem(TypeConverter.typeOf(com.aspose.css.prefix.BorderImageRepeatKeyword.class), new BorderImageRepeatConverter());

                    registry.addItem(TypeConverter.typeOf(com.aspose.css.prefix.OverflowStyle.class), new MarqueeBehaviorConverter());

                    registry.addItem(TypeConverter.typeOf(AlignItemsValue.class), new AlignItemsConverter());

                    registry.addItem(TypeConverter.typeOf(GridAutoFlowValue.class), new GridAutoFlowConverter());

                    registry.addItem(TypeConverter.typeOf(PlaybackDirection.class), new PlaybackDirectionConverter());

                    registry.addItem(TypeConverter.typeOf(Speed.class), new SpeedConverter());

                    registry.addItem(TypeConverter.typeOf(Behavior.class), new BehaviorConverter());

                    registry.addItem(TypeConverter.typeOf(com.aspose.css.prefix.AnimationDirectionKeyword.class), new AnimationDirectionConverter());

                    registry.addItem(TypeConverter.typeOf(com.aspose.css.prefix.TimingFunction.class), new TimingFunctionConverter());

                    registry.addItem(TypeConverter.typeOf(com.aspose.css.prefix.AnimationFillModeKeyword.class), new AnimationFillModeConverter());

                    registry.addItem(TypeConverter.typeOf(com.aspose.css.prefix.AnimationPlayStateKeyword.class), new AnimationPlayStateConverter());

                    // PageOrientation has no import, so it resolves to the type of that name in
                    // com.aspose.css.converters. Adding an import of another PageOrientation would
                    // change which class becomes the key.
                    registry.addItem(TypeConverter.typeOf(PageOrientation.class), new PageOrientationConverter());

                    // Toggle is imported from com.aspose.css, outside the prefix package. A caller
                    // must ask for that exact class to reach this converter.
                    registry.addItem(TypeConverter.typeOf(Toggle.class), new InterlaceConverter());

                    registry.addItem(TypeConverter.typeOf(PageMarks.class), new PageMarksConverter());

                    registry.addItem(TypeConverter.typeOf(com.aspose.css.prefix.OpenClosedKeyword.class), new OpenClosedConverter());

                    registry.addItem(TypeConverter.typeOf(com.aspose.css.prefix.VisibilityKeyword.class), new VisibilityConverter3());

                    registry.addItem(TypeConverter.typeOf(ValueKind.class), new PositionConverter());

                    registry.addItem(TypeConverter.typeOf(com.aspose.css.prefix.TransformStyle.class), new TransformStyleConverter());

                    registry.addItem(TypeConverter.typeOf(com.aspose.css.prefix.BackgroundOrigin.class), new BackgroundOriginConverter());

                    registry.addItem(TypeConverter.typeOf(FlexDirection.class), new FlexDirectionConverter());

                    registry.addItem(TypeConverter.typeOf(FlexWrap.class), new FlexWrapConverter());

                    registry.addItem(TypeConverter.typeOf(JustifyContentValue.class), new JustifyContentConverter());

                    registry.addItem(TypeConverter.typeOf(AlignContentValue.class), new AlignContentConverter());

                    // AlignItems and AlignItemsValue are separate classes, so they produce
                    // separate keys, each paired with its own converter. A caller asking for one
                    // gets only the converter registered under it.
                    registry.addItem(TypeConverter.typeOf(AlignItems.class), new AlignItemsConverter2());

                    registry.addItem(TypeConverter.typeOf(ViewportFit.class), new ViewportFitConverter());

                    registry.addItem(TypeConverter.typeOf(KeywordSet8.class), new AnchorConverter());

                    registry.addItem(TypeConverter.typeOf(KeywordSet18.class), new TextAlignConverter());

                    registry.addItem(TypeConverter.typeOf(KeywordSet19.class), new EdgeConverter());

                    registry.addItem(TypeConverter.typeOf(KeywordSet20.class), new RubyPositionConverter2());

                    registry.addItem(TypeConverter.typeOf(com.aspose.css.prefix.ObjectFit.class), new ObjectFitConverter());

                    registry.addItem(TypeConverter.typeOf(com.aspose.css.prefix.UserSelect.class), new UserSelectConverter());

                    registry.addItem(TypeConverter.typeOf(com.aspose.css.prefix.ColumnFill.class), new ColumnFillConverter());

                    registry.addItem(TypeConverter.typeOf(ReferenceOrientation.class), new BaselineConverter());

                    registry.addItem(TypeConverter.typeOf(LineHeightBoxValue.class), new LineHeightBoxConverter());

                    registry.addItem(TypeConverter.typeOf(RubyPositionValue.class), new RubyPositionConverter());

                    registry.addItem(TypeConverter.typeOf(ShiftConsiderationValue.class), new ShiftConsiderationConverter());

                    registry.addItem(TypeConverter.typeOf(com.aspose.css.prefix.AlignmentBaselineKeyword.class), new AlignmentBaselineConverter2());

                    registry.addItem(TypeConverter.typeOf(com.aspose.css.prefix.VerticalAlignKeyword.class), new VerticalAlignConverter2());

                    registry.addItem(TypeConverter.typeOf(com.aspose.css.prefix.DominantBaselineKeyword.class), new DominantBaselineConverter2());

                    registry.addItem(TypeConverter.typeOf(KeywordSet17.class), new StrengthConverter());

                    registry.addItem(TypeConverter.typeOf(com.aspose.css.prefix.SpeakAs.class), new SpeakPunctuationConverter());

                    registry.addItem(TypeConverter.typeOf(DominantBaseline.class), new DominantBaselineConverter());

                    registry.addItem(TypeConverter.typeOf(AlignmentBaseline.class), new AlignmentBaselineConverter());

                    registry.addItem(TypeConverter.typeOf(FontStretch.class), new FontStretchConverter());

                    registry.addItem(TypeConverter.typeOf(FontVariantAlternates.class), new FontVariantAlternatesConverter());

                    registry.addItem(TypeConverter.typeOf(PageMarginBox.class), new PageMarginBoxConverter());

                    registry.addItem(TypeConverter.typeOf(FontVariantCaps.class), new FontVariantCapsConverter());

                    registry.addItem(TypeConverter.typeOf(FontVariantEastAsian.class), new FontVariantEastAsianConverter());

                    registry.addItem(TypeConverter.typeOf(FontVariantLigatures.class), new FontVariantLigaturesConverter());

                    registry.addItem(TypeConverter.typeOf(FontVariantNumeric.class), new FontVariantNumericConverter());

                    registry.addItem(TypeConverter.typeOf(VariantPositionValue.class), new VariantPositionConverter());

                    registry.addItem(TypeConverter.typeOf(KeywordSet9.class), new PaperSizeConverter());

                    registry.addItem(TypeConverter.typeOf(KeywordSet7.class), new PageOrientationConverter2());

                    // FaceStyle is nested in FaceInfo and imported directly. The key is
                    // FaceStyle.class, not the enclosing FaceInfo class.
                    registry.addItem(TypeConverter.typeOf(FaceStyle.class), new CounterSystemConverter());

                    registry.addItem(TypeConverter.typeOf(OverflowWrapKeyword.class), new OverflowWrapConverter());

                    registry.addItem(TypeConverter.typeOf(com.aspose.css.prefix.BreakType.class), new BreakConverter());

                    registry.addItem(TypeConverter.typeOf(com.aspose.css.prefix.TextAlign.class), new TextAlignConverter3());

                    registry.addItem(TypeConverter.typeOf(com.aspose.css.prefix.TextAutofit.class), new TextAutofitConverter());

                    registry.addItem(TypeConverter.typeOf(com.aspose.css.prefix.TargetPosition.class), new ZOrderConverter());

                    registry.addItem(TypeConverter.typeOf(com.aspose.css.prefix.TargetNew.class), new NewWindowConverter());

                    registry.addItem(TypeConverter.typeOf(com.aspose.css.prefix.TargetName.class), new ShowTargetConverter());

                    // This is the only converter constructed here that is imported from
                    // com.aspose.css rather than taken from this package. Like the others, it is
                    // created with no arguments, and one instance is shared by every caller.
                    registry.addItem(TypeConverter.typeOf(ImeMode.class), new KeywordValueConverter());

                    // New registrations belong in this block, before the publication line below.
                    // Anything added to the map after it has been published would change a map
                    // that other threads read without taking the lock.
                    registry.addItem(TypeConverter.typeOf(KeywordSet16.class), new ResizeConverter());

                    // Published only once fully populated, so unsynchronized readers never see a partial map.
                    handlers = registry;
                }
            }
        }
        // The field is read again here instead of being kept in a local variable. This is correct
        // because the field changes only once, from null to a fully built map, so both reads
        // return the same map once it is non-null.
        return handlers;
    }
}
