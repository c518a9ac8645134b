/*
 * Finds out which fonts text is drawn with by acting as a renderer that paints nothing.
 * collectFonts lays out the text frames of the chosen slides and renders them into this object,
 * and drawString records each run's font names. getPairs and getInfos each run a fresh pass and
 * then copy out the values of their dictionary. These dictionaries persist between calls, so
 * results add up, and each key is stored once, the first time it is seen. The other drawing calls
 * do nothing, and the pen and scale getters return defaults.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.IGenericDictionary;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.imaging3.Bitmap;
import com.aspose.slides.internal.imaging3.ImageBase;
import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.internal.drawing2d.PathData;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.ms.System.StringExtensions;

class FontSubstitutionCollector extends GraphicsRenderer {
    private final IGenericDictionary<String, FontNamePair> pairsByName = new Dictionary<String, FontNamePair>();
    private final IGenericDictionary<String, FontSubstitutionInfo> infosByName = new Dictionary<String, FontSubstitutionInfo>();
    private Presentation presentation;

    private com.aspose.slides.internal.geometry3.ShapeSource context;

    public FontSubstitutionCollector(Presentation presentation) {
        // No target bitmap is given to the base renderer; nothing here paints.
        super((Bitmap) null);

        if (presentation == null) {
            throw new ArgumentNullException("presentation");
        }

        this.presentation = presentation;

        // Installs a new ShapeSource as the current transform, which getTransform returns until
        // applyTransform replaces it.
        applyTransform(new com.aspose.slides.internal.geometry3.ShapeSource());
    }

    public final FontNamePair[] getPairs(int[] positions) {
        collectFonts(positions);
        // The array is sized from the dictionary after the pass, so it holds exactly one entry per
        // recorded font name.
        FontNamePair[] result = new FontNamePair[pairsByName.size()];
        pairsByName.getValues().copyToTArray(result, 0);
        return result;
    }

    public final FontSubstitutionInfo[] getInfos(int[] positions) {
        collectFonts(positions);
        FontSubstitutionInfo[] result = new FontSubstitutionInfo[infosByName.size()];
        infosByName.getValues().copyToTArray(result, 0);
        return result;
    }

    private void collectFonts(int[] positions) {
        ITextFrame[] textFrames = SlideUtil.getTextFrames(presentation, positions, true);
        for (ITextFrame textFrame : textFrames) {
            TextFrame frame = (TextFrame) textFrame;
            // table cells, SmartArt text and placeholders on layout or master slides are skipped
            if (ValueConverter.isInstanceOf(frame.getShape(), Cell.class) ||
                    ValueConverter.isInstanceOf(frame.getShape(), AutoShape.class) &&
                            (ValueConverter.isInstanceOf(((AutoShape) frame.getShape()).getParent_Immediate(), SmartArt.class) ||
                                    ((AutoShape) frame.getShape()).isTextHolder() &&
                                            (ValueConverter.isInstanceOf(((AutoShape) frame.getShape()).getSlide(), LayoutSlide.class) ||
                                                    ValueConverter.isInstanceOf(((AutoShape) frame.getShape()).getSlide(), MasterSlide.class))))
                continue;

            // The layout is refreshed before rendering, and render sends each text run to
            // drawString on this collector.
            ShapeRefresher.refresh(frame.layout, null);
            frame.layout.render(this, null);
        }
    }

    @Override
    protected com.aspose.slides.internal.geometry3.ShapeSource getTransform() {
        return context;
    }

    @Override
    protected void applyTransform(com.aspose.slides.internal.geometry3.ShapeSource matrix) {
        this.context = matrix;
    }

    @Override
    public float getTextScale() {
        return ValueConverter.createDefault(float.class);
    }

    @Override
    public float getStrokeWidth() {
        return ValueConverter.createDefault(float.class);
    }

    @Override
    public int getLineCap() {
        return ValueConverter.createDefault(int.class);
    }

    @Override
    public int getLineJoin() {
        return ValueConverter.createDefault(int.class);
    }

    @Override
    public void drawPath(PathData path, LineGeometry line, FillFormatCore fill) {
    }

    @Override
    public void drawImageAt(ImageBase image, int x, int y) {
    }

    @Override
    public void drawImageRegion(ImageBase image, int x, int y, int width, int height) {
    }

    @Override
    public void drawImageScaled(ImageBase image, float x, float y, float width, float height) {
    }

    @Override
    public void drawString(String text, RectangleF bounds, TextRunStyle style) {
        // Pairs are keyed by the font name actually used. A later run with the same name keeps the
        // first pair, even if its previous text differs.
        if (!pairsByName.containsKey(style.getFontName())) {
            FontInfo fnt = style.getFont();

            FontNamePair descriptor = new FontNamePair(
                    fnt.getSource(),
                    style.getPreviousText(),
                    style.getFontName());

            pairsByName.addItem(style.getFontName(), descriptor);
        }

        // An info is recorded only where the style's previous text differs from the font name
        // used, and it is keyed by that previous text. A run whose two names match adds nothing
        // here.
        if (!infosByName.containsKey(style.getPreviousText()) &&
                !StringExtensions.isEqual(style.getPreviousText(), style.getFontName())) {
            infosByName.addItem(
                    style.getPreviousText(),
                    new FontSubstitutionInfo(style.getPreviousText(), style.getFontName()));
        }
    }

    @Override
    public void drawPPImage(IPPImage image, RectangleF source, RectangleF destination, RenderingOptions options) {
    }

    /**
     * Reports a default rectangle, and setBounds discards its value, so the collector has no
     * drawing area.
     */
    @Override
    RectangleF getBounds() {
        return ValueConverter.createDefault(RectangleF.class);
    }

    @Override
    void setBounds(RectangleF value) {
    }
}
