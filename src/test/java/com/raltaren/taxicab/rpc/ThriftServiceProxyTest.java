package com.raltaren.taxicab.rpc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.apache.thrift.TServiceClient;
import org.apache.thrift.transport.TSocket;
import org.apache.thrift.transport.TTransportException;
import org.junit.BeforeClass;
import org.junit.Test;

import com.cyrezo.taxi.intf.HqTaxiService;
import com.cyrezo.taxi.intf.address.HomeAddr;
import com.cyrezo.taxi.intf.common.ErrorCode;
import com.cyrezo.taxi.intf.common.ReturnResult;
import com.cyrezo.taxi.intf.common.UserToken;
import com.cyrezo.taxi.intf.user.LoginResult;

import standin.StandInServers;

/** The client path as ServiceRequestTask takes it, a pooled proxy of HqTaxiService.Iface, against the stand-in server. */
public class ThriftServiceProxyTest {
   /**
    * JUnit makes a new test object for each test, so each test gets its own proxy and pool.
    */
   private final HqTaxiService.Iface svc = (HqTaxiService.Iface) new ThriftServiceProxy(HqTaxiService.class).getProxy();
   /**
    * Builds "139" plus the last eight digits of nanoTime, zero-padded. For example, 123456789
    * gives 13923456789, a fresh number for each test.
    */
   private final String phone = String.format("139%08d", System.nanoTime() % 100000000L);

   @BeforeClass
   public static void startServers() throws Exception {
      StandInServers.start();
   }

   @Test
   public void registerLoginAndReadBackTheHomeAddress() throws Exception {
      assertEquals(0, svc.registerByPhone(phone, "secret").getAckResult());
      LoginResult login = svc.login(phone, "secret");
      assertEquals(phone, login.getUserAccount().getPhone());
      UserToken token = login.getUserToken();

      // The server's reply carries the id it stored, which the read-back must match.
      long id = svc.newHomeAddr(token, new HomeAddr(0, token.getUserId(), "华中科技大学", 114.42062, 30.51967)).getId();

      HomeAddr home = svc.getMyHomeAddr(token).getHomeAddr();
      assertEquals(id, home.getHomeAddrId());
      assertEquals("华中科技大学", home.getHomeAddress());
      assertEquals(30.51967, home.getHomeAddrLat(), 0);
   }

   @Test
   public void deadSocketFailsWithTheTransportErrorAndIsNotReused() throws Exception {
      ThriftServiceProxy proxy = new ThriftServiceProxy(HqTaxiService.class);
      HqTaxiService.Iface pooled = (HqTaxiService.Iface) proxy.getProxy();
      assertEquals(0, pooled.registerByPhone(phone, "secret").getAckResult());
      // Borrows the client left idle by the register call, closes its socket and puts it back in
      // the pool.
      TServiceClient idle = (TServiceClient) proxy.pool.borrowObject();
      ((TSocket) idle.getInputProtocol().getTransport()).getSocket().close(); // as after a server restart
      proxy.pool.returnObject(idle);
      // The next call gets that broken client and fails with the transport error. A retry then
      // succeeds, so the broken client was not handed out again.
      assertThrows(TTransportException.class, () -> pooled.login(phone, "secret"));
      assertEquals(phone, pooled.login(phone, "secret").getUserAccount().getPhone());
   }

   @Test
   public void wrongPasswordFailsWithTheServersMessage() throws Exception {
      svc.registerByPhone(phone, "secret");
      ReturnResult result = svc.login(phone, "guess").getReturnResult();
      // A refused login answers ack -1 and carries the server's business message.
      assertEquals(-1, result.getAckResult());
      assertEquals("手机号或密码错误", result.getHqtaxiException().getIntfException().getBusErrMsg());
   }

   @Test
   public void endedTokenAnswersTokenError() throws Exception {
      svc.registerByPhone(phone, "secret");
      UserToken token = svc.login(phone, "secret").getUserToken();
      svc.logout(token);
      ReturnResult result = svc.getMyHomeAddr(token).getReturnResult();
      assertEquals(-1, result.getAckResult());
      // After logout the old token is rejected with TOKEN_ERROR.
      assertEquals(ErrorCode.TOKEN_ERROR, result.getHqtaxiException().getIntfException().getErrorCode());
   }
}
