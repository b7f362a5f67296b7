// Working replacement for Nightlib's ProfiledSection: a running section, timed until it closes.
package net.drameto.nightlib.api;

public interface ProfiledSection extends AutoCloseable {
    @Override
    void close();
}
