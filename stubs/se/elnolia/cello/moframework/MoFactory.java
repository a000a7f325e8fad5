// Stand-in for the management framework: makes the MOs of one type.
package se.elnolia.cello.moframework;

import se.elnolia.cello.transaction.Coordinator;

public interface MoFactory {
	ManagedObject createMo(ManagedObject parent, AttrList initialAttributes, String moNamePart, ManagedObject moId,
			Coordinator coordinator) throws MoAccessException;

	ManagedObject recoverMo(MoData moData) throws MoNameAlreadyTakenException;

	String getMoTypeName();
}
