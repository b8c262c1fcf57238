// Stand-in for the taxi company's dispatch server: the *HQ23 socket protocol on port 6684. An AC
// (instant) or AY (reservation) request is matched to the phone's newest open order of that type
// in the API stand-in; the answer is AMJ with the number of fleet cars near the pickup and the
// order id, then AC1/AY1 with the nearest car once it has accepted (after the standin.answer
// setting, in ms), or AC0/AY0 when none is near. AF with an order id cancels that open order (AF1)
// or is refused (AF0). Text fields travel as the upper-case hex of their GBK bytes.
package standin;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.List;

import com.cyrezo.taxi.intf.order.CallType;

final class Dispatch implements Runnable {
   /** How far from the pickup a car counts as near, in meters. */
   static final double NEAR = 5000;
   private static final Charset GBK = Charset.forName("GBK");

   private final TaxiApi api;
   private final Socket socket;

   private Dispatch(TaxiApi api, Socket socket) {
      this.api = api;
      this.socket = socket;
   }

   /** Accepts connections for good, a thread each. */
   static void serve(ServerSocket server, TaxiApi api) {
      while (true) {
         try {
            Thread t = new Thread(new Dispatch(api, server.accept()), "dispatch connection");
            t.setDaemon(true);
            t.start();
         } catch (IOException e) {
            e.printStackTrace();
            return;
         }
      }
   }

   /** Answers each packet until the client closes the connection. */
   @Override
   public void run() {
      try (Socket s = socket) {
         InputStream in = s.getInputStream();
         OutputStream out = s.getOutputStream();
         for (String packet = read(in); packet != null; packet = read(in)) {
            handle(packet, in, out);
         }
      } catch (IOException e) {
         // the client went away
      }
   }

   /** "*HQ23" + "0" + phone + "," + code and fields. */
   private void handle(String packet, InputStream in, OutputStream out) throws IOException {
      int comma = packet.indexOf(',');
      if (packet.startsWith("*HQ230") && comma > 0 && packet.length() >= comma + 3) {
         answer(packet.substring(6, comma), packet.substring(comma + 1), in, out);
      }
   }

   /** One packet, up to its closing '#'; null at the end of the stream. */
   private static String read(InputStream in) throws IOException {
      ByteArrayOutputStream packet = new ByteArrayOutputStream();
      for (int c = in.read(); c != '#'; c = in.read()) {
         if (c < 0) {
            return null;
         }
         packet.write(c);
      }
      return packet.toString(StandardCharsets.UTF_8);
   }

   private void answer(String phone, String request, InputStream in, OutputStream out) throws IOException {
      String code = request.substring(0, 2);
      if (code.equals("AC") || code.equals("AY")) {
         order(phone, code, request, in, out);
      } else if (code.equals("AF")) {
         int orderId;
         try {
            orderId = Integer.parseInt(request.substring(2));
         } catch (NumberFormatException e) {
            orderId = 0;
         }
         boolean cancelled = api.cancel(phone, orderId);
         System.out.println("stand-in dispatch: AF from " + phone + " for order " + orderId + ": " + cancelled);
         send(out, cancelled ? "AF1" : "AF0", "");
      }
   }

   /**
    * code + LAT8 + LON9 (pickup, GPS, millionths of a degree) + city, phone, flag and time fields
    * + "@" + hex(from) + "@" + end coordinates + "@" + hex(to) + "@".
    */
   private void order(String phone, String code, String request, InputStream in, OutputStream out)
         throws IOException {
      double lat = Long.parseLong(request.substring(2, 10)) / 1e6;
      double lon = Long.parseLong(request.substring(10, 19)) / 1e6;
      String[] parts = request.split("@");
      boolean instant = code.equals("AC");
      Integer orderId = api.openOrder(phone, instant ? CallType.INSTANT : CallType.RESERVE);
      List<Fleet.Car> near = Fleet.near(lat, lon, NEAR);
      System.out.println("stand-in dispatch: " + code + " from " + phone + " at " + lat + "," + lon + " ("
            + (parts.length > 1 ? decode(parts[1]) : "") + " → " + (parts.length > 3 ? decode(parts[3]) : "")
            + "): order " + orderId + ", " + near.size() + " cars near");
      if (orderId == null) {
         send(out, code + "0", "");
         return;
      }
      send(out, "AMJ", "@" + near.size() + "@" + orderId + "@");
      if (near.isEmpty()) {
         send(out, code + "0", "");
         return;
      }
      if (!accepted(phone, code, orderId, in, out)) {
         return;
      }
      Fleet.Car car = near.get(0);
      int meters = (int) Fleet.meters(car.lat(), car.lon(), lat, lon);
      int minutes = (int) Math.ceil(meters / TaxiApi.SPEED / 60);
      api.send(orderId, car, lat, lon, meters, minutes);
      // instant: "@" + LAT8 + LON9 + "@rating@callNum@plate@phone@meters@minutes@driver@carType@";
      // reservation: "@rating@callNum@plate@phone@meters@driver@carType@"
      String fields = "@" + api.avgStar(car) + "@" + orderId + "@" + encode(car.plate()) + "@" + car.phone()
            + "@" + meters + "@" + (instant ? minutes + "@" : "") + encode(car.driver()) + "@"
            + encode(car.carType()) + "@";
      send(out, code + "1", instant
            ? String.format("@%08d%09d", Math.round(car.lat() * 1e6), Math.round(car.lon() * 1e6)) + fields
            : fields);
   }

   /**
    * Waits while the nearest car decides (the standin.answer setting, in ms; 2000 unless set),
    * answering what the client sends meanwhile; false when the order was closed by then.
    */
   private boolean accepted(String phone, String code, int orderId, InputStream in, OutputStream out)
         throws IOException {
      long end = System.currentTimeMillis() + Long.getLong("standin.answer", 2000);
      try {
         for (long left = end - System.currentTimeMillis(); left > 0; left = end - System.currentTimeMillis()) {
            socket.setSoTimeout((int) left);
            String packet = read(in);
            if (packet == null) {
               return false;
            }
            handle(packet, in, out);
         }
      } catch (SocketTimeoutException e) {
         // the car has decided
      } finally {
         socket.setSoTimeout(0);
      }
      CallType type = code.equals("AC") ? CallType.INSTANT : CallType.RESERVE;
      return Integer.valueOf(orderId).equals(api.openOrder(phone, type));
   }

   /** "*HQ2300" + the 3-character head + payload + "#", one message per write. */
   private static void send(OutputStream out, String head, String payload) throws IOException {
      out.write(("*HQ2300" + head + payload + "#").getBytes(StandardCharsets.US_ASCII));
      out.flush();
      try {
         Thread.sleep(100);
      } catch (InterruptedException e) {
         Thread.currentThread().interrupt();
      }
   }

   static String encode(String text) {
      StringBuilder hex = new StringBuilder();
      for (byte b : text.getBytes(GBK)) {
         hex.append(String.format("%02X", b & 0xFF));
      }
      return hex.toString();
   }

   static String decode(String hex) {
      byte[] bytes = new byte[hex.length() / 2];
      for (int i = 0; i < bytes.length; i++) {
         bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
      }
      return new String(bytes, GBK);
   }
}
