namespace java com.cyrezo.taxi.intf.common

include "common_existing.thrift"

enum ErrorCode {
  SYSTEM_ERROR = 0,
  TOKEN_ERROR = 1
}

exception IntfException {
  1: string busErrMsg,
  2: ErrorCode errorCode
}

exception HqTaxiException {
  1: IntfException intfException
}

struct UserToken {
  1: string token,
  2: i32 userId
}

struct PageParameter {
  1: i32 currentPage,
  2: i32 totalPage
}

struct PrimaryKeyResult {
  1: common_existing.ReturnResult returnResult,
  2: i64 id
}
