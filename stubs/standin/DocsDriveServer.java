// Stand-in for Google Docs' text export and Google Drive's download, which can't be reached here:
// serves the files of one folder on 127.0.0.1 for the example and the tests. A file's name is its
// document ID. GET /document/d/ID/export?format=txt gives the file as UTF-8 text,
// GET /uc?export=download&id=ID its bytes; 404 when there is no such file.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class DocsDriveServer {

    private static final Pattern EXPORT = Pattern.compile("/document/d/([\\w-]+)/export");
    private static final Pattern DOWNLOAD = Pattern.compile("export=download&id=([\\w-]+)");

    private final HttpServer server;

    /** Starts serving folder on the given port of 127.0.0.1; port 0 takes a free one. */
    public DocsDriveServer(File folder, int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/document/d/", exchange -> {
            Matcher id = EXPORT.matcher(exchange.getRequestURI().getPath());
            boolean txt = "format=txt".equals(exchange.getRequestURI().getQuery());
            send(exchange, id.matches() && txt ? new File(folder, id.group(1)) : null,
                    "text/plain; charset=utf-8");
        });
        server.createContext("/uc", exchange -> {
            String query = exchange.getRequestURI().getQuery();
            Matcher id = DOWNLOAD.matcher(query == null ? "" : query);
            send(exchange, id.matches() ? new File(folder, id.group(1)) : null,
                    "application/octet-stream");
        });
        server.start();
    }

    /** The address to give the app as -Ddhamma.server. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private static void send(HttpExchange exchange, File file, String type) throws IOException {
        if (file == null || !file.isFile()) {
            exchange.sendResponseHeaders(404, -1);
        } else {
            byte[] body = Files.readAllBytes(file.toPath());
            exchange.getResponseHeaders().set("Content-Type", type);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }

    /** Arguments: the folder, then the port (8000 if none). */
    public static void main(String[] args) throws IOException {
        DocsDriveServer server = new DocsDriveServer(new File(args[0]),
                args.length > 1 ? Integer.parseInt(args[1]) : 8000);
        System.out.println("Serving " + args[0] + " at " + server.url());
    }
}
