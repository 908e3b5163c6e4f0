/*
 * Stand-in for the NAS server the app talks to, which can't be had here. It speaks the same
 * JSON-RPC 2.0 over WebSocket that the app's callers use (auth.login_ex, the *.query methods,
 * jobs, reporting) and answers from one data file, nas-state.json, kept in memory. The reporting
 * series are computed per request from this machine's own load and memory figures. This is not
 * the real product: it is written from what the app sends and reads, nothing more.
 */
package nasserver;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.Base64;
import java.util.List;

import javax.imageio.ImageIO;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;
import okio.Buffer;

/**
 * In-process use: {@code String url = new NasStandInServer(config).start(); ... stop();}.
 * {@link #state()} is the live state (synchronize on it while changing it).
 */
public final class NasStandInServer {
    /** Password of the trust store written by {@link #writeTrustStore(Path)}. */
    public static final String TRUST_STORE_PASSWORD = "changeit";

    /** Settings, fixed at start. Public fields; the defaults suit a test. */
    public static final class Config {
        /** 0 picks a free port. */
        public int port = 0;
        public boolean tls = false;
        public String user = "admin";
        public String password = "admin";
        /** Accepted by auth.login_ex with API_KEY_PLAIN for {@link #user}; null refuses API keys. */
        public String apiKey = null;
        /** "user:pass": the upgrade then needs {@code Authorization: Basic ...}. */
        public String proxyBasic = null;
        /** "id:secret": the upgrade then needs CF-Access-Client-Id / CF-Access-Client-Secret. */
        public String proxyAccess = null;
        /** null = the shipped nas-state.json. The file is only read, never written. */
        public Path stateFile = null;
    }

    private final Config config;
    private final NasRpc rpc;
    private final HeldCertificate certificate;
    private MockWebServer server;
    private String url;

    public NasStandInServer(Config config) throws IOException {
        this.config = config;
        this.rpc = new NasRpc(loadState(config.stateFile), config, this::url);
        this.certificate = config.tls ? new HeldCertificate.Builder()
                .commonName("localhost")
                .addSubjectAlternativeName("localhost")
                .addSubjectAlternativeName("127.0.0.1")
                .build() : null;
    }

    /** Starts listening on 127.0.0.1 and returns the base URL, http://127.0.0.1:PORT or https://... */
    public synchronized String start() throws IOException {
        if (server != null) return url;
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return respond(request);
            }
        });
        if (certificate != null) {
            HandshakeCertificates serverCerts = new HandshakeCertificates.Builder().heldCertificate(certificate).build();
            server.useHttps(serverCerts.sslSocketFactory(), false);
        }
        server.start(InetAddress.getByName("127.0.0.1"), config.port);
        url = (certificate != null ? "https" : "http") + "://127.0.0.1:" + server.getPort();
        return url;
    }

    public synchronized void stop() throws IOException {
        if (server != null) server.shutdown();
        server = null;
    }

    /** The base URL once started, else null. */
    public String url() {
        return url;
    }

    /** The live in-memory state (the parsed data file plus "jobs"); lock on it to change it. */
    public JsonObject state() {
        return rpc.state();
    }

    /** PEM of the self-signed certificate (TLS only). */
    public String certificatePem() {
        return requireTls().certificatePem();
    }

    /** Client-side trust for the certificate, e.g. {@code SSLContext.setDefault(clientTrust().sslContext())}. */
    public HandshakeCertificates clientTrust() {
        return new HandshakeCertificates.Builder().addTrustedCertificate(requireTls().certificate()).build();
    }

    /**
     * Writes a PKCS12 trust store holding the certificate, for javax.net.ssl.trustStore
     * (type PKCS12, password {@link #TRUST_STORE_PASSWORD}); OkHttp's default trust reads those.
     */
    public Path writeTrustStore(Path file) throws IOException {
        try {
            KeyStore ks = KeyStore.getInstance("PKCS12");
            ks.load(null, null);
            ks.setCertificateEntry("nas-stand-in", requireTls().certificate());
            try (OutputStream out = Files.newOutputStream(file)) {
                ks.store(out, TRUST_STORE_PASSWORD.toCharArray());
            }
            return file;
        } catch (java.security.GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    private HeldCertificate requireTls() {
        if (certificate == null) throw new IllegalStateException("TLS is off (Config.tls)");
        return certificate;
    }

    private MockResponse respond(RecordedRequest request) {
        String path = request.getPath() == null ? "/" : request.getPath();
        boolean upgrade = "websocket".equalsIgnoreCase(request.getHeader("Upgrade"));
        if (!upgrade && path.startsWith("/icons/")) {
            return new MockResponse().setHeader("Content-Type", "image/png").setBody(new Buffer().write(icon(path)));
        }
        int refusal = proxyRefusal(request);
        if (refusal != 0) {
            MockResponse r = new MockResponse().setResponseCode(refusal)
                    .setBody(refusal == 401 ? "Proxy authentication required" : "Proxy credentials refused");
            return config.proxyBasic != null && refusal == 401
                    ? r.setHeader("WWW-Authenticate", "Basic realm=\"nas-stand-in\"") : r;
        }
        if (!upgrade) {
            return new MockResponse().setHeader("Content-Type", "text/plain")
                    .setBody("NAS stand-in: JSON-RPC 2.0 over WebSocket on any path\n");
        }
        return new MockResponse().withWebSocketUpgrade(rpc.newSession());
    }

    /** 0 when the reverse-proxy check passes (or is off), 401 for missing headers, 403 for wrong ones. */
    private int proxyRefusal(RecordedRequest request) {
        if (config.proxyBasic != null) {
            String header = request.getHeader("Authorization");
            if (header == null || !header.regionMatches(true, 0, "Basic ", 0, 6)) return 401;
            try {
                String given = new String(Base64.getDecoder().decode(header.substring(6).trim()), StandardCharsets.UTF_8);
                return given.equals(config.proxyBasic) ? 0 : 403;
            } catch (IllegalArgumentException e) {
                return 403;
            }
        }
        if (config.proxyAccess != null) {
            String id = request.getHeader("CF-Access-Client-Id");
            String secret = request.getHeader("CF-Access-Client-Secret");
            if (id == null || secret == null) return 401;
            return (id.trim() + ":" + secret.trim()).equals(config.proxyAccess) ? 0 : 403;
        }
        return 0;
    }

    /** A plain generated icon (coloured tile with a ring), so app icons load without a network. */
    private static byte[] icon(String path) {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = img.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(Color.getHSBColor((path.hashCode() & 0xff) / 255f, 0.55f, 0.8f));
        g.fillRoundRect(0, 0, 64, 64, 16, 16);
        g.setColor(Color.WHITE);
        g.setStroke(new BasicStroke(6));
        g.drawOval(16, 16, 32, 32);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /** Reads the given file, else the shipped nas-state.json (classpath, then the repo or working folder). */
    static JsonObject loadState(Path file) throws IOException {
        if (file != null) return JsonParser.parseString(Files.readString(file)).getAsJsonObject();
        try (InputStream in = NasStandInServer.class.getResourceAsStream("nas-state.json")) {
            if (in != null) return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
        for (String candidate : List.of("stubs/nasserver/nas-state.json", "nasserver/nas-state.json", "nas-state.json")) {
            Path p = Path.of(candidate);
            if (Files.isRegularFile(p)) return JsonParser.parseString(Files.readString(p)).getAsJsonObject();
        }
        throw new FileNotFoundException("nas-state.json not found: run from the repo root or pass --state FILE");
    }

    public static void main(String[] args) throws Exception {
        Config c = new Config();
        int port = -1;
        for (int i = 0; i < args.length; i++) {
            String a = args[i];
            switch (a) {
                case "--port" -> port = Integer.parseInt(args[++i]);
                case "--tls" -> c.tls = true;
                case "--user" -> c.user = args[++i];
                case "--password" -> c.password = args[++i];
                case "--api-key" -> c.apiKey = args[++i];
                case "--proxy-basic" -> c.proxyBasic = args[++i];
                case "--proxy-access" -> c.proxyAccess = args[++i];
                case "--state" -> c.stateFile = Path.of(args[++i]);
                default -> {
                    System.err.println("usage: NasStandInServer [--port N (default 8443 with --tls, else 8080)] [--tls]"
                            + " [--user U] [--password P] [--api-key K] [--proxy-basic user:pass]"
                            + " [--proxy-access id:secret] [--state nas-state.json]");
                    System.exit(a.equals("--help") || a.equals("-h") ? 0 : 2);
                }
            }
        }
        c.port = port >= 0 ? port : c.tls ? 8443 : 8080;
        NasStandInServer s = new NasStandInServer(c);
        String base = s.start();
        System.out.println("NAS stand-in listening on " + base + " (WebSocket on any path, e.g. "
                + base.replaceFirst("^http", "ws") + "/api/current)");
        System.out.println("login: " + c.user + " / " + c.password + (c.apiKey != null ? ", api key " + c.apiKey : ""));
        if (c.tls) {
            Path dir = Path.of(System.getProperty("java.io.tmpdir"));
            Path pem = Files.writeString(dir.resolve("nas-stand-in-cert.pem"), s.certificatePem());
            Path store = s.writeTrustStore(dir.resolve("nas-stand-in-truststore.p12"));
            System.out.println("certificate PEM: " + pem);
            System.out.println("trust store (PKCS12, password " + TRUST_STORE_PASSWORD + "): " + store);
        }
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            try {
                s.stop();
            } catch (IOException ignored) {
                // exiting anyway
            }
        }));
        Thread.currentThread().join();
    }
}
