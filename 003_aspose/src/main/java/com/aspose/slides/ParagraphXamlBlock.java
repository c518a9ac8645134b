package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.ms.globalization.CultureInfo;
import com.aspose.slides.ms.System.Bytes;
import com.aspose.slides.ms.System.FloatChecker;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.IndexMath;
import com.aspose.slides.ms.System.Strings;

import java.util.Iterator;

class ParagraphXamlBlock implements XamlElement {

        /// <summary>
        /// Gets or sets the alignment of the paragraph.
        /// </summary>
        /// <value>Alignment.</value>
        private int alignment;
        public final int getAlignment2() {
            return alignment;
        }
        private void setAlignment(int value) {
            alignment = value;
        }

                /// <summary>
        /// Gets or sets the paragraph runs.
        /// </summary>
        /// <value>Runs.</value>
        private List<ShapeLinkState> runs;
        public final List<ShapeLinkState> getRuns() {
            return runs;
        }
        private  void setRuns(List<ShapeLinkState> value) {
            runs = value;
        }

        /// <summary>
        /// Gets a value indicating whether this paragraph has a bullet in the list.
        /// </summary>
        /// <value><c>true</c> if this paragraph has a bullet; otherwise, <c>false</c>.</value>
        private boolean hasBullet;
        public final boolean hasBullet() {
            return hasBullet;
        }
        private void setHasBullet(boolean value) {
            hasBullet = value;
        }

                /// <summary>
        /// Gets or sets the left coordinate of a text block.
        /// </summary>
        /// <value>Left coordinate.</value>
        private float marginLeft;
        public final float getMarginLeft() {
            return marginLeft;
        }
        private void setMarginLeft(float value) {
            marginLeft = value;
        }

        /// <summary>
        /// Gets or sets the top coordinate of a text block.
        /// </summary>
        /// <value>Top coordinate.</value>
        private float marginTop;
        public final float getMarginTop() {
            return marginTop;
        }
        private void setMarginTop(float value) {
            marginTop = value;
        }

                /// <summary>
        /// Gets or sets the Width of a text block.
        /// </summary>
        /// <value>Width.</value>
        private float width;
        public final float getWidth() {
            return width;
        }
        private void setWidth(float value) {
            width = value;
        }

    /// <summary>
        /// Gets or sets the Height of a text block.
        /// </summary>
        /// <value>Height.</value>
        private float height;
        public final float getHeight() {
            return height;
        }
        private void setHeight(float value) {
            height = value;
        }

            /// <summary>
            /// A string that represents the current paragraph xaml block.
            /// </summary>
            /// <returns>A string that represents the current paragraph xaml block.</returns>
            @Override
            public String toString() {
                return toXaml();
            }

    /// <summary>
        /// Export options.
        /// </summary>
        private XamlOptions options;

        /// <summary>
        /// Text for bullet symbol.
        /// </summary>
        private String bulletText;

        public ParagraphXamlBlock(IParagraph paragraph, XamlOptions options) {
        if (paragraph == null) {
            String message = Strings.format("In the '{0}' class was put a parameter '{1}' equal 'null'.", "WpfTextBoxObject", "paragraph");
            throw new ArgumentException2(message);
        }
        if (options == null) {
            String message = Strings.format("In the '{0}' class was put a parameter '{1}' equal 'null'.", "WpfTextBoxObject", "options");
            throw new ArgumentException2(message);
        }
        setMarginLeft(0.0f);
        setMarginTop(0.0f);
        bulletText = "&#x2022;" + " ";
        setRuns(new List<ShapeLinkState>());
        this.options = options;
        loadParagraph(paragraph);
    }

    private void loadParagraph(IParagraph paragraph) {
        setAlignment(paragraph.getParagraphFormat().getAlignment());

        if (paragraph.getParagraphFormat().getBullet().getType() == BulletType.Symbol) {
            setHasBullet(true);
        }

        RectangleF bounds = ((Paragraph)paragraph).getLayout().getBounds();

        if (bounds != null) {
                if (hasBullet()) {
                setMarginLeft(LengthConverter.convert(options, options.getResources().getWidth(), ((SlideSize)paragraph.getPresentation().getSlideSize()).getInternalSize().getWidth(), bounds.getX()) - 40);
                } else {
                    setMarginLeft(LengthConverter.convert(options, options.getResources().getWidth(), ((SlideSize)paragraph.getPresentation().getSlideSize()).getInternalSize().getWidth(), bounds.getX()));
                }
                setMarginLeft(IndexMath.round(getMarginLeft(), 2));
                setMarginTop(LengthConverter.convert(options, options.getResources().getWidth(), ((SlideSize)paragraph.getPresentation().getSlideSize()).getInternalSize().getWidth(), bounds.getY()));
                setMarginTop(IndexMath.round(getMarginTop(), 2));
                if (hasBullet()) {
                setWidth(LengthConverter.convert(options, options.getResources().getWidth(), ((SlideSize)paragraph.getPresentation().getSlideSize()).getInternalSize().getWidth(), bounds.getWidth()) + 1 + 40);
                } else {
                    setWidth(LengthConverter.convert(options, options.getResources().getWidth(), ((SlideSize)paragraph.getPresentation().getSlideSize()).getInternalSize().getWidth(), bounds.getWidth()) + 1);
                }
                setWidth(IndexMath.round(getWidth(), 2));
                setHeight(LengthConverter.convert(options, options.getResources().getWidth(), ((SlideSize)paragraph.getPresentation().getSlideSize()).getInternalSize().getWidth(), bounds.getHeight()));
                setHeight(IndexMath.round(getHeight(), 2));
            }

        Iterator iterator = paragraph.getPortions().iterator();
        try {
            while (iterator.hasNext()) {
                IPortion portion = (IPortion) iterator.next();
                IPortionFormatEffectiveData effectivePortionFormat = portion.getPortionFormat().getEffective();

                String text = escapeXml(portion.getText());
                CaseOption color = ((FillFormatData2)effectivePortionFormat.getFillFormat()).hasFontSchemeChanged().copy();
                CaseOption currentColor = ((EffectivePortionFormat)effectivePortionFormat).hasThemeChanged().copy();

                float scale = IndexMath.round((float) ValueConverter.toInt32(LengthConverter.convert(options, options.getResources().getWidth(), ((SlideSize)paragraph.getPresentation().getSlideSize()).getInternalSize().getWidth(), effectivePortionFormat.getFontHeight()), 13), 2);

                String title = effectivePortionFormat.getLatinFont() != null ? effectivePortionFormat.getLatinFont().getFontName() : Strings.EMPTY;
                boolean animation = effectivePortionFormat.getFontUnderline() != TextUnderlineType.None && effectivePortionFormat.getFontUnderline() != -1;

                if (effectivePortionFormat.getHyperlinkClick() != null && effectivePortionFormat.getHyperlinkClick().getColorSource() == 0) {
                    ((ColorFormat)paragraph.getPresentation().getMasterTheme().getColorScheme().getHyperlink()).getColorData().copyTo(color);
                    animation = true;
                }

                XamlExportSettings format = new XamlExportSettings();
                format.setTitle(title);
                format.setIncludeNotes(effectivePortionFormat.getFontBold());
                format.setScale(scale);
                format.setHiddenSlides(effectivePortionFormat.getFontItalic());
                format.setIncludeAnimations(animation);

                ShapeLinkState run = new ShapeLinkState();
                run.setText(text);
                run.setInitialState(color.copy());
                run.setCurrentState(currentColor.copy());
                run.setFormat(format);
                run.setHyperlink(effectivePortionFormat.getHyperlinkClick());

                getRuns().addItem(run);

            }
        } finally {
            if (ValueConverter.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
    }


    private String escapeXml(String text) {
        String result = text;

        // Ampersands go first so that the entities added below are not escaped again.
        result = Strings.replace(result, "&", "&amp;");
        result = Strings.replace(result, "\"", "&quot;");
        result = Strings.replace(result, "<", "&lt;");
        result = Strings.replace(result, ">", "&gt;");
        result = Strings.replace(result, "'", "&apos;");
        result = Strings.replace(result, "\u000B", "");

        return result;
    }

    private String toXaml() {
        if (getRuns().size() < 1) {
            return Strings.EMPTY;
        }

        String alignmentAttribute = alignmentAttribute();
        String marginAttribute = marginAttribute();
        String sizeAttribute = sizeAttribute();
        String xaml = Strings.format("<TextBlock TextWrapping=\"Wrap\"{0}{1}{2}>", marginAttribute, sizeAttribute, alignmentAttribute);
        if (hasBullet()) {
            String title = getRuns().get_Item(0).getFormat().getTitle();
            float scale = getRuns().get_Item(0).getFormat().getScale();
            String fontFamilyAttribute = fontFamilyAttribute(title);
            String fontSizeAttribute = fontSizeAttribute(scale);
            String foregroundAttribute = colorAttribute(getRuns().get_Item(0).getInitialState().copy(), "Foreground");
            xaml += Strings.format("<Run Text=\"{0}\"{1}{2}{3}/>", bulletText, fontFamilyAttribute, fontSizeAttribute, foregroundAttribute);
        }

        Iterator iterator = getRuns().iterator();
        try {
            while (iterator.hasNext()) {
                ShapeLinkState run = (ShapeLinkState) iterator.next();

                String title = run.getFormat().getTitle();
                float scale = run.getFormat().getScale();
                String fontFamilyAttribute = fontFamilyAttribute(title);
                String fontSizeAttribute = fontSizeAttribute(scale);
                String foregroundAttribute = colorAttribute(run.getInitialState().copy(), "Foreground");
                String fontWeightAttribute = boldAttribute(run.getFormat());
                String fontStyleAttribute = italicAttribute(run.getFormat());
                String textDecorationsAttribute = underlineAttribute(run.getFormat());
                String backgroundAttribute = colorAttribute(run.getCurrentState().copy(), "Background");

                if (run.getHyperlink() != null) {
                    String url = run.getHyperlink().getExternalUrl();
                    xaml += Strings.format("<Hyperlink NavigateUri=\"{0}\"><Run Text=\"{1}\"{2}{3}{4}{5}{6}{7}{8}/></Hyperlink>", url != null ? escapeXml(url) : null, run.getText(), fontFamilyAttribute, fontSizeAttribute, foregroundAttribute, fontWeightAttribute, fontStyleAttribute, textDecorationsAttribute, backgroundAttribute);
                } else {
                    xaml += Strings.format("<Run Text=\"{0}\"{1}{2}{3}{4}{5}{6}{7}/>", run.getText(), fontFamilyAttribute, fontSizeAttribute, foregroundAttribute, fontWeightAttribute, fontStyleAttribute, textDecorationsAttribute, backgroundAttribute);
                }
            }
        } finally {
            if (ValueConverter.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        xaml += "</TextBlock>";

        return xaml;
    }

    private String marginAttribute() {
        return Strings.format(" Margin=\"{0}, {1}\"", FloatChecker.toFormattedText(getMarginLeft(), CultureInfo.getInvariantCulture()), FloatChecker.toFormattedText(getMarginTop(), CultureInfo.getInvariantCulture()));
    }

    private String sizeAttribute() {
        return Strings.format(" Width=\"{0}\" Height=\"{1}\"", FloatChecker.toFormattedText(getWidth(), CultureInfo.getInvariantCulture()), FloatChecker.toFormattedText(getHeight(), CultureInfo.getInvariantCulture()));
    }

    private String fontFamilyAttribute(
            String fontFamily) {
        if (Strings.isNullOrEmpty(fontFamily)) {
            return Strings.EMPTY;
        }

        return Strings.format(" FontFamily=\"{0}\"", escapeXml(fontFamily));
    }

    private String fontSizeAttribute(float fontSize) {
        if (FloatChecker.isNaN(fontSize)) {
            return Strings.EMPTY;
        }

        return Strings.format(" FontSize=\"{0}\"", FloatChecker.toFormattedText(fontSize, CultureInfo.getInvariantCulture()));
    }

    private String colorAttribute(CaseOption color,
                                  String attribute) {
        if (color == null || CaseOption.areEqual(color, CaseOption.EMPTY)) {
            return Strings.EMPTY;
        }

        return Strings.format(" {0}=\"#{1}{2}{3}{4}\"", attribute, Bytes.format(color.getA(), "X2"), Bytes.format(color.getR(), "X2"), Bytes.format(color.getG(), "X2"), Bytes.format(color.getB(), "X2"));
    }

    private String boldAttribute(XamlExportSettings format) {
        if (format == null) {
            return Strings.EMPTY;
        }

        return format.getIncludeNotes() ? " FontWeight=\"Bold\"" : Strings.EMPTY;
    }

    private String italicAttribute(XamlExportSettings format) {
        if (format == null) {
            return Strings.EMPTY;
        }

        return format.getHiddenSlides() ? " FontStyle=\"Italic\"" : Strings.EMPTY;
    }

    private String underlineAttribute(XamlExportSettings format) {
        if (format == null) {
            return Strings.EMPTY;
        }

        return format.getIncludeAnimations() ? " TextDecorations=\"Underline\"" : Strings.EMPTY;
    }

    private String alignmentAttribute() {
        String alignmentName = alignmentName(getAlignment2());

        return Strings.format(" HorizontalAlignment=\"{0}\" VerticalAlignment=\"Top\"", alignmentName);
    }

        /// <summary>
    /// Returns name of text alignment.
    /// </summary>
    /// <param name="alignment">Text alignment.</param>
    /// <returns>Text alignment name.</returns>
    private String alignmentName(int alignment) {
        switch (alignment) {
            case 0: { // Left.
                return "Left";
            }
            case 1: { // Center.
                return "Center";
            }
            case 2: { // Right.
                return "Right";
            }
            default: {
                return "Left";
            }
        }
    }

}
