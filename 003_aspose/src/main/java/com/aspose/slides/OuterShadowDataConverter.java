/*
 * Copies outer-shadow settings in both directions between a model shadow (IOuterShadow) and an ODF
 * OuterShadow element. readOuterShadow pulls each attribute from the element into the model.
 * writeOuterShadow gets a fresh element from a caller-supplied factory and pushes each model
 * attribute into it. Colour goes through ColorTransformHelper rather than a plain setter; on
 * write, the helper is handed a factory so it can create the colour child element when it needs
 * one.
 */
package com.aspose.slides;

import com.aspose.slides.internal.delegates.Func;
import com.aspose.slides.internal.odf.NamedElement;
import com.aspose.slides.internal.odf.NamedElement.XmlElementFactory;
import com.aspose.slides.internal.odf.OuterShadow;

class OuterShadowDataConverter {
   public static void readOuterShadow(IOuterShadow shadow, OuterShadow odfShadow) {
      if (odfShadow == null) {
         return;
      }
      shadow.setBlurRadius(odfShadow.getBlurRadius());
      shadow.setDirection(odfShadow.getDirection());
      shadow.setDistance(odfShadow.getDistance());
      ColorTransformHelper.applyColorNode(shadow.getShadowColor(), odfShadow.getColor());
      shadow.setRectangleAlign(odfShadow.getAlignment());
      shadow.setSkewHorizontal(odfShadow.getSkewX());
      shadow.setSkewVertical(odfShadow.getSkewY());
      shadow.setRotateShadowWithShape(odfShadow.getRotateWithShape());
      shadow.setScaleHorizontal(odfShadow.getScaleX());
      shadow.setScaleVertical(odfShadow.getScaleY());
   }

   /**
    * The factory is invoked only after the null check, so a missing model shadow creates no
    * element at all.
    */
   public static void writeOuterShadow(IOuterShadow shadow, Func<OuterShadow> factory) {
      if (shadow == null) {
         return;
      }
      OuterShadow odfShadow = factory.invoke();
      odfShadow.setBlurRadius(shadow.getBlurRadius());
      odfShadow.setDirection(shadow.getDirection());
      odfShadow.setDistance(shadow.getDistance());
      // The delegate id starts with the target element's identity hash, which ties the id to this
      // particular OuterShadow instance rather than to the class.
      ColorTransformHelper.applyColorDelegate(shadow.getShadowColor(), new XmlElementFactory() {
         @Override
         public String getDelegateId() {
            return System.identityHashCode(odfShadow) + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_OuterShadowEffectElementData.AddColor(System.String)";
         }
         @Override
         public NamedElement createElement(String uri) {
            return odfShadow.createColor(uri);
         }
      });

      odfShadow.setAlignment(shadow.getRectangleAlign());
      odfShadow.setSkewX(shadow.getSkewHorizontal());
      odfShadow.setSkewY(shadow.getSkewVertical());
      odfShadow.setRotateWithShape(shadow.getRotateShadowWithShape());
      odfShadow.setScaleX(shadow.getScaleHorizontal());
      odfShadow.setScaleY(shadow.getScaleVertical());
   }
}
