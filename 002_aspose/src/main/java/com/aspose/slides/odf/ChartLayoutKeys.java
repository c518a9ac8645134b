/*
 * Defines 65 named int constants with the values -1 and 0 through 63, in a class that cannot be
 * instantiated. Its static initializer registers the same values with EnumBase, each under a
 * PascalCase name. Code compares against the int fields, and the registration pairs each number
 * with its text name. A new key needs both a field and a matching addConstant call with the same
 * value.
 */
package com.aspose.slides.odf;

import com.aspose.slides.ms.convert.EnumBase;

public final class ChartLayoutKeys extends EnumBase {

  /**
   * Private, so the class is used only for its static constants.
   */
  private ChartLayoutKeys() {
  }

  /**
   * A negative sentinel, outside the 0 to 63 range used by every other key.
   */
  public static final int NOT_DEFINED = -1;
  public static final int ALIGNMENT_OFFSET = 0;
  public static final int BOTTOM = 1;
  public static final int BEGINNING_MARGIN = 2;
  public static final int BEGINNING_PADDING = 3;
  public static final int BENDING_DISTANCE = 4;
  public static final int BOTTOM_MARGIN = 5;
  public static final int BOTTOM_OFFSET = 6;
  public static final int CONNECTION_DISTANCE = 7;
  public static final int CENTER_X = 8;
  public static final int CENTER_X_OFFSET = 9;
  public static final int CENTER_Y = 10;
  public static final int CENTER_Y_OFFSET = 11;
  public static final int DIAMETER = 12;
  public static final int END_MARGIN = 13;
  public static final int END_PADDING = 14;
  public static final int HEIGHT = 15;
  public static final int ARROWHEAD_HEIGHT = 16;
  public static final int HEIGHT_OFFSET = 17;
  public static final int LEFT = 18;
  public static final int LEFT_MARGIN = 19;
  public static final int LEFT_OFFSET = 20;
  /**
   * An ordinary key with value 21, separate from NOT_DEFINED.
   */
  public static final int UNKNOWN = 21;
  public static final int PRIMARY_FONT_SIZE = 22;
  public static final int PYRAMID_ACCENT_RATIO = 23;
  public static final int RIGHT = 24;
  public static final int RIGHT_MARGIN = 25;
  public static final int RIGHT_OFFSET = 26;
  public static final int SECONDARY_FONT_SIZE = 27;
  public static final int SECONDARY_SIBLING_SPACING = 28;
  public static final int SIBLING_SPACING = 29;
  public static final int SPACING = 30;
  public static final int STEM_THICKNESS = 31;
  public static final int TOP = 32;
  public static final int TOP_MARGIN = 33;
  public static final int TOP_OFFSET = 34;
  /**
   * The 26 keys from A to Z run consecutively from 35 to 60, so letter n (with A = 0) has value 35
   * + n; for example, M is 35 + 12 = 47.
   */
  public static final int USER_DEFINED_A = 35;
  public static final int USER_DEFINED_B = 36;
  public static final int USER_DEFINED_C = 37;
  public static final int USER_DEFINED_D = 38;
  public static final int USER_DEFINED_E = 39;
  public static final int USER_DEFINED_F = 40;
  public static final int USER_DEFINED_G = 41;
  public static final int USER_DEFINED_H = 42;
  public static final int USER_DEFINED_I = 43;
  public static final int USER_DEFINED_J = 44;
  public static final int USER_DEFINED_K = 45;
  public static final int USER_DEFINED_L = 46;
  public static final int USER_DEFINED_M = 47;
  public static final int USER_DEFINED_N = 48;
  public static final int USER_DEFINED_O = 49;
  public static final int USER_DEFINED_P = 50;
  public static final int USER_DEFINED_Q = 51;
  public static final int USER_DEFINED_R = 52;
  public static final int USER_DEFINED_S = 53;
  public static final int USER_DEFINED_T = 54;
  public static final int USER_DEFINED_U = 55;
  public static final int USER_DEFINED_V = 56;
  public static final int USER_DEFINED_W = 57;
  public static final int USER_DEFINED_X = 58;
  public static final int USER_DEFINED_Y = 59;
  public static final int USER_DEFINED_Z = 60;
  /**
   * The last three values, 61 to 63, end the range.
   */
  public static final int WIDTH = 61;
  public static final int ARROWHEAD_WIDTH = 62;
  public static final int WIDTH_OFFSET = 63;
  /**
   * Runs once when the JVM initializes the class.
   */
  static
  {
          // Registers ChartLayoutKeys with Integer as its value type; the double-brace form is an
          // anonymous PlainEnumInfo subclass whose instance initializer makes the addConstant
          // calls.
          com.aspose.slides.ms.convert.EnumBase.register(
          new com.aspose.slides.ms.convert.EnumBase.PlainEnumInfo(
          ChartLayoutKeys.class, Integer.class)
          { {
                  // Each value is passed as a long, for example -1L here, and must equal the int
                  // field of the same key.
                  addConstant("NotDefined", -1L);
                  addConstant("AlignmentOffset", 0L);
                  addConstant("Bottom", 1L);
                  addConstant("BeginningMargin", 2L);
                  addConstant("BeginningPadding", 3L);
                  addConstant("BendingDistance", 4L);
                  addConstant("BottomMargin", 5L);
                  addConstant("BottomOffset", 6L);
                  addConstant("ConnectionDistance", 7L);
                  addConstant("CenterX", 8L);
                  addConstant("CenterXOffset", 9L);
                  addConstant("CenterY", 10L);
                  addConstant("CenterYOffset", 11L);
                  addConstant("Diameter", 12L);
                  addConstant("EndMargin", 13L);
                  addConstant("EndPadding", 14L);
                  addConstant("Height", 15L);
                  addConstant("ArrowheadHeight", 16L);
                  addConstant("HeightOffset", 17L);
                  addConstant("Left", 18L);
                  addConstant("LeftMargin", 19L);
                  addConstant("LeftOffset", 20L);
                  // The registered name is the PascalCase form of the field, so UNKNOWN appears as
                  // "Unknown" with 21L.
                  addConstant("Unknown", 21L);
                  addConstant("PrimaryFontSize", 22L);
                  addConstant("PyramidAccentRatio", 23L);
                  addConstant("Right", 24L);
                  addConstant("RightMargin", 25L);
                  addConstant("RightOffset", 26L);
                  addConstant("SecondaryFontSize", 27L);
                  addConstant("SecondarySiblingSpacing", 28L);
                  addConstant("SiblingSpacing", 29L);
                  addConstant("Spacing", 30L);
                  addConstant("StemThickness", 31L);
                  addConstant("Top", 32L);
                  addConstant("TopMargin", 33L);
                  addConstant("TopOffset", 34L);
                  // Letters A to Z map to 35L through 60L, matching the USER_DEFINED fields.
                  addConstant("UserDefinedA", 35L);
                  addConstant("UserDefinedB", 36L);
                  addConstant("UserDefinedC", 37L);
                  addConstant("UserDefinedD", 38L);
                  addConstant("UserDefinedE", 39L);
                  addConstant("UserDefinedF", 40L);
                  addConstant("UserDefinedG", 41L);
                  addConstant("UserDefinedH", 42L);
                  addConstant("UserDefinedI", 43L);
                  addConstant("UserDefinedJ", 44L);
                  addConstant("UserDefinedK", 45L);
                  addConstant("UserDefinedL", 46L);
                  addConstant("UserDefinedM", 47L);
                  addConstant("UserDefinedN", 48L);
                  addConstant("UserDefinedO", 49L);
                  addConstant("UserDefinedP", 50L);
                  addConstant("UserDefinedQ", 51L);
                  addConstant("UserDefinedR", 52L);
                  addConstant("UserDefinedS", 53L);
                  addConstant("UserDefinedT", 54L);
                  addConstant("UserDefinedU", 55L);
                  addConstant("UserDefinedV", 56L);
                  addConstant("UserDefinedW", 57L);
                  addConstant("UserDefinedX", 58L);
                  addConstant("UserDefinedY", 59L);
                  addConstant("UserDefinedZ", 60L);
                  // Width, ArrowheadWidth and WidthOffset register 61L to 63L, matching the last
                  // three fields.
                  addConstant("Width", 61L);
                  addConstant("ArrowheadWidth", 62L);
                  addConstant("WidthOffset", 63L);

          }});

  }

}
