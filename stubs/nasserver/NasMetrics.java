/*
 * Stand-in for the NAS server that can't be had here: its reporting (netdata) graphs. Series are
 * computed for the window asked for, from this machine's own CPU load, load average and memory
 * figures plus a deterministic variation by time, so the same second always gives the same shape.
 */
package nasserver;

import java.io.IOException;
import java.lang.management.ManagementFactory;
import java.lang.management.OperatingSystemMXBean;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

final class NasMetrics {
    static final List<String> GRAPHS = List.of("cpu", "cputemp", "load", "memory", "arcsize", "disk", "disktemp");
    /** At most this many rows per series; the step is 10 s, or longer for long windows. */
    private static final int MAX_POINTS = 720;

    private NasMetrics() {
    }

    /** This machine's figures, sampled once per request. */
    private record Machine(double cpuPercent, double[] load, double availableFraction, double cacheFraction) {
        static Machine sample() {
            OperatingSystemMXBean os = ManagementFactory.getOperatingSystemMXBean();
            double[] load = loadAverages();
            double cpu = os instanceof com.sun.management.OperatingSystemMXBean sun ? sun.getCpuLoad() : -1;
            if (!(cpu >= 0)) cpu = load[0] / Math.max(1, os.getAvailableProcessors());
            Map<String, Double> mem = meminfo();
            double total = mem.getOrDefault("MemTotal", 0.0);
            double available = mem.getOrDefault("MemAvailable", 0.0);
            double cached = mem.getOrDefault("Cached", 0.0);
            if (total <= 0) {
                Runtime rt = Runtime.getRuntime();
                total = rt.maxMemory();
                available = rt.freeMemory() + (rt.maxMemory() - rt.totalMemory());
                cached = total * 0.3;
            }
            return new Machine(clamp(cpu * 100, 4, 95), load, clamp(available / total, 0.05, 0.9), clamp(cached / total, 0.1, 0.6));
        }
    }

    /** [1, 5, 15] minute load averages of this machine. */
    static JsonArray loadNow() {
        JsonArray out = new JsonArray();
        for (double v : loadAverages()) out.add(round(v));
        return out;
    }

    private static double[] loadAverages() {
        try {
            String[] f = Files.readString(Path.of("/proc/loadavg")).trim().split("\\s+");
            return new double[] {Double.parseDouble(f[0]), Double.parseDouble(f[1]), Double.parseDouble(f[2])};
        } catch (IOException | RuntimeException e) {
            double l = Math.max(0, ManagementFactory.getOperatingSystemMXBean().getSystemLoadAverage());
            return new double[] {l, l, l};
        }
    }

    private static Map<String, Double> meminfo() {
        Map<String, Double> out = new HashMap<>();
        try {
            for (String line : Files.readAllLines(Path.of("/proc/meminfo"))) {
                String[] f = line.split("[:\\s]+");
                if (f.length >= 2) out.put(f[0], Double.parseDouble(f[1]) * 1024);
            }
        } catch (IOException | RuntimeException e) {
            out.clear();
        }
        return out;
    }

    /** reporting.netdata_graphs: [{name, title, identifiers}], disk graphs identified per disk. */
    static JsonArray graphs(JsonObject state) {
        JsonArray out = new JsonArray();
        for (String name : GRAPHS) {
            JsonObject g = new JsonObject();
            g.addProperty("name", name);
            g.addProperty("title", name);
            if (name.startsWith("disk")) {
                JsonArray ids = new JsonArray();
                for (JsonElement d : state.getAsJsonArray("disks")) {
                    JsonObject disk = d.getAsJsonObject();
                    ids.add(disk.get("name").getAsString() + " | Type: " + text(disk, "type") + " | Model: " + text(disk, "model")
                            + " | Serial: " + text(disk, "serial"));
                }
                g.add("identifiers", ids);
            } else {
                g.add("identifiers", JsonNull.INSTANCE);
            }
            out.add(g);
        }
        return out;
    }

    /**
     * reporting.netdata_get_data [[{name, identifier?}...], {after, before, relative} or {start, end}]:
     * one series per graph asked for, [{name, identifier, legend, data, start, end}].
     * With "relative" true every time is an offset from now (0 = now, -600 or 600 = ten minutes
     * ago); otherwise a time below 10^9 is such an offset and larger ones are unix seconds.
     * Defaults: the last hour.
     */
    static JsonArray data(JsonObject state, JsonArray params) {
        JsonObject q = params.size() > 1 && params.get(1).isJsonObject() ? params.get(1).getAsJsonObject() : new JsonObject();
        long now = System.currentTimeMillis() / 1000;
        boolean relative = q.has("relative") && q.get("relative").getAsBoolean();
        long before = Math.min(now, when(q, "before", "end", now, now, relative));
        long after = when(q, "after", "start", before - 3600, now, relative);
        if (after >= before) after = before - 10;
        long step = Math.max(10, (before - after + MAX_POINTS * 10L - 1) / (MAX_POINTS * 10L) * 10);
        JsonObject info = state.getAsJsonObject("system_info");
        int cores = info.has("cores") ? info.get("cores").getAsInt() : Runtime.getRuntime().availableProcessors();
        double physmem = info.get("physmem").getAsDouble();
        Machine m = Machine.sample();

        JsonArray out = new JsonArray();
        for (JsonElement wanted : params.get(0).getAsJsonArray()) {
            JsonObject w = wanted.getAsJsonObject();
            String name = w.get("name").getAsString();
            String identifier = w.has("identifier") && !w.get("identifier").isJsonNull() ? w.get("identifier").getAsString() : null;
            List<String> legend = legend(name, cores);
            JsonArray rows = new JsonArray();
            long first = (after + step - 1) / step * step;
            for (long t = first <= before ? first : before; t <= before; t += step) {
                JsonArray row = new JsonArray();
                row.add(t);
                for (double v : values(name, identifier == null ? "" : identifier, t, cores, physmem, m)) row.add(round(v));
                rows.add(row);
            }
            JsonObject series = new JsonObject();
            series.addProperty("name", name);
            series.addProperty("identifier", identifier);
            JsonArray legendJson = new JsonArray();
            legend.forEach(legendJson::add);
            series.add("legend", legendJson);
            series.add("data", rows);
            series.addProperty("start", after);
            series.addProperty("end", before);
            out.add(series);
        }
        return out;
    }

    private static long when(JsonObject q, String key, String altKey, long fallback, long now, boolean relative) {
        JsonElement e = q.has(key) && !q.get(key).isJsonNull() ? q.get(key) : q.get(altKey);
        if (e == null || e.isJsonNull()) return fallback;
        long v = e.getAsLong();
        return !relative && Math.abs(v) >= 1_000_000_000L ? v : now - Math.abs(v);
    }

    /** Column names; the app's mapper finds "cpu", "available", "size", read/write, short/mid/long by name. */
    private static List<String> legend(String name, int cores) {
        List<String> l = new ArrayList<>(List.of("time"));
        switch (name) {
            case "cpu" -> {
                l.add("cpu");
                for (int c = 0; c < cores; c++) l.add("cpu" + c);
            }
            case "cputemp" -> {
                for (int c = 0; c < cores; c++) l.add("cpu" + c);
            }
            case "load" -> l.addAll(List.of("shortterm", "midterm", "longterm"));
            case "memory" -> l.add("available");
            case "arcsize" -> l.add("size");
            case "disk" -> l.addAll(List.of("reads", "writes"));
            case "disktemp" -> l.add("temperature_value");
            default -> throw new NasRpc.RpcError(-32602, "Invalid params", "Graph '" + name + "' does not exist.");
        }
        return l;
    }

    private static double[] values(String name, String id, long t, int cores, double physmem, Machine m) {
        double available = physmem * clamp(m.availableFraction() * (1 + 0.04 * vary(t, "mem")), 0.02, 0.98);
        switch (name) {
            case "cpu": {
                double[] v = new double[cores + 1];
                for (int c = 0; c < cores; c++) {
                    v[c + 1] = corePercent(c, t, m);
                    v[0] += v[c + 1] / cores;
                }
                return v;
            }
            case "cputemp": {
                double[] v = new double[cores];
                // CPU temperatures here are made up from the simulated core load plus a fixed
                // offset for each core. A real NAS reports what its sensors measure.
                for (int c = 0; c < cores; c++) v[c] = 34 + 0.3 * corePercent(c, t, m) + 3 * fraction("temp" + c);
                return v;
            }
            case "load": {
                double[] v = new double[3];
                for (int i = 0; i < 3; i++) v[i] = Math.max(0, m.load()[i] * (1 + (0.25 / (i + 1)) * vary(t, "load" + i)));
                return v;
            }
            case "memory":
                return new double[] {available};
            case "arcsize":
                return new double[] {Math.min(physmem - available, physmem * m.cacheFraction() * (1 + 0.05 * vary(t, "arc")))};
            case "disk": {
                // Disk reads and writes here are derived from this machine's CPU load and a number
                // fixed by the disk identifier, not measured per disk as on a real NAS.
                double base = 40 + 1500 * m.cpuPercent() / 100 * (0.5 + fraction(id));
                return new double[] {base * (1 + 0.8 * vary(t, id + "r")), 0.6 * base * (1 + 0.8 * vary(t, id + "w"))};
            }
            default: // disktemp
                return new double[] {31 + 8 * fraction(id) + 1.5 * vary(t, id)};
        }
    }

    private static double corePercent(int core, long t, Machine m) {
        return clamp(m.cpuPercent() * (0.7 + 0.6 * fraction("core" + core)) * (1 + 0.5 * vary(t, "cpu" + core)), 0, 100);
    }

    /** Deterministic variation in [-1, 1]: two slow waves plus noise per 10 s bucket, per seed. */
    private static double vary(long t, String seed) {
        int h = seed.hashCode();
        double p1 = (h & 0xffff) / 65536.0 * 2 * Math.PI;
        double p2 = ((h >>> 16) & 0xffff) / 65536.0 * 2 * Math.PI;
        long x = (t / 10) * 0x9E3779B97F4A7C15L ^ h;
        x = (x ^ (x >>> 29)) * 0xBF58476D1CE4E5B9L;
        x ^= x >>> 32;
        double noise = (x & 0xffff) / 65535.0 * 2 - 1;
        return 0.6 * Math.sin(2 * Math.PI * t / 900 + p1) + 0.25 * Math.sin(2 * Math.PI * t / 130 + p2) + 0.15 * noise;
    }

    /** A fixed number in [0, 1) per seed. */
    private static double fraction(String seed) {
        return (seed.hashCode() & 0x7fffffff) % 1000 / 1000.0;
    }

    private static String text(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "—";
    }

    private static double clamp(double v, double lo, double hi) {
        return Math.max(lo, Math.min(hi, v));
    }

    private static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }
}
