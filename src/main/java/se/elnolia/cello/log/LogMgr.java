/*
 * Lifecycle entry for the Log and LogService managed-object types. init creates one FRO proxy per
 * type, builds and registers each type's factory, and registers the alarm definitions. start then
 * writes the revision, requests the LogService object from its factory, and subscribes the
 * LogService proxy before the Log proxy.
 */
package se.elnolia.cello.log;

import se.elnolia.cello.faultmanagement.AlarmManager;
import se.elnolia.cello.mao.MaRevisionWriter;
import se.elnolia.cello.maofro.framework.FroProxy;
import se.elnolia.cello.maofro.proxy.FroProxyFactoryImpl;
import se.elnolia.cello.moframework.Mopplet;

public class LogMgr implements Mopplet {
    private FroProxy logProxy = null;
    private FroProxy logServiceProxy = null;
    private LogServiceMoFactory logServiceMoFactory = null;

    public void init() {

        logProxy = FroProxyFactoryImpl.getProxy(
                log_mi.class,
                "Log");
        final LogMoFactory logMoFactory = new LogMoFactory(logProxy);
        logMoFactory.registerFactory();

        logServiceProxy = FroProxyFactoryImpl.getProxy(
                logservice_mi.class,
                "LogService");

        logServiceMoFactory = new LogServiceMoFactory(logServiceProxy);

        logServiceMoFactory.registerFactory();

        GeneratedAlarmDefinitions.init(AlarmManager.getDefinitionRepository());

    }

    /**
     * Depends on the fields set in init; called before init, the proxies and factory are still
     * null.
     */
    public void start() {
        MaRevisionWriter.writeRevision(this);
        logServiceMoFactory.getMo();
        logServiceProxy.subscribeService();
        logProxy.subscribeService();

    }



};
