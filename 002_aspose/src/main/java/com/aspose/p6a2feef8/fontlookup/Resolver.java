/*
 * Turns a string reference into a FontSource and reports a resolved state.
 */
package com.aspose.p6a2feef8.fontlookup;

import com.aspose.slides.ms.pbdb106a0.fileio.FontSource;

public interface Resolver 
{
	
	FontSource resolve(String ref);
	
	boolean isResolved();
  
}
