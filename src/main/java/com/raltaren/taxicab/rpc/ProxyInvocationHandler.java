/*
 * Runs each call on the service proxy against a client borrowed from the owner's pool, then gives
 * the client back. The client is returned normally, or invalidated when the call failed with a
 * transport error so a dead connection is not reused.
 */
package com.raltaren.taxicab.rpc;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.apache.thrift.TServiceClient;
import org.apache.thrift.transport.TTransportException;

class ProxyInvocationHandler implements InvocationHandler {
   final ThriftServiceProxy owner;

   ProxyInvocationHandler(ThriftServiceProxy owner) {
      this.owner = owner;
   }

   @Override
   public Object invoke(Object proxyObj, Method method, Object[] args) throws Throwable {
      TServiceClient client = (TServiceClient) owner.pool.borrowObject();
      boolean broken = false;
      try {
         return method.invoke(client, args);
      } catch (InvocationTargetException ex) {
         // the client's own exception; after a transport error its socket is no use
         broken = ex.getCause() instanceof TTransportException;
         // The unwrapped cause is rethrown so that callers see the service's own exception rather
         // than InvocationTargetException.
         throw ex.getCause();
      } finally {
         if (broken) {
            owner.pool.invalidateObject(client);
         } else {
            owner.pool.returnObject(client);
         }
      }
   }
}
