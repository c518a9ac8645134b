/*
 * Wraps another XmlReader. Attribute navigation and value queries are passed through, and each
 * read() is filtered and checked according to the constructor flags. Nodes whose kind the flags
 * ignore are skipped by calling read() again. DTD nodes either throw, are skipped, or are kept,
 * depending on dtdMode. When processEntities is set, names, values, whitespace and DTD public ids
 * are also validated. A small state machine controls read(): the first call may adopt the inner
 * reader's current node, a back-off state is cleared by any navigation call, and a thrown
 * validation error leaves the reader returning false from then on.
 */
package com.aspose.slides.ms.System.Xml;

import com.aspose.slides.exceptions.XmlException;
import com.aspose.slides.ms.System.StringExtensions;

public class ValidatingXmlReader extends XmlReaderBase {
    /**
     * read() switches on the literals 0 to 3, which match these constants. Renumbering them would
     * break that switch.
     */
    private static final int StartState = 0;
    private static final int BackoffState = 1;
    private static final int ErrorState = 2;
    private static final int OrdinaryState = 3;
    private int state;
    private boolean processEntities;
    private boolean ignoreWhitespace;
    private boolean ignoreComments;
    private boolean ignorePIs;
    private int dtdMode;
    private int prevNodeType;
    private XmlCharTable charTable = new XmlCharTable();
    private ReaderListener listener;

    public ValidatingXmlReader(XmlReader reader, boolean entityHandling, boolean whitespaceHandling, boolean commentHandling, boolean piHandling, int dtdHandling) {
        super(reader);
        state = StartState;
        processEntities = entityHandling;
        ignoreWhitespace = whitespaceHandling;
        ignoreComments = commentHandling;
        ignorePIs = piHandling;
        dtdMode = dtdHandling;
        prevNodeType = 0;

        // The table is filled only when processEntities is true. Every check that uses it
        // (indexOfInvalidChar, indexOfNonWhitespace) runs only on the processEntities path.
        if (processEntities) {
            XmlCharTable.instance().initialize(charTable);
        }
    }

    @Override
    public ReaderTextOptions createReaderState() {
        // Starts from a copy of the inner reader's options, or from fresh options if it has none.
        // The wrapper's settings are then laid on top of that.
        ReaderTextOptions txtOpt = reader.createReaderState();
        if (txtOpt == null) {
            txtOpt = new ReaderTextOptions();
        } else {
            txtOpt = txtOpt.copy();
        }

        if (processEntities) {
            txtOpt.setProcessEntities(true);
        }

        // Each flag can only switch an option on. A false flag leaves whatever the inner reader
        // set.
        if (ignoreWhitespace) {
            txtOpt.setIgnoreWhitespace(true);
        }

        if (ignoreComments) {
            txtOpt.setIgnoreComments(true);
        }

        if (ignorePIs) {
            txtOpt.setIgnorePIs(true);
        }

        // -1 means "keep the inner reader's DTD mode". Any other value replaces it.
        if (dtdMode != -1) {
            txtOpt.setDtdMode(dtdMode);
        }

        txtOpt.setValidated(true);

        return txtOpt;
    }

    @Override
    public boolean checkNameToken(String name) {
        // Each navigation and query method clears the back-off state the same way before
        // delegating, so the listener sees the reset before the inner reader moves.
        if (state == BackoffState) {
            resetState();
        }

        return reader.checkNameToken(name);
    }

    @Override
    public void skipChar(int ch) {
        if (state == BackoffState) {
            resetState();
        }

        reader.skipChar(ch);
    }

    @Override
    public boolean moveToFirstAttribute() {
        if (state == BackoffState) {
            resetState();
        }

        return reader.moveToFirstAttribute();
    }

    @Override
    public boolean moveToNextAttribute() {
        if (state == BackoffState) {
            resetState();
        }

        return reader.moveToNextAttribute();
    }

    @Override
    public boolean moveToElement() {
        if (state == BackoffState) {
            resetState();
        }

        return reader.moveToElement();
    }

    @Override
    public boolean read() {
        int nodeType;

        switch (state) {
            // On the first call the inner reader is advanced only if its depth is 0. Otherwise the
            // node it already sits on is checked and reported as the first node.
            case 0:
                state = OrdinaryState;
                if (reader.getNodeDepth() == 0 && !reader.read())
                    return false;
                break;
            case 1:
                resetState();
                state = OrdinaryState;
                if (!reader.read())
                    return false;
                break;
            // After any thrown validation error, read() keeps returning false without touching the
            // inner reader.
            case 2:
                return false;
            case 3:
                if (!reader.read())
                    return false;
                break;
            default:
                return false;
        }

        // Skipped nodes are handled by recursion. Each ignored node re-enters read() in
        // OrdinaryState and advances the inner reader once.
        nodeType = reader.getNodeType();

        // Without processEntities only filtering happens. Nodes are returned without name or value
        // checks, and prevNodeType is not updated.
        if (!processEntities) {
            switch (nodeType) {
                case 7: {
                    if (ignorePIs) {
                        return read();
                    }
                }
                break;
                case 8: {
                    if (ignoreComments) {
                        return read();
                    }
                }
                break;
                case 10: {
                    // dtdMode 0 throws and sets ErrorState, 1 skips the node, and any other value
                    // returns it unchanged.
                    if (dtdMode == 0) {
                        throwXmlException("For security reasons DTD is prohibited in this XML document. To enable DTD processing set the DtdProcessing property on XmlReaderSettings to Parse and pass the settings into XmlReader.Create method.", StringExtensions.emptyString);
                    } else if (dtdMode == 1) {
                        return read();
                    }
                }
                break;
                case 13: {
                    if (ignoreWhitespace) {
                        return read();
                    }
                }
                break;
                default:
                    break;
            }

            return true;
        }

        switch (nodeType) {
            case 15: {
                if (processEntities) {
                    validateQName(reader.getPrefix(), reader.getLocalName());
                }
            }
            break;
            case 1: {
                if (processEntities) {
                    validateQName(reader.getPrefix(), reader.getLocalName());

                    // Each attribute's name and value are validated. moveToElement then puts the
                    // inner reader back on the element, so the caller is not left on the last
                    // attribute.
                    if (reader.moveToFirstAttribute()) {
                        do {
                            validateQName(reader.getPrefix(), reader.getLocalName());
                            appendChars(reader.getValue());
                        } while (reader.moveToNextAttribute());
                        reader.moveToElement();
                    }
                }
            }
            break;
            case 7: {
                if (ignorePIs)
                    return read();

                if (processEntities) {
                    // Only NameValidator.splitName runs on the name here. Any exception it throws
                    // propagates without setting ErrorState.
                    splitQualifiedName(reader.getName());
                    appendChars(reader.getValue());
                }
            }
            break;
            case 3:
            case 4:
                if (processEntities) {
                    appendChars(reader.getValue());
                }
                break;
            case 5:
                if (processEntities) {
                    splitQualifiedName(reader.getName());
                }
                break;
            case 8: {
                if (ignoreComments) {
                    return read();
                }

                if (processEntities) {
                    appendChars(reader.getValue());
                }
            }
            break;
            case 10: {
                if (dtdMode == 0) {
                    throwXmlException("For security reasons DTD is prohibited in this XML document. To enable DTD processing set the DtdProcessing property on XmlReaderSettings to Parse and pass the settings into XmlReader.Create method.", StringExtensions.emptyString);
                } else if (dtdMode == 1) {
                    return read();
                }

                if (processEntities) {
                    splitQualifiedName(reader.getName());
                    appendChars(reader.getValue());

                    String val;
                    val = reader.getAttribute("SYSTEM");
                    if (val != null)
                        appendChars(val);

                    val = reader.getAttribute("PUBLIC");
                    if (val != null) {
                        // The public id is scanned with the table filled in the constructor. The
                        // first invalid position becomes part of the message arguments, and the
                        // reader moves to ErrorState.
                        int pos = charTable.indexOfInvalidChar(val);
                        if (pos >= 0)
                            throwXmlErrorArgs("'{0}', hexadecimal value {1}, is an invalid character.", XmlException.buildCharExceptionArgs(val, pos));
                    }
                }
            }
            break;
            case 13: {
                if (ignoreWhitespace)
                    return read();
                if (processEntities) {
                    checkWhitespace(reader.getValue());
                }
            }
            break;
            case 14: {
                if (processEntities) {
                    checkWhitespace(reader.getValue());
                }
            }
            break;
            default:
                break;
        }

        // Records the last node returned on the processEntities path. Skipped nodes never reach
        // this line, because they return earlier through read().
        prevNodeType = nodeType;

        return true;
    }

    @Override
    public int getNodeDepth() {
        switch (state) {
            // Before the first read, a depth of 4 from the inner reader is passed through. Any
            // other inner depth reports 0.
            case StartState: {
                if (reader.getNodeDepth() == 4)
                    return 4;
                else
                    return StartState;
            }
            // Reports 2, the value of ErrorState, not the inner reader's depth.
            case ErrorState:
                return ErrorState;
            default:
                return reader.getNodeDepth();
        }
    }

    @Override
    public boolean hasValue() {
        if (state == BackoffState) {
            resetState();
        }

        return reader.hasValue();
    }

    private void throwXmlException(String res, String arg) {
        // The state is set before throwing, so a caller that catches the exception will still get
        // false from later reads.
        state = ErrorState;
        throw new XmlException(res, arg, (XmlLineInfo) null);
    }

    private void throwXmlErrorArgs(String res, String[] args) {
        state = ErrorState;
        throw new XmlException(res, args, (XmlLineInfo) null);
    }

    private void checkWhitespace(String value) {
        int pos;

        // Throws at the first character the table does not treat as whitespace. For example, " a"
        // fails at position 1.
        if ((pos = charTable.indexOfNonWhitespace(value)) != -1)
            throwXmlErrorArgs("The Whitespace or SignificantWhitespace node can contain only XML white space characters. '{0}' is not an XML white space character.", XmlException.buildCharExceptionArgs(value, pos));
    }

    private void splitQualifiedName(String name) {
		String prefix = null;
		String localName = null;

        String[] out1 = {prefix}, out2 = {localName};
        NameValidator.splitName(name, out1, out2);

        prefix = out1[0];
        localName = out2[0];
    }

    private void validateQName(String prefix, String localName) {
        try {
            // An empty prefix is not validated, and prefix must be non-null. Any runtime exception
            // from NameValidator moves the reader to ErrorState and is rethrown unchanged.
            if (prefix.length() > 0) {
                NameValidator.validateName(prefix);
            }
            NameValidator.validateName(localName);
        }
        catch (RuntimeException e) {
            state = ErrorState;
            throw e;
        }
    }

    private void appendChars(String value) {
        // The value is passed to NumberParser.validateChars with 0 and 1. An exception from it
        // propagates without changing the state, unlike validateQName.
        NumberParser.validateChars(value, 0, 1);
    }

    private void resetState() {
        // Leaves back-off for ordinary reading and tells the listener, if one is set, that a reset
        // happened.
        state = OrdinaryState;

        if (listener != null) {
            listener.onReset();
        }
    }
}
