/*
 * Models an @font-face rule whose only content is a style declaration block. The declaration is
 * supplied after construction, either through setStyle or through setCssText. setCssText parses
 * new text with CSSOMParser and adopts the parsed rule's declaration object itself. getCssText
 * wraps the declaration's own text in braces, and toString delegates to it. equals and hashCode
 * add the declaration to the base rule's state.
 */
package com.gargoylesoftware.css.dom;

import com.gargoylesoftware.css.parser.CSSException;
import com.gargoylesoftware.css.parser.CSSOMParser;
import com.gargoylesoftware.css.parser.InputSource;
import com.gargoylesoftware.css.util.LangUtils;

import java.io.IOException;
import java.io.StringReader;

import org.w3c.dom.DOMException;
import org.w3c.dom.css.CSSFontFaceRule;
import org.w3c.dom.css.CSSRule;
import org.w3c.dom.css.CSSStyleDeclaration;

/**
 * represents a font rule.
 */
public class CSSFontFaceRuleImpl extends AbstractCSSRuleImpl implements CSSFontFaceRule {
    /** style data */
    private CSSStyleDeclarationImpl style_;

    /**
     * Constructor.
     * @param parentStyleSheet the parent style sheet
     * @param parentRule the parent rule (may be null)
     */
    public CSSFontFaceRuleImpl(final CSSStyleSheetImpl parentStyleSheet, final CSSRule parentRule) {
        super(parentStyleSheet, parentRule);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getCssText() {
        final StringBuilder sb = new StringBuilder();
        sb.append("@font-face {");
        // The braces are written even without a declaration, giving @font-face {} when style is
        // null.
        final CSSStyleDeclaration style = getStyle();
        if (style != null) {
            sb.append(style.getCssText());
        }

        sb.append("}");
        return sb.toString();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setCssText(final String cssText) throws DOMException {
        // Edits are refused before parsing when the owning sheet is read-only. A rule with no
        // parent sheet skips this check.
        final CSSStyleSheetImpl styleSheet = getParentStyleSheetImpl();
        if (styleSheet != null && styleSheet.isReadOnly()) {
            throw new DOMExceptionImpl(DOMException.NO_MODIFICATION_ALLOWED_ERR, 2);
        }

        try {
            final InputSource source = new InputSource(new StringReader(cssText));
            final CSSRule rule = new CSSOMParser().parseRule(source);
            // Only a font-face rule is accepted. Any other parsed type raises an
            // invalid-modification error and keeps the current style.
            if (rule.getType() != CSSRule.FONT_FACE_RULE) {
                throw new DOMExceptionImpl(DOMException.INVALID_MODIFICATION_ERR, 7);
            }
            final CSSFontFaceRuleImpl fontFaceRule = (CSSFontFaceRuleImpl) rule;
            // Takes over the parsed rule's declaration object instead of copying its properties.
            // Any reference held to the previous declaration no longer reflects this rule.
            this.style_ = fontFaceRule.style_;
        }
        catch (final CSSException e) {
            // Parser failures and reader I/O failures both surface as DOM syntax errors that carry
            // the original message.
            throw new DOMExceptionImpl(DOMException.SYNTAX_ERR, 0, e.getMessage());
        }
        catch (final IOException e) {
            throw new DOMExceptionImpl(DOMException.SYNTAX_ERR, 0, e.getMessage());
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public CSSStyleDeclaration getStyle() {
        return style_;
    }

    /**
     * set style
     * @param style style data
     */
    public void setStyle(final CSSStyleDeclarationImpl style) {
        // No read-only check is made here, and passing null clears the block.
        style_ = style;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CSSFontFaceRule)) {
            return false;
        }
        final CSSFontFaceRule otherRule = (CSSFontFaceRule) other;
        // Matches any CSSFontFaceRule whose base state and declaration compare equal, so the
        // result depends on the declaration's own equals.
        return super.equals(otherRule) && LangUtils.equals(getStyle(), otherRule.getStyle());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int hashCode() {
        // Combines the base hash with the declaration field, the same value that equals compares.
        return LangUtils.hashCode(super.hashCode(), style_);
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
    public short getType() {
        return FONT_FACE_RULE;
    }

}
