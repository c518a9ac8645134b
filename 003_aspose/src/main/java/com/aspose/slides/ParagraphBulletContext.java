/*
 * Holds per-text-frame state used while a frame's paragraphs are converted into record form.
 * setLevel resolves the paragraph level and picks the master text style list and a build-level
 * bullet list for that level. applyLevelItems then chooses, for each paragraph level, the style
 * levels that feed mergeRunProperties and mergeRunFormats: a parent taken from the placeholder
 * chain, plus either a leading level from the bullet list or a trailing level from the level
 * style. applyBullet turns a paragraph's bullet format into BulletData registered in the
 * container's prog tags, and numberingEnabled carries across calls so one paragraph's numbering
 * affects the next. The style cache, paragraph list and format are built lazily, and initialize
 * exports the shape only once.
 */
package com.aspose.slides;

import com.aspose.slides.internal.common.LanguageHelper;
import com.aspose.slides.internal.encryption.AutoNumberScheme;
import com.aspose.slides.internal.encryption.BulletData;
import com.aspose.slides.internal.encryption.RecordType5003A;
import com.aspose.slides.internal.encryption.RecordType5000Alt;
import com.aspose.slides.internal.ppt.FormatData;
import com.aspose.slides.internal.encryption.ClientData;
import com.aspose.slides.internal.encryption.ShapeImageData;
import com.aspose.slides.internal.encryption.StyleLevel;
import com.aspose.slides.internal.encryption.StyleLevelList;
import com.aspose.slides.internal.encryption.TextCFProps;
import com.aspose.slides.internal.encryption.TextPFProps;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.ms.System.Nullable;
import com.aspose.slides.ms.System.StringExtensions;

class ParagraphBulletContext {
	private StyleLevel parentRun;
	private StyleLevel leadingRun;
	private StyleLevel trailingRun;
	private boolean numberingEnabled;
	private boolean inheritsFromMaster;
	private Container context;
	private StyleLevelList levelStyle;
	private StyleLevelList bulletList;
	private TextFrame textFrame;
	private FormatData cachedFormat = null;
	private boolean bulletOverride = false;
	private int level;
	private StyleLevelList paragraphList;
	private ShapeImageData styleCache;
	private boolean rightToLeft = false;

	private boolean needsInit = true;
	private final com.aspose.slides.internal.records.FieldRoot root = new com.aspose.slides.internal.records.FieldRoot();

	ParagraphBulletContext(TextFrame textFrame, Container context) {
		this.textFrame = textFrame;
		this.context = context;
		// True only when getRightToLeftColumns returns exactly 1.
		if (textFrame != null)
			rightToLeft = (textFrame.textFrameFormat.getRightToLeftColumns() == 1);
	}

	/**
	 * The field state of the frame's text: the renderer of the placeholder field it stands for.
	 */
	final com.aspose.slides.internal.records.FieldRoot getRoot() {
		return root;
	}

	public final int getLevel() {
		return level;
	}

	/**
	 * The value passed in is not stored as is. resolveLevel may replace it with a level taken from
	 * the frame's style or body properties.
	 */
	public final void setLevel(int quill_value) {
		buildLevelItems(quill_value);
	}

	private void buildLevelItems(int quill_value) {
		level = resolveLevel(quill_value);
		// The level style is indexed by the resolved level in the conversion log's master text
		// styles.
		levelStyle = (context.getContext().getConversionLog().getTextMasterStyles()[(int) (level & 0xFFFFFFFFL)]);

		bulletList = null;

		ColorMapOwner scheme = null;
		// Slide types below 3 that do not inherit the theme supply their own build entries; all
		// others use related info 0. When that is null, bulletList stays null.
		if (context.getContext().getSlideType() < 3 && !context.getContext().isInheritsTheme())
			scheme = context.getContext();
		else
			scheme = context.getContext().getRelatedInfo(0);

		if (scheme != null) {
			StyleLevelList boxx = scheme.getBuildEntries()[(int) (level & 0xFFFFFFFFL)].getLevels();

			bulletList = new StyleLevelList();
			bulletList.setType(boxx.getType());
			int visualItemsLength = boxx.getLevels().size();
			// Each new level first copies source level i and then, from the second level on,
			// copies from the level built just before it in the new list.
			for (int i = 0; i < visualItemsLength; i++) {
				StyleLevel vi = new StyleLevel();
				bulletList.getLevels().addItem(vi);
				vi.copyFrom(boxx.getLevels().get_Item(i));
				if (i > 0)
					vi.copyFrom(bulletList.getLevels().get_Item(i - 1));
			}
		}

		// Example: level 4 on slide type 2 gives false, and level 2 on slide type 5 gives true.
		bulletOverride = (level != 4 && context.getContext().getSlideType() <= 3);
		bulletOverride |= (level == 2 && context.getContext().getSlideType() == 5);

	}

	/**
	 * The level is taken first from the text style's source ids, then from the body properties'
	 * level info. With neither, any level other than 4 becomes 4 unless the placeholder state is
	 * the empty-container kind. When a text style exists, the result is written back as its source
	 * ids, so later calls take the first branch.
	 */
	private int resolveLevel(int level) {
		int rv = level;

		Nullable<Integer> localLevel = new Nullable<Integer>();
		TextStyle pStyle = textFrame.textFrameFormat.getTextStyle();
		if (pStyle != null)
			localLevel = textFrame.textFrameFormat.getTextStyle().getSourceIds();
		if (!localLevel.hasValue())
			textFrame.textBody.getBodyProperties().getLevelInfo().readLevel(localLevel);

		if (localLevel.hasValue())
			rv = localLevel.getValue();
		else if (rv != 4 && !isShortcutEmpty())
			rv = 4;

		if (textFrame.textFrameFormat.getTextStyle() != null)
			textFrame.textFrameFormat.getTextStyle().setSourceIds(new Nullable<Integer>(rv));

		if (pStyle != null && isBulletVisible()) {
			ConversionLog ctx = context.getContext().getConversionLog();
			ParagraphIndentMath.applyIndents(getBulletList(), pStyle, ctx);
		}
		return rv;
	}

	/**
	 * Clears all three style levels and the paragraph list, so getParagraphList rebuilds the list.
	 * Only the low 16 bits of pLevel are used as an index; for example, 0x10002 selects level 2.
	 * Out-of-range levels leave that level null. A leading level and a trailing level are never
	 * both set.
	 */
	final void applyLevelItems(int pLevel) {
		setParentRun((StyleLevel) null);
		setTrailingRun((StyleLevel) null);
		setLeadingRun((StyleLevel) null);
		paragraphList = null;

		if (getParagraphList() != null && ((pLevel & 0xFFFF) < getParagraphList().getLevels().size())) {
			setParentRun(((getParagraphList().getLevels().get_Item(pLevel & 0xFFFF))));
		}

		if (isBulletVisible()) {
			if (getBulletList() != null && ((pLevel & 0xFFFF) < getBulletList().getLevels().size())) {
				setLeadingRun(((getBulletList().getLevels().get_Item(pLevel & 0xFFFF))));
			}
		} else {
			if (getLevelStyle() != null && ((pLevel & 0xFFFF) < getLevelStyle().getLevels().size())) {
				setTrailingRun(((getLevelStyle().getLevels().get_Item(pLevel & 0xFFFF))));
			}
		}
	}

	/**
	 * Merge parent and computed designs to get paragraph properties
	 */
	public final void mergeRunProperties(TextPFProps props) {
		// The parent level is merged straight into props. The leading and trailing levels are
		// gathered in a fresh object that then overrides props, so they win over the parent.
		TextPFProps computed = new TextPFProps();

		if (getParentRun() != null) {
			props.mergeFrom(getParentRun().getParagraphProps());
		}
		if (getLeadingRun() != null) {
			computed.mergeFrom(getLeadingRun().getParagraphProps());
		}
		if (getTrailingRun() != null) {
			computed.mergeFrom(getTrailingRun().getParagraphProps());
		}

		props.overrideWith(computed);
	}

	/**
	 * Merge parent and computed formatting to get run properties
	 *
	 */
	public final void mergeRunFormats(TextCFProps baserun) {
		// Follows the same order as mergeRunProperties, but for character properties: parent
		// first, then leading and trailing as an override.
		TextCFProps rf = new TextCFProps();
		if (getParentRun() != null) {
			baserun.mergeFrom(getParentRun().getCharacterProperties());
		}
		if (getLeadingRun() != null) {
			rf.mergeFrom(getLeadingRun().getCharacterProperties());
		}
		if (getTrailingRun() != null) {
			rf.mergeFrom(getTrailingRun().getCharacterProperties());
		}

		baserun.overrideWith(rf);
	}

	final boolean applyBullet(IParagraphFormat format, TextPFProps props, TextCFProps rfProps, IPortionFormat portion,
			ParagraphBulletContext effectiveBullet) {

		BulletData newbullet = null;
		// Right-to-left applies when the format says 1, when the paragraph's text direction is 1,
		// or when the format is -1 and the parent level's direction is 1. The new bullet is then
		// marked right-to-left if the portion has no language id or a right-to-left one.
		if (format.getRightToLeft() == 1
				|| Nullable.areEqual(props.getTextDirection(), new Nullable<>(Integer.valueOf(1)))
				|| (format.getRightToLeft() == -1 && effectiveBullet.getParentRun() != null && Nullable.areEqual(
						effectiveBullet.getParentRun().getParagraphProps().getTextDirection(),
						new Nullable<>(Integer.valueOf(1)))))
		{
			newbullet = new BulletData();
			if (!StringExtensions.isNullOrEmpty(portion.getLanguageId())) {
				if (LanguageHelper.isRightToLeft(portion.getLanguageId()))
					newbullet.getOptions().setRightToLeft((byte) 1);
			} else {
				newbullet.getOptions().setRightToLeft((byte) 1);
			}
		}

		boolean formatBullet = format.getBullet() != null;
		boolean computedBullet = newbullet == null || newbullet.getOptions().isEmpty();

		// Returns false when the format has no bullet and no right-to-left bullet options were
		// produced.
		if (computedBullet && !formatBullet) {
			return false;
		}

		if (formatBullet) {
			IBulletFormat fmtBullet = format.getBullet();

			switch (fmtBullet.getType()) {
			default:
				break;

			// Acts only when the numbered style is -1 and right-to-left options exist. If
			// numbering is on, it writes character -1; otherwise it just turns numbering on.
			case BulletType.NotDefined:
				if (fmtBullet.getNumberedBulletStyle() == -1 && !computedBullet) {
					if (getNumberingEnabled())
						newbullet.getBullet()
								.setCharacter(new Nullable<Short>((short) -1));
					else
						setNumberingEnabled(true);
				}
				break;
			// With style -1, this writes character -1 only if numbering was on, and clears the
			// flag. Any other style is written as auto-numbered, with a scheme unless it is the
			// default of start 1 with arabic period.
			case BulletType.None:
				if (fmtBullet.getNumberedBulletStyle() == -1) {
					if (getNumberingEnabled()) {
						if (newbullet == null)
							newbullet = new BulletData();

						newbullet.getBullet().setCharacter(new Nullable<Short>((short) -1));
						setNumberingEnabled(false);
					}
					break;
				}

				if (newbullet == null)
					newbullet = new BulletData();

				newbullet.getBullet().setAutoNumbered((byte) 1);
				setNumberingEnabled(true);

				if (!(fmtBullet.getNumberedBulletStartWith() == 1
						&& fmtBullet.getNumberedBulletStyle() == NumberedBulletStyle.BulletArabicPeriod)) {
					newbullet.getBullet().setScheme(new AutoNumberScheme(
							(int) fmtBullet.getNumberedBulletStyle(), fmtBullet.getNumberedBulletStartWith()));
				}
				break;
			case BulletType.Symbol:
				if (newbullet == null)
					newbullet = new BulletData();

				newbullet.getBullet().setCharacter(new Nullable<Short>((short) -1));
				newbullet.getBullet().setAutoNumbered((byte) 0);
				setNumberingEnabled(true);
				break;
			case BulletType.Numbered: {
				if (newbullet == null)
					newbullet = new BulletData();

				newbullet.getBullet().setAutoNumbered((byte) 1);
				setNumberingEnabled(true);

				// A negative start becomes 1 and style -1 becomes 3, and the pair (1, 3) needs no
				// scheme. Example: start 5 with style -1 gives AutoNumberScheme(3, 5).
				short startWith = fmtBullet.getNumberedBulletStartWith();
				if (startWith < 0)
					startWith = 1;
				byte numberStyle = fmtBullet.getNumberedBulletStyle();
				if (numberStyle == -1)
					numberStyle = 3;

				if (!(startWith == 1 && numberStyle == 3)) {
					newbullet.getBullet().setScheme(new AutoNumberScheme(numberStyle, startWith));
				}
				break;
			}
			case BulletType.Picture:
				if (newbullet == null)
					newbullet = new BulletData();

				newbullet.getBullet().setAutoNumbered((byte) 0);
				// For picture bullets, the character field holds the index of the picture's image
				// in the conversion log's image cache.
				newbullet.getBullet()
						.setCharacter(new Nullable<Short>(
								(short) context.getContext().getConversionLog()
										.getCachedImage(((BulletFormat) fmtBullet).getPicture().getImage()).getIndex()));
				setNumberingEnabled(true);
				break;
			}
		}

		int bulletIndex = 0;
		if (newbullet != null) {
			// Prog tags and the bullet extension are created or enabled on demand. The index is
			// copied to rfProps only when it is above 0, but the method still returns true for any
			// built bullet.
			ClientData cs = context.getChildSequence();
			if (cs.getProgTags() == null)
				cs.setProgTags(new RecordType5000Alt());

			RecordType5003A pc = cs.getProgTags().getBulletExtension();
			pc.setEnabled(true);

			bulletIndex = pc.getBullets().register(newbullet);
			if (bulletIndex > 0)
				rfProps.setBulletIndex(new Nullable<Byte>((byte) bulletIndex));
		}

		return newbullet != null;

	}

	final TextFrame getTextFrame() {
		return textFrame;
	}

	final void initialize() {
		// The needsInit flag keeps the export and the style cache record from being added twice. A
		// style cache created after the first call is not added here.
		if (needsInit) {
			TextFrameConverter.exportTextShape(context);
			if (styleCache != null)
				context.getSequenceItem().addRecord(styleCache);
			needsInit = false;
		}
	}

	private void initStyleCache() {
		if (styleCache == null) {
			styleCache = new ShapeImageData();
			styleCache.setEnabled(true);
		}
	}

	/**
	 * Starts from the frame's own text style levels, then walks the base placeholders and merges
	 * each AutoShape's style levels in. The walk stops when the chain ends or reaches a shape with
	 * no text frame.
	 */
	private void initParagraphList() {
		paragraphList = new StyleLevelList();
		paragraphList.setType((short) getLevel());

		TextStyle pStyle = getParagraphStyle();
		if (pStyle != null && pStyle.getLevel((byte) 0) != null) {
			StyleLevelList ld = ParagraphIndentMath.buildStyleLevels(pStyle, context.getContext().getConversionLog());
			paragraphList.getLevels().clear();
			paragraphList.getLevels().addRange(ld.getLevels());
		}

		Shape frameHolder = context.getShape();
		if (frameHolder == null)
			return;

		AutoShape shp = ValueConverter.castTo(frameHolder.getBasePlaceholder(), AutoShape.class);

		while (shp != null) {
			if (shp.getTextFrame() == null)
				break;

			pStyle = ((TextFrame) shp.getTextFrame()).textFrameFormat.getTextStyle();
			if (pStyle != null && pStyle.getLevel((byte) 0) != null) {
				StyleLevelList ld = ParagraphIndentMath.buildStyleLevels(pStyle, context.getContext().getConversionLog());
				paragraphList.merge(ld, true);
			}

			shp = ValueConverter.castTo(shp.getBasePlaceholder(), AutoShape.class);
		}
	}

	final ShapeImageData getStyleCache() {
		if (styleCache == null)
			initStyleCache();

		return styleCache;
	}

	final FormatData resolveFormat() {
		// Cached after the first call. The format comes from the default text style when
		// inheriting from the master, and otherwise from the style cache, which is created on
		// demand.
		if (cachedFormat == null) {
			if (getInheritsFromMaster())
			{
				cachedFormat = context.getContext().getConversionLog().getTextStyles()
						.getDefaultStyle().getFormat();
			} else {
				cachedFormat = getStyleCache().getFormatSource().getFormat();
			}
		}
		return cachedFormat;
	}

	final boolean isShortcutEmpty() {
		// True only when a placeholder state exists and its container kind is 0.
		return (context.getPlaceholderState() != null && context.getPlaceholderState().getContainerKind() == 0);
	}

	final boolean isBulletVisible() {
		// Slide types up to 3 use the override computed in buildLevelItems. For others, an
		// empty-kind placeholder shows bullets unless it is a text placeholder, and otherwise
		// levels 0, 1, 2, 5, 6 and 7 show them while 3, 4 and 8 and up do not.
		if (context.getContext().getSlideType() <= 3) {
			return getBulletOverride();
		}

		if (isShortcutEmpty()) {
			return !ShapeCommonWriter
					.isTextPlaceholder(context.getPlaceholderState().getPlaceholder());
		}

		switch (level) {
		case 0:
		case 1:
		case 2:
		case 5:
		case 6:
		case 7:
			return true;
		default:
			return false;
		}
	}

	final boolean getBulletOverride() {
		return bulletOverride;
	}

	final StyleLevelList getLevelStyle() {
		return levelStyle;
	}

	final StyleLevelList getBulletList() {
		return bulletList;
	}

	/**
	 * Built lazily from the current level, and reset by each applyLevelItems call.
	 */
	final StyleLevelList getParagraphList() {
		if (paragraphList == null)
			initParagraphList();

		return paragraphList;
	}

	final TextStyle getParagraphStyle() {
		return textFrame.textFrameFormat.getTextStyle();
	}

	final StyleLevel getTrailingRun() {
		return trailingRun;
	}

	final void setTrailingRun(StyleLevel value) {
		trailingRun = value;
	}

	final StyleLevel getLeadingRun() {
		return leadingRun;
	}

	final void setLeadingRun(StyleLevel value) {
		leadingRun = value;
	}

	final StyleLevel getParentRun() {
		return parentRun;
	}

	final void setParentRun(StyleLevel value) {
		parentRun = value;
	}

	final boolean getNumberingEnabled() {
		return numberingEnabled;
	}

	final void setNumberingEnabled(boolean value) {
		numberingEnabled = value;
	}

	final boolean getInheritsFromMaster() {
		return inheritsFromMaster;
	}
}
