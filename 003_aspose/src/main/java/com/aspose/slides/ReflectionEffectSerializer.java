package com.aspose.slides;

import com.aspose.slides.internal.delegates.Func;
import com.aspose.slides.internal.odf.ReflectionEffect;

/**
 * Copies a reflection between the effect format and its reflection element, field by field and
 * without converting units.
 */
class ReflectionEffectSerializer {
   /**
    * A null element leaves the reflection unchanged.
    */
   public static void readEffect(IReflection reflection, ReflectionEffect element) {
      if (element == null) {
         return;
      }
      reflection.setBlurRadius(element.getBlurRadius());
      reflection.setStartReflectionOpacity(element.getStartAlpha());
      reflection.setStartPosAlpha(element.getStartPos());
      reflection.setEndReflectionOpacity(element.getEndAlpha());
      reflection.setEndPosAlpha(element.getEndPos());
      reflection.setDistance(element.getDistance());
      reflection.setDirection(element.getDirection());
      reflection.setFadeDirection(element.getFadeDirection());
      reflection.setScaleHorizontal(element.getScaleX());
      reflection.setScaleVertical(element.getScaleY());
      reflection.setSkewHorizontal(element.getSkewX());
      reflection.setSkewVertical(element.getSkewY());
      reflection.setRectangleAlign(element.getAlignment());
      reflection.setRotateShadowWithShape(element.isRotateWithShape());
   }

   /**
    * The factory is invoked only when the reflection is non-null, so a null reflection creates no
    * element. Scale and skew are narrowed to float.
    */
   public static void writeEffect(IReflection reflection, Func<ReflectionEffect> factory) {
      if (reflection == null) {
         return;
      }
      ReflectionEffect element = factory.invoke();
      element.setBlurRadius(reflection.getBlurRadius());
      element.setStartAlpha(reflection.getStartReflectionOpacity());
      element.setStartPos(reflection.getStartPosAlpha());
      element.setEndAlpha(reflection.getEndReflectionOpacity());
      element.setEndPos(reflection.getEndPosAlpha());
      element.setDistance(reflection.getDistance());
      element.setDirection(reflection.getDirection());
      element.setFadeDirection(reflection.getFadeDirection());
      element.setScaleX((float) reflection.getScaleHorizontal());
      element.setScaleY((float) reflection.getScaleVertical());
      element.setSkewX((float) reflection.getSkewHorizontal());
      element.setSkewY((float) reflection.getSkewVertical());
      element.setAlignment(reflection.getRectangleAlign());
      element.setRotateWithShape(reflection.getRotateShadowWithShape());
   }
}
