// Stand-in for the management framework: the factory of a type that has one MO.
package se.elnolia.cello.mao;

import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoFactory;

public interface SingletonMoFactory extends MoFactory {
	ManagedObject getMo();
}
