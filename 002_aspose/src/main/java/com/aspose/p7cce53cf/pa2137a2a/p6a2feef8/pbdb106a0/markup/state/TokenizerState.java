package com.aspose.p7cce53cf.pa2137a2a.p6a2feef8.pbdb106a0.markup.state;

import com.aspose.markup.dom.html.parser.Tokenizer;
import com.aspose.p7cce53cf.pa2137a2a.p6a2feef8.svgparse.TextScanner;

/**
 * One state of the HTML tokenizer. Each call of process reads what the state needs from the
 * scanner (most states one character, after advancing to it), emits through the tokenizer and
 * picks the next state. The states are shared, so they keep nothing of their own between calls.
 */
public abstract class TokenizerState {

  public abstract void process(Tokenizer node, TextScanner scanner);

  public static final TokenizerState DATA = new Data();
  public static final TokenizerState RCDATA = new Rcdata();
  public static final TokenizerState RAWTEXT = new Rawtext();
  public static final TokenizerState SCRIPT_DATA = new ScriptData();
  public static final TokenizerState PLAINTEXT = new Plaintext();
  public static final TokenizerState CHARACTER_REFERENCE_IN_DATA = new CharacterReferenceInData();
  public static final TokenizerState CHARACTER_REFERENCE_IN_RCDATA = new CharacterReferenceInRcdata();
  public static final TokenizerState TAG_OPEN = new TagOpen();
  public static final TokenizerState END_TAG_OPEN = new EndTagOpen();
  public static final TokenizerState TAG_NAME = new TagName();
  public static final TokenizerState RCDATA_LESS_THAN_SIGN = new TextLessThan(RCDATA);
  public static final TokenizerState RAWTEXT_LESS_THAN_SIGN = new TextLessThan(RAWTEXT);
  public static final TokenizerState SCRIPT_DATA_LESS_THAN_SIGN = new TextLessThan(SCRIPT_DATA);
  public static final TokenizerState BEFORE_ATTRIBUTE_NAME = new BeforeAttributeName();
  public static final TokenizerState ATTRIBUTE_NAME = new AttributeName();
  public static final TokenizerState AFTER_ATTRIBUTE_NAME = new AfterAttributeName();
  public static final TokenizerState BEFORE_ATTRIBUTE_VALUE = new BeforeAttributeValue();
  public static final TokenizerState ATTRIBUTE_VALUE_DOUBLE_QUOTED = new AttributeValueQuoted('"');
  public static final TokenizerState ATTRIBUTE_VALUE_SINGLE_QUOTED = new AttributeValueQuoted('\'');
  public static final TokenizerState ATTRIBUTE_VALUE_UNQUOTED = new AttributeValueUnquoted();
  public static final TokenizerState AFTER_ATTRIBUTE_VALUE_QUOTED = new AfterAttributeValueQuoted();
  public static final TokenizerState SELF_CLOSING_START_TAG = new SelfClosingStartTag();
  public static final TokenizerState BOGUS_COMMENT = new BogusComment();
  public static final TokenizerState MARKUP_DECLARATION_OPEN = new MarkupDeclarationOpen();
  public static final TokenizerState COMMENT_START = new CommentOpen();
  public static final TokenizerState COMMENT_START_DASH = new CommentStart();
  public static final TokenizerState COMMENT = new CommentText();
  public static final TokenizerState COMMENT_END_DASH = new CommentDash();
  public static final TokenizerState COMMENT_END = new CommentEnd();
  public static final TokenizerState COMMENT_END_BANG = new CommentStartDash();
  public static final TokenizerState DOCTYPE = new Doctype();
  public static final TokenizerState CDATA_SECTION = new CdataSection();

  /**
   * Tab, line feed, form feed, carriage return and space separate names in markup.
   */
  static boolean isSpace(char c) {
    return c == '\t' || c == '\n' || c == '\f' || c == '\r' || c == ' ';
  }

  static boolean isAsciiLetter(char c) {
    return c >= 'a' && c <= 'z' || c >= 'A' && c <= 'Z';
  }

  static char toLower(char c) {
    return c >= 'A' && c <= 'Z' ? (char) (c + 32) : c;
  }

  /**
   * End of input inside a tag: the tag is dropped and the input ends.
   */
  void endInTag(Tokenizer node) {
    node.reportError(this);
    node.emitEof();
  }
}
