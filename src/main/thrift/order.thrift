namespace java com.cyrezo.taxi.intf.order

include "common_existing.thrift"
include "common.thrift"
include "order_existing.thrift"

enum CallType {
  INSTANT = 0,
  RESERVE = 1
}

struct Lostgoods {
  1: string lostTime,
  2: string contact,
  3: string goods,
  4: string remark
}

struct TaxiEvaluation {
  1: i32 orderId,
  2: i32 driverId,
  3: i32 star,
  4: string content,
  5: string time,
  6: string userPhone
}

struct TaxiEvaluationResult {
  1: common_existing.ReturnResult returnResult,
  2: TaxiEvaluation taxiEvaluation
}

struct CallOrderResultList {
  1: common_existing.ReturnResult returnResult,
  2: list<order_existing.CallOrder> callOrderList,
  3: common.PageParameter page
}
