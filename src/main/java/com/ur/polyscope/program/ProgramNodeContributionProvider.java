package com.ur.polyscope.program;

import com.ur.util.Optional;

/**
 * Looks up a contribution of a requested type; absence is reported as an absent Optional rather
 * than null.
 */
public interface ProgramNodeContributionProvider {

    /**
     * Get the contribution as the given type.
     *
     * @param type
     *            contribution type.
     * @param <T>
     *            generic.
     * @return if contribution of the given type exists, Optional of that contribution node is returned, otherwise
     *         absent Optional is returned.
     */
    <T> Optional<T> getContributionAs(Class<T> type);
}
