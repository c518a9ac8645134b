/*
 * Converts outer-shadow effects between the model (IOuterShadow) and a record form made of
 * numbered PatternRef properties. loadOuterShadow gathers those properties from the shape's text
 * properties and index table and fills gaps from the parent context's record. It then decodes them
 * into blur, polar offset, colour, alignment, scale and skew. saveOuterShadow and
 * saveEffectiveOuterShadow apply the inverse encoding to a container's property bags, differing
 * only in their source object and colour source. Saving omits values equal to the load defaults
 * (zero blur, 100% scale, zero skew, alignment 4), so those round-trip through absence.
 */
package com.aspose.slides;

import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.encryption.IndexTable;
import com.aspose.slides.internal.encryption.PatternRef;
import com.aspose.slides.internal.encryption.PropertyBag;
import com.aspose.slides.internal.encryption.ShapeProperties;
import com.aspose.slides.internal.encryption.ShapeTextProperties;
import com.aspose.slides.ms.convert.MathHelper;

class OuterShadowPptConverter {
   /**
    * Requires the context's data record and its text properties to be present; the index table is
    * optional, and when it is absent prBlurRadius stays null.
    */
   static void loadOuterShadow(IEffectFormat ef, DrawingWriteContext ctx) {
      ShapeProperties shp = ctx.getDataRecord();
      ShapeTextProperties stp = shp.getTextProperties();
      IndexTable id = shp.getIndexTable();

      PatternRef prOfsX = ValueConverter.castTo(stp.getProperties().get(517), PatternRef.class);
      PatternRef prOfsY = ValueConverter.castTo(stp.getProperties().get(518), PatternRef.class);
      PatternRef prRectAlignByX = ValueConverter.castTo(stp.getProperties().get(528), PatternRef.class);
      PatternRef prRectAlignByY = ValueConverter.castTo(stp.getProperties().get(529), PatternRef.class);
      PatternRef prScaleX = ValueConverter.castTo(stp.getProperties().get(521), PatternRef.class);
      PatternRef prScaleY = ValueConverter.castTo(stp.getProperties().get(524), PatternRef.class);
      PatternRef prSkewX = ValueConverter.castTo(stp.getProperties().get(522), PatternRef.class);
      PatternRef prSkewY = ValueConverter.castTo(stp.getProperties().get(523), PatternRef.class);
      PatternRef prBlurRadius = id == null ? null : ValueConverter.castTo(id.getProperties().get(540), PatternRef.class);

      ContextLink link = ctx.getParentNode();
      // shp is reassigned to the linked record inside this block, and the colour decoding further
      // down relies on that: without a link, shp still points at the shape's own record, so both
      // colour sources are the same record.
      if (link != null) {
         // get attribute values from linked context
         shp = link.getDataRecord();
         ShapeTextProperties stpLinked = shp.getTextProperties();
         IndexTable idLinked = shp.getIndexTable();

         PatternRef prOfsX_linked = ValueConverter.castTo(stpLinked.getProperties().get(517), PatternRef.class);
         PatternRef prOfsY_linked = ValueConverter.castTo(stpLinked.getProperties().get(518), PatternRef.class);
         PatternRef prRectAlignByX_linked = ValueConverter.castTo(stpLinked.getProperties().get(528), PatternRef.class);
         PatternRef prRectAlignByY_linked = ValueConverter.castTo(stpLinked.getProperties().get(529), PatternRef.class);
         PatternRef prScaleX_linked = ValueConverter.castTo(stpLinked.getProperties().get(521), PatternRef.class);
         PatternRef prScaleY_linked = ValueConverter.castTo(stpLinked.getProperties().get(524), PatternRef.class);
         PatternRef prSkewX_linked = ValueConverter.castTo(stpLinked.getProperties().get(522), PatternRef.class);
         PatternRef prSkewY_linked = ValueConverter.castTo(stpLinked.getProperties().get(523), PatternRef.class);
         PatternRef prBlurRadius_linked = idLinked == null ? null : ValueConverter.castTo(idLinked.getProperties().get(540), PatternRef.class);

         // use from linked context if own properties null
         prOfsX = prOfsX == null ? prOfsX_linked : prOfsX;
         prOfsY = prOfsY == null ? prOfsY_linked : prOfsY;
         prRectAlignByX = prRectAlignByX == null ? prRectAlignByX_linked : prRectAlignByX;
         prRectAlignByY = prRectAlignByY == null ? prRectAlignByY_linked : prRectAlignByY;
         prScaleX = prScaleX == null ? prScaleX_linked : prScaleX;
         prScaleY = prScaleY == null ? prScaleY_linked : prScaleY;
         prSkewX = prSkewX == null ? prSkewX_linked : prSkewX;
         prSkewY = prSkewY == null ? prSkewY_linked : prSkewY;

         prBlurRadius = prBlurRadius == null ? prBlurRadius_linked : prBlurRadius;
      }

      // The effect is enabled unconditionally, even when no shadow property was found, in which
      // case every field below takes its default.
      ef.enableOuterShadowEffect();
      IOuterShadow os = ef.getOuterShadowEffect();

      // Raw blur is divided by 12700, so a stored 63500 becomes 5.0; a missing property gives 0.0.
      os.setBlurRadius(prBlurRadius != null ? prBlurRadius.getValue() / 12700.0 : 0.0);
      // The X and Y offset properties become the radius and angle stored as distance and
      // direction; either property may be null here.
      ShadowOffset offset = ShadowOffsetConverter.toPolar(prOfsX, prOfsY);
      os.setDistance(offset.radius);
      os.setDirection(offset.angle);

      // Properties 513 to 516 are read from the shape, then from the linked shape; 8421504L is the
      // default colour used when neither gives one.
      ColorDecoder.decodeColorPair(os.getShadowColor(), ctx.getDataRecord(), shp, 513, 516, 8421504L);

      // Missing alignment properties count as 0, so a shape with neither property decodes as
      // alignment 4, which matches the save side writing nothing for 4.
      long rectAlnByX = 0, rectAlnByY = 0;
      if (prRectAlignByX != null)
         rectAlnByX = prRectAlignByX.getValue();
      if (prRectAlignByY != null)
         rectAlnByY = prRectAlignByY.getValue();

      // Rank 0xFFFF8000, 0 and 0x8000 as 0, 1 and 2 on each axis; the alignment is then 3 × Y rank
      // + X rank. For example, X missing and Y 0x8000 gives 3 × 2 + 1 = 7. Any other pair only
      // logs a level-3 warning and leaves the alignment unset.
      if (rectAlnByX == 0xFFFF8000L && rectAlnByY == 0xFFFF8000L)
         os.setRectangleAlign((byte)0);
      else if ((rectAlnByX & 0xffffffffL) == 0L && rectAlnByY == 0xFFFF8000L)
         os.setRectangleAlign((byte)1);
      else if ((rectAlnByX & 0xffffffffL) == 0x8000L && rectAlnByY == 0xFFFF8000L)
         os.setRectangleAlign((byte)2);
      else if (rectAlnByX == 0xFFFF8000L && (rectAlnByY & 0xffffffffL) == 0L)
         os.setRectangleAlign((byte)3);
      else if ((rectAlnByX & 0xffffffffL) == 0L && (rectAlnByY & 0xffffffffL) == 0L)
         os.setRectangleAlign((byte)4);
      else if ((rectAlnByX & 0xffffffffL) == 0x8000L && (rectAlnByY & 0xffffffffL) == 0L)
         os.setRectangleAlign((byte)5);
      else if (rectAlnByX == 0xFFFF8000L && (rectAlnByY & 0xffffffffL) == 0x8000L)
         os.setRectangleAlign((byte)6);
      else if ((rectAlnByX & 0xffffffffL) == 0L && (rectAlnByY & 0xffffffffL) == 0x8000L)
         os.setRectangleAlign((byte)7);
      else if ((rectAlnByX & 0xffffffffL) == 0x8000L && (rectAlnByY & 0xffffffffL) == 0x8000L)
         os.setRectangleAlign((byte)8);
      else
         ctx.getSlideData().getDeserializationContext().warn("Loading of non-predefined OuterShadow.RectangleAlign ppt data is not implemented yet.", 3);

      // A scale of 65536 means 100%, and a missing scale defaults to it, so 32768 gives 50.0. A
      // missing skew defaults to 0.
      int scaleX = prScaleX != null ? prScaleX.getValue() : 65536;
      int scaleY = prScaleY != null ? prScaleY.getValue() : 65536;
      int skewX = prSkewX != null ? prSkewX.getValue() : 0;
      int skewY = prSkewY != null ? prSkewY.getValue() : 0;

      os.setScaleHorizontal(scaleX * 100.0 / 65536);
      os.setScaleVertical(scaleY * 100.0 / 65536);

      // Skew is stored relative to the same axis's scale, so the angle is arctan(skew / scale) in
      // degrees; skew 65536 over scale 65536 gives 45°. The division is done in double, so a
      // stored scale of 0 yields an infinite or NaN ratio rather than an exception.
      os.setSkewHorizontal(MathHelper.arcTan((double)skewX / (double)scaleX) * 180D / Math.PI);
      os.setSkewVertical(MathHelper.arcTan((double)skewY / (double)scaleY) * 180D / Math.PI);
   }

   /**
    * Writes into the container's existing property bags and needs its shape properties, text
    * properties and index table to be present; a null shadow writes nothing.
    */
   static void saveOuterShadow(IOuterShadow ds, Container t) {
      if (ds == null) {
         return;
      }

      ShapeTextProperties stp = t.getShapeProperties().getTextProperties();
      PropertyBag pb = stp.getProperties();
      PropertyBag idPb = t.getShapeProperties().getIndexTable().getProperties();

      // Inverse of the load step: blur 5.0 becomes 63500 plus 0.5 before the unsigned conversion.
      // A zero blur is left out and reads back as 0.0.
      if (ds.getBlurRadius() != 0)
         idPb.add(new PatternRef(540, ValueConverter.toUInt32(Double.valueOf(ds.getBlurRadius() * 12700.0 + 0.5), 14)));
      // Counterpart to the toPolar call on load: the distance and direction are written back into
      // the text properties as an offset.
      ShadowOffset offset = new ShadowOffset(ds.getDistance(), ds.getDirection());
      com.aspose.slides.ShadowOffsetConverter.writePoint(offset, stp);

      ColorDecoder.writeColor(ds.getShadowColor(), pb, 513, 516, t.getContext().getConversionLog());

      // Each case writes only the axis values that are not 0, since load treats a missing value as
      // 0; for example, 1 writes only Y 0xFFFF8000 and reads back as 1. Case -1 shares 7's
      // encoding and so reloads as 7, and any value outside -1 to 8 throws.
      switch (ds.getRectangleAlign()) {
         case -1:
         case 7:
            pb.add(new PatternRef(529, 0x00008000L));
            break;
         case 0:
            pb.add(new PatternRef(528, 0xFFFF8000L));
            pb.add(new PatternRef(529, 0xFFFF8000L));
            break;
         case 1:
            pb.add(new PatternRef(529, 0xFFFF8000L));
            break;
         case 2:
            pb.add(new PatternRef(528, 0x00008000L));
            pb.add(new PatternRef(529, 0xFFFF8000L));
            break;
         case 3:
            pb.add(new PatternRef(528, 0xFFFF8000L));
            break;
         case 4:
            break;
         case 5:
            pb.add(new PatternRef(528, 0x00008000L));
            break;
         case 6:
            pb.add(new PatternRef(528, 0xFFFF8000L));
            pb.add(new PatternRef(529, 0x00008000L));
            break;
         case 8:
            pb.add(new PatternRef(528, 0x00008000L));
            pb.add(new PatternRef(529, 0x00008000L));
            break;
         default:
            throw new com.aspose.slides.exceptions.Exception();
      }

      // Both scales start at 65536 (100%) and are replaced only when the model differs, because
      // the skew steps below multiply by these values.
      int scaleX, scaleY;
      scaleX = scaleY = 65536;

      if (ds.getScaleHorizontal() != 100) {
         // The signed 0.5 pushes the value away from zero before integer conversion: 50% gives
         // 32768.5 and −50% gives −32768.5.
         scaleX = ValueConverter.toInt32(Double.valueOf(ds.getScaleHorizontal() * 65536D / 100D + MathHelper.signOf(ds.getScaleHorizontal()) * 0.5), 14);
         pb.add(new PatternRef(521, ((long)(scaleX)) & 0xffffffffL)); //jint casted to long as unsigned
      }

      if (ds.getScaleVertical() != 100) {
         scaleY = ValueConverter.toInt32(Double.valueOf(ds.getScaleVertical() * 65536D / 100D + MathHelper.signOf(ds.getScaleVertical()) * 0.5), 14);
         pb.add(new PatternRef(524, ((long)(scaleY)) & 0xffffffffL)); //jint casted to long as unsigned
      }

      // Inverse of the load formula, skew = scale × tan(angle): 45° with scale 65536 gives 65536
      // plus 0.5. Using the scaleX computed above keeps the skew and scale pair consistent when
      // reloaded.
      if (ds.getSkewHorizontal() != 0) {
         long roundedSkewX = ValueConverter.toUInt32(Double.valueOf(scaleX * MathHelper.tanOf(ds.getSkewHorizontal() * Math.PI / 180D) + MathHelper.signOf(ds.getSkewHorizontal()) * 0.5), 14);
         pb.add(new PatternRef(522, roundedSkewX));
      }

      if (ds.getSkewVertical() != 0) {
         long roundedSkewY = ValueConverter.toUInt32(Double.valueOf(scaleY * MathHelper.tanOf(ds.getSkewVertical() * Math.PI / 180D) + MathHelper.signOf(ds.getSkewVertical()) * 0.5), 14);
         pb.add(new PatternRef(523, roundedSkewY));
      }
   }
   /**
    * Same encoding as saveOuterShadow, but it reads through an OuterShadowEffectData cast, and the
    * colour comes from that object's extensions' effective colour instead of a colour object on
    * the shadow.
    */
   public static void saveEffectiveOuterShadow(IOuterShadowEffectiveData outerShadowEffectiveData, Container container) {
      if (outerShadowEffectiveData == null)
      {
         return;
      }

      OuterShadowEffectData oe = ValueConverter.castTo(outerShadowEffectiveData, OuterShadowEffectData.class);
      ShapeTextProperties stp = container.getShapeProperties().getTextProperties();
      PropertyBag pb = stp.getProperties();
      PropertyBag idPb = container.getShapeProperties().getIndexTable().getProperties();

      if (oe.getBlurRadius() != 0)
         idPb.add(new PatternRef(540, ValueConverter.toUInt32(Double.valueOf(oe.getBlurRadius() * 12700.0 + 0.5), 14)));
      ShadowOffset offset = new ShadowOffset(oe.getDistance(), oe.getDirection());
      com.aspose.slides.ShadowOffsetConverter.writePoint(offset, stp);

      ColorDecoder.writeColor(oe.getExtensions().getEffectiveColor(), pb, 513, 516, container.getContext().getConversionLog());

      // Same alignment mapping as saveOuterShadow; both switches have to stay in step with each
      // other and with the decoding table in loadOuterShadow.
      switch (oe.getRectangleAlign()) {
         case -1:
         case 7:
            pb.add(new PatternRef(529, 0x00008000L));
            break;
         case 0:
            pb.add(new PatternRef(528, 0xFFFF8000L));
            pb.add(new PatternRef(529, 0xFFFF8000L));
            break;
         case 1:
            pb.add(new PatternRef(529, 0xFFFF8000L));
            break;
         case 2:
            pb.add(new PatternRef(528, 0x00008000L));
            pb.add(new PatternRef(529, 0xFFFF8000L));
            break;
         case 3:
            pb.add(new PatternRef(528, 0xFFFF8000L));
            break;
         case 4:
            break;
         case 5:
            pb.add(new PatternRef(528, 0x00008000L));
            break;
         case 6:
            pb.add(new PatternRef(528, 0xFFFF8000L));
            pb.add(new PatternRef(529, 0x00008000L));
            break;
         case 8:
            pb.add(new PatternRef(528, 0x00008000L));
            pb.add(new PatternRef(529, 0x00008000L));
            break;
         default:
            throw new com.aspose.slides.exceptions.Exception();
      }

      int scaleX, scaleY;
      scaleX = scaleY = 65536;

      if (oe.getScaleHorizontal() != 100) {
         scaleX = ValueConverter.toInt32(Double.valueOf(oe.getScaleHorizontal() * 65536D / 100D + MathHelper.signOf(oe.getScaleHorizontal()) * 0.5), 14);
         pb.add(new PatternRef(521, ((long)(scaleX)) & 0xffffffffL)); //jint casted to long as unsigned
      }

      if (oe.getScaleVertical() != 100) {
         scaleY = ValueConverter.toInt32(Double.valueOf(oe.getScaleVertical() * 65536D / 100D + MathHelper.signOf(oe.getScaleVertical()) * 0.5), 14);
         pb.add(new PatternRef(524, ((long)(scaleY)) & 0xffffffffL)); //jint casted to long as unsigned
      }

      if (oe.getSkewHorizontal() != 0) {
         long roundedSkewX = ValueConverter.toUInt32(Double.valueOf(scaleX * MathHelper.tanOf(oe.getSkewHorizontal() * Math.PI / 180D) + MathHelper.signOf(oe.getSkewHorizontal()) * 0.5), 14);
         pb.add(new PatternRef(522, roundedSkewX));
      }

      if (oe.getSkewVertical() != 0) {
         long roundedSkewY = ValueConverter.toUInt32(Double.valueOf(scaleY * MathHelper.tanOf(oe.getSkewVertical() * Math.PI / 180D) + MathHelper.signOf(oe.getSkewVertical()) * 0.5), 14);
         pb.add(new PatternRef(523, roundedSkewY));
      }
   }
}
