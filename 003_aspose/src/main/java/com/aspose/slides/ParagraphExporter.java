/*
 * Writes one slide paragraph into OpenDocument text elements. writeParagraph first chooses where
 * the p element goes: either a plain element from the caller's factory or an entry inside the
 * current list. It then fills a new paragraph style with alignment, indents, spacing and tab
 * stops, and passes each text portion to LatinFontResolver. When a list is active, createListStyle
 * adds a fresh list style whose level describes the bullet, and nestListLevels opens nested lists
 * down to the paragraph's depth. listStack is a one-element array the caller shares; it is moved
 * to the innermost nested list, so following paragraphs continue there.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.odf.ListLevelStyleBullet;
import com.aspose.slides.internal.odf.ListLevelImage;
import com.aspose.slides.internal.odf.ListLevelStyleNumber;
import com.aspose.slides.internal.odf.ListLevelProperties;
import com.aspose.slides.internal.odf.ListStyle;
import com.aspose.slides.internal.odf.NamedElement;
import com.aspose.slides.internal.odf.OdfList;
import com.aspose.slides.internal.odf.OdfListItem;
import com.aspose.slides.internal.odf.OdfStyle;
import com.aspose.slides.internal.odf.OdfTextContainer;
import com.aspose.slides.internal.odf.ParagraphProperties;
import com.aspose.slides.internal.odf.TabStop;
import com.aspose.slides.internal.odf.TabStops;
import com.aspose.slides.internal.odf.TextProperties2;
import com.aspose.slides.internal.conversion.TypeCheck;
import com.aspose.slides.ms.System.FloatUtil;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;

import java.util.Iterator;

class ParagraphExporter {
	/**
	 * listStack[0] being non-null is what marks list mode. outlineLevel is the nesting depth that
	 * listStack[0] currently sits at. options supplies style creation and the export context.
	 */
	public static void writeParagraph(Paragraph paragraph, TextFrame parentTextFrame, boolean isTHeadTBody, OdfList[] listStack, int outlineLevel, NamedElement.XmlElementFactory addPElementDelegate, ImportOptions options) {
		if (paragraph == null) {
			throw new ArgumentNullException("paragraph");
		}

		if (addPElementDelegate == null) {
			throw new ArgumentNullException("addPElementDelegate");
		}
		ParagraphEffectiveData paraEffData = paragraph.getParagraphFormat().getEffectiveData();
		ListLevelProperties tmpListLevelProps = null;
		OdfTextContainer pElem;
		if (listStack[0] != null) {
			// An empty paragraph inside a list opens no new list item and nests no lists.
			if (StringExtensions.isNullOrEmpty(paragraph.getRawText())) {
				// A list with no items yet gets a list header carrying the p, and its style is
				// replaced by one built for this paragraph.
				if ((listStack[0]).getListItems().length == 0) {
					// The one-element array serves as an out parameter; createListStyle fills it
					// with the level properties, or null.
					ListLevelProperties[] tempRef_tmpListLevelProps = new ListLevelProperties[] { tmpListLevelProps };
					ListStyle listStyle = createListStyle(paragraph, paragraph.getParagraphFormat().getDepth() + 1, options, tempRef_tmpListLevelProps);
					tmpListLevelProps = tempRef_tmpListLevelProps[0];
					listStack[0].setStyleName(listStyle.getName());

					pElem = (OdfTextContainer) listStack[0].addListHeader().addChild("p").getElement();
				} else {
					// Otherwise the empty paragraph is appended to the last existing item,
					// continuing that item rather than starting a numbered or bulleted one.
					pElem = (OdfTextContainer) listStack[0].getListItems()[listStack[0].getListItems().length - 1].addChild("p").getElement();
				}
			} else {
				// Depth is zero-based while list levels start at 1, so depth 0 becomes level 1.
				int outlineLvl = paragraph.getParagraphFormat().getDepth() + 1;
				ListLevelProperties[] tempRef_tmpListLevelProps2 = new ListLevelProperties[] { tmpListLevelProps };
				ListStyle listStyle = createListStyle(paragraph, outlineLvl, options, tempRef_tmpListLevelProps2);
				tmpListLevelProps = tempRef_tmpListLevelProps2[0];
				// This may replace listStack[0] with a deeper list, which the caller then sees.
				OdfListItem listItem = nestListLevels(outlineLvl, outlineLevel, listStack, listStyle);
				pElem = (OdfTextContainer) listItem.addChild("p").getElement();
			}
		} else {
			pElem = (OdfTextContainer) addPElementDelegate.createElement("p").getElement();
		}

		// Every paragraph gets its own new style from options, even when the properties match an
		// earlier one.
		OdfStyle odfStyle = options.createStyleElement("P", 2);
		pElem.setStyleName(odfStyle.getName());

		ParagraphProperties paraProps = (ParagraphProperties) (odfStyle.newChild("paragraph-properties").getElement());
		paraProps.setTextAlign(LookupTables2.intToIntMap.get_Item(paraEffData.getAlignment()).intValue());
		// Outside a list, the indents go on the paragraph itself; inside a list, they go on the
		// bullet level as a hanging indent, which is skipped when no level properties exist.
		if (listStack[0] == null) {
			applyParagraphIndents(paraEffData, paraProps);
		} else {
			applyHangingIndent(paraEffData, tmpListLevelProps);
		}
		if (!FloatUtil.isNaN(paraEffData.getMarginRight())) {
			paraProps.setMarginRight(CssValues.formatInches(paraEffData.getMarginRight()));
		}

		// Spacing is converted using the paragraph's default font height, unless spacing before or
		// after exceeds 0.05 and a first portion exists, in which case that portion's effective
		// height is used.
		float fs = paraEffData.getDefaultPortionFormat().getFontHeight();
		if ((paraEffData.getSpaceBefore() > 0.05f || paraEffData.getSpaceAfter() > 0.05f) &&
				paragraph.getPortions().getCount() > 0) {
			fs = ((Portion) paragraph.getPortions().get_Item(0)).getPortionFormat().getEffective().getFontHeight();
		}

		// Each NaN value means no value, and the matching attribute is left unset.
		if (!FloatUtil.isNaN(paraEffData.getSpaceBefore())) {
			paraProps.setMarginTop(CssValues.formatInches(FontResolverUtils.computeBulletIndent(paraEffData.getSpaceBefore(), fs)));
		}
		if (!FloatUtil.isNaN(paraEffData.getSpaceAfter())) {
			paraProps.setMarginBottom(CssValues.formatInches(FontResolverUtils.computeBulletIndent(paraEffData.getSpaceAfter(), fs)));
		}
		if (!FloatUtil.isNaN(paraEffData.getSpaceWithin())) {
			paraProps.setLineHeight(CssValues.formatPosition(paraEffData.getSpaceWithin()));
		}
		// A default tab size of zero or less is not written.
		if (!FloatUtil.isNaN(paraEffData.getDefaultTabSize()) && paraEffData.getDefaultTabSize() > 0) {
			paraProps.setTabStopDistance(CssValues.formatInches(paraEffData.getDefaultTabSize()));
		}
		ITabEffectiveData[] tabEffDataArray = paraEffData.getTabs();
		if (tabEffDataArray != null && tabEffDataArray.length > 0) {
			TabStops tabStops = (TabStops) paraProps.createElement("tab-stops").getElement();
			// Only tab positions are exported; each becomes one tab-stop child in array order.
			for (ITabEffectiveData tabEffectiveData : tabEffDataArray) {
				TabStop tabStop = new TabStop();
				tabStop.setPosition(CssValues.formatInches(tabEffectiveData.getPosition()));
				tabStops.addTabStop(tabStop);
			}
		}
		// Only an empty paragraph within a table head or body is flagged as table content for the
		// portion writer.
		boolean tableContent = isTHeadTBody && StringExtensions.isNullOrEmpty(paragraph.getRawText());
		Iterator iterator = paragraph.getPortions().iterator();
		try {
			while (iterator.hasNext()) {
				LatinFontResolver.buildTextProperties((Portion) iterator.next(), parentTextFrame, tableContent, pElem, options);
			}
		} finally {
			if (TypeCheck.isInstance(iterator, IDisposable.class)) {
				((IDisposable) iterator).dispose();
			}
		}

	}

	/**
	 * Uses the level's space-before as indent plus left margin, written only when nonzero, and
	 * min-label-width as the negated indent. For indent -0.25 and margin 0.5, space-before is 0.25
	 * and label width is 0.25.
	 */
	private static void applyHangingIndent(IParagraphFormatEffectiveData paraEffData, ListLevelProperties listLevelProps) {
		if (listLevelProps == null) {
			return;
		}
		if (!FloatUtil.isNaN(paraEffData.getIndent()) && !FloatUtil.isNaN(paraEffData.getMarginLeft())) {
			float spaceBefore = paraEffData.getIndent() + paraEffData.getMarginLeft();
			if (spaceBefore != 0) {
				listLevelProps.setSpaceBefore(CssValues.formatInches(spaceBefore));
			}
		}
		if (!FloatUtil.isNaN(paraEffData.getIndent())) {
			listLevelProps.setMinLabelWidth(CssValues.formatInches(paraEffData.getIndent() * -1f));
		}
	}

	/**
	 * Writes the first-line indent and left margin directly, each only when it is not NaN.
	 */
	private static void applyParagraphIndents(IParagraphFormatEffectiveData paraEffData, ParagraphProperties paraProps) {
		if (!FloatUtil.isNaN(paraEffData.getIndent())) {
			paraProps.setTextIndent(CssValues.formatInches(paraEffData.getIndent()));
		}
		if (!FloatUtil.isNaN(paraEffData.getMarginLeft())) {
			paraProps.setMarginLeft(CssValues.formatInches(paraEffData.getMarginLeft()));
		}
	}

	/**
	 * Takes the colour from the portion's effective fill; only the portion and tp are read.
	 */
	private static void applyBulletColor(IParagraphFormat parFormat, Portion portion, TextProperties2 tp) {
		tp.setColor(CssValues.formatColor(((FillFormatData2) portion.getPortionFormat().getEffective().getFillFormat()).hasFontSchemeChanged().toColor()));
	}

	/**
	 * Recursive: while outlineLevel is above 1 and above currentLevel, it adds an item holding a
	 * nested list, moves listStack[0] into it and goes one level deeper. With outlineLevel 3 and
	 * currentLevel 1, two lists are nested and the item is added to the third. Each list on the
	 * way gets the style name.
	 */
	static OdfListItem nestListLevels(int outlineLevel, int currentLevel, OdfList[] listStack, ListStyle listStyle) {
		listStack[0].setStyleName(listStyle.getName());
		if (outlineLevel > 1 && outlineLevel - currentLevel > 0) {
			listStack[0] = (OdfList) listStack[0].addListItem().addChild("list").getElement();
			return nestListLevels(outlineLevel, currentLevel + 1, listStack, listStyle);
		}
		// When currentLevel already reaches outlineLevel, the item is simply added to the current
		// list.
		return listStack[0].addListItem();
	}

	/**
	 * Always adds a new list style, even for bullet types with no case below, which leave the
	 * style without a level. listLevelProps[0] stays null for picture bullets and for those types.
	 */
	private static ListStyle createListStyle(Paragraph paragraph, int outlineLevel, ImportOptions options, ListLevelProperties[] listLevelProps) {
		listLevelProps[0] = null;
		ListStyle listStyle = options.addListStyle("L");
		IParagraphFormatEffectiveData paraEffData = paragraph.getParagraphFormat().getEffective();
		switch (paraEffData.getBullet().getType()) {
			case BulletType.Symbol: // symbol bullet
				listLevelProps[0] = addBulletCharacterStyle(paragraph, paraEffData, outlineLevel, listStyle);
				break;
			case BulletType.Numbered: // numbered bullet
				listLevelProps[0] = addNumberedBulletStyle(paragraph, paraEffData, outlineLevel, listStyle);
				break;
			case BulletType.Picture: // picture bullet
				addImageBulletStyle(paragraph, paraEffData, outlineLevel, listStyle, options);
				break;
			default:
				break;
		}
		return listStyle;
	}

	/**
	 * Builds the bullet-character level; the font size is the bullet height written as a percent.
	 */
	private static ListLevelProperties addBulletCharacterStyle(Paragraph paragraph, IParagraphFormatEffectiveData paraEffData, int outlineLevel, ListStyle listStyle) {
		ListLevelStyleBullet bulletStyle = (ListLevelStyleBullet) listStyle.addChild("list-level-style-bullet").getElement();
		// The level is widened to long without sign extension.
		bulletStyle.setLevel(outlineLevel & 0xffffffffL);
		bulletStyle.setBulletChar(paraEffData.getBullet().getChar());

		ListLevelProperties listLevelProperties = bulletStyle.addListLevelProperties();

		TextProperties2 textProperties = bulletStyle.addTextProperties();
		textProperties.setFontSize(CssValues.formatPercent(paraEffData.getBullet().getHeight()));
		// A name starting with '+' is a theme font reference, resolved through the slide's
		// effective theme. An empty font name writes no font, as for numbered bullets.
		if (paraEffData.getBullet().getFont().getFontName().length() > 0) {
			textProperties.setFontFamily((((paraEffData.getBullet().getFont().getFontName()).charAt(0) != '+')) ? StringExtensions.concat("'", paraEffData.getBullet().getFont().getFontName(), "'") :
				StringExtensions.concat("'", (paraEffData.getBullet().getFont().getFontName(paragraph.getSlide().createThemeEffective())), "'"));
		}

		// The colour always comes from the bullet's own fill, unlike numbered bullets.
		textProperties.setColor(CssValues.formatColor(((FillFormatData2) paraEffData.getBullet().getFillFormat()).hasFontSchemeChanged().toColor()));

		return listLevelProperties;
	}

	private static ListLevelProperties addNumberedBulletStyle(Paragraph paragraph, IParagraphFormatEffectiveData paraEffData, int outlineLevel, ListStyle listStyle) {
		ListLevelStyleNumber numberedStyle = (ListLevelStyleNumber) listStyle.addChild("list-level-style-number").getElement();
		numberedStyle.setLevel(outlineLevel & 0xffffffffL);

		switch (paraEffData.getBullet().getNumberedBulletStyle()) {
			case NumberedBulletStyle.BulletAlphaLCPeriod:
				numberedStyle.setNumSuffix(".");
				numberedStyle.setNumFormat("a");
				break;
			case NumberedBulletStyle.BulletAlphaUCPeriod:
				numberedStyle.setNumSuffix(".");
				numberedStyle.setNumFormat("A");
				break;
			case 2:
				numberedStyle.setNumSuffix(")");
				numberedStyle.setNumFormat("1");
				break;
			case NumberedBulletStyle.BulletArabicPeriod:
			case 29:
				numberedStyle.setNumSuffix(".");
				numberedStyle.setNumFormat("1");
				break;
			case 4:
				numberedStyle.setNumPrefix("(");
				numberedStyle.setNumSuffix(")");
				numberedStyle.setNumFormat("i");
				break;
			case 5:
				numberedStyle.setNumSuffix(")");
				numberedStyle.setNumFormat("i");
				break;
			case NumberedBulletStyle.BulletRomanLCPeriod:
				numberedStyle.setNumSuffix(".");
				numberedStyle.setNumFormat("i");
				break;
			case NumberedBulletStyle.BulletRomanUCPeriod:
				numberedStyle.setNumSuffix(".");
				numberedStyle.setNumFormat("I");
				break;
			case 8:
				numberedStyle.setNumPrefix("(");
				numberedStyle.setNumSuffix(")");
				numberedStyle.setNumFormat("a");
				break;
			case 9:
				numberedStyle.setNumSuffix(")");
				numberedStyle.setNumFormat("a");
				break;
			case 10:
				numberedStyle.setNumPrefix("(");
				numberedStyle.setNumSuffix(")");
				numberedStyle.setNumFormat("A");
				break;
			case 11:
				numberedStyle.setNumSuffix(")");
				numberedStyle.setNumFormat("A");
				break;
			case 12:
				numberedStyle.setNumPrefix("(");
				numberedStyle.setNumSuffix(")");
				numberedStyle.setNumFormat("1");
				break;
			case 14:
				numberedStyle.setNumPrefix("(");
				numberedStyle.setNumSuffix(")");
				numberedStyle.setNumFormat("I");
				break;
			case 15:
				numberedStyle.setNumSuffix(")");
				numberedStyle.setNumFormat("I");
				break;
			case 28:
				numberedStyle.setNumFormat("1");
				break;
			default:
				// Styles with no case get an empty format and no prefix or suffix.
				numberedStyle.setNumFormat("");
				break;
		}

		numberedStyle.setStartValue(paraEffData.getBullet().getNumberedBulletStartWith() & 0xffffffffL);

		ListLevelProperties listLevelProperties = numberedStyle.createListLevelProperties();

		TextProperties2 textProperties = numberedStyle.createTextProperties();
		textProperties.setFontSize(CssValues.formatPercent(paraEffData.getBullet().getHeight()));

		// A font family is written only when the bullet font is explicitly set and has a name;
		// otherwise no font is written.
		if (paragraph.getParagraphFormat().getBullet().isBulletHardFont() == NullableBool.True &&
				paraEffData.getBullet().getFont().getFontName().length() > 0) {
			textProperties.setFontFamily(((paraEffData.getBullet().getFont().getFontName().charAt(0) != '+')) ? StringExtensions.concat("'", paraEffData.getBullet().getFont().getFontName(), "'") :
			StringExtensions.concat("'", paraEffData.getBullet().getFont().getFontName(paragraph.getSlide().createThemeEffective()), "'"));
		}

		// An explicitly set bullet colour wins. Otherwise the first portion's colour is used, and
		// with no portions no colour is written.
		if (paragraph.getParagraphFormat().getBullet().isBulletHardColor() == NullableBool.True) {
			textProperties.setColor(CssValues.formatColor(((FillFormatData2) paraEffData.getBullet().getFillFormat()).hasFontSchemeChanged().toColor()));
		} else if (paragraph.getPortions().getCount() > 0) {
			applyBulletColor(paragraph.getParagraphFormat(), (Portion) paragraph.getPortions().get_Item(0), textProperties);
		}

		return listLevelProperties;
	}

	/**
	 * Adds an image level only when the bullet fill is a picture with a non-null image; otherwise
	 * the list style gets no level at all.
	 */
	private static void addImageBulletStyle(Paragraph paragraph, IParagraphFormatEffectiveData paraEffData, int outlineLevel, ListStyle listStyle, ImportOptions options) {
		ListLevelImage imageStyle = null;

		IBulletFormatEffectiveData bulletInfo = paraEffData.getBullet();

		if (bulletInfo.getFillFormat().getFillType() == FillType.Picture &&
				bulletInfo.getFillFormat().getPictureFillFormat().getPicture().getImage() != null) {

			PPImage img = (PPImage) bulletInfo.getFillFormat().getPictureFillFormat().getPicture().getImage();

			imageStyle = (ListLevelImage) listStyle.addChild("list-level-style-image").getElement();
			imageStyle.setLevel(outlineLevel & 0xffffffffL);
			imageStyle.setType(1);
			imageStyle.setShow(1);
			imageStyle.setActuate(1);
			// The image is registered with the export context, and the returned reference becomes
			// the link.
			imageStyle.setHref(options.getContext().addImage(img));

			ListLevelProperties listLevelProperties = imageStyle.createListLevelProperties();
			listLevelProperties.setVerticalPos(2);
			listLevelProperties.setVerticalRel(8);
			// Width and height come from the image's own dimensions, formatted as pixels.
			listLevelProperties.setWidth(CssValues.formatPixels(img.getWidth()));
			listLevelProperties.setHeight(CssValues.formatPixels(img.getHeight()));
		}
	}
}
