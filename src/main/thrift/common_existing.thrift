// Declared by name only: the class exists in src/main/java and is not generated again.
namespace java com.cyrezo.taxi.intf.common

struct ReturnResult {}
