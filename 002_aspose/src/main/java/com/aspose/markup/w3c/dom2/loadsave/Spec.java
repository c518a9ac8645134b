package com.aspose.markup.w3c.dom2.loadsave;

/**
* Node filter with a spec version.
*/
public interface Spec extends com.aspose.markup.w3c.dom2.traversal.NodeFilter
{

    /**
    * Node types shown to the filter, one bit per node type.
    */
    long getWhatToShow();

}
