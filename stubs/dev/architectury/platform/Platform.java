// Stand-in for Architectury API's Platform: the game folder is the folder the game runs in.
package dev.architectury.platform;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

public final class Platform {
    public static Path getConfigFolder() {
        try {
            return Files.createDirectories(Path.of("config"));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
