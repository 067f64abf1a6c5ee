/*
 * Holds the mirror settings as static fields with built-in defaults, reads them from
 * ice_boat_rear_view_mirror.properties in the loader's config directory, and writes them back.
 * load overlays only the keys present, so absent keys keep their current values. save writes every
 * field as "key value" lines, which Properties reads back with whitespace as the separator.
 * Neither method reports failures.
 */
package uk.co.pelnonia.ice_boat_rear_view_mirror.config;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.Properties;
import java.util.function.Function;

import net.fabricmc.loader.api.FabricLoader;

public class Config
{
    private Config()
    {
    }

    public static boolean enabled = true;
    /**
     * True measures the mirror's position from the bottom edge of the screen, false from the top.
     */
    public static boolean anchorTopBottom = true;
    /**
     * In GUI units, scaled by guiScale / 2 when drawn.
     */
    public static int distanceFromTopBottom = 150;
    /**
     * Counted in 8-pixel border units, so 50 means 400 before GUI scaling.
     */
    public static int mirrorWidth = 50;
    public static int mirrorHeight = 16;

    public static float heightOffset = 1f;
    public static float backOffset = 1.1f;
    public static float pitch = 0f;

    public static int fov = 90;
    /**
     * Zero or below lets the projection take its far plane from the game renderer instead.
     */
    public static int renderDistance = 0;

    public static void load()
    {
        File file = new File(FabricLoader.getInstance().getConfigDir().toFile(), "ice_boat_rear_view_mirror.properties");
        if (!file.exists())
        {
            // With no file, every field keeps its current value.
            return;
        }
        // An I/O or other failure midway is swallowed; fields already assigned keep their new
        // values and later ones stay unchanged.
        try 
        {
            BufferedReader br = new BufferedReader(new FileReader(file));
            Properties prop = new Properties();
            prop.load(br);
            br.close();

            // Boolean.parseBoolean yields true only for "true" in any letter case, so any other
            // text sets false.
            if(prop.get("enabled") instanceof String enabledValue)
            {
                enabled = Boolean.parseBoolean(enabledValue);
            }

            if(prop.get("anchorTopBottom") instanceof String anchorTopBottomValue)
            {
                anchorTopBottom = Boolean.parseBoolean(anchorTopBottomValue);
            }

            if(prop.get("distanceFromTopBottom") instanceof String distanceValue)
            {
                // A value that does not parse leaves its field unchanged; later keys still load.
                distanceFromTopBottom = parse(distanceValue, Integer::parseInt, distanceFromTopBottom);
            }

            if(prop.get("mirrorWidth") instanceof String mirrorWidthValue)
            {
                mirrorWidth = parse(mirrorWidthValue, Integer::parseInt, mirrorWidth);
            }

            if(prop.get("mirrorHeight") instanceof String mirrorHeightValue)
            {
                mirrorHeight = parse(mirrorHeightValue, Integer::parseInt, mirrorHeight);
            }

            if(prop.get("heightOffset") instanceof String heightOffsetValue)
            {
                heightOffset = parse(heightOffsetValue, Float::parseFloat, heightOffset);
            }

            if(prop.get("backOffset") instanceof String backOffsetValue)
            {
                backOffset = parse(backOffsetValue, Float::parseFloat, backOffset);
            }

            if(prop.get("pitch") instanceof String pitchValue)
            {
                pitch = parse(pitchValue, Float::parseFloat, pitch);
            }

            if(prop.get("fov") instanceof String fovValue)
            {
                fov = parse(fovValue, Integer::parseInt, fov);
            }

            if(prop.get("renderDistance") instanceof String renderDistanceValue)
            {
                renderDistance = parse(renderDistanceValue, Integer::parseInt, renderDistance);
            }
        } 
        catch (Exception ignored) 
        {

        }
    }

    /**
     * Returns the parsed value, or current when the parser throws NumberFormatException, e.g.
     * "12.5" for an int field; other exceptions reach load's catch.
     */
    private static <T> T parse(String value, Function<String, T> parser, T current)
    {
        try
        {
            return parser.apply(value);
        }
        catch (NumberFormatException ignored)
        {
            return current;
        }
    }

    /**
     * Replaces the whole file. Float.toString writes 1.1f as 1.1, which Float.parseFloat reads
     * back unchanged. Write errors are ignored.
     */
    public static void save()
    {
        File file = new File(FabricLoader.getInstance().getConfigDir().toFile(), "ice_boat_rear_view_mirror.properties");
        try
        {
            FileWriter writer = new FileWriter(file);
            writer.write("enabled " + Boolean.toString(enabled) + "\n");
            writer.write("anchorTopBottom " + Boolean.toString(anchorTopBottom) + "\n");
            writer.write("distanceFromTopBottom " + Integer.toString(distanceFromTopBottom) + "\n");
            writer.write("mirrorWidth " + Integer.toString(mirrorWidth) + "\n");
            writer.write("mirrorHeight " + Integer.toString(mirrorHeight) + "\n");
            writer.write("heightOffset " + Float.toString(heightOffset) + "\n");
            writer.write("backOffset " + Float.toString(backOffset) + "\n");
            writer.write("pitch " + Float.toString(pitch) + "\n");
            writer.write("fov " + Integer.toString(fov) + "\n");
            writer.write("renderDistance " + Integer.toString(renderDistance) + "\n");
            writer.close();
        }
        catch(Exception ignored)
        {

        }
    }
}
