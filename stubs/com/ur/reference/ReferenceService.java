// Stand-in for the program's reference library: tracks what each owner references; bound by the program.
package com.ur.reference;

import java.util.Collection;

public interface ReferenceService {
    void setOwnedReferences(ReferenceOwner owner, Collection<Object> entities);
}
