/*
 * Serves the taxi service over Thrift on top of HqTaxiServiceBase. Iface and Client re-export the
 * base interface and client under this class, and Client.Factory builds clients from one protocol
 * or two. AsyncProcessor routes incoming calls to an AsyncIface handler: its constructor lets the
 * base register process functions into a name-keyed map, then overwrites twenty of those names
 * with subclasses whose getResultHandler returns a callback from this package. Each such callback
 * takes the handler's result or error and writes it back to the frame buffer, tagged with the
 * request's seqid.
 */
package com.cyrezo.taxi.intf;

import java.util.HashMap;
import java.util.Map;

import org.apache.thrift.AsyncProcessFunction;
import org.apache.thrift.TBase;
import org.apache.thrift.TServiceClientFactory;
import org.apache.thrift.async.AsyncMethodCallback;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.server.AbstractNonblockingServer.AsyncFrameBuffer;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The taxi service: the Thrift-generated HqTaxiServiceBase, with the nested names the app loads by
 * name (Iface, Client$Factory) and an AsyncProcessor that answers through this package's callback
 * classes.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class HqTaxiService extends HqTaxiServiceBase {

   // Adds nothing to the base interface; it exists so a handler or client can be typed as
   // HqTaxiService.Iface.
   public interface Iface extends HqTaxiServiceBase.Iface {
   }

   // Behaves as the base client; implementing Iface lets it be passed wherever HqTaxiService.Iface
   // is expected.
   public static class Client extends HqTaxiServiceBase.Client implements Iface {
      /**
       * The public no-argument constructor lets the factory be created reflectively from its class
       * name, and since it holds no state one instance can build clients for many connections.
       */
      public static class Factory implements TServiceClientFactory<Client> {
         public Factory() {
         }

         @Override
         public Client getClient(TProtocol prot) {
            // One protocol serves both for writing requests and for reading replies.
            return new Client(prot);
         }

         @Override
         public Client getClient(TProtocol iprot, TProtocol oprot) {
            // Requests are written to oprot and replies are read from iprot.
            return new Client(iprot, oprot);
         }
      }

      public Client(TProtocol prot) {
         super(prot);
      }

      public Client(TProtocol iprot, TProtocol oprot) {
         super(iprot, oprot);
      }
   }

   public static class AsyncProcessor<I extends AsyncIface> extends HqTaxiServiceBase.AsyncProcessor<I> {
      /**
       * Static and package-visible so the callback classes in this package can log a failed
       * response write without holding a processor reference.
       */
      static final Logger LOGGER = LoggerFactory.getLogger(AsyncProcessor.class.getName());

      public AsyncProcessor(I iface) {
         // Each processor gets a fresh map, so registrations made by one instance never reach
         // another.
         this(iface, new HashMap<String, AsyncProcessFunction<I, ? extends TBase, ?>>());
      }

      /**
       * Protected so a subclass can supply its own map. The puts below must come after super,
       * because Map.put replaces the value already stored under the same name, and putting first
       * would let the base entries win.
       */
      protected AsyncProcessor(I iface, Map<String, AsyncProcessFunction<I, ? extends TBase, ?>> processMap) {
         // The base fills processMap with its own functions; the ones with a callback class here replace them.
         super(iface, processMap);
         // Each key must equal the Thrift method name clients send, since the incoming message
         // name selects the function; a key spelled differently would add a separate entry and
         // leave the base function answering that method.
         processMap.put("addFeedback", new addFeedback());
         processMap.put("addLostgoods", new addLostgoods());
         processMap.put("callOrderSuccess", new callOrderSuccess());
         processMap.put("cancelOrder", new cancelOrder());
         processMap.put("deleteCommonlyAddr", new deleteCommonlyAddr());
         processMap.put("deleteHomeAddr", new deleteHomeAddr());
         processMap.put("deleteOfficeAddr", new deleteOfficeAddr());
         processMap.put("deleteOrder", new deleteOrder());
         processMap.put("finishOrder", new finishOrder());
         processMap.put("forgetPwd", new forgetPwd());
         processMap.put("getCallOrderByType", new getCallOrderByType());
         processMap.put("newHomeAddr", new newHomeAddr());
         processMap.put("newOfficeAddr", new newOfficeAddr());
         processMap.put("orderEvaluation", new orderEvaluation());
         processMap.put("registerByPhone", new registerByPhone());
         processMap.put("resetPwdByPhone", new resetPwdByPhone());
         processMap.put("signIn", new signIn());
         processMap.put("updateCommonlyAddr", new updateCommonlyAddr());
         processMap.put("updateHomeAddr", new updateHomeAddr());
         processMap.put("updateOfficeAddr", new updateOfficeAddr());
      }

      /**
       * Pattern shared by every class below: only getResultHandler is overridden. It passes this
       * function twice, as the callback's target and as the fcall whose sendResponse writes the
       * reply, together with the frame buffer and seqid of the request being answered.
       */
      public static class addFeedback<I extends AsyncIface> extends HqTaxiServiceBase.AsyncProcessor.addFeedback<I> {
         @Override
         public AsyncMethodCallback<com.cyrezo.taxi.intf.common.ReturnResult> getResultHandler(AsyncFrameBuffer fb, int seqid) {
            // A new callback per call keeps each request's frame buffer and seqid apart, so
            // concurrent calls cannot answer each other's requests.
            return new AddFeedbackCallback(this, this, fb, seqid);
         }
      }

      public static class addLostgoods<I extends AsyncIface> extends HqTaxiServiceBase.AsyncProcessor.addLostgoods<I> {
         @Override
         public AsyncMethodCallback<com.cyrezo.taxi.intf.common.ReturnResult> getResultHandler(AsyncFrameBuffer fb, int seqid) {
            return new AddLostgoodsCallback(this, this, fb, seqid);
         }
      }

      public static class callOrderSuccess<I extends AsyncIface> extends HqTaxiServiceBase.AsyncProcessor.callOrderSuccess<I> {
         @Override
         public AsyncMethodCallback<com.cyrezo.taxi.intf.common.ReturnResult> getResultHandler(AsyncFrameBuffer fb, int seqid) {
            return new CallOrderSuccessCallback(this, this, fb, seqid);
         }
      }

      public static class cancelOrder<I extends AsyncIface> extends HqTaxiServiceBase.AsyncProcessor.cancelOrder<I> {
         @Override
         public AsyncMethodCallback<com.cyrezo.taxi.intf.common.ReturnResult> getResultHandler(AsyncFrameBuffer fb, int seqid) {
            return new CancelOrderCallback(this, this, fb, seqid);
         }
      }

      public static class deleteCommonlyAddr<I extends AsyncIface> extends HqTaxiServiceBase.AsyncProcessor.deleteCommonlyAddr<I> {
         @Override
         public AsyncMethodCallback<com.cyrezo.taxi.intf.common.ReturnResult> getResultHandler(AsyncFrameBuffer fb, int seqid) {
            return new DeleteCommonlyAddrCallback(this, this, fb, seqid);
         }
      }

      public static class deleteHomeAddr<I extends AsyncIface> extends HqTaxiServiceBase.AsyncProcessor.deleteHomeAddr<I> {
         @Override
         public AsyncMethodCallback<com.cyrezo.taxi.intf.common.ReturnResult> getResultHandler(AsyncFrameBuffer fb, int seqid) {
            return new DeleteHomeAddrCallback(this, this, fb, seqid);
         }
      }

      public static class deleteOfficeAddr<I extends AsyncIface> extends HqTaxiServiceBase.AsyncProcessor.deleteOfficeAddr<I> {
         @Override
         public AsyncMethodCallback<com.cyrezo.taxi.intf.common.ReturnResult> getResultHandler(AsyncFrameBuffer fb, int seqid) {
            return new DeleteOfficeAddrCallback(this, this, fb, seqid);
         }
      }

      public static class deleteOrder<I extends AsyncIface> extends HqTaxiServiceBase.AsyncProcessor.deleteOrder<I> {
         @Override
         public AsyncMethodCallback<com.cyrezo.taxi.intf.common.ReturnResult> getResultHandler(AsyncFrameBuffer fb, int seqid) {
            return new DeleteOrderCallback(this, this, fb, seqid);
         }
      }

      public static class finishOrder<I extends AsyncIface> extends HqTaxiServiceBase.AsyncProcessor.finishOrder<I> {
         @Override
         public AsyncMethodCallback<com.cyrezo.taxi.intf.common.ReturnResult> getResultHandler(AsyncFrameBuffer fb, int seqid) {
            return new FinishOrderCallback(this, this, fb, seqid);
         }
      }

      /**
       * forgetPwd replies with an SMSCodeResult rather than a ReturnResult, and the callback's
       * result type must match this generic type.
       */
      public static class forgetPwd<I extends AsyncIface> extends HqTaxiServiceBase.AsyncProcessor.forgetPwd<I> {
         @Override
         public AsyncMethodCallback<com.cyrezo.taxi.intf.user.SMSCodeResult> getResultHandler(AsyncFrameBuffer fb, int seqid) {
            return new ForgetPwdCallback(this, this, fb, seqid);
         }
      }

      /**
       * The CallOrderResultList from the handler is placed in the success field of
       * getCallOrderByType_result by the callback.
       */
      public static class getCallOrderByType<I extends AsyncIface> extends HqTaxiServiceBase.AsyncProcessor.getCallOrderByType<I> {
         @Override
         public AsyncMethodCallback<com.cyrezo.taxi.intf.order.CallOrderResultList> getResultHandler(AsyncFrameBuffer fb, int seqid) {
            return new GetCallOrderByTypeCallback(this, this, fb, seqid);
         }
      }

      /**
       * Adding an address yields a PrimaryKeyResult, as does newOfficeAddr below, while the update
       * and delete functions reply with ReturnResult.
       */
      public static class newHomeAddr<I extends AsyncIface> extends HqTaxiServiceBase.AsyncProcessor.newHomeAddr<I> {
         @Override
         public AsyncMethodCallback<com.cyrezo.taxi.intf.common.PrimaryKeyResult> getResultHandler(AsyncFrameBuffer fb, int seqid) {
            return new NewHomeAddrCallback(this, this, fb, seqid);
         }
      }

      public static class newOfficeAddr<I extends AsyncIface> extends HqTaxiServiceBase.AsyncProcessor.newOfficeAddr<I> {
         @Override
         public AsyncMethodCallback<com.cyrezo.taxi.intf.common.PrimaryKeyResult> getResultHandler(AsyncFrameBuffer fb, int seqid) {
            return new NewOfficeAddrCallback(this, this, fb, seqid);
         }
      }

      public static class orderEvaluation<I extends AsyncIface> extends HqTaxiServiceBase.AsyncProcessor.orderEvaluation<I> {
         @Override
         public AsyncMethodCallback<com.cyrezo.taxi.intf.common.ReturnResult> getResultHandler(AsyncFrameBuffer fb, int seqid) {
            return new OrderEvaluationCallback(this, this, fb, seqid);
         }
      }

      public static class registerByPhone<I extends AsyncIface> extends HqTaxiServiceBase.AsyncProcessor.registerByPhone<I> {
         @Override
         public AsyncMethodCallback<com.cyrezo.taxi.intf.common.ReturnResult> getResultHandler(AsyncFrameBuffer fb, int seqid) {
            return new RegisterByPhoneCallback(this, this, fb, seqid);
         }
      }

      public static class resetPwdByPhone<I extends AsyncIface> extends HqTaxiServiceBase.AsyncProcessor.resetPwdByPhone<I> {
         @Override
         public AsyncMethodCallback<com.cyrezo.taxi.intf.common.ReturnResult> getResultHandler(AsyncFrameBuffer fb, int seqid) {
            return new ResetPwdByPhoneCallback(this, this, fb, seqid);
         }
      }

      /**
       * signIn shares the SMSCodeResult reply type with forgetPwd.
       */
      public static class signIn<I extends AsyncIface> extends HqTaxiServiceBase.AsyncProcessor.signIn<I> {
         @Override
         public AsyncMethodCallback<com.cyrezo.taxi.intf.user.SMSCodeResult> getResultHandler(AsyncFrameBuffer fb, int seqid) {
            return new SignInCallback(this, this, fb, seqid);
         }
      }

      public static class updateCommonlyAddr<I extends AsyncIface> extends HqTaxiServiceBase.AsyncProcessor.updateCommonlyAddr<I> {
         @Override
         public AsyncMethodCallback<com.cyrezo.taxi.intf.common.ReturnResult> getResultHandler(AsyncFrameBuffer fb, int seqid) {
            return new UpdateCommonlyAddrCallback(this, this, fb, seqid);
         }
      }

      public static class updateHomeAddr<I extends AsyncIface> extends HqTaxiServiceBase.AsyncProcessor.updateHomeAddr<I> {
         @Override
         public AsyncMethodCallback<com.cyrezo.taxi.intf.common.ReturnResult> getResultHandler(AsyncFrameBuffer fb, int seqid) {
            return new UpdateHomeAddrCallback(this, this, fb, seqid);
         }
      }

      /**
       * Overriding another method needs three matching pieces: a subclass of the base function, a
       * callback class whose result type fits, and a put in the constructor. Without the put, the
       * base function stays registered.
       */
      public static class updateOfficeAddr<I extends AsyncIface> extends HqTaxiServiceBase.AsyncProcessor.updateOfficeAddr<I> {
         @Override
         public AsyncMethodCallback<com.cyrezo.taxi.intf.common.ReturnResult> getResultHandler(AsyncFrameBuffer fb, int seqid) {
            return new UpdateOfficeAddrCallback(this, this, fb, seqid);
         }
      }
   }
}
