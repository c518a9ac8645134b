package com.aspose.markup.w3c.dom2.loadsave;

import com.aspose.p7cce53cf.dom2.Node2;

/**
* Loader object.
*/
public interface Loader
{

    /**
    * Configuration.
    */
    com.aspose.p7cce53cf.dom2.Configurable getConfig();

    /**
    * Gets the URI.
    */
    String getUri();

    /**
    * Sets the URI.
    */
    void setUri(String value);

    /**
    * Gets the spec.
    */
    Spec getSpec();

    /**
    * Sets the spec.
    */
    void setSpec(Spec value);

    /**
    * Loads the given node into the given serializer.
    */
    boolean loadInto(Node2 root, Serializer target);

    /**
    * Loads the given node to the given URI.
    */
    boolean loadUri(Node2 root, String uri);

    /**
    * Returns the URI for the given node.
    */
    String getNodeUri(Node2 node);

}
