/*
 * Declares conversion of a Variable each way between PolyScope and URCap forms.
 */
package com.ur.polyscope.program.variables;

public interface VariableConverter
{
    Variable convertToURCap( Variable polyScopeVariable );

    Variable convertToPolyscope( Variable urCapVariable );
}
