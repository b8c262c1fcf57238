// Generated as HqTaxiServiceBase; com.cyrezo.taxi.intf.HqTaxiService extends it by hand.
namespace java com.cyrezo.taxi.intf

include "common_existing.thrift"
include "common.thrift"
include "user.thrift"
include "address_existing.thrift"
include "address.thrift"
include "order_existing.thrift"
include "order.thrift"

service HqTaxiServiceBase {
  user.LoginResult login(1: string loginName, 2: string password),
  user.SMSCodeResult signIn(1: string phone),
  common_existing.ReturnResult registerByPhone(1: string phone, 2: string password),
  common_existing.ReturnResult logout(1: common.UserToken userToken),
  user.SMSCodeResult forgetPwd(1: string phone),
  common_existing.ReturnResult resetPwdByPhone(1: string phone, 2: string newPwd),
  common.PrimaryKeyResult newCallOrder(1: common.UserToken userToken, 2: order_existing.CallOrder callOrder),
  order.CallOrderResultList getCallOrderByType(1: common.UserToken userToken, 2: string userId, 3: order.CallType callType, 4: common.PageParameter page),
  common.PrimaryKeyResult newCommonlyAddr(1: common.UserToken userToken, 2: address_existing.CommonlyAddr commonlyAddr),
  common.PrimaryKeyResult newHomeAddr(1: common.UserToken userToken, 2: address_existing.HomeAddr homeAddr),
  common.PrimaryKeyResult newOfficeAddr(1: common.UserToken userToken, 2: address.OfficeAddr officeAddr),
  common_existing.ReturnResult updateCommonlyAddr(1: common.UserToken userToken, 2: address_existing.CommonlyAddr commonlyAddr),
  common_existing.ReturnResult updateHomeAddr(1: common.UserToken userToken, 2: address_existing.HomeAddr homeAddr),
  common_existing.ReturnResult updateOfficeAddr(1: common.UserToken userToken, 2: address.OfficeAddr officeAddr),
  common_existing.ReturnResult deleteCommonlyAddr(1: common.UserToken userToken, 2: i32 commonlyAddrId),
  address.CommonlyAddrResultList getMyCommonlyAddr(1: common.UserToken userToken),
  address.HomeAddrResult getMyHomeAddr(1: common.UserToken userToken),
  address.OfficeAddrResult getMyOfficeAddr(1: common.UserToken userToken),
  common_existing.ReturnResult cancelOrder(1: common.UserToken userToken, 2: i32 orderId),
  common_existing.ReturnResult orderEvaluation(1: common.UserToken userToken, 2: order.TaxiEvaluation taxiEvaluation),
  order.TaxiEvaluationResult getEvaluationByOrderId(1: common.UserToken userToken, 2: i32 orderId),
  user.DriverInfoResult getDriverInfo(1: common.UserToken userToken, 2: string vehicleNum),
  common_existing.ReturnResult addLostgoods(1: common.UserToken userToken, 2: order.Lostgoods lostgoods),
  common_existing.ReturnResult deleteOrder(1: common.UserToken userToken, 2: i32 orderId),
  common_existing.ReturnResult addFeedback(1: common.UserToken userToken, 2: string content),
  common_existing.ReturnResult callOrderSuccess(1: common.UserToken userToken, 2: order_existing.CallOrder callOrder),
  common_existing.ReturnResult deleteOfficeAddr(1: common.UserToken userToken, 2: i32 officeAddrId),
  common_existing.ReturnResult deleteHomeAddr(1: common.UserToken userToken, 2: i32 homeAddrId),
  common_existing.ReturnResult finishOrder(1: common.UserToken userToken, 2: i32 orderId),
  user.DriverActiveTracksResult getDriverActiveTracks(1: common.UserToken userToken, 2: string carPlateNo, 3: i32 orderId)
}
