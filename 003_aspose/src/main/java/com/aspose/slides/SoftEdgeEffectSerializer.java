package com.aspose.slides;

import com.aspose.slides.internal.odf.Rotation;

/**
 * Reads a soft edge from its softEdge element (the radius held in its rad attribute); the writer
 * side fills the element directly.
 */
class SoftEdgeEffectSerializer {
   /**
    * A null element leaves the soft edge unchanged.
    */
   public static void readEffect(ISoftEdge softEdge, Rotation element) {
      if (element == null) {
         return;
      }
      softEdge.setRadius(element.getRotation());
   }
}
