// Stand-in for the management framework: a struct of parallel name and value arrays.
package se.elnolia.cello.moframework;

public class StructImpl implements Struct {
	private final String[] names;
	private final Object[] values;

	public StructImpl(String[] names, Object[] values) {
		this.names = names;
		this.values = values;
	}

	public String[] getNames() {
		return names;
	}

	public Object getValue(String name) {
		for (int i = 0; i < names.length; i++)
			if (names[i].equals(name))
				return values[i];
		return null;
	}

	public String toString() {
		StringBuilder text = new StringBuilder();
		for (int i = 0; i < names.length; i++)
			text.append(i == 0 ? "{" : ", ").append(names[i]).append('=').append(values[i]);
		return text.append('}').toString();
	}
}
