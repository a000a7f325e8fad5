// Stand-in for the management framework: the attribute list of a create or set command.
package se.elnolia.cello.moframework;

public class AttrList {
	private final String[] names;
	private final Object[] values;

	public AttrList(String[] names, Object[] values) {
		this.names = names;
		this.values = values;
	}

	public int indexOf(String name) {
		for (int i = 0; i < names.length; i++)
			if (names[i].equalsIgnoreCase(name))
				return i;
		return -1;
	}

	public int size() {
		return names.length;
	}

	public String getName(int i) {
		return names[i];
	}

	public Object getValue(int i) {
		return values[i];
	}
}
