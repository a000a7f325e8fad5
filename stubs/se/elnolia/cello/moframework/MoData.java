// Stand-in for the management framework: an MO's attributes and revision, stored when the
// transaction it joined commits; the store outlives a restart.
package se.elnolia.cello.moframework;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import se.elnolia.cello.transaction.Coordinator;

public class MoData {
	public static final int READ_ACCESS = 1;
	public static final int WRITE_ACCESS = 2;
	private static final Map<String, MoData> STORED = new LinkedHashMap<>();
	private final String ldn;
	private final String type;
	private final boolean persistent;
	private final Map<String, Object> attributes = new HashMap<>();
	private int revision;
	private boolean deleted;

	public MoData(String ldn, String type, boolean persistent, Coordinator coord) {
		this.ldn = ldn;
		this.type = type;
		this.persistent = persistent;
	}

	public static List<MoData> getStored() {
		return new ArrayList<>(STORED.values());
	}

	public static MoData getStored(String ldn) {
		return STORED.get(ldn);
	}

	public void registerPersistentAttr(StringAttribute attribute) {
		attributes.put(attribute.getName(), attribute);
	}

	public Object getAttribute(String name) {
		return attributes.get(name);
	}

	public void setRevision(int revision) {
		this.revision = revision;
	}

	public int getRevision() {
		return revision;
	}

	public String getLocalDistinguishedName() {
		return ldn;
	}

	public String getType() {
		return type;
	}

	/** Joins an active transaction; writing needs one. */
	public void handleTransaction(Coordinator coord, int access) throws TransactionRequiredException {
		if (coord != null && coord.isActive())
			coord.join(this);
		else if (access == WRITE_ACCESS)
			throw new TransactionRequiredException();
	}

	/** The data goes from the store when its transaction commits. */
	public void delete() {
		deleted = true;
	}

	public void commit() {
		if (deleted)
			STORED.remove(ldn);
		else if (persistent)
			STORED.put(ldn, this);
	}
}
