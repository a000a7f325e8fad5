// Stand-in for the device: a FRO parameter holding a list of parameters.
package se.elnolia.cello.maofro.framework;

public class ArrayParameter {
	private final Object[] elements;

	public ArrayParameter(Object... elements) {
		this.elements = elements;
	}

	public int size() {
		return elements.length;
	}

	public Object get(int i) {
		return elements[i];
	}
}
