package com.aspose.markup.w3c.dom2.loadsave;

/**
* Node filter with a spec version.
*/
public interface Spec extends com.aspose.markup.w3c.dom2.traversal.NodeFilter
{

    /**
    * Version of the spec.
    */
    long getSpecVersion();

}
