/*
 * Reads, holds and writes one XML element made of an optional display flag, six single children,
 * an ordered list of mixed content blocks and three region children. readElement reads the
 * attributes first, then dispatches each child start tag by its position in ELEMENT_NAMES;
 * writeElement emits everything back in a fixed order. Builder code gets factory and setter
 * callbacks, which initCallbacks binds to this instance; the create methods refuse a second single
 * child, while the list takes any number. reset must have created the list before any content
 * block is read or added. The nested delegate classes run a produce or consume step through
 * AsyncInvoker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.internal.conversion.NameIndex;

/**
 * The single children and the regions are kept in fields, and every content block goes into
 * eventListeners, so the original order is kept only among the content blocks.
 */
public class FooterStyle extends ElementBase2
{
  /**
   * Read from the "style:display" attribute. reset sets it to true, and writeElement writes it
   * only when it is false.
   */
  private boolean enabled;
  private TrackedChanges2 trackedChanges;
  private VariableDeclarations variableDecls;
  private SequenceDecls sequenceDecls;
  private UserFieldDecls userFieldDecls;
  private DdeConnectionDecls ddeConnectionDecls;
  private XLinkElement alphabeticalIndex;
  /**
   * Content blocks, each wrapped with its tag name so that writeElement can pick the cast and the
   * namespace. Entries are kept in insertion order, and the list is null until reset runs.
   */
  private List<StyleAttribute> eventListeners;
  private RegionElement regionLeft;
  private RegionElement regionCenter;
  private RegionElement regionRight;
  /**
   * All callback fields stay null until initCallbacks assigns them, and their getters return
   * whatever is stored at that moment.
   */
  private TrackedChanges2.Factory TrackedChangesFactory;
  private TrackedChanges2.Setter TrackedChangesSetter;
  private VariableDeclarations.ProducerHandler VariableDeclsFactory;
  private VariableDeclarations.ApplyHandler VariableDeclsSetter;
  private SequenceDecls.SequenceDeclsFactory SequenceDeclsFactory;
  private SequenceDecls.SequenceDeclsConsumer SequenceDeclsSetter;
  private UserFieldDecls.UserFieldDeclsFactory UserFieldDeclsFactory;
  private UserFieldDecls.UserFieldDeclsConsumer UserFieldDeclsSetter;
  private DdeConnectionDecls.DdeConnectionDeclsFactory DdeConnectionDeclsFactory;
  private DdeConnectionDecls.DdeConnectionDeclsConsumer DdeConnectionDeclsSetter;
  private XLinkElement.XLinkElementFactory AlphabeticalIndexFactory;
  private XLinkElement.XLinkElementAction AlphabeticalIndexSetter;
  private StyleAttribute.StyleAttributeSource EventListenerFactory;
  private RegionElement.Factory RegionLeftFactory;
  private RegionElement.RegionElementSetter RegionLeftSetter;
  private RegionElement.Factory RegionCenterFactory;
  private RegionElement.RegionElementSetter RegionCenterSetter;
  private RegionElement.Factory RegionRightFactory;
  private RegionElement.RegionElementSetter RegionRightSetter;
  /**
   * Same value that reset assigns to enabled.
   */
  public static final boolean ENABLED_DEFAULT = true;
  /**
   * The position of each name drives every switch in this class: 0 to 5 are the single children, 6
   * to 21 the content blocks, 22 to 24 the regions and 25 the display attribute. Reordering,
   * inserting or removing an entry shifts the cases in readElement, parseAttributes, writeElement
   * and createEventListener together.
   */
  private static final NameIndex ELEMENT_NAMES = new NameIndex("tracked-changes", "variable-decls", "sequence-decls", "user-field-decls", "dde-connection-decls", "alphabetical-index-auto-mark-file", "h", "p", "list", "table", "section", "table-of-content", "illustration-index", "table-index", "object-index", "user-index", "alphabetical-index", "bibliography", "index-title", "change", "change-start", "change-end", "region-left", "region-center", "region-right", "style:display");

  /**
   * Consumes this element's attributes, then walks the child events until it reaches the end event
   * whose name matches the opening tag, building one child object per recognised start tag.
   */
  @Override protected void readElement(XmlReader reader)
  {
    // Kept so the loop can stop at the closing tag of this same element rather than at the close
    // of a nested one.
    String elementName = reader.getName();
    parseAttributes(reader);
    if (!reader.isEmpty())
    {
      // Set to true only after an unrecognised start tag. While it is true, the loop continues for
      // as long as the reader is not at an end of element, even when hasMoreChildren is false.
      boolean s = false;
      // The loop goes on while children remain (or after an unknown tag) and stops at event type
      // 15 carrying the opening element's name.
      while ((s && !reader.isEndOfElement() || reader.hasMoreChildren())
          && (reader.getEventType() != 15 || !StringHelper.isEqual(reader.getName(), elementName)))
      {
        s = false;
        // Events whose type is not 1 are passed over, and s is left false for them.
        if (reader.getEventType() != 1)
          continue;
        // Looks up the child's name in the shared table. A name outside 0 to 24, including
        // "style:display" at 25, falls to default.
        switch (FooterStyle.ELEMENT_NAMES.indexOf(reader.getName()))
        {
          case 0:
          {
            // Unlike createTrackedChanges, reading does not check for a repeat. If the same tag
            // appears twice, the second object replaces the first, and the same holds for cases 1
            // to 5 and 22 to 24.
            trackedChanges =  new TrackedChanges2(reader);
            break;
          }
          case 1:
          {
            variableDecls =  new VariableDeclarations(reader);
            break;
          }
          case 2:
          {
            sequenceDecls =  new SequenceDecls(reader);
            break;
          }
          case 3:
          {
            userFieldDecls =  new UserFieldDecls(reader);
            break;
          }
          case 4:
          {
            ddeConnectionDecls =  new DdeConnectionDecls(reader);
            break;
          }
          case 5:
          {
            alphabeticalIndex =  new XLinkElement(reader);
            break;
          }
          case 6:
          {
            HeadingElement heading =  new HeadingElement(reader);
            // The tag name stored here must be the same as the table entry, because writeElement
            // looks the entry up by that name and casts its value to HeadingElement.
            eventListeners.addItem(StyleAttribute.ofElement("h", heading));
            break;
          }
          case 7:
          {
            ParagraphElement paragraph =  new ParagraphElement(reader);
            eventListeners.addItem(StyleAttribute.ofElement("p", paragraph));
            break;
          }
          case 8:
          {
            ListElement list =  new ListElement(reader);
            eventListeners.addItem(StyleAttribute.ofElement("list", list));
            break;
          }
          case 9:
          {
            TableElement2 table =  new TableElement2(reader);
            eventListeners.addItem(StyleAttribute.ofElement("table", table));
            break;
          }
          case 10:
          {
            SectionElement section =  new SectionElement(reader);
            eventListeners.addItem(StyleAttribute.ofElement("section", section));
            break;
          }
          case 11:
          {
            TableOfContentElement tableOfContent =  new TableOfContentElement(reader);
            eventListeners.addItem(StyleAttribute.ofElement("table-of-content", tableOfContent));
            break;
          }
          case 12:
          {
            IllustrationIndexElement illustrationIndex =  new IllustrationIndexElement(reader);
            eventListeners.addItem(StyleAttribute.ofElement("illustration-index", illustrationIndex));
            break;
          }
          case 13:
          {
            TableIndexElement tableIndex =  new TableIndexElement(reader);
            eventListeners.addItem(StyleAttribute.ofElement("table-index", tableIndex));
            break;
          }
          case 14:
          {
            // "object-index" pairs with AlphabeticalIndex2, and writeElement case 14 and
            // createEventListener case 14 rely on this same pairing.
            AlphabeticalIndex2 objectIndex =  new AlphabeticalIndex2(reader);
            eventListeners.addItem(StyleAttribute.ofElement("object-index", objectIndex));
            break;
          }
          case 15:
          {
            UserIndexSource userIndex =  new UserIndexSource(reader);
            eventListeners.addItem(StyleAttribute.ofElement("user-index", userIndex));
            break;
          }
          case 16:
          {
            // This local variable shadows the alphabeticalIndex field, so the single child from
            // case 5 is not affected by this tag.
            AlphabeticalIndexSource alphabeticalIndex =  new AlphabeticalIndexSource(reader);
            eventListeners.addItem(StyleAttribute.ofElement("alphabetical-index", alphabeticalIndex));
            break;
          }
          case 17:
          {
            BibliographyIndex bibliography =  new BibliographyIndex(reader);
            eventListeners.addItem(StyleAttribute.ofElement("bibliography", bibliography));
            break;
          }
          case 18:
          {
            IndexTitleElement indexTitle =  new IndexTitleElement(reader);
            eventListeners.addItem(StyleAttribute.ofElement("index-title", indexTitle));
            break;
          }
          case 19:
          {
            // All three change tags build a ChangeRef. Only the stored name ("change",
            // "change-start" or "change-end") tells them apart when they are written out.
            ChangeRef change =  new ChangeRef(reader);
            eventListeners.addItem(StyleAttribute.ofElement("change", change));
            break;
          }
          case 20:
          {
            ChangeRef change =  new ChangeRef(reader);
            eventListeners.addItem(StyleAttribute.ofElement("change-start", change));
            break;
          }
          case 21:
          {
            ChangeRef change =  new ChangeRef(reader);
            eventListeners.addItem(StyleAttribute.ofElement("change-end", change));
            break;
          }
          case 22:
          {
            // Each region tag fills its own field, and writeElement later emits the regions after
            // all content blocks.
            regionLeft =  new RegionElement(reader);
            break;
          }
          case 23:
          {
            regionCenter =  new RegionElement(reader);
            break;
          }
          case 24:
          {
            regionRight =  new RegionElement(reader);
            break;
          }
          default:
          {
            // Marks that an unknown tag was seen, so the loop condition keeps going until the
            // reader reports the end of an element.
            s = true;
            break;
          }
        }
      }
    }
  }

  /**
   * Scans every attribute, sets enabled only when "style:display" (index 25) is present, and
   * ignores all other attributes.
   */
  private void parseAttributes(XmlReader reader)
  {
    while (reader.hasNextAttribute())
    {
      // Namespace declarations are passed over before any lookup is done.
      if ("xmlns".equals(reader.getAttributeName()))
        continue;
      // Uses the same name table as the children, so only the entry at 25 can match here.
      switch (FooterStyle.ELEMENT_NAMES.indexOf(getAttributeName(reader)))
      {
        case 25:
        {
          // For example, style:display="false" sets enabled to false, and writeElement later
          // writes the attribute again.
          enabled = NumberParser.parseBoolean(reader.getAttributeValue());
          break;
        }
      }
    }
    reader.skipElement();
  }

  /**
   * Passes the reader to the base class.
   */
  public FooterStyle(XmlReader reader)
  {
    super(reader);
  }

  /**
   * Builds an instance with no content, to be filled through the factories, setters or
   * addEventListener.
   */
  public FooterStyle()
  {
  }

  @Override
  protected void reset()
  {
    // Restores the defaults: enabled is true and the content list is a new, empty list. Any
    // content blocks added earlier are no longer reachable through this instance.
    enabled = true;
    eventListeners = new List();
  }

  @Override
  protected void initCallbacks()
  {
    // Each anonymous object forwards to a private create or set method of this instance. This lets
    // outside code add children through the same duplicate checks without reaching the fields
    // directly.
    TrackedChangesFactory =  new TrackedChanges2.Factory()
    {
      @Override
      public TrackedChanges2 create()
      {
        return FooterStyle.this.createTrackedChanges();
      }
    };
    TrackedChangesSetter =  new TrackedChanges2.Setter()
    {
      @Override
      public void apply(TrackedChanges2 trackedChanges)
      {
        FooterStyle.this.setTrackedChanges(trackedChanges);
      }
    };
    VariableDeclsFactory =  new VariableDeclarations.ProducerHandler()
    {
      @Override
      public VariableDeclarations produce()
      {
        return FooterStyle.this.createVariableDecls();
      }
    };
    VariableDeclsSetter =  new VariableDeclarations.ApplyHandler()
    {
      @Override
      public void apply(VariableDeclarations variableDecls)
      {
        FooterStyle.this.setVariableDecls(variableDecls);
      }
    };
    SequenceDeclsFactory =  new SequenceDecls.SequenceDeclsFactory()
    {
      @Override
      public SequenceDecls create()
      {
        return FooterStyle.this.createSequenceDecls();
      }
    };
    SequenceDeclsSetter =  new SequenceDecls.SequenceDeclsConsumer()
    {
      @Override
      public void apply(SequenceDecls sequenceDecls)
      {
        FooterStyle.this.setSequenceDecls(sequenceDecls);
      }
    };
    UserFieldDeclsFactory =  new UserFieldDecls.UserFieldDeclsFactory()
    {
      @Override
      public UserFieldDecls create()
      {
        return FooterStyle.this.createUserFieldDecls();
      }
    };
    UserFieldDeclsSetter =  new UserFieldDecls.UserFieldDeclsConsumer()
    {
      @Override
      public void apply(UserFieldDecls userFieldDecls)
      {
        FooterStyle.this.setUserFieldDecls(userFieldDecls);
      }
    };
    DdeConnectionDeclsFactory =  new DdeConnectionDecls.DdeConnectionDeclsFactory()
    {
      @Override
      public DdeConnectionDecls create()
      {
        return FooterStyle.this.createDdeConnectionDecls();
      }
    };
    DdeConnectionDeclsSetter =  new DdeConnectionDecls.DdeConnectionDeclsConsumer()
    {
      @Override
      public void apply(DdeConnectionDecls ddeConnectionDecls)
      {
        FooterStyle.this.setDdeConnectionDecls(ddeConnectionDecls);
      }
    };
    AlphabeticalIndexFactory =  new XLinkElement.XLinkElementFactory()
    {
      @Override
      public XLinkElement run()
      {
        return FooterStyle.this.createAlphabeticalIndex();
      }
    };
    AlphabeticalIndexSetter =  new XLinkElement.XLinkElementAction()
    {
      @Override
      public void run(XLinkElement alphabeticalIndex)
      {
        FooterStyle.this.setAlphabeticalIndex(alphabeticalIndex);
      }
    };
    RegionLeftFactory =  new RegionElement.Factory()
    {
      @Override
      public RegionElement create()
      {
        return FooterStyle.this.createRegionLeft();
      }
    };
    RegionLeftSetter =  new RegionElement.RegionElementSetter()
    {
      @Override
      public void apply(RegionElement regionLeft)
      {
        FooterStyle.this.setRegionLeft(regionLeft);
      }
    };
    RegionCenterFactory =  new RegionElement.Factory()
    {
      @Override
      public RegionElement create()
      {
        return FooterStyle.this.createRegionCenter();
      }
    };
    RegionCenterSetter =  new RegionElement.RegionElementSetter()
    {
      @Override
      public void apply(RegionElement regionCenter)
      {
        FooterStyle.this.setRegionCenter(regionCenter);
      }
    };
    RegionRightFactory =  new RegionElement.Factory()
    {
      @Override
      public RegionElement create()
      {
        return FooterStyle.this.createRegionRight();
      }
    };
    RegionRightSetter =  new RegionElement.RegionElementSetter()
    {
      @Override
      public void apply(RegionElement regionRight)
      {
        FooterStyle.this.setRegionRight(regionRight);
      }
    };
    // Unlike the other factories, this one takes a tag name and passes it to createEventListener.
    // Each call appends a new block.
    EventListenerFactory =  new StyleAttribute.StyleAttributeSource()
    {
      @Override
      public StyleAttribute createStyle(String ns)
      {
        return FooterStyle.this.createEventListener(ns);
      }
    };

  }

  /**
   * Does no work after reading.
   */
  @Override
  protected void finish()
  {
  }

  /**
   * Writes the start tag, the display attribute if needed, then the single children, the content
   * blocks and the regions in that order, and finally closes the element.
   */
  @Override public void writeElement(String ns, XmlWriter writer, String name)
  {
    writer.writeStartElement(ns, name, null);
    // Reached only when enabled is false, so the written value is always "false". A true value is
    // never serialised because it matches the default.
    if (!enabled)
      writer.writeAttribute("style:display", enabled ? "true" : "false");
    // Single children are written only when present, always under the "text" prefix, and in this
    // fixed order whatever order they were read in.
    if (trackedChanges != null)
      trackedChanges.writeElement("text", writer, "tracked-changes");
    if (variableDecls != null)
      variableDecls.writeElement("text", writer, "variable-decls");
    if (sequenceDecls != null)
      sequenceDecls.writeElement("text", writer, "sequence-decls");
    if (userFieldDecls != null)
      userFieldDecls.writeElement("text", writer, "user-field-decls");
    if (ddeConnectionDecls != null)
      ddeConnectionDecls.writeElement("text", writer, "dde-connection-decls");
    if (alphabeticalIndex != null)
      alphabeticalIndex.writeElement("text", writer, "alphabetical-index-auto-mark-file");
    // Writes content blocks in list order. An entry whose name is not at 6 to 21 in the table
    // matches no case and is silently left out.
    for (StyleAttribute styleAttribute : eventListeners)
    {
      switch (FooterStyle.ELEMENT_NAMES.indexOf(styleAttribute.getName()))
      {
        case 6:
        {
          ((HeadingElement)styleAttribute.readValue()).writeElement("text", writer, styleAttribute.getName());
          break;
        }
        case 7:
        {
          ((ParagraphElement)styleAttribute.readValue()).writeElement("text", writer, styleAttribute.getName());
          break;
        }
        case 8:
        {
          ((ListElement)styleAttribute.readValue()).writeElement("text", writer, styleAttribute.getName());
          break;
        }
        // Tables are the only content block written under the "table" prefix; all the others use
        // "text".
        case 9:
        {
          ((TableElement2)styleAttribute.readValue()).writeElement("table", writer, styleAttribute.getName());
          break;
        }
        case 10:
        {
          ((SectionElement)styleAttribute.readValue()).writeElement("text", writer, styleAttribute.getName());
          break;
        }
        case 11:
        {
          ((TableOfContentElement)styleAttribute.readValue()).writeElement("text", writer, styleAttribute.getName());
          break;
        }
        case 12:
        {
          ((IllustrationIndexElement)styleAttribute.readValue()).writeElement("text", writer, styleAttribute.getName());
          break;
        }
        case 13:
        {
          ((TableIndexElement)styleAttribute.readValue()).writeElement("text", writer, styleAttribute.getName());
          break;
        }
        case 14:
        {
          ((AlphabeticalIndex2)styleAttribute.readValue()).writeElement("text", writer, styleAttribute.getName());
          break;
        }
        case 15:
        {
          ((UserIndexSource)styleAttribute.readValue()).writeElement("text", writer, styleAttribute.getName());
          break;
        }
        case 16:
        {
          ((AlphabeticalIndexSource)styleAttribute.readValue()).writeElement("text", writer, styleAttribute.getName());
          break;
        }
        case 17:
        {
          ((BibliographyIndex)styleAttribute.readValue()).writeElement("text", writer, styleAttribute.getName());
          break;
        }
        case 18:
        {
          ((IndexTitleElement)styleAttribute.readValue()).writeElement("text", writer, styleAttribute.getName());
          break;
        }
        case 19:
        {
          ((ChangeRef)styleAttribute.readValue()).writeElement("text", writer, styleAttribute.getName());
          break;
        }
        case 20:
        {
          ((ChangeRef)styleAttribute.readValue()).writeElement("text", writer, styleAttribute.getName());
          break;
        }
        case 21:
        {
          ((ChangeRef)styleAttribute.readValue()).writeElement("text", writer, styleAttribute.getName());
          break;
        }
      }
    }
    // Regions go last and use the "style" prefix.
    if (regionLeft != null)
      regionLeft.writeElement("style", writer, "region-left");
    if (regionCenter != null)
      regionCenter.writeElement("style", writer, "region-center");
    if (regionRight != null)
      regionRight.writeElement("style", writer, "region-right");
    writer.writeEndElement();
  }

  public TrackedChanges2.Factory getTrackedChangesFactory()
  { return TrackedChangesFactory; }

  public TrackedChanges2.Setter getTrackedChangesSetter()
  { return TrackedChangesSetter; }

  /**
   * Enforces at most one child of this kind. A second call throws SystemException, while the
   * setter below can still replace or clear the child.
   */
  private TrackedChanges2 createTrackedChanges()
  {
    if (trackedChanges != null)
    {
      throw new SystemException("Only one <tracked_changes> element can be added.");
    }

    trackedChanges = new TrackedChanges2();
    return trackedChanges;
  }

  /**
   * Assigns without any check, so passing null removes the child and lets createTrackedChanges
   * succeed again.
   */
  private void setTrackedChanges(TrackedChanges2 trackedChanges)
  {
    this.trackedChanges = trackedChanges;
  }

  public VariableDeclarations.ProducerHandler getVariableDeclsFactory()
  { return VariableDeclsFactory; }

  public VariableDeclarations.ApplyHandler getVariableDeclsSetter()
  { return VariableDeclsSetter; }

  /**
   * Same one-only rule as createTrackedChanges: it throws if the child is already set, otherwise
   * it stores a new empty instance and returns it.
   */
  private VariableDeclarations createVariableDecls()
  {
    if (variableDecls != null)
    {
      throw new SystemException("Only one <variable_decls> element can be added.");
    }

    variableDecls = new VariableDeclarations();
    return variableDecls;
  }

  private void setVariableDecls(VariableDeclarations variableDecls)
  {
    this.variableDecls = variableDecls;
  }

  public SequenceDecls.SequenceDeclsFactory getSequenceDeclsFactory()
  { return SequenceDeclsFactory; }

  public SequenceDecls.SequenceDeclsConsumer getSequenceDeclsSetter()
  { return SequenceDeclsSetter; }

  /**
   * Throws if a child is already present; otherwise it creates one, stores it and returns it.
   */
  private SequenceDecls createSequenceDecls()
  {
    if (sequenceDecls != null)
    {
      throw new SystemException("Only one <sequence_decls> element can be added.");
    }

    sequenceDecls = new SequenceDecls();
    return sequenceDecls;
  }

  private void setSequenceDecls(SequenceDecls sequenceDecls)
  {
    this.sequenceDecls = sequenceDecls;
  }

  public UserFieldDecls.UserFieldDeclsFactory getUserFieldDeclsFactory()
  { return UserFieldDeclsFactory; }

  public UserFieldDecls.UserFieldDeclsConsumer getUserFieldDeclsSetter()
  { return UserFieldDeclsSetter; }

  /**
   * Throws on a second creation, just as the other single-child factories do.
   */
  private UserFieldDecls createUserFieldDecls()
  {
    if (userFieldDecls != null)
    {
      throw new SystemException("Only one <user_field_decls> element can be added.");
    }

    userFieldDecls = new UserFieldDecls();
    return userFieldDecls;
  }

  private void setUserFieldDecls(UserFieldDecls userFieldDecls)
  {
    this.userFieldDecls = userFieldDecls;
  }

  public DdeConnectionDecls.DdeConnectionDeclsFactory getDdeConnectionDeclsFactory()
  { return DdeConnectionDeclsFactory; }

  public DdeConnectionDecls.DdeConnectionDeclsConsumer getDdeConnectionDeclsSetter()
  { return DdeConnectionDeclsSetter; }

  /**
   * Throws on a second creation; after a null has been passed to the setter, a new one can be
   * created.
   */
  private DdeConnectionDecls createDdeConnectionDecls()
  {
    if (ddeConnectionDecls != null)
    {
      throw new SystemException("Only one <dde_connection_decls> element can be added.");
    }

    ddeConnectionDecls = new DdeConnectionDecls();
    return ddeConnectionDecls;
  }

  private void setDdeConnectionDecls(DdeConnectionDecls ddeConnectionDecls)
  {
    this.ddeConnectionDecls = ddeConnectionDecls;
  }

  public XLinkElement.XLinkElementFactory getAlphabeticalIndexFactory()
  { return AlphabeticalIndexFactory; }

  public XLinkElement.XLinkElementAction getAlphabeticalIndexSetter()
  { return AlphabeticalIndexSetter; }

  /**
   * Fills the field written as "alphabetical-index-auto-mark-file", not the "alphabetical-index"
   * content block.
   */
  private XLinkElement createAlphabeticalIndex()
  {
    if (alphabeticalIndex != null)
    {
      throw new SystemException("Only one <alphabetical_index_auto_mark_file> element can be added.");
    }

    alphabeticalIndex = new XLinkElement();
    return alphabeticalIndex;
  }

  private void setAlphabeticalIndex(XLinkElement alphabeticalIndex)
  {
    this.alphabeticalIndex = alphabeticalIndex;
  }

  public RegionElement.Factory getRegionLeftFactory()
  { return RegionLeftFactory; }

  public RegionElement.RegionElementSetter getRegionLeftSetter()
  { return RegionLeftSetter; }

  /**
   * Each region has its own one-only check, so the left, center and right regions can each be
   * created once.
   */
  private RegionElement createRegionLeft()
  {
    if (regionLeft != null)
    {
      throw new SystemException("Only one <region_left> element can be added.");
    }

    regionLeft = new RegionElement();
    return regionLeft;
  }

  private void setRegionLeft(RegionElement regionLeft)
  {
    this.regionLeft = regionLeft;
  }

  public RegionElement.Factory getRegionCenterFactory()
  { return RegionCenterFactory; }

  public RegionElement.RegionElementSetter getRegionCenterSetter()
  { return RegionCenterSetter; }

  private RegionElement createRegionCenter()
  {
    if (regionCenter != null)
    {
      throw new SystemException("Only one <region_center> element can be added.");
    }

    regionCenter = new RegionElement();
    return regionCenter;
  }

  private void setRegionCenter(RegionElement regionCenter)
  {
    this.regionCenter = regionCenter;
  }

  public RegionElement.Factory getRegionRightFactory()
  { return RegionRightFactory; }

  public RegionElement.RegionElementSetter getRegionRightSetter()
  { return RegionRightSetter; }

  private RegionElement createRegionRight()
  {
    if (regionRight != null)
    {
      throw new SystemException("Only one <region_right> element can be added.");
    }

    regionRight = new RegionElement();
    return regionRight;
  }

  private void setRegionRight(RegionElement regionRight)
  {
    this.regionRight = regionRight;
  }

  public StyleAttribute.StyleAttributeSource getEventListenerFactory()
  { return EventListenerFactory; }

  /**
   * The parameter is a tag name, not a namespace. For example, "table" gives index 9, so a new
   * TableElement2 is wrapped under "table", appended and returned. Repeated calls append further
   * blocks, with no limit.
   */
  private StyleAttribute createEventListener(String ns)
  {
    StyleAttribute styleAttribute;
    switch (FooterStyle.ELEMENT_NAMES.indexOf(ns))
    {
      case 6:
      {
        styleAttribute = StyleAttribute.ofElement("h", new HeadingElement());
        break;
      }
      case 7:
      {
        styleAttribute = StyleAttribute.ofElement("p", new ParagraphElement());
        break;
      }
      case 8:
      {
        styleAttribute = StyleAttribute.ofElement("list", new ListElement());
        break;
      }
      case 9:
      {
        styleAttribute = StyleAttribute.ofElement("table", new TableElement2());
        break;
      }
      case 10:
      {
        styleAttribute = StyleAttribute.ofElement("section", new SectionElement());
        break;
      }
      case 11:
      {
        styleAttribute = StyleAttribute.ofElement("table-of-content", new TableOfContentElement());
        break;
      }
      case 12:
      {
        styleAttribute = StyleAttribute.ofElement("illustration-index", new IllustrationIndexElement());
        break;
      }
      case 13:
      {
        styleAttribute = StyleAttribute.ofElement("table-index", new TableIndexElement());
        break;
      }
      case 14:
      {
        styleAttribute = StyleAttribute.ofElement("object-index", new AlphabeticalIndex2());
        break;
      }
      case 15:
      {
        styleAttribute = StyleAttribute.ofElement("user-index", new UserIndexSource());
        break;
      }
      case 16:
      {
        styleAttribute = StyleAttribute.ofElement("alphabetical-index", new AlphabeticalIndexSource());
        break;
      }
      case 17:
      {
        styleAttribute = StyleAttribute.ofElement("bibliography", new BibliographyIndex());
        break;
      }
      case 18:
      {
        styleAttribute = StyleAttribute.ofElement("index-title", new IndexTitleElement());
        break;
      }
      case 19:
      {
        styleAttribute = StyleAttribute.ofElement("change", new ChangeRef());
        break;
      }
      case 20:
      {
        styleAttribute = StyleAttribute.ofElement("change-start", new ChangeRef());
        break;
      }
      case 21:
      {
        styleAttribute = StyleAttribute.ofElement("change-end", new ChangeRef());
        break;
      }
      default:
      {
        // Any name outside 6 to 21 is rejected, including the single-child and region tags, which
        // have their own factories.
        throw new SystemException(StringHelper.concat("Wrong element: ", ns));
      }
    }

    // Appended before returning, so the caller fills in an object that is already part of the
    // output.
    eventListeners.addItem(styleAttribute);
    return styleAttribute;
  }

  /**
   * Appends without checking anything. The entry's name must be at 6 to 21 and its value must be
   * of the type writeElement casts to for that name; otherwise it is skipped on output or the cast
   * fails.
   */
  public void addEventListener(StyleAttribute listener)
  {
    eventListeners.addItem(listener);
  }

  public boolean isEnabled()
  { return enabled; }

  public void setEnabled(boolean enabled)
  {
    this.enabled = enabled;
  }

  public TrackedChanges2 getTrackedChanges()
  { return trackedChanges; }

  public VariableDeclarations getVariableDecls()
  { return variableDecls; }

  public SequenceDecls getSequenceDecls()
  { return sequenceDecls; }

  public UserFieldDecls getUserFieldDecls()
  { return userFieldDecls; }

  public DdeConnectionDecls getDdeConnectionDecls()
  { return ddeConnectionDecls; }

  public XLinkElement getAlphabeticalIndex()
  { return alphabeticalIndex; }

  /**
   * Returns the blocks in list order; this fails if reset has not created the list.
   */
  public StyleAttribute[] getEventListeners()
  { return eventListeners.toArray(  new StyleAttribute[0]); }

  public RegionElement getRegionLeft()
  { return regionLeft; }

  public RegionElement getRegionCenter()
  { return regionCenter; }

  public RegionElement getRegionRight()
  { return regionRight; }

  /**
   * Delegate type whose produce result can be requested through AsyncInvoker and collected later.
   */
  public static abstract class Producer extends MulticastDelegate
  {
    public abstract FooterStyle produce();

    /**
     * The scheduled call runs produce and stores its result with pushResult, and awaitResult later
     * reads that result back.
     */
    public final AsyncResult schedule(StreamContext streamContext, Object state)
    {
      return AsyncInvoker.beginInvoke( new AsyncCall(this, streamContext, state)
      {
        @Override
        public void invoke()
        {
          Producer.this.pushResult(Producer.this.produce());
        }
      });
    }

    /**
     * Waits through endInvoke, then returns the result stored by the scheduled call, cast to
     * FooterStyle.
     */
    public final FooterStyle awaitResult(AsyncResult result)
    {
      AsyncInvoker.endInvoke(this, result);
      return (FooterStyle) peekResult();
    }
  }


  /**
   * Delegate type that passes one FooterStyle to consume through AsyncInvoker. It has the same
   * shape as Consumer below.
   */
  public static abstract class ApplyHandler extends MulticastDelegate
  {
    public abstract void consume(FooterStyle footerStyle);

    public final AsyncResult schedule(FooterStyle footerStyle, StreamContext streamContext, Object state)
    {
      return AsyncInvoker.beginInvoke( new AsyncCall(this, streamContext, state)
      {
        @Override
        public void invoke()
        {
          ApplyHandler.this.consume(footerStyle);
        }
      });
    }

    public final void await(AsyncResult result)
    {
      AsyncInvoker.endInvoke(this, result);
    }
  }


  /**
   * Same schedule-then-await pattern as ApplyHandler: schedule captures the argument and await
   * finishes the call without returning a value.
   */
  public static abstract class Consumer extends MulticastDelegate
  {
    public abstract void consume(FooterStyle footerStyle);

    public final AsyncResult schedule(FooterStyle footerStyle, StreamContext streamContext, Object state)
    {
      return AsyncInvoker.beginInvoke( new AsyncCall(this, streamContext, state)
      {
        @Override
        public void invoke()
        {
          Consumer.this.consume(footerStyle);
        }
      });
    }

    public final void await(AsyncResult result)
    {
      AsyncInvoker.endInvoke(this, result);
    }
  }
}
