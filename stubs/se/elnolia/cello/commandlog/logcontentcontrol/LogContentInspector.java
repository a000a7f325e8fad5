// Stand-in for the framework's command log: hides hazardous values of an MO type's commands.
package se.elnolia.cello.commandlog.logcontentcontrol;

import se.elnolia.cello.moframework.AttrList;

public interface LogContentInspector {
	Object[] hideHazardousAttributeValues(AttrList attrList);

	Object[] hideHazardousActionParameters(String actionName, Object[] parameters);
}
