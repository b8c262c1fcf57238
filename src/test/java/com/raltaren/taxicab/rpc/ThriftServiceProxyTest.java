package com.raltaren.taxicab.rpc;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;

import org.apache.thrift.server.TServer;
import org.apache.thrift.server.TThreadPoolServer;
import org.apache.thrift.transport.TServerSocket;
import org.junit.Test;

import com.cyrezo.taxi.intf.HqTaxiService;
import com.cyrezo.taxi.intf.HqTaxiServiceBase;
import com.cyrezo.taxi.intf.common.ReturnResult;
import com.cyrezo.taxi.intf.user.SMSCodeResult;

/** The client path as ServiceRequestTask takes it: a pooled proxy of HqTaxiService.Iface. */
public class ThriftServiceProxyTest {

   @Test
   public void proxyCallsTheServer() throws Exception {
      HqTaxiServiceBase.Iface handler = (HqTaxiServiceBase.Iface) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class[] { HqTaxiServiceBase.Iface.class },
            (p, m, a) -> new SMSCodeResult(new ReturnResult(), Integer.parseInt(((String) a[0]).substring(7))));
      TServerSocket socket = new TServerSocket(new java.net.InetSocketAddress("127.0.0.1", 9090));
      TServer server = new TThreadPoolServer(new TThreadPoolServer.Args(socket)
            .processor(new HqTaxiServiceBase.Processor<>(handler)));
      Thread thread = new Thread(server::serve);
      thread.start();
      try {
         HqTaxiService.Iface svc = (HqTaxiService.Iface) new ThriftServiceProxy(HqTaxiService.class).getProxy();
         assertEquals(1234, svc.forgetPwd("1380000" + "1234").getCode());
      } finally {
         server.stop();
         thread.join(5000);
      }
   }
}
