/*
 * Stand-in for FastDFS (tracker, storage, and the nginx that serves the stored files), for this
 * machine only: FastDFS can't be had here. It does just what fastdfs-client sends on the upload
 * path: the tracker's query for a storage server, the storage's upload, and the connection pool's
 * active test and quit. Files are kept in a folder and served over HTTP by their file id.
 *
 * Run: java stubs/FastDfsStandIn.java [dataDir] [trackerPort] [storagePort] [httpPort]
 */
import com.sun.net.httpserver.HttpServer;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Base64;
import java.util.zip.CRC32;

/**
 * Emulates a FastDFS tracker and storage server on local TCP ports, plus an HTTP server for the
 * stored files. The tracker port answers store queries and the storage port takes uploads, both
 * through serve(). Uploads are written under dataDir, and the HTTP server reads them back by path.
 */
public class FastDfsStandIn {

    static final String HOST = "127.0.0.1";
    static final String GROUP = "group1";
    static final byte CMD_RESP = 100;
    static final byte CMD_QUIT = 82;
    static final byte CMD_ACTIVE_TEST = 111;
    static final byte CMD_QUERY_STORE = 101;
    static final byte CMD_UPLOAD_FILE = 11;
    static final byte EINVAL = 22;

    static Path dataDir;
    static int storagePort;

    public static void main(String[] args) throws Exception {
        dataDir = Paths.get(args.length > 0 ? args[0] : "target/fdfs-data").toAbsolutePath().normalize();
        int trackerPort = args.length > 1 ? Integer.parseInt(args[1]) : 22122;
        storagePort = args.length > 2 ? Integer.parseInt(args[2]) : 23000;
        int httpPort = args.length > 3 ? Integer.parseInt(args[3]) : 8888;
        Files.createDirectories(dataDir);

        HttpServer http = HttpServer.create(new InetSocketAddress(HOST, httpPort), 0);
        http.createContext("/", exchange -> {
            Path file = dataDir.resolve(exchange.getRequestURI().getPath().substring(1)).normalize();
            if (!"GET".equals(exchange.getRequestMethod()) || !file.startsWith(dataDir) || !Files.isRegularFile(file)) {
                exchange.sendResponseHeaders(404, -1);
            } else {
                byte[] bytes = Files.readAllBytes(file);
                exchange.sendResponseHeaders(200, bytes.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(bytes);
                }
            }
            exchange.close();
        });
        http.start();
        listen(trackerPort);
        listen(storagePort);
        System.out.println("FastDFS stand-in: tracker " + trackerPort + ", storage " + storagePort + ", http " + httpPort + ", files in " + dataDir);
    }

    static void listen(int port) throws IOException {
        ServerSocket server = new ServerSocket(port, 50, InetAddress.getByName(HOST));
        Thread acceptor = new Thread(() -> {
            while (true) {
                try {
                    Socket socket = server.accept();
                    new Thread(() -> serve(socket)).start();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
        acceptor.start();
    }

    /** One connection: packets of a 10-byte header (body length, command, status) and a body. */
    static void serve(Socket socket) {
        try (Socket s = socket) {
            DataInputStream in = new DataInputStream(s.getInputStream());
            OutputStream out = s.getOutputStream();
            while (true) {
                long length = in.readLong();
                byte cmd = in.readByte();
                in.readByte();
                if (cmd == CMD_QUIT) {
                    return;
                } else if (cmd == CMD_ACTIVE_TEST) {
                    reply(out, (byte) 0, new byte[0]);
                } else if (cmd == CMD_QUERY_STORE) {
                    in.skipNBytes(length);
                    ByteBuffer body = ByteBuffer.allocate(40);
                    // Every query gets the same group, host and port with store path index 0,
                    // whereas a real tracker picks among its registered storage servers.
                    body.put(fixed(GROUP, 16)).put(fixed(HOST, 15)).putLong(storagePort).put((byte) 0);
                    reply(out, (byte) 0, body.array());
                } else if (cmd == CMD_UPLOAD_FILE) {
                    // The index is ignored and every file lands under M00, whereas FastDFS stores
                    // into the path this index selects.
                    in.readByte(); // store path index
                    long size = in.readLong();
                    String ext = new String(in.readNBytes(6), StandardCharsets.UTF_8).trim();
                    byte[] content = in.readNBytes((int) size);
                    String remote = store(content, ext);
                    byte[] name = remote.getBytes(StandardCharsets.UTF_8);
                    reply(out, (byte) 0, ByteBuffer.allocate(16 + name.length).put(fixed(GROUP, 16)).put(name).array());
                } else {
                    // Any other command gets EINVAL, while FastDFS also handles downloads, deletes
                    // and metadata.
                    in.skipNBytes(length);
                    reply(out, EINVAL, new byte[0]);
                }
            }
        } catch (IOException e) {
            // the client closed the connection
        }
    }

    /**
     * Keeps the bytes and answers the remote file name: M00/xx/xx/ then the base64 of the
     * storage's address, the time in seconds, the size and a CRC32, with '-', '_' and '.' for
     * '+', '/' and '=', then '.' and the extension.
     */
    static String store(byte[] content, String ext) throws IOException {
        CRC32 crc = new CRC32();
        crc.update(content);
        ByteBuffer meta = ByteBuffer.allocate(20);
        meta.put(InetAddress.getByName(HOST).getAddress())
                .putInt((int) (System.currentTimeMillis() / 1000))
                .putLong(content.length)
                .putInt((int) crc.getValue());
        String name = Base64.getEncoder().encodeToString(meta.array()).replace('+', '-').replace('/', '_').replace('=', '.');
        byte[] m = meta.array();
        String remote = String.format("M00/%02X/%02X/%s%s", m[16] & 0xFF, m[17] & 0xFF, name, ext.isEmpty() ? "" : "." + ext);
        Path file = dataDir.resolve(GROUP).resolve(remote);
        Files.createDirectories(file.getParent());
        Files.write(file, content);
        return remote;
    }

    static void reply(OutputStream out, byte status, byte[] body) throws IOException {
        out.write(ByteBuffer.allocate(10 + body.length).putLong(body.length).put(CMD_RESP).put(status).put(body).array());
        out.flush();
    }

    static byte[] fixed(String value, int size) {
        byte[] bytes = new byte[size];
        byte[] raw = value.getBytes(StandardCharsets.UTF_8);
        System.arraycopy(raw, 0, bytes, 0, Math.min(raw.length, size));
        return bytes;
    }
}
