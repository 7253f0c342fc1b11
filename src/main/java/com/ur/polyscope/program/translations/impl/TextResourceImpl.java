/*
 * Looks up localized labels in the "i18n/translations" resource bundle for one locale, read
 * through UTF8Control. Each accessor starts from a built-in English text and replaces it with the
 * bundle entry when the lookup succeeds. The two parameterized labels then put their argument into
 * a brace placeholder. No lookup or substitution failure reaches the caller.
 */
package com.ur.polyscope.program.translations.impl;

import com.ur.lang.resources.LocaleProvider;
import com.ur.lang.resources.UTF8Control;
import com.ur.polyscope.program.translations.TextResource;

import java.util.Locale;
import java.util.ResourceBundle;

import javax.inject.Inject;

public class TextResourceImpl implements TextResource
{
    /**
     * Base name of the bundle, relative to the class path root.
     */
    private final String fileName = "i18n/translations";
    /**
     * Bound to one locale at construction; another language needs a new instance.
     */
    private final ResourceBundle resource;

    @Inject
    public TextResourceImpl(LocaleProvider localeProvider) {
        this(localeProvider.getLocale());
    }

    public TextResourceImpl(Locale language)
    {
        resource = ResourceBundle.getBundle(fileName, language, new UTF8Control());
    }

    private TextResourceImpl(ResourceBundle defaultBundle)
    {
        resource = defaultBundle;
    }

    @Override
    public String programNode() {
        // Any exception from getString, such as a missing key, leaves this default in place.
        String result = "Program node:";
        try {
            result = resource.getString("Program_node");
        } catch (Exception e) {}
        return result;
    }

    @Override
    public String programNodeType(String type) { 
        String result = "&nbsp &nbsp Program node type: {type}";
        try {
            result = resource.getString("Program_node_type");
        } catch (Exception e) {}
        try { 
            // replaceAll reads the argument as a regex replacement, so a "$" or backslash in it
            // can throw; the catch then returns the template with {type} left in. A null type
            // becomes the text "null".
            result = result.replaceAll("\\{type\\}", "" + type); 
        } catch (Exception e) {}
        return result;
    }

    @Override
    public String programNodeTypeRaw() {
        String result = "Program node type:";
        try {
            result = resource.getString("Program_node_type_raw");
        } catch (Exception e) {}
        return result;
    }

    @Override
    public String errorPosition() {
        String result = "Error position:";
        try {
            result = resource.getString("Error_position");
        } catch (Exception e) {}
        return result;
    }

    @Override
    public String linePosition(String line) { 
        String result = "line {line}";
        try {
            result = resource.getString("Line_position");
        } catch (Exception e) {}
        try { 
            result = result.replaceAll("\\{line\\}", "" + line); 
        } catch (Exception e) {}
        return result;
    }
}
