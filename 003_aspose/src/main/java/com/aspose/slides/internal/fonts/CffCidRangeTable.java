/*
 * Parses a character map subtable keyed by a code's first byte and resolves character codes to
 * glyph indices through it. readSubtable fills three pieces of state in order: a 256-entry table
 * from first byte to range key, one GlyphRange per distinct key, and one flat array of every glyph
 * id between the lowest and highest offset any range covers. getGlyphIndex picks a range from the
 * first byte, checks the next byte against that range and reads the id from the flat array, so it
 * only works after readSubtable has run.
 */
package com.aspose.slides.internal.fonts;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.internal.conversion.InstanceFactory;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.ms.System.BitConverter;
import com.aspose.slides.ms.System.ObjectEquality;

 public class CffCidRangeTable extends CmapSubtable
 {
     /**
      * One range record: first and count bound the accepted byte values, delta is added to nonzero
      * glyph ids, offset is the distance in bytes from dataOffset to the range's first id, and
      * dataOffset is the stream position just after the offset field.
      */
     private static class GlyphRange extends com.aspose.slides.internal.conversion.CloneableStruct
     {

         public int first;
         public int count;
         public short delta;
         public int offset;
         public long dataOffset;

         public GlyphRange()
         {
         }

         public void copyTo(GlyphRange target)
         {
             target.first = first;
             target.count = count;
             target.delta = delta;
             target.offset = offset;
             target.dataOffset = dataOffset;
         }

         public GlyphRange duplicate()
         {
             GlyphRange range = new GlyphRange();
             copyTo(range);
             return range;
         }

         @Override
         public Object clone()
         {
             return duplicate();
         }

         private boolean sameAs(GlyphRange oth)
         {
             return oth.first == first && oth.count == count && oth.delta == delta && oth.offset == offset
                 && oth.dataOffset == dataOffset;
         }

         @Override
         public boolean equals(Object obj)
         {
             if (ObjectEquality.referenceEquals(null, obj))
             {
                 return false;
             }
             if (ObjectEquality.referenceEquals(this, obj))
             {
                 return true;
             }
             if (!(obj instanceof GlyphRange))
             {
                 return false;
             }
             return sameAs((GlyphRange)obj);
         }

         @Override
         public Object Clone()
         {
             return duplicate();
         }

         @Override
         public void CloneTo(Object target)
         {
             copyTo((GlyphRange)target);
         }
     }

     static
     {
         // registers a factory for GlyphRange values
         ValueConverter.registerActivator(GlyphRange.class, new InstanceFactory()
         {
             public GlyphRange createInstance()
             {
                 return new GlyphRange();
             }

             @Override
             public Object create()
             {
                 return createInstance();
             }
         });
     }

     private GlyphRange[] glyphs;
     /**
      * Indexed by a code's first byte; each entry is a raw key whose value divided by 8 selects an
      * element of glyphs.
      */
     private int[] byteToGroup = new int[256];
     private int[] glyphIds;
     /**
      * Stream position of the lowest glyph id any range references; glyphIds[0] holds the value
      * read there, so a position becomes an index by subtracting this and halving.
      */
     private long minOffset;

     public CffCidRangeTable(int platformId, int encodingId, CmapTable2 owner)
     {
         super(platformId, encodingId, owner);
     }

     @Override
     public void readSubtable(BinaryReader reader)
     {
         int format = reader.readUInt16();
         int length = reader.readUInt16();
         // Serves only as a set of the distinct keys: repeated keys overwrite one entry, so its
         // size is the number of range records read next.
         Dictionary<Integer, Object> glyphOffsets = new Dictionary<Integer, Object>();
         for (int i = 0; i < 256; i++)
         {
             byteToGroup[i] = (reader.readUInt16() & 0xffff);
             glyphOffsets.set_Item(byteToGroup[i], 0);
         }

         // one range per distinct group key
         glyphs = (GlyphRange[]) com.aspose.slides.ms.System.ArrayBase.unwrap(com.aspose.slides.ms.System.ArrayBase
                 .createArray(ValueConverter.getTypeInfo(GlyphRange.class), glyphOffsets.size()));
         // Starts at the stream's last byte so any range start is lower, as maxOffset starts at 0
         // so any range end is higher.
         minOffset = reader.getLength() - 1;
         long maxOffset = 0;
         for (int i = 0; i < (glyphs.length); i++)
         {
             glyphs[i] = new GlyphRange();
             glyphs[i].first = reader.readUInt16();
             glyphs[i].count = reader.readUInt16();
             glyphs[i].delta = reader.readInt16();
             glyphs[i].offset = reader.readUInt16();
             glyphs[i].dataOffset = reader.getPosition();
             // A range spans count two-byte ids starting offset bytes past dataOffset; e.g.
             // position 600, offset 10 and count 4 span bytes 610 to 618.
             long startOffset = reader.getPosition() + (glyphs[i].offset & 0xFFFF);
             long endOffset = reader.getPosition() +
                 (glyphs[i].offset & 0xFFFF) + (glyphs[i].count & 0xFFFF) * 2;
             if (startOffset < minOffset)
             {
                 minOffset = startOffset;
             }

             if (endOffset > maxOffset)
             {
                 maxOffset = endOffset;
             }
         }
         // Every id from minOffset to maxOffset is read once, including bytes lying between
         // ranges, so all ranges index into this one array.
         glyphIds =  new int[(int) ((maxOffset - minOffset)/2)];
         reader.seek(minOffset);
         for (long i = 0; i < (long) (glyphIds.length); i++)
         {
             glyphIds[(int)i] = reader.readUInt16();
         }
         super.readSubtable(reader);
     }

     @Override
     public int getGlyphIndex(int code)
     {
         // Unless isNotUnicodeBmp() is true, this form is replaced by the bytes encodeChar
         // returns; the length check below handles one-byte and longer results.
         byte[] bytes = BitConverter.getBytes((short) code);
         if (!isNotUnicodeBmp())
         {
             bytes = encodeChar(code);
         }
         byte highByte = bytes[0];
         int groupIndex;
         byte b1;
         if (bytes.length > 1)
         {
             // the key of the first byte selects the range; range 0 means a single-byte code
             groupIndex = byteToGroup[highByte & 0xff] / 8;
             if (groupIndex == 0)
             {
                 b1 = highByte;
             }
             else
             {
                 b1 = bytes[1];
             }
         }
         else
         {
             groupIndex = 0;
             b1 = highByte;
         }
         if (groupIndex < 0 || groupIndex >= glyphs.length)
         {
             return 0;
         }
         GlyphRange grp = glyphs[groupIndex].duplicate();
         if ((grp.first & 0xffff) <= (b1 & 0xff) && (b1 & 0xff) < (grp.first & 0xffff) +
             (grp.count & 0xffff))
         {
             // E.g. dataOffset 600, offset 10, minOffset 602, first 0x40 and b1 0x45 give (610 -
             // 602) / 2 + 5 = element 9.
             int index = glyphIds[
                 (int)(((grp.dataOffset + (grp.offset & 0xffff) - minOffset) / 2) +
                     ((b1 & 0xff) - (grp.first & 0xffff)))] & 0xffff;
             // A stored 0 is returned as is; other ids get delta added and are reduced modulo
             // 65536, e.g. 100 with delta -3 gives 97.
             if (index != 0)
             {
                 index = (index + grp.delta) % 65536;
             }
             return index;
         }
         return 0;
     }
 }
