/*
 * Reads and writes the presentation properties of a diagram point: 28 attributes held as strings,
 * ints or byte tri-state flags, plus at most one LayoutDefinition and one StyleReferences child.
 * readElement takes the attributes through readAttributes, then builds each known child from the
 * reader and skips the rest until the end tag with its own name. writeElement emits non-null
 * strings and only the numbers and flags that differ from their DEFAULT_ constants, then the two
 * children under the "dgm" prefix. initCallbacks binds factory and setter callbacks to this
 * instance, and the factories refuse to create a second child of either kind.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.convert.AsyncResult;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.convert.formula.ValueConverter;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;

/**
 Presentation attributes of a diagram point, with optional presLayoutVars and style child elements.
*/
public class PresPointProperties extends ElementBase2 {
  /**
   * String attributes are null when absent. reset leaves them alone, and writeElement skips any
   * that are null.
   */
  private String presAssocId;
  private String presName;
  private String presStyleLbl;
  /**
   * Integer attributes default to 0, so an explicit 0 in the input looks the same as absence and
   * is not written back.
   */
  private int presStyleIdx;
  private int presStyleCnt;
  private String loTypeId;
  private String loCatId;
  private String qsTypeId;
  private String qsCatId;
  private String csTypeId;
  private String csCatId;
  /**
   * A byte is used so that absence (-1) stays distinct from an explicit false (0).
   */
  private byte coherent3DOff;
  private String phldrT;
  private byte phldr;
  private int custAng;
  private byte custFlipVert;
  private byte custFlipHor;
  private int custSzX;
  private int custSzY;
  private int custScaleX;
  private int custScaleY;
  private byte custT;
  private int custLinFactX;
  private int custLinFactY;
  private int custLinFactNeighborX;
  private int custLinFactNeighborY;
  private int custRadScaleRad;
  private int custRadScaleInc;
  /**
   * Optional child elements. Null means the child is not written.
   */
  private LayoutDefinition layoutVars;
  private StyleReferences style;
  /**
   * Callbacks built by initCallbacks and handed out by the getters. They stay null until
   * initCallbacks runs.
   */
  private LayoutDefinition.LayoutDefinitionFactory layoutVarsFactory;
  private LayoutDefinition.LayoutDefinitionAction layoutVarsSetter;
  private StyleReferences.StyleValueCallback styleFactory;
  private StyleReferences.StyleApplyCallback styleSetter;
  
  public static final int DEFAULT_PRES_STYLE_IDX = 0;
  public static final int DEFAULT_PRES_STYLE_CNT = 0;
  /**
   * -1 marks an unset flag, which parsing never produces, since parsing yields only 1 or 0.
   */
  public static final byte DEFAULT_COHERENT_3D_OFF = -1;
  public static final byte DEFAULT_PHLDR = -1;
  public static final int DEFAULT_CUST_ANG = 0;
  public static final byte DEFAULT_CUST_FLIP_VERT = -1;
  public static final byte DEFAULT_CUST_FLIP_HOR = -1;
  public static final int DEFAULT_CUST_SZ_X = 0;
  public static final int DEFAULT_CUST_SZ_Y = 0;
  public static final int DEFAULT_CUST_SCALE_X = 0;
  public static final int DEFAULT_CUST_SCALE_Y = 0;
  public static final byte DEFAULT_CUST_T = -1;
  public static final int DEFAULT_CUST_LIN_FACT_X = 0;
  public static final int DEFAULT_CUST_LIN_FACT_Y = 0;
  public static final int DEFAULT_CUST_LIN_FACT_NEIGHBOR_X = 0;
  public static final int DEFAULT_CUST_LIN_FACT_NEIGHBOR_Y = 0;
  public static final int DEFAULT_CUST_RAD_SCALE_RAD = 0;
  public static final int DEFAULT_CUST_RAD_SCALE_INC = 0;
  
  /**
   * The element name is captured before attributes are read, so the loop can stop at the end tag
   * with this name.
   */
  @Override
  protected void readElement(XmlReader reader) {
    final String elementName = reader.getName();
    
    readAttributes(reader);
    
    // An empty element has no children and no end tag to look for, so both child fields keep what
    // they held.
    if (reader.isEmptyElement())
      return;
    
    boolean skipped = false;
    // After a skip, the short-circuit keeps hasNextNode from being called unless the reader is at
    // end of input, so the node the skip leaves the reader on is examined directly.
    while ((skipped && !reader.isEof()) || reader.hasNextNode()) {
      // 15 is an end element node
      if (reader.getEventType() == 15) {
        if (StringHelper.equals(reader.getName(), elementName))
          break;
      }
      
      skipped = false;
      switch (reader.getEventType()) {
        // 1 is an element node
        case 1:
          // Only indices 0 and 1 name child elements. An attribute name such as presName that
          // appears as an element falls to default and is skipped.
          switch (ATTRIBUTE_NAMES.indexOf(reader.getName())) {
            // A second <presLayoutVars> child silently replaces the first, because the one-only
            // check lives in createLayoutVars and not here.
            case 0: this.layoutVars = new LayoutDefinition(reader); break;
            case 1: this.style = new StyleReferences(reader); break;
            default:
              reader.skip();
              skipped = true;
              break;
          }
          break;
      }
    }
  }
  
  /**
   * The positions here are the case labels in both switches: 0 and 1 are child elements, and 2 to
   * 29 are attributes in field order. Inserting a name shifts every later case, so both switches
   * must change with it. The attribute is spelled presAssocID here and in writeElement.
   */
  private static final NameIndex ATTRIBUTE_NAMES = new NameIndex("presLayoutVars", "style", "presAssocID", "presName", "presStyleLbl", "presStyleIdx", "presStyleCnt", "loTypeId", "loCatId", "qsTypeId", "qsCatId", "csTypeId", "csCatId", "coherent3DOff", "phldrT", "phldr", "custAng", "custFlipVert", "custFlipHor", "custSzX", "custSzY", "custScaleX", "custScaleY", "custT", "custLinFactX", "custLinFactY", "custLinFactNeighborX", "custLinFactNeighborY", "custRadScaleRad", "custRadScaleInc");
  private void readAttributes(XmlReader reader) {
    while (reader.hasNextAttribute()) {
      if ("xmlns".equals(reader.getAttributeName()))
        continue;
      
      // Names at 0 and 1, and any name that matches no case, are ignored as attributes.
      switch (ATTRIBUTE_NAMES.indexOf(getAttributeName(reader))) {
        case 2: this.presAssocId = reader.getAttributeValue(); break;
        case 3: this.presName = reader.getAttributeValue(); break;
        case 4: this.presStyleLbl = reader.getAttributeValue(); break;
        // Numbers are parsed with ValueConverter.parseInt and written back with formatInt, so the
        // two must stay paired for a value to round-trip.
        case 5: this.presStyleIdx = ValueConverter.parseInt(reader.getAttributeValue()); break;
        case 6: this.presStyleCnt = ValueConverter.parseInt(reader.getAttributeValue()); break;
        case 7: this.loTypeId = reader.getAttributeValue(); break;
        case 8: this.loCatId = reader.getAttributeValue(); break;
        case 9: this.qsTypeId = reader.getAttributeValue(); break;
        case 10: this.qsCatId = reader.getAttributeValue(); break;
        case 11: this.csTypeId = reader.getAttributeValue(); break;
        case 12: this.csCatId = reader.getAttributeValue(); break;
        // Any parsed boolean becomes 1 or 0, so once the attribute is present the flag no longer
        // holds the -1 default.
        case 13: this.coherent3DOff = ValueConverter.parseBoolean(reader.getAttributeValue()) ? (byte) 1 : (byte) 0; break;
        case 14: this.phldrT = reader.getAttributeValue(); break;
        case 15: this.phldr = ValueConverter.parseBoolean(reader.getAttributeValue()) ? (byte) 1 : (byte) 0; break;
        case 16: this.custAng = ValueConverter.parseInt(reader.getAttributeValue()); break;
        case 17: this.custFlipVert = ValueConverter.parseBoolean(reader.getAttributeValue()) ? (byte) 1 : (byte) 0; break;
        case 18: this.custFlipHor = ValueConverter.parseBoolean(reader.getAttributeValue()) ? (byte) 1 : (byte) 0; break;
        case 19: this.custSzX = ValueConverter.parseInt(reader.getAttributeValue()); break;
        case 20: this.custSzY = ValueConverter.parseInt(reader.getAttributeValue()); break;
        case 21: this.custScaleX = ValueConverter.parseInt(reader.getAttributeValue()); break;
        case 22: this.custScaleY = ValueConverter.parseInt(reader.getAttributeValue()); break;
        case 23: this.custT = ValueConverter.parseBoolean(reader.getAttributeValue()) ? (byte) 1 : (byte) 0; break;
        case 24: this.custLinFactX = ValueConverter.parseInt(reader.getAttributeValue()); break;
        case 25: this.custLinFactY = ValueConverter.parseInt(reader.getAttributeValue()); break;
        case 26: this.custLinFactNeighborX = ValueConverter.parseInt(reader.getAttributeValue()); break;
        case 27: this.custLinFactNeighborY = ValueConverter.parseInt(reader.getAttributeValue()); break;
        case 28: this.custRadScaleRad = ValueConverter.parseInt(reader.getAttributeValue()); break;
        case 29: this.custRadScaleInc = ValueConverter.parseInt(reader.getAttributeValue()); break;
      }
    }
    
    reader.endAttributes();
  }
  
  /**
    Restore <tt>PresPointProperties</tt> instance from the given XML input reader.
  */
  public PresPointProperties(XmlReader reader) {
    super(reader);
  }
  
  public PresPointProperties() {
    super();
  }
  
  /**
   * Restores only the numeric and flag fields. Strings and the two children keep whatever they
   * held.
   */
  @Override
  protected void reset() {
    this.presStyleIdx = DEFAULT_PRES_STYLE_IDX;
    this.presStyleCnt = DEFAULT_PRES_STYLE_CNT;
    this.coherent3DOff = DEFAULT_COHERENT_3D_OFF;
    this.phldr = DEFAULT_PHLDR;
    this.custAng = DEFAULT_CUST_ANG;
    this.custFlipVert = DEFAULT_CUST_FLIP_VERT;
    this.custFlipHor = DEFAULT_CUST_FLIP_HOR;
    this.custSzX = DEFAULT_CUST_SZ_X;
    this.custSzY = DEFAULT_CUST_SZ_Y;
    this.custScaleX = DEFAULT_CUST_SCALE_X;
    this.custScaleY = DEFAULT_CUST_SCALE_Y;
    this.custT = DEFAULT_CUST_T;
    this.custLinFactX = DEFAULT_CUST_LIN_FACT_X;
    this.custLinFactY = DEFAULT_CUST_LIN_FACT_Y;
    this.custLinFactNeighborX = DEFAULT_CUST_LIN_FACT_NEIGHBOR_X;
    this.custLinFactNeighborY = DEFAULT_CUST_LIN_FACT_NEIGHBOR_Y;
    this.custRadScaleRad = DEFAULT_CUST_RAD_SCALE_RAD;
    this.custRadScaleInc = DEFAULT_CUST_RAD_SCALE_INC;
  }
  
  // LayoutDefinition layoutVars
  
  @Override
  protected void initCallbacks() {
    // Each anonymous class calls back into this instance, so a factory obtained from a getter
    // creates the child on this object, and a setter replaces it there.
    this.layoutVarsFactory = new LayoutDefinition.LayoutDefinitionFactory() {
      @Override
      public LayoutDefinition create() {
        return PresPointProperties.this.createLayoutVars();
      }
    };
    this.layoutVarsSetter = new LayoutDefinition.LayoutDefinitionAction() {
      @Override
      public void apply(LayoutDefinition value) {
        PresPointProperties.this.setLayoutVars(value);
      }
    };
    this.styleFactory = new StyleReferences.StyleValueCallback() {
      @Override
      public StyleReferences compute() {
        return PresPointProperties.this.createStyle();
      }
    };
    this.styleSetter = new StyleReferences.StyleApplyCallback() {
      @Override
      public void apply(StyleReferences value) {
        PresPointProperties.this.setStyle(value);
      }
    };
  }
  
  @Override
  protected void finish() {
  }
  
  @Override
  public void writeElement(String namespace, XmlWriter writer, String elementName) {
    // All attributes are written before any child element, because the children open their own
    // elements inside this one.
    writer.startElement(namespace, elementName, null);
    
    if (this.presAssocId != null)
      writer.writeAttribute("presAssocID", this.presAssocId);
    if (this.presName != null)
      writer.writeAttribute("presName", this.presName);
    if (this.presStyleLbl != null)
      writer.writeAttribute("presStyleLbl", this.presStyleLbl);
    // For example, presStyleIdx 3 is written through formatInt, while 0 is left out because it
    // equals the default.
    if (this.presStyleIdx != DEFAULT_PRES_STYLE_IDX)
      writer.writeAttribute("presStyleIdx", ValueConverter.formatInt(this.presStyleIdx));
    if (this.presStyleCnt != DEFAULT_PRES_STYLE_CNT)
      writer.writeAttribute("presStyleCnt", ValueConverter.formatInt(this.presStyleCnt));
    if (this.loTypeId != null)
      writer.writeAttribute("loTypeId", this.loTypeId);
    if (this.loCatId != null)
      writer.writeAttribute("loCatId", this.loCatId);
    if (this.qsTypeId != null)
      writer.writeAttribute("qsTypeId", this.qsTypeId);
    if (this.qsCatId != null)
      writer.writeAttribute("qsCatId", this.qsCatId);
    if (this.csTypeId != null)
      writer.writeAttribute("csTypeId", this.csTypeId);
    if (this.csCatId != null)
      writer.writeAttribute("csCatId", this.csCatId);
    // Only flags moved off -1 are written. Exactly 1 becomes "1", and any other set value, such as
    // 2 from a setter, becomes "0".
    if (this.coherent3DOff != DEFAULT_COHERENT_3D_OFF)
      writer.writeAttribute("coherent3DOff", this.coherent3DOff == 1 ? "1" : "0");
    if (this.phldrT != null)
      writer.writeAttribute("phldrT", this.phldrT);
    if (this.phldr != DEFAULT_PHLDR)
      writer.writeAttribute("phldr", this.phldr == 1 ? "1" : "0");
    if (this.custAng != DEFAULT_CUST_ANG)
      writer.writeAttribute("custAng", ValueConverter.formatInt(this.custAng));
    if (this.custFlipVert != DEFAULT_CUST_FLIP_VERT)
      writer.writeAttribute("custFlipVert", this.custFlipVert == 1 ? "1" : "0");
    if (this.custFlipHor != DEFAULT_CUST_FLIP_HOR)
      writer.writeAttribute("custFlipHor", this.custFlipHor == 1 ? "1" : "0");
    if (this.custSzX != DEFAULT_CUST_SZ_X)
      writer.writeAttribute("custSzX", ValueConverter.formatInt(this.custSzX));
    if (this.custSzY != DEFAULT_CUST_SZ_Y)
      writer.writeAttribute("custSzY", ValueConverter.formatInt(this.custSzY));
    if (this.custScaleX != DEFAULT_CUST_SCALE_X)
      writer.writeAttribute("custScaleX", ValueConverter.formatInt(this.custScaleX));
    if (this.custScaleY != DEFAULT_CUST_SCALE_Y)
      writer.writeAttribute("custScaleY", ValueConverter.formatInt(this.custScaleY));
    if (this.custT != DEFAULT_CUST_T)
      writer.writeAttribute("custT", this.custT == 1 ? "1" : "0");
    if (this.custLinFactX != DEFAULT_CUST_LIN_FACT_X)
      writer.writeAttribute("custLinFactX", ValueConverter.formatInt(this.custLinFactX));
    if (this.custLinFactY != DEFAULT_CUST_LIN_FACT_Y)
      writer.writeAttribute("custLinFactY", ValueConverter.formatInt(this.custLinFactY));
    if (this.custLinFactNeighborX != DEFAULT_CUST_LIN_FACT_NEIGHBOR_X)
      writer.writeAttribute("custLinFactNeighborX", ValueConverter.formatInt(this.custLinFactNeighborX));
    if (this.custLinFactNeighborY != DEFAULT_CUST_LIN_FACT_NEIGHBOR_Y)
      writer.writeAttribute("custLinFactNeighborY", ValueConverter.formatInt(this.custLinFactNeighborY));
    if (this.custRadScaleRad != DEFAULT_CUST_RAD_SCALE_RAD)
      writer.writeAttribute("custRadScaleRad", ValueConverter.formatInt(this.custRadScaleRad));
    if (this.custRadScaleInc != DEFAULT_CUST_RAD_SCALE_INC)
      writer.writeAttribute("custRadScaleInc", ValueConverter.formatInt(this.custRadScaleInc));
    
    // Children use the fixed "dgm" prefix and their own element names, whatever namespace this
    // element was given, and presLayoutVars always comes before style.
    if (this.layoutVars != null)
      this.layoutVars.writeElement("dgm", writer, "presLayoutVars");
    if (this.style != null)
      this.style.writeElement("dgm", writer, "style");
    
    writer.endElement();
  }
  
  /**
   * Returns the callback from initCallbacks. Its create attaches a fresh LayoutDefinition to this
   * object, and it throws if one is already attached.
   */
  public LayoutDefinition.LayoutDefinitionFactory getLayoutVarsFactory() {
    return this.layoutVarsFactory;
  }
  public LayoutDefinition.LayoutDefinitionAction getLayoutVarsSetter() {
    return this.layoutVarsSetter;
  }
  
  /**
   * Creates and attaches the child in one step. A second call while one is attached throws
   * SystemException instead of replacing it.
   */
  private LayoutDefinition createLayoutVars() {
    if (this.layoutVars != null)
      throw new SystemException("Only one <presLayoutVars> element can be added.");
    
    this.layoutVars = new LayoutDefinition();
    return this.layoutVars;
  }
  /**
   * Has no one-only check, so it may replace an attached child or clear it with null.
   */
  private void setLayoutVars(LayoutDefinition value) {
    this.layoutVars = value;
  }
  
  // StyleReferences style
  
  public StyleReferences.StyleValueCallback getStyleFactory() {
    return this.styleFactory;
  }
  public StyleReferences.StyleApplyCallback getStyleSetter() {
    return this.styleSetter;
  }
  
  /**
   * Applies the same one-only rule as createLayoutVars to the style child.
   */
  private StyleReferences createStyle() {
    if (this.style != null)
      throw new SystemException("Only one <style> element can be added.");
    
    this.style = new StyleReferences();
    return this.style;
  }
  private void setStyle(StyleReferences value) {
    this.style = value;
  }
  
  public String getPresAssocId() {
    return this.presAssocId;
  }
  public void setPresAssocId(String value) {
    this.presAssocId = value;
  }
  
  public String getPresName() {
    return this.presName;
  }
  public void setPresName(String value) {
    this.presName = value;
  }
  
  public String getPresStyleLbl() {
    return this.presStyleLbl;
  }
  public void setPresStyleLbl(String value) {
    this.presStyleLbl = value;
  }
  
  /**
    Default value is 0.
  */
  public int getPresStyleIdx() {
    return this.presStyleIdx;
  }
  public void setPresStyleIdx(int value) {
    this.presStyleIdx = value;
  }
  
  /**
    Default value is 0.
  */
  public int getPresStyleCnt() {
    return this.presStyleCnt;
  }
  public void setPresStyleCnt(int value) {
    this.presStyleCnt = value;
  }
  
  public String getLoTypeId() {
    return this.loTypeId;
  }
  public void setLoTypeId(String value) {
    this.loTypeId = value;
  }
  
  public String getLoCatId() {
    return this.loCatId;
  }
  public void setLoCatId(String value) {
    this.loCatId = value;
  }
  
  public String getQsTypeId() {
    return this.qsTypeId;
  }
  public void setQsTypeId(String value) {
    this.qsTypeId = value;
  }
  
  public String getQsCatId() {
    return this.qsCatId;
  }
  public void setQsCatId(String value) {
    this.qsCatId = value;
  }
  
  public String getCsTypeId() {
    return this.csTypeId;
  }
  public void setCsTypeId(String value) {
    this.csTypeId = value;
  }
  
  public String getCsCatId() {
    return this.csCatId;
  }
  public void setCsCatId(String value) {
    this.csCatId = value;
  }
  
  /**
    1 for true, 0 for false, -1 when not set.
  */
  public byte getCoherent3DOff() {
    return this.coherent3DOff;
  }
  public void setCoherent3DOff(byte value) {
    this.coherent3DOff = value;
  }
  
  public String getPhldrT() {
    return this.phldrT;
  }
  public void setPhldrT(String value) {
    this.phldrT = value;
  }
  
  /**
    1 for true, 0 for false, -1 when not set.
  */
  public byte getPhldr() {
    return this.phldr;
  }
  public void setPhldr(byte value) {
    this.phldr = value;
  }
  
  /**
    Default value is 0.
  */
  public int getCustAng() {
    return this.custAng;
  }
  public void setCustAng(int value) {
    this.custAng = value;
  }
  
  /**
    1 for true, 0 for false, -1 when not set.
  */
  public byte getCustFlipVert() {
    return this.custFlipVert;
  }
  public void setCustFlipVert(byte value) {
    this.custFlipVert = value;
  }
  
  /**
    1 for true, 0 for false, -1 when not set.
  */
  public byte getCustFlipHor() {
    return this.custFlipHor;
  }
  public void setCustFlipHor(byte value) {
    this.custFlipHor = value;
  }
  
  /**
    Default value is 0.
  */
  public int getCustSzX() {
    return this.custSzX;
  }
  public void setCustSzX(int value) {
    this.custSzX = value;
  }
  
  /**
    Default value is 0.
  */
  public int getCustSzY() {
    return this.custSzY;
  }
  public void setCustSzY(int value) {
    this.custSzY = value;
  }
  
  /**
    Default value is 0.
  */
  public int getCustScaleX() {
    return this.custScaleX;
  }
  public void setCustScaleX(int value) {
    this.custScaleX = value;
  }
  
  /**
    Default value is 0.
  */
  public int getCustScaleY() {
    return this.custScaleY;
  }
  public void setCustScaleY(int value) {
    this.custScaleY = value;
  }
  
  /**
    1 for true, 0 for false, -1 when not set.
  */
  public byte getCustT() {
    return this.custT;
  }
  public void setCustT(byte value) {
    this.custT = value;
  }
  
  /**
    Default value is 0.
  */
  public int getCustLinFactX() {
    return this.custLinFactX;
  }
  public void setCustLinFactX(int value) {
    this.custLinFactX = value;
  }
  
  /**
    Default value is 0.
  */
  public int getCustLinFactY() {
    return this.custLinFactY;
  }
  public void setCustLinFactY(int value) {
    this.custLinFactY = value;
  }
  
  /**
    Default value is 0.
  */
  public int getCustLinFactNeighborX() {
    return this.custLinFactNeighborX;
  }
  public void setCustLinFactNeighborX(int value) {
    this.custLinFactNeighborX = value;
  }
  
  /**
    Default value is 0.
  */
  public int getCustLinFactNeighborY() {
    return this.custLinFactNeighborY;
  }
  public void setCustLinFactNeighborY(int value) {
    this.custLinFactNeighborY = value;
  }
  
  /**
    Default value is 0.
  */
  public int getCustRadScaleRad() {
    return this.custRadScaleRad;
  }
  public void setCustRadScaleRad(int value) {
    this.custRadScaleRad = value;
  }
  
  /**
    Default value is 0.
  */
  public int getCustRadScaleInc() {
    return this.custRadScaleInc;
  }
  public void setCustRadScaleInc(int value) {
    this.custRadScaleInc = value;
  }
  
  /**
   * Null when no <presLayoutVars> child was read, created or set.
   */
  public LayoutDefinition getLayoutVars() {
    return this.layoutVars;
  }
  
  /**
   * Null when no <style> child was read, created or set.
   */
  public StyleReferences getStyle() {
    return this.style;
  }
  
  // Following classes implement asynchronous invocation of actions with instances of this class.
  
  public static abstract class PresPointBeginAction extends MulticastDelegate {
    public abstract void invoke(PresPointProperties presPointProperties);
    
    public final AsyncResult beginInvoke(final PresPointProperties presPointProperties, StreamContext streamContext, Object state) {
      // The instance parameter is final so the anonymous AsyncCall can capture it for the deferred
      // invoke. endInvoke is then passed the AsyncResult this returns.
      return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) {
        @Override
        public void invoke() {
          PresPointBeginAction.this.invoke(presPointProperties);
        }
      });
    }
    
    public final void endInvoke(AsyncResult result) {
      AsyncInvoker.endInvoke(this, result);
    }
  }
  
  /**
   * Same shape as PresPointBeginAction, but a separate delegate type so begin and end handlers can
   * be told apart by type.
   */
  public static abstract class PresPointEndAction extends MulticastDelegate {
    public abstract void invoke(PresPointProperties presPointProperties);
    
    public final AsyncResult beginInvoke(final PresPointProperties presPointProperties, StreamContext streamContext, Object state) {
      return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) {
        @Override
        public void invoke() {
          PresPointEndAction.this.invoke(presPointProperties);
        }
      });
    }
    
    public final void endInvoke(AsyncResult result) {
      AsyncInvoker.endInvoke(this, result);
    }
  }
  
  public static abstract class PresPointResultAction extends MulticastDelegate {
    public abstract PresPointProperties compute();
    
    public final AsyncResult beginCompute(StreamContext streamContext, Object state) {
      return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) {
        @Override
        public void invoke() {
          // The computed instance is stored with pushResult so that endCompute can return it after
          // endInvoke. The cast there relies on this pushed value.
          PresPointResultAction.this.pushResult(PresPointResultAction.this.compute());
        }
      });
    }
    
    public final PresPointProperties endCompute(AsyncResult result) {
      AsyncInvoker.endInvoke(this, result);
      return (PresPointProperties) peekResult();
    }
  }
}
