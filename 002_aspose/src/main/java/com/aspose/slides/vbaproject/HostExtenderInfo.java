/*
 * Keeps a project's text properties together with whatever text follows them. load reads the
 * properties and then takes the rest of the reader as one string, and write emits both in that
 * same order. setHost fills in default properties and appends header text to hostName, and the
 * module calls pass straight to the properties.
 */
package com.aspose.slides.vbaproject;

import com.aspose.slides.ms.convert.text.StringBuilder;
import com.aspose.slides.ms.convert.fileio.StringReader;
import com.aspose.slides.ms.convert.fileio.StringWriter;

class HostExtenderInfo {
    private ProjectProperties properties = new ProjectProperties();
    private String hostName;

    HostExtenderInfo() {
    }

    /**
     * Properties must be read first: ProjectProperties.load stops after the GC line, and readToEnd
     * then captures everything left.
     */
    void load(StringReader reader) {
        properties.load(reader);
        hostName = reader.readToEnd();
    }

    void write(StringWriter writer) {
        properties.write(writer);
        writer.write(hostName);
    }

    void setHost(String host) {
        properties.addDefaultProperties(host);
        writeSectionHeader();
    }

    public void addModule(String name) {
        properties.addModule(name);
    }

    public void removeModule(String name) {
        properties.removeModule(name);
    }

    // builds the section header text after the host name and keeps it as hostName
    private void writeSectionHeader() {
        hostName = new StringBuilder(hostName).append("[Host Extender Info]").toString();
    }
}
