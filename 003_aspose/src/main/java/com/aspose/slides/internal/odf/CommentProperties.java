/*
 * Reads and writes a comment-properties element made of an isComment flag that defaults to true
 * and optional cpLocks and extLst children. The attribute handler and child handler share one name
 * index, in which index 0 is the attribute and indices 1 and 2 are the children. writeTo writes
 * the flag only when it differs from the default and writes both children with the a14 prefix.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class CommentProperties extends ElementReader
{
	public CommentProperties(XmlReader reader)
	{
		initDefaults();
                {
                    readAttributes(reader, new AttributeHandler() 
                    {
                        @Override 
                        public boolean handle(String localName, String value)
                        {
                            switch (NAMES.indexOf(localName))
                            {
                                case 0: 
                                { 
                                    // The attribute text is converted by
                                    // NumberParser.parseBoolean. When the attribute is absent, the
                                    // true default from initDefaults stays.
                                    isComment = NumberParser.parseBoolean(value); 
                                    
                                    return true; 
                                }
                            }
                            
                            return false;
                        }
                    });
                }

                {
                    readChildren(reader, new ChildHandler2() 
                    {
                        @Override
                        public boolean handle(XmlReader reader0)
                        {
                            // Only indices 1 and 2 are treated as children. A repeated child
                            // overwrites the earlier one, and other names return false.
                            switch (NAMES.indexOf(reader.getLocalName()))
                            {
                                case 1: 
                                { 
                                    cpLocks = new ShapeLocks(reader); 
                                    
                                    break; 
                                }
                                case 2: 
                                { 
                                    extLst = new ExtensionList3(reader); 
                                    
                                    break; 
                                }
                                default: { return false; }
                            }
                            
                            return true;
                        }
                    });
                }
	}
	
	public CommentProperties()
	{
		initDefaults();
	}
	
	private void initDefaults()
	{
                // True is the default, so an element without isComment counts as a comment.
                isComment = true;
	}
	
	private boolean isComment;
	
	private ShapeLocks cpLocks;
	
	private ExtensionList3 extLst;
    
    private static final NameIndex NAMES = new NameIndex
    (
            "isComment",
            "cpLocks",
            "extLst"
    );
        
	@Override
	public void writeTo(String prefixToWrite, UriMappingXmlReader writer, String elementNameToWrite)
	{
                writer.writeStartElement(prefixToWrite, elementNameToWrite, null);
		// Only false is written, always as "0", so the default true is left implicit and reads
		// back the same.
		if (!isComment)
		{
			writer.writeUriAttribute("isComment", isComment ? "1" : "0");
		}
		if (cpLocks != null)
		{
			// Children are always written with the a14 prefix, regardless of prefixToWrite.
			cpLocks.writeTo("a14", writer, "cpLocks");                        
		}
		if (extLst != null)
		{
			extLst.writeTo("a14", writer, "extLst");
		}
                
                writer.writeEndElement();
	}
	
}
