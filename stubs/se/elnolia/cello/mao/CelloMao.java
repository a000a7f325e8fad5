// Stand-in for the management framework: the MO base class, which takes the MO's name (its LDN).
package se.elnolia.cello.mao;

import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoFactoryMgr;
import se.elnolia.cello.moframework.MoNameAlreadyTakenException;
import se.elnolia.cello.transaction.Coordinator;

public abstract class CelloMao implements ManagedObject {
	private final String ldn;

	protected CelloMao(ManagedObject parent, String type, String id, Coordinator coord)
			throws MoNameAlreadyTakenException {
		this(parent.getLocalDistinguishedName() + "," + type + "=" + id);
	}

	protected CelloMao(String ldn) throws MoNameAlreadyTakenException {
		this.ldn = ldn;
		MoFactoryMgr.instance().addMo(this);
	}

	public String getLocalDistinguishedName() {
		return ldn;
	}

	protected String getNamingAttributeValue() {
		return ldn.substring(ldn.lastIndexOf('=') + 1);
	}
}
