// Stand-in for the device: one proxy for each service and froType that a parameter table names.
package se.elnolia.cello.maofro.proxy;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;

import se.elnolia.cello.maofro.framework.FroProxy;

public class FroProxyFactoryImpl {
	private static final Map<String, FroProxy> PROXIES = new HashMap<>();

	public static synchronized FroProxy getProxy(Class<? extends ResourceBundle> table, String moType) {
		ResourceBundle bundle;
		try {
			bundle = table.getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalArgumentException("no parameter table " + table.getName(), e);
		}
		Set<String> parameterNames = new HashSet<>(bundle.keySet());
		parameterNames.removeIf(name -> name.matches("serviceName|froType|pv.*"));
		return PROXIES.computeIfAbsent(bundle.getString("serviceName") + "/" + bundle.getString("froType"),
				service -> new FroProxy(parameterNames));
	}
}
