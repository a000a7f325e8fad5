// Stand-in for the management framework: a struct attribute value.
package se.elnolia.cello.moframework;

public interface Struct {
	String[] getNames();

	Object getValue(String name);
}
