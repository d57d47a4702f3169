/*
 * Holds the encoding string of a single @charset rule and writes it back out as CSS text. The
 * encoding can be set in the constructor or by setEncoding. setCssText can also replace it: it
 * parses new text with CSSOMParser into a temporary rule and copies only that rule's encoding.
 * getCssText is the only serializer, and toString delegates to it. equals and hashCode combine the
 * base rule's state with the encoding.
 */
package com.gargoylesoftware.css.dom;

import com.gargoylesoftware.css.parser.CSSException;
import com.gargoylesoftware.css.parser.CSSOMParser;
import com.gargoylesoftware.css.parser.InputSource;
import com.gargoylesoftware.css.util.LangUtils;

import java.io.IOException;
import java.io.StringReader;

import org.w3c.dom.DOMException;
import org.w3c.dom.css.CSSCharsetRule;
import org.w3c.dom.css.CSSRule;

/**
 * Represents an @charset rule.
 */
public class CSSCharsetRuleImpl extends AbstractCSSRuleImpl implements CSSCharsetRule {

    /** Stores charset */
    private String encoding_;

    /**
     * Creates a new CSSCharsetRuleImpl.
     * @param parentStyleSheet the parent style sheet
     * @param parentRule the parent rule (may be null)
     */
    public CSSCharsetRuleImpl(final CSSStyleSheetImpl parentStyleSheet, final CSSRule parentRule, final String encoding) {
        super(parentStyleSheet, parentRule);
        encoding_ = encoding;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setCssText(final String cssText) throws DOMException {
        // Edits are refused before any parsing when the owning sheet is read-only. A rule with no
        // parent sheet skips this check.
        final CSSStyleSheetImpl styleSheet = getParentStyleSheetImpl();
        if (styleSheet != null && styleSheet.isReadOnly()) {
            throw new DOMExceptionImpl(DOMException.NO_MODIFICATION_ALLOWED_ERR, 2);
        }

        try {
            final InputSource source = new InputSource(new StringReader(cssText));
            // Parses the text as one complete rule. Only its type and encoding are used, and the
            // parsed object is then dropped.
            final CSSRule rule = new CSSOMParser().parseRule(source);
            // Any other rule type, such as a font-face rule, raises an invalid-modification error
            // and leaves the current encoding unchanged.
            if (rule.getType() != CSSRule.CHARSET_RULE) {
                throw new DOMExceptionImpl(DOMException.INVALID_MODIFICATION_ERR, 4);
            }
            final CSSCharsetRuleImpl charsetRule = (CSSCharsetRuleImpl) rule;
            encoding_ = charsetRule.encoding_;
        }
        catch (final CSSException e) {
            throw new DOMExceptionImpl(DOMException.SYNTAX_ERR, 0, e.getMessage());
        }
        catch (final IOException e) {
            throw new DOMExceptionImpl(DOMException.SYNTAX_ERR, 0, e.getMessage());
        }
    }

    /**
     * {@inheritDoc}.
     */
    @Override
    public String getEncoding() {
        return encoding_;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setEncoding(final String encoding) throws DOMException {
        // Unlike setCssText, this makes no read-only check, and null is stored as given.
        encoding_ = encoding;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CSSCharsetRule)) {
            return false;
        }
        final CSSCharsetRule otherRule = (CSSCharsetRule) other;
        // Compares through the interface getter, so any CSSCharsetRule implementation matches when
        // its base state and encoding are equal.
        return super.equals(otherRule) && LangUtils.equals(getEncoding(), otherRule.getEncoding());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int hashCode() {
        // Combines the base hash with the encoding field, which is the same value that equals
        // compares for instances of this class.
        return LangUtils.hashCode(super.hashCode(), encoding_);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        return getCssText();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getCssText() {
        final StringBuilder sb = new StringBuilder();
        // Quotes are written around the raw value with no escaping, so encoding UTF-8 gives
        // @charset "UTF-8";.
        sb.append("@charset \"");
        final String encoding = getEncoding();
        if (encoding != null) {
            sb.append(encoding);
        }
        sb.append("\";");
        return sb.toString();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public short getType() {
        return CHARSET_RULE;
    }

}
