/*
 * Builds a dynamic proxy for a Thrift service whose calls are served by a pool of clients. The
 * constructor loads the service class's generated Iface and Client.Factory nested classes by name
 * and wraps the factory in PooledClientFactory. It then configures a GenericObjectPool and creates
 * the proxy over it. Any loading or setup failure is only printed, and getProxy then returns null.
 */
package com.raltaren.taxicab.rpc;

import java.lang.reflect.Proxy;

import org.apache.commons.pool.impl.GenericObjectPool;
import org.apache.thrift.TServiceClientFactory;

public class ThriftServiceProxy {
   private Integer maxPoolSize = 32;
   private Integer idleTimeoutMillis = 3 * 60 * 1000;
   private PooledClientFactory.ClientLifecycleCallback lifecycleCallback = new NoOpLifecycleCallback(this);
   private Class ifaceClass;
   GenericObjectPool pool;
   private Object proxy;

   public ThriftServiceProxy(Class serviceClass) {
      ClassLoader cl = Thread.currentThread().getContextClassLoader();
      try {
         ifaceClass = cl.loadClass(serviceClass.getName() + "$Iface");
      } catch (ClassNotFoundException cnfe) {
         cnfe.printStackTrace();
      }
      try {
         Class factoryClass = cl.loadClass(serviceClass.getName() + "$Client$Factory");
         TServiceClientFactory clientfactory = (TServiceClientFactory) factoryClass.newInstance();
         PooledClientFactory factory = new PooledClientFactory(clientfactory, lifecycleCallback);

         GenericObjectPool.Config config = new GenericObjectPool.Config();
         config.maxActive = maxPoolSize;
         config.minIdle = 4;
         config.maxIdle = 5;
         config.minEvictableIdleTimeMillis = idleTimeoutMillis;
         // Eviction runs every half idle timeout, which is 90000 ms for the 180000 ms default; it
         // removes clients idle for that timeout while keeping at least 4 idle.
         config.timeBetweenEvictionRunsMillis = (idleTimeoutMillis) / 2;
         pool = new GenericObjectPool(factory, config);
         proxy = Proxy.newProxyInstance(cl, new Class[] { ifaceClass }, new ProxyInvocationHandler(this));
      } catch (ClassNotFoundException cnfe) {
         cnfe.printStackTrace();
      } catch (Exception ex) {
         ex.printStackTrace();
      }
   }

   public Object getProxy() {
      return proxy;
   }
}
