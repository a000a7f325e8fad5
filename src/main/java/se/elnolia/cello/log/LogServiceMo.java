/*
 * Joins the framework's ManagedObject type with the LogService model interface.
 */
package se.elnolia.cello.log;

import se.elnolia.cello.log.mom.LogService;
import se.elnolia.cello.moframework.ManagedObject;

public interface LogServiceMo extends ManagedObject, LogService {
}
