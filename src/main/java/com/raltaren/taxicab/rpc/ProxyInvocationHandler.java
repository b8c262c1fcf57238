package com.raltaren.taxicab.rpc;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

import org.apache.thrift.TServiceClient;

class ProxyInvocationHandler implements InvocationHandler {
   final ThriftServiceProxy owner;

   ProxyInvocationHandler(ThriftServiceProxy owner) {
      this.owner = owner;
   }

   @Override
   public Object invoke(Object proxyObj, Method method, Object[] args) throws Throwable {
      TServiceClient client = (TServiceClient) owner.pool.borrowObject();
      try {
         return method.invoke(client, args);
      } catch (Exception ex) {
         throw ex;
      } finally {
         owner.pool.returnObject(client);
      }
   }
}
