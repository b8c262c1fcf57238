/*
 * Serves as the default client lifecycle callback for ThriftServiceProxy; both hooks do nothing,
 * so pooled clients get no extra setup on creation or cleanup on release.
 */
package com.raltaren.taxicab.rpc;

import org.apache.thrift.TServiceClient;

class NoOpLifecycleCallback implements PooledClientFactory.ClientLifecycleCallback {
   final ThriftServiceProxy owner;

   NoOpLifecycleCallback(ThriftServiceProxy owner) {
      this.owner = owner;
   }

   @Override
   public void onCreate(TServiceClient client) {
      // NO OP
   }

   @Override
   public void onRelease(TServiceClient client) {
      // NO OP
   }

}
