package com.aspose.slides;

/**
 * Reading context for a shape that shows an embedded or linked OLE object (an ExOleEmbed or
 * ExOleLink container of the document).
 */
class OleObjectShape extends ExternalObjectShape {
    OleObjectShape(ContextLink link) {
        super(link);
    }
}
