/*
 * Static helpers that compute vertical script shifts and combine the extents of two or three
 * FloatBox values. The shifts drive ScriptLayout's placement, and the combining helpers give the
 * bounds it reports. Each result is built field by field into a new FloatBox, and the inputs are
 * only read.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.IndexMath;

class ScriptOffsetCalculator {
   public static float calcSuperscriptShift(FloatBox baseBox, FloatBox scriptBox, ScriptSpacing spacing) {
      // Passes to MathUtil.clamp the rule thickness, the script's original length plus the italic
      // correction, and the base's original offset minus the skew.
      return MathUtil.clamp(spacing.ruleThickness, scriptBox.originalLength + spacing.italicCorrection, baseBox.originalOffset - spacing.skew);
   }

   public static float calcSubscriptShift(float baseLength, FloatBox scriptBox, Vector3 gaps) {
      return MathUtil.clamp(gaps.x, scriptBox.originalOffset - gaps.y, gaps.z + baseLength);
   }

   public static FloatBox expandRect(FloatBox first, FloatBox second, float shift) {
      FloatBox result = new FloatBox();
      // Offset fields take the shift added to the second box and length fields take it subtracted.
      // For example, offsets 10 and 4 with a shift of 8 give max(10, 12) = 12.
      result.offset = IndexMath.max(first.offset, second.offset + shift);
      result.length = IndexMath.max(first.length, second.length - shift);
      result.originalOffset = IndexMath.max(first.originalOffset, second.originalOffset + shift);
      result.originalLength = IndexMath.max(first.originalLength, second.originalLength - shift);
      return result;
   }

   public static FloatBox shrinkRect(FloatBox first, FloatBox second, float shift) {
      FloatBox result = new FloatBox();
      // Mirror of expandRect with the sign of the shift reversed on every field.
      result.offset = IndexMath.max(first.offset, second.offset - shift);
      result.length = IndexMath.max(first.length, second.length + shift);
      result.originalOffset = IndexMath.max(first.originalOffset, second.originalOffset - shift);
      result.originalLength = IndexMath.max(first.originalLength, second.originalLength + shift);
      return result;
   }

   public static FloatBox interpolateRect(FloatBox first, FloatBox second, FloatBox third, float secondShift, float thirdShift) {
      FloatBox result = new FloatBox();
      result.offset = MathUtil.clamp(first.offset, second.offset - secondShift, third.offset + thirdShift);
      result.length = MathUtil.clamp(first.length, second.length + secondShift, third.length - thirdShift);
      result.originalOffset = MathUtil.clamp(first.originalOffset, second.originalOffset - secondShift, third.originalOffset + thirdShift);
      // For originalLength the second and third boxes trade places in the clamp arguments,
      // compared with the other three fields.
      result.originalLength = MathUtil.clamp(first.originalLength, third.originalLength - thirdShift, second.originalLength + secondShift);
      return result;
   }
}
