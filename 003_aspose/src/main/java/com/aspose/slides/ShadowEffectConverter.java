package com.aspose.slides;

import com.aspose.slides.internal.delegates.Func;
import com.aspose.slides.internal.odf.NamedElement;
import com.aspose.slides.internal.odf.NamedElement.XmlElementFactory;
import com.aspose.slides.internal.odf.ShadowEffect;

/**
 * Copies a preset shadow between the effect format and its prstShdw element: preset, distance,
 * direction and color, without converting units.
 */
class ShadowEffectConverter {
   /**
    * A null element leaves the shadow unchanged.
    */
   public static void applyPresetShadow(IPresetShadow shadow, ShadowEffect element) {
      if (element == null) {
         return;
      }
      shadow.setPreset(element.getPreset());
      shadow.setDistance(element.getDistance());
      shadow.setDirection(element.getDirection());
      ColorTransformHelper.applyColorNode(shadow.getShadowColor(), element.getColor());
   }

   /**
    * The factory is invoked only when the shadow is non-null, so a null shadow creates no element.
    */
   public static void extractPresetShadow(IPresetShadow shadow, Func<ShadowEffect> factory) {
      if (shadow == null) {
         return;
      }
      final ShadowEffect element = factory.invoke();
      element.setPreset(shadow.getPreset());
      element.setDistance(shadow.getDistance());
      element.setDirection(shadow.getDirection());
      ColorTransformHelper.applyColorDelegate(shadow.getShadowColor(), new XmlElementFactory() {
         @Override
         public String getDelegateId() {
            return System.identityHashCode(element) + "ShadowEffectConverter.createColor";
         }
         @Override
         public NamedElement createElement(String name) {
            return element.createColor(name);
         }
      });
   }
}
