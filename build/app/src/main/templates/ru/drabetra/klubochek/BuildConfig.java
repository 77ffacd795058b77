package ru.drabetra.klubochek;

/** The build's constants (made by the build from build/app/pom.xml's properties). */
public final class BuildConfig {
    public static final String APPLICATION_ID = "ru.drabetra.klubochek";
    public static final String VERSION_NAME = "${app.versionName}";
    /** Where the backend is; a run or a test sets it with -Dklubochek.apiBaseUrl=... at build time. */
    public static final String API_BASE_URL = "${klubochek.apiBaseUrl}";
    public static final String UPDATE_RELEASES_URL = "${klubochek.apiBaseUrl}/api/download/apk";

    private BuildConfig() {
    }
}
