/*
 * Keeps the program reference service in step with a node's referenced entities. For a
 * ReferenceOwner target it takes a snapshot of the entities before and after the annotated method.
 * It reports the new list as the node's owned references when the list changed or the annotation
 * forces it.
 */
package com.ur.polyscope.program.undoredo;

import com.ur.polyscope.program.Program;
import com.ur.reference.ReferenceOwner;
import com.ur.reference.ReferenceService;

import java.util.ArrayList;
import java.util.Collection;

import javax.inject.Inject;

import org.aopalliance.intercept.MethodInterceptor;
import org.aopalliance.intercept.MethodInvocation;

public class ProgramEntitiesChangeInterceptor implements MethodInterceptor {
    private ReferenceService programReferenceService;

    @Inject
    public void setProgramReferenceService(@Program ReferenceService programReferenceService)  {
        this.programReferenceService = programReferenceService;
    }
    
	@Override
	public Object invoke(MethodInvocation invocation) throws Throwable 
	{
		Object target = invocation.getThis();
		// Other targets have no entity list to track, so they fall through to a plain proceed.
		if (target instanceof ReferenceOwner)
		{
	        ReferenceOwner node = (ReferenceOwner) target;
	        Collection<Object> entitiesBefore = new ArrayList<>();
	        node.getReferenceEntities(entitiesBefore);
	        
	        // If the method throws, no after-snapshot is taken and the owned references stay as
	        // they were.
	        Object result = invocation.proceed();
	        
	        Collection<Object> entitiesAfter = new ArrayList<>();
	        node.getReferenceEntities(entitiesAfter);
		    	final ProgramEntitiesChange programEntitiesChange = invocation.getMethod().getAnnotation(ProgramEntitiesChange.class);
	        // ArrayList equality depends on order, so before [a, b] and after [b, a] count as a
	        // change; forceUpdate triggers the update even when both lists match.
	        if (!entitiesAfter.equals(entitiesBefore) || programEntitiesChange.forceUpdate())
	        {
	        	// Owned reference are not up to date
				programReferenceService.setOwnedReferences(node, entitiesAfter);
	        }
	        
	        return result;		
		}
        return invocation.proceed();
	}

}
