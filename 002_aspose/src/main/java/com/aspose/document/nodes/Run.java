/*
 * Writes a span of laid-out text by handing the source's layout and item indices to writeRun;
 * children added to it are not written.
 */
package com.aspose.document.nodes;

import com.aspose.layout.text.GroupArea;
import com.aspose.pa2137a2a.xmlexport.ContentWriter;

public class Run extends Element2 {
    private final GroupArea source;

    public Run(GroupArea source) {
        this.source = source;
    }

    public void write(ContentWriter writer) {
        writer.writeRun(source.getLayout(), source.getItemIndices());
    }
}
