/*
 * Copies list-style paragraph properties into an ITextStyle in one of two ways. applyTextListStyle
 * reads a default block and nine level blocks that already exist and applies each one that is
 * present, creating a target level when needed. applyLazyTextListStyle instead gives the paragraph
 * formats a delegate per slot, and each delegate creates the property block on the source only
 * when invoked. In the second method, target levels are never created, and only levels the style
 * already has are written.
 */
package com.aspose.slides;

class TextListStyleApplier {
    /**
     * A null textListStyle leaves the target untouched. Otherwise the default format is applied
     * first, then levels 1 to 9 in order.
     */
    public static void applyTextListStyle(ITextStyle textStyle, com.aspose.slides.internal.odf.DefaultTextStyle textListStyle, ResourceRegistry registry) {
        if (textListStyle == null) {
            return;
        }

        ParagraphFormatApplier.applyParagraphFormat(textStyle.getDefaultParagraphFormat(), textListStyle.getDefaultParagraphProperties(), registry);

        // Slot i holds the properties for level i+1. Slot 0 comes from getLevel1, while the other
        // slots use the matching getLevelN accessor.
        com.aspose.slides.internal.odf.ParagraphProperties2[] levelTextProperties = new com.aspose.slides.internal.odf.ParagraphProperties2[9];
        levelTextProperties[0] = textListStyle.getLevel1();
        levelTextProperties[1] = textListStyle.getLevel2ParagraphProperties();
        levelTextProperties[2] = textListStyle.getLevel3ParagraphProperties();
        levelTextProperties[3] = textListStyle.getLevel4ParagraphProperties();
        levelTextProperties[4] = textListStyle.getLevel5ParagraphProperties();
        levelTextProperties[5] = textListStyle.getLevel6ParagraphProperties();
        levelTextProperties[6] = textListStyle.getLevel7ParagraphProperties();
        levelTextProperties[7] = textListStyle.getLevel8ParagraphProperties();
        levelTextProperties[8] = textListStyle.getLevel9ParagraphProperties();


        // A null entry skips that level, so the target's existing format for it is kept. A present
        // entry makes getOrCreateLevel build the level when it is missing. This needs textStyle to
        // be a TextStyle, or the cast fails.
        for (int i = 0; i < levelTextProperties.length; i++) {
            if (levelTextProperties[i] != null) {
                ParagraphFormatApplier.applyParagraphFormat(((TextStyle)textStyle).getOrCreateLevel(i), levelTextProperties[i], registry);
            }
        }
    }


    /**
     * Unlike applyTextListStyle, this method returns early on a null textStyle, not on a null
     * source.
     */
    public static void applyLazyTextListStyle(ITextStyle textStyle, final com.aspose.slides.internal.delegates.Func<com.aspose.slides.internal.odf.DefaultTextStyle> textListStyleSource, ChartLoadContext loadContext) {
        if (textStyle == null) {
            return;
        }

        // The source is invoked exactly once, here, and its result is captured as final so that
        // every anonymous delegate below shares the same DefaultTextStyle instance.
        final com.aspose.slides.internal.odf.DefaultTextStyle defaults = textListStyleSource.invoke();

        // Nothing is read from defaults here. The delegate passed on calls
        // addDefaultParagraphProperties only when writeParagraphFormat invokes it, so the property
        // block is added to the source on demand.
        ParagraphFormatApplier.writeParagraphFormat(textStyle.getDefaultParagraphFormat(), new com.aspose.slides.internal.delegates.Func() {
            public com.aspose.slides.internal.odf.ParagraphProperties2 getProperties() {
                return defaults.addDefaultParagraphProperties();
            }

            @Override
            public java.lang.Object invoke() {
                return getProperties();
            }

            @Override
            public String getDelegateId() {
                // The id joins defaults' identity hash with a fixed per-slot suffix. Two calls
                // with different DefaultTextStyle objects therefore get different ids, while the
                // same object and slot always give the same id.
                return System.identityHashCode(defaults) + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextListStyleElementData.AddDefPPr()";
            }
        }, loadContext);

        // Entry i builds the properties for level i+1. Entry 0 uses createLevel1, and entries 1 to
        // 8 use addLevel2 to addLevel9ParagraphProperties.
        com.aspose.slides.internal.delegates.Func[] textPropertySources = new com.aspose.slides.internal.delegates.Func[9];
        textPropertySources[0] = new com.aspose.slides.internal.delegates.Func() {
            public com.aspose.slides.internal.odf.ParagraphProperties2 getProperties() {
                return defaults.createLevel1();
            }

            @Override
            public java.lang.Object invoke() {
                return getProperties();
            }

            @Override
            public String getDelegateId() {
                return System.identityHashCode(defaults) + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextListStyleElementData.AddLvl1pPr()";
            }
        };
        textPropertySources[1] = new com.aspose.slides.internal.delegates.Func() {
            public com.aspose.slides.internal.odf.ParagraphProperties2 getProperties() {
                return defaults.addLevel2ParagraphProperties();
            }

            @Override
            public java.lang.Object invoke() {
                return getProperties();
            }

            @Override
            public String getDelegateId() {
                return System.identityHashCode(defaults) + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextListStyleElementData.AddLvl2pPr()";
            }
        };
        textPropertySources[2] = new com.aspose.slides.internal.delegates.Func() {
            public com.aspose.slides.internal.odf.ParagraphProperties2 getProperties() {
                return defaults.addLevel3ParagraphProperties();
            }

            @Override
            public java.lang.Object invoke() {
                return getProperties();
            }

            @Override
            public String getDelegateId() {
                return System.identityHashCode(defaults) + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextListStyleElementData.AddLvl3pPr()";
            }
        };
        textPropertySources[3] = new com.aspose.slides.internal.delegates.Func() {
            public com.aspose.slides.internal.odf.ParagraphProperties2 getProperties() {
                return defaults.addLevel4ParagraphProperties();
            }

            @Override
            public java.lang.Object invoke() {
                return getProperties();
            }

            @Override
            public String getDelegateId() {
                return System.identityHashCode(defaults) + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextListStyleElementData.AddLvl4pPr()";
            }
        };
        textPropertySources[4] = new com.aspose.slides.internal.delegates.Func() {
            public com.aspose.slides.internal.odf.ParagraphProperties2 getProperties() {
                return defaults.addLevel5ParagraphProperties();
            }

            @Override
            public java.lang.Object invoke() {
                return getProperties();
            }

            @Override
            public String getDelegateId() {
                return System.identityHashCode(defaults) + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextListStyleElementData.AddLvl5pPr()";
            }
        };
        textPropertySources[5] = new com.aspose.slides.internal.delegates.Func() {
            public com.aspose.slides.internal.odf.ParagraphProperties2 getProperties() {
                return defaults.addLevel6ParagraphProperties();
            }

            @Override
            public java.lang.Object invoke() {
                return getProperties();
            }

            @Override
            public String getDelegateId() {
                return System.identityHashCode(defaults) + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextListStyleElementData.AddLvl6pPr()";
            }
        };
        textPropertySources[6] = new com.aspose.slides.internal.delegates.Func() {
            public com.aspose.slides.internal.odf.ParagraphProperties2 getProperties() {
                return defaults.addLevel7ParagraphProperties();
            }

            @Override
            public java.lang.Object invoke() {
                return getProperties();
            }

            @Override
            public String getDelegateId() {
                return System.identityHashCode(defaults) + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextListStyleElementData.AddLvl7pPr()";
            }
        };
        textPropertySources[7] = new com.aspose.slides.internal.delegates.Func() {
            public com.aspose.slides.internal.odf.ParagraphProperties2 getProperties() {
                return defaults.addLevel8ParagraphProperties();
            }

            @Override
            public java.lang.Object invoke() {
                return getProperties();
            }

            @Override
            public String getDelegateId() {
                return System.identityHashCode(defaults) + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextListStyleElementData.AddLvl8pPr()";
            }
        };
        textPropertySources[8] = new com.aspose.slides.internal.delegates.Func() {
            public com.aspose.slides.internal.odf.ParagraphProperties2 getProperties() {
                return defaults.addLevel9ParagraphProperties();
            }

            @Override
            public java.lang.Object invoke() {
                return getProperties();
            }

            @Override
            public String getDelegateId() {
                return System.identityHashCode(defaults) + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextListStyleElementData.AddLvl9pPr()";
            }
        };

        // Indices 0 to 8 cover all nine delegates. textStyle.getLevel(i) returns the target's
        // format for that level.
        for (int i = 0; i <= 8; i++) {
            IParagraphFormat paraFormat = textStyle.getLevel(i);
            // Levels the style does not already have are skipped and no format is created for
            // them. Their delegates are then never invoked, so no property block is added to
            // defaults for those levels.
            if (paraFormat != null) {
                ParagraphFormatApplier.writeParagraphFormat(paraFormat, textPropertySources[i], loadContext);
            }
        }
    }
}
