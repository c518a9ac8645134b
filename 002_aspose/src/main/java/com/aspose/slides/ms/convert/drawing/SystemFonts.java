package com.aspose.slides.ms.convert.drawing;

/**
 * The fonts of the desktop's user interface elements (the runtime's SystemFonts), with the values
 * of the standard Windows desktop: Segoe UI at 9 points for window captions, icons, menus, message
 * boxes and status bars, and Microsoft Sans Serif at 8.25 points as the default font. Each call
 * gives a new font, owned by the caller.
 */
public final class SystemFonts {
  private static final String USER_INTERFACE_FONT = "Segoe UI";
  private static final float USER_INTERFACE_SIZE = 9.0f;

  private SystemFonts() {
  }

  public static DrawingFont getCaptionFont() {
    return new DrawingFont(USER_INTERFACE_FONT, USER_INTERFACE_SIZE);
  }

  public static DrawingFont getSmallCaptionFont() {
    return new DrawingFont(USER_INTERFACE_FONT, USER_INTERFACE_SIZE);
  }

  public static DrawingFont getIconFont() {
    return new DrawingFont(USER_INTERFACE_FONT, USER_INTERFACE_SIZE);
  }

  public static DrawingFont getMenuFont() {
    return new DrawingFont(USER_INTERFACE_FONT, USER_INTERFACE_SIZE);
  }

  public static DrawingFont getMessageBoxFont() {
    return new DrawingFont(USER_INTERFACE_FONT, USER_INTERFACE_SIZE);
  }

  public static DrawingFont getStatusBarFont() {
    return new DrawingFont(USER_INTERFACE_FONT, USER_INTERFACE_SIZE);
  }

  public static DrawingFont getDefaultFont() {
    return new DrawingFont("Microsoft Sans Serif", 8.25f);
  }
}
