package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.ms.globalization.CultureInfo;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.ms.System.ByteExtensions;
import com.aspose.slides.ms.System.FloatChecker;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.IndexMath;
import com.aspose.slides.ms.System.StringExtensions;

import java.util.Iterator;

class XamarinLabelObject implements XamlElement {
	public final int getAlignment3() {
		return alignment;
	}
	private int alignment;

	private void setAlignment(int value) {
		alignment = value;
	}

	public final List<ShapeLinkState> getRuns() {
		return runs;
	}
	private List<ShapeLinkState> runs;

	private void setRuns(List<ShapeLinkState> value) {
		runs = value;
	}

	public final boolean getHasBullet() {
		return hasBullet;
	}
	private boolean hasBullet;

	private void setHasBullet(boolean value) {
		hasBullet = value;
	}

	public final float getLeft() {
		return left;
	}
	private float left;

	private void setLeft(float value) {
		left = value;
	}

	public final float getTop() {
		return top;
	}
	private float top;

	private void setTop(float value) {
		top = value;
	}

	public final float getWidth() {
		return width;
	}
	private float width;

	private void setWidth(float value) {
		width = value;
	}

	public final float getHeight() {
		return height;
	}
	private float height;

	private void setHeight(float value) {
		height = value;
	}

	private String bulletText;

	@Override
	public String toString() {
		return toXaml();
	}

	private XamlOptions options;

	public XamarinLabelObject(IParagraph paragraph, XamlOptions options) {

		if (paragraph == null) {
			String str = StringExtensions.format("In the '{0}' class was put a parameter '{1}' equal 'null'.", "XamarinLabelObject", "paragraph");
			throw new ArgumentException2(str);
		}

		if (options == null) {
			String str = StringExtensions.format("In the '{0}' class was put a parameter '{1}' equal 'null'.", "XamarinLabelObject", "options");
			throw new ArgumentException2(str);
		}

		setLeft(0);
		setTop(0);
		bulletText = "&#x2022; ";
		setRuns(new List<ShapeLinkState>());
		this.options = options;

		loadParagraph(paragraph);
	}

	private void loadParagraph(IParagraph paragraph) {
		setAlignment(paragraph.getParagraphFormat().getAlignment());
		RectangleF paragraphBounds = ((Paragraph)paragraph).getLayout().getBounds();

		if (paragraphBounds != null) {
			setLeft(LengthConverter.convert(options,
					options.getResources().getWidth(),
					((SlideSize) paragraph.getPresentation().getSlideSize()).getSizeF().getWidth(),
					paragraphBounds.getX()));
			setLeft(IndexMath.round(getLeft(), 2));

			setTop(LengthConverter.convert(options,
					options.getResources().getWidth(),
					((SlideSize) paragraph.getPresentation().getSlideSize()).getSizeF().getWidth(),
					paragraphBounds.getY()));
			setTop(IndexMath.round(getTop(), 2));

			setWidth(LengthConverter.convert(options,
					options.getResources().getWidth(),
					((SlideSize) paragraph.getPresentation().getSlideSize()).getSizeF().getWidth(),
					paragraphBounds.getWidth()));
			setWidth(IndexMath.round(getWidth(), 2));

			setHeight(LengthConverter.convert(options,
					options.getResources().getWidth(),
					((SlideSize) paragraph.getPresentation().getSlideSize()).getSizeF().getWidth(),
					paragraphBounds.getHeight()));
			setHeight(IndexMath.round(getHeight(), 2));
		}

		Iterator<IPortion> enumerator = paragraph.getPortions().iterator();
		try {
			while (enumerator.hasNext()) {
				IPortion portion = enumerator.next();
				IPortionFormatEffectiveData data = portion.getPortionFormat().getEffective();

				String text = escapeXml(portion.getText());
				CaseOption color = ((FillFormatData2) data.getFillFormat()).hasFontSchemeChanged().copy();
				CaseOption theme = ((EffectivePortionFormat) data).hasThemeChanged().copy();
				float size = ValueConverter.toInt32(LengthConverter.convert(options,
						options.getResources().getWidth(),
						((SlideSize) paragraph.getPresentation().getSlideSize()).getSizeF().getWidth(),
						data.getFontHeight()), 13);
				String family = ((data.getLatinFont() != null) ? data.getLatinFont().getFontName() : StringExtensions.Empty);
				boolean underline = data.getFontUnderline() != TextUnderlineType.None && data.getFontUnderline() != -1;

				if (data.getHyperlinkClick() != null && data.getHyperlinkClick().getColorSource() == ((byte)0))
				{
					((ColorFormat) paragraph.getPresentation().getMasterTheme().getColorScheme().getHyperlink()).getColorData().copyTo(color);
					underline = true;
				}

				XamlExportSettings format = new XamlExportSettings();
				format.setTitle(family);
				format.setIncludeNotes(data.getFontBold());
				format.setScale(size);
				format.setHiddenSlides(data.getFontItalic());
				format.setIncludeAnimations(underline);

				ShapeLinkState textRun = new ShapeLinkState();
				textRun.setText(text);
				textRun.setInitialState(color.copy());
				textRun.setCurrentState(theme.copy());
				textRun.setFormat(format);
				textRun.setHyperlink(data.getHyperlinkClick());
				getRuns().addItem(textRun);
			}
		} finally {
			if (ValueConverter.isDisposableIterator(enumerator, IDisposable.class)) {
				((IDisposable)enumerator).dispose();
			}
		}

		if (paragraph.getParagraphFormat().getBullet().getType() == BulletType.Symbol) {
			setHasBullet(true);
		}
	}

	private String escapeXml(String text) {
		text = StringExtensions.replace(text,"&", "&amp;");
		text = StringExtensions.replace(text,"\"", "&quot;");
		text = StringExtensions.replace(text,"<", "&lt;");
		text = StringExtensions.replace(text,">", "&gt;");
		text = StringExtensions.replace(text,"'", "&apos;");
		text = StringExtensions.replace(text,"\u000B", "");
		return text;
	}

	private String toXaml() {
		if (getRuns().size() < 1) {
			return StringExtensions.Empty;
		}

		String alignment = alignmentAttribute();
		String layoutBounds = layoutBoundsAttribute();

		String xaml = StringExtensions.format("<Label LineBreakMode=\"WordWrap\"{0}{1}>\n    <Label.FormattedText>\n        <FormattedString>", layoutBounds, alignment);

		if (getHasBullet()) {
			String fontFamily = fontFamilyAttribute(getRuns().get_Item(0).getFormat().getTitle());
			String fontSize = fontSizeAttribute(getRuns().get_Item(0).getFormat().getScale());
			String textColor = colorAttribute(getRuns().get_Item(0).getInitialState().copy(), "TextColor");
			xaml = StringExtensions.concat(xaml, StringExtensions.format("<Span Text=\"{0}\"{1}{2}{3}/>", bulletText, fontFamily, fontSize, textColor));
		}

		Iterator<ShapeLinkState> enumerator = getRuns().iterator();
		try {
			while (enumerator.hasNext()) {
				ShapeLinkState run = enumerator.next();

				String textColor = colorAttribute(run.getInitialState().copy(), "TextColor");
				String fontFamily = fontFamilyAttribute(run.getFormat().getTitle());
				String fontSize = fontSizeAttribute(run.getFormat().getScale());
				String fontAttributes = fontAttributesAttribute(run.getFormat());
				String textDecorations = textDecorationsAttribute(run.getFormat());
				String backgroundColor = colorAttribute(run.getCurrentState().copy(), "BackgroundColor");


				if (run.getHyperlink() != null) {
					String gestureRecognizers = gestureRecognizersXml(run.getHyperlink());
					xaml = StringExtensions.concat(xaml, StringExtensions.format("<Span Text=\"{0}\"{1}{2}{3}{4}{5}{6}>{7}</Span>", run.getText(),
							fontFamily, fontSize, textColor, fontAttributes, textDecorations, backgroundColor, gestureRecognizers));
				} else {
					xaml = StringExtensions.concat(xaml, StringExtensions.format("<Span Text=\"{0}\"{1}{2}{3}{4}{5}{6}/>", run.getText(),
							fontFamily, fontSize, textColor, fontAttributes, textDecorations, backgroundColor));
				}
			}
		} finally {
			if (ValueConverter.isDisposableIterator(enumerator, IDisposable.class)) {
				((IDisposable)enumerator).dispose();
			}
		}


		xaml = StringExtensions.concat(xaml, "      </FormattedString>\n    </Label.FormattedText>\n</Label>");

		return xaml;
	}

	private String layoutBoundsAttribute() {
		return StringExtensions.format(" AbsoluteLayout.LayoutBounds=\"{0}, {1}, {2}, {3}\"",
				FloatChecker.toString(getLeft(),CultureInfo.getInvariantCulture()),
				FloatChecker.toString(getTop(),CultureInfo.getInvariantCulture()),
				FloatChecker.toString(getWidth(),CultureInfo.getInvariantCulture()),
				FloatChecker.toString(getHeight(),CultureInfo.getInvariantCulture()));
	}

	private String fontFamilyAttribute(String fontFamily) {
		return (StringExtensions.isNullOrEmpty(fontFamily) ? StringExtensions.Empty : StringExtensions.format(" FontFamily=\"{0}\"", fontFamily));
	}

	private String fontSizeAttribute(float fontScale) {

		return FloatChecker.isNaN(fontScale) ? StringExtensions.Empty : StringExtensions.format(" FontSize=\"{0}\"",
				FloatChecker.toString(fontScale,CultureInfo.getInvariantCulture()));
	}

	private String colorAttribute(CaseOption textColorState, String tagName) {
		return ((textColorState != null && !CaseOption.areEqual(textColorState, CaseOption.EMPTY)) ? StringExtensions.format(" {0}=\"#{1}{2}{3}{4}\"", tagName,
				ByteExtensions.toString(textColorState.getA(), "X2"),
				ByteExtensions.toString(textColorState.getR(), "X2"),
				ByteExtensions.toString(textColorState.getG(), "X2"),
				ByteExtensions.toString(textColorState.getB(), "X2")) :
				StringExtensions.Empty);
	}

	private String fontAttributesAttribute(XamlExportSettings state) {
		if (state == null) {
			return StringExtensions.Empty;
		} else {
			String code = StringExtensions.format(" FontAttributes=\"{0}{1}{2}\"",
					state.getIncludeNotes() ? "Bold" : StringExtensions.Empty,
					state.getIncludeNotes() && state.getHiddenSlides() ? ", " : StringExtensions.Empty,
					state.getHiddenSlides() ? "Italic" : StringExtensions.Empty);
			if (!state.getIncludeNotes() && !state.getHiddenSlides()) {
				code = StringExtensions.Empty;
			}
			return code;
		}
	}

	private String textDecorationsAttribute(XamlExportSettings state) {
		return ((state == null) ? StringExtensions.Empty : (state.getIncludeAnimations() ? " TextDecorations=\"Underline\"" : StringExtensions.Empty));
	}

	private String alignmentAttribute() {
		String alignmentName = alignmentName(getAlignment3());
		return StringExtensions.format(" HorizontalTextAlignment=\"{0}\"", alignmentName);
	}

	private String alignmentName(int value) {
		switch (value) {
			case 1:
				return "Center";
			case 2:
				return "End";
			case 0:
			default:
				return "Start";
		}
	}

	private String gestureRecognizersXml(IHyperlink hyperlink) {
		String command = "{Binding ClickCommand}";
		return StringExtensions.format("<Span.GestureRecognizers>\n" +
				"                    <TapGestureRecognizer Command=\"{0}\" CommandParameter=\"{1}\"/>\n" +
				"                </Span.GestureRecognizers>", command,
				hyperlink.getExternalUrl() == null ? null : escapeXml(hyperlink.getExternalUrl()));
	}
}
