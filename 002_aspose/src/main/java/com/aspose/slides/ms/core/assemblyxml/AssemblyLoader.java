package com.aspose.slides.ms.core.assemblyxml;

import com.aspose.slides.ms.reflect.registry.model.Assembly;

import java.io.InputStream;
import java.net.URL;
import java.util.Set;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Loads the assemblies of the metadata registry from every "assemblies.xml" resource under the
 * metadata root on the class path; each resource holds one Assemblies element.
 */
public class AssemblyLoader extends MetadataScanner {

    /**
     * The assemblies of all resources found, merged; empty when no resource is on the class path.
     */
    public Assembly[] loadAssemblies() {
        return findAssemblies();
    }

    @Override
    protected String getNamespacePath() {
        return "assemblies.xml";
    }

    @Override
    protected Set<Assembly> loadTypes(URL url) throws Exception {
        InputStream stream = url.openStream();
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            return MetadataXmlReader.readAssemblies(factory.newDocumentBuilder().parse(stream).getDocumentElement());
        } finally {
            stream.close();
        }
    }
}
