// Stand-in for the taxi company's servers and the Baidu geocoder, as one program on the host of the
// hqtaxi.server setting (127.0.0.1 unless set): the
// API server (Thrift, port 9090), the dispatch server (*HQ23 socket, port 6684) and the geocoder
// (HTTP, port 8086, set as the "baidu.api" setting unless it is set). Run them with
// `mvn -q compile exec:java@servers`; tests call StandInServers.start().
package standin;

import java.io.IOException;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;

import org.apache.thrift.server.TThreadPoolServer;
import org.apache.thrift.transport.TServerSocket;

import com.cyrezo.taxi.intf.HqTaxiServiceBase;
import com.sun.net.httpserver.HttpServer;

public final class StandInServers {
   public static final String HOST = System.getProperty("hqtaxi.server", "127.0.0.1");
   public static final int API_PORT = 9090, DISPATCH_PORT = 6684, GEOCODER_PORT = 8086;

   private StandInServers() {
   }

   public static void main(String[] args) throws Exception {
      start();
      System.out.println("stand-in servers on " + HOST + ": API " + API_PORT + ", dispatch " + DISPATCH_PORT
            + ", geocoder " + System.getProperty("baidu.api"));
      Thread.currentThread().join();
   }

   /**
    * Starts the three servers, once per JVM: a second call, from this or another class loader (a
    * Robolectric sandbox), returns at once. When the API port is taken, stand-ins started by
    * another run on this machine are answering, and those are used.
    */
   public static synchronized void start() throws Exception {
      if (System.getProperty("baidu.api") == null) {
         System.setProperty("baidu.api", "http://" + HOST + ":" + GEOCODER_PORT);
      }
      if (System.getProperty("standin.servers") != null) {
         return;
      }
      ServerSocket apiSocket;
      try {
         apiSocket = bind(API_PORT);
      } catch (BindException e) {
         System.out.println("stand-in servers: port " + API_PORT + " in use, using the servers already running");
         System.setProperty("standin.servers", "elsewhere");
         return;
      }
      TaxiApi api = new TaxiApi();
      TThreadPoolServer apiServer = new TThreadPoolServer(new TThreadPoolServer.Args(new TServerSocket(apiSocket))
            .processor(new HqTaxiServiceBase.Processor<>(api)));
      ServerSocket dispatchSocket = bind(DISPATCH_PORT);
      HttpServer geocoder = HttpServer.create(new InetSocketAddress(HOST, GEOCODER_PORT), 0);
      geocoder.createContext("/geocoder/v2/", new Geocoder());
      daemon(apiServer::serve);
      daemon(() -> Dispatch.serve(dispatchSocket, api));
      daemon(geocoder::start); // its dispatcher thread is then a daemon too
      System.setProperty("standin.servers", "started");
   }

   private static ServerSocket bind(int port) throws IOException {
      ServerSocket socket = new ServerSocket();
      socket.setReuseAddress(true);
      socket.bind(new InetSocketAddress(HOST, port));
      return socket;
   }

   private static void daemon(Runnable server) {
      Thread t = new Thread(server, "stand-in server");
      t.setDaemon(true);
      t.start();
   }
}
