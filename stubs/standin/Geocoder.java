// Stand-in for the Baidu geocoder web API: GET <baidu.api>/geocoder/v2/?address=..&city=..&output=json
// answers the location (Baidu coordinates) of the first place of the places file in that city whose
// name or address holds the address text, or a non-zero status when there is none.
package standin;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

final class Geocoder implements HttpHandler {
   @Override
   public void handle(HttpExchange exchange) throws IOException {
      Map<String, String> query = new HashMap<>();
      String raw = exchange.getRequestURI().getRawQuery();
      for (String pair : raw == null ? new String[0] : raw.split("&")) {
         int eq = pair.indexOf('=');
         if (eq > 0) {
            query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
         }
      }
      List<Places.Place> found = Places.search(query.get("city"), query.getOrDefault("address", ""));
      String json = found.isEmpty() ? "{\"status\":1,\"msg\":\"无相关结果\"}"
            : String.format(Locale.ROOT, "{\"status\":0,\"result\":{\"location\":{\"lng\":%.6f,\"lat\":%.6f},\"precise\":1}}",
                  found.get(0).lon(), found.get(0).lat());
      byte[] body = json.getBytes(StandardCharsets.UTF_8);
      exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
      exchange.sendResponseHeaders(200, body.length);
      try (OutputStream out = exchange.getResponseBody()) {
         out.write(body);
      }
   }
}
