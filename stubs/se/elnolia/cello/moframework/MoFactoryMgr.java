// Stand-in for the management framework: the MO factories by type and the MO names in use.
package se.elnolia.cello.moframework;

import java.util.HashMap;
import java.util.Map;

import se.elnolia.cello.mao.SingletonMoFactory;
import se.elnolia.cello.transaction.Coordinator;

public class MoFactoryMgr {
	private static MoFactoryMgr instance = new MoFactoryMgr();
	private final Map<String, MoFactory> factories = new HashMap<>();
	private final Map<String, ManagedObject> mos = new HashMap<>();

	private MoFactoryMgr() {
		SystemFunctions systemFunctions = new SystemFunctions();
		register(systemFunctions, systemFunctions.getType());
		mos.put(systemFunctions.getLocalDistinguishedName(), systemFunctions);
	}

	public static MoFactoryMgr instance() {
		return instance;
	}

	/**
	 * A restart as the host does it: the live MOs, factories and names go, the stored MoData stays
	 * and is handed to the factory of its type once the plug-in's init() has registered them.
	 */
	public static void restart(Mopplet mopplet) throws MoNameAlreadyTakenException {
		instance = new MoFactoryMgr();
		mopplet.init();
		for (MoData data : MoData.getStored())
			instance.lookup(data.getType()).recoverMo(data);
		mopplet.start();
	}

	public void register(MoFactory factory, String moType) {
		factories.put(moType, factory);
	}

	public MoFactory lookup(String moType) {
		return factories.get(moType);
	}

	public ManagedObject getMo(String ldn) {
		return mos.get(ldn);
	}

	public void addMo(ManagedObject mo) throws MoNameAlreadyTakenException {
		if (mos.putIfAbsent(mo.getLocalDistinguishedName(), mo) != null)
			throw new MoNameAlreadyTakenException(mo.getLocalDistinguishedName());
	}

	public void removeMo(ManagedObject mo) {
		mos.remove(mo.getLocalDistinguishedName());
	}

	/** The platform's own SystemFunctions singleton, there from the start; it has no attributes. */
	private static class SystemFunctions implements ManagedObject, SingletonMoFactory {
		public String getLocalDistinguishedName() {
			return "ManagedElement=1,SystemFunctions=1";
		}

		public String getType() {
			return "SystemFunctions";
		}

		public String getMoTypeName() {
			return getType();
		}

		public ManagedObject getMo() {
			return this;
		}

		public ManagedObject recoverMo(MoData moData) {
			return this;
		}

		public ManagedObject createMo(ManagedObject parent, AttrList initialAttributes, String moNamePart,
				ManagedObject moId, Coordinator coordinator) throws MoAccessException {
			throw new MoNameAlreadyTakenException(getLocalDistinguishedName());
		}

		public Object getAttribute(String name, Coordinator coord) throws MoAccessException {
			throw new NoSuchAttributeException(name, getType());
		}

		public void setAttribute(String name, Object value, Coordinator coord) throws MoAccessException {
			throw new NoSuchAttributeException(name, getType());
		}

		public Object[] getAttributes(String[] names, Coordinator coord) throws MoAccessException {
			throw new NoSuchAttributeException(names[0], getType());
		}

		public void setAttributes(String[] names, Object[] values, Coordinator coord) throws MoAccessException {
			throw new NoSuchAttributeException(names[0], getType());
		}

		public void delete(Coordinator coord) throws MoAccessException {
			throw new UndeletableMoException(this);
		}
	}
}
