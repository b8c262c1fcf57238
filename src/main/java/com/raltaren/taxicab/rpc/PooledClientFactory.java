/*
 * Creates and destroys Thrift clients for a commons-pool object pool. makeObject opens a new
 * socket-backed binary-protocol client, and destroyObject runs the release hook and then closes
 * the transport. validateObject counts a client as usable only while its transport is open. The
 * optional callback runs after opening and before closing, and its exceptions are swallowed so
 * they cannot fail pooling.
 */
package com.raltaren.taxicab.rpc;

import org.apache.commons.pool.BasePoolableObjectFactory;
import org.apache.thrift.TServiceClient;
import org.apache.thrift.TServiceClientFactory;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.transport.TSocket;

public class PooledClientFactory extends BasePoolableObjectFactory {
   private final TServiceClientFactory clientFactory;
   private ClientLifecycleCallback callback;

   interface ClientLifecycleCallback {
      void onCreate(TServiceClient tServiceClient);

      void onRelease(TServiceClient tServiceClient);
   }

   protected PooledClientFactory(TServiceClientFactory clientFactory, ClientLifecycleCallback callback) throws Exception {
      this.clientFactory = clientFactory;
      this.callback = callback;
   }

   public TServiceClient createClient() throws Exception {
      // The host comes from the hqtaxi.server system property, or the given default if it is
      // unset; the port is 9090 and the timeout is 30000 ms.
      TSocket transport = new TSocket(System.getProperty("hqtaxi.server", "203.0.113.10"), 9090, 30000);
      TBinaryProtocol protocol = new TBinaryProtocol(transport);
      TServiceClient client = clientFactory.getClient(protocol);
      // The client is built over the transport before open() is called; a failure to connect
      // throws out of makeObject, so the pool gets no object.
      transport.open();
      if (callback != null) {
         try {
            callback.onCreate(client);
         } catch (Exception ex) {
            ex.printStackTrace();
         }
      }
      return client;
   }

   public void releaseClient(TServiceClient client) throws Exception {
      if (callback != null) {
         try {
            callback.onRelease(client);
         } catch (Exception ex) {}
      }
      client.getInputProtocol().getTransport().close();
   }

   public boolean isOpen(TServiceClient client) {
      return client.getInputProtocol().getTransport().isOpen();
   }

   @Override
   public void destroyObject(Object client) throws Exception {
      releaseClient((TServiceClient) client);
   }

   @Override
   public Object makeObject() throws Exception {
      return createClient();
   }

   @Override
   public boolean validateObject(Object client) {
      return isOpen((TServiceClient) client);
   }
}
