/*
 * Static entry points that turn a template source and a locale source into a list of Frame
 * objects. Each source is loaded into a Formula and normalized. TemplateScriptBinder then builds a
 * LayoutContext from both, using default script handlers plus a copy of the state's buffer and the
 * state's parent, and writes the subforms into a ContentBuilder whose items are returned. Both
 * methods clear the shared SchemaRegistry singleton in a finally block, so it is emptied after
 * every call, whether the call succeeds or fails.
 */
package com.aspose.p6a2feef8.nodes2;

import com.aspose.javascript.ScriptEngine;
import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.drawing.elements.Frame;
import com.aspose.slides.ms.convert.EnumBase;
import com.aspose.slides.ms.convert.drawing.Dimension2;
import com.aspose.slides.ms.convert.formula.Formula;
import com.aspose.slides.ms.pbdb106a0.fileio.FontSource;

import java.util.Iterator;

/*
 * Exposed API.
 */
public class LayoutApi 
{
	// layout xfa pair and return result
	public static List<Frame> layoutPair(FontSource templateSource, FontSource localeSource, Dimension2 info)
	{
		// The size is copied, so the state does not hold the caller's Dimension2.
		ElementState st = new ElementState(info.copy());
		
		return layoutPairWith(templateSource, localeSource, st);
	}
	
	/**
	 * Only keys 0 (template) and 1 (locale) are read, and any other entries are ignored. The
	 * builder's item list is returned directly rather than copied.
	 */
	public static List<Frame> layoutFromMap(Dictionary<Integer, FontSource> files, ElementState st)
	{
		try
        {
			TemplateScriptBinder bld = new TemplateScriptBinder();
			
			Formula tpl = new Formula();
            tpl.load(files.get_Item(0));
            tpl.normalize();

            Formula locale = new Formula();
            locale.load(files.get_Item(1));
            locale.normalize();
            
            ScriptEngine hdl = TemplateScriptBinder.createDefaultHandlers();
            // The buffer is copied, so building the template does not change the state's own
            // buffer.
            LayoutContext ctx = bld.buildTemplate(tpl, locale, st.getBuffer().copy(), hdl, st.getParent());

            ContentBuilder builder = new ContentBuilder();            
            bld.writeSubforms(builder, ctx, hdl);
            
            return builder.getItems();
		}
		 finally
	       {            
	           SchemaRegistry.getInstance().clear();
	       }
	}

	public static List<Frame> layoutPairWith(FontSource templateSource, FontSource localeSource, ElementState st)
	{
		try
        {
            TemplateScriptBinder bld = new TemplateScriptBinder();

            Formula tpl = new Formula();
            tpl.load(templateSource);
            tpl.normalize();

            Formula locale = new Formula();
            locale.load(localeSource);
            locale.normalize();

            ScriptEngine hdl = TemplateScriptBinder.createDefaultHandlers();
            LayoutContext ctx = bld.buildTemplate(tpl, locale, st.getBuffer().copy(), hdl, st.getParent());

            ContentBuilder builder = new ContentBuilder();            
            bld.writeSubforms(builder, ctx, hdl); 

            List<Frame> result = new List<Frame>();

            Iterator it = builder.getItems().iterator();
            
            while (it.hasNext())
            {
                // Each item is cast to Frame, so an item of any other type throws
                // ClassCastException.
                result.addItem((Frame)it.next());
            }

            return result;
        }
        finally
        {            
            SchemaRegistry.getInstance().clear();
        }
	}
	
	/**
	 * Integer constants for resource kinds, registered with EnumBase under display names. The
	 * private constructor prevents instances.
	 */
	public static final class ResourceKind extends EnumBase
	{
	    public static final int TEMPLATE = 0;
	    public static final int DATASETS = 1;
	    public static final int CONFIG = 2;
	    public static final int LOCALSET = 3;
	    public static final int FORM = 4;

	    private ResourceKind()
	    {
	    }
	    static
	    {    
	        EnumBase.register(new EnumBase.PlainEnumInfo(ResourceKind.class, Integer.class){
	            {
	                
	                addConstant("Template", TEMPLATE);
	                addConstant("Datasets", DATASETS);
	                addConstant("Config", CONFIG);
	                addConstant("Localset", LOCALSET);
	                addConstant("Form", FORM);
	            }});
	    }
	}
}
