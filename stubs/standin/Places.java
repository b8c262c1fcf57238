// Stand-in for the place data behind the Baidu location and search services: the places file
// (stubs/standin/places.csv: name, address, city, lat, lon in Baidu map coordinates), read by the
// SDK stand-ins and the stand-in servers alike.
package standin;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public final class Places {
   public record Place(String name, String address, String city, double lat, double lon) {
   }

   private static List<Place> places;

   private Places() {
   }

   /** Every place of the file, in file order. */
   public static synchronized List<Place> all() {
      if (places == null) {
         places = load();
      }
      return places;
   }

   /** The place closest to the given point. */
   public static Place nearest(double lat, double lon) {
      Place best = null;
      double bestMeters = Double.MAX_VALUE;
      for (Place p : all()) {
         double m = meters(lat, lon, p.lat(), p.lon());
         if (m < bestMeters) {
            best = p;
            bestMeters = m;
         }
      }
      return best;
   }

   /** The places of the city (any city when it is empty) whose name or address holds the keyword. */
   public static List<Place> search(String city, String keyword) {
      List<Place> found = new ArrayList<>();
      for (Place p : all()) {
         boolean inCity = city == null || city.isEmpty() || p.city().equals(city);
         if (inCity && (p.name().contains(keyword) || p.address().contains(keyword))) {
            found.add(p);
         }
      }
      return found;
   }

   private static double meters(double lat1, double lon1, double lat2, double lon2) {
      double dLat = Math.toRadians(lat2 - lat1);
      double dLon = Math.toRadians(lon2 - lon1);
      double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
            * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
      return 2 * 6371000 * Math.asin(Math.sqrt(h));
   }

   private static List<Place> load() {
      try (BufferedReader in = new BufferedReader(new InputStreamReader(
            Places.class.getResourceAsStream("/standin/places.csv"), StandardCharsets.UTF_8))) {
         List<Place> list = new ArrayList<>();
         in.readLine(); // header: name,address,city,lat,lon
         for (String line = in.readLine(); line != null; line = in.readLine()) {
            if (!line.isEmpty()) {
               String[] f = line.split(",");
               list.add(new Place(f[0], f[1], f[2], Double.parseDouble(f[3]), Double.parseDouble(f[4])));
            }
         }
         return List.copyOf(list);
      } catch (IOException e) {
         throw new UncheckedIOException(e);
      }
   }
}
