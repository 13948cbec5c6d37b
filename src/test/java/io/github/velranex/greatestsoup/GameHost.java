package io.github.velranex.greatestsoup;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.core.LogEvent;
import org.apache.logging.log4j.core.Logger;
import org.apache.logging.log4j.core.appender.AbstractAppender;

/**
 * Starts the game once, as its client main does, and keeps every line the mod logs.
 */
public final class GameHost {

    /**
     * Fills across all tests and is never cleared; tests read its tail for the latest line.
     */
    public static final List<String> LOG = new ArrayList<>();

    private GameHost() {}

    /** Returns the lines logged during the start. */
    public static synchronized List<String> start() throws Exception {
        // The game starts only once per JVM, so every test class may call this. The method is
        // synchronized so two callers cannot both start it.
        if (Minecraft.func_71410_x() == null) {
            // Attached before the start, so the reports logged in postInit are caught.
            AbstractAppender appender = new AbstractAppender("test", null, null) {
                @Override
                public void append(LogEvent event) {
                    LOG.add(event.getMessage().getFormattedMessage());
                }
            };
            appender.start();
            ((Logger) LogManager.getLogger(Tags.MOD_ID)).addAppender(appender);
            Main.main(new String[0]);
        }
        // The first seven lines are the startup reports; if fewer were logged, subList throws.
        return LOG.subList(0, 7);
    }
}
