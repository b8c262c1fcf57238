// Declared by name only: the classes exist in src/main/java and are not generated again.
namespace java com.cyrezo.taxi.intf.order

struct CallOrder {}
