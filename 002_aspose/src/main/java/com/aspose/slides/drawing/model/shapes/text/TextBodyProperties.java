package com.aspose.slides.drawing.model.shapes.text;

import com.aspose.slides.drawing.model.shapes.effects.OutlineFormat;
import com.aspose.slides.drawing.model.shapes.effects.ShadowFormat;
import com.aspose.slides.drawing.model.shapes.props.ShapeGeometry;

/**
 Properties of a text body: insets, columns, autofit, bullets and other layout settings.
 */

public class TextBodyProperties {
	/**
	 * Fields without an initializer start at 0 or false. The effect list, outline and shadow start
	 * null and stay null until they are set.
	 */
	private int level = 0;
	
	private boolean enabled;
	
	private boolean hidden;
	
	private BitState bulletFormat;
	
	/**
	 * Kept at 1 or more by setColumns.
	 */
	private int columns = 1;
	
	private int startIndent;
	
	private EffectList effectList;
	
	private boolean autoKern;
	
	private boolean rtl;
	
	private TextInsets insets;
	
	private boolean wrapText;
	
	private ByteSource autoFit;
	
	private ShapeGeometry shapeGeometry;
	
	private OutlineFormat outlineFormat;
	
	private ShadowFormat shadowFormat;
	
	private int lineSpacing;
	
	private int rightMargin;
	
	private int numberingStart = 0;
	
	private int fontScale;
	
	/**
	 * Defaults to 1, but setLevelCount stores any value without a check.
	 */
	private int levelCount = 1;
	
	private boolean ruled;
	
	/**
	 Initializes a new instance of the class.
	 */
	public TextBodyProperties() {
		// Created here so getShapeGeometry returns an object from the start. setShapeGeometry can
		// still store null.
		this.shapeGeometry = new ShapeGeometry();
	}

	/**
	 Gets the effect list.
	 */
	public EffectList getEffectList() {
		// May return null, because no default is created here.
		return this.effectList;
	}

	/**
	 Sets the effect list.
	 */
	public void setEffectList(EffectList value) {
		this.effectList = value;
	}

	/**
	 Gets the autofit settings for a body.
	 */
	public ByteSource getAutoFit() {
		// Creates an empty ByteSource on first read and keeps it, so this getter never returns
		// null. After setAutoFit(null), the next read creates a new one.
		if (this.autoFit == null) this.autoFit = new ByteSource();
		return this.autoFit;
	}

	/**
	 Sets the autofit settings for a body.
	 */
	public void setAutoFit(ByteSource value) {
		this.autoFit = value;
	}

	/**
	 Returns the bullet format properties for a body, creating a default one when none is set.
	 */
	public BitState getBulletFormat() {
		// Same lazy rule: a null value is replaced by a new DefaultBitState on the next read.
		if (this.bulletFormat == null) this.bulletFormat = new DefaultBitState();
		return this.bulletFormat;
	}

	/**
	 Sets the bullet format properties for a body.
	 */
	public void setBulletFormat(BitState value) {
		this.bulletFormat = value;
	}

	/**
	 * Unlike autofit, bullets and insets, this returns null when nothing has been set.
	 */
	public OutlineFormat getOutlineFormat() {
		return this.outlineFormat;
	}

	public void setOutlineFormat(OutlineFormat value) {
		this.outlineFormat = value;
	}

	public ShadowFormat getShadowFormat() {
		return this.shadowFormat;
	}

	public void setShadowFormat(ShadowFormat value) {
		this.shadowFormat = value;
	}

	/**
	 Gets the level.
	 */
	public int getLevel() {
		return this.level;
	}

	public void setLevel(int value) {
		this.level = value;
	}

	/**
	 Gets the enabled.
	 */
	public boolean getEnabled() {
		return this.enabled;
	}

	/**
	 Sets the enabled.
	 */
	public void setEnabled(boolean value) {
		this.enabled = value;
	}

    /**
     Gets the text insets
     */
    public TextInsets getInsets()
    {
        // A lazily created TextInsets carries the no-argument defaults, not zero insets.
        if (this.insets == null) this.insets = new TextInsets();
        return this.insets;
    }
    
    /**
     Sets the text insets
     */
    public void setInsets(TextInsets value)
    {
        this.insets = value;
    }

	/**
	 gets backing line presence flag.
	 */
	public boolean getRuled() {
		return this.ruled;
	}

	/**
	 sets backing line presence flag.
	 */
	public void setRuled(boolean value) {
		this.ruled = value;
	}

	/**
	 Automatically adjust character spacing when the text is scaled.
	 */
	public boolean getAutoKern() {
		return this.autoKern;
	}

	public void setAutoKern(boolean value) {
		this.autoKern = value;
	}

	/**
	 Text should be read right to left.
	 */
	public boolean getRtl() {
		return this.rtl;
	}

	/**
	 Text should be read right to left.
	 */
	public void setRtl(boolean value) {
		this.rtl = value;
	}

	/**
	 Gets the right margin.
	 */
	public int getRightMargin() {
		return this.rightMargin;
	}

	/**
	 Sets the right margin.
	 */
	public void setRightMargin(int value) {
		this.rightMargin = value;
	}

	/**
	 Gets how many columns of text should be displayed.
	 */
	public int getColumns() {
		return this.columns;
	}

	/**
	 Sets how many columns of text should be displayed; values below 1 become 1.
	 */
	public void setColumns(int value) {
		// Zero and negative counts become 1. There is no upper bound.
		if (value < 1) {
			this.columns = 1;
		}
		else {
			this.columns = value;
		}
	}

	public ShapeGeometry getShapeGeometry() {
		return this.shapeGeometry;
	}

	public void setShapeGeometry(ShapeGeometry value) {
		this.shapeGeometry = value;
	}

	/**
	 Gets the start indent.
	 */
	public int getStartIndent() {
		return this.startIndent;
	}

	/**
	 Sets the start indent.
	 */
	public void setStartIndent(int value) {
		this.startIndent = value;
	}

	/**
	 Gets the line spacing
	 */
	public int getLineSpacing() {
		return this.lineSpacing;
	}

	/**
	 Sets the line spacing
	 */
	public void setLineSpacing(int value) {
		this.lineSpacing = value;
	}

	/**
	 Gets the hidden.
	 */
	public boolean getHidden() {
		return this.hidden;
	}

	/**
	 Sets the hidden.
	 */
	public void setHidden(boolean value) {
		this.hidden = value;
	}

	/**
	 Gets the wrap text.
	 */
	public boolean getWrapText() {
		return this.wrapText;
	}

	/**
	 Sets the wrap text.
	 */
	public void setWrapText(boolean value) {
		this.wrapText = value;
	}

	/**
	 Gets the font scale
	 */
	public int getFontScale() {
		return this.fontScale;
	}

	/**
	 Sets the font scale
	 */
	public void setFontScale(int value) {
		this.fontScale = value;
	}

	/**
	 Gets the numbering beginning number
	 */
	public int getNumberingStart() {
		return this.numberingStart;
	}

	/**
	 Sets the numbering beginning number
	 */
	public void setNumberingStart(int value) {
		this.numberingStart = value;
	}

	/**
	 Gets the level count.
	 */
	public int getLevelCount() {
		return this.levelCount;
	}

	/**
	 Sets the level count.
	 */
	public void setLevelCount(int value) {
		this.levelCount = value;
	}
}
