/*
 * Defines integer codes for image formats and registers each code with a display name, so the enum
 * helper can map between codes and names.
 */
package com.aspose.svg.export;

import com.aspose.slides.ms.convert.EnumBase;

/**
 * An enumeration of image formats.
 */
 public final class ImageFormat extends EnumBase
 {
 	/**
 	 * Private, so the class is never instantiated and is used only through its static codes.
 	 */
 	private ImageFormat()
 	{
 	}

 	public static final int JPEG = 0;
 	public static final int PNG = 1;
 	public static final int BMP = 2;
 	public static final int GIF = 3;
 	public static final int TIFF = 4;
 	public static final int UNKNOWN = 5;

 	static
 	{
 		// Runs once when the class loads; a new format needs both its constant above and a
 		// matching addConstant line here.
 		EnumBase.register(new EnumBase.PlainEnumInfo(ImageFormat.class, Integer.class)
 		{
 			{
 				addConstant("Jpeg", JPEG);
 				addConstant("Png", PNG);
 				addConstant("Bmp", BMP);
 				addConstant("Gif", GIF);
 				addConstant("Tiff", TIFF);
 				addConstant("Unknown", UNKNOWN);
 			}
 		});
 	}
 }
