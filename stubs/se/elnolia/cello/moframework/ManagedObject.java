// Stand-in for the management framework: what the framework calls on an MO.
package se.elnolia.cello.moframework;

import se.elnolia.cello.transaction.Coordinator;

public interface ManagedObject {
	String getLocalDistinguishedName();

	String getType();

	Object getAttribute(String name, Coordinator coord) throws MoAccessException;

	void setAttribute(String name, Object value, Coordinator coord) throws MoAccessException;

	Object[] getAttributes(String[] names, Coordinator coord) throws MoAccessException;

	void setAttributes(String[] names, Object[] values, Coordinator coord) throws MoAccessException;

	void delete(Coordinator coord) throws MoAccessException;
}
