/*
 * Mutable holder for one shape's working state: a DataBuffer, a MainMasterRecord, three boolean
 * flags and a long set of record references and record arrays. Each is exposed through a
 * package-private getter and setter that stores or returns the value as given, with no validation,
 * null check or copying. Record and array fields start as null and flags as false until a setter
 * runs. The buffer is the only member created eagerly, and it has no setter. The class extends
 * PropertyHolder, but nothing here uses the inherited members.
 */
package com.aspose.slides;

import com.aspose.slides.ms.convert.data.DataBuffer;
import com.aspose.slides.records.BinaryTagAtom;
import com.aspose.slides.records.ByteFlagAtom;
import com.aspose.slides.records.CaptionRecord;
import com.aspose.slides.records.ChildShape2;
import com.aspose.slides.records.ColorAtom;
import com.aspose.slides.records.ColorSchemeContainer;
import com.aspose.slides.records.DrawingAtom;
import com.aspose.slides.records.EscherOptRecord;
import com.aspose.slides.records.ExtTimeNode;
import com.aspose.slides.records.ExternalLinkAtom;
import com.aspose.slides.records.FontAtom;
import com.aspose.slides.records.FontEntityAtom2;
import com.aspose.slides.records.GuideAtom;
import com.aspose.slides.records.HeaderAtom;
import com.aspose.slides.records.HeaderFooterContainer;
import com.aspose.slides.records.HeaderInfo;
import com.aspose.slides.records.HeadersFootersContainer;
import com.aspose.slides.records.HintRecord;
import com.aspose.slides.records.KinsokuAtom;
import com.aspose.slides.records.MacroAtom;
import com.aspose.slides.records.MainMasterRecord;
import com.aspose.slides.records.NotesAtom;
import com.aspose.slides.records.PersistDirectoryAtom2;
import com.aspose.slides.records.PictureCollectionContainer;
import com.aspose.slides.records.PlaceholderAtom;
import com.aspose.slides.records.RulerAtom;
import com.aspose.slides.records.ScaleAtom;
import com.aspose.slides.records.ShadingContainer;
import com.aspose.slides.records.ShapeRecord;
import com.aspose.slides.records.SlideAtom;
import com.aspose.slides.records.SlideInfoContainer;
import com.aspose.slides.records.SlideShowInfoAtom;
import com.aspose.slides.records.SoundEntry;
import com.aspose.slides.records.SoundRecord;
import com.aspose.slides.records.SplitMenuColorsRecord;
import com.aspose.slides.records.StringRecord;
import com.aspose.slides.records.StyleRecord;
import com.aspose.slides.records.TagRecord;
import com.aspose.slides.records.TertiaryOptRecord;
import com.aspose.slides.records.TextRunAtom;
import com.aspose.slides.records.TextSIRecord;
import com.aspose.slides.records.TextStyleList;

class ShapeContext extends PropertyHolder {

    /**
     * Created with the object and never replaced, so every getBuffer call returns this same
     * instance, and changes made through it are seen by all holders of the reference.
     */
    private com.aspose.slides.ms.convert.data.DataBuffer buffer = new com.aspose.slides.ms.convert.data.DataBuffer();
    /**
     * Null until setLayout runs. getLayout returns whatever was last stored, including null.
     */
    private com.aspose.slides.records.MainMasterRecord layout;

    MainMasterRecord getLayout() {
        return this.layout;
    }

    void setLayout(MainMasterRecord layout) {
        this.layout = layout;
    }

    DataBuffer getBuffer() {
        return this.buffer;
    }

    /**
     * Copies from this buffer into dest, not the reverse. This context's buffer is only read here,
     * and copyFrom on dest decides what happens to content already in dest.
     */
    void copyBufferInto(DataBuffer dest) {
        dest.copyFrom(buffer);
    }

    /**
     * The three flags are independent: none of the setters reads or changes another flag or any
     * record field.
     */
    private boolean visible;

    boolean isVisible() {
        return this.visible;
    }

    void setVisible(boolean visible) {
        this.visible = visible;
    }

    private boolean enabled;

    boolean isEnabled() {
        return this.enabled;
    }

    void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    private boolean locked;

    boolean isLocked() {
        return this.locked;
    }

    void setLocked(boolean locked) {
        this.locked = locked;
    }

    /**
     * Holds a FontEntityAtom2 record. Go by the declared type, not the field name, when assigning.
     */
    private com.aspose.slides.records.FontEntityAtom2 fill;

    FontEntityAtom2 getFill() {
        return this.fill;
    }

    void setFill(FontEntityAtom2 fill) {
        this.fill = fill;
    }

    /**
     * Holds a KinsokuAtom record, null until setLine runs.
     */
    private com.aspose.slides.records.KinsokuAtom line;

    KinsokuAtom getLine() {
        return this.line;
    }

    void setLine(KinsokuAtom line) {
        this.line = line;
    }

    /**
     * Holds a TextSIRecord. Like every record field here, a second set simply overwrites the
     * first.
     */
    private com.aspose.slides.records.TextSIRecord shadow;

    TextSIRecord getShadow() {
        return this.shadow;
    }

    void setShadow(TextSIRecord shadow) {
        this.shadow = shadow;
    }

    /**
     * The array is stored and returned by reference: later edits to the array passed in, or to the
     * array returned, change what this context holds. Null and empty arrays are both accepted.
     */
    private com.aspose.slides.records.SoundEntry[] paragraphs;

    SoundEntry[] getParagraphs() {
        return this.paragraphs;
    }

    void setParagraphs(SoundEntry[] paragraphs) {
        this.paragraphs = paragraphs;
    }

    /**
     * Holds an EscherOptRecord, while glow below holds a TertiaryOptRecord; the two are separate
     * fields and setting one leaves the other unchanged.
     */
    private com.aspose.slides.records.EscherOptRecord effect;

    EscherOptRecord getEffect() {
        return this.effect;
    }

    void setEffect(EscherOptRecord effect) {
        this.effect = effect;
    }

    private com.aspose.slides.records.TertiaryOptRecord glow;

    TertiaryOptRecord getGlow() {
        return this.glow;
    }

    void setGlow(TertiaryOptRecord glow) {
        this.glow = glow;
    }

    /**
     * Holds a HeaderFooterContainer, a different type from the HeadersFootersContainer in the
     * cursor field.
     */
    private com.aspose.slides.records.HeaderFooterContainer reflection;

    HeaderFooterContainer getReflection() {
        return this.reflection;
    }

    void setReflection(HeaderFooterContainer reflection) {
        this.reflection = reflection;
    }

    private com.aspose.slides.records.SplitMenuColorsRecord bevel;

    SplitMenuColorsRecord getBevel() {
        return this.bevel;
    }

    void setBevel(SplitMenuColorsRecord bevel) {
        this.bevel = bevel;
    }

    /**
     * Holds a DrawingAtom record, null until setGeometry runs.
     */
    private com.aspose.slides.records.DrawingAtom geometry;

    DrawingAtom getGeometry() {
        return this.geometry;
    }

    void setGeometry(DrawingAtom geometry) {
        this.geometry = geometry;
    }

    private com.aspose.slides.records.HeaderInfo hyperlink;

    HeaderInfo getHyperlink() {
        return this.hyperlink;
    }

    void setHyperlink(HeaderInfo hyperlink) {
        this.hyperlink = hyperlink;
    }

    private com.aspose.slides.records.ExtTimeNode picture;

    ExtTimeNode getPicture() {
        return this.picture;
    }

    void setPicture(ExtTimeNode picture) {
        this.picture = picture;
    }

    /**
     * position, size, transform and rotation hold four unrelated record types (TextRunAtom,
     * RulerAtom, GuideAtom, BinaryTagAtom), and no setter here checks that they agree with one
     * another.
     */
    private com.aspose.slides.records.TextRunAtom position;

    TextRunAtom getPosition() {
        return this.position;
    }

    void setPosition(TextRunAtom position) {
        this.position = position;
    }

    private com.aspose.slides.records.RulerAtom size;

    RulerAtom getSize() {
        return this.size;
    }

    void setSize(RulerAtom size) {
        this.size = size;
    }

    private com.aspose.slides.records.GuideAtom transform;

    GuideAtom getTransform() {
        return this.transform;
    }

    void setTransform(GuideAtom transform) {
        this.transform = transform;
    }

    private com.aspose.slides.records.BinaryTagAtom rotation;

    BinaryTagAtom getRotation() {
        return this.rotation;
    }

    void setRotation(BinaryTagAtom rotation) {
        this.rotation = rotation;
    }

    /**
     * Another by-reference array, this time of ChildShape2 records. Replacing it with setTabs
     * drops the old array from this context but does not clear it.
     */
    private com.aspose.slides.records.ChildShape2[] tabs;

    ChildShape2[] getTabs() {
        return this.tabs;
    }

    void setTabs(ChildShape2[] tabs) {
        this.tabs = tabs;
    }

    private com.aspose.slides.records.SlideAtom autofit;

    SlideAtom getAutofit() {
        return this.autofit;
    }

    void setAutofit(SlideAtom autofit) {
        this.autofit = autofit;
    }

    /**
     * Array of ShapeRecord, kept by reference like paragraphs, tabs and columns.
     */
    private com.aspose.slides.records.ShapeRecord[] runs;

    ShapeRecord[] getRuns() {
        return this.runs;
    }

    void setRuns(ShapeRecord[] runs) {
        this.runs = runs;
    }

    /**
     * Holds a PlaceholderAtom record, null until setOutline runs.
     */
    private com.aspose.slides.records.PlaceholderAtom outline;

    PlaceholderAtom getOutline() {
        return this.outline;
    }

    void setOutline(PlaceholderAtom outline) {
        this.outline = outline;
    }

    private com.aspose.slides.records.ScaleAtom spacing;

    ScaleAtom getSpacing() {
        return this.spacing;
    }

    void setSpacing(ScaleAtom spacing) {
        this.spacing = spacing;
    }

    private com.aspose.slides.records.NotesAtom indent;

    NotesAtom getIndent() {
        return this.indent;
    }

    void setIndent(NotesAtom indent) {
        this.indent = indent;
    }

    /**
     * margin and padding share the StringRecord type but are separate fields, and nothing prevents
     * both from referring to the same record.
     */
    private com.aspose.slides.records.StringRecord margin;

    StringRecord getMargin() {
        return this.margin;
    }

    void setMargin(StringRecord margin) {
        this.margin = margin;
    }

    private com.aspose.slides.records.StringRecord padding;

    StringRecord getPadding() {
        return this.padding;
    }

    void setPadding(StringRecord padding) {
        this.padding = padding;
    }

    /**
     * Holds a ColorAtom record. setAlignment overwrites it, null included.
     */
    private com.aspose.slides.records.ColorAtom alignment;

    ColorAtom getAlignment() {
        return this.alignment;
    }

    void setAlignment(ColorAtom alignment) {
        this.alignment = alignment;
    }

    private com.aspose.slides.records.MacroAtom anchor;

    MacroAtom getAnchor() {
        return this.anchor;
    }

    void setAnchor(MacroAtom anchor) {
        this.anchor = anchor;
    }

    private com.aspose.slides.records.FontAtom kerning;

    FontAtom getKerning() {
        return this.kerning;
    }

    void setKerning(FontAtom kerning) {
        this.kerning = kerning;
    }

    private com.aspose.slides.records.HeaderAtom bullet;

    HeaderAtom getBullet() {
        return this.bullet;
    }

    void setBullet(HeaderAtom bullet) {
        this.bullet = bullet;
    }

    /**
     * Array of SoundRecord, stored by reference like the other array fields.
     */
    private com.aspose.slides.records.SoundRecord[] columns;

    SoundRecord[] getColumns() {
        return this.columns;
    }

    void setColumns(SoundRecord[] columns) {
        this.columns = columns;
    }

    private com.aspose.slides.records.ExternalLinkAtom ruler;

    ExternalLinkAtom getRuler() {
        return this.ruler;
    }

    void setRuler(ExternalLinkAtom ruler) {
        this.ruler = ruler;
    }

    /**
     * hint and caption hold HintRecord and CaptionRecord respectively, each with a plain getter
     * and setter.
     */
    private com.aspose.slides.records.HintRecord hint;

    HintRecord getHint() {
        return this.hint;
    }

    void setHint(HintRecord hint) {
        this.hint = hint;
    }

    private com.aspose.slides.records.CaptionRecord caption;

    CaptionRecord getCaption() {
        return this.caption;
    }

    void setCaption(CaptionRecord caption) {
        this.caption = caption;
    }

    private com.aspose.slides.records.ByteFlagAtom wrap;

    ByteFlagAtom getWrap() {
        return this.wrap;
    }

    void setWrap(ByteFlagAtom wrap) {
        this.wrap = wrap;
    }

    /**
     * Holds a ShadingContainer record, while cell below holds a ColorSchemeContainer.
     */
    private com.aspose.slides.records.ShadingContainer border;

    ShadingContainer getBorder() {
        return this.border;
    }

    void setBorder(ShadingContainer border) {
        this.border = border;
    }

    private com.aspose.slides.records.ColorSchemeContainer cell;

    ColorSchemeContainer getCell() {
        return this.cell;
    }

    void setCell(ColorSchemeContainer cell) {
        this.cell = cell;
    }

    private com.aspose.slides.records.TagRecord tag;

    TagRecord getTag() {
        return this.tag;
    }

    void setTag(TagRecord tag) {
        this.tag = tag;
    }

    /**
     * source and target share the SlideInfoContainer type, and either may be null or both may
     * point to one container, since the setters make no check.
     */
    private com.aspose.slides.records.SlideInfoContainer source;

    SlideInfoContainer getSource() {
        return this.source;
    }

    void setSource(SlideInfoContainer source) {
        this.source = source;
    }

    private com.aspose.slides.records.SlideInfoContainer target;

    SlideInfoContainer getTarget() {
        return this.target;
    }

    void setTarget(SlideInfoContainer target) {
        this.target = target;
    }

    /**
     * style and frame hold a StyleRecord and a TextStyleList.
     */
    private com.aspose.slides.records.StyleRecord style;

    StyleRecord getStyle() {
        return this.style;
    }

    void setStyle(StyleRecord style) {
        this.style = style;
    }

    private com.aspose.slides.records.TextStyleList frame;

    TextStyleList getFrame() {
        return this.frame;
    }

    void setFrame(TextStyleList frame) {
        this.frame = frame;
    }

    /**
     * Holds a HeadersFootersContainer record, null until setCursor runs.
     */
    private com.aspose.slides.records.HeadersFootersContainer cursor;

    HeadersFootersContainer getCursor() {
        return this.cursor;
    }

    void setCursor(HeadersFootersContainer cursor) {
        this.cursor = cursor;
    }

    private com.aspose.slides.records.SlideShowInfoAtom layer;

    SlideShowInfoAtom getLayer() {
        return this.layer;
    }

    void setLayer(SlideShowInfoAtom layer) {
        this.layer = layer;
    }

    /**
     * Holds a PictureCollectionContainer record, null until setMarker runs.
     */
    private com.aspose.slides.records.PictureCollectionContainer marker;

    PictureCollectionContainer getMarker() {
        return this.marker;
    }

    void setMarker(PictureCollectionContainer marker) {
        this.marker = marker;
    }

    /**
     * Holds a PersistDirectoryAtom2 record, the last of the record fields.
     */
    private com.aspose.slides.records.PersistDirectoryAtom2 node;

    PersistDirectoryAtom2 getNode() {
        return this.node;
    }

    void setNode(PersistDirectoryAtom2 node) {
        this.node = node;
    }
}
