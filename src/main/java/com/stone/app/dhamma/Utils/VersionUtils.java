package com.stone.app.dhamma.Utils;

public class VersionUtils {

    /**
     * Returns true only when newVersion is strictly greater, part by part; "1.2" equals "1.2.0",
     * so it yields false. A null or non-numeric string throws.
     */
    public static boolean isUpdateAvailable(String currentVersion, String newVersion) {
        // Split the version strings into their individual parts
        int[] currentParts = parseVersion(currentVersion);
        int[] newParts = parseVersion(newVersion);

        // Compare each part of the version; a missing part counts as 0
        int length = Math.max(currentParts.length, newParts.length);
        for (int i = 0; i < length; i++) {
            // Missing trailing parts count as 0, so "1.2" against "1.10" compares 2 with 10 and
            // returns true.
            int currentPart = i < currentParts.length ? currentParts[i] : 0;
            int newPart = i < newParts.length ? newParts[i] : 0;
            if (newPart > currentPart) {
                return true; // New version is greater
            } else if (newPart < currentPart) {
                return false; // New version is smaller
            }
        }
        return false; // Versions are equal
    }

    // Helper method to parse the version string into an array of integers
    private static int[] parseVersion(String version) {
        // split drops trailing empty strings, but an empty string or "1..2" leaves an empty part
        // that parseInt rejects.
        String[] parts = version.split("\\."); // Split by "."
        int[] versionParts = new int[parts.length];
        for (int i = 0; i < parts.length; i++) {
            // Throws NumberFormatException on parts like "1-beta"; values beyond int range also
            // throw.
            versionParts[i] = Integer.parseInt(parts[i]); // Convert each part to an integer
        }
        return versionParts;
    }
}
