/*
 * Expands a presentation to one slide per page declared in an ODF office body, then binds each
 * page to a slide. Slide 0 acts as the template: for n pages, n minus 1 clones of it are added
 * first, and then page i is bound to slide i.
 */
package com.aspose.slides;

import com.aspose.slides.ms.convert.ImageOutputException;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.odf.Declarations;
import com.aspose.slides.odf.OfficeBody;
import com.aspose.slides.odf.PageElement;

class SlideTemplateApplier {

    public static void applyPresentationSlides(Presentation presentation, OfficeBody officeBody, OdpSlideContext context) {
        // Without content there is nothing to apply, so the slides are left as they are.
        if (officeBody.getContent() == null) {
            return;
      }

        // Content under any other name is ignored without error.
        if ("presentation".equals(officeBody.getContent().getName())) {
          Declarations decl = TypeConverter.convert(officeBody.getContent().getValue(), Declarations.class);
          if (decl == null) {
                // A presentation body whose value does not convert to Declarations is treated as
                // an error rather than skipped.
                throw new ImageOutputException();
          }

            if (decl.getPages().length > 1) {
                for (int i = 1; i < decl.getPages().length; i++) {
                  // Clones are taken before any binding, so each starts as a copy of the unbound
                  // slide 0. For example, 3 pages give two clones, and with 0 pages neither loop
                  // runs.
                  presentation.getSlides().addClone(presentation.getSlides().get_Item(0));
              }
            }

            for (int i = 0; i < decl.getPages().length; i++) {
              PageElement page = decl.getPages()[i];
              // The item is cast to Slide before binding, and page i always goes to the slide at
              // the same index.
              SlideElementBinder.bind((Slide) presentation.getSlides().get_Item(i), page, context);
          }
      }
    }
}
