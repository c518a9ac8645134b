/*
 * Defines six byte constants, 0 to 5, for cell types and registers each with EnumBase under its
 * display name.
 */
package com.aspose.slides.odf;

import com.aspose.slides.ms.convert.EnumBase;

public final class CellType extends EnumBase {
   public static final byte BOOLEAN = 0;
   public static final byte NUMBER = 1;
   public static final byte ERROR = 2;
   public static final byte SHARED_STRING = 3;
   public static final byte STRING = 4;
   public static final byte INLINE_STRING = 5;

   private CellType() {
   }

   static {
      // The static block registers the names once, when the class is initialised. Each name maps
      // to its constant widened to long, for example "SharedString" to 3.
      EnumBase.register(new EnumBase.PlainEnumInfo(CellType.class, Byte.class) {
         {
            this.addConstant("Boolean", (long)CellType.BOOLEAN);
            this.addConstant("Number", (long)CellType.NUMBER);
            this.addConstant("Error", (long)CellType.ERROR);
            this.addConstant("SharedString", (long)CellType.SHARED_STRING);
            this.addConstant("String", (long)CellType.STRING);
            this.addConstant("InlineString", (long)CellType.INLINE_STRING);
         }
      });
   }
}
