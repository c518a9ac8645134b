/*
 * Holds one resolved set of text frame settings (margins, wrapping, anchoring, columns, rotation,
 * tab stops and a run of byte-coded flags), each field but the tab stops kept in a
 * TrackedBoxedValue. A state is filled by loadFrom, which reads a TextFrameFormat and, when the
 * frame sits in a table cell, applies the cell's anchor settings after the frame's own, or by
 * copyFrom from another state. resolveParentFormat chooses the state to inherit from: the text
 * frame of the shape's base placeholder, or the single shared DEFAULT built once by buildDefault.
 * The overrides at the end cast their argument and forward to the typed methods, which is how the
 * base class drives this one.
 */
package com.aspose.slides;

import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.convert.UnsupportedOperation;
import com.aspose.slides.ms.lang.TypeConverter;

class TextFrameFormatState extends EffectiveDataBase2 implements ITextFrameFormatValues {

	/**
	 * These boxes are replaced when the constructor calls initDefaults, which gives every field
	 * its starting marker value.
	 */
	private TrackedBoxedValue<Double> marginLeft = new TrackedBoxedValue<Double>();
	private TrackedBoxedValue<Double> marginRight = new TrackedBoxedValue<Double>();
	private TrackedBoxedValue<Double> marginTop = new TrackedBoxedValue<Double>();
	private TrackedBoxedValue<Double> marginBottom = new TrackedBoxedValue<Double>();
	private TrackedBoxedValue<Byte> wrapText = new TrackedBoxedValue<Byte>();
	private TrackedBoxedValue<Byte> anchoringType = new TrackedBoxedValue<Byte>();
	private TrackedBoxedValue<Byte> centerText = new TrackedBoxedValue<Byte>();
	private TrackedBoxedValue<Byte> textVerticalType = new TrackedBoxedValue<Byte>();
	private TrackedBoxedValue<Byte> autofitType = new TrackedBoxedValue<Byte>();
	private TrackedBoxedValue<Integer> columnCount = new TrackedBoxedValue<Integer>();
	private TrackedBoxedValue<Double> columnSpacing = new TrackedBoxedValue<Double>();
	private TrackedBoxedValue<Byte> rightToLeft = new TrackedBoxedValue<Byte>();
	private TrackedBoxedValue<Float> rotation = new TrackedBoxedValue<Float>();
	private TrackedBoxedValue<Byte> autoSize = new TrackedBoxedValue<Byte>();
	/**
	 * Not a tracked box: it is loaded with loadTabs, copied with copyTabsFrom and compared with
	 * equals, and only the shared default sets its own state value, to 0.
	 */
	private TabStopCollection tabStops;
	private TrackedBoxedValue<Float> textDirection = new TrackedBoxedValue<Float>();
	private TrackedBoxedValue<Float> spaceBefore = new TrackedBoxedValue<Float>();
	private TrackedBoxedValue<Byte> spaceAfter = new TrackedBoxedValue<Byte>();
	private TrackedBoxedValue<Byte> lineSpacing = new TrackedBoxedValue<Byte>();
	private TrackedBoxedValue<Byte> fitShape = new TrackedBoxedValue<Byte>();
	private TrackedBoxedValue<Byte> overflow = new TrackedBoxedValue<Byte>();
	private TrackedBoxedValue<Byte> centerOnX = new TrackedBoxedValue<Byte>();
	private TrackedBoxedValue<Byte> autoRotate = new TrackedBoxedValue<Byte>();

	/**
	 * True only for the DEFAULT instance built in buildDefault; initDefaults clears it, and
	 * getLine checks it because the default has a null owner.
	 */
	private boolean isDefault;

	/**
	 * The owner may be null, as buildDefault passes; initDefaults runs after super so every field
	 * starts from its marker: NaN for doubles and floats, -1 for bytes and 0 for the column count.
	 */
	TextFrameFormatState(TextFrameFormat owner) {
		super(owner);
		initDefaults();
	}

	/**
	 * The markers differ from every value buildDefault stores, e.g. columnCount 0 against the
	 * default 1, and -1 against the 0 or 1 flags.
	 */
	private void initDefaults() {
		marginLeft = new TrackedBoxedValue<Double>(Double.NaN);
		marginRight = new TrackedBoxedValue<Double>(Double.NaN);
		marginTop = new TrackedBoxedValue<Double>(Double.NaN);
		marginBottom = new TrackedBoxedValue<Double>(Double.NaN);
		wrapText = new TrackedBoxedValue<Byte>((byte) -1);
		anchoringType = new TrackedBoxedValue<Byte>((byte) -1);
		centerText = new TrackedBoxedValue<Byte>((byte) -1);
		textVerticalType = new TrackedBoxedValue<Byte>((byte) -1);
		autofitType = new TrackedBoxedValue<Byte>((byte) -1);
		columnCount = new TrackedBoxedValue<Integer>(0);
		columnSpacing = new TrackedBoxedValue<Double>(Double.NaN);
		rightToLeft = new TrackedBoxedValue<Byte>((byte) -1);
		rotation = new TrackedBoxedValue<Float>(Float.NaN);
		autoSize = new TrackedBoxedValue<Byte>((byte) -1);
		tabStops = new TabStopCollection();
		textDirection = new TrackedBoxedValue<Float>(Float.NaN);
		spaceBefore = new TrackedBoxedValue<Float>(Float.NaN);
		spaceAfter = new TrackedBoxedValue<Byte>((byte) -1);
		lineSpacing = new TrackedBoxedValue<Byte>((byte) -1);
		fitShape = new TrackedBoxedValue<Byte>((byte) -1);
		overflow = new TrackedBoxedValue<Byte>((byte) -1);
		centerOnX = new TrackedBoxedValue<Byte>((byte) -1);
		autoRotate = new TrackedBoxedValue<Byte>((byte) -1);
		isDefault = false;
	}

	/**
	 * Walks from the format's parent to the shape that holds the text frame. Traced cases: a frame
	 * in a GeometryShape whose base placeholder is an AutoShape or SmartArtShape yields that
	 * placeholder frame's state; a placeholder of any other GeometryShape type, no placeholder, or
	 * a frame in a Cell yields DEFAULT; a frame in an IOverridableText, an IFormattedTextContainer
	 * parent or any other non-null parent throws UnsupportedOperation; a frame under any other
	 * holder leaves state null and returns null.
	 */
	TextFrameFormatState resolveParentFormat(TextFrameFormat parentFormat) {
		TextFrameFormatState state = null;

		IPresentationComponent parent = parentFormat.getParent_IPresentationComponent();

		if (TypeConverter.isInstanceOf(parent, TextFrame.class)) {
			ParentComponent tf = (TextFrame)parent;
			if (TypeConverter.isInstanceOf(tf.getParent_Immediate(), GeometryShape.class)) {
				// A null result here sends control to the default branch below.
				GeometryShape autoShape = TypeConverter.tryCast(((GeometryShape)tf.getParent_Immediate()).getBasePlaceholder(), GeometryShape.class);
				if (autoShape != null) {
					TextFrame autoShapeTextFrame = null;
					// Only AutoShape and SmartArtShape supply a text frame here; any other
					// GeometryShape placeholder leaves autoShapeTextFrame null.
					if (TypeConverter.isInstanceOf(autoShape, AutoShape.class))
						autoShapeTextFrame = ((AutoShape)autoShape).getTextFrameInternal();
					else if (TypeConverter.isInstanceOf(autoShape, SmartArtShape.class))
						autoShapeTextFrame = ((SmartArtShape)autoShape).getInnerTextFrame();

					if (autoShapeTextFrame != null) {
						// The result is the state held by the placeholder frame's format, so this
						// format inherits from the shape it is based on.
						state = autoShapeTextFrame.frameFormat.getFormatState();
					} else {
						// The inherited shape has no text frame: use the default state.
						state = getDefault();
					}
				} else {
					// No inherited shape: use the default state.
					state = getDefault();
				}
			}
			else if (TypeConverter.isInstanceOf(tf.getParent_Immediate(), Cell.class)) {
				// A cell has no placeholder to inherit from, so text frames in cells fall back to
				// DEFAULT.
				state = getDefault();
			} else if (TypeConverter.isInstanceOf(tf.getParent_Immediate(), IOverridableText.class)) {
				Chart chart = (Chart)((IOverridableText)tf.getParent_Immediate()).getChart();
				throw new UnsupportedOperation();
			}
		} else if (TypeConverter.isInstanceOf(parent, IFormattedTextContainer.class)) {
			Chart chart = (Chart)((IFormattedTextContainer)parent).getChart();
			throw new UnsupportedOperation();
		} else if (parent == null) {
			throw new SystemException("textFrameFormatParent must not be null");
		} else {
			throw new UnsupportedOperation();
		}

		return state;
	}

	/**
	 * Returns the one static DEFAULT, not a new object, so any change made to it is seen by every
	 * state that falls back to the default.
	 */
	TextFrameFormatState getDefault() {
		return DEFAULT;
	}

	// Shared state holding the default values of a text frame format.
	private static final TextFrameFormatState DEFAULT = buildDefault();

	/**
	 * Runs once while the class initializes; the constructor's initDefaults runs first, and these
	 * setValue calls overwrite its markers. Values: margins 7.2 left and right and 3.6 top and
	 * bottom, wrapText 1 so getWrapText reads true, one column with 0.0 spacing, textDirection 1.0
	 * and 0 for the rest.
	 */
	private static TextFrameFormatState buildDefault() {
		TextFrameFormatState textFrameFormatEffectiveData = new TextFrameFormatState(null);
		textFrameFormatEffectiveData.isDefault = true;

		textFrameFormatEffectiveData.marginLeft.setValue(7.2);
		textFrameFormatEffectiveData.marginRight.setValue(7.2);
		textFrameFormatEffectiveData.marginTop.setValue(3.6);
		textFrameFormatEffectiveData.marginBottom.setValue(3.6);
		textFrameFormatEffectiveData.wrapText.setValue((byte) 1);
		textFrameFormatEffectiveData.anchoringType.setValue((byte) 0);
		textFrameFormatEffectiveData.centerText.setValue((byte) 0);
		textFrameFormatEffectiveData.textVerticalType.setValue((byte) 0);
		textFrameFormatEffectiveData.autofitType.setValue((byte) 0);
		textFrameFormatEffectiveData.columnCount.setValue(1);
		textFrameFormatEffectiveData.columnSpacing.setValue(0.0);
		textFrameFormatEffectiveData.rightToLeft.setValue((byte) 0);
		textFrameFormatEffectiveData.rotation.setValue(0.0F);
		textFrameFormatEffectiveData.autoSize.setValue((byte) 0);
		textFrameFormatEffectiveData.tabStops.state.setValue((byte) 0);
		textFrameFormatEffectiveData.textDirection.setValue(1.0F);
		textFrameFormatEffectiveData.spaceBefore.setValue(0.0F);
		textFrameFormatEffectiveData.spaceAfter.setValue((byte) 0);
		textFrameFormatEffectiveData.lineSpacing.setValue((byte) 0);
		textFrameFormatEffectiveData.fitShape.setValue((byte) 0);
		textFrameFormatEffectiveData.overflow.setValue((byte) 0);
		textFrameFormatEffectiveData.centerOnX.setValue((byte) 0);
		textFrameFormatEffectiveData.autoRotate.setValue((byte) 0);

		return textFrameFormatEffectiveData;
	}

	/**
	 * otherData must be non-null. Each tracked field goes through copy() then assignFrom, and tab
	 * stops through copyTabsFrom; isDefault is not copied, so copying DEFAULT into a state leaves
	 * that state's getLine still reading its owner.
	 */
	void copyFrom(TextFrameFormatState otherData) {
		marginLeft.assignFrom(otherData.marginLeft.copy());
		marginRight.assignFrom(otherData.marginRight.copy());
		marginTop.assignFrom(otherData.marginTop.copy());
		marginBottom.assignFrom(otherData.marginBottom.copy());
		wrapText.assignFrom(otherData.wrapText.copy());
		anchoringType.assignFrom(otherData.anchoringType.copy());
		centerText.assignFrom(otherData.centerText.copy());
		textVerticalType.assignFrom(otherData.textVerticalType.copy());
		autofitType.assignFrom(otherData.autofitType.copy());
		columnCount.assignFrom(otherData.columnCount.copy());
		columnSpacing.assignFrom(otherData.columnSpacing.copy());
		rightToLeft.assignFrom(otherData.rightToLeft.copy());
		rotation.assignFrom(otherData.rotation.copy());
		autoSize.assignFrom(otherData.autoSize.copy());
		tabStops.copyTabsFrom(otherData.tabStops);
		textDirection.assignFrom(otherData.textDirection.copy());
		spaceBefore.assignFrom(otherData.spaceBefore.copy());
		spaceAfter.assignFrom(otherData.spaceAfter.copy());
		lineSpacing.assignFrom(otherData.lineSpacing.copy());
		fitShape.assignFrom(otherData.fitShape.copy());
		overflow.assignFrom(otherData.overflow.copy());
		centerOnX.assignFrom(otherData.centerOnX.copy());
		autoRotate.assignFrom(otherData.autoRotate.copy());
	}

	/**
	 * Runs super.load first, then passes each value together with the object that supplied it to
	 * setValueIfChanged. For anchoring and centering the Cell call comes after the frame's own, so
	 * the cell's value is the one applied last.
	 */
	void loadFrom(TextFrameFormat textFrameFormat) {
		super.load(textFrameFormat);

		// cell is null whenever textFrame is null, and then both cell branches below are skipped.
		ParentComponent textFrame = (TextFrame) TypeConverter.tryCast(textFrameFormat.getParent_Immediate(), TextFrame.class);
		Cell cell = textFrame != null ? TypeConverter.tryCast(textFrame.getParent_Immediate(), Cell.class) : null;

		marginLeft.setValueIfChanged(textFrameFormat, textFrameFormat.getMarginLeft());
		marginRight.setValueIfChanged(textFrameFormat, textFrameFormat.getMarginRight());
		marginTop.setValueIfChanged(textFrameFormat, textFrameFormat.getMarginTop());
		marginBottom.setValueIfChanged(textFrameFormat, textFrameFormat.getMarginBottom());
		wrapText.setValueIfChanged(textFrameFormat, textFrameFormat.getWrapText());
		anchoringType.setValueIfChanged(textFrameFormat, textFrameFormat.getAnchoringType());
		if (cell != null) {
			anchoringType.setValueIfChanged(cell, cell.getTextAnchorType());
		}
		centerText.setValueIfChanged(textFrameFormat, textFrameFormat.getCenterText());
		if (cell != null) {
			// Turns the cell's boolean into the 1/0 coding getCenterText reads: true stores 1 and
			// reads back true.
			centerText.setValueIfChanged(cell, cell.getAnchorCenter() ? (byte) 1 : (byte) 0);
		}
		textVerticalType.setValueIfChanged(textFrameFormat, textFrameFormat.getTextVerticalType());
		autofitType.setValueIfChanged(textFrameFormat, textFrameFormat.getAutofitType());
		columnCount.setValueIfChanged(textFrameFormat, textFrameFormat.getColumnCountValue());
		// Spacing arrives as a float and is widened to double for storage; e.g. 0.1f becomes
		// 0.10000000149011612, and getColumnSpacing narrows it back to exactly 0.1f.
		columnSpacing.setValueIfChanged(textFrameFormat,  Float.valueOf(textFrameFormat.getColumnSpacingValue()).doubleValue());
		rightToLeft.setValueIfChanged(textFrameFormat, textFrameFormat.getRightToLeftValue());
		rotation.setValueIfChanged(textFrameFormat, textFrameFormat.getRotationValue());
		autoSize.setValueIfChanged(textFrameFormat, textFrameFormat.getAutoSizeValue());
		tabStops.loadTabs(textFrameFormat.getTabStopsValue());
		textDirection.setValueIfChanged(textFrameFormat, textFrameFormat.getTextDirectionValue());
		spaceBefore.setValueIfChanged(textFrameFormat, textFrameFormat.getSpaceBeforeValue());
		spaceAfter.setValueIfChanged(textFrameFormat, textFrameFormat.getSpaceAfterValue());
		lineSpacing.setValueIfChanged(textFrameFormat, textFrameFormat.getLineSpacingValue());
		fitShape.setValueIfChanged(textFrameFormat, textFrameFormat.getFitShapeValue());
		overflow.setValueIfChanged(textFrameFormat, textFrameFormat.getOverflowValue());
		// The flag is stored inverted: true becomes 0, false becomes 1.
		centerOnX.setValueIfChanged(textFrameFormat, textFrameFormat.getCenterOnXFlag() ? (byte) 0 : (byte) 1);
		autoRotate.setValueIfChanged(textFrameFormat, textFrameFormat.getAutoRotateValue());
	}

	@Override
	void applySlide(IBaseSlide slide, SlideContext2 context) {

	}

	@Override
	void releaseSlide(IBaseSlide slide) {
	}

	/**
	 * Compares every field except isDefault, the boxes with TrackedBoxedValue.isEqual and tab
	 * stops with equals, and stops at the first mismatch; a null argument returns false.
	 */
	boolean isEqualTo(TextFrameFormatState otherData) {
		if (otherData == null)
			return false;

		TextFrameFormatState otherState = otherData;

		if (TrackedBoxedValue.isEqual(marginLeft, otherState.marginLeft)
				&& TrackedBoxedValue.isEqual(marginRight, otherState.marginRight)
				&& TrackedBoxedValue.isEqual(marginTop, otherState.marginTop)
				&& TrackedBoxedValue.isEqual(marginBottom, otherState.marginBottom)
				&& TrackedBoxedValue.isEqual(wrapText, otherState.wrapText)
				&& TrackedBoxedValue.isEqual(anchoringType, otherState.anchoringType)
				&& TrackedBoxedValue.isEqual(centerText, otherState.centerText)
				&& TrackedBoxedValue.isEqual(textVerticalType, otherState.textVerticalType)
				&& TrackedBoxedValue.isEqual(autofitType, otherState.autofitType)
				&& TrackedBoxedValue.isEqual(columnCount, otherState.columnCount)
				&& TrackedBoxedValue.isEqual(columnSpacing, otherState.columnSpacing)
				&& TrackedBoxedValue.isEqual(rightToLeft, otherState.rightToLeft)
				&& TrackedBoxedValue.isEqual(rotation, otherState.rotation)
				&& TrackedBoxedValue.isEqual(autoSize, otherState.autoSize)
				&& tabStops.equals(otherState.tabStops)
				&& TrackedBoxedValue.isEqual(textDirection, otherState.textDirection)
				&& TrackedBoxedValue.isEqual(spaceBefore, otherState.spaceBefore)
				&& TrackedBoxedValue.isEqual(spaceAfter, otherState.spaceAfter)
				&& TrackedBoxedValue.isEqual(lineSpacing, otherState.lineSpacing)
				&& TrackedBoxedValue.isEqual(fitShape, otherState.fitShape)
				&& TrackedBoxedValue.isEqual(overflow, otherState.overflow)
				&& TrackedBoxedValue.isEqual(centerOnX, otherState.centerOnX)
				&& TrackedBoxedValue.isEqual(autoRotate, otherState.autoRotate)) {
			return true;
		}

		return false;
	}

	@Override
	public LineEffectiveData getLine() {
		// DEFAULT has no owner, so it gets null; any other state fetches the effective line from
		// its owner, which must then be a TextFrameFormat.
		return !isDefault ? ((TextFrameFormat)getOwner()).getLineFormat().getEffective() : null;
	}

	@Override
	public double getMarginLeft() {
		return (double)marginLeft.getValue();
	}

	@Override
	public double getMarginRight() {
		return (double)marginRight.getValue();
	}

	@Override
	public double getMarginTop() {
		return (double)marginTop.getValue();
	}

	@Override
	public double getMarginBottom() {
		return (double)marginBottom.getValue();
	}

	@Override
	public boolean getWrapText() {
		// Only 1 counts as true: the marker -1 and 0 both read false, e.g. DEFAULT's wrapText of 1
		// reads true.
		return (byte)wrapText.getValue() == 1;
	}

	@Override
	public byte getAnchoringType() {
		return (byte)anchoringType.getValue();
	}

	@Override
	public boolean getCenterText() {
		// Same rule: only a stored 1, such as a cell's anchor-center flag loaded as true, reads
		// true.
		return (byte)centerText.getValue() == 1;
	}

	@Override
	public byte getTextVerticalType() {
		return (byte)textVerticalType.getValue();
	}

	@Override
	public byte getAutofitType() {
		return (byte)autofitType.getValue();
	}

	int getColumnCount() {
		// Gives 0 for a state where nothing has been loaded, since initDefaults starts at 0 while
		// DEFAULT holds 1.
		return (int)columnCount.getValue();
	}

	float getColumnSpacing() {
		// Narrows the stored double back to float; the NaN marker stays NaN.
		return Double.valueOf((double)columnSpacing.getValue()).floatValue();
	}

	boolean getRightToLeft() {
		// Only a stored 1 reads true; -1 and 0 read false.
		return (byte)rightToLeft.getValue() == 1;
	}

	float getRotation() {
		return (float)rotation.getValue();
	}

	byte getAutoSize() {
		return (byte)autoSize.getValue();
	}

	TabStopCollection getTabStops() {
		return tabStops;
	}

	float getSpaceBefore() {
		return (float)textDirection.getValue();
	}

	float getSpaceAfter() {
		return (float)spaceBefore.getValue();
	}

	boolean getFitShape() {
		return (byte)spaceAfter.getValue() == 1;
	}

	byte getOverflow() {
		return (byte)lineSpacing.getValue();
	}

	boolean getCenterOnX() {
		return (byte)fitShape.getValue() == 1;
	}

	boolean getAutoRotate() {
		return (byte)overflow.getValue() == 1;
	}

	boolean isDefaultState() {
		return (byte)centerOnX.getValue() == 1;
	}

	boolean isLocked() {
		return (byte)autoRotate.getValue() == 1;
	}

	/**
	 * Each override casts its argument to the concrete type and forwards to the typed method, so
	 * an argument of another type throws ClassCastException.
	 */
	@Override
	EffectiveDataBase2 resolveParentFormat(IFormatParent obj) {
		return resolveParentFormat((TextFrameFormat)obj);
	}

	@Override
	EffectiveDataBase2 createDefault() {
		// Hands back the shared DEFAULT rather than a fresh state.
		return getDefault();
	}

	@Override
	boolean isEqualTo(EffectiveDataBase obj) {
		return isEqualTo((TextFrameFormatState)obj);
	}

	@Override
	void load(Object obj) {
		loadFrom((TextFrameFormat)obj);
	}

	@Override
	void copyFrom(EffectiveDataBase obj) {
		copyFrom((TextFrameFormatState)obj);
	}
}
