/*
 * Lays out a base with a single superscript or subscript as two child layout nodes and positions
 * them. Construction creates the base child at the current script level and the script child one
 * level deeper with a scaled font size. computeBoxMetrics then places the script to the right of
 * the base, shifts it vertically with ScriptOffsetCalculator and reports the combined width and
 * vertical extent. The element's runtime type chooses which placement branch runs.
 */
package com.aspose.slides;

import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.ms.System.IndexMath;

final class ScriptLayout extends MathLayoutNode {
   private final MathLayoutNode baseBox;
   private final MathLayoutNode scriptBox;
   /**
    * Metrics are read at the parent's font size and feed both the script scale and the gaps used
    * in computeBoxMetrics.
    */
   private final ScriptMetrics scriptMetrics;

   ScriptLayout(MathSuperscriptElement element, FormatContext2 formatContext, LayoutState2 state) {
      this(element, element.getSuperscript(), formatContext, state.copy());
   }

   ScriptLayout(MathSubscriptElement element, FormatContext2 formatContext, LayoutState2 state) {
      this(element, element.getSubscript(), formatContext, state.copy());
   }

   private ScriptLayout(BaseScript script, IMathElement scriptElement, FormatContext2 formatContext, LayoutState2 state) {
      super(script, formatContext);
      this.baseBox = this.createChild(script.getBase(), state.copy());
      this.scriptMetrics = this.getFormatContext().getScriptMetrics(state.fontSize);
      // Only this copy gets the deeper level and new font size, so the base child and the metrics
      // above see the parent level.
      LayoutState2 scriptState = state.copy();
      ++scriptState.scriptLevel;
      // The level here is always parentLevel + 1, so the factor depends only on the new level. For
      // example, if getBaseIndex returned 70, a first-level script under font size 20 gets 0.7 ×
      // 20 = 14.
      scriptState.fontSize = computeScaleFactor(state.scriptLevel, scriptState.scriptLevel, this.scriptMetrics) * state.fontSize;
      this.scriptBox = this.createChild(scriptElement, scriptState.copy());
   }

   public static float computeScaleFactor(int parentLevel, int level, ScriptMetrics metrics) {
      float slantScale = 0.01F * metrics.getSlantIndex();
      float baseScale = 0.01F * metrics.getBaseIndex();
      // only the first two nesting levels are scaled down; deeper levels keep the parent's size
      return level == parentLevel + 1 ? (level == 1 ? baseScale : (level == 2 ? slantScale : 1.0F)) : 1.0F;
   }

   @Override
   protected LayoutBox computeBoxMetrics(FloatPoint point) {
      LayoutBox baseMetrics = this.baseBox.getBoxMetrics().copy();
      LayoutBox scriptBoxMetrics = this.scriptBox.getBoxMetrics().copy();
      // The script starts right after the base, separated by getUnderbarGap. A base width of 20
      // and a gap of 2 put it at x = 22, and a script width of 10 then gives a result width of
      // max(20, 32) = 32.
      float scriptOffsetX = baseMetrics.width + this.scriptMetrics.getUnderbarGap();
      LayoutBox result = new LayoutBox();
      FloatBox bounds = new FloatBox();
      float shift;
      if (ValueConverter.isInstanceOf(this.element, MathSuperscriptElement.class)) {
         ScriptSpacing spacing = new ScriptSpacing();
         spacing.ruleThickness = this.scriptMetrics.getRuleThickness();
         spacing.skew = this.scriptMetrics.getSkew();
         spacing.italicCorrection = this.scriptMetrics.getItalicCorrection();
         float superscriptShift = ScriptOffsetCalculator.calcSuperscriptShift(baseMetrics.transform.copy(), scriptBoxMetrics.transform.copy(), spacing.copy());
         float scriptOffsetY = baseMetrics.transform.offset - scriptBoxMetrics.transform.offset - superscriptShift;
         ScriptOffsetCalculator.expandRect(baseMetrics.transform.copy(), scriptBoxMetrics.transform.copy(), superscriptShift).copyTo(bounds);
         // shift is how far the combined box's offset exceeds the base's own. The base is moved by
         // it, and the script by the same amount on top of its offset, so both stay relative to
         // the new bounds.
         shift = bounds.offset - baseMetrics.transform.offset;
         this.baseBox.setOffsetXY(0.0F, shift);
         this.scriptBox.setOffsetXY(scriptOffsetX, scriptOffsetY + shift);
         result.width = IndexMath.max(baseMetrics.width, scriptBoxMetrics.width + scriptOffsetX);
         bounds.copyTo(result.transform);
         return result;
      } else {
         Vector3 gaps = new Vector3();
         gaps.z = this.scriptMetrics.getFractionGap();
         gaps.x = this.scriptMetrics.getDisplayGap();
         gaps.y = this.scriptMetrics.getLimitGap();
         FloatBox baseTransform = baseMetrics.transform.copy();
         baseTransform.originalLength = 0.0F;
         shift = ScriptOffsetCalculator.calcSubscriptShift(baseTransform.originalLength, scriptBoxMetrics.transform.copy(), gaps.copy());
         ScriptOffsetCalculator.shrinkRect(baseTransform.copy(), scriptBoxMetrics.transform.copy(), shift).copyTo(bounds);
         float scriptOffsetY = baseMetrics.transform.offset - scriptBoxMetrics.transform.offset + shift;
         // In the subscript branch the base is not moved; only the script is offset, with the
         // shift added rather than subtracted.
         this.scriptBox.setOffsetXY(scriptOffsetX, scriptOffsetY);
         result.width = IndexMath.max(baseMetrics.width, scriptBoxMetrics.width + scriptOffsetX);
         bounds.copyTo(result.transform);
         return result;
      }
   }
}
