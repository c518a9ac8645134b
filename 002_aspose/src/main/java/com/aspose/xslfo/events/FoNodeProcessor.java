/*
 * Processor contract that registers and removes FoNodeListener instances, processes HuffmanDecoder
 * nodes and creates BaseHandler contexts from a ParameterType.
 */
package com.aspose.xslfo.events;

import com.aspose.slides.ms.convert.ParameterType;

public interface FoNodeProcessor
{
    void addListener(FoNodeListener listener);
    
    void removeListener(FoNodeListener listener);
    
    boolean isEmpty();
    
    void process(HuffmanDecoder node);
    
    BaseHandler createContext(ParameterType parameterType); 
}
