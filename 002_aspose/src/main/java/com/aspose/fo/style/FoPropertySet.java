/*
 * Collects XSL-FO style properties for one HTML element as name-to-string pairs, translating the
 * element's computed CSS into FO attribute values. Every named accessor goes through putEntry and
 * readValue over one dictionary keyed by FO property name, so a null or empty value deletes the
 * key and a missing key reads back as null. applyDeclarations, run by the three-argument
 * constructors, first stores the key the owner's buffer assigns to the element as the id. It then
 * walks the style's property ids, reshaping some values by element type, parent sizes, position
 * and doctype. toString renders the set as space-separated name="value" pairs, and mergeFrom
 * overlays another set's entries onto this one.
 */
package com.aspose.fo.style;

import com.aspose.css.converters.HandlerRegistry;
import com.aspose.css.prefix.AlignmentBaseline;
import com.aspose.css.prefix.BackgroundAttachmentKeyword;
import com.aspose.css.prefix.BorderCollapseKeyword;
import com.aspose.css.prefix.BorderStyle;
import com.aspose.css.prefix.BreakType;
import com.aspose.css.prefix.CaptionSide;
import com.aspose.css.prefix.Clear;
import com.aspose.css.prefix.UnitValue;
import com.aspose.css.prefix.DisplayRole;
import com.aspose.css.prefix.DisplayType;
import com.aspose.css.prefix.Float;
import com.aspose.css.prefix.FontStretch;
import com.aspose.css.prefix.FontStyle;
import com.aspose.css.prefix.FontVariantCaps;
import com.aspose.css.prefix.LengthUnit;
import com.aspose.css.prefix.LineHeightBoxValue;
import com.aspose.css.prefix.NodeCursor;
import com.aspose.css.prefix.Overflow;
import com.aspose.css.prefix.KeywordSet6;
import com.aspose.css.prefix.KeywordSet12;
import com.aspose.css.prefix.PropertyId;
import com.aspose.css.prefix.ReferenceOrientation;
import com.aspose.css.prefix.TableLayout;
import com.aspose.css.prefix.TextAlign;
import com.aspose.css.prefix.TextAlignLast;
import com.aspose.css.prefix.TextTransform;
import com.aspose.css.prefix.UnicodeBidi;
import com.aspose.css.prefix.Visibility;
import com.aspose.css.prefix.WhiteSpace;
import com.aspose.css.prefix.WordBreak;
import com.aspose.css.prefix.WritingModeKeyword;
import com.aspose.css.prefix.WritingModeType;
import com.aspose.xml.Settings;
import com.aspose.p7cce53cf.dom.Node2;
import com.aspose.p7cce53cf.dom.XmlElement;
import com.aspose.p7cce53cf.p2cbca448.pa2137a2a.descriptors.FlagsNode;
import com.aspose.p7cce53cf.p2cbca448.pa2137a2a.descriptors.HexValueNode;
import com.aspose.p7cce53cf.p2cbca448.pa2137a2a.descriptors.IdentifierNode;
import com.aspose.p7cce53cf.p2cbca448.pa2137a2a.descriptors.IndexNode;
import com.aspose.p7cce53cf.p2cbca448.pa2137a2a.descriptors.ListNode;
import com.aspose.p7cce53cf.p2cbca448.pa2137a2a.descriptors.LocalizedNameNode;
import com.aspose.p7cce53cf.p2cbca448.pa2137a2a.descriptors.ValueOrNoneNode;
import com.aspose.p7cce53cf.html.HtmlElement;
import com.aspose.p7cce53cf.html.StrictHtml401Doctype;
import com.aspose.html.elements.ButtonElement;
import com.aspose.html.elements.HtmlLegendElement;
import com.aspose.html.elements.HtmlObjectElement;
import com.aspose.html.elements.HtmlSelectElement;
import com.aspose.html.elements.InputElement;
import com.aspose.html.elements.TextAreaElement;
import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.IEnumerator;
import com.aspose.slides.ms.convert.Int32Converter;
import com.aspose.slides.ms.convert.PredicateTask;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.drawing.ColorValue;
import com.aspose.slides.ms.convert.text.StringBuilder;
import com.aspose.slides.ms.lang.TypeConverter;

/**
 * A for-each over the set yields the Entry objects held in the dictionary. A change made through
 * Entry.setValue therefore alters this set directly, without the empty-value removal that putEntry
 * applies.
 */
public class FoPropertySet implements IGenericEnumerable<FoPropertySet.Entry> {
  /**
   * Keyed by FO property name, and each value is the Entry carrying that same name. Writes through
   * putEntry keep only entries with non-empty values, so the count reflects properties that
   * actually hold text.
   */
  private Dictionary<String, Entry> entries = new Dictionary<>();
  /**
   * Renderer the set belongs to. applyDeclarations asks its buffer for the element key stored as
   * id and hands it to the background-image descriptor, so the three-argument constructors
   * dereference it and need it non-null.
   */
  private HtmlRenderer owner;
  /**
   * Matches an element whose computed display is none. applyDeclarations uses it when deciding
   * whether to drop a block element's background color; it is built once in the static initializer
   * near the end of the class.
   */
  private static final PredicateTask<HtmlElement> displayNoneFilter;

  /**
   * Creates an empty set. Properties arrive later through the setters, applyDeclarations or
   * mergeFrom.
   */
  public FoPropertySet(HtmlRenderer owner) {
    this.owner = owner;
  }

  /**
   * Delegates with element.getComputedStyle() as the style and fills the set at once. The element
   * must be non-null, since its style is read before anything else runs.
   */
  public FoPropertySet(HtmlRenderer owner, HtmlElement element, Settings settings) {
    this(owner, element, element.getComputedStyle(), settings);
  }

  /**
   * Lets a caller supply a style other than the element's computed one. Several branches of
   * applyDeclarations still read element.getComputedStyle() directly (the display, position,
   * margin, top, vertical-align and width checks), so those tests follow the element, not this
   * style argument.
   */
  public FoPropertySet(HtmlRenderer owner, HtmlElement element, NodeCursor style, Settings settings) {
    this(owner);
    this.applyDeclarations(element, style, settings);
  }

  /**
   * Counts stored keys. Because putEntry removes a key on an empty value, a property set to an
   * empty string is not counted.
   */
  public int getCount() {
    return this.entries.size();
  }

  @Override
  public IGenericEnumerator<FoPropertySet.Entry> iterator() {
    return this.entries.getValues().iterator();
  }

  /**
   * Returns the same enumerator as iterator(), typed as the non-generic IEnumerator. It is not a
   * separate snapshot.
   */
  public IEnumerator legacyIterator() {
    return this.iterator();
  }

  /**
   * Returns the stored entry, or null when the name has no key. The containsKey check comes first,
   * so get_Item is only asked for names that are present.
   */
  private FoPropertySet.Entry findEntry(String name) {
    if (this.entries.containsKey(name)) {
      return this.entries.get_Item(name);
    }
    return null;
  }

  /**
   * Single write path for every setter. A null or empty value deletes the key, so setting "" is
   * how a property is cleared. An existing key keeps its Entry object and only its value changes,
   * and a new name gets a fresh Entry. For example, setColor("#000000") followed by setColor("")
   * makes getColor() return null and lowers getCount() by one.
   */
  private void putEntry(String name, String value) {
    if (StringHelper.isNullOrEmpty(value)) {
      // Removing only when the key is present makes clearing an unset name a no-op.
      if (this.entries.containsKey(name)) {
        this.entries.removeItemByKey(name);
      }
    } else if (this.entries.containsKey(name)) {
      // Updating in place keeps the same Entry instance, so a caller holding it from an earlier
      // enumeration sees the new value.
      this.entries.get_Item(name).setValue(value);
    } else {
      this.entries.addItem(name, new FoPropertySet.Entry(name, value));
    }
  }

  /**
   * Shared getter path: returns null when the property is not set, otherwise the last stored
   * non-empty string.
   */
  private String readValue(String name) {
    FoPropertySet.Entry entry = this.findEntry(name);
    return entry != null ? entry.getValue() : null;
  }

  /**
   * Like every accessor pair below, this getter returns null when the key is unset, and its setter
   * deletes the key on null or empty text. applyDeclarations does not write absolute-position, so
   * only this setter or mergeFrom fills it.
   */
  public String getAbsolutePosition() {
    return this.readValue("absolute-position");
  }

  public void setAbsolutePosition(String value) {
    this.putEntry("absolute-position", value);
  }

  public String getActiveState() {
    return this.readValue("active-state");
  }

  public void setActiveState(String value) {
    this.putEntry("active-state", value);
  }

  /**
   * Filled by applyDeclarations with the toString text of the style's alignment-adjust value.
   */
  public String getAlignmentAdjust() {
    return this.readValue("alignment-adjust");
  }

  public void setAlignmentAdjust(String value) {
    this.putEntry("alignment-adjust", value);
  }

  /**
   * Holds the AlignmentBaseline handler's formatted keyword rather than an enum's toString text.
   */
  public String getAlignmentBaseline() {
    return this.readValue("alignment-baseline");
  }

  public void setAlignmentBaseline(String value) {
    this.putEntry("alignment-baseline", value);
  }

  public String getAllowedHeightScale() {
    return this.readValue("allowed-height-scale");
  }

  public void setAllowedHeightScale(String value) {
    this.putEntry("allowed-height-scale", value);
  }

  public String getAllowedWidthScale() {
    return this.readValue("allowed-width-scale");
  }

  public void setAllowedWidthScale(String value) {
    this.putEntry("allowed-width-scale", value);
  }

  public String getAutoRestore() {
    return this.readValue("auto-restore");
  }

  public void setAutoRestore(String value) {
    this.putEntry("auto-restore", value);
  }

  public String getAzimuth() {
    return this.readValue("azimuth");
  }

  public void setAzimuth(String value) {
    this.putEntry("azimuth", value);
  }

  /**
   * Receives the whole background toString text. The part cases in applyDeclarations also write
   * attachment, color, image, repeat and the two position keys, so the shorthand and its parts can
   * be present together.
   */
  public String getBackground() {
    return this.readValue("background");
  }

  public void setBackground(String value) {
    this.putEntry("background", value);
  }

  /**
   * Read from the background's attachment and formatted by the BackgroundAttachmentKeyword
   * handler.
   */
  public String getBackgroundAttachment() {
    return this.readValue("background-attachment");
  }

  public void setBackgroundAttachment(String value) {
    this.putEntry("background-attachment", value);
  }

  /**
   * Can stay unset for a block element whose first child chain, within two levels, holds a
   * display:none element; see the background-color case in applyDeclarations.
   */
  public String getBackgroundColor() {
    return this.readValue("background-color");
  }

  public void setBackgroundColor(String value) {
    this.putEntry("background-color", value);
  }

  public String getBackgroundImage() {
    return this.readValue("background-image");
  }

  public void setBackgroundImage(String value) {
    this.putEntry("background-image", value);
  }

  /**
   * applyDeclarations never stores this combined key. Its background-position case writes the
   * horizontal and vertical keys that follow instead.
   */
  public String getBackgroundPosition() {
    return this.readValue("background-position");
  }

  public void setBackgroundPosition(String value) {
    this.putEntry("background-position", value);
  }

  /**
   * Takes the horizontal component's toString text. It is written in the same step as the vertical
   * key below.
   */
  public String getBackgroundPositionHorizontal() {
    return this.readValue("background-position-horizontal");
  }

  public void setBackgroundPositionHorizontal(String value) {
    this.putEntry("background-position-horizontal", value);
  }

  public String getBackgroundPositionVertical() {
    return this.readValue("background-position-vertical");
  }

  public void setBackgroundPositionVertical(String value) {
    this.putEntry("background-position-vertical", value);
  }

  public String getBackgroundRepeat() {
    return this.readValue("background-repeat");
  }

  public void setBackgroundRepeat(String value) {
    this.putEntry("background-repeat", value);
  }

  public String getBaselineShift() {
    return this.readValue("baseline-shift");
  }

  public void setBaselineShift(String value) {
    this.putEntry("baseline-shift", value);
  }

  public String getBlankOrNotBlank() {
    return this.readValue("blank-or-not-blank");
  }

  public void setBlankOrNotBlank(String value) {
    this.putEntry("blank-or-not-blank", value);
  }

  public String getBlockProgressionDimension() {
    return this.readValue("block-progression-dimension");
  }

  public void setBlockProgressionDimension(String value) {
    this.putEntry("block-progression-dimension", value);
  }

  /**
   * Border shorthand text as the style renders it. The per-side and per-corner keys are written by
   * their own cases.
   */
  public String getBorder() {
    return this.readValue("border");
  }

  public void setBorder(String value) {
    this.putEntry("border", value);
  }

  public String getBorderAfterColor() {
    return this.readValue("border-after-color");
  }

  public void setBorderAfterColor(String value) {
    this.putEntry("border-after-color", value);
  }

  public String getBorderAfterPrecedence() {
    return this.readValue("border-after-precedence");
  }

  public void setBorderAfterPrecedence(String value) {
    this.putEntry("border-after-precedence", value);
  }

  public String getBorderAfterStyle() {
    return this.readValue("border-after-style");
  }

  public void setBorderAfterStyle(String value) {
    this.putEntry("border-after-style", value);
  }

  public String getBorderAfterWidth() {
    return this.readValue("border-after-width");
  }

  public void setBorderAfterWidth(String value) {
    this.putEntry("border-after-width", value);
  }

  public String getBorderBeforeColor() {
    return this.readValue("border-before-color");
  }

  public void setBorderBeforeColor(String value) {
    this.putEntry("border-before-color", value);
  }

  public String getBorderBeforePrecedence() {
    return this.readValue("border-before-precedence");
  }

  public void setBorderBeforePrecedence(String value) {
    this.putEntry("border-before-precedence", value);
  }

  public String getBorderBeforeStyle() {
    return this.readValue("border-before-style");
  }

  public void setBorderBeforeStyle(String value) {
    this.putEntry("border-before-style", value);
  }

  public String getBorderBeforeWidth() {
    return this.readValue("border-before-width");
  }

  public void setBorderBeforeWidth(String value) {
    this.putEntry("border-before-width", value);
  }

  public String getBorderBottom() {
    return this.readValue("border-bottom");
  }

  public void setBorderBottom(String value) {
    this.putEntry("border-bottom", value);
  }

  /**
   * Has two writers in applyDeclarations: the bottom-color case and the bottom-style case, which
   * writes the same hex text again. For input elements only the former runs, because the style id
   * is filtered out.
   */
  public String getBorderBottomColor() {
    return this.readValue("border-bottom-color");
  }

  public void setBorderBottomColor(String value) {
    this.putEntry("border-bottom-color", value);
  }

  public String getBorderBottomStyle() {
    return this.readValue("border-bottom-style");
  }

  public void setBorderBottomStyle(String value) {
    this.putEntry("border-bottom-style", value);
  }

  public String getBorderBottomWidth() {
    return this.readValue("border-bottom-width");
  }

  public void setBorderBottomWidth(String value) {
    this.putEntry("border-bottom-width", value);
  }

  /**
   * Holds the BorderCollapseKeyword handler's text for the style's collapse setting.
   */
  public String getBorderCollapse() {
    return this.readValue("border-collapse");
  }

  public void setBorderCollapse(String value) {
    this.putEntry("border-collapse", value);
  }

  public String getBorderColor() {
    return this.readValue("border-color");
  }

  public void setBorderColor(String value) {
    this.putEntry("border-color", value);
  }

  public String getBorderEndColor() {
    return this.readValue("border-end-color");
  }

  public void setBorderEndColor(String value) {
    this.putEntry("border-end-color", value);
  }

  public String getBorderEndPrecedence() {
    return this.readValue("border-end-precedence");
  }

  public void setBorderEndPrecedence(String value) {
    this.putEntry("border-end-precedence", value);
  }

  public String getBorderEndStyle() {
    return this.readValue("border-end-style");
  }

  public void setBorderEndStyle(String value) {
    this.putEntry("border-end-style", value);
  }

  public String getBorderEndWidth() {
    return this.readValue("border-end-width");
  }

  public void setBorderEndWidth(String value) {
    this.putEntry("border-end-width", value);
  }

  public String getBorderLeft() {
    return this.readValue("border-left");
  }

  public void setBorderLeft(String value) {
    this.putEntry("border-left", value);
  }

  public String getBorderLeftColor() {
    return this.readValue("border-left-color");
  }

  public void setBorderLeftColor(String value) {
    this.putEntry("border-left-color", value);
  }

  public String getBorderLeftStyle() {
    return this.readValue("border-left-style");
  }

  public void setBorderLeftStyle(String value) {
    this.putEntry("border-left-style", value);
  }

  public String getBorderLeftWidth() {
    return this.readValue("border-left-width");
  }

  public void setBorderLeftWidth(String value) {
    this.putEntry("border-left-width", value);
  }

  public String getBorderRight() {
    return this.readValue("border-right");
  }

  public void setBorderRight(String value) {
    this.putEntry("border-right", value);
  }

  public String getBorderRightColor() {
    return this.readValue("border-right-color");
  }

  public void setBorderRightColor(String value) {
    this.putEntry("border-right-color", value);
  }

  public String getBorderRightStyle() {
    return this.readValue("border-right-style");
  }

  public void setBorderRightStyle(String value) {
    this.putEntry("border-right-style", value);
  }

  /**
   * For all four corners, the -h key receives the horizontal radius and the matching -w key the
   * vertical one, as the radius cases in applyDeclarations set them together.
   */
  public String getBorderTopLeftRadiusH() {
    return this.readValue("border-top-left-radius-h");
  }

  public void setBorderTopLeftRadiusH(String value) {
    this.putEntry("border-top-left-radius-h", value);
  }

  public String getBorderTopLeftRadiusW() {
    return this.readValue("border-top-left-radius-w");
  }

  public void setBorderTopLeftRadiusW(String value) {
    this.putEntry("border-top-left-radius-w", value);
  }

  public String getBorderTopRightRadiusH() {
    return this.readValue("border-top-right-radius-h");
  }

  public void setBorderTopRightRadiusH(String value) {
    this.putEntry("border-top-right-radius-h", value);
  }

  public String getBorderTopRightRadiusW() {
    return this.readValue("border-top-right-radius-w");
  }

  public void setBorderTopRightRadiusW(String value) {
    this.putEntry("border-top-right-radius-w", value);
  }

  public String getBorderBottomRightRadiusH() {
    return this.readValue("border-bottom-right-radius-h");
  }

  public void setBorderBottomRightRadiusH(String value) {
    this.putEntry("border-bottom-right-radius-h", value);
  }

  public String getBorderBottomRightRadiusW() {
    return this.readValue("border-bottom-right-radius-w");
  }

  public void setBorderBottomRightRadiusW(String value) {
    this.putEntry("border-bottom-right-radius-w", value);
  }

  public String getBorderBottomLeftRadiusH() {
    return this.readValue("border-bottom-left-radius-h");
  }

  public void setBorderBottomLeftRadiusH(String value) {
    this.putEntry("border-bottom-left-radius-h", value);
  }

  public String getBorderBottomLeftRadiusW() {
    return this.readValue("border-bottom-left-radius-w");
  }

  public void setBorderBottomLeftRadiusW(String value) {
    this.putEntry("border-bottom-left-radius-w", value);
  }

  public String getBorderRightWidth() {
    return this.readValue("border-right-width");
  }

  public void setBorderRightWidth(String value) {
    this.putEntry("border-right-width", value);
  }

  /**
   * Not written by applyDeclarations; the CSS spacing value goes to border-spacing instead.
   */
  public String getBorderSeparation() {
    return this.readValue("border-separation");
  }

  public void setBorderSeparation(String value) {
    this.putEntry("border-separation", value);
  }

  /**
   * Copied from the border's spacing toString text.
   */
  public String getBorderSpacing() {
    return this.readValue("border-spacing");
  }

  public void setBorderSpacing(String value) {
    this.putEntry("border-spacing", value);
  }

  public String getBorderStartColor() {
    return this.readValue("border-start-color");
  }

  public void setBorderStartColor(String value) {
    this.putEntry("border-start-color", value);
  }

  public String getBorderStartPrecedence() {
    return this.readValue("border-start-precedence");
  }

  public void setBorderStartPrecedence(String value) {
    this.putEntry("border-start-precedence", value);
  }

  public String getBorderStartStyle() {
    return this.readValue("border-start-style");
  }

  public void setBorderStartStyle(String value) {
    this.putEntry("border-start-style", value);
  }

  public String getBorderStartWidth() {
    return this.readValue("border-start-width");
  }

  public void setBorderStartWidth(String value) {
    this.putEntry("border-start-width", value);
  }

  public String getBorderStyle() {
    return this.readValue("border-style");
  }

  public void setBorderStyle(String value) {
    this.putEntry("border-style", value);
  }

  public String getBorderTop() {
    return this.readValue("border-top");
  }

  public void setBorderTop(String value) {
    this.putEntry("border-top", value);
  }

  public String getBorderTopColor() {
    return this.readValue("border-top-color");
  }

  public void setBorderTopColor(String value) {
    this.putEntry("border-top-color", value);
  }

  public String getBorderTopStyle() {
    return this.readValue("border-top-style");
  }

  public void setBorderTopStyle(String value) {
    this.putEntry("border-top-style", value);
  }

  public String getBorderTopWidth() {
    return this.readValue("border-top-width");
  }

  public void setBorderTopWidth(String value) {
    this.putEntry("border-top-width", value);
  }

  public String getBorderWidth() {
    return this.readValue("border-width");
  }

  public void setBorderWidth(String value) {
    this.putEntry("border-width", value);
  }

  /**
   * Offset text copied unchanged from the style's bottom value.
   */
  public String getBottom() {
    return this.readValue("bottom");
  }

  public void setBottom(String value) {
    this.putEntry("bottom", value);
  }

  /**
   * Formatted by the BreakType handler, as is break-before.
   */
  public String getBreakAfter() {
    return this.readValue("break-after");
  }

  public void setBreakAfter(String value) {
    this.putEntry("break-after", value);
  }

  public String getBreakBefore() {
    return this.readValue("break-before");
  }

  public void setBreakBefore(String value) {
    this.putEntry("break-before", value);
  }

  public String getCaptionSide() {
    return this.readValue("caption-side");
  }

  public void setCaptionSide(String value) {
    this.putEntry("caption-side", value);
  }

  public String getCaseName() {
    return this.readValue("case-name");
  }

  public void setCaseName(String value) {
    this.putEntry("case-name", value);
  }

  public String getCaseTitle() {
    return this.readValue("case-title");
  }

  public void setCaseTitle(String value) {
    this.putEntry("case-title", value);
  }

  public String getChangeBarClass() {
    return this.readValue("change-bar-class");
  }

  public void setChangeBarClass(String value) {
    this.putEntry("change-bar-class", value);
  }

  public String getChangeBarColor() {
    return this.readValue("change-bar-color");
  }

  public void setChangeBarColor(String value) {
    this.putEntry("change-bar-color", value);
  }

  public String getChangeBarOffset() {
    return this.readValue("change-bar-offset");
  }

  public void setChangeBarOffset(String value) {
    this.putEntry("change-bar-offset", value);
  }

  public String getChangeBarPlacement() {
    return this.readValue("change-bar-placement");
  }

  public void setChangeBarPlacement(String value) {
    this.putEntry("change-bar-placement", value);
  }

  public String getChangeBarStyle() {
    return this.readValue("change-bar-style");
  }

  public void setChangeBarStyle(String value) {
    this.putEntry("change-bar-style", value);
  }

  public String getChangeBarWidth() {
    return this.readValue("change-bar-width");
  }

  public void setChangeBarWidth(String value) {
    this.putEntry("change-bar-width", value);
  }

  public String getCharacter() {
    return this.readValue("character");
  }

  public void setCharacter(String value) {
    this.putEntry("character", value);
  }

  public String getClear() {
    return this.readValue("clear");
  }

  public void setClear(String value) {
    this.putEntry("clear", value);
  }

  /**
   * Clip text copied from the style's toString rendering.
   */
  public String getClip() {
    return this.readValue("clip");
  }

  public void setClip(String value) {
    this.putEntry("clip", value);
  }

  /**
   * Holds the HexValueNode rendering of the CSS color, not the raw CSS text.
   */
  public String getColor() {
    return this.readValue("color");
  }

  public void setColor(String value) {
    this.putEntry("color", value);
  }

  public String getColorProfileName() {
    return this.readValue("color-profile-name");
  }

  public void setColorProfileName(String value) {
    this.putEntry("color-profile-name", value);
  }

  /**
   * Column count, gap and width come from the style's columns group, each as its toString text.
   */
  public String getColumnCount() {
    return this.readValue("column-count");
  }

  public void setColumnCount(String value) {
    this.putEntry("column-count", value);
  }

  public String getColumnGap() {
    return this.readValue("column-gap");
  }

  public void setColumnGap(String value) {
    this.putEntry("column-gap", value);
  }

  public String getColumnNumber() {
    return this.readValue("column-number");
  }

  public void setColumnNumber(String value) {
    this.putEntry("column-number", value);
  }

  public String getColumnWidth() {
    return this.readValue("column-width");
  }

  public void setColumnWidth(String value) {
    this.putEntry("column-width", value);
  }

  /**
   * Set alongside height with the same text, except for an absolutely positioned element or a
   * percentage height kept for a body child; in those cases only height is written.
   */
  public String getContentHeight() {
    return this.readValue("content-height");
  }

  public void setContentHeight(String value) {
    this.putEntry("content-height", value);
  }

  public String getContentType() {
    return this.readValue("content-type");
  }

  public void setContentType(String value) {
    this.putEntry("content-type", value);
  }

  public String getContentWidth() {
    return this.readValue("content-width");
  }

  public void setContentWidth(String value) {
    this.putEntry("content-width", value);
  }

  /**
   * Not filled by applyDeclarations; any value here comes from this setter or mergeFrom.
   */
  public String getControlType() {
    return this.readValue("control-type");
  }

  public void setControlType(String value) {
    this.putEntry("control-type", value);
  }

  public String getControlHeight() {
    return this.readValue("control-height");
  }

  public void setControlHeight(String value) {
    this.putEntry("control-height", value);
  }

  public String getControlValue() {
    return this.readValue("control-value");
  }

  public void setControlValue(String value) {
    this.putEntry("control-value", value);
  }

  public String getControlSelected() {
    return this.readValue("control-selected");
  }

  public void setControlSelected(String value) {
    this.putEntry("control-selected", value);
  }

  public String getControlWidth() {
    return this.readValue("control-width");
  }

  public void setControlWidth(String value) {
    this.putEntry("control-width", value);
  }

  public String getCountry() {
    return this.readValue("country");
  }

  public void setCountry(String value) {
    this.putEntry("country", value);
  }

  public String getCue() {
    return this.readValue("cue");
  }

  public void setCue(String value) {
    this.putEntry("cue", value);
  }

  public String getCueAfter() {
    return this.readValue("cue-after");
  }

  public void setCueAfter(String value) {
    this.putEntry("cue-after", value);
  }

  public String getCueBefore() {
    return this.readValue("cue-before");
  }

  public void setCueBefore(String value) {
    this.putEntry("cue-before", value);
  }

  public String getDestinationPlacementOffset() {
    return this.readValue("destination-placement-offset");
  }

  public void setDestinationPlacementOffset(String value) {
    this.putEntry("destination-placement-offset", value);
  }

  /**
   * Written together with writing-mode by the direction case; the text comes from the
   * WritingModeType handler.
   */
  public String getDirection() {
    return this.readValue("direction");
  }

  public void setDirection(String value) {
    this.putEntry("direction", value);
  }

  /**
   * Set only for table-cell elements with a keyword vertical-align, and only for three keyword
   * values; other cells leave it unset.
   */
  public String getDisplayAlign() {
    return this.readValue("display-align");
  }

  public void setDisplayAlign(String value) {
    this.putEntry("display-align", value);
  }

  public String getDominantBaseline() {
    return this.readValue("dominant-baseline");
  }

  public void setDominantBaseline(String value) {
    this.putEntry("dominant-baseline", value);
  }

  /**
   * Elevation text copied from the style's toString rendering.
   */
  public String getElevation() {
    return this.readValue("elevation");
  }

  public void setElevation(String value) {
    this.putEntry("elevation", value);
  }

  /**
   * Formatted by the DisplayRole handler from the style's empty-cells value.
   */
  public String getEmptyCells() {
    return this.readValue("empty-cells");
  }

  public void setEmptyCells(String value) {
    this.putEntry("empty-cells", value);
  }

  public String getEndIndent() {
    return this.readValue("end-indent");
  }

  public void setEndIndent(String value) {
    this.putEntry("end-indent", value);
  }

  public String getEndsRow() {
    return this.readValue("ends-row");
  }

  public void setEndsRow(String value) {
    this.putEntry("ends-row", value);
  }

  public String getExtent() {
    return this.readValue("extent");
  }

  public void setExtent(String value) {
    this.putEntry("extent", value);
  }

  public String getExternalDestination() {
    return this.readValue("external-destination");
  }

  public void setExternalDestination(String value) {
    this.putEntry("external-destination", value);
  }

  /**
   * Stays absent when the CSS float is none, since that case writes nothing then.
   */
  public String getFloat() {
    return this.readValue("float");
  }

  public void setFloat(String value) {
    this.putEntry("float", value);
  }

  public String getFlowMapName() {
    return this.readValue("flow-map-name");
  }

  public void setFlowMapName(String value) {
    this.putEntry("flow-map-name", value);
  }

  public String getFlowMapReference() {
    return this.readValue("flow-map-reference");
  }

  public void setFlowMapReference(String value) {
    this.putEntry("flow-map-reference", value);
  }

  public String getFlowName() {
    return this.readValue("flow-name");
  }

  public void setFlowName(String value) {
    this.putEntry("flow-name", value);
  }

  public String getFlowNameReference() {
    return this.readValue("flow-name-reference");
  }

  public void setFlowNameReference(String value) {
    this.putEntry("flow-name-reference", value);
  }

  /**
   * Font shorthand text. The separate family, size, weight, stretch, style and variant keys are
   * written by their own cases.
   */
  public String getFont() {
    return this.readValue("font");
  }

  public void setFont(String value) {
    this.putEntry("font", value);
  }

  public String getFontFamily() {
    return this.readValue("font-family");
  }

  public void setFontFamily(String value) {
    this.putEntry("font-family", value);
  }

  public String getFontSelectionStrategy() {
    return this.readValue("font-selection-strategy");
  }

  public void setFontSelectionStrategy(String value) {
    this.putEntry("font-selection-strategy", value);
  }

  /**
   * Filled from an IdentifierNode built on the element, not from the style argument's font size.
   */
  public String getFontSize() {
    return this.readValue("font-size");
  }

  public void setFontSize(String value) {
    this.putEntry("font-size", value);
  }

  /**
   * Size-adjust text taken from the style's font group.
   */
  public String getFontSizeAdjust() {
    return this.readValue("font-size-adjust");
  }

  public void setFontSizeAdjust(String value) {
    this.putEntry("font-size-adjust", value);
  }

  /**
   * Formatted by the FontStretch handler from the font's stretch setting.
   */
  public String getFontStretch() {
    return this.readValue("font-stretch");
  }

  public void setFontStretch(String value) {
    this.putEntry("font-stretch", value);
  }

  public String getFontStyle() {
    return this.readValue("font-style");
  }

  public void setFontStyle(String value) {
    this.putEntry("font-style", value);
  }

  /**
   * Holds only the caps part of the font variant, formatted by the FontVariantCaps handler.
   */
  public String getFontVariant() {
    return this.readValue("font-variant");
  }

  public void setFontVariant(String value) {
    this.putEntry("font-variant", value);
  }

  /**
   * Filled from an IndexNode built on the element.
   */
  public String getFontWeight() {
    return this.readValue("font-weight");
  }

  public void setFontWeight(String value) {
    this.putEntry("font-weight", value);
  }

  public String getForcePageCount() {
    return this.readValue("force-page-count");
  }

  public void setForcePageCount(String value) {
    this.putEntry("force-page-count", value);
  }

  public String getFormat() {
    return this.readValue("format");
  }

  public void setFormat(String value) {
    this.putEntry("format", value);
  }

  public String getGlyphOrientationHorizontal() {
    return this.readValue("glyph-orientation-horizontal");
  }

  public void setGlyphOrientationHorizontal(String value) {
    this.putEntry("glyph-orientation-horizontal", value);
  }

  public String getGlyphOrientationVertical() {
    return this.readValue("glyph-orientation-vertical");
  }

  public void setGlyphOrientationVertical(String value) {
    this.putEntry("glyph-orientation-vertical", value);
  }

  public String getGroupingSeparator() {
    return this.readValue("grouping-separator");
  }

  public void setGroupingSeparator(String value) {
    this.putEntry("grouping-separator", value);
  }

  public String getGroupingSize() {
    return this.readValue("grouping-size");
  }

  public void setGroupingSize(String value) {
    this.putEntry("grouping-size", value);
  }

  /**
   * Height can be the CSS text, a value resolved from a percentage of the parent's height, or
   * unset; see the height case in applyDeclarations.
   */
  public String getHeight() {
    return this.readValue("height");
  }

  public void setHeight(String value) {
    this.putEntry("height", value);
  }

  public String getHyphenate() {
    return this.readValue("hyphenate");
  }

  public void setHyphenate(String value) {
    this.putEntry("hyphenate", value);
  }

  public String getHyphenationCharacter() {
    return this.readValue("hyphenation-character");
  }

  public void setHyphenationCharacter(String value) {
    this.putEntry("hyphenation-character", value);
  }

  public String getHyphenationKeep() {
    return this.readValue("hyphenation-keep");
  }

  public void setHyphenationKeep(String value) {
    this.putEntry("hyphenation-keep", value);
  }

  public String getHyphenationLadderCount() {
    return this.readValue("hyphenation-ladder-count");
  }

  public void setHyphenationLadderCount(String value) {
    this.putEntry("hyphenation-ladder-count", value);
  }

  public String getHyphenationPushCharacterCount() {
    return this.readValue("hyphenation-push-character-count");
  }

  public void setHyphenationPushCharacterCount(String value) {
    this.putEntry("hyphenation-push-character-count", value);
  }

  public String getHyphenationRemainCharacterCount() {
    return this.readValue("hyphenation-remain-character-count");
  }

  public void setHyphenationRemainCharacterCount(String value) {
    this.putEntry("hyphenation-remain-character-count", value);
  }

  /**
   * applyDeclarations writes this first, using the key the owner's buffer assigns to the element.
   * A null or empty key leaves id unset, because putEntry deletes on empty.
   */
  public String getId() {
    return this.readValue("id");
  }

  public void setId(String value) {
    this.putEntry("id", value);
  }

  public String getIndexClass() {
    return this.readValue("index-class");
  }

  public void setIndexClass(String value) {
    this.putEntry("index-class", value);
  }

  public String getIndexKey() {
    return this.readValue("index-key");
  }

  public void setIndexKey(String value) {
    this.putEntry("index-key", value);
  }

  public String getIndicateDestination() {
    return this.readValue("indicate-destination");
  }

  public void setIndicateDestination(String value) {
    this.putEntry("indicate-destination", value);
  }

  public String getInitialPageNumber() {
    return this.readValue("initial-page-number");
  }

  public void setInitialPageNumber(String value) {
    this.putEntry("initial-page-number", value);
  }

  public String getInlineProgressionDimension() {
    return this.readValue("inline-progression-dimension");
  }

  public void setInlineProgressionDimension(String value) {
    this.putEntry("inline-progression-dimension", value);
  }

  public String getInternalDestination() {
    return this.readValue("internal-destination");
  }

  public void setInternalDestination(String value) {
    this.putEntry("internal-destination", value);
  }

  public String getIntrinsicScaleValue() {
    return this.readValue("intrinsic-scale-value");
  }

  public void setIntrinsicScaleValue(String value) {
    this.putEntry("intrinsic-scale-value", value);
  }

  public String getIntrusionDisplace() {
    return this.readValue("intrusion-displace");
  }

  public void setIntrusionDisplace(String value) {
    this.putEntry("intrusion-displace", value);
  }

  /**
   * The key is camel-cased, unlike the hyphenated keys around it, and toString emits it exactly as
   * isLegend.
   */
  public String getIsLegend() {
    return this.readValue("isLegend");
  }

  public void setIsLegend(String value) {
    this.putEntry("isLegend", value);
  }

  public String getKeepTogether() {
    return this.readValue("keep-together");
  }

  public void setKeepTogether(String value) {
    this.putEntry("keep-together", value);
  }

  public String getKeepWithNext() {
    return this.readValue("keep-with-next");
  }

  public void setKeepWithNext(String value) {
    this.putEntry("keep-with-next", value);
  }

  public String getKeepWithPrevious() {
    return this.readValue("keep-with-previous");
  }

  public void setKeepWithPrevious(String value) {
    this.putEntry("keep-with-previous", value);
  }

  public String getLanguage() {
    return this.readValue("language");
  }

  public void setLanguage(String value) {
    this.putEntry("language", value);
  }

  public String getLastLineEndIndent() {
    return this.readValue("last-line-end-indent");
  }

  public void setLastLineEndIndent(String value) {
    this.putEntry("last-line-end-indent", value);
  }

  public String getLeaderAlignment() {
    return this.readValue("leader-alignment");
  }

  public void setLeaderAlignment(String value) {
    this.putEntry("leader-alignment", value);
  }

  public String getLeaderLength() {
    return this.readValue("leader-length");
  }

  public void setLeaderLength(String value) {
    this.putEntry("leader-length", value);
  }

  public String getLeaderPattern() {
    return this.readValue("leader-pattern");
  }

  public void setLeaderPattern(String value) {
    this.putEntry("leader-pattern", value);
  }

  public String getLeaderPatternWidth() {
    return this.readValue("leader-pattern-width");
  }

  public void setLeaderPatternWidth(String value) {
    this.putEntry("leader-pattern-width", value);
  }

  /**
   * Copied from the style's left offset toString text.
   */
  public String getLeft() {
    return this.readValue("left");
  }

  public void setLeft(String value) {
    this.putEntry("left", value);
  }

  public String getLetterSpacing() {
    return this.readValue("letter-spacing");
  }

  public void setLetterSpacing(String value) {
    this.putEntry("letter-spacing", value);
  }

  public String getLetterValue() {
    return this.readValue("letter-value");
  }

  public void setLetterValue(String value) {
    this.putEntry("letter-value", value);
  }

  /**
   * Set to preserve by applyDeclarations only when white-space is nowrap.
   */
  public String getLinefeedTreatment() {
    return this.readValue("linefeed-treatment");
  }

  public void setLinefeedTreatment(String value) {
    this.putEntry("linefeed-treatment", value);
  }

  /**
   * Line-height text copied as the style renders it.
   */
  public String getLineHeight() {
    return this.readValue("line-height");
  }

  public void setLineHeight(String value) {
    this.putEntry("line-height", value);
  }

  public String getLineHeightShiftAdjustment() {
    return this.readValue("line-height-shift-adjustment");
  }

  public void setLineHeightShiftAdjustment(String value) {
    this.putEntry("line-height-shift-adjustment", value);
  }

  /**
   * Formatted by the LineHeightBoxValue handler from the style's line-stacking strategy.
   */
  public String getLineStackingStrategy() {
    return this.readValue("line-stacking-strategy");
  }

  public void setLineStackingStrategy(String value) {
    this.putEntry("line-stacking-strategy", value);
  }

  /**
   * Margin shorthand is stored as text even for P elements outside the default namespace, whose
   * four side margins are skipped.
   */
  public String getMargin() {
    return this.readValue("margin");
  }

  public void setMargin(String value) {
    this.putEntry("margin", value);
  }

  /**
   * Can be auto instead of the CSS value for a legend inside a select; see the bottom-margin case.
   */
  public String getMarginBottom() {
    return this.readValue("margin-bottom");
  }

  public void setMarginBottom(String value) {
    this.putEntry("margin-bottom", value);
  }

  public String getMarginLeft() {
    return this.readValue("margin-left");
  }

  public void setMarginLeft(String value) {
    this.putEntry("margin-left", value);
  }

  public String getMarginRight() {
    return this.readValue("margin-right");
  }

  public void setMarginRight(String value) {
    this.putEntry("margin-right", value);
  }

  public String getMarginTop() {
    return this.readValue("margin-top");
  }

  public void setMarginTop(String value) {
    this.putEntry("margin-top", value);
  }

  public String getMarkerClassName() {
    return this.readValue("marker-class-name");
  }

  public void setMarkerClassName(String value) {
    this.putEntry("marker-class-name", value);
  }

  public String getMasterName() {
    return this.readValue("master-name");
  }

  public void setMasterName(String value) {
    this.putEntry("master-name", value);
  }

  public String getMasterReference() {
    return this.readValue("master-reference");
  }

  public void setMasterReference(String value) {
    this.putEntry("master-reference", value);
  }

  /**
   * Max and min sizes are copied as the style's toString text, without any percentage resolution.
   */
  public String getMaxHeight() {
    return this.readValue("max-height");
  }

  public void setMaxHeight(String value) {
    this.putEntry("max-height", value);
  }

  public String getMaximumRepeats() {
    return this.readValue("maximum-repeats");
  }

  public void setMaximumRepeats(String value) {
    this.putEntry("maximum-repeats", value);
  }

  public String getMaxWidth() {
    return this.readValue("max-width");
  }

  public void setMaxWidth(String value) {
    this.putEntry("max-width", value);
  }

  public String getMediaUsage() {
    return this.readValue("media-usage");
  }

  public void setMediaUsage(String value) {
    this.putEntry("media-usage", value);
  }

  public String getMergePagesAcrossIndexKeyReferences() {
    return this.readValue("merge-pages-across-index-key-references");
  }

  public void setMergePagesAcrossIndexKeyReferences(String value) {
    this.putEntry("merge-pages-across-index-key-references", value);
  }

  public String getMergeRangesAcrossIndexKeyReferences() {
    return this.readValue("merge-ranges-across-index-key-references");
  }

  public void setMergeRangesAcrossIndexKeyReferences(String value) {
    this.putEntry("merge-ranges-across-index-key-references", value);
  }

  public String getMergeSequentialPageNumbers() {
    return this.readValue("merge-sequential-page-numbers");
  }

  public void setMergeSequentialPageNumbers(String value) {
    this.putEntry("merge-sequential-page-numbers", value);
  }

  public String getMinHeight() {
    return this.readValue("min-height");
  }

  public void setMinHeight(String value) {
    this.putEntry("min-height", value);
  }

  public String getMinWidth() {
    return this.readValue("min-width");
  }

  public void setMinWidth(String value) {
    this.putEntry("min-width", value);
  }

  public String getNumberColumnsRepeated() {
    return this.readValue("number-columns-repeated");
  }

  public void setNumberColumnsRepeated(String value) {
    this.putEntry("number-columns-repeated", value);
  }

  public String getNumberColumnsSpanned() {
    return this.readValue("number-columns-spanned");
  }

  public void setNumberColumnsSpanned(String value) {
    this.putEntry("number-columns-spanned", value);
  }

  public String getNumberRowsSpanned() {
    return this.readValue("number-rows-spanned");
  }

  public void setNumberRowsSpanned(String value) {
    this.putEntry("number-rows-spanned", value);
  }

  public String getOddOrEven() {
    return this.readValue("odd-or-even");
  }

  public void setOddOrEven(String value) {
    this.putEntry("odd-or-even", value);
  }

  /**
   * Decimal text of the style's integer orphans value, produced by Int32Converter.
   */
  public String getOrphans() {
    return this.readValue("orphans");
  }

  public void setOrphans(String value) {
    this.putEntry("orphans", value);
  }

  /**
   * Both the horizontal and the vertical overflow cases write this one key, so when both ids are
   * present the one iterated later decides the value.
   */
  public String getOverflow() {
    return this.readValue("overflow");
  }

  public void setOverflow(String value) {
    this.putEntry("overflow", value);
  }

  public String getOutline() {
    return this.readValue("outline");
  }

  public void setOutline(String value) {
    this.putEntry("outline", value);
  }

  public String getOutlineWidth() {
    return this.readValue("outline-width");
  }

  public void setOutlineWidth(String value) {
    this.putEntry("outline-width", value);
  }

  public String getOutlineStyle() {
    return this.readValue("outline-style");
  }

  public void setOutlineStyle(String value) {
    this.putEntry("outline-style", value);
  }

  /**
   * Either the hex form of a non-keyword outline color or the inverse of the background color; see
   * the outline-color case.
   */
  public String getOutlineColor() {
    return this.readValue("outline-color");
  }

  public void setOutlineColor(String value) {
    this.putEntry("outline-color", value);
  }

  /**
   * Padding shorthand and each side's padding are written by separate cases as toString text.
   */
  public String getPadding() {
    return this.readValue("padding");
  }

  public void setPadding(String value) {
    this.putEntry("padding", value);
  }

  public String getPaddingAfter() {
    return this.readValue("padding-after");
  }

  public void setPaddingAfter(String value) {
    this.putEntry("padding-after", value);
  }

  public String getPaddingBefore() {
    return this.readValue("padding-before");
  }

  public void setPaddingBefore(String value) {
    this.putEntry("padding-before", value);
  }

  public String getPaddingBottom() {
    return this.readValue("padding-bottom");
  }

  public void setPaddingBottom(String value) {
    this.putEntry("padding-bottom", value);
  }

  public String getPaddingEnd() {
    return this.readValue("padding-end");
  }

  public void setPaddingEnd(String value) {
    this.putEntry("padding-end", value);
  }

  public String getPaddingLeft() {
    return this.readValue("padding-left");
  }

  public void setPaddingLeft(String value) {
    this.putEntry("padding-left", value);
  }

  public String getPaddingRight() {
    return this.readValue("padding-right");
  }

  public void setPaddingRight(String value) {
    this.putEntry("padding-right", value);
  }

  public String getPaddingStart() {
    return this.readValue("padding-start");
  }

  public void setPaddingStart(String value) {
    this.putEntry("padding-start", value);
  }

  public String getPaddingTop() {
    return this.readValue("padding-top");
  }

  public void setPaddingTop(String value) {
    this.putEntry("padding-top", value);
  }

  /**
   * The three page-break keys are formatted by the KeywordSet6 handler.
   */
  public String getPageBreakAfter() {
    return this.readValue("page-break-after");
  }

  public void setPageBreakAfter(String value) {
    this.putEntry("page-break-after", value);
  }

  public String getPageBreakBefore() {
    return this.readValue("page-break-before");
  }

  public void setPageBreakBefore(String value) {
    this.putEntry("page-break-before", value);
  }

  public String getPageBreakInside() {
    return this.readValue("page-break-inside");
  }

  public void setPageBreakInside(String value) {
    this.putEntry("page-break-inside", value);
  }

  public String getPageCitationStrategy() {
    return this.readValue("page-citation-strategy");
  }

  public void setPageCitationStrategy(String value) {
    this.putEntry("page-citation-strategy", value);
  }

  public String getPageHeight() {
    return this.readValue("page-height");
  }

  public void setPageHeight(String value) {
    this.putEntry("page-height", value);
  }

  public String getPageNumberTreatment() {
    return this.readValue("page-number-treatment");
  }

  public void setPageNumberTreatment(String value) {
    this.putEntry("page-number-treatment", value);
  }

  public String getPagePosition() {
    return this.readValue("page-position");
  }

  public void setPagePosition(String value) {
    this.putEntry("page-position", value);
  }

  public String getPageWidth() {
    return this.readValue("page-width");
  }

  public void setPageWidth(String value) {
    this.putEntry("page-width", value);
  }

  public String getPause() {
    return this.readValue("pause");
  }

  public void setPause(String value) {
    this.putEntry("pause", value);
  }

  public String getPauseAfter() {
    return this.readValue("pause-after");
  }

  public void setPauseAfter(String value) {
    this.putEntry("pause-after", value);
  }

  public String getPauseBefore() {
    return this.readValue("pause-before");
  }

  public void setPauseBefore(String value) {
    this.putEntry("pause-before", value);
  }

  public String getPitch() {
    return this.readValue("pitch");
  }

  public void setPitch(String value) {
    this.putEntry("pitch", value);
  }

  public String getPitchRange() {
    return this.readValue("pitch-range");
  }

  public void setPitchRange(String value) {
    this.putEntry("pitch-range", value);
  }

  public String getPlayDuring() {
    return this.readValue("play-during");
  }

  public void setPlayDuring(String value) {
    this.putEntry("play-during", value);
  }

  /**
   * applyDeclarations never stores static here. A static position becomes relative, or absolute
   * when the element starts with an svg object.
   */
  public String getPosition() {
    return this.readValue("position");
  }

  public void setPosition(String value) {
    this.putEntry("position", value);
  }

  public String getPrecedence() {
    return this.readValue("precedence");
  }

  public void setPrecedence(String value) {
    this.putEntry("precedence", value);
  }

  public String getProvisionalDistanceBetweenStarts() {
    return this.readValue("provisional-distance-between-starts");
  }

  public void setProvisionalDistanceBetweenStarts(String value) {
    this.putEntry("provisional-distance-between-starts", value);
  }

  public String getProvisionalLabelSeparation() {
    return this.readValue("provisional-label-separation");
  }

  public void setProvisionalLabelSeparation(String value) {
    this.putEntry("provisional-label-separation", value);
  }

  public String getReferenceOrientation() {
    return this.readValue("reference-orientation");
  }

  public void setReferenceOrientation(String value) {
    this.putEntry("reference-orientation", value);
  }

  public String getRefId() {
    return this.readValue("ref-id");
  }

  public void setRefId(String value) {
    this.putEntry("ref-id", value);
  }

  public String getRefIndexKey() {
    return this.readValue("ref-index-key");
  }

  public void setRefIndexKey(String value) {
    this.putEntry("ref-index-key", value);
  }

  public String getRegionName() {
    return this.readValue("region-name");
  }

  public void setRegionName(String value) {
    this.putEntry("region-name", value);
  }

  public String getRegionNameReference() {
    return this.readValue("region-name-reference");
  }

  public void setRegionNameReference(String value) {
    this.putEntry("region-name-reference", value);
  }

  public String getRelativeAlign() {
    return this.readValue("relative-align");
  }

  public void setRelativeAlign(String value) {
    this.putEntry("relative-align", value);
  }

  public String getRelativePosition() {
    return this.readValue("relative-position");
  }

  public void setRelativePosition(String value) {
    this.putEntry("relative-position", value);
  }

  public String getRenderingIntent() {
    return this.readValue("rendering-intent");
  }

  public void setRenderingIntent(String value) {
    this.putEntry("rendering-intent", value);
  }

  public String getRetrieveBoundary() {
    return this.readValue("retrieve-boundary");
  }

  public void setRetrieveBoundary(String value) {
    this.putEntry("retrieve-boundary", value);
  }

  public String getRetrieveBoundaryWithinTable() {
    return this.readValue("retrieve-boundary-within-table");
  }

  public void setRetrieveBoundaryWithinTable(String value) {
    this.putEntry("retrieve-boundary-within-table", value);
  }

  public String getRetrieveClassName() {
    return this.readValue("retrieve-class-name");
  }

  public void setRetrieveClassName(String value) {
    this.putEntry("retrieve-class-name", value);
  }

  public String getRetrievePosition() {
    return this.readValue("retrieve-position");
  }

  public void setRetrievePosition(String value) {
    this.putEntry("retrieve-position", value);
  }

  public String getRetrievePositionWithinTable() {
    return this.readValue("retrieve-position-within-table");
  }

  public void setRetrievePositionWithinTable(String value) {
    this.putEntry("retrieve-position-within-table", value);
  }

  /**
   * Copied from the style's richness toString text, as pitch and pitch-range are.
   */
  public String getRichness() {
    return this.readValue("richness");
  }

  public void setRichness(String value) {
    this.putEntry("richness", value);
  }

  public String getRight() {
    return this.readValue("right");
  }

  public void setRight(String value) {
    this.putEntry("right", value);
  }

  public String getRole() {
    return this.readValue("role");
  }

  public void setRole(String value) {
    this.putEntry("role", value);
  }

  public String getRuleStyle() {
    return this.readValue("rule-style");
  }

  public void setRuleStyle(String value) {
    this.putEntry("rule-style", value);
  }

  public String getRuleThickness() {
    return this.readValue("rule-thickness");
  }

  public void setRuleThickness(String value) {
    this.putEntry("rule-thickness", value);
  }

  public String getScaleOption() {
    return this.readValue("scale-option");
  }

  public void setScaleOption(String value) {
    this.putEntry("scale-option", value);
  }

  public String getScaling() {
    return this.readValue("scaling");
  }

  public void setScaling(String value) {
    this.putEntry("scaling", value);
  }

  public String getScalingMethod() {
    return this.readValue("scaling-method");
  }

  public void setScalingMethod(String value) {
    this.putEntry("scaling-method", value);
  }

  public String getScoreSpaces() {
    return this.readValue("score-spaces");
  }

  public void setScoreSpaces(String value) {
    this.putEntry("score-spaces", value);
  }

  public String getScript() {
    return this.readValue("script");
  }

  public void setScript(String value) {
    this.putEntry("script", value);
  }

  public String getShowDestination() {
    return this.readValue("show-destination");
  }

  public void setShowDestination(String value) {
    this.putEntry("show-destination", value);
  }

  public String getSize() {
    return this.readValue("size");
  }

  public void setSize(String value) {
    this.putEntry("size", value);
  }

  public String getSourceDocument() {
    return this.readValue("source-document");
  }

  public void setSourceDocument(String value) {
    this.putEntry("source-document", value);
  }

  public String getSpaceAfter() {
    return this.readValue("space-after");
  }

  public void setSpaceAfter(String value) {
    this.putEntry("space-after", value);
  }

  public String getSpaceBefore() {
    return this.readValue("space-before");
  }

  public void setSpaceBefore(String value) {
    this.putEntry("space-before", value);
  }

  public String getSpaceEnd() {
    return this.readValue("space-end");
  }

  public void setSpaceEnd(String value) {
    this.putEntry("space-end", value);
  }

  public String getSpaceStart() {
    return this.readValue("space-start");
  }

  public void setSpaceStart(String value) {
    this.putEntry("space-start", value);
  }

  public String getSpan() {
    return this.readValue("span");
  }

  public void setSpan(String value) {
    this.putEntry("span", value);
  }

  public String getSpeak() {
    return this.readValue("speak");
  }

  public void setSpeak(String value) {
    this.putEntry("speak", value);
  }

  public String getSpeakHeader() {
    return this.readValue("speak-header");
  }

  public void setSpeakHeader(String value) {
    this.putEntry("speak-header", value);
  }

  public String getSpeakNumeral() {
    return this.readValue("speak-numeral");
  }

  public void setSpeakNumeral(String value) {
    this.putEntry("speak-numeral", value);
  }

  public String getSpeakPunctuation() {
    return this.readValue("speak-punctuation");
  }

  public void setSpeakPunctuation(String value) {
    this.putEntry("speak-punctuation", value);
  }

  public String getSpeechRate() {
    return this.readValue("speech-rate");
  }

  public void setSpeechRate(String value) {
    this.putEntry("speech-rate", value);
  }

  public String getSrc() {
    return this.readValue("src");
  }

  public void setSrc(String value) {
    this.putEntry("src", value);
  }

  public String getStartIndent() {
    return this.readValue("start-indent");
  }

  public void setStartIndent(String value) {
    this.putEntry("start-indent", value);
  }

  public String getStartingState() {
    return this.readValue("starting-state");
  }

  public void setStartingState(String value) {
    this.putEntry("starting-state", value);
  }

  public String getStartsRow() {
    return this.readValue("starts-row");
  }

  public void setStartsRow(String value) {
    this.putEntry("starts-row", value);
  }

  public String getStress() {
    return this.readValue("stress");
  }

  public void setStress(String value) {
    this.putEntry("stress", value);
  }

  public String getSuppressAtLineBreak() {
    return this.readValue("suppress-at-line-break");
  }

  public void setSuppressAtLineBreak(String value) {
    this.putEntry("suppress-at-line-break", value);
  }

  public String getSwitchTo() {
    return this.readValue("switch-to");
  }

  public void setSwitchTo(String value) {
    this.putEntry("switch-to", value);
  }

  public String getTableLayout() {
    return this.readValue("table-layout");
  }

  public void setTableLayout(String value) {
    this.putEntry("table-layout", value);
  }

  public String getTableOmitFooterAtBreak() {
    return this.readValue("table-omit-footer-at-break");
  }

  public void setTableOmitFooterAtBreak(String value) {
    this.putEntry("table-omit-footer-at-break", value);
  }

  public String getTableOmitHeaderAtBreak() {
    return this.readValue("table-omit-header-at-break");
  }

  public void setTableOmitHeaderAtBreak(String value) {
    this.putEntry("table-omit-header-at-break", value);
  }

  public String getTargetPresentationContext() {
    return this.readValue("target-presentation-context");
  }

  public void setTargetPresentationContext(String value) {
    this.putEntry("target-presentation-context", value);
  }

  public String getTargetProcessingContext() {
    return this.readValue("target-processing-context");
  }

  public void setTargetProcessingContext(String value) {
    this.putEntry("target-processing-context", value);
  }

  public String getTargetStylesheet() {
    return this.readValue("target-stylesheet");
  }

  public void setTargetStylesheet(String value) {
    this.putEntry("target-stylesheet", value);
  }

  /**
   * Formatted by the TextAlign handler; text-align-last uses its own handler.
   */
  public String getTextAlign() {
    return this.readValue("text-align");
  }

  public void setTextAlign(String value) {
    this.putEntry("text-align", value);
  }

  public String getTextAlignLast() {
    return this.readValue("text-align-last");
  }

  public void setTextAlignLast(String value) {
    this.putEntry("text-align-last", value);
  }

  public String getTextAltitude() {
    return this.readValue("text-altitude");
  }

  public void setTextAltitude(String value) {
    this.putEntry("text-altitude", value);
  }

  /**
   * Built by a FlagsNode over the element and the style.
   */
  public String getTextDecoration() {
    return this.readValue("text-decoration");
  }

  public void setTextDecoration(String value) {
    this.putEntry("text-decoration", value);
  }

  public String getTextDepth() {
    return this.readValue("text-depth");
  }

  public void setTextDepth(String value) {
    this.putEntry("text-depth", value);
  }

  public String getTextIndent() {
    return this.readValue("text-indent");
  }

  public void setTextIndent(String value) {
    this.putEntry("text-indent", value);
  }

  public String getTextShadow() {
    return this.readValue("text-shadow");
  }

  public void setTextShadow(String value) {
    this.putEntry("text-shadow", value);
  }

  public String getTextTransform() {
    return this.readValue("text-transform");
  }

  public void setTextTransform(String value) {
    this.putEntry("text-transform", value);
  }

  /**
   * Can hold an adjusted sum of margin-top and top; see the top case in applyDeclarations.
   */
  public String getTop() {
    return this.readValue("top");
  }

  public void setTop(String value) {
    this.putEntry("top", value);
  }

  public String getTreatAsWordSpace() {
    return this.readValue("treat-as-word-space");
  }

  public void setTreatAsWordSpace(String value) {
    this.putEntry("treat-as-word-space", value);
  }

  public String getUnicodeBidi() {
    return this.readValue("unicode-bidi");
  }

  public void setUnicodeBidi(String value) {
    this.putEntry("unicode-bidi", value);
  }

  /**
   * Always written when the vertical-align id is processed, whether or not display-align was also
   * set.
   */
  public String getVerticalAlign() {
    return this.readValue("vertical-align");
  }

  public void setVerticalAlign(String value) {
    this.putEntry("vertical-align", value);
  }

  public String getVisibility() {
    return this.readValue("visibility");
  }

  public void setVisibility(String value) {
    this.putEntry("visibility", value);
  }

  public String getVoiceFamily() {
    return this.readValue("voice-family");
  }

  public void setVoiceFamily(String value) {
    this.putEntry("voice-family", value);
  }

  public String getVolume() {
    return this.readValue("volume");
  }

  public void setVolume(String value) {
    this.putEntry("volume", value);
  }

  /**
   * Formatted by the WhiteSpace handler; nowrap also fills four further FO keys.
   */
  public String getWhiteSpace() {
    return this.readValue("white-space");
  }

  public void setWhiteSpace(String value) {
    this.putEntry("white-space", value);
  }

  /**
   * applyDeclarations only ever writes false here, and only for nowrap.
   */
  public String getWhiteSpaceCollapse() {
    return this.readValue("white-space-collapse");
  }

  public void setWhiteSpaceCollapse(String value) {
    this.putEntry("white-space-collapse", value);
  }

  /**
   * Set to preserve alongside linefeed-treatment when white-space is nowrap.
   */
  public String getWhiteSpaceTreatment() {
    return this.readValue("white-space-treatment");
  }

  public void setWhiteSpaceTreatment(String value) {
    this.putEntry("white-space-treatment", value);
  }

  /**
   * Decimal text of the style's integer widows value.
   */
  public String getWidows() {
    return this.readValue("widows");
  }

  public void setWidows(String value) {
    this.putEntry("widows", value);
  }

  /**
   * May stay unset for form controls and block elements other than IMG; see the width case.
   */
  public String getWidth() {
    return this.readValue("width");
  }

  public void setWidth(String value) {
    this.putEntry("width", value);
  }

  /**
   * Formatted by the WordBreak handler.
   */
  public String getWordBreak() {
    return this.readValue("word-break");
  }

  public void setWordBreak(String value) {
    this.putEntry("word-break", value);
  }

  public String getWordSpacing() {
    return this.readValue("word-spacing");
  }

  public void setWordSpacing(String value) {
    this.putEntry("word-spacing", value);
  }

  /**
   * Set to no-wrap only for white-space nowrap.
   */
  public String getWrapOption() {
    return this.readValue("wrap-option");
  }

  public void setWrapOption(String value) {
    this.putEntry("wrap-option", value);
  }

  /**
   * Has two writers, the direction case and the writing-mode case, so whichever id is iterated
   * later wins.
   */
  public String getWritingMode() {
    return this.readValue("writing-mode");
  }

  public void setWritingMode(String value) {
    this.putEntry("writing-mode", value);
  }

  /**
   * The key contains a colon, so toString emits it as the attribute name xml:lang.
   */
  public String getXmlLang() {
    return this.readValue("xml:lang");
  }

  public void setXmlLang(String value) {
    this.putEntry("xml:lang", value);
  }

  /**
   * Copied from the style's z-index toString text.
   */
  public String getZIndex() {
    return this.readValue("z-index");
  }

  public void setZIndex(String value) {
    this.putEntry("z-index", value);
  }

  /**
   * Not written by applyDeclarations, and neither is html-body below.
   */
  public String getBackgroundAllPage() {
    return this.readValue("background-all-page");
  }

  public void setBackgroundAllPage(String value) {
    this.putEntry("background-all-page", value);
  }

  public String getHtmlBody() {
    return this.readValue("html-body");
  }

  public void setHtmlBody(String value) {
    this.putEntry("html-body", value);
  }

  @Override
  public String toString() {
    // Emits each entry as name="value" followed by one space, then drops the final space. For
    // entries id=n1 and color=#ff0000, enumerated in that order, the result is id="n1"
    // color="#ff0000". Values are inserted as stored.
    StringBuilder builder = new StringBuilder();
    for (FoPropertySet.Entry entry : this) {
      builder.appendFormat("{0}=\"{1}\" ", entry.getName(), entry.getValue());
    }

    // An empty set returns StringHelper.EMPTY, so toString(0, length - 1) is only reached when at
    // least one character exists.
    if (builder.length() == 0) {
      return StringHelper.EMPTY;
    } else {
      // Cuts the trailing separator left by the loop.
      return builder.toString(0, builder.length() - 1);
    }
  }

  /**
   * Translates the style into FO entries for the element. It sets id, then handles each property
   * id the style enumerates and isApplicable accepts, writing through the named setters. Values
   * already present are overwritten, and ids without a case leave the set untouched. Inside the
   * switch, continue ends work on the current property, as break would, and also skips any
   * remaining statements of that case.
   */
  public void applyDeclarations(HtmlElement element, NodeCursor style, Settings settings) {
    // Sets id before any property, so the id exists even when no property applies; a repeated call
    // overwrites id with whatever assignKey then returns.
    this.setId(this.owner.getBuffer().assignKey(element));
    // Each PropertyId is dispatched by its numeric id; the case bodies show which property each id
    // carries.
    for (PropertyId property : style.createIterable()) {
      // border side styles (ids 37, 49, 54, 62) are not taken over for input elements
      if (!style.isApplicable(property, element) || element instanceof InputElement
          && (62 == property.getId() || 54 == property.getId() || 37 == property.getId() || 49 == property.getId())) {
        // Skipping leaves any value already stored for that property untouched. This matters when
        // applyDeclarations runs on a set that setters or mergeFrom already filled.
        continue;
      }

      switch (property.getId()) {
        case 3:
          // Some cases store the style value's toString text. Others pass a keyword through the
          // HandlerRegistry handler for its enum class, which turns it into the stored text.
          this.setAlignmentAdjust(style.getAlignmentAdjust().toString());
          break;
        case 4:
          this.setAlignmentBaseline(HandlerRegistry.getHandler(AlignmentBaseline.class).format(style.getAlignmentBaseline()));
          break;
        case 15:
          this.setAzimuth(style.getAzimuth().toString());
          break;
        case 17:
          this.setBackground(style.getBackground().toString());
          break;
        case 18:
          this.setBackgroundAttachment(HandlerRegistry.getHandler(BackgroundAttachmentKeyword.class).format(style.getBackground().getAttachment()));
          break;
        case 20:
          // For a block element whose first child, or that child's first child, is an element with
          // display none, the background color is not written at all; a leading whitespace text
          // node is stepped over. For example, <div> <span style="display:none"> skips it, while a
          // non-block element or a hidden node three levels down keeps it.
          if (element.getComputedStyle().getDisplay().getValue().equals(DisplayType.BLOCK) && this.hasMatchingAncestorWithin(element, displayNoneFilter, 2)) {
            continue;
          }

          // Colors go through HexValueNode, which receives a clone of the style color rather than
          // the style's own instance.
          this.setBackgroundColor((new HexValueNode(element, style.getBackground().getColor().clone())).format());
          break;
        case 21:
          // The image value is built from the element, the settings and the owner, not from the
          // style argument; settings is used only here.
          this.setBackgroundImage((new ValueOrNoneNode(element, settings, this.owner)).format());
          break;
        case 23:
          // Background position is stored as two keys, and the combined background-position key is
          // not written.
          this.setBackgroundPositionHorizontal(style.getBackground().getPosition().getHorizontal().toString());
          this.setBackgroundPositionVertical(style.getBackground().getPosition().getVertical().toString());
          break;
        case 24:
          // Repeat text comes from a LocalizedNameNode built on the element.
          this.setBackgroundRepeat((new LocalizedNameNode(element)).format());
          break;
        case 26:
          this.setBaselineShift(style.getBaselineShift().toString());
          break;
        case 32:
          this.setBorder(style.getBorder().toString());
          break;
        case 33:
          // Bottom side shorthand text; its color, style and width have their own cases.
          this.setBorderBottom(style.getBorder().getBottom().toString());
          break;
        case 34:
          this.setBorderBottomColor((new HexValueNode(element, style.getBorder().getBottom().getColor().clone())).format());
          break;
        case 35:
          // The horizontal bottom-left radius lands in the -h key and the vertical one in the -w
          // key; the other three corners follow the same pattern.
          this.setBorderBottomLeftRadiusH(style.getBorder().getRadius().getBottomLeft().getHorizontal().toString());
          this.setBorderBottomLeftRadiusW(style.getBorder().getRadius().getBottomLeft().getVertical().toString());
          break;
        case 36:
          this.setBorderBottomRightRadiusH(style.getBorder().getRadius().getBottomRight().getHorizontal().toString());
          this.setBorderBottomRightRadiusW(style.getBorder().getRadius().getBottomRight().getVertical().toString());
          break;
        case 37:
          // Each of the four side-style cases also writes the side's color as hex, so a style
          // declaration alone still yields a color entry. Input elements never reach these four
          // cases because of the filter at the top of the loop.
          this.setBorderBottomStyle(HandlerRegistry.getHandler(BorderStyle.class).format(style.getBorder().getBottom().getStyle()));
          this.setBorderBottomColor((new HexValueNode(element, style.getBorder().getBottom().getColor().clone())).format());
          break;
        case 38:
          this.setBorderBottomWidth(style.getBorder().getBottom().getWidth().toString());
          break;
        case 39:
          this.setBorderCollapse(HandlerRegistry.getHandler(BorderCollapseKeyword.class).format(style.getBorder().getCollapse()));
          break;
        case 48:
          this.setBorderLeftColor((new HexValueNode(element, style.getBorder().getLeft().getColor().clone())).format());
          break;
        case 49:
          this.setBorderLeftStyle(HandlerRegistry.getHandler(BorderStyle.class).format(style.getBorder().getLeft().getStyle()));
          this.setBorderLeftColor((new HexValueNode(element, style.getBorder().getLeft().getColor().clone())).format());
          break;
        case 50:
          this.setBorderLeftWidth(style.getBorder().getLeft().getWidth().toString());
          break;
        case 53:
          this.setBorderRightColor((new HexValueNode(element, style.getBorder().getRight().getColor().clone())).format());
          break;
        case 54:
          this.setBorderRightStyle(HandlerRegistry.getHandler(BorderStyle.class).format(style.getBorder().getRight().getStyle()));
          this.setBorderRightColor((new HexValueNode(element, style.getBorder().getRight().getColor().clone())).format());
          break;
        case 55:
          this.setBorderRightWidth(style.getBorder().getRight().getWidth().toString());
          break;
        case 56:
          // Spacing text as the style renders it, stored under border-spacing.
          this.setBorderSpacing(style.getBorder().getSpacing().toString());
          break;
        case 59:
          this.setBorderTopColor((new HexValueNode(element, style.getBorder().getTop().getColor().clone())).format());
          break;
        case 60:
          this.setBorderTopLeftRadiusH(style.getBorder().getRadius().getTopLeft().getHorizontal().toString());
          this.setBorderTopLeftRadiusW(style.getBorder().getRadius().getTopLeft().getVertical().toString());
          break;
        case 61:
          this.setBorderTopRightRadiusH(style.getBorder().getRadius().getTopRight().getHorizontal().toString());
          this.setBorderTopRightRadiusW(style.getBorder().getRadius().getTopRight().getVertical().toString());
          break;
        case 62:
          this.setBorderTopStyle(HandlerRegistry.getHandler(BorderStyle.class).format(style.getBorder().getTop().getStyle()));
          this.setBorderTopColor((new HexValueNode(element, style.getBorder().getTop().getColor().clone())).format());
          break;
        case 63:
          this.setBorderTopWidth(style.getBorder().getTop().getWidth().toString());
          break;
        case 65:
          this.setBottom(style.getBottom().toString());
          break;
        case 69:
          this.setCaptionSide(HandlerRegistry.getHandler(CaptionSide.class).format(style.getCaptionSide()));
          break;
        case 70:
          this.setClear(HandlerRegistry.getHandler(Clear.class).format(style.getClear()));
          break;
        case 71:
          this.setClip(style.getClip().toString());
          break;
        case 72:
          // Text color, converted through HexValueNode like the border and background colors.
          this.setColor((new HexValueNode(element, style.getColor().clone())).format());
          break;
        case 73:
          // Count is stored as toString text, not parsed into a number.
          this.setColumnCount(style.getColumns().getCount().toString());
          break;
        case 75:
          this.setColumnGap(style.getColumns().getGap().toString());
          break;
        case 82:
          this.setColumnWidth(style.getColumns().getWidth().toString());
          break;
        case 91:
          // Only the LR_TB direction maps to lr-tb; every other direction value becomes rl-tb.
          // Because the writing-mode case also writes this key, the later of the two ids in the
          // iteration wins.
          if (style.getDirection().equals(WritingModeType.LR_TB)) {
            this.setWritingMode("lr-tb");
          } else {
            this.setWritingMode("rl-tb");
          }

          this.setDirection(HandlerRegistry.getHandler(WritingModeType.class).format(style.getDirection()));
          break;
        case 93:
          this.setDominantBaseline(HandlerRegistry.getHandler(ReferenceOrientation.class).format(style.getDominantBaseline()));
          break;
        case 100:
          this.setElevation(style.getElevation().toString());
          break;
        case 101:
          this.setEmptyCells(HandlerRegistry.getHandler(DisplayRole.class).format(style.getEmptyCells()));
          break;
        case 111:
          // A float of none writes nothing, leaving any earlier float value in place.
          if (!style.getFloat().equals(Float.NONE)) {
            this.setFloat(HandlerRegistry.getHandler(Float.class).format(style.getFloat()));
          }
          break;
        case 113:
          this.setFont(style.getFont().toString());
          break;
        case 114:
          // Font family, size and weight come from descriptor nodes built on the element itself,
          // so they do not read the style argument.
          this.setFontFamily((new ListNode(element)).format());
          break;
        case 116:
          this.setFontSize((new IdentifierNode(element)).format());
          break;
        case 117:
          this.setFontSizeAdjust(style.getFont().getSizeAdjust().toString());
          break;
        case 118:
          this.setFontStretch(HandlerRegistry.getHandler(FontStretch.class).format(style.getFont().getStretch()));
          break;
        case 119:
          this.setFontStyle(HandlerRegistry.getHandler(FontStyle.class).format(style.getFont().getStyle()));
          break;
        case 121:
          this.setFontVariant(HandlerRegistry.getHandler(FontVariantCaps.class).format(style.getFont().getVariant().getCaps()));
          break;
        case 127:
          this.setFontWeight((new IndexNode(element)).format());
          break;
        case 142: {
          // An absolutely positioned element, judged by its own computed style, keeps its CSS
          // height text and gets no content-height.
          if (element.getComputedStyle().getPosition().equals(KeywordSet12.ABSOLUTE)) {
            this.setHeight(style.getHeight().toString());
            continue;
          }

          // A null parent skips the percentage path below and falls through to the plain height
          // copy.
          HtmlElement parent = TypeConverter.cast(element.getParentNode2(), HtmlElement.class);
          // A percentage height resolves against the parent only when the parent's height is a
          // length that is not itself a percentage.
          if (!style.getHeight().isKeyword() && style.getHeight().getLength().getUnit().equals(LengthUnit.PERCENT) && parent != null) {
            if (!parent.getComputedStyle().getHeight().isKeyword() && !parent.getComputedStyle().getHeight().getLength().getUnit().equals(LengthUnit.PERCENT)) {
              // Scales the parent's height by the percentage. A parent of 300 with this element at
              // 40 gives 300 / 100 * 40 = 120, stored in the parent's unit as both height and
              // content-height.
              float height = parent.getComputedStyle().getHeight().getLength().getValue() / TypeConverter.castToFloat(100, 9) * style.getHeight().getLength().getValue();
              String value = (new UnitValue(height, parent.getComputedStyle().getHeight().getLength().getUnit())).toString();
              this.setHeight(value);
              this.setContentHeight(value);
              continue;
            }

            // With a keyword or percentage parent height, the percentage is kept only when the
            // parent's tag compares equal to body under the given comparison. Any other parent
            // leaves height unset.
            if (StringHelper.equalsWithComparison(parent.getTagName(), "body", (short) 5)) {
              this.setHeight(style.getHeight().toString());
            }
            continue;
          }

          // Non-percentage heights, keywords and percentages with no parent are copied to both
          // height and content-height.
          String value = style.getHeight().toString();
          this.setHeight(value);
          this.setContentHeight(value);
          break;
        }
        case 150:
          this.setLeft(style.getLeft().toString());
          break;
        case 151:
          this.setLetterSpacing(style.getLetterSpacing().toString());
          break;
        case 153:
          this.setLineHeight(style.getLineHeight().toString());
          break;
        case 157:
          this.setLineStackingStrategy(HandlerRegistry.getHandler(LineHeightBoxValue.class).format(style.getLineStacking().getStrategy()));
          break;
        case 162:
          this.setMargin(style.getMargin().toString());
          break;
        case 163:
          // A P element outside the default namespace gets none of the four side margins. The tag
          // test is an exact match on the uppercase P.
          if ("P".equals(element.getTagName()) && !element.isDefaultNamespace(element.getNamespace())) {
            continue;
          }

          // The legend adjustment applies only to an HtmlLegendElement whose bottom margin is
          // exactly 1.12em, compared as a float; any other value is copied unchanged.
          if (!style.getMargin().getBottom().isKeyword() && style.getMargin().getBottom().getLength().getValue() == 1.12F
              && style.getMargin().getBottom().getLength().getUnit().equals(LengthUnit.EM)
              && TypeConverter.isInstanceOf(element, HtmlLegendElement.class)) {
            // The doctype comes from casting the owner document's namespace object, and the null
            // check guards the isStrict call.
            StrictHtml401Doctype doctype = TypeConverter.cast(element.getOwnerDocument2().getNamespace(), StrictHtml401Doctype.class);
            // For the bottom margin the climb follows last-content positions. The select must be
            // reached through a chain where the legend and each ancestor on the way have no
            // element or visible text after them.
            if (hasInheritedAncestorOfType(element, HtmlSelectElement.class)) {
              if (doctype != null && doctype.isStrict()) {
                this.setMarginBottom(style.getMargin().getBottom().toString());
              } else {
                // Outside a strict doctype, a legend that ends a select gets auto; under a strict
                // one it keeps its CSS value.
                this.setMarginBottom("auto");
              }
            } else {
              this.setMarginBottom(style.getMargin().getBottom().toString());
            }
          } else {
            this.setMarginBottom(style.getMargin().getBottom().toString());
          }
          break;
        case 164:
          if ("P".equals(element.getTagName()) && !element.isDefaultNamespace(element.getNamespace())) {
            continue;
          }

          // Left and right margins copy the side's toString text once the P filter has passed.
          this.setMarginLeft(style.getMargin().getLeft().toString());
          break;
        case 165:
          if ("P".equals(element.getTagName()) && !element.isDefaultNamespace(element.getNamespace())) {
            continue;
          }

          this.setMarginRight(style.getMargin().getRight().toString());
          break;
        case 166:
          if ("P".equals(element.getTagName()) && !element.isDefaultNamespace(element.getNamespace())) {
            continue;
          }

          // Same 1.12em legend rule as the bottom margin, but the climb uses first-content
          // positions, so the adjusted legend is one that opens a select.
          if (!style.getMargin().getTop().isKeyword() && style.getMargin().getTop().getLength().getValue() == 1.12F
              && style.getMargin().getTop().getLength().getUnit().equals(LengthUnit.EM)
              && TypeConverter.isInstanceOf(element, HtmlLegendElement.class)) {
            StrictHtml401Doctype doctype = TypeConverter.cast(element.getOwnerDocument2().getNamespace(), StrictHtml401Doctype.class);
            if (hasAncestorOfType(element, HtmlSelectElement.class)) {
              if (doctype != null && doctype.isStrict()) {
                this.setMarginTop(style.getMargin().getTop().toString());
              } else {
                this.setMarginTop("auto");
              }
            } else {
              this.setMarginTop(style.getMargin().getTop().toString());
            }
          } else {
            this.setMarginTop(style.getMargin().getTop().toString());
          }
          break;
        case 173:
          this.setMaxHeight(style.getMaxHeight().toString());
          break;
        case 174:
          this.setMaxWidth(style.getMaxWidth().toString());
          break;
        case 175:
          this.setMinHeight(style.getMinHeight().toString());
          break;
        case 176:
          this.setMinWidth(style.getMinWidth().toString());
          break;
        case 187:
          // Orphans and widows are integers converted to decimal text.
          this.setOrphans(Int32Converter.intToString(style.getOrphans()));
          break;
        case 189: {
          // A non-keyword outline color is converted directly, and continue leaves the
          // inverted-background path below unreached.
          if (!style.getOutline().getColor().isKeyword()) {
            this.setOutlineColor((new HexValueNode(element, style.getOutline().getColor().getValue().clone())).format());
            continue;
          }

          // keyword outline color: use the inverted background color
          ColorValue color = style.getBackground().getColor().clone();
          // A keyword outline color is replaced by the inverse of the background color. Each
          // channel is masked to 0–255 and subtracted from 255, so a background of (255, 0, 128)
          // gives (0, 255, 127). The result is copied into the local clone, not into the style's
          // background.
          ColorValue.fromArgb(255 - (color.getR() & 0xff), 255 - (color.getG() & 0xff), 255 - (color.getB() & 0xff)).copyTo(color);
          this.setOutlineColor((new HexValueNode(element, color.clone())).format());
          break;
        }
        case 191:
          // Outline style reuses the BorderStyle handler that formats border side styles.
          this.setOutlineStyle(HandlerRegistry.getHandler(BorderStyle.class).format(style.getOutline().getStyle()));
          break;
        case 192:
          this.setOutlineWidth(style.getOutline().getWidth().toString());
          break;
        case 196:
          // Formats the horizontal overflow; the next case writes the same key from the vertical
          // one.
          this.setOverflow(HandlerRegistry.getHandler(Overflow.class).format(style.getOverflow().getHorizontal()));
          break;
        case 197:
          this.setOverflow(HandlerRegistry.getHandler(Overflow.class).format(style.getOverflow().getVertical()));
          break;
        case 198:
          // Padding sides are stored as toString text without percentage resolution.
          this.setPadding(style.getPadding().toString());
          break;
        case 199:
          this.setPaddingBottom(style.getPadding().getBottom().toString());
          break;
        case 200:
          this.setPaddingLeft(style.getPadding().getLeft().toString());
          break;
        case 201:
          this.setPaddingRight(style.getPadding().getRight().toString());
          break;
        case 202:
          this.setPaddingTop(style.getPadding().getTop().toString());
          break;
        case 203:
          // Page-break keywords share the KeywordSet6 handler for after, before and inside.
          this.setPageBreakAfter(HandlerRegistry.getHandler(KeywordSet6.class).format(style.getPageBreakAfter()));
          break;
        case 204:
          this.setPageBreakBefore(HandlerRegistry.getHandler(KeywordSet6.class).format(style.getPageBreakBefore()));
          break;
        case 205:
          this.setPageBreakInside(HandlerRegistry.getHandler(KeywordSet6.class).format(style.getPageBreakInside()));
          break;
        case 212:
          this.setPitch(style.getPitch().toString());
          break;
        case 213:
          this.setPitchRange(style.getPitchRange().toString());
          break;
        case 214:
          this.setPlayDuring(style.getPlayDuring().toString());
          break;
        case 215:
          if (style.getDisplay().getValue() == DisplayType.INLINE) {
          }

          // A static position never reaches the output as static. It becomes relative, or absolute
          // when the element's content begins with an svg object.
          if (style.getPosition() == KeywordSet12.STATIC) {
            // an svg object as the first content keeps absolute positioning
            if (element.getFirstChild2() != null && element.getFirstChild2().getNodeType() == 3
                && StringHelper.trim(element.getFirstChild2().getNodeValue()).length() == 0 && element.getFirstElementChild() != null
                && element.getFirstElementChild().getNodeType() == 1
                && TypeConverter.isInstanceOf(element.getFirstElementChild(), HtmlObjectElement.class)
                && "image/svg+xml".equals(StringHelper.toLower(((HtmlObjectElement) element.getFirstElementChild()).getType())) || element.getFirstChild2() != null
                && element.getFirstChild2().getNodeType() == 1
                && TypeConverter.isInstanceOf(element.getFirstChild2(), HtmlObjectElement.class)
                && "image/svg+xml".equals(StringHelper.toLower(((HtmlObjectElement) element.getFirstElementChild()).getType()))) {
              // Two layouts count: a whitespace-only text node followed by an object element of
              // type image/svg+xml, compared in lower case, or such an object element as the very
              // first child. Node type 3 is a DOM text node and 1 an element.
              this.setPosition("absolute");
              continue;
            }

            // Any other static element is stored as relative.
            this.setPosition("relative");
            continue;
          }

          if (!style.getPosition().equals(KeywordSet12.STATIC)) {
            // Non-static positions are stored as the KeywordSet12 handler formats them.
            this.setPosition(HandlerRegistry.getHandler(KeywordSet12.class).format(style.getPosition()));
          }
          break;
        case 221:
          this.setRichness(style.getRichness().toString());
          break;
        case 222:
          this.setRight(style.getRight().toString());
          break;
        case 238:
          this.setTableLayout(HandlerRegistry.getHandler(TableLayout.class).format(style.getTableLayout()));
          break;
        case 240:
          this.setTextAlign(HandlerRegistry.getHandler(TextAlign.class).format(style.getTextAlign()));
          break;
        case 241:
          this.setTextAlignLast(HandlerRegistry.getHandler(TextAlignLast.class).format(style.getTextAlignLast()));
          break;
        case 246:
          // Text decoration is the only case whose descriptor node receives both the element and
          // the style.
          this.setTextDecoration((new FlagsNode(element, style)).format());
          break;
        case 254:
          this.setTextIndent(style.getTextIndent().toString());
          break;
        case 258:
          this.setTextShadow(style.getTextShadow().toString());
          break;
        case 260:
          this.setTextTransform(HandlerRegistry.getHandler(TextTransform.class).format(style.getTextTransform()));
          break;
        case 262:
          // For an absolutely positioned child of BODY whose margin-top and top are both lengths
          // in the same unit, top is stored as margin-top + top - 8 in that unit; margin 10px and
          // top 20px give 22px. Any other case, including a unit mismatch or a keyword, copies the
          // style's top unchanged.
          if (element.getComputedStyle().getPosition().equals(KeywordSet12.ABSOLUTE) && element.getParent() != null && "BODY".equals(element.getParent().getTagName())
              && !element.getComputedStyle().getMargin().getTop().isKeyword() && !element.getComputedStyle().getTop().isKeyword()
              && element.getComputedStyle().getMargin().getTop().getLength().getUnit().equals(element.getComputedStyle().getTop().getLength().getUnit())) {
            this.setTop((new UnitValue(element.getComputedStyle().getMargin().getTop().getLength().getValue() + element.getComputedStyle().getTop().getLength().getValue() - 8.0F,
                element.getComputedStyle().getMargin().getTop().getLength().getUnit())).toString());
          } else {
            this.setTop(style.getTop().toString());
          }
          break;
        case 271:
          this.setUnicodeBidi(HandlerRegistry.getHandler(UnicodeBidi.class).format(style.getUnicodeBidi()));
          break;
        case 272:
          // Table cells with a keyword vertical-align also get display-align: keyword value 3
          // gives before, 5 gives center and 6 gives after. Other keyword values add nothing.
          if (element.getComputedStyle().getDisplay().getValue().equals(DisplayType.TABLE_CELL) && element.getComputedStyle().getVerticalAlign().isKeyword()) {
            switch (element.getComputedStyle().getVerticalAlign().getKeyword().getValue()) {
              case 3:
                this.setDisplayAlign("before");
                break;
              case 5:
                this.setDisplayAlign("center");
                break;
              case 6:
                this.setDisplayAlign("after");
                break;
              default:
                break;
            }
          }

          // vertical-align itself is written in every case, as the style's toString text.
          this.setVerticalAlign(style.getVerticalAlign().toString());
          break;
        case 273:
          this.setVisibility(HandlerRegistry.getHandler(Visibility.class).format(style.getVisibility()));
          break;
        case 283:
          this.setWhiteSpace(HandlerRegistry.getHandler(WhiteSpace.class).format(style.getWhiteSpace()));
          // nowrap also sets four FO whitespace keys: no collapsing, no wrapping, and preserved
          // linefeeds and whitespace. Other modes set only white-space.
          if (style.getWhiteSpace() == WhiteSpace.NOWRAP) {
            this.setWhiteSpaceCollapse("false");
            this.setWrapOption("no-wrap");
            this.setLinefeedTreatment("preserve");
            this.setWhiteSpaceTreatment("preserve");
          }
          break;
        case 284:
          this.setWidows(Int32Converter.intToString(style.getWidows()));
          break;
        case 285:
          // Width resolution applies to elements other than textarea, input, button and select
          // whose own computed display is not block.
          if (!TypeConverter.isInstanceOf(element, TextAreaElement.class) && !TypeConverter.isInstanceOf(element, InputElement.class)
              && !TypeConverter.isInstanceOf(element, ButtonElement.class) && !TypeConverter.isInstanceOf(element, HtmlSelectElement.class)
              && !element.getComputedStyle().getDisplay().getValue().equals(DisplayType.BLOCK)) {
            HtmlElement parent = TypeConverter.cast(element.getParentNode2(), HtmlElement.class);
            if (parent != null && !style.getWidth().isKeyword() && style.getWidth().getLength().getUnit().equals(LengthUnit.PERCENT) && !parent.getComputedStyle().getWidth().isKeyword()
                && !parent.getComputedStyle().getWidth().getLength().getUnit().equals(LengthUnit.PERCENT)) {
              // Percentage widths resolve against a length parent width. A parent of 400 and a
              // width of 25 give 400 / 100 * 25 = 100 in the parent's unit, stored as width and
              // content-width.
              float width = parent.getComputedStyle().getWidth().getLength().getValue() / 100.0F * style.getWidth().getLength().getValue();
              String value = (new UnitValue(width, parent.getComputedStyle().getWidth().getLength().getUnit())).toString();
              this.setWidth(value);
              this.setContentWidth(value);
            } else {
              // Otherwise the CSS width is copied to width alone, with no content-width.
              this.setWidth(style.getWidth().toString());
            }
          } else if ("IMG".equals(element.getTagName())) {
            String value = style.getWidth().toString();
            this.setWidth(value);
            this.setContentWidth(value);
          }
          break;
        case 286:
          this.setWordBreak(HandlerRegistry.getHandler(WordBreak.class).format(style.getWordBreak()));
          break;
        case 287:
          this.setWordSpacing(style.getWordSpacing().toString());
          break;
        case 288:
          // The second writer of writing-mode, formatted by the WritingModeKeyword handler.
          this.setWritingMode(HandlerRegistry.getHandler(WritingModeKeyword.class).format(style.getWritingMode()));
          break;
        case 289:
          this.setZIndex(style.getZIndex().toString());
          break;
        case 291:
          // Break-after and break-before share the BreakType handler.
          this.setBreakAfter(HandlerRegistry.getHandler(BreakType.class).format(style.getBreakAfter()));
          break;
        case 292:
          this.setBreakBefore(HandlerRegistry.getHandler(BreakType.class).format(style.getBreakBefore()));
          break;
        default:
          break;
      }
    }
  }

  private boolean hasMatchingAncestor(HtmlElement element, PredicateTask<HtmlElement> filter) {
    // Tests only the first level, the element's first child after an optional whitespace text
    // node, because depth 1 stops after one pass.
    return this.hasMatchingAncestorWithin(element, filter, 1);
  }

  // follows first children down to the given depth, skipping a leading whitespace text node
  private boolean hasMatchingAncestorWithin(HtmlElement element, PredicateTask<HtmlElement> filter, int depth) {
    // Each pass tests one level and then descends to that node's first child, so depth counts
    // levels; depth 2 tests the first child and its first child. A depth of 0 or less still tests
    // the first level, because the check comes before the decrement.
    for (Node2 node = element.getFirstChild2(); node != null; node = node.getFirstChild2()) {
      // Only one whitespace text node is stepped over per level. A text node with visible
      // characters is not skipped: it fails the element test, and descending into it finds no
      // child, which ends the loop.
      if (node.getNodeType() == 3 && StringHelper.trim(node.getNodeValue()).length() == 0) {
        node = node.getNextSibling2();
        if (node == null) {
          return false;
        }
      }

      // Non-element nodes such as comments are never passed to the filter.
      if (node.getNodeType() == 1 && filter.test(TypeConverter.cast(node, HtmlElement.class))) {
        return true;
      }

      if (--depth <= 0) {
        break;
      }
    }

    return false;
  }

  // climbs while the node is the first content of its parent element
  static boolean hasAncestorOfType(XmlElement node, Class<? extends XmlElement> type) {
    // The node counts as first content when nothing precedes it, or when no element precedes it
    // and the immediately previous node is either not text or whitespace-only text. The starting
    // node itself is not tested, only the ancestors reached. For <select><legend>, starting at the
    // legend, the select is reached and matched. The climb stops at the first parent that is not
    // an element, such as the document.
    while (node != null && (node.getPreviousSibling2() == null || node.getPreviousElementSibling() == null
        && (node.getPreviousSibling2().getNodeType() != 3 || StringHelper.trim(node.getPreviousSibling2().getNodeValue()).length() == 0))
        && node.getParentNode2() != null && node.getParentNode2().getNodeType() == 1) {
      // The parent was just checked to be an element node, which the XmlElement cast relies on.
      node = (XmlElement) node.getParentNode2();
      if (TypeConverter.isInstanceOf(node, type)) {
        return true;
      }
    }

    return false;
  }

  // climbs while the node is the last content of its parent element
  static <TParent extends XmlElement> boolean hasInheritedAncestorOfType(XmlElement node, Class<? extends XmlElement> type) {
    // Mirror of hasAncestorOfType using following siblings. Only the immediately next node is
    // checked for text, and the starting node itself is not tested.
    while (node != null && (node.getNextSibling2() == null || node.getNextElementSibling() == null
        && (node.getNextSibling2().getNodeType() != 3 || StringHelper.trim(node.getNextSibling2().getNodeValue()).length() == 0))
        && node.getParentNode2() != null && node.getParentNode2().getNodeType() == 1) {
      node = (XmlElement) node.getParentNode2();
      if (TypeConverter.isInstanceOf(node, type)) {
        return true;
      }
    }

    return false;
  }

  public FoPropertySet mergeFrom(FoPropertySet other) {
    for (FoPropertySet.Entry entry : other) {
      // Goes through putEntry, so each of the other set's names overwrites the same name here and
      // an absent name gets a new Entry. An entry whose value was blanked through Entry.setValue
      // removes that name from this set. This set keeps its own Entry objects and never shares the
      // other set's.
      this.putEntry(entry.getName(), entry.getValue());
    }

    // Returns this set so merges can be chained; in a.mergeFrom(b).mergeFrom(c), c wins on names
    // shared with b.
    return this;
  }

  static {
    // Runs once when the class loads, before any applyDeclarations call can use the filter.
    displayNoneFilter = new PredicateTask<HtmlElement>() {
      @Override
      public boolean test(HtmlElement element) {
        return element.getComputedStyle().getDisplay().getValue().equals(DisplayType.NONE);
      }
    };
  }

  /**
   * Named string keywords for control kinds, such as editbox and combobox. putEntry does not check
   * any value against them.
   */
  public static class ControlType {
    public static final String editBoxType = "editbox";
    public static final String comboBoxType = "combobox";
    public static final String buttonType = "button";
    public static final String radioButtonType = "radiobutton";
    public static final String checkBoxType = "checkbox";
    public static final String endType = "end";
    public static final String contentType = "content";
  }

  /**
   * One stored property. The name is fixed at construction and matches its dictionary key; only
   * the value changes.
   */
  public static class Entry {
    private String name;
    private String value;

    public Entry(String name, String value) {
      this.name = name;
      this.value = value;
    }

    public String getName() {
      return this.name;
    }

    public String getValue() {
      return this.value;
    }

    /**
     * Assigns directly with no empty check, unlike putEntry, so an entry changed here can hold
     * null or empty text and still be counted by getCount.
     */
    public void setValue(String value) {
      this.value = value;
    }
  }
}
