/*
 * Holds the mod's identifier, display name and version string as shared constants.
 */
package io.github.velranex.greatestsoup;

public class Tags {

    public static final String MOD_ID = "greatestsoup";
    public static final String MOD_NAME = "The Greatest Soup";
    public static final String VERSION = "1.9.0";

    private Tags() {}
}
