// Stand-in for the taxi company's API server (HqTaxiService over Thrift): accounts and tokens, SMS
// codes, saved addresses, orders, evaluations, lost goods, feedback and the fleet's drivers, kept
// in memory. The dispatch stand-in works on the same orders.
package standin;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import com.cyrezo.taxi.intf.HqTaxiServiceBase;
import com.cyrezo.taxi.intf.address.CommonlyAddr;
import com.cyrezo.taxi.intf.address.CommonlyAddrResultList;
import com.cyrezo.taxi.intf.address.HomeAddr;
import com.cyrezo.taxi.intf.address.HomeAddrResult;
import com.cyrezo.taxi.intf.address.OfficeAddr;
import com.cyrezo.taxi.intf.address.OfficeAddrResult;
import com.cyrezo.taxi.intf.common.ErrorCode;
import com.cyrezo.taxi.intf.common.HqTaxiException;
import com.cyrezo.taxi.intf.common.IntfException;
import com.cyrezo.taxi.intf.common.PageParameter;
import com.cyrezo.taxi.intf.common.PrimaryKeyResult;
import com.cyrezo.taxi.intf.common.ReturnResult;
import com.cyrezo.taxi.intf.common.UserToken;
import com.cyrezo.taxi.intf.order.CallOrder;
import com.cyrezo.taxi.intf.order.CallOrderResultList;
import com.cyrezo.taxi.intf.order.CallOrderSuccess;
import com.cyrezo.taxi.intf.order.CallType;
import com.cyrezo.taxi.intf.order.Lostgoods;
import com.cyrezo.taxi.intf.order.TaxiEvaluation;
import com.cyrezo.taxi.intf.order.TaxiEvaluationResult;
import com.cyrezo.taxi.intf.user.DriverActiveTracks;
import com.cyrezo.taxi.intf.user.DriverActiveTracksResult;
import com.cyrezo.taxi.intf.user.DriverInfo;
import com.cyrezo.taxi.intf.user.DriverInfoResult;
import com.cyrezo.taxi.intf.user.LoginResult;
import com.cyrezo.taxi.intf.user.SMSCodeResult;
import com.cyrezo.taxi.intf.user.User;

/**
 * Serves the taxi app's account, address, order, evaluation and driver calls from in-memory maps,
 * each call synchronized on this object so the app side and the dispatch side (openOrder, send,
 * cancel) see one consistent set of orders. Calls that take a UserToken first map it through
 * user() and answer expired() when the token is unknown or logged out; login issues a random UUID
 * token, and logout removes it. Ids come from counters: one counter for home, office and common
 * addresses alike, another for orders. The order id is written into PeopleNo, and orders are keyed
 * by it. Objects are copied on the way in and out, so callers cannot change the stored state.
 * After send records the dispatched car, its fleet position and the send time,
 * getDriverActiveTracks moves the car in a straight line towards the pickup at SPEED. For example,
 * a pickup 800 m away is half done 50 s after sending (8 × 50 / 800 = 0.5), and the state turns to
 * ARRIVED once the fraction reaches 1.
 */
class TaxiApi implements HqTaxiServiceBase.Iface {
   static final int PAGE_SIZE = 10;
   /** Order states: the app shows 1 as finished; 3 is a cancelled order, which the tracks report. */
   static final int OPEN = 0, FINISHED = 1, CANCELLED = 3;
   /** Tracks states besides 3: on the way to the pickup, arrived. */
   static final int DRIVING = 1, ARRIVED = 2;
   /** A car's speed on its way to the pickup, in meters per second. */
   static final double SPEED = 8;

   private static final class Account {
      final int userId;
      final String phone;
      final String regTime;
      String password;

      Account(int userId, String phone, String password) {
         this.userId = userId;
         this.phone = phone;
         this.password = password;
         this.regTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
      }
   }

   private static final class Order {
      final int userId;
      final CallOrder data;
      TaxiEvaluation evaluation;
      /** The car the dispatch sent, from where it set off (GPS) towards the pickup, and when. */
      Fleet.Car car;
      double startLat, startLon, pickupLat, pickupLon;
      long sentAt;

      Order(int userId, CallOrder data) {
         this.userId = userId;
         this.data = data;
      }
   }

   private record Note(int userId, Object content) {
   }

   private final Map<String, Account> accounts = new HashMap<>();
   private final Map<String, Integer> tokens = new HashMap<>();
   private final Map<Integer, HomeAddr> homes = new HashMap<>();
   private final Map<Integer, OfficeAddr> offices = new HashMap<>();
   private final Map<Integer, Map<Integer, CommonlyAddr>> commons = new HashMap<>();
   private final Map<Integer, Order> orders = new LinkedHashMap<>();
   private final List<Note> lostGoods = new ArrayList<>();
   private final List<Note> feedback = new ArrayList<>();
   private final Random random = new Random();
   private int lastUserId, lastAddrId, lastOrderId;

   static ReturnResult ok() {
      return new ReturnResult(0, null);
   }

   static ReturnResult fail(String msg) {
      return new ReturnResult(-1, new HqTaxiException(new IntfException(msg, ErrorCode.SYSTEM_ERROR)));
   }

   static ReturnResult expired() {
      return new ReturnResult(-1, new HqTaxiException(new IntfException("登录已失效，请重新登录", ErrorCode.TOKEN_ERROR)));
   }

   /** The user the token belongs to, or null for an unknown or ended token. */
   private Integer user(UserToken t) {
      return t == null ? null : tokens.get(t.getToken());
   }

   /** The user's order that was not deleted, or null. */
   private Order order(int userId, int orderId) {
      Order o = orders.get(orderId);
      return o == null || o.userId != userId || o.data.getIsDeleted() != 0 ? null : o;
   }

   private SMSCodeResult smsCode(String phone) {
      int code = 1000 + random.nextInt(9000);
      System.out.println("stand-in SMS to " + phone + ": " + code);
      return new SMSCodeResult(ok(), code);
   }

   // Accounts

   @Override
   public synchronized LoginResult login(String loginName, String password) {
      Account a = accounts.get(loginName);
      if (a == null || !a.password.equals(password)) {
         return new LoginResult(fail("手机号或密码错误"), null, null);
      }
      String token = UUID.randomUUID().toString();
      tokens.put(token, a.userId);
      return new LoginResult(ok(), new User(a.userId, a.phone, a.regTime), new UserToken(token, a.userId));
   }

   @Override
   public synchronized SMSCodeResult signIn(String phone) {
      return accounts.containsKey(phone) ? new SMSCodeResult(fail("该手机号已注册"), 0) : smsCode(phone);
   }

   @Override
   public synchronized ReturnResult registerByPhone(String phone, String password) {
      if (accounts.containsKey(phone)) {
         return fail("该手机号已注册");
      }
      accounts.put(phone, new Account(++lastUserId, phone, password));
      return ok();
   }

   @Override
   public synchronized ReturnResult logout(UserToken t) {
      if (user(t) == null) {
         return expired();
      }
      tokens.remove(t.getToken());
      return ok();
   }

   @Override
   public synchronized SMSCodeResult forgetPwd(String phone) {
      return accounts.containsKey(phone) ? smsCode(phone) : new SMSCodeResult(fail("该手机号未注册"), 0);
   }

   @Override
   public synchronized ReturnResult resetPwdByPhone(String phone, String newPwd) {
      Account a = accounts.get(phone);
      if (a == null) {
         return fail("该手机号未注册");
      }
      a.password = newPwd;
      return ok();
   }

   // Addresses

   @Override
   public synchronized PrimaryKeyResult newHomeAddr(UserToken t, HomeAddr addr) {
      Integer uid = user(t);
      if (uid == null) {
         return new PrimaryKeyResult(expired(), 0);
      }
      HomeAddr home = new HomeAddr(addr);
      home.setHomeAddrId(++lastAddrId);
      home.setHomeAddrPId(uid);
      homes.put(uid, home);
      return new PrimaryKeyResult(ok(), lastAddrId);
   }

   @Override
   public synchronized ReturnResult updateHomeAddr(UserToken t, HomeAddr addr) {
      Integer uid = user(t);
      if (uid == null) {
         return expired();
      }
      HomeAddr home = homes.get(uid);
      if (home == null || home.getHomeAddrId() != addr.getHomeAddrId()) {
         return fail("地址不存在");
      }
      home = new HomeAddr(addr);
      home.setHomeAddrPId(uid);
      homes.put(uid, home);
      return ok();
   }

   @Override
   public synchronized ReturnResult deleteHomeAddr(UserToken t, int homeAddrId) {
      Integer uid = user(t);
      if (uid == null) {
         return expired();
      }
      HomeAddr home = homes.get(uid);
      if (home == null || home.getHomeAddrId() != homeAddrId) {
         return fail("地址不存在");
      }
      homes.remove(uid);
      return ok();
   }

   @Override
   public synchronized HomeAddrResult getMyHomeAddr(UserToken t) {
      Integer uid = user(t);
      if (uid == null) {
         return new HomeAddrResult(expired(), null);
      }
      HomeAddr home = homes.get(uid);
      return new HomeAddrResult(ok(), home == null ? null : new HomeAddr(home));
   }

   @Override
   public synchronized PrimaryKeyResult newOfficeAddr(UserToken t, OfficeAddr addr) {
      Integer uid = user(t);
      if (uid == null) {
         return new PrimaryKeyResult(expired(), 0);
      }
      OfficeAddr office = new OfficeAddr(addr);
      office.setOfficeAddrId(++lastAddrId);
      office.setOfficeAddrPId(uid);
      offices.put(uid, office);
      return new PrimaryKeyResult(ok(), lastAddrId);
   }

   @Override
   public synchronized ReturnResult updateOfficeAddr(UserToken t, OfficeAddr addr) {
      Integer uid = user(t);
      if (uid == null) {
         return expired();
      }
      OfficeAddr office = offices.get(uid);
      if (office == null || office.getOfficeAddrId() != addr.getOfficeAddrId()) {
         return fail("地址不存在");
      }
      office = new OfficeAddr(addr);
      office.setOfficeAddrPId(uid);
      offices.put(uid, office);
      return ok();
   }

   @Override
   public synchronized ReturnResult deleteOfficeAddr(UserToken t, int officeAddrId) {
      Integer uid = user(t);
      if (uid == null) {
         return expired();
      }
      OfficeAddr office = offices.get(uid);
      if (office == null || office.getOfficeAddrId() != officeAddrId) {
         return fail("地址不存在");
      }
      offices.remove(uid);
      return ok();
   }

   @Override
   public synchronized OfficeAddrResult getMyOfficeAddr(UserToken t) {
      Integer uid = user(t);
      if (uid == null) {
         return new OfficeAddrResult(expired(), null);
      }
      OfficeAddr office = offices.get(uid);
      return new OfficeAddrResult(ok(), office == null ? null : new OfficeAddr(office));
   }

   @Override
   public synchronized PrimaryKeyResult newCommonlyAddr(UserToken t, CommonlyAddr addr) {
      Integer uid = user(t);
      if (uid == null) {
         return new PrimaryKeyResult(expired(), 0);
      }
      CommonlyAddr common = new CommonlyAddr(addr);
      common.setCommonlyAddrId(++lastAddrId);
      common.setCommonlyAddrPId(uid);
      commons.computeIfAbsent(uid, k -> new LinkedHashMap<>()).put(lastAddrId, common);
      return new PrimaryKeyResult(ok(), lastAddrId);
   }

   @Override
   public synchronized ReturnResult updateCommonlyAddr(UserToken t, CommonlyAddr addr) {
      Integer uid = user(t);
      if (uid == null) {
         return expired();
      }
      Map<Integer, CommonlyAddr> mine = commons.getOrDefault(uid, Map.of());
      if (!mine.containsKey(addr.getCommonlyAddrId())) {
         return fail("地址不存在");
      }
      CommonlyAddr common = new CommonlyAddr(addr);
      common.setCommonlyAddrPId(uid);
      mine.put(common.getCommonlyAddrId(), common);
      return ok();
   }

   @Override
   public synchronized ReturnResult deleteCommonlyAddr(UserToken t, int commonlyAddrId) {
      Integer uid = user(t);
      if (uid == null) {
         return expired();
      }
      if (commons.getOrDefault(uid, new HashMap<>()).remove(commonlyAddrId) == null) {
         return fail("地址不存在");
      }
      return ok();
   }

   @Override
   public synchronized CommonlyAddrResultList getMyCommonlyAddr(UserToken t) {
      Integer uid = user(t);
      if (uid == null) {
         return new CommonlyAddrResultList(expired(), null, null);
      }
      List<CommonlyAddr> list = new ArrayList<>();
      for (CommonlyAddr a : commons.getOrDefault(uid, Map.of()).values()) {
         list.add(new CommonlyAddr(a));
      }
      return new CommonlyAddrResultList(ok(), list, new PageParameter(1, list.isEmpty() ? 0 : 1));
   }

   // Orders

   @Override
   public synchronized PrimaryKeyResult newCallOrder(UserToken t, CallOrder callOrder) {
      Integer uid = user(t);
      if (uid == null) {
         return new PrimaryKeyResult(expired(), 0);
      }
      CallOrder data = new CallOrder(callOrder);
      // the app takes PeopleNo for the order id
      data.setPeopleNo(++lastOrderId);
      data.setState(OPEN);
      data.setIsDeleted(0);
      orders.put(lastOrderId, new Order(uid, data));
      return new PrimaryKeyResult(ok(), lastOrderId);
   }

   /** The user's orders of that type, newest first, page by page (pages count from 1). */
   @Override
   public synchronized CallOrderResultList getCallOrderByType(UserToken t, String userId, CallType callType,
         PageParameter page) {
      Integer uid = user(t);
      if (uid == null) {
         return new CallOrderResultList(expired(), null, null);
      }
      List<CallOrder> mine = new ArrayList<>();
      for (Order o : orders.values()) {
         if (o.userId == uid && o.data.getIsDeleted() == 0 && o.data.getCallType() == callType) {
            mine.add(0, o.data);
         }
      }
      int current = page == null ? 1 : Math.max(1, page.getCurrentPage());
      int total = (mine.size() + PAGE_SIZE - 1) / PAGE_SIZE;
      List<CallOrder> list = new ArrayList<>();
      for (int i = (current - 1) * PAGE_SIZE; i < Math.min(mine.size(), current * PAGE_SIZE); i++) {
         list.add(new CallOrder(mine.get(i)));
      }
      return new CallOrderResultList(ok(), list, new PageParameter(current, total));
   }

   @Override
   public synchronized ReturnResult callOrderSuccess(UserToken t, CallOrder callOrder) {
      Integer uid = user(t);
      if (uid == null) {
         return expired();
      }
      Order o = order(uid, callOrder.getPeopleNo());
      if (o == null || o.data.getState() != OPEN) {
         return fail("订单不存在或已结束");
      }
      o.data.setVehicleNum(callOrder.getVehicleNum());
      o.data.setDistance(callOrder.getDistance());
      o.data.setPNUM(callOrder.getPNUM());
      o.data.setCallOrderSuccess(callOrder.getCallOrderSuccess() == null ? null
            : new CallOrderSuccess(callOrder.getCallOrderSuccess()));
      return ok();
   }

   @Override
   public synchronized ReturnResult cancelOrder(UserToken t, int orderId) {
      Integer uid = user(t);
      if (uid == null) {
         return expired();
      }
      Order o = order(uid, orderId);
      if (o == null || o.data.getState() == FINISHED) {
         return fail("订单不存在或已完成");
      }
      o.data.setState(CANCELLED);
      return ok();
   }

   @Override
   public synchronized ReturnResult finishOrder(UserToken t, int orderId) {
      Integer uid = user(t);
      if (uid == null) {
         return expired();
      }
      Order o = order(uid, orderId);
      if (o == null || o.data.getState() != OPEN) {
         return fail("订单不存在或已结束");
      }
      o.data.setState(FINISHED);
      return ok();
   }

   @Override
   public synchronized ReturnResult deleteOrder(UserToken t, int orderId) {
      Integer uid = user(t);
      if (uid == null) {
         return expired();
      }
      Order o = order(uid, orderId);
      if (o == null) {
         return fail("订单不存在");
      }
      o.data.setIsDeleted(1);
      return ok();
   }

   @Override
   public synchronized ReturnResult orderEvaluation(UserToken t, TaxiEvaluation taxiEvaluation) {
      Integer uid = user(t);
      if (uid == null) {
         return expired();
      }
      Order o = order(uid, taxiEvaluation.getOrderId());
      if (o == null) {
         return fail("订单不存在");
      }
      if (o.evaluation != null) {
         return fail("该订单已评价");
      }
      o.evaluation = new TaxiEvaluation(taxiEvaluation);
      return ok();
   }

   @Override
   public synchronized TaxiEvaluationResult getEvaluationByOrderId(UserToken t, int orderId) {
      Integer uid = user(t);
      if (uid == null) {
         return new TaxiEvaluationResult(expired(), null);
      }
      Order o = order(uid, orderId);
      if (o == null) {
         return new TaxiEvaluationResult(fail("订单不存在"), null);
      }
      return new TaxiEvaluationResult(ok(), o.evaluation == null ? null : new TaxiEvaluation(o.evaluation));
   }

   @Override
   public synchronized ReturnResult addLostgoods(UserToken t, Lostgoods lostgoods) {
      Integer uid = user(t);
      if (uid == null) {
         return expired();
      }
      lostGoods.add(new Note(uid, new Lostgoods(lostgoods)));
      return ok();
   }

   @Override
   public synchronized ReturnResult addFeedback(UserToken t, String content) {
      Integer uid = user(t);
      if (uid == null) {
         return expired();
      }
      feedback.add(new Note(uid, content));
      return ok();
   }

   // Drivers

   @Override
   public synchronized DriverInfoResult getDriverInfo(UserToken t, String vehicleNum) {
      if (user(t) == null) {
         return new DriverInfoResult(expired(), null);
      }
      Fleet.Car car = Fleet.byPlate(vehicleNum);
      if (car == null) {
         return new DriverInfoResult(fail("车辆不存在"), null);
      }
      int served = 0;
      for (Order o : orders.values()) {
         if (car.plate().equals(o.data.getVehicleNum()) && o.data.getState() == FINISHED) {
            served++;
         }
      }
      return new DriverInfoResult(ok(), new DriverInfo(car.driverId(), car.driver(), car.phone(), car.plate(),
            car.carType(), avgStar(car), served));
   }

   /** Where the car is on its way to the order's pickup; State 3 once the order is cancelled. */
   @Override
   public synchronized DriverActiveTracksResult getDriverActiveTracks(UserToken t, String carPlateNo, int orderId) {
      Integer uid = user(t);
      if (uid == null) {
         return new DriverActiveTracksResult(expired(), null);
      }
      Fleet.Car car = Fleet.byPlate(carPlateNo);
      Order o = order(uid, orderId);
      if (car == null || o == null) {
         return new DriverActiveTracksResult(fail("车辆或订单不存在"), null);
      }
      if (!car.equals(o.car)) {
         // not sent by the dispatch: the car waits where the fleet file puts it
         return new DriverActiveTracksResult(ok(), new DriverActiveTracks(car.lon(), car.lat(), 0,
               o.data.getState() == CANCELLED ? CANCELLED : DRIVING));
      }
      double way = Fleet.meters(o.startLat, o.startLon, o.pickupLat, o.pickupLon);
      double done = way == 0 ? 1 : Math.min(1, SPEED * (System.currentTimeMillis() - o.sentAt) / 1000 / way);
      double lat = o.startLat + (o.pickupLat - o.startLat) * done;
      double lon = o.startLon + (o.pickupLon - o.startLon) * done;
      int state = o.data.getState() == CANCELLED ? CANCELLED : done < 1 ? DRIVING : ARRIVED;
      return new DriverActiveTracksResult(ok(), new DriverActiveTracks(lon, lat, state == DRIVING ? SPEED : 0, state));
   }

   /** The mean star of the driver's evaluations, or the fleet file's rating before any. */
   synchronized int avgStar(Fleet.Car car) {
      int sum = 0, count = 0;
      for (Order o : orders.values()) {
         if (o.evaluation != null && car.plate().equals(o.data.getVehicleNum())) {
            sum += o.evaluation.getStar();
            count++;
         }
      }
      return count == 0 ? car.rating() : Math.round((float) sum / count);
   }

   // The dispatch server's side of the orders

   /** The id of the phone's newest open order of that type, or null. */
   synchronized Integer openOrder(String phone, CallType type) {
      Integer found = null;
      for (Order o : orders.values()) {
         if (phone.equals(o.data.getPSIM()) && o.data.getCallType() == type && o.data.getState() == OPEN
               && o.data.getIsDeleted() == 0) {
            found = o.data.getPeopleNo();
         }
      }
      return found;
   }

   /** Records the car the dispatch sent to the order, setting off now from its fleet position. */
   synchronized void send(int orderId, Fleet.Car car, double pickupLat, double pickupLon, int meters, int minutes) {
      Order o = orders.get(orderId);
      o.car = car;
      o.startLat = car.lat();
      o.startLon = car.lon();
      o.pickupLat = pickupLat;
      o.pickupLon = pickupLon;
      o.sentAt = System.currentTimeMillis();
      o.data.setVehicleNum(car.plate());
      o.data.setDistance(meters);
      o.data.setCallOrderSuccess(new CallOrderSuccess(Double.toString(car.lon()), Double.toString(car.lat()),
            Integer.toString(orderId), Integer.toString(avgStar(car)), car.phone(), Integer.toString(meters),
            Integer.toString(minutes), car.plate()));
   }

   /** Cancels the phone's open order; false when there is no such open order. */
   synchronized boolean cancel(String phone, int orderId) {
      Order o = orders.get(orderId);
      if (o == null || !phone.equals(o.data.getPSIM()) || o.data.getState() != OPEN) {
         return false;
      }
      o.data.setState(CANCELLED);
      return true;
   }
}
