// Stand-in for the program's resources library: the locale in use, bound by the program.
package com.ur.lang.resources;

import java.util.Locale;

public interface LocaleProvider {
    Locale getLocale();
}
