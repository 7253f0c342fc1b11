// Stand-in for the program's reference library: an owner of referenced entities.
package com.ur.reference;

import java.util.Collection;

public interface ReferenceOwner {
    /**
     * Adds the owner's entities to the collection and returns it.
     */
    Collection<Object> getReferenceEntities(Collection<Object> collection);
}
