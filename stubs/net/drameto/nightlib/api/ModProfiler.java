// Working replacement for Nightlib's ModProfiler: times each section and keeps the errors reported under it.
package net.drameto.nightlib.api;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

public class ModProfiler {
    public record Timing(int runs, long nanos) {
    }

    private final Map<String, Timing> timings = new LinkedHashMap<>();
    private final Map<String, List<Exception>> errors = new LinkedHashMap<>();

    public <T> T time(String section, Supplier<T> work) {
        try (ProfiledSection ignored = start(section)) {
            return work.get();
        }
    }

    public ProfiledSection start(String section) {
        long begin = System.nanoTime();
        return () -> {
            synchronized (this) {
                timings.merge(section, new Timing(1, System.nanoTime() - begin),
                        (a, b) -> new Timing(a.runs + b.runs, a.nanos + b.nanos));
            }
        };
    }

    public synchronized void reportError(String section, Exception error) {
        errors.computeIfAbsent(section, key -> new ArrayList<>()).add(error);
    }

    public synchronized Map<String, Timing> getTimings() {
        return new LinkedHashMap<>(timings);
    }

    public synchronized Map<String, List<Exception>> getErrors() {
        return new LinkedHashMap<>(errors);
    }
}
