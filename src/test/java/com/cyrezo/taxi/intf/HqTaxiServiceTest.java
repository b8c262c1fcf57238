/*
 * Runs a real Thrift nonblocking server on a free loopback port, using an AsyncProcessor whose
 * handler is a dynamic proxy, and calls it through a blocking framed binary client. The proxy
 * treats the last argument as the AsyncMethodCallback: signIn completes with an SMSCodeResult
 * carrying 4321, and every other method reports an error. The test checks that the value arrives
 * and that the handler's error reaches the client as an INTERNAL_ERROR application exception
 * carrying its message.
 */
package com.cyrezo.taxi.intf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.lang.reflect.Proxy;

import org.apache.thrift.TApplicationException;
import org.apache.thrift.async.AsyncMethodCallback;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.server.TNonblockingServer;
import org.apache.thrift.server.TServer;
import org.apache.thrift.transport.TNonblockingServerSocket;
import org.apache.thrift.transport.TSocket;
import org.apache.thrift.transport.layered.TFramedTransport;
import org.junit.Test;

import com.cyrezo.taxi.intf.common.ReturnResult;
import com.cyrezo.taxi.intf.user.SMSCodeResult;

/** The server side: HqTaxiService.AsyncProcessor answers through the package's callback classes. */
public class HqTaxiServiceTest {

   @Test
   public void asyncProcessorAnswersThroughCallbacks() throws Exception {
      // signIn completes; registerByPhone fails in the handler
      HqTaxiServiceBase.AsyncIface handler = (HqTaxiServiceBase.AsyncIface) Proxy.newProxyInstance(
            getClass().getClassLoader(), new Class[] { HqTaxiServiceBase.AsyncIface.class }, (p, m, a) -> {
               // Async interface methods take the callback last, so it is found by position
               // whatever the argument count.
               AsyncMethodCallback cb = (AsyncMethodCallback) a[a.length - 1];
               if (m.getName().equals("signIn")) {
                  cb.onComplete(new SMSCodeResult(new ReturnResult(), 4321));
               } else {
                  cb.onError(new Exception("phone taken"));
               }
               // The async methods return void, so null is the only valid proxy result.
               return null;
            });
      // Port 0 lets the system pick a free port; getPort reads back the one bound.
      TNonblockingServerSocket socket = new TNonblockingServerSocket(new java.net.InetSocketAddress("127.0.0.1", 0));
      int port = socket.getPort();
      TServer server = new TNonblockingServer(new TNonblockingServer.Args(socket)
            .processor(new HqTaxiService.AsyncProcessor<>(handler)));
      Thread thread = new Thread(server::serve);
      thread.start();
      try {
         // Waits until serve is running so the client does not connect too early.
         while (!server.isServing()) {
            Thread.sleep(10);
         }
         // Framed transport matches what the nonblocking server reads; 5000 ms is the socket
         // timeout.
         TFramedTransport transport = new TFramedTransport(new TSocket("127.0.0.1", port, 5000));
         transport.open();
         HqTaxiService.Client client = new HqTaxiService.Client(new TBinaryProtocol(transport));
         assertEquals(4321, client.signIn("13800000000").getCode());
         try {
            client.registerByPhone("13800000000", "secret");
            fail("the handler's error must reach the client");
         } catch (TApplicationException e) {
            assertEquals(TApplicationException.INTERNAL_ERROR, e.getType());
            assertTrue(e.getMessage().contains("phone taken"));
         }
         transport.close();
      } finally {
         // Running in finally stops the server even when an assertion fails; join waits at most 5
         // seconds.
         server.stop();
         thread.join(5000);
      }
   }
}
