package com.aspose.slides;

/// <summary>
/// Specifies the vertical alignment of text.
/// </summary>
final class TextVerticalAnchor extends com.aspose.slides.ms.System.Enum {
	/// <summary>
	/// None.
	/// </summary>
	public static final byte NONE = 0;

	/// <summary>
	/// Bottom.
	/// </summary>
	public static final byte BOTTOM = 1;

	/// <summary>
	/// Center.
	/// </summary>
	public static final byte CENTER = 2;

	/// <summary>
	/// Top.
	/// </summary>
	public static final byte TOP = 3;


	static {
		// Registers a display name for each byte constant. Names and values must stay paired one
		// to one.
		com.aspose.slides.ms.System.Enum.register(new EnumHandler(TextVerticalAnchor.class, Byte.class) {
			{
				addConstant("None", NONE);
				addConstant("Bottom", BOTTOM);
				addConstant("Center", CENTER);
				addConstant("Top", TOP);
			}
		});
	}

	/**
	 * Private, so the type serves only as a holder of constants.
	 */
	private TextVerticalAnchor() {
	}
}
