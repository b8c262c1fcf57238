namespace java com.cyrezo.taxi.intf.address

include "common_existing.thrift"
include "common.thrift"
include "address_existing.thrift"

struct OfficeAddr {
  1: i32 officeAddrId,
  2: i32 officeAddrPId,
  3: string officeAddress,
  4: double officeAddrLon,
  5: double officeAddrLat
}

struct OfficeAddrResult {
  1: common_existing.ReturnResult returnResult,
  2: OfficeAddr officeAddr
}

struct HomeAddrResult {
  1: common_existing.ReturnResult returnResult,
  2: address_existing.HomeAddr homeAddr
}

struct CommonlyAddrResultList {
  1: common_existing.ReturnResult returnResult,
  2: list<address_existing.CommonlyAddr> commonlyAddrList,
  3: common.PageParameter page
}
