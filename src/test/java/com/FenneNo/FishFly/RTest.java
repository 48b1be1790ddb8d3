/*
 * Checks that every field of each nested class of R maps to a real resource, either a PNG under
 * res/mipmap or a name attribute in values.xml, and that the manifest references no other
 * resources.
 */
package com.FenneNo.FishFly;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import org.junit.Test;

public class RTest {
    @Test
    public void everyResourceExists() throws Exception {
        String values = new String(Files.readAllBytes(Paths.get("src/main/res/values/values.xml")), "UTF-8");
        String manifest = new String(Files.readAllBytes(Paths.get("src/main/AndroidManifest.xml")), "UTF-8");
        for (Class<?> type : R.class.getDeclaredClasses()) {
            for (Field field : type.getDeclaredFields()) {
                String name = field.getName();
                // Removes each matching quoted reference, so that any reference left over must
                // point at no R field.
                manifest = manifest.replace("\"@" + type.getSimpleName() + "/" + name + "\"", "");
                if (type == R.mipmap.class) {
                    assertTrue(name, new File("src/main/res/mipmap/" + name + ".png").isFile());
                } else {
                    // Style fields use underscores where the XML uses dots, so a field Theme_App
                    // matches name="Theme.App".
                    String declared = type == R.style.class ? name.replace('_', '.') : name;
                    assertTrue(name, values.contains(" name=\"" + declared + "\""));
                }
            }
        }
        // The leftover manifest text is the failure message, which shows the unmatched references.
        assertFalse(manifest, manifest.contains("\"@"));
    }
}
