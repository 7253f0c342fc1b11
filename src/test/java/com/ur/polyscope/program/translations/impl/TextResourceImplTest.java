/*
 * Checks texts from the text resource: ones from the test program's injector, with the argument
 * put in place of the placeholder, and ones from a resource built directly for the Japanese
 * locale.
 */
package com.ur.polyscope.program.translations.impl;

import static org.junit.Assert.assertEquals;

import com.ur.polyscope.program.support.TestProgram;
import com.ur.polyscope.program.translations.TextResource;

import java.util.Locale;

import org.junit.Test;

public class TextResourceImplTest {

    @Test
    public void textsComeFromTheTranslationsWithTheirPlaceholdersFilled() {
        TextResource texts = new TestProgram().injector.getInstance(TextResource.class);

        assertEquals("Program node:", texts.programNode());
        assertEquals("Program node type: MoveJ", texts.programNodeType("MoveJ"));
        assertEquals("Line 12", texts.linePosition("12"));
    }

    @Test
    public void aLocaleWithoutItsOwnFileGetsTheBaseTextsAndABadValueLeavesThePlaceholder() {
        // Built without the injector, so the locale is passed in; the English wording is still
        // expected.
        TextResource texts = new TextResourceImpl(Locale.JAPANESE);

        assertEquals("Error position:", texts.errorPosition());
        // A value of "$1" is expected to leave the "{line}" placeholder unfilled rather than
        // appear in the text.
        assertEquals("Line {line}", texts.linePosition("$1"));
    }
}
