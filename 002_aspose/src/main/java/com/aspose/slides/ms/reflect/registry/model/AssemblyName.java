package com.aspose.slides.ms.reflect.registry.model;

import com.aspose.slides.ms.convert.Version;

/**
 * The identity of an assembly: simple name, version, culture and public key token.
 */
public class AssemblyName {
    public String name;
    public Version version;
    /** The culture name; empty for a culture-neutral assembly, as registry documents give none. */
    public String culture = "";
    /** The public key token as the document writes it. */
    public String publicKeyToken;
}
