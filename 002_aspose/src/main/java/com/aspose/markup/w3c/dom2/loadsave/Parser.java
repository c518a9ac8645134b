package com.aspose.markup.w3c.dom2.loadsave;

import com.aspose.p7cce53cf.dom2.Node2;
import com.aspose.p7cce53cf.dom2.Node3;

/**
* Parser object.
*/
public interface Parser
{

    /**
    * Configuration.
    */
    com.aspose.p7cce53cf.dom2.Configurable getConfig();

    /**
    * Gets the sizer of the parser.
    */
    Sizer getSizer();

    /**
    * Sets the sizer of the parser.
    */
    void setSizer(Sizer value);

    /**
    * Indicates whether the parser works asynchronously.
    */
    boolean isAsync();

    /**
    * Indicates whether white space is ignored.
    */
    boolean isIgnoreWhitespace();

    /**
    * Parses the input given by the settings.
    */
    Node3 parse(Settings settings);

    /**
    * Parses the given content.
    */
    Node3 parseString(String content);

    /**
    * Parses the input given by the settings into the given node.
    */
    Node2 parseInto(Settings options, Node2 dom, int node);

    /**
    * Aborts parsing.
    */
    void abort();

}
