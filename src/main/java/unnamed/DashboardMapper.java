/*
 * Turns dashboard DTOs into display models: alerts, chart series, live and historical CPU, memory
 * and ARC metrics, a pool summary and service statuses. Every method is a static function with no
 * shared mutable state. The only shared data are the two constant lookup tables. Chart builders
 * find a series by its name in a list of series DTOs. They then pass a column index to toPoints,
 * which turns that column into sorted DataPoint lists. toEpochSeconds normalises the timestamp
 * shapes used by alerts and scans. collectLeafDisks and countFaultyDisks walk a vdev tree
 * recursively, used by collectDisks and buildPoolDetail.
 */
package unnamed;

import com.milatec.data.dashboard.AlertDto;
import com.milatec.data.dashboard.NetdataSeriesDto;
import com.milatec.data.dashboard.PoolDetailDto;
import com.milatec.data.dashboard.ScanDto;
import com.milatec.data.dashboard.ServiceDto;
import com.milatec.data.dashboard.TopologyDto;
import com.milatec.data.dashboard.VDevDto;
import com.milatec.data.dashboard.VDevStatsDto;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Triple;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.jvm.internal.Ref;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.lang.invoke.VarHandle;
import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class DashboardMapper {
    /**
     * Only types in this set keep their own name in buildPoolDetail; every other type, including
     * null, is summarised as "STRIPE". Matching is exact and case-sensitive, so "raidz1" is
     * treated as a stripe.
     */
    public static final Set RAID_TYPES = Set.of("RAIDZ1", "RAIDZ2", "RAIDZ3", "MIRROR");

    /**
     * Maps service keys to display names. toServiceStatuses falls back to the key upper-cased in
     * Locale.ROOT, so "ftp" becomes "FTP" while "cifs" becomes "SMB".
     */
    public static final Map SERVICE_LABELS = Map.of(
            "cifs", "SMB",
            "iscsitarget", "iSCSI",
            "nvmet", "NVMe-oF");

    // Accepts {"$date": millis}, a numeric epoch in seconds or milliseconds, or an ISO-8601 string.
    public static final Long toEpochSeconds(JsonElement element) {
        // Stays null for a null or JsonNull element, for a shape not handled below, and for any
        // conversion that throws.
        Long seconds = null;
        if (element != null && !(element instanceof JsonNull)) {
            Object result;
            try {
                if (element instanceof JsonObject) {
                    JsonElement date = ((JsonObject) element).get("$date");
                    if (date != null) {
                        // The "$date" value is taken as milliseconds and cut to whole seconds by
                        // integer division, e.g. 1700000000999 becomes 1700000000. A "$date" that
                        // is not numeric makes getAsLong throw, and that ends as null.
                        result = date.getAsLong() / 1000L;
                    } else {
                        result = null;
                    }
                } else if (element instanceof JsonPrimitive && ((JsonPrimitive) element).isNumber()) {
                    // getAsLong truncates a fractional number first. A value of 1700000000 is kept
                    // as seconds, while 1700000000000 becomes 1700000000.
                    long value = element.getAsLong();
                    // Values above 10^10 are taken as milliseconds.
                    result = value > 10000000000L ? value / 1000L : value;
                } else if (element instanceof JsonPrimitive && ((JsonPrimitive) element).isString()) {
                    // OffsetDateTime.parse needs an ISO-8601 text that carries a zone offset. Text
                    // without an offset, or any other text, throws DateTimeParseException, which
                    // the catch below turns into null.
                    result = OffsetDateTime.parse(element.getAsString()).toEpochSecond();
                } else {
                    result = null;
                }
            } catch (Throwable e) {
                // The exception is kept as a Result.Failure marker instead of being rethrown. The
                // check below then maps any throw to a null result.
                result = ResultKt.createFailure(e);
            }
            // At this point result is null, a Long, or the failure marker. Only the first two can
            // reach seconds.
            if (!(result instanceof Result.Failure)) {
                seconds = (Long) result;
            }
        }
        return seconds;
    }

    /**
     * Works in two passes. The first drops every alert whose dismissed flag is set. The second
     * maps each remaining DTO to an AlertInfo in input order, so the result can be shorter than
     * the input but never reordered.
     */
    public static final ArrayList toAlerts(List list) {
        ArrayList active = new ArrayList<>();
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            Object element = iterator.next();
            if (!((AlertDto) element).getDismissed()) {
                active.add(element);
            }
        }
        // collectionSizeOrDefault returns the filtered list's size, so the output list is presized
        // exactly.
        ArrayList alerts = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(active, 10));
        int size = active.size();
        int index = 0;
        while (index < size) {
            Object element = active.get(index);
            index++;
            AlertDto alertDto = (AlertDto) element;
            String id = alertDto.getId();
            String levelName = alertDto.getLevel();
            Object parsed;
            try {
                // The level name is matched case-insensitively against the AlertLevel constants. A
                // name with no matching constant, or a null level that makes toUpperCase throw, is
                // caught and becomes UNKNOWN instead of failing the whole list.
                String upperCase = levelName.toUpperCase(Locale.ROOT);
                parsed = AlertLevel.valueOf(upperCase);
            } catch (Throwable e) {
                parsed = ResultKt.createFailure(e);
            }
            if (parsed instanceof Result.Failure) {
                parsed = AlertLevel.UNKNOWN;
            }
            AlertLevel level = (AlertLevel) parsed;
            // The message comes from the formatted text, then the plain text, then an empty
            // string, in that order of preference.
            String formatted = alertDto.getFormatted();
            if (formatted == null) {
                formatted = alertDto.getText();
                if (formatted == null) {
                    formatted = "";
                }
            }
            // "<br>", "<BR/>" and "<br />" are turned into newlines before the general tag strip
            // below. Stripping first would delete them and merge the lines.
            Pattern lineBreaks = Pattern.compile("(?i)<br\\s*/?>");
            String withNewlines = lineBreaks.matcher(formatted).replaceAll("\n");
            // Removes any remaining tag, whatever its attributes. Entities such as "&amp;" are
            // left as they are.
            Pattern tags = Pattern.compile("<[^>]+>");
            String stripped = tags.matcher(withNewlines).replaceAll("");
            // Example: "<b>Disk</b> failed<br>" becomes "<b>Disk</b> failed\n", then "Disk
            // failed\n", then "Disk failed" after the trim removes the trailing newline.
            String text = StringsKt.trim((CharSequence) stripped).toString();
            // A missing or unparsable datetime leaves epochSeconds null; it does not drop the
            // alert.
            Long datetime = toEpochSeconds(alertDto.getDatetime());
            // The filter above only lets through alerts whose flag was false, so this copies
            // false.
            boolean dismissed = alertDto.getDismissed();
            AlertInfo alert = new AlertInfo();
            alert.id = id;
            alert.level = level;
            alert.message = text;
            alert.epochSeconds = datetime;
            alert.dismissed = dismissed;
            VarHandle.storeStoreFence();
            alerts.add(alert);
        }
        return alerts;
    }

    /**
     * Each data row is read as [timestamp, value columns...]. A row is skipped when column 0 or
     * the requested column is missing or null, because getOrNull also yields null for an index
     * past the row's end. Example: row [1700000000.0, 12.5, 3.0] with column 2 gives
     * DataPoint(1700000000, 3.0). The same row with column 5 is dropped.
     */
    public static final List<DataPoint> toPoints(NetdataSeriesDto dto, int column) {
        Iterable rows = dto.getData();
        ArrayList points = new ArrayList<>();
        for (List row : (Iterable<List>) rows) {
            Double ts = (Double) CollectionsKt.getOrNull(row, 0);
            DataPoint dataPoint = null;
            if (ts != null) {
                double time = ts;
                Double value = (Double) CollectionsKt.getOrNull(row, column);
                if (value != null) {
                    double v = value;
                    // The timestamp is cut to a long, so fractional seconds are lost.
                    dataPoint = new DataPoint((long) time, v);
                }
            }
            if (dataPoint != null) {
                points.add(dataPoint);
            }
        }
        return CollectionsKt.sortedWith(points, new SelectorComparator(8));
    }

    /**
     * Returns null unless a series named "cpu" exists and its legend contains a "cpu" column. In
     * that case any temperature or load data is ignored as well. Each series lookup takes the
     * first element with a matching name.
     */
    public static final CpuPageHistory buildCpuPageHistory(List list) {
        Iterator iterator = list.iterator();
        Object found;
        do {
            if (!iterator.hasNext()) {
                found = null;
                break;
            }
            found = iterator.next();
        } while (!Intrinsics.areEqual(((NetdataSeriesDto) found).getName(), "cpu"));
        NetdataSeriesDto cpu = (NetdataSeriesDto) found;
        if (cpu != null) {
            // Columns after the "cpu" column are taken as per-core values, labelled by position
            // rather than by legend text. Legend ["time","cpu","cpu0","cpu1"] gives globalIdx 1,
            // with columns 2 and 3 labelled "Core 0" and "Core 1".
            int globalIdx = cpu.getLegend().indexOf("cpu");
            if (globalIdx >= 0) {
                List cpuSeries = toPoints(cpu, globalIdx);
                List average = CollectionsKt.listOf(new NamedSeries("Average", cpuSeries));
                IntRange coreRange = RangesKt.until(globalIdx + 1, cpu.getLegend().size());
                ArrayList cores = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(coreRange, 10));
                Iterator coreIterator = coreRange.iterator();
                int coreIndex = 0;
                while (true) {
                    IntIterator rangeIterator = (IntIterator) coreIterator;
                    if (!rangeIterator.hasNext()) {
                        break;
                    }
                    int idx = rangeIterator.nextInt();
                    int next = coreIndex + 1;
                    // The counter can only go negative after Integer.MAX_VALUE items; the check
                    // turns that overflow into an exception.
                    if (coreIndex < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    String label = "Core " + coreIndex;
                    List points = toPoints(cpu, idx);
                    cores.add(new NamedSeries(label, points));
                    coreIndex = next;
                }
                // The usage list always starts with the "Average" series, followed by the cores in
                // legend order.
                List usageCpuSeries = CollectionsKt.plus(average, cores);

                // Temperatures are optional. A missing "cputemp" series, or one whose legend has
                // fewer than two entries, gives an empty temperature list rather than a null
                // result.
                Iterator tempIterator = list.iterator();
                Object tempFound;
                do {
                    if (!tempIterator.hasNext()) {
                        tempFound = null;
                        break;
                    }
                    tempFound = tempIterator.next();
                } while (!Intrinsics.areEqual(((NetdataSeriesDto) tempFound).getName(), "cputemp"));
                NetdataSeriesDto temps = (NetdataSeriesDto) tempFound;
                List loadAverages = CollectionsKt.emptyList();
                List temperatureSeries;
                if (temps != null && temps.getLegend().size() >= 2) {
                    // avgIdx is -1 when the legend has no "cpu" column. Because the range below
                    // starts at 1, no sensor column is then excluded.
                    int avgIdx = temps.getLegend().indexOf("cpu");
                    // Column 0 is skipped as the time column. Every later column except the
                    // average column becomes one sensor series.
                    IntRange sensorRange = RangesKt.until(1, temps.getLegend().size());
                    ArrayList sensorIndices = new ArrayList<>();
                    Iterator sensorIterator = sensorRange.iterator();
                    while (true) {
                        IntIterator rangeIterator = (IntIterator) sensorIterator;
                        if (!rangeIterator.hasNext()) {
                            break;
                        }
                        Object item = rangeIterator.next();
                        if (((Number) item).intValue() != avgIdx) {
                            sensorIndices.add(item);
                        }
                    }
                    ArrayList sensors = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(sensorIndices, 10));
                    int sensorCount = sensorIndices.size();
                    int sensorIndex = 0;
                    int position = 0;
                    while (position < sensorCount) {
                        Object item = sensorIndices.get(position);
                        position++;
                        int next = sensorIndex + 1;
                        if (sensorIndex < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        int idx = ((Number) item).intValue();
                        String label = (String) temps.getLegend().get(idx);
                        // find searches anywhere in the label, and group 2 holds the digits.
                        // "cpu3" and "CPUTEMP12" become "Core 3" and "Core 12". Legend
                        // ["time","cpu","","cpu1"] gives avgIdx 1 and sensor columns 2 and 3.
                        // Column 2 is blank and becomes "Sensor 0", while column 3 becomes "Core
                        // 1". Labels with no match and some text are kept unchanged.
                        Pattern pattern = Pattern.compile("(?i)cpu(temp)?(\\d+)");
                        Matcher matcher = pattern.matcher(label);
                        String coreNumber;
                        if (matcher.find(0)) {
                            coreNumber = matcher.group(2);
                        } else {
                            coreNumber = null;
                        }
                        if (coreNumber != null) {
                            label = "Core ".concat(coreNumber);
                        } else if (StringsKt.isBlank(label)) {
                            label = "Sensor " + sensorIndex;
                        }
                        List sensorSeries = toPoints(temps, idx);
                        sensors.add(new NamedSeries(label, sensorSeries));
                        sensorIndex = next;
                    }
                    NamedSeries averageTemps;
                    if (avgIdx >= 0) {
                        List averagePoints = toPoints(temps, avgIdx);
                        averageTemps = new NamedSeries("Average", averagePoints);
                    } else {
                        // No average column: average all sensors per timestamp.
                        ArrayList allPoints = new ArrayList<>();
                        int sensorsSize = sensors.size();
                        int i = 0;
                        while (i < sensorsSize) {
                            Object sensor = sensors.get(i);
                            i++;
                            CollectionsKt.addAll(allPoints, ((NamedSeries) sensor).points);
                        }
                        // Points are grouped by timestamp in first-seen order. Each timestamp is
                        // averaged only over the sensors that have it. At t=10 with 40.0 and 50.0
                        // the average is 45.0, and at t=20 with only 42.0 it is 42.0. With no
                        // sensors the average series is empty.
                        LinkedHashMap byTime = new LinkedHashMap<>();
                        int pointsSize = allPoints.size();
                        int j = 0;
                        while (j < pointsSize) {
                            Object point = allPoints.get(j);
                            j++;
                            Long time = ((DataPoint) point).timestamp;
                            Object group = byTime.get(time);
                            if (group == null) {
                                group = new ArrayList<>();
                                byTime.put(time, group);
                            }
                            ((List) group).add(point);
                        }
                        Iterable groups = (Iterable) byTime.entrySet();
                        ArrayList averaged = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(groups, 10));
                        for (Map.Entry entry : (Iterable<Map.Entry>) groups) {
                            long time = ((Number) entry.getKey()).longValue();
                            Iterable groupPoints = (List) entry.getValue();
                            ArrayList values = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(groupPoints, 10));
                            for (DataPoint point : (Iterable<DataPoint>) groupPoints) {
                                values.add(Double.valueOf(point.value));
                            }
                            double mean = CollectionsKt.averageOfDouble(values);
                            averaged.add(new DataPoint(time, mean));
                        }
                        // The grouped averages follow sensor order, so they are sorted with
                        // SelectorComparator(9) before use.
                        List sortedAverage = CollectionsKt.sortedWith(averaged, new SelectorComparator(9));
                        averageTemps = new NamedSeries("Average", sortedAverage);
                    }
                    // As with usage, the temperature list starts with "Average" and is followed by
                    // the sensors.
                    temperatureSeries = CollectionsKt.plus(CollectionsKt.listOf(averageTemps), sensors);
                } else {
                    temperatureSeries = CollectionsKt.emptyList();
                }

                // Load is optional too. Without a "load" series, loadAverages stays the empty list
                // set above.
                Iterator loadIterator = list.iterator();
                Object loadFound;
                do {
                    if (!loadIterator.hasNext()) {
                        loadFound = null;
                        break;
                    }
                    loadFound = loadIterator.next();
                } while (!Intrinsics.areEqual(((NetdataSeriesDto) loadFound).getName(), "load"));
                NetdataSeriesDto load = (NetdataSeriesDto) loadFound;
                if (load != null) {
                    // A column is named by substring, checking "short", then "mid", then "long" in
                    // the lower-cased legend. If none matches, its position picks the label, and
                    // columns past the third keep their raw legend text. Legend
                    // ["time","load1","load5","load15"] matches no substring, so positions 0 to 2
                    // give the three labels in order.
                    List labels = CollectionsKt.listOf(new String[]{"Short term (1 min)", "Mid term (5 min)", "Long term (15 min)"});
                    IntRange loadRange = RangesKt.until(1, load.getLegend().size());
                    ArrayList loadSeries = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(loadRange, 10));
                    loadAverages = loadSeries;
                    Iterator rangeIter = loadRange.iterator();
                    int loadIndex = 0;
                    while (true) {
                        IntIterator rangeIterator = (IntIterator) rangeIter;
                        if (!rangeIterator.hasNext()) {
                            break;
                        }
                        int idx = rangeIterator.nextInt();
                        int next = loadIndex + 1;
                        if (loadIndex < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        String legend = ((String) load.getLegend().get(idx)).toLowerCase(Locale.ROOT);
                        String label = StringsKt.contains(legend, "short", false) ? (String) labels.get(0)
                                : StringsKt.contains(legend, "mid", false) ? (String) labels.get(1)
                                : StringsKt.contains(legend, "long", false) ? (String) labels.get(2)
                                : loadIndex < labels.size() ? (String) labels.get(loadIndex) : (String) load.getLegend().get(idx);
                        List points = toPoints(load, idx);
                        loadSeries.add(new NamedSeries(label, points));
                        loadIndex = next;
                    }
                }
                CpuPageHistory cpuPageHistory = new CpuPageHistory();
                cpuPageHistory.usage = usageCpuSeries;
                cpuPageHistory.temperatures = temperatureSeries;
                cpuPageHistory.loadAverages = loadAverages;
                VarHandle.storeStoreFence();
                return cpuPageHistory;
            }
        }
        return null;
    }

    /**
     * Returns an empty list when the legend has no column besides time. Otherwise it makes one
     * series per column after column 0.
     */
    public static final List<NamedSeries> buildIoChart(NetdataSeriesDto netdataSeriesDto) {
        if (netdataSeriesDto.getLegend().size() < 2) {
            return CollectionsKt.emptyList();
        }
        List labels = CollectionsKt.listOf(new String[]{"Read", "Write"});
        IntRange range = RangesKt.until(1, netdataSeriesDto.getLegend().size());
        ArrayList series = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(range, 10));
        Iterator iterator = range.iterator();
        int index = 0;
        while (true) {
            IntIterator rangeIterator = (IntIterator) iterator;
            if (!rangeIterator.hasNext()) {
                return series;
            }
            int idx = rangeIterator.nextInt();
            int next = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            String legend = ((String) netdataSeriesDto.getLegend().get(idx)).toLowerCase(Locale.ROOT);
            // A column is named "Read" or "Write" when its lower-cased legend contains that word,
            // checked in that order. Otherwise its position picks the label. Legend
            // ["time","reads","writes","ops"] gives Read, Write and then the raw "ops", because
            // position 2 is past both labels.
            String label = StringsKt.contains(legend, "read", false) ? (String) labels.get(0)
                    : StringsKt.contains(legend, "write", false) ? (String) labels.get(1)
                    : index < labels.size() ? (String) labels.get(index) : (String) netdataSeriesDto.getLegend().get(idx);
            series.add(new NamedSeries(label, toPoints(netdataSeriesDto, idx)));
            index = next;
        }
    }

    /**
     * Gathers leaf disk names from the data, log, cache, spare, special and dedup groups, in that
     * order. A null topology gives an empty list.
     */
    public static final List<String> collectDisks(TopologyDto topologyDto) {
        if (topologyDto == null) {
            return CollectionsKt.emptyList();
        }
        ArrayList groups = CollectionsKt.arrayListOf(new List[]{topologyDto.getData(), topologyDto.getLog(), topologyDto.getCache(),
                topologyDto.getSpare(), topologyDto.getSpecial(), topologyDto.getDedup()});
        ArrayList vdevs = new ArrayList<>();
        int groupCount = groups.size();
        int i = 0;
        int j = 0;
        while (j < groupCount) {
            Object group = groups.get(j);
            j++;
            CollectionsKt.addAll(vdevs, (Iterable) group);
        }
        ArrayList disks = new ArrayList<>();
        int vdevCount = vdevs.size();
        while (i < vdevCount) {
            Object vdev = vdevs.get(i);
            i++;
            collectLeafDisks(disks, (VDevDto) vdev);
        }
        // The LinkedHashSet drops repeated names but keeps each name's first position, so a disk
        // listed in two groups appears once.
        return CollectionsKt.toList(new LinkedHashSet<>(disks));
    }

    /**
     * Recurses depth-first and appends into the caller's list, so names come out in tree order. A
     * vdev with null or empty children counts as a leaf. A leaf with a null disk adds nothing.
     */
    public static final void collectLeafDisks(ArrayList disks, VDevDto vDevDto) {
        List children = vDevDto.getChildren();
        if (children == null) {
            children = CollectionsKt.emptyList();
        }
        if (children.isEmpty()) {
            String disk = vDevDto.getDisk();
            if (disk != null) {
                disks.add(disk);
            }
        } else {
            Iterator iterator = children.iterator();
            while (iterator.hasNext()) {
                collectLeafDisks(disks, (VDevDto) iterator.next());
            }
        }
    }

    /**
     * Returns null unless all of these are found: the series "cpu", "memory" and "arcsize", at
     * least one data row in each, and the legend columns "cpu", "available" and "size", each with
     * a non-null value. The row used from each series is the one with the largest timestamp, not
     * the last row, so rows need not be sorted.
     */
    public static final LiveMetrics buildLiveMetrics(List list) {
        // A row with no elements is compared as if its timestamp were this value.
        Double fallback = Double.MIN_VALUE;
        Iterator iterator = list.iterator();
        Object found;
        do {
            if (!iterator.hasNext()) {
                found = null;
                break;
            }
            found = iterator.next();
        } while (!Intrinsics.areEqual(((NetdataSeriesDto) found).getName(), "cpu"));
        NetdataSeriesDto cpu = (NetdataSeriesDto) found;
        if (cpu == null) {
            return null;
        }
        Iterator memoryIterator = list.iterator();
        Object memoryFound;
        do {
            if (!memoryIterator.hasNext()) {
                memoryFound = null;
                break;
            }
            memoryFound = memoryIterator.next();
        } while (!Intrinsics.areEqual(((NetdataSeriesDto) memoryFound).getName(), "memory"));
        NetdataSeriesDto memory = (NetdataSeriesDto) memoryFound;
        if (memory == null) {
            return null;
        }
        Iterator arcIterator = list.iterator();
        Object arcFound;
        do {
            if (!arcIterator.hasNext()) {
                arcFound = null;
                break;
            }
            arcFound = arcIterator.next();
        } while (!Intrinsics.areEqual(((NetdataSeriesDto) arcFound).getName(), "arcsize"));
        NetdataSeriesDto arc = (NetdataSeriesDto) arcFound;
        if (arc == null) {
            return null;
        }

        // Latest row of each series, by timestamp in column 0.
        Iterator<List<Double>> cpuRows = cpu.getData().iterator();
        Object cpuLatest;
        if (!cpuRows.hasNext()) {
            cpuLatest = null;
        } else {
            cpuLatest = cpuRows.next();
            if (cpuRows.hasNext()) {
                List row = (List) cpuLatest;
                double maxCpuTs = ((Number) (row.size() > 0 ? row.get(0) : fallback)).doubleValue();
                do {
                    Object candidate = cpuRows.next();
                    List candidateRow = (List) candidate;
                    double candidateTs = ((Number) (candidateRow.size() > 0 ? candidateRow.get(0) : fallback)).doubleValue();
                    // The comparison is strict, so when timestamps are equal the first row seen is
                    // kept.
                    if (Double.compare(maxCpuTs, candidateTs) < 0) {
                        cpuLatest = candidate;
                        maxCpuTs = candidateTs;
                    }
                } while (cpuRows.hasNext());
            }
        }
        List cpuPt = (List) cpuLatest;
        if (cpuPt == null) {
            return null;
        }
        Iterator<List<Double>> memoryRows = memory.getData().iterator();
        Object memoryLatest;
        if (!memoryRows.hasNext()) {
            memoryLatest = null;
        } else {
            memoryLatest = memoryRows.next();
            if (memoryRows.hasNext()) {
                List row = (List) memoryLatest;
                double maxTs = ((Number) (row.size() > 0 ? row.get(0) : fallback)).doubleValue();
                do {
                    Object candidate = memoryRows.next();
                    List candidateRow = (List) candidate;
                    double candidateTs = ((Number) (candidateRow.size() > 0 ? candidateRow.get(0) : fallback)).doubleValue();
                    if (Double.compare(maxTs, candidateTs) < 0) {
                        memoryLatest = candidate;
                        maxTs = candidateTs;
                    }
                } while (memoryRows.hasNext());
            }
        }
        List memoryPt = (List) memoryLatest;
        if (memoryPt == null) {
            return null;
        }
        Iterator<List<Double>> arcRows = arc.getData().iterator();
        Object arcLatest;
        if (!arcRows.hasNext()) {
            arcLatest = null;
        } else {
            arcLatest = arcRows.next();
            if (arcRows.hasNext()) {
                List row = (List) arcLatest;
                double maxTs = ((Number) (row.size() > 0 ? row.get(0) : fallback)).doubleValue();
                do {
                    Object candidate = arcRows.next();
                    List candidateRow = (List) candidate;
                    double candidateTs = ((Number) (candidateRow.size() > 0 ? candidateRow.get(0) : fallback)).doubleValue();
                    if (Double.compare(maxTs, candidateTs) < 0) {
                        arcLatest = candidate;
                        maxTs = candidateTs;
                    }
                } while (arcRows.hasNext());
            }
        }
        List arcPt = (List) arcLatest;
        if (arcPt == null) {
            return null;
        }
        // The column indices are looked up only after the rows are chosen. A missing column
        // therefore still returns null here, after the three scans.
        int cpuIdx = cpu.getLegend().indexOf("cpu");
        int memIdx = memory.getLegend().indexOf("available");
        int arcIdx = arc.getLegend().indexOf("size");
        if (cpuIdx >= 0 && memIdx >= 0 && arcIdx >= 0) {
            Double cpuValue = (Double) CollectionsKt.getOrNull(cpuPt, cpuIdx);
            if (cpuValue != null) {
                double cpuLoad = cpuValue;
                Double memValue = (Double) CollectionsKt.getOrNull(memoryPt, memIdx);
                if (memValue != null) {
                    double memAvailable = memValue;
                    Double arcValue = (Double) CollectionsKt.getOrNull(arcPt, arcIdx);
                    if (arcValue != null) {
                        double arcSize = arcValue;
                        // As in buildCpuPageHistory, the columns after "cpu" are cores. Here a
                        // null or missing core value is skipped, so the list can be shorter than
                        // the core count. Values [.., 10.0, null, 30.0] give [10.0, 30.0].
                        IntRange coreRange = RangesKt.until(cpuIdx + 1, cpu.getLegend().size());
                        ArrayList cpuCores = new ArrayList<>();
                        Iterator coreIterator = coreRange.iterator();
                        while (true) {
                            IntIterator rangeIterator = (IntIterator) coreIterator;
                            if (!rangeIterator.hasNext()) {
                                break;
                            }
                            Double coreValue = (Double) CollectionsKt.getOrNull(cpuPt, rangeIterator.nextInt());
                            if (coreValue != null) {
                                cpuCores.add(coreValue);
                            }
                        }
                        LiveMetrics liveMetrics = new LiveMetrics();
                        liveMetrics.cpuLoad = cpuLoad;
                        liveMetrics.cpuCores = cpuCores;
                        // Memory available and ARC size are cut to long, e.g. 1234.9 becomes 1234.
                        liveMetrics.memoryAvailable = (long) memAvailable;
                        liveMetrics.arcSize = (long) arcSize;
                        VarHandle.storeStoreFence();
                        return liveMetrics;
                    }
                }
            }
        }
        return null;
    }

    /**
     * History counterpart of buildLiveMetrics, with the same three series and columns. The result
     * is null unless all of them are found.
     */
    public static final MetricsHistory buildMetricsHistory(List list) {
        // Every early return below hands back this null.
        MetricsHistory metricsHistory = null;
        Iterator iterator = list.iterator();
        Object found;
        do {
            if (!iterator.hasNext()) {
                found = null;
                break;
            }
            found = iterator.next();
        } while (!Intrinsics.areEqual(((NetdataSeriesDto) found).getName(), "cpu"));
        NetdataSeriesDto cpuSeriesDto = (NetdataSeriesDto) found;
        if (cpuSeriesDto == null) {
            return metricsHistory;
        }
        Iterator memoryIterator = list.iterator();
        Object memoryFound;
        do {
            if (!memoryIterator.hasNext()) {
                memoryFound = null;
                break;
            }
            memoryFound = memoryIterator.next();
        } while (!Intrinsics.areEqual(((NetdataSeriesDto) memoryFound).getName(), "memory"));
        NetdataSeriesDto memorySeriesDto = (NetdataSeriesDto) memoryFound;
        if (memorySeriesDto == null) {
            return metricsHistory;
        }
        Iterator arcIterator = list.iterator();
        Object arcFound;
        do {
            if (!arcIterator.hasNext()) {
                arcFound = null;
                break;
            }
            arcFound = arcIterator.next();
        } while (!Intrinsics.areEqual(((NetdataSeriesDto) arcFound).getName(), "arcsize"));
        NetdataSeriesDto arc = (NetdataSeriesDto) arcFound;
        if (arc == null) {
            return metricsHistory;
        }
        int cpuIdx = cpuSeriesDto.getLegend().indexOf("cpu");
        int memIdx = memorySeriesDto.getLegend().indexOf("available");
        int arcIdx = arc.getLegend().indexOf("size");
        // Each of the three lists comes from toPoints separately. They can differ in length and
        // timestamps, and nothing aligns them.
        if (cpuIdx >= 0 && memIdx >= 0 && arcIdx >= 0) {
            List cpu = toPoints(cpuSeriesDto, cpuIdx);
            List memory = toPoints(memorySeriesDto, memIdx);
            List arcPoints = toPoints(arc, arcIdx);
            metricsHistory = new MetricsHistory();
            metricsHistory.cpu = cpu;
            metricsHistory.memory = memory;
            metricsHistory.arc = arcPoints;
            VarHandle.storeStoreFence();
        }
        return metricsHistory;
    }

    // Counts leaf devices that report read, write or checksum errors.
    public static final int countFaultyDisks(VDevDto vDevDto) {
        List children = vDevDto.getChildren();
        if (children == null) {
            children = CollectionsKt.emptyList();
        }
        int count = 0;
        // Only leaves are tested. An interior vdev ignores its own stats and returns the sum over
        // its children. Missing stats or null counters count as zero.
        if (children.isEmpty()) {
            VDevStatsDto stats = vDevDto.getStats();
            Long readErrors;
            long read;
            if (stats != null && (readErrors = stats.getReadErrors()) != null) {
                read = readErrors;
            } else {
                read = 0L;
            }
            if (read <= 0L) {
                VDevStatsDto writeStats = vDevDto.getStats();
                Long writeErrors;
                long write;
                if (writeStats != null && (writeErrors = writeStats.getWriteErrors()) != null) {
                    write = writeErrors;
                } else {
                    write = 0L;
                }
                if (write <= 0L) {
                    VDevStatsDto checksumStats = vDevDto.getStats();
                    Long checksumErrors;
                    long checksum;
                    if (checksumStats != null && (checksumErrors = checksumStats.getChecksumErrors()) != null) {
                        checksum = checksumErrors;
                    } else {
                        checksum = 0L;
                    }
                    // Any single positive counter makes the leaf count as one, whatever its size.
                    // A mirror of two leaves, one with 5 checksum errors, gives 1.
                    if (checksum <= 0L) {
                        return 0;
                    }
                }
            }
            return 1;
        }
        Iterator iterator = children.iterator();
        while (iterator.hasNext()) {
            count += countFaultyDisks((VDevDto) iterator.next());
        }
        return count;
    }

    /**
     * Only the data group is summarised into vdev groups. Faulty leaves, by contrast, are counted
     * across all six topology groups. A missing topology gives no summaries and a count of 0.
     */
    public static final PoolDetail buildPoolDetail(PoolDetailDto dto) {
        TopologyDto topology = dto.getTopology();
        Long duration = null;
        ScanInfo scanInfo = null;
        Iterable data;
        if (topology != null) {
            data = topology.getData();
        } else {
            data = null;
        }
        List empty = CollectionsKt.emptyList();
        if (data == null) {
            data = empty;
        }
        ArrayList keys = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(data, 10));
        Iterator iterator = data.iterator();
        while (iterator.hasNext()) {
            VDevDto vdev = (VDevDto) iterator.next();
            // contains returns false for a null type, so such a vdev is treated as a stripe.
            boolean isRaid = CollectionsKt.contains((Iterable) RAID_TYPES, vdev.getType());
            String type;
            if (isRaid) {
                type = vdev.getType();
                if (type == null) {
                    throw new IllegalStateException("Required value was null.");
                }
            } else {
                type = "STRIPE";
            }
            // For a RAID type, replicas is the child count, or 1 when there are no children.
            // RAIDZ2 with 6 children gives 6. Stripes always give 1.
            int replicas = 1;
            if (isRaid) {
                List children = vdev.getChildren();
                if (children == null) {
                    children = empty;
                }
                int childCount = children.size();
                if (childCount >= 1) {
                    replicas = childCount;
                }
            }
            // A missing size becomes 0, so vdevs of unknown size are grouped together.
            long size = 0L;
            VDevStatsDto stats = vdev.getStats();
            if (stats != null) {
                Long statsSize = stats.getSize();
                if (statsSize != null) {
                    size = statsSize;
                }
            }
            Triple vdevKey = new Triple(type, Integer.valueOf(replicas), Long.valueOf(size));
            VarHandle.storeStoreFence();
            keys.add(vdevKey);
        }
        // Count identical (type, replicas, size) groups, keeping first-seen order.
        LinkedHashMap counts = new LinkedHashMap<>();
        int keyCount = keys.size();
        int k = 0;
        while (k < keyCount) {
            Object element = keys.get(k);
            k++;
            Triple vdevKey = (Triple) element;
            // An IntRef is created only for the first occurrence of a key. Later occurrences fetch
            // and increment the same holder.
            Object counter = counts.get(vdevKey);
            // The key is a Triple holding (type, replicas, size). Grouping relies on Triple having
            // value equality; two data vdevs (MIRROR, 2, 1000) give one summary with count 2.
            if (counter == null && !counts.containsKey(vdevKey)) {
                counter = new Ref.IntRef();
            }
            Ref.IntRef ref = (Ref.IntRef) counter;
            ref.element++;
            counts.put(vdevKey, ref);
        }
        // Each IntRef is replaced in place by its count, so the loop below can read the values as
        // Numbers.
        for (Map.Entry entry : (Set<Map.Entry>) counts.entrySet()) {
            entry.setValue(((Ref.IntRef) entry.getValue()).element);
        }
        ArrayList vdevs = new ArrayList<>(counts.size());
        for (Map.Entry entry : (Set<Map.Entry>) counts.entrySet()) {
            Triple vdevKey = (Triple) entry.getKey();
            int count = ((Number) entry.getValue()).intValue();
            String type = (String) vdevKey.getFirst();
            int replicas = ((Number) vdevKey.getSecond()).intValue();
            long size = ((Number) vdevKey.getThird()).longValue();
            VDevSummary vDevSummary = new VDevSummary();
            vDevSummary.type = type;
            vDevSummary.count = count;
            vDevSummary.replicas = replicas;
            vDevSummary.size = size;
            VarHandle.storeStoreFence();
            vdevs.add(vDevSummary);
        }
        // Without a scan, scan stays null in the result.
        ScanDto scan = dto.getScan();
        if (scan != null) {
            Long endTime = toEpochSeconds(scan.getEndTime());
            Long startTime = toEpochSeconds(scan.getStartTime());
            String function = scan.getFunction();
            String state = scan.getState();
            // The duration needs both times. A negative difference is clamped to 0: end 100 with
            // start 160 gives 0, and end 500 with start 200 gives 300. With either time missing
            // the duration stays null, but endTime is still passed on.
            if (endTime != null && startTime != null) {
                long elapsed = endTime - startTime;
                duration = elapsed >= 0L ? elapsed : 0L;
            }
            Integer errors = scan.getErrors();
            // Null errors are reported as 0.
            int errorCount = errors != null ? errors.intValue() : 0;
            scanInfo = new ScanInfo(function, state, endTime, duration, errorCount);
        }
        long poolSize = dto.getSize();
        // diskCount holds the sum of countFaultyDisks over every vdev in the six groups. It is
        // therefore the number of leaves with errors, not the total disk count.
        int diskCount = 0;
        TopologyDto topology2 = dto.getTopology();
        if (topology2 != null) {
            ArrayList groups = CollectionsKt.arrayListOf(new List[]{topology2.getData(), topology2.getLog(), topology2.getCache(),
                    topology2.getSpare(), topology2.getSpecial(), topology2.getDedup()});
            ArrayList allVdevs = new ArrayList<>();
            int groupCount = groups.size();
            int g = 0;
            while (g < groupCount) {
                Object group = groups.get(g);
                g++;
                CollectionsKt.addAll(allVdevs, (Iterable) group);
            }
            int vdevCount = allVdevs.size();
            int v = 0;
            while (v < vdevCount) {
                Object vdev = allVdevs.get(v);
                v++;
                diskCount += countFaultyDisks((VDevDto) vdev);
            }
        }
        PoolDetail poolDetail = new PoolDetail();
        poolDetail.vdevs = vdevs;
        poolDetail.size = poolSize;
        poolDetail.scan = scanInfo;
        poolDetail.diskCount = diskCount;
        VarHandle.storeStoreFence();
        return poolDetail;
    }

    /**
     * Makes one status per array element and then sorts them with SelectorComparator(10).
     */
    public static final List toServiceStatuses(ServiceDto[] dtos) {
        ArrayList statuses = new ArrayList<>(dtos.length);
        for (ServiceDto serviceDto : dtos) {
            int id = serviceDto.getId();
            String service = serviceDto.getService();
            String serviceKey = serviceDto.getService();
            String label = (String) SERVICE_LABELS.get(serviceKey);
            if (label == null) {
                label = serviceKey.toUpperCase(Locale.ROOT);
            }
            // The state must equal "RUNNING" exactly, case included. A null state gives false.
            boolean running = Intrinsics.areEqual(serviceDto.getState(), "RUNNING");
            boolean enabled = serviceDto.getEnable();
            ServiceStatus serviceStatus = new ServiceStatus();
            serviceStatus.id = id;
            serviceStatus.service = service;
            serviceStatus.label = label;
            serviceStatus.running = running;
            serviceStatus.enabled = enabled;
            VarHandle.storeStoreFence();
            statuses.add(serviceStatus);
        }
        return CollectionsKt.sortedWith(statuses, new SelectorComparator(10));
    }
}
