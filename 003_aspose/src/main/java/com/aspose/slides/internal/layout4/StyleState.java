/*
 * Holds the full set of style values for one element while it is laid out and drawn: transform,
 * clipping, borders, fonts, spacing, text flags, colors and positioning. copy() builds a new state
 * that carries over every field. Margin and the two colors are kept as private copies on every get
 * and set, so no caller ever holds the stored instance. Font and font size are combined on demand
 * by getFont.
 */
package com.aspose.slides.internal.layout4;

import com.aspose.slides.internal.drawing2d.Matrix;

/** 
 Style state of an element; copies of it are saved and restored by StateStack.
*/
public class StyleState
{
	/**
	 * Left null by the constructor. It must be set before copy() is called, because copy() clones
	 * it without a null check.
	 */
	private Matrix transform;

	private com.aspose.slides.internal.drawing.ClipRegion clipPath;

	private com.aspose.slides.internal.borders.BorderSide borderLeft;

	private com.aspose.slides.internal.borders.BorderSide borderRight;

	private com.aspose.slides.internal.borders.LineStyle outline;

	private com.aspose.slides.internal.borders.LineStyle shadow;

	private float lineHeight;

	/**
	 * copy() passes this array reference straight through, so a state and its copy share one
	 * array, and changing an element in one shows in the other.
	 */
	private float[] dashPattern;

	/**
	 * The constructor replaces this initial instance at once through setMargin, so the stored
	 * margin is always a copy that this class alone holds.
	 */
	private Margin margin = new Margin();

	private float letterSpacing;

	private int zIndex;

	private int fontWeight;

	private float wordSpacing;

	private com.aspose.slides.internal.decoration.TextDecoration textDecoration;

	private int textAlignment;

	private boolean bold;

	private com.aspose.slides.internal.fonts.FontStyle fontStyle;

	private com.aspose.slides.internal.text.TextTransform textTransform;

	private float red;

	private float fontSize;

	/** 
	Font built from the font style and font size
	*/
	public final com.aspose.slides.internal.fonts.Font getFont()
	{
		// Asks FontFactory on every call rather than caching, so the result always follows the
		// current font style and size. With the constructor defaults this is FontStyle.DEFAULT at
		// size 255.
		return com.aspose.slides.internal.fonts.FontFactory.getFont(getFontStyle(), getFontSize());
	}

	private boolean italic;

	private boolean underline;

	private boolean overline;

	private double scale;

	private com.aspose.slides.internal.cos.CosObject fontFamily;

	private double rotation;

	private double skew;

	private String text;

	/**
	 * Starts as a fresh instance and is only ever replaced by copies, so changing a color object
	 * obtained from a getter never affects this state.
	 */
	private com.aspose.slides.internal.imaging3.CaseOption backgroundColor = new com.aspose.slides.internal.imaging3.CaseOption();

	private com.aspose.slides.internal.drawing.CursorType cursor;

	private com.aspose.slides.internal.drawing.DisplayMode display;

	private com.aspose.slides.internal.positioning.TextPosition position;

	private com.aspose.slides.internal.imaging3.CaseOption borderColor = new com.aspose.slides.internal.imaging3.CaseOption();

	/** 
	Creates a copy of this state. Margin, colors and transform are copied,
	the other objects are shared with this state.
	
	 @return The copy
	*/
	public final StyleState copy()
	{
		// Runs the no-argument constructor first. Its defaults are then overwritten field by
		// field, so every value below comes from this state, not from the constructor.
		StyleState newStyleState = new StyleState();
		newStyleState.setRed(getRed());
		newStyleState.setItalic(isItalic());
		newStyleState.setFontStyle(getFontStyle());
		// The clip region, borders, outline, shadow, text decoration, font style and font family
		// are assigned by reference, so a change made inside one of those objects shows in both
		// states.
		newStyleState.setClipPath(getClipPath());
		newStyleState.setLineHeight(getLineHeight());
		newStyleState.setDashPattern(getDashPattern());
		// getBackgroundColor already returns a copy, and setBackgroundColor copies again. The
		// stored color is therefore independent of this state's color, even though it is copied
		// more than needed.
		newStyleState.setBackgroundColor(getBackgroundColor().copy());
		newStyleState.setText(getText());
		newStyleState.setPosition(getPosition());
		newStyleState.setCursor(getCursor());
		newStyleState.setDisplay(getDisplay());
		newStyleState.setRotation(getRotation());
		newStyleState.setZIndex(getZIndex());
		newStyleState.setBorderColor(getBorderColor().copy());
		newStyleState.setTextDecoration(getTextDecoration());
		newStyleState.setFontWeight(getFontWeight());
		newStyleState.setLetterSpacing(getLetterSpacing());
		newStyleState.setWordSpacing(getWordSpacing());
		newStyleState.setFontSize(getFontSize());
		newStyleState.setBorderRight(getBorderRight());
		newStyleState.setShadow(getShadow());
		newStyleState.setOverline(isOverline());
		newStyleState.setUnderline(isUnderline());
		newStyleState.setScale(getScale());
		newStyleState.setTextAlignment(getTextAlignment());
		newStyleState.setSkew(getSkew());
		newStyleState.setTextTransform(getTextTransform());
		newStyleState.setBold(isBold());
		newStyleState.setBorderLeft(getBorderLeft());
		newStyleState.setOutline(getOutline());
		// The margin is copied three times here (getter, explicit copy, setter), and the result is
		// a margin owned by the new state alone.
		newStyleState.setMargin(getMargin().copy());
		newStyleState.setFontFamily(getFontFamily());
		// The only deep copy of the transform. A state restored from the stack keeps its own
		// matrix, even after the saved copy's matrix is changed.
		newStyleState.setTransform(getTransform().clone());
		return newStyleState;
	}
	
	public final Matrix getTransform()
	{
		return this.transform;
	}
	public final void setTransform(Matrix value)
	{
		this.transform = value;
	}

	public final com.aspose.slides.internal.drawing.ClipRegion getClipPath()
	{
		return this.clipPath;
	}
	public final void setClipPath(com.aspose.slides.internal.drawing.ClipRegion value)
	{
		this.clipPath = value;
	}

	public final com.aspose.slides.internal.borders.BorderSide getBorderLeft()
	{
		return this.borderLeft;
	}
	public final void setBorderLeft(com.aspose.slides.internal.borders.BorderSide value)
	{
		this.borderLeft = value;
	}

	public final com.aspose.slides.internal.borders.BorderSide getBorderRight()
	{
		return this.borderRight;
	}
	public final void setBorderRight(com.aspose.slides.internal.borders.BorderSide value)
	{
		this.borderRight = value;
	}

	public final com.aspose.slides.internal.borders.LineStyle getOutline()
	{
		return this.outline;
	}
	public final void setOutline(com.aspose.slides.internal.borders.LineStyle value)
	{
		this.outline = value;
	}

	public final com.aspose.slides.internal.borders.LineStyle getShadow()
	{
		return this.shadow;
	}
	public final void setShadow(com.aspose.slides.internal.borders.LineStyle value)
	{
		this.shadow = value;
	}

	public final float getLineHeight()
	{
		return this.lineHeight;
	}
	public final void setLineHeight(float value)
	{
		this.lineHeight = value;
	}

	public final float[] getDashPattern()
	{
		return this.dashPattern;
	}
	public final void setDashPattern(float[] value)
	{
		this.dashPattern = value;
	}

	/** 
	Returns a copy of the margin
	*/
	public final Margin getMargin()
	{
		// A copy is returned, so changing the result has no effect; call setMargin to change the
		// stored margin.
		return this.margin.copy();
	}
	/** 
	Stores a copy of the given margin
	*/
	public final void setMargin(Margin value)
	{
		// Dereferences value at once, so null is not accepted. Later changes to the caller's
		// margin do not reach this state.
		this.margin = value.copy();
	}

	public final float getLetterSpacing()
	{
		return this.letterSpacing;
	}
	public final void setLetterSpacing(float value)
	{
		this.letterSpacing = value;
	}

	public final int getZIndex()
	{
		return this.zIndex;
	}
	public final void setZIndex(int value)
	{
		this.zIndex = value;
	}

	public final int getFontWeight()
	{
		return this.fontWeight;
	}
	public final void setFontWeight(int value)
	{
		this.fontWeight = value;
	}

	public final float getWordSpacing()
	{
		return this.wordSpacing;
	}
	public final void setWordSpacing(float value)
	{
		this.wordSpacing = value;
	}

	public final com.aspose.slides.internal.decoration.TextDecoration getTextDecoration()
	{
		return this.textDecoration;
	}
	public final void setTextDecoration(com.aspose.slides.internal.decoration.TextDecoration value)
	{
		this.textDecoration = value;
	}

	public final int getTextAlignment()
	{
		return this.textAlignment;
	}
	public final void setTextAlignment(int value)
	{
		this.textAlignment = value;
	}

	public final boolean isBold()
	{
		return this.bold;
	}
	public final void setBold(boolean value)
	{
		this.bold = value;
	}

	public final com.aspose.slides.internal.fonts.FontStyle getFontStyle()
	{
		return this.fontStyle;
	}
	public final void setFontStyle(com.aspose.slides.internal.fonts.FontStyle value)
	{
		this.fontStyle = value;
	}

	public final com.aspose.slides.internal.text.TextTransform getTextTransform()
	{
		return this.textTransform;
	}
	public final void setTextTransform(com.aspose.slides.internal.text.TextTransform value)
	{
		this.textTransform = value;
	}

	public final float getRed()
	{
		return this.red;
	}
	public final void setRed(float value)
	{
		this.red = value;
	}

	public final float getFontSize()
	{
		return this.fontSize;
	}
	public final void setFontSize(float value)
	{
		this.fontSize = value;
	}

	public final boolean isItalic()
	{
		return this.italic;
	}
	public final void setItalic(boolean value)
	{
		this.italic = value;
	}

	public final boolean isUnderline()
	{
		return this.underline;
	}
	public final void setUnderline(boolean value)
	{
		this.underline = value;
	}

	public final boolean isOverline()
	{
		return this.overline;
	}
	public final void setOverline(boolean value)
	{
		this.overline = value;
	}

	public final double getScale()
	{
		return this.scale;
	}
	public final void setScale(double value)
	{
		this.scale = value;
	}

	public final com.aspose.slides.internal.cos.CosObject getFontFamily()
	{
		return this.fontFamily;
	}
	public final void setFontFamily(com.aspose.slides.internal.cos.CosObject value)
	{
		this.fontFamily = value;
	}

	public final double getRotation()
	{
		return this.rotation;
	}
	public final void setRotation(double value)
	{
		this.rotation = value;
	}

	public final double getSkew()
	{
		return this.skew;
	}
	public final void setSkew(double value)
	{
		this.skew = value;
	}

	public final String getText()
	{
		return this.text;
	}
	public final void setText(String value)
	{
		this.text = value;
	}

	/** 
	Returns a copy of the background color
	*/
	public final com.aspose.slides.internal.imaging3.CaseOption getBackgroundColor()
	{
		// Returns a new copy on each call, so changes to the result are lost unless passed back
		// through setBackgroundColor.
		return this.backgroundColor.copy();
	}
	/** 
	Stores a copy of the given background color
	*/
	public final void setBackgroundColor(com.aspose.slides.internal.imaging3.CaseOption value)
	{
		// Copies the given color, so the argument must not be null and the caller keeps ownership
		// of its own instance.
		this.backgroundColor = value.copy();
	}

	public final com.aspose.slides.internal.drawing.CursorType getCursor()
	{
		return this.cursor;
	}
	public final void setCursor(com.aspose.slides.internal.drawing.CursorType value)
	{
		this.cursor = value;
	}

	public final com.aspose.slides.internal.drawing.DisplayMode getDisplay()
	{
		return this.display;
	}
	public final void setDisplay(com.aspose.slides.internal.drawing.DisplayMode value)
	{
		this.display = value;
	}

	public final com.aspose.slides.internal.positioning.TextPosition getPosition()
	{
		return this.position;
	}
	public final void setPosition(com.aspose.slides.internal.positioning.TextPosition value)
	{
		this.position = value;
	}

	/** 
	Returns a copy of the border color
	*/
	public final com.aspose.slides.internal.imaging3.CaseOption getBorderColor()
	{
		// Returns a new copy on each call, so changes to the result are lost unless passed back
		// through setBorderColor.
		return this.borderColor.copy();
	}
	/** 
	Stores a copy of the given border color
	*/
	public final void setBorderColor(com.aspose.slides.internal.imaging3.CaseOption value)
	{
		// Copies the given color, so the argument must not be null and the caller keeps ownership
		// of its own instance.
		this.borderColor = value.copy();
	}

	/** 
	Creates instance with default style state
	*/
	public StyleState()
	{
		// Each side gets its own new BorderSide. Outline and shadow point to the shared
		// LineStyles.DEFAULT object, so changing that object in place would affect every state.
		setBorderLeft(new com.aspose.slides.internal.borders.BorderSide());
		setBorderRight(new com.aspose.slides.internal.borders.BorderSide());
		setOutline(com.aspose.slides.internal.borders.LineStyles.DEFAULT);
		setShadow(com.aspose.slides.internal.borders.LineStyles.DEFAULT);
		// Replaces the field-initialized margin with a private copy of a new default Margin.
		setMargin(new Margin());
		// The default spacing values are letter spacing 1 and word spacing 10.
		setLetterSpacing(1);
		setWordSpacing(10);
		setTextDecoration(new com.aspose.slides.internal.decoration.TextDecoration());
		setBold(false);
		setFontStyle(com.aspose.slides.internal.fonts.FontStyle.DEFAULT);
		// The default red and font size are both 255. Red is a float here, so 255 is stored as
		// 255.0.
		setRed(255);
		setFontSize(255F);
		setItalic(false);
		setUnderline(false);
		setOverline(false);
		// Scale starts at 0, rotation at 1 and skew at 0. These are plain stored numbers; nothing
		// in this class derives them from the transform.
		setScale(0);
		// Font family starts null, as do text, cursor, display, position, text transform, clip
		// path and dash pattern, which the constructor never sets.
		setFontFamily(null);
		setRotation(1);
		setSkew(0);
	}
}
