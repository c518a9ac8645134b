/*
 * Converts math text parts between the document model and ODF named elements in both directions,
 * picking the conversion by looking a type name up in TYPE_MAP. Only the name at index 0 of the
 * map is handled; any other name raises NotSupportedException. The optional portion format is used
 * only when writing elements.
 */
package com.aspose.slides;

class PortionItemConverter {

    /**
     * Null when built with the no-argument constructor, which is how ChartItemConverter creates
     * it; toNode then passes null on to PortionItemFactory.toElement.
     */
    private final IPortionFormat portionFormat;

    public PortionItemConverter() {
        this.portionFormat = null;
    }

    public PortionItemConverter(IPortionFormat portionFormat) {
        this.portionFormat = portionFormat;
    }

    public final MathTextPart toItem(com.aspose.slides.internal.odf.NamedElement element) {
        String typename = element.getName();
        // Drops everything up to and including the first colon, so a name "ab:cd" is looked up as
        // "cd"; a name without a colon is used whole.
        int docIdx = com.aspose.slides.ms.System.StringExtensions.indexOfChar(element.getName(), ':');
        if (docIdx != -1)
            typename = com.aspose.slides.ms.System.StringExtensions.substring(element.getName(), docIdx + 1);

        switch (TYPE_MAP.indexOf(typename)){
            case 0:{
                return PortionItemFactory
                        .create((com.aspose.slides.internal.odf.TextSpaceElement) element.getValue());
            }
            default:{
                // The message reports the full element name, including any part before the colon.
                throw new com.aspose.slides.exceptions.NotSupportedException(
                        com.aspose.slides.ms.System.StringExtensions.format("The type {0} not yet supported", element.getName()));
            }
        }

    }

    public final com.aspose.slides.internal.odf.NamedElement toNode(MathTextPart item) {
        // The item must be a MathTextContent, otherwise this cast throws ClassCastException before
        // any lookup.
        String typename = MathTypeNameResolver.getTypeName((MathTextContent) item);
        switch (TYPE_MAP.indexOf(typename)){
            case 0:{
                final String prefResult = com.aspose.slides.ms.System.StringExtensions.format("", typename);
                MathTextContent mathTextContent = (MathTextContent) item;
                return new com.aspose.slides.internal.odf.NamedElement(prefResult,
                        PortionItemFactory.toElement(mathTextContent, portionFormat));
            }
            default:{
                throw new com.aspose.slides.exceptions.NotSupportedException(
                        com.aspose.slides.ms.System.StringExtensions.format("The type {0} not yet supported", typename));
            }
        }
    }

    private static final com.aspose.slides.internal.conversion.NameIndex TYPE_MAP = new com.aspose.slides.internal.conversion.NameIndex(
            "");

}
