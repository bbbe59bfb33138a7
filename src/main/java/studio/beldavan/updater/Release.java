/*
 * One release offered by the update feed: its version name and code, where its APK is, and the
 * SHA-256 (hex) and size the downloaded file must match.
 */
package studio.beldavan.updater;

public final class Release {
    public final String version;
    public final long code;
    public final String url;
    public final String sha256;
    public final long size;

    public Release(String version, long code, String url, String sha256, long size) {
        this.version = version; this.code = code; this.url = url; this.sha256 = sha256; this.size = size;
    }
}
