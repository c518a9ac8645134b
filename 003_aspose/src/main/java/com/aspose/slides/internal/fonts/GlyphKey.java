/*
 * Base for glyph keys that identify a glyph either by numeric index or by name; subclasses must
 * supply toString and hashCode, and equality holds only between two keys of the same kind with the
 * same value.
 */
package com.aspose.slides.internal.fonts;

import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.ms.System.StringExtensions;

public abstract class GlyphKey 
{
   public abstract String toString();
   public abstract int hashCode();
   
   /**
    * Null-aware inequality: two nulls count as equal, a single null as unequal, and otherwise the
    * first key's own equals decides.
    */
   public static boolean notEqual(GlyphKey obj1, Object obj2)
   {
       if (obj1 != null)
       {
           return !obj1.equals(obj2);
       }
       else if (obj2 == null)
       {
           return false;
       }
       
       return true;
   }

   @Override
   public boolean equals(Object obj)
   {
       GlyphIndex index = ValueConverter.castTo(this, GlyphIndex.class);
       GlyphIndex oIndex = ValueConverter.castTo(obj, GlyphIndex.class);
       
       if (oIndex != null && index != null)
       {
           return index.getValue() == oIndex.getValue();
       }

       GlyphName gName = ValueConverter.castTo(this, GlyphName.class);
       GlyphName gOName = ValueConverter.castTo(obj, GlyphName.class);
       
       if (gName != null && gOName != null)
       {
           return StringExtensions.areEqual(gName.getName(), gOName.getName());
       }
           
       return false;
   }    
}
