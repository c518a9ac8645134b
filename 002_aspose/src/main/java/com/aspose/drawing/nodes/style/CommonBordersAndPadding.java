/*
 * Gathers a styled node's background colour, its background image or linear gradient, and the
 * border and padding of each of its four sides from numbered attribute values. Equal results are
 * shared through a value pool. create runs the private constructor, which reads the colour and
 * background settings and calls loadBorder once per side. create then interns the result, parses
 * the spec as a gradient, and loads it as an image when it is not a gradient. The getters fall
 * back to a default border, zero or the empty colour for sides that are not set.
 */
package com.aspose.drawing.nodes.style;

import com.aspose.p6a2feef8.ImageEntry;
import com.aspose.fop.render.RenderContext;
import com.aspose.drawing.nodes.style.Cursor;
import com.aspose.render.layout.LengthContext;
import com.aspose.render.layout.SpecNormalizer;
import com.aspose.p6a2feef8.nodes.Attributes;
import com.aspose.slides.ms.System.ObjectEquality;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.internal.geometry3.Brush;
import com.aspose.slides.internal.geometry3.LinearGradientBrush;
import com.aspose.slides.ms.convert.EnumBase;
import com.aspose.slides.ms.convert.Int32Converter;
import com.aspose.slides.ms.convert.RasterNotSupportedException;
import com.aspose.slides.ms.convert.TypeUtil;
import com.aspose.slides.ms.convert.FloatUtils;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.MathHelper;
import com.aspose.slides.ms.convert.ValueConverter;
import com.aspose.slides.ms.convert.drawing.Bounds;
import com.aspose.slides.ms.convert.drawing.ColorValue;
import com.aspose.slides.ms.globalization.CultureInfo;
import com.aspose.slides.ms.convert.text.TextBuilder;
import com.aspose.slides.internal.regex.Match;
import com.aspose.slides.internal.regex.Regex;
import com.aspose.slides.ms.lang.StringIndex;
import com.aspose.slides.ms.lang.TypeConverter;

public class CommonBordersAndPadding {
   /**
    * Like the other public fields, this takes part in equals and in the cached hashCode, so it
    * must not change after create has returned the instance, which may be shared.
    */
   public int styleId;
   /**
    * Background colour. A non-empty value makes hasContent true, and getStyleData returns it.
    */
   public ColorValue rawValue = new ColorValue();
   /**
    * Background spec from attribute 10, or the empty string when that value is null or "none".
    * create first tries it as a gradient and otherwise loads it as an image.
    */
   public String spec;
   /**
    * Keyword of attribute 14 when a background spec is set, and -1 otherwise; this is separate
    * from the border widths the get...Width methods return.
    */
   public int width;
   /**
    * This and endEdge come from attributes 12 and 13 and are set only with a background spec; a
    * non-default cursor in either keeps create from pooling the instance.
    */
   public Cursor startEdge;
   public Cursor endEdge;
   /**
    * True when the keyword of attribute 297 is 149.
    */
   public boolean mirrored;

   /**
    * True only after create has parsed spec as a linear gradient; the constructor alone never sets
    * one.
    */
   public boolean hasGradient() { return gradient != null; }

   public Gradient getGradient() { return gradient; }

   /**
    * Assigned by create after pooling and left out of equals and hashCode, so a pooled instance
    * keeps the gradient it was first given.
    */
   private Gradient gradient;

   /**
    * Base for background gradients; the kind is fixed by the constructor, and createBrush builds a
    * brush for a given box.
    */
   public static abstract class Gradient {
      private int kind;

      public int getKind() { return kind; }

      private void setKind(int value) { kind = value; }


      /**
       * Registers LINEAR, the only kind, with EnumBase; the private constructor keeps the class a
       * holder of int constants.
       */
      public final static class GradientType extends EnumBase {
         public final static int LINEAR = 0;

         static {
            EnumBase.register(new EnumBase.PlainEnumInfo(Gradient.GradientType.class, Integer.class) {
               {
                  addConstant("LINEAR", 0L);
               }
            });
         }

         private GradientType() { }
      }

      public Gradient(int kind) { setKind(kind); }

      public abstract Brush createBrush(Bounds rect);

   }

   /**
    * Parses the argument text of linear-gradient(...): the first comma-separated part is an angle
    * or a corner keyword, and each later part is one colour stop with an optional position.
    */
   static class LinearGradient extends Gradient {
      /**
       * Four corners are looked up from TL, TR, BL and BR, and DEGREE_ANGLE marks a numeric first
       * part.
       */
      private final static class GradientDirection extends EnumBase {
         public final static int TOP_LEFT = 0;
         public final static int TOP_RIGHT = 1;
         public final static int BOTTOM_LEFT = 2;
         public final static int BOTTOM_RIGHT = 3;
         public final static int DEGREE_ANGLE = 4;

         static {
            EnumBase.register(new EnumBase.PlainEnumInfo(GradientDirection.class, Integer.class) {
               {
                  addConstant("TopLeft", 0L);
                  addConstant("TopRight", 1L);
                  addConstant("BottomLeft", 2L);
                  addConstant("BottomRight", 3L);
                  addConstant("DegreeAngle", 4L);
               }
            });
         }
      }


      /**
       * One parsed stop. The colour stays null when the token does not match the hex pattern, and
       * the position stays null when no second token is given; buildStops fills both in later.
       */
      private static class GradientStop {
         private CaseOption color;
         private Float position;

         public CaseOption getColor() { return color; }

         public void setColor(CaseOption value) { color = value; }

         public Float getPosition() { return position; }

         public void setPosition(Float value) { position = value; }
      }


      /**
       * The default 0 equals TOP_LEFT, so a first part that is neither a number nor a known corner
       * keyword ends up as TOP_LEFT.
       */
      private int direction;
      /**
       * Degrees, used only when direction is DEGREE_ANGLE.
       */
      private float angle;
      private List<GradientStop> stops;

      public LinearGradient(String spec) {
         super(Gradient.GradientType.LINEAR);
         // Example: "BR, #ff0000ff, #ff00ff00 1" gives the corner part "BR" and two stop parts.
         String[] parts = StringHelper.split(spec, new char[] {','}, (short) 1);
         if (parts.length > 0) {
            float[] refangle = new float[] {angle};
            // angleMatch is true when the trimmed first part does NOT parse as a float, which
            // means it has to be read as a keyword.
            boolean angleMatch = !FloatUtils.tryParse(StringHelper.trim(parts[0]), refangle);
            angle = refangle[0];
            // the first part is either an angle in degrees or a corner keyword
            if (angleMatch) {
               // Upper-casing makes the keyword lookup case-insensitive. Index 4, the gradient
               // function name, and unknown words match no case and leave direction unchanged.
               switch (cornerNames.indexOf(StringHelper.toUpperCase(StringHelper.trim(parts[0])))) {
                  case 0:
                     direction = GradientDirection.TOP_LEFT;
                     break;
                  case 1:
                     direction = GradientDirection.TOP_RIGHT;
                     break;
                  case 2:
                     direction = GradientDirection.BOTTOM_LEFT;
                     break;
                  case 3:
                     direction = GradientDirection.BOTTOM_RIGHT;
                     break;
               }
            } else {
               direction = GradientDirection.DEGREE_ANGLE;
            }
            // Every part after the first is a stop, so a spec with only a direction part yields an
            // empty list.
            stops = new List<GradientStop>(parts.length - 1);
            for (int i = 1; i < parts.length; i++) {
               // The first space-separated token is the colour, and the second, if present, is the
               // position.
               String[] color = StringHelper.split(parts[i], new char[] {' '}, (short) 1);
               // Pattern: '#' followed by four groups of two hex digits.
               Regex pattern = new Regex("#([0-9a-f]{2}){4}", 66);
               Match match = pattern.match(color[0]);
               GradientStop stop = new GradientStop();
               if (match.isSuccess()) {
                  // The four hex pairs are passed to fromArgb in order; "#80ff0000" gives 128,
                  // 255, 0, 0.
                  stop.setColor(CaseOption.fromArgb(ValueConverter.parseInt32(color[0].substring(1, 3), 16), ValueConverter.parseInt32(color[0].substring(3, 5), 16), ValueConverter.parseInt32(color[0].substring(5, 7), 16), ValueConverter.parseInt32(color[0].substring(7), 16)));
               }
               if (color.length > 1) {
                  // The position is parsed in the invariant culture, so "0.5" means one half under
                  // any default locale.
                  stop.setPosition(FloatUtils.parseWithCulture(color[1], CultureInfo.getInvariantCulture()));
               }
               stops.addItem(stop);
            }
         }
      }

      /**
       * Returns the brush angle in degrees. A numeric angle is shifted by -90, so 90 gives 0 and
       * 180 gives 90. For a corner, cornerAngle is the arctangent of width over height in degrees.
       * A 100 by 100 box gives 45, so BOTTOM_LEFT is 135, BOTTOM_RIGHT 45, TOP_LEFT -135 and
       * TOP_RIGHT -45. A 200 by 100 box gives about 63.43, so BOTTOM_RIGHT is about 26.57.
       */
      private float computeAngle(Bounds rect) {
         if (direction == GradientDirection.DEGREE_ANGLE) {
            return angle - 90;
         } else {
            float cornerAngle = TypeConverter.roundTo((MathHelper.atan(rect.getWidth() / rect.getHeight()) * 180.0 / Math.PI), 14);
            switch (direction) {
               case GradientDirection.BOTTOM_LEFT:
                  return cornerAngle + 90;
               case GradientDirection.BOTTOM_RIGHT:
                  return 90 - cornerAngle;
               case GradientDirection.TOP_LEFT:
                  return -(cornerAngle + 90);
               case GradientDirection.TOP_RIGHT:
                  return -(90 - cornerAngle);
               default:
                  return 0;
            }
         }
      }

      /**
       * Turns the parsed stops into library stops that span exactly 0 to 1. It works on copies, so
       * the parsed list keeps its nulls and each createBrush call starts from the same input.
       * Index 0 is read unconditionally, so at least one stop is required.
       */
      private com.aspose.slides.internal.geometry3.GradientStop[] buildStops() {
         List<com.aspose.slides.internal.geometry3.GradientStop> colorStops = new List<com.aspose.slides.internal.geometry3.GradientStop>(stops.size());
         List<GradientStop> copiedStops = new List<GradientStop>(stops.size());
         for (Object stopItem : stops) {
            GradientStop copySt = (GradientStop) stopItem;
            GradientStop copiedSt = new GradientStop();
            // A stop without a parsed colour becomes fromArgb(0, 255, 255, 255).
            copiedSt.setColor(copySt.getColor() == null ? CaseOption.fromArgb(0, 255, 255, 255) : CaseOption.fromArgb(copySt.getColor().toArgb()));
            copiedSt.setPosition(copySt.getPosition());
            copiedStops.addItem(copiedSt);
         }

         // Ends without a position default to 0 and 1. With a single stop both checks touch the
         // same item, so a null position becomes 0 and stays 0; the padding step below then
         // appends a stop at 1.
         if (copiedStops.get_Item(0).getPosition() == null) {
            copiedStops.get_Item(0).setPosition(0.0F);
         }
         if (copiedStops.get_Item(stops.size() - 1).getPosition() == null) {
            copiedStops.get_Item(stops.size() - 1).setPosition(1.0F);
         }

         // stops without a position are spread evenly between their positioned neighbours
         for (int i = 1; i < stops.size() - 1; i++) {
            // Example: positions 0, null, null, 0.9 give start 0, slots 2, end 0.9 and step 0.3,
            // so the gaps become 0.3 and 0.6. When i reaches those later stops, their positions
            // are already filled.
            if (copiedStops.get_Item(i).getPosition() == null) {
               float start = copiedStops.get_Item(i - 1).getPosition();
               // The search below always finds a position, because the last stop was given one
               // above, so end never stays 0 by default.
               float end = 0;
               int slots = 1;
               float step;
               for (int j = i + 1; j < stops.size(); j++) {
                  if (copiedStops.get_Item(j).getPosition() != null) {
                     end = copiedStops.get_Item(j).getPosition();
                     break;
                  }
                  slots++;
               }
               // slots counts stop i and the unpositioned stops after it, so slots + 1 equal steps
               // span start to end.
               step = (end - start) / (slots + 1);
               for (int j = i; j < i + slots; j++) {
                  copiedStops.get_Item(j).setPosition(start + step * (j - i + 1));
               }
            }
         }

         // When the first position is not 0, a stop with argb (0, 255, 255, 255) is inserted at 0;
         // the next check does the same at 1 for the end. A single stop at 0.5 therefore becomes
         // three stops, at 0, 0.5 and 1.
         if ((copiedStops.get_Item(0).getPosition()) != 0) {
            GradientStop newStop = new GradientStop();
            newStop.setColor(CaseOption.fromArgb(0, 255, 255, 255));
            newStop.setPosition(0.0F);
            copiedStops.insertItem(0, newStop);
         }

         if ((copiedStops.get_Item(copiedStops.size() - 1).getPosition()) != 1) {
            GradientStop newStop = new GradientStop();
            newStop.setColor(CaseOption.fromArgb(0, 255, 255, 255));
            newStop.setPosition(1.0F);
            copiedStops.addItem(newStop);
         }

         for (Object copiedItem : copiedStops) {
            GradientStop stop = (GradientStop) copiedItem;
            colorStops.addItem(new com.aspose.slides.internal.geometry3.GradientStop(stop.getColor(), stop.getPosition()));
         }


         return colorStops.toArray(new com.aspose.slides.internal.geometry3.GradientStop[0]);
      }


      /**
       * Builds the stops again on each call, so one gradient can produce brushes for many boxes.
       * The brush's two base colours are the first and last stop colours, which after padding may
       * be the added (0, 255, 255, 255) stops. The angle is computed from a copy of the box.
       */
      @Override
      public Brush createBrush(Bounds rect) {
         com.aspose.slides.internal.geometry3.GradientStop[] colorStops = buildStops();
         LinearGradientBrush brush = new LinearGradientBrush(new RectangleF(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight()), colorStops[0].getColor(), colorStops[colorStops.length - 1].getColor());
         brush.setAngle(computeAngle(rect.copy()));
         brush.setAngleScalable(true);
         brush.setColorStops(colorStops);
         return brush;
      }
   }


   /**
    * Upper case, because parseGradient upper-cases the function name before comparing it.
    */
   private static final String linearGradientKeyword = "LINEAR-GRADIENT";

   private static String[] gradientKeywords = {linearGradientKeyword};

   /**
    * Indexes 0 to 3 are the corner keywords LinearGradient uses, and index 4 is the function name
    * parseGradient matches; one list serves both lookups.
    */
   private static final StringIndex cornerNames = new StringIndex("TL", "TR", "BL", "BR", linearGradientKeyword);

   public static BorderInfo getDefaultBorder() {
      return DEFAULT_BORDER;
   }

   /**
    * Recognises a spec of the form name(args), for example "linear-gradient(45, #ff0000ff)", where
    * name is word characters and hyphens. Only a name equal to linear-gradient in any case yields
    * a gradient. Null, plain image paths and other names yield null. The arguments are everything
    * after the first '(' up to the closing ')' at the end.
    */
   private static Gradient parseGradient(String spec) {
      if (spec != null) {
         Regex pattern = new Regex("^([\\w-]+)\\((.+)\\)$", 66);
         if (pattern.isMatch(spec)) {
            Match match = pattern.match(spec);
            // Three groups: the whole match, the name and the arguments.
            if (match.getGroups().getCount() == 3) {
               String patType = match.getGroups().get(1).getValue();
               String patSpec = match.getGroups().get(2).getValue();
               switch (cornerNames.indexOf(StringHelper.toUpperCase(patType))) {
                  case 4:
                     return new LinearGradient(patSpec);
               }
            }
         }
      }
      return null;
   }


   /**
    * Side indexes into borders and lengths; every per-side getter takes one of these.
    */
   public static final int BEFORE = 0;
   public static final int AFTER = 1;
   public static final int START = 2;
   public static final int END = 3;
   /**
    * Border used for sides that are not set: style 95, a DiscardLength and the empty colour,
    * interned like any other BorderInfo.
    */
   private static CommonBordersAndPadding.BorderInfo DEFAULT_BORDER = CommonBordersAndPadding.BorderInfo.of(95, new DiscardLength(), ColorValue.EMPTY.copy());

   /**
    * A length that reads as auto with value 0 in any context. Every other operation throws
    * RasterNotSupportedException, so code that holds a default border may ask only for its value
    * or its auto flag.
    */
   private static class DiscardLength extends BorderLength {
      @Override
      public PropertyValue getOperand(int number) {
         throw new RasterNotSupportedException();
      }

      @Override
      public PropertyValue getLow() {
         throw new RasterNotSupportedException();
      }

      @Override
      public Cursor getCursor() {
         throw new RasterNotSupportedException();
      }

      @Override
      public PropertyValue getHigh() {
         throw new RasterNotSupportedException();
      }

      @Override
      public int getValue() {
         return 0;
      }

      @Override
      public int getValue(LengthContext context) {
         return 0;
      }

      @Override
      public boolean isAuto() {
         return true;
      }

      @Override
      public void setOperand(int number, PropertyValue operand, boolean isMetric) {
         throw new RasterNotSupportedException();
      }

      @Override
      public String toString() {
         return "CondLength[0mpt, discard]";
      }
   }


   /**
    * A null entry means the side has no border; the getters map null to the default border, width
    * 0, the empty colour, style 95 or no brush.
    */
   private BorderInfo[] borders = new BorderInfo[4];
   /**
    * Padding length per side, assigned by loadBorder for every side; a null entry reads as padding
    * 0.
    */
   private BorderLength[] lengths = new BorderLength[4];
   /**
    * Image loaded by create from spec. It is null when spec is empty, when spec is a gradient, or
    * when an equal instance was already pooled.
    */
   private ImageEntry owner;

   /**
    * Pool through which create shares equal instances. Matching uses equals and hashCode, which
    * ignore owner and gradient.
    */
   private static ValuePool internPool = new ValuePool();

   /**
    * Style, width and colour of one side's border, plus an optional Spacing brush. of interns
    * instances so that equal borders share one object, while withBrush makes unpooled copies that
    * carry a brush.
    */
   public static class BorderInfo {
      private static ValuePool internPool = new ValuePool();

      /**
       * Not part of equals or hashCode, so borders that differ only in their brush compare equal.
       */
      public Spacing brush = null;

      public int lineStyle;
      private ColorValue color = new ColorValue();
      public BorderLength length;

      /**
       * Copies the colour into this instance's own colour, so later changes to the argument do not
       * reach it.
       */
      private BorderInfo(int lineStyle, BorderLength length, ColorValue color) {
         this.lineStyle = lineStyle;
         this.length = length;
         color.copyTo(this.color);
      }

      /**
       * May return an object made by an earlier call when an equal border is already pooled, so
       * callers must not change the result.
       */
      public static BorderInfo of(int lineStyle, BorderLength length, ColorValue color) {
         return (BorderInfo) internPool.intern(new BorderInfo(lineStyle, length, color.copy()));
      }

      public int getLineStyle() {
         return lineStyle;
      }

      public ColorValue getColor() {
         return color;
      }

      public BorderLength getLength() {
         return length;
      }

      /**
       * Unlike getStyleWidth, this does not treat auto lengths specially; it returns the length's
       * own value.
       */
      public int getWidth() {
         // border styles 95 and 57 take no width
         if (lineStyle == 95 || lineStyle == 57) {
            return 0;
         } else {
            return length.getValue();
         }
      }

      @Override
      public String toString() {
         TextBuilder sb = new TextBuilder("BorderInfo");
         sb.append(" {");
         sb.append(lineStyle);
         sb.append(", ");
         sb.append(TypeConverter.toObject(color));
         sb.append(", ");
         sb.append(length);
         sb.append("}");
         return sb.toString();
      }
      
      @Override
   	public boolean equals(Object obj) {
   		if(this == obj)
   			return true;
   		else {
   			// A null or non-BorderInfo argument gives false.
   			BorderInfo that = TypeConverter.tryCast(obj, BorderInfo.class);
   			return that == null ? false : ObjectEquality.areEqual(TypeConverter.toObject(color), TypeConverter.toObject(that.color)) && lineStyle == that.lineStyle && ObjectEquality.areEqual(length, that.length);
   		}
   	}
   	
   	/**
   	 * Computed once and cached, with -1 meaning not yet computed; a hash that happens to be -1 is
   	 * simply recomputed on each call. The fields it reads must not change after the first call.
   	 */
   	@Override
   	public int hashCode() {
   		if(cachedHash == -1) {
   			int compute = 17;
   			// An empty colour adds 0, in the same way a null length does.
   			compute = 37 * compute + (color.isEmpty() ? 0 : color.hashCode());
   			compute = 37 * compute + lineStyle;
   			compute = 37 * compute + (length == null ? 0 : length.hashCode());
   			cachedHash = compute;
   		}
   		
   		return cachedHash;
   	}
   	
   	private int cachedHash = -1;
   }

   /**
    * A side that is not set returns DEFAULT_BORDER rather than null, so callers always get a
    * BorderInfo.
    */
   public BorderInfo getBorder(int idx) {
      if (borders[idx] == null) {
         return getDefaultBorder();
      }
      return borders[idx];
   }

   public ImageEntry getOwner() {
      return owner;
   }

   public int getStartWidth(boolean ignoreAuto) {
      return getStyleWidth(START, ignoreAuto);
   }

   public int getEndWidth(boolean ignoreAuto) {
      return getStyleWidth(END, ignoreAuto);
   }

   public int getBeforeWidth(boolean ignoreAuto) {
      return getStyleWidth(BEFORE, ignoreAuto);
   }

   public int getAfterWidth(boolean ignoreAuto) {
      return getStyleWidth(AFTER, ignoreAuto);
   }

   public int getStartPadding(boolean ignoreAuto, LengthContext context) {
      return getLengthValue(START, ignoreAuto, context);
   }

   public int getEndPadding(boolean ignoreAuto, LengthContext context) {
      return getLengthValue(END, ignoreAuto, context);
   }

   public int getBeforePadding(boolean ignoreAuto, LengthContext context) {
      return getLengthValue(BEFORE, ignoreAuto, context);
   }

   public int getAfterPadding(boolean ignoreAuto, LengthContext context) {
      return getLengthValue(AFTER, ignoreAuto, context);
   }

   /**
    * Context-free width of one side. A side that is not set gives 0. With ignoreAuto, an auto
    * width length also gives 0, whereas getLength(...).getValue() on a DiscardLength would also
    * give 0 but through the length itself.
    */
   public int getStyleWidth(int idx, boolean ignoreAuto) {
      // border styles 95 and 57 take no width
      if (borders[idx] == null || borders[idx].lineStyle == 95 || borders[idx].lineStyle == 57 || (ignoreAuto && borders[idx].length.isAuto())) {
         return 0;
      }
      return borders[idx].length.getValue();
   }

   /**
    * Padding of one side resolved against context. Null padding, and auto padding when ignoreAuto
    * is set, count as 0; toString passes a null context here.
    */
   public int getLengthValue(int idx, boolean ignoreAuto, LengthContext context) {
      if (lengths[idx] == null || (ignoreAuto && lengths[idx].isAuto())) {
         return 0;
      }
      return lengths[idx].getValue(context);
   }

   /**
    * The empty colour for a side that is not set.
    */
   public ColorValue getBorderColor(int idx) {
      if (borders[idx] != null) {
         return borders[idx].getColor();
      }
      return ColorValue.EMPTY;
   }

   /**
    * 95 for a side that is not set, the same style value loadBorder treats as no border.
    */
   public int getBorderStyle(int idx) {
      if (borders[idx] != null) {
         return borders[idx].lineStyle;
      }
      return 95;
   }

   /**
    * The Spacing brush exists only when the constructor found spacing values.
    */
   public Spacing getBorderBrush(int idx) {
      if (borders[idx] != null) {
         return borders[idx].brush;
      }
      return null;
   }

   /**
    * Sum of the start and end padding and border widths; padding 2 and 3 with borders 1 and 1
    * gives 7.
    */
   public int getHorizontalExtent(boolean ignoreAuto, LengthContext context) {
      return getStartPadding(ignoreAuto, context) + getEndPadding(ignoreAuto, context) + getStartWidth(ignoreAuto) + getEndWidth(ignoreAuto);
   }

   public int getVerticalExtent(boolean ignoreAuto, LengthContext context) {
      return getBeforePadding(ignoreAuto, context) + getAfterPadding(ignoreAuto, context) + getBeforeWidth(ignoreAuto) + getAfterWidth(ignoreAuto);
   }

   public BorderLength getLength(int i) {
      return lengths[i];
   }

   /**
    * Uses ignoreAuto false, so auto lengths count with their own value.
    */
   public boolean hasAnyWidth() {
      int widths = getBeforeWidth(false) + getAfterWidth(false) + getStartWidth(false) + getEndWidth(false);
      return widths > 0;
   }

   public boolean hasPadding(LengthContext context) {
      int paddings = getBeforePadding(false, context) + getAfterPadding(false, context) + getStartPadding(false, context) + getEndPadding(false, context);
      return paddings > 0;
   }

   /**
    * True when any side has a BorderInfo, which spacing values force on all four sides.
    */
   public boolean hasBorders() {
      return borders[BEFORE] != null || borders[AFTER] != null || borders[START] != null || borders[END] != null;
   }

   /**
    * Order matters here: loadBorder fills borders and lengths first, and only then can the spacing
    * step tell which sides still need DEFAULT_BORDER.
    */
   private CommonBordersAndPadding(Attributes style) {
      styleId = style.getValue(8).getKeyword();
      // Copied so the stored colour does not depend on the attribute value.
      ColorValue value = style.getValue(9).getContent(style.getNode().getRenderContext()).copy();
      // A fully transparent colour (alpha 0) is stored as the empty colour instead.
      if (TypeConverter.toInt(value.getA(), 6) == 0) {
         ColorValue.EMPTY.copyTo(rawValue);
      } else {
         value.copyTo(rawValue);
      }

      mirrored = style.getValue(297).getKeyword() == 149;
      String bgImage = style.getValue(10).asString();
      if (bgImage != null && !StringHelper.equalsIgnoreCase("none", bgImage)) {
         spec = bgImage;
         width = style.getValue(14).getKeyword();
         startEdge = style.getValue(12).asLength();
         endEdge = style.getValue(13).asLength();
      } else {
         spec = "";
         width = -1;
         startEdge = null;
         endEdge = null;
      }

      // Each call passes the colour, style, width and padding attribute numbers for one side.
      loadBorder(style, BEFORE, 23, 25, 26, 172);
      loadBorder(style, AFTER, 19, 21, 22, 171);
      loadBorder(style, START, 47, 49, 50, 177);
      loadBorder(style, END, 33, 35, 36, 174);


      // Spacing is loaded from the same attributes.
      Spacing spacing = new Spacing();

      spacing.load(style);
      // Any spacing value forces a border on all four sides, filling unset ones with copies of
      // DEFAULT_BORDER. hasBorders then returns true, and every side holds the same Spacing as its
      // brush.
      if (spacing.hasValues()) {
         if (borders[BEFORE] == null) {
            borders[BEFORE] = DEFAULT_BORDER;
         }
         if (borders[AFTER] == null) {
            borders[AFTER] = DEFAULT_BORDER;
         }
         if (borders[START] == null) {
            borders[START] = DEFAULT_BORDER;
         }
         if (borders[END] == null) {
            borders[END] = DEFAULT_BORDER;
         }

         // withBrush makes fresh copies, so DEFAULT_BORDER and pooled borders are never given a
         // brush.
         borders[BEFORE] = withBrush(borders[BEFORE], spacing);
         borders[AFTER] = withBrush(borders[AFTER], spacing);
         borders[START] = withBrush(borders[START], spacing);
         borders[END] = withBrush(borders[END], spacing);
      }
   }

   /**
    * Factory to use instead of the constructor. It interns the new instance only when no cursor is
    * non-default. It then parses the gradient and loads the image only if the new instance is the
    * one kept in the pool, or was not pooled, so each distinct pooled value loads its image once.
    * When the pool already held an equal instance, that instance is returned with its own gradient
    * and image.
    */
   public static CommonBordersAndPadding create(Attributes s) {
      CommonBordersAndPadding t = new CommonBordersAndPadding(s);
      CommonBordersAndPadding r = null;

      // only instances whose cursors are all default are shared through the pool
      if ((t.lengths[0] == null || t.lengths[0].getCursor().isDefault()) && (t.lengths[1] == null || t.lengths[1].getCursor().isDefault()) && (t.lengths[2] == null || t.lengths[2].getCursor().isDefault()) && (t.lengths[3] == null || t.lengths[3].getCursor().isDefault()) && (t.startEdge == null || t.startEdge.isDefault()) && (t.endEdge == null || t.endEdge.isDefault())) {
         r = (CommonBordersAndPadding) internPool.intern(t);
      }

      // Parsed after interning, which is harmless because equality ignores gradient.
      t.gradient = parseGradient(t.spec);

      if (r == null || r == t) {
         // A spec that parsed as a gradient is never loaded as an image.
         if (t.gradient == null && !StringHelper.isNullOrEmpty(t.spec)) {
            // The normalised spec goes to the image loader of the node's render context, together
            // with that context's options.
            String normalizedSpec = SpecNormalizer.normalize(t.spec);
            RenderContext context = s.getNode().getRenderContext();
            t.owner = context.getImages().getLoader().load(normalizedSpec, context.getOptions());
         }
      }

      if (r != null) {
         t = r;
      }

      return t;
   }

   /**
    * Stores the side's padding first. Unless the style keyword is 95, it then builds and interns a
    * BorderInfo from the width length and a copy of the colour; with 95, borders[position] stays
    * null.
    */
   private void loadBorder(Attributes style, int position, int colorOp, int styleOp, int widthOp, int paddingOp) {
      this.lengths[position] = style.getValue(paddingOp).getLength();
      int styleByte = style.getValue(styleOp).getKeyword();
      // style 95 means no border
      if (styleByte != 95) {
         RenderContext context = style.getNode().getRenderContext();
         BorderInfo info = CommonBordersAndPadding.BorderInfo.of(styleByte, style.getValue(widthOp).getLength(), style.getValue(colorOp).getContent(context).copy());
         setBorder(info, position);
      }
   }

   private void setBorder(BorderInfo borderInfo, int idx) {
      borders[idx] = borderInfo;
   }

   /**
    * Copies the style, length and colour of shared into a new BorderInfo that bypasses the pool,
    * then sets its brush.
    */
   private static BorderInfo withBrush(BorderInfo shared, Spacing brush) {
      BorderInfo copy = new BorderInfo(shared.lineStyle, shared.length, shared.color);
      copy.brush = brush;
      return copy;
   }

   public ColorValue getStyleData() {
      return rawValue;
   }

   public int getStyleId() {
      return styleId;
   }

   public String getSpec() {
      return spec;
   }

   public int getWidth() {
      return width;
   }

   public Cursor getStartEdge() {
      return startEdge;
   }

   public Cursor getEndEdge() {
      return endEdge;
   }

   public ImageEntry getContext() {
      return owner;
   }

   /**
    * Returns the internal array itself, so writing to it changes an instance that create may share
    * and whose hash is cached.
    */
   public CommonBordersAndPadding.BorderInfo[] getBorders() {
      return borders;
   }

   /**
    * Returns the internal array itself; the same sharing rule as getBorders applies.
    */
   public BorderLength[] getLengths() {
      return lengths;
   }
   
   /**
    * Compares every public field plus borders and lengths; gradient, owner and the BorderInfo
    * brushes are left out.
    */
   @Override
	public boolean equals(Object obj) {
		if(this == obj)
			return true;
		else {
			CommonBordersAndPadding that = TypeConverter.tryCast(obj, CommonBordersAndPadding.class);
			return that == null ? false :
					styleId == that.styleId
                       && ObjectEquality.areEqual(TypeConverter.toObject(rawValue), TypeConverter.toObject(that.rawValue))
                       && ObjectEquality.areEqual(spec, that.spec)
                       && ObjectEquality.areEqual(startEdge, that.startEdge)
                       && ObjectEquality.areEqual(endEdge, that.endEdge)
                       && width == that.width
                       && mirrored == that.mirrored
                       && TypeUtil.areEqual(borders, that.borders)
                       && TypeUtil.areEqual(lengths, that.lengths);
		}
	}
	
	/**
	 * Cached in the same way as BorderInfo.hashCode, with -1 as the not-yet-computed mark. hashAll
	 * mixes the object fields, and then styleId, width and mirrored are folded in with the factor
	 * 37.
	 */
	@Override
	public int hashCode() {
		if(cachedHash == -1) {
			int compute = hashAll(TypeConverter.toObject(rawValue), spec, startEdge, endEdge, borders[0], borders[1], borders[2], borders[3], lengths[0], lengths[1], lengths[2], lengths[3]);
			compute = 37 * compute + styleId;
			compute = 37 * compute + width;
			compute = 37 * compute + (mirrored ? 1 : 0);
			cachedHash = compute;
		}
		
		return cachedHash;
	}
	
	/**
	 * Null items add 0, so unset sides and edges still hash consistently.
	 */
	private static int hashAll(Object...items) {
		int res = 17;
		
		for(Object item : items)
			res = 37 * res + (item == null ? 0 : item.hashCode());
		
		return res;
	}
	
	private int cachedHash = -1;

   /**
    * Widths are read with ignoreAuto false, and paddings with ignoreAuto false and a null
    * LengthContext.
    */
   @Override
   public String toString() {
      StringBuilder sb = new StringBuilder();
      sb.append("CommonBordersAndPadding (Before, After, Start, End):\n");
      sb.append("Borders: (");
      sb.append(Int32Converter.toStr(getBeforeWidth(false)));
      sb.append(", ");
      sb.append(Int32Converter.toStr(getAfterWidth(false)));
      sb.append(", ");
      sb.append(Int32Converter.toStr(getStartWidth(false)));
      sb.append(", ");
      sb.append(Int32Converter.toStr(getEndWidth(false)));
      sb.append(")\n");
      sb.append("Border Colors: (");
      sb.append(TypeConverter.toObject(getBorderColor(BEFORE)));
      sb.append(", ");
      sb.append(TypeConverter.toObject(getBorderColor(AFTER)));
      sb.append(", ");
      sb.append(TypeConverter.toObject(getBorderColor(START)));
      sb.append(", ");
      sb.append(TypeConverter.toObject(getBorderColor(END)));
      sb.append(")\n");
      sb.append("Padding: (");
      sb.append(Int32Converter.toStr(getBeforePadding(false, null)));
      sb.append(", ");
      sb.append(Int32Converter.toStr(getAfterPadding(false, null)));
      sb.append(", ");
      sb.append(Int32Converter.toStr(getStartPadding(false, null)));
      sb.append(", ");
      sb.append(Int32Converter.toStr(getEndPadding(false, null)));
      sb.append(")\n");
      return sb.toString();
   }


   /**
    * True when there is a background source: a non-empty colour, a loaded image or a gradient. A
    * colour with alpha 0 was stored as empty, so it does not count on its own.
    */
   public boolean hasContent() {
      return !rawValue.isEmpty() || getOwner() != null || hasGradient();
   }


}
