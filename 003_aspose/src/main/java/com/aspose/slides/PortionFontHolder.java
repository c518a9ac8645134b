/*
 * Stores a portion's font as an index into the presentation's font table instead of as the font
 * object. It asks the owning portion to invalidate itself when the font or script changes. The
 * table is found once, in the constructor, through the portion's nearest presentation ancestor.
 */
package com.aspose.slides;

import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.ValueHelper;

class PortionFontHolder extends ComponentBase  {

    private IPortionFormat portionFormat;

    private byte fontScript;

    private com.aspose.slides.ms.System.Nullable<Integer> fontIndex = new com.aspose.slides.ms.System.Nullable<Integer>();

    private IPresentationComponent presentationComponent;

    private FontTable fontInfo;

    public PortionFontHolder(IPortionFormat portionFormat) {
        this.portionFormat = portionFormat;
        // The portion format must be a ParentComponent, because the ancestor lookup casts it.
        this.fontInfo = FontsManagerHolder.getFontsManagerFor(getPresentationComponent());
    }

    public final byte getFontScript() {
        return fontScript;
    }

    public final void setFontScript(byte value) {
        // refresh runs only when the script value actually changes.
        if ( !ValueHelper.floatsEqual(this.fontScript,value)) {
            this.fontScript = value;
            this.refresh();
        }
    }

    public final IFontData getFontData() {
        if (!fontIndex.hasValue())
            return null;

        // Only the low 16 bits of the stored index select the table entry.
        return this.getFontInfo().getEntry(fontIndex.getValue() & 0xFFFF).getFont();
    }

    public final void setFontData(IFontData value) {
        if (value != null) {
            // The font is registered under the script kind derived from its name, and the returned
            // index is kept. Null clears the index, so getFontData then returns null.
            fontIndex = new com.aspose.slides.ms.System.Nullable<Integer>(getFontInfo().addFont(FontTable.getScriptKind(value.getFontName()), value));
        }
        else {
            fontIndex = new com.aspose.slides.ms.System.Nullable<Integer>();
        }

        this.refresh();
    }

    final IPresentationComponent getPresentationComponent() {
        if (this.presentationComponent == null) {
		 	IPresentationComponent[] pres =	new IPresentationComponent[] { this.presentationComponent };
		 	com.aspose.slides.ComponentLookup.findAncestor(IPresentationComponent.class,
		 			                    (ParentComponent) this.portionFormat, pres);
		 	// The lookup writes its result into the single-element array, and that result is
		 	// cached. A null result is looked up again on the next call.
		 	this.presentationComponent = pres[0];
		 }
		 
		return this.presentationComponent;
    }

    final FontTable getFontInfo() {
        return fontInfo;
    }

    private void refresh() {
        if ( ValueConverter.isInstanceOf(portionFormat, PVIObject.class)) {
            ((PVIObject) portionFormat).invalidate();
        }
    }
}
