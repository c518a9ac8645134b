/*
 * Collects, for one drawing shape, the style and paragraph inputs that text conversion needs: text
 * style level, paragraph format, indent level, tab stops, bullet atoms, symbol-font and CJK flags,
 * bullet visibility and a style context from the master. The main constructor runs a fixed chain
 * of resolvers against the frame's ShapeProperties. The chain must keep its order: collectBullets
 * replaces paragraphFormat before applyParagraphSettings reads it, and resolveFont indexes
 * children by the levelIndex that applyParagraphSettings sets. The second constructor starts from
 * an existing TextFrame and only applies paragraph settings, leaving frame null.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.gradientfill.CharClassifier;
import com.aspose.slides.internal.encryption.BooleanProperty;
import com.aspose.slides.internal.records.ParagraphFormatRecord;
import com.aspose.slides.internal.records.ParagraphStyle;
import com.aspose.slides.internal.records.ParagraphStyleArray;
import com.aspose.slides.internal.records.PptDocumentStyle;
import com.aspose.slides.internal.encryption.Record;
import com.aspose.slides.internal.encryption.ShapeImageData;
import com.aspose.slides.internal.encryption.ShapeProperties;
import com.aspose.slides.internal.records.StyleContainer;
import com.aspose.slides.internal.encryption.TabStop;
import com.aspose.slides.internal.encryption.StyleLevelList;
import com.aspose.slides.internal.encryption.StyleLevel;
import com.aspose.slides.internal.conversion.ValueConverter;

final class ParagraphContext
{
	private DrawingWriteContext frame;
	private ShapeProperties shapeProperties;
	private ParagraphFormatRecord paragraphFormat;

	/**
	 * Default level when the paragraph format carries no indent level; resolveFont also uses it as
	 * an index into the children arrays.
	 */
	private int levelIndex = 4;
	private StyleLevel textStyle = null;
	private List<TabStop> tabStops = null;
	private TextFrame cachedTextFrame = null;
	private boolean hasSymbolFont = false;
	private boolean hasParagraphBullet = false;
	private boolean hasCjkText = false;
	private boolean showBullet = false;

	private StyleContext fontRef;
	private ConversionContext parentShape = null;

	private List<Record> bulletAtoms = new List<Record>();

	/**
	 * Shape text style comes first, then the shape's paragraph format, then the document default
	 * style only when no shape style was found, then the symbol flag, the slide-level format swap,
	 * the derived settings and finally the font reference.
	 */
	ParagraphContext(DrawingWriteContext frame)
	{
		this.frame = frame;
		this.shapeProperties = frame.getDataRecord();

		resolveTextStyle();
		resolveParagraph();
		resolveMasterStyle();
		readSymbolFont();
		collectBullets();
		applyParagraphSettings();
		resolveFont();
	}

	/**
	 * frame and shapeProperties stay null here, so only members that tolerate a null frame may be
	 * used on this instance.
	 */
	ParagraphContext(TextFrame cachedTextFrame, ShapeImageData paragraphRecord)
	{
		this.cachedTextFrame = cachedTextFrame;
		this.paragraphFormat = paragraphRecord.getParagraphFormat();
		applyParagraphSettings();
	}

	/**
	 * Does nothing unless the frame's component is an AutoShape.
	 */
	final void applyToShape()
	{
		applyTextFrame(ValueConverter.castTo(frame.getComponent(), AutoShape.class));
	}

	/**
	 * Only assigns a frame that was cached, either by the second constructor or by an earlier
	 * getTextFrame2 call.
	 */
	final void applyTextFrame(AutoShape as)
	{
		if (as != null && cachedTextFrame != null)
		{
			as.setTextFrame(getTextFrame2());
		}
	}

	/**
	 * Objects that are not a ConversionContext are ignored and the earlier parent stays in place.
	 */
	final void setParentShape(Object shape)
	{
		ConversionContext pShape = ValueConverter.castTo(shape, ConversionContext.class);
		if (pShape != null)
		{
			parentShape = pShape;
		}
	}

	/**
	 * For slide type 4 the master is the child of type 2, otherwise the master child; notes and
	 * handout slides always use the main master. The slide's own children are consulted only when
	 * no master exists, and each lookup uses levelIndex as the array index.
	 */
	private void resolveFont()
	{
		fontRef = null;
		if (getFrame() == null)
		{
			return;
		}
		DeserializedSlide slide = this.getFrame().getSlideData();
		DeserializedSlide master = null;
		if (slide.getSlideType() == 4)
		{
			master = slide.getChildOfType(2);
		}
		if (master == null)
		{
			master = slide.getMasterChild();
		}
		if (slide.isNotesType() || slide.isHandoutType())
		{
			master = slide.getDeserializationContext().getMainMaster();
		}
		if (master != null)
		{
			if (master.getChildrenArray()[this.levelIndex] != null)
			{
				fontRef = master.getChildrenArray()[this.levelIndex];
			}
		}
		else
		{
			if (slide.getChildrenArray() != null && slide.getChildrenArray()[this.levelIndex] != null)
			{
				fontRef = slide.getChildrenArray()[this.levelIndex];
			}
		}
	}

	private void resolveTextStyle()
	{
		StyleContainer styles = shapeProperties.getStyleContainer();
		if (styles == null)
		{
			return;
		}

		StyleLevelList textStyle = styles.getTextStyleAtom();
		if (textStyle == null || textStyle.getStyleRecord() == null)
		{
			return;
		}

		this.textStyle = textStyle.getStyleRecord().getTextStyleLevel();
	}

	private void resolveParagraph()
	{
		this.paragraphFormat = null;
		ShapeImageData paragraph = shapeProperties.getTextContainer();
		if (paragraph == null)
		{
			return;
		}

		this.paragraphFormat = paragraph.getParagraphFormat();
	}

	/**
	 * Falls back to the document's default paragraph style only when the shape supplied no text
	 * style. The level key is the target shape index shifted left by 4, so index 3 gives 48.
	 */
	private void resolveMasterStyle()
	{
		if (textStyle != null)
		{
			return;
		}
		if (frame == null)
		{
			return;
		}
		if (frame.getTargetShape() == null)
		{
			return;
		}
		DeserializedSlide slide = getFrame().getSlideData();

		if (slide.getDeserializationContext().getPresentationContext().getPptData() == null)
		{
			return;
		}

		PptDocumentStyle pptDocumentStyle = slide.getDeserializationContext().getPresentationContext().getPptData()
				.getDocumentStyle();
		if (pptDocumentStyle != null)
		{
			ParagraphStyle pptParagraphStyle = null;
			ParagraphStyleArray arrPptParagraphStyles = pptDocumentStyle.getParagraphStyles();
			if (arrPptParagraphStyles != null)
			{
				pptParagraphStyle = arrPptParagraphStyles.getDefaultStyle();
			}
			if (pptParagraphStyle != null)
			{
				this.textStyle = pptParagraphStyle.getLevel(slide.getSlide().getLayoutInfo().getIndex(),
						(short) ((int) frame.getTargetShape().getIndex() << 4));
			}
		}
	}

	/**
	 * Property 0xff of the text properties is read as a boolean; when it is absent the flag stays
	 * false.
	 */
	private void readSymbolFont()
	{
		if (shapeProperties.getTextProperties() != null && shapeProperties.getTextProperties().getProperties().containsProperty(0xff))
		{
			BooleanProperty value0xff = ValueConverter.castTo(shapeProperties.getTextProperties().getProperties()
					.get(0xff), BooleanProperty.class);
			this.hasSymbolFont = value0xff.getValue();
		}
	}

	/**
	 * A target shape marks the paragraph as a bullet paragraph. A non-negative z-order swaps in
	 * the slide's paragraph format at that index, but the bullet atom is taken from the shape's
	 * own earlier format, and only when that format existed.
	 */
	private void collectBullets()
	{
		this.hasParagraphBullet = (frame.getTargetShape() != null);

		int fmtIdx = getFrame().getZOrder();
		if (fmtIdx >= 0)
		{
			ParagraphFormatRecord prevFormat = this.paragraphFormat;
			this.paragraphFormat = getFrame().getSlideData().getParagraphFormats().get_Item(fmtIdx);

			if (prevFormat == null)
			{
				return;
			}

			boolean hasBullet = prevFormat.hasBulletAtom();
			if (hasBullet)
			{
				this.bulletAtoms.addItem(prevFormat.getBulletAtom());
			}
		}
	}

	/**
	 * Returns early when no format was resolved, so tabStops, levelIndex and the flags keep their
	 * defaults.
	 */
	private void applyParagraphSettings()
	{
		if (this.paragraphFormat == null)
		{
			return;
		}

		if (this.paragraphFormat.hasTabStops())
		{
			this.tabStops = this.paragraphFormat.getTabStops();
		}
		if (this.paragraphFormat.hasIndentLevel())
		{
			this.levelIndex = this.paragraphFormat.getIndentLevel().getValue();
		}
		if (this.paragraphFormat.hasCharacters())
		{
			for (int i = 0; i < this.paragraphFormat.getCharacters().length(); i++)
			{
				char ch = this.paragraphFormat.getCharacters().charAt(i);
				// The scan stops at the first character whose font type is 2, so one such
				// character sets the flag.
				this.hasCjkText |= (CharClassifier.getFontType(ch) == 2);

				if (this.hasCjkText)
				{
					break;
				}
			}
		}

		// hasParagraphBullet is false for the second constructor, so the short-circuit keeps the
		// null frame from being touched.
		boolean placeholderBullet = this.hasParagraphBullet && frame.getTargetShape().getShapeType() == 0;
		this.showBullet = placeholderBullet;

		// Levels 0, 1, 2, 5, 6 and 7 show a bullet even without a placeholder.
		switch (this.levelIndex)
		{
			case 0:
			case 1:
			case 2:
			case 5:
			case 6:
			case 7:
				this.showBullet = true;
				break;
		}

		// This runs last and wins: at level 1 with type code 8 the level sets true, then this sets
		// false.
		if (placeholderBullet)
		{
			switch (getFrame().getTargetShape().getTypeCode())
			{
				case 7:
				case 8:
				case 9:
					this.showBullet = false;
					break;
			}
		}
	}

	final DrawingWriteContext getFrame()
	{
		return this.frame;
	}

	final ShapeProperties getRecord()
	{
		return this.shapeProperties;
	}

	final int getLevelIndex()
	{
		return this.levelIndex;
	}

	final ParagraphFormatRecord getParagraphFormat()
	{
		return this.paragraphFormat;
	}

	final StyleLevel getTextStyle()
	{
		return this.textStyle;
	}

	/**
	 * Created once and cached: an AutoShape's existing frame is reused, and a new frame is built
	 * only if it has none or the component is not an AutoShape.
	 */
	final TextFrame getTextFrame2()
	{
		if (cachedTextFrame == null)
		{
			ParentComponent shape = ((ParentComponent) getFrame().getComponent());
			if (ValueConverter.isInstanceOf(shape, AutoShape.class))
			{
				TextFrame textFrame = (TextFrame) ((AutoShape) shape).getTextFrame();
				if (textFrame == null)
				{
					textFrame = new TextFrame(shape);
				}
				cachedTextFrame = textFrame;
			}
			else
			{
				cachedTextFrame = new TextFrame(shape);
			}
		}
		return cachedTextFrame;
	}

	/**
	 * A parent set through setParentShape takes precedence; otherwise the slide's deserialization
	 * context is used, and null when there is no frame.
	 */
	final ConversionContext getEffectiveShape()
	{
		if (parentShape != null)
		{
			return parentShape;
		}

		if (getFrame() != null)
		{
			return getFrame().getSlideData().getDeserializationContext();
		}
		return null;
	}

	final StyleContext getFontRef()
	{
		return fontRef;
	}

	final List<Record> getBulletAtoms()
	{
		return bulletAtoms;
	}

	final List<TabStop> getTabStops()
	{
		return tabStops;
	}

	final boolean isShowBullet()
	{
		return showBullet;
	}

	final boolean isSymbolFont()
	{
		return hasSymbolFont;
	}

	final boolean isParagraphBullet()
	{
		return hasParagraphBullet;
	}

	final boolean isCjkText()
	{
		return hasCjkText;
	}
}
