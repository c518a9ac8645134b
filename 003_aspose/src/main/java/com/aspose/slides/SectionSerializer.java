/*
 * Moves presentation sections between the object model and XML stored in a presentation extension
 * found by a fixed key. loadSections parses that extension's inner XML into a SectionList and
 * registers each section, resolving its first slide by id. saveSections rebuilds the list from the
 * current sections and writes it back as inner XML. clearSections empties the extension when no
 * sections remain. While loading, sections resolve only to slides already present in
 * presentation.getSlides().
 */
package com.aspose.slides;
import com.aspose.slides.ms.convert.fileio.StringReader;

import com.aspose.slides.exceptions.NullReferenceException;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.io.TextReader;
import com.aspose.slides.ms.convert.fileio.StringWriter;
import com.aspose.slides.internal.odf.ExtensionList;
import com.aspose.slides.internal.odf.ExtensionPart;
import com.aspose.slides.internal.odf.ExtensionHelper;
import com.aspose.slides.internal.odf.PresentationProperties2;
import com.aspose.slides.internal.odf.PresentationSection;
import com.aspose.slides.internal.odf.SectionList;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.internal.text.StringAccumulator;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReaderOptions;

import java.util.Iterator;

class SectionSerializer {
   public static void loadSections(IPresentation presentation, PresentationProperties2 properties, ResourceRegistry registry) {
      if (properties.getExtLst() != null) {
         ExtensionPart sectionsExtension = ExtensionHelper.findExtension(properties.getExtLst(), "{521415D9-36F7-43E2-AB2F-B90AF26B5E84}");
         // A missing extension or empty inner XML means there are no stored sections, and the
         // method returns without touching presentation.getSections().
         if (sectionsExtension != null && !StringExtensions.isNullOrEmpty(sectionsExtension.getDocument().getDocumentElement().getInnerXml())) {
            SectionList sectionList = null;
            TextReader textReader = new StringReader(sectionsExtension.getDocument().getDocumentElement().getInnerXml());

            // Both readers are disposed in finally blocks, the inner one first, so they are
            // released even if SectionList parsing throws.
            try {
               XmlReaderOptions xmlReader = new XmlReaderOptions(textReader);

               try {
                  xmlReader.setXmlResolver(null);

                  // skip to the first element node
                  while(!xmlReader.isEof() && xmlReader.getNodeType() != XmlNodeType.Element) {
                     xmlReader.readNext();
                  }

                  // When the XML holds no element node, sectionList stays null and the check below
                  // throws NullReferenceException instead of adding nothing.
                  if (!xmlReader.isEof()) {
                     sectionList = new SectionList(xmlReader);
                  }
               } finally {
                  if (xmlReader != null) {
                     xmlReader.dispose();
                  }

               }
            } finally {
               if (textReader != null) {
                  textReader.dispose();
               }

            }

            if (sectionList == null) {
               throw new NullReferenceException("Section couldn't be empty.");
            } else {
               for(int i = 0; i < sectionList.getSections().length; ++i) {
                  Slide firstSlide = null;
                  PresentationSection section = sectionList.getSections()[i];
                  // Only the first slide id of each section is looked up; a section with no ids,
                  // or whose id matches no slide, is added with a null first slide.
                  if (section.getSlideIds().getSlideIds().length > 0) {
                     long firstSlideId = section.getSlideIds().getSlideIds()[0].getSlideId();
                     Iterator slideIterator = presentation.getSlides().iterator();

                     // The labeled block lets the loop stop at the first match while still running
                     // the finally that disposes the iterator when it is IDisposable.
                     findSlide: {
                        try {
                           while(slideIterator.hasNext()) {
                              Slide candidate = (Slide)slideIterator.next();
                              if (candidate.getSlideId() == firstSlideId) {
                                 firstSlide = candidate;
                                 break findSlide;
                              }
                           }
                        } finally {
                           if (ValueConverter.isDisposableIterator(slideIterator, IDisposable.class)) {
                              ((IDisposable)slideIterator).dispose();
                           }

                        }
                     }
                  }

                  // Sections are added in list order, each carrying its stored section id as its
                  // state.
                  presentation.getSections().addSectionWithState(section.getSectionName(), firstSlide, section.getSectionId().copy());
               }

            }
         } else {
            return;
         }
      }
   }

   public static void saveSections(Presentation presentation) {
      // With no sections the extension is emptied rather than removed, so an empty section list is
      // never written.
      if (presentation.getSections().size() == 0) {
         clearSections(presentation);
      } else {
         if (presentation.getExtensionHolder().getExtensions() == null) {
            presentation.getExtensionHolder().setExtensions(new ExtensionList());
         }

         // ensureExtension runs before the lookup so that the findExtension call that follows has
         // an entry to find for the final setInnerXml.
         ExtensionHelper.ensureExtension(presentation.getExtensionHolder().getExtensions(), "{521415D9-36F7-43E2-AB2F-B90AF26B5E84}");
         ExtensionPart sectionsExtension = ExtensionHelper.findExtension(presentation.getExtensionHolder().getExtensions(), "{521415D9-36F7-43E2-AB2F-B90AF26B5E84}");
         SectionList sectionList = new SectionList();
         Iterator sectionIterator = presentation.getSections().iterator();

         try {
            while(sectionIterator.hasNext()) {
               Section section = (Section)sectionIterator.next();
               PresentationSection sectionElement = sectionList.addSection();
               // The section's state becomes the stored section id, which is the value
               // loadSections passes back as state.
               sectionElement.setSectionId(section.getState());
               sectionElement.setSectionName(section.getName());
               Iterator slideIterator = section.getSlidesListOfSection().iterator();

               try {
                  while(slideIterator.hasNext()) {
                     Slide slide = (Slide)slideIterator.next();
                     // Slide ids are written in the order the section lists its slides.
                     sectionElement.getSlideIds().addSlideId().setSlideId(slide.getSlideId());
                  }
               } finally {
                  if (ValueConverter.isDisposableIterator(slideIterator, IDisposable.class)) {
                     ((IDisposable)slideIterator).dispose();
                  }

               }
            }
         } finally {
            if (ValueConverter.isDisposableIterator(sectionIterator, IDisposable.class)) {
               ((IDisposable)sectionIterator).dispose();
            }

         }

         StringAccumulator output = new StringAccumulator();
         StringWriter xmlWriter = new StringWriter(output);

         try {
            UriMappingXmlReader sectionWriter = new UriMappingXmlReader(xmlWriter);

            try {
               // Serializes the list under the prefix p14 with the element name sectionLst.
               sectionList.writeTo("p14", sectionWriter, "sectionLst");
            } finally {
               if (sectionWriter != null) {
                  sectionWriter.dispose();
               }

            }

            // Flushed before disposal so that all buffered text reaches output before it is read
            // below.
            xmlWriter.flush();
         } finally {
            if (xmlWriter != null) {
               xmlWriter.dispose();
            }

         }

         sectionsExtension.getDocument().getDocumentElement().setInnerXml(output.toString());
      }
   }

   public static void clearSections(Presentation presentation) {
      if (presentation.getExtensionHolder().getExtensions() == null) {
         return;
      }

      ExtensionPart sectionsExtension = ExtensionHelper.findExtension(presentation.getExtensionHolder().getExtensions(), "{521415D9-36F7-43E2-AB2F-B90AF26B5E84}");
      if (sectionsExtension == null) {
         return;
      }

      // The extension entry stays in the list; only its content is set to an empty string.
      sectionsExtension.setContent("");
   }
}
