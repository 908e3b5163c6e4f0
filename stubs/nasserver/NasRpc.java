/*
 * Stand-in for the NAS server that can't be had here: the JSON-RPC 2.0 method table. Every answer
 * is read from (and every change written to) the in-memory state loaded from nas-state.json.
 */
package nasserver;

import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

final class NasRpc {
    /** A JSON-RPC error answer: {"code", "message", "data": {"reason"}}. */
    static final class RpcError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;
        final String reason;

        RpcError(int code, String message, String reason) {
            super(message);
            this.code = code;
            this.reason = reason;
        }
    }

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    /** Methods answered with (a filtered copy of) a list in the state, and the list's key. */
    private static final Map<String, String> LISTS = Map.of(
            "interface.query", "interfaces", "boot.environment.query", "boot_environments",
            "pool.query", "pools", "disk.query", "disks", "alert.list", "alerts",
            "app.query", "apps", "service.query", "services", "core.get_jobs", "jobs");
    /** Methods answered with a copy of one object in the state, and its key. */
    private static final Map<String, String> OBJECTS = Map.of(
            "system.general.config", "general", "network.configuration.config", "network", "boot.get_state", "boot");

    private final JsonObject state;
    private final NasStandInServer.Config config;
    private final Supplier<String> baseUrl;
    private final long startedMillis = System.currentTimeMillis();
    private long nextJobId = 1;

    NasRpc(JsonObject state, NasStandInServer.Config config, Supplier<String> baseUrl) {
        this.state = state;
        this.config = config;
        this.baseUrl = baseUrl;
        if (!state.has("jobs")) state.add("jobs", new JsonArray());
        for (JsonElement job : state.getAsJsonArray("jobs")) {
            nextJobId = Math.max(nextJobId, job.getAsJsonObject().get("id").getAsLong() + 1);
        }
    }

    JsonObject state() {
        synchronized (state) {
            advanceJobs();
        }
        return state;
    }

    /** One listener per socket; each socket logs in on its own. */
    WebSocketListener newSession() {
        return new WebSocketListener() {
            private boolean authenticated;

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                JsonObject reply = new JsonObject();
                reply.addProperty("jsonrpc", "2.0");
                JsonElement id = JsonNull.INSTANCE;
                try {
                    JsonObject request;
                    try {
                        request = JsonParser.parseString(text).getAsJsonObject();
                    } catch (JsonParseException | IllegalStateException e) {
                        throw new RpcError(-32700, "Parse error", String.valueOf(e.getMessage()));
                    }
                    id = request.has("id") ? request.get("id") : JsonNull.INSTANCE;
                    JsonElement method = request.get("method");
                    if (method == null || !method.isJsonPrimitive()) throw new RpcError(-32600, "Invalid Request", "No method given.");
                    JsonElement p = request.get("params");
                    JsonArray params = p != null && p.isJsonArray() ? p.getAsJsonArray() : new JsonArray();
                    JsonElement result;
                    synchronized (state) {
                        if (method.getAsString().equals("auth.login_ex")) {
                            result = login(params);
                            // A session is authenticated only after a login whose answer is
                            // SUCCESS, and only for this socket. A later failed login on the same
                            // socket clears that status again.
                            authenticated = "SUCCESS".equals(result.getAsJsonObject().get("response_type").getAsString());
                        } else if (!authenticated) {
                            throw new RpcError(-32001, "Not authenticated", "Log in with auth.login_ex first.");
                        } else {
                            advanceJobs();
                            result = call(method.getAsString(), params);
                        }
                    }
                    reply.add("id", id);
                    reply.add("result", result == null ? JsonNull.INSTANCE : result);
                } catch (RuntimeException e) {
                    RpcError err = e instanceof RpcError r ? r : new RpcError(-32602, "Invalid params", e.toString());
                    JsonObject error = new JsonObject();
                    error.addProperty("code", err.code);
                    error.addProperty("message", err.getMessage());
                    JsonObject data = new JsonObject();
                    data.addProperty("reason", err.reason);
                    error.add("data", data);
                    reply.add("id", id);
                    reply.add("error", error);
                }
                webSocket.send(GSON.toJson(reply));
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                webSocket.close(1000, null);
            }
        };
    }

    private JsonObject login(JsonArray params) {
        JsonObject p = params.get(0).getAsJsonObject();
        String user = str(p.get("username"));
        boolean ok = switch (str(p.get("mechanism"))) {
            // Only PASSWORD_PLAIN and API_KEY_PLAIN are accepted here. The real auth.login_ex also
            // takes other mechanisms, such as AUTH_TOKEN_PLAIN, which this stub rejects as invalid
            // params.
            case "PASSWORD_PLAIN" -> config.user.equals(user) && config.password.equals(str(p.get("password")));
            case "API_KEY_PLAIN" -> config.apiKey != null && config.user.equals(user) && config.apiKey.equals(str(p.get("api_key")));
            default -> throw new RpcError(-32602, "Invalid params", "Unsupported mechanism: " + p.get("mechanism"));
        };
        JsonObject result = new JsonObject();
        // The answer carries only response_type, either SUCCESS or AUTH_ERR. On success the real
        // server also returns details of the signed-in user.
        result.addProperty("response_type", ok ? "SUCCESS" : "AUTH_ERR");
        return result;
    }

    private JsonElement call(String method, JsonArray params) {
        if (OBJECTS.containsKey(method)) return state.get(OBJECTS.get(method)).deepCopy();
        if (LISTS.containsKey(method)) {
            JsonElement rows = query(state.getAsJsonArray(LISTS.get(method)), params);
            if (method.equals("app.query")) absoluteIcons(rows);
            return rows;
        }
        switch (method) {
            case "core.set_options":
                // The options are ignored and null is returned, whereas the real server applies
                // them to the session.
                return null;
            case "system.info": {
                JsonObject info = state.getAsJsonObject("system_info").deepCopy();
                double uptime = info.has("uptime_seconds") ? info.get("uptime_seconds").getAsDouble() : 0;
                info.addProperty("uptime_seconds", uptime + (System.currentTimeMillis() - startedMillis) / 1000.0);
                info.add("loadavg", NasMetrics.loadNow());
                info.add("datetime", date(System.currentTimeMillis()));
                return info;
            }
            case "alert.dismiss":
                lookup("alerts", params.get(0), "id").addProperty("dismissed", true);
                return null;
            case "app.start":
            case "app.stop":
            case "app.upgrade": {
                JsonObject app = app(params);
                if (method.equals("app.start")) app.addProperty("state", "DEPLOYING");
                return newJob(method, params);
            }
            case "service.update": {
                JsonObject service = lookup("services", params.get(0), "id", "service");
                service.addProperty("enable", params.get(1).getAsJsonObject().get("enable").getAsBoolean());
                return service.get("id");
            }
            case "service.start":
            case "service.stop": {
                JsonObject service = lookup("services", params.get(0), "id", "service");
                boolean start = method.equals("service.start");
                if (bool(service.get(start ? "refuse_start" : "refuse_stop"))) return new JsonPrimitive(false);
                service.addProperty("state", start ? "RUNNING" : "STOPPED");
                return new JsonPrimitive(true);
            }
            case "reporting.netdata_graphs":
                return NasMetrics.graphs(state);
            case "reporting.netdata_get_data":
                return NasMetrics.data(state, params);
            default:
                throw new RpcError(-32601, "Method not found", "Method '" + method + "' not found.");
        }
    }

    /**
     * Copies the rows matching every [field, op, value] in the first param (ops "=", "!=", "in";
     * field may be a dotted path). Options {"get": true} as second param answer the first row.
     */
    private static JsonElement query(JsonArray rows, JsonArray params) {
        JsonArray filters = params.size() > 0 && params.get(0).isJsonArray() ? params.get(0).getAsJsonArray() : new JsonArray();
        JsonArray out = new JsonArray();
        for (JsonElement row : rows) {
            boolean keep = true;
            for (JsonElement f : filters) {
                JsonArray filter = f.getAsJsonArray();
                JsonElement actual = path(row, str(filter.get(0)));
                JsonElement wanted = filter.get(2);
                // Only "=", "!=" and "in" are supported. The real query filters also offer
                // operators such as "<", ">", "~" and "nin", and this stub rejects those as
                // invalid params.
                keep &= switch (str(filter.get(1))) {
                    case "=" -> same(actual, wanted);
                    case "!=" -> !same(actual, wanted);
                    case "in" -> wanted.getAsJsonArray().asList().stream().anyMatch(w -> same(actual, w));
                    default -> throw new RpcError(-32602, "Invalid params", "Unsupported filter operator " + filter.get(1));
                };
            }
            if (keep) out.add(row.deepCopy());
        }
        // "get" is the only query option read here. The real server also honours options such as
        // order_by, limit, select and count, which this stub ignores.
        boolean get = params.size() > 1 && params.get(1).isJsonObject() && bool(params.get(1).getAsJsonObject().get("get"));
        if (!get) return out;
        if (out.isEmpty()) throw new RpcError(-32602, "Invalid params", "No matching entry.");
        return out.get(0);
    }

    private static JsonElement path(JsonElement row, String dotted) {
        JsonElement e = row;
        for (String part : dotted.split("\\.")) {
            e = e != null && e.isJsonObject() ? e.getAsJsonObject().get(part) : null;
        }
        return e == null ? JsonNull.INSTANCE : e;
    }

    private static boolean same(JsonElement a, JsonElement b) {
        if (a.isJsonPrimitive() && b.isJsonPrimitive() && a.getAsJsonPrimitive().isNumber() && b.getAsJsonPrimitive().isNumber()) {
            return a.getAsDouble() == b.getAsDouble();
        }
        return a.equals(b);
    }

    private void absoluteIcons(JsonElement rows) {
        for (JsonElement row : rows.isJsonArray() ? rows.getAsJsonArray() : List.of(rows)) {
            JsonObject meta = row.getAsJsonObject().getAsJsonObject("metadata");
            if (meta != null && meta.get("icon") instanceof JsonPrimitive icon && icon.getAsString().startsWith("/") && baseUrl.get() != null) {
                meta.addProperty("icon", baseUrl.get() + icon.getAsString());
            }
        }
    }

    private JsonPrimitive newJob(String method, JsonArray params) {
        JsonObject job = new JsonObject();
        long id = nextJobId++;
        job.addProperty("id", id);
        job.addProperty("method", method);
        job.add("arguments", params.deepCopy());
        job.addProperty("state", "WAITING");
        JsonObject progress = new JsonObject();
        progress.addProperty("percent", 0);
        progress.addProperty("description", "Waiting");
        job.add("progress", progress);
        job.add("result", JsonNull.INSTANCE);
        job.add("error", JsonNull.INSTANCE);
        job.add("time_started", date(System.currentTimeMillis()));
        job.add("time_finished", JsonNull.INSTANCE);
        state.getAsJsonArray("jobs").add(job);
        return new JsonPrimitive(id);
    }

    /**
     * Jobs wait for the first fifth of job_duration_ms (default 1500), run until it is over, then
     * end: an app with "fail_start"/"fail_stop"/"fail_upgrade" (an error text) fails the job,
     * otherwise the change is made (state RUNNING/STOPPED, or version = latest_version).
     */
    private void advanceJobs() {
        // Jobs move on only when state() is read or an authenticated call arrives. Each time,
        // their state is recomputed from the time elapsed. The real server runs jobs on its own
        // and pushes their updates as events to subscribers, and this stub sends no such events.
        long now = System.currentTimeMillis();
        long duration = state.has("job_duration_ms") ? state.get("job_duration_ms").getAsLong() : 1500;
        for (JsonElement e : state.getAsJsonArray("jobs")) {
            JsonObject job = e.getAsJsonObject();
            String st = str(job.get("state"));
            if (!st.equals("WAITING") && !st.equals("RUNNING")) continue;
            long elapsed = now - job.getAsJsonObject("time_started").get("$date").getAsLong();
            JsonObject progress = job.getAsJsonObject("progress");
            if (elapsed < duration) {
                job.addProperty("state", elapsed < duration / 5 ? "WAITING" : "RUNNING");
                progress.addProperty("percent", (int) (elapsed * 100 / Math.max(1, duration)));
                progress.addProperty("description", elapsed < duration / 5 ? "Waiting" : "Working");
                continue;
            }
            job.add("time_finished", date(now));
            String action = str(job.get("method")).substring("app.".length());
            JsonObject app;
            try {
                app = app(job.getAsJsonArray("arguments"));
            } catch (RpcError gone) {
                app = null;
            }
            JsonElement failure = app == null ? new JsonPrimitive("App not found.") : app.get("fail_" + action);
            if (failure != null && !failure.isJsonNull()) {
                job.addProperty("state", "FAILED");
                job.add("error", failure);
                progress.addProperty("description", "Failed");
                if (action.equals("start") && app != null) app.addProperty("state", "STOPPED");
                continue;
            }
            switch (action) {
                case "start" -> app.addProperty("state", "RUNNING");
                case "stop" -> app.addProperty("state", "STOPPED");
                default -> {
                    app.add("version", app.get("latest_version"));
                    app.addProperty("upgrade_available", false);
                }
            }
            job.addProperty("state", "SUCCESS");
            job.addProperty("result", true);
            progress.addProperty("percent", 100);
            progress.addProperty("description", "Done");
        }
    }

    /** The entry of a state list whose field (any of keyFields) equals idOrName. */
    private JsonObject lookup(String list, JsonElement idOrName, String... keyFields) {
        for (JsonElement e : state.getAsJsonArray(list)) {
            for (String key : keyFields) {
                if (same(path(e, key), idOrName)) return e.getAsJsonObject();
            }
        }
        throw new RpcError(-32602, "Invalid params", list + " entry " + idOrName + " does not exist.");
    }

    /** The app named by an app.* call's params: [id_or_name, ...] or [{"app_name": name}]. */
    private JsonObject app(JsonArray params) {
        JsonElement p0 = params.get(0);
        return lookup("apps", p0.isJsonObject() ? p0.getAsJsonObject().get("app_name") : p0, "id", "name");
    }

    static JsonObject date(long millis) {
        JsonObject d = new JsonObject();
        d.addProperty("$date", millis);
        return d;
    }

    private static String str(JsonElement e) {
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static boolean bool(JsonElement e) {
        return e != null && e.isJsonPrimitive() && e.getAsBoolean();
    }
}
