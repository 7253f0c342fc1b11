// Stand-in for the program's script writer library: an error found while writing a script.
package com.ur.polyscope.scriptwriter;

import java.util.LinkedHashMap;
import java.util.Map;

public class ScriptError {
    private String title;
    private String description;
    private final Map<String, String> labels = new LinkedHashMap<String, String>();

    /**
     * Holds no error.
     */
    public ScriptError() {
    }

    public ScriptError(String title, String description) {
        this.title = title;
        this.description = description;
    }

    public void addLabel(String label, String value) {
        labels.put(label, value);
    }

    public boolean hasError() {
        return title != null;
    }

    public void clear() {
        title = null;
        description = null;
        labels.clear();
    }

    @Override
    public String toString() {
        if (!hasError()) {
            return "";
        }
        StringBuilder text = new StringBuilder(title).append(' ').append(description);
        for (Map.Entry<String, String> label : labels.entrySet()) {
            text.append('\n').append(label.getKey()).append(' ').append(label.getValue());
        }
        return text.toString();
    }
}
