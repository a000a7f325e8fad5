// Stand-in for the management framework.
package se.elnolia.cello.moframework;

public class UndeletableMoException extends MoAccessException {
	public UndeletableMoException(ManagedObject mo) {
		super(mo.getLocalDistinguishedName() + " cannot be deleted");
	}
}
