/*
 * Tests VersionUtils.isUpdateAvailable: per these assertions it compares dotted versions as
 * numbers part by part, treats a missing part as zero, and throws on non-numeric or null input.
 */
package com.stone.app.dhamma.Utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class VersionUtilsTest {

    @Test
    public void comparesPartByPartWithMissingPartsAsZero() {
        // 1.10 is newer because 10 > 2 as numbers, though "1.10" sorts before "1.2" as text.
        assertTrue(VersionUtils.isUpdateAvailable("1.2", "1.10"));
        assertTrue(VersionUtils.isUpdateAvailable("1.2", "1.2.1"));
        // 1.2 is read as 1.2.0, so equal versions give no update.
        assertFalse(VersionUtils.isUpdateAvailable("1.2", "1.2.0"));
        assertFalse(VersionUtils.isUpdateAvailable("2.0", "1.9.9"));
    }

    @Test
    public void rejectsVersionsThatAreNotNumbers() {
        assertThrows(NumberFormatException.class, () -> VersionUtils.isUpdateAvailable("1.2", "1-beta"));
        // The empty part between the two dots is not a number.
        assertThrows(NumberFormatException.class, () -> VersionUtils.isUpdateAvailable("1..2", "1.3"));
        assertThrows(NullPointerException.class, () -> VersionUtils.isUpdateAvailable(null, "1.3"));
    }
}
