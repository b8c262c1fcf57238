namespace java com.cyrezo.taxi.intf.user

include "common_existing.thrift"
include "common.thrift"
include "user_existing.thrift"

struct User {
  1: i32 userId,
  2: string phone,
  3: string regTime
}

struct LoginResult {
  1: common_existing.ReturnResult returnResult,
  2: User userAccount,
  3: common.UserToken userToken
}

struct SMSCodeResult {
  1: common_existing.ReturnResult returnResult,
  2: i32 code
}

struct DriverInfo {
  1: i32 driverId,
  2: string name,
  3: string phone,
  4: string carNum,
  5: string carBrand,
  6: i32 avgStar,
  7: i32 serviceCount
}

struct DriverInfoResult {
  1: common_existing.ReturnResult returnResult,
  2: DriverInfo driverInfo
}

struct DriverActiveTracksResult {
  1: common_existing.ReturnResult returnResult,
  2: user_existing.DriverActiveTracks driverActiveTracks
}
