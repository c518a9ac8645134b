/*
 * Converts parsed math script nodes (left and right sub-superscripts, subscripts and superscripts)
 * into presentation math elements. Every builder follows the same path. The base expression goes
 * through MathElementConverter2.toElement, and each script goes through toElementWithSize, which
 * can report an argument size through a one-element array. After the element is built, any
 * reported size is written onto that script argument. When the node has properties, its control
 * properties are applied to the element's base via PortionFormatApplier.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.PreSubSuperscript;
import com.aspose.slides.internal.odf.SubSuperscript;
import com.aspose.slides.internal.odf.Subscript;
import com.aspose.slides.internal.odf.Superscript;
import com.aspose.slides.ms.System.Nullable;

class ScriptFactory {
   public static MathLeftSubSuperscriptElement buildLeftSubSuperscript(PreSubSuperscript source, ResourceRegistry registry) {
      Nullable subscriptSize = new Nullable();
      Nullable superscriptSize = new Nullable();
      // The one-element arrays act as out parameters: toElementWithSize may store a different
      // Nullable in slot 0, so the locals are reloaded from the arrays after the constructor call
      // instead of being trusted as created.
      Nullable[] subscriptSizeRef = new Nullable[]{subscriptSize};
      Nullable[] superscriptSizeRef = new Nullable[]{superscriptSize};
      // Arguments are evaluated left to right, so the base is converted first, then the subscript,
      // then the superscript, and each script writes only to its own holder.
      MathLeftSubSuperscriptElement element = new MathLeftSubSuperscriptElement(MathElementConverter2.toElement(source.getExpression(), registry), MathElementConverter2.toElementWithSize(source.getSub(), subscriptSizeRef, registry), MathElementConverter2.toElementWithSize(source.getSup(), superscriptSizeRef, registry));
      subscriptSize = subscriptSizeRef[0];
      superscriptSize = superscriptSizeRef[0];
      // A size is applied only when the converter supplied one; the cast requires the subscript to
      // be a MathArgument and throws ClassCastException otherwise.
      if (subscriptSize.hasValue()) {
         ((MathArgument)element.getSubscript()).setArgumentSize((Byte)subscriptSize.getValue());
      }

      if (superscriptSize.hasValue()) {
         ((MathArgument)element.getSuperscript()).setArgumentSize((Byte)superscriptSize.getValue());
      }

      // Formatting goes only to the base; the scripts keep whatever formatting their own
      // conversion produced.
      if (source != null && source.getProperties() != null) {
         PortionFormatApplier.applyPortionFormat(element.base, source.getProperties().getControlProps(), registry);
      }

      return element;
   }

   public static MathRightSubSuperscriptElement buildRightSubSuperscript(SubSuperscript source, ResourceRegistry registry) {
      Nullable subscriptSize = new Nullable();
      Nullable superscriptSize = new Nullable();
      Nullable[] subscriptSizeRef = new Nullable[]{subscriptSize};
      Nullable[] superscriptSizeRef = new Nullable[]{superscriptSize};
      MathRightSubSuperscriptElement element = new MathRightSubSuperscriptElement(MathElementConverter2.toElement(source.getExpression(), registry), MathElementConverter2.toElementWithSize(source.getSub(), subscriptSizeRef, registry), MathElementConverter2.toElementWithSize(source.getSup(), superscriptSizeRef, registry));
      subscriptSize = subscriptSizeRef[0];
      superscriptSize = superscriptSizeRef[0];
      if (subscriptSize.hasValue()) {
         ((MathArgument)element.getSubscript()).setArgumentSize((Byte)subscriptSize.getValue());
      }

      if (superscriptSize.hasValue()) {
         ((MathArgument)element.getSuperscript()).setArgumentSize((Byte)superscriptSize.getValue());
      }

      if (source != null && source.getProperties() != null) {
         // Alignment is switched on only for ScriptAlign values 0 and 1; any other value, such as
         // 2, sets false, as does a missing ScriptAlign.
         if (source.getProperties().getScriptAlign() != null) {
            element.setAlignScripts(source.getProperties().getScriptAlign().getValue() == 0 || source.getProperties().getScriptAlign().getValue() == 1);
         } else {
            element.setAlignScripts(false);
         }

         PortionFormatApplier.applyPortionFormat(element.base, source.getProperties().getControlProps(), registry);
      }

      return element;
   }

   public static MathSubscriptElement buildSubscript(Subscript source, ResourceRegistry registry) {
      Nullable subscriptSize = new Nullable();
      Nullable[] subscriptSizeRef = new Nullable[]{subscriptSize};
      MathSubscriptElement element = new MathSubscriptElement(MathElementConverter2.toElement(source.getExpression(), registry), MathElementConverter2.toElementWithSize(source.getSub(), subscriptSizeRef, registry));
      subscriptSize = subscriptSizeRef[0];
      if (subscriptSize.hasValue()) {
         ((MathArgument)element.getSubscript()).setArgumentSize((Byte)subscriptSize.getValue());
      }

      // A node without properties gets no portion formatting on its base, while the script-size
      // step above runs regardless.
      if (source.getProperties() != null) {
         PortionFormatApplier.applyPortionFormat(element.base, source.getProperties().getControlProps(), registry);
      }

      return element;
   }

   public static MathSuperscriptElement buildSuperscript(Superscript source, ResourceRegistry registry) {
      Nullable superscriptSize = new Nullable();
      Nullable[] superscriptSizeRef = new Nullable[]{superscriptSize};
      // This node exposes its script through getSuperscript rather than getSup, and the single
      // size holder applies only to it.
      MathSuperscriptElement element = new MathSuperscriptElement(MathElementConverter2.toElement(source.getExpression(), registry), MathElementConverter2.toElementWithSize(source.getSuperscript(), superscriptSizeRef, registry));
      superscriptSize = superscriptSizeRef[0];
      if (superscriptSize.hasValue()) {
         ((MathArgument)element.getSuperscript()).setArgumentSize((Byte)superscriptSize.getValue());
      }

      if (source.getProperties() != null) {
         PortionFormatApplier.applyPortionFormat(element.base, source.getProperties().getControlProps(), registry);
      }

      return element;
   }
}
