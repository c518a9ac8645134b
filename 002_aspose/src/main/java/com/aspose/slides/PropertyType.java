package com.aspose.slides;

import com.aspose.slides.ms.convert.EnumBase;

/**
 * This enumeration contains the property types of a ppt shape.
 * 
*/
public final class PropertyType extends EnumBase
{
	/**
	 * Not defined.
	*/	
	public static final int NotDefined =-1;
	/**
	 * Color
	*/
	public static final int Color = 0;
	/**
	 * The height in PowerPoint.
	*/
	public static final int PptHeight = 1;
	/**
	 * The opacity of a shape.
	*/
	public static final int Opacity = 2;
	/**
	 * The rotation.
	*/
	public static final int Rotation = 3;
	/**
	 * The rotation in PowerPoint.
	*/
	public static final int RotationPPT = 4;
	/**
	 * The color of a shape stroke.
	*/
	public static final int ShapeStrokeColor = 5;
	/**
	 * Determines whether a shape has a frame or border.
	*/
	public static final int StrokeOn = 6;
	/**
	 * The type of a shape fill.
	*/
	public static final int ShapeFillType = 7;
	/**
	 * The background color of a shape fill.
	*/
	public static final int ShapeFillBackColor = 8;
	/**
	 * The foreground color of a shape fill.
	*/
	public static final int ShapeFillColor = 9;
	/**
	 * The second color of a shape fill.
	*/
	public static final int ShapeFillColor2 = 10;
	/**
	 * Determines whether a fill is visible.
	*/
	public static final int ShapeFillOn = 11;
	/**
	 * The opacity of fill.
	*/
	public static final int ShapeFillOpacity = 12;
	/**
	 * The color of a shape line
	*/
	public static final int ShapeLineColor = 13;
	/**
	 * Determines whether a shape line is visible.
	*/
	public static final int ShapeLineOn = 14;
	/**
	 * Brightness of an image.
	*/
	public static final int ShapePictureBrightness = 15;
	/**
	 * Contrast of an image.
	*/
	public static final int ShapePictureContrast = 16;
	/**
	 * The gamma.
	*/
	public static final int ShapePictureGamma = 17;
	/**
	 * Grayscale.
	*/
	public static final int ShapePictureGrayscale = 18;
	/**
	 * The color of a shape shadow
	*/
	public static final int ShapeShadowColor = 19;
	/**
	 * The shadow horizontal offset.
	*/
	public static final int ShapeShadowOffsetX = 20;
	/**
	 * The shadow vertical offset.
	*/
	public static final int ShapeShadowOffsetY = 21;
	/**
	 * Determines whether a shape has a shadow.
	*/
	public static final int ShapeShadowOn = 22;
	/**
	 * The opacity of a shadow.
	*/
	public static final int ShapeShadowOpacity = 23;
	/**
	 * The type of a shape shadow.
	*/
	public static final int ShapeShadowType = 24;
	/**
	 * Character that will be used on the list.
	*/
	public static final int TextBulletCharacter = 25;
	/**
	 * The color of a bullet.
	*/
	public static final int TextBulletColor = 26;
	/**
	 * The name of a bullet's font.
	*/
	public static final int TextBulletFontName = 27;
	/**
	 * The number of a bullet.
	*/
	public static final int TextBulletNumber = 28;
	/**
	 * The relative size of a bullet.
	*/
	public static final int TextBulletRelativeSize = 29;
	/**
	 * The style of a numbered bullet.
	*/
	public static final int TextBulletStyle = 30;
	/**
	 * The type of a bullet.
	*/
	public static final int TextBulletType = 31;
	/**
	 * The text is bold.
	*/
	public static final int TextFontBold = 32;
	/**
	 * The color of a text font.
	*/
	public static final int TextFontColor = 33;
	/**
	 * The text is emboss.
	*/
	public static final int TextFontEmboss = 34;
	/**
	 * The text is italic.
	*/
	public static final int TextFontItalic = 35;
	/**
	 * The name of a text font.
	*/
	public static final int TextFontName = 36;
	/**
	 * The text has a shadow.
	*/
	public static final int TextFontShadow = 37;
	/**
	 * The size of a text font.
	*/
	public static final int TextFontSize = 38;
	/**
	 * The style of a text font.
	*/
	public static final int TextFontStyle = 39;
	/**
	 * The weight of a text font.
	*/
	public static final int TextFontWeight = 40;
	/**
	 * The text has a strike through.
	*/
	public static final int TextFontStrikeThrough = 41;
	/**
	 * The text is subscript.
	*/
	public static final int TextFontSubscript = 42;
	/**
	 * The text is superscript.
	*/
	public static final int TextFontSuperscript = 43;
	/**
	 * The text has an underline.
	*/
	public static final int TextFontUnderline = 44;
	/**
	 * The visibility.
	*/
	public static final int Visibility = 45;
	/**
	 * The width in PowerPoint.
	*/
	public static final int PptWidth = 46;
	/**
	 * The horizontal position.
	*/
	public static final int PptX = 47;
	/**
	 * The vertical position.
	*/
	public static final int PptY = 48;
	/**
	 * The position.
	*/
	public static final int PptXPptY = 49;
	/**
	 * Shear along X axis.
	*/
	public static final int XShear = 50;

	static {
    	// The double-brace block creates an anonymous PlainEnumInfo and registers each constant in
    	// its instance initializer. A constant left out of this list is not registered with
    	// EnumBase.
    	EnumBase.register(new PlainEnumInfo(PropertyType.class, Integer.class) {{
			// NotDefined is -1, outside the contiguous range 0 to 50 used by the other constants.
			addConstant("NotDefined", NotDefined);
			addConstant("Color", Color);
			addConstant("PptHeight", PptHeight);
			addConstant("Opacity", Opacity);
			addConstant("Rotation", Rotation);
			// Each name string must match its field name exactly, including capitals such as
			// RotationPPT.
			addConstant("RotationPPT", RotationPPT);
			addConstant("ShapeStrokeColor", ShapeStrokeColor);
			addConstant("StrokeOn", StrokeOn);
			addConstant("ShapeFillType", ShapeFillType);
			addConstant("ShapeFillBackColor", ShapeFillBackColor);
			addConstant("ShapeFillColor", ShapeFillColor);
			addConstant("ShapeFillColor2", ShapeFillColor2);
			addConstant("ShapeFillOn", ShapeFillOn);
			addConstant("ShapeFillOpacity", ShapeFillOpacity);
			addConstant("ShapeLineColor", ShapeLineColor);
			addConstant("ShapeLineOn", ShapeLineOn);
			addConstant("ShapePictureBrightness", ShapePictureBrightness);
			addConstant("ShapePictureContrast", ShapePictureContrast);
			addConstant("ShapePictureGamma", ShapePictureGamma);
			addConstant("ShapePictureGrayscale", ShapePictureGrayscale);
			addConstant("ShapeShadowColor", ShapeShadowColor);
			addConstant("ShapeShadowOffsetX", ShapeShadowOffsetX);
			addConstant("ShapeShadowOffsetY", ShapeShadowOffsetY);
			addConstant("ShapeShadowOn", ShapeShadowOn);
			addConstant("ShapeShadowOpacity", ShapeShadowOpacity);
			addConstant("ShapeShadowType", ShapeShadowType);
			addConstant("TextBulletCharacter", TextBulletCharacter);
			addConstant("TextBulletColor", TextBulletColor);
			addConstant("TextBulletFontName", TextBulletFontName);
			addConstant("TextBulletNumber", TextBulletNumber);
			addConstant("TextBulletRelativeSize", TextBulletRelativeSize);
			addConstant("TextBulletStyle", TextBulletStyle);
			addConstant("TextBulletType", TextBulletType);
			addConstant("TextFontBold", TextFontBold);
			addConstant("TextFontColor", TextFontColor);
			addConstant("TextFontEmboss", TextFontEmboss);
			addConstant("TextFontItalic", TextFontItalic);
			addConstant("TextFontName", TextFontName);
			addConstant("TextFontShadow", TextFontShadow);
			addConstant("TextFontSize", TextFontSize);
			addConstant("TextFontStyle", TextFontStyle);
			addConstant("TextFontWeight", TextFontWeight);
			addConstant("TextFontStrikeThrough", TextFontStrikeThrough);
			addConstant("TextFontSubscript", TextFontSubscript);
			addConstant("TextFontSuperscript", TextFontSuperscript);
			addConstant("TextFontUnderline", TextFontUnderline);
			addConstant("Visibility", Visibility);
			addConstant("PptWidth", PptWidth);
			addConstant("PptX", PptX);
			addConstant("PptY", PptY);
			addConstant("PptXPptY", PptXPptY);
			// XShear (50) is the highest value. A new constant needs a field and a line here.
			addConstant("XShear", XShear);
		}});
	}

	/**
	 * The private constructor prevents instances; the class only holds int constants.
	 */
	private PropertyType() {}
}
