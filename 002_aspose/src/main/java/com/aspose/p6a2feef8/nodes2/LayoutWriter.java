/*
 * Script wrapper for XfaElement hosts: it reports the XfaElement type, registers no properties of
 * its own, and on creation exposes the host's layout object under the name "layout" before the
 * base setup runs.
 */
package com.aspose.p6a2feef8.nodes2;

import com.aspose.javascript.Value;
import com.aspose.p6a2feef8.pce5140df.xfa.AbstractFieldElement;
import com.aspose.p6a2feef8.pce5140df.xfa.ElementTypes;
import com.aspose.p6a2feef8.pce5140df.controls.XfaElement;
import com.aspose.slides.ms.convert.ParameterType;
import com.aspose.slides.internal.conversion.TypeHelper;
import com.aspose.slides.ms.lang.TypeConverter;

public class LayoutWriter extends AbstractFieldElement
{
	public static final ParameterType layoutType = TypeConverter.typeOf(XfaElement.class);

	@Override
	public void registerProperties()
	{
	}
	
	@Override
	public ParameterType getTypeInfo()
	{
		return layoutType;
	}

	@Override
	protected ParameterType getDefaultType() {
		return ElementTypes.elementType;
	}

    
    @Override
    protected void onCreated(Value nativeThis)
    {
        XfaElement node = (XfaElement)nativeThis.getHostObject();
        // A null host returns early, so super.onCreated is skipped as well; a null layout only
        // skips the handler.
        if ( node == null ) return;
        if ( node.getLayout() != null ) attachHandler( nativeThis, "layout", wrapObject(node.getLayout(), TypeHelper.typeOf( node.getLayout())));
    	super.onCreated(nativeThis);
    }
}
