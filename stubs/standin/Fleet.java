// Stand-in for the taxi company's fleet register, shared by the dispatch and API stand-ins: the
// fleet file (stubs/standin/fleet.csv: plate, driver, phone, car type, rating, lat, lon). The
// positions are GPS (WGS-84) coordinates, as the dispatch protocol and the driver tracks speak.
package standin;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

final class Fleet {
   /** driverId is the car's line number in the file, counted from 1. */
   record Car(int driverId, String plate, String driver, String phone, String carType, int rating,
         double lat, double lon) {
   }

   private static List<Car> cars;

   private Fleet() {
   }

   static synchronized List<Car> all() {
      if (cars == null) {
         cars = load();
      }
      return cars;
   }

   static Car byPlate(String plate) {
      for (Car c : all()) {
         if (c.plate().equals(plate)) {
            return c;
         }
      }
      return null;
   }

   /** The cars within the radius of the point, nearest first. */
   static List<Car> near(double lat, double lon, double radiusMeters) {
      List<Car> found = new ArrayList<>();
      for (Car c : all()) {
         if (meters(lat, lon, c.lat(), c.lon()) <= radiusMeters) {
            found.add(c);
         }
      }
      found.sort((a, b) -> Double.compare(meters(lat, lon, a.lat(), a.lon()), meters(lat, lon, b.lat(), b.lon())));
      return found;
   }

   static double meters(double lat1, double lon1, double lat2, double lon2) {
      double dLat = Math.toRadians(lat2 - lat1);
      double dLon = Math.toRadians(lon2 - lon1);
      double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
            * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
      return 2 * 6371000 * Math.asin(Math.sqrt(h));
   }

   private static List<Car> load() {
      try (BufferedReader in = new BufferedReader(new InputStreamReader(
            Fleet.class.getResourceAsStream("/standin/fleet.csv"), StandardCharsets.UTF_8))) {
         List<Car> list = new ArrayList<>();
         in.readLine(); // header: plate,driver,phone,carType,rating,lat,lon
         for (String line = in.readLine(); line != null; line = in.readLine()) {
            if (!line.isEmpty()) {
               String[] f = line.split(",");
               list.add(new Car(list.size() + 1, f[0], f[1], f[2], f[3], Integer.parseInt(f[4]),
                     Double.parseDouble(f[5]), Double.parseDouble(f[6])));
            }
         }
         return List.copyOf(list);
      } catch (IOException e) {
         throw new UncheckedIOException(e);
      }
   }
}
